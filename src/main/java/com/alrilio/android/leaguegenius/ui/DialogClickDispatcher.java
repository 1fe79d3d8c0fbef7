/*
 * Routes a dialog button press to one of three static handlers, chosen by the mode fixed at
 * construction, and passes along the stored activity, the message, the dialog and the button
 * index. Mode 0 goes to the scores pager's unsaved-changes handler, mode 1 to the digital
 * scorecards confirmation, and any other value to the match-play go-to-hole handler. Each branch
 * casts the stored activity to its own screen type at click time, so the activity must match the
 * mode or the click throws ClassCastException.
 */
package com.alrilio.android.leaguegenius.ui;

public final class DialogClickDispatcher implements android.content.DialogInterface.OnClickListener {

    public final com.alrilio.android.leaguegenius.ui.GeniusActivity activity;
    public final String message;
    public final int mode;

    public DialogClickDispatcher(com.alrilio.android.leaguegenius.ui.GeniusActivity geniusactivity, String s, int i) {
        mode = i;
        activity = geniusactivity;
        message = s;
    }

    /**
     * Fixes the mode at 1, so this constructor always routes to confirmUnsavedScores with an
     * activity of the type that branch casts to.
     */
    public DialogClickDispatcher(com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsEnterScoresActivity digitalscorecardsenterscoresactivity, String s) {
        mode = 1;
        message = s;
        activity = digitalscorecardsenterscoresactivity;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                com.alrilio.android.leaguegenius.ui.EnterScoresPagerActivity.handleUnsavedDialogChoice((com.alrilio.android.leaguegenius.ui.EnterScoresPagerActivity) activity, message, dialogInterface, i);
                break;

            case 1:
                com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsEnterScoresActivity.confirmUnsavedScores(message, (com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsEnterScoresActivity) activity, dialogInterface, i);
                break;

            default:
                com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayActivity.goToHoleAfterConfirm((com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayActivity) activity, message, dialogInterface, i);
                break;
        }
    }
}
