/*
 * Declares the typed handle for the ISP parameter edit layout: five child views as final fields
 * plus one bindable view-model slot. A subclass supplies setViewModel and the rebinding logic.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_isp_param_edit, and the result is cast to this type.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.commonlibrary.base.BaseViewModel;
import com.example.thermal_lite.R;

public abstract class ActivityIspParamEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editClose;

  @NonNull
  public final EditText etEditFpga;

  @NonNull
  public final RelativeLayout rlEditFPGATitle;

  @NonNull
  public final TextView saveApply;

  @NonNull
  public final Spinner spIspConfig;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel, which returns null until
   * a model has been set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The five
   * views arrive already resolved from the inflated tree.
   */
  protected ActivityIspParamEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editClose, EditText etEditFpga, RelativeLayout rlEditFPGATitle, TextView saveApply,
      Spinner spIspConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editClose = editClose;
    this.etEditFpga = etEditFpga;
    this.rlEditFPGATitle = rlEditFPGATitle;
    this.saveApply = saveApply;
    this.spIspConfig = spIspConfig;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIspParamEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIspParamEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIspParamEditBinding>inflateInternal(inflater, R.layout.activity_isp_param_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIspParamEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIspParamEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIspParamEditBinding>inflateInternal(inflater, R.layout.activity_isp_param_edit, null, false, component);
  }

  @NonNull
  public static ActivityIspParamEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIspParamEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.activity_isp_param_edit, because that layout id decides
    // which binding class is created before this cast.
    return (ActivityIspParamEditBinding)bind(component, view, R.layout.activity_isp_param_edit);
  }
}
