package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import java.util.Locale

class ScoreReviewActivity : GeniusActivity(){

    private lateinit var mAdapter: ScoreReviewAdapter
    private var realTimeMode = false


    inner class MarkersAdapter(private val mContext: Context) {
        @SuppressLint("InflateParams")
        fun getTeamTable(
            teamPlayers: List<DigitalScorecardPlayer>,
            isMyScoresTable: Boolean
        ): View {
            // Each table call replaces the activity's adapter, so the field holds the adapter of
            // the last table built.
            mAdapter = ScoreReviewAdapter(this@ScoreReviewActivity)

            val holder = MarkerViewHolder()
            // Inflated with no parent, so the layout's root params are ignored until the caller
            // attaches the view.
            val layout = layoutInflater.inflate(R.layout.teambox_score_review, null, false)
            holder.mScoresAndNotesView = layout.findViewById(R.id.scores_and_notes)
            holder.mScoreBox = layout.findViewById(R.id.score_box)
            holder.mHoleList = layout.findViewById(R.id.hole_list)
            holder.mYardageList = layout.findViewById(R.id.yardage_list)
            holder.mStrokeList = layout.findViewById(R.id.stroke_list)
            holder.strokeListSeparator = layout.findViewById(R.id.stroke_list_separator)
            holder.mParList = layout.findViewById(R.id.par_list)
            holder.mHorizontalScroll = layout.findViewById(R.id.horizontalScroll)
            holder.firstColumnView = layout.findViewById(R.id.firstColumn)
            holder.tableView = layout.findViewById(R.id.scorecardTableCurrentTeam)
            holder.tableLayout = layout.findViewById(R.id.parent_layout)
            // Labels are added in the same order as the rows, so the first-column child indexes
            // used below line up.
            holder.firstColumnView.addView(createFirstColumnBox(holeText))
            holder.mHoleList.addView(mAdapter.getLineView(holder, teamPlayers, 0, holeText, isMyScoresTable))

            var yardageText = this@ScoreReviewActivity.yardageText
            // In Italian, only the first-column label breaks at its first space. The adapter below
            // still gets the unbroken text.
            if (getLanguage() == "it") {
                val index: Int = yardageText.indexOf(" ")
                if (index >= 0) yardageText =
                    (yardageText.substring(0, index) + "\n" + yardageText.substring(index + 1))
            }

            holder.firstColumnView.addView(createFirstColumnBox(yardageText))
            holder.mYardageList.addView(
                mAdapter.getLineView(
                    holder,
                    teamPlayers,
                    0,
                    this@ScoreReviewActivity.yardageText,
                    isMyScoresTable
                )
            )

            // teamPlayers must not be empty: its first player decides stroke-index rows, and an
            // empty list throws here.
            if (areDots(teamPlayers[0])) {
                holder.firstColumnView.addView(
                    createFirstColumnBox(
                        TranslationsStringsProvider.getString("stroke_index", this@ScoreReviewActivity)
                    )
                )
                holder.mStrokeList.visibility = View.VISIBLE
                holder.strokeListSeparator.visibility = View.VISIBLE
                // Stroke totals are set before the stroke line is built from them.
                teamPlayers[0].setTotalStroke()
                holder.mStrokeList.addView(
                    mAdapter.getLineView(
                        holder,
                        teamPlayers,
                        0,
                        strokeText,
                        isMyScoresTable
                    )
                )
            }
            holder.firstColumnView.addView(createFirstColumnBox(parText))
            holder.mParList.addView(
                mAdapter.getLineView(
                    holder,
                    teamPlayers,
                    0,
                    parText,
                    isMyScoresTable
                )
            )

            val certifiedPlayers = ArrayList<String>()
            for (i in teamPlayers.indices) {
                val player = teamPlayers[i]
                // Totals are set before this player's score and notes lines are built.
                player.setTotals()
                certifiedPlayers.add(player.id.toString())
                val lp: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // A negative bottom margin of half a unit makes consecutive rows overlap their
                // borders. The last row skips it, at 129 and 147.
                lp.bottomMargin = -toPixels(0.5f)
                val scoringLabel = createFirstColumnBox(officialScoreText)
                var initials: String
                var notesLabel: TextView
                var disabledExists = false

                // Initials are shown when some teammate has every hole disabled
                for (teamPlayer in teamPlayers) {
                    if (teamPlayer.scoringRegimeArray.split(',').all { (it == "x") || (it == "disabled") }) {
                        disabledExists = true
                        break
                    }
                }

                // This check does not depend on the current player, so with a fully disabled
                // teammate every notes label gets the same team initials.
                if (disabledExists && teamPlayers.size > 1) {
                    initials = extractInitials(teamPlayers)
                    notesLabel = createFirstColumnBox(initials + "\n" + notesText)
                } else {
                    notesLabel = createFirstColumnBox(
                        player.firstName + "\n" + notesText
                    )
                }
                holder.firstColumnView.addView(scoringLabel)

                val scoreLine = LinearLayout(mContext)
                if (i != teamPlayers.size - 1) scoreLine.layoutParams = lp
                val scoreView =
                    mAdapter.getLineView(holder, teamPlayers, i, officialScoreText, isMyScoresTable)
                // The flag is reused here for this player alone: true when every comma-separated
                // entry is "x" or "disabled".
                disabledExists = true
                for (s: String in player.scoringRegimeArray.split(',')) {
                    if ((s != "x") && (s != "disabled")) {
                        disabledExists = false
                        break
                    }
                }
                if (disabledExists) {
                    scoreView.visibility = View.GONE
                    scoringLabel.visibility = View.GONE
                }

                scoreLine.addView(scoreView)

                val notesLine = LinearLayout(mContext)
                if (i != (teamPlayers.size - 1)) notesLine.layoutParams = lp
                val notesView =
                    mAdapter.getLineView(holder, teamPlayers, i, noteText, isMyScoresTable)

                val topLine: View = LinearLayout(this@ScoreReviewActivity)
                val bottomLine: View = LinearLayout(this@ScoreReviewActivity)
                val lps: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    toPixels(0.5f)
                )
                topLine.layoutParams = lps
                bottomLine.layoutParams = lps
                topLine.setBackgroundColor(getColor(R.color.colorWhiteFull))
                bottomLine.setBackgroundColor(getColor(R.color.colorWhiteFull))

                if (player.yourMarkerSignedAsMarker && player.playerSignedScore) {
                    notesView.visibility = View.GONE
                    notesLabel.visibility = View.GONE
                    topLine.visibility = View.GONE
                }
                // Notes appear only in real-time mode and only for a player with at least one
                // enabled hole. They are also hidden above once both marker and player have
                // signed.
                if (realTimeMode && !disabledExists) {
                } else {
                    notesView.visibility = View.GONE
                    notesLabel.visibility = View.GONE
                    topLine.visibility = View.GONE
                }
                notesLine.addView(notesView)

                holder.firstColumnView.addView(notesLabel)

                holder.mScoresAndNotesView.addView(scoreLine)
                holder.mScoresAndNotesView.addView(topLine)
                holder.mScoresAndNotesView.addView(notesLine)
                holder.mScoresAndNotesView.addView(bottomLine)
            }
            val index =
                holder.mScoresAndNotesView.childCount - 1 // this is to remove the line below the last note
            holder.mScoresAndNotesView.getChildAt(index).visibility = View.GONE

            // First-column children are hole (0), yardage (1), then stroke index (2) when dots
            // show. With dots and a French display language, the stroke-index label is measured
            // instead of the yardage label.
            val yardageTextField: TextView =
                if (areDots(teamPlayers[0]) && Locale.getDefault().displayLanguage == "français") {
                    holder.firstColumnView.getChildAt(2) as TextView
                } else {
                    holder.firstColumnView.getChildAt(1) as TextView
                }

            yardageTextField.measure(0, 0)
            holder.firstColumnView.measure(0, 0)
            val firstColumnWidth: Int = holder.firstColumnView.measuredWidth
            val labelWidth: Int = yardageTextField.measuredWidth
            val horizontalLayoutParams =
                holder.mHorizontalScroll.layoutParams as RelativeLayout.LayoutParams
            // Offsets the scroller by the label width minus the whole first-column width, plus 20.
            // Example: column 180 and label 120 give a margin of 20 - 180 + 120 = -40.
            horizontalLayoutParams.setMargins(20 - firstColumnWidth + labelWidth, 0, 0, 0)

            setTableBackground(holder.tableView)

            var allConfirmed = true

            // This is true only if, for every player, the marker has signed, the player has not
            // signed, and real-time mode is on. Any other player state keeps the
            // certify-another-player text off.
            for (player in teamPlayers) if (!(player.yourMarkerSignedAsMarker && !player.playerSignedScore && realTimeMode)) allConfirmed =
                false
            if (allConfirmed) appendCertifyAnotherPlayerTextView(teamPlayers)


            var startHole: Int
            var endHole: Int
            for (loop in teamPlayers.indices) {
                val playerData = teamPlayers[loop]

                if (playerData.isPlayingNineHoles && playerData.isPlayingFrontNine) {
                    startHole = 0
                    endHole = 9
                } else if (playerData.isPlayingNineHoles && !playerData.isPlayingFrontNine) {
                    startHole = 9
                    endHole = 18
                } else {
                    startHole = 0
                    endHole = 18
                }

                // Hole index 9 is never passed on. Front nine covers 0..8, back nine covers
                // 10..18, and a full round covers 0..8 and 10..18. The break only repeats the
                // range's inclusive end.
                for (i in startHole..endHole) {
                    if (i != 9) markAndApplyLegend(
                        holder,
                        playerData,
                        loop,
                        i,
                        isMyScoresTable
                    )
                    if (i == endHole) break
                }
            }

            return layout
        }
    }

    private lateinit var holeText: String
    private lateinit var yardageText: String
    private lateinit var parText: String
    private lateinit var strokeText: String
    private lateinit var officialScoreText: String
    private lateinit var notesText: String
    private lateinit var noteText: String
}
