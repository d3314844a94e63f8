/*
 * Concrete binding for the TS004 menu layout. The constructor maps the root and eight views by id
 * into an array, casts them and passes them to the parent in its parameter order. The layout binds
 * no variables, so the rebind cycle only moves mDirtyFlags, which is guarded by this object's
 * lock, between pending and clear.
 */
package com.dorritro.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.user.R;

public class ActivityMoreBindingImpl extends ActivityMoreBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers follow this put order: tv_question gets 3 and tv_manual gets 4, and slot 0
    // is the root.
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.tv_device_info, 2);
    sViewsWithIds.put(R.id.tv_question, 3);
    sViewsWithIds.put(R.id.tv_manual, 4);
    sViewsWithIds.put(R.id.tv_tisr, 5);
    sViewsWithIds.put(R.id.tv_auto_save, 6);
    sViewsWithIds.put(R.id.tv_storage_space, 7);
    sViewsWithIds.put(R.id.tv_firmware, 8);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 leaves every flag bit set, so the binding is pending before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  public ActivityMoreBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the root plus the eight ids in slots 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 (tv_manual) is passed before slot 3 (tv_question) because the parent lists tvManual
    // before tvQuestion. Swapping them would make the manual row open the question screen and the
    // reverse.
    super(bindingComponent, root, 0
        , (com.dorritro.lib.core.view.TitleView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // The layout's root must be a LinearLayout, or construction throws ClassCastException.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so bind() on the same view reuses it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The scheduled rebind does no view work here, only the flag reset in executeBindings.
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
      // There are no bound expressions, so the only effect is that hasPendingBindings returns
      // false again.
      mDirtyFlags = 0;
    }
  }
}
