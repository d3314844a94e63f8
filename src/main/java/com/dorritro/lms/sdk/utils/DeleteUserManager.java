package com.dorritro.lms.sdk.utils;

/**
 * Where a host that deletes accounts itself takes the e-mailed code (LmsDelUserActivity, login type 2).
 */
public class DeleteUserManager {

    public interface DeleteUserListener {
        void deleteUser(String code);
    }

    private static DeleteUserListener listener;

    public static void setDeleteUserListener(DeleteUserListener deleteUserListener) {
        listener = deleteUserListener;
    }

    public static void deleteUserCallback(String code) {
        if (listener != null) {
            listener.deleteUser(code);
        }
    }
}
