package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.model.FoursomeModel
import com.alrilio.android.leaguegenius.network.connectivity.ConnectivityObserver
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel
import com.google.android.material.tabs.TabLayout
import delegates.PropertyDelegate
import pl.droidsonroids.gif.GifImageView
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

class DigitalScorecardsEnterScoresActivity : GeniusActivity() {

    companion object {
        const val TAG = "DigitalScorecardsEnterScoresActivity"
    }

    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    
    private lateinit var swipeHintWritePrefs: SharedPreferences.Editor

    private lateinit var scoringViewModel: ScoringViewModel
    private lateinit var foursomeViewModel: FoursomeViewModel
    private var numberOfHoles: Int = 0
    private var foursomes : List<FoursomeModel>? = null

    private var mDistanceUnitsAbv: String? = null
    private var mSelectedScorecard = 0

    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var mWebView: WebView? = null
    private var mUploadMessage: ValueCallback<Uri>? = null

    private lateinit var holeText: String
    private var teeName: String? = null

    // Scorecard specific
    private var mAdapter: DigitalScorecardsEnterScoresAdapter? = null

    // detail info
    private var roundId: String = "" //check where to find the roundId

    private var currentPlayerId: String = ""
    private var currentHoleNumberView:TextView? = null

    private var back9: Boolean = false

    private var leagueColor: Int = 0
    private var leagueName: String? = null

    private var awesomeFont: Typeface? = null
    private var proximaNovaBoldFont: Typeface? = null
    private var proximaNovaFont: Typeface? = null
    private var playersMarkerMessage: String? = null

    private var connectivityObserver: ConnectivityObserver? = null
    private var connectivityStatus: ConnectivityObserver.Status? = null

    private lateinit var listLinearLayout: LinearLayout
    private lateinit var listNotesLayout:LinearLayout

    private var btn1: Button? = null
    private var btn2: Button? = null
    private var btn3: Button? = null
    private var btn4: Button? = null
    private var btn5: Button? = null
    private var btn6: Button? = null
    private var btn7: Button? = null
    private var btn8: Button? = null
    private var btn9: Button? = null
    private var btn0: Button? = null
    private var btnC: Button? = null
    private var btnX: Button? = null
    private var btnSaveScores: Button? = null
    private var nextArrow: ImageView? = null
    private var prevArrow:ImageView? = null
    private var nextHole: Int = 0
    private var prevHole:Int  = 0
    private var currentHole:Int  = 0
    private var isNextReview: Boolean = false
    private var mPlayerView: LinearLayout? = null
    private lateinit var mNotes: ArrayList<DigitalScorecardPlayer>
    private var mNotesTeams: ArrayList<String?>? = null
    private var mTeams: List<String>? = null
    private var shotgunHole: Int = 0
    private var markersNotesTv: TextView? = null
    private var yourMarkerMessageView: TextView? = null
    private var markerNotesView:LinearLayout? = null
    private var infoIconIv:ImageView? = null
    private var menuImage: TextView? = null
    private var webView: WebView? = null
    lateinit var mobileBannerWebView: WebView
    private lateinit var gifImageView: GifImageView
    private var next:LinearLayout? = null
    private var mobileBannerRelativeLayout:RelativeLayout? = null
    private var parentRelativeLayout:RelativeLayout? = null

    private lateinit var digitalScorecardWritePrefs: SharedPreferences.Editor
    

    private var playersTv: TextView? = null

    private var digitalScorecardPrefs: SharedPreferences? = null
    private var swipeHintPrefs: SharedPreferences? = null

    private var prev:LinearLayout? = null
    private var nextTv:TextView? = null
    private var prevTv: TextView? = null
    private var nextPrevHoleView: ConstraintLayout? = null
    private var keyboardLayout: View? = null
    private var mobilePageWebViewContent:ConstraintLayout? = null
    private var continueNextMobilePage: TextView? = null

    private var leaderboardTab: TabLayout.Tab? = null
    private var scoringTab: TabLayout.Tab? = null

    // For Mobile Banners and Banner Pages
    private var numberOfPages: Int = 0
    private var isLbSet: Boolean = false

    private var tabLayout: TabLayout? = null
    private var editScorePageContent:RelativeLayout? = null

    private var lbWebViewLayout:ConstraintLayout? = null
    private var scrollView:ScrollView? = null

    private var lastHole: Int = 0

    private var currentParYardsView:TextView? = null

    private var enterScoresPartial:ConstraintLayout? = null

    var activeMobilePage: Boolean = false

    private var keyboardShowing = false

    private var loadingDialog: LoadingDialog? = null
    /**
     * -1 means no mobile page has been shown yet.
     */
    private var currentMobilePage = -1
    /**
     * Holds one flag per page slot, so only 10 slots exist, and all start false.
     */
    private val nextPageExist = BooleanArray(10)
    private var isFreshActivity = true
    private var isScoringPage = true

    private var btnClearScores: Button? = null
    private var startClickTime: Long = 0

    private var startPoint: Point? = null
    private var endPoint: Point? = null

