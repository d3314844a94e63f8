/*
 * Checks TC007Repository against a TC007StandIn device started for each test: settings written
 * through the repository must be read back from the device. tempFrameParam is state that the
 * repository object keeps between calls. requestTempFrame fills it and setTempFrame depends on it,
 * so every test starts and ends with it null. Null arguments and a stopped device must give null
 * or false rather than throw.
 */
package com.dorritro.lib.core.repository

import com.dorritro.standin.wifi.TC007StandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The TC007 camera's settings go over its HTTP API (the stand-in on 127.0.0.1 holds them). */
@RunWith(RobolectricTestRunner::class)
class TC007RepositoryTest {

    private val device = TC007StandIn("TC007-SN-42")

    @Before
    fun setUp() {
        // tempFrameParam lives on the TC007Repository object and so is shared by all tests;
        // resetting it keeps one test from seeing another's frames.
        TC007Repository.tempFrameParam = null
        device.start()
    }

    @After
    fun tearDown() {
        device.stop()
        TC007Repository.tempFrameParam = null
    }

    @Test
    fun temperatureFrameSwitchSetOnTheDeviceReadsBack() = runBlocking {
        assertTrue(TC007Repository.requestTempFrame())
        // The device starts with its center frame switched on.
        assertTrue(TC007Repository.tempFrameParam!!.frameCenter.enable)

        assertTrue(TC007Repository.setTempFrame(false))
        // Nulling the cached frames makes requestTempFrame fetch them again, so the checks below
        // see the device's state rather than whatever setTempFrame left in memory.
        TC007Repository.tempFrameParam = null
        assertTrue(TC007Repository.requestTempFrame())

        val frames = TC007Repository.tempFrameParam!!
        // One switch call turned off all three frames, not just the center one.
        assertFalse(frames.frameLow.enable)
        assertFalse(frames.frameCenter.enable)
        assertFalse(frames.frameHigh.enable)
    }

    @Test
    fun registrationReadsBackAndTheFactoryValueStays() = runBlocking {
        assertTrue(TC007Repository.setRegistration(WifiAttributeBean(2, 15, -4))!!.isSuccess())

        // requestRegistration(false) returns the values just set, while requestRegistration(true)
        // still returns (1, 0, 0) after the write.
        assertEquals(WifiAttributeBean(2, 15, -4), TC007Repository.requestRegistration(false)!!.data)
        assertEquals(WifiAttributeBean(1, 0, 0), TC007Repository.requestRegistration(true)!!.data)
        assertEquals("1.3.7", TC007Repository.getProductInfo()!!.getVersionStr())
    }

    @Test
    fun nothingIsSentWithoutFrameParametersOrData() = runBlocking {
        // no frame read from the device yet: the switch cannot be set
        assertFalse(TC007Repository.setTempFrame(true))
        // A null argument gives null instead of a response.
        assertNull(TC007Repository.setRatio(null))
        assertNull(TC007Repository.setRegistration(null))
    }

    @Test
    fun unreachableDeviceGivesFailureNotAnException() = runBlocking {
        device.stop()
        // the address now points back at the camera's own, which no test may call: point it at a closed port here
        System.setProperty("device.address.192.168.40.1:63206", "127.0.0.1:1")
        try {
            assertFalse(TC007Repository.requestTempFrame())
            assertNull(TC007Repository.getProductInfo())
            assertNull(TC007Repository.requestRegistration(false))
        } finally {
            // Cleared in finally so the redirect never reaches another test.
            System.clearProperty("device.address.192.168.40.1:63206")
        }
    }
}
