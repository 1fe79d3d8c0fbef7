package com.alrilio.android.leaguegenius.ui.digital_scorecards

import com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialViewModel

public class ScorecardCallbackFunction(
  private val kind: Int,
  private val target: Any
) : Function1<Any?, Any?> {
  /**
   * kind selects the call. target and p1 must match that kind's casts, or a ClassCastException is
   * thrown.
   */
  public override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> DigitalScorecardsEnterScoresActivity.onObserverResult(target as DigitalScorecardsEnterScoresActivity, p1 as
        Boolean)
    // Any other kind is the rules-official search box (the React Native screen-stack branch of
    // the merged class is library code and is not kept).
    else -> (target as RulesOfficialViewModel).onFoursomeSearchTextChanged(p1 as String)
  }
}
