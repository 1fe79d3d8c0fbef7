/*
 * Shows and edits the digital scorecard of the current player's foursome. It loads the round's
 * foursomes through FoursomeViewModel, turns the foursome holding the current player into a
 * DigitalScorecardFoursome, and draws one table per team of the marker list plus one table for the
 * player's own team. currentPlayerScores holds the 18 values per player that totals and saving are
 * built from, and areOriginalScores compares that map with the model to decide whether leaving,
 * clearing or auto-refreshing needs a warning. Saving sends notes, scores and an edit-scores
 * signature through ScoringViewModel; once the three saved flags are all set, aggregate gross, net
 * and Stableford totals are requested and written into the team headers. A main-thread Handler
 * re-fetches the foursomes every 30 seconds while no value differs from the model and the keypad
 * is closed.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.TransitionManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.R.id
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardMarker
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.model.FoursomeModel
import com.alrilio.android.leaguegenius.model.HandicapInfo
import com.alrilio.android.leaguegenius.model.LocationState
import com.alrilio.android.leaguegenius.model.PlayerModel
import com.alrilio.android.leaguegenius.model.RetrofitFoursome
import com.alrilio.android.leaguegenius.model.digital_scorecards.AggregatesScoresBody
import com.alrilio.android.leaguegenius.model.digital_scorecards.AggregatesScoresData
import com.alrilio.android.leaguegenius.model.digital_scorecards.SignScoresResponse
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.DashboardActivity
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.ui.LoginActivity
import com.alrilio.android.leaguegenius.ui.WebActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.utils.LocationPermissionManager
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel
import com.alrilio.android.leaguegenius.viewmodel.GeolocationViewModel
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import java.time.OffsetDateTime
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.properties.Delegates

/**
 * Overrides getServiceClientTag from GeniusActivity. Most fields below are lateinit or not-null
 * delegates, so they must be filled by the init steps in onCreate or by updateFoursomes before
 * anything reads them.
 */
class ScoreReviewActivity : GeniusActivity() {
    private lateinit var scoringViewModel: ScoringViewModel
    private lateinit var refreshTv: MaterialButton
    private lateinit var resultsBtn: TextView
    private lateinit var mScrollView: NestedScrollView
    private lateinit var menuImage: TextView
    /**
     * Translated row labels, loaded in initData. Besides being displayed, they are the row-type
     * keys compared by string equality in computeTotalInOut, getLineView and setBoxBackground, so
     * the text of a label decides which branch its row takes.
     */
    private lateinit var holeText: String
    private lateinit var parText: String
    private lateinit var yardageText: String
    private lateinit var strokeText: String
    private lateinit var notesText: String
    private lateinit var noteText: String
    /**
     * Stored with spaces turned into line breaks by initData, and that multi-line form is also the
     * key that row types are compared against.
     */
    private lateinit var officialScoreText: String
    private lateinit var emptyMessage: TextView
    /**
     * Time of the last ACTION_DOWN; together with startPoint and endPoint it lets
     * dispatchTouchEvent tell a short tap from a drag.
     */
    private var startClickTime: Long = 0L
    private lateinit var geolocationViewModel: GeolocationViewModel
    /**
     * Read from the launching intent and forwarded unchanged when clearScores restarts this
     * screen.
     */
    private var comesFromEnterScores = false
    /**
     * Not-null delegates: reading one before it is assigned throws IllegalStateException.
     * isPairTournament is set by updateFoursomes; the other three are set by initData.
     */
    private var isPairTournament: Boolean by Delegates.notNull()
    private var lastHole: Int by Delegates.notNull()
    private var showPlayersInPairs: Boolean by Delegates.notNull()
    private var numberOfPlayersInPairs: Int by Delegates.notNull()

    /**
     * comesFromUk and isGeofencingActive come from preferences in initData. Only when both are
     * true does a certify click consult getLocationState and onResume start location updates.
     */
    private var comesFromUk: Boolean by Delegates.notNull()

    /**
     * Set by onSignScoresResponse from shouldOpenFinishingAlert just before the foursomes are
     * reloaded.
     */
    var showFinishingAlert = false
    /**
     * True between showKeyboard and hideKeyboard. While it is set, the periodic refresh skips its
     * fetch and onBackPressed only closes the keypad.
     */
    private var keyboardShowing = false
    private var isGeofencingActive: Boolean by Delegates.notNull()
    /**
     * areScoresSaved, areNotesSaved and areEditScoresSaved are each set by one save observer.
     * fetchAggregatesScores requests totals only once all three are true, and then clears them.
     */
    var areScoresSaved = false
    var areNotesSaved: Boolean = false
    /**
     * Read from preferences. Boxes can only be edited, and notes lines are only visible, when this
     * is true.
     */
    private var realTimeMode = false

    var areEditScoresSaved = false
    /**
     * Cleared by updatePlayersHeaders for gross tournaments; getPlayersBlock reads it on the next
     * redraw and skips filling handicap detail when it is false.
     */
    private var shouldDrawHandicapInformation = true
    private lateinit var proximaNovaFont: Typeface
    private lateinit var proximaNovaBoldFont: Typeface
    private lateinit var awesomeFont: Typeface
    private lateinit var back18Text: TextView
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    private lateinit var digitalScorecardPrefs: SharedPreferences
    lateinit var swipeToRefresh: SwipeRefreshLayout
    private lateinit var foursomeViewModel: FoursomeViewModel
    private lateinit var foursomes: MutableList<FoursomeModel>
    /**
     * Set when this screen was restarted by clearScores; it keeps initDialogs from showing the
     * entry-status popup again.
     */
    private var undoChangesPressed = false
    private lateinit var keyboardLayout: LinearLayout
    private lateinit var keyboardLayoutLandscape: LinearLayout
    private lateinit var mMarkersView: LinearLayoutCompat
    private lateinit var certifyAsAnotherPlayerLlc: LinearLayoutCompat
    private lateinit var tabLayout: TabLayout
    private lateinit var digitalScorecardWritePrefs: SharedPreferences.Editor
    private lateinit var mMarkersAdapter: MarkersAdapter
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private lateinit var legendView: ImageView
    /**
     * Scratch text used by onKeyboardButtonClick while it builds the focused box's new content.
     */
    private var value: String = ""
    /**
     * Clock time taken in onCreate, as hh:mm plus AM or PM, shown by the legend popup.
     */
    private lateinit var lastRefresh: String
    private lateinit var refreshHandler: Handler
    private lateinit var refreshRunnable: Runnable
    /**
     * True until the first populateViews. It gates the first-load popup and the hole label that
     * setRealTimeMode sets.
     */
    private var isFreshActivity = true
    /**
     * Milliseconds between automatic refreshes, used by handleDelay and refreshRunnable.
     */
    private val refreshDelay = 30000

    private var leagueColor = 0
    private lateinit var leagueName: String
    private lateinit var actionBarSeparator: View

    private lateinit var customerRegion: String
    private lateinit var btnSaveScores: Button
    private lateinit var btnClearScores: Button
    /**
     * Configuration orientation constant, where 1 is ORIENTATION_PORTRAIT; adaptScreen and
     * applyLeagueColor compare it with the literal 1.
     */
    private var orientation: Int = 0
    private lateinit var btn0: Button
    private lateinit var btn1: Button
    private lateinit var btn2: Button
    private lateinit var btn3: Button
    private lateinit var btn4: Button
    private lateinit var btn5: Button
    private lateinit var btn6: Button
    private lateinit var btn7: Button
    private lateinit var btn8: Button
    private lateinit var btn9: Button
    private lateinit var btnX: Button
    private lateinit var btnC: Button
    private lateinit var btnCLandscape: ImageView
    lateinit var loadingDialog: LoadingDialog
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var rotateImage: ImageView
    private lateinit var submittedScoresMessage: TextView

    /**
     * Team ranges written as "start_count" strings by getTeams. populateViews fills it from the
     * marker list, and drawMyScoresTable then replaces it with the foursome-player ranges.
     */
    private var mTeams: List<String> = arrayListOf()
    /**
     * The current player's own entry, the foursome's playerNotes; its id is sent as the signer in
     * every signAsMarker call.
     */
    lateinit var mMarker: DigitalScorecardPlayer
    lateinit var roundId: String

    private lateinit var currentPlayerId: String
    /**
     * Header block for each drawn team, keyed by its player ids joined with "_" ("7" for one
     * player, "7_9" for two). updatePlayersHeaders and uncheckMarkers find a header only when its
     * whole key equals a single id.
     */
    private val playersHeaders: HashMap<String, View> = HashMap()
    private lateinit var startPoint: Point
    private lateinit var endPoint: Point
    private lateinit var clubLocation: Location
    /**
     * Radius around the tee location, in meters as returned by Location.distanceTo, within which
     * getLocationState reports a valid location.
     */
    private val maxDistanceInMeters = 3220.0
    /**
     * Last save time in ISO-8601 form, restored from preferences and rewritten by
     * cacheSaveScoresTimestamp.
     */
    private lateinit var currentDateTimeString: String

    /**
     * Replaced by each getTeamTable call, so it refers to the adapter of the last table built.
     */
    private lateinit var mAdapter: ScoreReviewAdapter

    /**
     * For each player id, 18 hole values in hole order: notes for players of the current player's
     * team and official scores for everyone else. resetCurrentScores rebuilds it from the model,
     * computeTotals and convertScores read it, and areOriginalScores compares it with the model to
     * detect differences.
     */
    val currentPlayerScores = HashMap<String, ArrayList<String>>()

    /**
     * Read from preferences and sent with every notes, signing and aggregates request.
     */
    lateinit var digitalScorecardId: String

    /**
     * Sets the width of each header's certify column to 20% of its parent in portrait (orientation
     * 1) and to 10% otherwise. It searches every child of mMarkersView and skips children without
     * players_scores_certify_root. getPlayersBlock applies the same fractions when a header is
     * first built.
     */
    private fun adaptScreen(orientation: Int) {
        val layout = findViewById<ConstraintLayout>(R.id.rootLayout)
        val constraintSet = ConstraintSet()
        // The set is cloned here and applied back unchanged after the loops, so the root keeps its
        // current constraints while the children's layout params change.
        constraintSet.clone(layout)
        if (orientation == 1) {
            for (i in 0 until mMarkersView.childCount) {
                val view: ConstraintLayout? = mMarkersView.getChildAt(i).findViewById(R.id.players_scores_certify_root)
                if (view != null) {
                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.matchConstraintPercentWidth = 0.2f
                    view.layoutParams = layoutParams
                }
            }
        } else {
            for (i in 0 until mMarkersView.childCount) {
                val view: ConstraintLayout? = mMarkersView.getChildAt(i).findViewById(R.id.players_scores_certify_root)
                if (view != null) {
                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.matchConstraintPercentWidth = 0.1f
                    view.layoutParams = layoutParams
                }
            }
        }
        constraintSet.applyTo(layout)
    }

    /**
     * True only when every player of the current player's team has both yourMarkerSignedAsMarker
     * and playerSignedScore, and every marker-list player has both yourMarkerSignedAsMarker and
     * markerSignedScore. Empty lists count as certified. populateViews uses the result to show the
     * submitted-scores message.
     */
    private fun allPlayersAreCertified(): Boolean {
        for (player in computeMyScoresTeam()) {
            if (player.yourMarkerSignedAsMarker && player.playerSignedScore) {
                continue
            }
            return false
        }
        for (player in digitalScorecardFoursome.markerList) {
            if (player.yourMarkerSignedAsMarker && player.markerSignedScore) {
                continue
            }
            return false
        }
        return true
    }

    /**
     * Checks holes 1 to 18 for every marker-list player; the counter is raised before use, so the
     * first pass reads hole 1. A hole passes when its score is not "null", "" or "0", or when its
     * regime is "x".
     */
    private fun allScoresEntered(): Boolean {
        for (player in digitalScorecardFoursome.markerList) {
            var hole = 0
            while (hole < 18) {
                hole++
                val scores = player.getScores(hole)
                val scoringRegime = player.getScoringRegimeArray(hole)
                if ((scores != "null" && scores != "" && scores != "0") || scoringRegime == "x") {
                    continue
                }
                // holes with a disabled scoring regime don't need a score
                if (!scoringRegime!!.contains("sabled", false)) {
                    // Reached only for an unscored hole whose regime does not contain "sabled". A
                    // single such hole for any marker-list player makes the whole result false.
                    return false
                }
            }
        }
        return true
    }

    /**
     * Colours the results link and the two keypad action buttons with the league colour from the
     * intent, falling back to a primary colour chosen by package name. It must run after
     * initKeyboard, which binds btnSaveScores and btnClearScores for the current orientation.
     */
    private fun applyLeagueColor() {
        val defaultColor = if (packageName == "com.golfgenius.android.usgatm") getColor(R.color.usgatm_primary_color) else getColor(R.color.golfgenius_primary_color)
        leagueColor = intent.getIntExtra("league_colors", defaultColor)
        resultsBtn.setTextColor(leagueColor)
        if (orientation == 1) {
            btnSaveScores.setBackgroundColor(leagueColor)
            btnClearScores.setTextColor(leagueColor)
        } else {
            (btnSaveScores.background as GradientDrawable).setColor(leagueColor)
            btnSaveScores.setTextColor(getColor(R.color.colorWhiteFull))
            (btnClearScores.background as GradientDrawable).setColor(getColor(R.color.colorWhiteFull))
            btnClearScores.setTextColor(leagueColor)
        }
    }

