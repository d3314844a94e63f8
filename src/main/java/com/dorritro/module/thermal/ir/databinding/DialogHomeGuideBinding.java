/*
 * Describes the dialog_home_guide layout through three nested binding objects for its included
 * guide layouts, plus one image view. Static factories inflate the layout or attach to an existing
 * view. The overloads without a component supply DataBindingUtil's default component and forward
 * to the overloads that take one, which pass R.layout.dialog_home_guide to the ViewDataBinding
 * helpers.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

public abstract class DialogHomeGuideBinding extends ViewDataBinding {
  /**
   * incGuide1 to incGuide3 are binding objects for included layouts, not views; their own fields
   * reach the views inside each include, and getRoot returns the include's top view.
   */
  @NonNull
  public final LayoutHomeGuide1Binding incGuide1;

  @NonNull
  public final LayoutHomeGuide2Binding incGuide2;

  @NonNull
  public final LayoutHomeGuide3Binding incGuide3;

  @NonNull
  public final ImageView ivBlurBg;

  /**
   * A subclass must pass the included bindings already built, since these final fields are
   * assigned only here.
   */
  protected DialogHomeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHomeGuide1Binding incGuide1, LayoutHomeGuide2Binding incGuide2,
      LayoutHomeGuide3Binding incGuide3, ImageView ivBlurBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incGuide1 = incGuide1;
    this.incGuide2 = incGuide2;
    this.incGuide3 = incGuide3;
    this.ivBlurBg = ivBlurBg;
  }

  @NonNull
  public static DialogHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the tree to root, while false only uses root
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeGuideBinding>inflateInternal(inflater, R.layout.dialog_home_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent, so attaching it is left to the caller.
    return ViewDataBinding.<DialogHomeGuideBinding>inflateInternal(inflater, R.layout.dialog_home_guide, null, false, component);
  }

  public static DialogHomeGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_home_guide tree for this layout id to match
    // it.
    return (DialogHomeGuideBinding)bind(component, view, R.layout.dialog_home_guide);
  }
}
