/*
 * Binds an order list item layout whose only variable, isEdit, switches two views: ivCheck is
 * shown and spaceRight is hidden when isEdit is true, and the reverse otherwise. Setters and
 * invalidateAll record dirty bits under a lock and request a rebind. executeBindings later takes
 * and clears those bits and applies the visibilities. Views are located once in the constructor
 * through mapBindings into an 11-slot array, with slots 3 to 10 found by id from sViewsWithIds.
 */
package com.dorritro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.order.BR;
import com.dorritro.order.R;

public class ItemOrderBindingImpl extends ItemOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 0 to 2 (root, ivCheck,
        // spaceRight) are absent here and are located by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 3);
        sViewsWithIds.put(R.id.tv_auto_renew, 4);
        sViewsWithIds.put(R.id.iv_order_image, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_validity_period, 7);
        sViewsWithIds.put(R.id.tv_amount, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, one slot for each index 0 to 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (com.dorritro.lib.core.view.MyTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // The tags only served to locate these views, so they are cleared once the references are
        // held.
        this.ivCheck.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spaceRight.setTag(null);
        setRootTag(root);
        // Forces a first pass even if setIsEdit is never called: isEdit is then null, which counts
        // as false, so ivCheck ends GONE and spaceRight VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops a pending 0x1 bit; that is harmless
                // because executeBindings tests both bits together with mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only BR.isEdit is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout, and a non-Boolean value fails the cast.
        if (BR.isEdit == variableId) {
            setIsEdit((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEdit(@Nullable java.lang.Boolean IsEdit) {
        // The field is written before the dirty bit is set, so the pass that sees the bit reads
        // the new value.
        this.mIsEdit = IsEdit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEdit);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setIsEdit arriving during this pass sets
            // a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEdit = mIsEdit;
        boolean safeUnboxIsEdit = false;
        int isEditViewGONEViewVISIBLE = 0;
        int isEditViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // a null isEdit counts as false
                safeUnboxIsEdit = androidx.databinding.ViewDataBinding.safeUnbox(isEdit);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsEdit) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                    // read isEdit ? View.GONE : View.VISIBLE
                    isEditViewGONEViewVISIBLE = ((safeUnboxIsEdit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read isEdit ? View.VISIBLE : View.GONE
                    isEditViewVISIBLEViewGONE = ((safeUnboxIsEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isEdit true gives ivCheck VISIBLE and spaceRight GONE; false or null gives the
        // reverse, so exactly one of the two is shown.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivCheck.setVisibility(isEditViewVISIBLEViewGONE);
            this.spaceRight.setVisibility(isEditViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEdit
        flag 1 (0x2L): null
    flag mapping end*/
}
