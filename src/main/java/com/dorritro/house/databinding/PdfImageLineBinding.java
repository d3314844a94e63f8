/*
 * Exposes the four image views of the pdf_image_line layout as final typed fields. Static
 * factories inflate that layout or bind to a view already made from it. The subclass finds the
 * views and passes them to the protected constructor in order ivImage1 to ivImage4. Each factory
 * path reaches the data binding library with R.layout.pdf_image_line.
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

public abstract class PdfImageLineBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivImage1;

    @NonNull
    public final android.widget.ImageView ivImage2;

    @NonNull
    public final android.widget.ImageView ivImage3;

    @NonNull
    public final android.widget.ImageView ivImage4;

    /**
     * The subclass supplies views in slot order; a mismatch here would swap images silently.
     */
    protected PdfImageLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivImage1, android.widget.ImageView ivImage2, android.widget.ImageView ivImage3, android.widget.ImageView ivImage4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
    }

    @NonNull
    public static PdfImageLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component registered in DataBindingUtil, which is null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdfImageLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PdfImageLineBinding>inflateInternal(inflater, R.layout.pdf_image_line, root, attachToRoot, component);
    }

    @NonNull
    public static PdfImageLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdfImageLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent: the view gets no parent layout parameters and no attachment
        // until the caller adds it.
        return ViewDataBinding.<PdfImageLineBinding>inflateInternal(inflater, R.layout.pdf_image_line, null, false, component);
    }

    public static PdfImageLineBinding bind(@NonNull View view) {
        // view must be the root of an inflated pdf_image_line layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdfImageLineBinding bind(@NonNull View view, @Nullable Object component) {
        return (PdfImageLineBinding)bind(component, view, R.layout.pdf_image_line);
    }
}
