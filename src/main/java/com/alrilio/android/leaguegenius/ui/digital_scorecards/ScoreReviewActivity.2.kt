package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity

class ScoreReviewActivity : GeniusActivity() {

    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome

    private lateinit var proximaNovaFont: Typeface
    private lateinit var proximaNovaBoldFont: Typeface

    private lateinit var holeText: String
    private lateinit var yardageText: String
    private lateinit var parText: String
    private lateinit var officialScoreText: String
    private lateinit var notesText: String
    private lateinit var noteText: String

    internal var roundId: String? = null
    private var leagueColor = 0
    private lateinit var leagueName: String

    private var comesFromEnterScores = false

    private lateinit var customerRegion: String

    private var orientation = 0

    private var currentPlayerId: String? = null

    private fun changePlayerHandicapView(player: DigitalScorecardPlayer, index: Int, viewToChange: ConstraintLayout, handicapInfoIsSet: Boolean) {
        val playerInitials: TextView
        val handicapIndex: TextView
        val courseHandicap: TextView
        val playingHandicap: TextView
        val handicapIndexText: TextView
        val courseHandicapText: TextView
        val playingHandicapText: TextView
        val playerSeparator: View
        val playerSeparator2: View
        val handicapInfo: TextView
        // Index 0 and 1 fill the first two slots. Every other index, including 3 or higher, fills
        // the third slot.
        when (index) {
            0 -> {
                playerInitials = viewToChange.findViewById(R.id.player1_initials)
                handicapIndex = viewToChange.findViewById(R.id.handicap_index_player_1)
                courseHandicap = viewToChange.findViewById(R.id.course_handicap_player_1)
                playingHandicap = viewToChange.findViewById(R.id.playing_handicap_player_1)
                handicapIndexText = viewToChange.findViewById(R.id.handicap_index_player_1_text)
                courseHandicapText = viewToChange.findViewById(R.id.course_handicap_player_1_text)
                playingHandicapText = viewToChange.findViewById(R.id.playing_handicap_player_1_text)
                playerSeparator = viewToChange.findViewById(R.id.player_1_separator)
                playerSeparator2 = viewToChange.findViewById(R.id.divider_player_1)
                handicapInfo = viewToChange.findViewById(R.id.player_1_handicap_info_text)
            }
            1 -> {
                playerInitials = viewToChange.findViewById(R.id.player2_initials)
                handicapIndex = viewToChange.findViewById(R.id.handicap_index_player_2)
                courseHandicap = viewToChange.findViewById(R.id.course_handicap_player_2)
                playingHandicap = viewToChange.findViewById(R.id.playing_handicap_player_2)
                handicapIndexText = viewToChange.findViewById(R.id.handicap_index_player_2_text)
                courseHandicapText = viewToChange.findViewById(R.id.course_handicap_player_2_text)
                playingHandicapText = viewToChange.findViewById(R.id.playing_handicap_player_2_text)
                playerSeparator = viewToChange.findViewById(R.id.player_2_separator)
                playerSeparator2 = viewToChange.findViewById(R.id.divider_player_2)
                handicapInfo = viewToChange.findViewById(R.id.player_2_handicap_info_text)
            }
            else -> {
                playerInitials = viewToChange.findViewById(R.id.player3_initials)
                handicapIndex = viewToChange.findViewById(R.id.handicap_index_player_3)
                courseHandicap = viewToChange.findViewById(R.id.course_handicap_player_3)
                playingHandicap = viewToChange.findViewById(R.id.playing_handicap_player_3)
                handicapIndexText = viewToChange.findViewById(R.id.handicap_index_player_3_text)
                courseHandicapText = viewToChange.findViewById(R.id.course_handicap_player_3_text)
                playingHandicapText = viewToChange.findViewById(R.id.playing_handicap_player_3_text)
                playerSeparator = viewToChange.findViewById(R.id.player_3_separator)
                playerSeparator2 = viewToChange.findViewById(R.id.divider_player_3)
                handicapInfo = viewToChange.findViewById(R.id.player_3_handicap_info_text)
            }
        }
        playerInitials.visibility = View.VISIBLE
        handicapIndex.visibility = View.VISIBLE
        courseHandicap.visibility = View.VISIBLE
        playingHandicap.visibility = View.VISIBLE
        handicapIndexText.visibility = View.VISIBLE
        courseHandicapText.visibility = View.VISIBLE
        playingHandicapText.visibility = View.VISIBLE
        handicapInfo.visibility = View.VISIBLE

        playerInitials.typeface = proximaNovaBoldFont
        handicapIndex.typeface = proximaNovaBoldFont
        courseHandicap.typeface = proximaNovaBoldFont
        playingHandicap.typeface = proximaNovaBoldFont
        handicapIndexText.typeface = proximaNovaFont
        courseHandicapText.typeface = proximaNovaFont
        playingHandicapText.typeface = proximaNovaFont
        // Initials colours alternate by index, so neighbouring players never share a colour.
        if (index % 2 == 0) {
            playerInitials.setTextColor(getColor(R.color.score_review_initials_1))
        } else {
            playerInitials.setTextColor(getColor(R.color.score_review_initials_2))
        }
        val hcapIndex = player.handicapIndex
        // A null handicap value and an empty one are treated the same, and that field and its
        // label are hidden.
        val hcapIndexIsEmpty = hcapIndex == null || hcapIndex.isEmpty()
        val courseH = player.courseHandicap
        val courseHIsEmpty = courseH == null || courseH.isEmpty()
        val playingH = player.playingHandicap
        val playingHIsEmpty = playingH == null || playingH.isEmpty()
        // In these two regions the course handicap is never shown, even when it has a value.
        val isAusOrNz = customerRegion == "Australia" || customerRegion == "New Zealand"

        // With no handicap index, the info text is hidden too, since it sits beside the index.
        if (hcapIndexIsEmpty) {
            handicapIndex.visibility = View.GONE
            handicapIndexText.visibility = View.GONE
            playerSeparator.visibility = View.GONE
            handicapInfo.visibility = View.GONE
        } else {
            handicapIndex.text = hcapIndex
        }
        if (!courseHIsEmpty && !isAusOrNz) {
            courseHandicap.text = courseH
        } else {
            courseHandicapText.visibility = View.GONE
            courseHandicap.visibility = View.GONE

            // If the handicap index is empty and playing handicap is empty, remove the first separator view.
            // If the HCap index is empty AND the playing handicap isn't empty, remove the second separator view.
            // If the HCap index isn't empty, remove the first separator view.
            if (hcapIndexIsEmpty && playingHIsEmpty) {
                playerSeparator.visibility = View.GONE
            } else if (hcapIndexIsEmpty && playingH.isNotEmpty()) {
                playerSeparator2.visibility = View.GONE
            } else if (hcapIndex.isNotEmpty() && playingHIsEmpty) {
                playerSeparator.visibility = View.GONE
            } else if (hcapIndex.isNotEmpty() && playingH.isNotEmpty()) {
                playerSeparator.visibility = View.GONE

            }
        }

        // Hiding the playing handicap also removes the second separator, even if the branch above
        // already removed the first.
        if (playingHIsEmpty) {
            playingHandicapText.visibility = View.GONE
            playingHandicap.visibility = View.GONE
            playerSeparator2.visibility = View.GONE
        } else {
            playingHandicap.text = playingH
        }
        // The action is attached even when the info text is hidden just below, so showing it again
        // later needs no more setup.
        setHandicapInfoAction(handicapInfo)

        // When the caller says the info has already been set, this player's info text stays
        // hidden.
        if (handicapInfoIsSet) {
            handicapInfo.visibility = View.GONE
        }

        playerInitials.text = extractInitials(listOf(player))


    }

