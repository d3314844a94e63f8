/*
 * Applies the watermark dialog's two variables to its views. Each setter stores its value, sets a
 * dirty bit and requests a rebind: 0x1 for isThermCam, 0x2 for watermark, while invalidateAll sets
 * 0x4 to mean everything. executeBindings later takes and clears the bits under the lock and
 * updates only the views whose inputs changed. isThermCam chooses the logo label text. The
 * watermark's fields drive the edit texts, both switches, the visibility and selection of the logo
 * and custom options, and the visibility of the custom panel and spacer.
 */
package com.dorritro.component.edit2d.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritro.component.edit2d.BR;
import com.dorritro.component.edit2d.R;

public class DialogWatermarkBindingImpl extends DialogWatermarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 13 of the bindings array are views that have ids but no expressions. Slots 0
        // to 8 are found through the binding tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.ivAddress, 12);
        sViewsWithIds.put(R.id.tvSave, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;
    public DialogWatermarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, covering slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogWatermarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields. Each bindings index must match the layout slot of the
        // view it is cast to, or the cast fails or the wrong view is wired.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (com.dorritro.framework.view.InsideImageView) bindings[12]
            , (com.dorritro.framework.view.InsideImageView) bindings[9]
            , (android.widget.Space) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.dorritro.lib.core.view.MyTextView) bindings[4]
            , (com.dorritro.lib.core.view.MyTextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        // Binding tags are cleared once the views are captured, and setRootTag then gives the root
        // the binding's own tag.
        this.clCustom.setTag(null);
        this.etAddress.setTag(null);
        this.etTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spaceMargin.setTag(null);
        this.switchTime.setTag(null);
        this.switchWatermark.setTag(null);
        this.tvCustom.setTag(null);
        this.tvLogo.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value, including the
        // fixed corner styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the isThermCam test (0x5), the watermark tests (0x6) and the
                // static-style test (0x4), so one pass refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the setters and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast unboxes, so passing null for isThermCam throws NullPointerException. Passing a
        // value that is not a WatermarkBean for watermark throws ClassCastException.
        if (BR.isThermCam == variableId) {
            setIsThermCam((boolean) variable);
        }
        else if (BR.watermark == variableId) {
            setWatermark((com.dorritro.lib.core.bean.WatermarkBean) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for ids this binding does not own, so the caller can tell the variable
            // was ignored.
            return variableSet;
    }

    @Override
    public void setIsThermCam(boolean IsThermCam) {
        this.mIsThermCam = IsThermCam;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once. The views change only later, when executeBindings
        // runs after the requested rebind.
        notifyPropertyChanged(BR.isThermCam);
        super.requestRebind();
    }
    @Override
    public void setWatermark(@Nullable com.dorritro.lib.core.bean.WatermarkBean Watermark) {
        this.mWatermark = Watermark;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.watermark);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter called during this pass sets fresh
        // bits and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isThermCam = mIsThermCam;
        java.lang.String logoName = null;
        java.lang.String address = null;
        boolean isAddTime = false;
        boolean isOpenWatermark1 = false;
        java.lang.String watermarkTitle = null;
        com.dorritro.lib.core.bean.WatermarkBean watermark = mWatermark;
        boolean watermarkIsLogo1 = false;
        boolean watermarkIsLogo2 = false;
        boolean watermarkIsCustom1 = false;
        boolean watermarkIsLogo3 = false;

        // 0x5 is the isThermCam bit plus the invalidate-all bit. Example: after only
        // setIsThermCam(true) the flags are 0x1, so 0x1 & 0x6 is 0, the watermark views are left
        // alone, and only tvLogo's text is set.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isThermCam
            if((dirtyFlags & 0x5L) != 0) {
                if(isThermCam) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read isThermCam ? "ThermCam Logo" : "DORRITRO Logo"
            logoName = ((isThermCam) ? ("ThermCam Logo") : ("DORRITRO Logo"));
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // A null watermark keeps the defaults: texts null, both switches off, logo and custom
            // options hidden, custom panel hidden and spacer shown.
            if (watermark != null) {
                // read watermark.address
                address = watermark.getAddress();
                // read watermark.addTime
                isAddTime = watermark.isAddTime();
                // read watermark.waterMarkIsLogo
                watermarkIsLogo1 = watermark.getWaterMarkIsLogo();
                // read watermark.title
                watermarkTitle = watermark.getTitle();
                // read watermark.isOpen
                isOpenWatermark1 = watermark.isOpen();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(isOpenWatermark1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read !watermark.waterMarkIsLogo
            watermarkIsLogo3 = !watermarkIsLogo1;
            // read !watermark.isOpen
            watermarkIsLogo2 = !isOpenWatermark1;
        }

        // The custom panel shows only when the watermark is open and the logo option is off.
        // Example: isOpen true with waterMarkIsLogo false gives true, while a closed watermark
        // always gives false.
        if ((dirtyFlags & 0x6L) != 0) {
            // read watermark.isOpen ? !watermark.waterMarkIsLogo : false
            watermarkIsCustom1 = ((isOpenWatermark1) ? (watermarkIsLogo3) : (false));
        }

        if((dirtyFlags & 0x6L) != 0) {

            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.clCustom, watermarkIsCustom1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, watermarkTitle);
            // The spacer is visible exactly when isOpen is false, which is also when tvCustom and
            // tvLogo are hidden.
            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.spaceMargin, watermarkIsLogo2);
            com.dorritro.framework.binding.CompoundButtonAdapter.isSelect(this.switchTime, isAddTime);
            com.dorritro.framework.binding.CompoundButtonAdapter.isSelect(this.switchWatermark, isOpenWatermark1);
            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.tvCustom, isOpenWatermark1);
            // tvLogo and tvCustom get opposite selection states, so exactly one of them is
            // selected.
            com.dorritro.framework.binding.ViewBindingAdapter.isSelect(this.tvCustom, watermarkIsLogo3);
            com.dorritro.framework.binding.ViewBindingAdapter.isVisible(this.tvLogo, isOpenWatermark1);
            com.dorritro.framework.binding.ViewBindingAdapter.isSelect(this.tvLogo, watermarkIsLogo1);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Corner radius 10 depends on no variable, so it is applied only on the first or an
            // invalidate-all pass.
            com.dorritro.framework.binding.ShapeBindingAdapter.setBgCorners(this.clCustom, 10, null, null, null, null);
            com.dorritro.framework.binding.ShapeBindingAdapter.setBgCorners(this.mboundView0, 10, null, null, null, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only on 0x1 or 0x4, so a watermark change alone leaves the logo label text as
            // it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLogo, logoName);
        }
    }

}
