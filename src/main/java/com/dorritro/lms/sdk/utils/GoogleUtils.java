package com.dorritro.lms.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dorritro.lms.sdk.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Google sign-in: the client asking for the e-mail address and, when the app has a server client
 * id (R.string.lms_google_server_client_id, empty in this build), a code for the account server.
 */
public class GoogleUtils {
    private static final GoogleUtils INSTANCE = new GoogleUtils();
    private boolean googleLogin;

    public static GoogleUtils getInstance() {
        return INSTANCE;
    }

    public GoogleSignInClient getGoogleSignInClient(Context context) {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail();
        String clientId = context.getString(R.string.lms_google_server_client_id);
        if (!TextUtils.isEmpty(clientId)) {
            builder.requestServerAuthCode(clientId);
        }
        return GoogleSignIn.getClient(context, builder.build());
    }

    /** Whether the session was opened through Google. */
    public void setGoogleLogin(boolean googleLogin) {
        this.googleLogin = googleLogin;
    }

    public boolean isGoogleLogin() {
        return googleLogin;
    }
}
