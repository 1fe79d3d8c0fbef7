// Stand-in for React Native's generated com.facebook.react.PackageList (the autolinked packages). No
// library package is autolinked here, so the list starts empty. React Native can't start under
// Robolectric and its JS bundle isn't in this repository.
package com.facebook.react;

import java.util.ArrayList;

public class PackageList {
    /**
     * The host is ignored here, whereas React Native's generated list stores it for its packages.
     */
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
