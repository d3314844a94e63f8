/*
 * Gives typed access to the two views of the activity_policy layout, a WebView and a TitleView.
 * Static methods either inflate the layout or bind an existing view of it. Each method ends in a
 * ViewDataBinding helper called with R.layout.activity_policy, and no variables are bound.
 */
package com.dorritro.tc001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.tc001.R;

public abstract class ActivityPolicyBinding extends ViewDataBinding {

    @NonNull
    public final WebView policyWeb;
    @NonNull
    public final TitleView titleView;

    /**
     * Stores the two views as given. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView policyWeb, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.policyWeb = policyWeb;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Supplies the default binding component. With attachToParent false, the root is not added
        // to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @NonNull
    @Deprecated
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // The four-argument inflate routes pass R.layout.activity_policy here, with the component
        // passed through even when it is null.
        return ViewDataBinding.<ActivityPolicyBinding>inflateInternal(layoutInflater, R.layout.activity_policy, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the returned root is detached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * Use {@link #inflate(LayoutInflater)} instead
     */
    @NonNull
    @Deprecated
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityPolicyBinding>inflateInternal(layoutInflater, R.layout.activity_policy, null, false, component);
    }

    public static ActivityPolicyBinding bind(@NonNull View view) {
        // Wraps an existing hierarchy instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * Use {@link #bind(View)} instead
     */
    @Deprecated
    public static ActivityPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the helper returning a binding of this layout's type for
        // R.layout.activity_policy.
        return (ActivityPolicyBinding)bind(component, view, R.layout.activity_policy);
    }
}
