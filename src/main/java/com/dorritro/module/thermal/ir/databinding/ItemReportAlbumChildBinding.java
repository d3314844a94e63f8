/*
 * Exposes the two views of the item_report_album_child layout, a RoundImageView and a TextView, as
 * final fields, with static factories that inflate or bind that layout. Each factory passes
 * R.layout.item_report_album_child to ViewDataBinding and returns the result as this class.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.R;

public abstract class ItemReportAlbumChildBinding extends ViewDataBinding {

    @NonNull
    public final com.dorritro.lib.ui.widget.RoundImageView rivPhoto;

    @NonNull
    public final android.widget.TextView tvName;

    /**
     * The subclass sets the views once here. _localFieldCount is passed through to ViewDataBinding
     * unchanged.
     */
    protected ItemReportAlbumChildBinding(Object _bindingComponent, View _root,
          int _localFieldCount, com.dorritro.lib.ui.widget.RoundImageView rivPhoto,
          android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rivPhoto = rivPhoto;
        this.tvName = tvName;
    }

    /**
     * Returns a detached root that was inflated without a parent, so the caller must add it to a
     * container.
     */
    @NonNull
    public static ItemReportAlbumChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemReportAlbumChildBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return ViewDataBinding.<ItemReportAlbumChildBinding>inflateInternal(inflater, R.layout.item_report_album_child, null, false, component);
    }

    /**
     * Giving the parent with attachToRoot false applies that parent's layout params without adding
     * the root to it.
     */
    @NonNull
    public static ItemReportAlbumChildBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemReportAlbumChildBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportAlbumChildBinding>inflateInternal(inflater, R.layout.item_report_album_child, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportAlbumChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of item_report_album_child. The result is cast to this type.
     */
    @Deprecated
    @NonNull
    public static ItemReportAlbumChildBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReportAlbumChildBinding)bind(component, view, R.layout.item_report_album_child);
    }
}
