// Stand-in for React Native's com.facebook.react.ReactHost (react-android). React Native can't start under
// Robolectric (its .so files are bionic builds) and its JS bundle isn't in this repository: this host
// holds the app's packages, their native modules and the activity in front, and runs no JS.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.interfaces.fabric.ReactSurface;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public interface ReactHost {
    void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl);

    void onHostPause(Activity activity);

    void onHostDestroy(Activity activity);

    DevSupportManager getDevSupportManager();

    /** With no JS to handle it, the press goes back to the handler of the activity in front. */
    boolean onBackPressed();

    ReactSurface createSurface(Context context, String moduleName, Bundle initialProps);

    /** The context whose native modules the JS would call. */
    ReactContext getCurrentReactContext();
}
