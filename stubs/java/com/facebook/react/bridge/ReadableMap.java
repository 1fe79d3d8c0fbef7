// Stand-in for React Native's com.facebook.react.bridge.ReadableMap: a JS object handed to a native method.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    String getString(String name);

    HashMap<String, Object> toHashMap();
}