    /**
     * The drawable is expected to be layered, with a GradientDrawable as its first layer. If the
     * casts fail, the colour is applied as a multiply filter on a ColorDrawable instead.
     */
    private fun changeUnderlineBackground(toChange: RelativeLayout, color: Int) {
        toChange.background = getDrawable(R.drawable.rectangle_rounded_top_corners)
        try {
            ((toChange.background as LayerDrawable).getDrawable(0) as GradientDrawable).setColor(getColor(color))
        } catch (e: Exception) {

            (toChange.background as ColorDrawable).colorFilter = PorterDuffColorFilter(getColor(color), PorterDuff.Mode.MULTIPLY)

        }
    }

    /**
     * Undoing changes restarts this screen with the same extras plus undo_changes_pressed, so the
     * screen is rebuilt from a fresh state.
     */
    private fun clearScores() {
        val intent = Intent(this@ScoreReviewActivity, ScoreReviewActivity::class.java)
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.round_id", roundId)
        intent.putExtra("league_colors", leagueColor)
        intent.putExtra("league_name", leagueName)
        intent.putExtra("comes_from_enter_scores", comesFromEnterScores)
        intent.putExtra("undo_changes_pressed", true)
        intent.putExtra("orientation", orientation)
        startGeniusActivity(intent)
        finish()
        // Called after finish() with zero animations, so the reload appears in place instead of as
        // a screen transition.
        overridePendingTransition(0, 0)
    }

    /**
     * Scores are a comma-separated list in hole order, with "-1" meaning no score entered. Returns
     * the 1-based number of the last hole that has a score. "4,5,-1,-1" gives 2; if every entry is
     * "-1" it stops at the first entry and gives 1.
     */
    private fun computeLastHole(player: DigitalScorecardPlayer): Int {
        val score = player.scores.split(',')
        var i = score.size - 1
        while (score[i] == "-1") {
            if (i == 0) {
                break
            }
            i--
        }
        return i + 1
    }

