/*
 * Stand-in for the old support library's NestedScrollingParentHelper (not served any more): refresh-layout-kernel 2.1.0 (SmartRefreshLayout)
 * was built against it and expects it renamed to AndroidX at build time. It is the AndroidX androidx.core.view.NestedScrollingParentHelper.
 */
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {

    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
