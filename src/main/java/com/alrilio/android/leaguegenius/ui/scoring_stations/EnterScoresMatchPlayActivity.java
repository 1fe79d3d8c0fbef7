/*
 * Shows one foursome's scores for a single hole of a match-play scoring-station range, lets the
 * scorer type them on an in-screen keypad, and saves them through a background service. onCreate
 * reads the intent extras and wires the views, then starts a cursor loader. onLoadFinished builds
 * foursome and player models through HoleAdapter, picks the current hole, groups players into
 * teams and adds one row per team. Moving between holes, clearing scores and restartForVerify each
 * start a fresh copy of the activity, passing the hole and score lists as extras, and finish this
 * one. A save writes into the shared FoursomeHandler lists, sends an update request and then
 * fetches match statuses; that reply drives the flipping status panel, the end-of-match dialogs
 * and the move to the next hole or to extra holes.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;

import androidx.loader.content.Loader;
import androidx.loader.content.CursorLoader;
import androidx.loader.app.LoaderManager;
import androidx.appcompat.app.ActionBar;
import org.koin.java.KoinJavaComponent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.core.graphics.ColorUtils;
import androidx.core.content.res.ResourcesCompat;
import app.util2.QueryStringBuilder;




import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrilio.android.leaguegenius.R;
import com.google.gson.Gson;
import com.alrilio.android.leaguegenius.client.FoursomeHandler;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.model.MatchplayStatus;
import com.alrilio.android.leaguegenius.model.RequestType;
import com.alrilio.android.leaguegenius.model.ScoringStationRange;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.WebActivity;
import com.alrilio.android.leaguegenius.utils.NextHoleHelper;
import com.alrilio.android.leaguegenius.viewmodel.ScoringStationsViewModel;
import com.alrilio.android.leaguegenius.walking_scorer.TeamModel;
import com.ncorti.slidetoact.SlideToActView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Most fields are only valid after onLoadFinished has run, such as playersList, teams and the two
 * hole-score lists. Service replies arrive in onServiceResult, and every change of hole recreates
 * the activity instead of updating it in place.
 */
public class EnterScoresMatchPlayActivity extends GeniusActivity implements LoaderManager.LoaderCallbacks<Cursor> {
	public static final String EXTRA_ROUND_ID = "com.golfgenius.android.leaguegenius.extra.round_id";
	/**
	 * Extra holding an index into the shared player rows; when it is absent or -1, onCreate
	 * derives the index from the foursome id instead.
	 */
	public static final String EXTRA_NEXT_PLAYER_NUMBER = "next_player_number";
	/**
	 * These four action strings serve two purposes: they pick which view getOnTouchListenerEffect
	 * recolours, and they select the branch taken in goToHole.
	 */
	public static final String ACTION_EXIT_ACTIVITY = "exit";
	public static final String ACTION_NEXT = "next";
	public static final String ACTION_PREV = "prev";
	public static final String ACTION_GO_TO_RESULTS = "go_to_results";

	public static final String TAG = "EnterScoresMatchPlayActivity";

	private ScoringStationsViewModel scoringStationsViewModel;

	private HoleAdapter mAdapter;
	private ScoringStationRange scoringStationRange;

	private String mRoundId;
	private String mCurrentFoursomeId;
	/**
	 * Index into mPlayersArray. loadCurrentHole uses it to re-read mCurrentFoursomeId, and every
	 * restart passes it on as next_player_number.
	 */
	public int currentPlayerNo;
	private static final String PLAYER_FOURSOME_ID_TAG = "player_foursome_id";

	private TextView backArrow;
	private TextView prev;
	private TextView next;
	private TextView prev2;
	private TextView next2;
	private TextView currentHoleTextView;
	private TextView currentParYds;
	private TextView resultsBtn;

	private LinearLayout keyboardLayout;
	private Button btnClearScores;
	private Button btnVerifyScores;

	private LinearLayout verifyScoresView;
	private TextView verifyScoresMsg;
	private Button cancelVerifyScores;
	private SlideToActView slideSendScores;
	private LinearLayout headerSS;

	/**
	 * Filled by createUpdateScoresRequest with one score string per team, in team order.
	 * saveScores reads it right after building the request, so that call has to come first.
	 */
	private String[] scoresString;
	/**
	 * One string per player, in playersList order, holding the score being entered for the current
	 * hole. "-1" means empty, "-2" a bare X, and -(n+100) an X followed by n, so "X5" is stored as
	 * "-105".
	 */
	private ArrayList<String> currentHoleScores;
	/**
	 * The values the hole was loaded with. Any entry that differs from currentHoleScores counts as
	 * unsaved in the exit, back, navigation and verify checks.
	 */
	private ArrayList<String> originalHoleScores;
	private ArrayList<TeamModel> teams;

	private View currentFocus;
	private List<GeniusModel.Player> playersList;
	private boolean canEdit;

	/**
	 * Text most recently typed through the keypad. onTextChanged resets it when focus moves to
	 * another field or when an entry is complete.
	 */
	private String value = "";
	/**
	 * Cleared by the first edit in any score field. onExitClicked and onBackPressed recompute it
	 * by comparing the two score lists.
	 */
	private boolean scoresFromServer = true;

	int leagueColor;
	private String red_code;
	private String blue_code;
	private String green_code;
	/**
	 * Alpha given to the last team that had no colour of its own. It starts at 0, so the first
	 * such team gets 178.
	 */
	private int colorAlphaForTeams;

	/**
	 * JSON strings, each holding a ScoringStationRange. shouldMoveToExtraHoles parses only the
	 * last one, to find the final hole of the round.
	 */
	private ArrayList<String> scoring_ranges_array;

	private static final String LEAGUE_COLORS_PREFS = "league_colors";

	private TextView leftName;
	private TextView rightName;
	private TextView score;
	private TextView hiddenScore;
	private TextView thru;
	private TextView hiddenThru;
	private LinearLayout scoreBox;
	private LinearLayout hiddenScoreBox;

	private ScrollView listScrollView;
	private LinearLayout listLinearLayout;
	private LinearLayout hideLinearLayout;

	private boolean focusOnNextHole;
	private boolean sourceBtnIsC = false;

	private String results_text;
	private String hole_text;

	/**
	 * Size of the inclusive range from..to. For example, from 10 to 18 gives 9.
	 */
	public int holesNo;
	/**
	 * Inclusive first and last hole of this station's range, copied from scoringStationRange in
	 * onCreate.
	 */
	private int from;
	private int to;

	private static final String SERVICE_CLIENT_TAG = "scorecard";

	private String mDistanceUnitsAbv;

	// rotating leaderboard
	private LinearLayout rotatingLeaderboard;
	/**
	 * Statuses parsed from matchStatusesResponse. setUpRotatingLeaderboard appends to this list,
	 * so onServiceResult replaces it with a new list before parsing a fresh reply.
	 */
	private List<MatchplayStatus> matchplayStatuses = new ArrayList<>();
	/**
	 * Raw JSON array text of match statuses. It is carried to the next screen as the
	 * match_statuses extra so that screen can show them without waiting.
	 */
	private String matchStatusesResponse;
	/**
	 * Index of the status currently shown, with -1 meaning none yet. The flip handler increments
	 * it before loading, so the first flip shows index 0.
	 */
	int currentMatchStatusDisplayed = -1;
	private Handler rotationHandler;
	private Runnable rotationRunnable;
	/**
	 * Milliseconds between automatic flips of the status panel, used only when there is more than
	 * one status.
	 */
	final int delay = 5000;
	private LinearLayout loadingDotsLayout;
	private GifImageView gifImageView;
	private LinearLayout hiddenLoadingDotsLayout;
	private GifImageView hiddenGifImageView;
	/**
	 * Set by saveScores. While it is true, navigation skips its slide animation and the
	 * unsaved-scores check. It is cleared once the post-save move has been decided.
	 */
	private boolean saveScoresStart = false;

	/**
	 * Makes onLoadFinished do its work only for the first cursor delivered. Later loader
	 * deliveries are ignored, because the screen is rebuilt by restarting the activity.
	 */
	private boolean hasLoadData = false;
	private AlertDialog endOfMatchDialogEditable;
	private AlertDialog endOfMatchDialog;
	/**
	 * Set when a save reply with dispositions arrives, so that the following match-status reply
	 * also decides where to go next. It is cleared as soon as that decision is taken.
	 */
	private boolean handleMatchStatus;
	/**
	 * True only when there is at least one status and every status is complete.
	 */
	private boolean endOfMatch;
	/**
	 * False once the scorer has answered the end-of-match dialog, or when the do_not_show extra
	 * came in. The flag is then passed on to later screens.
	 */
	private boolean showEndOfMatchPopUp;

	/**
	 * One-based hole number in the round's numbering. Score arrays use a shifted index for holes
	 * after 18, as allowNavigationThroughHoles shows.
	 */
	private int currentHole;
	public int shotgunHole;
	/**
	 * These hold the same list objects as the static FoursomeHandler fields. Sorting and edits
	 * made here are therefore visible to every other user of those lists.
	 */
	private final List<ContentValues> mFoursomesValuesArray = FoursomeHandler.mFoursomesValues;
	private final List<ContentValues> mPlayersArray = FoursomeHandler.mPlayersValues;

	/**
	 * Carried from the intent to every restart. It is one of the two switches that let
	 * shouldMoveToExtraHoles return true.
	 */
	private boolean displayExtraHoles;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Screens below the large size class are held in portrait; large and bigger screens may
		// rotate.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				< Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onCreate(savedInstanceState);

