package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.alrilio.android.leaguegenius.R.id
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.DashboardActivity
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.google.android.material.tabs.TabLayout

class ScoreReviewActivity : GeniusActivity() {
    private var isFreshActivity = true
    /**
     * Cleared on each populateViews before the tables are redrawn.
     */
    private val playersHeaders = java.util.HashMap<String, View>()
    lateinit var mMarker: DigitalScorecardPlayer
    private lateinit var emptyMessage: TextView
    private lateinit var submittedScoresMessage: TextView
    private lateinit var mMarkersAdapter: MarkersAdapter
    private lateinit var mMarkersView: LinearLayoutCompat
    private lateinit var certifyAsAnotherPlayerLlc: LinearLayoutCompat
    private lateinit var awesomeFont: Typeface
    private lateinit var mTeams: List<String>
    /**
     * Player id to 18 per-hole strings, filled by resetCurrentScores.
     */
    val currentPlayerScores = hashMapOf<String, ArrayList<String>>()
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    private lateinit var leagueName: String
    private var leagueColor: Int = 0

    private lateinit var tabLayout: TabLayout
    private lateinit var actionBarSeparator: View
    private lateinit var menuImage: TextView

    /**
     * Colours the underlines of one hole cell depending on whether the two entered values match,
     * and shows the score legend when a score is present.
     */
    internal fun markAndApplyLegend(
        tableHolder: MarkerViewHolder,
        player: DigitalScorecardPlayer,
        playerPositionInTeam: Int,
        positionInLine: Int,
        isMyScoresTable: Boolean
    ) {
        // Each player takes four child rows in the scores table. The first compared row sits at
        // rowIndex and the second at rowIndex + 2. For example, the player at position 1 uses rows
        // 4 and 6.
        val rowIndex = playerPositionInTeam * 4
        val firstRow = tableHolder.mScoresAndNotesView.getChildAt(rowIndex) as LinearLayout
        val secondRow = tableHolder.mScoresAndNotesView.getChildAt(rowIndex + 2) as LinearLayout
        val firstCells = firstRow.getChildAt(0) as LinearLayout
        val secondCells = secondRow.getChildAt(0) as LinearLayout
        // Players on the back nine only have a nine-cell row, so the column index is shifted down
        // by ten. For example, positionInLine 10 is the first hole after the "Out" column and maps
        // to cell 0.
        val firstCell: View = if (player.isPlayingNineHoles && !player.isPlayingFrontNine) {
            firstCells.getChildAt(positionInLine - 10)
        } else {
            firstCells.getChildAt(positionInLine) as LinearLayout
        }
        val secondCell: View = if (player.isPlayingNineHoles && !player.isPlayingFrontNine) {
            secondCells.getChildAt(positionInLine - 10)
        } else {
            secondCells.getChildAt(positionInLine) as LinearLayout
        }
        // Columns from the tenth position on come after the "Out" column
        val holeOffset = if (positionInLine >= 9) -1 else 0
        val markersText = (firstCell.findViewById<View>(2131362280) as TextView).text.toString()
        // Each dot raises and each plus sign lowers the adjustment subtracted from the score
        var strokeAdjustment = 0
        for (index in 0 until markersText.length) {
            val character = markersText[index].toString()
            if (character == "\u2022") {
                strokeAdjustment++
            } else if (character == "+") {
                strokeAdjustment--
            }
        }
        // With the "Out" offset, positionInLine 3 gives hole 4, and positionInLine 10 gives hole
        // 10.
        val hole = positionInLine + 1 + holeOffset
        val par = digitalScorecardFoursome.getPar(hole)
        val legendImage = firstCell.findViewById<ImageView>(2131362823)
        val firstUnderline = firstCell.findViewById<RelativeLayout>(2131362330)
        val secondUnderline = secondCell.findViewById<RelativeLayout>(2131362330)
        val comparedScore: String
        val legendScore: String
        // The roles swap with the table. On the my-scores table the second row holds the editable
        // value, and the first row's label gives the legend score. On a marker table the first
        // row's input gives the legend score.
        if (isMyScoresTable) {
            val input = secondCell.findViewById<View>(2131362304) as EditText
            val label = firstCell.findViewById<View>(2131363516) as TextView
            comparedScore = input.text.toString()
            legendScore = label.text.toString()
        } else {
            val input = firstCell.findViewById<View>(2131362304) as EditText
            val label = secondCell.findViewById<View>(2131363516) as TextView
            legendScore = input.text.toString()
            comparedScore = label.text.toString()
        }
        // Holes whose regime is "x" or "disabled" only get the default underline colours. Their
        // legend is left untouched.
        if (player.getScoringRegimeArray(hole) != "x" && player.getScoringRegimeArray(hole) != "disabled") {
            // With the second row hidden there is nothing to compare against, so only the legend
            // is updated.
            if (secondCells.visibility == View.GONE) {
                if (legendScore != "") {
                    if (isMyScoresTable) {
                        legendImage.visibility = View.VISIBLE
                        // The legend compares the score, less the marker adjustment, with par. For
                        // example, a score of 5 with markers "••" is judged as 3.
                        legendImage.setImageDrawable(getLegendDrawable(getScoreValue(legendScore) - strokeAdjustment, par.toInt()))
                    } else {
                        legendImage.visibility = View.VISIBLE
                        legendImage.setImageDrawable(getLegendDrawable(getScoreValue(legendScore) - strokeAdjustment, par.toInt()))
                    }
                }
            } else if (legendScore != "" && comparedScore != "") {
                // On a match the legend is shown. On a mismatch both underlines share one colour
                // and the legend is hidden.
                if (legendScore == comparedScore) {
                    if (isMyScoresTable) {
                        changeUnderlineBackground(secondUnderline, 2131100629)
                        firstUnderline.setBackgroundColor(getColor(2131099767))
                    } else {
                        changeUnderlineBackground(firstUnderline, 2131099767)
                        secondUnderline.background = null
                    }
                    legendImage.visibility = View.VISIBLE
                    legendImage.setImageDrawable(getLegendDrawable(getScoreValue(legendScore) - strokeAdjustment, par.toInt()))
                } else if (isMyScoresTable) {
                    firstUnderline.setBackgroundColor(getColor(2131100630))
                    changeUnderlineBackground(secondUnderline, 2131100630)
                    legendImage.visibility = View.GONE
                } else {
                    changeUnderlineBackground(firstUnderline, 2131100630)
                    secondUnderline.setBackgroundColor(getColor(2131100630))
                    legendImage.visibility = View.GONE
                }
            } else if (legendScore != "") {
                if (isMyScoresTable) {
                    changeUnderlineBackground(secondUnderline, 2131100629)
                    firstUnderline.setBackgroundColor(getColor(2131099767))
                } else {
                    changeUnderlineBackground(firstUnderline, 2131099767)
                    secondUnderline.background = null
                }
                legendImage.visibility = View.VISIBLE
                legendImage.setImageDrawable(getLegendDrawable(getScoreValue(legendScore) - strokeAdjustment, par.toInt()))
            } else if (isMyScoresTable) {
                changeUnderlineBackground(secondUnderline, 2131100629)
                firstUnderline.setBackgroundColor(getColor(2131099767))
            } else {
                legendImage.visibility = View.GONE
                changeUnderlineBackground(firstUnderline, 2131099767)
                secondUnderline.background = null
            }
        } else {
            secondUnderline.setBackgroundColor(getColor(2131100629))
            firstUnderline.setBackgroundColor(getColor(2131099767))
        }
    }

