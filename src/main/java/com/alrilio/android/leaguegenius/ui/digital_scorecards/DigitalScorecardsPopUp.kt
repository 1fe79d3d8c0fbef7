/*
 * Shows a dialog-styled screen in one of four modes, chosen from intent extras: a scoring legend,
 * a message with a continue button, a certification form that takes a 7-character code, or a plain
 * message. onCreate runs a fixed order. Views are looked up, extras and the view model are read,
 * the sign-scores observer is attached, styling and buttons are set up, the mode is applied, the
 * text watcher is added, and the window is sized. In certify mode the continue button sends the
 * typed code through ScoringViewModel.signAsMarker while a loading dialog shows. The response then
 * either shows its error text or closes the screen with RESULT_OK.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Insets
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.digital_scorecards.SignScoresResponse
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.utils.ScorecardLegendItem
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel

import kotlin.properties.Delegates

import java.util.Locale

/**
 * State lives in late-initialized fields that are filled during onCreate. The companion functions
 * read these fields, so they can only run after onCreate has finished.
 */
class DigitalScorecardsPopUp : GeniusActivity() {
    override fun getServiceClientTag(): String = "digital_scorecards_pop_up"

    /**
     * Serves rows from the legend list instead of ArrayAdapter's own storage: getCount reports
     * mLegends.size and getView reads by position, so the superclass list stays empty. The list is
     * held by reference, so refilling it changes what the adapter shows.
     */
    class LegendAdapter(private val mContext: Context, private val mLegends: List<ScorecardLegendItem>) : ArrayAdapter<String>(mContext, R.layout.layout_legend_row) {
        override fun getCount(): Int {
            return mLegends.size
        }

        /**
         * A recycled row already carries a ViewHolder in its tag, so findViewById runs only once
         * per inflated row. Text, padding, size and icon are set again on every call because a
         * recycled row still shows the previous position's values.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val listRowView: View
            val holder: ViewHolder?

            if (convertView == null) {
                val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Passing the parent with attachToRoot false lets the row's layout params resolve
                // against the ListView without adding the row; ListView attaches the returned view
                // itself.
                listRowView = inflater.inflate(R.layout.layout_legend_row, parent, false)

                holder = ViewHolder()
                holder.title = listRowView.findViewById(R.id.legend_item)
                holder.icon = listRowView.findViewById(R.id.legend_image)

                // The else branch casts this tag back, so any convertView passed in must have been
                // inflated by this adapter.
                listRowView.tag = holder
            } else {
                listRowView = convertView
                holder = convertView.tag as ViewHolder
            }
            holder.title.text = mLegends[position].title
            holder.title.setPadding(20, 0, 0, 0)
            holder.title.textSize = 16f
            // imageId must be a drawable resource id; it becomes the icon's background, not its
            // image source.
            holder.icon.background = mContext.getDrawable(mLegends[position].imageId)
            return listRowView
        }
    }

    companion object {
        // The bodies of the screen's listener and observer, called by them and by the shared
        // listener classes that name them.
        @JvmStatic
        fun onContinueClick(popUp: DigitalScorecardsPopUp, view: View?) {
            if (popUp.isCertifyPopUp) {
                popUp.certify()
            } else {
                popUp.finish()
            }
        }

        @JvmStatic
        fun handleSignScoresResponse(popUp: DigitalScorecardsPopUp, response: SignScoresResponse): Any = with(popUp) {
            loadingDialog.dismiss()
            val error = response.error
            if (error != null) {
                errorMessage.visibility = View.VISIBLE
                errorMessage.text = error
            } else {
                // When nothing has focus, currentFocus is null and no keyboard hiding is
                // attempted.
                currentFocus?.let { view ->
                    (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                        view.windowToken,
                        0
                    )
                }
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Caches a legend row's two views so getView doesn't look them up again for recycled rows.
     */
    class ViewHolder {
        lateinit var title: TextView
        lateinit var icon: ImageView
    }

