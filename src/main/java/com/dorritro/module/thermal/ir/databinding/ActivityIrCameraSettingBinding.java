/*
 * Holds typed references to the 29 views of the activity_ir_camera_setting layout, such as
 * switches, bar pickers, edit fields, labels and containers. It also holds one bindable boolean,
 * mIsThermCam, that the layout's expressions read. A subclass implements setIsThermCam to store
 * the flag and schedule a rebind, while getIsThermCam returns the stored value. Static inflate
 * factories create the layout from its resource id, and bind wraps an existing view tree. The
 * shorter forms fill in the default binding component.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.lib.ui.widget.BarPickView;
import com.dorritro.module.thermal.ir.R;

/**
 * Abstract because the setter for the bindable flag is left to the concrete subclass.
 */
public abstract class ActivityIrCameraSettingBinding extends ViewDataBinding {
  @NonNull
  public final BarPickView barPickViewCount;

  @NonNull
  public final BarPickView barPickViewTime;

  @NonNull
  public final ConstraintLayout clDelayMore;

  @NonNull
  public final ConstraintLayout clShowEp;

  @NonNull
  public final ConstraintLayout clWatermarkItem;

  @NonNull
  public final ConstraintLayout clWatermarkMore;

  @NonNull
  public final EditText edAddress;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgLogoShow;

  @NonNull
  public final ImageView imgWatermark;

  @NonNull
  public final ImageView ivCheckLogo;

  @NonNull
  public final ImageView ivCheckText;

  @NonNull
  public final TextView lineAuto;

  @NonNull
  public final LinearLayout lyAuto;

  @NonNull
  public final LinearLayout lyWatermark;

  @NonNull
  public final SwitchCompat switchDelay;

  @NonNull
  public final SwitchCompat switchTime;

  @NonNull
  public final SwitchCompat switchWatermark;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvAutoNumber;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvTimeShow;

  @NonNull
  public final TextView tvTitleShow;

  @NonNull
  public final TextView tvWatermarkAddress;

  @NonNull
  public final TextView tvWatermarkTitle;

  @NonNull
  public final View viewBottom;

  @Bindable
  protected boolean mIsThermCam;

  /**
   * The views arrive in the alphabetical order of their field names, not in layout order, so a
   * subclass must match each argument to its name. Each final field is set only here.
   */
  protected ActivityIrCameraSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarPickView barPickViewCount, BarPickView barPickViewTime,
      ConstraintLayout clDelayMore, ConstraintLayout clShowEp, ConstraintLayout clWatermarkItem,
      ConstraintLayout clWatermarkMore, EditText edAddress, EditText edTitle, ImageView imgLocation,
      ImageView imgLogoShow, ImageView imgWatermark, ImageView ivCheckLogo, ImageView ivCheckText,
      TextView lineAuto, LinearLayout lyAuto, LinearLayout lyWatermark, SwitchCompat switchDelay,
      SwitchCompat switchTime, SwitchCompat switchWatermark, TitleView titleView, TextView tvAddress,
      TextView tvAuto, TextView tvAutoNumber, TextView tvData, TextView tvTimeShow,
      TextView tvTitleShow, TextView tvWatermarkAddress, TextView tvWatermarkTitle, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barPickViewCount = barPickViewCount;
    this.barPickViewTime = barPickViewTime;
    this.clDelayMore = clDelayMore;
    this.clShowEp = clShowEp;
    this.clWatermarkItem = clWatermarkItem;
    this.clWatermarkMore = clWatermarkMore;
    this.edAddress = edAddress;
    this.edTitle = edTitle;
    this.imgLocation = imgLocation;
    this.imgLogoShow = imgLogoShow;
    this.imgWatermark = imgWatermark;
    this.ivCheckLogo = ivCheckLogo;
    this.ivCheckText = ivCheckText;
    this.lineAuto = lineAuto;
    this.lyAuto = lyAuto;
    this.lyWatermark = lyWatermark;
    this.switchDelay = switchDelay;
    this.switchTime = switchTime;
    this.switchWatermark = switchWatermark;
    this.titleView = titleView;
    this.tvAddress = tvAddress;
    this.tvAuto = tvAuto;
    this.tvAutoNumber = tvAutoNumber;
    this.tvData = tvData;
    this.tvTimeShow = tvTimeShow;
    this.tvTitleShow = tvTitleShow;
    this.tvWatermarkAddress = tvWatermarkAddress;
    this.tvWatermarkTitle = tvWatermarkTitle;
    this.viewBottom = viewBottom;
  }

  /**
   * The implementation below stores the value in mIsThermCam, marks a dirty bit and requests a
   * rebind. Calling it before the first pass is harmless, because executeBindings reads the field
   * when it runs.
   */
  public abstract void setIsThermCam(boolean isThermCam);

  /**
   * Reads the field directly, so it returns the last value set even if the views have not yet been
   * rebound.
   */
  public boolean getIsThermCam() {
    return mIsThermCam;
  }

  @NonNull
  public static ActivityIrCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent; false only uses parent to compute the root's
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIrCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityIrCameraSettingBinding>inflateInternal(inflater, R.layout.activity_ir_camera_setting, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityIrCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIrCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return ViewDataBinding.<ActivityIrCameraSettingBinding>inflateInternal(inflater, R.layout.activity_ir_camera_setting, null, false, component);
  }

  @NonNull
  public static ActivityIrCameraSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIrCameraSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated instead of inflating a new one; the cast expects
    // that view to come from activity_ir_camera_setting.
    return (ActivityIrCameraSettingBinding)bind(component, view, R.layout.activity_ir_camera_setting);
  }
}
