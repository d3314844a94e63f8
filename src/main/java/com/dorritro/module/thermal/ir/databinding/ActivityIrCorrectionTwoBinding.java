/*
 * Exposes the title bar and the tip, time and next text views of the activity_ir_correction_two
 * layout as typed fields. Instances are obtained by inflating through one of the inflate methods,
 * or by calling bind on a view already inflated from this layout. The short forms fill in
 * DataBindingUtil's default component and delegate to the long forms. The constructor is protected
 * and takes the views ready-made, so locating them is the subclass's job.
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
 * Binding for R.layout.activity_ir_correction_two: a step of the image correction, its tip, time and button.
 */
public abstract class ActivityIrCorrectionTwoBinding extends ViewDataBinding {
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * The base constructor runs first, taking the component, the root and the subclass's local field
   * count.
   */
  protected ActivityIrCorrectionTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView titleView, TextView tvNext, TextView tvTime, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.tvNext = tvNext;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityIrCorrectionTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or whether root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIrCorrectionTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIrCorrectionTwoBinding>inflateInternal(inflater, R.layout.activity_ir_correction_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIrCorrectionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIrCorrectionTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityIrCorrectionTwoBinding>inflateInternal(inflater, R.layout.activity_ir_correction_two, null, false, component);
  }

  public static ActivityIrCorrectionTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIrCorrectionTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; the layout id tells data binding which binding
    // to build for it.
    return (ActivityIrCorrectionTwoBinding)bind(component, view, R.layout.activity_ir_correction_two);
  }
}
