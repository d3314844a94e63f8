/*
 * Concrete binding for dialog_tip_otg with no variables or expressions. The constructor builds an
 * array of the layout's views, placing each at the slot given in sViewsWithIds, and passes the
 * views to the parent in its parameter order. After construction, the only state left is
 * mDirtyFlags. invalidateAll sets it and requests a rebind, hasPendingBindings reports whether it
 * is nonzero, and executeBindings clears it without touching any view. Every method that reads or
 * writes the flags locks on this instance.
 */
package com.dorritro.lib.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.R;

public class DialogTipOtgBindingImpl extends DialogTipOtgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array. Index 0 is the root, so numbering
        // starts at 1. Changing a number here means changing the matching bindings[] index in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_tip_msg_lay, 1);
        sViewsWithIds.put(R.id.dialog_tip_msg_text, 2);
        sViewsWithIds.put(R.id.dialog_tip_check, 3);
        sViewsWithIds.put(R.id.dialog_tip_line, 4);
        sViewsWithIds.put(R.id.tip_start_line, 5);
        sViewsWithIds.put(R.id.tip_end_line, 6);
        sViewsWithIds.put(R.id.dialog_tip_cancel_btn, 7);
        sViewsWithIds.put(R.id.dialog_tip_success_btn, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogTipOtgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogTipOtgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered. Arguments follow the
        // parent's parameter order rather than slot order; for example, bindings[7], the cancel
        // button, comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root, so that a later
        // bind() on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, because there are no variables to track separately.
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
        // Stores nothing and reports true for any variableId.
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
            // Only resets the flags. There are no expressions, so no view is updated here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all 64 bits set, so the binding counts as dirty from construction. invalidateAll
     * narrows the flags to 0x1, and executeBindings sets them to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
