/*
 * Typed access to the 27 id'd views of the M256 live thermal layout, which range from camera
 * surfaces and the temperature overlay to seek bars, menus, a trend chart and a countdown view.
 * Every static inflate and bind method ends in ViewDataBinding with
 * R.layout.activity_m256_thermal, so the binding can only come from that layout. The concrete
 * subclass finds the views by id and passes them into the protected constructor, which stores each
 * one once in a public final field. Screens reach the views through these fields instead of
 * calling findViewById. Each factory method has a form that uses DataBindingUtil's default
 * component and a deprecated form that takes one explicitly.
 */
package com.example.thermal_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.dorritro.lib.core.view.MainTitleView;
import com.dorritro.lib.ui.camera.CameraPreView;
import com.dorritro.lib.ui.widget.BitmapConstraintLayout;
import com.dorritro.lib.ui.widget.LiteSurfaceView;
import com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar;
import com.dorritro.libcom.view.TempLayout;
import com.dorritro.menu.MenuFirstTabView;
import com.dorritro.menu.MenuSecondView;
import com.dorritro.module.thermal.ir.view.ChartTrendView;
import com.dorritro.module.thermal.ir.view.TimeDownView;
import com.example.thermal_lite.R;
import com.infisense.usbir.view.TemperatureView;

/**
 * Binding type for activity_m256_thermal, the M256 live view: each id'd view as a final field.
 */
public abstract class ActivityM256ThermalBinding extends ViewDataBinding {

    @NonNull
    public final CameraPreView cameraPreview;
    @NonNull
    public final LiteSurfaceView cameraView;
    @NonNull
    public final BitmapConstraintLayout clSeekBar;
    @NonNull
    public final ConstraintLayout clTrendOpen;
    @NonNull
    public final ImageView ivCarDetect;
    @NonNull
    public final ImageView ivTrendClose;
    @NonNull
    public final ImageView ivTrendOpen;
    @NonNull
    public final LinearLayout llCarDetect;
    @NonNull
    public final LinearLayout llTrendClose;
    @NonNull
    public final ConstraintLayout popTimeLay;
    @NonNull
    public final TextView popTimeText;
    @NonNull
    public final Space spaceChart;
    @NonNull
    public final TempLayout tempBg;
    @NonNull
    public final ImageView temperatureIvInput;
    @NonNull
    public final ImageView temperatureIvLock;
    @NonNull
    public final VerticalRangeSeekBar temperatureSeekbar;
    @NonNull
    public final TemperatureView temperatureView;
    @NonNull
    public final RelativeLayout thermalLay;
    @NonNull
    public final ConstraintLayout thermalMenuLay;
    @NonNull
    public final MenuSecondView thermalRecyclerNight;
    @NonNull
    public final TimeDownView timeDownView;
    @NonNull
    public final MainTitleView titleView;
    @NonNull
    public final TextView tvCarDetect;
    @NonNull
    public final TextView tvTempContent;
    @NonNull
    public final TextView tvTypeInd;
    @NonNull
    public final ChartTrendView viewChartTrend;
    @NonNull
    public final MenuFirstTabView viewMenuFirst;

    /**
     * The views arrive in field-name order, not in the order their ids appear in the layout. The
     * subclass must match that order argument for argument; a swap between two views of the same
     * type would compile but bind the wrong view. The third parameter is the number of observed
     * local fields, and the subclass passes 0.
     */
    protected ActivityM256ThermalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CameraPreView cameraPreview,
        LiteSurfaceView cameraView,
        BitmapConstraintLayout clSeekBar,
        ConstraintLayout clTrendOpen,
        ImageView ivCarDetect,
        ImageView ivTrendClose,
        ImageView ivTrendOpen,
        LinearLayout llCarDetect,
        LinearLayout llTrendClose,
        ConstraintLayout popTimeLay,
        TextView popTimeText,
        Space spaceChart,
        TempLayout tempBg,
        ImageView temperatureIvInput,
        ImageView temperatureIvLock,
        VerticalRangeSeekBar temperatureSeekbar,
        TemperatureView temperatureView,
        RelativeLayout thermalLay,
        ConstraintLayout thermalMenuLay,
        MenuSecondView thermalRecyclerNight,
        TimeDownView timeDownView,
        MainTitleView titleView,
        TextView tvCarDetect,
        TextView tvTempContent,
        TextView tvTypeInd,
        ChartTrendView viewChartTrend,
        MenuFirstTabView viewMenuFirst) {
        // The base class keeps the root view and the component; the fields below are set
        // afterwards, one for one from the arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPreview = cameraPreview;
        this.cameraView = cameraView;
        this.clSeekBar = clSeekBar;
        this.clTrendOpen = clTrendOpen;
        this.ivCarDetect = ivCarDetect;
        this.ivTrendClose = ivTrendClose;
        this.ivTrendOpen = ivTrendOpen;
        this.llCarDetect = llCarDetect;
        this.llTrendClose = llTrendClose;
        this.popTimeLay = popTimeLay;
        this.popTimeText = popTimeText;
        this.spaceChart = spaceChart;
        this.tempBg = tempBg;
        this.temperatureIvInput = temperatureIvInput;
        this.temperatureIvLock = temperatureIvLock;
        this.temperatureSeekbar = temperatureSeekbar;
        this.temperatureView = temperatureView;
        this.thermalLay = thermalLay;
        this.thermalMenuLay = thermalMenuLay;
        this.thermalRecyclerNight = thermalRecyclerNight;
        this.timeDownView = timeDownView;
        this.titleView = titleView;
        this.tvCarDetect = tvCarDetect;
        this.tvTempContent = tvTempContent;
        this.tvTypeInd = tvTypeInd;
        this.viewChartTrend = viewChartTrend;
        this.viewMenuFirst = viewMenuFirst;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root; when it is false, root only
     * lends layout parameters, and a null root gives none. Uses the default component.
     */
    @NonNull
    public static ActivityM256ThermalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument form, with an explicit component object instead of the default
     * one.
     */
    @NonNull
    @Deprecated
    public static ActivityM256ThermalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityM256ThermalBinding>inflateInternal(inflater, R.layout.activity_m256_thermal, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root view is not attached and gets no layout parameters
     * from a container.
     */
    @NonNull
    public static ActivityM256ThermalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form of the parent-less inflate; it passes a null root and false directly to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ActivityM256ThermalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityM256ThermalBinding>inflateInternal(inflater, R.layout.activity_m256_thermal, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ActivityM256ThermalBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityM256ThermalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the binding found for the view is one of this layout's
        // bindings.
        return (ActivityM256ThermalBinding)bind(component, view, R.layout.activity_m256_thermal);
    }
}
