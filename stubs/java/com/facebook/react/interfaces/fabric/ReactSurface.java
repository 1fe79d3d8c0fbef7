// Stand-in for React Native's com.facebook.react.interfaces.fabric.ReactSurface (react-android). React
// Native can't start under Robolectric and its JS bundle isn't in this repository.
package com.facebook.react.interfaces.fabric;

import android.view.ViewGroup;

public interface ReactSurface {
    void start();

    void stop();

    boolean isRunning();

    ViewGroup getView();
}
