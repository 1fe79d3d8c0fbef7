// Stand-in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule (react-android): a
// native module that JS calls through its @ReactMethod methods. React Native can't start under
// Robolectric and its JS bundle isn't in this repository.
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }

    protected final Activity getCurrentActivity() {
        return mReactApplicationContext.getCurrentActivity();
    }
}
