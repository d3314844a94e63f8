/*
 * Completes the binding for the screen with the two text entries by finding its views and styling
 * the inner container. Only dirty bit 0x1 exists, and only invalidateAll sets it; the constructor
 * calls it, so the first binding pass passes the inner LinearLayout to
 * ShapeBindingAdapter.setBgCorners. Later passes change nothing unless invalidateAll is called
 * again.
 */
package com.dorritro.thermal.tc004.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.framework.binding.ShapeBindingAdapter;
import com.dorritro.lib.core.view.MyTextView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.thermal.tc004.R;

public class ActivityTc04MoreBindingImpl extends ActivityTc04MoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 come from view ids; slot 0 is the root and slot 1 the inner LinearLayout, which
    // is found by its layout tag because it has no entry here.
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.tvDeviceInfo, 3);
    sViewsWithIds.put(R.id.tvStorageSpace, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * The inner container that receives the corner styling in executeBindings.
   */
  @NonNull
  private final LinearLayout mboundView1;

  private long mDirtyFlags = -1L;

  public ActivityTc04MoreBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Passing 5 sizes the bindings array for slots 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityTc04MoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TitleView) bindings[2]
        , (MyTextView) bindings[3]
        , (MyTextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    // Clears the layout tags on both containers after they are mapped.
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
    // Runs only after invalidateAll has set bit 0x1; it calls setBgCorners with 10 and four null
    // arguments on the inner container.
    if ((dirtyFlags & 0x1L) != 0) {
      ShapeBindingAdapter.setBgCorners(this.mboundView1, 10, null, null, null, null);
    }
  }
}
