/*
 * Fills the same twelve fields of the thermal binding as ActivityTs04ThermalBindingImpl, but from
 * a view order in which the ids take different slots. The runtime collects the registered views
 * into a 13-slot array; the constructor casts each slot to its field and stores itself on the
 * root. Nothing is bound, so rebinding only resets the dirty flag.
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

public class ActivityTs04ThermalBindingLandImpl extends ActivityTs04ThermalBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here differ from the other thermal mapping: iv_back is 12 and
     * camera_setting_img is 9, where the other class registers them as 2 and 12.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only under synchronized(this); a nonzero value means a rebind is still
     * pending.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.cl_monocular, 2);
        sViewsWithIds.put(R.id.render_holder, 3);
        sViewsWithIds.put(R.id.iv_portrait, 4);
        sViewsWithIds.put(R.id.cLayout_menu, 5);
        sViewsWithIds.put(R.id.iv_expand, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.cLayout_bottom, 8);
        sViewsWithIds.put(R.id.camera_setting_img, 9);
        sViewsWithIds.put(R.id.camera_img, 10);
        sViewsWithIds.put(R.id.camera_gallery_img, 11);
        sViewsWithIds.put(R.id.iv_back, 12);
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

    public ActivityTs04ThermalBindingLandImpl(DataBindingComponent dataBindingComponent, View view) {
        // Size 13 is the root plus twelve ids. For example, R.id.render_holder is registered as 3,
        // so bindings[3] is cast to FrameLayout and becomes renderHolder.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ActivityTs04ThermalBindingLandImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each index must agree with this class's own sViewsWithIds, for example ivBack from
        // bindings[12] and cameraSettingImg from bindings[9]; copying indexes from the other
        // thermal class would put the wrong views into the fields or fail the casts.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[5], (ImageFilterView) bindings[11], (ImageView) bindings[10], (ImageView) bindings[9], (ConstraintLayout) bindings[2], (ImageView) bindings[12], (ImageView) bindings[6], (ImageView) bindings[4], (RecyclerView) bindings[7], (FrameLayout) bindings[3], (TitleView) bindings[1]);
        // Fully dirty until invalidateAll below sets the flag to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // The root's tag is cleared, and setRootTag then attaches this binding to the root so bind
        // can find it later.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // A binding pass only marks the binding clean, since no values are written to views.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields were registered, so this returns false for every change.
        return false;
    }
}
