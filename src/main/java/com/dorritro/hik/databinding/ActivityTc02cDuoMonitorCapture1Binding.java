/*
 * Gives typed, final references to six views of the activity_tc02c_duo_monitor_capture1 layout:
 * two Buttons, a ConstraintLayout container, a HikSurfaceView, a TemperatureHikView and a
 * TitleView. Creation goes through inflate, which calls ViewDataBinding.inflateInternal with that
 * layout id, or through bind on an existing root, which calls ViewDataBinding.bind. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies the views through the protected constructor, and they never change afterwards.
 */
package com.dorritro.hik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.hik.R;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.view.HikSurfaceView;
import com.dorritro.module.thermal.ir.view.TemperatureHikView;

public abstract class ActivityTc02cDuoMonitorCapture1Binding extends ViewDataBinding {

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final Button btnStart;

  /**
   * An inner container from the layout, separate from the root ConstraintLayout; this class does
   * not expose the root as a field.
   */
  @NonNull
  public final ConstraintLayout clBottomBtn;

  @NonNull
  public final HikSurfaceView hikSurfaceView;

  @NonNull
  public final TemperatureHikView temperatureView;

  @NonNull
  public final TitleView titleView;

  /**
   * Receives the six views in alphabetical order of field name, already cast by the subclass.
   * _localFieldCount is 0 because the subclass observes no fields.
   */
  protected ActivityTc02cDuoMonitorCapture1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSelect, Button btnStart, ConstraintLayout clBottomBtn,
      HikSurfaceView hikSurfaceView, TemperatureHikView temperatureView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.btnStart = btnStart;
    this.clBottomBtn = clBottomBtn;
    this.hikSurfaceView = hikSurfaceView;
    this.temperatureView = temperatureView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityTc02cDuoMonitorCapture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the usual route when inflating into a known parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc02cDuoMonitorCapture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which layout is inflated. root and attachToRoot decide whether the
    // result is attached to root right away.
    return ViewDataBinding.<ActivityTc02cDuoMonitorCapture1Binding>inflateInternal(inflater, R.layout.activity_tc02c_duo_monitor_capture1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc02cDuoMonitorCapture1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc02cDuoMonitorCapture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false; the caller must add the
    // returned root to the screen itself.
    return ViewDataBinding.<ActivityTc02cDuoMonitorCapture1Binding>inflateInternal(inflater, R.layout.activity_tc02c_duo_monitor_capture1, null, false, component);
  }

  public static ActivityTc02cDuoMonitorCapture1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc02cDuoMonitorCapture1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for activity_tc02c_duo_monitor_capture1 on view and casts it, so view must
    // be the root of that layout.
    return (ActivityTc02cDuoMonitorCapture1Binding)bind(component, view, R.layout.activity_tc02c_duo_monitor_capture1);
  }
}
