/*
 * Shows the players behind a scanned GGID code and signs one of them in, then routes to the screen
 * the code leads to. The launching intent carries the code's details, which are copied into public
 * static fields. The players with no disposition fill a grid. Tapping a name, typing initials, or
 * having no player list calls handleFindUser. Through the cookie, handleCookie and
 * submitFindUserForm, that starts a GeniusService task. Successive onServiceResult callbacks are
 * staged by requestNo and read the content provider. Finally viewModel.callFoursomes fires the
 * foursome observer, which saves handicaps and navigates according to goTo.
 */
package com.alrilio.android.leaguegenius.ui;

import androidx.core.content.res.ResourcesCompat;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.application.GolfGeniusApplication;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.client.LoginHandler;
import com.alrilio.android.leaguegenius.interfaces.LeagueCheckQuery;
import com.alrilio.android.leaguegenius.mixpanel.MixpanelHelper;
import com.alrilio.android.leaguegenius.mixpanel.PrimaryPlayerSelectedParams;
import com.alrilio.android.leaguegenius.model.HandicapInfo;
import com.alrilio.android.leaguegenius.model.RetrofitFoursome;
import com.alrilio.android.leaguegenius.model.login.Ggid;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialRequiredData;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel;
import com.alrilio.android.leaguegenius.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Listens for clicks on the submit button only. Most round and foursome state lives in public
 * static fields, so it outlives a single instance and is read when the destination intents are
 * built.
 */
public class GgidActivity extends GeniusActivity implements View.OnClickListener {
	/**
	 * Preference file holding the league's red, green and blue components and logo URL. onCreate
	 * reads it to tint the alert area, and onServiceResult writes it.
	 */
	private static final String STATE_PREFS_NAME_FOR_COLORS = "league_colors";
	private static final String STATE_PREFS_NAME = "state_ggid";
	private static final String STATE_KEY_INITIALS = "initials";
	private static final String LEAGUE_RED_CODE = "red_code";
	private static final String LEAGUE_BLUE_CODE = "blue_code";
	private static final String LEAGUE_GREEN_CODE = "green_code";
	private static final String LEAGUE_BRANDED_LOGO_URL = "branded_logo_url";
	/**
	 * Used as both the preference file name and the key inside it. It is reset to 0 just before
	 * the scoring-station description screen is opened.
	 */
	private static final String SCORING_STATIONS_ID_COUNTER = "ss_id_counter";
	private static final String SERVICE_CLIENT_TAG = "ggid";
	/**
	 * Request code that submitFindUserForm passes to startGeniusTask.
	 */
	private static final int SERVICE_REQUEST_FIND_USER = 1;

	/**
	 * Intent extra key whose value is either a LoginHandler.GgidResponse or a Ggid parcelable;
	 * onCreate tries the first type and falls back to the second.
	 */
	public static final String EXTRA_GGID_RESPONSE = "ggid_response";

	/**
	 * Filled in onCreate from the GGID payload and overwritten in onServiceResult from
	 * content-provider rows; the goTo* methods read them to build their intents.
	 */
	public static String leagueId;
	public static String leagueName;
	public static String foursomeId;
	public static String player1;
	public static String player2;
	public static String player3;
	public static String player4;
	public static String player5;
	public static String player6;
	public static String roundDate;
	public static String ggidType;
	public static String ggidMessage;
	public static String roundType;
	public static String current_ggid;
	public static String roundId;
	public static String roundName;
	/**
	 * Both come from foursome cursor columns 3 and 4. goToEnterScores sends last_hole_mobile + 1,
	 * goToSelectScorecard sends it unchanged, and the WLT intent sends shotgun_hole as its last
	 * hole.
	 */
	public static int last_hole_mobile;
	public static int shotgun_hole;
	/**
	 * Keeps "nil" unless a player's score list has more than 21 entries and the tee row for the
	 * foursome's tee is found.
	 */
	public static String hole_labels = "nil";
	/**
	 * Set true in the "foursome" stage of onServiceResult and never cleared here; onResume keeps
	 * the screen open only while it is true.
	 */
	public static boolean isFoursomeGGID;
	public static boolean isRoundGGID;
	public static boolean roundsAreFetchd;
	public static boolean foursomesAreFetched;

	/**
	 * Static handles to preference files; colorsMState and ssIdCounter are (re)assigned in
	 * onServiceResult before being written.
	 */
	private static SharedPreferences mLeagueColors;
	private static SharedPreferences colorsMState;
	private static SharedPreferences ssIdCounter;

	private RelativeLayout alertArea;
	private String red_code;
	private String blue_code;
	private String green_code;
	/**
	 * Holds the last text typed into the initials box; restored in onCreate and saved in onPause.
	 */
	private SharedPreferences mState;
	private SharedPreferences mGgidTypePrefs;

	// Intent-extras
	private boolean mRealTimeMode;

	private EditText mInitialsEdit;
	private ProgressDialog mProgressDialog;

	private RelativeLayout dateLayout;
	private TextView date;
	private TextView day;
	private TextView month;
	private TextView dots;
	private TextView menuImage;

	private TextView roundDateLabel;
	private Typeface proximaNovaFont;
	private Typeface proximaNovaFontBold;
	private Typeface proximaNovaFontSemiBold;
	private TextView title;
	private TextView tapMessage;
	/**
	 * Player name to disposition map parsed from the payload. A player whose lookup gives "null"
	 * is shown in the grid.
	 */
	private JSONObject dispositions;

	private final String HANDICAP_PREFS = "handicap_prefs";
	/**
	 * Names shown in the grid, in player1..player6 order, after filtering by disposition; the
	 * adapter reads this list live.
	 */
	private final ArrayList<String> players = new ArrayList<>();

	private GridView gridView;

	/**
	 * Most recent instance, set in onCreate; highlightOnTouch posts its delayed UI work through
	 * it.
	 */
	private static GgidActivity ggidActivity;
	/**
	 * Exactly one of mGgid and ggid is filled by onCreate, depending on which parcelable type the
	 * intent extra holds.
	 */
	private LoginHandler.GgidResponse mGgid;
	private Ggid ggid;
	private UserViewModel userViewModel;
	private FoursomeViewModel viewModel;
	private List<RetrofitFoursome> foursomes;
	/**
	 * Stage of the find-user flow for result code 4. Stage 0 goes to 1 and then 2. Stage 2 does
	 * not advance, so any later code-4 result runs the stage-2 branch again.
	 */
	private int requestNo = 0;
	/**
	 * Lets the first onResume after creation pass without finishing the screen.
	 */
	private boolean freshActivity = true;

