/*
 * Passes each emitted list straight to the verification activity's static onListChanged, so no
 * activity instance is held.
 */
package com.alrilio.android.leaguegenius.ui.score_verification;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ScoringVerificationListObserver implements Observer {
    @Override
    public final void onChanged(Object value) {
        FoursomeListScoringVerificationActivity.onListChanged(((List)value));
    }
}
