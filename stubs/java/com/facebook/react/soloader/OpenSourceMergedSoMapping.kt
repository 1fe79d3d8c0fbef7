// Stand-in for React Native's com.facebook.react.soloader.OpenSourceMergedSoMapping (the map of merged
// native libraries). React Native's .so files are bionic builds that can't load under Robolectric.
package com.facebook.react.soloader

/**
 * Holds no mapping here, whereas React Native's object maps merged library names.
 */
object OpenSourceMergedSoMapping
