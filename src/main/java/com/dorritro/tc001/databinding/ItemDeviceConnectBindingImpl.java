/*
 * Renders one device card from two flags: connection state and whether an upgrade is available.
 * setHasConnect and setCanUpgrade store the value, set dirty bit 0x1 or 0x2, notify ids 6 or 2,
 * and request a rebind. executeBindings then applies either the selected state and online/offline
 * text, or the upgrade-row visibility and ivBg corners, depending on which bits are set. Bit 0x4,
 * set by invalidateAll, also applies the fixed gradient to ivBg.
 */
package com.dorritro.tc001.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.tc001.R;

public class ItemDeviceConnectBindingImpl extends ItemDeviceConnectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located by id fill slots 10 to 14; slots 0 to 9 are matched through layout tags,
        // and the constructor clears the tags of the views it captures from them.
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.iv_image, 11);
        sViewsWithIds.put(R.id.tv_battery, 12);
        sViewsWithIds.put(R.id.battery_view, 13);
        sViewsWithIds.put(R.id.iv_update, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDeviceConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 sizes the bindings array for slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemDeviceConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorritro.lib.ui.widget.BatteryView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.imgUpdateMore.setTag(null);
        this.ivBg.setTag(null);
        this.lineUpdate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvDeviceParam.setTag(null);
        this.tvDeviceState.setTag(null);
        this.tvUpgrade.setTag(null);
        this.viewDeviceState.setTag(null);
        this.viewUpdate.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x4, which matches the 0x4, 0x5 and 0x6 checks.
        // The first pass therefore applies the gradient and both flag sections from their false
        // defaults: the text reads offline, nothing is selected, the upgrade row is hidden and the
        // bottom corners get 10.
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
        // Ids 6 and 2 are the only accepted variables, and unknown ids return false. A null or
        // non-Boolean value fails the unboxing cast.
        if (6 == variableId) {
            setHasConnect((boolean) variable);
        }
        else if (2 == variableId) {
            setCanUpgrade((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasConnect(boolean HasConnect) {
        this.mHasConnect = HasConnect;
        synchronized(this) {
            // Bit 0x1 only passes the 0x5 mask, so a connection change leaves the upgrade views
            // and corners untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCanUpgrade(boolean CanUpgrade) {
        this.mCanUpgrade = CanUpgrade;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the setters' lock, so bits set during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasConnect = mHasConnect;
        java.lang.String hasConnectOnlineOffline = null;
        boolean canUpgrade = mCanUpgrade;
        int ivBgBottomCorner = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasConnect) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // The state text is a fixed literal chosen solely from hasConnect.
                if (hasConnect) {
                    hasConnectOnlineOffline = "online";
                }
                else {
                    hasConnectOnlineOffline = "offline";
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                    if(canUpgrade) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // bottom corners are only rounded when the upgrade row is hidden
                if (!canUpgrade) {
                    ivBgBottomCorner = 10;
                }
        }

        // Example: canUpgrade true shows the four upgrade views and passes 0 for the last two
        // corner arguments, giving setBgCorners(ivBg, 0, 10, 10, 0, 0). False hides those views
        // and passes 10 and 10 instead.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.imgUpdateMore, canUpgrade);
            com.dorritro.framework.binding.ShapeBindingAdapter.setBgCorners(this.ivBg, 0, 10, 10, ivBgBottomCorner, ivBgBottomCorner);
            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.lineUpdate, canUpgrade);
            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.tvUpgrade, canUpgrade);
            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.viewUpdate, canUpgrade);
        }
        // The gradient colors and angle are applied only on a full invalidation, so flag changes
        // never reapply them.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dorritro.framework.binding.ShapeBindingAdapter.setBgGradientColor(this.ivBg, -13554369, null, -13817539);
            com.dorritro.framework.binding.ShapeBindingAdapter.setBgGradient(this.ivBg, 135, null, null, null);
        }
        // hasConnect sets isSelect on the name, parameter and state views together with the state
        // text, so all of them update in the same pass.
        if ((dirtyFlags & 0x5L) != 0) {

            com.dorritro.framework.binding.ViewBindingAdapter.isSelect(this.tvDeviceName, hasConnect);
            com.dorritro.framework.binding.ViewBindingAdapter.isSelect(this.tvDeviceParam, hasConnect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceState, hasConnectOnlineOffline);
            com.dorritro.framework.binding.ViewBindingAdapter.isSelect(this.tvDeviceState, hasConnect);
            com.dorritro.framework.binding.ViewBindingAdapter.isSelect(this.viewDeviceState, hasConnect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
