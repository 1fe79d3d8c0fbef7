/*
 * Shows the pairing groups of one round, either for score verification or for a single
 * pace-of-play checkpoint, and sends a tap on a group to the matching next screen. onCreate reads
 * the mode and round from the intent and starts a service fetch. It also creates the foursome and
 * Stableford view models, but only in verification mode. onResume starts a cursor loader whose
 * rows reach the adapter's changeCursor. changeCursor rebuilds the group list and the static
 * per-group ContentValues map. The list is then sorted and passed to the rules-official data, and
 * getView and computeFoursomeStatus read those maps to draw each row. Service results open and
 * close a progress dialog, finish pull-to-refresh and show the weather delay banner.
 */
package com.alrilio.android.leaguegenius.ui.score_verification;


import app.util2.QueryStringBuilder;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.databinding.PageFoursomeListScoringVerificationActivityBinding;
import com.alrilio.android.leaguegenius.model.League;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialPlayer;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialRequiredData;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.WebActivity;
import com.alrilio.android.leaguegenius.ui.dcp_station.ImageViewClickListener;
import com.alrilio.android.leaguegenius.ui.pace_of_play.CompletedHolePOP;
import com.alrilio.android.leaguegenius.ui.pace_of_play.PaceOfPlayActivity;
import com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialPopup;
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel;
import com.alrilio.android.leaguegenius.viewmodel.StablefordPointsViewModel;
import com.alrilio.android.leaguegenius.viewmodel.UserViewModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

/**
 * Gets scorecard rows through the LoaderCallbacks methods, and through
 * SearchView.OnQueryTextListener every change to the search text restarts that loader.
 */
