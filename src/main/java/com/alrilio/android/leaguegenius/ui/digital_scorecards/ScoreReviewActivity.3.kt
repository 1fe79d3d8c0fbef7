package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardMarker
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.model.HandicapInfo
import com.alrilio.android.leaguegenius.model.PlayerModel
import com.alrilio.android.leaguegenius.model.digital_scorecards.AggregatesScoresBody
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel
import delegates.PersistentValue
import java.util.Locale
import kotlin.math.roundToInt

// This file is one excerpt of the ScoreReviewActivity class. It covers drawing the marker and
// score tables, computing totals, formatting scores and the keyboard input handling.
// Members used here and declared elsewhere in the class:
// private fun areOriginalScores(): Boolean
// private fun cacheSaveScoresTimestamp()
// private fun clearScores()
// private fun computeLastHole(player: DigitalScorecardPlayer): Int
// private fun computeMyScoresTeam(): List<DigitalScorecardPlayer>
// private fun getPlayersBlock(players: List<DigitalScorecardPlayer>, isMarker: Boolean): View
// private fun getTeamPlayers(players: List<DigitalScorecardPlayer>, scoreEntityPos: Int, length: Int): List<DigitalScorecardPlayer>
// private fun getTeams(mEntries: List<DigitalScorecardPlayer>): List<String>
// private fun hideKeyboard()
// private fun isFrontNine(pars: List<String>): Boolean
// private fun isNineHole(pars: List<String>): Boolean
// private fun listToString(list: List<String>): String
// private fun replaceZero(scores: List<String>): String
// private fun sendScoresAndNotes()
// private fun showHeadersProgressBars()
// private fun showUnsavedScoresDialog(action: String)
// fun getScoreValue(score: String): Int
// class MarkerViewHolder
// class MarkersAdapter
// fun getTeamTable(teamPlayers: List<DigitalScorecardPlayer>, isMyScoresTable: Boolean): View
class ScoreReviewActivity : GeniusActivity() {
    private lateinit var scoringViewModel: ScoringViewModel
    private lateinit var foursomeViewModel: FoursomeViewModel
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    private lateinit var mMarkersAdapter: MarkersAdapter
    private lateinit var mMarkersView: LinearLayoutCompat

    internal var areScoresSaved = false
    internal var areNotesSaved = false
    internal var areEditScoresSaved = false
    private var keyboardShowing = false

    private val playersHeaders = HashMap<String, View>()
    private var value = ""
    private var mTeams = listOf<String>()
    internal val currentPlayerScores = HashMap<String, ArrayList<String>>()
    internal var roundId: String? = null
    internal var digitalScorecardId: String? = null
    internal lateinit var loadingDialog: LoadingDialog

    private var lastHole by PersistentValue<Int>()
    private var comesFromUk by PersistentValue(false)

    private fun fetchFoursomes(isRefresh: Boolean) {
        if (keyboardShowing) {
            hideKeyboard()
        }

        if (!isRefresh) {
            loadingDialog.startLoadingDialog()
        }

        foursomeViewModel.callFoursomes()
    }

