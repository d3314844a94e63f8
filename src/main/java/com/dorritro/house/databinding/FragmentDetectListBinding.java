/*
 * Typed holder for the fragment_detect_list layout. It exposes a RecyclerView, an empty-state set
 * of views (a constraint Group, an image and two text views), and a delete area (a
 * ConstraintLayout with an image and a text view). Callers get an instance from the static inflate
 * overloads or from bind, and a concrete subclass fills the final fields through the protected
 * constructor. The overloads without a component use DataBindingUtil's default component.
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

public abstract class FragmentDetectListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Group groupEmpty;
    @NonNull
    public final android.widget.ImageView ivEmpty;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDel;
    @NonNull
    public final android.widget.ImageView ivDel;
    @NonNull
    public final android.widget.TextView tvDel;

    /**
     * A subclass passes the eight views in exactly this parameter order; swapping two arguments of
     * the same type, such as tvEmpty and tvAdd, would compile but put each view in the wrong
     * field.
     */
    protected FragmentDetectListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group groupEmpty, android.widget.ImageView ivEmpty, android.widget.TextView tvEmpty, android.widget.TextView tvAdd, androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout clDel, android.widget.ImageView ivDel, android.widget.TextView tvDel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupEmpty = groupEmpty;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
        this.tvAdd = tvAdd;
        this.recyclerView = recyclerView;
        this.clDel = clDel;
        this.ivDel = ivDel;
        this.tvDel = tvDel;
    }

    @NonNull
    public static FragmentDetectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_detect_list. With attachToRoot false, a
        // non-null root only contributes layout parameters.
        return ViewDataBinding.<FragmentDetectListBinding>inflateInternal(inflater, R.layout.fragment_detect_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDetectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent gives a detached tree, suitable for a fragment to return from its own view
        // creation.
        return ViewDataBinding.<FragmentDetectListBinding>inflateInternal(inflater, R.layout.fragment_detect_list, null, false, component);
    }

    public static FragmentDetectListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDetectListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already built from fragment_detect_list; the result of ViewDataBinding.bind
        // is cast to this type.
        return (FragmentDetectListBinding)bind(component, view, R.layout.fragment_detect_list);
    }
}
