/*
 * Binds the ask item layout to typed references for a content container, a load-status view, a
 * rounded image and two text views. Both inflate methods create the tree and then call bind. bind
 * looks up each child by id in order and either builds the binding or throws with the name of the
 * first id it did not find.
 */
package com.dorritro.ai.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.ai.assistant.R;
import com.dorritro.ai.assistant.widget.LoadStatusView;
import com.dorritro.ai.assistant.widget.RoundImageView;

public final class AiItemAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LoadStatusView itemStatus;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all five children already checked against
   * null.
   */
  private AiItemAskBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull LoadStatusView itemStatus, @NonNull RoundImageView ivImage, @NonNull TextView tvAsk,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.itemStatus = itemStatus;
    this.ivImage = ivImage;
    this.tvAsk = tvAsk;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params. When attachToParent is true, the
   * view is added afterwards with addView, which fails on a null parent.
   */
  @NonNull
  public static AiItemAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_item_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemAskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cl_content, itemStatus, iv_image, tvAsk, tvTime. If iv_image and tvTime are both
    // missing, the break occurs at iv_image, and that is the only name reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // R.id.itemStatus is shared with other item layouts. The search is limited to views under
      // rootView, so only this item's view can match.
      id = R.id.itemStatus;
      LoadStatusView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvAsk;
      TextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout, even though every child
      // lookup succeeded.
      return new AiItemAskBinding((ConstraintLayout) rootView, clContent, itemStatus, ivImage, tvAsk,
          tvTime);
    }
    // The message takes the form "Missing required view with ID: <package>:id/<name>", built from
    // the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
