package com.dorritro.house

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.house.activity.DetectAddActivity
import com.dorritro.house.activity.HouseHomeActivity
import com.dorritro.lib.core.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

/** House inspection, opened as the assistant page opens it. */
@RunWith(RobolectricTestRunner::class)
class HouseHomeActivityTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
    }

    /** Lets the main looper and the database's worker threads run until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun layout(activity: Activity) {
        val decor = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 2400)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    @Test
    fun anInspectionIsSavedReadBackAndMadeIntoAPdf() {
        val home = start(HouseHomeActivity::class.java, Intent().putExtra("IS_TC007", false))
        layout(home)

        home.findViewById<View>(R.id.iv_add).performClick()
        val add = start(DetectAddActivity::class.java, shadowOf(home).nextStartedActivity)
        add.findViewById<EditText>(R.id.et_detect_name).setText("Elm Street 5")
        add.findViewById<EditText>(R.id.et_inspector_name).setText("Kim")
        add.findViewById<EditText>(R.id.et_house_address).setText("Elm Street 5, Springfield")
        add.findViewById<View>(R.id.tv_create_report).performClick()
        waitFor { add.isFinishing }

        // the list shows it
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { layout(home); list.adapter!!.itemCount == 1 && list.childCount == 1 }

        // read back with its rooms and their items
        val saved = AppDatabase.getInstance().houseDetectDao().let { dao ->
            val result = arrayOfNulls<com.dorritro.lib.core.db.entity.HouseDetect>(1)
            Thread { result[0] = dao.queryById(dao.queryAll().first().id) }.apply { start(); join() }
            result[0]!!
        }
        assertEquals("Elm Street 5", saved.name)
        assertEquals("Kim", saved.inspectorName)
        assertEquals(home.getString(R.string.detect_dir1_root), saved.dirList.first().dirName)
        assertEquals(home.getString(R.string.detect_item1), saved.dirList.first().itemList.first().itemName)

        // share: the PDF is written and offered to the apps that take one
        list.getChildAt(0).findViewById<View>(R.id.tv_detect_share).performClick()
        var chooser: Intent? = null
        waitFor { chooser = shadowOf(home).nextStartedActivity; chooser != null }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val file = File(home.getExternalFilesDir(null), "pdf/" + uri.lastPathSegment)
        assertTrue(file.exists())
        assertTrue(file.readText().startsWith("%PDF-"))
    }

    @Test
    fun anInspectionWithoutANameIsNotCreated() {
        val add = start(DetectAddActivity::class.java, Intent().putExtra("IS_TC007", false))
        add.findViewById<View>(R.id.tv_create_report).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(add.getString(R.string.album_report_input_name_tips), ShadowToast.getTextOfLatestToast())
        assertTrue(!add.isFinishing)
    }
}
