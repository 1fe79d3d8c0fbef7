package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.transition.TransitionManager
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowMetrics
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.utils.OnSwipeTouchListener
import kotlin.properties.Delegates

class DigitalScorecardsEnterScoresActivity : GeniusActivity() {

    private lateinit var loadingDialog: LoadingDialog
    private var keyboardShowing: Boolean = false

    private var roundId: String = ""
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    private var showPlayersInPairs: Boolean by Delegates.notNull()
    private var numberOfPlayersInPairs: Int by Delegates.notNull()
    private lateinit var enterScoresPartial: ConstraintLayout // For leaderboard animation

    private var numberOfPages: Int = 0
    private var currentMobilePage = -1
    private val nextPageExist = BooleanArray(10)
    private lateinit var lbWebViewLayout: ConstraintLayout

    private lateinit var leagueName: String
    private var leagueColor: Int = 0
    private var isLbSet: Boolean = false

    private var currentHole: Int = 0
    private var isNextReview: Boolean = false
    private lateinit var listLinearLayout: LinearLayout
    private lateinit var listNotesLayout: LinearLayout
    lateinit var mobileBannerRelativeLayout: RelativeLayout
    private lateinit var next: LinearLayout
    private lateinit var nextArrow: ImageView
    private var nextHole: Int = 0
    private lateinit var nextTv: TextView
    private lateinit var prev: LinearLayout
    private lateinit var prevArrow: ImageView
    private var prevHole: Int = 0
    private lateinit var prevTv: TextView
    private lateinit var webView: WebView
    var value: String = ""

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

    private val screenWidth: Int
        get() {
            // Needs API 30 for currentWindowMetrics.
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            // Insets ignoring visibility keep this value steady when system bars hide or show; for
            // example, a 2400-wide window with a 126 side bar gives 2274.
            return windowMetrics.bounds.width() - insets.left - insets.right
        }

