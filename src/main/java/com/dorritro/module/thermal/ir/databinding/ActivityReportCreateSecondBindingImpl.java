/*
 * Fills the second screen's binding from an inflated view tree. A static table assigns each
 * identified view a slot, mapBindings walks the tree into 23 slots, and the constructor casts the
 * slots into the superclass's view fields, keeping the root ConstraintLayout from slot 0. With no
 * variables and no observable fields, the dirty flag only records that a rebind is pending.
 * executeBindings clears it under the same lock the other flag methods take.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.module.thermal.ir.R;

public class ActivityReportCreateSecondBindingImpl extends ActivityReportCreateSecondBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 22 are filled with no gaps; adding slot 0 for the root gives the count of 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.cl_bottom, 2);
        sViewsWithIds.put(R.id.tv_add_image, 3);
        sViewsWithIds.put(R.id.tv_preview, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.iv_image, 6);
        sViewsWithIds.put(R.id.report_temp_view_full, 7);
        sViewsWithIds.put(R.id.report_temp_view_point1, 8);
        sViewsWithIds.put(R.id.report_temp_view_point2, 9);
        sViewsWithIds.put(R.id.report_temp_view_point3, 10);
        sViewsWithIds.put(R.id.report_temp_view_point4, 11);
        sViewsWithIds.put(R.id.report_temp_view_point5, 12);
        sViewsWithIds.put(R.id.report_temp_view_line1, 13);
        sViewsWithIds.put(R.id.report_temp_view_line2, 14);
        sViewsWithIds.put(R.id.report_temp_view_line3, 15);
        sViewsWithIds.put(R.id.report_temp_view_line4, 16);
        sViewsWithIds.put(R.id.report_temp_view_line5, 17);
        sViewsWithIds.put(R.id.report_temp_view_rect1, 18);
        sViewsWithIds.put(R.id.report_temp_view_rect2, 19);
        sViewsWithIds.put(R.id.report_temp_view_rect3, 20);
        sViewsWithIds.put(R.id.report_temp_view_rect4, 21);
        sViewsWithIds.put(R.id.report_temp_view_rect5, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityReportCreateSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot, 22, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityReportCreateSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. The ReportIRInputView arguments run full,
        // line1-5, point1-5, rect1-5, so they read slots 7, 13-17, 8-12 and 18-22. For example,
        // R.id.report_temp_view_line1 maps to slot 13, yet that view is the second
        // ReportIRInputView argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[7]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[13]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[14]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[15]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[16]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[17]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[8]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[9]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[10]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[11]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[12]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[18]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[19]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[20]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[21]
            , (com.dorritro.module.thermal.ir.report.view.ReportIRInputView) bindings[22]
            , (android.widget.ScrollView) bindings[5]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0 alone; either value counts as
                // pending.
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
            // Any variable id is accepted and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into views, so clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
