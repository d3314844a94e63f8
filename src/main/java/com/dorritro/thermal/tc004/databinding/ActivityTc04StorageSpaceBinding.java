/*
 * Declares a typed holder for the activity_tc04_storage_space layout. It has nine final view
 * references and no bindable variables, so the views are all it exposes. The static inflate
 * overloads build the view tree from the layout resource, and bind attaches to a view already
 * built from it. Each form without a component argument passes DataBindingUtil's default component
 * to its deprecated form, which makes the single call into ViewDataBinding.
 */
package com.dorritro.thermal.tc004.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.lib.ui.widget.StorageSpaceView;
import com.dorritro.thermal.tc004.R;

/**
 * Abstract so the subclass supplies the view lookup and executeBindings. Callers hold this type,
 * not the subclass.
 */
public abstract class ActivityTc04StorageSpaceBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clStorageSpace;
    @NonNull
    public final StorageSpaceView storageSpaceView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvFormatStorage;
    @NonNull
    public final TextView tvHasUsePercent;
    @NonNull
    public final TextView tvHasUseValue;
    @NonNull
    public final TextView tvImageValue;
    @NonNull
    public final TextView tvSystemValue;
    @NonNull
    public final TextView tvVideoValue;

    /**
     * Views arrive already cast by the subclass in this parameter order. Reordering the parameters
     * without updating the subclass's super call would attach views to the wrong fields.
     */
    protected ActivityTc04StorageSpaceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clStorageSpace, StorageSpaceView storageSpaceView,
        TitleView titleView, TextView tvFormatStorage, TextView tvHasUsePercent,
        TextView tvHasUseValue, TextView tvImageValue, TextView tvSystemValue, TextView tvVideoValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clStorageSpace = clStorageSpace;
        this.storageSpaceView = storageSpaceView;
        this.titleView = titleView;
        this.tvFormatStorage = tvFormatStorage;
        this.tvHasUsePercent = tvHasUsePercent;
        this.tvHasUseValue = tvHasUseValue;
        this.tvImageValue = tvImageValue;
        this.tvSystemValue = tvSystemValue;
        this.tvVideoValue = tvVideoValue;
    }

    @NonNull
    public static ActivityTc04StorageSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root the returned view gets no layout params from a parent. With a root and
        // attachToRoot false, the root only supplies those params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTc04StorageSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_tc04_storage_space and returns the binding tied to the new tree.
        return ViewDataBinding.<ActivityTc04StorageSpaceBinding>inflateInternal(inflater, R.layout.activity_tc04_storage_space, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTc04StorageSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTc04StorageSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the new tree is never attached here.
        return ViewDataBinding.<ActivityTc04StorageSpaceBinding>inflateInternal(inflater, R.layout.activity_tc04_storage_space, null, false, component);
    }

    public static ActivityTc04StorageSpaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTc04StorageSpaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_tc04_storage_space.
        return (ActivityTc04StorageSpaceBinding)bind(component, view, R.layout.activity_tc04_storage_space);
    }
}
