/*
 * Checks `AiPhotoActivity` opened on a picture cached from a small bitmap. Closing deletes the
 * cached file and finishes the screen. Confirming keeps the file, posts `JumpAiEvent` on the
 * default EventBus and finishes. The test subscribes itself only around the confirm case, so only
 * that path can set `jumped`.
 */
package com.dorritro.module.thermal.ir.activity

import android.content.Intent
import android.graphics.Bitmap
import com.dorritro.lib.core.bean.event.JumpAiEvent
import com.dorritro.lib.core.utils.ImageUtils
import com.dorritro.module.thermal.ir.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The AI shot of a live view: closing drops the cached picture, confirming keeps it and tells the
 * live view to close.
 */
@RunWith(RobolectricTestRunner::class)
class AiPhotoActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by `onJumpAi`. With the default thread mode, EventBus calls the subscriber on the
     * posting thread, so the flag is set by the time `performClick` returns.
     */
    private var jumped = false

    @Subscribe
    fun onJumpAi(event: JumpAiEvent) {
        jumped = true
    }

    private fun open(): Pair<AiPhotoActivity, java.io.File> {
        // Each call caches a new 4×3 bitmap and passes its absolute path in the extra the screen
        // reads.
        val file = ImageUtils.save2Cache(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888))
        val intent = Intent(app, AiPhotoActivity::class.java).putExtra("FILE_ABSOLUTE_PATH", file.absolutePath)
        return Robolectric.buildActivity(AiPhotoActivity::class.java, intent).setup().get() to file
    }

    @Test
    fun closingDropsThePictureAndConfirmingHandsItOn() {
        val (dropped, droppedFile) = open()
        dropped.findViewById<android.view.View>(R.id.iv_close).performClick()
        assertFalse(droppedFile.exists())
        assertTrue(dropped.isFinishing)

        // Registered only now, so any event from the close case above had no subscriber.
        EventBus.getDefault().register(this)
        try {
            val (kept, keptFile) = open()
            kept.findViewById<android.view.View>(R.id.iv_confirm).performClick()
            assertTrue(keptFile.exists())
            assertTrue(jumped)
            assertTrue(kept.isFinishing)
        } finally {
            // Unregistered in `finally` so the default bus does not keep this test instance after
            // a failure.
            EventBus.getDefault().unregister(this)
        }
    }
}
