/*
 * Robolectric test that VersionActivity shows the installed versionName prefixed with "V",
 * together with the app_name string.
 */
package com.dorritro.tc001

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The version page of the Mine tab's version row. */
@RunWith(RobolectricTestRunner::class)
class VersionActivityTest {

    @Test
    fun itShowsTheAppsVersion() {
        val activity = Robolectric.buildActivity(VersionActivity::class.java).setup().get()
        val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        // The expected text comes from the package manager, so it follows whatever version the
        // build declares: versionName 1.2.0 must show as V1.2.0.
        assertEquals("V$installed", activity.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals(activity.getString(R.string.app_name), activity.findViewById<TextView>(R.id.tv_app_name).text.toString())
    }
}
