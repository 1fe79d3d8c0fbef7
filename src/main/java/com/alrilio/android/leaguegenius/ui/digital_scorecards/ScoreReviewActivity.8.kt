package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel
import kotlin.math.abs
import kotlin.math.sign
import kotlin.properties.Delegates

class ScoreReviewActivity : GeniusActivity() {

    var roundId: String = ""
    var digitalScorecardId: String = ""

    private lateinit var scoringViewModel: ScoringViewModel
    lateinit var mMarker: DigitalScorecardPlayer

    /**
     * Reading any notNull delegate before it is assigned throws IllegalStateException.
     */
    private var showPlayersInPairs: Boolean by Delegates.notNull()
    private var realTimeMode: Boolean = false

    private var comesFromUk: Boolean by Delegates.notNull()
    private var numberOfPlayersInPairs: Int by Delegates.notNull()
    private var isPairTournament: Boolean by Delegates.notNull()
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    private val playersHeaders = HashMap<String, View>()
    val currentPlayerScores = HashMap<String, ArrayList<String>>()
    private var isFreshActivity: Boolean = true
    private var lastHole: Int by Delegates.notNull()
    private lateinit var proximaNovaFont: Typeface
    private lateinit var proximaNovaBoldFont: Typeface
    private lateinit var holeText: String
    private var isGeofencingActive: Boolean by Delegates.notNull()
    private lateinit var customerRegion: String
    private lateinit var back18Text: TextView

