/*
 * Gives typed access to the camera_lay layout's root ConstraintLayout and its TextureView. It also
 * offers static inflate and bind entry points. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those pass
 * R.layout.camera_lay to ViewDataBinding, which builds the concrete binding through the registered
 * mapper.
 */
package com.dorritro.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritro.lib.ui.R;

public abstract class CameraLayBinding extends ViewDataBinding {
  /**
   * Both view references are set once in the constructor and are final, so they stay fixed for the
   * binding's lifetime.
   */
  public final ConstraintLayout cameraLayRoot;

  public final TextureView cameraTexture;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected CameraLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cameraLayRoot, TextureView cameraTexture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraLayRoot = cameraLayRoot;
    this.cameraTexture = cameraTexture;
  }

  /**
   * attachToParent set to true adds the inflated root to parent; parent may be null only when
   * attachToParent is false.
   */
  public static CameraLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CameraLayBinding>inflateInternal(inflater, R.layout.camera_lay, parent, attachToParent, component);
  }

  public static CameraLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout params from a parent are not applied to
    // the root.
    return ViewDataBinding.<CameraLayBinding>inflateInternal(inflater, R.layout.camera_lay, null, false, component);
  }

  public static CameraLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraLayBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view; the mapper throws if the view's tag does not
    // match camera_lay.
    return (CameraLayBinding)bind(component, view, R.layout.camera_lay);
  }
}
