/*
 * Exposes the two text views of the item_report_add_head layout as typed fields, with static
 * factories that either inflate that layout or wrap a view already inflated from it. Every
 * overload ends in the data binding library with R.layout.item_report_add_head. The subclass finds
 * the views and passes them in through the protected constructor.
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

public abstract class ItemReportAddHeadBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvDirName;

    @NonNull
    public final android.widget.TextView tvEditItem;

    /**
     * Hands the component, the root view and the count of observed local fields to
     * ViewDataBinding, then stores the views; the fields are final, so they never change
     * afterwards.
     */
    protected ItemReportAddHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDirName, android.widget.TextView tvEditItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDirName = tvDirName;
        this.tvEditItem = tvEditItem;
    }

    @NonNull
    public static ItemReportAddHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportAddHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ItemReportAddHeadBinding>inflateInternal(inflater, R.layout.item_report_add_head, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportAddHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportAddHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view carries no parent layout parameters until the
        // caller adds it to a container.
        return ViewDataBinding.<ItemReportAddHeadBinding>inflateInternal(inflater, R.layout.item_report_add_head, null, false, component);
    }

    public static ItemReportAddHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReportAddHeadBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReportAddHeadBinding)bind(component, view, R.layout.item_report_add_head);
    }
}