    internal fun computeTotals(
        tableHolder: MarkerViewHolder,
        player: DigitalScorecardPlayer,
        playerPositionInTeam: Int
    ) {
        var totalFront9 = 0
        var totalBack9 = 0
        for (hole in 0 until 18) {
            var score = currentPlayerScores[player.id]!![hole]
            // Placeholder values "-1", "-2", "null" and anything below -100 count as 0, so they
            // never change a total. Any other text must parse as an Int.
            if (score == "-1" || score == "-2" || score == "null" || score.toInt() < -100) {
                score = "0"
            }
            if (hole < 9) {
                totalFront9 += score.toInt()
            } else {
                totalBack9 += score.toInt()
            }
        }

        val isPlayingInFoursome =
            computeMyScoresTeam().any { it.id == player.id }
        val playerTableScores = tableHolder
            .mScoresAndNotesView
            .getChildAt(if (isPlayingInFoursome) 2 + (playerPositionInTeam * 4) else playerPositionInTeam * 4) as LinearLayout

        val column = playerTableScores.getChildAt(0) as LinearLayout

        // Column child 9 holds the first nine-hole total. On 18 holes, child 19 holds the
        // back-nine total and child 20 the overall total. A total of 0 shows as blank.
        if (player.isPlayingNineHoles && player.isPlayingFrontNine) {
            val tv = column.getChildAt(9).findViewById<TextView>(R.id.common_view_score)
            tv.text = if (totalFront9 == 0) "" else totalFront9.toString()
        } else if (player.isPlayingNineHoles && !player.isPlayingFrontNine) {
            val tv = column.getChildAt(9).findViewById<TextView>(R.id.common_view_score)
            tv.text = if (totalBack9 == 0) "" else totalBack9.toString()
        } else {
            val front9View = column.getChildAt(9).findViewById<TextView>(R.id.common_view_score)
            val back9View = column.getChildAt(19).findViewById<TextView>(R.id.common_view_score)
            val totalView = column.getChildAt(20).findViewById<TextView>(R.id.common_view_score)

            front9View.text = if (totalFront9 == 0) "" else totalFront9.toString()
            back9View.text = if (totalBack9 == 0) "" else totalBack9.toString()
            val total = totalFront9 + totalBack9
            totalView.text = if (total == 0) "" else total.toString()
        }
    }

    companion object {
        private fun handleKeyboardButton(value: String, activity: ScoreReviewActivity, view: View) {
            // Keypad rule: a typed "1" or "X1" waits for a second digit, which forms 10–19 or
            // X10–X19. Any other single entry is replaced by the next digit.
            when (value) {
                "save_scores_and_notes" -> {
                    activity.sendScoresAndNotes()
                    activity.showHeadersProgressBars()
                    activity.cacheSaveScoresTimestamp()
                }
                "clear_scores" -> if (!activity.areOriginalScores()) {
                    activity.showUnsavedScoresDialog("clear_scores")
                } else {
                    activity.clearScores()
                }
                "X" -> if (activity.currentFocus is EditText) {
                    val curFocusedEditText =
                        activity.currentFocus as EditText
                    // "X" is ignored while the field holds "1", so "1X" can never be built.
                    // Otherwise the field becomes just "X".
                    if (curFocusedEditText.text.toString() != "" && curFocusedEditText.text.toString() == "1") {
                    } else {
                        curFocusedEditText.setText("X")
                    }
                }
                "C" -> if (activity.currentFocus is EditText) {
                    val curFocusedEditText =
                        activity.currentFocus as EditText
                    activity.value = curFocusedEditText.text.toString()
                    // Deletes the last character. An empty field stays empty.
                    if (activity.value.isNotEmpty()) {
                        activity.value = activity.value.substring(0, activity.value.length - 1)
                    } else {
                        val ed =activity.currentFocus as EditText
                        activity.value = ed.text.toString()
                        if (activity.value.isNotEmpty()) {
                            activity.value =
                                activity.value.substring(0, activity.value.length - 1)
                        }
                    }
                    curFocusedEditText.setText(activity.value)
                }
                "0" -> if (activity.currentFocus is EditText) {
                    val curFocusedEditText =
                        activity.currentFocus as EditText
                    // "0" is accepted only as the second digit of "10" or "X10". A leading zero is
                    // dropped.
                    if (curFocusedEditText.text.toString() == "1" || curFocusedEditText.text.toString() == "X1") {
                        activity.value =
                            curFocusedEditText.text.toString() + "0"
                        curFocusedEditText.setText(activity.value)
                    }
                }
                else -> {
                    if (activity.currentFocus is EditText) {
                        val curFocused = activity.currentFocus as EditText
                        // A digit after "X" is appended, for example "X" then "5" gives "X5".
                        if (curFocused.text.toString() == "X") {
                            activity.value = curFocused.text.toString() + value
                            curFocused.setText(activity.value)
                        } else if (curFocused.text.toString() != "1" && curFocused.text.toString() != "" && curFocused.text.toString() !=
                            "X1"
                        ) {
                            activity.value = value
                            curFocused.setText(activity.value)
                        } else {
                            // Reached for an empty field, "1" or "X1", so the digit is appended:
                            // "1" then "2" gives "12".
                            activity.value = curFocused.text.toString() + value
                            curFocused.setText(activity.value)
                        }
                    }
                }
            }
        }
    }