    /**
     * True when the player's combined dots string is non-empty and some hole index from 0 to 17
     * holds a value other than "-1" or "0.0"; for example, "1.0" on any hole makes it true.
     * getTeamTable calls it on the first team player to decide whether to add the stroke-index
     * row.
     */
    private fun areDots(player: DigitalScorecardPlayer): Boolean {
        for (i in 0 until 18) {
            val combinedDotsByHole: CharSequence = player.combinedDotsByHole
            if (combinedDotsByHole.length > 0 && player.getCombinedDotsByHole(i) != "-1"
                && player.getCombinedDotsByHole(i) != "0.0"
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false as soon as any of the 18 values in currentPlayerScores differs from the model.
     * Own-team players are compared with their notes, and other players with their scores. Both
     * sides have "null" replaced by "0", so a null hole and a zero hole compare equal, while "4"
     * against "5" returns false. Every foursome player needs an entry, which resetCurrentScores
     * provides. Navigation, clearing, back and the periodic refresh all use this as their
     * no-changes test.
     */
    private fun areOriginalScores(): Boolean {
        val myTeam = computeMyScoresTeam()
        for (player in digitalScorecardFoursome.foursomePlayers) {
            val originalScores = currentPlayerScores[player.id]!!
            var isMyTeamPlayer = false
            for (teamPlayer in myTeam) {
                if (player.id == teamPlayer.id) {
                    isMyTeamPlayer = true
                }
            }
            for (i in 0 until originalScores.size) {
                if (isMyTeamPlayer) {
                    if (originalScores[i].replace("null", "0") != player.getNotes(i + 1).replace("null", "0")) {
                        return false
                    }
                } else {
                    if (originalScores[i].replace("null", "0") != player.getScores(i + 1).replace("null", "0")) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Stores the save time as an ISO-8601 offset timestamp under "current_date_time"; apply()
     * writes the preference asynchronously.
     */
    private fun cacheSaveScoresTimestamp() {
        currentDateTimeString = OffsetDateTime.now().toString()
        digitalScorecardWritePrefs.putString("current_date_time", currentDateTimeString).apply()
    }

    /**
     * Fills one player's slot in the multi-player handicap block. Index 0 and 1 select the first
     * two slots, and any other index selects the third. Every field is shown and styled first,
     * then the missing values are hidden. Course handicap is never shown for Australia or New
     * Zealand. handicapInfoIsSet hides this player's info button when an earlier player already
     * had a handicap index, so only the first such player keeps one.
     */
    private fun changePlayerHandicapView(player: DigitalScorecardPlayer, index: Int, viewToChange: ConstraintLayout, handicapInfoIsSet: Boolean) {
        val playerInitials: TextView
        val handicapIndex: TextView
        val courseHandicap: TextView
        val playingHandicap: TextView
        val handicapIndexText: TextView
        val courseHandicapText: TextView
        val playingHandicapText: TextView
        val playerSeparator: View
        val playerSeparator2: View
        val handicapInfo: TextView
        when (index) {
            0 -> {
                playerInitials = viewToChange.findViewById(R.id.player1_initials)
                handicapIndex = viewToChange.findViewById(R.id.handicap_index_player_1)
                courseHandicap = viewToChange.findViewById(R.id.course_handicap_player_1)
                playingHandicap = viewToChange.findViewById(R.id.playing_handicap_player_1)
                handicapIndexText = viewToChange.findViewById(R.id.handicap_index_player_1_text)
                courseHandicapText = viewToChange.findViewById(R.id.course_handicap_player_1_text)
                playingHandicapText = viewToChange.findViewById(R.id.playing_handicap_player_1_text)
                playerSeparator = viewToChange.findViewById(R.id.player_1_separator)
                playerSeparator2 = viewToChange.findViewById(R.id.divider_player_1)
                handicapInfo = viewToChange.findViewById(R.id.player_1_handicap_info_text)
            }
            1 -> {
                playerInitials = viewToChange.findViewById(R.id.player2_initials)
                handicapIndex = viewToChange.findViewById(R.id.handicap_index_player_2)
                courseHandicap = viewToChange.findViewById(R.id.course_handicap_player_2)
                playingHandicap = viewToChange.findViewById(R.id.playing_handicap_player_2)
                handicapIndexText = viewToChange.findViewById(R.id.handicap_index_player_2_text)
                courseHandicapText = viewToChange.findViewById(R.id.course_handicap_player_2_text)
                playingHandicapText = viewToChange.findViewById(R.id.playing_handicap_player_2_text)
                playerSeparator = viewToChange.findViewById(R.id.player_2_separator)
                playerSeparator2 = viewToChange.findViewById(R.id.divider_player_2)
                handicapInfo = viewToChange.findViewById(R.id.player_2_handicap_info_text)
            }
            else -> {
                playerInitials = viewToChange.findViewById(R.id.player3_initials)
                handicapIndex = viewToChange.findViewById(R.id.handicap_index_player_3)
                courseHandicap = viewToChange.findViewById(R.id.course_handicap_player_3)
                playingHandicap = viewToChange.findViewById(R.id.playing_handicap_player_3)
                handicapIndexText = viewToChange.findViewById(R.id.handicap_index_player_3_text)
                courseHandicapText = viewToChange.findViewById(R.id.course_handicap_player_3_text)
                playingHandicapText = viewToChange.findViewById(R.id.playing_handicap_player_3_text)
                playerSeparator = viewToChange.findViewById(R.id.player_3_separator)
                playerSeparator2 = viewToChange.findViewById(R.id.divider_player_3)
                handicapInfo = viewToChange.findViewById(R.id.player_3_handicap_info_text)
            }
        }
        playerInitials.visibility = View.VISIBLE
        handicapIndex.visibility = View.VISIBLE
        courseHandicap.visibility = View.VISIBLE
        playingHandicap.visibility = View.VISIBLE
        handicapIndexText.visibility = View.VISIBLE
        courseHandicapText.visibility = View.VISIBLE
        playingHandicapText.visibility = View.VISIBLE
        handicapInfo.visibility = View.VISIBLE

        playerInitials.typeface = proximaNovaBoldFont
        handicapIndex.typeface = proximaNovaBoldFont
        courseHandicap.typeface = proximaNovaBoldFont
        playingHandicap.typeface = proximaNovaBoldFont
        handicapIndexText.typeface = proximaNovaFont
        courseHandicapText.typeface = proximaNovaFont
        playingHandicapText.typeface = proximaNovaFont
        // Even and odd slots alternate initials colours, matching the name colours from
        // getPlayerNameView.
        if (index % 2 == 0) {
            playerInitials.setTextColor(getColor(R.color.score_review_initials_1))
        } else {
            playerInitials.setTextColor(getColor(R.color.score_review_initials_2))
        }
        val hcapIndex = player.handicapIndex
        val hcapIndexIsEmpty = hcapIndex == null || hcapIndex.isEmpty()
        val courseH = player.courseHandicap
        val courseHIsEmpty = courseH == null || courseH.isEmpty()
        val playingH = player.playingHandicap
        val playingHIsEmpty = playingH == null || playingH.isEmpty()
        val isAusOrNz = customerRegion == "Australia" || customerRegion == "New Zealand"

        // With no handicap index, the index value, its label, the first separator and the info
        // button are all hidden.
        if (hcapIndexIsEmpty) {
            handicapIndex.visibility = View.GONE
            handicapIndexText.visibility = View.GONE
            playerSeparator.visibility = View.GONE
            handicapInfo.visibility = View.GONE
        } else {
            handicapIndex.text = hcapIndex
        }
        if (!courseHIsEmpty && !isAusOrNz) {
            courseHandicap.text = courseH
        } else {
            courseHandicapText.visibility = View.GONE
            courseHandicap.visibility = View.GONE

            // If the handicap index is empty and playing handicap is empty, remove the first separator view.
            // If the HCap index is empty AND the playing handicap isn't empty, remove the second separator view.
            // If the HCap index isn't empty, remove the first separator view.
            if (hcapIndexIsEmpty && playingHIsEmpty) {
                playerSeparator.visibility = View.GONE
            } else if (hcapIndexIsEmpty && playingH.isNotEmpty()) {
                playerSeparator2.visibility = View.GONE
            } else if (hcapIndex.isNotEmpty() && playingHIsEmpty) {
                playerSeparator.visibility = View.GONE
            } else if (hcapIndex.isNotEmpty() && playingH.isNotEmpty()) {
                playerSeparator.visibility = View.GONE

            }
        }

        // With no playing handicap, its value, its label and the second separator are hidden; this
        // can override the separator choice made in the course-handicap branch above.
        if (playingHIsEmpty) {
            playingHandicapText.visibility = View.GONE
            playingHandicap.visibility = View.GONE
            playerSeparator2.visibility = View.GONE
        } else {
            playingHandicap.text = playingH
        }
        setHandicapInfoAction(handicapInfo)

        if (handicapInfoIsSet) {
            handicapInfo.visibility = View.GONE
        }

        // Initials of this one player only: a first name starting with m and a last name starting
        // with k give "MK".
        playerInitials.text = extractInitials(listOf(player))

    }

    /**
     * Replaces the background with the rounded-top drawable and tints its first layer, which has
     * to be a GradientDrawable inside a LayerDrawable. On any exception it falls back to a
     * multiply colour filter and treats the background as a ColorDrawable. markAndApplyLegend uses
     * this for the underline of the box that gets the rounded edge.
     */
    private fun changeUnderlineBackground(toChange: RelativeLayout, color: Int) {
        toChange.background = getDrawable(R.drawable.rectangle_rounded_top_corners)
        try {
            ((toChange.background as LayerDrawable).getDrawable(0) as GradientDrawable).setColor(getColor(color))
        } catch (e: Exception) {

            (toChange.background as ColorDrawable).colorFilter = PorterDuffColorFilter(getColor(color), PorterDuff.Mode.MULTIPLY)

        }
    }

    /**
     * Discards the values on screen by restarting this screen, which reloads the foursomes.
     * undo_changes_pressed keeps the new instance from opening the entry-status popup, and
     * orientation carries the current orientation over. The zero-length transition keeps the
     * restart from animating.
     */
    private fun clearScores() {
        val intent = Intent(this@ScoreReviewActivity, ScoreReviewActivity::class.java)
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.round_id", roundId)
        intent.putExtra("league_colors", leagueColor)
        intent.putExtra("league_name", leagueName)
        intent.putExtra("comes_from_enter_scores", comesFromEnterScores)
        intent.putExtra("undo_changes_pressed", true)
        intent.putExtra("orientation", orientation)
        startGeniusActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Returns the 1-based position of the last entry in the comma-separated scores that is not
     * "-1", or 1 when every entry is "-1". For "4,5,-1,-1,-1" the scan stops at index 1 and
     * returns 2.
     */
    private fun computeLastHole(player: DigitalScorecardPlayer): Int {
        val score = player.scores.split(',')
        var i = score.size - 1
        while (score[i] == "-1") {
            if (i == 0) {
                break
            }
            i--
        }
        return i + 1
    }

    /**
     * Returns the players of the current player's team, using the "start_count" ranges that
     * getTeams builds from the foursome players. For ranges ["0_2", "2_2"] with the current player
     * at index 3, the second range matches and players 2 and 3 are returned. The current player is
     * expected to fall inside one of the ranges. The ranges are recomputed on every call, so they
     * always follow the current pair settings and player list.
     */
    private fun computeMyScoresTeam(): List<DigitalScorecardPlayer> {
        val playersPerTeam = getTeams(digitalScorecardFoursome.getFoursomePlayers())

        var teamMarkerId = ""
        var shouldReturn = false

        for (x in playersPerTeam) {
            teamMarkerId = x
            val ranges = teamMarkerId.split("_").toTypedArray()
            for (i in ranges[0].toInt() until (ranges[1].toInt() + ranges[0].toInt())) {
                if (digitalScorecardFoursome.getFoursomePlayers().get(i).id == currentPlayerId) {
                    shouldReturn = true
                    break
                }
            }
            if (shouldReturn) break
        }
        if (!shouldReturn) teamMarkerId = ""

        val allPlayers = ArrayList<DigitalScorecardPlayer>()
        for (player in digitalScorecardFoursome.getFoursomePlayers()) {
            allPlayers.add(player)
        }

        val ranges = teamMarkerId.split("_").toTypedArray()
        val teamIndexStart = ranges[0].toInt()
        val playersInTeam = ranges[1].toInt()
        val result = ArrayList<DigitalScorecardPlayer>()
        for (i in teamIndexStart until (teamIndexStart + playersInTeam)) {
            result.add(allPlayers[i])
        }
        return result
    }

    /**
     * Text for one cell, given the row type, the column position (currentHole) and the adjustment
     * j, which is -1 for positions after 9. Positions 9, 19 and 20 are the Out, In and Total
     * columns; any other position shows hole currentHole + j + 1, so position 8 is hole 9 and
     * position 10 is hole 10. Row types are matched by comparing translated labels in order, so
     * the first matching branch wins.
     */
    private fun computeTotalInOut(marker: DigitalScorecardPlayer, type: String, currentHole: Int, j: Int): String {
        var output: String = ""
        if (type == holeText) {
            when (currentHole) {
                // Position 9 holds the total of a front-nine-only round and the Out column
                // otherwise; position 19 holds the total of a back-nine-only round and the In
                // column otherwise.
                9 -> output = if (marker.isPlayingNineHoles && marker.isPlayingFrontNine) {
                    TranslationsStringsProvider.getString("total", this)
                } else {
                    TranslationsStringsProvider.getString("out", this)
                }
                19 -> output = if (marker.isPlayingNineHoles && !marker.isPlayingFrontNine) {
                    TranslationsStringsProvider.getString("total", this)
                } else {
                    TranslationsStringsProvider.getString("in", this)
                }
                20 -> output = TranslationsStringsProvider.getString("total", this)
                else -> output = (currentHole + j + 1).toString()
            }
        } else if (type == officialScoreText) {
            when (currentHole) {
                // Zero totals stay blank. Hole scores go through getScoreToDisplay, so "-2" shows
                // as "X" and "-105" shows as "5X".
                9 -> {
                    if (marker.totalScoreOut != 0) output = marker.totalScoreOut.toString()
                }
                19 -> {
                    if (marker.totalScoreIn != 0) output = marker.totalScoreIn.toString()
                }
                20 -> {
                    if (marker.totalScore != 0) output = marker.totalScore.toString()
                }
                else -> {
                    output = marker.getScores(currentHole + j + 1)
                    output = getScoreToDisplay(output)
                }
            }
        } else if (type == parText) {
            output = when (currentHole) {
                9 -> marker.totalParOut.toString()
                19 -> marker.totalParIn.toString()
                20 -> marker.totalPar.toString()
                else -> {
                    val holePar = marker.getPar(currentHole + j + 1)
                    // "-1" marks a hole without a par and shows as blank; the yardage row below
                    // follows the same rule.
                    if (holePar != "-1") holePar
                    else ""
                }
            }
        } else if (type == yardageText) {
            output = when (currentHole) {
                9 -> digitalScorecardFoursome.totalYdsOut.toString()
                19 -> digitalScorecardFoursome.totalYdsIn.toString()
                20 -> digitalScorecardFoursome.totalYds.toString()
                else -> {

                    val holeYdsString = digitalScorecardFoursome.getYards(currentHole + j + 1)
                    if (holeYdsString != "-1") holeYdsString
                    else ""
                }
            }
        } else if (type == TranslationsStringsProvider.getString("stroke", this)) {

            // Stroke values come from the current player's own entry for every table, and the
            // three total columns stay blank.
            when (currentHole) {
                9 -> output = ""
                19 -> output = ""
                20 -> output = ""
                else -> {
                    output = digitalScorecardFoursome.getPlayerNotes().getStrokes(currentHole + j + 1)

                    if (output == "-1") {
                        output = ""
                    }
                }
            }
        } else if (type == notesText || type == noteText) {
            // Both the singular and the plural notes labels lead here. Zero totals stay blank, and
            // hole cells use getNotesScore.
            when (currentHole) {
                9 -> output = if (marker.totalNoteOut != 0) {
                    marker.totalNoteOut.toString()
                } else {
                    ""
                }
                19 -> output = if (marker.totalNoteIn != 0) {
                    marker.totalNoteIn.toString()
                } else {
                    ""
                }
                20 -> output = if (marker.totalNote != 0) {
                    marker.totalNote.toString()
                } else {
                    ""
                }
                else -> output = marker.getNotesScore(currentHole + j + 1)
            }
        }

        return output
    }

    /**
     * Starts a foursome reload; the result arrives through the foursomes observer registered in
     * initObservables. The loading dialog is shown only for non-refresh loads, and an open keypad
     * is closed first.
     */
    private fun fetchFoursomes(isRefresh: Boolean) {
        if (keyboardShowing) {
            hideKeyboard()
        }

        if (!isRefresh) {
            loadingDialog.startLoadingDialog()
        }

        foursomeViewModel.callFoursomes()
    }

    /**
     * Writes the front, back and overall totals of one player's line from currentPlayerScores.
     * Entries of "-1", "-2", "null" or numbers below -100 count as 0. Holes 1 to 9 add to the
     * front total and holes 10 to 18 to the back. Zero totals are left blank; for example, a front
     * 36 and a back 38 show 36, 38 and 74.
     */
    internal fun computeTotals(
        tableHolder: MarkerViewHolder,
        player: DigitalScorecardPlayer,
        playerPositionInTeam: Int
    ) {
        var totalFront9 = 0
        var totalBack9 = 0
        for (hole in 0 until 18) {
            var score = currentPlayerScores[player.id]!![hole]
            if (score == "-1" || score == "-2" || score == "null" || score.toInt() < -100) {
                score = "0"
            }
            if (hole < 9) {
                totalFront9 += score.toInt()
            } else {
                totalBack9 += score.toInt()
            }
        }

        // Each player owns four rows in mScoresAndNotesView (score line, separator, notes line,
        // separator). Own-team players therefore update their notes line at 2 + 4 × position, and
        // others update their score line at 4 × position.
        val isPlayingInFoursome =
            computeMyScoresTeam().any { it.id == player.id }
        val playerTableScores = tableHolder
            .mScoresAndNotesView
            .getChildAt(if (isPlayingInFoursome) 2 + (playerPositionInTeam * 4) else playerPositionInTeam * 4) as LinearLayout

        val column = playerTableScores.getChildAt(0) as LinearLayout

        // Nine-hole lines have ten boxes with the total at child 9. Eighteen-hole lines have 21
        // boxes, with Out at child 9, In at 19 and Total at 20.
        if (player.isPlayingNineHoles && player.isPlayingFrontNine) {
            val tv = column.getChildAt(9).findViewById<TextView>(R.id.common_view_score)
            tv.text = if (totalFront9 == 0) "" else totalFront9.toString()
        } else if (player.isPlayingNineHoles && !player.isPlayingFrontNine) {
            val tv = column.getChildAt(9).findViewById<TextView>(R.id.common_view_score)
            tv.text = if (totalBack9 == 0) "" else totalBack9.toString()
        } else {
            val front9View = column.getChildAt(9).findViewById<TextView>(R.id.common_view_score)
            val back9View = column.getChildAt(19).findViewById<TextView>(R.id.common_view_score)
            val totalView = column.getChildAt(20).findViewById<TextView>(R.id.common_view_score)

            front9View.text = if (totalFront9 == 0) "" else totalFront9.toString()
            back9View.text = if (totalBack9 == 0) "" else totalBack9.toString()
            val total = totalFront9 + totalBack9
            totalView.text = if (total == 0) "" else total.toString()
        }
    }

    /**
     * Starts fully transparent and visible, then animates to opaque; the optional completion runs
     * when the animation ends.
     */
    private fun View.fadeInAnimation(
        duration: Long = 300,
        completion: (() -> Unit)? = null
    ) {
        this.alpha = 0f
        this.visibility = View.VISIBLE
        this.animate()
            .alpha(1f)
            .setDuration(duration)
            .withEndAction { completion?.invoke() }
    }

    /**
     * Animates to transparent and only then applies the final visibility, before running the
     * completion. The default is INVISIBLE, so the view keeps its space in the layout.
     */
    private fun View.fadeOutAnimation(duration: Long = 300,
                         visibility:Int = View.INVISIBLE, completion: (() -> Unit)? = null) {
        this.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                this.visibility = visibility
                completion?.invoke()
            }
    }

    /**
     * Called by each save observer after it sets its flag. Only the call that finds all three
     * flags set sends the request, and it clears them first, so the next save needs three fresh
     * confirmations. The body carries the players' playing handicaps.
     */
    internal fun fetchAggregatesScores() {
        if (areScoresSaved && areNotesSaved && areEditScoresSaved) {
            areScoresSaved = false
            areNotesSaved = false
            areEditScoresSaved = false
            val body = getAggregatesBody()
            scoringViewModel.fetchAggregatesScores(roundId, digitalScorecardId, body)
        }
    }

    /**
     * Builds one header block and one table per marker-list team range in mTeams, so populateViews
     * must set mTeams from the marker list first. Each team adds two children to mMarkersView,
     * header before table, and its header is registered in playersHeaders under its joined player
     * ids.
     */
    private fun drawMarkerTables() {
        for (team in mTeams.indices) {
            val playerPos = mTeams[team].split("_").toTypedArray()
            val scoreEntityPos = playerPos[0].toInt()
            val length = playerPos[1].toInt()

            val teamPlayers =
                getTeamPlayers(digitalScorecardFoursome.markerList, scoreEntityPos, length)

            // Recomputes the foursome totals before each team's table is built.
            digitalScorecardFoursome.setTotals()

            val teamTable = mMarkersAdapter.getTeamTable(teamPlayers, false) as LinearLayout
            val playersBlock = getPlayersBlock(teamPlayers, false)
            mMarkersView.addView(playersBlock)
            mMarkersView.addView(teamTable)

            val sb = StringBuilder()
            for (player in teamPlayers) {
                sb.append(player.id.toString()).append("_")
            }
            // Drops the trailing "_", turning "7_9_" into "7_9".
            playersHeaders[sb.substring(0, sb.length - 1)] = playersBlock
        }
    }

    /**
     * Adds the header and table of the current player's own team after the marker tables. It also
     * resets mTeams to the foursome-player ranges, which is the value initDialogs sees afterwards.
     */
    private fun drawMyScoresTable() {
        val teamPlayers = digitalScorecardFoursome.foursomePlayers
        mTeams = getTeams(teamPlayers)
        val myScoresTeamPlayers = computeMyScoresTeam()
        val teamTable = mMarkersAdapter.getTeamTable(myScoresTeamPlayers, true) as LinearLayout
        val playersBlock = getPlayersBlock(myScoresTeamPlayers, true)
        mMarkersView.addView(playersBlock)
        mMarkersView.addView(teamTable)

        val sb = java.lang.StringBuilder()
        for (player in myScoresTeamPlayers) {
            sb.append(player.id + "_")
        }
        playersHeaders[sb.substring(0, sb.length - 1)] = playersBlock
    }

    /**
     * Converts dp to pixels using the system display density: at 420 dpi, 8 dp becomes round(8 ×
     * 2.625) = 21 px. toPixels does the same from the activity's resources instead.
     */
    private fun convertDpToPixel(dp: Float): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return ((dp * (displayMetrics.densityDpi / 160f))).roundToInt()
    }

    /**
     * Builds the comma-separated string sent to the server from a player's 18 values, turning each
     * into a number with getScoreValue and leaving no trailing comma. For ["4", "X", "X5", ...]
     * the result starts "4,-2,-105,".
     */
    private fun convertScores(player: DigitalScorecardPlayer): String {
        val scores = currentPlayerScores[player.id]!!
        var scoresNotes = ""
        for (hole in 0 until 18) {
            val score = scores[hole]
            scoresNotes = if (hole != 17) {
                val token = "${getScoreValue(score)},"
                "$scoresNotes$token"
            } else {
                val token = getScoreValue(score).toString()
                "$scoresNotes$token"
            }
        }

        return scoresNotes
    }

    /**
     * Builds initials for each player, the first-name letter then the last-name letter in upper
     * case, joined with " + "; a missing name part is skipped. Cutting the last three characters
     * removes the final separator, so at least one player is expected. Two players give a result
     * such as "AB + CD".
     */
    private fun extractInitials(players: List<DigitalScorecardPlayer>): String {
        val sb = StringBuilder()

        for (player in players) {
            if (!player.firstName.isNullOrEmpty()) {
                sb.append(player.firstName.first().toString().uppercase(Locale.ROOT))
            }

            if (!player.lastName.isNullOrEmpty()) {
                sb.append(player.lastName.first().toString().uppercase(Locale.ROOT))
            }

            sb.append(" + ")
        }

        return sb.substring(0, sb.length - 3)
    }

    /**
     * Maps the tenths digit of a fractional dot value to an HTML fraction for setDots. The digit 5
     * becomes one half, the other digits from 1 to 9 become n tenths, and any other value gives an
     * empty string.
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
     * Collects playing handicaps keyed by player id, for players whose playing handicap is not
     * null, together with the foursome id; this body is sent with every aggregates request.
     */
    private fun getAggregatesBody(): AggregatesScoresBody {
        val playersHandicap = mutableMapOf<String, String>()
        digitalScorecardFoursome.foursomePlayers.forEach { player ->  player.playingHandicap?.let {
            playersHandicap[player.id.toString()] = player.playingHandicap
        } }
        return AggregatesScoresBody(
            playersHandicap,
            digitalScorecardFoursome.foursomeId.toString()
        )
    }

    /**
     * Combines a server player with its marker signatures and the tee's par and handicap lists
     * into the scorecard model. In the strokes string zeros become "-2", and the scores get the
     * "-1" padding from replaceZero. lastHole is computed only after the scores are set. Course
     * and playing handicaps are null when handicapInfo has no entry for the player's id.
     */
    private fun getDigitalScorecardPlayer(
        player: PlayerModel,
        marker: DigitalScorecardMarker,
        par: List<String>,
        handicap: List<String>,
        handicapInfo: Map<String,HandicapInfo>
    ): DigitalScorecardPlayer {
        val dp = DigitalScorecardPlayer()
        dp.id = player.id
        dp.name = player.name
        dp.lastName = player.lastName
        dp.firstName = player.firstName
        dp.teamName = player.teamName
        dp.strokes = listToString(handicap)
        dp.combinedDotsByHole = listToString(player.combinedDotsByHole)
        dp.scoringRegimeArray = listToString(player.scoringRegimeArray)
        dp.markerSignedScore = marker.markerSignedScore
        dp.playerSignedScore = marker.playerSignedScore
        dp.yourMarkerSignedAsMarker = marker.yourMarkerSignedAsMarker
        dp.markerFor = marker.markerFor
        dp.playerMarker = marker.playerMarker
        dp.par = player.par
        dp.scores = replaceZero(player.scores)
        dp.lastHole = computeLastHole(dp)
        dp.handicapIndex = player.usgaIndex
        dp.courseHandicap = handicapInfo[dp.id.toString()]?.courseHandicap
        dp.playingHandicap = handicapInfo[dp.id.toString()]?.playingHandicap
        // Empty par entries mark the unplayed nine; see isNineHole and isFrontNine.
        dp.isPlayingNineHoles = isNineHole(par)
        dp.isPlayingFrontNine = isFrontNine(par)
        return dp

    }

    /**
     * Picks the legend background from a net score and the hole's par: par + 2 or more is double
     * bogey or worse, par + 1 is bogey, par - 1 is birdie, par - 2 or less is eagle or better, and
     * anything else is par. A 6 on a par 4 gives the double-bogey drawable.
     */
    private fun getLegendDrawable(score: Int, par: Int): Drawable? {
        var drawable = getDrawable(R.drawable.score_legend_default)
        // Only this default drawable is tinted. "X" scores -2 and "X5" scores -105 through
        // getScoreValue, so X entries keep it.
        drawable?.setTint(getColor(R.color.legend_tint_color))
        // Scores of -2 and below keep the default legend
        if (score > -2) {
            drawable = when {
                score >= par + 2 -> getDrawable(R.drawable.double_bogey_or_worse_background)
                score == par + 1 -> getDrawable(R.drawable.bogey_background)
                score == par - 1 -> getDrawable(R.drawable.birdie_background)
                score <= par - 2 -> getDrawable(R.drawable.eagle_or_better_background)
                else -> getDrawable(R.drawable.par_background)
            }
        }
        return drawable
    }

    /**
     * Checks permission first, then compares the latest location held by the view model with the
     * tee location; club coordinates of -1.0 mean there is no location. A distance beyond
     * maxDistanceInMeters gives OUTSIDE_AREA and one within it gives VALID_LOCATION. No fix yet
     * gives NOT_LOADED, which the certify click treats like a valid location.
     */
    private fun getLocationState(): LocationState {
        val location = geolocationViewModel.userLocation.value
        if (!LocationPermissionManager.isAllowed(this)) {
            return LocationState.NOT_AUTHORIZED
        }
        if (location != null && clubLocation.latitude != -1.0 && clubLocation.longitude != -1.0) {
            if (location.distanceTo(clubLocation) > maxDistanceInMeters) {
                return LocationState.OUTSIDE_AREA
            }
            return if (location.distanceTo(clubLocation) <= maxDistanceInMeters) LocationState.VALID_LOCATION
            else LocationState.NOT_LOADED
        }
        return LocationState.NOT_LOADED
    }

    /**
     * Splits the players into team ranges written as "start_count". In regime mode, a player whose
     * regime string contains "x" anywhere joins the team being built, and any other player starts
     * a new one. Regimes [ok, x, ok, x] give ["0_2", "2_2"], a single player gives ["0_1"], and
     * [ok, ok] gives ["0_1", "1_1"].
     */
    private fun getTeams(mEntries: List<DigitalScorecardPlayer>): MutableList<String> {
        val teams = mutableListOf<String>()
        var teamPlayerCount = 0
        var teamPlayerStart = 0 //count also the players that are not watching the score (using x on the scoring regime)

        var i = 0
        while (i < mEntries.size) {
            // Regime grouping applies when the foursome has a scoring regime array or pairs are
            // not requested; otherwise the players are cut into fixed-size chunks.
            if (digitalScorecardFoursome.isScoringRegimeArray || !showPlayersInPairs) {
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
                // Cuts chunks of numberOfPlayersInPairs, shortening the last one to what remains:
                // five players in pairs of two give "0_2", "2_2" and "4_1". The chunk size is
                // expected to be positive.
                var limit = numberOfPlayersInPairs
                while (i + limit > mEntries.size) {
                    limit--
                }
                teams.add("${teamPlayerStart}_$limit")
                i += limit
                teamPlayerCount = limit
                teamPlayerStart = i
                continue
            }

            i++
        }

        return teams
    }

    /**
     * Returns players[scoreEntityPos until scoreEntityPos + length], the players of one
     * "start_count" range.
     */
    private fun getTeamPlayers(
        players: List<DigitalScorecardPlayer>,
        scoreEntityPos: Int,
        length: Int
    ): List<DigitalScorecardPlayer> {
        val teamPlayers = ArrayList<DigitalScorecardPlayer>()
        for (x in scoreEntityPos until scoreEntityPos + length) {
            teamPlayers.add(players[x])
        }
        return teamPlayers
    }

    /**
     * Turns a stored score into box text. "null" becomes blank, "-2" and "0" become "X", and
     * values below -100 show their last two digits followed by X, so "-105" becomes "5X". Other
     * values pass through unchanged. getScoreValue reads "5X" back as -105.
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

    /**
     * Returns the regime of a 1-based hole from the comma-separated regime string.
     */
    private fun getScoringRegime(scoringRegimes: String, hole: Int): String {
        return scoringRegimes.split(',')[hole - 1]
    }

    /**
     * Builds a player name label in 18 sp bold, with colours alternating by index like the
     * initials in changePlayerHandicapView.
     */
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

    /**
     * Builds the header shown above a team table: one layout for several players, with names and
     * handicap details, and another for a single player. It then sets up the certify button: its
     * label depends on the table kind, its icon and tag on the signature state, and its click
     * handler checks geofencing before asking for confirmation. isMarker is true for the current
     * player's own team.
     */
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
                // A player with any handicap value gets a filled slot while
                // shouldDrawHandicapInformation is true. anyPlayerHasHandicapIndex is passed
                // before it is updated, so only the first player with an index keeps the info
                // button.
                if ((!noHandicapIndex || !noCourseHandicap || !noPlayingHandicap) && shouldDrawHandicapInformation) {
                    // findViewById also matches the view it is called on, so this returns
                    // grossNames itself.
                    val handicapInfoNil = grossNames.findViewById<ConstraintLayout>(R.id.players_handicap_info_names)
                    handicapInfoNil?.visibility = View.VISIBLE
                    changePlayerHandicapView(player, x, grossNames, anyPlayerHasHandicapIndex)
                }
                if(!noHandicapIndex){
                    anyPlayerHasHandicapIndex = true
                }
            }
            hideRemainingSeparators(players, grossNames)

            // The filled handicap block is hidden once all players are processed.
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

            // In the single-player layout, the par field shows the player's name.
            parValue.text = players[0].name
            parValue.typeface = proximaNovaBoldFont
            parValue.setTextColor(getColor(R.color.darkText))

        }
        // The certify column is hidden when every player has both playerSignedScore and
        // yourMarkerSignedAsMarker.
        val playersNotSigned = players.all { (it.playerSignedScore && it.yourMarkerSignedAsMarker) }
        if (playersNotSigned) {
            certifyRoot.visibility = View.GONE
        }

        affimationTV.typeface = proximaNovaBoldFont
        scoresTypeTV.typeface = proximaNovaBoldFont

        affimationTV.setTextColor(getColor(R.color.darkText))
        // The text is cast to String, so the layout must set it as plain text; any "<br />" in it
        // is removed.
        affimationTV.text =
            (affimationTV.text as String).replace("<br />", "")

        markerName.text = if (isMarker) {
            TranslationsStringsProvider.getString("certify_as_player", this) + "?"
        } else {
            TranslationsStringsProvider.getString("certify_as_marker", this) + "?"
        }
        markerName.typeface = proximaNovaBoldFont
        markerName.setTextColor(getColor(R.color.darkText))

        // Icon tags record the state for shouldOpenFinishingAlert. The tag is "default" when some
        // player still lacks the signature this table certifies (playerSignedScore for the own
        // team, yourMarkerSignedAsMarker for the others), "enabled" when all players have it, and
        // "disabled" below when no player has a marker.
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

        // When no player has a playerMarker value, the icon shows as disabled and gets no click
        // handler.
        if (!hasMarkers) {
            certifyMarkerImage.setImageDrawable(getDrawable(R.drawable.cannot_sign))
            certifyMarkerImage.tag = "disabled"
        } else {
            certifyMarkerImage.setOnClickListener {
                // Only the first player still missing the signature starts the flow, and the break
                // keeps it to one dialog per click; when everyone has signed, the click does
                // nothing. The request itself covers every player in the block.
                for (player in players) {
                    if (
                            if (isMarker) player.playerSignedScore else player.yourMarkerSignedAsMarker
                    ) continue
                    val playerIds = mutableListOf<String>()
                    for (p in players) {
                        playerIds.add(p.id)
                    }
                    // Pushes the next automatic refresh a full 30 seconds away while the certify
                    // flow runs.
                    handleDelay(true)
                    if (keyboardShowing) {
                        hideKeyboard()
                    }

                    //Check if the club has geofencing active and if the player is inside the area
                    val shouldCheckGeofencing = comesFromUk && isGeofencingActive
                    // Without geofencing the state counts as valid; NOT_LOADED also falls through
                    // to the confirmation dialog.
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
                    break
                }
            }
        }

        return view
    }

    /**
     * Opens the score entry screen at lastHole and closes this one.
     */
    private fun goToEnterScores() {
        val intent = Intent(this, DigitalScorecardsEnterScoresActivity::class.java)
        intent.putExtra("league_name", GeniusActivity.mLeagueName)
        intent.putExtra("league_colors", leagueColor)
        intent.putExtra("round_id", roundId)
        intent.putExtra("player_id", currentPlayerId)
        intent.putExtra("hole_number", lastHole)
        startGeniusActivity(intent)
        finish()
    }

    /**
     * Opens the league leaderboard in WebActivity, with the league id formatted into
     * GeniusApi.URL_LEAGUE_LEADERBOARD; this screen stays open underneath.
     */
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

    /**
     * Opens the round results in WebActivity, with the round id formatted into
     * GeniusApi.URL_ROUND_LEADERBOARD and the league colour passed along.
     */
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
     * true restarts the refresh countdown at a full refreshDelay, and false cancels it. Removing
     * the callback first keeps at most one pending post, since refreshRunnable re-posts itself
     * each time it runs.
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

    /**
     * Clears focus from the tables, restarts the refresh countdown if the keypad was open, and
     * animates holes_arrow_text so its top sits at the root's bottom edge, the reverse of
     * showKeyboard. keyboardShowing is tested before it is reset, so the countdown restarts only
     * when the keypad was actually open.
     */
    private fun hideKeyboard() {
        rootLayout.clearFocus()
        if (keyboardShowing) {
            handleDelay(true)
        }
        val layout = findViewById<ConstraintLayout>(R.id.rootLayout)
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.connect(R.id.holes_arrow_text, ConstraintSet.TOP, R.id.rootLayout, ConstraintSet.BOTTOM, 0)
        constraintSet.clear(R.id.holes_arrow_text, ConstraintSet.BOTTOM)
        TransitionManager.beginDelayedTransition(layout, null)
        constraintSet.applyTo(layout)
        keyboardShowing = false
    }

    /**
     * Reads labels, preferences and intent extras, creates the fonts and view models, and starts
     * the first foursome load. It runs first in onCreate because it assigns the not-null delegates
     * and loadingDialog that later steps read. Its fetch does not reach hideKeyboard, since
     * keyboardShowing is still false before initViews binds rootLayout.
     */
    private fun initData() {

        holeText = TranslationsStringsProvider.getString("hole", this)
        yardageText = LoginActivity.getDistanceUnits(this, false)
        strokeText = TranslationsStringsProvider.getString("stroke", this)
        parText = TranslationsStringsProvider.getString("par", this)
        officialScoreText = TranslationsStringsProvider.getString("official_scores", this).replace(" ", "\n")
        noteText = TranslationsStringsProvider.getString("note", this)
        notesText = TranslationsStringsProvider.getString("notes", this)

        val sharedPreferences = getSharedPreferences("enter_scores_prefs", Context.MODE_PRIVATE)
        comesFromUk = sharedPreferences.getBoolean("comes_from_uk", false)

        val prefs = getSharedPreferences("geolocation_prefs", Context.MODE_PRIVATE)
        isGeofencingActive = prefs.getBoolean("is_geofencing_active", false)

        digitalScorecardPrefs = getSharedPreferences("digital_scorecard_prefs", Context.MODE_PRIVATE)
        digitalScorecardWritePrefs = getSharedPreferences("digital_scorecard_prefs", Context.MODE_PRIVATE).edit()

        // round_id, player_id and digital_scorecard_id come from preferences, not from the intent;
        // missing strings become empty.
        roundId = digitalScorecardPrefs.getString("round_id", "").toString()
        currentPlayerId = digitalScorecardPrefs.getString("player_id", "").toString()
        digitalScorecardId = digitalScorecardPrefs.getString("digital_scorecard_id", "").toString()
        realTimeMode = digitalScorecardPrefs.getBoolean("real_time_mode", false)
        showPlayersInPairs = digitalScorecardPrefs.getBoolean("show_players_in_pairs", false)
        numberOfPlayersInPairs = digitalScorecardPrefs.getInt("number_of_players_in_pairs", -1)
        lastHole = digitalScorecardPrefs.getInt("last_hole", -1)
        customerRegion = digitalScorecardPrefs.getString("customer_region", "") ?: ""
        currentDateTimeString = digitalScorecardPrefs.getString("current_date_time", "") ?: ""

        leagueName = (intent.getStringExtra("league_name") as String?).toString()
        comesFromEnterScores = intent.getBooleanExtra("comes_from_enter_scores", false)

        undoChangesPressed = intent.getBooleanExtra("undo_changes_pressed", false)
        orientation = intent.getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT)

        awesomeFont = ResourcesCompat.getFont(this, R.font.font_awesome)!!
        proximaNovaFont = ResourcesCompat.getFont(this, R.font.proxima_nova_regular)!!
        proximaNovaBoldFont = ResourcesCompat.getFont(this, R.font.proxima_nova_bold)!!

        geolocationViewModel = ViewModelProvider(this).get(GeolocationViewModel::class.java)
        scoringViewModel = ViewModelProvider(this).get(ScoringViewModel::class.java)
        foursomeViewModel = ViewModelProvider(this).get(FoursomeViewModel::class.java)
        // The view model is initialised with the round before fetchFoursomes asks it for
        // foursomes.
        foursomeViewModel.init(roundId, false)

        loadingDialog = LoadingDialog(this, TranslationsStringsProvider.getString("loading", this))

        // Reload the foursomes when the started activity reports success
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                fetchFoursomes(false)
            }
        }

        // Shows the loading dialog; the result is handled by the foursomes observer that
        // initObservables attaches.
        fetchFoursomes(false)
    }

