package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.ui.LoginActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel
import com.alrilio.android.leaguegenius.viewmodel.GeolocationViewModel
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel

class ScoreReviewActivity : GeniusActivity() {

    private lateinit var geolocationViewModel: GeolocationViewModel
    private lateinit var foursomeViewModel: FoursomeViewModel
    private lateinit var scoringViewModel: ScoringViewModel
    private lateinit var loadingDialog: LoadingDialog

    private lateinit var awesomeFont: Typeface
    private lateinit var proximaNovaFont: Typeface
    private lateinit var proximaNovaBoldFont: Typeface

    private val playersHeaders = HashMap<String, View>()
    private var comesFromEnterScores: Boolean = false

    private lateinit var holeText: String
    private lateinit var yardageText: String
    private lateinit var strokeText: String
    private lateinit var parText: String
    private lateinit var officialScoreText: String
    private lateinit var noteText: String
    private lateinit var notesText: String

    private lateinit var keyboardLayout: LinearLayout
    private lateinit var keyboardLayoutLandscape: LinearLayout
    private lateinit var btn1: Button
    private lateinit var btn2: Button
    private lateinit var btn3: Button
    private lateinit var btn4: Button
    private lateinit var btn5: Button
    private lateinit var btn6: Button
    private lateinit var btn7: Button
    private lateinit var btn8: Button
    private lateinit var btn9: Button
    private lateinit var btnC: Button
    private lateinit var btnCLandscape: ImageView
    private lateinit var btn0: Button
    private lateinit var btnX: Button
    private lateinit var btnClearScores: Button
    private lateinit var btnSaveScores: Button

    private lateinit var mTeams: List<String>

    private var undoChangesPressed: Boolean = false
    private lateinit var digitalScorecardWritePrefs: SharedPreferences.Editor

    lateinit var digitalScorecardId: String
    lateinit var roundId: String

    private lateinit var digitalScorecardPrefs: SharedPreferences
    private lateinit var leagueName: String
    private lateinit var customerRegion: String

    private var orientation: Int = 0

    private var realTimeMode: Boolean = false

    private lateinit var currentPlayerId: String

    private lateinit var currentDateTimeString: String

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Reads the translated labels, the stored scorecard settings and the launch extras, then
     * starts the first foursome load. It registers an activity result launcher, so it has to run
     * before the activity reaches STARTED or registration throws.
     */
    private fun initData() {

        holeText = TranslationsStringsProvider.getString("hole", this)
        yardageText = LoginActivity.getDistanceUnits(this, false)
        strokeText = TranslationsStringsProvider.getString("stroke", this)
        parText = TranslationsStringsProvider.getString("par", this)
        // Each space becomes a line break so the label stacks one word per line.
        officialScoreText = TranslationsStringsProvider.getString("official_scores", this).replace(" ", "\n")
        noteText = TranslationsStringsProvider.getString("note", this)
        notesText = TranslationsStringsProvider.getString("notes", this)

        val sharedPreferences = getSharedPreferences("enter_scores_prefs", Context.MODE_PRIVATE)
        setComesFromUk(sharedPreferences.getBoolean("comes_from_uk", false))

        val prefs = getSharedPreferences("geolocation_prefs", Context.MODE_PRIVATE)
        setGeofencingActive(prefs.getBoolean("is_geofencing_active", false))

        digitalScorecardPrefs = getSharedPreferences("digital_scorecard_prefs", Context.MODE_PRIVATE)
        // This is a separate editor on the same file. Its changes reach digitalScorecardPrefs only
        // once they are applied or committed.
        digitalScorecardWritePrefs = getSharedPreferences("digital_scorecard_prefs", Context.MODE_PRIVATE).edit()

        // A missing key gives an empty string, so these ids are never null but may be blank.
        roundId = digitalScorecardPrefs.getString("round_id", "").toString()
        currentPlayerId = digitalScorecardPrefs.getString("player_id", "").toString()
        digitalScorecardId = digitalScorecardPrefs.getString("digital_scorecard_id", "").toString()
        realTimeMode = digitalScorecardPrefs.getBoolean("real_time_mode", false)
        setShowPlayersInPairs(digitalScorecardPrefs.getBoolean("show_players_in_pairs", false))
        // Both counts default to -1 when the key was never stored.
        setNumberOfPlayersInPairs(digitalScorecardPrefs.getInt("number_of_players_in_pairs", -1))
        setLastHole(digitalScorecardPrefs.getInt("last_hole", -1))
        customerRegion = digitalScorecardPrefs.getString("customer_region", "") ?: ""
        currentDateTimeString = digitalScorecardPrefs.getString("current_date_time", "") ?: ""

        // getStringExtra gives null when the extra is absent, and toString() then turns it into
        // the text "null", not an empty string.
        leagueName = intent.getStringExtra("league_name").toString()
        comesFromEnterScores = intent.getBooleanExtra("comes_from_enter_scores", false)

        undoChangesPressed = intent.getBooleanExtra("undo_changes_pressed", false)
        // Portrait is assumed when no orientation extra was passed.
        orientation = intent.getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT)

