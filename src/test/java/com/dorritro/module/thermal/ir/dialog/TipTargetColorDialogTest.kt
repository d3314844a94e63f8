/*
 * Opens TipTargetColorDialog on a bare activity with target colour 21 and a cancel listener that
 * appends each reported code to codes. The dialog's RecyclerView is laid out by hand so item views
 * exist, and each test then either taps an item and tv_i_know, or taps img_close.
 */
package com.dorritro.module.thermal.ir.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.module.thermal.ir.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The target colour picker: confirming reports the colour tapped; closing reports nothing. */
@RunWith(RobolectricTestRunner::class)
class TipTargetColorDialogTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * JUnit makes a new instance for each test, so codes starts empty every time.
     */
    private val codes = ArrayList<Int>()

    private fun open(): TipTargetColorDialog {
        val dialog = TipTargetColorDialog.Builder(activity).setTargetColor(21).setCancelListener { codes.add(it) }.create()
        dialog.show()
        dialog.findViewById<RecyclerView>(R.id.recycler_view).apply {
            // The manual 1080×400 measure and layout create the RecyclerView's child views;
            // without them getChildAt would find nothing.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 400)
        }
        return dialog
    }

    @Test
    fun confirmingReportsTheColourTapped() {
        val dialog = open()
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // the blue colour, code 22
        list.getChildAt(2).findViewById<View>(R.id.item_menu_tab_lay).performClick()
        dialog.findViewById<View>(R.id.tv_i_know).performClick()
        assertFalse(dialog.isShowing)
        // Exactly one code means the listener fired once, on confirm.
        assertEquals(listOf(22), codes)
    }

    @Test
    fun closingReportsNothing() {
        val dialog = open()
        dialog.findViewById<View>(R.id.img_close).performClick()
        assertFalse(dialog.isShowing)
        // Closing dismisses the dialog without calling the listener.
        assertEquals(emptyList<Int>(), codes)
    }
}
