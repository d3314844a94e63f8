/*
 * Wires the confirm dialog's icon, select image, message container, cancel and confirm texts,
 * message and title texts, and spacer view to the binding fields. mapBindings walks the inflated
 * tree once, and each view goes to the parent in slot order. With no variables or observed fields,
 * invalidateAll and executeBindings only set and clear the dirty flag.
 */
package com.dorritro.lib.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.R;

public class DialogConfirmSelectBindingImpl extends DialogConfirmSelectBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Eight views take slots 1 to 8, and slot 0 is the root, so mapBindings gets a count of 9.
    // Adding a view means a new slot here, a larger count and a new cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.iv_select, 2);
    sViewsWithIds.put(R.id.rl_message, 3);
    sViewsWithIds.put(R.id.tv_cancel, 4);
    sViewsWithIds.put(R.id.tv_confirm, 5);
    sViewsWithIds.put(R.id.tv_message, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.view_space, 8);
  }

  /**
   * A nonzero value here makes hasPendingBindings true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public DialogConfirmSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogConfirmSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The eight casts must keep the parent constructor's parameter order, and each one reads the
    // slot its id was mapped to.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
        );
    ((View) bindings[0]).setTag(null);
    // Links this binding to the root so it can be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets the flag under the binding's own lock, then asks for a rebind pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is accepted and ignored, as nothing is bound.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag. None of the eight views are changed here.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
