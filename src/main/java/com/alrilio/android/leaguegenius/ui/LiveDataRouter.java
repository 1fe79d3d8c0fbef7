package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.model.ResetPasswordResponse;

/**
 * LiveData observer, called on the main thread each time the observed value changes. value is cast
 * per variant to a List or a ResetPasswordResponse.
 */
public final class LiveDataRouter implements androidx.lifecycle.Observer {

    public final int variant;
    public final GeniusActivity target;

    public LiveDataRouter(GeniusActivity target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (variant) {
            case 0:
                FoursomesActivity.onFoursomesChanged((FoursomesActivity) target, (java.util.List) value);
                return;
            default:
                LoginActivity.onResetPasswordResponse((LoginActivity) target, (ResetPasswordResponse) value);
                return;
        }
    }
}
