/*
 * Typed access to the twelve id'd views of the M256 monitor-capture layout. Every static inflate
 * and bind method ends in ViewDataBinding with R.layout.activity_m256_monitor_capture1, so this
 * type only comes from that layout. The concrete subclass looks up the views and passes them into
 * the protected constructor, which stores each one once. The methods without a component argument
 * use DataBindingUtil's default component, and the methods with one are deprecated.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.view.ChartMonitorView;
import com.example.thermal_lite.R;

/**
 * Binding type for activity_m256_monitor_capture1, the M256 monitor: each id'd view as a final field.
 */
public abstract class ActivityM256MonitorCapture1Binding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout chartLay;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final TextView monitorCurrentVol;
    @NonNull
    public final ImageView monitorRealImg;
    @NonNull
    public final TextView monitorRealVol;
    @NonNull
    public final ConstraintLayout motionActionLay;
    @NonNull
    public final Button motionBtn;
    @NonNull
    public final Button motionStartBtn;
    @NonNull
    public final ChartMonitorView mpChartView;
    @NonNull
    public final FrameLayout thermalFragment;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvTime;

    /**
     * After the count of observed local fields, the views come in field-name order. The subclass
     * must pass each one in that order, and each is stored exactly as passed.
     */
    protected ActivityM256MonitorCapture1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout chartLay,
        LinearLayout llTime,
        TextView monitorCurrentVol,
        ImageView monitorRealImg,
        TextView monitorRealVol,
        ConstraintLayout motionActionLay,
        Button motionBtn,
        Button motionStartBtn,
        ChartMonitorView mpChartView,
        FrameLayout thermalFragment,
        TitleView titleView,
        TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartLay = chartLay;
        this.llTime = llTime;
        this.monitorCurrentVol = monitorCurrentVol;
        this.monitorRealImg = monitorRealImg;
        this.monitorRealVol = monitorRealVol;
        this.motionActionLay = motionActionLay;
        this.motionBtn = motionBtn;
        this.motionStartBtn = motionStartBtn;
        this.mpChartView = mpChartView;
        this.thermalFragment = thermalFragment;
        this.titleView = titleView;
        this.tvTime = tvTime;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root; when it is false, root only
     * supplies layout parameters, and a null root gives none.
     */
    @NonNull
    public static ActivityM256MonitorCapture1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument form, but takes an explicit component object instead of the
     * default one.
     */
    @NonNull
    @Deprecated
    public static ActivityM256MonitorCapture1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityM256MonitorCapture1Binding>inflateInternal(inflater, R.layout.activity_m256_monitor_capture1, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view is not attached and gets no layout parameters from
     * a container.
     */
    @NonNull
    public static ActivityM256MonitorCapture1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityM256MonitorCapture1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityM256MonitorCapture1Binding>inflateInternal(inflater, R.layout.activity_m256_monitor_capture1, null, false, component);
    }
    /**
     * For a view that was already inflated from this layout without a binding; uses the default
     * component.
     */
    public static ActivityM256MonitorCapture1Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityM256MonitorCapture1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the binding found for the view is one of this layout's
        // bindings.
        return (ActivityM256MonitorCapture1Binding)bind(component, view, R.layout.activity_m256_monitor_capture1);
    }
}
