/*
 * Answers point, line and rectangle temperature queries over a width*height grid of float values
 * that each instance holds. setTempData must supply an array of exactly width*height values, which
 * is copied in. Each query then clamps its coordinates into the grid, passes them with the stored
 * array to IXUtil, and repackages the returned values and positions into a Result.
 */
package com.dorritro.lib.tas

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

import com.ir.drawlib.bean.InfoData
import com.ir.drawlib.figure.ILine
import com.ir.drawlib.figure.IPoint
import com.ir.drawlib.figure.IRect
import com.ir.tas.utils.IXUtil

class TempParser {

    /**
     * Private copy of the last array given to setTempData; it stays empty until then.
     */
    private var tempArray: FloatArray = floatArrayOf()

    private var width: Int = 0

    private var height: Int = 0

    /**
     * Leaves width and height at 0, so setTempData then accepts only an empty array.
     */
    constructor() {}

    constructor(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    /**
     * 设置温度信息数组，大小必须与关联的视频流大小一致。
     * 对于 256*192 的视频流，这里的温度信息数组大小就必须是 49152
     *
     * @param newArray 温度信息数组，大小须为 width * height
     */
    fun setTempData(newArray: FloatArray) {
        require(newArray.size == width * height) { "width * height = " + width + " * " + height + " = " + (width * height) + ", but array size = " + newArray.size }
        // The buffer is reallocated only when the size changes, and is otherwise overwritten in
        // place; later changes to the caller's array are not seen here.
        if (this.tempArray.size != newArray.size) {
            this.tempArray = FloatArray(newArray.size)
        }
        System.arraycopy(newArray, 0, this.tempArray, 0, newArray.size)
    }

    /**
     * 获取指定点的温度
     *
     * @param point 点的 [width, height] 的范围 [0, width] 和 [0, height]
     * @return 温度结果
     */
    fun getTemperatureOfPoint(point: Point): Result {
        // The checks accept x in 0..width and y in 0..height inclusive, and coerceAtMost then maps
        // the edge value onto the last column or row; for example, x 256 on a 256-wide grid reads
        // column 255.
        require(!(point.x < 0 || point.x > width)) { "The point.x must in [0, " + width + ") but is " + point.x }
        require(!(point.y < 0 || point.y > height)) { "The point.y must in [0, " + height + ") but is " + point.y }
        val iPoint = IPoint(null)
        iPoint.point = PointF(point.x.coerceAtMost(width - 1).toFloat(),
                point.y.coerceAtMost(height - 1).toFloat())
        // Only the first returned value is used, so min, max and average all equal it, and both
        // pixel fields are copies of the unclamped input point.
        val temp = IXUtil.getPointTemp(width, height, tempArray, iPoint).first()
        return Result(temp, temp, temp, Point(point), Point(point))
    }

    /**
     * 获取线条（直线）上的最低，最高，平均温度
     *
     * @param startPoint 起点，width 范围限制为 [0, width]，height 同理
     * @param endPoint 终点，width 范围限制为 [0, width]，height 同理
     * @return 温度结果
     */
    fun getTemperatureOfLine(startPoint: Point, endPoint: Point): Result {
        require(!(startPoint.x < 0 || startPoint.x > width)) { "The startPoint.x must in [0, " + width + ") but is " + startPoint.x }
        require(!(startPoint.y < 0 || startPoint.y > height)) { "The startPoint.y must in [0, " + height + ") but is " + startPoint.y }
        require(!(endPoint.x < 0 || endPoint.x > width)) { "The endPoint.x must in [0, " + width + ") but is " + endPoint.x }
        require(!(endPoint.y < 0 || endPoint.y > height)) { "The endPoint.y must in [0, " + height + ") but is " + endPoint.y }
        // Both ends are clamped the same way as in getTemperatureOfPoint.
        val iLine = ILine(null)
        iLine.startPoint = PointF(startPoint.x.coerceAtMost(width - 1).toFloat(), startPoint.y.coerceAtMost(height - 1).toFloat())
        iLine.endPoint = PointF(endPoint.x.coerceAtMost(width - 1).toFloat(), endPoint.y.coerceAtMost(height - 1).toFloat())
        val infoData = InfoData()
        val infos = IXUtil.getLineTemp(width, height, tempArray, infoData, iLine)

        // From the returned values, index 0 is taken as max, 1 as min and 2 as average;
        // infoData.points is read in the same order for the max and min positions.
        val min = infos[1]
        val max = infos[0]
        val avg = infos[2]

        val minPnt = toPoint(infoData.points[1])
        val maxPnt = toPoint(infoData.points[0])

        return Result(min, max, avg, minPnt, maxPnt)
    }

    /**
     * 获取矩形框内的最低，最高，平均温度
     *
     * @param rect 矩形，范围：left right 范围限制为 [0, width]，top bottom 限制为 [0, height]
     * @return 温度结果
     */
    fun getTemperatureOfRect(rect: Rect): Result {
        require(!(rect.left < 0 || rect.left > width)) { "The left must in [0, " + width + ") but is " + rect.left }
        require(!(rect.top < 0 || rect.top > height)) { "The top must in [0, " + height + ") but is " + rect.top }
        require(!(rect.right < 0 || rect.right > width)) { "The right must in [0, " + width + ") but is " + rect.right }
        require(!(rect.bottom < 0 || rect.bottom > height)) { "The bottom must in [0, " + height + ") but is " + rect.bottom }
        // Each edge is clamped on its own, and no ordering of left against right or top against
        // bottom is checked here.
        val iRect = IRect(null)
        iRect.rectF = RectF(rect.left.coerceAtMost(width - 1).toFloat(), rect.top.coerceAtMost(height - 1).toFloat(),
                rect.right.coerceAtMost(width - 1).toFloat(), rect.bottom.coerceAtMost(height - 1).toFloat())
        val infoData = InfoData()
        val infos = IXUtil.getRectTemp(width, height, tempArray, infoData, iRect)

        // Unpacked in the same order as in getTemperatureOfLine.
        val min = infos[1]
        val max = infos[0]
        val avg = infos[2]

        val minPnt = toPoint(infoData.points[1])
        val maxPnt = toPoint(infoData.points[0])

        return Result(min, max, avg, minPnt, maxPnt)
    }

    /**
     * 给定的 PointF 转为 Point
     * @param pointF 给定的 PointF
     */
    private fun toPoint(pointF: PointF): Point {
        // toInt truncates toward zero, so 12.9 becomes 12.
        return Point(pointF.x.toInt(), pointF.y.toInt())
    }

    /**
     * 某点、线、框的温度结果
     *
     * @param minTemperature 最小温度
     * @param maxTemperature 最大温度
     * @param averageTemperature 平均温度
     * @param minTemperaturePixel 最小温度像素点坐标
     * @param maxTemperaturePixel 最大温度点坐标
     */
    data class Result(
            val minTemperature: Float,
            val maxTemperature: Float,
            val averageTemperature: Float,
            val minTemperaturePixel: Point,
            val maxTemperaturePixel: Point
    )

}
