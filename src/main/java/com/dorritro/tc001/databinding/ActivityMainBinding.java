/*
 * Holds the views of the activity_main layout and one bindable int, selectIndex. The int decides
 * which of the gallery and mine icon/label views appear selected and which background the bottom
 * image shows. The subclass implements setSelectIndex to store mSelectIndex and trigger a rebind,
 * and getSelectIndex reads it back. Static inflate and bind methods create the binding from a
 * LayoutInflater or an existing view, all resolving to R.layout.activity_main.
 */
package com.dorritro.tc001.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.dorritro.tc001.R;

public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Backing value for the bindable selectIndex. In the shown code only the Impl's setter writes
     * it, and the rebind compares it with 0, 1 and 2.
     */
    @Bindable
    protected int mSelectIndex;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ConstraintLayout clIconGallery;
    @NonNull
    public final ConstraintLayout clIconMine;
    @NonNull
    public final ImageView ivBottomMainBg;
    @NonNull
    public final ImageView ivIconGallery;
    @NonNull
    public final ImageView ivIconMine;
    @NonNull
    public final TextView tvIconGallery;
    @NonNull
    public final TextView tvIconMine;
    @NonNull
    public final View viewMain;
    @NonNull
    public final View viewMinePoint;
    @NonNull
    public final ViewPager2 viewPage;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clBottom, ConstraintLayout clIconGallery, ConstraintLayout clIconMine
        , ImageView ivBottomMainBg, ImageView ivIconGallery, ImageView ivIconMine
        , TextView tvIconGallery, TextView tvIconMine, View viewMain
        , View viewMinePoint, ViewPager2 viewPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.clIconGallery = clIconGallery;
        this.clIconMine = clIconMine;
        this.ivBottomMainBg = ivBottomMainBg;
        this.ivIconGallery = ivIconGallery;
        this.ivIconMine = ivIconMine;
        this.tvIconGallery = tvIconGallery;
        this.tvIconMine = tvIconMine;
        this.viewMain = viewMain;
        this.viewMinePoint = viewMinePoint;
        this.viewPage = viewPage;
    }

    /**
     * The Impl stores the value without comparing it to the old one, so setting the same index
     * again still schedules a rebind.
     */
    public abstract void setSelectIndex(int selectIndex);

    /**
     * Returns the last value passed to setSelectIndex, or 0 (the int default) before any call.
     */
    public int getSelectIndex() {
        return mSelectIndex;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Supplies the default binding component. With attachToParent false, the root is inflated
        // with the parent's layout parameters but is not added to it.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Both four-argument inflate routes pass R.layout.activity_main here, with the component
        // passed through even when it is null.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(layoutInflater, R.layout.activity_main, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is not attached anywhere.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * Use {@link #inflate(LayoutInflater)} instead
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(layoutInflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // Wraps an existing view hierarchy instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     * Use {@link #bind(View)} instead
     */
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the helper returning a binding of this layout's type for
        // R.layout.activity_main.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
