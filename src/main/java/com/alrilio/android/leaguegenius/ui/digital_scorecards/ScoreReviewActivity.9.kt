package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.model.FoursomeModel
import com.alrilio.android.leaguegenius.model.RetrofitFoursome
import com.alrilio.android.leaguegenius.model.digital_scorecards.AggregatesScoresData
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel
import kotlin.math.roundToInt

class ScoreReviewActivity : GeniusActivity() {
    private var currentPlayerId: String? = null

    private lateinit var clubLocation: Location

    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome

    private lateinit var foursomes: MutableList<FoursomeModel>

    private var shouldDrawHandicapInformation = true

    private lateinit var scoringViewModel: ScoringViewModel

    internal var roundId: String? = null

    internal var digitalScorecardId: String? = null

    private var keyboardShowing = false

    /**
     * Keyed by player id string; markers and aggregate score entries are matched against these
     * keys with case-sensitive equality, so ids must be formatted identically on both sides.
     */
    private val playersHeaders: HashMap<String, View> = HashMap<String, View>()
    private var value: String = ""

    internal lateinit var mMarker: DigitalScorecardPlayer

    /**
     * Loading state for every header: each score title and value is dimmed to half alpha and the
     * spinner shown. updatePlayersHeaders restores alpha 1 and hides the spinner for players that
     * receive scores.
     */
    private fun showHeadersProgressBars() {
        for ((_, headerRoot) in playersHeaders) {
            val progressBar = headerRoot.findViewById<ProgressBar>(R.id.player_header_progress_bar)

            val grossScoreTV = headerRoot.findViewById<TextView>(R.id.player_header_gross_title)
            val grossValueTV = headerRoot.findViewById<TextView>(R.id.player_header_gross_value)
            val netScoreTV = headerRoot.findViewById<TextView>(R.id.player_header_net_title)
            val netValueTV = headerRoot.findViewById<TextView>(R.id.player_header_net_value)
            val stablefordTV = headerRoot.findViewById<TextView>(R.id.player_header_stableford_points_title)
            val stablefordValueTV = headerRoot.findViewById<TextView>(R.id.player_header_stableford_points_value)

            // Helper to check for nulls and log if any are missing
            fun safeSetAlpha(
                tv: TextView?,
                name: String,
                alpha: Float
            ) {
                // A missing title view is logged and reported instead of thrown, so the other
                // headers still get dimmed.
                if (tv != null) {
                    tv.alpha = alpha
                } else {
                    val msg = "$name is null \u2013 cannot apply UI changes"
                    android.util.Log.e("digital_scorecards_score_review", msg)
                    R6.h_2.a().c(Exception(msg))
                }
            }

            safeSetAlpha(grossScoreTV, "grossScoreTv", 0.5f)
            // also apply to grossValueTV regardless of null
            grossValueTV.alpha = 0.5f
            if (grossScoreTV != null) {
                grossScoreTV.setText(
                    TranslationsStringsProvider.getString(
                        "gross_scores",
                        grossScoreTV.context
                    )
                )
            }

            safeSetAlpha(netScoreTV, "netScoreTv", 0.5f)
            netValueTV.alpha = 0.5f
            if (netScoreTV != null) {
                netScoreTV.setText(
                    TranslationsStringsProvider.getString(
                        "net_scores",
                        netScoreTV.context
                    )
                )
            }

            safeSetAlpha(stablefordTV, "stablefordPointsTv", 0.5f)
            stablefordValueTV.alpha = 0.5f

            if (progressBar != null) {
                // In pair tournaments the spinner only appears when the Stableford title is
                // visible; in singles it always appears.
                if (isPairTournament()) {
                    if (stablefordTV.visibility == View.VISIBLE) {
                        progressBar.visibility = View.VISIBLE
                    }
                } else {
                    progressBar.visibility = View.VISIBLE
                }
            }
        }
    }



