/*
 * Gives typed, public access to the views of the version layout: the title bar, the logo and the
 * two text lines that VersionActivity fills. Each view is passed to the constructor once and kept
 * in a final field. Every static inflate and bind method ends in ViewDataBinding. The ones without
 * a component argument pass DataBindingUtil's default component.
 */
package com.dorritro.tc001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.tc001.R;

public abstract class ActivityVersionBinding extends ViewDataBinding {

    @NonNull
    public final com.dorritro.lib.core.view.TitleView titleView;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.TextView tvAppName;
    @NonNull
    public final android.widget.TextView tvVersion;

    /**
     * _localFieldCount is the number of observed fields the base class tracks;
     * ActivityVersionBindingImpl passes 0.
     */
    protected ActivityVersionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorritro.lib.core.view.TitleView titleView, android.widget.ImageView ivLogo, android.widget.TextView tvAppName, android.widget.TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.ivLogo = ivLogo;
        this.tvAppName = tvAppName;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVersionBinding>inflateInternal(inflater, R.layout.activity_version, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back unattached, so the caller must place the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVersionBinding>inflateInternal(inflater, R.layout.activity_version, null, false, component);
    }

    public static ActivityVersionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVersionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds when the view is the root of activity_version, because bind looks up the
        // binding class by that layout id.
        return (ActivityVersionBinding)bind(component, view, R.layout.activity_version);
    }
}
