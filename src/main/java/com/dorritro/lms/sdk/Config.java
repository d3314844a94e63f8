package com.dorritro.lms.sdk;

/**
 * Keys, actions and addresses shared by the account screens.
 */
public class Config {
    public static final String KEY_REMEMBER_PASSWORD = "KEY_REMEMBER_PASSWORD";
    public static final String KEY_PRIVACY_AGREEMENT = "KEY_PRIVACY_AGREEMENT";

    public static final String ACTION_BROADCAST_REGISTER_SUCCESS = "com.dorritro.lms.sdk.ACTION_BROADCAST_REGISTER_SUCCESS";
    public static final String ACTION_BROADCAST_DELUSER = "com.dorritro.lms.sdk.ACTION_BROADCAST_DELUSER";
    public static final String ACTION_BROADCAST_LOGIN = "com.dorritro.lms.sdk.ACTION_BROADCAST_LOGIN";
    public static final String ACTION_BROADCAST_BIND_EMAIL = "com.dorritro.lms.sdk.ACTION_BROADCAST_BIND_EMAIL";
    public static final String ACTION_BROADCAST_FORGET_SUCCESS = "com.dorritro.lms.sdk.ACTION_BROADCAST_FORGET_SUCCESS";
    public static final String ACTION_OPEN_TWO_FACTOR = "com.dorritro.lms.sdk.ACTION_OPEN_TWO_FACTOR";
    public static final String ACTION_CLOSE_TWO_FACTOR = "com.dorritro.lms.sdk.ACTION_CLOSE_TWO_FACTOR";
}
