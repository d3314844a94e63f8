/*
 * Builds a dialog from the loading layout that shows the given text. The shorter constructors pass
 * no icon and, unless told otherwise, make a dialog the user cannot dismiss.
 */
package com.gartelor.commonlibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.gartelor.commonlibrary.databinding.LayoutLoadingBinding;

/**
 * A small dialog with a progress text.
 */
public class DialogLoading extends Dialog {

    public DialogLoading(Context context, String action) {
        this(context, action, false);
    }

    public DialogLoading(Context context, String action, boolean outsideDismiss) {
        this(context, 0, action, outsideDismiss);
    }

    /**
     * @param icon a drawable shown left of the text, 0 for none
     */
    public DialogLoading(Context context, int icon, String action, boolean outsideDismiss) {
        super(context);
        LayoutLoadingBinding binding = LayoutLoadingBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.idTvLoadingmsg.setText(action);
        // The resource id is placed left of the text at its intrinsic size.
        if (icon != 0) {
            binding.idTvLoadingmsg.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
        // outsideDismiss governs both outside touches and the back key, so false keeps the dialog
        // up until it is dismissed in code.
        setCanceledOnTouchOutside(outsideDismiss);
        setCancelable(outsideDismiss);
    }
}
