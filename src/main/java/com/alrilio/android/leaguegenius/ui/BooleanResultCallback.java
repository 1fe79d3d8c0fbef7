/*
 * Casts each received value to Boolean and hands it to WebActivity.ignoreCookieResult.
 */
package com.alrilio.android.leaguegenius.ui;

import android.webkit.ValueCallback;

public final class BooleanResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        WebActivity.ignoreCookieResult((Boolean) value);
    }
}
