/*
 * Binding for the fragment_tc02c_duo_thermal layout that exposes only its HikSurfaceView. Its
 * inflate and bind overloads follow the same routing as the activity binding: default-component
 * variants forward to component-taking ones, which call inflateInternal or cast
 * ViewDataBinding.bind using this layout's id.
 */
package com.dorritro.hik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.hik.R;
import com.dorritro.module.thermal.ir.view.HikSurfaceView;

public abstract class FragmentTc02cDuoThermalBinding extends ViewDataBinding {
  @NonNull
  public final HikSurfaceView hikSurfaceView;

  /**
   * hikSurfaceView is final and set only here, so a binding always refers to the surface view it
   * was built with.
   */
  protected FragmentTc02cDuoThermalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HikSurfaceView hikSurfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hikSurfaceView = hikSurfaceView;
  }

  @NonNull
  public static FragmentTc02cDuoThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTc02cDuoThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentTc02cDuoThermalBinding>inflateInternal(inflater, R.layout.fragment_tc02c_duo_thermal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTc02cDuoThermalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTc02cDuoThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the returned root has no parent until the caller adds it.
    return ViewDataBinding.<FragmentTc02cDuoThermalBinding>inflateInternal(inflater, R.layout.fragment_tc02c_duo_thermal, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_tc02c_duo_thermal for the returned cast to
   * apply.
   */
  public static FragmentTc02cDuoThermalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTc02cDuoThermalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTc02cDuoThermalBinding)bind(component, view, R.layout.fragment_tc02c_duo_thermal);
  }
}
