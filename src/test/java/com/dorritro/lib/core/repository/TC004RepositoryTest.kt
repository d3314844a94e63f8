/*
 * Runs TC004Repository's suspend calls inside runBlocking against a TC004StandIn device started
 * before each test and stopped after it. The first two tests create the device's files through the
 * repository itself, taking snapshots with getPhoto and recording with setVideo, then read them
 * back in pages or delete them. The last test stops the device and sets a system property for its
 * address, then checks that each failing call comes back as null or false rather than as an empty
 * result.
 */
package com.dorritro.lib.core.repository

import com.dorritro.standin.wifi.TC004StandIn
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

/** The TC004/TC005 handheld's files, photos, videos and storage over its HTTP API (the stand-in on 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class TC004RepositoryTest {

    /**
     * JUnit builds a new test instance per test, so every test starts with a device holding no
     * files.
     */
    private val device = TC004StandIn("TC004-SN-1")

    @Before
    fun setUp() = device.start()

    @After
    fun tearDown() = device.stop()

    @Test
    fun fileListPagesNewestFirst() = runBlocking {
        // Photos are numbered from 1 in the order taken: IR_0001.jpg to IR_0003.jpg.
        repeat(3) { assertEquals("IR_000${it + 1}.jpg", TC004Repository.getPhoto()!!.iRName) }
        // Starting and then stopping a recording leaves one video, numbered 4 after the three
        // photos: VID_0004.mp4.
        assertTrue(TC004Repository.setVideo(true))
        assertEquals(true, TC004Repository.isRecording())
        assertTrue(TC004Repository.setVideo(false))
        assertEquals(false, TC004Repository.isRecording())

        // fileType 3: pictures and videos
        val first = TC004Repository.getNewestFile(2, 0, 3)!!
        assertEquals(listOf("VID_0004.mp4", "IR_0003.jpg"), first.map { it.path })
        assertEquals(listOf(true, false), first.map { it.isVideo })
        // The second argument counts files skipped: 0, 2 and then 4 walk the four files in pages
        // of two.
        assertEquals(listOf("IR_0002.jpg", "IR_0001.jpg"), TC004Repository.getNewestFile(2, 2, 3)!!.map { it.path })
        // Paging past the end gives an empty list, not null; null is kept for a device that cannot
        // be reached.
        assertEquals(emptyList<TC0405FileBean>(), TC004Repository.getNewestFile(2, 4, 3))
        // one type only
        assertEquals(listOf("IR_0003.jpg"), TC004Repository.getNewestFile(1, 0, 1)!!.map { it.path })
        // Asking for up to five files of type 2 still returns only the single video.
        assertEquals(listOf("VID_0004.mp4"), TC004Repository.getNewestFile(5, 0, 2)!!.map { it.path })
    }

    @Test
    fun deletedAndFormattedFilesLeaveTheListAndStorage() = runBlocking {
        repeat(2) { TC004Repository.getPhoto() }
        // In this device's storage report, each picture counts as 1 MiB: two snapshots give 2 MiB.
        assertEquals(2L * 1024 * 1024, TC004Repository.getStorageSpaceInfo()!!.picture)

        // Deleting with 1 removes IR_0001.jpg, and the call still succeeds with a null entry in
        // the array.
        assertTrue(TC004Repository.deleteFiles(arrayOf(1, null)))
        assertEquals(listOf("IR_0002.jpg"), TC004Repository.getNewestFile(5, 0, 3)!!.map { it.path })

        // Formatting empties both the file list and the picture storage count.
        assertTrue(TC004Repository.formatStorage())
        assertEquals(emptyList<TC0405FileBean>(), TC004Repository.getNewestFile(5, 0, 3))
        assertEquals(0L, TC004Repository.getStorageSpaceInfo()!!.picture)
        assertEquals("1.20.0315", TC004Repository.getProductInfo()!!.versionStr)
        assertTrue(TC004Repository.syncTime())
    }

    @Test
    fun unreachableDeviceGivesNullNotAnEmptyList() = runBlocking {
        device.stop()
        // The key names the device's default address and port, and the value a local port where
        // nothing listens.
        System.setProperty("device.address.192.168.50.1:63206", "127.0.0.1:1")
        try {
            assertNull(TC004Repository.getNewestFile(2, 0, 3))
            assertNull(TC004Repository.isRecording())
            assertFalse(TC004Repository.formatStorage())
        } finally {
            // Cleared in finally so the redirect never reaches another test.
            System.clearProperty("device.address.192.168.50.1:63206")
        }
    }
}
