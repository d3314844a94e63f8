/*
 * Requests device mode 3 but, unlike setSettingMode3, sets fusion type 2 in the menu and settings,
 * hides the input and lock icons and shows the steering wheel view whether or not the request
 * succeeded, without applying camera alpha.
 */
package com.dorritro.thermal07

import android.view.View
import android.widget.ImageView
import com.elvishew.xlog.XLog
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lib.ui.MenuSecondNightView
import com.dorritro.lib.ui.widget.WifiSteeringWheelView

internal suspend fun IRThermal07Activity.setSettingMode3Steering() {
    //切换到模式3，不论结果如何都隐藏输入和锁定图标，显示操作盘
    val setModeRes = TC007Repository.setMode(3)
    findViewById<MenuSecondNightView>(R.id.thermal_recycler_night).setDualFusionType(2)
    WifiSaveSettingUtil.fusionType = 2
    XLog.i("设备："+ setModeRes?.message)
    findViewById<ImageView>(R.id.temperature_iv_input).visibility = View.INVISIBLE
    findViewById<ImageView>(R.id.temperature_iv_lock).visibility = View.INVISIBLE
    findViewById<WifiSteeringWheelView>(R.id.thermal_steering_view).visibility = View.VISIBLE
}
