/*
 * Binds the thermal IR fragment layout to typed view references and to three boolean flags:
 * isTC007, isThermCam and hasConnect. The static inflate and bind methods build an instance from
 * R.layout.fragment_thermal_ir, either by inflating it or by wrapping a view tree that already
 * exists. The concrete subclass receives the located views through the protected constructor.
 * Callers change the flags through the abstract setters, which the subclass implements to mark its
 * bindings stale; the getters only read back the stored field.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;

public abstract class FragmentThermalIrBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout cl07ConnectTips;

  @NonNull
  public final ConstraintLayout clConnect;

  @NonNull
  public final ConstraintLayout clNotConnect;

  @NonNull
  public final ConstraintLayout clOpenThermal;

  @NonNull
  public final ImageView ivOpenThermal;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tv07Connect;

  @NonNull
  public final TextView tvMainEnter;

  @NonNull
  public final TextView tvOpenThermal;

  /**
   * Holds the last value passed to setIsTC007. The subclass reads it when it refreshes visibility
   * and the title, and getIsTC007 returns it.
   */
  @Bindable
  protected boolean mIsTC007;

  @Bindable
  protected boolean mIsThermCam;

  @Bindable
  protected boolean mHasConnect;

  /**
   * Receives the views already found in the inflated tree, each assigned to its final field once.
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected FragmentThermalIrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ConstraintLayout cl07ConnectTips,
      ConstraintLayout clConnect, ConstraintLayout clNotConnect, ConstraintLayout clOpenThermal,
      ImageView ivOpenThermal, TitleView titleView, TextView tv07Connect, TextView tvMainEnter,
      TextView tvOpenThermal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.cl07ConnectTips = cl07ConnectTips;
    this.clConnect = clConnect;
    this.clNotConnect = clNotConnect;
    this.clOpenThermal = clOpenThermal;
    this.ivOpenThermal = ivOpenThermal;
    this.titleView = titleView;
    this.tv07Connect = tv07Connect;
    this.tvMainEnter = tvMainEnter;
    this.tvOpenThermal = tvOpenThermal;
  }

  /**
   * The subclass stores the value, marks its bindings stale and requests a rebind, so the views
   * change only after that rebind runs.
   */
  public abstract void setIsTC007(boolean isTC007);

  /**
   * Returns the stored field, so it reflects the last setter call even before the views have been
   * refreshed.
   */
  public boolean getIsTC007() {
    return mIsTC007;
  }

  public abstract void setIsThermCam(boolean isThermCam);

  public boolean getIsThermCam() {
    return mIsThermCam;
  }

  public abstract void setHasConnect(boolean hasConnect);

  public boolean getHasConnect() {
    return mHasConnect;
  }

  @NonNull
  public static FragmentThermalIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThermalIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentThermalIrBinding>inflateInternal(inflater, R.layout.fragment_thermal_ir, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThermalIrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result comes back detached and without parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThermalIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThermalIrBinding>inflateInternal(inflater, R.layout.fragment_thermal_ir, null, false, component);
  }

  public static FragmentThermalIrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThermalIrBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that already holds this layout; the cast assumes the view
    // came from fragment_thermal_ir.
    return (FragmentThermalIrBinding)bind(component, view, R.layout.fragment_thermal_ir);
  }
}
