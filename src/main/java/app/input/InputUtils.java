/*
 * Static helpers for input code that map a status code to a boolean, index a list from its end,
 * build strings, and test an EditText for empty text.
 */
package app.input;

import android.net.Uri;
import android.widget.EditText;

import java.util.List;

public final class InputUtils {

    /**
     * Codes 1, 2 and 3 give false, and 4 and 5 give true. Any other value reaches throw null,
     * which raises a NullPointerException.
     */
    public static boolean isHandled(int i) {
        if (i == 1 || i == 2 || i == 3) {
            return false;
        }
        if (i != 4) {
            if (i != 5) {
                throw null;
            }
            return true;
        }
        return true;
    }

    public static Object getFromEnd(int i, List list) {
        // i counts from the end, so i = 1 returns the last element. An i of 0 or above the size
        // throws IndexOutOfBoundsException.
        return list.get(list.size() - i);
    }

    public static String appendUri(Uri uri, String str) {
        // str comes first, then the Uri's string form.
        return new StringBuilder(str).append(uri).toString();
    }

    public static String appendClass(Class cls, String str) {
        return new StringBuilder(str).append(cls).toString();
    }

    public static String buildKey(String prefix, String separator, int first, String suffix, int second) {
        // The order is prefix, first, separator, second, suffix. For example, ("k", ":", 2, "]",
        // 5) gives "k2:5]".
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static boolean isTextEmpty(EditText editText) {
        return editText.getText().toString().isEmpty();
    }
}
