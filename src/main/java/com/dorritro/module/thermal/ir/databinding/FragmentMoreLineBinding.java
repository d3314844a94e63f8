/*
 * Gives typed access to fragment_more_line: a ConstraintLayout clFirmware, a SwitchCompat
 * switchDebugFirmware, a plain View viewFirmwarePoint, and the IncludeMoreBaseBinding of an
 * included layout. The constructor only stores the four references it is given. The static inflate
 * and bind methods either build the layout or wrap an existing view, using the default component.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorritro.module.thermal.ir.R;
import com.dorritro.module.thermal.ir.databinding.IncludeMoreBaseBinding;

/**
 * Typed holder for fragment_more_line.
 */
public abstract class FragmentMoreLineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFirmware;

  /**
   * This is the binding of the included layout rather than a view. Its own views are reached
   * through it, and the subclass keeps the child's pending state and lifecycle in step with this
   * binding.
   */
  @NonNull
  public final IncludeMoreBaseBinding includeBase;

  @NonNull
  public final SwitchCompat switchDebugFirmware;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewFirmwarePoint;

  protected FragmentMoreLineBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clFirmware, IncludeMoreBaseBinding includeBase, SwitchCompat switchDebugFirmware, View viewFirmwarePoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFirmware = clFirmware;
    this.includeBase = includeBase;
    this.switchDebugFirmware = switchDebugFirmware;
    this.viewFirmwarePoint = viewFirmwarePoint;
  }

  @NonNull
  public static FragmentMoreLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<FragmentMoreLineBinding>inflateInternal(inflater, R.layout.fragment_more_line, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMoreLineBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMoreLineBinding>inflateInternal(inflater, R.layout.fragment_more_line, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMoreLineBinding bind(@NonNull View view) {
    return (FragmentMoreLineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_more_line);
  }
}
