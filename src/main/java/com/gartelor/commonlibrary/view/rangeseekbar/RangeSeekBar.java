/*
 * Keeps a left and a right value inside [min, max], converts them to positions along the bar and
 * back, and draws a grey track, a coloured progress segment, white thumbs and optional tick texts.
 * On a touch, the down event picks which thumb moves, and every event turns its position into a
 * value and moves that thumb. Each change, whether from setProgress or from touch, redraws the
 * view and reports both values to the listener. The mapping takes its length from getBarLength and
 * touches from getTouchPosition, both overridable.
 */
package com.gartelor.commonlibrary.view.rangeseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gartelor.commonlibrary.R;

/**
 * A seek bar over [min, max] with one thumb (mode single) or two (mode range). Dragging moves the
 * nearer thumb; the left value never passes the right one. Tick texts, if set, are written evenly
 * under the bar.
 */
public class RangeSeekBar extends View {

    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;

    private int mSeekBarMode;
    private float mMinValue;
    private float mMaxValue;
    private float mLeftValue;
    private float mRightValue;
    private CharSequence[] mTickMarkTextArray;
    private final Paint mDefaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Half the thumb width attribute, 10 dp by default; the bar is inset by it at each end, so a
     * thumb at either bound stays inside the view.
     */
    private final float mThumbRadius;
    /**
     * Which thumb the current gesture moves; set on the down event and kept until the next one.
     */
    private boolean mTouchingLeft;
    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        // Defaults are range mode, bounds 0 to 100, a 2 dp bar and 12 dp text.
        mSeekBarMode = t.getInt(R.styleable.RangeSeekBar_rsb_mode, SEEKBAR_MODE_RANGE);
        mMinValue = t.getFloat(R.styleable.RangeSeekBar_rsb_min, 0);
        mMaxValue = t.getFloat(R.styleable.RangeSeekBar_rsb_max, 100);
        mTickMarkTextArray = t.getTextArray(R.styleable.RangeSeekBar_rsb_tick_mark_text_array);
        mProgressPaint.setColor(t.getColor(R.styleable.RangeSeekBar_rsb_progress_color, 0xFF4BD962));
        mDefaultPaint.setColor(t.getColor(R.styleable.RangeSeekBar_rsb_progress_default_color, 0xFFD7D7D7));
        float progressHeight = t.getDimension(R.styleable.RangeSeekBar_rsb_progress_height, 2 * density);
        mTextPaint.setColor(t.getColor(R.styleable.RangeSeekBar_rsb_tick_mark_text_color, Color.GRAY));
        mTextPaint.setTextSize(t.getDimension(R.styleable.RangeSeekBar_rsb_tick_mark_text_size, 12 * density));
        mThumbRadius = t.getDimension(R.styleable.RangeSeekBar_rsb_thumb_width, 20 * density) / 2;
        t.recycle();
        mDefaultPaint.setStrokeWidth(progressHeight);
        mProgressPaint.setStrokeWidth(progressHeight);
        mThumbPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The thumbs start at the two bounds; in single mode the right value stays at max.
        mLeftValue = mMinValue;
        mRightValue = mMaxValue;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    /**
     * Sets the bounds; values outside them are pulled in.
     */
    public void setRange(float min, float max) {
        mMinValue = min;
        mMaxValue = max;
        // Re-clamps the current values into the new bounds and reports them with fromUser false;
        // values 20 and 80 in 0..100 become 30 and 60 when the range is narrowed to 30..60.
        setProgress(mLeftValue, mRightValue);
    }

    public void setTickMarkTextArray(CharSequence[] array) {
        mTickMarkTextArray = array;
        invalidate();
    }

    /**
     * Sets the value of the single thumb (the left one in range mode).
     */
    public void setProgress(float value) {
        // Passing the current right value keeps it, re-clamped.
        setProgress(value, mRightValue);
    }

    public void setProgress(float leftValue, float rightValue) {
        mLeftValue = clamp(leftValue);
        // In range mode right is raised to at least left, so setProgress(70, 30) yields 70 and 70;
        // in single mode right is pinned to max.
        mRightValue = mSeekBarMode == SEEKBAR_MODE_RANGE ? Math.max(mLeftValue, clamp(rightValue)) : mMaxValue;
        changed(false);
    }

    /**
     * With bounds 0 and 100, 150 becomes 100 and -5 becomes 0.
     */
    private float clamp(float value) {
        return Math.max(mMinValue, Math.min(mMaxValue, value));
    }

