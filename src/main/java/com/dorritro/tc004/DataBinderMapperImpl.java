/*
 * Lets data binding create the right binding class for the tc004 module's layouts. getDataBinder
 * turns a layout resource id into a small local code, then checks the root view's tag, which names
 * the layout folder and layout, to choose the class. activity_ts04_thermal has both a portrait and
 * a landscape class. getLayoutId does the reverse, from a tag to a layout id. convertBrIdToString
 * names variable ids, and collectDependencies adds the base adapters mapper so its layouts are
 * found too.
 */
package com.dorritro.tc004;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.tc004.databinding.ActivityConnectTipsBindingImpl;
import com.dorritro.tc004.databinding.ActivityDeviceAddBindingImpl;
import com.dorritro.tc004.databinding.ActivityTs04ThermalBindingImpl;
import com.dorritro.tc004.databinding.ActivityTs04ThermalBindingLandImpl;
import com.dorritro.tc004.databinding.ItemDeviceAddBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the data-binding layouts of com.dorritro.tc004 to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCONNECTTIPS = 1;

  private static final int LAYOUT_ACTIVITYDEVICEADD = 2;

  private static final int LAYOUT_ACTIVITYTS04THERMAL = 3;

  private static final int LAYOUT_ITEMDEVICEADD = 4;

  /**
   * Maps R.layout ids to the local codes 1 to 4; SparseIntArray returns 0 for an id it does not
   * hold.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.tc004.R.layout.activity_connect_tips, LAYOUT_ACTIVITYCONNECTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.tc004.R.layout.activity_device_add, LAYOUT_ACTIVITYDEVICEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.tc004.R.layout.activity_ts04_thermal, LAYOUT_ACTIVITYTS04THERMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.tc004.R.layout.item_device_add, LAYOUT_ITEMDEVICEADD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Codes start at 1, so a layout from another module gets 0, skips the switch and returns null,
    // leaving that layout to other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The root of a known layout must carry its tag; without one, no class can be chosen.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONNECTTIPS: {
          if ("layout/activity_connect_tips_0".equals(tag)) {
            return new ActivityConnectTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEADD: {
          if ("layout/activity_device_add_0".equals(tag)) {
            return new ActivityDeviceAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTS04THERMAL: {
          if ("layout/activity_ts04_thermal_0".equals(tag)) {
            return new ActivityTs04ThermalBindingImpl(component, view);
          }
          // For example, a root tagged layout-land/activity_ts04_thermal_0, from the landscape
          // folder, gets ActivityTs04ThermalBindingLandImpl; any other tag for this layout throws.
          if ("layout-land/activity_ts04_thermal_0".equals(tag)) {
            return new ActivityTs04ThermalBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ts04_thermal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEADD: {
          if ("layout/item_device_add_0".equals(tag)) {
            return new ItemDeviceAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_add is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is handled in this array form: past the null and tag checks, it returns null.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The portrait and landscape tags of activity_ts04_thermal give the same layout id; an unknown
    // tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is known; any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters mapper, so layouts and ids from that library resolve as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class: by Java class initialisation, its table is built only when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Five tags for four layouts, because activity_ts04_thermal has two layout folders.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_connect_tips_0", com.dorritro.tc004.R.layout.activity_connect_tips);
      sKeys.put("layout/activity_device_add_0", com.dorritro.tc004.R.layout.activity_device_add);
      sKeys.put("layout/activity_ts04_thermal_0", com.dorritro.tc004.R.layout.activity_ts04_thermal);
      sKeys.put("layout-land/activity_ts04_thermal_0", com.dorritro.tc004.R.layout.activity_ts04_thermal);
      sKeys.put("layout/item_device_add_0", com.dorritro.tc004.R.layout.item_device_add);
    }
  }
}
