/*
 * Exposes eight views of the dialog_tip_emissivity layout as final, non-null fields: tvTitle,
 * tvEnvironmentValue, tvDistanceValue, tvEmissivityValue, tvEmissivityMaterials, the
 * dialogTipCheck check box, tvIKnow and the imgClose image. Instances come only from the static
 * inflate and bind methods. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding.
 * DialogTipEmissivityBindingImpl then finds the views and feeds them to the protected constructor.
 */
package com.dorritro.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorritro.lib.core.R;

/**
 * Holds the views of R.layout.dialog_tip_emissivity.
 */
public abstract class DialogTipEmissivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvEnvironmentValue;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvEmissivityValue;

  @NonNull
  public final TextView tvEmissivityMaterials;

  @NonNull
  public final CheckBox dialogTipCheck;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final ImageView imgClose;

  /**
   * The eight views must arrive in exactly this order, because the Impl passes its lookup slots 1
   * to 8 in sequence. Six of them are TextView, so a reordered parameter list would still compile
   * and assign views to the wrong fields.
   */
  protected DialogTipEmissivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvEnvironmentValue, TextView tvDistanceValue, TextView tvEmissivityValue, TextView tvEmissivityMaterials, CheckBox dialogTipCheck, TextView tvIKnow, ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvEnvironmentValue = tvEnvironmentValue;
    this.tvDistanceValue = tvDistanceValue;
    this.tvEmissivityValue = tvEmissivityValue;
    this.tvEmissivityMaterials = tvEmissivityMaterials;
    this.dialogTipCheck = dialogTipCheck;
    this.tvIKnow = tvIKnow;
    this.imgClose = imgClose;
  }

  @NonNull
  public static DialogTipEmissivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipEmissivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the root gets no parent layout params and is returned unattached.
    return ViewDataBinding.<DialogTipEmissivityBinding>inflateInternal(inflater, R.layout.dialog_tip_emissivity, null, false, component);
  }

  @NonNull
  public static DialogTipEmissivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipEmissivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTipEmissivityBinding>inflateInternal(inflater, R.layout.dialog_tip_emissivity, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipEmissivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipEmissivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_tip_emissivity.
    return (DialogTipEmissivityBinding)bind(component, view, R.layout.dialog_tip_emissivity);
  }
}
