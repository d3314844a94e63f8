/*
 * Exposes every view of R.layout.dialog_temp_alarm_set as a typed final field, including the root.
 * Dialog code reads inputs and toggles switches through this object instead of searching the view
 * tree. Callers get an instance from the inflate overloads, which add the default component from
 * DataBindingUtil and call inflateInternal. They can also call bind for a view already inflated
 * from this layout. Only the protected constructor fills the fields, and a concrete subclass calls
 * it once it has located the views.
 */
package com.dorritro.libcom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.MyTextView;
import com.dorritro.libcom.R;

public abstract class DialogTempAlarmSetBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAlarmMark;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final ConstraintLayout clRingtoneSelect;

  /**
   * Root of the layout, taken from slot 0 of the mapped views rather than from an entry in the id
   * table.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Two text inputs, one per threshold. This binding does no parsing or checking of what is typed;
   * it only hands out the EditText.
   */
  @NonNull
  public final EditText etAlarmHigh;

  @NonNull
  public final EditText etAlarmLow;

  /**
   * Guidelines show no content, but they are exposed like the other views because they carry ids
   * in the layout.
   */
  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final ImageView imgCAlarmHigh;

  @NonNull
  public final ImageView imgCAlarmLow;

  @NonNull
  public final ImageView imgMarkHigh;

  @NonNull
  public final ImageView imgMarkLow;

  @NonNull
  public final ImageView ivCheckMatrix;

  @NonNull
  public final ImageView ivCheckStoke;

  /**
   * Five separate fields rather than an array, so code that treats them as a group must list each
   * one.
   */
  @NonNull
  public final ImageView ivRingtone1;

  @NonNull
  public final ImageView ivRingtone2;

  @NonNull
  public final ImageView ivRingtone3;

  @NonNull
  public final ImageView ivRingtone4;

  @NonNull
  public final ImageView ivRingtone5;

  /**
   * Four SwitchCompat toggles. The binding attaches no listeners, so their checked state changes
   * only through user input or the caller's code.
   */
  @NonNull
  public final SwitchCompat switchAlarmHigh;

  @NonNull
  public final SwitchCompat switchAlarmLow;

  @NonNull
  public final SwitchCompat switchAlarmMark;

  @NonNull
  public final SwitchCompat switchAlarmRingtone;

  /**
   * Typed as MyTextView rather than TextView, so the cast in the subclass fails if the layout
   * replaces that element with a plain TextView.
   */
  @NonNull
  public final MyTextView tvAlarmHigh;

  @NonNull
  public final TextView tvAlarmHighUnit;

  @NonNull
  public final MyTextView tvAlarmLow;

  @NonNull
  public final TextView tvAlarmLowUnit;

  @NonNull
  public final MyTextView tvAlarmMark;

  @NonNull
  public final MyTextView tvAlarmRingtone;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHighInputBg;

  @NonNull
  public final View viewLineLow;

  @NonNull
  public final View viewLowInputBg;

  /**
   * Parameters arrive in alphabetical order of field name, which does not match the order of the
   * views in the layout. The subclass must pass each view in exactly this position, because many
   * share a type and a swap would still compile.
   */
  protected DialogTempAlarmSetBinding(@NonNull java.lang.Object _bindingComponent,
      @NonNull android.view.View _root, int _localFieldCount,
      @NonNull ConstraintLayout clAlarmMark, @NonNull ConstraintLayout clClose,
      @NonNull ConstraintLayout clRingtoneSelect, @NonNull ConstraintLayout clRoot,
      @NonNull EditText etAlarmHigh, @NonNull EditText etAlarmLow,
      @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineTop,
      @NonNull ImageView imgCAlarmHigh, @NonNull ImageView imgCAlarmLow,
      @NonNull ImageView imgMarkHigh, @NonNull ImageView imgMarkLow,
      @NonNull ImageView ivCheckMatrix, @NonNull ImageView ivCheckStoke,
      @NonNull ImageView ivRingtone1, @NonNull ImageView ivRingtone2,
      @NonNull ImageView ivRingtone3, @NonNull ImageView ivRingtone4, @NonNull ImageView ivRingtone5,
      @NonNull SwitchCompat switchAlarmHigh, @NonNull SwitchCompat switchAlarmLow,
      @NonNull SwitchCompat switchAlarmMark, @NonNull SwitchCompat switchAlarmRingtone,
      @NonNull MyTextView tvAlarmHigh, @NonNull TextView tvAlarmHighUnit,
      @NonNull MyTextView tvAlarmLow, @NonNull TextView tvAlarmLowUnit,
      @NonNull MyTextView tvAlarmMark, @NonNull MyTextView tvAlarmRingtone,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull View viewHighInputBg,
      @NonNull View viewLineLow, @NonNull View viewLowInputBg) {
    // The subclass passes 0 here, so the base class observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlarmMark = clAlarmMark;
    this.clClose = clClose;
    this.clRingtoneSelect = clRingtoneSelect;
    this.clRoot = clRoot;
    this.etAlarmHigh = etAlarmHigh;
    this.etAlarmLow = etAlarmLow;
    this.guideLineBottom = guideLineBottom;
    this.guideLineTop = guideLineTop;
    this.imgCAlarmHigh = imgCAlarmHigh;
    this.imgCAlarmLow = imgCAlarmLow;
    this.imgMarkHigh = imgMarkHigh;
    this.imgMarkLow = imgMarkLow;
    this.ivCheckMatrix = ivCheckMatrix;
    this.ivCheckStoke = ivCheckStoke;
    this.ivRingtone1 = ivRingtone1;
    this.ivRingtone2 = ivRingtone2;
    this.ivRingtone3 = ivRingtone3;
    this.ivRingtone4 = ivRingtone4;
    this.ivRingtone5 = ivRingtone5;
    this.switchAlarmHigh = switchAlarmHigh;
    this.switchAlarmLow = switchAlarmLow;
    this.switchAlarmMark = switchAlarmMark;
    this.switchAlarmRingtone = switchAlarmRingtone;
    this.tvAlarmHigh = tvAlarmHigh;
    this.tvAlarmHighUnit = tvAlarmHighUnit;
    this.tvAlarmLow = tvAlarmLow;
    this.tvAlarmLowUnit = tvAlarmLowUnit;
    this.tvAlarmMark = tvAlarmMark;
    this.tvAlarmRingtone = tvAlarmRingtone;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.viewHighInputBg = viewHighInputBg;
    this.viewLineLow = viewLineLow;
    this.viewLowInputBg = viewLowInputBg;
  }

  @NonNull
  public static DialogTempAlarmSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTempAlarmSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent is used only for layout parameters, and the caller adds
    // getRoot() to the hierarchy.
    return ViewDataBinding.<DialogTempAlarmSetBinding>inflateInternal(inflater, R.layout.dialog_temp_alarm_set, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTempAlarmSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTempAlarmSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached and the caller decides where it
    // goes.
    return ViewDataBinding.<DialogTempAlarmSetBinding>inflateInternal(inflater, R.layout.dialog_temp_alarm_set, null, false, component);
  }

  public static DialogTempAlarmSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTempAlarmSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from R.layout.dialog_temp_alarm_set, which
    // the lookup by layout id selects.
    return (DialogTempAlarmSetBinding)bind(component, view, R.layout.dialog_temp_alarm_set);
  }
}
