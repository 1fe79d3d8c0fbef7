// Stand-in for React Native's com.facebook.react.bridge.NativeModule (react-android).
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
