/*
 * One shared instance keeps the listener and tip between chekPermissions() and
 * onRequestPermissionsResult(). The activity must forward its permission result to the second one.
 * A new check before the answer replaces the pending listener.
 */
package com.dorritro.lms.sdk.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorritro.lms.sdk.weiget.TToast;

/**
 * Asks for runtime permissions: the result goes to the listener at once when all are granted,
 * else after the user answers the system's request (onRequestPermissionsResult); a refusal shows
 * the tip given.
 */
public class PermissionsUtils {
    /**
     * A code of its own, so answers to other requests are ignored.
     */
    private static final int REQUEST_CODE = 0x4C4D;
    private static PermissionsUtils instance;
    private IPermissionsResult result;
    private String refusedTip;

    public interface IPermissionsResult {
        void passPermissions();

        void forbidPermission();
    }

    public static synchronized PermissionsUtils getInstance() {
        if (instance == null) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    public void chekPermissions(Activity activity, String[] permissions, IPermissionsResult result, String refusedTip) {
        this.result = result;
        this.refusedTip = refusedTip;
        // All must be granted; an empty permissions array counts as granted at once.
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            result.passPermissions();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || result == null) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as a refusal.
        boolean granted = grantResults.length > 0;
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // Cleared before the call, so a repeated result is ignored and the listener may start a
        // new check.
        IPermissionsResult answer = result;
        result = null;
        if (granted) {
            answer.passPermissions();
        } else {
            // A null tip shows no toast, but forbidPermission() still runs.
            if (refusedTip != null) {
                TToast.shortToast(activity, refusedTip);
            }
            answer.forbidPermission();
        }
    }
}
