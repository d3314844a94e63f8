/*
 * Declares the views of the pop_seek_bar layout and the bindable hasTitle flag, and leaves
 * setHasTitle to the subclass that turns the flag into view visibility. getHasTitle returns
 * whatever mHasTitle last held, which is false until a setter runs. The inflate and bind factories
 * all resolve to R.layout.pop_seek_bar, and the short forms pass DataBindingUtil's default
 * component.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

/**
 * Holds the views of the pop_seek_bar layout. hasTitle chooses between the title with its value
 * and the value alone.
 */
public abstract class PopSeekBarBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvNoTitleValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @Bindable
  protected boolean mHasTitle;

  /**
   * The views arrive already cast by the subclass, so this parameter order, not the layout's slot
   * numbers, decides which view lands in which field.
   */
  protected PopSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBar, TextView tvNoTitleValue, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.tvNoTitleValue = tvNoTitleValue;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  /**
   * An implementation stores the value, marks it dirty and schedules a rebind, so the views change
   * on the next pass rather than at once.
   */
  public abstract void setHasTitle(boolean hasTitle);

  /**
   * Reads the stored field, so right after setHasTitle it already reports the new value, even
   * before the views have changed.
   */
  public boolean getHasTitle() {
    return mHasTitle;
  }

  @NonNull
  public static PopSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters, and attachToRoot decides whether the inflated view is added to
    // it.
    return ViewDataBinding.<PopSeekBarBinding>inflateInternal(inflater, R.layout.pop_seek_bar, root, attachToRoot, component);
  }

  @NonNull
  public static PopSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopSeekBarBinding>inflateInternal(inflater, R.layout.pop_seek_bar, null, false, component);
  }

  public static PopSeekBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSeekBarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a pop_seek_bar root for this cast to hold.
    return (PopSeekBarBinding)bind(component, view, R.layout.pop_seek_bar);
  }
}
