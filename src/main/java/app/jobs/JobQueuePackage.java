/*
 * A React Native package that hands the bridge one native module, a JobQueueModule built with the
 * application context, and no view managers.
 */
package app.jobs;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.github.ixverio.JobQueueModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class JobQueuePackage implements ReactPackage {

    @Override
    public final List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // Arrays.asList returns a fixed-size list, so callers can't add to it or remove from it.
        return Arrays.asList(new NativeModule[]{new JobQueueModule(reactApplicationContext)});
    }

    @Override
    public final List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }
}
