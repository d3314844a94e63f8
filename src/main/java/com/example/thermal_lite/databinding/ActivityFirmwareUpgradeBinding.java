/*
 * Binding for the activity_firmware_upgrade layout: it holds final references to the six views
 * with ids, a BaseViewModel slot set by the subclass, and static factories. Overloads without a
 * component use DataBindingUtil's default one and defer to the deprecated versions. Those versions
 * hand R.layout.activity_firmware_upgrade to ViewDataBinding.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartelor.commonlibrary.base.BaseViewModel;
import com.example.thermal_lite.R;

/**
 * The root view is not exposed here; only the subclass keeps it.
 */
public abstract class ActivityFirmwareUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final Button firmwareSingleUpgrade;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout upgradeLayout1;

  @NonNull
  public final LinearLayout upgradeLayout2;

  @NonNull
  public final TextView upgradeProgress;

  @NonNull
  public final Button wholePackageUpgrade;

  /**
   * Typed as the shared base view model, so any subclass of it can be bound; null until
   * setViewModel is called.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The arguments come in the same order as the fields, which is alphabetical by name.
   */
  protected ActivityFirmwareUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button firmwareSingleUpgrade, Toolbar toolbar,
      LinearLayout upgradeLayout1, LinearLayout upgradeLayout2, TextView upgradeProgress,
      Button wholePackageUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firmwareSingleUpgrade = firmwareSingleUpgrade;
    this.toolbar = toolbar;
    this.upgradeLayout1 = upgradeLayout1;
    this.upgradeLayout2 = upgradeLayout2;
    this.upgradeProgress = upgradeProgress;
    this.wholePackageUpgrade = wholePackageUpgrade;
  }

  /**
   * setVariable with BR.viewModel also reaches it.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parent supplies layout parameters, and attachToRoot decides whether the root is added to
   * it.
   */
  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.activity_firmware_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.activity_firmware_upgrade, null, false, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  @NonNull
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_firmware_upgrade.
    return (ActivityFirmwareUpgradeBinding)bind(component, view, R.layout.activity_firmware_upgrade);
  }
}
