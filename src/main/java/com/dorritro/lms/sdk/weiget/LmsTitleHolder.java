/*
 * Wraps an existing title bar view. The constructor looks up its parts once, and each method then
 * changes one part. Methods that take a listener also make their view VISIBLE, so an item appears
 * only once it is configured. setDotView and showLine take a View visibility constant directly.
 */
package com.dorritro.lms.sdk.weiget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorritro.lms.sdk.R;

/**
 * The account screens' title bar (the layout's rl_title): back button, title, a right text or
 * picture button, a dot on it and the line below.
 */
public class LmsTitleHolder {
    private final ImageView ivBack;
    private final TextView tvTitle;
    private final TextView tvSave;
    private final ImageView ivRight;
    private final View viewDot;
    private final View viewLine;

    public LmsTitleHolder(View titleView) {
        // The lookups run on titleView, so it must contain these ids; a missing id leaves the
        // field null, and the method that uses it throws.
        ivBack = titleView.findViewById(R.id.iv_back);
        tvTitle = titleView.findViewById(R.id.tv_title);
        tvSave = titleView.findViewById(R.id.tv_save);
        ivRight = titleView.findViewById(R.id.iv_right);
        viewDot = titleView.findViewById(R.id.view_dot);
        viewLine = titleView.findViewById(R.id.view_line);
    }

    public void back(View.OnClickListener listener) {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(listener);
    }

    /** The title itself goes back too. */
    public void titleBack(View.OnClickListener listener) {
        // Reuses back, so the back button is shown as well, and both views run the same listener.
        back(listener);
        tvTitle.setOnClickListener(listener);
    }

    public void hideBack() {
        ivBack.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * An int here is read as a string resource id, not printed as a number.
     */
    public void setTitle(int titleId) {
        tvTitle.setText(titleId);
    }

    public void setTvSave(int textId, View.OnClickListener listener) {
        tvSave.setText(textId);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(listener);
    }

    /**
     * imageId is a drawable resource id.
     */
    public void setRight(int imageId, View.OnClickListener listener) {
        ivRight.setImageResource(imageId);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(listener);
    }

    /**
     * Pass View.VISIBLE, View.INVISIBLE or View.GONE; GONE also frees the dot's space.
     */
    public void setDotView(int visibility) {
        viewDot.setVisibility(visibility);
    }

    /**
     * Same constants as setDotView, applied to the line under the bar.
     */
    public void showLine(int visibility) {
        viewLine.setVisibility(visibility);
    }
}
