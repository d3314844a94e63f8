/*
 * Base binding type for the item_house_list layout, holding twelve views as final fields. They are
 * a RoundImageView, two ImageViews, a MyTextView and eight TextViews. The static inflate overloads
 * build a new tree from R.layout.item_house_list, and bind wraps a view that was already inflated.
 * Each short overload adds DataBindingUtil's default component and forwards to a longer one, so
 * all paths reach ViewDataBinding.inflateInternal or bind with the same layout id.
 */
package com.dorritro.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.house.R;
import com.dorritro.lib.core.view.MyTextView;
import com.dorritro.lib.ui.widget.RoundImageView;

public abstract class ItemHouseListBinding extends ViewDataBinding {

    /**
     * Typed as RoundImageView, so a caller can use that class's own methods without a cast.
     */
    @NonNull
    public final RoundImageView ivHouseImage;

    @NonNull
    public final ImageView ivMenuMore;

    @NonNull
    public final ImageView ivSelect;

    /**
     * tvAddress is the only MyTextView here; every other text field is a plain TextView.
     */
    @NonNull
    public final MyTextView tvAddress;

    @NonNull
    public final TextView tvCost;

    @NonNull
    public final TextView tvCostUnit;

    @NonNull
    public final TextView tvDetectShare;

    @NonNull
    public final TextView tvDetectTime;

    @NonNull
    public final TextView tvHouseSpace;

    @NonNull
    public final TextView tvHouseYear;

    @NonNull
    public final TextView tvName;

    /**
     * Despite its name this field is typed as TextView, not as a generic View.
     */
    @NonNull
    public final TextView viewSpaceYear;

    /**
     * The parameters come in the order the fields are declared. Nine of the views are TextView or
     * a subclass, so a subclass that swaps two of them still compiles but fills the wrong field.
     */
    protected ItemHouseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundImageView ivHouseImage, ImageView ivMenuMore, ImageView ivSelect, MyTextView tvAddress,
        TextView tvCost, TextView tvCostUnit, TextView tvDetectShare, TextView tvDetectTime, TextView tvHouseSpace,
        TextView tvHouseYear, TextView tvName, TextView viewSpaceYear) {
        // _localFieldCount is the number of observed fields the base class tracks.
        // ItemHouseListBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHouseImage = ivHouseImage;
        this.ivMenuMore = ivMenuMore;
        this.ivSelect = ivSelect;
        this.tvAddress = tvAddress;
        this.tvCost = tvCost;
        this.tvCostUnit = tvCostUnit;
        this.tvDetectShare = tvDetectShare;
        this.tvDetectTime = tvDetectTime;
        this.tvHouseSpace = tvHouseSpace;
        this.tvHouseYear = tvHouseYear;
        this.tvName = tvName;
        this.viewSpaceYear = viewSpaceYear;
    }

    @NonNull
    public static ItemHouseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHouseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root. False only uses root for layout
        // params, and a null root gives none.
        return ViewDataBinding.<ItemHouseListBinding>inflateInternal(inflater, R.layout.item_house_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHouseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return a detached view with no parent layout params.
        return ViewDataBinding.<ItemHouseListBinding>inflateInternal(inflater, R.layout.item_house_list, null, false, component);
    }

    public static ItemHouseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHouseListBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view already inflated from item_house_list and casts it to this
        // type.
        return (ItemHouseListBinding)bind(component, view, R.layout.item_house_list);
    }
}
