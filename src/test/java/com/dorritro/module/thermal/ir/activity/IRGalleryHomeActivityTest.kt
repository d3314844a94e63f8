/*
 * Tests the gallery over photos saved in `savePhotos`: an IR photo with its raw frame, and an
 * older plain one. The gallery is opened from the main screen and checked for newest-first order
 * and for editing only the IR photo. It also covers deleting from the detail screen and deleting
 * several after confirmation. Two more tests list and download files from a monocular and a
 * handheld device reached over the web socket. In those, the handheld also deletes a file.
 * `awaitCount` and `idleUntil` poll the main looper while background work runs, and `list` forces
 * a layout so rows exist for clicks. `close` destroys the screens and clears SPUtils' cached
 * instances.
 */
package com.dorritro.module.thermal.ir.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.utils.ImageUtils
import com.dorritro.module.thermal.ir.R
import com.dorritro.tc001.MainActivity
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.dorritro.lib.core.BaseApplication
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.repository.TC004Repository
import com.dorritro.lib.core.repository.TS004Repository
import com.dorritro.lib.core.socket.WebSocketProxy
import com.dorritro.newtc004.activity.DeviceDataActivity
import com.dorritro.standin.wifi.TC004StandIn
import com.dorritro.standin.wifi.TS004StandIn
import com.dorritro.tc004.activity.TS04ThermalActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The gallery, opened from the main screen's gallery item, over the photos the camera screens saved. */
@RunWith(RobolectricTestRunner::class)
class IRGalleryHomeActivityTest {

