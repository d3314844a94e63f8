/*
 * Wraps the pdf_foot layout, giving typed access to its tvSignTips and tvSaveTime text views.
 * Every inflate and bind overload goes through the data binding library with R.layout.pdf_foot.
 * The concrete subclass supplies the views through the protected constructor.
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

public abstract class PdfFootBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvSignTips;
    @NonNull
    public final android.widget.TextView tvSaveTime;

    protected PdfFootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvSignTips, android.widget.TextView tvSaveTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSignTips = tvSignTips;
        this.tvSaveTime = tvSaveTime;
    }

    @NonNull
    public static PdfFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil.setDefaultComponent; it is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdfFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PdfFootBinding>inflateInternal(inflater, R.layout.pdf_foot, root, attachToRoot, component);
    }

    @NonNull
    public static PdfFootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdfFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false; the caller must add the
        // returned root view to a container itself.
        return ViewDataBinding.<PdfFootBinding>inflateInternal(inflater, R.layout.pdf_foot, null, false, component);
    }

    public static PdfFootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdfFootBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of a pdf_foot layout; the library result is cast to
        // PdfFootBinding.
        return (PdfFootBinding)bind(component, view, R.layout.pdf_foot);
    }
}
