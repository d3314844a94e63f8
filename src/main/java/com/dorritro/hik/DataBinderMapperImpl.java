/*
 * Builds data-binding objects for six layouts of this module. A layout resource id is first mapped
 * to a local number from 1 to 6, and then the root view's tag is checked against the expected
 * "layout/<name>_0" string before the matching binding class is created. For layouts that are not
 * in its table it returns null, and collectDependencies lists the mappers of eleven other modules.
 * getLayoutId works the other way, from tag string to resource id, while convertBrIdToString turns
 * a property id into its name. Both lookup tables live in nested holder classes and are filled the
 * first time they are used.
 */
package com.dorritro.hik;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.hik.databinding.ActivityTc02cDuoCorrect3BindingImpl;
import com.dorritro.hik.databinding.ActivityTc02cDuoCorrect4BindingImpl;
import com.dorritro.hik.databinding.ActivityTc02cDuoMonitorCapture1BindingImpl;
import com.dorritro.hik.databinding.ActivityTc02cDuoMonitorCapture2BindingImpl;
import com.dorritro.hik.databinding.ActivityTc02cDuoThermalBindingImpl;
import com.dorritro.hik.databinding.FragmentTc02cDuoThermalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYTC02CDUOCORRECT3 = 1;

  private static final int LAYOUT_ACTIVITYTC02CDUOCORRECT4 = 2;

  private static final int LAYOUT_ACTIVITYTC02CDUOMONITORCAPTURE1 = 3;

  private static final int LAYOUT_ACTIVITYTC02CDUOMONITORCAPTURE2 = 4;

  private static final int LAYOUT_ACTIVITYTC02CDUOTHERMAL = 5;

  private static final int LAYOUT_FRAGMENTTC02CDUOTHERMAL = 6;

  /**
   * Maps resource ids, which are large values, to the small local numbers the switch below works
   * on. The capacity of 6 matches the six put calls.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.hik.R.layout.activity_tc02c_duo_correct3, LAYOUT_ACTIVITYTC02CDUOCORRECT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.hik.R.layout.activity_tc02c_duo_correct4, LAYOUT_ACTIVITYTC02CDUOCORRECT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.hik.R.layout.activity_tc02c_duo_monitor_capture1, LAYOUT_ACTIVITYTC02CDUOMONITORCAPTURE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.hik.R.layout.activity_tc02c_duo_monitor_capture2, LAYOUT_ACTIVITYTC02CDUOMONITORCAPTURE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.hik.R.layout.activity_tc02c_duo_thermal, LAYOUT_ACTIVITYTC02CDUOTHERMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.hik.R.layout.fragment_tc02c_duo_thermal, LAYOUT_FRAGMENTTC02CDUOTHERMAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, and the local numbers start at 1, so a
    // result above zero means the layout belongs to this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without any tag cannot be checked at all, so this fails with a
      // RuntimeException, separately from the case of a tag with the wrong value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTC02CDUOCORRECT3: {
          // The tag has to match the layout name exactly, with the "_0" suffix. Any other tag on a
          // known layout throws, for example the correct4 tag on the correct3 layout.
          if ("layout/activity_tc02c_duo_correct3_0".equals(tag)) {
            return new ActivityTc02cDuoCorrect3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc02c_duo_correct3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC02CDUOCORRECT4: {
          if ("layout/activity_tc02c_duo_correct4_0".equals(tag)) {
            return new ActivityTc02cDuoCorrect4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc02c_duo_correct4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC02CDUOMONITORCAPTURE1: {
          if ("layout/activity_tc02c_duo_monitor_capture1_0".equals(tag)) {
            return new ActivityTc02cDuoMonitorCapture1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc02c_duo_monitor_capture1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC02CDUOMONITORCAPTURE2: {
          if ("layout/activity_tc02c_duo_monitor_capture2_0".equals(tag)) {
            return new ActivityTc02cDuoMonitorCapture2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc02c_duo_monitor_capture2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC02CDUOTHERMAL: {
          if ("layout/activity_tc02c_duo_thermal_0".equals(tag)) {
            return new ActivityTc02cDuoThermalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc02c_duo_thermal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTC02CDUOTHERMAL: {
          if ("layout/fragment_tc02c_duo_thermal_0".equals(tag)) {
            return new FragmentTc02cDuoThermalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tc02c_duo_thermal is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the table, since every case of the switch either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked, and the method then returns null
      // in every case; none of the six layouts is built here from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 right away, and the same 0 comes back for any tag the table does not
    // hold.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 11, so callers receive null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 11 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartelor.commonlibrary.DataBinderMapperImpl());
    result.add(new com.gartelor.irutilslibrary.DataBinderMapperImpl());
    result.add(new com.dorritro.framework.DataBinderMapperImpl());
    result.add(new com.dorritro.lib.core.DataBinderMapperImpl());
    result.add(new com.dorritro.lib.ui.DataBinderMapperImpl());
    result.add(new com.dorritro.libcom.DataBinderMapperImpl());
    result.add(new com.dorritro.menu.DataBinderMapperImpl());
    result.add(new com.dorritro.module.thermal.ir.DataBinderMapperImpl());
    result.add(new com.dorritro.pseudo.DataBinderMapperImpl());
    result.add(new com.dorritro.thermal.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested class, its table is filled only when convertBrIdToString first reads sKeys, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(12);

    static {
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
      sKeys.put(11, "tipsText");
    }
  }

  /**
   * Holds the reverse of INTERNAL_LAYOUT_ID_LOOKUP, from tag string to resource id, with the same
   * six layouts. A layout added to one table has to be added to the other as well.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_tc02c_duo_correct3_0", com.dorritro.hik.R.layout.activity_tc02c_duo_correct3);
      sKeys.put("layout/activity_tc02c_duo_correct4_0", com.dorritro.hik.R.layout.activity_tc02c_duo_correct4);
      sKeys.put("layout/activity_tc02c_duo_monitor_capture1_0", com.dorritro.hik.R.layout.activity_tc02c_duo_monitor_capture1);
      sKeys.put("layout/activity_tc02c_duo_monitor_capture2_0", com.dorritro.hik.R.layout.activity_tc02c_duo_monitor_capture2);
      sKeys.put("layout/activity_tc02c_duo_thermal_0", com.dorritro.hik.R.layout.activity_tc02c_duo_thermal);
      sKeys.put("layout/fragment_tc02c_duo_thermal_0", com.dorritro.hik.R.layout.fragment_tc02c_duo_thermal);
    }
  }
}
