package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.ui.GeniusActivity

class ScoreReviewActivity : GeniusActivity() {
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    private lateinit var proximaNovaBoldFont: Typeface
    private lateinit var proximaNovaFont: Typeface
    private var realTimeMode = false
    private lateinit var holeText: String
    private lateinit var yardageText: String
    private lateinit var strokeText: String
    private lateinit var parText: String
    private lateinit var officialScoreText: String
    private lateinit var noteText: String

    inner class ViewHolder{
        lateinit var editView: RelativeLayout
        lateinit var editText: EditText
        lateinit var dotsByHole: TextView
        lateinit var parent: LinearLayout
        lateinit var scoreText: TextView
        lateinit var legend: ImageView
        lateinit var scoringRegimeArray: ImageView
    }

    inner class ScoreReviewAdapter(private val mContext: Context) {
        @SuppressLint("ClickableViewAccessibility", "InflateParams")
        private fun getBox(
            tableHolder: MarkerViewHolder, playerPositionInTeam: Int,
            players: List<DigitalScorecardPlayer>, type: String,
            positionInLine: Int, editable: Boolean, isMyScoresTable: Boolean
        ): View? {
            val viewHolder = ViewHolder()
            val view: View =
                this@ScoreReviewActivity.layoutInflater.inflate(R.layout.score_review_box, null, false)
            viewHolder.editText = view.findViewById(R.id.editText)
            viewHolder.scoreText = view.findViewById(R.id.score_text)
            viewHolder.dotsByHole = view.findViewById(R.id.dotsByHole)
            viewHolder.parent = view.findViewById(R.id.layout_one)
            viewHolder.editView = view.findViewById(R.id.edit_holder)
            viewHolder.legend = view.findViewById(R.id.legend)
            viewHolder.scoringRegimeArray = view.findViewById(R.id.scoring_regime)

            // Front or back nine.
            val adjustment = if (positionInLine > 9) -1 else 0

            // Set default box score size
            if (!isTablet(mContext)) {
                // 13sp on phones and 16sp on tablets, for both the read-only and the editable
                // view.
                viewHolder.scoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                viewHolder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            } else {
                viewHolder.scoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                viewHolder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }

            // Add dots to the hole boxes of score lines
            val currentPlayer = players[playerPositionInTeam]
            // Totals are recomputed before computeTotalInOut reads them below.
            currentPlayer.setTotals()
            if (type == noteText || type == officialScoreText) {
                // Total boxes get no dots, and hole boxes use the adjusted hole index.
                if (positionInLine != 9 && positionInLine != 19 && positionInLine != 20) {
                    setDots(viewHolder.dotsByHole, players[playerPositionInTeam], positionInLine + adjustment)
                }
            }

            // Set box background
            setBoxBackground(viewHolder, editable, type, positionInLine)

            // Retrieve the score or the total for this box
            var score = computeTotalInOut(currentPlayer, type, positionInLine, adjustment)

            // Add scores or add total scores
            viewHolder.scoreText.text = score
            viewHolder.editText.setText(score)

            // If the box is editable
            if (editable) {
                viewHolder.scoreText.visibility = TextView.GONE
                if (type == officialScoreText) {
                    viewHolder.editText.setTypeface(proximaNovaBoldFont)
                } else {
                    viewHolder.editText.setTypeface(proximaNovaFont)
                }
            } else {
                viewHolder.editText.visibility = EditText.GONE
                if (type == officialScoreText) {
                    viewHolder.scoreText.setTypeface(proximaNovaBoldFont)
                } else {
                    viewHolder.scoreText.setTypeface(proximaNovaFont)
                }
            }

            // If we display a table total
            if (positionInLine == 9 || positionInLine == 19 || positionInLine == 20) {
                viewHolder.editText.setTypeface(proximaNovaBoldFont)
                viewHolder.scoreText.setTypeface(proximaNovaBoldFont)
            } else {
                // If the scoring regime of this hole is "x"
                if (currentPlayer.getScoringRegimeArray(positionInLine + 1 + adjustment) == "x") {
                    // Show the scoring regime image
                    viewHolder.scoringRegimeArray.visibility = ImageView.VISIBLE
                    // This runs after the score is written, so on an "x" hole it clears any score
                    // already shown.
                    viewHolder.editText.setText("")
                    viewHolder.scoreText.setText("")
                }
            }

            // TextWatcher for editText
            viewHolder.editText.addTextChangedListener(
                BoxTextWatcher(
                    viewHolder, positionInLine, this@ScoreReviewActivity,
                    players, playerPositionInTeam, tableHolder, isMyScoresTable, this
                )
            )

            // Focus the touched box and show the keyboard
            viewHolder.editText.setOnTouchListener { _, _ ->
                handleDelay(false)
                viewHolder.editText.requestFocus()
                showKeyboard()
                viewHolder.editText.setSelection(viewHolder.editText.text.length)
                true
            }
            // Mark the box when it loses focus
            viewHolder.editText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    markAndApplyLegend(
                        tableHolder, players[playerPositionInTeam], playerPositionInTeam,
                        positionInLine, isMyScoresTable
                    )
                }
            }
            return view
        }

        private fun setBoxBackground(viewHolder: ViewHolder, editable: Boolean, type: String, positionInLine: Int) {
            if (editable) {
                if (type == officialScoreText) {
                    if (positionInLine == 9 || positionInLine == 19 || positionInLine == 20) {
                        viewHolder.editView.background = null
                        viewHolder.legend.visibility = ImageView.GONE
                    }
                } else if (type == noteText) {
                    if (positionInLine == 9 || positionInLine == 19 || positionInLine == 20) {
                        viewHolder.editView.background = null
                    }
                }
            } else {
                // Header rows (hole, yardage, stroke, par) never show a box background.
                if (type == holeText) {
                    viewHolder.editView.background = null
                } else if (type == yardageText) {
                    viewHolder.editView.background = null
                } else if (type == strokeText) {
                    viewHolder.editView.background = null
                } else if (type == parText) {
                    viewHolder.editView.background = null
                } else if (type == officialScoreText) {
                    // Read-only official-score totals are tinted colorless_blue, and its hole
                    // boxes lightPurple.
                    if (positionInLine == 9 || positionInLine == 19 || positionInLine == 20) {
                        viewHolder.editView.setBackgroundColor(
                            getColor(R.color.colorless_blue)
                        )
                    } else {
                        viewHolder.editView.setBackgroundColor(getColor(R.color.lightPurple))
                    }
                } else if (type == noteText) {
                    if (positionInLine == 9 || positionInLine == 19 || positionInLine == 20) {
                        viewHolder.editView.setBackgroundColor(getColor(R.color.colorless_blue))
                    } else {
                        viewHolder.editView.background = null
                    }
                }
            }
        }

        fun moveToNext(editText: EditText, isPlayingNineHoles: Boolean, isPlayingFrontNine: Boolean, positionInLine: Int) {
            // Move to next editText
            val currentEditText = editText.parent.parent.parent as LinearLayout
            val box: LinearLayout
            // Nine holes
            if (isPlayingNineHoles) {
                // Front nine
                if (isPlayingFrontNine) {
                    // Go back to the first box, if we were in the last box.
                    if (positionInLine == 8) {
                        box = currentEditText.getChildAt(0) as LinearLayout
                    }
                    else {
                        box = currentEditText.getChildAt(positionInLine + 1) as LinearLayout
                    }
                } else { // Back nine
                    // Go back to the first box, if we were in the last box.
                    if (positionInLine == 18) {
                        box = currentEditText.getChildAt(0) as LinearLayout
                    }
                    else {
                        // A back-nine line starts at position 10, so child indexes are offset by
                        // 10. Position 12 is child 2, and the next box is child 3.
                        box = currentEditText.getChildAt(positionInLine - 10 + 1) as LinearLayout
                    }
                }
            } else { // Eighteen holes
                // Next box is the out total, skip it
                if (positionInLine == 8) {
                    // Position 9 is the out total, so after hole 9 (position 8) the next box is
                    // child 10, the first back-nine hole.
                    box = currentEditText.getChildAt(positionInLine + 2) as LinearLayout
                } else {
                    // Go back to the first box, if we were in the last box.
                    if (positionInLine >= 18) {
                        // Positions 18 and up wrap to the first box.
                        box = currentEditText.getChildAt(0) as LinearLayout
                    } else {
                        box = currentEditText.getChildAt(positionInLine + 1) as LinearLayout
                    }
                }
            }
            val nextEditText = box.findViewById<EditText>(R.id.editText)
            nextEditText.requestFocus()
            nextEditText.setSelection(nextEditText.text.length)
        }

        fun shouldMoveToNext(score: String): Boolean {
            // A score that is empty, whitespace only or a lone "1" does not advance, so a second
            // digit such as the 0 of 10 can still be typed. With "X" stripped, "X5" advances but
            // "X" and "X1" do not.
            if (score.contains("X")) {
                val withoutX = score.replace("X", "")
                if (withoutX != "1" && withoutX.isNotEmpty()) {
                    return true
                }
            } else if (score != "1") {
                return score.trim { it <= ' ' }.isNotEmpty()
            }
            return false
        }

        /**
         * One entry per marker in the foursome.
         */
        val count: Int get() = digitalScorecardFoursome.markerList.size


        fun getLineView(
            tableHolder: MarkerViewHolder,
            players: List<DigitalScorecardPlayer>,
            playerPositionInTeam: Int,
            type: String,
            isMyScoresTable: Boolean
        ): LinearLayout? {
            val parentLine = LinearLayout(mContext)
            parentLine.orientation = LinearLayout.HORIZONTAL
            parentLine.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                toPixels(45f)
            )
            // By default a line shows all 21 boxes, 0 through 20. A nine-hole line shows only its
            // nine holes plus its own total: 0-9 for the front nine, 10-19 for the back nine.
            var start = 0
            var end = 20
            if (players[playerPositionInTeam].isPlayingNineHoles) {
                if (players[playerPositionInTeam].isPlayingFrontNine) {
                    start = 0
                    end = 9
                } else {
                    start = 10
                    end = 19
                }
            }

            for (positionInLine in start..end) {
                // Totals are never editable
                var editable = false
                if (positionInLine != 9 && positionInLine != 19 && positionInLine != 20) {
                    // Notes are editable only on the player's own table, and official scores only
                    // on the other tables.
                    editable =
                        (type == noteText && isMyScoresTable) || (type == officialScoreText && !isMyScoresTable)
                }

                // Disable editText when marker already signed InHand scores
                if (players[playerPositionInTeam].yourMarkerSignedAsMarker && players[playerPositionInTeam].playerSignedScore)
                    editable = false
                // Boxes are only editable in real time mode
                if (!realTimeMode) {
                    editable = false
                }

                // When the scoring regime of this hole is "x" or "disabled", disable editable.
                // Front or back nine.
                val adjustment = if (positionInLine > 9) -1 else 0
                if (positionInLine != 9 && positionInLine != 19 && positionInLine != 20) {
                    // The regime is looked up by hole number. Position 0 is hole 1 and position 10
                    // is hole 10.
                    val scoringRegime = getScoringRegime(
                        players[playerPositionInTeam].scoringRegimeArray,
                        positionInLine + 1 + adjustment
                    )
                    if (scoringRegime == "x" || scoringRegime == "disabled") {
                        editable = false
                    }
                }
                val box = getBox(
                    tableHolder, playerPositionInTeam, players, type, positionInLine, editable, isMyScoresTable
                )
                val currentPlayer = players[playerPositionInTeam]
                // Add box to line
                parentLine.addView(box)
                if (type == noteText || type == officialScoreText) {
                    if (type == noteText) {
                        parentLine.setBackgroundColor(
                            getColor(R.color.filled_blue)
                        )
                    } else {
                        parentLine.setBackgroundColor(getColor(R.color.lightPurpleBlue))
                    }
                } else {
                    parentLine.setBackgroundColor(getColor(R.color.colorless_blue))
                }
                if (positionInLine == end) {
                    break
                }
            }
            return parentLine
        }
    }
}
