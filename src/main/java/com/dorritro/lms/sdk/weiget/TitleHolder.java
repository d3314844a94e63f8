package com.dorritro.lms.sdk.weiget;

import android.view.View;

/**
 * The title bar under the name the older sign-up screen uses: the account screens' title holder
 * over the title layout inside the given view.
 */
public class TitleHolder extends LmsTitleHolder {

    public TitleHolder(View titleView) {
        super(titleView);
    }
}
