/*
 * Maps this module's five layout resources to their generated binding classes. getDataBinder turns
 * a layout resource id into a local code, checks the root view's tag, and constructs the matching
 * BindingImpl. getLayoutId goes the other way, from a root tag string to the layout resource id.
 * collectDependencies hands back the mappers of other modules, so lookups not covered here can be
 * answered there. The static tables are filled once in static initializers and are only read
 * afterwards.
 */
package com.dorritro.menu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ITEMMENU = 1;

  private static final int LAYOUT_VIEWCAMERAMENU = 2;

  private static final int LAYOUT_VIEWMENUEDIT = 3;

  private static final int LAYOUT_VIEWMENUFIRSTTAB = 4;

  private static final int LAYOUT_VIEWMENUSECOND = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.menu.R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.menu.R.layout.view_camera_menu, LAYOUT_VIEWCAMERAMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.menu.R.layout.view_menu_edit, LAYOUT_VIEWMENUEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.menu.R.layout.view_menu_first_tab, LAYOUT_VIEWMENUFIRSTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.menu.R.layout.view_menu_second, LAYOUT_VIEWMENUSECOND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module yields 0 here, skips the switch and returns null, which
    // leaves another mapper to handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The inflated root carries a tag naming its layout, such as "layout/item_menu_0"; a view
      // without that tag cannot be matched to a binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMMENU: {
          // The tag must equal this exact string; any other value throws IllegalArgumentException
          // instead of building a binding over the wrong view tree.
          if ("layout/item_menu_0".equals(tag)) {
            return new com.dorritro.menu.databinding.ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCAMERAMENU: {
          if ("layout/view_camera_menu_0".equals(tag)) {
            return new com.dorritro.menu.databinding.ViewCameraMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_camera_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMENUEDIT: {
          if ("layout/view_menu_edit_0".equals(tag)) {
            return new com.dorritro.menu.databinding.ViewMenuEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_menu_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMENUFIRSTTAB: {
          if ("layout/view_menu_first_tab_0".equals(tag)) {
            return new com.dorritro.menu.databinding.ViewMenuFirstTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_menu_first_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMENUSECOND: {
          if ("layout/view_menu_second_0".equals(tag)) {
            return new com.dorritro.menu.databinding.ViewMenuSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_menu_second is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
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
    // A null or unknown tag gives 0, the same "no layout" value that the lookup above uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids not in InnerBrLookup, because SparseArray.get yields null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each returned mapper covers another module's layouts; the capacity of 3 matches the three
    // entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorritro.framework.DataBinderMapperImpl());
    result.add(new com.dorritro.lib.core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isAiPickMode");
      sKeys.put(2, "isShowAiEntry");
      sKeys.put(3, "isSwitchEnable");
      sKeys.put(4, "tipsText");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings checked in getDataBinder, so a tag accepted there resolves
     * here to the layout it was inflated from.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/item_menu_0", com.dorritro.menu.R.layout.item_menu);
      sKeys.put("layout/view_camera_menu_0", com.dorritro.menu.R.layout.view_camera_menu);
      sKeys.put("layout/view_menu_edit_0", com.dorritro.menu.R.layout.view_menu_edit);
      sKeys.put("layout/view_menu_first_tab_0", com.dorritro.menu.R.layout.view_menu_first_tab);
      sKeys.put("layout/view_menu_second_0", com.dorritro.menu.R.layout.view_menu_second);
    }
  }
}
