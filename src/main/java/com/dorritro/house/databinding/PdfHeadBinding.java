/*
 * Gives typed access to the eight text views of the pdf_head layout, tvTitle through tvCost. It
 * also provides static factories that inflate that layout or bind a view already built from it.
 * Every factory reaches the data binding library with R.layout.pdf_head.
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

public abstract class PdfHeadBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvInspector;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvYear;
    @NonNull
    public final android.widget.TextView tvSpace;
    @NonNull
    public final android.widget.TextView tvCost;

    /**
     * Parameter order matters: the subclass passes bindings[1] to tvTitle through bindings[8] to
     * tvCost, so swapping two parameters here would silently swap the views.
     */
    protected PdfHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle, android.widget.TextView tvName, android.widget.TextView tvInspector, android.widget.TextView tvTime, android.widget.TextView tvAddress, android.widget.TextView tvYear, android.widget.TextView tvSpace, android.widget.TextView tvCost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvName = tvName;
        this.tvInspector = tvInspector;
        this.tvTime = tvTime;
        this.tvAddress = tvAddress;
        this.tvYear = tvYear;
        this.tvSpace = tvSpace;
        this.tvCost = tvCost;
    }

    @NonNull
    public static PdfHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdfHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the layout is
        // also added to it.
        return ViewDataBinding.<PdfHeadBinding>inflateInternal(inflater, R.layout.pdf_head, root, attachToRoot, component);
    }

    @NonNull
    public static PdfHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdfHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PdfHeadBinding>inflateInternal(inflater, R.layout.pdf_head, null, false, component);
    }

    public static PdfHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdfHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of a pdf_head layout and casts the library result.
        return (PdfHeadBinding)bind(component, view, R.layout.pdf_head);
    }
}
