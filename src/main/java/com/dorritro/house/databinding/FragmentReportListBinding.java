/*
 * Typed holder for the fragment_report_list layout, with the same eight kinds of views as a list
 * screen: a RecyclerView, an empty-state Group with its image and texts, and a delete container
 * with its image and text. Callers obtain it by inflating through the static overloads or by
 * wrapping an existing view with bind. The protected constructor receives the resolved views from
 * a concrete subclass. Overloads that take no component pass DataBindingUtil's default component
 * onward.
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

public abstract class FragmentReportListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDel;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupEmpty;
    @NonNull
    public final android.widget.ImageView ivDel;
    @NonNull
    public final android.widget.ImageView ivEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.TextView tvDel;
    @NonNull
    public final android.widget.TextView tvEmpty;

    /**
     * Parameters here are in alphabetical field order. A subclass must pass its views in that same
     * order, and several parameters share a type, such as the three TextViews, so a mismatch would
     * still compile.
     */
    protected FragmentReportListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clDel, androidx.constraintlayout.widget.Group groupEmpty, android.widget.ImageView ivDel, android.widget.ImageView ivEmpty, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvAdd, android.widget.TextView tvDel, android.widget.TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDel = clDel;
        this.groupEmpty = groupEmpty;
        this.ivDel = ivDel;
        this.ivEmpty = ivEmpty;
        this.recyclerView = recyclerView;
        this.tvAdd = tvAdd;
        this.tvDel = tvDel;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_report_list through inflateInternal. A non-null root with
        // attachToRoot false is used only for layout parameters.
        return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent returns an unattached tree that has no parent-derived layout
        // parameters.
        return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, null, false, component);
    }

    public static FragmentReportListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReportListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from fragment_report_list; the generic result of
        // ViewDataBinding.bind is cast to this type.
        return (FragmentReportListBinding)bind(component, view, R.layout.fragment_report_list);
    }
}
