package com.dorritro.lms.sdk.activity.doi;

import com.dorritro.lms.sdk.activity.LoginForPwActivity;

/**
 * The DOI project's password sign-in: the same screen as the others'.
 */
public class DoiLoginForPwActivity extends LoginForPwActivity {
}
