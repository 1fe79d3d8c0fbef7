/*
 * Forwards a view click to a static handler on one of several screens or view holders, chosen by
 * the integer kind fixed when the listener is built. A caller creates ClickDispatcher2(kind,
 * owner) and sets it as a click listener. On each click, onClick casts the stored owner and passes
 * it, with the clicked view, to that owner's handler. The kind number and the owner type therefore
 * have to match wherever a listener is created.
 */
package com.alrilio.android.leaguegenius.ui

import android.view.View
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsDescriptionActivity
import com.alrilio.android.leaguegenius.ui.digital_scorecards.PlayerChoiceActivity
import com.alrilio.android.leaguegenius.ui.digital_scorecards.ScoreReviewActivity
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity
import com.alrilio.android.leaguegenius.ui.uk.HandicapCalculatorActivity
import com.alrilio.android.leaguegenius.ui.uk.WebViewActivity
import com.alrilio.android.leaguegenius.ui.uk.legacy.CourseDetailsHbhActivity
import com.alrilio.android.leaguegenius.ui.uk.legacy.CourseDetailsTotalScoreActivity

/**
 * Routes a click to the handler chosen by kind. The target must be the type that kind expects, or
 * the cast throws ClassCastException. Any other kind does nothing.
 */
class ClickDispatcher2(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind is checked on every click, not at construction, so a wrong owner type only fails
        // the first time the view is tapped.
        when (kind) {
            0 -> EnterScoresFragment.onViewClicked(target as EnterScoresFragment, view)
            1 -> EnterScoresSummary.onViewClicked(target as EnterScoresSummary, view)
            2 -> GalleryItemViewHolder.onViewClicked(target as GalleryItemViewHolder, view)
            3 -> LoginActivity.onViewClicked(target as LoginActivity, view)
            // SelectServerFragment uses kind 4 for its confirm button, and it is the only branch
            // that calls onConfirmClick instead of onViewClicked.
            4 -> SelectServerFragment.onConfirmClick(target as SelectServerFragment, view)
            5 -> WltHoleByHoleFragment.onViewClicked(target as WltHoleByHoleFragment, view)
            6 -> DigitalScorecardsDescriptionActivity.onViewClicked(target as DigitalScorecardsDescriptionActivity, view)
            7 -> PlayerChoiceActivity.onViewClicked(target as PlayerChoiceActivity, view)
            8 -> ScoreReviewActivity.onViewClicked(target as ScoreReviewActivity, view)
            9 -> CourseDetailsActivity.onViewClicked(target as CourseDetailsActivity, view)
            10 -> HandicapCalculatorActivity.onViewClicked(target as HandicapCalculatorActivity, view)
            11 -> WebViewActivity.onViewClicked(target as WebViewActivity, view)
            12 -> CourseDetailsHbhActivity.onViewClicked(target as CourseDetailsHbhActivity, view)
            13 -> CourseDetailsTotalScoreActivity.onViewClicked(target as CourseDetailsTotalScoreActivity, view)
        }
    }
}
