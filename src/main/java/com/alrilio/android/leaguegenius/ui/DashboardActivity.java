/*
 * Builds the league dashboard screen and sends the user on from it. onCreate reads intent extras
 * and several SharedPreferences files, then fills three lists of DashboardItem (top, middle,
 * bottom). Which items appear depends on the WLT flag, the stored ggid type, log-out-only mode and
 * flags from the login response, and each item is inflated as one row. A tap on a row either
 * leaves through hideMenu, which plays a shrinking circular reveal and runs handleMenuTarget after
 * 400 ms, or starts a GeniusService task whose outcome onServiceResult turns into the next screen
 * by counting provider rows. requestNo and clickSource carry the pending request from
 * onDashboardItemClick to onServiceResult, and FoursomeViewModel results reach onFoursomesLoaded
 * through a LiveData observer.
 */
package com.alrilio.android.leaguegenius.ui;

import android.animation.Animator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.application.GolfGeniusApplication;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.interfaces.LeagueCheckQuery;
import com.alrilio.android.leaguegenius.live_scoring_rn.NewClubApp;
import com.alrilio.android.leaguegenius.model.FoursomeModel;
import com.alrilio.android.leaguegenius.model.RetrofitFoursome;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialRequiredData;
import com.alrilio.android.leaguegenius.provider.GeniusDatabase;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsEnterScoresActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.PlayerChoiceActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.ScoreReviewActivity;
import com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialPopup;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;
import com.alrilio.android.leaguegenius.utils.ImageFetcher;
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements IntercomStatusCallback because the contact_us branch passes this activity to
 * loginIntercom, which reports back through onSuccess or onFailure.
 */
public class DashboardActivity extends GeniusActivity implements IntercomStatusCallback {
	private final String TAG = "DashboardActivity";

	/**
	 * Preferences file holding league branding; onCreate reads only its branded_logo_url key from
	 * it.
	 */
	private final static String LEAGUE_COLORS_PREFS = "league_colors";

	private static final String SERVICE_CLIENT_TAG = "dashboard";

	/**
	 * Read into logoutOrBack in onCreate and passed on to RoundListActivity; when it is false, the
	 * action-bar home button goes back to LoginActivity before finishing.
	 */
	public static final String EXTRA_DISPLAY_HOME_AS_UP = "display_home_as_up";
	/**
	 * When this extra is non-empty, onCreate opens RoundListActivity at once, and the contact_us
	 * branch uses it in place of the stored digital-scorecard round id.
	 */
	public static final String EXTRA_FORWARD_TO_ROUND_ID = "forward_to_round_id";
	/**
	 * Root view that hideMenu shrinks and viewMenu reveals with a circular clip.
	 */
	private RelativeLayout layout;
	private ImageView listBtn;
	/**
	 * Kept as a field so that onBackPressed and onHeaderClick can hand it to hideMenu for the
	 * league ggid type; it stays null in log-out-only mode, and hideMenu(null) then finishes the
	 * activity.
	 */
	private DashboardItem leaderboard;
	private boolean showLogOutOnly;
	private Typeface proximaNovaFont;
	private String roundId;
	/**
	 * Snapshot of the real_time_mode preference taken in onCreate; goToDigitalScorecardEnterScores
	 * opens score entry only when it is true.
	 */
	private Boolean digitalScorecardRealTimeMode;
	private String currentPlayerId;
	/**
	 * Set by onDashboardItemClick before a service task starts and switched on in onServiceResult
	 * to pick the follow-up screen; it is null until the first such tap.
	 */
	private String clickSource;
	private boolean isWLT = false;
	boolean logoutOrBack = false;
	private ProgressDialog mProgressDialog;
	private GolfGeniusApplication golfGeniusApplication;
	/**
	 * Tracks which service request the dashboard is waiting for: 0 before any tap, 1 after a row
	 * tap, 2 after a round-detail fetch from the league-list path, 3 after getFoursomes.
	 * onServiceResult reacts only to 1 and 2.
	 */
	private int requestNo = 0;
	/**
	 * Filled only in the single-round scorecards branch, from column 6 of the round row, and
	 * passed on as the real_time_mode extra; on every other path it stays the empty string.
	 */
	private String mRealTimeMode = "";
	private FoursomeViewModel mFoursomeViewModel;

	private boolean isTablet;
	private SharedPreferences digitalScorecardPrefs;
	private SharedPreferences mGgidTypePrefs;
	private GeniusDatabase mDatabaseHelper;

	ImageView mLeagueLogo;

	@Override
	public String getServiceClientTag() {
		return SERVICE_CLIENT_TAG;
	}

