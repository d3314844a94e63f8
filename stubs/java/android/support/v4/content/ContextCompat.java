/*
 * Stand-in for the old support library's ContextCompat (not served any more): refresh-layout-kernel 2.1.0 (SmartRefreshLayout)
 * was built against it and expects it renamed to AndroidX at build time. It is the AndroidX androidx.core.content.ContextCompat (the member it calls).
 */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
