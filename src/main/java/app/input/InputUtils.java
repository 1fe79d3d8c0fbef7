package app.input;

import M.K0_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.util.JsonReader;
import android.widget.EditText;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import io.intercom.android.sdk.state.State;
import io.intercom.android.sdk.store.Store;

import java.util.List;

public final class InputUtils implements v7.e_2.a_2, Y6.a_2.a_3, Y4.j_2, com.horcrux.svg.d_2, e2.k_2.e_2, Store.Selector, P6.e_2 {

    /**
     * Returns false for 1 to 3 and true for 4 and 5; any other value throws a NullPointerException
     * from throw null.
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

    @Override
    public final void a(e2.k_2.d_2 target, e2.k_2 source) {
        target.e();
    }

    @Override
    public final Object b(JsonReader jsonReader) {
        return Y6.a_2.a(jsonReader);
    }

    @Override
    public final String c(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Falls back to an empty string when no ApplicationInfo is available.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public final Object d(P6.x_2 container) {
        return FirebaseInstallationsRegistrar.a(container);
    }

    // failures are ignored
    @Override
    public final void e(Exception exc) {
    }

    /**
     * Counts from the end, so i = 1 gives the last element; i outside 1 to size throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int i, List list) {
        return list.get(list.size() - i);
    }

    /**
     * str comes first and the value is appended after it, as in appendClass.
     */
    public static String appendUri(Uri uri, String str) {
        return new StringBuilder(str).append(uri).toString();
    }

    public static String appendClass(Class cls, String str) {
        return new StringBuilder(str).append(cls).toString();
    }

    /**
     * The order is prefix, first, separator, second, suffix; e.g. ("a", ":", 1, ")", 2) gives
     * "a1:2)".
     */
    public static String buildKey(String prefix, String separator, int first, String suffix, int second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * The lambda runs before the composer is called with flags; id goes in boxed as the third
     * argument.
     */
    public static void invokeAndNotify(int id, U.a_2 lambda, K0_2 receiver, M.m_2 composer, int flags) {
        lambda.invoke(receiver, composer, Integer.valueOf(id));
        composer.f(flags);
    }

    public static boolean isTextEmpty(EditText editText) {
        return editText.getText().toString().isEmpty();
    }

    @Override
    public final Object transform(Object obj) {
        return ((State) obj).programmaticCarouselState();
    }
}
