/*
 * Places MenuSecondNightView in an AppCompatActivity, hooks each listener to append a tagged
 * string to events, then drives the menu with selectPosition and item clicks on its RecyclerViews.
 * The main looper is idled after each selection and click so the adapters have bound their rows
 * and any posted handling has run. The final assertion checks both which listeners fired and their
 * order; cameraStatsChangeListener is hooked but must never fire.
 */
package com.dorritro.lib.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.lib.ui.adapter.MenuFourNightAdapter
import com.dorritro.lib.ui.adapter.MenuSecondNightAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

/** The night menu of the lite camera screens: the tab chosen shows its group, and a tap reaches the listener. */
@RunWith(RobolectricTestRunner::class)
class MenuSecondNightViewTest {

    @Test
    fun tapsReachTheListenersOfTheGroupShown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val menu = MenuSecondNightView(activity, null)
        activity.setContentView(FrameLayout(activity).apply { addView(menu) })
        val events = mutableListOf<String>()
        menu.fencelistener = { events += "fence $it" }
        menu.tempPointListener = { position, isSelect -> events += "full $position $isSelect" }
        menu.settingListener = { events += "setting $it" }
        menu.cameraStatsChangeListener = { events += "video $it" }

        // Tab 2 shows the fence group and hides the camera group.
        menu.selectPosition(1, 2)
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.second_fence_lay)!!.visibility)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.first_camera_lay)!!.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        val fences = menu.findViewById<RecyclerView>(R.id.second_recycler)!!
        // Item 1 of the fence list reaches fencelistener with CODE_LINE.
        fences.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Item 3 instead reaches tempPointListener as (3, true) and leaves the fence selection at
        // 1.
        fences.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(1, menu.getFenceSelPosition())

        // Tab 4 brings up four_recycler, whose item 2 reaches settingListener with CODE_CONTRAST.
        menu.selectPosition(1, 4)
        shadowOf(Looper.getMainLooper()).idle()
        val four = menu.findViewById<RecyclerView>(R.id.four_recycler)!!
        four.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        // Three events in click order, none from cameraStatsChangeListener.
        assertEquals(
            listOf("fence ${MenuSecondNightAdapter.CODE_LINE}", "full 3 true", "setting ${MenuFourNightAdapter.CODE_CONTRAST}"),
            events
        )
    }
}
