/*
 * Typed holder for the views of the activity_sign_input layout: a TitleView, a SignView and the
 * tvClear text view, each exposed as a final field. Callers get an instance in one of two ways:
 * inflate the layout with one of the static inflate overloads, or wrap a view that is already
 * inflated with bind. A concrete subclass fills the fields through the protected constructor. The
 * overloads that take no component argument fetch DataBindingUtil's default component and forward
 * to the overloads that take one.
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

public abstract class ActivitySignInputBinding extends ViewDataBinding {

    @NonNull
    public final com.dorritro.lib.core.view.TitleView titleView;

    @NonNull
    public final com.dorritro.house.view.SignView signView;

    @NonNull
    public final android.widget.TextView tvClear;

    /**
     * Only subclasses call this, with the three views already resolved from the layout.
     * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from
     * it.
     */
    protected ActivitySignInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorritro.lib.core.view.TitleView titleView, com.dorritro.house.view.SignView signView, android.widget.TextView tvClear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.signView = signView;
        this.tvClear = tvClear;
    }

    @NonNull
    public static ActivitySignInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default binding component, so both paths
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_sign_input and returns the binding tied to
        // its root. If root is non-null and attachToRoot is false, the parent only supplies layout
        // parameters and the views are not added to it.
        return ViewDataBinding.<ActivitySignInputBinding>inflateInternal(inflater, R.layout.activity_sign_input, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySignInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new hierarchy is detached and takes no layout
        // parameters from any parent.
        return ViewDataBinding.<ActivitySignInputBinding>inflateInternal(inflater, R.layout.activity_sign_input, null, false, component);
    }

    public static ActivitySignInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySignInputBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from activity_sign_input instead of inflating a
        // new one; the cast narrows the generic binding that ViewDataBinding.bind returns.
        return (ActivitySignInputBinding)bind(component, view, R.layout.activity_sign_input);
    }
}
