/*
 * Typed holder for the views of the activity_text_input layout: a TitleView and an EditText,
 * exposed as final fields. Instances come either from the static inflate overloads, which create
 * the view tree, or from bind, which wraps an existing tree. A subclass supplies the resolved
 * views through the protected constructor. The overloads without a component look up
 * DataBindingUtil's default component and forward to the overloads that take it.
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

public abstract class ActivityTextInputBinding extends ViewDataBinding {

    @NonNull
    public final com.dorritro.lib.core.view.TitleView titleView;

    @NonNull
    public final android.widget.EditText etInput;

    /**
     * Called only by a subclass, after it has found both views. _localFieldCount is passed on to
     * ViewDataBinding for its observed-field slots.
     */
    protected ActivityTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorritro.lib.core.view.TitleView titleView, android.widget.EditText etInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.etInput = etInput;
    }

    @NonNull
    public static ActivityTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then follows the same path as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_text_input through inflateInternal. A non-null root with
        // attachToRoot false lends only layout parameters to the new views.
        return ViewDataBinding.<ActivityTextInputBinding>inflateInternal(inflater, R.layout.activity_text_input, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached tree that has no parent layout
        // parameters.
        return ViewDataBinding.<ActivityTextInputBinding>inflateInternal(inflater, R.layout.activity_text_input, null, false, component);
    }

    public static ActivityTextInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTextInputBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an already inflated activity_text_input view; the result is cast from the
        // generic binding that ViewDataBinding.bind returns.
        return (ActivityTextInputBinding)bind(component, view, R.layout.activity_text_input);
    }
}
