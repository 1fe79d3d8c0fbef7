/*
 * Shows the hole-by-hole pairs of one foursome's round, loaded through WLTViewModel, and sends the
 * chosen winners back. When the view is created, it reads the league color and ids from the
 * arguments, styles the views, registers observers, and then requests the game data with the
 * session cookie. The loaded pairs fill a new adapter and playerIds. The save button reads the
 * adapter's winnersList, matches each entry with a stored player id and sends the list. The save
 * response shows a toast and moves the host activity to its results page, while a loading flag
 * toggles an indicator and cover view.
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
import com.alrilio.android.leaguegenius.adapter.WltGGIdMatchDataAdapter
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.databinding.FragmentGgidMatchBinding
import com.alrilio.android.leaguegenius.model.WLTGameWinnerData
import com.alrilio.android.leaguegenius.model.WLTHoleByHoleResult
import com.alrilio.android.leaguegenius.model.WLTPlayer
import com.alrilio.android.leaguegenius.model.WltMatchWinner
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.viewmodel.WLTViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WltGGIdMatchFragment : Fragment() {

    private var _binding: FragmentGgidMatchBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private val wltViewModel: WLTViewModel by viewModel()

    private var leagueColor = 0
    private lateinit var foursomeId: String
    private lateinit var roundId: String

    private lateinit var wltListAdapter: WltGGIdMatchDataAdapter
    private var numberOfPairs: Int = 0
    /**
     * Has three slots, one per pair. onPairsLoaded writes to them by index, so a result list
     * longer than three would throw there.
     */
    private val playerIds: ArrayList<String> = arrayListOf("", "", "")


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGgidMatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read first because initViews uses leagueColor and initData needs both ids.
        // Observers are registered before the request goes out.
        initVariables()
        initViews()
        initObservables()
        initData()
    }

    private fun handleSaveResult() {
        // Before data has loaded there is no adapter, so a tap on save does nothing.
        if (!::wltListAdapter.isInitialized) return
        val winnersList = wltListAdapter.winnersList
        val wltMatchWinnerList = ArrayList<WltMatchWinner>()
        // numberOfPairs bounds the loop, so winnersList must hold at least that many entries. Each
        // Pair is passed in reverse order: for winnersList[0] = (a, b), this builds
        // WltMatchWinner(playerIds[0], b, a).
        for (i in 0 until numberOfPairs) {
            Log.v(TAG,WltMatchWinner(playerIds[i],winnersList[i].second,winnersList[i].first).toString())
            wltMatchWinnerList.add(WltMatchWinner(playerIds[i],winnersList[i].second,winnersList[i].first))
        }
        // The cookie is read again at save time rather than reused from initData.
        val token = GeniusApi.getRecentSessionCookie(requireActivity())
        val wltGameWinnerData = WLTGameWinnerData(wltMatchWinnerList)
        wltViewModel.saveGGIdMatchResults(token, foursomeId, roundId, wltGameWinnerData)
    }

    private fun initData() {
        val token = GeniusApi.getRecentSessionCookie(requireContext())
        wltViewModel.getWltGGIdGameData(token, foursomeId, roundId)
    }

    private fun initObservables() {
        wltViewModel.wltGGIdGameData.observe(viewLifecycleOwner, FunctionRouter(1, this)::invoke)
        wltViewModel.isLoading.observe(viewLifecycleOwner, FragmentInvoker(this, 0)::invoke)
        wltViewModel.matchSaveResponse.observe(viewLifecycleOwner) { onResultsSaved(this, it) }
    }

    private fun initRecyclerView(
        layoutManager: LinearLayoutManager,
        wltGameData: ArrayList<WLTHoleByHoleResult>
    ) {
        wltListAdapter = WltGGIdMatchDataAdapter(
            wltGameData, requireContext(),
            leagueColor
        )
        binding.matchListRV.adapter = wltListAdapter

        binding.matchListRV.layoutManager = layoutManager
    }

    private fun initVariables() {
        leagueColor = requireArguments().getInt("leagueColor")
        // getString returns null when the key is absent, and toString then yields the text "null",
        // so these lateinit fields are always set.
        foursomeId = (requireArguments().getString("foursome_id") as String?).toString()
        roundId = (requireArguments().getString("round_id") as String?).toString()
    }

    private fun initViews() {

        binding.matchTextTV.text =
            TranslationsStringsProvider.getString("match_results", requireContext())
        binding.saveResultBtn.apply {
            setBackgroundColor(leagueColor)
            setOnClickListener {
                handleSaveResult()
            }
            text =
                TranslationsStringsProvider.getString("save_result", requireContext())
        }
    }

    companion object {
        const val TAG: String = "WLTGGIdMatchFragment"

        // The bodies of the screen's listeners and observers, called by them and by the shared
        // listener classes that name them.
        @JvmStatic
        fun onPairsLoaded(fragment: WltGGIdMatchFragment, results: ArrayList<WLTHoleByHoleResult>?): Any = fragment.run {
            // Empty and null lists are skipped, but the loading flag below is still cleared in
            // every case.
            if (results != arrayListOf<WLTHoleByHoleResult>() && results != null) {
                Log.v(TAG, results.toString())

                // Stays 0 until data arrives. Saving before that does nothing, since the adapter
                // is not set yet.
                numberOfPairs = results.size

                // Remember the first player of each pair's first team
                results.forEachIndexed { index, wltHoleByHoleResult ->
                    playerIds[index] = (wltHoleByHoleResult.firstTeam.players[0] as WLTPlayer).id
                }
                // Each load builds a new adapter, which replaces the one handleSaveResult reads.
                initRecyclerView(LinearLayoutManager(requireContext()), results)

            }
            wltViewModel.changeLoadingValue(false)
        }

        @JvmStatic
        fun handleBooleanResult(fragment: WltGGIdMatchFragment, isLoading: Boolean): Any = fragment.run {
            // True shows the indicator, tinted with the league color, together with the cover
            // view. False hides both.
            if (isLoading) {
                binding.loadingIndicatorCIP.visibility = View.VISIBLE
                binding.loadingIndicatorCIP.setIndicatorColor(leagueColor)
                binding.loadingCoverView.visibility = View.VISIBLE
            } else {
                binding.loadingIndicatorCIP.visibility = View.GONE
                binding.loadingCoverView.visibility = View.GONE
            }
        }

        @JvmStatic
        fun onResultsSaved(fragment: WltGGIdMatchFragment, response: String?): Any = fragment.run {
            // The button takes focus before the toast and navigation. The response text itself is
            // not read.
            binding.saveResultBtn.isFocusableInTouchMode = true
            binding.saveResultBtn.requestFocus()
            // After the toast, the host is cast to WltActivity, so hosting this fragment in any
            // other activity throws at that cast.
            Toast.makeText(
                requireContext(),
                TranslationsStringsProvider.getString("results_have_been_saved", requireContext()),
                Toast.LENGTH_SHORT
            ).show()
            (activity as WltActivity).goToResultsPage()
        }
    }
}
