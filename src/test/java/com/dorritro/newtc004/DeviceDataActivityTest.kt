/*
 * Runs the TC004 Wi-Fi flow under Robolectric against a local TC004 device. setUp starts the
 * device, grants location and media permissions, turns location on and makes WifiManager report a
 * connection to the handheld's network, so the connect screens find a connection ready. The first
 * test goes from the main screen's add button through device type, permission and connect tips to
 * DeviceDataActivity, checks the main list row and takes a photo; the second opens the storage
 * screen, checks its sizes and formats the card. tearDown destroys the screens in reverse, closes
 * the app's web socket, stops the device and clears SPUtils' static instance map.
 */
package com.dorritro.newtc004

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.BaseApplication
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.repository.TC004Repository
import com.dorritro.lib.core.view.TitleView
import com.dorritro.newtc004.activity.DeviceDataActivity
import com.dorritro.standin.wifi.TC004StandIn
import com.dorritro.tc001.DeviceTypeActivity
import com.dorritro.tc001.MainActivity
import com.dorritro.tc001.R
import com.dorritro.tc004.activity.video.PlayFragment
import com.dorritro.thermal.tc004.activity.TC04ConnectTips1Activity
import com.dorritro.thermal.tc004.activity.TC04MoreActivity
import com.dorritro.thermal.tc004.activity.TC04PermissionActivity
import com.dorritro.thermal.tc004.activity.TC04StorageSpaceActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

/** The TC004/TC005 handheld on Wi-Fi (its stand-in on 127.0.0.1), from the device type choice to its live screen. */
@RunWith(RobolectricTestRunner::class)
class DeviceDataActivityTest {

    /**
     * Controllers of every screen built, destroyed in reverse order in tearDown.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * Local handheld with serial TC004-SN-1, started and stopped around each test.
     */
    private val handheld = TC004StandIn("TC004-SN-1")

    @Before
    fun setUp() {
        handheld.start()
        val app = RuntimeEnvironment.getApplication()
        // Location and media permissions are granted up front, so no permission prompt interrupts
        // the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
        // Location must also be switched on, not just permitted, for the permission screen to pass
        // straight on.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        // the phone joins the handheld's hotspot
        val wifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setSSID("ThermalCamera04_0001")
        // WifiManager.getConnectionInfo now returns the info with the SSID set above.
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)
    }

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        // The socket is closed before the device stops, so no connection to it outlives the test.
        BaseApplication.instance.disconnectWebSocket()
        handheld.stop()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Unlike waitUntil, this idles the main looper on every round, then sleeps 10 ms so background
     * threads can progress; after ten seconds the final assertTrue fails if the condition never
     * held.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * Returns the controller rather than the activity so a caller can drive its lifecycle, as the
     * connect tips screen needs.
     */
    private fun <T : android.app.Activity> start(cls: Class<T>, intent: android.content.Intent): ActivityController<T> {
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().also { controllers += it }
    }

    @Test
    fun aWifiConnectOpensTheLiveScreenWhichTakesAPhotoOnTheDevice() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        // Runs the main screen's posted startup work before its views are used.
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.iv_add_therm_cam).performClick()
        val types = start(DeviceTypeActivity::class.java, shadowOf(main).nextStartedActivity).get()
        val list = types.findViewById<RecyclerView>(R.id.recycler_view)
        // The list needs a measured size before getChildAt can return the device type rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        // the TC004
        list.getChildAt(2).findViewById<View>(R.id.view_bg_item1).performClick()
        // location allowed and on: the permission screen goes straight on to the connect tips
        val permission = start(TC04PermissionActivity::class.java, shadowOf(types).nextStartedActivity).get()
        // Kept as a controller so the return from the Wi-Fi settings can be simulated below.
        val tips = start(TC04ConnectTips1Activity::class.java, shadowOf(permission).nextStartedActivity)
        // back from the Wi-Fi settings, joined to the handheld
        tips.pause().stop().restart().start().resume()
        // After that lifecycle pass the tips screen starts the next screen by itself; peek waits
        // without consuming the intent, which the next line takes.
        idleUntil { shadowOf(tips.get()).peekNextStartedActivity() != null }
        val live = start(DeviceDataActivity::class.java, shadowOf(tips.get()).nextStartedActivity).get()
        shadowOf(Looper.getMainLooper()).idle()
        // The live screen must have put a PlayFragment into render_holder.
        assertTrue(live.supportFragmentManager.findFragmentById(com.dorritro.thermal.tc004.R.id.render_holder) is PlayFragment)
        // the main screen's row: the handheld connected, a click opens its screen
        val devices = main.findViewById<RecyclerView>(R.id.recycler_view)
        devices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        devices.layout(0, 0, 1080, 2400)
        // The row's state text changes asynchronously once the connection is up, so the test waits
        // for "online".
        idleUntil { devices.getChildAt(0).findViewById<android.widget.TextView>(R.id.tv_device_state).text.toString() == "online" }
        devices.getChildAt(0).performClick()
        val again = shadowOf(main).nextStartedActivity
        // Comparing pairs checks the started class and its DEVICE_ALL_TYPE extra in one assert.
        assertEquals(DeviceDataActivity::class.java.name to DeviceAllType.TC004, again.component!!.className to again.getSerializableExtra("DEVICE_ALL_TYPE"))

        // The action button takes a photo on the device.
        live.binding.ivAction.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(live.getString(com.dorritro.thermal.tc004.R.string.tip_save_success), ShadowToast.getTextOfLatestToast())
        // The repository asks the device directly; exactly one file is expected after the photo.
        val photos = runBlocking { TC004Repository.getNewestFile(10, 0, 1) }
        assertEquals(1, photos!!.size)
    }

    @Test
    fun theStorageScreenFormatsTheCardAndShowsItsSpace() {
        // Blocked on before any screen opens, so this request to the device completes first.
        runBlocking { TC004Repository.getPhoto() }
        // Opened directly, with no extras.
        val live = start(DeviceDataActivity::class.java, android.content.Intent(RuntimeEnvironment.getApplication(), DeviceDataActivity::class.java)).get()
        // the title's right button
        (TitleView::class.java.getDeclaredField("tvRight").apply { isAccessible = true }.get(live.binding.titleView) as View).performClick()
        // The right-hand title button opened TC04MoreActivity, which start() checks.
        val more = start(TC04MoreActivity::class.java, shadowOf(live).nextStartedActivity).get()
        more.binding.tvStorageSpace.performClick()
        val storage = start(TC04StorageSpaceActivity::class.java, shadowOf(more).nextStartedActivity).get()
        // The sizes load asynchronously; the wait ends once any text is shown.
        idleUntil { storage.binding.tvImageValue.text.isNotEmpty() }
        assertEquals("1.0MB", storage.binding.tvImageValue.text.toString())

        storage.binding.tvFormatStorage.performClick()
        // Confirms the format in the dialog that the click opened.
        ShadowDialog.getLatestDialog().findViewById<View>(com.dorritro.thermal.tc004.R.id.dialog_tip_success_btn).performClick()
        // Formatting is asynchronous; the image size drops to "0B" when it is done.
        idleUntil { storage.binding.tvImageValue.text.toString() == "0B" }
        // The device itself must also report no files after the format.
        assertEquals(0, runBlocking { TC004Repository.getNewestFile(10, 0, 0) }!!.size)
        // used: the system's 512 MB of 32 GB
        assertEquals("512.0MB/32.0GB", storage.binding.tvHasUseValue.text.toString())
    }
}
