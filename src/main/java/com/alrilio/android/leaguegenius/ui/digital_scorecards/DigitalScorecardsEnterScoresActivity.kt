/*
 * Runs the hole-by-hole score entry screen of a digital scorecard. Once the foursome list loads,
 * it builds the current player's foursome and picks a starting hole. It then lists an editable row
 * for each marked player and for the notes team, and takes input only from an in-app keypad. Each
 * hole change or clear removes the old rows, then reruns computeHoles, populateViews,
 * loadMobileBanners and loadMobilePages in that order. Saving sends the hole's values through
 * ScoringViewModel when the network is available, or stores a request that the observers replay
 * once connectivity returns; either way the values are also written into the local players. Mobile
 * pages per hole may be shown between holes, a tab or swipe slides in a leaderboard web view, and
 * the companion object holds the bodies that the listener and observer classes call.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Insets
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.transition.TransitionManager
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.mixpanel.LeaderboardViewedParams
import com.alrilio.android.leaguegenius.mixpanel.MixpanelHelper
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardMarker
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.model.FoursomeModel
import com.alrilio.android.leaguegenius.model.HandicapInfo
import com.alrilio.android.leaguegenius.model.PlayerModel
import com.alrilio.android.leaguegenius.model.RetrofitFoursome
import com.alrilio.android.leaguegenius.model.digital_scorecards.DigitalScorecardScoreRequest
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialRequiredData
import com.alrilio.android.leaguegenius.network.connectivity.ConnectivityObserver
import com.alrilio.android.leaguegenius.network.connectivity.NetworkConnectivityObserver
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.DashboardActivity
import com.alrilio.android.leaguegenius.ui.DialogClickDispatcher2
import com.alrilio.android.leaguegenius.ui.DialogClickDispatcher
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.ui.LoginActivity
import com.alrilio.android.leaguegenius.ui.SwipeHintPopUp
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.utils.OnSwipeTouchListener
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONException
import com.alrilio.android.leaguegenius.ui.ScoreSelectionListener
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * The lateinit fields digitalScorecardFoursome, mNotes, mTeams, holePages and holeMobileBanners
 * are only filled once onFoursomesLoaded has run, so any method that reads them must not run
 * before that.
 */
class DigitalScorecardsEnterScoresActivity : GeniusActivity() {

    /**
     * Rebuilt by updateFoursomes from the loaded data. It holds the tee's par, yards and hole
     * labels, the current player as playerNotes, and every player of that foursome. computeHoles
     * rebuilds its marker list before each use.
     */
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    
    /**
     * Editor for the swipe_hint_prefs file; cacheFutureDate writes through it the next date on
     * which the swipe hint may appear.
     */
    private lateinit var swipeHintWritePrefs: SharedPreferences.Editor

    private lateinit var scoringViewModel: ScoringViewModel
    private lateinit var foursomeViewModel: FoursomeViewModel
    /**
     * Either 9 or 18, set by numberOfHoles() from the first hole whose scoring regime reads
     * "disabled".
     */
    private var numberOfHoles: Int = 0
    /**
     * Every foursome of the round from the last load; updateFoursomes only keeps the one that
     * contains currentPlayerId.
     */
    private lateinit var foursomes: MutableList<FoursomeModel>
    /**
     * Distance unit abbreviation, appended to the yardage in the par and yardage line.
     */
    private lateinit var mDistanceUnitsAbv: String
    /**
     * Scorecard index from the intent. Banner and page maps are looked up with currentHole minus
     * 18 times this value, so index 0 and hole 7 give key 7.
     */
    private var mSelectedScorecard = 0

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var mWebView: WebView

    /**
     * Upload callback saved by openFileChooser in setWebView; the result callback registered in
     * initData feeds it.
     */
    private lateinit var mUploadMessage: ValueCallback<Uri>

    /**
     * Translated word for hole, joined with a hole label for each of the three hole captions.
     */
    private lateinit var holeText: String
    /**
     * Either empty or the tee name prefixed with " (" for display after the yardage;
     * updateFoursomes builds it.
     */
    private var teeName: String? = null
    /**
     * Replaced on every populateViews, so the row views of one hole never share an adapter with
     * those of another.
     */
    private lateinit var mAdapter: DigitalScorecardsEnterScoresAdapter

    // detail info
    private var roundId: String = "" //check where to find the roundId

    /**
     * From the player_id extra. It finds the player's foursome, the player this player marks and
     * the notes team.
     */
    private var currentPlayerId: String = ""
    private lateinit var currentHoleNumberView: TextView

    /**
     * True on a nine-hole round whose first disabled hole is among holes 1 to 9, so play runs on
     * holes 10 to 18. numberOfHoles() sets it.
     */
    private var back9: Boolean = false

    /**
     * League colour from the intent, read in setLeagueColor. It tints the save button, tab
     * indicator, focused rows and mobile page background.
     */
    private var leagueColor: Int = 0

    private lateinit var leagueName: String

    private lateinit var awesomeFont: Typeface
    private lateinit var proximaNovaBoldFont: Typeface

    //Typeface
    private lateinit var proximaNovaFont: Typeface
    /**
     * Marker message from prefs. The info icon shows it as is, and initMarkerMessage searches it
     * for player names.
     */
    private var playersMarkerMessage: String? = null

    private lateinit var connectivityObserver: ConnectivityObserver
    /**
     * Latest connectivity status, null until the first emission. saveScores treats anything but
     * Available, including null, as offline.
     */
    private var connectivityStatus: ConnectivityObserver.Status? = null

    /**
     * Rows for the marked players' scores, one child per row; focusFirstEmpty walks its children
     * by index.
     */
    private lateinit var listLinearLayout: LinearLayout
    /**
     * Rows for the notes team; focusFirstNoteEmpty walks its children by index.
     */
    private lateinit var listNotesLayout:LinearLayout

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
    private lateinit var btnSaveScores: Button
    private lateinit var nextArrow: ImageView
    private lateinit var prevArrow: ImageView
    /**
     * Next and previous holes for the arrows, computed by computeHoles through
     * computeNextPrevHole.
     */
    private var nextHole: Int = 0
    private var prevHole:Int  = 0
    /**
     * Current hole, one-based; it indexes the comma score blobs at currentHole minus 1.
     */
    private var currentHole:Int  = 0
    /**
     * Set on each save. It is true when the next label reads the review word, in which case
     * onObserverResult clicks next once the save result arrives.
     */
    private var isNextReview: Boolean = false
    private lateinit var mPlayerView: LinearLayout
    /**
     * Players of the current player's notes team, in order. Their indexes match currentNoteScores,
     * the note rows and the notes list in saveScores.
     */
    private lateinit var mNotes: ArrayList<DigitalScorecardPlayer>
    /**
     * Holds at most one "start_count" string: the team that holds the current player, found by
     * computeNotesTeam.
     */
    private lateinit var mNotesTeams: ArrayList<String>
    /**
     * "start_count" groups of the marker list for the current hole, from getTeams in
     * populateViews; "2_2" means two entries starting at index 2.
     */
    private lateinit var mTeams: List<String>
    /**
     * Start hole from the foursome, raised to 10 on a back-nine round when it is below 10.
     */
    private var shotgunHole: Int = 0
    private lateinit var markersNotesTv: TextView
    private lateinit var yourMarkerMessageView: TextView
    private lateinit var markerNotesView: LinearLayout

    //ImageView
    private lateinit var infoIconIv: ImageView
    private lateinit var menuImage: TextView
    private lateinit var webView: WebView
    /**
     * Banner web view, chosen in initViews from the tablet or phone layout; the other layout is
     * hidden.
     */
    lateinit var mobileBannerWebView: WebView
    /**
     * GIF placeholder shown while a banner page loads; it is swapped for the web view when
     * onPageFinished fires.
     */
    lateinit var gifImageView: GifImageView
    private lateinit var next: LinearLayout
    lateinit var mobileBannerRelativeLayout: RelativeLayout
    private lateinit var parentRelativeLayout: RelativeLayout

    private lateinit var digitalScorecardWritePrefs: SharedPreferences.Editor
    private lateinit var playersTv: TextView

    //Shared Prefs
    private lateinit var digitalScorecardPrefs: SharedPreferences

    //swipe hint prefs
    private lateinit var swipeHintPrefs: SharedPreferences
    private lateinit var prev: LinearLayout
    private lateinit var nextTv: TextView
    private lateinit var prevTv: TextView
    private lateinit var nextPrevHoleView: ConstraintLayout

    //View
    private lateinit var keyboardLayout: View
    private lateinit var mobilePageWebViewContent: ConstraintLayout
    private lateinit var continueNextMobilePage: TextView
    /**
     * Tabs 0 and 1 of tabLayout, taken in initViews; tab 0 is score entry and tab 1 is the
     * leaderboard.
     */
    lateinit var leaderboardTab: TabLayout.Tab
    lateinit var scoringTab: TabLayout.Tab

    // For Mobile Banners and Banner Pages
    private var numberOfPages: Int = 0
    /**
     * Becomes true after the leaderboard's first page finishes. After that, goToWebView skips
     * reloading and onLbWebViewLayoutChange no longer starts the loading dialog.
     */
    private var isLbSet: Boolean = false

    //TabLayout
    private lateinit var tabLayout: TabLayout
    private lateinit var editScorePageContent: RelativeLayout
    private lateinit var lbWebViewLayout: ConstraintLayout

    //ScrollView
    private lateinit var scrollView: ScrollView

    /**
     * Last hole of the round in play order from the shotgun hole, also written to prefs as
     * last_hole. When the current hole equals it, next leads to the review screen.
     */
    private var lastHole: Int = 0
    private lateinit var currentParYardsView: TextView
    private lateinit var enterScoresPartial: ConstraintLayout // For leaderboard animation

    /**
     * True while mobile page content covers score entry; loadMobileBanners then leaves a reloaded
     * banner hidden.
     */
    var activeMobilePage: Boolean = false

    /**
     * Mirrors which constraint layout showKeyboard or hideKeyboard last applied, so focus does not
     * re-run the same transition.
     */
    private var keyboardShowing = false

    /**
     * Started in onCreate and by leaderboard page loads; dismissed when foursomes arrive, a page
     * finishes or a save result comes in.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Index of the next mobile page to show, or -1 when none is pending. loadMobilePages turns -1
     * into 0, viewCurrentPage advances it, and goNextPrev resets it.
     */
    private var currentMobilePage = -1
    /**
     * One flag per page index, set true once that page finished loading and reset by each
     * loadMobilePages; only ten slots exist.
     */
    private val nextPageExist = BooleanArray(10)
    /**
     * Swallows the first focus gain, so the automatic focusNext in populateViews on opening does
     * not raise the keypad layout.
     */
    private var isFreshActivity = true
    /**
     * True while the score entry content is shown rather than the leaderboard. The tab listener
     * and onListenerClick flip it only when the requested side differs.
     */
    private var isScoringPage = true
    private lateinit var btnClearScores: Button
    /**
     * Time and coordinates of the last ACTION_DOWN; dispatchTouchEvent compares them at ACTION_UP
     * to tell a tap from a drag.
     */
    private var startClickTime: Long = 0
    private lateinit var startPoint: Point
    private lateinit var endPoint: Point
    /**
     * Banner file names and page lists keyed by hole number, assigned by updateFoursomes from the
     * player's foursome.
     */
    private lateinit var holeMobileBanners: Map<Long, String>
    private lateinit var holePages: Map<Long, List<String>>
    /**
     * Page names for the current hole; null when the hole has none.
     */
    private var currentHolePages:ArrayList<String>? = null
    private var currentHoleBanners: String? = null
    /**
     * Last text the keypad handlers wrote into the focused field; onKeyboardButtonClick builds the
     * next text from it.
     */
    var value = ""

    // Scoring variables
    val currentPlayerScores = ArrayList<String>()
    /**
     * Raw per-hole texts for the notes team, added by computeNotesTeam in mNotes order.
     * currentPlayerScores above holds the same for the marker list, filled by computeHoles, which
     * clears both.
     */
    val currentNoteScores = ArrayList<String>()
    /**
     * Read from prefs in initData; the notNull delegate throws if anything reads it before that.
     */
    private var showPlayersInPairs: Boolean by Delegates.notNull()
    /**
     * Group size for pair mode in getTeams; it defaults to -1 when the pref is missing.
     */
    private var numberOfPlayersInPairs: Int by Delegates.notNull()

    private var foursomeId: String = ""

    /**
     * Compares every current text with the stored value for this hole through getScoreValue, so
     * "", "null" and "0" all count as 0. Stored "-2" and entered "X" both give -2 and count as
     * unchanged. It returns false at the first difference.
     */
    private fun areOriginalScores(): Boolean {
        currentNoteScores.forEachIndexed { position, score ->
            if (getScoreValue(score) != getScoreValue(mNotes[position].getNotes(currentHole))) {
                return false
            }
        }

        currentPlayerScores.forEachIndexed { position, score ->
            if (getScoreValue(score) != getScoreValue(digitalScorecardFoursome.getMarkerList()[position].getScores(currentHole))) {
                return false
            }
        }

        return true
    }

