package com.alrilio.android.leaguegenius.ui.digital_scorecards

import com.facebook.imagepipeline.producers.i0_2
import pipeline.ProducerFactory
import setup.Initializer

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
    else -> {
      val supplier: ProducerFactory = target as ProducerFactory
      // Initialization runs before the supplier's producer is fetched and wrapped.
      Initializer.initialize()
      val inputProducer = supplier.supplier.get()
      val wrappedProducer = supplier.createProducer(inputProducer);
      i0_2(wrappedProducer, supplier.options)
    }
  }
}
