package com.dorritro.lms.sdk.activity.chinese;

/**
 * The code sent to a phone ("phone", "TYPE"): the code entry screen with the phone number as the
 * address the code went to.
 */
public class CaptchaCodeActivity extends EmailCodeActivity {

    @Override
    public void initData() {
        getIntent().putExtra("email", getIntent().getStringExtra("phone"));
        super.initData();
    }
}