    // Hides a player's separators when none of the handicap values are available
    private fun hideRemainingSeparators(players: List<DigitalScorecardPlayer>, scrollContent: ConstraintLayout) {
        for(i in players.indices) {
            val handicapIndexExists = !players[i].handicapIndex.isNullOrEmpty()
            val courseHCapExists = !players[i].courseHandicap.isNullOrEmpty()
            val playingHCapExists = !players[i].playingHandicap.isNullOrEmpty()

            when(i) {
                0 -> {
                    if (!handicapIndexExists && !courseHCapExists && !playingHCapExists) {
                        scrollContent.findViewById<TextView>(R.id.player0Hr1).visibility = View.GONE
                        scrollContent.findViewById<TextView>(R.id.player0Hr4).visibility = View.GONE
                    }
                }
                1 -> {
                    if (!handicapIndexExists && !courseHCapExists && !playingHCapExists) {
                        scrollContent.findViewById<TextView>(R.id.player1Hr1).visibility = View.GONE
                        scrollContent.findViewById<TextView>(R.id.player1Hr4).visibility = View.GONE
                    }
                }
                2 -> {
                    if (!handicapIndexExists && !courseHCapExists && !playingHCapExists) {
                        scrollContent.findViewById<TextView>(R.id.player2Hr1).visibility = View.GONE
                        scrollContent.findViewById<TextView>(R.id.player2Hr4).visibility = View.GONE
                    }
                }
            }
        }
        // With two players or fewer, the third slot's separators are always hidden.
        if (players.size <= 2) {
            scrollContent.findViewById<TextView>(R.id.player2Hr1).visibility = View.GONE
            scrollContent.findViewById<TextView>(R.id.player2Hr4).visibility = View.GONE
        }
    }

