/*
 * Binds the fragment_lite_ir_monitor layout to typed fields for a LiteSurfaceView, a
 * TemperatureView and a RelativeLayout. Both inflate overloads build the view tree and pass it to
 * bind, which looks up each child by id and returns a binding only when all three are found. If
 * any is missing, bind throws instead of returning a partial binding. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.thermal_lite.R;
import com.infisense.usbir.view.TemperatureView;
import com.dorritro.lib.ui.widget.LiteSurfaceView;

public final class FragmentLiteIrMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiteSurfaceView cameraView;

  @NonNull
  public final TemperatureView temperatureView;

  @NonNull
  public final RelativeLayout thermalLay;

  private FragmentLiteIrMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiteSurfaceView cameraView, @NonNull TemperatureView temperatureView,
      @NonNull RelativeLayout thermalLay) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.temperatureView = temperatureView;
    this.thermalLay = thermalLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiteIrMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiteIrMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so a
    // non-null parent only supplies layout params here. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_lite_ir_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiteIrMonitorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves the id of the first view
    // that was not found. Views are checked in this fixed order, and later ones are never looked
    // up once one fails.
    missingId: {
      id = R.id.cameraView;
      LiteSurfaceView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.temperatureView;
      TemperatureView temperatureView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureView == null) {
        break missingId;
      }

      id = R.id.thermal_lay;
      RelativeLayout thermalLay = ViewBindings.findChildViewById(rootView, id);
      if (thermalLay == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here rather than the missing-view error
      // below.
      return new FragmentLiteIrMonitorBinding((ConstraintLayout) rootView, cameraView,
          temperatureView, thermalLay);
    }
    // getResourceName returns the qualified form package:type/entry, so the message names the
    // exact id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
