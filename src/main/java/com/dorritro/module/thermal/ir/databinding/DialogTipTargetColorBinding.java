/*
 * Gives typed access to the views of dialog_tip_target_color: an ImageView, a RecyclerView and two
 * TextViews. Instances come from inflate, with or without a parent, or from bind on a view already
 * inflated from this layout. The overloads that omit the component use DataBindingUtil's default
 * one. The protected constructor takes the four views already located and keeps them in final
 * fields.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorritro.module.thermal.ir.R;

/**
 * Binding for R.layout.dialog_tip_target_color: the target colour picker's close icon, title, colour list and confirm button.
 */
public abstract class DialogTipTargetColorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Base setup comes first, then the views are stored unchanged.
   */
  protected DialogTipTargetColorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgClose, RecyclerView recyclerView, TextView tvIKnow, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.tvIKnow = tvIKnow;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTipTargetColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTipTargetColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree stays detached and root only provides layout parameters.
    return ViewDataBinding.<DialogTipTargetColorBinding>inflateInternal(inflater, R.layout.dialog_tip_target_color, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipTargetColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTipTargetColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTipTargetColorBinding>inflateInternal(inflater, R.layout.dialog_tip_target_color, null, false, component);
  }

  public static DialogTipTargetColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTipTargetColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets data binding pick this binding for the given view rather than inflating
    // again.
    return (DialogTipTargetColorBinding)bind(component, view, R.layout.dialog_tip_target_color);
  }
}
