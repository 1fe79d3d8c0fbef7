/*
 * Forwards each value emitted to an observer to a static handler on the stored activity, chosen by
 * kind. Kind 0 expects a FoursomeListScoringVerificationActivity and a HashMap. Every other kind
 * expects a HoleByHoleActivity and a Location, and both casts are unchecked.
 */
package com.alrilio.android.leaguegenius.ui.score_verification;

import android.location.Location;

import androidx.lifecycle.Observer;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;

import java.util.HashMap;

public final class ActivityObserver implements Observer {
    public final int kind;
    public final GeniusActivity activity;

    public ActivityObserver(GeniusActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        GeniusActivity activity = this.activity;
        switch(this.kind) {
            case 0: {
                FoursomeListScoringVerificationActivity.onMapChanged(((FoursomeListScoringVerificationActivity)activity), ((HashMap)value));
                return;
            }
            // Any nonzero kind reaches this branch, so its value must be a Location or the cast
            // fails.
            default: {
                HoleByHoleActivity.onLocationChanged(((HoleByHoleActivity)activity), ((Location)value));
            }
        }
    }
}
