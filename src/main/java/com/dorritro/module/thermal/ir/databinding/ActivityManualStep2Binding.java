/*
 * Holds the views of the activity_manual_step2 layout as final public fields and offers static
 * factories that build a binding for it. Each inflate overload either adds the default
 * DataBindingComponent or calls ViewDataBinding.inflateInternal with
 * R.layout.activity_manual_step2, optionally into a parent. bind wraps a view that is already
 * inflated. The fields are set once, by the protected constructor, which a subclass calls with the
 * views it resolved from the layout.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;
import com.dorritro.module.thermal.ir.view.MoveImageView;

public abstract class ActivityManualStep2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clDual;

  @NonNull
  public final SurfaceView dualTextureView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final MoveImageView moveImageView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPhotoOrConfirm;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores each view as passed. Two parameters are TextViews, so swapping them in the subclass
   * call would still compile but would wire the wrong views.
   */
  protected ActivityManualStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clDual, SurfaceView dualTextureView, ImageView ivTips, LinearLayout llSeekBar,
      MoveImageView moveImageView, SeekBar seekBar, TitleView titleView, TextView tvPhotoOrConfirm,
      TextView tvTips) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDual = clDual;
    this.dualTextureView = dualTextureView;
    this.ivTips = ivTips;
    this.llSeekBar = llSeekBar;
    this.moveImageView = moveImageView;
    this.seekBar = seekBar;
    this.titleView = titleView;
    this.tvPhotoOrConfirm = tvPhotoOrConfirm;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityManualStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityManualStep2Binding>inflateInternal(inflater, R.layout.activity_manual_step2, null, false, component);
  }

  @NonNull
  public static ActivityManualStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has an effect only when root is non-null. When it is true, the inflated view is
    // added to root.
    return ViewDataBinding.<ActivityManualStep2Binding>inflateInternal(inflater, R.layout.activity_manual_step2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManualStep2Binding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManualStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_manual_step2, whose layout id is what
    // the base bind looks up.
    return (ActivityManualStep2Binding)bind(component, view, R.layout.activity_manual_step2);
  }
}
