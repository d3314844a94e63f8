/*
 * Concrete binding for activity_sign_input. It resolves the layout's views into an array, hands
 * them to the base class fields, and tracks whether a rebind is pending. Nothing here reads
 * variables or observed fields, so a rebind only clears the pending flag. Construction must go
 * through the public constructor, which runs mapBindings before delegating to the private
 * constructor.
 */
package com.dorritro.house.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.house.R;

public class ActivitySignInputBindingImpl extends ActivitySignInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so
        // title_view lands in slot 1 and is cast to TitleView, and tv_clear lands in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.sign_view, 2);
        sViewsWithIds.put(R.id.tv_clear, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers the root plus the three mapped ids. Adding an id to the table
        // without raising this count would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySignInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            , (com.dorritro.house.view.SignView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it. setRootTag then links this
        // binding to the root, which is how a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts with all bits set from its initializer; this narrows it to 0x1.
                // It stays nonzero until executeBindings runs, so hasPendingBindings reports true
                // from construction until the first rebind.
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
            // Returns true for every id and keeps no value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the only work a rebind does here. It is done under the same lock
            // as hasPendingBindings so that readers on other threads see the change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
