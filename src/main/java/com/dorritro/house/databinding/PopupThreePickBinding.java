/*
 * Offers typed access to the three text views tvOption1 to tvOption3 of the popup_three_pick
 * layout. Static factories inflate the layout or bind a view already inflated from it. The
 * overloads differ only in parent, attachment and component, and all pass
 * R.layout.popup_three_pick to the data binding library.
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

public abstract class PopupThreePickBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvOption1;

    @NonNull
    public final android.widget.TextView tvOption2;

    @NonNull
    public final android.widget.TextView tvOption3;

    /**
     * Views arrive from the subclass in slot order: tvOption1 from slot 1, up to tvOption3 from
     * slot 3.
     */
    protected PopupThreePickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvOption1, android.widget.TextView tvOption2, android.widget.TextView tvOption3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
        this.tvOption3 = tvOption3;
    }

    @NonNull
    public static PopupThreePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the component registered with DataBindingUtil, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupThreePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupThreePickBinding>inflateInternal(inflater, R.layout.popup_three_pick, root, attachToRoot, component);
    }

    @NonNull
    public static PopupThreePickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupThreePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated without a parent or attachment; the caller must add it to a
        // container.
        return ViewDataBinding.<PopupThreePickBinding>inflateInternal(inflater, R.layout.popup_three_pick, null, false, component);
    }

    public static PopupThreePickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupThreePickBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a popup_three_pick layout; the result is cast to this type.
        return (PopupThreePickBinding)bind(component, view, R.layout.popup_three_pick);
    }
}
