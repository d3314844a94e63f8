/*
 * Binding for the spinner_custom layout, whose root is itself a TextView with no child views to
 * resolve. inflate creates that view and bind wraps it.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.thermal_lite.R;

public final class SpinnerCustomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerCustomBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the view is still returned detached, and it is added to the parent
    // only when the flag asks for it.
    View root = inflater.inflate(R.layout.spinner_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCustomBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is that a view was given. Null fails with a
    // NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-TextView root throws ClassCastException here.
    return new SpinnerCustomBinding((TextView) rootView);
  }
}
