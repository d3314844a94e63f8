/*
 * Gives typed access to the dialog_tip_guide layout's views. These are a ViewPager with an
 * IndicateView, a target image, a title, three content texts and a tvIKnow text. Static inflate
 * and bind methods create or attach an instance. The overloads without a component use
 * DataBindingUtil's default component and pass R.layout.dialog_tip_guide to ViewDataBinding.
 */
package com.dorritro.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorritro.lib.ui.R;
import com.dorritro.lib.ui.widget.IndicateView;

/**
 * Abstract so the framework can supply DialogTipGuideBindingImpl while callers use this type.
 */
public abstract class DialogTipGuideBinding extends ViewDataBinding {
  /**
   * A module-specific widget; its behaviour is defined in IndicateView, not here.
   */
  @NonNull
  public final IndicateView indicateView;

  /**
   * Typed as AppCompatImageView, so it gets AppCompat image features without a cast.
   */
  @NonNull
  public final AppCompatImageView ivTarget;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvTitle;

  /**
   * The ViewPager and the IndicateView are separate fields; this class does not link the pager's
   * position to the indicator.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The view parameters follow the alphabetical order of the field names, and each one is assigned
   * once.
   */
  protected DialogTipGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicateView indicateView, AppCompatImageView ivTarget, TextView tvContent1,
      TextView tvContent2, TextView tvContent3, TextView tvIKnow, TextView tvTitle,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicateView = indicateView;
    this.ivTarget = ivTarget;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvIKnow = tvIKnow;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static DialogTipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component makes data binding use its default component.
   */
  @Deprecated
  @NonNull
  public static DialogTipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogTipGuideBinding>inflateInternal(inflater, R.layout.dialog_tip_guide, parent, attachToParent, component);
  }

  /**
   * Builds a detached instance through the two-argument overload.
   */
  @NonNull
  public static DialogTipGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a hierarchy
    // itself.
    return ViewDataBinding.<DialogTipGuideBinding>inflateInternal(inflater, R.layout.dialog_tip_guide, null, false, component);
  }

  /**
   * Binds an already inflated view; its tag must match dialog_tip_guide.
   */
  public static DialogTipGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTipGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the mapper built the binding for this layout's tag; otherwise the
    // mapper throws first.
    return (DialogTipGuideBinding)bind(component, view, R.layout.dialog_tip_guide);
  }
}
