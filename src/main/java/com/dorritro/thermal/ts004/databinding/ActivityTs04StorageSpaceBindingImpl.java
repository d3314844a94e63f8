/*
 * Builds the storage screen's binding from an inflated tree. mapBindings fills a nine-slot array
 * in a single walk of the views, and the private constructor casts slots 1 to 8 into the eight
 * public fields. The root is kept privately as a ConstraintLayout. With no variables or observed
 * fields, a binding pass only clears the dirty flag, so pending bindings are reported from
 * construction until that first pass.
 */
package com.dorritro.thermal.ts004.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.lib.ui.widget.StorageSpaceView;
import com.dorritro.thermal.ts004.R;

/**
 * Binds activity_ts04_storage_space: the root in slot 0, the views with ids in slots 1 to 8.
 */
public class ActivityTs04StorageSpaceBindingImpl extends ActivityTs04StorageSpaceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to a fixed slot, and the constructor reads the slots in this same order, so the
    // two lists must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.storageSpaceView, 2);
    sViewsWithIds.put(R.id.tvHasUsePercent, 3);
    sViewsWithIds.put(R.id.tvHasUseValue, 4);
    sViewsWithIds.put(R.id.tvImageValue, 5);
    sViewsWithIds.put(R.id.tvVideoValue, 6);
    sViewsWithIds.put(R.id.tvSystemValue, 7);
    sViewsWithIds.put(R.id.tvFormatStorage, 8);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits are set at first; the constructor's invalidateAll leaves only 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityTs04StorageSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 9 is the root plus the eight views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityTs04StorageSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TitleView) bindings[1]
        , (StorageSpaceView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then records this binding on the root view
    // for later lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Queues a binding pass; hasPendingBindings stays true until it runs.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is accepted and nothing is stored, since the layout declares none.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass has nothing to bind, so it only resets the flag under the lock shared with
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
