/*
 * Binds the report-creation form layout to typed view references. A static table gives each
 * identified view a slot, and mapBindings walks the inflated tree into 36 slots. The constructor
 * casts those slots to their widget types for the superclass and keeps the root ConstraintLayout
 * from slot 0 privately. The binding has no variables and no observable fields, so a rebind only
 * clears the dirty flags. Every read and write of those flags is made while locked on this.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.module.thermal.ir.R;

public class ActivityReportCreateFirstBindingImpl extends ActivityReportCreateFirstBinding  {

    /**
     * No included layouts are mapped for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots run from 1 to 35 with no
        // gaps, and slot 0 is left for the root, which is why mapBindings is asked for 36 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.cl_bottom, 2);
        sViewsWithIds.put(R.id.tv_preview, 3);
        sViewsWithIds.put(R.id.tv_next, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.cl_report_info, 6);
        sViewsWithIds.put(R.id.tv_report_info_title, 7);
        sViewsWithIds.put(R.id.tv_report_name, 8);
        sViewsWithIds.put(R.id.et_report_name, 9);
        sViewsWithIds.put(R.id.tv_report_author, 10);
        sViewsWithIds.put(R.id.switch_report_author, 11);
        sViewsWithIds.put(R.id.et_report_author, 12);
        sViewsWithIds.put(R.id.tv_report_date_title, 13);
        sViewsWithIds.put(R.id.switch_report_date, 14);
        sViewsWithIds.put(R.id.tv_report_date, 15);
        sViewsWithIds.put(R.id.tv_report_place, 16);
        sViewsWithIds.put(R.id.switch_report_place, 17);
        sViewsWithIds.put(R.id.et_report_place, 18);
        sViewsWithIds.put(R.id.img_location, 19);
        sViewsWithIds.put(R.id.tv_report_watermark, 20);
        sViewsWithIds.put(R.id.switch_report_watermark, 21);
        sViewsWithIds.put(R.id.et_report_watermark, 22);
        sViewsWithIds.put(R.id.tv_detection_condition_title, 23);
        sViewsWithIds.put(R.id.tv_ambient_humidity, 24);
        sViewsWithIds.put(R.id.switch_ambient_humidity, 25);
        sViewsWithIds.put(R.id.tip_seek_humidity, 26);
        sViewsWithIds.put(R.id.tv_ambient_temperature, 27);
        sViewsWithIds.put(R.id.switch_ambient_temperature, 28);
        sViewsWithIds.put(R.id.et_ambient_temperature, 29);
        sViewsWithIds.put(R.id.tv_emissivity, 30);
        sViewsWithIds.put(R.id.switch_emissivity, 31);
        sViewsWithIds.put(R.id.tip_seek_emissivity, 32);
        sViewsWithIds.put(R.id.tv_test_distance, 33);
        sViewsWithIds.put(R.id.switch_test_distance, 34);
        sViewsWithIds.put(R.id.et_test_distance, 35);
    }
    /**
     * Root view read from slot 0; it is kept so its tag can be cleared and is not exposed to
     * callers.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityReportCreateFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root, looks up each view's ID in sViewsWithIds and fills a 36-element
        // array, which is handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityReportCreateFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding observes zero local fields. Each cast argument reads a slot fixed by
        // sViewsWithIds: bindings[29] is the view with R.id.et_ambient_temperature, and
        // bindings[9] is the one with R.id.et_report_name. The argument order must match the
        // superclass parameters; a mismatch either throws ClassCastException or wires up the wrong
        // widget.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[35]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (androidx.appcompat.widget.SwitchCompat) bindings[31]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , (com.dorritro.lib.ui.widget.TipsSeekBar) bindings[32]
            , (com.dorritro.lib.ui.widget.TipsSeekBar) bindings[26]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[33]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any variable id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the flags to 0, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
