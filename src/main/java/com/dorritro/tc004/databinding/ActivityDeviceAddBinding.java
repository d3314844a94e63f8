/*
 * Holds typed references to the six views of the device-add layout: an animation view, a list, a
 * title bar and three text labels. Static factories either inflate R.layout.activity_device_add or
 * bind a view already inflated from it, and every path goes through the data binding runtime.
 * Overloads without a component argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.dorritro.tc004.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.tc004.R;

public abstract class ActivityDeviceAddBinding extends ViewDataBinding {
    public final LottieAnimationView ivScanGif;
    public final RecyclerView recyclerView;
    public final TitleView titleView;
    public final TextView tvScanState;
    public final TextView tvScanTips;
    public final TextView tvTopTips;

    /**
     * The int is the count of observed local fields handed to ViewDataBinding. Each view argument
     * is stored once in a final field.
     */
    protected ActivityDeviceAddBinding(Object obj, View view, int i, LottieAnimationView ivScanGif, RecyclerView recyclerView, TitleView titleView, TextView tvScanState, TextView tvScanTips, TextView tvTopTips) {
        super(obj, view, i);
        this.ivScanGif = ivScanGif;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.tvScanState = tvScanState;
        this.tvScanTips = tvScanTips;
        this.tvTopTips = tvTopTips;
    }

    /**
     * If z is true the new root is added to viewGroup; if false, viewGroup only supplies layout
     * parameters. obj becomes the binding component.
     */
    @Deprecated
    public static ActivityDeviceAddBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityDeviceAddBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_device_add, viewGroup, z, obj);
    }

    @Deprecated
    public static ActivityDeviceAddBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityDeviceAddBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_device_add, null, false, obj);
    }

    /**
     * Binds to an existing view tree; the result is cast to this type, so the view must have been
     * inflated from activity_device_add.
     */
    public static ActivityDeviceAddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeviceAddBinding bind(View view, Object obj) {
        return (ActivityDeviceAddBinding) bind(obj, view, R.layout.activity_device_add);
    }

    public static ActivityDeviceAddBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root is detached and must be added to a container
     * by the caller.
     */
    public static ActivityDeviceAddBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
