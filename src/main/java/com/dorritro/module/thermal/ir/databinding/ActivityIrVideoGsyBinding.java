/*
 * Holds typed references to the seven views with ids in the activity_ir_video_gsy layout, among
 * them a MyGSYVideoPlayer, a TitleView and four ConstraintLayouts. Static inflate and bind
 * overloads pass the layout id and a binding component to ViewDataBinding, which inflates a new
 * tree or walks an existing one and returns the concrete binding; overloads without a component
 * use DataBindingUtil.getDefaultComponent(). The subclass looks up the views and passes them to
 * the constructor, which only stores them.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;
import com.dorritro.module.thermal.ir.view.MyGSYVideoPlayer;

public abstract class ActivityIrVideoGsyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final MyGSYVideoPlayer gsyPlay;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TitleView titleView;

  /**
   * The four ConstraintLayout parameters share a type, so the subclass must pass them in exactly
   * this order; a swap would compile but point clBottom, clDelete, clDownload or clShare at the
   * wrong view.
   */
  protected ActivityIrVideoGsyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clDelete, ConstraintLayout clDownload,
      ConstraintLayout clShare, MyGSYVideoPlayer gsyPlay, ImageView ivDownload, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clDelete = clDelete;
    this.clDownload = clDownload;
    this.clShare = clShare;
    this.gsyPlay = gsyPlay;
    this.ivDownload = ivDownload;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityIrVideoGsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIrVideoGsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIrVideoGsyBinding>inflateInternal(inflater, R.layout.activity_ir_video_gsy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIrVideoGsyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIrVideoGsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIrVideoGsyBinding>inflateInternal(inflater, R.layout.activity_ir_video_gsy, null, false, component);
  }

  public static ActivityIrVideoGsyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIrVideoGsyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_ir_video_gsy, because the library
    // picks the binding class from that layout id.
    return (ActivityIrVideoGsyBinding)bind(component, view, R.layout.activity_ir_video_gsy);
  }
}
