/*
 * Measures each incoming temperature frame over the whole grid and at every placed point, line and
 * rectangle, then reports and draws the results. A frame enters through one of the refreshTemp
 * overloads. The byte overload loads LibIRTemp after rotating the plane, and the float overload
 * loads TempParser; each sets isUseInf to pick that measurer. measure then fills pointResults,
 * lineResults, rectResults and tempInfo, fires the listeners and samples the trend line, and
 * onDraw paints from those stored results. Shapes live in view pixels in the base lists, and
 * xScale and yScale convert to and from temperature-grid pixels on every add, report and
 * measurement.
 */
package com.dorritro.module.thermal.ir.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.doOnLayout
import com.gartelor.irutilslibrary.LibIRProcess
import com.gartelor.irutilslibrary.LibIRTemp
import com.gartelor.irutilslibrary.bean.IRPROCSRCFMTType
import com.gartelor.irutilslibrary.bean.Line
import com.infisense.usbir.utils.TempDrawHelper
import com.dorritro.lib.tas.TempParser

/**
 * The temperature overlay of the TC001 Max and TC002C Duo live and monitor screens: it measures
 * the frames it is handed (refreshTemp: 16-bit Kelvin x 64 planes, or °C values) at the points,
 * lines and rectangles the user places or the screen gives (addSource*, in temperature-grid
 * pixels), reports the frame's range, the shapes, the results and the trend line's temperatures.
 */
class TemperatureHikView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : TemperatureBaseView(context, attrs, defStyleAttr, defStyleRes) {

    /** The results of one frame (shape by shape, in the order of the lists). */
    class TempInfo(
        val pointResults: List<TempParser.Result>,
        val lineResults: List<TempParser.Result>,
        val rectResults: List<TempParser.Result>,
        val fullResult: TempParser.Result?,
    )

    /**
     * Measures byte planes; setTempSize replaces it with an instance sized for the grid.
     */
    private var libIRTemp = LibIRTemp()
    /**
     * Measures °C float arrays; it is rebuilt together with libIRTemp.
     */
    private var tempParser = TempParser()
    /**
     * Chooses the measurer for every query in measure: true after a byte frame, false after a
     * float frame, so the overload called last decides.
     */
    private var isUseInf = true
    /**
     * Set by measure and cleared by setTempSize; while false, onDraw stops after the base drawing,
     * so results for an old grid size are not painted.
     */
    private var hasData = false
    private var rotateAngle = 0
    private var sensorRotate = 0
    /**
     * The trend segment in view pixels. A drag in TREND mode sets it, CLEAR mode clears it, and
     * measure samples it on every frame.
     */
    private var trendLine: Line? = null
    /**
     * Where the last ACTION_DOWN landed, already clamped to the view, for comparison on ACTION_UP.
     */
    private var downX = 0
    private var downY = 0

    private var onTempChange: ((Float, Float) -> Unit)? = null
    private var onTrendChange: ((List<Float>) -> Unit)? = null
    private var onTrendOperate: ((Boolean) -> Unit)? = null
    /**
     * Applied to every temperature sent to onTempChange and onTrendChange and to every drawn
     * value, but not to the results in TempInfo; the default returns its input unchanged.
     */
    private var onCorrect: ((Float) -> Float) = { it }
    private var onPoint: ((List<Point>) -> Unit)? = null
    private var onLine: ((List<Point>) -> Unit)? = null
    private var onRect: ((List<Rect>) -> Unit)? = null
    private var onTempResult: ((TempInfo) -> Unit)? = null

    /** The results of the last frame. */
    var tempInfo: TempInfo? = null
        private set

    /** The results of the last frame by shape index, null where a shape could not be measured. */
    private var pointResults: List<TempParser.Result?> = emptyList()
    private var lineResults: List<TempParser.Result?> = emptyList()
    private var rectResults: List<TempParser.Result?> = emptyList()

    fun setOnTempChangeListener(listener: (minTemp: Float, maxTemp: Float) -> Unit) { onTempChange = listener }
    fun setOnTrendChangeListener(listener: (List<Float>) -> Unit) { onTrendChange = listener }
    fun setOnTrendOperateListener(listener: (isAdd: Boolean) -> Unit) { onTrendOperate = listener }
    fun setOnCorrectCallback(callback: (Float) -> Float) { onCorrect = callback }
    fun setOnPointListener(listener: (List<Point>) -> Unit) { onPoint = listener }
    fun setOnLineListener(listener: (List<Point>) -> Unit) { onLine = listener }
    fun setOnRectListener(listener: (List<Rect>) -> Unit) { onRect = listener }
    fun setOnTempResultListener(listener: (TempInfo) -> Unit) { onTempResult = listener }

