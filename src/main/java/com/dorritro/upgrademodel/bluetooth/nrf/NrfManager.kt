/*
 * Wraps a Nordic BleManager around one BLE device. It connects by MAC address, picks a write
 * characteristic and a notifying read characteristic from the discovered services, and passes
 * notifications and connection changes to a single Callback. During discovery,
 * isRequiredServiceSupported stores the GATT, rebuilds bluetoothUUIDList and resolves both
 * characteristics. Then initialize negotiates the MTU and only afterwards enables notifications.
 * sendMsg and notifyMsg rely on those characteristics, which onServicesInvalidated clears along
 * with the stored GATT, and setGattCharacteristic swaps them by tag while connected.
 */
package com.dorritro.upgrademodel.bluetooth.nrf

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.dorritro.upgrademodel.bluetooth.BluetoothInfo
import com.dorritro.upgrademodel.bluetooth.BluetoothProperty
import com.dorritro.upgrademodel.utils.ULog
import com.dorritro.upgrademodel.utils.ByteUtils.getTag
import com.dorritro.upgrademodel.utils.ByteUtils.toHexString

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.PhyRequest
import no.nordicsemi.android.ble.data.Data

class NrfManager(context: Context) : BleManager(context) {
    companion object {
        private const val TAG = "bcf"
    }

    /**
     * write
     */
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * read
     */
    private var readCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * 回调
     */
    var callback: Callback? = null

    /**
     * Set in isRequiredServiceSupported and cleared in onServicesInvalidated;
     * setGattCharacteristic does nothing while it is null.
     */
    private var mBluetoothGatt: BluetoothGatt? = null

    /**
     * 存储蓝牙返回的uuid
     */
    val bluetoothUUIDList = ArrayList<BluetoothInfo>()

    /**
     * True from the start of deviceConnect until its done or fail handler runs. During that call
     * initialize skips reporting success and the done handler reports it instead; when false,
     * initialize reports success itself.
     */
    private var isConnectTip = false

    fun sendMsg(bs: ByteArray) {
        // Uses write-without-response and only queues the request; a failing status is logged and
        // shown through NrfErrorCode.
        writeCharacteristic(
            writeCharacteristic, bs,
            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        ).fail { _, status ->
            ULog.w(TAG, "发送失败status: $status")
            NrfErrorCode.showError(status)
        }.with { _, data ->
            // response received
            ULog.d(TAG, "write: ${data.value?.toHexString()}")
        }.enqueue()
    }

    /**
     * 打开设备的通知功能
     */
    fun notifyMsg() {
        ULog.i(TAG, "read: setNotificationCallback")
        // The handler is registered before notifications are enabled, and only non-null payloads
        // reach callback.notifyMsg.
        setNotificationCallback(readCharacteristic).with { _: BluetoothDevice, data: Data ->
            ULog.i(TAG, "read: ${data.value?.toHexString()}")
            // response received
            data.value?.let {
                callback?.notifyMsg(it)
            }
        }
        enableNotifications(readCharacteristic).enqueue() // 注册通知监听者
    }

    override fun getGattCallback(): BleManagerGattCallback {
        return NrfGattCallbackImpl()
    }