	/**
	 * Player name sent with the find-user request: the typed initials, "guest", the "player_name"
	 * extra, or the tapped grid name.
	 */
	private String name = "";
	/**
	 * Instance flag handed to goToSelectScorecard or goToEnterScores when the foursome observer
	 * fires; separate from the static isRoundGGID.
	 */
	private boolean isRoundGgid = false;
	/**
	 * Destination key read by the foursome observer; while it is empty the observer only saves
	 * handicaps and location.
	 */
	private String goTo = "";
	/**
	 * Comma-split scores of the first matching player row; more than 21 entries sends the user to
	 * scorecard selection instead of score entry.
	 */
	private String[] scoresAsString;

	/**
	 * Returns null until some instance has run onCreate, and afterwards the latest one.
	 */
	public static GgidActivity getInstance() {
		return ggidActivity;
	}

	@Override
	public String getServiceClientTag() {
		return SERVICE_CLIENT_TAG;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cta_submit) {
			InputMethodManager imm = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mInitialsEdit.getWindowToken(), 0);
			if (checkForm()) {
				name = mInitialsEdit.getText().toString();
				handleFindUser(name, current_ggid);
			}
		}
	}

	/**
	 * Shows the translated "ggid_empty" toast and returns false when the initials box is blank;
	 * otherwise true.
	 */
	private boolean checkForm() {
		if (isEmpty(mInitialsEdit)) {
			Toast.makeText(this,
					TranslationsStringsProvider.INSTANCE.getString("ggid_empty", this),
					Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	private boolean isEmpty(EditText et) {
		String str = et.getText().toString();
		return TextUtils.isEmpty(str);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ggid);
		

		// Crash-report keys are set only when the package name matches one application id, using
		// mLeagueId and mLeagueName inherited from GeniusActivity. Any exception is swallowed so
		// reporting cannot stop the screen.
		try {
			if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {

				FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId);
				FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName);
			}
		} catch (Exception e) {
			//
		}


		// The layout supplies its own title and menu glyph, so the action bar is hidden.
		getSupportActionBar().hide();

		setStatusBar(R.color.action_bar_transparent, true);


		// Must be created before initObservables, which subscribes to userViewModel.getCookie().
		userViewModel = new ViewModelProvider(this)
				.get(UserViewModel.class);
		initObservables();

		View ggidBtn = findViewById(R.id.cta_submit);
		ggidBtn.setOnClickListener(this);

		proximaNovaFontBold = ResourcesCompat.getFont(this, R.font.proxima_nova_bold);
		proximaNovaFont = ResourcesCompat.getFont(this, R.font.proxima_nova_regular);
		proximaNovaFontSemiBold = ResourcesCompat.getFont(this,
				R.font.proxima_nova_semibold);

		title = findViewById(R.id.league_title);
		title.setTypeface(proximaNovaFont);

		// The drop-down glyph comes from the entypo icon font; tapping it opens the dashboard in
		// log-out-only mode.
		menuImage = findViewById(R.id.action_exit);
		Typeface font = ResourcesCompat.getFont(this, R.font.entypo);
		menuImage.setTypeface(font);
		menuImage.setText(getResources().getString(R.string.entypo_drop_down));
		menuImage.setTextSize(30);
		menuImage.setTextColor(Color.BLACK);
		menuImage.setOnClickListener(view -> openDashboard(view));

		tapMessage = findViewById(R.id.tap_message);
		tapMessage.setTypeface(proximaNovaFont);
		tapMessage.setText(TranslationsStringsProvider.INSTANCE
				.getString("tap_your_name_to_get_started", this));
		int color = 0;

		// A stored colour of red "34", green "139", blue "34" gives Color.rgb(34, 139, 34). A
		// missing or non-numeric component makes parseInt throw, and the catch picks the primary
		// colour for the running package.
		try {
			mLeagueColors = this.getSharedPreferences(STATE_PREFS_NAME_FOR_COLORS,
					Context.MODE_PRIVATE);
			red_code = mLeagueColors.getString(LEAGUE_RED_CODE, null);
			blue_code = mLeagueColors.getString(LEAGUE_BLUE_CODE, null);
			green_code = mLeagueColors.getString(LEAGUE_GREEN_CODE, null);
			color = Color.rgb(Integer.parseInt(red_code),
					Integer.parseInt(green_code), Integer.parseInt(blue_code));
		} catch (Exception e) {
			if (getPackageName().equals("com.golfgenius.android.usgatm")) {
				color = getColor(R.color.usgatm_primary_color);
			} else {
				color = getColor(R.color.golfgenius_primary_color);
			}
		}

		alertArea = findViewById(R.id.alert_area_layout);
		alertArea.setBackgroundColor(color);

		ViewGroup userMsg = findViewById(R.id.ggid_top_layout);
		mInitialsEdit = findViewById(R.id.initials);
		ViewGroup bottomLayout = findViewById(R.id.bottom_layout);
		dateLayout = findViewById(R.id.date_container);
		TextView msg = findViewById(R.id.ggid_message);
		msg.setTypeface(proximaNovaFont);
		date = findViewById(R.id.date);
		day = findViewById(R.id.day);
		month = findViewById(R.id.month);
		roundDateLabel = findViewById(R.id.dateLabel);
		dots = findViewById(R.id.leagueGeniusLabel);

		mState = getSharedPreferences(STATE_PREFS_NAME, Context.MODE_PRIVATE);

		mInitialsEdit.setText(mState.getString(STATE_KEY_INITIALS, null));

		// The extra holds either a GgidResponse or a Ggid
		try {
			// If the extra is not a GgidResponse, the assignment throws and the catch reads it as
			// a Ggid instead. The else branch below relies on ggid being set in that case.
			mGgid = getIntent().getParcelableExtra(EXTRA_GGID_RESPONSE);
		} catch (Exception e) {
			ggid = getIntent().getParcelableExtra(EXTRA_GGID_RESPONSE);
		}

		// Defaults to true when the launcher did not set the extra.
		mRealTimeMode = getIntent().getBooleanExtra("real_time_mode", true);

		if (mGgid != null) {
			leagueName = mGgid.leagueName;
			ggidType = mGgid.ggidType;
			roundType = mGgid.roundType;
			ggidMessage = mGgid.message;
			roundDate = mGgid.roundDate;
			player1 = mGgid.player1;
			player2 = mGgid.player2;
			player3 = mGgid.player3;
			player4 = mGgid.player4;
			player5 = mGgid.player5;
			player6 = mGgid.player6;
			current_ggid = mGgid.ggid;
		} else {
			leagueName = ggid.getLeague_name();
			ggidType = ggid.getGgid_type();
			ggidMessage = ggid.getMessage();
			roundDate = ggid.getRound_date();
			player1 = ggid.getPlayer1();
			player2 = ggid.getPlayer2();
			player3 = ggid.getPlayer3();
			player4 = ggid.getPlayer4();
			player5 = ggid.getPlayer5();
			player6 = ggid.getPlayer6();
			current_ggid = ggid.getGgid();
			roundType = ggid.getRoundType();
		}

		// The code type is written with commit, so the value is stored before onCreate continues.
		mGgidTypePrefs = getSharedPreferences("ggid_type_prefs",
				Context.MODE_PRIVATE);

		try {
			mGgidTypePrefs.edit().putString("ggid_type", ggidType).commit();
		} catch (Exception e) {
			//
		}
		// Set after the payload is copied, so code using getInstance sees filled static fields.
		ggidActivity = this;

		// Scoring-station codes hide the menu glyph and show no title, message or date. Every
		// other type shows the league name.
		if (!ggidType.equals("scoring_station")) {
			title.setText(leagueName);

			// A non-empty message replaces the date block; verification-station codes still hide
			// the date but leave the message text unset.
			if (!TextUtils.isEmpty(ggidMessage)) {
				dateLayout.setVisibility(View.GONE);

				if (!ggidType.equals("verification_station")) {
					msg.setText(ggidMessage);
				}
			} else {
				// For "Saturday, June 14", splitting on commas gives "Saturday" and " June 14".
				// Outside "jp", dropping the first space and splitting gives "June" and "14". The
				// screen then shows " 14 ", "SATURDAY," and "JUN.". For "jp" only the text before
				// the first comma is shown.
				if (roundDate != null) {
					String[] punchLine = roundDate.split(",");

					if (getLanguage().equals("jp")) {
						date.setText(punchLine[0]);

						day.setVisibility(View.GONE);
						month.setVisibility(View.GONE);
					} else {
						punchLine[1] = punchLine[1].replaceFirst(" ", "");
						String dayText = punchLine[0];
						String[] dateMonth = punchLine[1].split(" ");
						String dateText = dateMonth[1];
						String monthText = dateMonth[0];
						date.setText(" " + dateText + " ");
						day.setText(dayText.toUpperCase() + ",");
						try {
							month.setText(monthText.substring(0, 3).toUpperCase()
									+ ".");
						} catch (StringIndexOutOfBoundsException e) {

							if (getLanguage().equals("jp")) {
								month.setText(monthText);
							}
						}
					}

					date.setTypeface(proximaNovaFontBold);
					day.setTypeface(proximaNovaFont);
					month.setTypeface(proximaNovaFont);
					roundDateLabel.setTypeface(proximaNovaFontSemiBold);
				}
			}
		} else {
			menuImage.setVisibility(View.GONE);
		}

		// Created before the automatic sign-in calls below, because handleFindUser shows this
		// dialog.
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage(TranslationsStringsProvider.INSTANCE.getString(
				"sign_in_loading", this));

		// With no first player the name picker is hidden and the user is signed in as "guest" at
		// once.
		if (TextUtils.isEmpty(player1)) {
			userMsg.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			name = "guest";
			handleFindUser("guest", current_ggid);
		}

		// A "player_name" extra also skips the picker and signs that player in directly.
		String passedPlayerName = getIntent().getStringExtra("player_name");
		if (passedPlayerName != null) {
			userMsg.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			name = passedPlayerName;
			handleFindUser(name, current_ggid);
		}

		// A missing or malformed dispositions string becomes an empty object, which makes every
		// player lookup return "null" so every player is listed.
		if (mGgid == null) {
			try {
				dispositions = new JSONObject(ggid.getDispositions());
			} catch (Exception e) {
				dispositions = new JSONObject();
			}
		} else {
			try {
				dispositions = new JSONObject(mGgid.dispositions);
			} catch (Exception e) {
				dispositions = new JSONObject();
			}
		}
		// Players are added in slot order when their disposition lookup returns "null". An
		// exception stops the remaining slots, and null names reach the list but the adapter hides
		// their rows.
		try {
			if (mGgid != null) {
				if (getDispositionValue(mGgid.player1).equals("null")) {
					players.add(mGgid.player1);
				}
				if (getDispositionValue(mGgid.player2).equals("null")) {
					players.add(mGgid.player2);
				}
				if (getDispositionValue(mGgid.player3).equals("null")) {
					players.add(mGgid.player3);
				}
				if (getDispositionValue(mGgid.player4).equals("null")) {
					players.add(mGgid.player4);
				}
				if (getDispositionValue(mGgid.player5).equals("null")) {
					players.add(mGgid.player5);
				}
				if (getDispositionValue(mGgid.player6).equals("null")) {
					players.add(mGgid.player6);
				}
			} else if (ggid != null) {
				if (getDispositionValue(ggid.getPlayer1()).equals("null")) {
					players.add(ggid.getPlayer1());
				}
				if (getDispositionValue(ggid.getPlayer2()).equals("null")) {
					players.add(ggid.getPlayer2());
				}
				if (getDispositionValue(ggid.getPlayer3()).equals("null")) {
					players.add(ggid.getPlayer3());
				}
				if (getDispositionValue(ggid.getPlayer4()).equals("null")) {
					players.add(ggid.getPlayer4());
				}
				if (getDispositionValue(ggid.getPlayer5()).equals("null")) {
					players.add(ggid.getPlayer5());
				}
				if (getDispositionValue(ggid.getPlayer6()).equals("null")) {
					players.add(ggid.getPlayer6());
				}
			}
		} catch (Exception e) {
			//
		}


		// The adapter is attached after players is filled; its count and rows read that list on
		// each call.
		gridView = findViewById(R.id.grdview);

		gridView.setAdapter(new PlayerAdapter(this));
	}

	/**
	 * The foursome view model is created here and both observers are registered. Registering the
	 * cookie observer needs userViewModel to exist already.
	 */
	private void    initObservables() {
		viewModel = new ViewModelProvider(this)
				.get(FoursomeViewModel.class);
		//subscribe View Observable
		viewModel.getFoursomes().observe(GgidActivity.this, retrofitFoursomes -> {
			foursomes = retrofitFoursomes;
			HashMap<String, HandicapInfo> allPlayerHandicap = new HashMap<String , HandicapInfo>();
			// For the foursome matching the static foursomeId, a missing tee dismisses progress
			// and shows a logout-only alert. It then returns before handicaps are saved or any
			// navigation happens. Otherwise the tee's latitude and longitude go to
			// geolocation_prefs.
			for (RetrofitFoursome employee : foursomes) {
				if (employee.getFoursome().getId().equals(foursomeId)) {
					if ((employee.getFoursome().getTee() == null)) {
						try {
							mProgressDialog.dismiss();
						}catch (Exception e){

						}
						showAlertDialog(TranslationsStringsProvider.INSTANCE.getString("no_tee_alert", GgidActivity.this));
						return;
					}
					SharedPreferences languageHint = getSharedPreferences("geolocation_prefs",
							Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = languageHint.edit();
					editor.putString("latitude", String.valueOf(employee.getFoursome().getTee().getLocation().getLatitude()));
					editor.putString("longitude", String.valueOf(employee.getFoursome().getTee().getLocation().getLongitude()));
					editor.apply();
				}
				if (employee.getFoursome().getHandicapInfo() == null) {
					continue;
				}
				// Handicap maps from every foursome are merged into one map; a key seen again
				// overwrites the earlier entry.
				for (Map.Entry<String, HandicapInfo> entry : employee.getFoursome().getHandicapInfo().entrySet()) {
					allPlayerHandicap.put(entry.getKey(),entry.getValue());
				}

			}
			parseHandicapJsonAndSave(allPlayerHandicap);
			try {
				mProgressDialog.dismiss();
			}catch (Exception e){

			}

			// goTo, set in onServiceResult before callFoursomes, picks the destination.
			// "MatchResults" maps to match_final and "HoleByHole" to match_hbh. An empty goTo
			// navigates nowhere.
			switch(goTo) {
				case "MatchResults":
					goToHoleByHoleOrMatchResults("match_final");
					break;
				case "HoleByHole":
					goToHoleByHoleOrMatchResults("match_hbh");
					break;
				case "SelectScorecard":
					goToSelectScorecard(isRoundGgid);
					break;
				case "FoursomeList":
					goToFoursomeList();
					break;
				case "EnterScores":
					goToEnterScores(isRoundGgid);
					break;
				default:
					break;
			}
		});
		// Cookie updates are observed through LiveDataObserverRouter with identifier 1.
		userViewModel.getCookie().observe(this, new LiveDataObserverRouter(this, 1));
	}

	/**
	 * Gives the cookie to the foursome view model, then submits the find-user task with the
	 * current name. Callers of handleFindUser set name first so the right player is sent.
	 */
	private void handleCookie(String cookieValue) {
		viewModel.setCookie(cookieValue);
		submitFindUserForm(name);
	}

	/**
	 * "log_out_only" is passed as true together with the league id and name.
	 */
	private void openDashboard(View view) {
		Intent intent = new Intent(this, DashboardActivity.class);
		intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId);
		intent.putExtra("log_out_only", true);
		intent.putExtra("league_name",leagueName);
		startGeniusActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ggid, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Goes back to the login screen with CLEAR_TOP and "was_logged_out", then finishes this
		// screen.
		if (id == R.id.action_logout) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("was_logged_out", true);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startGeniusActivity(intent);
			overridePendingTransition(R.anim.center_fade_out, R.anim.prev_pg_reveal_anim);
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		// Initials are saved with commit so they are stored before the screen pauses.
		mState.edit()
				.putString(STATE_KEY_INITIALS, mInitialsEdit.getText().toString())
				.commit();
		super.onPause();
	}

	/**
	 * Runs the same steps as the logout menu item; the dialog button uses it through
	 * onLogoutConfirmed.
	 */
	private void logoutToLogin(DialogInterface dialog, int id) {
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("was_logged_out", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startGeniusActivity(intent);
		overridePendingTransition(R.anim.center_fade_out, R.anim.prev_pg_reveal_anim);
		finish();
	}

	/**
	 * The dialog cannot be cancelled, and its only button logs out, so the user must leave the
	 * code flow to dismiss it.
	 */
	private void showAlertDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Add the buttons
		builder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("dashboard_logout_title", this),
						(dialog, id) -> onLogoutConfirmed(this, dialog, id)
				);

		builder.show();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The first resume after creation is ignored. A later resume, such as returning from the
		// next screen, finishes this screen unless the code is a foursome code.
		if (freshActivity) {
			freshActivity = false;
		} else {
			if (!isFoursomeGGID) {
				finish();
			}
		}
	}

	/**
	 * Sends the static current_ggid rather than a passed code, under request code
	 * SERVICE_REQUEST_FIND_USER.
	 */
	private void submitFindUserForm(String name) {
		Intent i = new Intent(this, GeniusService.class);
		i.setAction("com.alrilio.android.leaguegenius.action.FIND_USER");
		i.putExtra("com.alrilio.android.leaguegenius.extra.NAME", name);
		i.putExtra("com.alrilio.android.leaguegenius.extra.GGID", current_ggid);
		startGeniusTask(SERVICE_REQUEST_FIND_USER, i);
	}

	/**
	 * Resets the application's session credentials to a translated string built from the name and
	 * upper-cased code. For example, "guest" and "ab12" become the arguments "guest" and "AB12".
	 * It then asks userViewModel to find the user and shows progress. The code must not be null,
	 * since toUpperCase is called on it.
	 */
	private void handleFindUser(String name, String ggid) {
		GolfGeniusApplication application =(GolfGeniusApplication)getApplication();
		application.logoutIntercom();
		String formattedString;
		ArrayList<String> args =  new ArrayList<>(Arrays.asList(name,  ggid.toUpperCase()));
		formattedString = TranslationsStringsProvider.INSTANCE.getString("intercom_ggid_login", args, this);
		application.setIntercomCredentials(new kotlin.Pair<>(null, formattedString));
		userViewModel.findUser(name, ggid);
		mProgressDialog.show();
	}


	@Override
	public void onServiceResult(ServiceTask task, int requestCode,
								   Bundle data) {
		super.onServiceResult(task, requestCode, data);
		// Only result codes 3, 4 and 5 are handled. Code 3 shows progress during stage 0, code 4
		// drives the staged flow, and code 5 dismisses progress.
		switch (requestCode) {

			case 3: {
				if (requestNo == 0) {
					mProgressDialog.show();
				}
				break;
			}
			case 4: {
				if (requestNo == 0) {
					requestNo++;
					// League codes open the league list in "league_ggid_login" mode; nothing else
					// runs for them in later stages.
					if ("league".equals(ggidType)) {
						LoginActivity.showLeagueList(this, "league_ggid_login");
						try {
							mProgressDialog.dismiss();
						}catch (Exception e){

						}
					} else if (ggidType.equals("scoring_station") || ggidType.equals("verification_station")) {
						try {
							mProgressDialog.dismiss();
						}catch (Exception e){

						}
						colorsMState = getSharedPreferences(
								STATE_PREFS_NAME_FOR_COLORS, Context.MODE_PRIVATE);
						ssIdCounter = getSharedPreferences(
								SCORING_STATIONS_ID_COUNTER, Context.MODE_PRIVATE);
						ssIdCounter.edit()
								.putInt(SCORING_STATIONS_ID_COUNTER, 0)
								.apply();
						Cursor m_cursor = getBaseContext().getContentResolver().query(
								GeniusModel.League.CONTENT_URI,
								LeagueCheckQuery.Companion.getPROJECTION(),
								null,
								null, null);
						if (m_cursor != null && m_cursor.getCount() == 1
								&& m_cursor.moveToFirst()) {
							String red_code = m_cursor
									.getString(5);
							String green_code = m_cursor
									.getString(6);
							String blue_code = m_cursor
									.getString(7);
							String league_logo = m_cursor
									.getString(8);
							colorsMState.edit()
									.putString(LEAGUE_RED_CODE, red_code)
									.putString(LEAGUE_GREEN_CODE, green_code)
									.putString(LEAGUE_BLUE_CODE, blue_code)
									.putString(LEAGUE_BRANDED_LOGO_URL, league_logo)
									.apply();
						}
						LoginActivity.showScoringStationDescriptionActivity(mGgid,
								this);
					}
					else {
						// Round codes fetch details of the most recent round reported in the
						// result bundle. String.valueOf turns a missing id into the text "null"
						// for viewModel.init.
						Intent i_n = new Intent(this, GeniusService.class);
						switch (ggidType) {
							case "round":
								String string = data.getString("most_recent_round");
								roundId = string;
								viewModel.init(String.valueOf(string), false);
								i_n.setAction("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL");
								i_n.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID",
										roundId);
								i_n.putExtra("fetch_source", "foursomes_activity");
								startGeniusTask(i_n);
								break;
							case "foursome":
								String s = data
										.getString("most_recent_round");
								roundId = s;
								// With no recent round, a single league row decides the target.
								// Real-time mode opens the dashboard with a round to forward to,
								// read from ggid first, then mGgid. Otherwise it opens the league
								// leaderboard web page built from the league id.
								if ((roundId != null) && !(roundId.isEmpty())) {
									viewModel.init(roundId, false);
									i_n.setAction("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL");
									i_n.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID",
											roundId);
									i_n.putExtra("fetch_source", "foursomes_activity");
									startGeniusTask(i_n);
								} else {
									Cursor m_cursor = getContentResolver()
											.query(GeniusModel.League.CONTENT_URI,
													LeagueCheckQuery.Companion.getPROJECTION(),
													null, null, null);
									if (m_cursor != null
											&& m_cursor.getCount() == 1
											&& m_cursor.moveToFirst()) {
										String league_id_temp = m_cursor.getString(1);
										String league_name_temp = m_cursor.getString(2);
										boolean canManage = (m_cursor.getInt(4) == 1);
										if (mRealTimeMode) {
											Intent intent = new Intent(this,
													DashboardActivity.class);
											intent.putExtra("league_id", league_id_temp);
											intent.putExtra("league_name", league_name_temp);
											intent.putExtra(
													"com.alrilio.android.leaguegenius.extra.league_id",
													league_id_temp);
											intent.putExtra(
													"com.alrilio.android.leaguegenius.extra.can_manage",
													canManage);
											// Forward the round ID to the dashboard
											if(ggid != null) {
												intent.putExtra("forward_to_round_id", ggid.getRound_id());
											} else if (mGgid != null) {
												intent.putExtra("forward_to_round_id", mGgid.roundId);
											}
											startGeniusActivity(intent);
										} else {
											Intent intent = new Intent(this,
													WebActivity.class);
											intent.putExtra(
													"com.alrilio.android.leaguegenius.extra.title",
													TranslationsStringsProvider.INSTANCE
															.getString("dashboard_leaderboard_title",
																	this));
											intent.putExtra(
													"com.alrilio.android.leaguegenius.extra.allow_landscape",
													true);
											intent.putExtra(
													"show_menu",
													true);
											intent.putExtra(
													"com.alrilio.android.leaguegenius.extra.league_id",
													league_id_temp);
											Uri uri = Uri.parse(String.format(
													GeniusApi.URL_LEAGUE_LEADERBOARD,
													league_id_temp));
											intent.setData(uri);
											startGeniusActivity(intent);
										}
									}
								}
								break;
							// Any other code type dismisses progress and opens the league list for
							// the recent round.
							default:
								try {
									mProgressDialog.dismiss();
								} catch (NullPointerException e) {
									//
								}
								String most_recent_round = data.getString("most_recent_round");
								roundId = most_recent_round;
								viewModel.init(String.valueOf(most_recent_round), false);
								LoginActivity.showLeagueList(this, roundId, null);
								break;
						}
					}
				} else if (requestNo == 1) {
					requestNo++;
					Cursor m_cursor = getContentResolver().query(
							GeniusModel.League.CONTENT_URI,
							LeagueCheckQuery.Companion.getPROJECTION(),
							null,
							null, null);
					if (m_cursor != null && m_cursor.getCount() == 1
							&& m_cursor.moveToFirst()) {
						leagueId = m_cursor.getString(1);
						leagueName = m_cursor.getString(2);
						Intent i_x = new Intent(this, GeniusService.class);
						i_x.setAction("com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_ROUNDS");
						i_x.putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID",
								leagueId);
						i_x.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_MODE", "scores");
						startGeniusTask(i_x);
					}

				} else if (requestNo == 2) {

					// Stage 2 copies the league colours and logo again before branching on the
					// code type.
					colorsMState = getSharedPreferences(
							STATE_PREFS_NAME_FOR_COLORS, Context.MODE_PRIVATE);
					Cursor m_cursor = getContentResolver().query(
							GeniusModel.League.CONTENT_URI,
							LeagueCheckQuery.Companion.getPROJECTION(),
							null,
							null, null);
					if (m_cursor != null && m_cursor.getCount() == 1
							&& m_cursor.moveToFirst()) {
						String red_code = m_cursor
								.getString(5);
						String green_code = m_cursor
								.getString(6);
						String blue_code = m_cursor
								.getString(7);
						String league_logo = m_cursor
								.getString(8);
						colorsMState.edit()
								.putString(LEAGUE_RED_CODE, red_code)
								.putString(LEAGUE_GREEN_CODE, green_code)
								.putString(LEAGUE_BLUE_CODE, blue_code)
								.putString(LEAGUE_BRANDED_LOGO_URL,
										league_logo).apply();
					}


					switch (ggidType) {
						case "foursome":

							// Uses the first foursome row: its id (column 0), tee (column 2), last
							// hole (column 3) and shotgun hole (column 4). Then it reads the first
							// player row's scores. For example, "4,5,3" has 3 entries and leads to
							// score entry, or to match screens when roundType is match_hbh or
							// match_final.
							isFoursomeGGID = true;

							Cursor m_cursor_f = getContentResolver().query(
									GeniusModel.Foursome.CONTENT_URI,
									FoursomesActivity.ScoreQuery.PROJECTION_F,
									null, null, null);

							if (m_cursor_f != null
									&& m_cursor_f.moveToFirst()) {

								foursomeId = m_cursor_f.getString(0);
								last_hole_mobile = m_cursor_f.getInt(3);
								shotgun_hole = m_cursor_f.getInt(4);
								String teeId = m_cursor_f
										.getString(2);

								Cursor m_cursor_ps = getContentResolver()
										.query(GeniusModel.Player.CONTENT_URI,
												FoursomesActivity.ScoreQuery.PROJECTION_P,
												null, null,
												null);
								if (m_cursor_ps != null
										&& m_cursor_ps
										.moveToFirst()) {

									String scores = m_cursor_ps
											.getString(0);
									scoresAsString = scores.split(",");

									// More than 21 score entries loads the tee's hole labels and
									// targets scorecard selection; callFoursomes is skipped when
									// the tee cursor is null.
									if (scoresAsString.length > 21) {
										Cursor m_cursor_ts = getContentResolver()
												.query(GeniusModel.Tee.CONTENT_URI,
														FoursomesActivity.ScoreQuery.PROJECTION_T,
														"tee_id=" + teeId, null,
														null);
										if (m_cursor_ts != null) {
											if (m_cursor_ts.moveToFirst()) {
												hole_labels = m_cursor_ts.getString(0);
											}
											isRoundGgid = false;
											goTo = "SelectScorecard";
											viewModel.callFoursomes();
										}
									} else {
										isRoundGgid = false;

										if(roundType != null && !roundType.isEmpty()) {
											switch (roundType) {
												case "match_hbh":
													goTo = "HoleByHole";
													break;
												case "match_final":
													goTo = "MatchResults";
													break;
												default:
													goTo = "EnterScores";
													break;
											}
										} else {
											goTo = "EnterScores";
										}

										viewModel.callFoursomes();
									}
								}

								// Progress is dismissed here as well as in the observer, which may
								// fire later.
								if (mProgressDialog.isShowing()) {
									mProgressDialog.dismiss();
								}
							}

							break;


						case "round":

							// The round title is taken from the first real-time round of the
							// league ordered by _id; if none, roundName keeps its earlier value.
							Cursor m_cursor_r_2 = getContentResolver()
									.query(GeniusModel.League.buildLeagueRoundsUri(leagueId),
											RoundListActivity.RoundQuery.PROJECTION_R,
											"real_time_mode=1", null,
											"_id");
							if (m_cursor_r_2 != null
									&& m_cursor_r_2.moveToFirst()) {

								roundName = m_cursor_r_2.getString(0);

							}

							isRoundGGID = true;

							Cursor m_cursor_f_2 = getContentResolver()
									.query(GeniusModel.Foursome.CONTENT_URI,
											FoursomesActivity.ScoreQuery.PROJECTION_F,
											null, null, null);

							// Exactly one foursome row also needs exactly one round row. Then that
							// foursome's first player scores pick scorecard selection (more than
							// 21 entries and a tee row found) or score entry.
							if (m_cursor_f_2 != null && m_cursor_f_2.getCount() == 1) {

								if (m_cursor_f_2.moveToFirst()) {

									Cursor m_cursor_r_3 = getContentResolver()
											.query(GeniusModel.Round.CONTENT_URI,
													RoundListActivity.RoundQuery.PROJECTION,
													null, null,
													null);

									if (m_cursor_r_3 != null && m_cursor_r_3.moveToFirst() && m_cursor_r_3.getCount() == 1) {

										foursomeId = m_cursor_f_2.getString(0);
										last_hole_mobile = m_cursor_f_2.getInt(3);
										shotgun_hole = m_cursor_f_2.getInt(4);
										String teeId = m_cursor_f_2.getString(2);

										Cursor m_cursor_ps = getContentResolver()
												.query(GeniusModel.Player.CONTENT_URI,
														FoursomesActivity.ScoreQuery.PROJECTION_P,
														"player_foursome_id=" + foursomeId, null, null);
										if (m_cursor_ps != null
												&& m_cursor_ps
												.moveToFirst()) {

											String scores = m_cursor_ps
													.getString(0);
											scoresAsString = scores.split(",");

											if (scoresAsString.length > 21) {
												Cursor m_cursor_ts = getContentResolver()
														.query(GeniusModel.Tee.CONTENT_URI,
																FoursomesActivity.ScoreQuery.PROJECTION_T,
																"tee_id=" + teeId, null,
																null);
												if (m_cursor_ts != null && m_cursor_ts.moveToFirst()) {
													hole_labels = m_cursor_ts.getString(0);
													isRoundGgid = true;
													goTo = "SelectScorecard";
													viewModel.callFoursomes();
												}
											} else {
												isRoundGgid = true;
												goTo = "EnterScores";
												viewModel.callFoursomes();
											}
										}
									}
								}
							} else if (m_cursor_f_2.getCount() == 0) {
								Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId);
								intent.putExtra("com.alrilio.android.leaguegenius.extra.round_id", roundId);
								intent.putExtra("com.alrilio.android.leaguegenius.extra.title", roundName);
								intent.putExtra("league_id", leagueId);
								intent.putExtra("league_name", leagueName);
								startGeniusActivity(intent);
							} else {
								isRoundGgid = isRoundGGID;
								goTo = "FoursomeList";
								viewModel.callFoursomes();
							}
							break;

					}
				}
				break;
			}

			// Code 5 only dismisses progress; a null dialog is ignored.
			case 5: {
				try {
					mProgressDialog.dismiss();
				} catch (NullPointerException e) {
					//
				}
				break;
			}
		}

	}

	/**
	 * Serialises the merged map with Gson into "handicap_info" as a JSON object keyed like the
	 * map. An empty map writes nothing, so an earlier stored value is kept.
	 */
	private void parseHandicapJsonAndSave(Map<String, HandicapInfo> allPlayerHandicap) {
		SharedPreferences languageHint = getSharedPreferences(HANDICAP_PREFS,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = languageHint.edit();
		Gson parser = new Gson();
		try {
			String jsonString = parser.toJson(allPlayerHandicap);
			if (!allPlayerHandicap.isEmpty()) {
				editor.putString("handicap_info", jsonString);
				editor.apply();
			}
		} catch (Exception e) {
			//
		}

	}

	/**
	 * Static bridges give PlayerAdapter access to instance fields. getPlayers returns the raw
	 * list, so callers cast each item to String.
	 */
	public static TextView getDots(GgidActivity ggidActivity) {
		return ggidActivity.dots;
	}

	public static String getName(GgidActivity ggidActivity) {
		return ggidActivity.name;
	}

	public static ArrayList getPlayers(GgidActivity ggidActivity) {
		return ggidActivity.players;
	}

	/**
	 * last_hole is sent one past the stored value, so 8 becomes 9. Round codes add the round title
	 * and clear the task, so this screen and the stack beneath it are dropped. They also force
	 * is_foursome_ggid to true.
	 */
	private void goToEnterScores(boolean isRoundGgid) {
		Intent i = new Intent(this, EnterScoresPagerActivity.class);
		i.putExtra("round_id", roundId);
		i.putExtra("foursome_id", foursomeId);
		i.putExtra("scorecard_number", 0);
		i.putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID", leagueId);
		i.putExtra("league_id", leagueId);
		i.putExtra("league_name", leagueName);
		i.putExtra ("is_foursome_ggid", isFoursomeGGID);
        i.putExtra ("foursome_scores", scoresAsString);
		i.putExtra ("last_hole", last_hole_mobile + 1);

		if (isRoundGgid) {
			i.putExtra("com.alrilio.android.leaguegenius.extra.title", roundName);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra ("is_foursome_ggid", true);
		}
		startGeniusActivity(i);
	}

	/**
	 * Builds the WltActivity intent, using shotgun_hole as its last hole and marking the flow with
	 * "is_north_america_flow".
	 */
	private Intent getWltHbhOrMatchResults(String eventType) {
        Intent i = new Intent(this, WltActivity.class);
        i.putExtra("round_id", roundId);
			i.putExtra("foursome_id", foursomeId);
			i.putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID", leagueId);
			i.putExtra("league_id", leagueId);
			i.putExtra("league_name", leagueName);
			i.putExtra("last_hole", shotgun_hole);
			i.putExtra("event_type", eventType);
			i.putExtra("is_north_america_flow", true);

		return i ;
	}

	private void goToHoleByHoleOrMatchResults(String eventType) {

		// The isWLT preferences record the event type, round and foursome before the screen
		// starts.
		SharedPreferences preferences = getSharedPreferences("isWLT", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isWLT", true);
		editor.putString("event_type", eventType);
		editor.putString("round_id", roundId);
		editor.putString("foursome_id", foursomeId);
		editor.apply();

		Intent i = getWltHbhOrMatchResults(eventType);

		startGeniusActivity(i);
	}

	/**
	 * Sends last_hole_mobile unchanged and hole_labels, which stays "nil" unless tee labels were
	 * loaded; round codes clear the task as in goToEnterScores.
	 */
	private void goToSelectScorecard(boolean isRoundGgid) {
        Intent i = new Intent(this, SelectScorecardActivity.class);

        i.putExtra("com.alrilio.android.leaguegenius.extra.round_id", roundId);
        i.putExtra("com.alrilio.android.leaguegenius.extra.foursome_id", foursomeId);
        i.putExtra("com.alrilio.android.leaguegenius.extra.last_hole_mobile", last_hole_mobile);
        i.putExtra("com.alrilio.android.leaguegenius.extra.shotgun_hole", shotgun_hole);
        i.putExtra("com.alrilio.android.leaguegenius.extra.hole_labels", hole_labels);
        i.putExtra("league_id", leagueId);
			i.putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID", leagueId);
			i.putExtra("league_name", leagueName);

		if (isRoundGgid) {
			i.putExtra("com.alrilio.android.leaguegenius.extra.title", roundName);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		startGeniusActivity(i);
	}

	private void goToFoursomeList() {
		Intent i = new Intent(this, FoursomesActivity.class);
		i.putExtra("com.alrilio.android.leaguegenius.extra.round_id", roundId);
		i.putExtra("com.alrilio.android.leaguegenius.extra.title", roundName);
		i.putExtra("league_id", leagueId);
		i.putExtra("league_name", leagueName);
		startGeniusActivity(i);
	}

	/**
	 * Returns the disposition string for a player, or "null" when the lookup throws for any
	 * reason.
	 */
	private String getDispositionValue(String key) {

		String value ="null";

		try {
			value = dispositions.getString(key);
		} catch (Exception e) {
			//
		}

		return value;
	}


	/**
	 * Static bridges into private members; the lambdas and PlayerAdapter call these with the
	 * owning instance.
	 */
	public static Typeface getProximaNovaFont(GgidActivity ggidActivity) {
		return ggidActivity.proximaNovaFont;
	}

	public static TextView getRoundDateLabel(GgidActivity ggidActivity) {
		return ggidActivity.roundDateLabel;
	}

	public static void setName(GgidActivity ggidActivity, String name) {
		ggidActivity.name = name;
	}

	public static void findUser(GgidActivity ggidActivity, String name, String ggid) {
		ggidActivity.handleFindUser(name, ggid);
	}

	public static void openDashboardFromMenu(GgidActivity ggidActivity, View view) {
		ggidActivity.openDashboard(view);
	}

	public static void onCookieReceived(GgidActivity ggidActivity, String cookieInfo) {
		ggidActivity.handleCookie(cookieInfo);
	}

	public static void onLogoutConfirmed(GgidActivity ggidActivity, DialogInterface dialogInterface, int id) {
		ggidActivity.logoutToLogin(dialogInterface, id);
	}

	/**
	 * Grid adapter over the live players list; items and ids are not used, so getItem returns null
	 * and getItemId returns 0.
	 */
	public class PlayerAdapter extends BaseAdapter {
		private Context context;

		/**
		 * On press the row turns grey (213, 213, 213). After 200 ms an ActionRunnable for the row
		 * runs on the UI thread of the latest instance. Returning false lets the click listener
		 * still receive the tap.
		 */
		public static boolean highlightOnTouch(RelativeLayout rl, View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				rl.setBackgroundColor(Color.rgb(213,213,213));
				Runnable r = () -> GgidActivity.getInstance()
						.runOnUiThread(new ActionRunnable(1, rl));
				rl.postDelayed(new Thread(r), 200);
			}
			return false;
		}

		/**
		 * Paints the row plain white.
		 */
		public static void resetBackground(RelativeLayout rl) {
			rl.setBackgroundColor(Color.WHITE);
		}

		public PlayerAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return getPlayers(GgidActivity.this).size();
		}

		@Override
		public Object getItem(int position) {
				return null;
		}

		@Override
		public long getItemId(int position) {
				return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View viewGroup = convertView;

			LayoutInflater gridInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// A cell is inflated only when none is recycled, and every cell is bound again
			if (convertView == null) {
				viewGroup = gridInflater.inflate(R.layout.list_row_ggid_player, null);
			}

				TextView textView = viewGroup.findViewById(R.id.firstName);
				TextView textView_x = viewGroup.findViewById(R.id.lastName);
				textView.setTypeface(getProximaNovaFont(GgidActivity.this));
				textView_x.setTypeface(getProximaNovaFont(GgidActivity.this));
				textView.setText("");
				textView_x.setText("");

				try {
					// Names split on single spaces. One word goes to the second field. Two words
					// give the first word plus the upper-cased second. Longer names give the first
					// word plus the rest joined and upper-cased, so "Mary Ann Smith" shows "Mary"
					// and "ANN SMITH".
					String[] nameStr = ((String) getPlayers(GgidActivity.this).get(position)).split(" ");

					switch (nameStr.length){
						case 1:
							textView_x.setText(nameStr[0]);
							break;
						case 2:
							textView.setText(nameStr[0]);
							textView_x.setText(nameStr[1].toUpperCase());
							break;
						default:
							if(nameStr.length != 0){
							textView.setText(nameStr[0]);
							StringBuilder sb = new StringBuilder();

							for(int i=1; i<nameStr.length; i++){

								sb.append(nameStr[i]);
								if(i != nameStr.length-1) {
									sb.append(" ");
								}

							}
							textView_x.setText(sb.toString().toUpperCase());
						}
					}
				} catch (Exception e) {
					//
				}
				RelativeLayout rl = viewGroup.findViewById(R.id.relative_layout_b);
				// position is captured each time the cell is bound, so a recycled cell gets the
				// click target of its current row.
				rl.setOnClickListener((v) -> {
					// The stored position is the index in the filtered list. If player2 was
					// filtered out, player3 is position 1.
					int position1 = position;
					setName(GgidActivity.this, (String) getPlayers(GgidActivity.this).get(position1));
					MixpanelHelper.INSTANCE.trackPrimaryPlayerSelected(
							new PrimaryPlayerSelectedParams(GgidActivity.current_ggid, getName(GgidActivity.this), false));
					RulesOfficialRequiredData.INSTANCE.setSelectedPlayerPosition(position1);
					findUser(GgidActivity.this,getName(GgidActivity.this), current_ggid);
				});

				rl.setOnTouchListener((v, event) -> highlightOnTouch(rl, v, event));
				// Rows whose second field stayed empty are hidden, which covers empty or null
				// names. A visible row also reveals the dots and round-date label.
				if (textView_x.getText().toString().isEmpty()){
					rl.setVisibility(View.GONE);
				}else {
					rl.setVisibility(View.VISIBLE);
					getDots(GgidActivity.this).setVisibility(View.VISIBLE);
					getRoundDateLabel(GgidActivity.this).setVisibility(View.VISIBLE);
				}

			return viewGroup;
		}
	}

}
