/*
 * Defines the binding type for the activity_fpga_param_edit layout: five public view references
 * (an ImageView, an EditText, a RelativeLayout and two TextViews) plus a bindable BaseViewModel
 * slot. Every static inflate and bind overload passes the same layout id to the data-binding
 * runtime, which returns a concrete subclass such as ActivityFpgaParamEditBindingImpl. That
 * subclass fills the view fields once, through the protected constructor. Callers then reach the
 * views through those final fields.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.commonlibrary.base.BaseViewModel;
import com.example.thermal_lite.R;

public  abstract  class ActivityFpgaParamEditBinding extends ViewDataBinding {

  /**
   * Subclasses assign this in setViewModel, and getViewModel reads it back.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  public final ImageView editClose;

  public final EditText etEditFpga;

  public final RelativeLayout rlEditFPGATitle;

  public final TextView saveApply;

  public final TextView tvFileName;

  protected ActivityFpgaParamEditBinding(
      Object _bindingComponent, View _root, int _localFieldCount, ImageView editClose,
      EditText etEditFpga, RelativeLayout rlEditFPGATitle, TextView saveApply,
      TextView tvFileName) {
    // The local field count tells ViewDataBinding how many observable fields it must track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The views come from the caller's already mapped array, and assigning them here is what makes
    // the fields final and non-null for a matching layout.
    this.editClose = editClose;
    this.etEditFpga = etEditFpga;
    this.rlEditFPGATitle = rlEditFPGATitle;
    this.saveApply = saveApply;
    this.tvFileName = tvFileName;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFpgaParamEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers that never set one need not
    // pass it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFpgaParamEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads call inflateInternal with the fixed layout id, so every
    // inflate path yields a binding for this one layout.
    return ViewDataBinding.<ActivityFpgaParamEditBinding>inflateInternal(inflater, R.layout.activity_fpga_param_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFpgaParamEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFpgaParamEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityFpgaParamEditBinding>inflateInternal(inflater, R.layout.activity_fpga_param_edit, null, false, component);
  }

  public static ActivityFpgaParamEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFpgaParamEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to build for view; a view inflated from
    // another layout would not produce this type, and the cast would fail.
    return (ActivityFpgaParamEditBinding)bind(component, view, R.layout.activity_fpga_param_edit);
  }
}
