/*
 * Declares a typed holder for the activity_tc04_permission layout. It keeps final references to
 * ten of the layout's views and one bindable DeviceAllType. Writing that value is left to the
 * subclass, which also pushes it into the views. Callers get an instance from the static inflate
 * overloads, which build the view tree from the layout resource, or from bind, which attaches to a
 * view already built from that layout. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart, and only those deprecated
 * forms call into ViewDataBinding.
 */
package com.dorritro.thermal.tc004.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.device.DeviceAllType;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.thermal.tc004.R;

public abstract class ActivityTc04PermissionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clPermission;
    @NonNull
    public final ConstraintLayout clSwitch;
    @NonNull
    public final ImageView ivPermission;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvPermission;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvSwitch;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvToOpen;
    /**
     * Holds the device whose name is shown as the title text. It is read by getDeviceType and
     * written through the abstract setDeviceType, so the subclass can mark the binding dirty in
     * the same step.
     */
    @Bindable
    protected DeviceAllType mDeviceType;

    /**
     * The subclass has already looked up and cast these views from the inflated tree, and passes
     * them in this order. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityTc04PermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clPermission, ConstraintLayout clSwitch, ImageView ivPermission,
        ImageView ivSwitch, TitleView titleView, TextView tvPermission, TextView tvSubTitle,
        TextView tvSwitch, TextView tvTitle, TextView tvToOpen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPermission = clPermission;
        this.clSwitch = clSwitch;
        this.ivPermission = ivPermission;
        this.ivSwitch = ivSwitch;
        this.titleView = titleView;
        this.tvPermission = tvPermission;
        this.tvSubTitle = tvSubTitle;
        this.tvSwitch = tvSwitch;
        this.tvTitle = tvTitle;
        this.tvToOpen = tvToOpen;
    }

    /**
     * Abstract so the implementation can store the value, set its dirty bit and request a rebind
     * together. A null device is accepted and yields a null title.
     */
    public abstract void setDeviceType(@Nullable DeviceAllType deviceType);

    @Nullable
    public DeviceAllType getDeviceType() {
        return mDeviceType;
    }

    @NonNull
    public static ActivityTc04PermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root the returned view gets no layout params from a parent. When root is
        // given and attachToRoot is false, the root only supplies those params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTc04PermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_tc04_permission and returns the binding tied to the
        // new tree in one call.
        return ViewDataBinding.<ActivityTc04PermissionBinding>inflateInternal(inflater, R.layout.activity_tc04_permission, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTc04PermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the root view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTc04PermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityTc04PermissionBinding>inflateInternal(inflater, R.layout.activity_tc04_permission, null, false, component);
    }

    public static ActivityTc04PermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTc04PermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_tc04_permission. A view from
        // another layout yields a binding of another type.
        return (ActivityTc04PermissionBinding)bind(component, view, R.layout.activity_tc04_permission);
    }
}
