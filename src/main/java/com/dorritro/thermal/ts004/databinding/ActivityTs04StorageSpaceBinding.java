/*
 * Gives typed access to the storage screen's views: the title bar, the usage view, six text views
 * for the usage figures and the format action. The inflate methods build the tree from
 * activity_ts04_storage_space and return the binding the data binding library maps to it. bind
 * wraps a tree that was already inflated. Every field is set once in the constructor, so callers
 * read the views directly and set their text or listeners themselves.
 */
package com.dorritro.thermal.ts004.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.lib.ui.widget.StorageSpaceView;
import com.dorritro.thermal.ts004.R;

/**
 * The views of activity_ts04_storage_space, found by id; the layout has no bound expressions.
 */
public abstract class ActivityTs04StorageSpaceBinding extends ViewDataBinding {
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final StorageSpaceView storageSpaceView;

  @NonNull
  public final TextView tvHasUsePercent;

  @NonNull
  public final TextView tvHasUseValue;

  @NonNull
  public final TextView tvImageValue;

  @NonNull
  public final TextView tvVideoValue;

  @NonNull
  public final TextView tvSystemValue;

  @NonNull
  public final TextView tvFormatStorage;

  /**
   * The views arrive in the order of the subclass's slots 1 to 8; _localFieldCount is the number
   * of observed fields, 0 here.
   */
  protected ActivityTs04StorageSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView titleView, StorageSpaceView storageSpaceView, TextView tvHasUsePercent, TextView tvHasUseValue, TextView tvImageValue, TextView tvVideoValue, TextView tvSystemValue, TextView tvFormatStorage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.storageSpaceView = storageSpaceView;
    this.tvHasUsePercent = tvHasUsePercent;
    this.tvHasUseValue = tvHasUseValue;
    this.tvImageValue = tvImageValue;
    this.tvVideoValue = tvVideoValue;
    this.tvSystemValue = tvSystemValue;
    this.tvFormatStorage = tvFormatStorage;
  }

  @NonNull
  public static ActivityTs04StorageSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityTs04StorageSpaceBinding>inflateInternal(inflater, R.layout.activity_ts04_storage_space, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTs04StorageSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached; the caller adds the returned root view where it is needed.
    return ViewDataBinding.<ActivityTs04StorageSpaceBinding>inflateInternal(inflater, R.layout.activity_ts04_storage_space, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTs04StorageSpaceBinding bind(@NonNull View view) {
    // The view is expected to be the root of a tree inflated from activity_ts04_storage_space.
    return (ActivityTs04StorageSpaceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ts04_storage_space);
  }
}
