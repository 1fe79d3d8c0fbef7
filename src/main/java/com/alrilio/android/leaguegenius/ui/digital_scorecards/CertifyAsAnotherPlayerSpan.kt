/*
 * Makes a piece of text on the score review screen clickable. A tap opens DigitalScorecardsPopUp
 * as a certify pop-up that signs as marker, passing the message, the player ids and the review
 * activity's scorecard, marker and round ids. The result comes back through the activity's
 * resultLauncher. The span is drawn in orange with no underline.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alrilio.android.leaguegenius.R

class CertifyAsAnotherPlayerSpan(private val activity: ScoreReviewActivity, private val message: String, private val playerIds: ArrayList<String>) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, DigitalScorecardsPopUp::class.java)
        intent.putExtra("message", message)
        intent.putExtra("sign_as_marker", true)
        intent.putExtra("is_certify_pop_up", true)
        intent.putExtra("player_ids", playerIds)
        intent.putExtra("digital_scorecard_id", activity.digitalScorecardId)
        intent.putExtra("marker_id", activity.mMarker.id)
        intent.putExtra("round_id", activity.roundId)
        activity.resultLauncher.launch(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = activity.getColor(R.color.lg_orange)
    }
}
