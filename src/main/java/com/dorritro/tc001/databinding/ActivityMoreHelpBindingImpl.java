/*
 * Concrete binding for the help layout. A static table gives nine ids the slots 1 to 9,
 * mapBindings fills a 10-slot array with the root at 0, and the private constructor passes the
 * slots to the base class. The layout has no variables, so the single dirty bit only requests a
 * refresh, which executeBindings resolves by clearing it.
 */
package com.dorritro.tc001.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *
 * @see com.dorritro.tc001.R.layout.activity_more_help
 */
public class ActivityMoreHelpBindingImpl extends ActivityMoreHelpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: iv_tvSetting maps to slot 9, which the constructor passes on as ivTvSetting.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorritro.tc001.R.id.title_view, 1);
        sViewsWithIds.put(com.dorritro.tc001.R.id.tv_title, 2);
        sViewsWithIds.put(com.dorritro.tc001.R.id.main_guide_tip1, 3);
        sViewsWithIds.put(com.dorritro.tc001.R.id.main_guide_tip2, 4);
        sViewsWithIds.put(com.dorritro.tc001.R.id.main_guide_tip3, 5);
        sViewsWithIds.put(com.dorritro.tc001.R.id.main_guide_tip4, 6);
        sViewsWithIds.put(com.dorritro.tc001.R.id.disconnect_tip1, 7);
        sViewsWithIds.put(com.dorritro.tc001.R.id.disconnect_tip2, 8);
        sViewsWithIds.put(com.dorritro.tc001.R.id.iv_tvSetting, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMoreHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMoreHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorritro.tc001.view.ConnectionGuideView) bindings[7]
            , (com.dorritro.tc001.view.ConnectionGuideView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.dorritro.tc001.view.ConnectionGuideView) bindings[3]
            , (com.dorritro.tc001.view.ConnectionGuideView) bindings[4]
            , (com.dorritro.tc001.view.ConnectionGuideView) bindings[5]
            , (com.dorritro.tc001.view.ConnectionGuideView) bindings[6]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root ConstraintLayout, which the base class has no field for.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root to this binding so a later lookup on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, set under the lock that the locked flag reads in
                // hasPendingBindings and executeBindings also take.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a rebind just clears the flag and hasPendingBindings then
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
