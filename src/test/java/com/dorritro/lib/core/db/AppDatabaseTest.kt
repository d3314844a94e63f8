/*
 * Checks that the Room database singleton stores and returns thermal samples and house reports,
 * including a report's nested directories and items, and that deleting a report also removes its
 * children. Every database call runs inside onWorker, which gives the block to a fresh
 * single-thread executor and blocks until it finishes. This keeps Room's main-thread check from
 * firing while the assertions still run on the test thread. Each test writes through a DAO and
 * then reads back through the same DAO inside one worker block.
 */
package com.dorritro.lib.core.db

import com.dorritro.lib.core.db.entity.DirReport
import com.dorritro.lib.core.db.entity.HouseReport
import com.dorritro.lib.core.db.entity.ItemReport
import com.dorritro.lib.core.db.entity.ThermalEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import java.util.concurrent.Executors

/** The app database as the monitor screens and the house reports use it (off the main thread, as Room wants). */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * get() waits for the block and rethrows any failure inside it wrapped in an
     * ExecutionException, so a failing DAO call fails the test; the finally shuts the executor
     * down so no thread outlives the call.
     */
    private fun <T> onWorker(block: () -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit(block).get()
        } finally {
            executor.shutdown()
        }
    }

    @Test
    fun thermalRecordReadsBack() {
        // A random thermalId keeps the query from matching rows that other tests left in the
        // shared database.
        val thermalId = UUID.randomUUID().toString()
        val rows = onWorker {
            // as M256MonitorCapture1Activity writes a sample
            val first = ThermalEntity().apply {
                userId = "user"
                this.thermalId = thermalId
                thermal = 36.5f
                thermalMax = 40.25f
                thermalMin = 20.5f
                type = "point"
                startTime = 1000L
                createTime = 2000L
            }
            // This sample is inserted second but has the earlier createTime (1500 against 2000),
            // so the read-back order shows whether rows are sorted by time rather than by
            // insertion.
            val second = ThermalEntity().apply {
                this.thermalId = thermalId
                thermal = 37f
                createTime = 1500L
            }
            AppDatabase.getInstance().thermalDao().insert(first)
            AppDatabase.getInstance().thermalDao().insert(second)
            AppDatabase.getInstance().thermalDao().queryByThermalId(thermalId)
        }
        assertEquals(2, rows.size)
        // oldest first
        assertEquals(37f, rows[0].thermal)
        // rows[1] is the first inserted sample, which sorts last because its createTime of 2000 is
        // later than 1500.
        val row = rows[1]
        // A nonzero id shows that the row carries a key assigned by the database, not the field's
        // default of 0.
        assertNotEquals(0L, row.id)
        assertEquals("user", row.userId)
        assertEquals(36.5f, row.thermal)
        assertEquals(40.25f, row.thermalMax)
        assertEquals(20.5f, row.thermalMin)
        assertEquals("point", row.type)
        assertEquals(1000L, row.startTime)
        assertEquals(2000L, row.createTime)
    }

    /**
     * Both directories, and the Hall's items, are listed out of position order (2 before 1, 1
     * before 0), so a read-back in position order must come from sorting, not from insertion
     * order.
     */
    private fun report(): HouseReport = HouseReport().apply {
        name = "House"
        inspectorWhitePath = "/sign/white.png"
        year = 1999
        houseSpaceUnit = 1
        createTime = 5L
        dirList = arrayListOf(
            DirReport().apply {
                position = 2
                dirName = "Kitchen"
                itemList = arrayListOf(ItemReport().apply { position = 0; itemName = "Stove"; state = 2; image1 = "/a.jpg" })
            },
            DirReport().apply {
                position = 1
                dirName = "Hall"
                warnCount = 1
                itemList = arrayListOf(
                    ItemReport().apply { position = 1; itemName = "Door" },
                    ItemReport().apply { position = 0; itemName = "Window"; inputText = "crack" },
                )
            },
        )
    }

    @Test
    fun houseReportReadsBackWithItsDirectoriesAndItems() {
        val read = onWorker {
            val dao = AppDatabase.getInstance().houseReportDao()
            // insert returns the new report's id, which queryById takes; the !! after the block
            // fails the test if nothing is found.
            dao.queryById(dao.insert(report()))
        }!!
        assertEquals("House", read.name)
        assertEquals("/sign/white.png", read.inspectorWhitePath)
        assertEquals(1999, read.year)
        assertEquals(1, read.houseSpaceUnit)
        // directories and items come back by position, each under its parent
        assertEquals(listOf("Hall", "Kitchen"), read.dirList.map { it.dirName })
        assertEquals(1, read.dirList[0].warnCount)
        // Every directory must point back to the report it was saved under.
        assertTrue(read.dirList.all { it.parentId == read.id })
        assertEquals(listOf("Window", "Door"), read.dirList[0].itemList.map { it.itemName })
        assertEquals("crack", read.dirList[0].itemList[0].inputText)
        assertEquals(listOf("Stove"), read.dirList[1].itemList.map { it.itemName })
        assertEquals(2, read.dirList[1].itemList[0].state)
        assertEquals("/a.jpg", read.dirList[1].itemList[0].image1)
    }

    @Test
    fun deletingAReportRemovesItsDirectoriesAndItems() {
        val (dirs, items, gone) = onWorker {
            val dao = AppDatabase.getInstance().houseReportDao()
            val id = dao.insert(report())
            // The report is read back first so that its dirList carries the directory ids the
            // database assigned, which queryItemList needs after the delete.
            val saved = dao.queryById(id)!!
            dao.deleteReport(saved)
            // All three queries run after the delete in the same worker block, and the Triple
            // carries their results out to the test thread.
            Triple(dao.queryDirList(id), saved.dirList.flatMap { dao.queryItemList(it.id) }, dao.queryById(id))
        }
        assertNull(gone)
        assertTrue(dirs.isEmpty())
        assertTrue(items.isEmpty())
    }
}
