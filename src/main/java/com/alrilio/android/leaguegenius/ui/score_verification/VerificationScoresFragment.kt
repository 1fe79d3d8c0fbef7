/*
 * Hosts the screen where a team's scores are entered for verification, reviewed and posted,
 * spreading the holes over one, two or three TableFragment children. The layout depends on whether
 * the device is a tablet and on review mode. Arguments from newInstance supply the team, the
 * per-hole tournament types and the Stableford points. generateTables then builds TableModels
 * through TeamToTableModel and passes every table the same verifyScoresHashMap and
 * verifyStableford maps, which the totals and sendScores later read. Key presses arrive through
 * the view model's clickedView and are routed by tag in doOnClick, which edits the focused cell,
 * switches between editing and review, or opens a confirm dialog. sendScores turns each player's
 * row into a comma-separated string for the hosting VerificationScoresActivity.
 */
package com.alrilio.android.leaguegenius.ui.score_verification

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.databinding.VerificationScoresFragmentLayoutBinding
import com.alrilio.android.leaguegenius.interfaces.ScoreVerificationInterface
import com.alrilio.android.leaguegenius.model.PlayerModel
import com.alrilio.android.leaguegenius.model.TableModel
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.utils.TeamToTableModel
import com.alrilio.android.leaguegenius.viewmodel.MyViewModelFactory

