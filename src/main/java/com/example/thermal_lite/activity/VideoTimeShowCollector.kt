/*
 * Takes each elapsed-second value from the recording timer and shows it as formatted time in
 * pop_time_text on the main dispatcher. When the final second (time - 1) arrives, it calls
 * activity.video().
 */
package com.example.thermal_lite.activity

import android.widget.TextView
import com.example.thermal_lite.R
import com.dorritro.lib.core.tools.TimeTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class VideoTimeShowCollector(private val scope: CoroutineScope, private val time: Int, private val activity: IRThermalLiteActivity): FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        scope.launch(Dispatchers.Main) {
            // The value is whole seconds, so times 1000L gives milliseconds; for example, 75
            // becomes 75000.
            activity.findViewById<TextView>(R.id.pop_time_text).text = TimeTool.showVideoTime(value * 1000L)
        }
        // The check runs on the emitting coroutine and does not wait for the text update.
        if (value == time - 1) {
            activity.video()
        }
    }

}
