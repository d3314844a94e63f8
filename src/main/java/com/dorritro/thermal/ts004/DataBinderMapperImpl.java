/*
 * Resolves the three TS004 settings layouts in the same two steps as other mappers. A resource id
 * becomes a local number from 1 to 3, and then the root tag must match before the binding is
 * built. The tag-to-layout map sits in a field filled in the same static block, so getLayoutId
 * needs no nested class. The multi-view form always returns null, and only variable id 0 has a
 * name.
 */
package com.dorritro.thermal.ts004;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.thermal.ts004.databinding.ActivityTs04AutoSaveBindingImpl;
import com.dorritro.thermal.ts004.databinding.ActivityTs04StorageSpaceBindingImpl;
import com.dorritro.thermal.ts004.databinding.ActivityTs04TisrBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the three TS004 settings layouts (auto save, storage space, TISR).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts at 1, since the sparse lookup returns 0 for a layout it does not hold.
   */
  private static final int LAYOUT_ACTIVITYTS04AUTOSAVE = 1;

  private static final int LAYOUT_ACTIVITYTS04STORAGESPACE = 2;

  private static final int LAYOUT_ACTIVITYTS04TISR = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  /**
   * Read by getLayoutId; the keys are the tags getDataBinder accepts.
   */
  private static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ts04_auto_save, LAYOUT_ACTIVITYTS04AUTOSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ts04_storage_space, LAYOUT_ACTIVITYTS04STORAGESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ts04_tisr, LAYOUT_ACTIVITYTS04TISR);
    LAYOUT_ID_BY_TAG.put("layout/activity_ts04_auto_save_0", R.layout.activity_ts04_auto_save);
    LAYOUT_ID_BY_TAG.put("layout/activity_ts04_storage_space_0", R.layout.activity_ts04_storage_space);
    LAYOUT_ID_BY_TAG.put("layout/activity_ts04_tisr_0", R.layout.activity_ts04_tisr);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_ts04_tisr maps to 3; an unlisted layout maps to 0 and falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout without a root tag throws rather than returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYTS04AUTOSAVE: {
          // Only the exact "_0" tag is accepted; a listed layout with any other tag throws with
          // the layout name and the tag received.
          if ("layout/activity_ts04_auto_save_0".equals(tag)) {
            return new ActivityTs04AutoSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ts04_auto_save is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTS04STORAGESPACE: {
          if ("layout/activity_ts04_storage_space_0".equals(tag)) {
            return new ActivityTs04StorageSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ts04_storage_space is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTS04TISR: {
          if ("layout/activity_ts04_tisr_0".equals(tag)) {
            return new ActivityTs04TisrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ts04_tisr is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every input, including null or empty arrays.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LAYOUT_ID_BY_TAG.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is "_all"; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed as the one dependency, so its bindings are resolved
    // alongside these three.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
