/*
 * Typed view handles for R.layout.item_car_detect_layout: a title text and a RecyclerView named
 * rcyDetectChild. The static inflate and bind methods come in pairs, where the version without a
 * component fills in DataBindingUtil's default component and the other calls
 * ViewDataBinding.inflateInternal or bind with this layout id. The protected constructor stores
 * the views a subclass found into final fields.
 */
package com.dorritro.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritro.lib.core.R;

public abstract class ItemCarDetectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcyDetectChild;

  @NonNull
  public final TextView tvTitle;

  protected ItemCarDetectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcyDetectChild, TextView tvTitle) {
    // The local field count tells ViewDataBinding how many observable fields to track. Both views
    // are stored unchecked.
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyDetectChild = rcyDetectChild;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCarDetectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component so both inflate entry points agree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarDetectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached and without its root's XML layout
    // params.
    return ViewDataBinding.<ItemCarDetectLayoutBinding>inflateInternal(inflater, R.layout.item_car_detect_layout, null, false, component);
  }

  @NonNull
  public static ItemCarDetectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarDetectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view. attachToRoot true also adds the view to
    // it, which LayoutInflater allows only with a non-null root.
    return ViewDataBinding.<ItemCarDetectLayoutBinding>inflateInternal(inflater, R.layout.item_car_detect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarDetectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarDetectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the helper producing this binding type for
    // R.layout.item_car_detect_layout.
    return (ItemCarDetectLayoutBinding)bind(component, view, R.layout.item_car_detect_layout);
  }
}
