/*
 * Declares typed handles for the views of the report preview layout, plus static entry points that
 * create a binding for it or attach one to an existing view. Each inflate and bind overload
 * without a component argument fills in DataBindingUtil's default component. It then forwards to
 * an overload that names R.layout.activity_report_preview, and the library builds the concrete
 * binding, whose constructor supplies every field. The fields are final and set once, so a binding
 * always refers to the views of a single inflated tree.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritro.module.thermal.ir.R;

public abstract class ActivityReportPreviewBinding extends ViewDataBinding {
  /**
   * Field names track the layout ids in camel case; the concrete binding maps barrier_sign_title
   * to slot 22 and passes it here as barrierSignTitle.
   */
  @NonNull
  public final Barrier barrierSignTitle;

  @NonNull
  public final ConstraintLayout clSign;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivHouseOwnerSignature;

  @NonNull
  public final ImageView ivInspectorSignature;

  @NonNull
  public final LinearLayout layAddressInfo;

  @NonNull
  public final AppBarLayout layAppbar;

  @NonNull
  public final Toolbar layToolbar;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final RecyclerView rcyFloor;

  @NonNull
  public final RelativeLayout rlyHeaderImage;

  @NonNull
  public final RelativeLayout rlyHouseOwnerSignature;

  @NonNull
  public final RelativeLayout rlyInspectorSignature;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as a plain View, so callers cannot rely on any particular widget subclass here.
   */
  @NonNull
  public final View systemBarView;

  @NonNull
  public final ImageView toolbarBackImg;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBuildYear;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDetectTime;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvInspector;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSignTitleInspector;

  @NonNull
  public final TextView tvSignTitleOwner;

  /**
   * Views arrive in alphabetical order of field name, and each one is stored unchanged. A subclass
   * must pass them in exactly this order, because many share a type, such as the nine TextViews,
   * and a swap would not fail any cast. _localFieldCount tells the base class how many observable
   * fields to track.
   */
  protected ActivityReportPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierSignTitle, ConstraintLayout clSign, CoordinatorLayout coordinatorLayout,
      ImageView ivHeaderBg, ImageView ivHouseOwnerSignature, ImageView ivInspectorSignature,
      LinearLayout layAddressInfo, AppBarLayout layAppbar, Toolbar layToolbar, LinearLayout llSave,
      RecyclerView rcyFloor, RelativeLayout rlyHeaderImage, RelativeLayout rlyHouseOwnerSignature,
      RelativeLayout rlyInspectorSignature, NestedScrollView scrollView, View systemBarView,
      ImageView toolbarBackImg, TextView toolbarTitle, TextView tvAddress, TextView tvArea,
      TextView tvBuildYear, TextView tvCost, TextView tvDetectTime, TextView tvHouseName,
      TextView tvInspector, TextView tvSave, TextView tvSignTitleInspector,
      TextView tvSignTitleOwner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierSignTitle = barrierSignTitle;
    this.clSign = clSign;
    this.coordinatorLayout = coordinatorLayout;
    this.ivHeaderBg = ivHeaderBg;
    this.ivHouseOwnerSignature = ivHouseOwnerSignature;
    this.ivInspectorSignature = ivInspectorSignature;
    this.layAddressInfo = layAddressInfo;
    this.layAppbar = layAppbar;
    this.layToolbar = layToolbar;
    this.llSave = llSave;
    this.rcyFloor = rcyFloor;
    this.rlyHeaderImage = rlyHeaderImage;
    this.rlyHouseOwnerSignature = rlyHouseOwnerSignature;
    this.rlyInspectorSignature = rlyInspectorSignature;
    this.scrollView = scrollView;
    this.systemBarView = systemBarView;
    this.toolbarBackImg = toolbarBackImg;
    this.toolbarTitle = toolbarTitle;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvBuildYear = tvBuildYear;
    this.tvCost = tvCost;
    this.tvDetectTime = tvDetectTime;
    this.tvHouseName = tvHouseName;
    this.tvInspector = tvInspector;
    this.tvSave = tvSave;
    this.tvSignTitleInspector = tvSignTitleInspector;
    this.tvSignTitleOwner = tvSignTitleOwner;
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true the new tree is added to root; when it is
   * false, root only supplies layout params. Either way the result is bound to this layout's own
   * root view.
   */
  @NonNull
  public static ActivityReportPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form takes the component as Object. It is the overload that actually names the
   * layout, and the three-argument form depends on it.
   */
  @NonNull
  @Deprecated
  public static ActivityReportPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportPreviewBinding>inflateInternal(inflater, R.layout.activity_report_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches. The root's layout params are therefore not
   * resolved against a container, and the caller must place the view itself.
   */
  @NonNull
  public static ActivityReportPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form, with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityReportPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportPreviewBinding>inflateInternal(inflater, R.layout.activity_report_preview, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one; the result
   * is cast to this type.
   */
  public static ActivityReportPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReportPreviewBinding)bind(component, view, R.layout.activity_report_preview);
  }
}