    private fun showKeyboard() {
        val constraintLayout = findViewById<ConstraintLayout>(R.id.keyboard_constraint_layout)
        ConstraintSet().apply {
            clone(constraintLayout)
            // The arrow text is pinned to the layout bottom and its top constraint is cleared,
            // leaving the bottom edge as its only vertical anchor.
            connect(R.id.holes_arrow_text, ConstraintSet.BOTTOM, R.id.keyboard_constraint_layout, ConstraintSet.BOTTOM, 0)
            clear(R.id.holes_arrow_text, ConstraintSet.TOP)
            e2.o_2.a(constraintLayout, null)
            // keyboardShowing is set only after the new constraints are applied.
            applyTo(constraintLayout)
        }
        keyboardShowing = true
    }



    private fun showNoLocationPermissionAlert() {
        val noLocationPermAlert = AlertDialog.Builder(this).apply {
            setTitle(TranslationsStringsProvider.getString("allow_location_permissions", this@ScoreReviewActivity))
                .setMessage(TranslationsStringsProvider.getString("allow_location_permissions_expanded", this@ScoreReviewActivity))
                .setPositiveButton(TranslationsStringsProvider.getString("open_settings", this@ScoreReviewActivity)) { _, _ ->
                    val settingsIntent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // A "package" URI carrying this app's package name opens this app's own
                    // details page in system settings.
                    val uri = Uri.fromParts("package", packageName, null)
                    settingsIntent.data = uri
                    startActivity(settingsIntent)
                }
                .setNeutralButton(TranslationsStringsProvider.getString("cancel", this@ScoreReviewActivity)
                ) { _, _ -> }
        }
        noLocationPermAlert.show()
    }

    private fun showOutsideAreaAlert(clubLocation: Location?) {
        val outsideAreaAlert = AlertDialog.Builder(this).apply {
            setTitle(TranslationsStringsProvider.getString("user_too_far", this@ScoreReviewActivity))
                .setMessage(TranslationsStringsProvider.getString("user_too_far_expanded", this@ScoreReviewActivity))
                .setPositiveButton(TranslationsStringsProvider.getString("see_location", this@ScoreReviewActivity)
                ) { _, _ ->
                    if (clubLocation != null) {
                        val gmmIntentUri = Uri.parse("http://maps.google.com/maps?" + "daddr=" + clubLocation.latitude + "," + clubLocation.longitude)
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        // Restricting the intent to the Google Maps package stops other apps that
                        // handle the map link from being offered.
                        mapIntent.setPackage("com.google.android.apps.maps")
                        startActivity(mapIntent)
                    }
                }
                .setNeutralButton(TranslationsStringsProvider.getString("cancel", this@ScoreReviewActivity)) { _, _ -> }
        }
        outsideAreaAlert.show()
    }

    /**
     * The action string selects what "continue" does. An unrecognised action just dismisses the
     * dialog, like cancel.
     */
    private fun showUnsavedScoresDialog(action: String) {
        val provider = TranslationsStringsProvider
        val message = provider.getString("unsaved_scores_alert", this)
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(provider.getString("continue_text", this)) { _, _ ->
                when (action) {
                    "back_button" -> super.onBackPressed()
                    "burger_menu" -> openDashboard()
                    "back_18" -> goToEnterScores()
                    "go_to_results" -> goToResults()
                    "clear_scores" -> clearScores()
                }
            }
            .setNegativeButton(provider.getString("cancel", this)) { _, _ -> }
            .show()
    }

    private fun signAsMarker(actionType: String, playerIds: List<String>) {
        val markerId = mMarker.id
        scoringViewModel.signAsMarker(roundId, digitalScorecardId, actionType,playerIds, markerId, "")
    }

    /**
     * Converts 'dim' dp into its equivalent px based on
     * the activity's display metrics.
     */
    private fun toPixels(dim: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dim, resources.displayMetrics).roundToInt()

    private fun uncheckMarkers() {
        for (marker in digitalScorecardFoursome.getMarkerList()) {
            // True only when the player marker value is non-null and non-empty.
            val isMarker = marker.getPlayerMarker() != null && (marker.getPlayerMarker()?.isNotEmpty() ?: false)

            for ((index, headerRoot) in playersHeaders) {
                // Only headers whose key exactly equals the marker id are reset. The "default" tag
                // records the unchecked state on the image view.
                if (index.equals(marker.getId().toString(), ignoreCase = false) && isMarker) {
                    val markerPlayer = headerRoot.findViewById<ImageView>(R.id.marker_checkbox)
                    markerPlayer.setImageDrawable(getDrawable(R.drawable.marker_icons_empty))
                    markerPlayer.setTag("default")
                    marker.setYourMarkerSignedAsMarker(false)
                }
            }
        }
    }

