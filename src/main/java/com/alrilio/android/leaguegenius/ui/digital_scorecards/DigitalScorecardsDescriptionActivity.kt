/*
 * Shows the description screen for a player's digital scorecard round: a welcome line, the league,
 * date and course, who the player marks and who marks them, and the player's handicap figures. On
 * confirmation it loads the round's foursomes and moves on to player choice, score entry or the
 * leaderboard. There are two entry paths. On the normal path, setupUI(false) reads intent extras
 * right away. On the React path, the screen first logs in with a ggid through LoginViewModel, and
 * onLoginResponse then stores rules-official data and runs setupUI(true). After that, a user
 * lookup emits a cookie that starts the foursome model and a league fetch, and the league result
 * colors the screen.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.client.LoginHandler
import com.alrilio.android.leaguegenius.live_scoring_rn.NewClubApp
import com.alrilio.android.leaguegenius.model.HandicapInfo
import com.alrilio.android.leaguegenius.model.League
import com.alrilio.android.leaguegenius.model.RetrofitFoursome
import com.alrilio.android.leaguegenius.model.login.Ggid
import com.alrilio.android.leaguegenius.model.login.LoginResponse
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialCourse
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialPlayer
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialRequiredData
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity
import com.alrilio.android.leaguegenius.ui.LoginActivity
import com.alrilio.android.leaguegenius.ui.WebActivity
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity
import com.alrilio.android.leaguegenius.utils.LoadingDialog
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel
import com.alrilio.android.leaguegenius.viewmodel.LoginViewModel
import com.alrilio.android.leaguegenius.viewmodel.UserViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlin.properties.Delegates

/**
 * Many methods pick their data source with the test ggidResponse != null && !comesFromReact and
 * otherwise read receivedGGID. Whenever that test fails, receivedGGID must already be assigned, or
 * the lateinit read throws.
 */
class DigitalScorecardsDescriptionActivity : GeniusActivity() {

	/**
	 * Each entry point takes the activity as an explicit argument, so callers outside an instance
	 * can reach its private members.
	 */
	companion object {
		const val TAG = "DigitalScorecardsDescriptionActivity"

		/** The scorecard of the last description shown; client.SignAsMarker builds its URL from it. */
		@JvmField
		var digital_scorecard_id: String? = null

		// The bodies of the screen's listeners, called by them and by the shared listener classes
		// that name them.
		@JvmStatic
		fun onContinueClick(activity: DigitalScorecardsDescriptionActivity, view: View?) = with(activity) {
			// The loading dialog shown here is dismissed by onFoursomesLoaded once the foursomes
			// LiveData observed in initObservables emits.
			loadingDialog.startLoadingDialog()
			foursomeViewModel.setCookie(GeniusApi.getRecentSessionCookie(this))
			foursomeViewModel.callFoursomes()
		}

		@JvmStatic
		fun onDescriptionClick(activity: DigitalScorecardsDescriptionActivity, context: Context, view: View?) {
			// The context argument is passed on unchanged, and onLogOutClick uses it to build the
			// intents for its three destinations.
			activity.onLogOutClick(context, view)
		}

		@JvmStatic
		@Suppress("UNCHECKED_CAST")
		fun onFoursomesLoaded(activity: DigitalScorecardsDescriptionActivity, foursomes: List<*>): Any =
			activity.onFoursomesLoaded(foursomes as List<RetrofitFoursome>)

		@JvmStatic
		@Suppress("UNCHECKED_CAST")
		fun onLeaguesLoaded(activity: DigitalScorecardsDescriptionActivity, leagues: List<*>): Any =
			activity.onLeaguesLoaded(leagues as List<League>)

		@JvmStatic
		fun onLogOutTouch(activity: DigitalScorecardsDescriptionActivity, view: View, event: MotionEvent): Boolean =
			activity.onLogOutTouch(view, event)

		@JvmStatic
		fun onViewClicked(activity: DigitalScorecardsDescriptionActivity, view: View?) {
			activity.showPlayingHandicapAlert()
		}

		/**
		 * If the response or its ggid is null, nothing happens, so the loading dialog started in
		 * onCreate stays up and no views are set up.
		 */
		@JvmStatic
		fun onLoginResponse(activity: DigitalScorecardsDescriptionActivity, response: LoginResponse?): Any = with(activity) {
			if (response != null) {
				val loginGgid = response.ggid
				if (loginGgid != null) {
					// This must be assigned first, because storeRulesOfficialData and
					// initData(true) both read loginGgidResponse.
					this.loginGgidResponse = loginGgid
					loadingDialog.dismiss()
					storeRulesOfficialData()
					// setupUI starts the loading dialog again right after this dismissal, and
					// onLeaguesLoaded closes it later.
					setupUI(true)
				}
			}
		}
	}

