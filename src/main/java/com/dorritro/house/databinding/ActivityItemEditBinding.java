/*
 * Binds the activity_item_edit layout to an object that holds its eight views: exit and save
 * images, title, select-all, copy, delete and add texts, and a RecyclerView. The inflate and bind
 * overloads all end in ViewDataBinding with the layout's resource id, using either
 * DataBindingUtil's default component or an explicit one. The concrete subclass below finds the
 * views and passes them to the protected constructor in the order of its parameters.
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

public abstract class ActivityItemEditBinding extends ViewDataBinding {

    /**
     * Each view field is non-null and set once in the constructor, so callers can use it without
     * null checks.
     */
    @NonNull
    public final android.widget.ImageView ivExit;

    @NonNull
    public final android.widget.ImageView ivSave;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvSelectAll;

    @NonNull
    public final android.widget.TextView tvCopy;

    @NonNull
    public final android.widget.TextView tvDel;

    /**
     * The only list view of the layout; its adapter is set by the screen that uses this binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tvAdd;

    /**
     * The parameter order must match the order in which the subclass passes its casts, since both
     * are plain positional views.
     */
    protected ActivityItemEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivExit, android.widget.ImageView ivSave, android.widget.TextView tvTitle, android.widget.TextView tvSelectAll, android.widget.TextView tvCopy, android.widget.TextView tvDel, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExit = ivExit;
        this.ivSave = ivSave;
        this.tvTitle = tvTitle;
        this.tvSelectAll = tvSelectAll;
        this.tvCopy = tvCopy;
        this.tvDel = tvDel;
        this.recyclerView = recyclerView;
        this.tvAdd = tvAdd;
    }

    @NonNull
    public static ActivityItemEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityItemEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the item edit layout and returns the binding built for it.
        return ViewDataBinding.<ActivityItemEditBinding>inflateInternal(inflater, R.layout.activity_item_edit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityItemEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityItemEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityItemEditBinding>inflateInternal(inflater, R.layout.activity_item_edit, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ActivityItemEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityItemEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_item_edit.
        return (ActivityItemEditBinding)bind(component, view, R.layout.activity_item_edit);
    }
}
