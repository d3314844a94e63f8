/*
 * Binds the activity_images_detail layout to an object that holds its title view and its
 * ViewPager2. Every inflate and bind overload ends in ViewDataBinding, passing either
 * DataBindingUtil's default component or an explicit one. The concrete subclass below finds both
 * views and passes them to the protected constructor.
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

public abstract class ActivityImagesDetailBinding extends ViewDataBinding {

    /**
     * Non-null and set once in the constructor, so callers can use it without null checks.
     */
    @NonNull
    public final com.dorritro.lib.core.view.TitleView titleView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    /**
     * Receives views the subclass has already found; the field count goes to ViewDataBinding
     * unchanged.
     */
    protected ActivityImagesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorritro.lib.core.view.TitleView titleView, androidx.viewpager2.widget.ViewPager2 viewPager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    public static ActivityImagesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImagesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the images detail layout and returns the binding built for it.
        return ViewDataBinding.<ActivityImagesDetailBinding>inflateInternal(inflater, R.layout.activity_images_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityImagesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImagesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityImagesDetailBinding>inflateInternal(inflater, R.layout.activity_images_detail, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ActivityImagesDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImagesDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_images_detail.
        return (ActivityImagesDetailBinding)bind(component, view, R.layout.activity_images_detail);
    }
}
