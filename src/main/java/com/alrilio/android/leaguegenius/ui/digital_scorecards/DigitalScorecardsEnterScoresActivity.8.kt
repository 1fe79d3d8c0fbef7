package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Html
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialRequiredData
import com.alrilio.android.leaguegenius.network.connectivity.ConnectivityObserver
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import delegate.PlayersInPairsDelegate
import java.time.ZonedDateTime
import kotlin.math.absoluteValue

// This file holds part of the DigitalScorecardsEnterScoresActivity class: view population, score saving,
// dot display, web view setup and the keyboard layout. The other members live in the class's other parts.
class DigitalScorecardsEnterScoresActivity : GeniusActivity() {

    private var showPlayersInPairs: Boolean by PlayersInPairsDelegate<Boolean>()

    private var numberOfPlayersInPairs: Int by PlayersInPairsDelegate<Int>()

    private var currentHole: Int = 0
    private var roundId: String = ""
    private var foursomeId: String = ""
    private var isLbSet: Boolean = false
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    private lateinit var mTeams: List<String>
    private lateinit var mNotes: ArrayList<DigitalScorecardPlayer>
    private lateinit var tabLayout: TabLayout
    private lateinit var mAdapter: DigitalScorecardsEnterScoresAdapter
    internal val currentPlayerScores = ArrayList<String>()
    internal val currentNoteScores = ArrayList<String>()
    private var leagueColor: Int = 0
    private lateinit var connectivityStatus: ConnectivityObserver.Status
    private var keyboardShowing: Boolean = false
    private lateinit var listLinearLayout: LinearLayout
    private lateinit var enterScoresPartial: ConstraintLayout
    private lateinit var mPlayerView: LinearLayout
    private lateinit var btnSaveScores: Button
    private lateinit var btnClearScores: Button
    private lateinit var scoringViewModel: ScoringViewModel
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var mUploadMessage: ValueCallback<Uri>? = null
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var swipeHintPrefs: SharedPreferences
    private lateinit var webView: WebView