    private fun modifyActionBar() {
        title = findViewById<View>(id.action_bar_title) as CharSequence?

        tabLayout = findViewById(id.tab_layout)
        actionBarSeparator = findViewById(id.actionbar_separator)
        tabLayout.visibility = View.GONE
        actionBarSeparator.visibility = View.GONE
        // menuImage and awesomeFont are lateinit and must be assigned before this runs, or access
        // throws.
        menuImage.text = resources.getString(2132017437)
        menuImage.typeface = awesomeFont
        menuImage.textSize = 30.0f
        menuImage.setTextColor(Color.BLACK)

    }

    private fun openDashboard() {
        val intent = Intent(this, DashboardActivity::class.java)
        // The dashboard receives the league name and colour under these extra keys.
        intent.putExtra("league_name", leagueName)
        intent.putExtra("league_colors", leagueColor)
        startGeniusActivity(intent)
    }

    private fun openDialog(message: String) {
        val i = Intent(this, DigitalScorecardsPopUp::class.java)
        i.putExtra("message", message)
        // The pop-up is opened with a continue button.
        i.putExtra("continue_button", true)
        startGeniusActivity(i)
    }

    /**
     * The positive button only dismisses the dialog. The negative button leaves for the
     * leaderboard.
     */
    internal fun openFinishingAlert() {
        val builder = AlertDialog.Builder(this)
        builder
                .setMessage(TranslationsStringsProvider.getString("you_finished_certifying_scores", this))
                .setPositiveButton(
                        TranslationsStringsProvider.getString("stay_on_this_page", this)
                    ) { _, _ -> }
                .setNegativeButton(
                        TranslationsStringsProvider.getString("view_leaderboard", this)
                    ) { _, _ -> goToLeaderboard() }
                .show()
    }

    internal fun populateViews() {
        mMarkersAdapter = MarkersAdapter(this)
        mMarker = digitalScorecardFoursome.playerNotes

        // mTeams is first built from foursomePlayers only to decide whether scores are reset. It
        // is then replaced by the marker teams, so this order must stay.
        mTeams = getTeams(digitalScorecardFoursome.foursomePlayers)
        if (mTeams.isNotEmpty()) {
            // With no teams the previous currentPlayerScores are kept.
            resetCurrentScores()
        }

        mTeams = getTeams(digitalScorecardFoursome.markerList)
        emptyMessage.visibility = View.GONE

        if (allPlayersAreCertified()) {
            submittedScoresMessage.visibility = View.VISIBLE
        } else {
            submittedScoresMessage.visibility = View.GONE
        }

        // Dialogs are set up only on the first populate, not on later refreshes.
        if (isFreshActivity) {
            initDialogs()
            isFreshActivity = false
        }

        // Old tables and headers are cleared before redrawing, so repeated calls do not stack
        // duplicate views.
        mMarkersView.removeAllViews()
        certifyAsAnotherPlayerLlc.removeAllViews()
        playersHeaders.clear()

        drawMarkerTables()
        drawMyScoresTable()
    }

