package com.alrilio.android.leaguegenius.ui.digital_scorecards

public class ScorecardSupplierFunction(
  private val kind: Int,
  private val target: Any
) : Function0<Any?> {
  /**
   * Kind 0 passes target as a Function0 to the enter-scores activity, any other kind to the
   * review activity.
   */
  public override fun invoke(): Any? = when (kind) {
    0 -> DigitalScorecardsEnterScoresActivity.invokeSupplier(target as Function0<*>)
    // Any other kind is the review screen (the image-pipeline branch of the merged class is
    // library code and is not kept).
    else -> ScoreReviewActivity.invokeSupplier(target as Function0<*>)
  }
}
