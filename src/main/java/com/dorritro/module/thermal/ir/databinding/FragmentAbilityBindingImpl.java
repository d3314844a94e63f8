/*
 * Collects the views of fragment_ability from an inflated tree and passes them to the abstract
 * binding's fields. The static table places each id at a slot of the array that mapBindings fills,
 * and the private constructor maps those slots onto the parent's parameters. No variables or
 * expressions exist, so the dirty flag is the only state. It starts at -1, invalidateAll sets it
 * to 1 and requests a rebind, and executeBindings clears it.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

public class FragmentAbilityBindingImpl extends FragmentAbilityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root takes slot 0 and the six ids take slots 1 to 6, so mapBindings is asked for 7
    // entries.
    sViewsWithIds.put(R.id.cl_ai, 1);
    sViewsWithIds.put(R.id.cl_winter, 2);
    sViewsWithIds.put(R.id.cl_house, 3);
    sViewsWithIds.put(R.id.cl_car, 4);
    sViewsWithIds.put(R.id.cl_monitory, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 has every bit set, so any test against zero sees a fresh binding as dirty.
   */
  private long mDirtyFlags = -1L;
  public FragmentAbilityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentAbilityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is clAi, 4 clCar, 3 clHouse, 5 clMonitory, 2 clWinter and 6 recyclerView, in the
    // parent's parameter order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag ties this binding to the root view.
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is accepted without storing anything, as the layout has no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; there is nothing to write into the views.
      mDirtyFlags = 0;
    }
  }
}
