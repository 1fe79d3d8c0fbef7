/*
 * Builds a horizontally scrolling golf score verification table from a TableModel passed in the
 * fragment arguments: a column of fixed headers plus one row per model line, where editable
 * "verify" rows show score fields. Typing into a score field runs a TextWatcher that keeps
 * per-player out/in sums in two hash maps, writes the raw text into verifyScoresHashMap and
 * refreshes the row's out, in and total cells. The same watcher then moves focus to an empty
 * field, can recolour conflicts against the line above, and recomputes team Stableford and team
 * total cells. onCreateView reads the arguments and binds llcLines and hsvTable, and onViewCreated
 * builds the rows and only then sets linesView, which the conflict, focus and clear helpers read.
 * The owning screen drives it through focusEmptyCellInLine, focusPrevVerify, clearAll and
 * totalVerify, and the fragment reaches other tables through ScoreVerificationInterface.
 */
package com.alrilio.android.leaguegenius.ui.score_verification

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.interfaces.ScoreVerificationInterface
import com.alrilio.android.leaguegenius.model.FixedColumn
import com.alrilio.android.leaguegenius.model.TableCellModel
import com.alrilio.android.leaguegenius.model.TableLineModel
import com.alrilio.android.leaguegenius.model.TableModel
import com.alrilio.android.leaguegenius.ui.GeniusActivity

/**
 * The interface arrives through the constructor, while every other input travels in the argument
 * bundle built by newInstance.
 */
