/*
 * Holds typed references to the ten views of the activity_ir_log_mp_chart layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * views are a title, a chart container, current and real readout images with their texts, a log
 * chart, a button and a save-path text. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * hands the layout id to ViewDataBinding. The fields are final and set once by the constructor, so
 * a subclass must resolve every view before calling it.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;
import com.dorritro.module.thermal.ir.view.ChartLogView;

public abstract class ActivityIrLogMpChartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEx;

  @NonNull
  public final ConstraintLayout chartLay;

  @NonNull
  public final ChartLogView logChartTimeChart;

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
  public final TitleView titleView;

  @NonNull
  public final TextView tvSavePath;

  /**
   * Only stores the views it is given; _localFieldCount goes unchanged to ViewDataBinding along
   * with the component and root.
   */
  protected ActivityIrLogMpChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEx, ConstraintLayout chartLay, ChartLogView logChartTimeChart,
      ImageView monitorCurrentImg, TextView monitorCurrentVol, ImageView monitorRealImg,
      TextView monitorRealVol, ConstraintLayout monitorVolLay, TitleView titleView,
      TextView tvSavePath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEx = btnEx;
    this.chartLay = chartLay;
    this.logChartTimeChart = logChartTimeChart;
    this.monitorCurrentImg = monitorCurrentImg;
    this.monitorCurrentVol = monitorCurrentVol;
    this.monitorRealImg = monitorRealImg;
    this.monitorRealVol = monitorRealVol;
    this.monitorVolLay = monitorVolLay;
    this.titleView = titleView;
    this.tvSavePath = tvSavePath;
  }

  @NonNull
  public static ActivityIrLogMpChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view; with
    // true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityIrLogMpChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_ir_log_mp_chart and returns the binding created for it;
    // component may be null.
    return ViewDataBinding.<ActivityIrLogMpChartBinding>inflateInternal(inflater, R.layout.activity_ir_log_mp_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIrLogMpChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityIrLogMpChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, and the layout parameters
    // declared on the XML root are not applied.
    return ViewDataBinding.<ActivityIrLogMpChartBinding>inflateInternal(inflater, R.layout.activity_ir_log_mp_chart, null, false, component);
  }

  public static ActivityIrLogMpChartBinding bind(@NonNull View view) {
    // Same default-component lookup as the inflate overloads, so both paths build bindings the
    // same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityIrLogMpChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the activity_ir_log_mp_chart layout id, so the cast relies on view
    // being the root of that layout.
    return (ActivityIrLogMpChartBinding)bind(component, view, R.layout.activity_ir_log_mp_chart);
  }
}
