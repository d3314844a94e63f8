/*
 * Concrete binding for fragment_more_tc07. It maps six slots (the root, the included layout's
 * binding and four id views), registers the included binding as a child and accepts one variable,
 * hasConnect. setHasConnect stores the flag and fires a property change. executeBindings clears
 * the dirty mask and then rebinds the included layout. hasPendingBindings and setLifecycleOwner
 * also reach the child, so to callers the pair acts as one binding.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;
import com.dorritro.module.thermal.ir.BR;

public class FragmentMoreTc07BindingImpl extends FragmentMoreTc07Binding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"include_more_base"},
        new int[] {1},
        new int[] {R.layout.include_more_base});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_tc07_device_info, 2);
    // Slot numbers need not follow field order: the constructor reads slot 3 for clTc07Firmware, 2
    // for tvTc07DeviceInfo, 5 for tvTc07FirmwareVersion and 4 for viewTc07FirmwarePoint.
    sViewsWithIds.put(R.id.cl_tc07_firmware, 3);
    sViewsWithIds.put(R.id.view_tc07_firmware_point, 4);
    sViewsWithIds.put(R.id.tv_tc07_firmware_version, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public FragmentMoreTc07BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentMoreTc07BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.dorritro.module.thermal.ir.databinding.IncludeMoreBaseBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.includeBase);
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
    if (includeBase.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeBase.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.hasConnect is accepted; any other id returns false. The cast unboxes the Boolean, so
    // a null value throws NullPointerException.
    if (BR.hasConnect == variableId) {
      setHasConnect((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasConnect(boolean hasConnect) {
    this.mHasConnect = hasConnect;
    // Notifies property-change callbacks for this property; it does not change mDirtyFlags.
    notifyPropertyChanged(BR.hasConnect);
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
    // Lets the included layout apply its own pending bindings in the same pass.
    executeBindingsOn(includeBase);
  }
}
