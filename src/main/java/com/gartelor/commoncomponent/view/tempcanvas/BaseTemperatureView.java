/*
 * Collects shapes from touches into three draw holders. While running, a main-thread Runnable
 * replaces the result list with what the subclass's generateViewData returns, redraws, and reposts
 * itself. onDraw paints the shapes, then one text line per result, starting at the top left.
 * Subclasses supply the temperature image size, which is read again each time the view is resized.
 */
package com.gartelor.commoncomponent.view.tempcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A view laid over the camera preview on which points, lines and rectangles are drawn by touch (the
 * kind set by setDrawModel). Between start and stop it asks generateViewData for the temperatures of
 * the drawn shapes every frame period and writes them next to the shapes. xScale/yScale are view
 * pixels per temperature pixel.
 */
public abstract class BaseTemperatureView extends View {

    /**
     * Delay between refreshes: 40 ms, about 25 refreshes per second.
     */
    private static final long REFRESH_PERIOD_MS = 40;

    protected float xScale = 1f;
    protected float yScale = 1f;
    protected int mTempWidth;
    protected int mTempHeight;

    private DrawModel mDrawModel = DrawModel.NONE;
    private final PointDraw mPointDraw = new PointDraw();
    private final LineDraw mLineDraw = new LineDraw();
    private final RectDraw mRectDraw = new RectDraw();
    /**
     * Each refresh and clearCanvas replace this list as a whole instead of editing it, so onDraw
     * iterates whichever list it read.
     */
    private CopyOnWriteArrayList<TempResultBean> mTempResults = new CopyOnWriteArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shape ids start at 1 and grow with each completed touch, shared by all three kinds;
     * clearCanvas does not reset the counter.
     */
    private int mNextId = 1;
    private int mDownX;
    private int mDownY;
    private boolean mRunning;
    /**
     * Bound to the main looper, so every refresh, generateViewData call and invalidate runs on the
     * UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            // The subclass gets the live shape lists. Because it returns a new list, the list
            // onDraw may be reading stays unchanged.
            mTempResults = generateViewData(mPointDraw.mPointViews, mLineDraw.mLineViews, mRectDraw.mRectViews);
            invalidate();
            // Reposts itself. The chain ends when stop removes the pending post, or when mRunning
            // is false at the next run.
            mHandler.postDelayed(this, REFRESH_PERIOD_MS);
        }
    };

    public BaseTemperatureView(Context context) {
        this(context, null);
    }

    public BaseTemperatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTemperatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(24);
    }

    public abstract CopyOnWriteArrayList<TempResultBean> generateViewData(LinkedList<PointDraw.PointView> mPointViews,
                                                                           LinkedList<LineDraw.LineView> mLineViews,
                                                                           LinkedList<RectDraw.RectView> mRectViews);

    public abstract int getTempWidth();

    public abstract int getTempHeight();

    public void setDrawModel(DrawModel drawModel) {
        mDrawModel = drawModel;
    }

    public void start() {
        // The guard keeps a second start from posting a second refresh chain, which would double
        // the refresh rate.
        if (!mRunning) {
            mRunning = true;
            mHandler.post(mRefresh);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mRefresh);
    }

    public void clearCanvas() {
        mPointDraw.mPointViews.clear();
        mLineDraw.mLineViews.clear();
        mRectDraw.mRectViews.clear();
        // A new empty list, so old readings are not drawn before the next refresh.
        mTempResults = new CopyOnWriteArrayList<>();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTempWidth = getTempWidth();
        mTempHeight = getTempHeight();
        // Example: a 512×384 view over a 256×192 temperature image gives xScale 2 and yScale 2.
        xScale = (float) w / mTempWidth;
        yScale = (float) h / mTempHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in NONE lets the touch pass to the views below.
        if (mDrawModel == DrawModel.NONE) {
            return false;
        }
        // Coordinates are clamped to 0..width and 0..height, so a finger that leaves the view ends
        // the shape on its edge. For example, an up at x = -15 on a 500-wide view is stored as 0.
        int x = Math.max(0, Math.min(getWidth(), (int) event.getX()));
        int y = Math.max(0, Math.min(getHeight(), (int) event.getY()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                return true;
            case MotionEvent.ACTION_UP:
                // A point uses only the up position; a line or rectangle runs from the down
                // position to the up position.
                if (mDrawModel == DrawModel.DRAW_POINT) {
                    mPointDraw.add(mNextId++, x, y);
                } else if (mDrawModel == DrawModel.DRAW_LINE) {
                    mLineDraw.add(mNextId++, mDownX, mDownY, x, y);
                } else if (mDrawModel == DrawModel.DRAW_RECT) {
                    mRectDraw.add(mNextId++, mDownX, mDownY, x, y);
                }
                invalidate();
                return true;
            default:
                // Moves and other events are consumed so the rest of the gesture keeps coming to
                // this view, but nothing is drawn until the up.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPointDraw.draw(canvas);
        mLineDraw.draw(canvas);
        mRectDraw.draw(canvas);
        // The first baseline is one text size down (24 px), so the top line is not cut off. With
        // three results, the baselines sit at 24, 48 and 72.
        float textY = mTextPaint.getTextSize();
        for (TempResultBean bean : mTempResults) {
            // Locale.ENGLISH keeps the decimal point a dot whatever the device locale; each value
            // is shown with one decimal place.
            canvas.drawText(String.format(Locale.ENGLISH, "%s max %.1f min %.1f avg %.1f", bean.getLabel(),
                    bean.getMax_temp(), bean.getMin_temp(), bean.getAverage_temp()), 0, textY, mTextPaint);
            textY += mTextPaint.getTextSize();
        }
    }
}
