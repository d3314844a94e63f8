/*
 * Declares typed handles to the views of the activity_ir_gallery_edit layout and the static
 * methods that create a binding for it. Callers either inflate the layout, optionally into a
 * parent, or wrap a view that already exists. Every route ends in a ViewDataBinding helper called
 * with R.layout.activity_ir_gallery_edit. The concrete subclass fills the final view fields
 * through the protected constructor.
 */
package com.dorritro.tc001.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar;
import com.dorritro.menu.MenuEditView;
import com.dorritro.menu.MenuSecondView;
import com.dorritro.module.thermal.ir.view.TemperatureEditView;
import com.dorritro.tc001.R;

public abstract class ActivityIrGalleryEditBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clPseudoBar;
    @Nullable
    public final MenuEditView editRecyclerFirst;
    @Nullable
    public final MenuSecondView editRecyclerSecond;
    @Nullable
    public final ImageView irImageView;
    @NonNull
    public final ImageView ivPseudoBarInput;
    @NonNull
    public final ImageView ivPseudoBarLock;
    @Nullable
    public final LinearLayout llBottom;
    @NonNull
    public final VerticalRangeSeekBar pseudoSeekBar;
    @NonNull
    public final TemperatureEditView temperatureView;
    @Nullable
    public final TitleView titleView;
    @NonNull
    public final TextView tvTempContent;

    /**
     * The constructor only stores the view references in the given order. _localFieldCount is
     * passed unchanged to ViewDataBinding, and the subclass passes 0 because it tracks no
     * observable fields.
     */
    protected ActivityIrGalleryEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clPseudoBar, MenuEditView editRecyclerFirst, MenuSecondView editRecyclerSecond
        , ImageView irImageView, ImageView ivPseudoBarInput, ImageView ivPseudoBarLock
        , LinearLayout llBottom, VerticalRangeSeekBar pseudoSeekBar, TemperatureEditView temperatureView
        , TitleView titleView, TextView tvTempContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPseudoBar = clPseudoBar;
        this.editRecyclerFirst = editRecyclerFirst;
        this.editRecyclerSecond = editRecyclerSecond;
        this.irImageView = irImageView;
        this.ivPseudoBarInput = ivPseudoBarInput;
        this.ivPseudoBarLock = ivPseudoBarLock;
        this.llBottom = llBottom;
        this.pseudoSeekBar = pseudoSeekBar;
        this.temperatureView = temperatureView;
        this.titleView = titleView;
        this.tvTempContent = tvTempContent;
    }

    /**
     * This form supplies the default binding component. When attachToParent is false, viewGroup
     * only supplies layout parameters and the returned root is not added to it.
     */
    @NonNull
    public static ActivityIrGalleryEditBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @NonNull
    @Deprecated
    public static ActivityIrGalleryEditBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Both four-argument inflate routes meet here, so the layout id is fixed in one place. The
        // component is passed through untouched, even when it is null.
        return ViewDataBinding.<ActivityIrGalleryEditBinding>inflateInternal(layoutInflater, R.layout.activity_ir_gallery_edit, viewGroup, attachToParent, component);
    }

    /**
     * Inflates without a parent, so the root has no parent-derived layout parameters until it is
     * attached somewhere.
     */
    @NonNull
    public static ActivityIrGalleryEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * Use {@link #inflate(LayoutInflater)} instead
     */
    @NonNull
    @Deprecated
    public static ActivityIrGalleryEditBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityIrGalleryEditBinding>inflateInternal(layoutInflater, R.layout.activity_ir_gallery_edit, null, false, component);
    }

    /**
     * Use this when the view hierarchy already exists. No new views are inflated; the existing
     * ones are mapped into the binding.
     */
    public static ActivityIrGalleryEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * Use {@link #bind(View)} instead
     */
    @Deprecated
    public static ActivityIrGalleryEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning a binding of this layout's type for
        // R.layout.activity_ir_gallery_edit.
        return (ActivityIrGalleryEditBinding)bind(component, view, R.layout.activity_ir_gallery_edit);
    }
}
