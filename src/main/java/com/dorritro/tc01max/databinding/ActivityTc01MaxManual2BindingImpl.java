/*
 * Drives the activity_tc01_max_manual2 screen from hasTakePhoto. setHasTakePhoto, or setVariable
 * with the matching id, stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then shows either ivTips and tvPhoto or llSeekBar and tvConfirm, and picks one
 * of two tip strings for tvTips. Bit 0x2 is the full-refresh bit set by invalidateAll, which the
 * constructor calls so the views reflect the default false value from the start. mDirtyFlags is
 * read and cleared under the binding's lock, so a change that arrives during a rebind is kept for
 * the next pass.
 */
package com.dorritro.tc01max.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.tc01max.BR;
import com.dorritro.tc01max.R;

public class ActivityTc01MaxManual2BindingImpl extends ActivityTc01MaxManual2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five views that executeBindings updates take slots 1 to 5 and are not listed here.
        // The listed ids fill slots 6 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.seekBar, 8);
        sViewsWithIds.put(R.id.cl_dual, 9);
        sViewsWithIds.put(R.id.dualSurfaceView, 10);
        sViewsWithIds.put(R.id.moveView, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTc01MaxManual2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are needed: the root, five expression-bound views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTc01MaxManual2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (com.dorritro.lib.ac020.view.Ac020DualSurfaceView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dorritro.tc01max.view.MoveView) bindings[11]
            , (android.widget.SeekBar) bindings[8]
            , (com.dorritro.lib.core.view.TitleView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // ivTips, llSeekBar, tvConfirm, tvPhoto and tvTips have no entry in sViewsWithIds, so
        // mapBindings finds them by view tag. Each tag is reset to null once the view is held.
        this.ivTips.setTag(null);
        this.llSeekBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvPhoto.setTag(null);
        this.tvTips.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings. With mHasTakePhoto still false, the tips icon and
        // photo button show, and the seek bar and confirm button are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any pending 0x1. executeBindings tests 0x3 and reads
                // mHasTakePhoto directly, so the latest value is still applied.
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
        // Unboxing means a null variable throws NullPointerException, and a non-Boolean value
        // throws ClassCastException.
        if (BR.hasTakePhoto == variableId) {
            setHasTakePhoto((Boolean) variable);
        }
        else {
            // Any other id leaves the binding unchanged and is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasTakePhoto(boolean HasTakePhoto) {
        this.mHasTakePhoto = HasTakePhoto;
        synchronized(this) {
            // ORs in bit 0x1, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the change at once, while the views update only when the scheduled
        // rebind runs.
        notifyPropertyChanged(BR.hasTakePhoto);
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
            // Takes the snapshot and clears it under the lock. A setter that runs after this point
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the snapshot, so the views get the newest value even when several setter
        // calls are merged into one pass.
        boolean hasTakePhoto = mHasTakePhoto;
        boolean hasNotTakePhoto = false;
        java.lang.String tipsTvAndroidStringDualLightCorrectionTips2TipsTvAndroidStringDualLightCorrectionTips3 = null;

        // 0x1L: hasTakePhoto changed, 0x2L: full rebind
        if ((dirtyFlags & 0x3L) != 0) {



                if (hasTakePhoto) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
                // read !hasTakePhoto
                hasNotTakePhoto = !hasTakePhoto;
                // read hasTakePhoto ? R.string.dual_light_correction_tips_3 : R.string.dual_light_correction_tips_2
                tipsTvAndroidStringDualLightCorrectionTips2TipsTvAndroidStringDualLightCorrectionTips3 = ((hasTakePhoto) ? (tvTips.getResources().getString(R.string.dual_light_correction_tips_3)) : (tvTips.getResources().getString(R.string.dual_light_correction_tips_2)));
        }
        // Example: after setHasTakePhoto(true), hasNotTakePhoto is false. ivTips and tvPhoto get
        // false, llSeekBar and tvConfirm get true, and tvTips shows dual_light_correction_tips_3.
        // With false, the four visibilities flip and tips_2 is shown.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.ivTips, hasNotTakePhoto);
            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.llSeekBar, hasTakePhoto);
            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.tvConfirm, hasTakePhoto);
            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.tvPhoto, hasNotTakePhoto);
            // The string was looked up through tvTips' resources above, so it follows the current
            // configuration on each pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, tipsTvAndroidStringDualLightCorrectionTips2TipsTvAndroidStringDualLightCorrectionTips3);
        }
    }
}
