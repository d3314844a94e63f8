/*
 * Drives the TC firmware upgrade page through UpgradeManager, with Host answering the manager's
 * questions from a cache folder and recording each result it is handed in its fields. Before each
 * test, bundledPackage empties the folder and sets the battery to 50 %. openPage then runs the
 * fixed order: init with the TC type, wait for the unzip result, let the test change the folder,
 * report the device ready, call startTcFirmware and build the page from the intent it started.
 * Each test reads Host's fields, the page's views or the latest toast.
 */
package com.dorritro.upgrademodel

import android.content.Context
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dorritro.tc001.MainActivity
import com.dorritro.upgrademodel.activity.FirmwareUpgradeSuccessActivity
import com.dorritro.upgrademodel.activity.FirmwareUpgradeTcActivity
import com.dorritro.upgrademodel.utils.DeviceType
import com.dorritro.upgrademodel.utils.UpgradeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The USB firmware upgrade of a line camera, started as the camera's "more" page starts it:
 * UpgradeManager.init with the host's proxy, the device reported ready, startTcFirmware.
 */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpgradeTcActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both are set afresh in bundledPackage before every test, since they depend on the
     * application's cache folder.
     */
    private lateinit var dir: File
    private lateinit var bin: File

    /** The host side: a TC001 Max at V1.01.000 whose device reports the transfer's progress. */
    private inner class Host : UpgradeTCPoxy {
        /**
         * Each stays null until the manager makes the matching call, so a null means that call
         * never happened; openPage's wait relies on unzipped starting out null.
         */
        var sent: File? = null
        var newFirmware: Boolean? = null
        var unzipped: Boolean? = null
        /**
         * A var so a test can change the reported version before openPage, as
         * aVersionWithoutAVIsShownAsItIs does.
         */
        var version = "V1.01.000"
        override fun getApplicationContext(): Context = app
        override fun unZipFirmwareResult(result: Boolean) { unzipped = result }
        override fun getFirmwarePath(): String = dir.absolutePath
        override fun getFirmwareName(): String = "LineFirmwareV1.00.000.zip"
        override fun getHwType(): String = "TC001Max"
        override fun getFwVersion(): String = version
        override fun getFirmwareDescription(): String = "fixes"
        override fun showNewFirmware(result: Boolean) { newFirmware = result }
        override fun showUpdateDialog(ownVersion: String) {}
        /**
         * Progress is reported within this call, 40 % and then 100 % with INSTALLATION_COMPLETE,
         * so one click followed by one idle runs all the way to the success page.
         */
        override fun startUpgrade(file: File) {
            sent = file
            UpgradeManager.onUpgradeProgress(40F, UpgradeState.INSTALLING, "")
            UpgradeManager.onUpgradeProgress(100F, UpgradeState.INSTALLATION_COMPLETE, "")
        }
    }

    /**
     * JUnit 4 creates a new test instance for each test, so every test starts with a fresh Host
     * and its fields null.
     */
    private val host = Host()

    @Before
    fun bundledPackage() {
        // the bundled package (the app's asset) is unzipped into this folder: the image and its ini
        dir = File(app.cacheDir, "firmware").apply { deleteRecursively(); mkdirs() }
        bin = File(dir, "TC001Max_V1.02.000.bin")
        // At 50 % the click passes the page's battery check; lowBatteryRefusesTheUpgrade lowers
        // the level only after the page is open.
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50)
    }

    /**
     * Called after the unzip has finished, so this ini replaces any file of the same name the
     * unzip wrote, and its md5 is the one the page checks.
     */
    private fun writeIni(md5: String) {
        File(dir, "LineFirmware.ini").writeText("[TC001Max_V1.02.000.bin]\nfirmwarever=V1.02.000 // TC001 Max\nmd5=$md5\n")
    }

    /**
     * The unzipped hook runs between the unzip and the device check, which is the only point where
     * the folder can be changed before the page reads it.
     */
    private fun openPage(unzipped: () -> Unit = {}): FirmwareUpgradeTcActivity {
        UpgradeManager.init(DeviceType.TC, false, host)
        shadowOf(Looper.getMainLooper()).idle()
        // The loop has no timeout, so if unZipFirmwareResult is never called the test hangs. Each
        // pass idles the main looper, so work posted to it can finish.
        while (host.unzipped == null) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(true, host.unzipped)
        unzipped()
        // The device is reported ready before startTcFirmware is called.
        UpgradeManager.onDeviceState(true)
        // the user is on the app's main screen when the "more" page starts the upgrade
        Robolectric.buildActivity(MainActivity::class.java).setup()
        UpgradeManager.startTcFirmware()
        // Robolectric records the started intent without launching anything, so the test builds
        // the page itself from that intent.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FirmwareUpgradeTcActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(FirmwareUpgradeTcActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun text(page: FirmwareUpgradeTcActivity, id: Int) = page.findViewById<TextView>(id).text.toString()

    @Test
    fun packageIsCheckedAndSentWithProgressToTheSuccessPage() {
        val page = openPage()
        // With the device at V1.01.000, the V1.02.000 image counts as newer and the upgrade panel
        // is shown.
        assertEquals(true, host.newFirmware)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.cl_upgrade).visibility)
        assertTrue(text(page, R.id.tv_firmware_version).endsWith("V1.02.000"))

        page.findViewById<View>(R.id.btn_upgrade).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The click passes the bin file to startUpgrade, and the manager then reports that no
        // newer firmware remains.
        assertEquals(bin, host.sent)
        assertEquals(false, host.newFirmware)
        assertTrue(page.isFinishing)
        assertEquals(FirmwareUpgradeSuccessActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun packageWithAWrongMd5IsRefused() {
        // This md5 does not match the image, so the package is refused: no new firmware, the panel
        // hidden and the latest-version tip shown.
        val page = openPage { writeIni("0123456789ABCDEF0123456789ABCDEF") }
        assertEquals(false, host.newFirmware)
        assertEquals(View.GONE, page.findViewById<View>(R.id.cl_upgrade).visibility)
        assertEquals(app.getString(R.string.firmware_lastest_version_tip), text(page, R.id.tv_version_tips))
    }

    @Test
    fun aVersionWithoutAVIsShownAsItIs() {
        // Without a leading "V", the version is shown exactly as reported.
        host.version = "1.01.000"
        val page = openPage()
        assertTrue(text(page, R.id.tv_version_no).endsWith("1.01.000"))
    }

    @Test
    fun lowBatteryRefusesTheUpgrade() {
        val page = openPage()
        // At 9 % the click is refused: startUpgrade is never called, the page stays open and a
        // low-battery toast is shown.
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 9)
        page.findViewById<View>(R.id.btn_upgrade).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(host.sent)
        assertFalse(page.isFinishing)
        assertEquals(app.getString(R.string.low_battery_warning), ShadowToast.getTextOfLatestToast())
    }
}
