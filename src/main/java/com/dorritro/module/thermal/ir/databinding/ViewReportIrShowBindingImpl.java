/*
 * Ties the view_report_ir_show layout to its base binding: sixteen included item_report_ir_show
 * rows plus six id'd views, held in a 23-slot array that mapBindings builds. The layout has no
 * variables of its own, so its dirty flag only records invalidation, and most of the work is
 * passing calls out to the rows. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each deal with this binding's own state first. They then visit the rows in one
 * fixed order: clFull, then clPoint1 to 5, clLine1 to 5 and clRect1 to 5.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.module.thermal.ir.R;

/**
 * Binds view_report_ir_show: one photo of a report with the sixteen included item_report_ir_show
 * rows (the whole photo, five points, five lines, five areas), each bound by its own binding.
 */
public class ViewReportIrShowBindingImpl extends ViewReportIrShowBinding  {

    /**
     * 23 slots: 0 for the root LinearLayout, 1 to 16 for the included rows, and 17 to 22 for the
     * id'd views listed below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 places all sixteen includes directly in the root view. The three arrays line up
        // position by position, so the fifth entry, for example, puts an item_report_ir_show
        // binding into slot 5.
        sIncludes.setIncludes(0,
            new String[] {"item_report_ir_show", "item_report_ir_show", "item_report_ir_show", "item_report_ir_show", "item_report_ir_show", "item_report_ir_show", "item_report_ir_show", "item_report_ir_show", "item_report_ir_show", "item_report_ir_show", "item_report_ir_show", "item_report_ir_show", "item_report_ir_show", "item_report_ir_show", "item_report_ir_show", "item_report_ir_show"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
            new int[] {R.layout.item_report_ir_show, R.layout.item_report_ir_show, R.layout.item_report_ir_show, R.layout.item_report_ir_show, R.layout.item_report_ir_show, R.layout.item_report_ir_show, R.layout.item_report_ir_show, R.layout.item_report_ir_show, R.layout.item_report_ir_show, R.layout.item_report_ir_show, R.layout.item_report_ir_show, R.layout.item_report_ir_show, R.layout.item_report_ir_show, R.layout.item_report_ir_show, R.layout.item_report_ir_show, R.layout.item_report_ir_show});
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering continues after the includes, starting at 17, so include slots and view slots
        // never overlap.
        sViewsWithIds.put(R.id.tv_head, 17);
        sViewsWithIds.put(R.id.view_not_head, 18);
        sViewsWithIds.put(R.id.cl_image, 19);
        sViewsWithIds.put(R.id.barrier_head, 20);
        sViewsWithIds.put(R.id.view_image_bg, 21);
        sViewsWithIds.put(R.id.iv_image, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewReportIrShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings creates a binding for each included row and puts it and each id'd view into
        // its slot, ready for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ViewReportIrShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Sixteen local fields, the same count as the included rows, though onFieldChange returns
        // false for every one. The row slots are passed as 1, 7 to 11, 2 to 6, then 12 to 16, so
        // the base constructor's parameter order, not the slot numbers, decides which field gets
        // which row.
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[7]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[8]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[9]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[10]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[11]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[2]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[3]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[4]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[5]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[6]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[12]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[13]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[14]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[15]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrShowBinding) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[18]
            );
        // Registers each row as contained by this binding, so a row's own rebind request is passed
        // up here and the row is then run from this binding's executeBindings.
        setContainedBinding(this.clFull);
        setContainedBinding(this.clPoint1);
        setContainedBinding(this.clPoint2);
        setContainedBinding(this.clPoint3);
        setContainedBinding(this.clPoint4);
        setContainedBinding(this.clPoint5);
        setContainedBinding(this.clLine1);
        setContainedBinding(this.clLine2);
        setContainedBinding(this.clLine3);
        setContainedBinding(this.clLine4);
        setContainedBinding(this.clLine5);
        setContainedBinding(this.clRect1);
        setContainedBinding(this.clRect2);
        setContainedBinding(this.clRect3);
        setContainedBinding(this.clRect4);
        setContainedBinding(this.clRect5);
        // The root LinearLayout is kept only so its tag can be cleared; no binding writes to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must come after the setContainedBinding calls, because invalidateAll dirties every
        // row and those rows must already pass their rebind requests up to this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it stands for a full invalidation, since the layout
                // has no variables.
                mDirtyFlags = 0x1L;
        }
        // Each row is dirtied too, so the next pass reruns every row, not just this binding.
        clFull.invalidateAll();
        clPoint1.invalidateAll();
        clPoint2.invalidateAll();
        clPoint3.invalidateAll();
        clPoint4.invalidateAll();
        clPoint5.invalidateAll();
        clLine1.invalidateAll();
        clLine2.invalidateAll();
        clLine3.invalidateAll();
        clLine4.invalidateAll();
        clLine5.invalidateAll();
        clRect1.invalidateAll();
        clRect2.invalidateAll();
        clRect3.invalidateAll();
        clRect4.invalidateAll();
        clRect5.invalidateAll();
        // Asked once for the whole tree, because the rows send their own requests up here rather
        // than scheduling passes of their own.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flag is checked first, then the rows in order, and the first row
            // with pending work ends the search. false therefore means none of the seventeen
            // bindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clFull.hasPendingBindings()) {
            return true;
        }
        if (clPoint1.hasPendingBindings()) {
            return true;
        }
        if (clPoint2.hasPendingBindings()) {
            return true;
        }
        if (clPoint3.hasPendingBindings()) {
            return true;
        }
        if (clPoint4.hasPendingBindings()) {
            return true;
        }
        if (clPoint5.hasPendingBindings()) {
            return true;
        }
        if (clLine1.hasPendingBindings()) {
            return true;
        }
        if (clLine2.hasPendingBindings()) {
            return true;
        }
        if (clLine3.hasPendingBindings()) {
            return true;
        }
        if (clLine4.hasPendingBindings()) {
            return true;
        }
        if (clLine5.hasPendingBindings()) {
            return true;
        }
        if (clRect1.hasPendingBindings()) {
            return true;
        }
        if (clRect2.hasPendingBindings()) {
            return true;
        }
        if (clRect3.hasPendingBindings()) {
            return true;
        }
        if (clRect4.hasPendingBindings()) {
            return true;
        }
        if (clRect5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is refused, and the rows are not asked
        // either.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner, null included, is handed to each row after this binding takes it, so all
        // seventeen follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        clFull.setLifecycleOwner(lifecycleOwner);
        clPoint1.setLifecycleOwner(lifecycleOwner);
        clPoint2.setLifecycleOwner(lifecycleOwner);
        clPoint3.setLifecycleOwner(lifecycleOwner);
        clPoint4.setLifecycleOwner(lifecycleOwner);
        clPoint5.setLifecycleOwner(lifecycleOwner);
        clLine1.setLifecycleOwner(lifecycleOwner);
        clLine2.setLifecycleOwner(lifecycleOwner);
        clLine3.setLifecycleOwner(lifecycleOwner);
        clLine4.setLifecycleOwner(lifecycleOwner);
        clLine5.setLifecycleOwner(lifecycleOwner);
        clRect1.setLifecycleOwner(lifecycleOwner);
        clRect2.setLifecycleOwner(lifecycleOwner);
        clRect3.setLifecycleOwner(lifecycleOwner);
        clRect4.setLifecycleOwner(lifecycleOwner);
        clRect5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing of its own to write, so the flag is cleared before the rows are
            // brought up to date.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each row's pending work inside this pass, which is the
        // arrangement setContainedBinding set up in the constructor.
        executeBindingsOn(clFull);
        executeBindingsOn(clPoint1);
        executeBindingsOn(clPoint2);
        executeBindingsOn(clPoint3);
        executeBindingsOn(clPoint4);
        executeBindingsOn(clPoint5);
        executeBindingsOn(clLine1);
        executeBindingsOn(clLine2);
        executeBindingsOn(clLine3);
        executeBindingsOn(clLine4);
        executeBindingsOn(clLine5);
        executeBindingsOn(clRect1);
        executeBindingsOn(clRect2);
        executeBindingsOn(clRect3);
        executeBindingsOn(clRect4);
        executeBindingsOn(clRect5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
