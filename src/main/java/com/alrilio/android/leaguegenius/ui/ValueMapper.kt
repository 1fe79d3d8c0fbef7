/*
 * Adapts screen callbacks to Function1 in the same way: the kind chosen at construction picks
 * which handler receives the value. Both the owner and the value are cast on every call, so either
 * one having the wrong type throws ClassCastException then. Handler results are returned
 * unchanged, and kinds outside 0 to 6 return null.
 */
package com.alrilio.android.leaguegenius.ui

import android.location.Location
import com.alrilio.android.leaguegenius.model.login.LoginResponse
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsDescriptionActivity
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsEnterScoresActivity
import com.alrilio.android.leaguegenius.ui.digital_scorecards.ScoreReviewActivity
import com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialViewModel
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity

class ValueMapper(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> WltGGIdMatchFragment.onResultsSaved(target as WltGGIdMatchFragment, value as String)
            1 -> WltMatchFragment.onLoadingChanged(target as WltMatchFragment, value as Boolean)
            2 -> DigitalScorecardsDescriptionActivity.onLoginResponse(target as DigitalScorecardsDescriptionActivity, value as LoginResponse)
            // The value is only checked as a List<*>, so the types of its elements are not
            // verified here.
            3 -> DigitalScorecardsEnterScoresActivity.onFoursomesLoaded(target as DigitalScorecardsEnterScoresActivity, value as List<*>)
            4 -> ScoreReviewActivity.checkLocationOutsideArea(target as ScoreReviewActivity, value as Location)
            // This is the only kind that calls an instance method on the target rather than a
            // static handler in a companion object.
            5 -> (target as RulesOfficialViewModel).onFoursomeItemClick(value as RulesOfficialFoursome)
            6 -> CourseDetailsActivity.onCourseLocationLoaded(target as CourseDetailsActivity, value as Location)
            // Other kinds were react-native-screens internals merged into this class; they stay in that library.
            else -> null
        }
    }
}
