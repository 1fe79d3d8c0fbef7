// Stand-in for React Native's com.facebook.react.uimanager.ViewManager (react-android): the type a
// ReactPackage lists its native views under. React Native can't start under Robolectric.
package com.facebook.react.uimanager;

public abstract class ViewManager {
    public abstract String getName();
}
