package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.model.LocationState
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.ui.WebActivity
import com.alrilio.android.leaguegenius.utils.LocationPermissionManager
import com.alrilio.android.leaguegenius.viewmodel.GeolocationViewModel
import kotlin.properties.Delegates

class ScoreReviewActivity : GeniusActivity() {
    private var orientation = 0
    private var shouldDrawHandicapInformation = true
    private var keyboardShowing = false
    private var leagueColor = 0
    var roundId: String? = null
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    private val maxDistanceInMeters = ApplicationConstants.getScoringStationMaxDistanceMeters()
    private val refreshDelay = ApplicationConstants.getScoringRefreshDelay()
    private lateinit var proximaNovaBoldFont: Typeface
    private var currentPlayerId: String? = null
    private lateinit var refreshHandler: Handler
    private lateinit var refreshRunnable: Runnable
    private lateinit var clubLocation: Location
    /**
     * Delegates.notNull throws if read before it is assigned, and getTeams reads both of these.
     */
    private var showPlayersInPairs: Boolean by Delegates.notNull()
    private var numberOfPlayersInPairs: Int by Delegates.notNull()
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var geolocationViewModel: GeolocationViewModel

    /**
     * Only the default legend gets the tint; the drawables chosen by comparing with par are
     * returned as loaded. With par 4, a score of 6 or more takes the first branch and a score of 3
     * takes the par - 1 branch.
     */
    private fun getLegendDrawable(score: Int, par: Int): Drawable? {
        var drawable = getDrawable(2131230959)
        drawable?.setTint(getColor(2131099786))
        // Scores of -2 and below keep the default legend
        if (score > -2) {
            drawable = when {
                score >= par + 2 -> getDrawable(2131230955)
                score == par + 1 -> getDrawable(2131230953)
                score == par - 1 -> getDrawable(2131230952)
                score <= par - 2 -> getDrawable(2131230956)
                else -> getDrawable(2131230958)
            }
        }
        return drawable
    }

    private fun getLocationState(): LocationState {
        val location = geolocationViewModel.userLocation.value
        // Permission is checked first, so a missing permission wins even when a location is known.
        if (!LocationPermissionManager.isAllowed(this)) {
            return LocationState.NOT_AUTHORIZED
        }
        // A club coordinate of -1.0 counts as not set. A missing user location also gives
        // NOT_LOADED.
        if (location != null && clubLocation.latitude != -1.0 && clubLocation.longitude != -1.0) {
            if (location.distanceTo(clubLocation) > maxDistanceInMeters) {
                return LocationState.OUTSIDE_AREA
            }
            // The boundary is included: exactly maxDistanceInMeters counts as inside.
            return if (location.distanceTo(clubLocation) <= maxDistanceInMeters) LocationState.VALID_LOCATION
            else LocationState.NOT_LOADED
        }
        return LocationState.NOT_LOADED
    }

    /**
     * Splits the entries into groups written as "start_count" strings, where start is the first
     * entry's index and count is the group size. Without pairs, or when the foursome uses scoring
     * regime arrays, an entry without "x" in its regime opens a group and the "x" entries after it
     * join that group. For example, regimes [a, x, b, x] give "0_2" and "2_2". Leading "x" entries
     * form a group of their own, and an empty list gives no groups.
     */
    private fun getTeams(mEntries: List<DigitalScorecardPlayer>): MutableList<String> {
        val teams = mutableListOf<String>()
        var teamPlayerCount = 0
        var teamPlayerStart = 0 //count also the players that are not watching the score (using x on the scoring regime)

        var i = 0
        while (i < mEntries.size) {
            if (digitalScorecardFoursome.isScoringRegimeArray || !showPlayersInPairs) {
                // Throws if an entry has no regime array in this mode.
                val scoringRegime = mEntries[i].scoringRegimeArray!!
                if (scoringRegime.contains("x")) {
                    teamPlayerCount++

                    if (i == mEntries.size - 1){
                        teams.add("${teamPlayerStart}_$teamPlayerCount")
                    }
                } else if (teamPlayerCount == 0 && mEntries.size != 1) {
                    teamPlayerCount++
                    teamPlayerStart = i
                } else {
                    if (teamPlayerCount != 0) {
                        teams.add("${teamPlayerStart}_$teamPlayerCount")
                    }

                    if (i == mEntries.size - 1) teams.add("${i}_1")

                    teamPlayerCount = 1
                    teamPlayerStart = i
                }
            }else{
                var limit = numberOfPlayersInPairs
                // Shrinks the last group to fit. Five players in groups of two give "0_2", "2_2"
                // and "4_1".
                while (i + limit > mEntries.size) {
                    limit--
                }
                teams.add("${teamPlayerStart}_$limit")
                i += limit
                teamPlayerCount = limit
                teamPlayerStart = i
                // i has already moved past the group, so the i++ below must be skipped.
                continue
            }

            i++
        }

        return teams
    }