    /**
     * Rebuilds all foursome state from scratch on each call. The current foursome is the one whose
     * players include currentPlayerId.
     */
    internal fun updateFoursomes(foursomesData: MutableList<RetrofitFoursome>) {
        digitalScorecardFoursome = DigitalScorecardFoursome()
        foursomes = ArrayList()
        // Create current foursome, add players, and set headers
        for (foursomeDS in foursomesData) {
            foursomes.add(foursomeDS.foursome)
        }

        // Precondition: some foursome must contain currentPlayerId. Otherwise the first read of
        // currentFoursome below throws UninitializedPropertyAccessException.
        lateinit var currentFoursome: FoursomeModel

        // Select the current foursome
        for (foursome in foursomes) {
            val playersList = foursome.players
            for (player in playersList) {
                val handicapInfo = foursome.handicapInfo

                if (currentPlayerId == player.id) {
                    digitalScorecardFoursome.setShotgunHole(foursome.shotgun_hole.toInt())
                    digitalScorecardFoursome.setFoursomeId(foursome.id)
                    digitalScorecardFoursome.setYards(foursome.tee.yardage)
                    digitalScorecardFoursome.setPar(foursome.tee.par)
                    digitalScorecardFoursome.setHoleLabels(foursome.tee.hole_labels)

                    val markerList = player.digitalScorecardMarkers
                    // Player notes hold the current player's own scorecard. The same player is
                    // added again with everyone else in the loop below.
                    val digitalScorecardPlayer = getDigitalScorecardPlayer(player, markerList, foursome.tee.par, foursome.tee.handicap, handicapInfo)
                    digitalScorecardPlayer.notesScores = listToString(player.notesScoreArray)
                    digitalScorecardFoursome.setPlayerNotes(digitalScorecardPlayer)
                    clubLocation = Location("")
                    clubLocation.latitude = foursome.tee.location.latitude.toDouble()
                    clubLocation.longitude = foursome.tee.location.longitude.toDouble()
                    setRealTimeMode()
                    currentFoursome = foursome
                }
            }
            // Scanning stops after the first foursome that set the player notes, so a later
            // foursome cannot replace the current one.
            if (digitalScorecardFoursome.getPlayerNotes() != null) {
                break
            }
        }

        // Every player of the selected foursome is added, using that foursome's tee par, hole
        // handicaps and handicap info.
        for (player in currentFoursome.players) {
            val markerList = player.digitalScorecardMarkers
            val digitalScorecardPlayer = getDigitalScorecardPlayer(player, markerList, currentFoursome.tee.par, currentFoursome.tee.handicap, currentFoursome.handicapInfo)
            digitalScorecardPlayer.notesScores = listToString(player.notesScoreArray)
            digitalScorecardFoursome.addPlayer(digitalScorecardPlayer)
        }

        // An existing marker list is kept; one is created only if none exists yet.
        if (digitalScorecardFoursome.getMarkerList() == null) {
            digitalScorecardFoursome.createMarkerList()
        }

        // A pair tournament is any case where computeMyScoresTeam returns more than one entry.
        setPairTournament(computeMyScoresTeam().size > 1)
    }



