/*
 * Binds the tip guide dialog's layout. The static table gives each view id a slot in the array
 * that mapBindings fills from the root, and the private constructor casts each slot into the base
 * class constructor's arguments. The binding has no variables: setVariable accepts any id, and
 * executeBindings only clears the dirty flag. invalidateAll marks it dirty and asks for a rebind,
 * and hasPendingBindings reports true until that rebind runs.
 */
package com.dorritro.lib.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.ui.R;

public class DialogTipGuideBindingImpl extends DialogTipGuideBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root and the ids take slots 1 to 8, which is why mapBindings is asked for 9
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.indicate_view, 1);
    sViewsWithIds.put(R.id.iv_target, 2);
    sViewsWithIds.put(R.id.tv_content1, 3);
    sViewsWithIds.put(R.id.tv_content2, 4);
    sViewsWithIds.put(R.id.tv_content3, 5);
    sViewsWithIds.put(R.id.tv_i_know, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.view_pager, 8);
  }

  /**
   * -1 sets every bit until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public DialogTipGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogTipGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, so onFieldChange is never given a field to
    // handle.
    super(bindingComponent, root, 0
        , (com.dorritro.lib.ui.widget.IndicateView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root so that a later bind on this view can find this binding.
    setRootTag(root);
    // Marks the binding dirty at once, so hasPendingBindings is true until the first
    // executeBindings.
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
    // There are no variables to set, so every id is accepted and ignored.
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
