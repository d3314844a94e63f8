package com.dorritro.lms.sdk.activity.doi;

import com.dorritro.lms.sdk.activity.SetUpPasswordActivity;

/**
 * The DOI project's password set-up: the same screen as the others'.
 */
public class DoiSetUpPasswordActivity extends SetUpPasswordActivity {
}
