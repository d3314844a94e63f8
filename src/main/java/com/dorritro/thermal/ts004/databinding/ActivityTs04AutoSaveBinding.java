/*
 * Gives typed access to the auto-save screen's views: the title bar and one switch. The inflate
 * methods build the view tree from the layout and return the binding that the data binding library
 * maps to it. bind wraps a tree that was already inflated. Both fields are set once in the
 * constructor and never change, so callers read them directly.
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
 * The views of activity_ts04_auto_save, found by id; the layout has no bound expressions.
 */
public abstract class ActivityTs04AutoSaveBinding extends ViewDataBinding {
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes 0.
   */
  protected ActivityTs04AutoSaveBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView titleView, SwitchCompat switchCompat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.switchCompat = switchCompat;
  }

  @NonNull
  public static ActivityTs04AutoSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with a root and false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityTs04AutoSaveBinding>inflateInternal(inflater, R.layout.activity_ts04_auto_save, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTs04AutoSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityTs04AutoSaveBinding>inflateInternal(inflater, R.layout.activity_ts04_auto_save, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTs04AutoSaveBinding bind(@NonNull View view) {
    // The view is expected to be the root of a tree inflated from activity_ts04_auto_save.
    return (ActivityTs04AutoSaveBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ts04_auto_save);
  }
}
