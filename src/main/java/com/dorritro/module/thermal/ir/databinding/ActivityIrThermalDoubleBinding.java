/*
 * Declares the typed view holder for the activity_ir_thermal_double layout, with one final field
 * per view that has an id. A protected constructor sets the fields once; a subclass calls it with
 * views it has already looked up. Static inflate and bind helpers go through the data binding
 * library and return this type. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated ones, which pass the layout's resource id to the
 * library. Code holding a binding reads its views straight from these fields instead of calling
 * findViewById.
 */
package com.dorritro.module.thermal.ir.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.infisense.usbir.view.CameraView;
import com.infisense.usbir.view.TemperatureView;
import com.infisense.usbir.view.ZoomCaliperView;
import com.dorritro.lib.core.view.MainTitleView;
import com.dorritro.lib.core.view.MyTextView;
import com.dorritro.lib.ui.camera.CameraPreView;
import com.dorritro.lib.ui.widget.BitmapConstraintLayout;
import com.dorritro.lib.ui.widget.SteeringWheelView;
import com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar;
import com.dorritro.libcom.view.TempLayout;
import com.dorritro.menu.MenuFirstTabView;
import com.dorritro.menu.MenuSecondView;
import com.dorritro.module.thermal.ir.R;
import com.dorritro.module.thermal.ir.view.ChartTrendView;
import com.dorritro.module.thermal.ir.view.DistanceMeasureView;
import com.dorritro.module.thermal.ir.view.TimeDownView;
import com.dorritro.module.thermal.ir.view.compass.LinearCompassView;

public abstract class ActivityIrThermalDoubleBinding extends ViewDataBinding {

    /**
     * Every field below is set exactly once by the constructor and marked non-null, so callers can
     * use them without null checks as long as the layout keeps a view under each matching id.
     */
    @NonNull
    public final CameraPreView cameraPreview;
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final BitmapConstraintLayout clSeekBar;
    @NonNull
    public final ConstraintLayout clTrendOpen;
    @NonNull
    public final LinearCompassView compassView;
    @NonNull
    public final DistanceMeasureView distanceMeasureView;
    @NonNull
    public final SurfaceView dualTextureViewNativeCamera;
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
    public final FrameLayout thermalLay;
    @NonNull
    public final ConstraintLayout thermalMenuLay;
    @NonNull
    public final MenuSecondView thermalRecyclerNight;
    @NonNull
    public final SteeringWheelView thermalSteeringView;
    @NonNull
    public final TextView thermalText;
    @NonNull
    public final TimeDownView timeDownView;
    @NonNull
    public final MainTitleView titleView;
    @NonNull
    public final TextView tvCarDetect;
    @NonNull
    public final TextView tvTempContent;
    @NonNull
    public final MyTextView tvTitleObserve;
    @NonNull
    public final MyTextView tvTitleTemp;
    @NonNull
    public final TextView tvTypeInd;
    @NonNull
    public final ChartTrendView viewChartTrend;
    @NonNull
    public final MenuFirstTabView viewMenuFirst;
    /**
     * The camera section is not inflated with the rest of the screen. This proxy wraps the
     * ViewStub, and its view and binding stay empty until the stub is inflated, so callers must
     * check before using them.
     */
    @NonNull
    public final ViewStubProxy viewStubCamera;
    @NonNull
    public final ZoomCaliperView zoomView;
    /**
     * _localFieldCount tells the parent class how many observable fields to track. The views
     * arrive in field order, which is alphabetical by field name, not layout order. Swapping two
     * arguments of the same type, such as two ImageViews, would still compile but would wire the
     * wrong view.
     */
    protected ActivityIrThermalDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CameraPreView cameraPreview, CameraView cameraView, BitmapConstraintLayout clSeekBar,
        ConstraintLayout clTrendOpen, LinearCompassView compassView, DistanceMeasureView distanceMeasureView,
        SurfaceView dualTextureViewNativeCamera, ImageView ivCarDetect, ImageView ivTrendClose,
        ImageView ivTrendOpen, LinearLayout llCarDetect, LinearLayout llTrendClose,
        ConstraintLayout popTimeLay, TextView popTimeText, Space spaceChart, TempLayout tempBg,
        ImageView temperatureIvInput, ImageView temperatureIvLock, VerticalRangeSeekBar temperatureSeekbar,
        TemperatureView temperatureView, FrameLayout thermalLay, ConstraintLayout thermalMenuLay,
        MenuSecondView thermalRecyclerNight, SteeringWheelView thermalSteeringView,
        TextView thermalText, TimeDownView timeDownView, MainTitleView titleView, TextView tvCarDetect,
        TextView tvTempContent, MyTextView tvTitleObserve, MyTextView tvTitleTemp, TextView tvTypeInd,
        ChartTrendView viewChartTrend, MenuFirstTabView viewMenuFirst, ViewStubProxy viewStubCamera,
        ZoomCaliperView zoomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPreview = cameraPreview;
        this.cameraView = cameraView;
        this.clSeekBar = clSeekBar;
        this.clTrendOpen = clTrendOpen;
        this.compassView = compassView;
        this.distanceMeasureView = distanceMeasureView;
        this.dualTextureViewNativeCamera = dualTextureViewNativeCamera;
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
        this.thermalSteeringView = thermalSteeringView;
        this.thermalText = thermalText;
        this.timeDownView = timeDownView;
        this.titleView = titleView;
        this.tvCarDetect = tvCarDetect;
        this.tvTempContent = tvTempContent;
        this.tvTitleObserve = tvTitleObserve;
        this.tvTitleTemp = tvTitleTemp;
        this.tvTypeInd = tvTypeInd;
        this.viewChartTrend = viewChartTrend;
        this.viewMenuFirst = viewMenuFirst;
        this.viewStubCamera = viewStubCamera;
        this.zoomView = zoomView;
    }

    /**
     * Inflates with a parent: root supplies layout parameters, and attachToRoot decides whether
     * the new view is also added to it. The default component is looked up on each call.
     */
    @NonNull
    public static ActivityIrThermalDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIrThermalDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells the library which binding to build for this layout, so the caller
        // gets the concrete binding rather than a bare view.
        return ViewDataBinding.<ActivityIrThermalDoubleBinding>inflateInternal(inflater, R.layout.activity_ir_thermal_double, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityIrThermalDoubleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIrThermalDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root view gets no layout parameters from a container
        // and is not attached. The caller adds binding.getRoot() itself, as an activity does with
        // setContentView.
        return ViewDataBinding.<ActivityIrThermalDoubleBinding>inflateInternal(inflater, R.layout.activity_ir_thermal_double, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout rather than inflating a new one, using the
     * default component.
     */
    public static ActivityIrThermalDoubleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIrThermalDoubleBinding bind(@NonNull View view, @Nullable Object component) {
        // The shared bind call returns the general ViewDataBinding type, hence the cast. The
        // layout id selects which binding is built for view.
        return (ActivityIrThermalDoubleBinding)bind(component, view, R.layout.activity_ir_thermal_double);
    }
}
