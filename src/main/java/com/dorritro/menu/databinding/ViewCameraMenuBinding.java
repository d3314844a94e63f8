/*
 * Holds the views of view_camera_menu and three boolean variables, isAiPickMode, isShowAiEntry and
 * isSwitchEnable, which the concrete binding turns into view visibility. The setters are abstract,
 * so the concrete binding can mark the matching dirty bit and schedule a rebind whenever a value
 * changes; the getters just read the protected fields. Static inflate and bind overloads create
 * the binding from the layout or from an existing view. The short overloads forward to the
 * overloads that take a component, passing the default component.
 */
package com.dorritro.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorritro.menu.R;

public abstract class ViewCameraMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageFilterView ivGallery;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Written only by the subclass setters and read by its executeBindings; the value is false until
   * it is set.
   */
  @Bindable
  protected boolean mIsAiPickMode;

  @Bindable
  protected boolean mIsShowAiEntry;

  @Bindable
  protected boolean mIsSwitchEnable;

  protected ViewCameraMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAction, ImageFilterView ivGallery, ImageView ivMore, TextView tvAi,
      TextView tvPhoto, TextView tvVideo, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAction = ivAction;
    this.ivGallery = ivGallery;
    this.ivMore = ivMore;
    this.tvAi = tvAi;
    this.tvPhoto = tvPhoto;
    this.tvVideo = tvVideo;
    this.viewPager2 = viewPager2;
  }

  /**
   * Implementations must also record the change in the dirty flags, otherwise executeBindings
   * skips the views that this value controls.
   */
  public abstract void setIsAiPickMode(boolean isAiPickMode);

  public boolean getIsAiPickMode() {
    return this.mIsAiPickMode;
  }

  public abstract void setIsShowAiEntry(boolean isShowAiEntry);

  public boolean getIsShowAiEntry() {
    return this.mIsShowAiEntry;
  }

  public abstract void setIsSwitchEnable(boolean isSwitchEnable);

  public boolean getIsSwitchEnable() {
    return this.mIsSwitchEnable;
  }

  @NonNull
  public static ViewCameraMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCameraMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, when attachToRoot is true, becomes the parent that
    // the inflated view is added to.
    return ViewDataBinding.<ViewCameraMenuBinding>inflateInternal(inflater, R.layout.view_camera_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCameraMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCameraMenuBinding>inflateInternal(inflater, R.layout.view_camera_menu, null, false, component);
  }

  @NonNull
  public static ViewCameraMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCameraMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCameraMenuBinding)bind(component, view, R.layout.view_camera_menu);
  }
}
