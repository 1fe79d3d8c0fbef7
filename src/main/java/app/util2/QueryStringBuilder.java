package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Small helpers the compiler moved out of the app's screens.
 */
public final class QueryStringBuilder {

    private QueryStringBuilder() {
    }

    /**
     * s without its first start and its last cut characters; e.g. (1, 0, "1,2,") gives "1,2".
     */
    public static String strip(int cut, int start, String s) {
        return s.substring(start, s.length() - cut);
    }

    /**
     * Sets the intent's data to url formatted with args, and the boolean extra key to value.
     */
    public static void putUrlExtras(String url, Object[] args, Intent intent, String key, boolean value) {
        intent.setData(Uri.parse(String.format(url, args)));
        intent.putExtra(key, value);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return context.getPackageName().equals(packageName);
    }
}
