/*
 * Runs a portrait screen where the winner of each hole of a two-team match is picked and saved one
 * hole at a time. onViewCreated reads the arguments, attaches observers to WLTViewModel, wires the
 * buttons and then asks for starting data. The course summary, hole results and save responses
 * come back through the observers registered in initObservables and set the hole range, team
 * labels, result banner and the three-row winner list. Hole navigation wraps between firstHole and
 * lastHole and requests event data again after every move. Picking a row only records clickedItem;
 * the save button sends it, and each save then moves on to the next hole.
 */
package com.alrilio.android.leaguegenius.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.adapter.WltHoleByHoleAdapter
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.databinding.ChangesNotSavedPopUpLayoutBinding
import com.alrilio.android.leaguegenius.databinding.FragmentWltHoleByHoleBinding
import com.alrilio.android.leaguegenius.databinding.WltHoleByHoleHeaderLayoutBinding
import com.alrilio.android.leaguegenius.interfaces.SelectPlayerInterface
import com.alrilio.android.leaguegenius.model.WLTCurrentResultData
import com.alrilio.android.leaguegenius.model.WLTFoursomeSummary
import com.alrilio.android.leaguegenius.model.WLTHoleByHoleResult
import com.alrilio.android.leaguegenius.model.WLTPlayer
import com.alrilio.android.leaguegenius.model.WLTTeam
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.viewmodel.WLTViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements SelectPlayerInterface so the winner-list adapter can report row picks through
 * radioClicked.
 */
class WltHoleByHoleFragment : Fragment(), SelectPlayerInterface {

    /**
     * Set in onCreateView; the binding getter throws through !! if it is read before then.
     */
    private var _binding: FragmentWltHoleByHoleBinding? = null
    private val binding get() = _binding!!
    /**
     * Points at the navigation header included in the main layout, so it has the same lifetime as
     * _binding.
     */
    private var _headerBinding: WltHoleByHoleHeaderLayoutBinding? = null
    val headerBinding get() = _headerBinding!!
    /**
     * eventId and memberId come from the arguments in initVariables and go with every view-model
     * request.
     */
    private lateinit var eventId : String
    /**
     * The hole range of the match. The defaults cover 18 holes, and the first call of
     * onHoleResultChanged sets 1–9 or 10–18 from holeSym.
     */
    var firstHole : Int = 1
    var lastHole : Int = 18
    private val wltViewModel by viewModel<WLTViewModel>()
    /**
     * This number is 1-based and is used as currentHoleNumber - 1 to index parValues,
     * yardageValues and hbhResults.
     */
    var currentHoleNumber = 1
    /**
     * The list row picked since the last save: 0 first team, 1 tie, 2 second team, or -1 when
     * nothing is picked.
     */
    private var clickedItem = -1
    /**
     * The stored result of the shown hole as an Int, or -1 when the hole has none.
     * handleSaveResult uses it to skip the server call.
     */
    private var currentHoleWinner = 0
    private var firstTeamColor = 0
    private var secondTeamColor = 0
    private var leagueColor = 0
    private lateinit var memberId: String
    /**
     * Makes onHoleResultChanged set up the team labels and hole range only once per fragment
     * instance.
     */
    private var isFirstCall = true
    private lateinit var requireSaveBinding: ChangesNotSavedPopUpLayoutBinding
    /**
     * True after a save. While it is set, hole-result updates leave the banner alone, and the
     * all-holes-entered dialog is allowed to appear.
     */
    private var isSaved = false

