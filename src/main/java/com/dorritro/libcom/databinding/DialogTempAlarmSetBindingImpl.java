/*
 * Concrete binding for the alarm-setting dialog. A static table assigns each view id a slot,
 * mapBindings fills a 34-slot array from the inflated tree, and the private constructor casts each
 * slot to the type the base class expects. A single dirty bit, guarded by this object's lock,
 * records whether a rebind is pending. The layout has no variables or expressions, so
 * executeBindings only clears that bit.
 */
package com.dorritro.libcom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.libcom.R;

public class DialogTempAlarmSetBindingImpl extends DialogTempAlarmSetBinding {

    /**
     * Null because no included layouts need bindings of their own; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root; for example, R.id.et_alarm_high
        // maps to 9, and that slot becomes etAlarmHigh.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_line_top, 1);
        sViewsWithIds.put(R.id.guide_line_bottom, 2);
        sViewsWithIds.put(R.id.cl_close, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_alarm_high, 5);
        sViewsWithIds.put(R.id.switch_alarm_high, 6);
        sViewsWithIds.put(R.id.view_high_input_bg, 7);
        sViewsWithIds.put(R.id.tv_alarm_high_unit, 8);
        sViewsWithIds.put(R.id.et_alarm_high, 9);
        sViewsWithIds.put(R.id.tv_alarm_low, 10);
        sViewsWithIds.put(R.id.switch_alarm_low, 11);
        sViewsWithIds.put(R.id.view_low_input_bg, 12);
        sViewsWithIds.put(R.id.tv_alarm_low_unit, 13);
        sViewsWithIds.put(R.id.et_alarm_low, 14);
        sViewsWithIds.put(R.id.view_line_low, 15);
        sViewsWithIds.put(R.id.tv_alarm_mark, 16);
        sViewsWithIds.put(R.id.switch_alarm_mark, 17);
        sViewsWithIds.put(R.id.cl_alarm_mark, 18);
        sViewsWithIds.put(R.id.img_mark_high, 19);
        sViewsWithIds.put(R.id.img_c_alarm_high, 20);
        sViewsWithIds.put(R.id.img_mark_low, 21);
        sViewsWithIds.put(R.id.img_c_alarm_low, 22);
        sViewsWithIds.put(R.id.iv_check_stoke, 23);
        sViewsWithIds.put(R.id.iv_check_matrix, 24);
        sViewsWithIds.put(R.id.tv_alarm_ringtone, 25);
        sViewsWithIds.put(R.id.switch_alarm_ringtone, 26);
        sViewsWithIds.put(R.id.cl_ringtone_select, 27);
        sViewsWithIds.put(R.id.iv_ringtone1, 28);
        sViewsWithIds.put(R.id.iv_ringtone2, 29);
        sViewsWithIds.put(R.id.iv_ringtone3, 30);
        sViewsWithIds.put(R.id.iv_ringtone4, 31);
        sViewsWithIds.put(R.id.iv_ringtone5, 32);
        sViewsWithIds.put(R.id.tv_save, 33);
    }

    public DialogTempAlarmSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is slot 0 for the root plus the 33 ids above; an id added to the layout needs an
        // entry in the table and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private DialogTempAlarmSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: guideLineBottom is read
        // from slot 2, guideLineTop from slot 1, and clRoot takes the root in slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (com.dorritro.lib.core.view.MyTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.dorritro.lib.core.view.MyTextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.dorritro.lib.core.view.MyTextView) bindings[16]
            , (com.dorritro.lib.core.view.MyTextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            );
        // The root is also clRoot, so no separate root field is kept; its layout tag is cleared
        // once mapBindings has read it.
        this.clRoot.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Marks the binding dirty and requests a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that the writers use, so it sees a clear made by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists, so the value is dropped and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first; any nonzero value counts as pending, and executeBindings resets
     * it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
