/*
 * Maps this module's data-binding layouts to their generated binding classes and back. A static
 * table turns each resource layout id into a small internal number from 1 to 15, and getDataBinder
 * switches on that number, checks the root view's tag, and builds the matching binding.
 * getLayoutId goes the other way, from a root tag string to the resource id, through a separate
 * string-keyed table, while convertBrIdToString names a binding variable id. collectDependencies
 * returns new mapper instances from other packages, whose layouts this class does not handle.
 * Every table is filled once in a static initializer and only read afterwards.
 */
package com.dorritro.tc001;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.tc001.databinding.ActivityClauseBindingImpl;
import com.dorritro.tc001.databinding.ActivityDeviceTypeBindingImpl;
import com.dorritro.tc001.databinding.ActivityFirmwareBindingImpl;
import com.dorritro.tc001.databinding.ActivityIrGalleryEditBindingImpl;
import com.dorritro.tc001.databinding.ActivityMainBindingImpl;
import com.dorritro.tc001.databinding.ActivityMoreHelpBindingImpl;
import com.dorritro.tc001.databinding.ActivityPolicyBindingImpl;
import com.dorritro.tc001.databinding.ActivitySplashBindingImpl;
import com.dorritro.tc001.databinding.ActivityVersionBindingImpl;
import com.dorritro.tc001.databinding.ActivityWebViewBindingImpl;
import com.dorritro.tc001.databinding.DialogMarketingBindingImpl;
import com.dorritro.tc001.databinding.FragmentMainBindingImpl;
import com.dorritro.tc001.databinding.ItemDeviceConnectBindingImpl;
import com.dorritro.tc001.databinding.ItemDeviceTypeBindingImpl;
import com.dorritro.tc001.databinding.ItemNewVersionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1 because SparseIntArray.get returns 0 for a key it lacks, so
   * 0 can only mean "not one of this module's layouts"; each number must match one case in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCLAUSE = 1;

  private static final int LAYOUT_ACTIVITYDEVICETYPE = 2;

  private static final int LAYOUT_ACTIVITYFIRMWARE = 3;

  private static final int LAYOUT_ACTIVITYIRGALLERYEDIT = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMOREHELP = 6;

  private static final int LAYOUT_ACTIVITYPOLICY = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ACTIVITYVERSION = 9;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 10;

  private static final int LAYOUT_DIALOGMARKETING = 11;

  private static final int LAYOUT_FRAGMENTMAIN = 12;

  private static final int LAYOUT_ITEMDEVICECONNECT = 13;

  private static final int LAYOUT_ITEMDEVICETYPE = 14;

  private static final int LAYOUT_ITEMNEWVERSION = 15;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above, with one slot per
   * layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each layout put here also needs a case in getDataBinder; a layout put here without a case
    // would fall through the switch and yield null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clause, LAYOUT_ACTIVITYCLAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_type, LAYOUT_ACTIVITYDEVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware, LAYOUT_ACTIVITYFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ir_gallery_edit, LAYOUT_ACTIVITYIRGALLERYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_help, LAYOUT_ACTIVITYMOREHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version, LAYOUT_ACTIVITYVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_marketing, LAYOUT_DIALOGMARKETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_connect, LAYOUT_ITEMDEVICECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_type, LAYOUT_ITEMDEVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_version, LAYOUT_ITEMNEWVERSION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another package is absent, so get gives 0 and the method skips straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must be exactly the expected string, so a view inflated from another
      // layout, or carrying a different tag, is rejected rather than bound to the wrong class.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag throws before the switch, whatever the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag, build the binding on a match, otherwise
      // throw with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLAUSE: {
          // Example: R.layout.activity_clause maps to 1, and the tag "layout/activity_clause_0"
          // builds ActivityClauseBindingImpl, while any other tag, such as
          // "layout/activity_clause_1", throws IllegalArgumentException.
          if ("layout/activity_clause_0".equals(tag)) {
            return new ActivityClauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clause is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICETYPE: {
          if ("layout/activity_device_type_0".equals(tag)) {
            return new ActivityDeviceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWARE: {
          if ("layout/activity_firmware_0".equals(tag)) {
            return new ActivityFirmwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIRGALLERYEDIT: {
          if ("layout/activity_ir_gallery_edit_0".equals(tag)) {
            return new ActivityIrGalleryEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ir_gallery_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREHELP: {
          if ("layout/activity_more_help_0".equals(tag)) {
            return new ActivityMoreHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new ActivityPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSION: {
          if ("layout/activity_version_0".equals(tag)) {
            return new ActivityVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMARKETING: {
          if ("layout/dialog_marketing_0".equals(tag)) {
            return new DialogMarketingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_marketing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICECONNECT: {
          if ("layout/item_device_connect_0".equals(tag)) {
            return new ItemDeviceConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICETYPE: {
          if ("layout/item_device_type_0".equals(tag)) {
            return new ItemDeviceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_type is invalid. Received: " + tag);
        }
        // Adding a layout needs four matching edits: a constant, an INTERNAL_LAYOUT_ID_LOOKUP
        // entry, a case like this one and an InnerLayoutIdLookup entry.
        case  LAYOUT_ITEMNEWVERSION: {
          if ("layout/item_new_version_0".equals(tag)) {
            return new ItemNewVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_version is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, because every known id either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. With no case for any layout, a known layout whose
      // first view has a tag still returns null, and one whose first view has no tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag produces.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_main_0" returns R.layout.fragment_main, which getDataBinder then
    // maps to 12; a tag from another module's layout is absent here and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids outside 0 to 22 give null,
    // while 21 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 23 equals the number of mappers added below. Each entry covers the layouts
    // and binding ids of one other package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    // The list's order is the order of these calls, and each call to collectDependencies builds
    // fresh instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gartelor.commonlibrary.DataBinderMapperImpl());
    result.add(new com.gartelor.irutilslibrary.DataBinderMapperImpl());
    result.add(new com.example.thermal_lite.DataBinderMapperImpl());
    result.add(new com.dorritro.component.edit2d.DataBinderMapperImpl());
    result.add(new com.dorritro.framework.DataBinderMapperImpl());
    result.add(new com.dorritro.hik.DataBinderMapperImpl());
    result.add(new com.dorritro.lib.core.DataBinderMapperImpl());
    result.add(new com.dorritro.menu.DataBinderMapperImpl());
    result.add(new com.dorritro.lib.ui.DataBinderMapperImpl());
    result.add(new com.dorritro.libcom.DataBinderMapperImpl());
    result.add(new com.dorritro.menu.DataBinderMapperImpl());
    result.add(new com.dorritro.module.thermal.ir.DataBinderMapperImpl());
    result.add(new com.dorritro.module.user.DataBinderMapperImpl());
    result.add(new com.dorritro.newtc004.DataBinderMapperImpl());
    result.add(new com.dorritro.order.DataBinderMapperImpl());
    result.add(new com.dorritro.pseudo.DataBinderMapperImpl());
    result.add(new com.dorritro.tc004.DataBinderMapperImpl());
    result.add(new com.dorritro.tc01max.DataBinderMapperImpl());
    result.add(new com.dorritro.thermal.base.DataBinderMapperImpl());
    result.add(new com.dorritro.thermal.tc004.DataBinderMapperImpl());
    result.add(new com.dorritro.thermal.ts004.DataBinderMapperImpl());
    result.add(new com.dorritro.thermal07.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class, so Java fills this table only when convertBrIdToString first touches
   * it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 is "_all"; the ids that follow are consecutive, and the names after it are in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "canEditTemp");
      sKeys.put(2, "canUpgrade");
      sKeys.put(3, "deviceType");
      sKeys.put(4, "dialogBean");
      sKeys.put(5, "hasAnyDevice");
      sKeys.put(6, "hasConnect");
      sKeys.put(7, "hasLogin");
      sKeys.put(8, "hasTakePhoto");
      sKeys.put(9, "hasTitle");
      sKeys.put(10, "isAiPickMode");
      sKeys.put(11, "isEdit");
      sKeys.put(12, "isRecording");
      sKeys.put(13, "isShowAiEntry");
      sKeys.put(14, "isSwitchEnable");
      sKeys.put(15, "isTC007");
      sKeys.put(16, "isThermCam");
      sKeys.put(17, "isUseGray");
      sKeys.put(18, "isVideoMode");
      sKeys.put(19, "selectIndex");
      sKeys.put(20, "tipsText");
      sKeys.put(21, "viewModel");
      sKeys.put(22, "watermark");
    }
  }

  /**
   * Inverse of the tag strings tested in getDataBinder. Each key here must equal a tag compared
   * there, and each value is a resource id that INTERNAL_LAYOUT_ID_LOOKUP accepts, so the two
   * tables must list the same 15 layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Values name the R class by its full package, the same class the outer lookup uses
      // unqualified, so both tables hold the same resource ids.
      sKeys.put("layout/activity_clause_0", com.dorritro.tc001.R.layout.activity_clause);
      sKeys.put("layout/activity_device_type_0", com.dorritro.tc001.R.layout.activity_device_type);
      sKeys.put("layout/activity_firmware_0", com.dorritro.tc001.R.layout.activity_firmware);
      sKeys.put("layout/activity_ir_gallery_edit_0", com.dorritro.tc001.R.layout.activity_ir_gallery_edit);
      sKeys.put("layout/activity_main_0", com.dorritro.tc001.R.layout.activity_main);
      sKeys.put("layout/activity_more_help_0", com.dorritro.tc001.R.layout.activity_more_help);
      sKeys.put("layout/activity_policy_0", com.dorritro.tc001.R.layout.activity_policy);
      sKeys.put("layout/activity_splash_0", com.dorritro.tc001.R.layout.activity_splash);
      sKeys.put("layout/activity_version_0", com.dorritro.tc001.R.layout.activity_version);
      sKeys.put("layout/activity_web_view_0", com.dorritro.tc001.R.layout.activity_web_view);
      sKeys.put("layout/dialog_marketing_0", com.dorritro.tc001.R.layout.dialog_marketing);
      sKeys.put("layout/fragment_main_0", com.dorritro.tc001.R.layout.fragment_main);
      sKeys.put("layout/item_device_connect_0", com.dorritro.tc001.R.layout.item_device_connect);
      sKeys.put("layout/item_device_type_0", com.dorritro.tc001.R.layout.item_device_type);
      sKeys.put("layout/item_new_version_0", com.dorritro.tc001.R.layout.item_new_version);
    }
  }
}
