/*
 * Concrete binding for the image-pick layout. The constructor maps the view tree once into an
 * array, passes the views to the parent's fields and marks the binding dirty. The layout has no
 * variables or observable fields, so a rebind only clears the dirty flag and changes no view.
 */
package com.dorritro.lib.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.R;

public class ActivityImagePickIrPlushBindingImpl extends ActivityImagePickIrPlushBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the root. For
        // example, img_pick maps to 4, so bindings[4] becomes imgPick.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.fragment_container_view, 2);
        sViewsWithIds.put(R.id.image_edit_view, 3);
        sViewsWithIds.put(R.id.img_pick, 4);
        sViewsWithIds.put(R.id.cl_edit_menu, 5);
        sViewsWithIds.put(R.id.iv_edit_color, 6);
        sViewsWithIds.put(R.id.view_color, 7);
        sViewsWithIds.put(R.id.iv_edit_circle, 8);
        sViewsWithIds.put(R.id.iv_edit_rect, 9);
        sViewsWithIds.put(R.id.iv_edit_arrow, 10);
        sViewsWithIds.put(R.id.iv_edit_clear, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityImagePickIrPlushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 12 slots: the root plus the 11 ids registered above. Adding a view id needs
        // this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityImagePickIrPlushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent's parameter order, not slot order. A local field count of 0 means
        // nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.dorritro.lib.core.view.ImageEditView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for lookup, then records this binding on the root view
        // so later lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 1 marks a pending rebind; requestRebind then schedules executeBindings.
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
        synchronized(this) {
            // There is nothing to bind, so this only resets the flag, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
