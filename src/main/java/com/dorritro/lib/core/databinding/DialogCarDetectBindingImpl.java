/*
 * Wires the car-detect dialog's views to its binding fields. The constructor maps the inflated
 * view tree once, passes the recycler view and the title view to the parent, and marks the binding
 * dirty. No variable or observed field is bound, so a rebind pass only clears the dirty flag.
 */
package com.dorritro.lib.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.R;

public class DialogCarDetectBindingImpl extends DialogCarDetectBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to a slot in the bindings array. Slot 0 is the root, so mapBindings is asked
    // for 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rcy_detect, 1);
    sViewsWithIds.put(R.id.title_view, 2);
  }

  /**
   * All bits are set here, and invalidateAll then sets 1. Both are nonzero, so hasPendingBindings
   * reports true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public DialogCarDetectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogCarDetectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers in sViewsWithIds and must stay in the parent constructor's
    // parameter order. A local field count of 0 means nothing is observed.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.dorritro.lib.core.view.TitleView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    // Attaches this binding to the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and ignores the value, since nothing here is bound.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag. The views are not touched here.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
