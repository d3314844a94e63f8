/*
 * Implements the FPGA parameter edit binding. A static table gives each view that has an id a
 * slot, mapBindings walks the inflated tree into a six-slot array, and the constructor casts those
 * slots into the parent's view fields. The view model can be set through setVariable or
 * setViewModel, but no view reads it, so executeBindings only clears the dirty bits. Construction
 * leaves the binding dirty, so hasPendingBindings reports true until the first executeBindings.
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

public class ActivityFpgaParamEditBindingImpl extends ActivityFpgaParamEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the bindings array and slot 0 is the root, so five ids plus the root give
    // the size 6 that mapBindings receives.
    sViewsWithIds.put(R.id.rlEditFPGATitle, 1);
    sViewsWithIds.put(R.id.editClose, 2);
    sViewsWithIds.put(R.id.tvFileName, 3);
    sViewsWithIds.put(R.id.saveApply, 4);
    sViewsWithIds.put(R.id.etEditFpga, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityFpgaParamEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityFpgaParamEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent constructor's parameter order: slot 2 becomes editClose, 5
    // etEditFpga, 1 rlEditFPGATitle, 4 saveApply and 3 tvFileName.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.EditText) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping is done; setRootTag then records this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field initializer set every bit before this constructor body ran; this call narrows
        // the flags to bit 1, which is still nonzero and so still counts as pending.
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
    // Any other id returns false, which signals that this layout declares no such variable; a
    // value of the wrong type throws ClassCastException on the cast.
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
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
