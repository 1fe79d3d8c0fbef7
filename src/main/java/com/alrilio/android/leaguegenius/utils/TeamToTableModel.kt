/*
 * Builds the scorecard TableModel for a team: a list of fixed header columns plus rows of cells,
 * with one cell per playable hole and optional OUT, IN and TOTAL summary cells.
 * convertTeamToTableModel is the entry point. It builds the fixed columns, stores the par sums in
 * parIn and parOut, then walks each player over the hole range and asks createCellModel for every
 * cell, which picks the cell's value from the row type. Hole, par, team-total and Stableford rows
 * come from the first player only, and each player adds score and verify rows unless the team
 * plays scramble. Team totals and Stableford points are computed from the verifyScores lists of
 * players 0, 1 and 2.
 */
package com.alrilio.android.leaguegenius.utils

import android.content.Context
import android.view.View

import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.FixedColumn
import com.alrilio.android.leaguegenius.model.PlayerModel
import com.alrilio.android.leaguegenius.model.TableCellModel
import com.alrilio.android.leaguegenius.model.TableLineModel
import com.alrilio.android.leaguegenius.model.TableModel
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider.getString
import com.alrilio.android.leaguegenius.ui.GeniusActivity

import androidx.core.graphics.ColorUtils

/**
 * fromHole and toHole are 1-based, inclusive hole numbers. verifyScores maps a player index to
 * that player's entered values, indexed by 0-based hole. stablefordPoints maps a score-minus-par
 * difference, written as a string, to points. type_of_tournament is indexed by 0-based hole.
 */
