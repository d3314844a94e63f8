/*
 * Maps the layout resource ids of fifteen layouts to the binding classes that serve them, and maps
 * view tag strings back to layout ids. getDataBinder first turns an R.layout id into a local index
 * from 1 to 15 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * single string expected for that layout before it builds the binding. getLayoutId runs the
 * reverse direction through InnerLayoutIdLookup, and convertBrIdToString reads property names from
 * InnerBrLookup. collectDependencies returns two more mappers from other modules alongside this
 * one.
 */
package com.dorritro.lib.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.databinding.ActivityImagePickIrPlushBindingImpl;
import com.dorritro.lib.core.databinding.DialogCarDetectBindingImpl;
import com.dorritro.lib.core.databinding.DialogColorSelectBindingImpl;
import com.dorritro.lib.core.databinding.DialogConfirmSelectBindingImpl;
import com.dorritro.lib.core.databinding.DialogFirmwareUpBindingImpl;
import com.dorritro.lib.core.databinding.DialogLoadingBindingImpl;
import com.dorritro.lib.core.databinding.DialogLongTextBindingImpl;
import com.dorritro.lib.core.databinding.DialogNotTipsSelectBindingImpl;
import com.dorritro.lib.core.databinding.DialogTipBindingImpl;
import com.dorritro.lib.core.databinding.DialogTipEmissivityBindingImpl;
import com.dorritro.lib.core.databinding.DialogTipObserveBindingImpl;
import com.dorritro.lib.core.databinding.DialogTipOtgBindingImpl;
import com.dorritro.lib.core.databinding.DialogTipShutterBindingImpl;
import com.dorritro.lib.core.databinding.ItemCarDetectChildLayoutBindingImpl;
import com.dorritro.lib.core.databinding.ItemCarDetectLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder
   * reads a result of 0 as "not one of these layouts", so no constant here may be 0.
   */
  private static final int LAYOUT_ACTIVITYIMAGEPICKIRPLUSH = 1;

  private static final int LAYOUT_DIALOGCARDETECT = 2;

  private static final int LAYOUT_DIALOGCOLORSELECT = 3;

  private static final int LAYOUT_DIALOGCONFIRMSELECT = 4;

  private static final int LAYOUT_DIALOGFIRMWAREUP = 5;

  private static final int LAYOUT_DIALOGLOADING = 6;

  private static final int LAYOUT_DIALOGLONGTEXT = 7;

  private static final int LAYOUT_DIALOGNOTTIPSSELECT = 8;

  private static final int LAYOUT_DIALOGTIP = 9;

  private static final int LAYOUT_DIALOGTIPEMISSIVITY = 10;

  private static final int LAYOUT_DIALOGTIPOBSERVE = 11;

  private static final int LAYOUT_DIALOGTIPOTG = 12;

  private static final int LAYOUT_DIALOGTIPSHUTTER = 13;

  private static final int LAYOUT_ITEMCARDETECTCHILDLAYOUT = 14;

  private static final int LAYOUT_ITEMCARDETECTLAYOUT = 15;

  /**
   * Filled once by the static block below before any lookup can run. Each key is an R.layout id
   * and each value is one of the local indexes above, so the switch in getDataBinder must have a
   * case for every value put here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_pick_ir_plush, LAYOUT_ACTIVITYIMAGEPICKIRPLUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_car_detect, LAYOUT_DIALOGCARDETECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_color_select, LAYOUT_DIALOGCOLORSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_select, LAYOUT_DIALOGCONFIRMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_firmware_up, LAYOUT_DIALOGFIRMWAREUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_long_text, LAYOUT_DIALOGLONGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_tips_select, LAYOUT_DIALOGNOTTIPSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_emissivity, LAYOUT_DIALOGTIPEMISSIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_observe, LAYOUT_DIALOGTIPOBSERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_otg, LAYOUT_DIALOGTIPOTG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_shutter, LAYOUT_DIALOGTIPSHUTTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_detect_child_layout, LAYOUT_ITEMCARDETECTCHILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_detect_layout, LAYOUT_ITEMCARDETECTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_tip gives 9, so the LAYOUT_DIALOGTIP case runs. A layout id
    // that is not in the table gives 0, skips the whole block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws a RuntimeException here. An unknown layout id instead returns null
      // quietly, so the two failures surface differently to callers.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag ending in _0 for its layout. Any other tag, such as the
      // tag of a different layout, throws an IllegalArgumentException that quotes the tag it
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGEPICKIRPLUSH: {
          if ("layout/activity_image_pick_ir_plush_0".equals(tag)) {
            return new ActivityImagePickIrPlushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_pick_ir_plush is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCARDETECT: {
          if ("layout/dialog_car_detect_0".equals(tag)) {
            return new DialogCarDetectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_car_detect is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLORSELECT: {
          if ("layout/dialog_color_select_0".equals(tag)) {
            return new DialogColorSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_color_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMSELECT: {
          if ("layout/dialog_confirm_select_0".equals(tag)) {
            return new DialogConfirmSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIRMWAREUP: {
          if ("layout/dialog_firmware_up_0".equals(tag)) {
            return new DialogFirmwareUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_firmware_up is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLONGTEXT: {
          if ("layout/dialog_long_text_0".equals(tag)) {
            return new DialogLongTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_long_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTTIPSSELECT: {
          if ("layout/dialog_not_tips_select_0".equals(tag)) {
            return new DialogNotTipsSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_not_tips_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPEMISSIVITY: {
          if ("layout/dialog_tip_emissivity_0".equals(tag)) {
            return new DialogTipEmissivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_emissivity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPOBSERVE: {
          if ("layout/dialog_tip_observe_0".equals(tag)) {
            return new DialogTipObserveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_observe is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPOTG: {
          if ("layout/dialog_tip_otg_0".equals(tag)) {
            return new DialogTipOtgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_otg is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPSHUTTER: {
          if ("layout/dialog_tip_shutter_0".equals(tag)) {
            return new DialogTipShutterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_shutter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDETECTCHILDLAYOUT: {
          if ("layout/item_car_detect_child_layout_0".equals(tag)) {
            return new ItemCarDetectChildLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_detect_child_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDETECTLAYOUT: {
          if ("layout/item_car_detect_layout_0".equals(tag)) {
            return new ItemCarDetectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_detect_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Every value stored there
    // is 1 to 15 and has a case above, so a known id either returns a binding or throws.
    return null;
  }

  /**
   * Overload for several root views. A null or empty array returns null before any lookup, and
   * only views[0]'s tag is read. For a known layout id a null tag throws a RuntimeException; on
   * every other path the method returns null, since no case here builds a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the R.layout lookup. For example, "layout/dialog_loading_0" gives
   * R.layout.dialog_loading. A null tag, or any string not stored in InnerLayoutIdLookup, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing tmpVal for null before unboxing it to int keeps an unknown tag from throwing a
    // NullPointerException; it returns 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup and returns the name as it is. SparseArray.get returns null
   * for an id with no entry, so callers get null for any id not put in that table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding the base-adapters mapper and the framework package's
   * mapper. The list capacity of 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorritro.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, its table is set up the first time sKeys is used, not when the outer class
   * loads. It holds only the ids put in its static block.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "tipsText");
    }
  }

  /**
   * Holds the same fifteen layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings that
   * getDataBinder compares against. If a layout's tag changes, the string here and the string in
   * its getDataBinder case must change together, or getLayoutId and getDataBinder will disagree.
   * It is initialized on the first use of sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_image_pick_ir_plush_0", R.layout.activity_image_pick_ir_plush);
      sKeys.put("layout/dialog_car_detect_0", R.layout.dialog_car_detect);
      sKeys.put("layout/dialog_color_select_0", R.layout.dialog_color_select);
      sKeys.put("layout/dialog_confirm_select_0", R.layout.dialog_confirm_select);
      sKeys.put("layout/dialog_firmware_up_0", R.layout.dialog_firmware_up);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_long_text_0", R.layout.dialog_long_text);
      sKeys.put("layout/dialog_not_tips_select_0", R.layout.dialog_not_tips_select);
      sKeys.put("layout/dialog_tip_0", R.layout.dialog_tip);
      sKeys.put("layout/dialog_tip_emissivity_0", R.layout.dialog_tip_emissivity);
      sKeys.put("layout/dialog_tip_observe_0", R.layout.dialog_tip_observe);
      sKeys.put("layout/dialog_tip_otg_0", R.layout.dialog_tip_otg);
      sKeys.put("layout/dialog_tip_shutter_0", R.layout.dialog_tip_shutter);
      sKeys.put("layout/item_car_detect_child_layout_0", R.layout.item_car_detect_child_layout);
      sKeys.put("layout/item_car_detect_layout_0", R.layout.item_car_detect_layout);
    }
  }
}
