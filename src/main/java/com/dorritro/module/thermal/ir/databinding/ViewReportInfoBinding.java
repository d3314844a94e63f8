/*
 * Gives typed access to the views of the report info layout, so callers can use them without
 * findViewById, and provides static factories that inflate that layout or attach to it. The
 * inflate and bind overloads without a component argument pass the library's default component on
 * to the deprecated overloads. Those overloads hand R.layout.view_report_info to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class is abstract: its constructor
 * only stores the views a subclass passes in, so each final field is set once and never
 * reassigned.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

/**
 * Every field is final and annotated non-null, and each one holds a view that the subclass handed
 * to the constructor.
 */
public abstract class ViewReportInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flCondition;

  /**
   * This is a ConstraintLayout Group, so changing its visibility changes the visibility of every
   * view it references, and those views can be shown or hidden together.
   */
  @NonNull
  public final Group groupReportPlace;

  @NonNull
  public final ImageView ivReportPlace;

  @NonNull
  public final LinearLayout llAmbientHumidity;

  @NonNull
  public final LinearLayout llAmbientTemperature;

  @NonNull
  public final LinearLayout llEmissivity;

  @NonNull
  public final LinearLayout llTestDistance;

  @NonNull
  public final TextView tvAmbientHumidity;

  @NonNull
  public final TextView tvAmbientTemperature;

  @NonNull
  public final TextView tvConditionTitle;

  @NonNull
  public final TextView tvEmissivity;

  @NonNull
  public final TextView tvReportAuthor;

  @NonNull
  public final TextView tvReportDate;

  @NonNull
  public final TextView tvReportName;

  @NonNull
  public final TextView tvReportPlace;

  @NonNull
  public final TextView tvTestDistance;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots to track.
   * The view parameters are in alphabetical order by field name. Several parameters share a type,
   * such as the four LinearLayouts and the nine TextViews, so a call that swaps two of them still
   * compiles and silently wires the wrong view.
   */
  protected ViewReportInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, FrameLayout flCondition, Group groupReportPlace,
      ImageView ivReportPlace, LinearLayout llAmbientHumidity, LinearLayout llAmbientTemperature,
      LinearLayout llEmissivity, LinearLayout llTestDistance, TextView tvAmbientHumidity,
      TextView tvAmbientTemperature, TextView tvConditionTitle, TextView tvEmissivity,
      TextView tvReportAuthor, TextView tvReportDate, TextView tvReportName, TextView tvReportPlace,
      TextView tvTestDistance, View viewLine1, View viewLine2, View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.flCondition = flCondition;
    this.groupReportPlace = groupReportPlace;
    this.ivReportPlace = ivReportPlace;
    this.llAmbientHumidity = llAmbientHumidity;
    this.llAmbientTemperature = llAmbientTemperature;
    this.llEmissivity = llEmissivity;
    this.llTestDistance = llTestDistance;
    this.tvAmbientHumidity = tvAmbientHumidity;
    this.tvAmbientTemperature = tvAmbientTemperature;
    this.tvConditionTitle = tvConditionTitle;
    this.tvEmissivity = tvEmissivity;
    this.tvReportAuthor = tvReportAuthor;
    this.tvReportDate = tvReportDate;
    this.tvReportName = tvReportName;
    this.tvReportPlace = tvReportPlace;
    this.tvTestDistance = tvTestDistance;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * The library's default DataBindingComponent is used. With attachToRoot true the inflated root
   * is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ViewReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_report_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns it as this binding
    // type. component may be null.
    return ViewDataBinding.<ViewReportInfoBinding>inflateInternal(inflater, R.layout.view_report_info, root, attachToRoot, component);
  }

  /**
   * Inflates the layout detached, with no parent and attachToRoot false, so the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewReportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_report_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ViewReportInfoBinding>inflateInternal(inflater, R.layout.view_report_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static ViewReportInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewReportInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (ViewReportInfoBinding)bind(component, view, R.layout.view_report_info);
  }
}
