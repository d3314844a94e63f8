/*
 * Gives typed, final references to the three views of the activity_tc02c_duo_correct4 layout: a
 * HikSurfaceView, a TimeDownView and a TitleView. The two inflate routes and the two bind routes
 * each reduce to one ViewDataBinding call with that layout id; the overloads without a component
 * use DataBindingUtil.getDefaultComponent(). Fields are set only through the protected
 * constructor, which the concrete subclass calls after mapping the inflated views.
 */
package com.dorritro.hik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.hik.R;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.view.HikSurfaceView;
import com.dorritro.module.thermal.ir.view.TimeDownView;

public abstract class ActivityTc02cDuoCorrect4Binding extends ViewDataBinding {

  @NonNull
  public final HikSurfaceView hikSurfaceView;

  @NonNull
  public final TimeDownView timeDownView;

  @NonNull
  public final TitleView titleView;

  /**
   * Views arrive already resolved and cast by the subclass, in alphabetical order of field name.
   * The subclass passes 0 for _localFieldCount, because it observes nothing.
   */
  protected ActivityTc02cDuoCorrect4Binding(Object _bindingComponent, View _root,
      int _localFieldCount, HikSurfaceView hikSurfaceView, TimeDownView timeDownView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hikSurfaceView = hikSurfaceView;
    this.timeDownView = timeDownView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityTc02cDuoCorrect4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc02cDuoCorrect4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_tc02c_duo_correct4 under root; the view joins root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityTc02cDuoCorrect4Binding>inflateInternal(inflater, R.layout.activity_tc02c_duo_correct4, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc02cDuoCorrect4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc02cDuoCorrect4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root stays unattached until the caller
    // adds it to a window or view group.
    return ViewDataBinding.<ActivityTc02cDuoCorrect4Binding>inflateInternal(inflater, R.layout.activity_tc02c_duo_correct4, null, false, component);
  }

  public static ActivityTc02cDuoCorrect4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc02cDuoCorrect4Binding bind(@NonNull View view, @Nullable Object component) {
    // Reads the binding for activity_tc02c_duo_correct4 from view and casts it, so view must be
    // the root of that layout.
    return (ActivityTc02cDuoCorrect4Binding)bind(component, view, R.layout.activity_tc02c_duo_correct4);
  }
}
