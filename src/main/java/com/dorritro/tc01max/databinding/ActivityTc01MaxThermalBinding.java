/*
 * Gives typed, final access to the views of the activity_tc01_max_thermal layout. These are the
 * dual and IR surfaces with the camera preview, the temperature overlay, temp layout and trend
 * view, and the pseudo-color bar with its seek bar, lock and input icons. The rest are the two
 * menu views, the car detection row, the status and FPS texts, the countdown view and the title
 * bar. Callers obtain instances through the static inflate or bind methods, which give the layout
 * resource to the data binding runtime; it builds the concrete subclass, which finds the views and
 * passes them to the protected constructor. Overloads without a component forward to those with
 * one, using the default component.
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

import com.dorritro.lib.ac020.view.Ac020DualSurfaceView;
import com.dorritro.lib.ac020.view.Ac020IrSurfaceView;
import com.dorritro.lib.core.view.MainTitleView;
import com.dorritro.lib.core.view.MyTextView;
import com.dorritro.lib.ui.camera.CameraPreView;
import com.dorritro.lib.ui.widget.BitmapConstraintLayout;
import com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar;
import com.dorritro.libcom.view.TempLayout;
import com.dorritro.menu.MenuFirstTabView;
import com.dorritro.menu.MenuSecondView;
import com.dorritro.module.thermal.ir.view.TemperatureHikView;
import com.dorritro.module.thermal.ir.view.TimeDownView;
import com.dorritro.module.thermal.ir.view.TrendView;
import com.dorritro.tc01max.R;

public abstract class ActivityTc01MaxThermalBinding extends ViewDataBinding {

  @NonNull
  public final CameraPreView cameraPreView;

  @NonNull
  public final BitmapConstraintLayout clPseudoBar;

  /**
   * clRoot is the layout's root view itself, taken from slot 0 of the subclass's array, so it is
   * the same object the binding reports as its root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Ac020DualSurfaceView dualSurfaceView;

  @NonNull
  public final Ac020IrSurfaceView irSurfaceView;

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

  /**
   * tvContinuousTips and tvVideoTime are the two views the subclass passes to
   * ShapeBindingAdapter.setBgCorners whenever bit 0 of its dirty flags is set.
   */
  @NonNull
  public final TextView tvContinuousTips;

  @NonNull
  public final TextView tvFpsCallback;

  @NonNull
  public final TextView tvFpsDual;

  @NonNull
  public final TextView tvMakeUpEvent;

  @NonNull
  public final TextView tvSN;

  @NonNull
  public final TextView tvTempContent;

  /**
   * Declared as the project's MyTextView rather than a plain TextView, so code that needs its own
   * methods can use this field without a cast.
   */
  @NonNull
  public final MyTextView tvVideoTime;

  /**
   * Called by subclasses with the views already cast; each is stored unchanged, so this parameter
   * order must stay in step with the argument order the subclass passes. That order follows the
   * field list here, not the slot numbers the views occupy in the bindings array.
   */
  protected ActivityTc01MaxThermalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CameraPreView cameraPreView, BitmapConstraintLayout clPseudoBar,
      ConstraintLayout clRoot, Ac020DualSurfaceView dualSurfaceView,
      Ac020IrSurfaceView irSurfaceView, ImageView ivCarDetect, ImageView ivPseudoBarInput,
      ImageView ivPseudoBarLock, LinearLayout llCarDetect, MenuFirstTabView menuFirstView,
      MenuSecondView menuSecondView, VerticalRangeSeekBar pseudoSeekBar, TempLayout tempLayout,
      TemperatureHikView temperatureView, FrameLayout thermalLay, TimeDownView timeDownView,
      MainTitleView titleView, TrendView trendView, TextView tvCarDetect, TextView tvContinuousTips,
      TextView tvFpsCallback, TextView tvFpsDual, TextView tvMakeUpEvent, TextView tvSN,
      TextView tvTempContent, MyTextView tvVideoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreView = cameraPreView;
    this.clPseudoBar = clPseudoBar;
    this.clRoot = clRoot;
    this.dualSurfaceView = dualSurfaceView;
    this.irSurfaceView = irSurfaceView;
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
    this.tvFpsCallback = tvFpsCallback;
    this.tvFpsDual = tvFpsDual;
    this.tvMakeUpEvent = tvMakeUpEvent;
    this.tvSN = tvSN;
    this.tvTempContent = tvTempContent;
    this.tvVideoTime = tvVideoTime;
  }

  /**
   * Inflates the layout using root to resolve layout params, and adds it to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityTc01MaxThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc01MaxThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc01MaxThermalBinding>inflateInternal(inflater, R.layout.activity_tc01_max_thermal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned binding's
   * root view into a hierarchy itself.
   */
  @NonNull
  public static ActivityTc01MaxThermalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc01MaxThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTc01MaxThermalBinding>inflateInternal(inflater, R.layout.activity_tc01_max_thermal, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout; the view passed in should be that
   * layout's root.
   */
  public static ActivityTc01MaxThermalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc01MaxThermalBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns the general binding type for the layout id, so the result is cast down
    // to this class.
    return (ActivityTc01MaxThermalBinding)bind(component, view, R.layout.activity_tc01_max_thermal);
  }
}
