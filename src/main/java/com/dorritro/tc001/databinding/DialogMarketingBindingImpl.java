/*
 * Binds a marketing-dialog bean to a dialog layout. setDialogBean stores the bean, sets dirty bit
 * 0x1 and requests a rebind. executeBindings later reads the bean's title, content, button names,
 * button count and close/remind flags, then pushes them into text views and visibility adapters.
 * The dirty bits are state shared between threads and are guarded by synchronizing on the binding
 * itself: 0x1 means the bean changed, and 0x2 means a full invalidation, which also applies the
 * fixed stroke and corner shapes. All view references come from a single mapBindings pass in the
 * constructor.
 */
package com.dorritro.tc001.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.tc001.R;

public class DialogMarketingBindingImpl extends DialogMarketingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ivTop is located by id, at slot 9 of the bindings array; mapBindings resolves the
        // other slots from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTop, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;

    public DialogMarketingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the bindings array, so 0 to 9 are the only valid indices for the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogMarketingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.dorritro.ai.assistant.widget.RoundImageView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.dorritro.lib.core.view.MyTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Each view captured through its tag has that tag cleared once mapBindings has used it;
        // ivTop, found by id, is left alone.
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.spaceBtn.setTag(null);
        this.tvBtnLeft.setTag(null);
        this.tvBtnRight.setTag(null);
        this.tvSelect.setTag(null);
        this.tvTitle.setTag(null);
        this.viewBg.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags is
        // replaced by 0x2. 0x2 passes both the 0x3 and 0x2 checks, so the first pass applies the
        // bean section and the fixed shapes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending bean bit is dropped, but nothing is
                // lost because 0x2 also satisfies the 0x3 mask that rereads the bean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or invalidateAll call until executeBindings zeroes the flags.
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
        // Variable id 4 is the only one accepted. Any other id leaves the binding unchanged and
        // returns false. A value that is not a MarketingDialogBean fails the cast with
        // ClassCastException.
        if (4 == variableId) {
            setDialogBean((com.dorritro.module.user.bean.MarketingDialogBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogBean(@Nullable com.dorritro.module.user.bean.MarketingDialogBean DialogBean) {
        // The bean is stored before the dirty bit is set, so the pass scheduled by requestRebind
        // reads the new bean; notifyPropertyChanged(4) informs listeners registered on this
        // binding.
        this.mDialogBean = DialogBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the same lock the setters use. A setter running during
        // this pass therefore sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritro.module.user.bean.MarketingDialogBean dialogBean = mDialogBean;
        java.lang.String dialogBeanSecondBtnPopUpBtnName = null;
        java.lang.String dialogBeanPopUpTitle = null;
        boolean dialogBeanHasRemindBtn = false;
        boolean dialogBeanBtnCount2 = false;
        boolean dialogBeanHasCloseBtn = false;
        java.lang.String dialogBeanPopUpContent = null;
        java.lang.String dialogBeanFirstBtnPopUpBtnName = null;
        int dialogBeanBtnCount = 0;
        boolean hasRightBtn = false;

        // Mask 0x3 is true for a new bean or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves every local at its default: texts become null and every
                // visibility flag false, so close, remind and both buttons are hidden.
                if (dialogBean != null) {
                    // read dialogBean.hasCloseBtn
                    dialogBeanHasCloseBtn = dialogBean.getHasCloseBtn();
                    // read dialogBean.hasRemindBtn
                    dialogBeanHasRemindBtn = dialogBean.getHasRemindBtn();
                    // read dialogBean.secondBtn
                    com.dorritro.module.user.bean.MarketingDialogBean.ButtonInfo dialogBeanSecondBtn = dialogBean.getSecondBtn();
                    // read dialogBean.firstBtn
                    com.dorritro.module.user.bean.MarketingDialogBean.ButtonInfo dialogBeanFirstBtn = dialogBean.getFirstBtn();
                    // read dialogBean.popUpTitle
                    dialogBeanPopUpTitle = dialogBean.getPopUpTitle();
                    // read dialogBean.popUpContent
                    dialogBeanPopUpContent = dialogBean.getPopUpContent();
                    // read dialogBean.btnCount
                    dialogBeanBtnCount = dialogBean.getBtnCount();


                    if (dialogBeanSecondBtn != null) {
                        // read dialogBean.secondBtn.popUpBtnName
                        dialogBeanSecondBtnPopUpBtnName = dialogBeanSecondBtn.getPopUpBtnName();
                    }
                    if (dialogBeanFirstBtn != null) {
                        // read dialogBean.firstBtn.popUpBtnName
                        dialogBeanFirstBtnPopUpBtnName = dialogBeanFirstBtn.getPopUpBtnName();
                    }

                    // read dialogBean.btnCount > 0
                    hasRightBtn = (dialogBeanBtnCount) > (0);
                    // read (dialogBean.btnCount) > (1)
                    dialogBeanBtnCount2 = (dialogBeanBtnCount) > (1);
                }
        }

        // Example: btnCount 1 gives hasRightBtn true and dialogBeanBtnCount2 false, so spaceBtn
        // and tvBtnRight (showing firstBtn's name) are visible while tvBtnLeft is hidden. btnCount
        // 2 shows tvBtnLeft as well, with secondBtn's name. A count of 0 or less hides all three.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.ivClose, dialogBeanHasCloseBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dialogBeanPopUpContent);
            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.spaceBtn, hasRightBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtnLeft, dialogBeanSecondBtnPopUpBtnName);
            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.tvBtnLeft, dialogBeanBtnCount2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtnRight, dialogBeanFirstBtnPopUpBtnName);
            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.tvBtnRight, hasRightBtn);
            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.tvSelect, dialogBeanHasRemindBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dialogBeanPopUpTitle);
        }
        // Only a full invalidation applies the stroke and corner shapes, so setting a new bean
        // never reapplies them.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dorritro.framework.binding.ShapeBindingAdapter.setBgStroke(this.tvBtnLeft, 1, 654311423);
            com.dorritro.framework.binding.ShapeBindingAdapter.setBgCorners(this.tvBtnLeft, 5, null, null, null, null);
            com.dorritro.framework.binding.ShapeBindingAdapter.setBgCorners(this.viewBg, 3, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
