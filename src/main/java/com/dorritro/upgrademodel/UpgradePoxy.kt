/*
 * Declares what the upgrade module needs from its host: Bluetooth discovery, sending JSON
 * commands, device identity such as serial numbers, MAC and software codes, firmware file paths
 * and versions, diagnostic logging, VCI connection state and the dialogs that offer firmware
 * updates. Implementations also supply the Android application Context and a mutable, nullable
 * connected-device property.
 */
package com.dorritro.upgrademodel

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.dorritro.upgrademodel.bean.ConnectDevice
import com.dorritro.upgrademodel.utils.FilePathType

interface UpgradePoxy {

    /**
     * 搜素蓝牙
     */
    fun discoveryBlue(uniCode: Int)

    fun sendMsg(jsonStr: JSONObject)
    fun getBleSoftCode(): String

    fun getFirmwarePath(type: FilePathType): String
    fun getSpaceLength(): Int
    fun getSn(deviceType: Int): String

    fun startLog(deviceType: Int)
    fun endLog()

    fun sendDiagLog()

    fun showNewFirmware(isCfgFileExists: Boolean)

    /**
     * 蓝牙固件弹窗
     */
    fun showNewBleFirmware(isCfgFileExists: Boolean)
    fun saveFwVersion( fw: String)

    fun supportBleFirmware(): Boolean




    /**
     * vci配置升级
     */
    fun connectVci()
    fun saveVciBootState(startUpgradeState: Boolean)
    fun getFirmwareSoftCode(): String
    fun showUpdateDialog(fw: String)
    fun saveLastSn(s: String)
    fun bleFirmwareOperate(position:Int)
    fun showBleUpdateDialog(fw: String)
    fun getFwVersion(): String
    fun getBluetoothMac(): String
    var connectDevice: ConnectDevice?
    fun isVCIConnectDevice(): Boolean?

    fun getApplicationContext(): Context

}
