/*
 * Concrete binding for view_camera_menu that turns the three boolean variables into view
 * visibility and pager input. Each setter stores its value, sets its own dirty bit, notifies
 * observers and requests a rebind. executeBindings later snapshots and clears the bits under the
 * lock, derives the visibility values, and applies only the groups whose inputs changed. Bits 0x1,
 * 0x2 and 0x4 belong to isAiPickMode, isShowAiEntry and isSwitchEnable, and bit 0x8 belongs to
 * invalidateAll, so a full invalidate reaches every group.
 */
package com.dorritro.menu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.framework.binding.ViewBindingAdapter;
import com.dorritro.framework.binding.ViewPager2BindingAdapter;
import com.dorritro.menu.BR;
import com.dorritro.menu.R;

public class ViewCameraMenuBindingImpl extends ViewCameraMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ivAction is found by id, and it goes in slot 7. Slot 0 is the root, and slots 1 to
        // 6 are the tagged views whose tags the constructor clears below.
        sViewsWithIds.put(R.id.ivAction, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewCameraMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewCameraMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.ivGallery.setTag(null);
        this.ivMore.setTag(null);
        // mboundView0 is the root layout; it has no public field, but its tag is still cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAi.setTag(null);
        this.tvPhoto.setTag(null);
        this.tvVideo.setTag(null);
        this.viewPager2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches every mask in executeBindings (0xd, 0xe and 0x9), so the first pass
                // after construction sets all the views.
                mDirtyFlags = 0x8L;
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
        if (BR.isAiPickMode == variableId) {
            // The cast unboxes the argument, so a null or non-Boolean value throws instead of
            // being ignored; an unknown id returns false.
            setIsAiPickMode((boolean) variable);
        }
        else if (BR.isShowAiEntry == variableId) {
            setIsShowAiEntry((boolean) variable);
        }
        else if (BR.isSwitchEnable == variableId) {
            setIsSwitchEnable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsAiPickMode(boolean Variable) {
        this.mIsAiPickMode = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isAiPickMode);
        super.requestRebind();
    }
    public void setIsShowAiEntry(boolean Variable) {
        this.mIsShowAiEntry = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShowAiEntry);
        super.requestRebind();
    }
    public void setIsSwitchEnable(boolean Variable) {
        this.mIsSwitchEnable = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSwitchEnable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isAiPickMode = this.mIsAiPickMode;
        boolean isShowAiEntry = this.mIsShowAiEntry;
        boolean isSwitchEnable = this.mIsSwitchEnable;
        boolean notAiPickMode = false;
        boolean photoVideoEnabled = false;
        boolean aiEntryVisible = false;

        // 0xd covers a change to isAiPickMode or isSwitchEnable, or a full invalidate, which are
        // the inputs of notAiPickMode and of the photo/video group.
        if ((dirtyFlags & 0xdL) != 0) {
                // read !isAiPickMode
                notAiPickMode = !isAiPickMode;
                if(notAiPickMode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if(isShowAiEntry) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        // Photo, video and pager input are enabled only outside AI pick mode and only while
        // isSwitchEnable is true. For example, isAiPickMode false with isSwitchEnable true gives
        // true, and isAiPickMode true gives false whatever isSwitchEnable is.
        if ((dirtyFlags & 0xdL) != 0 && notAiPickMode) {
                // read !isAiPickMode ? isSwitchEnable : false
                photoVideoEnabled = isSwitchEnable;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // read isShowAiEntry ? isSwitchEnable : false
                aiEntryVisible = isShowAiEntry ? isSwitchEnable : false;
        }
        // The 0x9 mask limits the gallery and more buttons to a change of isAiPickMode or a full
        // invalidate; a change to isSwitchEnable alone leaves them as they are.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.isVisible(this.ivGallery, notAiPickMode);
            ViewBindingAdapter.isVisible(this.ivMore, notAiPickMode);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.isVisible(this.tvAi, aiEntryVisible);
        }
        // notAiPickMode is computed under this same 0xd mask, so it holds the current value
        // whenever this block runs.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.isVisible(this.tvPhoto, photoVideoEnabled);
            ViewBindingAdapter.isVisible(this.tvVideo, photoVideoEnabled);
            ViewPager2BindingAdapter.setUserInputEnabled(this.viewPager2, photoVideoEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
