// Stand-in for React Native's com.facebook.react.devsupport.interfaces.DevSupportManager (react-android):
// the developer menu of the React host; with no React Native under Robolectric there is none to show.
package com.facebook.react.devsupport.interfaces;

public interface DevSupportManager {
    void showDevOptionsDialog();
}
