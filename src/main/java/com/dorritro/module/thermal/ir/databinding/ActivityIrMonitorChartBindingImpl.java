/*
 * Binds the monitor chart screen's views. A table gives thirteen view ids the array slots 1 to 13.
 * The constructor lets the data binding library fill a 14-slot array from the view tree, hands the
 * views to the parent class and marks the binding dirty. One long of dirty flags is shared by
 * invalidateAll, hasPendingBindings and executeBindings under a lock on this object. There are no
 * expressions to evaluate, so a rebind only clears the flag.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.module.thermal.ir.R;

public class ActivityIrMonitorChartBindingImpl extends ActivityIrMonitorChartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the array slot that receives the view with that id. Slot 0 is kept for the
        // root, so mapBindings needs 14 slots for these 13 ids.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.cameraView, 12);
        sViewsWithIds.put(R.id.temperatureView, 13);
    }
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityIrMonitorChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityIrMonitorChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.infisense.usbir.view.CameraView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dorritro.module.thermal.ir.view.ChartMonitorView) bindings[10]
            , (com.infisense.usbir.view.TemperatureView) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root layout has no id in the table, so it arrives in slot 0. Its tag is cleared and
        // setRootTag then attaches this binding to root. Only after every view is in place does
        // invalidateAll schedule the first rebind.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Nothing is stored for any variable id, and the method returns true whatever id is
        // passed.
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
}
