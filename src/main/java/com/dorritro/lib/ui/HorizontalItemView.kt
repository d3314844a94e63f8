/*
 * A horizontal RecyclerView picker that keeps one adapter position as current. The snap helper
 * picks the child nearest the centre, and the scroll listener turns a drag start, an idle state
 * and each scroll step into listener calls. currentPosition is the shared state: only
 * changeCurrent sets it, and it notifies item-changed listeners once per distinct position. A
 * layout listener pads both sides by half the free width so the end items can reach the centre,
 * and transformItems hands each child its offset from the centre to the optional ItemTransformer.
 */
package com.dorritro.lib.ui

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.dorritro.lib.ui.transform.ItemTransformer

/**
 * A horizontal picker: the item in the centre is the current one. Scrolling snaps an item to the
 * centre; the listeners hear when a scroll starts and ends and when the current item changes.
 */
class HorizontalItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface ScrollStateChangeListener<T : ViewHolder> {
        fun onScrollStart(currentItemHolder: T, adapterPosition: Int)

        fun onScrollEnd(currentItemHolder: T, adapterPosition: Int)

        fun onScroll(scrollPosition: Float, currentPosition: Int, newPosition: Int, currentHolder: T?, newCurrent: T?)
    }

    interface OnItemChangedListener<T : ViewHolder> {
        fun onCurrentItemChanged(viewHolder: T?, adapterPosition: Int)
    }

    /**
     * Listeners are stored with T erased to ViewHolder; the add methods cast them in, so each one
     * receives whatever holder the adapter creates.
     */
    private val scrollStateListeners = ArrayList<ScrollStateChangeListener<ViewHolder>>()
    private val itemChangedListeners = ArrayList<OnItemChangedListener<ViewHolder>>()
    /**
     * PagerSnapHelper by default, so a fling moves one item; setSlideOnFling swaps the helper.
     */
    private var snapHelper: SnapHelper = PagerSnapHelper()
    private var itemTransformer: ItemTransformer? = null
    private var transitionTimeMillis = 150
    /**
     * Stays NO_POSITION until a drag, an idle state or scrollToPosition sets it through
     * changeCurrent.
     */
    private var currentPosition = NO_POSITION

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        clipToPadding = false
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    // A first drag with nothing current adopts the snapped item, so onScrollStart
                    // has a position to report.
                    if (currentPosition == NO_POSITION) {
                        changeCurrent(centerPosition())
                    }
                    // onScrollStart is skipped when the current item has no laid-out holder.
                    holderAt(currentPosition)?.let { holder ->
                        scrollStateListeners.forEach { it.onScrollStart(holder, currentPosition) }
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    // centerPosition falls back to currentPosition when nothing snaps, and
                    // changeCurrent then ignores the repeated position.
                    val position = centerPosition()
                    holderAt(position)?.let { holder ->
                        scrollStateListeners.forEach { it.onScrollEnd(holder, position) }
                    }
                    // Runs after onScrollEnd, so end listeners hear of the stop before
                    // item-changed listeners hear of the new item.
                    changeCurrent(position)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                transformItems()
                val newPosition = centerPosition()
                if (newPosition != NO_POSITION && currentPosition != NO_POSITION) {
                    // Gives only the direction: with current 2, a centre of 5 gives 1.0, a centre
                    // of 0 gives -1.0 and a centre of 2 gives 0.
                    val offset = (newPosition - currentPosition).coerceIn(-1, 1).toFloat()
                    scrollStateListeners.forEach {
                        it.onScroll(offset, currentPosition, newPosition, holderAt(currentPosition), holderAt(newPosition))
                    }
                }
            }
        })
        addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            // room on both sides, so the first and the last item can reach the centre
            val childWidth = getChildAt(0)?.width ?: 0
            // For example, a view 1080 wide with children 200 wide gets 440 of padding on each
            // side.
            val side = ((right - left) - childWidth) / 2
            // Acts only when the side padding changes, so the padding is not reapplied on every
            // layout.
            if (childWidth > 0 && side != paddingLeft) {
                setPadding(side, paddingTop, side, paddingBottom)
                // Posted so the scroll runs after the padded layout; it reports nothing new,
                // because changeCurrent ignores the same position.
                post { scrollToPosition(currentPosition) }
            }
            transformItems()
        }
    }

    /**
     * True: a fling may pass several items; false: one item per fling.
     */
    fun setSlideOnFling(slideOnFling: Boolean) {
        // Detaches the old helper first, so only the new one snaps this view.
        snapHelper.attachToRecyclerView(null)
        snapHelper = if (slideOnFling) LinearSnapHelper() else PagerSnapHelper()
        snapHelper.attachToRecyclerView(this)
    }

    /**
     * Time a smooth scroll to the next item takes.
     */
    fun setItemTransitionTimeMillis(millis: Int) {
        transitionTimeMillis = millis
    }

    fun setItemTransformer(transformer: ItemTransformer) {
        itemTransformer = transformer
        transformItems()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewHolder> addScrollStateChangeListener(listener: ScrollStateChangeListener<T>) {
        scrollStateListeners.add(listener as ScrollStateChangeListener<ViewHolder>)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewHolder> addOnItemChangedListener(listener: OnItemChangedListener<T>) {
        itemChangedListeners.add(listener as OnItemChangedListener<ViewHolder>)
    }

    /**
     * Puts this item in the centre at once and makes it the current one.
     */
    override fun scrollToPosition(position: Int) {
        if (position == NO_POSITION) {
            return
        }
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        changeCurrent(position)
    }

    override fun smoothScrollToPosition(position: Int) {
        val scroller = object : LinearSmoothScroller(context) {
            // Milliseconds per pixel, so a scroll across the view's full width takes
            // transitionTimeMillis; for example, 150 ms over 1080 px is about 0.139 ms per pixel,
            // and coerceAtLeast(1) avoids dividing by zero before layout.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                transitionTimeMillis.toFloat() / (width.coerceAtLeast(1))

            // Moves the item's centre onto the box's centre; for example, box 0..1080 and item
            // 900..1100 give 540 - 1000 = -460.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
        scroller.targetPosition = position
        layoutManager?.startSmoothScroll(scroller)
    }

    private fun changeCurrent(position: Int) {
        if (position == NO_POSITION || position == currentPosition) {
            return
        }
        currentPosition = position
        // The holder may be null when the item has no laid-out view; listeners still get the
        // position.
        val holder = holderAt(position)
        itemChangedListeners.forEach { it.onCurrentItemChanged(holder, position) }
    }

    private fun holderAt(position: Int): ViewHolder? =
        if (position == NO_POSITION) null else findViewHolderForAdapterPosition(position)

    private fun centerPosition(): Int {
        val view = snapHelper.findSnapView(layoutManager) ?: return currentPosition
        return getChildAdapterPosition(view)
    }

    private fun transformItems() {
        val transformer = itemTransformer ?: return
        val center = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childCenter = (child.left + child.right) / 2f
            // Offset measured in item widths: 0 at the centre and 1 at one width to the right; for
            // example, centre 540 and child 640..840 give (740 - 540) / 200 = 1.0.
            val position = if (child.width == 0) 0f else (childCenter - center) / child.width
            transformer.transformItem(child, position)
        }
    }
}
