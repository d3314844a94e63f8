/*
 * Gives typed, final access to the thirteen views that have ids in the
 * activity_tc01_max_monitor_capture2 layout: the IR surface and temperature overlay, the chart
 * area with its two value rows, the time row and the title bar. Callers obtain an instance through
 * the static inflate or bind methods, which pass the layout resource to the data binding runtime.
 * The runtime builds the concrete subclass, which looks the views up and hands them to the
 * protected constructor. Overloads without a component argument forward to the ones that take one,
 * supplying the default component.
 */
package com.dorritro.tc01max.databinding;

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

import com.dorritro.lib.ac020.view.Ac020IrSurfaceView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.view.ChartMonitorView;
import com.dorritro.module.thermal.ir.view.TemperatureHikView;
import com.dorritro.tc01max.R;

public abstract class ActivityTc01MaxMonitorCapture2Binding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout chartLay;

  @NonNull
  public final Ac020IrSurfaceView irSurfaceView;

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
  public final TemperatureHikView temperatureView;

  @NonNull
  public final FrameLayout thermalLay;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvTime;

  /**
   * Called by subclasses with the views already cast; each is stored unchanged, so this parameter
   * order must stay in step with the order in which the subclass passes its arguments.
   * _localFieldCount is the number of observable objects the base class tracks, and the subclass
   * passes zero for this layout.
   */
  protected ActivityTc01MaxMonitorCapture2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout chartLay, Ac020IrSurfaceView irSurfaceView,
      LinearLayout llTime, ImageView monitorCurrentImg, TextView monitorCurrentVol,
      ImageView monitorRealImg, TextView monitorRealVol, ConstraintLayout monitorVolLay,
      ChartMonitorView mpChartView, TemperatureHikView temperatureView, FrameLayout thermalLay,
      TitleView titleView, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartLay = chartLay;
    this.irSurfaceView = irSurfaceView;
    this.llTime = llTime;
    this.monitorCurrentImg = monitorCurrentImg;
    this.monitorCurrentVol = monitorCurrentVol;
    this.monitorRealImg = monitorRealImg;
    this.monitorRealVol = monitorRealVol;
    this.monitorVolLay = monitorVolLay;
    this.mpChartView = mpChartView;
    this.temperatureView = temperatureView;
    this.thermalLay = thermalLay;
    this.titleView = titleView;
    this.tvTime = tvTime;
  }

  /**
   * Inflates the layout using root to resolve layout params, and adds the inflated tree to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static ActivityTc01MaxMonitorCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc01MaxMonitorCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc01MaxMonitorCapture2Binding>inflateInternal(inflater, R.layout.activity_tc01_max_monitor_capture2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must put the binding's root view
   * into a hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActivityTc01MaxMonitorCapture2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc01MaxMonitorCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTc01MaxMonitorCapture2Binding>inflateInternal(inflater, R.layout.activity_tc01_max_monitor_capture2, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one; the view
   * should be that layout's root.
   */
  public static ActivityTc01MaxMonitorCapture2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc01MaxMonitorCapture2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime returns the general binding type for the layout id, so the result is cast down
    // to this class.
    return (ActivityTc01MaxMonitorCapture2Binding)bind(component, view, R.layout.activity_tc01_max_monitor_capture2);
  }
}
