/*
 * Drives the house-inspection screens end to end under Robolectric, one user journey per test.
 * Taps go to real views, and each launch is picked up with nextStartedActivity and started through
 * start, which records its controller so close can tear everything down. Saving and PDF writing
 * finish off the main thread, so tests poll with waitFor and re-run layout so RecyclerViews bind
 * their new rows. Database checks query on a separate joined thread. Results between screens
 * travel back through receiveResult.
 */
package com.dorritro.house

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorritro.house.activity.DetectAddActivity
import com.dorritro.house.activity.DirEditActivity
import com.dorritro.house.activity.HouseHomeActivity
import com.dorritro.house.activity.ItemEditActivity
import com.dorritro.house.activity.ReportAddActivity
import com.dorritro.house.activity.SignInputActivity
import com.dorritro.house.activity.TextInputActivity
import com.dorritro.house.fragment.ReportListFragment
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.HouseDetect
import com.dorritro.lib.core.db.entity.HouseReport
import com.dorritro.module.thermal.ir.activity.ReportPreviewActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** House inspection, opened as the assistant page opens it. */
@RunWith(RobolectricTestRunner::class)
class HouseHomeActivityTest {

    /**
     * Every activity opened through start, in the order opened; close walks it backwards.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /** FileProvider keeps each authority's folders for the whole JVM, and every test has folders of its own. */
    @Before
    fun forgetFileProviderFolders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Tears down newest first, so a screen opened from another, such as DetectAddActivity, is
     * destroyed before HouseHomeActivity, which launched it.
     */
    @After
    fun close() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
    }

    /** Lets the main looper and the database's worker threads run until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // A 10-second budget; it is checked only while the condition is still false, so an
        // already-true condition returns at once.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Idling runs whatever the worker threads posted to the main looper, and the 10 ms
            // sleep gives those threads time before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Measures and lays out the whole window at a fixed 1080×2400 px, then idles, so RecyclerViews
     * attach child views for their items and childCount and getChildAt reflect the latest data.
     */
    private fun layout(activity: Activity) {
        val decor = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 2400)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setup() takes the activity through create, start and resume with the given intent, as a
     * launch from the captured intent would.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()

    @Test
    fun anInspectionIsSavedReadBackAndMadeIntoAPdf() {
        // Creates an inspection on the add screen, checks it in the list and in storage, then
        // shares it as a PDF.
        val home = start(HouseHomeActivity::class.java, Intent().putExtra("IS_TC007", false))
        layout(home)

        home.findViewById<View>(R.id.iv_add).performClick()
        // Reuses the intent the iv_add tap recorded, so DetectAddActivity gets exactly the extras
        // HouseHomeActivity put in.
        val add = start(DetectAddActivity::class.java, shadowOf(home).nextStartedActivity)
        add.findViewById<EditText>(R.id.et_detect_name).setText("Elm Street 5")
        add.findViewById<EditText>(R.id.et_inspector_name).setText("Kim")
        add.findViewById<EditText>(R.id.et_house_address).setText("Elm Street 5, Springfield")
        add.findViewById<View>(R.id.tv_create_report).performClick()
        // Creating is not awaited synchronously; the screen is polled until it finishes.
        waitFor { add.isFinishing }
        // Only the class of the next screen is checked; ReportAddActivity is not started in this
        // test.
        assertEquals(ReportAddActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)

        // the list shows it
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        // Layout runs inside the condition so the list rebinds after the new row arrives; row 0
        // must show the name typed above.
        waitFor { layout(home); list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text == "Elm Street 5" }

        // read back with its rooms and their items
        val saved = AppDatabase.getInstance().houseDetectDao().let { dao ->
            val result = arrayOfNulls<com.dorritro.lib.core.db.entity.HouseDetect>(1)
            // The one-slot array carries the query result out of the thread, and join() makes it
            // visible before it is read.
            Thread { result[0] = dao.queryById(dao.queryAll().first().id) }.apply { start(); join() }
            result[0]!!
        }
        assertEquals("Elm Street 5", saved.name)
        assertEquals("Kim", saved.inspectorName)
        // A new inspection is seeded with rooms and items named from string resources, so the
        // first room and its first item carry detect_dir1_root and detect_item1.
        assertEquals(home.getString(R.string.detect_dir1_root), saved.dirList.first().dirName)
        assertEquals(home.getString(R.string.detect_item1), saved.dirList.first().itemList.first().itemName)

        // share: the PDF is written and offered to the apps that take one
        list.getChildAt(0).findViewById<View>(R.id.tv_detect_share).performClick()
        var chooser: Intent? = null
        // nextStartedActivity hands each recorded launch out once, so null means the PDF work has
        // not yet started the chooser.
        waitFor { chooser = shadowOf(home).nextStartedActivity; chooser != null }
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file is found by the URI's last segment in the pdf folder under external files,
        // which assumes the content URI ends in the file's name.
        val file = File(home.getExternalFilesDir(null), "pdf/" + uri.lastPathSegment)
        assertTrue(file.exists())
        // Every PDF file begins with the ASCII header "%PDF-".
        assertTrue(file.readText().startsWith("%PDF-"))
    }

    /** Taps the text a user sees (the title bars' buttons have no id). */
    private fun clickText(activity: Activity, text: Int) {
        // Depth-first search from the decor view that returns the first TextView whose text equals
        // the string; the !! below fails the test if none matches.
        fun find(view: View): View? = if (view is TextView && view.text == activity.getString(text)) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(activity.window.decorView)!!.performClick()
    }

    /**
     * Fills in photo, year, units, area and cost; renames a room and an item and flags the item;
     * signs twice; then checks the list, the PDF, the stored report and its preview.
     */
    @Test
    fun anInspectionsRoomAndItemAreEditedAndItsReportIsListedAsAPdf() {
        val home = start(HouseHomeActivity::class.java, Intent().putExtra("IS_TC007", false))
        home.findViewById<View>(R.id.iv_add).performClick()
        val add = start(DetectAddActivity::class.java, shadowOf(home).nextStartedActivity)
        add.findViewById<EditText>(R.id.et_detect_name).setText("Oak Lane 2")
        // the house's photo from the gallery, the year built and the units picked from their lists
        val photo = File(add.cacheDir, "house.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        add.findViewById<View>(R.id.tv_house_image_camera).performClick()
        // The camera tap opens a chooser dialog whose tv_gallery starts the pick intent captured
        // next.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_gallery).performClick()
        val pick = shadowOf(add).nextStartedActivity
        // Delivers the pick as if the gallery returned this file's Uri with RESULT_OK.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Opens the list dialog behind a field, taps the entry at index, and returns the text the
        // field then shows.
        fun pickItem(view: Int, index: Int): String {
            add.findViewById<View>(view).performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            shadowOf(dialog).clickOnItem(index)
            return add.findViewById<TextView>(view).text.toString()
        }
        // Entry 26 of the year list; the shown text is kept to compare against the preview later.
        val year = pickItem(R.id.tv_house_year, 26)
        // Entry 1 of the unit list is ft², which the preview later shows after the area.
        assertEquals("ft²", pickItem(R.id.tv_house_space_unit, 1))
        add.findViewById<EditText>(R.id.et_house_space).setText("120")
        add.findViewById<EditText>(R.id.et_cost).setText("90000")
        add.findViewById<View>(R.id.tv_create_report).performClick()
        waitFor { add.isFinishing }
        val reportAdd = start(ReportAddActivity::class.java, shadowOf(add).nextStartedActivity)
        val rows = reportAdd.findViewById<RecyclerView>(R.id.recycler_view)
        // More than one child means at least a room row and an item row are bound.
        waitFor { layout(reportAdd); rows.childCount > 1 }

        // the first room is renamed
        clickText(reportAdd, R.string.edit_directory)
        // The edit_directory button in the title bar opens the room editor.
        val dirEdit = start(DirEditActivity::class.java, shadowOf(reportAdd).nextStartedActivity)
        val dirs = dirEdit.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { layout(dirEdit); dirs.childCount > 0 }
        dirs.getChildAt(0).findViewById<EditText>(R.id.et_input_name).setText("Hall")
        dirEdit.findViewById<View>(R.id.iv_save).performClick()
        waitFor { dirEdit.isFinishing }
        // Row 0 is the first room's header row, which must show the new name once the editor has
        // saved.
        waitFor { layout(reportAdd); rows.getChildAt(0).findViewById<TextView>(R.id.tv_dir_name).text == "Hall" }

        // its first item is renamed and needs replacing
        rows.getChildAt(0).findViewById<View>(R.id.tv_edit_item).performClick()
        val itemEdit = start(ItemEditActivity::class.java, shadowOf(reportAdd).nextStartedActivity)
        val items = itemEdit.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { layout(itemEdit); items.childCount > 0 }
        items.getChildAt(0).findViewById<EditText>(R.id.et_input_name).setText("Front door")
        // tv_danger flags the item; the stored state value checked later is 3.
        items.getChildAt(0).findViewById<View>(R.id.tv_danger).performClick()
        itemEdit.findViewById<View>(R.id.iv_save).performClick()
        waitFor { itemEdit.isFinishing }
        // Row 1 is the first item under the renamed room.
        waitFor { layout(reportAdd); rows.getChildAt(1).findViewById<TextView>(R.id.tv_item_name).text == "Front door" }

        // the report: the inspector and the owner sign
        reportAdd.findViewById<View>(R.id.tv_create_report).performClick()
        // Creating asks for two signatures, one after the other. Each pass starts the latest
        // request, draws a stroke, confirms, and returns the pad's result to ReportAddActivity,
        // which then asks for the next.
        repeat(2) {
            val request = shadowOf(reportAdd).nextStartedActivity
            val sign = start(SignInputActivity::class.java, request)
            layout(sign)
            val pad = sign.findViewById<View>(R.id.sign_view)
            // Down at (10,10) and up at (80,60), 10 ms apart, make one stroke across the pad.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 80f, 60f, 0))
            clickText(sign, R.string.house_confirm)
            // Confirming a non-empty pad finishes at once, without looper work.
            assertTrue(sign.isFinishing)
            shadowOf(reportAdd).receiveResult(request, shadowOf(sign).resultCode, shadowOf(sign).resultIntent)
        }
        // After the second signature the report is saved and the screen closes.
        waitFor { reportAdd.isFinishing }

        // the report list shows it; its share writes the PDF
        home.findViewById<ViewPager2>(R.id.view_pager2).currentItem = 1
        layout(home)
        val list = home.supportFragmentManager.fragments.filterIsInstance<ReportListFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { layout(home); list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text == "Oak Lane 2" }
        list.getChildAt(0).findViewById<View>(R.id.tv_detect_share).performClick()
        var chooser: Intent? = null
        waitFor { chooser = shadowOf(home).nextStartedActivity; chooser != null }
        val uri = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val file = File(home.getExternalFilesDir(null), "pdf/" + uri.lastPathSegment)
        assertTrue(file.readText().startsWith("%PDF-"))

        // the report holds the edits and both signatures
        val report = AppDatabase.getInstance().houseReportDao().let { dao ->
            val result = arrayOfNulls<HouseReport>(1)
            Thread { result[0] = dao.queryById(dao.queryAll().first().id) }.apply { start(); join() }
            result[0]!!
        }
        assertEquals("Hall", report.dirList.first().dirName)
        assertEquals("Front door", report.dirList.first().itemList.first().itemName)
        // 3 is the state left by the tv_danger tap above.
        assertEquals(3, report.dirList.first().itemList.first().state)
        assertTrue(File(report.inspectorBlackPath).isFile && File(report.houseOwnerWhitePath).isFile)
        // a signature is the part of the pad its stroke covers (10,10 to 80,60), 6 px round it
        val size = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        android.graphics.BitmapFactory.decodeFile(report.inspectorBlackPath, size)
        // The stroke box is 70×50 (80−10 by 60−10); a 6 px margin on each side gives 70+12 = 82 by
        // 50+12 = 62.
        assertEquals(82 to 62, size.outWidth to size.outHeight)

        // the report opened from the list shows the house's photo, year and units
        list.getChildAt(0).performClick()
        val preview = start(ReportPreviewActivity::class.java, shadowOf(home).nextStartedActivity)
        // The preview fills its fields after loading, so the year is polled for and compared with
        // the entry picked earlier.
        waitFor { preview.binding.tvBuildYear.text.toString() == year }
        assertEquals("120 ft²", preview.binding.tvArea.text.toString())
        // Area and cost come back with their units: the ft² picked above and a "$" suffix.
        assertEquals("90000 $", preview.binding.tvCost.text.toString())
        assertTrue(preview.binding.ivHeaderBg.drawable != null && File(report.imagePath).isFile)
        // at the head in a header picture's room (not an 8 dp strip)
        layout(preview)
        // 120 dp converted to pixels with the device density.
        assertTrue(preview.binding.ivHeaderBg.height >= 120 * preview.resources.displayMetrics.density)
    }

    @Test
    fun anInspectionIsCopiedAndDeletedFromItsMenu() {
        // Copies an inspection from its row menu, compares the copy with the original, then
        // deletes one from the same menu.
        val home = start(HouseHomeActivity::class.java, Intent().putExtra("IS_TC007", false))
        home.findViewById<View>(R.id.iv_add).performClick()
        val add = start(DetectAddActivity::class.java, shadowOf(home).nextStartedActivity)
        add.findViewById<EditText>(R.id.et_detect_name).setText("Birch Road 9")
        add.findViewById<View>(R.id.tv_create_report).performClick()
        waitFor { add.isFinishing }
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { layout(home); list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text == "Birch Road 9" }
        // Row count before the copy; the copy must raise it by one and the delete bring it back.
        val count = list.adapter!!.itemCount

        // Opens row 0's popup menu and taps the given option in the latest popup window.
        fun pick(option: Int) {
            list.getChildAt(0).findViewById<View>(R.id.iv_menu_more).performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(option).performClick()
        }
        // tv_option2 copies the inspection.
        pick(R.id.tv_option2)
        waitFor { layout(home); list.adapter!!.itemCount == count + 1 }
        val dao = AppDatabase.getInstance().houseDetectDao()
        val copies = arrayOfNulls<HouseDetect>(2)
        // The first two rows are the original and its copy, compared by name and by the number of
        // items in each room.
        Thread { dao.queryAll().take(2).forEachIndexed { i, it -> copies[i] = dao.queryById(it.id) } }.apply { start(); join() }
        assertEquals(copies[0]!!.name, copies[1]!!.name)
        assertEquals(copies[0]!!.dirList.map { it.itemList.size }, copies[1]!!.dirList.map { it.itemList.size })
        // tv_option3 deletes one row.
        pick(R.id.tv_option3)
        waitFor { layout(home); list.adapter!!.itemCount == count }
    }

    @Test
    fun inEditModeTheSelectedInspectionsAndReportsAreDeleted() {
        // Rows are inserted straight into storage on a joined worker thread, so both lists have
        // content before the home screen starts.
        Thread {
            AppDatabase.getInstance().houseDetectDao().insert(HouseDetect().apply { name = "Ash Row 1"; createTime = System.currentTimeMillis() })
            AppDatabase.getInstance().houseReportDao().insert(HouseReport().apply { name = "Ash Row 1"; createTime = System.currentTimeMillis() })
        }.apply { start(); join() }
        val home = start(HouseHomeActivity::class.java, Intent().putExtra("IS_TC007", false))
        val title = home.findViewById<TextView>(R.id.tv_edit_title)
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { layout(home); list.childCount > 0 }
        val count = list.adapter!!.itemCount

        // a tap selects; leaving edit mode clears the selection
        home.findViewById<View>(R.id.iv_edit).performClick()
        layout(home)
        // Entering edit mode shows every row's selection mark.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.iv_select).visibility)
        list.getChildAt(0).performClick()
        // The edit title shows how many rows are selected.
        assertEquals("1", title.text)
        home.findViewById<View>(R.id.iv_exit_edit).performClick()
        home.findViewById<View>(R.id.iv_edit).performClick()
        // Leaving edit mode cleared the selection, so re-entering starts at 0.
        assertEquals("0", title.text)
        layout(home)
        list.getChildAt(0).performClick()
        // In edit mode a tap only toggles selection and opens no screen; this second tap selects
        // the row again for the delete below.
        assertEquals(null, shadowOf(home).nextStartedActivity)
        home.findViewById<View>(R.id.cl_del).performClick()
        waitFor { layout(home); list.adapter!!.itemCount == count - 1 }
        // Deleting also leaves edit mode, hiding the edit bar.
        assertEquals(View.GONE, home.findViewById<View>(R.id.cl_edit_bar).visibility)

        // the reports the same way
        home.findViewById<ViewPager2>(R.id.view_pager2).currentItem = 1
        layout(home)
        // The report page carries its own cl_del, found in the fragment's view, while iv_edit and
        // the title belong to the activity.
        val reports = home.supportFragmentManager.fragments.filterIsInstance<ReportListFragment>().single().requireView()
        val reportList = reports.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { layout(home); reportList.childCount > 0 }
        val reportCount = reportList.adapter!!.itemCount
        home.findViewById<View>(R.id.iv_edit).performClick()
        layout(home)
        reportList.getChildAt(0).performClick()
        assertEquals("1", title.text)
        reports.findViewById<View>(R.id.cl_del).performClick()
        waitFor { layout(home); reportList.adapter!!.itemCount == reportCount - 1 }
    }

    @Test
    fun anItemsNoteIsWrittenOnItsOwnPage() {
        // Adds a note to the first item through TextInputActivity and checks it both on the row
        // and in storage.
        val home = start(HouseHomeActivity::class.java, Intent().putExtra("IS_TC007", false))
        home.findViewById<View>(R.id.iv_add).performClick()
        val add = start(DetectAddActivity::class.java, shadowOf(home).nextStartedActivity)
        add.findViewById<EditText>(R.id.et_detect_name).setText("Pine Court 4")
        add.findViewById<View>(R.id.tv_create_report).performClick()
        waitFor { add.isFinishing }
        val reportAdd = start(ReportAddActivity::class.java, shadowOf(add).nextStartedActivity)
        val rows = reportAdd.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { layout(reportAdd); rows.childCount > 1 }

        // Row 1 is the first item of the first room; its tv_item_add_text opens the text input
        // screen.
        rows.getChildAt(1).findViewById<View>(R.id.tv_item_add_text).performClick()
        val request = shadowOf(reportAdd).nextStartedActivity
        val input = start(TextInputActivity::class.java, request)
        input.findViewById<EditText>(R.id.et_input).setText("Cracked frame")
        clickText(input, R.string.house_confirm)
        // The input screen's result goes back as the reply to the request that opened it.
        shadowOf(reportAdd).receiveResult(request, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        waitFor { layout(reportAdd); rows.getChildAt(1).findViewById<TextView>(R.id.tv_input_text).text == "Cracked frame" }

        // stored too
        val dao = AppDatabase.getInstance().houseDetectDao()
        val saved = arrayOfNulls<HouseDetect>(1)
        waitFor {
            // Each poll queries again on a fresh joined thread, by the detectId extra the add
            // screen put in the intent, until the stored note matches.
            Thread { saved[0] = dao.queryById(reportAdd.intent.getLongExtra("detectId", 0)) }.apply { start(); join() }
            saved[0]!!.dirList.first().itemList.first().inputText == "Cracked frame"
        }
    }

    @Test
    fun aSignatureLeftEmptyIsRefused() {
        // Confirms on a pad that has no stroke.
        val sign = start(SignInputActivity::class.java, Intent().putExtra("title", "Inspector"))
        clickText(sign, R.string.house_confirm)
        assertEquals(sign.getString(R.string.house_sign_empty), ShadowToast.getTextOfLatestToast())
        // A refused signature leaves the screen open.
        assertTrue(!sign.isFinishing)
    }

    @Test
    fun anInspectionWithoutANameIsNotCreated() {
        // Started directly with no name typed.
        val add = start(DetectAddActivity::class.java, Intent().putExtra("IS_TC007", false))
        add.findViewById<View>(R.id.tv_create_report).performClick()
        // Idling lets the toast post before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(add.getString(R.string.album_report_input_name_tips), ShadowToast.getTextOfLatestToast())
        assertTrue(!add.isFinishing)
    }
}
