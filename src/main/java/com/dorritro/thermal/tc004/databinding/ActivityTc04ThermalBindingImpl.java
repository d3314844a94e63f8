/*
 * Implements the thermal screen's binding, choosing the images of the action and mode buttons from
 * two flags. setIsVideoMode sets dirty bit 0x1, setIsRecording sets bit 0x2 and invalidateAll sets
 * bit 0x4, and each then requests a rebind. executeBindings takes and clears the mask, then ORs
 * extra bits into its local copy to note which branch each flag took. The mode image depends on
 * video mode alone. The action image depends on both flags: in video mode it is the recording or
 * the normal video image, otherwise the photo selector. ivAction is refreshed on any change,
 * ivMode only on a video-mode change or a full invalidation.
 */
package com.dorritro.thermal.tc004.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.thermal.tc004.BR;
import com.dorritro.thermal.tc004.R;

public class ActivityTc04ThermalBindingImpl extends ActivityTc04ThermalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2, the root, ivAction and ivMode, are not listed because they are found by
        // binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.cl_bottom, 4);
        sViewsWithIds.put(R.id.ivGallery, 5);
        sViewsWithIds.put(R.id.render_holder, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTc04ThermalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, ivAction, ivMode and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTc04ThermalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.dorritro.lib.core.view.TitleView) bindings[3]
            );
        this.ivAction.setTag(null);
        this.ivMode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both 0x7 and 0x5, so a full invalidation refreshes both
                // buttons.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The casts unbox the argument. A null value throws NullPointerException and a non-Boolean
        // throws ClassCastException, instead of returning false.
        if (BR.isVideoMode == variableId) {
            setIsVideoMode((boolean) variable);
        }
        else if (BR.isRecording == variableId) {
            setIsRecording((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsVideoMode(boolean IsVideoMode) {
        this.mIsVideoMode = IsVideoMode;
        synchronized(this) {
            // Bit 0x1 lies in both 0x5 and 0x7, so a mode change redraws both buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVideoMode);
        super.requestRebind();
    }
    public void setIsRecording(boolean IsRecording) {
        this.mIsRecording = IsRecording;
        synchronized(this) {
            // Bit 0x2 lies only in the 0x7 mask, which is the one that guards the action image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isRecording);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are ignored.
        switch (localFieldId) {
        default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the mask under the lock, so a setter running after this point
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        boolean isVideoMode = mIsVideoMode;
        boolean isRecording = mIsRecording;
        android.graphics.drawable.Drawable ivActionDrawable = null;
        android.graphics.drawable.Drawable ivModeDrawable = null;
        android.graphics.drawable.Drawable videoActionDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if(isVideoMode) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // In video mode bit 0x100 is set, so the recording-dependent image is loaded
                // below; in photo mode it stays clear and that lookup is skipped.
                if ((dirtyFlags & 0x7L) != 0) {
                    if(isVideoMode) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // Runs only when bit 0x1 or 0x4 is set. For example, after setIsRecording alone
                // the mask is 0x2, this is skipped and ivModeDrawable stays null, unused.
                if ((dirtyFlags & 0x5L) != 0) {
                    // mode button shows the mode that can be switched to
                    ivModeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMode.getContext(), isVideoMode ? R.drawable.ic_tc04_action_switch_to_photo : R.drawable.ic_tc04_action_switch_to_video);
                }
            // Example: video mode on, recording on, mask 0x2. The 0x7 check sets 0x100, so the
            // recording image is loaded here and later assigned to ivAction.
            if ((dirtyFlags & 0x100L) != 0) {
                if ((dirtyFlags & 0x100L) != 0) {
                    if (isRecording) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // action button in video mode reflects the recording state
                videoActionDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAction.getContext(), isRecording ? R.drawable.svg_tc04_video_recording : R.drawable.svg_tc04_video_normal);
            }
            // In video mode the image loaded just above is reused; in photo mode the photo
            // selector is loaded whatever isRecording holds.
            if ((dirtyFlags & 0x7L) != 0) {
                if(isVideoMode) {
                        ivActionDrawable = videoActionDrawable;
                }
                else {
                        ivActionDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAction.getContext(), R.drawable.selector_tc04_photo);
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The 0x7 mask covers bits 0x1, 0x2 and 0x4, so any change reaches ivAction.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAction, ivActionDrawable);
        }
        // Bits 0x1 or 0x4 only; a recording-only change leaves ivMode's image as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMode, ivModeDrawable);
        }
    }
}
