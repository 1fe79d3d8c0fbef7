// Stand-in for React Native's com.facebook.react.defaults.DefaultReactHost (react-android): one host for
// the app's ReactNativeHost. React Native can't start under Robolectric and its JS bundle isn't in this repository.
package com.facebook.react.defaults;

import android.content.Context;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactHostImpl;
import com.facebook.react.ReactNativeHost;

public final class DefaultReactHost {
    private static ReactHostImpl reactHost;

    private DefaultReactHost() {
    }

    public static synchronized ReactHost getDefaultReactHost(Context context, ReactNativeHost reactNativeHost) {
        // Replaced when the ReactNativeHost differs, whereas React Native keeps the first host it
        // built.
        if (reactHost == null || reactHost.getReactNativeHost() != reactNativeHost) {
            reactHost = new ReactHostImpl(context, reactNativeHost);
        }
        return reactHost;
    }
}
