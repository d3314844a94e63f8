/*
 * Concrete binding for the report item layout, whose root is a MyEasySwipeMenuLayout. mapBindings
 * gathers the root and 29 identified views into a thirty-slot array. The private constructor casts
 * each slot into the base class constructor, and from then on only a dirty flag is maintained,
 * because the layout binds no variables or observed fields. The public constructor must be the
 * entry point, since it produces the array that the private one consumes.
 */
package com.dorritro.house.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.house.R;

public class ItemReportAddDefaultBindingImpl extends ItemReportAddDefaultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns ids to slots 1 to 29 in alphabetical order of id name, from cl_content to
        // view_line. Slot 0 is left for the root swipe layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.cl_image, 2);
        sViewsWithIds.put(R.id.cl_menu, 3);
        sViewsWithIds.put(R.id.iv_del_image1, 4);
        sViewsWithIds.put(R.id.iv_del_image2, 5);
        sViewsWithIds.put(R.id.iv_del_image3, 6);
        sViewsWithIds.put(R.id.iv_del_image4, 7);
        sViewsWithIds.put(R.id.iv_image1, 8);
        sViewsWithIds.put(R.id.iv_image2, 9);
        sViewsWithIds.put(R.id.iv_image3, 10);
        sViewsWithIds.put(R.id.iv_image4, 11);
        sViewsWithIds.put(R.id.iv_red_del, 12);
        sViewsWithIds.put(R.id.space_image1, 13);
        sViewsWithIds.put(R.id.space_image2, 14);
        sViewsWithIds.put(R.id.space_image3, 15);
        sViewsWithIds.put(R.id.space_image4, 16);
        sViewsWithIds.put(R.id.tv_danger, 17);
        sViewsWithIds.put(R.id.tv_good, 18);
        sViewsWithIds.put(R.id.tv_image_count_tips, 19);
        sViewsWithIds.put(R.id.tv_input_text, 20);
        sViewsWithIds.put(R.id.tv_item_add_img, 21);
        sViewsWithIds.put(R.id.tv_item_add_text, 22);
        sViewsWithIds.put(R.id.tv_item_copy, 23);
        sViewsWithIds.put(R.id.tv_item_del, 24);
        sViewsWithIds.put(R.id.tv_item_name, 25);
        sViewsWithIds.put(R.id.tv_state, 26);
        sViewsWithIds.put(R.id.tv_warn, 27);
        sViewsWithIds.put(R.id.view_bg_item, 28);
        sViewsWithIds.put(R.id.view_line, 29);
    }

    public ItemReportAddDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 equals the root plus the 29 mapped ids. Any id added to the table needs this count
        // increased, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ItemReportAddDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Slot 0, the
        // root, is passed between slots 16 and 17, because the swipe layout's parameter sits
        // there. The four image slots, 8 to 11, are cast to RoundImageView and the four space
        // slots, 13 to 16, to plain View.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.dorritro.lib.ui.widget.RoundImageView) bindings[8]
            , (com.dorritro.lib.ui.widget.RoundImageView) bindings[9]
            , (com.dorritro.lib.ui.widget.RoundImageView) bindings[10]
            , (com.dorritro.lib.ui.widget.RoundImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (com.dorritro.house.view.MyEasySwipeMenuLayout) bindings[0]
            , (com.dorritro.lib.core.view.MyTextView) bindings[17]
            , (com.dorritro.lib.core.view.MyTextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.dorritro.lib.core.view.MyTextView) bindings[21]
            , (com.dorritro.lib.core.view.MyTextView) bindings[22]
            , (com.dorritro.lib.core.view.MyTextView) bindings[23]
            , (com.dorritro.lib.core.view.MyTextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.dorritro.lib.core.view.MyTextView) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            );
        // The root is reached through the base field that received slot 0. Its plain tag is
        // cleared after mapping, and setRootTag then records this binding on the root so that bind
        // can look it up.
        this.swipeMenuLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, and marks the binding dirty so that a rebind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial value to 0x1 before requestRebind queues
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; the flag is read under the lock that its writers
            // hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set and retains none of them.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so none of them schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind: no view property in this item is set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
