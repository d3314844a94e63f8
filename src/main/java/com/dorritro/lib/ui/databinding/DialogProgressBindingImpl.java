/*
 * Concrete binding for dialog_progress. mapBindings collects the tagged root LinearLayout and the
 * two child views into a 3-slot array, and the private constructor distributes them to the
 * parent's fields. With no variables, the dirty-flag cycle only clears the flag.
 */
package com.dorritro.lib.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.ui.R;

public class DialogProgressBindingImpl extends DialogProgressBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot 0 is kept for the root, so the two ids take slots 1 and 2.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    // progress_bar takes slot 2, which the constructor reads back as the ProgressBar.
    sViewsWithIds.put(R.id.progress_bar, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public DialogProgressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: root, tv_title and progress_bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogProgressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent expects progressBar first, so slot 2 is passed before slot 1 even though the
    // title was mapped first.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // The root is kept privately; it is cast to LinearLayout, so a different root type in the
    // layout would fail here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, after every view field is assigned, so the scheduled rebind sees a fully built
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit this binding uses.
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
      // No expressions exist, so executing the bindings only marks them clean.
      mDirtyFlags = 0;
    }
  }
}
