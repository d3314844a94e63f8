/*
 * Unit-tests `MenuSecondView` without any activity. The first tab view's click listener passes its
 * `selectPosition` to the second view, the way a camera screen wires them. Every listener appends
 * to `events`, so each test compares an ordered log. The helpers `tab`, `tap` and `isMarked` find
 * group items in `menu_group_container` by text prefix. They therefore depend on the English
 * strings and on that container holding only TextViews. The tests cover the events of each group,
 * how marks follow taps and setters, and how `setToRecord` and `setToCamera` block or allow the
 * camera switch.
 */
package com.dorritro.menu

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorritro.menu.constant.CameraType
import com.dorritro.menu.constant.FenceType
import com.dorritro.menu.constant.SettingType
import com.dorritro.menu.constant.TwoLightType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The camera screens' second menu, driven by the first menu's tabs as the screens join them. */
@RunWith(RobolectricTestRunner::class)
class MenuSecondViewTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val first = MenuFirstTabView(context)
    private val second = MenuSecondView(context)
    /**
     * Typed `Any` because the camera switch listener adds `CameraType` values as they are, while
     * the other listeners add strings. Assertions compare mixed lists or map through `toString`.
     */
    private val events = mutableListOf<Any>()

    init {
        // as TC01MaxThermalActivity.initMenu joins them
        first.setOnTabClickListener { second.selectPosition(it.selectPosition) }
        // Each listener logs its arguments in the form the assertions spell out. For example, a
        // fence tap logs its type and new state as "LINE true".
        second.setOnCameraClickListener { events += "camera $it" }
        second.setOnCameraSwitchListener { events += it }
        second.setOnAiClickCallback { events += "ai entry" }
        second.setOnFenceListener { type, isSelect -> events += "$type $isSelect" }
        // Logs the palette's index, its code and the size. Tapping Iron red gives "color 1 3 10"
        // below.
        second.setOnColorListener { index, code, size -> events += "color $index $code $size" }
        second.setOnSettingListener { type, isSelect -> events += "$type $isSelect" }
        second.setOnTempLevelListener { events += "level $it" }
        second.setOnTwoLightListener { type, isSelect -> events += "$type $isSelect" }
    }

    private fun tab(position: Int) {
        // Clicks the tab child at that index. The assertion confirms the first view really moved
        // its selection, which is what reaches the second view.
        first.getChildAt(position).performClick()
        assertEquals(position, first.selectPosition)
    }

    private fun items(): LinearLayout = second.findViewById<LinearLayout>(R.id.menu_group_container)!!

    private fun click(id: Int) {
        second.findViewById<View>(id)!!.performClick()
    }

    /** Taps the group item with this text. */
    private fun tap(text: String) {
        val items = items()
        // `first` throws `NoSuchElementException` if no item's text starts with the given text. A
        // child that is not a TextView fails the cast.
        val item = (0 until items.childCount).map { items.getChildAt(it) as TextView }.first { it.text.startsWith(text) }
        item.performClick()
    }

    private fun isMarked(text: String): Boolean {
        val items = items()
        // The item's `isSelected` state is what the menu shows as marked.
        return (0 until items.childCount).map { items.getChildAt(it) as TextView }.first { it.text.startsWith(text) }.isSelected
    }

    @Test
    fun eachTapRaisesTheListenerOfItsGroup() {
        // camera bar
        click(R.id.menu_tv_video)
        click(R.id.menu_iv_action)
        click(R.id.menu_iv_gallery)
        click(R.id.menu_iv_more)
        click(R.id.menu_tv_ai)
        click(R.id.menu_iv_action)
        // Trace: the video tap switches the type and raises the switch listener with VIDEO.
        // Action, gallery and more report camera 0, 1 and 2. The AI tap logs its entry callback
        // and then switches to AI. In AI mode the same action button reports 3 instead of 0.
        assertEquals(listOf(CameraType.VIDEO, "camera 0", "camera 1", "camera 2", "ai entry", CameraType.AI, "camera 3"), events)
        assertEquals(CameraType.AI, second.cameraType)
        events.clear()

        tab(MenuSecondView.POSITION_FENCE)
        // Leaving the camera tab hides the camera bar.
        assertEquals(View.GONE, second.findViewById<View>(R.id.menu_camera_bar)!!.visibility)
        tap("Line")
        tap("Full frame")
        // A second tap on the same fence item turns it off, so it logs "FULL false".
        tap("Full frame")
        tab(MenuSecondView.POSITION_COLOR)
        tap("Iron red")
        tab(MenuSecondView.POSITION_SETTING)
        // Settings report their current mark, which a tap does not change (see the next test).
        // Mirror is unmarked, so it logs false.
        tap("Mirror")
        tab(MenuSecondView.POSITION_TEMP_LEVEL)
        // High range reports level 0.
        tap("High range")
        tab(MenuSecondView.POSITION_TWO_LIGHT)
        tap("Thermal")
        tap("Picture in picture")
        // Picture in picture toggles like the fence items: on with the first tap, off with the
        // second.
        tap("Picture in picture")
        assertEquals(
            listOf(
                "LINE true", "FULL true", "FULL false", "color 1 3 10", "MIRROR false", "level 0",
                "IR true", "P_IN_P true", "P_IN_P false",
            ), events.map { it.toString() }
        )
    }

    @Test
    fun tapsAndSettersMarkTheChosenItems() {
        tab(MenuSecondView.POSITION_FENCE)
        // The setter marks Full frame from code. The drawn fence tapped next is marked alongside
        // it.
        second.setFenceSelectType(FenceType.FULL)
        tap("Point")
        assertTrue(isMarked("Point"))
        assertTrue(isMarked("Full frame"))
        // delete drops the drawn fence but keeps the full-frame display
        tap("Delete")
        // After Delete, only the drawn fence item loses its mark.
        assertFalse(isMarked("Point"))
        assertTrue(isMarked("Full frame"))

        // settings only change when the screen sets them
        tab(MenuSecondView.POSITION_SETTING)
        tap("Alarm")
        assertFalse(isMarked("Alarm"))
        // Only this setter marks a setting. The tap just above left Alarm unmarked.
        second.setSettingSelected(SettingType.ALARM, true)
        assertTrue(isMarked("Alarm"))
        events.clear()
        tap("Alarm")
        // Once marked, a tap reports true and the mark stays.
        assertEquals(listOf("ALARM true"), events.map { it.toString() })

        // one fusion mode at a time, the switches on their own
        tab(MenuSecondView.POSITION_TWO_LIGHT)
        second.setTwoLightType(TwoLightType.TWO_LIGHT_2)
        second.setTwoLightSelected(TwoLightType.CORRECT, true)
        tap("Visible")
        // Visible replaces Fusion 2 as the single fusion mode. The Correct switch set above keeps
        // its own mark.
        assertEquals(TwoLightType.LIGHT, second.twoLightType)
        assertFalse(isMarked("Fusion 2"))
        assertTrue(isMarked("Visible"))
        assertTrue(isMarked("Correct"))

        // -1 (a custom palette) marks no palette
        tab(MenuSecondView.POSITION_COLOR)
        // Code 3 marks Iron red, the same code that item logged in the first test.
        second.setPseudoColor(3)
        assertTrue(isMarked("Iron red"))
        second.setPseudoColor(-1)
        assertFalse(isMarked("Iron red"))
    }

    @Test
    fun noCameraSwitchWhileADelayedShotCountsDownOrAVideoRecords() {
        // the screens pass true for a delayed shot, false when a video starts
        for (isDelay in listOf(true, false)) {
            // Both flag values block the switch: the video tap leaves the type at PHOTO and the
            // gallery button stays disabled.
            second.setToRecord(isDelay)
            click(R.id.menu_tv_video)
            assertEquals(CameraType.PHOTO, second.cameraType)
            assertFalse(second.findViewById<View>(R.id.menu_iv_gallery)!!.isEnabled)
        }
        second.setToCamera()
        click(R.id.menu_tv_video)
        assertEquals(CameraType.VIDEO, second.cameraType)
        // Only the tap made after `setToCamera` logs anything. The blocked taps added no event.
        assertEquals(listOf<Any>(CameraType.VIDEO), events)
    }
}
