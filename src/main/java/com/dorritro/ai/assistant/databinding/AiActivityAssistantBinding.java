/*
 * Binds the assistant screen layout to typed, non-null view references, so callers do not need to
 * look up views by id themselves. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which finds
 * each required child by id, wraps the included guide layout in its own binding, and passes
 * everything to the private constructor. If a required child is absent, bind throws instead of
 * returning a partly filled binding. The finished object holds only final references.
 */
package com.dorritro.ai.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorritro.ai.assistant.R;
import com.dorritro.ai.assistant.widget.DragImageView;
import com.dorritro.ai.assistant.widget.InputView;
import com.dorritro.ai.assistant.widget.RoundImageView;

public final class AiActivityAssistantBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and reached only through getRoot, and it is typed as
   * ConstraintLayout because bind casts the root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final FrameLayout flBack;

  /**
   * This field is a nested binding for the included guide layout, not a view. The guide's children
   * are reached through this object's own fields rather than by a lookup on this root.
   */
  @NonNull
  public final AiItemGuideBinding includeGuide;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final DragImageView ivCarInfo;

  @NonNull
  public final ImageView ivImageClose;

  @NonNull
  public final RoundImageView ivImageContent;

  @NonNull
  public final ImageView ivOrderList;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewQuick;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvGiveTips;

  @NonNull
  public final TextView tvImageName;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceState;

  @NonNull
  public final View viewImageBg;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null before calling it.
   */
  private AiActivityAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull ConstraintLayout clImage,
      @NonNull FrameLayout flBack, @NonNull AiItemGuideBinding includeGuide,
      @NonNull InputView inputView, @NonNull DragImageView ivCarInfo,
      @NonNull ImageView ivImageClose, @NonNull RoundImageView ivImageContent,
      @NonNull ImageView ivOrderList, @NonNull LinearLayout llInput,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewQuick,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvBuyCount,
      @NonNull TextView tvGiveTips, @NonNull TextView tvImageName, @NonNull TextView tvLogin,
      @NonNull TextView tvRemaining, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvVoiceState, @NonNull View viewImageBg) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.clImage = clImage;
    this.flBack = flBack;
    this.includeGuide = includeGuide;
    this.inputView = inputView;
    this.ivCarInfo = ivCarInfo;
    this.ivImageClose = ivImageClose;
    this.ivImageContent = ivImageContent;
    this.ivOrderList = ivOrderList;
    this.llInput = llInput;
    this.recyclerView = recyclerView;
    this.recyclerViewQuick = recyclerViewQuick;
    this.refreshLayout = refreshLayout;
    this.tvBuyCount = tvBuyCount;
    this.tvGiveTips = tvGiveTips;
    this.tvImageName = tvImageName;
    this.tvLogin = tvLogin;
    this.tvRemaining = tvRemaining;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvVoiceState = tvVoiceState;
    this.viewImageBg = viewImageBg;
  }

  /**
   * Returns the exact view that was handed to bind. Show this view rather than a second inflation,
   * so the public fields refer to views that are actually on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static AiActivityAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater, but attachToParent is always false there, so the
   * inflater can build layout params suited to the parent without adding the view. When attaching
   * is requested, it happens afterwards through an explicit addView. Passing true together with a
   * null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static AiActivityAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_activity_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown while
    // the root is already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. The ids are
   * checked in a fixed order, and the first lookup that returns null leaves the labeled block with
   * id still holding that id. Only the first missing view in this order is reported, even when
   * several are absent.
   */
  @NonNull
  public static AiActivityAssistantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup one shared failure path after it, so the throw is
    // written only once.
    missingId: {
      id = R.id.barrier_bottom;
      // findChildViewById searches the views below rootView. The generic result is cast when it is
      // assigned to the typed local, so a view with the right id but the wrong class throws
      // ClassCastException here instead of producing the missing-view message.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.include_guide;
      // Fetched as a plain View because the included layout is bound by its own binding class on
      // the next line.
      View includeGuide = ViewBindings.findChildViewById(rootView, id);
      if (includeGuide == null) {
        break missingId;
      }
      // Resolves the guide's own children. Any exception thrown by AiItemGuideBinding.bind
      // propagates unchanged and bypasses the message built below.
      AiItemGuideBinding binding_includeGuide = AiItemGuideBinding.bind(includeGuide);

      id = R.id.input_view;
      InputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.iv_car_info;
      DragImageView ivCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCarInfo == null) {
        break missingId;
      }

      id = R.id.iv_image_close;
      ImageView ivImageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivImageClose == null) {
        break missingId;
      }

      id = R.id.iv_image_content;
      RoundImageView ivImageContent = ViewBindings.findChildViewById(rootView, id);
      if (ivImageContent == null) {
        break missingId;
      }

      id = R.id.iv_order_list;
      ImageView ivOrderList = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderList == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_quick;
      RecyclerView recyclerViewQuick = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuick == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy_count;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = R.id.tv_give_tips;
      TextView tvGiveTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveTips == null) {
        break missingId;
      }

      id = R.id.tv_image_name;
      TextView tvImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_remaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_state;
      TextView tvVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceState == null) {
        break missingId;
      }

      id = R.id.view_image_bg;
      View viewImageBg = ViewBindings.findChildViewById(rootView, id);
      if (viewImageBg == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a ConstraintLayout. Any other root type throws
      // ClassCastException, even after every child was found.
      return new AiActivityAssistantBinding((ConstraintLayout) rootView, barrierBottom, clImage,
          flBack, binding_includeGuide, inputView, ivCarInfo, ivImageClose, ivImageContent,
          ivOrderList, llInput, recyclerView, recyclerViewQuick, refreshLayout, tvBuyCount,
          tvGiveTips, tvImageName, tvLogin, tvRemaining, tvTips, tvTitle, tvVoiceState,
          viewImageBg);
    }
    // Reached only through a break, with id holding the first missing id. For example, if every
    // view before tv_login is found and tv_login is absent, id equals R.id.tv_login.
    // getResourceName then gives a name of the form "<package>:id/tv_login", and the message
    // becomes "Missing required view with ID: <package>:id/tv_login".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a binding with absent
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
