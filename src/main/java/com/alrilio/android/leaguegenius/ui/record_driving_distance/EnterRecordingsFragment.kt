/*
 * Lets a user key in driving distances for one foursome on a single hole, using an on-screen
 * keypad in place of the soft keyboard. Arguments read in onCreate give the league colour and
 * which foursome to show. onCreateView builds the binding, and onViewCreated observes the
 * activity-scoped FoursomeViewModel, whose foursome list goes through onFoursomesLoaded and
 * showFoursomes into an EnterRecordingsAdapter. Keypad presses edit whichever EditText holds
 * focus, the adapter calls back through focusNext to move focus, and save posts the adapter's
 * entered distances through the view model once every active player has one.
 */
package com.alrilio.android.leaguegenius.ui.record_driving_distance

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.adapter.EnterRecordingsAdapter
import com.alrilio.android.leaguegenius.adapter.ViewHolder
import com.alrilio.android.leaguegenius.databinding.FragmentEnterRecordingsBinding
import com.alrilio.android.leaguegenius.interfaces.DrivingDistanceInterface
import com.alrilio.android.leaguegenius.model.driving_distance.DrivingDistanceFoursome
import com.alrilio.android.leaguegenius.model.driving_distance.Foursome
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.LoginActivity
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel

// the fragment initialization parameters
private const val ARG_PARAM = "dataExtra"
/**
 * Read as a plain Int from the arguments, whereas ARG_PARAM names a nested Bundle.
 */
private const val ARG_PARAM1 = "foursomePosition"

class EnterRecordingsFragment : Fragment(), DrivingDistanceInterface {
    private var leagueColor: Int = 0
    private var _binding: FragmentEnterRecordingsBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any use outside that window throws.
     */
    private val binding get() = _binding!!

    private var roundId: String? = ""
    private lateinit var viewModel: FoursomeViewModel
    private lateinit var mAdapter: EnterRecordingsAdapter
    /**
     * Set only by showFoursomes, so the checks that read it throw if called before the list has
     * arrived.
     */
    private lateinit var foursome: Foursome
    private var foursomePosition: Int = 0
    private var mFoursomes: ArrayList<DrivingDistanceFoursome>? = null


    /**
     * True when every player without a disposition has a non-empty entry keyed by player id;
     * players with any disposition are skipped, so two active players holding "230" and "" give
     * false.
     */
    private fun allDrivingDistancesEntered(distances: HashMap<String, String>): Boolean {
        for (player in foursome.players) {
            if (player.disposition == null && (distances[player.id] == null || distances[player.id]!!.isEmpty())) {
                return false
            }
        }

        return true
    }

    // move the focus to the next available score field
    override fun focusNext(position: Int) {
        var j: Int

        val itemCount = mAdapter.itemCount

        // The first pass tries items 0 up to position, stopping at the first that takes focus or
        // once it has tried position itself, since focusItem runs before the equality test. With
        // position -1 only the second pass runs, starting at 0.
        if (position >= 0) {
            j = 0
            while (true) {
                if (focusItem(j) || j == position) {
                    break
                } else {
                    j++
                }
            }
        }

        // This pass runs even when the first pass already focused a field; with itemCount 4 and
        // position 1 it tries items 2 and 3.
        j = position + 1
        while (j < itemCount) {
            if (focusItem(j)) {
                break
            } else {
                j++
            }
        }
    }

    private fun focusItem(i: Int): Boolean {
        // Only rows of view type 1 hold a score field; findViewHolderForAdapterPosition returns
        // null for rows not currently laid out, and the !! then throws, so i must be a row on
        // screen.
        if (binding.scores.findViewHolderForAdapterPosition(i)!!.bindingAdapter!!.getItemViewType(
                i
            ) == 1 && binding.scores.findViewHolderForAdapterPosition(i)!!.bindingAdapter!!.getItemViewType(
                i
            ) == 1
        ) {

            val holder =
                binding.scores.findViewHolderForAdapterPosition(i) as ViewHolder
            // A field holding three characters counts as full, matching the keypad's
            // three-character cap, and is passed over.
            if (holder.itemBinding.score.text.toString().length != 3) {
                // enable input just long enough to take focus, then keep the soft keyboard away
                holder.itemBinding.score.inputType = InputType.TYPE_CLASS_TEXT
                holder.itemBinding.score.requestFocus()
                holder.itemBinding.score.inputType = InputType.TYPE_NULL
                return true
            }
        }
        return false
    }

