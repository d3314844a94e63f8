/*
 * Builds the order detail binding from its root view. One walk of the tree fills a 28-entry array:
 * slot 0 for the root and slots 1 to 27 for the views keyed by id in sViewsWithIds. The
 * constructor passes slots 1 to 27 to the base in order. After that, the class only tracks a dirty
 * flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view. Unlike the module.user bindings,
 * setVariable returns false for every id.
 */
package com.dorritro.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.order.R;

/**
 * Binds the order detail screen. It has no variables: the activity sets every view itself.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot. The slots run from 1 to 27 with no gaps, in the order of the base constructor's
     * parameters.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_state, 1);
        sViewsWithIds.put(R.id.fl_copy, 2);
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.iv_state, 4);
        sViewsWithIds.put(R.id.ll_manage_subscribe, 5);
        sViewsWithIds.put(R.id.scroll_content, 6);
        sViewsWithIds.put(R.id.title_view, 7);
        sViewsWithIds.put(R.id.tv_account_title, 8);
        sViewsWithIds.put(R.id.tv_account_value, 9);
        sViewsWithIds.put(R.id.tv_actual_value, 10);
        sViewsWithIds.put(R.id.tv_amount_value, 11);
        sViewsWithIds.put(R.id.tv_delete, 12);
        sViewsWithIds.put(R.id.tv_discount_title, 13);
        sViewsWithIds.put(R.id.tv_discount_value, 14);
        sViewsWithIds.put(R.id.tv_error_tips, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.tv_order_num_value, 17);
        sViewsWithIds.put(R.id.tv_pay_type_title, 18);
        sViewsWithIds.put(R.id.tv_pay_type_value, 19);
        sViewsWithIds.put(R.id.tv_refunded_title, 20);
        sViewsWithIds.put(R.id.tv_refunded_value, 21);
        sViewsWithIds.put(R.id.tv_specs_value, 22);
        sViewsWithIds.put(R.id.tv_state, 23);
        sViewsWithIds.put(R.id.tv_time_or_sn_title, 24);
        sViewsWithIds.put(R.id.tv_time_or_sn_value, 25);
        sViewsWithIds.put(R.id.tv_time_value, 26);
        // The last slot, 27; the array size below must stay one more than this.
        sViewsWithIds.put(R.id.tv_tips, 27);
    }

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 = root slot 0 + 27 ids. Adding an id here means raising this count and adding a cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match each id's view type in the layout: slot 7 is a TitleView, slot 10 a
        // MyTextView, and the rest are the framework types named in the casts.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (com.dorritro.lib.core.view.TitleView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.dorritro.lib.core.view.MyTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        ((View) bindings[0]).setTag(null);
        // The layout tag on slot 0 was cleared just above; the binding is stored on root instead,
        // so it can be found from the view later.
        setRootTag(root);
        // Field initializers run right after the base constructor returns, so the all-ones flag is
        // already set and is narrowed to 1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending rebind; one bit is all this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // false for every id: this binding holds no variable to take the value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so there is no change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here; hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
