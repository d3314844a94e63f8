/*
 * Gives typed access to item_report_ir_show, which holds five TextViews for a title, an
 * explanation and maximum, minimum and average values. The three-argument inflate, the
 * one-argument inflate and bind(View) each forward to a deprecated overload with
 * DataBindingUtil.getDefaultComponent(). Those overloads do the work through inflateInternal or
 * the layout-aware bind.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

/**
 * Binding for item_report_ir_show: the temperatures of the whole photo, or of one of its points, lines or areas, as the report shows them.
 */
public abstract class ItemReportIrShowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAverageTemp;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvShowTitle;

  /**
   * Parameters arrive as average, explain, max, min and title. Since all five are TextViews, a
   * subclass that passes them in another order still compiles, but the fields then point at the
   * wrong views.
   */
  protected ItemReportIrShowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAverageTemp, TextView tvExplain, TextView tvMaxTemp, TextView tvMinTemp, TextView tvShowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAverageTemp = tvAverageTemp;
    this.tvExplain = tvExplain;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvShowTitle = tvShowTitle;
  }

  @NonNull
  public static ItemReportIrShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component so that the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportIrShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportIrShowBinding>inflateInternal(inflater, R.layout.item_report_ir_show, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportIrShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportIrShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReportIrShowBinding>inflateInternal(inflater, R.layout.item_report_ir_show, null, false, component);
  }

  public static ItemReportIrShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportIrShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null and is handed to bind unchanged.
    return (ItemReportIrShowBinding)bind(component, view, R.layout.item_report_ir_show);
  }
}
