/*
 * Shows a centered pop-up window where the user picks an attester from a searchable list or adds a
 * new one by name. onCreate runs the init steps in a fixed order: views are bound first, then the
 * adapter is built over the shared attesters list, and then initData puts a blank placeholder row
 * into that list and asks the view model for cached attesters. handleCachedAttesters swaps the
 * placeholder for the cached entries, and typing in the search field filters the adapter and
 * toggles the add button. Picking a row or adding a name returns the Attester under the extra
 * selected_attester with result code 2 and finishes.
 */
package com.alrilio.android.leaguegenius.ui

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.Attester
import com.alrilio.android.leaguegenius.model.AttesterEntity
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.utils.CustomRecyclerViewAdapter
import com.alrilio.android.leaguegenius.viewmodel.CourseSelectionViewModel

class AttesterSelectionPopUpActivity : GeniusActivity() {
    private lateinit var viewModel: CourseSelectionViewModel
    private lateinit var root: ConstraintLayout
    private lateinit var selectAttesterTv: TextView
    private lateinit var attesterSearchEt: EditText
    private lateinit var noResultsFoundTv: TextView
    private lateinit var attesterAddButton: AppCompatButton
    private lateinit var attesterRv: RecyclerView
    private lateinit var closeIv: ImageView
    private lateinit var searchIv: ImageView

    /**
     * Backing list given to the adapter; filterRecyclerView only reads it, so every search runs
     * over all loaded attesters rather than the last filtered result.
     */
    private lateinit var attesters: ArrayList<Attester>
    private lateinit var recyclerViewAdapter: CustomRecyclerViewAdapter
    private var isKeyboardShowing: Boolean = false

    override fun getServiceClientTag(): String {
        return "attester_selection_pop_up"
    }

    // region override functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_attester_selection_pop_up)

