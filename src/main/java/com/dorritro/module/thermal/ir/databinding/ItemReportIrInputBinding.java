/*
 * Gives typed access to item_report_ir_input with its EditText, SwitchCompat and title TextView.
 * Each non-deprecated inflate or bind overload forwards to a deprecated twin that takes an
 * explicit component object, passing DataBindingUtil.getDefaultComponent(). The twins call
 * inflateInternal or the layout-aware bind. The constructor only stores the three views the
 * subclass finds.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

/**
 * Binding for item_report_ir_input: one value of a photo's temperatures (maximum, minimum, mean or comment) with its switch.
 */
public abstract class ItemReportIrInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etItem;

  @NonNull
  public final SwitchCompat switchItem;

  @NonNull
  public final TextView tvItemTitle;

  protected ItemReportIrInputBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etItem, SwitchCompat switchItem, TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etItem = etItem;
    this.switchItem = switchItem;
    this.tvItemTitle = tvItemTitle;
  }

  @NonNull
  public static ItemReportIrInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportIrInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component may be null; it is passed through unchanged to inflateInternal.
    return ViewDataBinding.<ItemReportIrInputBinding>inflateInternal(inflater, R.layout.item_report_ir_input, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportIrInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportIrInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemReportIrInputBinding>inflateInternal(inflater, R.layout.item_report_ir_input, null, false, component);
  }

  public static ItemReportIrInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportIrInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view tree using this layout's id and casts the result to the typed binding.
    return (ItemReportIrInputBinding)bind(component, view, R.layout.item_report_ir_input);
  }
}
