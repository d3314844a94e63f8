/*
 * Concrete binding for item_edit_item. Its constructor maps the eight views that have ids plus the
 * root into a nine-slot array and passes them to the superclass in its parameter order. It then
 * clears the root's tag, attaches itself to the root and marks itself dirty. A single long flag,
 * guarded by this object's lock, records whether a rebind is pending. The binding pass only clears
 * it.
 */
package com.dorritro.house.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorritro.house.R;

public class ItemEditItemBindingImpl extends ItemEditItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers run 1 to 8 with slot 0 kept for the root, so mapBindings is asked for 9
        // slots.
        sViewsWithIds.put(R.id.iv_select, 1);
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.et_input_name, 3);
        sViewsWithIds.put(R.id.iv_drag, 4);
        sViewsWithIds.put(R.id.tv_good, 5);
        sViewsWithIds.put(R.id.tv_warn, 6);
        sViewsWithIds.put(R.id.tv_danger, 7);
        sViewsWithIds.put(R.id.tv_state, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemEditItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemEditItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The array order is remapped to the parameter order. For example, tv_danger sits in slot
        // 7 but is the fourth view argument, and view_bg in slot 2 comes last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.dorritro.lib.core.view.MyTextView) bindings[7]
            , (com.dorritro.lib.core.view.MyTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.dorritro.lib.core.view.MyTextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there, so the binding can be
        // found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the starting all-ones flag with 1 and schedules the first pass through
        // requestRebind.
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
            // Read under the same lock as the writes in invalidateAll and executeBindings.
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
        // Always false. With a local field count of 0 nothing is observed, so no field change
        // dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and no view value is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
