/*
 * Binds the activity_ir_monitor_chart_lite layout to ten typed child views under a
 * ConstraintLayout root: layout containers, two image and value label pairs, a ChartMonitorView
 * and a time label. The inflate overloads inflate without attaching, optionally add the root to a
 * parent, and always finish in bind. bind looks up each child by id in a fixed order and builds
 * the binding only when all ten are found. Otherwise it throws, naming the first missing id. The
 * binding keeps no state beyond these final references.
 */
package com.example.thermal_lite.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.thermal_lite.R;
import com.dorritro.module.thermal.ir.view.ChartMonitorView;

public final class ActivityIrMonitorChartLiteBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot(), typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested below the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout chartLay;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ImageView monitorCurrentImg;

  @NonNull
  public final TextView monitorCurrentVol;

  @NonNull
  public final ImageView monitorRealImg;

  @NonNull
  public final TextView monitorRealVol;

  @NonNull
  public final ConstraintLayout monitorVolLay;

  /**
   * Typed as ChartMonitorView, so bind's generic lookup returns that type, and a child with this
   * id of another type fails when it is assigned.
   */
  @NonNull
  public final ChartMonitorView mpChartView;

  @NonNull
  public final FrameLayout thermalLay;

  @NonNull
  public final TextView tvTime;

  private ActivityIrMonitorChartLiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chartLay, @NonNull LinearLayout llTime,
      @NonNull ImageView monitorCurrentImg, @NonNull TextView monitorCurrentVol,
      @NonNull ImageView monitorRealImg, @NonNull TextView monitorRealVol,
      @NonNull ConstraintLayout monitorVolLay, @NonNull ChartMonitorView mpChartView,
      @NonNull FrameLayout thermalLay, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chartLay = chartLay;
    this.llTime = llTime;
    this.monitorCurrentImg = monitorCurrentImg;
    this.monitorCurrentVol = monitorCurrentVol;
    this.monitorRealImg = monitorRealImg;
    this.monitorRealVol = monitorRealVol;
    this.monitorVolLay = monitorVolLay;
    this.mpChartView = mpChartView;
    this.thermalLay = thermalLay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIrMonitorChartLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the view gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIrMonitorChartLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater builds layout parameters from it but does not attach, so
    // the return value is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_ir_monitor_chart_lite, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIrMonitorChartLiteBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing view can be named in the exception
    int id;
    missingId: {
      id = R.id.chart_lay;
      // Each lookup searches below rootView, so the root itself never matches one of these ids.
      ConstraintLayout chartLay = ViewBindings.findChildViewById(rootView, id);
      if (chartLay == null) {
        // The break skips every later lookup, so after a miss the fields checked later are not
        // looked up at all.
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.monitor_current_img;
      ImageView monitorCurrentImg = ViewBindings.findChildViewById(rootView, id);
      if (monitorCurrentImg == null) {
        break missingId;
      }

      id = R.id.monitor_current_vol;
      TextView monitorCurrentVol = ViewBindings.findChildViewById(rootView, id);
      if (monitorCurrentVol == null) {
        break missingId;
      }

      id = R.id.monitor_real_img;
      ImageView monitorRealImg = ViewBindings.findChildViewById(rootView, id);
      if (monitorRealImg == null) {
        break missingId;
      }

      id = R.id.monitor_real_vol;
      // With monitor_real_vol and tv_time both absent, the exception names monitor_real_vol, the
      // sixth lookup, because the scan stops at the first miss.
      TextView monitorRealVol = ViewBindings.findChildViewById(rootView, id);
      if (monitorRealVol == null) {
        break missingId;
      }

      id = R.id.monitor_vol_lay;
      ConstraintLayout monitorVolLay = ViewBindings.findChildViewById(rootView, id);
      if (monitorVolLay == null) {
        break missingId;
      }

      id = R.id.mp_chart_view;
      // A view with this id that is not a ChartMonitorView throws ClassCastException on assignment
      // rather than reaching the missing-id path.
      ChartMonitorView mpChartView = ViewBindings.findChildViewById(rootView, id);
      if (mpChartView == null) {
        break missingId;
      }

      id = R.id.thermal_lay;
      FrameLayout thermalLay = ViewBindings.findChildViewById(rootView, id);
      if (thermalLay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout; the ten children are
      // passed in the constructor's parameter order.
      return new ActivityIrMonitorChartLiteBinding((ConstraintLayout) rootView, chartLay, llTime,
          monitorCurrentImg, monitorCurrentVol, monitorRealImg, monitorRealVol, monitorVolLay,
          mpChartView, thermalLay, tvTime);
    }
    // Reached only through a break, so id holds the last id looked up, which is the one with no
    // matching view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch a different exception for
    // a bad layout will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
