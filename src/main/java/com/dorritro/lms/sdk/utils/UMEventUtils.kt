package com.dorritro.lms.sdk.utils

import android.content.Context

/**
 * The analytics wrapper. The analytics service is not in this build: events are dropped.
 */
object UMEventUtils {
    fun onEvent(context: Context?, eventId: String) {
    }

    fun onEventObject(context: Context?, eventId: String, map: Map<String, Any?>) {
    }
}
