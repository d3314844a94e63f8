/*
 * Gives typed access to the views of the activity_usb_info layout and creates or attaches the
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_usb_info, and every bind overload ends in the library's bind for the same
 * layout. The overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * generated subclass fills the final view fields once, through the protected constructor.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.thermal_lite.R;

/**
 * Data-binding type for activity_usb_info: the stream settings fields, their save button and the
 * log text.
 */
public abstract class ActivityUsbInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBandwidth;

  @NonNull
  public final EditText etFPS;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final CheckBox isDoubleImage;

  @NonNull
  public final Button saveParam;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContent;

  /**
   * The subclass passes each view already cast to its type, and the fields are final, so they
   * never change after construction; _localFieldCount goes to the base class unchanged.
   */
  protected ActivityUsbInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBandwidth, EditText etFPS, EditText etHeight, EditText etWidth,
      CheckBox isDoubleImage, Button saveParam, Toolbar toolbar, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBandwidth = etBandwidth;
    this.etFPS = etFPS;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.isDoubleImage = isDoubleImage;
    this.saveParam = saveParam;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityUsbInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUsbInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<ActivityUsbInfoBinding>inflateInternal(inflater, R.layout.activity_usb_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUsbInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUsbInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root gets no parent layout parameters and is not
    // attached; the caller adds it itself, for example through setContentView.
    return ViewDataBinding.<ActivityUsbInfoBinding>inflateInternal(inflater, R.layout.activity_usb_info, null, false, component);
  }

  public static ActivityUsbInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUsbInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under the activity_usb_info layout id and casts the
    // result to this type.
    return (ActivityUsbInfoBinding)bind(component, view, R.layout.activity_usb_info);
  }
}
