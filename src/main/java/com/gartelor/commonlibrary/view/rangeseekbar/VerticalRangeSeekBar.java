/*
 * Draws and drives the parent seek bar upright by measuring and painting it as a lying bar turned
 * a quarter turn, with touches mapped onto the bar's length.
 */
package com.gartelor.commonlibrary.view.rangeseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.gartelor.commonlibrary.R;

/**
 * A RangeSeekBar standing upright. With rsb_orientation left the minimum is at the bottom (the bar is
 * turned to the left), with right it is at the top.
 */
public class VerticalRangeSeekBar extends RangeSeekBar {

    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;

    private final int mOrientation;

    public VerticalRangeSeekBar(Context context) {
        this(context, null);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.VerticalRangeSeekBar);
        // Any value other than DIRECTION_LEFT behaves as right in both touch handling and drawing.
        mOrientation = t.getInt(R.styleable.VerticalRangeSeekBar_rsb_orientation, DIRECTION_LEFT);
        t.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height specs are swapped so the parent measures a lying bar (a 300-high slot
        // is offered as 300 wide), and its result is swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected int getBarLength() {
        return getHeight();
    }

    @Override
    protected float getTouchPosition(MotionEvent event) {
        // With left the bottom edge is 0: on a 300-high view a touch at y 250 gives 50.
        return mOrientation == DIRECTION_LEFT ? getHeight() - event.getY() : event.getY();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the turn from reaching later drawing.
        canvas.save();
        if (mOrientation == DIRECTION_LEFT) {
            // Rotating -90 and then shifting by the height puts bar x 0 at the bottom and bar y
            // along screen x, so drawBar's centre line at width / 2 lands mid-view.
            canvas.rotate(-90);
            canvas.translate(-getHeight(), 0);
        } else {
            // Rotating 90 and shifting by the width puts bar x 0 at the top instead.
            canvas.rotate(90);
            canvas.translate(0, -getWidth());
        }
        drawBar(canvas, getWidth() / 2f);
        canvas.restore();
    }
}