    private fun sendScoresAndNotes() {
        val playerIds = ArrayList<String>()
        val playerNotes = ArrayList<String>()
        val myScoresIds = ArrayList<String>()
        val myScoresNotes = ArrayList<String>()
        val myScoresTeam = this.computeMyScoresTeam()

        // Part 1 - Collect the ids and scores of the markers and of the own team.
        this.digitalScorecardFoursome.getMarkerList().forEach {
            playerIds.add(it.getId())
            playerNotes.add(this.convertScores(it))
        }

        myScoresTeam.forEach {
            myScoresIds.add(it.getId())
            myScoresNotes.add(this.convertScores(it))
        }

        if (this.isInternetAvailable(this)) {
            // Markers are unchecked before the notes, scores and signature are sent, in the same
            // order as in the retry path below.
            this.uncheckMarkers()
            this.scoringViewModel.sendNotes(
                this.roundId, this.digitalScorecardId, myScoresIds, myScoresNotes
            )
            this.scoringViewModel.sendScores(
                0, playerIds, playerNotes
            )
            this.scoringViewModel.signAsMarker(
                this.roundId, this.digitalScorecardId, "edit_scores", playerIds, this.mMarker.getId(), ""
            )
        } else {
            // The retry runnable keeps the lists collected above and reposts itself every 10 000
            // ms until a connection is found; nothing in this method stops it.
            val mainHandler = Handler(Looper.getMainLooper())

            mainHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (this@ScoreReviewActivity.isInternetAvailable(this@ScoreReviewActivity)) {
                        this@ScoreReviewActivity.uncheckMarkers()
                        this@ScoreReviewActivity.scoringViewModel.sendNotes(
                            this@ScoreReviewActivity.roundId, this@ScoreReviewActivity.digitalScorecardId, myScoresIds, myScoresNotes
                        )
                        this@ScoreReviewActivity.scoringViewModel.sendScores(
                            0, playerIds, playerNotes
                        )
                        this@ScoreReviewActivity.scoringViewModel.signAsMarker(
                            this@ScoreReviewActivity.roundId, this@ScoreReviewActivity.digitalScorecardId, "edit_scores", playerIds, mMarker.getId(), ""
                        )
                    } else {
                        mainHandler.postDelayed(this, 10000)
                    }
                }
            }, 10000)
        }

        // Part 2 - Update the notes of the foursome players and the scores of the markers with the current values.
        for (foursomePlayer in this.digitalScorecardFoursome.getFoursomePlayers()) {
            for (myScore in myScoresTeam) {
                if (foursomePlayer.getId() == myScore.getId()) {
                    // A player with no entry in currentPlayerScores gets null notes.
                    foursomePlayer.setNotes(this.currentPlayerScores[myScore.getId()])
                }
            }
        }

        for (marker in this.digitalScorecardFoursome.getMarkerList()) {
            for (digitalScorecardMarker in this.digitalScorecardFoursome.getMarkerList()) {
                if (marker.getId() == digitalScorecardMarker.getId()) {
                    digitalScorecardMarker.setScores(this.currentPlayerScores[marker.getId()])
                }
            }
        }

        // Part 3 - Show the toast message.
        Toast.makeText(this, TranslationsStringsProvider.getString("scores_saved", this), Toast.LENGTH_LONG).show()
        this.handleDelay(true)
        this.hideKeyboard()

    }

    private fun setDots(playerHandicapDots: TextView, foursomePlayer: DigitalScorecardPlayer, index: Int) {
        // The regime lookup takes index + 1 while the dots lookup takes the raw index; the view
        // stays hidden when the regime is "x" or "disabled" or no combined dots exist.
        if (this.getScoringRegime(foursomePlayer.getScoringRegimeArray(), index + 1) != "x" && this.getScoringRegime(foursomePlayer.getScoringRegimeArray(), index + 1) != "disabled" && foursomePlayer.getCombinedDotsByHole() != "") {
            playerHandicapDots.visibility = View.VISIBLE
            // Dots are appended to whatever text the view already holds, so the view must start
            // empty or earlier dots stay.
            val currentDots = foursomePlayer.getCombinedDotsByHole(index)!!

            if (!currentDots.contains("-")) {
                //  Positive handicap.
                //  The first character gives the full dots, the part from the third character on gives the fraction (if any).

                var fullHandicap = currentDots.substring(0, 1).toInt()
                // Sign turns a leading digit of 1 to 9 into a single dot and 0 into none, so this
                // loop draws at most one dot; for "1.5" the full part is 1 and the fraction part
                // is 5.
                val numberOfDots: Int = fullHandicap.sign % 10

                var handicap = 0
                // A string with nothing numeric after its second character (such as "1.") throws
                // NumberFormatException here, leaving the fraction at 0 so that only full dots are
                // drawn.
                try {
                    handicap = currentDots.substring(2).toInt()
                } catch (e: NumberFormatException) { }

                //  Full portion of the handicap (if any).
                for (i in 0..<numberOfDots) {
                    playerHandicapDots.append("\u2022")
                }

                //  Fractional portion of the handicap (if any).
                if (handicap != 0) {
                    playerHandicapDots.append(Html.fromHtml(this.decToFraction(handicap), 0))
                }
            } else {
                //  Negative handicap.
                playerHandicapDots.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                // For "-1" this gives -1.0 and one "+"; the smaller text size is already set
                // before the early return below.
                val handicap: Float = currentDots.toFloat()

                //  If the number of negative dots is higher than 1 --> return.
                if (abs(handicap.toInt()) > 1) {
                    return
                }
                for (i in 0..<abs(handicap.toInt())) {
                    playerHandicapDots.append("+")
                }
            }
        }
    }

    private fun setHandicapInfoAction(handicapInfo: TextView) {
        handicapInfo.setOnClickListener {
            val hIndexAbbrev = TranslationsStringsProvider.getString("handicap_index_abbreviation", this) + " - "
            val hIndexText = TranslationsStringsProvider.getString("handicap_index", this) + "\n"
            val hcpAbbrev = TranslationsStringsProvider.getString("course_handicap_abbreviation", this) + " - "
            val hcpText = TranslationsStringsProvider.getString("course_handicap", this) + "\n"
            val phAbbrev = TranslationsStringsProvider.getString("playing_handicap_abbreviation", this) + " - "
            val phText = TranslationsStringsProvider.getString("playing_handicap", this)

            // Builds three lines of the form "abbreviation - name", the last with no trailing
            // newline.
            val handicapInformation = hIndexAbbrev + hIndexText + hcpAbbrev + hcpText + phAbbrev + phText

            this.openDialog(handicapInformation)
        }
    }

    private fun setHandicapViews(foursomePlayer: DigitalScorecardPlayer, titleView: View) {
        val regimeHInfo = titleView.findViewById<TextView>(R.id.scoring_element_third_player_hi)
        val regimeHI = titleView.findViewById<TextView>(R.id.scoring_element_non_handicap_information)
        val regimePHI = titleView.findViewById<TextView>(R.id.scoring_element_fourth_player_hi)
        val hIndex = titleView.findViewById<TextView>(R.id.scoring_element_third_player_hi_details)
        val handicap = titleView.findViewById<TextView>(R.id.scoring_element_non_handicap_information_details)
        val pHandicap = titleView.findViewById<TextView>(R.id.scoring_element_fourth_player_hi_details)
        val hIndexHelper = titleView.findViewById<TextView>(R.id.player3_hi_details_helper)
        val pHandicapHelper = titleView.findViewById<TextView>(R.id.player4_hi_details_helper)
        val bottomInfoDivider = titleView.findViewById<TextView>(R.id.lower_divider_player_hi)

        regimeHInfo.text = TranslationsStringsProvider.getString("handicap_index_abbreviation", this)
        regimePHI.text = TranslationsStringsProvider.getString("playing_handicap_abbreviation", this)

        // Every element is made visible first so that views hidden for an earlier player are reset
        // before the rules below hide them again.
        regimeHInfo.visibility = View.VISIBLE
        regimeHI.visibility = View.VISIBLE
        regimePHI.visibility = View.VISIBLE
        hIndex.visibility = View.VISIBLE
        handicap.visibility = View.VISIBLE
        pHandicap.visibility = View.VISIBLE
        hIndexHelper.visibility = View.VISIBLE
        pHandicapHelper.visibility = View.VISIBLE
        bottomInfoDivider.visibility = View.VISIBLE

        hIndex.setTypeface(this.proximaNovaBoldFont)
        handicap.setTypeface(this.proximaNovaBoldFont)
        pHandicap.setTypeface(this.proximaNovaBoldFont)

        regimeHInfo.setTypeface(this.proximaNovaFont)
        regimeHI.setTypeface(this.proximaNovaFont)
        regimePHI.setTypeface(this.proximaNovaFont)

        val isHIEmpty = foursomePlayer.getHandicapIndex().isNullOrEmpty()
        val isHandicapEmpty = foursomePlayer.getCourseHandicap().isNullOrEmpty()
        val isPHandicapEmpty = foursomePlayer.getPlayingHandicap().isNullOrEmpty()
        // An exact, case-sensitive match on the region name.
        val customerIsAustralian = this.customerRegion == "Australia" || this.customerRegion == "New Zealand"

        // With no handicap value at all, the whole block, including the divider, is hidden.
        if (isHIEmpty && isHandicapEmpty && isPHandicapEmpty) {
            regimeHInfo.visibility = View.GONE
            regimeHI.visibility = View.GONE
            regimePHI.visibility = View.GONE
            hIndex.visibility = View.GONE
            handicap.visibility = View.GONE
            pHandicap.visibility = View.GONE
            hIndexHelper.visibility = View.GONE
            pHandicapHelper.visibility = View.GONE
            bottomInfoDivider.visibility = View.GONE
        } else {
            //  Handicap Index label and value.
            if (isHIEmpty) {
                regimeHInfo.visibility = View.GONE
                hIndex.visibility = View.GONE
                hIndexHelper.visibility = View.GONE
            } else {
                hIndex.text = foursomePlayer.getHandicapIndex()
            }

            //  Course Handicap label and value (never shown for Australia and New Zealand).
            if (isHandicapEmpty || customerIsAustralian) {
                regimeHI.visibility = View.GONE
                handicap.visibility = View.GONE
                if (isHIEmpty && isPHandicapEmpty) {
                    //  Neither Handicap Index nor Playing Handicap --> hide the Handicap Index helper.
                    hIndexHelper.visibility = View.GONE
                } else if (isHIEmpty && !foursomePlayer.getPlayingHandicap().isNullOrEmpty()) {
                    //  Only the Playing Handicap has a value --> hide the Playing Handicap helper.
                    pHandicapHelper.visibility = View.GONE
                } else if (!foursomePlayer.getHandicapIndex().isNullOrEmpty() && isPHandicapEmpty) {
                    //  Only the Handicap Index has a value --> hide the Handicap Index helper.
                    hIndexHelper.visibility = View.GONE
                } else if (!foursomePlayer.getHandicapIndex().isNullOrEmpty() && !foursomePlayer.getPlayingHandicap().isNullOrEmpty()) {
                    //  Both Handicap Index and Playing Handicap have a value --> hide the Handicap Index helper.
                    hIndexHelper.visibility = View.GONE
                }
            } else {
                handicap.text = foursomePlayer.getCourseHandicap()
            }

            //  Playing Handicap label and value.
            if (isPHandicapEmpty) {
                regimePHI.visibility = View.GONE
                pHandicap.visibility = View.GONE
                pHandicapHelper.visibility = View.GONE
            } else {
                pHandicap.text = foursomePlayer.getPlayingHandicap()
            }
        }
    }

    private fun setRealTimeMode() {
        // The hole label is shown only in real-time mode and only while the activity is fresh.
        if (this.realTimeMode && this.isFreshActivity) {
            this.back18Text.text = this.holeText + " " + this.lastHole
            this.back18Text.visibility = View.VISIBLE
        }
    }

    private fun TextView.setTextWithFade(text: String, duration: Long = 300, completion: (() -> Unit)? = null) {
        // The text is swapped only after the fade-out ends, and completion runs after the fade-in.
        fadeOutAnimation(duration) {
            this.text = text
            fadeInAnimation(duration) {
                completion?.invoke()
            }
        }
    }

    //  The finishing alert opens when exactly one player header is still in its default state.
    private fun shouldOpenFinishingAlert(): Boolean {
        var changedHeaders = 0
        var defaultHeaders = 0
        for (entry in this.playersHeaders) {
            if (entry.value.findViewById<ImageView>(2131362088).tag == "default") {
                defaultHeaders++
                continue
            }
            changedHeaders++
        }
        // Requires every header but one to be changed and exactly one to be default; an empty map
        // gives false, and a single default header gives true.
        return changedHeaders == this.playersHeaders.size - 1 && defaultHeaders == 1
    }

    private fun showCertifyAlert(actionType: String, playerIds: List<String>) {
        val builder = AlertDialog.Builder(this)

        builder.setMessage(TranslationsStringsProvider.getString("certify_alert", this))
                .setPositiveButton(TranslationsStringsProvider.getString("continue_text", this)) { _, _ ->
                    this.signAsMarker(actionType, playerIds)
                }
                .setNegativeButton(TranslationsStringsProvider.getString("cancel", this)) { _, _ ->
                    // User cancelled the dialog.
                }
        builder.show()
    }
}
