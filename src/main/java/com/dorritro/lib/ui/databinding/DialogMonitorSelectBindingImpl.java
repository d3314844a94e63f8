/*
 * Concrete binding for dialog_monitor_select. mapBindings fills an 11-slot array from the view
 * tree: slot 0 is the root, and slots 1 to 10 are the views listed in sViewsWithIds. The private
 * constructor casts each slot to its view type and hands them to the abstract parent. No variables
 * are bound, so invalidateAll and executeBindings only set and clear the dirty flag.
 */
package com.dorritro.lib.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.ui.R;

public class DialogMonitorSelectBindingImpl extends DialogMonitorSelectBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * The slot numbers decide where each view lands in the bindings array; changing one means
   * changing the matching cast in the constructor too.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.cl_first_step, 2);
    sViewsWithIds.put(R.id.tv_point, 3);
    sViewsWithIds.put(R.id.tv_line, 4);
    sViewsWithIds.put(R.id.tv_rect, 5);
    sViewsWithIds.put(R.id.cl_second_step, 6);
    sViewsWithIds.put(R.id.btn_select_location, 7);
    sViewsWithIds.put(R.id.space_btn, 8);
    sViewsWithIds.put(R.id.btn_cancel, 9);
    sViewsWithIds.put(R.id.btn_confirm_or_back, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits set at start means a pending rebind is reported until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;
  public DialogMonitorSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is one more than the highest slot number, 10, so the root at slot 0 and all ten ids fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DialogMonitorSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: btn_cancel was put at slot 9 above, so bindings[9] becomes btnCancel, the first
    // parent argument; tv_title at slot 1 becomes the last argument, tvTitle.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]
        , (android.widget.Button) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    // The root ConstraintLayout has no id entry and is reached only through slot 0.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind as soon as construction finishes.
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
        // Any nonzero flag, including the initial -1, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so any id is accepted and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to evaluate, a rebind only resets the flags.
      mDirtyFlags = 0;
    }
  }
}
