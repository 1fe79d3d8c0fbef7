package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.content.DialogInterface
import android.graphics.Insets
import android.graphics.Point
import android.graphics.Rect
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowInsets
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.mixpanel.LeaderboardViewedParams
import com.alrilio.android.leaguegenius.mixpanel.MixpanelHelper
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardMarker
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.model.FoursomeModel
import com.alrilio.android.leaguegenius.model.RetrofitFoursome
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.DialogCancelListener
import com.alrilio.android.leaguegenius.ui.DialogClickDispatcher
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.roundToInt
import pl.droidsonroids.gif.GifImageView

class DigitalScorecardsEnterScoresActivity : GeniusActivity() {
    private lateinit var holePages: Map<Long, List<String>>
    private lateinit var holeMobileBanners: Map<Long, String>

    var activeMobilePage: Boolean = false
    private var currentMobilePage: Int = -1
    private val nextPageExist = BooleanArray(10) { false }
    private var numberOfPages = 0
    private lateinit var mWebView: WebView
    internal lateinit var mobileBannerWebView: WebView
    private lateinit var continueNextMobilePage: TextView
    private lateinit var parentRelativeLayout: RelativeLayout
    private lateinit var editScorePageContent: RelativeLayout
    private lateinit var mobilePageWebViewContent: ConstraintLayout
    private lateinit var gifImageView: GifImageView
    private lateinit var nextTv: TextView

    override fun getServiceClientTag(): String = "digital_scorecards_enter_scores"

    private fun showMobilePageContent() {
        parentRelativeLayout.setBackgroundColor(leagueColor)
        editScorePageContent.visibility = View.GONE
        mobilePageWebViewContent.visibility = View.VISIBLE
        // Even and odd page indexes alternate between the two web views, so the next page can use
        // the view the current one is not using.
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

    private fun showScoresContent() {
        mobilePageWebViewContent.visibility = View.GONE
        // Restores the default colour replacing the league colour set for mobile pages.
        parentRelativeLayout.setBackgroundColor(getColor(R.color.defaultPrimaryColor))
        editScorePageContent.visibility = View.VISIBLE

        //discard banner webview gif
        gifImageView.visibility = View.GONE
        mobileBannerWebView.visibility = View.GONE

        activeMobilePage = false
    }

    private fun showUnsavedScoresDialog(action: String): androidx.appcompat.app.AlertDialog = androidx.appcompat.app.AlertDialog.Builder(this)
        .setMessage(TranslationsStringsProvider.getString("unsaved_scores_alert", this))
        .setPositiveButton(TranslationsStringsProvider.getString("continue_text", this), DialogClickDispatcher(this, action))
        .setNegativeButton(TranslationsStringsProvider.getString("cancel", this), DialogCancelListener(1))
        .show()

    private lateinit var enterScoresPartial: ConstraintLayout
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    private lateinit var mNotes: ArrayList<DigitalScorecardPlayer>

    private var currentHole: Int = 0
    private var teeName: String? = null
    private lateinit var foursomes: MutableList<FoursomeModel>
    private var leagueColor: Int = 0
    private lateinit var scoringViewModel: ScoringViewModel

    /**
     * Converts dp to whole pixels. At density 2.0 the default 10 dp gives 20 px.
     */
    private fun toPixels(dim: Int = 10): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dim.toFloat(),
        resources.displayMetrics,
    ).roundToInt()

    private fun trackMixpanelEvent(tracked: String) {
        MixpanelHelper.trackLeaderboardViewed(LeaderboardViewedParams(tracked))
    }

    private fun updateFoursomes(foursomesData: List<RetrofitFoursome>) {
        digitalScorecardFoursome = DigitalScorecardFoursome()

        foursomes = mutableListOf()
        for (foursome in foursomesData) {
            foursomes.add(foursome.foursome)
        }

        // currentPlayerId must belong to one of the foursomes. If it does not, reading
        // currentFoursome below throws UninitializedPropertyAccessException.
        lateinit var currentFoursome: FoursomeModel
        for (foursome in foursomes) {
            for (player in foursome.players) {
                val handicapInfo = foursome.handicapInfo

                if (currentPlayerId == player.id) {
                    currentFoursome = foursome
                    teeName = foursome.tee.name
                    teeName = if (teeName.isNullOrEmpty()) {
                        ""
                    } else {
                        // Names longer than 15 characters keep their first 15 and end in "..."
                        // with no closing bracket. "Championship Blue Tees" becomes "
                        // (Championship Bl...". A short name such as "Blue" becomes " (Blue)".
                        if (teeName!!.length > 15) {
                            " (" + teeName!!.substring(0, 15) + "..."
                        } else {
                            " (" + teeName + ")"
                        }
                    }

                    digitalScorecardFoursome.shotgunHole = foursome.shotgun_hole.toInt()
                    digitalScorecardFoursome.foursomeId = foursome.id
                    digitalScorecardFoursome.yards = foursome.tee.yardage
                    digitalScorecardFoursome.par = foursome.tee.par
                    digitalScorecardFoursome.holeLabels = foursome.tee.hole_labels
                    val digitalScorecardMarkers: DigitalScorecardMarker = player.digitalScorecardMarkers

                    val digitalScorecardPlayer1 = getDigitalScorecardPlayer(player, digitalScorecardMarkers, foursome.tee.par, foursome.tee.handicap, handicapInfo)
                    val notes1 = player.notesScoreArray
                    digitalScorecardPlayer1.notesScores = listToString(notes1)
                    digitalScorecardFoursome.setPlayerNotes(digitalScorecardPlayer1)
                    holePages = foursome.mobile_pages
                    holeMobileBanners = foursome.mobile_banners
                    scoringViewModel.fetchDigitalScorecardScoreRequests()
                }
            }
            // Once the current player's notes are set, the remaining foursomes are skipped.
            if (digitalScorecardFoursome.playerNotes != null) {
                break
            }
        }

        // Every player of the matched foursome, the current player included, is added in roster
        // order.
        for (player in currentFoursome.players) {
            val digitalScorecardMarkers: DigitalScorecardMarker = player.digitalScorecardMarkers

            val digitalScorecardPlayer = getDigitalScorecardPlayer(player, digitalScorecardMarkers, currentFoursome.tee.par, currentFoursome.tee.handicap, currentFoursome.handicapInfo)
            val notes = player.notesScoreArray
            digitalScorecardPlayer.notesScores = listToString(notes)
            digitalScorecardFoursome.addPlayer(digitalScorecardPlayer)
        }

        // An existing marker list is kept and only a missing one is built.
        if (digitalScorecardFoursome.markerList == null) {
            digitalScorecardFoursome.createMarkerList()
        }

        // Stores the starting hole in the intent so later reads of HOLE_NUMBER get the first
        // available hole.
        intent.putExtra(HOLE_NUMBER, computeFirstAvailableHole())
    }