    /**
     * Every screen built through `start`, `openFromMain` or `MainActivity` is kept so `close` can
     * destroy it.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    private lateinit var irPhoto: File
    private lateinit var plainPhoto: File

    @Before
    fun savePhotos() {
        // as the camera screens save a photo: the picture, then (for the IR ones) its raw frame of the same name
        val bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // The plain photo is saved first and dated a minute back, so the IR photo is newer and
        // sorts directly after the day header.
        plainPhoto = ImageUtils.save2DCIM(bitmap)
        plainPhoto.setLastModified(System.currentTimeMillis() - 60_000)
        // Pauses between the two saves so they are not made in the same millisecond.
        Thread.sleep(2)
        irPhoto = ImageUtils.save2DCIM(bitmap)
        // The frame is saved under the photo's base name, which links it to the IR photo.
        ImageUtils.saveFrame(ByteArray(8), ByteArray(16), irPhoto.nameWithoutExtension, false)
        // the ir route group comes in with the integrator's root: its gallery route as the group names it
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/ir/gallery/home"] = RouteMeta.build(RouteType.ACTIVITY, IRGalleryHomeActivity::class.java, "/ir/gallery/home", "ir", null, -1, Int.MIN_VALUE)
        }
    }

    @After
    fun close() {
        controllers.forEach { it.pause().stop().destroy() }
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : android.app.Activity> start(cls: Class<T>, intent: android.content.Intent): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    /**
     * Opens the gallery through the main screen's gallery item, checks the Intent's target and
     * waits for the header plus two photos.
     */
    private fun openFromMain(): IRGalleryHomeActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        main.findViewById<View>(com.dorritro.tc001.R.id.cl_icon_gallery).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(IRGalleryHomeActivity::class.java.name, intent.component!!.className)
        val gallery = start(IRGalleryHomeActivity::class.java, intent)
        awaitCount(gallery, 3)
        return gallery
    }

    /** The gallery reads its folder on a background thread: wait (a few seconds at most) for the list it shows. */
    private fun awaitCount(gallery: IRGalleryHomeActivity, count: Int) {
        // Gives up quietly after about five seconds; callers assert the count afterwards.
        val adapter = gallery.findViewById<RecyclerView>(R.id.recycler_view).adapter!!
        repeat(100) {
            idle()
            if (adapter.itemCount == count) return
            Thread.sleep(50)
        }
    }

    /**
     * Measuring and laying out at a fixed 1080×2400 makes the RecyclerView create children for
     * `getChildAt`. It is called again after data changes to refresh them.
     */
    private fun list(activity: IRGalleryHomeActivity): RecyclerView = list(activity.findViewById<RecyclerView>(R.id.recycler_view))

    private fun list(recycler: RecyclerView): RecyclerView =
        recycler.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2400)
        }

    @Test
    fun listsTheSavedPhotosNewestFirstAndOpensOne() {
        val gallery = openFromMain()
        val recycler = list(gallery)
        // one day's header, then the two photos; the .ir frames are not listed
        assertEquals(3, recycler.adapter!!.itemCount)
        // Child 0 is the day header, so child 1 is the newest photo, the IR one.
        recycler.getChildAt(1).performClick()
        val intent = shadowOf(gallery).nextStartedActivity
        assertEquals(IRGalleryDetail01Activity::class.java.name, intent.component!!.className)
        assertEquals(irPhoto.absolutePath, intent.getStringExtra("FILE_ABSOLUTE_PATH"))
        val detail = start(IRGalleryDetail01Activity::class.java, intent)
        idle()
        // an IR photo can be edited, a plain one not
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tv_edit).visibility)
        // Child 2 is the older plain photo. Its detail has no edit button.
        recycler.getChildAt(2).performClick()
        val plain = start(IRGalleryDetail01Activity::class.java, shadowOf(gallery).nextStartedActivity)
        assertEquals(View.GONE, plain.findViewById<View>(R.id.tv_edit).visibility)
    }

    @Test
    fun aPhotoDeletedInItsDetailLeavesTheGallery() {
        val gallery = openFromMain()
        list(gallery).getChildAt(1).performClick()
        val detail = start(IRGalleryDetail01Activity::class.java, shadowOf(gallery).nextStartedActivity)
        detail.findViewById<View>(R.id.tv_delete).performClick()
        val dialog = ShadowDialog.getLatestDialog() as TipDialog
        dialog.findViewById<Button>(com.dorritro.lib.core.R.id.dialog_tip_success_btn).performClick()
        idle()
        assertTrue(detail.isFinishing)
        assertFalse(irPhoto.exists())
        // The photo's raw frame in the same gallery folder is deleted along with it.
        assertFalse(File(FileConfig.lineGalleryDir, irPhoto.nameWithoutExtension + ".ir").exists())
        assertTrue(plainPhoto.exists())
        // the gallery heard of it and lists the one left
        awaitCount(gallery, 2)
        // The remaining count is the header plus the plain photo.
        assertEquals(2, list(gallery).adapter!!.itemCount)
    }

    @Test
    fun choosingSeveralDeletesThemAfterConfirming() {
        val gallery = openFromMain()
        gallery.findViewById<View>(R.id.cl_bottom).let { assertEquals(View.GONE, it.visibility) }
        // Finds the single view reading "Edit" in the title bar. Tapping it enters selection mode
        // and shows the bottom bar.
        tapText(gallery.binding.titleView, "Edit")
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.cl_bottom).visibility)
        val recycler = list(gallery)
        recycler.getChildAt(1).performClick()
        recycler.getChildAt(2).performClick()
        gallery.findViewById<View>(R.id.tv_delete).performClick()
        val dialog = ShadowDialog.getLatestDialog() as TipDialog
        // Cancelling leaves both files in place. The delete is then asked for again and confirmed.
        dialog.findViewById<Button>(com.dorritro.lib.core.R.id.dialog_tip_cancel_btn).performClick()
        assertTrue(irPhoto.exists() && plainPhoto.exists())
        gallery.findViewById<View>(R.id.tv_delete).performClick()
        (ShadowDialog.getLatestDialog() as TipDialog).findViewById<Button>(com.dorritro.lib.core.R.id.dialog_tip_success_btn).performClick()
        idle()
        assertFalse(irPhoto.exists() || plainPhoto.exists())
        assertEquals(0, list(gallery).adapter!!.itemCount)
        // With nothing left, the empty-state view is shown.
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.tv_empty).visibility)
    }

    @Test
    fun aMonocularsFilesAreListedPageByPageAndDownloadedToThePhone() {
        val monocular = TS004StandIn("V1.02.003", "TS04-SN-7").also { it.start() }
        try {
            // 31 photos taken on it: two pages
            runBlocking { repeat(31) { TS004Repository.setSnapshot() } }
            WebSocketProxy.getInstance().startWebSocket("TS004_5C2E01")
            // Polls until the socket reports a monocular connection. The screens below depend on
            // that connection type.
            idleUntil { WebSocketProxy.getInstance().connectType == DeviceAllType.TS004 }
            val live = start(TS04ThermalActivity::class.java, android.content.Intent(RuntimeEnvironment.getApplication(), TS04ThermalActivity::class.java))
            live.binding.cameraGalleryImg.performClick()
            val gallery = start(IRGalleryHomeActivity::class.java, shadowOf(live).nextStartedActivity)
            // 31 photos plus one header make 32 items, so this waits until both pages have been
            // loaded.
            awaitCount(gallery, 32)
            assertEquals(32, list(gallery).adapter!!.itemCount)
            // the monocular deletes nothing
            assertEquals(View.GONE, gallery.binding.tvDelete.visibility)

            // a tap downloads the newest into the phone's gallery and opens it
            list(gallery).getChildAt(1).performClick()
            // The 31st photo is the newest, so it is the first row after the header.
            val newest = File(FileConfig.lineGalleryDir, "IMG_0031.jpg")
            // The download is asynchronous. The detail screen being started marks it as done.
            idleUntil { shadowOf(gallery).peekNextStartedActivity() != null }
            assertEquals("stand-in file IMG_0031.jpg", newest.readText())
            // The detail screen opens the downloaded copy on the phone, not a remote path.
            assertEquals(newest.absolutePath, shadowOf(gallery).nextStartedActivity.getStringExtra("FILE_ABSOLUTE_PATH"))
            // two chosen, downloaded together
            tapText(gallery.binding.titleView, "Edit")
            list(gallery).getChildAt(2).performClick()
            // Rows 2 and 3 hold the next two newest files, 0030 and 0029.
            list(gallery).getChildAt(3).performClick()
            gallery.binding.tvShare.performClick()
            val two = listOf(File(FileConfig.lineGalleryDir, "IMG_0030.jpg"), File(FileConfig.lineGalleryDir, "IMG_0029.jpg"))
            // Both names have the same length, so one expected length serves for both files.
            idleUntil { two.all { it.length() == "stand-in file IMG_0030.jpg".length.toLong() } }
            assertEquals(listOf("stand-in file IMG_0030.jpg", "stand-in file IMG_0029.jpg"), two.map { it.readText() })
        } finally {
            // Disconnecting in `finally` keeps a failed test from leaving the socket connected for
            // the next one.
            BaseApplication.instance.disconnectWebSocket()
            monocular.stop()
        }
    }

    @Test
    fun aHandheldsFileIsDownloadedAndAnotherDeletedOnIt() {
        val handheld = TC004StandIn("TC004-SN-1").also { it.start() }
        try {
            // Two photos taken on the handheld give IR_0001 and IR_0002, the newer being IR_0002.
            runBlocking { repeat(2) { TC004Repository.getPhoto() } }
            WebSocketProxy.getInstance().startWebSocket("ThermalCamera04_0001")
            idleUntil { WebSocketProxy.getInstance().connectType == DeviceAllType.TC004 }
            // the main screen's row of the connected handheld opens its screen
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
            // Row 0 of the main screen's list is the connected handheld.
            list(main.findViewById(com.dorritro.tc001.R.id.recycler_view)).getChildAt(0).performClick()
            val live = start(DeviceDataActivity::class.java, shadowOf(main).nextStartedActivity)
            // ARouter, started once in this JVM, holds the first test's Application; this screen navigates without a context
            Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
            live.binding.ivGallery.performClick()
            // ARouter starts it from the main thread once its interceptors have run
            idleUntil { shadowOf(live).peekNextStartedActivity() != null }
            val gallery = start(IRGalleryHomeActivity::class.java, shadowOf(live).nextStartedActivity)
            // Two photos plus the day header.
            awaitCount(gallery, 3)
            list(gallery).getChildAt(1).performClick()
            val newest = File(FileConfig.lineGalleryDir, "IR_0002.jpg")
            // Also stops on a toast, so a failed download ends the wait early and the `null` below
            // fails the assertion.
            idleUntil { shadowOf(gallery).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null }
            assertEquals(newest.absolutePath, shadowOf(gallery).nextStartedActivity?.getStringExtra("FILE_ABSOLUTE_PATH"))
            assertEquals("stand-in file IR_0002.jpg", newest.readText())

            tapText(gallery.binding.titleView, "Edit")
            // Row 2 is the older file, IR_0001, which is deleted on the device itself.
            list(gallery).getChildAt(2).performClick()
            gallery.binding.tvDelete.performClick()
            (ShadowDialog.getLatestDialog() as TipDialog).findViewById<Button>(com.dorritro.lib.core.R.id.dialog_tip_success_btn).performClick()
            awaitCount(gallery, 2)
            // The device's own listing now holds only the kept file.
            assertEquals(listOf("IR_0002.jpg"), runBlocking { TC004Repository.getNewestFile(10, 0, 0) }!!.map { it.path })
            assertEquals(2, list(gallery).adapter!!.itemCount)
        } finally {
            BaseApplication.instance.disconnectWebSocket()
            handheld.stop()
        }
    }

    /**
     * Polls every 10 ms for up to 10 seconds, idling the main looper each round. Unlike
     * `awaitCount`, it asserts at the end, so a timeout fails here.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun tapText(parent: View, text: String) {
        val found = ArrayList<View>()
        parent.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // `single()` throws if no view or more than one view carries the text.
        found.single().performClick()
    }
}