class VerificationScoresFragment :
    Fragment(),
    ScoreVerificationInterface {

    /**
     * The table for the first hole range; key handling, clearing and focus moves go through it,
     * and on Edit and Review its maps are copied back into this fragment.
     */
    private lateinit var tableFragment: TableFragment
    /**
     * The right-hand table on a tablet for an 18-hole round; it is lateinit and assigned only in
     * that case, so callers check isInitialized first.
     */
    private lateinit var secondTableFragment: TableFragment
    /**
     * Colour value from the arguments, used to tint the check icon, the button and the total
     * cards, and passed to every TableModel.
     */
    private var leagueColor: Int = 0
    /**
     * Set to true when Review is pressed and handed to each table created after that.
     */
    private var yellowMark: Boolean = false
    /**
     * When true, displayTotalScore shows the existing total beside the verification total, and
     * each TeamToTableModel conversion receives it.
     */
    private var displayExistingScores: Boolean = false
    private var oldConfig: Configuration? = null
    private var _binding: VerificationScoresFragmentLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: VerificationScoresFragmentLayoutBinding get() = _binding!!

    private val viewModel: VerificationFragmentViewModel by viewModels { createLazyValue(this) }

    /**
     * Players from the arguments; most checks read only team[0], whose scoringRegimeArray decides
     * front nine, back nine or 18 holes, so an empty list makes those reads throw.
     */
    private var team: ArrayList<PlayerModel> = ArrayList()
    /**
     * Per-hole tournament type indexed 0 to 17 by computeTeamTotal; a best_ball entry counts only
     * the lowest non-zero score on that hole.
     */
    private var type_of_tournament: ArrayList<String> = ArrayList()
    /**
     * Stableford points from the arguments; a non-empty map makes handleTotalViews sum
     * verifyStableford instead of strokes.
     */
    private var stablefordPoints: HashMap<String, Int> = HashMap()
    /**
     * Whether scores may still be entered after the first player is verified; together with
     * isPlayerVerified it decides the others flag and the keypad visibility.
     */
    private var can_enter_after_verification: Boolean = false
    /**
     * True between pressing Review and pressing Edit; it selects the phone three-table layout and
     * hides both keypads.
     */
    private var underReview: Boolean = false
    /**
     * Set from GeniusActivity.isTablet in onCreateView, before any table is built.
     */
    private var isTablet: Boolean = false
    /**
     * Sums of getIn and getOut over all players, accumulated by computeTotalScore.
     */
    private var totalScoreIn: Int = 0
    private var totalScoreOut: Int = 0

    /**
     * Fallback row for player positions the team does not have, used by computeTeamTotal.
     */
    private val emptyScoreList = arrayListOf(
        "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", ""
    )

    /**
     * Verification entries per player position 0 to 5, each holding 18 hole strings. Keys 0 to 5
     * are all present here, so the !! lookups in computeTeamTotal and computeVerifyScoresValue
     * succeed. The same map object is passed to every table.
     */
    private var verifyScoresHashMap = hashMapOf(
        0 to arrayListOf(
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""
        ),
        1 to arrayListOf(
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""
        ),
        2 to arrayListOf(
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""
        ),
        3 to arrayListOf(
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""
        ),
        4 to arrayListOf(
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""
        ),
        5 to arrayListOf(
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""
        )
    )

    /**
     * Stableford entries keyed by Int and shared with the tables like verifyScoresHashMap;
     * handleTotalViews adds up the non-empty values, and a non-numeric value makes toInt throw.
     */
    private var verifyStableford = hashMapOf<Int, String>()

    companion object {
        /** The factory of this fragment's view model. */
        @JvmStatic
        fun createLazyValue(fragment: VerificationScoresFragment) = MyViewModelFactory(fragment.requireActivity().application)

        /** The unsaved-scores dialog's continue. */
        @JvmStatic
        fun onUnsavedDialogPositive(fragment: VerificationScoresFragment, action: String, dialog: DialogInterface, which: Int) {
            // Hands the confirmed action to the fragment, which then finishes the activity or
            // clears the tables.
            fragment.handleAlertPositiveButton(action)
        }

        /** The unsaved-scores dialog's cancel leaves things as they are. */
        @JvmStatic
        fun onNegativeDialogClick(dialog: DialogInterface, which: Int) {
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param team holds all the information about the team which needs to be verified.
         * @return A new instance of fragment VerificationScoresFragment.
         */
        fun newInstance(
            team: ArrayList<PlayerModel>,
            displayExistingScores: Boolean,
            leagueColor: Int,
            can_enter_after_verification: Boolean,
            stablefordPoints: HashMap<String, Int>,
            type_of_tournament: ArrayList<String>
        ) = VerificationScoresFragment().apply {
            // These keys must match the ones initFragmentArgs reads; team and stablefordPoints go
            // in as Serializable and are cast back when read.
            arguments = Bundle().apply {
                putSerializable("team", team)
                putBoolean("displayExistingScores", displayExistingScores)
                putInt("leagueColor", leagueColor)
                putBoolean("can_enter_after_verification", can_enter_after_verification)
                putSerializable("stablefordPoints", stablefordPoints)
                putStringArrayList("type_of_tournament", type_of_tournament)
            }
        }
    }

    /**
     * This function will create the initial fragments inside the table that is currently displayed and will set each fragment
     *
     * at the orientation in which the user has started the screen.
     */
    private fun generateTables() {
        // A tablet shows up to two nine-hole tables side by side.
        if (isTablet) {
            // Passed as the sixth TeamToTableModel argument; false while under review.
            val view = !underReview
            binding.frTable2.visibility = View.VISIBLE
            val startIndex: Int
            val endIndex: Int
            // The first table starts at hole 10 only for a nine-hole back-nine round. A front
            // nine, 18 holes, or a nine-hole pattern that is neither front nor back all start at
            // hole 1.
            if (isNineHoles() && isFrontNine() || !isNineHoles() || !isBackNine()) {
                startIndex = 1
                endIndex = 9
            } else {
                startIndex = 10
                endIndex = 18
            }
            // True while the first player is unverified, otherwise whether entry after
            // verification is allowed; every table below repeats this rule.
            val others = if (!team[0].isPlayerVerified) true else can_enter_after_verification
            // Stored so that key handling and focus moves target this table; lastPosition 0 and
            // first_table true mark it as the left one.
            tableFragment = createTable(
                R.id.frTable1,
                TeamToTableModel(
                    requireContext(),
                    leagueColor, startIndex,
                    endIndex,
                    true,
                    view,
                    verifyScoresHashMap,
                    underReview,
                    others,
                    stablefordPoints,
                    type_of_tournament
                ).convertTeamToTableModel(team, displayExistingScores),
                0, true
            )

            // Only 18-hole rounds get a second table for holes 10 to 18. The model's own
            // isNineHoles can still suppress it, which leaves secondTableFragment unset.
            if (!isNineHoles()) {
                val others1 = if (!team[0].isPlayerVerified) true else can_enter_after_verification
                val model = TeamToTableModel(
                    requireContext(),
                    leagueColor, 10, 18,
                    true,
                    view,
                    verifyScoresHashMap,
                    underReview,
                    others1,
                    stablefordPoints,
                    type_of_tournament
                )
                    .convertTeamToTableModel(team, displayExistingScores)

                if (!model.isNineHoles) {
                    secondTableFragment =
                        createTable(R.id.frTable2, model, 9, false)
                }
            }
        } else {
            // On a phone under review the holes are split over three tables. A front nine gives
            // 1-3, 4-6 and 7-9, a back nine gives 10-12, 13-15 and 16-18, and otherwise the tables
            // hold 1-6, 7-12 and 13-18.
            if (underReview) {

                binding.frTable2.visibility = View.VISIBLE
                binding.frTable3.visibility = View.VISIBLE

                val startIndex: Int
                val endIndex: Int
                val startIndex1: Int
                val endIndex1: Int
                val startIndex2: Int
                val endIndex2: Int

                // FIRST FRAGMENT CONFIGURATION

                if (isNineHoles() && isFrontNine()) {
                    startIndex = 1
                    endIndex = 3
                } else if (isNineHoles() && isBackNine()) {
                    startIndex = 10
                    endIndex = 12
                } else {
                    startIndex = 1
                    endIndex = 6
                }
                val others = if (!team[0].isPlayerVerified) true else can_enter_after_verification
                // The returned fragments here are not stored, so tableFragment keeps referring to
                // the table built before review.
                createTable(
                    R.id.frTable1, TeamToTableModel(
                        requireContext(), leagueColor, startIndex, endIndex,
                        false, false, verifyScoresHashMap, underReview, others,
                        stablefordPoints, type_of_tournament
                    ).convertTeamToTableModel(team, displayExistingScores), 0, true
                )

                // SECOND FRAGMENT CONFIGURATION

                if (isNineHoles() && isFrontNine()) {
                    startIndex1 = 4
                    endIndex1 = 6
                } else if (isNineHoles() && isBackNine()) {
                    startIndex1 = 13
                    endIndex1 = 15
                } else {
                    startIndex1 = 7
                    endIndex1 = 12
                }
                val others1 = if (!team[0].isPlayerVerified) true else can_enter_after_verification
                createTable(
                    R.id.frTable2, TeamToTableModel(
                        requireContext(), leagueColor, startIndex1, endIndex1,
                        false, false, verifyScoresHashMap, underReview, others1,
                        stablefordPoints, type_of_tournament
                    ).convertTeamToTableModel(team, displayExistingScores), 0, false
                )

                // THIRD FRAGMENT CONFIGURATION

                if (isNineHoles() && isFrontNine()) {
                    startIndex2 = 7
                    endIndex2 = 9
                } else if (isNineHoles() && isBackNine()) {
                    startIndex2 = 16
                    endIndex2 = 18
                } else {
                    startIndex2 = 13
                    endIndex2 = 18
                }
                val others2 = if (!team[0].isPlayerVerified) true else can_enter_after_verification
                createTable(
                    R.id.frTable3, TeamToTableModel(
                        requireContext(), leagueColor, startIndex2, endIndex2,
                        false, false, verifyScoresHashMap, underReview, others2,
                        stablefordPoints, type_of_tournament
                    ).convertTeamToTableModel(team, displayExistingScores), 0, false
                )

            } else {
                // Outside review a phone shows one table over all 18 holes and hides the other two
                // containers.
                binding.frTable2.visibility = View.GONE
                binding.frTable3.visibility = View.GONE
                val others = if (!team[0].isPlayerVerified) true else can_enter_after_verification
                tableFragment = createTable(
                    R.id.frTable1, TeamToTableModel(
                        requireContext(), leagueColor, 1, 18,
                        true, true, verifyScoresHashMap, underReview, others,
                        stablefordPoints, type_of_tournament
                    ).convertTeamToTableModel(team, displayExistingScores), 0, true
                )
            }
        }
    }

    /**
     * Builds a TableFragment for one container and replaces whatever that container held. The new
     * table shares this fragment's maps and flags and receives this fragment as its
     * ScoreVerificationInterface callback.
     */
    private fun createTable(
        resourceId: Int,
        teamModel: TableModel,
        lastPosition: Int,
        first_table: Boolean
    ): TableFragment {
        val tableFragment =
            TableFragment.newInstance(teamModel, verifyScoresHashMap, verifyStableford, yellowMark, stablefordPoints, type_of_tournament, lastPosition, this, first_table)
        // Uses the activity's fragment manager. commitAllowingStateLoss lets the replace go
        // through even after state is saved, and the commit runs asynchronously, so the returned
        // fragment is not yet attached when this method returns.
        val child = requireActivity().supportFragmentManager.beginTransaction()
        child.replace(resourceId, tableFragment)
        child.commitAllowingStateLoss()
        return tableFragment
    }

    /**
     * Fills the total card shown on Review. With a usable previous score it shows previous, round
     * and cumulative rows; otherwise it shows only the single total row.
     */
    private fun handleTotalViews() {

        // Get the total value of verify_stableford scores
        var sum = 0
        // Stableford round points are the sum of the non-empty verifyStableford values; for
        // example 2, 3 and an empty entry give 5.
        if (stablefordPoints.size > 0) {
            verifyStableford.forEach {
                if (it.value != ""){
                    sum += it.value.toInt()
                }
            }
        }

        // Get the total previous score for both Gross and Stableford tournaments
        val previousTeamScore = getTeamPreviousScore(team)
        // Empty, 0 and - count as no previous score. Any other value is parsed as a float and
        // truncated, so 30.5 becomes 30, and non-numeric text throws.
        if (previousTeamScore.isNotEmpty() && previousTeamScore != "0" && previousTeamScore != "-") {
            val scoreNumber = previousTeamScore.toFloat().toInt()
            binding.totalScore.visibility = View.GONE
            binding.cardViewTotalScoreValue.visibility = View.GONE
            if (stablefordPoints.size > 0) {
                binding.previousCumulativeScore.text =
                    TranslationsStringsProvider.getString("previous_cumulative_total", requireContext())
                binding.totalScoreVerification.text =
                    TranslationsStringsProvider.getString("round_points", requireContext())
                binding.totalCumulativeScore.text =
                    TranslationsStringsProvider.getString("total_cumulative_points", requireContext())
                binding.previousCumulativeScoreValue.text = scoreNumber.toString()
                binding.totalScoreVerificationValue.text = sum.toString()
                // For example, a previous score of 30 and 5 round points give 35.
                binding.totalCumulativeScoreValue.text = (scoreNumber + sum).toString()
            } else {
                binding.previousCumulativeScoreValue.text = scoreNumber.toString()
                // For stroke play the round total comes from the verification entries, and it is
                // then parsed back out of the label to add to the previous score.
                binding.totalScoreVerificationValue.text = computeTeamTotal(isVerifyScore = true).toString()
                binding.totalCumulativeScoreValue.text = (binding.totalScoreVerificationValue.text.toString().toInt() + scoreNumber).toString()
            }
        } else {
            if (stablefordPoints.size > 0) {
                binding.totalScore.text =
                    TranslationsStringsProvider.getString("round_points", requireContext())
                binding.totalScoreValue.text = sum.toString()
            } else {
                binding.totalScoreValue.text = computeTeamTotal(isVerifyScore = true).toString()
            }
            binding.previousCumulativeScore.visibility = View.GONE
            binding.cardViewPreviousCumulativeScoreValue.visibility = View.GONE
            binding.totalScoreVerification.visibility = View.GONE
            binding.cardViewTotalScoreVerificationValue.visibility = View.GONE
            binding.totalCumulativeScore.visibility = View.GONE
            binding.cardViewTotalCumulativeScoreValue.visibility = View.GONE
        }
    }

    /**
     * Returns the first non-null previousScore among the players, or an empty string when no
     * player has one or the team is empty.
     */
    private fun getTeamPreviousScore(team: ArrayList<PlayerModel>): String {
        team.forEach {
            if (it.previousScore != null){
                return it.previousScore
            }
        }
        return ""
    }

    /**
     * Adds up the team's score hole by hole, from the verification entries when isVerifyScore is
     * true or from the players' existing scores otherwise. For a nine-hole front or back nine, the
     * holes outside it are skipped.
     */
    private fun computeTeamTotal(isVerifyScore: Boolean): Int {
        var firstPlayerTotal = 0

        val p1 = if(isVerifyScore) {verifyScoresHashMap[0]!!} else { team[0].scores }
        // A position beyond the team's size throws on team[i] and falls back to emptyScoreList, so
        // all six lists exist.
        val p2 = if(isVerifyScore) {verifyScoresHashMap[1]!!} else { try {team[1].scores} catch (e: Exception) {emptyScoreList}}
        val p3 = if(isVerifyScore) {verifyScoresHashMap[2]!!} else { try {team[2].scores} catch (e: Exception) {emptyScoreList}}
        val p4 = if(isVerifyScore) {verifyScoresHashMap[3]!!} else { try {team[3].scores} catch (e: Exception) {emptyScoreList}}
        val p5 = if(isVerifyScore) {verifyScoresHashMap[4]!!} else { try {team[4].scores} catch (e: Exception) {emptyScoreList}}
        val p6 = if(isVerifyScore) {verifyScoresHashMap[5]!!} else { try {team[5].scores} catch (e: Exception) {emptyScoreList}}

        // The loop follows p1's length, and only indices 0 to 17 are counted.
        p1.forEachIndexed { index, value ->
            if (index <= 17) {
                if (index < 9 && isNineHoles() && isBackNine()) {
                    //ignore first nine
                } else if (index >= 9 && isNineHoles() && isFrontNine()) {
                    //ignore last nine
                } else {
                    var p1Score = 0
                    var p2Score = 0
                    var p3Score = 0
                    var p4Score = 0
                    var p5Score = 0
                    var p6Score = 0

                    // A score that fails to parse, or an index past the end of a shorter list,
                    // leaves that player's score at 0.
                    try { p1Score = getScoreValue(value) } catch (e: Exception) {}
                    try { p2Score = getScoreValue(p2[index]) } catch (e: Exception) {}
                    try { p3Score = getScoreValue(p3[index]) } catch (e: Exception) {}
                    try { p4Score = getScoreValue(p4[index]) } catch (e: Exception) {}
                    try { p5Score = getScoreValue(p5[index]) } catch (e: Exception) {}
                    try { p6Score = getScoreValue(p6[index]) } catch (e: Exception) {}

                    val finalTotal = listOf(p1Score, p2Score, p3Score, p4Score, p5Score, p6Score)

                    // type_of_tournament needs an entry for every counted hole or this lookup
                    // throws. For scores 4, 5 and four zeros, best_ball adds 4 and any other type
                    // adds 9.
                    if (type_of_tournament[index] == "best_ball") {
                        firstPlayerTotal += minOf(finalTotal)
                    } else {
                        firstPlayerTotal += p1Score + p2Score + p3Score + p4Score + p5Score + p6Score
                    }
                }
            }
        }
        return firstPlayerTotal
    }

    // Smallest non-zero score, or 0 when every score is 0
    private fun minOf(list: List<Int>): Int {
        // Int.MAX_VALUE marks that nothing was found; for example 0, 5, 3 gives 3.
        var min = Int.MAX_VALUE
        for (number in list) {
            if (number != 0 && number < min) {
                min = number
            }
        }
        return if (min == Int.MAX_VALUE) 0 else min
    }

    /**
     * Turns one displayed cell into a number. Empty and a lone X give 0, and X followed by digits
     * gives those digits (X5 gives 5). -2 gives 1, -1 gives 0, and any other negative n gives -100
     * - n (-105 gives 5). Plain digits parse as they are, and any other text throws
     * NumberFormatException.
     */
    private fun getScoreValue(score: String): Int {
        return when {
            score.isEmpty() -> {
                0
            }
            // This case is checked before the minus case, so X-5 parses to -5 and skips the
            // negative mapping.
            score.contains("X") && score != "X" -> {
                score.replace("X", "").toInt()
            }
            score.contains("-") -> {
                when {
                    score.toInt() == -2 -> {
                        1
                    }
                    score.toInt() == -1 -> {
                        0
                    }
                    else -> {
                        -100 - score.toInt()
                    }
                }
            }
            score == "X" -> {
                0
            }
            else -> {
                score.toInt()
            }
        }
    }

    /**
     * Picks which keypad shows. There is none when the first player is verified and later entry is
     * off, and only the review panel while under review. Otherwise the landscape or portrait
     * keypad shows according to the current orientation.
     */
    private fun handleVisibleViews() {
        // This branch hides only the portrait keypad and leaves the landscape keypad and the
        // review panel as they were.
        if (team[0].isPlayerVerified && !can_enter_after_verification) {
            binding.clKeyboard.visibility = View.GONE
        } else if (underReview) {
            binding.clKeyboardLandscape.visibility = View.GONE
            binding.clKeyboard.visibility = View.GONE
            binding.clUnderReview.visibility = View.VISIBLE
            binding.tvTotalScore.visibility = View.INVISIBLE
        } else {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                && (!team[0].isPlayerVerified || can_enter_after_verification)) {
                binding.clKeyboard.visibility = View.GONE
                binding.clKeyboardLandscape.visibility = View.VISIBLE
            } else {
                binding.clKeyboard.visibility = View.VISIBLE
                binding.clKeyboardLandscape.visibility = View.GONE
            }
            binding.clUnderReview.visibility = View.GONE
            binding.tvTotalScore.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the newInstance arguments. A missing team or stablefordPoints makes the cast throw,
     * while a missing tournament type list becomes empty.
     */
    private fun initFragmentArgs() {
        arguments?.let {
            team = it.getSerializable("team") as ArrayList<PlayerModel>
            displayExistingScores = it.getBoolean("displayExistingScores")
            // The view model falls back to R.color.colorPrimary when the key is absent, while the
            // leagueColor field below falls back to 0.
            viewModel.setLeagueColor(it.getInt("leagueColor", R.color.colorPrimary))
            leagueColor = it.getInt("leagueColor")
            can_enter_after_verification = it.getBoolean("can_enter_after_verification")
            stablefordPoints = it.getSerializable("stablefordPoints") as HashMap<String, Int>
            type_of_tournament = it.getStringArrayList("type_of_tournament") ?: ArrayList()
        }
    }


    /**
     * True only when holes 1-9 of the first player's scoringRegimeArray are all non-editable and
     * holes 10-18 are all editable; fewer than 18 entries make the lookup throw.
     */
    private fun isBackNine(): Boolean {
        for (i in 0..8) {
            if (team[0].scoringRegimeArray[i] == "editable") {
                return false
            }
        }
        for (i in 9..17) {
            if (team[0].scoringRegimeArray[i] != "editable") {
                return false
            }
        }
        return true
    }

    /**
     * The mirror of isBackNine: holes 1-9 must all be editable and holes 10-18 none.
     */
    private fun isFrontNine(): Boolean {
        for (i in 0..8) {
            if (team[0].scoringRegimeArray[i] != "editable") {
                return false
            }
        }
        for (i in 9..17) {
            if (team[0].scoringRegimeArray[i] == "editable") {
                return false
            }
        }
        return true
    }

    /**
     * Counts the holes marked editable or x among the first 18 of team[0]'s regime, and exactly 9
     * means a nine-hole round. So 9 editable holes split 5 front and 4 back count as nine holes
     * yet are neither a front nor a back nine.
     */
    private fun isNineHoles(): Boolean {
        var counter = 0
        for (i in 0..17) {
            val hole = team[0].scoringRegimeArray[i]
            if (hole == "editable" || hole == "x") {
                counter++
            }
        }
        return (counter == 9)
    }

    /**
     * Handles every keypad and action button, matched by the view's tag. Translated texts are
     * compared for edit, cancel, review, clear and clear_all, fixed strings for send, x and 0, and
     * any other tag is taken as a digit. Cell edits act on the activity's focused view, which must
     * be an EditText or the cast throws.
     */
    fun doOnClick(view: View) {
        when {
            view.tag == "btn_send_scores" -> {
                sendScores()
            }
            view.tag == TranslationsStringsProvider.getString("edit", requireContext()) -> {
                underReview = false
                binding.cardViewTotal.visibility = View.GONE
                // The table's maps are taken before rebuilding so the entries made so far carry
                // into the new tables; the orientation then returns to unspecified.
                verifyScoresHashMap = tableFragment.verifyScoresHashMap
                verifyStableford = tableFragment.verifyStableford
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                generateTables()
                handleVisibleViews()
                (activity as VerificationScoresActivity).handleIsUnderReview(false)
            }
            view.tag == TranslationsStringsProvider.getString("cancel", requireContext()) -> {
                showUnsavedVerificationScoresDialog(actionCancel)
            }
            view.tag == TranslationsStringsProvider.getString("review", requireContext()) -> {
                binding.cardViewTotal.visibility = View.VISIBLE
                handleTotalViews()
                // yellowMark is set before generateTables so that the rebuilt tables receive it.
                yellowMark = true
                binding.tvYellowBox.visibility = View.VISIBLE
                binding.tvYellowText.visibility = View.VISIBLE
                underReview = true
                verifyScoresHashMap = tableFragment.verifyScoresHashMap
                verifyStableford = tableFragment.verifyStableford
                generateTables()
                handleVisibleViews()
                (activity as VerificationScoresActivity).handleIsUnderReview(true)
            }
            view.tag == TranslationsStringsProvider.getString("clear", requireContext()) -> {
                val et = requireActivity().currentFocus as EditText
                var score = et.text.toString()
                if (score.isNotEmpty()) {
                    // Removes one character. When the cell ends up empty, focus moves back, and on
                    // a tablet the second table does the same if it exists.
                    score = score.substring(0, score.length - 1)
                }
                et.setText(score)
                if (score == "") {
                    tableFragment.focusPrevVerify()
                    if (isTablet && this::secondTableFragment.isInitialized) {
                        secondTableFragment.focusPrevVerify()
                    }
                }
            }
            view.tag == TranslationsStringsProvider.getString("clear_all", requireContext()) -> {
                val scoresAreEntered = areScoresEntered()
                if (scoresAreEntered) {
                    showUnsavedVerificationScoresDialog(actionClearAll)
                }
            }
            view.tag == "x" -> {
                val editText = requireActivity().currentFocus as EditText
                val s = editText.text.toString()
                // Any text other than exactly 1 becomes X; when the text is 1, the key does
                // nothing.
                if (s == "" || s != "1") {
                    editText.setText("X")
                }
            }
            view.tag == "0" -> {
                val editText = requireActivity().currentFocus as EditText
                val s = editText.text.toString()
                // 0 only extends 1 or X1 to 10 or X10; otherwise the text is written back
                // unchanged.
                if (s == "1" || s == "X1") {
                    editText.setText(s + "0")
                } else {
                    editText.setText(s)
                }
            }
            else -> {
                val editText = (requireActivity().currentFocus as EditText?)!!
                var s = editText.text.toString()
                // A digit is appended after empty, 1, X or X1 (1 then 2 gives 12, X then 4 gives
                // X4) and replaces any other content (5 then 3 gives 3).
                s = when (s) {
                    "", "1", "X", "X1" -> {
                        s + view.tag
                    }
                    else -> {
                        view.tag.toString()
                    }
                }
                editText.setText(s)
            }
        }
    }

    /**
     * Called back by a table. From the first table it moves focus to the same player's empty cell
     * in the second table when that table exists; otherwise it focuses the first table.
     */
    override fun focusTheOtherTable(
        player_position: Int,
        position_in_line: Int,
        first_table: Boolean
    ): Boolean {
        return if (first_table && this::secondTableFragment.isInitialized) {
            secondTableFragment.focusEmptyCellInLine(player_position)
        } else {
            tableFragment.focusEmptyCellInLine(player_position)
        }
    }

    /**
     * Moves to the next player's row. It wraps to 0 after the last player or whenever the second
     * player has no editable hole; with three players, 0 goes to 1 and 2 goes to 0.
     */
    override fun focusTheOtherTableAndPlayer(
        player_position: Int,
        position_in_line: Int,
        first_table: Boolean
    ): Boolean {
        var new_player_position = player_position
        val showDoublesKeyboard =
            team.size > 1 && !team[1].scoringRegimeArray.contains("editable")

        if (player_position == team.size - 1 || showDoublesKeyboard) {
            new_player_position = 0
        } else {
            new_player_position++
        }
        return if (first_table && this::secondTableFragment.isInitialized) {
            secondTableFragment.focusEmptyCellInLine(new_player_position)
        } else {
            tableFragment.focusEmptyCellInLine(new_player_position)
        }
    }

    /**
     * Tables are rebuilt for the new orientation before the keypads are switched. Landscape shows
     * its keypad only when entry is allowed and review is off; portrait shows its keypad unless
     * under review or entry is blocked.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        generateTables()

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if ((!team[0].isPlayerVerified || can_enter_after_verification) && !underReview) {
                binding.clKeyboardLandscape.visibility = View.VISIBLE
            }
            binding.clKeyboard.visibility = View.GONE
        } else {
            if (underReview) {
                binding.clKeyboard.visibility = View.GONE
                binding.clKeyboardLandscape.visibility = View.GONE
            } else {
                binding.clKeyboardLandscape.visibility = View.GONE
                if (team[0].isPlayerVerified && !can_enter_after_verification) {
                } else {
                    binding.clKeyboard.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Tints the check icon with SRC_IN and colours the button background, which must be a
     * GradientDrawable or the cast throws; then it colours the four total cards.
     */
    private fun setLeagueColor(color: Int) {
        color.let {
            binding.ivCheckedPlayer.setColorFilter(it, android.graphics.PorterDuff.Mode.SRC_IN)
            (binding.btnVerifyScoresL.background as GradientDrawable).setColor(it)
            (binding.btnVerifyScoresL.background as GradientDrawable).setColor(it)
        }
        binding.cardViewTotalScoreValue.setCardBackgroundColor(color)
        binding.cardViewPreviousCumulativeScoreValue.setCardBackgroundColor(color)
        binding.cardViewTotalScoreVerificationValue.setCardBackgroundColor(color)
        binding.cardViewTotalCumulativeScoreValue.setCardBackgroundColor(color)
    }

    /**
     * Action keys passed to the dialog and matched again in handleAlertPositiveButton.
     */
    private val actionCancel = "cancel"
    private val actionClearAll = "clear_all"

    /**
     * Asks for confirmation before leaving or clearing; any other action gets an empty message.
     */
    private fun showUnsavedVerificationScoresDialog(action: String) {
        val message =
            when (action) {
                actionCancel -> {
                    TranslationsStringsProvider.getString("leave_verification_alert", requireContext())
                }
                actionClearAll -> {
                    TranslationsStringsProvider.getString("clear_verification_scores_alert", requireContext())
                }
                else -> {
                    ""
                }
            }

        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(message)
            .setPositiveButton(TranslationsStringsProvider.getString("continue_text", requireContext()), com.alrilio.android.leaguegenius.ui.FieldDialogClickListener(this, 1, action))
            .setNegativeButton(TranslationsStringsProvider.getString("cancel", requireContext()), com.alrilio.android.leaguegenius.ui.IndexedDialogClickListener(4))
            .show()
    }

    /**
     * Runs after confirmation. cancel finishes the hosting activity, and clear_all empties the
     * first table and, on a tablet, the second one if it was created.
     */
    private fun handleAlertPositiveButton(action: String) {
        when (action) {
            actionCancel -> {
                requireActivity().finish()
            }
            actionClearAll -> {
                tableFragment.clearAll()
                if (isTablet && this::secondTableFragment.isInitialized) {
                    secondTableFragment.clearAll()
                }
            }
        }
    }

    /**
     * True when either table reports a non-zero totalVerify; on a tablet the second table is read
     * whenever the round is 18 holes.
     */
    fun areScoresEntered(): Boolean {
        var verifyNumber2 = 0
        if (isTablet && !isNineHoles()) {
            verifyNumber2 = secondTableFragment.totalVerify
        }
        return (tableFragment.totalVerify != 0 || verifyNumber2 != 0)
    }

    /**
     * Writes the total line; with more than one player it is written only under review. When
     * existing scores are shown, 72 existing and 70 verified give the existing total followed by
     * the verification label and 70, and a verified 0 shows only the existing total. When they are
     * not shown, a verified 0 clears the line.
     */
    fun displayTotalScore() {
        if (!underReview && team.size > 1) {
            return
        }

        var ss: String
        val score = computeTeamTotal(true)
        val existingScores = computeTeamTotal(false)

        ss = if (displayExistingScores) {
            if (score == 0) {
                "" + TranslationsStringsProvider.getString("total_score", requireContext()) + ": $existingScores"
            } else {
                "" + TranslationsStringsProvider.getString("total_score", requireContext()) + ": $existingScores ${TranslationsStringsProvider.getString("verification_total_score", requireContext())} $score"
            }
        } else {
            if (score == 0) {
                ""
            } else {
                "" + TranslationsStringsProvider.getString("total_score", requireContext()) + ": $score"
            }
        }
        binding.tvTotalScore.text = ss
    }

    /**
     * Collects each player's id and verification row in team order and hands both lists to the
     * hosting activity, which must be a VerificationScoresActivity.
     */
    private fun sendScores() {
        val playerIds = ArrayList<String>()
        val playerScores = ArrayList<String>()
        team.forEachIndexed { position, playerModel ->
            playerIds.add(playerModel.id)
            playerScores.add(computeVerifyScoresValue(position))
        }
        (activity as VerificationScoresActivity).postScores(playerIds, playerScores)
    }

    /**
     * Maps each of the player's entries through team[0].getValueOfDisplayedScore and joins them
     * with commas, then adds three -1 values. So 18 entries give 21 values, and substring(1) drops
     * the leading comma. A player position with no map entry makes the !! throw.
     */
    private fun computeVerifyScoresValue(player: Int): String {
        var scores = ""
        verifyScoresHashMap[player]!!.forEach { s ->
            scores = "$scores,${team[0].getValueOfDisplayedScore(s)}"
        }
        scores = "$scores,-1,-1,-1"
        return scores.substring(1, scores.length)
    }

    /**
     * Sends each clicked view posted by the view model to doOnClick; a null value is ignored, and
     * observation follows the view's lifecycle.
     */
    private fun setObservable() {
        viewModel.clickedView.observe(this.viewLifecycleOwner) { view ->
            view?.let { doOnClick(it) }
        }
    }

    /**
     * Arguments are read first because computeTotalScore, the view model's team and its review
     * message all depend on them. The binding is inflated last and bound to the view model.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initFragmentArgs()
        computeTotalScore()
        oldConfig = requireActivity().resources.configuration

        isTablet = GeniusActivity.isTablet(requireContext())
        viewModel.isTablet = isTablet
        viewModel.team = team
        viewModel.createUnderReviewMessage()

        setObservable()

        _binding = VerificationScoresFragmentLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }

    /**
     * Adds each player's getOut and getIn over their existing scores to the running totals, on top
     * of whatever the fields already hold.
     */
    private fun computeTotalScore() {
        team.forEach {
            val s_out = it.getOut(it.scores)
            totalScoreOut += s_out
            totalScoreIn += it.getIn(it.scores)
        }
    }

    /**
     * Clears the binding; any use of binding after this throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Rebuilds all tables on every resume, replacing whatever the containers hold.
     */
    override fun onResume() {
        super.onResume()
        generateTables()
    }

    /**
     * Builds the tables first, then sets keypad visibility, colours and the total line; the check
     * mark appears when the first player is verified.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        generateTables()

        handleVisibleViews()

        setLeagueColor(leagueColor)

        displayTotalScore()

        if (team[0].isPlayerVerified) {
            binding.ivCheckedPlayer.visibility = View.VISIBLE
        }
    }
}
