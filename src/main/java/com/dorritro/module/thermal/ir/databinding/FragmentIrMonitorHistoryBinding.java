/*
 * Gives typed access to the fragment_ir_monitor_history layout and its recyclerView. Callers
 * either inflate the layout through one of the static inflate methods, which build the views and
 * the binding together, or call bind on a view tree that already exists. All three methods use the
 * default binding component.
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
 * Typed holder for fragment_ir_monitor_history.
 */
public abstract class FragmentIrMonitorHistoryBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view that the subclass located.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FragmentIrMonitorHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentIrMonitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<FragmentIrMonitorHistoryBinding>inflateInternal(inflater, R.layout.fragment_ir_monitor_history, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIrMonitorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentIrMonitorHistoryBinding>inflateInternal(inflater, R.layout.fragment_ir_monitor_history, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIrMonitorHistoryBinding bind(@NonNull View view) {
    // Wraps an existing view tree inflated from fragment_ir_monitor_history, without inflating it
    // again.
    return (FragmentIrMonitorHistoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ir_monitor_history);
  }
}
