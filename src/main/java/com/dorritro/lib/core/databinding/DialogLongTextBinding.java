/*
 * Holds the title, content and acknowledge texts of the dialog_long_text layout, set once in the
 * constructor. Its inflate and bind factories go through ViewDataBinding with that layout id and
 * return the concrete binding. Each overload without a component uses DataBindingUtil's default
 * component.
 */
package com.dorritro.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorritro.lib.core.R;

/**
 * Holds the views of R.layout.dialog_long_text.
 */
public abstract class DialogLongTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIKnow;

  /**
   * Receives the three text views after the tree has been mapped. The local field count is how
   * many observed fields the base class tracks.
   */
  protected DialogLongTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvContent, TextView tvIKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvIKnow = tvIKnow;
  }

  @NonNull
  public static DialogLongTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLongTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the caller decides where the root
    // view goes.
    return ViewDataBinding.<DialogLongTextBinding>inflateInternal(inflater, R.layout.dialog_long_text, null, false, component);
  }

  @NonNull
  public static DialogLongTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLongTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given root supplies the layout params. With attachToRoot true, the view is also added to
    // root.
    return ViewDataBinding.<DialogLongTextBinding>inflateInternal(inflater, R.layout.dialog_long_text, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLongTextBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLongTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding for the view, and the result is cast to this class.
    return (DialogLongTextBinding)bind(component, view, R.layout.dialog_long_text);
  }
}
