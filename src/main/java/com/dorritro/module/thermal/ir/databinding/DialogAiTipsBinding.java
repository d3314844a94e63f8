/*
 * Exposes the views of the dialog_ai_tips layout as typed final fields, with static factories that
 * either inflate that layout or attach to an already inflated view. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the overloads that take
 * one. Those pass R.layout.dialog_ai_tips to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The fields are set once, by the protected constructor, which a concrete
 * subclass calls after locating the views.
 */
package com.dorritro.module.thermal.ir.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.dorritro.module.thermal.ir.R;

public abstract class DialogAiTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView ivImage;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in field-name order, not layout order, so a caller must put each view in the
   * parameter that matches its field; _localFieldCount is passed straight to ViewDataBinding.
   */
  protected DialogAiTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LottieAnimationView ivImage, ConstraintLayout llContent,
      TextView tvConfirm, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated tree to root, false only borrows
    // root's layout parameters, and a null root leaves the tree unparented.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAiTipsBinding>inflateInternal(inflater, R.layout.dialog_ai_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAiTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is attached nowhere and gets no layout parameters from a
    // container, so the caller must add it to a window or view itself.
    return ViewDataBinding.<DialogAiTipsBinding>inflateInternal(inflater, R.layout.dialog_ai_tips, null, false, component);
  }

  public static DialogAiTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated dialog_ai_tips tree, because the layout id passed
    // here is what the lookup checks it against.
    return (DialogAiTipsBinding)bind(component, view, R.layout.dialog_ai_tips);
  }
}