    // Open webview to see scores
    private fun goToWebView(viewSource: String) {
        // Only a swipe from the scores view opens the leaderboard, so repeated swipes while it is
        // already showing do nothing.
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
            animWeb.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // The scores layout is hidden only after the slide ends, so it stays visible
                // behind the incoming leaderboard during the animation.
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
        // Mirrors goToWebView: only a swipe from the web view returns to scores.
        if (viewSource == "web") {
            val width = screenWidth
            enterScoresPartial.visibility = View.VISIBLE
            enterScoresPartial.bringToFront()
            // Slides in from one screen width to the left and ends at the leaderboard's current x.
            val animScores = ObjectAnimator.ofFloat(enterScoresPartial, "translationX", enterScoresPartial.x - width, lbWebViewLayout.x)
            animScores.duration = 500
            animScores.start()
            animScores.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The leaderboard is hidden at the end, not the start, so the screen is never
                    // blank mid-slide.
                    lbWebViewLayout.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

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
        // Returning false leaves the event unconsumed, so the click listener still runs after the
        // pressed colours change.
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun getOnTouchListenerEffect(clickSource: String): View.OnTouchListener {
        return View.OnTouchListener { view, event -> onTouchEffect(clickSource, view, event) }
    }

    private fun getNextPrevListener(viewTag: String): View.OnClickListener {
        return View.OnClickListener { goToHole(viewTag) }
    }

    private fun goToHole(viewTag: String) {
        if (areOriginalScores()) {
            // Remaining mobile pages for this hole are shown before moving to another hole;
            // currentMobilePage of -1 means no page is showing, which also keeps the array index
            // in range.
            if (viewTag == "next" && currentMobilePage != -1 && nextPageExist[currentMobilePage] && numberOfPages > currentMobilePage) {
                viewCurrentPage()
            } else if (nextTv.text.toString() == TranslationsStringsProvider.getString("review", this) && viewTag == "next") {
                goToReview()
            } else {
                goNextPrev(viewTag)
            }
        } else {
            // The tag is passed on so the dialog can resume the same navigation afterwards.
            showUnsavedScoresDialog(viewTag)
        }
    }

    private fun goNextPrev(viewTag: String) {
        val holeNumber = if (viewTag == "next") nextHole else prevHole
        // The target hole is written into this activity's intent before the views are rebuilt from
        // it.
        intent.putExtra("hole_number", holeNumber)
        listLinearLayout.removeAllViews()
        listNotesLayout.removeAllViews()
        mobileBannerRelativeLayout.visibility = View.GONE
        // Page state is reset before loading the new hole's pages so the next tap does not read
        // the previous hole's page.
        currentMobilePage = -1
        computeHoles()
        populateViews()
        loadMobileBanners()
        loadMobilePages(currentHole)
    }

    private fun goToReview() {
        val intent = Intent(this, ScoreReviewActivity::class.java)
        intent.putExtra("round_id", roundId)
        intent.putExtra("league_colors", leagueColor)
        intent.putExtra("league_name", leagueName)
        intent.putExtra("comes_from_enter_scores", true)
        startGeniusActivity(intent)
    }

    private fun hideKeyboard() {
        enterScoresPartial.clearFocus()
        val constraintSet = ConstraintSet()
        constraintSet.clone(enterScoresPartial)
        constraintSet.connect(R.id.hole_layout, ConstraintSet.TOP, R.id.body_constraint_layout, ConstraintSet.BOTTOM, 0)
        constraintSet.clear(R.id.hole_layout, ConstraintSet.BOTTOM)

        // Must run before applyTo so the constraint change is animated.
        TransitionManager.beginDelayedTransition(enterScoresPartial)
        constraintSet.applyTo(enterScoresPartial)
        keyboardShowing = false
    }

    // "X" is stored as -2 and "X<n>" as -100 - n
    private fun getScoreValue(str: String): Int {
        var score = 0

        if (str.contains("X")) {
            if (str == "X") {
                // For example "X5" gives -105 and "X12" gives -112; an empty string or "null"
                // gives 0, and any other non-numeric text throws NumberFormatException.
                score = -2
            } else {
                score = str.replace("X", "").toInt()
                score = -100 - score
            }
        } else if (str != "" && str != "null") {
            score = str.toInt()
        }

        return score
    }

    private fun getScoreToDisplay(score: String): String {
        var scoreStr = score
        if (score == "null" || score == "0") {
            scoreStr = ""
        } else if (score == "-2") {
            scoreStr = "X"
        } else if (score.toInt() < -100) {
            // Inverse of getScoreValue for n below 100: "-105" becomes "X5"; "0" and "null" show
            // as blank.
            scoreStr = "X" + (-score.toInt() % 100)
        }
        return scoreStr
    }

    // Groups the players into "start_count" entries, by pairs or by scoring regime
    private fun getTeams(mEntries: List<DigitalScorecardPlayer>, holePerHole: Boolean): List<String> {
        val aStrings = ArrayList<String>()
        var index = 0
        var x = 0
        var indexStart = 0
        while (x < mEntries.size) {
            // Pair mode cuts fixed-size groups and shrinks the last one, e.g. 5 players in pairs
            // of 2 give "0_2", "2_2", "4_1".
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
                // Otherwise a player whose regime contains "x" joins the current group and any
                // other player starts a new one, e.g. regimes a, x, b, x give "0_2", "2_2".
                var str = mEntries[x].scoringRegimeArray
                if (holePerHole) {
                    // Hole-by-hole grouping reads the regime of the current hole instead of the
                    // player's overall regime.
                    str = mEntries[x].getScoringRegimeArray(currentHole)
                }
                // Throws if a player has no regime string.
                if (str!!.contains("x")) {
                    index++
                    if (x == mEntries.size - 1) {
                        aStrings.add("${indexStart}_$index")
                    }
                } else {
                    // A single player never opens a group here, so the branch below emits it as
                    // "0_1".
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

    companion object {

        private fun keyboardButtonClick(viewTag: String, activity: DigitalScorecardsEnterScoresActivity, view: View) {
            when (viewTag) {
                "clear_scores" -> {
                    if (activity.areOriginalScores()) {
                        activity.clearScores()
                    } else {
                        activity.showUnsavedScoresDialog(viewTag)
                    }
                }
                "save_scores" -> {
                    // The review label decides the flow: on the last hole the loading dialog is
                    // shown and the screen does not advance.
                    activity.isNextReview = activity.nextTv.text.toString() == TranslationsStringsProvider.getString("review", activity)
                    if (activity.isNextReview) {
                        activity.loadingDialog.startLoadingDialog()
                    }
                    activity.saveScores()
                    activity.cacheSaveScoresTimestamp()
                    if (!activity.isNextReview) {
                        // Advances by the same path as tapping next.
                        activity.next.performClick()
                    }
                }
                "C" -> {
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
                    if (activity.currentFocus is EditText) {
                        val et = activity.currentFocus as EditText
                        // Replaces any content except "1", so X cannot follow a leading 1.
                        if (et.text.toString() == "" || et.text.toString() != "1") {
                            et.setText("X")
                        }
                    }
                }
                "0" -> {
                    if (activity.currentFocus is EditText) {
                        val et = activity.currentFocus as EditText
                        // Zero is only accepted as the second digit, giving 10 or X10; a lone 0 is
                        // never entered.
                        if (et.text.toString() == "1" || et.text.toString() == "X1") {
                            activity.value = et.text.toString() + "0"
                            et.setText(et.text.toString() + "0")
                        }
                    }
                }
                else -> {
                    if (activity.currentFocus is EditText) {
                        val et = activity.currentFocus as EditText
                        // A digit after "X" makes an X score such as "X5".
                        if (et.text.toString() == "X" && viewTag != "0") {
                            activity.value = et.text.toString() + viewTag
                            et.setText(activity.value)
                        } else if (et.text.toString() == "1" || et.text.toString() == "" || et.text.toString() == "X1") {
                            activity.value = et.text.toString() + viewTag
                            et.setText(activity.value)
                        } else {
                            // Any other content is replaced, so a field holds at most two digits.
                            activity.value = viewTag
                            et.setText(activity.value)
                        }
                    }
                }
            }

        }
    }
}
