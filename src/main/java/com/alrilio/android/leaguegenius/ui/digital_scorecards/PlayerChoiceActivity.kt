/*
 * Lets a player pick which members of their foursome they will mark on a digital scorecard, with
 * either a checkbox list or, when only one marker is allowed, radio buttons. onCreate reads the
 * intent extras, builds the views, colours and date header, registers the observers and then
 * requests the round's foursomes. Each foursome result goes to updateFoursomes, which builds a
 * DigitalScorecardFoursome for the foursome that holds playerId. It then either fills the list
 * (while a refresh is showing) or leaves for score entry or the leaderboard. A tap on a row stores
 * its position and ids and sends a mark request, and the scoring response then updates that row
 * through handleCheckEvent.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.client.LoginHandler
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardMarker
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.model.FoursomeModel
import com.alrilio.android.leaguegenius.model.HandicapInfo
import com.alrilio.android.leaguegenius.model.PlayerModel
import com.alrilio.android.leaguegenius.model.RetrofitFoursome
import com.alrilio.android.leaguegenius.model.digital_scorecards.MarkResponse
import com.alrilio.android.leaguegenius.model.login.Ggid
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.DashboardActivity
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.ui.WebActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel
import com.alrilio.android.leaguegenius.viewmodel.ScoringViewModel

import java.util.Locale
import java.util.regex.Pattern

import kotlin.properties.Delegates

class PlayerChoiceActivity : GeniusActivity() {
    /**
     * Raw intent extras; a missing string extra becomes the text "null" because of the nullable
     * toString() in initData.
     */
    private var playerId = ""
    private var roundId = ""
    private var digitalScorecardId = ""
    private var showPlayersInPairs = false
    /**
     * Group size for pair mode in getTeams; -1 when the extra is absent.
     */
    private var numberOfPlayersInPairs = -1
    /**
     * Cap on how many player ids may be selected; a value of 1 switches every row from checkbox to
     * radio button.
     */
    private var numberOfMarkers = 0
    /**
     * Set from playerNotes in populateViews before the adapter is built, because the adapter's
     * init dereferences it.
     */
    private var mCurrentPlayer: DigitalScorecardPlayer? = null
    private var overridePlayerChoice = false
    private var mRealTimeMode = false
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    /**
     * Row descriptors of the form "start_count", indexes into
     * digitalScorecardFoursome.foursomePlayers, built by getTeams and pruned by filterTeams.
     */
    private var mTeams: MutableList<String>? = null
    private lateinit var scoringViewModel: ScoringViewModel
    private lateinit var foursomeViewModel: FoursomeViewModel
    private lateinit var mLeagueColors: SharedPreferences
    /**
     * Ids of the most recent mark request; onMarkResponse passes a copy of them to
     * handleCheckEvent.
     */
    private var playerIds: MutableList<String> = mutableListOf()
    private lateinit var redCode: String
    private lateinit var greenCode: String
    private lateinit var blueCode: String
    private lateinit var tapMessage: TextView
    private lateinit var alertArea: RelativeLayout
    private lateinit var dateLayout: RelativeLayout
    private lateinit var continueButton: AppCompatButton
    private lateinit var menuImage: TextView
    private lateinit var title: TextView
    private lateinit var day: TextView
    private lateinit var date: TextView
    private lateinit var month: TextView
    private lateinit var dots: TextView
    private lateinit var listView: ListView
    private lateinit var roundDateLabel: TextView
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private var leagueColor = 0
    /**
     * Row index of the most recent mark request; as a notNull delegate it throws
     * IllegalStateException if read before checkAvailabilityAndMark sets it.
     */
    private var position by Delegates.notNull<Int>()
    /**
     * Result code of the latest mark response: handleCheckEvent treats 1 and 2 separately and
     * every other value alike.
     */
    private var markResultCode by Delegates.notNull<Int>()
    private lateinit var markMessage : String
    private lateinit var awesomeFont: Typeface
    private lateinit var proximaNovaFont: Typeface
    private lateinit var proximaNovaFontBold: Typeface
    private lateinit var proximaNovaFontSemiBold: Typeface
    private lateinit var ggid: Ggid
    private var leagueName = ""
    /**
     * Filled when the intent carries a LoginHandler.GgidResponse; otherwise ggid is set instead,
     * and readers check this one first.
     */
    private var mGgid: LoginHandler.GgidResponse? = null
    private lateinit var mAdapter: PlayerChoiceAdapter
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Scores is a comma string, ending in -1 placeholders, as built by replaceZero; walks back
     * past trailing "-1" entries and returns the 1-based position of the last real entry. Example:
     * "4,0,-2,-1,-1,-1" stops at index 2 and returns 3; an all "-1" string stops at index 0 and
     * returns 1.
     */
    private fun computeLastHole(player: DigitalScorecardPlayer): Int {
        val scores = player.scores.split(',')
        var lastHole = scores.size - 1
        while (scores[lastHole] == "-1" && lastHole != 0) {
            lastHole--
        }
        return lastHole + 1
    }

    override fun getServiceClientTag(): String {
        return "digital_scorecards_player_choice"
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // isTablet is true below the large size class, so only those screens are locked to
        // portrait; it is set before super.onCreate.
        if (isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_choice)
        // Order matters: initData supplies fonts and leagueName to initViews, the views must exist
        // before refresh, colour and date setup, and observers are registered before the first
        // load.
        initData()
        initViews()
        initRefresh()
        setLeagueColor()
        setDate()
        initObservables()
        // The refresh flag marks this load as one that should fill the list; updateFoursomes
        // checks it before onFoursomesLoaded clears it.
        swipeRefresh.isRefreshing = true
        foursomeViewModel.callFoursomes()
    }

    // True for screens smaller than the large size class.
    private fun isTablet(): Boolean {
        return (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * Reads the login extra as GgidResponse first; if it is null (the !! throws) or of the other
     * type, the catch reads the same key as a Ggid. The !! there throws if neither is present.
     */
    private fun initData() {
        try {
            mGgid = intent.getParcelableExtra<LoginHandler.GgidResponse>("ggid_response")!!
        } catch (e : Exception){
            ggid = intent.getParcelableExtra<Ggid>("ggid_response")!!
        }

        leagueName = if (mGgid != null) mGgid!!.leagueName else ggid.league_name
        // Cast to String? then toString() turns a missing extra into the literal "null", not an
        // empty string.
        roundId = (intent.getStringExtra("round_id") as String?).toString()
        digitalScorecardId = (intent.getStringExtra("digital_scorecard_id") as String?).toString()
        playerId = (intent.getStringExtra("player_id") as String?).toString()
        showPlayersInPairs = intent.getBooleanExtra("show_players_in_pairs", false)
        numberOfPlayersInPairs = intent.getIntExtra("number_of_players_in_pairs", -1)
        numberOfMarkers = intent.getIntExtra("number_of_markers", 0)
        overridePlayerChoice = intent.getBooleanExtra("override_player_choice", false)
        awesomeFont = ResourcesCompat.getFont(this, R.font.fontawesome)!!
        proximaNovaFont = ResourcesCompat.getFont(this, R.font.proxima_nova_regular)!!
        proximaNovaFontBold = ResourcesCompat.getFont(this, R.font.proxima_nova_bold)!!
        proximaNovaFontSemiBold = ResourcesCompat.getFont(this, R.font.proxima_nova_semibold)!!
        loadingDialog = LoadingDialog(this, TranslationsStringsProvider.getString("loading", this))
        scoringViewModel = ViewModelProvider(this)[ScoringViewModel::class.java]
        foursomeViewModel = ViewModelProvider(this)[FoursomeViewModel::class.java]
        // The view model is initialised with the round id before onCreate calls callFoursomes.
        foursomeViewModel.init(roundId, false)
    }

    private fun initObservables(){
        foursomeViewModel.foursomes.observe(this, ResultMapper(this, 0)::invoke)
        scoringViewModel.markData.observe(this, ResponseHandler2(this, 0)::invoke)
    }

    private fun initRefresh(){
        // A swipe sets the refresh flag again, so the reloaded data rebuilds the list instead of
        // navigating away.
        swipeRefresh.setOnRefreshListener {
            swipeRefresh.isRefreshing = true
            foursomeViewModel.callFoursomes()
        }
    }

    private fun initViews() {
        supportActionBar?.hide()
        setStatusBar(R.color.golf_status_bar, true)
        menuImage = findViewById(R.id.menu_image)
        title = findViewById(R.id.title)
        day = findViewById(R.id.day)
        date = findViewById(R.id.date)
        month = findViewById(R.id.month)
        dots = findViewById(R.id.dots)
        roundDateLabel = findViewById(R.id.round_date_value)
        tapMessage = findViewById(R.id.tap_message)
        alertArea = findViewById(R.id.alert_area)
        dateLayout = findViewById(R.id.date_layout)
        continueButton = findViewById(R.id.continue_button)
        listView = findViewById(R.id.list)
        swipeRefresh = findViewById(R.id.refresh)
        continueButton.text = TranslationsStringsProvider.getString("continue_text", this)
        menuImage.text = resources.getString(R.string.ic_fa_times)
        title.text = leagueName
        tapMessage.text = TranslationsStringsProvider.getString("choose_the_players_you_want_to_mark", this)
        title.typeface = proximaNovaFont
        menuImage.typeface = awesomeFont
        day.typeface = proximaNovaFont
        date.typeface = proximaNovaFontBold
        month.typeface = proximaNovaFont
        roundDateLabel.typeface = proximaNovaFontSemiBold
        roundDateLabel.typeface = Typeface.DEFAULT_BOLD
        tapMessage.typeface = proximaNovaFont
        dots.visibility = View.VISIBLE
        roundDateLabel.visibility = View.VISIBLE
        menuImage.textSize = 30f
        menuImage.setTextColor(Color.BLACK)
        menuImage.setOnClickListener { onViewClicked(this, it) }
        // The continue button reloads without the refresh flag, so updateFoursomes takes one of
        // its navigation branches.
        continueButton.setOnClickListener { onRetryClick(this, it) }
    }

    /**
     * The round date is split on commas. For "jp" only the first segment is shown. Otherwise the
     * first segment is the day (uppercased with a trailing comma), and the second segment gives
     * the month (first three letters, uppercased, with a period) and the day number.
     */
    private fun setDate() {
        val creationDate = if (mGgid != null) mGgid!!.roundDate.split(",").toTypedArray() else ggid.round_date.split(",").toTypedArray()
        try {
            if (getLanguage() == "jp") {
                date.text = creationDate[0]
                day.visibility = View.INVISIBLE
                month.visibility = View.INVISIBLE
            } else {
                // The second segment starts with a space after the comma; dropping the first space
                // leaves "<month> <number>" so parts[0] and parts[1] line up.
                creationDate[1] =
                    Pattern.compile(" ").matcher(creationDate[1]).replaceFirst("")
                val parts = creationDate[1].split(" ").toTypedArray()
                day.text = "${creationDate[0].uppercase(Locale.getDefault())},"
                date.text = " ${parts[1]} "
                try {
                    month.text = "${parts[0].substring(0, 3).uppercase(Locale.getDefault())}."
                } catch (e: StringIndexOutOfBoundsException) {
                    if (getLanguage() == "jp") {
                        month.text = parts[0]
                    }
                }
            }
        } catch (e: NullPointerException) {
            // A missing segment or word hides the whole date header instead of showing partial
            // text.
            dateLayout.visibility = View.GONE
        } catch (e: ArrayIndexOutOfBoundsException) {
            dateLayout.visibility = View.GONE
        }
    }

    /**
     * Builds the colour from three integer strings in shared preferences, e.g. "0", "128", "255"
     * give Color.rgb(0, 128, 255). A missing key turns into "null", whose toInt() throws, so the
     * intent's league_color extra is used instead, with a default that depends on the package
     * name.
     */
    private fun setLeagueColor() {
        try {
            mLeagueColors = getSharedPreferences("league_colors", MODE_PRIVATE)
            redCode = (mLeagueColors.getString("red_code", null) as String?).toString()
            greenCode = (mLeagueColors.getString("green_code", null) as String?).toString()
            blueCode = (mLeagueColors.getString("blue_code", null) as String?).toString()
            leagueColor = Color.rgb(redCode.toInt(), greenCode.toInt(), blueCode.toInt())
        } catch (e: Exception) {
            leagueColor =
                intent.getIntExtra("league_color", if (packageName == "com.golfgenius.android.usgatm") getColor(R.color.gatm_color1) else getColor(R.color.sft_color1))
        }
        alertArea.setBackgroundColor(leagueColor)
        continueButton.setBackgroundColor(leagueColor)
    }

    /**
     * Precondition: some foursome must contain playerId; otherwise currentFoursome is never
     * assigned and reading it below throws UninitializedPropertyAccessException.
     */
    private fun updateFoursomes(foursomes: List<RetrofitFoursome>) {
        digitalScorecardFoursome =
            DigitalScorecardFoursome()
        lateinit var currentFoursome: FoursomeModel
        val foursomesModel = foursomes.map { it.foursome }

        //Verify if current player is in foursome
        for (f in foursomesModel) {
            for (p in f.players) {
                val markers = p.digitalScorecardMarkers
                val playerHandicap = f.handicapInfo
                // For the caller's own entry, takes the round settings from that foursome:
                // real-time mode, the shotgun hole (parseInt throws on non-numeric text), and tee
                // yardage, par and hole labels. It keeps a separate player copy as playerNotes.
                if (playerId == p.id) {
                    mRealTimeMode = f.real_time_mode.toBoolean()
                    digitalScorecardFoursome.shotgunHole = Integer.parseInt(f.shotgun_hole)
                    digitalScorecardFoursome.foursomeId = f.id
                    digitalScorecardFoursome.setYards(f.tee.yardage)
                    digitalScorecardFoursome.setPar(f.tee.par)
                    digitalScorecardFoursome.setHoleLabels(f.tee.hole_labels)

                    val player = getDigitalScorecardPlayer(
                        p, markers, f.tee.par,
                        f.tee.handicap, playerHandicap
                    )
                    player.notesScores = p.notesScoreArray.listToString()
                    digitalScorecardFoursome.playerNotes = player
                    currentFoursome = f
                    // break leaves only the player loop; later foursomes are still scanned, so if
                    // the id appears twice the last match wins.
                    break
                }
            }
        }

        // Adds every player of the chosen foursome in server order, the caller included; getTeams
        // and filterTeams index into this list.
        for (p in currentFoursome.players) {
            val markers = p.digitalScorecardMarkers
            val playerHandicap = currentFoursome.handicapInfo

            val player = getDigitalScorecardPlayer(
                p, markers, currentFoursome.tee.par,
                currentFoursome.tee.handicap, playerHandicap
            )
            player.notesScores = p.notesScoreArray.listToString()
            digitalScorecardFoursome.addPlayer(player)
        }

        // First load or swipe: stop the spinner and show the list; otherwise the reload came from
        // the continue button.
        if (swipeRefresh.isRefreshing) {
            swipeRefresh.isRefreshing = false
            populateViews()
        } else if (mRealTimeMode) {
            val intent = Intent(
                this, DigitalScorecardsEnterScoresActivity::class.java
            )
            intent.putExtra("league_name", leagueName)
            intent.putExtra("league_colors", leagueColor)
            intent.putExtra("round_id", roundId)
            var playerId = ""
            if (this.playerId.isNotBlank()){
                playerId = this.playerId
            }
            if (mCurrentPlayer != null && mCurrentPlayer!!.id?.isBlank() == false){
                playerId = mCurrentPlayer!!.id.toString()
            }
            intent.putExtra("player_id", playerId)
            startGeniusActivity(intent)
        } else {
            // Otherwise the leaderboard opens in WebActivity, with landscape allowed and the menu
            // shown.
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra(
                "com.alrilio.android.leaguegenius.extra.title",
                TranslationsStringsProvider.getString("dashboard_leaderboard_title", this)
            )
            intent.putExtra("com.alrilio.android.leaguegenius.extra.allow_landscape", true)
            intent.putExtra("show_menu", true)
            intent.data =
                Uri.parse(java.lang.String.format(GeniusApi.URL_LEAGUE_LEADERBOARD, mLeagueId))
            startGeniusActivity(intent)
        }
    }

    private fun populateViews(){
        // getTeams builds an ArrayList, so this cast holds; the list must be mutable because
        // filterTeams removes entries.
        mTeams = getTeams(digitalScorecardFoursome.foursomePlayers) as ArrayList<String>
        filterTeams()
        // Must be set before the adapter is built, because its init reads
        // mCurrentPlayer!!.markerFor.
        mCurrentPlayer = digitalScorecardFoursome.playerNotes
        mAdapter = PlayerChoiceAdapter(this)
        listView.adapter = mAdapter
    }

    /**
     * Drops every row whose range includes the caller, since a player does not mark themselves.
     * Example: rows ["0_2","2_2"] with playerId at index 3 leave ["0_2"].
     */
    private fun filterTeams() {
        var i = 0
        while (i < mTeams!!.size) {
            val team: Array<String> =
                mTeams!![i].split("_").toTypedArray()
            val start = team[0].toInt()
            val end = team[1].toInt() + start
            var contains = false
            for (j in start until end) {
                val player: DigitalScorecardPlayer =
                    digitalScorecardFoursome.foursomePlayers[j]
                if (player.id == playerId) {
                    contains = true
                }
            }
            if (contains) {
                // i is not advanced after a removal, because the next row has shifted into index
                // i.
                mTeams!!.removeAt(i)
                continue
            }
            i++
        }
    }

    // Each entry is "start_count": a range of the foursome's players shown as one row.
    private fun getTeams(
        players: List<DigitalScorecardPlayer>
    ): List<String> {
        // Returns an empty list when there are no players.
        val teams: MutableList<String> =
            ArrayList()
        var start = 0
        var count = 0
        var i = 0
        while (i < players.size) {
            // Pair mode applies only when the foursome has no scoring-regime array; it cuts
            // fixed-size groups, shrinking the last one to fit. Example: 5 players in pairs of 2
            // give "0_2", "2_2", "4_1".
            if (!digitalScorecardFoursome.isScoringRegimeArray && showPlayersInPairs) {
                var j = numberOfPlayersInPairs
                while (i + j > digitalScorecardFoursome.foursomePlayers.size) {
                    j--
                }
                teams.add("$start" + "_" + "$j")
                i += j
                start = i
            } else {
                // Regime mode: a player whose regime contains "x" joins the group of the players
                // before it, and any other player starts a new group.
                val regime = players[i].scoringRegimeArray
                if (regime.contains("x")) {
                    count++
                    if (i == players.size - 1) {
                        teams.add("$start" + "_" + "$count")
                    }
                } else if (count == 0 && players.size != 1) {
                    count++
                    start = i
                } else {
                    // Closes the running group. When this is the last player it also adds that
                    // player as a one-player row. Example: regimes [a, x, b, c] give "0_2", "2_1",
                    // "3_1".
                    teams.add("$start" + "_" + "$count")
                    if (i == players.size - 1) {
                        teams.add("$i" + "_" + "1")
                    }
                    start = i
                    count = 1
                }
                i++
            }
        }
        return teams
    }

    /**
     * check is true when a row is being selected and false when a checkbox is cleared; the
     * response later arrives through onMarkResponse.
     */
    private fun checkAvailabilityAndMark(
        playerIds: List<String>,
        position: Int,
        check: Boolean
    ) {
        // The request gets its own copy, so later edits to the caller's list or to this.playerIds
        // do not change what was sent.
        val mPlayerIds = mutableListOf<String>().apply {
            playerIds.forEach { id ->
                add(id)
            }
        }
        // Only the latest request is remembered; handleCheckEvent uses these fields to find the
        // row and ids when the response comes back.
        this.position = position
        this.playerIds.clear()
        playerIds.forEach { id -> this@PlayerChoiceActivity.playerIds.add(id) }
        when {
            overridePlayerChoice -> {
                scoringViewModel.checkAndMarkOverride(
                    roundId,
                    digitalScorecardId,
                    mPlayerIds,
                    playerId,
                    check
                )
            }
            // A single id uses the overload that takes one string; override mode always sends the
            // list.
            playerIds.size == 1 -> {
                scoringViewModel.checkAndMark(roundId, digitalScorecardId, mPlayerIds[0], playerId, check)
            }
            else -> {
                scoringViewModel.checkAndMark(roundId, digitalScorecardId, mPlayerIds, playerId, check)
            }
        }
    }

    /**
     * position is used directly as a ListView child index; if no child view exists there, nothing
     * changes and no dialog opens.
     */
    private fun handleCheckEvent(position: Int, playerIds: List<String>) {
        val child = listView.getChildAt(position)
        if (child != null) {
            val checkBox = child.findViewById<CheckBox>(R.id.player_checkbox)
            val radioButton = child.findViewById<RadioButton>(R.id.player_radio_button)
            val loading = child.findViewById<TextView>(R.id.loading_label)
            val playerName = child.findViewById<TextView>(R.id.player_name)
            // Code 1 shows the row as selected. Code 2 clears its checkbox, removes its ids from
            // the selection and shows the message. Any other code restores the unchecked control
            // and shows the message.
            when (markResultCode) {
                1 -> {
                    loading.visibility = View.GONE
                    // With one marker allowed, a new success replaces the whole selection and
                    // clears every other visible radio button first.
                    if (numberOfMarkers == 1) {
                        radioButton.visibility = View.VISIBLE
                        uncheckRadioButton()
                        radioButton.isChecked = true
                        mAdapter.playerIds.clear()
                        playerIds.forEach { id -> mAdapter.playerIds.add(id) }
                    } else {
                        checkBox.visibility = View.VISIBLE
                        checkBox.isChecked = true
                        checkBox.setButtonDrawable(R.drawable.btn_check_on)
                        playerIds.forEach { id -> mAdapter.playerIds.add(id) }
                        checkBox.buttonDrawable!!.setTint(leagueColor)
                    }
                    playerName.typeface = Typeface.DEFAULT_BOLD
                }
                2 -> {
                    loading.visibility = View.GONE
                    checkBox.visibility = View.VISIBLE
                    checkBox.isChecked = false
                    checkBox.setButtonDrawable(R.drawable.btn_check_off)
                    playerName.typeface = Typeface.DEFAULT
                    playerIds.forEach { id -> mAdapter.playerIds.remove(id) }
                    openDialog(markMessage)
                    checkBox.buttonDrawable!!.setTint(leagueColor)
                }
                else -> {
                    // The row's ids are left in the adapter's selection here; only the control and
                    // name style are reset.
                    playerName.typeface = Typeface.DEFAULT
                    loading.visibility = View.GONE
                    if (numberOfMarkers == 1) {
                        radioButton.visibility = View.VISIBLE
                        radioButton.isChecked = false
                    } else {
                        checkBox.visibility = View.VISIBLE
                        checkBox.isChecked = false
                    }
                    openDialog(markMessage)
                }
            }
        }
    }

    /**
     * Walks only the rows currently on screen, resetting each radio button and name weight.
     */
    private fun uncheckRadioButton() {
        val listViewCount = listView.childCount
        for (i in 0 until listViewCount) {
            val child = listView.getChildAt(i)
            val radioButton = child.findViewById<RadioButton>(R.id.player_radio_button)
            val playerName = child.findViewById<TextView>(R.id.player_name)
            playerName.typeface = Typeface.DEFAULT
            radioButton.isChecked = false
        }
    }

    /**
     * scores must be set before computeLastHole, which reads it from the new object.
     */
    private fun getDigitalScorecardPlayer(
        player: PlayerModel,
        marker: DigitalScorecardMarker,
        par: List<String>,
        handicap: List<String>,
        playerHandicap: Map<String, HandicapInfo>
    ): DigitalScorecardPlayer {
        val digitalScorecardPlayer =
            DigitalScorecardPlayer()
        digitalScorecardPlayer.id = player.id
        digitalScorecardPlayer.name = player.name
        digitalScorecardPlayer.lastName = player.lastName
        digitalScorecardPlayer.teamName = player.teamName
        // Stroke index comes from the tee's handicap list, shared by all players in the foursome,
        // while par is taken from the player.
        digitalScorecardPlayer.strokes = handicap.listToString()
        digitalScorecardPlayer.combinedDotsByHole = player.combinedDotsByHole.listToString()
        digitalScorecardPlayer.scoringRegimeArray = player.scoringRegimeArray.listToString()
        digitalScorecardPlayer.markerSignedScore = marker.markerSignedScore
        digitalScorecardPlayer.playerSignedScore = marker.playerSignedScore
        digitalScorecardPlayer.yourMarkerSignedAsMarker = marker.yourMarkerSignedAsMarker
        digitalScorecardPlayer.markerFor = marker.markerFor
        digitalScorecardPlayer.playerMarker = marker.playerMarker
        digitalScorecardPlayer.par = player.par
        digitalScorecardPlayer.scores = player.scores.replaceZero()
        digitalScorecardPlayer.lastHole = computeLastHole(digitalScorecardPlayer)
        // Handicap values are looked up by the player's id string; a player without an entry gets
        // null for all three.
        digitalScorecardPlayer.handicapIndex = playerHandicap[digitalScorecardPlayer.id.toString()]?.handicapIndex
        digitalScorecardPlayer.courseHandicap = playerHandicap[digitalScorecardPlayer.id.toString()]?.courseHandicap
        digitalScorecardPlayer.playingHandicap =
            playerHandicap[digitalScorecardPlayer.id.toString()]?.playingHandicap
        // Both flags come from the tee par list. Example: 18 entries with 9..17 empty give nine
        // holes and front nine; with only 0..8 empty, nine holes but not front nine.
        digitalScorecardPlayer.isPlayingNineHoles = isNineHole(par)
        digitalScorecardPlayer.isPlayingFrontNine = isFrontNine(par)
        return digitalScorecardPlayer
    }

    private fun isNineHole(pars: List<String>): Boolean {
        for (hole in pars) {
            if (hole == "") {
                return true
            }
        }
        return false
    }

    /**
     * Reads indexes 9 through 17, so the par list needs at least 18 entries.
     */
    private fun isFrontNine(pars: List<String>): Boolean {
        for (i in 9..17) {
            if (pars[i] == "") {
                return true
            }
        }
        return false
    }

    /**
     * Joins with commas, turning "0" into "-2". An empty list makes substring(0, -1) throw, so
     * callers pass non-empty lists.
     */
    private fun List<String>.listToString (): String {
        val result = StringBuilder()
        forEach {
            if (it == "0") result.append("-2,")
            else result.append(it).append(',')
        }
        return result.substring(0, result.length - 1)
    }

    /**
     * Like listToString, but "null" becomes "0" and three "-1" placeholders are appended, e.g.
     * ["4","null","0"] gives "4,0,-2,-1,-1,-1"; an empty list gives "-1,-1,-1".
     */
    private fun List<String>.replaceZero (): String {
        val result = StringBuilder()
        forEach {
            if (it == "null") result.append("0,")
            else if (it == "0") result.append("-2,")
            else result.append(it).append(',')
        }
        return "$result-1,-1,-1"
    }

    /**
     * Shows a message by starting DigitalScorecardsPopUp as a separate activity.
     */
    private fun openDialog(message: String) {
        val intent = Intent(this, DigitalScorecardsPopUp::class.java)
        intent.putExtra("message", message)
        startGeniusActivity(intent)
    }


    /**
     * One row per mTeams entry. Each row's checked state is decided by its first player's id being
     * in playerIds, which holds the selected ids and is shared with handleCheckEvent.
     */
    inner class PlayerChoiceAdapter(private val mContext: Context) : ArrayAdapter<String>(
        mContext, R.layout.row_player_choice
    ) {

        var playerIds: MutableList<String> = mutableListOf()
        private lateinit var mPlayers: List<DigitalScorecardPlayer>

        /**
         * The current player's existing markerFor ids start out selected, so rows they already
         * mark render as checked.
         */
        init {
            mPlayers = digitalScorecardFoursome.foursomePlayers
            val markerFor = mCurrentPlayer!!.markerFor
            if (markerFor != null) {
                for (i in markerFor.indices) {
                    playerIds.add(markerFor[i])
                }
            }
        }

        override fun getCount(): Int {
            return mTeams!!.size
        }

        /**
         * Views are recycled through ViewHolder, so every listener and every visual state is set
         * again on each bind; nothing from a previous row may be left over.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val playerHolder: ViewHolder
            val playerView: View
            if (convertView == null) {
                playerHolder = ViewHolder()
                val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                playerView = inflater.inflate(R.layout.row_player_choice, parent, false)
                playerHolder.playerName = playerView.findViewById(R.id.player_name)
                playerHolder.checkBox = playerView.findViewById(R.id.player_checkbox)
                playerHolder.radioButton = playerView.findViewById(R.id.player_radio_button)
                playerHolder.loading = playerView.findViewById(R.id.loading_label)
                playerHolder.itemPlayerChoice =
                    playerView.findViewById(R.id.item_player_choice)
                playerView.tag =
                    playerHolder
            } else {
                playerView = convertView
                playerHolder = playerView.tag as ViewHolder
            }
            val team: Array<String> =
                mTeams!![position].split("_").toTypedArray()
            val start = team[0].toInt()
            val players = team[1].toInt()
            var playerName: Array<String>
            val playerIds = ArrayList<String>()
            // The first player of the row stands for the whole row in the selection check, the
            // assigned-marker check and the radio listener.
            val member: DigitalScorecardPlayer = mPlayers[start]
            var schAttendedOutString = ""
            for (i in start until start + players) {
                val teamPlayer = mPlayers[i]
                playerIds.add(teamPlayer.id.toString())
                // Multi-player rows show the second word of each name: after ", " when the name
                // has a comma, else after the first space. A one-word name there throws
                // ArrayIndexOutOfBoundsException; one-player rows show the full name.
                playerName = if (teamPlayer.name.contains(",")) {
                    teamPlayer.name.split(", ").toTypedArray()
                } else {
                    teamPlayer.name.split(" ").toTypedArray()
                }
                schAttendedOutString += if (i > start) {
                    " / ${if (players == 1) teamPlayer.name else playerName[1]}"
                } else {
                    if (players == 1) teamPlayer.name else playerName[1]
                }
            }
            val finalPlayerIds1 = playerIds
            // Reassigned on each bind so the captured position and ids belong to the row now
            // shown.
            playerHolder.checkBox.setOnClickListener {
                if (playerHolder.checkBox.isChecked) {
                    // this.playerIds is the adapter's selected-id set, not the row's local list,
                    // and the limit counts ids. The checkbox has already toggled when this runs,
                    // so it is reverted when the row's ids would exceed the limit.
                    if (this.playerIds.size + finalPlayerIds1.size <= numberOfMarkers) {
                        checkAvailabilityAndMark(finalPlayerIds1, position, true)
                        playerHolder.checkBox.visibility = View.GONE
                        playerHolder.loading.visibility = View.VISIBLE
                    } else {
                        playerHolder.checkBox.isChecked = false
                        openDialog(TranslationsStringsProvider.getString("maximum_markers", mContext))
                    }
                } else {
                    // Clearing a box has no limit check; it sends an unmark request and shows the
                    // spinner until the response.
                    playerHolder.checkBox.visibility = View.GONE
                    playerHolder.loading.visibility = View.VISIBLE
                    checkAvailabilityAndMark(finalPlayerIds1, position, false)
                }
            }
            // One-marker mode swaps the checkbox for a radio button on every row.
            if (numberOfMarkers == 1) {
                playerHolder.radioButton.visibility = View.VISIBLE
                playerHolder.checkBox.visibility = View.GONE
            }
            val finalPlayerIds = playerIds
            playerHolder.radioButton.setOnClickListener(
                PlayerChoiceClickListener(this@PlayerChoiceActivity, member, playerHolder, finalPlayerIds, position)
            )
            playerHolder.itemPlayerChoice.setOnClickListener(com.alrilio.android.leaguegenius.ui.ViewClickListener(playerHolder, 3, this@PlayerChoiceActivity))
            // Selected rows show as checked and bold. A row whose first player already has a
            // marker, when override is off, hides both controls and greys out the name. Other rows
            // show unchecked.
            if (this.playerIds.contains(member.id.toString())) {
                if (numberOfMarkers == 1) {
                    playerHolder.radioButton.isChecked = true
                } else {
                    playerHolder.checkBox.setButtonDrawable(R.drawable.btn_check_on)
                    playerHolder.checkBox.isChecked = true
                }
                playerHolder.playerName.typeface = Typeface.DEFAULT_BOLD
            } else {
                val playerAssigned = member.playerMarker.length
                if (playerAssigned > 0 && !overridePlayerChoice) {
                    playerHolder.radioButton.visibility = View.GONE
                    playerHolder.checkBox.visibility = View.GONE
                    playerHolder.playerName.setTextColor(mContext.getColor(R.color.black_translucent))
                    playerHolder.playerName.typeface = Typeface.DEFAULT_BOLD
                } else {
                    if (numberOfMarkers == 1) {
                        playerHolder.radioButton.isChecked = false
                    } else {
                        playerHolder.checkBox.isChecked = false
                        playerHolder.checkBox.setButtonDrawable(R.drawable.btn_check_off)
                    }
                    playerHolder.playerName.typeface = Typeface.DEFAULT
                }
            }
            // Tints are reapplied on every bind because the checkbox drawable may have just been
            // replaced.
            playerHolder.checkBox.buttonDrawable?.setTint(leagueColor)
            playerHolder.radioButton.buttonTintList = ColorStateList.valueOf(leagueColor)
            playerHolder.loading.setTextColor(leagueColor)
            playerHolder.playerName.text = schAttendedOutString
            return playerView
        }
    }

    companion object {
        // The bodies of the screen's listeners and observers, called by them and by the shared
        // listener classes that name them.
        @JvmStatic
        fun onFoursomesLoaded(activity: PlayerChoiceActivity, foursomes: List<*>?): Any = with(activity) {
            // updateFoursomes runs before the refresh flag is cleared, since it uses that flag to
            // choose between filling the list and navigating. A null list throws at the !!.
            @Suppress("UNCHECKED_CAST")
            updateFoursomes(foursomes!! as List<RetrofitFoursome>)
            swipeRefresh.isRefreshing = false
            try {
                // The loading dialog is only needed for continue-button reloads; the catch covers
                // a lateinit that is not yet set.
                loadingDialog.dismiss()
            } catch (e: UninitializedPropertyAccessException) {
            }
        }

        /**
         * Stores the response, then updates the row recorded by the latest
         * checkAvailabilityAndMark with a copy of its ids.
         */
        @JvmStatic
        fun onMarkResponse(activity: PlayerChoiceActivity, response: MarkResponse): Any = with(activity) {
            markMessage = response.message
            markResultCode = response.messageCode
            handleCheckEvent(position, mutableListOf<String>().apply { playerIds.forEach { id -> add(id) } })
        }

        /**
         * The close icon opens the dashboard for this league with log_out_only set and the league
         * name.
         */
        @JvmStatic
        fun onViewClicked(activity: PlayerChoiceActivity, view: View?) = with(activity) {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId)
            intent.putExtra("log_out_only", true)
            intent.putExtra("league_name", leagueName)
            startGeniusActivity(intent)
        }

        /**
         * Unlike a swipe, this reload leaves the refresh flag off, so the result navigates to
         * score entry or the leaderboard.
         */
        @JvmStatic
        fun onRetryClick(activity: PlayerChoiceActivity, view: View?) {
            activity.loadingDialog.startLoadingDialog()
            activity.foursomeViewModel.callFoursomes()
        }

        /**
         * A tap on an unselected row sends a mark request and shows the spinner; a tap on an
         * already-selected row keeps it checked and sends nothing.
         */
        @JvmStatic
        fun onRadioButtonClick(activity: PlayerChoiceActivity, member: DigitalScorecardPlayer, playerHolder: ViewHolder, finalPlayerIds: ArrayList<String>, position: Int, view: View?) = with(activity) {
            if (!mAdapter.playerIds.contains(member.id.toString())) {
                playerHolder.radioButton.visibility = View.GONE
                playerHolder.loading.visibility = View.VISIBLE
                checkAvailabilityAndMark(finalPlayerIds, position, true)
            } else {
                playerHolder.radioButton.isChecked = true
            }
        }

        /**
         * A tap anywhere on the row is passed to whichever control mode is active, and
         * performClick runs that control's listener. Rows where both controls are hidden, such as
         * players who already have a marker, ignore the tap.
         */
        @JvmStatic
        fun onPlayerChoiceClick(playerHolder: ViewHolder, activity: PlayerChoiceActivity, view: View?) {
            if (playerHolder.radioButton.visibility == View.VISIBLE || playerHolder.checkBox.visibility == View.VISIBLE) {
                if (activity.numberOfMarkers == 1) {
                    playerHolder.radioButton.performClick()
                } else {
                    playerHolder.checkBox.performClick()
                }
            }
        }
    }

    /**
     * Holds a row's views, found once when the row is inflated and reused through the view's tag.
     */
    class ViewHolder {
        lateinit var playerName: TextView
        lateinit var checkBox: CheckBox
        lateinit var radioButton: RadioButton
        lateinit var loading: TextView
        lateinit var itemPlayerChoice: RelativeLayout
    }
}
