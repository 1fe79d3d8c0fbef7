/*
 * LiveData observer that sends each new value either to the dashboard or to the GGId screen.
 */
package com.alrilio.android.leaguegenius.ui;

public final class LiveDataObserverRouter implements androidx.lifecycle.Observer {

    public final int variant;
    public final GeniusActivity target;

    public LiveDataObserverRouter(GeniusActivity target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Variant 0 expects the value to be a List. Any other value must be a String, and the
        // target must be a GgidActivity.
        switch (variant) {
            case 0:
                DashboardActivity.invokeFoursomesLoaded((DashboardActivity) target, (java.util.List) value);
                return;
            default:
                GgidActivity.onCookieReceived((GgidActivity) target, (String) value);
                return;
        }
    }
}
