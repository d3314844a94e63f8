/*
 * Connects Android layout resource ids and root-view tags to the binding classes for this module's
 * 73 layouts, so the androidx data binding runtime can build a binding for an inflated view.
 * getDataBinder turns a resource id into a private sequence number from 1 to 73 through
 * INTERNAL_LAYOUT_ID_LOOKUP and rejects a root view without a tag. It then hands off to one of two
 * switch helpers, each covering a block of up to 50 numbers. A helper constructs the matching
 * binding when the tag equals its expected string and throws when it does not. getLayoutId maps
 * the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a bindable-property id into its name through InnerBrLookup.
 * collectDependencies returns twelve mappers from other libraries; all tables are filled once in
 * static initializers and only read afterwards.
 */
package com.dorritro.module.thermal.ir;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.databinding.ActivityAiPhotoBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrCameraSettingBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrConfigBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrCorrectionBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrCorrectionFourBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrCorrectionThreeBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrCorrectionTwoBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrEmissivityBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrGalleryDetail01BindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrGalleryDetail04BindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrGalleryHomeBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrLogMpChartBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrMainBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrMonitorBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrMonitorChartBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrThermalDoubleBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrThermalTs01BindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityIrVideoGsyBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityManualStep1BindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityManualStep2BindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityMonitorHomeBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityPdfListBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityReportCreateFirstBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityReportCreateSecondBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityReportDetailBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityReportPickImgBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityReportPreviewBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityReportPreviewFirstBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ActivityReportPreviewSecondBindingImpl;
import com.dorritro.module.thermal.ir.databinding.DialogAiTipsBindingImpl;
import com.dorritro.module.thermal.ir.databinding.DialogConfigGuideBindingImpl;
import com.dorritro.module.thermal.ir.databinding.DialogHomeGuideBindingImpl;
import com.dorritro.module.thermal.ir.databinding.DialogIrConfigInputBindingImpl;
import com.dorritro.module.thermal.ir.databinding.DialogTipTargetColorBindingImpl;
import com.dorritro.module.thermal.ir.databinding.FragmentAbilityBindingImpl;
import com.dorritro.module.thermal.ir.databinding.FragmentGalleryBindingImpl;
import com.dorritro.module.thermal.ir.databinding.FragmentGalleryTabBindingImpl;
import com.dorritro.module.thermal.ir.databinding.FragmentIrGalleryBindingImpl;
import com.dorritro.module.thermal.ir.databinding.FragmentIrMonitorCaptureBindingImpl;
import com.dorritro.module.thermal.ir.databinding.FragmentIrMonitorHistoryBindingImpl;
import com.dorritro.module.thermal.ir.databinding.FragmentIrMonitorThermalBindingImpl;
import com.dorritro.module.thermal.ir.databinding.FragmentIrPlushBindingImpl;
import com.dorritro.module.thermal.ir.databinding.FragmentMoreLineBindingImpl;
import com.dorritro.module.thermal.ir.databinding.FragmentMoreTc07BindingImpl;
import com.dorritro.module.thermal.ir.databinding.FragmentPdfListBindingImpl;
import com.dorritro.module.thermal.ir.databinding.FragmentThermalIrBindingImpl;
import com.dorritro.module.thermal.ir.databinding.IncludeMoreBaseBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ItemGalleryHeadLayBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ItemGalleryLayBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ItemIrConfigConfigBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ItemIrConfigEmissivityBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ItemIrConfigFootBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ItemIrEmissivityTitleBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ItemMonitoryHistoryBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ItemPdfBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ItemReportAlbumChildBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ItemReportFloorBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ItemReportFloorChildBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ItemReportIrInputBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ItmeTargetColorBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ItmeTargetModeBindingImpl;
import com.dorritro.module.thermal.ir.databinding.LayoutHomeGuide1BindingImpl;
import com.dorritro.module.thermal.ir.databinding.LayoutHomeGuide2BindingImpl;
import com.dorritro.module.thermal.ir.databinding.LayoutHomeGuide3BindingImpl;
import com.dorritro.module.thermal.ir.databinding.PopCameraItemBindingImpl;
import com.dorritro.module.thermal.ir.databinding.PopSeekBarBindingImpl;
import com.dorritro.module.thermal.ir.databinding.PopupGalleryChangeBindingImpl;
import com.dorritro.module.thermal.ir.databinding.PopupOptionPickBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ViewReportInfoBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ViewReportIrInputBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ViewReportIrShowBindingImpl;
import com.dorritro.module.thermal.ir.databinding.ViewTrendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every instance answers identically and each method depends only on
 * its arguments and the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sequence numbers run from 1 to 73, following the alphabetical order of the layout names. Zero
   * is never assigned, so a SparseIntArray miss, which returns 0, can stand for "not a layout of
   * this module".
   */
  private static final int LAYOUT_ACTIVITYAIPHOTO = 1;

  private static final int LAYOUT_ACTIVITYIRCAMERASETTING = 2;

  private static final int LAYOUT_ACTIVITYIRCONFIG = 3;

  private static final int LAYOUT_ACTIVITYIRCORRECTION = 4;

  private static final int LAYOUT_ACTIVITYIRCORRECTIONFOUR = 5;

  private static final int LAYOUT_ACTIVITYIRCORRECTIONTHREE = 6;

  private static final int LAYOUT_ACTIVITYIRCORRECTIONTWO = 7;

  private static final int LAYOUT_ACTIVITYIREMISSIVITY = 8;

  private static final int LAYOUT_ACTIVITYIRGALLERYDETAIL01 = 9;

  private static final int LAYOUT_ACTIVITYIRGALLERYDETAIL04 = 10;

  private static final int LAYOUT_ACTIVITYIRGALLERYHOME = 11;

  /**
   * Like every constant here, this number appears in exactly three places: its put into
   * INTERNAL_LAYOUT_ID_LOOKUP, its case label in one helper, and the block choice in getDataBinder
   * through (number - 1) / 50.
   */
  private static final int LAYOUT_ACTIVITYIRLOGMPCHART = 12;

  private static final int LAYOUT_ACTIVITYIRMAIN = 13;

  private static final int LAYOUT_ACTIVITYIRMONITOR = 14;

  private static final int LAYOUT_ACTIVITYIRMONITORCHART = 15;

  private static final int LAYOUT_ACTIVITYIRTHERMALDOUBLE = 16;

  private static final int LAYOUT_ACTIVITYIRTHERMALTS01 = 17;

  private static final int LAYOUT_ACTIVITYIRVIDEOGSY = 18;

  private static final int LAYOUT_ACTIVITYMANUALSTEP1 = 19;

  private static final int LAYOUT_ACTIVITYMANUALSTEP2 = 20;

  private static final int LAYOUT_ACTIVITYMONITORHOME = 21;

  private static final int LAYOUT_ACTIVITYPDFLIST = 22;

  private static final int LAYOUT_ACTIVITYREPORTCREATEFIRST = 23;

  private static final int LAYOUT_ACTIVITYREPORTCREATESECOND = 24;

  private static final int LAYOUT_ACTIVITYREPORTDETAIL = 25;

  private static final int LAYOUT_ACTIVITYREPORTPICKIMG = 26;

  private static final int LAYOUT_ACTIVITYREPORTPREVIEW = 27;

  private static final int LAYOUT_ACTIVITYREPORTPREVIEWFIRST = 28;

  private static final int LAYOUT_ACTIVITYREPORTPREVIEWSECOND = 29;

  private static final int LAYOUT_DIALOGAITIPS = 30;

  private static final int LAYOUT_DIALOGCONFIGGUIDE = 31;

  private static final int LAYOUT_DIALOGHOMEGUIDE = 32;

  private static final int LAYOUT_DIALOGIRCONFIGINPUT = 33;

  private static final int LAYOUT_DIALOGTIPTARGETCOLOR = 34;

  private static final int LAYOUT_FRAGMENTABILITY = 35;

  private static final int LAYOUT_FRAGMENTGALLERY = 36;

  private static final int LAYOUT_FRAGMENTGALLERYTAB = 37;

  private static final int LAYOUT_FRAGMENTIRGALLERY = 38;

  private static final int LAYOUT_FRAGMENTIRMONITORCAPTURE = 39;

  private static final int LAYOUT_FRAGMENTIRMONITORHISTORY = 40;

  private static final int LAYOUT_FRAGMENTIRMONITORTHERMAL = 41;

  private static final int LAYOUT_FRAGMENTIRPLUSH = 42;

  private static final int LAYOUT_FRAGMENTMORELINE = 43;

  private static final int LAYOUT_FRAGMENTMORETC07 = 44;

  private static final int LAYOUT_FRAGMENTPDFLIST = 45;

  private static final int LAYOUT_FRAGMENTTHERMALIR = 46;

  private static final int LAYOUT_INCLUDEMOREBASE = 47;

  private static final int LAYOUT_ITEMGALLERYHEADLAY = 48;

  private static final int LAYOUT_ITEMGALLERYLAY = 49;

  /**
   * Fifty is the last number handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMIRCONFIGCONFIG = 50;

  /**
   * Fifty-one is the first number handled by internalGetViewDataBinding1, because (51 - 1) / 50 =
   * 1. Renumbering a layout across this boundary means moving its case to the other helper, or
   * getDataBinder will send it to a helper that returns null for it.
   */
  private static final int LAYOUT_ITEMIRCONFIGEMISSIVITY = 51;

  private static final int LAYOUT_ITEMIRCONFIGFOOT = 52;

  private static final int LAYOUT_ITEMIREMISSIVITYTITLE = 53;

  private static final int LAYOUT_ITEMMONITORYHISTORY = 54;

  private static final int LAYOUT_ITEMPDF = 55;

  private static final int LAYOUT_ITEMREPORTALBUMCHILD = 56;

  private static final int LAYOUT_ITEMREPORTFLOOR = 57;

  private static final int LAYOUT_ITEMREPORTFLOORCHILD = 58;

  private static final int LAYOUT_ITEMREPORTIRINPUT = 59;

  private static final int LAYOUT_ITEMREPORTIRSHOW = 60;

  private static final int LAYOUT_ITMETARGETCOLOR = 61;

  private static final int LAYOUT_ITMETARGETMODE = 62;

  private static final int LAYOUT_LAYOUTHOMEGUIDE1 = 63;

  private static final int LAYOUT_LAYOUTHOMEGUIDE2 = 64;

  private static final int LAYOUT_LAYOUTHOMEGUIDE3 = 65;

  private static final int LAYOUT_POPCAMERAITEM = 66;

  private static final int LAYOUT_POPSEEKBAR = 67;

  private static final int LAYOUT_POPUPGALLERYCHANGE = 68;

  private static final int LAYOUT_POPUPOPTIONPICK = 69;

  private static final int LAYOUT_VIEWREPORTINFO = 70;

  private static final int LAYOUT_VIEWREPORTIRINPUT = 71;

  private static final int LAYOUT_VIEWREPORTIRSHOW = 72;

  /**
   * Seventy-three is the highest number and matches the initial capacity of both lookup tables;
   * (73 - 1) / 50 = 1. A number above 100 would give a block of 2, which getDataBinder's switch
   * has no case for, so it would get null.
   */
  private static final int LAYOUT_VIEWTREND = 73;

  /**
   * Keyed by the R.layout resource id, with the sequence number as its value. getDataBinder reads
   * it with get, which yields 0 for any id not put here, such as a layout belonging to another
   * module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Each put pairs a resource id with its sequence number. This pairing is not derived from the
    // helpers' case labels or from the strings in InnerLayoutIdLookup, so all three must change
    // together when a layout is added, removed or renamed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_photo, LAYOUT_ACTIVITYAIPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_camera_setting, LAYOUT_ACTIVITYIRCAMERASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_config, LAYOUT_ACTIVITYIRCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_correction, LAYOUT_ACTIVITYIRCORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_correction_four, LAYOUT_ACTIVITYIRCORRECTIONFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_correction_three, LAYOUT_ACTIVITYIRCORRECTIONTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_correction_two, LAYOUT_ACTIVITYIRCORRECTIONTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_emissivity, LAYOUT_ACTIVITYIREMISSIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_gallery_detail_01, LAYOUT_ACTIVITYIRGALLERYDETAIL01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_gallery_detail_04, LAYOUT_ACTIVITYIRGALLERYDETAIL04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_gallery_home, LAYOUT_ACTIVITYIRGALLERYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_log_mp_chart, LAYOUT_ACTIVITYIRLOGMPCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_main, LAYOUT_ACTIVITYIRMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_monitor, LAYOUT_ACTIVITYIRMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_monitor_chart, LAYOUT_ACTIVITYIRMONITORCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_thermal_double, LAYOUT_ACTIVITYIRTHERMALDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_thermal_ts01, LAYOUT_ACTIVITYIRTHERMALTS01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_video_gsy, LAYOUT_ACTIVITYIRVIDEOGSY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_step1, LAYOUT_ACTIVITYMANUALSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_step2, LAYOUT_ACTIVITYMANUALSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monitor_home, LAYOUT_ACTIVITYMONITORHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_list, LAYOUT_ACTIVITYPDFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_create_first, LAYOUT_ACTIVITYREPORTCREATEFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_create_second, LAYOUT_ACTIVITYREPORTCREATESECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_detail, LAYOUT_ACTIVITYREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_pick_img, LAYOUT_ACTIVITYREPORTPICKIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_preview, LAYOUT_ACTIVITYREPORTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_preview_first, LAYOUT_ACTIVITYREPORTPREVIEWFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_preview_second, LAYOUT_ACTIVITYREPORTPREVIEWSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_tips, LAYOUT_DIALOGAITIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_config_guide, LAYOUT_DIALOGCONFIGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_guide, LAYOUT_DIALOGHOMEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ir_config_input, LAYOUT_DIALOGIRCONFIGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_target_color, LAYOUT_DIALOGTIPTARGETCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ability, LAYOUT_FRAGMENTABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_tab, LAYOUT_FRAGMENTGALLERYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ir_gallery, LAYOUT_FRAGMENTIRGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ir_monitor_capture, LAYOUT_FRAGMENTIRMONITORCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ir_monitor_history, LAYOUT_FRAGMENTIRMONITORHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ir_monitor_thermal, LAYOUT_FRAGMENTIRMONITORTHERMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ir_plush, LAYOUT_FRAGMENTIRPLUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_line, LAYOUT_FRAGMENTMORELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_tc07, LAYOUT_FRAGMENTMORETC07);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_list, LAYOUT_FRAGMENTPDFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thermal_ir, LAYOUT_FRAGMENTTHERMALIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_more_base, LAYOUT_INCLUDEMOREBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_head_lay, LAYOUT_ITEMGALLERYHEADLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_lay, LAYOUT_ITEMGALLERYLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ir_config_config, LAYOUT_ITEMIRCONFIGCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ir_config_emissivity, LAYOUT_ITEMIRCONFIGEMISSIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ir_config_foot, LAYOUT_ITEMIRCONFIGFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ir_emissivity_title, LAYOUT_ITEMIREMISSIVITYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitory_history, LAYOUT_ITEMMONITORYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf, LAYOUT_ITEMPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_album_child, LAYOUT_ITEMREPORTALBUMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_floor, LAYOUT_ITEMREPORTFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_floor_child, LAYOUT_ITEMREPORTFLOORCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_ir_input, LAYOUT_ITEMREPORTIRINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_ir_show, LAYOUT_ITEMREPORTIRSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itme_target_color, LAYOUT_ITMETARGETCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.itme_target_mode, LAYOUT_ITMETARGETMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_guide_1, LAYOUT_LAYOUTHOMEGUIDE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_guide_2, LAYOUT_LAYOUTHOMEGUIDE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_guide_3, LAYOUT_LAYOUTHOMEGUIDE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_camera_item, LAYOUT_POPCAMERAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_seek_bar, LAYOUT_POPSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_gallery_change, LAYOUT_POPUPGALLERYCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_option_pick, LAYOUT_POPUPOPTIONPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_info, LAYOUT_VIEWREPORTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_ir_input, LAYOUT_VIEWREPORTIRINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_report_ir_show, LAYOUT_VIEWREPORTIRSHOW);
    // Last of 73 puts, one per constant above, so the table holds exactly as many entries as its
    // initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_trend, LAYOUT_VIEWTREND);
  }

  /**
   * Builds the binding for sequence numbers 1 through 50. getDataBinder calls it when the block is
   * 0, after rejecting a null tag. It returns null for a number without a case here and throws
   * IllegalArgumentException when the number is known but the tag does not match.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case has the same shape: compare the tag, construct on a match, throw otherwise. Each
    // path inside a case ends in return or throw, so control never falls through into the next
    // case.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAIPHOTO: {
        // The string literal is the receiver of equals, so a tag of any type, including a
        // non-String object, simply fails the comparison instead of raising ClassCastException or
        // NullPointerException.
        if ("layout/activity_ai_photo_0".equals(tag)) {
          // The component and root view are passed to the binding constructor unchanged; this
          // mapper keeps no reference to the binding it returns.
          return new ActivityAiPhotoBindingImpl(component, view);
        }
        // The received tag is appended through string concatenation, so the message shows the tag
        // actually found on the view, or "null" if a caller other than getDataBinder passed one.
        throw new IllegalArgumentException("The tag for activity_ai_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRCAMERASETTING: {
        if ("layout/activity_ir_camera_setting_0".equals(tag)) {
          return new ActivityIrCameraSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_camera_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRCONFIG: {
        if ("layout/activity_ir_config_0".equals(tag)) {
          return new ActivityIrConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRCORRECTION: {
        if ("layout/activity_ir_correction_0".equals(tag)) {
          return new ActivityIrCorrectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_correction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRCORRECTIONFOUR: {
        if ("layout/activity_ir_correction_four_0".equals(tag)) {
          return new ActivityIrCorrectionFourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_correction_four is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRCORRECTIONTHREE: {
        if ("layout/activity_ir_correction_three_0".equals(tag)) {
          return new ActivityIrCorrectionThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_correction_three is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRCORRECTIONTWO: {
        if ("layout/activity_ir_correction_two_0".equals(tag)) {
          return new ActivityIrCorrectionTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_correction_two is invalid. Received: " + tag);
      }
      // Number 8, activity_ir_emissivity, is a separate layout from item_ir_config_emissivity (51)
      // and item_ir_emissivity_title (53). Each has its own tag string and binding class, and they
      // land in different helpers.
      case  LAYOUT_ACTIVITYIREMISSIVITY: {
        if ("layout/activity_ir_emissivity_0".equals(tag)) {
          return new ActivityIrEmissivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_emissivity is invalid. Received: " + tag);
      }
      // Numbers 9 and 10 are consecutive even though the layout names end in 01 and 04. Sequence
      // numbers follow list order, not digits in the names.
      case  LAYOUT_ACTIVITYIRGALLERYDETAIL01: {
        if ("layout/activity_ir_gallery_detail_01_0".equals(tag)) {
          return new ActivityIrGalleryDetail01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_gallery_detail_01 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRGALLERYDETAIL04: {
        if ("layout/activity_ir_gallery_detail_04_0".equals(tag)) {
          return new ActivityIrGalleryDetail04BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_gallery_detail_04 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRGALLERYHOME: {
        if ("layout/activity_ir_gallery_home_0".equals(tag)) {
          return new ActivityIrGalleryHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_gallery_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRLOGMPCHART: {
        if ("layout/activity_ir_log_mp_chart_0".equals(tag)) {
          return new ActivityIrLogMpChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_log_mp_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRMAIN: {
        if ("layout/activity_ir_main_0".equals(tag)) {
          return new ActivityIrMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRMONITOR: {
        if ("layout/activity_ir_monitor_0".equals(tag)) {
          return new ActivityIrMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRMONITORCHART: {
        if ("layout/activity_ir_monitor_chart_0".equals(tag)) {
          return new ActivityIrMonitorChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_monitor_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRTHERMALDOUBLE: {
        if ("layout/activity_ir_thermal_double_0".equals(tag)) {
          return new ActivityIrThermalDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_thermal_double is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRTHERMALTS01: {
        if ("layout/activity_ir_thermal_ts01_0".equals(tag)) {
          return new ActivityIrThermalTs01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_thermal_ts01 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIRVIDEOGSY: {
        if ("layout/activity_ir_video_gsy_0".equals(tag)) {
          return new ActivityIrVideoGsyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ir_video_gsy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANUALSTEP1: {
        if ("layout/activity_manual_step1_0".equals(tag)) {
          return new ActivityManualStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manual_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANUALSTEP2: {
        if ("layout/activity_manual_step2_0".equals(tag)) {
          return new ActivityManualStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manual_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORHOME: {
        if ("layout/activity_monitor_home_0".equals(tag)) {
          return new ActivityMonitorHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDFLIST: {
        if ("layout/activity_pdf_list_0".equals(tag)) {
          return new ActivityPdfListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTCREATEFIRST: {
        if ("layout/activity_report_create_first_0".equals(tag)) {
          return new ActivityReportCreateFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_create_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTCREATESECOND: {
        if ("layout/activity_report_create_second_0".equals(tag)) {
          return new ActivityReportCreateSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_create_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTDETAIL: {
        if ("layout/activity_report_detail_0".equals(tag)) {
          return new ActivityReportDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTPICKIMG: {
        if ("layout/activity_report_pick_img_0".equals(tag)) {
          return new ActivityReportPickImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_pick_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTPREVIEW: {
        if ("layout/activity_report_preview_0".equals(tag)) {
          return new ActivityReportPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTPREVIEWFIRST: {
        if ("layout/activity_report_preview_first_0".equals(tag)) {
          return new ActivityReportPreviewFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_preview_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTPREVIEWSECOND: {
        if ("layout/activity_report_preview_second_0".equals(tag)) {
          return new ActivityReportPreviewSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_preview_second is invalid. Received: " + tag);
      }
      // Numbers 30 to 34 cover the dialog layouts. The case label, the tag literal and the binding
      // class must all name the same layout, or a valid view will be rejected here.
      case  LAYOUT_DIALOGAITIPS: {
        if ("layout/dialog_ai_tips_0".equals(tag)) {
          return new DialogAiTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIGGUIDE: {
        if ("layout/dialog_config_guide_0".equals(tag)) {
          return new DialogConfigGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_config_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOMEGUIDE: {
        if ("layout/dialog_home_guide_0".equals(tag)) {
          return new DialogHomeGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIRCONFIGINPUT: {
        if ("layout/dialog_ir_config_input_0".equals(tag)) {
          return new DialogIrConfigInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ir_config_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIPTARGETCOLOR: {
        if ("layout/dialog_tip_target_color_0".equals(tag)) {
          return new DialogTipTargetColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tip_target_color is invalid. Received: " + tag);
      }
      // Numbers 35 to 46 cover the fragment layouts. The tag for each must match the literal
      // exactly, character for character, because equals performs no normalization.
      case  LAYOUT_FRAGMENTABILITY: {
        if ("layout/fragment_ability_0".equals(tag)) {
          return new FragmentAbilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ability is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERY: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERYTAB: {
        if ("layout/fragment_gallery_tab_0".equals(tag)) {
          return new FragmentGalleryTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIRGALLERY: {
        if ("layout/fragment_ir_gallery_0".equals(tag)) {
          return new FragmentIrGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ir_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIRMONITORCAPTURE: {
        if ("layout/fragment_ir_monitor_capture_0".equals(tag)) {
          return new FragmentIrMonitorCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ir_monitor_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIRMONITORHISTORY: {
        if ("layout/fragment_ir_monitor_history_0".equals(tag)) {
          return new FragmentIrMonitorHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ir_monitor_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIRMONITORTHERMAL: {
        if ("layout/fragment_ir_monitor_thermal_0".equals(tag)) {
          return new FragmentIrMonitorThermalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ir_monitor_thermal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIRPLUSH: {
        if ("layout/fragment_ir_plush_0".equals(tag)) {
          return new FragmentIrPlushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ir_plush is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORELINE: {
        if ("layout/fragment_more_line_0".equals(tag)) {
          return new FragmentMoreLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_line is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORETC07: {
        if ("layout/fragment_more_tc07_0".equals(tag)) {
          return new FragmentMoreTc07BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_tc07 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPDFLIST: {
        if ("layout/fragment_pdf_list_0".equals(tag)) {
          return new FragmentPdfListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHERMALIR: {
        if ("layout/fragment_thermal_ir_0".equals(tag)) {
          return new FragmentThermalIrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thermal_ir is invalid. Received: " + tag);
      }
      // Number 47 is include_more_base. It is checked the same way as full-screen layouts, so an
      // included layout's root must carry its own tag to be bound.
      case  LAYOUT_INCLUDEMOREBASE: {
        if ("layout/include_more_base_0".equals(tag)) {
          return new IncludeMoreBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_more_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERYHEADLAY: {
        if ("layout/item_gallery_head_lay_0".equals(tag)) {
          return new ItemGalleryHeadLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_head_lay is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERYLAY: {
        if ("layout/item_gallery_lay_0".equals(tag)) {
          return new ItemGalleryLayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_lay is invalid. Received: " + tag);
      }
      // Number 50 is the last case of this helper. The layout right after it,
      // item_ir_config_emissivity at 51, is handled in internalGetViewDataBinding1 even though the
      // two share a name prefix.
      case  LAYOUT_ITEMIRCONFIGCONFIG: {
        if ("layout/item_ir_config_config_0".equals(tag)) {
          return new ItemIrConfigConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ir_config_config is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case from 1 to 50. getDataBinder returns this null
    // to its caller unchanged.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for numbers 51 through 73. getDataBinder calls
   * it when (localizedLayoutId - 1) / 50 is 1. For example, 60 gives 59 / 50 = 1 and lands on
   * item_report_ir_show.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of this helper, number 51; (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMIRCONFIGEMISSIVITY: {
        if ("layout/item_ir_config_emissivity_0".equals(tag)) {
          return new ItemIrConfigEmissivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ir_config_emissivity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIRCONFIGFOOT: {
        if ("layout/item_ir_config_foot_0".equals(tag)) {
          return new ItemIrConfigFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ir_config_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIREMISSIVITYTITLE: {
        if ("layout/item_ir_emissivity_title_0".equals(tag)) {
          return new ItemIrEmissivityTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ir_emissivity_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMONITORYHISTORY: {
        if ("layout/item_monitory_history_0".equals(tag)) {
          return new ItemMonitoryHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitory_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPDF: {
        if ("layout/item_pdf_0".equals(tag)) {
          return new ItemPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTALBUMCHILD: {
        if ("layout/item_report_album_child_0".equals(tag)) {
          return new ItemReportAlbumChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_album_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTFLOOR: {
        if ("layout/item_report_floor_0".equals(tag)) {
          return new ItemReportFloorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_floor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTFLOORCHILD: {
        if ("layout/item_report_floor_child_0".equals(tag)) {
          return new ItemReportFloorChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_floor_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTIRINPUT: {
        if ("layout/item_report_ir_input_0".equals(tag)) {
          return new ItemReportIrInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_ir_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTIRSHOW: {
        if ("layout/item_report_ir_show_0".equals(tag)) {
          return new ItemReportIrShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_ir_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ITMETARGETCOLOR: {
        if ("layout/itme_target_color_0".equals(tag)) {
          return new ItmeTargetColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for itme_target_color is invalid. Received: " + tag);
      }
      case  LAYOUT_ITMETARGETMODE: {
        if ("layout/itme_target_mode_0".equals(tag)) {
          return new ItmeTargetModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for itme_target_mode is invalid. Received: " + tag);
      }
      // Numbers 63 to 65 are three distinct layouts, each with its own binding class. A view
      // inflated from one cannot be bound with another's number, because the tag check differs per
      // case.
      case  LAYOUT_LAYOUTHOMEGUIDE1: {
        if ("layout/layout_home_guide_1_0".equals(tag)) {
          return new LayoutHomeGuide1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_guide_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEGUIDE2: {
        if ("layout/layout_home_guide_2_0".equals(tag)) {
          return new LayoutHomeGuide2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_guide_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEGUIDE3: {
        if ("layout/layout_home_guide_3_0".equals(tag)) {
          return new LayoutHomeGuide3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_guide_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCAMERAITEM: {
        if ("layout/pop_camera_item_0".equals(tag)) {
          return new PopCameraItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_camera_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSEEKBAR: {
        if ("layout/pop_seek_bar_0".equals(tag)) {
          return new PopSeekBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_seek_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPGALLERYCHANGE: {
        if ("layout/popup_gallery_change_0".equals(tag)) {
          return new PopupGalleryChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_gallery_change is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPOPTIONPICK: {
        if ("layout/popup_option_pick_0".equals(tag)) {
          return new PopupOptionPickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_option_pick is invalid. Received: " + tag);
      }
      // Numbers 70 to 72 are the view_report layouts. They are separate from the item_report_ir
      // layouts at 59 and 60, so similarly named input and show layouts are never confused by the
      // switch.
      case  LAYOUT_VIEWREPORTINFO: {
        if ("layout/view_report_info_0".equals(tag)) {
          return new ViewReportInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_report_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREPORTIRINPUT: {
        if ("layout/view_report_ir_input_0".equals(tag)) {
          return new ViewReportIrInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_report_ir_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREPORTIRSHOW: {
        if ("layout/view_report_ir_show_0".equals(tag)) {
          return new ViewReportIrShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_report_ir_show is invalid. Received: " + tag);
      }
      // Number 73 is the highest handled; (73 - 1) / 50 = 1 keeps it in this helper.
      case  LAYOUT_VIEWTREND: {
        if ("layout/view_trend_0".equals(tag)) {
          return new ViewTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trend is invalid. Received: " + tag);
      }
    }
    // Returns null when internalId matches no case from 51 to 73.
    return null;
  }

  /**
   * Entry point for a single inflated root view. It maps the resource id to a sequence number,
   * rejects a view without a tag, picks a helper by block, and lets that helper check the tag
   * string and construct the binding. It returns null for layouts not in
   * INTERNAL_LAYOUT_ID_LOOKUP, so callers must treat null as "not handled by this mapper".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. Any resource id not registered above,
    // including 0 itself, therefore comes back as 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored number is at least 1, so this positive test means exactly "the layout is in the
    // table".
    if(localizedLayoutId > 0) {
      // The tag is read once, before dispatch, so the helper compares against the same object
      // whose nullness was just checked.
      final Object tag = view.getTag();
      // A null tag is rejected here as a plain RuntimeException, before any helper runs. A null
      // tag therefore never produces the helpers' IllegalArgumentException message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50 ids per helper method
      int m = (localizedLayoutId-1)/50;
      // Worked blocks: activity_ai_photo is 1, giving (1 - 1) / 50 = 0; item_ir_config_config is
      // 50, giving 49 / 50 = 0; item_ir_config_emissivity is 51, giving 50 / 50 = 1; view_trend is
      // 73, giving 72 / 50 = 1. Subtracting 1 keeps 50 in block 0. Without it, 50 / 50 would be 1
      // and number 50 would reach internalGetViewDataBinding1, which has no case for it and
      // returns null.
      switch(m) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts not in the table and for any block number without a case above.
    return null;
  }

  /**
   * Variant taking an array of root views, of which only the first is inspected. It returns null
   * on every path that does not throw: for a null or empty array, for a layout not in the table,
   * and for a known layout whose first view has a tag. Neither helper is called from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-number lookup as the single-view method; 0 means the layout is not
    // registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. A null element at index 0 would throw
      // NullPointerException on this call.
      final Object tag = views[0].getTag();
      // A registered layout whose first view lacks a tag throws with the same message as the
      // single-view method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that reaches this line returns null.
    return null;
  }

  /**
   * Reverse of the helpers' tag check: turns a tag string back into its R.layout id. It returns 0
   * both for a null tag and for a tag that is not one of this module's 73 strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps a null tag from touching InnerLayoutIdLookup, so that nested class is
    // not loaded, and its table not built, by a null lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, building
    // the 73-entry map lazily and then reusing it. Java class-initialization locking ensures the
    // build happens once even if several threads call in together.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 before unboxing, so no NullPointerException
    // can come from the conversion. For example, "layout/view_trend_0" yields R.layout.view_trend,
    // while "layout/unknown_0" yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property id into its name. Ids 0 through 11 are registered; any other id,
   * including a negative one, returns null because SparseArray.get returns null for a missing key.
   * For example, 5 gives "isAiPickMode" and 12 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, this first access to InnerBrLookup.sKeys triggers that holder's
    // static initializer, so the names are loaded only when a conversion is first requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding one newly created mapper per dependency. The first is
   * the androidx base-adapters mapper and the other eleven belong to further libraries of the
   * program. The list is never cached, so a caller may change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 12 equals the number of add calls below, so the list is not resized
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // Fully qualified names are needed because every class added here is also named
    // DataBinderMapperImpl, the same simple name as this class, so none of them could be imported.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartelor.commonlibrary.DataBinderMapperImpl());
    result.add(new com.gartelor.irutilslibrary.DataBinderMapperImpl());
    result.add(new com.dorritro.framework.DataBinderMapperImpl());
    result.add(new com.dorritro.house.DataBinderMapperImpl());
    result.add(new com.dorritro.lib.core.DataBinderMapperImpl());
    result.add(new com.dorritro.lib.ui.DataBinderMapperImpl());
    result.add(new com.dorritro.libcom.DataBinderMapperImpl());
    result.add(new com.dorritro.menu.DataBinderMapperImpl());
    result.add(new com.dorritro.module.user.DataBinderMapperImpl());
    result.add(new com.dorritro.pseudo.DataBinderMapperImpl());
    // Twelfth and last entry; together with the capacity above, the list ends with exactly twelve
    // elements.
    result.add(new com.dorritro.thermal.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the bindable-property names. It sits in a nested class so its table is built on
   * first use by convertBrIdToString rather than when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Twelve entries keyed 0 to 11, matching the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Key 0 holds "_all", and keys 1 to 11 follow the alphabetical order of the property names.
      // A lookup is exact: only the id stored for a name retrieves that name.
      sKeys.put(0, "_all");
      sKeys.put(1, "canEditTemp");
      sKeys.put(2, "hasConnect");
      sKeys.put(3, "hasLogin");
      sKeys.put(4, "hasTitle");
      sKeys.put(5, "isAiPickMode");
      sKeys.put(6, "isShowAiEntry");
      sKeys.put(7, "isSwitchEnable");
      sKeys.put(8, "isTC007");
      sKeys.put(9, "isThermCam");
      sKeys.put(10, "isUseGray");
      // Key 11 is the last; convertBrIdToString returns null for 12 and above.
      sKeys.put(11, "tipsText");
    }
  }

  /**
   * Holder for the tag-to-resource-id map read by getLayoutId. It is built on the first access to
   * sKeys, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 73 entries, one per layout, each key being exactly the string its helper case compares
     * against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // The keys here and the literals in the helpers' equals checks are separate copies of the
      // same strings. Changing one without the other makes getLayoutId and getDataBinder disagree
      // about the same layout.
      sKeys.put("layout/activity_ai_photo_0", R.layout.activity_ai_photo);
      sKeys.put("layout/activity_ir_camera_setting_0", R.layout.activity_ir_camera_setting);
      sKeys.put("layout/activity_ir_config_0", R.layout.activity_ir_config);
      sKeys.put("layout/activity_ir_correction_0", R.layout.activity_ir_correction);
      sKeys.put("layout/activity_ir_correction_four_0", R.layout.activity_ir_correction_four);
      sKeys.put("layout/activity_ir_correction_three_0", R.layout.activity_ir_correction_three);
      sKeys.put("layout/activity_ir_correction_two_0", R.layout.activity_ir_correction_two);
      sKeys.put("layout/activity_ir_emissivity_0", R.layout.activity_ir_emissivity);
      sKeys.put("layout/activity_ir_gallery_detail_01_0", R.layout.activity_ir_gallery_detail_01);
      sKeys.put("layout/activity_ir_gallery_detail_04_0", R.layout.activity_ir_gallery_detail_04);
      sKeys.put("layout/activity_ir_gallery_home_0", R.layout.activity_ir_gallery_home);
      sKeys.put("layout/activity_ir_log_mp_chart_0", R.layout.activity_ir_log_mp_chart);
      sKeys.put("layout/activity_ir_main_0", R.layout.activity_ir_main);
      sKeys.put("layout/activity_ir_monitor_0", R.layout.activity_ir_monitor);
      sKeys.put("layout/activity_ir_monitor_chart_0", R.layout.activity_ir_monitor_chart);
      sKeys.put("layout/activity_ir_thermal_double_0", R.layout.activity_ir_thermal_double);
      sKeys.put("layout/activity_ir_thermal_ts01_0", R.layout.activity_ir_thermal_ts01);
      sKeys.put("layout/activity_ir_video_gsy_0", R.layout.activity_ir_video_gsy);
      sKeys.put("layout/activity_manual_step1_0", R.layout.activity_manual_step1);
      sKeys.put("layout/activity_manual_step2_0", R.layout.activity_manual_step2);
      sKeys.put("layout/activity_monitor_home_0", R.layout.activity_monitor_home);
      sKeys.put("layout/activity_pdf_list_0", R.layout.activity_pdf_list);
      sKeys.put("layout/activity_report_create_first_0", R.layout.activity_report_create_first);
      sKeys.put("layout/activity_report_create_second_0", R.layout.activity_report_create_second);
      sKeys.put("layout/activity_report_detail_0", R.layout.activity_report_detail);
      sKeys.put("layout/activity_report_pick_img_0", R.layout.activity_report_pick_img);
      sKeys.put("layout/activity_report_preview_0", R.layout.activity_report_preview);
      sKeys.put("layout/activity_report_preview_first_0", R.layout.activity_report_preview_first);
      sKeys.put("layout/activity_report_preview_second_0", R.layout.activity_report_preview_second);
      sKeys.put("layout/dialog_ai_tips_0", R.layout.dialog_ai_tips);
      sKeys.put("layout/dialog_config_guide_0", R.layout.dialog_config_guide);
      sKeys.put("layout/dialog_home_guide_0", R.layout.dialog_home_guide);
      sKeys.put("layout/dialog_ir_config_input_0", R.layout.dialog_ir_config_input);
      sKeys.put("layout/dialog_tip_target_color_0", R.layout.dialog_tip_target_color);
      sKeys.put("layout/fragment_ability_0", R.layout.fragment_ability);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_gallery_tab_0", R.layout.fragment_gallery_tab);
      sKeys.put("layout/fragment_ir_gallery_0", R.layout.fragment_ir_gallery);
      sKeys.put("layout/fragment_ir_monitor_capture_0", R.layout.fragment_ir_monitor_capture);
      sKeys.put("layout/fragment_ir_monitor_history_0", R.layout.fragment_ir_monitor_history);
      sKeys.put("layout/fragment_ir_monitor_thermal_0", R.layout.fragment_ir_monitor_thermal);
      sKeys.put("layout/fragment_ir_plush_0", R.layout.fragment_ir_plush);
      sKeys.put("layout/fragment_more_line_0", R.layout.fragment_more_line);
      sKeys.put("layout/fragment_more_tc07_0", R.layout.fragment_more_tc07);
      sKeys.put("layout/fragment_pdf_list_0", R.layout.fragment_pdf_list);
      sKeys.put("layout/fragment_thermal_ir_0", R.layout.fragment_thermal_ir);
      sKeys.put("layout/include_more_base_0", R.layout.include_more_base);
      sKeys.put("layout/item_gallery_head_lay_0", R.layout.item_gallery_head_lay);
      sKeys.put("layout/item_gallery_lay_0", R.layout.item_gallery_lay);
      sKeys.put("layout/item_ir_config_config_0", R.layout.item_ir_config_config);
      sKeys.put("layout/item_ir_config_emissivity_0", R.layout.item_ir_config_emissivity);
      sKeys.put("layout/item_ir_config_foot_0", R.layout.item_ir_config_foot);
      sKeys.put("layout/item_ir_emissivity_title_0", R.layout.item_ir_emissivity_title);
      sKeys.put("layout/item_monitory_history_0", R.layout.item_monitory_history);
      sKeys.put("layout/item_pdf_0", R.layout.item_pdf);
      sKeys.put("layout/item_report_album_child_0", R.layout.item_report_album_child);
      sKeys.put("layout/item_report_floor_0", R.layout.item_report_floor);
      sKeys.put("layout/item_report_floor_child_0", R.layout.item_report_floor_child);
      sKeys.put("layout/item_report_ir_input_0", R.layout.item_report_ir_input);
      sKeys.put("layout/item_report_ir_show_0", R.layout.item_report_ir_show);
      sKeys.put("layout/itme_target_color_0", R.layout.itme_target_color);
      sKeys.put("layout/itme_target_mode_0", R.layout.itme_target_mode);
      sKeys.put("layout/layout_home_guide_1_0", R.layout.layout_home_guide_1);
      sKeys.put("layout/layout_home_guide_2_0", R.layout.layout_home_guide_2);
      sKeys.put("layout/layout_home_guide_3_0", R.layout.layout_home_guide_3);
      sKeys.put("layout/pop_camera_item_0", R.layout.pop_camera_item);
      sKeys.put("layout/pop_seek_bar_0", R.layout.pop_seek_bar);
      sKeys.put("layout/popup_gallery_change_0", R.layout.popup_gallery_change);
      sKeys.put("layout/popup_option_pick_0", R.layout.popup_option_pick);
      sKeys.put("layout/view_report_info_0", R.layout.view_report_info);
      sKeys.put("layout/view_report_ir_input_0", R.layout.view_report_ir_input);
      sKeys.put("layout/view_report_ir_show_0", R.layout.view_report_ir_show);
      // Final entry. Every key is distinct, so no put overwrites an earlier one and the map ends
      // with exactly 73 entries.
      sKeys.put("layout/view_trend_0", R.layout.view_trend);
    }
  }
}
