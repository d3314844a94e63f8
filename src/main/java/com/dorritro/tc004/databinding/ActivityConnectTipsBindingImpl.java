/*
 * Builds the connect-tips binding by mapping view ids to slots in an array, casting each slot into
 * the matching parent field, and tagging the root so the runtime can find this binding again. The
 * layout binds no variables and observes no fields, so a rebind only clears the dirty flag.
 * invalidateAll and hasPendingBindings let the runtime set and read that flag.
 */
package com.dorritro.tc004.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.view.TitleView;
import com.dorritro.tc004.R;

public class ActivityConnectTipsBindingImpl extends ActivityConnectTipsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work flag, guarded by synchronized(this); any nonzero value makes hasPendingBindings
     * return true until executeBindings resets it to 0.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_tips1, 3);
        sViewsWithIds.put(R.id.iv_tips1, 4);
        sViewsWithIds.put(R.id.tv_tips2, 5);
        sViewsWithIds.put(R.id.iv_tips2, 6);
        sViewsWithIds.put(R.id.tv_tips3, 7);
        sViewsWithIds.put(R.id.iv_tips3, 8);
        sViewsWithIds.put(R.id.tv_tips4, 9);
        sViewsWithIds.put(R.id.iv_tips4, 10);
        sViewsWithIds.put(R.id.tv_more_help, 11);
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

    public ActivityConnectTipsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The array size of 12 is one root slot plus the eleven registered ids. For example,
        // R.id.iv_tips1 is registered as 4, so that view lands in bindings[4] and the private
        // constructor passes it on as ivTips1.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ActivityConnectTipsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[10], (TitleView) bindings[1], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[2]);
        // Starts fully dirty during construction; invalidateAll on the last line sets the flag to
        // 1 and schedules a rebind.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // The root's tag is cleared first, and setRootTag then stores this binding on the root, so
        // a later bind on the same view can find it.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // With nothing to apply, a binding pass only marks the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false because no observable fields were registered; the count given to the
        // superclass is 0.
        return false;
    }
}
