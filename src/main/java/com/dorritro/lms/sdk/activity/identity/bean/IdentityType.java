package com.dorritro.lms.sdk.activity.identity.bean;

import com.dorritro.lms.sdk.R;

/**
 * The identities a user may give (the profile's userIdentity 0-4), with their names.
 */
public enum IdentityType {
    identity_0(R.string.identity_secrecy),
    identity_1(R.string.identity_owner),
    identity_2(R.string.identity_technician),
    identity_3(R.string.identity_dealer),
    identity_4(R.string.identity_other);

    public final int text;

    IdentityType(int text) {
        this.text = text;
    }
}
