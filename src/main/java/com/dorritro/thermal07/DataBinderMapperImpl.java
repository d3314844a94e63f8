/*
 * Maps this module's layout resources to their binding classes. getDataBinder turns a resource
 * layout id into a small local number, then checks the root view's tag string before it builds the
 * matching binding. getLayoutId goes from tag string back to resource id, and convertBrIdToString
 * turns a local id into a name. collectDependencies supplies the mappers of the other modules,
 * which the data binding runtime asks about layouts this one does not know.
 */
package com.dorritro.thermal07;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.thermal07.databinding.ActivityTc07MonitorCapture1BindingImpl;
import com.dorritro.thermal07.databinding.ActivityTc07MonitorCapture2BindingImpl;
import com.dorritro.thermal07.databinding.ActivityTc07ThermalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYTC07MONITORCAPTURE1 = 1;

  private static final int LAYOUT_ACTIVITYTC07MONITORCAPTURE2 = 2;

  private static final int LAYOUT_ACTIVITYTC07THERMAL = 3;

  /**
   * Resource layout id to local number; SparseIntArray.get returns 0 for a missing key, so local
   * numbers start at 1 and 0 means the layout belongs elsewhere.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tc07_monitor_capture1, LAYOUT_ACTIVITYTC07MONITORCAPTURE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tc07_monitor_capture2, LAYOUT_ACTIVITYTC07MONITORCAPTURE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tc07_thermal, LAYOUT_ACTIVITYTC07THERMAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    // For example, R.layout.activity_tc07_thermal gives 3 and reaches the last case, while a
    // layout of another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view was inflated from the expected layout, so a
      // missing tag on a known layout is an error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTC07MONITORCAPTURE1: {
          // The tag must equal this exact string; a known layout whose root carries any other tag
          // throws instead of returning null.
          if ("layout/activity_tc07_monitor_capture1_0".equals(tag)) {
            return new ActivityTc07MonitorCapture1BindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc07_monitor_capture1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC07MONITORCAPTURE2: {
          if ("layout/activity_tc07_monitor_capture2_0".equals(tag)) {
            return new ActivityTc07MonitorCapture2BindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc07_monitor_capture2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC07THERMAL: {
          if ("layout/activity_tc07_thermal_0".equals(tag)) {
            return new ActivityTc07ThermalBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc07_thermal is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views, int layoutId) {
    // Variant for layouts with several root views; a null or empty array yields null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and after that check null is returned for every
      // layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value an unknown tag gives below, so callers see one not-found
    // result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id absent from InnerBrLookup, so unknown ids come back
    // as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 12 matches the twelve mappers added below; a new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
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
    result.add(new com.dorritro.tc004.DataBinderMapperImpl());
    result.add(new com.dorritro.thermal.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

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

  private static class InnerLayoutIdLookup {
    /**
     * Tag string to resource layout id, the reverse of the tag check in getDataBinder; keys must
     * stay identical to the strings compared there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_tc07_monitor_capture1_0", R.layout.activity_tc07_monitor_capture1);
      sKeys.put("layout/activity_tc07_monitor_capture2_0", R.layout.activity_tc07_monitor_capture2);
      sKeys.put("layout/activity_tc07_thermal_0", R.layout.activity_tc07_thermal);
    }
  }
}