    private fun getTeamPlayers(
        players: List<DigitalScorecardPlayer>,
        scoreEntityPos: Int,
        length: Int
    ): List<DigitalScorecardPlayer> {
        val teamPlayers = ArrayList<DigitalScorecardPlayer>()
        // Copies the half-open range [scoreEntityPos, scoreEntityPos + length), which matches one
        // "start_count" group. A range past the end throws.
        for (x in scoreEntityPos until scoreEntityPos + length) {
            teamPlayers.add(players[x])
        }
        return teamPlayers
    }

    /**
     * "null" becomes blank, and "-2" or "0" show as "X". Values below -100 keep their last two
     * digits before an "X": "-105" gives "5X" and "-200" gives "0X". Any other text that is not a
     * number throws.
     */
    private fun getScoreToDisplay(scoreValue: String): String {
        var score = scoreValue
        if (score == "null") {
            score = ""
        } else if (score == "-2" || score == "0") {
            score = "X"
        } else if (score.toInt() < -100) {
            score = "${-score.toInt() % 100}X"
        }
        return score
    }

    private fun getScoringRegime(scoringRegimes: String, hole: Int): String {
        // hole is 1-based. A hole beyond the number of comma-separated entries throws.
        return scoringRegimes.split(',')[hole - 1]
    }

    private fun getPlayerNameView(player: DigitalScorecardPlayer, index: Int): TextView {
        val textView = TextView(this)
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        if (index % 2 == 0) {
            textView.setTextColor(getColor(R.color.darkText))
        } else {
            textView.setTextColor(getColor(R.color.secondaryDarkTextColor))
        }
        textView.typeface = proximaNovaBoldFont
        textView.text = player.name
        return textView
    }

