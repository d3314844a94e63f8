/*
 * Keeps three lists of shapes in view pixels (points, lines and rectangles), lets touch gestures
 * add, drag, reshape or delete them, and draws each one snapped to the pixel grid of a source
 * image. onTouchEvent sends each event, by mode, to touchPoint, touchLine or touchRect. Each of
 * these decides on ACTION_DOWN whether the gesture creates a shape or grabs an existing one
 * (isAddAction and the moving* fields), changes that shape on ACTION_MOVE, and on ACTION_UP or
 * ACTION_CANCEL drops tiny or tapped shapes and reports the lists in image coordinates through the
 * matching listener. xScale and yScale link view and image coordinates, so setImageSize must be
 * given a nonzero image size before drawing or listener output. Gesture state lives in fields
 * between events, so events are expected in DOWN, MOVE..., UP order.
 */
package com.dorritro.module.thermal.ir.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.gartelor.iruvc.utils.Line
import com.dorritro.module.thermal.ir.R
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Overlay on which points, lines and rectangles can be added, moved and removed by touch.
 */
open class GeometryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Kind of shape handled by touch; FULL and CLEAR act once when set.
     */
    open var mode = Mode.POINT
        set(value) {
            // The new value is stored before the side effects run, so after FULL or CLEAR the mode
            // stays there: onTouchEvent then passes events to View's default handling, and touches
            // add nothing until POINT, LINE or RECT is set again.
            field = value
            when (value) {
                Mode.FULL -> {
                    isShowFull = true
                    invalidate()
                }
                // All three lists are emptied at once, whatever mode the shapes were made in, and
                // no listener is called, so holders of earlier reported lists are not told of the
                // removal.
                Mode.CLEAR -> {
                    isShowFull = false
                    pointList.clear()
                    lineList.clear()
                    rectList.clear()
                    invalidate()
                }
                else -> {

                }
            }
        }

    /**
     * Set to true by Mode.FULL and back to false by Mode.CLEAR.
     */
    var isShowFull = false

    /**
     * Whether only the last shape of the current mode is drawn, and only while touching.
     */
    private val isDrawOnlyTouch: Boolean

    /**
     * Maximum number of shapes of each kind; the oldest one is removed when a new one is added.
     */
    private val maxCount: Int

    /**
     * Called with the points in image coordinates when a touch ends.
     */
    var onPointListener: ((List<Point>) -> Unit)? = null

    /**
     * Called with the line end points (start, end, start, end...) in image coordinates when a touch ends.
     */
    var onLineListener: ((List<Point>) -> Unit)? = null

    /**
     * Called with the rectangles in image coordinates when a touch ends.
     */
    var onRectListener: ((List<Rect>) -> Unit)? = null

    /**
     * Points in view coordinates.
     */
    protected val pointList = ArrayList<Point>()

    /**
     * Lines in view coordinates.
     */
    protected val lineList = ArrayList<Line>()

    /**
     * Rectangles in view coordinates.
     */
    protected val rectList = ArrayList<Rect>()

    /**
     * One paint is shared by every shape kind; init sets its stroke width, colour and
     * anti-aliasing once.
     */
    protected val linePaint = Paint()

    /**
     * View width divided by image width.
     */
    protected var xScale = 0f

    /**
     * View height divided by image height.
     */
    protected var yScale = 0f

    /**
     * Source image size in pixels, set by setImageSize; xScale and yScale are derived from it.
     */
    protected var imageWidth = 0

    protected var imageHeight = 0

    /**
     * View position of the ACTION_DOWN that began the current gesture; drags are measured as
     * offsets from here, and a release within DELETE_TOLERANCE of it counts as a tap.
     */
    private var downX = 0

    private var downY = 0

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; when isDrawOnlyTouch is set it
     * decides whether onDraw draws anything.
     */
    private var isTouching = false

    /**
     * Coordinates of the moved line at the start of the gesture.
     */
    private var movingLineTempStartX = 0f

    /**
     * The moves apply offsets to these saved values and not to the current line, so each MOVE
     * recomputes the position from the press and Int rounding does not build up across moves.
     */
    private var movingLineTempStartY = 0f

    private var movingLineTempEndX = 0f

    private var movingLineTempEndY = 0f

    /**
     * Edges of the moved rectangle at the start of the gesture.
     */
    private var movingRectTempStartX = 0

    private var movingRectTempStartY = 0

    private var movingRectTempEndX = 0

    private var movingRectTempEndY = 0

    /**
     * Guards removals from the shape lists.
     */
    private val regionLock = Any()

    /**
     * Whether the current gesture adds a new shape (true) or moves an existing one (false).
     */
    private var isAddAction = true
    /**
     * These hold references to elements of the lists, so changing their fields moves the shape
     * inside its list directly.
     */
    private var movingPoint: Point = Point()
    private var movingLine: Line = Line()
    /**
     * Chosen once on ACTION_DOWN and read on every ACTION_MOVE of the same gesture.
     */
    private var lineMoveType = LineMoveType.ALL
    private var movingRect: Rect = Rect()
    /**
     * rectMoveEdge is read only when rectMoveType is EDGE, and rectMoveCorner only when it is
     * CORNER; otherwise they keep values from earlier gestures.
     */
    private var rectMoveType = RectMoveType.ALL
    private var rectMoveEdge = RectMoveEdge.LEFT
    private var rectMoveCorner = RectMoveCorner.LT

    /**
     * Reads maxCount and isDrawOnlyTouch from the GeometryView styleable; without attrs the
     * defaults DEFAULT_MAX_COUNT (3) and false apply. recycle hands the TypedArray back to the
     * framework, so array must not be read after it.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.GeometryView)
        maxCount = array.getInt(R.styleable.GeometryView_maxCount, DEFAULT_MAX_COUNT)
        isDrawOnlyTouch = array.getBoolean(R.styleable.GeometryView_isDrawOnlyTouch, false)
        array.recycle()

        // The stroke is LINE_STROKE_WIDTH (1dp in pixels), the same value touchLine and touchRect
        // use as the size and border threshold, so drawn and tested sizes agree.
        linePaint.strokeWidth = LINE_STROKE_WIDTH.toFloat()
        linePaint.color = Color.WHITE
        linePaint.isAntiAlias = true
    }

    /**
     * Stores the image size and recomputes the scales at once when the view already has a size;
     * otherwise the next onMeasure sets them. Example: a 256x192 image in a 768x576 view gives
     * xScale = yScale = 3. Shapes already in the lists stay in view pixels, so their reported
     * image coordinates shift with the new scales.
     */
    open fun setImageSize(imageWidth: Int, imageHeight: Int) {
        this.imageWidth = imageWidth
        this.imageHeight = imageHeight
        // A width of zero means no layout has happened yet; the old scale is kept until onMeasure
        // runs.
        if (getWidth() != 0) {
            xScale = getWidth().toFloat() / imageWidth
        }
        if (getHeight() != 0) {
            yScale = getHeight().toFloat() / imageHeight
        }
    }

    /**
     * Recomputes both scales on every measure pass so they follow the view's size. measuredWidth
     * is used because width may not be set yet while measuring. The division needs imageWidth and
     * imageHeight set first through setImageSize.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        xScale = measuredWidth.toFloat() / imageWidth
        yScale = measuredHeight.toFloat() / imageHeight
    }

    /**
     * With isDrawOnlyTouch, nothing is drawn between gestures, and during a gesture only the
     * newest shape of the current mode is drawn. Otherwise every stored shape of every kind is
     * drawn, whatever the mode.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isDrawOnlyTouch && !isTouching) {
            return
        }

        // last() is the shape appended most recently; in FULL or CLEAR mode the else branch draws
        // nothing.
        if (isDrawOnlyTouch) {
            when (mode) {
                Mode.POINT -> {
                    if (pointList.isNotEmpty()) {
                        drawPoint(canvas, pointList.last())
                    }
                }
                Mode.LINE -> {
                    if (lineList.isNotEmpty()) {
                        drawLine(canvas, lineList.last())
                    }
                }
                Mode.RECT -> {
                     if (rectList.isNotEmpty()) {
                         drawRect(canvas, rectList.last())
                     }
                }
                else -> {}
            }
        } else {
            // Points are drawn first, then lines, then rectangles, so rectangle edges paint over
            // crosses where they overlap.
            for (point in pointList) {
                drawPoint(canvas, point)
            }
            for (line in lineList) {
                drawLine(canvas, line)
            }
            for (rect in rectList) {
                drawRect(canvas, rect)
            }
        }
    }

    /**
     * Draws a cross, snapped to the image pixel grid and kept inside the view.
     */
    private fun drawPoint(canvas: Canvas, point: Point) {
        // Dividing by xScale and truncating gives the image column; multiplying back gives that
        // pixel's left edge in view space. The value is then clamped so the whole cross fits in
        // the view. Example with xScale 3 and HALF_POINT_SIZE 24 px: x = 50 gives 16 * 3 = 48, and
        // x = 10 gives 9, raised to 24.
        val centerX = ((point.x.toFloat() / xScale).toInt() * xScale).toInt().coerceAtLeast(
            HALF_POINT_SIZE).coerceAtMost(width - HALF_POINT_SIZE).toFloat()
        val centerY = ((point.y.toFloat() / yScale).toInt() * yScale).toInt().coerceAtLeast(
            HALF_POINT_SIZE).coerceAtMost(height - HALF_POINT_SIZE).toFloat()
        // drawLines takes four floats per segment: a horizontal arm, then a vertical arm, each 2 *
        // HALF_POINT_SIZE long and crossing at the centre.
        canvas.drawLines(
            floatArrayOf(
                centerX - HALF_POINT_SIZE, centerY,
                centerX + HALF_POINT_SIZE, centerY,
                centerX, centerY - HALF_POINT_SIZE,
                centerX, centerY + HALF_POINT_SIZE,

            ), linePaint
        )
    }

    /**
     * Both ends snap to the image grid as in drawPoint but are not clamped here; touchLine keeps
     * them inside the view as they are dragged.
     */
    private fun drawLine(canvas: Canvas, line: Line) {
        canvas.drawLine(
            (line.start.x / xScale).toInt() * xScale,
            (line.start.y / yScale).toInt() * yScale,
            (line.end.x / xScale).toInt() * xScale,
            (line.end.y / yScale).toInt() * yScale,
            linePaint
        )
    }

    /**
     * Sixteen floats make four segments in order: top, right, bottom, then left edge, with each
     * corner snapped to the image grid as in drawPoint.
     */
    private fun drawRect(canvas: Canvas, rect: Rect) {
        canvas.drawLines(
            floatArrayOf(
                (rect.left / xScale).toInt() * xScale,
                (rect.top / yScale).toInt() * yScale,
                (rect.right / xScale).toInt() * xScale,
                (rect.top / yScale).toInt() * yScale,
                (rect.right / xScale).toInt() * xScale,
                (rect.top / yScale).toInt() * yScale,
                (rect.right / xScale).toInt() * xScale,
                (rect.bottom / yScale).toInt() * yScale,
                (rect.right / xScale).toInt() * xScale,
                (rect.bottom / yScale).toInt() * yScale,
                (rect.left / xScale).toInt() * xScale,
                (rect.bottom / yScale).toInt() * yScale,
                (rect.left / xScale).toInt() * xScale,
                (rect.bottom / yScale).toInt() * yScale,
                (rect.left / xScale).toInt() * xScale,
                (rect.top / yScale).toInt() * yScale,
            ), linePaint
        )
    }

    /**
     * A disabled view consumes nothing. In FULL or CLEAR mode the event goes to View's default
     * handling, so no shape changes.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        return when (mode) {
            Mode.POINT -> {
                touchPoint(event)
            }
            Mode.LINE -> {
                touchLine(event)
            }
            Mode.RECT -> {
                touchRect(event)
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
    }

    /**
     * ACTION_DOWN near an existing point grabs it; anywhere else it appends a new point and evicts
     * the oldest when maxCount points exist. MOVE drags the chosen point, clamped so its cross
     * stays inside the view. UP or CANCEL places it at the release position, deletes a grabbed
     * point if the finger barely moved, and reports all points. Returns true for these actions so
     * the view keeps getting the gesture, and false for anything else.
     */
    private fun touchPoint(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = true
                // Press coordinates are truncated to whole pixels because Point stores Int
                // positions.
                downX = event.x.toInt()
                downY = event.y.toInt()
                // A hit within TOUCH_TOLERANCE on both axes grabs that point; null means the press
                // starts a new point.
                val point = getPoint(downX, downY)
                if (point == null) {
                    isAddAction = true
                    // List is full: drop the oldest point.
                    if (pointList.size == maxCount) {
                        synchronized(regionLock) {
                            pointList.removeAt(0)
                        }
                    }
                    // The new point stays unclamped at the press position until the first MOVE or
                    // the release clamps it.
                    pointList.add(Point(downX, downY))
                } else {
                    isAddAction = false
                    movingPoint = point
                }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                // For a new gesture the point is the last element, because DOWN just appended it.
                val point = if (isAddAction) pointList.last() else movingPoint
                // Clamping to HALF_POINT_SIZE from each border matches drawPoint, so the stored
                // point and its drawn cross agree on being inside the view.
                point.x = event.x.toInt().coerceAtLeast(HALF_POINT_SIZE).coerceAtMost(width - HALF_POINT_SIZE)
                point.y = event.y.toInt().coerceAtLeast(HALF_POINT_SIZE).coerceAtMost(height - HALF_POINT_SIZE)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouching = false
                // The raw release position is kept apart from the clamped point so that the tap
                // test below measures real finger travel.
                val endX = event.x.toInt()
                val endY = event.y.toInt()
                val point = if (isAddAction) pointList.last() else movingPoint
                point.x = endX.coerceAtLeast(HALF_POINT_SIZE).coerceAtMost(width - HALF_POINT_SIZE)
                point.y = endY.coerceAtLeast(HALF_POINT_SIZE).coerceAtMost(height - HALF_POINT_SIZE)

                // A tap on an existing point removes it.
                if (!isAddAction && abs(endX - downX) < DELETE_TOLERANCE && abs(endY - downY) < DELETE_TOLERANCE) {
                    // Only grabbed points are deleted this way; a new point survives even a
                    // zero-distance tap. The test looks at the release position only. Example with
                    // DELETE_TOLERANCE at 6 px: a release 5 px to the right of the press deletes
                    // the point, 6 px keeps it at its new place.
                    synchronized(regionLock) {
                        pointList.remove(movingPoint)
                    }
                }
                invalidate()
                // The listener gets a fresh list in image pixels after every point gesture,
                // deletions included, so it always sees the whole current set.
                onPointListener?.invoke(getSourcePointList())
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Returns the last point within TOUCH_TOLERANCE of (x, y), or null.
     */
    private fun getPoint(x: Int, y: Int): Point? {
        // The whole list is scanned and each match overwrites the last one, so the most recently
        // added point wins where points overlap. The box is open: a point exactly TOUCH_TOLERANCE
        // away on an axis is missed.
        var buttonPoint: Point? = null
        for (point in pointList) {
            if (point.x > x - TOUCH_TOLERANCE && point.x < x + TOUCH_TOLERANCE
                && point.y > y - TOUCH_TOLERANCE && point.y < y + TOUCH_TOLERANCE) {
                buttonPoint = point
            }
        }
        return buttonPoint
    }

    /**
     * Points converted to image coordinates.
     */
    private fun getSourcePointList(): List<Point> {
        // Truncation maps a view x to image column floor(x / xScale); for example xScale 3 and x
        // 50 give 16.
        val list = ArrayList<Point>(pointList.size)
        pointList.forEach {
            list.add(Point((it.x / xScale).toInt(), (it.y / yScale).toInt()))
        }
        return list
    }

    /**
     * Works like touchPoint. DOWN either starts a zero-length line at the press or grabs a nearby
     * line together with the part to drag (start, end or the whole line). MOVE updates that line.
     * UP or CANCEL discards new lines no longer than the stroke, deletes grabbed lines on a tap
     * and reports all lines. Returns true for DOWN and MOVE and false otherwise.
     */
    private fun touchLine(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = true
                downX = event.x.toInt()
                downY = event.y.toInt()
                val line = getLine(downX, downY)
                if (line == null) {
                    isAddAction = true
                    // List is full: drop the oldest line.
                    if (lineList.size == maxCount) {
                        synchronized(regionLock) {
                            lineList.removeAt(0)
                        }
                    }
                    // start and end are separate Point objects, so dragging the end leaves the
                    // start at the press.
                    lineList.add(Line(Point(downX, downY), Point(downX, downY)))
                } else {
                    isAddAction = false
                    movingLine = line
                    movingLineTempStartX = movingLine.start.x.toFloat()
                    movingLineTempStartY = movingLine.start.y.toFloat()
                    movingLineTempEndX = movingLine.end.x.toFloat()
                    movingLineTempEndY = movingLine.end.y.toFloat()
                    // The start end is tested first, so when both ends lie within TOUCH_TOLERANCE
                    // of the press, as on a very short line, the start is dragged. A press
                    // elsewhere on the line moves it whole.
                    lineMoveType = if (downX > movingLine.start.x - TOUCH_TOLERANCE
                            && downX < movingLine.start.x + TOUCH_TOLERANCE
                            && downY > movingLine.start.y - TOUCH_TOLERANCE
                            && downY < movingLine.start.y + TOUCH_TOLERANCE) {
                        LineMoveType.START
                    } else if (downX > movingLine.end.x - TOUCH_TOLERANCE
                            && downX < movingLine.end.x + TOUCH_TOLERANCE
                            && downY > movingLine.end.y - TOUCH_TOLERANCE
                            && downY < movingLine.end.y + TOUCH_TOLERANCE) {
                        LineMoveType.END
                    } else {
                        LineMoveType.ALL
                    }
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (isAddAction) {
                    val line = lineList.last()
                    // While a line is being created only its end follows the finger, clamped like
                    // a point; the start stays at the unclamped press position.
                    line.end.x = event.x.toInt().coerceAtLeast(HALF_POINT_SIZE).coerceAtMost(width - HALF_POINT_SIZE)
                    line.end.y = event.y.toInt().coerceAtLeast(HALF_POINT_SIZE).coerceAtMost(height - HALF_POINT_SIZE)

                } else {
                    // Offsets are Float differences from the press and are applied to the
                    // gesture-start snapshot, not to the current line.
                    var offsetX = event.x - downX
                    var offsetY = event.y - downY
                    when (lineMoveType) {
                        LineMoveType.ALL -> {
                            // Keep both ends inside the view.
                            offsetX = if (movingLineTempStartX <= movingLineTempEndX) {
                                if (offsetX > width - movingLineTempEndX - LINE_PADDING) {
                                    width - movingLineTempEndX - LINE_PADDING
                                } else if (offsetX < -movingLineTempStartX + LINE_PADDING) {
                                    -movingLineTempStartX + LINE_PADDING
                                } else {
                                    offsetX
                                }
                            } else {
                                if (offsetX > width - movingLineTempStartX - LINE_PADDING) {
                                    width - movingLineTempStartX - LINE_PADDING
                                } else if (offsetX < -movingLineTempEndX + LINE_PADDING) {
                                    -movingLineTempEndX + LINE_PADDING
                                } else {
                                    offsetX
                                }
                            }

                            // The same rule on the vertical axis: the lower end limits downward
                            // moves and the upper end limits upward moves.
                            offsetY = if (movingLineTempStartY <= movingLineTempEndY) {
                                if (offsetY > height - movingLineTempEndY - LINE_PADDING) {
                                    height - movingLineTempEndY - LINE_PADDING
                                } else if (offsetY < -movingLineTempStartY + LINE_PADDING) {
                                    -movingLineTempStartY + LINE_PADDING
                                } else {
                                    offsetY
                                }
                            } else {
                                if (offsetY > height - movingLineTempStartY - LINE_PADDING) {
                                    height - movingLineTempStartY - LINE_PADDING
                                } else if (offsetY < -movingLineTempEndY + LINE_PADDING) {
                                    -movingLineTempEndY + LINE_PADDING
                                } else {
                                    offsetY
                                }
                            }
                            // The Float offsets are truncated only here, once per move, when
                            // written into the Int points.
                            movingLine.start.x = (movingLineTempStartX + offsetX).toInt()
                            movingLine.start.y = (movingLineTempStartY + offsetY).toInt()
                            movingLine.end.x = (movingLineTempEndX + offsetX).toInt()
                            movingLine.end.y = (movingLineTempEndY + offsetY).toInt()

                        }
                        // Only the start moves; its own saved position limits the offset on both
                        // axes, and the end stays where it was.
                        LineMoveType.START -> {
                            if (offsetX > width - movingLineTempStartX - LINE_PADDING) {
                                offsetX = width - movingLineTempStartX - LINE_PADDING
                            }
                            if (offsetX < -movingLineTempStartX + LINE_PADDING) {
                                offsetX = -movingLineTempStartX + LINE_PADDING
                            }
                            if (offsetY > height - movingLineTempStartY - LINE_PADDING) {
                                offsetY = height - movingLineTempStartY - LINE_PADDING
                            }
                            if (offsetY < -movingLineTempStartY + LINE_PADDING) {
                                offsetY = -movingLineTempStartY + LINE_PADDING
                            }
                            movingLine.start.x = (movingLineTempStartX + offsetX).toInt()
                            movingLine.start.y = (movingLineTempStartY + offsetY).toInt()
                        }
                        // Mirror of START: only the end moves, limited by its own saved position.
                        LineMoveType.END -> {
                            if (offsetX > width - movingLineTempEndX - LINE_PADDING) {
                                offsetX = width - movingLineTempEndX - LINE_PADDING
                            }
                            if (offsetX < -movingLineTempEndX + LINE_PADDING) {
                                offsetX = -movingLineTempEndX + LINE_PADDING
                            }
                            if (offsetY > height - movingLineTempEndY - LINE_PADDING) {
                                offsetY = height - movingLineTempEndY - LINE_PADDING
                            }
                            if (offsetY < -movingLineTempEndY + LINE_PADDING) {
                                offsetY = -movingLineTempEndY + LINE_PADDING
                            }
                            movingLine.end.x = (movingLineTempEndX + offsetX).toInt()
                            movingLine.end.y = (movingLineTempEndY + offsetY).toInt()
                        }
                    }
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The release position stays Float here and is compared with the Int press point.
                isTouching = false
                val endX = event.x
                val endY = event.y
                if (isAddAction) {
                    // A line too short to see is discarded.
                    val line = lineList.last()
                    // Removal needs both spans within the stroke width, so a purely horizontal or
                    // vertical drag of any visible length keeps the line.
                    if (abs(line.start.x - line.end.x) <= LINE_STROKE_WIDTH && abs(line.start.y - line.end.y) <= LINE_STROKE_WIDTH) {
                        synchronized(regionLock) {
                            lineList.removeAt(lineList.lastIndex)
                        }
                    }
                } else {
                    // A tap on an existing line removes it.
                    if (abs(endX - downX) < DELETE_TOLERANCE && abs(endY - downY) < DELETE_TOLERANCE) {
                        // Only the release point is checked, so a drag that comes back to within
                        // DELETE_TOLERANCE of the press also counts as a tap and deletes the line.
                        synchronized(regionLock) {
                            lineList.remove(movingLine)
                        }
                    }
                }

                invalidate()
                onLineListener?.invoke(getSourceLineList())
            }
            else -> {
                return false
            }
        }
        return false
    }

    /**
     * Returns the last line whose distance to (x, y) is below TOUCH_TOLERANCE and whose
     * horizontal extent, widened by TOUCH_TOLERANCE, contains x; null if none.
     */
    private fun getLine(x: Int, y: Int): Line? {
        // distance is the perpendicular distance from (x, y) to the infinite line through both
        // ends: |(y2-y1)x - (x2-x1)y + x2*y1 - x1*y2| / length. Example: line (0,0)-(100,0) and
        // press (50,5) give |-500| / 100 = 5. For a zero-length line this is 0 / 0, NaN, which
        // toInt turns into 0.
        var line: Line? = null
        lineList.forEach {
            val distance = abs(
                ((it.end.y - it.start.y) * x - (it.end.x - it.start.x) * y + it.end.x * it.start.y - it.start.x * it.end.y) / sqrt(
                    (it.end.y - it.start.y).toDouble().pow(2.0) + (it.end.x - it.start.x).toDouble().pow(2.0))
            ).toInt()

            // The x-range check limits hits to the line's horizontal extent widened by
            // TOUCH_TOLERANCE. Later matches overwrite earlier ones, so the newest line wins.
            if (distance < TOUCH_TOLERANCE && x > it.start.x.coerceAtMost(it.end.x) - TOUCH_TOLERANCE && x < it.start.x.coerceAtLeast(
                    it.end.x) + TOUCH_TOLERANCE) {
                line = it
            }
        }
        return line
    }

    /**
     * Line end points converted to image coordinates.
     */
    private fun getSourceLineList(): List<Point> {
        // Capacity is two points per line, start then end.
        val list = ArrayList<Point>(lineList.size * 2)
        lineList.forEach {
            val start = Point((it.start.x / xScale).toInt(), (it.start.y / yScale).toInt())
            val end = Point((it.end.x / xScale).toInt(), (it.end.y / yScale).toInt())
            list.add(start)
            list.add(end)
        }
        return list
    }

    /**
     * DOWN grabs the last rectangle containing the press (with a TOUCH_TOLERANCE margin) or
     * appends a zero-size one at the press, evicting the oldest at maxCount. MOVE stretches a new
     * rectangle from the press to the finger, or moves a grabbed one whole, by one edge or by one
     * corner. UP or CANCEL discards new rectangles no larger than the stroke on both axes, deletes
     * a grabbed one on a tap and reports all. Returns true for DOWN and MOVE, false otherwise.
     */
    private fun touchRect(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouching = true
                downX = event.x.toInt()
                downY = event.y.toInt()
                val rect = getRect(downX, downY)
                // getRect returns an empty Rect when nothing is hit, so a value comparison with
                // Rect() decides between adding and grabbing.
                if (rect == Rect()) {
                    isAddAction = true
                    // List is full: drop the oldest rectangle.
                    if (rectList.size == maxCount) {
                        synchronized(regionLock) {
                            // deleteRect removes the first rectangle with equal edges, which here
                            // is the one at index 0.
                            deleteRect(rectList.first())
                        }
                    }
                    // Both corners start at the press; MOVE then sets right and bottom to the
                    // finger, which may lie left of or above the press and leave the edges
                    // reversed until correct runs on the next getRect.
                    rectList.add(Rect(downX, downY, downX, downY))
                } else {
                    isAddAction = false
                    movingRect = rect
                    // getRect has just run correct on every rectangle, so this snapshot has left
                    // <= right and top <= bottom, which the clamps in MOVE use.
                    movingRectTempStartX = movingRect.left
                    movingRectTempStartY = movingRect.top
                    movingRectTempEndX = movingRect.right
                    movingRectTempEndY = movingRect.bottom
                    // Corners take precedence over edges; elsewhere the whole rectangle moves.
                    rectMoveType = if (downX > rect.left - TOUCH_TOLERANCE && downX < rect.left + TOUCH_TOLERANCE
                        && downY > rect.top - TOUCH_TOLERANCE && downY < rect.top + TOUCH_TOLERANCE) {
                        rectMoveCorner = RectMoveCorner.LT
                        RectMoveType.CORNER
                    } else if (downX > rect.right - TOUCH_TOLERANCE && downX < rect.right + TOUCH_TOLERANCE
                        && downY > rect.top - TOUCH_TOLERANCE && downY < rect.top + TOUCH_TOLERANCE) {
                        rectMoveCorner = RectMoveCorner.RT
                        RectMoveType.CORNER
                    } else if (downX > rect.right - TOUCH_TOLERANCE && downX < rect.right + TOUCH_TOLERANCE
                        && downY > rect.bottom - TOUCH_TOLERANCE && downY < rect.bottom + TOUCH_TOLERANCE) {
                        rectMoveCorner = RectMoveCorner.RB
                        RectMoveType.CORNER
                    } else if (downX > rect.left - TOUCH_TOLERANCE && downX < rect.left + TOUCH_TOLERANCE
                        && downY > rect.bottom - TOUCH_TOLERANCE && downY < rect.bottom + TOUCH_TOLERANCE) {
                        rectMoveCorner = RectMoveCorner.LB
                        RectMoveType.CORNER
                    } else if (downX > rect.left - TOUCH_TOLERANCE && downX < rect.left + TOUCH_TOLERANCE) {
                        rectMoveEdge = RectMoveEdge.LEFT
                        RectMoveType.EDGE
                    } else if (downY > rect.top - TOUCH_TOLERANCE && downY < rect.top + TOUCH_TOLERANCE) {
                        rectMoveEdge = RectMoveEdge.TOP
                        RectMoveType.EDGE
                    } else if (downX > rect.right - TOUCH_TOLERANCE && downX < rect.right + TOUCH_TOLERANCE) {
                        rectMoveEdge = RectMoveEdge.RIGHT
                        RectMoveType.EDGE
                    } else if (downY > rect.bottom - TOUCH_TOLERANCE && downY < rect.bottom + TOUCH_TOLERANCE) {
                        rectMoveEdge = RectMoveEdge.BOTTOM
                        RectMoveType.EDGE
                    } else {
                        RectMoveType.ALL
                    }
                }
                // DOWN changes nothing visible, so no redraw is requested; a new rectangle first
                // appears on MOVE.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (isAddAction) {
                    // left and top are reset to the press on every move, and right and bottom
                    // follow the finger, clamped to LINE_STROKE_WIDTH from the borders; the press
                    // itself is not clamped.
                    val rect = rectList.last()
                    rect.left = downX
                    rect.top = downY
                    rect.right = event.x.toInt().coerceAtLeast(LINE_STROKE_WIDTH).coerceAtMost(width - LINE_STROKE_WIDTH)
                    rect.bottom = event.y.toInt().coerceAtLeast(LINE_STROKE_WIDTH).coerceAtMost(height - LINE_STROKE_WIDTH)
                } else {
                    // Offsets are whole pixels here, unlike in touchLine, because Rect edges are
                    // Int.
                    var offsetX = event.x.toInt() - downX
                    var offsetY = event.y.toInt() - downY
                    when (rectMoveType) {
                        RectMoveType.ALL -> {
                            // The limits keep all four edges at least LINE_STROKE_WIDTH inside the
                            // view. Example: width 300, stroke 3 px, left 50 and right 200:
                            // offsetX stays between -47 and 97.
                            if (offsetX > width - LINE_STROKE_WIDTH - movingRectTempEndX) {
                                offsetX = width - LINE_STROKE_WIDTH - movingRectTempEndX
                            }
                            if (offsetX < -movingRectTempStartX + LINE_STROKE_WIDTH) {
                                offsetX = -movingRectTempStartX + LINE_STROKE_WIDTH
                            }
                            if (offsetY > height - movingRectTempEndY - LINE_STROKE_WIDTH) {
                                offsetY = height - movingRectTempEndY - LINE_STROKE_WIDTH
                            }
                            if (offsetY < -movingRectTempStartY + LINE_STROKE_WIDTH) {
                                offsetY = -movingRectTempStartY + LINE_STROKE_WIDTH
                            }
                            // New edges come from the snapshot plus the offset, never from the
                            // previous MOVE, so dragging back to the press restores the rectangle
                            // exactly.
                            movingRect.left = movingRectTempStartX + offsetX
                            movingRect.top = movingRectTempStartY + offsetY
                            movingRect.right = movingRectTempEndX + offsetX
                            movingRect.bottom = movingRectTempEndY + offsetY

                        }
                        // Each edge moves alone and is limited only by the view borders, not by
                        // the opposite edge, so it can be dragged past it; correct orders the
                        // edges again at the next DOWN.
                        RectMoveType.EDGE -> {
                            when (rectMoveEdge) {
                                RectMoveEdge.LEFT -> {
                                    offsetX = when {
                                        offsetX > width - movingRectTempStartX - LINE_STROKE_WIDTH -> width - movingRectTempStartX - LINE_STROKE_WIDTH
                                        offsetX < -movingRectTempStartX + LINE_STROKE_WIDTH -> -movingRectTempStartX + LINE_STROKE_WIDTH
                                        else -> offsetX
                                    }
                                    movingRect.left = movingRectTempStartX + offsetX
                                }
                                RectMoveEdge.TOP -> {
                                    offsetY = when {
                                        offsetY > height - movingRectTempStartY - LINE_STROKE_WIDTH -> height - movingRectTempStartY - LINE_STROKE_WIDTH
                                        offsetY < -movingRectTempStartY + LINE_STROKE_WIDTH -> -movingRectTempStartY + LINE_STROKE_WIDTH
                                        else -> offsetY
                                    }
                                    movingRect.top = movingRectTempStartY + offsetY
                                }
                                RectMoveEdge.RIGHT -> {
                                    offsetX = when {
                                        offsetX > width - movingRectTempEndX - LINE_STROKE_WIDTH -> width - movingRectTempEndX - LINE_STROKE_WIDTH
                                        offsetX < -movingRectTempEndX + LINE_STROKE_WIDTH -> -movingRectTempEndX + LINE_STROKE_WIDTH
                                        else -> offsetX
                                    }
                                    movingRect.right = movingRectTempEndX + offsetX
                                }
                                RectMoveEdge.BOTTOM -> {
                                    offsetY = when {
                                        offsetY > height - movingRectTempEndY - LINE_STROKE_WIDTH -> height - movingRectTempEndY - LINE_STROKE_WIDTH
                                        offsetY < -movingRectTempEndY + LINE_STROKE_WIDTH -> -movingRectTempEndY + LINE_STROKE_WIDTH
                                        else -> offsetY
                                    }
                                    movingRect.bottom = movingRectTempEndY + offsetY
                                }
                            }
                        }
                        // A corner moves its two adjacent edges, each limited exactly as in the
                        // matching EDGE case.
                        RectMoveType.CORNER -> {
                            when (rectMoveCorner) {
                                RectMoveCorner.LT -> {
                                    offsetX = when {
                                        offsetX > width - movingRectTempStartX - LINE_STROKE_WIDTH -> width - movingRectTempStartX - LINE_STROKE_WIDTH
                                        offsetX < -movingRectTempStartX + LINE_STROKE_WIDTH -> -movingRectTempStartX + LINE_STROKE_WIDTH
                                        else -> offsetX
                                    }
                                    offsetY = when {
                                        offsetY > height - movingRectTempStartY - LINE_STROKE_WIDTH -> height - movingRectTempStartY - LINE_STROKE_WIDTH
                                        offsetY < -movingRectTempStartY + LINE_STROKE_WIDTH -> -movingRectTempStartY + LINE_STROKE_WIDTH
                                        else -> offsetY
                                    }
                                    movingRect.left = movingRectTempStartX + offsetX
                                    movingRect.top = movingRectTempStartY + offsetY
                                }
                                RectMoveCorner.RT -> {
                                    offsetX = when {
                                        offsetX > width - movingRectTempEndX - LINE_STROKE_WIDTH -> width - movingRectTempEndX - LINE_STROKE_WIDTH
                                        offsetX < -movingRectTempEndX + LINE_STROKE_WIDTH -> -movingRectTempEndX + LINE_STROKE_WIDTH
                                        else -> offsetX
                                    }
                                    offsetY = when {
                                        offsetY > height - movingRectTempStartY - LINE_STROKE_WIDTH -> height - movingRectTempStartY - LINE_STROKE_WIDTH
                                        offsetY < -movingRectTempStartY + LINE_STROKE_WIDTH -> -movingRectTempStartY + LINE_STROKE_WIDTH
                                        else -> offsetY
                                    }
                                    movingRect.top = movingRectTempStartY + offsetY
                                    movingRect.right = movingRectTempEndX + offsetX
                                }
                                RectMoveCorner.RB -> {
                                    offsetX = when {
                                        offsetX > width - movingRectTempEndX - LINE_STROKE_WIDTH -> width - movingRectTempEndX - LINE_STROKE_WIDTH
                                        offsetX < -movingRectTempEndX + LINE_STROKE_WIDTH -> -movingRectTempEndX + LINE_STROKE_WIDTH
                                        else -> offsetX
                                    }
                                    offsetY = when {
                                        offsetY > height - movingRectTempEndY - LINE_STROKE_WIDTH -> height - movingRectTempEndY - LINE_STROKE_WIDTH
                                        offsetY < -movingRectTempEndY + LINE_STROKE_WIDTH -> -movingRectTempEndY + LINE_STROKE_WIDTH
                                        else -> offsetY
                                    }
                                    movingRect.right = movingRectTempEndX + offsetX
                                    movingRect.bottom = movingRectTempEndY + offsetY
                                }
                                RectMoveCorner.LB -> {
                                    offsetX = when {
                                        offsetX > width - movingRectTempStartX - LINE_STROKE_WIDTH -> width - movingRectTempStartX - LINE_STROKE_WIDTH
                                        offsetX < -movingRectTempStartX + LINE_STROKE_WIDTH -> -movingRectTempStartX + LINE_STROKE_WIDTH
                                        else -> offsetX
                                    }
                                    offsetY = when {
                                        offsetY > height - movingRectTempEndY - LINE_STROKE_WIDTH -> height - movingRectTempEndY - LINE_STROKE_WIDTH
                                        offsetY < -movingRectTempEndY + LINE_STROKE_WIDTH -> -movingRectTempEndY + LINE_STROKE_WIDTH
                                        else -> offsetY
                                    }
                                    movingRect.left = movingRectTempStartX + offsetX
                                    movingRect.bottom = movingRectTempEndY + offsetY
                                }
                            }
                        }
                    }
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouching = false
                // The release position stays Float and is compared with the Int press point in the
                // tap test.
                val endX = event.x
                val endY = event.y
                if (isAddAction) {
                    // A rectangle too small to see is discarded.
                    val rect = rectList.last()
                    // Removal needs both spans within the stroke width, so a wide but flat
                    // rectangle is kept.
                    if (abs(rect.left - rect.right) <= LINE_STROKE_WIDTH && abs(rect.top - rect.bottom) <= LINE_STROKE_WIDTH) {
                        synchronized(regionLock) {
                            deleteRect(rect)
                        }
                    }
                } else {
                    // A tap on an existing rectangle removes it.
                    if (abs(endX - downX) < DELETE_TOLERANCE
                        && abs(endY - downY) < DELETE_TOLERANCE) {
                        // As in touchLine, only the release point is tested, so a drag that ends
                        // back near the press also deletes.
                        synchronized(regionLock) {
                            deleteRect(movingRect)
                        }
                    }
                }
                invalidate()
                onRectListener?.invoke(getSourceRectList())
            }
            else -> {
                return false
            }
        }
        return false
    }

    /**
     * Returns the last rectangle containing (x, y) within TOUCH_TOLERANCE, or an empty Rect if none.
     */
    private fun getRect(x: Int, y: Int): Rect {
        // correct runs on each rectangle before the bounds test, so reversed rectangles from
        // earlier drags are hit properly and handed back with ordered edges. The last match wins,
        // as in getPoint.
        var rect = Rect()
        rectList.forEach {
            correct(it)
            if (x > it.left - TOUCH_TOLERANCE && x < it.right + TOUCH_TOLERANCE
                && y > it.top - TOUCH_TOLERANCE && y < it.bottom + TOUCH_TOLERANCE) {
                rect = it
            }
        }
        return rect
    }

    /**
     * Orders the edges so that left <= right and top <= bottom.
     */
    private fun correct(rectToCorrect: Rect) {
        // The copy is needed because right is computed after left has been overwritten. Example:
        // left 80 and right 20 become left 20 and right 80.
        val rect = Rect(rectToCorrect)
        rectToCorrect.left = rect.left.coerceAtMost(rect.right)
        rectToCorrect.right = rect.left.coerceAtLeast(rect.right)
        rectToCorrect.top = rect.top.coerceAtMost(rect.bottom)
        rectToCorrect.bottom = rect.top.coerceAtLeast(rect.bottom)
    }

    /**
     * Rectangles converted to image coordinates.
     */
    private fun getSourceRectList(): List<Rect> {
        // Each edge is divided by its axis scale and truncated, the same view-to-image mapping
        // used for points and lines.
        val list = ArrayList<Rect>(rectList.size)
        rectList.forEach {
            val sourceLeft = (it.left / xScale).toInt()
            val sourceRight = (it.right / xScale).toInt()
            val sourceTop = (it.top / yScale).toInt()
            val sourceBottom = (it.bottom / yScale).toInt()
            list.add(Rect(sourceLeft, sourceTop, sourceRight, sourceBottom))
        }
        return list
    }

    /**
     * Removes the first rectangle equal to [rect].
     */
    private fun deleteRect(rect: Rect) {
        // The loop stops after one removal, so the index never runs past the shortened list; when
        // nothing matches, the list is left unchanged.
        for (i in 0 until rectList.size) {
            if (rectList[i] == rect) {
                rectList.removeAt(i)
                break
            }
        }
    }

    /**
     * POINT, LINE and RECT choose which shape touches act on; FULL and CLEAR only trigger the
     * setter's side effects and leave touch handling to View.
     */
    enum class Mode {
        POINT,

        LINE,

        RECT,

        /**
         * Sets isShowFull.
         */
        FULL,

        /**
         * Removes all shapes.
         */
        CLEAR
    }

    /**
     * Part of a grabbed line that a drag moves: the whole line, only the start or only the end.
     */
    private enum class LineMoveType {
        ALL,
        START,
        END
    }

    /**
     * How a grabbed rectangle is reshaped; EDGE is paired with RectMoveEdge and CORNER with
     * RectMoveCorner.
     */
    private enum class RectMoveType {
        ALL,
        EDGE,
        CORNER
    }

    private enum class RectMoveEdge {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    /**
     * touchRect sets each value for the corner whose two edges the drag moves; for example, LT
     * moves left and top.
     */
    private enum class RectMoveCorner {
        LT,
        RT,
        RB,
        LB
    }

    /**
     * Pixel sizes come from SizeUtils.dp2px, worked out once when the companion is first used, so
     * they follow the screen density at that time.
     */
    companion object {
        /**
         * Used when the layout does not set maxCount.
         */
        private const val DEFAULT_MAX_COUNT = 3

        /**
         * Stroke width of all shapes, 1dp.
         */
        private val LINE_STROKE_WIDTH = SizeUtils.dp2px(1f)

        /**
         * Gives other code in the same module read access to the private pixel value.
         */
        internal fun getLINE_STROKE_WIDTH(): Int {
            return LINE_STROKE_WIDTH
        }

        /**
         * Half the arm length of a point cross, 8dp.
         */
        private val HALF_POINT_SIZE = SizeUtils.dp2px(8f)

        /**
         * Gives other code in the same module read access to the private pixel value.
         */
        internal fun getHALF_POINT_SIZE(): Int {
            return HALF_POINT_SIZE
        }

        /**
         * Distance within which a touch hits a shape, 8dp.
         */
        private val TOUCH_TOLERANCE = SizeUtils.dp2px(8f)

        /**
         * Maximum finger travel for a tap that removes a shape, 2dp.
         */
        private val DELETE_TOLERANCE = SizeUtils.dp2px(2f)

        /**
         * Minimum distance between a moved line and the view border.
         */
        private val LINE_PADDING = LINE_STROKE_WIDTH.toFloat()
    }
}