	private lateinit var mLogOut: TextView
	private lateinit var mLogOutArrow: TextView
	private lateinit var mContinueBtn: AppCompatButton
	private lateinit var mLeagueName: TextView
	private lateinit var mRoundDate: TextView
	private lateinit var mRoundDateLabel: TextView
	private lateinit var mCourseName: TextView
	private lateinit var mCourseNameLabel: TextView
	private lateinit var mPlayerName: String
	private lateinit var mPlayerId: String
	private var numberOfMarkers: Int = 0
	private var markerForMessage: String? = null
	private var playersMarkerMessage: String? = null
	private lateinit var mCurrentPlayerId: String
	private lateinit var mRoundId: String
	private lateinit var welcomeMessageView: TextView
	private lateinit var logOutElements: LinearLayout
	private lateinit var mLeagueColors: SharedPreferences.Editor
	private lateinit var dateAndCourseView: LinearLayout
	private lateinit var digitalScorecardId: String
	private lateinit var leagueName: String
	/**
	 * Starts as an empty string and keeps that value until initData assigns it. goToEnterScores
	 * forwards it as foursome_id.
	 */
	private var foursomeId = ""
	private lateinit var digitalScorecardPrefs: SharedPreferences.Editor
	private lateinit var mGgidTypePrefs: SharedPreferences
	private lateinit var spWriteEnterScores: SharedPreferences
	private lateinit var awesomeFont: Typeface
	private lateinit var proximaNovaFont: Typeface
	private var leagueColor: Int = 0
	private var isManagerChoice: Boolean = false
	private lateinit var ggid: String
	/**
	 * The three notNull delegates throw IllegalStateException if read before initData assigns
	 * them, so cacheToPrefs must run after initData.
	 */
	private var realTimeMode: Boolean by Delegates.notNull()
	private var showPlayersInPairs: Boolean by Delegates.notNull()
	private var numberOfPlayersInPairs: Int by Delegates.notNull()
	private lateinit var secondViewLineSeparator: TextView
	private lateinit var markerDetailsView: View
	private lateinit var messageView: TextView
	/**
	 * Set only on the non-React path, and only when the ggid_response extra is a
	 * LoginHandler.GgidResponse.
	 */
	private var ggidResponse: LoginHandler.GgidResponse? = null
	/**
	 * Read from enter_scores_prefs in initSharedPreferences. Together with comesFromReact, it
	 * picks the exit label and the destination of the log-out tap.
	 */
	private var comesFromUK: Boolean = false
	private var comesFromReact: Boolean = false
	private lateinit var loginViewModel: LoginViewModel
	/**
	 * Assigned only in onLoginResponse on the React path. populateViews reads course name and date
	 * from it whenever comesFromReact is true.
	 */
	private lateinit var loginGgidResponse: Ggid
	private lateinit var loadingDialog: LoadingDialog
	private lateinit var foursomeViewModel: FoursomeViewModel
	private lateinit var handicapDetailsBlock: ConstraintLayout
	private lateinit var scrollView: ScrollView
	/**
	 * On the React path it is a copy of loginGgidResponse. On the normal path it is set only when
	 * the ggid_response extra is a Ggid instead of a GgidResponse.
	 */
	private lateinit var receivedGGID: Ggid
	private lateinit var userViewModel: UserViewModel

	/**
	 * Copies the round's identifiers and settings into digital_scorecard_prefs and into the
	 * companion's digital_scorecard_id. The customer_region value comes from whichever GGID object
	 * the shared source test selects.
	 */
	private fun cacheToPrefs() {
		digitalScorecardPrefs = getSharedPreferences("digital_scorecard_prefs", Context.MODE_PRIVATE).edit()
		digitalScorecardPrefs.putString("round_id", this.mRoundId)
		digitalScorecardPrefs.putString("player_id", this.mCurrentPlayerId)
		digitalScorecardPrefs.putString("digital_scorecard_id", this.digitalScorecardId)
		digital_scorecard_id = this.digitalScorecardId
		digitalScorecardPrefs.putBoolean("show_players_in_pairs", this.showPlayersInPairs)
		digitalScorecardPrefs.putInt("number_of_players_in_pairs", this.numberOfPlayersInPairs)
		digitalScorecardPrefs.putBoolean("real_time_mode", this.realTimeMode)
		if (ggidResponse != null && !comesFromReact)
			digitalScorecardPrefs.putString("customer_region", ggidResponse!!.customerRegion)
		else
			digitalScorecardPrefs.putString("customer_region", receivedGGID.customer_region)

		digitalScorecardPrefs.putString("player_marker_message", this.playersMarkerMessage)
		// apply() queues the write and returns at once, so all the keys above become visible
		// together.
		digitalScorecardPrefs.apply()
	}

	override fun getServiceClientTag() = "digital_scorecards_description"

	@SuppressLint("SourceLockedOrientationActivity")
	override fun onCreate(savedInstanceState: Bundle?) {
		// The orientation is requested before super.onCreate so the window starts out locked in
		// portrait whenever isTablet() returns true.
		if (isTablet()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_digital_scorecards_description)
		loadingDialog = LoadingDialog(
			this@DigitalScorecardsDescriptionActivity,
			TranslationsStringsProvider.getString("loading", this)
		)

		// This runs before initData, so it reads the league name straight from the intent, with an
		// empty string when the extra is missing.
		initCrashlytics()

		// A missing extras bundle or a missing key both give false. The flag is then persisted
		// under comes_from_react in react_club_app_data.
		comesFromReact = intent.extras?.getBoolean("comes_from_react") ?: false
		val reactSharedPreferences = getSharedPreferences(
			"react_club_app_data",
			Context.MODE_PRIVATE
		)
		val reactEditor = reactSharedPreferences.edit()
		reactEditor.putBoolean("comes_from_react", comesFromReact)
		reactEditor.apply()

		// On the React path, setup waits for the login result, and the loading dialog stays up
		// until onLoginResponse dismisses it.
		if (comesFromReact) {
			loadingDialog.startLoadingDialog()
			initReactFlowData()
		} else {
			setupUI(false)
		}
	}

