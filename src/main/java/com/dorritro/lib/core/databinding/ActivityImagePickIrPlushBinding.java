/*
 * Exposes the views of the activity_image_pick_ir_plush layout as final typed fields: a title bar,
 * a fragment container, an image editing view, a pick image and an edit menu with colour, circle,
 * rectangle, arrow and clear controls. Callers get an instance only through the static inflate or
 * bind factories. Each factory hands the same layout id to ViewDataBinding, which creates the
 * concrete subclass and fills the fields through the protected constructor. The fields are set
 * once there and never reassigned.
 */
package com.dorritro.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dorritro.lib.core.R;
import com.dorritro.lib.core.view.ImageEditView;
import com.dorritro.lib.core.view.TitleView;

public abstract class ActivityImagePickIrPlushBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clEditMenu;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageEditView imageEditView;

  @NonNull
  public final ImageView imgPick;

  @NonNull
  public final ImageView ivEditArrow;

  @NonNull
  public final ImageView ivEditCircle;

  @NonNull
  public final ImageView ivEditClear;

  @NonNull
  public final ImageView ivEditColor;

  @NonNull
  public final ImageView ivEditRect;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final View viewColor;

  /**
   * Stores each view in its final field. The subclass must pass views in exactly this parameter
   * order, because swapping two of the five ImageViews would still compile and would bind the
   * wrong control.
   */
  protected ActivityImagePickIrPlushBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clEditMenu, FragmentContainerView fragmentContainerView,
      ImageEditView imageEditView, ImageView imgPick, ImageView ivEditArrow, ImageView ivEditCircle,
      ImageView ivEditClear, ImageView ivEditColor, ImageView ivEditRect, TitleView titleView,
      View viewColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEditMenu = clEditMenu;
    this.fragmentContainerView = fragmentContainerView;
    this.imageEditView = imageEditView;
    this.imgPick = imgPick;
    this.ivEditArrow = ivEditArrow;
    this.ivEditCircle = ivEditCircle;
    this.ivEditClear = ivEditClear;
    this.ivEditColor = ivEditColor;
    this.ivEditRect = ivEditRect;
    this.titleView = titleView;
    this.viewColor = viewColor;
  }

  @NonNull
  public static ActivityImagePickIrPlushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImagePickIrPlushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityImagePickIrPlushBinding>inflateInternal(inflater, R.layout.activity_image_pick_ir_plush, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePickIrPlushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImagePickIrPlushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root gets no container layout parameters and is not attached.
    return ViewDataBinding.<ActivityImagePickIrPlushBinding>inflateInternal(inflater, R.layout.activity_image_pick_ir_plush, null, false, component);
  }

  public static ActivityImagePickIrPlushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePickIrPlushBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout, because the lookup is keyed by that layout
    // id.
    return (ActivityImagePickIrPlushBinding)bind(component, view, R.layout.activity_image_pick_ir_plush);
  }
}
