/*
 * Stores dual-light fusion settings (offsets, angle, a byte block, disparity) under a serial
 * number and reads them back. A serial never written reads as defaults: offsets 0, angle 1000,
 * disparity null, and a 24-byte block. A null serial ignores writes and returns defaults. An empty
 * byte array reads back as the 24-byte default.
 */
package com.dorritro.lib.core.common

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dual-light calibration screen keeps its fusion settings per device serial number. */
@RunWith(RobolectricTestRunner::class)
class SNSaveManagerTest {

    @Test
    fun settingsAreKeptPerSerialNumber() {
        // The −4 checks that a negative byte survives the round trip unchanged.
        val data = byteArrayOf(1, 2, 3, -4)
        SNSaveManager.setManualOffsetX("SN-A", 12)
        SNSaveManager.setManualAngle("SN-A", 950)
        SNSaveManager.setManualData("SN-A", data)
        SNSaveManager.setCurDisparity("SN-A", 7)

        assertEquals(12, SNSaveManager.getManualOffsetX("SN-A"))
        assertEquals(950, SNSaveManager.getManualAngle("SN-A"))
        assertArrayEquals(data, SNSaveManager.getManualData("SN-A"))
        assertEquals(7, SNSaveManager.getCurDisparity("SN-A"))
        // another device keeps its defaults
        assertEquals(0, SNSaveManager.getManualOffsetX("SN-B"))
        assertEquals(1000, SNSaveManager.getManualAngle("SN-B"))
        assertNull(SNSaveManager.getCurDisparity("SN-B"))
        assertEquals(24, SNSaveManager.getManualData("SN-B").size)
    }

    @Test
    fun noSerialNumberIgnoresWritesAndReadsDefaults() {
        SNSaveManager.setManualOffsetY(null, 5)
        SNSaveManager.setManualData(null, byteArrayOf(9))
        assertEquals(0, SNSaveManager.getManualOffsetY(null))
        assertEquals(24, SNSaveManager.getManualData(null).size)
        // an empty array is stored as empty text and reads back as the default
        SNSaveManager.setManualData("SN-C", ByteArray(0))
        assertEquals(24, SNSaveManager.getManualData("SN-C").size)
    }
}
