package com.dorritro.module.thermal.ir.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.gartelor.iruvc.uvc.UVCCamera
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Shapes placed by touch on a temperature overlay are measured on the frame (a camera frame: 25 °C,
 * 60 °C in the middle); a shape beyond maxCount replaces the oldest; CLEAR removes them all.
 */
@RunWith(RobolectricTestRunner::class)
class TemperatureEditViewTest {

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /** A 512 x 384 overlay on the camera frame (256 x 192), two view pixels a frame cell. */
    private fun sceneView(): TemperatureEditView {
        val view = TemperatureEditView(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 512, 384)
        view.setTempSize(256, 192)
        val frame = UVCCamera.sceneFrame(256, 192)
        view.refreshTemp(frame.copyOfRange(256 * 192 * 2, frame.size))
        return view
    }

    private fun draw(view: View) = view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))

    @Test
    fun pointsPlacedByTouchAreMeasuredAndTheOldestMakesWayBeyondMaxCount() {
        val view = sceneView()
        view.setMode(TemperatureBaseView.Mode.POINT)
        // the middle (hot), then three corners; maxCount is 3
        for ((x, y) in listOf(256f to 192f, 10f to 10f, 500f to 10f, 10f to 370f)) {
            touch(view, MotionEvent.ACTION_DOWN, x, y)
            touch(view, MotionEvent.ACTION_UP, x, y)
        }
        draw(view)
        assertEquals(3, view.pointList.size)
        assertEquals(listOf(25f, 25f, 25f), view.pointResults.map { Math.round(it.maxTemperature).toFloat() })

        view.setMode(TemperatureBaseView.Mode.POINT)
        touch(view, MotionEvent.ACTION_DOWN, 256f, 192f)
        touch(view, MotionEvent.ACTION_UP, 256f, 192f)
        draw(view)
        assertEquals(60f, view.pointResults.last().maxTemperature, 0.1f)

        view.setMode(TemperatureBaseView.Mode.CLEAR)
        draw(view)
        assertEquals(0, view.pointList.size)
        assertEquals(0, view.pointResults.size)
    }

    @Test
    fun aLineWithinOneFrameCellDoesNotStopTheLinesAfterIt() {
        val view = sceneView()
        // a line whose ends fall in one frame cell (2 view pixels a cell), then one through the middle
        for ((from, to) in listOf((10f to 10f) to (11f to 10f), (100f to 192f) to (400f to 192f))) {
            view.setMode(TemperatureBaseView.Mode.LINE)
            touch(view, MotionEvent.ACTION_DOWN, from.first, from.second)
            touch(view, MotionEvent.ACTION_MOVE, to.first, to.second)
            touch(view, MotionEvent.ACTION_UP, to.first, to.second)
        }
        draw(view)
        assertEquals(2, view.lineList.size)
        assertEquals(60f, view.lineResults.single().maxTemperature, 0.1f)
    }
}
