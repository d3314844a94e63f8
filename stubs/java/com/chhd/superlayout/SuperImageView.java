// Stand-in for SuperImageView (com.chhd.superlayout, served by no registry this build reaches),
// written for this project: the layouts use it as a plain image view.
package com.chhd.superlayout;

import android.content.Context;
import android.util.AttributeSet;

public class SuperImageView extends androidx.appcompat.widget.AppCompatImageView {

    public SuperImageView(Context context) {
        super(context);
    }

    public SuperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
