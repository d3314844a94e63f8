/*
 * Binds the activity_tc02c_duo_correct4 layout, which has no variables. The constructor collects
 * the root and three views with ids into a four-slot array, gives the three to the base class and
 * calls invalidateAll. That leaves one dirty bit for the next rebind. executeBindings clears that
 * bit and touches no view, so the binding only supplies view references.
 */
package com.dorritro.hik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.hik.R;

public class ActivityTc02cDuoCorrect4BindingImpl extends ActivityTc02cDuoCorrect4Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot. Slot 0 is reserved for the root, so the three ids take slots 1
     * to 3 and mapBindings needs an array of 3 + 1 = 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.hik_surface_view, 2);
        sViewsWithIds.put(R.id.time_down_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTc02cDuoCorrect4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTc02cDuoCorrect4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not the slots. For example, timeDownView is
        // second but comes from slot 3, and titleView is last but comes from slot 1.
        super(bindingComponent, root, 0
            , (com.dorritro.module.thermal.ir.view.HikSurfaceView) bindings[2]
            , (com.dorritro.module.thermal.ir.view.TimeDownView) bindings[3]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping is done, before setRootTag links this binding
        // to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit, since the layout has nothing
                // to track separately.
                mDirtyFlags = 0x1L;
        }
        // Queues the rebind to run later rather than calling executeBindings directly.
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
            // Returns true for any variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings turns false after the first pending
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
