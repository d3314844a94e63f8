/*
 * Holds typed references to the eight views of R.layout.dialog_tip_otg and supplies static
 * factories that either inflate that layout or bind a view already inflated from it. Every factory
 * overload without a component passes DataBindingUtil's default component to the overload that
 * takes one. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id and return the result typed as this class. The view fields are final and are set
 * only by the protected constructor, which a subclass calls with the views it has looked up.
 */
package com.dorritro.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.R;

public abstract class DialogTipOtgBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogTipCancelBtn;

  @NonNull
  public final CheckBox dialogTipCheck;

  @NonNull
  public final View dialogTipLine;

  @NonNull
  public final ConstraintLayout dialogTipMsgLay;

  @NonNull
  public final TextView dialogTipMsgText;

  @NonNull
  public final Button dialogTipSuccessBtn;

  @NonNull
  public final Guideline tipEndLine;

  @NonNull
  public final Guideline tipStartLine;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks. Each
   * view argument is stored as given, with no null or type check.
   */
  protected DialogTipOtgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogTipCancelBtn, CheckBox dialogTipCheck, View dialogTipLine,
      ConstraintLayout dialogTipMsgLay, TextView dialogTipMsgText, Button dialogTipSuccessBtn,
      Guideline tipEndLine, Guideline tipStartLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTipCancelBtn = dialogTipCancelBtn;
    this.dialogTipCheck = dialogTipCheck;
    this.dialogTipLine = dialogTipLine;
    this.dialogTipMsgLay = dialogTipMsgLay;
    this.dialogTipMsgText = dialogTipMsgText;
    this.dialogTipSuccessBtn = dialogTipSuccessBtn;
    this.tipEndLine = tipEndLine;
    this.tipStartLine = tipStartLine;
  }

  @NonNull
  public static DialogTipOtgBinding inflate(@NonNull LayoutInflater inflater) {
    // Both one-argument factories use the default component, so a component set once through
    // DataBindingUtil applies here too.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipOtgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, and LayoutInflater
    // ignores the XML layout params of the root when there is no parent.
    return ViewDataBinding.<DialogTipOtgBinding>inflateInternal(inflater, R.layout.dialog_tip_otg, null, false, component);
  }

  @NonNull
  public static DialogTipOtgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipOtgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. LayoutInflater refuses a null
    // root in that case.
    return ViewDataBinding.<DialogTipOtgBinding>inflateInternal(inflater, R.layout.dialog_tip_otg, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipOtgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipOtgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the helper's result for this layout id is an instance of this class.
    return (DialogTipOtgBinding)bind(component, view, R.layout.dialog_tip_otg);
  }
}
