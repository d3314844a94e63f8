/*
 * Implements the main IR lite screen binding with a LinearLayout root. A static id-to-slot table
 * lets mapBindings collect the root and five id'd views into a six-slot array, and the constructor
 * hands the views to the parent in its parameter order. The view model can be stored, but no
 * expression reads it, so a rebind only resets the dirty flags. From construction until the first
 * executeBindings, hasPendingBindings returns true.
 */
package com.example.thermal_lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.thermal_lite.BR;
import com.example.thermal_lite.R;

public class ActivityIrMainLiteBindingImpl extends ActivityIrMainLiteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is reserved for the root, so ids take slots 1 to 5, and the array size passed to
    // mapBindings is 6.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.btnMonitorConnect, 2);
    sViewsWithIds.put(R.id.btnIRDisplay, 3);
    sViewsWithIds.put(R.id.btnUpgrade, 4);
    sViewsWithIds.put(R.id.btnIRTest, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityIrMainLiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityIrMainLiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the constructor: 3 becomes btnIRDisplay, 5 btnIRTest, 2
    // btnMonitorConnect, 4 btnUpgrade and 1 toolbar.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapping, then setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value with bit 1 alone, which stays nonzero until
        // executeBindings sets the flags to 0.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted and the method returns true for it; any other id returns
    // false, and a wrong value type throws ClassCastException on the cast.
    if (BR.viewModel == variableId) {
      setViewModel((com.gartelor.commonlibrary.base.BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.gartelor.commonlibrary.base.BaseViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field exists whose change could mark this
    // binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so clearing the flags is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