	/**
	 * super.onBackPressed runs first, and the reveal animation and the delayed hideMenu target run
	 * after it. A league ggid type routes to the leaderboard item, log-out-only mode routes to
	 * GgidActivity, and anything else ends in finish.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		mGgidTypePrefs = getSharedPreferences("ggid_type_prefs", MODE_PRIVATE);
		String ggidType = mGgidTypePrefs.getString("ggid_type", "");

		if (ggidType.equals("league")) {
			hideMenu(leaderboard);
		} else {
			if (showLogOutOnly) {
				hideMenu(GgidActivity.class);
			} else {
				hideMenu(null);

			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Compares the screen-size bits of the configuration with SCREENLAYOUT_SIZE_LARGE, so
		// large and extra-large screens count as tablets and get the tablet layouts. A normal-size
		// phone reports SIZE_NORMAL (2), which is below LARGE (3).
		isTablet = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
		if (!isTablet) {
			setContentView(R.layout.activity_dashboard_new);

		} else {
			setContentView(R.layout.tablet_activity_dashboard);

		}
		golfGeniusApplication = (GolfGeniusApplication) getApplication();

		// Crashlytics custom keys are set only for one package name; any exception is swallowed so
		// that reporting setup can never stop the dashboard from being built.
		try {
			if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
				FirebaseCrashlytics.getInstance().setCustomKey("league_id",
						GeniusActivity.mLeagueId);
				FirebaseCrashlytics.getInstance().setCustomKey("league_name",
						GeniusActivity.mLeagueName);
			}
		} catch (Exception e) {

		}
		// The action bar is hidden, yet onOptionsItemSelected still handles android.R.id.home.
		getSupportActionBar().hide();
		setStatusBar(R.color.gg_blue, false);

		// The observer is bound to this activity's lifecycle and is registered before any tap can
		// call callFoursomes, so the foursome list produced after a single-round score fetch is
		// delivered while the screen is active.
		mFoursomeViewModel = new ViewModelProvider(this).get(FoursomeViewModel.class);
		mFoursomeViewModel.getFoursomes().observe(this, new LiveDataObserverRouter(this, 0));

		logoutOrBack = getIntent().getBooleanExtra(
				DashboardActivity.EXTRA_DISPLAY_HOME_AS_UP, false);
		String noRoundsAlert = getIntent()
				.getStringExtra("empty_rounds");
		// The extra is a string and is compared with the literal "true", so a boolean extra under
		// this key would not trigger the toast.
		if (noRoundsAlert != null && noRoundsAlert.equals("true")) {
			Toast toast = Toast.makeText(this,
					TranslationsStringsProvider.INSTANCE.getString(
							"no_rounds_alert", this),
					Toast.LENGTH_LONG);
			toast.show();
		}

		// Each list fills one of the three containers below, and the order of add calls is the
		// order of rows on screen.
		ArrayList<DashboardItem> topList = new ArrayList<>();
		ArrayList<DashboardItem> midList = new ArrayList<>();
		ArrayList<DashboardItem> bottomList = new ArrayList<>();

		// load fonts
		proximaNovaFont = ResourcesCompat.getFont(this, R.font.font_proxima_nova_regular);
		// views
		TextView leagueName = (TextView) findViewById(R.id.league_name);
		TextView section1 = (TextView) findViewById(R.id.section_1_title);
		TextView section2 = (TextView) findViewById(R.id.section_2_title);
		TextView section3 = (TextView) findViewById(R.id.section_3_title);

		LinearLayout topItemLayout = (LinearLayout) findViewById(R.id.dashboard_items_top);
		LinearLayout midItemLayout = (LinearLayout) findViewById(R.id.dashboard_items_container);
		LinearLayout bottomItemLayout = (LinearLayout) findViewById(R.id.dashboard_items_bottom);

		leagueName.setTypeface(ResourcesCompat.getFont(this, R.font.open_sans_regular));

		section1.setTypeface(proximaNovaFont);
		section3.setTypeface(proximaNovaFont);
		section2.setTypeface(proximaNovaFont);

		TranslationsStringsProvider provider = TranslationsStringsProvider.INSTANCE;
		section1.setText(provider.getString("section_on_the_course", this));
		section2.setText(provider.getString("other", this));
		section3.setText(provider.getString("legal", this));

		listBtn = (ImageView) findViewById(R.id.list_button);
		// The list button sends the String "quit" to hideMenu, which handleMenuTarget treats as a
		// request for LeagueListActivity with CLEAR_TOP.
		listBtn.setOnClickListener(this::onQuitClick);

		layout = (RelativeLayout) findViewById(R.id.dashboard_out);
		// The namespaced league-name extra is preferred. If it is missing or empty the TextView
		// shows empty text, and the plain league_name extra is tried next.
		leagueName.setText(getIntent().getStringExtra(
				"com.alrilio.android.leaguegenius.extra.league_name"));
		if (leagueName.getText().toString().isEmpty()) {
			leagueName.setText(getIntent().getStringExtra("league_name"));
		}
		ImageView headerImage = (ImageView) findViewById(R.id.header_image);

		// These digital-scorecard values are read once here, so changes saved by other screens are
		// seen only when the dashboard is created again.
		digitalScorecardPrefs = getSharedPreferences("digital_scorecard_prefs",
				MODE_PRIVATE);
		roundId = digitalScorecardPrefs.getString("round_id", "");
		digitalScorecardRealTimeMode = digitalScorecardPrefs.getBoolean(
				"real_time_mode", false);
		currentPlayerId = digitalScorecardPrefs.getString("player_id", "");

		mGgidTypePrefs = getSharedPreferences("ggid_type_prefs", MODE_PRIVATE);
		String ggidType = mGgidTypePrefs.getString("ggid_type", "");

		// Log-out-only mode hides the section titles and skips every item guarded by
		// !showLogOutOnly, which leaves the exit or logout row, plus enter_scores when WLT is set.
		showLogOutOnly = getIntent().getBooleanExtra("log_out_only", false);

		if (showLogOutOnly) {
			section1.setVisibility(View.GONE);
			section2.setVisibility(View.GONE);
			section3.setVisibility(View.GONE);
		}

		// The "isWLT" preferences file carries the WLT flow values. is_north_america_flow
		// (boolValue) decides which ids go to WltActivity and whether the bottom row logs out or
		// exits the event.
		SharedPreferences prefs = getSharedPreferences("isWLT", 0);
		isWLT = prefs.getBoolean("isWLT", false);
		Boolean boolValue = prefs.getBoolean("is_north_america_flow", false);
		String event_type = prefs.getString("event_type", "");
		String event_id = prefs.getString("event_id", "");
		String member_id = prefs.getString("member_id", "");
		String foursome_id = prefs.getString("foursome_id", "");
		String round_id = prefs.getString("round_id", "");

		// The enter_scores row has three cases. With WLT it gets a WltActivity intent, so a tap
		// goes through hideMenu. For a league ggid or log-out-only mode without WLT there is no
		// row at all. Otherwise the row has no intent, and a tap starts a round fetch in
		// onDashboardItemClick.
		if (isWLT || ggidType.equals("league") || showLogOutOnly) {
			if (isWLT) {
				DashboardItem item = new DashboardItem();
				item.itemId = "enter_scores";
				item.titleResId = provider.getString(
						"dashboard_enter_scores_title", this);
				item.subtitleResId = provider.getString(
						"dashboard_enter_scores_subtitle", this);
				item.iconResId = R.drawable.icon_score;
				Intent i = new Intent(this, WltActivity.class);
				item.targetIntent = i;
				// The north-America flow passes foursome_id and round_id, and the other flow
				// passes event_id and member_id; event_type, the flow flag and the league id are
				// added in both cases.
				if (boolValue)
					item.targetIntent.putExtra("foursome_id", foursome_id);
				if (boolValue)
					item.targetIntent.putExtra("round_id", round_id);
				if (!boolValue) {
					item.targetIntent.putExtra("event_id", event_id);
					item.targetIntent.putExtra("member_id", member_id);
				}
				item.targetIntent.putExtra("event_type", event_type);
				item.targetIntent.putExtra("is_north_america_flow", boolValue);
				item.targetIntent.putExtra("league_id", GeniusActivity.mLeagueId);

				topList.add(item);
			}
		} else {
			DashboardItem item = new DashboardItem();
			item.itemId = "enter_scores";
			item.titleResId = provider.getString(
					"dashboard_enter_scores_title", this);
			item.subtitleResId = provider.getString(
					"dashboard_enter_scores_subtitle", this);
			item.iconResId = R.drawable.icon_score;
			topList.add(item);
		}

		if (ggidType.equals("player") && !showLogOutOnly) {
			DashboardItem item = new DashboardItem();
			item.itemId = "digital_scorecards";
			item.titleResId = provider.getString(
					"dashboard_digital_scorecards_title", this);
			item.subtitleResId = provider.getString(
					"dashboard_digital_scorecards_subtitle", this);
			item.iconResId = R.drawable.icon_digital_score_card;
			topList.add(item);

			boolean isAllowToChangeMarkers;


			// Marker permission is taken from the first source present: the new-flow ggid, then
			// the older ggidResponse, then ggid outside the new flow, and false when neither
			// object exists.
			if (LoginActivity.isNewFlow && LoginActivity.ggid != null) {
				isAllowToChangeMarkers = LoginActivity.ggid
						.getAllow_to_change_markers();

			} else if (LoginActivity.ggidResponse != null){
				isAllowToChangeMarkers	= LoginActivity.ggidResponse.allow_to_change_markers;
			} else {
				if (LoginActivity.ggid != null){
					isAllowToChangeMarkers = LoginActivity.ggid
							.getAllow_to_change_markers();
				} else {
					isAllowToChangeMarkers=false;

				}
			}
			if (isAllowToChangeMarkers) {
				DashboardItem positionItem = new DashboardItem();
				positionItem.itemId = "override_player_choice";
				positionItem.titleResId = provider.getString(
						"dashboard_marker_options_title", this);
				positionItem.subtitleResId = provider.getString(
						"dashboard_marker_options_subtitle", this);
				positionItem.iconResId = R.drawable.icon_score_card_setting;
				topList.add(positionItem);
			}
		}

		// The leaderboard, upload, rules-official, scorecards, tee-sheet and member-portal rows
		// exist only outside log-out-only mode.
		if (!showLogOutOnly) {
			leaderboard = new DashboardItem();
			leaderboard.itemId = "leaderboard";
			leaderboard.titleResId = provider.getString(
					"dashboard_leaderboard_title", this);
			leaderboard.subtitleResId = provider.getString(
					"dashboard_leaderboard_subtitle", this);
			leaderboard.iconResId = R.drawable.icon_leaderboard;
			leaderboard.targetIntent = new Intent(this, WebActivity.class);
			leaderboard.targetIntent.putExtra("com.alrilio.android.leaguegenius.extra.title",
					provider.getString("dashboard_leaderboard_title", this));
			leaderboard.targetIntent.putExtra(
					"com.alrilio.android.leaguegenius.extra.allow_landscape", true);
			leaderboard.targetIntent.putExtra("show_menu", true);
			// The leaderboard address is made by String.format with the league id as the only
			// argument filling GeniusApi.URL_LEAGUE_LEADERBOARD.
			leaderboard.targetIntent.setData(Uri.parse(String.format(
					GeniusApi.URL_LEAGUE_LEADERBOARD, GeniusActivity.mLeagueId)));
			topList.add(leaderboard);

			DashboardItem item = new DashboardItem();
			item.itemId = "upload_photo";
			item.titleResId = provider.getString("dashboard_upload_photo_title",
					this);
			item.subtitleResId = provider.getString(
					"dashboard_upload_photo_subtitle", this);
			item.iconResId = R.drawable.icon_upload_photo;
			topList.add(item);

			// The rules-official row depends only on the shared RulesOfficialRequiredData flag at
			// creation time; a tap opens a popup and, unlike the other service-less rows, leaves
			// the round table intact.
			if (RulesOfficialRequiredData.INSTANCE.getUseRulesOfficial()) {
				DashboardItem rulesOfficial = new DashboardItem();
				rulesOfficial.itemId = "request_rules_official";
				rulesOfficial.titleResId = provider.getString(
						"dashboard_rules_official_title", this);
				rulesOfficial.subtitleResId = provider.getString(
						"dashboard_rules_official_subtitle", this);
				rulesOfficial.iconResId = R.drawable.icon_rules_official;
				topList.add(rulesOfficial);
			}
			boolean isRealTimeModeOn;
			// Real-time mode counts as on whenever the response object is missing, and in the new
			// flow also when its value is null; only an explicit false hides the scorecards row.
			if (LoginActivity.isNewFlow) {
				isRealTimeModeOn = LoginActivity.ggid == null
						|| LoginActivity.ggid.getReal_time_mode() == null
						|| LoginActivity.ggid.getReal_time_mode();
			} else {
				isRealTimeModeOn = LoginActivity.ggidResponse == null
						|| LoginActivity.ggidResponse.real_time_mode;

			}
			// The scorecards row is left out for WLT, for player ggids (which get
			// digital_scorecards instead) and when real-time mode is off.
			if (!isWLT && !ggidType.equals("player") && isRealTimeModeOn)
			{
				DashboardItem item1 = new DashboardItem();
				item1.itemId = "scorecards";
				item1.titleResId = provider.getString("dashboard_scorecards_title",
						this);
				item1.subtitleResId = provider.getString(
						"dashboard_scorecards_subtitle", this);
				item1.iconResId = R.drawable.icon_digital_score_card;
				midList.add(item1);
			}

			DashboardItem item2 = new DashboardItem();
			item2.itemId = "teesheets";
			item2.titleResId = provider.getString("dashboard_tee_sheets_title",
					this);
			item2.subtitleResId = provider.getString(
					"dashboard_tee_sheets_subtitle", this);
			item2.iconResId = R.drawable.icon_teesheet;
			midList.add(item2);

			DashboardItem memberPortal = new DashboardItem();
			memberPortal.itemId = "member_portal";
			memberPortal.titleResId = provider.getString("dashboard_member_portal_title", this);
			memberPortal.subtitleResId = provider.getString("dashboard_member_portal_subtitle", this);
			memberPortal.iconResId = R.drawable.icon_member_portal;
			// The member-portal row carries an intent, so a tap goes through hideMenu and
			// handleMenuTarget instead of a service fetch.
			memberPortal.targetIntent = new Intent(this, MemberPortalActivity.class);
			midList.add(memberPortal);

		}

		// mCanManage is inherited from GeniusActivity; round settings appear only for managers
		// outside log-out-only mode.
		if (mCanManage && !showLogOutOnly) {
			DashboardItem item2 = new DashboardItem();
			item2.itemId = "round_settings";
			item2.titleResId = provider.getString("dashboard_round_settings_title", this);
			item2.subtitleResId = provider.getString("dashboard_round_settings_subtitle",	this);
			item2.iconResId = R.drawable.icon_settings;
			midList.add(item2);
		}

		Cursor c = getContentResolver().query(GeniusModel.League.CONTENT_URI,
				LeagueCheckQuery.Companion.getPROJECTION(), null, null, null);

		// the league list is only reachable when there is more than one league
		if (c != null && c.getCount() > 1) {
			// Tapping the league name performs a click on the list button, so both paths end in
			// hideMenu("quit").
			leagueName.setOnClickListener(this::onListButtonClick);
			c.close();
		} else {
			listBtn.setVisibility(View.GONE);
		}

		// The bottom row always has the id "logout", but its title differs by flow.
		// handleMenuTarget compares that title with the translated dashboard_exit_event text to
		// decide whether local data is cleared.
		DashboardItem d = new DashboardItem();
		d.itemId = "logout";

		final SharedPreferences d_prefs = getSharedPreferences(
				"react_club_app_data", Context.MODE_PRIVATE);
		boolean comesFromReact = d_prefs.getBoolean("comes_from_react", false);
		// In the north-America flow this row logs out to LoginActivity with was_logged_out.
		// Otherwise it exits the event, going to the new club app when the user came from it and
		// to HomeActivity when not.
		if (boolValue) {
			d.titleResId = provider.getString("dashboard_logout_title", this);
			d.iconResId = R.drawable.icon_logout;
			d.subtitleResId = provider.getString("dashboard_logout_subtitle",
					this);
			d.targetIntent = new Intent(this, LoginActivity.class);
			d.targetIntent.putExtra("was_logged_out", true);
		} else {
			d.titleResId = provider.getString("dashboard_exit_event", this);
			d.iconResId = R.drawable.icon_logout;
			d.subtitleResId = provider.getString("dashboard_logout_subtitle",
					this);
			if (comesFromReact) {
				Intent intent = setUpNewClubAppIntent();
				d.targetIntent = intent;
			} else {
				d.targetIntent = new Intent(this, HomeActivity.class);
			}
		}
		bottomList.add(d);

		// The source flag is "gg" for every package except one, which switches it to "usga"; it
		// selects the source parameter of the terms and privacy addresses.
		String s = "gg";// flag for GG vs USGA
		String usga = "usga";
		if (getPackageName().equals("com.golfgenius.android.usgatm")) {
			s = usga;
		}

		if (!showLogOutOnly) {
			DashboardItem item3 = new DashboardItem();
			item3.itemId = "terms";
			item3.titleResId = provider.getString("dashboard_terms_title", this);
			item3.iconResId = R.drawable.icon_terms;
			item3.subtitleResId = provider.getString("dashboard_terms_subtitle",
					this);
			item3.targetIntent = new Intent(this, WebActivity.class);
			item3.targetIntent.putExtra("com.alrilio.android.leaguegenius.extra.title",
					provider.getString("dashboard_terms_title", this));
			item3.targetIntent.putExtra("com.alrilio.android.leaguegenius.extra.allow_landscape",
					true);
			item3.targetIntent.putExtra("show_menu", true);
			item3.targetIntent.putExtra("log_out_only", showLogOutOnly);

			// The league_id parameter is appended only when the id is non-empty; with id "42" the
			// query ends "&request_source=mobile&league_id=42". A third package name takes
			// precedence over the source flag.
			if (getPackageName().equals("com.golfgenius.android.brs")) {
				item3.targetIntent.setData(Uri.parse(String.format(GeniusApi.BASE_URL
						+ "terms_and_conditions?source=brs&request_source=mobile"
						+ (GeniusActivity.mLeagueId.isEmpty() ? ""
						: "&league_id=" + GeniusActivity.mLeagueId))));
			} else if (s.equals("gg")) { // else (default)
				item3.targetIntent
						.setData(Uri.parse(String.format(GeniusApi.BASE_URL
								+ "terms_and_conditions?source=golfgenius&request_source=mobile"
								+ (GeniusActivity.mLeagueId == null
								|| GeniusActivity.mLeagueId.isEmpty() ? ""
								: "&league_id=" + GeniusActivity.mLeagueId))));
			} else if (s.equals(usga)) {
				item3.targetIntent
						.setData(Uri.parse(String.format(GeniusApi.BASE_URL
								+ "terms_and_conditions?source=usga&request_source=mobile"
								+ (GeniusActivity.mLeagueId.isEmpty() ? ""
								: "&league_id=" + GeniusActivity.mLeagueId))));
			}
			bottomList.add(item3);

			DashboardItem item4 = new DashboardItem();
			item4.itemId = "privacy";
			item4.titleResId = provider.getString("dashboard_privacy_title",
					this);
			item4.iconResId = R.drawable.icon_privacy;
			item4.subtitleResId = provider.getString(
					"dashboard_privacy_subtitle", this);
			item4.targetIntent = new Intent(this, WebActivity.class);
			item4.targetIntent.putExtra("com.alrilio.android.leaguegenius.extra.title",
					provider.getString("dashboard_privacy_title", this));
			item4.targetIntent.putExtra("com.alrilio.android.leaguegenius.extra.allow_landscape",
					true);
			item4.targetIntent.putExtra("show_menu", true);
			item4.targetIntent.putExtra("log_out_only", showLogOutOnly);

			if (getPackageName().equals("com.golfgenius.android.brs")) {
				item4.targetIntent.setData(Uri.parse(String.format(GeniusApi.BASE_URL
						+ "privacy_policy?source=brs&request_source=mobile"
						+ ((GeniusActivity.mLeagueId == null || GeniusActivity.mLeagueId
						.isEmpty()) ? "" : "&league_id="
						+ GeniusActivity.mLeagueId))));
			} else if (getPackageName().equals(
					"com.golfgenius.android.golf_canada")) {
				// One package name opens a fixed document address for privacy instead of the
				// server page.
				item4.targetIntent
						.setData(Uri.parse("https://files.example/docs/privacy-policy.pdf"));
			} else if (s.equals("gg")) { // else (default)
				item4.targetIntent
						.setData(Uri.parse(String.format(GeniusApi.BASE_URL
								+ "privacy_policy?source=golfgenius&request_source=mobile"
								+ ((GeniusActivity.mLeagueId == null || GeniusActivity.mLeagueId
								.isEmpty()) ? ""
								: "&league_id=" + GeniusActivity.mLeagueId))));
			} else if (s.equals(usga)) {
				item4.targetIntent
						.setData(Uri.parse(String.format(GeniusApi.BASE_URL
								+ "privacy_policy?source=usga&request_source=mobile"
								+ ((GeniusActivity.mLeagueId == null || GeniusActivity.mLeagueId
								.isEmpty()) ? ""
								: "&league_id=" + GeniusActivity.mLeagueId))));
			}
			bottomList.add(item4);

			// The contact-us row has no intent, so a tap runs the Intercom login in
			// onDashboardItemClick; whether it appears is decided by the application object.
			if (golfGeniusApplication.getShowContactUs()) {
				DashboardItem item5 = new DashboardItem();
				item5.itemId = "contact_us";
				item5.titleResId = provider.getString(
						"dashboard_contact_us_title", this);
				item5.iconResId = R.drawable.icon_contact_us;
				item5.subtitleResId = provider.getString(
						"dashboard_contact_us_subtitle", this);
				bottomList.add(item5);
			}

		}

		// The forward to RoundListActivity starts during onCreate, while the dashboard rows below
		// are still being built behind it.
		String forwardToRoundId = getIntent().getStringExtra(EXTRA_FORWARD_TO_ROUND_ID);
		if (forwardToRoundId != null && !forwardToRoundId.isEmpty()) {
			Intent intent = new Intent(this, RoundListActivity.class);
			intent.putExtra("com.alrilio.android.leaguegenius.extra.forward_to_round_id",
					forwardToRoundId);
			startGeniusActivity(intent);
		}

		SharedPreferences leaguePrefs = getSharedPreferences(
				LEAGUE_COLORS_PREFS, MODE_PRIVATE);
		// A null value skips the logo entirely. An empty string still goes to the fetcher and also
		// gets a gg_blue background, so the logo area is never left uncoloured.
		String brandedLogoUrl = leaguePrefs.getString("branded_logo_url", null);
		if (brandedLogoUrl != null) {
			mLeagueLogo = (ImageView) findViewById(R.id.league_logo_view);
			mLeagueLogo.bringToFront();

			ImageFetcher mLeagueImageFetcher = new ImageFetcher(
					DashboardActivity.this, 1000);
			mLeagueImageFetcher.loadImage(brandedLogoUrl, mLeagueLogo);
			if (brandedLogoUrl.isEmpty()) {
				mLeagueLogo.setBackground(new ColorDrawable(getResources()
						.getColor(R.color.gg_blue)));
			}
		}
		headerImage.setOnClickListener(new ActionClickRouter(this, 1));
		final LayoutInflater inflater = LayoutInflater
				.from(getApplicationContext());

		// Phones and tablets use different row layouts, matching the screen layouts chosen at the
		// top of onCreate.
		int resourceId = isTablet ? R.layout.tablet_dashboard_item
				: R.layout.dashboard_item_new;

		// Rows are inflated with attachToRoot false, so they get the container's layout params,
		// and are then added in list order.
		for (int i = 0; i < topList.size(); i++) {
			View root = inflater.inflate(resourceId, topItemLayout, false);
			root = getDashboardItem(root, topList.get(i));
			topItemLayout.addView(root);
		}
		for (int i = 0; i < midList.size(); i++) {
			View root = inflater.inflate(resourceId, midItemLayout, false);
			root = getDashboardItem(root, midList.get(i));
			midItemLayout.addView(root);
		}
		for (int i = 0; i < bottomList.size(); i++) {
			View root = inflater.inflate(resourceId, bottomItemLayout, false);
			root = getDashboardItem(root, bottomList.get(i));
			bottomItemLayout.addView(root);
		}
	}

	/**
	 * Fills one inflated row from an item. The ResId fields hold already translated text and the
	 * icon is a drawable id. The row gets the press highlight and routes its click to
	 * onDashboardItemClick with the same item.
	 */
	private View getDashboardItem(View root, DashboardItem item) {
		RelativeLayout layout = (RelativeLayout) root
				.findViewById(R.id.dashboard_item);

		TextView title = (TextView) root.findViewById(R.id.title);
		TextView subtitle = (TextView) root.findViewById(R.id.subtitle);
		ImageView image = (ImageView) root.findViewById(R.id.image);

		title.setText(item.titleResId);
		subtitle.setText(item.subtitleResId);
		image.setImageResource(item.iconResId);

		title.setTextColor(Color.WHITE);

		title.setTypeface(proximaNovaFont);
		title.setAllCaps(true);
		subtitle.setTypeface(proximaNovaFont);
		// The touch listener returns false, so the click listener still receives the tap after the
		// highlight.
		layout.setOnTouchListener((v, event) -> onItemTouch(layout, v, event));

		layout.setOnClickListener(v -> onDashboardItemClick(item, v));
		return root;
	}