    /**
     * Hides the view with id progressBar in every registered header; used when the aggregates
     * response is empty.
     */
    private fun hideProgressBars() {
        for (player in playersHeaders) {
            player.value.findViewById<ProgressBar>(R.id.progressBar)?.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Binds the keypad for the current orientation and shows its layout; portrait uses keyC as a
     * Button and landscape uses keyCLandscape as an ImageView. Every key, including clear and
     * save, passes its key string to onKeyboardButtonClick. It also restarts the refresh
     * countdown, so initPullToRefresh must have created refreshHandler first.
     * onConfigurationChanged calls it again after hiding both layouts.
     */
    private fun initKeyboard() {
        keyboardLayout = findViewById(R.id.keyboardLayout)
        keyboardLayoutLandscape = findViewById(R.id.keyboardLayoutLandscape)

        handleDelay(true)

        keyboardLayout.visibility = View.GONE

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            keyboardLayout.visibility = View.VISIBLE

            btn1 = findViewById(R.id.keyOne)
            btn2 = findViewById(R.id.keyTwo)
            btn3 = findViewById(R.id.keyThree)
            btn4 = findViewById(R.id.keyFour)
            btn5 = findViewById(R.id.keyFive)
            btn6 = findViewById(R.id.keySix)
            btn7 = findViewById(R.id.keySeven)
            btn8 = findViewById(R.id.keyEight)
            btn9 = findViewById(R.id.keyNine)
            btnC = findViewById(R.id.keyC)
            btn0 = findViewById(R.id.keyZero)
            btnX = findViewById(R.id.keyX)
            btnClearScores = findViewById(R.id.keyClearScores)
            btnSaveScores = findViewById(R.id.keySaveScoresNotes)

            btnC.typeface = proximaNovaFont
            btnC.setOnClickListener(getKeyboardButtonListener("C"))

        } else {

            keyboardLayoutLandscape.visibility = View.VISIBLE

            btn1 = findViewById(R.id.keyOneLandscape)
            btn2 = findViewById(R.id.keyTwoLandscape)
            btn3 = findViewById(R.id.keyThreeLandscape)
            btn4 = findViewById(R.id.keyFourLandscape)
            btn5 = findViewById(R.id.keyFiveLandscape)
            btn6 = findViewById(R.id.keySixLandscape)
            btn7 = findViewById(R.id.keySevenLandscape)
            btn8 = findViewById(R.id.keyEightLandscape)
            btn9 = findViewById(R.id.keyNineLandscape)
            btnCLandscape = findViewById(R.id.keyCLandscape)
            btn0 = findViewById(R.id.keyZeroLandscape)
            btnX = findViewById(R.id.keyXLandscape)
            btnClearScores = findViewById(R.id.keyClearScoresLandscape)
            btnSaveScores = findViewById(R.id.keySaveScoresNotesLandscape)

            btnCLandscape.setOnClickListener(getKeyboardButtonListener("C"))
        }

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
        btn0.typeface = proximaNovaFont
        btnClearScores.typeface = proximaNovaFont
        btnSaveScores.typeface = proximaNovaFont

        btnX.text = TranslationsStringsProvider.getString("x_text", this)

        btn1.setOnClickListener(getKeyboardButtonListener("1"))
        btn2.setOnClickListener(getKeyboardButtonListener("2"))
        btn3.setOnClickListener(getKeyboardButtonListener("3"))
        btn4.setOnClickListener(getKeyboardButtonListener("4"))
        btn5.setOnClickListener(getKeyboardButtonListener("5"))
        btn6.setOnClickListener(getKeyboardButtonListener("6"))
        btn7.setOnClickListener(getKeyboardButtonListener("7"))
        btn8.setOnClickListener(getKeyboardButtonListener("8"))
        btn9.setOnClickListener(getKeyboardButtonListener("9"))
        btn0.setOnClickListener(getKeyboardButtonListener("0"))
        btnX.setOnClickListener(getKeyboardButtonListener("X"))
        btnClearScores.setOnClickListener(getKeyboardButtonListener("clear_scores"))
        btnSaveScores.setOnClickListener(getKeyboardButtonListener("save_scores_and_notes"))

    }

    /**
     * Opens the entry-status popup, saying either that all scores are entered or that the
     * scorecard is incomplete. Nothing opens when this screen was restarted by clearScores or when
     * mTeams is still empty, which is the case in onCreate unless populateViews has already run;
     * populateViews calls it again on the first load.
     */
    private fun initDialogs() {
        if (!undoChangesPressed && mTeams.isNotEmpty()) {
            if (allScoresEntered()) openDialog(TranslationsStringsProvider.getString("all_scores_are_entered", this))
            else openDialog(TranslationsStringsProvider.getString("scorecards_incomplete_message", this))
        }
    }

    /**
     * Binds the fixed views and their texts. The btnSaveScores bound here is rebound to the keypad
     * button by initKeyboard.
     */
    private fun initViews() {
        supportActionBar?.hide()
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

    /**
     * Wires the menu, hole label, legend, rotate and results views to the companion handlers. The
     * menu, hole label and results handlers check areOriginalScores first.
     */
    @SuppressLint("ClickableViewAccessibility", "SourceLockedOrientationActivity")
    private fun initListeners() {
        menuImage.setOnClickListener { view: View -> invokeInitListenersLambda2(this@ScoreReviewActivity, view) }
        back18Text.setOnClickListener { view: View -> onReviewClick(this@ScoreReviewActivity, view) }
        legendView.setOnClickListener { view: View -> onViewClicked(
            this@ScoreReviewActivity, view
        ) }
        rotateImage.setOnClickListener { view: View -> initListenersLambda5(
            this@ScoreReviewActivity, view
        ) }

        resultsBtn.setOnClickListener { view: View -> invokeInitListenersLambda6(
            this@ScoreReviewActivity, view
        ) }
    }

    /**
     * Attaches the observers for foursomes, aggregates, sign responses, the three save
     * confirmations and the user location.
     */
    private fun initObservables() {
        foursomeViewModel.foursomes.observe(this, ScoreReviewObserver(ScoreReviewResultHandler(this, 0)::invoke))

        scoringViewModel.aggregatesScoresData.observe(this, AggregatesResultHandler(this, 0)::invoke)

        scoringViewModel.signedScoresResponse.observe(this, ResponseHandler2(this, 1)::invoke)

        scoringViewModel.areScoresSent().observe(this, AggregatesResultHandler(this, 1)::invoke)

        scoringViewModel.areNotesSent().observe(this, ScoreReviewResultHandler(this, 1)::invoke)

        // Any edit-scores emission, whatever its value, marks the edit-scores step as saved.
        scoringViewModel.areEditScoresSent().observe(this) { isSent: Boolean? ->
            initObservablesLambda17(
                this@ScoreReviewActivity, isSent
            )
        }

        // A location update only closes the loading dialog opened in onResume; getLocationState
        // reads the position later.
        geolocationViewModel.userLocation.observe(this) { location: Location? ->
            checkLocationOutsideArea(
                this@ScoreReviewActivity, location
            )
        }
    }

    /**
     * Locks the screen to the orientation passed in the intent, picks the rotate icon, and applies
     * the certify widths.
     */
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

    /**
     * Registers pull-to-refresh and starts the periodic refresh chain. refreshHandler is created
     * here and handleDelay depends on it, so this must run before initKeyboard, onResume or any
     * other handleDelay call.
     */
    private fun initPullToRefresh() {
        swipeToRefresh.setOnRefreshListener { initPullToRefreshLambda0(this@ScoreReviewActivity) }
        refreshHandler = Handler(Looper.getMainLooper())
        // Periodically refreshes the foursomes while nothing is being edited
        refreshRunnable = object : Runnable {
            override fun run() {
                // Each pass fetches only when no value differs from the model and the keypad is
                // closed, and it always re-posts itself.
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
        // Checks indices 9 to 17, so pars must hold at least 18 entries. Together with isNineHole,
        // an empty back nine means a front-nine round, while empty entries only in the front nine
        // mean a back-nine round.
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
     * True when any par entry is empty, which marks a nine-hole round.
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
     * Counts the device as online when the active network has a Wi-Fi, cellular or Ethernet
     * transport. No active network, no capabilities, or any other transport counts as offline.
     */
    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) true
        else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) true
        else networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        )
    }

    /**
     * Formats the current time with the 12-hour Calendar.HOUR field and zero-pads hours and
     * minutes, so 3:07 in the afternoon becomes "03:07 PM".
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
     * Joins the values with commas and turns each "0" into "-2", so ["4", "0", "5"] gives
     * "4,-2,5". The last character is cut off, so the list must not be empty.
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

    /**
     * Colours the underlines of one hole cell depending on whether the two entered values match,
     * and shows the score legend when a score is present.
     */
    internal fun markAndApplyLegend(
        tableHolder: MarkerViewHolder,
        player: DigitalScorecardPlayer,
        playerPositionInTeam: Int,
        positionInLine: Int,
        isMyScoresTable: Boolean
    ) {
        // Rows come in fours per player, so the score line is at 4 × position and the notes line
        // two rows below it.
        val rowIndex = playerPositionInTeam * 4
        val firstRow = tableHolder.mScoresAndNotesView.getChildAt(rowIndex) as LinearLayout
        val secondRow = tableHolder.mScoresAndNotesView.getChildAt(rowIndex + 2) as LinearLayout
        val firstCells = firstRow.getChildAt(0) as LinearLayout
        val secondCells = secondRow.getChildAt(0) as LinearLayout
        // Back-nine-only lines start at position 10, so position 10 maps to child 0.
        val firstCell: View = if (player.isPlayingNineHoles && !player.isPlayingFrontNine) {
            firstCells.getChildAt(positionInLine - 10)
        } else {
            firstCells.getChildAt(positionInLine) as LinearLayout
        }
        val secondCell: View = if (player.isPlayingNineHoles && !player.isPlayingFrontNine) {
            secondCells.getChildAt(positionInLine - 10)
        } else {
            secondCells.getChildAt(positionInLine) as LinearLayout
        }
        // Columns from the tenth position on come after the "Out" column
        val holeOffset = if (positionInLine >= 9) -1 else 0
        val markersText = (firstCell.findViewById<View>(R.id.dotsByHole) as TextView).text.toString()
        // Each dot raises and each plus sign lowers the adjustment subtracted from the score
        var strokeAdjustment = 0
        // For "••" the adjustment is 2, so an entry of 6 on a par 4 is rated as 4 and gets the par
        // legend; each "+" raises the rated score by one.
        for (index in 0 until markersText.length) {
            val character = markersText[index].toString()
            if (character == "\u2022") {
                strokeAdjustment++
            } else if (character == "+") {
                strokeAdjustment--
            }
        }
        val hole = positionInLine + 1 + holeOffset
        // The hole's par must parse as an integer whenever a legend is drawn.
        val par = digitalScorecardFoursome.getPar(hole)
        val legendImage = firstCell.findViewById<ImageView>(R.id.legend)
        val firstUnderline = firstCell.findViewById<RelativeLayout>(R.id.edit_holder)
        val secondUnderline = secondCell.findViewById<RelativeLayout>(R.id.edit_holder)
        val comparedScore: String
        val legendScore: String
        // In the own-team table the score row is read-only and the notes row is edited; in marker
        // tables it is the other way round. Either way, legendScore is the score row and
        // comparedScore is the notes row.
        if (isMyScoresTable) {
            val input = secondCell.findViewById<View>(R.id.editText) as EditText
            val label = firstCell.findViewById<View>(R.id.score_text) as TextView
            comparedScore = input.text.toString()
            legendScore = label.text.toString()
        } else {
            val input = firstCell.findViewById<View>(R.id.editText) as EditText
            val label = secondCell.findViewById<View>(R.id.score_text) as TextView
            legendScore = input.text.toString()
            comparedScore = label.text.toString()
        }
        if (player.getScoringRegimeArray(hole) != "x" && player.getScoringRegimeArray(hole) != "disabled") {
            // When the notes line is hidden, only the legend is updated and the underlines stay as
            // they are.
            if (secondCells.visibility == View.GONE) {
                if (legendScore != "") {
                    if (isMyScoresTable) {
                        legendImage.visibility = View.VISIBLE
                        legendImage.setImageDrawable(getLegendDrawable(getScoreValue(legendScore) - strokeAdjustment, par.toInt()))
                    } else {
                        legendImage.visibility = View.VISIBLE
                        legendImage.setImageDrawable(getLegendDrawable(getScoreValue(legendScore) - strokeAdjustment, par.toInt()))
                    }
                }
            } else if (legendScore != "" && comparedScore != "") {
                // With both rows filled, matching values get the normal underline and the legend,
                // while different values get conflict colours and no legend.
                if (legendScore == comparedScore) {
                    if (isMyScoresTable) {
                        changeUnderlineBackground(secondUnderline, R.color.colorWhiteFull)
                        firstUnderline.setBackgroundColor(getColor(R.color.score_underline_color))
                    } else {
                        changeUnderlineBackground(firstUnderline, R.color.score_underline_color)
                        secondUnderline.background = null
                    }
                    legendImage.visibility = View.VISIBLE
                    legendImage.setImageDrawable(getLegendDrawable(getScoreValue(legendScore) - strokeAdjustment, par.toInt()))
                } else if (isMyScoresTable) {
                    firstUnderline.setBackgroundColor(getColor(R.color.score_conflict_color))
                    changeUnderlineBackground(secondUnderline, R.color.score_conflict_color)
                    legendImage.visibility = View.GONE
                } else {
                    changeUnderlineBackground(firstUnderline, R.color.score_conflict_color)
                    secondUnderline.setBackgroundColor(getColor(R.color.score_conflict_color))
                    legendImage.visibility = View.GONE
                }
            } else if (legendScore != "") {
                // With only the score row filled, the cell gets the normal underline plus the
                // legend.
                if (isMyScoresTable) {
                    changeUnderlineBackground(secondUnderline, R.color.colorWhiteFull)
                    firstUnderline.setBackgroundColor(getColor(R.color.score_underline_color))
                } else {
                    changeUnderlineBackground(firstUnderline, R.color.score_underline_color)
                    secondUnderline.background = null
                }
                legendImage.visibility = View.VISIBLE
                legendImage.setImageDrawable(getLegendDrawable(getScoreValue(legendScore) - strokeAdjustment, par.toInt()))
            } else if (isMyScoresTable) {
                // With the score row empty, the underlines are reset; only the marker table also
                // hides the legend.
                changeUnderlineBackground(secondUnderline, R.color.colorWhiteFull)
                firstUnderline.setBackgroundColor(getColor(R.color.score_underline_color))
            } else {
                legendImage.visibility = View.GONE
                changeUnderlineBackground(firstUnderline, R.color.score_underline_color)
                secondUnderline.background = null
            }
        } else {
            // Holes with regime "x" or "disabled" get plain underlines, and their legend is left
            // unchanged.
            secondUnderline.setBackgroundColor(getColor(R.color.colorWhiteFull))
            firstUnderline.setBackgroundColor(getColor(R.color.score_underline_color))
        }
    }

    /**
     * Hides the tab bar and its separator and turns menuImage into a 30 sp black bars glyph from
     * the icon font.
     */
    private fun modifyActionBar() {
        title = findViewById<View>(id.action_bar_title) as CharSequence?

        tabLayout = findViewById(id.tab_layout)
        actionBarSeparator = findViewById(id.actionbar_separator)
        tabLayout.visibility = View.GONE
        actionBarSeparator.visibility = View.GONE
        menuImage.text = resources.getString(R.string.fa_bars)
        menuImage.typeface = awesomeFont
        menuImage.textSize = 30.0f
        menuImage.setTextColor(Color.BLACK)

    }

    /**
     * Opens the dashboard with the league name and colour; this screen is not finished.
     */
    private fun openDashboard() {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.putExtra("league_name", leagueName)
        intent.putExtra("league_colors", leagueColor)
        startGeniusActivity(intent)
    }

    /**
     * Shows a message in the DigitalScorecardsPopUp activity with a continue button.
     */
    private fun openDialog(message: String) {
        val i = Intent(this, DigitalScorecardsPopUp::class.java)
        i.putExtra("message", message)
        i.putExtra("continue_button", true)
        startGeniusActivity(i)
    }

    /**
     * Asks the user whether to stay on this page or open the league leaderboard.
     */
    internal fun openFinishingAlert() {
        val builder = AlertDialog.Builder(this)
        builder
                .setMessage(TranslationsStringsProvider.getString("you_finished_certifying_scores", this))
                .setPositiveButton(
                        TranslationsStringsProvider.getString("stay_on_this_page", this),
                        com.alrilio.android.leaguegenius.ui.StaticDialogClickListener(1))
                .setNegativeButton(
                        TranslationsStringsProvider.getString("view_leaderboard", this)
                    ) { d, w -> invokeOpenFinishingAlertLambda46(this, d, w) }
                .show()
    }

    /**
     * Redraws every table from digitalScorecardFoursome, and the order matters. First the
     * foursome-player ranges are used to rebuild currentPlayerScores. Then mTeams switches to the
     * marker-list ranges for the status message, the first-load popup and drawMarkerTables, and
     * drawMyScoresTable finally switches it back. Rebuilding currentPlayerScores replaces any
     * value not yet saved with the model's value.
     */
    internal fun populateViews() {
        mMarkersAdapter = MarkersAdapter(this)
        mMarker = digitalScorecardFoursome.playerNotes

        mTeams = getTeams(digitalScorecardFoursome.foursomePlayers)
        if (mTeams.isNotEmpty()) {
            resetCurrentScores()
        }

        mTeams = getTeams(digitalScorecardFoursome.markerList)
        emptyMessage.visibility = View.GONE

        if (allPlayersAreCertified()) {
            submittedScoresMessage.visibility = View.VISIBLE
        } else {
            submittedScoresMessage.visibility = View.GONE
        }

        if (isFreshActivity) {
            initDialogs()
            isFreshActivity = false
        }

        // Old tables, certify texts and header registrations are dropped before drawing.
        mMarkersView.removeAllViews()
        certifyAsAnotherPlayerLlc.removeAllViews()
        playersHeaders.clear()

        drawMarkerTables()
        drawMyScoresTable()
    }

    /**
     * Shows the course handicap only for non-gross tournaments and the Stableford points only when requested.
     */
    private fun processPairsHandicapInformationVisibility(
        headerRoot: View,
        isStableford: Boolean,
        isGross: Boolean
    ) {
        val courseHandicapValueRoot =
            headerRoot.findViewById<ConstraintLayout>(id.course_handicap_value_root)
        val stablefordPointsDescription =
            headerRoot.findViewById<TextView>(id.stableford_points_description)
        val stablefordPointsValue = headerRoot.findViewById<TextView>(id.stableford_points_value)

        // Checks if tournament is gross
        if (isGross) {
            // The lookups use ?., so a header layout without these views is left unchanged.
            courseHandicapValueRoot?.visibility = View.GONE
        } else {
            courseHandicapValueRoot?.visibility = View.VISIBLE
        }
        // Checks if tournament is stableford
        if (isStableford) {
            stablefordPointsDescription?.visibility = View.VISIBLE
            stablefordPointsValue?.visibility = View.VISIBLE
        } else {
            stablefordPointsDescription?.visibility = View.GONE
            stablefordPointsValue?.visibility = View.GONE
        }
    }

    /**
     * Hides the handicap views for gross tournaments, otherwise fills them in for the player with [playerId].
     */
    private fun processSinglesHandicapInformationVisibility(
            headerRoot: View,
            playerId: String,
            isGross: Boolean
    ) {
        val indexesDescriptionRoot = headerRoot.findViewById<TextView>(id.indexes_description_root)
        val indexesDescriptionRootSeparator =
                headerRoot.findViewById<TextView>(id.indexes_description_root_separator)
        val courseHandicapDescriptionValue =
                headerRoot.findViewById<TextView>(id.course_handicap_description_value)
        val playingHandicapDescriptionValue =
                headerRoot.findViewById<TextView>(id.playing_handicap_description_value)
        val handicapIndexDescription =
                headerRoot.findViewById<TextView>(id.handicap_index_description)
        val holeIndexDescription = headerRoot.findViewById<TextView>(id.hole_index_description)
        val indexDescription = headerRoot.findViewById<TextView>(id.index_description)

        val handicapIndexDescriptionValue =
                headerRoot.findViewById<TextView>(id.handicap_index_description_value)
        val holeIndexValue = headerRoot.findViewById<TextView>(id.hole_index_value)

        courseHandicapDescriptionValue.text =
                TranslationsStringsProvider.getString(
                        "course_handicap_abbreviation",
                        this
                    )

        if (!isGross) {
            // For non-gross tournaments, the matching foursome player's values fill the header;
            // when no player matches, the header is left unchanged.
            digitalScorecardFoursome.foursomePlayers.firstOrNull { playerId == it.id }?.let {
                setHandicapViews(it, headerRoot)
            }
        } else {
            indexesDescriptionRoot?.visibility = View.GONE
            indexesDescriptionRootSeparator?.visibility = View.GONE
            courseHandicapDescriptionValue.visibility = View.GONE
            playingHandicapDescriptionValue?.visibility = View.GONE
            handicapIndexDescription?.visibility = View.GONE
            holeIndexDescription?.visibility = View.GONE
            indexDescription?.visibility = View.GONE

            handicapIndexDescriptionValue?.visibility = View.GONE
            holeIndexValue?.visibility = View.GONE
        }
    }

    /**
     * Joins the scores with commas, turning "0" into "-2", and always appends three "-1" entries,
     * so ["4", "0"] gives "4,-2,-1,-1,-1". computeLastHole skips those trailing "-1" values.
     */
    private fun replaceZero(scores: List<String>) = buildString {
        scores.forEach {
            when (it) {
                "0" -> append("-2,")
                else -> append("$it,")
            }
        }
        append("-1,-1,-1")
    }

    /**
     * Rebuilds currentPlayerScores from the model for every foursome player: holes 1 to 18 of
     * notes for the current player's team and of scores for everyone else.
     */
    private fun resetCurrentScores() {
        currentPlayerScores.clear()
        val team = computeMyScoresTeam()

        digitalScorecardFoursome.foursomePlayers.forEach {
            val scores = arrayListOf<String>()
            val isIn = team.any { player ->
                it.id == player.id
            }

            repeat(18) { index ->
                if (isIn)
                    scores.add(it.getNotes(index + 1))
                else
                    scores.add(it.getScores(index + 1))
            }

            currentPlayerScores[it.id] = scores
        }
    }

    /**
     * Saves the values on screen. The marker list's scores and the own team's notes are converted
     * with convertScores and sent together with an edit-scores signature; then the model is
     * updated and the keypad closed.
     */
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

        // When online, uncheckMarkers first clears marker signatures in the headers and the model,
        // and then the three requests go out. When offline, a main-thread runnable checks every 10
        // seconds and sends the same lists, captured at save time, once a network appears.
        if (this.isInternetAvailable(this)) {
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
            // Runs immediately, whether or not the requests have been sent yet. areOriginalScores
            // compares currentPlayerScores against these model values.
            for (myScore in myScoresTeam) {
                if (foursomePlayer.getId() == myScore.getId()) {
                    foursomePlayer.setNotes(this.currentPlayerScores[myScore.getId()])
                }
            }
        }

        for (marker in this.digitalScorecardFoursome.getMarkerList()) {
            // Markers are matched against the same list, so each one receives its own entry from
            // currentPlayerScores.
            for (digitalScorecardMarker in this.digitalScorecardFoursome.getMarkerList()) {
                if (marker.getId() == digitalScorecardMarker.getId()) {
                    digitalScorecardMarker.setScores(this.currentPlayerScores[marker.getId()])
                }
            }
        }

        // Part 3 - Show the toast message.
        Toast.makeText(this, TranslationsStringsProvider.getString("scores_saved", this), Toast.LENGTH_LONG).show()
        // Restarts the refresh countdown and closes the keypad after saving.
        this.handleDelay(true)
        this.hideKeyboard()

    }