    /**
     * Stores the moment 60 days from now, in the system zone, as ISO text that ZonedDateTime.parse
     * in shouldOpenSwipeHint reads back.
     */
    private fun cacheFutureDate() {
        val now = Instant.now().plus(Duration.ofDays(60))

        val clock = Clock.fixed(now, ZoneId.systemDefault())
        val currentTime = ZonedDateTime.now(clock)
        swipeHintWritePrefs.putString("swipe_hint_date", currentTime.toString()).apply()
    }

    /**
     * Records when scores were last saved, as ISO offset date-time text under current_date_time.
     */
    private fun cacheSaveScoresTimestamp() {
        val currentTime = OffsetDateTime.now()
        digitalScorecardWritePrefs.putString("current_date_time", currentTime.toString()).apply()
    }

    private fun clearMobileBannerWebView() {
        mobileBannerWebView.visibility = View.GONE
        gifImageView.visibility = View.GONE
    }

    /**
     * Drops unsaved entries by rebuilding the hole from the stored player data, using the same
     * hole_number extra as before. Rows are removed first because populateViews only appends.
     */
    private fun clearScores() {
        listLinearLayout.removeAllViews()
        listNotesLayout.removeAllViews()

        computeHoles()
        populateViews()
        loadMobileBanners()
        loadMobilePages(currentHole)
        if(keyboardShowing) {
            hideKeyboard()
        }
    }

    // Returns the first hole without a score for the player this player marks for,
    // within the range of holes played in the foursome's scoring regime.
    private fun computeFirstAvailableHole(): Int {
        // Stays null when the current player is missing, marks nobody, or the marked id matches no
        // player. Each regime then takes its default below.
        var holes: List<String>? = null
        val player =
            digitalScorecardFoursome.foursomePlayers.firstOrNull { player ->
                player.id == currentPlayerId
            }
        if (player != null) {
            val markerFor = player.markerFor
            if (markerFor != null) {
                // The first markerFor value is taken before it is matched against player
                // ids. A null result leaves holes null, so each regime returns its default hole.
                val marker = markerFor.firstOrNull()
                if (marker != null) {
                    val markedPlayer =
                        digitalScorecardFoursome.foursomePlayers.firstOrNull { markedPlayer ->
                            markedPlayer.id == marker
                        }
                    holes = markedPlayer?.scores?.split(",")
                }
            }
        }

        // Regime 1 looks at holes 1-9, regime 2 at 10-18 and regime 3 at all. With holes 1-4
        // scored and hole 5 "null", regime 1 gives 5. With no "null" in 1-9 it gives 0, and regime
        // 2 with no "null" in 10-18 gives 10. subList needs at least 9 or 18 entries. A 0 result
        // later makes computeHoles fall back to the shotgun hole.
        return when (digitalScorecardFoursome.scoringRegime) {
            1 -> {
                val constraint = holes?.subList(0, 9)
                if (constraint != null) {
                    val number = constraint.indexOfFirst { element -> element == "null" } + 1
                    if (number in 1..9) number else 0
                } else {
                    0
                }
            }
            2 -> {
                val constraint = holes?.subList(9, 18)
                if (constraint != null) {
                    val number = constraint.indexOfFirst { element -> element == "null" } + 10
                    if (number in 10..18) number else 10
                } else {
                    10
                }
            }
            3 -> {
                if (holes != null) {
                    val number = holes.indexOfFirst { element -> element == "null" } + 1
                    if (number in 1..18) number else 0
                } else {
                    0
                }
            }
            else -> 0
        }
    }

    

    // Works out the current, next and previous holes, loads each player's score for the
    // current hole and updates the hole labels and the par and yardage text.
    private fun computeHoles() {
        // Rebuilt before any getMarkerList call below, so the marker list matches the players'
        // current data.
        digitalScorecardFoursome.createMarkerList()
        shotgunHole = digitalScorecardFoursome.getShotgunHole()
        // Set by updateFoursomes or goNextPrev; 0 means no hole was chosen.
        currentHole = intent.getIntExtra("hole_number", 0)
        numberOfHoles = numberOfHoles()

        // A back-nine round never starts below hole 10: a shotgun hole of 0 or 3 becomes 10.
        if (numberOfHoles == 9 && back9) {
            if (shotgunHole < 10) {
                shotgunHole = 10
            }
        }

        // If no specific hole is requested, start on the shotgun hole
        if (currentHole == 0) {
            if (shotgunHole != 0) {
                currentHole = shotgunHole
            }
        }

        // On a front-nine round, a hole past 9 falls back to hole 1
        if (numberOfHoles == 9 && !back9 && currentHole > 9) {
            currentHole = 1
        }

        currentPlayerScores.clear()
        currentNoteScores.clear()
        // Still 0 only without a shotgun hole. Play then resumes at the furthest hole any marker
        // reached, or one past the last note entry if that is further. Markers at 4 and 6 with
        // notes "5,-2,null,…" give 6.
        if (currentHole == 0) {
            // find last hole
            currentHole = 1
            for (i in 0 until digitalScorecardFoursome.getMarkerList().size) {
                val lastHole = digitalScorecardFoursome.getMarkerList()[i].getLastHole()
                if (lastHole > currentHole)
                    currentHole = lastHole
            }
            val notesBlob = digitalScorecardFoursome.getPlayerNotes().getNotesScores()
            val notesBlobSplit = notesBlob.split(",").toTypedArray()

            var lastNote = notesBlobSplit.size - 1
            // Walks back over trailing "null" notes, stopping at index 0. Entries of "0" were
            // already turned into "-2" by listToString, so they count as entered.
            while (notesBlobSplit[lastNote] == "null" && lastNote != 0) {
                lastNote--
            }

            if (currentHole < lastNote + 1)
                currentHole = lastNote + 1
        }

        // Picks each marker's value for the current hole from its comma blob at index currentHole
        // minus 1; the order matches getMarkerList.
        for (i in 0 until digitalScorecardFoursome.getMarkerList().size) {
            val scoreBlob = digitalScorecardFoursome.getMarkerList()[i].getScores().split(",").toTypedArray()
            val score = scoreBlob[currentHole - 1]
            currentPlayerScores.add(score)
        }

        // Back nine with shotgun 10 gives 18. A front round of 18 with shotgun 5 gives 4, since
        // play runs 5 to 18 then 1 to 4. Shotgun 1 gives numberOfHoles.
        lastHole = if (back9) {
            if (shotgunHole - 1 == 9)
                18
            else
                shotgunHole - 1
        } else {
            if (shotgunHole - 1 == 0)
                numberOfHoles
            else
                shotgunHole - 1
        }

        // Stored in digital_scorecard_prefs for other screens to read.
        digitalScorecardWritePrefs.putInt("last_hole", lastHole).apply()

        // Both skip holes whose scoring regime reads "disabled".
        nextHole = computeNextPrevHole(currentHole, true)
        prevHole = computeNextPrevHole(currentHole, false)

        /** set heading, par, length */
        if (currentHole == 1 && lastHole != 1) {
            prevTv.setTextWithFade(java.lang.String.join(" ", holeText, digitalScorecardFoursome.getHoleLabel(numberOfHoles)), 150)
            nextTv.setTextWithFade(java.lang.String.join(" ", holeText, digitalScorecardFoursome.getHoleLabel(nextHole)), 150)
        } else if (currentHole == lastHole) {
            prevTv.setTextWithFade(java.lang.String.join(" ", holeText, digitalScorecardFoursome.getHoleLabel(prevHole)), 150)
            nextTv.setTextWithFade(TranslationsStringsProvider.getString("review", this), 150)
        } else {
            prevTv.setTextWithFade(java.lang.String.join(" ", holeText, digitalScorecardFoursome.getHoleLabel(prevHole)), 150)
            nextTv.setTextWithFade(java.lang.String.join(" ", holeText, digitalScorecardFoursome.getHoleLabel(nextHole)), 150)
        }

        currentHoleNumberView.text = java.lang.String.join(" ", holeText, digitalScorecardFoursome.getHoleLabel(currentHole))
        // Reads like "Par 4 • 380" followed by the unit abbreviation and the tee text from
        // updateFoursomes.
        currentParYardsView.text = TranslationsStringsProvider.getString("par", this) + " " + digitalScorecardFoursome.getPar(currentHole) + " \u2022 " + digitalScorecardFoursome.getYards(currentHole) + mDistanceUnitsAbv + teeName

        /** ******** Begin Rules&Official **********/
        // A score of "0", "-1" or "null" means the current hole is not complete yet
        var hasNotes = false
        for (i in currentPlayerScores) {
            when (i) {
                "0", "-1", "null" -> { hasNotes = true}
            }
        }
        if (hasNotes) {
            setRulesOfficialFoursomeLastHole(currentHole)
        } else {
            // With every score filled, the rules foursome's last hole becomes the smallest
            // first-available hole among the markers, capped at lastHole.
            var scoreHole = lastHole
            for (i in 0 until digitalScorecardFoursome.getMarkerList().size) {
                val firstAvailable = digitalScorecardFoursome.getMarkerList()[i].computeFirstAvailableHole()

                if (scoreHole > firstAvailable) {
                    scoreHole = firstAvailable
                }
            }
            setRulesOfficialFoursomeLastHole(scoreHole)
        }
        // RulesOfficialRequiredData is shared static data, so it always reflects the last hole
        // computed on this screen.
        RulesOfficialRequiredData.roundId = roundId
        /** ********* End Rules&Official ************/
    }

    // Hole number of the last score other than "0" or "null"
    private fun computeLastHole(player: DigitalScorecardPlayer): Int {
        val scoresBlob = player.getScores().split(',')
        var lastHole = (scoresBlob.size - 4).coerceAtLeast(0)
        // The three -1 entries appended by replaceZero are skipped. Trailing "0" and "null"
        // entries (a hole with no score) count as unplayed. "4,5,null,null,-1,-1,-1" gives 2, and
        // all unplayed gives 1.
        while ((scoresBlob[lastHole] == "0" || scoresBlob[lastHole] == "null") && lastHole != 0) {
            lastHole--
        }
        return lastHole + 1
    }

    // Next or previous hole whose scoring regime is not "disabled", wrapping around the 18 holes
    private fun computeNextPrevHole(currentHole: Int, next: Boolean): Int {
        val playerNotes = digitalScorecardFoursome.getPlayerNotes()

        // Moving forward wraps past 18 to hole 1. On a front nine with holes 10-18 disabled, next
        // from 9 scans 10 to 18, finds none, and returns 1.
        if (next) {
            if (currentHole <= 17) {
                for (i in currentHole + 1..18) {
                    if (playerNotes.getScoringRegimeArray(i) != "disabled")
                        return i
                }
                for (i in 1 until currentHole) {
                    if (playerNotes.getScoringRegimeArray(i) != "disabled")
                        return i
                }
            } else {
                for (i in 1 until currentHole) {
                    if (playerNotes.getScoringRegimeArray(i) != "disabled")
                        return i
                }
            }
        } else {
            // Moving back from 10 on a back nine starts at 18. From 1 on other rounds it starts at
            // 18, so with 10-18 disabled it lands on 9. The walk down stops at 0 without wrapping
            // again.
            if (back9) {
                var i = if (currentHole == 10) 18 else currentHole - 1
                while (i != 0) {
                    if (playerNotes.getScoringRegimeArray(i) != "disabled")
                        return i
                    i--
                }
            } else {
                var i = if (currentHole == 1) 18 else currentHole - 1
                while (i != 0) {
                    if (playerNotes.getScoringRegimeArray(i) != "disabled")
                        return i
                    i--
                }
            }
        }
        // Reached only when every other hole is disabled; the arrows then stay on the current
        // hole.
        return currentHole
    }

    /**
     * ---------------------------------------------------------------------------------------
     * Private Implementation
     * ---------------------------------------------------------------------------------------
     */