    /** Rotation of the picture (0, 90, 180, 270). */
    fun setRotateAngle(rotateAngle: Int) {
        this.rotateAngle = rotateAngle
        invalidate()
    }

    /** Rotation of the phone, which the texts follow. */
    fun setSensorRotate(sensorRotate: Int) {
        this.sensorRotate = sensorRotate
        invalidate()
    }

    override fun setTempSize(tempWidth: Int, tempHeight: Int) {
        super.setTempSize(tempWidth, tempHeight)
        // Both measurers are recreated for the new grid, so data loaded before this call is gone.
        libIRTemp = LibIRTemp(tempWidth, tempHeight)
        tempParser = TempParser(tempWidth, tempHeight)
        hasData = false
    }

    /**
     * A temperature plane (16-bit little endian, Kelvin x 64) as the camera sends it, turned as the
     * picture is ([setRotateAngle]) to tempWidth x tempHeight.
     */
    @JvmOverloads
    fun refreshTemp(tempArray: ByteArray, isDraw: Boolean = true) {
        // Two bytes per pixel: a 256 x 192 grid needs 98304 bytes. A shorter array is dropped
        // without a redraw.
        if (tempArray.size < tempWidth * tempHeight * 2) return
        isUseInf = true
        libIRTemp.setTempData(rotated(tempArray))
        measure()
        // Skips the redraw only when isDraw is false and the mode is CLEAR; in every other mode
        // the view redraws anyway.
        if (isDraw || mode != Mode.CLEAR) postInvalidate()
    }

    /** The plane turned counter-clockwise by rotateAngle, as the picture ([HikSurfaceView]). */
    private fun rotated(tempArray: ByteArray): ByteArray {
        // A quarter turn exchanges width and height, so for 90 and 270 the sizes given to the
        // library are swapped; the output buffer holds the same pixel count either way.
        val isSwap = rotateAngle == 90 || rotateAngle == 270
        val res = LibIRProcess.ImageRes_t()
        // ImageRes_t holds its sizes as Char fields, hence toChar.
        res.width = (if (isSwap) tempHeight else tempWidth).toChar()
        res.height = (if (isSwap) tempWidth else tempHeight).toChar()
        val dst = ByteArray(tempWidth * tempHeight * 2)
        // Any angle other than 90, 180 and 270, including 0, returns an unrotated copy.
        when (rotateAngle) {
            90 -> LibIRProcess.rotateLeft90(tempArray, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14, dst)
            180 -> LibIRProcess.rotate180(tempArray, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14, dst)
            270 -> LibIRProcess.rotateRight90(tempArray, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14, dst)
            else -> return tempArray.copyOf()
        }
        return dst
    }

    /** Temperatures in °C, one per pixel of tempWidth x tempHeight. */
    fun refreshTemp(tempArray: FloatArray) {
        // One float per pixel; because of the copy, the caller can reuse its array without
        // changing the parser's data.
        if (tempArray.size < tempWidth * tempHeight) return
        isUseInf = false
        tempParser.setTempData(tempArray.copyOf())
        measure()
        // Unlike the byte overload, this one always redraws.
        postInvalidate()
    }

    /**
     * Whole-frame minimum, maximum and average. Unlike the shape queries it is not wrapped in
     * runCatching, so an exception here propagates out of measure.
     */
    private fun full(): TempParser.Result = if (isUseInf) {
        libIRTemp.getTemperatureOfRect(Rect(0, 0, tempWidth, tempHeight)).toResult()
    } else {
        tempParser.getTemperatureOfRect(Rect(0, 0, tempWidth, tempHeight))
    }

    private fun pointResult(p: Point): TempParser.Result? = runCatching {
        // Dividing by the scale and truncating maps view pixels to grid cells: x 101 at xScale 2.0
        // gives cell 50. Any exception from the measurer becomes null.
        val tp = Point((p.x / xScale).toInt(), (p.y / yScale).toInt())
        if (isUseInf) libIRTemp.getTemperatureOfPoint(tp).toResult() else tempParser.getTemperatureOfPoint(tp)
    }.getOrNull()

    /**
     * Both ends are converted the same way; LibIRTemp takes a Line, while TempParser takes the two
     * points.
     */
    private fun lineResult(l: Line): TempParser.Result? = runCatching {
        val a = Point((l.start.x / xScale).toInt(), (l.start.y / yScale).toInt())
        val b = Point((l.end.x / xScale).toInt(), (l.end.y / yScale).toInt())
        if (isUseInf) libIRTemp.getTemperatureOfLine(Line(a, b)).toResult() else tempParser.getTemperatureOfLine(a, b)
    }.getOrNull()

