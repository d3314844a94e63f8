/*
 * Concrete binding for the monitor-capture layout. It maps each of the twelve ids to a slot, and
 * ViewDataBinding's mapBindings fills the slots from the root view. The constructor then casts
 * each slot to its view type and passes the views to the base class. No variables or observed
 * fields are bound, so the dirty flag is the only state, and executeBindings just clears it.
 */
package com.example.thermal_lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.thermal_lite.R;

/**
 * Concrete binding for activity_m256_monitor_capture1. It has no variables.
 */
public class ActivityM256MonitorCapture1BindingImpl extends ActivityM256MonitorCapture1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The values are slot numbers in the bindings array. Slot 0 is the root, so 12 ids need 13
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chart_lay, 1);
        sViewsWithIds.put(R.id.ll_time, 2);
        sViewsWithIds.put(R.id.monitor_current_vol, 3);
        sViewsWithIds.put(R.id.monitor_real_img, 4);
        sViewsWithIds.put(R.id.monitor_real_vol, 5);
        sViewsWithIds.put(R.id.motion_action_lay, 6);
        sViewsWithIds.put(R.id.motion_btn, 7);
        sViewsWithIds.put(R.id.motion_start_btn, 8);
        sViewsWithIds.put(R.id.mp_chart_view, 9);
        sViewsWithIds.put(R.id.thermal_fragment, 10);
        sViewsWithIds.put(R.id.title_view, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityM256MonitorCapture1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 passed to mapBindings must stay one more than the largest slot number above, or
        // the lookup of the last view fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityM256MonitorCapture1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A 0 is passed because no observable fields are tracked, which is also why onFieldChange
        // always returns false. Each cast must match the view type in the slot of that view's id.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (com.dorritro.module.thermal.ir.view.ChartMonitorView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.dorritro.lib.core.view.TitleView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The root sits in slot 0 and is a LinearLayout. Its layout tag is cleared once the
        // binding owns it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first (empty) bind, so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single full-rebind bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind has been requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id and value.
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
            // With nothing to bind, this only clears the flags; there is no view to update.
            mDirtyFlags = 0;
        }
    }
}
