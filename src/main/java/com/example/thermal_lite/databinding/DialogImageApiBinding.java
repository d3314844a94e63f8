/*
 * Binds the children of the dialog_image_api layout to typed, final fields of one object. inflate
 * creates the view tree from the layout resource and passes its root to bind. bind searches for
 * each required id one at a time, and only when every one is found does it call the private
 * constructor with all of them. The first id that is not found stops the search and is reported by
 * name in a NullPointerException, and no partial object is returned.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelor.commoncomponent.view.ItemComponentView;
import com.gartelor.commonlibrary.view.rangeseekbar.RangeSeekBar;
import com.example.thermal_lite.R;

/**
 * Keeps the root NestedScrollView plus twenty-one children: twelve ItemComponentView items and
 * nine RangeSeekBar controls. All of them are fixed once constructed.
 */
public final class DialogImageApiBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this exact view rather than a copy or a lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is guaranteed non-null, since bind reaches the constructor only when no
   * lookup came back empty.
   */
  @NonNull
  public final ItemComponentView icvDeviceDataRestore;

  @NonNull
  public final ItemComponentView icvDeviceDataSave;

  @NonNull
  public final ItemComponentView imageEdgeEnhanceGet;

  @NonNull
  public final ItemComponentView imageEdgeEnhanceSet;

  @NonNull
  public final ItemComponentView imageFlipMirror;

  @NonNull
  public final ItemComponentView imageFlipStatus;

  @NonNull
  public final ItemComponentView imagePaletteSwitch;

  @NonNull
  public final ItemComponentView imageRoiLevel;

  @NonNull
  public final ItemComponentView imageRoiLevelRestore;

  @NonNull
  public final ItemComponentView professionSceneModeGet;

  @NonNull
  public final ItemComponentView professionSceneModeSet;

  /**
   * The RangeSeekBar fields are bound by id just like the item views, and a view of another class
   * under the same id fails with ClassCastException inside bind.
   */
  @NonNull
  public final RangeSeekBar rsbBrightness;

  @NonNull
  public final RangeSeekBar rsbCelLevel;

  @NonNull
  public final RangeSeekBar rsbContrast;

  @NonNull
  public final RangeSeekBar rsbGammaLevel;

  @NonNull
  public final RangeSeekBar rsbGlobalContrast;

  @NonNull
  public final RangeSeekBar rsbImageDetail;

  @NonNull
  public final RangeSeekBar rsbNoiseReduction;

  @NonNull
  public final RangeSeekBar rsbSnr;

  @NonNull
  public final RangeSeekBar rsbTnr;

  @NonNull
  public final ItemComponentView sceneModeGet;

  /**
   * Private, with bind as its only caller, so every instance has all twenty-one children set.
   */
  private DialogImageApiBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemComponentView icvDeviceDataRestore,
      @NonNull ItemComponentView icvDeviceDataSave, @NonNull ItemComponentView imageEdgeEnhanceGet,
      @NonNull ItemComponentView imageEdgeEnhanceSet,
      @NonNull ItemComponentView imageFlipMirror, @NonNull ItemComponentView imageFlipStatus,
      @NonNull ItemComponentView imagePaletteSwitch, @NonNull ItemComponentView imageRoiLevel,
      @NonNull ItemComponentView imageRoiLevelRestore,
      @NonNull ItemComponentView professionSceneModeGet,
      @NonNull ItemComponentView professionSceneModeSet, @NonNull RangeSeekBar rsbBrightness,
      @NonNull RangeSeekBar rsbCelLevel, @NonNull RangeSeekBar rsbContrast,
      @NonNull RangeSeekBar rsbGammaLevel, @NonNull RangeSeekBar rsbGlobalContrast,
      @NonNull RangeSeekBar rsbImageDetail, @NonNull RangeSeekBar rsbNoiseReduction,
      @NonNull RangeSeekBar rsbSnr, @NonNull RangeSeekBar rsbTnr,
      @NonNull ItemComponentView sceneModeGet) {
    this.rootView = rootView;
    this.icvDeviceDataRestore = icvDeviceDataRestore;
    this.icvDeviceDataSave = icvDeviceDataSave;
    this.imageEdgeEnhanceGet = imageEdgeEnhanceGet;
    this.imageEdgeEnhanceSet = imageEdgeEnhanceSet;
    this.imageFlipMirror = imageFlipMirror;
    this.imageFlipStatus = imageFlipStatus;
    this.imagePaletteSwitch = imagePaletteSwitch;
    this.imageRoiLevel = imageRoiLevel;
    this.imageRoiLevelRestore = imageRoiLevelRestore;
    this.professionSceneModeGet = professionSceneModeGet;
    this.professionSceneModeSet = professionSceneModeSet;
    this.rsbBrightness = rsbBrightness;
    this.rsbCelLevel = rsbCelLevel;
    this.rsbContrast = rsbContrast;
    this.rsbGammaLevel = rsbGammaLevel;
    this.rsbGlobalContrast = rsbGlobalContrast;
    this.rsbImageDetail = rsbImageDetail;
    this.rsbNoiseReduction = rsbNoiseReduction;
    this.rsbSnr = rsbSnr;
    this.rsbTnr = rsbTnr;
    this.sceneModeGet = sceneModeGet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is neither attached nor
   * given parent layout params.
   */
  @NonNull
  public static DialogImageApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, when asked for, happens separately, while the
    // parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.dialog_image_api, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a root produced anywhere, as long as it is a NestedScrollView containing all
   * twenty-one ids.
   */
  @NonNull
  public static DialogImageApiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes the id it is about to search for before looking, so a break leaves the
    // failing id in place for the message below.
    missingId: {
      // Lookups run alphabetically by resource name, so when several views are absent the reported
      // one is the earliest in that order. For example, if rsb_snr and scene_mode_get are both
      // gone, the message names rsb_snr.
      id = R.id.icv_device_data_restore;
      ItemComponentView icvDeviceDataRestore = ViewBindings.findChildViewById(rootView, id);
      if (icvDeviceDataRestore == null) {
        break missingId;
      }

      id = R.id.icv_device_data_save;
      ItemComponentView icvDeviceDataSave = ViewBindings.findChildViewById(rootView, id);
      if (icvDeviceDataSave == null) {
        break missingId;
      }

      id = R.id.image_edge_enhance_get;
      ItemComponentView imageEdgeEnhanceGet = ViewBindings.findChildViewById(rootView, id);
      if (imageEdgeEnhanceGet == null) {
        break missingId;
      }

      id = R.id.image_edge_enhance_set;
      ItemComponentView imageEdgeEnhanceSet = ViewBindings.findChildViewById(rootView, id);
      if (imageEdgeEnhanceSet == null) {
        break missingId;
      }

      id = R.id.image_flip_mirror;
      ItemComponentView imageFlipMirror = ViewBindings.findChildViewById(rootView, id);
      if (imageFlipMirror == null) {
        break missingId;
      }

      id = R.id.image_flip_status;
      ItemComponentView imageFlipStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageFlipStatus == null) {
        break missingId;
      }

      id = R.id.image_palette_switch;
      ItemComponentView imagePaletteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imagePaletteSwitch == null) {
        break missingId;
      }

      id = R.id.image_roi_level;
      ItemComponentView imageRoiLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageRoiLevel == null) {
        break missingId;
      }

      id = R.id.image_roi_level_restore;
      ItemComponentView imageRoiLevelRestore = ViewBindings.findChildViewById(rootView, id);
      if (imageRoiLevelRestore == null) {
        break missingId;
      }

      id = R.id.profession_scene_mode_get;
      ItemComponentView professionSceneModeGet = ViewBindings.findChildViewById(rootView, id);
      if (professionSceneModeGet == null) {
        break missingId;
      }

      id = R.id.profession_scene_mode_set;
      ItemComponentView professionSceneModeSet = ViewBindings.findChildViewById(rootView, id);
      if (professionSceneModeSet == null) {
        break missingId;
      }

      id = R.id.rsb_brightness;
      // The generic lookup return is cast to RangeSeekBar at this assignment, so a wrong view type
      // throws here instead of yielding null.
      RangeSeekBar rsbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (rsbBrightness == null) {
        break missingId;
      }

      id = R.id.rsb_cel_level;
      RangeSeekBar rsbCelLevel = ViewBindings.findChildViewById(rootView, id);
      if (rsbCelLevel == null) {
        break missingId;
      }

      id = R.id.rsb_contrast;
      RangeSeekBar rsbContrast = ViewBindings.findChildViewById(rootView, id);
      if (rsbContrast == null) {
        break missingId;
      }

      id = R.id.rsb_gamma_level;
      RangeSeekBar rsbGammaLevel = ViewBindings.findChildViewById(rootView, id);
      if (rsbGammaLevel == null) {
        break missingId;
      }

      id = R.id.rsb_global_contrast;
      RangeSeekBar rsbGlobalContrast = ViewBindings.findChildViewById(rootView, id);
      if (rsbGlobalContrast == null) {
        break missingId;
      }

      id = R.id.rsb_image_detail;
      RangeSeekBar rsbImageDetail = ViewBindings.findChildViewById(rootView, id);
      if (rsbImageDetail == null) {
        break missingId;
      }

      id = R.id.rsb_noise_reduction;
      RangeSeekBar rsbNoiseReduction = ViewBindings.findChildViewById(rootView, id);
      if (rsbNoiseReduction == null) {
        break missingId;
      }

      id = R.id.rsb_snr;
      RangeSeekBar rsbSnr = ViewBindings.findChildViewById(rootView, id);
      if (rsbSnr == null) {
        break missingId;
      }

      id = R.id.rsb_tnr;
      RangeSeekBar rsbTnr = ViewBindings.findChildViewById(rootView, id);
      if (rsbTnr == null) {
        break missingId;
      }

      // Last lookup, so reaching the constructor call below means all twenty-one children were
      // found.
      id = R.id.scene_mode_get;
      ItemComponentView sceneModeGet = ViewBindings.findChildViewById(rootView, id);
      if (sceneModeGet == null) {
        break missingId;
      }

      // Casting the root after the lookups means a missing child is always reported ahead of a
      // root of the wrong layout class.
      return new DialogImageApiBinding((NestedScrollView) rootView, icvDeviceDataRestore,
          icvDeviceDataSave, imageEdgeEnhanceGet, imageEdgeEnhanceSet, imageFlipMirror,
          imageFlipStatus, imagePaletteSwitch, imageRoiLevel, imageRoiLevelRestore,
          professionSceneModeGet, professionSceneModeSet, rsbBrightness, rsbCelLevel, rsbContrast,
          rsbGammaLevel, rsbGlobalContrast, rsbImageDetail, rsbNoiseReduction, rsbSnr, rsbTnr,
          sceneModeGet);
    }
    // Runs only after a break. getResourceName expands the numeric id into its full resource name
    // so the exception text shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
