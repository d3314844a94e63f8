/*
 * Declares typed references to the report-detail layout's views and the static factories that
 * create them. The inflate overloads inflate R.layout.activity_report_detail through the library,
 * and the bind overloads wrap a view that is already inflated from it. Variants without a
 * component argument pass DataBindingUtil.getDefaultComponent() and delegate. A concrete subclass
 * supplies the five views once to the constructor, which fixes them in public final fields.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;
import com.dorritro.module.thermal.ir.report.view.ReportInfoView;
import com.dorritro.module.thermal.ir.report.view.WatermarkView;

public abstract class ActivityReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ReportInfoView reportInfoView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final WatermarkView watermarkView;

  /**
   * Views are stored in parameter order without checks, so callers must pass them in exactly this
   * order.
   */
  protected ActivityReportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, ReportInfoView reportInfoView, ScrollView scrollView,
      TitleView titleView, WatermarkView watermarkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.reportInfoView = reportInfoView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.watermarkView = watermarkView;
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the caller adds the returned root itself.
    return (ActivityReportDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_detail, null, false, component);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout ID as the other overloads and passes root and attachToRoot through
    // unchanged.
    return (ActivityReportDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree instead of inflating a new one.
    return (ActivityReportDetailBinding)bind(component, view, R.layout.activity_report_detail);
  }
}
