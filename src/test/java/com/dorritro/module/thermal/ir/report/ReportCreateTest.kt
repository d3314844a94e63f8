/*
 * Drives the IR report flow under Robolectric: a signed-in account, a saved photo with its raw
 * frame, the gallery detail, the two create steps, the preview, the PDF list and the report
 * detail. Each screen is built by start() from the intent the previous screen started, so a wrong
 * target fails at once. setUp signs in against the local account server and blocks until the login
 * callback fires. tearDown destroys the screens in reverse order, stops the server and clears
 * SPUtils' static instance map.
 */
package com.dorritro.module.thermal.ir.report

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.bean.AlarmBean
import com.dorritro.lib.core.bean.WatermarkBean
import com.dorritro.lib.core.utils.ImageUtils
import com.dorritro.lib.core.view.TitleView
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.waitUntil
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.activity.IRGalleryDetail01Activity
import com.dorritro.module.thermal.ir.frame.FrameStruct
import com.dorritro.module.thermal.ir.report.activity.PDFListActivity
import com.dorritro.module.thermal.ir.report.activity.ReportCreateFirstActivity
import com.dorritro.module.thermal.ir.report.activity.ReportCreateSecondActivity
import com.dorritro.module.thermal.ir.report.activity.ReportDetailActivity
import com.dorritro.module.thermal.ir.report.activity.ReportPreviewSecondActivity
import com.dorritro.pseudo.bean.CustomPseudoBean
import com.dorritro.standin.account.AccountStandIn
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** An IR report, started from a saved IR photo's detail in the gallery, as the signed-in account makes it. */
@RunWith(RobolectricTestRunner::class)
class ReportCreateTest {

    /**
     * Local account server; it is started and given one account in setUp, stopped in tearDown, and
     * stopped mid-test in aReportTheServerDoesNotTakeStaysOpen.
     */
    private val server = AccountStandIn()
    /**
     * Controllers of every screen start() built, destroyed in reverse order in tearDown.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    private lateinit var photo: File

    @Before
    fun setUp() {
        server.start()
        server.addAccount("ann@example.com", "secret123", "Ann")
        // Stays 0 until the login callback stores its code, so any nonzero code ends the wait
        // below; success itself is not checked here.
        var code = 0
        LMS.getInstance().loginNew("ann@example.com", "secret123", true, true, { code = it.code }, null)
        waitUntil { code != 0 }
        // an IR photo as the camera screens save it: the picture and its raw frame of the same name
        photo = ImageUtils.save2DCIM(Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        // 26.5f, 0.25f and 0.9f are the values the first step is expected to show as ambient
        // temperature, test distance and emissivity.
        val code1 = FrameStruct.toCode("TS001", 256, 192, 0, 1, 0, 0, CustomPseudoBean(), false, 0, WatermarkBean(), AlarmBean(), 1, 0, 26.5f, 0.25f, 0.9f, false, false)
        // Saved under the photo's name without extension, which pairs this frame with the picture.
        ImageUtils.saveFrame(code1, ByteArray(16), photo.nameWithoutExtension, false)
    }

    @After
    fun tearDown() {
        // Reversed, so a screen is destroyed before the screen that started it.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        server.stop()
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T {
        // Checks that the intent targets cls before building it, so a flow that opens the wrong
        // screen fails here instead of at a later cast or lookup.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()
    }

    private fun layout(activity: Activity) {
        val decor = activity.window.decorView
        // An exact 1080 x 2400 pass gives the views a size, so a RecyclerView creates its rows;
        // the idle then runs posted main-thread work.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 2400)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * tvRight is private in TitleView and is reached by reflection; on both detail screens this
     * right-hand title button leads on.
     */
    private fun tapRight(titleView: TitleView) =
        (TitleView::class.java.getDeclaredField("tvRight").apply { isAccessible = true }.get(titleView) as View).performClick()

    /** From the photo's detail to the first step, named and signed. */
    private fun firstStep(name: String): ReportCreateFirstActivity {
        // FILE_ABSOLUTE_PATH tells the detail screen which photo to show.
        val detail = start(IRGalleryDetail01Activity::class.java, Intent(RuntimeEnvironment.getApplication(), IRGalleryDetail01Activity::class.java).putExtra("FILE_ABSOLUTE_PATH", photo.absolutePath))
        tapRight(detail.binding.titleView)
        val first = start(ReportCreateFirstActivity::class.java, shadowOf(detail).nextStartedActivity)
        first.binding.etReportName.setText(name)
        first.binding.etReportAuthor.setText("Kim")
        return first
    }

