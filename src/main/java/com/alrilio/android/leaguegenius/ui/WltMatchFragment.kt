/*
 * Runs the screen for entering a win/loss/tie match result. On view creation it reads the league
 * color and member and event ids from the arguments, colors and labels the views, subscribes to
 * the view model, and then asks it for the match's starting data. A hole-by-hole result fills a
 * three-row list of first team, a tied row and second team, and keeps the current winner and
 * result text. Picking a row records its position, and the save button turns that position into a
 * result code and sends it with the typed message. A save response shows a toast and asks the
 * hosting WltActivity to open the results page.
 */
package com.alrilio.android.leaguegenius.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrilio.android.leaguegenius.adapter.WltHoleByHoleAdapter
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.databinding.FragmentWltMatchBinding
import com.alrilio.android.leaguegenius.interfaces.SelectPlayerInterface
import com.alrilio.android.leaguegenius.model.WLTHoleByHoleResult
import com.alrilio.android.leaguegenius.model.WLTPlayer
import com.alrilio.android.leaguegenius.model.WLTTeam
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.viewmodel.WLTViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WltMatchFragment : Fragment(), SelectPlayerInterface {

    /**
     * -1 means no row is picked yet. Saving in that state sends the winner already stored for the match.
     */
    private var clickedItem = -1

    /**
     * Set from the loaded result's currentWinner. Until data arrives it stays 0, so saving with no
     * row picked sends the tie code.
     */
    private var storedWinner = 0

    private var _binding: FragmentWltMatchBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    private lateinit var memberId: String
    private lateinit var eventId: String
    /**
     * Stays 0 until initVariables runs, so initViews and the loading indicator must come after it.
     */
    private var leagueColor = 0

    private val wltViewModel: WLTViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWltMatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initVariables runs first because the views use leagueColor. Observers are attached
        // before initData, so the request's results reach the screen.
        initVariables()
        initViews()
        initObservables()
        initData()
    }

    private fun initVariables() {
        leagueColor = requireArguments().getInt("leagueColor")
        // If the key is missing, Kotlin's toString on null stores the literal text "null" instead
        // of failing.
        memberId = (requireArguments().getString("member_id") as String?).toString()
        eventId = (requireArguments().getString("event_id") as String?).toString()
    }

    private fun initViews() {
        binding.saveResultBtn.setBackgroundColor(leagueColor)
        binding.saveResultBtn.setOnClickListener { handleSaveResult() }

        binding.matchTextTV.text = TranslationsStringsProvider.getString("match_results", requireContext())
        binding.selectWinnerTV.text = TranslationsStringsProvider.getString("select_match_winner", requireContext())
        binding.enterAdditionalTextInstructionTV.text = TranslationsStringsProvider.getString("enter_additional_text_instruction", requireContext())
        binding.saveResultBtn.text = TranslationsStringsProvider.getString("save_result", requireContext())
    }

    private fun initObservables() {
        wltViewModel.wltEventData.observe(viewLifecycleOwner, FragmentInvoker(this, 1)::invoke)
        wltViewModel.isLoading.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        wltViewModel.matchSaveResponse.observe(viewLifecycleOwner) { onSaveResponse(it) }
    }

    private fun initData() {
        wltViewModel.getMatchEventStartingData(GeniusApi.getRecentSessionCookie(requireContext()), memberId, eventId)
    }

    private fun handleSaveResult() {
        // Map the selected list row (first team, tie, second team) to the result code sent to the server
        val winnerSelected: Int = when (clickedItem){
            0 -> 1
            2 -> 2
            // Row 1 is the tied placeholder built in onHoleByHoleResult. For example, picking it
            // sends 0, while picking the second team at row 2 sends 2.
            1 -> 0
            else -> storedWinner
        }
        wltViewModel.saveMatchResult(
            cookie = GeniusApi.getRecentSessionCookie(requireActivity()),
            memberId = memberId,
            eventId = eventId,
            matchWinner = winnerSelected,
            resultMessage = binding.enterAdditionalTextTIEE.text.toString()
        )
    }


    companion object {
        const val TAG = "WLT_Match_Fragment"

        // The screen's listeners and observers, as the shared listener classes name them.
        @JvmStatic
        fun onSaveButtonClicked(fragment: WltMatchFragment, view: View?) = fragment.handleSaveResult()

        /**
         * Each wrapper takes the fragment explicitly and forwards to the matching private method.
         */
        @JvmStatic
        fun handleHoleByHoleResult(fragment: WltMatchFragment, result: WLTHoleByHoleResult?): Any = fragment.onHoleByHoleResult(result)

        @JvmStatic
        fun onLoadingChanged(fragment: WltMatchFragment, loading: Boolean): Any = fragment.onLoadingChanged(loading)

        @JvmStatic
        fun onSaveResponse(fragment: WltMatchFragment, response: String): Any = fragment.onSaveResponse(response)
    }

    private fun onHoleByHoleResult(result: WLTHoleByHoleResult?) {
        // A null result, or one equal to a newly constructed WLTHoleByHoleResult, leaves the list
        // and text untouched.
        if (result != WLTHoleByHoleResult() && result != null) {
            // The list order fixes the row positions that handleSaveResult maps: 0 is the first
            // team, 1 is a single-player tied row with empty outer fields, and 2 is the second
            // team.
            initRecyclerView(
                LinearLayoutManager(requireContext()),
                arrayListOf(
                    result.firstTeam,
                    WLTTeam(
                        arrayListOf(
                            WLTPlayer(
                                "",
                                TranslationsStringsProvider.getString("tied", requireContext()),
                                ""
                            )
                        )
                    ),
                    result.secondTeam
                ),
                result.currentWinner
            )
            // Kept so a save without a new pick resends the server's current winner.
            storedWinner = result.currentWinner
            binding.enterAdditionalTextTIEE.setText(result.currentResult)
        }
    }

    /**
     * The cover view is shown and hidden together with the indicator, which also takes the league
     * color each time it appears.
     */
    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            binding.loadingIndicatorCIP.visibility = View.VISIBLE
            binding.loadingIndicatorCIP.setIndicatorColor(leagueColor)
            binding.loadingCoverView.visibility = View.VISIBLE
        } else {
            binding.loadingIndicatorCIP.visibility = View.GONE
            binding.loadingCoverView.visibility = View.GONE
        }
    }

    private fun onSaveResponse(response: String) {
        // Makes the button focusable in touch mode so requestFocus can move focus to it.
        binding.saveResultBtn.isFocusableInTouchMode = true
        binding.saveResultBtn.requestFocus()
        Toast.makeText(requireContext(), TranslationsStringsProvider.getString("results_have_been_saved", requireContext()), Toast.LENGTH_SHORT).show()
        (activity as WltActivity).goToResultsPage()
    }

    /**
     * The adapter receives this fragment as its SelectPlayerInterface, so its selections come back
     * through radioClicked. currentWinner is passed along with the rows.
     */
    private fun initRecyclerView(layoutManager: LinearLayoutManager, wltItemsList: ArrayList<WLTTeam>, currentWinner: Int) {
        val wltHoleByHoleAdapter = WltHoleByHoleAdapter(
            wltItemsList,
            this,
            leagueColor,
            requireContext(),
            currentWinner
        )
        binding.foursomePlayersRV.adapter = wltHoleByHoleAdapter
        binding.foursomePlayersRV.layoutManager = layoutManager
    }

    override fun radioClicked(isChecked: Boolean, position: Int) {
        try {
            // Redraws every row after a selection change. RecyclerView throws
            // IllegalStateException if notified while computing a layout or scrolling, so that
            // case is logged instead of crashing.
            binding.foursomePlayersRV.adapter!!.notifyDataSetChanged()
            // Only a checked event updates clickedItem, so an uncheck keeps the last picked row.
            if (isChecked) {
                clickedItem = position
            }
        } catch (ex: IllegalStateException) {
            Log.e(TAG, ex.message.toString())
        }
    }

}
