/*
 * Gives typed access to the ISP parameter read/write layout's back image, list and spinner. It
 * declares no bindable variables, so it only exposes views. Every inflate and bind overload goes
 * through ViewDataBinding with R.layout.activity_isp_param_read_write and casts the result to this
 * type.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.thermal_lite.R;

public abstract class ActivityIspParamReadWriteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spIspConfig;

  /**
   * Receives the three views already found in the inflated tree, and passes _localFieldCount to
   * the base class unchanged.
   */
  protected ActivityIspParamReadWriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, RecyclerView recyclerView, Spinner spIspConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.spIspConfig = spIspConfig;
  }

  @NonNull
  public static ActivityIspParamReadWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIspParamReadWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, is the parent the layout is
    // added to.
    return ViewDataBinding.<ActivityIspParamReadWriteBinding>inflateInternal(inflater, R.layout.activity_isp_param_read_write, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIspParamReadWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIspParamReadWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIspParamReadWriteBinding>inflateInternal(inflater, R.layout.activity_isp_param_read_write, null, false, component);
  }

  @NonNull
  public static ActivityIspParamReadWriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIspParamReadWriteBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The view must have been inflated from R.layout.activity_isp_param_read_write, since that
    // layout id selects the binding that this line then casts.
    return (ActivityIspParamReadWriteBinding)bind(component, view, R.layout.activity_isp_param_read_write);
  }
}
