/*
 * Shows one round's driving-distance foursomes in a pull-to-refresh list and opens the
 * distance-entry screen only for the first foursome. onCreate reads the round name, league color
 * and round id from a nested argument bundle. onViewCreated then gets the activity-scoped
 * FoursomeViewModel, gives it the round id, wires the adapter and observer, and starts the first
 * load. Each load stamps a "last updated" time and asks the view model for data. The result
 * reaches showFoursomes through the companion's onFoursomesLoaded, which fills the adapter and
 * stops the spinner.
 */
package com.alrilio.android.leaguegenius.ui.record_driving_distance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.adapter.FoursomeRecyclerViewAdapter
import com.alrilio.android.leaguegenius.databinding.FragmentFoursomesBinding
import com.alrilio.android.leaguegenius.interfaces.FoursomeRecyclerViewInterface
import com.alrilio.android.leaguegenius.model.driving_distance.DrivingDistanceFoursome
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel
import java.text.DateFormat
import java.util.Calendar

private const val ARG_PARAM = "dataExtra"

class FoursomesFragment : Fragment(), View.OnClickListener, FoursomeRecyclerViewInterface {

    private var _binding: FragmentFoursomesBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Forwarded unchanged to the entry screen when the first row is clicked.
     */
    private lateinit var bundle: Bundle

    private lateinit var mAdapter: FoursomeRecyclerViewAdapter

    private lateinit var mFoursomeViewModel: FoursomeViewModel

    private var mFoursomes: ArrayList<DrivingDistanceFoursome>? = null

    private var roundName = ""

    /**
     * Color int used for the back icon and passed to the adapter; stays 0 if the bundle has no
     * league_color.
     */
    private var leagueColor = 0

    /**
     * If the bundle lacks roundId this becomes null, and onViewCreated then passes the text "null"
     * to init.
     */
    private var roundId: String? = ""


    override fun onClick(view: View?) {
        when (view) {
            binding.backImage -> {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            // The two !! make onCreate throw if the nested bundle or round_name is missing; the
            // other two keys may be absent.
            bundle = it.getBundle(ARG_PARAM)!!
            roundName = bundle.getString("round_name")!!
            leagueColor = bundle.getInt("league_color")
            roundId = bundle.getString("roundId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFoursomesBinding.inflate(inflater,container,false)

        binding.pageTitle = roundName
        // The round name fills the date slot until the first callFoursomes replaces it with the
        // last-updated text.
        binding.currentDate = roundName
        // Starts at 1 rather than 0 until showFoursomes sets the real count.
        binding.listSize = 1
        binding.backImage.text = getString(R.string.icon_back_large)
        binding.hint.text = TranslationsStringsProvider.getString("enter_distances_only_for_the_first_foursome",requireContext())
        binding.pullToRefreshText.text = TranslationsStringsProvider.getString("pull_down_to_refresh",requireContext())
        binding.noFoursomeAvailableTv.text = TranslationsStringsProvider.getString("no_foursomes_available",requireContext())

        return binding.root
    }


    private fun callFoursomes() {

        // Records when the request was made, not when the data arrives, formatted with the default
        // locale's DateFormat instance.
        val currentDate =
            TranslationsStringsProvider.getString("last_updated",requireContext()) + " " + DateFormat.getInstance()
                .format(Calendar.getInstance().time)
        binding.currentDate = currentDate
        // Nothing is returned here; the list arrives later through the LiveData observed in
        // onViewCreated.
        mFoursomeViewModel.callDrivingDistanceFoursomes()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun setFoursomeStatus(imageView: ImageView?, position: Int) {
        // Hides the status icon on every row, whatever the position.
        imageView!!.visibility = View.INVISIBLE
    }

    override fun onItemClickListener(position: Int) {
        // distances are only entered for the first foursome
        if (position == 0) {
            val action = FoursomesFragmentDirections.actionFoursomesFragmentToEnterRecordingsFragment(
                bundle, position
            )
            findNavController().navigate(action)
        }
    }


    private fun showFoursomes(mFoursomes: ArrayList<DrivingDistanceFoursome>) {
        binding.listSize = mFoursomes.size
        this.mFoursomes = mFoursomes

        mAdapter.setFoursomes(mFoursomes)
        // Redraws every row rather than only the changed ones.
        mAdapter.notifyDataSetChanged()

        // Stops the spinner started in onViewCreated or by a pull gesture.
        binding.swipeToRefresh.isRefreshing = false
    }

    companion object {
        /** Static entry point, so the separate observer class can reach the fragment. */
        @JvmStatic
        fun onFoursomesLoaded(fragment: FoursomesFragment, foursomes: ArrayList<DrivingDistanceFoursome>): Any =
            fragment.showFoursomes(foursomes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeToRefresh.isRefreshing = true
        // The activity scope means other fragments of the same activity share this instance, and
        // it outlives this fragment's view.
        mFoursomeViewModel = ViewModelProvider(requireActivity())[FoursomeViewModel::class.java]
        // Gives the view model this round's id before any load is requested below.
        mFoursomeViewModel.init(roundId.toString(), false)


        mAdapter = FoursomeRecyclerViewAdapter(this, leagueColor)
        val rv1 = binding.recyclerView
        rv1.adapter = mAdapter


        mFoursomeViewModel.drivingDistanceFoursomes
            .observe(viewLifecycleOwner, com.alrilio.android.leaguegenius.ui.ListResultRouter(3, this)::invoke)

        val font = ResourcesCompat.getFont(requireActivity(), R.font.font)
        binding.backImage.typeface = font
        binding.backImage.setTextColor(leagueColor)

        binding.backImage.setOnClickListener(this)
        binding.swipeToRefresh.setOnRefreshListener { callFoursomes() }
        // Initial load; later loads come only from pull-to-refresh.
        callFoursomes()
    }

}