    /**
     * Same as pointResult, with all four edges divided by the scale.
     */
    private fun rectResult(r: Rect): TempParser.Result? = runCatching {
        val tr = Rect((r.left / xScale).toInt(), (r.top / yScale).toInt(), (r.right / xScale).toInt(), (r.bottom / yScale).toInt())
        if (isUseInf) libIRTemp.getTemperatureOfRect(tr).toResult() else tempParser.getTemperatureOfRect(tr)
    }.getOrNull()

    /**
     * Runs once per loaded frame, in this order: the full-frame range to onTempChange, then
     * per-shape results, then TempInfo to onTempResult, then the trend samples.
     */
    private fun measure() {
        hasData = true
        val fullResult = full()
        onTempChange?.invoke(onCorrect(fullResult.minTemperature), onCorrect(fullResult.maxTemperature))
        // These lists stay index-aligned with the shape lists, holding null for a failed shape, so
        // onDraw can pair shape i with result i.
        pointResults = pointList.map { pointResult(it) }
        lineResults = lineList.map { lineResult(it) }
        rectResults = rectList.map { rectResult(it) }
        // TempInfo drops the nulls, so whenever a shape fails its lists are shorter than the shape
        // lists and their indexes no longer match the shapes.
        val info = TempInfo(
            pointResults.filterNotNull(),
            lineResults.filterNotNull(),
            rectResults.filterNotNull(),
            fullResult,
        )
        // Holds the measurer's raw values; onCorrect is not applied.
        tempInfo = info
        onTempResult?.invoke(info)
        // Takes eleven evenly spaced samples from the start to the end of the trend line.
        // Multiplying before the integer division keeps them spread: x from 0 to 55 gives 0, 5,
        // 11, 16 and so on up to 55. Failed samples are dropped, so the list can hold fewer than
        // eleven maximums.
        trendLine?.let { line ->
            val list = (0..10).mapNotNull { i ->
                val x = line.start.x + (line.end.x - line.start.x) * i / 10
                val y = line.start.y + (line.end.y - line.start.y) * i / 10
                pointResult(Point(x, y))?.let { onCorrect(it.maxTemperature) }
            }
            onTrendChange?.invoke(list)
        }
    }

    fun addSourcePoint(point: Point) {
        // Kept in view pixels: a shape given before the view is laid out waits for its size.
        if (width == 0) return doOnLayout { addSourcePoint(point) }
        // The point arrives in grid pixels and is stored in view pixels: cell (128, 96) at scales
        // of 3.0 becomes (384, 288).
        pointList.add(Point((point.x * xScale).toInt(), (point.y * yScale).toInt()))
        // Reports the shapes back in grid pixels to the listener of the current mode.
        onShapeChanged()
        postInvalidate()
    }

    fun addSourceLine(line: Line) {
        // Deferred the same way as addSourcePoint; each end is scaled separately.
        if (width == 0) return doOnLayout { addSourceLine(line) }
        lineList.add(Line(Point((line.start.x * xScale).toInt(), (line.start.y * yScale).toInt()),
            Point((line.end.x * xScale).toInt(), (line.end.y * yScale).toInt())))
        onShapeChanged()
        postInvalidate()
    }

    fun addSourceRect(rect: Rect) {
        if (width == 0) return doOnLayout { addSourceRect(rect) }
        rectList.add(Rect((rect.left * xScale).toInt(), (rect.top * yScale).toInt(), (rect.right * xScale).toInt(), (rect.bottom * yScale).toInt()))
        onShapeChanged()
        postInvalidate()
    }

