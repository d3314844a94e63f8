/*
 * Gives typed access to the thirteen child views of the monitor screen layout, so callers do not
 * repeat view lookups. An instance comes only from bind. Both inflate methods inflate the layout
 * and then hand it to bind. bind searches the inflated tree for every required id and either
 * builds the object or throws. Every field is final and is set once by the private constructor, so
 * a binding stays tied to the view tree it was built from.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityIrMonitorLiteBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is private and reached only through getRoot, which returns
   * it typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final ConstraintLayout motionActionLay;

  @NonNull
  public final Button motionBtn;

  @NonNull
  public final Button motionStartBtn;

  @NonNull
  public final ChartMonitorView mpChartView;

  @NonNull
  public final FrameLayout thermalFragment;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances exist only after bind has found every child view non-null. The
   * arguments are stored in the same order bind finds them.
   */
  private ActivityIrMonitorLiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chartLay, @NonNull LinearLayout llTime,
      @NonNull ImageView monitorCurrentImg, @NonNull TextView monitorCurrentVol,
      @NonNull ImageView monitorRealImg, @NonNull TextView monitorRealVol,
      @NonNull ConstraintLayout monitorVolLay, @NonNull ConstraintLayout motionActionLay,
      @NonNull Button motionBtn, @NonNull Button motionStartBtn,
      @NonNull ChartMonitorView mpChartView, @NonNull FrameLayout thermalFragment,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chartLay = chartLay;
    this.llTime = llTime;
    this.monitorCurrentImg = monitorCurrentImg;
    this.monitorCurrentVol = monitorCurrentVol;
    this.monitorRealImg = monitorRealImg;
    this.monitorRealVol = monitorRealVol;
    this.monitorVolLay = monitorVolLay;
    this.motionActionLay = motionActionLay;
    this.motionBtn = motionBtn;
    this.motionStartBtn = motionStartBtn;
    this.mpChartView = mpChartView;
    this.thermalFragment = thermalFragment;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must put getRoot() into a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityIrMonitorLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIrMonitorLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here, so the inflater returns the layout's own top view rather than the parent,
    // and bind needs that top view.
    View root = inflater.inflate(R.layout.activity_ir_monitor_lite, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIrMonitorLiteBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break out of this block skips the return and falls to the error path, with id still
    // holding the id that failed. Example: if chart_lay is present but ll_time is absent, id
    // equals R.id.ll_time and the message names that resource.
    missingId: {
      id = R.id.chart_lay;
      ConstraintLayout chartLay = ViewBindings.findChildViewById(rootView, id);
      if (chartLay == null) {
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
      TextView monitorRealVol = ViewBindings.findChildViewById(rootView, id);
      if (monitorRealVol == null) {
        break missingId;
      }

      id = R.id.monitor_vol_lay;
      ConstraintLayout monitorVolLay = ViewBindings.findChildViewById(rootView, id);
      if (monitorVolLay == null) {
        break missingId;
      }

      id = R.id.motion_action_lay;
      ConstraintLayout motionActionLay = ViewBindings.findChildViewById(rootView, id);
      if (motionActionLay == null) {
        break missingId;
      }

      id = R.id.motion_btn;
      Button motionBtn = ViewBindings.findChildViewById(rootView, id);
      if (motionBtn == null) {
        break missingId;
      }

      id = R.id.motion_start_btn;
      Button motionStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (motionStartBtn == null) {
        break missingId;
      }

      id = R.id.mp_chart_view;
      ChartMonitorView mpChartView = ViewBindings.findChildViewById(rootView, id);
      if (mpChartView == null) {
        break missingId;
      }

      id = R.id.thermal_fragment;
      FrameLayout thermalFragment = ViewBindings.findChildViewById(rootView, id);
      if (thermalFragment == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast requires the passed view to be a ConstraintLayout. Any other view that happens
      // to contain all these ids throws ClassCastException here, after every lookup has succeeded.
      return new ActivityIrMonitorLiteBinding((ConstraintLayout) rootView, chartLay, llTime,
          monitorCurrentImg, monitorCurrentVol, monitorRealImg, monitorRealVol, monitorVolLay,
          motionActionLay, motionBtn, motionStartBtn, mpChartView, thermalFragment, tvTime);
    }
    // If id has no resource entry, getResourceName throws Resources.NotFoundException, so that
    // exception is raised instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
