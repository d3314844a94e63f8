/*
 * Stand-in for the old support library's CoordinatorLayout (not served any more): refresh-layout-kernel 2.1.0
 * (SmartRefreshLayout) was built against it and expects it renamed to AndroidX at build time. It is the AndroidX one.
 */
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
