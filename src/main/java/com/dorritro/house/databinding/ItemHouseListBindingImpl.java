/*
 * Concrete binding for item_house_list. Its constructor maps the twelve views that have ids plus
 * the root into a thirteen-slot array and passes them to the superclass in its parameter order. It
 * then clears the root's tag, attaches itself to the root and marks itself dirty. One long flag,
 * guarded by this object's lock, says whether a rebind is pending, and the binding pass only
 * clears it.
 */
package com.dorritro.house.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorritro.house.R;

public class ItemHouseListBindingImpl extends ItemHouseListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids take slots 1 to 12 and slot 0 holds the root, so mapBindings is asked for 13 slots.
        sViewsWithIds.put(R.id.iv_house_image, 1);
        sViewsWithIds.put(R.id.iv_menu_more, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_detect_time, 6);
        sViewsWithIds.put(R.id.view_space_year, 7);
        sViewsWithIds.put(R.id.tv_house_space, 8);
        sViewsWithIds.put(R.id.tv_house_year, 9);
        sViewsWithIds.put(R.id.tv_cost_unit, 10);
        sViewsWithIds.put(R.id.tv_cost, 11);
        sViewsWithIds.put(R.id.tv_detect_share, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemHouseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemHouseListBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are remapped to parameter order. For example, tv_cost is in slot 11 and
        // tv_cost_unit in slot 10, yet they are the fifth and sixth view arguments, and
        // view_space_year from slot 7 comes last.
        super(bindingComponent, root, 0
            , (com.dorritro.lib.ui.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.dorritro.lib.core.view.MyTextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding there for lookup from the
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the starting all-ones flag with 1 and requests the first pass.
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
            // Stays true from invalidateAll until executeBindings clears the flag.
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
        // Always false. No observed field exists with a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag and sets no view value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