    /**
     * Runs on every programmatic and touch change, even when the values did not move.
     */
    private void changed(boolean fromUser) {
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeftValue, mRightValue, fromUser);
        }
    }

    /**
     * Length of the bar along which the thumbs move.
     */
    protected int getBarLength() {
        return getWidth();
    }

    /**
     * Where along the bar the touch is.
     */
    protected float getTouchPosition(MotionEvent event) {
        return event.getX();
    }

    /**
     * Maps a value to a position inset by the thumb radius at both ends. With bar length 240 and
     * radius 20 the usable length is 200, so 25 in 0..100 lands at 20 + 0.25 × 200 = 70. Equal
     * bounds put every value at the start.
     */
    private float valueToPosition(float value) {
        float span = mMaxValue - mMinValue;
        float fraction = span == 0 ? 0 : (value - mMinValue) / span;
        return mThumbRadius + fraction * (getBarLength() - 2 * mThumbRadius);
    }

    /**
     * Inverse of valueToPosition, clamped: a touch at 70 in the example above gives 25, and a
     * touch past either end gives that bound. A bar no longer than the thumb diameter yields min.
     */
    private float positionToValue(float position) {
        float usable = getBarLength() - 2 * mThumbRadius;
        float fraction = usable <= 0 ? 0 : (position - mThumbRadius) / usable;
        return clamp(mMinValue + fraction * (mMaxValue - mMinValue));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves a disabled bar's touches to its parent.
        if (!isEnabled()) {
            return false;
        }
        // Every action converts its position to a value first, so down, move and up all place the
        // thumb where the finger is.
        float value = positionToValue(getTouchPosition(event));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // In range mode the nearer thumb is taken and a tie goes to the left one: with
                // left 30 and right 70, a touch at 50 picks left.
                mTouchingLeft = mSeekBarMode == SEEKBAR_MODE_SINGLE
                        || Math.abs(value - mLeftValue) <= Math.abs(value - mRightValue);
                // Stops a scrolling parent from taking over the drag; this is released on up or
                // cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, mTouchingLeft);
                }
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final position is applied first, so the last onRangeChanged arrives before
                // onStopTrackingTouch.
                moveThumb(value);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this, mTouchingLeft);
                }
                return true;
            // Other actions, such as extra pointers, are consumed without moving a thumb.
            default:
                return true;
        }
    }

    private void moveThumb(float value) {
        if (mTouchingLeft) {
            // Each thumb stops at the other: the left one at the right and the right one at the
            // left, so they can meet but not cross. With right at 70, dragging left past 70 leaves
            // it at 70.
            mLeftValue = mSeekBarMode == SEEKBAR_MODE_RANGE ? Math.min(value, mRightValue) : value;
        } else {
            mRightValue = Math.max(value, mLeftValue);
        }
        changed(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is the thumb diameter plus two text heights for the tick row, plus
        // padding; radius 20 and text size 24 give 88 before padding. resolveSize keeps it within
        // an at-most spec and yields to an exact one.
        int wanted = (int) (2 * mThumbRadius + mTextPaint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    /**
     * Draws the bar along x, centred on barCentre across it.
     */
    protected void drawBar(Canvas canvas, float barCentre) {
        // In single mode the progress runs from min to the one thumb; in range mode it runs
        // between the two thumbs.
        float left = valueToPosition(mSeekBarMode == SEEKBAR_MODE_RANGE ? mLeftValue : mMinValue);
        float right = valueToPosition(mSeekBarMode == SEEKBAR_MODE_RANGE ? mRightValue : mLeftValue);
        // The grey track is drawn first, then the progress, then the thumbs, so each paints over
        // the one before.
        canvas.drawLine(mThumbRadius, barCentre, getBarLength() - mThumbRadius, barCentre, mDefaultPaint);
        canvas.drawLine(left, barCentre, right, barCentre, mProgressPaint);
        canvas.drawCircle(valueToPosition(mLeftValue), barCentre, mThumbRadius, mThumbPaint);
        if (mSeekBarMode == SEEKBAR_MODE_RANGE) {
            canvas.drawCircle(valueToPosition(mRightValue), barCentre, mThumbRadius, mThumbPaint);
        }
        if (mTickMarkTextArray != null && mTickMarkTextArray.length > 0) {
            // Texts are spread evenly across the usable length: five texts over 200 px step 50 and
            // are centred at 20, 70, 120, 170 and 220. A single text sits at the left end.
            float step = mTickMarkTextArray.length == 1 ? 0
                    : (getBarLength() - 2 * mThumbRadius) / (mTickMarkTextArray.length - 1);
            // The baseline sits one text size below the thumb's lower edge.
            float y = barCentre + mThumbRadius + mTextPaint.getTextSize();
            for (int i = 0; i < mTickMarkTextArray.length; i++) {
                canvas.drawText(mTickMarkTextArray[i].toString(), mThumbRadius + i * step, y, mTextPaint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the bar so the top of the thumb touches the top padding.
        drawBar(canvas, getPaddingTop() + mThumbRadius);
    }
}
