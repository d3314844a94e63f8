/*
 * Declares the typed view handles and two bindable values for the activity_tc04_connect_tips2
 * layout, plus the static ways to obtain a binding for it. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads pass an existing
 * view to ViewDataBinding.bind with the same id, so callers get an instance of the concrete
 * subclass typed as this class. The subclass implements the abstract setters, which store into the
 * protected fields that the getters read. Unlike the first tips screen, this layout has an extra
 * text view, tvTips.
 */
package com.dorritro.thermal.tc004.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.device.DeviceAllType;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.thermal.tc004.R;

public abstract class ActivityTc04ConnectTips2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivConnectTip;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTips;

  /**
   * Stays false until setIsThermCam runs, so getIsThermCam returns false on a fresh binding.
   */
  @Bindable
  protected boolean mIsThermCam;

  /**
   * Null until setDeviceType runs; while it is null, no device name is read for the title.
   */
  @Bindable
  protected DeviceAllType mDeviceType;

  /**
   * Parameter order is fixed: the subclass must pass tvNext before tvTips, even though their slots
   * in its bindings array run the other way.
   */
  protected ActivityTc04ConnectTips2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivConnectTip, TitleView titleView, TextView tvNext,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConnectTip = ivConnectTip;
    this.titleView = titleView;
    this.tvNext = tvNext;
    this.tvTips = tvTips;
  }

  public abstract void setIsThermCam(boolean isThermCam);

  public boolean getIsThermCam() {
    return mIsThermCam;
  }

  public abstract void setDeviceType(DeviceAllType deviceType);

  public DeviceAllType getDeviceType() {
    return mDeviceType;
  }

  /**
   * Uses the library's default binding component; with attachToRoot true the inflated tree is
   * added under root.
   */
  @NonNull
  public static ActivityTc04ConnectTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc04ConnectTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc04ConnectTips2Binding>inflateInternal(inflater, R.layout.activity_tc04_connect_tips2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view.
   */
  @NonNull
  public static ActivityTc04ConnectTips2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc04ConnectTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTc04ConnectTips2Binding>inflateInternal(inflater, R.layout.activity_tc04_connect_tips2, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_tc04_connect_tips2 tree, since the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static ActivityTc04ConnectTips2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc04ConnectTips2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTc04ConnectTips2Binding)bind(component, view, R.layout.activity_tc04_connect_tips2);
  }
}
