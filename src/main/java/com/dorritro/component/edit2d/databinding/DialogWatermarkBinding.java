/*
 * Declares the binding for the watermark dialog layout: a final reference to each view it holds,
 * the two bindable variables isThermCam and watermark, and static factories that either inflate
 * the layout or wrap an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_watermark. bind goes through the data
 * binding mapper, which returns the concrete implementation for this layout. The setters are
 * abstract so that implementation can record what changed and schedule a rebind. Callers reach
 * views through the fields and change state through the setters.
 */
package com.dorritro.component.edit2d.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.component.edit2d.R;
import com.dorritro.framework.view.InsideImageView;
import com.dorritro.lib.core.bean.WatermarkBean;
import com.dorritro.lib.core.view.MyTextView;

@SuppressWarnings("deprecation")
public abstract class DialogWatermarkBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the mapped layout and never
   * reassigned.
   */
  @NonNull
  public final ConstraintLayout clCustom;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final InsideImageView ivAddress;

  @NonNull
  public final InsideImageView ivClose;

  @NonNull
  public final Space spaceMargin;

  @NonNull
  public final SwitchCompat switchTime;

  @NonNull
  public final SwitchCompat switchWatermark;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final MyTextView tvCustom;

  @NonNull
  public final MyTextView tvLogo;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing values read when bindings are applied. Writing them directly would skip the dirty flag
   * and rebind that the setters trigger.
   */
  @Bindable
  protected boolean mIsThermCam;

  @Bindable
  protected WatermarkBean mWatermark;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * must arrive in this order from the subclass's bindings array.
   */
  protected DialogWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCustom, EditText etAddress, EditText etTitle, InsideImageView ivAddress,
      InsideImageView ivClose, Space spaceMargin, SwitchCompat switchTime,
      SwitchCompat switchWatermark, TextView tvAddress, MyTextView tvCustom, MyTextView tvLogo,
      TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCustom = clCustom;
    this.etAddress = etAddress;
    this.etTitle = etTitle;
    this.ivAddress = ivAddress;
    this.ivClose = ivClose;
    this.spaceMargin = spaceMargin;
    this.switchTime = switchTime;
    this.switchWatermark = switchWatermark;
    this.tvAddress = tvAddress;
    this.tvCustom = tvCustom;
    this.tvLogo = tvLogo;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  public abstract void setIsThermCam(boolean isThermCam);

  public boolean getIsThermCam() {
    return mIsThermCam;
  }

  public abstract void setWatermark(WatermarkBean watermark);

  public WatermarkBean getWatermark() {
    return mWatermark;
  }

  /**
   * Inflates with no parent, using the default component from DataBindingUtil.
   */
  @NonNull
  public static DialogWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true the inflated root is added to root. root may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static DialogWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component parameter is an untyped Object. The non-deprecated overloads pass the default
   * component.
   */
  @NonNull
  @Deprecated
  public static DialogWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogWatermarkBinding>inflateInternal(inflater, R.layout.dialog_watermark, root, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWatermarkBinding>inflateInternal(inflater, R.layout.dialog_watermark, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_watermark. If the view's tag does not match
   * the layout, the mapper throws IllegalArgumentException.
   */
  public static DialogWatermarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWatermarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the mapper returning a DialogWatermarkBinding subclass for
    // R.layout.dialog_watermark.
    return (DialogWatermarkBinding)bind(component, view, R.layout.dialog_watermark);
  }
}
