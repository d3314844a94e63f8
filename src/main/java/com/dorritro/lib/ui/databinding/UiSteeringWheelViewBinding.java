/*
 * Gives typed access to the left and right arrows, the confirm text and the value text of
 * ui_steering_wheel_view. Unlike the dialog bindings, it has one inflate and one bind, and both
 * always use the default component.
 */
package com.dorritro.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.ui.R;

/**
 * Typed holder for ui_steering_wheel_view.
 */
public abstract class UiSteeringWheelViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvValue;

  protected UiSteeringWheelViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, TextView tvConfirm, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvConfirm = tvConfirm;
    this.tvValue = tvValue;
  }

  @NonNull
  public static UiSteeringWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates ui_steering_wheel_view and adds it to parent when attachToParent is true.
    return ViewDataBinding.<UiSteeringWheelViewBinding>inflateInternal(inflater, R.layout.ui_steering_wheel_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static UiSteeringWheelViewBinding bind(@NonNull View view) {
    // The view is expected to come from ui_steering_wheel_view; the result is cast to this type.
    return (UiSteeringWheelViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_steering_wheel_view);
  }
}
