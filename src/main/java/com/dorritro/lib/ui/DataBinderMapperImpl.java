/*
 * Maps layout resource ids and root-view tags to the concrete binding classes of this module's
 * eight layouts, and maps variable ids back to names. getDataBinder first turns a resource id into
 * a small local id through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before
 * building the matching BindingImpl. getLayoutId runs the other way, from a tag string to a
 * resource id, using InnerLayoutIdLookup. collectDependencies lists the mappers of the libraries
 * this module builds on, so bindings declared there are found as well.
 */
package com.dorritro.lib.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.ui.databinding.CameraLayBindingImpl;
import com.dorritro.lib.ui.databinding.DialogMonitorSelectBindingImpl;
import com.dorritro.lib.ui.databinding.DialogProgressBindingImpl;
import com.dorritro.lib.ui.databinding.DialogTipGuideBindingImpl;
import com.dorritro.lib.ui.databinding.DialogTipPreviewBindingImpl;
import com.dorritro.lib.ui.databinding.FragmentPageBindingImpl;
import com.dorritro.lib.ui.databinding.UiSteeringWheelViewBindingImpl;
import com.dorritro.lib.ui.databinding.UiWifiSteeringWheelViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_CAMERALAY = 1;

  private static final int LAYOUT_DIALOGMONITORSELECT = 2;

  private static final int LAYOUT_DIALOGPROGRESS = 3;

  private static final int LAYOUT_DIALOGTIPGUIDE = 4;

  private static final int LAYOUT_DIALOGTIPPREVIEW = 5;

  private static final int LAYOUT_FRAGMENTPAGE = 6;

  private static final int LAYOUT_UISTEERINGWHEELVIEW = 7;

  private static final int LAYOUT_UIWIFISTEERINGWHEELVIEW = 8;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_ constants above; the static block fills
   * all eight entries once, when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_lay, LAYOUT_CAMERALAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_monitor_select, LAYOUT_DIALOGMONITORSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_guide, LAYOUT_DIALOGTIPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_preview, LAYOUT_DIALOGTIPPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page, LAYOUT_FRAGMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_steering_wheel_view, LAYOUT_UISTEERINGWHEELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_wifi_steering_wheel_view, LAYOUT_UIWIFISTEERINGWHEELVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_progress gives 3 and the DialogProgress case runs, while a layout
    // from another module gives 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry the tag "layout/<name>_0"; an untagged view is rejected outright,
      // before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CAMERALAY: {
          // The tag is checked as well as the resource id, so a view inflated from a different
          // layout variant is rejected with the received tag in the message.
          if ("layout/camera_lay_0".equals(tag)) {
            return new CameraLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMONITORSELECT: {
          if ("layout/dialog_monitor_select_0".equals(tag)) {
            return new DialogMonitorSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_monitor_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPGUIDE: {
          if ("layout/dialog_tip_guide_0".equals(tag)) {
            return new DialogTipGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPPREVIEW: {
          if ("layout/dialog_tip_preview_0".equals(tag)) {
            return new DialogTipPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGE: {
          if ("layout/fragment_page_0".equals(tag)) {
            return new FragmentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page is invalid. Received: " + tag);
        }
        case  LAYOUT_UISTEERINGWHEELVIEW: {
          if ("layout/ui_steering_wheel_view_0".equals(tag)) {
            return new UiSteeringWheelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_steering_wheel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UIWIFISTEERINGWHEELVIEW: {
          if ("layout/ui_wifi_steering_wheel_view_0".equals(tag)) {
            return new UiWifiSteeringWheelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_wifi_steering_wheel_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not registered in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this still rejects an untagged first view, but no case constructs a
    // binding, so the method returns null either way.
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
    // A null tag maps to 0, the same result as an unknown tag, so callers can treat 0 as "no
    // layout".
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for an unknown tag, and that null is turned into 0 instead of being
    // unboxed, which would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are registered in InnerBrLookup, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The three mappers are new instances on every call; the list order matches the order they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorritro.framework.DataBinderMapperImpl());
    result.add(new com.dorritro.lib.core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds lazily loaded names keyed by variable id; the nested class is initialised only when
     * convertBrIdToString first touches it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "tipsText");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse index of the tags checked in getDataBinder; each key must match the tag string used
     * there exactly, or getLayoutId returns 0 for that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/camera_lay_0", com.dorritro.lib.ui.R.layout.camera_lay);
      sKeys.put("layout/dialog_monitor_select_0", com.dorritro.lib.ui.R.layout.dialog_monitor_select);
      sKeys.put("layout/dialog_progress_0", com.dorritro.lib.ui.R.layout.dialog_progress);
      sKeys.put("layout/dialog_tip_guide_0", com.dorritro.lib.ui.R.layout.dialog_tip_guide);
      sKeys.put("layout/dialog_tip_preview_0", com.dorritro.lib.ui.R.layout.dialog_tip_preview);
      sKeys.put("layout/fragment_page_0", com.dorritro.lib.ui.R.layout.fragment_page);
      sKeys.put("layout/ui_steering_wheel_view_0", com.dorritro.lib.ui.R.layout.ui_steering_wheel_view);
      sKeys.put("layout/ui_wifi_steering_wheel_view_0", com.dorritro.lib.ui.R.layout.ui_wifi_steering_wheel_view);
    }
  }
}
