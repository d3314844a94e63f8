/*
 * Declares the view references and two bindable flags for the fragment_main layout, plus static
 * factories that either inflate that layout or bind an existing view tree to it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_main, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The flag setters are abstract so
 * a subclass can record dirty state and schedule a rebind; the getters only read the protected
 * fields.
 */
package com.dorritro.tc001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritro.tc001.R;

public abstract class FragmentMainBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout clHasDevice;

    @NonNull
    public final ConstraintLayout clNoDevice;

    @NonNull
    public final ConstraintLayout clThermCam;

    @NonNull
    public final ConstraintLayout clTopInfrared;

    @NonNull
    public final ImageView ivAddThermCam;

    @NonNull
    public final ImageView ivAddTopInfrared;

    @NonNull
    public final ImageView ivAiIcon;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAiTitle;

    @NonNull
    public final TextView tvConnectDevice;

    @NonNull
    public final TextView tvHasDeviceTitle;

    @NonNull
    public final TextView tvNoDeviceTitle;

    @NonNull
    public final View viewAiBg;

    /**
     * Written by the concrete setIsThermCam before it requests a rebind; read back through
     * getIsThermCam.
     */
    @Bindable
    protected boolean mIsThermCam;

    @Bindable
    protected boolean mHasAnyDevice;

    /**
     * Views are stored in the order the subclass passes them. _localFieldCount goes straight to
     * ViewDataBinding, and FragmentMainBindingImpl passes 0 because it observes no fields.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, ConstraintLayout clHasDevice, ConstraintLayout clNoDevice,
        ConstraintLayout clThermCam, ConstraintLayout clTopInfrared, ImageView ivAddThermCam,
        ImageView ivAddTopInfrared, ImageView ivAiIcon, ImageView ivImage,
        RecyclerView recyclerView, TextView tvAiTitle, TextView tvConnectDevice,
        TextView tvHasDeviceTitle, TextView tvNoDeviceTitle, View viewAiBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.clHasDevice = clHasDevice;
        this.clNoDevice = clNoDevice;
        this.clThermCam = clThermCam;
        this.clTopInfrared = clTopInfrared;
        this.ivAddThermCam = ivAddThermCam;
        this.ivAddTopInfrared = ivAddTopInfrared;
        this.ivAiIcon = ivAiIcon;
        this.ivImage = ivImage;
        this.recyclerView = recyclerView;
        this.tvAiTitle = tvAiTitle;
        this.tvConnectDevice = tvConnectDevice;
        this.tvHasDeviceTitle = tvHasDeviceTitle;
        this.tvNoDeviceTitle = tvNoDeviceTitle;
        this.viewAiBg = viewAiBg;
    }

    /**
     * An implementation must update mIsThermCam and schedule a rebind; FragmentMainBindingImpl
     * derives the visibility of clThermCam and clTopInfrared from it.
     */
    public abstract void setIsThermCam(boolean isThermCam);

    /**
     * Returns the stored field, which is false until a setter has run.
     */
    public boolean getIsThermCam() {
        return mIsThermCam;
    }

    public abstract void setHasAnyDevice(boolean hasAnyDevice);

    public boolean getHasAnyDevice() {
        return mHasAnyDevice;
    }

    /**
     * Convenience overload that supplies the default binding component.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot, component)
     */
    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the new tree is not added to root; root then only supplies
        // layout parameters to the inflater.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_main, null, false, component)
     */
    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View view) {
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
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view tree was built from fragment_main, because bind picks
        // the binding class by that layout id.
        return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
    }
}
