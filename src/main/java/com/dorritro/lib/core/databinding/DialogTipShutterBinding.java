/*
 * Gives typed access to the five views of R.layout.dialog_tip_shutter: a check box, a message
 * text, a close image and two text views. Each inflate and bind overload without a component
 * argument forwards DataBindingUtil's default component to its component-taking twin. Those twins
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Subclasses
 * supply the views through the protected constructor, which stores them in final fields.
 */
package com.dorritro.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.R;

public abstract class DialogTipShutterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox dialogTipCheck;

  @NonNull
  public final TextView dialogTipMsgText;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvTitle;

  protected DialogTipShutterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox dialogTipCheck, TextView dialogTipMsgText, ImageView imgClose, TextView tvIKnow,
      TextView tvTitle) {
    // The parent keeps the component, the root and the count of observable fields. The views are
    // copied into the fields exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTipCheck = dialogTipCheck;
    this.dialogTipMsgText = dialogTipMsgText;
    this.imgClose = imgClose;
    this.tvIKnow = tvIKnow;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTipShutterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so a default component set through DataBindingUtil is
    // honoured.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipShutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the result is a detached view whose XML layout params
    // on the root are not applied.
    return ViewDataBinding.<DialogTipShutterBinding>inflateInternal(inflater, R.layout.dialog_tip_shutter, null, false, component);
  }

  @NonNull
  public static DialogTipShutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipShutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root is used only to build the layout params
    // of the inflated view. With attachToRoot true, the view is added to root.
    return ViewDataBinding.<DialogTipShutterBinding>inflateInternal(inflater, R.layout.dialog_tip_shutter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipShutterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipShutterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper returning this binding type for R.layout.dialog_tip_shutter.
    return (DialogTipShutterBinding)bind(component, view, R.layout.dialog_tip_shutter);
  }
}
