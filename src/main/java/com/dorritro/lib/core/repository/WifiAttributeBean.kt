package com.dorritro.lib.core.repository

import com.google.gson.annotations.SerializedName

/**
 * 高清版 - 开启连接后需要的属性值
 */
data class WifiAttributeBean(
    @SerializedName("Ratio") var ratio: Int? = null, //0：软件端自己转  1：发给设备端设备端转
    @SerializedName("X") var x: Int? = null, //相机分辨率宽度，单位像素(开启连接后填充)
    @SerializedName("Y") var y: Int? = null, //相机分辨率高度，单位像素(开启连接后填充)
)
