/*
 * Holds typed references to the six views of the activity_ai_photo layout and offers static
 * factories that produce such a holder. Every inflate form ends in the library's inflateInternal
 * with the activity_ai_photo layout id, and bind ends in the library's bind with that same id. The
 * shorter inflate forms and the one-argument bind fill in DataBindingUtil's default component, so
 * callers without a custom component never touch the deprecated overloads.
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

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.menu.MenuFirstTabView;
import com.dorritro.module.thermal.ir.R;

public abstract class ActivityAiPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MenuFirstTabView menuFirstView;

  @NonNull
  public final View space;

  @NonNull
  public final TitleView titleView;

  /**
   * Stores the views that a subclass has already resolved; the local field count is forwarded so
   * the library knows how many observable fields to track for this layout.
   */
  protected ActivityAiPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivConfirm, ImageView ivImage,
      MenuFirstTabView menuFirstView, View space, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.ivImage = ivImage;
    this.menuFirstView = menuFirstView;
    this.space = space;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityAiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the inflated root to parent; false only uses parent to compute the
    // root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiPhotoBinding>inflateInternal(inflater, R.layout.activity_ai_photo, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAiPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityAiPhotoBinding>inflateInternal(inflater, R.layout.activity_ai_photo, null, false, component);
  }

  @NonNull
  public static ActivityAiPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated instead of inflating a new one; the cast expects
    // that view to come from activity_ai_photo.
    return (ActivityAiPhotoBinding)bind(component, view, R.layout.activity_ai_photo);
  }
}
