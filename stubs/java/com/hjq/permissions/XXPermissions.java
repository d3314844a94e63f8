// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry serves, written
// for this project: the permission check the code calls, answered by the platform.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

public final class XXPermissions {

    private XXPermissions() {
    }

    /** Whether every one of these runtime permissions is granted to the app. */
    public static boolean isGrantedPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
