/*
 * View binding for the range seek layout, which has a RelativeLayout root holding a horizontal
 * RangeSeekBar, a VerticalRangeSeekBar and a zoom TextView. inflate inflates
 * R.layout.layout_range_seekview without attaching it, optionally adds it to parent, and then bind
 * looks up each child by id.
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

public final class LayoutRangeSeekviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RangeSeekBar rsbHorizontal;

  @NonNull
  public final VerticalRangeSeekBar rsbVertical;

  @NonNull
  public final TextView tvZoom;

  private LayoutRangeSeekviewBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutRangeSeekviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRangeSeekviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so bind receives the inflated root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_range_seekview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRangeSeekviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first id not found;
    // for example, if rsbVertical is absent, the exception names R.id.rsbVertical and tvZoom is
    // never looked up.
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

      // All three views were found here; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new LayoutRangeSeekviewBinding((RelativeLayout) rootView, rsbHorizontal, rsbVertical,
          tvZoom);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
