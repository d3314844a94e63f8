/*
 * Exposes the views of the dialog_config_guide layout, which has many identified views, as typed
 * final fields. It also offers static factories that inflate the layout or attach to an existing
 * view. The overloads without a component supply DataBindingUtil's default component and delegate
 * to the overloads that take one. Those pass R.layout.dialog_config_guide to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The protected constructor is the only
 * place the fields are assigned, so a subclass must locate every view before calling it.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;

public abstract class DialogConfigGuideBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier takes its position from the views it references, so code that moves
   * or hides those views also moves whatever is constrained to it.
   */
  @NonNull
  public final Barrier barrierEmissivityBottom;

  @NonNull
  public final ConstraintLayout clStep1;

  @NonNull
  public final ConstraintLayout clStep2Bottom;

  @NonNull
  public final ConstraintLayout clStep2Top;

  @NonNull
  public final ImageView ivBlurBg;

  /**
   * Typed as plain View despite its iv prefix, so ImageView methods need a cast, and that cast
   * works only if the layout element really is an ImageView.
   */
  @NonNull
  public final View ivDefaultSelector;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ConstraintLayout llSpaceTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A TextView despite its space prefix, and the same holds for the other two spaceDefault fields
   * and spaceSpaceEmTitle.
   */
  @NonNull
  public final TextView spaceDefaultDisTitle;

  @NonNull
  public final TextView spaceDefaultEmTitle;

  @NonNull
  public final TextView spaceDefaultTempTitle;

  /**
   * android.widget.Space draws nothing and only takes up room, so its size and constraints are all
   * that matter here.
   */
  @NonNull
  public final Space spaceEmBottom;

  @NonNull
  public final Space spaceEmValueCenter;

  @NonNull
  public final TextView spaceSpaceEmTitle;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAllEmissivity;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCustomTitle;

  @NonNull
  public final TextView tvDefaultDisTitle;

  @NonNull
  public final TextView tvDefaultEmTitle;

  @NonNull
  public final TextView tvDefaultEmValue;

  @NonNull
  public final TextView tvDefaultTempTitle;

  @NonNull
  public final TextView tvDefaultTitle;

  @NonNull
  public final TextView tvEmissivityEnter;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSpaceEmTitle;

  /**
   * Typed as plain View despite its tv prefix, so setting text needs a cast that works only if the
   * layout element is a TextView.
   */
  @NonNull
  public final View tvSpaceEmValue;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  /**
   * viewAdd and the view fields below are plain View references; only View methods such as
   * visibility, background and click listeners work on them without a cast.
   */
  @NonNull
  public final View viewAdd;

  @NonNull
  public final View viewBg16131e;

  @NonNull
  public final View viewBgTheme1;

  @NonNull
  public final View viewBgTheme2;

  @NonNull
  public final View viewDefaultDisBg;

  @NonNull
  public final View viewDefaultTempBg;

  /**
   * The thirty-nine view parameters follow field-name order; a concrete subclass has to pass each
   * view in the matching position, because the types are too alike to catch a swap. For example,
   * several TextView parameters sit next to each other, so swapping two of them still compiles and
   * the mistake shows only at run time.
   */
  protected DialogConfigGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierEmissivityBottom, ConstraintLayout clStep1, ConstraintLayout clStep2Bottom,
      ConstraintLayout clStep2Top, ImageView ivBlurBg, View ivDefaultSelector, ImageView ivLine1,
      ImageView ivLine2, ConstraintLayout llSpaceTop, RecyclerView recyclerView,
      TextView spaceDefaultDisTitle, TextView spaceDefaultEmTitle, TextView spaceDefaultTempTitle,
      Space spaceEmBottom, Space spaceEmValueCenter, TextView spaceSpaceEmTitle,
      TitleView titleView, TextView tvAllEmissivity, TextView tvCount1, TextView tvCount2,
      TextView tvCustomTitle, TextView tvDefaultDisTitle, TextView tvDefaultEmTitle,
      TextView tvDefaultEmValue, TextView tvDefaultTempTitle, TextView tvDefaultTitle,
      TextView tvEmissivityEnter, TextView tvIKnow, TextView tvNext, TextView tvSpaceEmTitle,
      View tvSpaceEmValue, TextView tvTips1, TextView tvTips2, View viewAdd, View viewBg16131e,
      View viewBgTheme1, View viewBgTheme2, View viewDefaultDisBg, View viewDefaultTempBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierEmissivityBottom = barrierEmissivityBottom;
    this.clStep1 = clStep1;
    this.clStep2Bottom = clStep2Bottom;
    this.clStep2Top = clStep2Top;
    this.ivBlurBg = ivBlurBg;
    this.ivDefaultSelector = ivDefaultSelector;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.llSpaceTop = llSpaceTop;
    this.recyclerView = recyclerView;
    this.spaceDefaultDisTitle = spaceDefaultDisTitle;
    this.spaceDefaultEmTitle = spaceDefaultEmTitle;
    this.spaceDefaultTempTitle = spaceDefaultTempTitle;
    this.spaceEmBottom = spaceEmBottom;
    this.spaceEmValueCenter = spaceEmValueCenter;
    this.spaceSpaceEmTitle = spaceSpaceEmTitle;
    this.titleView = titleView;
    this.tvAllEmissivity = tvAllEmissivity;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCustomTitle = tvCustomTitle;
    this.tvDefaultDisTitle = tvDefaultDisTitle;
    this.tvDefaultEmTitle = tvDefaultEmTitle;
    this.tvDefaultEmValue = tvDefaultEmValue;
    this.tvDefaultTempTitle = tvDefaultTempTitle;
    this.tvDefaultTitle = tvDefaultTitle;
    this.tvEmissivityEnter = tvEmissivityEnter;
    this.tvIKnow = tvIKnow;
    this.tvNext = tvNext;
    this.tvSpaceEmTitle = tvSpaceEmTitle;
    this.tvSpaceEmValue = tvSpaceEmValue;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.viewAdd = viewAdd;
    this.viewBg16131e = viewBg16131e;
    this.viewBgTheme1 = viewBgTheme1;
    this.viewBgTheme2 = viewBgTheme2;
    this.viewDefaultDisBg = viewDefaultDisBg;
    this.viewDefaultTempBg = viewDefaultTempBg;
  }

  @NonNull
  public static DialogConfigGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated tree to root, while false only
    // uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfigGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfigGuideBinding>inflateInternal(inflater, R.layout.dialog_config_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfigGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfigGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent, so its root has no container layout parameters until
    // the caller attaches it.
    return ViewDataBinding.<DialogConfigGuideBinding>inflateInternal(inflater, R.layout.dialog_config_guide, null, false, component);
  }

  public static DialogConfigGuideBinding bind(@NonNull View view) {
    // The default component is fetched at call time, so a component set later through
    // DataBindingUtil is picked up by later binds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfigGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_config_guide tree, since this layout id is
    // what the lookup is checked against.
    return (DialogConfigGuideBinding)bind(component, view, R.layout.dialog_config_guide);
  }
}
