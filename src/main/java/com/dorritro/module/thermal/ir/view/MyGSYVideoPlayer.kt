package com.dorritro.module.thermal.ir.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.MediaController
import android.widget.VideoView

/**
 * The gallery's video player: plays one local video with the platform player and its play/pause
 * and seek controls. (The video player library the binding's name refers to is served by no
 * registry; the platform VideoView does the playing.)
 */
class MyGSYVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : VideoView(context, attrs, defStyleAttr) {

    /** The video being shown, or null before [setUp]. */
    var url: String? = null
        private set

    /** Shows the video of [path] with its controls. */
    fun setUp(path: String) {
        url = path
        setMediaController(MediaController(context).also { it.setAnchorView(this) })
        setVideoURI(Uri.parse(path))
    }

    fun startPlayLogic() {
        start()
    }

    fun release() {
        stopPlayback()
    }
}
