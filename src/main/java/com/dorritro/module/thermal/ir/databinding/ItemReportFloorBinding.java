/*
 * Exposes typed, final references to eight views of the item_report_floor layout, among them three
 * RecyclerViews and a DetectHorizontalScrollView, plus static inflate and bind factories. Every
 * factory ends in a ViewDataBinding call that carries R.layout.item_report_floor. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 * The concrete subclass fills the fields once through the protected constructor, and the root
 * LinearLayout is kept by that subclass, not here.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

public abstract class ItemReportFloorBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flyProject;

    @NonNull
    public final com.dorritro.module.thermal.ir.view.DetectHorizontalScrollView hsvReport;

    @NonNull
    public final android.widget.LinearLayout llyAlbum;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcyAlbum;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcyCategory;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcyReport;

    @NonNull
    public final android.widget.TextView tvFloorNumber;

    @NonNull
    public final android.view.View viewCategoryMask;

    /**
     * Parameters come in alphabetical field order, and the subclass reorders array slots to fit.
     * For example, slot 2 goes to flyProject and slot 1 goes to tvFloorNumber.
     */
    protected ItemReportFloorBinding(Object _bindingComponent, View _root, int _localFieldCount,
          android.widget.FrameLayout flyProject,
          com.dorritro.module.thermal.ir.view.DetectHorizontalScrollView hsvReport,
          android.widget.LinearLayout llyAlbum, androidx.recyclerview.widget.RecyclerView rcyAlbum,
          androidx.recyclerview.widget.RecyclerView rcyCategory,
          androidx.recyclerview.widget.RecyclerView rcyReport, android.widget.TextView tvFloorNumber,
          android.view.View viewCategoryMask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flyProject = flyProject;
        this.hsvReport = hsvReport;
        this.llyAlbum = llyAlbum;
        this.rcyAlbum = rcyAlbum;
        this.rcyCategory = rcyCategory;
        this.rcyReport = rcyReport;
        this.tvFloorNumber = tvFloorNumber;
        this.viewCategoryMask = viewCategoryMask;
    }

    /**
     * No parent and attachToRoot false: the caller gets a detached root.
     */
    @NonNull
    public static ItemReportFloorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemReportFloorBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return ViewDataBinding.<ItemReportFloorBinding>inflateInternal(inflater, R.layout.item_report_floor, null, false, component);
    }

    /**
     * Passing the parent with attachToRoot false gives the root layout params from that parent
     * without adding the root to it.
     */
    @NonNull
    public static ItemReportFloorBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both deprecated overloads accept any component object, including null, and hand it on
     * unchanged.
     */
    @Deprecated
    @NonNull
    public static ItemReportFloorBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportFloorBinding>inflateInternal(inflater, R.layout.item_report_floor, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportFloorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of item_report_floor. The returned object is cast to this type.
     */
    @Deprecated
    @NonNull
    public static ItemReportFloorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReportFloorBinding)bind(component, view, R.layout.item_report_floor);
    }
}
