/*
 * Binds the activity_tc02c_duo_monitor_capture2 layout, which has no variables or expressions. The
 * constructor has mapBindings fill a fourteen-slot array: slot 0 is the root ConstraintLayout and
 * slots 1 to 13 are the views with ids. It passes those thirteen to the base class, clears the
 * root's plain tag, records itself on root and marks one dirty bit. executeBindings only resets
 * that bit, so the views' contents and listeners are set by whoever holds the binding.
 */
package com.dorritro.hik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.hik.R;

public class ActivityTc02cDuoMonitorCapture2BindingImpl extends ActivityTc02cDuoMonitorCapture2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot, numbered in the order the ids are put here. With slot 0 for the root
     * and thirteen ids after it, mapBindings receives 13 + 1 = 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.chart_lay, 2);
        sViewsWithIds.put(R.id.ll_time, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.monitor_vol_lay, 5);
        sViewsWithIds.put(R.id.monitor_current_img, 6);
        sViewsWithIds.put(R.id.monitor_current_vol, 7);
        sViewsWithIds.put(R.id.monitor_real_img, 8);
        sViewsWithIds.put(R.id.monitor_real_vol, 9);
        sViewsWithIds.put(R.id.mp_chart_view, 10);
        sViewsWithIds.put(R.id.thermal_lay, 11);
        sViewsWithIds.put(R.id.hik_surface_view, 12);
        sViewsWithIds.put(R.id.temperature_view, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTc02cDuoMonitorCapture2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTc02cDuoMonitorCapture2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These arguments follow the base constructor's alphabetical parameters, not the slots.
        // For example, hikSurfaceView is second but reads slot 12, and tvTime is last but reads
        // slot 4. When a view is added, both this list and sViewsWithIds must change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dorritro.module.thermal.ir.view.HikSurfaceView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dorritro.module.thermal.ir.view.ChartMonitorView) bindings[10]
            , (com.dorritro.module.thermal.ir.view.TemperatureHikView) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping is finished, before setRootTag attaches this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout; this replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Posts the rebind for later rather than running executeBindings now.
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
            // Every variableId is accepted and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so this only clears the pending state; after
            // it, hasPendingBindings is false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
