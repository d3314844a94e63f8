// Stand-in for the AndroidX databinding runtime, written for this project.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/** The TextView setters that the generated bindings call. */
public class TextViewBindingAdapter {

    /** Sets the text unless the view already shows the same text (null counts as empty). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old) {
            return;
        }
        boolean newEmpty = text == null || text.length() == 0;
        boolean oldEmpty = old == null || old.length() == 0;
        if (newEmpty && oldEmpty) {
            return;
        }
        if (text instanceof Spanned) {
            // Same characters may carry different spans, so only an equal object is skipped.
            if (text.equals(old)) {
                return;
            }
        } else if (!(old instanceof Spanned) && TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }

    /** Replaces the end (relative) compound drawable, keeping the other three. */
    public static void setDrawableEnd(TextView view, Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] current = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelative(current[0], current[1], drawable, current[3]);
    }
}
