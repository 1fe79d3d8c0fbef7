package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.model.FoursomeModel
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel
import com.alrilio.android.leaguegenius.viewmodel.GeolocationViewModel
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import delegates.NotNullDelegate
import java.time.OffsetDateTime
import java.util.ArrayList
import java.util.HashMap

class ScoreReviewActivity : GeniusActivity() {
    private lateinit var scoringViewModel: ScoringViewModel
    private lateinit var refreshTv: MaterialButton
    private lateinit var resultsBtn: TextView
    private lateinit var mScrollView: NestedScrollView
    private lateinit var menuImage: TextView
    private lateinit var holeText: String
    private lateinit var parText: String
    private lateinit var yardageText: String
    private lateinit var strokeText: String
    private lateinit var notesText: String
    private lateinit var noteText: String
    private lateinit var officialScoreText: String
    private lateinit var emptyMessage: TextView
    private var startClickTime: Long = 0L
    private lateinit var geolocationViewModel: GeolocationViewModel
    private var comesFromEnterScores = false
    private var isPairTournament: Boolean by NotNullDelegate()
    private var lastHole: Int by NotNullDelegate()
    private var showPlayersInPairs: Boolean by NotNullDelegate()
    private var numberOfPlayersInPairs: Int by NotNullDelegate()
    private var comesFromUk: Boolean by NotNullDelegate()

    var showFinishingAlert = false
    private var keyboardShowing = false
    private var isGeofencingActive: Boolean by NotNullDelegate()
    var areScoresSaved = false
    var areNotesSaved: Boolean = false
    private var realTimeMode = false

    var areEditScoresSaved = false
    private var shouldDrawHandicapInformation = true
    private lateinit var proximaNovaFont: Typeface
    private lateinit var proximaNovaBoldFont: Typeface
    private lateinit var awesomeFont: Typeface
    private lateinit var back18Text: TextView
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    private lateinit var digitalScorecardPrefs: SharedPreferences
    lateinit var swipeToRefresh: SwipeRefreshLayout
    private lateinit var foursomeViewModel: FoursomeViewModel
    private lateinit var foursomes: List<FoursomeModel>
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
    private var value: String = ""
    private lateinit var lastRefresh: String
    private lateinit var refreshHandler: Handler
    private lateinit var refreshRunnable: Runnable
    private var isFreshActivity = true
    private val refreshDelay = 30000

    private var leagueColor = 0
    private lateinit var leagueName: String
    private lateinit var actionBarSeparator: View

    private lateinit var customerRegion: String
    private lateinit var btnSaveScores: Button
    private lateinit var btnClearScores: Button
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

    private var mTeams: List<String> = arrayListOf()
    lateinit var mMarker: DigitalScorecardPlayer

    var roundId: String = ""
    private var currentPlayerId: String = ""
    private val playersHeaders: HashMap<String, View> = HashMap()
    private lateinit var startPoint: Point
    private lateinit var endPoint: Point
    private lateinit var clubLocation: Location
    private val maxDistanceInMeters = 3220.0
    private lateinit var currentDateTimeString: String

    private lateinit var mAdapter: ScoreReviewAdapter

    /**
     * Keyed by player id. Each list holds one string per hole, with index 0 for hole 1, as
     * areOriginalScores reads it.
     */
    val currentPlayerScores = HashMap<String, ArrayList<String>>()
    var digitalScorecardId: String = ""

    /**
     * Only marker rows that contain the view with this id are adjusted. Orientation 1 sets 0.2 and
     * any other orientation sets 0.1.
     */
    private fun adaptScreen(orientation: Int) {
        val layout = findViewById<ConstraintLayout>(2131363286)
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        if (orientation == 1) {
            for (i in 0 until mMarkersView.childCount) {
                val view: ConstraintLayout? = mMarkersView.getChildAt(i).findViewById(2131362087)
                if (view != null) {
                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.R = 0.2f
                    // Assigning layoutParams back is what makes the view apply the changed value.
                    view.layoutParams = layoutParams
                }
            }
        } else {
            for (i in 0 until mMarkersView.childCount) {
                val view: ConstraintLayout? = mMarkersView.getChildAt(i).findViewById(2131362087)
                if (view != null) {
                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.R = 0.1f
                    view.layoutParams = layoutParams
                }
            }
        }
        constraintSet.applyTo(layout)
    }

    /**
     * True only when every player on my scores team has both their marker's signature and their
     * own, and every player in the marker list has both marker signatures. Two empty lists give
     * true.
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
     * Every player in the marker list must have a score on all 18 holes. A hole also passes when
     * its scoring regime is "x", or when the regime contains "sabled" case-sensitively.
     */
    private fun allScoresEntered(): Boolean {
        for (player in digitalScorecardFoursome.markerList) {
            var hole = 0
            // hole is incremented before use, so getScores and getScoringRegimeArray see holes 1
            // to 18, not 0 to 17.
            while (hole < 18) {
                hole++
                val scores = player.getScores(hole)
                val scoringRegime = player.getScoringRegimeArray(hole)
                // The values "null", "" and "0" all count as no score.
                if ((scores != "null" && scores != "" && scores != "0") || scoringRegime == "x") {
                    continue
                }
                // holes with a disabled scoring regime don't need a score
                if (!scoringRegime!!.contains("sabled", false)) {
                    return false
                }
            }
        }
        return true
    }

    private fun applyLeagueColor() {
        // The fallback color depends on the package. It is used only when the intent carries no
        // "league_colors" extra.
        val defaultColor = if (packageName == "com.golfgenius.android.usgatm") getColor(2131099785) else getColor(2131099784)
        leagueColor = intent.getIntExtra("league_colors", defaultColor)
        resultsBtn.setTextColor(leagueColor)
        // Outside orientation 1, both buttons must have a GradientDrawable background, or the
        // casts throw.
        if (orientation == 1) {
            btnSaveScores.setBackgroundColor(leagueColor)
            btnClearScores.setTextColor(leagueColor)
        } else {
            (btnSaveScores.background as GradientDrawable).setColor(leagueColor)
            btnSaveScores.setTextColor(getColor(2131100629))
            (btnClearScores.background as GradientDrawable).setColor(getColor(2131100629))
            btnClearScores.setTextColor(leagueColor)
        }
    }

    /**
     * True once any hole index 0 to 17 holds a value other than "-1" or "0.0". An empty
     * combinedDotsByHole always gives false.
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
     * Compares the snapshot in currentPlayerScores with the values the players hold now. Every
     * foursome player needs a snapshot entry, or the !! throws.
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
            // Snapshot index i is hole i + 1. Only as many holes as the snapshot holds are
            // compared.
            for (i in 0 until originalScores.size) {
                if (isMyTeamPlayer) {
                    // "null" is treated as "0" on both sides, so a missing score and a stored "0"
                    // count as equal.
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
     * The timestamp is kept in the field and in prefs under "current_date_time", as an ISO-8601
     * string with an offset. apply() writes to disk asynchronously.
     */
    private fun cacheSaveScoresTimestamp() {
        currentDateTimeString = OffsetDateTime.now().toString()
        digitalScorecardWritePrefs.putString("current_date_time", currentDateTimeString).apply()
    }
}
