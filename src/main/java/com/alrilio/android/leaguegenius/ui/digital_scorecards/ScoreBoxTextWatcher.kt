/*
 * Keeps a player's score list in step as one score box in the review table is edited. Each edit
 * writes the parsed value into activity.currentPlayerScores, recomputes the player's totals and
 * re-marks the legend for that box. It then may move focus to the next box.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.text.Editable
import android.text.TextWatcher
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer

class ScoreBoxTextWatcher(private val viewHolder : ScoreReviewActivity.ViewHolder, private val positionInLine : Int, private val activity: ScoreReviewActivity, private val players : List<DigitalScorecardPlayer>, private val playerPositionInTeam : Int, private val tableHolder : ScoreReviewActivity.MarkerViewHolder, private val isMyScoresTable : Boolean, private val adapter : ScoreReviewActivity.ScoreReviewAdapter): TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

    override fun afterTextChanged(editable: Editable) {
        // Keeps the cursor at the end of the box's text after every change.
        viewHolder.editText.setSelection(viewHolder.editText.text.length)
        // boxes after the ninth one are shifted back by one in the scores list
        val scoreIndex =
            if (positionInLine >= 9) positionInLine - 1
            else
                positionInLine
        // Example: positionInLine 10 writes scores[9], while positions 0 to 8 map to themselves.
        // The player's list must already be in the map, or the !! throws.
        val scores: ArrayList<String> = activity.currentPlayerScores.get(players[playerPositionInTeam].id)!!
        scores[scoreIndex] = activity.getScoreValue(editable.toString()).toString()
        activity.currentPlayerScores[players[playerPositionInTeam].id] = scores

        viewHolder.editText.parent.parent
        activity.computeTotals(tableHolder, players[playerPositionInTeam], playerPositionInTeam)
        activity.markAndApplyLegend(tableHolder, players[playerPositionInTeam], playerPositionInTeam, positionInLine, isMyScoresTable)

        // Focus moves only when the adapter judges the entry complete, and the player's nine-hole
        // and front-nine flags are passed along for choosing the next box.
        if (adapter.shouldMoveToNext(editable.toString())) {
            adapter.moveToNext(viewHolder.editText, players[playerPositionInTeam].isPlayingNineHoles, players[playerPositionInTeam].isPlayingFrontNine, positionInLine)
        }
    }
}
