/*
 * Holds the views of the activity_report_create_first layout as final public fields. These are
 * edit texts, switches, two TipsSeekBars, labels, a scroll view and the bottom and info
 * containers. The class also offers the static factories that create the binding. The inflate
 * overloads either add the default DataBindingComponent or call ViewDataBinding.inflateInternal
 * with R.layout.activity_report_create_first, optionally into a parent. bind wraps a view that is
 * already inflated. A subclass constructor fills every field once, passing views in the same order
 * as the parameters here.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.lib.ui.widget.TipsSeekBar;
import com.dorritro.module.thermal.ir.R;

public abstract class ActivityReportCreateFirstBinding extends ViewDataBinding {
  /**
   * Fields are declared in name order, and the constructor parameters follow that same order.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clReportInfo;

  /**
   * Each EditText here has a TextView and a SwitchCompat field whose names share the same suffix.
   */
  @NonNull
  public final EditText etAmbientTemperature;

  @NonNull
  public final EditText etReportAuthor;

  @NonNull
  public final EditText etReportName;

  @NonNull
  public final EditText etReportPlace;

  @NonNull
  public final EditText etReportWatermark;

  @NonNull
  public final EditText etTestDistance;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Switch for the humidity row. Unlike temperature, humidity has no EditText field, only
   * tipSeekHumidity.
   */
  @NonNull
  public final SwitchCompat switchAmbientHumidity;

  @NonNull
  public final SwitchCompat switchAmbientTemperature;

  @NonNull
  public final SwitchCompat switchEmissivity;

  @NonNull
  public final SwitchCompat switchReportAuthor;

  @NonNull
  public final SwitchCompat switchReportDate;

  @NonNull
  public final SwitchCompat switchReportPlace;

  @NonNull
  public final SwitchCompat switchReportWatermark;

  @NonNull
  public final SwitchCompat switchTestDistance;

  /**
   * TipsSeekBar for emissivity. Together with tipSeekHumidity it is one of the two seek bars.
   */
  @NonNull
  public final TipsSeekBar tipSeekEmissivity;

  @NonNull
  public final TipsSeekBar tipSeekHumidity;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAmbientHumidity;

  @NonNull
  public final TextView tvAmbientTemperature;

  @NonNull
  public final TextView tvDetectionConditionTitle;

  @NonNull
  public final TextView tvEmissivity;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvReportAuthor;

  @NonNull
  public final TextView tvReportDate;

  @NonNull
  public final TextView tvReportDateTitle;

  @NonNull
  public final TextView tvReportInfoTitle;

  @NonNull
  public final TextView tvReportName;

  @NonNull
  public final TextView tvReportPlace;

  @NonNull
  public final TextView tvReportWatermark;

  @NonNull
  public final TextView tvTestDistance;

  /**
   * Stores each view as passed. Many parameters share a type (eight switches, six EditTexts,
   * fourteen TextViews), so a swapped argument in the subclass call would compile but wire the
   * wrong view to a field.
   */
  protected ActivityReportCreateFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clReportInfo,
      EditText etAmbientTemperature, EditText etReportAuthor, EditText etReportName,
      EditText etReportPlace, EditText etReportWatermark, EditText etTestDistance,
      ImageView imgLocation, ScrollView scrollView, SwitchCompat switchAmbientHumidity,
      SwitchCompat switchAmbientTemperature, SwitchCompat switchEmissivity,
      SwitchCompat switchReportAuthor, SwitchCompat switchReportDate,
      SwitchCompat switchReportPlace, SwitchCompat switchReportWatermark,
      SwitchCompat switchTestDistance, TipsSeekBar tipSeekEmissivity, TipsSeekBar tipSeekHumidity,
      TitleView titleView, TextView tvAmbientHumidity, TextView tvAmbientTemperature,
      TextView tvDetectionConditionTitle, TextView tvEmissivity, TextView tvNext,
      TextView tvPreview, TextView tvReportAuthor, TextView tvReportDate,
      TextView tvReportDateTitle, TextView tvReportInfoTitle, TextView tvReportName,
      TextView tvReportPlace, TextView tvReportWatermark, TextView tvTestDistance) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clReportInfo = clReportInfo;
    this.etAmbientTemperature = etAmbientTemperature;
    this.etReportAuthor = etReportAuthor;
    this.etReportName = etReportName;
    this.etReportPlace = etReportPlace;
    this.etReportWatermark = etReportWatermark;
    this.etTestDistance = etTestDistance;
    this.imgLocation = imgLocation;
    this.scrollView = scrollView;
    this.switchAmbientHumidity = switchAmbientHumidity;
    this.switchAmbientTemperature = switchAmbientTemperature;
    this.switchEmissivity = switchEmissivity;
    this.switchReportAuthor = switchReportAuthor;
    this.switchReportDate = switchReportDate;
    this.switchReportPlace = switchReportPlace;
    this.switchReportWatermark = switchReportWatermark;
    this.switchTestDistance = switchTestDistance;
    this.tipSeekEmissivity = tipSeekEmissivity;
    this.tipSeekHumidity = tipSeekHumidity;
    this.titleView = titleView;
    this.tvAmbientHumidity = tvAmbientHumidity;
    this.tvAmbientTemperature = tvAmbientTemperature;
    this.tvDetectionConditionTitle = tvDetectionConditionTitle;
    this.tvEmissivity = tvEmissivity;
    this.tvNext = tvNext;
    this.tvPreview = tvPreview;
    this.tvReportAuthor = tvReportAuthor;
    this.tvReportDate = tvReportDate;
    this.tvReportDateTitle = tvReportDateTitle;
    this.tvReportInfoTitle = tvReportInfoTitle;
    this.tvReportName = tvReportName;
    this.tvReportPlace = tvReportPlace;
    this.tvReportWatermark = tvReportWatermark;
    this.tvTestDistance = tvTestDistance;
  }

  @NonNull
  public static ActivityReportCreateFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportCreateFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityReportCreateFirstBinding>inflateInternal(inflater, R.layout.activity_report_create_first, null, false, component);
  }

  @NonNull
  public static ActivityReportCreateFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportCreateFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityReportCreateFirstBinding>inflateInternal(inflater, R.layout.activity_report_create_first, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportCreateFirstBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportCreateFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_report_create_first, since the base
    // bind looks up that layout id.
    return (ActivityReportCreateFirstBinding)bind(component, view, R.layout.activity_report_create_first);
  }
}
