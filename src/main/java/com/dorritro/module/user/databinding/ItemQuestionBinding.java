/*
 * Gives typed access to the three views of item_question: an end ImageView, an info TextView and
 * the ConstraintLayout root. It declares no variables, so callers set content on these fields
 * directly. The inflate and bind factories pass item_question to the data binding library, which
 * builds the concrete subclass and supplies the views through the protected constructor. The
 * component-less overloads use DataBindingUtil.getDefaultComponent().
 */
package com.dorritro.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.user.R;

public abstract class ItemQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemQuestionEndImage;

  @NonNull
  public final TextView itemQuestionInfo;

  @NonNull
  public final ConstraintLayout itemQuestionLay;

  /**
   * Parameters run end image, info, layout, while the subclass reads them from slots 1, 2 and 0.
   * Both types differ, yet the layout and the image must not be swapped with each other.
   */
  protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemQuestionEndImage, TextView itemQuestionInfo, ConstraintLayout itemQuestionLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemQuestionEndImage = itemQuestionEndImage;
    this.itemQuestionInfo = itemQuestionInfo;
    this.itemQuestionLay = itemQuestionLay;
  }

  /**
   * root gives layout params to the inflated view; attachToRoot true also makes it a child of
   * root.
   */
  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout params stay unresolved until the caller
   * attaches the view.
   */
  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, null, false, component);
  }

  /**
   * Wraps an existing item_question root view instead of inflating a new one.
   */
  @NonNull
  public static ItemQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQuestionBinding)bind(component, view, R.layout.item_question);
  }
}
