/*
 * Binds the answer item layout to typed references for a container, a load-status view, three
 * image buttons and two text views. Both inflate methods create the tree from the layout and then
 * call bind. bind resolves each child by id in a fixed order and builds the binding only when all
 * seven are present. Otherwise it throws with the first missing id's resource name.
 */
package com.dorritro.ai.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.ai.assistant.R;
import com.dorritro.ai.assistant.widget.LoadStatusView;

public final class AiItemAnswerNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAck;

  @NonNull
  public final LoadStatusView itemStatus;

  @NonNull
  public final ImageView ivBad;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private AiItemAnswerNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAck, @NonNull LoadStatusView itemStatus,
      @NonNull ImageView ivBad, @NonNull ImageView ivCopy, @NonNull ImageView ivGood,
      @NonNull TextView tvAck, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clAck = clAck;
    this.itemStatus = itemStatus;
    this.ivBad = ivBad;
    this.ivCopy = ivCopy;
    this.ivGood = ivGood;
    this.tvAck = tvAck;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemAnswerNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params to the inflater but is never attached there. An explicit
   * addView follows only when attachToParent is true, and that call needs a non-null parent.
   */
  @NonNull
  public static AiItemAnswerNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_item_answer_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemAnswerNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids mix camelCase names (clAck, itemStatus, ivCopy, tvAck) with snake_case ones (iv_bad,
    // iv_good, tv_tips). Each lookup uses that exact R.id constant, so renaming an id in the
    // layout requires the same rename here. Otherwise bind throws for that view.
    missingId: {
      id = R.id.clAck;
      ConstraintLayout clAck = ViewBindings.findChildViewById(rootView, id);
      if (clAck == null) {
        break missingId;
      }

      // R.id.itemStatus is the same app-wide constant used by other item layouts. The search is
      // limited to views under rootView, so a view from another item cannot match.
      id = R.id.itemStatus;
      LoadStatusView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.iv_bad;
      ImageView ivBad = ViewBindings.findChildViewById(rootView, id);
      if (ivBad == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tvAck;
      TextView tvAck = ViewBindings.findChildViewById(rootView, id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all child
      // lookups succeeded.
      return new AiItemAnswerNormalBinding((ConstraintLayout) rootView, clAck, itemStatus, ivBad,
          ivCopy, ivGood, tvAck, tvTips);
    }
    // Reached only by a break, with id set to the first lookup that returned null in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
