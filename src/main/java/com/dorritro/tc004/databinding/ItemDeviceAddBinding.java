/*
 * Holds typed references to the three views of one device-add list row: an icon, a connect label
 * and a name label. Static factories inflate R.layout.item_device_add or bind a row view already
 * inflated from it through the data binding runtime. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorritro.tc004.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.tc004.R;

public abstract class ItemDeviceAddBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvConnect;
    public final TextView tvName;

    /**
     * The int is the count of observed local fields passed to ViewDataBinding; each view is stored
     * once in a final field.
     */
    protected ItemDeviceAddBinding(Object obj, View view, int i, ImageView ivIcon, TextView tvConnect, TextView tvName) {
        super(obj, view, i);
        this.ivIcon = ivIcon;
        this.tvConnect = tvConnect;
        this.tvName = tvName;
    }

    /**
     * For a list row, pass the row's parent as viewGroup with z false, so layout parameters come
     * from the parent while the list attaches the row itself.
     */
    @Deprecated
    public static ItemDeviceAddBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemDeviceAddBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_device_add, viewGroup, z, obj);
    }

    @Deprecated
    public static ItemDeviceAddBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemDeviceAddBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_device_add, null, false, obj);
    }

    /**
     * Binds an existing row view; the cast assumes it was inflated from item_device_add.
     */
    public static ItemDeviceAddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeviceAddBinding bind(View view, Object obj) {
        return (ItemDeviceAddBinding) bind(obj, view, R.layout.item_device_add);
    }

    public static ItemDeviceAddBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the row gets no parent layout parameters.
     */
    public static ItemDeviceAddBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
