package com.ir.tas.base.net.bean

/**
 * 升级协议
 */
data class UpgradeStatusNet(
    var Status:Int=0, //状态
    var Percent: Int=0,//程序升级进度     ( 0~100 )
    var Code: Int=0
)
