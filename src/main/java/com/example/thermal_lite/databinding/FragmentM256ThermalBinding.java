/*
 * Holds the LiteSurfaceView and the TemperatureView of fragment_m256_thermal as final fields, set
 * once by the generated subclass. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout, and both bind overloads end in the library's bind. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dorritro.lib.ui.widget.LiteSurfaceView;
import com.example.thermal_lite.R;
import com.infisense.usbir.view.TemperatureView;

/**
 * Binding type for fragment_m256_thermal, the M256 monitor's live image: each id'd view as a final field.
 */
public abstract class FragmentM256ThermalBinding extends ViewDataBinding {

    @NonNull
    public final LiteSurfaceView cameraView;
    @NonNull
    public final TemperatureView temperatureView;

    /**
     * _localFieldCount is passed through to ViewDataBinding; the views arrive from the subclass
     * already cast.
     */
    protected FragmentM256ThermalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LiteSurfaceView cameraView,
        TemperatureView temperatureView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.temperatureView = temperatureView;
    }

    @NonNull
    public static FragmentM256ThermalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentM256ThermalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root. With false, root is used only for
        // layout parameters; a fragment's onCreateView passes false because the fragment manager
        // adds the view itself.
        return ViewDataBinding.<FragmentM256ThermalBinding>inflateInternal(inflater, R.layout.fragment_m256_thermal, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentM256ThermalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentM256ThermalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the root view gets no parent layout
        // parameters.
        return ViewDataBinding.<FragmentM256ThermalBinding>inflateInternal(inflater, R.layout.fragment_m256_thermal, null, false, component);
    }
    public static FragmentM256ThermalBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentM256ThermalBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_m256_thermal and casts the binding to this
        // type.
        return (FragmentM256ThermalBinding)bind(component, view, R.layout.fragment_m256_thermal);
    }
}
