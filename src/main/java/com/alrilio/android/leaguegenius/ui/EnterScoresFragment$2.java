package com.alrilio.android.leaguegenius.ui;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.alrilio.android.leaguegenius.provider.GeniusModel;

class EnterScoresFragment$2 implements Runnable
{
	final EnterScoresFragment fragment;
	final GeniusModel.EditScoreRequest request;
	private boolean hasFinished;

	public EnterScoresFragment$2(final EnterScoresFragment f, final GeniusModel.EditScoreRequest r) {
		fragment = f;
		request = r;
		hasFinished = false;
	}

	/**
	 * The progress dialog is always dismissed. The confirmation is shown only when a front or back
	 * nine is complete. Otherwise the missing-scores dialog is shown only when some hole still
	 * lacks a score.
	 */
	public static void runFinishedCallback(final EnterScoresFragment$2 subRunner) {
		EnterScoresFragment.getProgressDialog(subRunner.fragment).dismiss();
		if (subRunner.hasFinished) {
			EnterScoresFragment.updateKeyboardVisibility(subRunner.fragment);
			EnterScoresFragment.showConfirmationDialogOf(subRunner.fragment);
		}
		else if (!EnterScoresFragment.isAllHoleScoresEntered(subRunner.fragment)) {
			EnterScoresFragment.showNotAllScoresDialog(subRunner.fragment);
		}
	}

    public void run() {
		// Persist the changes locally
    	for (int i = 0; i < request.playerIds.length; i++) {
    		EnterScoresFragment.updateLocalScoreOf(fragment, request.playerIds[i], request.scores[i], request.holeNumber);
        }
        ContentResolver resolver = EnterScoresFragment.myActivity.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("last_hole_mobile", request.holeNumber);
        String[] params = new String[] { EnterScoresFragment.getFoursomeId(fragment), EnterScoresFragment.getRoundId(fragment) };        
        resolver.update(GeniusModel.Foursome.CONTENT_URI, values, "foursome_id=? AND foursome_round_id=?", params);
		// Notify both scorecard URIs so lists and the open editor reload the saved scores.
		resolver.notifyChange(GeniusModel.Round.buildRoundScorecardsUri(EnterScoresFragment.getRoundId(fragment)), null);
		resolver.notifyChange(GeniusModel.Round.buildRoundEditScorecardUri(EnterScoresFragment.getRoundId(fragment), EnterScoresFragment.getFoursomeId(fragment)), null);
		// Computed here, before the post, so the UI-thread callback reads a finished value.
		hasFinished = EnterScoresFragment.isAllScoresEnteredBackOrFront9(fragment);
		// Posted to the button's queue so the dialogs run on the UI thread.
		EnterScoresFragment.getBtnSaveScores(fragment).post(new DispatchRunnable(0, this));
    }

}
