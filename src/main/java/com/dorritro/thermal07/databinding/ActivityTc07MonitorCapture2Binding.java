/*
 * Typed handle to the eleven views of the activity_tc07_monitor_capture2 layout, among them a
 * ChartMonitorView and two ImageView and TextView pairs. Each public final field is set once in
 * the constructor by the subclass that finds the views. inflate creates the layout and its binding
 * in one call, while bind attaches to a view tree that already exists; each path passes this
 * layout's resource id to the ViewDataBinding runtime.
 */
package com.dorritro.thermal07.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.view.ChartMonitorView;
import com.dorritro.thermal07.R;

public abstract class ActivityTc07MonitorCapture2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout chartLay;

  @NonNull
  public final FrameLayout flRtsp;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ImageView monitorCurrentImg;

  @NonNull
  public final TextView monitorCurrentVol;

  @NonNull
  public final ImageView monitorRealImg;

  @NonNull
  public final TextView monitorRealVol;

  @NonNull
  public final ConstraintLayout monitorVolLay;

  @NonNull
  public final ChartMonitorView mpChartView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow alphabetical field order; the subclass reads them from scattered slots, such
   * as flRtsp from slot 11, and passes 0 for _localFieldCount.
   */
  protected ActivityTc07MonitorCapture2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout chartLay, FrameLayout flRtsp, LinearLayout llTime,
      ImageView monitorCurrentImg, TextView monitorCurrentVol, ImageView monitorRealImg,
      TextView monitorRealVol, ConstraintLayout monitorVolLay, ChartMonitorView mpChartView,
      TitleView titleView, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartLay = chartLay;
    this.flRtsp = flRtsp;
    this.llTime = llTime;
    this.monitorCurrentImg = monitorCurrentImg;
    this.monitorCurrentVol = monitorCurrentVol;
    this.monitorRealImg = monitorRealImg;
    this.monitorRealVol = monitorRealVol;
    this.monitorVolLay = monitorVolLay;
    this.mpChartView = mpChartView;
    this.titleView = titleView;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityTc07MonitorCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent from DataBindingUtil, which is null when none
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc07MonitorCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout params when present; attachToRoot decides whether the new view is also
    // added to it.
    return ViewDataBinding.<ActivityTc07MonitorCapture2Binding>inflateInternal(inflater, R.layout.activity_tc07_monitor_capture2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTc07MonitorCapture2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc07MonitorCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root view is detached and has no container layout params.
    return ViewDataBinding.<ActivityTc07MonitorCapture2Binding>inflateInternal(inflater, R.layout.activity_tc07_monitor_capture2, null, false, bindingComponent);
  }

  public static ActivityTc07MonitorCapture2Binding bind(@NonNull View view) {
    // Same as the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc07MonitorCapture2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // A view whose root tag names a different layout makes the mapper throw
    // IllegalArgumentException before this cast runs.
    return (ActivityTc07MonitorCapture2Binding)bind(bindingComponent, view, R.layout.activity_tc07_monitor_capture2);
  }
}
