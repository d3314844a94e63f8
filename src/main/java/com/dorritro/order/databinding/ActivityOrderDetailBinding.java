/*
 * A base binding for the activity_order_detail layout: 27 views as final public fields, plus
 * static inflate and bind. Each field is set once, in the protected constructor, which
 * ActivityOrderDetailBindingImpl calls with the views it found by id. The fields follow the Impl's
 * slots 1 to 27 in the same order. Getting a binding through inflate or bind goes through
 * com.dorritro.order.DataBinderMapperImpl, which builds the Impl only for the tag
 * "layout/activity_order_detail_0".
 */
package com.dorritro.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.order.R;

/**
 * Data-binding base for the activity_order_detail layout: its views and inflate/bind.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

  /**
   * Slot 1 (R.id.cl_state), a LinearLayout.
   */
  @NonNull
  public final android.widget.LinearLayout clState;

  /**
   * Slot 2 (R.id.fl_copy), a FrameLayout.
   */
  @NonNull
  public final android.widget.FrameLayout flCopy;

  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.ImageView ivState;

  /**
   * Slot 5 (R.id.ll_manage_subscribe).
   */
  @NonNull
  public final android.widget.LinearLayout llManageSubscribe;

  /**
   * Slot 6, a ScrollView, so in the layout it wraps a single direct child.
   */
  @NonNull
  public final android.widget.ScrollView scrollContent;

  /**
   * Slot 7, the only TitleView field.
   */
  @NonNull
  public final com.dorritro.lib.core.view.TitleView titleView;

  @NonNull
  public final android.widget.TextView tvAccountTitle;

  @NonNull
  public final android.widget.TextView tvAccountValue;

  /**
   * Slot 10 and the only MyTextView field; the Impl's cast at slot 10 must match the view type the
   * layout gives this id.
   */
  @NonNull
  public final com.dorritro.lib.core.view.MyTextView tvActualValue;

  @NonNull
  public final android.widget.TextView tvAmountValue;

  /**
   * Slot 12 (R.id.tv_delete).
   */
  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvDiscountTitle;

  @NonNull
  public final android.widget.TextView tvDiscountValue;

  /**
   * Slot 15 (R.id.tv_error_tips).
   */
  @NonNull
  public final android.widget.TextView tvErrorTips;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvOrderNumValue;

  @NonNull
  public final android.widget.TextView tvPayTypeTitle;

  @NonNull
  public final android.widget.TextView tvPayTypeValue;

  @NonNull
  public final android.widget.TextView tvRefundedTitle;

  @NonNull
  public final android.widget.TextView tvRefundedValue;

  @NonNull
  public final android.widget.TextView tvSpecsValue;

  @NonNull
  public final android.widget.TextView tvState;

  /**
   * Slots 24 and 25 hold this title and the value below.
   */
  @NonNull
  public final android.widget.TextView tvTimeOrSnTitle;

  @NonNull
  public final android.widget.TextView tvTimeOrSnValue;

  @NonNull
  public final android.widget.TextView tvTimeValue;

  /**
   * Slot 27, the last; every field above has a slot between 1 and 27.
   */
  @NonNull
  public final android.widget.TextView tvTips;

  /**
   * The parameters mirror the fields in order, and the Impl passes bindings[1] to bindings[27] by
   * position. Reordering the parameters without changing its casts would swap views of the same
   * type silently or fail a cast at construction.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout clState, android.widget.FrameLayout flCopy, android.widget.ImageView ivImage, android.widget.ImageView ivState, android.widget.LinearLayout llManageSubscribe, android.widget.ScrollView scrollContent, com.dorritro.lib.core.view.TitleView titleView, android.widget.TextView tvAccountTitle, android.widget.TextView tvAccountValue, com.dorritro.lib.core.view.MyTextView tvActualValue, android.widget.TextView tvAmountValue, android.widget.TextView tvDelete, android.widget.TextView tvDiscountTitle, android.widget.TextView tvDiscountValue, android.widget.TextView tvErrorTips, android.widget.TextView tvName, android.widget.TextView tvOrderNumValue, android.widget.TextView tvPayTypeTitle, android.widget.TextView tvPayTypeValue, android.widget.TextView tvRefundedTitle, android.widget.TextView tvRefundedValue, android.widget.TextView tvSpecsValue, android.widget.TextView tvState, android.widget.TextView tvTimeOrSnTitle, android.widget.TextView tvTimeOrSnValue, android.widget.TextView tvTimeValue, android.widget.TextView tvTips) {
    // The Impl passes 0 for _localFieldCount, so no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.clState = clState;
    this.flCopy = flCopy;
    this.ivImage = ivImage;
    this.ivState = ivState;
    this.llManageSubscribe = llManageSubscribe;
    this.scrollContent = scrollContent;
    this.titleView = titleView;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAccountValue = tvAccountValue;
    this.tvActualValue = tvActualValue;
    this.tvAmountValue = tvAmountValue;
    this.tvDelete = tvDelete;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvDiscountValue = tvDiscountValue;
    this.tvErrorTips = tvErrorTips;
    this.tvName = tvName;
    this.tvOrderNumValue = tvOrderNumValue;
    this.tvPayTypeTitle = tvPayTypeTitle;
    this.tvPayTypeValue = tvPayTypeValue;
    this.tvRefundedTitle = tvRefundedTitle;
    this.tvRefundedValue = tvRefundedValue;
    this.tvSpecsValue = tvSpecsValue;
    this.tvState = tvState;
    this.tvTimeOrSnTitle = tvTimeOrSnTitle;
    this.tvTimeOrSnValue = tvTimeOrSnValue;
    this.tvTimeValue = tvTimeValue;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, root supplies the layout params; attachToRoot true also adds the
    // inflated view to it.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; this suits a content view that the caller adds itself.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    // view must be the root inflated from activity_order_detail with its layout tag; the order
    // mapper throws if the tag is missing or different.
    return (ActivityOrderDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_order_detail);
  }
}
