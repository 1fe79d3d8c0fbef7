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
import com.swmansion.rnscreens.Screen
import com.swmansion.rnscreens.ScreenStackFragment

/**
 * Routes a click to the handler chosen by kind. The target must be the type that kind expects, or
 * the cast throws ClassCastException.
 */
class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> EnterScoresFragment.onViewClicked(target as EnterScoresFragment, view)
            1 -> EnterScoresSummary.onViewClicked(target as EnterScoresSummary, view)
            2 -> GalleryItemViewHolder.onViewClicked(target as GalleryItemViewHolder, view)
            3 -> LoginActivity.onViewClicked(target as LoginActivity, view)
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
            // Kind 14 runs these steps in order on the same target.
            14 -> {
                val materialDatePicker = target as com.google.android.material.datepicker.v_2
                materialDatePicker.Q.setEnabled(materialDatePicker.p().I())
                materialDatePicker.O.toggle()
                // Flips D between 1 and 0. Any value other than 1 becomes 1.
                materialDatePicker.D = if (materialDatePicker.D == 1) 0 else 1
                materialDatePicker.t(materialDatePicker.O)
                materialDatePicker.s()
            }
            else -> {
                val screen = target as Screen
                // Nothing happens unless the sheet is set to close on an outside touch. The
                // screen's fragment must then be a ScreenStackFragment.
                if (screen.sheetClosesOnTouchOutside) {
                    val fragment = screen.fragment
                    (fragment as ScreenStackFragment).v()
                }
            }
        }
    }
}
