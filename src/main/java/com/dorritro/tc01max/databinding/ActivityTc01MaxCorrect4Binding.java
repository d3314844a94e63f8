/*
 * Gives typed access to the three id-bearing views of activity_tc01_max_correct4: an
 * Ac020IrSurfaceView, a TimeDownView and a TitleView. The static factories either inflate that
 * layout or attach to an already inflated view. Both routes go through ViewDataBinding with the
 * layout id, which yields an ActivityTc01MaxCorrect4BindingImpl that fills the public view fields.
 * No bindable variables are declared.
 */
package com.dorritro.tc01max.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.ac020.view.Ac020IrSurfaceView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.view.TimeDownView;
import com.dorritro.tc01max.R;

public abstract class ActivityTc01MaxCorrect4Binding extends ViewDataBinding {

  @NonNull
  public final Ac020IrSurfaceView irSurfaceView;

  @NonNull
  public final TimeDownView timeDownView;

  @NonNull
  public final TitleView titleView;

  /**
   * ActivityTc01MaxCorrect4BindingImpl calls this with _localFieldCount 0 and the views it found
   * by id. The fields are final, so they are assigned only here.
   */
  protected ActivityTc01MaxCorrect4Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Ac020IrSurfaceView irSurfaceView, TimeDownView timeDownView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.irSurfaceView = irSurfaceView;
    this.timeDownView = timeDownView;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityTc01MaxCorrect4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which avoids the deprecated overload that takes an
    // explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc01MaxCorrect4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc01MaxCorrect4Binding>inflateInternal(inflater, R.layout.activity_tc01_max_correct4, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc01MaxCorrect4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc01MaxCorrect4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a window or view tree.
    return ViewDataBinding.<ActivityTc01MaxCorrect4Binding>inflateInternal(inflater, R.layout.activity_tc01_max_correct4, null, false, component);
  }

  @NonNull
  public static ActivityTc01MaxCorrect4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc01MaxCorrect4Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id, and the result is cast to
    // this type.
    return (ActivityTc01MaxCorrect4Binding)bind(component, view, R.layout.activity_tc01_max_correct4);
  }
}
