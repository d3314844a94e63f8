/*
 * Exposes the colour picker view and the save text view of the dialog_color_select layout as final
 * fields. Every inflate and bind overload ends in ViewDataBinding with this single layout id. The
 * overloads without a component argument fill in DataBindingUtil's default component, which may be
 * null.
 */
package com.dorritro.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.R;
import com.dorritro.lib.core.view.ColorSelectView;

public abstract class DialogColorSelectBinding extends ViewDataBinding {

  @NonNull
  public final ColorSelectView colorSelectView;

  @NonNull
  public final TextView tvSave;

  /**
   * Both references are fixed here for the life of the binding.
   */
  protected DialogColorSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorSelectView colorSelectView, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorSelectView = colorSelectView;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, but the method still returns
    // this binding rather than root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogColorSelectBinding>inflateInternal(inflater, R.layout.dialog_color_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogColorSelectBinding>inflateInternal(inflater, R.layout.dialog_color_select, null, false, component);
  }

  public static DialogColorSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColorSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_color_select layout.
    return (DialogColorSelectBinding)bind(component, view, R.layout.dialog_color_select);
  }
}
