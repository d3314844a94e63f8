/*
 * Typed holder for the two text views of the dialog_image_pick_from layout, tvGallery and
 * tvLightCamera. The static inflate overloads build the layout, and bind wraps a tree that already
 * exists. Either way the concrete subclass fills the final fields through the protected
 * constructor. Overloads that take no component pass DataBindingUtil's default component to their
 * counterparts.
 */
package com.dorritro.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.house.R;

public abstract class DialogImagePickFromBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvGallery;
    @NonNull
    public final android.widget.TextView tvLightCamera;

    /**
     * Invoked only from a subclass, with both text views already located in the layout.
     * _localFieldCount is forwarded to ViewDataBinding.
     */
    protected DialogImagePickFromBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvGallery, android.widget.TextView tvLightCamera) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGallery = tvGallery;
        this.tvLightCamera = tvLightCamera;
    }

    @NonNull
    public static DialogImagePickFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and otherwise behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogImagePickFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_image_pick_from. The root argument, when
        // attachToRoot is false, only provides layout parameters.
        return ViewDataBinding.<DialogImagePickFromBinding>inflateInternal(inflater, R.layout.dialog_image_pick_from, root, attachToRoot, component);
    }

    @NonNull
    public static DialogImagePickFromBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogImagePickFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the views come back unattached and carry no parent layout
        // parameters.
        return ViewDataBinding.<DialogImagePickFromBinding>inflateInternal(inflater, R.layout.dialog_image_pick_from, null, false, component);
    }

    public static DialogImagePickFromBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogImagePickFromBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind returns for a view inflated from
        // dialog_image_pick_from.
        return (DialogImagePickFromBinding)bind(component, view, R.layout.dialog_image_pick_from);
    }
}
