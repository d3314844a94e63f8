/*
 * Concrete binding for the activity layout: it maps the view tree into a 22-slot array once, hands
 * the slots to the parent constructor by index, and runs one binding pass that sets rounded
 * backgrounds on two text views. A dirty mask guarded by synchronized(this) records whether that
 * pass is still pending. invalidateAll sets the mask and requests a rebind, and executeBindings
 * reads and clears it. No variables or observed fields are kept, so setVariable and onFieldChange
 * leave state unchanged.
 */
package com.dorritro.hik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.hik.R;

public class ActivityTc02cDuoThermalBindingImpl extends ActivityTc02cDuoThermalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.tv_export_log, 4);
        sViewsWithIds.put(R.id.menu_first_view, 5);
        sViewsWithIds.put(R.id.menu_second_view, 6);
        sViewsWithIds.put(R.id.thermal_lay, 7);
        sViewsWithIds.put(R.id.hik_surface_view, 8);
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
    }

    public ActivityTc02cDuoThermalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, one slot for each index from 0 to 21, including the three slots
        // that are not mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the parent's parameter type; for example bindings[9] becomes
     * cameraPreView and bindings[0] becomes clRoot.
     */
    private ActivityTc02cDuoThermalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorritro.lib.ui.camera.CameraPreView) bindings[9]
            , (com.dorritro.lib.ui.widget.BitmapConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorritro.module.thermal.ir.view.HikSurfaceView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (com.dorritro.menu.MenuFirstTabView) bindings[5]
            , (com.dorritro.menu.MenuSecondView) bindings[6]
            , (com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar) bindings[17]
            , (com.dorritro.libcom.view.TempLayout) bindings[11]
            , (com.dorritro.module.thermal.ir.view.TemperatureHikView) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (com.dorritro.module.thermal.ir.view.TimeDownView) bindings[18]
            , (com.dorritro.lib.core.view.MainTitleView) bindings[3]
            , (com.dorritro.module.thermal.ir.view.TrendView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (com.dorritro.lib.core.view.MyTextView) bindings[2]
            );
        // These three views were located without an id entry, so their tags are cleared once they
        // have been captured.
        this.clRoot.setTag(null);
        this.tvContinuousTips.setTag(null);
        this.tvVideoTime.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass, including the corner backgrounds, is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones field initializer with bit 0, the only bit that
                // executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, which is between invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId even though nothing is stored, so callers cannot tell
        // which ids are unknown.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so an invalidateAll that runs during this
        // pass sets the mask again for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rounded background corners are applied once, on the first binding pass
        if ((dirtyFlags & 0x1L) != 0) {
                // Both text views receive the same arguments, so they stay visually matched;
                // change them together.
                com.dorritro.framework.binding.ShapeBindingAdapter.setBgCorners(this.tvContinuousTips, 16, null, null, null, null);
                com.dorritro.framework.binding.ShapeBindingAdapter.setBgCorners(this.tvVideoTime, 16, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
