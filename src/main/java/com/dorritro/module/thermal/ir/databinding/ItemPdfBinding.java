/*
 * Exposes typed, final references to the nine views of the item_pdf layout, along with static
 * inflate and bind factories. Every factory path ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_pdf, so the binding produced matches that layout. The single-argument and
 * three-argument overloads supply DataBindingUtil.getDefaultComponent() and delegate to their
 * deprecated counterparts, which accept any component object. The concrete subclass hands the
 * views in through the constructor, and they never change afterwards.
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

public abstract class ItemPdfBinding extends ViewDataBinding {

    @NonNull
    public final com.chhd.superlayout.SuperImageView imgContent;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemMessageLay;

    @NonNull
    public final android.widget.ImageView itemMessageRead;

    @NonNull
    public final android.widget.TextView itemPdfContent;

    @NonNull
    public final android.widget.TextView itemPdfTitle;

    @NonNull
    public final android.widget.LinearLayout right;

    /**
     * The layout's root view: the subclass fills this field from slot 0 of its bindings array.
     */
    @NonNull
    public final com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout swipeLayout;

    @NonNull
    public final android.widget.TextView tvDel;

    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Arguments arrive in alphabetical field order, not layout order. The subclass picks each one
     * from the array slot that matches its id.
     */
    protected ItemPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
          com.chhd.superlayout.SuperImageView imgContent,
          androidx.constraintlayout.widget.ConstraintLayout itemMessageLay,
          android.widget.ImageView itemMessageRead, android.widget.TextView itemPdfContent,
          android.widget.TextView itemPdfTitle, android.widget.LinearLayout right,
          com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout swipeLayout,
          android.widget.TextView tvDel, android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgContent = imgContent;
        this.itemMessageLay = itemMessageLay;
        this.itemMessageRead = itemMessageRead;
        this.itemPdfContent = itemPdfContent;
        this.itemPdfTitle = itemPdfTitle;
        this.right = right;
        this.swipeLayout = swipeLayout;
        this.tvDel = tvDel;
        this.tvTime = tvTime;
    }

    /**
     * Without a parent, the root gets no parent layout params and is left detached for the caller
     * to add.
     */
    @NonNull
    public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return ViewDataBinding.<ItemPdfBinding>inflateInternal(inflater, R.layout.item_pdf, null, false, component);
    }

    /**
     * Supplying the parent with attachToRoot false lets the root take that parent's layout params
     * while the caller decides when to add it.
     */
    @NonNull
    public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPdfBinding>inflateInternal(inflater, R.layout.item_pdf, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPdfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_pdf layout. The result is cast to
     * ItemPdfBinding.
     */
    @Deprecated
    @NonNull
    public static ItemPdfBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPdfBinding)bind(component, view, R.layout.item_pdf);
    }
}
