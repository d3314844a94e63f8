/*
 * Holds the views of one gallery item from item_gallery_lay: the thumbnail image, a text label and
 * three status image views. The static inflate overloads inflate R.layout.item_gallery_lay through
 * ViewDataBinding, using DataBindingUtil's default component when none is given. The bind
 * overloads attach to a view that is already inflated. A concrete subclass fills the five final
 * fields through the protected constructor.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

public abstract class ItemGalleryLayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemGalleryImg;

  @NonNull
  public final TextView itemGalleryText;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivHasDownload;

  @NonNull
  public final ImageView ivVideoTime;

  /**
   * The views arrive already located in the inflated tree, and each field is assigned once.
   */
  protected ItemGalleryLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemGalleryImg, TextView itemGalleryText, ImageView ivCheck, ImageView ivHasDownload,
      ImageView ivVideoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGalleryImg = itemGalleryImg;
    this.itemGalleryText = itemGalleryText;
    this.ivCheck = ivCheck;
    this.ivHasDownload = ivHasDownload;
    this.ivVideoTime = ivVideoTime;
  }

  @NonNull
  public static ItemGalleryLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A shortcut that uses the default component for inflating under an optional parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGalleryLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemGalleryLayBinding>inflateInternal(inflater, R.layout.item_gallery_lay, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalleryLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGalleryLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<ItemGalleryLayBinding>inflateInternal(inflater, R.layout.item_gallery_lay, null, false, component);
  }

  public static ItemGalleryLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryLayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already holds item_gallery_lay, passing the component through unchanged.
    return (ItemGalleryLayBinding)bind(component, view, R.layout.item_gallery_lay);
  }
}
