/*
 * Abstract data binding for activity_more. It holds the title bar and seven text rows that
 * MoreActivity turns into menu entries. The concrete subclass sets every field once through the
 * constructor. The static methods inflate or wrap the layout through DataBindingUtil's default
 * component, which chooses the concrete binding from the layout id.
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
 * Typed holder for activity_more.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {
  /**
   * MoreActivity closes the screen on the title's left click.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * The device information row opens the details screen with IS_TC007 set to false.
   */
  @NonNull
  public final TextView tvDeviceInfo;

  /**
   * The manual and question rows come before tvTisr in the parameter list, although their layout
   * ids take slots 4 and 3.
   */
  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvQuestion;

  /**
   * tvTisr, tvAutoSave and tvStorageSpace start TS004 screens directly by class. tvFirmware
   * decides the device type when it is tapped.
   */
  @NonNull
  public final TextView tvTisr;

  @NonNull
  public final TextView tvAutoSave;

  @NonNull
  public final TextView tvStorageSpace;

  @NonNull
  public final TextView tvFirmware;

  /**
   * Each argument is stored in the field of the same name, so a caller that swaps two TextView
   * arguments wires tap handlers to the wrong rows without any error.
   */
  protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView titleView, TextView tvDeviceInfo, TextView tvManual, TextView tvQuestion, TextView tvTisr, TextView tvAutoSave, TextView tvStorageSpace, TextView tvFirmware) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvManual = tvManual;
    this.tvQuestion = tvQuestion;
    this.tvTisr = tvTisr;
    this.tvAutoSave = tvAutoSave;
    this.tvStorageSpace = tvStorageSpace;
    this.tvFirmware = tvFirmware;
  }

  /**
   * attachToParent true adds the inflated root to parent. Otherwise parent only supplies layout
   * params.
   */
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding for a view inflated from activity_more. The layout id selects the class.
   */
  public static ActivityMoreBinding bind(@NonNull View view) {
    return (ActivityMoreBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_more);
  }
}
