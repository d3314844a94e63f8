/*
 * Stand-in for Facebook Login's LoginBehavior (see LoginManager): how a sign-in would be made.
 */
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK,
    NATIVE_ONLY,
    WEB_ONLY
}
