/*
 * Gives typed access to the two views of item_electronic_manual, its ConstraintLayout root and a
 * TextView, and declares no variables. Callers therefore set text and listeners directly on these
 * fields. The inflate and bind factories pass the layout id to the data binding library, which
 * builds the concrete subclass and hands the views to the protected constructor; the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dorritro.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.user.R;

public abstract class ItemElectronicManualBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLay;

  @NonNull
  public final TextView itemText;

  /**
   * Takes the root layout first and the text view second, matching the order in which the subclass
   * passes slots 0 and 1.
   */
  protected ItemElectronicManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLay, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLay = itemLay;
    this.itemText = itemText;
  }

  /**
   * root supplies layout params for the row; attachToRoot true also adds the inflated view to
   * root.
   */
  @NonNull
  public static ItemElectronicManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElectronicManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemElectronicManualBinding>inflateInternal(inflater, R.layout.item_electronic_manual, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout params are left unresolved until the
   * caller attaches the view.
   */
  @NonNull
  public static ItemElectronicManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElectronicManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemElectronicManualBinding>inflateInternal(inflater, R.layout.item_electronic_manual, null, false, component);
  }

  /**
   * Wraps an existing item_electronic_manual root view instead of inflating a new one.
   */
  @NonNull
  public static ItemElectronicManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElectronicManualBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemElectronicManualBinding)bind(component, view, R.layout.item_electronic_manual);
  }
}
