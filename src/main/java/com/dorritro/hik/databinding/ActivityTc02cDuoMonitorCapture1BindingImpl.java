/*
 * Binds the activity_tc02c_duo_monitor_capture1 layout, which declares no variables. The
 * constructor maps the root and six views with ids into a seven-slot array and passes the six to
 * the base class. It keeps the root privately and marks one dirty bit. Rebinding through
 * executeBindings only clears that bit, so button clicks and view contents are left entirely to
 * the code that owns this binding.
 */
package com.dorritro.hik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.hik.R;

public class ActivityTc02cDuoMonitorCapture1BindingImpl extends ActivityTc02cDuoMonitorCapture1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fixes each id's slot in the bindings array. Slot 0 is the root, so six ids use slots 1 to 6
     * and mapBindings is told the size is 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.cl_bottom_btn, 2);
        sViewsWithIds.put(R.id.btn_select, 3);
        sViewsWithIds.put(R.id.btn_start, 4);
        sViewsWithIds.put(R.id.hik_surface_view, 5);
        sViewsWithIds.put(R.id.temperature_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTc02cDuoMonitorCapture1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTc02cDuoMonitorCapture1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor, which is alphabetical by field, not the slots.
        // For example, btnSelect is first but comes from slot 3, and titleView is last but comes
        // from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dorritro.module.thermal.ir.view.HikSurfaceView) bindings[5]
            , (com.dorritro.module.thermal.ir.view.TemperatureHikView) bindings[6]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then records this binding on root
        // so bind can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value; a single bit covers the whole layout.
                mDirtyFlags = 0x1L;
        }
        // Arranges for the pending bindings to run later instead of right away.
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
            // Any variableId is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