    /**
     * Assigned by onCourseSummaryChanged. initHoleData reads it, so a summary must have arrived
     * before any hole is drawn.
     */
    lateinit var courseData: WLTFoursomeSummary

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWltHoleByHoleBinding.inflate(inflater, container, false)
        _headerBinding = binding.navigationHeaderWltMatch
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Setting the completion flag on every resume keeps the finish dialog back until a save
        // during this visit clears the flag.
        wltViewModel.changeResultsCompletionStatus(true)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initVariables runs first because the observers and views use leagueColor and the ids.
        // initData runs last, so the observers are already attached when its response arrives.
        initVariables()
        initObservables()
        initViews()
        initData()
    }

    private fun handleNextHole() {

        lifecycleScope.launch(Dispatchers.Main) {

            // Wraps forward. With the back nine (10–18), Next on hole 18 goes to hole 10.
            if (currentHoleNumber == lastHole) {
                currentHoleNumber = firstHole
            } else {
                currentHoleNumber++
            }

            initHoleData()
        }

        // Requests the event data again after each move, for the hole now shown.
        val cookie = GeniusApi.getRecentSessionCookie(requireActivity())
        wltViewModel.getWltEventData(cookie, memberId, eventId)
    }

    private fun handlePrevHole() {

        // Wraps backward. With the front nine (1–9), Prev on hole 1 goes to hole 9.
        if (currentHoleNumber == firstHole) {
            currentHoleNumber = lastHole
        } else {
            currentHoleNumber--
        }

        initHoleData()

        val cookie = GeniusApi.getRecentSessionCookie(requireActivity())
        wltViewModel.getWltEventData(cookie, memberId, eventId)
    }

    private fun handleSaveResult() {

        // When nothing new is picked but the hole already has a stored result, the screen moves on
        // without sending anything.
        if (clickedItem == -1 && currentHoleWinner != -1) {
            handleSaveVariablesAndTransition()
        } else {
            // list rows: 0 = first team, 1 = tie, 2 = second team
            val selectedHoleWinner = when (clickedItem) {
                0    -> TEAM_ONE_WINNING
                2    -> TEAM_TWO_WINNING
                else -> 0
            }

            // Any other value is sent as 0. That covers the tie row, and also -1, meaning nothing
            // was picked on a hole with no result.
            val cookie = GeniusApi.getRecentSessionCookie(requireActivity())
            // The server's answer arrives through hbhSaveResponse and is handled by
            // onResultsSaved.
            wltViewModel.saveHoleByHoleResult(cookie, memberId, eventId, currentHoleNumber, selectedHoleWinner)
        }

    }

    private fun handleSaveVariablesAndTransition() {
        // isSaved and the cleared completion flag are two of the three conditions
        // onHoleResultChanged checks before showing the finish dialog.
        isSaved = true
        wltViewModel.changeResultsCompletionStatus(false)

        handleNextHole()
    }

    private fun initData() {
        val cookie = GeniusApi.getRecentSessionCookie(requireActivity())
        // The starting data feeds onCourseSummaryChanged and onHoleResultChanged, which set the
        // range, labels and first hole.
        wltViewModel.getHbhEventStartingData(cookie, memberId, eventId)
    }

    private fun initHoleData() {

        lifecycleScope.launch(Dispatchers.Main) {
            headerBinding.currentHoleNumber.text =
                "${TranslationsStringsProvider.getString("hole", requireContext())} $currentHoleNumber"

            // The Next label wraps like handleNextHole does. On the last hole it shows the first
            // hole's number instead of lastHole + 1.
            if (currentHoleNumber == lastHole) {
                headerBinding.editScoreBtnNextHole.text =
                    "${TranslationsStringsProvider.getString("hole", requireContext())} $firstHole"
            } else {
                headerBinding.editScoreBtnNextHole.text =
                    "${TranslationsStringsProvider.getString("hole", requireContext())} ${currentHoleNumber + 1}"
            }

            // The Prev label mirrors handlePrevHole. On the first hole it shows lastHole.
            if (currentHoleNumber == firstHole) {
                headerBinding.editScoreBtnPrevHole.text =
                    "${TranslationsStringsProvider.getString("hole", requireContext())} $lastHole"
            } else {
                headerBinding.editScoreBtnPrevHole.text =
                    "${TranslationsStringsProvider.getString("hole", requireContext())} ${currentHoleNumber - 1}"
            }

            // Hole 10 reads index 9, so the tee arrays must hold at least lastHole entries.
            val parValue = courseData.foursome.teeData.parValues[currentHoleNumber - 1]
            val yardsValue = courseData.foursome.teeData.yardageValues[currentHoleNumber - 1]
            val teeNameValue = courseData.foursome.teeData.name

            headerBinding.currentParYds.text =
                "${TranslationsStringsProvider.getString("par", requireContext())} $parValue · $yardsValue yds ($teeNameValue)"

            headerBinding.infoIcon.apply {
                // The info icon opens the swipe hint as a separate activity.
                setOnClickListener { showSwipeHint(this@WltHoleByHoleFragment, it) }
                visibility = View.VISIBLE
            }
        }
    }

    private fun initObservables() {
        // The hole-data observer and the two observers below hand their values to router objects
        // built with this fragment.
        wltViewModel.wltHoleData.observe(viewLifecycleOwner, FunctionRouter(2, this)::invoke)

        wltViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                // While a request is running, the spinner is tinted with the league colour and a
                // cover view sits over the screen.
                binding.loadingIndicatorCIP.apply {
                    visibility = View.VISIBLE
                    setIndicatorColor(leagueColor)
                }
                binding.loadingCoverView.visibility = View.VISIBLE
            } else {
                binding.loadingIndicatorCIP.visibility = View.GONE
                binding.loadingCoverView.visibility = View.GONE
            }
        }

        wltViewModel.wltEventData.observe(viewLifecycleOwner, ValueFilter(0, this)::invoke)

        wltViewModel.hbhSaveResponse.observe(viewLifecycleOwner, CourseOrWltRouter(1, this)::invoke)
    }

    private fun initRecyclerView(layoutManager: LinearLayoutManager, wltItemsList: ArrayList<WLTTeam>, currentHoleWinner : Int?) {

        // The adapter gets the three rows and the stored result for the current hole, which may be
        // null.
        val genScoreCardAdapter = WltHoleByHoleAdapter(wltItemsList, this, leagueColor, requireContext(), currentHoleWinner)
        binding.foursomePlayersRV.adapter = genScoreCardAdapter
        binding.foursomePlayersRV.layoutManager = layoutManager
    }

    private fun initResultsBanner(currentWinner: Int, currentResult: String, thruMessage: String) {

        // currentWinner uses the TEAM_ONE_WINNING and TEAM_TWO_WINNING codes. The leading team's
        // label turns white on its own colour, with its crown shown. The other label returns to
        // its colour on white, with its crown hidden.
        when (currentWinner) {

            TEAM_ONE_WINNING -> {

                binding.teamOneTV.setTextColor(Color.WHITE)
                binding.teamOneTV.setBackgroundColor(firstTeamColor)

                binding.winnerLeftIV.visibility = View.VISIBLE
                binding.winnerLeftIV.bringToFront()
                binding.teamTwoTV.setTextColor(secondTeamColor)
                binding.teamTwoTV.setBackgroundColor(Color.WHITE)

                binding.winnerRightIV.visibility = View.INVISIBLE

                // The banner takes the leading team's colour. Its text colour is only set in the
                // no-leader branch.
                binding.resultTextTV.setBackgroundColor(firstTeamColor)

            }
            TEAM_TWO_WINNING -> {

                binding.teamTwoTV.setTextColor(Color.WHITE)
                binding.teamTwoTV.setBackgroundColor(secondTeamColor)

                binding.winnerRightIV.visibility = View.VISIBLE
                binding.winnerRightIV.bringToFront()

                binding.teamOneTV.setTextColor(firstTeamColor)
                binding.teamOneTV.setBackgroundColor(Color.WHITE)

                binding.winnerLeftIV.visibility = View.INVISIBLE

                binding.resultTextTV.setBackgroundColor(secondTeamColor)

            }

            else -> {
                // Any other code, such as 0 for all square, gives a league-coloured banner and
                // hides both crowns.
                binding.resultTextTV.setBackgroundColor(leagueColor)
                binding.resultTextTV.setTextColor(Color.WHITE)

                binding.teamTwoTV.setTextColor(secondTeamColor)
                binding.teamTwoTV.setBackgroundColor(Color.WHITE)

                binding.winnerRightIV.visibility = View.INVISIBLE

                binding.teamOneTV.setTextColor(firstTeamColor)
                binding.teamOneTV.setBackgroundColor(Color.WHITE)

                binding.winnerLeftIV.visibility = View.INVISIBLE

            }
        }

        // A blank result shows the translated "tied" plus the thru line. For example, result "2
        // UP" with thru "7" shows bold "2 UP" and then the translated "thru" followed by 7.
        if (currentResult.isBlank()) {

            binding.resultTextTV.text = Html.fromHtml("<b>${TranslationsStringsProvider.getString("tied", requireContext())}</b><br>${TranslationsStringsProvider.getString("thru", requireContext())} $thruMessage")

        } else if (thruMessage.isBlank()) {

            binding.resultTextTV.text = Html.fromHtml("<b>$currentResult</b>")

        } else {

            binding.resultTextTV.text = Html.fromHtml("<b>$currentResult</b><br>${TranslationsStringsProvider.getString("thru", requireContext())} $thruMessage")

        }
    }

    private fun initTeamNamesAndMatchStatus(holeByHoleResult: WLTHoleByHoleResult) {

        // Real team names are used only when both teams have one. Otherwise both labels fall back
        // to player first names.
        if (holeByHoleResult.firstTeam.teamName.isNullOrBlank().not() && holeByHoleResult.secondTeam.teamName.isNullOrBlank().not()) {

            // If either name is over TEAM_NAME_CHARACTER_LIMIT (10) characters, both labels drop
            // to 16sp so they stay matched.
            if (holeByHoleResult.firstTeam.teamName.length > TEAM_NAME_CHARACTER_LIMIT || holeByHoleResult.secondTeam.teamName.length > TEAM_NAME_CHARACTER_LIMIT) {
                binding.teamOneTV.textSize = 16F
                binding.teamTwoTV.textSize = 16F
            }

            binding.teamOneTV.text = holeByHoleResult.firstTeam.teamName
            binding.teamTwoTV.text = holeByHoleResult.secondTeam.teamName

            // Color.parseColor throws IllegalArgumentException for a colour string it does not
            // recognise. A blank colour keeps the default from initVariables.
            if (holeByHoleResult.firstTeam.teamColor.isNullOrBlank().not()) {
                firstTeamColor = Color.parseColor(holeByHoleResult.firstTeam.teamColor)
            }
            if (holeByHoleResult.secondTeam.teamColor.isNullOrBlank().not()) {
                secondTeamColor = Color.parseColor(holeByHoleResult.secondTeam.teamColor)
            }
        } else {

            // Each player's first word goes on its own line of the team label.
            var teamNameOneToDisplay = ""

            for (player in holeByHoleResult.firstTeam.players) {
                teamNameOneToDisplay += "${player.name.split(" ").first()}\n"

                // shrink the team label's text for each listed player
                val textSize = binding.teamOneTV.textSize / resources.displayMetrics.scaledDensity
                // textSize is read in pixels and divided by scaledDensity to get sp, because the
                // setter takes sp. A 20sp label with two players ends at 17sp.
                binding.teamOneTV.textSize = (textSize - 1.5).toFloat()
            }

            var teamNameTwoToDisplay = ""

            for (player in holeByHoleResult.secondTeam.players) {
                teamNameTwoToDisplay += "${player.name.split(" ").first()}\n"

                // shrink the team label's text for each listed player
                val textSize = binding.teamTwoTV.textSize / resources.displayMetrics.scaledDensity
                binding.teamTwoTV.textSize = (textSize - 1.5).toFloat()
            }

            // trim drops the newline left after the last name.
            binding.teamOneTV.text = teamNameOneToDisplay.trim()
            binding.teamTwoTV.text = teamNameTwoToDisplay.trim()

        }

        // Text colours are applied after any parsing, so they are either the team colours or the
        // blue and red defaults.
        binding.teamOneTV.setTextColor(firstTeamColor)
        binding.teamTwoTV.setTextColor(secondTeamColor)

    }

    private fun initVariables() {
        leagueColor = requireArguments().getInt(LEAGUE_COLOR_KEY)
        // A missing argument becomes the text "null" through toString instead of failing here.
        memberId = (requireArguments().getString("member_id") as String?).toString()
        eventId = (requireArguments().getString("event_id") as String?).toString()
        // These are the default team colours until initTeamNamesAndMatchStatus parses colours from
        // the server.
        firstTeamColor = requireContext().getColor(R.color.team_blue)
        secondTeamColor = requireContext().getColor(R.color.team_red)
    }

    private fun initViews() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding.saveResultBtn.apply {
            setBackgroundColor(leagueColor)
            // The save button runs handleSaveResult through onViewClicked.
            setOnClickListener { onViewClicked(this@WltHoleByHoleFragment, it) }
        }

        headerBinding.prevButton.setOnClickListener { onPrevHoleClick(this, it) }

        headerBinding.nextButton.setOnClickListener { onNextHoleClick(this, it) }

        binding.selectWinnerTV.text = TranslationsStringsProvider.getString("select_hole_winner", requireContext())
        // The save button is labelled "next hole" because each save also moves on.
        binding.saveResultBtn.text = TranslationsStringsProvider.getString("next_hole", requireContext())
    }

    private fun showRequireSaveDialog(direction: Boolean) {
        // A fresh layout and dialog are built on every call.
        requireSaveBinding = ChangesNotSavedPopUpLayoutBinding.inflate(layoutInflater)

        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom).setView(requireSaveBinding.root)
        val alertDialog = dialogBuilder.create()
        requireSaveBinding.apply {
            requireTextTV.text = TranslationsStringsProvider.getString("save_scores_first", requireContext())
            closeDialogBtn.apply {
                text = TranslationsStringsProvider.getString("cancel", requireContext())
                setOnClickListener { dismissDialog(alertDialog, it) }
            }
            continueBtn.apply {
                text = TranslationsStringsProvider.getString("continue", requireContext())
                // Continue moves in the requested direction without saving, and clickedItem keeps
                // the unsaved pick.
                setOnClickListener {
                    alertDialog.dismiss()
                    if (direction == NEXT) {
                        handleNextHole()
                    } else {
                        handlePrevHole()
                    }
                }
            }
        }
        alertDialog.show()
    }

    override fun radioClicked(isChecked: Boolean, position: Int) {
        try {
            // The list is refreshed before the pick is stored. RecyclerView throws
            // IllegalStateException when notified during layout or scrolling, so in that case the
            // exception is logged and the pick is not stored.
            binding.foursomePlayersRV.adapter!!.notifyDataSetChanged()
            if (isChecked) {
                clickedItem = position
            }
        } catch (e: IllegalStateException) {
            Log.e("WLT_HbH_Fragment", e.message.toString())
        }
    }

    companion object {
        const val LEAGUE_COLOR_KEY = "leagueColor"
        const val TAG = "WLT_HbH_Fragment"

        /**
         * These are direction flags for showRequireSaveDialog.
         */
        const val NEXT = true
        const val PREV = false

        /**
         * These are the holeSym values that restrict the match to one nine.
         */
        const val FIRST_9_HOLES = "front_9"
        const val LAST_9_HOLES = "back_9"

        const val TEAM_NAME_CHARACTER_LIMIT = 10

        /**
         * These winner codes are shared by the banner and the save request, where 0 means a tie.
         */
        const val TEAM_ONE_WINNING = 1
        const val TEAM_TWO_WINNING = 2

        // The bodies of the screen's listeners and observers, called by them and by the shared
        // listener classes that name them.
        @JvmStatic
        fun showSwipeHint(fragment: WltHoleByHoleFragment, view: View?) {
            fragment.run {
                startActivity(Intent(requireActivity(), SwipeHintPopUp::class.java))
            }
        }

        @JvmStatic
        fun ignoreDialog(dialog: DialogInterface?, which: Int) {}

        @JvmStatic
        fun openResultsPage(fragment: WltHoleByHoleFragment, dialog: DialogInterface?, which: Int) {
            // The cast fails with an exception if the fragment is detached or hosted by an
            // activity other than WltActivity.
            fragment.run {
                (activity as WltActivity).goToResultsPage()
            }
        }

        @JvmStatic
        fun onCourseSummaryChanged(fragment: WltHoleByHoleFragment, summary: WLTFoursomeSummary?): Any = fragment.run {
            if (summary != null) {
                courseData = summary
                // The first hole result can later replace this with firstHole.
                currentHoleNumber = courseData.foursome.startingHole
            }

            initHoleData()
        }

        @JvmStatic
        fun onHoleResultChanged(fragment: WltHoleByHoleFragment, result: WLTHoleByHoleResult?): Any = fragment.run {
            // A default-constructed result counts as having no data and is ignored, like null.
            if (result == null || result == WLTHoleByHoleResult()) return@run

            if (isFirstCall) {
                initTeamNamesAndMatchStatus(result)

                // Any holeSym other than the two nine-hole keys means all 18 holes.
                when (result.holeSym) {
                    FIRST_9_HOLES -> {
                            firstHole = 1
                            lastHole = 9
                    }
                    LAST_9_HOLES -> {
                            firstHole = 10
                            lastHole = 18
                    }
                    else -> {
                            firstHole = 1
                            lastHole = 18
                    }
                }

                currentHoleNumber = firstHole

                isFirstCall = false
            }

            // Check to see if all results have been entered to fire Alert Dialog at end
            if (result.hbhResults.subList(firstHole - 1, lastHole).contains(null).not()  && wltViewModel.resultsCompletionStatus.not() && isSaved) {
                // Setting the flag again stops the dialog from reappearing on later updates until
                // another save clears it.
                wltViewModel.changeResultsCompletionStatus(true)

                AlertDialog.Builder(requireContext()).setMessage(TranslationsStringsProvider.getString("enter_winner_finish_alert", requireContext()))
                    .setNegativeButton(TranslationsStringsProvider.getString("enter_winner_modify_results", requireContext()), SimpleDialogRouter(2)).setPositiveButton(TranslationsStringsProvider.getString("view_leaderboard", requireContext()), ScoreDialogClickListener(0, this)).show()
            }

            val layoutManager = LinearLayoutManager(requireContext())

            // The three rows match clickedItem: the first team, a placeholder team built from the
            // translated "tied" text, then the second team.
            val itemsList = arrayListOf(
                result.firstTeam,
                WLTTeam(arrayListOf(WLTPlayer("", TranslationsStringsProvider.getString("tied",
                    requireContext()
                ), ""))),
                result.secondTeam
            )

            initRecyclerView(layoutManager, itemsList, result.hbhResults[currentHoleNumber - 1])

            // The stored result for the shown hole becomes currentHoleWinner, or -1 when there is
            // none.
            currentHoleWinner = result.hbhResults[currentHoleNumber - 1]?.toInt() ?: -1

            // Hiding banner if user changes holes before saving change
            // initResultsBanner fires when save button is clicked
            if (!isSaved) {
                initResultsBanner(result.currentWinner, result.currentResult, result.thruMessage)
            }
        }

        @JvmStatic
        fun onResultsSaved(fragment: WltHoleByHoleFragment, response: WLTCurrentResultData): Any = fragment.run {
            // A save response refreshes the banner, shows a toast and then advances a hole. A
            // default response (the server did not take it; the repository queued it for resending)
            // only advances.
            if (response != WLTCurrentResultData()) {
            // The body runs only for a real response, so a queued save leaves the banner as it
            // was.
            initResultsBanner(response.currentWinner, response.currentResult, response.thruMessage)

            Toast.makeText(requireContext(),
                TranslationsStringsProvider.getString("results_have_been_saved", requireContext()), Toast.LENGTH_SHORT)
                .show()
            }


            // Both kinds of response mark the result saved and advance one hole.
            handleSaveVariablesAndTransition()

            if (response != WLTCurrentResultData()) {
                // After a queued save clickedItem keeps its value, and the onPrevHoleClick and
                // onNextHoleClick checks then skip the warning because the last response equals
                // the default.
                clickedItem = -1
            }
        }

        @JvmStatic
        fun onViewClicked(fragment: WltHoleByHoleFragment, view: View?) {
            fragment.run {
                handleSaveResult()
            }
        }

        @JvmStatic
        fun onPrevHoleClick(fragment: WltHoleByHoleFragment, view: View?) {
            fragment.run {
                // The unsaved-pick warning appears only when a row is picked and the last save
                // response is not the default value.
                if (clickedItem != -1 && wltViewModel.hbhSaveResponse.value != WLTCurrentResultData()) {
                    showRequireSaveDialog(PREV)

                } else {
                    // Moving without saving clears isSaved, so the next hole-result update redraws
                    // the banner.
                    isSaved = false
                    handlePrevHole()
                }
            }
        }

        @JvmStatic
        fun onNextHoleClick(fragment: WltHoleByHoleFragment, view: View?) {
            fragment.run {
                // The check works the same way as in onPrevHoleClick, but the move is forward.
                if (clickedItem != -1 && wltViewModel.hbhSaveResponse.value != WLTCurrentResultData()) {
                    showRequireSaveDialog(NEXT)

                } else {
                    isSaved = false

                    handleNextHole()

                }
            }
        }

        @JvmStatic
        fun dismissDialog(alertDialog: AlertDialog, view: View?) {
            // This click handler closes the unsaved-changes dialog without moving to another hole.
            alertDialog.dismiss()
        }

    }

}
