/*
 * Holds the two views of the activity_monitor_home layout, a TabLayout and a ViewPager2, and
 * offers static factories for the binding. The inflate overloads either add the default
 * DataBindingComponent or call ViewDataBinding.inflateInternal with
 * R.layout.activity_monitor_home. bind wraps a view that is already inflated. A subclass's
 * constructor supplies both views once.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorritro.module.thermal.ir.R;

public abstract class ActivityMonitorHomeBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Stores the two views. Because their types differ, a swapped order in the subclass call would
   * fail to compile rather than wire the wrong view.
   */
  protected ActivityMonitorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ActivityMonitorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no parent layout params.
    return ViewDataBinding.<ActivityMonitorHomeBinding>inflateInternal(inflater, R.layout.activity_monitor_home, null, false, component);
  }

  @NonNull
  public static ActivityMonitorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityMonitorHomeBinding>inflateInternal(inflater, R.layout.activity_monitor_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_monitor_home.
    return (ActivityMonitorHomeBinding)bind(component, view, R.layout.activity_monitor_home);
  }
}
