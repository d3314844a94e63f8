/*
 * Declares the typed view handles and the one viewModel variable of the activity_order_list
 * layout, plus static helpers that inflate or bind it. A subclass passes in the views it found and
 * implements setViewModel. getViewModel only reads the field that setter writes. Both inflate
 * overloads and bind use the default binding component.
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

import com.dorritro.order.viewmodel.OrderViewModel;

/**
 * Data-binding base for the activity_order_list layout: its views, its variable, and inflate/bind.
 */
public abstract class ActivityOrderListBinding extends ViewDataBinding {

  /**
   * The bottom bar. The subclass shows or hides it from the view model's edit state.
   */
  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final com.dorritro.lib.core.view.TitleView titleView;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvErrorTips;

  @NonNull
  public final android.widget.TextView tvSelectAll;

  /**
   * Written by the subclass's setViewModel. It is null until a model is set, and getViewModel
   * returns it unchanged.
   */
  @Nullable
  protected OrderViewModel mViewModel;

  /**
   * The subclass calls this with the views its layout mapping produced. _localFieldCount is the
   * number of observable fields that subclass tracks.
   */
  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llBottom, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.dorritro.lib.core.view.TitleView titleView, android.widget.TextView tvDelete, android.widget.TextView tvErrorTips, android.widget.TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvDelete = tvDelete;
    this.tvErrorTips = tvErrorTips;
    this.tvSelectAll = tvSelectAll;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable OrderViewModel viewModel);

  @Nullable
  public OrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With root null nothing is
    // attached and no parent layout params apply.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller adds the root
    // view itself.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderListBinding bind(@NonNull View view) {
    // For a view already inflated from activity_order_list. The cast assumes the view came from
    // that layout.
    return (ActivityOrderListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_order_list);
  }
}
