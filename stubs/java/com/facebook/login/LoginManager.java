/*
 * Stand-in for Facebook Login's LoginManager (a sign-in service; the Facebook SDK and an app id are not in this
 * build): the calls the account screens make. No Facebook app or page is reachable here, so a sign-in request starts
 * nothing and no session comes back.
 */
package com.facebook.login;

import android.app.Activity;
import android.util.Log;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public LoginManager setLoginBehavior(LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
        return this;
    }

    public LoginBehavior getLoginBehavior() {
        return loginBehavior;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Log.w("LoginManager", "Facebook sign-in is not available in this build");
    }
}
