/*
 * Concrete binding for the gallery edit layout. A static table pairs each view id with a slot
 * index, and mapBindings fills a 12-slot array from the root. The private constructor then hands
 * the slots to the abstract base in its parameter order. The layout binds no variables, so the
 * single dirty bit only signals a full refresh, and executeBindings simply clears it.
 */
package com.dorritro.tc001.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *
 * @see com.dorritro.tc001.R.layout.activity_ir_gallery_edit
 */
public class ActivityIrGalleryEditBindingImpl extends ActivityIrGalleryEditBinding  {

    /**
     * This is null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the mapBindings result. Slot 0 is the root, so ids start
        // at 1, and an array of size 12 covers slots 0 through 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorritro.tc001.R.id.title_view, 1);
        sViewsWithIds.put(com.dorritro.tc001.R.id.ll_bottom, 2);
        sViewsWithIds.put(com.dorritro.tc001.R.id.edit_recycler_second, 3);
        sViewsWithIds.put(com.dorritro.tc001.R.id.edit_recycler_first, 4);
        sViewsWithIds.put(com.dorritro.tc001.R.id.ir_image_view, 5);
        sViewsWithIds.put(com.dorritro.tc001.R.id.temperature_view, 6);
        sViewsWithIds.put(com.dorritro.tc001.R.id.cl_pseudo_bar, 7);
        sViewsWithIds.put(com.dorritro.tc001.R.id.iv_pseudo_bar_lock, 8);
        sViewsWithIds.put(com.dorritro.tc001.R.id.tv_temp_content, 9);
        sViewsWithIds.put(com.dorritro.tc001.R.id.iv_pseudo_bar_input, 10);
        sViewsWithIds.put(com.dorritro.tc001.R.id.pseudo_seek_bar, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the hierarchy under root and returns the views by slot. For example, the
     * view with R.id.cl_pseudo_bar lands in bindings[7].
     */
    public ActivityIrGalleryEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityIrGalleryEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot table: bindings[7] goes to clPseudoBar, bindings[4] to
        // editRecyclerFirst, and so on. Changing a slot number in the static block needs the same
        // change here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.dorritro.menu.MenuEditView) bindings[4]
            , (com.dorritro.menu.MenuSecondView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar) bindings[11]
            , (com.dorritro.module.thermal.ir.view.TemperatureEditView) bindings[6]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 holds the root ConstraintLayout, which has no named field in the base class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root back to this binding, so a later lookup on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1L is the only flag. Writing it under the lock keeps it consistent with the locked
        // reads in hasPendingBindings and executeBindings.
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
        // No observable fields are registered (the base receives 0 local fields), so every change
        // callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a rebind just clears the flag. After that,
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
