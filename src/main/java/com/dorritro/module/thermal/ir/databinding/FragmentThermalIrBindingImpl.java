/*
 * Drives the thermal IR fragment's views from its three flags. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock and reapplies only the views the bits reach. isTC007 controls the TC007
 * tips, the TC007 connect text and the main-enter text, while hasConnect switches between the
 * connected and not-connected panels. isThermCam together with isTC007 picks the title text.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritro.framework.binding.ViewBindingAdapter;
import com.dorritro.module.thermal.ir.BR;
import com.dorritro.module.thermal.ir.R;

@SuppressLint("RestrictedApi")
public class FragmentThermalIrBindingImpl extends FragmentThermalIrBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expression. mapBindings stores each one at the given
        // index, after indices 0 to 6, which the tagged views use.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_open_thermal, 7);
        sViewsWithIds.put(R.id.tv_open_thermal, 8);
        sViewsWithIds.put(R.id.iv_open_thermal, 9);
        sViewsWithIds.put(R.id.animation_view, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentThermalIrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: index 0 is the root layout, 1 to 6 are views with expressions, and 7 to 10
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentThermalIrBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Passes 0 local fields, because no observable objects are watched, and hands over the
        // views by slot index, e.g. titleView from slot 1 and animationView from slot 10.
        super(_bindingComponent, _root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.dorritro.lib.core.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings read to locate the bound views, so those tags are free
        // again.
        this.cl07ConnectTips.setTag(null);
        this.clConnect.setTag(null);
        this.clNotConnect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.tv07Connect.setTag(null);
        this.tvMainEnter.setTag(null);
        setRootTag(_root);
        // Sets the all-invalid bit so the first executeBindings applies every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone makes every block in executeBindings
                // run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still due, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unmatched id returns false. The unboxing casts throw NullPointerException if variable
        // is null.
        if (BR.isTC007 == variableId) {
            setIsTC007((boolean) variable);
        }
        else if (BR.hasConnect == variableId) {
            setHasConnect((boolean) variable);
        }
        else if (BR.isThermCam == variableId) {
            setIsThermCam((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTC007(boolean IsTC007) {
        // The field is written before the bit is set. executeBindings reads the fields only after
        // taking the bits under the same lock, so it sees the new value.
        this.mIsTC007 = IsTC007;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners about BR.isTC007. requestRebind schedules
        // executeBindings instead of touching the views now.
        notifyPropertyChanged(BR.isTC007);
        super.requestRebind();
    }
    @Override
    public void setHasConnect(boolean HasConnect) {
        this.mHasConnect = HasConnect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasConnect);
        super.requestRebind();
    }
    @Override
    public void setIsThermCam(boolean IsThermCam) {
        this.mIsThermCam = IsThermCam;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // Copies and clears the bits inside the lock. Setter calls that arrive during the
            // rebind therefore set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isTC007 = mIsTC007;
        boolean hasConnect = mHasConnect;
        boolean isThermCam = mIsThermCam;
        boolean notIsTC007 = false;
        boolean notHasConnect = false;
        String isTC007TC007StringTcHasLineDevice = null;
        String isTC007WiFiCameraCamera = null;
        String title = null;

        // 0x9 covers isTC007 or invalidateAll; only then is the negation used for tvMainEnter
        // recomputed.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                if (isTC007) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (isTC007) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read !isTC007
            notIsTC007 = (!isTC007);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read !hasConnect
            notHasConnect = (!hasConnect);
        }
        // 0xd covers every input to the title: isTC007, isThermCam and invalidateAll. isThermCam
        // picks branch bit 0x80 when true or 0x40 when false, which decides which of the two
        // string choices below gets computed.
        if ((dirtyFlags & 0xdL) != 0) {
            if (isThermCam) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Within the chosen branch, isTC007 adds a sub-bit: 0x20 or 0x200 when true, 0x10 or 0x100
        // when false. Only the string for the taken branch is built, so the resource lookup
        // happens only when isThermCam is false.
        if ((dirtyFlags & 0xc0L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                if (isTC007) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (isTC007) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // read isTC007 ? "TC007" : @string/tc_has_line_device
                isTC007TC007StringTcHasLineDevice = ((isTC007) ? ("TC007") : (titleView.getResources().getString(R.string.tc_has_line_device)));
            }
            if ((dirtyFlags & 0x80L) != 0) {
                // read isTC007 ? "WiFi Camera" : "Camera"
                isTC007WiFiCameraCamera = ((isTC007) ? ("WiFi Camera") : ("Camera"));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // read isThermCam ? isTC007WiFiCameraCamera : isTC007TC007StringTcHasLineDevice
            title = ((isThermCam) ? (isTC007WiFiCameraCamera) : (isTC007TC007StringTcHasLineDevice));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // cl07ConnectTips and tv07Connect get isTC007 and tvMainEnter gets its negation, so
            // the TC007 views and tvMainEnter always receive opposite values.
            ViewBindingAdapter.isVisible(this.cl07ConnectTips, isTC007);
            ViewBindingAdapter.isVisible(this.tv07Connect, isTC007);
            ViewBindingAdapter.isVisible(this.tvMainEnter, notIsTC007);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // clConnect gets hasConnect and clNotConnect its negation, so the two panels always
            // receive opposite values.
            ViewBindingAdapter.isVisible(this.clConnect, hasConnect);
            ViewBindingAdapter.isVisible(this.clNotConnect, notHasConnect);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.titleView.setTitleText(title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isTC007
        flag 1 (0x2L): hasConnect
        flag 2 (0x4L): isThermCam
        flag 3 (0x8L): null
        flag 4 (0x10L): isTC007 ? "TC007" : @string/tc_has_line_device
        flag 5 (0x20L): isTC007 ? "TC007" : @string/tc_has_line_device
        flag 6 (0x40L): isThermCam ? isTC007WiFiCameraCamera : isTC007TC007StringTcHasLineDevice
        flag 7 (0x80L): isThermCam ? isTC007WiFiCameraCamera : isTC007TC007StringTcHasLineDevice
        flag 8 (0x100L): isTC007 ? "WiFi Camera" : "Camera"
        flag 9 (0x200L): isTC007 ? "WiFi Camera" : "Camera"
    flag mapping end*/
}
