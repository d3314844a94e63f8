/*
 * Concrete binding for view_report_ir_input that wires four included item layouts as child
 * bindings. It forwards lifecycle, invalidation, pending checks and rebinds to those children.
 * sIncludes tells mapBindings that slots 1 to 4 of the root hold item_report_ir_input includes,
 * and sViewsWithIds places the title views in slots 5 to 7, giving an 8-slot array. A 64-bit dirty
 * word, guarded by the instance lock, uses bits 0 to 3 for changes reported by each child and bit
 * 4 for a full refresh. executeBindings clears the word and runs each child's bindings in slot
 * order: max, min, average, explain.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.module.thermal.ir.BR;
import com.dorritro.module.thermal.ir.R;

public class ViewReportIrInputBindingImpl extends ViewReportIrInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This is the include entry for the root at index 0. The layout names, binding slots 1 to
        // 4 and layout ids are matched by position, so the three arrays must keep the same length
        // and order.
        sIncludes.setIncludes(0, 
            new String[] {"item_report_ir_input", "item_report_ir_input", "item_report_ir_input", "item_report_ir_input"},
            new int[] {1, 2, 3, 4},
            new int[] {com.dorritro.module.thermal.ir.R.layout.item_report_ir_input,
                com.dorritro.module.thermal.ir.R.layout.item_report_ir_input,
                com.dorritro.module.thermal.ir.R.layout.item_report_ir_input,
                com.dorritro.module.thermal.ir.R.layout.item_report_ir_input});
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 5 because slots 1 to 4 are taken by the includes.
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.view_line, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewReportIrInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, four includes and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewReportIrInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives one observable slot per child, matching ids 0 to 3 in
        // onFieldChange. Arguments follow the parent's alphabetical order, so slot 3 becomes
        // clAverage and slot 1 becomes clMax.
        super(bindingComponent, root, 4
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrInputBinding) bindings[3]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrInputBinding) bindings[4]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrInputBinding) bindings[1]
            , (com.dorritro.module.thermal.ir.databinding.ItemReportIrInputBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Each child records this binding as its container, so a rebind that a child requests is
        // routed through this binding.
        setContainedBinding(this.clAverage);
        setContainedBinding(this.clExplain);
        setContainedBinding(this.clMax);
        setContainedBinding(this.clMin);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 4, the whole-binding bit, is set here; the children are invalidated
                // directly below instead of through bits 0 to 3.
                mDirtyFlags = 0x10L;
        }
        clMax.invalidateAll();
        clMin.invalidateAll();
        clAverage.invalidateAll();
        clExplain.invalidateAll();
        // The rebind is scheduled only after the flags and the children are marked, so
        // executeBindings sees every mark.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each child in turn; the first one with pending work
        // ends the check with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clMax.hasPendingBindings()) {
            return true;
        }
        if (clMin.hasPendingBindings()) {
            return true;
        }
        if (clAverage.hasPendingBindings()) {
            return true;
        }
        if (clExplain.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so its observers follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        clMax.setLifecycleOwner(lifecycleOwner);
        clMin.setLifecycleOwner(lifecycleOwner);
        clAverage.setLifecycleOwner(lifecycleOwner);
        clExplain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 follow the flag mapping below; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeClAverage((com.dorritro.module.thermal.ir.databinding.ItemReportIrInputBinding) object, fieldId);
            case 1 :
                return onChangeClExplain((com.dorritro.module.thermal.ir.databinding.ItemReportIrInputBinding) object, fieldId);
            case 2 :
                return onChangeClMax((com.dorritro.module.thermal.ir.databinding.ItemReportIrInputBinding) object, fieldId);
            case 3 :
                return onChangeClMin((com.dorritro.module.thermal.ir.databinding.ItemReportIrInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClAverage(com.dorritro.module.thermal.ir.databinding.ItemReportIrInputBinding ClAverage, int fieldId) {
        // Only a whole-binding change of the child (BR._all) sets bit 0 and returns true to ask
        // for a rebind; a change to a single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClExplain(com.dorritro.module.thermal.ir.databinding.ItemReportIrInputBinding ClExplain, int fieldId) {
        // This follows the same rule for clExplain, using bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClMax(com.dorritro.module.thermal.ir.databinding.ItemReportIrInputBinding ClMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClMin(com.dorritro.module.thermal.ir.databinding.ItemReportIrInputBinding ClMin, int fieldId) {
        // This follows the same rule for clMin, using bit 3 (0x8).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during their
            // execution sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings in this same pass, in slot order 1 to 4.
        executeBindingsOn(clMax);
        executeBindingsOn(clMin);
        executeBindingsOn(clAverage);
        executeBindingsOn(clExplain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clAverage
        flag 1 (0x2L): clExplain
        flag 2 (0x4L): clMax
        flag 3 (0x8L): clMin
        flag 4 (0x10L): null
    flag mapping end*/
}