    private fun populateViews() {
        mTeams = getTeams(digitalScorecardFoursome.`markerList`, true)
        mAdapter = DigitalScorecardsEnterScoresAdapter()
        for (index in mTeams.indices) {
            // One view per team, for player 0, unless pairs mode applies.
            if (digitalScorecardFoursome.isScoringRegimeArray || !showPlayersInPairs) {
                val view = mAdapter.getView(index, 0, null, null, false, true)
                listLinearLayout.addView(view)
            } else {
                // In pairs mode a team key is "start_count": "2_2" adds views for players 2 and 3,
                // with the end exclusive. A part that is not a number throws, and a key without
                // "_" fails on array[1].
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
            setCornersAndBackground(mPlayerView, getColor(2131099763))
        } else {
            mPlayerView.visibility = View.GONE
        }

        computeNotesTeam()
        // Runs after every row exists, so focusing index 0 finds a view.
        focusNext(0, true, false)
    }
    
    /**
     * Each entry becomes one comma-terminated field: "0" is sent as -2, the text "null" as 0, and
     * anything else unchanged. Three -1 fields always close the string. For example,
     * ["4","0","null"] gives "4,-2,0,-1,-1,-1", and an empty list gives "-1,-1,-1".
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

    private fun saveScores() {
        // Get score and note player ids
        val scorePlayerIds = ArrayList(digitalScorecardFoursome.`markerList`.map { it.`id` })
        val notePlayerIds = ArrayList(mNotes.map { it.`id` })

        // Get score and note values
        val scores = ArrayList(currentPlayerScores.map { getScoreValue(it) })
        val notes = ArrayList(currentNoteScores.map { getScoreValue(it) })

        // Online, the edit goes straight out. Offline, the request is built with roundId and kept
        // locally.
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

        // The local copy is updated on both paths, so the screen reflects the entry even when it
        // was only queued.
        updateLocalScores(scores, notes)
    }

    private fun setCornersAndBackground(view: View?, @ColorInt color: Int) {
        (view!!.background as GradientDrawable).apply {
            cornerRadius = 20F
            setStroke(0, Color.TRANSPARENT)
            setColor(color)
        }
    }

    private fun setDots(textView: TextView, player: DigitalScorecardPlayer, hole: Int) {
        // When there are no dots at all, the view's visibility is left untouched.
        if (player.`combinedDotsByHole` != "") {
            textView.visibility = View.VISIBLE
            // Holes are 1-based here, but the per-hole lookup is 0-based.
            val stringDots = player.getCombinedDotsByHole(hole - 1)!!

            if (!stringDots.contains("-")) { // dots followed by an optional handicap fraction
                // Only the first character is read as the dot count. The % 10 keeps it to one
                // digit.
                val dogDots = stringDots.substring(0, 1).toInt().absoluteValue % 10
                var hcp = 0
                try {
                    // The part from index 2 on is the handicap fraction. If the string is shorter
                    // or not numeric, the exception is swallowed and hcp stays 0, so no fraction
                    // is shown.
                    hcp = stringDots.substring(2).toInt()
                } catch (e: Exception) {}

                for (a in 0 until dogDots) {
                    textView.append("\u2022")
                }

                if (hcp != 0) {
                    textView.append(Html.fromHtml(decToFraction(hcp), Html.FROM_HTML_MODE_LEGACY))
                }
            } else {
                textView.textSize = 10F
                // A "-" value is parsed as a number, so "-1" shows one "+". The smaller text size
                // is set even when nothing is drawn.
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

    private fun setLeagueColor() {
        val defaultColor = if (packageName == "com.golfgenius.android.usgatm")
            getColor(2131099785)
        else
            getColor(2131099784)

        // A colour passed in the intent wins over the package default.
        leagueColor = intent.getIntExtra("league_colors", defaultColor)

        btnSaveScores.setBackgroundColor(leagueColor)
        btnClearScores.setTextColor(leagueColor)
        tabLayout.setSelectedTabIndicatorColor(leagueColor)
    }

    private fun setRulesOfficialFoursomeLastHole(lastHole: Int) {
        if (RulesOfficialRequiredData.`foursomes`.isNotEmpty()) {
            // Only the first foursome is updated. With none, nothing happens.
            RulesOfficialRequiredData.`foursomes`[0].lastHole = lastHole
        }
    }

    private fun TextView.setTextWithFade(text: String, duration: Long = 300, completion: (() -> Unit)? = null) {
        fadeOutAnimation(duration = duration) {
            // The new text is set only after the fade-out ends. completion runs after the fade-in.
            setText(text)
            fadeInAnimation(duration) { completion?.invoke() }
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        CookieSyncManager.createInstance(this@DigitalScorecardsEnterScoresActivity)
        val cookieManager = CookieManager.getInstance()
        // The API session cookie is set for the base host, so pages load under the same session.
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
                // This is not an override. It keeps the callback so the chooser result can be
                // delivered to the page later.
                fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                    mUploadMessage = uploadMsg
                    val i = Intent(Intent.ACTION_GET_CONTENT)
                    i.addCategory(Intent.CATEGORY_OPENABLE)
                    i.type = "image/*"
                    resultLauncher.launch(Intent.createChooser(i, TranslationsStringsProvider.getString("file_chooser", this@DigitalScorecardsEnterScoresActivity)))
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    loadingDialog.dismiss()
                    // isLbSet limits the rotate hint to the first finished page of this activity.
                    if (!isLbSet) {
                        Toast.makeText(this@DigitalScorecardsEnterScoresActivity, TranslationsStringsProvider.getString("flip_your_device", this@DigitalScorecardsEnterScoresActivity), Toast.LENGTH_LONG).show()
                        isLbSet = true
                    }
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                    // If already showing, leave as is
                    if (loadingDialog.isNotShowing) {
                        // A failure to show the dialog is only logged, so the page load goes on.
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

    private fun shouldOpenSwipeHint(): Boolean {
        val swipeHintSeen = swipeHintPrefs.getString("swipe_hint_date", "")!!
        val todayDate = ZonedDateTime.now()
        if (swipeHintSeen.isNotEmpty()) {
            // The stored value must be a zoned date-time string, or parse throws. The hint shows
            // when nothing is stored or the stored date has passed. Each time it shows, a new
            // future date is cached, so it stays hidden until then.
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

    private fun showKeyboard() {
        val constraintSet = ConstraintSet().apply {
            clone(enterScoresPartial)
            // Anchoring the bottom and clearing the top moves the view down to the other view's
            // bottom edge.
            connect(2131362768, ConstraintSet.BOTTOM, 2131362364, ConstraintSet.BOTTOM, 0)
            clear(2131362768, ConstraintSet.TOP)
        }
        // This must come before applyTo so the constraint change is animated.
        TransitionManager.beginDelayedTransition(enterScoresPartial)
        constraintSet.applyTo(enterScoresPartial)
        keyboardShowing = true
    }
}
