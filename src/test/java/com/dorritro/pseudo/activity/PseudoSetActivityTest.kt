/*
 * Drives PseudoSetActivity as a camera screen would: it sends an intent carrying IS_TC007 false
 * and a CAN_EDIT_TEMP flag, clicks views by id, and reads back the result. The result helper sends
 * the result extras through a Parcel and back, so the CustomPseudoBean is checked as a receiving
 * activity would get it, after it has been written out and read back. The tests cover a custom
 * palette with its range, colours and lookup table, the dynamic palette, a range that is refused,
 * and a saved range that is kept when temperature editing is off.
 */
package com.dorritro.pseudo.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Parcel
import android.view.View
import com.dorritro.pseudo.R
import com.dorritro.pseudo.bean.CustomPseudoBean
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The camera screens open the pseudo-colour editor and take back the palette built there. */
@RunWith(RobolectricTestRunner::class)
class PseudoSetActivityTest {

    /**
     * setup() runs the activity through create, start and resume, so its views are ready for
     * clicks when this returns.
     */
    private fun start(canEditTemp: Boolean = true): PseudoSetActivity {
        // as TC01MaxThermalActivity opens it
        val intent = Intent(RuntimeEnvironment.getApplication(), PseudoSetActivity::class.java)
        intent.putExtra("IS_TC007", false)
        intent.putExtra("CAN_EDIT_TEMP", canEditTemp)
        return Robolectric.buildActivity(PseudoSetActivity::class.java, intent).setup().get()
    }

    /**
     * The !! fails the test with a NullPointerException when the id is not in the current layout.
     */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
    }

    /** The bean as the camera screen reads it, after crossing a Parcel like a real result. */
    private fun result(activity: Activity): CustomPseudoBean? {
        // Returns null when the activity never set a result intent.
        val data = shadowOf(activity).resultIntent ?: return null
        val parcel = Parcel.obtain()
        // After writing, the position is rewound to 0 so the Bundle can be read back from the
        // start.
        data.extras!!.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class loader has to be set before getParcelable; without it the bundle may not find
        // CustomPseudoBean when it reads the bean out.
        val extras = android.os.Bundle.CREATOR.createFromParcel(parcel)
        extras.classLoader = CustomPseudoBean::class.java.classLoader
        parcel.recycle()
        // getParcelable(String) is deprecated from API 33 in favour of the typed overload.
        @Suppress("DEPRECATION")
        return extras.getParcelable("CUSTOM_PSEUDO_BEAN")
    }

    @Test
    fun returnsThePaletteBuilt() {
        val activity = start()
        val binding = activity.binding
        // Each test selects the custom mode first, before it uses the range fields, the colour
        // slots or the confirm button.
        click(activity, R.id.clCustom)
        binding.etMaxTemp.setText("60")
        // A negative value with a fraction; it must come back as exactly -10.5f.
        binding.etMinTemp.setText("-10.5")
        // a red start, a yellow colour added after it, grey outside the range off
        click(activity, R.id.viewCustomColor3)
        click(activity, R.id.ivCustomAdd)
        click(activity, R.id.viewCustomColor4)
        click(activity, R.id.clOverColor)
        // Colours and places are read from the pick view before confirming, so the bean can be
        // compared with what the view held.
        val colors = binding.pseudoPickView.getColors()
        val places = binding.pseudoPickView.getPlaces()
        // One added slot makes four colours.
        assertEquals(4, colors.size)
        click(activity, R.id.tvConfirm)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val bean = result(activity)!!
        assertTrue(bean.isUseCustomPseudo)
        assertFalse(bean.isUseGray)
        assertEquals(60f, bean.maxTemp)
        assertEquals(-10.5f, bean.minTemp)
        // The expected palette, in order: red, yellow, green, red.
        assertArrayEquals(intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.RED), bean.getColorList())
        // A delta of 0f requires the places to match exactly.
        assertArrayEquals(places, bean.getPlaceList(), 0f)
        assertArrayEquals(colors, bean.getColorList())
        // the camera's table runs from the first colour to the last
        val table = bean.pseudoTable!!
        // The table holds 256 entries of 3 bytes each (r, g, b), which is 768 bytes.
        assertEquals(256 * 3, table.size)
        // "and 0xFF" turns a signed byte into 0..255; for example, byte -1 becomes 255. Entry 0
        // takes bytes 0..2 and entry 255 takes bytes 765..767, and both must be red.
        assertEquals(Color.RED, Color.rgb(table[0].toInt() and 0xFF, table[1].toInt() and 0xFF, table[2].toInt() and 0xFF))
        assertEquals(Color.RED, Color.rgb(table[765].toInt() and 0xFF, table[766].toInt() and 0xFF, table[767].toInt() and 0xFF))
    }

    @Test
    fun dynamicPaletteGivesNoCustomColours() {
        val activity = start()
        click(activity, R.id.clCustom)
        // Switching to the dynamic palette after choosing custom must leave the bean with no
        // colour list and no table.
        click(activity, R.id.clDynamic)
        click(activity, R.id.tvConfirm)
        val bean = result(activity)!!
        assertFalse(bean.isUseCustomPseudo)
        assertNull(bean.getColorList())
        assertNull(bean.pseudoTable)
    }

    @Test
    fun aRangeWithTheHighestNotAboveTheLowestIsRefused() {
        val activity = start()
        click(activity, R.id.clCustom)
        activity.binding.etMaxTemp.setText("20")
        // A highest value equal to the lowest (20 and 20) is refused. The activity stays open and
        // sets no result.
        activity.binding.etMinTemp.setText("20")
        click(activity, R.id.tvConfirm)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).resultIntent)
    }

    @Test
    fun withoutTemperatureEditingTheSavedRangeIsKept() {
        // The bean is saved before the activity starts, so the activity can read the 80/30 range
        // when it is created.
        val saved = CustomPseudoBean().apply { maxTemp = 80f; minTemp = 30f }
        saved.saveToShared()
        val activity = start(canEditTemp = false)
        // With CAN_EDIT_TEMP false, the range field is hidden, yet confirming still returns the
        // saved range.
        assertEquals(View.GONE, activity.binding.etMaxTemp.visibility)
        click(activity, R.id.clCustom)
        click(activity, R.id.tvConfirm)
        val bean = result(activity)!!
        assertEquals(80f, bean.maxTemp)
        assertEquals(30f, bean.minTemp)
    }
}
