// Stand-in for React Native's com.facebook.react.bridge.ReactApplicationContext (react-android). React
// Native can't start under Robolectric and its JS bundle isn't in this repository.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
