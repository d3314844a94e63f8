/*
 * Builds the thermal double screen's binding. A table gives 36 view ids the array slots 1 to 36,
 * and the public constructor lets the data binding library fill a 37-slot array by walking root.
 * The private constructor casts each slot and passes the views to the parent in field order. The
 * camera area arrives as a ViewStub and is wrapped in a ViewStubProxy linked back to this binding.
 * Dirty flags shared by invalidateAll, hasPendingBindings and executeBindings are guarded by this
 * object's lock. A rebind clears them and then binds the stub's layout if it has been inflated.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.module.thermal.ir.R;

public class ActivityIrThermalDoubleBindingImpl extends ActivityIrThermalDoubleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order views are listed here, not the constructor's parameter
        // order, so the private constructor reads them out of sequence. For example, cameraPreview
        // comes from slot 10, while cameraView, the next argument, comes from slot 8.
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
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1, so
     * hasPendingBindings reports true from the start.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityIrThermalDoubleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 37 slots: slot 0 holds the root layout and slots 1 to 36 hold the views listed
        // in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityIrThermalDoubleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties this binding to root, so the
        // library can find it from the view later.
        this.rootLayout.setTag(null);
        // The proxy had to be built inside the super call because the parent's field is final.
        // Linking it to this binding lets it bind the stub's layout once the stub inflates.
        this.viewStubCamera.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the one flag bit marks the whole layout for rebinding. requestRebind
                // then schedules executeBindings rather than running it here.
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
        // Nothing is stored for any variable id, and the method always reports success.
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
            // Flags are cleared under the lock before any work, so an invalidateAll from another
            // thread during the stub bind sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        // the stub's layout is bound only once it has been inflated
        if (viewStubCamera.getBinding() != null) {
            // executeBindingsOn runs the stub layout's pending bindings right away, as part of
            // this pass.
            executeBindingsOn(viewStubCamera.getBinding());
        }
    }
}
