/*
 * Builds TipDialog through its Builder on a Robolectric activity and presses its buttons by view
 * id. open() shows a dialog with a message and a positive button, and adds the cancel button's
 * listener only when a cancel text is given. Every callback appends to the shared calls list, so
 * one test can check both which buttons called back and in what order.
 */
package com.dorritro.lib.core.dialog

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.dorritro.lib.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tip every screen shows: its message, and each button closes it and calls back. */
@RunWith(RobolectricTestRunner::class)
class TipDialogTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = ArrayList<String>()

    /**
     * With cancel null, setCancelListener is never called, which is the case the second test
     * checks.
     */
    private fun open(cancel: String?): TipDialog {
        val builder = TipDialog.Builder(activity)
            .setMessage("Disconnect the camera?")
            .setPositiveListener("Yes") { calls.add("positive") }
        if (cancel != null) {
            builder.setCancelListener(cancel) { calls.add("cancel") }
        }
        val dialog = builder.create()
        dialog.show()
        return dialog
    }

    @Test
    fun showsItsMessageAndEachButtonCallsBack() {
        var dialog = open("No")
        assertEquals("Disconnect the camera?", dialog.findViewById<TextView>(R.id.dialog_tip_msg_text).text.toString())
        assertEquals("Yes", dialog.findViewById<Button>(R.id.dialog_tip_success_btn).text.toString())
        dialog.findViewById<Button>(R.id.dialog_tip_success_btn).performClick()
        assertFalse(dialog.isShowing)

        // A second dialog is opened for the cancel button because the first closed on its positive
        // click; calls keeps growing across both dialogs.
        dialog = open("No")
        dialog.findViewById<Button>(R.id.dialog_tip_cancel_btn).performClick()
        assertFalse(dialog.isShowing)
        // Exactly one callback per click, in click order.
        assertEquals(listOf("positive", "cancel"), calls)
    }

    @Test
    fun noCancelTextHidesTheCancelButton() {
        val dialog = open(null)
        // GONE, not INVISIBLE: the hidden button takes up no space in the layout.
        assertEquals(View.GONE, dialog.findViewById<Button>(R.id.dialog_tip_cancel_btn).visibility)
    }
}
