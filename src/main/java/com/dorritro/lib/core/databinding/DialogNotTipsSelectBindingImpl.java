/*
 * Builds the binding for dialog_not_tips_select by finding its views by id and passing them to the
 * abstract parent. The layout has no variables or observed fields, so setVariable returns true for
 * any input and onFieldChange never reports a change. executeBindings only clears mDirtyFlags, and
 * hasPendingBindings reads that flag under the same lock.
 */
package com.dorritro.lib.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.R;

public class DialogNotTipsSelectBindingImpl extends DialogNotTipsSelectBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Values are slots in the array that mapBindings returns. Slot 0 is the root, so the three
    // views take slots 1 to 3 and the array size passed to mapBindings is 4.
    sViewsWithIds.put(R.id.tv_tips, 1);
    sViewsWithIds.put(R.id.dialog_tip_check, 2);
    sViewsWithIds.put(R.id.tv_i_know, 3);
  }

  /**
   * -1 sets every bit, so the binding reports pending work until the first executeBindings sets
   * the flag to 0.
   */
  private long mDirtyFlags = -1L;

  public DialogNotTipsSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogNotTipsSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
  }
}
