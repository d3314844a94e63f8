/*
 * Exposes the views of activity_ir_gallery_home as typed fields: a title bar, a RecyclerView, a
 * container and three text views. The layout is either inflated through inflate or an existing
 * view is wrapped through bind. The shorter overloads supply DataBindingUtil's default component
 * before delegating. The protected constructor receives the six views already found and stores
 * each of them once in a final field.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;

/**
 * Binding for R.layout.activity_ir_gallery_home: the gallery's title, grid and bottom bar (share, delete) of the selection.
 */
public abstract class ActivityIrGalleryHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvShare;

  /**
   * The base class gets the component, the root and the local field count first; the views are
   * then kept as given.
   */
  protected ActivityIrGalleryHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBottom, RecyclerView recyclerView, TitleView titleView, TextView tvDelete, TextView tvEmpty, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
    this.tvShare = tvShare;
  }

  @NonNull
  public static ActivityIrGalleryHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIrGalleryHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityIrGalleryHomeBinding>inflateInternal(inflater, R.layout.activity_ir_gallery_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIrGalleryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIrGalleryHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityIrGalleryHomeBinding>inflateInternal(inflater, R.layout.activity_ir_gallery_home, null, false, component);
  }

  public static ActivityIrGalleryHomeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIrGalleryHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIrGalleryHomeBinding)bind(component, view, R.layout.activity_ir_gallery_home);
  }
}
