/*
 * Gives typed, final references to the four views of the activity_tc02c_duo_correct3 layout and
 * the static ways to create them. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and both bind overloads end in ViewDataBinding.bind. The overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent(). The concrete subclass looks
 * up the views and hands them to the protected constructor, so the fields are set once and never
 * change.
 */
package com.dorritro.hik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.hik.R;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.view.HikSurfaceView;

public abstract class ActivityTc02cDuoCorrect3Binding extends ViewDataBinding {

  @NonNull
  public final HikSurfaceView hikSurfaceView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCorrection;

  /**
   * Takes views the subclass has already looked up, in alphabetical order of field name.
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected ActivityTc02cDuoCorrect3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      HikSurfaceView hikSurfaceView, TitleView titleView, TextView tvContent,
      TextView tvCorrection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hikSurfaceView = hikSurfaceView;
    this.titleView = titleView;
    this.tvContent = tvContent;
    this.tvCorrection = tvCorrection;
  }

  @NonNull
  public static ActivityTc02cDuoCorrect3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that callers with a parent view group need no component of
    // their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc02cDuoCorrect3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc02cDuoCorrect3Binding>inflateInternal(inflater, R.layout.activity_tc02c_duo_correct3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc02cDuoCorrect3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc02cDuoCorrect3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is in no view
    // hierarchy yet; the caller must add it, for example with setContentView.
    return ViewDataBinding.<ActivityTc02cDuoCorrect3Binding>inflateInternal(inflater, R.layout.activity_tc02c_duo_correct3, null, false, component);
  }

  public static ActivityTc02cDuoCorrect3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc02cDuoCorrect3Binding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for activity_tc02c_duo_correct3 on view and casts it to this type, so view
    // must be the root of that layout.
    return (ActivityTc02cDuoCorrect3Binding)bind(component, view, R.layout.activity_tc02c_duo_correct3);
  }
}
