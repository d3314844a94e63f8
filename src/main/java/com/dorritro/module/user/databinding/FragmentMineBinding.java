/*
 * Holds typed references to the views of the fragment_mine layout and two bindable flags, hasLogin
 * and isThermCam. Callers get an instance through inflate or bind, which pass the layout resource
 * to the data binding library. The library builds the concrete subclass, and that subclass fills
 * every view field through the protected constructor. The flag setters are abstract so the
 * subclass can mark its pending-change bits and schedule a rebind, while the getters here only
 * read the stored values. The non-deprecated factories all go through
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorritro.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.ai.assistant.widget.DragImageView;
import com.dorritro.ai.assistant.widget.RoundImageView;
import com.dorritro.lib.core.view.MyTextView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.user.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWinterTitle;

  @NonNull
  public final DragImageView dragImageView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RoundImageView ivQuestionnaire;

  @NonNull
  public final ImageView ivUserEdit;

  @NonNull
  public final ImageView ivWinter;

  @NonNull
  public final View spaceWinterRight;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final MyTextView tvClearCache;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final MyTextView tvFaq;

  @NonNull
  public final MyTextView tvFeedback;

  @NonNull
  public final MyTextView tvForum;

  @NonNull
  public final MyTextView tvInstruction;

  @NonNull
  public final MyTextView tvLanguage;

  @NonNull
  public final MyTextView tvOrder;

  @NonNull
  public final MyTextView tvUnitDistance;

  @NonNull
  public final MyTextView tvUnitTemp;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final MyTextView tvVersion;

  @NonNull
  public final TextView tvWinterSubTitle;

  @NonNull
  public final TextView tvWinterTitle;

  @NonNull
  public final View viewWinterPoint;

  @Bindable
  protected boolean mHasLogin;

  /**
   * Same pattern as mHasLogin: the subclass setter writes it and executeBindings reads it to
   * decide which views to show.
   */
  @Bindable
  protected boolean mIsThermCam;

  /**
   * Arguments are positional and most share a type (thirteen are MyTextView), so a swap in the
   * order the subclass passes them would still compile but wire the wrong view to a field.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWinterTitle, DragImageView dragImageView, ImageView ivHead,
      RoundImageView ivQuestionnaire, ImageView ivUserEdit, ImageView ivWinter,
      View spaceWinterRight, TitleView titleView, MyTextView tvClearCache, TextView tvEmail,
      MyTextView tvFaq, MyTextView tvFeedback, MyTextView tvForum, MyTextView tvInstruction,
      MyTextView tvLanguage, MyTextView tvOrder, MyTextView tvUnitDistance, MyTextView tvUnitTemp,
      TextView tvUsername, MyTextView tvVersion, TextView tvWinterSubTitle, TextView tvWinterTitle,
      View viewWinterPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWinterTitle = clWinterTitle;
    this.dragImageView = dragImageView;
    this.ivHead = ivHead;
    this.ivQuestionnaire = ivQuestionnaire;
    this.ivUserEdit = ivUserEdit;
    this.ivWinter = ivWinter;
    this.spaceWinterRight = spaceWinterRight;
    this.titleView = titleView;
    this.tvClearCache = tvClearCache;
    this.tvEmail = tvEmail;
    this.tvFaq = tvFaq;
    this.tvFeedback = tvFeedback;
    this.tvForum = tvForum;
    this.tvInstruction = tvInstruction;
    this.tvLanguage = tvLanguage;
    this.tvOrder = tvOrder;
    this.tvUnitDistance = tvUnitDistance;
    this.tvUnitTemp = tvUnitTemp;
    this.tvUsername = tvUsername;
    this.tvVersion = tvVersion;
    this.tvWinterSubTitle = tvWinterSubTitle;
    this.tvWinterTitle = tvWinterTitle;
    this.viewWinterPoint = viewWinterPoint;
  }

  /**
   * Left abstract so the implementation can set its dirty bit and request a rebind. Assigning
   * mHasLogin directly would skip both steps and leave the views stale.
   */
  public abstract void setHasLogin(boolean hasLogin);

  public boolean getHasLogin() {
    return mHasLogin;
  }

  public abstract void setIsThermCam(boolean isThermCam);

  public boolean getIsThermCam() {
    return mIsThermCam;
  }

  /**
   * root supplies layout params for the inflated view; with attachToRoot true, the new view is
   * also added to root.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mine and builds the concrete binding for the resulting
    // view, using the given component.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root element's layout params are not resolved against any
   * container and the caller must attach the view itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating a new one; the view is expected to be the
   * root of a fragment_mine layout.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
