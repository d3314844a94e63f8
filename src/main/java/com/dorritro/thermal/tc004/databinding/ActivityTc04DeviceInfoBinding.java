/*
 * Declares the typed handles for the views of the activity_tc04_device_info layout and the static
 * ways to obtain a binding for it. The layout has no bindable variables, so a caller only reaches
 * views through these fields, such as the serial and version value texts and tvCopy. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * pass an existing view to ViewDataBinding.bind with the same id, returning an instance of the
 * concrete subclass typed as this class.
 */
package com.dorritro.thermal.tc004.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.MyTextView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.thermal.tc004.R;

public abstract class ActivityTc04DeviceInfoBinding extends ViewDataBinding {
  /**
   * A constraint barrier from the layout, kept so the title column can be referenced in code.
   */
  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final MyTextView tvCopy;

  @NonNull
  public final TextView tvSnTitle;

  @NonNull
  public final TextView tvSnValue;

  @NonNull
  public final TextView tvVersionTitle;

  @NonNull
  public final TextView tvVersionValue;

  /**
   * The argument order must match what the subclass passes from its bindings array; the int goes
   * to the base constructor as the number of observed local fields.
   */
  protected ActivityTc04DeviceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierTitle, TitleView titleView, MyTextView tvCopy,
      TextView tvSnTitle, TextView tvSnValue, TextView tvVersionTitle, TextView tvVersionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTitle = barrierTitle;
    this.titleView = titleView;
    this.tvCopy = tvCopy;
    this.tvSnTitle = tvSnTitle;
    this.tvSnValue = tvSnValue;
    this.tvVersionTitle = tvVersionTitle;
    this.tvVersionValue = tvVersionValue;
  }

  /**
   * Uses the library's default binding component; with attachToRoot true the inflated tree is
   * added under root.
   */
  @NonNull
  public static ActivityTc04DeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc04DeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc04DeviceInfoBinding>inflateInternal(inflater, R.layout.activity_tc04_device_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * view.
   */
  @NonNull
  public static ActivityTc04DeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc04DeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTc04DeviceInfoBinding>inflateInternal(inflater, R.layout.activity_tc04_device_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_tc04_device_info tree, because the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static ActivityTc04DeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc04DeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTc04DeviceInfoBinding)bind(component, view, R.layout.activity_tc04_device_info);
  }
}