    private fun initViews() {
        binding.title.text =
            TranslationsStringsProvider.getString("driving_distances", requireContext())
        binding.backImage.text = getString(R.string.icon_back)

        binding.btnC.text = TranslationsStringsProvider.getString("clear", requireContext())
        binding.btnClearScores.text =
            TranslationsStringsProvider.getString("clear_distances", requireContext())
        binding.save.text =
            TranslationsStringsProvider.getString("save_distances", requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the instance outlives this fragment and is the one any other
        // owner in the same activity receives.
        viewModel = ViewModelProvider(requireActivity()).get(FoursomeViewModel::class.java)
        // Tied to the view lifecycle, so updates stop once the binding is cleared; each new list
        // rebuilds the adapter through showFoursomes.
        viewModel.drivingDistanceFoursomes.observe(viewLifecycleOwner) { foursomes -> onFoursomesLoaded(this, foursomes) }
    }

    private fun showFoursomes(foursomes: ArrayList<DrivingDistanceFoursome>) {
        if (foursomes.size == 0) {
            // no foursomes, go back
            requireActivity().onBackPressed()
        } else {
            // foursomePosition must be a valid index into this list, or the lookup that follows
            // throws.
            mFoursomes = foursomes
            // Only the foursome at foursomePosition in the list is entered here.
            foursome = foursomes[foursomePosition].foursome
            // Needs a scoringRANGE string in the host activity's intent extras; without it the !!
            // throws.
            binding.holeNumber =
                "${
                    TranslationsStringsProvider.getString(
                        "hole",
                        requireContext()
                    )
                } ${requireActivity().intent.extras!!.getString("scoringRANGE")!!}"
            populateViews()
        }
    }

    /**
     * The opposite test to allDrivingDistancesEntered: true when no active player has a non-empty
     * entry, which also holds when every player has a disposition.
     */
    private fun noDrivingDistanceEntered(distances: HashMap<String, String>): Boolean {
        for (player in foursome.players) {
            if (player.disposition == null && !distances[player.id].isNullOrEmpty()) {
                return false
            }
        }

        return true
    }

    private fun notAllScoresDialog() {
        // Only an OK button is offered, and the distances are not sent.
        AlertDialog.Builder(requireContext())
            .setMessage(
                TranslationsStringsProvider.getString(
                    "not_include_distances_for_all_golfers",
                    requireContext(),
                )
            )
            .setNeutralButton(TranslationsStringsProvider.getString("ok", requireContext())) { dialog, which -> onNotAllScoresDialogOk(dialog, which) }
            .show()
    }

    private fun populateViews() {
        // A fresh adapter per list, so distances typed into a previous adapter are no longer the
        // ones read by save or back.
        mAdapter = EnterRecordingsAdapter(
            foursome.players,
            leagueColor,
            this@EnterRecordingsFragment,
            LoginActivity.getDistanceUnits(requireContext(), true)
        )
        binding.scores.adapter = mAdapter
    }

    fun backButtonClick() {
        // Needs populateViews to have run, since mAdapter is lateinit.
        if (noDrivingDistanceEntered(mAdapter.enteredDistances)) {
            // go back
            requireActivity().onBackPressed()
        } else {
            showUnsavedDistancesDialog()
        }
    }

    private fun showUnsavedDistancesDialog() {
        // Continue leaves without saving; the negative button is handled by
        // SimpleDialogClickRouter rather than onUnsavedDistancesCancel.
        AlertDialog.Builder(requireContext())
            .setMessage(
                TranslationsStringsProvider.getString(
                    "enter_scores_unsaved_scores_alert",
                    requireContext(),
                )
            )
            .setPositiveButton(
                TranslationsStringsProvider.getString(
                    "continue_text",
                    requireContext()
                )
            ) { dialog, which -> onUnsavedDistancesContinue(this, dialog, which) }
            .setNegativeButton(TranslationsStringsProvider.getString("cancel", requireContext()), com.alrilio.android.leaguegenius.ui.SimpleDialogClickRouter(1))
            .show()
    }