        // These throw if a font resource cannot be loaded, so a missing font stops initialisation.
        awesomeFont = ResourcesCompat.getFont(this, R.font.font_awesome)!!
        proximaNovaFont = ResourcesCompat.getFont(this, R.font.proxima_nova_regular)!!
        proximaNovaBoldFont = ResourcesCompat.getFont(this, R.font.proxima_nova_bold)!!

        geolocationViewModel = ViewModelProvider(this).get(GeolocationViewModel::class.java)
        scoringViewModel = ViewModelProvider(this).get(ScoringViewModel::class.java)
        foursomeViewModel = ViewModelProvider(this).get(FoursomeViewModel::class.java)
        // roundId must already be read from the prefs above, because the view model is set up with
        // it.
        foursomeViewModel.init(roundId, false)

        loadingDialog = LoadingDialog(this, TranslationsStringsProvider.getString("loading", this))

        // Reload the foursomes when the started activity reports success
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A result other than RESULT_OK, such as a cancel, leaves the current foursomes as
                // they are.
                fetchFoursomes(false)
            }
        }

        // This is the first load; the launcher callback above repeats it after a successful
        // return.
        fetchFoursomes(false)
    }

    // Hides a player's separators when none of the handicap values are available
    private fun hideRemainingSeparators(players: List<DigitalScorecardPlayer>, scrollContent: ConstraintLayout) {
        // Only the first three players have separator views. A fourth or later player is ignored,
        // and an empty list skips the loop.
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
        // With two players or fewer there is no third row, so its separators are hidden even
        // though no player with index 2 was checked.
        if (players.size <= 2) {
            scrollContent.findViewById<TextView>(R.id.player2Hr1).visibility = View.GONE
            scrollContent.findViewById<TextView>(R.id.player2Hr4).visibility = View.GONE
        }
    }

    private fun hideProgressBars() {
        for (player in playersHeaders) {
            // Headers without a progress bar are skipped.
            player.value.findViewById<ProgressBar>(R.id.progressBar)?.apply {
                visibility = View.GONE
            }
        }
    }

    private fun initKeyboard() {
        keyboardLayout = findViewById(R.id.keyboardLayout)
        keyboardLayoutLandscape = findViewById(R.id.keyboardLayoutLandscape)

        handleDelay(true)

        // Only the portrait branch shows this layout again. In landscape it stays hidden and the
        // landscape keyboard is shown.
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
            // In portrait the C key is a Button bound to btnC. In landscape it is the ImageView
            // btnCLandscape. Only one of the two is ever assigned, and reading the other throws
            // UninitializedPropertyAccessException.
            btnC = findViewById(R.id.keyC)
            btn0 = findViewById(R.id.keyZero)
            btnX = findViewById(R.id.keyX)
            btnClearScores = findViewById(R.id.keyClearScores)
            btnSaveScores = findViewById(R.id.keySaveScoresNotes)

            // The C key gets its typeface here because the landscape C key is an ImageView with no
            // typeface.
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

        // These buttons come from whichever layout was bound above.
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

        // Only the label is translated; the key still sends the token "X".
        btnX.text = TranslationsStringsProvider.getString("x_text", this)

        // Every key shares one listener factory and is told apart only by the token it passes.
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

    private fun initDialogs() {
        // mTeams must be assigned before this runs, or the lateinit read throws. No dialog is
        // shown after an undo or when there are no teams.
        if (!undoChangesPressed && mTeams.isNotEmpty()) {
            if (allScoresEntered()) openDialog(TranslationsStringsProvider.getString("all_scores_are_entered", this))
            else openDialog(TranslationsStringsProvider.getString("scorecards_incomplete_message", this))
        }
    }
}
