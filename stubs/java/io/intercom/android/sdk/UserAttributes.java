// Stand-in for the Intercom Android SDK's io.intercom.android.sdk.UserAttributes (a hosted messenger).
package io.intercom.android.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserAttributes {
    private final Map<String, Object> customAttributes;

    private UserAttributes(Map<String, Object> customAttributes) {
        this.customAttributes = Collections.unmodifiableMap(new LinkedHashMap<>(customAttributes));
    }

    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    public static class Builder {
        private final Map<String, Object> customAttributes = new LinkedHashMap<>();

        public Builder withCustomAttribute(String key, Object attribute) {
            customAttributes.put(key, attribute);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(customAttributes);
        }
    }
}
