/*
 * Concrete binding for the monitor-capture layout: it locates every view once at construction and
 * passes them to the parent's fields. The layout declares no variables or observable fields, so
 * the rebind cycle only moves a dirty flag. Construction sets that flag through invalidateAll,
 * which asks the runtime for a rebind, and executeBindings clears it without touching any view.
 */
package com.dorritro.tc01max.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritro.tc01max.R;

public class ActivityTc01MaxMonitorCapture2BindingImpl extends ActivityTc01MaxMonitorCapture2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * array needs one more entry than the thirteen ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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
        sViewsWithIds.put(R.id.irSurfaceView, 12);
        sViewsWithIds.put(R.id.temperatureView, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTc01MaxMonitorCapture2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills a 14-element array: index 0 with
        // the root and indexes 1 to 13 through the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTc01MaxMonitorCapture2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view stored at that index, or construction fails
        // with a ClassCastException; for example, index 12 holds the IR surface and index 1 the
        // title view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dorritro.lib.ac020.view.Ac020IrSurfaceView) bindings[12]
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
        // Clears the marker tag the layout put on the root, leaving the view's plain tag free for
        // other code; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 to mark the bindings stale, then schedules executeBindings.
     */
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

    /**
     * No variables exist in this layout, so the call stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; with no expressions in the layout there is nothing to apply.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
