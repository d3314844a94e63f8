/*
 * Declares typed handles for the three views of the first report preview layout, a title view, a
 * report info view and a watermark view, plus static factories that inflate or attach that layout.
 * The overloads without a component fill in DataBindingUtil's default component and forward to the
 * ones that name R.layout.activity_report_preview_first, where the library builds the concrete
 * binding.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;
import com.dorritro.module.thermal.ir.report.view.ReportInfoView;
import com.dorritro.module.thermal.ir.report.view.WatermarkView;

public abstract class ActivityReportPreviewFirstBinding extends ViewDataBinding {
  @NonNull
  public final ReportInfoView reportInfoView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final WatermarkView watermarkView;

  /**
   * Arguments are ordered alphabetically by field name, and subclasses must follow that order.
   * Each is stored once, so the handles stay fixed for the binding's life.
   */
  protected ActivityReportPreviewFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReportInfoView reportInfoView, TitleView titleView,
      WatermarkView watermarkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportInfoView = reportInfoView;
    this.titleView = titleView;
    this.watermarkView = watermarkView;
  }

  /**
   * When attachToRoot is true the tree is added to root; otherwise root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityReportPreviewFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form takes the component as Object and is the overload that names the layout.
   */
  @NonNull
  @Deprecated
  public static ActivityReportPreviewFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportPreviewFirstBinding>inflateInternal(inflater, R.layout.activity_report_preview_first, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view.
   */
  @NonNull
  public static ActivityReportPreviewFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportPreviewFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportPreviewFirstBinding>inflateInternal(inflater, R.layout.activity_report_preview_first, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityReportPreviewFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportPreviewFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReportPreviewFirstBinding)bind(component, view, R.layout.activity_report_preview_first);
  }
}