    private fun View.fadeInAnimation(
        duration: Long = 300,
        completion: (() -> Unit)? = null
    ) {
        // Alpha is zeroed before the view is made visible, so it never shows at full opacity
        // before fading in.
        this.alpha = 0f
        this.visibility = View.VISIBLE
        this.animate()
            .alpha(1f)
            .setDuration(duration)
            .withEndAction { completion?.invoke() }
    }

    private fun View.fadeOutAnimation(duration: Long = 300,
                         visibility:Int = View.INVISIBLE, completion: (() -> Unit)? = null) {
        this.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                // Visibility changes only when the fade ends, so the view stays visible while it
                // fades out.
                this.visibility = visibility
                completion?.invoke()
            }
    }

    internal fun fetchAggregatesScores() {
        // The request goes out only after scores, notes and edited scores have all been saved. The
        // flags are cleared first, so a repeat call does nothing until all three are set again.
        if (areScoresSaved && areNotesSaved && areEditScoresSaved) {
            areScoresSaved = false
            areNotesSaved = false
            areEditScoresSaved = false
            val body = getAggregatesBody()
            scoringViewModel.fetchAggregatesScores(roundId, digitalScorecardId, body)
        }
    }

    private fun drawMarkerTables() {
        for (team in mTeams.indices) {
            // Each team entry is "start_length", for example "4_2", which gives the players
            // starting at position 4, two of them.
            val playerPos = mTeams[team].split("_").toTypedArray()
            val scoreEntityPos = playerPos[0].toInt()
            val length = playerPos[1].toInt()

            val teamPlayers =
                getTeamPlayers(digitalScorecardFoursome.markerList, scoreEntityPos, length)

            digitalScorecardFoursome.setTotals()

            val teamTable = mMarkersAdapter.getTeamTable(teamPlayers, false) as LinearLayout
            val playersBlock = getPlayersBlock(teamPlayers, false)
            mMarkersView.addView(playersBlock)
            mMarkersView.addView(teamTable)

            // Header key is the player ids joined by "_", for example "12_34". An empty team would
            // make substring(0, -1) throw.
            val sb = StringBuilder()
            for (player in teamPlayers) {
                sb.append(player.id.toString()).append("_")
            }
            playersHeaders[sb.substring(0, sb.length - 1)] = playersBlock
        }
    }

    /**
     * This sets mTeams, so it must run before drawMarkerTables reads it.
     */
    private fun drawMyScoresTable() {
        val teamPlayers = digitalScorecardFoursome.foursomePlayers
        // The header key uses the same id format as drawMarkerTables.
        mTeams = getTeams(teamPlayers)
        val myScoresTeamPlayers = computeMyScoresTeam()
        val teamTable = mMarkersAdapter.getTeamTable(myScoresTeamPlayers, true) as LinearLayout
        val playersBlock = getPlayersBlock(myScoresTeamPlayers, true)
        mMarkersView.addView(playersBlock)
        mMarkersView.addView(teamTable)

        val sb = java.lang.StringBuilder()
        for (player in myScoresTeamPlayers) {
            sb.append(player.id + "_")
        }
        playersHeaders[sb.substring(0, sb.length - 1)] = playersBlock
    }

    private fun convertDpToPixel(dp: Float): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Density is relative to 160 dpi, so 16dp at 480 dpi gives 48 px. It uses system metrics,
        // not this activity's resources.
        return ((dp * (displayMetrics.densityDpi / 160f))).roundToInt()
    }

    /**
     * Builds 18 comma-separated values with no trailing comma, for example "4,5,3,…,4".
     */
    private fun convertScores(player: DigitalScorecardPlayer): String {
        // currentPlayerScores must already hold at least 18 entries for this player.
        val scores = currentPlayerScores[player.id]!!
        var scoresNotes = ""
        for (hole in 0 until 18) {
            val score = scores[hole]
            scoresNotes = if (hole != 17) {
                val token = "${getScoreValue(score)},"
                "$scoresNotes$token"
            } else {
                val token = getScoreValue(score).toString()
                "$scoresNotes$token"
            }
        }

        return scoresNotes
    }

    /**
     * Builds initials joined by " + ", for example "AB + CD". A missing name part is skipped, and
     * the final " + " is removed.
     */
    private fun extractInitials(players: List<DigitalScorecardPlayer>): String {
        val sb = StringBuilder()

        for (player in players) {
            if (!player.firstName.isNullOrEmpty()) {
                sb.append(player.firstName.first().toString().uppercase(Locale.ROOT))
            }

            if (!player.lastName.isNullOrEmpty()) {
                sb.append(player.lastName.first().toString().uppercase(Locale.ROOT))
            }

            sb.append(" + ")
        }

        return sb.substring(0, sb.length - 3)
    }

    /**
     * Turns a tenths digit 1–9 into an HTML fraction. 5 is shown reduced as 1/2. Any other value
     * gives an empty string.
     */
    private fun decToFraction(handicap: Int): String {
        return when (handicap) {
            1 -> "<sup>1</sup>&frasl;<sub>10</sub>"
            2 -> "<sup>2</sup>&frasl;<sub>10</sub>"
            3 -> "<sup>3</sup>&frasl;<sub>10</sub>"
            4 -> "<sup>4</sup>&frasl;<sub>10</sub>"
            5 -> "<sup>1</sup>&frasl;<sub>2</sub>"
            6 -> "<sup>6</sup>&frasl;<sub>10</sub>"
            7 -> "<sup>7</sup>&frasl;<sub>10</sub>"
            8 -> "<sup>8</sup>&frasl;<sub>10</sub>"
            9 -> "<sup>9</sup>&frasl;<sub>10</sub>"
            else -> ""
        }
    }

    private fun getAggregatesBody(): AggregatesScoresBody {
        val playersHandicap = mutableMapOf<String, String>()
        // Only players with a playing handicap are sent, keyed by their id as a string.
        digitalScorecardFoursome.foursomePlayers.forEach { player ->  player.playingHandicap?.let {
            playersHandicap[player.id.toString()] = player.playingHandicap
        } }
        return AggregatesScoresBody(
            playersHandicap,
            digitalScorecardFoursome.foursomeId.toString()
        )
    }

    private fun getDigitalScorecardPlayer(
        player: PlayerModel,
        marker: DigitalScorecardMarker,
        par: List<String>,
        handicap: List<String>,
        handicapInfo: Map<String,HandicapInfo>
    ): DigitalScorecardPlayer {
        val dp = DigitalScorecardPlayer()
        dp.id = player.id
        dp.name = player.name
        dp.lastName = player.lastName
        dp.firstName = player.firstName
        dp.teamName = player.teamName
        // Strokes come from the handicap list passed in, not from the player model.
        dp.strokes = listToString(handicap)
        dp.combinedDotsByHole = listToString(player.combinedDotsByHole)
        dp.scoringRegimeArray = listToString(player.scoringRegimeArray)
        dp.markerSignedScore = marker.markerSignedScore
        dp.playerSignedScore = marker.playerSignedScore
        dp.yourMarkerSignedAsMarker = marker.yourMarkerSignedAsMarker
        dp.markerFor = marker.markerFor
        dp.playerMarker = marker.playerMarker
        dp.par = player.par
        dp.scores = replaceZero(player.scores)
        // This must follow the scores assignment, because computeLastHole reads dp.
        dp.lastHole = computeLastHole(dp)
        dp.handicapIndex = player.usgaIndex
        // A player missing from handicapInfo gets null course and playing handicaps.
        dp.courseHandicap = handicapInfo[dp.id.toString()]?.courseHandicap
        dp.playingHandicap = handicapInfo[dp.id.toString()]?.playingHandicap
        // Nine-hole and front-nine flags are derived from the par list passed in, not from
        // player.par.
        dp.isPlayingNineHoles = isNineHole(par)
        dp.isPlayingFrontNine = isFrontNine(par)
        return dp

    }
}
