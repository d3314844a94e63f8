/*
 * Keeps the vehicle-detection label in sync by showing each new result's buildString text.
 */
package com.dorritro.module.thermal.ir.activity

import com.dorritro.lib.core.bean.CarDetectChildBean

/**
 * 车辆检测结果变化时刷新显示文本。
 */
internal class CarDetectTextUpdater(
    private val activity: IRThermalNightActivity<*>
) : (CarDetectChildBean) -> Unit {
    override fun invoke(bean: CarDetectChildBean) {
        activity.commonViews.tv_car_detect.text = bean.buildString()
    }
}
