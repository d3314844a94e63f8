/*
 * Binds fragment_m256_thermal by mapping its two id'd views and the root FrameLayout into a
 * three-slot array, then passing the views to the base constructor. There are no expressions, so
 * the only state is a dirty flag that invalidateAll raises and executeBindings clears.
 */
package com.example.thermal_lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.thermal_lite.R;

/**
 * Concrete binding for fragment_m256_thermal. It has no variables.
 */
public class FragmentM256ThermalBindingImpl extends FragmentM256ThermalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // cameraView goes to slot 1 and temperatureView to slot 2. Slot 0 is the root, hence the
        // count 3 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.temperatureView, 2);
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces this value with 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentM256ThermalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentM256ThermalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorritro.lib.ui.widget.LiteSurfaceView) bindings[1]
            , (com.infisense.usbir.view.TemperatureView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // setTag(null) removes the tag data binding used to find the root during mapping.
        // setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so executing only clears the dirty flag. hasPendingBindings
        // then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
