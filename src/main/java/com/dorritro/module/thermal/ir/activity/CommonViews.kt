package com.dorritro.module.thermal.ir.activity

import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.infisense.usbir.view.CameraView
import com.infisense.usbir.view.TemperatureView
import com.infisense.usbir.view.ZoomCaliperView
import com.dorritro.lib.core.view.MainTitleView
import com.dorritro.lib.core.view.MyTextView
import com.dorritro.lib.ui.camera.CameraPreView
import com.dorritro.lib.ui.widget.BitmapConstraintLayout
import com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar
import com.dorritro.libcom.view.TempLayout
import com.dorritro.menu.MenuFirstTabView
import com.dorritro.menu.MenuSecondView
import com.dorritro.module.thermal.ir.view.ChartTrendView
import com.dorritro.module.thermal.ir.view.DistanceMeasureView
import com.dorritro.module.thermal.ir.view.TimeDownView
import com.dorritro.module.thermal.ir.view.compass.LinearCompassView

/**
 * The views of an IR live screen that IRThermalNightActivity<*> and its helpers work on, named after
 * their layout ids. Given by position, in this order, by each screen's initCommonViews.
 */
class CommonViews(
    val cameraView: CameraView,
    val title_view: MainTitleView,
    val tv_title_temp: MyTextView,
    val tv_title_observe: MyTextView,
    val time_down_view: TimeDownView,
    val thermal_recycler_night: MenuSecondView,
    val view_menu_first: MenuFirstTabView,
    val temperatureView: TemperatureView,
    val temperature_seekbar: VerticalRangeSeekBar,
    val view_stub_camera: ViewStub?,
    val tv_temp_content: TextView,
    val cl_seek_bar: BitmapConstraintLayout,
    val cl_trend_open: ConstraintLayout,
    val view_chart_trend: ChartTrendView,
    val ll_trend_close: LinearLayout,
    val pop_time_lay: ConstraintLayout,
    val cameraPreview: CameraPreView,
    val distance_measure_view: DistanceMeasureView,
    val thermal_text: TextView,
    val iv_trend_close: ImageView,
    val iv_trend_open: ImageView,
    val zoomView: ZoomCaliperView,
    val compassView: LinearCompassView,
    val temperature_iv_lock: ImageView,
    val temperature_iv_input: ImageView,
    val thermal_lay: FrameLayout,
    val ll_car_detect: LinearLayout,
    val tv_car_detect: TextView,
    val iv_car_detect: ImageView,
    val tv_type_ind: TextView,
    val space_chart: Space,
    val temp_bg: TempLayout,
    val pop_time_text: TextView,
)
