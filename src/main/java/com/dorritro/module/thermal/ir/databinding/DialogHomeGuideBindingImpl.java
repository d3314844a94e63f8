/*
 * Concrete binding for dialog_home_guide that builds bindings for its three included guide layouts
 * and keeps them in step with the outer binding. mapBindings fills a five-slot array: the root in
 * slot 0, the includes in slots 1 to 3 and the blur image in slot 4. Each include is registered as
 * a contained binding and tracked as an observed local field. Invalidation, pending checks,
 * lifecycle owner and binding passes all fan out from the outer binding to the three includes.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorritro.module.thermal.ir.BR;
import com.dorritro.module.thermal.ir.R;

public class DialogHomeGuideBindingImpl extends DialogHomeGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bits 0x1, 0x2 and 0x4 record changes reported by the three includes, and 0x8 marks a full
   * rebind of this binding; the initial -1 is replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  static {
    // setIncludes(0, ...) declares the three includes as children of the root slot, with indices
    // 1, 2 and 3 receiving their bindings in place of bare views.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_home_guide_1", "layout_home_guide_2", "layout_home_guide_3"},
        new int[] {1, 2, 3},
        new int[] {com.dorritro.module.thermal.ir.R.layout.layout_home_guide_1,
        com.dorritro.module.thermal.ir.R.layout.layout_home_guide_2,
        com.dorritro.module.thermal.ir.R.layout.layout_home_guide_3});
    sViewsWithIds = new SparseIntArray();
    // Slot 4 follows the include slots, which is why the array size passed to mapBindings is 5.
    sViewsWithIds.put(R.id.iv_blur_bg, 4);
  }

  public DialogHomeGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogHomeGuideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local fields let the framework report changes in the three includes through
    // onFieldChange using ids 0 to 2.
    super(bindingComponent, root, 3
        , (com.dorritro.module.thermal.ir.databinding.LayoutHomeGuide1Binding) bindings[1]
        , (com.dorritro.module.thermal.ir.databinding.LayoutHomeGuide2Binding) bindings[2]
        , (com.dorritro.module.thermal.ir.databinding.LayoutHomeGuide3Binding) bindings[3]
        , (android.widget.ImageView) bindings[4]
        );
    // Registering each include as contained ties it to this binding, so a rebind the include
    // requests is routed through this outer binding.
    setContainedBinding(this.incGuide1);
    setContainedBinding(this.incGuide2);
    setContainedBinding(this.incGuide3);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 sits above the three include bits, so a full invalidation is kept apart from changes
      // reported by the includes.
      mDirtyFlags = 0x8L;
    }
    // Each include is invalidated as well, so the next pass also refreshes the nested layouts.
    incGuide1.invalidateAll();
    incGuide2.invalidateAll();
    incGuide3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The includes are checked after the local flag, so true comes back if any one of the four
    // bindings has work pending.
    if (incGuide1.hasPendingBindings()) {
      return true;
    }
    if (incGuide2.hasPendingBindings()) {
      return true;
    }
    if (incGuide3.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is passed down so that the included bindings follow the same lifecycle as the
    // outer one.
    incGuide1.setLifecycleOwner(lifecycleOwner);
    incGuide2.setLifecycleOwner(lifecycleOwner);
    incGuide3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field ids do not follow guide order: id 1 maps to incGuide3 and id 2 to incGuide2, each
    // with its own dirty bit.
    switch (localFieldId) {
      case 0 :
        return onChangeIncGuide1((com.dorritro.module.thermal.ir.databinding.LayoutHomeGuide1Binding) object, fieldId);
      case 1 :
        return onChangeIncGuide3((com.dorritro.module.thermal.ir.databinding.LayoutHomeGuide3Binding) object, fieldId);
      case 2 :
        return onChangeIncGuide2((com.dorritro.module.thermal.ir.databinding.LayoutHomeGuide2Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncGuide1(com.dorritro.module.thermal.ir.databinding.LayoutHomeGuide1Binding IncGuide1, int fieldId) {
    // Only a whole-object change (BR._all) marks the bit; for example, a notification with any
    // other field id returns false and leaves mDirtyFlags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncGuide3(com.dorritro.module.thermal.ir.databinding.LayoutHomeGuide3Binding IncGuide3, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncGuide2(com.dorritro.module.thermal.ir.databinding.LayoutHomeGuide2Binding IncGuide2, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing first under the lock means a change that arrives during the nested passes sets a
      // bit again, so it is not lost.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs each include's pending work now, in guide order, rather than waiting
    // for the include's own scheduled pass.
    executeBindingsOn(incGuide1);
    executeBindingsOn(incGuide2);
    executeBindingsOn(incGuide3);
  }
}
