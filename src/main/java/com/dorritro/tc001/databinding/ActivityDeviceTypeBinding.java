/*
 * Gives typed access to the activity_device_type layout's RecyclerView and title TextView, through
 * public final fields that the constructor sets once. The static inflate overloads create a new
 * tree from that layout, and bind wraps an existing one. Each overload without a component passes
 * DataBindingUtil's default component to the deprecated overload that takes it.
 */
package com.dorritro.tc001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritro.tc001.R;

public abstract class ActivityDeviceTypeBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView tvTitle;

    protected ActivityDeviceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters for the new
        // tree.
        return ViewDataBinding.<ActivityDeviceTypeBinding>inflateInternal(inflater, R.layout.activity_device_type, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false gives a detached tree that has no parent layout parameters.
        return ViewDataBinding.<ActivityDeviceTypeBinding>inflateInternal(inflater, R.layout.activity_device_type, null, false, component);
    }

    public static ActivityDeviceTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeviceTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the existing tree against R.layout.activity_device_type and casts the
        // ViewDataBinding that the helper returns.
        return (ActivityDeviceTypeBinding)bind(component, view, R.layout.activity_device_type);
    }
}
