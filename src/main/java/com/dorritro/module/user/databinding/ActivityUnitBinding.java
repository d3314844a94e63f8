/*
 * A base binding for the unit layout: a TitleView and three TextViews as final fields, plus static
 * ways to get a binding. inflate builds the view tree and its binding together through the default
 * DataBindingComponent. bind attaches a binding to a view already inflated from activity_unit.
 * ActivityUnitBindingImpl finds the four views and passes them to the protected constructor.
 */
package com.dorritro.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.user.R;

/**
 * Typed holder for activity_unit.
 */
public abstract class ActivityUnitBinding extends ViewDataBinding {
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  /**
   * The Impl passes slots 1 to 4 of its view array in this order; _localFieldCount is 0 because no
   * observable field is watched.
   */
  protected ActivityUnitBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView titleView, TextView tvOption1, TextView tvOption2, TextView tvOption3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's layout params; attachToParent true also adds the root
    // to it.
    return ViewDataBinding.<ActivityUnitBinding>inflateInternal(inflater, R.layout.activity_unit, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityUnitBinding>inflateInternal(inflater, R.layout.activity_unit, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a tree inflated from activity_unit, carrying its layout tag.
   */
  public static ActivityUnitBinding bind(@NonNull View view) {
    return (ActivityUnitBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_unit);
  }
}
