/*
 * Concrete binding for activity_tc01_max_correct4. Construction maps the root and three id-bearing
 * views into a four-slot array, passes them to the parent in declared order, and calls
 * invalidateAll. Because no variables or expressions exist, executeBindings only resets
 * mDirtyFlags, and that reset is the single event that turns hasPendingBindings from true to
 * false. The dirty flags are read and written under the binding's own lock.
 */
package com.dorritro.tc01max.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.tc01max.R;

public class ActivityTc01MaxCorrect4BindingImpl extends ActivityTc01MaxCorrect4Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // title_view takes slot 1, irSurfaceView slot 2 and timeDownView slot 3. Slot 0 is
        // reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.irSurfaceView, 2);
        sViewsWithIds.put(R.id.timeDownView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit is set so that the binding reports pending work from the moment it exists.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTc01MaxCorrect4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are needed: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTc01MaxCorrect4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorritro.lib.ac020.view.Ac020IrSurfaceView) bindings[2]
            , (com.dorritro.module.thermal.ir.view.TimeDownView) bindings[3]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            );
        // The root ConstraintLayout stays private here, because the parent class exposes only the
        // three mapped views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules the first rebind once all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and answers true for every variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock ends the pending state that the constructor began.
            mDirtyFlags = 0;
        }
    }
}
