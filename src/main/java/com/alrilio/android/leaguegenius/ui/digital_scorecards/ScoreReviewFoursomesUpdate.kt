package com.alrilio.android.leaguegenius.ui.digital_scorecards

import com.alrilio.android.leaguegenius.model.RetrofitFoursome

  /**
   * Applies loaded foursomes to the review screen. The save flags are set true before the views
   * are rebuilt, a pending finishing alert opens once, and the refresh and loading indicators
   * close last.
   */
  internal fun ScoreReviewActivity.applyLoadedFoursomes(foursomesData: List<RetrofitFoursome>) {
    updateFoursomes(foursomesData)
    areScoresSaved = true
    areNotesSaved = true
    areEditScoresSaved = true

    fetchAggregatesScores()

    populateViews()
    if (showFinishingAlert) {
        openFinishingAlert()
        showFinishingAlert = false
    }
    swipeToRefresh.isRefreshing = false
    loadingDialog.dismiss()
}
