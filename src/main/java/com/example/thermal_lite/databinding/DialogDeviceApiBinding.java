/*
 * Wraps the views of the dialog_device_api layout in one object, with a typed, final field for
 * each required child view. Either inflate call builds the view tree from the layout resource and
 * hands its root to bind. bind looks up each child by id in a fixed order and passes them all to
 * the private constructor. bind can also be called on its own for a tree inflated elsewhere. If
 * any child is absent, no object is built and a NullPointerException names the first missing id.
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
import com.example.thermal_lite.R;

/**
 * Holds the root NestedScrollView and nineteen ItemComponentView children, and none of these
 * references can change after construction.
 */
public final class DialogDeviceApiBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns this same instance every
   * time.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is non-null because bind creates the object only after every lookup has
   * returned a view.
   */
  @NonNull
  public final ItemComponentView autoGain;

  @NonNull
  public final ItemComponentView autoShutter;

  @NonNull
  public final ItemComponentView dataRead;

  @NonNull
  public final ItemComponentView dataWrite;

  @NonNull
  public final ItemComponentView icvAllFfcFusionGet;

  @NonNull
  public final ItemComponentView icvAllFfcFusionSet;

  @NonNull
  public final ItemComponentView icvAutoFfcParamGet;

  @NonNull
  public final ItemComponentView icvAutoFfcParamSet;

  @NonNull
  public final ItemComponentView icvDeviceStatusGet;

  @NonNull
  public final ItemComponentView icvExternalTriggerShutterless;

  @NonNull
  public final ItemComponentView icvFfcWithoutShutter;

  @NonNull
  public final ItemComponentView icvManualFfcSwitch;

  @NonNull
  public final ItemComponentView icvPoweredTimeGet;

  @NonNull
  public final ItemComponentView icvResetToRom;

  @NonNull
  public final ItemComponentView icvShutterStatusGet;

  @NonNull
  public final ItemComponentView icvShutterStatusSet;

  @NonNull
  public final ItemComponentView icvShutterTabClose;

  @NonNull
  public final ItemComponentView icvShutterTabOpen;

  @NonNull
  public final ItemComponentView sunDetect;

  /**
   * Only bind calls this, so code outside the class cannot build a binding with some views left
   * out.
   */
  private DialogDeviceApiBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemComponentView autoGain, @NonNull ItemComponentView autoShutter,
      @NonNull ItemComponentView dataRead, @NonNull ItemComponentView dataWrite,
      @NonNull ItemComponentView icvAllFfcFusionGet,
      @NonNull ItemComponentView icvAllFfcFusionSet,
      @NonNull ItemComponentView icvAutoFfcParamGet,
      @NonNull ItemComponentView icvAutoFfcParamSet,
      @NonNull ItemComponentView icvDeviceStatusGet,
      @NonNull ItemComponentView icvExternalTriggerShutterless,
      @NonNull ItemComponentView icvFfcWithoutShutter,
      @NonNull ItemComponentView icvManualFfcSwitch,
      @NonNull ItemComponentView icvPoweredTimeGet, @NonNull ItemComponentView icvResetToRom,
      @NonNull ItemComponentView icvShutterStatusGet,
      @NonNull ItemComponentView icvShutterStatusSet,
      @NonNull ItemComponentView icvShutterTabClose,
      @NonNull ItemComponentView icvShutterTabOpen, @NonNull ItemComponentView sunDetect) {
    this.rootView = rootView;
    this.autoGain = autoGain;
    this.autoShutter = autoShutter;
    this.dataRead = dataRead;
    this.dataWrite = dataWrite;
    this.icvAllFfcFusionGet = icvAllFfcFusionGet;
    this.icvAllFfcFusionSet = icvAllFfcFusionSet;
    this.icvAutoFfcParamGet = icvAutoFfcParamGet;
    this.icvAutoFfcParamSet = icvAutoFfcParamSet;
    this.icvDeviceStatusGet = icvDeviceStatusGet;
    this.icvExternalTriggerShutterless = icvExternalTriggerShutterless;
    this.icvFfcWithoutShutter = icvFfcWithoutShutter;
    this.icvManualFfcSwitch = icvManualFfcSwitch;
    this.icvPoweredTimeGet = icvPoweredTimeGet;
    this.icvResetToRom = icvResetToRom;
    this.icvShutterStatusGet = icvShutterStatusGet;
    this.icvShutterStatusSet = icvShutterStatusSet;
    this.icvShutterTabClose = icvShutterTabClose;
    this.icvShutterTabOpen = icvShutterTabOpen;
    this.sunDetect = sunDetect;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the inflater builds no
   * parent layout params for the root.
   */
  @NonNull
  public static DialogDeviceApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below.
    View root = inflater.inflate(R.layout.dialog_device_api, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a NestedScrollView and that holds all the listed ids, whether
   * it came from inflate or from elsewhere.
   */
  @NonNull
  public static DialogDeviceApiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are tried in this order, which is alphabetical by resource name, and the search stops
      // at the first absent one. For example, with data_read and sun_detect both missing, the
      // search ends at data_read, and sun_detect is never looked up.
      id = R.id.auto_gain;
      // The result is cast to the declared type when it is assigned, so a child with this id but a
      // different view class throws ClassCastException rather than giving null.
      ItemComponentView autoGain = ViewBindings.findChildViewById(rootView, id);
      if (autoGain == null) {
        break missingId;
      }

      id = R.id.auto_shutter;
      ItemComponentView autoShutter = ViewBindings.findChildViewById(rootView, id);
      if (autoShutter == null) {
        break missingId;
      }

      id = R.id.data_read;
      ItemComponentView dataRead = ViewBindings.findChildViewById(rootView, id);
      if (dataRead == null) {
        break missingId;
      }

      id = R.id.data_write;
      ItemComponentView dataWrite = ViewBindings.findChildViewById(rootView, id);
      if (dataWrite == null) {
        break missingId;
      }

      id = R.id.icv_all_ffc_fusion_get;
      ItemComponentView icvAllFfcFusionGet = ViewBindings.findChildViewById(rootView, id);
      if (icvAllFfcFusionGet == null) {
        break missingId;
      }

      id = R.id.icv_all_ffc_fusion_set;
      ItemComponentView icvAllFfcFusionSet = ViewBindings.findChildViewById(rootView, id);
      if (icvAllFfcFusionSet == null) {
        break missingId;
      }

      id = R.id.icv_auto_ffc_param_get;
      ItemComponentView icvAutoFfcParamGet = ViewBindings.findChildViewById(rootView, id);
      if (icvAutoFfcParamGet == null) {
        break missingId;
      }

      id = R.id.icv_auto_ffc_param_set;
      ItemComponentView icvAutoFfcParamSet = ViewBindings.findChildViewById(rootView, id);
      if (icvAutoFfcParamSet == null) {
        break missingId;
      }

      id = R.id.icv_device_status_get;
      ItemComponentView icvDeviceStatusGet = ViewBindings.findChildViewById(rootView, id);
      if (icvDeviceStatusGet == null) {
        break missingId;
      }

      id = R.id.icv_external_trigger_shutterless;
      ItemComponentView icvExternalTriggerShutterless = ViewBindings.findChildViewById(rootView, id);
      if (icvExternalTriggerShutterless == null) {
        break missingId;
      }

      id = R.id.icv_ffc_without_shutter;
      ItemComponentView icvFfcWithoutShutter = ViewBindings.findChildViewById(rootView, id);
      if (icvFfcWithoutShutter == null) {
        break missingId;
      }

      id = R.id.icv_manual_ffc_switch;
      ItemComponentView icvManualFfcSwitch = ViewBindings.findChildViewById(rootView, id);
      if (icvManualFfcSwitch == null) {
        break missingId;
      }

      id = R.id.icv_powered_time_get;
      ItemComponentView icvPoweredTimeGet = ViewBindings.findChildViewById(rootView, id);
      if (icvPoweredTimeGet == null) {
        break missingId;
      }

      id = R.id.icv_reset_to_rom;
      ItemComponentView icvResetToRom = ViewBindings.findChildViewById(rootView, id);
      if (icvResetToRom == null) {
        break missingId;
      }

      id = R.id.icv_shutter_status_get;
      ItemComponentView icvShutterStatusGet = ViewBindings.findChildViewById(rootView, id);
      if (icvShutterStatusGet == null) {
        break missingId;
      }

      id = R.id.icv_shutter_status_set;
      ItemComponentView icvShutterStatusSet = ViewBindings.findChildViewById(rootView, id);
      if (icvShutterStatusSet == null) {
        break missingId;
      }

      id = R.id.icv_shutter_tab_close;
      ItemComponentView icvShutterTabClose = ViewBindings.findChildViewById(rootView, id);
      if (icvShutterTabClose == null) {
        break missingId;
      }

      id = R.id.icv_shutter_tab_open;
      ItemComponentView icvShutterTabOpen = ViewBindings.findChildViewById(rootView, id);
      if (icvShutterTabOpen == null) {
        break missingId;
      }

      id = R.id.sun_detect;
      ItemComponentView sunDetect = ViewBindings.findChildViewById(rootView, id);
      if (sunDetect == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed, so a missing child is reported
      // before a wrong root type could throw ClassCastException.
      return new DialogDeviceApiBinding((NestedScrollView) rootView, autoGain, autoShutter,
          dataRead, dataWrite, icvAllFfcFusionGet, icvAllFfcFusionSet, icvAutoFfcParamGet,
          icvAutoFfcParamSet, icvDeviceStatusGet, icvExternalTriggerShutterless,
          icvFfcWithoutShutter, icvManualFfcSwitch, icvPoweredTimeGet, icvResetToRom,
          icvShutterStatusGet, icvShutterStatusSet, icvShutterTabClose, icvShutterTabOpen,
          sunDetect);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
