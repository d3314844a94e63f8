/*
 * Builds an IR photo as the camera screen saves one: a blank 256×192 picture from ImageUtils, a
 * FrameStruct header and a UVCCamera.sceneFrame. It then opens IRGalleryDetail01Activity on that
 * photo, taps edit, and builds IRGalleryEditActivity from the intent the tap recorded. The tests
 * drive the editor with synthetic touches and by finding menu items by their visible text,
 * checking results through point readings, saved file bytes and pixel colours. After each test
 * every controller is closed and the SPUtils static map is cleared.
 */
package com.dorritro.tc001

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.bean.AlarmBean
import com.dorritro.lib.core.bean.WatermarkBean
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.utils.ImageUtils
import com.dorritro.module.thermal.ir.activity.IRGalleryDetail01Activity
import com.dorritro.module.thermal.ir.frame.FrameStruct
import com.dorritro.module.thermal.ir.view.TemperatureEditView
import com.dorritro.pseudo.activity.PseudoSetActivity
import com.dorritro.pseudo.bean.CustomPseudoBean
import com.gartelor.iruvc.uvc.UVCCamera
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The temperature editor, opened from an IR photo's detail in the gallery ("/app/gallery/edit"). */
@RunWith(RobolectricTestRunner::class)
class IRGalleryEditActivityTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        controllers.forEach { it.pause().stop().destroy() }
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Every activity started here is recorded in controllers for close.
     */
    private fun <T : android.app.Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    /**
     * Down time and event time are the same and the meta state is 0. Calling onTouchEvent directly
     * skips dispatchTouchEvent and any OnTouchListener.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /**
     * A photo as the camera screen saves it (the picture, then its header and raw frame: 25 °C, 60 °C in the
     * middle, taken at this rotation), opened in the editor from its detail.
     */
    private fun openEditor(rotate: Int): Triple<IRGalleryEditActivity, File, File> {
        val photo = ImageUtils.save2DCIM(Bitmap.createBitmap(256, 192, Bitmap.Config.ARGB_8888))
        val header = FrameStruct.toCode("TS001", 256, 192, rotate, 3, 0, 0, CustomPseudoBean(), true, -1,
            WatermarkBean(), AlarmBean(), 1, 14, 30f, 0.25f, 0.95f, false, false)
        val frame = UVCCamera.sceneFrame(256, 192)
        // The raw file is saved under the photo's base name, so the pair share a name; irFile is
        // kept for the byte comparison after saving.
        val irFile = ImageUtils.saveFrame(header, frame, photo.nameWithoutExtension, false)

        val detail = start(IRGalleryDetail01Activity::class.java,
            Intent(RuntimeEnvironment.getApplication(), IRGalleryDetail01Activity::class.java).putExtra("FILE_ABSOLUTE_PATH", photo.absolutePath))
        // The edit button records the intent for the editor instead of launching it.
        detail.findViewById<View>(com.dorritro.module.thermal.ir.R.id.tv_edit).performClick()
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(IRGalleryEditActivity::class.java.name, intent.component!!.className)
        return Triple(start(IRGalleryEditActivity::class.java, intent), photo, irFile)
    }

    @Test
    fun aPointPlacedOnTheHotSpotReadsItsTemperatureAndTheEditIsSaved() {
        val (edit, photo, irFile) = openEditor(0)
        val view = edit.findViewById<TemperatureEditView>(R.id.temperature_view)
        // The view is laid out at 512×384, twice 256×192, so the touch at (256, 192) lands at its
        // centre.
        view.layout(0, 0, 512, 384)
        val found = ArrayList<View>()
        // single() fails the test unless exactly one view in the second menu shows "Point".
        edit.findViewById<View>(R.id.edit_recycler_second).findViewsWithText(found, "Point", View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        touch(view, MotionEvent.ACTION_DOWN, 256f, 192f)
        touch(view, MotionEvent.ACTION_UP, 256f, 192f)
        // The point results are read only after one draw pass onto an offscreen 512×384 bitmap.
        view.draw(Canvas(Bitmap.createBitmap(512, 384, Bitmap.Config.ARGB_8888)))
        // The point must read 60 within 0.1.
        assertEquals(60f, view.pointResults.single().maxTemperature, 0.1f)

        edit.binding.titleView!!.findViewsWithText(found.apply { clear() }, "Save", View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        // Up to 100 rounds of idling with 50 ms sleeps gives about 5 s for the save. return@repeat
        // ends only the current round, so once the screen is finishing, the remaining rounds idle
        // without sleeping.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (edit.isFinishing) return@repeat
            Thread.sleep(50)
        }
        assertTrue(edit.isFinishing)
        // a new photo beside the first, with the frame it was edited on
        val photos = FileConfig.lineGalleryDir.listFiles()!!.filter { it.extension == "JPG" }
        assertEquals(2, photos.size)
        val saved = photos.single { it != photo }
        // The saved photo's .ir companion, found by its base name, must hold the same bytes as the
        // original raw file.
        assertArrayEquals(irFile.readBytes(), File(saved.parentFile, saved.nameWithoutExtension + ".ir").readBytes())
    }

    @Test
    fun aPortraitPhotoKeepsItsProportionsAndThePaletteColourRangeAndCustomPaletteRecolourIt() {
        // The 90 passed into the header makes the photo a portrait one.
        val edit = openEditor(90).first
        shadowOf(Looper.getMainLooper()).idle()
        val image = edit.binding.irImageView!!
        // 192 / 256 = 0.75; the shown width over height must be within 0.01 of that.
        assertEquals(192f / 256f, image.width.toFloat() / image.height, 0.01f)
        assertTrue(edit.binding.tvTempContent.text.startsWith("Max:60"))
        fun pixel(x: Int, y: Int) = (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap.getPixel(x, y)
        // red, green and blue alike in the picture's own bytes
        fun rgb(x: Int, y: Int): List<Int> {
            val bitmap = (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap
            // copyPixelsToBuffer copies raw pixel memory, which for ARGB_8888 is 4 bytes per pixel
            // in R, G, B, A order.
            val bytes = java.nio.ByteBuffer.allocate(bitmap.byteCount).also { bitmap.copyPixelsToBuffer(it) }.array()
            // For a bitmap 192 wide, (96, 128) gives (128 × 192 + 96) × 4 = 98,688.
            val i = (y * bitmap.width + x) * 4
            return (0..2).map { bytes[i + it].toInt() and 0xff }
        }
        // A pixel counts as grey when its three channels are all equal.
        fun isGrey(x: Int, y: Int) = rgb(x, y).distinct().size == 1
        val found = ArrayList<View>()
        // single() fails unless exactly one view in the menu shows the text, and that view is
        // clicked.
        fun tap(menu: View, text: String) = menu.findViewsWithText(found.apply { clear() }, text, View.FIND_VIEWS_WITH_TEXT).also { found.single().performClick() }

        val before = pixel(96, 128)
        tap(edit.binding.editRecyclerFirst!!, "Colour")
        tap(edit.binding.editRecyclerSecond!!, "Rainbow 1")
        // After Rainbow 1, the middle pixel has changed and both the middle and the corner at (2,
        // 2) are coloured.
        assertTrue(pixel(96, 128) != before && !isGrey(96, 128) && !isGrey(2, 2))

        // unlocked, the bar's lower end dragged half way up: the 25 °C around the hot middle turns grey
        edit.binding.ivPseudoBarLock.performClick()
        val bar = edit.binding.pseudoSeekBar
        // The press starts near the bar's lower end (a quarter of its width above the bottom) and
        // is released at half its height.
        touch(bar, MotionEvent.ACTION_DOWN, bar.width / 2f, bar.height - bar.width / 4f)
        touch(bar, MotionEvent.ACTION_UP, bar.width / 2f, bar.height / 2f)
        // Only the corner, now below the range, turns grey; the middle keeps its colour.
        assertTrue(isGrey(2, 2) && !isGrey(96, 128))

        // the bar's input icon: a custom palette of 50 to 70 °C colours the 60 °C middle with its middle colour
        edit.binding.ivPseudoBarInput.performClick()
        // nextStartedActivityForResult keeps the request code, which receiveResult needs below to
        // route the result.
        val request = shadowOf(edit).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(PseudoSetActivity::class.java, request).setup().also { controllers += it }.get()
        editor.findViewById<View>(com.dorritro.pseudo.R.id.clCustom).performClick()
        editor.binding.etMaxTemp.setText("70")
        editor.binding.etMinTemp.setText("50")
        // The colour at index 1 of the pick view, taken before confirming, is the one expected on
        // the 60 °C middle.
        val middle = editor.binding.pseudoPickView.getColors()[1]
        editor.findViewById<View>(com.dorritro.pseudo.R.id.tvConfirm).performClick()
        // receiveResult hands the editor's result code and intent to the edit screen as its
        // activity result for this request.
        shadowOf(edit).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // Shifts of 16, 8 and 0 pull out red, green and blue; for example, 0xFF336699 gives 51,
        // 102 and 153.
        val want = listOf(16, 8, 0).map { middle shr it and 0xff }
        // Each channel must be within 11 of the wanted value; the message shows both lists if the
        // check fails.
        assertTrue("${rgb(96, 128)} for $want", rgb(96, 128).zip(want).all { (a, b) -> Math.abs(a - b) < 12 })
    }
}