    /**
     * Returns the players of the team that contains currentPlayerId, taken from the foursome
     * player list in its own order.
     */
    private fun computeMyScoresTeam(): List<DigitalScorecardPlayer> {
        val playersPerTeam = getTeams(digitalScorecardFoursome.getFoursomePlayers())

        var teamMarkerId = ""
        var shouldReturn = false

        for (x in playersPerTeam) {
            teamMarkerId = x
            // A team marker reads "start_count". "2_2" covers players at positions 2 and 3 of the
            // foursome list.
            val ranges = teamMarkerId.split("_").toTypedArray()
            for (i in ranges[0].toInt() until (ranges[1].toInt() + ranges[0].toInt())) {
                if (digitalScorecardFoursome.getFoursomePlayers().get(i).id == currentPlayerId) {
                    shouldReturn = true
                    break
                }
            }
            if (shouldReturn) break
        }
        // Only the marker of the team that holds the current player is kept. A team that merely
        // came last in the loop is not used.
        if (!shouldReturn) teamMarkerId = ""

        val allPlayers = ArrayList<DigitalScorecardPlayer>()
        for (player in digitalScorecardFoursome.getFoursomePlayers()) {
            allPlayers.add(player)
        }

        val ranges = teamMarkerId.split("_").toTypedArray()
        val teamIndexStart = ranges[0].toInt()
        val playersInTeam = ranges[1].toInt()
        val result = ArrayList<DigitalScorecardPlayer>()
        for (i in teamIndexStart until (teamIndexStart + playersInTeam)) {
            result.add(allPlayers[i])
        }
        return result
    }

    /**
     * currentHole 9, 19 and 20 are the Out, In and Total summary columns. For any other value the
     * hole shown is currentHole + j + 1, so currentHole 0 with j 2 is hole 3.
     */
    private fun computeTotalInOut(marker: DigitalScorecardPlayer, type: String, currentHole: Int, j: Int): String {
        var output: String = ""
        if (type == holeText) {
            when (currentHole) {
                // A front-nine-only round ends at the Out column, so that column is labelled as
                // the total.
                9 -> output = if (marker.isPlayingNineHoles && marker.isPlayingFrontNine) {
                    TranslationsStringsProvider.getString("total", this)
                } else {
                    TranslationsStringsProvider.getString("out", this)
                }
                // A back-nine-only round ends at the In column, so that column is labelled as the
                // total.
                19 -> output = if (marker.isPlayingNineHoles && !marker.isPlayingFrontNine) {
                    TranslationsStringsProvider.getString("total", this)
                } else {
                    TranslationsStringsProvider.getString("in", this)
                }
                20 -> output = TranslationsStringsProvider.getString("total", this)
                else -> output = (currentHole + j + 1).toString()
            }
        } else if (type == officialScoreText) {
            when (currentHole) {
                9 -> {
                    // A zero total leaves the cell empty rather than showing 0.
                    if (marker.totalScoreOut != 0) output = marker.totalScoreOut.toString()
                }
                19 -> {
                    if (marker.totalScoreIn != 0) output = marker.totalScoreIn.toString()
                }
                20 -> {
                    if (marker.totalScore != 0) output = marker.totalScore.toString()
                }
                else -> {
                    output = marker.getScores(currentHole + j + 1)
                    output = getScoreToDisplay(output)
                }
            }
        } else if (type == parText) {
            output = when (currentHole) {
                9 -> marker.totalParOut.toString()
                19 -> marker.totalParIn.toString()
                20 -> marker.totalPar.toString()
                else -> {
                    val holePar = marker.getPar(currentHole + j + 1)
                    // "-1" marks a hole with no par, so the cell stays blank.
                    if (holePar != "-1") holePar
                    else ""
                }
            }
        } else if (type == yardageText) {
            output = when (currentHole) {
                9 -> digitalScorecardFoursome.totalYdsOut.toString()
                19 -> digitalScorecardFoursome.totalYdsIn.toString()
                20 -> digitalScorecardFoursome.totalYds.toString()
                else -> {

                    val holeYdsString = digitalScorecardFoursome.getYards(currentHole + j + 1)
                    // "-1" marks a hole with no yardage, so the cell stays blank.
                    if (holeYdsString != "-1") holeYdsString
                    else ""
                }
            }
        } else if (type == TranslationsStringsProvider.getString("stroke", this)) {

            when (currentHole) {
                // Stroke rows have nothing to show in the summary columns.
                9 -> output = ""
                19 -> output = ""
                20 -> output = ""
                else -> {
                    output = digitalScorecardFoursome.getPlayerNotes().getStrokes(currentHole + j + 1)

                    if (output == "-1") {
                        output = ""
                    }
                }
            }
        } else if (type == notesText || type == noteText) {
            when (currentHole) {
                9 -> output = if (marker.totalNoteOut != 0) {
                    marker.totalNoteOut.toString()
                } else {
                    ""
                }
                19 -> output = if (marker.totalNoteIn != 0) {
                    marker.totalNoteIn.toString()
                } else {
                    ""
                }
                20 -> output = if (marker.totalNote != 0) {
                    marker.totalNote.toString()
                } else {
                    ""
                }
                else -> output = marker.getNotesScore(currentHole + j + 1)
            }
        }


        return output
    }

}
