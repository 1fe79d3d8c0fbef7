package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.digital_scorecards.AggregatesScoresData
import com.alrilio.android.leaguegenius.model.digital_scorecards.SignScoresResponse
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel
import com.alrilio.android.leaguegenius.viewmodel.GeolocationViewModel
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel
import com.google.android.material.button.MaterialButton
import delegates.PairTournamentDelegate
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScoreReviewActivity : GeniusActivity() {

    private lateinit var scoringViewModel: ScoringViewModel
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var foursomeViewModel: FoursomeViewModel
    private lateinit var geolocationViewModel: GeolocationViewModel
    private lateinit var menuImage: TextView
    private lateinit var back18Text: TextView
    private lateinit var btnSaveScores: Button
    private lateinit var legendView: ImageView
    private lateinit var mMarkersView: LinearLayoutCompat
    private lateinit var submittedScoresMessage: TextView
    private lateinit var emptyMessage: TextView
    private lateinit var mScrollView: NestedScrollView
    private val isPairTournament: Boolean by PairTournamentDelegate()
    private val isGeofencingActive: Boolean by GeofencingDelegate()
    lateinit var swipeToRefresh: SwipeRefreshLayout
    lateinit var loadingDialog: LoadingDialog
    private lateinit var resultsBtn: TextView
    private lateinit var refreshTv: MaterialButton
    private lateinit var refreshHandler: Handler
    private lateinit var lastRefresh: String
    private lateinit var refreshRunnable: Runnable
    private val refreshDelay: Int
    private lateinit var proximaNovaFont: Typeface
    private lateinit var rotateImage: ImageView
    private var orientation: Int = Configuration.ORIENTATION_PORTRAIT
    private lateinit var certifyAsAnotherPlayerLlc: LinearLayoutCompat
    private var keyboardShowing = false
    var showFinishingAlert = false
    var areScoresSaved = false
    var areNotesSaved = false
    var areEditScoresSaved = false

    /**
     * proximaNovaFont must be assigned before this runs, because the typefaces are applied here.
     */
    private fun initViews() {
        supportActionBar?.hide()
        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setStatusBar(R.color.gray_lighten, true)

        refreshTv = findViewById(R.id.refresh_tv)
        rootLayout = findViewById(R.id.rootLayout)
        resultsBtn = findViewById(R.id.resultsBtn)
        swipeToRefresh = findViewById(R.id.swipeToRefresh)
        menuImage = findViewById(R.id.menuImage)
        back18Text = findViewById(R.id.back18Text)
        btnSaveScores = findViewById(R.id.btnSaveScores)
        legendView = findViewById(R.id.legendView)
        mMarkersView = findViewById(R.id.markersView)
        submittedScoresMessage = findViewById(R.id.submitted_scores)
        emptyMessage = findViewById(R.id.emptyMessage)
        mScrollView = findViewById(R.id.scrollView)
        rotateImage = findViewById(R.id.rotateImage)
        certifyAsAnotherPlayerLlc = findViewById(R.id.certifyAsAnotherPlayerLlc)
        submittedScoresMessage.typeface = proximaNovaFont
        back18Text.typeface = proximaNovaFont
        refreshTv.typeface = proximaNovaFont

        resultsBtn.visibility = View.VISIBLE
        resultsBtn.typeface = proximaNovaFont

        refreshTv.text = TranslationsStringsProvider.getString("pull_down_to_refresh", this)
        submittedScoresMessage.text = TranslationsStringsProvider.getString("submitted_scores", this)
        emptyMessage.text = TranslationsStringsProvider.getString("did_not_keep_scores", this)
    }

    @SuppressLint("ClickableViewAccessibility", "SourceLockedOrientationActivity")
    private fun initListeners() {
        menuImage.setOnClickListener { view: View -> initListenersLambda2(this@ScoreReviewActivity, view) }
        back18Text.setOnClickListener { view: View -> initListenersLambda3(this@ScoreReviewActivity, view) }
        legendView.setOnClickListener { view: View -> initListenersLambda4(
            this@ScoreReviewActivity, view
        ) }
        rotateImage.setOnClickListener { view: View -> initListenersLambda5(
            this@ScoreReviewActivity, view
        ) }

        resultsBtn.setOnClickListener { view: View -> initListenersLambda6(
            this@ScoreReviewActivity, view
        ) }
    }

    private fun initObservables() {
        foursomeViewModel.foursomes.observe(this) { list ->
            initObservablesLambda12(
                this@ScoreReviewActivity, list
            )
        }

        scoringViewModel.aggregatesScoresData.observe(this) { response: AggregatesScoresData ->
            initObservablesLambda13(
                this@ScoreReviewActivity, response
            )
        }

        scoringViewModel.getSignedScoresResponse().observe(this) { response: SignScoresResponse? ->
            initObservablesLambda14(
                this@ScoreReviewActivity, response
            )
        }

        scoringViewModel.areScoresSent().observe(this) { areSentScoramentsSent: Boolean? ->
            initObservablesLambda15(
                this@ScoreReviewActivity, areSentScoramentsSent
            )
        }

        scoringViewModel.areNotesSent().observe(this) { aBoolean: Boolean? ->
            initObservablesLambda16(
                this@ScoreReviewActivity, aBoolean
            )
        }

        scoringViewModel.areEditScoresSent().observe(this) { isSent: Boolean? ->
            initObservablesLambda17(
                this@ScoreReviewActivity, isSent
            )
        }

        geolocationViewModel.userLocation.observe(this) { location: Location? ->
            initObservablesLambda18(
                this@ScoreReviewActivity, location
            )
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun initOrientation() {
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                rotateImage.setImageDrawable(getDrawable(R.drawable.gradient_portrait))
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                rotateImage.setImageDrawable(getDrawable(R.drawable.ic_rotate))
            }
        }
        adaptScreen(orientation)
    }

    private fun initPullToRefresh() {
        // Manual pull runs alongside the timed refresh, and both call fetchFoursomes(true).
        swipeToRefresh.setOnRefreshListener { initPullToRefreshLambda0(this@ScoreReviewActivity) }
        refreshHandler = Handler(Looper.getMainLooper())
        // Periodically refreshes the foursomes while nothing is being edited
        refreshRunnable = object : Runnable {
            override fun run() {
                // Skipped while there are unsaved edits (areOriginalScores is false) or the
                // keyboard is up.
                if (areOriginalScores() && !keyboardShowing) {
                    fetchFoursomes(true)
                }
                refreshHandler.postDelayed(this, refreshDelay.toLong())
            }
        }
        refreshHandler.postDelayed(refreshRunnable, refreshDelay.toLong())
    }

    // True when one of the back-nine pars is empty
    private fun isFrontNine(pars: List<String>): Boolean {
        // Reads indices 9 to 17, so pars must hold at least 18 entries.
        var i = 9
        while (i < 18) {
            if (pars[i] == "") {
                return true
            }
            i++
        }
        return false
    }

    /**
     * True if any par, front or back nine, is empty.
     */
    private fun isNineHole(pars: List<String>): Boolean {
        for (par in pars) {
            if (par == "") {
                return true
            }
        }
        return false
    }

    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // Only Wi-Fi, cellular or Ethernet transports count. Other transports and a missing active
        // network or capabilities all return false.
        return if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) true
        else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) true
        else networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        )
    }

    /**
     * Calendar.HOUR is the 12-hour field (0 to 11), zero-padded to two digits; 3:07 PM gives
     * "03:07 PM". AM_PM equals 1 for PM.
     */
    private fun lastRefresh() {
        val time = Calendar.getInstance()
        val hour = time[Calendar.HOUR]
        val minutes = time[Calendar.MINUTE]
        var minutesStr = minutes.toString()
        var hourStr = hour.toString()
        if (minutes < 10) {
            minutesStr = "0$minutes"
        }
        if (hour < 10) {
            hourStr = "0$hour"
        }
        lastRefresh =
            hourStr + ":" + minutesStr + if (time[Calendar.AM_PM] == 1) " PM" else " AM"
    }

    /**
     * Joins the entries with commas and maps a "0" entry to "-2"; ["4","0","5"] gives "4,-2,5".
     * The final substring drops the trailing comma, so the list must not be empty.
     */
    private fun listToString(list: List<String>): String {
        val sb = StringBuilder()
        for (i in list.indices) {
            if (list[i] == "0") {
                sb.append("-2,")
                continue
            }
            sb.append(list[i]).append(",")
        }
        return sb.substring(0, sb.length - 1)
    }

    companion object {
        /**
         * With unsaved edits, the dialog gets a key naming the intended destination instead of
         * navigating.
         */
        private fun initListenersLambda2(activity: ScoreReviewActivity, view: View) {
            if (activity.areOriginalScores()) {
                activity.openDashboard()
            } else {
                activity.showUnsavedScoresDialog("burger_menu")
            }
        }

        private fun initListenersLambda3(activity: ScoreReviewActivity, view: View) {
            if (activity.areOriginalScores()) {
                activity.goToEnterScores()
            } else {
                activity.showUnsavedScoresDialog("back_18")
            }
        }

        private fun initListenersLambda4(activity: ScoreReviewActivity, view: View) {
            // The legend icon is swapped before the popup opens. The popup receives the last
            // refresh time as text.
            activity.legendView.setImageResource(R.drawable.ic_screen_tap)
            val intent = Intent(activity, DigitalScorecardsPopUp::class.java)
            intent.putExtra("show_legend", true)
            intent.putExtra("last_refresh", activity.lastRefresh)
            activity.startGeniusActivity(intent)
        }

        /**
         * Requests the opposite orientation. The orientation field is only read here, never
         * changed.
         */
        private fun initListenersLambda5(activity: ScoreReviewActivity, view: View) {
            when (activity.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Configuration.ORIENTATION_LANDSCAPE -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        private fun initListenersLambda6(activity: ScoreReviewActivity, view: View) {
            if (activity.areOriginalScores()) {
                activity.goToResults()
            } else {
                activity.showUnsavedScoresDialog("go_to_results")
            }
        }

        private fun initObservablesLambda12(
            activity: ScoreReviewActivity,
            list: List<*>
        ) {
            // Stops the pull-to-refresh spinner on every foursomes emission. The list contents are
            // not used.
            CoroutineScope(Dispatchers.Main).launch {
                activity.swipeToRefresh.isRefreshing = false
            }
        }

        private fun initObservablesLambda13(
            activity: ScoreReviewActivity,
            response: AggregatesScoresData
        ) {
            // An empty aggregate map only hides the progress bars. Player headers keep their
            // previous values.
            if (response.aggregateScoresMap.isEmpty()) {
                activity.hideProgressBars()
            } else {
                activity.updatePlayersHeaders(response)
            }
        }

        private fun initObservablesLambda14(
            activity: ScoreReviewActivity,
            response: SignScoresResponse?
        ) {
            // The finishing-alert flag is computed before foursomes are refetched. The response
            // body is ignored.
            activity.showFinishingAlert = activity.shouldOpenFinishingAlert()
            activity.fetchFoursomes(false)
        }

        /**
         * Any emission, including null or false, marks scores as saved and refetches aggregates.
         * The same applies to notes and edited scores below.
         */
        private fun initObservablesLambda15(activity: ScoreReviewActivity, areSentScoramentsSent: Boolean?) {
            activity.areScoresSaved = true
            activity.fetchAggregatesScores()
        }

        private fun initObservablesLambda16(activity: ScoreReviewActivity, aBoolean: Boolean?) {
            activity.areNotesSaved = true
            activity.fetchAggregatesScores()
        }

        private fun initObservablesLambda17(activity: ScoreReviewActivity, isSent: Boolean?) {
            activity.areEditScoresSaved = true
            activity.fetchAggregatesScores()
        }

        private fun initObservablesLambda18(activity: ScoreReviewActivity, location: Location?) {
            // Any location update, including null, dismisses the loading dialog if it is showing.
            if (activity.loadingDialog.isShowing) {
                activity.loadingDialog.dismiss()
            }
        }

        private fun initPullToRefreshLambda0(activity: ScoreReviewActivity) {
            // handleDelay runs before the fetch.
            activity.handleDelay(true)
            activity.fetchFoursomes(true)
        }
    }
}
