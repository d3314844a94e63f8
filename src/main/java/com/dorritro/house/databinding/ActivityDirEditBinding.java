/*
 * Gives typed access to the views of the activity_dir_edit layout, holding each one in a public
 * final field: two ConstraintLayout groups, six image views, six text views, a RecyclerView and
 * four plain views. Instances come from the inflate overloads, which inflate
 * R.layout.activity_dir_edit, or from bind, which attaches to a view already inflated from that
 * layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take it.
 */
package com.dorritro.house.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.dorritro.house.R;

public abstract class ActivityDirEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCopy;

  @NonNull
  public final View viewDel;

  @NonNull
  public final View viewSelectAll;

  @NonNull
  public final View viewTitleBar;

  /**
   * Parameters follow the alphabetical order of the field names. Callers must match each view to
   * its slot, because several same-typed parameters sit side by side and a swap would still
   * compile.
   */
  protected ActivityDirEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clEmpty, ImageView ivCopy, ImageView ivDel,
      ImageView ivEmpty, ImageView ivExit, ImageView ivSave, ImageView ivSelectAll,
      RecyclerView recyclerView, TextView tvAdd, TextView tvCopy, TextView tvDel, TextView tvEmpty,
      TextView tvSelectAll, TextView tvTitle, View viewCopy, View viewDel, View viewSelectAll,
      View viewTitleBar) {
    // The base constructor runs first, and then each final field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clEmpty = clEmpty;
    this.ivCopy = ivCopy;
    this.ivDel = ivDel;
    this.ivEmpty = ivEmpty;
    this.ivExit = ivExit;
    this.ivSave = ivSave;
    this.ivSelectAll = ivSelectAll;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvCopy = tvCopy;
    this.tvDel = tvDel;
    this.tvEmpty = tvEmpty;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    this.viewCopy = viewCopy;
    this.viewDel = viewDel;
    this.viewSelectAll = viewSelectAll;
    this.viewTitleBar = viewTitleBar;
  }

  /**
   * With attachToRoot set to true, the inflated tree is added to root. With false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityDirEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDirEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and returns the binding for it, typed through the explicit type
    // argument.
    return ViewDataBinding.<ActivityDirEditBinding>inflateInternal(inflater, R.layout.activity_dir_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static ActivityDirEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDirEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the caller must place getRoot() in a hierarchy itself.
    return ViewDataBinding.<ActivityDirEditBinding>inflateInternal(inflater, R.layout.activity_dir_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_dir_edit, using the default component.
   */
  public static ActivityDirEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDirEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by layout id returns the general ViewDataBinding type, so the result is cast
    // here.
    return (ActivityDirEditBinding)bind(component, view, R.layout.activity_dir_edit);
  }
}