class TableFragment(
    private val scoreVerificationInterface: ScoreVerificationInterface
): Fragment() {

    /**
     * Empty model with every flag false; it stays in use only when the fragment has no arguments.
     */
    private var tableModel = TableModel(arrayListOf(), arrayListOf(), false, false,
        false, false, false)
    private lateinit var llcLines: LinearLayoutCompat
    private lateinit var linesView: LinearLayoutCompat
    private lateinit var hsvTable: HorizontalScrollView
    private var isTablet: Boolean = false
    private var isLandscape: Boolean = false
    /**
     * Only read on tablets: it picks which total map an edit updates and is passed to
     * focusTheOtherTable.
     */
    private var first_table: Boolean = false
    /**
     * Keyed by player position; each list holds one score string per hole slot and is overwritten
     * from onTextChanged.
     */
    var verifyScoresHashMap = hashMapOf<Int, ArrayList<String>>()
    /**
     * Keyed by cell position in the line; holds the team Stableford text last shown for that
     * column.
     */
    var verifyStableford = hashMapOf<Int, String>()
    /**
     * Maps a difference from par, as a string such as "-1" or "0", to Stableford points; an empty
     * map turns all Stableford work off.
     */
    private var stablefordPoints = hashMapOf<String, Int>()
    /**
     * One format per hole, indexed by hole index plus diffIndex; only the value "best_ball"
     * changes how team values are combined.
     */
    private var type_of_tournament = arrayListOf<String>()
    private var yellowMark = false
    /**
     * Offset into type_of_tournament; any non-zero value also stops the automatic focus of the
     * first verify cell in onResume and after clearing.
     */
    private var diffIndex: Int = 0
    private val holeText = "hole"
    private val scoreText = "score"
    private val verifyText = "verify"
    private val totalVerifyText = "total_verify"
    /**
     * Running in (back nine) and out (front nine) sums per player position; only positions 0, 1
     * and 2 exist, so any other position makes the !! reads throw.
     */
    private var totalVerifyInHashMap = hashMapOf(0 to 0, 1 to 0, 2 to 0)
    private var totalVerifyOutHashMap = hashMapOf(0 to 0, 1 to 0, 2 to 0)
    /**
     * One drawable instance is shared by every cell and header; onViewCreated gives it a 1 px
     * stroke, and the focus variant a 4 px stroke.
     */
    private val borderGradient = GradientDrawable()
    private val borderGradientFocus = GradientDrawable()
    private var resumeCounter: Int = 0
    private var createdView: View? = null

    /**
     * Rebuilds the header column from scratch, so calling it again replaces the old headers
     * instead of adding to them.
     */
    private fun addFixedColumns(view: View, fixedColumns: ArrayList<FixedColumn>) {
        val llcFixedColumns = view.findViewById<LinearLayoutCompat>(R.id.llcFixedColumns)
        llcFixedColumns.removeAllViews()
        fixedColumns.forEachIndexed { index, fixedColumn ->
            val fixedColumnView = LayoutInflater.from(requireContext()).inflate(R.layout.fixed_column, llcFixedColumns, false)
            val cslFixedColumn = fixedColumnView as ConstraintLayout
            val tvFixedScore = cslFixedColumn.findViewById<TextView>(R.id.tvFixedScore)
            // Only the first header gets white text; titles are parsed as HTML, and each header
            // view takes the id of its model column.
            if (index == 0) {
                tvFixedScore.setTextColor(Color.WHITE)
            }
            tvFixedScore.background = borderGradient
            cslFixedColumn.setBackgroundColor(fixedColumn.color)
            tvFixedScore.text = Html.fromHtml(fixedColumn.title, Html.FROM_HTML_MODE_LEGACY)
            cslFixedColumn.id = fixedColumn.id
            llcFixedColumns.addView(cslFixedColumn)
        }
    }

    /**
     * For each non-total cell of every verify line, compares its model value with the line just
     * above; each verify line therefore needs a preceding line in tableModel.lines.
     */
    private fun markYellow() {
        tableModel.lines.forEach { line ->
            if (line.type == verifyText) {
                line.tableCells.forEachIndexed { index, tableCell ->
                    if (!tableCell.isInOutTotal) {
                        markConflicts(line, index, tableCell.value)
                    }
                }
            }
        }
    }

    /**
     * player_position indexes the verify lines in model order, not the playerPosition field;
     * returns true when an empty field was found and focused.
     */
    fun focusEmptyCellInLine(player_position: Int): Boolean {
        val line = getVerifyLines()[player_position]
        return focusEmptyCell(line, 0, line.tableCells.size)
    }

    /**
     * Runs from onCreateView, so every field below is set before any row is built; with no
     * arguments the defaults stay.
     */
    private fun initFragmentArgs() {
        arguments?.let {
            tableModel = it.getParcelable("tableModel") ?: TableModel(arrayListOf(), arrayListOf(), false, false,
                false, false, false)
            // These casts are to non-null types, so each of these keys must be present whenever
            // arguments exist.
            verifyScoresHashMap = it.getSerializable("verifyScoresHashMap") as HashMap<Int, ArrayList<String>>
            verifyStableford = it.getSerializable("verifyStableford") as HashMap<Int, String>
            yellowMark = it.getBoolean("yellowMark")
            stablefordPoints = it.getSerializable("stablefordPoints") as HashMap<String, Int>
            type_of_tournament = it.getSerializable("type_of_tournament") as ArrayList<String>
            diffIndex = it.getInt("diffIndex")
            first_table = it.getBoolean("first_table")
        }
    }

    /**
     * Writes the team total into the first "total_verify" line only and then returns; lines after
     * it are not touched.
     */
    private fun updateVerifyTotalScores(score: String, positionInLine: Int) {
        tableModel.lines.forEach { line ->
            if (line.type == totalVerifyText) {
                val currentTotalScore = llcLines
                    .findViewById<ConstraintLayout>(line.id)
                    .findViewById<ConstraintLayout>(line.tableCells[positionInLine].id)
                    .findViewById<TextView>(R.id.tvScoreHoleValue)
                // A team total of "0" is shown as a blank cell.
                if (score == "0") {
                    currentTotalScore.text = ""
                } else {
                    currentTotalScore.text = score
                }
                return
            }
        }
    }

    /**
     * Combines the current entries of every verify line at one column: the lowest non-zero score
     * for best ball, otherwise the sum of non-empty entries.
     */
    private fun getTeamVerifyTotal(positionInLine: Int): String {
        var teamPoints = 0
        // Outside review mode, columns past index 9 are shifted back by one for the format lookup,
        // e.g. column 12 reads type_of_tournament[11 + diffIndex].
        val positionInLine2 = if (positionInLine > 9 && !tableModel.isUnderReview) {
            1
        } else {
            0
        }
        tableModel.lines.forEach {
            if (it.type == verifyText) {
                val etScore = llcLines
                    .findViewById<ConstraintLayout>(it.id)
                    .findViewById<ConstraintLayout>(it.tableCells[positionInLine].id)
                    .findViewById<EditText>(R.id.etScore)
                val currentValue = etScore.text.toString()
                val valueOfDisplayedScore = getValueOfDisplayedScore(currentValue)
                if (type_of_tournament[positionInLine + -1 * positionInLine2 + diffIndex] == "best_ball") {
                    // && binds tighter than ||, so a zero running value is always replaced; with
                    // entries 5, 4 and empty the result goes 0, 5, 4 and stays 4, while a leading
                    // empty entry leaves 0 and the next 5 replaces it.
                    if (teamPoints > valueOfDisplayedScore && valueOfDisplayedScore != 0 || teamPoints == 0) {
                        teamPoints = valueOfDisplayedScore
                    }
                } else {
                    // Empty fields add nothing; a field containing X counts as 0 through
                    // getValueOfDisplayedScore.
                    if (currentValue != "") {
                        teamPoints += valueOfDisplayedScore
                    }
                }
            }
        }
        return teamPoints.toString()
    }

    private fun getTeamStablefordPoints(positionInLine: Int): String {
        var teamPoints = 0
        // Par is read from the second model line at the same column, so that cell must hold a
        // whole number.
        val parTournament = tableModel.lines[1].tableCells[positionInLine].value.toInt()
        // Unlike getTeamVerifyTotal, columns past 9 are shifted back by one even in review mode.
        val positionInLine2 = if (positionInLine > 9) {
            positionInLine - 1
        } else {
            positionInLine
        }
        // Set once any verify field has an entry; with none the non-best-ball result is an empty
        // string.
        var conflictExists = false
        var teamPointsBestBall = 0
        tableModel.lines.forEach {
            if (it.type == verifyText) {
                val etScore = llcLines
                    .findViewById<ConstraintLayout>(it.id)
                    .findViewById<ConstraintLayout>(it.tableCells[positionInLine].id)
                    .findViewById<EditText>(R.id.etScore)
                val currentValue = etScore.text.toString()
                val valueOfDisplayedScore = getValueOfDisplayedScore(currentValue)
                // Best ball keeps the lowest non-zero gross score and converts it once, e.g. par 4
                // with entries 5 and 3 uses the "-1" entry; otherwise each entry is converted and
                // summed.
                if (type_of_tournament[positionInLine2 + diffIndex] == "best_ball") {
                    if (teamPointsBestBall > valueOfDisplayedScore && valueOfDisplayedScore != 0 || teamPointsBestBall == 0) {
                        teamPointsBestBall = valueOfDisplayedScore
                    }
                } else {
                    if (currentValue != "") {
                        conflictExists = true
                        teamPoints += getStablefordValue(valueOfDisplayedScore, parTournament)
                    }
                }
            }
        }
        return if (type_of_tournament[positionInLine2 + diffIndex] == "best_ball") {
            if (teamPointsBestBall == 0) "" else getStablefordValue(teamPointsBestBall, parTournament).toString()
        } else {
            if (!conflictExists) "" else teamPoints.toString()
        }
    }

    /**
     * Looks up points by score minus par; a difference missing from the map falls back to the "4"
     * entry when over par and to "-5" otherwise, e.g. 9 on a par 4 gives 5 and uses "4".
     */
    private fun getStablefordValue(score: Int, par: Int): Int {
        val diffWithPar = score - par
        // If the fallback key is absent too, the !! throws.
        return (stablefordPoints[diffWithPar.toString()]
            ?: if (diffWithPar > 0) {
                stablefordPoints["4"]
            } else {
                stablefordPoints["-5"]
            })!!
    }

    /**
     * Writes into the last model line, so that line must be the Stableford row and must have been
     * added to llcLines.
     */
    private fun populateStablefordTableField(stablefordPoint: String, positionInLine: Int) {
        val index = tableModel.lines.size - 1
        val lastLineId = tableModel.lines[index].id
        val idTableCell = tableModel.lines[index].tableCells[positionInLine].id
        llcLines
            .findViewById<ConstraintLayout>(lastLineId)
            .findViewById<ConstraintLayout>(idTableCell)
            .findViewById<TextView>(R.id.tvScoreHoleValue).text = stablefordPoint
    }

    /**
     * Clears and rebuilds every row; "score" lines appear only when displayExistingScores is set,
     * and verify lines only when displayVerifyLine is set.
     */
    private fun addLines(lines: ArrayList<TableLineModel>) {
        llcLines.removeAllViews()
        lines.forEach {
            if (tableModel.displayExistingScores) {
                if (it.type != verifyText) {
                    llcLines.addView(createLine(it, llcLines))
                } else {
                    if (tableModel.displayVerifyLine) {
                        llcLines.addView(createLine(it, llcLines))
                    }
                }
            } else {
                if (it.type != scoreText) {
                    if (it.type != verifyText) {
                        llcLines.addView(createLine(it, llcLines))
                    } else {
                        if (tableModel.displayVerifyLine) {
                            llcLines.addView(createLine(it, llcLines))
                        }
                    }
                }
            }
            // createCell has already added this line's values to the out and in maps, so its total
            // cells can be filled right after the row is built.
            if (it.type == verifyText && tableModel.displayVerifyLine) {
                findOutInTotal(it)
            }
        }
    }

    /**
     * Inflates against the parent only for layout params; the caller adds the returned row. Row
     * and cell ids come from the model so later lookups by id find them.
     */
    private fun createLine(line: TableLineModel, parent: LinearLayoutCompat): ConstraintLayout {
        val lineView = LayoutInflater.from(requireContext()).inflate(R.layout.table_line, parent, false)
        val cslLine = lineView as ConstraintLayout
        cslLine.id = line.id
        val llcCells = cslLine.findViewById<LinearLayoutCompat>(R.id.llcCells)

        line.tableCells.forEach {
            llcCells.addView(createCell(line, it, llcCells))
        }

        return cslLine
    }

    /**
     * Builds one cell, chooses between image, text and editable field from the cell type and
     * scoring_regime, and feeds every verify cell into the running totals.
     */
    private fun createCell(line: TableLineModel, cell: TableCellModel, parent: LinearLayoutCompat): ConstraintLayout {
        val cellView = LayoutInflater.from(requireContext()).inflate(R.layout.table_cell, parent, false)
        val cslCell = cellView as ConstraintLayout

        // In review mode or on a tablet, cells share the screen width left after a 100 sp label,
        // e.g. 1080 px minus 300 px at scale 3 gives 780 / 7 = 111 px on a portrait phone.
        if (tableModel.isUnderReview || isTablet) {
            val metrics = requireContext().resources.displayMetrics
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val screenWidth = metrics.widthPixels
            val widthTag = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                100F,
                metrics
            ).toInt()
            val params = cslCell.layoutParams
            var div = 7
            if (isLandscape) {
                div = 10
            }
            // Tablets always divide by 10; phones divide by 7 in portrait and by 10 in landscape.
            params.width = (screenWidth - widthTag) / (if (!isTablet) div else 10) // for under review

            cslCell.layoutParams = params
        }
        val tvValue = cslCell.findViewById<TextView>(R.id.tvScoreHoleValue)
        val etScore = cslCell.findViewById<EditText>(R.id.etScore)
        val xImage = cslCell.findViewById<ImageView>(R.id.ivX)

        tvValue.textSize = 15f
        etScore.textSize = 15f
        tvValue.background = borderGradient
        etScore.background = borderGradient
        cslCell.id = cell.id

        if (cell.type == holeText) {
            tvValue.setTextColor(Color.WHITE)
        }
        // An "x" cell shows only the X image, and its value is neither displayed nor counted.
        if (cell.scoring_regime == "x" && !cell.isInOutTotal) {
            xImage.visibility = View.VISIBLE
        } else {
            if (cell.type == verifyText) {
                if (!cell.isInOutTotal && cell.isEditable && cell.scoring_regime == "editable") {
                    tvValue.visibility = View.INVISIBLE
                    etScore.visibility = View.VISIBLE
                    // The text is set before the watcher is attached, so this initial value is
                    // counted once by computeTotalValues and never by the watcher.
                    etScore.setText(cell.value)
                    computeTotalValues(line, cell)

                    // The focus listener, touch handler and watcher are only attached to editable
                    // verify fields.
                    addFocusChangeListener(etScore, cell)
                    addOnTouchListener(etScore)
                    addTextChangeListener(line, etScore)
                } else {
                    tvValue.text = cell.value
                    computeTotalValues(line, cell)
                }
            } else {
                tvValue.text = cell.value
            }
        }

        // Disabled cells turn pale grey, except hole cells, which keep their model colour.
        if (cell.scoring_regime == "disabled" && cell.type != holeText) {
            cslCell.setBackgroundColor(requireContext().getColor(R.color.pale_grey))
        } else {
            cslCell.setBackgroundColor(cell.color)
        }

        return cslCell
    }

    /**
     * The router gets this fragment, the value 1 and the cell, and dispatchFocusChange below gives
     * outside classes a path to onCellFocusChange.
     */
    private fun addFocusChangeListener(et: EditText, cell: TableCellModel) {
        et.setOnFocusChangeListener(com.alrilio.android.leaguegenius.ui.FocusChangeRouter(this, 1, cell))
    }

    /**
     * Besides swapping the border, records focus in the model cell, which focusPrevVerify scans to
     * find the current field.
     */
    private fun onCellFocusChange(cell: TableCellModel, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            v.background = borderGradientFocus
            cell.focused = true
        } else {
            v.background = borderGradient
            cell.focused = false
        }
    }

    /**
     * Verify lines keep their order in tableModel.lines.
     */
    private fun getVerifyLines(): ArrayList<TableLineModel> {
        val lines = arrayListOf<TableLineModel>()
        tableModel.lines.forEach {
            if (it.type == verifyText) {
                lines.add(it)
            }
        }
        return lines
    }

    /**
     * Returns the last line when no verify line exists, so callers check the type again before
     * using the result.
     */
    private fun findFirstVerifyLine(lines: ArrayList<TableLineModel>): TableLineModel {
        lines.forEach {
            if (it.type == verifyText) {
                return it
            }
        }
        return lines.last()
    }

    /**
     * The returned handler sends every touch on the field to onCellTouched through the companion
     * function.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun addOnTouchListener(et: EditText) {
        et.setOnTouchListener { view, event -> onEditTextTouched(this, et, view, event) }
    }

    /**
     * Runs for every touch action, not only taps, and always requests focus with the cursor moved
     * to the end.
     */
    private fun onCellTouched(et: EditText, view: View, event: MotionEvent): Boolean {
        // performClick on release keeps accessibility click handling working, since the event is
        // consumed.
        if (event.action == MotionEvent.ACTION_UP) {
            view.performClick()
        }
        selectAndRequestFocus(et)
        // Returning true consumes the event, so the field's default touch handling does not run.
        return true
    }

    /**
     * After an empty value, "1" or "X1" the field keeps focus, so a second digit such as the 0 of
     * 10 can still be typed there.
     */
    private fun shouldFocusNext(score: String): Boolean {
        return score != "" && score != "1" && score != "X1"
    }

    private fun selectAndRequestFocus(etScore: EditText) {
        etScore.requestFocus()
        // Placing the cursor at the end lets the next keystroke append instead of inserting.
        etScore.setSelection(etScore.text.length)
    }

    /**
     * Recolours one cell background; it reads linesView, so it works only after onViewCreated has
     * set it.
     */
    private fun markConflictsOnLine(line: TableLineModel, positionInLine: Int, color: Int) {
        val scoreLine = linesView.findViewById<ConstraintLayout>(line.id)
        val scoreCell = line.tableCells[positionInLine]
        scoreLine.findViewById<LinearLayoutCompat>(R.id.llcCells)
            .findViewById<ConstraintLayout>(scoreCell.id)
            .setBackgroundColor(color)
    }

    /**
     * Shows the player's out, in and total values on the given row from the running maps, then
     * asks the parent screen to refresh its overall total.
     */
    private fun findOutInTotal(line: TableLineModel) {
        try {
            val lineView = llcLines.findViewById<ConstraintLayout>(line.id)
            // 18-hole rows fill the out and in cells, each in its own try so a row lacking one
            // still gets the others; total is out plus in.
            if (!tableModel.isNineHoles) {
                try {
                    lineView
                        .findViewById<ConstraintLayout>(line.outId)
                        .findViewById<TextView>(R.id.tvScoreHoleValue)
                        .text = totalVerifyOutHashMap[line.playerPosition].toString()
                } catch (_: Exception) { }
                try {
                    lineView
                        .findViewById<ConstraintLayout>(line.inId)
                        .findViewById<TextView>(R.id.tvScoreHoleValue)
                        .text = totalVerifyInHashMap[line.playerPosition].toString()
                } catch (_: Exception) { }
                lineView
                    .findViewById<ConstraintLayout>(line.totalId)
                    .findViewById<TextView>(R.id.tvScoreHoleValue)
                    .text = (totalVerifyOutHashMap[line.playerPosition]!! + totalVerifyInHashMap[line.playerPosition]!!).toString()
            } else {
                // Nine-hole rows have only a total: the in sum for the back nine, the out sum
                // otherwise.
                lineView
                    .findViewById<ConstraintLayout>(line.totalId)
                    .findViewById<TextView>(R.id.tvScoreHoleValue)
                    .text = if (tableModel.isNineHoles && tableModel.isBackNine) {
                    totalVerifyInHashMap[line.playerPosition]!!.toString()
                } else if (tableModel.isNineHoles && !tableModel.isBackNine) {
                    totalVerifyOutHashMap[line.playerPosition]!!.toString()
                } else {
                    (totalVerifyOutHashMap[line.playerPosition]!! + totalVerifyInHashMap[line.playerPosition]!!).toString()
                }
            }
        } catch (_: Exception) { }

        // Runs even when the writes above threw, because the outer catch swallows any failure.
        displayTotalVerificationScore()
    }

    /**
     * Only acts when the first fragment in the parent manager is a VerificationScoresFragment.
     */
    private fun displayTotalVerificationScore() {
        (parentFragmentManager.fragments[0] as? VerificationScoresFragment)?.displayTotalScore()
    }

    /**
     * Scans cells in [startPosition, endPosition), skips in/out total cells, and focuses the first
     * empty field; e.g. values "4", "", "5" from 0 to 3 focus index 1 and return true.
     */
    private fun focusEmptyCell(line: TableLineModel, startPosition: Int, endPosition: Int): Boolean {
        val lineView = linesView.findViewById<ConstraintLayout>(line.id)
        var shouldFocus = true
        for (index in startPosition until endPosition) {
            if (!shouldFocus) break
            val tableCell = line.tableCells[index]
            val scoreCell = lineView.findViewById<LinearLayoutCompat>(R.id.llcCells)
                .findViewById<ConstraintLayout>(tableCell.id)
            if (!tableCell.isInOutTotal) {
                val etScore = scoreCell.findViewById<EditText>(R.id.etScore)
                val currentValue = etScore.text.toString()
                if (currentValue.isEmpty()) {
                    etScore.requestFocus()
                    // Scrolls the table so the focused cell's left edge comes into view.
                    hsvTable.smoothScrollTo(etScore.parent.let { (it as ConstraintLayout).left }, 0)
                    shouldFocus = false
                }
            }
        }
        return !shouldFocus
    }

    /**
     * Both ranges are searched; when both hold an empty field, the later requestFocus wins, so the
     * next empty field after the position beats an earlier one.
     */
    private fun focusNextEmptyCell(line: TableLineModel, positionInLine: Int): Boolean {
        val focusPrev = focusEmptyCell(line, 0, positionInLine)

        val focusNext = if (positionInLine != line.tableCells.size - 1) {
            focusEmptyCell(line, positionInLine + 1, line.tableCells.size)
        } else {
            false
        }

        // True if either range had an empty field.
        return (focusPrev || focusNext)
    }

    /**
     * Same as focusNextEmptyCell but asks the other table between the two scans, so a later match
     * on this row still takes focus last.
     */
    private fun focusNextEmptyCellTablet(line: TableLineModel, positionInLine: Int): Boolean {
        val focusPrev = focusEmptyCell(line, 0, positionInLine)

        val focusOtherTable = scoreVerificationInterface.focusTheOtherTable(line.playerPosition, positionInLine, first_table)

        val focusNext = if (positionInLine != line.tableCells.size - 1) {
            focusEmptyCell(line, positionInLine + 1, line.tableCells.size)
        } else {
            false
        }

        return (focusPrev || focusOtherTable || focusNext)
    }

    /**
     * setText("") fires each field's watcher, which subtracts the old value from the maps and
     * blanks that slot in verifyScoresHashMap.
     */
    private fun clearScoresFromLine(line: TableLineModel) {
        val lineVerify = linesView.findViewById<ConstraintLayout>(line.id)
        line.tableCells.forEach {
            if (!it.isInOutTotal) {
                lineVerify
                    .findViewById<ConstraintLayout>(it.id)
                    .findViewById<EditText>(R.id.etScore).apply {
                        setText("")
                    }
            }
        }
        // After clearing, focus returns to the first verify line's first cell, but only when
        // diffIndex is 0.
        val firstVerifyLine = findFirstVerifyLine(tableModel.lines)
        if (firstVerifyLine.type == verifyText && diffIndex == 0) {
            focusFirstVerify(firstVerifyLine)
        }
    }

    /**
     * Assumes cell 0 of the line is an editable verify field.
     */
    private fun focusFirstVerify(line: TableLineModel) {
        val model = llcLines
            .findViewById<ConstraintLayout>(line.id)
            .findViewById<LinearLayoutCompat>(R.id.llcCells)
            .findViewById<ConstraintLayout>(line.tableCells[0].id)
            .findViewById<EditText>(R.id.etScore)

        selectAndRequestFocus(model)
    }

    /**
     * Moves focus from the first focused cell found to the cell before it; a focused cell at index
     * 0 is never matched, so nothing happens there.
     */
    fun focusPrevVerify() {
        var found = false
        for (index in 0 until tableModel.lines.size) {
            if (!found) {
                val line = tableModel.lines[index]
                if (line.type == verifyText) {
                    for (celIndex in 1 until line.tableCells.size) {
                        if (!found) {
                            val tableCell = line.tableCells[celIndex]
                            if (tableCell.focused) {
                                // skip back over an in/out total cell
                                val positionInLine =
                                    if (line.tableCells[celIndex - 1].isInOutTotal) 2 else 1
                                // E.g. focus at 10 with the out total at 9 moves to 8.
                                val prevCell = line.tableCells[celIndex - positionInLine]
                                val prevCellEtScore = llcLines
                                    .findViewById<ConstraintLayout>(line.id)
                                    .findViewById<LinearLayoutCompat>(R.id.llcCells)
                                    .findViewById<ConstraintLayout>(prevCell.id)
                                    .findViewById<EditText>(R.id.etScore)

                                selectAndRequestFocus(prevCellEtScore)

                                found = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * positionInLine is shared by the three callbacks: beforeTextChanged sets it from the view's
     * place in the row, and the later callbacks use it.
     */
    private fun addTextChangeListener(line: TableLineModel, etScore: EditText) {
        var positionInLine = 0
        etScore.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                val displayedScoreValue = getValueOfDisplayedScore(s.toString())
                // beforeTextChanged subtracts the old value and onTextChanged adds the new one, so
                // "4" changed to "5" moves the sum by -4 then +5.
                positionInLine = findEditTextPositionInLine(etScore)

                // Tablets pick the map by table; phones use the in map for back-nine positions
                // before 9 and for any position past 9, and the out map otherwise.
                var totalVerifyHashMap = totalVerifyOutHashMap
                totalVerifyHashMap = if (isTablet) {
                    if (first_table) {
                        totalVerifyOutHashMap
                    } else {
                        totalVerifyInHashMap
                    }
                } else {
                    if ((positionInLine < 9 && tableModel.isBackNine) || positionInLine > 9) {
                        totalVerifyInHashMap
                    } else {
                        totalVerifyOutHashMap
                    }
                }
                totalVerifyHashMap[line.playerPosition] = totalVerifyHashMap[line.playerPosition]!! - displayedScoreValue
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val displayedScoreValue = getValueOfDisplayedScore(s.toString())
                // Turns the cell position into a hole slot for verifyScoresHashMap: a back-nine
                // round adds 9, and positions past the out cell subtract 1.
                var positionInLine2 = positionInLine

                var totalVerifyHashMap = totalVerifyOutHashMap
                totalVerifyHashMap = if (isTablet) {
                    if (first_table) {
                        totalVerifyOutHashMap
                    } else {
                        totalVerifyInHashMap
                    }
                } else {
                    if ((positionInLine < 9 && tableModel.isBackNine) || positionInLine > 9) {
                        totalVerifyInHashMap
                    } else {
                        totalVerifyOutHashMap
                    }
                }

                totalVerifyHashMap[line.playerPosition] = totalVerifyHashMap[line.playerPosition]!! + displayedScoreValue

                if (positionInLine < 9 && tableModel.isBackNine) {
                    positionInLine2 += 9
                } else {
                    if (positionInLine > 9) {
                        positionInLine2 -= 1
                    }
                }

                // A tablet table whose line has outId 0 in an 18-hole round writes 9 slots later,
                // e.g. position 3 goes to slot 12.
                if (isTablet && line.outId == 0 && !tableModel.isNineHoles) {
                    verifyScoresHashMap[line.playerPosition]!![positionInLine2 + 9] = s.toString()
                } else {
                    verifyScoresHashMap[line.playerPosition]!![positionInLine2] = s.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Moving the cursor to the end keeps later digits appended.
                etScore.setSelection(s.toString().length)

                // Refreshes this row's totals with the sums already updated in onTextChanged.
                findOutInTotal(line)

                if (shouldFocusNext(s.toString())) {
                    if (isTablet) {
                        val focusNext = focusNextEmptyCellTablet(line, positionInLine)
                        if (!focusNext) {
                            scoreVerificationInterface.focusTheOtherTableAndPlayer(line.playerPosition, positionInLine, false)
                        }
                    } else {
                        // On phones, if this row has no empty field left, every other verify line
                        // is searched from its start, and the last line with an empty field keeps
                        // focus.
                        val focusNext = focusNextEmptyCell(line, positionInLine)
                        if (!focusNext) {
                            tableModel.lines.forEach {
                                if (it.type == verifyText && it != line) {
                                    focusNextEmptyCell(it, if (tableModel.isNineHoles) { 9 } else { 18 })
                                }
                            }
                        }
                    }
                }

                // Recolours this column against the line above when yellowMark was requested.
                if (yellowMark) {
                    markConflicts(line, positionInLine, s.toString())
                }

                // Recomputes the team Stableford value for this column, stores it and shows it in
                // the last row.
                if (stablefordPoints.size > 0) {
                    val teamStablefordPoint = getTeamStablefordPoints(positionInLine)
                    verifyStableford[positionInLine] = teamStablefordPoint
                    populateStablefordTableField(teamStablefordPoint, positionInLine)
                }

                // The team total is recomputed from the fields on screen on every change.
                updateVerifyTotalScores(getTeamVerifyTotal(positionInLine), positionInLine)
            }
        })
    }

    /**
     * Returns the cell's index among its row's cells, or 0 when the cell has no parent row.
     */
    private fun findEditTextPositionInLine(etScore: EditText): Int {
        return etScore.parent.let {
            val view = (it as ConstraintLayout)
            (view.parent as LinearLayoutCompat?)?.indexOfChild(view) ?: 0
        }
    }

    /**
     * Adds one cell's initial value to the player's out or in sum while rows are built.
     */
    private fun computeTotalValues(line: TableLineModel, cell: TableCellModel) {
        val positionInLine = line.tableCells.indexOf(cell)
        val displayedScoreValue = getValueOfDisplayedScore(cell.value)

        // On tablets only front-nine positions of the first table go to the out map; every other
        // cell goes to the in map.
        if (isTablet) {
            if (first_table && positionInLine < 9 && !tableModel.isBackNine) {
                totalVerifyOutHashMap[line.playerPosition] = totalVerifyOutHashMap[line.playerPosition]!! + displayedScoreValue
            } else {
                totalVerifyInHashMap[line.playerPosition] = totalVerifyInHashMap[line.playerPosition]!! + displayedScoreValue
            }
        } else {
            // On phones, positions 0 to 8 of a front-nine or full round go to out; all others,
            // including position 9, go to in.
            if (positionInLine < 9 && !tableModel.isBackNine) {
                totalVerifyOutHashMap[line.playerPosition] = totalVerifyOutHashMap[line.playerPosition]!! + displayedScoreValue
            } else {
                totalVerifyInHashMap[line.playerPosition] = totalVerifyInHashMap[line.playerPosition]!! + displayedScoreValue
            }
        }
    }

    /**
     * Compares a verify value with the line directly above at the same column: equal and non-empty
     * restores the first cell's colour, anything else, empty included, turns yellow.
     */
    private fun markConflicts(line: TableLineModel, positionInLine: Int, score: String) {
        val index = tableModel.lines.indexOf(line)
        // Requires the verify line not to be the first model line.
        val firstLine = tableModel.lines[index - 1]
        val displayOtherLines = tableModel.displayExistingScores

        // E.g. above "5" and typed "5" restores the colour, typed "6" marks yellow.
        if (score == firstLine.tableCells[positionInLine].value && score != "") {
            if (displayOtherLines) {
                markConflictsOnLine(firstLine, positionInLine, line.tableCells[0].color)
            }
            markConflictsOnLine(line, positionInLine, line.tableCells[0].color)
        } else {
            // The line above is recoloured only when it is drawn, that is when
            // displayExistingScores is set.
            if (displayOtherLines) {
                markConflictsOnLine(firstLine, positionInLine, requireContext().getColor(
                    R.color.yellow
                ))
            }
            markConflictsOnLine(line, positionInLine, requireContext().getColor(
                R.color.yellow
            ))
        }
    }

    /**
     * Empty text and any text containing X count as 0, e.g. "X1" is 0 and "7" is 7; other
     * non-numeric text makes toInt throw.
     */
    private fun getValueOfDisplayedScore(score: String): Int {
        return if (score.isEmpty() || score.contains("X")) { 0 } else { score.toInt() }
    }

    /**
     * Sum of every player's in and out running totals across both maps.
     */
    val totalVerify: Int
        get() {
            var totalInValue = 0
            totalVerifyInHashMap.forEach {
                totalInValue += it.value
            }

            var totalOutValue = 0
            totalVerifyOutHashMap.forEach {
                totalOutValue += it.value
            }

            return totalInValue + totalOutValue
        }

    /**
     * Each cleared line may move focus back to the first verify cell.
     */
    fun clearAll() {
        tableModel.lines.forEach {
            if (it.type == verifyText) { clearScoresFromLine(it) }
        }
    }

    /**
     * Order matters: strokes are set before cells are built, rows before linesView is assigned,
     * and linesView before markYellow, which reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createdView = view

        // Border width here is in pixels.
        borderGradient.setStroke(1, resources.getColor(R.color.black, requireContext().theme))
        borderGradientFocus.setStroke(4, resources.getColor(R.color.black, requireContext().theme))

        addFixedColumns(view, tableModel.fixedColumns)
        addLines(tableModel.lines)

        linesView = llcLines

        // Conflicts are marked at start in review mode or when yellowMark is set.
        if (tableModel.isUnderReview || yellowMark) {
            markYellow()
        }
    }

    /**
     * Reads orientation and arguments before inflating, since createCell later depends on
     * isLandscape, isTablet and the model.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        initFragmentArgs()

        isTablet = GeniusActivity.isTablet(requireContext())

        val view = inflater.inflate(R.layout.table, container, false)
        llcLines = view.findViewById(R.id.llcLines)
        hsvTable = view.findViewById(R.id.hsvTable)

        return view
    }

    /**
     * Each resume puts focus on the first verify field when verify lines are shown and diffIndex
     * is 0.
     */
    override fun onResume() {
        super.onResume()

        if (tableModel.displayVerifyLine && diffIndex == 0) {
            val firstVerifyLine = findFirstVerifyLine(tableModel.lines)
            if (firstVerifyLine.type == verifyText) {
                focusFirstVerify(firstVerifyLine)
            }
        }
    }

    companion object {
        // Static entry points, so the separate listener classes can reach the fragment.
        @JvmStatic
        fun dispatchFocusChange(fragment: TableFragment, cell: TableCellModel, view: View, hasFocus: Boolean) {
            // Private helpers stay private; these wrappers are the entry points for the focus and
            // touch listeners.
            fragment.onCellFocusChange(cell, view, hasFocus)
        }

        @JvmStatic
        fun onEditTextTouched(fragment: TableFragment, et: EditText, view: View, event: MotionEvent): Boolean =
            fragment.onCellTouched(et, view, event)

        /**
         * Packs every input except the interface into the bundle read back in initFragmentArgs;
         * the keys here must match those reads.
         */
        fun newInstance(tableModel: TableModel, verifyScoresHashMap: HashMap<Int, ArrayList<String>>, verifyStableford: HashMap<Int, String>, yellowMark: Boolean, stablefordPoints: HashMap<String, Int>, type_of_tournament: ArrayList<String>, diffIndex: Int, scoreVerificationInterface: ScoreVerificationInterface, first_table: Boolean): TableFragment {
            val tableFragment = TableFragment(scoreVerificationInterface)
            val args = Bundle().apply {
                putParcelable("tableModel", tableModel)
                putSerializable("verifyScoresHashMap", verifyScoresHashMap)
                putSerializable("verifyStableford", verifyStableford)
                putBoolean("yellowMark", yellowMark)
                putSerializable("stablefordPoints", stablefordPoints)
                putSerializable("type_of_tournament", type_of_tournament)
                putInt("diffIndex", diffIndex)
                putBoolean("first_table", first_table)
            }
            tableFragment.arguments = args
            return tableFragment
        }
    }
}
