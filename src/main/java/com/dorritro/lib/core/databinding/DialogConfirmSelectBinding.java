/*
 * Exposes the views of the dialog_confirm_select layout as final fields: title text, message text
 * inside a ConstraintLayout, an icon, a selection image, cancel and confirm texts and a spacer
 * view. The static factories differ only in whether a parent, an attach flag or a component is
 * given. Each one ends in ViewDataBinding with the dialog_confirm_select layout id, which creates
 * the concrete binding and sets these fields through the protected constructor.
 */
package com.dorritro.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.R;

public abstract class DialogConfirmSelectBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ConstraintLayout rlMessage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSpace;

  /**
   * The two ImageViews and four TextViews are positional here. Passing them in the wrong order
   * would swap views such as tvCancel and tvConfirm without any compile error.
   */
  protected DialogConfirmSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivSelect, ConstraintLayout rlMessage, TextView tvCancel,
      TextView tvConfirm, TextView tvMessage, TextView tvTitle, View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.rlMessage = rlMessage;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewSpace = viewSpace;
  }

  @NonNull
  public static DialogConfirmSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmSelectBinding>inflateInternal(inflater, R.layout.dialog_confirm_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached.
    return ViewDataBinding.<DialogConfirmSelectBinding>inflateInternal(inflater, R.layout.dialog_confirm_select, null, false, component);
  }

  public static DialogConfirmSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of dialog_confirm_select, because the lookup is keyed by that
    // layout id.
    return (DialogConfirmSelectBinding)bind(component, view, R.layout.dialog_confirm_select);
  }
}
