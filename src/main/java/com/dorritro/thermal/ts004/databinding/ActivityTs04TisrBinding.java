/*
 * Gives typed access to the TISR screen's title bar and its one switch. The inflate methods build
 * the tree from activity_ts04_tisr and return the binding the data binding library maps to it.
 * bind wraps an existing tree. Both fields are fixed in the constructor.
 */
package com.dorritro.thermal.ts004.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.thermal.ts004.R;

/**
 * The views of activity_ts04_tisr, found by id; the layout has no bound expressions.
 */
public abstract class ActivityTs04TisrBinding extends ViewDataBinding {
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * The subclass passes 0 as the count of observed fields.
   */
  protected ActivityTs04TisrBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView titleView, SwitchCompat switchCompat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.switchCompat = switchCompat;
  }

  @NonNull
  public static ActivityTs04TisrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityTs04TisrBinding>inflateInternal(inflater, R.layout.activity_ts04_tisr, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTs04TisrBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to anything.
    return ViewDataBinding.<ActivityTs04TisrBinding>inflateInternal(inflater, R.layout.activity_ts04_tisr, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTs04TisrBinding bind(@NonNull View view) {
    // The view is expected to be the root of a tree inflated from activity_ts04_tisr.
    return (ActivityTs04TisrBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ts04_tisr);
  }
}
