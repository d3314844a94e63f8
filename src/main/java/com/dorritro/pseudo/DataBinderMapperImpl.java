/*
 * Resolves layouts of this module to their binding classes. getDataBinder turns a layout resource
 * id into a local constant, requires the inflated root to carry a tag, and builds
 * ActivityPseudoSetBindingImpl only for the expected tag string. getLayoutId does the reverse
 * lookup from tag to resource id, and convertBrIdToString names property ids. collectDependencies
 * returns the mappers of the libraries this module builds on, so their layouts are resolved there.
 */
package com.dorritro.pseudo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.pseudo.databinding.ActivityPseudoSetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPSEUDOSET = 1;

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means
   * the layout is not from this module and getDataBinder returns null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritro.pseudo.R.layout.activity_pseudo_set, LAYOUT_ACTIVITYPSEUDOSET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPSEUDOSET: {
          // The tag names the layout and its variant; any other tag on a view of this layout
          // throws IllegalArgumentException.
          if ("layout/activity_pseudo_set_0".equals(tag)) {
            return new ActivityPseudoSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pseudo_set is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even a known layout with its tag present returns null from this overload; only a missing tag
    // throws.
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
    // A null tag and an unknown tag both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorritro.framework.DataBinderMapperImpl());
    result.add(new com.dorritro.lib.core.DataBinderMapperImpl());
    result.add(new com.dorritro.lib.ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "canEditTemp");
      sKeys.put(2, "isUseGray");
      sKeys.put(3, "tipsText");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_pseudo_set_0", com.dorritro.pseudo.R.layout.activity_pseudo_set);
    }
  }
}
