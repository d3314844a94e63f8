/*
 * Declares the binding for the activity_pseudo_set layout: it holds a final reference to each view
 * with an id, plus two bindable flags, canEditTemp and isUseGray, whose setters are left abstract.
 * The concrete subclass finds the views and hands them to the protected constructor, which only
 * stores them. The static inflate and bind methods all funnel into ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.activity_pseudo_set. The mapper for this module then
 * checks the root view's tag and decides which subclass is built.
 */
package com.dorritro.pseudo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.ColorSelectView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.lib.ui.widget.RoundImageView;
import com.dorritro.pseudo.R;
import com.dorritro.pseudo.view.PseudoPickView;

/**
 * Instances come from the static factories; DataBinderMapperImpl constructs
 * ActivityPseudoSetBindingImpl for this layout, so that subclass supplies the abstract setters.
 */
public abstract class ActivityPseudoSetBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierColor;

  @NonNull
  public final ConstraintLayout clColorCustom;

  @NonNull
  public final ConstraintLayout clColorRecommend;

  @NonNull
  public final ConstraintLayout clCustom;

  @NonNull
  public final ConstraintLayout clCustomContent;

  @NonNull
  public final ConstraintLayout clDynamic;

  @NonNull
  public final ConstraintLayout clOverColor;

  @NonNull
  public final ConstraintLayout clOverGrey;

  @NonNull
  public final ColorSelectView colorSelectView;

  @NonNull
  public final EditText etMaxTemp;

  @NonNull
  public final EditText etMinTemp;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final ImageView ivCustomAdd;

  @NonNull
  public final ImageView ivCustomDel;

  @NonNull
  public final ImageView ivDynamic;

  @NonNull
  public final RoundImageView ivOverColor;

  @NonNull
  public final ImageView ivOverColorSelect;

  @NonNull
  public final RoundImageView ivOverGrey;

  @NonNull
  public final ImageView ivOverGreySelect;

  @NonNull
  public final PseudoPickView pseudoPickView;

  @NonNull
  public final Space spaceOverColor;

  @NonNull
  public final Space spaceOverGrey;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvColorCustom;

  @NonNull
  public final TextView tvColorRecommend;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCustomMin;

  @NonNull
  public final TextView tvCustomTips;

  @NonNull
  public final TextView tvCustomTitle;

  @NonNull
  public final TextView tvDynamicTips;

  @NonNull
  public final TextView tvDynamicTitle;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMaxTempUnit;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvMinTempUnit;

  @NonNull
  public final TextView tvOverColor;

  @NonNull
  public final TextView tvOverGrey;

  @NonNull
  public final TextView tvRecommendColor1;

  @NonNull
  public final TextView tvRecommendColor2;

  @NonNull
  public final TextView tvRecommendColor3;

  @NonNull
  public final TextView tvRecommendColor4;

  @NonNull
  public final TextView tvRecommendColor5;

  @NonNull
  public final TextView tvStep1Title;

  @NonNull
  public final TextView tvStep2Title;

  @NonNull
  public final TextView tvStep3Title;

  @NonNull
  public final View viewColorTitle;

  /**
   * viewCustomColor runs 1 to 6 while each recommend group (tvRecommendColor, viewRecommendColor,
   * viewRecommendBgColor) runs 1 to 5, so a loop over both kinds cannot share one bound.
   */
  @NonNull
  public final View viewCustomColor1;

  @NonNull
  public final View viewCustomColor2;

  @NonNull
  public final View viewCustomColor3;

  @NonNull
  public final View viewCustomColor4;

  @NonNull
  public final View viewCustomColor5;

  @NonNull
  public final View viewCustomColor6;

  @NonNull
  public final View viewRecommendBgColor1;

  @NonNull
  public final View viewRecommendBgColor2;

  @NonNull
  public final View viewRecommendBgColor3;

  @NonNull
  public final View viewRecommendBgColor4;

  @NonNull
  public final View viewRecommendBgColor5;

  @NonNull
  public final View viewRecommendColor1;

  @NonNull
  public final View viewRecommendColor2;

  @NonNull
  public final View viewRecommendColor3;

  @NonNull
  public final View viewRecommendColor4;

  @NonNull
  public final View viewRecommendColor5;

  @Bindable
  protected boolean mCanEditTemp;

  /**
   * Backs getIsUseGray under the same rules: false by default and written only by the subclass
   * setter.
   */
  @Bindable
  protected boolean mIsUseGray;

  /**
   * The parameters are stored in the order given, so the subclass must pass its views in exactly
   * this order; swapping two of the same type, such as two TextViews, still compiles but wires the
   * wrong view to the field.
   */
  protected ActivityPseudoSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierColor, ConstraintLayout clColorCustom, ConstraintLayout clColorRecommend,
      ConstraintLayout clCustom, ConstraintLayout clCustomContent, ConstraintLayout clDynamic,
      ConstraintLayout clOverColor, ConstraintLayout clOverGrey, ColorSelectView colorSelectView,
      EditText etMaxTemp, EditText etMinTemp, ImageView ivCustom, ImageView ivCustomAdd,
      ImageView ivCustomDel, ImageView ivDynamic, RoundImageView ivOverColor,
      ImageView ivOverColorSelect, RoundImageView ivOverGrey, ImageView ivOverGreySelect,
      PseudoPickView pseudoPickView, Space spaceOverColor, Space spaceOverGrey, TitleView titleView,
      TextView tvCancel, TextView tvColorCustom, TextView tvColorRecommend, TextView tvConfirm,
      TextView tvCustomMin, TextView tvCustomTips, TextView tvCustomTitle, TextView tvDynamicTips,
      TextView tvDynamicTitle, TextView tvMaxTemp, TextView tvMaxTempUnit, TextView tvMinTemp,
      TextView tvMinTempUnit, TextView tvOverColor, TextView tvOverGrey,
      TextView tvRecommendColor1, TextView tvRecommendColor2, TextView tvRecommendColor3,
      TextView tvRecommendColor4, TextView tvRecommendColor5, TextView tvStep1Title,
      TextView tvStep2Title, TextView tvStep3Title, View viewColorTitle, View viewCustomColor1,
      View viewCustomColor2, View viewCustomColor3, View viewCustomColor4, View viewCustomColor5,
      View viewCustomColor6, View viewRecommendBgColor1, View viewRecommendBgColor2,
      View viewRecommendBgColor3, View viewRecommendBgColor4, View viewRecommendBgColor5,
      View viewRecommendColor1, View viewRecommendColor2, View viewRecommendColor3,
      View viewRecommendColor4, View viewRecommendColor5) {
    // _localFieldCount is the number of observable fields the base class tracks for change
    // notification.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierColor = barrierColor;
    this.clColorCustom = clColorCustom;
    this.clColorRecommend = clColorRecommend;
    this.clCustom = clCustom;
    this.clCustomContent = clCustomContent;
    this.clDynamic = clDynamic;
    this.clOverColor = clOverColor;
    this.clOverGrey = clOverGrey;
    this.colorSelectView = colorSelectView;
    this.etMaxTemp = etMaxTemp;
    this.etMinTemp = etMinTemp;
    this.ivCustom = ivCustom;
    this.ivCustomAdd = ivCustomAdd;
    this.ivCustomDel = ivCustomDel;
    this.ivDynamic = ivDynamic;
    this.ivOverColor = ivOverColor;
    this.ivOverColorSelect = ivOverColorSelect;
    this.ivOverGrey = ivOverGrey;
    this.ivOverGreySelect = ivOverGreySelect;
    this.pseudoPickView = pseudoPickView;
    this.spaceOverColor = spaceOverColor;
    this.spaceOverGrey = spaceOverGrey;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
    this.tvColorCustom = tvColorCustom;
    this.tvColorRecommend = tvColorRecommend;
    this.tvConfirm = tvConfirm;
    this.tvCustomMin = tvCustomMin;
    this.tvCustomTips = tvCustomTips;
    this.tvCustomTitle = tvCustomTitle;
    this.tvDynamicTips = tvDynamicTips;
    this.tvDynamicTitle = tvDynamicTitle;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMaxTempUnit = tvMaxTempUnit;
    this.tvMinTemp = tvMinTemp;
    this.tvMinTempUnit = tvMinTempUnit;
    this.tvOverColor = tvOverColor;
    this.tvOverGrey = tvOverGrey;
    this.tvRecommendColor1 = tvRecommendColor1;
    this.tvRecommendColor2 = tvRecommendColor2;
    this.tvRecommendColor3 = tvRecommendColor3;
    this.tvRecommendColor4 = tvRecommendColor4;
    this.tvRecommendColor5 = tvRecommendColor5;
    this.tvStep1Title = tvStep1Title;
    this.tvStep2Title = tvStep2Title;
    this.tvStep3Title = tvStep3Title;
    this.viewColorTitle = viewColorTitle;
    this.viewCustomColor1 = viewCustomColor1;
    this.viewCustomColor2 = viewCustomColor2;
    this.viewCustomColor3 = viewCustomColor3;
    this.viewCustomColor4 = viewCustomColor4;
    this.viewCustomColor5 = viewCustomColor5;
    this.viewCustomColor6 = viewCustomColor6;
    this.viewRecommendBgColor1 = viewRecommendBgColor1;
    this.viewRecommendBgColor2 = viewRecommendBgColor2;
    this.viewRecommendBgColor3 = viewRecommendBgColor3;
    this.viewRecommendBgColor4 = viewRecommendBgColor4;
    this.viewRecommendBgColor5 = viewRecommendBgColor5;
    this.viewRecommendColor1 = viewRecommendColor1;
    this.viewRecommendColor2 = viewRecommendColor2;
    this.viewRecommendColor3 = viewRecommendColor3;
    this.viewRecommendColor4 = viewRecommendColor4;
    this.viewRecommendColor5 = viewRecommendColor5;
  }

  /**
   * getCanEditTemp reads only mCanEditTemp, so an implementation must store the value there for
   * the getter to see it.
   */
  public abstract void setCanEditTemp(boolean canEditTemp);

  /**
   * Returns the last value the subclass setter stored, or false before any call.
   */
  public boolean getCanEditTemp() {
    return mCanEditTemp;
  }

  /**
   * Same contract as setCanEditTemp, for mIsUseGray.
   */
  public abstract void setIsUseGray(boolean isUseGray);

  public boolean getIsUseGray() {
    return mIsUseGray;
  }

  /**
   * Uses the default component from DataBindingUtil; root and attachToRoot behave as in
   * LayoutInflater.inflate, so root supplies layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityPseudoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component, typed Object; the overload above delegates
   * here.
   */
  @NonNull
  @Deprecated
  public static ActivityPseudoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it through the mapper, and the generic
    // argument fixes the returned type.
    return ViewDataBinding.<ActivityPseudoSetBinding>inflateInternal(inflater, R.layout.activity_pseudo_set, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout parameters are not resolved against any
   * container and the view is not attached.
   */
  @NonNull
  public static ActivityPseudoSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPseudoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityPseudoSetBinding>inflateInternal(inflater, R.layout.activity_pseudo_set, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of activity_pseudo_set and carry its
   * tag; otherwise the mapper's getDataBinder throws, a RuntimeException for no tag and an
   * IllegalArgumentException for a different one.
   */
  @NonNull
  public static ActivityPseudoSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPseudoSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds ActivityPseudoSetBindingImpl, a subclass, for this
    // layout id.
    return (ActivityPseudoSetBinding)bind(component, view, R.layout.activity_pseudo_set);
  }
}
