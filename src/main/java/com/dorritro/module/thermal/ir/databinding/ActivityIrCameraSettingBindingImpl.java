/*
 * Builds the concrete binding for activity_ir_camera_setting: it resolves the layout's views once,
 * then keeps one text view in step with the isThermCam flag. Changes arrive through setVariable or
 * setIsThermCam, which mark dirty bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits under the lock and clears them. If the flag bit or the
 * full-refresh bit is set, it writes the matching label into the TextView held in slot 1. All
 * other views are only looked up and never written here.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritro.module.thermal.ir.BR;
import com.dorritro.module.thermal.ir.R;

public class ActivityIrCameraSettingBindingImpl extends ActivityIrCameraSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings fills. Slot 0, the root, and slot 1, the
        // label view, are left out of this table, and the constructor asks for 31 slots, 0 to 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.ly_auto, 3);
        sViewsWithIds.put(R.id.switch_delay, 4);
        sViewsWithIds.put(R.id.cl_delay_more, 5);
        sViewsWithIds.put(R.id.tv_auto, 6);
        sViewsWithIds.put(R.id.bar_pick_view_time, 7);
        sViewsWithIds.put(R.id.line_auto, 8);
        sViewsWithIds.put(R.id.tv_auto_number, 9);
        sViewsWithIds.put(R.id.bar_pick_view_count, 10);
        sViewsWithIds.put(R.id.ly_watermark, 11);
        sViewsWithIds.put(R.id.switch_watermark, 12);
        sViewsWithIds.put(R.id.cl_watermark_item, 13);
        sViewsWithIds.put(R.id.iv_check_logo, 14);
        sViewsWithIds.put(R.id.iv_check_text, 15);
        sViewsWithIds.put(R.id.cl_watermark_more, 16);
        sViewsWithIds.put(R.id.tv_watermark_title, 17);
        sViewsWithIds.put(R.id.ed_title, 18);
        sViewsWithIds.put(R.id.tv_watermark_address, 19);
        sViewsWithIds.put(R.id.ed_address, 20);
        sViewsWithIds.put(R.id.img_location, 21);
        sViewsWithIds.put(R.id.switch_time, 22);
        sViewsWithIds.put(R.id.tv_data, 23);
        sViewsWithIds.put(R.id.cl_show_ep, 24);
        sViewsWithIds.put(R.id.img_watermark, 25);
        sViewsWithIds.put(R.id.view_bottom, 26);
        sViewsWithIds.put(R.id.tv_time_show, 27);
        sViewsWithIds.put(R.id.tv_address, 28);
        sViewsWithIds.put(R.id.tv_title_show, 29);
        sViewsWithIds.put(R.id.img_logo_show, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityIrCameraSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityIrCameraSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, which differs from slot order; for
        // example, barPickViewCount comes first but sits in slot 10.
        super(bindingComponent, root, 0
            , (com.dorritro.lib.ui.widget.BarPickView) bindings[10]
            , (com.dorritro.lib.ui.widget.BarPickView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (com.dorritro.lib.core.view.TitleView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[26]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the only view this class writes to, and it does so in executeBindings.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 means full refresh and is separate from the isThermCam bit (flag 0).
                // executeBindings tests the mask 0x3, so either bit triggers the label update.
                mDirtyFlags = 0x2L;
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
        // Casts and unboxes the argument, so passing null or a non-Boolean for this id throws;
        // every other id is ignored and false is returned.
        if (BR.isThermCam == variableId) {
            setIsThermCam((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsThermCam(boolean IsThermCam) {
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new value. notifyPropertyChanged tells property-change listeners
        // about BR.isThermCam, and the rebind is queued rather than run here.
        this.mIsThermCam = IsThermCam;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isThermCam);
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
            // Copies and clears the flags under the lock, so a change made during this pass sets
            // fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isThermCam = mIsThermCam;
        java.lang.String javaLangStringIsThermCamThermCamLogoDORRITROLogo = null;

        // Mask 0x3 covers flag 0 (isThermCam set) and flag 1 (full refresh). For example, after
        // the constructor's invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero. The label
        // is then computed from the field, which is false by default, so the second literal is
        // chosen.
        if ((dirtyFlags & 0x3L) != 0) {
            if(dirtyFlags != 0) {
                if(isThermCam) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (isThermCam) ? "ThermCam Logo" : "DORRITRO Logo"
                javaLangStringIsThermCamThermCamLogoDORRITROLogo = (isThermCam) ? "ThermCam Logo" : "DORRITRO Logo";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as the computation, so the text is rewritten only when the flag
            // was set or a full refresh was requested, and the view is left alone on other passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringIsThermCamThermCamLogoDORRITROLogo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isThermCam
        flag 1 (0x2L): null
        flag 2 (0x4L): isThermCam ? "ThermCam Logo" : "DORRITRO Logo" false
        flag 3 (0x8L): isThermCam ? "ThermCam Logo" : "DORRITRO Logo" true
    flag mapping end*/
}
