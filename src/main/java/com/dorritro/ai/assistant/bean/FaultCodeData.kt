/*
 * Holds a fault code with its description and optional vehicle details such as VIN, system, brand,
 * model and year; it implements Serializable.
 */
package com.dorritro.ai.assistant.bean

import java.io.Serializable

/**
 * 故障码数据实体类
 */
class FaultCodeData(
    /**
     * 故障码
     */
    var faultCode: String,
    /**
     * 故障码描述
     */
    var troubleDesc: String,
) : Serializable {

    var dataId: String? = null

    /**
     * 序列号
     */
    var sn: String? = null

    /**
     * 车辆识别码
     */
    var vin: String = ""

    /**
     * 系统(故障码所属系统)
     */
    var systemName: String = ""

    /**
     * 品牌
     */
    internal var responseBrand: String? = null

    /**
     * 车系
     */
    var carModelDetailName: String? = null

    /**
     * 年款
     */
    var carYear: String? = null

    var carBrandDetailName: String? = null 
    var softCode: String? = null

    /**
     * 来源
     */
    var referrer: String = ""

    /** 是否有车辆信息 */
    internal fun hasCarInfo(): Boolean {
        // True as soon as fault code, brand, model or year is non-empty, checked in that order, so
        // a non-empty faultCode alone makes it true; vin, systemName, carBrandDetailName and
        // softCode are not consulted.
        var hasCarInfo = false
        if (faultCode.isNotEmpty()) {
            hasCarInfo = true
        } else if (!responseBrand.isNullOrEmpty()) {
            hasCarInfo = true
        } else if (!carModelDetailName.isNullOrEmpty()) {
            hasCarInfo = true
        } else if (!carYear.isNullOrEmpty()) {
            hasCarInfo = true
        }
        return hasCarInfo
    }
}
