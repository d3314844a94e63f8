/*
 * Concrete binding for the color-pick dialog. It finds every view once, hands them to the
 * base-class fields, and tracks pending rebinds with a single dirty flag. The layout binds no
 * variables or expressions, so each rebind pass only clears that flag.
 */
package com.dorritro.libcom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.libcom.R;

public class DialogColorPickBindingImpl extends DialogColorPickBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so ids start at 1; for example, R.id.tv_save lands in slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_close, 1);
        sViewsWithIds.put(R.id.color_select_view, 2);
        sViewsWithIds.put(R.id.view_color1, 3);
        sViewsWithIds.put(R.id.view_color2, 4);
        sViewsWithIds.put(R.id.view_color3, 5);
        sViewsWithIds.put(R.id.view_color4, 6);
        sViewsWithIds.put(R.id.view_color5, 7);
        sViewsWithIds.put(R.id.view_color6, 8);
        sViewsWithIds.put(R.id.tv_size_title, 9);
        sViewsWithIds.put(R.id.tv_size_value, 10);
        sViewsWithIds.put(R.id.nifty_slider_view, 11);
        sViewsWithIds.put(R.id.tv_nifty_left, 12);
        sViewsWithIds.put(R.id.tv_nifty_right, 13);
        sViewsWithIds.put(R.id.tv_save, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogColorPickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is slot 0 for the root plus the 14 ids above; mapBindings walks the tree
        // and returns the views in those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogColorPickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base-class parameter order, not slot order, so colorSelectView
        // comes from slot 2 and rlClose from slot 1; adding a view needs both a matching slot and
        // a matching argument.
        super(bindingComponent, root, 0
            , (com.dorritro.lib.core.view.ColorSelectView) bindings[2]
            , (com.jaygoo.widget.DefRangeSeekBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // The root has no entry in the id table, so it is held privately from slot 0 rather than
        // exposed as a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has used it to find the views.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit this layout uses.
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
            // There is nothing to write to the views, so a pass only marks the binding clean, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x1; any
     * nonzero value means a rebind is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
