/*
 * A CommonBean that sign-in results arrive as, passed to ILoginCallback; it adds nothing.
 */
package com.dorritro.lms.sdk.bean;

public class LoginBean extends CommonBean {
    public LoginBean() {
    }

    public LoginBean(int code, String data) {
        super(code, data);
    }
}
