package com.dorritro.tc001

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorritro.standin.wifi.WifiDeviceStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File

/**
 * The start command (not a test: its name does not end in Test, so `mvn test` skips it):
 *
 *     mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * Starts the launcher activity of the manifest under Robolectric, prints the texts the screen
 * shows and saves a screenshot under target/. On a first start that is the consent screen; the
 * command then taps Agree, as a user would, and does the same for the screen that opens.
 * With -Dstandin.wifi=TC004|TC007|TS004 the Wi-Fi device stand-in of that name runs meanwhile; the
 * device discovery datagrams stay on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class StartApp {

    @Test
    fun start() {
        System.getProperties().putIfAbsent("device.address.*:63203", "127.0.0.1:63203")
        val device = WifiDeviceStandIn.startWanted()
        try {
            launch()
        } finally {
            device?.stop()
        }
    }

    private fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        val first = Robolectric.buildActivity(cls, launch).setup().get()
        show(first, 1)

        val agree = first.findViewById<View>(R.id.clause_agree_btn)
        if (agree != null && agree.isShown) {
            agree.performClick()
            val next = shadowOf(first).nextStartedActivity ?: return
            @Suppress("UNCHECKED_CAST")
            val nextCls = Class.forName(next.component!!.className) as Class<Activity>
            val second = Robolectric.buildActivity(nextCls, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            show(second, 2)
        }
    }

    private fun show(activity: Activity, n: Int) {
        val decor = activity.window.decorView
        println("== screen $n: ${activity.javaClass.name}")
        texts(decor).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.BLACK)
        decor.draw(Canvas(bitmap))
        val file = File("target/start-$n-${activity.javaClass.simpleName}.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${file.path} (${bitmap.width}x${bitmap.height})")
    }

    /** The visible, non-empty texts in layout order. */
    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        if (view is TextView) {
            return listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        }
        if (view is ViewGroup) {
            return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        }
        return emptyList()
    }
}
