/*
 * Controls which containers of the main fragment are visible, driven by two boolean flags.
 * setIsThermCam and setHasAnyDevice store the value, set dirty bit 0x1 or 0x2, notify ids 16 or 5,
 * and request a rebind. executeBindings then gives clHasDevice and clNoDevice opposite visibility
 * values, and likewise clThermCam and clTopInfrared. Bit 0x4 marks a full invalidation and updates
 * both pairs.
 */
package com.dorritro.tc001.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.tc001.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 5 to 15; slots 0 to 4 come from layout tags and are the
        // ones whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_device_title, 5);
        sViewsWithIds.put(R.id.iv_image, 6);
        sViewsWithIds.put(R.id.tv_connect_device, 7);
        sViewsWithIds.put(R.id.iv_add_top_infrared, 8);
        sViewsWithIds.put(R.id.view_ai_bg, 9);
        sViewsWithIds.put(R.id.iv_ai_icon, 10);
        sViewsWithIds.put(R.id.tv_ai_title, 11);
        sViewsWithIds.put(R.id.iv_add_therm_cam, 12);
        sViewsWithIds.put(R.id.tv_has_device_title, 13);
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 sizes the bindings array for slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        this.clHasDevice.setTag(null);
        this.clNoDevice.setTag(null);
        this.clThermCam.setTag(null);
        this.clTopInfrared.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, which passes both the 0x5 and 0x6 masks.
        // The first pass therefore sets all four containers from the false defaults, with
        // clNoDevice and clTopInfrared receiving true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 16 and 5 are the only accepted variables, and unknown ids return false. The cast
        // unboxes a Boolean, so a null value throws NullPointerException and any other type throws
        // ClassCastException.
        if (16 == variableId) {
            setIsThermCam((boolean) variable);
        }
        else if (5 == variableId) {
            setHasAnyDevice((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsThermCam(boolean IsThermCam) {
        this.mIsThermCam = IsThermCam;
        synchronized(this) {
            // Bit 0x1 alone reaches only the 0x5 branches, so changing isThermCam never touches
            // the device containers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setHasAnyDevice(boolean HasAnyDevice) {
        this.mHasAnyDevice = HasAnyDevice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the setters' lock, so a flag changed mid-pass is picked up
        // by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isThermCam = mIsThermCam;
        boolean hasAnyDevice = mHasAnyDevice;
        boolean isThermCamNot = false;
        boolean hasAnyDeviceNot = false;

        // 0x5 means isThermCam's bit or the full-invalidation bit; 0x6 below means hasAnyDevice's
        // bit or the same full bit.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read !isThermCam
                    isThermCamNot = !isThermCam;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    // read !hasAnyDevice
                    hasAnyDeviceNot = !hasAnyDevice;
        }
        // Example: after setHasAnyDevice(true) alone, the flags are 0x2, so clHasDevice gets true
        // and clNoDevice false while the therm-cam pair is not touched.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.clHasDevice, hasAnyDevice);
            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.clNoDevice, hasAnyDeviceNot);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.clThermCam, isThermCam);
            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.clTopInfrared, isThermCamNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
