/*
 * Abstract data binding for activity_electronic_manual. It exposes the list view and the title bar
 * as final fields, which the concrete subclass fills through the constructor. The static methods
 * inflate or wrap the layout through DataBindingUtil's default component, which chooses the
 * concrete binding from the layout id.
 */
package com.dorritro.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.user.R;

/**
 * Typed holder for activity_electronic_manual.
 */
public abstract class ActivityElectronicManualBinding extends ViewDataBinding {
  /**
   * ElectronicManualActivity gives this list its linear layout manager and the manual adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The left click on the title bar finishes ElectronicManualActivity.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * The parameter order is the list first, then the title. The subclass follows this order, not
   * the slot numbers.
   */
  protected ActivityElectronicManualBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  /**
   * A non-null parent supplies layout params, and attachToParent true also adds the root to it.
   */
  @NonNull
  public static ActivityElectronicManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityElectronicManualBinding>inflateInternal(inflater, R.layout.activity_electronic_manual, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityElectronicManualBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityElectronicManualBinding>inflateInternal(inflater, R.layout.activity_electronic_manual, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from activity_electronic_manual, since that layout id selects
   * the binding to build.
   */
  public static ActivityElectronicManualBinding bind(@NonNull View view) {
    return (ActivityElectronicManualBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_electronic_manual);
  }
}