    private lateinit var message: TextView
    private lateinit var popUpView: LinearLayout
    private lateinit var continueBtn: Button
    private lateinit var legendView: LinearLayout
    private lateinit var closeBtn: ImageView
    private lateinit var listView: ListView
    private lateinit var mAdapter: LegendAdapter
    private lateinit var messageView: LinearLayout
    private lateinit var text: String
    /**
     * notNull delegates throw if read before initData assigns them, so initCases, adaptScreen and
     * onContinueClick all depend on initData having run.
     */
    private var showContinueButton: Boolean by Delegates.notNull()
    private var showLegend: Boolean by Delegates.notNull()
    private var comesFromSummary: Boolean by Delegates.notNull()
    private var isCertifyPopUp: Boolean by Delegates.notNull()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var legendTitle: TextView
    private lateinit var signMessage: TextView
    private lateinit var editText: EditText
    /**
     * These three ids come from the intent and are only used as arguments to signAsMarker.
     */
    private var markerId: String by Delegates.notNull()
    private var roundId: String by Delegates.notNull()
    private var digitalScorecardId: String by Delegates.notNull()
    private lateinit var errorMessage: TextView
    /**
     * Stays empty unless the intent carries a player_ids list.
     */
    private var playerIds = ArrayList<String>()
    private lateinit var scoringViewModel: ScoringViewModel
    private lateinit var lastRefresh: TextView
    /**
     * Null means the last-refresh label is hidden in legend mode.
     */
    private var lastRefreshValue: String? = null
    /**
     * This same list object is handed to LegendAdapter, which reads it on every getCount and
     * getView call.
     */
    private var mLegends = ArrayList<ScorecardLegendItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initViews, because findViewById would return null
        // before it.
        setContentView(R.layout.activity_digital_scorecards_pop_up)

        // initObservable needs the view model created in initData. Every later step reads views
        // from initViews, and initCases and adaptScreen read flags set by initData.
        initViews()
        initData()
        initObservable()
        initBackground()
        initButtons()

        // This runs after initViews and initBackground, so the mode can overwrite the default
        // button text and the corner radii they set.
        initCases()

        initListeners()

        adaptScreen()
    }

    private fun adaptScreen() {
        // Certify mode docks the window at the bottom, using the full usable width and 90% of the
        // usable height. Example: 1080x2400 bounds with 63 top and 126 bottom insets give 2211
        // usable height, and 2211*0.9 truncates to 1989. Insets are taken ignoring visibility, so
        // hidden bars are still subtracted.
        if (isCertifyPopUp) {
            window.attributes.gravity = Gravity.BOTTOM
            val windowMetrics = windowManager.currentWindowMetrics
            val insets: Insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            val width = windowMetrics.bounds.width() - insets.left - insets.right
            val height = windowMetrics.bounds.height() - insets.bottom - insets.top

            window.setLayout((width), (height * 0.9).toInt())
        } else {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets: Insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            val width = windowMetrics.bounds.width() - insets.left - insets.right

            window.setLayout(((width * 0.8).toInt()), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initData() {
        // Calling toString on a null String? gives the text "null", so a missing extra becomes
        // that text rather than throwing. The three ids below are read the same way.
        text = (intent.getStringExtra("message") as String?).toString()
        showContinueButton = intent.getBooleanExtra("continue_button", false)
        showLegend = intent.getBooleanExtra("show_legend", false)
        comesFromSummary = intent.getBooleanExtra("comes_from_summary", false)
        lastRefreshValue = intent.getStringExtra("last_refresh")
        isCertifyPopUp = intent.getBooleanExtra("is_certify_pop_up", false)
        digitalScorecardId = (intent.getStringExtra("digital_scorecard_id") as String?).toString()
        markerId = (intent.getStringExtra("marker_id") as String?).toString()
        roundId = (intent.getStringExtra("round_id") as String?).toString()
       // The field is replaced only when the extra exists; otherwise it keeps its empty list.
       intent.getStringArrayListExtra("player_ids")?.let {
               playerIds = it
       }
        // ViewModelProvider scoped to this activity returns the same ScoringViewModel instance
        // across configuration changes.
        scoringViewModel = ViewModelProvider(this)[ScoringViewModel::class.java]
        // Shown by certify() and dismissed only in handleSignScoresResponse.
        loadingDialog = LoadingDialog(this, TranslationsStringsProvider.getString("loading", this))
    }

    private fun initListeners() {
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Enables continue only at exactly 7 characters, then forces upper case. setText calls
            // this method again. On that second pass the text already matches its upper-case form,
            // so it stops after one extra call. Example: "abc1234" enables the button and is
            // rewritten to "ABC1234"; the nested call changes nothing.
            override fun afterTextChanged(s: Editable) {
                val str = s.toString()

                if (str.length != 7) {
                    continueBtn.alpha = 0.5f
                    continueBtn.isEnabled = false
                } else {
                    continueBtn.alpha = 1f
                    continueBtn.isEnabled = true
                }

                val upperStr = str.uppercase(Locale.getDefault())

                if (str != upperStr) {
                    editText.setText(upperStr)
                    // setText replaces the content and its selection, so the cursor is moved back
                    // to the end to let typing continue in place.
                    editText.setSelection(editText.length())
                }
            }
        })
    }

    private fun initObservable() {
        // Responses pass through ListResultRouter, and the observer is tied to this activity's
        // lifecycle.
        scoringViewModel.signedScoresResponse.observe(this, com.alrilio.android.leaguegenius.ui.ListResultRouter(2, this)::invoke)
    }

    private fun initCases() {
        // The first true flag wins: legend, then continue button, then certify. If both
        // show_legend and is_certify_pop_up are set, the legend shows, but adaptScreen still sizes
        // the window for certify because it reads isCertifyPopUp on its own.
        when {
            showLegend -> {
                showLegend()
            }
            showContinueButton -> {
                showContinueButton()
            }
            isCertifyPopUp -> {
                showCertify()
            }
            else -> {
                // Replaces the default message that initViews set.
                message.text = text
            }
        }
    }

    private fun showCertify() {
        // Reuses the legend container for the form. The button starts dimmed and disabled until
        // the text watcher sees 7 characters.
        messageView.visibility = View.GONE
        legendTitle.visibility = View.GONE
        listView.visibility = View.GONE
        editText.visibility = View.VISIBLE
        continueBtn.visibility = View.VISIBLE
        legendView.visibility = View.VISIBLE
        signMessage.visibility = View.VISIBLE
        continueBtn.text = TranslationsStringsProvider.getString("certify", this)
        continueBtn.alpha = 0.5f
        continueBtn.isEnabled = false

        signMessage.text = text

        signMessage.setTextColor(getColor(R.color.lg_yellow_color))

        addBorder(editText)
        editText.requestFocus()
        // Forces the soft keyboard open so the focused code field can take input right away.
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager // toggle the keyboard
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)


        // The layout background must be a GradientDrawable or this cast throws. cornerRadii holds
        // x,y pairs for top-left, top-right, bottom-right and bottom-left, so only the top corners
        // are rounded, matching the bottom-docked window.
        val shape = popUpView.background as GradientDrawable
        shape.cornerRadii = floatArrayOf(100f, 100f, 100f, 100f, 0f, 0f, 0f, 0f)
    }

