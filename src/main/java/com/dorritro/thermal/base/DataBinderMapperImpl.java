/*
 * Maps layout resource ids and layout tags to binding objects for the one layout handled here,
 * popup_environ_tips. A layout id is first turned into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP; the root view's tag is then checked before a
 * PopupEnvironTipsBindingImpl is built. getLayoutId goes the other way, from a tag string back to
 * the resource id. collectDependencies lists three other mappers for layouts this one does not
 * handle.
 */
package com.dorritro.thermal.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.thermal.base.databinding.PopupEnvironTipsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local code must be above 0, because SparseIntArray.get returns 0 for an unknown key, and 0
   * is the value that getDataBinder reads as not handled here.
   */
  private static final int LAYOUT_POPUPENVIRONTIPS = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.thermal.base.R.layout.popup_environ_tips, LAYOUT_POPUPENVIRONTIPS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Any layout id other than popup_environ_tips reads as 0 here, so the method skips to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag throws instead of returning null, because the
        // tag is what confirms the view was inflated from this layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_POPUPENVIRONTIPS: {
          // The tag must equal this exact string; any other non-null tag throws
          // IllegalArgumentException with the received value rather than returning null.
          if ("layout/popup_environ_tips_0".equals(tag)) {
            return new PopupEnvironTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_environ_tips is invalid. Received: " + tag);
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
      // This switch has no cases, so a known layout id with a tagged first view still ends in the
      // null return; only a missing tag throws.
      switch(localizedLayoutId) {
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
    // Only ids 0 and 1 have names in InnerBrLookup; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers that are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorritro.framework.DataBinderMapperImpl());
    result.add(new com.dorritro.lib.core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Lookup from local variable id to name, holding _all at 0 and tipsText at 1.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "tipsText");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same tag string that getDataBinder tests, mapped to the layout's resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/popup_environ_tips_0", com.dorritro.thermal.base.R.layout.popup_environ_tips);
    }
  }
}
