/*
 * Concrete binding for activity_tc07_monitor_capture1: mapBindings collects the root and six id'd
 * views into an array, and the constructor hands them to the parent's fields. No view receives a
 * value here, so the dirty-flag cycle only tracks whether a pass is pending. invalidateAll sets a
 * bit and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.dorritro.thermal07.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritro.thermal07.R;

public class ActivityTc07MonitorCapture1BindingImpl extends ActivityTc07MonitorCapture1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Each id'd view gets its own slot in the bindings array; slot 0 is kept for the root, so
        // these run from 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.motion_action_lay, 2);
        sViewsWithIds.put(R.id.motion_btn, 3);
        sViewsWithIds.put(R.id.motion_start_btn, 4);
        sViewsWithIds.put(R.id.fl_rtsp, 5);
        sViewsWithIds.put(R.id.geometry_view, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTc07MonitorCapture1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 7 covers the root in slot 0 plus the six slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTc07MonitorCapture1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's argument order, so bindings[5], the fl_rtsp frame, comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.dorritro.module.thermal.ir.view.Temperature07View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag has served the mapper and is cleared; setRootTag then stores this
        // binding on the root so DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending; the field starts with every bit set,
                // and this call narrows it to 1.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
