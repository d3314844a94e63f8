/*
 * Holds one shared set of watermark settings that chained setters update. Text, color, size and
 * angle are copied into a new drawable when show runs. The drawable becomes the background of a
 * full-size FrameLayout added to the activity's content view. The full-screen flag is not copied:
 * the inner drawable reads it from the shared instance each time it draws, so changing it later
 * affects watermarks already shown.
 */
package com.gartelor.commonlibrary.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.gartelor.commonlibrary.util.ScreenUtils;

/**
 * @Description: WaterMark
 */
public class WaterMark {

    // 水印的内容
    private String mText = "";
    // 水印的颜色
    private int mTextColor = 0xAEAEAEAE;
    // 水印的文字大小
    private float mTextSize = 18;
    // 水印的角度
    private float mRotation = -25;
    // 是否全屏显示
    private boolean isFullScreen;
    /**
     * Created lazily by getInstance. Every setter returns it, so calls can be chained.
     */
    private static WaterMark sInstance = null;

    private WaterMark() {
    }

    public static WaterMark getInstance() {
        if (sInstance == null) {
            synchronized (WaterMark.class) {
                sInstance = new WaterMark();
            }
        }
        return sInstance;
    }


    /**
     * Setters only change the stored settings. Text, color, size and angle reach a watermark only
     * when show is called afterwards.
     */
    public WaterMark setText(String text) {
        this.mText = text;
        return sInstance;
    }


    public WaterMark setTextColor(int textColor) {
        this.mTextColor = textColor;
        return sInstance;
    }


    public WaterMark setTextSize(float textSize) {
        this.mTextSize = textSize;
        return sInstance;
    }


    public WaterMark setRotation(float rotation) {
        this.mRotation = rotation;
        return sInstance;
    }

    public WaterMark setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        return sInstance;
    }

    /**
     * Non-static, so draw can read the enclosing isFullScreen. Its other fields are a snapshot
     * filled in by show.
     */
    private class WatermarkDrawable extends Drawable {
        private String mText;
        private int mTextColor;
        private Paint mPaint;
        private float mTextSize;
        private float mRotation;

        public WatermarkDrawable() {
            mPaint = new Paint();
        }

        @Override
        public void draw(Canvas canvas) {
            // Right and bottom are used as width and height, which holds when the bounds start at
            // 0,0, as they do for a view background.
            int width = getBounds().right;
            int height = getBounds().bottom;
            // The diagonal is used so the rotated rows still reach the corners. For example,
            // 1080x1920 gives sqrt(4852800), which truncates to 2202.
            int canvasLength = (int) Math.sqrt(width * width + height * height);

            mPaint.setColor(mTextColor);
            mPaint.setTextSize(ScreenUtils.sp2px(mTextSize));
            mPaint.setAntiAlias(true);
            float textWidth = mPaint.measureText(mText);

            canvas.drawColor(Color.TRANSPARENT);
            // The canvas turns about its top-left origin, and all later coordinates are in the
            // rotated frame. Negative angles turn it counterclockwise.
            canvas.rotate(mRotation);

            if (isFullScreen) {
                int index = 0;
                // This gives ten rows along the diagonal. For example, 2202 / 10 = 220, so rows
                // sit at y = 220, 440, … 2200.
                int step = canvasLength / 10;
                int positionY = step;
                // 行距或文字宽度为 0 时循环无法前进
                if (step > 0 && textWidth > 0) {
                    while (positionY <= canvasLength) {
                        // Odd rows start one text width further right, and copies are two widths
                        // apart, giving a staggered brick pattern. Starting at -width fills the
                        // area that the rotation swings in from the left.
                        float fromX = -width + (index++ % 2) * textWidth;
                        for (float positionX = fromX; positionX < width; positionX += 2 * textWidth) {
                            canvas.drawText(mText, positionX, positionY, mPaint);
                        }
                        positionY += step;
                    }
                }
            } else {
                // Draws a single copy at a fixed pixel position in the rotated frame.
                canvas.drawText(mText, 300, 400, mPaint);
            }

            canvas.save();
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public void show(final Activity activity) {
        show(activity, mText);
    }

    public void show(final Activity activity, final String text) {

        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.mText = text;
        drawable.mTextColor = mTextColor;
        drawable.mTextSize = mTextSize;
        drawable.mRotation = mRotation;

        // The new layer is appended last, so it draws over the existing content. Each call adds
        // another layer.
        ViewGroup rootView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        FrameLayout decorView = new FrameLayout(activity);
        decorView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decorView.setBackground(drawable);
        rootView.addView(decorView);
    }
}
