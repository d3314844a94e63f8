/*
 * Abstract data binding for activity_device_details. It holds the title bar and three text views
 * as final fields, which the concrete subclass fills once through the constructor. The static
 * methods inflate or wrap the layout through DataBindingUtil's default component, and
 * DataBindingUtil picks the concrete class from the layout id.
 */
package com.dorritro.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorritro.lib.core.view.TitleView;
import com.dorritro.module.user.R;

/**
 * Typed holder for activity_device_details.
 */
public abstract class ActivityDeviceDetailsBinding extends ViewDataBinding {
  /**
   * DeviceDetailsActivity uses the title bar only for its left (back) click.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * showInfo writes this field and tvVersion, first with empty values and again when the device
   * replies.
   */
  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvVersion;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields.
   */
  protected ActivityDeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView titleView, TextView tvDeviceName, TextView tvSn, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.tvDeviceName = tvDeviceName;
    this.tvSn = tvSn;
    this.tvVersion = tvVersion;
  }

  /**
   * parent supplies the layout params. attachToParent set to true also adds the root view to
   * parent.
   */
  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityDeviceDetailsBinding>inflateInternal(inflater, R.layout.activity_device_details, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no parent
    // layout params.
    return ViewDataBinding.<ActivityDeviceDetailsBinding>inflateInternal(inflater, R.layout.activity_device_details, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from activity_device_details. The layout id tells
   * DataBindingUtil which binding to build.
   */
  public static ActivityDeviceDetailsBinding bind(@NonNull View view) {
    return (ActivityDeviceDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_device_details);
  }
}
