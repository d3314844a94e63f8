/*
 * Holds the four views of the correction step layout: the title bar, the tip text, the time text
 * and the next button text. A subclass finds them in the inflated tree and passes them to the
 * constructor. Every inflate overload reaches inflateInternal with
 * R.layout.activity_ir_correction, and the overloads without a component use DataBindingUtil's
 * default component. The bind overloads wrap a view that already exists instead of inflating a new
 * one.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;

/**
 * Binding for R.layout.activity_ir_correction: a step of the image correction, its tip, time and button.
 */
public abstract class ActivityIrCorrectionBinding extends ViewDataBinding {
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * The views arrive already found, in this order; _localFieldCount is the number of observed
   * fields the subclass tracks.
   */
  protected ActivityIrCorrectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView titleView, TextView tvNext, TextView tvTime, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.tvNext = tvNext;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityIrCorrectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIrCorrectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component lets a caller supply a DataBindingComponent other than the default.
    return ViewDataBinding.<ActivityIrCorrectionBinding>inflateInternal(inflater, R.layout.activity_ir_correction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIrCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIrCorrectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityIrCorrectionBinding>inflateInternal(inflater, R.layout.activity_ir_correction, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_ir_correction layout, and wraps it with the
   * default component.
   */
  public static ActivityIrCorrectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIrCorrectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, since the base bind returns the generic binding type.
    return (ActivityIrCorrectionBinding)bind(component, view, R.layout.activity_ir_correction);
  }
}
