/*
 * Opens a TipInputDialog preset to 25 within a range of −10 to 55, types entries into its edit
 * field and presses confirm. enter() idles the main looper after the click, so a toast or
 * dismissal the dialog posted has run before the assertions. An accepted number reaches result
 * through the positive listener and closes the dialog. A rejected entry leaves result null, keeps
 * the dialog open and shows the format tip.
 */
package com.dorritro.lib.core.dialog

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.dorritro.lib.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The environment-temperature entry of the thermal settings: one number within a range. */
@RunWith(RobolectricTestRunner::class)
class TipInputDialogTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Stays null until the positive listener fires.
     */
    private var result: Float? = null

    private fun open(): TipInputDialog {
        val dialog = TipInputDialog.Builder(activity)
            .setMessage("Environment")
            .setUnitStr("°C")
            .setNumber(25f)
            .setNumberMin(-10f)
            .setNumberMax(55f)
            .setPositiveListener("OK") { result = it }
            .setCancelListener("Cancel")
            .create()
        dialog.show()
        return dialog
    }

    private fun enter(dialog: TipInputDialog, text: String) {
        dialog.findViewById<EditText>(R.id.dialog_tip_input_edit).setText(text)
        dialog.findViewById<Button>(R.id.dialog_tip_input_success_btn).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun numberWithinRangeIsHandedBack() {
        val dialog = open()
        // The preset number is shown with two decimals, and the message gets the range with one
        // decimal per bound plus the unit.
        assertEquals("25.00", dialog.findViewById<EditText>(R.id.dialog_tip_input_edit).text.toString())
        assertEquals("Environment (-10.0~55.0°C)", dialog.findViewById<TextView>(R.id.dialog_tip_input_msg_text).text.toString())
        // Surrounding spaces are accepted, and the upper bound 55 itself counts as within range.
        enter(dialog, " 55 ")
        assertEquals(55f, result)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun emptyMalformedOrOutOfRangeEntryGetsTheFormatTip() {
        val dialog = open()
        val tip = activity.getString(R.string.tip_input_format)
        // Empty, not a number, just above the maximum and just below the minimum; one dialog
        // serves for all four because a rejected entry keeps it open.
        for (text in listOf("", "abc", "55.1", "-10.5")) {
            // Resetting makes getTextOfLatestToast reflect only this entry's toast.
            ShadowToast.reset()
            enter(dialog, text)
            assertEquals("entry '$text'", tip, ShadowToast.getTextOfLatestToast())
            assertTrue(dialog.isShowing)
        }
        // None of the four entries reached the positive listener.
        assertNull(result)
    }
}
