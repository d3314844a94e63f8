/*
 * Checks the server-address screen without pressing save on a valid address. It stores an address
 * through UrlConstant.setBaseUrl and opens the screen through its startActivity helper. It then
 * builds the screen from the recorded intent and checks that the stored address is shown under the
 * custom option. Finally it saves an ftp address and checks that it is refused with a toast,
 * leaving BASE_URL and the open screen as they were.
 */
package com.dorritro.lms.sdk.activity

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.UrlConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The server setting. Saving a valid address ends the app's process (as the screen means to), so
 * only what comes before it is run here.
 */
@RunWith(RobolectricTestRunner::class)
class LmsEnvConfigureActivityTest {

    @Test
    fun showsTheSavedAddressAndRefusesOneThatIsNoHttpAddress() {
        LMS.getInstance()
        // The screen reads this stored address when it opens, so it must be set before
        // startActivity.
        UrlConstant.setBaseUrl("http://127.0.0.1:8123/", false)
        LmsEnvConfigureActivity.startActivity(RuntimeEnvironment.getApplication())
        // Under Robolectric, startActivity only records the intent; the screen is built from that
        // recorded intent on the next line.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(LmsEnvConfigureActivity::class.java, next).setup().get()
        val address = activity.findViewById<EditText>(R.id.et_env)
        assertTrue(activity.findViewById<RadioButton>(R.id.radio_custom).isChecked)
        assertEquals("http://127.0.0.1:8123/", address.text.toString())

        // An ftp address fails the screen's check, so saving shows url_error_tips instead of
        // applying the address and ending the process.
        address.setText("ftp://127.0.0.1/")
        activity.findViewById<View>(R.id.tv_save).performClick()
        assertEquals(activity.getString(R.string.url_error_tips), ShadowToast.getTextOfLatestToast())
        // BASE_URL keeping the earlier value shows that the refused address was never stored.
        assertEquals("http://127.0.0.1:8123/", UrlConstant.BASE_URL)
        assertTrue(!activity.isFinishing)
    }
}
