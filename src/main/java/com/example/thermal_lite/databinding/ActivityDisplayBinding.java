/*
 * Binding for the activity_display layout: it holds one final reference per view that has an id,
 * an IrDisplayViewModel slot, and static factories that inflate or bind that layout. Each factory
 * without a component argument passes DataBindingUtil's default component to its deprecated twin.
 * The twin calls ViewDataBinding with R.layout.activity_display. The concrete subclass supplies
 * the views and implements setViewModel.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.thermal_lite.R;
import com.example.thermal_lite.ui.view.CustomTemperatureView;
import com.example.thermal_lite.ui.viewmodel.IrDisplayViewModel;
import com.dorritro.lib.ui.widget.LiteSurfaceView;

/**
 * The view fields are set once in the constructor and never reassigned.
 */
public abstract class ActivityDisplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionContinueSaveData;

  @NonNull
  public final ImageView actionLine;

  @NonNull
  public final ImageView actionPoint;

  @NonNull
  public final ImageView actionRect;

  @NonNull
  public final ImageView actionRemove;

  @NonNull
  public final ImageView actionRotate;

  @NonNull
  public final ImageView actionSaveData;

  @NonNull
  public final ImageView actionSceneSwitch;

  @NonNull
  public final ImageView actionStreamSwitch;

  @NonNull
  public final ImageView actionTakePhoto;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  /**
   * Custom surface view from a UI widget library.
   */
  @NonNull
  public final LiteSurfaceView cameraView;

  @NonNull
  public final TextView fpsText;

  /**
   * Root of the layout; the subclass takes it from binding slot 0.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Custom view class from this app's ui.view package.
   */
  @NonNull
  public final CustomTemperatureView temperatureView;

  @NonNull
  public final Button testCommand;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass's setViewModel; null until then.
   */
  @Bindable
  protected IrDisplayViewModel mViewModel;

  /**
   * Parameters follow the field order, which is alphabetical, and the subclass casts each argument
   * from its bindings array to match.
   */
  protected ActivityDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionContinueSaveData, ImageView actionLine, ImageView actionPoint,
      ImageView actionRect, ImageView actionRemove, ImageView actionRotate,
      ImageView actionSaveData, ImageView actionSceneSwitch, ImageView actionStreamSwitch,
      ImageView actionTakePhoto, LinearLayout bottomButtonLayout, LiteSurfaceView cameraView,
      TextView fpsText, RelativeLayout rootView, CustomTemperatureView temperatureView,
      Button testCommand, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContinueSaveData = actionContinueSaveData;
    this.actionLine = actionLine;
    this.actionPoint = actionPoint;
    this.actionRect = actionRect;
    this.actionRemove = actionRemove;
    this.actionRotate = actionRotate;
    this.actionSaveData = actionSaveData;
    this.actionSceneSwitch = actionSceneSwitch;
    this.actionStreamSwitch = actionStreamSwitch;
    this.actionTakePhoto = actionTakePhoto;
    this.bottomButtonLayout = bottomButtonLayout;
    this.cameraView = cameraView;
    this.fpsText = fpsText;
    this.rootView = rootView;
    this.temperatureView = temperatureView;
    this.testCommand = testCommand;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass; setVariable with BR.viewModel also reaches it.
   */
  public abstract void setViewModel(@Nullable IrDisplayViewModel viewModel);

  @Nullable
  public IrDisplayViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * root view itself.
   */
  @NonNull
  public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplayBinding>inflateInternal(inflater, R.layout.activity_display, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplayBinding>inflateInternal(inflater, R.layout.activity_display, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_display instead of inflating a new one.
   */
  @NonNull
  public static ActivityDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_display.
    return (ActivityDisplayBinding)bind(component, view, R.layout.activity_display);
  }
}
