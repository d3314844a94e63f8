/*
 * Keeps a single loading dialog reference for the whole app through a lazily created singleton.
 * Each show overload first hides the current dialog, then creates and shows a new one in its
 * place.
 */
package com.gartelor.commonlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.gartelor.commonlibrary.view.DialogLoading;

/**
 * 描述: 全局loading
 */
public class LoadingHelper {
    private DialogLoading dialogLoading;
    private static LoadingHelper loadingHelper;

    /**
     * Double-checked lazy creation: the first call creates the shared instance, and later calls
     * return it.
     */
    public static LoadingHelper getInstance() {
        if (loadingHelper == null) {
            synchronized (LoadingHelper.class) {
                if (loadingHelper == null) {
                    loadingHelper = new LoadingHelper();
                }
            }
        }
        return loadingHelper;
    }

    /**
     * 显示loading
     *
     * @param activity Activity
     * @param action   文言
     */
    public void show(Context activity, String action) {
        hide();
        dialogLoading = new DialogLoading(activity, action);
        dialogLoading.show();
    }

    /**
     * 显示loading
     *
     * @param activity       Activity
     * @param action         文言
     * @param outsideDisland 是否允许点击外部消失
     */
    public void show(Context activity, String action, boolean outsideDisland) {
        hide();
        dialogLoading = new DialogLoading(activity, action, outsideDisland);
        dialogLoading.show();
    }

    /**
     * 显示loading
     *
     * @param activity       Activity
     * @param icon           图标
     * @param action         文言
     * @param outsideDisland 是否允许点击外部消失
     */
    public void show(Context activity, int icon, String action, boolean outsideDisland) {
        hide();
        dialogLoading = new DialogLoading(activity, icon, action, outsideDisland);
        dialogLoading.show();
    }

    public void hide() {
        if (dialogLoading != null && dialogLoading.isShowing()) {
            // The dialog's Context wraps the one passed at creation. Unwrapping it lets a
            // finishing or destroyed Activity be detected, and dismiss is skipped for such an
            // Activity.
            Context context = dialogLoading.getContext();
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                if (CommonUtils.isActivityLiving(baseContext)) {
                    dialogLoading.dismiss();
                }
            } else {
                dialogLoading.dismiss();
            }
            // The reference is cleared even when dismiss was skipped, so a later hide does not
            // touch that dialog again.
            dialogLoading = null;
        }
    }
}
