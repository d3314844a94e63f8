/*
 * Concrete binding for the report info layout. It finds its 21 views once through mapBindings,
 * passes 20 of them to the parent constructor and keeps the root LinearLayout itself. It holds no
 * variables and no includes (sIncludes is null). Its dirty-flag word therefore carries a single
 * bit, which invalidateAll sets and executeBindings clears without touching any view.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.module.thermal.ir.R;

public class ViewReportInfoBindingImpl extends ViewReportInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id maps to its slot in the array that mapBindings returns. Slot 0 holds the
        // root (see mboundView0), so numbering starts at 1.
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.tv_report_name, 2);
        sViewsWithIds.put(R.id.tv_report_author, 3);
        sViewsWithIds.put(R.id.tv_report_date, 4);
        sViewsWithIds.put(R.id.iv_report_place, 5);
        sViewsWithIds.put(R.id.tv_report_place, 6);
        sViewsWithIds.put(R.id.group_report_place, 7);
        sViewsWithIds.put(R.id.fl_condition, 8);
        sViewsWithIds.put(R.id.tv_condition_title, 9);
        sViewsWithIds.put(R.id.ll_ambient_temperature, 10);
        sViewsWithIds.put(R.id.tv_ambient_temperature, 11);
        sViewsWithIds.put(R.id.view_line_1, 12);
        sViewsWithIds.put(R.id.ll_ambient_humidity, 13);
        sViewsWithIds.put(R.id.tv_ambient_humidity, 14);
        sViewsWithIds.put(R.id.view_line_2, 15);
        sViewsWithIds.put(R.id.ll_test_distance, 16);
        sViewsWithIds.put(R.id.tv_test_distance, 17);
        sViewsWithIds.put(R.id.view_line_3, 18);
        sViewsWithIds.put(R.id.ll_emissivity, 19);
        sViewsWithIds.put(R.id.tv_emissivity, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewReportInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the root plus the 20 id-mapped views. It must stay one above the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewReportInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast back in the parent's alphabetical argument order, not in slot order; for
        // example, flCondition comes from slot 8 and groupReportPlace from slot 7. The 0 means no
        // observable local fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to root, so a later
        // bind on the same view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flag word with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is read and written only under the instance lock, so a set here and the
        // clear in executeBindings cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so this one word decides the answer: it is true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, and every change is answered with
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view here is set from an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
