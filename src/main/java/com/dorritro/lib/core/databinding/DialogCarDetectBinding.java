/*
 * Exposes the two views of the dialog_car_detect layout, a RecyclerView and a title bar, as final
 * fields. Every static inflate and bind overload passes the dialog_car_detect layout id to
 * ViewDataBinding. That builds the concrete binding and fills the fields through the protected
 * constructor. The overloads without a component use DataBindingUtil's default one.
 */
package com.dorritro.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritro.lib.core.R;
import com.dorritro.lib.core.view.TitleView;

public abstract class DialogCarDetectBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rcyDetect;

  @NonNull
  public final TitleView titleView;

  /**
   * Both fields are assigned once here; the subclass must pass the views in this order.
   */
  protected DialogCarDetectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcyDetect, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyDetect = rcyDetect;
    this.titleView = titleView;
  }

  @NonNull
  public static DialogCarDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCarDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCarDetectBinding>inflateInternal(inflater, R.layout.dialog_car_detect, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCarDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCarDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<DialogCarDetectBinding>inflateInternal(inflater, R.layout.dialog_car_detect, null, false, component);
  }

  public static DialogCarDetectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCarDetectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_car_detect layout.
    return (DialogCarDetectBinding)bind(component, view, R.layout.dialog_car_detect);
  }
}
