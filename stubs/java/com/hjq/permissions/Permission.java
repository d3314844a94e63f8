// Stand-in for the XXPermissions library (com.hjq.permissions), written for this project: the
// permission names the code uses.
package com.hjq.permissions;

public final class Permission {

    private Permission() {
    }

    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";

    public static final String CAMERA = "android.permission.CAMERA";
}
