// Stand-in for React Native's com.facebook.react.defaults.DefaultReactActivityDelegate (react-android).
// React Native can't start under Robolectric and its JS bundle isn't in this repository.
package com.facebook.react.defaults;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class DefaultReactActivityDelegate extends ReactActivityDelegate {
    /**
     * Ignores fabricEnabled, which React Native's delegate uses to turn on Fabric.
     */
    public DefaultReactActivityDelegate(ReactActivity activity, String mainComponentName, boolean fabricEnabled) {
        super(activity, mainComponentName);
    }
}
