/*
 * Resolves the package's seven data-binding layouts in two steps. First, a layout resource id is
 * translated through a sparse table into a local number from 1 to 7. Then the root view's tag must
 * equal "layout/<name>_0" before that layout's binding class is built. getLayoutId runs the
 * reverse path from tag to resource id, and convertBrIdToString names the variable ids listed in
 * BR. Layouts not found here return null or 0, and collectDependencies adds the base adapters
 * mapper to the chain.
 */
package com.dorritro.tc01max;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.tc01max.databinding.ActivityTc01MaxCorrect3BindingImpl;
import com.dorritro.tc01max.databinding.ActivityTc01MaxCorrect4BindingImpl;
import com.dorritro.tc01max.databinding.ActivityTc01MaxManual2BindingImpl;
import com.dorritro.tc01max.databinding.ActivityTc01MaxMonitorCapture1BindingImpl;
import com.dorritro.tc01max.databinding.ActivityTc01MaxMonitorCapture2BindingImpl;
import com.dorritro.tc01max.databinding.ActivityTc01MaxThermalBindingImpl;
import com.dorritro.tc01max.databinding.FragmentTc01MaxThermalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the data-binding layouts of com.dorritro.tc01max to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYTC01MAXCORRECT3 = 1;

  private static final int LAYOUT_ACTIVITYTC01MAXCORRECT4 = 2;

  private static final int LAYOUT_ACTIVITYTC01MAXMANUAL2 = 3;

  private static final int LAYOUT_ACTIVITYTC01MAXMONITORCAPTURE1 = 4;

  private static final int LAYOUT_ACTIVITYTC01MAXMONITORCAPTURE2 = 5;

  private static final int LAYOUT_ACTIVITYTC01MAXTHERMAL = 6;

  private static final int LAYOUT_FRAGMENTTC01MAXTHERMAL = 7;

  /**
   * Sized for exactly the seven layouts entered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.tc01max.R.layout.activity_tc01_max_correct3, LAYOUT_ACTIVITYTC01MAXCORRECT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.tc01max.R.layout.activity_tc01_max_correct4, LAYOUT_ACTIVITYTC01MAXCORRECT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.tc01max.R.layout.activity_tc01_max_manual2, LAYOUT_ACTIVITYTC01MAXMANUAL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.tc01max.R.layout.activity_tc01_max_monitor_capture1, LAYOUT_ACTIVITYTC01MAXMONITORCAPTURE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.tc01max.R.layout.activity_tc01_max_monitor_capture2, LAYOUT_ACTIVITYTC01MAXMONITORCAPTURE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.tc01max.R.layout.activity_tc01_max_thermal, LAYOUT_ACTIVITYTC01MAXTHERMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.tc01max.R.layout.fragment_tc01_max_thermal, LAYOUT_FRAGMENTTC01MAXTHERMAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is not in the table, gives 0, fails the test
    // below and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag throws instead of returning null, because the tag
      // is what decides which binding to build.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTC01MAXCORRECT3: {
          // For example, layoutId activity_tc01_max_correct3 with the tag
          // "layout/activity_tc01_max_correct3_0" builds the Correct3 binding; any other tag
          // throws with the layout name and the tag received.
          if ("layout/activity_tc01_max_correct3_0".equals(tag)) {
            return new ActivityTc01MaxCorrect3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc01_max_correct3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC01MAXCORRECT4: {
          if ("layout/activity_tc01_max_correct4_0".equals(tag)) {
            return new ActivityTc01MaxCorrect4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc01_max_correct4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC01MAXMANUAL2: {
          if ("layout/activity_tc01_max_manual2_0".equals(tag)) {
            return new ActivityTc01MaxManual2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc01_max_manual2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC01MAXMONITORCAPTURE1: {
          if ("layout/activity_tc01_max_monitor_capture1_0".equals(tag)) {
            return new ActivityTc01MaxMonitorCapture1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc01_max_monitor_capture1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC01MAXMONITORCAPTURE2: {
          if ("layout/activity_tc01_max_monitor_capture2_0".equals(tag)) {
            return new ActivityTc01MaxMonitorCapture2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc01_max_monitor_capture2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC01MAXTHERMAL: {
          if ("layout/activity_tc01_max_thermal_0".equals(tag)) {
            return new ActivityTc01MaxThermalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc01_max_thermal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTC01MAXTHERMAL: {
          if ("layout/fragment_tc01_max_thermal_0".equals(tag)) {
            return new FragmentTc01MaxThermalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tc01_max_thermal is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, because every known case either returns
    // a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked. A missing tag throws, and a
    // present one still ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is added as the one dependency, so its bindings are resolved
    // alongside these.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys match the BR constants: 0 is "_all" and 1 is "hasTakePhoto".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "hasTakePhoto");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag check in getDataBinder: each "_0" tag leads to its layout resource
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_tc01_max_correct3_0", com.dorritro.tc01max.R.layout.activity_tc01_max_correct3);
      sKeys.put("layout/activity_tc01_max_correct4_0", com.dorritro.tc01max.R.layout.activity_tc01_max_correct4);
      sKeys.put("layout/activity_tc01_max_manual2_0", com.dorritro.tc01max.R.layout.activity_tc01_max_manual2);
      sKeys.put("layout/activity_tc01_max_monitor_capture1_0", com.dorritro.tc01max.R.layout.activity_tc01_max_monitor_capture1);
      sKeys.put("layout/activity_tc01_max_monitor_capture2_0", com.dorritro.tc01max.R.layout.activity_tc01_max_monitor_capture2);
      sKeys.put("layout/activity_tc01_max_thermal_0", com.dorritro.tc01max.R.layout.activity_tc01_max_thermal);
      sKeys.put("layout/fragment_tc01_max_thermal_0", com.dorritro.tc01max.R.layout.fragment_tc01_max_thermal);
    }
  }
}
