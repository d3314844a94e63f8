/*
 * Gives typed access to the view_report_ir_input layout: a title container with a text and a line
 * view, plus four nested bindings of one included item layout. It also provides static factories
 * that inflate the layout or attach to it. Overloads without a component use the library default
 * and delegate to the deprecated ones, which call ViewDataBinding.inflateInternal or bind with
 * this layout id. The abstract constructor stores what a subclass passes and never reassigns it.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

public abstract class ViewReportIrInputBinding extends ViewDataBinding {
  /**
   * clAverage, clExplain, clMax and clMin are bindings of included layouts, not views. Reach the
   * item's own views through each binding, and use getRoot() for its container.
   */
  @NonNull
  public final ItemReportIrInputBinding clAverage;

  @NonNull
  public final ItemReportIrInputBinding clExplain;

  @NonNull
  public final ItemReportIrInputBinding clMax;

  @NonNull
  public final ItemReportIrInputBinding clMin;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * The four item bindings share the type ItemReportIrInputBinding, so a call that swaps them
   * still compiles. The parameter order is alphabetical by field name and must match the subclass
   * call.
   */
  protected ViewReportIrInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemReportIrInputBinding clAverage, ItemReportIrInputBinding clExplain,
      ItemReportIrInputBinding clMax, ItemReportIrInputBinding clMin, ConstraintLayout clTitle,
      TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAverage = clAverage;
    this.clExplain = clExplain;
    this.clMax = clMax;
    this.clMin = clMin;
    this.clTitle = clTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ViewReportIrInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the library's default component; root and attachToRoot behave as they do for
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_report_ir_input, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewReportIrInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; inflateInternal returns the binding typed for this layout.
    return ViewDataBinding.<ViewReportIrInputBinding>inflateInternal(inflater, R.layout.view_report_ir_input, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReportIrInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, so the caller adds getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_report_ir_input, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewReportIrInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewReportIrInputBinding>inflateInternal(inflater, R.layout.view_report_ir_input, null, false, component);
  }

  public static ViewReportIrInputBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewReportIrInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns.
    return (ViewReportIrInputBinding)bind(component, view, R.layout.view_report_ir_input);
  }
}
