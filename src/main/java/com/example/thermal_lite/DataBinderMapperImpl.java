/*
 * Resolves this package's data-binding layouts to their generated binding classes. getDataBinder
 * turns an R.layout id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag, then constructs the binding; getLayoutId goes the other way, from tag to R.layout
 * id, through InnerLayoutIdLookup. convertBrIdToString names the BR ids, and collectDependencies
 * adds the base adapters mapper. The two tables and the tag strings in the switch must agree for a
 * layout to bind.
 */
package com.example.thermal_lite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.thermal_lite.databinding.ActivityDisplayBindingImpl;
import com.example.thermal_lite.databinding.ActivityFirmwareUpgradeBindingImpl;
import com.example.thermal_lite.databinding.ActivityFpgaParamEditBindingImpl;
import com.example.thermal_lite.databinding.ActivityIrMainLiteBindingImpl;
import com.example.thermal_lite.databinding.ActivityIspParamEditBindingImpl;
import com.example.thermal_lite.databinding.ActivityUsbInfoBindingImpl;
import com.example.thermal_lite.databinding.ActivityIspParamReadWriteBindingImpl;
import com.example.thermal_lite.databinding.ActivityM256MonitorCapture1BindingImpl;
import com.example.thermal_lite.databinding.ActivityM256ThermalBindingImpl;
import com.example.thermal_lite.databinding.FragmentM256ThermalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the data-binding layouts of com.example.thermal_lite to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYDISPLAY = 1;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADE = 2;

  private static final int LAYOUT_ACTIVITYFPGAPARAMEDIT = 3;

  private static final int LAYOUT_ACTIVITYIRMAINLITE = 4;

  private static final int LAYOUT_ACTIVITYISPPARAMEDIT = 5;

  private static final int LAYOUT_ACTIVITYISPPARAMREADWRITE = 6;

  private static final int LAYOUT_ACTIVITYUSBINFO = 7;

  private static final int LAYOUT_ACTIVITYM256MONITORCAPTURE1 = 8;

  private static final int LAYOUT_ACTIVITYM256THERMAL = 9;

  private static final int LAYOUT_FRAGMENTM256THERMAL = 10;

  /**
   * Sized for the ten layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Adding a layout needs an entry here, a case in the switch and a key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.thermal_lite.R.layout.activity_display, LAYOUT_ACTIVITYDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.thermal_lite.R.layout.activity_firmware_upgrade, LAYOUT_ACTIVITYFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.thermal_lite.R.layout.activity_fpga_param_edit, LAYOUT_ACTIVITYFPGAPARAMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.thermal_lite.R.layout.activity_ir_main_lite, LAYOUT_ACTIVITYIRMAINLITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.thermal_lite.R.layout.activity_isp_param_edit, LAYOUT_ACTIVITYISPPARAMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.thermal_lite.R.layout.activity_isp_param_read_write, LAYOUT_ACTIVITYISPPARAMREADWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.thermal_lite.R.layout.activity_usb_info, LAYOUT_ACTIVITYUSBINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.thermal_lite.R.layout.activity_m256_monitor_capture1, LAYOUT_ACTIVITYM256MONITORCAPTURE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.thermal_lite.R.layout.activity_m256_thermal, LAYOUT_ACTIVITYM256THERMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.thermal_lite.R.layout.fragment_m256_thermal, LAYOUT_FRAGMENTM256THERMAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table maps to 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched, so it throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must equal the expected string exactly; a known layout with another tag, e.g.
      // "layout/activity_display_1", throws IllegalArgumentException instead of giving a binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDISPLAY: {
          if ("layout/activity_display_0".equals(tag)) {
            return new ActivityDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_display is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWAREUPGRADE: {
          if ("layout/activity_firmware_upgrade_0".equals(tag)) {
            return new ActivityFirmwareUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFPGAPARAMEDIT: {
          if ("layout/activity_fpga_param_edit_0".equals(tag)) {
            return new ActivityFpgaParamEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fpga_param_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIRMAINLITE: {
          if ("layout/activity_ir_main_lite_0".equals(tag)) {
            return new ActivityIrMainLiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ir_main_lite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYISPPARAMEDIT: {
          if ("layout/activity_isp_param_edit_0".equals(tag)) {
            return new ActivityIspParamEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_isp_param_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYISPPARAMREADWRITE: {
          if ("layout/activity_isp_param_read_write_0".equals(tag)) {
            return new ActivityIspParamReadWriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_isp_param_read_write is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSBINFO: {
          if ("layout/activity_usb_info_0".equals(tag)) {
            return new ActivityUsbInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_usb_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYM256MONITORCAPTURE1: {
          if ("layout/activity_m256_monitor_capture1_0".equals(tag)) {
            return new ActivityM256MonitorCapture1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_m256_monitor_capture1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYM256THERMAL: {
          if ("layout/activity_m256_thermal_0".equals(tag)) {
            return new ActivityM256ThermalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_m256_thermal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTM256THERMAL: {
          if ("layout/fragment_m256_thermal_0".equals(tag)) {
            return new FragmentM256ThermalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_m256_thermal is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this mapper does not own.
    return null;
  }

  /**
   * For layouts whose roots are several views: a known layout still needs a tag on its first root,
   * but no layout here has a multi-root binding, so every path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id; a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a BR id, e.g. 1 gives "viewModel"; an unknown id gives null, as SparseArray.get does.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with one mapper, that of the data-binding base adapters library, so layouts
   * and ids it owns are covered as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on first use of convertBrIdToString; it must list the same
   * ids and names as BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Built on the first getLayoutId call; each key is the exact tag getDataBinder checks, paired
   * with the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps from.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_display_0", com.example.thermal_lite.R.layout.activity_display);
      sKeys.put("layout/activity_firmware_upgrade_0", com.example.thermal_lite.R.layout.activity_firmware_upgrade);
      sKeys.put("layout/activity_fpga_param_edit_0", com.example.thermal_lite.R.layout.activity_fpga_param_edit);
      sKeys.put("layout/activity_ir_main_lite_0", com.example.thermal_lite.R.layout.activity_ir_main_lite);
      sKeys.put("layout/activity_isp_param_edit_0", com.example.thermal_lite.R.layout.activity_isp_param_edit);
      sKeys.put("layout/activity_isp_param_read_write_0", com.example.thermal_lite.R.layout.activity_isp_param_read_write);
      sKeys.put("layout/activity_usb_info_0", com.example.thermal_lite.R.layout.activity_usb_info);
      sKeys.put("layout/activity_m256_monitor_capture1_0", com.example.thermal_lite.R.layout.activity_m256_monitor_capture1);
      sKeys.put("layout/activity_m256_thermal_0", com.example.thermal_lite.R.layout.activity_m256_thermal);
      sKeys.put("layout/fragment_m256_thermal_0", com.example.thermal_lite.R.layout.fragment_m256_thermal);
    }
  }
}