    @SuppressLint("InflateParams")
    private fun getPlayersBlock(players: List<DigitalScorecardPlayer>, isMarker: Boolean): View {

        val playersCount = players.size

        var view: View
        var scoresTypeTV: TextView
        var affimationTV: TextView
        var markerName: TextView
        var certifyMarkerImage: ImageView
        var certifyRoot: ConstraintLayout
        if (playersCount > 1) {
            view = layoutInflater.inflate(R.layout.digital_scorecard_players_scores, null, false)
            affimationTV = view.findViewById(R.id.players_scores_affirmation_title)
            markerName = view.findViewById(R.id.players_scores_certify_marker)
            certifyMarkerImage = view.findViewById(R.id.players_scores_certify_marker_image)
            certifyRoot = view.findViewById(R.id.players_scores_certify_root)
            scoresTypeTV = view.findViewById(R.id.players_gross_scores_title)
            val grossScoresLL: LinearLayout = view.findViewById(R.id.players_gross_scores)
            val grossNames: ConstraintLayout = view.findViewById(R.id.players_handicap_info_names)
            var anyPlayerHasHandicapIndex = false
            for (x in players.indices) {
                val player = players[x]
                grossScoresLL.addView(getPlayerNameView(player, x))

                val noHandicapIndex =
                    player.handicapIndex == null || player.handicapIndex.isEmpty()
                val noCourseHandicap =
                    player.courseHandicap == null || player.courseHandicap.isEmpty()
                val noPlayingHandicap =
                    player.playingHandicap == null || player.playingHandicap.isEmpty()
                if ((!noHandicapIndex || !noCourseHandicap || !noPlayingHandicap) && shouldDrawHandicapInformation) {
                    val handicapInfoNil = grossNames.findViewById<ConstraintLayout>(R.id.players_handicap_info_names)
                    handicapInfoNil?.visibility = View.VISIBLE
                    // anyPlayerHasHandicapIndex is updated only after this call, so it reflects
                    // only the players before this one.
                    changePlayerHandicapView(player, x, grossNames, anyPlayerHasHandicapIndex)
                }
                if(!noHandicapIndex){
                    anyPlayerHasHandicapIndex = true
                }
            }
            hideRemainingSeparators(players, grossNames)

            grossNames.visibility = View.GONE
            val layoutParams = certifyRoot.layoutParams as ConstraintLayout.LayoutParams
            if (orientation == 1) {
                layoutParams.matchConstraintPercentWidth = 0.20f
            } else {
                layoutParams.matchConstraintPercentWidth = 0.10f
            }
            certifyRoot.layoutParams = layoutParams
        } else {
            view = layoutInflater.inflate(R.layout.digital_scorecard_players_scores_1, null, false)// single player
            val parValue: TextView = view.findViewById(R.id.players_par_value)
            val grossScoresTitle: TextView = view.findViewById(R.id.players_scores_gross_title)
            val netScoresTitle: TextView = view.findViewById(R.id.players_scores_net_title)
            scoresTypeTV = view.findViewById(R.id.players_gross_scores_title)
            val grossScore: TextView = view.findViewById(R.id.players_gross_score)
            val netScore: TextView = view.findViewById(R.id.players_net_score)
            val handicapInfo: TextView = view.findViewById(R.id.players_handicap_info_value)
            affimationTV = view.findViewById(R.id.players_scores_affirmation_title)
            markerName = view.findViewById(R.id.players_scores_certify_marker)
            certifyMarkerImage = view.findViewById(R.id.players_scores_certify_marker_image)
            certifyRoot = view.findViewById(R.id.players_scores_certify_root)


            grossScoresTitle.text = TranslationsStringsProvider.getString("gross_scores", this)
            netScoresTitle.text = TranslationsStringsProvider.getString("net_scores", this)

            setHandicapInfoAction(handicapInfo)
            grossScoresTitle.typeface = proximaNovaBoldFont
            netScoresTitle.typeface = proximaNovaBoldFont
            grossScore.typeface = proximaNovaBoldFont
            netScore.typeface = proximaNovaBoldFont
            grossScoresTitle.setTextColor(getColor(R.color.darkText))
            netScoresTitle.setTextColor(getColor(R.color.secondaryDarkTextColor))

            val layoutParams = certifyRoot.layoutParams as ConstraintLayout.LayoutParams
            if (orientation == 1) {
                layoutParams.matchConstraintPercentWidth = 0.20f
            } else {
                layoutParams.matchConstraintPercentWidth = 0.10f
            }
            certifyRoot.layoutParams = layoutParams


            parValue.text = players[0].name
            parValue.typeface = proximaNovaBoldFont
            parValue.setTextColor(getColor(R.color.darkText))

        }
        // True only when every player has both signatures, and then the certify block is hidden.
        // An empty list also counts as true.
        val playersNotSigned = players.all { (it.playerSignedScore && it.yourMarkerSignedAsMarker) }
        if (playersNotSigned) {
            certifyRoot.visibility = View.GONE
        }

        affimationTV.typeface = proximaNovaBoldFont
        scoresTypeTV.typeface = proximaNovaBoldFont

        affimationTV.setTextColor(getColor(R.color.darkText))
        affimationTV.text =
            (affimationTV.text as String).replace("<br />", "")


        markerName.text = if (isMarker) {
            TranslationsStringsProvider.getString("certify_as_player", this) + "?"
        } else {
            TranslationsStringsProvider.getString("certify_as_marker", this) + "?"
        }
        markerName.typeface = proximaNovaBoldFont
        markerName.setTextColor(getColor(R.color.darkText))

        // When isMarker is true, each player's own signature is checked; otherwise the marker's
        // signature is. The tag records which image is shown.
        if (players.any { if (isMarker) !it.playerSignedScore else !it.yourMarkerSignedAsMarker }) {
            certifyMarkerImage.setImageDrawable(getDrawable(R.drawable.not_signed))
            certifyMarkerImage.tag = "default"
        } else {
            certifyMarkerImage.setImageDrawable(getDrawable(R.drawable.signed))
            certifyMarkerImage.tag = "enabled"
        }

        var hasMarkers = false
        for (player in players) {
            if (player.playerMarker != null && player.playerMarker.isNotEmpty()) {
                hasMarkers = true
                break
            }
        }

        // With no marker assigned to any player, the image gets no click listener and its tag is
        // overwritten with "disabled".
        if (!hasMarkers) {
            certifyMarkerImage.setImageDrawable(getDrawable(R.drawable.cannot_sign))
            certifyMarkerImage.tag = "disabled"
        } else {
            certifyMarkerImage.setOnClickListener {
                // Acts on the first player still missing the relevant signature; once everyone has
                // signed, a tap does nothing. The ids sent cover every player in the block, not
                // only the unsigned ones.
                for (player in players) {
                    if (
                            if (isMarker) player.playerSignedScore else player.yourMarkerSignedAsMarker
                    ) continue
                    val playerIds = mutableListOf<String>()
                    for (p in players) {
                        playerIds.add(p.id)
                    }
                    // Restarts the refresh countdown from the tap.
                    handleDelay(true)
                    if (keyboardShowing) {
                        hideKeyboard()
                    }


                    //Check if the club has geofencing active and if the player is inside the area
                    val shouldCheckGeofencing = getComesFromUk() && isGeofencingActive()
                    // Geofencing applies only to UK users with geofencing active; everyone else
                    // counts as inside the area. NOT_LOADED still falls through to the certify
                    // alert.
                    val state: LocationState = if(shouldCheckGeofencing) getLocationState() else  LocationState.VALID_LOCATION
                        when (state) {
                            LocationState.OUTSIDE_AREA -> showOutsideAreaAlert(clubLocation)
                            LocationState.NOT_AUTHORIZED -> showNoLocationPermissionAlert()
                            else -> {
                                if (isMarker)
                                    showCertifyAlert("player_sign", playerIds)
                                else
                                    showCertifyAlert("marker_sign", playerIds)
                            }
                        }
                    // Shows one alert per tap, even when several players are unsigned.
                    break
                }
            }
        }

        return view
    }

