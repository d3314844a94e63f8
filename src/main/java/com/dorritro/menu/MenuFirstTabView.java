/*
 * Builds a horizontal row of six equal-width text tabs whose index doubles as the MenuSecondView
 * position, and remembers the chosen index. A tap first marks its tab and stores the index, then
 * passes the view itself to the listener, which reads the choice back through getSelectPosition.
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
 * The first-level menu of the thermal camera screens: one tab per group of {@link MenuSecondView}
 * (camera, measure, colour, settings, range, dual light). The position of the tab tapped is the
 * position {@link MenuSecondView#selectPosition(int)} shows.
 */
public class MenuFirstTabView extends LinearLayout {

    /**
     * Order matters: index i must match MenuSecondView's POSITION constants, camera 0 through dual
     * light 5.
     */
    private static final int[] TAB_NAMES = {R.string.menu_tab_camera, R.string.menu_tab_fence,
            R.string.menu_tab_color, R.string.menu_tab_setting, R.string.menu_tab_temp_level,
            R.string.menu_tab_two_light};

    public interface OnTabClickListener {
        void onTabClick(MenuFirstTabView view);
    }

    private OnTabClickListener onTabClickListener;
    /**
     * Starts at POSITION_CAMERA (0), the first tab.
     */
    private int selectPosition = MenuSecondView.POSITION_CAMERA;
    /** Observe mode (the observe tab set instead of the temperature one). */
    private boolean isObserveMode = false;

    public MenuFirstTabView(Context context) {
        this(context, null);
    }

    public MenuFirstTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuFirstTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TAB_NAMES.length; i++) {
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(TAB_NAMES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                selectPosition(position);
                if (onTabClickListener != null) {
                    // this is the enclosing view here, because a lambda does not rebind it.
                    onTabClickListener.onTabClick(this);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Applies the starting position so the first tab is drawn selected; the listener is not
        // called.
        selectPosition(selectPosition);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public boolean isObserveMode() {
        return isObserveMode;
    }

    /**
     * Stores the index, then recolours every child; an index outside 0 to 5 is stored but leaves
     * every tab unselected.
     */
    private void selectPosition(int position) {
        selectPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.menu_item_selected : R.color.menu_item_normal));
        }
    }
}