    fun keyboardClickListener(view: View) {
        // Does nothing unless some view has focus; that view is then cast to EditText, which
        // throws if focus sits on anything else.
        if (requireActivity().currentFocus != null) {
            val currentFocus = requireActivity().currentFocus
            val editText: EditText = currentFocus as EditText
            val editValue = editText.text.toString()

            if (view.id == binding.btnC.id) {
                if (editText.text.isNotEmpty()) {
                    // Deletes the last character, so "245" becomes "24".
                    val new = editText.text.toString().substring(0, editText.text.length - 1)
                    editText.setText(new)
                }
            } else if (view.id == binding.btnClearScores.id) {
                // Only asks the adapter to rebind its rows; what that clears depends on how the
                // adapter binds.
                mAdapter.notifyDataSetChanged()
            } else if (view.id == binding.save.id) {
                val enteredDistances = mAdapter.enteredDistances
                // Posts only when allDrivingDistancesEntered passes; otherwise the notice dialog
                // is shown and nothing is sent.
                if (allDrivingDistancesEntered(enteredDistances)) {
                    viewModel.postDrivingDistance(enteredDistances, requireContext())
                } else {
                    notAllScoresDialog()
                }
            } else if (view.id == binding.btn0.id) {
                // a zero is only accepted after a first digit
                if (editValue.isNotEmpty() && editValue.length < 3) {
                    editText.setText(editText.text.toString() + (view as Button).text)
                }
            } else {
                // Any other keypad button appends its own label, capped at three characters: "24"
                // plus "7" gives "247", and "247" ignores further digits.
                if (editValue.length < 3) {
                    editText.setText(editText.text.toString() + (view as Button).text)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            // ARG_PARAM must hold a nested Bundle when arguments are present, or the !! throws;
            // with no arguments every field keeps its default.
            val data = it.getBundle(ARG_PARAM)!!
            leagueColor = data.getInt("league_color", 0)
            roundId = data.getString("roundId")
            foursomePosition = it.getInt(ARG_PARAM1, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fontAwesome = ResourcesCompat.getFont(requireActivity(), R.font.font_awesome)

        val avenirFont = ResourcesCompat.getFont(requireContext(), R.font.proxima_nova)
        _binding = FragmentEnterRecordingsBinding.inflate(inflater, container, false)
        binding.awesomeFont = fontAwesome
        binding.proximaNovaFont = avenirFont
        binding.leagueColor = leagueColor
        // Gives the layout binding access to this fragment's public methods.
        binding.fragment = this
        // Runs once the binding exists; it only sets fixed labels, and the hole label waits for
        // showFoursomes.
        initViews()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view from being held; binding must not be
        // used after this.
        _binding = null
    }

    // Static entry points, so the separate listener classes can reach the fragment.
    companion object {
        /**
         * Forwards the observed list to showFoursomes; the Any result is just showFoursomes' Unit.
         */
        @JvmStatic
        fun onFoursomesLoaded(fragment: EnterRecordingsFragment, foursomes: ArrayList<DrivingDistanceFoursome>): Any =
            fragment.showFoursomes(foursomes)

        /** The unsaved-distances dialog's continue: back to the foursomes. */
        @JvmStatic
        fun onUnsavedDistancesContinue(fragment: EnterRecordingsFragment, dialog: DialogInterface, which: Int) {
            // Leaves through the activity's back handling, the same way backButtonClick does when
            // nothing was entered.
            fragment.requireActivity().onBackPressed()
        }

        /** The unsaved-distances dialog's cancel leaves things as they are. */
        @JvmStatic
        fun onUnsavedDistancesCancel(dialog: DialogInterface, which: Int) {
        }

        /** The not-all-distances notice's OK leaves things as they are. */
        @JvmStatic
        fun onNotAllScoresDialogOk(dialog: DialogInterface, which: Int) {
        }
    }
}
