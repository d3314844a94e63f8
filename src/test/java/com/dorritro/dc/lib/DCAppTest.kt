/*
 * Robolectric tests that DCApp writes collected events into AppDatabase. stored() polls the DAO on
 * its own single-thread executor every 20 ms until the expected row count shows up or 5 seconds
 * pass. Event ids carry a random UUID so rows left in the database by earlier tests do not match.
 * The tests cover a plain event, a timed event stored once at FINISH with its duration, and
 * queryByIds returning the first row of each event id.
 */
package com.dorritro.dc.lib

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.dorritro.dc.lib.db.AppDatabase
import com.dorritro.dc.lib.db.entity.AppDC
import com.dorritro.dc.lib.type.DCEnumTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import java.util.concurrent.Executors

/** Events collected through DCApp land in the event database as new rows. */
@RunWith(RobolectricTestRunner::class)
class DCAppTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    /** The rows stored under this event id, waiting up to 5 s for DCApp's background write. */
    private fun stored(eventId: String, count: Int): List<AppDC> {
        val executor = Executors.newSingleThreadExecutor()
        try {
            // Queries run on a separate thread; get() blocks the test until the polling ends.
            return executor.submit<List<AppDC>> {
                val dao = AppDatabase.getInstance(context).appDcDao()
                val end = System.currentTimeMillis() + 5000
                var rows = dao.queryByEventIdLast(eventId)
                while (rows.size < count && System.currentTimeMillis() < end) {
                    Thread.sleep(20)
                    rows = dao.queryByEventIdLast(eventId)
                }
                // Returned even when fewer than count rows arrived, so the caller's size check
                // reports the shortfall.
                rows
            }.get()
        } finally {
            executor.shutdown()
        }
    }

    @Test
    fun collectedEventIsStored() {
        val eventId = "Click_Test_" + UUID.randomUUID()
        DCApp.collectEvent(context, eventId, "from", "Tab")
        val rows = stored(eventId, 1)
        assertEquals(1, rows.size)
        assertEquals(eventId, rows[0].event_public_name)
        // The key and value passed to collectEvent are stored as one JSON object.
        assertEquals("{\"from\":\"Tab\"}", rows[0].event_public_data)
        // a new row, waiting for upload
        assertEquals(1, rows[0].status)
        assertTrue(rows[0].create_time > 0)
    }

    @Test
    fun timedEventIsStoredOnceAtFinishWithItsDuration() {
        val eventId = "Event_Test_" + UUID.randomUUID()
        DCApp.collectMapTimeEvent(context, eventId, DCEnumTime.BEGIN, hashMapOf("Code" to "P0101"))
        // The 30 ms between BEGIN and FINISH is the lower bound checked on use_time.
        Thread.sleep(30)
        DCApp.collectMapTimeEvent(context, eventId, DCEnumTime.FINISH, hashMapOf("Code" to "P0101"))
        // a marker written after FINISH: once it is stored, everything before it is too
        val marker = eventId + "_after"
        DCApp.collectEvent(context, marker)
        assertEquals(1, stored(marker, 1).size)
        val rows = stored(eventId, 1)
        assertEquals(1, rows.size)
        assertTrue(rows[0].use_time >= 30)
        // The duration is the stored end minus start; for example, start 1000 and end 1035 give
        // 35.
        assertEquals(rows[0].time_end - rows[0].time_start, rows[0].use_time)
        assertEquals("{\"Code\":\"P0101\"}", rows[0].event_public_data)
    }

    @Test
    fun queryByIdsGivesTheFirstRowOfEachEvent() {
        val executor = Executors.newSingleThreadExecutor()
        try {
            executor.submit {
                val dao = AppDatabase.getInstance(context).appDcDao()
                // insert returns the new row id; first7 and first8 are the ids the query must
                // return.
                val first7 = dao.insert(AppDC().apply { event_public_id = "990007" })
                dao.insert(AppDC().apply { event_public_id = "990007" })
                val first8 = dao.insert(AppDC().apply { event_public_id = "990008" })
                val rows = dao.queryByIds(longArrayOf(990007, 990008))
                // Sorted so the order of queryByIds does not matter; the second 990007 row must
                // not be among them.
                assertEquals(listOf(first7, first8), rows.map { it.id }.sorted())
            }.get()
        } finally {
            executor.shutdown()
        }
    }
}
