/*
 * Builds the binding for dialog_tip. mapBindings fills a six-slot array with the LinearLayout root
 * and the five id-mapped views, and the private constructor hands them to the parent in its
 * parameter order. The root is also kept as mboundView0. Since nothing is bound, the dirty flag
 * only tracks whether the first pass has run: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.dorritro.lib.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.R;

/**
 * This binding has no variables. It only holds views, so a rebind has nothing to update.
 */
public class DialogTipBindingImpl extends DialogTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the mapBindings array, with slot 0 being the root. For example, the
        // cancel button in slot 4 becomes the parent's first constructor argument, and the title
        // text in slot 1 becomes its last.
        sViewsWithIds.put(R.id.dialog_tip_title_msg_text, 1);
        sViewsWithIds.put(R.id.dialog_tip_msg_text, 2);
        sViewsWithIds.put(R.id.dialog_tip_restart_text, 3);
        sViewsWithIds.put(R.id.dialog_tip_cancel_btn, 4);
        sViewsWithIds.put(R.id.dialog_tip_success_btn, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The cast requires the layout's root to be a LinearLayout. Any other root type throws
        // ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * With all bits set, the binding counts as pending from construction. The constructor's
     * invalidateAll then narrows the flag to 1, and the first executeBindings brings it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
