/*
 * Concrete binding for the thermal layout: it finds the views once, passes them to the parent's
 * fields and applies the one piece of layout-declared styling. There are no variables or
 * observable fields, so a single dirty bit drives the cycle. Construction sets that bit through
 * invalidateAll, which schedules a rebind, and executeBindings consumes it and calls
 * ShapeBindingAdapter.setBgCorners on tvContinuousTips and tvVideoTime. Calling invalidateAll
 * again repeats that styling; any other rebind does nothing.
 */
package com.dorritro.tc01max.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritro.framework.binding.ShapeBindingAdapter;
import com.dorritro.tc01max.R;

public class ActivityTc01MaxThermalBindingImpl extends ActivityTc01MaxThermalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for the 23 views found by id, which fill slots 3 to 25. Slots 0 to 2 are
     * absent: 0 is the root, and 1 and 2 are the two styled text views, which the runtime finds by
     * their binding tags instead of by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.menu_first_view, 4);
        sViewsWithIds.put(R.id.menu_second_view, 5);
        sViewsWithIds.put(R.id.thermal_lay, 6);
        sViewsWithIds.put(R.id.dualSurfaceView, 7);
        sViewsWithIds.put(R.id.irSurfaceView, 8);
        sViewsWithIds.put(R.id.camera_pre_view, 9);
        sViewsWithIds.put(R.id.temperature_view, 10);
        sViewsWithIds.put(R.id.temp_layout, 11);
        sViewsWithIds.put(R.id.trend_view, 12);
        sViewsWithIds.put(R.id.cl_pseudo_bar, 13);
        sViewsWithIds.put(R.id.iv_pseudo_bar_lock, 14);
        sViewsWithIds.put(R.id.tv_temp_content, 15);
        sViewsWithIds.put(R.id.iv_pseudo_bar_input, 16);
        sViewsWithIds.put(R.id.pseudo_seek_bar, 17);
        sViewsWithIds.put(R.id.time_down_view, 18);
        sViewsWithIds.put(R.id.ll_car_detect, 19);
        sViewsWithIds.put(R.id.iv_car_detect, 20);
        sViewsWithIds.put(R.id.tv_car_detect, 21);
        sViewsWithIds.put(R.id.tv_fps_callback, 22);
        sViewsWithIds.put(R.id.tv_fps_dual, 23);
        sViewsWithIds.put(R.id.tvSN, 24);
        sViewsWithIds.put(R.id.tvMakeUpEvent, 25);
    }

    public ActivityTc01MaxThermalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 26 covers the root, the two tagged views and the 23 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityTc01MaxThermalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot order, so each
        // index must point at a view of the matching type; for example, clRoot takes slot 0, the
        // root, and tvVideoTime takes slot 2.
        super(bindingComponent, root, 0
            , (com.dorritro.lib.ui.camera.CameraPreView) bindings[9]
            , (com.dorritro.lib.ui.widget.BitmapConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorritro.lib.ac020.view.Ac020DualSurfaceView) bindings[7]
            , (com.dorritro.lib.ac020.view.Ac020IrSurfaceView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (com.dorritro.menu.MenuFirstTabView) bindings[4]
            , (com.dorritro.menu.MenuSecondView) bindings[5]
            , (com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar) bindings[17]
            , (com.dorritro.libcom.view.TempLayout) bindings[11]
            , (com.dorritro.module.thermal.ir.view.TemperatureHikView) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (com.dorritro.module.thermal.ir.view.TimeDownView) bindings[18]
            , (com.dorritro.lib.core.view.MainTitleView) bindings[3]
            , (com.dorritro.module.thermal.ir.view.TrendView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (com.dorritro.lib.core.view.MyTextView) bindings[2]
            );
        // Clears the marker tags on the root and on the two tagged views now that they are
        // located, leaving their plain tags free for other code.
        this.clRoot.setTag(null);
        this.tvContinuousTips.setTag(null);
        this.tvVideoTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0, which is the only bit executeBindings tests, and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until the first executeBindings, and again after each
     * invalidateAll.
     */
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

    /**
     * Copies the flags and clears them under the lock, then works from the copy, so a bit set by
     * another thread during the adapter calls starts a fresh pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set both by the all-ones start value and by invalidateAll; for example, 0x1L &
        // 0x1L is 1, so the styling runs, while a later pass that finds the flags at 0 skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes a corner value of 16 with the remaining four arguments null; what those
            // arguments mean is defined in ShapeBindingAdapter.
            ShapeBindingAdapter.setBgCorners(this.tvContinuousTips, 16, null, null, null, null);
            ShapeBindingAdapter.setBgCorners(this.tvVideoTime, 16, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
