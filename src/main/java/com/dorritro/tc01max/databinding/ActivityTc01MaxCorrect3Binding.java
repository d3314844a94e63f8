/*
 * Gives typed access to the four id-bearing views of the activity_tc01_max_correct3 layout: an
 * Ac020IrSurfaceView, a TitleView and two TextViews. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Those calls
 * build the concrete ActivityTc01MaxCorrect3BindingImpl, whose constructor hands the located views
 * to the protected constructor here. No bindable variables are declared, so callers only read the
 * view fields.
 */
package com.dorritro.tc01max.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.ac020.view.Ac020IrSurfaceView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.tc01max.R;

public abstract class ActivityTc01MaxCorrect3Binding extends ViewDataBinding {

  @NonNull
  public final Ac020IrSurfaceView irSurfaceView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCorrection;

  /**
   * Only subclasses call this, and ActivityTc01MaxCorrect3BindingImpl passes 0 for
   * _localFieldCount because it observes nothing. Each view is stored once in a final field, so
   * the references never change for the life of the binding.
   */
  protected ActivityTc01MaxCorrect3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Ac020IrSurfaceView irSurfaceView, TitleView titleView, TextView tvContent,
      TextView tvCorrection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.irSurfaceView = irSurfaceView;
    this.titleView = titleView;
    this.tvContent = tvContent;
    this.tvCorrection = tvCorrection;
  }

  @NonNull
  public static ActivityTc01MaxCorrect3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload. When
    // attachToRoot is true, the inflated root is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc01MaxCorrect3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc01MaxCorrect3Binding>inflateInternal(inflater, R.layout.activity_tc01_max_correct3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTc01MaxCorrect3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc01MaxCorrect3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view gets no parent layout
    // params and the caller has to attach it, for example through setContentView.
    return ViewDataBinding.<ActivityTc01MaxCorrect3Binding>inflateInternal(inflater, R.layout.activity_tc01_max_correct3, null, false, component);
  }

  @NonNull
  public static ActivityTc01MaxCorrect3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTc01MaxCorrect3Binding bind(@NonNull View view, @Nullable Object component) {
    // For a view that is already inflated, passing the layout id lets ViewDataBinding.bind build
    // the binding that matches activity_tc01_max_correct3.
    return (ActivityTc01MaxCorrect3Binding)bind(component, view, R.layout.activity_tc01_max_correct3);
  }
}
