/*
 * Concrete binding for the live thermal layout. It maps each of the 27 ids to a slot, and
 * ViewDataBinding's mapBindings fills the slots from the root view. The constructor then casts
 * each slot to its view type and passes the views to the base class. The layout has no variables
 * and no observed fields, so the dirty flag is the only state this class keeps, and
 * executeBindings just clears it.
 */
package com.example.thermal_lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.thermal_lite.R;

/**
 * Concrete binding for activity_m256_thermal. It has no variables.
 */
public class ActivityM256ThermalBindingImpl extends ActivityM256ThermalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The values are slot numbers in the bindings array, numbered in id order. For example,
        // temperatureView gets slot 14, ahead of temperature_iv_input at 15, because its id sorts
        // before the underscored ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cameraPreview, 1);
        sViewsWithIds.put(R.id.cameraView, 2);
        sViewsWithIds.put(R.id.cl_seek_bar, 3);
        sViewsWithIds.put(R.id.cl_trend_open, 4);
        sViewsWithIds.put(R.id.iv_car_detect, 5);
        sViewsWithIds.put(R.id.iv_trend_close, 6);
        sViewsWithIds.put(R.id.iv_trend_open, 7);
        sViewsWithIds.put(R.id.ll_car_detect, 8);
        sViewsWithIds.put(R.id.ll_trend_close, 9);
        sViewsWithIds.put(R.id.pop_time_lay, 10);
        sViewsWithIds.put(R.id.pop_time_text, 11);
        sViewsWithIds.put(R.id.space_chart, 12);
        sViewsWithIds.put(R.id.temp_bg, 13);
        sViewsWithIds.put(R.id.temperatureView, 14);
        sViewsWithIds.put(R.id.temperature_iv_input, 15);
        sViewsWithIds.put(R.id.temperature_iv_lock, 16);
        sViewsWithIds.put(R.id.temperature_seekbar, 17);
        sViewsWithIds.put(R.id.thermal_lay, 18);
        sViewsWithIds.put(R.id.thermal_menu_lay, 19);
        sViewsWithIds.put(R.id.thermal_recycler_night, 20);
        sViewsWithIds.put(R.id.time_down_view, 21);
        sViewsWithIds.put(R.id.title_view, 22);
        sViewsWithIds.put(R.id.tv_car_detect, 23);
        sViewsWithIds.put(R.id.tv_temp_content, 24);
        sViewsWithIds.put(R.id.tv_type_ind, 25);
        sViewsWithIds.put(R.id.view_chart_trend, 26);
        sViewsWithIds.put(R.id.view_menu_first, 27);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityM256ThermalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 slots are the root in slot 0 plus 27 ids. This count must stay one more than the
        // largest slot number above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityM256ThermalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's field-name order, not the slot order. For
        // example, slot 14 (temperatureView) is passed after slots 15 to 17, because
        // temperatureView sorts after the other temperature fields by name. Each cast must match
        // the view type in its slot.
        super(bindingComponent, root, 0
            , (com.dorritro.lib.ui.camera.CameraPreView) bindings[1]
            , (com.dorritro.lib.ui.widget.LiteSurfaceView) bindings[2]
            , (com.dorritro.lib.ui.widget.BitmapConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Space) bindings[12]
            , (com.dorritro.libcom.view.TempLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar) bindings[17]
            , (com.infisense.usbir.view.TemperatureView) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.dorritro.menu.MenuSecondView) bindings[20]
            , (com.dorritro.module.thermal.ir.view.TimeDownView) bindings[21]
            , (com.dorritro.lib.core.view.MainTitleView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.dorritro.module.thermal.ir.view.ChartTrendView) bindings[26]
            , (com.dorritro.menu.MenuFirstTabView) bindings[27]
            );
        // The root in slot 0 is a ConstraintLayout, and its layout tag is cleared once the binding
        // owns it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first, empty bind, so hasPendingBindings reports true until executeBindings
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
            // Any set bit means a requested bind has not run yet.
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
        // With no observable fields registered, there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, this only clears the flags, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
