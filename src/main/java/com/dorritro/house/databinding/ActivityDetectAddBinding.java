/*
 * Gives typed access to the views of the activity_detect_add layout, holding each one in a public
 * final field: five EditText inputs, several image views, a TitleView, text and MyTextView labels
 * and three plain views. Callers get an instance in one of two ways. The inflate overloads inflate
 * R.layout.activity_detect_add, and bind attaches to a view already inflated from that layout.
 * Both paths go through ViewDataBinding with that layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take the
 * component explicitly.
 */
package com.dorritro.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.house.R;
import com.dorritro.lib.core.view.MyTextView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.lib.ui.widget.RoundImageView;

public abstract class ActivityDetectAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCost;

  @NonNull
  public final EditText etDetectName;

  @NonNull
  public final EditText etHouseAddress;

  @NonNull
  public final EditText etHouseSpace;

  @NonNull
  public final EditText etInspectorName;

  @NonNull
  public final ImageView ivAddressLocation;

  @NonNull
  public final RoundImageView ivHouseImage;

  @NonNull
  public final ImageView ivHouseImageCamera;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCostTitle;

  @NonNull
  public final MyTextView tvCostUnit;

  @NonNull
  public final TextView tvCreateReport;

  @NonNull
  public final TextView tvDetectNameTitle;

  @NonNull
  public final MyTextView tvDetectTime;

  @NonNull
  public final TextView tvDetectTimeTitle;

  @NonNull
  public final TextView tvHouseAddressTitle;

  @NonNull
  public final TextView tvHouseImageCamera;

  @NonNull
  public final TextView tvHouseImageTitle;

  @NonNull
  public final TextView tvHouseSpaceTitle;

  @NonNull
  public final MyTextView tvHouseSpaceUnit;

  @NonNull
  public final MyTextView tvHouseYear;

  @NonNull
  public final TextView tvHouseYearTitle;

  @NonNull
  public final TextView tvInspectorNameTitle;

  @NonNull
  public final View viewCostBg;

  @NonNull
  public final View viewHouseAddress;

  @NonNull
  public final View viewHouseSpaceBg;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout. A subclass must therefore pass each view in the slot matching its field, because a
   * swapped pair of the same type would still compile. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityDetectAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCost, EditText etDetectName, EditText etHouseAddress, EditText etHouseSpace,
      EditText etInspectorName, ImageView ivAddressLocation, RoundImageView ivHouseImage,
      ImageView ivHouseImageCamera, TitleView titleView, TextView tvCostTitle, MyTextView tvCostUnit,
      TextView tvCreateReport, TextView tvDetectNameTitle, MyTextView tvDetectTime,
      TextView tvDetectTimeTitle, TextView tvHouseAddressTitle, TextView tvHouseImageCamera,
      TextView tvHouseImageTitle, TextView tvHouseSpaceTitle, MyTextView tvHouseSpaceUnit,
      MyTextView tvHouseYear, TextView tvHouseYearTitle, TextView tvInspectorNameTitle,
      View viewCostBg, View viewHouseAddress, View viewHouseSpaceBg) {
    // Java requires the base constructor to run before any field is assigned. Each final view
    // field is then set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCost = etCost;
    this.etDetectName = etDetectName;
    this.etHouseAddress = etHouseAddress;
    this.etHouseSpace = etHouseSpace;
    this.etInspectorName = etInspectorName;
    this.ivAddressLocation = ivAddressLocation;
    this.ivHouseImage = ivHouseImage;
    this.ivHouseImageCamera = ivHouseImageCamera;
    this.titleView = titleView;
    this.tvCostTitle = tvCostTitle;
    this.tvCostUnit = tvCostUnit;
    this.tvCreateReport = tvCreateReport;
    this.tvDetectNameTitle = tvDetectNameTitle;
    this.tvDetectTime = tvDetectTime;
    this.tvDetectTimeTitle = tvDetectTimeTitle;
    this.tvHouseAddressTitle = tvHouseAddressTitle;
    this.tvHouseImageCamera = tvHouseImageCamera;
    this.tvHouseImageTitle = tvHouseImageTitle;
    this.tvHouseSpaceTitle = tvHouseSpaceTitle;
    this.tvHouseSpaceUnit = tvHouseSpaceUnit;
    this.tvHouseYear = tvHouseYear;
    this.tvHouseYearTitle = tvHouseYearTitle;
    this.tvInspectorNameTitle = tvInspectorNameTitle;
    this.viewCostBg = viewCostBg;
    this.viewHouseAddress = viewHouseAddress;
    this.viewHouseSpaceBg = viewHouseSpaceBg;
  }

  /**
   * When attachToRoot is true, the new view tree is added to root. When it is false, root only
   * supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static ActivityDetectAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetectAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding for it, typed through
    // the explicit type argument.
    return ViewDataBinding.<ActivityDetectAddBinding>inflateInternal(inflater, R.layout.activity_detect_add, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static ActivityDetectAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetectAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the view unattached, so the caller must add getRoot()
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityDetectAddBinding>inflateInternal(inflater, R.layout.activity_detect_add, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_detect_add, using the default component.
   */
  public static ActivityDetectAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetectAddBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up by layout id and returns the general
    // ViewDataBinding type, so the result is cast to this class.
    return (ActivityDetectAddBinding)bind(component, view, R.layout.activity_detect_add);
  }
}
