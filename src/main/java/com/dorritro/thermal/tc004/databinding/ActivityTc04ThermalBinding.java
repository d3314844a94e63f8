/*
 * Declares a typed holder for the activity_tc04_thermal layout. It has six final view references
 * plus two bindable flags, isVideoMode and isRecording, that choose the action and mode button
 * images. The getters return the stored flags. The setters are abstract, so the subclass can also
 * mark the changed flag dirty and schedule a rebind. Instances come from the inflate overloads,
 * which build the views from the layout resource, or from bind on an existing view; overloads
 * without a component use DataBindingUtil's default one.
 */
package com.dorritro.thermal.tc004.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.thermal.tc004.R;

public abstract class ActivityTc04ThermalBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final ImageView ivGallery;
    @NonNull
    public final ImageView ivMode;
    @NonNull
    public final FrameLayout renderHolder;
    @NonNull
    public final TitleView titleView;
    /**
     * Both flags default to false, so a fresh binding picks the photo-mode images until a setter
     * runs.
     */
    @Bindable
    protected boolean mIsVideoMode;
    @Bindable
    protected boolean mIsRecording;

    /**
     * The subclass resolves these views from the inflated tree and passes them in this order.
     */
    protected ActivityTc04ThermalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clBottom, ImageView ivAction, ImageView ivGallery, ImageView ivMode,
        FrameLayout renderHolder, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.ivAction = ivAction;
        this.ivGallery = ivGallery;
        this.ivMode = ivMode;
        this.renderHolder = renderHolder;
        this.titleView = titleView;
    }

    /**
     * Abstract so the implementation can set a dirty bit for each flag (0x1 for video mode, 0x2
     * for recording) before requesting a rebind.
     */
    public abstract void setIsVideoMode(boolean isVideoMode);

    public boolean getIsVideoMode() {
        return mIsVideoMode;
    }

    public abstract void setIsRecording(boolean isRecording);

    public boolean getIsRecording() {
        return mIsRecording;
    }

    @NonNull
    public static ActivityTc04ThermalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTc04ThermalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds the thermal screen's view tree and returns the binding tied to it.
        return ViewDataBinding.<ActivityTc04ThermalBinding>inflateInternal(inflater, R.layout.activity_tc04_thermal, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTc04ThermalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTc04ThermalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent; the caller must attach getRoot() to a container itself.
        return ViewDataBinding.<ActivityTc04ThermalBinding>inflateInternal(inflater, R.layout.activity_tc04_thermal, null, false, component);
    }

    public static ActivityTc04ThermalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTc04ThermalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_tc04_thermal.
        return (ActivityTc04ThermalBinding)bind(component, view, R.layout.activity_tc04_thermal);
    }
}
