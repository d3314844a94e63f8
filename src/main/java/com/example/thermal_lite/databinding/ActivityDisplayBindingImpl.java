/*
 * Concrete binding for activity_display. The static table gives each view with an id a slot in the
 * array that mapBindings fills from the root, and slot 0 is the root itself. The constructor
 * passes those slots to the base class and then marks everything dirty. The layout has no binding
 * expressions or observed fields, so executeBindings only clears the dirty flags, and setting the
 * view model changes no view.
 */
package com.example.thermal_lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.thermal_lite.BR;
import com.example.thermal_lite.R;

public class ActivityDisplayBindingImpl extends ActivityDisplayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16; the base constructor takes them in a different order, alphabetical by
        // field name.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.testCommand, 2);
        sViewsWithIds.put(R.id.cameraView, 3);
        sViewsWithIds.put(R.id.temperatureView, 4);
        sViewsWithIds.put(R.id.fpsText, 5);
        sViewsWithIds.put(R.id.actionPoint, 6);
        sViewsWithIds.put(R.id.actionLine, 7);
        sViewsWithIds.put(R.id.actionRect, 8);
        sViewsWithIds.put(R.id.actionRemove, 9);
        sViewsWithIds.put(R.id.bottom_button_layout, 10);
        sViewsWithIds.put(R.id.actionTakePhoto, 11);
        sViewsWithIds.put(R.id.actionRotate, 12);
        sViewsWithIds.put(R.id.actionStreamSwitch, 13);
        sViewsWithIds.put(R.id.actionSceneSwitch, 14);
        sViewsWithIds.put(R.id.actionSaveData, 15);
        sViewsWithIds.put(R.id.actionContinueSaveData, 16);
    }

    public ActivityDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root in slot 0 plus the 16 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in its slot; for example, slot 16 is
        // actionContinueSaveData and slot 0 is the root RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.dorritro.lib.ui.widget.LiteSurfaceView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.example.thermal_lite.ui.view.CustomTemperatureView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the root's tag, then tags the root with this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single pending bit; requestRebind schedules executeBindings, which clears
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.example.thermal_lite.ui.viewmodel.IrDisplayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.thermal_lite.ui.viewmodel.IrDisplayViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