class TeamToTableModel(
    var context: Context,
    var leagueColor: Int,
    var fromHole: Int,
    var toHole: Int,
    var displayTotals: Boolean,
    var editableTable: Boolean,
    var verifyScores: HashMap<Int, ArrayList<String>>,
    private var isUnderReview: Boolean,
    private val displayVerifyLine: Boolean,
    val stablefordPoints: HashMap<String, Int>,
    private val type_of_tournament: ArrayList<String>
) {

    /**
     * Written by convertTeamToTableModel from the first player's par before any cell is built, and
     * read only by par summary cells. Building a par summary cell earlier would show 0.
     */
    private var parIn = 0
    private var parOut = 0
    /**
     * Filled by createCellModel for summary cells, each keyed by player index and holding that
     * cell's generated view id.
     */
    private var inViewIds = HashMap<Int, Int>()
    private var outViewIds = HashMap<Int, Int>()
    private var totalViewIds = HashMap<Int, Int>()
    /**
     * Row and cell type tags. createCellModel compares them to choose how a value is filled, and
     * convertTeamToTableModel stores them as each line's type.
     */
    private val holeText = "hole"
    private val parText = "par"
    private val scoreText = "score"
    private val verifyText = "verify"
    private val stablefordText = "stableford"
    private val totalVerifyText = "total_verify"

    /**
     * When true, the extra TOTAL summary column after hole 18 is left out of every row.
     */
    private val isTablet = GeniusActivity.isTablet(context)
    /**
     * Assigned while the first player is processed and read only after the player loop, so the
     * loop must run at least once before they are added.
     */
    private lateinit var totalVerifyScoreLine: TableLineModel
    private lateinit var stablefordLineModel: TableLineModel

    /**
     * Returns the Stableford points for one hole as text, using the hole's par as a number, or an
     * empty string when no player has a usable score there.
     */
    private fun computeStablefordPoint(team: PlayerModel, position: Int): String {
        val par = when (position > 9) {
            true -> team.getPar()[position]
            false -> team.getPar()[position]
        }
        // The par string must parse as an integer, otherwise toInt throws.
        val total = getTeamScoreForStableford(position, true, par.toInt())
        // -100 is the "no usable score" result of getTeamScoreForStableford, shown as an empty
        // cell.
        if (total == -100) {
            return ""
        }
        return total.toString()
    }

    /**
     * Returns the team's raw score for one hole as text, either best ball or the sum, depending on
     * the tournament type, with an empty string when nobody has scored.
     */
    private fun computeVerifyTotalScore(position: Int): String {
        val total = getTeamScoreForStableford(position, false, 0)
        if (total == -100) {
            return ""
        }
        return total.toString()
    }

    /**
     * Builds one cell. It starts from the entered verify value, then overwrites the value
     * according to textType and whether the cell is a summary cell. For summary cells,
     * holePosition + 1 selects the kind: 9 is OUT, 18 is IN and anything else is TOTAL. The TOTAL
     * call passes 18, so 19 falls into that branch. Verify cells match no type branch, so they
     * keep the stored verify value or "0", and also keep viewId.
     */
    private fun createCellModel(
        player: PlayerModel,
        playerId: Int,
        holePosition: Int,
        textType: String,
        color: Int,
        displayInOutTotal: Boolean
    ): TableCellModel {
        val viewId = View.generateViewId()
        var verifyScore = ""
        // A missing player entry or a short list throws, which is swallowed here, so the cell
        // starts with an empty value instead.
        try {
            verifyScore = verifyScores[playerId]!![holePosition]
        } catch (_: Exception) {

        }
        val model = TableCellModel(
            id = viewId,
            type = textType,
            scoring_regime = player.getScoringRegimeArray()[holePosition],
            value = verifyScore,
            color = color,
            focused = false,
            isEditable = editableTable,
            isInOutTotal = false

        )
        // Summary cells record their id per player and start at "0". The type branches below then
        // replace this for hole, par, score, stableford and total-verify rows.
        if (displayInOutTotal) {
            when (holePosition + 1) {
                9 -> {
                    // OUT
                    outViewIds[playerId] = viewId
                }

                18 -> {
                    // IN
                    inViewIds[playerId] = viewId
                }

                else -> {
                    // TOTAL
                    totalViewIds[playerId] = viewId
                }
            }
            model.value = "0"
            model.isInOutTotal = true
        }


        // Dispatches on the row type: hole label, par, player score, Stableford points, team
        // total, or nothing further for verify cells.
        when (textType == holeText) {
            true -> {
                when (displayInOutTotal) {
                    true -> {
                        when (holePosition + 1) {
                            9 -> {
                                model.value = getString("out", context)
                            }

                            18 -> {
                                model.value = getString("in", context)
                            }

                            else -> {
                                model.value = getString("total", context)
                            }
                        }

                    }

                    false -> {
                        // Ordinary hole cells show the 1-based hole number. For example, index 0
                        // shows "1".
                        model.value = (holePosition + 1).toString()
                        model.id = viewId
                    }
                }
            }

            false -> when (textType == parText) {
                true -> {
                    when (displayInOutTotal) {
                        true -> {
                            when (holePosition + 1) {
                                9 -> {
                                    // Par summaries use the sums prepared by
                                    // convertTeamToTableModel. For example, parOut 36 and parIn 35
                                    // give a TOTAL cell of 71.
                                    model.value = parOut.toString()
                                }

                                18 -> {
                                    model.value = parIn.toString()
                                }

                                else -> {
                                    model.value = (parIn + parOut).toString()
                                }
                            }

                        }

                        false -> {
                            // A par list shorter than the hole index leaves the cell empty instead
                            // of failing.
                            try {
                                model.value = player.getPar()[holePosition]
                            } catch (e: Exception) {
                                model.value = ""
                            }
                        }
                    }
                    model.id = viewId
                }

                false -> {
                    when (textType == scoreText) {
                        true -> {
                            when (displayInOutTotal) {
                                true -> {
                                    // In a nine-hole round only the TOTAL summary cell is built.
                                    // It shows the IN sum when the back nine is played and the OUT
                                    // sum otherwise.
                                    when (isNineHole(player)) {
                                        true -> {
                                            when (isBackNine(player)) {
                                                true -> {
                                                    model.value = player.getIn(player.getScores()).toString()
                                                }

                                                false -> {
                                                    model.value = player.getOut(player.getScores()).toString()
                                                }
                                            }
                                        }

                                        false -> {
                                            when (holePosition + 1) {
                                                9 -> {
                                                    model.value = player.getOut(player.getScores()).toString()
                                                }

                                                18 -> {
                                                    model.value = player.getIn(player.getScores()).toString()
                                                }

                                                else -> {
                                                    // An 18-hole TOTAL is the OUT sum plus the IN sum of
                                                    // the player's scores.
                                                    val out = player.getOut(player.getScores())
                                                    val inscore = player.getIn(player.getScores())
                                                    model.value = (out + inscore).toString()
                                                }
                                            }
                                        }
                                    }

                                }

                                false -> {
                                    // Ordinary score cells show the player's own formatting of the
                                    // stored score for that hole.
                                    model.value = player.getScoreToDisplay(player.getScores()[holePosition])
                                }
                            }
                            // Score, stableford and total-verify cells receive a second fresh id
                            // here, so their id no longer equals the viewId kept in the summary id
                            // maps.
                            model.id = View.generateViewId()
                        }

                        false -> {
                            when (textType == stablefordText) {
                                true -> {
                                    when (displayInOutTotal) {
                                        true -> {
                                            // Summary cells in the Stableford and team-total rows
                                            // are blank, and only per-hole cells are computed.
                                            model.value = ""
                                        }

                                        false -> {
                                            model.value = computeStablefordPoint(
                                                    player,
                                                    holePosition
                                                )
                                        }
                                    }
                                    model.id = View.generateViewId()
                                }

                                false -> {
                                    when (textType == totalVerifyText) {
                                        true -> {
                                            when (displayInOutTotal) {
                                                true -> {
                                                    model.value = ""
                                                }

                                                false -> {
                                                    model.value = computeVerifyTotalScore(
                                                            holePosition
                                                        )
                                                }
                                            }
                                            model.id = View.generateViewId()
                                        }

                                        else -> {}
                                    }
                                }
                            }
                        }
                    }


                }
            }
        }

        return model
    }

    /**
     * Builds the header column titles in the same order as the lines built by
     * convertTeamToTableModel: hole, par, then score and verify per player or once, then the team
     * total, then Stableford. Titles carry inline bold and italic tags.
     */
    private fun generateFixedColumns(team: ArrayList<PlayerModel>, playerScores: Boolean): ArrayList<FixedColumn> {
        val list =
            arrayListOf(
                FixedColumn(
                    View.generateViewId(),
                    toBold(getString("hole", context)),
                    leagueColor
                ),
                FixedColumn(
                    View.generateViewId(),
                    toBold(getString("par", context)),
                    ColorUtils.setAlphaComponent(leagueColor, 40)
                )
            )
        // The team counts as scramble when its second player has no editable hole. A single-player
        // team is never marked scramble.
        var scramble = false
        if (team.size > 1) {
            scramble = isScramble(team[1])
        }

        // A single player or a scramble team gets one unnamed score column and one unnamed verify
        // column. Otherwise, every player gets their own pair titled with an initial and last
        // name.
        when (team.size == 1 || scramble) {
            true -> {
                if (playerScores) {
                    list.add(
                        FixedColumn(
                            View.generateViewId(),
                            "<i>" + toBold(getString("score", context)),
                            context.getColor(R.color.grey)
                        )
                    )
                }

                if (displayVerifyLine) {
                    list.add(
                        FixedColumn(
                            View.generateViewId(),
                            "<i>" + toBold(getString("verify", context)),
                            0
                        )
                    )
                }
            }

            // -0x1 is the ARGB int 0xFFFFFFFF, the same value passed for verify cells.
            false -> team.forEach { model ->
                if (playerScores) {
                    list.add(
                        FixedColumn(
                            View.generateViewId(),
                            "<i>" + getString("score", context) + "</i><br>" + toBold(model.getFirstInitial()) + " " + toBold(
                                model.getLastName()
                            ),
                            context.getColor(R.color.grey)
                        )
                    )
                }
                if (displayVerifyLine) {
                    list.add(
                        FixedColumn(
                            View.generateViewId(),
                            "<i>" + getString("verify", context) + "</i><br>" + toBold(model.getFirstInitial()) + " " + toBold(
                                model.getLastName()
                            ),
                            -0x1
                        )
                    )
                }
            }
        }

        // The team-total column exists only for a non-scramble team of several players with the
        // verify line shown. This mirrors the condition under which convertTeamToTableModel adds
        // that line.
        if (!scramble && team.size > 1) {
            if (displayVerifyLine) {
                list.add(
                    FixedColumn(
                        View.generateViewId(),
                        toBold(getTeamName(team)),
                        context.getColor(R.color.grey)
                    )
                )
            }
        }

        // A Stableford column is added whenever a points table is supplied, titled as team points
        // for more than one player.
        if (stablefordPoints.size > 0) {
            val title = when (team.size > 1) {
                true -> getString("team_stableford_points", context)
                false -> getString("stableford_points", context)
            }
            list.add(
                FixedColumn(
                    View.generateViewId(),
                    toBold(title), context.getColor(R.color.grey)
                )
            )
        }

        return list
    }

    /**
     * Looks up points by the difference between score and par. For example, score 5 on par 4 uses
     * key "1". A difference with no entry falls back to key "4" when over par and to key "-5"
     * otherwise. For example, score 10 on par 4 gives difference 6 and uses key "4". The map must
     * hold the fallback key a lookup needs, or !! throws.
     */
    private fun getStablefordValue(playerScore: Int, parForHole: Int): Int {
        val resultString = stablefordPoints[(playerScore-parForHole).toString()]
        val result: Int
        if (resultString != null) {
            result = resultString
        } else {
            if (playerScore-parForHole > 0) {
                result = stablefordPoints["4"]!!
            } else {
                result = stablefordPoints["-5"]!!
            }

        }
        return result
    }

    /**
     * Joins every player's text, produced by MappingFilterFunction(0), with " /<br>" between them,
     * and returns an empty string for an empty team.
     */
    private fun getTeamName(team: ArrayList<PlayerModel>): String {
        var name = ""
        team.forEach { _ ->

            name = team.joinToString(separator = " /<br>", prefix = "", postfix = "", transform = MappingFilterFunction(0) as (PlayerModel) -> CharSequence)
        }

        return name
    }

    /**
     * Combines the verify values of players 0, 1 and 2 at one hole. All three entries must exist
     * and be long enough, or !! or indexing throws. stablefordPoint chooses points over strokes,
     * and parToUse is read only in that case.
     */
    private fun getTeamScoreForStableford(position: Int, stablefordPoint: Boolean, parToUse: Int): Int {
        val team1Score = verifyScores[0]!![position]
        val team2Score = verifyScores[1]!![position]
        val team3Score = verifyScores[2]!![position]

        // Returns -100 only when every player's value is empty or contains "X". A lone "5X"
        // therefore still counts as no score here, but alongside another real score it is parsed
        // as 5 below.
        if ((team1Score.isEmpty() || team1Score.contains("X")) && (team2Score.isEmpty() || team2Score.contains(
                "X"
            )) && (team3Score.isEmpty() || team3Score.contains("X"))
        ) {
            return -100
        }
        val score1 = getValueOfDisplayedScore(team1Score)
        val score2 = getValueOfDisplayedScore(team2Score)
        val score3 = getValueOfDisplayedScore(team3Score)

        // Best-ball holes keep the single lowest non-zero score. Other holes add up each player's
        // score or points.
        return when(type_of_tournament[position] == "best_ball"){
            true -> {
                // take the lowest non-zero value of score1, score2 and score3 (BB individual strokeplay)
                var floor = 0
                // Zero means "no score" and is never chosen. For example, 5, 0 and 4 give a floor
                // of 4, and all zeros leave 0.
                if (score1 != 0 && score2 != 0 && score3 != 0) {
                    floor = minOf(minOf(score1, score2), score3)
                } else if (score1 != 0 && score2 != 0) {
                    floor = minOf(score1, score2)
                } else if (score1 != 0 && score3 != 0) {
                    floor = minOf(score1, score3)
                } else if (score2 != 0 && score3 != 0) {
                    floor = minOf(score2, score3)
                } else if (score1 != 0) {
                    floor = score1
                } else if (score2 != 0) {
                    floor = score2
                } else if (score3 != 0) {
                    floor = score3
                }
                // A floor of 0 is returned as is and not converted. Otherwise, in points mode the
                // best score is turned into points against par.
                if(!stablefordPoint || floor == 0){
                    floor
                } else {
                    getStablefordValue(floor, parToUse)
                }
            }
            false -> {
                when (stablefordPoint) {
                    true -> {
                        // Each scoring player's points are summed separately. For example, on par
                        // 4 the scores 4 and 5 give the points for keys "0" and "1" added
                        // together, and absent players add nothing.
                        var total = 0
                        if (score1 != 0) {
                            total = getStablefordValue(score1,parToUse)
                        }
                        if (score2 != 0) {
                            total += getStablefordValue(score2,parToUse)
                        }
                        if (score3 != 0) {
                            total += getStablefordValue(score3,parToUse)
                        }

                        total

                    }

                    false -> {
                        // Raw strokes are summed with absent players counted as 0. For example,
                        // "4", "5" and "" give 9.
                        score1 + score2 + score3
                    }
                }
            }
        }
    }

    // Empty and "X" count as 0; an "X" marker inside a number is stripped
    private fun getValueOfDisplayedScore(score: String): Int {
        // Any other text that is not an integer makes toInt throw NumberFormatException.
        if (score != "" && score != "X") {
            return if (score.contains("X")) {
                score.replace("X", "").toInt()
            } else {
                score.toInt()
            }
        }
        return 0
    }

    /**
     * True only when none of holes 1 to 9 is editable and all of holes 10 to 18 are editable.
     * Entries marked "x" count as not editable here.
     */
    private fun isBackNine(player: PlayerModel): Boolean {
        for (i in 0..8){
            if (player.getScoringRegimeArray()[i] == "editable"){
                return false
            }
        }

        for (i in 9..17){
            if (player.getScoringRegimeArray()[i] != "editable"){
                return false
            }
        }
        return true
    }

    /**
     * Counts holes 1 to 18 that are "editable" or "x" and calls the round nine-hole when exactly 9
     * qualify. For example, 18 qualifying holes give false, and so do 10.
     */
    private fun isNineHole(player: PlayerModel): Boolean {
        var editable = 0
        for (i in 0..17){
            if (player.getScoringRegimeArray()[i] == "editable" || player.getScoringRegimeArray()[i] == "x")
                editable++
        }
        return editable == 9
    }

    /**
     * True when no hole of this player is editable, including for an empty regime array.
     */
    private fun isScramble(player: PlayerModel): Boolean {
        return !player.getScoringRegimeArray().any { it == "editable" }
    }

    /**
     * Marks text bold by prepending an opening <b> tag.
     */
    private fun toBold(text: String): String {
        return "<b>$text"
    }

    /**
     * Public entry point. team must hold at least one player, because team[0] supplies par, the
     * nine-hole flags and the first-player rows. displayExistingScores controls the score header
     * columns and is passed on to the TableModel.
     */
    fun convertTeamToTableModel(team: ArrayList<PlayerModel>, displayExistingScores: Boolean): TableModel {
        var list = generateFixedColumns(team, displayExistingScores)
        var lineList = arrayListOf<TableLineModel>()
        // Must run before the player loop, because par summary cells read parIn and parOut.
        parIn = team[0].getIn(team[0].getPar())
        parOut = team[0].getOut(team[0].getPar())
        var scramble = false
        if (team.size > 1) {
            scramble = isScramble(team[1])
        }

        // Only the first player's pass creates hole, par, team-total and Stableford cells. Later
        // passes skip them.
        var firstPlayer = true
        team.forEachIndexed { playerIndex, model ->
            val holeCellList = arrayListOf<TableCellModel>()
            val parCellList = arrayListOf<TableCellModel>()
            val scoreCellList = arrayListOf<TableCellModel>()
            val verifyCellList = arrayListOf<TableCellModel>()
            val totalVerifCellList = arrayListOf<TableCellModel>()
            val stablefordCellList = arrayListOf<TableCellModel>()


            val headerColor = leagueColor
            val parColor = ColorUtils.setAlphaComponent(leagueColor, 40)
            val verifyColor = context.getColor(R.color.grey)
            var outId = 0
            var inId = 0
            var totalId = 0
            // Converts the 1-based inclusive range to 0-based indices. For example, fromHole 1 and
            // toHole 18 give i from 0 to 17. Summary cells appear only when index 8 or 17 is
            // inside the range.
            for (i in fromHole - 1 until toHole) {
                if (firstPlayer) {
                    // Holes whose regime is neither "editable" nor "x" get no cell in any row.
                    if (model.getScoringRegimeArray()[i] == "editable" || model.getScoringRegimeArray()[i] == "x") {
                        //TableCellModel creation
                        holeCellList.add(createCellModel(model, playerIndex, i, holeText, headerColor, false))
                        parCellList.add(createCellModel(model, playerIndex, i, parText, parColor, false))

                        // Team-total cells are built for every non-scramble team of several
                        // players, but the line is only added when displayVerifyLine is set.
                        if (team.size > 1 && !scramble) {
                            totalVerifCellList.add(
                                createCellModel(
                                    model,
                                    playerIndex,
                                    i,
                                    totalVerifyText,
                                    verifyColor,
                                    false
                                )
                            )
                        }
                        if (stablefordPoints.size > 0) {
                            stablefordCellList.add(createCellModel(model, playerIndex, i, stablefordText, verifyColor, false))
                        }
                    }
                    // With totals on, index 8 appends OUT and index 17 appends IN to each row, but
                    // not for a nine-hole round. Index 17 then also appends TOTAL, called with
                    // index 18, unless on a tablet.
                    if (displayTotals) {
                        if (i == 8) {
                            if (!isNineHole(model)) {
                                holeCellList.add(createCellModel(model, playerIndex, i, holeText, headerColor, true))
                                parCellList.add(createCellModel(model, playerIndex, i, parText, parColor, true))
                                if (team.size > 1 && !scramble) {
                                    totalVerifCellList.add(
                                        createCellModel(
                                            model,
                                            playerIndex,
                                            i,
                                            totalVerifyText,
                                            verifyColor,
                                            true
                                        )
                                    )
                                }
                                if (stablefordPoints.size > 0) {
                                    stablefordCellList.add(createCellModel(model, playerIndex, i, stablefordText, verifyColor, true))
                                }
                            }

                        }

                        if (i == 17) {
                            if (!isNineHole(model)) {
                                holeCellList.add(createCellModel(model, playerIndex, i, holeText, headerColor, true))
                                parCellList.add(createCellModel(model, playerIndex, i, parText, parColor, true))
                                if (team.size > 1 && !scramble) {
                                    totalVerifCellList.add(
                                        createCellModel(
                                            model,
                                            playerIndex,
                                            i,
                                            totalVerifyText,
                                            verifyColor,
                                            true
                                        )
                                    )
                                }
                                if (stablefordPoints.size > 0) {
                                    stablefordCellList.add(createCellModel(model, playerIndex, i, stablefordText, verifyColor, true))
                                }
                            }

                            // This is the only summary column a nine-hole round gets, because both
                            // checks above skip it.
                            if (!isTablet) {
                                holeCellList.add(
                                    createCellModel(
                                        model,
                                        playerIndex,
                                        i + 1,
                                        holeText,
                                        headerColor,
                                        true
                                    )
                                )
                                parCellList.add(
                                    createCellModel(
                                        model,
                                        playerIndex,
                                        i + 1,
                                        parText,
                                        parColor,
                                        true
                                    )
                                )

                                if (team.size > 1  && !scramble) {
                                    totalVerifCellList.add(
                                        createCellModel(
                                            model,
                                            playerIndex,
                                            i + 1,
                                            totalVerifyText,
                                            verifyColor,
                                            true
                                        )
                                    )
                                }
                                if (stablefordPoints.size > 0) {
                                    stablefordCellList.add(createCellModel(model, playerIndex, i + 1, stablefordText, verifyColor, true))
                                }
                            }
                        }
                    }
                }

                // In a scramble, only the first player gets score and verify cells. Later players
                // build nothing here and their lines are not added.
                if (!scramble || firstPlayer) {
                    if (model.getScoringRegimeArray()[i] == "editable" || model.getScoringRegimeArray()[i] == "x") {
                        scoreCellList.add(createCellModel(model, playerIndex, i, scoreText, verifyColor, false))

                        // -0x1 is the ARGB int 0xFFFFFFFF.
                        verifyCellList.add(createCellModel(model, playerIndex, i, verifyText, -0x1, false))
                    }
                    if (displayTotals) {
                        if (i == 8) {
                            if (!isNineHole(model)) {
                                scoreCellList.add(
                                    createCellModel(
                                        model,
                                        playerIndex,
                                        i,
                                        scoreText,
                                        verifyColor,
                                        true
                                    )
                                )
                                val tempModel = createCellModel(
                                    model,
                                    playerIndex,
                                    i,
                                    verifyText,
                                    -0x1,
                                    true
                                )

                                // Verify summary cells keep the id returned by createCellModel.
                                // The verify line stores these ids as its OUT, IN and TOTAL ids,
                                // which stay 0 when the matching column is not built.
                                outId = tempModel.id
                                verifyCellList.add(tempModel)
                            }

                        }

                        if (i == 17) {
                            if (!isNineHole(model)) {
                                scoreCellList.add(
                                    createCellModel(
                                        model,
                                        playerIndex,
                                        i,
                                        scoreText,
                                        verifyColor,
                                        true
                                    )
                                )
                                val tempModel = createCellModel(
                                    model,
                                    playerIndex,
                                    i,
                                    verifyText,
                                    -0x1,
                                    true
                                )
                                inId = tempModel.id
                                verifyCellList.add(tempModel)
                            }
                            if (!isTablet) {
                                scoreCellList.add(
                                    createCellModel(
                                        model,
                                        playerIndex,
                                        i + 1,
                                        scoreText,
                                        verifyColor,
                                        true
                                    )
                                )
                                val tempModel = createCellModel(
                                    model,
                                    playerIndex,
                                    i + 1,
                                    verifyText,
                                    -0x1,
                                    true
                                )
                                totalId = tempModel.id
                                verifyCellList.add(tempModel)
                            }
                        }
                    }
                }
            }

            // Every line holds the player index. Only the verify line carries the summary cell
            // ids, and the other lines pass zeros.
            val headerModel = TableLineModel(View.generateViewId(), holeText, playerIndex, holeCellList, 0, 0, 0)
            val parModel = TableLineModel(View.generateViewId(), parText, playerIndex, parCellList, 0, 0, 0)
            val scoreModel = TableLineModel(View.generateViewId(), scoreText, playerIndex, scoreCellList, 0, 0, 0)
            val verifyModel = TableLineModel(View.generateViewId(), verifyText, playerIndex, verifyCellList, outId, inId, totalId)
            // The first player's lines start the list in the order hole, par, score, verify, and
            // the shared team-total and Stableford lines are built from its cells. A non-scramble
            // later player appends its own score and verify lines, matching the per-player header
            // columns.
            when(firstPlayer) {
                true -> {
                    totalVerifyScoreLine = TableLineModel(View.generateViewId(), totalVerifyText, playerIndex, totalVerifCellList, 0, 0, 0)
                    stablefordLineModel = TableLineModel(View.generateViewId(), stablefordText, playerIndex, stablefordCellList, 0, 0, 0)
                    lineList = arrayListOf(headerModel, parModel, scoreModel, verifyModel)
                }

                false -> {
                    if (!scramble) {
                        lineList.add(scoreModel)
                        lineList.add(verifyModel)
                    }
                }
            }
            firstPlayer = false
        }
        // The shared lines go last, in the same order and under the same conditions as their
        // header columns.
        if (team.size > 1 && !scramble){
            if (displayVerifyLine) {
                lineList.add(totalVerifyScoreLine)
            }
        }
        if (stablefordPoints.size > 0) {
            lineList.add(stablefordLineModel)
        }

        // The nine-hole and back-nine flags come from the first player's regime array only.
        return TableModel(list, lineList, displayExistingScores, isUnderReview, displayVerifyLine, isNineHole(team[0]), isBackNine(team[0]))
    }
}
