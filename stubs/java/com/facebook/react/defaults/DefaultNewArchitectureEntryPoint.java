// Stand-in for React Native's com.facebook.react.defaults.DefaultNewArchitectureEntryPoint: the real one
// loads the new architecture's native libraries, which can't load under Robolectric (bionic builds).
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {
    private DefaultNewArchitectureEntryPoint() {
    }

    /**
     * Empty here, whereas React Native's load() loads those libraries and turns on the
     * new-architecture options.
     */
    public static void load() {
    }
}
