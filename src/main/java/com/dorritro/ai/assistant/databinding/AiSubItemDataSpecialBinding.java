/*
 * Gives typed access to the ai_sub_item_data_special layout: four TextViews, tv_engine,
 * tv_gearbox, tv_model and tv_sys, under a LinearLayout root. bind checks them in that order and
 * throws at the first missing one. inflate routes a newly inflated root through bind.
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
 * Holds direct references to the views of R.layout.ai_sub_item_data_special.
 */
public final class AiSubItemDataSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEngine;

  @NonNull
  public final TextView tvGearbox;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvSys;

  private AiSubItemDataSpecialBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEngine, @NonNull TextView tvGearbox, @NonNull TextView tvModel, @NonNull TextView tvSys) {
    this.rootView = rootView;
    this.tvEngine = tvEngine;
    this.tvGearbox = tvGearbox;
    this.tvModel = tvModel;
    this.tvSys = tvSys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSubItemDataSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSubItemDataSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. addView below attaches
    // the view if attachToParent is true.
    View root = inflater.inflate(R.layout.ai_sub_item_data_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSubItemDataSpecialBinding bind(@NonNull View rootView) {
    int id;
    // Example: with tv_engine present and tv_gearbox absent, the break leaves id at
    // R.id.tv_gearbox, and tv_model and tv_sys are never looked up.
    missingId: {
      id = R.id.tv_engine;
      TextView tvEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvEngine == null) {
        break missingId;
      }

      id = R.id.tv_gearbox;
      TextView tvGearbox = ViewBindings.findChildViewById(rootView, id);
      if (tvGearbox == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_sys;
      TextView tvSys = ViewBindings.findChildViewById(rootView, id);
      if (tvSys == null) {
        break missingId;
      }

      // The constructor arguments follow the order engine, gearbox, model, sys, which matches the
      // lookup order above.
      return new AiSubItemDataSpecialBinding((LinearLayout) rootView, tvEngine, tvGearbox, tvModel, tvSys);
    }
    // getResourceName turns the numeric ID into its readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
