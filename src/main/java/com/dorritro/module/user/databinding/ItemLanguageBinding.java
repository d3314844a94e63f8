/*
 * Gives typed access to the three views of item_language: an ImageView, the ConstraintLayout root
 * and a TextView. It has no bindable variables, so callers fill the image and text themselves.
 * inflate and bind pass the item_language id to the data binding library, which creates the
 * concrete subclass and passes the found views to the protected constructor. The overloads without
 * a component fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemLanguageImg;

  @NonNull
  public final ConstraintLayout itemLanguageLay;

  @NonNull
  public final TextView itemLanguageText;

  /**
   * Parameters run image, layout, text, while the subclass takes them from slots 1, 0 and 2, so
   * the two orders must stay paired.
   */
  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemLanguageImg, ConstraintLayout itemLanguageLay, TextView itemLanguageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLanguageImg = itemLanguageImg;
    this.itemLanguageLay = itemLanguageLay;
    this.itemLanguageText = itemLanguageText;
  }

  /**
   * root provides layout params; attachToRoot true also adds the new view to root.
   */
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout params stay unresolved until the view is
   * attached.
   */
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, component);
  }

  /**
   * Wraps an existing item_language root view instead of inflating a new one.
   */
  @NonNull
  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }
}
