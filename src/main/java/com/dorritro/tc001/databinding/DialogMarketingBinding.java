/*
 * Holds the marketing popup's views and its one layout variable, a MarketingDialogBean. The
 * constructor stores each view once in a final public field, and MarketingDialog wires the close,
 * select and two button views to its own handlers. The bean reaches the layout through
 * setDialogBean, which subclasses implement. MarketingDialog calls executePendingBindings right
 * after setting the bean, so the views show it before the dialog's content is set. Every inflate
 * and bind method ends in ViewDataBinding with the dialog_marketing layout id.
 */
package com.dorritro.tc001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.tc001.R;

public abstract class DialogMarketingBinding extends ViewDataBinding {

    @Bindable
    protected com.dorritro.module.user.bean.MarketingDialogBean mDialogBean;

    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final com.dorritro.ai.assistant.widget.RoundImageView ivTop;
    @NonNull
    public final android.view.View spaceBtn;
    @NonNull
    public final android.widget.TextView tvBtnLeft;
    @NonNull
    public final android.widget.TextView tvBtnRight;
    @NonNull
    public final com.dorritro.lib.core.view.MyTextView tvSelect;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View viewBg;

    protected DialogMarketingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose, com.dorritro.ai.assistant.widget.RoundImageView ivTop, android.view.View spaceBtn, android.widget.TextView tvBtnLeft, android.widget.TextView tvBtnRight, com.dorritro.lib.core.view.MyTextView tvSelect, android.widget.TextView tvTitle, android.view.View viewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.spaceBtn = spaceBtn;
        this.tvBtnLeft = tvBtnLeft;
        this.tvBtnRight = tvBtnRight;
        this.tvSelect = tvSelect;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    /**
     * Callers hand the bean to the layout here rather than writing to the views; the bean may be
     * null.
     */
    public abstract void setDialogBean(@Nullable com.dorritro.module.user.bean.MarketingDialogBean dialogBean);

    @Nullable
    public com.dorritro.module.user.bean.MarketingDialogBean getDialogBean() {
        return mDialogBean;
    }

    @NonNull
    public static DialogMarketingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMarketingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogMarketingBinding>inflateInternal(inflater, R.layout.dialog_marketing, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMarketingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with the default component; MarketingDialog uses this form and then
        // passes the root to setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMarketingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogMarketingBinding>inflateInternal(inflater, R.layout.dialog_marketing, null, false, component);
    }

    public static DialogMarketingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMarketingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of dialog_marketing.
        return (DialogMarketingBinding)bind(component, view, R.layout.dialog_marketing);
    }
}