    /**
     * Builds a new drawable, so any background the view had before is replaced rather than
     * changed.
     */
    private fun addBorder(view: View) {
        val shape = GradientDrawable()
        shape.setColor(Color.WHITE)
        shape.setStroke(1, Color.BLACK)
        shape.cornerRadius = 20f
        view.background = shape
    }

    private fun initButtons() {
        continueBtn.setOnClickListener { onContinueClick(this, it) }
        // The button's background must be a GradientDrawable; its fill is recolored here.
        val drawable = continueBtn.background as GradientDrawable
        drawable.setColor(getColor(R.color.lg_yellow_color))

        closeBtn.setOnClickListener {
            finish()
        }
    }

    private fun initBackground() {
        // A stroke width of 0 removes any border, leaving only the fill and the 20f radius.
        val shape = popUpView.background as GradientDrawable
        shape.setStroke(0, 0)
        shape.setColor(getColor(R.color.lg_white_background_disabled))
        shape.cornerRadius = 20f
    }

    private fun showLegend() {
        lastRefresh.visibility = View.VISIBLE
        messageView.visibility = View.GONE
        legendView.visibility = View.VISIBLE
        // The summary variant leaves out the conflict entry, giving 5 rows instead of 6.
        if (comesFromSummary) {
            computeSummaryLegendArray()
        } else {
            computeLegendArray()
        }
        // The adapter is created after mLegends is filled, so its first layout pass already sees
        // every row.
        mAdapter = LegendAdapter(this, mLegends)
        listView.adapter = mAdapter
        // With a value, the label reads the translated "last_refresh" string, a space and the
        // value. Without one, it stays invisible but keeps its space, and its margins are reset to
        // zero with wrap-content size.
        lastRefreshValue?.let {
            "${TranslationsStringsProvider.getString("last_refresh", this)} $it".also { value -> lastRefresh.text = value }
        } ?: run {
            lastRefresh.visibility = View.INVISIBLE
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.setMargins(0,0,0,0)
            lastRefresh.layoutParams = lp
        }
    }

