package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.ValueCallback
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.network.connectivity.ConnectivityObserver
import com.alrilio.android.leaguegenius.network.connectivity.NetworkConnectivityObserver
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.ui.LoginActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel
import com.google.android.material.tabs.TabLayout

/**
 * Score entry screen with an on-screen keypad and two tabs: tab 0 shows the scores view and tab 1
 * the web view, with isScoringPage tracking which one is showing.
 */
class DigitalScorecardsEnterScoresActivity : GeniusActivity() {

    //LinearLayout
    private lateinit var prev: LinearLayout
    private lateinit var next: LinearLayout

    //View
    private lateinit var keyboardLayout: View

    //TextView
    private lateinit var currentHoleNumberView: TextView
    private lateinit var continueNextMobilePage: TextView
    private lateinit var menuImage: TextView

    //ImageView
    private lateinit var infoIconIv: ImageView

    //ConstraintLayout
    private lateinit var lbWebViewLayout: ConstraintLayout

    //String
    private var roundId = ""
    private var foursomeId = ""
    private var currentPlayerId = ""
    private lateinit var leagueName: String
    private lateinit var holeText: String
    private lateinit var mDistanceUnitsAbv: String
    private var playersMarkerMessage: String? = null

    //Typeface
    private lateinit var proximaNovaFont: Typeface

    //Button
    private lateinit var btn1: Button
    private lateinit var btn2: Button
    private lateinit var btn3: Button
    private lateinit var btn4: Button
    private lateinit var btn5: Button
    private lateinit var btn6: Button
    private lateinit var btn7: Button
    private lateinit var btn8: Button
    private lateinit var btn9: Button
    private lateinit var btn0: Button
    private lateinit var btnC: Button
    private lateinit var btnX: Button
    private lateinit var btnClearScores: Button
    private lateinit var btnSaveScores: Button

    //TabLayout
    private lateinit var tabLayout: TabLayout

    //ScrollView
    private lateinit var scrollView: ScrollView

    //int
    private var mSelectedScorecard: Int = 0

    //LoadingDialog
    private lateinit var loadingDialog: LoadingDialog

    //Viewmodels
    private lateinit var scoringViewModel: ScoringViewModel
    private lateinit var foursomeViewModel: FoursomeViewModel

    //Shared Prefs
    private lateinit var digitalScorecardPrefs: SharedPreferences
    private lateinit var digitalScorecardWritePrefs: SharedPreferences.Editor

    //swipe hint prefs
    private lateinit var swipeHintPrefs: SharedPreferences
    private lateinit var swipeHintWritePrefs: SharedPreferences.Editor

    //Boolean
    private var isScoringPage: Boolean = true

    private lateinit var connectivityObserver: ConnectivityObserver

