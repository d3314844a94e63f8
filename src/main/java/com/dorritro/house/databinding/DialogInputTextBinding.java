/*
 * Typed holder for the dialog_input_text layout, exposing its EditText and the cancel and confirm
 * text views as final fields. Static inflate overloads create the layout and bind wraps an
 * existing one. Both routes end in a subclass that passes the resolved views to the protected
 * constructor. Overloads that take no component forward DataBindingUtil's default component to the
 * overloads that accept one.
 */
package com.dorritro.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.house.R;

public abstract class DialogInputTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;

    /**
     * Only a subclass calls this, once etInput, tvCancel and tvConfirm have been found in the
     * layout. _localFieldCount goes straight to ViewDataBinding.
     */
    protected DialogInputTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etInput, android.widget.TextView tvCancel, android.widget.TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so both overloads reach inflateInternal with the
        // same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_input_text. If attachToRoot is false, a non-null root serves
        // only as the source of layout parameters.
        return ViewDataBinding.<DialogInputTextBinding>inflateInternal(inflater, R.layout.dialog_input_text, root, attachToRoot, component);
    }

    @NonNull
    public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned tree is standalone and its layout
        // parameters are unset by any parent.
        return ViewDataBinding.<DialogInputTextBinding>inflateInternal(inflater, R.layout.dialog_input_text, null, false, component);
    }

    public static DialogInputTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogInputTextBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from dialog_input_text; narrows the generic binding that
        // ViewDataBinding.bind returns.
        return (DialogInputTextBinding)bind(component, view, R.layout.dialog_input_text);
    }
}
