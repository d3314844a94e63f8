/*
 * Gives typed access to the ai_item_guide layout: a LoadStatusView, a RecyclerView and two
 * TextViews under a LinearLayout root. bind looks the four children up in the order itemStatus,
 * recyclerView, tv_history, tvTime and stops at the first absent one. Both inflate overloads end
 * in bind.
 */
package com.dorritro.ai.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.ai.assistant.R;
import com.dorritro.ai.assistant.widget.LoadStatusView;

/**
 * Holds direct references to the views of R.layout.ai_item_guide.
 */
public final class AiItemGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadStatusView itemStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvTime;

  private AiItemGuideBinding(@NonNull LinearLayout rootView, @NonNull LoadStatusView itemStatus, @NonNull RecyclerView recyclerView, @NonNull TextView tvHistory, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemStatus = itemStatus;
    this.recyclerView = recyclerView;
    this.tvHistory = tvHistory;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives this layout's own root. When an attach
    // is asked for, it happens through addView.
    View root = inflater.inflate(R.layout.ai_item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemStatus;
      LoadStatusView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookup order decides only the error message: if both tv_history and tvTime are absent, the
      // message names tv_history because it is checked first.
      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Cast to LinearLayout: a different root type in the layout throws ClassCastException here
      // instead of the NullPointerException below.
      return new AiItemGuideBinding((LinearLayout) rootView, itemStatus, recyclerView, tvHistory, tvTime);
    }
    // getResourceName gives the full resource name of the ID, so the thrown message identifies
    // exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