    private inner class NrfGattCallbackImpl : BleManagerGattCallback() {
        override fun initialize() {
            ULog.i(TAG, "initialize - 初始配置")
            // Asks for an MTU of 517; the device may settle on less, which the handler logs.
            // Notifications are enabled only inside this handler, so they start after negotiation.
            requestMtu(517).with { _: BluetoothDevice, mtu: Int ->
                ULog.i(TAG, "initialize - 设置后mtu: $mtu")
                CoroutineScope(Dispatchers.IO).launch {
                    // enable notifications once the MTU has been negotiated
                    notifyMsg()
                }
            }.enqueue()
            // Runs right after the MTU request is queued, not after it completes, and only outside
            // a deviceConnect call.
            if (mBluetoothGatt != null && !isConnectTip) {
                ULog.w(TAG, "onConnectSuccess initialize" )
                callback?.onConnectSuccess(mBluetoothGatt!!.device, bluetoothUUIDList)
            }
        }

        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            ULog.w(TAG, "isRequiredServiceSupported - 判断服务特征值是否支持" )
            mBluetoothGatt = gatt

            // Default tags; setCharacteristic turns them into an exact UUID or a substring match
            // depending on the service.
            val readTag = "AE04"
            val writeTag = "AE03"
            ULog.w(TAG, "配置的特征码 readTag: $readTag, writeTag: $writeTag" )
            //获取所有UUID
            bluetoothUUIDList.clear()
            // Services whose getTag() contains "180" are skipped and never searched. Each kept
            // service is added with properties 0 and value 100, followed by its characteristics
            // with their own properties and 200.
            gatt.services.forEach {
                if (it.uuid.getTag().contains("180")) {
                    return@forEach
                }
                val uuidInfo = BluetoothInfo(it.uuid, 0, 100)
                bluetoothUUIDList.add(uuidInfo)
                it.characteristics?.forEach { characteristic ->
                    val bluetoothInfo = BluetoothInfo(
                        characteristic.uuid,
                        characteristic.properties,
                        200
                    )
                    bluetoothUUIDList.add(bluetoothInfo)
                }
                // Once a service yields a characteristic, later services are searched only while
                // the other field is still null.
                if (readCharacteristic == null) {
                    setCharacteristic(it, readTag, 1)
                }
                if (writeCharacteristic == null) {
                    setCharacteristic(it, writeTag, 0)
                }
            }
            // A characteristic counts only if it has the needed property. The method returns true
            // in every case, so a mismatch only logs and shows a toast.
            val hasNotify = readCharacteristic?.let { BluetoothProperty.hasNotify(it.properties) } ?: false
            val hasWrite = writeCharacteristic?.let { BluetoothProperty.hasWrite(it.properties) } ?: false
            if (hasNotify && hasWrite) {
                ULog.w(TAG, "设置的特征码 read: ${readCharacteristic?.uuid}, write: ${writeCharacteristic?.uuid}")
            } else {
                ULog.w(TAG, "设置的特征码不对 read: ${readCharacteristic}, write: ${writeCharacteristic}")
                ToastUtils.showShort("设置的特征码不对")
            }
            return true
        }

