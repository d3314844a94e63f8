/*
 * Exposes the thirteen views of activity_ir_monitor_chart and provides inflate and bind factories
 * for that layout. The views are a camera view, a temperature view, a thermal frame, a monitor
 * chart, a time row and its text, current and real readout images with their texts and containers,
 * and a title. Overloads without a component argument fetch DataBindingUtil's default component
 * and forward to overloads that pass the activity_ir_monitor_chart layout id to ViewDataBinding.
 * Each field is final and set once by the constructor.
 */
package com.dorritro.module.thermal.ir.databinding;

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

import com.infisense.usbir.view.CameraView;
import com.infisense.usbir.view.TemperatureView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;
import com.dorritro.module.thermal.ir.view.ChartMonitorView;

public abstract class ActivityIrMonitorChartBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout chartLay;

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
  public final TemperatureView temperatureView;

  @NonNull
  public final FrameLayout thermalLay;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters arrive in alphabetical field order; a subclass must pass each cast view in exactly
   * this position.
   */
  protected ActivityIrMonitorChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView, ConstraintLayout chartLay, LinearLayout llTime,
      ImageView monitorCurrentImg, TextView monitorCurrentVol, ImageView monitorRealImg,
      TextView monitorRealVol, ConstraintLayout monitorVolLay, ChartMonitorView mpChartView,
      TemperatureView temperatureView, FrameLayout thermalLay, TitleView titleView, TextView tvTime) {
    // _localFieldCount goes to ViewDataBinding before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.chartLay = chartLay;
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
  public static ActivityIrMonitorChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityIrMonitorChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_ir_monitor_chart and returns its binding; component may be
    // null.
    return ViewDataBinding.<ActivityIrMonitorChartBinding>inflateInternal(inflater, R.layout.activity_ir_monitor_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIrMonitorChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks up the default component, then inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityIrMonitorChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent returns a detached view whose XML layout parameters are not applied.
    return ViewDataBinding.<ActivityIrMonitorChartBinding>inflateInternal(inflater, R.layout.activity_ir_monitor_chart, null, false, component);
  }

  public static ActivityIrMonitorChartBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityIrMonitorChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the activity_ir_monitor_chart layout id, so view must be that layout's root
    // for the cast to succeed.
    return (ActivityIrMonitorChartBinding)bind(component, view, R.layout.activity_ir_monitor_chart);
  }
}
