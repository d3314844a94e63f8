/*
 * Shows or hides views of a layout based on two booleans, isUseGray and canEditTemp. The
 * constructor has mapBindings collect 69 views from the root into an array, passes most of them to
 * the superclass in a fixed order, keeps six of them in its own fields, and then schedules a first
 * bind. Each setter stores its value, sets a dirty bit under the instance lock and requests a
 * rebind. Later, executeBindings takes and clears those bits under the same lock and applies
 * visibility through ViewBindingAdapter.isVisible. Bit 0x1 tracks isUseGray, bit 0x2 tracks
 * canEditTemp and bit 0x4 marks a full refresh.
 */
package com.dorritro.pseudo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritro.framework.binding.ViewBindingAdapter;
import com.dorritro.pseudo.BR;
import com.dorritro.pseudo.R;

public class ActivityPseudoSetBindingImpl extends ActivityPseudoSetBinding  {

    /**
     * Stays null because no included layouts are mapped, so mapBindings resolves every slot from
     * this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a layout view id to its slot in the bindings array. Views that are not listed here fill
     * slots 0 to 13 and are the ones whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 14 to 68. The array size of 69 passed to mapBindings must stay one above
        // the highest slot, or a put here would index past the end.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 14);
        sViewsWithIds.put(R.id.tvCancel, 15);
        sViewsWithIds.put(R.id.tvConfirm, 16);
        sViewsWithIds.put(R.id.clDynamic, 17);
        sViewsWithIds.put(R.id.ivDynamic, 18);
        sViewsWithIds.put(R.id.tvDynamicTitle, 19);
        sViewsWithIds.put(R.id.tv_dynamic_tips, 20);
        sViewsWithIds.put(R.id.clCustom, 21);
        sViewsWithIds.put(R.id.ivCustom, 22);
        sViewsWithIds.put(R.id.tvCustomTitle, 23);
        sViewsWithIds.put(R.id.tv_custom_tips, 24);
        sViewsWithIds.put(R.id.clCustomContent, 25);
        sViewsWithIds.put(R.id.tv_max_temp, 26);
        sViewsWithIds.put(R.id.etMaxTemp, 27);
        sViewsWithIds.put(R.id.tvMaxTempUnit, 28);
        sViewsWithIds.put(R.id.tv_min_temp, 29);
        sViewsWithIds.put(R.id.etMinTemp, 30);
        sViewsWithIds.put(R.id.tvMinTempUnit, 31);
        sViewsWithIds.put(R.id.clColorCustom, 32);
        sViewsWithIds.put(R.id.ivCustomAdd, 33);
        sViewsWithIds.put(R.id.ivCustomDel, 34);
        sViewsWithIds.put(R.id.tv_custom_min, 35);
        sViewsWithIds.put(R.id.pseudoPickView, 36);
        sViewsWithIds.put(R.id.colorSelectView, 37);
        sViewsWithIds.put(R.id.viewCustomColor1, 38);
        sViewsWithIds.put(R.id.viewCustomColor2, 39);
        sViewsWithIds.put(R.id.viewCustomColor3, 40);
        sViewsWithIds.put(R.id.viewCustomColor4, 41);
        sViewsWithIds.put(R.id.viewCustomColor5, 42);
        sViewsWithIds.put(R.id.viewCustomColor6, 43);
        sViewsWithIds.put(R.id.clColorRecommend, 44);
        sViewsWithIds.put(R.id.viewRecommendBgColor1, 45);
        sViewsWithIds.put(R.id.tvRecommendColor1, 46);
        sViewsWithIds.put(R.id.viewRecommendColor1, 47);
        sViewsWithIds.put(R.id.viewRecommendBgColor2, 48);
        sViewsWithIds.put(R.id.tvRecommendColor2, 49);
        sViewsWithIds.put(R.id.viewRecommendColor2, 50);
        sViewsWithIds.put(R.id.viewRecommendBgColor3, 51);
        sViewsWithIds.put(R.id.tvRecommendColor3, 52);
        sViewsWithIds.put(R.id.viewRecommendColor3, 53);
        sViewsWithIds.put(R.id.viewRecommendBgColor4, 54);
        sViewsWithIds.put(R.id.tvRecommendColor4, 55);
        sViewsWithIds.put(R.id.viewRecommendColor4, 56);
        sViewsWithIds.put(R.id.viewRecommendBgColor5, 57);
        sViewsWithIds.put(R.id.tvRecommendColor5, 58);
        sViewsWithIds.put(R.id.viewRecommendColor5, 59);
        sViewsWithIds.put(R.id.barrier_color, 60);
        sViewsWithIds.put(R.id.clOverGrey, 61);
        sViewsWithIds.put(R.id.iv_over_grey, 62);
        sViewsWithIds.put(R.id.tvOverGrey, 63);
        sViewsWithIds.put(R.id.space_over_grey, 64);
        sViewsWithIds.put(R.id.clOverColor, 65);
        sViewsWithIds.put(R.id.iv_over_color, 66);
        sViewsWithIds.put(R.id.tvOverColor, 67);
        sViewsWithIds.put(R.id.space_over_color, 68);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These four Group views sit at slots 11, 13, 2 and 3. The superclass does not expose them;
     * only executeBindings toggles them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView13;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Fills the bindings array once from the root and hands it to the private constructor, which
     * casts each slot to its view type.
     */
    public ActivityPseudoSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    private ActivityPseudoSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle. The casts must follow the superclass parameter
        // order: swapping two indices would fail with a ClassCastException or wire the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (com.dorritro.lib.core.view.ColorSelectView) bindings[37]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[30]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[18]
            , (com.dorritro.lib.ui.widget.RoundImageView) bindings[66]
            , (android.widget.ImageView) bindings[12]
            , (com.dorritro.lib.ui.widget.RoundImageView) bindings[62]
            , (android.widget.ImageView) bindings[10]
            , (com.dorritro.pseudo.view.PseudoPickView) bindings[36]
            , (android.widget.Space) bindings[68]
            , (android.widget.Space) bindings[64]
            , (com.dorritro.lib.core.view.TitleView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[59]
            );
        // Clears the tag on each view mapped from slots 0 to 13 now that mapBindings has located
        // them.
        this.ivOverColorSelect.setTag(null);
        this.ivOverGreySelect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.Group) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.Group) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvColorCustom.setTag(null);
        this.tvColorRecommend.setTag(null);
        this.tvStep1Title.setTag(null);
        this.tvStep2Title.setTag(null);
        this.tvStep3Title.setTag(null);
        this.viewColorTitle.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first pass, so every bound view gets a visibility from the initial false,
        // false values before the layout is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 lies inside both masks that executeBindings
                // tests (0x7 and 0x6), so one full pass recomputes every view no matter which bits
                // were set before.
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings; nothing changes on screen until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Only executeBindings clears the bits, so this stays
            // true from a setter call until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids it does not own, so the caller can tell that the variable was not
        // taken. The (boolean) casts unbox the argument: a null throws NullPointerException and a
        // non-Boolean throws ClassCastException.
        boolean variableSet = true;
        if (BR.isUseGray == variableId) {
            setIsUseGray((boolean) variable);
        }
        else if (BR.canEditTemp == variableId) {
            setCanEditTemp((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsUseGray(boolean IsUseGray) {
        // The value is stored before the bit is set. Because of this, a pass that sees bit 0x1
        // also reads the new value.
        this.mIsUseGray = IsUseGray;
        synchronized(this) {
            // Example: after setIsUseGray(true) only bit 0x1 is set. The next pass recomputes the
            // two over-range marks (0x1 & 0x7 is nonzero) but leaves the groups and titles alone
            // (0x1 & 0x6 is zero).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isUseGray);
        super.requestRebind();
    }
    @Override
    public void setCanEditTemp(boolean CanEditTemp) {
        this.mCanEditTemp = CanEditTemp;
        synchronized(this) {
            // Bit 0x2 falls inside both 0x7 and 0x6, so a canEditTemp change refreshes the marks
            // as well as every group and title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.canEditTemp);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and zeroes them in one locked step. A setter that runs during the
            // pass sets a fresh bit that triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are copied once so that every view in this pass sees the same pair of inputs.
        boolean isUseGray = mIsUseGray;
        boolean canEditTemp = mCanEditTemp;
        // These false defaults are used only when their branch is skipped, and in that case the
        // matching views are not touched either.
        boolean showOverColorSelect = false;
        boolean showOverGreySelect = false;
        boolean cannotEditTemp = false;

        // Tests mask 0x7 because the marks depend on both inputs. For example, canEditTemp=true
        // with isUseGray=false shows the color mark and hides the grey one. canEditTemp=false
        // hides both whatever isUseGray is.
        if ((dirtyFlags & 0x7L) != 0) {
            // the over-range marks are only shown while the temperature range can be edited
            showOverColorSelect = canEditTemp && !isUseGray;
            showOverGreySelect = canEditTemp && isUseGray;
        }
        // Mask 0x6 leaves out bit 0x1 because isUseGray does not affect anything computed or
        // applied under this mask.
        if ((dirtyFlags & 0x6L) != 0) {
            cannotEditTemp = !canEditTemp;
        }
        // Visibility is applied only after both values have been derived, so a mark is never shown
        // based on a half-updated pair.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.isVisible(this.ivOverColorSelect, showOverColorSelect);
            ViewBindingAdapter.isVisible(this.ivOverGreySelect, showOverGreySelect);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.isVisible(this.mboundView11, canEditTemp);
            ViewBindingAdapter.isVisible(this.mboundView13, canEditTemp);
            ViewBindingAdapter.isVisible(this.mboundView2, canEditTemp);
            ViewBindingAdapter.isVisible(this.mboundView3, canEditTemp);
            // mboundView8 is the only view here driven by the inverse. It appears exactly when the
            // groups and step titles are hidden, and the other way round.
            ViewBindingAdapter.isVisible(this.mboundView8, cannotEditTemp);
            ViewBindingAdapter.isVisible(this.tvColorCustom, canEditTemp);
            ViewBindingAdapter.isVisible(this.tvColorRecommend, canEditTemp);
            ViewBindingAdapter.isVisible(this.tvStep1Title, canEditTemp);
            ViewBindingAdapter.isVisible(this.tvStep2Title, canEditTemp);
            ViewBindingAdapter.isVisible(this.tvStep3Title, canEditTemp);
            ViewBindingAdapter.isVisible(this.viewColorTitle, canEditTemp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
