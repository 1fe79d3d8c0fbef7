/*
 * Dialog button listener that also carries one extra value captured when it was built, and passes
 * it with the dialog and button index to the chosen screen's static handler.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayScoringStationActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;

public final class DialogClickWithExtraRouter implements android.content.DialogInterface.OnClickListener {

    public final int variant;
    public final GeniusActivity target;
    public final Object extra;

    public DialogClickWithExtraRouter(GeniusActivity target, Object extra, int variant) {
        this.variant = variant;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        // The extra's type depends on the variant: 0 expects a Location, 1 a String, and any other
        // value a GeneralPlayEvent, each paired with its own activity type. A wrong pairing throws
        // ClassCastException only when the button is pressed, not at construction.
        switch (variant) {
            case 0:
                EnterScoresSummary.openMapsToClub((EnterScoresSummary) target, (android.location.Location) extra, dialogInterface, i);
                return;
            case 1:
                EnterScoresMatchPlayScoringStationActivity.continueToHole((EnterScoresMatchPlayScoringStationActivity) target, (String) extra, dialogInterface, i);
                return;
            default:
                HomeActivity.onDeleteRoundConfirmed((HomeActivity) target, (com.alrilio.android.leaguegenius.model.uk.GeneralPlayEvent) extra, dialogInterface, i);
                return;
        }
    }
}
