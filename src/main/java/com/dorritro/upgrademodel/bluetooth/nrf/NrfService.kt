/*
 * A bound Android service that owns one NrfManager and links it to the rest of the app over
 * EventBus. Binding makes it the manager's callback and, when the intent carries KEY_ADDRESS,
 * starts a connection. Main-thread subscribers forward send, UUID-read and characteristic-swap
 * events to the manager. Manager callbacks go back out as events: status codes 601 and 602, UUID
 * lists and received bytes. It registers with EventBus in onCreate and unregisters in onDestroy
 * after disconnecting and closing the manager.
 */
package com.dorritro.upgrademodel.bluetooth.nrf

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.dorritro.upgrademodel.bluetooth.ABluetoothService
import com.dorritro.upgrademodel.bluetooth.BluetoothInfo
import com.dorritro.upgrademodel.bluetooth.event.BluetoothMsgEvent
import com.dorritro.upgrademodel.bluetooth.event.BluetoothSetGattServiceEvent
import com.dorritro.upgrademodel.bluetooth.event.BluetoothUUIDEvent
import com.dorritro.upgrademodel.bluetooth.event.ConnectStatusEvent
import com.dorritro.upgrademodel.bluetooth.event.ReadBluetoothUUIDEvent
import com.dorritro.upgrademodel.bluetooth.event.SendMsgEvent
import com.dorritro.upgrademodel.utils.ULog

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NrfService : ABluetoothService(), NrfManager.Callback {

    companion object {
        private const val TAG = "NrfService"
        const val KEY_ADDRESS = "address"
    }

    /**
     * Created on first access using the base context; one instance serves every bind.
     */
    private val nrfManager by lazy {
        NrfManager(baseContext)
    }
    private val mBinder = BluetoothBinder()

    inner class BluetoothBinder: Binder() {
        fun getService() = this@NrfService
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        ULog.w("bcf", "$TAG--nrf service onBind()")
        // The callback must be set before connecting, or the connect results would not reach this
        // service.
        init()
        if (intent.hasExtra(KEY_ADDRESS)) {
            connectAddress(intent.getStringExtra(KEY_ADDRESS)!!)
        }
        return mBinder
    }

    override fun onCreate() {
        super.onCreate()
        ULog.w("bcf", "$TAG--nrf service onCreate()")
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is disconnected and closed before the event subscriptions are dropped.
        nrfManager.disconnect()
        nrfManager.close()
        EventBus.getDefault().unregister(this)
        ULog.e("bcf", "$TAG--nrf service destroy")
    }

    private fun init() {
        nrfManager.callback = this
    }

    override fun isConnect(): Boolean {
        return nrfManager.isConnected
    }

    /**
     * 开始连接蓝牙
     */
    private fun connectAddress(address: String) {
        ULog.w("bcf", "$TAG--nrf connect")
        nrfManager.deviceConnect(address)
    }

    override fun releaseGatt() {
    }

    override fun disconnect() {
        nrfManager.deviceDisConnect()
    }

    /**
     * 读取Uuid
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readUuid(event: ReadBluetoothUUIDEvent) {
        // Only action 100 is answered; other actions are ignored.
        if (event.action == 100) {
            EventBus.getDefault().post(BluetoothUUIDEvent(nrfManager.bluetoothUUIDList))
        }
    }

    /**
     * 重新设置GattService
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setGattService(event: BluetoothSetGattServiceEvent) {
        // The tags come straight from the event; with no active GATT the manager ignores them.
        nrfManager.setGattCharacteristic(event.readTag, event.writeTag)
    }

    override fun resetBluetooth() {
    }

    /**
     * 发送消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendMsg(event: SendMsgEvent) {
        nrfManager.sendMsg(event.bytes)
    }

    override fun onConnectSuccess(device: BluetoothDevice, uuidList: ArrayList<BluetoothInfo>) {
        // The UUID list event is posted before the 601 status that carries the device.
        EventBus.getDefault().post(BluetoothUUIDEvent(uuidList))
        EventBus.getDefault().post(ConnectStatusEvent(601, device))
    }

    override fun onConnectError(msg: String) {
        // Connect errors and completed disconnects both post status 602, and the error text is not
        // forwarded.
        EventBus.getDefault().post(ConnectStatusEvent(602))
    }

    override fun onDisconnectSuccess() {
        EventBus.getDefault().post(ConnectStatusEvent(602))
    }

    override fun onDisconnectError() {
    }


    override fun notifyMsg(bs: ByteArray) {
        // Each notification payload is posted unchanged as a BluetoothMsgEvent.
        EventBus.getDefault().post(BluetoothMsgEvent(bs))
    }
}
