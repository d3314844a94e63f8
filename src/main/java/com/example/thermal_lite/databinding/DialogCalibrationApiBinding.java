/*
 * Gives typed access to the calibration dialog layout: it inflates or takes a view tree, finds 31
 * required ItemComponentView children by ID, and keeps them in public final fields next to the
 * NestedScrollView root. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so an instance exists only once every child is found. If any child is
 * missing, bind stops at the first one and throws a NullPointerException that names that ID.
 * Instances hold no other state, and the fields never change after construction.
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
 * A view binding class for the layout file {@code R.layout.dialog_calibration_api}.
 *
 * <p>Provides type-safe references to views with IDs defined in the layout file.
 */
public final class DialogCalibrationApiBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed only through getRoot; bind casts the
   * given root to this type, so a layout whose root is some other view fails with a
   * ClassCastException instead of building a binding.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each of the 31 ItemComponentView fields is assigned exactly once in the constructor, and only
   * with a value bind has checked against null, so callers can use them without null checks for
   * the binding's whole life.
   */
  @NonNull
  public final ItemComponentView icvAutoDpcCali;

  @NonNull
  public final ItemComponentView icvAutoRwcoverCali;

  @NonNull
  public final ItemComponentView icvCaliDataRestore;

  @NonNull
  public final ItemComponentView icvCaliDataSave;

  @NonNull
  public final ItemComponentView icvCancelAutoRwcoverCali;

  @NonNull
  public final ItemComponentView icvClearAutoRwcoverCali;

  @NonNull
  public final ItemComponentView icvDpcCalibDataCancel;

  @NonNull
  public final ItemComponentView icvDpcCalibDataClear;

  @NonNull
  public final ItemComponentView icvGainSwitch;

  @NonNull
  public final ItemComponentView icvKValueCali;

  @NonNull
  public final ItemComponentView icvKValueCaliCancel;

  @NonNull
  public final ItemComponentView icvKValueCaliClear;

  @NonNull
  public final ItemComponentView icvSetCursorPositionToDpc;

  @NonNull
  public final ItemComponentView icvSetCursorPositionToNonDpc;

  @NonNull
  public final ItemComponentView icvTempCorrection;

  @NonNull
  public final ItemComponentView icvTempCorrectionEms;

  @NonNull
  public final ItemComponentView icvTempCorrectionEmsGet;

  @NonNull
  public final ItemComponentView icvTempCorrectionInternal;

  @NonNull
  public final ItemComponentView icvTempCorrectionTa;

  @NonNull
  public final ItemComponentView icvTempCorrectionTaGet;

  @NonNull
  public final ItemComponentView icvTempCorrectionTau;

  @NonNull
  public final ItemComponentView icvTempCorrectionTauGet;

  @NonNull
  public final ItemComponentView icvTempCorrectionTu;

  @NonNull
  public final ItemComponentView icvTempCorrectionTuGet;

  @NonNull
  public final ItemComponentView icvTpdRecal1point;

  @NonNull
  public final ItemComponentView icvTpdRecal1pointCancel;

  @NonNull
  public final ItemComponentView icvTpdRecal1pointClear;

  @NonNull
  public final ItemComponentView icvTpdRecal2pointCancel;

  @NonNull
  public final ItemComponentView icvTpdRecal2pointClear;

  @NonNull
  public final ItemComponentView icvTpdRecal2pointFirst;

  @NonNull
  public final ItemComponentView icvTpdRecal2pointSecond;

  /**
   * Private so that bind is the only way in, and bind calls this only after every lookup has
   * succeeded. All 31 view parameters share one type, so the order here must match the argument
   * list in bind exactly: swapping two positions still compiles but silently wires one view into
   * the other's field.
   */
  private DialogCalibrationApiBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemComponentView icvAutoDpcCali, @NonNull ItemComponentView icvAutoRwcoverCali,
      @NonNull ItemComponentView icvCaliDataRestore, @NonNull ItemComponentView icvCaliDataSave,
      @NonNull ItemComponentView icvCancelAutoRwcoverCali,
      @NonNull ItemComponentView icvClearAutoRwcoverCali,
      @NonNull ItemComponentView icvDpcCalibDataCancel,
      @NonNull ItemComponentView icvDpcCalibDataClear, @NonNull ItemComponentView icvGainSwitch,
      @NonNull ItemComponentView icvKValueCali, @NonNull ItemComponentView icvKValueCaliCancel,
      @NonNull ItemComponentView icvKValueCaliClear,
      @NonNull ItemComponentView icvSetCursorPositionToDpc,
      @NonNull ItemComponentView icvSetCursorPositionToNonDpc,
      @NonNull ItemComponentView icvTempCorrection,
      @NonNull ItemComponentView icvTempCorrectionEms,
      @NonNull ItemComponentView icvTempCorrectionEmsGet,
      @NonNull ItemComponentView icvTempCorrectionInternal,
      @NonNull ItemComponentView icvTempCorrectionTa,
      @NonNull ItemComponentView icvTempCorrectionTaGet,
      @NonNull ItemComponentView icvTempCorrectionTau,
      @NonNull ItemComponentView icvTempCorrectionTauGet,
      @NonNull ItemComponentView icvTempCorrectionTu,
      @NonNull ItemComponentView icvTempCorrectionTuGet,
      @NonNull ItemComponentView icvTpdRecal1point,
      @NonNull ItemComponentView icvTpdRecal1pointCancel,
      @NonNull ItemComponentView icvTpdRecal1pointClear,
      @NonNull ItemComponentView icvTpdRecal2pointCancel,
      @NonNull ItemComponentView icvTpdRecal2pointClear,
      @NonNull ItemComponentView icvTpdRecal2pointFirst,
      @NonNull ItemComponentView icvTpdRecal2pointSecond) {
    // Plain field stores with no copying or checks; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.icvAutoDpcCali = icvAutoDpcCali;
    this.icvAutoRwcoverCali = icvAutoRwcoverCali;
    this.icvCaliDataRestore = icvCaliDataRestore;
    this.icvCaliDataSave = icvCaliDataSave;
    this.icvCancelAutoRwcoverCali = icvCancelAutoRwcoverCali;
    this.icvClearAutoRwcoverCali = icvClearAutoRwcoverCali;
    this.icvDpcCalibDataCancel = icvDpcCalibDataCancel;
    this.icvDpcCalibDataClear = icvDpcCalibDataClear;
    this.icvGainSwitch = icvGainSwitch;
    this.icvKValueCali = icvKValueCali;
    this.icvKValueCaliCancel = icvKValueCaliCancel;
    this.icvKValueCaliClear = icvKValueCaliClear;
    this.icvSetCursorPositionToDpc = icvSetCursorPositionToDpc;
    this.icvSetCursorPositionToNonDpc = icvSetCursorPositionToNonDpc;
    this.icvTempCorrection = icvTempCorrection;
    this.icvTempCorrectionEms = icvTempCorrectionEms;
    this.icvTempCorrectionEmsGet = icvTempCorrectionEmsGet;
    this.icvTempCorrectionInternal = icvTempCorrectionInternal;
    this.icvTempCorrectionTa = icvTempCorrectionTa;
    this.icvTempCorrectionTaGet = icvTempCorrectionTaGet;
    this.icvTempCorrectionTau = icvTempCorrectionTau;
    this.icvTempCorrectionTauGet = icvTempCorrectionTauGet;
    this.icvTempCorrectionTu = icvTempCorrectionTu;
    this.icvTempCorrectionTuGet = icvTempCorrectionTuGet;
    this.icvTpdRecal1point = icvTpdRecal1point;
    this.icvTpdRecal1pointCancel = icvTpdRecal1pointCancel;
    this.icvTpdRecal1pointClear = icvTpdRecal1pointClear;
    this.icvTpdRecal2pointCancel = icvTpdRecal2pointCancel;
    this.icvTpdRecal2pointClear = icvTpdRecal2pointClear;
    this.icvTpdRecal2pointFirst = icvTpdRecal2pointFirst;
    this.icvTpdRecal2pointSecond = icvTpdRecal2pointSecond;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to NestedScrollView, so callers get the
   * scroll container without a cast, for example to add it as dialog content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so LayoutInflater has no parent to resolve the
   * root's layout_ attributes against and ignores them; the caller places the returned root
   * itself.
   */
  @NonNull
  public static DialogCalibrationApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is passed to the inflater even if attachToParent is false, so the
   * root's layout parameters are built for that parent. When attachToParent is true, parent must
   * not be null, because it is dereferenced directly.
   */
  @NonNull
  public static DialogCalibrationApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the value returned here is the layout's own root
    // rather than the parent; bind needs that root to cast and search.
    View root = inflater.inflate(R.layout.dialog_calibration_api, parent, false);
    // Attaching happens by hand after inflation, so the parent gains the root as its last child.
    // With attachToParent true and a null parent, this call throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as a tree passed to bind directly, so
    // a layout missing any required ID fails here too.
    return bind(root);
  }

  /**
   * Accepts a tree that is already inflated, for example one built elsewhere, and returns a
   * binding or throws; it never returns null. The lookups run in field order, and no later IDs are
   * checked once one fails.
   */
  @NonNull
  public static DialogCalibrationApiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID kept for the exception below.
    int id;
    // The labeled block works as a goto: any break jumps past the return to the error path after
    // the block. The view locals go out of scope there, and only id survives, because it is
    // declared outside.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that was just
      // tried. If this first view is absent, the exception names icv_auto_dpc_cali, even if other
      // IDs are missing too.
      id = R.id.icv_auto_dpc_cali;
      // A null result means no view with this ID was found under rootView. It is never passed on,
      // because the next check breaks out.
      ItemComponentView icvAutoDpcCali = ViewBindings.findChildViewById(rootView, id);
      if (icvAutoDpcCali == null) {
        break missingId;
      }

      // Example: if the tree has icv_auto_dpc_cali but lacks icv_auto_rwcover_cali, the first
      // check passes, id is overwritten with this ID, the next lookup returns null, and the break
      // leaves id pointing here for the message.
      id = R.id.icv_auto_rwcover_cali;
      ItemComponentView icvAutoRwcoverCali = ViewBindings.findChildViewById(rootView, id);
      if (icvAutoRwcoverCali == null) {
        break missingId;
      }

      id = R.id.icv_cali_data_restore;
      ItemComponentView icvCaliDataRestore = ViewBindings.findChildViewById(rootView, id);
      if (icvCaliDataRestore == null) {
        break missingId;
      }

      id = R.id.icv_cali_data_save;
      ItemComponentView icvCaliDataSave = ViewBindings.findChildViewById(rootView, id);
      if (icvCaliDataSave == null) {
        break missingId;
      }

      id = R.id.icv_cancel_auto_rwcover_cali;
      ItemComponentView icvCancelAutoRwcoverCali = ViewBindings.findChildViewById(rootView, id);
      if (icvCancelAutoRwcoverCali == null) {
        break missingId;
      }

      id = R.id.icv_clear_auto_rwcover_cali;
      ItemComponentView icvClearAutoRwcoverCali = ViewBindings.findChildViewById(rootView, id);
      if (icvClearAutoRwcoverCali == null) {
        break missingId;
      }

      id = R.id.icv_dpc_calib_data_cancel;
      ItemComponentView icvDpcCalibDataCancel = ViewBindings.findChildViewById(rootView, id);
      if (icvDpcCalibDataCancel == null) {
        break missingId;
      }

      id = R.id.icv_dpc_calib_data_clear;
      ItemComponentView icvDpcCalibDataClear = ViewBindings.findChildViewById(rootView, id);
      if (icvDpcCalibDataClear == null) {
        break missingId;
      }

      id = R.id.icv_gain_switch;
      ItemComponentView icvGainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (icvGainSwitch == null) {
        break missingId;
      }

      id = R.id.icv_k_value_cali;
      ItemComponentView icvKValueCali = ViewBindings.findChildViewById(rootView, id);
      if (icvKValueCali == null) {
        break missingId;
      }

      id = R.id.icv_k_value_cali_cancel;
      ItemComponentView icvKValueCaliCancel = ViewBindings.findChildViewById(rootView, id);
      if (icvKValueCaliCancel == null) {
        break missingId;
      }

      id = R.id.icv_k_value_cali_clear;
      ItemComponentView icvKValueCaliClear = ViewBindings.findChildViewById(rootView, id);
      if (icvKValueCaliClear == null) {
        break missingId;
      }

      id = R.id.icv_set_cursor_position_to_dpc;
      ItemComponentView icvSetCursorPositionToDpc = ViewBindings.findChildViewById(rootView, id);
      if (icvSetCursorPositionToDpc == null) {
        break missingId;
      }

      id = R.id.icv_set_cursor_position_to_non_dpc;
      ItemComponentView icvSetCursorPositionToNonDpc = ViewBindings.findChildViewById(rootView, id);
      if (icvSetCursorPositionToNonDpc == null) {
        break missingId;
      }

      // Adding or removing a view in the layout means keeping three places in step: the field, the
      // constructor parameter and this chain of lookups. A field left without a lookup here will
      // not compile at the constructor call.
      id = R.id.icv_temp_correction;
      ItemComponentView icvTempCorrection = ViewBindings.findChildViewById(rootView, id);
      if (icvTempCorrection == null) {
        break missingId;
      }

      id = R.id.icv_temp_correction_ems;
      ItemComponentView icvTempCorrectionEms = ViewBindings.findChildViewById(rootView, id);
      if (icvTempCorrectionEms == null) {
        break missingId;
      }

      id = R.id.icv_temp_correction_ems_get;
      ItemComponentView icvTempCorrectionEmsGet = ViewBindings.findChildViewById(rootView, id);
      if (icvTempCorrectionEmsGet == null) {
        break missingId;
      }

      id = R.id.icv_temp_correction_internal;
      ItemComponentView icvTempCorrectionInternal = ViewBindings.findChildViewById(rootView, id);
      if (icvTempCorrectionInternal == null) {
        break missingId;
      }

      id = R.id.icv_temp_correction_ta;
      ItemComponentView icvTempCorrectionTa = ViewBindings.findChildViewById(rootView, id);
      if (icvTempCorrectionTa == null) {
        break missingId;
      }

      id = R.id.icv_temp_correction_ta_get;
      ItemComponentView icvTempCorrectionTaGet = ViewBindings.findChildViewById(rootView, id);
      if (icvTempCorrectionTaGet == null) {
        break missingId;
      }

      id = R.id.icv_temp_correction_tau;
      ItemComponentView icvTempCorrectionTau = ViewBindings.findChildViewById(rootView, id);
      if (icvTempCorrectionTau == null) {
        break missingId;
      }

      id = R.id.icv_temp_correction_tau_get;
      ItemComponentView icvTempCorrectionTauGet = ViewBindings.findChildViewById(rootView, id);
      if (icvTempCorrectionTauGet == null) {
        break missingId;
      }

      id = R.id.icv_temp_correction_tu;
      ItemComponentView icvTempCorrectionTu = ViewBindings.findChildViewById(rootView, id);
      if (icvTempCorrectionTu == null) {
        break missingId;
      }

      id = R.id.icv_temp_correction_tu_get;
      ItemComponentView icvTempCorrectionTuGet = ViewBindings.findChildViewById(rootView, id);
      if (icvTempCorrectionTuGet == null) {
        break missingId;
      }

      id = R.id.icv_tpd_recal_1point;
      ItemComponentView icvTpdRecal1point = ViewBindings.findChildViewById(rootView, id);
      if (icvTpdRecal1point == null) {
        break missingId;
      }

      id = R.id.icv_tpd_recal_1point_cancel;
      ItemComponentView icvTpdRecal1pointCancel = ViewBindings.findChildViewById(rootView, id);
      if (icvTpdRecal1pointCancel == null) {
        break missingId;
      }

      id = R.id.icv_tpd_recal_1point_clear;
      ItemComponentView icvTpdRecal1pointClear = ViewBindings.findChildViewById(rootView, id);
      if (icvTpdRecal1pointClear == null) {
        break missingId;
      }

      id = R.id.icv_tpd_recal_2point_cancel;
      ItemComponentView icvTpdRecal2pointCancel = ViewBindings.findChildViewById(rootView, id);
      if (icvTpdRecal2pointCancel == null) {
        break missingId;
      }

      id = R.id.icv_tpd_recal_2point_clear;
      ItemComponentView icvTpdRecal2pointClear = ViewBindings.findChildViewById(rootView, id);
      if (icvTpdRecal2pointClear == null) {
        break missingId;
      }

      id = R.id.icv_tpd_recal_2point_first;
      ItemComponentView icvTpdRecal2pointFirst = ViewBindings.findChildViewById(rootView, id);
      if (icvTpdRecal2pointFirst == null) {
        break missingId;
      }

      // The last lookup. Once it passes, all 31 locals are non-null and construction cannot fail
      // on a missing view.
      id = R.id.icv_tpd_recal_2point_second;
      ItemComponentView icvTpdRecal2pointSecond = ViewBindings.findChildViewById(rootView, id);
      if (icvTpdRecal2pointSecond == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. The arguments must stay in the
      // constructor's parameter order, because the compiler cannot catch two swapped
      // ItemComponentView values.
      return new DialogCalibrationApiBinding((NestedScrollView) rootView, icvAutoDpcCali,
          icvAutoRwcoverCali, icvCaliDataRestore, icvCaliDataSave, icvCancelAutoRwcoverCali,
          icvClearAutoRwcoverCali, icvDpcCalibDataCancel, icvDpcCalibDataClear, icvGainSwitch,
          icvKValueCali, icvKValueCaliCancel, icvKValueCaliClear, icvSetCursorPositionToDpc,
          icvSetCursorPositionToNonDpc, icvTempCorrection, icvTempCorrectionEms,
          icvTempCorrectionEmsGet, icvTempCorrectionInternal, icvTempCorrectionTa,
          icvTempCorrectionTaGet, icvTempCorrectionTau, icvTempCorrectionTauGet,
          icvTempCorrectionTu, icvTempCorrectionTuGet, icvTpdRecal1point, icvTpdRecal1pointCancel,
          icvTpdRecal1pointClear, icvTpdRecal2pointCancel, icvTpdRecal2pointClear,
          icvTpdRecal2pointFirst, icvTpdRecal2pointSecond);
    }
    // This is reached only by a break, with id holding the first ID that failed. getResourceName
    // turns it into the readable package:id/entry form, so the message shows a name rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type follows from a required view resolving to null. Callers can catch it, but
    // no binding object exists in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
