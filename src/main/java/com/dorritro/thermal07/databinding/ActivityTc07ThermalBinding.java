/*
 * Typed handle to the views of the activity_tc07_thermal layout: twenty-one views plus one
 * ViewStubProxy, each held in a public final field set once by the constructor. The inflate
 * overloads create the layout and its binding together. bind wraps an existing view tree after the
 * data binding mapper has checked its root tag. Callers reach the views through these fields
 * rather than by looking them up by id.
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
import androidx.databinding.ViewStubProxy;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.lib.ui.widget.BatteryView;
import com.dorritro.lib.ui.widget.BitmapConstraintLayout;
import com.dorritro.lib.ui.widget.WifiSteeringWheelView;
import com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar;
import com.dorritro.libcom.view.TempLayout;
import com.dorritro.menu.MenuFirstTabView;
import com.dorritro.menu.MenuSecondView;
import com.dorritro.module.thermal.ir.view.Temperature07View;
import com.dorritro.module.thermal.ir.view.TimeDownView;
import com.dorritro.thermal07.R;

/**
 * Subclasses supply the views; this class only stores them and exposes the typed factory methods.
 */
public abstract class ActivityTc07ThermalBinding extends ViewDataBinding {
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final BitmapConstraintLayout clSeekBar;

  @NonNull
  public final Temperature07View geometryView;

  @NonNull
  public final ImageView ivCarDetect;

  @NonNull
  public final LinearLayout llCarDetect;

  @NonNull
  public final ConstraintLayout popTimeLay;

  @NonNull
  public final TextView popTimeText;

  @NonNull
  public final TempLayout tempBg;

  @NonNull
  public final ImageView temperatureIvInput;

  @NonNull
  public final ImageView temperatureIvLock;

  @NonNull
  public final VerticalRangeSeekBar temperatureSeekbar;

  @NonNull
  public final FrameLayout thermalLay;

  @NonNull
  public final ConstraintLayout thermalMenuLay;

  @NonNull
  public final MenuSecondView thermalRecyclerNight;

  @NonNull
  public final WifiSteeringWheelView thermalSteeringView;

  @NonNull
  public final TimeDownView timeDownView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvCarDetect;

  @NonNull
  public final TextView tvTempContent;

  @NonNull
  public final MenuFirstTabView viewMenuFirst;

  /**
   * A ViewStubProxy instead of a view: the camera layout does not exist until the stub is
   * inflated, and the proxy tracks whether that has happened and holds the resulting view.
   */
  @NonNull
  public final ViewStubProxy viewStubCamera;

  /**
   * Arguments arrive in alphabetical field order, with the stub proxy last; _localFieldCount sizes
   * the list of observable values the binding watches.
   */
  protected ActivityTc07ThermalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BatteryView batteryView, BitmapConstraintLayout clSeekBar,
      Temperature07View geometryView, ImageView ivCarDetect, LinearLayout llCarDetect,
      ConstraintLayout popTimeLay, TextView popTimeText, TempLayout tempBg,
      ImageView temperatureIvInput, ImageView temperatureIvLock,
      VerticalRangeSeekBar temperatureSeekbar, FrameLayout thermalLay,
      ConstraintLayout thermalMenuLay, MenuSecondView thermalRecyclerNight,
      WifiSteeringWheelView thermalSteeringView, TimeDownView timeDownView, TitleView titleView,
      TextView tvBattery, TextView tvCarDetect, TextView tvTempContent,
      MenuFirstTabView viewMenuFirst, ViewStubProxy viewStubCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryView = batteryView;
    this.clSeekBar = clSeekBar;
    this.geometryView = geometryView;
    this.ivCarDetect = ivCarDetect;
    this.llCarDetect = llCarDetect;
    this.popTimeLay = popTimeLay;
    this.popTimeText = popTimeText;
    this.tempBg = tempBg;
    this.temperatureIvInput = temperatureIvInput;
    this.temperatureIvLock = temperatureIvLock;
    this.temperatureSeekbar = temperatureSeekbar;
    this.thermalLay = thermalLay;
    this.thermalMenuLay = thermalMenuLay;
    this.thermalRecyclerNight = thermalRecyclerNight;
    this.thermalSteeringView = thermalSteeringView;
    this.timeDownView = timeDownView;
    this.titleView = titleView;
    this.tvBattery = tvBattery;
    this.tvCarDetect = tvCarDetect;
    this.tvTempContent = tvTempContent;
    this.viewMenuFirst = viewMenuFirst;
    this.viewStubCamera = viewStubCamera;
  }

  @NonNull
  public static ActivityTc07ThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc07ThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.activity_tc07_thermal; root supplies layout params when given, and
    // attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ActivityTc07ThermalBinding>inflateInternal(inflater, R.layout.activity_tc07_thermal, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTc07ThermalBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc07ThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent the view is neither attached nor given container layout params, so the caller
    // adds it where needed.
    return ViewDataBinding.<ActivityTc07ThermalBinding>inflateInternal(inflater, R.layout.activity_tc07_thermal, null, false, bindingComponent);
  }

  public static ActivityTc07ThermalBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc07ThermalBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The mapper accepts the view only when its root tag equals the string it expects for
    // activity_tc07_thermal; otherwise it throws IllegalArgumentException before this cast.
    return (ActivityTc07ThermalBinding)bind(bindingComponent, view, R.layout.activity_tc07_thermal);
  }
}
