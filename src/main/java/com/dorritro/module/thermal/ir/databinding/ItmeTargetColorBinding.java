/*
 * Declares the view references and factory methods for the itme_target_color layout, and the
 * concrete subclass fills the four final fields through the protected constructor. Both inflate
 * paths end in ViewDataBinding.inflateInternal with R.layout.itme_target_color, and both bind
 * paths end in ViewDataBinding.bind with the same id. The short forms pass DataBindingUtil's
 * default component.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorritro.module.thermal.ir.R;

/**
 * Binding for R.layout.itme_target_color: one colour of the target colour picker, with its stroke and sign when chosen.
 */
public abstract class ItmeTargetColorBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's binding array, not slot 0, so this is a layout inside the
   * root rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout itemMenuTabLay;

  @NonNull
  public final ImageView itemTargetColor;

  @NonNull
  public final ImageView itemTargetColorSign;

  @NonNull
  public final ImageView itemTargetColorStroke;

  /**
   * The fields are assigned once here and never reassigned, so a binding keeps pointing at the
   * views it was built over.
   */
  protected ItmeTargetColorBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemMenuTabLay, ImageView itemTargetColor, ImageView itemTargetColorSign, ImageView itemTargetColorStroke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMenuTabLay = itemMenuTabLay;
    this.itemTargetColor = itemTargetColor;
    this.itemTargetColorSign = itemTargetColorSign;
    this.itemTargetColorStroke = itemTargetColorStroke;
  }

  @NonNull
  public static ItmeTargetColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItmeTargetColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItmeTargetColorBinding>inflateInternal(inflater, R.layout.itme_target_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItmeTargetColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItmeTargetColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return ViewDataBinding.<ItmeTargetColorBinding>inflateInternal(inflater, R.layout.itme_target_color, null, false, component);
  }

  public static ItmeTargetColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItmeTargetColorBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated itme_target_color for this cast to hold.
    return (ItmeTargetColorBinding)bind(component, view, R.layout.itme_target_color);
  }
}
