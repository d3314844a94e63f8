/*
 * Binds the activity_tc01_max_manual2 layout, holding eleven views plus one bindable boolean,
 * hasTakePhoto. The views include a Barrier, an Ac020DualSurfaceView, a MoveView, a SeekBar and
 * several text and image views. The getter reads the protected mHasTakePhoto field, while the
 * setter is abstract, so the concrete class can flag dirty state and request a rebind whenever the
 * value changes. Every inflate and bind overload resolves through ViewDataBinding with this layout
 * id to an ActivityTc01MaxManual2BindingImpl, which passes the located views to the protected
 * constructor.
 */
package com.dorritro.tc01max.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.ac020.view.Ac020DualSurfaceView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.tc01max.R;
import com.dorritro.tc01max.view.MoveView;

public abstract class ActivityTc01MaxManual2Binding extends ViewDataBinding {

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout clDual;

  @NonNull
  public final Ac020DualSurfaceView dualSurfaceView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final MoveView moveView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTips;

  /**
   * Defaults to false. ActivityTc01MaxManual2BindingImpl writes it in setHasTakePhoto and reads it
   * in executeBindings to choose view visibility and the tip text.
   */
  @Bindable
  protected boolean mHasTakePhoto;

  /**
   * Stores each view once in its final field. The concrete class passes 0 for _localFieldCount
   * because it observes no fields.
   */
  protected ActivityTc01MaxManual2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, FrameLayout clDual,
      Ac020DualSurfaceView dualSurfaceView, ImageView ivTips, LinearLayout llSeekBar,
      MoveView moveView, SeekBar seekBar, TitleView titleView, TextView tvConfirm, TextView tvPhoto,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clDual = clDual;
    this.dualSurfaceView = dualSurfaceView;
    this.ivTips = ivTips;
    this.llSeekBar = llSeekBar;
    this.moveView = moveView;
    this.seekBar = seekBar;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvPhoto = tvPhoto;
    this.tvTips = tvTips;
  }

  /**
   * ActivityTc01MaxManual2BindingImpl stores the value, sets dirty bit 0x1 and requests a rebind.
   * Writing mHasTakePhoto directly skips those steps, so the views would not change.
   */
  public abstract void setHasTakePhoto(boolean hasTakePhoto);

  /**
   * Returns the last value set, or false before any call to setHasTakePhoto.
   */
  public boolean getHasTakePhoto() {
    return mHasTakePhoto;
  }

  @NonNull
  public static ActivityTc01MaxManual2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. With attachToRoot true, the inflated
    // root joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc01MaxManual2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc01MaxManual2Binding>inflateInternal(inflater, R.layout.activity_tc01_max_manual2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc01MaxManual2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc01MaxManual2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, because there is no parent and attachToRoot is false.
    return ViewDataBinding.<ActivityTc01MaxManual2Binding>inflateInternal(inflater, R.layout.activity_tc01_max_manual2, null, false, component);
  }

  @NonNull
  public static ActivityTc01MaxManual2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc01MaxManual2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by layout id and casts the result to this type.
    return (ActivityTc01MaxManual2Binding)bind(component, view, R.layout.activity_tc01_max_manual2);
  }
}
