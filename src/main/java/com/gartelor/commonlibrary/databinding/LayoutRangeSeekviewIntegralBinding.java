/*
 * View binding for R.layout.layout_range_seekview_integral. It has the same fields and id lookups
 * as LayoutRangeSeekviewBinding: a RelativeLayout root, horizontal and vertical range seek bars,
 * and a zoom TextView. inflate optionally attaches the root to parent, and bind fails on the first
 * missing child.
 */
package com.gartelor.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelor.commonlibrary.R;
import com.gartelor.commonlibrary.view.rangeseekbar.RangeSeekBar;
import com.gartelor.commonlibrary.view.rangeseekbar.VerticalRangeSeekBar;

public final class LayoutRangeSeekviewIntegralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RangeSeekBar rsbHorizontal;

  @NonNull
  public final VerticalRangeSeekBar rsbVertical;

  @NonNull
  public final TextView tvZoom;

  private LayoutRangeSeekviewIntegralBinding(@NonNull RelativeLayout rootView,
      @NonNull RangeSeekBar rsbHorizontal, @NonNull VerticalRangeSeekBar rsbVertical,
      @NonNull TextView tvZoom) {
    this.rootView = rootView;
    this.rsbHorizontal = rsbHorizontal;
    this.rsbVertical = rsbVertical;
    this.tvZoom = tvZoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRangeSeekviewIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRangeSeekviewIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the inflated root is what bind receives; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_range_seekview_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRangeSeekviewIntegralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so a break reports the first missing view; for example, if
    // both bars are found but tvZoom is absent, id is R.id.tvZoom when the loop is left.
    missingId: {
      id = R.id.rsbHorizontal;
      RangeSeekBar rsbHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rsbHorizontal == null) {
        break missingId;
      }

      id = R.id.rsbVertical;
      VerticalRangeSeekBar rsbVertical = ViewBindings.findChildViewById(rootView, id);
      if (rsbVertical == null) {
        break missingId;
      }

      id = R.id.tvZoom;
      TextView tvZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvZoom == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      return new LayoutRangeSeekviewIntegralBinding((RelativeLayout) rootView, rsbHorizontal,
          rsbVertical, tvZoom);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