    @Test
    fun aReportOfAnIRPhotoIsFilledInPreviewedAndLandsInTheList() {
        val first = firstStep("Roof check")
        // the conditions the photo was taken with
        assertEquals("26.5", first.binding.etAmbientTemperature.text.toString())
        assertEquals("0.25", first.binding.etTestDistance.text.toString())
        // The emissivity text has a label before the number; substringAfterLast(' ') keeps only
        // the last word, so 0.9 must be shown with two decimals, as "0.90".
        assertEquals("0.90", first.binding.tvEmissivity.text.toString().substringAfterLast(' '))
        first.binding.tvNext.performClick()

        val second = start(ReportCreateSecondActivity::class.java, shadowOf(first).nextStartedActivity)
        second.binding.reportTempViewFull.binding.clMax.etItem.setText("61.2")
        second.binding.reportTempViewFull.binding.clMin.etItem.setText("24.8")
        // With the average switched off, the preview hides its average line, as checked below.
        second.binding.reportTempViewFull.binding.clAverage.switchItem.isChecked = false
        second.binding.tvPreview.performClick()

        val preview = start(ReportPreviewSecondActivity::class.java, shadowOf(second).nextStartedActivity)
        assertEquals("Roof check", preview.binding.reportInfoView.binding.tvReportName.text.toString())
        assertEquals(getString(R.string.album_report_author) + ": Kim", preview.binding.reportInfoView.binding.tvReportAuthor.text.toString())
        // The first child of llContent is the photo's block in the preview.
        val photoBlock = preview.binding.llContent.getChildAt(0)
        assertTrue(photoBlock.findViewById<TextView>(R.id.tv_max_temp).text.endsWith("61.2"))
        assertEquals(View.GONE, photoBlock.findViewById<TextView>(R.id.tv_average_temp).visibility)

        preview.binding.tvComplete.performClick()
        // Completing is asynchronous; the preview finishes only after that work, and the two
        // create steps close with it.
        waitUntil { preview.isFinishing }
        assertTrue(first.isFinishing && second.isFinishing)
        val list = start(PDFListActivity::class.java, shadowOf(preview).nextStartedActivity)
        val recycler = list.binding.fragmentPdfRecycler
        // Layout is redone on every pass because the list fills only after loading; the wait ends
        // once exactly one row exists.
        waitUntil { layout(list); recycler.childCount == 1 }
        assertEquals("Roof check", recycler.getChildAt(0).findViewById<TextView>(R.id.item_pdf_title).text.toString())

        // on a phone without the photo, the report opened from the list is shared as a PDF with the uploaded picture
        assertTrue(photo.delete())
        // Tapping the row's message area opens the report detail.
        recycler.getChildAt(0).findViewById<View>(R.id.item_message_lay).performClick()
        val detail = start(ReportDetailActivity::class.java, shadowOf(list).nextStartedActivity)
        tapRight(detail.binding.titleView)
        // The share starts asynchronously after the PDF is built; peek waits without consuming the
        // intent, which the next line then takes.
        waitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        // The started intent wraps the share intent under EXTRA_INTENT, as a chooser does.
        val share = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", share.type)
    }

    @Test
    fun aReportWithoutANameDoesNotGoOn() {
        val first = firstStep(" ")
        // The name is a single space, so a blank name counts as missing.
        first.binding.tvNext.performClick()
        // Lets the toast posted by the click appear before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(getString(R.string.album_report_input_name_tips), ShadowToast.getTextOfLatestToast())
        // A null next intent shows that the second step was never started.
        assertEquals(null, shadowOf(first).nextStartedActivity)
    }

    @Test
    fun aReportTheServerDoesNotTakeStaysOpen() {
        val first = firstStep("Cellar")
        first.binding.tvNext.performClick()
        val second = start(ReportCreateSecondActivity::class.java, shadowOf(first).nextStartedActivity)
        second.binding.tvPreview.performClick()
        val preview = start(ReportPreviewSecondActivity::class.java, shadowOf(second).nextStartedActivity)
        // Stopping the server before completing makes the upload fail.
        server.stop()
        preview.binding.tvComplete.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == getString(R.string.report_upload_failed) }
        // On failure neither the preview nor the first step closes, so the report stays open.
        assertFalse(preview.isFinishing)
        assertFalse(first.isFinishing)
        // Started again so the server is running when tearDown stops it.
        server.start()
    }

    /**
     * Reads from the application's resources, so assertions compare against the same text the
     * screens load.
     */
    private fun getString(id: Int): String = RuntimeEnvironment.getApplication().getString(id)
}
