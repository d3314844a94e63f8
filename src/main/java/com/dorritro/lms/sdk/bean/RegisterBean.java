/*
 * A CommonBean for registration results, passed to IRegisterCallback; it adds no fields.
 */
package com.dorritro.lms.sdk.bean;

public class RegisterBean extends CommonBean {
    public RegisterBean() {
    }

    public RegisterBean(int code, String data) {
        super(code, data);
    }
}
