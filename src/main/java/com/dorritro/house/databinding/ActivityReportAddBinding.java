/*
 * Binds the activity_report_add layout used by ReportAddActivity to an object that holds its title
 * view, the RecyclerView of rooms and items, and the create report button. Every inflate and bind
 * overload ends in ViewDataBinding with this layout's resource id, using either DataBindingUtil's
 * default component or an explicit one. The concrete subclass below finds the three views and
 * passes them to the protected constructor.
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

public abstract class ActivityReportAddBinding extends ViewDataBinding {

    @NonNull
    public final com.dorritro.lib.core.view.TitleView titleView;

    /**
     * ReportAddActivity sets its layout manager and adapter on this list in onCreate.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The tap that starts the inspector signature in ReportAddActivity.
     */
    @NonNull
    public final android.widget.TextView tvCreateReport;

    /**
     * Receives views the subclass has already found; the field count goes to ViewDataBinding
     * unchanged.
     */
    protected ActivityReportAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorritro.lib.core.view.TitleView titleView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvCreateReport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.tvCreateReport = tvCreateReport;
    }

    @NonNull
    public static ActivityReportAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the report add layout and returns the binding built for it.
        return ViewDataBinding.<ActivityReportAddBinding>inflateInternal(inflater, R.layout.activity_report_add, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReportAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityReportAddBinding>inflateInternal(inflater, R.layout.activity_report_add, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ActivityReportAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReportAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_report_add.
        return (ActivityReportAddBinding)bind(component, view, R.layout.activity_report_add);
    }
}
