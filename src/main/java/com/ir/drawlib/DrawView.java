package com.ir.drawlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.ir.drawlib.figure.IAbsFigure;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an IR frame with the figures measured on it.
 */
public class DrawView extends View {
    private Bitmap bitmap;
    private final List<IAbsFigure> figures = new ArrayList<>();

    public DrawView(Context context) {
        super(context);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the given frame, with the figures drawn over it, in place of the previous one.
     */
    public void drawOnBitmap(Bitmap frame) {
        if (frame != null && frame.isMutable()) {
            Canvas canvas = new Canvas(frame);
            for (IAbsFigure figure : figures) {
                figure.draw(canvas);
                figure.drawInfo(canvas);
            }
        }
        bitmap = frame;
        postInvalidate();
    }

    public List<IAbsFigure> getFigures() {
        return figures;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, new android.graphics.Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
