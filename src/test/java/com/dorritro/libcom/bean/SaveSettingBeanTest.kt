/*
 * Clears SPUtils' static cache, then changes two settings on the bean from SharedManager and
 * checks that a newly built SaveSettingBean reads both back. This shows that each assignment
 * reaches the storage the next bean reads, with no separate save call.
 */
package com.dorritro.libcom.bean

import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.core.common.SharedManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The thermal screens change a setting on their bean; the next screen's bean reads it back. */
@RunWith(RobolectricTestRunner::class)
class SaveSettingBeanTest {

    @Test
    fun aSettingChangedOnTheBeanIsReadByTheNextBean() {
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Settings are being saved, which is the case where changes must reach the next bean.
        assertTrue(SaveSettingUtil.isSaveSetting)
        val bean = SharedManager.getSaveSetBean(null)
        // With nothing stored, rotateAngle starts at 270.
        assertEquals(270, bean.rotateAngle)

        bean.rotateAngle = 90
        bean.pseudoColorMode = 5

        // A new bean built directly, not through SharedManager, still sees both changes.
        val next = SaveSettingBean()
        assertEquals(90, next.rotateAngle)
        assertEquals(5, next.pseudoColorMode)
    }
}
