/*
 * Gives typed access to the views of the activity_tc02c_duo_thermal layout and static ways to
 * inflate or bind that layout through ViewDataBinding. Each inflate or bind overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the matching overload that
 * takes one. Those overloads either call inflateInternal with this layout's id or cast the result
 * of ViewDataBinding.bind for an existing view. Every view field is final and assigned once in the
 * protected constructor, so a binding keeps the same view references for its whole life.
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
import com.dorritro.lib.core.view.MainTitleView;
import com.dorritro.lib.core.view.MyTextView;
import com.dorritro.lib.ui.camera.CameraPreView;
import com.dorritro.lib.ui.widget.BitmapConstraintLayout;
import com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar;
import com.dorritro.libcom.view.TempLayout;
import com.dorritro.menu.MenuFirstTabView;
import com.dorritro.menu.MenuSecondView;
import com.dorritro.module.thermal.ir.view.HikSurfaceView;
import com.dorritro.module.thermal.ir.view.TemperatureHikView;
import com.dorritro.module.thermal.ir.view.TimeDownView;
import com.dorritro.module.thermal.ir.view.TrendView;

/**
 * Abstract, so instances come from a subclass such as ActivityTc02cDuoThermalBindingImpl, which
 * locates the views and passes them to the constructor.
 */
public abstract class ActivityTc02cDuoThermalBinding extends ViewDataBinding {
  @NonNull
  public final CameraPreView cameraPreView;

  @NonNull
  public final BitmapConstraintLayout clPseudoBar;

  /**
   * Holds the layout's root view, which the subclass takes from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final HikSurfaceView hikSurfaceView;

  @NonNull
  public final ImageView ivCarDetect;

  @NonNull
  public final ImageView ivPseudoBarInput;

  @NonNull
  public final ImageView ivPseudoBarLock;

  @NonNull
  public final LinearLayout llCarDetect;

  @NonNull
  public final MenuFirstTabView menuFirstView;

  @NonNull
  public final MenuSecondView menuSecondView;

  @NonNull
  public final VerticalRangeSeekBar pseudoSeekBar;

  @NonNull
  public final TempLayout tempLayout;

  @NonNull
  public final TemperatureHikView temperatureView;

  @NonNull
  public final FrameLayout thermalLay;

  @NonNull
  public final TimeDownView timeDownView;

  @NonNull
  public final MainTitleView titleView;

  @NonNull
  public final TrendView trendView;

  @NonNull
  public final TextView tvCarDetect;

  @NonNull
  public final TextView tvContinuousTips;

  @NonNull
  public final TextView tvExportLog;

  @NonNull
  public final TextView tvTempContent;

  @NonNull
  public final MyTextView tvVideoTime;

  /**
   * Subclasses must pass the views in exactly this parameter order, because each argument is
   * assigned to the field of the same position. Swapping two arguments of the same type, such as
   * two TextViews, would compile but bind the wrong view. _localFieldCount goes to
   * ViewDataBinding, and the subclass shown passes 0.
   */
  protected ActivityTc02cDuoThermalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraPreView cameraPreView, BitmapConstraintLayout clPseudoBar, ConstraintLayout clRoot,
      HikSurfaceView hikSurfaceView, ImageView ivCarDetect, ImageView ivPseudoBarInput,
      ImageView ivPseudoBarLock, LinearLayout llCarDetect, MenuFirstTabView menuFirstView,
      MenuSecondView menuSecondView, VerticalRangeSeekBar pseudoSeekBar,
      TempLayout tempLayout, TemperatureHikView temperatureView, FrameLayout thermalLay,
      TimeDownView timeDownView, MainTitleView titleView, TrendView trendView,
      TextView tvCarDetect, TextView tvContinuousTips, TextView tvExportLog,
      TextView tvTempContent, MyTextView tvVideoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreView = cameraPreView;
    this.clPseudoBar = clPseudoBar;
    this.clRoot = clRoot;
    this.hikSurfaceView = hikSurfaceView;
    this.ivCarDetect = ivCarDetect;
    this.ivPseudoBarInput = ivPseudoBarInput;
    this.ivPseudoBarLock = ivPseudoBarLock;
    this.llCarDetect = llCarDetect;
    this.menuFirstView = menuFirstView;
    this.menuSecondView = menuSecondView;
    this.pseudoSeekBar = pseudoSeekBar;
    this.tempLayout = tempLayout;
    this.temperatureView = temperatureView;
    this.thermalLay = thermalLay;
    this.timeDownView = timeDownView;
    this.titleView = titleView;
    this.trendView = trendView;
    this.tvCarDetect = tvCarDetect;
    this.tvContinuousTips = tvContinuousTips;
    this.tvExportLog = tvExportLog;
    this.tvTempContent = tvTempContent;
    this.tvVideoTime = tvVideoTime;
  }

  /**
   * root supplies layout parameters for the inflated view, and attachToRoot true also adds that
   * view to root.
   */
  @NonNull
  public static ActivityTc02cDuoThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc02cDuoThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_tc02c_duo_thermal with the given component and returns the
    // binding created for that layout.
    return ViewDataBinding.<ActivityTc02cDuoThermalBinding>inflateInternal(inflater, R.layout.activity_tc02c_duo_thermal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach binding.getRoot() to a view hierarchy
   * itself.
   */
  @NonNull
  public static ActivityTc02cDuoThermalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc02cDuoThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which is why the result has no parent or parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityTc02cDuoThermalBinding>inflateInternal(inflater, R.layout.activity_tc02c_duo_thermal, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from this same layout, not for a view from
   * another layout.
   */
  public static ActivityTc02cDuoThermalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc02cDuoThermalBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view against this layout id and casts the result to this
    // type.
    return (ActivityTc02cDuoThermalBinding)bind(component, view, R.layout.activity_tc02c_duo_thermal);
  }
}
