/*
 * Concrete binding for the PDF layout. The constructor finds the root and three views by id once,
 * casts them and passes them to the parent. The layout has no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under this object's
 * lock.
 */
package com.dorritro.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.user.R;

public class ActivityPdfAllBindingImpl extends ActivityPdfAllBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slots are title_view 1, view_pdf 2 and rl_error 3, with the root in slot 0.
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.view_pdf, 2);
    sViewsWithIds.put(R.id.rl_error, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits are set, so a rebind is pending from construction until executeBindings runs.
   */
  private long mDirtyFlags = -1L;
  public ActivityPdfAllBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityPdfAllBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 goes first because the parent's first parameter is rlError. A view of the wrong type
    // in the layout throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[3]
        , (com.dorritro.lib.core.view.TitleView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        );
    // Requires a LinearLayout root.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so bind() on the root returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules a rebind, which here only resets the flag.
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
      // Nothing is bound, so the flag reset is the whole update.
      mDirtyFlags = 0;
    }
  }
}
