/*
 * Implements the item_report_floor binding. mapBindings fills nine slots from the root view: slot
 * 0 for the root LinearLayout and slots 1 to 8 for the ids in sViewsWithIds. The constructor casts
 * each slot to its field type before handing it to the parent. There are no variables or
 * observable fields, so the dirty flag only records whether a rebind pass is outstanding, and
 * executeBindings clears it.
 */
package com.dorritro.module.thermal.ir.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.module.thermal.ir.R;

public class ItemReportFloorBindingImpl extends ItemReportFloorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.rcy_report maps to 4, so bindings[4] is cast to RecyclerView and
        // passed as rcyReport. Changing a slot number here requires changing the matching cast
        // too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_floor_number, 1);
        sViewsWithIds.put(R.id.fly_project, 2);
        sViewsWithIds.put(R.id.hsv_report, 3);
        sViewsWithIds.put(R.id.rcy_report, 4);
        sViewsWithIds.put(R.id.rcy_category, 5);
        sViewsWithIds.put(R.id.view_category_mask, 6);
        sViewsWithIds.put(R.id.lly_album, 7);
        sViewsWithIds.put(R.id.rcy_album, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemReportFloorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 9 is the root plus the 8 mapped ids. The array must be large enough to hold index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemReportFloorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.dorritro.module.thermal.ir.view.DetectHorizontalScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the same lock that hasPendingBindings and executeBindings use.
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
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field exists to change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work a pass does, since nothing else is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