    private fun updateLocalScores(scores: List<Int>, notes: List<Int>) {
        // scores needs at least one entry per marker and notes one per mNotes entry, matched by
        // index. Values are written at currentHole only.
        for (i in digitalScorecardFoursome.markerList.indices) {
            digitalScorecardFoursome.markerList[i].setScores(scores[i].toString(), currentHole)
        }

        for (i in mNotes.indices) {
            mNotes[i].setNotesScores(notes[i].toString(), currentHole)
        }
    }

    private var currentPlayerId: String = ""
    private lateinit var keyboardLayout: View

    private fun viewCurrentPage() {
        // The label shows the page before the increment below. With currentMobilePage 0 and three
        // pages it reads "<continue> 1 / 3", and the index then moves to 1. With fewer than two
        // pages there is no counter.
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
     * With two characters only "X1" is refused. Any three-character text is accepted. For all
     * other lengths, including empty, only "1" and "X" are refused.
     */
    fun canRequestFocus(text: String): Boolean = when (text.length) {
        2 -> text != "X1"
        3 -> true
        else -> text != "1" && text != "X"
    }

    private var startClickTime: Long = 0
    private lateinit var startPoint: Point
    private lateinit var endPoint: Point
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val outRect = Rect()
        val outRectEditScore = Rect()
        // outRect is the keyboard's on-screen area. isTouchOutsideKeyboard is true when the raw
        // touch point lies inside it.
        keyboardLayout.getGlobalVisibleRect(outRect)

        val windowMetrics = windowManager.currentWindowMetrics
        val insets: Insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        // The width is the window width minus the left and right system-bar insets, ignoring
        // whether the bars are visible.
        outRectEditScore.right = windowMetrics.bounds.width() - insets.left - insets.right

        val isTouchOutsideKeyboard = outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())
        val isTouchWithingEditScoreLayout = outRectEditScore.contains(ev.rawX.toInt(), ev.rawY.toInt())

        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                endPoint = Point(ev.x.toInt(), ev.y.toInt())
                // A touch counts as a click only if it lasted less than the system tap timeout and
                // moved under 25 px on each axis.
                val isQuickTap = System.currentTimeMillis() - startClickTime < ViewConfiguration.getTapTimeout()
                val isAClick = (
                    abs(endPoint.x - startPoint.x) < 25
                    ) && (
                    abs(endPoint.y - startPoint.y) < 25
                    ) && isQuickTap
                // Focus is cleared and the keyboard hidden only for a click that lands outside
                // both areas.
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

        // The event is always passed on, so child views still receive it.
        return super.dispatchTouchEvent(ev)
    }

    fun getKeyboardButtonListener(sourceBtn: String): View.OnClickListener {
        return EnterScoresClickListener(sourceBtn, this, 0)
    }

    companion object {
        private const val HOLE_NUMBER = "hole_number"

        // Runs the navigation that was held back by the unsaved-scores dialog once the user continues
        internal fun onUnsavedScoresDialogConfirmed(sourceBtn: String, activity: DigitalScorecardsEnterScoresActivity, dialog: DialogInterface?, which: Int) {
            // An unknown sourceBtn falls through and does nothing.
            when (sourceBtn) {
                "clear_scores" -> activity.clearScores()
                "burger_menu" -> activity.openDashboardActivity()
                "previous" -> activity.goNextPrev(sourceBtn)
                "next" -> {
                    // The -1 check runs first, so nextPageExist is never read at index -1. The
                    // array holds 10 entries, so the page index must stay below 10.
                    if (activity.currentMobilePage != -1 && activity.nextPageExist[activity.currentMobilePage] && activity.numberOfPages > activity.currentMobilePage) {
                        activity.viewCurrentPage()
                    } else {
                        // The text of nextTv is compared with the translated "review" string to
                        // decide whether this step ends on the review screen.
                        if (activity.nextTv.text.toString() == TranslationsStringsProvider.getString("review", activity)) {
                            activity.goToReview()
                        } else {
                            activity.goNextPrev(sourceBtn)
                        }
                    }
                }
            }
        }

        internal fun onUnsavedScoresDialogCancelled(dialog: DialogInterface?, which: Int) {}
    }
}