    private lateinit var mUploadMessage: ValueCallback<Uri>

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private fun initData() {
        holeText = TranslationsStringsProvider.getString("hole", this)
        mDistanceUnitsAbv = LoginActivity.getDistanceUnits(this, true)
        // The editor and the reader point at the same prefs file, so values written through the
        // editor are read back through digitalScorecardPrefs.
        digitalScorecardWritePrefs = getSharedPreferences("digital_scorecard_prefs", MODE_PRIVATE).edit()
        digitalScorecardPrefs = getSharedPreferences("digital_scorecard_prefs", MODE_PRIVATE)
        swipeHintWritePrefs = getSharedPreferences("swipe_hint_prefs", MODE_PRIVATE).edit()
        swipeHintPrefs = getSharedPreferences("swipe_hint_prefs", MODE_PRIVATE)
        showPlayersInPairs = digitalScorecardPrefs.getBoolean("show_players_in_pairs", false)
        // -1 means the count was never stored.
        numberOfPlayersInPairs = digitalScorecardPrefs.getInt("number_of_players_in_pairs", -1)
        // An empty string when no message was stored, so the info dialog can open with no text.
        playersMarkerMessage = digitalScorecardPrefs.getString("player_marker_message", "")
        // getStringExtra returns null for a missing extra, and toString() turns that into the text
        // "null", not an empty string. The same holds for the next three ids.
        roundId = intent.getStringExtra("round_id").toString()
        foursomeId = intent.getStringExtra("foursome_id").toString()
        currentPlayerId = intent.getStringExtra("player_id").toString()
        leagueName = intent.getStringExtra("league_name").toString()
        // Falls back to scorecard 0 when the caller passes no number.
        mSelectedScorecard = intent.getIntExtra("scorecard_number", 0)
        loadingDialog = LoadingDialog(this, TranslationsStringsProvider.getString("loading", this))
        scoringViewModel = ViewModelProvider(this)[ScoringViewModel::class.java]
        foursomeViewModel = ViewModelProvider(this)[FoursomeViewModel::class.java]
        // Must follow the roundId read above, or init gets the initial empty string.
        foursomeViewModel.init(roundId, false)
        connectivityObserver = NetworkConnectivityObserver(applicationContext)
        // Passes this activity's intent data to the pending upload callback
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1 && result.data != null) {
                // Runs only when the result code is 1 and data is non-null. mUploadMessage must be
                // assigned before that result arrives, or this lateinit access throws.
                mUploadMessage.onReceiveValue(intent.data)
            }
        }
    }

    /**
     * proximaNovaFont must be assigned before this runs, or the typeface lines throw on the
     * uninitialized lateinit.
     */
    private fun initKeyboard() {
        keyboardLayout = findViewById(R.id.keyboard)

        btn1 = findViewById(R.id.btn1Keyboard)
        btn2 = findViewById(R.id.btn2Keyboard)
        btn3 = findViewById(R.id.btn3Keyboard)

        btn4 = findViewById(R.id.btn4Keyboard)
        btn5 = findViewById(R.id.btn5Keyboard)
        btn6 = findViewById(R.id.btn6Keyboard)

        btn7 = findViewById(R.id.btn7Keyboard)
        btn8 = findViewById(R.id.btn8Keyboard)
        btn9 = findViewById(R.id.btn9Keyboard)

        btnC = findViewById(R.id.btnCkeyboard)
        btn0 = findViewById(R.id.btn0Keyboard)
        btnX = findViewById(R.id.btnXkeyboard)

        btnClearScores = findViewById(R.id.btnClearScores)
        btnSaveScores = findViewById(R.id.btnSaveScores)

        btn1.typeface = proximaNovaFont
        btn2.typeface = proximaNovaFont
        btn3.typeface = proximaNovaFont

        btn4.typeface = proximaNovaFont
        btn5.typeface = proximaNovaFont
        btn6.typeface = proximaNovaFont

        btn7.typeface = proximaNovaFont
        btn8.typeface = proximaNovaFont
        btn9.typeface = proximaNovaFont

        btnX.typeface = proximaNovaFont
        btnC.typeface = proximaNovaFont
        btn0.typeface = proximaNovaFont

        btnClearScores.typeface = proximaNovaFont
        btnSaveScores.typeface = proximaNovaFont

        // Both score buttons shrink their text by 4sp once when it wraps onto more than one line
        btnSaveScores.text = TranslationsStringsProvider.getString("save_scores", this)
        btnSaveScores.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed before resizing so the relayout caused by setTextSize
                // does not shrink the text again.
                btnSaveScores.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (btnSaveScores.lineCount > 1) {
                    // textSize is in pixels, so dividing by scaledDensity gives sp. For example,
                    // 48px at scaledDensity 3 is 16sp, and minus 4 gives 12sp.
                    val px = btnSaveScores.textSize / btnSaveScores.resources.displayMetrics.scaledDensity - 4
                    btnSaveScores.setTextSize(TypedValue.COMPLEX_UNIT_SP, px)
                }
            }
        })

        btnClearScores.text = TranslationsStringsProvider.getString("clear_scores", this)
        btnClearScores.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                btnClearScores.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (btnClearScores.lineCount > 1) {
                    val px = btnClearScores.textSize / btnClearScores.resources.displayMetrics.scaledDensity - 4
                    btnClearScores.setTextSize(TypedValue.COMPLEX_UNIT_SP, px)
                }
            }
        })

        btnC.text = TranslationsStringsProvider.getString("clear", this)
        btnX.text = TranslationsStringsProvider.getString("x_text", this)

        btn1.setOnClickListener(getKeyboardButtonListener("1"))
        btn2.setOnClickListener(getKeyboardButtonListener("2"))
        btn3.setOnClickListener(getKeyboardButtonListener("3"))

        btn4.setOnClickListener(getKeyboardButtonListener("4"))
        btn5.setOnClickListener(getKeyboardButtonListener("5"))
        btn6.setOnClickListener(getKeyboardButtonListener("6"))

        btn7.setOnClickListener(getKeyboardButtonListener("7"))
        btn8.setOnClickListener(getKeyboardButtonListener("8"))
        btn9.setOnClickListener(getKeyboardButtonListener("9"))

        btnC.setOnClickListener(getKeyboardButtonListener("C"))
        btn0.setOnClickListener(getKeyboardButtonListener("0"))
        btnX.setOnClickListener(getKeyboardButtonListener("X"))

        btnClearScores.setOnClickListener(getKeyboardButtonListener("clear_scores"))
        btnSaveScores.setOnClickListener(getKeyboardButtonListener("save_scores"))

    }

    private fun initListeners() {
        continueNextMobilePage.setOnClickListener {
            // Scrolls down by exactly one visible height of the layout.
            lbWebViewLayout.scrollBy(0, lbWebViewLayout.height)
        }

        // This listener is never removed, so the check runs again on every layout pass.
        lbWebViewLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val supportActionLayout = findViewById<LinearLayout>(R.id.support_action_layout)
            val tabRawHeight = supportActionLayout.measuredHeight + tabLayout.measuredHeight

            // Until the views are measured, the measured heights are 0, so the button stays hidden
            // on early passes.
            val webViewHasScroll = resources.displayMetrics.heightPixels < lbWebViewLayout.measuredHeight + tabRawHeight

            // When the extra is false, visibility is never touched and stays as the layout set it.
            // INVISIBLE keeps the button's space, so the layout does not shift.
            if (intent.getBooleanExtra("show_continue_next_page_button", true)) {
                continueNextMobilePage.visibility = if (webViewHasScroll) View.VISIBLE else View.INVISIBLE
            }
        }

        menuImage.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        next.setOnClickListener(getNextPrevListener("next"))
        prev.setOnClickListener(getNextPrevListener("previous"))

        prev.setOnTouchListener(getOnTouchListenerEffect("previous"))
        next.setOnTouchListener(getOnTouchListenerEffect("next"))

        infoIconIv.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(playersMarkerMessage)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        currentHoleNumberView.setOnClickListener {
            // Tapping the hole number only leads back to the scores view and does nothing while
            // already on it.
            if (!isScoringPage) {
                goToScoresView("web")
                isScoringPage = !isScoringPage
            }
        }

        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The flag flips only when the view really changes, so reselecting the current
                // tab's position reloads nothing.
                if ((tab?.position == 0) && (!isScoringPage)) {
                    goToScoresView("web")
                    isScoringPage = !isScoringPage
                } else if ((tab?.position == 1) && (isScoringPage)) {
                    goToWebView("scores")
                    isScoringPage = !isScoringPage
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // DO NOTHING
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // DO NOTHING
            }
        })

        // Each swipe listener is tagged with the view it sits on, so it can tell which view the
        // swipe came from.
        scrollView.setOnTouchListener(getSwipeListener(applicationContext,"scores"))
        lbWebViewLayout.setOnTouchListener(getSwipeListener(applicationContext,"web"))
    }

}
