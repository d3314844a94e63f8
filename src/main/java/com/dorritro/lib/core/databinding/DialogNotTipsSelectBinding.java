/*
 * Exposes the three views of the dialog_not_tips_select layout as final, non-null fields: tvTips,
 * the dialogTipCheck check box and tvIKnow. Callers get an instance only through the static
 * inflate and bind methods. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one. Those hand off to
 * ViewDataBinding, and DialogNotTipsSelectBindingImpl in this package looks up the views and calls
 * the protected constructor.
 */
package com.dorritro.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorritro.lib.core.R;

/**
 * Holds the views of R.layout.dialog_not_tips_select.
 */
public abstract class DialogNotTipsSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTips;

  @NonNull
  public final CheckBox dialogTipCheck;

  @NonNull
  public final TextView tvIKnow;

  /**
   * The views arrive already looked up, in this parameter order. The Impl passes 0 for
   * _localFieldCount because nothing in the layout is observed.
   */
  protected DialogNotTipsSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTips, CheckBox dialogTipCheck, TextView tvIKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTips = tvTips;
    this.dialogTipCheck = dialogTipCheck;
    this.tvIKnow = tvIKnow;
  }

  @NonNull
  public static DialogNotTipsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotTipsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached tree, so the caller must add the
    // root view to a container or dialog itself.
    return ViewDataBinding.<DialogNotTipsSelectBinding>inflateInternal(inflater, R.layout.dialog_not_tips_select, null, false, component);
  }

  @NonNull
  public static DialogNotTipsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotTipsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNotTipsSelectBinding>inflateInternal(inflater, R.layout.dialog_not_tips_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotTipsSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotTipsSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNotTipsSelectBinding)bind(component, view, R.layout.dialog_not_tips_select);
  }
}
