/*
 * Declares typed handles to the four views of R.layout.item_car_detect_child_layout, where
 * rlyParent is a RelativeLayout alongside an image, a text and a plain View. Static factories
 * inflate the layout or bind an existing view. Each overload without a component argument routes
 * through its component-taking counterpart using DataBindingUtil's default component, which calls
 * ViewDataBinding.inflateInternal or bind with this layout id. A subclass passes the looked-up
 * views to the protected constructor, which stores them once in final fields.
 */
package com.dorritro.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.R;

public abstract class ItemCarDetectChildLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final RelativeLayout rlyParent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  protected ItemCarDetectChildLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelectState, RelativeLayout rlyParent, TextView tvName,
      View viewLine) {
    // The count of observable fields goes to ViewDataBinding. The four views are assigned as
    // given, and nothing here checks that rlyParent is really the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectState = ivSelectState;
    this.rlyParent = rlyParent;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemCarDetectChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so this factory and the three-argument one behave alike.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarDetectChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent returns an unattached view. This suits callers that attach it
    // themselves, but its root layout params from the XML are dropped.
    return ViewDataBinding.<ItemCarDetectChildLayoutBinding>inflateInternal(inflater, R.layout.item_car_detect_child_layout, null, false, component);
  }

  @NonNull
  public static ItemCarDetectChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarDetectChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent lets the inflated view get layout params from it. attachToRoot decides
    // whether the view is also added to that parent.
    return ViewDataBinding.<ItemCarDetectChildLayoutBinding>inflateInternal(inflater, R.layout.item_car_detect_child_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarDetectChildLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarDetectChildLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the binding found for this layout id has this type. A view from another layout would
    // not produce one.
    return (ItemCarDetectChildLayoutBinding)bind(component, view, R.layout.item_car_detect_child_layout);
  }
}