    private fun computeNotesTeam() {

        // Finds the team holding the current player among all foursome players, grouped by
        // getTeams over their whole-round regime. It fills mNotes and currentNoteScores from it,
        // shows the marker message, and adds the note rows. Any failure, including no team found,
        // hides the notes list.
        val TAG = "DigitalScorecardsEnterScoresActivity"

        // Check if currentPlayerId is valid upstream
        if (currentPlayerId.isBlank()) {
            Log.e(TAG, "currentPlayerId is empty. Exiting computeNotesTeam().")
            return
        }

        // This builds a list of strings.
        // Each string is the team's start index in the foursome, followed by "_" and the team size.
        val players = digitalScorecardFoursome.foursomePlayers
        // Team strings cover the foursome in order, like "0_2" and "2_2", so each index range maps
        // straight to foursomePlayers.
        val teams = getTeams(players, false)

        // Keep the team the player is on
        var team = ""     // EXAMPLE = "2_1"
        var gotIt = false // Used for readable code in tracking inner loop condition

        // Find the team with the current player
        for (teamStr in teams) {
            val split = teamStr.split("_")
            val startIndex = split[0].toInt()
            val teamSize = split[1].toInt()

            // Checks every player inside the team's index range; the first team that contains the
            // player wins.
            for (i in startIndex until startIndex + teamSize) {
                if (digitalScorecardFoursome.foursomePlayers[i].id == currentPlayerId) {
                    team = teamStr
                    gotIt = true
                    break
                }
            }

            if (gotIt) break
        }

        // Copy of the foursome players
        val foursomePlayersList = ArrayList<DigitalScorecardPlayer>()

        digitalScorecardFoursome.foursomePlayers.forEach {
            foursomePlayersList.add(it)
        }
        // Clear holder for sharing the team
        mNotesTeams = ArrayList()

        // Add back to notes team variable
        if (!team.isBlank()) {
            mNotesTeams.add(team)
        } else {
            Log.e(TAG, "No valid team found for currentPlayerId: $currentPlayerId")
        }

        try {
            // Validate mNotesTeams is not empty before proceeding
            if (mNotesTeams.isEmpty()) {
                throw IllegalStateException("No valid team for note population.")
            }

            // Reuses the team string found above, so startIndex and teamSize address the same
            // players in foursomePlayersList.
            val split = team.split("_")
            val startIndex = split[0].toInt()
            val teamSize = split.get(1).toInt()
            mNotes = ArrayList()

            for (i in startIndex until startIndex + teamSize) {
                mNotes.add(foursomePlayersList[i])
                // Adds one note text per team member for the current hole. currentNoteScores was
                // cleared by computeHoles, so the values stay aligned with mNotes.
                val scoreVal = foursomePlayersList[i].getNotes(currentHole)
                currentNoteScores.add(scoreVal)
            }

            // Determine if we are using Your Note (player not on a team) or Team Dots (player with team name)
            // Set the size of the first team
            // If size is 1, this player is alone
            var firstTeamSize = 0
            // mTeams comes from populateViews, which must fill it before this call; its first
            // group's size decides between one or several markers.
            if (mTeams.isNotEmpty()) {
                val line = mTeams[0].split("_")
                firstTeamSize = line[1].toInt()

                // Use your notes
                if (firstTeamSize == 1) {
                    foursomePlayersList.clear()

                    // Add a generic object for Team name to this player, representing their notes
                    val entryNote: DigitalScorecardPlayer = digitalScorecardFoursome.playerNotes

                    foursomePlayersList.add(entryNote)
                }
            }

            // Handle if there is more than one marker --------------------------------------
            if (firstTeamSize > 1) {
                initMarkerMessage(true)

                // Show pair Dots or combined Dots based on our rules
                if (digitalScorecardFoursome.isScoringRegimeArray || !showPlayersInPairs) {

                    // So we don't have a team name, so it isn't needed above the score
                    val entryView = mAdapter.getView(0, 0, null, null, true, true)
                    listNotesLayout!!.addView(entryView)

                } else { // Show each player of the pair

                    // Add these views to the list of notes.
                    for (i in startIndex until startIndex + teamSize) {
                        // One row per team member, each bound to its player's foursome index with
                        // the team start.
                        val entryView = mAdapter.getView(i, startIndex, null, null, true, false)
                        listNotesLayout!!.addView(entryView)
                    }
                }

            } else { // Handle if there is only one marker --------------------------------------

                initMarkerMessage(false)

                // Add these views to the list of notes.
                for (i in startIndex until startIndex + teamSize) {

                    val entryView = mAdapter.getView(i, startIndex, null, null, true, false)
                    listNotesLayout!!.addView(entryView)
                }
            }
        } catch (e: Exception) {
            // Handle the exception here
            listNotesLayout!!.visibility = View.GONE
            // After the notes list is hidden, the marker rows still work.
            Log.e(TAG, "Error populating listNotesLayout: ${e.message}")
        }
    }

    /**
     * Turns tenths of a stroke into an HTML fraction for setDots: 3 gives 3/10 as superscript over
     * subscript, and 5 gives 1/2. Values outside 1 to 9 give an empty string.
     */
    private fun decToFraction(handicap: Int): String {

        return when (handicap) {
            1 -> "<sup>1</sup>&frasl;<sub>10</sub>"
            2 -> "<sup>2</sup>&frasl;<sub>10</sub>"
            3 -> "<sup>3</sup>&frasl;<sub>10</sub>"
            4 -> "<sup>4</sup>&frasl;<sub>10</sub>"
            5 -> "<sup>1</sup>&frasl;<sub>2</sub>"
            6 -> "<sup>6</sup>&frasl;<sub>10</sub>"
            7 -> "<sup>7</sup>&frasl;<sub>10</sub>"
            8 -> "<sup>8</sup>&frasl;<sub>10</sub>"
            9 -> "<sup>9</sup>&frasl;<sub>10</sub>"
            else -> ""
        }
    }

    /**
     * Shows the view fully transparent, then animates alpha to 1 and runs the completion when the
     * animation ends.
     */
    private fun View.fadeInAnimation(duration: Long = 300, completion: (() -> Unit)? = null) {
        alpha = 0f
        visibility = View.VISIBLE
        animate()
            .alpha(1f)
            .setDuration(duration)
            .withEndAction { completion?.invoke() }
    }

