package com.dorritro.lib.core.common

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.tools.UnitTempTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App settings written through SharedManager are on disk, so they survive a restart of the app. */
@RunWith(RobolectricTestRunner::class)
class SharedManagerTest {

    /**
     * What a new process starts without: the pending asynchronous writes are finished, then the
     * preferences held in memory (the framework's per-file cache and SPUtils' instances) are
     * dropped, so the next read loads the file again.
     */
    private fun restartApp() {
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null)
        val contextImpl = Class.forName("android.app.ContextImpl")
        contextImpl.getDeclaredField("sSharedPrefsCache").apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication()
        contextImpl.getDeclaredField("mSharedPrefsPaths").apply { isAccessible = true }
            .set((app as Context).let { unwrap(it) }, null)
        dropSpUtilsInstances()
    }

    private fun unwrap(context: Context): Context {
        var c = context
        while (c is android.content.ContextWrapper) {
            c = c.baseContext
        }
        return c
    }

    /** SPUtils keeps its instances in a static map, which outlives one test's application. */
    private fun dropSpUtilsInstances() {
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun settingsReadBackAfterTheAppRestarts() {
        dropSpUtilsInstances()
        assertEquals(1, SharedManager.getTemperature())
        assertTrue(SharedManager.isTipShutter)

        SharedManager.setTemperature(0)
        SharedManager.isTipShutter = false
        SharedManager.setUnitDistance(1)
        restartApp()

        assertEquals(0, SharedManager.getTemperature())
        assertEquals(0, SharedManager.temperature)
        assertFalse(SharedManager.isTipShutter())
        assertEquals(1, SharedManager.getUnitDistance())
        // and the screens show temperatures in the unit kept: 36.6 °C in °F
        assertEquals("97.9°F", UnitTempTools.getShowStr(36.6f))
    }
}
