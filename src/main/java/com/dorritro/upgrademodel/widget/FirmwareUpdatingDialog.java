/*
 * Shows a progress dialog the user cannot close; callers set its title and call setProgress with a
 * percentage as the transfer goes, then dismiss it themselves.
 */
package com.dorritro.upgrademodel.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorritro.upgrademodel.R;

/**
 * Modal progress of a firmware transfer: a title, the percentage and two warnings (tv_tips,
 * tv_tips1) that a caller may hide.
 */
public class FirmwareUpdatingDialog extends Dialog {

    public TextView tv_tips;
    public TextView tv_tips1;
    private final TextView tvTitle;
    private final TextView tvProgress;
    private final ProgressBar pbLoading;

    public FirmwareUpdatingDialog(Context context) {
        // The layout must be set before the findViewById calls below, or they find no views.
        super(context);
        setContentView(R.layout.dialog_firmware_updating);
        // Neither Back nor a touch outside closes it, so the owner must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvTitle = findViewById(R.id.tv_title);
        tvProgress = findViewById(R.id.tv_progress);
        pbLoading = findViewById(R.id.pb_loading);
        tv_tips = findViewById(R.id.tv_tips);
        tv_tips1 = findViewById(R.id.tv_tips1);
        setProgress(0);
    }

    /**
     * Writes into the layout's own title view rather than the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * The bar keeps the value within its range, while the text shows the number as given, so 120
     * reads "120%".
     */
    public void setProgress(int progress) {
        pbLoading.setProgress(progress);
        tvProgress.setText(progress + "%");
    }
}
