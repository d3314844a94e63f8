/*
 * Base binding type for the item_edit_dir layout. It exposes the layout's name input, select image
 * and background view as final fields. The static inflate and bind overloads turn a LayoutInflater
 * or an already inflated view into a binding. Each short overload fills in DataBindingUtil's
 * default component and calls a longer one, so every path ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.item_edit_dir.
 */
package com.dorritro.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.house.R;

public abstract class ItemEditDirBinding extends ViewDataBinding {

    @NonNull
    public final EditText etInputName;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final View viewBg;

    protected ItemEditDirBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInputName,
        ImageView ivSelect, View viewBg) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        // ItemEditDirBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etInputName = etInputName;
        this.ivSelect = ivSelect;
        this.viewBg = viewBg;
    }

    @NonNull
    public static ItemEditDirBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEditDirBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout params, and a null root supplies none.
        return ViewDataBinding.<ItemEditDirBinding>inflateInternal(inflater, R.layout.item_edit_dir, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEditDirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEditDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view comes back detached and without any parent's
        // layout params.
        return ViewDataBinding.<ItemEditDirBinding>inflateInternal(inflater, R.layout.item_edit_dir, null, false, component);
    }

    public static ItemEditDirBinding bind(@NonNull View view) {
        // Intended for a view already inflated from item_edit_dir, for example in a list holder.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEditDirBinding bind(@NonNull View view, @Nullable Object component) {
        // Obtains the binding for the view under R.layout.item_edit_dir and casts it to this type.
        return (ItemEditDirBinding)bind(component, view, R.layout.item_edit_dir);
    }
}
