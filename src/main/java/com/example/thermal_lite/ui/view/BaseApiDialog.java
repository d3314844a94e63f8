/*
 * Base for bottom-sheet dialogs that do work off the main thread. The constructor builds the sheet
 * from the subclass's setContentView, starts a HandlerThread, lets newHandlerThread attach
 * handlers to it, and then calls initView. All three subclass hooks run inside this constructor,
 * before the subclass's own field initializers. destroy stops the thread but leaves the dialog
 * itself untouched.
 */
package com.example.thermal_lite.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;

import com.gartelor.commoncomponent.R;
import com.example.thermal_lite.ui.viewmodel.BaseIrcmdApiViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BaseApiDialog {

    protected Context mContext;
    protected BottomSheetDialog mBottomSheetDialog;
    protected Handler mThreadHandler;
    protected Handler mMainHandler;
    protected HandlerThread mHandlerThread;
    protected BaseIrcmdApiViewModel mBaseIrcmdApiViewModel;

    public BaseApiDialog(Context context) {
        mContext = context;
        mBottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogStyle);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.setContentView(setContentView());
        // Clears the background of the sheet container so only the supplied content view's own
        // background shows.
        mBottomSheetDialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);

        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.d("BaseApiDialog","dialog DISMISSS");
            }
        });
        initHandlerThread();
        initView();
    }

    public abstract void initView();

    public abstract View setContentView();

    public void show() {
        mBottomSheetDialog.show();
    }

    public void hide() {
        // hide keeps the dialog alive so show can display it again; this class never dismisses it.
        mBottomSheetDialog.hide();
    }

    public boolean isShow() {
        if (mBottomSheetDialog == null) {
            return false;
        }
        return mBottomSheetDialog.isShowing();
    }

    public void destroy() {
        destroyHandlerThread();
    }

    private void initHandlerThread() {
        mHandlerThread = new HandlerThread("ApiDialog");
        mHandlerThread.start();
        newHandlerThread();
    }

    private void destroyHandlerThread() {
        if (null != mHandlerThread) {
            // mThreadHandler is dereferenced whenever the thread exists, so newHandlerThread must
            // assign it; pending messages are dropped before the looper quits.
            mThreadHandler.removeCallbacksAndMessages(null);
            mHandlerThread.quitSafely();
            mHandlerThread = null;
            mThreadHandler = null;
        }

    }

    public abstract void newHandlerThread();

    public void setBaseIrcmdApiViewModel(BaseIrcmdApiViewModel baseIrcmdApiViewModel) {
        mBaseIrcmdApiViewModel = baseIrcmdApiViewModel;
    }

}
