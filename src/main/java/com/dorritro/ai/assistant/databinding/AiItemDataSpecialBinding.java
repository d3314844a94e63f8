/*
 * Gives typed access to the ai_item_data_special layout: the root LinearLayout, the clSpecial
 * ConstraintLayout and the tvSpecial text. bind finds clSpecial and then tvSpecial by ID under the
 * given root, and inflate routes a freshly inflated root through the same bind.
 */
package com.dorritro.ai.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.ai.assistant.R;

/**
 * Holds direct references to the views of R.layout.ai_item_data_special.
 */
public final class AiItemDataSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSpecial;

  @NonNull
  public final TextView tvSpecial;

  private AiItemDataSpecialBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clSpecial, @NonNull TextView tvSpecial) {
    this.rootView = rootView;
    this.clSpecial = clSpecial;
    this.tvSpecial = tvSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemDataSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemDataSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so passing true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.ai_item_data_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemDataSpecialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clSpecial;
      ConstraintLayout clSpecial = ViewBindings.findChildViewById(rootView, id);
      if (clSpecial == null) {
        break missingId;
      }

      id = R.id.tvSpecial;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given the root of this layout, not one
      // of its children.
      return new AiItemDataSpecialBinding((LinearLayout) rootView, clSpecial, tvSpecial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
