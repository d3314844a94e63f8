/*
 * Base binding type for the item_edit_item layout. It holds eight views as final fields: a name
 * input, two images, three MyTextView labels, a state TextView and a background view. The static
 * inflate overloads create a fresh view tree for R.layout.item_edit_item, while bind wraps a view
 * that already exists. The shorter overloads supply DataBindingUtil's default component and
 * delegate to the longer ones, so every path ends in ViewDataBinding.inflateInternal or bind.
 */
package com.dorritro.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.house.R;
import com.dorritro.lib.core.view.MyTextView;

public abstract class ItemEditItemBinding extends ViewDataBinding {

    @NonNull
    public final EditText etInputName;

    @NonNull
    public final ImageView ivDrag;

    @NonNull
    public final ImageView ivSelect;

    /**
     * tvDanger, tvGood and tvWarn are MyTextView, while tvState below is a plain TextView.
     */
    @NonNull
    public final MyTextView tvDanger;

    @NonNull
    public final MyTextView tvGood;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final MyTextView tvWarn;

    @NonNull
    public final View viewBg;

    /**
     * The parameters follow the order in which the fields are declared. Several of them share a
     * type, so a subclass that swaps two of them still compiles but fills the wrong field.
     */
    protected ItemEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInputName,
        ImageView ivDrag, ImageView ivSelect, MyTextView tvDanger, MyTextView tvGood, TextView tvState,
        MyTextView tvWarn, View viewBg) {
        // _localFieldCount tells the base class how many observable fields to track.
        // ItemEditItemBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etInputName = etInputName;
        this.ivDrag = ivDrag;
        this.ivSelect = ivSelect;
        this.tvDanger = tvDanger;
        this.tvGood = tvGood;
        this.tvState = tvState;
        this.tvWarn = tvWarn;
        this.viewBg = viewBg;
    }

    @NonNull
    public static ItemEditItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEditItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root. False only takes layout params from root,
        // and a null root gives none.
        return ViewDataBinding.<ItemEditItemBinding>inflateInternal(inflater, R.layout.item_edit_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false yield a detached view with no parent layout params.
        return ViewDataBinding.<ItemEditItemBinding>inflateInternal(inflater, R.layout.item_edit_item, null, false, component);
    }

    public static ItemEditItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEditItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Fetches the binding for a view already inflated from item_edit_item and casts it to this
        // type.
        return (ItemEditItemBinding)bind(component, view, R.layout.item_edit_item);
    }
}
