/*
 * A Robolectric shadow for CookieManager whose getInstance lazily creates one RoboCookieManager
 * subclass. That subclass drops setCookie calls with a null value and forwards all others. Tests
 * opt in with @Config(shadows = DeviceCookieManagerShadow.class), and the Resetter clears the
 * instance between tests.
 */
package com.alrilio.android.leaguegenius.start;

import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowCookieManager;

/**
 * The cookie manager as a device's WebView has it for setCookie(url, null): Chromium reads the null cookie
 * string as an empty one, which sets no cookie (LoginActivity.startNewClubApp clears the cookies that way);
 * Robolectric's cookie manager throws a NullPointerException on it.
 */
@Implements(CookieManager.class)
public class DeviceCookieManagerShadow extends ShadowCookieManager {
    /**
     * Shared by every getInstance call until reset clears it.
     */
    private static CookieManager instance;

    @Implementation
    protected static CookieManager getInstance() {
        if (instance == null) {
            instance = new RoboCookieManager() {
                @Override
                public void setCookie(String url, String value) {
                    // A null value returns without setting, changing or clearing any cookie.
                    if (value != null) {
                        super.setCookie(url, value);
                    }
                }
            };
        }
        return instance;
    }

    /**
     * Robolectric calls Resetter methods between tests, so each test gets a new manager with no
     * cookies.
     */
    @Resetter
    public static void reset() {
        instance = null;
    }
}
