/*
 * Gives typed access to the ai_popup_three_pick layout: a LinearLayout root holding three option
 * TextViews. bind looks up tv_option1, tv_option2 and tv_option3 in that order and throws at the
 * first one not found, naming the missing ID. inflate hands a new view tree to bind.
 */
package com.dorritro.ai.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.ai.assistant.R;

/**
 * Holds direct references to the views of R.layout.ai_popup_three_pick.
 */
public final class AiPopupThreePickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  private AiPopupThreePickBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOption1, @NonNull TextView tvOption2, @NonNull TextView tvOption3) {
    this.rootView = rootView;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPopupThreePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes have no container to resolve
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPopupThreePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_popup_three_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPopupThreePickBinding bind(@NonNull View rootView) {
    int id;
    // All three options must exist: a layout with only the first two fails at tv_option3, with id
    // left as R.id.tv_option3 for the message.
    missingId: {
      id = R.id.tv_option1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tv_option2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tv_option3;
      TextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      // Reached only once every lookup has passed. The fields are final and set once in the
      // private constructor.
      return new AiPopupThreePickBinding((LinearLayout) rootView, tvOption1, tvOption2, tvOption3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
