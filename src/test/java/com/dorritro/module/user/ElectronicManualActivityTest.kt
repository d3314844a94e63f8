/*
 * Follows the manual path MoreActivity -> ElectronicManualActivity -> PdfAllActivity and checks
 * that tapping the TC001 Plus row downloads exactly that product's manual from the local account
 * server into the cache and shows the PDF view. Manuals are registered keyed by the DeviceAllType
 * ordinal as a string. Two are added, so a row that opened the wrong product would fail the byte
 * comparison.
 */
package com.dorritro.module.user

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lms.sdk.waitUntil
import com.dorritro.module.user.activity.ElectronicManualActivity
import com.dorritro.module.user.activity.MoreActivity
import com.dorritro.module.user.activity.PdfAllActivity
import com.dorritro.standin.account.AccountStandIn
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** The electronic manuals, reached from the TS004's "more" screen: a row shows its product's manual from the server. */
@RunWith(RobolectricTestRunner::class)
class ElectronicManualActivityTest {
    private val server = AccountStandIn()

    @After
    fun tearDown() {
        // Stopped here even when the test fails; it is started inside the test itself.
        server.stop()
    }

    @Test
    fun aRowShowsItsProductsManual() {
        server.start()
        // the phone has room for the manuals
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().cacheDir, 1000, 500, 500)
        // Kept to compare against the downloaded file byte for byte.
        val plus = "%PDF-1.4 TC001 Plus".toByteArray()
        server.addManual(DeviceAllType.TC001_PLUS.ordinal.toString(), plus)
        server.addManual(DeviceAllType.TC001_MAX.ordinal.toString(), "%PDF-1.4 TC001 Max".toByteArray())
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        more.findViewById<View>(R.id.tv_manual).performClick()
        // The manual screen is built from the intent the more screen started on the click.
        val manuals = Robolectric.buildActivity(ElectronicManualActivity::class.java, shadowOf(more).nextStartedActivity).setup().get()
        val rows = manuals.findViewById<RecyclerView>(R.id.recycler_view)
        // Without a measured and laid-out size the RecyclerView has no children, and getChildAt
        // would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 2400)
        // the TC001 Plus row
        rows.getChildAt(DeviceAllType.values().filter { it.isLine() }.indexOf(DeviceAllType.TC001_PLUS)).performClick()

        // Opened from the intent the tapped row started.
        val pdf = Robolectric.buildActivity(PdfAllActivity::class.java, shadowOf(manuals).nextStartedActivity).setup().get()
        // Expected cache location: pdf/manual_<ordinal>.pdf under the PDF screen's cache
        // directory.
        val file = File(pdf.cacheDir, "pdf/manual_${DeviceAllType.TC001_PLUS.ordinal}.pdf")
        // The download runs asynchronously, so the test waits until the file exists before reading
        // it.
        waitUntil { file.isFile }
        assertArrayEquals(plus, file.readBytes())
        // isShown also requires every parent to be visible, so the view must really be on screen.
        assertTrue(pdf.findViewById<View>(R.id.view_pdf).isShown)
    }
}
