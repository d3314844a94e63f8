/*
 * Gives typed, final access to the one view with an id in the fragment_tc01_max_thermal layout, a
 * dual surface view. The static inflate methods create the layout through the data binding
 * runtime, and bind wraps an existing view tree. The runtime builds the concrete subclass, which
 * supplies the view to the protected constructor; overloads without a component forward to the
 * ones with one, passing the default component.
 */
package com.dorritro.tc01max.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.ac020.view.Ac020DualSurfaceView;
import com.dorritro.tc01max.R;

public abstract class FragmentTc01MaxThermalBinding extends ViewDataBinding {

  @NonNull
  public final Ac020DualSurfaceView dualSurfaceView;

  protected FragmentTc01MaxThermalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Ac020DualSurfaceView dualSurfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dualSurfaceView = dualSurfaceView;
  }

  /**
   * Passing a parent with attachToRoot false resolves the root's layout params against that parent
   * without adding the view to it.
   */
  @NonNull
  public static FragmentTc01MaxThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTc01MaxThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTc01MaxThermalBinding>inflateInternal(inflater, R.layout.fragment_tc01_max_thermal, root, attachToRoot, component);
  }

  /**
   * Without a parent, the layout params declared on the layout's root are not applied, and the
   * caller must attach the view itself.
   */
  @NonNull
  public static FragmentTc01MaxThermalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTc01MaxThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTc01MaxThermalBinding>inflateInternal(inflater, R.layout.fragment_tc01_max_thermal, null, false, component);
  }

  /**
   * The view passed in should be the root of a tree inflated from this layout.
   */
  public static FragmentTc01MaxThermalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTc01MaxThermalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTc01MaxThermalBinding)bind(component, view, R.layout.fragment_tc01_max_thermal);
  }
}
