/*
 * Concrete binding for activity_usb_info. It finds the eight id'd views and the root LinearLayout
 * once and hands the views to the base constructor. Because the layout has no variables or
 * expressions, its only state is a dirty flag: invalidateAll raises it and requests a rebind, and
 * executeBindings only clears it.
 */
package com.example.thermal_lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.thermal_lite.R;

public class ActivityUsbInfoBindingImpl extends ActivityUsbInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each view id maps to its slot in the array that mapBindings returns. Slot 0 is the root, so
    // eight ids need 9 slots, the count passed in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.etWidth, 2);
    sViewsWithIds.put(R.id.etHeight, 3);
    sViewsWithIds.put(R.id.etFPS, 4);
    sViewsWithIds.put(R.id.etBandwidth, 5);
    sViewsWithIds.put(R.id.isDoubleImage, 6);
    sViewsWithIds.put(R.id.saveParam, 7);
    sViewsWithIds.put(R.id.tvContent, 8);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityUsbInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityUsbInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not the slot order: etBandwidth is slot 5,
    // etFPS 4, etHeight 3 and etWidth 2. If an id's slot changes in the static block, the matching
    // cast here must change with it.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.Button) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag data binding put on the root layout for mapping. setRootTag then records this
    // binding on root, so a later bind on that view finds the same instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with one pending rebind; hasPendingBindings reports true until executeBindings runs
    // and zeroes mDirtyFlags.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set, but the constructor's invalidateAll lowers it to 1 before any rebind
   * runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
