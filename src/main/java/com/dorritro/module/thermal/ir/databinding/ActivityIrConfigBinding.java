/*
 * Holds typed references to the twenty views of the activity_ir_config layout: a LinearLayout, a
 * RecyclerView, a selector image, and text and plain views grouped under default Dis, Em and Temp
 * rows plus a custom title. It declares no bindable variables, so the holder only gives typed
 * access to views. Static inflate factories create the layout from its resource id, and bind wraps
 * a view tree that was already inflated. The shorter forms fill in DataBindingUtil's default
 * component.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritro.module.thermal.ir.R;

/**
 * Abstract: a subclass must resolve the views and pass them to the protected constructor.
 */
public abstract class ActivityIrConfigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDefaultSelector;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView spaceDefaultDisTitle;

  @NonNull
  public final TextView spaceDefaultEmTitle;

  @NonNull
  public final TextView spaceDefaultTempTitle;

  @NonNull
  public final TextView tvCustomTitle;

  @NonNull
  public final TextView tvDefaultDisTitle;

  @NonNull
  public final TextView tvDefaultDisUnit;

  @NonNull
  public final TextView tvDefaultDisValue;

  @NonNull
  public final TextView tvDefaultEmTitle;

  @NonNull
  public final TextView tvDefaultEmValue;

  @NonNull
  public final TextView tvDefaultTempTitle;

  @NonNull
  public final TextView tvDefaultTempUnit;

  @NonNull
  public final TextView tvDefaultTempValue;

  @NonNull
  public final TextView tvDefaultTitle;

  @NonNull
  public final View viewDefaultDisBg;

  @NonNull
  public final View viewDefaultTempBg;

  @NonNull
  public final View viewLineDefault1;

  @NonNull
  public final View viewLineDefault2;

  /**
   * Takes the 20 views in the alphabetical order of their field names and stores each one
   * unchanged. The local field count is forwarded so the library can track observable fields.
   */
  protected ActivityIrConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDefaultSelector, LinearLayout llRoot, RecyclerView recyclerView,
      TextView spaceDefaultDisTitle, TextView spaceDefaultEmTitle, TextView spaceDefaultTempTitle,
      TextView tvCustomTitle, TextView tvDefaultDisTitle, TextView tvDefaultDisUnit,
      TextView tvDefaultDisValue, TextView tvDefaultEmTitle, TextView tvDefaultEmValue,
      TextView tvDefaultTempTitle, TextView tvDefaultTempUnit, TextView tvDefaultTempValue,
      TextView tvDefaultTitle, View viewDefaultDisBg, View viewDefaultTempBg, View viewLineDefault1,
      View viewLineDefault2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDefaultSelector = ivDefaultSelector;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.spaceDefaultDisTitle = spaceDefaultDisTitle;
    this.spaceDefaultEmTitle = spaceDefaultEmTitle;
    this.spaceDefaultTempTitle = spaceDefaultTempTitle;
    this.tvCustomTitle = tvCustomTitle;
    this.tvDefaultDisTitle = tvDefaultDisTitle;
    this.tvDefaultDisUnit = tvDefaultDisUnit;
    this.tvDefaultDisValue = tvDefaultDisValue;
    this.tvDefaultEmTitle = tvDefaultEmTitle;
    this.tvDefaultEmValue = tvDefaultEmValue;
    this.tvDefaultTempTitle = tvDefaultTempTitle;
    this.tvDefaultTempUnit = tvDefaultTempUnit;
    this.tvDefaultTempValue = tvDefaultTempValue;
    this.tvDefaultTitle = tvDefaultTitle;
    this.viewDefaultDisBg = viewDefaultDisBg;
    this.viewDefaultTempBg = viewDefaultTempBg;
    this.viewLineDefault1 = viewLineDefault1;
    this.viewLineDefault2 = viewLineDefault2;
  }

  @NonNull
  public static ActivityIrConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the inflated root to parent; false only uses parent to compute the
    // root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIrConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Finds the layout by its resource id; passing a component other than the default goes through
    // this deprecated path.
    return ViewDataBinding.<ActivityIrConfigBinding>inflateInternal(inflater, R.layout.activity_ir_config, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityIrConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIrConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater does not apply the root's XML layout params until the caller
    // adds it to a container.
    return ViewDataBinding.<ActivityIrConfigBinding>inflateInternal(inflater, R.layout.activity_ir_config, null, false, component);
  }

  @NonNull
  public static ActivityIrConfigBinding bind(@NonNull View view) {
    // Builds the holder over an existing view instead of inflating; use it when the layout was
    // inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIrConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, which assumes the view was inflated from
    // activity_ir_config.
    return (ActivityIrConfigBinding)bind(component, view, R.layout.activity_ir_config);
  }
}
