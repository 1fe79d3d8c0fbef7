/*
 * Gathers two helpers, each reachable under several alias names that forward their arguments
 * unchanged, plus a package-name check. The trimming helpers cut a count of characters from both
 * ends of a string. The intent helpers format a URL template, set it as the intent's data and add
 * one boolean extra. No state is kept between calls.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Small string and intent helpers that the compiler moved out of the app's own classes.
 */
public final class QueryStringBuilder {

    private QueryStringBuilder() {
    }

    /**
     * Drops {@code start} characters from the front and {@code cut} from the end of {@code s}.
     */
    public static String sanitize(int cut, int start, String s) {
        // The end index is length minus cut. For example, sanitize(2, 1, "abcdef") is substring(1,
        // 4), which gives "bcd". It throws StringIndexOutOfBoundsException when start plus cut
        // exceeds the length or either count is negative, and NullPointerException when s is null.
        return s.substring(start, s.length() - cut);
    }

    /**
     * strip, format, dropLast, trimEnd and slice all forward to sanitize, so they share its
     * argument order, with cut before start, and its exceptions.
     */
    public static String strip(int cut, int start, String s) {
        return sanitize(cut, start, s);
    }

    public static String format(int cut, int start, String s) {
        return sanitize(cut, start, s);
    }

    public static String dropLast(int cut, int start, String s) {
        return sanitize(cut, start, s);
    }

    public static String trimEnd(int cut, int start, String s) {
        return sanitize(cut, start, s);
    }

    public static String slice(int cut, int start, String s) {
        return sanitize(cut, start, s);
    }

    /**
     * Sets {@code url} formatted with {@code args} as the intent's data and puts the boolean extra.
     */
    public static void putUrlExtra(String url, Object[] args, Intent intent, String key, boolean value) {
        // String.format fills the template before parsing. Uri.parse does not validate, so a
        // malformed result still becomes the data. putExtra replaces any earlier value under the
        // same key.
        intent.setData(Uri.parse(String.format(url, args)));
        intent.putExtra(key, value);
    }

    /**
     * This method and the four below it forward to putUrlExtra with the same argument order.
     */
    public static void putUrlExtras(String url, Object[] args, Intent intent, String key, boolean value) {
        putUrlExtra(url, args, intent, key, value);
    }

    public static void setUrlOnIntent(String url, Object[] args, Intent intent, String key, boolean value) {
        putUrlExtra(url, args, intent, key, value);
    }

    public static void putFormattedUrl(String url, Object[] args, Intent intent, String key, boolean value) {
        putUrlExtra(url, args, intent, key, value);
    }

    public static void putQueryUrl(String url, Object[] args, Intent intent, String key, boolean value) {
        putUrlExtra(url, args, intent, key, value);
    }

    public static void appendParams(String url, Object[] args, Intent intent, String key, boolean value) {
        putUrlExtra(url, args, intent, key, value);
    }

    /**
     * True when the running app's package name is {@code packageName}.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null packageName gives false rather than an exception, because equals is called on the
        // app's own name.
        return context.getPackageName().equals(packageName);
    }
}
