/*
 * Routes each observed change to one of two static activity handlers, chosen by the index set at
 * construction. It casts the stored activity and the value to that handler's types.
 */
package com.alrilio.android.leaguegenius.ui;

import androidx.lifecycle.Observer;

import com.alrilio.android.leaguegenius.model.login.LoginResponse;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;

/* Forwards observed values to the activity handler selected by index. */
public final class ActivityResponseObserver implements Observer {
    /**
     * 0 selects the login-response handler. Any other index sends the value to the home screen's
     * string handler, so the observed value must then be a String or null.
     */
    public final int index;
    public final GeniusActivity target;

    public ActivityResponseObserver(GeniusActivity geniusActivity, int index) {
        this.index = index;
        this.target = geniusActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.index) {
            case 0:
                LoginActivity.onLoginResponse((LoginActivity) this.target, (LoginResponse) value);
                return;
            default:
                HomeActivity.onStringChanged((HomeActivity) this.target, (String) value);
                return;
        }
    }
}
