/*
 * Implements the storage-space binding, which has no variables. Its one binding step calls
 * ShapeBindingAdapter.setBgCorners on clStorageSpace with 10 and four nulls. The constructor maps
 * the views into a ten-slot array, passes them to the superclass and calls invalidateAll, which
 * sets dirty bit 0x1. The next executeBindings clears the mask and, seeing 0x1, applies that call.
 * Later passes find the mask zero and do nothing until invalidateAll runs again.
 */
package com.dorritro.thermal.tc004.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.framework.binding.ShapeBindingAdapter;
import com.dorritro.thermal.tc004.R;

public class ActivityTc04StorageSpaceBindingImpl extends ActivityTc04StorageSpaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1, the root and clStorageSpace, are not listed because they are found by
        // binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.storageSpaceView, 3);
        sViewsWithIds.put(R.id.tvHasUsePercent, 4);
        sViewsWithIds.put(R.id.tvHasUseValue, 5);
        sViewsWithIds.put(R.id.tvImageValue, 6);
        sViewsWithIds.put(R.id.tvVideoValue, 7);
        sViewsWithIds.put(R.id.tvSystemValue, 8);
        sViewsWithIds.put(R.id.tvFormatStorage, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTc04StorageSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, clStorageSpace and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTc04StorageSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array index decides which view each parameter gets; for example, bindings[9] becomes
        // tvFormatStorage. The indices must match the slots put in sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorritro.lib.ui.widget.StorageSpaceView) bindings[3]
            , (com.dorritro.lib.core.view.TitleView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.clStorageSpace.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and only invalidateAll sets it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change reports are never acted on.
        switch (localFieldId) {
        default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask under the lock, so a later invalidateAll sets the bit
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs once per invalidation, never on its own, because nothing else sets bit 0x1.
            ShapeBindingAdapter.setBgCorners(this.clStorageSpace, 10, null, null, null, null);
        }
    }
}
