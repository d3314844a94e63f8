/*
 * Holds typed references to the ten views with ids in the activity_manual_step1 layout: two
 * Guidelines, two ImageViews, a TitleView, four TextViews and one plain View. Static inflate and
 * bind overloads pass the layout id and a binding component to ViewDataBinding, which inflates a
 * new tree or walks an existing one and returns the concrete binding. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent(), and the constructor only stores
 * the views it is given.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;

public abstract class ActivityManualStep1Binding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed only as View, so any widget-specific call on it needs a cast first.
   */
  @NonNull
  public final View viewImageBg;

  /**
   * Several parameters share a type (two Guidelines, two ImageViews, four TextViews), so the
   * subclass must pass them in exactly this order, or fields such as ivAfter and ivBefore end up
   * swapped without any error.
   */
  protected ActivityManualStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLineEnd, Guideline guideLineStart, ImageView ivAfter, ImageView ivBefore,
      TitleView titleView, TextView tvAfter, TextView tvBefore, TextView tvManual, TextView tvTips,
      View viewImageBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.titleView = titleView;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
    this.tvManual = tvManual;
    this.tvTips = tvTips;
    this.viewImageBg = viewImageBg;
  }

  @NonNull
  public static ActivityManualStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityManualStep1Binding>inflateInternal(inflater, R.layout.activity_manual_step1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManualStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view stays unattached until the caller
    // adds it.
    return ViewDataBinding.<ActivityManualStep1Binding>inflateInternal(inflater, R.layout.activity_manual_step1, null, false, component);
  }

  public static ActivityManualStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManualStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_manual_step1, because the library
    // picks the binding class from that layout id.
    return (ActivityManualStep1Binding)bind(component, view, R.layout.activity_manual_step1);
  }
}
