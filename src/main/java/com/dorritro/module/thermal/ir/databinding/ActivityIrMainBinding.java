/*
 * Exposes the views of the activity_ir_main layout, plus one bindable boolean, isThermCam. The
 * views are a view pager, a bottom bar of four icon entries each with a container, image and
 * label, a background image, a thermal view and a red-point marker. Callers change the flag
 * through the abstract setter, which the concrete subclass implements; the getter reads the
 * protected field directly. The static inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to the overloads that pass the activity_ir_main
 * layout id to ViewDataBinding.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorritro.module.thermal.ir.R;

public abstract class ActivityIrMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clIconGallery;

  @NonNull
  public final ConstraintLayout clIconMine;

  @NonNull
  public final ConstraintLayout clIconMonitor;

  @NonNull
  public final ConstraintLayout clIconReport;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIconGallery;

  @NonNull
  public final ImageView ivIconMine;

  @NonNull
  public final ImageView ivIconMonitor;

  @NonNull
  public final ImageView ivIconReport;

  @NonNull
  public final ImageView ivMainBg;

  @NonNull
  public final TextView tvIconGallery;

  @NonNull
  public final TextView tvIconMine;

  @NonNull
  public final TextView tvIconMonitor;

  @NonNull
  public final TextView tvIconReport;

  @NonNull
  public final View viewMainThermal;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewRedPointMine;

  /**
   * Defaults to false until setIsThermCam runs; the subclass reads it in executeBindings to pick
   * the monitor tab label.
   */
  @Bindable
  protected boolean mIsThermCam;

  /**
   * clRoot receives the layout root itself, so the root is reachable as a public field.
   */
  protected ActivityIrMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clIconGallery, ConstraintLayout clIconMine,
      ConstraintLayout clIconMonitor, ConstraintLayout clIconReport, ConstraintLayout clRoot,
      ImageView ivIconGallery, ImageView ivIconMine, ImageView ivIconMonitor,
      ImageView ivIconReport, ImageView ivMainBg, TextView tvIconGallery, TextView tvIconMine,
      TextView tvIconMonitor, TextView tvIconReport, View viewMainThermal, ViewPager2 viewPager,
      View viewRedPointMine) {
    // The constructor only stores the views; any label text is applied later, during the rebind
    // pass.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clIconGallery = clIconGallery;
    this.clIconMine = clIconMine;
    this.clIconMonitor = clIconMonitor;
    this.clIconReport = clIconReport;
    this.clRoot = clRoot;
    this.ivIconGallery = ivIconGallery;
    this.ivIconMine = ivIconMine;
    this.ivIconMonitor = ivIconMonitor;
    this.ivIconReport = ivIconReport;
    this.ivMainBg = ivMainBg;
    this.tvIconGallery = tvIconGallery;
    this.tvIconMine = tvIconMine;
    this.tvIconMonitor = tvIconMonitor;
    this.tvIconReport = tvIconReport;
    this.viewMainThermal = viewMainThermal;
    this.viewPager = viewPager;
    this.viewRedPointMine = viewRedPointMine;
  }

  /**
   * The implementation stores the value, marks dirty bit 0x1, notifies listeners of isThermCam and
   * requests a rebind, so tvIconMonitor changes on the next binding pass.
   */
  public abstract void setIsThermCam(boolean isThermCam);

  /**
   * Returns the value last stored, or false if none was set.
   */
  public boolean getIsThermCam() {
    return mIsThermCam;
  }

  @NonNull
  public static ActivityIrMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityIrMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_ir_main and returns its binding; a null component is
    // accepted.
    return ViewDataBinding.<ActivityIrMainBinding>inflateInternal(inflater, R.layout.activity_ir_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIrMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityIrMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and its XML layout parameters are not
    // applied.
    return ViewDataBinding.<ActivityIrMainBinding>inflateInternal(inflater, R.layout.activity_ir_main, null, false, component);
  }

  public static ActivityIrMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityIrMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from activity_ir_main, because the lookup uses
    // that layout id.
    return (ActivityIrMainBinding)bind(component, view, R.layout.activity_ir_main);
  }
}
