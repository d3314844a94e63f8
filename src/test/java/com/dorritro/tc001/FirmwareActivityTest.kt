/*
 * Runs the firmware screen against two local servers: AccountStandIn lists firmware, and
 * TS004StandIn answers as a monocular at V1.02.003 that WebSocketProxy connects to in setUp. The
 * network work runs off the main thread, so idleUntil alternates idling the main looper with short
 * sleeps until a condition holds or 10 s pass. Each test opens FirmwareActivity from
 * MoreActivity's firmware row, then waits on the screen's views and its updateType. The tests
 * cover a download and an install to 100% that end with the socket disconnected, the back arrow
 * during an install, a failed cloud check, and no offer when the cloud has nothing newer.
 */
package com.dorritro.tc001

import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.BaseApplication
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.repository.TS004Repository
import com.dorritro.lib.core.socket.WebSocketProxy
import com.dorritro.module.user.activity.MoreActivity
import com.dorritro.standin.account.AccountStandIn
import com.dorritro.standin.wifi.TS004StandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The TS004's firmware from the cloud (the account server's stand-in) installed on the monocular (its stand-in). */
@RunWith(RobolectricTestRunner::class)
class FirmwareActivityTest {

    private val cloud = AccountStandIn()
    /**
     * Its version, V1.02.003, is what the cloud listings are compared with.
     */
    private val monocular = TS004StandIn("V1.02.003", "TS04-SN-7")
    /**
     * Kept so tearDown can end the activities' lifecycles; these stay null if a test fails before
     * open.
     */
    private var controller: ActivityController<FirmwareActivity>? = null
    private var moreController: ActivityController<MoreActivity>? = null

    @Before
    fun setUp() {
        cloud.start()
        monocular.start()
        WebSocketProxy.getInstance().startWebSocket("TS004_5C2E01")
        // Tests start only once the proxy reports a TS004 connection.
        idleUntil { WebSocketProxy.getInstance().connectType == DeviceAllType.TS004 }
    }

    @After
    fun tearDown() {
        // Activities are closed first, then the socket is disconnected, then both servers are
        // stopped.
        controller?.pause()?.stop()?.destroy()
        moreController?.pause()?.stop()?.destroy()
        BaseApplication.instance.disconnectWebSocket()
        monocular.stop()
        cloud.stop()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun idleUntil(condition: () -> Boolean) {
        // 10,000 ms deadline; with the 10 ms sleeps this is at most about 1,000 rounds.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep lets background threads make progress between idles.
            Thread.sleep(10)
        }
        // Fails the test if the condition never became true before the deadline.
        assertTrue(condition())
    }

    private fun open(): FirmwareActivity {
        // from the TS004's "more" screen, its firmware row ("/app/FirmwareActivity" with its dev_type)
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().also { moreController = it }.get()
        more.findViewById<View>(R.id.tv_firmware).performClick()
        return Robolectric.buildActivity(FirmwareActivity::class.java, shadowOf(more).nextStartedActivity).setup().also { controller = it }.get()
    }

    @Test
    fun aNewerFirmwareDownloadsAndInstallsWithProgressToItsEnd() {
        // 300 * 1024 = 307,200 bytes. toByte() wraps each index, so 256 becomes 0 and the content
        // repeats every 256 bytes.
        cloud.addFirmware("TS004", "V1.03.000", "Sharper picture", ByteArray(300 * 1024) { it.toByte() })
        val activity = open()
        // The screen has to show the upgrade button and be in its download-start state before a
        // tap on it means "download".
        idleUntil { activity.btnUpgrade.visibility == View.VISIBLE && activity.updateType == activity.TYPE_DOWN_START }
        // The label is the "versions" string followed by the newer version, V1.03.000.
        assertEquals(activity.getString(R.string.versions) + "V1.03.000", activity.tvFirmwareVersion.text.toString())
        // no "Download failed", error icon or "Downloading…" block before a download fails or runs
        assertEquals(listOf(false, false, false), listOf(activity.ivUpgradeError, activity.tvDownloadFailTitle, activity.clDownload).map { it.isShown })

        // download
        activity.btnUpgrade.performClick()
        // The ?. calls let the test go on if no confirmation dialog was shown.
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_tip_success_btn)?.performClick()
        // After the download the same button switches to installing, shown by updateType becoming
        // TYPE_INSTALL.
        idleUntil { activity.updateType == activity.TYPE_INSTALL }

        // install on the monocular
        activity.btnUpgrade.performClick()
        idleUntil { activity.clSuccess.visibility == View.VISIBLE }
        val installing = ShadowDialog.getLatestDialog()
        // The latest dialog is the install progress, which must reach 100%.
        assertEquals("100%", installing.findViewById<android.widget.TextView>(com.dorritro.upgrademodel.R.id.tv_progress).text.toString())
        // Once the install ends, the proxy no longer reports a TS004 connection.
        assertEquals(DeviceAllType.UNKNOWN, WebSocketProxy.getInstance().connectType)
    }

    @Test
    fun theBackArrowDoesNotLeaveWhileInstalling() {
        cloud.addFirmware("TS004", "V1.03.000", "Sharper picture", ByteArray(300 * 1024) { it.toByte() })
        val activity = open()
        idleUntil { activity.btnUpgrade.visibility == View.VISIBLE && activity.updateType == activity.TYPE_DOWN_START }
        activity.btnUpgrade.performClick()
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_tip_success_btn)?.performClick()
        idleUntil { activity.updateType == activity.TYPE_INSTALL }

        // the install starts; the back arrow is pressed before it ends
        activity.btnUpgrade.performClick()
        // One idle gets the install under way before the back arrow is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.iv_back).performClick()
        // The back arrow is ignored during the install, which still runs to its success view.
        assertFalse(activity.isFinishing)
        idleUntil { activity.clSuccess.visibility == View.VISIBLE }
    }

    @Test
    fun aFailedCloudCheckShowsRetry() {
        // With the cloud down before the screen opens, the version check fails with the time-out
        // text and offers retry, not upgrade.
        cloud.stop()
        val activity = open()
        idleUntil { activity.btnRetry.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.http_time_out), activity.tvVersionTips.text.toString())
        assertFalse(activity.btnUpgrade.isShown)
    }

    @Test
    fun anUpToDateFirmwareOffersNoDownload() {
        // No firmware was added, so the check reports the latest-version tip.
        val activity = open()
        idleUntil { activity.tvVersionTips.text.toString() == activity.getString(R.string.firmware_lastest_version_tip) }
        assertFalse(activity.btnUpgrade.isShown)
    }

    @Test
    fun theVersionTheMonocularHasIsNotOfferedAgain() {
        // The cloud offers exactly the monocular's own version, which must not count as newer.
        cloud.addFirmware("TS004", "V1.02.003", "Installed already", ByteArray(1024))
        val activity = open()
        idleUntil { activity.tvVersionTips.text.toString() == activity.getString(R.string.firmware_lastest_version_tip) }
        assertFalse(activity.btnUpgrade.isShown)
    }
}
