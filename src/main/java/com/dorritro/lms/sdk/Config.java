/*
 * Constants for the account screens: two preference key names, the privacy and terms page
 * addresses built on the server's base URL, and action strings, each prefixed with this package's
 * name.
 */
package com.dorritro.lms.sdk;

/**
 * Keys, actions and addresses shared by the account screens.
 */
public class Config {
    /**
     * Each key's string equals its constant's name; stored values are found by that string, so
     * changing it loses whatever was saved under the old one.
     */
    public static final String KEY_REMEMBER_PASSWORD = "KEY_REMEMBER_PASSWORD";
    public static final String KEY_PRIVACY_AGREEMENT = "KEY_PRIVACY_AGREEMENT";

    /** The legal pages, on the account server (its statement pages by type: 22 privacy, 21 terms). */
    public static final String PRIVACY_POLICY = UrlConstant.BASE_URL + "h5/statement/22";
    /**
     * Both paths are joined to BASE_URL without a slash, so BASE_URL must end with one; the two
     * values are fixed once Config is initialised.
     */
    public static final String SERVICES_AGREEMENT = UrlConstant.BASE_URL + "h5/statement/21";

    /**
     * A sender's action must equal the receiver's filter exactly, so these strings must stay
     * unchanged on both sides.
     */
    public static final String ACTION_BROADCAST_REGISTER_SUCCESS = "com.dorritro.lms.sdk.ACTION_BROADCAST_REGISTER_SUCCESS";
    public static final String ACTION_BROADCAST_DELUSER = "com.dorritro.lms.sdk.ACTION_BROADCAST_DELUSER";
    public static final String ACTION_BROADCAST_LOGIN = "com.dorritro.lms.sdk.ACTION_BROADCAST_LOGIN";
    public static final String ACTION_BROADCAST_BIND_EMAIL = "com.dorritro.lms.sdk.ACTION_BROADCAST_BIND_EMAIL";
    public static final String ACTION_BROADCAST_FORGET_SUCCESS = "com.dorritro.lms.sdk.ACTION_BROADCAST_FORGET_SUCCESS";
    public static final String ACTION_BROADCAST_EMAIL_BIND_PHONE = "com.dorritro.lms.sdk.ACTION_BROADCAST_EMAIL_BIND_PHONE";
    public static final String ACTION_BROADCAST_BIND_PHONE_TO_LOGIN_FAIL = "com.dorritro.lms.sdk.ACTION_BROADCAST_BIND_PHONE_TO_LOGIN_FAIL";
    public static final String ACTION_BROADCAST_CHANGE_PHONE_SUCCESS = "com.dorritro.lms.sdk.ACTION_BROADCAST_CHANGE_PHONE_SUCCESS";
    public static final String ACTION_BROADCAST_AGREE_PRIVACY = "com.dorritro.lms.sdk.ACTION_BROADCAST_AGREE_PRIVACY";
    public static final String ACTION_OPEN_TWO_FACTOR = "com.dorritro.lms.sdk.ACTION_OPEN_TWO_FACTOR";
    public static final String ACTION_CLOSE_TWO_FACTOR = "com.dorritro.lms.sdk.ACTION_CLOSE_TWO_FACTOR";
}
