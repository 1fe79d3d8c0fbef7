/*
 * Reads one SDK extension version through a shared instance. SdkExtensions exists only from API
 * level 30, so callers must run on that level or later.
 */
package app.sdk;

import android.os.ext.SdkExtensions;

public final class SdkExtensionVersion {
    public static final SdkExtensionVersion instance = new SdkExtensionVersion();

    public final int extensionVersion() {
        int extensionVersion;
        extensionVersion = SdkExtensions.getExtensionVersion(1000000);
        return extensionVersion;
    }
}
