/*
 * Runs the hole-by-hole entry screen for a foursome's game. The screen shows one hole at a time,
 * lets the user pick a winner for each group, saves those picks, and moves between holes. On view
 * creation it reads its arguments, registers view-model observers, sets up its buttons and
 * requests the starting data. The companion's handlers turn loaded results into the hole range,
 * the player ids and a fresh list adapter. Before leaving a hole, navigation compares the picks on
 * screen with the stored results. Hole numbers wrap between firstHole and lastHole in both
 * directions.
 */
package com.alrilio.android.leaguegenius.ui

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.adapter.WltGGIdHoleByHoleDataAdapter
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.databinding.AllHolesCompletedPopUpLayoutBinding
import com.alrilio.android.leaguegenius.databinding.ChangesNotSavedPopUpLayoutBinding
import com.alrilio.android.leaguegenius.databinding.FragmentGgidHoleByHoleBinding
import com.alrilio.android.leaguegenius.databinding.WltHoleByHoleHeaderLayoutBinding
import com.alrilio.android.leaguegenius.model.WLTFoursomeSummary
import com.alrilio.android.leaguegenius.model.WLTHoleByHoleResult
import com.alrilio.android.leaguegenius.model.WltGGIdSaveResponse
import com.alrilio.android.leaguegenius.model.WltHoleWinnerData
import com.alrilio.android.leaguegenius.model.WltWinner
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.viewmodel.WLTViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WltHoleByHoleGGIdFragment : Fragment(){

    private var _binding: FragmentGgidHoleByHoleBinding? = null
        /**
         * Non-null view of _binding; it throws if read before onCreateView has assigned it.
         */
        private val binding get() = _binding!!
    private var _headerBinding: WltHoleByHoleHeaderLayoutBinding? = null
        /**
         * Points at the navigation header included inside the main layout, so it has the same
         * lifetime as binding.
         */
        private val headerBinding get() = _headerBinding!!

    /**
     * Inflated again each time the unsaved-changes dialog opens, so it always refers to the dialog
     * shown most recently.
     */
    private lateinit var requireSaveBinding: ChangesNotSavedPopUpLayoutBinding
    private lateinit var allHolesCompletedBinding: AllHolesCompletedPopUpLayoutBinding

    private lateinit var roundId: String
    private var leagueColor: Int = 0
    private lateinit var foursomeId: String
    private lateinit var wltListAdapter: WltGGIdHoleByHoleDataAdapter
    private lateinit var courseData: WLTFoursomeSummary
    /**
     * firstHole and lastHole bound the holes being played; they start as the full 18 and are
     * narrowed once from the first result's holeSym.
     */
    private var lastHole: Int = 18
    private var firstHole: Int = 1
    private val wltViewModel: WLTViewModel by viewModel()
    /**
     * One-based; every per-hole array lookup uses currentHoleNumber - 1.
     */
    private var currentHoleNumber: Int = 1
    /**
     * Cleared by the unsaved-changes check and set back to true at the end of every navigation
     * attempt.
     */
    private var isSaved = true
    /**
     * Makes sure the hole range, player ids and group count are captured only from the first
     * non-empty result list.
     */
    private var isFirstCall = true
    /**
     * One slot per group, each filled with the first player id of that group's first team; save
     * pairs slot i with the adapter's winner i.
     */
    private val playerIds = arrayListOf("", "" , "")
    /**
     * Tells the save how many playerIds slots and adapter winners to send.
     */
    private var numberOfGroups : Int = 0


    companion object{
        /**
         * Directions are plain booleans, so handleHoleNavigation and the dialog branch on NEXT and
         * treat anything else as previous.
         */
        const val PREV = false
        const val NEXT = true
        /**
         * Values of holeSym that pick a nine-hole range; any other value keeps holes 1 to 18.
         */
        const val FIRST_9_HOLES = "front_9"
        const val LAST_9_HOLES = "back_9"

        const val TAG = "WltHoleByHoleGGIdFragment"

        // The bodies of the screen's listeners and observers, called by them and by the shared
        // listener classes that name them.
        @JvmStatic
        fun onCancelDialogClick(builder: AlertDialog, view: View?) {
            builder.dismiss()
        }

        @JvmStatic
        fun onSaveResultClick(fragment: WltHoleByHoleGGIdFragment, view: View?) {
            fragment.run {
                handleSaveResult()
            }
        }

        @JvmStatic
        fun onPrevHoleClick(fragment: WltHoleByHoleGGIdFragment, view: View?) {
            fragment.run {
                handleHoleNavigation( PREV)
            }
        }

        @JvmStatic
        fun onNextHoleClick(fragment: WltHoleByHoleGGIdFragment, view: View?) {
            fragment.run {
                handleHoleNavigation( NEXT)
            }
        }

        @JvmStatic
        fun onInfoIconClick(fragment: WltHoleByHoleGGIdFragment, view: View?) {
            fragment.run {
                startActivity(Intent(requireActivity(), SwipeHintPopUp::class.java))
            }
        }

        @JvmStatic
        fun onHoleResultsLoaded(fragment: WltHoleByHoleGGIdFragment, wltGamesList: ArrayList<WLTHoleByHoleResult>): Any = fragment.run {
            if (wltGamesList.isNotEmpty()) {
                if (isFirstCall) {
                    when (wltGamesList[0].holeSym) {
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
                    var currentIndex = 0
                    wltGamesList.forEach {
                        playerIds[currentIndex] = it.firstTeam.players[0].id
                        currentIndex++
                    }
                    numberOfGroups = wltGamesList.size
                }
                // Runs after the range is set, so the completion check covers only the holes in
                // play.
                checkForCompletedResults(wltGamesList)
                isFirstCall = false
                // The header and the adapter are rebuilt on every load, so the list always
                // reflects currentHoleNumber at the time the results arrive.
                initHoleData()
                initRecyclerView(LinearLayoutManager(requireContext()), wltGamesList)
            }
            // Hides the loading cover even when the list is empty and nothing was redrawn.
            wltViewModel.changeLoadingValue( false)
        }

        @JvmStatic
        fun onLoadingChanged(fragment: WltHoleByHoleGGIdFragment, isLoading: Boolean): Any = fragment.run {
            // The cover view is shown together with the spinner and hidden together with it.
            if (isLoading) {
                binding.loadingIndicatorCIP.visibility = View.VISIBLE
                binding.loadingCoverView.visibility = View.VISIBLE
            } else {
                binding.loadingIndicatorCIP.visibility = View.GONE
                binding.loadingCoverView.visibility = View.GONE
            }
        }

        @JvmStatic
        fun onResultsSaved(fragment: WltHoleByHoleGGIdFragment, saveResponse: ArrayList<WltGGIdSaveResponse>): Any = fragment.run {
            // The toast appears only for a non-empty response, but the screen moves to the next
            // hole either way.
            if (saveResponse.isNotEmpty()) {
                Toast.makeText(requireContext(), TranslationsStringsProvider.getString("results_have_been_saved", requireContext()), Toast.LENGTH_SHORT).show()
            }
            handleNextHole()
        }

        @JvmStatic
        fun onDialogViewClick(builder: AlertDialog, view: View?) {
            builder.dismiss()
        }
    }

    private fun handleSaveResult() {
        // Does nothing when no results have loaded yet, because the adapter is created only when
        // results arrive.
        if (!::wltListAdapter.isInitialized) return
        val resultsList = wltListAdapter.winnersList
        val holeResultData = WltHoleWinnerData()
        holeResultData.holePosition = currentHoleNumber
        val winnerData = arrayListOf<WltWinner>()
        // Builds one WltWinner per group, pairing each group's stored player id with the winner
        // picked at the same index.
        repeat(numberOfGroups) {
            winnerData.add(WltWinner(playerIds[it], resultsList[it]))
        }

        holeResultData.resultsList = winnerData

        val sessionCookie = GeniusApi.getRecentSessionCookie(requireActivity())
        // Sends the picks for the current hole; the response arrives through the
        // ggIdHbhSaveResponse observer.
        wltViewModel.saveGGIdHbHResult(sessionCookie, foursomeId, roundId, holeResultData)
    }

    private fun handleHoleNavigation(direction: Boolean) {
        // Uses the last results loaded from the view model, not a new request.
        val winnersList = wltViewModel.wltGGIdGameData.value
        if (winnersList != null) {
            // For example, on hole 5 a group whose hbhResults[4] is null counts as 0, so an
            // on-screen pick of 2 marks the hole as unsaved.
            for (index in winnersList.indices) {
                // A hole without a stored result counts as 0
                if ((winnersList[index].hbhResults[currentHoleNumber - 1] ?: 0) != wltListAdapter.winnersList[index]) {
                    isSaved = false
                }
            }
        }

        if (isSaved) {
            if (direction == NEXT) handleNextHole()
            else handlePreviousHole()
        } else {
            showRequireSaveDialog(direction)
        }

        // Restores the default so the next navigation starts its own check.
        isSaved = true
    }

    /**
     * Cancel leaves the user on the current hole with the picks intact; continue moves on and
     * drops the unsaved picks.
     */
    private fun showRequireSaveDialog(direction: Boolean) {
        requireSaveBinding = ChangesNotSavedPopUpLayoutBinding.inflate(layoutInflater)
        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle).setView(requireSaveBinding.root)
        val builder = dialogBuilder.create()

        requireSaveBinding.requireTextTV.text = TranslationsStringsProvider.getString("enter_scores_leaving_alert",requireContext())
        requireSaveBinding.closeDialogBtn.text = TranslationsStringsProvider.getString("cancel", requireContext())
        requireSaveBinding.closeDialogBtn.setOnClickListener { onCancelDialogClick(builder, it) }

        requireSaveBinding.continueBtn.text = TranslationsStringsProvider.getString("continue_text", requireContext())
        requireSaveBinding.continueBtn.setOnClickListener {
            builder.dismiss()
            if (direction == NEXT) handleNextHole()
            else handlePreviousHole()
        }
        builder.show()
    }

    private fun initViews() {
        // Locks the host activity to portrait while this screen is set up.
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding.saveResultBtn.setBackgroundColor(leagueColor)
        binding.saveResultBtn.setOnClickListener { onSaveResultClick(this, it) }
        binding.saveResultBtn.text = TranslationsStringsProvider.getString("next_hole", requireContext())

        headerBinding.prevButton.setOnClickListener { onPrevHoleClick(this, it) }
        headerBinding.nextButton.setOnClickListener { onNextHoleClick(this, it) }

        val loadingBar = binding.loadingIndicatorCIP
        loadingBar.setIndicatorColor(leagueColor)
    }

    private fun initVariables() {
        leagueColor = requireArguments().getInt("leagueColor")
        // A missing argument becomes the text "null" through Kotlin's nullable toString instead of
        // failing.
        foursomeId = (requireArguments().getString("foursome_id") as String?).toString()
        roundId = (requireArguments().getString("round_id") as String?).toString()
    }

    private fun initData() {
        val sessionCookie = GeniusApi.getRecentSessionCookie(requireActivity())
        // Starts the first load; the observers registered earlier receive what the view model
        // publishes.
        wltViewModel.getWltGGIdGameStartingData(sessionCookie, foursomeId, roundId)
    }

    private fun initRecyclerView(layoutManager: LinearLayoutManager, wltItemsList: ArrayList<WLTHoleByHoleResult>) {
        // A new adapter is created for each load and given the current hole, so no adapter state
        // carries over between loads.
        wltListAdapter = WltGGIdHoleByHoleDataAdapter(wltItemsList, requireContext(), leagueColor, currentHoleNumber)
        binding.listItemRV.adapter = wltListAdapter
        binding.listItemRV.layoutManager = layoutManager
    }

    private fun initHoleData() {
        // The labels wrap like the navigation does; with holes 1 to 9, hole 9 shows "Hole 1" as
        // next and hole 1 shows "Hole 9" as previous.
        headerBinding.currentHoleNumber.text = "${TranslationsStringsProvider.getString("hole", requireContext())} $currentHoleNumber"
        if (currentHoleNumber == lastHole) {
            headerBinding.editScoreBtnNextHole.text = "${TranslationsStringsProvider.getString("hole", requireContext())} $firstHole"
        } else {
            headerBinding.editScoreBtnNextHole.text = "${TranslationsStringsProvider.getString("hole", requireContext())} ${currentHoleNumber + 1}"
        }
        if (currentHoleNumber == firstHole) {
            headerBinding.editScoreBtnPrevHole.text = "${TranslationsStringsProvider.getString("hole", requireContext())} $lastHole"
        } else {
            headerBinding.editScoreBtnPrevHole.text = "${TranslationsStringsProvider.getString("hole", requireContext())} ${currentHoleNumber - 1}"
        }
        val parString = TranslationsStringsProvider.getString("par", requireContext())
        // Needs courseData to be set already by the wltHoleData observer; reading the lateinit
        // property earlier throws.
        val parValue = courseData.foursome.teeData.parValues[currentHoleNumber - 1]
        // yes takes the yardage for the current hole from the same zero-based position as the par.
        val yes = courseData.foursome.teeData.yardageValues[currentHoleNumber - 1]
        val ydsString = TranslationsStringsProvider.getString("yds", requireContext())
        val teeType = courseData.foursome.teeData.name
        // Renders as the par label, the par value, a dot, the yardage with its unit, and the tee
        // name in parentheses.
        headerBinding.currentParYds.text = "$parString $parValue · $yes $ydsString ($teeType)"


        // The listener is set again each time the header is refreshed; setting it again replaces
        // the earlier one.
        headerBinding.infoIcon.setOnClickListener { onInfoIconClick(this, it) }
        headerBinding.infoIcon.visibility = View.VISIBLE
    }

    private fun handleNextHole() {
        // The hole wraps at the end of the range; with holes 10 to 18, moving on from hole 18
        // returns to hole 10.
        if (currentHoleNumber == lastHole) {
            currentHoleNumber = firstHole
        } else {
            currentHoleNumber += 1
        }
        initHoleData()
        val sessionCookie = GeniusApi.getRecentSessionCookie(requireActivity())
        // Reloads the game data so the list is rebuilt for the hole just chosen.
        wltViewModel.getWltGGIdGameData(sessionCookie, foursomeId, roundId)
    }

    private fun handlePreviousHole() {
        // The hole wraps backwards; with holes 1 to 9, going back from hole 1 lands on hole 9.
        if (currentHoleNumber == firstHole) {
            currentHoleNumber = lastHole
        } else {
            currentHoleNumber -= 1
        }
        initHoleData()
        val sessionCookie = GeniusApi.getRecentSessionCookie(requireActivity())
        wltViewModel.getWltGGIdGameData(sessionCookie, foursomeId, roundId)
    }

    private fun initObservables() {
        // These observers are tied to the view lifecycle, so they stop with the view and are not
        // added again for the same view.
        wltViewModel.wltGGIdGameData.observe(viewLifecycleOwner, ResultForwarder(1, this)::invoke)

        wltViewModel.isLoading.observe(viewLifecycleOwner, ValueFilter(1, this)::invoke)

        wltViewModel.wltHoleData.observe(viewLifecycleOwner){ foursomeData ->
            if (foursomeData != null) {
                courseData = foursomeData
                // Every emission moves the screen back to the foursome's starting hole.
                currentHoleNumber = courseData.foursome.startingHole
            }
        }

        wltViewModel.ggIdHbhSaveResponse.observe(viewLifecycleOwner, FunctionRouter(3, this)::invoke)
    }

    private fun checkForCompletedResults(wltGamesList: ArrayList<WLTHoleByHoleResult>) {
        for (currentGame in wltGamesList) {
            // subList(firstHole - 1, lastHole) covers exactly the holes in play; for holes 10 to
            // 18 that is indices 9 to 17, and the game is complete when none of them is null.
            val mInt = currentGame.hbhResults.subList(firstHole -1, lastHole).contains(null)
            // The flag lives in the view model, so after the first complete game shows the dialog,
            // no later game or reload shows it again.
            if (!mInt && !wltViewModel.resultsCompletionStatus) {
                allHolesCompletedBinding = AllHolesCompletedPopUpLayoutBinding.inflate(layoutInflater)
                val dialogBuilder =
                    AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                        .setView(allHolesCompletedBinding.root)
                val builder = dialogBuilder.create()

                allHolesCompletedBinding.requireTextTV.text = TranslationsStringsProvider.getString("enter_winner_finish_alert", requireContext())
                allHolesCompletedBinding.closeDialogBtn.text = TranslationsStringsProvider.getString("enter_winner_modify_results", requireContext())
                allHolesCompletedBinding.closeDialogBtn.setOnClickListener { onDialogViewClick(builder, it) }

                allHolesCompletedBinding.viewLeaderboardBtn.text = TranslationsStringsProvider.getString("view_leaderboard", requireContext())
                allHolesCompletedBinding.viewLeaderboardBtn.setOnClickListener {
                    builder.dismiss()
                    (activity as WltActivity).goToResultsPage()
                }

                builder.show()
                wltViewModel.changeResultsCompletionStatus( true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGgidHoleByHoleBinding.inflate(inflater, container, false)
        // The header is the included navigation layout, reached through the main binding rather
        // than inflated separately.
        _headerBinding = binding.navigationHeaderWltMatch
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read first because the requests need foursomeId and roundId, and the
        // observers are registered before initData asks for data.
        initVariables()
        initObservables()
        initViews()
        initData()
    }
}
