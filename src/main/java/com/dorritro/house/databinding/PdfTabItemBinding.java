/*
 * Wraps the pdf_tab_item layout with typed fields for its four text views, tvDirName through
 * tvInputText. Static inflate overloads create the layout through the data binding library,
 * optionally under a parent. The bind overloads attach to a view already inflated from it. The
 * concrete subclass locates the views and supplies them through the protected constructor.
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

public abstract class PdfTabItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvDirName;
    @NonNull
    public final android.widget.TextView tvItemName;
    @NonNull
    public final android.widget.TextView tvState;
    @NonNull
    public final android.widget.TextView tvInputText;

    protected PdfTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDirName, android.widget.TextView tvItemName, android.widget.TextView tvState, android.widget.TextView tvInputText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDirName = tvDirName;
        this.tvItemName = tvItemName;
        this.tvState = tvState;
        this.tvInputText = tvInputText;
    }

    @NonNull
    public static PdfTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdfTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false only uses root for layout parameters,
        // and a null root skips both.
        return ViewDataBinding.<PdfTabItemBinding>inflateInternal(inflater, R.layout.pdf_tab_item, root, attachToRoot, component);
    }

    @NonNull
    public static PdfTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdfTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PdfTabItemBinding>inflateInternal(inflater, R.layout.pdf_tab_item, null, false, component);
    }

    public static PdfTabItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdfTabItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result, so the view must be the root of a pdf_tab_item layout.
        return (PdfTabItemBinding)bind(component, view, R.layout.pdf_tab_item);
    }
}