    /**
     * Fills a box's dot text for a 0-based hole index, unless that hole's regime is "x" or
     * "disabled" or the player has no dots. Positive values give one "•" per whole dot plus a
     * tenths fraction; negative values give "+" signs.
     */
    private fun setDots(playerHandicapDots: TextView, foursomePlayer: DigitalScorecardPlayer, index: Int) {
        if (this.getScoringRegime(foursomePlayer.getScoringRegimeArray(), index + 1) != "x" && this.getScoringRegime(foursomePlayer.getScoringRegimeArray(), index + 1) != "disabled" && foursomePlayer.getCombinedDotsByHole() != "") {
            playerHandicapDots.visibility = View.VISIBLE
            val currentDots = foursomePlayer.getCombinedDotsByHole(index)!!

            if (!currentDots.contains("-")) {
                //  Positive handicap.
                //  The first character gives the full dots, the part from the third character on gives the fraction (if any).

                var fullHandicap = currentDots.substring(0, 1).toInt()
                // The leading digit gives the number of full dots; for "1.5" the full part is 1
                // and the fraction part is 5.
                val numberOfDots: Int = fullHandicap

                // A tail that is not a number, such as the empty text after "2.", leaves the
                // fraction at 0. "2.3" gives two dots and three tenths; "1.25" gives one dot and
                // no fraction, because decToFraction has no entry for 25.
                var handicap = 0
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
                // "-1.0" gives one "+", while "-0.5" truncates to 0 and appends nothing; the
                // smaller text size is applied in every case.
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

    /**
     * Tapping the info view opens a popup explaining the handicap abbreviations.
     */
    private fun setHandicapInfoAction(handicapInfo: TextView) {
        handicapInfo.setOnClickListener { invokeHandicapInfoActionLambda50(this, it) }
    }

    /**
     * Fills the handicap index, course handicap and playing handicap of a single-player header.
     * Everything is shown first and then hidden where values are missing; with none of the three
     * present, the whole group and its divider are hidden. Course handicap never shows for
     * Australia or New Zealand.
     */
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
        val customerIsAustralian = this.customerRegion == "Australia" || this.customerRegion == "New Zealand"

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

    /**
     * On the first load in real-time mode, shows the hole label followed by lastHole on
     * back18Text.
     */
    private fun setRealTimeMode() {
        if (this.realTimeMode && this.isFreshActivity) {
            this.back18Text.text = this.holeText + " " + this.lastHole
            this.back18Text.visibility = View.VISIBLE
        }
    }

    /**
     * Fades the view out over the given duration; when the fade ends, the new text, duration and
     * completion are handed to DeferredScoreAction.
     */
    private fun TextView.setTextWithFade(text: String, duration: Long = 300, completion: (() -> Unit)? = null) {
        fadeOutAnimation(duration, completion = DeferredScoreAction(this, text, this@ScoreReviewActivity, duration, completion, 1)::invoke)
    }

    //  The finishing alert opens when exactly one player header is still in its default state.
    private fun shouldOpenFinishingAlert(): Boolean {
        var changedHeaders = 0
        var defaultHeaders = 0
        for (entry in this.playersHeaders) {
            if (entry.value.findViewById<ImageView>(R.id.players_scores_certify_marker_image).tag == "default") {
                defaultHeaders++
                continue
            }
            changedHeaders++
        }
        // "enabled" and "disabled" both count as changed, so three headers with two changed and
        // one default give true. onSignScoresResponse calls this before the reload redraws the
        // headers.
        return changedHeaders == this.playersHeaders.size - 1 && defaultHeaders == 1
    }

    /**
     * Asks for confirmation before signing. Continuing calls signAsMarker with the action type,
     * player_sign or marker_sign, and the block's player ids.
     */
    private fun showCertifyAlert(actionType: String, playerIds: List<String>) {
        val builder = AlertDialog.Builder(this)

        builder.setMessage(TranslationsStringsProvider.getString("certify_alert", this))
                .setPositiveButton(TranslationsStringsProvider.getString("continue_text", this)) { _, _ ->
                    this.signAsMarker(actionType, playerIds)
                }
                .setNegativeButton(TranslationsStringsProvider.getString("cancel", this), com.alrilio.android.leaguegenius.ui.IndexedDialogClickListener(3))
        builder.show()
    }

    /**
     * Marks every header as waiting for new totals after a save: titles and values are dimmed to
     * half opacity, titles are reset to their translated text, and the progress bar is shown. In
     * pair tournaments the bar appears only in headers whose Stableford title is visible. A
     * missing title view is logged and reported to Crashlytics instead of being updated.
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
                if (tv != null) {
                    tv.alpha = alpha
                } else {
                    val msg = "$name is null \u2013 cannot apply UI changes"
                    android.util.Log.e("digital_scorecards_score_review", msg)
                    FirebaseCrashlytics.getInstance().recordException(Exception(msg))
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
                if (isPairTournament) {
                    if (stablefordTV.visibility == View.VISIBLE) {
                        progressBar.visibility = View.VISIBLE
                    }
                } else {
                    progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Animates holes_arrow_text so its bottom sits at the bottom of keyboard_constraint_layout,
     * then marks the keypad as open.
     */
    private fun showKeyboard() {
        val constraintLayout = findViewById<ConstraintLayout>(R.id.keyboard_constraint_layout)
        ConstraintSet().apply {
            clone(constraintLayout)
            connect(R.id.holes_arrow_text, ConstraintSet.BOTTOM, R.id.keyboard_constraint_layout, ConstraintSet.BOTTOM, 0)
            clear(R.id.holes_arrow_text, ConstraintSet.TOP)
            TransitionManager.beginDelayedTransition(constraintLayout, null)
            applyTo(constraintLayout)
        }
        keyboardShowing = true
    }

    /**
     * Explains that location permission is needed. The positive button goes through
     * ActivityDialogListener, and the neutral button does nothing.
     */
    private fun showNoLocationPermissionAlert() {
        val noLocationPermAlert = AlertDialog.Builder(this).apply {
            setTitle(TranslationsStringsProvider.getString("allow_location_permissions", this@ScoreReviewActivity))
                .setMessage(TranslationsStringsProvider.getString("allow_location_permissions_expanded", this@ScoreReviewActivity))
                .setPositiveButton(TranslationsStringsProvider.getString("open_settings", this@ScoreReviewActivity), ActivityDialogListener(this@ScoreReviewActivity, 0))
                .setNeutralButton(TranslationsStringsProvider.getString("cancel", this@ScoreReviewActivity)
                ) { d, w -> onNoLocationPermissionDismissed(d, w) }
        }
        noLocationPermAlert.show()
    }

    /**
     * Tells the user they are too far from the club; the positive button opens directions to
     * clubLocation.
     */
    private fun showOutsideAreaAlert(clubLocation: Location?) {
        val outsideAreaAlert = AlertDialog.Builder(this).apply {
            setTitle(TranslationsStringsProvider.getString("user_too_far", this@ScoreReviewActivity))
                .setMessage(TranslationsStringsProvider.getString("user_too_far_expanded", this@ScoreReviewActivity))
                .setPositiveButton(TranslationsStringsProvider.getString("see_location", this@ScoreReviewActivity)
                ) { d, w -> invokeOutsideAreaAlertLambda68(clubLocation, this@ScoreReviewActivity, d, w) }
                .setNeutralButton(TranslationsStringsProvider.getString("cancel", this@ScoreReviewActivity), com.alrilio.android.leaguegenius.ui.ScreenDialogClickListener(2))
        }
        outsideAreaAlert.show()
    }

    /**
     * Warns about values not yet saved. Continuing runs the action named by the string through
     * invokeUnsavedScoresDialogLambda9, and cancel does nothing.
     */
    private fun showUnsavedScoresDialog(action: String) {
        val provider = TranslationsStringsProvider
        val message = provider.getString("unsaved_scores_alert", this)
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(provider.getString("continue_text", this)) { d, w ->
                invokeUnsavedScoresDialogLambda9(action, this, d, w)
            }
            .setNegativeButton(provider.getString("cancel", this)) { d, w -> invokeUnsavedScoresDialogLambda10(d, w) }
            .show()
    }

    /**
     * Signs the given players as the current player (mMarker), with actionType naming the kind of
     * signature.
     */
    private fun signAsMarker(actionType: String, playerIds: List<String>) {
        val markerId = mMarker.id
        scoringViewModel.signAsMarker(roundId, digitalScorecardId, actionType,playerIds, markerId, "")
    }

    /**
     * Converts 'dim' dp into its equivalent px based on
     * the activity's display metrics.
     */
    private fun toPixels(dim: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dim, resources.displayMetrics).roundToInt()

    /**
     * Resets the checkbox of every marker that has a playerMarker value and whose id equals a
     * header key: the icon becomes empty, the tag becomes "default", and yourMarkerSignedAsMarker
     * is cleared in the model.
     */
    private fun uncheckMarkers() {
        for (marker in digitalScorecardFoursome.getMarkerList()) {
            val isMarker = marker.getPlayerMarker() != null && (marker.getPlayerMarker()?.isNotEmpty() ?: false)

            for ((index, headerRoot) in playersHeaders) {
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
     * Rebuilds digitalScorecardFoursome from the server response. The first foursome containing
     * currentPlayerId supplies the tee, par, yardage, club location and the current player's own
     * entry, and then every player of that foursome is added. Such a foursome is expected to
     * exist, since currentFoursome is read afterwards.
     */
    internal fun updateFoursomes(foursomesData: List<RetrofitFoursome>) {
        digitalScorecardFoursome = DigitalScorecardFoursome()
        foursomes = ArrayList()
        // Create current foursome, add players, and set headers
        for (foursomeDS in foursomesData) {
            foursomes.add(foursomeDS.foursome)
        }

        lateinit var currentFoursome: FoursomeModel

        // Select the current foursome
        for (foursome in foursomes) {
            val playersList = foursome.players
            for (player in playersList) {
                val handicapInfo = foursome.handicapInfo

                if (currentPlayerId == player.id) {
                    // Foursome-wide values are taken only from the current player's foursome.
                    digitalScorecardFoursome.setShotgunHole(foursome.shotgun_hole.toInt())
                    digitalScorecardFoursome.setFoursomeId(foursome.id)
                    digitalScorecardFoursome.setYards(foursome.tee.yardage)
                    digitalScorecardFoursome.setPar(foursome.tee.par)
                    digitalScorecardFoursome.setHoleLabels(foursome.tee.hole_labels)

                    val markerList = player.digitalScorecardMarkers
                    val digitalScorecardPlayer = getDigitalScorecardPlayer(player, markerList, foursome.tee.par, foursome.tee.handicap, handicapInfo)
                    digitalScorecardPlayer.notesScores = listToString(player.notesScoreArray)
                    digitalScorecardFoursome.setPlayerNotes(digitalScorecardPlayer)
                    // The club location is this foursome's tee location; coordinates of -1.0 mean
                    // there is none (see getLocationState).
                    clubLocation = Location("")
                    clubLocation.latitude = foursome.tee.location.latitude.toDouble()
                    clubLocation.longitude = foursome.tee.location.longitude.toDouble()
                    setRealTimeMode()
                    currentFoursome = foursome
                }
            }
            // The search stops after the first foursome in which playerNotes has been set.
            if (digitalScorecardFoursome.getPlayerNotes() != null) {
                break
            }
        }

        for (player in currentFoursome.players) {
            val markerList = player.digitalScorecardMarkers
            val digitalScorecardPlayer = getDigitalScorecardPlayer(player, markerList, currentFoursome.tee.par, currentFoursome.tee.handicap, currentFoursome.handicapInfo)
            digitalScorecardPlayer.notesScores = listToString(player.notesScoreArray)
            digitalScorecardFoursome.addPlayer(digitalScorecardPlayer)
        }

        if (digitalScorecardFoursome.getMarkerList() == null) {
            digitalScorecardFoursome.createMarkerList()
        }

        // Read by showHeadersProgressBars and updatePlayersHeaders. It must be set after the
        // players are added, because computeMyScoresTeam reads them.
        isPairTournament = computeMyScoresTeam().size > 1
    }

    /**
     * Writes the aggregate totals into the headers, and a player id updates only a header whose
     * key is exactly that id. A value of -1 ("-1" for Stableford) leaves that field unchanged, net
     * scores are not written for gross tournaments, and changed values fade in over 150 ms. Errors
     * inside are logged, and the header's progress bar is hidden either way.
     */
    private fun updatePlayersHeaders(aggregatesScores: AggregatesScoresData) {
        if (aggregatesScores.aggregateScoresMap.isEmpty()) {
            for ((_, headerRoot) in playersHeaders) {
                val progressBar = headerRoot.findViewById<ProgressBar?>(R.id.player_header_progress_bar)
                progressBar?.setVisibility(View.GONE)
            }
        }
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

                    try {
                        if (grossScoreTV != null) {
                            if (scores.grossScores != -1) {
                                grossScoreTV.visibility = View.VISIBLE
                                grossScoreTV.alpha = 1f
                                grossScoreTV.text = TranslationsStringsProvider.getString("gross_scores", this)

                                grossValueTV.visibility = View.VISIBLE
                                grossValueTV.alpha = 1f
                                grossValueTV.setTextWithFade(scores.grossScores.toString(), 150L)
                            }
                        } else {
                            android.util.Log.e("digital_scorecards_score_review", "grossScoreTv is null for playerId: $playerId")
                        }

                        if (netScoreTV != null) {
                            if (scores.netScores != -1 && !aggregatesScores.isGrossTournament) {
                                netScoreTV.visibility = View.VISIBLE
                                netScoreTV.alpha = 1f
                                netScoreTV.text = TranslationsStringsProvider.getString("net_scores", this)

                                netValueTV.visibility = View.VISIBLE
                                netValueTV.alpha = 1f
                                netValueTV.setTextWithFade(scores.netScores.toString(), 150L)
                            }
                        } else {
                            android.util.Log.e("digital_scorecards_score_review", "netScoreTv is null for playerId: $playerId")
                        }

                        if (stablefordPointsTV != null) {
                            if (scores.stablefordPoints != "-1") {
                                stablefordPointsTV.visibility = View.VISIBLE
                                stablefordPointsTV.alpha = 1f
                                stablefordPointsTV.text = TranslationsStringsProvider.getString("stableford_points", this)

                                stablefordValueTV.visibility = View.VISIBLE
                                stablefordValueTV.alpha = 1f
                                stablefordValueTV.setTextWithFade(scores.stablefordPoints, 150L)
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

                    // Stableford counts as present for this player unless its value is "-1"; pairs
                    // and singles headers then apply their own handicap visibility rules.
                    val hasStablefordPoints = aggregatesScores.aggregateScoresMap[playerId]?.stablefordPoints != "-1"
                    if (isPairTournament) {
                        processPairsHandicapInformationVisibility(headerRoot, hasStablefordPoints, aggregatesScores.isGrossTournament)
                    } else {
                        processSinglesHandicapInformationVisibility(headerRoot, playerId, aggregatesScores.isGrossTournament)
                    }
                }
            }
        }
    }

    /**
     * The order matters: initData fills the delegates and starts the load, initViews binds the
     * views that later steps use, initPullToRefresh creates the handler that initKeyboard uses,
     * and applyLeagueColor needs the buttons bound by initKeyboard.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score_review)
        initData()
        initViews()
        initObservables()
        lastRefresh()
        initPullToRefresh()
        modifyActionBar()
        initKeyboard()
        applyLeagueColor()
        initOrientation()
        initDialogs()
        initListeners()
    }

    /**
     * Restarts the refresh countdown and resets the legend icon changed by onViewClicked. With
     * geofencing active and permission granted, location updates start behind the loading dialog,
     * which the location observer closes.
     */
    public override fun onResume() {
        super.onResume()
        handleDelay(true)
        legendView.setImageResource(R.drawable.score_legend_icon)
        if (LocationPermissionManager.isAllowed(this) && comesFromUk && isGeofencingActive) {
            if (loadingDialog.isNotShowing()) {
                loadingDialog.startLoadingDialog()
            }
            geolocationViewModel.startUserLocationUpdates()
        }
    }

    /**
     * Cancels the pending refresh while the screen is in the background.
     */
    public override fun onPause() {
        super.onPause()
        handleDelay(false)
    }

    /**
     * Back first closes the keypad, then warns if values differ from the model, and only then
     * leaves.
     */
    override fun onBackPressed() {
        if (keyboardShowing) {
            hideKeyboard()
        } else if (!areOriginalScores()) {
            showUnsavedScoresDialog("back_button")
        } else {
            super.onBackPressed()
        }
    }

    // Leaves the screen without the unsaved-scores check of onBackPressed.
    private fun leaveScreen() = super.onBackPressed()

    /**
     * Rebinds the keypad for the new orientation: both layouts are hidden before initKeyboard
     * shows the right one. orientation is updated first because initKeyboard, applyLeagueColor and
     * adaptScreen all read it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientation = newConfig.orientation
        handleDelay(true)
        keyboardLayoutLandscape.visibility = View.GONE
        keyboardLayout.visibility = View.GONE
        initKeyboard()
        applyLeagueColor()
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> rotateImage.setImageDrawable(
                getDrawable(R.drawable.ic_rotate_to_landscape)
            )
            Configuration.ORIENTATION_LANDSCAPE -> rotateImage.setImageDrawable(
                getDrawable(R.drawable.ic_rotate_to_portrait)
            )
        }
        adaptScreen(newConfig.orientation)
    }

    /**
     * Builds the team tables; count is the size of the marker list.
     */
    inner class MarkersAdapter(private val mContext: Context) {

        /**
         * Adds a certify-another-player link for the team, with the names joined by " / " and the
         * player ids as the targets.
         */
        private fun appendCertifyAnotherPlayerTextView(teamPlayers: List<DigitalScorecardPlayer>) {
            val senderName = StringBuilder()
            val receiverList = arrayListOf<String>()
            for (player in teamPlayers) {
                senderName.append(player.name + " / ")
                receiverList.add(player.id.toString())
            }
            val senderNameWithoutLastSlash = senderName.toString().substring(0, senderName.length - 3)
            certifyAsAnotherPlayerLlc.addView(
                getCertifyAsAnotherPlayerTextView(
                    senderNameWithoutLastSlash,
                    receiverList
                )
            )
        }

        /**
         * Builds the clickable hint. message, which is passed to CertifyAsAnotherPlayerSpan, is
         * the full explanation including the names, while the visible text ends in the click-here
         * link.
         */
        private fun getCertifyAsAnotherPlayerTextView(
            player: String?,
            playerId: ArrayList<String>
        ): TextView {
            val textView = TextView(this@ScoreReviewActivity)
            val params = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = convertDpToPixel(8f)
                bottomMargin = convertDpToPixel(8f)
                marginStart = convertDpToPixel(8f)
                marginEnd = convertDpToPixel(8f)
            }
            textView.layoutParams = params
            textView.gravity = Gravity.CENTER_HORIZONTAL
            textView.textSize = 12f
            textView.typeface = proximaNovaBoldFont
            textView.setTextColor(getColor(R.color.genius_actionbar_color))

            val message =
                TranslationsStringsProvider.getString("use_this_tool_to_certify", this@ScoreReviewActivity) +
                        " " + player +
                        TranslationsStringsProvider.getString("certify_tip", this@ScoreReviewActivity)

            val dynamicText =
                TranslationsStringsProvider.getString(
                    "certify_another_player",
                    arrayListOf(player.orEmpty()),
                    this@ScoreReviewActivity
                )
            val clickHereLength =
                TranslationsStringsProvider.getString("click_here", this@ScoreReviewActivity).length
            // The translated text ends with the "click here" words; they are replaced by the clickable part.
            val spanExtendedFullText = StringBuilder(dynamicText.dropLast(clickHereLength))
            // For a 40-character text and a 10-character click-here word, the span covers
            // positions 30 to 40.
            val startSpan = spanExtendedFullText.length
            spanExtendedFullText.append(
                TranslationsStringsProvider.getString("click_here", this@ScoreReviewActivity)
            )
            val endSpan = spanExtendedFullText.length

            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(spanExtendedFullText, TextView.BufferType.SPANNABLE)
            val myClickableSpan = CertifyAsAnotherPlayerSpan(this@ScoreReviewActivity, message, playerId)
            val spannable = textView.text as Spannable
            spannable.setSpan(
                myClickableSpan,
                startSpan,
                endSpan,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return textView
        }

        val count: Int
            get() = digitalScorecardFoursome.markerList.size

        /**
         * Gives the table a white background with a 1 px border in the divider colour.
         */
        private fun setTableBackground(table: RelativeLayout) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setStroke(1, getColor(R.color.divider_color))
            gradientDrawable.setColor(getColor(R.color.white))
            table.background = gradientDrawable
        }

        /**
         * Builds a first-column label 45 dp high, matching the 45 dp lines from getLineView so
         * labels line up with rows; the official score label is bold.
         */
        private fun createFirstColumnBox(type: String): TextView {
            val parParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                toPixels(45f)
            )
            val parBox = TextView(mContext)
            parBox.layoutParams = parParams
            parBox.setTextColor(getColor(R.color.score_par_color))
            parBox.gravity = Gravity.CENTER
            parBox.setPadding(toPixels(15f), 0, toPixels(15f), 0)
            parBox.text = type
            parBox.textSize = 12f
            parBox.typeface = if (type == officialScoreText) {
                proximaNovaBoldFont
            } else {
                proximaNovaFont
            }
            return parBox
        }

        /**
         * Builds a team table: hole, yardage, optional stroke-index and par rows, then four rows
         * per player (score line, separator, notes line, separator). computeTotals and
         * markAndApplyLegend rely on that four-row layout. The first column gets one label per
         * row, and each box's legend and underlines are set at the end.
         */
        @SuppressLint("InflateParams")
        fun getTeamTable(
            teamPlayers: List<DigitalScorecardPlayer>,
            isMyScoresTable: Boolean
        ): View {
            // Each table gets a fresh adapter, and mAdapter keeps the last one.
            mAdapter = ScoreReviewAdapter(this@ScoreReviewActivity)

            val holder = MarkerViewHolder()
            val layout = layoutInflater.inflate(R.layout.teambox_score_review, null, false)
            holder.mScoresAndNotesView = layout.findViewById(R.id.scores_and_notes)
            holder.mScoreBox = layout.findViewById(R.id.score_box)
            holder.mHoleList = layout.findViewById(R.id.hole_list)
            holder.mYardageList = layout.findViewById(R.id.yardage_list)
            holder.mStrokeList = layout.findViewById(R.id.stroke_list)
            holder.strokeListSeparator = layout.findViewById(R.id.stroke_list_separator)
            holder.mParList = layout.findViewById(R.id.par_list)
            holder.mHorizontalScroll = layout.findViewById(R.id.horizontalScroll)
            holder.firstColumnView = layout.findViewById(R.id.firstColumn)
            holder.tableView = layout.findViewById(R.id.scorecardTableCurrentTeam)
            holder.tableLayout = layout.findViewById(R.id.parent_layout)
            holder.firstColumnView.addView(createFirstColumnBox(holeText))
            holder.mHoleList.addView(mAdapter.getLineView(holder, teamPlayers, 0, holeText, isMyScoresTable))

            var yardageText = this@ScoreReviewActivity.yardageText
            // For Italian, the first-column yardage label breaks at its first space; the row
            // itself keeps the unbroken text because that text is the row-type key.
            if (getLanguage() == "it") {
                val index: Int = yardageText.indexOf(" ")
                if (index >= 0) yardageText =
                    (yardageText.substring(0, index) + "\n" + yardageText.substring(index + 1))
            }

            holder.firstColumnView.addView(createFirstColumnBox(yardageText))
            holder.mYardageList.addView(
                mAdapter.getLineView(
                    holder,
                    teamPlayers,
                    0,
                    this@ScoreReviewActivity.yardageText,
                    isMyScoresTable
                )
            )

            // The stroke-index row appears only when the first team player has dots.
            if (areDots(teamPlayers[0])) {
                holder.firstColumnView.addView(
                    createFirstColumnBox(
                        TranslationsStringsProvider.getString("stroke_index", this@ScoreReviewActivity)
                    )
                )
                holder.mStrokeList.visibility = View.VISIBLE
                holder.strokeListSeparator.visibility = View.VISIBLE
                teamPlayers[0].setTotalStroke()
                holder.mStrokeList.addView(
                    mAdapter.getLineView(
                        holder,
                        teamPlayers,
                        0,
                        strokeText,
                        isMyScoresTable
                    )
                )
            }
            holder.firstColumnView.addView(createFirstColumnBox(parText))
            holder.mParList.addView(
                mAdapter.getLineView(
                    holder,
                    teamPlayers,
                    0,
                    parText,
                    isMyScoresTable
                )
            )

            val certifiedPlayers = ArrayList<String>()
            for (i in teamPlayers.indices) {
                val player = teamPlayers[i]
                player.setTotals()
                certifiedPlayers.add(player.id.toString())
                val lp: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // Player lines overlap by half a dp, except for the last player.
                lp.bottomMargin = -toPixels(0.5f)
                val scoringLabel = createFirstColumnBox(officialScoreText)
                var initials: String
                var notesLabel: TextView
                var disabledExists = false

                // Initials are shown when some teammate has every hole disabled
                for (teamPlayer in teamPlayers) {
                    if (teamPlayer.scoringRegimeArray.split(',').all { (it == "x") || (it == "disabled") }) {
                        disabledExists = true
                        break
                    }
                }

                // For example, in a two-player team where one player has every hole disabled, each
                // notes label shows both sets of initials, such as "AB + CD", above the notes
                // text.
                if (disabledExists && teamPlayers.size > 1) {
                    initials = extractInitials(teamPlayers)
                    notesLabel = createFirstColumnBox(initials + "\n" + notesText)
                } else {
                    notesLabel = createFirstColumnBox(
                        player.firstName + "\n" + notesText
                    )
                }
                holder.firstColumnView.addView(scoringLabel)

                val scoreLine = LinearLayout(mContext)
                if (i != teamPlayers.size - 1) scoreLine.layoutParams = lp
                val scoreView =
                    mAdapter.getLineView(holder, teamPlayers, i, officialScoreText, isMyScoresTable)
                // disabledExists is reused for this player alone: it is true only when every hole
                // is "x" or "disabled", which hides the score line and its label.
                disabledExists = true
                for (s: String in player.scoringRegimeArray.split(',')) {
                    if ((s != "x") && (s != "disabled")) {
                        disabledExists = false
                        break
                    }
                }
                if (disabledExists) {
                    scoreView.visibility = View.GONE
                    scoringLabel.visibility = View.GONE
                }

                scoreLine.addView(scoreView)

                val notesLine = LinearLayout(mContext)
                if (i != (teamPlayers.size - 1)) notesLine.layoutParams = lp
                val notesView =
                    mAdapter.getLineView(holder, teamPlayers, i, noteText, isMyScoresTable)

                val topLine: View = LinearLayout(this@ScoreReviewActivity)
                val bottomLine: View = LinearLayout(this@ScoreReviewActivity)
                val lps: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    toPixels(0.5f)
                )
                topLine.layoutParams = lps
                bottomLine.layoutParams = lps
                topLine.setBackgroundColor(getColor(R.color.colorWhiteFull))
                bottomLine.setBackgroundColor(getColor(R.color.colorWhiteFull))

                // Notes are hidden for fully signed players, and also whenever the screen is not
                // in real-time mode or the player has no playable hole.
                if (player.yourMarkerSignedAsMarker && player.playerSignedScore) {
                    notesView.visibility = View.GONE
                    notesLabel.visibility = View.GONE
                    topLine.visibility = View.GONE
                }
                if (realTimeMode && !disabledExists) {
                } else {
                    notesView.visibility = View.GONE
                    notesLabel.visibility = View.GONE
                    topLine.visibility = View.GONE
                }
                notesLine.addView(notesView)

                holder.firstColumnView.addView(notesLabel)

                holder.mScoresAndNotesView.addView(scoreLine)
                holder.mScoresAndNotesView.addView(topLine)
                holder.mScoresAndNotesView.addView(notesLine)
                holder.mScoresAndNotesView.addView(bottomLine)
            }
            val index =
                holder.mScoresAndNotesView.childCount - 1 // this is to remove the line below the last note
            holder.mScoresAndNotesView.getChildAt(index).visibility = View.GONE

            // The yardage label is child 1 of the first column; with a stroke-index row and a
            // French display language, child 2 is used instead.
            val yardageTextField: TextView =
                if (areDots(teamPlayers[0]) && Locale.getDefault().displayLanguage == "français") {
                    holder.firstColumnView.getChildAt(2) as TextView
                } else {
                    holder.firstColumnView.getChildAt(1) as TextView
                }

            // measure(0, 0) measures without limits. The scroll area's left margin becomes 20 −
            // column width + label width in pixels, for example 20 − 300 + 120 = −160.
            yardageTextField.measure(0, 0)
            holder.firstColumnView.measure(0, 0)
            val firstColumnWidth: Int = holder.firstColumnView.measuredWidth
            val labelWidth: Int = yardageTextField.measuredWidth
            val horizontalLayoutParams =
                holder.mHorizontalScroll.layoutParams as RelativeLayout.LayoutParams
            horizontalLayoutParams.setMargins(20 - firstColumnWidth + labelWidth, 0, 0, 0)

            setTableBackground(holder.tableView)

            var allConfirmed = true

            // The certify-another-player link appears only in real-time mode, when every player
            // has the marker's signature but not their own.
            for (player in teamPlayers) if (!(player.yourMarkerSignedAsMarker && !player.playerSignedScore && realTimeMode)) allConfirmed =
                false
            if (allConfirmed) appendCertifyAnotherPlayerTextView(teamPlayers)

            var startHole: Int
            var endHole: Int
            for (loop in teamPlayers.indices) {
                val playerData = teamPlayers[loop]

                if (playerData.isPlayingNineHoles && playerData.isPlayingFrontNine) {
                    startHole = 0
                    endHole = 9
                } else if (playerData.isPlayingNineHoles && !playerData.isPlayingFrontNine) {
                    startHole = 9
                    endHole = 18
                } else {
                    startHole = 0
                    endHole = 18
                }

                // Positions run inclusively from startHole to endHole, and position 9, the Out
                // column, is skipped. A front nine covers 0–8, a back nine 10–18, and eighteen
                // holes 0–8 and 10–18, so the totals at 19 and 20 are never marked.
                for (i in startHole..endHole) {
                    if (i != 9) markAndApplyLegend(
                        holder,
                        playerData,
                        loop,
                        i,
                        isMyScoresTable
                    )
                    if (i == endHole) break
                }
            }

            return layout
        }
    
    }

    /**
     * Holds the views of one team table, filled by getTeamTable.
     */
    inner class MarkerViewHolder {
        lateinit var tableLayout: LinearLayout
        lateinit var mParList: LinearLayout
        lateinit var mHorizontalScroll: HorizontalScrollView
        lateinit var mHoleList: LinearLayout
        lateinit var mYardageList: LinearLayout
        lateinit var strokeListSeparator: LinearLayout
        lateinit var mStrokeList: LinearLayout
        lateinit var firstColumnView: LinearLayout
        lateinit var tableView: RelativeLayout
        lateinit var mScoreBox: LinearLayout
        lateinit var mScoresAndNotesView: LinearLayout
    }

    /**
     * A quick tap, shorter than the tap timeout and moving less than 25 px, outside both keypad
     * layouts closes the keypad; a hidden layout's empty rectangle contains no point. The event is
     * always passed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val outRect = Rect()
        val outRectLandscape = Rect()
        keyboardLayout.getGlobalVisibleRect(outRect)
        keyboardLayoutLandscape.getGlobalVisibleRect(outRectLandscape)
        val containedKeyboard = (outRect.contains(ev.rawX.toInt(), ev.rawY.toInt()))
        val containsKeyboard = (outRectLandscape.contains(ev.rawX.toInt(), ev.rawY.toInt()))
        val outside =
            (containedKeyboard.not() && containsKeyboard.not())
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startClickTime = System.currentTimeMillis()
                startPoint = Point(ev.x.toInt(), ev.y.toInt())
            }
            MotionEvent.ACTION_UP -> {
                endPoint = Point(ev.x.toInt(), ev.y.toInt())
                val clickDuration = System.currentTimeMillis() - startClickTime
                val isClickEvent = (clickDuration
                        < ViewConfiguration.getTapTimeout())
                // Movement is measured in view-local coordinates, while the keypad hit test uses
                // raw screen coordinates.
                val isSamePosition = ((Math.abs(endPoint.x - startPoint.x) < 25) &&
                        (Math.abs(endPoint.y - startPoint.y) < 25))
                if (isClickEvent && isSamePosition && outside) {
                    hideKeyboard()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Every keyboard button hands its key to the keypad handler.
     */
    fun getKeyboardButtonListener(sourceBtn: String): View.OnClickListener =
        View.OnClickListener { v -> onKeyboardButtonClick(sourceBtn, this, v) }

    // "X" alone maps to -2; "X" combined with a number maps to -100 minus that number.
    fun getScoreValue(score: String): Int {
        // For example, "X5" and "5X" both give -105, "" and "null" give 0, and "4" gives 4.
        var value = 0
        if (score.contains("X")) {
            value = if (score == "X") -2 else -100 - score.replace("X", "").toInt()
        } else if (score != "" && score != "null") {
            value = score.toInt()
        }
        return value
    }

    override fun getServiceClientTag(): String = "digital_scorecards_score_review"

    /**
     * Holds the views of one score box, filled by getBox.
     */
    inner class ViewHolder{
        lateinit var editView: RelativeLayout
        lateinit var editText: EditText
        lateinit var dotsByHole: TextView
        lateinit var parent: LinearLayout
        lateinit var scoreText: TextView
        lateinit var legend: ImageView
        lateinit var scoringRegimeArray: ImageView
    }

    /**
     * Builds the lines and boxes of one team table, using the activity's markAndApplyLegend,
     * setDots and computeTotalInOut.
     */
    inner class ScoreReviewAdapter(private val mContext: Context) {
        /**
         * Inflates one box at a column position: it sets the text size, dots, background and the
         * text from computeTotalInOut, shows either the edit view or the plain view, and attaches
         * the watcher, touch and focus handlers. Returns the box view.
         */
        @SuppressLint("ClickableViewAccessibility", "InflateParams")
        private fun getBox(
            tableHolder: MarkerViewHolder, playerPositionInTeam: Int,
            players: List<DigitalScorecardPlayer>, type: String,
            positionInLine: Int, editable: Boolean, isMyScoresTable: Boolean
        ): View? {
            val viewHolder = ViewHolder()
            val view: View =
                this@ScoreReviewActivity.layoutInflater.inflate(R.layout.score_review_box, null, false)
            viewHolder.editText = view.findViewById(R.id.editText)
            viewHolder.scoreText = view.findViewById(R.id.score_text)
            viewHolder.dotsByHole = view.findViewById(R.id.dotsByHole)
            viewHolder.parent = view.findViewById(R.id.layout_one)
            viewHolder.editView = view.findViewById(R.id.edit_holder)
            viewHolder.legend = view.findViewById(R.id.legend)
            viewHolder.scoringRegimeArray = view.findViewById(R.id.scoring_regime)

            // Front or back nine.
            val adjustment = if (positionInLine > 9) -1 else 0

            // Set default box score size
            if (!isTablet(mContext)) {
                viewHolder.scoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                viewHolder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            } else {
                viewHolder.scoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                viewHolder.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }

            // Add dots to the hole boxes of score lines
            val currentPlayer = players[playerPositionInTeam]
            // Totals are recomputed for every box.
            currentPlayer.setTotals()
            if (type == noteText || type == officialScoreText) {
                if (positionInLine != 9 && positionInLine != 19 && positionInLine != 20) {
                    // positionInLine + adjustment is the 0-based hole index: position 10 gives
                    // index 9, which is hole 10.
                    setDots(viewHolder.dotsByHole, players[playerPositionInTeam], positionInLine + adjustment)
                }
            }

            // Set box background
            setBoxBackground(viewHolder, editable, type, positionInLine)

            // Retrieve the score or the total for this box
            var score = computeTotalInOut(currentPlayer, type, positionInLine, adjustment)

            // Add scores or add total scores
            viewHolder.scoreText.text = score
            // Both views get the same text; the editable flag below hides one of them.
            viewHolder.editText.setText(score)

            // If the box is editable
            if (editable) {
                viewHolder.scoreText.visibility = TextView.GONE
                if (type == officialScoreText) {
                    viewHolder.editText.setTypeface(proximaNovaBoldFont)
                } else {
                    viewHolder.editText.setTypeface(proximaNovaFont)
                }
            } else {
                viewHolder.editText.visibility = EditText.GONE
                if (type == officialScoreText) {
                    viewHolder.scoreText.setTypeface(proximaNovaBoldFont)
                } else {
                    viewHolder.scoreText.setTypeface(proximaNovaFont)
                }
            }

            // If we display a table total
            if (positionInLine == 9 || positionInLine == 19 || positionInLine == 20) {
                viewHolder.editText.setTypeface(proximaNovaBoldFont)
                viewHolder.scoreText.setTypeface(proximaNovaBoldFont)
            } else {
                // If the scoring regime of this hole is "x"
                if (currentPlayer.getScoringRegimeArray(positionInLine + 1 + adjustment) == "x") {
                    // Show the scoring regime image
                    viewHolder.scoringRegimeArray.visibility = ImageView.VISIBLE
                    // This blanking happens before the watcher is attached below, so none of these
                    // initial texts reach it.
                    viewHolder.editText.setText("")
                    viewHolder.scoreText.setText("")
                }
            }

            // TextWatcher for editText
            viewHolder.editText.addTextChangedListener(
                ScoreBoxTextWatcher(
                    viewHolder, positionInLine, this@ScoreReviewActivity,
                    players, playerPositionInTeam, tableHolder, isMyScoresTable, this
                )
            )

            // Focus the touched box and show the keyboard
            viewHolder.editText.setOnTouchListener { v, event -> onBoxTouch(this@ScoreReviewActivity, viewHolder, v, event) }
            // Mark the box when it loses focus
            viewHolder.editText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Runs on every focus loss, including when hideKeyboard clears focus.
                    markAndApplyLegend(
                        tableHolder, players[playerPositionInTeam], playerPositionInTeam,
                        positionInLine, isMyScoresTable
                    )
                }
            }
            return view
        }

        /**
         * Clears or colours the box background by row type. Editable total columns lose their
         * background, read-only score and notes totals get one colour, and read-only score holes
         * get another; header rows stay plain.
         */
        private fun setBoxBackground(viewHolder: ViewHolder, editable: Boolean, type: String, positionInLine: Int) {
            if (editable) {
                if (type == officialScoreText) {
                    if (positionInLine == 9 || positionInLine == 19 || positionInLine == 20) {
                        viewHolder.editView.background = null
                        viewHolder.legend.visibility = ImageView.GONE
                    }
                } else if (type == noteText) {
                    if (positionInLine == 9 || positionInLine == 19 || positionInLine == 20) {
                        viewHolder.editView.background = null
                    }
                }
            } else {
                if (type == holeText) {
                    viewHolder.editView.background = null
                } else if (type == yardageText) {
                    viewHolder.editView.background = null
                } else if (type == strokeText) {
                    viewHolder.editView.background = null
                } else if (type == parText) {
                    viewHolder.editView.background = null
                } else if (type == officialScoreText) {
                    if (positionInLine == 9 || positionInLine == 19 || positionInLine == 20) {
                        viewHolder.editView.setBackgroundColor(
                            getColor(R.color.colorless_blue)
                        )
                    } else {
                        viewHolder.editView.setBackgroundColor(getColor(R.color.lightPurple))
                    }
                } else if (type == noteText) {
                    if (positionInLine == 9 || positionInLine == 19 || positionInLine == 20) {
                        viewHolder.editView.setBackgroundColor(getColor(R.color.colorless_blue))
                    } else {
                        viewHolder.editView.background = null
                    }
                }
            }
        }

        /**
         * Moves focus to the next box in the same line; the EditText's third ancestor must be the
         * line's LinearLayout. A front nine wraps from position 8 to child 0. A back nine uses
         * child position − 9 and wraps from 18. Eighteen holes jump from 8 to child 10, past Out,
         * and wrap from 18 onward. Position 3 in an eighteen-hole line moves to child 4.
         */
        fun moveToNext(editText: EditText, isPlayingNineHoles: Boolean, isPlayingFrontNine: Boolean, positionInLine: Int) {
            // Move to next editText
            val currentEditText = editText.parent.parent.parent as LinearLayout
            val box: LinearLayout
            // Nine holes
            if (isPlayingNineHoles) {
                // Front nine
                if (isPlayingFrontNine) {
                    // Go back to the first box, if we were in the last box.
                    if (positionInLine == 8) {
                        box = currentEditText.getChildAt(0) as LinearLayout
                    }
                    else {
                        box = currentEditText.getChildAt(positionInLine + 1) as LinearLayout
                    }
                } else { // Back nine
                    // Go back to the first box, if we were in the last box.
                    if (positionInLine == 18) {
                        box = currentEditText.getChildAt(0) as LinearLayout
                    }
                    else {
                        box = currentEditText.getChildAt(positionInLine - 10 + 1) as LinearLayout
                    }
                }
            } else { // Eighteen holes
                // Next box is the out total, skip it
                if (positionInLine == 8) {
                    box = currentEditText.getChildAt(positionInLine + 2) as LinearLayout
                } else {
                    // Go back to the first box, if we were in the last box.
                    if (positionInLine >= 18) {
                        box = currentEditText.getChildAt(0) as LinearLayout
                    } else {
                        box = currentEditText.getChildAt(positionInLine + 1) as LinearLayout
                    }
                }
            }
            val nextEditText = box.findViewById<EditText>(R.id.editText)
            nextEditText.requestFocus()
            nextEditText.setSelection(nextEditText.text.length)
        }

        /**
         * True when an entry cannot grow further. "1", "X" and "X1" wait for another key, since
         * the keypad turns them into 10–19, Xn or X10–X19, and blank text stays put. Anything
         * else, such as "5" or "X5", moves on.
         */
        fun shouldMoveToNext(score: String): Boolean {
            if (score.contains("X")) {
                val withoutX = score.replace("X", "")
                if (withoutX != "1" && withoutX.isNotEmpty()) {
                    return true
                }
            } else if (score != "1") {
                return score.trim { it <= ' ' }.isNotEmpty()
            }
            return false
        }

        val count: Int get() = digitalScorecardFoursome.markerList.size

        /**
         * Builds one row of boxes: positions 0–20 for eighteen holes, 0–9 for a front nine and
         * 10–19 for a back nine, where 9, 19 and 20 are totals. Only the notes row of the own team
         * and the score row of marker tables can be edited.
         */
        fun getLineView(
            tableHolder: MarkerViewHolder,
            players: List<DigitalScorecardPlayer>,
            playerPositionInTeam: Int,
            type: String,
            isMyScoresTable: Boolean
        ): LinearLayout {
            val parentLine = LinearLayout(mContext)
            parentLine.orientation = LinearLayout.HORIZONTAL
            parentLine.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                toPixels(45f)
            )
            var start = 0
            var end = 20
            if (players[playerPositionInTeam].isPlayingNineHoles) {
                if (players[playerPositionInTeam].isPlayingFrontNine) {
                    start = 0
                    end = 9
                } else {
                    start = 10
                    end = 19
                }
            }

            for (positionInLine in start..end) {
                // Totals are never editable
                var editable = false
                if (positionInLine != 9 && positionInLine != 19 && positionInLine != 20) {
                    editable =
                        (type == noteText && isMyScoresTable) || (type == officialScoreText && !isMyScoresTable)
                }

                // Disable editText when marker already signed InHand scores
                if (players[playerPositionInTeam].yourMarkerSignedAsMarker && players[playerPositionInTeam].playerSignedScore)
                    editable = false
                // Boxes are only editable in real time mode
                if (!realTimeMode) {
                    editable = false
                }

                // When the scoring regime of this hole is "x" or "disabled", disable editable.
                // Front or back nine.
                val adjustment = if (positionInLine > 9) -1 else 0
                if (positionInLine != 9 && positionInLine != 19 && positionInLine != 20) {
                    val scoringRegime = getScoringRegime(
                        players[playerPositionInTeam].scoringRegimeArray,
                        positionInLine + 1 + adjustment
                    )
                    if (scoringRegime == "x" || scoringRegime == "disabled") {
                        editable = false
                    }
                }
                val box = getBox(
                    tableHolder, playerPositionInTeam, players, type, positionInLine, editable, isMyScoresTable
                )
                val currentPlayer = players[playerPositionInTeam]
                // Add box to line
                parentLine.addView(box)
                // Notes rows, score rows and all other rows each get their own background colour.
                if (type == noteText || type == officialScoreText) {
                    if (type == noteText) {
                        parentLine.setBackgroundColor(
                            getColor(R.color.filled_blue)
                        )
                    } else {
                        parentLine.setBackgroundColor(getColor(R.color.lightPurpleBlue))
                    }
                } else {
                    parentLine.setBackgroundColor(getColor(R.color.colorless_blue))
                }
                if (positionInLine == end) {
                    break
                }
            }
            return parentLine
        }
    }
    companion object {
        /**
         * Applies a keypad key to the focused EditText, or runs save or clear. A digit is appended
         * to empty text, "1" or "X1", follows the X when the box holds "X", and otherwise replaces
         * the text: "1" then "2" gives "12", while "4" then "6" gives "6".
         */
        @JvmStatic
        fun onKeyboardButtonClick(value: String, activity: ScoreReviewActivity, view: View?) {
            when (value) {
                "save_scores_and_notes" -> {
                    // Save sends the values, dims the headers until new totals arrive, and stores
                    // the save time.
                    activity.sendScoresAndNotes()
                    activity.showHeadersProgressBars()
                    activity.cacheSaveScoresTimestamp()
                }
                "clear_scores" -> if (!activity.areOriginalScores()) {
                    // Clear asks first when values differ from the model.
                    activity.showUnsavedScoresDialog("clear_scores")
                } else {
                    activity.clearScores()
                }
                "X" -> if (activity.currentFocus is EditText) {
                    val curFocusedEditText =
                        activity.currentFocus as EditText
                    // X replaces the text, unless the box holds "1", in which case the key is
                    // ignored.
                    if (curFocusedEditText.text.toString() != "" && curFocusedEditText.text.toString() == "1") {
                    } else {
                        curFocusedEditText.setText("X")
                    }
                }
                "C" -> if (activity.currentFocus is EditText) {
                    val curFocusedEditText =
                        activity.currentFocus as EditText
                    // C deletes the last character; an empty box stays empty.
                    activity.value = curFocusedEditText.text.toString()
                    if (activity.value.isNotEmpty()) {
                        activity.value = activity.value.substring(0, activity.value.length - 1)
                    } else {
                        val ed =activity.currentFocus as EditText
                        activity.value = ed.text.toString()
                        if (activity.value.isNotEmpty()) {
                            activity.value =
                                activity.value.substring(0, activity.value.length - 1)
                        }
                    }
                    curFocusedEditText.setText(activity.value)
                }
                "0" -> if (activity.currentFocus is EditText) {
                    val curFocusedEditText =
                        activity.currentFocus as EditText
                    // 0 is accepted only after "1" or "X1", giving "10" or "X10".
                    if (curFocusedEditText.text.toString() == "1" || curFocusedEditText.text.toString() == "X1") {
                        activity.value =
                            curFocusedEditText.text.toString() + "0"
                        curFocusedEditText.setText(activity.value)
                    }
                }
                else -> {
                    if (activity.currentFocus is EditText) {
                        val curFocused = activity.currentFocus as EditText
                        if (curFocused.text.toString() == "X") {
                            activity.value = curFocused.text.toString() + value
                            curFocused.setText(activity.value)
                        } else if (curFocused.text.toString() != "1" && curFocused.text.toString() != "" && curFocused.text.toString() !=
                            "X1"
                        ) {
                            activity.value = value
                            curFocused.setText(activity.value)
                        } else {
                            activity.value = curFocused.text.toString() + value
                            curFocused.setText(activity.value)
                        }
                    }
                }
            }
        }
    
        /**
         * Menu: opens the dashboard, after a warning if values differ from the model.
         */
        @JvmStatic
        fun invokeInitListenersLambda2(activity: ScoreReviewActivity, view: View?) {
            if (activity.areOriginalScores()) {
                activity.openDashboard()
            } else {
                activity.showUnsavedScoresDialog("burger_menu")
            }
        }

        /**
         * Hole label: returns to score entry, after a warning if values differ from the model.
         */
        @JvmStatic
        fun onReviewClick(activity: ScoreReviewActivity, view: View?) {
            if (activity.areOriginalScores()) {
                activity.goToEnterScores()
            } else {
                activity.showUnsavedScoresDialog("back_18")
            }
        }

        /**
         * Switches the legend icon to the tap icon (onResume resets it) and opens the legend popup
         * with the last refresh time.
         */
        @JvmStatic
        fun onViewClicked(activity: ScoreReviewActivity, view: View?) {
            activity.legendView.setImageResource(R.drawable.ic_screen_tap)
            val intent = Intent(activity, DigitalScorecardsPopUp::class.java)
            intent.putExtra("show_legend", true)
            intent.putExtra("last_refresh", activity.lastRefresh)
            activity.startGeniusActivity(intent)
        }

        /**
         * Requests the opposite of the stored orientation.
         */
        private fun initListenersLambda5(activity: ScoreReviewActivity, view: View) {
            when (activity.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Configuration.ORIENTATION_LANDSCAPE -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        /**
         * Results: opens the round results, after a warning if values differ from the model.
         */
        @JvmStatic
        fun invokeInitListenersLambda6(activity: ScoreReviewActivity, view: View?) {
            if (activity.areOriginalScores()) {
                activity.goToResults()
            } else {
                activity.showUnsavedScoresDialog("go_to_results")
            }
        }

        @JvmStatic
        fun invokeInitObservablesLambda12(
            activity: ScoreReviewActivity,
            list: List<*>?
        ): Any {
            // Every foursomes emission is applied to the screen, which also stops the
            // pull-to-refresh spinner.
            @Suppress("UNCHECKED_CAST")
            activity.applyLoadedFoursomes(list as List<RetrofitFoursome>)
            return Unit
        }

        /**
         * An empty aggregates map hides the progress bars; otherwise the headers are updated.
         */
        @JvmStatic
        fun onAggregatesScoresObserved(
            activity: ScoreReviewActivity,
            response: AggregatesScoresData
        ): Any {
            if (response.aggregateScoresMap.isEmpty()) {
                activity.hideProgressBars()
            } else {
                activity.updatePlayersHeaders(response)
            }
            return Unit
        }

        /**
         * Records whether the finishing alert applies, using the header tags as they were before
         * the reload, then reloads the foursomes with the loading dialog.
         */
        @JvmStatic
        fun onSignScoresResponse(
            activity: ScoreReviewActivity,
            response: SignScoresResponse?
        ): Any {
            activity.showFinishingAlert = activity.shouldOpenFinishingAlert()
            activity.fetchFoursomes(false)
            return Unit
        }

        /**
         * Scores confirmation. Like the notes and edit-scores handlers, it ignores the value, so
         * any emission marks its step as done.
         */
        @JvmStatic
        fun invokeInitObservablesLambda15(activity: ScoreReviewActivity, areSentScoramentsSent: Boolean?): Any {
            activity.areScoresSaved = true
            activity.fetchAggregatesScores()
            return Unit
        }

        @JvmStatic
        fun onFlagChanged(activity: ScoreReviewActivity, aBoolean: Boolean?): Any {
            activity.areNotesSaved = true
            activity.fetchAggregatesScores()
            return Unit
        }

        private fun initObservablesLambda17(activity: ScoreReviewActivity, isSent: Boolean?) {
            activity.areEditScoresSaved = true
            activity.fetchAggregatesScores()
        }

        /**
         * Only closes the loading dialog; the location itself is not examined here.
         */
        @JvmStatic
        fun checkLocationOutsideArea(activity: ScoreReviewActivity, location: Location?) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss()
            }
        }

        /**
         * Builds three lines, each an abbreviation, a dash and its full name, for handicap index,
         * course handicap and playing handicap, and shows them in the popup.
         */
        @JvmStatic
        fun invokeHandicapInfoActionLambda50(activity: ScoreReviewActivity, view: View?) = with(activity) {
            val hIndexAbbrev = TranslationsStringsProvider.getString("handicap_index_abbreviation", this) + " - "
            val hIndexText = TranslationsStringsProvider.getString("handicap_index", this) + "\n"
            val hcpAbbrev = TranslationsStringsProvider.getString("course_handicap_abbreviation", this) + " - "
            val hcpText = TranslationsStringsProvider.getString("course_handicap", this) + "\n"
            val phAbbrev = TranslationsStringsProvider.getString("playing_handicap_abbreviation", this) + " - "
            val phText = TranslationsStringsProvider.getString("playing_handicap", this)

            val handicapInformation = hIndexAbbrev + hIndexText + hcpAbbrev + hcpText + phAbbrev + phText

            this.openDialog(handicapInformation)
        }

        /**
         * Opens the system app-details settings page for this package.
         */
        @JvmStatic
        fun invokeNoLocationPermissionAlertLambda(activity: ScoreReviewActivity, dialog: DialogInterface?, which: Int) {
            val settingsIntent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", activity.packageName, null)
            settingsIntent.data = uri
            activity.startActivity(settingsIntent)
        }

        @JvmStatic
        fun onNoLocationPermissionDismissed(dialog: DialogInterface?, which: Int) {}

        /**
         * Opens directions to the club coordinates in the maps app named by setPackage; without a
         * club location nothing happens.
         */
        @JvmStatic
        fun invokeOutsideAreaAlertLambda68(clubLocation: Location?, activity: ScoreReviewActivity, dialog: DialogInterface?, which: Int) {
            if (clubLocation != null) {
                val gmmIntentUri = Uri.parse("http://maps.google.com/maps?" + "daddr=" + clubLocation.latitude + "," + clubLocation.longitude)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                activity.startActivity(mapIntent)
            }
        }

        @JvmStatic
        fun onOutsideAreaDismissed(dialog: DialogInterface?, which: Int) {}

        @JvmStatic
        fun invokeOpenFinishingAlertLambda45(dialog: DialogInterface?, which: Int) {}

        @JvmStatic
        fun invokeOpenFinishingAlertLambda46(activity: ScoreReviewActivity, dialog: DialogInterface?, which: Int) {
            activity.goToLeaderboard()
        }

        @JvmStatic
        fun invokeShowCertifyAlertLambda8(dialog: DialogInterface?, which: Int) {
            // User cancelled the dialog.
        }

        @JvmStatic
        fun invokeUnsavedScoresDialogLambda9(action: String, activity: ScoreReviewActivity, dialog: DialogInterface?, which: Int) {
            when (action) {
                "back_button" -> activity.leaveScreen()
                "burger_menu" -> activity.openDashboard()
                "back_18" -> activity.goToEnterScores()
                "go_to_results" -> activity.goToResults()
                "clear_scores" -> activity.clearScores()
            }
        }

        @JvmStatic
        fun invokeUnsavedScoresDialogLambda10(dialog: DialogInterface?, which: Int) {}

        /**
         * Sets the new text, then fades it in over the given duration and runs the completion.
         */
        @JvmStatic
        fun invokeSetTextWithFadeLambda72(textView: TextView, text: String, activity: ScoreReviewActivity, duration: Long, completion: Function0<*>?): Any = with(activity) {
            textView.text = text
            textView.fadeInAnimation(duration) {
                completion?.invoke()
            }
        }

        @JvmStatic
        fun invokeSupplier(supplier: Function0<*>): Any? = supplier.invoke()

        /**
         * Consumes the touch, so the EditText's default touch handling does not run. The refresh
         * countdown is cancelled while editing, the box gets focus with the cursor at the end, and
         * the custom keypad opens.
         */
        @JvmStatic
        fun onBoxTouch(activity: ScoreReviewActivity, viewHolder: ViewHolder, view: View?, event: MotionEvent?): Boolean {
            activity.handleDelay(false)
            viewHolder.editText.requestFocus()
            activity.showKeyboard()
            viewHolder.editText.setSelection(viewHolder.editText.text.length)
            return true
        }

        /**
         * Pull-to-refresh: restarts the countdown and reloads without the loading dialog.
         */
        private fun initPullToRefreshLambda0(activity: ScoreReviewActivity) {
            activity.handleDelay(true)
            activity.fetchFoursomes(true)
        }
    
    }
}
