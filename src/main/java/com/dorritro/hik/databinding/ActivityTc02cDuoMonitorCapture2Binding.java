/*
 * Gives typed, final references to thirteen views of the activity_tc02c_duo_monitor_capture2
 * layout. They include three containers (chartLay, monitorVolLay, thermalLay), a time row, two
 * image-and-text pairs, a ChartMonitorView, a HikSurfaceView, a TemperatureHikView and a
 * TitleView. inflate overloads end in ViewDataBinding.inflateInternal with that layout id, bind
 * overloads end in ViewDataBinding.bind, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass resolves all thirteen views and
 * hands them to the protected constructor in one call.
 */
package com.dorritro.hik.databinding;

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

import com.dorritro.hik.R;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.view.ChartMonitorView;
import com.dorritro.module.thermal.ir.view.HikSurfaceView;
import com.dorritro.module.thermal.ir.view.TemperatureHikView;

public abstract class ActivityTc02cDuoMonitorCapture2Binding extends ViewDataBinding {

  /**
   * A ConstraintLayout inside the layout; the root ConstraintLayout itself is kept only by the
   * subclass.
   */
  @NonNull
  public final ConstraintLayout chartLay;

  @NonNull
  public final HikSurfaceView hikSurfaceView;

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

  /**
   * A second inner ConstraintLayout, distinct from both chartLay and the root.
   */
  @NonNull
  public final ConstraintLayout monitorVolLay;

  @NonNull
  public final ChartMonitorView mpChartView;

  @NonNull
  public final TemperatureHikView temperatureView;

  /**
   * A FrameLayout from the layout. The subclass maps it to slot 11, just before the HikSurfaceView
   * and TemperatureHikView at slots 12 and 13.
   */
  @NonNull
  public final FrameLayout thermalLay;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvTime;

  /**
   * The thirteen views must come in alphabetical order of field name, from chartLay to tvTime.
   * Each one is already cast to its declared type. _localFieldCount is 0 because no fields are
   * observed.
   */
  protected ActivityTc02cDuoMonitorCapture2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout chartLay, HikSurfaceView hikSurfaceView,
      LinearLayout llTime, ImageView monitorCurrentImg, TextView monitorCurrentVol,
      ImageView monitorRealImg, TextView monitorRealVol, ConstraintLayout monitorVolLay,
      ChartMonitorView mpChartView, TemperatureHikView temperatureView, FrameLayout thermalLay,
      TitleView titleView, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartLay = chartLay;
    this.hikSurfaceView = hikSurfaceView;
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

  @NonNull
  public static ActivityTc02cDuoMonitorCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The version with a parent: it supplies the default component and defers to the overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc02cDuoMonitorCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_tc02c_duo_monitor_capture2. Whether the result is attached to
    // root depends on attachToRoot.
    return ViewDataBinding.<ActivityTc02cDuoMonitorCapture2Binding>inflateInternal(inflater, R.layout.activity_tc02c_duo_monitor_capture2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc02cDuoMonitorCapture2Binding inflate(@NonNull LayoutInflater inflater) {
    // The simplest entry point: a detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc02cDuoMonitorCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root unattached, so the caller must place it,
    // for example with setContentView.
    return ViewDataBinding.<ActivityTc02cDuoMonitorCapture2Binding>inflateInternal(inflater, R.layout.activity_tc02c_duo_monitor_capture2, null, false, component);
  }

  public static ActivityTc02cDuoMonitorCapture2Binding bind(@NonNull View view) {
    // Rebinds an existing root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc02cDuoMonitorCapture2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for activity_tc02c_duo_monitor_capture2 on view and casts it, so view must
    // be the root of that layout.
    return (ActivityTc02cDuoMonitorCapture2Binding)bind(component, view, R.layout.activity_tc02c_duo_monitor_capture2);
  }
}
