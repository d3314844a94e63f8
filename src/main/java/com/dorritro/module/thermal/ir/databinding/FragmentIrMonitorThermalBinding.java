/*
 * Gives typed access to fragment_ir_monitor_thermal, which holds a CameraView and a
 * TemperatureView from the com.infisense.usbir library. The constructor only stores the two views
 * it is handed. The static inflate and bind methods create or wrap the layout through the default
 * binding component, so callers do not construct this type directly.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorritro.module.thermal.ir.R;

/**
 * Typed holder for fragment_ir_monitor_thermal.
 */
public abstract class FragmentIrMonitorThermalBinding extends ViewDataBinding {
  /**
   * Both view fields are assigned once in the constructor and are final.
   */
  @NonNull
  public final com.infisense.usbir.view.CameraView cameraView;

  @NonNull
  public final com.infisense.usbir.view.TemperatureView temperatureView;

  protected FragmentIrMonitorThermalBinding(Object _bindingComponent, View _root, int _localFieldCount, com.infisense.usbir.view.CameraView cameraView, com.infisense.usbir.view.TemperatureView temperatureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.temperatureView = temperatureView;
  }

  @NonNull
  public static FragmentIrMonitorThermalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false still lets parent supply layout parameters to the new root.
    return ViewDataBinding.<FragmentIrMonitorThermalBinding>inflateInternal(inflater, R.layout.fragment_ir_monitor_thermal, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIrMonitorThermalBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentIrMonitorThermalBinding>inflateInternal(inflater, R.layout.fragment_ir_monitor_thermal, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIrMonitorThermalBinding bind(@NonNull View view) {
    return (FragmentIrMonitorThermalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ir_monitor_thermal);
  }
}
