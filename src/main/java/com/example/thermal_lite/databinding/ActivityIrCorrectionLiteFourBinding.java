/*
 * Binds the activity_ir_correction_lite_four layout, whose root must be a ConstraintLayout holding
 * a FragmentContainerView and a TimeDownView. Both inflate overloads end in bind. bind looks up
 * each required child by id and either returns a binding that holds all of them or throws, naming
 * the first id it could not find.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.thermal_lite.R;
import com.dorritro.module.thermal.ir.view.TimeDownView;

public final class ActivityIrCorrectionLiteFourBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final TimeDownView timeDownView;

  private ActivityIrCorrectionLiteFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull TimeDownView timeDownView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.timeDownView = timeDownView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIrCorrectionLiteFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIrCorrectionLiteFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the parent supply layout parameters; the code
    // attaches the view itself below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_ir_correction_lite_four, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIrCorrectionLiteFourBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing view can be named in the exception
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      // A failed lookup returns null, and the break leaves the labeled block with id still holding
      // that view's id.
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.time_down_view;
      TimeDownView timeDownView = ViewBindings.findChildViewById(rootView, id);
      if (timeDownView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityIrCorrectionLiteFourBinding((ConstraintLayout) rootView,
          fragmentContainerView, timeDownView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
