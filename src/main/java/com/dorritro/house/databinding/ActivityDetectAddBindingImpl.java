/*
 * Concrete binding for activity_detect_add that finds every view with an id in one pass over the
 * inflated tree and hands them to the abstract parent. The static table sViewsWithIds assigns each
 * id a slot in the array that mapBindings fills, and slot 0 holds the root ConstraintLayout.
 * executeBindings sets no view values, so the dirty flags only record whether a binding pass is
 * still due. The constructor marks the pass, executeBindings clears it and hasPendingBindings
 * reports it. Every read and write of mDirtyFlags is done while holding the lock on this.
 */
package com.dorritro.house.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritro.house.R;

public class ActivityDetectAddBindingImpl extends ActivityDetectAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Without included layouts, mapBindings creates no nested bindings.
        sIncludes = null;
        // Slots run from 1 to 26 in the order the ids are listed. Slot 0 has no entry because
        // mapBindings reserves it for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tv_create_report, 2);
        sViewsWithIds.put(R.id.tv_detect_name_title, 3);
        sViewsWithIds.put(R.id.et_detect_name, 4);
        sViewsWithIds.put(R.id.tv_inspector_name_title, 5);
        sViewsWithIds.put(R.id.et_inspector_name, 6);
        sViewsWithIds.put(R.id.tv_detect_time_title, 7);
        sViewsWithIds.put(R.id.tv_detect_time, 8);
        sViewsWithIds.put(R.id.tv_house_address_title, 9);
        sViewsWithIds.put(R.id.view_house_address, 10);
        sViewsWithIds.put(R.id.iv_address_location, 11);
        sViewsWithIds.put(R.id.et_house_address, 12);
        sViewsWithIds.put(R.id.tv_house_image_title, 13);
        sViewsWithIds.put(R.id.iv_house_image, 14);
        sViewsWithIds.put(R.id.iv_house_image_camera, 15);
        sViewsWithIds.put(R.id.tv_house_image_camera, 16);
        sViewsWithIds.put(R.id.tv_house_year_title, 17);
        sViewsWithIds.put(R.id.tv_house_year, 18);
        sViewsWithIds.put(R.id.tv_house_space_title, 19);
        sViewsWithIds.put(R.id.view_house_space_bg, 20);
        sViewsWithIds.put(R.id.tv_house_space_unit, 21);
        sViewsWithIds.put(R.id.et_house_space, 22);
        sViewsWithIds.put(R.id.tv_cost_title, 23);
        sViewsWithIds.put(R.id.view_cost_bg, 24);
        sViewsWithIds.put(R.id.tv_cost_unit, 25);
        sViewsWithIds.put(R.id.et_cost, 26);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDetectAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 27 covers the 26 id slots plus slot 0. A smaller size would leave
        // et_cost, in slot 26, outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityDetectAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given in the static table. For example, etCost
        // is the first view parameter and takes bindings[26] because R.id.et_cost maps to 26. The
        // leading 0 means the binding tracks no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (com.dorritro.lib.ui.widget.RoundImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (com.dorritro.lib.core.view.MyTextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dorritro.lib.core.view.MyTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (com.dorritro.lib.core.view.MyTextView) bindings[21]
            , (com.dorritro.lib.core.view.MyTextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's own tag. setRootTag then tags root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a binding pass as pending right after the views are wired up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0. Any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings. This call sits outside the
        // synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, because the field starts
            // at all ones and invalidateAll keeps it nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores no variables, ignores the value and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags to zero; no view property is changed here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
