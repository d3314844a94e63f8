/*
 * Connects include_more_base to its binding class by locating its nine views by id and keeping the
 * root ConstraintLayout. The layout has no variables and no expressions, so the dirty-flag cycle
 * holds only the invalidateAll bit. The constructor sets that bit and requests a rebind, and
 * executeBindings simply clears it without touching any view.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.module.thermal.ir.R;

@SuppressLint("RestrictedApi")
public class IncludeMoreBaseBindingImpl extends IncludeMoreBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 each take one view by id; slot 0 is left for the root, which mapBindings
        // stores there.
        sViewsWithIds.put(R.id.tvIrConfig, 1);
        sViewsWithIds.put(R.id.tvCorrectDual, 2);
        sViewsWithIds.put(R.id.tvCorrectPot, 3);
        sViewsWithIds.put(R.id.tvUnitDistance, 4);
        sViewsWithIds.put(R.id.tvUnitTemp, 5);
        sViewsWithIds.put(R.id.tv_save_setting, 6);
        sViewsWithIds.put(R.id.switchSaveSetting, 7);
        sViewsWithIds.put(R.id.tv_auto_show, 8);
        sViewsWithIds.put(R.id.switchAutoShow, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeMoreBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeMoreBaseBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Passes 0 local fields, since nothing observable is watched. The views are passed in
        // field order from their slots, e.g. switchAutoShow from 9 and tvIrConfig from 1.
        super(_bindingComponent, _root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (com.dorritro.lib.core.view.MyTextView) bindings[8]
            , (com.dorritro.lib.core.view.MyTextView) bindings[2]
            , (com.dorritro.lib.core.view.MyTextView) bindings[3]
            , (com.dorritro.lib.core.view.MyTextView) bindings[1]
            , (com.dorritro.lib.core.view.MyTextView) bindings[6]
            , (com.dorritro.lib.core.view.MyTextView) bindings[4]
            , (com.dorritro.lib.core.view.MyTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit with a meaning here, and it keeps hasPendingBindings true
                // until the next executeBindings.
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
        // No variables are declared, so nothing is stored and any id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags. With no expressions, this pass never writes to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
        flag 1 (0x2L): null
    flag mapping end*/
}
