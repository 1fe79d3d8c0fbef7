// Stand-in for React Native's surface implementation (com.facebook.react.runtime.ReactSurfaceImpl): a
// plain view that keeps the module name and launch options. React Native can't start under Robolectric
// and its JS bundle isn't in this repository.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.react.interfaces.fabric.ReactSurface;

public class ReactSurfaceImpl implements ReactSurface {
    private final String mModuleName;
    private final Bundle mInitialProps;
    private final ReactRootView mView;
    private boolean mRunning;

    public ReactSurfaceImpl(Context context, String moduleName, Bundle initialProps) {
        mModuleName = moduleName;
        mInitialProps = initialProps;
        mView = new ReactRootView(context);
    }

    public String getModuleName() {
        return mModuleName;
    }

    public Bundle getInitialProps() {
        return mInitialProps;
    }

    @Override
    public void start() {
        mRunning = true;
    }

    @Override
    public void stop() {
        mRunning = false;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public ViewGroup getView() {
        return mView;
    }
}
