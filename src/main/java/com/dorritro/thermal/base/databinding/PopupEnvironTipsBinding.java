/*
 * Declares the typed view references for the popup_environ_tips layout and the static factories
 * that produce a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.popup_environ_tips, and both bind overloads end in ViewDataBinding.bind with the
 * same layout id. The concrete object therefore comes from the registered mappers; the base
 * module's mapper returns PopupEnvironTipsBindingImpl. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorritro.thermal.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.thermal.base.R;

public abstract class PopupEnvironTipsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final TextView dialogTipMsgText;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvDistanceTitle;

    @NonNull
    public final TextView tvDistanceValue;

    @NonNull
    public final TextView tvEmissivity;

    @NonNull
    public final TextView tvEnvironmentTitle;

    @NonNull
    public final TextView tvEnvironmentValue;

    @NonNull
    public final TextView tvMaterial;

    /**
     * The subclass passes each view already cast from its bindings array. The view fields are
     * final and are set only here, so they do not change after construction.
     */
    protected PopupEnvironTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnConfirm, TextView dialogTipMsgText, View line, TextView tvDistanceTitle,
            TextView tvDistanceValue, TextView tvEmissivity, TextView tvEnvironmentTitle,
            TextView tvEnvironmentValue, TextView tvMaterial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.dialogTipMsgText = dialogTipMsgText;
        this.line = line;
        this.tvDistanceTitle = tvDistanceTitle;
        this.tvDistanceValue = tvDistanceValue;
        this.tvEmissivity = tvEmissivity;
        this.tvEnvironmentTitle = tvEnvironmentTitle;
        this.tvEnvironmentValue = tvEnvironmentValue;
        this.tvMaterial = tvMaterial;
    }

    @NonNull
    public static PopupEnvironTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root view is returned alone and gets no
        // layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupEnvironTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot as true adds the inflated root to root; the four-argument form does
        // the work with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupEnvironTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths meet here, so a change of layout resource needs only this line and the
        // one in the two-argument deprecated overload below.
        return ViewDataBinding.<PopupEnvironTipsBinding>inflateInternal(inflater, R.layout.popup_environ_tips, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PopupEnvironTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopupEnvironTipsBinding>inflateInternal(inflater, R.layout.popup_environ_tips, null, false, component);
    }

    /**
     * The view must be the root of a popup_environ_tips layout and still carry the tag
     * layout/popup_environ_tips_0, or the base mapper throws.
     */
    public static PopupEnvironTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupEnvironTipsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the mapper picked for R.layout.popup_environ_tips builds a
        // PopupEnvironTipsBindingImpl, which is a subclass of this type.
        return (PopupEnvironTipsBinding)bind(component, view, R.layout.popup_environ_tips);
    }
}
