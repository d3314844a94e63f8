/*
 * Concrete binding for the device details layout. It looks up the layout's views by id once, into
 * an array, and passes them to the parent constructor. The layout binds no variables, so a rebind
 * only clears a dirty flag. mDirtyFlags, read and written under this object's lock, is the state
 * shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.dorritro.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.user.R;

public class ActivityDeviceDetailsBindingImpl extends ActivityDeviceDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array, and slot 0 is the root. For example, tv_sn
    // goes to slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.tv_device_name, 2);
    sViewsWithIds.put(R.id.tv_sn, 3);
    sViewsWithIds.put(R.id.tv_version, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 has every bit set, so the binding counts as pending from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;
  public ActivityDeviceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the root in slot 0 plus the four ids in slots 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order: slot 1 becomes titleView, slot 2
    // tvDeviceName, slot 3 tvSn and slot 4 tvVersion. A view of another type in the layout throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (com.dorritro.lib.core.view.TitleView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // The layout's root must be a LinearLayout, or this cast fails.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root, so bind() on the same root finds this binding
    // instead of building a new one.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag to 1 makes hasPendingBindings true until the scheduled rebind runs.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so clearing the flag is the whole update.
      // hasPendingBindings then returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