        // Order matters: initRecyclerViewAdapter needs attesterRv from initViews, initData needs
        // the attesters list and adapter, and initObservables needs the view model created in
        // initData.
        initViews()
        initRecyclerViewAdapter()
        initData()
        initTypeface()
        initObservables()
        initListeners()
        initBackground()
        initScreen()
    }
    // endregion

    // region initialization
    private fun initData() {
        // Placeholder item, removed once the cached attesters arrive
        Attester("", "").apply {
            attesters.add(this)
        }
        recyclerViewAdapter.notifyItemInserted(0)

        // The view model is created only after the placeholder is in place, so the fetch starts
        // with the list already holding one row at index 0.
        viewModel = ViewModelProvider(this)[CourseSelectionViewModel::class.java]
        viewModel.fetchCachedAttesters()
    }
    private fun initTypeface() {
        val interBold = ResourcesCompat.getFont(this, R.font.inter_bold)
        val interRegular = ResourcesCompat.getFont(this, R.font.inter_regular)
        selectAttesterTv.typeface = interBold
        attesterSearchEt.typeface = interRegular
        noResultsFoundTv.typeface = interRegular
        attesterAddButton.typeface = interRegular
    }
    private fun initBackground() {
        val background = root.background as GradientDrawable
        background.setStroke(0, 0)
        background.setColor(getColor(R.color.disabled_gray))  // fill color
        background.cornerRadius = 20f  // rounded corners
    }
    private fun initObservables() {
        // The observer is FunctionRouter's invoke, built with code 0 and this activity, and it is
        // bound to this activity's lifecycle.
        viewModel.observeCachedAttesters().observe(this, FunctionRouter(0, this)::invoke)
    }
    private fun initRecyclerViewAdapter() {
        attesters = ArrayList()
        recyclerViewAdapter = CustomRecyclerViewAdapter(attesters, object : CustomRecyclerViewAdapter.OnAttesterClickListener {
            override fun onAttesterClick(position: Int) {
                // The item is read from the adapter rather than from attesters, so a click
                // resolves against the list the adapter currently holds.
                val attester = recyclerViewAdapter.getItem(position)

                val resultIntent = Intent().apply {
                    putExtra("selected_attester", attester)
                }
                // Result code 2 with the selected_attester extra is the same contract the add
                // button uses, so the caller handles both paths alike.
                setResult(2, resultIntent)
                finish()
            }
        })
        attesterRv.adapter = recyclerViewAdapter
        recyclerViewAdapter.notifyDataSetChanged()
    }
    private fun initListeners() {
        closeIv.setOnClickListener {
            finish()
        }
        attesterSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit refilters first, then shows or hides the add button and the no-results
            // text together, based on whether any name matches.
            override fun afterTextChanged(s: Editable?) {
                filterRecyclerView(s)
                if (shouldShowAttesterAddButton(s)) {
                    attesterAddButton.visibility = View.VISIBLE
                    noResultsFoundTv.visibility = View.VISIBLE
                } else {
                    attesterAddButton.visibility = View.GONE
                    noResultsFoundTv.visibility = View.GONE
                }
            }
        })
        attesterAddButton.setOnClickListener {
            val attesterName = attesterSearchEt.text.toString()
            // The raw, untrimmed text becomes the name, and the second field is null, unlike
            // cached entries, which carry handicapNetworkId.
            val attesterToAdd = Attester(attesterName, null)

            val resultIntent = Intent().apply {
                putExtra("selected_attester", attesterToAdd)
            }
            setResult(2, resultIntent)
            // The keyboard is hidden before finish while the search field can still be the focused
            // view.
            hideSystemKeyboard()
            finish()
        }
    }
    private fun initViews() {
        supportActionBar?.hide()

        root = findViewById(R.id.root)
        selectAttesterTv = findViewById(R.id.select_attester_tv)
        attesterSearchEt = findViewById(R.id.attester_selection_search_et)
        noResultsFoundTv = findViewById(R.id.pop_up_attester_no_results_found_tv)
        attesterAddButton = findViewById(R.id.attester_search_add_btn)
        attesterRv = findViewById(R.id.attester_selection_rv)
        closeIv = findViewById(R.id.attester_selection_close_iv)
        searchIv = findViewById(R.id.attester_selection_search_iv)

        attesterRv.setHasFixedSize(true)
        attesterRv.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)

        // Titles come from TranslationsStringsProvider by key rather than from string resources.
        val stringsProvider = TranslationsStringsProvider
        selectAttesterTv.text = stringsProvider.getString("select_attester", this)
        attesterAddButton.text = stringsProvider.getString("add_text", this)
        noResultsFoundTv.text = stringsProvider.getString("no_matching_names", this)
    }
    // endregion

    // region logic
    private fun shouldShowAttesterAddButton(s: Editable?): Boolean {
        // Null text falls through to true, blank text returns false, and otherwise any name
        // containing the trimmed text, ignoring case, returns false. Example: with Anna and Bob
        // loaded, typing " an " matches Anna and returns false, while "Zed" matches nothing and
        // returns true.
        if (s != null) {
            if (s.trim().isEmpty()) return false

            attesters.forEach { attester ->
                if (attester.name.contains(s.trim(), ignoreCase = true)) {
                    return false
                }
            }
        }
        return true
    }

    private fun filterRecyclerView(s: Editable?) {
        // Matching is the same as in shouldShowAttesterAddButton; with null text nothing is passed
        // to the adapter, so its current list stays as it is.
        val filterdList = ArrayList<Attester>()
        s?.let {
            attesters.forEach {
                if (it.name.contains(s.trim(), ignoreCase = true)) {
                    filterdList.add(it)
                }
            }
            recyclerViewAdapter.filterList(filterdList)
        }
    }

    private fun isTablet(): Boolean {
        // Masking keeps only the screen-size bits, so both the large and the extra-large size
        // classes count as a tablet.
        val screenSize = resources.configuration.screenLayout and android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK

        return screenSize >=
            android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    private fun hideSystemKeyboard() {
        val view = window.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            isKeyboardShowing = false
        }
    }
    // endregion

    // region screen
    private fun initScreen() {
        // The window takes 90% of the usable width and 50% (tablet) or 60% of the usable height,
        // after the system bar insets are removed. Example: bounds 1080x2400 with a 63 top and 126
        // bottom inset give a usable height of 2211, so a phone gets 972 by 1326.
        window.attributes.gravity = Gravity.CENTER

        val windowMetrics = windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

        val width = windowMetrics.bounds.width() - insets.left - insets.right
        val height: Double = if (isTablet()) {
            (windowMetrics.bounds.height() - insets.bottom - insets.top) * .5
        } else {
            (windowMetrics.bounds.height() - insets.bottom - insets.top) * .6
        }

        window.setLayout((width * .9).toInt(), height.toInt())
    }
    // endregion

    // region API
    fun handleCachedAttesters(attesterEntities: List<AttesterEntity>) {
        // Index 0 is dropped on the expectation that it holds the placeholder from initData. The
        // new entries are then appended and the whole list is redrawn.
        attesters.removeAt(0)
        recyclerViewAdapter.notifyItemRemoved(0)
        attesterEntities.forEach { attesterEntity ->
            Attester(attesterEntity.name, attesterEntity.handicapNetworkId).apply {
                attesters.add(this)
            }
        }
        recyclerViewAdapter.notifyDataSetChanged()
    }
    // endregion
}