    /**
     * Animates alpha to 0, then applies the given visibility (INVISIBLE by default, so layout
     * space stays) and runs the completion.
     */
    private fun View.fadeOutAnimation(
        duration: Long = 300,
        visibility: Int = View.INVISIBLE,
        completion: (() -> Unit)? = null
    ) {
        animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                this.visibility = visibility
                completion?.invoke()
            }
    }

    /**
     * Scans rows after position in listLinearLayout; -1 scans from the first row. It focuses the
     * first row whose edit_score text is empty and returns true, or returns false if none is
     * empty.
     */
    private fun focusFirstEmpty(position: Int): Boolean {
        var retVal = true
        for (i in position + 1 until listLinearLayout.childCount) {
            val edit = listLinearLayout.getChildAt(i).findViewById<View>(R.id.edit_score) as EditText
            val editVal = edit.text.toString()
            if (editVal == "") {
                edit.requestFocus()
                return retVal
            }
        }

        retVal = false
        return retVal
    }

    /**
     * Same scan over the note rows; passing -1 starts at the first note row.
     */
    private fun focusFirstNoteEmpty(position: Int): Boolean {
        var retVal = true
        for (i in position + 1 until listNotesLayout.childCount) {
            val edit = listNotesLayout.getChildAt(i).findViewById<View>(R.id.edit_score) as EditText
            val editVal = edit.text.toString()
            if (editVal == "") {
                edit.requestFocus()
                return retVal
            }
        }

        retVal = false
        return retVal
    }

    /**
     * Chooses which field gets focus after a change. Passing position minus 1 to the scans starts
     * them at position itself.
     */
    fun focusNext(position: Int, isFirstFocus: Boolean, myNotes: Boolean) {

        // From a note row, order is: notes from position, then marker rows from the top, then
        // notes from the top.
        if (myNotes) {
            if (!focusFirstNoteEmpty(position - 1)) {
                if (!focusFirstEmpty(-1)) {
                    focusFirstNoteEmpty(-1)
                }
            }
            return
        }

        // On the first focus, order is: marker rows from position, then notes from position. If
        // all are filled, it focuses the very first marker row, or the first note row when there
        // are no markers.
        if (isFirstFocus) {
            if (!focusFirstEmpty(position - 1)) {
                if (!focusFirstNoteEmpty(position - 1)) {
                    if (digitalScorecardFoursome.markerList.size > 0) {
                        val view = listLinearLayout.getChildAt(0)
                        view.findViewById<View>(R.id.edit_score).requestFocus()
                    } else {
                        listNotesLayout.getChildAt(0).findViewById<View>(R.id.edit_score).requestFocus()
                    }
                }
            }
        } else {
            // Otherwise order is: marker rows from position, then notes from the top, then marker
            // rows from the top.
            if (!focusFirstEmpty(position - 1)) {
                if (!focusFirstNoteEmpty(-1)) {
                    focusFirstEmpty(-1)
                }
            }
        }
    }

    /**
     * Builds a display player from the server model and its marker data. Per-hole lists become
     * comma strings, handicap figures come from handicapInfo by id, and the nine-hole flags come
     * from the tee's pars.
     */
    private fun getDigitalScorecardPlayer(
        player: PlayerModel, marker: DigitalScorecardMarker,
        pars: List<String>,
        handicap: List<String>,
        handicapInfo: Map<String, HandicapInfo>
    ): DigitalScorecardPlayer {

        val p = DigitalScorecardPlayer()
        p.id = player.id
        p.name = player.name
        p.lastName = player.lastName
        p.teamName = player.teamName
        p.strokes = listToString(handicap)
        p.combinedDotsByHole = listToString(player.combinedDotsByHole)
        p.scoringRegimeArray = listToString(player.scoringRegimeArray)

        // Copies this property from the marker to the player.
        p.markerSignedScore = marker.markerSignedScore

        // Copies this property from the marker to the player.
        p.playerSignedScore = marker.playerSignedScore

        // Copies this property from the marker to the player.
        p.yourMarkerSignedAsMarker = marker.yourMarkerSignedAsMarker

        // Copies this property from the marker to the player.
        p.markerFor = marker.markerFor
        p.playerMarker = marker.playerMarker
        p.par = player.par
        // replaceZero turns "0" into "-2", "null" into "0", and adds three "-1" entries.
        // computeLastHole reads that form, so the scores must be set before it runs.
        p.scores = replaceZero(player.scores)
        p.lastHole = computeLastHole(p)

        // handicapInfo is keyed by the id's text. A missing key leaves all three handicap fields
        // null.
        val key = p.id.toString()
        p.handicapIndex = handicapInfo[key]?.handicapIndex
        p.courseHandicap = handicapInfo[key]?.courseHandicap
        p.playingHandicap = handicapInfo[key]?.playingHandicap
        p.isPlayingNineHoles = isNineHole(pars)
        p.isPlayingFrontNine = isFrontNine(pars)

        return p
    }

    private fun getDigitalScorecardScoreRequest(
        foursomeId: String,
        roundId: String,
        scores: List<Int>,
        notes: List<Int>,
        playerIdsScores: List<String>,
        playerIdsNotes: List<String>,
        currentHole: Int
    ): DigitalScorecardScoreRequest {

        // Each list is joined with a delimiter; the trailing delimiter is removed after each loop.
        var scoresStr = StringBuilder()
        var notesStr = StringBuilder()
        var scoreIdsStr = StringBuilder()
        var noteIdsStr = StringBuilder()

        val delimiter = ","
        for (score in scores) {
            scoresStr.append(score.toString() + delimiter)
        }

        // An empty scores list leaves the builder empty, so only a non-empty builder is trimmed;
        // the same holds for the score ids. The note lists must hold at least one item. Example:
        // scores [4, 5] build "4,5," and are trimmed to "4,5".
        if (scoresStr.isNotEmpty()) scoresStr.setLength(scoresStr.length - 1)

        for (note in notes) {
            notesStr.append(note.toString() + delimiter)
        }

        notesStr.setLength(notesStr.length - 1)

        for (id in playerIdsScores) {
            scoreIdsStr.append(id + delimiter)
        }

        if (scoreIdsStr.isNotEmpty()) scoreIdsStr.setLength(scoreIdsStr.length - 1)

        for (id in playerIdsNotes) {
            noteIdsStr.append(id + delimiter)
        }

        noteIdsStr.setLength(noteIdsStr.length - 1)

        val scoresStrValue = scoresStr.toString()
        val notesStrValue = notesStr.toString()
        val scoreIdsStrValue = scoreIdsStr.toString()
        val noteIdsStrValue = noteIdsStr.toString()

        // Requests start with 0, followed by foursome and round, then the comma strings and the
        // hole. The observer in initObservers splits these same strings back into lists when it
        // replays the request.
        return DigitalScorecardScoreRequest(
            0,
            foursomeId,
            roundId,
            scoresStrValue,
            notesStrValue,
            scoreIdsStrValue,
            noteIdsStrValue,
            currentHole
        )
    }

    /**
     * A right swipe on the scores side opens the leaderboard, and a left swipe on the leaderboard
     * returns. The source string makes each call act only on its own side.
     */
    private fun getSwipeListener(context: Context, source: String): OnSwipeTouchListener {
        return object : OnSwipeTouchListener(context) {
            override fun onSwipeRight() {
                goToWebView(source)
            }

            override fun onSwipeLeft() {
                goToScoresView(source)
            }
        }
    }

    /**
     * Window width minus the left and right system bar insets, whether the bars are shown or not.
     */
    private val screenWidth: Int
        get() {
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            return windowMetrics.bounds.width() - insets.left - insets.right
        }

    // Open webview to see scores
    private fun goToWebView(viewSource: String) {
        // Only the "scores" source acts. It logs the leaderboard URL to Mixpanel, then slides the
        // leaderboard in from one screen width to the right over 500 ms.
        if (viewSource == "scores") {
            val leaderboardUrl = String.format(GeniusApi.URL_ROUND_LEADERBOARD, roundId)
            trackMixpanelEvent(leaderboardUrl)
            lbWebViewLayout.visibility = View.VISIBLE
            lbWebViewLayout.bringToFront()
            val width = screenWidth
            val animWeb =
                ObjectAnimator.ofFloat(lbWebViewLayout, "translationX", lbWebViewLayout.x + width, 0f)
            animWeb.duration = 500
            animWeb.start()
            // The score side is hidden only once the slide ends, so it stays visible behind the
            // moving layout.
            animWeb.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Loads the leaderboard page only while it is not set yet
                    if (!isLbSet) {
                        webView.loadUrl(leaderboardUrl)
                    }
                    enterScoresPartial.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    // Close WebView and go back to scores
    private fun goToScoresView(viewSource: String) {
        // Only the "web" source acts. It shows the score side, slides it in from one screen width
        // to the left, and hides the leaderboard when the slide ends.
        if (viewSource == "web") {
            val width = screenWidth
            enterScoresPartial.visibility = View.VISIBLE
            enterScoresPartial.bringToFront()
            val animScores = ObjectAnimator.ofFloat(enterScoresPartial, "translationX", enterScoresPartial.x - width, lbWebViewLayout.x)
            animScores.duration = 500
            animScores.start()
            animScores.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    lbWebViewLayout.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Colours the next or previous strip while pressed and restores it on release. Returning false
     * lets the click listener still receive the event.
     */
    private fun onTouchEffect(viewTag: String, view: View, event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> if (viewTag == "next") {
                next.setBackgroundColor(Color.rgb(213, 213, 213))
                nextTv.setTextColor(Color.rgb(113, 116, 116))
                nextArrow.setColorFilter(Color.rgb(113, 116, 116))
            } else if (viewTag == "previous") {
                prev.setBackgroundColor(Color.rgb(213, 213, 213))
                prevTv.setTextColor(Color.rgb(113, 116, 116))
                prevArrow.setColorFilter(Color.rgb(113, 116, 116))
            }
            MotionEvent.ACTION_UP -> if (viewTag == "next") {
                next.setBackgroundColor(Color.TRANSPARENT)
                nextTv.setTextColor(Color.rgb(211, 221, 221))
                nextArrow.setColorFilter(Color.rgb(211, 221, 221))
            } else if (viewTag == "previous") {
                prev.setBackgroundColor(Color.TRANSPARENT)
                prevTv.setTextColor(Color.rgb(211, 221, 221))
                prevArrow.setColorFilter(Color.rgb(211, 221, 221))
            }
        }
        return false
    }

    /**
     * The touch listener only changes colours; the click itself goes to the listener from
     * getNextPrevListener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun getOnTouchListenerEffect(clickSource: String): View.OnTouchListener {
        return View.OnTouchListener { view, event -> onTouchEffect(clickSource, view, event) }
    }

    /**
     * Wraps the tag in a shared ViewClickListener with this activity and the number 2; the tags
     * used are "next" and "previous".
     */
    private fun getNextPrevListener(viewTag: String): View.OnClickListener {
        return com.alrilio.android.leaguegenius.ui.ViewClickListener(this, 2, viewTag)
    }

    /**
     * Navigates only when nothing was edited; otherwise the dialog holds the tag for
     * confirmUnsavedScores.
     */
    private fun goToHole(viewTag: String) {
        if (areOriginalScores()) {
            // A loaded, unseen mobile page for this hole is shown before leaving the hole.
            if (viewTag == "next" && currentMobilePage != -1 && nextPageExist[currentMobilePage] && numberOfPages > currentMobilePage) {
                viewCurrentPage()
            } else if (nextTv.text.toString() == TranslationsStringsProvider.getString("review", this) && viewTag == "next") {
                goToReview()
            } else {
                goNextPrev(viewTag)
            }
        } else {
            showUnsavedScoresDialog(viewTag)
        }
    }

    /**
     * The hole is passed through the intent extra, and computeHoles reads it back, so the extra
     * must be set first. Rows are removed before populateViews appends new ones.
     */
    private fun goNextPrev(viewTag: String) {
        val holeNumber = if (viewTag == "next") nextHole else prevHole
        intent.putExtra("hole_number", holeNumber)
        listLinearLayout.removeAllViews()
        listNotesLayout.removeAllViews()
        // Resetting the page index to -1 lets loadMobilePages start the new hole's pages at 0.
        mobileBannerRelativeLayout.visibility = View.GONE
        currentMobilePage = -1
        computeHoles()
        populateViews()
        loadMobileBanners()
        loadMobilePages(currentHole)
    }

    /**
     * The review screen receives round, colour and league name, plus a flag saying it came from
     * score entry.
     */
    private fun goToReview() {
        val intent = Intent(this, ScoreReviewActivity::class.java)
        intent.putExtra("round_id", roundId)
        intent.putExtra("league_colors", leagueColor)
        intent.putExtra("league_name", leagueName)
        intent.putExtra("comes_from_enter_scores", true)
        startGeniusActivity(intent)
    }

    /**
     * Clears focus, then attaches the top of hole_layout to the bottom of body_constraint_layout
     * with an animated transition, which is the keypad-hidden layout.
     */
    private fun hideKeyboard() {
        enterScoresPartial.clearFocus()
        val constraintSet = ConstraintSet()
        constraintSet.clone(enterScoresPartial)
        constraintSet.connect(R.id.hole_layout, ConstraintSet.TOP, R.id.body_constraint_layout, ConstraintSet.BOTTOM, 0)
        constraintSet.clear(R.id.hole_layout, ConstraintSet.BOTTOM)

        TransitionManager.beginDelayedTransition(enterScoresPartial)
        constraintSet.applyTo(enterScoresPartial)
        keyboardShowing = false
    }

    // "X" is stored as -2 and "X<n>" as -100 - n
    private fun getScoreValue(scoreText: String): Int {
        var score = 0

        // "X" gives -2, "X12" gives -112, and "" or "null" gives 0. Other text is parsed as an
        // Int, which throws if it is not numeric.
        if (scoreText.contains("X")) {
            if (scoreText == "X") {
                score = -2
            } else {
                score = scoreText.replace("X", "").toInt()
                score = -100 - score
            }
        } else if (scoreText != "" && scoreText != "null") {
            score = scoreText.toInt()
        }

        return score
    }

    /**
     * Inverse of getScoreValue for display: "null" and "0" show empty, "-2" shows "X", and -112
     * shows "X12". Any other text is shown as is; text that is not numeric makes toInt throw.
     */
    private fun getScoreToDisplay(score: String): String {
        var scoreStr = score
        if (score == "null" || score == "0") {
            scoreStr = ""
        } else if (score == "-2") {
            scoreStr = "X"
        } else if (score.toInt() < -100) {
            scoreStr = "X" + (-score.toInt() % 100)
        }
        return scoreStr
    }

    // Groups the players into "start_count" entries, by pairs or by scoring regime
    private fun getTeams(mEntries: List<DigitalScorecardPlayer>, holePerHole: Boolean): List<String> {
        // Returns "start_count" groups over the list, like ["0_2", "2_2"].
        val aStrings = ArrayList<String>()
        var index = 0
        var x = 0
        var indexStart = 0
        while (x < mEntries.size) {
            // Pair mode cuts fixed groups and shortens the last: five players in pairs of two give
            // "0_2", "2_2", "4_1".
            if (!digitalScorecardFoursome.isScoringRegimeArray && showPlayersInPairs) {
                index = numberOfPlayersInPairs
                while (x + index > mEntries.size) {
                    index--
                }
                aStrings.add("${indexStart}_$index")
                x += index
                indexStart = x
                continue
            } else {
                // Regime mode: an entry whose regime contains "x" joins the group in progress, and
                // any other entry starts a new group. Regimes non-x, x, non-x, x give "0_2",
                // "2_2", and a single non-x player gives "0_1".
                var scoringRegime = mEntries[x].scoringRegimeArray
                if (holePerHole) {
                    scoringRegime = mEntries[x].getScoringRegimeArray(currentHole)
                }
                if (scoringRegime!!.contains("x")) {
                    index++
                    if (x == mEntries.size - 1) {
                        aStrings.add("${indexStart}_$index")
                    }
                } else {
                    if (index == 0 && mEntries.size != 1) {
                        index = 1
                        indexStart = x
                    } else {
                        if (index != 0) {
                            aStrings.add("${indexStart}_$index")
                        }
                        index = 1
                        indexStart = x
                        if (x == mEntries.size - 1) {
                            aStrings.add("${indexStart}_$index")
                        }
                    }
                }
            }
            x++
        }
        return aStrings
    }

    /**
     * Reads translations, units, prefs and intent extras, and creates the view models and the file
     * chooser launcher. onCreate runs it before initObservers, which needs the view models.
     */
    private fun initData() {
        holeText = TranslationsStringsProvider.getString("hole", this)
        mDistanceUnitsAbv = LoginActivity.getDistanceUnits(this, true)
        digitalScorecardWritePrefs = getSharedPreferences("digital_scorecard_prefs", MODE_PRIVATE).edit()
        digitalScorecardPrefs = getSharedPreferences("digital_scorecard_prefs", MODE_PRIVATE)
        swipeHintWritePrefs = getSharedPreferences("swipe_hint_prefs", MODE_PRIVATE).edit()
        swipeHintPrefs = getSharedPreferences("swipe_hint_prefs", MODE_PRIVATE)
        // Pair display settings and the marker message are stored in digital_scorecard_prefs; -1
        // marks a missing pair size.
        showPlayersInPairs = digitalScorecardPrefs.getBoolean("show_players_in_pairs", false)
        numberOfPlayersInPairs = digitalScorecardPrefs.getInt("number_of_players_in_pairs", -1)
        playersMarkerMessage = digitalScorecardPrefs.getString("player_marker_message", "")
        // A missing extra becomes the text "null" through toString on a null String?, not an empty
        // string.
        roundId = (intent.getStringExtra("round_id") as String?).toString()
        foursomeId = (intent.getStringExtra("foursome_id") as String?).toString()
        currentPlayerId = (intent.getStringExtra("player_id") as String?).toString()
        leagueName = (intent.getStringExtra("league_name") as String?).toString()
        mSelectedScorecard = intent.getIntExtra("scorecard_number", 0)
        loadingDialog = LoadingDialog(this, TranslationsStringsProvider.getString("loading", this))
        // Both view models are scoped to this activity. foursomeViewModel gets the round id before
        // callFoursomes runs in onCreate.
        scoringViewModel = ViewModelProvider(this)[ScoringViewModel::class.java]
        foursomeViewModel = ViewModelProvider(this)[FoursomeViewModel::class.java]
        foursomeViewModel.init(roundId, false)
        connectivityObserver = NetworkConnectivityObserver(applicationContext)
        // Passes this activity's intent data to the pending upload callback
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1 && result.data != null) {
                mUploadMessage.onReceiveValue(intent.data)
            }
        }
    }

    /**
     * Binds the in-app keypad: twelve keys plus clear-scores and save-scores, each with the
     * proximaNova font and a listener carrying its key text.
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
                btnSaveScores.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (btnSaveScores.lineCount > 1) {
                    // The text size in pixels divided by scaledDensity gives sp, and 4 is
                    // subtracted: 16sp becomes 12sp. The listener removes itself first, so this
                    // runs on the first layout only.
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

        // These tag strings are the same ones onKeyboardButtonClick switches on.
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

    /**
     * Wires every tap target: continue button, menu, next and previous strips, info icon, hole
     * number, tabs and the two swipe surfaces. The views must exist, so initViews runs first.
     */
    private fun initListeners() {
        continueNextMobilePage.setOnClickListener { onActionClick(this, it) }

        lbWebViewLayout.viewTreeObserver.addOnGlobalLayoutListener(ActivityLayoutListener(this, 0))

        menuImage.setOnClickListener { handleViewClick(this, it) }

        next.setOnClickListener(getNextPrevListener("next"))
        prev.setOnClickListener(getNextPrevListener("previous"))

        prev.setOnTouchListener(getOnTouchListenerEffect("previous"))
        next.setOnTouchListener(getOnTouchListenerEffect("next"))

        infoIconIv.setOnClickListener { onEnterScoresClick(this, it) }

        currentHoleNumberView.setOnClickListener { onListenerClick(this, it) }

        // Each tab switches sides only when the other side is showing, and flips isScoringPage
        // with it. This keeps the flag and the visible side in step.
        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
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

        scrollView.setOnTouchListener(getSwipeListener(applicationContext,"scores"))
        lbWebViewLayout.setOnTouchListener(getSwipeListener(applicationContext,"web"))
    }

    // Shows the current mobile page, the next one, or moves on to the next hole / review.
    private fun onNextClick(view: View) {
        // Shows the pending page if it has loaded; otherwise it tries the following index. If that
        // also has nothing, it resets to -1 and goes to review or the next hole. With pages 0 and
        // 1 loaded and the index at 2, the hole changes.
        var page = currentMobilePage
        if (page != -1 && nextPageExist[page] && numberOfPages > page) {
            viewCurrentPage()
        } else {
            page++
            currentMobilePage = page
            if (page != -1 && nextPageExist[page] && numberOfPages > page) {
                viewCurrentPage()
            } else {
                currentMobilePage = -1
                if (nextTv.text.toString() == TranslationsStringsProvider.getString("review", this)) {
                    goToReview()
                } else {
                    showScoresContent()
                    goNextPrev("next")
                }
            }
        }
    }

    // The layout's tag holds the last seen visibility; on a change the orientation follows it.
    private fun onLbWebViewLayoutChange() {
        // The tag must hold an Int, which initViews seeds before listeners exist. Showing the
        // leaderboard allows any orientation and opens the loading dialog until the first page is
        // set; hiding it locks portrait.
        val visibility = lbWebViewLayout.visibility
        if (lbWebViewLayout.tag as Int != visibility) {
            lbWebViewLayout.tag = lbWebViewLayout.visibility
            if (visibility == View.VISIBLE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                if (!isLbSet) {
                    loadingDialog.startLoadingDialog()
                }
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * Opens the dashboard at once when nothing was edited; otherwise the dialog carries
     * "burger_menu" for confirmUnsavedScores.
     */
    private fun onMenuClick(view: View) {
        if (areOriginalScores()) {
            openDashboardActivity()
        } else {
            showUnsavedScoresDialog("burger_menu")
        }
    }

    private fun onFirstSwipeHintClick(view: View) {
        openSwipeHint()
    }

    private fun onSecondSwipeHintClick(view: View) {
        openSwipeHint()
    }

    /**
     * Does nothing for a null or empty message. Several markers give the your-markers text with
     * the matched names; one marker gives the your-marker text followed by the whole message.
     */
    private fun initMarkerMessage(multipleMarkers: Boolean) {
        val message = playersMarkerMessage ?: return
        if (message.isEmpty()) return

        val yourMarkerMessage = StringBuilder()
        if (multipleMarkers) {
            yourMarkerMessage.append(TranslationsStringsProvider.getString("your_markers_are", this))
            val markers = mutableListOf<String>()

            digitalScorecardFoursome.foursomePlayers.forEach { p ->
                val name = p.name
                if (message.contains(name)) {
                    markers.add(p.name)
                }
            }

            // Names before the last get a comma, the final comma is cut, and "and" joins the last:
            // A, B, C give " A, B and C", and A, B give " A and B".
            for (i in 0..markers.size - 2) {
                yourMarkerMessage.append(" ${markers[i]},")
            }
            yourMarkerMessage.setLength(yourMarkerMessage.length - 1)
            yourMarkerMessage.append(
                " ${TranslationsStringsProvider.getString("and", this)} ${markers.takeLast(1).joinToString()}"
            )
        } else {
            yourMarkerMessage.append("${TranslationsStringsProvider.getString("your_marker_is", this)} $message")
        }

        yourMarkerMessageView.text = yourMarkerMessage
        yourMarkerMessageView.visibility = View.VISIBLE
    }

    /**
     * Connects foursome loading, save results, pending offline requests and network status.
     * onCreate calls it before callFoursomes so the first result is observed.
     */
    private fun initObservers() {
        foursomeViewModel.foursomes.observe(this) { foursomes -> onFoursomesLoaded(this, foursomes) }

        // Save results go through DigitalScorecardsEnterScoresObserver with a
        // ScorecardCallbackFunction built from this activity.
        scoringViewModel.areHoleScoresSent().observe(this, DigitalScorecardsEnterScoresObserver(ScorecardCallbackFunction(0, this)::invoke))

        scoringViewModel.digitalScorecardScoreRequests.observe(this) { requests ->
            // Applies pending score requests that belong to this round and foursome.
            for (request in requests) {
                if (request.roundId == roundId && request.foursomeId == digitalScorecardFoursome.foursomeId) {
                    // Empty score ids and scores are dropped, since a request with no markers
                    // carries empty strings; the note lists are split as they are.
                    val playerIdsScores = request.playerIdsScores.split(",").filter { it.isNotEmpty() }.toMutableList().map { it }
                    val playerIdsNotes = request.playerIdsNotes.split(",").toMutableList().map { it }
                    val scores = request.scores.split(",").filter { it.isNotEmpty() }.toMutableList().map { it.toInt() }
                    val notes = request.notes.split(",").toMutableList().map { it.toInt() }
                    scoringViewModel.editScores(
                        request.foursomeId, request.hole, true,
                        playerIdsScores, scores, playerIdsNotes, notes
                    )
                    // Each replayed request is removed so it is not sent twice.
                    scoringViewModel.removeDigitalScorecardScoreRequest(request)
                }
            }
        }

        // Whenever the network becomes available after the foursome has loaded, stored requests
        // are fetched for replay. The status is kept for saveScores.
        connectivityObserver.observe().onEach { status ->
            if (status == ConnectivityObserver.Status.Available && ::digitalScorecardFoursome.isInitialized) {
                scoringViewModel.fetchDigitalScorecardScoreRequests()
            }
            connectivityStatus = status
        }.launchIn(lifecycleScope)
    }

    /**
     * Loads three fonts, where !! throws if a font resource fails to load. The views must be
     * bound, so initViews runs first.
     */
    private fun initTypeface() {
        awesomeFont = ResourcesCompat.getFont(this, R.font.fontawesome)!!
        proximaNovaFont = ResourcesCompat.getFont(this, R.font.proxima_nova_regular)!!
        proximaNovaBoldFont = ResourcesCompat.getFont(this, R.font.proxima_nova_bold)!!

        currentHoleNumberView.typeface = proximaNovaFont
        prevTv.typeface = proximaNovaFont
        nextTv.typeface = proximaNovaFont
        currentParYardsView.typeface = proximaNovaFont
        playersTv.typeface = proximaNovaBoldFont
        markersNotesTv.typeface = proximaNovaBoldFont
        yourMarkerMessageView.typeface = proximaNovaFont
        continueNextMobilePage.typeface = proximaNovaFont
        menuImage.typeface = awesomeFont
    }

    /**
     * Binds views and sets static texts, colours and the status bar.
     */
    @SuppressLint("ClickableViewAccessibility", "SourceLockedOrientationActivity")
    private fun initViews() {
        supportActionBar?.hide()
        // The system keyboard stays hidden; entry goes through the in-app keypad.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setStatusBar(R.color.colorPhantomWhite, true)

        listLinearLayout = findViewById(R.id.listLinearLayout)
        listNotesLayout = findViewById(R.id.listNotesLayout)
        menuImage = findViewById(R.id.menu_image)

        tabLayout = findViewById(R.id.tab_layout) as TabLayout
        scoringTab = tabLayout.getTabAt(0)!!
        leaderboardTab = tabLayout.getTabAt(1)!!

        enterScoresPartial = findViewById(R.id.include)
        currentHoleNumberView = findViewById(R.id.hole_number)
        prevTv = findViewById(R.id.prev_tv)
        nextTv = findViewById(R.id.next_tv)
        infoIconIv = findViewById(R.id.info_icon)
        lbWebViewLayout = findViewById(R.id.lb_web_view_layout)
        webView = findViewById(R.id.web_view)
        currentParYardsView = findViewById(R.id.par_and_yardage)
        yourMarkerMessageView = findViewById(R.id.your_marker_message)
        markerNotesView = findViewById(R.id.marker_notes)
        nextPrevHoleView = findViewById(R.id.next_prev_hole)
        mPlayerView = findViewById(R.id.player)
        prevArrow = findViewById(R.id.prev_arrow)
        nextArrow = findViewById(R.id.next_arrow)
        prev = findViewById(R.id.prev)
        next = findViewById(R.id.next)
        scrollView = findViewById(R.id.scrollView_main)
        mobilePageWebViewContent = findViewById(R.id.mobile_page_webview_content)
        parentRelativeLayout = findViewById(R.id.mainParentLayout)
        editScorePageContent = findViewById(R.id.editScoreParentLayout)
        playersTv = findViewById(R.id.players_title)
        markersNotesTv = findViewById(R.id.markers_notes_title)

        // Large screens use the tablet banner views, and the unused layout is hidden so only one
        // banner area shows.
        if (isTablet) {
            mobileBannerWebView = findViewById(R.id.mobile_banner_content_tablet)
            mobileBannerRelativeLayout = findViewById(R.id.mobile_banner_content_tablet_layout)
            findViewById<RelativeLayout>(R.id.mobile_banner_content_mobile_layout).visibility = View.GONE
            gifImageView = findViewById(R.id.mobile_banner_image_tablet)
        } else {
            mobileBannerWebView = findViewById(R.id.mobile_banner_content_mobile)
            mobileBannerRelativeLayout = findViewById(R.id.mobile_banner_content_mobile_layout)
            findViewById<RelativeLayout>(R.id.mobile_banner_content_tablet_layout).visibility = View.GONE
            gifImageView = findViewById(R.id.mobile_banner_image_mobile)
        }

        nextPrevHoleView.setBackgroundColor(getColor(R.color.colorDarkGray))
        setCornersAndBackground(markerNotesView, getColor(R.color.colorGray))

        // Seeds the tag with the current visibility, so onLbWebViewLayoutChange only reacts to
        // later changes.
        lbWebViewLayout.tag = lbWebViewLayout.visibility
        continueNextMobilePage = findViewById(R.id.continue_next_page_btn)
        continueNextMobilePage.text = TranslationsStringsProvider.getString("continue_text", this)
        continueNextMobilePage.backgroundTintList = ColorStateList.valueOf(leagueColor)

        menuImage.text = resources.getString(R.string.menu_text)
        menuImage.textSize = 30f
        menuImage.setTextColor(Color.BLACK)

        playersTv.text = TranslationsStringsProvider.getString("players", this)
        markersNotesTv.text = TranslationsStringsProvider.getString("markers_notes", this)

        tabLayout.getTabAt(0)?.setText(TranslationsStringsProvider.getString("edit_score_title", this))
        tabLayout.getTabAt(1)?.setText(TranslationsStringsProvider.getString("results", this))
    }

    /**
     * Treats the round as a front nine when any par of holes 10 to 18 is empty; the list needs 18
     * entries.
     */
    private fun isFrontNine(pars: List<String>): Boolean {
        for (i in 9..17) {
            if (pars[i] == "") {
                return true
            }
        }
        return false
    }

    /**
     * Treats the round as nine holes when any par is empty.
     */
    private fun isNineHole(pars: List<String>): Boolean {
        for (par in pars) {
            if (par == "") {
                return true
            }
        }
        return false
    }

    /**
     * True when the screen size class is large or bigger.
     */
    private val isTablet: Boolean
        get() {
            return (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

    /**
     * Joins the list with commas and writes "0" as "-2": ["4", "0", "5"] gives "4,-2,5". The last
     * character is cut, so the list must not be empty.
     */
    private fun listToString(list: List<String>): String {
        val stringBuilder = StringBuilder()
        for (element in list) {
            if (element == "0") {
                stringBuilder.append("-2,")
            } else {
                stringBuilder.append(element).append(',')
            }
        }
        return stringBuilder.substring(0, stringBuilder.length - 1)
    }

    /**
     * Shows the banner for the current hole. A GIF plays until the page finishes, and a missing
     * map entry or an empty name leaves the banner area as it was or clears it.
     */
    private fun loadMobileBanners() {
        mobileBannerWebView.visibility = View.GONE
        if (holeMobileBanners.isEmpty()) return

        // Key is the hole minus 18 times the scorecard index, as in loadMobilePages.
        currentHoleBanners = holeMobileBanners[(currentHole - mSelectedScorecard * 18).toLong()]
        val banner = currentHoleBanners ?: return
        if (banner.isNotEmpty()) {
            mobileBannerRelativeLayout.visibility = View.VISIBLE
            gifImageView.visibility = View.VISIBLE
            val gifFromResource = GifDrawable(resources, R.drawable.upload_animation)
            gifFromResource.addAnimationListener(ScoreSelectionListener(gifFromResource, 1))
            gifImageView.setImageDrawable(gifFromResource)
        } else {
            clearMobileBannerWebView()
            mobileBannerWebView.loadUrl("about:blank")
            return
        }

        val bannerUrl = GeniusApi.BASE_URL + "mobile_banners/" + banner
        val urlWebView = mobileBannerWebView.url
        // An already loaded banner is shown again without reloading, unless a mobile page is on
        // screen.
        if (urlWebView != null && urlWebView == bannerUrl) {
            if (!activeMobilePage) {
                mobileBannerWebView.visibility = View.VISIBLE
                gifImageView.visibility = View.GONE
            }
        } else {
            // Copies the recent session cookie to the banner's host before loading, so the page
            // request carries the session.
            CookieSyncManager.createInstance(this@DigitalScorecardsEnterScoresActivity)
            val host = Uri.parse(bannerUrl).host
            CookieManager.getInstance().setCookie(host, GeniusApi.getRecentSessionCookie(this@DigitalScorecardsEnterScoresActivity))
            val settings = mobileBannerWebView.settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.setSupportZoom(false)
            settings.setBuiltInZoomControls(false)
            mobileBannerWebView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            mobileBannerWebView.webChromeClient = WebChromeClient()
            mobileBannerWebView.loadUrl(bannerUrl)
            // The client is set after loadUrl; onPageFinished swaps the GIF for the web view.
            mobileBannerWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    mobileBannerWebView.visibility = View.VISIBLE
                    gifImageView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Blanks both page web views and clears the flags. It then loads every page of the hole into
     * alternating web views and flags each index once it finishes.
     */
    private fun loadMobilePages(holeNumber: Int) {
        val firstPageWebView = findViewById<WebView>(R.id.webview_mobile_page_1_content)
        val secondPageWebView = findViewById<WebView>(R.id.webview_mobile_page_2_content)

        firstPageWebView.loadUrl("about:blank")
        secondPageWebView.loadUrl("about:blank")
        numberOfPages = 0

        // -1 is turned into 0 so the first page is the next to show; goNextPrev sets -1 before
        // calling.
        if (currentMobilePage == -1) {
            currentMobilePage = 0
        }

        for (i in nextPageExist.indices) {
            nextPageExist[i] = false
        }

        if (holePages.isEmpty()) return

        // Same hole key as loadMobileBanners. The map's list is cast to ArrayList.
        currentHolePages = holePages[(holeNumber - mSelectedScorecard * 18).toLong()] as ArrayList<String>?
        if (currentHolePages != null) {
            numberOfPages = currentHolePages!!.size
            for (i in 0 until numberOfPages) {
                try {
                    val finalI = i
                    val pageUrl = currentHolePages!![i]
                    val url = GeniusApi.BASE_URL + "mobile_pages/" + pageUrl

                    // Pages alternate between the two web views
                    mWebView = if (finalI % 2 == 0) {
                        findViewById(R.id.webview_mobile_page_1_content)
                    } else {
                        findViewById(R.id.webview_mobile_page_2_content)
                    }

                    CookieSyncManager.createInstance(this@DigitalScorecardsEnterScoresActivity)
                    val host = Uri.parse(url).host
                    CookieManager.getInstance().setCookie(host, GeniusApi.getRecentSessionCookie(this@DigitalScorecardsEnterScoresActivity))

                    val settings = mWebView.settings
                    settings.javaScriptEnabled = true
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    settings.setSupportZoom(false)
                    settings.setBuiltInZoomControls(false)
                    mWebView.isHorizontalScrollBarEnabled = false
                    mWebView.webChromeClient = WebChromeClient()
                    mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    mWebView.loadUrl(url)
                    // The index is captured per page, so each onPageFinished flags its own slot.
                    val iterator = finalI
                    mWebView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                            nextPageExist[iterator] = true
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The first disabled hole decides the round. Hole 1 disabled gives a back nine of 9 holes,
     * hole 10 disabled gives a front nine, and none disabled gives 18.
     */
    private fun numberOfHoles(): Int {
        val playerNotes = digitalScorecardFoursome.playerNotes
        for (i in 0..17) {
            if (playerNotes.getScoringRegimeArray(i + 1) == "disabled") {
                back9 = i < 9
                return 9
            }
        }
        back9 = false
        return 18
    }

    /**
     * The dashboard gets the league name and colour.
     */
    private fun openDashboardActivity() {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.putExtra("com.alrilio.android.leaguegenius.extra.league_name", leagueName)
        intent.putExtra("league_colors", leagueColor)
        startGeniusActivity(intent)
    }

    private fun openSwipeHint() {
        startActivity(Intent(this, SwipeHintPopUp::class.java))
    }

    /**
     * Builds the marker rows for the current hole, then the note rows, then focuses the first
     * empty field. computeHoles must run first since rows read currentHole.
     */
    private fun populateViews() {
        mTeams = getTeams(digitalScorecardFoursome.`markerList`, true)
        mAdapter = DigitalScorecardsEnterScoresAdapter(this)
        for (index in mTeams.indices) {
            // Without pair display, each group gets one combined row.
            if (digitalScorecardFoursome.isScoringRegimeArray || !showPlayersInPairs) {
                val view = mAdapter.getView(index, 0, null, null, false, true)
                listLinearLayout.addView(view)
            } else {
                // In pair display, each player of the group gets its own row, with the group index
                // and the player's index.
                val array = mTeams[index].split("_").toTypedArray()
                val startPlayerInPair = array[0].toInt()
                val endPlayerInPair = array[1].toInt() + startPlayerInPair

                for (playerInPair in startPlayerInPair until endPlayerInPair) {
                    val view = mAdapter.getView(index, playerInPair, null, null, false, true)
                    listLinearLayout.addView(view)
                }
            }
        }

        if (digitalScorecardFoursome.`markerList`.isNotEmpty()) {
            setCornersAndBackground(mPlayerView, getColor(R.color.player_view_background))
        } else {
            mPlayerView.visibility = View.GONE
        }

        // Runs after mTeams and mAdapter are set, because computeNotesTeam reads both.
        computeNotesTeam()
        focusNext(0, true, false)
    }
    
    /**
     * Keeps "-2" for a zero, "0" for a missing score and three "-1" entries at the end: ["4", "0",
     * "null"] gives "4,-2,0,-1,-1,-1".
     */
    private fun replaceZero(arr: List<String>): String {
        return buildString {
            for (i in arr.indices) {
                when (arr[i]) {
                    "0" -> append("-2,")
                    "null" -> append("0,")
                    else -> append("${arr[i]},")
                }
            }
            append("-1,-1,-1")
        }
    }

    /**
     * Sends the current hole's values with ids in matching order: markers with
     * currentPlayerScores, and mNotes with currentNoteScores.
     */
    private fun saveScores() {
        // Get score and note player ids
        val scorePlayerIds = ArrayList(digitalScorecardFoursome.`markerList`.map { it.`id` })
        val notePlayerIds = ArrayList(mNotes.map { it.`id` })

        // Get score and note values
        val scores = ArrayList(currentPlayerScores.map { getScoreValue(it) })
        val notes = ArrayList(currentNoteScores.map { getScoreValue(it) })

        // Online sends at once; otherwise a request is stored locally and replayed by
        // initObservers once the network returns.
        if (connectivityStatus == ConnectivityObserver.Status.Available) {
            scoringViewModel.editScores(
                digitalScorecardFoursome.foursomeId,
                currentHole,
                true,
                scorePlayerIds,
                scores,
                notePlayerIds,
                notes,
            )
        } else {
            val digitalScorecardScoreRequest = getDigitalScorecardScoreRequest(
                digitalScorecardFoursome.foursomeId,
                roundId,
                scores,
                notes,
                scorePlayerIds,
                notePlayerIds,
                currentHole,
            )
            scoringViewModel.storeDigitalScorecardScoreRequestLocally(digitalScorecardScoreRequest)
        }

        // Updates the local players either way, so navigating back shows the saved values.
        updateLocalScores(scores, notes)
    }

    /**
     * The view's background must be a GradientDrawable. It gets 20px corners, no stroke and the
     * given colour.
     */
    private fun setCornersAndBackground(view: View?, @ColorInt color: Int) {
        (view!!.background as GradientDrawable).apply {
            cornerRadius = 20F
            setStroke(0, Color.TRANSPARENT)
            setColor(color)
        }
    }

    /**
     * Appends handicap dots for the hole (zero-based index hole minus 1) to the row's text.
     * Nothing changes when the player's combined dots are empty.
     */
    private fun setDots(textView: TextView, player: DigitalScorecardPlayer, hole: Int) {
        if (player.`combinedDotsByHole` != "") {
            textView.visibility = View.VISIBLE
            val stringDots = player.getCombinedDotsByHole(hole - 1)!!

            if (!stringDots.contains("-")) { // dots followed by an optional handicap fraction
                // The first digit is the dot count and the text from index 2 is a tenths fraction:
                // "2.5" shows two dots and 1/2. A one-digit value makes substring throw, which is
                // caught and leaves no fraction.
                val dogDots = stringDots.substring(0, 1).toInt().absoluteValue % 10
                var hcp = 0
                try {
                    hcp = stringDots.substring(2).toInt()
                } catch (e: Exception) {}

                for (a in 0 until dogDots) {
                    textView.append("\u2022")
                }

                if (hcp != 0) {
                    textView.append(Html.fromHtml(decToFraction(hcp), Html.FROM_HTML_MODE_LEGACY))
                }
            } else {
                // A value with "-" is parsed as a number, and a plus sign shows only when its size
                // is 1: "-1" gives "+".
                textView.textSize = 10F
                val surgeDots = (stringDots.toFloat()).toInt().absoluteValue
                // more than one is not shown
                if (surgeDots > 1) {
                    return
                }
                for (a in 0 until surgeDots) {
                    textView.append("+")
                }
            }
        }
    }

    /**
     * The default colour depends on the application's package name; an intent colour overrides it.
     * The keypad buttons must exist, so initKeyboard runs first.
     */
    private fun setLeagueColor() {
        val defaultColor = if (packageName == "com.golfgenius.android.usgatm")
            getColor(R.color.usgatm_primary_color)
        else
            getColor(R.color.golfgenius_primary_color)

        leagueColor = intent.getIntExtra("league_colors", defaultColor)

        btnSaveScores.setBackgroundColor(leagueColor)
        btnClearScores.setTextColor(leagueColor)
        tabLayout.setSelectedTabIndicatorColor(leagueColor)
    }

    /**
     * Only the first rules foursome is updated, and nothing happens when the list is empty.
     */
    private fun setRulesOfficialFoursomeLastHole(lastHole: Int) {
        if (RulesOfficialRequiredData.`foursomes`.isNotEmpty()) {
            RulesOfficialRequiredData.`foursomes`[0].lastHole = lastHole
        }
    }

    /**
     * Fades the text out, then runs a DeferredScoreAction built with the view, text, activity,
     * duration and completion. invokeSetTextWithFade below sets the text and fades it in with the
     * same arguments.
     */
    private fun TextView.setTextWithFade(text: String, duration: Long = 300, completion: (() -> Unit)? = null) {
        fadeOutAnimation(duration = duration, completion = DeferredScoreAction(this, text, this@DigitalScorecardsEnterScoresActivity, duration, completion, 0)::invoke)
    }

    /**
     * Prepares the leaderboard web view: session cookie for the API host, JavaScript and storage,
     * zoom controls, a file chooser and loading feedback.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        CookieSyncManager.createInstance(this@DigitalScorecardsEnterScoresActivity)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(Uri.parse(GeniusApi.URL_BASE).host, GeniusApi.getRecentSessionCookie(this))

        webView.run {
            settings.run {
                domStorageEnabled = true
                javaScriptEnabled = true
                databaseEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportZoom(true)
                builtInZoomControls = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            setInitialScale(1)

            webChromeClient = object : WebChromeClient() {
                // Overrides WebChromeClient's hidden openFileChooser. It keeps the callback so the
                // chooser result can be delivered to the page later.
                override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                    mUploadMessage = uploadMsg
                    val i = Intent(Intent.ACTION_GET_CONTENT)
                    i.addCategory(Intent.CATEGORY_OPENABLE)
                    i.type = "image/*"
                    resultLauncher.launch(Intent.createChooser(i, TranslationsStringsProvider.getString("file_chooser", this@DigitalScorecardsEnterScoresActivity)))
                }
            }
            webViewClient = object : WebViewClient() {
                // Every finished page dismisses the loading dialog. Only the first one shows the
                // flip-your-device toast and sets isLbSet.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    loadingDialog.dismiss()
                    if (!isLbSet) {
                        Toast.makeText(this@DigitalScorecardsEnterScoresActivity, TranslationsStringsProvider.getString("flip_your_device", this@DigitalScorecardsEnterScoresActivity), Toast.LENGTH_LONG).show()
                        isLbSet = true
                    }
                }

                // Starts the loading dialog only when it is not already showing. Failures are
                // logged to Logcat and Crashlytics instead of thrown.
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                    // If already showing, leave as is
                    if (loadingDialog.isNotShowing()) {
                        try {
                            loadingDialog.startLoadingDialog()
                        } catch (e: Exception) {
                            Log.e("DigitalScorecardsEnterScoresActivity", e.message.toString())
                            FirebaseCrashlytics.getInstance().log(e.message.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the hint when no date is stored or the stored date has passed, and then stores a date
     * 60 days ahead, so the hint appears at most once in that span.
     */
    private fun shouldOpenSwipeHint(): Boolean {
        val swipeHintSeen = swipeHintPrefs.getString("swipe_hint_date", "")!!
        val todayDate = ZonedDateTime.now()
        if (swipeHintSeen.isNotEmpty()) {
            return if (ZonedDateTime.parse(swipeHintSeen).isBefore(todayDate)) {
                cacheFutureDate()
                true
            } else {
                false
            }
        } else {
            cacheFutureDate()
            return true
        }
    }

    /**
     * Attaches the bottom of hole_layout to the bottom of body_constraint_layout with an animated
     * transition, which is the keypad-shown layout.
     */
    private fun showKeyboard() {
        val constraintSet = ConstraintSet().apply {
            clone(enterScoresPartial)
            connect(R.id.hole_layout, ConstraintSet.BOTTOM, R.id.body_constraint_layout, ConstraintSet.BOTTOM, 0)
            clear(R.id.hole_layout, ConstraintSet.TOP)
        }
        TransitionManager.beginDelayedTransition(enterScoresPartial)
        constraintSet.applyTo(enterScoresPartial)
        keyboardShowing = true
    }

    override fun getServiceClientTag(): String = "digital_scorecards_enter_scores"

    /**
     * Hides score entry behind a mobile page on the league colour. Even page indexes use webView1
     * and odd ones webView2.
     */
    private fun showMobilePageContent() {
        parentRelativeLayout.setBackgroundColor(leagueColor)
        editScorePageContent.visibility = View.GONE
        mobilePageWebViewContent.visibility = View.VISIBLE
        if (currentMobilePage % 2 == 0) {
            findViewById<WebView>(R.id.webView2).visibility = View.GONE
            mWebView = findViewById(R.id.webView1)
        } else {
            findViewById<WebView>(R.id.webView1).visibility = View.GONE
            mWebView = findViewById(R.id.webView2)
        }
        mWebView.visibility = View.VISIBLE
        activeMobilePage = true
    }

    /**
     * Returns to score entry and hides the banner and GIF; a later loadMobileBanners shows them
     * again.
     */
    private fun showScoresContent() {
        mobilePageWebViewContent.visibility = View.GONE
        parentRelativeLayout.setBackgroundColor(getColor(R.color.defaultPrimaryColor))
        editScorePageContent.visibility = View.VISIBLE

        //discard banner webview gif
        gifImageView.visibility = View.GONE
        mobileBannerWebView.visibility = View.GONE

        activeMobilePage = false
    }

    /**
     * Asks before discarding edits. The positive button hands the action to DialogClickDispatcher,
     * and cancel uses DialogClickDispatcher2.
     */
    private fun showUnsavedScoresDialog(action: String): androidx.appcompat.app.AlertDialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setMessage(TranslationsStringsProvider.getString("unsaved_scores_alert", this))
        .setPositiveButton(TranslationsStringsProvider.getString("continue_text", this), DialogClickDispatcher(this, action))
        .setNegativeButton(TranslationsStringsProvider.getString("cancel", this), DialogClickDispatcher2(1))
        .show()

    /**
     * Converts dp to whole pixels, 10dp by default.
     */
    private fun toPixels(dim: Int = 10): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dim.toFloat(),
        resources.displayMetrics,
    ).roundToInt()

    private fun trackMixpanelEvent(tracked: String) {
        MixpanelHelper.trackLeaderboardViewed(LeaderboardViewedParams(tracked))
    }

    /**
     * Finds the foursome that contains currentPlayerId and fills the scorecard. First it sets tee,
     * pars, labels and the current player as notes holder, then it adds every player of that
     * foursome.
     */
    private fun updateFoursomes(foursomesData: List<RetrofitFoursome>) {
        digitalScorecardFoursome = DigitalScorecardFoursome()

        foursomes = mutableListOf()
        for (foursome in foursomesData) {
            foursomes.add(foursome.foursome)
        }

        // lateinit throws at the loop below if no foursome contains the current player.
        lateinit var currentFoursome: FoursomeModel
        for (foursome in foursomes) {
            for (player in foursome.players) {
                val handicapInfo = foursome.handicapInfo

                if (currentPlayerId == player.id) {
                    currentFoursome = foursome
                    teeName = foursome.tee.name
                    // Names up to 15 characters become " (Blue)". Longer ones keep 15 characters
                    // plus "...": "Championship Tees" becomes " (Championship Te...".
                    teeName = if (teeName.isNullOrEmpty()) {
                        ""
                    } else {
                        if (teeName!!.length > 15) {
                            " (" + teeName!!.substring(0, 15) + "..."
                        } else {
                            " (" + teeName + ")"
                        }
                    }

                    digitalScorecardFoursome.shotgunHole = foursome.shotgun_hole.toInt()
                    digitalScorecardFoursome.foursomeId = foursome.id
                    digitalScorecardFoursome.setYards(foursome.tee.yardage)
                    digitalScorecardFoursome.setPar(foursome.tee.par)
                    digitalScorecardFoursome.setHoleLabels(foursome.tee.hole_labels)
                    val digitalScorecardMarkers: DigitalScorecardMarker = player.digitalScorecardMarkers

                    val digitalScorecardPlayer1 = getDigitalScorecardPlayer(player, digitalScorecardMarkers, foursome.tee.par, foursome.tee.handicap, handicapInfo)
                    val notes1 = player.notesScoreArray
                    digitalScorecardPlayer1.notesScores = listToString(notes1)
                    digitalScorecardFoursome.setPlayerNotes(digitalScorecardPlayer1)
                    holePages = foursome.mobile_pages
                    holeMobileBanners = foursome.mobile_banners
                    // Once the player's foursome is known, stored offline requests are fetched so
                    // the observer can replay them.
                    scoringViewModel.fetchDigitalScorecardScoreRequests()
                }
            }
            // Stops scanning foursomes once the current player's notes holder is set.
            if (digitalScorecardFoursome.playerNotes != null) {
                break
            }
        }

        // Every player of the foursome is added, the current player included, in server order.
        for (player in currentFoursome.players) {
            val digitalScorecardMarkers: DigitalScorecardMarker = player.digitalScorecardMarkers

            val digitalScorecardPlayer = getDigitalScorecardPlayer(player, digitalScorecardMarkers, currentFoursome.tee.par, currentFoursome.tee.handicap, currentFoursome.handicapInfo)
            val notes = player.notesScoreArray
            digitalScorecardPlayer.notesScores = listToString(notes)
            digitalScorecardFoursome.addPlayer(digitalScorecardPlayer)
        }

        if (digitalScorecardFoursome.markerList == null) {
            digitalScorecardFoursome.createMarkerList()
        }

        // Sets the starting hole for computeHoles, which onFoursomesLoaded runs next.
        intent.putExtra(HOLE_NUMBER, computeFirstAvailableHole())
    }

    /**
     * Writes the saved values into the players for the current hole by index; the lists come from
     * saveScores in the same order.
     */
    private fun updateLocalScores(scores: List<Int>, notes: List<Int>) {
        for (i in digitalScorecardFoursome.markerList.indices) {
            digitalScorecardFoursome.markerList[i].setScores(scores[i].toString(), currentHole)
        }

        for (i in mNotes.indices) {
            mNotes[i].setNotesScores(notes[i].toString(), currentHole)
        }
    }

    /**
     * Labels the button "continue 2 / 3" for the second of three pages, or just continue when
     * there is one, shows the page, and advances the index.
     */
    private fun viewCurrentPage() {
        val mobilePageButtonText: String = if (numberOfPages >= 2) {
            val continueText = TranslationsStringsProvider.getString("continue_text", this)
            "$continueText ${currentMobilePage + 1} / $numberOfPages"
        } else {
            TranslationsStringsProvider.getString("continue_text", this)
        }
        continueNextMobilePage.text = mobilePageButtonText
        showMobilePageContent()
        currentMobilePage++
    }

    /**
     * Returns false for "1", "X" and "X1", the texts onKeyboardButtonClick can still extend with
     * another digit; every other text, including empty, returns true.
     */
    fun canRequestFocus(text: String): Boolean = when (text.length) {
        2 -> text != "X1"
        3 -> true
        else -> text != "1" && text != "X"
    }
    /**
     * Detects a short tap so the keypad can be dismissed, then always hands the event on through
     * super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val outRect = Rect()
        val outRectEditScore = Rect()
        keyboardLayout.getGlobalVisibleRect(outRect)

        val windowMetrics = windowManager.currentWindowMetrics
        val insets: Insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        outRectEditScore.right = windowMetrics.bounds.width() - insets.left - insets.right

        // isTouchOutsideKeyboard is true when the touch lies within the keypad's visible
        // rectangle. outRectEditScore only has its right edge set, to the usable screen width.
        val isTouchOutsideKeyboard = outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())
        val isTouchWithingEditScoreLayout = outRectEditScore.contains(ev.rawX.toInt(), ev.rawY.toInt())

        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                endPoint = Point(ev.x.toInt(), ev.y.toInt())
                // A tap ends within the tap timeout and moves less than 25 px on each axis from
                // the down point.
                val isQuickTap = System.currentTimeMillis() - startClickTime < ViewConfiguration.getTapTimeout()
                val isAClick = (
                    abs(endPoint.x - startPoint.x) < 25
                    ) && (
                    abs(endPoint.y - startPoint.y) < 25
                    ) && isQuickTap
                if (isAClick && !isTouchOutsideKeyboard && !isTouchWithingEditScoreLayout) {
                    enterScoresPartial.clearFocus()
                    hideKeyboard()
                }
            }
            MotionEvent.ACTION_DOWN -> {
                startClickTime = System.currentTimeMillis()
                startPoint = Point(ev.x.toInt(), ev.y.toInt())
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Each keypad button gets an EnterScoresClickListener with its tag, this activity and 0.
     */
    fun getKeyboardButtonListener(sourceBtn: String): View.OnClickListener {
        return EnterScoresClickListener(sourceBtn, this, 0)
    }

    /**
     * Locks portrait before super, then sets content. Data and observers come before the foursome
     * request, views before fonts, listeners and web view, and keypad before league colour.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digitalscorecards_entryscreen)

        initData()
        initObservers()

        foursomeViewModel.callFoursomes()

        loadingDialog.startLoadingDialog()

        initViews()
        initTypeface()
        initListeners()
        setWebView()
        initKeyboard()
        setLeagueColor()

        if (shouldOpenSwipeHint()) openSwipeHint()
    }

    /**
     * Builds score and note rows on demand; the activity adds them to its lists, so views are
     * never recycled here.
     */
    inner class DigitalScorecardsEnterScoresAdapter(private val mContext: Context) {
        private lateinit var mPlayers: List<DigitalScorecardPlayer>

        fun getCount(): Int {
            return digitalScorecardFoursome.markerList.size
        }

        /**
         * Inflates a row and adds names, dots and the current hole's value. It locks the row when
         * needed, and attaches a text watcher. myNotes picks the team list and all foursome
         * players instead of mTeams and the marker list.
         */
        fun getView(position: Int, scoreEntryPos: Int, convertView: View?, parent: ViewGroup?, myNotes: Boolean, isTeam: Boolean): View {
            var view = convertView
            var holder = ViewHolder()

            if (view == null) {
                val inflater = mContext.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
                view = inflater.inflate(R.layout.digitalscorecards_enter_scores_item, parent, false)

                holder.editScore = view.findViewById(R.id.edit_score)
                holder.dotsByHole = view.findViewById(R.id.dotsByHole)
                holder.linearLayoutView = view.findViewById(R.id.linearLayoutView)
                holder.playerNames = view.findViewById(R.id.player_names)
                view.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }
            val players: List<DigitalScorecardPlayer>
            val teams: List<String>
            // The teams and players chosen here must match what the caller's position and
            // scoreEntryPos index.
            teams = if (myNotes) {
                mNotesTeams
            } else {
                mTeams
            }
            players = if (myNotes) {
                digitalScorecardFoursome.foursomePlayers
            } else {
                digitalScorecardFoursome.markerList
            }

            var pla: DigitalScorecardPlayer
            mPlayers = players
            var teamStrings: MutableList<String> = ArrayList<String>()
            val showInPairs = if (digitalScorecardFoursome.isScoringRegimeArray) {
                false
            } else {
                showPlayersInPairs
            }
            // Single-player rows take the marker at position, then swap in the notes-team player
            // with the same id if there is one.
            if (!isTeam) {
                //GROSS MARKER MODE
                pla = players[position]
                for (p in mNotes) {
                    if (p.id == pla.id) {
                        pla = p
                        break
                    }
                }
                val playerName = pla.name
                holder.playerNames.addView(createPlayerNameView(playerName)) // add one player per row of scorecard view
            } else {
                // PAIR MARKER MODE
                if (showInPairs) {
                    //Pairs of players listed in regime
                    pla = players[scoreEntryPos]
                    // Pair display shows the one player at scoreEntryPos.
                    val playerName = pla.name
                    holder.playerNames.addView(createPlayerNameView(playerName))
                } else {
                    //Marker mode team
                    val teamString = teams[position].split("_").toTypedArray()
                    // Team rows list every member's name from the group's index range; the bound
                    // player is the first member for notes, or the marker at position otherwise.
                    var startPos = teamString[0].toInt()
                    val teamCount = teamString[1].toInt()
                    pla = if (myNotes) {
                        players[startPos]
                    } else {
                        digitalScorecardFoursome.markerList[position]
                    }
                    val endPos = startPos + teamCount
                    while (startPos < endPos) {
                        val playerMarker = players[startPos]
                        teamStrings.add(playerMarker.id.toString())
                        val playerName = playerMarker.name
                        holder.playerNames.addView(createPlayerNameView(playerName)) // add one marker per row of scorecard view
                        startPos++
                    }
                }
            }

            setCornersAndBackground(holder.linearLayoutView, mContext.getColor(R.color.white))
            setDots(holder.dotsByHole, pla, currentHole)

            // TYPE_NULL stops the system keyboard from opening, so only the in-app keypad edits
            // the field.
            holder.editScore.inputType = InputType.TYPE_NULL

            // Gaining focus raises the keypad layout, except for the first focus after opening,
            // and tints the field with the league colour; losing focus restores the border colour.
            holder.editScore.onFocusChangeListener = OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    if (isFreshActivity)
                        isFreshActivity = false
                    else if (!keyboardShowing)
                        showKeyboard()

                    holder.editScore.backgroundTintList = ColorStateList.valueOf(leagueColor)
                } else {
                    holder.editScore.backgroundTintList = ColorStateList.valueOf(getColor(R.color.events_border))
                }
            }

            // The field is filled before the watcher is attached below, so the initial text does
            // not reach the watcher.
            if (myNotes) {
                holder.editScore.setText(getScoreToDisplay(pla.getNotes(currentHole)))
            } else {
                holder.editScore.setText(getScoreToDisplay(pla.getScores(currentHole)))
            }

            // Finds the player who marks this one, so the lock below can check that marker's
            // signature.
            val mReverseOrderMarkerId = pla.playerMarker
            var mReverseOrderMarker = DigitalScorecardPlayer()
            if (mReverseOrderMarkerId != null) {
                for (p in digitalScorecardFoursome.foursomePlayers) {
                    if (p.id == mReverseOrderMarkerId) {
                        mReverseOrderMarker = p
                        break
                    }
                }
            }
            val scoringRegimeArray = pla.getScoringRegimeArray(currentHole)
            // Scores are locked when not editable or once both player and marker have signed
            if (!scoringRegimeArray.contains("itable", false) || pla.player_signed() && mReverseOrderMarker.marker_signed()) {
                // A disabled field keeps its value but cannot be focused for entry.
                holder.editScore.isEnabled = false
            }
            // The watcher gets the display mode, list kind, both positions, this activity and the
            // holder.
            val watch = ScoreEntryTextWatcher(showInPairs, myNotes, position, scoreEntryPos, this@DigitalScorecardsEnterScoresActivity, holder)
            holder.editScore.addTextChangedListener(watch)
            return view!!
        }

        // This is the player names on each scorecard
        private fun createPlayerNameView(mPlayerName: String): View {
            // Names are 18sp with 10dp above and below, one per line inside the row.
            val textView = TextView(mContext)
            textView.text = mPlayerName
            textView.textSize = 18f
            textView.typeface = proximaNovaFont
            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, toPixels(), 0, toPixels())
            textView.layoutParams = layoutParams
            return textView
        }
    }

    /**
     * Row views kept in the view's tag.
     */
    class ViewHolder {
        lateinit var editScore: EditText
        lateinit var dotsByHole: TextView
        lateinit var linearLayoutView: LinearLayout

        lateinit var playerNames: LinearLayout
    }
    /**
     * Static bodies the listener and observer classes call, each taking the activity explicitly.
     */
    companion object {
        const val TAG = "DigitalScorecardsEnterScoresActivity"
    
        /**
         * Applies one keypad key to the focused field. Only the clear-scores and save-scores keys
         * act without a focused EditText.
         */
        @JvmStatic
        fun onKeyboardButtonClick(activity: DigitalScorecardsEnterScoresActivity, viewTag: String, view: View) {
            when (viewTag) {
                "clear_scores" -> {
                    if (activity.areOriginalScores()) {
                        activity.clearScores()
                    } else {
                        activity.showUnsavedScoresDialog(viewTag)
                    }
                }
                "save_scores" -> {
                    // Decides whether save leads to review. In that case it waits for the server
                    // result, with the loading dialog, before clicking next; otherwise next is
                    // clicked at once.
                    activity.isNextReview = activity.nextTv.text.toString() == TranslationsStringsProvider.getString("review", activity)
                    if (activity.isNextReview) {
                        activity.loadingDialog.startLoadingDialog()
                    }
                    activity.saveScores()
                    activity.cacheSaveScoresTimestamp()
                    if (!activity.isNextReview) {
                        activity.next.performClick()
                    }
                }
                "C" -> {
                    // Removes the last character: "X12" becomes "X1". An empty field stays empty.
                    if (activity.currentFocus is EditText) {
                        var score = (activity.currentFocus as EditText).text.toString()
                        activity.value = score
                        if (activity.value.isNotEmpty()) {
                            activity.value = activity.value.substring(0, activity.value.length - 1)
                        } else {
                            score = (activity.currentFocus as EditText).text.toString()
                            activity.value = score
                            if (activity.value.isNotEmpty()) {
                                activity.value = activity.value.substring(0, activity.value.length - 1)
                            }
                        }
                        (activity.currentFocus as EditText).setText(activity.value)
                    }
                }
                "X" -> {
                    // Replaces any text except "1" with "X": "5" becomes "X", and "1" stays "1".
                    if (activity.currentFocus is EditText) {
                        val et = activity.currentFocus as EditText
                        if (et.text.toString() == "" || et.text.toString() != "1") {
                            et.setText("X")
                        }
                    }
                }
                "0" -> {
                    // Zero only extends "1" or "X1", giving "10" or "X10"; it is ignored
                    // otherwise.
                    if (activity.currentFocus is EditText) {
                        val et = activity.currentFocus as EditText
                        if (et.text.toString() == "1" || et.text.toString() == "X1") {
                            activity.value = et.text.toString() + "0"
                            et.setText(et.text.toString() + "0")
                        }
                    }
                }
                else -> {
                    // A digit after "X", "1", "X1" or an empty field is appended, so "1" and "4"
                    // give "14" and "X" and "3" give "X3". Any other text is replaced, so "5" then
                    // "3" gives "3".
                    if (activity.currentFocus is EditText) {
                        val et = activity.currentFocus as EditText
                        if (et.text.toString() == "X" && viewTag != "0") {
                            activity.value = et.text.toString() + viewTag
                            et.setText(activity.value)
                        } else if (et.text.toString() == "1" || et.text.toString() == "" || et.text.toString() == "X1") {
                            activity.value = et.text.toString() + viewTag
                            et.setText(activity.value)
                        } else {
                            activity.value = viewTag
                            et.setText(activity.value)
                        }
                    }
                }
            }

        }
    
        /**
         * Intent key for the starting hole, the same key computeHoles reads.
         */
        private const val HOLE_NUMBER = "hole_number"

        // Runs the navigation that was held back by the unsaved-scores dialog once the user continues
        @JvmStatic
        fun confirmUnsavedScores(sourceBtn: String, activity: DigitalScorecardsEnterScoresActivity, dialog: DialogInterface?, which: Int) {
            // Each action repeats what its button does when nothing was edited, without the
            // unsaved check, so "next" still prefers a pending mobile page and then review.
            when (sourceBtn) {
                "clear_scores" -> activity.clearScores()
                "burger_menu" -> activity.openDashboardActivity()
                "previous" -> activity.goNextPrev(sourceBtn)
                "next" -> {
                    if (activity.currentMobilePage != -1 && activity.nextPageExist[activity.currentMobilePage] && activity.numberOfPages > activity.currentMobilePage) {
                        activity.viewCurrentPage()
                    } else {
                        if (activity.nextTv.text.toString() == TranslationsStringsProvider.getString("review", activity)) {
                            activity.goToReview()
                        } else {
                            activity.goNextPrev(sourceBtn)
                        }
                    }
                }
            }
        }

        /**
         * Does nothing for the given dialog and button.
         */
        @JvmStatic
        fun onUnsavedScoresDialogClick(dialog: DialogInterface?, which: Int) {}

        // The members below are the bodies of the screen's listeners and observers, called by them
        // and by the shared listener classes that name them.
        @JvmStatic
        fun onActionClick(activity: DigitalScorecardsEnterScoresActivity, view: View?) {
            // Scrolls the leaderboard layout by one layout height.
            activity.lbWebViewLayout.scrollBy(0, activity.lbWebViewLayout.height)
        }

        @JvmStatic
        fun onGlobalLayoutChanged(activity: DigitalScorecardsEnterScoresActivity) = with(activity) {
            // The continue button shows only when the leaderboard plus action and tab bars are
            // taller than the screen. This applies only when the intent does not turn it off; the
            // default is on.
            val supportActionLayout = findViewById<LinearLayout>(R.id.support_action_layout)
            val tabRawHeight = supportActionLayout.measuredHeight + tabLayout.measuredHeight

            val webViewHasScroll = resources.displayMetrics.heightPixels < lbWebViewLayout.measuredHeight + tabRawHeight

            if (intent.getBooleanExtra("show_continue_next_page_button", true)) {
                continueNextMobilePage.visibility = if (webViewHasScroll) View.VISIBLE else View.INVISIBLE
            }
        }

        @JvmStatic
        fun handleViewClick(activity: DigitalScorecardsEnterScoresActivity, view: View?) {
            // Sends a back press through the dispatcher, as the menu icon does.
            activity.onBackPressedDispatcher.onBackPressed()
        }

        @JvmStatic
        fun onEnterScoresClick(activity: DigitalScorecardsEnterScoresActivity, view: View?) {
            // Shows the stored marker message with one OK button.
            AlertDialog.Builder(activity)
                .setMessage(activity.playersMarkerMessage)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        @JvmStatic
        fun onListenerClick(activity: DigitalScorecardsEnterScoresActivity, view: View?) {
            // Tapping the hole number returns from the leaderboard only when it is showing.
            if (!activity.isScoringPage) {
                activity.goToScoresView("web")
                activity.isScoringPage = !activity.isScoringPage
            }
        }

        @JvmStatic
        fun onStringViewClick(activity: DigitalScorecardsEnterScoresActivity, viewTag: String, view: View?) {
            // Hands the arrow tag to goToHole, which checks for unsaved edits.
            activity.goToHole(viewTag)
        }

        @JvmStatic
        fun handleScore(gifDrawable: GifDrawable, loopNumber: Int) {
            // Stops the GIF; the loop number is not used.
            gifDrawable.stop()
        }

        @JvmStatic
        fun onObserverResult(activity: DigitalScorecardsEnterScoresActivity, sent: Boolean?): Any {
            // Dismisses the save dialog, then clicks next when the save was to lead to review.
            activity.loadingDialog.dismiss()
            if (activity.isNextReview) {
                activity.next.performClick()
            }
            return Unit
        }

        @JvmStatic
        fun onFoursomesLoaded(activity: DigitalScorecardsEnterScoresActivity, foursomes: List<*>?): Any = with(activity) {
            @Suppress("UNCHECKED_CAST")
            updateFoursomes(foursomes!! as List<RetrofitFoursome>)
            // Runs the same hole setup as goNextPrev after updateFoursomes sets the starting hole,
            // then reveals the list and arrows and ends the loading dialog started in onCreate.
            computeHoles()
            populateViews()
            loadMobileBanners()
            loadMobilePages(currentHole)
            scrollView.visibility = View.VISIBLE
            nextPrevHoleView.visibility = View.VISIBLE
            loadingDialog.dismiss()
        }

        @JvmStatic
        fun invokeSetTextWithFade(textView: TextView, text: String, activity: DigitalScorecardsEnterScoresActivity, duration: Long, completion: Function0<*>?): Any = with(activity) {
            // Sets the text directly, then fades it in and runs the completion when done.
            textView.setText(text)
            textView.fadeInAnimation(duration) { completion?.invoke() }
        }

        /**
         * Calls the supplier and returns its result.
         */
        @JvmStatic
        fun invokeSupplier(supplier: Function0<*>): Any? = supplier.invoke()

        @JvmStatic
        fun onTouchEffect(viewTag: String, activity: DigitalScorecardsEnterScoresActivity, view: View, event: MotionEvent): Boolean =
            activity.onTouchEffect(viewTag, view, event)
    
    }
}