        /**
         * Clearing these makes the next discovery resolve them again before the disconnect is
         * reported.
         */
        override fun onServicesInvalidated() {
            ULog.w(TAG, "onServicesInvalidated - 蓝牙断开" )
            writeCharacteristic = null
            readCharacteristic = null
            mBluetoothGatt = null
            callback?.onDisconnectSuccess()
        }
    }

    /**
     * 连接蓝牙
     */
    fun deviceConnect(mac: String) {
        isConnectTip = true
        // Retries up to 3 times, 300 ms apart, and stops after 10 s; the 2M, 1M or coded PHY may
        // be used. An invalid MAC string makes getRemoteDevice throw before anything is queued.
        connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac))
            .retry(3, 300)
            .timeout(10000)
            .useAutoConnect(true)
            .usePreferredPhy(PhyRequest.PHY_LE_2M_MASK or PhyRequest.PHY_LE_1M_MASK or PhyRequest.PHY_LE_CODED_MASK)
            .done {
                ULog.w(TAG, "connect done: 连接成功")
                // By the time done runs, discovery has filled bluetoothUUIDList.
                callback?.onConnectSuccess(it, bluetoothUUIDList)
                isConnectTip = false
            }
            .fail { _, status ->
                ULog.w(TAG, "connect fail: 连接失败 status: $status")
                isConnectTip = false
                // The status is turned into text for the callback and also shown to the user.
                callback?.onConnectError(NrfErrorCode.errorStr(status))
                NrfErrorCode.showError(status)
            }
            .enqueue()
    }

    /**
     * 断开连接
     */
    fun deviceDisConnect() {
        // The callback hears about both outcomes; a failure calls onDisconnectError.
        disconnect().done {
            ULog.w(TAG, "disconnect done")
            callback?.onDisconnectSuccess()
        }.fail { _, status ->
            ULog.w(TAG, "disconnect fail status: $status")
            NrfErrorCode.showError(status)
            callback?.onDisconnectError()
        }.enqueue()
    }

    interface Callback {
        /**
         * uuidList falls back to an empty list when a caller omits it.
         */
        fun onConnectSuccess(device: BluetoothDevice, uuidList: ArrayList<BluetoothInfo> = ArrayList())

        fun onConnectError(msg: String)

        fun onDisconnectSuccess()

        fun onDisconnectError()

        fun notifyMsg(bs: ByteArray)
    }

    private fun getUuid(uuidStr: String) : UUID {
        // A 4-character tag is expanded with the Bluetooth base UUID; for example "AE03" becomes
        // 0000AE03-0000-1000-8000-00805f9b34fb. A 36-character string is parsed as a full UUID,
        // and any other length logs an error and returns the fixed fallback.
        return when (uuidStr.length) {
            4 -> {
                UUID.fromString("0000${uuidStr}-0000-1000-8000-00805f9b34fb")
            }
            36 -> {
                UUID.fromString(uuidStr)
            }
            else -> {
                ULog.e(TAG, "uuid不对: $uuidStr" )
                UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb")
            }
        }
    }

    /**
     * Re-resolves both characteristics from new tags on the current connection, then re-enables
     * notifications on the read one.
     */
    fun setGattCharacteristic(readTag: String, writeTag: String) {
        if (mBluetoothGatt == null)
            return
        // The write characteristic must be found again. The read characteristic keeps its old
        // value unless some service holds the new read tag, checked by its exact expanded UUID.
        writeCharacteristic = null
        mBluetoothGatt!!.services.forEach {
            if (it.uuid.getTag().contains("180")) {
                return@forEach
            }
            val r = it.getCharacteristic(getUuid(readTag))
            if (r != null) {
                // The old read characteristic's handler is removed and a disable request queued
                // before it is replaced.
                readCharacteristic?.let { rc ->
                    this.removeNotificationCallback(rc)
                    this.disableNotifications(readCharacteristic).enqueue()
                }
                setCharacteristic(it, readTag, 1)
            }
            if (writeCharacteristic == null) {
                setCharacteristic(it, writeTag, 0)
            }
        }
        ULog.i(TAG, "重新设置 writeCharacteristic: ${writeCharacteristic?.uuid}, readCharacteristic: ${readCharacteristic?.uuid}" )
        // Registers the handler and enables notifications on whichever read characteristic is now
        // set.
        notifyMsg()
    }

    /**
     * type 0 sets writeCharacteristic and any other value sets readCharacteristic. Services on the
     * Bluetooth base UUID look up the exact UUID, storing null when it is absent. Other services
     * take every characteristic whose UUID string contains the tag, ignoring case, and the last
     * match wins.
     */
    private fun setCharacteristic(gattService: BluetoothGattService, characteristicTag: String, type: Int) {
        val uuidStr = gattService.uuid.toString()
        if (uuidStr.contains("00805f9b34fb")) {
            if (type == 0) {
                writeCharacteristic = gattService.getCharacteristic(getUuid(characteristicTag))
            } else {
                readCharacteristic = gattService.getCharacteristic(getUuid(characteristicTag))
            }
        } else {
            gattService.characteristics.forEach {
                val key = it.uuid.toString()
                if (key.contains(characteristicTag, ignoreCase = true)) {
                    if (type == 0) {
                        writeCharacteristic = it
                    } else {
                        readCharacteristic = it
                    }
                }
            }
        }
    }
}
