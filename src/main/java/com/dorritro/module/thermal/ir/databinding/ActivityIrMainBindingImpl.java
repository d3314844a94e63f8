/*
 * Concrete binding for activity_ir_main that wires up sixteen id'd views, the expression-bound
 * monitor label and the root. It keeps that label in step with isThermCam. Setting the flag
 * directly or through setVariable stores it, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock
 * and, if either bit is set, chooses one of two string resources for tvIconMonitor. The flag word
 * is always touched under synchronized(this), while the view update runs outside the lock.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.module.thermal.ir.BR;
import com.dorritro.module.thermal.ir.R;

public class ActivityIrMainBindingImpl extends ActivityIrMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is absent because tvIconMonitor, the only view with an expression, is found
        // through its binding tag rather than its id.
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.cl_bottom, 3);
        sViewsWithIds.put(R.id.iv_main_bg, 4);
        sViewsWithIds.put(R.id.view_main_thermal, 5);
        sViewsWithIds.put(R.id.cl_icon_monitor, 6);
        sViewsWithIds.put(R.id.iv_icon_monitor, 7);
        sViewsWithIds.put(R.id.cl_icon_gallery, 8);
        sViewsWithIds.put(R.id.iv_icon_gallery, 9);
        sViewsWithIds.put(R.id.tv_icon_gallery, 10);
        sViewsWithIds.put(R.id.cl_icon_report, 11);
        sViewsWithIds.put(R.id.iv_icon_report, 12);
        sViewsWithIds.put(R.id.tv_icon_report, 13);
        sViewsWithIds.put(R.id.cl_icon_mine, 14);
        sViewsWithIds.put(R.id.iv_icon_mine, 15);
        sViewsWithIds.put(R.id.tv_icon_mine, 16);
        sViewsWithIds.put(R.id.view_red_point_mine, 17);
    }

    public ActivityIrMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots = the root in slot 0, the monitor label in slot 1 and the sixteen ids in slots
        // 2 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityIrMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 becomes clRoot and index 1 becomes tvIconMonitor; the argument order follows the
        // superclass constructor, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.view.View) bindings[17]
            );
        // Clears the binding tags that let mapBindings locate these two views. setRootTag then
        // links the root to this binding.
        this.clRoot.setTag(null);
        this.tvIconMonitor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the label update even when isThermCam hasn't changed. On first
                // bind, for example, it is false, so the app_assistant text is shown.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast unboxes a Boolean, so passing null throws a NullPointerException.
        if (BR.isThermCam == variableId) {
            setIsThermCam((Boolean) variable);
        }
        else {
            // false tells the caller that this layout doesn't declare the given id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsThermCam(boolean IsThermCam) {
        this.mIsThermCam = IsThermCam;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 bit, so a queued full refresh isn't lost.
            mDirtyFlags |= 0x1L;
        }
        // Informs callbacks registered for isThermCam, then schedules executeBindings.
        notifyPropertyChanged(BR.isThermCam);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears under the lock, so bits set by a setter after this point
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock; the pass uses whatever value was last stored.
        boolean isThermCam = mIsThermCam;
        java.lang.String tvIconMonitorIsThermCamAppAssistantTvIconMonitorAndroidStringVehicleFunctionTvIconMonitorAndroidStringAppAssistant = null;

        // 0x3 covers bit 0 (flag changed) and bit 1 (full refresh). For example, 0x1 after
        // setIsThermCam(true) passes, while 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {
            // read isThermCam ? @string/vehicle_function : @string/app_assistant
            if((dirtyFlags & 0x3L) != 0) {
                if(isThermCam) {
                        // 0x8 and 0x4 record which branch of the conditional applies, as listed in
                        // the flag mapping; they are set only on the local copy.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read isThermCam ? @string/vehicle_function : @string/app_assistant
                tvIconMonitorIsThermCamAppAssistantTvIconMonitorAndroidStringVehicleFunctionTvIconMonitorAndroidStringAppAssistant = ((isThermCam) ? (tvIconMonitor.getResources().getString(R.string.vehicle_function)) : (tvIconMonitor.getResources().getString(R.string.app_assistant)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs only when the label was recomputed above; TextViewBindingAdapter.setText skips
            // the call when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIconMonitor, tvIconMonitorIsThermCamAppAssistantTvIconMonitorAndroidStringVehicleFunctionTvIconMonitorAndroidStringAppAssistant);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isThermCam
        flag 1 (0x2L): null
        flag 2 (0x4L): isThermCam ? @string/vehicle_function : @string/app_assistant (false)
        flag 3 (0x8L): isThermCam ? @string/vehicle_function : @string/app_assistant (true)
    flag mapping end*/
}
