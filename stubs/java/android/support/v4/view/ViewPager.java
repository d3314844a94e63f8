/*
 * Stand-in for the old support library's ViewPager (not served any more): refresh-layout-kernel 2.1.0 (SmartRefreshLayout)
 * was built against it and expects it renamed to AndroidX at build time. It is the AndroidX androidx.viewpager.widget.ViewPager.
 */
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }
}
