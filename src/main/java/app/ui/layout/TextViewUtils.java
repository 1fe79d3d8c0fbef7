/*
 * Appends s to the caller's builder and shows the whole builder in tv. The append changes sb
 * itself, so repeated calls with one builder pile up text. setLabelText only forwards to setText.
 */
package app.ui.layout;

import android.widget.TextView;

/**
 * The compiler-made text helper, written once: tv.setText(sb.append(s)).
 * setLabelText and appendAndSetText are its other names.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    public static void setText(StringBuilder sb, String s, TextView tv) {
        tv.setText(sb.append(s));
    }

    public static void setLabelText(StringBuilder sb, String s, TextView tv) {
        setText(sb, s, tv);
    }
}
