/*
 * Builds a centred XPopup confirmation dialog from optional title, content, cancel and confirm
 * texts, with an optional icon. Each constructor stores a different subset of these values. When
 * the popup adds its inner content, initView binds the layout and decides what is visible. Empty
 * text either hides a view or keeps the layout's default text. Both buttons dismiss the dialog
 * first and then call their listener if one was supplied.
 */
package com.dorritro.lms.sdk.feedback.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;

public class FeedbackCommonDialog extends CenterPopupView {

    private String title, content, cancel, sure;
    private ImageView iv_icon;
    private TextView tv_title, tv_content, tv_cancel, tv_sure;
    private OnClickListener onClickListener;
    private OnCancelListener cancelListener;
    private boolean isShowIcon;
    private int iconRes;
    private ConstraintLayout clDialog;

    /**
     * This is called after the dialog has been dismissed by a tap on the confirm button.
     */
    public interface OnClickListener {
        void sureListener();
    }

    /**
     * This listener is stored only by the constructor that takes it explicitly. With any other
     * constructor, cancel just dismisses.
     */
    public interface OnCancelListener {
        void cancelListener();
    }

    public FeedbackCommonDialog(Context context, OnClickListener onClickListener, String content, String sure) {
        super(context);
        this.onClickListener = onClickListener;
        this.content = content;
        this.sure = sure;
    }

    /**
     * This is the only constructor that sets the icon, and it takes no listener, so confirm simply
     * closes the dialog.
     */
    public FeedbackCommonDialog(Context context, String title, String content, String sure, Boolean isShowIcon, int iconRes) {
        super(context);
        this.content = content;
        this.title = title;
        this.sure = sure;
        this.isShowIcon = isShowIcon;
        this.iconRes = iconRes;
    }

    public FeedbackCommonDialog(Context context, OnClickListener onClickListener, String content, String cancel, String sure) {
        super(context);
        this.onClickListener = onClickListener;
        this.content = content;
        this.cancel = cancel;
        this.sure = sure;
    }

    public FeedbackCommonDialog(Context context, OnClickListener onClickListener, String title, String content, String cancel, String sure) {
        super(context);
        this.onClickListener = onClickListener;
        this.title = title;
        this.content = content;
        this.cancel = cancel;
        this.sure = sure;
    }

    public FeedbackCommonDialog(Context context, OnCancelListener cancelListener, OnClickListener onClickListener, String content, String cancel, String sure) {
        super(context);
        this.onClickListener = onClickListener;
        this.cancelListener = cancelListener;
        this.content = content;
        this.cancel = cancel;
        this.sure = sure;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.lms_layout_dialog_common;
    }

    @Override
    protected void addInnerContent() {
        // The superclass inflates getImplLayoutId() into contentView here, so the views can only
        // be looked up after this call.
        super.addInnerContent();
        initView();
    }

    private void initView() {
        clDialog = contentView.findViewById(R.id.cl_dialog);
        iv_icon = contentView.findViewById(R.id.iv_icon);
        tv_title = contentView.findViewById(R.id.tv_title);
        tv_content = contentView.findViewById(R.id.tv_content);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_sure = contentView.findViewById(R.id.tv_sure);
        if (isShowIcon){
            iv_icon.setVisibility(View.VISIBLE);
            iv_icon.setImageResource(iconRes);
        }else {
            iv_icon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        // Empty content or confirm text leaves the layout's own default text in place, unlike
        // title and cancel, which are hidden when empty.
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        if (!TextUtils.isEmpty(cancel)) {
            tv_cancel.setText(cancel);
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            // Hiding the cancel view turns the dialog into a single-button notice.
            tv_cancel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sure)) {
            tv_sure.setText(sure);
        }
        tv_cancel.setOnClickListener(view -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.cancelListener();
            }
        });
        tv_sure.setOnClickListener(view -> {
            // The dialog is dismissed before the listener runs, so a listener that opens another
            // popup does not overlap this one.
            dismiss();
            if (onClickListener != null) {
                onClickListener.sureListener();
            }

        });
        ConfigurationUtilsKt.updateFeedbackCommonDialogColor(clDialog, tv_content, tv_cancel, tv_sure);
    }

}
