package com.dorritro.lib.core.repository

/**
 * 高清版 - 开启连接后需要的属性值
 */
data class WifiAttributeBean(
    var Ratio: Int? = null, //0：软件端自己转  1：发给设备端设备端转
    var X: Int? = null, //相机分辨率宽度，单位像素(开启连接后填充)
    var Y: Int? = null, //相机分辨率高度，单位像素(开启连接后填充)
)
