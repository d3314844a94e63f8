/*
 * Abstract data binding for activity_pdf_all. It exposes a RelativeLayout, the title bar and a
 * FrameLayout as final fields, which the concrete subclass sets through the constructor. The
 * static methods inflate or wrap the layout through DataBindingUtil's default component, which
 * picks the concrete class from the layout id.
 */
package com.dorritro.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.user.R;

/**
 * Typed holder for activity_pdf_all.
 */
public abstract class ActivityPdfAllBinding extends ViewDataBinding {
  /**
   * Filled from slot 3 of the subclass's mapped array, although it is the first constructor
   * parameter.
   */
  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final TitleView titleView;

  /**
   * A FrameLayout, so any child view can be placed in it at runtime.
   */
  @NonNull
  public final FrameLayout viewPdf;

  /**
   * The parameter order is rlError, titleView, viewPdf. The subclass must pass the slots in this
   * order, not in id order.
   */
  protected ActivityPdfAllBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlError, TitleView titleView, FrameLayout viewPdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlError = rlError;
    this.titleView = titleView;
    this.viewPdf = viewPdf;
  }

  /**
   * A non-null parent gives the root its layout params. attachToParent true also adds the root to
   * parent.
   */
  @NonNull
  public static ActivityPdfAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityPdfAllBinding>inflateInternal(inflater, R.layout.activity_pdf_all, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params until it is attached.
    return ViewDataBinding.<ActivityPdfAllBinding>inflateInternal(inflater, R.layout.activity_pdf_all, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_pdf_all, since that layout id selects the binding to build.
   */
  public static ActivityPdfAllBinding bind(@NonNull View view) {
    return (ActivityPdfAllBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pdf_all);
  }
}