@SuppressWarnings("unused")
public class FoursomeListScoringVerificationActivity extends GeniusActivity implements
		LoaderManager.LoaderCallbacks<Cursor>, SearchView.OnQueryTextListener {

	/**
	 * Key in each group's ContentValues holding the group's is_completed flag, which is only read
	 * from the cursor in pace-of-play mode.
	 */
	public static final String EXTRA_FOURSOME_COMPLETED_POP = "pop_completed_foursome";
	/**
	 * Tag that getServiceClientTag hands back so the base activity can route service results here.
	 */
	private final static String SERVICE_CLIENT_TAG = "verification_scores";
	public static final String EXTRA_TITLE = "com.alrilio.android.leaguegenius.extra.title";
	/**
	 * Action strings passed to getOnTouchListenerEffect so onTouchEffect knows which button to
	 * highlight.
	 */
	private static final String ACTION_GO_TO_RESULTS = "go_to_results";
	private static final String ACTION_EXIT_ACTIVITY = "exit";
	/**
	 * Preferences file holding the league colour as three decimal strings, red_code, green_code
	 * and blue_code, which setLeagueColor parses.
	 */
	private static final String LEAGUE_COLORS_PREFS = "league_colors";

	private FoursomeViewModel mFoursomeViewModel;
	private StablefordPointsViewModel mStablefordPointsViewModel;
	private UserViewModel userViewModel;
	/**
	 * Static map from group id to that group's aggregated row data. changeCursor clears and
	 * rebuilds it, and getView, orderFoursomes, sortFoursomes and setRulesOfficialFoursomes read
	 * it. Being public and static, it outlives this instance and can be read from other classes.
	 */
	public static HashMap<String, ContentValues> foursomesListPOP = new HashMap<String, ContentValues>();
	/**
	 * Filled in getView with the player count of each group as it is drawn, keyed by group id.
	 */
	public static HashMap<String, Integer> playersNumberInFoursome = new HashMap<String, Integer>();
	/**
	 * Read when a weather-delay task finishes: an empty value hides the banner and any other text
	 * is shown scrolling.
	 */
	public static String weatherDelayMessage = "";
	public static String atomicClock;

	private PageFoursomeListScoringVerificationActivityBinding binding;
	/**
	 * League colour built in setLeagueColor on each resume; it stays 0 until then or when a colour
	 * component is missing. It tints check marks and the back and results buttons and is forwarded
	 * to the verification and leaderboard screens.
	 */
	private int leagueColor;
	/**
	 * Raw "true"/"false" string from the intent, set only in verification mode; onFoursomeClick
	 * compares it with "true" and showVerificationActivity forwards it as a boolean.
	 */
	private String can_enter_after_verification;
	private String mRoundId;
	private String mRoundName;
	/**
	 * Created on the first task-start result, so it is null until a service task has reported
	 * starting; onResume uses that null to avoid a second fetch right after onCreate.
	 */
	private ProgressDialog mProgressDialog;
	private ScoringVerificationFoursomesAdapter mAdapter;
	private boolean is_pace_of_play;
	/**
	 * Reset to false whenever the round fetch is started again; while it is false, a task-start
	 * result shows the progress dialog.
	 */
	private boolean isFoursomeRequestFinished = false;
	/**
	 * Set by a row tap and read later, when the Stableford points arrive, to choose which group to
	 * open.
	 */
	private String currentFoursomeId;
	/**
	 * Marks that a tap is waiting for Stableford points, so a points value delivered with no
	 * pending tap opens nothing.
	 */
	private boolean mStablefordRequested;
	private String red_code;
	private String green_code;
	private String blue_code;
	/**
	 * Built once in onCreate and reused by pull-to-refresh and onResume, so every fetch carries
	 * the same extras.
	 */
	private Intent fetchFoursomes;
	/**
	 * Current search text; a non-empty value makes getView replace rows that do not match with an
	 * empty placeholder layout.
	 */
	private String mSearchQuery;
	private String pace_of_play_checkpoint_id;
	/**
	 * Value of the scoringStation extra. In pace-of-play mode it is parsed as the checkpoint
	 * number for the title, the sort index and the rules-official hole range, so it must then hold
	 * a plain integer.
	 */
	private String scoringRanges;
	/**
	 * Parsed from a String extra; Boolean.valueOf gives false when the extra is absent or is
	 * anything but "true" ignoring case.
	 */
	private boolean canEdit;
	/**
	 * Translated labels loaded once in onCreate and reused by computeFoursomeStatus in
	 * verification mode.
	 */
	private String incomplete_text;
	private String under_review_text;
	private String thru_text;
	private String not_started_text;
	private String last_updated_message;
	/**
	 * Status text per group id, replaced as a whole by onMapChanged. In verification mode a
	 * present entry takes precedence over the locally computed status.
	 */
	private Map<String, String> mFoursomesStatus = new HashMap<String, String>();
	private Typeface proximaNovaFont;
	private static final String EXTRA_ROUND_ID = "com.alrilio.android.leaguegenius.extra.round_id";
	public static final String EXTRA_PACE_OF_PLAY_CHECKPOINT_ID = "pace_of_play_checkpoint_id";

	/**
	 * Keys of the per-group ContentValues that changeCursor builds and the row and status code
	 * reads back.
	 */
	private static final String EXTRA_FOURSOME_POSITION = "foursome_position";
	private static final String EXTRA_FOURSOME_PLAYERS_MINIM_SCORES = "foursome_players_minim_scores";
	private static final String EXTRA_FOURSOME_PLAYERS_NAME = "foursome_player_names";
	private static final String EXTRA_FOURSOME_PLAYERS_FULL_NAME = "foursome_players_full_name";
	private static final String EXTRA_FOURSOME_HOLE = "foursome_hole";
	private static final String EXTRA_TEE_TIME = "tee_time";
	private static final String EXTRA_ROUND_NAME = "roundName";
	private static final String CAN_ENTER_AFTER_VERIFICATION = "can_enter_after_verification";
	private static final String EXTRA_FOURSOME_NINE_HOLES_ONLY = "nine_holes_only";
	private static final String EXTRA_ALL_PLAYERS_VERIFIED = "all_players_verified";
	private static final String EXTRA_FOURSOME_UNDER_REVIEW = "under_review";
	/**
	 * Read from this screen's intent as a string and forwarded to the verification screen as a
	 * boolean.
	 */
	private static final String DISPLAY_EXISTING_SCORES = "display_existing_scores";
	/**
	 * Used both as an intent extra name and as a ContentValues key for the group's edit flag.
	 */
	private static final String SS_CAN_EDIT = "can_edit";

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Formats the current moment with the platform's default short date and time style for the
	 * "last updated" label.
	 */
	public static String convertDate() {
		Date date = Calendar.getInstance().getTime();
		DateFormat dateFormat = DateFormat.getInstance();
		String formattedDate = dateFormat.format(date);
		return formattedDate;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}
		binding = PageFoursomeListScoringVerificationActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setStatusBar(R.color.g_light_gray, true);

		// The league list is requested once. onListChanged, one of the static entry points, stores
		// the first league's id, which the rules popup needs.
		userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
		userViewModel.fetchLeagues();
		userViewModel.getLeagues()
				.observe(this, new ScoringVerificationListObserver());
		is_pace_of_play = getIntent().getBooleanExtra("is_pace_of_play", false);
		mRoundId = getIntent().getStringExtra(EXTRA_ROUND_ID);
		mRoundName = getIntent().getStringExtra("round_name");
		canEdit = Boolean.valueOf((String) getIntent().getSerializableExtra(SS_CAN_EDIT));
		scoringRanges = getIntent().getStringExtra("scoringStation");
		// The two view models exist only in verification mode, and every later use of them is
		// guarded by a check on is_pace_of_play.
		if (!is_pace_of_play) {
			mFoursomeViewModel = new ViewModelProvider(this)
					.get(FoursomeViewModel.class);
			mStablefordPointsViewModel = new ViewModelProvider(this)
					.get(StablefordPointsViewModel.class);
			// Stableford points are turned into a navigation only after a row tap has set
			// mStablefordRequested.
			mStablefordPointsViewModel.getStablefordPoints()
					.observe(this, hashMap -> onStablefordLoaded(hashMap));
			// The round id goes through String.valueOf, so a missing id reaches the view model as
			// the text "null".
			mFoursomeViewModel.init(String.valueOf(mRoundId), false);
			mFoursomeViewModel.callFoursomeStatus();
			mFoursomeViewModel.callFoursomes();
			mFoursomeViewModel.getFoursomeStatus()
					.observe(this, new ActivityObserver(this, 0));
		}
		if (is_pace_of_play) {
			this.pace_of_play_checkpoint_id = getIntent().getStringExtra(EXTRA_PACE_OF_PLAY_CHECKPOINT_ID);
		} else {
			this.can_enter_after_verification = (getIntent().getStringExtra(CAN_ENTER_AFTER_VERIFICATION));
		}
		// If any of the three components is missing, setLeagueColor leaves leagueColor unchanged.
		SharedPreferences leagueColors = this.getSharedPreferences(LEAGUE_COLORS_PREFS, MODE_PRIVATE);
		red_code = leagueColors.getString("red_code", null);
		blue_code = leagueColors.getString("blue_code", null);
		green_code = leagueColors.getString("green_code", null);
		String checkpoint_text = TranslationsStringsProvider.INSTANCE.getString("checkpoint", FoursomeListScoringVerificationActivity.this);
		not_started_text = TranslationsStringsProvider.INSTANCE.getString("not_started", FoursomeListScoringVerificationActivity.this);
		thru_text = TranslationsStringsProvider.INSTANCE.getString("thru", FoursomeListScoringVerificationActivity.this);
		under_review_text = TranslationsStringsProvider.INSTANCE.getString("under_review", FoursomeListScoringVerificationActivity.this);
		incomplete_text = TranslationsStringsProvider.INSTANCE.getString("incomplete", FoursomeListScoringVerificationActivity.this);
		last_updated_message = TranslationsStringsProvider.INSTANCE.getString("last_updated", FoursomeListScoringVerificationActivity.this);
		binding.viewResultsBtn.setText(TranslationsStringsProvider.INSTANCE.getString("results", FoursomeListScoringVerificationActivity.this));
		binding.viewResultsBtn.setTypeface(proximaNovaFont);
		binding.pullDownToRefreshTv.setText(TranslationsStringsProvider.INSTANCE.getString("pull_down_to_refresh", FoursomeListScoringVerificationActivity.this));
		binding.refreshDate.setText(TranslationsStringsProvider.INSTANCE.getString("current_date", FoursomeListScoringVerificationActivity.this));
		binding.textView5.setText(TranslationsStringsProvider.INSTANCE.getString("no_foursomes", FoursomeListScoringVerificationActivity.this));
		proximaNovaFont = ResourcesCompat.getFont(this, R.font.proximanova_semibold);
		Typeface fa_font = ResourcesCompat.getFont(this, R.font.font_awesome);
		binding.backImage.setTypeface(fa_font);
		// Looks up the SearchView's built-in text field and search button by framework id to
		// restyle them; getIdentifier returns 0 when a name is unknown.
		int searchPlateId = binding.searchFoursome.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
		TextView searchTextView = binding.searchFoursome.findViewById(searchPlateId);
		searchTextView.setTypeface(proximaNovaFont);
		binding.title.setTypeface(proximaNovaFont);
		searchTextView.setTextSize(15);
		int searchImgId = getResources().getIdentifier("android:id/search_button", null, null);
		ImageView v = binding.searchFoursome.findViewById(searchImgId);
		// Taps on the layout around the search box are handed to a listener together with the
		// SearchView's search button view.
		binding.searchLinearLayoutSS.setOnClickListener(new ImageViewClickListener(v, 1));
		// In pace-of-play mode the title joins the round name, the translated checkpoint word and
		// the checkpoint number, for example "Spring - Checkpoint #5"; otherwise it is just the
		// round name.
		binding.title.setText(is_pace_of_play ? mRoundName + " - " + checkpoint_text + " #" + scoringRanges :  mRoundName);
		binding.backImage.setText(this.getString(R.string.geniusicon_arrow_back));
		binding.refreshDate.setText(last_updated_message + " " + convertDate());
		fetchFoursomes = new Intent(this, GeniusService.class);
		fetchFoursomes.setAction("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL");
		fetchFoursomes.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", mRoundId);
		// The checkpoint extra is the id string in pace-of-play mode and the int 0 otherwise, so
		// its type differs by mode.
		fetchFoursomes.putExtra(EXTRA_PACE_OF_PLAY_CHECKPOINT_ID, is_pace_of_play ? pace_of_play_checkpoint_id : 0);
		fetchFoursomes.putExtra("timestamp_verification_stations", !is_pace_of_play);
		fetchFoursomes.putExtra("fetch_source", "ss_foursomes_activity");
		// Progress and completion of this fetch come back through onServiceResult.
		startGeniusTask(fetchFoursomes);
		if (is_pace_of_play) {
			getWeatherDelay();
		}
		binding.refreshDate.setText(last_updated_message + " " + convertDate());
		mAdapter = new ScoringVerificationFoursomesAdapter(this);
		binding.listView.setAdapter(mAdapter);
		binding.listView.setDivider(null);
		// Pulling the list down calls onRefreshRequested, which refetches everything; the spinner
		// stops when a finished result arrives.
		ActionBarPullToRefresh.from(this).listener(view -> onRefreshRequested(view)).setup(binding.ptrLayout);
		binding.listView.setOnItemClickListener(new com.alrilio.android.leaguegenius.ui.ItemClickRouter(this, 2));
		binding.viewResultsBtn.setOnClickListener(view -> openLeaderboard(view));
		binding.backImage.setOnClickListener(view -> onBackClick(view));
		// The touch listeners only recolour the buttons and return false, so the click listeners
		// still fire.
		binding.viewResultsBtn.setOnTouchListener(getOnTouchListenerEffect(ACTION_GO_TO_RESULTS));
		binding.backImage.setOnTouchListener(getOnTouchListenerEffect(ACTION_EXIT_ACTIVITY));
		binding.tvRulesOfficial.setOnClickListener(view -> onRulesClick(view));
	}

	/**
	 * Wraps onTouchEffect in a listener with the action fixed, so one handler serves both buttons.
	 */
	private View.OnTouchListener getOnTouchListenerEffect(String action) {
		return (view, event) -> onTouchEffect(action, view, event);
	}

	// Highlights the pressed button while it is held down
	private boolean onTouchEffect(String action, View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (action.equals(ACTION_EXIT_ACTIVITY)) {
					binding.backImage.setBackgroundColor(Color.rgb(213, 213, 213));
				} else if (action.equals(ACTION_GO_TO_RESULTS)) {
					binding.viewResultsBtn.setBackgroundColor(Color.rgb(213, 213, 213));
				}
				break;
			case MotionEvent.ACTION_UP:
				if (action.equals(ACTION_EXIT_ACTIVITY)) {
					binding.backImage.setBackgroundColor(Color.TRANSPARENT);
				} else if (action.equals(ACTION_GO_TO_RESULTS)) {
					binding.viewResultsBtn.setBackgroundColor(Color.TRANSPARENT);
				}
				break;
		}
		// Returning false leaves the event unconsumed, so the normal click handling still runs
		// after the highlight change.
		return false;
	}

	/**
	 * The position indexes mAdapter.mFoursomes directly, which matches the rows because
	 * filtered-out groups still occupy their position as empty placeholder rows. The icon
	 * visibilities set by computeFoursomeStatus decide the outcome. In pace-of-play mode, a
	 * completed row (arrow hidden, check shown) opens the completed-hole screen, a row with its
	 * arrow opens the pace-of-play screen, and any other row does nothing. In verification mode
	 * the Stableford request is sent only for a row whose arrow is visible, or for every row when
	 * entry after verification is allowed.
	 */
	private void onFoursomeClick(AdapterView<?> parent, View view, int position, long id) {
		currentFoursomeId = mAdapter.mFoursomes.get(position).foursomeId;
		ImageView next_icon_row = view.findViewById(R.id.next_icon_row);
		if (is_pace_of_play) {
			ImageView checked_foursome = view.findViewById(R.id.checked_foursome);
			if (next_icon_row.getVisibility() == View.INVISIBLE && checked_foursome.getVisibility() == View.VISIBLE) {
				showCompletedHoleActivity(currentFoursomeId);
			} else if (next_icon_row.getVisibility() == View.VISIBLE) {
				showPaceOfPlayActivity(currentFoursomeId);
			}
		} else {
			if (next_icon_row.getVisibility() == View.VISIBLE || can_enter_after_verification.equals("true")) {
				mStablefordRequested = true;
				// The verification screen is not opened here; it opens from onStablefordLoaded
				// once the points arrive.
				mStablefordPointsViewModel.callStablefordPoints(String.valueOf(mRoundId), String.valueOf(currentFoursomeId));
			}
		}
	}

	/**
	 * Passes the group, the checkpoint, the edit flag and the round so the pace-of-play screen can
	 * work on this checkpoint.
	 */
	private void showPaceOfPlayActivity(String foursomeId) {
		Intent intent = new Intent(this, PaceOfPlayActivity.class);
		intent.putExtra("com.golfgenius.android.leaguegenius.extra.foursome_id", foursomeId);
		intent.putExtra(SS_CAN_EDIT, canEdit);
		intent.putExtra("comes_from_foursome_list", true);
		intent.putExtra("scoringStation", scoringRanges);
		intent.putExtra(EXTRA_PACE_OF_PLAY_CHECKPOINT_ID, pace_of_play_checkpoint_id);
		intent.putExtra(EXTRA_ROUND_ID, mRoundId);
		startGeniusActivity(intent);
	}

	/**
	 * Opened for a group that is already completed at this checkpoint, with the same extras as the
	 * pace-of-play screen.
	 */
	private void showCompletedHoleActivity(String foursomeId) {
		Intent intent = new Intent(this, CompletedHolePOP.class);
		intent.putExtra("com.golfgenius.android.leaguegenius.extra.foursome_id", foursomeId);
		intent.putExtra(SS_CAN_EDIT, canEdit);
		intent.putExtra("comes_from_foursome_list", true);
		intent.putExtra("scoringStation", scoringRanges);
		intent.putExtra(EXTRA_PACE_OF_PLAY_CHECKPOINT_ID, pace_of_play_checkpoint_id);
		intent.putExtra(EXTRA_ROUND_ID, mRoundId);
		startGeniusActivity(intent);
	}

	/**
	 * Repeats the onCreate fetch sequence: status and groups via the view model in verification
	 * mode, the service fetch always, and the weather delay in pace-of-play mode.
	 */
	private void onRefreshRequested(View pullToRefreshView) {
		if (!is_pace_of_play) {
			mFoursomeViewModel.callFoursomeStatus();
			mFoursomeViewModel.callFoursomes();
		}
		startGeniusTask(fetchFoursomes);
		// Reopens the gate so the task-start result shows the loading dialog again.
		isFoursomeRequestFinished = false;
		binding.refreshDate.setText(last_updated_message + " " + convertDate());
		if (is_pace_of_play) {
			getWeatherDelay();
		}
	}

	/**
	 * Sends the chosen group to the verification screen, together with the round, colour, display
	 * and entry flags, the tournament types and the Stableford points.
	 */
	private void showVerificationActivity(String foursomeId, HashMap<String, Integer> hashMap) {
		Intent intent = new Intent(this, VerificationScoresActivity.class);
		intent.putExtra("com.golfgenius.android.leaguegenius.extra.foursome_id", foursomeId);
		intent.putExtra("com.golfgenius.android.leaguegenius.extra.round_id", mRoundId);
		intent.putExtra("leagueColor", leagueColor);
		// An absent extra gives Boolean.valueOf(null), which is false.
		intent.putExtra(DISPLAY_EXISTING_SCORES, Boolean.valueOf(getIntent().getStringExtra(DISPLAY_EXISTING_SCORES)));
		intent.putExtra(CAN_ENTER_AFTER_VERIFICATION, Boolean.valueOf(can_enter_after_verification));
		// Any exception while copying the tournament types is ignored, and the screen then starts
		// without that extra.
		try {
			ArrayList<String> type_of_tournament = getIntent().getStringArrayListExtra("type_of_tournament");
			intent.putStringArrayListExtra("type_of_tournament", type_of_tournament);
		} catch (Exception e) {
		}
		// A null points map is replaced by an empty one, so the verification screen always
		// receives a map.
		if (hashMap != null) {
			intent.putExtra("stableford_points", hashMap);
		} else {
			intent.putExtra("stableford_points", new HashMap());
		}
		startActivity(intent);
	}

	/**
	 * The row view fields belong to whichever row getView built most recently.
	 * computeFoursomeStatus works on those fields, so it is only meaningful right after getView
	 * has bound them.
	 */
	public class ScoringVerificationFoursomesAdapter extends BaseAdapter {

		public List<GeniusModel.Foursome> mFoursomes;
		TextView foursome_item_golf_club;
		TextView foursome_item_tee_time;
		TextView foursome_item_starting_hole;
		TextView foursome_item_last_names;
		TextView foursome_item_status;
		TextView foursome_item_status1;
		TextView foursome_number;
		TextView verifiedTimestamp;
		private final LayoutInflater mInflater;
		private ImageView next_icon_row;
		private ImageView checked;

		public ScoringVerificationFoursomesAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			mFoursomes = new ArrayList<GeniusModel.Foursome>();
		}

		@Override
		public int getCount() {
			return mFoursomes.size();
		}

		@Override
		public Object getItem(int i) {
			return mFoursomes.get(i);
		}

		@Override
		public long getItemId(int i) {
			// Every row reports id 0, so clicks rely on the position alone.
			return 0;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			GeniusModel.Foursome foursome = mFoursomes.get(i);
			// changeCursor puts an entry for every group it adds, so each listed group has data
			// here.
			ContentValues foursomeData = foursomesListPOP.get(foursome.foursomeId);
			// Records how many players the group holds each time its row is drawn.
			playersNumberInFoursome.put(foursome.foursomeId, foursome.players.size());
			// A row is kept when the query appears, ignoring case, in the joined full names or
			// equals the trimmed group position. For example, "smi" keeps a group containing "John
			// Smith", and "12" keeps group 12 even when no name contains "12".
			if (!TextUtils.isEmpty(mSearchQuery)) {
				if (TextUtils.isEmpty(mSearchQuery) || (!foursomeData.getAsString(EXTRA_FOURSOME_PLAYERS_FULL_NAME)
						.toLowerCase().contains(mSearchQuery.toLowerCase())
						&& !mSearchQuery.trim().equals(foursomeData.getAsString(EXTRA_FOURSOME_POSITION)))) {
					return mInflater.inflate(R.layout.foursome_list_search_item_empty, viewGroup, false);
				}
			}
			// The row layout depends on the mode and is inflated without a parent.
			view = mInflater.inflate(is_pace_of_play ? R.layout.foursome_list_item_pace_of_play_landscape : R.layout.foursome_list_scoring_verification_item_landscape, null, false);
			next_icon_row = view.findViewById(R.id.next_icon_row);
			// The arrow starts light gray; computeFoursomeStatus hides it for completed or
			// verified groups, and that hidden state is what onFoursomeClick checks.
			next_icon_row.setColorFilter(Color.rgb(204, 204, 204), PorterDuff.Mode.SRC_ATOP);
			LinearLayout firstColumn = view.findViewById(R.id.second_column_3col_landscape);
			LinearLayout secondColumn = view.findViewById(R.id.third_column_3col_landscape);
			foursome_number = view.findViewById(R.id.foursome_number);
			foursome_item_last_names = view.findViewById(R.id.foursome_item_last_names);
			foursome_item_golf_club = view.findViewById(R.id.foursome_item_golf_club);

			foursome_item_tee_time = view.findViewById(R.id.foursome_item_tee_time);
			foursome_item_starting_hole = view.findViewById(R.id.foursome_item_starting_hole);
			foursome_item_status = view.findViewById(R.id.foursome_item_status);
			foursome_item_status1 = view.findViewById(R.id.foursome_item_status1);
			checked = view.findViewById(R.id.checked_foursome);
			verifiedTimestamp = view.findViewById(R.id.verified_timestamp);

			foursome_item_last_names.setTypeface(proximaNovaFont);
			foursome_item_tee_time.setTypeface(proximaNovaFont);
			foursome_item_starting_hole.setTypeface(proximaNovaFont);
			foursome_item_status.setTypeface(proximaNovaFont);
			// Pace-of-play rows show the position in its own view. Verification rows prefix it to
			// the names, as in "12. Smith / Jones", and also show the course and the verified
			// timestamp.
			if (is_pace_of_play) {
				foursome_number.setText(foursomeData.getAsString(EXTRA_FOURSOME_POSITION) + ". ");
				foursome_item_last_names.setText(foursomeData.getAsString(EXTRA_FOURSOME_PLAYERS_NAME));
				if (isTablet(FoursomeListScoringVerificationActivity.this)) {
					LinearLayout firstColumnPOP = view.findViewById(R.id.first_column_pop);
					// On tablets the first pace-of-play column is given weight 3.5 against 2 for
					// each of the other two.
					firstColumnPOP.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 3.5F));
					firstColumn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 2F));
					secondColumn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 2F));
				}
			} else {
				foursome_item_last_names.setText(foursomeData.getAsString(EXTRA_FOURSOME_POSITION) + ". " +
						foursomeData.getAsString(EXTRA_FOURSOME_PLAYERS_NAME));
				foursome_item_golf_club.setText(foursome.course_name);
				foursome_item_status1.setTypeface(proximaNovaFont);
				// Each ", " in the timestamp becomes a line break, so "A, B" shows as two lines.
				String timestamp = foursome.verifiedTimestamp.replace(", ", "\n");
				verifiedTimestamp.setText(timestamp);
			}
			String tee_time = foursome.tee_time;
			// If formatting the tee time or setting the hole throws, both column layouts are
			// hidden instead of the row failing.
			try {
				foursome_item_tee_time.setText(getTeeTime(tee_time));
				foursome_item_starting_hole.setText(foursome.starting_hole);
			} catch (Exception ex) {
				firstColumn.setVisibility(View.GONE);
				secondColumn.setVisibility(View.GONE);
			}
			if (isTablet(FoursomeListScoringVerificationActivity.this)) {
				foursome_item_last_names.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
				if (!is_pace_of_play) {
					foursome_item_golf_club.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				}
				foursome_item_tee_time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				foursome_item_starting_hole.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				// This replaces the weight 2 set a few lines earlier, giving that column 3 on
				// tablets in pace-of-play mode.
				if (is_pace_of_play) {
					firstColumn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 3F));
				}
			}
			// Runs last because it changes the visibility of views that were just bound above.
			computeFoursomeStatus(foursome, foursomeData);
			view.setVisibility(View.VISIBLE);
			return view;
		}

		/**
		 * Chooses the status texts and icons for the row in order of precedence. In pace-of-play
		 * mode it checks completed first, then no scores, then the hole count. In verification
		 * mode a server status from mFoursomesStatus wins; without one, the local flags decide
		 * between verified, not started, thru 18 and incomplete. min_player_scores is the lowest
		 * hole count among the group's active players, so 9 reads "Thru 9".
		 */
		private void computeFoursomeStatus(GeniusModel.Foursome foursome, ContentValues foursomeData) {
			int min_player_scores = foursomeData.getAsInteger(EXTRA_FOURSOME_PLAYERS_MINIM_SCORES);
			// These flags are read null-safely and an absent key counts as false; pace-of-play
			// entries never receive these three keys, so there they are always false.
			boolean foursome_verified = (foursomeData.getAsBoolean(EXTRA_ALL_PLAYERS_VERIFIED) != null && foursomeData.getAsBoolean(EXTRA_ALL_PLAYERS_VERIFIED));
			boolean under_review = (foursomeData.getAsBoolean(EXTRA_FOURSOME_UNDER_REVIEW) != null && foursomeData.getAsBoolean(EXTRA_FOURSOME_UNDER_REVIEW));
			boolean nine_holes_only = (foursomeData.getAsBoolean(EXTRA_FOURSOME_NINE_HOLES_ONLY) != null && foursomeData.getAsBoolean(EXTRA_FOURSOME_NINE_HOLES_ONLY));
			if (is_pace_of_play) {
				if (foursome.is_completed) {
					checked.setVisibility(View.VISIBLE);
					checked.setColorFilter(leagueColor, PorterDuff.Mode.SRC_IN);
					foursome_item_status.setVisibility(View.GONE);
					next_icon_row.setVisibility(View.INVISIBLE);
				} else if (min_player_scores == 0) {
					foursome_item_status.setText(TranslationsStringsProvider.INSTANCE.getString("not_started", FoursomeListScoringVerificationActivity.this));
				} else {
					// Leaves the row with its layout defaults when the group is not editable and
					// fully verified.
					if (!foursome.canEdit && foursome_verified) {
						return;
					}
					if (min_player_scores == 18) {
						foursome_item_status.setText(TranslationsStringsProvider.INSTANCE.getString("thru", FoursomeListScoringVerificationActivity.this) + " " + min_player_scores);
						if (under_review) {
							foursome_item_status1.setText(TranslationsStringsProvider.INSTANCE.getString("under_review", FoursomeListScoringVerificationActivity.this));
							foursome_item_status1.setVisibility(View.VISIBLE);
						} else {
							foursome_item_status1.setVisibility(View.GONE);
						}
					} else {
						// A partial round shows "incomplete" unless every player is on a nine-hole
						// regime, in which case only "thru N" appears.
						if (!nine_holes_only) {
							foursome_item_status1.setText(TranslationsStringsProvider.INSTANCE.getString("incomplete", FoursomeListScoringVerificationActivity.this));
							foursome_item_status1.setVisibility(View.VISIBLE);
						} else {
							foursome_item_status1.setVisibility(View.GONE);
						}
						foursome_item_status.setText(TranslationsStringsProvider.INSTANCE.getString("thru", FoursomeListScoringVerificationActivity.this) + " " + min_player_scores);
					}
				}
			} else if (mFoursomesStatus.get(String.valueOf(foursome.foursomeId)) != null) {
				String status = mFoursomesStatus.get(String.valueOf(foursome.foursomeId));
				if (status.equals("")) {
					foursome_item_status.setVisibility(View.GONE);
				}
				// Capitalises each word so the comparison below matches "verified" sent in lower
				// case.
				status = upperCaseForText(status);
				if (status.equals("Verified")) {
					checked.setVisibility(View.VISIBLE);
					checked.setColorFilter(leagueColor, PorterDuff.Mode.SRC_IN);
					foursome_item_status.setVisibility(View.GONE);
					verifiedTimestamp.setVisibility(View.VISIBLE);
					foursome_item_status1.setVisibility(View.GONE);
					next_icon_row.setVisibility(View.INVISIBLE);
				} else {
					verifiedTimestamp.setVisibility(View.INVISIBLE);
					// Moves a parenthesised part onto its own line. For example, "Thru 9 (Front)"
					// becomes "Thru 9 ]Front)", which splits into "Thru 9 " and "Front)" and is
					// rejoined as "Thru 9 " plus a new line and "(Front)". Only the first two
					// pieces are kept.
					if (status.contains("(")) {
						String listStatus[] = status.replace("(", "]").split("]");
						status = listStatus[0] + "\n(" + listStatus[1];
					}
					foursome_item_status.setText(status);
					if (min_player_scores == 0) {
						foursome_item_status1.setVisibility(View.GONE);
					} else if (min_player_scores == 18) {
						// In verification mode changeCursor always stores this key, so the
						// unboxing has a value.
						if (foursomeData.getAsBoolean(EXTRA_FOURSOME_UNDER_REVIEW)) {
							foursome_item_status1.setText(under_review_text);
							foursome_item_status1.setVisibility(View.VISIBLE);
						} else {
							foursome_item_status1.setVisibility(View.GONE);
						}
					} else {
						foursome_item_status1.setVisibility(View.GONE);
					}
				}
			} else if (foursome_verified) {
				checked.setVisibility(View.VISIBLE);
				checked.setColorFilter(leagueColor, PorterDuff.Mode.SRC_IN);
				foursome_item_status.setVisibility(View.GONE);
				foursome_item_status1.setVisibility(View.GONE);
				next_icon_row.setVisibility(View.INVISIBLE);
			} else if (min_player_scores == 0) {
				foursome_item_status.setText(not_started_text);
				foursome_item_status1.setVisibility(View.GONE);
			} else if (min_player_scores == 18) {
				foursome_item_status.setText(thru_text + " " + min_player_scores);
				if (foursomeData.getAsBoolean(EXTRA_FOURSOME_UNDER_REVIEW)) {
					foursome_item_status1.setText(under_review_text);
					foursome_item_status1.setVisibility(View.VISIBLE);
				} else {
					foursome_item_status1.setVisibility(View.GONE);
				}
			} else {
				// Same nine-hole rule as in pace-of-play mode, read from the flag that
				// changeCursor keeps true only when every player is on a nine-hole regime.
				if (!foursomeData.getAsBoolean(EXTRA_FOURSOME_NINE_HOLES_ONLY)) {
					foursome_item_status1.setText(incomplete_text);
					foursome_item_status1.setVisibility(View.VISIBLE);
				} else {
					foursome_item_status1.setVisibility(View.GONE);
				}
				foursome_item_status.setText(thru_text + " " + min_player_scores);
			}
		}

		/**
		 * Each cursor row is one player. A group is created from the first row with a new id, with
		 * its tee, course and timing data, and later rows with that id only add players. The
		 * ContentValues for the group then gather data across its players. Names of players
		 * without a disposition are joined with " / " and all full names with spaces. The hole
		 * count keeps the minimum over active players, for example 18, 9 and 12 give 9. Verified
		 * holds only if no later player is "false", and under review holds if any player is under
		 * review.
		 */
		public void changeCursor(Cursor cursor) {
			mFoursomes.clear();
			// Clearing the static map drops groups that are no longer in the cursor; a null cursor
			// leaves both the list and the map empty.
			foursomesListPOP.clear();
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						String foursomeId = cursor.getString(ScoreQuery.FOURSOME_ID);
						boolean nine_holes_only = false;
						GeniusModel.Foursome foursome = null;
						// Linear search of the groups built so far, so players of one group need
						// not arrive next to each other.
						for (GeniusModel.Foursome f : mFoursomes) {
							if (f.foursomeId.equals(foursomeId)) {
								foursome = f;
							}
						}
						if (foursome == null) {
							foursome = new GeniusModel.Foursome();
							foursome.foursomeId = foursomeId;
							foursome.canEdit = (cursor.getInt(ScoreQuery.CAN_EDIT) == 1);
							foursome.tee.handicaps = unpackIntegerHash(cursor.getString(ScoreQuery.HANDICAPS), ",");
							foursome.tee.pars = unpackIntegerHash(cursor.getString(ScoreQuery.PARS), ",");
							foursome.tee.yardages = unpackIntegerHash(cursor.getString(ScoreQuery.YARDAGES), ",");
							foursome.last_hole_mobile = cursor.getInt(ScoreQuery.LAST_HOLE_MOBILE);
							// Columns 20 and 17 of PROJECTION are extra_holes and pace_of_play,
							// which have no named constant in ScoreQuery.
							foursome.extra_holes = cursor.getString(20);
							foursome.shotgun_hole = cursor.getInt(ScoreQuery.SHOTGUN_HOLE);
							foursome.pace_of_play = unpackIntegerHash(cursor.getString(17), ",");
							foursome.foursome_position = cursor.getInt(ScoreQuery.FOURSOME_POSITION);
							// Strips the brackets and splits on commas, so "[1,2,3]" becomes "1",
							// "2" and "3"; a null column would throw here.
							foursome.tee.hole_labels = cursor.getString(ScoreQuery.HOLE_LABELS)
									.replace("[", "").replace("]", "").split(",");
							foursome.course_name = cursor.getString(ScoreQuery.COURSE_NAME);
							foursome.starting_hole = cursor.getString(ScoreQuery.HOLE);
							foursome.tee_time = (cursor.getString(ScoreQuery.TEE_TIME));
							foursome.verifiedTimestamp = (cursor.getString(ScoreQuery.VERIFIED_TIMESTAMP));
							if (is_pace_of_play) {
								foursome.is_completed = cursor.getInt(ScoreQuery.IS_COMPLETED) == 1;
							}

							mFoursomes.add(foursome);
						}
						GeniusModel.Player player = new GeniusModel.Player();
						player.playerId = cursor.getString(ScoreQuery.PLAYER_ID);
						player.position = cursor.getInt(ScoreQuery.PLAYER_POSITION);
						player.name = cursor.getString(ScoreQuery.PLAYER_NAME);
						player.player_verified = cursor.getString(ScoreQuery.PLAYER_VERIFIED);
						player.last_name = cursor.getString(ScoreQuery.PLAYER_LAST_NAME);
						player.courseHandicap = cursor.getString(ScoreQuery.COURSE_HANDICAP);
						player.scores = unpackIntegerHash(cursor.getString(ScoreQuery.PLAYER_SCORES), ",");
						player.player_disposition = cursor.getString(ScoreQuery.PLAYER_DISPOSITION);
						if (cursor.getString(ScoreQuery.SCORING_REGIME_ARRAY) != null) {
							String temp = cursor.getString(ScoreQuery.SCORING_REGIME_ARRAY);
							// Removes the leading two and trailing two characters and splits on
							// "," between quotes. For example, ["enabled","disabled"] becomes the
							// entries enabled and disabled.
							player.scoring_regime_array = temp.substring(2, temp.length() - 2).split("\",\"");
						}
						foursome.players.add(player);
						ContentValues cv = foursomesListPOP.get(foursome.foursomeId);
						if (!is_pace_of_play) {
							// Verification mode expects at least 18 regime entries per player; any
							// "disabled" among the first 18 marks the player as nine-hole only.
							for (int j = 0; j < 18; j++) {
								if (player.scoring_regime_array[j].equals("disabled")) {
									nine_holes_only = true;
									break;
								}
							}
						}
						// Per-player entry in the verification_scores preferences. A non-empty
						// value other than eighteen "-1," entries counts as scores still under
						// review.
						String allNotStartedPlayers = getSharedPreferences("verification_scores", 0).getString(player.name, "");
						boolean underReview = !allNotStartedPlayers.isEmpty() && !allNotStartedPlayers.equals("-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,");
						// A group's first player starts from 18, and later players start from the
						// minimum stored so far. If every player has a disposition the value stays
						// 18.
						int min_player_scores = 18;
						if (cv != null) {
							String player_names = cv.getAsString(EXTRA_FOURSOME_PLAYERS_NAME);
							String players_full_name = cv.getAsString(EXTRA_FOURSOME_PLAYERS_FULL_NAME);
							if (player.player_disposition == null) {
								if (player_names.equals("")) {
									player_names = player_names + player.last_name;
								} else {
									player_names = player_names + " / " + player.last_name;
								}
							}
							players_full_name = players_full_name + " " + player.name;
							min_player_scores = cv.getAsInteger(EXTRA_FOURSOME_PLAYERS_MINIM_SCORES);
							if (!is_pace_of_play) {
								if (!nine_holes_only) {
									// Once any player is not nine-hole only, the group flag
									// becomes false and stays false.
									cv.put(EXTRA_FOURSOME_NINE_HOLES_ONLY, false);
								}
								if (player.player_verified.equals("false")) {
									cv.put(EXTRA_ALL_PLAYERS_VERIFIED, false);
								}
								if (!cv.getAsBoolean(EXTRA_FOURSOME_UNDER_REVIEW) && underReview) {
									cv.put(EXTRA_FOURSOME_UNDER_REVIEW, true);
								}
							}
							cv.put(EXTRA_FOURSOME_PLAYERS_NAME, player_names);
							cv.put(EXTRA_FOURSOME_PLAYERS_FULL_NAME, players_full_name);
						} else {
							cv = new ContentValues();
							if (player.player_disposition == null) {
								cv.put(EXTRA_FOURSOME_PLAYERS_NAME, player.last_name);
							} else {
								cv.put(EXTRA_FOURSOME_PLAYERS_NAME, "");
							}
							cv.put(EXTRA_FOURSOME_PLAYERS_FULL_NAME, player.name);
							if (!is_pace_of_play) {
								cv.put(EXTRA_FOURSOME_NINE_HOLES_ONLY, nine_holes_only);
								cv.put(EXTRA_ALL_PLAYERS_VERIFIED, player.player_verified.equals("true"));
								cv.put(EXTRA_FOURSOME_NINE_HOLES_ONLY, nine_holes_only);
								cv.put(EXTRA_FOURSOME_UNDER_REVIEW, underReview);
							}
						}
						if (player.player_disposition == null) {
							int scoresCount = countScores(player);
							if (scoresCount < min_player_scores) {
								min_player_scores = scoresCount;
							}
						}
						// The fields below are rewritten on every player row with the same group
						// values, so the last row of a group leaves them complete.
						cv.put(EXTRA_FOURSOME_PLAYERS_MINIM_SCORES, min_player_scores);
						cv.put("roundId", mRoundId);
						cv.put(EXTRA_ROUND_NAME, mRoundName);
						cv.put(EXTRA_FOURSOME_POSITION, foursome.foursome_position);
						cv.put(EXTRA_TEE_TIME, getTeeTime(foursome.tee_time));
						cv.put(EXTRA_FOURSOME_HOLE, foursome.starting_hole);
						cv.put(SS_CAN_EDIT, foursome.canEdit);
						cv.put(EXTRA_FOURSOME_COMPLETED_POP, foursome.is_completed);
						foursomesListPOP.put(foursome.foursomeId, cv);
						// Notifies the list after each player row; the sort in onLoadFinished runs
						// after the whole cursor is read.
						notifyDataSetChanged();
					} while (cursor.moveToNext());
				}
			}
		}
	}

	/**
	 * Sorting by foursome id and then position fixes the order in which player names are joined.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
		return new CursorLoader(
				this,
				GeniusModel.Round.buildRoundScorecardsUri(mRoundId),
				ScoreQuery.PROJECTION,
				null,
				null,
				"foursome._id, position"
		);
	}

	/**
	 * The order matters: changeCursor fills the list and the static map, sortFoursomes reads and
	 * writes that map, and the rules-official list is built from the sorted groups.
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		mAdapter.changeCursor(cursor);
		sortFoursomes();
		setRulesOfficialFoursomes();
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// A null cursor empties both the group list and the static map.
		mAdapter.changeCursor(null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Besides inflating the menu, this configures the SearchView in the layout, with its hint,
		// searchable info and query listener.
		getMenuInflater().inflate(R.menu.search, menu);
		SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
		binding.searchFoursome.setQueryHint(TranslationsStringsProvider.INSTANCE.getString("enter_pairing_group_number_of_last_name", FoursomeListScoringVerificationActivity.this));
		binding.searchFoursome.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		binding.searchFoursome.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
		binding.searchFoursome.setOnQueryTextListener(this);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		search(query);
		return true;
	}

	/**
	 * Every keystroke restarts the loader, so filtering always redraws from a fresh cursor.
	 */
	@Override
	public boolean onQueryTextChange(String newText) {
		search(newText);
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// initLoader reuses the existing loader when there is one, so resuming does not force a
		// reload.
		getSupportLoaderManager().initLoader(0, null, this);
		// Must run before the button colour is set, because it fills leagueColor from the stored
		// components.
		setLeagueColor();
		binding.viewResultsBtn.setTextColor(leagueColor);
		if (isNetworkConnected()) {
			// The dialog is null until the first task has started, so the first resume does not
			// repeat the fetch that onCreate began.
			if (mProgressDialog != null && !mProgressDialog.isShowing()) {
				startGeniusTask(fetchFoursomes);
				isFoursomeRequestFinished = false;
				binding.refreshDate.setText(last_updated_message + " " + convertDate());
				if (is_pace_of_play) {
					getWeatherDelay();
				}
			}
			if (!is_pace_of_play) {
				mFoursomeViewModel.callFoursomeStatus();
				mFoursomeViewModel.callFoursomes();
			}
		}
	}

	/**
	 * No active network, or one that is not connected, makes onResume skip all refetching.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
	}

	/**
	 * When this task finishes, onServiceResult tells it apart from the round fetch by the
	 * get_weather_delay key in the result data.
	 */
	private void getWeatherDelay() {
		Intent getWeatherDelay = new Intent(this, GeniusService.class);
		getWeatherDelay.setAction("com.alrilio.android.leaguegenius.action.GET_WEATHER_DELAY");
		getWeatherDelay.putExtra("get_weather_delay", true);
		getWeatherDelay.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", mRoundId);
		startGeniusTask(getWeatherDelay);
	}

	/**
	 * Opens the round results in a web screen, passing the mode, the colour and the round.
	 */
	private void openLeaderboard(View view) {
		Intent leaderboardIntent = new Intent(this, WebActivity.class);
		leaderboardIntent.putExtra(EXTRA_TITLE, TranslationsStringsProvider.INSTANCE.getString("results", FoursomeListScoringVerificationActivity.this));
		leaderboardIntent.putExtra("scoringStation", "true");
		leaderboardIntent.putExtra("is_pace_of_play", is_pace_of_play);
		if (is_pace_of_play) {
			leaderboardIntent.putExtra(EXTRA_ROUND_ID, mRoundId);
		}
		leaderboardIntent.putExtra("leagueColor", leagueColor);
		// This second put replaces the "true" stored under the same key, so the web screen
		// receives scoringRanges.
		leaderboardIntent.putExtra("scoringStation", scoringRanges);
		QueryStringBuilder.putFormattedUrl(
				GeniusApi.URL_ROUND_LEADERBOARD,
				new Object[]{mRoundId},
				leaderboardIntent,
				"com.alrilio.android.leaguegenius.extra.allow_landscape",
				true
		);
		startGeniusActivity(leaderboardIntent);
	}

	@Override
	public void onServiceResult(ServiceTask task, int resultCode, Bundle data) {
		super.onServiceResult(task, resultCode, data);
		switch (resultCode) {
			// task started: show the loading dialog
			case 3:
				// The dialog opens only while the round fetch is not marked finished. The first
				// dialog always shows the pairing-groups text; a later one shows the generic
				// loading text when the result data carries a checkpoint id.
				if (!isFoursomeRequestFinished) {
					if (mProgressDialog == null) {
						mProgressDialog = ProgressDialog.show(
								this, null, TranslationsStringsProvider.INSTANCE.getString("loading_pairing_groups", FoursomeListScoringVerificationActivity.this), true, false);
					} else if (!mProgressDialog.isShowing()) {
						if (data.get("pace_of_play_checkpoint_id") != null) {
							mProgressDialog = ProgressDialog.show(
									this, null, TranslationsStringsProvider.INSTANCE.getString("loading", FoursomeListScoringVerificationActivity.this), true, false);
						} else {
							mProgressDialog = ProgressDialog.show(
									this, null, TranslationsStringsProvider.INSTANCE.getString("loading_pairing_groups", FoursomeListScoringVerificationActivity.this), true, false);
						}
					}
				}
				break;
			// task finished: update the weather delay or the pull to refresh state
			case 4:
				// A finished weather-delay task updates the banner; any other finished task ends
				// the pull-to-refresh spinner.
				if (data.get("get_weather_delay") != null) {
					if (!weatherDelayMessage.isEmpty()) {
						binding.weatherDelayFoursomeList.setVisibility(View.VISIBLE);
						binding.weatherDelayFoursomeList.setText(weatherDelayMessage);
						binding.weatherDelayFoursomeList.setSelected(true);
					} else {
						binding.weatherDelayFoursomeList.setVisibility(View.GONE);
					}
				} else {
					// Any exception from the refresh layout is ignored, so the dialog below is
					// still dismissed.
					try {
						PullToRefreshLayout mPullToRefreshLayout = binding.ptrLayout;
						mPullToRefreshLayout.setRefreshComplete();
						binding.pullToRefresh.setVisibility(View.VISIBLE);
					} catch (Exception ex) {
					}
				}
				// Every finished task closes the dialog, whichever request opened it.
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
				break;

			case 5:
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Splits on the separator, which String.split treats as a regular expression, and parses each
	 * part. Null or empty input gives null, and unparsable parts stay 0, so "4,-1,x" gives 4, -1
	 * and 0.
	 */
	public static int[] unpackIntegerHash(String s, String separator) {
		int[] result;
		if (TextUtils.isEmpty(s)) {
			result = null;
		} else {
			String[] entries = s.split(separator);
			result = new int[entries.length];
			for (int i = 0; i < entries.length; i++) {
				try {
					result[i] = Integer.parseInt(entries[i]);
				} catch (NumberFormatException ex) {
				}
			}
		}
		return result;
	}

	/**
	 * Moves the groups whose players are all verified to the end and keeps the existing order
	 * within each part. For example, positions 1 (verified), 2 and 3 (verified) become 2, 1, 3.
	 * Each group needs the verified key, which only verification mode stores.
	 */
	public void orderFoursomes() {
		List<GeniusModel.Foursome> not_all_verified = new ArrayList<GeniusModel.Foursome>();
		List<GeniusModel.Foursome> all_verified = new ArrayList<GeniusModel.Foursome>();
		for (GeniusModel.Foursome foursome : mAdapter.mFoursomes) {
			ContentValues foursomeData = foursomesListPOP.get(foursome.foursomeId);
			if (!foursomeData.getAsBoolean(EXTRA_ALL_PLAYERS_VERIFIED)) {
				not_all_verified.add(foursome);
			} else {
				all_verified.add(foursome);
			}
		}
		mAdapter.mFoursomes.clear();
		mAdapter.mFoursomes.addAll(not_all_verified);
		mAdapter.mFoursomes.addAll(all_verified);
	}

	public void search(String query) {
		mSearchQuery = query;
		// The filter is applied in getView while the reloaded cursor is redrawn.
		getSupportLoaderManager().restartLoader(0, null, this);
	}

	@Override
	public String getServiceClientTag() {
		return SERVICE_CLIENT_TAG;
	}

	private void initGradientDrawable(int bordoColor) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setCornerRadius(0);
		gradientDrawable.setColor(bordoColor);
		gradientDrawable.setStroke(3, leagueColor);
	}

	/**
	 * Components are parsed in red, green, blue order, for example "0", "128", "255"; a value that
	 * is not a number throws NumberFormatException.
	 */
	public void setLeagueColor() {
		if (red_code != null && blue_code != null && green_code != null) {
			leagueColor = Color.rgb(Integer.parseInt(red_code), Integer.parseInt(green_code), Integer.parseInt(blue_code));
			initGradientDrawable(Color.rgb(255, 255, 255));
			binding.backImage.setTextColor(leagueColor);
		}
	}

	/**
	 * Counts the first 18 entries that are not -1, so 9 scores followed by nine -1 give 9. scores
	 * must be non-null with at least 18 entries.
	 */
	private int countScores(GeniusModel.Player player) {
		int scoresCount = 0;
		for (int i = 0; i < 18; i++) {
			if (player.scores[i] != -1) {
				scoresCount++;
			}
		}
		return scoresCount;
	}

	/**
	 * Capitalises the first letter of each space-separated word and leaves the rest unchanged, so
	 * "verified" becomes "Verified" and "thru 9 (front)" becomes "Thru 9 (front)".
	 */
	private String upperCaseForText(String scoring_reges) {
		if (scoring_reges.isEmpty()) {
			return scoring_reges;
		}
		String[] words = scoring_reges.split(" ");
		String haredFirstWords = "";
		for (String splittedWords : words) {
			String tmpWord = splittedWords.substring(0, 1).toUpperCase() + splittedWords.substring(1);
			haredFirstWords += tmpWord + " ";
		}
		haredFirstWords = QueryStringBuilder.dropLast(1, 0, haredFirstWords);
		return haredFirstWords;
	}

	/**
	 * Each constant must equal the index of its column in PROJECTION. Indexes 11, 17 and 20 have
	 * no constant, and 17 and 20 are read by literal, so reordering the projection means updating
	 * both places.
	 */
	public interface ScoreQuery {
		String[] PROJECTION = {
				"foursome_id",
				"can_edit",
				"position",
				"scores",
				"player_name",
				"player_verified",
				"course_handicap",
				"tee_full_name",
				"tee_yardages",
				"tee_pars",
				"tee_handicaps",
				"round_name",
				"last_name",
				"last_hole_mobile",
				"scoring_regime_array",
				"hole_labels",
				"shotgun_hole",
				"pace_of_play",
				"foursome_position",
				"player_id",
				"extra_holes",
				"foursome_course_name",
				"foursome_hole",
				"tee_time",
				"is_completed",
				"disposition",
				"verified_timestamp"
		};
		int FOURSOME_ID = 0;
		int CAN_EDIT = 1;
		int PLAYER_POSITION = 2;
		int PLAYER_SCORES = 3;
		int PLAYER_NAME = 4;
		int PLAYER_VERIFIED = 5;
		int COURSE_HANDICAP = 6;
		int TEE_NAME = 7;
		int YARDAGES = 8;
		int PARS = 9;
		int HANDICAPS = 10;
		int PLAYER_LAST_NAME = 12;
		int LAST_HOLE_MOBILE = 13;
		int SCORING_REGIME_ARRAY = 14;
		int HOLE_LABELS = 15;
		int SHOTGUN_HOLE = 16;
		int FOURSOME_POSITION = 18;
		int PLAYER_ID = 19;
		int COURSE_NAME = 21;
		int HOLE = 22;
		int TEE_TIME = 23;
		int IS_COMPLETED = 24;
		int PLAYER_DISPOSITION = 25;
		int VERIFIED_TIMESTAMP = 26;
	}

	/**
	 * Publishes to the shared rules-official data the groups that still need attention. In
	 * pace-of-play mode these are the groups not completed; in verification mode, those with a
	 * server status other than Verified, so a group without a status is left out. The hole range
	 * is 1 to 18, or just the checkpoint hole in pace-of-play mode.
	 */
	private void setRulesOfficialFoursomes() {
		List<GeniusModel.Foursome> foursomes = mAdapter.mFoursomes;
		RulesOfficialRequiredData foursomesData = RulesOfficialRequiredData.INSTANCE;
		List<RulesOfficialFoursome> listOfFoursomes = new ArrayList<>();
		for (GeniusModel.Foursome foursome : foursomes) {
			String foursomeId = foursome.foursomeId;
			String foursomePosition = foursome.foursome_position + ".";
			String teeTime = getTeeTime(foursome.tee_time);
			String startingHole = foursome.starting_hole;
			int startingHoleByCheckpoint = 1;
			int startingHoleByCheckpointTo = 18;
			if (is_pace_of_play) {
				startingHoleByCheckpoint = Integer.parseInt(scoringRanges);
				startingHoleByCheckpointTo = startingHoleByCheckpoint;
			}
			ArrayList<RulesOfficialPlayer> players = new ArrayList<RulesOfficialPlayer>();
			for (GeniusModel.Player player : foursome.players) {
				if (player.player_disposition == null) {
					players.add(new RulesOfficialPlayer(player.playerId, player.name));
				}
			}
			ContentValues storedFoursomeData = foursomesListPOP.get(foursomeId);
			if (storedFoursomeData != null) {
				String foursomePlayers = storedFoursomeData.getAsString(EXTRA_FOURSOME_PLAYERS_NAME);
				RulesOfficialFoursome rulesOfficialFoursome = new RulesOfficialFoursome(foursomeId, foursomePlayers, foursomePosition,
						teeTime, startingHole, startingHoleByCheckpoint,
						players, startingHoleByCheckpoint, startingHoleByCheckpointTo);
				if (is_pace_of_play) {
					if (!foursome.is_completed) {
						listOfFoursomes.add(rulesOfficialFoursome);
					}
				} else {
					String status = mFoursomesStatus.get(String.valueOf(foursome.foursomeId));
					if (status != null && !upperCaseForText(status).equals("Verified")) {
						listOfFoursomes.add(rulesOfficialFoursome);
					}
				}
			}
		}
		// The shared list is cleared on every load. When rules officials are off, it stays empty
		// and the button keeps whatever visibility it had.
		foursomesData.getFoursomes().clear();
		if (listOfFoursomes.isEmpty()) {
			binding.tvRulesOfficial.setVisibility(View.GONE);
		} else {
			if (foursomesData.getUseRulesOfficial()) {
				binding.tvRulesOfficial.setVisibility(View.VISIBLE);
				foursomesData.getFoursomes().addAll(listOfFoursomes);
			}
		}
	}

	/**
	 * Static entry points, so the separate listener classes can reach the private handlers.
	 */
	public static void onMapChanged(FoursomeListScoringVerificationActivity activity, Map<String, String> foursomeStatus) {
		// Only swaps the map reference; rows pick up the new statuses the next time they are drawn
		// or the loader finishes.
		activity.mFoursomesStatus = foursomeStatus;
	}

	public static void onViewClicked(FoursomeListScoringVerificationActivity activity, View view) {
		activity.openLeaderboard(view);
	}

	public static void onFoursomeClick(FoursomeListScoringVerificationActivity activity, AdapterView<?> parent, View view, int position, long id) {
		activity.onFoursomeClick(parent, view, position, id);
	}

	public static void onRulesClick(FoursomeListScoringVerificationActivity activity, View view) {
		activity.onRulesClick(view);
	}

	public static void onBackClick(FoursomeListScoringVerificationActivity activity, View view) {
		activity.onBackClick(view);
	}

	public static boolean onTouchEffect(FoursomeListScoringVerificationActivity activity, String action, View view, MotionEvent event) {
		return activity.onTouchEffect(action, view, event);
	}

	/**
	 * The pending flag is cleared before navigating, so one tap opens the verification screen at
	 * most once.
	 */
	private void onStablefordLoaded(HashMap hashMap) {
		if (!mStablefordRequested) {
			return;
		}
		mStablefordRequested = false;
		showVerificationActivity(currentFoursomeId, hashMap);
	}

	private void onRulesClick(View view) {
		String cookie = GeniusApi.getRecentSessionCookie(this);
		// mLeagueId is written by the static onListChanged, so it is a static field shared by
		// every instance.
		new RulesOfficialPopup(mLeagueId, leagueColor, cookie).show(getSupportFragmentManager(), "dialog_fragment_tag");
	}

	private void onBackClick(View view) {
		finish();
	}

	public static void onListChanged(List<League> leagues) {
		// Takes the first league's id; an empty list throws here.
		mLeagueId = leagues.get(0).getId();
	}

	public static void performImageClick(ImageView verifyBtn, View v) {
		verifyBtn.performClick();
	}

	private static int compareByPosition(GeniusModel.Foursome left, GeniusModel.Foursome right) {
		// Subtraction gives ascending group positions.
		return left.foursome_position - right.foursome_position;
	}

	/**
	 * In pace-of-play mode, groups not yet completed come first, and within each part they go in
	 * ascending order of their pace_of_play value at this checkpoint. For example, A (not
	 * completed, 2), B (not completed, 5) and C (completed) sort as A, B, C. Collections.sort is
	 * stable, so ties keep cursor order. Checkpoint "5" reads index 4, so every group needs a long
	 * enough pace_of_play array.
	 */
	private void sortFoursomes() {
		if (is_pace_of_play) {
			Collections.sort(mAdapter.mFoursomes, (b, a) -> {
				int checksOfPlayA = a.pace_of_play[Integer.parseInt(scoringRanges) - 1];
				int checksOfPlayB = b.pace_of_play[Integer.parseInt(scoringRanges) - 1];
				int completedA = (a.is_completed) ? 1 : 0;
				int completedB = (b.is_completed) ? 1 : 0;
				if (checksOfPlayB - checksOfPlayA >= 0 && completedB - completedA < 0) {
					return completedB - completedA;
				}
				if (completedB - completedA > 0) {
					return completedB - completedA;
				}
				return checksOfPlayB - checksOfPlayA;
			});
			// Links each group to its neighbours in the sorted order: for A, B, C, B gets prev A
			// and next C. The first group gets no prev and the last no next.
			for (int i = 0; i < mAdapter.mFoursomes.size(); i++) {
				GeniusModel.Foursome foursome = mAdapter.mFoursomes.get(i);
				ContentValues cvPOP = foursomesListPOP.get(foursome.foursomeId);
				if (i != 0) {
					cvPOP.put("prev_foursome_id", mAdapter.mFoursomes.get(i - 1).foursomeId);
				}
				if (i != mAdapter.mFoursomes.size() - 1) {
					cvPOP.put("next_foursome_id", mAdapter.mFoursomes.get(i + 1).foursomeId);
				}
			}
		} else {
			// Verification mode sorts by position and then moves fully verified groups to the end.
			Collections.sort(mAdapter.mFoursomes, FoursomeListScoringVerificationActivity::compareByPosition);
			orderFoursomes();
		}
	}
}
