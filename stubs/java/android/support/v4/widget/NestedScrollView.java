/*
 * Stand-in for the old support library's NestedScrollView (not served any more): refresh-layout-kernel 2.1.0 (SmartRefreshLayout)
 * was built against it and expects it renamed to AndroidX at build time. It is the AndroidX androidx.core.widget.NestedScrollView.
 */
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(Context context) {
        super(context);
    }
}
