/*
 * Stand-in for the old support library's RecyclerView (not served any more): refresh-layout-kernel 2.1.0 (SmartRefreshLayout)
 * was built against it and expects it renamed to AndroidX at build time. It is the AndroidX androidx.recyclerview.widget.RecyclerView.
 */
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }
}
