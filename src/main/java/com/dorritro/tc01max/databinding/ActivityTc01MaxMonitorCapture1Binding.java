/*
 * Gives typed access to the six id-bearing views of activity_tc01_max_monitor_capture1: two
 * Buttons, the ConstraintLayout clBottomBtn, an Ac020IrSurfaceView, a TemperatureHikView and a
 * TitleView. The layout is inflated, or an existing view is bound, through ViewDataBinding with
 * this layout id. That produces an ActivityTc01MaxMonitorCapture1BindingImpl, which supplies the
 * located views to the protected constructor. No bindable variables are declared, so the views are
 * read and driven directly by callers.
 */
package com.dorritro.tc01max.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.ac020.view.Ac020IrSurfaceView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.view.TemperatureHikView;
import com.dorritro.tc01max.R;

public abstract class ActivityTc01MaxMonitorCapture1Binding extends ViewDataBinding {

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ConstraintLayout clBottomBtn;

  @NonNull
  public final Ac020IrSurfaceView irSurfaceView;

  @NonNull
  public final TemperatureHikView temperatureView;

  @NonNull
  public final TitleView titleView;

  /**
   * ActivityTc01MaxMonitorCapture1BindingImpl calls this with _localFieldCount 0. Each final field
   * receives its view exactly once and keeps it for the life of the binding.
   */
  protected ActivityTc01MaxMonitorCapture1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSelect, Button btnStart, ConstraintLayout clBottomBtn,
      Ac020IrSurfaceView irSurfaceView, TemperatureHikView temperatureView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.btnStart = btnStart;
    this.clBottomBtn = clBottomBtn;
    this.irSurfaceView = irSurfaceView;
    this.temperatureView = temperatureView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityTc01MaxMonitorCapture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not use the deprecated
    // overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc01MaxMonitorCapture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and builds the matching binding. When attachToRoot
    // is false, root still supplies the layout params for the new root view.
    return ViewDataBinding.<ActivityTc01MaxMonitorCapture1Binding>inflateInternal(inflater, R.layout.activity_tc01_max_monitor_capture1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc01MaxMonitorCapture1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc01MaxMonitorCapture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller gets a detached root to attach itself.
    return ViewDataBinding.<ActivityTc01MaxMonitorCapture1Binding>inflateInternal(inflater, R.layout.activity_tc01_max_monitor_capture1, null, false, component);
  }

  @NonNull
  public static ActivityTc01MaxMonitorCapture1Binding bind(@NonNull View view) {
    // Uses the default component to bind a view that was inflated from this layout elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc01MaxMonitorCapture1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id makes ViewDataBinding.bind build the matching binding, and the result is cast
    // to this type.
    return (ActivityTc01MaxMonitorCapture1Binding)bind(component, view, R.layout.activity_tc01_max_monitor_capture1);
  }
}
