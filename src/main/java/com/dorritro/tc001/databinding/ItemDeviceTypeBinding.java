/*
 * Gives typed access to the device type row's views, all held in final public fields that the
 * constructor assigns once. The root ConstraintLayout is itself a field, clRoot, so callers can
 * reach it by name as well as through getRoot. Each inflate and bind overload ends in
 * ViewDataBinding with the item_device_type layout id. The shorter overloads add DataBindingUtil's
 * default component.
 */
package com.dorritro.tc001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.tc001.R;

/**
 * Holds the views of R.layout.item_device_type: a section title and two device slots.
 */
public abstract class ItemDeviceTypeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides all of those views together.
   */
  @NonNull
  public final Group groupItem2;

  @NonNull
  public final ImageView ivItem1;

  @NonNull
  public final ImageView ivItem2;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBgItem1;

  @NonNull
  public final View viewBgItem2;

  /**
   * The parameters come in name order, not slot order, and ItemDeviceTypeBindingImpl casts each
   * one from its slot to match.
   */
  protected ItemDeviceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, Group groupItem2, ImageView ivItem1, ImageView ivItem2,
      TextView tvItem1, TextView tvItem2, TextView tvTitle, View viewBgItem1, View viewBgItem2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.groupItem2 = groupItem2;
    this.ivItem1 = ivItem1;
    this.ivItem2 = ivItem2;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvTitle = tvTitle;
    this.viewBgItem1 = viewBgItem1;
    this.viewBgItem2 = viewBgItem2;
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceTypeBinding>inflateInternal(inflater, R.layout.item_device_type, null, false, component);
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent, such as a RecyclerView, with attachToRoot false: the root then gets that
    // parent's layout params without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceTypeBinding>inflateInternal(inflater, R.layout.item_device_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of item_device_type.
    return (ItemDeviceTypeBinding)bind(component, view, R.layout.item_device_type);
  }
}
