/*
 * Holds references to the four id'd views of activity_ir_monitor: a title, an action container and
 * two buttons. It also provides static inflate and bind factories for that layout. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward. The
 * deprecated overloads take the component as Object and hand it, with the layout id, to
 * ViewDataBinding.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;

public abstract class ActivityIrMonitorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout motionActionLay;

  @NonNull
  public final Button motionBtn;

  @NonNull
  public final Button motionStartBtn;

  @NonNull
  public final TitleView titleView;

  /**
   * Stores the four views once; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityIrMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout motionActionLay, Button motionBtn, Button motionStartBtn,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.motionActionLay = motionActionLay;
    this.motionBtn = motionBtn;
    this.motionStartBtn = motionStartBtn;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityIrMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityIrMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_ir_monitor through inflateInternal; a null component is accepted.
    return ViewDataBinding.<ActivityIrMonitorBinding>inflateInternal(inflater, R.layout.activity_ir_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIrMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityIrMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and its XML layout parameters are dropped.
    return ViewDataBinding.<ActivityIrMonitorBinding>inflateInternal(inflater, R.layout.activity_ir_monitor, null, false, component);
  }

  public static ActivityIrMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityIrMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by activity_ir_monitor, so view must be that layout's root for the cast
    // to hold.
    return (ActivityIrMonitorBinding)bind(component, view, R.layout.activity_ir_monitor);
  }
}