    /** The shapes of the mode being placed, reported in temperature-grid pixels. */
    override fun onShapeChanged() {
        // Only the listener of the current mode is called.
        if (mode == Mode.POINT) onPoint?.invoke(pointList.map { Point((it.x / xScale).toInt(), (it.y / yScale).toInt()) })
        // Only the first line is reported, as its two ends, or an empty list when there is no
        // line.
        if (mode == Mode.LINE) onLine?.invoke(lineList.firstOrNull()?.let {
            listOf(Point((it.start.x / xScale).toInt(), (it.start.y / yScale).toInt()), Point((it.end.x / xScale).toInt(), (it.end.y / yScale).toInt()))
        } ?: emptyList())
        if (mode == Mode.RECT) onRect?.invoke(rectList.map { Rect((it.left / xScale).toInt(), (it.top / yScale).toInt(), (it.right / xScale).toInt(), (it.bottom / yScale).toInt()) })
        // Entering CLEAR drops the trend line and calls onTrendOperate once, only when a line
        // existed.
        if (mode == Mode.CLEAR && trendLine != null) {
            trendLine = null
            onTrendOperate?.invoke(false)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every mode except TREND keeps the base class's shape handling.
        if (mode != Mode.TREND) return super.onTouchEvent(event)
        // Returning false leaves the gesture unconsumed while the view is disabled.
        if (!isEnabled) return false
        // coerceIn throws on an empty range, so maxOf keeps the upper bound at 0 or above while
        // the view has no size.
        val x = event.x.toInt().coerceIn(0, maxOf(0, width - 1))
        val y = event.y.toInt().coerceIn(0, maxOf(0, height - 1))
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
            }
            MotionEvent.ACTION_UP -> {
                // A release at the press point counts as a tap and makes no line; any drag
                // replaces the previous trend line, which is sampled from the next frame on.
                if (x != downX || y != downY) {
                    trendLine = Line(Point(downX, downY), Point(x, y))
                    onTrendOperate?.invoke(true)
                    invalidate()
                }
            }
        }
        // Consuming ACTION_DOWN is what lets ACTION_UP arrive here; moves are ignored, so no line
        // shows during the drag.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing of this class is drawn before the first frame after construction or after
        // setTempSize.
        if (!hasData) return
        val info = tempInfo ?: return
        if (isShowFull) {
            info.fullResult?.let {
                // Result pixels are grid cells; multiplying by the scale maps them to view pixels
                // before TempDrawHelper.correct, which also receives the view size.
                val maxX = TempDrawHelper.correct(it.maxTemperaturePixel.x * xScale, width)
                val maxY = TempDrawHelper.correct(it.maxTemperaturePixel.y * yScale, height)
                val minX = TempDrawHelper.correct(it.minTemperaturePixel.x * xScale, width)
                val minY = TempDrawHelper.correct(it.minTemperaturePixel.y * yScale, height)
                drawCircle(canvas, maxX, maxY, true)
                drawTempText(canvas, maxX, maxY, onCorrect(it.maxTemperature))
                drawCircle(canvas, minX, minY, false)
                drawTempText(canvas, minX, minY, onCorrect(it.minTemperature))
            }
        }
        pointList.forEachIndexed { i, p ->
            drawPoint(canvas, p)
            // getOrNull skips the text when a shape has no result or was added after the last
            // frame.
            pointResults.getOrNull(i)?.let { drawTempText(canvas, p.x, p.y, onCorrect(it.maxTemperature)) }
        }
        // The shape being operated on is drawn without temperatures.
        operatePoint?.let { drawPoint(canvas, it) }
        lineList.forEachIndexed { i, l ->
            drawLine(canvas, l)
            lineResults.getOrNull(i)?.let { drawResult(canvas, it) }
        }
        operateLine?.let { drawLine(canvas, it) }
        rectList.forEachIndexed { i, r ->
            drawRect(canvas, r)
            rectResults.getOrNull(i)?.let { drawResult(canvas, it) }
        }
        operateRect?.let { drawRect(canvas, it) }
        // The trend line gets no text; its temperatures go to onTrendChange instead.
        trendLine?.let { drawLine(canvas, it) }
    }

    /**
     * Marks a shape's hottest and coldest cells the same way the full-frame branch of onDraw does,
     * with true marking the maximum.
     */
    private fun drawResult(canvas: Canvas, result: TempParser.Result) {
        val maxX = TempDrawHelper.correct(result.maxTemperaturePixel.x * xScale, width)
        val maxY = TempDrawHelper.correct(result.maxTemperaturePixel.y * yScale, height)
        val minX = TempDrawHelper.correct(result.minTemperaturePixel.x * xScale, width)
        val minY = TempDrawHelper.correct(result.minTemperaturePixel.y * yScale, height)
        drawCircle(canvas, maxX, maxY, true)
        drawCircle(canvas, minX, minY, false)
        drawTempText(canvas, maxX, maxY, onCorrect(result.maxTemperature))
        drawTempText(canvas, minX, minY, onCorrect(result.minTemperature))
    }

    /**
     * Converts a LibIRTemp result to TempParser.Result, so both measurers give one type to measure
     * and to the drawing code.
     */
    private fun LibIRTemp.TemperatureSampleResult.toResult(): TempParser.Result =
        TempParser.Result(minTemperature, maxTemperature, averageTemperature, minTemperaturePixel, maxTemperaturePixel)
}
