// Stand-in for React Native's com.facebook.react.ReactApplication (react-android). React Native can't
// start under Robolectric (its .so files are bionic builds) and its JS bundle isn't in this repository.
package com.facebook.react

interface ReactApplication {
    val reactNativeHost: ReactNativeHost

    val reactHost: ReactHost?
}
