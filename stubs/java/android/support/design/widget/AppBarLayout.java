/*
 * Stand-in for the old support library's AppBarLayout (not served any more): refresh-layout-kernel 2.1.0
 * (SmartRefreshLayout) was built against it and expects it renamed to AndroidX at build time. It is material's AppBarLayout.
 */
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(listener);
    }

    public interface OnOffsetChangedListener extends com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {
    }
}
