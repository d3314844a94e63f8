/*
 * Binds the activity_ir_correction_lite_three layout: a ConstraintLayout root holding a
 * FragmentContainerView, a TimeDownView and two TextViews. Inflation always ends in bind. bind
 * checks the four ids in a fixed order, and at the first one with no matching child it stops and
 * throws a NullPointerException that carries that id's resource name. A returned binding therefore
 * always holds all four views.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.thermal_lite.R;
import com.dorritro.module.thermal.ir.view.TimeDownView;

public final class ActivityIrCorrectionLiteThreeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final TimeDownView timeDownView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCorrection;

  private ActivityIrCorrectionLiteThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull TimeDownView timeDownView,
      @NonNull TextView tvContent, @NonNull TextView tvCorrection) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.timeDownView = timeDownView;
    this.tvContent = tvContent;
    this.tvCorrection = tvCorrection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIrCorrectionLiteThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIrCorrectionLiteThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the layout root itself, which bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_ir_correction_lite_three, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIrCorrectionLiteThreeBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing view can be named in the exception
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a miss at any step leaves the right id for the
      // message after the block.
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.time_down_view;
      TimeDownView timeDownView = ViewBindings.findChildViewById(rootView, id);
      if (timeDownView == null) {
        break missingId;
      }

      // If both text views are missing, the exception names tv_content, because it is checked
      // before tv_correction and the first miss ends the scan.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_correction;
      TextView tvCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrection == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout variant with a different root type fails
      // here with ClassCastException.
      return new ActivityIrCorrectionLiteThreeBinding((ConstraintLayout) rootView,
          fragmentContainerView, timeDownView, tvContent, tvCorrection);
    }
    // Reached only through a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
