/*
 * Keeps pop_seek_bar's title and value text views in step with hasTitle by using two bits in
 * mDirtyFlags. setHasTitle, reached directly or through setVariable with BR.hasTitle, sets bit
 * 0x1, and invalidateAll sets bit 0x2; either one schedules a rebind. executeBindings takes and
 * clears the flags under the lock and, if either bit was set, rewrites all three visibilities from
 * mHasTitle.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.module.thermal.ir.BR;
import com.dorritro.module.thermal.ir.R;

/**
 * Binds hasTitle to the visibility of the title, its value and the value shown without a title.
 */
public class PopSeekBarBindingImpl extends PopSeekBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_value, 2);
        sViewsWithIds.put(R.id.tv_no_title_value, 3);
        sViewsWithIds.put(R.id.seek_bar, 4);
    }

    public PopSeekBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then title, value, untitled value and seek bar at 1 to 4. The
        // constructor reorders them into the base's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopSeekBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Unless setHasTitle runs first, the first pass finds 0x2 set and applies mHasTitle's
        // default of false: title and value become GONE and the untitled value becomes VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it drops a pending 0x1. That does no harm,
                // because 0x2 alone triggers the same full update from mHasTitle.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hasTitle == variableId) {
            // The cast unboxes, so a null variable throws NullPointerException here instead of
            // setting the flag.
            setHasTitle((Boolean) variable);
        }
        else {
            // Any other id is declined, which tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasTitle(boolean HasTitle) {
        this.mHasTitle = HasTitle;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll intact.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on BR.hasTitle hear of the change before the views are updated, since the
        // rebind requested next only runs later.
        notifyPropertyChanged(BR.hasTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A setter that fires while the
            // views are being updated therefore re-marks them for another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasTitle = mHasTitle;
        // 0x3 covers both bits: flags of 0x2 from invalidateAll or 0x1 from setHasTitle both give
        // a nonzero result here.
        if ((dirtyFlags & 0x3L) != 0) {
            // hasTitle ? View.VISIBLE : View.GONE for the title and its value, the other way round
            // for the value without a title
            this.tvTitle.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
            this.tvValue.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
            this.tvNoTitleValue.setVisibility(hasTitle ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasTitle
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
