/*
 * Exposes the single header TextView of item_gallery_head_lay. The static inflate overloads
 * inflate R.layout.item_gallery_head_lay through ViewDataBinding, with or without a parent and
 * binding component. The bind overloads wrap a view that is already inflated, and the concrete
 * subclass passes the text view into the protected constructor.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

public abstract class ItemGalleryHeadLayBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemGalleryHeadText;

  /**
   * itemGalleryHeadText is set once here and is final, so it is never replaced.
   */
  protected ItemGalleryHeadLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemGalleryHeadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGalleryHeadText = itemGalleryHeadText;
  }

  @NonNull
  public static ItemGalleryHeadLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGalleryHeadLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only if attachToRoot is true, and returns the binding for the
    // new tree.
    return ViewDataBinding.<ItemGalleryHeadLayBinding>inflateInternal(inflater, R.layout.item_gallery_head_lay, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalleryHeadLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGalleryHeadLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached and without parent layout params.
    return ViewDataBinding.<ItemGalleryHeadLayBinding>inflateInternal(inflater, R.layout.item_gallery_head_lay, null, false, component);
  }

  public static ItemGalleryHeadLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryHeadLayBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_gallery_head_lay; the component is passed through
    // unchanged.
    return (ItemGalleryHeadLayBinding)bind(component, view, R.layout.item_gallery_head_lay);
  }
}
