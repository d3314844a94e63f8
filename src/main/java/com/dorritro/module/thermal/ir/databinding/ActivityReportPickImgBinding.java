/*
 * Declares typed references to five views of the image-picking layout, plus factories that either
 * inflate R.layout.activity_report_pick_img or bind an existing tree of it. Each overload without
 * a component argument fills in DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated counterpart. A concrete subclass passes the views once to the constructor, which
 * fixes them in public final fields.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;

public abstract class ActivityReportPickImgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clShare;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing it
   * shows or hides those views together.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final RecyclerView irGalleryRecycler;

  @NonNull
  public final TitleView titleView;

  /**
   * Views are stored once without checks, so the subclass must pass them in this order.
   */
  protected ActivityReportPickImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDelete, ConstraintLayout clShare, Group groupBottom,
      RecyclerView irGalleryRecycler, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDelete = clDelete;
    this.clShare = clShare;
    this.groupBottom = groupBottom;
    this.irGalleryRecycler = irGalleryRecycler;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityReportPickImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportPickImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, with no parent to supply layout params.
    return (ActivityReportPickImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_pick_img, null, false, component);
  }

  @NonNull
  public static ActivityReportPickImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportPickImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is also added to root.
    return (ActivityReportPickImgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_pick_img, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportPickImgBinding bind(@NonNull View view) {
    // Wraps an existing view tree of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportPickImgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID decides which binding class is built, which is why the cast holds.
    return (ActivityReportPickImgBinding)bind(component, view, R.layout.activity_report_pick_img);
  }
}
