package com.dorritro.lms.sdk.utils;

/**
 * What an e-mailed code is for; value() is the type the server is sent.
 */
public enum CaptchaCodeType {
    REGISTER("1"),
    CHANGE_PASSWORD("2"),
    FORGER_PASSWORD("4"),
    DELETE_USER("5"),
    QUICK_LOGIN("6"),
    EMAIL_BIND_PHONE("7"),
    CHANGE_PHONE("8"),
    BIND_PHONE("9");

    private final String value;

    CaptchaCodeType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
