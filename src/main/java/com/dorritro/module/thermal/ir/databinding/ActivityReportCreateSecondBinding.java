/*
 * Declares the typed view references for the second report-creation screen and the static
 * factories that produce them. Each inflate overload passes R.layout.activity_report_create_second
 * to the library's inflateInternal, while each bind overload wraps a view that is already inflated
 * from that layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated counterparts. A concrete
 * subclass hands every view to the constructor, which stores each one in a public final field, so
 * each field refers to the same widget for the binding's whole lifetime.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;
import com.dorritro.module.thermal.ir.report.view.ReportIRInputView;

public abstract class ActivityReportCreateSecondBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivImage;

  /**
   * Sixteen ReportIRInputView fields follow: one full view plus five each of point, line and rect,
   * each held as its own reference.
   */
  @NonNull
  public final ReportIRInputView reportTempViewFull;

  @NonNull
  public final ReportIRInputView reportTempViewLine1;

  @NonNull
  public final ReportIRInputView reportTempViewLine2;

  @NonNull
  public final ReportIRInputView reportTempViewLine3;

  @NonNull
  public final ReportIRInputView reportTempViewLine4;

  @NonNull
  public final ReportIRInputView reportTempViewLine5;

  @NonNull
  public final ReportIRInputView reportTempViewPoint1;

  @NonNull
  public final ReportIRInputView reportTempViewPoint2;

  @NonNull
  public final ReportIRInputView reportTempViewPoint3;

  @NonNull
  public final ReportIRInputView reportTempViewPoint4;

  @NonNull
  public final ReportIRInputView reportTempViewPoint5;

  @NonNull
  public final ReportIRInputView reportTempViewRect1;

  @NonNull
  public final ReportIRInputView reportTempViewRect2;

  @NonNull
  public final ReportIRInputView reportTempViewRect3;

  @NonNull
  public final ReportIRInputView reportTempViewRect4;

  @NonNull
  public final ReportIRInputView reportTempViewRect5;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvPreview;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The view arguments are
   * stored without any check, so they must arrive in exactly this parameter order.
   */
  protected ActivityReportCreateSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ImageView ivImage,
      ReportIRInputView reportTempViewFull, ReportIRInputView reportTempViewLine1,
      ReportIRInputView reportTempViewLine2, ReportIRInputView reportTempViewLine3,
      ReportIRInputView reportTempViewLine4, ReportIRInputView reportTempViewLine5,
      ReportIRInputView reportTempViewPoint1, ReportIRInputView reportTempViewPoint2,
      ReportIRInputView reportTempViewPoint3, ReportIRInputView reportTempViewPoint4,
      ReportIRInputView reportTempViewPoint5, ReportIRInputView reportTempViewRect1,
      ReportIRInputView reportTempViewRect2, ReportIRInputView reportTempViewRect3,
      ReportIRInputView reportTempViewRect4, ReportIRInputView reportTempViewRect5,
      ScrollView scrollView, TitleView titleView, TextView tvAddImage, TextView tvPreview) {
    // The superclass records the component and root and sizes its field observers by
    // _localFieldCount before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.ivImage = ivImage;
    this.reportTempViewFull = reportTempViewFull;
    this.reportTempViewLine1 = reportTempViewLine1;
    this.reportTempViewLine2 = reportTempViewLine2;
    this.reportTempViewLine3 = reportTempViewLine3;
    this.reportTempViewLine4 = reportTempViewLine4;
    this.reportTempViewLine5 = reportTempViewLine5;
    this.reportTempViewPoint1 = reportTempViewPoint1;
    this.reportTempViewPoint2 = reportTempViewPoint2;
    this.reportTempViewPoint3 = reportTempViewPoint3;
    this.reportTempViewPoint4 = reportTempViewPoint4;
    this.reportTempViewPoint5 = reportTempViewPoint5;
    this.reportTempViewRect1 = reportTempViewRect1;
    this.reportTempViewRect2 = reportTempViewRect2;
    this.reportTempViewRect3 = reportTempViewRect3;
    this.reportTempViewRect4 = reportTempViewRect4;
    this.reportTempViewRect5 = reportTempViewRect5;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.tvAddImage = tvAddImage;
    this.tvPreview = tvPreview;
  }

  @NonNull
  public static ActivityReportCreateSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportCreateSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return (ActivityReportCreateSecondBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_create_second, null, false, component);
  }

  @NonNull
  public static ActivityReportCreateSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportCreateSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params; with attachToRoot true the tree is also added
    // to it.
    return (ActivityReportCreateSecondBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_create_second, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportCreateSecondBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportCreateSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolution goes through the layout ID, so the cast holds only for a view inflated from
    // R.layout.activity_report_create_second.
    return (ActivityReportCreateSecondBinding)bind(component, view, R.layout.activity_report_create_second);
  }
}
