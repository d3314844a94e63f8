/*
 * Holds typed references to the views of the include_more_base layout: two SwitchCompat toggles
 * and seven MyTextView labels. The layout has no binding variables, so the class only exposes
 * views. The static inflate overloads build it by inflating R.layout.include_more_base, and the
 * bind overloads attach it to a tree that is already inflated. The concrete subclass fills the
 * fields through the protected constructor.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.MyTextView;
import com.dorritro.module.thermal.ir.R;

public abstract class IncludeMoreBaseBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchAutoShow;

  @NonNull
  public final SwitchCompat switchSaveSetting;

  @NonNull
  public final MyTextView tvAutoShow;

  @NonNull
  public final MyTextView tvCorrectDual;

  @NonNull
  public final MyTextView tvCorrectPot;

  @NonNull
  public final MyTextView tvIrConfig;

  @NonNull
  public final MyTextView tvSaveSetting;

  @NonNull
  public final MyTextView tvUnitDistance;

  @NonNull
  public final MyTextView tvUnitTemp;

  /**
   * The fields are final and set once here, each from a view the subclass has already found in the
   * tree.
   */
  protected IncludeMoreBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchAutoShow, SwitchCompat switchSaveSetting, MyTextView tvAutoShow,
      MyTextView tvCorrectDual, MyTextView tvCorrectPot, MyTextView tvIrConfig,
      MyTextView tvSaveSetting, MyTextView tvUnitDistance, MyTextView tvUnitTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchAutoShow = switchAutoShow;
    this.switchSaveSetting = switchSaveSetting;
    this.tvAutoShow = tvAutoShow;
    this.tvCorrectDual = tvCorrectDual;
    this.tvCorrectPot = tvCorrectPot;
    this.tvIrConfig = tvIrConfig;
    this.tvSaveSetting = tvSaveSetting;
    this.tvUnitDistance = tvUnitDistance;
    this.tvUnitTemp = tvUnitTemp;
  }

  @NonNull
  public static IncludeMoreBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMoreBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<IncludeMoreBaseBinding>inflateInternal(inflater, R.layout.include_more_base, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMoreBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and must be added to a container by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMoreBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeMoreBaseBinding>inflateInternal(inflater, R.layout.include_more_base, null, false, component);
  }

  public static IncludeMoreBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMoreBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from include_more_base; the component
    // argument is passed through as given.
    return (IncludeMoreBaseBinding)bind(component, view, R.layout.include_more_base);
  }
}
