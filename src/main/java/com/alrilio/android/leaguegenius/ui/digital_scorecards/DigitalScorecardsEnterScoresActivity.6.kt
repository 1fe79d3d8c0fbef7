package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.network.connectivity.ConnectivityObserver
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DigitalScorecardsEnterScoresActivity : GeniusActivity() {

    private lateinit var foursomeViewModel: FoursomeViewModel
    private lateinit var scoringViewModel: ScoringViewModel
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var connectivityObserver: ConnectivityObserver

    private var roundId: String = ""
    private var foursomeId: String = ""
    private var currentHole: Int = 0
    private var numberOfPages: Int = 0
    private val nextPageExist: BooleanArray = BooleanArray(10)
    private var currentMobilePage: Int = -1
    private var isNextReview: Boolean = false
    private var playersMarkerMessage: String? = null
    private var isLbSet: Boolean = false
    private var connectivityStatus: ConnectivityObserver.Status? = null

    // Shows the current mobile page, the next one, or moves on to the next hole / review.
    private fun onNextClick(view: View) {
        var page = currentMobilePage
        // A page of -1 means no mobile page is showing. Any other index must stay below 10, the
        // size of nextPageExist, or the lookup throws.
        if (page != -1 && nextPageExist[page] && numberOfPages > page) {
            viewCurrentPage()
        } else {
            // Starting from -1, this moves to page 0, the first mobile page for the hole.
            page++
            currentMobilePage = page
            if (page != -1 && nextPageExist[page] && numberOfPages > page) {
                viewCurrentPage()
            } else {
                // Resetting to -1 makes the next hole start without a mobile page.
                currentMobilePage = -1
                // The same button leads to review only when its label reads the translated
                // "review" text.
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
        val visibility = lbWebViewLayout.visibility
        // The tag must already hold an Int before the first layout change, or this cast throws.
        if (lbWebViewLayout.tag as Int != visibility) {
            lbWebViewLayout.tag = lbWebViewLayout.visibility
            if (visibility == View.VISIBLE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                // The loading dialog is shown only while the leaderboard has not been set yet.
                if (!isLbSet) {
                    loadingDialog.startLoadingDialog()
                }
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    private fun onMenuClick(view: View) {
        // When scores were changed, the dialog asks the user first instead of leaving the screen.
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

    private fun initMarkerMessage(multipleMarkers: Boolean) {
        // A null or empty marker message leaves the view hidden.
        val message = playersMarkerMessage ?: return
        if (message.isEmpty()) return

        val yourMarkerMessage = StringBuilder()
        if (multipleMarkers) {
            yourMarkerMessage.append(TranslationsStringsProvider.getString("your_markers_are", this))
            val markers = mutableListOf<String>()

            digitalScorecardFoursome.foursomePlayers.forEach { p ->
                val name = p.name
                // A player counts as a marker when their name appears anywhere in the message.
                if (message.contains(name)) {
                    markers.add(p.name)
                }
            }

            // With markers [A, B, C], this loop gives " A, B,". The trailing comma is then cut,
            // and " and C" is appended, which reads "your_markers_are A, B and C".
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

    private fun initObservers() {
        foursomeViewModel.foursomes.observe(this) { foursomes ->
            updateFoursomes(foursomes!!)
            computeHoles()
            populateViews()
            loadMobileBanners()
            loadMobilePages(currentHole)
            scrollView.visibility = View.VISIBLE
            nextPrevHoleView.visibility = View.VISIBLE
            // The dialog closes only after views, banners and pages are populated.
            loadingDialog.dismiss()
        }

        scoringViewModel.areHoleScoresSent().observe(this) {
            loadingDialog.dismiss()
            // After the hole's scores are sent, a pending review continues through the normal
            // next-click path.
            if (isNextReview) {
                next.performClick()
            }
        }

        scoringViewModel.digitalScorecardScoreRequests.observe(this) { requests ->
            // Applies pending score requests that belong to this round and foursome.
            for (request in requests) {
                // Requests for other rounds or foursomes are neither applied nor removed.
                if (request.roundId == roundId && request.foursomeId == digitalScorecardFoursome.foursomeId) {
                    // Each field is a comma-separated list whose entries pair by position with the
                    // matching player ids.
                    val playerIdsScores = request.playerIdsScores.split(",").toMutableList().map { it }
                    val playerIdsNotes = request.playerIdsNotes.split(",").toMutableList().map { it }
                    // Every entry must parse as an Int, or toInt throws NumberFormatException.
                    val scores = request.scores.split(",").toMutableList().map { it.toInt() }
                    val notes = request.notes.split(",").toMutableList().map { it.toInt() }
                    scoringViewModel.editScores(
                        request.foursomeId, request.hole, true,
                        playerIdsScores, scores, playerIdsNotes, notes
                    )
                    // Removing the request after it is applied keeps it from being applied again.
                    scoringViewModel.removeDigitalScorecardScoreRequest(request)
                }
            }
        }

        connectivityObserver.observe().onEach { status ->
            if (status == ConnectivityObserver.Status.Available && ::digitalScorecardFoursome.isInitialized) {
                scoringViewModel.fetchDigitalScorecardScoreRequests()
            }
            connectivityStatus = status
        }.launchIn(lifecycleScope)
    }

    private lateinit var awesomeFont: Typeface
    private lateinit var proximaNovaFont: Typeface
    private lateinit var proximaNovaBoldFont: Typeface

    private lateinit var currentParYardsView: TextView
    private lateinit var markersNotesTv: TextView
    private lateinit var playersTv: TextView
    private lateinit var yourMarkerMessageView: TextView
    private lateinit var currentHoleNumberView: TextView
    private lateinit var prevTv: TextView
    private lateinit var nextTv: TextView
    private lateinit var continueNextMobilePage: TextView
    private lateinit var menuImage: TextView
    private lateinit var nextPrevHoleView: ConstraintLayout
    private lateinit var lbWebViewLayout: ConstraintLayout
    private lateinit var scrollView: ScrollView
    private lateinit var next: LinearLayout

    private fun initTypeface() {
        // A font that fails to load throws here during setup rather than later on first use.
        awesomeFont = ResourcesCompat.getFont(this, 2131296256)!!
        proximaNovaFont = ResourcesCompat.getFont(this, 2131296257)!!
        proximaNovaBoldFont = ResourcesCompat.getFont(this, 2131296258)!!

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
}
