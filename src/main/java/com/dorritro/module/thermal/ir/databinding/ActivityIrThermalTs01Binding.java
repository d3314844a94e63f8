/*
 * Holds typed references to the views of the activity_ir_thermal_ts01 layout and offers static
 * factories that create or attach a binding for it. Each inflate and bind overload passes the
 * layout id and a binding component to ViewDataBinding, which either builds the view tree or walks
 * an existing one and returns the concrete binding for that layout. The subclass constructor
 * receives every view already looked up and cast, and this class only stores them in final public
 * fields, so callers reach views without findViewById. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so all paths end in inflateInternal or bind.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.infisense.usbir.view.CameraView;
import com.infisense.usbir.view.TemperatureView;
import com.infisense.usbir.view.ZoomCaliperView;
import com.dorritro.lib.core.view.MainTitleView;
import com.dorritro.lib.core.view.MyTextView;
import com.dorritro.lib.ui.camera.CameraPreView;
import com.dorritro.lib.ui.widget.BitmapConstraintLayout;
import com.dorritro.lib.ui.widget.SteeringWheelView;
import com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar;
import com.dorritro.libcom.view.TempLayout;
import com.dorritro.menu.MenuFirstTabView;
import com.dorritro.menu.MenuSecondView;
import com.dorritro.module.thermal.ir.R;
import com.dorritro.module.thermal.ir.view.ChartTrendView;
import com.dorritro.module.thermal.ir.view.DistanceMeasureView;
import com.dorritro.module.thermal.ir.view.TimeDownView;
import com.dorritro.module.thermal.ir.view.compass.LinearCompassView;

/**
 * Abstract so that a subclass can look the views up and pass them in; callers get instances only
 * through inflate or bind.
 */
public abstract class ActivityIrThermalTs01Binding extends ViewDataBinding {
  @NonNull
  public final CameraPreView cameraPreview;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final BitmapConstraintLayout clSeekBar;

  @NonNull
  public final ConstraintLayout clTrendOpen;

  @NonNull
  public final LinearCompassView compassView;

  @NonNull
  public final DistanceMeasureView distanceMeasureView;

  @NonNull
  public final SurfaceView dualTextureViewNativeCamera;

  @NonNull
  public final ImageView ivCarDetect;

  @NonNull
  public final ImageView ivTrendClose;

  @NonNull
  public final ImageView ivTrendOpen;

  @NonNull
  public final LinearLayout llCarDetect;

  @NonNull
  public final LinearLayout llTrendClose;

  @NonNull
  public final ConstraintLayout popTimeLay;

  @NonNull
  public final TextView popTimeText;

  @NonNull
  public final Space spaceChart;

  @NonNull
  public final TempLayout tempBg;

  @NonNull
  public final ImageView temperatureIvInput;

  @NonNull
  public final ImageView temperatureIvLock;

  @NonNull
  public final VerticalRangeSeekBar temperatureSeekbar;

  @NonNull
  public final TemperatureView temperatureView;

  @NonNull
  public final FrameLayout thermalLay;

  @NonNull
  public final ConstraintLayout thermalMenuLay;

  @NonNull
  public final MenuSecondView thermalRecyclerNight;

  @NonNull
  public final SteeringWheelView thermalSteeringView;

  @NonNull
  public final TextView thermalText;

  @NonNull
  public final TimeDownView timeDownView;

  @NonNull
  public final MainTitleView titleView;

  @NonNull
  public final TextView tvCarDetect;

  @NonNull
  public final TextView tvTempContent;

  @NonNull
  public final MyTextView tvTitleObserve;

  @NonNull
  public final MyTextView tvTitleTemp;

  @NonNull
  public final TextView tvTypeInd;

  @NonNull
  public final ChartTrendView viewChartTrend;

  @NonNull
  public final MenuFirstTabView viewMenuFirst;

  /**
   * Wraps a ViewStub rather than an inflated view, so the camera content it points to is absent
   * until the stub is inflated; check the proxy, for example with isInflated or getBinding, before
   * using what it holds.
   */
  @NonNull
  public final ViewStubProxy viewStubCamera;

  @NonNull
  public final ZoomCaliperView zoomView;

