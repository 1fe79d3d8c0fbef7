// Stand-in for React Native's host implementation (com.facebook.react.runtime.ReactHostImpl). React
// Native can't start under Robolectric and its JS bundle isn't in this repository: this host holds the
// app's packages, their native modules and the activity in front, and runs no JS.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.interfaces.fabric.ReactSurface;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public class ReactHostImpl implements ReactHost {
    private final Context mContext;
    private final ReactNativeHost mReactNativeHost;
    private ReactApplicationContext mReactContext;
    private DefaultHardwareBackBtnHandler mBackButtonHandler;

    public ReactHostImpl(Context context, ReactNativeHost reactNativeHost) {
        mContext = context.getApplicationContext();
        mReactNativeHost = reactNativeHost;
    }

    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    /**
     * React Native's host gives null until its JS instance has loaded. This one builds the context
     * on the first call and adds every package's native modules to it.
     */
    @Override
    public synchronized ReactContext getCurrentReactContext() {
        if (mReactContext == null) {
            mReactContext = new ReactApplicationContext(mContext);
            for (ReactPackage reactPackage : mReactNativeHost.getPackages()) {
                for (NativeModule module : reactPackage.createNativeModules(mReactContext)) {
                    mReactContext.addNativeModule(module);
                }
            }
        }
        return mReactContext;
    }

    @Override
    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        mBackButtonHandler = defaultBackButtonImpl;
        getCurrentReactContext().onHostResume(activity);
    }

    @Override
    public void onHostPause(Activity activity) {
        getCurrentReactContext().onHostPause(activity);
    }

    @Override
    public void onHostDestroy(Activity activity) {
        // Does just what onHostPause does, because this context has no destroyed state.
        getCurrentReactContext().onHostPause(activity);
    }

    /** No developer menu: the host runs no JS. */
    @Override
    public DevSupportManager getDevSupportManager() {
        return () -> { };
    }

    @Override
    public boolean onBackPressed() {
        if (mBackButtonHandler == null) {
            return false;
        }
        mBackButtonHandler.invokeDefaultOnBackPressed();
        return true;
    }

    @Override
    public ReactSurface createSurface(Context context, String moduleName, Bundle initialProps) {
        getCurrentReactContext();
        return new ReactSurfaceImpl(context, moduleName, initialProps);
    }
}
