/*
 * An item decoration that reserves size pixels after every child, below it in a vertical list and
 * to its right otherwise. It then paints a rectangle of the given colour over that space. Any
 * orientation other than LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package com.dorritro.lms.sdk.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given height (or width) and colour between a list's rows (or columns).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int size, int colorId) {
        this.orientation = orientation;
        this.size = size;
        // colorId is a colour resource, resolved once; later theme changes do not reach this
        // paint.
        paint.setColor(ContextCompat.getColor(context, colorId));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, including the last, so size 2 adds 2 px under each row.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the children currently attached are drawn, which is what is on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Spans the padded width: with a width of 1080, 16 px padding on each side, a
                // child bottom at 200 and size 2, it fills (16,200) to (1064,202).
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                // The same in the other axis: from the child's right edge, across the height
                // inside the padding.
                canvas.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
