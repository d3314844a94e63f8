/*
 * Holds typed references to the twelve views of the thermal screen layout: three ConstraintLayout
 * containers, a FrameLayout, a RecyclerView, a title bar and several image views. Static factories
 * inflate R.layout.activity_ts04_thermal or bind a view already inflated from it through the data
 * binding runtime. Two concrete subclasses, ActivityTs04ThermalBindingImpl and
 * ActivityTs04ThermalBindingLandImpl, fill these same fields from different slot orders. Code that
 * holds this abstract type therefore works with either subclass. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.dorritro.tc004.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.tc004.R;

/**
 * Callers should depend on this type rather than on one subclass, since the runtime may return
 * either concrete binding for this layout id.
 */
public abstract class ActivityTs04ThermalBinding extends ViewDataBinding {
    public final ConstraintLayout cLayoutBottom;
    public final ConstraintLayout cLayoutMenu;
    public final ImageFilterView cameraGalleryImg;
    public final ImageView cameraImg;
    public final ImageView cameraSettingImg;
    public final ConstraintLayout clMonocular;
    public final ImageView ivBack;
    public final ImageView ivExpand;
    public final ImageView ivPortrait;
    public final RecyclerView recyclerView;
    public final FrameLayout renderHolder;
    public final TitleView titleView;

    /**
     * The int is the count of observed local fields passed to ViewDataBinding; subclasses pass 0.
     * Every view argument is stored once in a final field, so the references never point at a
     * different tree.
     */
    protected ActivityTs04ThermalBinding(Object obj, View view, int i, ConstraintLayout cLayoutBottom, ConstraintLayout cLayoutMenu, ImageFilterView cameraGalleryImg, ImageView cameraImg, ImageView cameraSettingImg, ConstraintLayout clMonocular, ImageView ivBack, ImageView ivExpand, ImageView ivPortrait, RecyclerView recyclerView, FrameLayout renderHolder, TitleView titleView) {
        super(obj, view, i);
        this.cLayoutBottom = cLayoutBottom;
        this.cLayoutMenu = cLayoutMenu;
        this.cameraGalleryImg = cameraGalleryImg;
        this.cameraImg = cameraImg;
        this.cameraSettingImg = cameraSettingImg;
        this.clMonocular = clMonocular;
        this.ivBack = ivBack;
        this.ivExpand = ivExpand;
        this.ivPortrait = ivPortrait;
        this.recyclerView = recyclerView;
        this.renderHolder = renderHolder;
        this.titleView = titleView;
    }

    /**
     * If z is true the inflated root is attached to viewGroup; otherwise viewGroup only
     * contributes layout parameters. obj is used as the binding component.
     */
    @Deprecated
    public static ActivityTs04ThermalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityTs04ThermalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_ts04_thermal, viewGroup, z, obj);
    }

    /**
     * The root is inflated with no parent and returned detached, ready to be added by the caller.
     */
    @Deprecated
    public static ActivityTs04ThermalBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityTs04ThermalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_ts04_thermal, null, false, obj);
    }

    /**
     * For a view already inflated from activity_ts04_thermal; the cast in the two-argument bind
     * fails on a view from any other layout.
     */
    public static ActivityTs04ThermalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTs04ThermalBinding bind(View view, Object obj) {
        return (ActivityTs04ThermalBinding) bind(obj, view, R.layout.activity_ts04_thermal);
    }

    public static ActivityTs04ThermalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTs04ThermalBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
