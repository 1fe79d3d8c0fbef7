// Stand-in for React Native's com.facebook.react.bridge.JavaOnlyMap: a map kept in Java, as the host
// builds from a JS object.
package com.facebook.react.bridge;

import java.util.HashMap;

public class JavaOnlyMap implements ReadableMap {
    private final HashMap<String, Object> mBackingMap = new HashMap<>();

    @Override
    public String getString(String name) {
        return (String) mBackingMap.get(name);
    }

    public void putString(String key, String value) {
        mBackingMap.put(key, value);
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(mBackingMap);
    }
}
