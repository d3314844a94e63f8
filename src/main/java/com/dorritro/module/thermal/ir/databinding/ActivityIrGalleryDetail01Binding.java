/*
 * Gives typed access to the views of activity_ir_gallery_detail_01: a title bar, an image view, a
 * bottom container, and edit, share and delete text views. Callers inflate the layout through
 * inflate, with or without a parent, or wrap an existing view with bind. The overloads without a
 * component argument forward DataBindingUtil's default component. All six view fields are final
 * and are filled once from the views the subclass passes to the protected constructor.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;

/**
 * Binding for R.layout.activity_ir_gallery_detail_01: a photo of the gallery with its edit, share and delete buttons.
 */
public abstract class ActivityIrGalleryDetail01Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvShare;

  /**
   * The views arrive already located; this constructor only stores them after the base class has
   * taken the component, the root and the local field count.
   */
  protected ActivityIrGalleryDetail01Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBottom, ImageView ivImage, TitleView titleView, TextView tvDelete, TextView tvEdit, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.ivImage = ivImage;
    this.titleView = titleView;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvShare = tvShare;
  }

  @NonNull
  public static ActivityIrGalleryDetail01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIrGalleryDetail01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree joins root; otherwise root only shapes the
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityIrGalleryDetail01Binding>inflateInternal(inflater, R.layout.activity_ir_gallery_detail_01, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIrGalleryDetail01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIrGalleryDetail01Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so no container layout parameters apply to the root view.
    return ViewDataBinding.<ActivityIrGalleryDetail01Binding>inflateInternal(inflater, R.layout.activity_ir_gallery_detail_01, null, false, component);
  }

  public static ActivityIrGalleryDetail01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIrGalleryDetail01Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIrGalleryDetail01Binding)bind(component, view, R.layout.activity_ir_gallery_detail_01);
  }
}
