/*
 * Completes the device-info binding by finding the layout's views into typed fields and styling
 * one container. No variables exist, so the only dirty bit is 0x1, which invalidateAll sets. The
 * constructor calls invalidateAll, so the first binding pass applies
 * ShapeBindingAdapter.setBgCorners to the inner ConstraintLayout, and later passes do nothing
 * unless invalidateAll runs again.
 */
package com.dorritro.thermal.tc004.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.framework.binding.ShapeBindingAdapter;
import com.dorritro.lib.core.view.MyTextView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.thermal.tc004.R;

public class ActivityTc04DeviceInfoBindingImpl extends ActivityTc04DeviceInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 8 come from view ids; slot 0 is the root LinearLayout and slot 1 the inner
    // ConstraintLayout, which has no entry here and is found by its layout tag.
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.tv_sn_title, 3);
    sViewsWithIds.put(R.id.tv_version_title, 4);
    sViewsWithIds.put(R.id.barrier_title, 5);
    sViewsWithIds.put(R.id.tvSnValue, 6);
    sViewsWithIds.put(R.id.tvVersionValue, 7);
    sViewsWithIds.put(R.id.tvCopy, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * The container that receives the background corner styling in executeBindings.
   */
  @NonNull
  private final ConstraintLayout mboundView1;

  /**
   * Only bit 0x1 is used, meaning a full refresh; the constructor replaces this starting value.
   */
  private long mDirtyFlags = -1L;

  public ActivityTc04DeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Passing 9 sizes the bindings array for slots 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityTc04DeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Barrier) bindings[5]
        , (TitleView) bindings[2]
        , (MyTextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    // Clears the layout tags on the two containers after they are mapped.
    this.mboundView1.setTag(null);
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs only after invalidateAll, because nothing else sets 0x1; it passes 10 and four null
    // arguments to ShapeBindingAdapter.setBgCorners for the inner container.
    if ((dirtyFlags & 0x1L) != 0) {
      ShapeBindingAdapter.setBgCorners(this.mboundView1, 10, null, null, null, null);
    }
  }
}