		// Custom crash-report keys are set only when the package name equals this literal. Any
		// exception is swallowed, so reporting can never stop the screen from opening.
		try {
			if (this.getPackageName().equals("com.golfgenius.android.leaguegenius")) {
				FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId);
				FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName);
			}
		}catch (Exception ex){

		}
		scoringStationsViewModel = (ScoringStationsViewModel) KoinJavaComponent.get(ScoringStationsViewModel.class);
		// Both end-of-match dialogs are built once, here, and shown later from
		// setUpRotatingLeaderboard. The editable variant's "yes" sets showEndOfMatchPopUp to
		// false, so the dialog does not come back on later holes.
		endOfMatchDialogEditable = new AlertDialog.Builder(this)
				.setMessage(TranslationsStringsProvider.INSTANCE.getString("end_of_match_alert", this))
				.setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("no_i_am_done", this), new com.alrilio.android.leaguegenius.ui.GeniusDialogClickListener(this, 1))
				.setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("yes", this), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						suppressEndOfMatchPopUpOnNo(dialog,which);
					}
				})
				.create();

		endOfMatchDialog = new AlertDialog.Builder(this)
				.setMessage(TranslationsStringsProvider.INSTANCE.getString("match_complete_walking_scorer", this))
				.setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("ok", this), new ScoringDialogClickListener(this, 0))
				.create();
		setStatusBar(R.color.primary_dark_color, true);

		// This must run before the loader delivers rows, because HoleAdapter.changeCursor uses
		// disqualifiedMap to override each player's disposition.
		composeDisqualifiedList();

		results_text = TranslationsStringsProvider.INSTANCE.getString("results", EnterScoresMatchPlayActivity.this);
		hole_text = TranslationsStringsProvider.INSTANCE.getString("hole", EnterScoresMatchPlayActivity.this);

		mDistanceUnitsAbv = LoginActivity.getDistanceUnits(this, true);

		// Required extra: it is dereferenced without a null check just below, in the pace sort and
		// the range bounds.
		scoringStationRange = (ScoringStationRange) getIntent().getSerializableExtra("scoringStation");

		try
		{
			scoring_ranges_array = getIntent().getStringArrayListExtra("scoring_ranges_array");

		}
		catch (Exception ex)
		{
			Log.e(TAG, "Exception:"+ex.getMessage());
		}

		displayExtraHoles = getIntent().getBooleanExtra("display_extra_holes", false);

		// Maps each foursome id to its pace-of-play values, parsed from the comma-separated field.
		// Foursomes with an empty pace field get no entry. Slots beyond the parsed count stay 0.
		HashMap<String, int[]> paceMap = new HashMap<>();
		for (int i = 0; i < mFoursomesValuesArray.size(); i++) {
			if (!mFoursomesValuesArray.get(i).get("pace_of_play").toString().isEmpty()) {
				int[] paceOfPlayArray = new int[70];
				String[] paceOfPlayString = String.valueOf(mFoursomesValuesArray.get(i).get("pace_of_play")).split(",");
				for (int j = 0; j < paceOfPlayString.length; j++) {
					paceOfPlayArray[j] = Integer.parseInt(paceOfPlayString[j]);
				}
				paceMap.put(String.valueOf(mFoursomesValuesArray.get(i).get("foursome_id")), paceOfPlayArray);
			}
		}
		if (!paceMap.isEmpty()) {


			// Zero-based index into the pace arrays for this range's last hole. For example, a
			// range ending at 9 compares the values at index 8.
			final int scoringRangeTo = scoringStationRange.getTo() - 1;


			if(mPlayersArray != null) {

				// Sorts the shared player rows so that foursomes with the lower pace value at the
				// range's last hole come first. For example, pace values of 95 and 100 put the 95
				// foursome ahead. The sort changes FoursomeHandler.mPlayersValues itself, which
				// affects computePlayerNumber and the index-based lookups in saveScores.
				mPlayersArray.sort((o1,
													o2) -> {
					int[] paceOfPlayLeft = paceMap.get(String.valueOf(o1.get("player_foursome_id")));
					int[] paceOfPlayRigh = paceMap.get(String.valueOf(o2.get("player_foursome_id")));
					if (paceOfPlayLeft == null || paceOfPlayRigh == null) {
						// Rows whose foursome has no pace entry are placed after all rows that
						// have one. Two such rows compare as equal.
						return paceOfPlayLeft == paceOfPlayRigh ? 0 : (paceOfPlayLeft == null ? 1 : -1);
					}
					return paceOfPlayLeft[scoringRangeTo] - paceOfPlayRigh[scoringRangeTo];
				});
			}


		}

		setContentView(R.layout.enter_scores_match_play_activity);
		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		// The system soft keyboard stays hidden. Scores come only from the in-screen keypad, and
		// the fields are set to TYPE_NULL in getView.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		ab.hide();
		TextView titleTextView = findViewById(R.id.title);
		Typeface tfTitle = ResourcesCompat.getFont(this, R.font.font_bold);
		titleTextView.setTypeface(tfTitle);
		titleTextView.setText(TranslationsStringsProvider.INSTANCE.getString("edit_score_title", this));
		hideLinearLayout = findViewById(R.id.hide_linear_layout);

		listLinearLayout = findViewById(R.id.list_linear_layout);
		listScrollView = findViewById(R.id.list_scroll_view);

		RelativeLayout upperLayout = findViewById(R.id.parent_layout);
		upperLayout.setBackgroundColor(Color.rgb(243, 243, 243));
		listLinearLayout.setBackgroundColor(Color.rgb(243, 243, 243));

		this.mCurrentFoursomeId = getIntent().getStringExtra("com.golfgenius.android.leaguegenius.extra.foursome_id");
		mRoundId = getIntent().getStringExtra(EXTRA_ROUND_ID);
		// The can_edit extra is read as a string and is true only for exactly "true". The restarts
		// pass it through String.valueOf(canEdit).
		canEdit = ((String)getIntent().getSerializableExtra("can_edit")).equals("true") ? true : false;
		int cnt = scoringStationRange.getTo() - scoringStationRange.getFrom() + 1;
		holesNo = cnt;
		from = scoringStationRange.getFrom();
		to = scoringStationRange.getTo();
		scoresFromServer = getIntent().getBooleanExtra("scoresFromServer", true);

		currentHoleTextView = findViewById(R.id.currentHole);
		currentParYds = findViewById(R.id.current_par_yds);
		next = findViewById(R.id.next);
		prev = findViewById(R.id.prev);
		next2 = findViewById(R.id.next2);
		prev2 = findViewById(R.id.prev2);
		keyboardLayout = findViewById(R.id.scoring_keyboard_layout);
		verifyScoresView = findViewById(R.id.verify_scores_view);
		verifyScoresMsg = findViewById(R.id.verify_scores_message);
		cancelVerifyScores = findViewById(R.id.cancel_btn);
		slideSendScores = findViewById(R.id.slide_send_button);

		leftName = findViewById(R.id.left_name);
		rightName = findViewById(R.id.right_name);
		score = findViewById(R.id.score);
		hiddenScore = findViewById(R.id.hidden_score);
		thru = findViewById(R.id.thru);
		hiddenThru = findViewById(R.id.hidden_thru);

		// The "thru" labels stay invisible until a match status has been loaded, in onLoadFinished
		// or after a flip.
		thru.setVisibility(View.INVISIBLE);
		hiddenThru.setVisibility(View.INVISIBLE);

		scoreBox = findViewById(R.id.score_box);
		hiddenScoreBox = findViewById(R.id.hidden_score_box);
		rotatingLeaderboard = findViewById(R.id.rotating_leaderboard);
		rotatingLeaderboard.setSoundEffectsEnabled(false);
		headerSS = findViewById(R.id.header_match_play_ss);
		resultsBtn = findViewById(R.id.results);
		backArrow = findViewById(R.id.backArrow);
		loadingDotsLayout = findViewById(R.id.loaner_layout);
		loadingDotsLayout.setVisibility(View.INVISIBLE);
		hiddenLoadingDotsLayout = findViewById(R.id.hidden_loaner_layout);
		hiddenLoadingDotsLayout.setVisibility(View.INVISIBLE);

		// The loading animation stops itself after its first loop. It goes into the visible score
		// box on smaller screens and into the hidden one on large screens, matching the box chosen
		// further down. A failure to load it is ignored.
		try {
			GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.loading);
			gifFromResource.addAnimationListener(loopNumber -> gifFromResource.stop());

			gifImageView = findViewById(R.id.gifIv);
			hiddenGifImageView = findViewById(R.id.hiddengifIv);
			if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
					< Configuration.SCREENLAYOUT_SIZE_LARGE) {
				gifImageView.setImageDrawable(gifFromResource);
			} else {
				hiddenGifImageView.setImageDrawable(gifFromResource);
			}

		} catch (Exception e) {
			//could not load gif, ignore it...
		}

		slideSendScores.setText(TranslationsStringsProvider.INSTANCE.getString("save_scores", this));
		slideSendScores.setEnabled(true);
		slideSendScores.setTypeFace(R.font.font_bold);

		// Completing the slide saves at once; the verify panel that holds the slider is the only
		// confirmation step.
		slideSendScores.setOnSlideCompleteListener(slideToActView -> saveScores());

		Typeface tf = ResourcesCompat.getFont(this, R.font.font_regular);
		resultsBtn.setTypeface(tf);
		currentHoleTextView.setTypeface(tf);
		currentParYds.setTypeface(tf);
		next.setTypeface(tf);
		prev.setTypeface(tf);
		cancelVerifyScores.setTypeface(tf);

		leftName.setTypeface(tfTitle);
		rightName.setTypeface(tfTitle);

		// These listeners only change colours and return false, so the click listeners set below
		// still receive the tap.
		backArrow.setOnTouchListener(getOnTouchListenerEffect(ACTION_EXIT_ACTIVITY));
		prev.setOnTouchListener(getOnTouchListenerEffect(ACTION_PREV));
		next.setOnTouchListener(getOnTouchListenerEffect(ACTION_NEXT));
		resultsBtn.setOnTouchListener(getOnTouchListenerEffect(ACTION_GO_TO_RESULTS));

		resultsBtn.setText(TranslationsStringsProvider.INSTANCE.getString("results", this));
		cancelVerifyScores.setText(TranslationsStringsProvider.INSTANCE.getString("cancel", this));

		backArrow.setOnClickListener(new MatchPlayClickListener(this, 0));

		rotatingLeaderboard.setOnClickListener(this::toggleRotatingLeaderboard);

		resultsBtn.setOnClickListener(this::openRoundLeaderboard);

		InitKeyboard();

		mAdapter = new HoleAdapter(this);
		// Without a passed index, the player index is that of the first shared row belonging to
		// this foursome, or 0 if there is none.
		if(getIntent().getIntExtra(EXTRA_NEXT_PLAYER_NUMBER, -1) == -1
				&& mPlayersArray != null) {
			currentPlayerNo = this.computePlayerNumber(mCurrentFoursomeId, mPlayersArray);
		} else {
			currentPlayerNo = getIntent().getIntExtra(EXTRA_NEXT_PLAYER_NUMBER, -1);
		}
		// "Greater than SIZE_LARGE - 1" means large or bigger. Those screens show the status in
		// the hidden score box instead of the normal one.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				> Configuration.SCREENLAYOUT_SIZE_LARGE - 1) {
			scoreBox.setVisibility(View.GONE);
			hiddenScoreBox.setVisibility(View.VISIBLE);
		}

		// Everything that depends on the player data waits until the loader calls onLoadFinished.
		LoaderManager.getInstance(this).initLoader(0, null, this);
	}

	/**
	 * Returns a listener that sends the captured label to onKeyboardButtonPressed, so a single
	 * switch handles every key.
	 */
	public View.OnClickListener getKeyboardButtonListener(String buttonText) {
		return view -> onKeyboardButtonPressed(buttonText, view);
	}

	@Override
	public String getServiceClientTag() {
		return SERVICE_CLIENT_TAG;
	}

	/**
	 * Reports every item as handled and does nothing else.
	 */
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		return true;
	}

	/**
	 * The menu item's action view, when present, is relabelled and opens the round leaderboard. It
	 * is not used through onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.view_results_menu, menu);
		TextView actionView = (TextView) menu.findItem(R.id.action_view_results).getActionView();
		if (actionView != null) {
			actionView.setText(TranslationsStringsProvider.INSTANCE.getString("view_results", this));
			actionView.setOnClickListener(this::openResultsFromMenu);
		}
		return true;
	}

	/**
	 * Opens the round leaderboard page in WebActivity, with this round's id put into the URL and
	 * landscape allowed.
	 */
	private void openResultsFromMenu(View view) {
		Intent intent = new Intent(this, WebActivity.class);
		intent.putExtra("com.alrilio.android.leaguegenius.extra.title", results_text);
		QueryStringBuilder.putUrlExtras(GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{mRoundId},
				intent, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
		startGeniusActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The Home item is consumed without any action. Leaving the screen goes through the back
		// arrow or the back key instead.
		if (item.getItemId() == android.R.id.home) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The argument is a team index, while the bound comes from getCount, which is the number of
	 * players. Any team index below the player count gets a row.
	 */
	public void loadFoursome(int currentFoursomePlayerNo) {
		if (mAdapter.getCount() > currentFoursomePlayerNo) {
			View currentFoursome = mAdapter.getView(currentFoursomePlayerNo);
			listLinearLayout.addView(currentFoursome);
		}
	}
	/**
	 * Each key is bound to its label. "clear_scores" and "verify_scores" pass through the same
	 * dispatcher as the digits.
	 */
	private void InitKeyboard() {
		Button btn1 = findViewById(R.id.keyboard_btn_1);
		Button btn2 = findViewById(R.id.keyboard_btn_2);
		Button btn3 = findViewById(R.id.keyboard_btn_3);
		Button btn4 = findViewById(R.id.keyboard_btn_4);
		Button btn5 = findViewById(R.id.keyboard_btn_5);
		Button btn6 = findViewById(R.id.keyboard_btn_6);
		Button btn7 = findViewById(R.id.keyboard_btn_7);
		Button btn8 = findViewById(R.id.keyboard_btn_8);
		Button btn9 = findViewById(R.id.keyboard_btn_9);
		Button btnC = findViewById(R.id.keyboard_btn_c);
		Button btn0 = findViewById(R.id.keyboard_btn_0);
		Button btnX = findViewById(R.id.keyboard_btn_x);

		btnClearScores = findViewById(R.id.keyboard_btn_clear_scores);
		btnVerifyScores = findViewById(R.id.keyboard_btn_verify_scores);

		Typeface tf = ResourcesCompat.getFont(this, R.font.font_regular);

		btnClearScores.setTypeface(tf);
		btnVerifyScores.setTypeface(tf);
		btn1.setTypeface(tf);
		btn2.setTypeface(tf);
		btn3.setTypeface(tf);
		btn4.setTypeface(tf);
		btn5.setTypeface(tf);
		btn6.setTypeface(tf);
		btn7.setTypeface(tf);
		btn8.setTypeface(tf);
		btn0.setTypeface(tf);
		btnC.setTypeface(tf);

		btn1.setOnClickListener(getKeyboardButtonListener("1"));
		btn2.setOnClickListener(getKeyboardButtonListener("2"));
		btn3.setOnClickListener(getKeyboardButtonListener("3"));
		btn4.setOnClickListener(getKeyboardButtonListener("4"));
		btn5.setOnClickListener(getKeyboardButtonListener("5"));
		btn6.setOnClickListener(getKeyboardButtonListener("6"));
		btn7.setOnClickListener(getKeyboardButtonListener("7"));
		btn8.setOnClickListener(getKeyboardButtonListener("8"));
		btn9.setOnClickListener(getKeyboardButtonListener("9"));
		btnC.setOnClickListener(getKeyboardButtonListener("C"));
		btn0.setOnClickListener(getKeyboardButtonListener("0"));
		btnX.setOnClickListener(getKeyboardButtonListener("X"));
		btnClearScores.setOnClickListener(getKeyboardButtonListener("clear_scores"));
		btnVerifyScores.setOnClickListener(getKeyboardButtonListener("verify_scores"));

		btnX.setText(TranslationsStringsProvider.INSTANCE.getString("x_text", EnterScoresMatchPlayActivity.this));
		btnC.setText(TranslationsStringsProvider.INSTANCE.getString("clear", EnterScoresMatchPlayActivity.this));
		btnClearScores.setText(TranslationsStringsProvider.INSTANCE.getString("clear_scores", EnterScoresMatchPlayActivity.this));
		btnVerifyScores.setText(TranslationsStringsProvider.INSTANCE.getString("verify_scores", EnterScoresMatchPlayActivity.this));
	}

	/**
	 * True when no player has -1 at index currentHole - 1. onLoadFinished hides the keypad in that
	 * case.
	 */
	private boolean allScoresAreSet() {
		for (int i = 0; i < playersList.size(); i++) {
			if (playersList.get(i).scores[currentHole - 1] == -1) {
				return false;
			}
		}
		return true;
	}


	/**
	 * Reports whether any player has a score on the given hole. The hole is turned into an array
	 * index that skips three slots after hole 18 and six after hole 36: hole 5 reads index 4, hole
	 * 19 reads index 21 and hole 40 reads index 45.
	 */
	private boolean allowNavigationThroughHoles(int hole) {
		boolean isAvailable = false;
		int indexModifier = 0;
		if (hole > 18) {
			indexModifier = 3;
		}
		if (hole > 36) {
			indexModifier = 6;
		}
		for (GeniusModel.Player player : playersList) {
			if (player.scores[hole + indexModifier - 1] != -1) {
				isAvailable = true;
				break;
			}
		}
		return isAvailable;
	}

	private final HashMap<String, String> disqualifiedMap = new HashMap<>();

	/**
	 * Records the disposition of each shared player row that has one, keyed by player id. An empty
	 * or missing player list is logged and leaves the map empty.
	 */
	private void composeDisqualifiedList() {

		if(mPlayersArray == null || mPlayersArray.isEmpty()) {
			Log.e(TAG, "mPlayersArray is null or empty for " + mRoundId + " roundId");
			FirebaseCrashlytics.getInstance().log(TAG + ": "  + "mPlayersArray is null or empty for " + mRoundId + " roundId");
			return;
		}

		for (ContentValues player : mPlayersArray) {
			String disposition = player.getAsString("disposition");

			if (disposition == null) {
				continue;
			}

			disqualifiedMap.put(player.getAsString("player_id"), disposition);
		}
	}

	/**
	 * Works out which hole to show and refreshes the players' scores from the shared rows. It
	 * needs playersList to be set before it runs, and it ends by drawing the navigation labels.
	 */
	private void loadCurrentHole(List<GeniusModel.Foursome> foursomes) {
		GeniusModel.Foursome foursome = null;
		for (int i = 0; i < foursomes.size(); i++) {
			if (foursomes.get(i).foursomeId.equals(mCurrentFoursomeId)) {
				shotgunHole = foursomes.get(i).shotgun_hole;
				foursome = foursomes.get(i);
				break;
			}
		}

		// Reads the last hole and shotgun hole from the shared in-memory foursome row rather than
		// from the cursor.
		GeniusModel.Foursome foursomeDB = null;
		List<ContentValues> ef = FoursomeHandler.mFoursomesValues;
		for (int i = 0; i < ef.size(); i++) {
			ContentValues dbFoursome = ef.get(i);
			if (dbFoursome.get("foursome_id").equals(mCurrentFoursomeId)) {
				foursomeDB = new GeniusModel.Foursome(
						(Integer) dbFoursome.get("last_hole_mobile"),
						(Integer) dbFoursome.get("shotgun_hole"));
				break;
			}
		}
		// Copies the players into an array for NextHoleHelper.recomputeCurrentHole. Its result is
		// zero-based, hence the "1 +".
		GeniusModel.Player[] pl = new GeniusModel.Player[foursome.players.size()];
		for (int i = 0; i < foursome.players.size(); i++) {
			pl[i] = foursome.players.get(i);
		}

		int lastHole = getIntent().getIntExtra("lastHole", -1);
		boolean shouldResetHole = false;
		if (lastHole == -1) {
			// Holes only count as available when some player's scoring regime marks them
			// "editable". computeAvailableHoles is limited here to indexes 0 to 17.
			currentHole = 1 + NextHoleHelper.recomputeCurrentHole(computeAvailableHoles(foursome.players, 0, 18),
					foursomeDB.last_hole_mobile, foursomeDB.shotgun_hole, pl);
		} else {
			currentHole = lastHole;
		}

		// A hole past the range end wraps to the range start and sets shouldResetHole, so the scan
		// below can move forward to the first unscored hole. A hole before the range start is
		// simply raised to the start.
		if (currentHole > scoringStationRange.getTo()) {
			currentHole = scoringStationRange.getFrom();
			shouldResetHole = true;
		}

		if (currentHole < scoringStationRange.getFrom()) {
			currentHole = scoringStationRange.getFrom();
		}

		List<ContentValues> pe = FoursomeHandler.mPlayersValues;
		int counter = 0;
		// Copies the scores string of each shared row in this foursome into the matching player's
		// array. The scan stops once as many rows have been seen as there are players.
		FOR: for (int i = 0; i < pe.size(); i++) {
			if (counter == playersList.size()) {
				break FOR;
			}
			ContentValues dbPlayer = pe.get(i);
			if (dbPlayer.get(PLAYER_FOURSOME_ID_TAG).equals(mCurrentFoursomeId)) {
				counter += 1;
				// must update the scores in this.playersList with new ones
				for (int j = 0; j < playersList.size(); j++) {
					if (playersList.get(j).playerId.equals(dbPlayer.getAsString("player_id"))) {
						String[] ff = dbPlayer.get("scores").toString().split(",");
						for (int k = 0; k < ff.length; k++) {
							playersList.get(j).scores[k] = Integer.parseInt(ff[k]);
						}
						break;
					}
				}
			}
		}
		boolean holeIsEmpty = true;
		boolean newHole = false;
		// Scans the holes from `from` up to, but not including, `to`, looking for the first hole
		// where some player still has -1. For example, with range 1 to 9 and holes 1 to 8 all
		// filled, nothing is found.
		for (int hole = this.from; hole < this.to && !newHole; hole++) {
			for (int player = 0; player < playersList.size(); player++) {
				if (playersList.get(player).scores[hole - 1] == -1) {
					if (shouldResetHole) {
						currentHole = hole;
					}
					holeIsEmpty = false;
					newHole = true;
					break;
				}
			}
		}
		// When nothing is empty and no hole was passed in, the screen opens on the last hole of
		// the range.
		if (holeIsEmpty && getIntent().getIntExtra("lastHole", -1) == -1) {
			currentHole = to;
		}
		this.computeHoles(currentHole);


		if(mPlayersArray != null) {
			// Re-reads the foursome id from the player row at currentPlayerNo. Later saves and
			// restarts use this value.
			mCurrentFoursomeId = (String) mPlayersArray.get(currentPlayerNo).get(PLAYER_FOURSOME_ID_TAG);

		} else {
			Log.e(TAG, "mPlayersArray is null");
		}
	}

	/**
	 * Sets the visibility and text of the previous/next labels. The rules are applied in order,
	 * and later rules can override earlier ones; the range start and end override everything else.
	 */
	private void computeHoles(int currentHole) {
		boolean shouldSetVisible = true;
		shouldSetVisible = allowNavigationThroughHoles(currentHole);

		if (currentHole != 1) {
			if (allowNavigationThroughHoles(currentHole - 1)) {
				prev.setVisibility(View.VISIBLE);
			} else {
				prev.setVisibility(View.INVISIBLE);
			}
		}

		if (shouldSetVisible) {
			this.next.setVisibility(View.VISIBLE);
		} else {
			this.next.setVisibility(View.INVISIBLE);
			// On an unscored hole, "next" still shows when the shotgun hole is at or after this
			// hole, this is not hole 18, 36 or 54, and the next hole already has scores.
			if (this.shotgunHole >= currentHole && currentHole != 18 && currentHole != 36 && currentHole != 54) {
				if (allowNavigationThroughHoles(currentHole + 1)) {
					this.next.setVisibility(View.VISIBLE);
				}
			}
		}
		if ((currentHole != 18 && currentHole != 36 && currentHole != 54) && allowNavigationThroughHoles(currentHole + 1)) {
			this.next.setVisibility(View.VISIBLE);
		}

		currentHoleTextView.setText(hole_text + " " + currentHole);
		currentHoleTextView.setTypeface(null, Typeface.BOLD);
		// The range end always hides "next" and the range start always hides "prev". For example,
		// with range 10 to 18 on hole 10, "prev" is hidden even though the shotgun rule above made
		// it visible.
		if (currentHole == scoringStationRange.getTo()) {
			this.next.setVisibility(View.INVISIBLE);
		}
		if (currentHole > this.shotgunHole) {
			prev.setVisibility(View.VISIBLE);
		}
		if (currentHole == scoringStationRange.getFrom()) {
			prev.setVisibility(View.INVISIBLE);
		}
		next.setText(hole_text + " " + (currentHole + 1) + " >");
		prev.setText("< " + hole_text + " " + (currentHole - 1));
	}

	/**
	 * Compares every entry of the two score lists. Any difference asks for confirmation; otherwise
	 * the activity closes.
	 */
	private void onExitClicked(View v) {
		scoresFromServer = true;
		for (int i = 0; i < originalHoleScores.size(); i++) {
			if (!originalHoleScores.get(i).equals(currentHoleScores.get(i))) {
				scoresFromServer = false;
				break;
			}
		}

		if (!scoresFromServer) {
			showUnsavedScoresDialog(ACTION_EXIT_ACTIVITY);
		} else {

			finish();
		}
	}

	/**
	 * Gives each button a pressed look on ACTION_DOWN and restores it on ACTION_UP. The back arrow
	 * and Results return to white, while prev and next return to a transparent background with
	 * light text.
	 */
	private View.OnTouchListener getOnTouchListenerEffect(String action) {
		return (v, event) -> {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					switch (action) {
						case ACTION_EXIT_ACTIVITY:
							backArrow.setBackgroundColor(Color.rgb(213, 213, 213));
							break;
						case ACTION_PREV:
							prev.setBackgroundColor(Color.rgb(213, 213, 213));
							prev.setTextColor(Color.rgb(113, 116, 116));
							break;
						case ACTION_NEXT:
							next.setBackgroundColor(Color.rgb(213, 213, 213));
							next.setTextColor(Color.rgb(113, 116, 116));
							break;
						case ACTION_GO_TO_RESULTS:
							resultsBtn.setBackgroundColor(Color.rgb(213, 213, 213));
							break;
					}
					break;
				case MotionEvent.ACTION_UP:
					switch (action) {
						case ACTION_EXIT_ACTIVITY:
							backArrow.setBackgroundColor(Color.WHITE);
							break;
						case ACTION_PREV:
							prev.setBackgroundColor(Color.TRANSPARENT);
							prev.setTextColor(Color.rgb(211, 221, 221));
							break;
						case ACTION_NEXT:
							next.setBackgroundColor(Color.TRANSPARENT);
							next.setTextColor(Color.rgb(211, 221, 221));
							break;
						case ACTION_GO_TO_RESULTS:
							resultsBtn.setBackgroundColor(Color.WHITE);
							break;
					}
					break;
			}
			return false;
		};
	}

	/**
	 * Flips the status panel a quarter turn, loads the next status, then flips it back. If there
	 * are no statuses, the panel is hidden and automatic rotation stops.
	 */
	private void toggleRotatingLeaderboard(View view) {
		if (!matchplayStatuses.isEmpty()) {
			ObjectAnimator flip90degrees = ObjectAnimator.ofFloat(rotatingLeaderboard, "rotationX", 360, 270);
			flip90degrees.setDuration(150);
			flip90degrees.setInterpolator(new AccelerateDecelerateInterpolator());
			flip90degrees.start();
			flip90degrees.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// Wraps around: with three statuses, after index 2 the counter is set to -1
					// and then incremented to 0.
					if (currentMatchStatusDisplayed == (matchplayStatuses.size() - 1)) {
						currentMatchStatusDisplayed = -1;
					}
					loadMatchStatus(++currentMatchStatusDisplayed);
					ObjectAnimator flip90degrees = ObjectAnimator.ofFloat(rotatingLeaderboard, "rotationX", 90, 0);
					flip90degrees.setDuration(150);
					flip90degrees.setInterpolator(new AccelerateDecelerateInterpolator());
					flip90degrees.start();
					thru.setVisibility(View.VISIBLE);
					hiddenThru.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
		} else {
			rotatingLeaderboard.setVisibility(View.GONE);
			if (rotationHandler != null) {
				rotationHandler.removeCallbacks(rotationRunnable);
			}
		}
	}

	/**
	 * Same target as the Results branch of goToHole. It also marks the page as opened from a
	 * scoring station and passes the league colour.
	 */
	private void openRoundLeaderboard(View view) {
		Intent intent = new Intent(this, WebActivity.class);
		intent.putExtra("com.alrilio.android.leaguegenius.extra.title", results_text);
		intent.putExtra("scoringStation", "true");
		intent.putExtra("leagueColor",leagueColor);
		QueryStringBuilder.putUrlExtras(GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{mRoundId},
				intent, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
		startGeniusActivity(intent);
	}

	/**
	 * The next and prev clicks are sent through DispatchClickListener, which is given the action
	 * string.
	 */
	private View.OnClickListener getNextPrevListener(final String action) {
		return new DispatchClickListener(this, 0, action);
	}

	/**
	 * Makes one team for each player whose scoring regime contains "editable". Each following
	 * player without it is added to the team before. A leading player without it belongs to no
	 * team. The fourth constructor argument is the player's index in the list.
	 */
	private ArrayList<TeamModel> createTeams(List<GeniusModel.Player> players) {
		ArrayList<TeamModel> teams = new ArrayList<TeamModel>();

		for(int i = 0; i < players.size(); i++)
		{
			GeniusModel.Player player = players.get(i);

			// players without editable holes join the team created before them
			if(!Arrays.asList(player.scoring_regime_array).contains("editable"))
			{
				if(!teams.isEmpty())
				{
					TeamModel oldTeam = teams.get(teams.size() - 1);
					ArrayList<GeniusModel.Player> oldPlayers = oldTeam.getPlayers();
					oldPlayers.add(player);

					oldTeam.setPlayers(oldPlayers);
					// The team is removed and added back at the end, which leaves the list order
					// as it was.
					teams.remove(teams.size()-1);

					teams.add(oldTeam);
				}
				continue;
			}

			ArrayList<GeniusModel.Player> teamPlayers = new ArrayList<>();
			teamPlayers.add(player);
			String name = player.team_name!= null ? player.team_name : "";
			String color = player.team_color!=null? player.team_color:"";

			TeamModel newTeam = new TeamModel(name, color,i,teamPlayers);

			teams.add(newTeam);
		}


		return teams;
	}

	/**
	 * True only when some entry is not empty ("-1") and also differs from its loaded value.
	 * Clearing a field that was empty when loaded does not count.
	 */
	private boolean currentHoleHasAtLeastOneScore() {
		for (int i = 0; i < currentHoleScores.size(); i++) {
			if (!(currentHoleScores.get(i).equals("-1"))) {
				if (!originalHoleScores.get(i).equals(currentHoleScores.get(i))) {
					return true;
				}
			}
		}
		return false;
	}

	private void onNextPrevClicked(String navAction, View view) {
		// The unsaved-scores dialog is skipped while a save is in progress, or when
		// scoresFromServer is still true, which means no field has been edited.
		if (currentHoleHasAtLeastOneScore() && !scoresFromServer  && !saveScoresStart) {
			showUnsavedScoresDialog(navAction);
		} else {
			goToHole(navAction);
		}
	}

	/**
	 * Next and Prev animate the header labels when no save is running and then restart the
	 * activity on the new hole. After a save, the restart happens straight away. Results opens the
	 * leaderboard and Exit closes the screen.
	 */
	private void goToHole(String navAction) {

		switch (navAction) {
			case ACTION_NEXT:
				// Go to the next page
				if (!saveScoresStart) {
					prev.setVisibility(View.INVISIBLE);
					currentParYds.setVisibility(View.GONE);
					currentHoleTextView.setTypeface(null, Typeface.NORMAL);
					currentHoleTextView.setText("< " + currentHoleTextView.getText().toString());
					currentHoleTextView.setTextColor(Color.rgb(211, 221, 221));
					currentHoleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

					// A second "next" label shows the hole after next, unless the current hole is
					// the second-to-last hole of the range.
					if (currentHole != to - 1) {
						next2.setVisibility(View.VISIBLE);
					} else {
						next2.setVisibility(View.INVISIBLE);
					}
					next2.setText(hole_text + " " + (currentHole + 2) + " >");

					// Removes the trailing " >" (two characters) because this label moves into the
					// centre position.
					next.setText(next.getText().toString().substring(0, next.getText().length() - 2));

					// The current label slides left by 99.5% of its distance to the prev label,
					// the next label slides into the centre, and next2 slides in from the right.
					// All five animations run for 300 ms.
					ObjectAnimator translateX = ObjectAnimator.ofFloat(currentHoleTextView, "translationX",
							0f, (int) ((currentHoleTextView.getX() - prev.getX()) * 0.995) * -1);
					ObjectAnimator translateY = ObjectAnimator.ofFloat(currentHoleTextView, "translationY",
							((prev.getY() - currentHoleTextView.getY()) / 2) * -1, 0f);

					ObjectAnimator translateX2 = ObjectAnimator.ofFloat(next, "translationX",
							0f, (currentHoleTextView.getX() - prev.getX()) * -1);
					ObjectAnimator translateY2 = ObjectAnimator.ofFloat(next, "translationY",
							0f, ((prev.getY() - currentHoleTextView.getY()) / 2) * -1);

					ObjectAnimator translateX3 = ObjectAnimator.ofFloat(next2, "translationX",
							(currentHoleTextView.getX() - prev.getX()), 0f);

					translateX.setDuration(300);
					translateY.setDuration(300);
					translateX2.setDuration(300);
					translateY2.setDuration(300);
					translateX3.setDuration(300);
					translateX.start();
					translateY.start();
					translateY2.start();
					translateX2.start();
					translateX3.start();

					// The restart waits for the end of the next label's slide, so the animation
					// finishes before the screen is replaced.
					translateX2.addListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {
							showSsEnterScoresActivity(ACTION_NEXT, false);
						}

						@Override
						public void onAnimationCancel(Animator animation) {

						}

						@Override
						public void onAnimationRepeat(Animator animation) {

						}
					});
				} else {
					showSsEnterScoresActivity(ACTION_NEXT, false);
				}
				break;
			case ACTION_PREV:
				// Go to the previous page
				if (!saveScoresStart) {
					next.setVisibility(View.INVISIBLE);
					currentParYds.setVisibility(View.GONE);
					currentHoleTextView.setTypeface(null, Typeface.NORMAL);
					currentHoleTextView.setText(currentHoleTextView.getText().toString() + " >");
					currentHoleTextView.setTextColor(Color.rgb(211, 221, 221));
					currentHoleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

					// The second "prev" label is hidden on the hole just after the range start,
					// since there would be nothing before it.
					if (currentHole != from + 1) {
						prev2.setVisibility(View.VISIBLE);
					} else {
						prev2.setVisibility(View.INVISIBLE);
					}
					prev2.setText("< " + hole_text + " "  + (currentHole - 2));
					prev.setText( hole_text + " " + (currentHole - 1));

					ObjectAnimator translateX = ObjectAnimator.ofFloat(currentHoleTextView, "translationX",
							0f, (int)((currentHoleTextView.getX() - prev.getX())*0.995));
					ObjectAnimator translateY = ObjectAnimator.ofFloat(currentHoleTextView, "translationY",
							((prev.getY() - currentHoleTextView.getY()) / 2) * -1, 0f);

					ObjectAnimator translateX2 = ObjectAnimator.ofFloat(prev, "translationX",
							0f, currentHoleTextView.getX() - prev.getX());
					ObjectAnimator translateY2 = ObjectAnimator.ofFloat(prev, "translationY",
							0f, ((prev.getY() - currentHoleTextView.getY()) / 2) * -1);

					ObjectAnimator translateX3 = ObjectAnimator.ofFloat(prev2, "translationX",
							(currentHoleTextView.getX() - prev.getX()) * -1, 0f);

					translateX.setDuration(300);
					translateY.setDuration(300);
					translateX2.setDuration(300);
					translateY2.setDuration(300);
					translateX3.setDuration(300);
					translateX.start();
					translateY.start();
					translateY2.start();
					translateX2.start();
					translateX3.start();

					translateX2.addListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {
							showSsEnterScoresActivity(ACTION_PREV, false);
						}

						@Override
						public void onAnimationCancel(Animator animation) {

						}

						@Override
						public void onAnimationRepeat(Animator animation) {

						}
					});

				} else {
					showSsEnterScoresActivity(ACTION_PREV, false);
				}
				break;
			case ACTION_GO_TO_RESULTS:
				Intent intent = new Intent(this, WebActivity.class);
				intent.putExtra("com.alrilio.android.leaguegenius.extra.title", results_text);
				intent.putExtra("scoringStation", "true");
				intent.putExtra("leagueColor", leagueColor);
				QueryStringBuilder.putUrlExtras(GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{mRoundId},
						intent, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
				startGeniusActivity(intent);
				break;
			case ACTION_EXIT_ACTIVITY:
				finish();
				break;
		}

	}

	/**
	 * Builds the same request that failed to send and hands it, with the latest session cookie, to
	 * ScoringStationsViewModel for storing and scheduling.
	 */
	private void saveFailedRequest() {
		GeniusModel.EditScoreRequest editScoreRequest = createUpdateScoresRequest();
		//add request to db
		String sessionCookie = GeniusApi.getRecentSessionCookie(this);
		scoringStationsViewModel.insertScoreToDb(sessionCookie,editScoreRequest,
				RequestType.NORMAL, null);

		scoringStationsViewModel.scheduleSendToServer();
	}

	/**
	 * Writes the current hole's team scores into the shared FoursomeHandler rows, records the hole
	 * as last_hole_mobile, starts the update task and marks the hole as saved.
	 * FoursomeListScoringStationsActivity.resyncFoursomes is set first.
	 */
	private void saveScores() {
		FoursomeListScoringStationsActivity.resyncFoursomes = true;
		// Must come before the loop, because the loop reads scoresString, which this call fills.
		GeniusModel.EditScoreRequest editScoreRequest = createUpdateScoresRequest();
		for (int i = 0; i < FoursomeHandler.mFoursomesValues.size(); i++) {
			if (FoursomeHandler.mFoursomesValues.get(i).get("foursome_id")
					.equals(mCurrentFoursomeId)) {
				FoursomeHandler.mFoursomesValues.get(i).remove("last_hole_mobile");
				FoursomeHandler.mFoursomesValues.get(i).put("last_hole_mobile",
						currentHole);
				break;
			}
		}

		int counter = 0;
		// For each team, counter scans the shared rows from 0 until it reaches the row of the
		// team's first player. On a mismatch, i-- repeats the same team with counter one higher.
		// After a match, counter resets to 0 for the next team.
		for (int i = 0; i < teams.size(); i++) {
			TeamModel team = teams.get(i);
			if (String.valueOf(mPlayersArray.get(counter).get("player_id"))
					.equals(String.valueOf(team.getPlayers().get(0).playerId))) {
				int scoresValue = currentHole;
				String[] scores = mPlayersArray.get(counter).get("scores")
						.toString().split(",");
				// Converts the hole to its slot in the scores string. Holes 1 to 18 use hole - 1,
				// holes 19 to 36 use hole + 2, and later holes use hole + 5. For example, hole 20
				// writes slot 22.
				if (scoresValue - 1 < 18) {
					scores[scoresValue - 1] = scoresString[i];
				} else if (scoresValue - 1 < 36) {
					scores[scoresValue + 2] = scoresString[i];
				} else {
					scores[scoresValue + 5] = scoresString[i];
				}

				int playerNumber = team.getPlayerNumber();
				String newScores = "";
				for (int j = 0; j < scores.length; j++) {
					// When the slot at currentHole - 1 differs from the loaded value and is "-1",
					// the loaded value is written back instead of the empty marker.
					if (j == currentHole - 1
							&& !scores[j].equals(originalHoleScores.get(playerNumber))) {
						if (scores[j].equals("-1")) {
							newScores = new StringBuilder(newScores)
									.append(originalHoleScores.get(playerNumber))
									.append(",")
									.toString();
						} else {
							newScores = new StringBuilder(newScores)
									.append(scores[j])
									.append(",")
									.toString();
						}
					} else {
						newScores = new StringBuilder(newScores)
								.append(scores[j])
								.append(",")
								.toString();
					}
				}
				if (!newScores.isEmpty()) {
					newScores = newScores.substring(0, newScores.length() - 1);
				}
				FoursomeHandler.mPlayersValues.get(counter).remove("scores");
				FoursomeHandler.mPlayersValues.get(counter).put("scores", newScores);
				counter = 0;
			} else {
				counter += 1;
				i--;
			}
		}

		saveScoresStart = true;

		Intent serviceI = new Intent(this, GeniusService.class);
		serviceI.setAction("com.alrilio.android.leaguegenius.action.UPDATE_SCORES");
		serviceI.putExtra("com.alrilio.android.leaguegenius.extra.EDIT_SCORE_REQUEST", editScoreRequest);
		startGeniusTask(serviceI);

		// Both fields now refer to the same list. Later comparisons between them find no
		// differences until one of them is replaced.
		originalHoleScores = currentHoleScores;
	}

	/**
	 * Builds the update request from the first player of each team and that team's entry in
	 * currentHoleScores. The hole number is shifted like the score slots: 20 becomes 23 and 40
	 * becomes 46. It also fills scoresString.
	 */
	private GeniusModel.EditScoreRequest createUpdateScoresRequest() {
		GeniusModel.EditScoreRequest editScoreRequest = new GeniusModel.EditScoreRequest();
		editScoreRequest.foursomeId = mCurrentFoursomeId;

		if (currentHole < 19) {
			editScoreRequest.holeNumber = currentHole;
		} else if (currentHole < 37) {
			editScoreRequest.holeNumber = currentHole + 3;
		} else {
			editScoreRequest.holeNumber = currentHole + 6;
		}

		StringBuilder playerIds = new StringBuilder();
		StringBuilder scoresList = new StringBuilder();

		for (int i = 0; i < teams.size(); i++) {
			TeamModel team = teams.get(i);
			playerIds.append(team.getPlayers().get(0).playerId);
			playerIds.append(',');
			scoresList.append(currentHoleScores.get(team.getPlayerNumber()));
			scoresList.append(',');
		}

		if (playerIds.length() > 0) {
			playerIds.deleteCharAt(playerIds.length() - 1);
			scoresList.deleteCharAt(scoresList.length() - 1);
		}

		String[] players = playerIds.toString().split(",");
		String[] fixedPlayers = new String[teams.size()];

		// Copies the split ids into an array sized to the number of teams.
		System.arraycopy(players, 0, fixedPlayers, 0, players.length);

		scoresString = scoresList.toString().split(",");
		int[] scores = new int[teams.size()];

		for (int i = 0; i < scoresString.length; i++) {
			scores[i] = Integer.parseInt(scoresString[i]);
		}

		editScoreRequest.playerIds = fixedPlayers;
		editScoreRequest.scores = scores;

		return editScoreRequest;
	}

	/**
	 * Applies the league colour stored as three decimal strings in the league_colors preferences.
	 * If any of the three is missing, nothing is tinted and leagueColor keeps its current value,
	 * which is 0 at first. The header is made white in every case.
	 */
	public void setLeagueColor() {
		SharedPreferences sp = getSharedPreferences(LEAGUE_COLORS_PREFS, Context.MODE_PRIVATE);
		red_code = sp.getString("red_code", null);
		blue_code = sp.getString("blue_code", null);
		green_code = sp.getString("green_code", null);

		if (red_code != null && blue_code != null && green_code != null) {
			int red_int = Integer.parseInt(red_code);
			int green_int = Integer.parseInt(green_code);
			int blue_int = Integer.parseInt(blue_code);

			leagueColor = Color.rgb(red_int, green_int, blue_int);
			ActionBar ab = getSupportActionBar();
			ColorDrawable colorDrawable = new ColorDrawable(leagueColor);
			ab.setBackgroundDrawable(colorDrawable);

			btnClearScores.setTextColor(leagueColor);
			btnVerifyScores.setBackgroundColor(leagueColor);
			cancelVerifyScores.setTextColor(leagueColor);
			resultsBtn.setTextColor(leagueColor);

			Typeface tf = ResourcesCompat.getFont(this, R.font.font_icons);
			backArrow.setTypeface(tf);
			backArrow.setText(this.getString(R.string.volley_ic_close));
			backArrow.setTextColor(leagueColor);

			slideSendScores.setOuterColor(leagueColor);
			slideSendScores.setIconColor(leagueColor);
		}
		headerSS.setBackgroundColor(Color.rgb(255, 255, 255));
	}

	/**
	 * Returns the team's own colour when it has one. Short hex such as "#abc" is expanded to
	 * "#aabbcc". An unparsable colour falls back to the league colour.
	 */
	private int getTeamColor(String teamColor) {
		if (!teamColor.equals("null") && !teamColor.isEmpty()) {
			// expand short hex colors such as #abc to #aabbcc
			if (teamColor.length() == 4) {
				String shortHex = teamColor.substring(1);
				String fullHex = "";
				for (int i = 0; i < shortHex.length(); i++) {
					char digit = shortHex.charAt(i);
					fullHex = fullHex + digit + digit;
				}
				return Color.parseColor("#" + fullHex);
			}
			try {
				return Color.parseColor(teamColor);
			} catch (Exception e) {
				return leagueColor;
			}
		}

		// teams without a color get the league color with a changing transparency
		if (colorAlphaForTeams == 0) {
			colorAlphaForTeams = 178;
		} else if (colorAlphaForTeams == 76) {
			colorAlphaForTeams = 26;
		} else if (colorAlphaForTeams == 178) {
			colorAlphaForTeams = 76;
		} else {
			colorAlphaForTeams = 178;
		}
		if (red_code == null || green_code == null || blue_code == null) {
			return ColorUtils.setAlphaComponent(leagueColor, colorAlphaForTeams);
		}
		int red_int = Integer.parseInt(red_code);
		int green_int = Integer.parseInt(green_code);
		int blue_int = Integer.parseInt(blue_code);
		return Color.argb(colorAlphaForTeams, red_int, green_int, blue_int);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		Uri roundUri = GeniusModel.Round.buildRoundScorecardsUri(mRoundId);
		// Loads the round's scorecards ordered by foursome row id and then by position.
		// changeCursor relies on this ordering to keep players in position order.
		return new CursorLoader(this, roundUri, FoursomeListScoringStationsActivity.ScoreQuery.PROJECTION, null, null, "foursome._id, position");
	}

	/**
	 * Enables or disables every EditText among the leaf views of the score list.
	 */
	private void setScoreEnablement(boolean isEnabled) {
		List<View> allChildren = getAllChildren(listLinearLayout);
		for (int i = 0; i < allChildren.size(); i++) {
			View currentView = allChildren.get(i);
			if (currentView instanceof EditText) {
				((EditText) allChildren.get(i)).setEnabled(isEnabled);
			}
		}
	}

	/**
	 * Parses matchStatusesResponse into statuses, shows the first or the carried-over one, and
	 * starts automatic rotation. It then works out endOfMatch and shows the end-of-match dialog or
	 * locks entry. A JSON error is logged; any other exception is swallowed.
	 */
	private void setUpRotatingLeaderboard() {

		try {
			JSONArray matchStatuses = new JSONArray(matchStatusesResponse);
			for (int i = 0; i < matchStatuses.length(); i++) {
				JSONObject currentStatus = matchStatuses.getJSONObject(i);
				String nameLeft = currentStatus.getString("name_left");
				String nameRight = currentStatus.getString("name_right");
				String winning = currentStatus.getString("winning");
				String score = currentStatus.getString("score");
				String thru = currentStatus.getString("thru");
				boolean complete = currentStatus.getBoolean("complete");
				MatchplayStatus newStatus = new MatchplayStatus(nameLeft, nameRight, winning, score, thru, complete);

				matchplayStatuses.add(newStatus);
			}
			// On a first opening, with no statuses passed in, a click flips the panel to index 0.
			// Otherwise the index carried by the intent is shown directly.
			if (getIntent().getStringExtra("match_statuses") == null) {
				rotatingLeaderboard.performClick();
			} else {
				currentMatchStatusDisplayed++;
				if (getIntent().getIntExtra("current_match_status_displayed", -1) != -1) {
					currentMatchStatusDisplayed = getIntent().getIntExtra("current_match_status_displayed", 0);
				}
				loadMatchStatus(currentMatchStatusDisplayed);
			}

			if (matchplayStatuses.size() > 1) {
				// The rotation handler is created only once, so later replies do not add a second
				// timer. The runnable clicks the panel and posts itself again every 5000 ms.
				if (rotationHandler == null) {
					rotationHandler = new Handler();
					rotationRunnable = new Runnable() {
						@Override
						public void run() {
							rotatingLeaderboard.performClick();
							rotationHandler.postDelayed(this, delay);
						}
					};
					rotationHandler.postDelayed(rotationRunnable, delay);
				}
			}

			showEndOfMatchPopUp = getIntent().getStringExtra("showEndOfMatchPopUp") == null ? true : false;

			endOfMatch = !matchplayStatuses.isEmpty();
			for (int i = 0; i < matchplayStatuses.size(); i++) {
				if (!matchplayStatuses.get(i).isComplete()) {
					endOfMatch = false;
					break;
				}
			}
			if (matchplayStatuses.isEmpty()) {
				endOfMatch = false;
			}

			// canEdit picks the dialog whose "yes" can suppress further pop-ups; the other dialog
			// has only OK.
			if (endOfMatch && showEndOfMatchPopUp) {
				if (canEdit) {
					if (!endOfMatchDialogEditable.isShowing()) {
						endOfMatchDialogEditable.show();
					}
				} else {
					if (!endOfMatchDialog.isShowing()) {
						endOfMatchDialog.show();
					}
				}
			}

			if (endOfMatch) {
				// Once the match is over, "next" is hidden unless the following hole already has
				// scores. A hole with no scores at all also gets its fields disabled and the
				// keypad removed.
				if ((currentHole != 18 && currentHole != 36 && currentHole != 54) && !allowNavigationThroughHoles(currentHole + 1)) {
					next.setVisibility(View.INVISIBLE);
				}

				if (!allowNavigationThroughHoles(currentHole)) {
					setScoreEnablement(false);
					keyboardLayout.setVisibility(View.GONE);
				}
			}
		} catch (JSONException er) {
			Log.d("MatchPlay", "Something went wrong when parsing match statuses");
			Log.d("MatchPlay", er.toString());
		} catch (Exception ex) {

		}
	}

	/**
	 * Decides whether a saved hole leads into extra holes. With shotgun hole 1, the hole must be
	 * the `to` of the last range in scoring_ranges_array, or of this station's range if the array
	 * is empty. For other shotgun holes, the hole must be the one before the start; a start on 10
	 * needs hole 9. Even then, the answer is true only when extra holes are shown or allowed and
	 * some status is "tie".
	 */
	private boolean shouldMoveToExtraHoles(int hole, int shotgunHole) {

		if (shotgunHole == 1) {
			int scoringRangeTo;
			if (!scoring_ranges_array.isEmpty()) {
				scoringRangeTo = new Gson()
						.fromJson(scoring_ranges_array.get(scoring_ranges_array.size() - 1), ScoringStationRange.class)
						.getTo();
			} else {
				scoringRangeTo = scoringStationRange.getTo();
			}
			if (hole != scoringRangeTo) {
				return false;
			}
		} else {
			if (hole != shotgunHole - 1) {
				return false;
			}
		}

		if (displayExtraHoles || getIntent().getBooleanExtra("can_add_extra_holes", false)) {
			boolean isTie = false;
			for (int i = 0; i < matchplayStatuses.size(); i++) {
				if (matchplayStatuses.get(i).getWinning().equals("tie")) {
					isTie = true;
				}
			}
			return isTie;
		}
		return false;
	}

	/**
	 * Replaces this screen with a new copy, or with the extra-holes screen, passing on round,
	 * foursome, statuses, permissions and ranges. ACTION_NEXT passes currentHole + 1, or hole 1
	 * for extra holes. ACTION_PREV passes currentHole - 1. An empty action reloads the same hole
	 * with both score lists set to the loaded values.
	 */
	public void showSsEnterScoresActivity(String navAction, boolean arrivingAtExtraHole) {
		Intent i = new Intent(this, arrivingAtExtraHole ?
				EnterScoresMatchPlayExtraHolesActivity.class :
				EnterScoresMatchPlayActivity.class);
		i.putExtra(EXTRA_ROUND_ID, mRoundId);
		i.putExtra("com.golfgenius.android.leaguegenius.extra.foursome_id", mCurrentFoursomeId);
		i.putExtra("com.golfgenius.android.leaguegenius.extra.selected_scorecard", 0);
		if (!saveScoresStart) {
			// After a save, this extra is left out.
			i.putExtra("make_match_status_request", true);
		}
		i.putExtra("match_statuses", matchStatusesResponse);
		i.putExtra("current_match_status_displayed", currentMatchStatusDisplayed);
		if (!showEndOfMatchPopUp) {
			i.putExtra("showEndOfMatchPopUp", "do_not_show");
		}
		if (navAction.equals(ACTION_NEXT)) {
			i.putExtra("lastHole", arrivingAtExtraHole ? 1 : ++currentHole);
		}
		if (navAction.equals(ACTION_PREV)) {
			--currentHole;
			i.putExtra("lastHole", currentHole);
		}
		if (navAction.isEmpty()) {
			// scores were cleared: reload the current hole with its original scores
			i.putExtra("lastHole", currentHole);
			i.putExtra("originalHoleScores", originalHoleScores);
			i.putExtra("currentHoleScores", originalHoleScores);
		}

		i.putStringArrayListExtra("scoring_ranges_array",
				getIntent().getStringArrayListExtra("scoring_ranges_array"));

		i.putExtra("can_add_extra_holes", getIntent().getBooleanExtra("can_add_extra_holes", false));
		i.putExtra("display_extra_holes", displayExtraHoles);
		i.putExtra("can_enter_scores", getIntent().getBooleanExtra("can_enter_scores", false));
		i.putExtra("can_edit", String.valueOf(canEdit));
		i.putExtra("next_player_number", currentPlayerNo);
		i.putExtra("scoringStation", getIntent().getSerializableExtra("scoringStation"));
		i.putExtra("scoringStationExtraHoles", getIntent().getSerializableExtra("scoringStationExtraHoles"));

		// finish runs right after starting the replacement, and overridePendingTransition(0, 0)
		// removes the system transition, so the swap looks like an in-place update.
		startGeniusActivity(i);
		finish();
		overridePendingTransition(0, 0);
	}

	/**
	 * Runs only once. The order matters: playersList must exist before loadCurrentHole, fresh
	 * scores before createTeams, and both score lists before any rows are built.
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

		if(!hasLoadData)
		{
			mAdapter.changeCursor(data);
			hasLoadData = true;
			if(mFoursomesValuesArray != null) {

				listLinearLayout.removeAllViews();
				List<GeniusModel.Foursome> foursomes = mAdapter.mFoursomes;
				playersList = getPlayers(foursomes);
				loadCurrentHole(foursomes);
				computeScoresForPlayers(playersList);
				teams = createTeams(playersList);
				currentHoleScores = getIntent().getStringArrayListExtra("currentHoleScores");
				originalHoleScores = getIntent().getStringArrayListExtra("originalHoleScores");

				// Without score lists from a restart, both lists are read from the players' arrays
				// at the shifted slot. Hole 20, for example, reads getCurrentHoleScores(23), which
				// is index 22.
				if(currentHoleScores == null || originalHoleScores == null){
					if (currentHole < 19) {
						currentHoleScores = getCurrentHoleScores(currentHole);
						originalHoleScores = getCurrentHoleScores(currentHole);
					} else if (currentHole < 37) {
						currentHoleScores = getCurrentHoleScores(currentHole + 3);
						originalHoleScores = getCurrentHoleScores(currentHole + 3);
					} else {
						currentHoleScores = getCurrentHoleScores(currentHole + 6);
						originalHoleScores = getCurrentHoleScores(currentHole + 6);
					}
				}

				hideLinearLayout.requestFocus();
				next.setOnClickListener(getNextPrevListener(ACTION_NEXT));
				prev.setOnClickListener(getNextPrevListener(ACTION_PREV));

				setLeagueColor();

				if (allScoresAreSet()) {
					keyboardLayout.setVisibility(View.GONE);
				}

				int currentFoursomePlayerNo = 0;
				// Adds one row per team. Each row is built by HoleAdapter.getView for that team
				// index.
				for (int i = 0; i < teams.size(); i++) {
					loadFoursome(currentFoursomePlayerNo);
					currentFoursomePlayerNo += 1;
				}
			}
			// First focus is set 300 ms later, after the rows added above are in place.
			new android.os.Handler().postDelayed(
					this::focusFirstEmptyHoleOnLoad,
					300);

			thru.setVisibility(View.VISIBLE);
			hiddenThru.setVisibility(View.VISIBLE);
			// Statuses passed in from the previous screen are shown at once. getMatchStatus then
			// asks the service for fresh ones.
			matchStatusesResponse = getIntent().getStringExtra("match_statuses");
			setUpRotatingLeaderboard();

			getMatchStatus();
		}
	}

	/**
	 * The first back press, while the keypad or the verify panel is showing, only hides the
	 * keypad. Otherwise, unsaved differences ask for confirmation and a clean hole closes the
	 * screen.
	 */
	@Override
	public void onBackPressed() {

		if (keyboardLayout.getVisibility() == View.GONE && verifyScoresView.getVisibility() == View.GONE) {
			scoresFromServer = true;
			for (int i = 0; i < originalHoleScores.size(); i++) {
				if (!originalHoleScores.get(i).equals(currentHoleScores.get(i))) {
					scoresFromServer = false;
					break;
				}
			}
			if (!scoresFromServer) {
				showUnsavedScoresDialog(ACTION_EXIT_ACTIVITY);
			} else {
				finish();
			}
		}
		keyboardLayout.setVisibility(View.GONE);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		mAdapter.changeCursor(null);
	}

	/**
	 * Fills the status panel from one entry. A name is split at its first space onto two lines, so
	 * "Ann Lee Smith" shows "Ann" over "Lee Smith". Texts longer than 10 characters for thru, or 7
	 * for score, get smaller fonts.
	 */
	private void loadMatchStatus(int matchStatusNumber) {
		thru.setTextColor(Color.rgb(211, 221, 221));

		if (matchplayStatuses.isEmpty()) {
			rotatingLeaderboard.setVisibility(View.GONE);
			return;
		}

		rotatingLeaderboard.setVisibility(View.VISIBLE);

		String[] nameLeft = matchplayStatuses.get(matchStatusNumber).getLeftName().split(" ", 2);
		String[] nameRight = matchplayStatuses.get(matchStatusNumber).getRightName().split(" ", 2);
		if (nameLeft.length == 1) {
			leftName.setText(nameLeft[0]);
		} else {
			leftName.setText(nameLeft[0] + "\n" + nameLeft[1]);
		}

		if (nameRight.length == 1) {
			rightName.setText(nameRight[0]);
		} else {
			rightName.setText(nameRight[0] + "\n" + nameRight[1]);
		}

		if (matchplayStatuses.get(matchStatusNumber).getThru().length() > 10) {
			thru.setTextSize(10);
			hiddenThru.setTextSize(10);
		}

		// The score is compared with the translated "as" and "won_by_default" strings. All-square
		// goes to the normal box, and a default win shows the translated "won".
		if (matchplayStatuses.get(matchStatusNumber).getScore().equals(TranslationsStringsProvider.INSTANCE.getString("as", this))) {
			score.setText(TranslationsStringsProvider.INSTANCE.getString("as", this));
			thru.setText(matchplayStatuses.get(matchStatusNumber).getThru());

		} else if (matchplayStatuses.get(matchStatusNumber).getScore().equals(TranslationsStringsProvider.INSTANCE.getString("won_by_default", this))) {
			hiddenScore.setText(TranslationsStringsProvider.INSTANCE.getString("won", this));
			hiddenThru.setText(matchplayStatuses.get(matchStatusNumber).getThru());

		} else {
			hiddenScore.setText(matchplayStatuses.get(matchStatusNumber).getScore());
			if (matchplayStatuses.get(matchStatusNumber).getScore().length() > 7) {
				hiddenScore.setTextSize(20);
			}
			hiddenThru.setText(matchplayStatuses.get(matchStatusNumber).getThru());
		}

		// The winning side chooses the colours. A tie or draw keeps both names on white, with the
		// large-screen choice between the two boxes. A left or right lead uses the hidden box with
		// a side-specific background and fills that name's background.
		switch (matchplayStatuses.get(matchStatusNumber).getWinning()) {
			case "tie":
				if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
						> Configuration.SCREENLAYOUT_SIZE_LARGE - 1) {
					scoreBox.setVisibility(View.GONE);
					hiddenScoreBox.setVisibility(View.VISIBLE);
					hiddenScore.setText(matchplayStatuses.get(matchStatusNumber).getScore());
					hiddenThru.setText(matchplayStatuses.get(matchStatusNumber).getThru());
					hiddenScoreBox.setBackgroundColor(getResources().getColor(R.color.match_play_yellow, getTheme()));
					leftName.setBackgroundColor(Color.WHITE);
					rightName.setBackgroundColor(Color.WHITE);
					leftName.setTextColor(getResources().getColor(R.color.match_play_yellow_text, getTheme()));

				} else {
					scoreBox.setVisibility(View.VISIBLE);
					hiddenScoreBox.setVisibility(View.GONE);
					score.setText(matchplayStatuses.get(matchStatusNumber).getScore());
					thru.setText(matchplayStatuses.get(matchStatusNumber).getThru());

					leftName.setBackgroundColor(Color.WHITE);
					leftName.setTextColor(getResources().getColor(R.color.match_play_yellow_text, getTheme()));
					rightName.setBackgroundColor(Color.WHITE);
				}
				rightName.setTextColor(getResources().getColor(R.color.match_play_grey, getTheme()));
				break;

			case "draw":
				if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
						> Configuration.SCREENLAYOUT_SIZE_LARGE - 1) {
					scoreBox.setVisibility(View.GONE);
					hiddenScoreBox.setVisibility(View.VISIBLE);
					hiddenScore.setText(matchplayStatuses.get(matchStatusNumber).getScore());
					hiddenThru.setText(matchplayStatuses.get(matchStatusNumber).getThru());
					hiddenScoreBox.setBackgroundColor(getResources().getColor(R.color.match_play_yellow, getTheme()));
				} else {
					scoreBox.setVisibility(View.VISIBLE);
					hiddenScoreBox.setVisibility(View.GONE);
					score.setText(matchplayStatuses.get(matchStatusNumber).getScore());
					scoreBox.setBackgroundColor(getResources().getColor(R.color.match_play_yellow, getTheme()));
				}
				leftName.setBackgroundColor(Color.WHITE);
				rightName.setBackgroundColor(Color.WHITE);
				leftName.setTextColor(getResources().getColor(R.color.match_play_yellow_text, getTheme()));
				rightName.setTextColor(getResources().getColor(R.color.match_play_grey, getTheme()));
				break;

			case "left":
				scoreBox.setVisibility(View.GONE);
				hiddenScoreBox.setVisibility(View.VISIBLE);
				hiddenScoreBox.setBackground(getResources().getDrawable(R.drawable.box_background_left, getTheme()));
				leftName.setBackgroundColor(getResources().getColor(R.color.match_play_yellow_text, getTheme()));
				leftName.setTextColor(Color.WHITE);
				rightName.setBackgroundColor(Color.WHITE);
				rightName.setTextColor(getResources().getColor(R.color.match_play_grey, getTheme()));
				break;

			case "right":
				scoreBox.setVisibility(View.GONE);
				hiddenScoreBox.setVisibility(View.VISIBLE);
				hiddenScoreBox.setBackground(getResources().getDrawable(R.drawable.box_background_right, getTheme()));
				rightName.setBackgroundColor(getResources().getColor(R.color.match_play_grey, getTheme()));
				rightName.setTextColor(Color.WHITE);
				leftName.setBackgroundColor(Color.WHITE);
				leftName.setTextColor(getResources().getColor(R.color.match_play_yellow_text, getTheme()));
				break;
		}
	}


	/**
	 * Builds the foursome and player models from the loader cursor and inflates one row view per
	 * team. It is not a platform Adapter; the activity calls it directly.
	 */
	public class HoleAdapter {

		private final LayoutInflater mInflater;
		public Context mContext;
		public List<GeniusModel.Foursome> mFoursomes;

		public HoleAdapter(Context context) {
			this.mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mFoursomes = new ArrayList<GeniusModel.Foursome>();
		}

		/**
		 * Turns cursor rows into foursomes grouped by the id in column 0, adding each row as a
		 * player of its foursome. A null or empty cursor leaves the list empty.
		 */
		public void changeCursor(Cursor cursor) {
			mFoursomes.clear();

			// Take no action if the Cursor has no data to display
			if (cursor == null || !cursor.moveToFirst()) {
				// No data
				return;
			}
			// Start at the first row, and iterate through the cursor constructing the model
			// objects until they are all completed.
			do {

				// Determine whether the current cursor indicates a new foursome or a new row for
				// a player
				String currentFoursomeId = cursor.getString(0);

				GeniusModel.Foursome currentFoursome = null;
				Iterator<GeniusModel.Foursome> it = mFoursomes.iterator();
				while (it.hasNext()) {
					GeniusModel.Foursome model = it.next();
					if (model.foursomeId.equals(currentFoursomeId)) {
						currentFoursome = model;
						break;
					}
				}

				if (currentFoursome == null) {
					// Create a new foursome since there isn't already one in the list
					currentFoursome = new GeniusModel.Foursome();
					currentFoursome.foursomeId = currentFoursomeId;
					currentFoursome.canEdit = (cursor.getInt(1) == 1) ? true : false;
					// Tee data is stored as comma-separated integers in columns 8 to 10. Hole
					// labels in column 15 lose their brackets and are split on commas.
					currentFoursome.tee.handicaps = unpackIntegerHash(cursor.getString(10), ",");
					currentFoursome.tee.pars = unpackIntegerHash(cursor.getString(9), ",");
					currentFoursome.tee.yardages = unpackIntegerHash(cursor.getString(8), ",");
					currentFoursome.last_hole_mobile = cursor.getInt(13);
					currentFoursome.shotgun_hole = cursor.getInt(16);
					currentFoursome.pace_of_play = unpackIntegerHash(cursor.getString(17), ",");
					currentFoursome.foursome_position = cursor.getInt(18);
					currentFoursome.extra_holes = cursor.getString(20);
					currentFoursome.tee.hole_labels = cursor.getString(15).replace("[", "")
							.replace("]", "").split(",");

					mFoursomes.add(currentFoursome);
				}

				// Create a new player based on the current cursor row and add it to the current foursome
				GeniusModel.Player player = new GeniusModel.Player();
				player.position = cursor.getInt(2);
				player.name = cursor.getString(4);
				player.last_name = cursor.getString(12);
				player.playerId = cursor.getString(19);
				player.courseHandicap = cursor.getString(6);
				player.scores = unpackIntegerHash(cursor.getString(3), ",");
				player.player_disposition = cursor.getString(22);
				player.team_name = cursor.getString(24);
				player.team_color = cursor.getString(23);

				// A disposition recorded in disqualifiedMap overrides the one from the cursor, so
				// the in-memory row marked by updateAsDQ wins.
				if (disqualifiedMap.containsKey(player.playerId)) {
					player.player_disposition = disqualifiedMap.get(player.playerId);
				}

				// The regime text loses two characters at each end and is split on the
				// quote-comma-quote sequence. For example, ["editable","locked"] becomes the two
				// strings editable and locked.
				if (cursor.getString(14) != null) {
					String tempStr = cursor.getString(14).substring(2,
							cursor.getString(14).length() - 2);
					player.scoring_regime_array = tempStr.split("\",\"");
				}

				// Players with any disposition are left out of the foursome. They get no row,
				// score or team.
				if (player.player_disposition == null) {
					currentFoursome.players.add(player);
				}

			} while (cursor.moveToNext());
		}

		/**
		 * Counts players, not foursomes; loadFoursome compares team indexes against this count.
		 */
		public int getCount() {
			return playersList.size();
		}

		public Object getItem() {
			return 1;
		}

		/**
		 * Returns the foursome id at the position, or "" when the position is out of range.
		 */
		public String getItemId(int position) {
			if (mFoursomes.isEmpty() || position >= mFoursomes.size()) {
				return ("");
			} else {
				return mFoursomes.get(position).foursomeId;
			}
		}

		/**
		 * Builds the row for team `position`. It chooses the layout by team size (1 to 5, or the
		 * six-player layout for anything larger), then sets the hole's par and length and attaches
		 * the score field's display, lock, keypad and text handling.
		 */
		public View getView(int position) {
			final GeniusModel.Foursome currentFoursome = getFoursome(mCurrentFoursomeId, mFoursomes);
			View v;

			TeamModel team = teams.get(position);
			Typeface tf = ResourcesCompat.getFont(mContext, R.font.font_regular);

			if (team.getPlayers().size() == 1) {
				v = mInflater.inflate(R.layout.enter_scores_list_single_player_row, null, false);
				TextView playerTxt1 = v.findViewById(R.id.single_player_name);
				playerTxt1.setTypeface(tf);
				playerTxt1.setText(team.getPlayers().get(0).name);
				TextView disqualifyText = v.findViewById(R.id.disqualify_text);
				disqualifyText.setVisibility(View.INVISIBLE);
			} else if (team.getPlayers().size() == 2) {
				v = mInflater.inflate(R.layout.enter_scores_list_double_player_row, null, false);
				TextView playerTxt1 = v.findViewById(R.id.player_txt_1);
				TextView playerTxt2 = v.findViewById(R.id.player_txt_2);
				playerTxt1.setText(team.getPlayers().get(0).name);
				playerTxt2.setText(team.getPlayers().get(1).name);
				TextView disqualifyText = v.findViewById(R.id.disqualify_text);
				disqualifyText.setVisibility(View.INVISIBLE);
			} else if (team.getPlayers().size() == 3) {
				v = mInflater.inflate(R.layout.enter_scores_list_triple_player_row, null, false);
				TextView playerTxt1 = v.findViewById(R.id.player_txt_1);
				TextView playerTxt2 = v.findViewById(R.id.player_txt_2);
				TextView playerTxt3 = v.findViewById(R.id.player_txt_3);
				playerTxt1.setText(team.getPlayers().get(0).name);
				playerTxt2.setText(team.getPlayers().get(1).name);
				playerTxt3.setText(team.getPlayers().get(2).name);
				TextView disqualifyText = v.findViewById(R.id.disqualify_text);
				disqualifyText.setVisibility(View.INVISIBLE);
			} else if (team.getPlayers().size() == 4) {
				v = mInflater.inflate(R.layout.enter_scores_list_quadruple_player_row, null, false);
				TextView playerTxt1 = v.findViewById(R.id.player_txt_1);
				TextView playerTxt2 = v.findViewById(R.id.player_txt_2);
				TextView playerTxt3 = v.findViewById(R.id.player_txt_3);
				TextView playerTxt4 = v.findViewById(R.id.player_txt_4);
				playerTxt1.setText(team.getPlayers().get(0).name);
				playerTxt2.setText(team.getPlayers().get(1).name);
				playerTxt3.setText(team.getPlayers().get(2).name);
				playerTxt4.setText(team.getPlayers().get(3).name);
				TextView disqualifyText = v.findViewById(R.id.disqualify_text);
				disqualifyText.setVisibility(View.INVISIBLE);
			} else if (team.getPlayers().size() == 5) {
				v = mInflater.inflate(R.layout.enter_scores_list_five_player_row, null, false);
				TextView playerTxt1 = v.findViewById(R.id.player_txt_1);
				TextView playerTxt2 = v.findViewById(R.id.player_txt_2);
				TextView playerTxt3 = v.findViewById(R.id.player_txt_3);
				TextView playerTxt4 = v.findViewById(R.id.player_txt_4);
				TextView playerTxt5 = v.findViewById(R.id.player_txt_5);
				playerTxt1.setText(team.getPlayers().get(0).name);
				playerTxt2.setText(team.getPlayers().get(1).name);
				playerTxt3.setText(team.getPlayers().get(2).name);
				playerTxt4.setText(team.getPlayers().get(3).name);
				playerTxt5.setText(team.getPlayers().get(4).name);
				TextView disqualifyText = v.findViewById(R.id.disqualify_text);
				disqualifyText.setVisibility(View.INVISIBLE);
			} else {
				v = mInflater.inflate(R.layout.enter_scores_list_six_player_row, null, false);
				TextView playerTxt1 = v.findViewById(R.id.player_txt_1);
				TextView playerTxt2 = v.findViewById(R.id.player_txt_2);
				TextView playerTxt3 = v.findViewById(R.id.player_txt_3);
				TextView playerTxt4 = v.findViewById(R.id.player_txt_4);
				TextView playerTxt5 = v.findViewById(R.id.player_txt_5);
				TextView playerTxt6 = v.findViewById(R.id.player_txt_6);
				playerTxt1.setText(team.getPlayers().get(0).name);
				playerTxt2.setText(team.getPlayers().get(1).name);
				playerTxt3.setText(team.getPlayers().get(2).name);
				playerTxt4.setText(team.getPlayers().get(3).name);
				playerTxt5.setText(team.getPlayers().get(4).name);
				playerTxt6.setText(team.getPlayers().get(5).name);
				TextView disqualifyText = v.findViewById(R.id.disqualify_text);
				disqualifyText.setVisibility(View.INVISIBLE);
			}

			String teamName = team.getName();
			if (!teamName.isEmpty()) {
				TextView teamNameTextView = v.findViewById(R.id.team_name_text_view);
				teamNameTextView.setTypeface(tf);
				teamNameTextView.setText(team.getName());
			}

			LinearLayout background = v.findViewById(R.id.background);
			background.setBackgroundColor(getTeamColor(team.getColor()));

			v.setVisibility(View.VISIBLE);

			// Par and length are read modulo 18; hole 20 uses index 1, the second entry.
			int holeIndex = (currentHole - 1) % 18;
			currentParYds.setText(TranslationsStringsProvider.INSTANCE.getString("par", EnterScoresMatchPlayActivity.this)
					+ " " + currentFoursome.tee.pars[holeIndex] + " • "
					+ currentFoursome.tee.yardages[holeIndex] + mDistanceUnitsAbv);

			final EditText score = v.findViewById(R.id.enter_score_edit_text);

			final View tabLeft = v.findViewById(R.id.number_status_left);
			final View tabMiddle = v.findViewById(R.id.number_status_middle);
			final View tabRight = v.findViewById(R.id.number_status_right);

			// The three status bars under the field use the league colour at alpha 80 and switch
			// to full colour while the field has focus.
			int transparentColor = ColorUtils.setAlphaComponent(leagueColor, 80);

			tabLeft.setBackgroundColor(transparentColor);
			tabMiddle.setBackgroundColor(transparentColor);
			tabRight.setBackgroundColor(transparentColor);

			score.setOnFocusChangeListener((v1, hasFocus) -> {
				int color = ColorUtils.setAlphaComponent(leagueColor, 80);
				if (hasFocus) {
					color = leagueColor;
				}
				tabLeft.setBackgroundColor(color);
				tabMiddle.setBackgroundColor(color);
				tabRight.setBackgroundColor(color);
			});

			score.getBackground().setColorFilter(leagueColor, PorterDuff.Mode.SRC_ATOP);

			final int playerNumber = team.getPlayerNumber();
			// Stored codes become display text: "-2" shows "X", and -105 shows "X5", because unary
			// minus binds before %, giving 105 % 100.
			String holeScore = String.valueOf(currentHoleScores.get(playerNumber));
			if (!holeScore.equals("-1")) {
				if (holeScore.equals("-2")) {
					score.setText("X");
				} else if (holeScore.contains("-")) {
					score.setText("X" + -Integer.parseInt(holeScore) % 100);
				} else {
					score.setText(holeScore);
				}

			} else {
				score.setText("");
			}

			// Without edit rights, a score that is already stored and not changed here is locked,
			// and its status bars are hidden.
			if (!canEdit && !score.getText().toString().isEmpty()
					&& currentHoleScores.get(playerNumber).equals(originalHoleScores.get(playerNumber))) {
				score.setEnabled(false);
				tabLeft.setVisibility(View.INVISIBLE);
				tabMiddle.setVisibility(View.INVISIBLE);
				tabRight.setVisibility(View.INVISIBLE);
			}

			// TYPE_NULL keeps the system keyboard away; touching the field shows the in-screen
			// keypad, unless the verify panel is open.
			score.setInputType(InputType.TYPE_NULL);

			score.setOnTouchListener((v1, event) -> {
				if (verifyScoresView.getVisibility() == View.GONE) {
					keyboardLayout.setVisibility(View.VISIBLE);
				}
				return false;
			});

			// The watcher is added after the initial setText above, so filling the field from
			// stored scores does not count as an edit.
			score.addTextChangedListener(new TextWatcher() {

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					scoresFromServer = false;
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Typed text is turned back into a stored code: "X" gives "-2", and "X12"
					// gives (12 + 100) * -1 = -112. Plain digits are stored as typed.
					if (!s.toString().equals("X")) {
						if (s.toString().contains("X")) {
							currentHoleScores.set(playerNumber, String
									.valueOf((Integer.parseInt(s.toString().replace("X", "")) + 100) * -1));
						} else {
							currentHoleScores.set(playerNumber, s.toString());
						}
					} else {
						currentHoleScores.set(playerNumber, "-2");
					}
					if (currentFocus != getCurrentFocus()) {
						value = "";
					}
					currentFocus = getCurrentFocus();
					// "1", "", "X" and "X1" can still grow with another key, for example 1 to 10
					// to 19 or X1 to X10 to X19. Any other text is a finished entry and asks for
					// focus to move on.
					if (s.toString().equals("1") || s.toString().isEmpty() || s.toString().equals("X")
							|| s.toString().equals("X1")) {

					} else {
						value = "";
						focusOnNextHole = true;
					}
				}

				@Override
				public void afterTextChanged(Editable s) {
					// An emptied field is stored as "-1".
					if (score.getText().length() == 0) {
						currentHoleScores.set(playerNumber, "-1");
					}
					// After a finished entry, focus moves on. After a C press, focus goes back to
					// the leaf at index (position + 1) * 2 - 1 (1 for row 0, 3 for row 1), and the
					// C marker is cleared.
					if (focusOnNextHole && !sourceBtnIsC) {
						if (!score.getText().toString().equals("1")
								&& !score.getText().toString().equals("X")
								&& !score.getText().toString().equals("X1")) {
							focusOnFirstEmptyHole(position, "other");
						}
					} else {
						if (sourceBtnIsC) {
							List<View> allChildren = getAllChildren(listLinearLayout);
							allChildren.get((position + 1) * 2 - 1).requestFocus();
						}
						sourceBtnIsC = false;
					}
				}
			});

			if (verifyScoresView.getVisibility() == View.VISIBLE) {
				keyboardLayout.setVisibility(View.GONE);
			}

			return v;
		}

	}

	/**
	 * Runs once after loading. Source "init" scrolls to the top and drops focus when no field is
	 * empty.
	 */
	private void focusFirstEmptyHoleOnLoad() {
		this.focusOnFirstEmptyHole(0, "init");
	}

	/**
	 * Moves focus to an empty, enabled score field and scrolls to it. It tries first a field past
	 * the given row, then any field, and otherwise falls back according to the source.
	 */
	private void focusOnFirstEmptyHole(final int position, final String source) {
		List<View> allChildren = getAllChildren(listLinearLayout);
		boolean emptyFound = false;

		// first look for an empty score field after the given position
		if (position < mAdapter.getCount()) {
			int scoreNumber = 0;
			for (int j = 0; j < allChildren.size(); j++) {
				View currentView = allChildren.get(j);
				if (currentView instanceof EditText) {
					EditText currentScore = (EditText) currentView;
					if (currentScore.getText().toString().isEmpty() && currentScore.isEnabled()) {
						// (j + 1) / 2 uses integer division on the leaf index. With position 1,
						// leaf 2 gives 1 and is skipped, while leaf 3 gives 2 and qualifies.
						if (((j + 1) / 2) > position) {

							// The scroll target is the height of the first hole_nr_text_view found
							// from the window root, times the number of score fields passed before
							// this one.
							ObjectAnimator scroll = ObjectAnimator.ofInt(listScrollView, "scrollY",
									listScrollView.getScrollY(),
									(currentScore.getRootView().findViewById(R.id.hole_nr_text_view)
											.getHeight()) * scoreNumber);

							scroll.setDuration(500);
							scroll.start();
							allChildren.get(j).requestFocus();
							emptyFound = true;
							break;
						}
					}
					scoreNumber++;
				}
			}
		}
		if (!emptyFound) {
			int scoreNumber1 = 0;
			for (int i = 0; i < allChildren.size(); i++) {
				View currentView = allChildren.get(i);
				if (currentView instanceof EditText) {
					EditText currentScore = (EditText) currentView;
					if (currentScore.getText().toString().isEmpty() && currentScore.isEnabled()) {
						ObjectAnimator scroll = ObjectAnimator.ofInt(listScrollView, "scrollY",
								listScrollView.getScrollY(),
								(currentScore.getRootView().findViewById(R.id.hole_nr_text_view)
										.getHeight()) * scoreNumber1);

						scroll.setDuration(500);
						scroll.start();
						allChildren.get(i).requestFocus();
						emptyFound = true;
						break;
					}
					scoreNumber1++;
				}
			}
		}
		if (!emptyFound) {
			if (source.equals("init")) {
				ObjectAnimator scroll = ObjectAnimator.ofInt(listScrollView, "scrollY", listScrollView.getScrollY(),
						0);

				scroll.setDuration(500);
				scroll.start();
				hideLinearLayout.requestFocus();
			} else {
				// focus the score field of the next row, if there is one
				try {
					allChildren.get((position + 1) * 2 - 1).requestFocus();
				} catch (IndexOutOfBoundsException e) {
				}
			}
		}
	}

	/**
	 * Splits the text and parses each part. Returns null for null or empty input. Parts that are
	 * not numbers stay 0, so "4,x,5" gives [4, 0, 5].
	 */
	public static int[] unpackIntegerHash(String hash, String delimiter) {
		int hashArray[] = null;
		if (TextUtils.isEmpty(hash)) {
			return hashArray;
		}
		String keyArr[] = hash.split(delimiter);
		hashArray = new int[keyArr.length];
		for (int i = 0; i < keyArr.length; i++) {
			try {
				hashArray[i] = Integer.parseInt(keyArr[i]);
			} catch (NumberFormatException ex) {
			}
		}
		return hashArray;
	}

	/**
	 * Returns only leaf views, in depth-first order; a view group itself is never included, and an
	 * empty one contributes nothing. The index arithmetic in focus handling depends on this order.
	 */
	private List<View> getAllChildren(View v) {

		if (!(v instanceof ViewGroup)) {
			ArrayList<View> viewArrayList = new ArrayList<View>();
			viewArrayList.add(v);
			return viewArrayList;
		}

		ArrayList<View> result = new ArrayList<View>();

		ViewGroup viewGroup = (ViewGroup) v;
		for (int i = 0; i < viewGroup.getChildCount(); i++) {

			View child = viewGroup.getChildAt(i);

			result.addAll(getAllChildren(child));
		}
		return result;
	}

	/**
	 * Reads index hole - 1 from each player's array, in playersList order. Callers pass the hole
	 * already shifted for holes after 18.
	 */
	private ArrayList<String> getCurrentHoleScores(int hole) {
		ArrayList<String> holes = new ArrayList<String>();
		for (int i = 0; i < playersList.size(); i++) {
			holes.add(String.valueOf(playersList.get(i).scores[hole - 1]));
		}

		return holes;
	}

	/**
	 * Returns the first foursome with the given id, or null when none matches.
	 */
	private GeniusModel.Foursome getFoursome(String idOfCurrentFoursome, List<GeniusModel.Foursome> foursomes) {
		GeniusModel.Foursome foursome = null;
		for (int i = 0; i < foursomes.size(); i++) {
			if (foursomes.get(i).foursomeId.equals(idOfCurrentFoursome)) {
				foursome = foursomes.get(i);
				break;
			}
		}
		return foursome;
	}

	/**
	 * Returns the live player list of the current foursome itself, not a copy, or null when the
	 * foursome is missing.
	 */
	private List<GeniusModel.Player> getPlayers(List<GeniusModel.Foursome> foursomes) {
		List<GeniusModel.Player> players = null;

		for (int i = 0; i < foursomes.size(); i++) {
			GeniusModel.Foursome foursome = foursomes.get(i);
			if (foursome.foursomeId.equals(mCurrentFoursomeId)) {
				players = foursome.players;
				break;
			}
		}

		return players;
	}

	/**
	 * Replaces each player's score array with the parsed scores string of the shared row that has
	 * the same player id. Players without such a row keep their arrays.
	 */
	private void computeScoresForPlayers(List<GeniusModel.Player> players) {
		for (int i = 0; i < players.size(); i++) {
			for (int j = 0; j < mPlayersArray.size(); j++) {
				if (String.valueOf(players.get(i).playerId)
						.equals(mPlayersArray.get(j).get("player_id").toString())) {
					String[] scoresTemp = mPlayersArray.get(j).get("scores").toString()
							.split(",");
					int[] scores = new int[scoresTemp.length];
					for (int k = 0; k < scoresTemp.length; k++) {
						scores[k] = Integer.parseInt(scoresTemp[k]);
					}
					players.get(i).scores = scores;

					break;
				}
			}
		}
	}

	/**
	 * Returns the zero-based indexes in [start, end) that at least one player's regime marks
	 * "editable". Players with no regime array are skipped.
	 */
	public static List<Integer> computeAvailableHoles(List<GeniusModel.Player> players,
											   int start, int end) {
		List<Integer> avail = new ArrayList<Integer>();
		for (int idx = start; idx < end; idx++) {
			boolean isAvailable = false;
			for (GeniusModel.Player player : players) {
				if (player.scoring_regime_array != null) {
					if (player.scoring_regime_array[idx] != null
							&& player.scoring_regime_array[idx].equals("editable")) {
						isAvailable = true;
					}
				}
			}
			if (isAvailable) {
				avail.add(idx);
			}
		}
		return avail;
	}

	/**
	 * Index of the first row belonging to the foursome, or 0 when there is none.
	 */
	private int computePlayerNumber(String foursomeId, List<ContentValues> players) {
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).get(PLAYER_FOURSOME_ID_TAG).equals(foursomeId)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Code 3 shows the loading animation. Code 4 handles both save and match-status replies, and
	 * code 5 queues an unsent save.
	 */
	@Override
	public void onServiceResult(ServiceTask task, int resultCode, Bundle resultData) {
		super.onServiceResult(task, resultCode, resultData);
		// Parse the resultData
		switch (resultCode) {
			case 3: // request in progress
				loadingDotsLayout.setVisibility(View.VISIBLE);
				hiddenLoadingDotsLayout.setVisibility(View.VISIBLE);
				loadingDotsLayout.bringToFront();
				hiddenLoadingDotsLayout.bringToFront();
				gifImageView.bringToFront();
				hiddenGifImageView.bringToFront();
				break;
			case 4: // request finished
				// A reply without dispositions is either a failed save, recognised by a request
				// extra together with no statuses, or a match-status reply.
				String dispositions = resultData.getString("dispositions");
				if (dispositions == null || mPlayersArray == null) {
					if (resultData.get("com.alrilio.android.leaguegenius.extra.EDIT_SCORE_REQUEST") != null
							&& resultData.getString("match_statuses") == null) {
						Log.e(TAG, "No internet connection");
						saveFailedRequest();
						showFailedRequestDialog();
					} else {
						loadingDotsLayout.setVisibility(View.INVISIBLE);
						hiddenLoadingDotsLayout.setVisibility(View.INVISIBLE);
						matchplayStatuses = new ArrayList<>();
						matchStatusesResponse = resultData.getString("match_statuses");
						setUpRotatingLeaderboard();

						// Only a status reply that follows a save moves on. It offers extra holes,
						// clicks "next" while the match is running, or closes the verify panel
						// once it has ended.
						if (handleMatchStatus) {
							handleMatchStatus = false;
							if ((shouldMoveToExtraHoles(currentHole,shotgunHole))) {
								displayDialog();
							} else {
								if (!endOfMatch) {
									next.performClick();
								} else {
									hideVerifyScoreView();
								}
								saveScoresStart = false;
							}
						}
					}
				} else {
					// A save reply carries a JSON object keyed by player id. Message code 2 with
					// any message other than "Score unchanged" marks that player dq, shows the
					// message and suppresses the "saved" toast.
					boolean saveResult = true;

					try {
						JSONObject jsonObject = new JSONObject(dispositions);
						for (ContentValues player : mPlayersArray) {
							String currentPlayerId = player.getAsString("player_id");
							try {
								JSONObject data = jsonObject.getJSONObject(currentPlayerId);
								String message = data.getString("message");
								int messageCode = data.getInt("message_code");

								if (messageCode == 2 && !message.equals("Score unchanged")) {
									updateAsDQ(currentPlayerId);
									Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
									saveResult = false;
								}

							} catch (Exception ex) {
								Log.e(TAG, ex.getMessage());
							}
						}
					} catch (Exception ex) {
						Log.e(TAG, ex.getMessage());
					}

					if (saveResult) {
						Toast.makeText(
								getBaseContext(),
								TranslationsStringsProvider.INSTANCE.getString("scores_saved",
										EnterScoresMatchPlayActivity.this),
								Toast.LENGTH_SHORT).show();
					}

					// After a save, statuses are fetched again, and that reply takes the
					// handleMatchStatus branch above.
					handleMatchStatus = true;
					getMatchStatus();
				}
				break;
			case 5: // a send that cannot reach the server ends here, not under 4: it is queued as there
				if (resultData.get("com.alrilio.android.leaguegenius.extra.EDIT_SCORE_REQUEST") != null) {
					saveFailedRequest();
					showFailedRequestDialog();
				}
				break;
		}
	}

	/**
	 * Marks the first shared row with this player id as dq; changeCursor then drops that player on
	 * the next load.
	 */
	private void updateAsDQ(String playerId) {
		for (int i = 0; i < FoursomeHandler.mPlayersValues.size(); i++) {
			if (FoursomeHandler.mPlayersValues.get(i).getAsString("player_id").equals(playerId)) {
				FoursomeHandler.mPlayersValues.get(i).put("disposition", "dq");
				break;
			}
		}
	}

	/**
	 * Asks whether to play extra holes. "Yes" sets the flag, so dismissing the dialog does not
	 * also move to the next hole. Any other dismissal clicks "next" and ends the save state.
	 */
	private void displayDialog() {
		AtomicBoolean goToExtraHoles = new AtomicBoolean(false);
		new AlertDialog.Builder(this)
				.setMessage(TranslationsStringsProvider.INSTANCE.getString("go_to_extra_holes", this))
				.setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("yes", this),
						new com.alrilio.android.leaguegenius.ui.SerializableDialogClickListener(this, goToExtraHoles, 1))
				.setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("no", this),
						new ActivityDialogClickListener(this, 0))
				.setOnDismissListener(dialog -> {
					if(!goToExtraHoles.get()){
						next.performClick();
						saveScoresStart = false;
					}
				}).show();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Stops the rotation timer so it does not keep clicking a panel on a destroyed screen.
	 */
	@Override
	public void onDestroy() {
		if (rotationHandler != null) {
			rotationHandler.removeCallbacks(rotationRunnable);
		}
		super.onDestroy();
	}

	/**
	 * Brings back the navigation and Results buttons and closes the verify panel. Fields are
	 * re-enabled only for scorers with edit rights.
	 */
	private void hideVerifyScoreView() {
		resultsBtn.setVisibility(View.VISIBLE);
		prev.setVisibility(View.VISIBLE);
		backArrow.setVisibility(View.VISIBLE);
		verifyScoresView.setVisibility(View.GONE);

		if(canEdit) {
			setScoreEnablement(true);
		}
	}

	/**
	 * Asks the service for this foursome's match statuses; the reply comes back to onServiceResult
	 * with code 4.
	 */
	private void getMatchStatus() {
		Intent i = new Intent(this, GeniusService.class);
		i.setAction("com.alrilio.android.genius.action.FETCH_MATCH_STATUS");
		i.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", mRoundId);
		i.putExtra("com.alrilio.android.leaguegenius.extra.FOURSOME_ID", mCurrentFoursomeId);
		startGeniusTask(i);

	}

	/**
	 * "Continue" performs the move with goToHole directly, skipping the check that led here, so
	 * the dialog does not reappear. "Cancel" does nothing.
	 */
	private void showUnsavedScoresDialog(final String navAction) {
		String msg = TranslationsStringsProvider.INSTANCE.getString("unsaved_scores_alert", EnterScoresMatchPlayActivity.this);

		new AlertDialog.Builder(this)
				.setMessage(msg)
				.setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("continue_text",
						EnterScoresMatchPlayActivity.this), (dialogInterface, i) -> goToHole(navAction))
				.setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel", EnterScoresMatchPlayActivity.this),
						(dialog, which) -> {
						})
				.show();
	}

	private void showClearScoresDialog() {
		new AlertDialog.Builder(EnterScoresMatchPlayActivity.this)
				.setMessage(TranslationsStringsProvider.INSTANCE.getString("clear_scores_alert", this))
				.setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("continue_text", this),
						new com.alrilio.android.leaguegenius.ui.ScoreDialogClickListener(1, this))
				.setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel", this), new com.alrilio.android.leaguegenius.ui.ScreenDialogClickListener(3))
				.show();
	}

	/**
	 * Runs on the UI thread, so it can be called from any thread. OK hides the loading animation
	 * and moves on with "next", as after a successful save.
	 */
	private void showFailedRequestDialog() {
		runOnUiThread(() -> {
			AlertDialog.Builder ad = new AlertDialog.Builder(this);
			String title = TranslationsStringsProvider.INSTANCE.getString("network_message", this);
			String message = TranslationsStringsProvider.INSTANCE.getString("network_scores_message", this);

			ad.setTitle(title)
					.setMessage(message)
					.setCancelable(true)
					.setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("ok", this).toUpperCase(Locale.ROOT),
							(dialog, id) -> {
								dialog.dismiss();
								loadingDotsLayout.setVisibility(View.INVISIBLE);
								hiddenLoadingDotsLayout.setVisibility(View.INVISIBLE);
								next.performClick();
							}).create()
					.show();
		});
	}

	/**
	 * Recreates the screen on the same hole, keeping both score lists and marking the scores as
	 * edited. The other extras pass on the flags and ranges, like showSsEnterScoresActivity.
	 */
	private void restartForVerify(View v) {
		Intent i = new Intent(EnterScoresMatchPlayActivity.this, EnterScoresMatchPlayActivity.class);
		i.putExtra(EXTRA_ROUND_ID, mRoundId);
		i.putExtra("com.golfgenius.android.leaguegenius.extra.foursome_id", mCurrentFoursomeId);
		i.putExtra("com.golfgenius.android.leaguegenius.extra.selected_scorecard", 0);
		i.putExtra("can_edit", String.valueOf(canEdit));
		i.putExtra("originalHoleScores", originalHoleScores);
		i.putExtra("currentHoleScores", currentHoleScores);
		i.putExtra("lastHole", currentHole);
		i.putExtra("scoresFromServer", false);
		i.putExtra("can_add_extra_holes", getIntent().getBooleanExtra("can_add_extra_holes", false));
		i.putExtra("can_enter_scores", getIntent().getBooleanExtra("can_enter_scores", false));
		if (!showEndOfMatchPopUp) {
			i.putExtra("showEndOfMatchPopUp", "do_not_show");
		}
		i.putExtra(EXTRA_NEXT_PLAYER_NUMBER, currentPlayerNo);
		i.putExtra("scoringStation", getIntent().getSerializableExtra("scoringStation"));
		i.putExtra("scoringStationExtraHoles", getIntent().getSerializableExtra("scoringStationExtraHoles"));

		i.putExtra("display_extra_holes", displayExtraHoles);
		i.putStringArrayListExtra("scoring_ranges_array",
				getIntent().getStringArrayListExtra("scoring_ranges_array"));

		startGeniusActivity(i);
		finish();
		EnterScoresMatchPlayActivity.this.overridePendingTransition(0, 0);
	}

	/**
	 * Switches to the verify state: navigation is hidden, the keypad closed, the fields locked,
	 * and the message shown. The colour markup uses the league colour without its alpha, so
	 * Color.rgb(0, 128, 255) becomes #0080FF.
	 */
	private void showVerifyScoresView() {
		resultsBtn.setVisibility(View.INVISIBLE);
		next.setVisibility(View.INVISIBLE);
		prev.setVisibility(View.INVISIBLE);
		backArrow.setVisibility(View.INVISIBLE);
		keyboardLayout.setVisibility(View.GONE);
		verifyScoresView.setVisibility(View.VISIBLE);
		setScoreEnablement(false);
		if (canEdit) {
			verifyScoresMsg.setText(Html.fromHtml("<b><font color=" + String.format("#%06X", (0xFFFFFF & leagueColor))
					+ ">" + TranslationsStringsProvider.INSTANCE.getString("please_verify_the_scores",
					EnterScoresMatchPlayActivity.this)  + "</b> " + "<br/>"
					+ TranslationsStringsProvider.INSTANCE.getString("match_play_once_the_scores_are_saved_slider",
					EnterScoresMatchPlayActivity.this)
					+ " <b><font color=" + String.format("#%06X", (0xFFFFFF & leagueColor))
					+ ">\"" + TranslationsStringsProvider.INSTANCE.getString("save_scores", EnterScoresMatchPlayActivity.this)
					+ "\"</b>. <br/>" + TranslationsStringsProvider.INSTANCE.getString("scores_incorrect_tap_on", this)
					+ " <b><font color=" + String.format("#%06X", (0xFFFFFF & leagueColor))
					+ ">\"" + TranslationsStringsProvider.INSTANCE.getString("cancel", this) + "\"</b> "
					+ TranslationsStringsProvider.INSTANCE.getString("to_adjust", this)));
		} else {
			verifyScoresMsg.setText(Html.fromHtml("<b><font color=" + String.format("#%06X", (0xFFFFFF & leagueColor))
					+ ">" + TranslationsStringsProvider.INSTANCE.getString("please_verify_the_scores",
					EnterScoresMatchPlayActivity.this) + "</b> <br/>"
					+ TranslationsStringsProvider.INSTANCE.getString("match_play_once_the_scores_are_saved_no_more_changes_slider",
					EnterScoresMatchPlayActivity.this)
					+ " <b><font color=" + String.format("#%06X", (0xFFFFFF & leagueColor))
					+ ">\"" + TranslationsStringsProvider.INSTANCE.getString("save_scores", EnterScoresMatchPlayActivity.this)
					+ "\"</b>. <br/>" + TranslationsStringsProvider.INSTANCE.getString("scores_incorrect_tap_on", this)
					+ " <b><font color=" + String.format("#%06X", (0xFFFFFF & leagueColor))
					+ ">\"" + TranslationsStringsProvider.INSTANCE.getString("cancel", this) + "\"</b> "
					+ TranslationsStringsProvider.INSTANCE.getString("to_adjust", this)));
		}

		Typeface tf = ResourcesCompat.getFont(this, R.font.font_regular);
		verifyScoresMsg.setTypeface(tf);

		cancelVerifyScores.setOnClickListener(new MatchPlayClickListener(this, 1));
		cancelVerifyScores.setTypeface(tf);
	}

	/*
	 * Handles a press on one of the scoring keyboard buttons
	 */
	private void onKeyboardButtonPressed(String text, View view) {
		switch (text) {
			// Zero is only appended to "1" or "X1", giving "10" or "X10". On any other text,
			// including an empty field, it is ignored.
			case "0":
				if (getCurrentFocus() instanceof EditText) {
					EditText selectedText = (EditText) getCurrentFocus();
					if (selectedText.getText().toString().equals("1")
							|| selectedText.getText().toString().equals("X1")) {
						value = selectedText.getText().toString() + "0";
						selectedText.setText(selectedText.getText().toString() + "0");
					}
				}
				break;
			// Removes the last character and sets sourceBtnIsC, so afterTextChanged keeps focus on
			// this row.
			case "C":
				if (getCurrentFocus() instanceof EditText) {
					EditText selectedText = (EditText) getCurrentFocus();
					value = selectedText.getText().toString();
					if (!value.isEmpty()) {
						value = value.substring(0, value.length() - 1);
					}
					sourceBtnIsC = true;
					selectedText.setText(value);
				}
				break;
			// Replaces any text except "1" with "X"; "1" is left as it is.
			case "X":
				if (getCurrentFocus() instanceof EditText) {
					EditText selectedText = (EditText) getCurrentFocus();
					if (selectedText.getText().toString().isEmpty()
							|| !selectedText.getText().toString().equals("1")) {
						selectedText.setText("X");
					}
				}
				break;
			// Opens the confirmation whenever scores differ, and for scorers with edit rights even
			// when nothing differs.
			case "clear_scores":
				boolean existsScoreDifference = false;
				for (int i = 0; i < originalHoleScores.size(); i++) {
					if (!originalHoleScores.get(i).equals(currentHoleScores.get(i))) {
						existsScoreDifference = true;
					}
				}

				if (existsScoreDifference) {
					showClearScoresDialog();
				} else {
					if (canEdit) {
						showClearScoresDialog();
					}
				}
				break;
			// Opens the verify panel once for each differing entry; repeated calls set the same
			// state. With no differences nothing happens.
			case "verify_scores":
				for (int i = 0; i < originalHoleScores.size(); i++) {
					if (!originalHoleScores.get(i).equals(currentHoleScores.get(i))) {
						showVerifyScoresView();
					}
				}
				break;
			// A digit is appended to "X", "1", "X1" or an empty field, so "1" then 2 gives "12".
			// Any other text is replaced, so "5" then 3 gives "3".
			default:
				if (getCurrentFocus() instanceof EditText) {
					EditText selectedText = (EditText) getCurrentFocus();

					if (selectedText.getText().toString().equals("X")) {
						value = selectedText.getText().toString() + text;
						selectedText.setText(value);
					} else if (selectedText.getText().toString().equals("1")
							|| (selectedText.getText().toString().isEmpty())
							|| selectedText.getText().toString().equals("X1")) {
						value = selectedText.getText().toString() + text;
						selectedText.setText(value);
					} else {
						value = text;
						selectedText.setText(text);
					}
				}
				break;
		}
	}

	private void finishFromDialog(DialogInterface dialog, int id) {
		finish();
	}

	private void suppressEndOfMatchPopUp(DialogInterface dialog, int id) {

		// Stops the end-of-match dialog from showing again; restarts pass this on as do_not_show.
		showEndOfMatchPopUp = false;
	}

	private void suppressEndOfMatchPopUpOnNo(DialogInterface dialog, int id) {

		showEndOfMatchPopUp = false;
	}


	// Static entry points, so the separate listener classes can reach the screen.
	public static void onKeyboardButtonPressed(EnterScoresMatchPlayActivity activity, String text, View view) {
		activity.onKeyboardButtonPressed(text, view);
	}

	public static void onNextPrevClicked(EnterScoresMatchPlayActivity activity, String navAction, View view) {
		activity.onNextPrevClicked(navAction, view);
	}

	public static void onExitClicked(EnterScoresMatchPlayActivity activity, View view) {
		activity.onExitClicked(view);
	}

	public static void restartForVerify(EnterScoresMatchPlayActivity activity, View view) {
		activity.restartForVerify(view);
	}

	public static void openResultsFromMenu(EnterScoresMatchPlayActivity activity, View view) {
		activity.openResultsFromMenu(view);
	}

	public static void openRoundLeaderboard(EnterScoresMatchPlayActivity activity, View view) {
		activity.openRoundLeaderboard(view);
	}

	public static void toggleRotatingLeaderboard(EnterScoresMatchPlayActivity activity, View view) {
		activity.toggleRotatingLeaderboard(view);
	}

	public static void finishFromDialog(EnterScoresMatchPlayActivity activity, DialogInterface dialog, int which) {
		activity.finishFromDialog(dialog, which);
	}

	public static void suppressEndOfMatchPopUp(EnterScoresMatchPlayActivity activity, DialogInterface dialog, int which) {
		activity.suppressEndOfMatchPopUp(dialog, which);
	}

	public static void suppressEndOfMatchPopUpOnNo(EnterScoresMatchPlayActivity activity, DialogInterface dialog, int which) {
		activity.suppressEndOfMatchPopUpOnNo(dialog, which);
	}

	/** The extra-holes question's "yes". */
	public static void onFlagDialogClick(EnterScoresMatchPlayActivity activity, AtomicBoolean goToExtraHoles, DialogInterface dialog, int which) {
		// The flag is set before restarting, so the dismiss listener in displayDialog does not
		// also click "next".
		goToExtraHoles.set(true);
		activity.showSsEnterScoresActivity(ACTION_NEXT, true);
	}

	/** The extra-holes question's "no": on to the next hole. */
	public static void onExtraHolesDeclined(EnterScoresMatchPlayActivity activity, DialogInterface dialog, int which) {
		// Moves to the next hole first and only then clears the save state.
		activity.next.performClick();
		activity.saveScoresStart = false;
	}

	/** The unsaved-scores dialog's continue: the move the user asked for. */
	public static void goToHoleAfterConfirm(EnterScoresMatchPlayActivity activity, String navAction, DialogInterface dialog, int which) {
		activity.goToHole(navAction);
	}

	/** The clear-scores dialog's continue: the hole again with the original scores. */
	public static void clearScoresAndRestart(EnterScoresMatchPlayActivity activity, DialogInterface dialog, int which) {
		// The empty action makes showSsEnterScoresActivity reload the current hole with both score
		// lists reset to the loaded values.
		activity.showSsEnterScoresActivity("", false);
	}

	/** The clear-scores dialog's cancel leaves things as they are. */
	public static void ignoreClearScoresDialog(DialogInterface dialog, int which) {
	}

	/** The unsaved-scores dialog's cancel leaves things as they are. */
	public static void ignoreUnsavedScoresDialog(DialogInterface dialog, int which) {
	}
}
