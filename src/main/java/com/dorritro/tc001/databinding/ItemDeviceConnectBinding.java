package com.dorritro.tc001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.ui.widget.BatteryView;
import com.dorritro.tc001.R;

/**
 * Binding for R.layout.item_device_connect. It exposes the row's views and the bindable flags
 * hasConnect and canUpgrade.
 */
public abstract class ItemDeviceConnectBinding extends ViewDataBinding {

    @NonNull
    public final BatteryView batteryView;

    @NonNull
    public final ImageView imgUpdateMore;

    @NonNull
    public final View ivBg;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivUpdate;

    @NonNull
    public final View lineUpdate;

    @NonNull
    public final TextView tvBattery;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceParam;

    @NonNull
    public final TextView tvDeviceState;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpgrade;

    @NonNull
    public final View viewDeviceState;

    @NonNull
    public final View viewUpdate;

    /**
     * Change this only through setHasConnect. A direct write sets no dirty bit and triggers no
     * refresh.
     */
    @Bindable
    protected boolean mHasConnect;

    /**
     * Change this only through setCanUpgrade, for the same reason.
     */
    @Bindable
    protected boolean mCanUpgrade;

    protected ItemDeviceConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BatteryView batteryView, ImageView imgUpdateMore, View ivBg, ImageView ivImage,
        ImageView ivUpdate, View lineUpdate, TextView tvBattery, TextView tvDeviceName,
        TextView tvDeviceParam, TextView tvDeviceState, TextView tvTitle, TextView tvUpgrade,
        View viewDeviceState, View viewUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryView = batteryView;
        this.imgUpdateMore = imgUpdateMore;
        this.ivBg = ivBg;
        this.ivImage = ivImage;
        this.ivUpdate = ivUpdate;
        this.lineUpdate = lineUpdate;
        this.tvBattery = tvBattery;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceParam = tvDeviceParam;
        this.tvDeviceState = tvDeviceState;
        this.tvTitle = tvTitle;
        this.tvUpgrade = tvUpgrade;
        this.viewDeviceState = viewDeviceState;
        this.viewUpdate = viewUpdate;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind. The getter returns the
     * last stored value.
     */
    public abstract void setHasConnect(boolean hasConnect);

    public boolean getHasConnect() {
        return mHasConnect;
    }

    public abstract void setCanUpgrade(boolean canUpgrade);

    public boolean getCanUpgrade() {
        return mCanUpgrade;
    }

    @NonNull
    public static ItemDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_device_connect, root, attachToRoot, component)
     */
    @Deprecated
    @NonNull
    public static ItemDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the caller adds the
        // row itself.
        return ViewDataBinding.<ItemDeviceConnectBinding>inflateInternal(inflater, R.layout.item_device_connect, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_device_connect, null, false, component)
     */
    @Deprecated
    @NonNull
    public static ItemDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent. Inside a list, prefer the overload that takes the parent so the
        // row gets its layout parameters.
        return ViewDataBinding.<ItemDeviceConnectBinding>inflateInternal(inflater, R.layout.item_device_connect, null, false, component);
    }

    @NonNull
    public static ItemDeviceConnectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    @NonNull
    public static ItemDeviceConnectBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_device_connect layout for this cast to
        // hold.
        return (ItemDeviceConnectBinding)bind(component, view, R.layout.item_device_connect);
    }
}
