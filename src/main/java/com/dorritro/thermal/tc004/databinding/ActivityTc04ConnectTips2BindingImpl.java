/*
 * Completes the second connect-tips binding: it finds the layout's views, records changed inputs
 * in a bit mask, and rebuilds the title text on each binding pass. The setters store their value,
 * set a dirty bit and request a rebind. executeBindings takes and clears the mask under the
 * instance lock and, when any of bits 0x1, 0x2 or 0x4 is set, formats R.string.tc004_connect_tips4
 * with an empty string or the device name for titleView. tvTips and tvNext are only located here,
 * and no binding pass writes to them.
 */
package com.dorritro.thermal.tc004.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.core.device.DeviceAllType;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.thermal.tc004.BR;
import com.dorritro.thermal.tc004.R;

public class ActivityTc04ConnectTips2BindingImpl extends ActivityTc04ConnectTips2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivConnectTip, 2);
    // tvTips takes slot 3 and tvNext slot 4; slot 0 is the root and slot 1, the title view, is
    // found by its layout tag because it has no id entry here.
    sViewsWithIds.put(R.id.tvTips, 3);
    sViewsWithIds.put(R.id.tvNext, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks isThermCam, 0x2 deviceType and 0x4 a full refresh; invalidateAll in the
   * constructor replaces this starting value.
   */
  private long mDirtyFlags = -1L;

  public ActivityTc04ConnectTips2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Passing 5 sizes the bindings array for slots 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityTc04ConnectTips2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TitleView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the layout tags on the root container and the title view after they are mapped.
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Queues the first binding pass so the title is written once even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Returns false for unknown ids; a null given for isThermCam fails the unboxing cast with a
   * NullPointerException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.isThermCam == variableId) {
      setIsThermCam((boolean) variable);
    }
    else if (BR.deviceType == variableId) {
      setDeviceType((DeviceAllType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsThermCam(boolean IsThermCam) {
    this.mIsThermCam = IsThermCam;
    synchronized(this) {
      // OR-ing keeps bits from changes that have not been bound yet.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isThermCam);
    super.requestRebind();
  }
  public void setDeviceType(DeviceAllType DeviceType) {
    this.mDeviceType = DeviceType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.deviceType);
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
      // Copying and zeroing the mask under the lock means a change made during this pass sets a
      // new bit and causes another pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isThermCam = mIsThermCam;
    java.lang.String content = null;
    com.dorritro.lib.core.device.DeviceAllType deviceType = mDeviceType;

    // 0x10: ThermCam branch, 0x8: device name branch
    if ((dirtyFlags & 0x7L) != 0) {
      if((dirtyFlags & 0x7L) != 0) {
      if(isThermCam) {
       // These extra bits exist only in the local copy; 0x8 controls whether the device name is
       // read below. For example, after setIsThermCam(true) the mask is 0x1, 0x10 is added, and
       // getDeviceName is skipped.
       dirtyFlags |= 0x10L;
      }
      else {
       dirtyFlags |= 0x8L;
      }
      }
    }
        java.lang.String deviceTypeDeviceName = null;
        if ((dirtyFlags & 0x8L) != 0) {
          // Without a device type, deviceTypeDeviceName stays null, and that null reaches the
          // format call.
          if (deviceType != null) {
            deviceTypeDeviceName = deviceType.getDeviceName();
          }
        }
    if ((dirtyFlags & 0x7L) != 0) {
        // In thermal-camera mode the empty string replaces the name, whatever device type is set.
        java.lang.String deviceName = (isThermCam) ? ("") : (deviceTypeDeviceName);
        content = this.titleView.getResources().getString(R.string.tc004_connect_tips4, deviceName);
    }

    if ((dirtyFlags & 0x7L) != 0) {
      this.titleView.setTitleText(content);
    }
  }
}
