/*
 * Holds the views of the activity_pdf_list layout: a title bar, a SmartRefreshLayout and the
 * RecyclerView inside it. It also offers static factories that produce the binding. The inflate
 * overloads either add the default DataBindingComponent or call ViewDataBinding.inflateInternal
 * with R.layout.activity_pdf_list, with or without a parent. bind wraps a view that is already
 * inflated. The fields are final and set once by the protected constructor.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.thermal.ir.R;

public abstract class ActivityPdfListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentPdfRecycler;

  @NonNull
  public final SmartRefreshLayout fragmentPdfRecyclerLay;

  @NonNull
  public final TitleView titleView;

  /**
   * Parameters follow field name order. Since all three types differ, a wrong order in the
   * subclass call fails to compile.
   */
  protected ActivityPdfListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentPdfRecycler, SmartRefreshLayout fragmentPdfRecyclerLay,
      TitleView titleView) {
    // Passes the observed field count up to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPdfRecycler = fragmentPdfRecycler;
    this.fragmentPdfRecyclerLay = fragmentPdfRecyclerLay;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityPdfListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params from the XML are not applied against a
    // parent.
    return ViewDataBinding.<ActivityPdfListBinding>inflateInternal(inflater, R.layout.activity_pdf_list, null, false, component);
  }

  @NonNull
  public static ActivityPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is attached to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityPdfListBinding>inflateInternal(inflater, R.layout.activity_pdf_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfListBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_pdf_list.
    return (ActivityPdfListBinding)bind(component, view, R.layout.activity_pdf_list);
  }
}
