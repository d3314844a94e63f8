/*
 * Implements the permission screen's binding. The constructor maps the inflated views into an
 * eleven-slot array, hands the named ones to the superclass and schedules a first pass. A long
 * dirty mask records what changed: bit 0x1 is set when deviceType is assigned, and bit 0x2 marks a
 * full invalidation. executeBindings takes and clears the mask under the object's lock. Then, if
 * either bit is set, it copies the device's name into the title view, or null when there is no
 * device. Setters and invalidateAll only request a rebind; the pass itself runs later.
 */
package com.dorritro.thermal.tc004.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.device.DeviceAllType;
import com.dorritro.thermal.tc004.BR;
import com.dorritro.thermal.tc004.R;

public class ActivityTc04PermissionBindingImpl extends ActivityTc04PermissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root and the
        // title view, are not listed because they are found by their binding tags, which the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.clPermission, 4);
        sViewsWithIds.put(R.id.iv_permission, 5);
        sViewsWithIds.put(R.id.tv_permission, 6);
        sViewsWithIds.put(R.id.clSwitch, 7);
        sViewsWithIds.put(R.id.iv_switch, 8);
        sViewsWithIds.put(R.id.tv_switch, 9);
        sViewsWithIds.put(R.id.tvToOpen, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTc04PermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, the title view and the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTc04PermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and the title view now that both are resolved.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root, so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is enough for executeBindings to refresh the
                // title.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.deviceType is accepted; any other id returns false to tell the caller the
        // variable is not in this layout. A value that is not a DeviceAllType throws
        // ClassCastException at the cast.
        if (BR.deviceType == variableId) {
            setDeviceType((DeviceAllType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeviceType(@Nullable DeviceAllType DeviceType) {
        this.mDeviceType = DeviceType;
        synchronized(this) {
            // Sets bit 0x1 under the same lock executeBindings uses to take the mask. A set that
            // lands after the mask is cleared therefore survives to the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of deviceType before the rebind is scheduled.
        notifyPropertyChanged(BR.deviceType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and every change report
        // returns false.
        switch (localFieldId) {
        default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritro.lib.core.device.DeviceAllType deviceType = mDeviceType;
        java.lang.String deviceTypeDeviceName = null;

        // Example: after setDeviceType the mask is 0x1, and after invalidateAll it is 0x2. Either
        // one matches 0x3 and refreshes the title, and a null device leaves deviceTypeDeviceName
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (deviceType != null) {
                    // read deviceType.deviceName
                    deviceTypeDeviceName = deviceType.getDeviceName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setTitleText(deviceTypeDeviceName);
        }
    }
}
