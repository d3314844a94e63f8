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
 * Typed holder for ui_wifi_steering_wheel_view.
 */
public abstract class UiWifiSteeringWheelViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUp;

  protected UiWifiSteeringWheelViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDown, ImageView ivLeft, ImageView ivRight, ImageView ivUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDown = ivDown;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivUp = ivUp;
  }

  @NonNull
  public static UiWifiSteeringWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<UiWifiSteeringWheelViewBinding>inflateInternal(inflater, R.layout.ui_wifi_steering_wheel_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static UiWifiSteeringWheelViewBinding bind(@NonNull View view) {
    return (UiWifiSteeringWheelViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ui_wifi_steering_wheel_view);
  }
}
