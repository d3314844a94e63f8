/*
 * Gives typed access to the five views of the tip preview dialog's layout. The inflate overloads
 * without a component use the default component and end in inflateInternal with the
 * dialog_tip_preview layout id; bind does the same for a view that is already inflated. Each field
 * is final and set once by the constructor, from the views the subclass passes in the order title,
 * content, check box, I-know text and close image.
 */
package com.dorritro.lib.ui.databinding;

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
import com.dorritro.lib.ui.R;

/**
 * Holds the views of R.layout.dialog_tip_preview.
 */
public abstract class DialogTipPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final CheckBox dialogTipCheck;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final ImageView imgClose;

  /**
   * _localFieldCount is the number of observed fields the binding tracks; the subclass passes 0.
   */
  protected DialogTipPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvContent, CheckBox dialogTipCheck, TextView tvIKnow, ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.dialogTipCheck = dialogTipCheck;
    this.tvIKnow = tvIKnow;
    this.imgClose = imgClose;
  }

  @NonNull
  public static DialogTipPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view unattached, so the layout root's
    // layout_* attributes have no parent to apply to.
    return ViewDataBinding.<DialogTipPreviewBinding>inflateInternal(inflater, R.layout.dialog_tip_preview, null, false, component);
  }

  @NonNull
  public static DialogTipPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<DialogTipPreviewBinding>inflateInternal(inflater, R.layout.dialog_tip_preview, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTipPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTipPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from dialog_tip_preview; the result is cast to this type.
    return (DialogTipPreviewBinding)bind(component, view, R.layout.dialog_tip_preview);
  }
}
