/*
 * Declares the typed view handles of the item_order row layout and its one variable, isEdit, plus
 * static helpers that inflate or bind it. A subclass supplies the views through the protected
 * constructor and implements setIsEdit. getIsEdit only reads the field that setter writes. Every
 * entry point uses the default binding component.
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
 * Data-binding base for the item_order layout: its views, its variable, and inflate/bind.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {

  /**
   * The row's content container.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  /**
   * Check mark of the row.
   */
  @NonNull
  public final android.widget.ImageView ivCheck;

  @NonNull
  public final android.widget.ImageView ivOrderImage;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View spaceRight;

  /**
   * The amount text. Its class comes from the core library view package.
   */
  @NonNull
  public final com.dorritro.lib.core.view.MyTextView tvAmount;

  @NonNull
  public final android.widget.TextView tvAutoRenew;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvValidityPeriod;

  /**
   * A boxed Boolean, so null is a third state besides true and false. Null until setIsEdit is
   * called.
   */
  @Nullable
  protected Boolean mIsEdit;

  /**
   * The subclass passes the views found in item_order in the order of these parameters.
   * _localFieldCount sizes its observable field tracking.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clContent, android.widget.ImageView ivCheck, android.widget.ImageView ivOrderImage, View spaceRight, com.dorritro.lib.core.view.MyTextView tvAmount, android.widget.TextView tvAutoRenew, android.widget.TextView tvName, android.widget.TextView tvStatus, android.widget.TextView tvTime, android.widget.TextView tvValidityPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivCheck = ivCheck;
    this.ivOrderImage = ivOrderImage;
    this.spaceRight = spaceRight;
    this.tvAmount = tvAmount;
    this.tvAutoRenew = tvAutoRenew;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvValidityPeriod = tvValidityPeriod;
  }

  /**
   * Implementations store the value in mIsEdit and schedule a rebind.
   */
  public abstract void setIsEdit(@Nullable Boolean isEdit);

  @Nullable
  public Boolean getIsEdit() {
    return mIsEdit;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // For adapters, pass the parent RecyclerView as root with attachToRoot false, so the row gets
    // the parent's layout params without being added twice.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so row width and height are not resolved against a parent.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from item_order.
    return (ItemOrderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_order);
  }
}
