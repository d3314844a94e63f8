/*
 * Concrete binding for fragment_more_line, whose root LinearLayout includes include_more_base. The
 * constructor maps five slots (the root, the included binding and three id views), registers the
 * included binding as a child and marks itself dirty. Pending state, the lifecycle owner and
 * rebinds are then forwarded to the child, so callers deal only with this outer binding. The outer
 * layout has no expressions of its own, so its rebind only clears its dirty mask.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

public class FragmentMoreLineBindingImpl extends FragmentMoreLineBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Declares that the view at index 0, the root, contains an include tagged include_more_base;
    // its binding goes to slot 1 and is built from R.layout.include_more_base.
    sIncludes.setIncludes(0,
        new String[] {"include_more_base"},
        new int[] {1},
        new int[] {R.layout.include_more_base});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_firmware, 2);
    sViewsWithIds.put(R.id.switch_debug_firmware, 3);
    sViewsWithIds.put(R.id.view_firmware_point, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public FragmentMoreLineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentMoreLineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.dorritro.module.thermal.ir.databinding.IncludeMoreBaseBinding) bindings[1]
        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the child to this binding, so the child's rebinds are driven from here.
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
    // The outer mask may be clear while the included layout still has work, so the child's state
    // counts too.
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
    return true;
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
    // Runs the child's pending bindings in the same pass, after this binding's own flags are
    // cleared.
    executeBindingsOn(includeBase);
  }
}