  /**
   * Parameters are stored strictly in the order given, and several share a type (five ImageViews,
   * three ConstraintLayouts, four TextViews), so a swapped argument from the subclass would still
   * compile but point a field at the wrong view. _localFieldCount tells ViewDataBinding how many
   * observable fields it tracks; the subclass passes 0.
   */
  protected ActivityIrThermalTs01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraPreView cameraPreview, CameraView cameraView, BitmapConstraintLayout clSeekBar,
      ConstraintLayout clTrendOpen, LinearCompassView compassView,
      DistanceMeasureView distanceMeasureView, SurfaceView dualTextureViewNativeCamera,
      ImageView ivCarDetect, ImageView ivTrendClose, ImageView ivTrendOpen, LinearLayout llCarDetect,
      LinearLayout llTrendClose, ConstraintLayout popTimeLay, TextView popTimeText, Space spaceChart,
      TempLayout tempBg, ImageView temperatureIvInput, ImageView temperatureIvLock,
      VerticalRangeSeekBar temperatureSeekbar, TemperatureView temperatureView, FrameLayout thermalLay,
      ConstraintLayout thermalMenuLay, MenuSecondView thermalRecyclerNight,
      SteeringWheelView thermalSteeringView, TextView thermalText, TimeDownView timeDownView,
      MainTitleView titleView, TextView tvCarDetect, TextView tvTempContent, MyTextView tvTitleObserve,
      MyTextView tvTitleTemp, TextView tvTypeInd, ChartTrendView viewChartTrend,
      MenuFirstTabView viewMenuFirst, ViewStubProxy viewStubCamera, ZoomCaliperView zoomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.cameraView = cameraView;
    this.clSeekBar = clSeekBar;
    this.clTrendOpen = clTrendOpen;
    this.compassView = compassView;
    this.distanceMeasureView = distanceMeasureView;
    this.dualTextureViewNativeCamera = dualTextureViewNativeCamera;
    this.ivCarDetect = ivCarDetect;
    this.ivTrendClose = ivTrendClose;
    this.ivTrendOpen = ivTrendOpen;
    this.llCarDetect = llCarDetect;
    this.llTrendClose = llTrendClose;
    this.popTimeLay = popTimeLay;
    this.popTimeText = popTimeText;
    this.spaceChart = spaceChart;
    this.tempBg = tempBg;
    this.temperatureIvInput = temperatureIvInput;
    this.temperatureIvLock = temperatureIvLock;
    this.temperatureSeekbar = temperatureSeekbar;
    this.temperatureView = temperatureView;
    this.thermalLay = thermalLay;
    this.thermalMenuLay = thermalMenuLay;
    this.thermalRecyclerNight = thermalRecyclerNight;
    this.thermalSteeringView = thermalSteeringView;
    this.thermalText = thermalText;
    this.timeDownView = timeDownView;
    this.titleView = titleView;
    this.tvCarDetect = tvCarDetect;
    this.tvTempContent = tvTempContent;
    this.tvTitleObserve = tvTitleObserve;
    this.tvTitleTemp = tvTitleTemp;
    this.tvTypeInd = tvTypeInd;
    this.viewChartTrend = viewChartTrend;
    this.viewMenuFirst = viewMenuFirst;
    this.viewStubCamera = viewStubCamera;
    this.zoomView = zoomView;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the returned root view stays unattached.
   */
  @NonNull
  public static ActivityIrThermalTs01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own component; inflateInternal inflates the layout through
   * DataBindingUtil and returns its binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static ActivityIrThermalTs01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIrThermalTs01Binding>inflateInternal(inflater, R.layout.activity_ir_thermal_ts01, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view has no parent until the caller adds it or
   * passes it to setContentView.
   */
  @NonNull
  public static ActivityIrThermalTs01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIrThermalTs01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIrThermalTs01Binding>inflateInternal(inflater, R.layout.activity_ir_thermal_ts01, null, false, component);
  }

  /**
   * Binds a view tree that already exists, such as one set by setContentView, instead of inflating
   * a new one.
   */
  public static ActivityIrThermalTs01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIrThermalTs01Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_ir_thermal_ts01, because the library
    // picks the binding class from that layout id.
    return (ActivityIrThermalTs01Binding)bind(component, view, R.layout.activity_ir_thermal_ts01);
  }
}
