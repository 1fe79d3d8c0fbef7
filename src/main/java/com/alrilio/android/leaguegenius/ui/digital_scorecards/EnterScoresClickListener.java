/*
 * Routes a view click to one of four static handlers by kind, using a stored context and a stored
 * argument. For kinds 0, 1 and 2, the context is cast to the handler's activity and the argument
 * to a String. For any other kind the roles swap: the argument is cast to
 * ScoringStationsDescriptionActivity, and the context is passed on uncast.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.content.Context;
import android.view.View;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.ScoringStationsDescriptionActivity;

public final class EnterScoresClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int kind;
    public final Context context;
    public final Object argument;

    /**
     * Meant for the String-argument kinds; the activity is stored as the context field.
     */
    public EnterScoresClickListener(GeniusActivity geniusActivity, String argument, int kind) {
        this.kind = kind;
        this.context = geniusActivity;
        this.argument = argument;
    }

    /**
     * General form whose argument can be any object. The default kind needs it to be a
     * ScoringStationsDescriptionActivity, or the click throws ClassCastException.
     */
    public EnterScoresClickListener(Object argument, Context context, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.argument;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                DigitalScorecardsEnterScoresActivity.onKeyboardButtonClick((DigitalScorecardsEnterScoresActivity) context, (String) obj, view);
                return;
            case 1:
                EnterScoresMatchPlayActivity.onKeyboardButtonPressed((EnterScoresMatchPlayActivity) context, (String) obj, view);
                return;
            case 2:
                EnterScoresMatchPlayExtraHolesActivity.onNextPrevClick((EnterScoresMatchPlayExtraHolesActivity) context, (String) obj, view);
                return;
            default:
                ScoringStationsDescriptionActivity.onLogOutClickStatic((ScoringStationsDescriptionActivity) obj, context, view);
                return;
        }
    }
}
