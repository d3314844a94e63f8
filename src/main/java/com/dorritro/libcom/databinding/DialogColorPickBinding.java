/*
 * Holds typed references to the views of R.layout.dialog_color_pick so callers reach them without
 * searching the view tree. The inflate overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads, which call
 * inflateInternal with this layout. bind wraps a view that already exists instead of inflating a
 * new one. The abstract class only stores the views; a concrete subclass, built during inflation
 * or bind, supplies them through the protected constructor.
 */
package com.dorritro.libcom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.DefRangeSeekBar;
import com.dorritro.lib.core.view.ColorSelectView;
import com.dorritro.libcom.R;

public abstract class DialogColorPickBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each view field is final, assigned once in the constructor and marked non-null, so it can be
   * read as soon as inflate or bind returns.
   */
  @NonNull
  public final ColorSelectView colorSelectView;

  @NonNull
  public final DefRangeSeekBar niftySliderView;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvNiftyLeft;

  @NonNull
  public final TextView tvNiftyRight;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSizeTitle;

  @NonNull
  public final TextView tvSizeValue;

  @NonNull
  public final View viewColor1;

  @NonNull
  public final View viewColor2;

  @NonNull
  public final View viewColor3;

  @NonNull
  public final View viewColor4;

  @NonNull
  public final View viewColor5;

  @NonNull
  public final View viewColor6;

  /**
   * Receives views that were already located in the inflated tree; _localFieldCount goes to the
   * base class, which sizes its set of observed fields from it.
   */
  protected DialogColorPickBinding(@NonNull java.lang.Object _bindingComponent,
      @NonNull android.view.View _root, int _localFieldCount,
      @NonNull ColorSelectView colorSelectView, @NonNull DefRangeSeekBar niftySliderView,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvNiftyLeft, @NonNull TextView tvNiftyRight,
      @NonNull TextView tvSave, @NonNull TextView tvSizeTitle, @NonNull TextView tvSizeValue,
      @NonNull View viewColor1, @NonNull View viewColor2, @NonNull View viewColor3,
      @NonNull View viewColor4, @NonNull View viewColor5, @NonNull View viewColor6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorSelectView = colorSelectView;
    this.niftySliderView = niftySliderView;
    this.rlClose = rlClose;
    this.tvNiftyLeft = tvNiftyLeft;
    this.tvNiftyRight = tvNiftyRight;
    this.tvSave = tvSave;
    this.tvSizeTitle = tvSizeTitle;
    this.tvSizeValue = tvSizeValue;
    this.viewColor1 = viewColor1;
    this.viewColor2 = viewColor2;
    this.viewColor3 = viewColor3;
    this.viewColor4 = viewColor4;
    this.viewColor5 = viewColor5;
    this.viewColor6 = viewColor6;
  }

  @NonNull
  public static DialogColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent supplies only layout parameters, and the caller must add
    // getRoot() to a view hierarchy itself.
    return ViewDataBinding.<DialogColorPickBinding>inflateInternal(inflater, R.layout.dialog_color_pick, root, attachToRoot, component);
  }

  @NonNull
  public static DialogColorPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached and the caller decides where
    // it goes.
    return ViewDataBinding.<DialogColorPickBinding>inflateInternal(inflater, R.layout.dialog_color_pick, null, false, component);
  }

  public static DialogColorPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColorPickBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by R.layout.dialog_color_pick; the cast assumes the view was inflated
    // from that layout.
    return (DialogColorPickBinding)bind(component, view, R.layout.dialog_color_pick);
  }
}