    private fun updatePlayersHeaders(aggregatesScores: AggregatesScoresData) {
        // With no aggregates the loop below matches nothing, so the spinners are hidden here.
        // Otherwise they would stay visible.
        if (aggregatesScores.aggregateScoresMap.isEmpty()) {
            for ((_, headerRoot) in playersHeaders) {
                val progressBar = headerRoot.findViewById<ProgressBar?>(R.id.player_header_progress_bar)
                progressBar?.setVisibility(View.GONE)
            }
        }
        // Players in the aggregates with no header, and headers with no aggregates, are both
        // skipped. The latter keep the dimmed loading look.
        for ((playerId, scores) in aggregatesScores.aggregateScoresMap) {
            for ((index, headerRoot) in playersHeaders) {

                if (index.equals(playerId, ignoreCase = false)) {
                    val grossScoreTV = headerRoot.findViewById<TextView?>(R.id.player_header_gross_title)
                    val grossValueTV = headerRoot.findViewById<TextView>(R.id.player_header_gross_value)

                    val netScoreTV = headerRoot.findViewById<TextView?>(R.id.player_header_net_title)
                    val netValueTV = headerRoot.findViewById<TextView>(R.id.player_header_net_value)

                    val stablefordPointsTV = headerRoot.findViewById<TextView?>(R.id.player_header_stableford_points_title)
                    val stablefordValueTV = headerRoot.findViewById<TextView>(R.id.player_header_stableford_points_value)

                    val progressBar = headerRoot.findViewById<ProgressBar?>(R.id.player_header_progress_bar)

                    // A failure while filling one player's scores is only logged. The spinner is
                    // still hidden and handicap visibility still processed for that player.
                    try {
                        if (grossScoreTV != null) {
                            // -1 means no gross score. The title and value then keep their
                            // previous state, for example half alpha from the loading step.
                            if (scores.grossScores != -1) {
                                grossScoreTV.visibility = View.VISIBLE
                                grossScoreTV.alpha = 1f
                                grossScoreTV.text = TranslationsStringsProvider.getString("gross_scores", this)

                                grossValueTV.visibility = View.VISIBLE
                                grossValueTV.alpha = 1f
                                setTextWithFade(grossValueTV, scores.grossScores.toString(), 150L)
                            }
                        } else {
                            android.util.Log.e("digital_scorecards_score_review", "grossScoreTv is null for playerId: $playerId")
                        }

                        if (netScoreTV != null) {
                            // Net scores are never shown in gross tournaments, even when a value
                            // is present.
                            if (scores.netScores != -1 && !aggregatesScores.isGrossTournament) {
                                netScoreTV.visibility = View.VISIBLE
                                netScoreTV.alpha = 1f
                                netScoreTV.text = TranslationsStringsProvider.getString("net_scores", this)

                                netValueTV.visibility = View.VISIBLE
                                netValueTV.alpha = 1f
                                setTextWithFade(netValueTV, scores.netScores.toString(), 150L)
                            }
                        } else {
                            android.util.Log.e("digital_scorecards_score_review", "netScoreTv is null for playerId: $playerId")
                        }

                        if (stablefordPointsTV != null) {
                            // Stableford points arrive as a string, so "no value" is the string
                            // "-1" rather than the number.
                            if (scores.stablefordPoints != "-1") {
                                stablefordPointsTV.visibility = View.VISIBLE
                                stablefordPointsTV.alpha = 1f
                                stablefordPointsTV.text = TranslationsStringsProvider.getString("stableford_points", this)

                                stablefordValueTV.visibility = View.VISIBLE
                                stablefordValueTV.alpha = 1f
                                setTextWithFade(stablefordValueTV, scores.stablefordPoints, 150L)
                            }
                        } else {
                            android.util.Log.e("digital_scorecards_score_review", "stablefordPointsTv is null for playerId: $playerId")
                        }
                    } catch (e: Exception) {
                        android.util.Log.e("digital_scorecards_score_review", e.message.toString())
                    }

                    progressBar?.visibility = View.GONE

                    val isGrossTournament = aggregatesScores.isGrossTournament

                    // Logic for handicap info and visibility of each player's header score
                    shouldDrawHandicapInformation = !(isGrossTournament)

                    // Same check as scores.stablefordPoints above. A missing map entry yields
                    // null, which counts as having points.
                    val hasStablefordPoints = aggregatesScores.aggregateScoresMap[playerId]?.stablefordPoints != "-1"
                    // Pair headers decide visibility from Stableford presence; singles headers
                    // decide it per player id.
                    if (isPairTournament()) {
                        processPairsHandicapInformationVisibility(headerRoot, hasStablefordPoints, aggregatesScores.isGrossTournament)
                    } else {
                        processSinglesHandicapInformationVisibility(headerRoot, playerId, aggregatesScores.isGrossTournament)
                    }
                }
            }
        }
    }

}
