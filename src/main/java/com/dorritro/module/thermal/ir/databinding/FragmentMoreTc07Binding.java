/*
 * Gives typed access to fragment_more_tc07: a ConstraintLayout, two TextViews, a plain View and
 * the IncludeMoreBaseBinding of an included layout, plus one bindable boolean, hasConnect. The
 * abstract type only stores the references and the current flag. The subclass supplies
 * setHasConnect, which callers reach either directly or through setVariable with BR.hasConnect.
 * The static inflate and bind methods create or wrap the layout with the default component.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorritro.module.thermal.ir.R;
import com.dorritro.module.thermal.ir.databinding.IncludeMoreBaseBinding;

/**
 * Typed holder for fragment_more_tc07.
 */
public abstract class FragmentMoreTc07Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTc07Firmware;

  @NonNull
  public final IncludeMoreBaseBinding includeBase;

  @NonNull
  public final TextView tvTc07DeviceInfo;

  @NonNull
  public final TextView tvTc07FirmwareVersion;

  @NonNull
  public final View viewTc07FirmwarePoint;

  /**
   * Holds the last value passed to setHasConnect; it starts as false, the default for a boolean
   * field.
   */
  @Bindable
  protected boolean mHasConnect;

  protected FragmentMoreTc07Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTc07Firmware, IncludeMoreBaseBinding includeBase, TextView tvTc07DeviceInfo, TextView tvTc07FirmwareVersion, View viewTc07FirmwarePoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTc07Firmware = clTc07Firmware;
    this.includeBase = includeBase;
    this.tvTc07DeviceInfo = tvTc07DeviceInfo;
    this.tvTc07FirmwareVersion = tvTc07FirmwareVersion;
    this.viewTc07FirmwarePoint = viewTc07FirmwarePoint;
  }

  /**
   * Implemented by the subclass, which stores the value and notifies listeners registered for
   * BR.hasConnect.
   */
  public abstract void setHasConnect(boolean hasConnect);

  /**
   * Returns the stored field as it is; it does not read any view.
   */
  public boolean getHasConnect() {
    return mHasConnect;
  }

  @NonNull
  public static FragmentMoreTc07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<FragmentMoreTc07Binding>inflateInternal(inflater, R.layout.fragment_more_tc07, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMoreTc07Binding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMoreTc07Binding>inflateInternal(inflater, R.layout.fragment_more_tc07, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMoreTc07Binding bind(@NonNull View view) {
    return (FragmentMoreTc07Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_more_tc07);
  }
}
