/*
 * Builds a horizontal row of two equal-width text tabs in code and keeps one of them marked
 * selected. A tap marks its tab, then passes the listener the MenuSecondView position mapped from
 * the tab index, so a host can hand that value straight to MenuSecondView.selectPosition.
 */
package com.dorritro.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * The first-level menu of the gallery editor (ActivityIrGalleryEditBinding.editRecyclerFirst): one
 * tab per group of {@link MenuSecondView} the editor has (measure, colour), as {@link MenuFirstTabView}
 * is for the camera screens. The tab tapped hands its {@link MenuSecondView} position.
 */
public class MenuEditView extends LinearLayout {

    private static final int[] TAB_NAMES = {R.string.menu_tab_fence, R.string.menu_tab_color};
    /**
     * Parallel to TAB_NAMES: tab index 0 reports POSITION_FENCE (1) and index 1 reports
     * POSITION_COLOR (2), so both arrays must keep the same length and order.
     */
    private static final int[] TAB_POSITIONS = {MenuSecondView.POSITION_FENCE, MenuSecondView.POSITION_COLOR};

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private OnTabClickListener onTabClickListener;

    public MenuEditView(Context context) {
        this(context, null);
    }

    public MenuEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TAB_NAMES.length; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(TAB_NAMES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                select(index);
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(TAB_POSITIONS[index]);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Marks the first tab at start without calling the listener.
        select(0);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    /**
     * The selection lives only in the children's selected state and colour; no field holds the
     * index.
     */
    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(ContextCompat.getColor(getContext(),
                    i == index ? R.color.menu_item_selected : R.color.menu_item_normal));
        }
    }
}
