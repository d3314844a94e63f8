/*
 * Binds the views of the activity layout to typed fields: a static table maps view ids to slots in
 * an array that mapBindings fills from the root, and the constructor casts each slot into the
 * parent class's fields. The layout has no variables or observable fields. A rebind therefore only
 * clears the dirty flag and forwards pending bindings to the camera stub's binding, once that stub
 * has been inflated. The constructor calls invalidateAll, so one rebind is always requested at
 * creation.
 */
package com.dorritro.thermal07.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.thermal07.R;

public class ActivityTc07ThermalBindingImpl extends ActivityTc07ThermalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array. Slot 0 is reserved for the root, so the
        // ids take slots 1 through 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.battery_view, 2);
        sViewsWithIds.put(R.id.tv_battery, 3);
        sViewsWithIds.put(R.id.thermal_menu_lay, 4);
        sViewsWithIds.put(R.id.view_menu_first, 5);
        sViewsWithIds.put(R.id.thermal_recycler_night, 6);
        sViewsWithIds.put(R.id.thermal_lay, 7);
        sViewsWithIds.put(R.id.geometry_view, 8);
        sViewsWithIds.put(R.id.cl_seek_bar, 9);
        sViewsWithIds.put(R.id.temperature_iv_lock, 10);
        sViewsWithIds.put(R.id.tv_temp_content, 11);
        sViewsWithIds.put(R.id.temperature_iv_input, 12);
        sViewsWithIds.put(R.id.temperature_seekbar, 13);
        sViewsWithIds.put(R.id.time_down_view, 14);
        sViewsWithIds.put(R.id.temp_bg, 15);
        sViewsWithIds.put(R.id.view_stub_camera, 16);
        sViewsWithIds.put(R.id.thermal_steering_view, 17);
        sViewsWithIds.put(R.id.pop_time_lay, 18);
        sViewsWithIds.put(R.id.pop_time_text, 19);
        sViewsWithIds.put(R.id.ll_car_detect, 20);
        sViewsWithIds.put(R.id.iv_car_detect, 21);
        sViewsWithIds.put(R.id.tv_car_detect, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTc07ThermalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root at 0 plus the 22 mapped ids. Adding an id to the table
        // means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityTc07ThermalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the parent constructor's
        // parameter order, not slot order; for example, slot 2 (battery) comes first.
        super(bindingComponent, root, 0
            , (com.dorritro.lib.ui.widget.BatteryView) bindings[2]
            , (com.dorritro.lib.ui.widget.BitmapConstraintLayout) bindings[9]
            , (com.dorritro.module.thermal.ir.view.Temperature07View) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.dorritro.libcom.view.TempLayout) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar) bindings[13]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dorritro.menu.MenuSecondView) bindings[6]
            , (com.dorritro.lib.ui.widget.WifiSteeringWheelView) bindings[17]
            , (com.dorritro.module.thermal.ir.view.TimeDownView) bindings[14]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (com.dorritro.menu.MenuFirstTabView) bindings[5]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the inflated root, so only setRootTag below marks it.
        this.mboundView0.setTag(null);
        // Links the stub proxy to this binding, so a binding created when the stub inflates can be
        // reached from executeBindings.
        this.viewStubCamera.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding uses a single flag bit, so 0x1 is enough to mark everything dirty.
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
        // There are no observable fields, so a change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is reset under the lock before the work runs, so an invalidate made during
            // the pass sets it again instead of being lost.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub inflates its layout; before that there is nothing
        // to forward.
        if (this.viewStubCamera.getBinding() != null) {
            executeBindingsOn(viewStubCamera.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
