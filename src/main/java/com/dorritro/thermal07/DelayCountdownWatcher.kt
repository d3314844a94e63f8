/*
 * Ties the delay countdown to the activity: each tick refreshes the delay view, and the finishing
 * callback starts a capture.
 */
package com.dorritro.thermal07

import com.dorritro.lib.ui.MenuSecondNightView
import com.dorritro.module.thermal.ir.view.TimeDownView

class DelayCountdownWatcher(private val activity: IRThermal07Activity) : TimeDownView.DownTimeWatcher {
    override fun onTime(num: Int) {
        activity.updateDelayView()
    }

    /**
     * Left empty, so the last tick does nothing more than an ordinary one.
     */
    override fun onLastTime(num: Int) {
    }

    /**
     * Chooses the capture by the night menu's mode: camera() unless it is in video mode, otherwise
     * video().
     */
    override fun onLastTimeFinish(num: Int) {
        if (!activity.findViewById<MenuSecondNightView>(R.id.thermal_recycler_night).isVideoMode()) {
            activity.camera()
        } else {
            activity.video()
        }
    }
}
