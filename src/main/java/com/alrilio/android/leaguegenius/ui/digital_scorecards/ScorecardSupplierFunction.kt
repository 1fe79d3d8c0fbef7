package com.alrilio.android.leaguegenius.ui.digital_scorecards


public class ScorecardSupplierFunction(
  private val kind: Int,
  private val target: Any
) : Function0<Any?> {
  /**
   * Kinds 0 and 1 pass target as a Function0 to the matching activity. Any other kind expects a
   * ProducerFactory.
   */
  public override fun invoke(): Any? = when (kind) {
    0 -> DigitalScorecardsEnterScoresActivity.invokeSupplier(target as Function0<*>)
    1 -> ScoreReviewActivity.invokeSupplier(target as Function0<*>)
    // Other kinds were Fresco internals merged into this class; they stay in that library.
    else -> null
  }
}
