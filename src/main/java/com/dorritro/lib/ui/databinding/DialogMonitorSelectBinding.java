/*
 * Gives typed access to the views of the dialog_monitor_select layout. These are three buttons,
 * two step containers, a spacer view and four text views. Static inflate and bind methods create
 * or attach an instance. The overloads without a component use DataBindingUtil's default component
 * and pass R.layout.dialog_monitor_select to ViewDataBinding's inflateInternal or bind.
 */
package com.dorritro.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.ui.R;

/**
 * Abstract so that ViewDataBinding can return the concrete DialogMonitorSelectBindingImpl chosen
 * by the mapper while callers keep this type.
 */
public abstract class DialogMonitorSelectBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once in the constructor, from the array slot the
   * implementation maps it to.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirmOrBack;

  @NonNull
  public final Button btnSelectLocation;

  @NonNull
  public final ConstraintLayout clFirstStep;

  @NonNull
  public final ConstraintLayout clSecondStep;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View spaceBtn;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRect;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view parameters come in alphabetical order of field name, not in the order of the array
   * slots in the implementation.
   */
  protected DialogMonitorSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirmOrBack, Button btnSelectLocation,
      ConstraintLayout clFirstStep, ConstraintLayout clSecondStep, View spaceBtn, TextView tvLine,
      TextView tvPoint, TextView tvRect, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirmOrBack = btnConfirmOrBack;
    this.btnSelectLocation = btnSelectLocation;
    this.clFirstStep = clFirstStep;
    this.clSecondStep = clSecondStep;
    this.spaceBtn = spaceBtn;
    this.tvLine = tvLine;
    this.tvPoint = tvPoint;
    this.tvRect = tvRect;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates to the four-argument overload with the default component, so both paths inflate the
   * same layout id.
   */
  @NonNull
  public static DialogMonitorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a non-null component lets binding adapters come from that component instead of the
   * default one.
   */
  @Deprecated
  @NonNull
  public static DialogMonitorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogMonitorSelectBinding>inflateInternal(inflater, R.layout.dialog_monitor_select, parent, attachToParent, component);
  }

  /**
   * Builds a detached instance, with no parent, through the two-argument overload.
   */
  @NonNull
  public static DialogMonitorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMonitorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns the root unattached.
    return ViewDataBinding.<DialogMonitorSelectBinding>inflateInternal(inflater, R.layout.dialog_monitor_select, null, false, component);
  }

  /**
   * Uses the default component; the view must be the root of a dialog_monitor_select layout, with
   * its tag intact.
   */
  public static DialogMonitorSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMonitorSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds a DialogMonitorSelectBindingImpl only when the tag
    // matches this layout.
    return (DialogMonitorSelectBinding)bind(component, view, R.layout.dialog_monitor_select);
  }
}