    private var holeMobileBanners: Map<Long, String>? = null
    private var holePages:Map<Long, List<String>>? = null
    private var currentHolePages:ArrayList<String>? = null
    private var currentHoleBanners: String? = null
    private var value = ""

    // Scoring variables
    private val currentPlayerScores = ArrayList<String>()
    private val currentNoteScores = ArrayList<String>()

    private var showPlayersInPairs: Boolean by PropertyDelegate()
    private var numberOfPlayersInPairs: Int by PropertyDelegate()

    private var foursomeId: String = ""

    /**
     * The edited values are compared by position, so currentNoteScores must follow mNotes order
     * and currentPlayerScores must follow getMarkerList() order. Both lists empty counts as
     * unchanged.
     */
    private fun areOriginalScores(): Boolean {
        currentNoteScores.forEachIndexed { position, score ->
            if (getScoreValue(score) != getScoreValue(mNotes[position].getNotes(currentHole))) {
                // The first mismatch ends the check, and any later positions are not read.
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

    private fun cacheFutureDate() {
        // The stored date is 60 days after now, not the current time.
        val now = Instant.now().plus(Duration.ofDays(60))

        // A fixed clock at that instant makes ZonedDateTime.now() return exactly the shifted
        // instant in the system zone.
        val clock = Clock.fixed(now, ZoneId.systemDefault())
        val currentTime = ZonedDateTime.now(clock)
        // ZonedDateTime.toString() is ISO-8601 with the zone id in brackets, so any reader must
        // parse that form. apply() writes in the background, so the value is not on disk yet when
        // this returns.
        swipeHintWritePrefs.putString("swipe_hint_date", currentTime.toString()).apply()
    }

    private fun cacheSaveScoresTimestamp() {
        val currentTime = OffsetDateTime.now()
        // OffsetDateTime.toString() keeps the UTC offset but no zone id. This differs from the
        // format stored under "swipe_hint_date".
        digitalScorecardWritePrefs.putString("current_date_time", currentTime.toString()).apply()
    }

    private fun clearMobileBannerWebView() {
        mobileBannerWebView.visibility = View.GONE
        gifImageView.visibility = View.GONE
    }

    private fun clearScores() {
        // The old rows are removed before populateViews adds them again, otherwise each clear
        // would leave duplicate player and note rows.
        listLinearLayout.removeAllViews()
        listNotesLayout.removeAllViews()

        computeHoles()
        populateViews()
        loadMobileBanners()
        // loadMobilePages reads currentHole only after computeHoles has run.
        loadMobilePages(currentHole)
        if(keyboardShowing) {
            hideKeyboard()
        }
    }

    // Returns the first hole without a score for the player this player marks for,
    // within the range of holes played in the foursome's scoring regime.
    private fun computeFirstAvailableHole(): Int {
        var holes: List<String>? = null
        val player =
            digitalScorecardFoursome.foursomePlayers.firstOrNull { player ->
                player.id == currentPlayerId
            }
        if (player != null) {
            val markerFor = player.markerFor
            if (markerFor != null) {
                // The markerFor value goes through S8.v_2.k0 before it is matched against player
                // ids. A null result leaves holes null, so each regime returns its default hole.
                val marker = S8.v_2.k0(markerFor)
                if (marker != null) {
                    val markedPlayer =
                        digitalScorecardFoursome.foursomePlayers.firstOrNull { markedPlayer ->
                            markedPlayer.id == marker
                        }
                    holes = markedPlayer?.scores?.split(",")
                }
            }
        }

        return when (digitalScorecardFoursome.scoringRegime) {
            1 -> {
                // subList(0, 9) needs at least 9 entries in the split scores, or it throws
                // IndexOutOfBoundsException.
                val constraint = holes?.subList(0, 9)
                if (constraint != null) {
                    // The scores list holds the text "null" for a hole with no score, so the match
                    // is on that string, not on a Kotlin null. indexOfFirst gives -1 when every
                    // hole is scored, so the result is 0 and falls outside 1..9, returning 0. With
                    // "4,5,null,…" the index is 2, giving hole 3.
                    val number = constraint.indexOfFirst { element -> element == "null" } + 1
                    if (number in 1..9) number else 0
                } else {
                    0
                }
            }
            2 -> {
                // subList(9, 18) needs at least 18 entries in the split scores, or it throws.
                val constraint = holes?.subList(9, 18)
                if (constraint != null) {
                    // This adds 10 because the search covers only entries 9..17. Fully scored
                    // gives -1 + 10 = 9, which is outside 10..18, so 10 is returned. A first empty
                    // slot at index 0 of the sublist gives hole 10.
                    val number = constraint.indexOfFirst { element -> element == "null" } + 10
                    if (number in 10..18) number else 10
                } else {
                    10
                }
            }
            3 -> {
                if (holes != null) {
                    // This searches all holes. No empty slot gives 0, and so does a "null" past
                    // index 17.
                    val number = holes.indexOfFirst { element -> element == "null" } + 1
                    if (number in 1..18) number else 0
                } else {
                    0
                }
            }
            else -> 0
        }
    }

    
}
