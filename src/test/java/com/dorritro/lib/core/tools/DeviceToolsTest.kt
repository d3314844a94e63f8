/*
 * Opens MainActivity and simulates USB cameras through Robolectric's UsbManager shadow. plug and
 * unplug add or remove a UsbDevice, send the matching attach or detach broadcast, and idle the
 * main looper so the receivers and any UI work they post have run before the assertions.
 * DeviceTools is then asked whether a camera is connected and which kind, and rows() lays out the
 * main tab's list so its rows can be read. The tests assert that 0x0BDA/0x5830 gives TC001,
 * 0x3474/0x4962 gives TC001_MAX and 0x1234/0x5678 gives no camera.
 */
package com.dorritro.lib.core.tools

import android.content.Context
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.device.DeviceLineType
import com.dorritro.tc001.MainActivity
import com.dorritro.tc001.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A USB camera attached or detached reaches the open screen's connected() / disConnected(): the
 * main tab lists the camera online, then drops it.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceToolsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val usbManager = app.getSystemService(Context.USB_SERVICE) as UsbManager
    /**
     * Set in openMain before each test and taken down to destroy in closeMain.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun openMain() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @After
    fun closeMain() {
        controller.pause().stop().destroy()
        // utilcode's SPUtils keeps each preferences object (of this test's app) in a static map: leave none behind
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * UsbDevice.Builder.build needs a serial reader; this one returns a fixed serial for every
     * device.
     */
    private val serial = object : IUsbSerialReader.Stub() {
        override fun getSerial(packageName: String): String = "0001"
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every camera uses the same bus path and differs only in vendor and product id.
     */
    private fun camera(vendorId: Int, productId: Int): UsbDevice =
        UsbDevice.Builder("/dev/bus/usb/001/002", vendorId, productId, 0, 0, 0, "maker", "camera", "1.0",
            arrayOf(), null, false, false, false, false, false).build(serial)

    private fun plug(device: UsbDevice, hasPermission: Boolean) {
        // The shadow is updated before the broadcast, so any device list or permission lookup made
        // on receiving it already sees the device.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, hasPermission)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        idle()
    }

    private fun unplug(device: UsbDevice) {
        shadowOf(usbManager).removeUsbDevice(device)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        idle()
    }

    private fun rows(): RecyclerView {
        val list = controller.get().findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring and laying out at a fixed 1080×1920 gives the list its children, so
        // getChildAt(0) finds a row after the adapter changes.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun aTc001AttachedShowsOnlineAndDetachedLeavesTheList() {
        val tc001 = camera(0x0BDA, 0x5830)
        plug(tc001, hasPermission = true)

        assertTrue(DeviceTools.isConnect())
        assertEquals(DeviceLineType.TC001, DeviceTools.getConnectType())
        assertFalse(DeviceTools.isDoubleLightConnect())
        val list = rows()
        assertTrue(list.isShown)
        assertEquals(1, list.adapter!!.itemCount)
        // The single row reads "online" for the attached camera.
        assertEquals("online", list.getChildAt(0).findViewById<TextView>(R.id.tv_device_state).text.toString())

        unplug(tc001)
        assertFalse(DeviceTools.isConnect())
        assertEquals(0, rows().adapter!!.itemCount)
        // With the list empty, the main tab shows tv_connect_device instead.
        assertTrue(controller.get().findViewById<View>(R.id.tv_connect_device).isShown)
    }

    @Test
    fun aCameraWithoutPermissionIsAskedForItAndConnectsOnlyWhenGranted() {
        val max = camera(0x3474, 0x4962)
        plug(max, hasPermission = false)
        // Without permission the camera counts as not connected and no row appears.
        assertFalse(DeviceTools.isConnect(isAutoRequest = false))
        assertEquals(0, rows().adapter!!.itemCount)

        // the user grants the permission: the system answers the request with its broadcast
        shadowOf(usbManager).addOrUpdateUsbDevice(max, true)
        app.sendBroadcast(Intent("com.dorritro.lib.core.USB_PERMISSION").setPackage(app.packageName)
            .putExtra(UsbManager.EXTRA_DEVICE, max).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
        idle()
        assertEquals(DeviceLineType.TC001_MAX, DeviceTools.getConnectType())
        // TC001_MAX counts as double-light, while TC001 did not.
        assertTrue(DeviceTools.isDoubleLightConnect())
        assertEquals(1, rows().adapter!!.itemCount)
    }

    @Test
    fun aUsbDeviceOutsideTheTableIsNoCamera() {
        // An id pair not among the known cameras leaves DeviceTools reporting nothing connected.
        plug(camera(0x1234, 0x5678), hasPermission = true)
        assertFalse(DeviceTools.isConnect())
        assertEquals(DeviceLineType.UNKNOWN, DeviceTools.getConnectType())
        assertEquals(0, rows().adapter!!.itemCount)
    }
}
