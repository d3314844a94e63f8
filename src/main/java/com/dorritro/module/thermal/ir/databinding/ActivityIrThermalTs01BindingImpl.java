/*
 * Builds the thermal activity binding by locating every view that has an id in one pass and
 * handing each one to the abstract parent's constructor. A static table maps each view id to a
 * slot in an array of 37 entries, and mapBindings walks the root tree and fills each slot, with
 * slot 0 holding the root ConstraintLayout. No variables or observable fields are declared, so the
 * binding's only state is a dirty flag guarded by synchronized(this). invalidateAll sets the flag
 * and asks for a rebind, and executeBindings clears it and forwards pending work to the camera
 * stub's binding once that stub has been inflated.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

public class ActivityIrThermalTs01BindingImpl extends ActivityIrThermalTs01Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 36 with no gaps, and the constructor reads exactly these indexes; for
     * example R.id.cameraPreview goes to slot 10, so bindings[10] becomes the cameraPreview field.
     * A new id here also needs the array size given to mapBindings raised.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tv_title_temp, 2);
        sViewsWithIds.put(R.id.tv_title_observe, 3);
        sViewsWithIds.put(R.id.thermal_menu_lay, 4);
        sViewsWithIds.put(R.id.view_menu_first, 5);
        sViewsWithIds.put(R.id.thermal_recycler_night, 6);
        sViewsWithIds.put(R.id.thermal_lay, 7);
        sViewsWithIds.put(R.id.cameraView, 8);
        sViewsWithIds.put(R.id.dualTextureViewNativeCamera, 9);
        sViewsWithIds.put(R.id.cameraPreview, 10);
        sViewsWithIds.put(R.id.temperatureView, 11);
        sViewsWithIds.put(R.id.compassView, 12);
        sViewsWithIds.put(R.id.thermal_text, 13);
        sViewsWithIds.put(R.id.temp_bg, 14);
        sViewsWithIds.put(R.id.distance_measure_view, 15);
        sViewsWithIds.put(R.id.zoomView, 16);
        sViewsWithIds.put(R.id.thermal_steering_view, 17);
        sViewsWithIds.put(R.id.space_chart, 18);
        sViewsWithIds.put(R.id.cl_trend_open, 19);
        sViewsWithIds.put(R.id.iv_trend_close, 20);
        sViewsWithIds.put(R.id.view_chart_trend, 21);
        sViewsWithIds.put(R.id.ll_trend_close, 22);
        sViewsWithIds.put(R.id.iv_trend_open, 23);
        sViewsWithIds.put(R.id.cl_seek_bar, 24);
        sViewsWithIds.put(R.id.temperature_iv_lock, 25);
        sViewsWithIds.put(R.id.tv_temp_content, 26);
        sViewsWithIds.put(R.id.temperature_iv_input, 27);
        sViewsWithIds.put(R.id.temperature_seekbar, 28);
        sViewsWithIds.put(R.id.time_down_view, 29);
        sViewsWithIds.put(R.id.tv_type_ind, 30);
        sViewsWithIds.put(R.id.view_stub_camera, 31);
        sViewsWithIds.put(R.id.pop_time_lay, 32);
        sViewsWithIds.put(R.id.pop_time_text, 33);
        sViewsWithIds.put(R.id.ll_car_detect, 34);
        sViewsWithIds.put(R.id.iv_car_detect, 35);
        sViewsWithIds.put(R.id.tv_car_detect, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIrThermalTs01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the highest slot index (36) plus one, so slots 0 to 36 all fit; sIncludes is null,
        // so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityIrThermalTs01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction fails with a
        // ClassCastException; arguments follow the parent's parameter order, not slot order, which
        // is why the indexes jump around.
        super(bindingComponent, root, 0
            , (com.dorritro.lib.ui.camera.CameraPreView) bindings[10]
            , (com.infisense.usbir.view.CameraView) bindings[8]
            , (com.dorritro.lib.ui.widget.BitmapConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.dorritro.module.thermal.ir.view.compass.LinearCompassView) bindings[12]
            , (com.dorritro.module.thermal.ir.view.DistanceMeasureView) bindings[15]
            , (android.view.SurfaceView) bindings[9]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.Space) bindings[18]
            , (com.dorritro.libcom.view.TempLayout) bindings[14]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar) bindings[28]
            , (com.infisense.usbir.view.TemperatureView) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dorritro.menu.MenuSecondView) bindings[6]
            , (com.dorritro.lib.ui.widget.SteeringWheelView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (com.dorritro.module.thermal.ir.view.TimeDownView) bindings[29]
            , (com.dorritro.lib.core.view.MainTitleView) bindings[1]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[26]
            , (com.dorritro.lib.core.view.MyTextView) bindings[3]
            , (com.dorritro.lib.core.view.MyTextView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (com.dorritro.module.thermal.ir.view.ChartTrendView) bindings[21]
            , (com.dorritro.menu.MenuFirstTabView) bindings[5]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[31])
            , (com.infisense.usbir.view.ZoomCaliperView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view in the inflated layout, leaving the root's tag
        // unset.
        this.mboundView0.setTag(null);
        // Ties the proxy to this binding so that the stub's binding, once inflated, is reachable
        // through getBinding, which executeBindings relies on.
        this.viewStubCamera.setContainingBinding(this);
        // Records this binding on the root view so the library can find it again from the view,
        // for example through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, is enough because there are no variables to track separately.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so nothing is stored and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so nothing is observed and no change ever asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the work runs, so an invalidateAll that arrives during
            // this pass sets it again and asks for another rebind.
            mDirtyFlags = 0;
        }
        // the stub's binding exists only once it has been inflated
        if (viewStubCamera.getBinding() != null) {
            executeBindingsOn(viewStubCamera.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
