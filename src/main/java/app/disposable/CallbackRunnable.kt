package app.disposable

import com.alrilio.android.leaguegenius.ui.digital_scorecards.ScoreReviewActivity

/**
 * A Runnable that calls [callback] directly, or hands it to [ScoreReviewActivity] for any other [type].
 */
class CallbackRunnable(
    private val callback: () -> Unit,
    private val type: Int,
) : Runnable {

    /**
     * Type 0 invokes the callback on this thread. Any other value hands it to ScoreReviewActivity.
     */
    override fun run() {
        when (type) {
            0 -> callback.invoke()
            else -> ScoreReviewActivity.handlePostedCallback(callback)
        }
    }
}
