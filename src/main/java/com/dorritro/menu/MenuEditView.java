package com.dorritro.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The first-level menu of the gallery editor (ActivityIrGalleryEditBinding.editRecyclerFirst). The
 * tree calls none of its members; it is placed by the editor's layout only.
 */
public class MenuEditView extends LinearLayout {

    public MenuEditView(Context context) {
        this(context, null);
    }

    public MenuEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
