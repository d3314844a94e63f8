/*
 * Defines the binding type for the activity_ir_main_lite layout: four Buttons and a Toolbar as
 * public final fields, plus a bindable BaseViewModel. The static inflate and bind overloads all
 * pass this layout id to the data-binding runtime, which returns the concrete implementation, and
 * that implementation fills the fields through the protected constructor. The two-argument inflate
 * and the one-argument bind add the default component, then delegate to the overloads that take an
 * explicit component.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.commonlibrary.base.BaseViewModel;
import com.example.thermal_lite.R;

public  abstract  class ActivityIrMainLiteBinding extends ViewDataBinding {

  /**
   * Subclasses write this in setViewModel; getViewModel returns it, and it is null until a view
   * model is set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  public final Button btnIRDisplay;

  public final Button btnIRTest;

  public final Button btnMonitorConnect;

  public final Button btnUpgrade;

  public final Toolbar toolbar;

  protected ActivityIrMainLiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnIRDisplay, Button btnIRTest, Button btnMonitorConnect, Button btnUpgrade,
      Toolbar toolbar) {
    // ViewDataBinding receives the number of observable fields to track; the view fields are
    // assigned afterwards and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIRDisplay = btnIRDisplay;
    this.btnIRTest = btnIRTest;
    this.btnMonitorConnect = btnMonitorConnect;
    this.btnUpgrade = btnUpgrade;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIrMainLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIrMainLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties every inflate path to activity_ir_main_lite, and inflateInternal's
    // result is typed as this class.
    return ViewDataBinding.<ActivityIrMainLiteBinding>inflateInternal(inflater, R.layout.activity_ir_main_lite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIrMainLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIrMainLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached; the caller places getRoot() in a hierarchy.
    return ViewDataBinding.<ActivityIrMainLiteBinding>inflateInternal(inflater, R.layout.activity_ir_main_lite, null, false, component);
  }

  public static ActivityIrMainLiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIrMainLiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class from the layout id, so view must come from
    // activity_ir_main_lite or the cast to this type fails.
    return (ActivityIrMainLiteBinding)bind(component, view, R.layout.activity_ir_main_lite);
  }
}
