/*
 * Exposes thirteen views of the dialog_firmware_up layout as final fields. They are a top image
 * and title, a size label, a content title with content text in a ScrollView, a restart tip,
 * cancel and confirm texts and four plain View elements. Every static factory ends in
 * ViewDataBinding with the dialog_firmware_up layout id, and the library creates the concrete
 * binding, which passes the views to the protected constructor. The factories without a component
 * argument use DataBindingUtil's default.
 */
package com.dorritro.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.R;

public abstract class DialogFirmwareUpBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvRestartTips;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewHalfTop;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewTopContentBottom;

  /**
   * The seven TextViews and four Views are positional. The subclass passes them by array slot, so
   * a mismatch would silently swap texts such as tvCancel and tvConfirm.
   */
  protected DialogFirmwareUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTop, ScrollView scrollContent, TextView tvCancel, TextView tvConfirm,
      TextView tvContent, TextView tvContentTitle, TextView tvRestartTips, TextView tvSize,
      TextView tvTitle, View viewBottom, View viewHalfTop, View viewSpace,
      View viewTopContentBottom) {
    // Passes the local field count to the base class; the subclass passes 0 because nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.scrollContent = scrollContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvRestartTips = tvRestartTips;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewHalfTop = viewHalfTop;
    this.viewSpace = viewSpace;
    this.viewTopContentBottom = viewTopContentBottom;
  }

  @NonNull
  public static DialogFirmwareUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFirmwareUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFirmwareUpBinding>inflateInternal(inflater, R.layout.dialog_firmware_up, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFirmwareUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFirmwareUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no layout parameters from a parent.
    return ViewDataBinding.<DialogFirmwareUpBinding>inflateInternal(inflater, R.layout.dialog_firmware_up, null, false, component);
  }

  public static DialogFirmwareUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirmwareUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_firmware_up layout.
    return (DialogFirmwareUpBinding)bind(component, view, R.layout.dialog_firmware_up);
  }
}
