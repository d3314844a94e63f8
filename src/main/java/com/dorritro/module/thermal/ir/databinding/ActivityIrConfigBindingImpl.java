/*
 * Locates the views of the IR settings layout through a table of view ids and binding indexes, and
 * passes them to the abstract binding's constructor. The dirty flags start with every bit set, and
 * construction narrows them to bit 0 with invalidateAll. executeBindings clears them, so
 * hasPendingBindings is true only in between. No variable or observed field can set a flag again,
 * so only invalidateAll causes another pass, and that pass only clears the flag.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

/**
 * Binding for the IR measurement settings layout. The root (ll_root) is itself a bound view; the
 * layout declares no variables or expressions, so binding work only clears the dirty flag.
 */
public class ActivityIrConfigBindingImpl extends ActivityIrConfigBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; for example, R.id.recycler_view
        // goes to slot 19 and reaches the constructor as the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_default_selector, 1);
        sViewsWithIds.put(R.id.tv_default_title, 2);
        sViewsWithIds.put(R.id.tv_default_temp_title, 3);
        sViewsWithIds.put(R.id.space_default_temp_title, 4);
        sViewsWithIds.put(R.id.view_default_temp_bg, 5);
        sViewsWithIds.put(R.id.tv_default_temp_value, 6);
        sViewsWithIds.put(R.id.tv_default_temp_unit, 7);
        sViewsWithIds.put(R.id.view_line_default1, 8);
        sViewsWithIds.put(R.id.tv_default_dis_title, 9);
        sViewsWithIds.put(R.id.space_default_dis_title, 10);
        sViewsWithIds.put(R.id.view_default_dis_bg, 11);
        sViewsWithIds.put(R.id.tv_default_dis_value, 12);
        sViewsWithIds.put(R.id.tv_default_dis_unit, 13);
        sViewsWithIds.put(R.id.view_line_default2, 14);
        sViewsWithIds.put(R.id.tv_default_em_title, 15);
        sViewsWithIds.put(R.id.space_default_em_title, 16);
        sViewsWithIds.put(R.id.tv_default_em_value, 17);
        sViewsWithIds.put(R.id.tv_custom_title, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
    }

    public ActivityIrConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: slot 0 for the root plus the nineteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityIrConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The views follow the superclass's parameter order rather than slot
        // order: slot 1 comes first as the ImageView, and slot 0, the root, comes second as the
        // LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            );
        // Clears the tag the root carried in the inflated layout; setRootTag then records this
        // binding on the root view.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by bit 0 and a
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that invalidateAll and executeBindings write
            // them under.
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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }
    /**
     * Every bit is set from the start, so the binding counts as pending even before the
     * constructor body calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
