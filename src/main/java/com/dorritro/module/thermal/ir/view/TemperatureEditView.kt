/*
 * Overlays temperature readouts on the shapes that the base view draws, and collects one
 * measurement for each point, line and rectangle. A frame arrives through one of the two
 * refreshTemp overloads, which stores it in either a LibIRTemp or a TempParser and records the
 * choice in isUseInf. onDraw then queries that same backend for the whole frame, the centre pixel
 * and every shape. View coordinates are divided by xScale and yScale to reach frame pixels, and
 * the hottest and coldest pixels are multiplied back to place their markers. setTempSize replaces
 * both backends, so it belongs before refreshTemp.
 */
package com.dorritro.module.thermal.ir.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import com.gartelor.irutilslibrary.LibIRTemp
import com.gartelor.irutilslibrary.bean.Line
import com.infisense.usbir.utils.TempDrawHelper
import com.dorritro.lib.tas.TempParser

/**
 * The shape lists, the operate shapes, the scales and the drawing helpers all come from
 * TemperatureBaseView; this class adds the temperature layer on top.
 */
class TemperatureEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : TemperatureBaseView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Picks the backend for every query in onDraw. Whichever refreshTemp overload ran last sets
     * it, so mixing the overloads switches backends between frames.
     */
    private var isUseInf = true
    private var libIRTemp = LibIRTemp()
    private var tempParser = TempParser()

    /**
     * maxCount is only the starting capacity. The lists are emptied and refilled on each onDraw,
     * so they hold the results of the last draw, not of the last refreshTemp.
     */
    val pointResults = ArrayList<TempParser.Result>(maxCount)
    val lineResults = ArrayList<TempParser.Result>(maxCount)
    val rectResults = ArrayList<TempParser.Result>(maxCount)

    /**
     * Null until refreshTemp first runs, and onDraw skips the full-frame markers while it is null.
     */
    var fullResult: TempParser.Result? = null
    private var centerResult: TempParser.Result? = null

    /** 是否显示各点线框名称，默认 false */
    var isShowName = false
        set(value) {
            field = value
            invalidate()
        }

    /** 温度矫正回调 */
    var onCorrectCallback: ((originc: Float) -> Float) = { c -> c }

    /**
     * LibIRTemp results are passed through toResult so both overloads fill the same
     * TempParser.Result fields. Neither overload calls invalidate.
     */
    fun refreshTemp(tempArray: ByteArray) {
        isUseInf = true
        libIRTemp.setTempData(tempArray)
        // The rectangle covers the whole frame, from (0,0) to (tempWidth, tempHeight), and gives
        // the hottest and coldest markers shown when isShowFull is on.
        fullResult = libIRTemp.getTemperatureOfRect(Rect(0, 0, tempWidth, tempHeight)).toResult()
        // Integer halving: a 256x192 frame samples pixel (128, 96).
        centerResult = libIRTemp.getTemperatureOfPoint(Point(tempWidth / 2, tempHeight / 2)).toResult()
    }

    fun refreshTemp(tempArray: FloatArray) {
        isUseInf = false
        tempParser.setTempData(tempArray)
        fullResult = tempParser.getTemperatureOfRect(Rect(0, 0, tempWidth, tempHeight))
        centerResult = tempParser.getTemperatureOfPoint(Point(tempWidth / 2, tempHeight / 2))
    }

    override fun setTempSize(tempWidth: Int, tempHeight: Int) {
        super.setTempSize(tempWidth, tempHeight)
        // New instances sized to the new frame. Data passed to refreshTemp before this call stayed
        // with the replaced instances, so refreshTemp has to run again.
        this.libIRTemp = LibIRTemp(tempWidth, tempHeight)
        this.tempParser = TempParser(tempWidth, tempHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isShowFull) {
            // The marker sits at the centre of the view and is labelled with the maxTemperature of
            // the point result.
            centerResult?.let { result ->
                drawPoint(canvas, Point(width / 2, height / 2))
                drawTempText(canvas, width / 2, height / 2, onCorrectCallback(result.maxTemperature))
            }
            fullResult?.let {
                // Multiplying a frame pixel by the scale gives its view position. For example,
                // pixel x 40 at xScale 2.5 lands at 100, which is then passed to
                // TempDrawHelper.correct along with the view width.
                val maxPointX = TempDrawHelper.correct(it.maxTemperaturePixel.x * xScale, width)
                val maxPointY = TempDrawHelper.correct(it.maxTemperaturePixel.y * yScale, height)
                drawCircle(canvas, maxPointX, maxPointY, true)
                drawTempText(canvas, maxPointX, maxPointY, onCorrectCallback(it.maxTemperature))
                val minPointX = TempDrawHelper.correct(it.minTemperaturePixel.x * xScale, width)
                val minPointY = TempDrawHelper.correct(it.minTemperaturePixel.y * yScale, height)
                drawCircle(canvas, minPointX, minPointY, false)
                drawTempText(canvas, minPointX, minPointY, onCorrectCallback(it.minTemperature))
            }
        }

        // The results are rebuilt on every draw. A shape that gives no result is skipped, so the
        // lists hold the results of the shapes that give one, in list order.
        pointResults.clear()
        for (i in 0 until pointList.size) {
            val result = drawOnePoint(canvas, pointList[i], i)
            if (result == null) {
                continue
            }
            pointResults.add(result)
        }

        //绘制当前调整大小的点
        operatePoint?.let {
            // A null index keeps the shape being resized out of pointResults, and no name is drawn
            // for it.
            drawOnePoint(canvas, it, null)
        }

        lineResults.clear()
        for (i in 0 until lineList.size) {
            val result = drawOneLine(canvas, lineList[i], i)
            if (result == null) {
                continue
            }
            lineResults.add(result)
        }

        //绘制当前调整大小的线
        operateLine?.let {
            drawOneLine(canvas, it, null)
        }

        this.rectResults.clear()
        for (i in 0 until rectList.size) {
            val result = drawOneRect(canvas, rectList[i], i)
            if (result == null) {
                continue
            }
            rectResults.add(result)
        }

        //绘制当前调整大小的矩形(放最后绘制，避免被其他绘制内容遮住)
        operateRect?.let {
            drawOneRect(canvas, it, null)
        }
    }

    private fun drawOnePoint(canvas: Canvas, point: Point, index: Int?): TempParser.Result? {
        var result: TempParser.Result? = null
        try {
            // Converts view coordinates to frame coordinates. For example, (300, 150) with both
            // scales at 2.5 becomes pixel (120, 60), and toInt truncates any fraction.
            val tempPoint = Point((point.x / xScale).toInt(), (point.y / yScale).toInt())
            result = if (isUseInf) {
                libIRTemp.getTemperatureOfPoint(tempPoint).toResult()
            } else {
                tempParser.getTemperatureOfPoint(tempPoint)
            }
        } catch (_: IllegalArgumentException) {
        }
        if (result == null) return null
        drawPoint(canvas, point)
        drawCircle(canvas, point.x, point.y, true)
        drawTempText(canvas, point.x, point.y, onCorrectCallback(result.maxTemperature))

        if (isShowName && index != null) {
            // Names are 1-based and follow the position in pointList. Because skipped shapes are
            // never added, P numbers can differ from positions in pointResults.
            drawPointName(canvas, "P${index + 1}", point)
        }
        return result
    }

    private fun drawOneLine(canvas: Canvas, line: Line, index: Int?): TempParser.Result? {
        val startX = (line.start.x / xScale).toInt()
        val startY = (line.start.y / yScale).toInt()
        val endX = (line.end.x / xScale).toInt()
        val endY = (line.end.y / yScale).toInt()
        //线的起始点和终点为同一个点不做绘制
        if (startX == endX && startY == endY) {
            return null
        }
        var result: TempParser.Result? = null
        try {
            result = if (isUseInf) {
                // LibIRTemp takes a Line while TempParser takes two Points; both receive the same
                // truncated endpoints.
                libIRTemp.getTemperatureOfLine(Line(Point(startX, startY), Point(endX, endY))).toResult()
            } else {
                tempParser.getTemperatureOfLine(Point(startX, startY), Point(endX, endY))
            }
        } catch (_: IllegalArgumentException) {
        }
        if (result == null) return null
        drawLine(canvas, line)

        val maxPointX = TempDrawHelper.correct(result.maxTemperaturePixel.x * xScale, width)
        val maxPointY = TempDrawHelper.correct(result.maxTemperaturePixel.y * yScale, height)
        val minPointX = TempDrawHelper.correct(result.minTemperaturePixel.x * xScale, width)
        val minPointY = TempDrawHelper.correct(result.minTemperaturePixel.y * yScale, height)
        drawCircle(canvas, maxPointX, maxPointY, true)
        drawCircle(canvas, minPointX, minPointY, false)
        drawTempText(canvas,  maxPointX, maxPointY, onCorrectCallback(result.maxTemperature))
        drawTempText(canvas,  minPointX, minPointY, onCorrectCallback(result.minTemperature))

        if (isShowName && index != null) {
            drawLineName(canvas, "L${index + 1}", line)
        }
        return result
    }

    private fun drawOneRect(canvas: Canvas, rect: Rect, index: Int?): TempParser.Result? {
        val startX = (rect.left / xScale).toInt()
        val startY = (rect.top / yScale).toInt()
        val endX = (rect.right / xScale).toInt()
        val endY = (rect.bottom / yScale).toInt()
        //矩形宽或高为0不做绘制
        if (startX == endX || startY == endY) {
            return null
        }
        var result: TempParser.Result? = null
        try {
            result = if (isUseInf) {
                libIRTemp.getTemperatureOfRect(Rect(startX, startY, endX, endY)).toResult()
            } else {
                tempParser.getTemperatureOfRect(Rect(startX, startY, endX, endY))
            }
        } catch (_: IllegalArgumentException) {
        }
        if (result == null) return null
        // The outline is drawn only after a successful query, followed by the max and min markers
        // placed the same way as for lines.
        drawRect(canvas, rect)

        val maxPointX = TempDrawHelper.correct(result.maxTemperaturePixel.x * xScale, width)
        val maxPointY = TempDrawHelper.correct(result.maxTemperaturePixel.y * yScale, height)
        val minPointX = TempDrawHelper.correct(result.minTemperaturePixel.x * xScale, width)
        val minPointY = TempDrawHelper.correct(result.minTemperaturePixel.y * yScale, height)

        drawCircle(canvas, maxPointX, maxPointY, true)
        drawCircle(canvas, minPointX, minPointY, false)
        drawTempText(canvas,  maxPointX, maxPointY, onCorrectCallback(result.maxTemperature))
        drawTempText(canvas, minPointX, minPointY, onCorrectCallback(result.minTemperature))

        if (isShowName && index != null) {
            drawRectName(canvas, "R${index + 1}", rect)
        }
        return result
    }

    /**
     * Copies the five fields by position into TempParser.Result, so their order has to match that
     * constructor.
     */
    private fun LibIRTemp.TemperatureSampleResult.toResult(): TempParser.Result {
        return TempParser.Result(minTemperature, maxTemperature, averageTemperature, minTemperaturePixel, maxTemperaturePixel)
    }

}
