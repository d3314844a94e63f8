/*
 * Connects an inflated device row to its typed view fields. The public constructor collects the
 * views into a four-slot array, and the private one hands slots 1 to 3 to the base class and keeps
 * the root. The layout binds no variables, so a rebind just clears the dirty flag.
 */
package com.dorritro.tc004.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.tc004.R;

/**
 * Binds one item_device_add row: the root in slot 0, the icon, connect label and name by id in slots 1 to 3.
 */
public class ItemDeviceAddBindingImpl extends ItemDeviceAddBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // The number stored for each view id is its slot in the bindings array.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_connect, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }

    public ItemDeviceAddBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: the root plus the three views that have ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemDeviceAddBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Sets the dirty flag to 1 and requests a rebind, so the first pass runs like any later
        // one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }
}
