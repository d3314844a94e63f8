/*
 * Fills the thermal binding's twelve fields by having the runtime gather the registered views into
 * a 13-slot array and casting each slot into place, then storing itself on the root. The layout
 * binds no variables and observes no fields, so rebinding only clears the dirty flag.
 * invalidateAll and hasPendingBindings expose that flag to the runtime.
 */
package com.dorritro.tc004.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.tc004.R;

public class ActivityTs04ThermalBindingImpl extends ActivityTs04ThermalBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its array slot; the order here differs from
     * ActivityTs04ThermalBindingLandImpl, so the two mappings cannot be swapped.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by synchronized(this); stays nonzero until executeBindings runs, and while it does,
     * hasPendingBindings returns true.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.cl_monocular, 3);
        sViewsWithIds.put(R.id.render_holder, 4);
        sViewsWithIds.put(R.id.iv_portrait, 5);
        sViewsWithIds.put(R.id.cLayout_menu, 6);
        sViewsWithIds.put(R.id.iv_expand, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.cLayout_bottom, 9);
        sViewsWithIds.put(R.id.camera_gallery_img, 10);
        sViewsWithIds.put(R.id.camera_img, 11);
        sViewsWithIds.put(R.id.camera_setting_img, 12);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public ActivityTs04ThermalBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 13 slots are the root at index 0 plus twelve ids. For example, R.id.iv_back is
        // registered as 2, so ivBack is cast from bindings[2]; here cLayoutBottom comes from slot
        // 9.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ActivityTs04ThermalBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot numbers, so each index
        // must match the id registered in sViewsWithIds above.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[6], (ImageFilterView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (ConstraintLayout) bindings[3], (ImageView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[5], (RecyclerView) bindings[8], (FrameLayout) bindings[4], (TitleView) bindings[1]);
        // Everything counts as dirty during construction; invalidateAll on the last line sets the
        // flag to 1 and schedules a rebind.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clearing the root's tag and then calling setRootTag leaves the root holding this binding
        // for later bind lookups.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // With nothing to apply, a binding pass only marks the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Returns true for any variable id and keeps no value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // With zero observed fields registered, no field change is ever reported.
        return false;
    }
}
