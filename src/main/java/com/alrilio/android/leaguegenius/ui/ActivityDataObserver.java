/*
 * Adapts a lifecycle Observer to two static activity handlers, chosen by the index fixed at
 * construction. onChanged casts both the stored activity and the incoming value to the types that
 * handler expects.
 */
package com.alrilio.android.leaguegenius.ui;

import androidx.lifecycle.Observer;

import com.alrilio.android.leaguegenius.model.HpeUserValidate;
import com.alrilio.android.leaguegenius.ui.dcp_station.FoursomeListDCP;

import java.util.List;

/* Forwards observed values to the activity handler selected by index. */
public final class ActivityDataObserver implements Observer {
    /**
     * Index 0 routes to the login handler. Every other value, negative ones included, falls to the
     * foursome-list handler.
     */
    public final int index;
    public final GeniusActivity target;

    public ActivityDataObserver(GeniusActivity geniusActivity, int index) {
        this.index = index;
        this.target = geniusActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.index) {
            case 0:
                // A target or value of the wrong type for the chosen case throws
                // ClassCastException at this cast. For example, index 0 with a FoursomeListDCP
                // target fails here.
                LoginActivity.onUserValidateChanged((LoginActivity) this.target, (HpeUserValidate) value);
                return;
            default:
                FoursomeListDCP.onFoursomesChanged((FoursomeListDCP) this.target, (List) value);
                return;
        }
    }
}
