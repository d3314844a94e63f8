/*
 * Declares typed handles for the eight id-tagged views of the second report preview layout, plus
 * static factories that inflate or attach it. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the ones naming
 * R.layout.activity_report_preview_second. The library then builds the concrete binding, and its
 * constructor fills every final field exactly once.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;
import com.dorritro.module.thermal.ir.report.view.ReportInfoView;
import com.dorritro.module.thermal.ir.report.view.WatermarkView;

public abstract class ActivityReportPreviewSecondBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ReportInfoView reportInfoView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvToPdf;

  @NonNull
  public final WatermarkView watermarkView;

  /**
   * Parameters come in alphabetical field order, and a subclass must match them argument by
   * argument. Several share a type, so a mistake would not fail any cast; for example, tvComplete
   * and tvToPdf are both TextView and would swap silently.
   */
  protected ActivityReportPreviewSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, LinearLayout llContent,
      ReportInfoView reportInfoView, ScrollView scrollView, TitleView titleView,
      TextView tvComplete, TextView tvToPdf, WatermarkView watermarkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.llContent = llContent;
    this.reportInfoView = reportInfoView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.tvComplete = tvComplete;
    this.tvToPdf = tvToPdf;
    this.watermarkView = watermarkView;
  }

  /**
   * When attachToRoot is true the tree is added to root; when it is false, root only supplies
   * layout params and the caller attaches the view.
   */
  @NonNull
  public static ActivityReportPreviewSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form takes the component as Object. It is the overload that names the layout,
   * and the three-argument form relies on it.
   */
  @NonNull
  @Deprecated
  public static ActivityReportPreviewSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportPreviewSecondBinding>inflateInternal(inflater, R.layout.activity_report_preview_second, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityReportPreviewSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportPreviewSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportPreviewSecondBinding>inflateInternal(inflater, R.layout.activity_report_preview_second, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, such as an activity's content view, and
   * casts the result to this type.
   */
  public static ActivityReportPreviewSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportPreviewSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReportPreviewSecondBinding)bind(component, view, R.layout.activity_report_preview_second);
  }
}
