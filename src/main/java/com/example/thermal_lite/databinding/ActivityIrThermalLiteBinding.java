/*
 * Gives typed access to the twenty child views of the thermal camera screen layout, including a
 * ViewStub placeholder. The two inflate methods build the view tree and pass it to bind. bind
 * resolves every id in a fixed order and either builds the object or throws for the first id it
 * cannot find. The binding keeps no state beyond the final view references, so one binding belongs
 * to exactly one inflated tree. Because the stub must still be in the tree when bind runs, binding
 * has to happen before the stub is inflated.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.bitmap_layout.BitmapConstraintLayout;
import com.example.thermal_lite.R;
import com.infisense.usbir.view.TemperatureView;
import com.dorritro.lib.ui.MenuFirstTabNightView;
import com.dorritro.lib.ui.MenuSecondNightView;
import com.dorritro.lib.ui.camera.CameraPreView;
import com.dorritro.lib.ui.widget.LiteSurfaceView;
import com.dorritro.lib.ui.widget.WifiSteeringWheelView;
import com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar;
import com.dorritro.libcom.view.TempLayout;
import com.dorritro.module.thermal.ir.view.TimeDownView;

public final class ActivityIrThermalLiteBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraPreView cameraPreview;

  @NonNull
  public final LiteSurfaceView cameraView;

  @NonNull
  public final BitmapConstraintLayout clSeekBar;

  @NonNull
  public final RelativeLayout flRtsp;

  @NonNull
  public final TextView fpsText;

  @NonNull
  public final ConstraintLayout popTimeLay;

  @NonNull
  public final TextView popTimeText;

  @NonNull
  public final TempLayout tempBg;

  @NonNull
  public final ImageView temperatureIvInput;

  @NonNull
  public final ImageView temperatureIvLock;

  @NonNull
  public final VerticalRangeSeekBar temperatureSeekbar;

  @NonNull
  public final TemperatureView temperatureView;

  @NonNull
  public final ConstraintLayout thermalMenuLay;

  @NonNull
  public final MenuSecondNightView thermalRecyclerNight;

  @NonNull
  public final WifiSteeringWheelView thermalSteeringView;

  @NonNull
  public final MenuFirstTabNightView thermalTabNight;

  @NonNull
  public final TimeDownView timeDownView;

  @NonNull
  public final TextView tvTempContent;

  @NonNull
  public final TextView tvTypeInd;

  /**
   * This holds the placeholder itself, not the view it later becomes. After inflate() the stub
   * removes itself from the tree, so the caller must use the view that inflate() returns. A second
   * inflate() call on the same stub throws, because the stub no longer has a parent.
   */
  @NonNull
  public final ViewStub viewStubCamera;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument is non-null. The arguments follow the same order as the lookups in bind.
   */
  private ActivityIrThermalLiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraPreView cameraPreview, @NonNull LiteSurfaceView cameraView,
      @NonNull BitmapConstraintLayout clSeekBar, @NonNull RelativeLayout flRtsp,
      @NonNull TextView fpsText, @NonNull ConstraintLayout popTimeLay,
      @NonNull TextView popTimeText, @NonNull TempLayout tempBg,
      @NonNull ImageView temperatureIvInput, @NonNull ImageView temperatureIvLock,
      @NonNull VerticalRangeSeekBar temperatureSeekbar, @NonNull TemperatureView temperatureView,
      @NonNull ConstraintLayout thermalMenuLay, @NonNull MenuSecondNightView thermalRecyclerNight,
      @NonNull WifiSteeringWheelView thermalSteeringView,
      @NonNull MenuFirstTabNightView thermalTabNight, @NonNull TimeDownView timeDownView,
      @NonNull TextView tvTempContent, @NonNull TextView tvTypeInd,
      @NonNull ViewStub viewStubCamera) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.cameraView = cameraView;
    this.clSeekBar = clSeekBar;
    this.flRtsp = flRtsp;
    this.fpsText = fpsText;
    this.popTimeLay = popTimeLay;
    this.popTimeText = popTimeText;
    this.tempBg = tempBg;
    this.temperatureIvInput = temperatureIvInput;
    this.temperatureIvLock = temperatureIvLock;
    this.temperatureSeekbar = temperatureSeekbar;
    this.temperatureView = temperatureView;
    this.thermalMenuLay = thermalMenuLay;
    this.thermalRecyclerNight = thermalRecyclerNight;
    this.thermalSteeringView = thermalSteeringView;
    this.thermalTabNight = thermalTabNight;
    this.timeDownView = timeDownView;
    this.tvTempContent = tvTempContent;
    this.tvTypeInd = tvTypeInd;
    this.viewStubCamera = viewStubCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and parentless, so the root gets no layout params from a container. The
   * caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivityIrThermalLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIrThermalLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own top view. bind
    // depends on that view, and parent serves only to supply layout params.
    View root = inflater.inflate(R.layout.activity_ir_thermal_lite, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIrThermalLiteBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this block skips the return, leaving id at the lookup that failed for the error
    // path below. The lookups run in the order written, so when several views are missing, the
    // earliest wins. Example: if both fpsText and tv_type_ind are absent, the error names fpsText,
    // because fpsText is checked fifth and tv_type_ind nineteenth.
    missingId: {
      id = R.id.cameraPreview;
      CameraPreView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.cameraView;
      LiteSurfaceView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cl_seek_bar;
      BitmapConstraintLayout clSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (clSeekBar == null) {
        break missingId;
      }

      id = R.id.fl_rtsp;
      RelativeLayout flRtsp = ViewBindings.findChildViewById(rootView, id);
      if (flRtsp == null) {
        break missingId;
      }

      id = R.id.fpsText;
      TextView fpsText = ViewBindings.findChildViewById(rootView, id);
      if (fpsText == null) {
        break missingId;
      }

      id = R.id.pop_time_lay;
      ConstraintLayout popTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (popTimeLay == null) {
        break missingId;
      }

      id = R.id.pop_time_text;
      TextView popTimeText = ViewBindings.findChildViewById(rootView, id);
      if (popTimeText == null) {
        break missingId;
      }

      id = R.id.temp_bg;
      TempLayout tempBg = ViewBindings.findChildViewById(rootView, id);
      if (tempBg == null) {
        break missingId;
      }

      id = R.id.temperature_iv_input;
      ImageView temperatureIvInput = ViewBindings.findChildViewById(rootView, id);
      if (temperatureIvInput == null) {
        break missingId;
      }

      id = R.id.temperature_iv_lock;
      ImageView temperatureIvLock = ViewBindings.findChildViewById(rootView, id);
      if (temperatureIvLock == null) {
        break missingId;
      }

      id = R.id.temperature_seekbar;
      VerticalRangeSeekBar temperatureSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSeekbar == null) {
        break missingId;
      }

      id = R.id.temperatureView;
      TemperatureView temperatureView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureView == null) {
        break missingId;
      }

      id = R.id.thermal_menu_lay;
      ConstraintLayout thermalMenuLay = ViewBindings.findChildViewById(rootView, id);
      if (thermalMenuLay == null) {
        break missingId;
      }

      id = R.id.thermal_recycler_night;
      MenuSecondNightView thermalRecyclerNight = ViewBindings.findChildViewById(rootView, id);
      if (thermalRecyclerNight == null) {
        break missingId;
      }

      id = R.id.thermal_steering_view;
      WifiSteeringWheelView thermalSteeringView = ViewBindings.findChildViewById(rootView, id);
      if (thermalSteeringView == null) {
        break missingId;
      }

      id = R.id.thermal_tab_night;
      MenuFirstTabNightView thermalTabNight = ViewBindings.findChildViewById(rootView, id);
      if (thermalTabNight == null) {
        break missingId;
      }

      id = R.id.time_down_view;
      TimeDownView timeDownView = ViewBindings.findChildViewById(rootView, id);
      if (timeDownView == null) {
        break missingId;
      }

      id = R.id.tv_temp_content;
      TextView tvTempContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTempContent == null) {
        break missingId;
      }

      id = R.id.tv_type_ind;
      TextView tvTypeInd = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeInd == null) {
        break missingId;
      }

      // This lookup fails, and the whole bind throws, if the stub has already been inflated. An
      // inflated stub has been removed from the tree, so it can no longer be found as a child.
      id = R.id.view_stub_camera;
      ViewStub viewStubCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewStubCamera == null) {
        break missingId;
      }

      // The cast assumes the passed view is a ConstraintLayout. If it is another type, bind throws
      // ClassCastException here, even though every child was found.
      return new ActivityIrThermalLiteBinding((ConstraintLayout) rootView, cameraPreview, cameraView,
          clSeekBar, flRtsp, fpsText, popTimeLay, popTimeText, tempBg, temperatureIvInput,
          temperatureIvLock, temperatureSeekbar, temperatureView, thermalMenuLay,
          thermalRecyclerNight, thermalSteeringView, thermalTabNight, timeDownView, tvTempContent,
          tvTypeInd, viewStubCamera);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource entry, which would
    // replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
