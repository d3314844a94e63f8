/*
 * Concrete binding for activity_tc01_max_monitor_capture1. The constructor maps the root and six
 * id-bearing views into a seven-slot array, hands them to the parent in declared order, and
 * requests an initial rebind through invalidateAll. Without variables or expressions,
 * executeBindings has only one job: clearing mDirtyFlags, which ends the pending state that
 * hasPendingBindings reports. All reads and writes of the flags happen under the binding's lock.
 */
package com.dorritro.tc01max.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.tc01max.R;

public class ActivityTc01MaxMonitorCapture1BindingImpl extends ActivityTc01MaxMonitorCapture1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the six ids take slots 1 to 6. For example, btnSelect sits at
        // slot 3 and the temperature view at slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.cl_bottom_btn, 2);
        sViewsWithIds.put(R.id.btnSelect, 3);
        sViewsWithIds.put(R.id.btnStart, 4);
        sViewsWithIds.put(R.id.irSurfaceView, 5);
        sViewsWithIds.put(R.id.temperatureView, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit is set so that the binding counts as pending until its first rebind clears the
     * flags.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTc01MaxMonitorCapture1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTc01MaxMonitorCapture1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parent constructor's parameters, not the slot numbers:
        // btnSelect comes from slot 3, while titleView comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dorritro.lib.ac020.view.Ac020IrSurfaceView) bindings[5]
            , (com.dorritro.module.thermal.ir.view.TemperatureHikView) bindings[6]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            );
        // The root is held privately, because the parent class exposes only the six mapped views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses. Any nonzero value counts as pending.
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
            // Stores nothing and returns true for every variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false until invalidateAll is
            // called again.
            mDirtyFlags = 0;
        }
    }
}