    private fun goToEnterScores() {
        val intent = Intent(this, DigitalScorecardsEnterScoresActivity::class.java)
        intent.putExtra("league_name", GeniusActivity.mLeagueName)
        intent.putExtra("league_colors", leagueColor)
        intent.putExtra("round_id", roundId)
        intent.putExtra("player_id", currentPlayerId)
        intent.putExtra("hole_number", getLastHole())
        startGeniusActivity(intent)
        // Finishing keeps this screen off the back stack once score entry opens.
        finish()
    }

    private fun goToLeaderboard() {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra(
            "com.alrilio.android.leaguegenius.extra.title",
            TranslationsStringsProvider.getString("dashboard_leaderboard_title", this)
        )
        intent.putExtra("com.alrilio.android.leaguegenius.extra.allow_landscape", true)
        intent.putExtra("show_menu", true)
        val url = GeniusApi.URL_LEAGUE_LEADERBOARD
        intent.data = Uri.parse(String.format(url, GeniusActivity.mLeagueId))
        startGeniusActivity(intent)
    }

    private fun goToResults() {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra(
            "com.alrilio.android.leaguegenius.extra.title",
            TranslationsStringsProvider.getString("results", this)
        )
        intent.putExtra("scoringStation", "true")
        intent.putExtra("leagueColor", leagueColor)
        val url = GeniusApi.URL_ROUND_LEADERBOARD
        intent.data = Uri.parse(String.format(url, roundId))
        intent.putExtra("com.alrilio.android.leaguegenius.extra.allow_landscape", true)
        startGeniusActivity(intent)
    }

    /**
     * true reschedules the refresh and false cancels it. Removing the callback first keeps at most
     * one refresh queued.
     */
    private fun handleDelay(refresh: Boolean) {
        if (refresh) {
            // Restart the pending refresh
            refreshHandler.removeCallbacks(refreshRunnable)
            refreshHandler.postDelayed(refreshRunnable, refreshDelay.toLong())
        } else {
            refreshHandler.removeCallbacks(refreshRunnable)
        }
    }

    private fun hideKeyboard() {
        rootLayout.clearFocus()
        // This reads the flag before it is cleared at the end of this method.
        if (keyboardShowing) {
            handleDelay(true)
        }
        val layout = findViewById<ConstraintLayout>(2131363286)
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        // Anchors the view's top to the other view's bottom and drops its bottom constraint; the
        // delayed transition animates the change.
        constraintSet.connect(2131362771, ConstraintSet.TOP, 2131363286, ConstraintSet.BOTTOM, 0)
        constraintSet.clear(2131362771, ConstraintSet.BOTTOM)
        TransitionManager.beginDelayedTransition(layout, null)
        constraintSet.applyTo(layout)
        keyboardShowing = false
    }

}
