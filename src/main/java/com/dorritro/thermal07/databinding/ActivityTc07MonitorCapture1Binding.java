/*
 * Typed handle to the views of the activity_tc07_monitor_capture1 layout. Each public final field
 * holds one view, set once in the constructor by the subclass that locates them. The inflate
 * methods create the layout and its binding together, while bind wraps a view tree that already
 * exists; every path ends in the ViewDataBinding runtime with this layout's resource id.
 */
package com.dorritro.thermal07.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.view.Temperature07View;
import com.dorritro.thermal07.R;

public abstract class ActivityTc07MonitorCapture1Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRtsp;

  @NonNull
  public final Temperature07View geometryView;

  @NonNull
  public final ConstraintLayout motionActionLay;

  @NonNull
  public final Button motionBtn;

  @NonNull
  public final Button motionStartBtn;

  @NonNull
  public final TitleView titleView;

  /**
   * Views arrive in alphabetical field order, not in layout order; _localFieldCount is the number
   * of observable values the binding watches, and the shown subclass passes 0.
   */
  protected ActivityTc07MonitorCapture1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRtsp, Temperature07View geometryView,
      ConstraintLayout motionActionLay, Button motionBtn, Button motionStartBtn,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRtsp = flRtsp;
    this.geometryView = geometryView;
    this.motionActionLay = motionActionLay;
    this.motionBtn = motionBtn;
    this.motionStartBtn = motionStartBtn;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityTc07MonitorCapture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc07MonitorCapture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root, when given, supplies layout params, and attachToRoot decides whether the inflated view
    // is also added to it, as with LayoutInflater.inflate.
    return ViewDataBinding.<ActivityTc07MonitorCapture1Binding>inflateInternal(inflater, R.layout.activity_tc07_monitor_capture1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTc07MonitorCapture1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc07MonitorCapture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent container: the view is neither attached nor given layout params from one.
    return ViewDataBinding.<ActivityTc07MonitorCapture1Binding>inflateInternal(inflater, R.layout.activity_tc07_monitor_capture1, null, false, bindingComponent);
  }

  public static ActivityTc07MonitorCapture1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc07MonitorCapture1Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The mapper checks the view's root tag against this layout; a tag from another layout throws
    // IllegalArgumentException instead of reaching the cast.
    return (ActivityTc07MonitorCapture1Binding)bind(bindingComponent, view, R.layout.activity_tc07_monitor_capture1);
  }
}
