/*
 * Turns a layout resource id plus its inflated root view into the matching ActivityTc04 binding
 * implementation, and turns a layout tag string back into its resource id. getDataBinder first
 * translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 7, then
 * checks the root view's tag before it constructs the binding. InnerLayoutIdLookup holds the same
 * seven layouts keyed by tag, for getLayoutId. collectDependencies returns five further mappers,
 * the base module's mapper among them, for layouts outside this set. Every table is private,
 * static and filled only in class initializers.
 */
package com.dorritro.thermal.tc004;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.thermal.tc004.databinding.ActivityTc04ConnectTips1BindingImpl;
import com.dorritro.thermal.tc004.databinding.ActivityTc04ConnectTips2BindingImpl;
import com.dorritro.thermal.tc004.databinding.ActivityTc04DeviceInfoBindingImpl;
import com.dorritro.thermal.tc004.databinding.ActivityTc04MoreBindingImpl;
import com.dorritro.thermal.tc004.databinding.ActivityTc04PermissionBindingImpl;
import com.dorritro.thermal.tc004.databinding.ActivityTc04StorageSpaceBindingImpl;
import com.dorritro.thermal.tc004.databinding.ActivityTc04ThermalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the seven tc004 activity layouts. Their layout ids are read from
 * com.dorritro.thermal.base.R.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout not handled here.
   */
  private static final int LAYOUT_ACTIVITYTC04CONNECTTIPS1 = 1;

  private static final int LAYOUT_ACTIVITYTC04CONNECTTIPS2 = 2;

  private static final int LAYOUT_ACTIVITYTC04DEVICEINFO = 3;

  private static final int LAYOUT_ACTIVITYTC04MORE = 4;

  private static final int LAYOUT_ACTIVITYTC04PERMISSION = 5;

  private static final int LAYOUT_ACTIVITYTC04STORAGESPACE = 6;

  private static final int LAYOUT_ACTIVITYTC04THERMAL = 7;

  /**
   * Keys are resource ids from the base R class and values are the local codes above; the capacity
   * of 7 fits the seven entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.thermal.base.R.layout.activity_tc04_connect_tips1, LAYOUT_ACTIVITYTC04CONNECTTIPS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.thermal.base.R.layout.activity_tc04_connect_tips2, LAYOUT_ACTIVITYTC04CONNECTTIPS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.thermal.base.R.layout.activity_tc04_device_info, LAYOUT_ACTIVITYTC04DEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.thermal.base.R.layout.activity_tc04_more, LAYOUT_ACTIVITYTC04MORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.thermal.base.R.layout.activity_tc04_permission, LAYOUT_ACTIVITYTC04PERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.thermal.base.R.layout.activity_tc04_storage_space, LAYOUT_ACTIVITYTC04STORAGESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.thermal.base.R.layout.activity_tc04_thermal, LAYOUT_ACTIVITYTC04THERMAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, the id of activity_tc04_more reads as 4 and selects the
    // ActivityTc04MoreBindingImpl case; any id outside the seven reads as 0, and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag throws instead of returning null, because the
        // tag is what confirms the view matches the layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTC04CONNECTTIPS1: {
          // Each case accepts only its own exact tag string; any other non-null tag throws
          // IllegalArgumentException naming the layout and the received tag.
          if ("layout/activity_tc04_connect_tips1_0".equals(tag)) {
            return new ActivityTc04ConnectTips1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc04_connect_tips1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC04CONNECTTIPS2: {
          if ("layout/activity_tc04_connect_tips2_0".equals(tag)) {
            return new ActivityTc04ConnectTips2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc04_connect_tips2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC04DEVICEINFO: {
          if ("layout/activity_tc04_device_info_0".equals(tag)) {
            return new ActivityTc04DeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc04_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC04MORE: {
          if ("layout/activity_tc04_more_0".equals(tag)) {
            return new ActivityTc04MoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc04_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC04PERMISSION: {
          if ("layout/activity_tc04_permission_0".equals(tag)) {
            return new ActivityTc04PermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc04_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTC04STORAGESPACE: {
          if ("layout/activity_tc04_storage_space_0".equals(tag)) {
            return new ActivityTc04StorageSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc04_storage_space is invalid. Received: " + tag);
        }
        // The last of the seven cases; a new layout needs a local code, an entry in both lookup
        // tables and a case here, all with the same tag string.
        case  LAYOUT_ACTIVITYTC04THERMAL: {
          if ("layout/activity_tc04_thermal_0".equals(tag)) {
            return new ActivityTc04ThermalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tc04_thermal is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is read only when it
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout id with a tagged first view still reaches the
      // null return; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value that tells the caller no layout
    // matched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 map to the six names in InnerBrLookup; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers that are added; the base module's mapper is among
    // them, and its own collectDependencies lists three more.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorritro.framework.DataBinderMapperImpl());
    result.add(new com.dorritro.lib.core.DataBinderMapperImpl());
    result.add(new com.dorritro.lib.ui.DataBinderMapperImpl());
    result.add(new com.dorritro.thermal.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Six entries: _all at 0, then five names in sorted order at 1 to 5.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "deviceType");
      sKeys.put(2, "isRecording");
      sKeys.put(3, "isThermCam");
      sKeys.put(4, "isVideoMode");
      sKeys.put(5, "tipsText");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key must be the same string that getDataBinder tests for that layout, and each value is
     * the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to the layout's local code.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_tc04_connect_tips1_0", com.dorritro.thermal.base.R.layout.activity_tc04_connect_tips1);
      sKeys.put("layout/activity_tc04_connect_tips2_0", com.dorritro.thermal.base.R.layout.activity_tc04_connect_tips2);
      sKeys.put("layout/activity_tc04_device_info_0", com.dorritro.thermal.base.R.layout.activity_tc04_device_info);
      sKeys.put("layout/activity_tc04_more_0", com.dorritro.thermal.base.R.layout.activity_tc04_more);
      sKeys.put("layout/activity_tc04_permission_0", com.dorritro.thermal.base.R.layout.activity_tc04_permission);
      sKeys.put("layout/activity_tc04_storage_space_0", com.dorritro.thermal.base.R.layout.activity_tc04_storage_space);
      sKeys.put("layout/activity_tc04_thermal_0", com.dorritro.thermal.base.R.layout.activity_tc04_thermal);
    }
  }
}