    /**
     * Shows the course handicap only for non-gross tournaments and the Stableford points only when requested.
     */
    private fun processPairsHandicapInformationVisibility(
        headerRoot: View,
        isStableford: Boolean,
        isGross: Boolean
    ) {
        val courseHandicapValueRoot =
            headerRoot.findViewById<ConstraintLayout>(id.course_handicap_value_root)
        val stablefordPointsDescription =
            headerRoot.findViewById<TextView>(id.stableford_points_description)
        val stablefordPointsValue = headerRoot.findViewById<TextView>(id.stableford_points_value)

        // Checks if tournament is gross
        if (isGross) {
            // The safe calls skip views that this header layout does not contain.
            courseHandicapValueRoot?.visibility = View.GONE
        } else {
            courseHandicapValueRoot?.visibility = View.VISIBLE
        }
        // Checks if tournament is stableford
        if (isStableford) {
            stablefordPointsDescription?.visibility = View.VISIBLE
            stablefordPointsValue?.visibility = View.VISIBLE
        } else {
            stablefordPointsDescription?.visibility = View.GONE
            stablefordPointsValue?.visibility = View.GONE
        }
    }

    /**
     * Hides the handicap views for gross tournaments, otherwise fills them in for the player with [playerId].
     */
    private fun processSinglesHandicapInformationVisibility(
            headerRoot: View,
            playerId: String,
            isGross: Boolean
    ) {
        val indexesDescriptionRoot = headerRoot.findViewById<TextView>(id.indexes_description_root)
        val indexesDescriptionRootSeparator =
                headerRoot.findViewById<TextView>(id.indexes_description_root_separator)
        val courseHandicapDescriptionValue =
                headerRoot.findViewById<TextView>(id.course_handicap_description_value)
        val playingHandicapDescriptionValue =
                headerRoot.findViewById<TextView>(id.playing_handicap_description_value)
        val handicapIndexDescription =
                headerRoot.findViewById<TextView>(id.handicap_index_description)
        val holeIndexDescription = headerRoot.findViewById<TextView>(id.hole_index_description)
        val indexDescription = headerRoot.findViewById<TextView>(id.index_description)

        val handicapIndexDescriptionValue =
                headerRoot.findViewById<TextView>(id.handicap_index_description_value)
        val holeIndexValue = headerRoot.findViewById<TextView>(id.hole_index_value)

        // The label text is set even for gross tournaments, where it is hidden just below.
        courseHandicapDescriptionValue.text =
                TranslationsStringsProvider.getString(
                        "course_handicap_abbreviation",
                        this
                    )

        if (!isGross) {
            // If no player matches playerId, the handicap views are left unchanged.
            digitalScorecardFoursome.foursomePlayers.firstOrNull { playerId == it.id }?.let {
                setHandicapViews(it, headerRoot)
            }
        } else {
            indexesDescriptionRoot?.visibility = View.GONE
            indexesDescriptionRootSeparator?.visibility = View.GONE
            courseHandicapDescriptionValue.visibility = View.GONE
            playingHandicapDescriptionValue?.visibility = View.GONE
            handicapIndexDescription?.visibility = View.GONE
            holeIndexDescription?.visibility = View.GONE
            indexDescription?.visibility = View.GONE

            handicapIndexDescriptionValue?.visibility = View.GONE
            holeIndexValue?.visibility = View.GONE
        }
    }

    /**
     * A "0" score is written as "-2", and three "-1" entries are always appended. For example,
     * ["4", "0", "5"] gives "4,-2,5,-1,-1,-1". An empty list gives "-1,-1,-1".
     */
    private fun replaceZero(scores: List<String>) = buildString {
        scores.forEach {
            when (it) {
                "0" -> append("-2,")
                else -> append("$it,")
            }
        }
        append("-1,-1,-1")
    }

    /**
     * Every foursome player gets exactly 18 entries, for holes 1 to 18. Players in the my-scores
     * team get their notes, and everyone else gets their scores.
     */
    private fun resetCurrentScores() {
        currentPlayerScores.clear()
        val team = computeMyScoresTeam()

        digitalScorecardFoursome.foursomePlayers.forEach {
            val scores = arrayListOf<String>()
            val isIn = team.any { player ->
                it.id == player.id
            }

            repeat(18) { index ->
                if (isIn)
                    scores.add(it.getNotes(index + 1))
                else
                    scores.add(it.getScores(index + 1))
            }

            // Entries are keyed by player id, so a repeated id overwrites the earlier list.
            currentPlayerScores[it.id] = scores
        }
    }
}
