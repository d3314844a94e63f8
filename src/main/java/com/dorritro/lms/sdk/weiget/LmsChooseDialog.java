/*
 * Builds a dialog on the choose layout whose cancel item dismisses it. The camera and gallery
 * items run only the caller's listeners and do not close the dialog themselves.
 */
package com.dorritro.lms.sdk.weiget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorritro.lms.sdk.R;

/**
 * Where the new profile picture comes from: the camera or the gallery; cancel closes.
 */
public class LmsChooseDialog extends Dialog {

    public LmsChooseDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.lms_dialog_choose);
        findViewById(R.id.tv_choose_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Works any time after construction, since the content view is set in the constructor; a
     * second call replaces the listener.
     */
    public void setCameraListener(View.OnClickListener listener) {
        findViewById(R.id.tv_choose_camera).setOnClickListener(listener);
    }

    public void setGalleryListener(View.OnClickListener listener) {
        findViewById(R.id.tv_choose_gallery).setOnClickListener(listener);
    }
}
