/*
 * Exposes five views of the dialog_tip layout as final, non-null fields: the buttons
 * dialogTipCancelBtn and dialogTipSuccessBtn, and the text views dialogTipTitleMsgText,
 * dialogTipMsgText and dialogTipRestartText. Instances come only from the static inflate and bind
 * methods. Their component-free overloads substitute DataBindingUtil's default component before
 * delegating. ViewDataBinding then creates DialogTipBindingImpl, which looks the views up and
 * calls the protected constructor.
 */
package com.dorritro.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.R;

/**
 * Holds the views of R.layout.dialog_tip.
 */
public abstract class DialogTipBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogTipCancelBtn;

  @NonNull
  public final TextView dialogTipMsgText;

  @NonNull
  public final TextView dialogTipRestartText;

  @NonNull
  public final Button dialogTipSuccessBtn;

  @NonNull
  public final TextView dialogTipTitleMsgText;

  /**
   * Parameter order, not id order, decides which field gets which view. For example, the Impl
   * passes the cancel button first even though it sits in slot 4 of its lookup array.
   */
  protected DialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogTipCancelBtn, TextView dialogTipMsgText, TextView dialogTipRestartText,
      Button dialogTipSuccessBtn, TextView dialogTipTitleMsgText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTipCancelBtn = dialogTipCancelBtn;
    this.dialogTipMsgText = dialogTipMsgText;
    this.dialogTipRestartText = dialogTipRestartText;
    this.dialogTipSuccessBtn = dialogTipSuccessBtn;
    this.dialogTipTitleMsgText = dialogTipTitleMsgText;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTipBinding>inflateInternal(inflater, R.layout.dialog_tip, null, false, component);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. The returned binding still refers
    // to the dialog_tip root, not to root itself.
    return ViewDataBinding.<DialogTipBinding>inflateInternal(inflater, R.layout.dialog_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_tip, because the binding found for it is cast to this type.
    return (DialogTipBinding)bind(component, view, R.layout.dialog_tip);
  }
}