	private void setItemBackground(RelativeLayout layout) {
		layout.setBackgroundColor(getResources().getColor(R.color.gg_blue,
				getTheme()));
	}

	/**
	 * On ACTION_DOWN the row turns light grey, and 200 ms later it returns to gg_blue through a
	 * Runnable posted to the view. The Thread object is only used as that Runnable and is never
	 * started, so the restore runs on the UI thread.
	 */
	private boolean onItemTouch(RelativeLayout layout, View v,
	                            MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			layout.setBackgroundColor(getResources().getColor(
					R.color.gg_menu_light_grey));

			layout.postDelayed(new Thread(() -> postToUiThread(layout)), 200);
		}

		return false;
	}

	// restores the item background on the UI thread after the press highlight
	private void postToUiThread(RelativeLayout layout) {
		runOnUiThread(() -> setItemBackground(layout));
	}

	/**
	 * Rows with an intent leave through hideMenu, unless the intent carries
	 * league_ggid_login_error equal to its own key, in which case only a toast is shown. Rows
	 * without an intent empty the round table (except rules official), set requestNo to 1 and
	 * dispatch on itemId.
	 */
	private void onDashboardItemClick(DashboardItem item, View v) {
		if (item.targetIntent != null) {
			String errorKey = "league_ggid_login_error";
			if (item.targetIntent.getStringExtra(errorKey) != null) {
				if (item.targetIntent.getStringExtra(errorKey).equals(
						errorKey)) {
					Toast toast = Toast.makeText(getApplicationContext(),
							TranslationsStringsProvider.INSTANCE
									.getString("league_ggid_logged_in", this),
							Toast.LENGTH_LONG);
					toast.show();
				}
			} else {
				hideMenu(item);
			}

		} else {
			if (mDatabaseHelper == null)
				mDatabaseHelper = new GeniusDatabase(getApplicationContext());
			// Emptying the round table first means the row counts that onServiceResult reads
			// describe only the fetch that is about to start.
			if (!item.itemId.equals("request_rules_official")) {
				SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
				db.execSQL("DELETE FROM round");
			}
			// requestNo must be 1 before startGeniusTask so that the progress dialog and follow-up
			// routing in onServiceResult apply to this request.
			requestNo = 1;
			switch (item.itemId) {

			// Fetches league rounds in teesheets mode; the teesheets branch of onServiceResult
			// then opens one tee sheet or the round list.
			case "teesheets":
				clickSource = "teesheets";
				Intent i = new Intent(getApplicationContext(),
						GeniusService.class);
				i.setAction("com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_ROUNDS");
				i.putExtra(
						"com.alrilio.android.leaguegenius.extra.LEAGUE_ID",
						GeniusActivity.mLeagueId);

				i.putExtra(
						"com.alrilio.android.leaguegenius.extra.ROUND_MODE", "teesheets");
				startGeniusTask(i);

				break;

			case "round_settings":
				Log.v("DashboardActivity","lalal");
				clickSource = "settings_launch_shows";
				Intent i2 = new Intent(getApplicationContext(),
						GeniusService.class);
				i2.setAction("com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_ROUNDS");
				i2
						.putExtra(
								"com.alrilio.android.leaguegenius.extra.LEAGUE_ID",
								GeniusActivity.mLeagueId);
				i2.putExtra(
						"com.alrilio.android.leaguegenius.extra.ROUND_MODE", "settings");

				startGeniusTask(i2);

				break;
			case "enter_scores":
				if (isWLT) {
					startActivity(item.targetIntent);
				} else {
					clickSource = "scores";

					// Player ggids go straight to digital score entry with no fetch. For other
					// types the league id is refreshed from the intent and rounds are fetched in
					// scores mode with mobile set to "on".
					String ggidType = mGgidTypePrefs.getString("ggid_type", "");
					if (ggidType.equals("player")) {

						goToDigitalScorecardEnterScores();
					} else {
						if (getIntent()
								.getStringExtra("com.alrilio.android.leaguegenius.extra.league_id") != null
								&& !getIntent().getStringExtra("com.alrilio.android.leaguegenius.extra.league_id")
								.isEmpty()) {
							// This writes the shared static league id, so every later address and
							// extra built from mLeagueId uses the value taken from the intent
							// here.
							GeniusActivity.mLeagueId = getIntent()
									.getStringExtra("com.alrilio.android.leaguegenius.extra.league_id");
						} else {
							GeniusActivity.mLeagueId = getIntent()
									.getStringExtra("league_id");
						}

						Intent i1 = new Intent(getApplicationContext(),
								GeniusService.class);
						// Set before the fetch so that GgidActivity knows foursomes are being
						// loaded by this path.
						GgidActivity.foursomesAreFetched = true;
						i1.putExtra("mobile", "on");
						i1.setAction("com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_ROUNDS");
						i1
								.putExtra(
										"com.alrilio.android.leaguegenius.extra.LEAGUE_ID",
										GeniusActivity.mLeagueId);
						i1.putExtra(
								"com.alrilio.android.leaguegenius.extra.ROUND_MODE", "scores");
						startGeniusTask(i1);
					}
				}
				break;

			// Same round fetch as score entry but with mobile "off"; the scorecards branch of
			// onServiceResult opens ScorecardActivity or the round list.
			case "scorecards":
				clickSource = "scorecards";

				Intent i3 = new Intent(getApplicationContext(),
						GeniusService.class);
				i3.putExtra("mobile", "off");
				i3.setAction("com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_ROUNDS");
				i3.putExtra(
						"com.alrilio.android.leaguegenius.extra.LEAGUE_ID",
						GeniusActivity.mLeagueId);
				i3.putExtra(
						"com.alrilio.android.leaguegenius.extra.ROUND_MODE", "scores");
				startGeniusTask(i3);

				break;
			// Uses the forward-to round id when the intent has a non-empty one and the stored
			// digital-scorecard round id otherwise, then logs in to Intercom with this activity as
			// the status callback.
			case "contact_us":
				String forwardToRoundID = getIntent().getStringExtra(EXTRA_FORWARD_TO_ROUND_ID);
				final String curentRoundId;
				if (forwardToRoundID == null || forwardToRoundID.isEmpty()) {
					curentRoundId = roundId;
				} else {
					curentRoundId = forwardToRoundID;
				}
				golfGeniusApplication.loginIntercom(GeniusActivity.mLeagueId,
						curentRoundId, this);
				break;
			case "logout":
				Intent i4 = item.targetIntent;
				i4.putExtra("com.alrilio.android.leaguegenius.extra.league_id",
						GeniusActivity.mLeagueId);
				i4.putExtra("com.alrilio.android.leaguegenius.extra.league_name",
						GeniusActivity.mLeagueName);
				i4.putExtra("com.alrilio.android.leaguegenius.extra.can_manage", mCanManage);
				i4.putExtra("com.alrilio.android.leaguegenius.extra.extra_league_ggid_login",
						mExtraLeagueGgidLogin);
				i4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i4);
				break;
			case "digital_scorecards":
				clickSource = "digital_scorecards";
				goToReview();
				break;

			case "override_player_choice":
				clickSource = "override_player_choice";

				goToDigitalScorecardPlayerChoice();
				break;
			case "request_rules_official":
				displayRulesOfficialPopup();
				break;
			// Fetches league albums; the albums branch of onServiceResult chooses between the
			// album list and direct photo upload.
			case "upload_photo":
				clickSource = "albums";

				Intent i5 = new Intent(getApplicationContext(),
						GeniusService.class);
				i5.setAction("com.alrilio.android.genius.action.FETCH_LEAGUE_ALBUMS");
				i5.putExtra(
						"com.alrilio.android.leaguegenius.extra.LEAGUE_ID",
						GeniusActivity.mLeagueId);
				startGeniusTask(i5);
				break;
			}
		}
	}

	/**
	 * The popup gets the league id, the league_colors intent extra (gg_light_green when absent)
	 * and the most recent session cookie from GeniusApi.
	 */
	private void displayRulesOfficialPopup() {
		String cookie = GeniusApi.getRecentSessionCookie(this);
		int leagueColors = getIntent().getIntExtra(
				"league_colors",
				getColor(R.color.gg_light_green));
		RulesOfficialPopup popup = new RulesOfficialPopup(
				GeniusActivity.mLeagueId, leagueColors, cookie);
		popup.show(getSupportFragmentManager(), "rules_official_fragment_tag");
	}

	/**
	 * The default colour is usga_blue for one package name and gg_light_green otherwise, and a
	 * league_colors extra on the intent overrides both before ScoreReviewActivity starts.
	 */
	private void goToReview() {
		int color = 0;
		if (getPackageName().equals("com.golfgenius.android.usgatm")) {
			color = getResources().getColor(R.color.usga_blue, getTheme());
		} else {
			color = getResources().getColor(R.color.gg_light_green, getTheme());
		}

		Intent intent = new Intent(this, ScoreReviewActivity.class);

		intent.putExtra("league_name",
				GeniusActivity.mLeagueName);
		intent.putExtra("league_colors", getIntent()
				.getIntExtra("league_colors", color));

		startGeniusActivity(intent);
	}

	/**
	 * Score entry opens only when the stored real-time mode is true, carrying the stored round and
	 * player ids; otherwise a toast says scoring stations are not enabled.
	 */
	private void goToDigitalScorecardEnterScores() {
		int color = 0;
		if (getPackageName().equals("com.golfgenius.android.usgatm")) {
			color = getResources().getColor(R.color.usga_blue);
		} else {
			color = getResources().getColor(R.color.gg_light_green);
		}

		if (digitalScorecardRealTimeMode) {
			Intent intent = new Intent(this,
					DigitalScorecardsEnterScoresActivity.class);
			intent.putExtra("league_name",
					GeniusActivity.mLeagueName);
			intent.putExtra("league_colors", getIntent()
					.getIntExtra("league_colors", color));
			intent.putExtra("round_id", roundId);
			intent.putExtra("player_id", currentPlayerId);
			startGeniusActivity(intent);
		} else {
			Toast toast = Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("scoring_stations_not_enabled_message", this), Toast.LENGTH_LONG);
			toast.show();
		}
	}

	/**
	 * Reads marker data from the same source order as onCreate's marker permission. requireNonNull
	 * throws for a missing player or scorecard id; the exception is logged, and because isPlayer
	 * is set last, nothing is started in that case.
	 */
	private void goToDigitalScorecardPlayerChoice() {
		Intent intent = new Intent(this, PlayerChoiceActivity.class);
		int numberOfMarkers = -1;
		String playerId = "";
		String digitalScorecardId = "";
		boolean isPlayer = false;
		try {
			if (LoginActivity.isNewFlow && LoginActivity.ggid != null) {
				intent.putExtra("ggid_response", LoginActivity.ggid);
				numberOfMarkers = LoginActivity.ggid.getNumber_of_markers();
				playerId = Objects.requireNonNull(LoginActivity.ggid.getPlayer_id());
				digitalScorecardId = Objects.requireNonNull(LoginActivity.ggid.getDigital_scorecard_id());
				isPlayer = true;
			} else if (LoginActivity.ggidResponse != null) {
				intent.putExtra("ggid_response", LoginActivity.ggidResponse);
				numberOfMarkers = LoginActivity.ggidResponse.number_of_markers;
				playerId = LoginActivity.ggidResponse.player_id;
				digitalScorecardId = LoginActivity.ggidResponse.digital_scorecard_id;
				isPlayer = true;
			} else if (LoginActivity.ggid != null) {
				intent.putExtra("ggid_response", LoginActivity.ggid);
				numberOfMarkers = LoginActivity.ggid.getNumber_of_markers();
				playerId = Objects.requireNonNull(LoginActivity.ggid.getPlayer_id());
				digitalScorecardId = Objects.requireNonNull(LoginActivity.ggid.getDigital_scorecard_id());
				isPlayer = true;
			}
		} catch (Exception e) {
			Log.e("dashboard", String.valueOf(e.getMessage()));
		}

		if (isPlayer) {
			intent.putExtra("number_of_markers", numberOfMarkers);
			intent.putExtra("round_id", roundId);
			intent.putExtra("player_id", playerId);
			intent.putExtra("digital_scorecard_id", digitalScorecardId);
			intent.putExtra("override_player_choice", true);
			startGeniusActivity(intent);
		}

	}

	/**
	 * Shrinks the root with a circular clip centred on the view's left and top edges, from the
	 * diagonal radius down to 0 over 500 ms. For a 1080x1920 view the start radius is hypot(1080,
	 * 1920) = 2202.
	 */
	private void hideMenu(Object o) {
		final Object target = o;

		// previously visible view
		final View myView = layout;

		// get the center for the clipping circle
		int cx = myView.getLeft();
		int cy = myView.getTop();

		// get the initial radius for the clipping circle
		int initialRadius = (int) Math.hypot(myView.getWidth(),
				myView.getHeight());

		// create the animation (the final radius is zero)
		Animator anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy,
				initialRadius, 0);

		anim.setDuration(500);

		Runnable r = () -> handleMenuTarget(target);
		// The target runs after 400 ms, before the 500 ms animation ends, so the next screen
		// starts while the menu is still closing.
		myView.postDelayed(r, 400);
		anim.start();

	}

	/**
	 * Dispatches on exact type. null finishes, after first opening LeagueListActivity when the
	 * intent has onlyOneLeague. A DashboardItem starts its intent in a fresh task, a String opens
	 * LeagueListActivity, GgidActivity.class opens GgidActivity with the login response, and an
	 * Intent is started as given.
	 */
	private void handleMenuTarget(final Object target) {
		if (target == null) {
			// check if there was only one league and went to list
			if (getIntent().getBooleanExtra("onlyOneLeague", false)) {
				Intent intent = new Intent(getApplicationContext(),
						LeagueListActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			finish();
		} else if (target.getClass() == DashboardItem.class) {
			DashboardItem item = (DashboardItem) target;
			// The exit-event row is recognised by its translated title. On exit, the foursome and
			// tee tables are emptied, the whole isWLT preferences file is cleared and Intercom is
			// logged out before the target starts.
			if (item.titleResId.equals(TranslationsStringsProvider.INSTANCE
					.getString("dashboard_exit_event", this))) {
				if (mDatabaseHelper == null) {
					mDatabaseHelper = new GeniusDatabase(this);
				}
				SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
				db.execSQL("DELETE FROM foursome");
				db.execSQL("DELETE FROM tee");

				SharedPreferences prefs = this.getSharedPreferences("isWLT", Context.MODE_PRIVATE);
				prefs.edit().clear().apply();

				golfGeniusApplication.logoutIntercom();
			}
			// setFlags replaces any flags already on the item's intent, so the final flags are
			// CLEAR_TASK and NEW_TASK.
			item.targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			item.targetIntent
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startGeniusActivity(item.targetIntent);
		} else if (target.getClass() == String.class) {
			Intent intent = new Intent(getApplicationContext(),
					LeagueListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (target == GgidActivity.class) {
			Intent intent = new Intent(getApplicationContext(),
					GgidActivity.class);
			// The new flow passes the ggid object and the older flow passes ggidResponse under the
			// same extra key.
			if (LoginActivity.isNewFlow) {
				intent.putExtra("ggid_response",
						LoginActivity.ggid);
			} else {
				intent.putExtra("ggid_response",
						LoginActivity.ggidResponse);
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else if (target.getClass() == Intent.class) {
			Intent intent = (Intent) target;
			startGeniusActivity(intent);

		}
	}


	/**
	 * Result 3 shows a blocking, non-cancelable loading dialog for a row-tap request. Result 4
	 * routes on requestNo and clickSource, and every branch that opens a screen or shows a toast
	 * dismisses that dialog inside try/catch.
	 */
	@Override
	public void onServiceResult(ServiceTask service, int result,
	                            Bundle extras) {
		super.onServiceResult(service, result, extras);

		switch (result) {
			case 3:
				if (requestNo == 1) {
					mProgressDialog = ProgressDialog.show(
							DashboardActivity.this,
							null,
							TranslationsStringsProvider.INSTANCE.getString(
									"loading", this), true, false);
				}
				break;

			case 4:
				if (requestNo == 1) {
					switch (clickSource) {
						case "albums":
							Cursor album_cursor = getContentResolver().query(
									GeniusModel.Album.CONTENT_URI,
									AlbumListActivity.AlbumQuery.PROJECTION, null,
									null, "album_id DESC");

							// An album count other than one opens AlbumListActivity; exactly one
							// album opens UploadPhotoActivity with the id read from column 2 of
							// the first row.
							if (album_cursor != null) {
								if (album_cursor.getCount() != 1) {
									Intent intent = new Intent(
											DashboardActivity.this,
											AlbumListActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									try {
										mProgressDialog.dismiss();
									} catch (Exception e) {
									}
									hideMenu(intent);
								} else if (album_cursor.getCount() == 0) {
									Toast toast = Toast
											.makeText(
													DashboardActivity.this,
													TranslationsStringsProvider.INSTANCE
															.getString(
																	"albums_empty",
																	this),
													Toast.LENGTH_SHORT);
									toast.show();
									try {
										mProgressDialog.dismiss();
									} catch (Exception e) {
									}
								} else {
									if (album_cursor.moveToFirst()) {

										// start upload photo activity
										String album_id = album_cursor.getString(2);
										Intent intent = new Intent(
												DashboardActivity.this,
												UploadPhotoActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.putExtra(
												"album_id",
												album_id);
										try {
											mProgressDialog.dismiss();
										} catch (Exception e) {
										}
										hideMenu(intent);
									}
								}
								album_cursor.close();
							}
							break;
						// Round settings do not look at the fetched rows; they always open
						// RoundSettingsActivity after the fetch.
						case "settings_launch_shows": {
							Intent intent = new Intent(DashboardActivity.this,
									RoundSettingsActivity.class);

							try {
								mProgressDialog.dismiss();
							} catch (Exception e) {
							}
							hideMenu(intent);
							break;
						}

						// A single round arriving from the league list triggers a round-detail
						// fetch with requestNo 2; otherwise its foursomes are loaded through the
						// view model. No rounds shows a toast, and several open RoundListActivity
						// in enter_scores mode.
						case "scores":
							// round_cursor
							Cursor round_cursor = getContentResolver().query(
									GeniusModel.Round.CONTENT_URI,
									RoundListActivity.RoundQuery.PROJECTION, null,
									null, null);

							if (round_cursor != null) {
								if (round_cursor.moveToFirst()
										&& round_cursor.getCount() == 1) {
									String roundid = round_cursor.getString(1);

									if (getIntent().getBooleanExtra(
											"prev_activity_leagueList",
											false)) {
										requestNo = 2;
										Intent i1 = new Intent(
												DashboardActivity.this,
												GeniusService.class);

										i1.setAction("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL");
										i1.putExtra(
												"com.alrilio.android.leaguegenius.extra.ROUND_ID",
												roundid);
										i1.putExtra(
												"fetch_source",
												"foursomes_activity");
										startGeniusTask(i1);

									} else {
										// getFoursomes moves requestNo to 3, so that task's
										// results are ignored here, and the view model call then
										// drives navigation through onFoursomesLoaded.
										getFoursomes(roundid);
										mFoursomeViewModel.init(roundid, true);
										mFoursomeViewModel.callFoursomes();
									}
									round_cursor.close();
								} else {
									if (round_cursor.getCount() == 0) {

										Toast toast = Toast
												.makeText(
														DashboardActivity.this,
														TranslationsStringsProvider.INSTANCE
																.getString(
																		"rounds_empty",
																		this),
														Toast.LENGTH_SHORT);
										toast.show();
										try {
											mProgressDialog.dismiss();
										} catch (Exception e) {
											Log.v(TAG, e.getMessage());
										}
										round_cursor.close();
									} else {

										// start list_of_rounds activity
										Intent intent = new Intent(
												DashboardActivity.this,
												RoundListActivity.class);
										intent.putExtra(
												"click_source",
												"enter_scores");
										intent.putExtra(
												"com.alrilio.android.leaguegenius.extra.league_id",
												GeniusActivity.mLeagueId);
										intent.putExtra(
												"com.alrilio.android.leaguegenius.extra.league_name",
												GeniusActivity.mLeagueName);
										intent.putExtra(
												"com.alrilio.android.leaguegenius.extra.can_manage",
												mCanManage);
										intent.putExtra(
												DashboardActivity.EXTRA_DISPLAY_HOME_AS_UP,
												logoutOrBack);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										hideMenu(intent);
										try {
											mProgressDialog.dismiss();
										} catch (Exception e) {
										}
									}

								}
							}
							break;
						// A single round opens its tee sheet in WebActivity, with an address
						// formatted from the league id and the round id in column 1. No rounds
						// shows a toast, and several open RoundListActivity with
						// forward_to_teesheet set.
						case "teesheets":
							// round_cursor
							Cursor ts_round_cursor = getContentResolver().query(
									GeniusModel.Round.CONTENT_URI,
									RoundListActivity.RoundQuery.PROJECTION, null,
									null, null);

							if (ts_round_cursor != null) {
								if (ts_round_cursor.getCount() == 1) {
									if (ts_round_cursor.moveToFirst()) {
										String roundid = ts_round_cursor
												.getString(1);
										String name = ts_round_cursor.getString(2);
										// open the tee sheet
										Intent intent = new Intent(
												DashboardActivity.this,
												WebActivity.class);
										intent.putExtra("com.alrilio.android.leaguegenius.extra.title",
												name);
										intent.putExtra("show_menu",
												true);
										intent.putExtra(
												"com.alrilio.android.leaguegenius.extra.allow_landscape",
												true);
										intent.setData(Uri.parse(String.format(
												GeniusApi.URL_TEESHEET,
												GeniusActivity.mLeagueId,
												roundid)));
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										try {
											mProgressDialog.dismiss();
										} catch (Exception e) {
										}
										hideMenu(intent);
									}
								} else {

									if (ts_round_cursor.getCount() == 0) {

										Toast toast = Toast
												.makeText(
														DashboardActivity.this,
														TranslationsStringsProvider.INSTANCE
																.getString(
																		"no_rounds_alert",
																		this),
														Toast.LENGTH_SHORT);
										toast.show();
										try {
											mProgressDialog.dismiss();
										} catch (Exception e) {
										}
									} else {
										// start list_of_rounds activity
										Intent intent = new Intent(
												DashboardActivity.this,
												RoundListActivity.class);
										intent.putExtra(
												"com.alrilio.android.leaguegenius.extra.forward_to_teesheet",
												true);
										intent.putExtra(
												"click_source",
												"teesheets");
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										try {
											mProgressDialog.dismiss();
										} catch (Exception e) {
										}
										hideMenu(intent);
									}

								}
								ts_round_cursor.close();
							}
							break;
						case "scorecards":
							// round_cursor
							Cursor sc_round_cursor = getContentResolver().query(
									GeniusModel.Round.CONTENT_URI,
									RoundListActivity.RoundQuery.PROJECTION, null,
									null, null);

							if (sc_round_cursor != null) {
								if (sc_round_cursor.getCount() == 1) {
									if (sc_round_cursor.moveToFirst()) {
										// Column 6 is read as a long and turned into a string, so
										// a stored 1 is sent as "1".
										mRealTimeMode = String
												.valueOf(sc_round_cursor.getLong(6));
										String roundid = sc_round_cursor
												.getString(1);
										String name = sc_round_cursor.getString(2);
										// start scorecard activity
										Intent intent = new Intent(
												DashboardActivity.this,
												ScorecardActivity.class);
										intent.putExtra(
												"com.alrilio.android.leaguegenius.extra.round_id",
												roundid);
										intent.putExtra(
												"real_time_mode",
												mRealTimeMode);
										intent.putExtra(
												"com.alrilio.android.leaguegenius.extra.round_name",
												name);
										intent.putExtra(
												"com.alrilio.android.leaguegenius.extra.auto_select_first_editable",
												true);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										try {
											mProgressDialog.dismiss();
										} catch (Exception e) {
										}
										hideMenu(intent);

									}
								} else {

									if (sc_round_cursor.getCount() == 0) {

										Toast toast = Toast
												.makeText(
														DashboardActivity.this,
														TranslationsStringsProvider.INSTANCE
																.getString(
																		"no_rounds_alert",
																		this),
														Toast.LENGTH_SHORT);
										toast.show();
										try {
											mProgressDialog.dismiss();
										} catch (Exception e) {
										}
									} else {
										// start list_of_rounds activity
										Intent intent = new Intent(
												DashboardActivity.this,
												RoundListActivity.class);
										intent.putExtra(
												"click_source",
												"scorecards");
										try {
											mProgressDialog.dismiss();
										} catch (Exception e) {
										}
										hideMenu(intent);
									}

								}

								sc_round_cursor.close();
							}
							break;
					}
				} else if (requestNo == 2) {
					Cursor dashboard_round_cursor = getContentResolver().query(
							GeniusModel.Round.CONTENT_URI,
							RoundListActivity.RoundQuery.PROJECTION, "", null, null);
					String roundid = "";

					if (dashboard_round_cursor != null
							&& dashboard_round_cursor.moveToFirst()
							&& dashboard_round_cursor.getCount() == 1)
						roundid = dashboard_round_cursor.getString(1);

					Cursor cursor = getContentResolver().query(
							GeniusModel.Foursome.CONTENT_URI,
							FoursomesActivity.ScoreQuery.PROJECTION_F, "", null, null);

					if (cursor != null) {
						// Exactly one foursome and one round lead straight to scoring; the screen
						// depends on how many comma-separated values the first player row holds.
						if (cursor.moveToFirst() && cursor.getCount() == 1) {
							if (dashboard_round_cursor != null) {
								if (dashboard_round_cursor.moveToFirst()
										&& dashboard_round_cursor.getCount() == 1) {
									// retrieve data for current grouping
									String foursomeid = cursor.getString(0);
									int last_hole_mobile = cursor.getInt(3);
									int shotgun_hole = cursor.getInt(4);
									String teeid = cursor.getString(2);// third
									// column
									// is tee_id

									// retrieve player data to check the
									// scorecard length
									Cursor players_cursor = getContentResolver()
											.query(GeniusModel.Player.CONTENT_URI,
													FoursomesActivity.ScoreQuery.PROJECTION_P, null, null,
													null);

									if (players_cursor != null
											&& players_cursor.moveToFirst()) {
										String namedata = players_cursor.getString(0);
										// Splitting on commas counts the entries, so "a,b,c" gives
										// 3. More than 21 entries opens SelectScorecardActivity
										// with the hole labels of the foursome's tee; otherwise
										// EnterScoresPagerActivity opens.
										String[] namearray = namedata.split(",");
										if (namearray.length > 21) {
											Cursor hl_cursor = getContentResolver()
													.query(GeniusModel.Tee.CONTENT_URI,
															FoursomesActivity.ScoreQuery.PROJECTION_T,
															"tee_id=" + teeid,
															null, null);

											if (hl_cursor != null
													&& hl_cursor.moveToFirst()) {
												// retrieve data for all holes used
												// in foursome (full course length)
												String holelabels = hl_cursor.getString(0);

												// start scorecard activity
												Intent intent = new Intent(
														DashboardActivity.this,
														SelectScorecardActivity.class);
												intent.putExtra(
														"com.alrilio.android.leaguegenius.extra.round_id",
														roundid);
												intent.putExtra(
														"com.alrilio.android.leaguegenius.extra.foursome_id",
														foursomeid);
												intent.putExtra(
														"com.alrilio.android.leaguegenius.extra.last_hole_mobile",
														last_hole_mobile);
												intent.putExtra(
														"com.alrilio.android.leaguegenius.extra.shotgun_hole",
														shotgun_hole);
												intent.putExtra(
														"com.alrilio.android.leaguegenius.extra.hole_labels",
														holelabels);
												intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
												intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												intent.putExtra(
														"real_time_mode",
														mRealTimeMode);
												try {
													mProgressDialog.dismiss();
												} catch (Exception e) {
												}
												hideMenu(intent);
											}
										} else {
											Intent intent = new Intent(
													DashboardActivity.this,
													EnterScoresPagerActivity.class);
											intent.putExtra(
													"round_id",
													roundid);
											intent.putExtra(
													"foursome_id",
													foursomeid);

											intent.putExtra(
													"scorecard_number",
													0);

											intent.putExtra(
													"league_id",
													GeniusActivity.mLeagueId);

											// this is foursome from ggid
											intent.putExtra("is_foursome_ggid",
													true);
											// The pager receives one more than the stored last
											// hole, so a last_hole_mobile of 8 is sent as 9.
											intent.putExtra(
													"last_hole",
													(last_hole_mobile + 1));

											intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
											intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											try {
												mProgressDialog.dismiss();
											} catch (Exception e) {
											}
											hideMenu(intent);
										}
									}
								}
								dashboard_round_cursor.close();
							}
						} else {

							// No foursomes shows a toast; several foursomes open
							// FoursomesActivity, but only when exactly one round row is present.
							if (cursor.getCount() == 0) {
								Toast toast = Toast.makeText(
										DashboardActivity.this,
										TranslationsStringsProvider.INSTANCE
												.getString("no_foursomes", this),
										Toast.LENGTH_SHORT);
								toast.show();
								try {
									mProgressDialog.dismiss();
								} catch (Exception e) {
								}

							} else {
								// start list_of_foursomes activity
								if (dashboard_round_cursor != null
										&& dashboard_round_cursor.moveToFirst()
										&& dashboard_round_cursor.getCount() == 1) {
									GgidActivity.foursomesAreFetched = true;
									roundid = dashboard_round_cursor.getString(1);
									String name = dashboard_round_cursor
											.getString(2);
									Intent intent = new Intent(
											DashboardActivity.this,
											FoursomesActivity.class);
									intent.putExtra("com.alrilio.android.leaguegenius.extra.round_id",
											roundid);
									intent.putExtra("com.alrilio.android.leaguegenius.extra.title",
											name);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

									try {
										mProgressDialog.dismiss();
									} catch (Exception e) {
									}
									hideMenu(intent);
								}
							}
						}

						cursor.close();
					}
				}
				break;
		}
	}

	/**
	 * Starts a round-detail fetch with fetch_source foursomes_activity and sets requestNo to 3, so
	 * onServiceResult ignores this task's result 3 and result 4 while the view model loads the
	 * foursomes.
	 */
	private void getFoursomes(String roundId) {
		// select foursome

		requestNo = 3;

		Intent i = new Intent(this, GeniusService.class);

		i.setAction("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL");
		i.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", roundId);
		i.putExtra("fetch_source",
				"foursomes_activity");

		startGeniusTask(i);
	}

	/**
	 * Runs with the foursome list from the view model: it dismisses the dialog, shows a toast for
	 * an empty list, opens scoring for one foursome and the foursome list for several. The round
	 * id comes from the view model, and the round name from the single round row.
	 */
	private void onFoursomesLoaded(List<RetrofitFoursome> foursomes) {
		try {
			mProgressDialog.dismiss();
		} catch (Exception e) {
			Log.v(TAG, e.getMessage());
		}


		String round_id = mFoursomeViewModel.getRoundId();

		if (foursomes.isEmpty()) {
			Toast toast = Toast.makeText(
					DashboardActivity.this,
					TranslationsStringsProvider.INSTANCE.getString(
							"no_foursomes", this),
					Toast.LENGTH_SHORT);
			toast.show();
		} else if (foursomes.size() == 1) {

			Cursor round_cursor = getContentResolver().query(
					GeniusModel.Round.CONTENT_URI,
					RoundListActivity.RoundQuery.PROJECTION, null,
					null, null);

			FoursomeModel foursomeModel =
					foursomes.get(0).getFoursome();
			if (round_cursor != null && round_cursor.moveToFirst() && round_cursor.getCount() == 1) {

				String foursome_id = foursomeModel.getId();
				// Integer.parseInt throws NumberFormatException if the model holds a hole value
				// that is not a decimal number.
				int last_hole_mobile = Integer.parseInt(foursomeModel.getLast_hole_mobile());
				int shotgun_hole = Integer.parseInt(foursomeModel.getShotgun_hole());

				Intent intent;
				// The first player's score count decides the screen: more than 21 scores opens
				// SelectScorecardActivity, while no players or 21 or fewer scores open
				// EnterScoresPagerActivity.
				if (!foursomeModel.getPlayers().isEmpty() && foursomeModel.getPlayers().get(0).getScores().size() > 21) {
					intent = new Intent(DashboardActivity.this, SelectScorecardActivity.class);
					intent.putExtra("com.alrilio.android.leaguegenius.extra.round_id", round_id);
					intent.putExtra("com.alrilio.android.leaguegenius.extra.foursome_id", foursome_id);
					intent.putExtra("com.alrilio.android.leaguegenius.extra.last_hole_mobile",
							last_hole_mobile);
					intent.putExtra("com.alrilio.android.leaguegenius.extra.shotgun_hole", shotgun_hole);
					intent.putExtra("real_time_mode",
							mRealTimeMode);

				} else {
					intent = new Intent(
							DashboardActivity.this,
							EnterScoresPagerActivity.class);
					intent.putExtra("round_id", round_id);
					intent.putExtra("foursome_id", foursome_id);
					intent.putExtra("scorecard_number", 0);
					intent.putExtra("is_foursome_ggid", true);
					intent.putExtra("last_hole", last_hole_mobile + 1);
					intent.putExtra("league_id", GeniusActivity.mLeagueId);

				}
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// setFlags replaces the NEW_TASK added just before, and the next line adds it
				// back, so the result is CLEAR_TASK plus NEW_TASK.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				// A single foursome starts its screen directly without the closing animation,
				// while the several-foursome case below goes through hideMenu.
				startGeniusActivity(intent);

				round_cursor.close();
			}
		} else {
			Cursor round_cursor = getContentResolver().query(
					GeniusModel.Round.CONTENT_URI,
					RoundListActivity.RoundQuery.PROJECTION, null,
					null, null);

			if (round_cursor != null && round_cursor.moveToFirst() && round_cursor.getCount() == 1) {
				GgidActivity.foursomesAreFetched = true;
				String name = round_cursor.getString(2);
				Intent intent = new Intent(
						DashboardActivity.this,
						FoursomesActivity.class);
				intent.putExtra("com.alrilio.android.leaguegenius.extra.round_id",
						round_id);
				intent.putExtra("com.alrilio.android.leaguegenius.extra.title",
						name);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				hideMenu(intent);

				round_cursor.close();
			}
		}
	}

	/**
	 * Static entry points for the router classes, which hold only the activity.
	 */
	public static void invokeHeaderClick(DashboardActivity activity, View v) {
		activity.onHeaderClick(v);
	}

	public static void invokeFoursomesLoaded(DashboardActivity activity, List<RetrofitFoursome> foursomes) {
		activity.onFoursomesLoaded(foursomes);
	}

	public static boolean invokeItemTouch(DashboardActivity activity, RelativeLayout layout, View v,
	                                      MotionEvent event) {
		return activity.onItemTouch(layout, v, event);
	}

	public static void invokeDashboardItemClick(DashboardActivity activity, DashboardItem item, View v) {
		activity.onDashboardItemClick(item, v);
	}

	/**
	 * The String target makes handleMenuTarget open LeagueListActivity with CLEAR_TOP.
	 */
	private void onQuitClick(View v) {
		hideMenu("quit");
	}

	private void onListButtonClick(View view) {
		listBtn.performClick();
	}

	/**
	 * Matches onBackPressed except that player ggids always finish through hideMenu(null), and it
	 * does not run the default back behaviour first.
	 */
	private void onHeaderClick(View v) {
		mGgidTypePrefs = getSharedPreferences("ggid_type_prefs", MODE_PRIVATE);
		String ggidType = mGgidTypePrefs.getString("ggid_type", "");

		if (ggidType.equals("league")) {
			hideMenu(leaderboard);
		} else if (ggidType.equals("player")) {
			hideMenu(null);
		} else {
			if (showLogOutOnly) {
				hideMenu(GgidActivity.class);
			} else {
				hideMenu(null);
			}
		}
	}

	/**
	 * Mirror of hideMenu: the clip grows from radius 0 to the view's diagonal at the same top-left
	 * centre over 600 ms, with no follow-up action.
	 */
	private void viewMenu() {
		// previously invisible view
		final View myView = layout;

		// get the center for the clipping circle
		int cx = myView.getLeft();
		int cy = myView.getTop();

		// get the final radius for the clipping circle
		int finalRadius = (int) Math.hypot(myView.getWidth(),
				myView.getHeight());

		// create the animator for this view (the start radius is zero)
		Animator anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy,
				0, finalRadius);
		anim.setDuration(600);
		// start the animation
		anim.start();

	}

	/**
	 * Any exception from building or starting the reveal is dropped, so onResume never fails
	 * because of the animation.
	 */
	private void viewMenuSafely() {
		try {
			viewMenu();
		} catch (Exception e) {
		}
	}

	/**
	 * One dashboard row. The two ResId strings hold translated text, not resource ids. A null
	 * targetIntent means a tap is handled in onDashboardItemClick by a service fetch or an
	 * in-place action, not by hideMenu.
	 */
	public static class DashboardItem {
		String itemId;
		String titleResId;
		String subtitleResId;
		int iconResId;
		Intent targetIntent;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Posting to the layout defers the reveal until after the current pass, when the view
		// normally has its width and height.
		layout.post(this::viewMenuSafely);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// When the screen was not opened with home-as-up, the home button returns to
			// LoginActivity as logged out with a fade; in every case this activity finishes.
			case android.R.id.home:
				// app icon in action bar clicked
				if (!logoutOrBack) {
					Intent intent = new Intent(this, LoginActivity.class);
					intent.putExtra("was_logged_out", true);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startGeniusActivity(intent);
					this.overridePendingTransition(R.anim.activity_fade_in,
							R.anim.activity_fade_out);
				}
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Copies the stored login response, server address and selected club id into a NewClubApp
	 * intent, using empty strings for missing keys, and marks it as coming from that app.
	 */
	private Intent setUpNewClubAppIntent() {

		// take the info from Shared preferences and send it to the new club app
		final SharedPreferences d_prefs = getSharedPreferences(
				"react_club_app_data", Context.MODE_PRIVATE);
		String loginResp = d_prefs.getString("loginResp", "");
		String server_URL = d_prefs.getString("server_URL", "");
		String selectedClubId = d_prefs.getString("selectedClubId", "");

		Intent intent = new Intent(this, NewClubApp.class);
		intent.putExtra("loginResp", loginResp);
		intent.putExtra("server_URL", server_URL);
		intent.putExtra("selectedClubId", selectedClubId);
		intent.putExtra("comes_from_react", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

	/**
	 * A successful Intercom login is recorded on the application, and the messenger is opened
	 * through the application object.
	 */
	@Override
	public void onSuccess() {
		golfGeniusApplication.setLoggedInIntercom(true);
		golfGeniusApplication.intercomPresent();
	}

	@Override
	public void onFailure(IntercomError intercomError) {
		// A failed login clears the application's Intercom flag, so a later contact-us tap tries
		// the login again, and a short toast reports the failure.
		golfGeniusApplication.setLoggedInIntercom(false);
		Toast toast = Toast.makeText(
				this,
				TranslationsStringsProvider.INSTANCE.getString(
						"intercom_user_attributes_call_failed", this),
				Toast.LENGTH_SHORT);
		toast.show();
	}
}
