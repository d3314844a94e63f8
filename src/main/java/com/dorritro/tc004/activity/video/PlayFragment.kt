package com.dorritro.tc004.activity.video

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The live video of a TC004/TC005 handheld. The stream is the device's own (RTSP at [url]) and no RTSP player is
 * in the build, so this is a plain view: it names the stream it would play and shows that no picture arrives.
 */
class PlayFragment : Fragment() {

    companion object {
        private const val ARG_URL = "url"

        /**
         * The fragment for the stream at [url]; the other arguments are the player's options and are kept unused.
         */
        fun newInstance(url: String, type: Int, sendOption: Int, extras: Bundle?, hideFullscreen: Boolean, autoPlay: Boolean): PlayFragment {
            val fragment = PlayFragment()
            fragment.arguments = Bundle().apply { putString(ARG_URL, url) }
            return fragment
        }
    }

    /** Whether the video fills the screen; it starts and stays in the page. */
    var isFullscreen = false
        private set

    val url: String
        get() = arguments?.getString(ARG_URL) ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(inflater.context).apply {
            setBackgroundColor(Color.BLACK)
            setTextColor(Color.GRAY)
            gravity = Gravity.CENTER
            text = if (url.isEmpty()) "No video" else "No video from $url"
        }
    }

    /** Leaves full screen. */
    fun quiteFullscreen() {
        isFullscreen = false
    }
}