    private fun showContinueButton() {
        message.text = text
        continueBtn.visibility = View.VISIBLE
        message.setTextColor(getColor(R.color.lg_yellow_color))
    }
    /**
     * Titles and images are parallel arrays matched by index. The loop indexes images by title
     * position, so both arrays must keep the same length and order.
     */
    private fun computeLegendArray() {
        val mLegendTitles = arrayOf(
            TranslationsStringsProvider.getString("eagle_or_better",this),
            TranslationsStringsProvider.getString("birdie",this),
            TranslationsStringsProvider.getString("par",this),
            TranslationsStringsProvider.getString("bogey",this),
            TranslationsStringsProvider.getString("double_bogey_or_worse",this),
            TranslationsStringsProvider.getString("conflict",this)
        )
        val mLegendsImages = arrayOf(
            R.drawable.eagle_or_better_background,
            R.drawable.birdie_background,
            R.drawable.par_background,
            R.drawable.bogey_background,
            R.drawable.double_bogey_or_worse_background,
            R.drawable.conflict_score_background
        )

        // Clearing first keeps a repeated call from adding the rows twice.
        mLegends.clear()
        for (i in mLegendTitles.indices) {
            val item = ScorecardLegendItem(mLegendTitles[i], mLegendsImages[i])
            mLegends.add(item)
        }
    }

    /**
     * Same pairing as computeLegendArray without the conflict entry; the two arrays must again
     * stay the same length.
     */
    private fun computeSummaryLegendArray() {
        val mLegendTitles = arrayOf(
            TranslationsStringsProvider.getString("eagle_or_better",this),
            TranslationsStringsProvider.getString("birdie",this),
            TranslationsStringsProvider.getString("par",this),
            TranslationsStringsProvider.getString("bogey",this),
            TranslationsStringsProvider.getString("double_bogey_or_worse",this)
        )
        val mLegendsImages = arrayOf(
            R.drawable.eagle_or_better_background,
            R.drawable.birdie_background,
            R.drawable.par_background,
            R.drawable.bogey_background,
            R.drawable.double_bogey_or_worse_background
        )

        mLegends.clear()
        for (i in mLegendTitles.indices) {
            val item = ScorecardLegendItem(mLegendTitles[i], mLegendsImages[i])
            mLegends.add(item)
        }
    }

    private fun initViews() {
        supportActionBar?.hide()

        message = findViewById(R.id.message_tv)
        popUpView = findViewById(R.id.layout_pop_up)
        continueBtn = findViewById(R.id.continue_btn)
        legendView = findViewById(R.id.legend_view)
        closeBtn = findViewById(R.id.close_btn)
        listView = findViewById(R.id.legend_list_view)
        messageView = findViewById(R.id.message_container)
        legendTitle = findViewById(R.id.legend_title)
        signMessage = findViewById(R.id.message_sign_tv)
        editText = findViewById(R.id.player_name_et)
        errorMessage = findViewById(R.id.error_message_tv)
        lastRefresh = findViewById(R.id.last_refresh_tv)



        // These are defaults; the mode functions called from initCases may overwrite the message
        // and the button text.
        message.text = TranslationsStringsProvider.getString("player_not_available_anymore",this)
        legendTitle.text = TranslationsStringsProvider.getString("legend",this)
        continueBtn.text = TranslationsStringsProvider.getString("continue_text",this)
        editText.hint = TranslationsStringsProvider.getString("player_ggid",this)
    }

    private fun certify() {
        // Copies the ids into a new list, so the request gets its own list rather than the field
        // itself.
        val playerIds = ArrayList<String>()

        for(x in this.playerIds) playerIds.add(x)

        loadingDialog.startLoadingDialog()
        // Passes the typed code as the last argument. The button is enabled only when the text is
        // 7 characters long, so the code has that length here.
        scoringViewModel.signAsMarker(roundId, digitalScorecardId,"marker_sign_with_player_ggid", playerIds, markerId, editText.text.toString())

    }

    /**
     * Shows a short toast naming the hardware keyboard state. Values other than
     * HARDKEYBOARDHIDDEN_NO and HARDKEYBOARDHIDDEN_YES show nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            Toast.makeText(this, "keyboard visible", Toast.LENGTH_SHORT).show()
        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            Toast.makeText(this, "keyboard hidden", Toast.LENGTH_SHORT).show()
        }
    }
}
