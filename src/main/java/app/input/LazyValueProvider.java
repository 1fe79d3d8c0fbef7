/*
 * One untyped source object serves two single-method interfaces. get treats source as a Context
 * and lazily creates a process-wide value, caching it in a static field with double-checked
 * locking. f treats source as a reflective Type and returns an empty EnumSet of its element enum.
 */
package app.input;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.k2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class LazyValueProvider implements E6.e_2, H7.g_2 {

    /**
     * Which type source must have depends on the method called: a Context for get and a Type for
     * f. A mismatch fails with ClassCastException.
     */
    public Object source;

    public LazyValueProvider(Object obj) {
        this.source = obj;
    }

    public LazyValueProvider() {
    }

    @Override
    public final Object get() {
        Context context = (Context) this.source;
        E6.c_2 value = j2_2.a_2.a;
        if (value == null) {
            synchronized (j2_2.a_2.class) {
                // The field is read again inside the lock so that only the first thread to get
                // there creates the value.
                value = j2_2.a_2.a;
                if (value == null) {
                    String buildType = Build.TYPE;
                    String buildTags = Build.TAGS;
                    t.a_2<String, Uri> uriMap = k2.a;
                    // only eng/userdebug builds signed with dev or test keys load the real value
                    if (!buildType.equals("eng") && !buildType.equals("userdebug")
                            || !buildTags.contains("dev-keys") && !buildTags.contains("test-keys")) {
                        value = E6.a_2.q;
                    } else {
                        // A context that is not yet device-protected is swapped for its
                        // device-protected storage context before loading.
                        value = j2_2.a(!context.isDeviceProtectedStorage() ? context.createDeviceProtectedStorageContext() : context);
                    }
                    // The fallback is cached too, so later calls never check the build again.
                    j2_2.a_2.a = value;
                }
            }
        }
        return value;
    }

    @Override
    public final Object f() {
        Type type = (Type) this.source;
        if (!(type instanceof ParameterizedType)) {
            throw new F7.o_2("Invalid EnumSet type: " + type.toString());
        }
        // Only the first type argument is used. For EnumSet<Color> this gives Color.class.
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A type variable or wildcard argument is rejected because EnumSet.noneOf needs a concrete
        // class.
        if (!(elementType instanceof Class)) {
            throw new F7.o_2("Invalid EnumSet type: " + type.toString());
        }
        return EnumSet.noneOf((Class) elementType);
    }
}
