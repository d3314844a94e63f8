/*
 * Exercises TS004Repository against a TS004StandIn device built with a firmware version and serial
 * number. The tests cover version and device info, snapshots and the storage figures they change,
 * counting and listing files, downloading into a TemporaryFolder, and a firmware upload reported
 * through progress callbacks. The last test points the device's address property at a closed port
 * and expects null or false from each call.
 */
package com.dorritro.lib.core.repository

import com.dorritro.standin.wifi.TS004StandIn
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The TS004 monocular's version, storage and firmware upgrade over its HTTP API (the stand-in on 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class TS004RepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val device = TS004StandIn("V1.02.003", "TS04-SN-7")

    @Before
    fun setUp() = device.start()

    @After
    fun tearDown() = device.stop()

    @Test
    fun versionAndStorageReadFromTheDevice() = runBlocking {
        val version = TS004Repository.getVersion()!!
        assertTrue(version.isSuccess)
        assertEquals("V1.02.003", version.data.firmware)
        assertEquals("TS04-SN-7", TS004Repository.getDeviceInfo()!!.data.sn)

        assertTrue(TS004Repository.setSnapshot())
        assertTrue(TS004Repository.setSnapshot())
        val space = TS004Repository.getFreeSpace()!!
        // Figures from the device: a total of 64 GiB, and 300 KiB per snapshot, so 600 KiB after
        // two; used space is 2 GiB plus those images.
        assertEquals(64L * 1024 * 1024 * 1024, space.total)
        assertEquals(2 * 300L * 1024, space.image_size)
        assertEquals(2L * 1024 * 1024 * 1024 + 2 * 300L * 1024, space.hasUseSize)
        // (2 GiB + 600 KiB) / 64 GiB is about 3.1%, reported as the whole number 3.
        assertEquals(3, space.hasUsePercent)
    }

    @Test
    fun filesAreCountedThenFetchedInOnePage() = runBlocking {
        repeat(3) { TS004Repository.setSnapshot() }
        assertEquals(3, TS004Repository.getFileCount(1))
        // The list comes newest first.
        assertEquals(listOf("IMG_0003.jpg", "IMG_0002.jpg", "IMG_0001.jpg"), TS004Repository.getAllFileList(1).map { it.name })
        // no videos: no list is asked for
        assertEquals(emptyList<FileBean>(), TS004Repository.getAllFileList(2))

        val local = folder.newFile("newest.jpg")
        // getNewestFile(1)[0] is IMG_0003.jpg; its path is downloaded into the local file, and the
        // text the device sends names the file it served.
        assertTrue(TS004Repository.download(TS004Repository.getNewestFile(1)!![0].path!!, local))
        assertEquals("stand-in file IMG_0003.jpg", local.readText())
    }

    @Test
    fun firmwareGoesStartDataEndAndTheDeviceChecksItsMd5() = runBlocking {
        val firmware = folder.newFile("ts004.zip")
        // 6 MiB of repeating, non-constant bytes, so the MD5 the device checks depends on the
        // content.
        firmware.writeBytes(ByteArray(6 * 1024 * 1024) { (it * 31).toByte() })
        val progress = ArrayList<Int>()

        assertTrue(TS004Repository.updateFirmware(firmware) { progress.add(it) })
        // Exactly three callbacks, at 10, 90 and 100, one for each stage: start, data and end.
        assertEquals(listOf(10, 90, 100), progress)

        // a package whose file is gone fails before its end is sent
        progress.clear()
        // A missing package fails, and 100 is never reported because the end step is never
        // reached.
        assertFalse(TS004Repository.updateFirmware(File(folder.root, "missing.zip")) { progress.add(it) })
        assertFalse(progress.contains(100))
    }

    @Test
    fun unreachableDeviceGivesNullOrFalse() = runBlocking {
        device.stop()
        // Redirects the device's address and port to a local port where nothing listens.
        System.setProperty("device.address.192.168.40.1:8080", "127.0.0.1:1")
        try {
            assertNull(TS004Repository.getVersion())
            assertNull(TS004Repository.getFreeSpace())
            assertNull(TS004Repository.getFileCount(1))
            assertFalse(TS004Repository.getFormatStorage())
        } finally {
            System.clearProperty("device.address.192.168.40.1:8080")
        }
    }
}
