/*
 * Declares the typed handles for the activity_tc04_more layout, which has a title view and two
 * text entries, and the static ways to obtain a binding for it. There are no bindable variables.
 * Every inflate overload reaches ViewDataBinding.inflateInternal with this layout id, and both
 * bind overloads hand an existing view to ViewDataBinding.bind with the same id, so callers get
 * the concrete subclass typed as this class.
 */
package com.dorritro.thermal.tc004.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.MyTextView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.thermal.tc004.R;

public abstract class ActivityTc04MoreBinding extends ViewDataBinding {
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final MyTextView tvDeviceInfo;

  @NonNull
  public final MyTextView tvStorageSpace;

  /**
   * The subclass supplies these views from its bindings array in this order; the int is passed to
   * the base constructor as the observed field count.
   */
  protected ActivityTc04MoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView titleView, MyTextView tvDeviceInfo, MyTextView tvStorageSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvStorageSpace = tvStorageSpace;
  }

  /**
   * Uses the library's default binding component; with attachToRoot true the inflated tree is
   * added under root.
   */
  @NonNull
  public static ActivityTc04MoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc04MoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTc04MoreBinding>inflateInternal(inflater, R.layout.activity_tc04_more, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view.
   */
  @NonNull
  public static ActivityTc04MoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTc04MoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTc04MoreBinding>inflateInternal(inflater, R.layout.activity_tc04_more, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_tc04_more tree, because the result of
   * ViewDataBinding.bind is cast to this type.
   */
  public static ActivityTc04MoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTc04MoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTc04MoreBinding)bind(component, view, R.layout.activity_tc04_more);
  }
}
