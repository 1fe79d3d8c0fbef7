// Stand-in for com.facebook.soloader.SoLoader: the real one unpacks and loads React Native's native
// libraries, which are bionic builds that can't load under Robolectric.
package com.facebook.soloader;

import android.content.Context;

import com.facebook.react.soloader.OpenSourceMergedSoMapping;

public final class SoLoader {
    private static boolean initialized;

    private SoLoader() {
    }

    /**
     * Ignores its arguments and loads nothing, unlike SoLoader's init. It only sets the flag that
     * isInitialized reads.
     */
    public static synchronized void init(Context context, OpenSourceMergedSoMapping mapping) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
