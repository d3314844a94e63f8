/*
 * Gives typed access to the fragment_ir_monitor_capture layout, whose one exposed view is the
 * tvStart text view. The static inflate methods create the view tree and the binding in one call,
 * while bind wraps a view that is already inflated. All of them use the default binding component.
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
 * Typed holder for fragment_ir_monitor_capture.
 */
public abstract class FragmentIrMonitorCaptureBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view that the subclass located.
   */
  @NonNull
  public final android.widget.TextView tvStart;

  protected FragmentIrMonitorCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStart = tvStart;
  }

  @NonNull
  public static FragmentIrMonitorCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the new root is added to parent; when it is false, parent
    // still supplies layout parameters to the root.
    return ViewDataBinding.<FragmentIrMonitorCaptureBinding>inflateInternal(inflater, R.layout.fragment_ir_monitor_capture, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIrMonitorCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentIrMonitorCaptureBinding>inflateInternal(inflater, R.layout.fragment_ir_monitor_capture, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIrMonitorCaptureBinding bind(@NonNull View view) {
    return (FragmentIrMonitorCaptureBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ir_monitor_capture);
  }
}
