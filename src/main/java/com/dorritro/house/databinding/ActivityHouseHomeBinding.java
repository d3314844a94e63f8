/*
 * Gives typed access to the views of the activity_house_home layout: two ConstraintLayout bars,
 * four image views, a TabLayout, a TextView and a ViewPager2, each held in a public final field.
 * Instances come from the inflate overloads, which inflate R.layout.activity_house_home, or from
 * bind, which wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorritro.house.R;

public abstract class ActivityHouseHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEditBar;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivExitEdit;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvEditTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must pass each view
   * in the slot matching its field.
   */
  protected ActivityHouseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEditBar, ConstraintLayout clTitleBar, ImageView ivAdd, ImageView ivBack,
      ImageView ivEdit, ImageView ivExitEdit, TabLayout tabLayout, TextView tvEditTitle,
      ViewPager2 viewPager2) {
    // The base constructor runs first, as Java requires, and each final field is then set exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.clEditBar = clEditBar;
    this.clTitleBar = clTitleBar;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivExitEdit = ivExitEdit;
    this.tabLayout = tabLayout;
    this.tvEditTitle = tvEditTitle;
    this.viewPager2 = viewPager2;
  }

  /**
   * With attachToRoot set to true, the tree is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityHouseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHouseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and returns the binding for it, typed through the explicit type
    // argument.
    return ViewDataBinding.<ActivityHouseHomeBinding>inflateInternal(inflater, R.layout.activity_house_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static ActivityHouseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHouseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach getRoot() itself, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<ActivityHouseHomeBinding>inflateInternal(inflater, R.layout.activity_house_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_house_home, using the default component.
   */
  public static ActivityHouseHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHouseHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by layout id returns the general ViewDataBinding type, which is cast to this
    // class.
    return (ActivityHouseHomeBinding)bind(component, view, R.layout.activity_house_home);
  }
}
