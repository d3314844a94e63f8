// Stand-in for the AndroidX viewbinding runtime, written for this project.
package androidx.viewbinding;

import android.view.View;

/** A generated binding class: it owns the root view of one inflated layout. */
public interface ViewBinding {
    View getRoot();
}
