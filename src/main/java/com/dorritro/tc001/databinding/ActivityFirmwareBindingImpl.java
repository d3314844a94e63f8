/*
 * Fills the firmware binding's forty-one view fields from a 42-slot array. mapBindings builds that
 * array by walking the root's tree with the static id table. The public constructor does the walk,
 * and the private one casts each slot to its declared type and passes them all to the parent in
 * its parameter order. The layout declares no variables or observed fields, so setVariable stores
 * nothing, onFieldChange reports no change and executeBindings only clears the dirty flag.
 * invalidateAll, hasPendingBindings and executeBindings all touch that flag under the object's
 * lock.
 */
package com.dorritro.tc001.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.tc001.R;

public class ActivityFirmwareBindingImpl extends ActivityFirmwareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 41 are taken in the order listed here, and slot 0 is held for the root.
        // Adding an id means a new slot here, a count one higher in mapBindings, and a new
        // argument in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_top_view, 1);
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.cl_loading, 5);
        sViewsWithIds.put(R.id.iv_upgrade, 6);
        sViewsWithIds.put(R.id.tv_version_no, 7);
        sViewsWithIds.put(R.id.pb_net, 8);
        sViewsWithIds.put(R.id.tv_version_tips, 9);
        sViewsWithIds.put(R.id.btn_retry, 10);
        sViewsWithIds.put(R.id.cl_upgrade, 11);
        sViewsWithIds.put(R.id.iv_upgrade1, 12);
        sViewsWithIds.put(R.id.iv_upgrade_error, 13);
        sViewsWithIds.put(R.id.tv_download_fail_title, 14);
        sViewsWithIds.put(R.id.tv_version_title, 15);
        sViewsWithIds.put(R.id.tv_version_no1, 16);
        sViewsWithIds.put(R.id.cl_firmware_details, 17);
        sViewsWithIds.put(R.id.tv_firmware_name, 18);
        sViewsWithIds.put(R.id.tv_firmware_version, 19);
        sViewsWithIds.put(R.id.tv_firmware_version_size, 20);
        sViewsWithIds.put(R.id.iv_more, 21);
        sViewsWithIds.put(R.id.barrier, 22);
        sViewsWithIds.put(R.id.tv_firmware_step, 23);
        sViewsWithIds.put(R.id.tv_firmware_step_dot1, 24);
        sViewsWithIds.put(R.id.tv_firmware_step1, 25);
        sViewsWithIds.put(R.id.tv_firmware_step_dot2, 26);
        sViewsWithIds.put(R.id.tv_firmware_step2, 27);
        sViewsWithIds.put(R.id.tv_firmware_step_dot3, 28);
        sViewsWithIds.put(R.id.tv_firmware_step3, 29);
        sViewsWithIds.put(R.id.tv_firmware_step4, 30);
        sViewsWithIds.put(R.id.btn_upgrade, 31);
        sViewsWithIds.put(R.id.cl_download, 32);
        sViewsWithIds.put(R.id.tv_download_tips, 33);
        sViewsWithIds.put(R.id.tv_progress, 34);
        sViewsWithIds.put(R.id.pb_loading, 35);
        sViewsWithIds.put(R.id.tv_loading_speed, 36);
        sViewsWithIds.put(R.id.tv_firmware_tips, 37);
        sViewsWithIds.put(R.id.cl_success, 38);
        sViewsWithIds.put(R.id.iv_success, 39);
        sViewsWithIds.put(R.id.tv_success, 40);
        sViewsWithIds.put(R.id.btn_back, 41);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFirmwareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the root slot plus the 41 ids in the table. mapBindings fills an array of that
        // length, and any slot whose id it does not find stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityFirmwareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, so the slots come out of
        // sequence: barrier is slot 22 and btnBack is slot 41. A view whose class differs from its
        // cast throws ClassCastException, and a null slot leaves its field null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.ProgressBar) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            );
        // The root sits in slot 0 and is cast to ConstraintLayout, so the layout's outermost
        // element must be one.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view after its plain tag is cleared, so the binding can
        // later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit, then asks the base class to schedule a rebind. requestRebind
     * defers the pass and does not call executeBindings directly.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use. It returns
     * true from the moment the flag is set until executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables in the layout, any id is reported as set and no state changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * There are no observed fields, since the local field count is 0, so no change notice leads to
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag and applies nothing, because no view property here is bound to an
     * expression.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
