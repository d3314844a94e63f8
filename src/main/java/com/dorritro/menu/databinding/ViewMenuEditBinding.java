/*
 * Holds references to the views of the view_menu_edit layout, which form four numbered menu slots,
 * each with a ConstraintLayout container, an ImageView and a TextView. It declares no bindable
 * variables, so nothing in the binding itself updates these views. Static inflate and bind
 * overloads create the binding by inflating the layout or from a view that is already inflated.
 * The overloads without a component argument forward with DataBindingUtil.getDefaultComponent().
 */
package com.dorritro.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.menu.R;

public abstract class ViewMenuEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMenu1;

  @NonNull
  public final ConstraintLayout clMenu2;

  @NonNull
  public final ConstraintLayout clMenu3;

  @NonNull
  public final ConstraintLayout clMenu4;

  @NonNull
  public final ImageView ivMenu1;

  @NonNull
  public final ImageView ivMenu2;

  @NonNull
  public final ImageView ivMenu3;

  @NonNull
  public final ImageView ivMenu4;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvMenu3;

  @NonNull
  public final TextView tvMenu4;

  /**
   * The parameters arrive as containers 1 to 4, then icons, then texts. A subclass that passes
   * views in another order with matching types would assign them to the wrong slots without any
   * error.
   */
  protected ViewMenuEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMenu1, ConstraintLayout clMenu2, ConstraintLayout clMenu3,
      ConstraintLayout clMenu4, ImageView ivMenu1, ImageView ivMenu2, ImageView ivMenu3,
      ImageView ivMenu4, TextView tvMenu1, TextView tvMenu2, TextView tvMenu3, TextView tvMenu4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMenu1 = clMenu1;
    this.clMenu2 = clMenu2;
    this.clMenu3 = clMenu3;
    this.clMenu4 = clMenu4;
    this.ivMenu1 = ivMenu1;
    this.ivMenu2 = ivMenu2;
    this.ivMenu3 = ivMenu3;
    this.ivMenu4 = ivMenu4;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMenu3 = tvMenu3;
    this.tvMenu4 = tvMenu4;
  }

  @NonNull
  public static ViewMenuEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMenuEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the view_menu_edit layout id, so the mapper can choose ViewMenuEditBindingImpl from
    // the root's tag.
    return ViewDataBinding.<ViewMenuEditBinding>inflateInternal(inflater, R.layout.view_menu_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMenuEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMenuEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached, and no
    // parent layout parameters are applied to it.
    return ViewDataBinding.<ViewMenuEditBinding>inflateInternal(inflater, R.layout.view_menu_edit, null, false, component);
  }

  @NonNull
  public static ViewMenuEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMenuEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from view_menu_edit; a wrong tag makes the
    // mapper throw before the cast is reached.
    return (ViewMenuEditBinding)bind(component, view, R.layout.view_menu_edit);
  }
}
