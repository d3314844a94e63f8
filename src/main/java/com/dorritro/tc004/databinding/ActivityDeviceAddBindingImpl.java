/*
 * Builds the device-add binding. The runtime collects the views listed in sViewsWithIds into an
 * array; the constructor casts each slot into the parent's fields and records itself on the root
 * view. There are no variables or observed fields, so executeBindings only resets the dirty flag
 * that invalidateAll sets and hasPendingBindings reads.
 */
package com.dorritro.tc004.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.tc004.R;

public class ActivityDeviceAddBindingImpl extends ActivityDeviceAddBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 to 6; slot 0 is reserved for the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only inside synchronized(this); nonzero means a rebind is still pending.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.iv_scan_gif, 2);
        sViewsWithIds.put(R.id.tv_scan_state, 3);
        sViewsWithIds.put(R.id.tv_scan_tips, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tv_top_tips, 6);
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

    public ActivityDeviceAddBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Size 7 is the root plus six ids. For example, R.id.recycler_view is registered as 5, so
        // bindings[5] is cast to RecyclerView and becomes recyclerView.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ActivityDeviceAddBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (LottieAnimationView) bindings[2], (RecyclerView) bindings[5], (TitleView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6]);
        // Marks everything dirty until invalidateAll below replaces the flag with 1 and requests a
        // rebind.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // The root's tag is cleared before setRootTag stores this binding on the root, which lets
        // a later bind on the same view return this binding.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // A binding pass has nothing to write to the views, so it only marks the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Any variable id is reported as handled without being stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields were registered (the count passed up is 0), so no change is ever
        // reported.
        return false;
    }
}