	/**
	 * Order matters here. initData fills the fields that cacheToPrefs and populateViews read, and
	 * initViews binds the views the later steps use. initSharedPreferences runs last, so its exit
	 * label replaces the log-out text that initViews set.
	 */
	private fun setupUI(isComingFromReact: Boolean) {
		initData(isComingFromReact)
		cacheToPrefs()
		initViews()
		initListeners()
		initTypeface()
		initObservables()
		loadingDialog.startLoadingDialog()
		// The lookup drives the rest of the loading. Its cookie triggers the observer chain in
		// initObservables, which ends with onLeaguesLoaded dismissing this dialog.
		userViewModel.findUser(mPlayerName, ggid)
		populateViews()
		initSharedPreferences()
	}

	private fun initReactFlowData() {
		loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
		setupLoginGGIdObservable()
		// A missing ggid extra is sent to login as an empty string.
		val ggid = intent.extras?.getString("ggid") ?: ""
		loginViewModel.login(ggid)
	}

	private fun setupLoginGGIdObservable() {
		loginViewModel.loginResponse.observe(this, Observer { onLoginResponse(this, it) })
	}


	/**
	 * Both branches fill the same fields. The React branch reads the login result and the other
	 * branch reads intent extras.
	 */
	private fun initData(isComingFromReact: Boolean) {
		foursomeViewModel = ViewModelProvider(this).get(FoursomeViewModel::class.java)
		userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
		if (isComingFromReact) {
			mRoundId = loginGgidResponse.round_id.toString()
			mPlayerName = loginGgidResponse.player_name.toString()
			mCurrentPlayerId = loginGgidResponse.player_id.toString() //mCurrentPlayer is the SAME as mPlayer
			mPlayerId = loginGgidResponse.player_id.toString()
			digitalScorecardId = loginGgidResponse.digital_scorecard_id.toString()
			leagueName = loginGgidResponse.league_name
			foursomeId = loginGgidResponse.foursome_id.toString()
			isManagerChoice = loginGgidResponse.is_manager_choice
			// Nullable counts fall back as follows: markers to 0, pairs to -1, real-time mode to
			// false.
			numberOfMarkers = loginGgidResponse.number_of_markers ?: 0
			markerForMessage = loginGgidResponse.markers_messages?.markers_for
			playersMarkerMessage = loginGgidResponse.markers_messages?.player_marker
			showPlayersInPairs = loginGgidResponse.show_players_in_pairs
			numberOfPlayersInPairs = loginGgidResponse.number_of_players_in_pairs ?: -1
			realTimeMode = loginGgidResponse.real_time_mode ?: false
			// Calling toString() on a null String? gives the text "null", so a missing extra
			// becomes "null" instead of failing.
			ggid = (intent.getStringExtra("ggid") as String?).toString()
			receivedGGID = loginGgidResponse
		} else {
			// The same toString() conversion applies here: an absent round_id, for example, gives
			// mRoundId the value "null".
			mRoundId = (intent.getStringExtra("round_id") as String?).toString()
			mPlayerName = (intent.getStringExtra("player_name") as String?).toString()
			mCurrentPlayerId =
				(intent.getStringExtra("player_id") as String?).toString() //mCurrentPlayer is the SAME as mPlayer
			mPlayerId = (intent.getStringExtra("player_id") as String?).toString()
			digitalScorecardId = (intent.getStringExtra("digital_scorecard_id") as String?).toString()
			leagueName = (intent.getStringExtra("league_name") as String?).toString()
			foursomeId = (intent.getStringExtra("foursome_id") as String?).toString()
			isManagerChoice = intent.getBooleanExtra("is_manager_choice", false)
			numberOfMarkers = intent.getIntExtra("number_of_markers", 0)
			markerForMessage = intent.getStringExtra("marker_for_message")
			playersMarkerMessage = intent.getStringExtra("player_marker_message")
			showPlayersInPairs = intent.getBooleanExtra("show_players_in_pairs", false)
			numberOfPlayersInPairs = intent.getIntExtra("number_of_players_in_pairs", -1)
			realTimeMode = intent.getBooleanExtra("real_time_mode", false)
			ggid = (intent.getStringExtra("ggid") as String?).toString()
			// If the parcelable is a Ggid, the cast to GgidResponse throws and the catch reads it
			// again as Ggid. If the extra is absent, the !! in the catch throws out of initData,
			// so this path requires the extra.
			try {
				ggidResponse = intent.getParcelableExtra<Parcelable>("ggid_response")!! as LoginHandler.GgidResponse
			} catch (e: Exception) {
				receivedGGID = intent.getParcelableExtra<Parcelable>("ggid_response")!! as Ggid
			}
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	private fun initListeners() {
		// The log-out text and its arrow share one click target and one touch effect, so tapping
		// either gives the same result.
		mLogOut.setOnClickListener(getLogOutListener(baseContext))
		mLogOutArrow.setOnClickListener(getLogOutListener(baseContext))
		mLogOut.setOnTouchListener(getOnTouchListenerEffect())
		mLogOutArrow.setOnTouchListener(getOnTouchListenerEffect())
		mContinueBtn.setOnClickListener { onContinueClick(this, it) }
	}

	@SuppressLint("ClickableViewAccessibility")
	private fun getOnTouchListenerEffect(): View.OnTouchListener {
		return DescriptionTouchListener(this, 0)
	}

	private fun getLogOutListener(context: Context): View.OnClickListener {
		return com.alrilio.android.leaguegenius.ui.ViewClickListener(this, 1, context)
	}

	private fun initSharedPreferences() {
		// Records which ggid type this session uses. The value comes from whichever GGID object
		// the shared source test selects.
		mGgidTypePrefs = getSharedPreferences("ggid_type_prefs", Context.MODE_PRIVATE)
		try {
			val ggid_type = if (ggidResponse != null && !comesFromReact) {
				ggidResponse!!.ggidType
			} else {
				receivedGGID.ggid_type
			}
			mGgidTypePrefs.edit().putString("ggid_type", ggid_type).apply()
		} catch (e: java.lang.Exception) {}

		spWriteEnterScores = getSharedPreferences(
			"enter_scores_prefs",
			Context.MODE_PRIVATE
		)
		comesFromUK = spWriteEnterScores.getBoolean("comes_from_uk", false)
		// Sessions opened from the UK home or from the React app show an exit label instead of a
		// log-out label.
		if (comesFromUK || comesFromReact) mLogOut.text =
			TranslationsStringsProvider.getString("dashboard_exit_event", this)
	}

	private fun initTypeface() {
		// Both fonts are bundled resources. A null result from getFont throws at the !! operator.
		awesomeFont = ResourcesCompat.getFont(this, R.font.fontawesome_webfont)!!
		proximaNovaFont = ResourcesCompat.getFont(this, R.font.proxima_nova)!!
		mContinueBtn.setTypeface(proximaNovaFont, Typeface.BOLD)
		mLogOutArrow.typeface = awesomeFont
		mRoundDateLabel.typeface = proximaNovaFont
		mCourseNameLabel.typeface = proximaNovaFont
		mLeagueName.typeface = proximaNovaFont
		mLogOut.typeface = proximaNovaFont
	}

	private fun initObservables() {
		// Every emitted foursome list goes to onFoursomesLoaded, which may navigate away from this
		// screen.
		foursomeViewModel.foursomes.observe(this, Observer { fs -> onFoursomesLoaded(fs) })
		// Each cookie the user lookup emits resets the foursome model for this round, hands it the
		// cookie, and then fetches leagues. A null cookie throws at it!!.
		userViewModel.cookie?.observe(this, Observer {
			foursomeViewModel.init(mRoundId, false)
			foursomeViewModel.setCookie(it!!)
			userViewModel.fetchLeagues()
		})
		userViewModel.leagues?.observe(this, com.alrilio.android.leaguegenius.ui.ListResultRouter(1, this)::invoke)
	}

	private fun initViews() {
		// Hides the action bar, sets a white status bar, binds the views, and fills every static
		// label from the translation provider.
		supportActionBar?.hide()
		setStatusBar(R.color.white, true)
		mLogOut = findViewById(R.id.description_log_out)
		mLogOutArrow = findViewById(R.id.description_log_out_arrow)
		mLeagueName = findViewById(R.id.mLeagueName)
		mRoundDate = findViewById(R.id.mRoundDate)
		mCourseName = findViewById(R.id.mCourseName)
		mContinueBtn = findViewById(R.id.mContinueBtn)
		mRoundDateLabel = findViewById(R.id.roundDateLabel)
		mCourseNameLabel = findViewById(R.id.courseNameLabel)
		logOutElements = findViewById(R.id.errorLayoutPlayer)
		dateAndCourseView = findViewById(R.id.mainContainer)
		welcomeMessageView = findViewById(R.id.welcomeMessage)
		markerDetailsView = findViewById(R.id.playerMarker)
		messageView = findViewById(R.id.playerMarkerSubTitle)
		handicapDetailsBlock = findViewById(R.id.handicap_details)
		scrollView = findViewById(R.id.scrollView)
		val layout = TranslationsStringsProvider
		mLogOut.text = layout.getString("dashboard_logout_title", this)
		messageView.text = layout.getString("choose_who_you_mark", this)
		mContinueBtn.text = layout.getString("confirm_and_continue", this)
		mRoundDateLabel.text = layout.getString("date", this)
		mCourseNameLabel.text = layout.getString("course", this)
		findViewById<TextView>(R.id.mHandicapIndexLabel).text = layout.getString("handicap_index", this)
		findViewById<TextView>(R.id.courseHandicapLabel).text = layout.getString("course_handicap", this)
		findViewById<TextView>(R.id.playingHandicapLabel).text = layout.getString("playing_handicap", this)

		// The React flow hides the whole log-out row, including its arrow.
		if (comesFromReact) logOutElements.visibility = View.GONE
	}

	private fun populateViews() {
		val welcomeText = TranslationsStringsProvider.getString("hi", this)
		val welcomeMessage = "$welcomeText $mPlayerName!"
		// Despite the variable's name, this measures leagueName. A 50-character name, for example,
		// becomes its first 43 characters plus "..", for 45 in total. The truncated value also
		// goes to the enter-scores screen.
		val playerNameLength: Int = leagueName.length
		val MAX_LENGTH = 43
		if (playerNameLength > MAX_LENGTH) {
			leagueName = "${leagueName.substring(0, MAX_LENGTH)}.."
		}
		mLogOutArrow.text = resources.getText(R.string.fa_chevron_right)
		val welcomeToText = TranslationsStringsProvider.getString("welcome_to", this)
		mLeagueName.text =
			Html.fromHtml("$welcomeToText <b>$leagueName</b>.", Html.FROM_HTML_MODE_LEGACY)
		// Outside the React flow, a missing extra is shown as the text "null" because of
		// toString().
		val courseName =
			if (comesFromReact) loginGgidResponse.course_name else (intent.getSerializableExtra("course_name") as java.io.Serializable?).toString()
		mCourseName.text = courseName
		val roundDate =
			if (comesFromReact) loginGgidResponse.round_date else (intent.getSerializableExtra("round_date") as java.io.Serializable?).toString()
		mRoundDate.text = roundDate
		welcomeMessageView.text = welcomeMessage
		// These ids also occur in the main layout. Looking them up inside markerDetailsView
		// resolves them to the views of the marker block. The view named firstViewLineSeparator
		// ends up holding the list of players this player marks.
		val markerDetailsMainContainer: LinearLayout = markerDetailsView.findViewById(R.id.mainContainer)
		val textLayout: LinearLayout = markerDetailsView.findViewById(R.id.playerMarkerNamesLayout)
		val playerMarkerNamesContainerLayout: LinearLayout = markerDetailsView.findViewById(R.id.playerMarkerNames)
		val markerForMessageTextView: TextView = markerDetailsView.findViewById(R.id.roundDateLabel)
		val firstViewLineSeparator: TextView = markerDetailsView.findViewById(R.id.mRoundDate)
		val yourMarkerLabelTextView: TextView = markerDetailsView.findViewById(R.id.courseNameLabel)
		val yourMarkerTextView: TextView = markerDetailsView.findViewById(R.id.mCourseName)
		secondViewLineSeparator = markerDetailsView.findViewById(R.id.playerMarkerNameTitle)
		// There are four cases. With both messages, two stacked label and value pairs are shown.
		// With only markers_for, the second pair and its separator are hidden. With only the
		// player's marker, the first pair is hidden. With neither, the whole block is hidden and
		// the "choose who you mark" hint is shown.
		if (markerForMessage != null) {
			markerForMessageTextView.text =
				TranslationsStringsProvider.getString("you_are_the_marker_for", this)
			firstViewLineSeparator.text = markerForMessage
			markerForMessageTextView.typeface = Typeface.DEFAULT_BOLD
			textLayout.orientation = LinearLayout.VERTICAL
			firstViewLineSeparator.gravity = Gravity.START
			if (playersMarkerMessage != null) {
				yourMarkerLabelTextView.text =
					TranslationsStringsProvider.getString("your_marker_is", this)
				yourMarkerTextView.text = playersMarkerMessage
				yourMarkerTextView.gravity = Gravity.START
				playerMarkerNamesContainerLayout.orientation = LinearLayout.VERTICAL
				yourMarkerLabelTextView.typeface = Typeface.DEFAULT_BOLD
			} else {
				secondViewLineSeparator.visibility = View.GONE
				playerMarkerNamesContainerLayout.visibility = View.GONE
			}
		} else if (playersMarkerMessage != null) {
			secondViewLineSeparator.visibility = View.GONE
			textLayout.visibility = View.GONE
			playerMarkerNamesContainerLayout.orientation = LinearLayout.VERTICAL
			yourMarkerLabelTextView.text =
				TranslationsStringsProvider.getString("your_marker_is", this)
			yourMarkerTextView.text = playersMarkerMessage
			yourMarkerTextView.gravity = Gravity.START
			yourMarkerLabelTextView.setPadding(0, 0, 0, 0)
		} else {
			markerDetailsView.visibility = View.GONE
			messageView.visibility = View.VISIBLE
		}
		// Each of these views needs a GradientDrawable background, or the cast in
		// setCornersAndBackground throws.
		setCornersAndBackground(dateAndCourseView, getColor(R.color.view_background))
		setCornersAndBackground(handicapDetailsBlock, getColor(R.color.handicap_details_background))
		setCornersAndBackground(markerDetailsMainContainer, getColor(R.color.settings_background_color))
		// The GgidResponse path needs all three handicap values to be non-null. The Ggid path
		// needs a map entry keyed by the player id string that has handicap_index and
		// course_handicap. Any cast or lookup failure on that path hides the block.
		if (ggidResponse != null && !comesFromReact) {
			if (ggidResponse!!.handicap_index != null && ggidResponse!!.course_handicap != null && ggidResponse!!.playing_handicap != null)
				setHandicapBlock()
			else
				handicapDetailsBlock.visibility = View.GONE
		}
		else if (receivedGGID.handicap_information != null) {
			val hasHandicaps = try {
				val handicaps: Map<String, Any>? = receivedGGID.handicap_information as Map<String, Any>
				val this_player_hc_info = handicaps!![receivedGGID.player_id.toString()] as Map<String, Any>

				this_player_hc_info["handicap_index"] != null &&
					this_player_hc_info["course_handicap"] != null
			} catch (e: Exception) {
				false
			}
			if (hasHandicaps) {
				setHandicapBlock()
			} else handicapDetailsBlock.visibility = View.GONE
		} else handicapDetailsBlock.visibility = View.GONE
		// The scroll view is made visible only after all of its content has been filled in.
		scrollView.visibility = View.VISIBLE
	}

	private fun setHandicapBlock() {
		val courseHandicap: String
		val playingHandicap: String
		val handicapIndex: String

		// The handicap values come from the same source test as elsewhere. With no source at all,
		// they stay empty and the block is hidden below.
		if (ggidResponse != null && !comesFromReact) {
			courseHandicap = ggidResponse!!.course_handicap
			playingHandicap = ggidResponse!!.playing_handicap
			handicapIndex = ggidResponse!!.handicap_index

		} else if (receivedGGID.handicap_information != null){
			val handicaps: Map<String, Any>? = receivedGGID.handicap_information as Map<String, Any>
			val this_player_hc_info = handicaps!![receivedGGID.player_id.toString()] as Map<String, Any>

			courseHandicap = this_player_hc_info["course_handicap"].toString()
			playingHandicap = this_player_hc_info["playing_handicap"].toString()
			handicapIndex = this_player_hc_info["handicap_index"].toString()
		} else {
			courseHandicap = ""
			playingHandicap = ""
			handicapIndex = ""
		}

		val roundedCH = roundCourseHandicap(courseHandicap)
		val mCourseHandicap = findViewById<TextView>(R.id.mCourseHandicap)
		val mHandicapIndex = findViewById<TextView>(R.id.mHandicapIndex)
		val mPlayingHandicap = findViewById<TextView>(R.id.mPlayingHandicapTextView)
		val mPlayingHandicapInfo = findViewById<TextView>(R.id.mPlayingHandicapInfo)

		// When all three values are empty, the block is hidden and the method returns before the
		// alignment and the info listener are set up. A single empty value shows "-".
		when {
			roundedCH.isEmpty() && handicapIndex.isEmpty() && playingHandicap.isEmpty() -> {
				handicapDetailsBlock.visibility = View.GONE
				return
			}
			roundedCH.isEmpty() -> {
				mCourseHandicap.text = "-"
			}
			else -> {
				mCourseHandicap.text = roundedCH
			}
		}

		if (handicapIndex.isEmpty()) {
			mHandicapIndex.text = "-"
		} else {
			mHandicapIndex.text = handicapIndex
		}

		if (playingHandicap.isEmpty()) {
			mPlayingHandicap.text = "-"
		} else {
			mPlayingHandicap.text = playingHandicap
		}

		// Left-align the other two values to the widest one
		val biggestTextLength = when {
			handicapIndex.length >= roundedCH.length && handicapIndex.length >= playingHandicap.length -> R.id.mHandicapIndex
			roundedCH.length >= handicapIndex.length && roundedCH.length >= playingHandicap.length -> R.id.mCourseHandicap
			else -> R.id.mPlayingHandicapTextView
		}

		// The ConstraintSet is cloned from the live block. Clearing each END constraint lets the
		// new LEFT link to the widest value, with a zero margin, decide the position. applyTo then
		// writes the result back.
		ConstraintSet().apply {
			clone(handicapDetailsBlock)
			when (biggestTextLength) {
				R.id.mHandicapIndex -> {
					clear(R.id.mCourseHandicap, ConstraintSet.END)
					clear(R.id.mPlayingHandicapTextView, ConstraintSet.END)
					connect(R.id.mCourseHandicap, ConstraintSet.LEFT, R.id.mHandicapIndex, ConstraintSet.LEFT,0)
					connect(R.id.mPlayingHandicapTextView, ConstraintSet.LEFT, R.id.mHandicapIndex, ConstraintSet.LEFT,0)
				}
				R.id.mCourseHandicap -> {
					clear(R.id.mHandicapIndex, ConstraintSet.END)
					clear(R.id.mPlayingHandicapTextView, ConstraintSet.END)
					connect(R.id.mHandicapIndex, ConstraintSet.LEFT, R.id.mCourseHandicap, ConstraintSet.LEFT,0)
					connect(R.id.mPlayingHandicapTextView, ConstraintSet.LEFT, R.id.mCourseHandicap, ConstraintSet.LEFT,0)
				}
				R.id.mPlayingHandicapTextView -> {
					clear(R.id.mHandicapIndex, ConstraintSet.END)
					clear(R.id.mCourseHandicap, ConstraintSet.END)
					connect(R.id.mHandicapIndex, ConstraintSet.LEFT, R.id.mPlayingHandicapTextView, ConstraintSet.LEFT,0)
					connect(R.id.mCourseHandicap, ConstraintSet.LEFT, R.id.mPlayingHandicapTextView, ConstraintSet.LEFT,0)
				}
			}
			applyTo(handicapDetailsBlock)
		}

		// Tapping the info view opens the playing-handicap explanation through the companion's
		// onViewClicked.
		mPlayingHandicapInfo.setOnClickListener { onViewClicked(this, it) }
	}

	// Keeps at most three digits after the decimal point; returns the input unchanged if fewer follow
	private fun roundCourseHandicap(courseHandicap: String): String {
		var roundedCH = courseHandicap
		val subCHBuilder = StringBuilder()

		for (i in courseHandicap.indices) {
			subCHBuilder.append(courseHandicap[i])
			if (courseHandicap[i] == '.') {
				try {
					// The digits are cut off, not rounded. Example: "14.56789" keeps "14." and
					// then substring(3, 6) = "567", giving "14.567". For "14.5", the substring
					// runs past the end and throws, so the input is returned unchanged.
					roundedCH = subCHBuilder.append(courseHandicap.substring(i + 1, i + 4)).toString()
					break
				} catch (e: Exception) {
					break
				}
			}
		}
		return roundedCH
	}

	/**
	 * The view's existing GradientDrawable is changed in place: corners get a 20-pixel radius, the
	 * stroke is removed and the fill color is set.
	 */
	private fun setCornersAndBackground(layout: View, bgColor: Int) {
		with(layout) {
			with(background as GradientDrawable) {
				cornerRadius = 20f
				setStroke(0, Color.TRANSPARENT)
				setColor(bgColor)
			}
		}
	}

	/**
	 * The resulting color is kept in leagueColor, which later screens receive as the league_colors
	 * extra. The fallback uses the incoming league_colors extra, and its default depends on the
	 * package name.
	 */
	fun setLeagueColor(red: Int, green: Int, blue: Int) {
		val background: Int
		background = try {
			Color.rgb(red, green, blue)
		} catch (ignored: NumberFormatException) {
			intent.getIntExtra(
				"league_colors",
				if (packageName == "com.golfgenius.android.usgatm")
					getColor(R.color.lg_red) else getColor(R.color.default_league_color)
			)
		}
		leagueColor = background
		mLogOut.setTextColor(background)
		mLogOutArrow.setTextColor(leagueColor)
		mContinueBtn.setBackgroundColor(leagueColor)
	}

	/**
	 * Each foursome's handicap info is merged into a single map, where a later foursome overwrites
	 * a duplicate key. The map is stored as JSON only when it is not empty, so an empty result
	 * keeps the earlier stored value.
	 */
	private fun onFoursomesLoaded(fsHolders: List<RetrofitFoursome>) {
		val foursomes = fsHolders.map { it.foursome }
		if (foursomes.isNotEmpty()) {
			val combinedHandicapInfo:HashMap<String, HandicapInfo> = HashMap()
			foursomes.forEach {foursome ->
				foursome.handicapInfo.forEach { combinedHandicapInfo[it.key] = it.value }
			}
			// Persist handicap info
			getSharedPreferences("handicap_prefs", MODE_PRIVATE).edit().apply{
				val gson = Gson()
				val json = gson.toJson(combinedHandicapInfo)
				if (combinedHandicapInfo.isNotEmpty()) {
					putString("handicap_info", json)
					apply()
				}
			}

			loadingDialog.dismiss()

			// Without manager choice, the player picks whom to mark. With manager choice,
			// real-time mode goes straight to score entry and any other mode opens the
			// leaderboard.
			if (!isManagerChoice) {
				goToPlayerChoice()
			} else {
				if (realTimeMode) goToEnterScores() else goToLeaderboard()
			}
		}
		// An empty list only closes the dialog, so the screen stays where it is.
		loadingDialog.dismiss()
	}

	private fun goToPlayerChoice() {
		val playerChoiceIntent = Intent(this, PlayerChoiceActivity::class.java)

		// Passes on whichever GGID object this screen received, so the next screen can rebuild the
		// same handicap and marker data.
		if (ggidResponse != null && !comesFromReact) playerChoiceIntent.putExtra("ggid_response", ggidResponse)
		else playerChoiceIntent.putExtra("ggid_response", receivedGGID)

		playerChoiceIntent.putExtra("number_of_markers", numberOfMarkers)
		playerChoiceIntent.putExtra("round_id", mRoundId)
		playerChoiceIntent.putExtra("player_id", mPlayerId)
		playerChoiceIntent.putExtra("digital_scorecard_id", digitalScorecardId)
		playerChoiceIntent.putExtra("league_colors", leagueColor)
		playerChoiceIntent.putExtra("show_players_in_pairs", showPlayersInPairs)
		playerChoiceIntent.putExtra("number_of_players_in_pairs", numberOfPlayersInPairs)
		startGeniusActivity(playerChoiceIntent)
	}

	/**
	 * Only the first league is used, so an empty list throws. The color codes are stored as
	 * strings in league_colors together with the logo URL.
	 */
	private fun onLeaguesLoaded(leagues: List<League>) {
		mLeagueId = leagues[0].id
		mLeagueColors = getSharedPreferences("league_colors", Context.MODE_PRIVATE).edit()
		mLeagueColors.putString("red_code", leagues[0].redCode.toString())
			.putString("green_code", leagues[0].greenCode.toString())
			.putString("blue_code", leagues[0].blueCode.toString())
			.putString("branded_logo_url", leagues[0].brandedLogoUrl).apply()
		setLeagueColor(leagues[0].redCode, leagues[0].greenCode, leagues[0].blueCode)
		loadingDialog.dismiss()
	}

	/**
	 * The row turns light gray on press and goes back to transparent on release. Returning false
	 * lets the click listener still receive the tap.
	 */
	private fun onLogOutTouch(view: View, event: MotionEvent): Boolean {
		when (event.action) {
			MotionEvent.ACTION_DOWN -> logOutElements.setBackgroundColor(
				Color.rgb(
					213,
					213,
					213
				)
			)
			MotionEvent.ACTION_UP -> logOutElements.setBackgroundColor(Color.TRANSPARENT)
		}
		return false
	}

	/**
	 * There are three destinations. A React session returns to NewClubApp, a UK session returns to
	 * HomeActivity, and any other session goes to the login screen marked as logged out. Each
	 * destination clears the activities above it and finishes this screen.
	 */
	private fun onLogOutClick(context: Context, view: View?) {
		if (comesFromUK || comesFromReact) {
			if (!comesFromReact) {
				val ukIntent = Intent(context, HomeActivity::class.java)
				ukIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
				startGeniusActivity(ukIntent)
				this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
				finish()
			} else {
				setReactSharedPreferences()
				startGeniusActivity(setUpNewClubAppIntent())
				this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
				finish()
			}
		} else {
			val loginIntent = Intent(context, LoginActivity::class.java)
			loginIntent.putExtra("was_logged_out", true)
			loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
			startGeniusActivity(loginIntent)
			this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
			finish()
		}
	}

	/**
	 * Rebuilds the NewClubApp launch from values in react_club_app_data, with an empty string for
	 * any key that is missing.
	 */
	private fun setUpNewClubAppIntent(): Intent {
		val rnSharedPreferences = getSharedPreferences(
			"react_club_app_data",
			Context.MODE_PRIVATE
		)
		val loginResponse = rnSharedPreferences.getString("loginResp", "")
		val serverUrl = rnSharedPreferences.getString("server_URL", "")
		val selectedClubId = rnSharedPreferences.getString("selectedClubId", "")
		val newClubAppIntent = Intent(this, NewClubApp::class.java)
		newClubAppIntent.putExtra("loginResp", loginResponse)
		newClubAppIntent.putExtra("server_URL", serverUrl)
		newClubAppIntent.putExtra("selectedClubId", selectedClubId)
		newClubAppIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
		return newClubAppIntent
	}

	/**
	 * Sets comes_from_uk so later screens treat the session as external. extras!! holds here
	 * because this method only runs when comesFromReact is true, which needs an extras bundle.
	 */
	private fun setReactSharedPreferences() {
		val writeEnterScores = getSharedPreferences(
			"enter_scores_prefs",
			Context.MODE_PRIVATE
		)
		val writeEnterScoresEditor = writeEnterScores.edit()
		writeEnterScoresEditor.putBoolean("comes_from_uk", true)
		writeEnterScoresEditor.apply()

		val rnSharedPreferences = getSharedPreferences(
			"react_club_app_data",
			Context.MODE_PRIVATE
		)
		val rnEditor = rnSharedPreferences.edit()
		val selectedClubId = intent.extras!!.getString("selectedClubId")
		rnEditor.putString("selectedClubId", selectedClubId)
		rnEditor.apply()
	}

	/**
	 * Passes the league name as populateViews left it, which may be truncated.
	 */
	private fun goToEnterScores() {
		with(Intent(this, DigitalScorecardsEnterScoresActivity::class.java)) {
			putExtra("round_id", mRoundId)
			putExtra("league_colors", leagueColor)
			putExtra("league_name", leagueName)
			putExtra("foursome_id", foursomeId)
			putExtra("player_id", mCurrentPlayerId)
			startGeniusActivity(this)
		}
	}

	private fun goToLeaderboard() {
		with(Intent(this, WebActivity::class.java)) {
			putExtra(
				"com.alrilio.android.leaguegenius.extra.title",
				TranslationsStringsProvider.getString("dashboard_leaderboard_title", this@DigitalScorecardsDescriptionActivity)
			)
			putExtra("com.alrilio.android.leaguegenius.extra.allow_landscape", true)
			putExtra("show_menu", true)
			// mLeagueId is assigned in onLeaguesLoaded from the first league, and the leaderboard
			// URL is built from it.
			data = Uri.parse(String.format(GeniusApi.URL_LEAGUE_LEADERBOARD, mLeagueId))
			startGeniusActivity(this)
		}
	}

	private fun initCrashlytics() {
		// Custom crash keys are set for just one application package name.
		if (packageName == "com.golfgenius.android.leaguegenius") {
			FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId)
			FirebaseCrashlytics.getInstance().setCustomKey(
				"league_name",
				intent.getStringExtra("league_name") ?: ""
			)
		}
	}

	/**
	 * Returns true for screen layouts in the small or normal size buckets and false for large and
	 * xlarge.
	 */
	private fun isTablet(): Boolean {
		return resources.configuration.screenLayout.and(Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE
	}

	/**
	 * Replaces the shared rules-official state with a single foursome that holds only the current
	 * player, using the constant arguments shown here. A null id or name is stored as an empty
	 * string.
	 */
	private fun storeRulesOfficialData() {
		val playerName = loginGgidResponse.player_name
		val playerId = loginGgidResponse.player_id
		val courseName = loginGgidResponse.course_name
		val courseId = loginGgidResponse.courseId
		val useRulesOfficial = loginGgidResponse.useRulesOfficial

		RulesOfficialRequiredData.foursomes.clear()
		RulesOfficialRequiredData.foursomes.add(RulesOfficialFoursome(
			"", "", "", "", "",
			1, arrayListOf(
				RulesOfficialPlayer(playerId ?: "", playerName ?: "")),
			1, 18
		))
		RulesOfficialRequiredData.useRulesOfficial = useRulesOfficial
		RulesOfficialRequiredData.course = RulesOfficialCourse(courseId ?: "", courseName ?: "")
	}

	private fun showPlayingHandicapAlert() {
		val descBuilder = StringBuilder()
		// Each line of the playing-handicap explanation is followed by <br> and shown as HTML.
		// When the Ggid map has no playing_handicap_info, the dialog has an empty message.
		if (ggidResponse != null && !comesFromReact) {
			ggidResponse!!.playing_handicap_info.forEach {
				descBuilder.append(it).append("<br>")
			}
		} else {
			val handicaps: HashMap<String, Any>? = receivedGGID.handicap_information as HashMap<String, Any>
			val this_player_hc_info = handicaps?.get(receivedGGID.player_id.toString()) as HashMap<String, Any>
			val info = (this_player_hc_info.get( "playing_handicap_info") as ArrayList<String>?).orEmpty()

			info.forEach {
				descBuilder.append(it).append("<br>")
			}
		}

		AlertDialog.Builder(this)
			.setMessage(Html.fromHtml(descBuilder.toString(), Html.FROM_HTML_MODE_LEGACY))
			.setNegativeButton(TranslationsStringsProvider.getString("ok", this), null)
			.show()
	}
}
