/*
 * Lets a scorer enter per-hole scores for one player at a time over a fixed range of holes, using
 * an on-screen keypad instead of the system keyboard. onCreate filters and orders the shared
 * player list, reads two score lists and wires the keypad; the cursor loader then fills
 * HoleAdapter, which builds one row per hole whose text watcher writes each edit back into
 * currentPlayerScores. Scores are kept as one string per hole, where "-1" is empty, "-2" is a bare
 * X and other negatives encode X plus a number. Moving to another player, clearing, or cancelling
 * verification always relaunches this activity with a fresh intent. Saving updates
 * FoursomeHandler's shared player list and starts a GeniusService task, whose result moves on to
 * the next player.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;

import androidx.loader.content.Loader;
import androidx.loader.content.CursorLoader;
import androidx.loader.app.LoaderManager;
import androidx.appcompat.app.ActionBar;
import android.animation.ObjectAnimator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.core.graphics.ColorUtils;
import androidx.core.content.res.ResourcesCompat;

import util.TextFieldChecks;

import app.util2.QueryStringBuilder;



import app.input.InputUtils;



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
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.FoursomeHandler;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.model.ScoringStationRange;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.WebActivity;



import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Implements the loader callbacks itself so the round scorecard cursor feeds HoleAdapter;
 * getServiceClientTag and the onServiceResult override tie it to the GeniusService task started
 * from saveScores.
 */
public class EnterScoresScoringStationsActivityV2 extends GeniusActivity implements LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * Key in each player's ContentValues holding the id of that player's foursome; used to match
	 * pace-of-play rows and to find the starting player.
	 */
	private static final String PLAYER_FOURSOME_ID_TAG = "player_foursome_id";
	private static final String PLAYER_NAME_TAG = "player_name";
	/**
	 * Intent extra with the index into the filtered, sorted player list to show; when it is absent
	 * or -1, the index is derived from the foursome id extra instead.
	 */
	public static final String EXTRA_NEXT_PLAYER_NUMBER = "next_player_number";
	/**
	 * Tag returned from getServiceClientTag for this screen's service tasks.
	 */
	private static final String SERVICE_CLIENT_TAG = "scorecard";
	/**
	 * Set by the keypad's C key just before it rewrites the field, so the text watcher puts focus
	 * back on the same hole instead of moving ahead; the watcher clears it again.
	 */
	private boolean sourceBtnIsC = false;
	private String mRoundId;
	private String mCurrentFoursomeId;
	/**
	 * Parsed from the string extra can_edit; when false, holes that already hold an unchanged
	 * score are locked, and the verify message uses the no-changes wording.
	 */
	private boolean canEdit;
	private HoleAdapter mAdapter;
	private String mDistanceUnitsAbv;
	LinearLayout hideLinearLayout;
	int leagueColor;
	public static final String EXTRA_ROUND_ID = "com.golfgenius.android.leaguegenius.extra.round_id";
	/**
	 * Name of both the SharedPreferences file and the int key inside it holding the counter sent
	 * as each save request's id.
	 */
	private static final String SCORING_STATIONS_ID_COUNTER = "ss_id_counter";
	private static final String LEAGUE_COLORS_PREFS = "league_colors";
	LinearLayout listLinearLayout;
	ScrollView listScrollView;
	/**
	 * First and last hole numbers of the scoring station range, both inclusive and 1-based; hole h
	 * sits at index h - 1 of the score lists.
	 */
	private int from, to;
	private String hole_text;
	/**
	 * Text being built on the focused hole by the keypad; reset when focus moves to another field
	 * or a complete score is typed.
	 */
	private String value = "";
	/**
	 * Raised by the text watcher once a field holds a score that cannot take another digit, which
	 * lets afterTextChanged move on to the next empty hole.
	 */
	private boolean focusOnNextHole;
	/**
	 * Focused view as last seen by the text watcher, compared on each change to tell whether the
	 * user has moved to another hole.
	 */
	private View currentFocus;
	private LinearLayout keyboardLayout;
	private TextView resultsBtn, backArrow;
	private TextView prev, next;
	private TextView verifyScoresMsg;
	private Button cancelVerifyScores, btnVerifyScores, sendScores;
	private LinearLayout verifyScoresView;
	/**
	 * True until any score field is about to change; the next and prev handlers read it as is,
	 * while the results, exit and back handlers recompute it by comparing the two score lists.
	 */
	private boolean scoresFromServer = true;
	/**
	 * True only while onServiceResult triggers the next button after a save, so that click skips
	 * the unsaved scores dialog.
	 */
	private boolean saveScoresStart = false;
	
	private String results_text;
	/**
	 * Number of holes in the station range, to - from + 1; holes 4 to 6 give 3.
	 */
	public int holesNo;
	/**
	 * Action keys shared by the touch effects, the next and prev listeners, the unsaved scores
	 * dialog and goToPlayer.
	 */
	private static final String ACTION_NEXT = "next";
	private static final String ACTION_PREV = "prev";
	private static final String ACTION_GO_TO_RESULTS = "go_to_results";
	private static final String ACTION_EXIT_ACTIVITY = "exit";
	/**
	 * Index into mPlayersArray of the player on screen; goToPlayer wraps it at both ends.
	 */
	public int currentPlayerNo;
	private TextView playerName;
	private LinearLayout headerSS;
	/**
	 * Shared foursome rows from FoursomeHandler; each nonempty pace_of_play entry is parsed in
	 * onCreate to order the players.
	 */
	private final List<ContentValues>  mFoursomesValuesArray = FoursomeHandler.mFoursomesValues;
	private Button btnClearScores;
	/**
	 * Encoded per-hole scores for the whole round as edited on screen, indexed by hole number
	 * minus one.
	 */
	private ArrayList<String> currentPlayerScores;
	/**
	 * Starts as FoursomeHandler's shared player list; onCreate swaps in a filtered list holding
	 * the same ContentValues objects, so entries updated through FoursomeHandler are the ones seen
	 * here.
	 */
	private List<ContentValues> mPlayersArray = FoursomeHandler.mPlayersValues;
	/**
	 * Scores loaded for this player, only read after onCreate; any hole where it differs from
	 * currentPlayerScores is an unsaved edit.
	 */
	private ArrayList<String> originalPlayerScores;
	/**
	 * Set when the save response flags this player; next then keeps the same index, because the
	 * relaunched screen drops the flagged player and that index then names the following one.
	 */
	private boolean playerIsDisqualified = false;
	/**
	 * Id of the player on screen, set by loadCurrentPlayer; null when the player index is past the
	 * end of the list.
	 */
	private String currentPlayerId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Screens below the large size class are locked to portrait; larger screens keep any
		// orientation.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);		
			}
		super.onCreate(savedInstanceState);
		// Setting crash report keys is best effort; any failure is ignored so the screen still
		// opens.
		try{
			FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId);
			FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName);
			FirebaseCrashlytics.getInstance().setCustomKey("login", LoginActivity.loginCredentials != null);
			}catch(Exception e){

			}

		setStatusBar(R.color.ss_blue_statusbar, true);
		
		// Drops players whose disposition is set, such as those marked dq by updateAsDQ, before
		// any index into the list is computed or sorted.
		mPlayersArray = filterPlayerList();
		results_text = TranslationsStringsProvider.INSTANCE.getString("results", this);
		hole_text = TranslationsStringsProvider.INSTANCE.getString("hole", this);
		mDistanceUnitsAbv = LoginActivity.getDistanceUnits(this, true);
		// The scoringStation extra must be present, since ssr is used below without a check.
		ScoringStationRange ssr = (ScoringStationRange)getIntent().getSerializableExtra("scoringStation");
		// Maps foursome id to its pace-of-play values, parsed from a comma list into a fixed array
		// of 70 ints; slots past the parsed values stay 0.
		Map<String, int[]> playerFsPaces = new HashMap<>();
		if (mFoursomesValuesArray != null) {
			for (int i=0; i<mFoursomesValuesArray.size(); i++){
        	
        	if (!mFoursomesValuesArray.get(i).get("pace_of_play").toString().isEmpty()) {
        	int[] paceOfPlay = new int[70];
			String[] pace_array = String.valueOf(mFoursomesValuesArray.get(i).get("pace_of_play")).split(",");
			for (int it=0; it<pace_array.length; it++) {
				paceOfPlay[it] = Integer.parseInt(pace_array[it]);
			}
			playerFsPaces.put(String.valueOf(mFoursomesValuesArray.get(i).get("foursome_id")), paceOfPlay);
        	}
        }
		}
		// Players are ordered ascending by their foursome's pace value at index to - 1, the last
		// hole of the station; with to = 6 and foursome A's sixth value 12 and B's 9, B's players
		// come first. Players whose foursome has no pace entry compare as 0 and sort ahead, and
		// ties keep their list order because List.sort is stable.
		if (!playerFsPaces.isEmpty()) {
			int ss_from_pos = ssr.getTo() - 1;
			int[] noPace = new int[70];
			
			mPlayersArray.sort((p1, p2) -> (playerFsPaces.getOrDefault(String.valueOf(p1.get(PLAYER_FOURSOME_ID_TAG)), noPace)[ss_from_pos] - playerFsPaces.getOrDefault(String.valueOf(p2.get(PLAYER_FOURSOME_ID_TAG)), noPace)[ss_from_pos]));
		}
		
		setContentView(R.layout.activity_ss_enter_score);
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);

		// The system keyboard stays hidden; scores come only from the keypad wired in
		// InitKeyboard.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		actionBar.hide();
		
		hideLinearLayout = (LinearLayout) findViewById(R.id.hide_ll);
		listLinearLayout = (LinearLayout) findViewById(R.id.hs_list_linear_layout);
		listScrollView = (ScrollView) findViewById(R.id.hs_list_view);
		
		// The outer container and the hole list get the same light gray background.
		RelativeLayout backgroundRL = findViewById(R.id.scorecard_foursomes_content);
		backgroundRL.setBackgroundColor(Color.rgb(243, 243, 243));
		listLinearLayout.setBackgroundColor(Color.rgb(243, 243, 243));
	
		mCurrentFoursomeId = getIntent().getStringExtra("com.golfgenius.android.leaguegenius.extra.foursome_id");
		mRoundId = getIntent().getStringExtra(EXTRA_ROUND_ID);

		// Any value other than "true", ignoring case, including a missing extra, leaves editing of
		// existing scores off.
		canEdit = "true".equalsIgnoreCase(getIntent().getStringExtra("can_edit"));
	
		
		holesNo = ssr.getTo() - ssr.getFrom() + 1;
		from = ssr.getFrom();
		to = ssr.getTo();
		
		TextView barTextView = (TextView) findViewById(R.id.scoreCardTitle);
		barTextView.setTypeface(ResourcesCompat.getFont(this, R.font.proxima_nova_bold));
		
		barTextView.setText(TranslationsStringsProvider.INSTANCE.getString("edit_score_title", this));
		playerName = (TextView) findViewById(R.id.ss_enter_score_player);
		next = (TextView) findViewById(R.id.next);
		prev= (TextView) findViewById(R.id.prev);
		keyboardLayout = (LinearLayout) findViewById(R.id.ss_keyboard_layout);
		verifyScoresView = (LinearLayout) findViewById(R.id.ss_verify_scores_layout);
		verifyScoresMsg = (TextView) findViewById(R.id.verify_scores_container);
		cancelVerifyScores = (Button) findViewById(R.id.cancel_verify_scores_btn);
		sendScores = (Button) findViewById(R.id.send_scores_btn);
		headerSS = (LinearLayout) findViewById(R.id.header_ss);
		resultsBtn = findViewById(R.id.results_title_leaderboard);
		backArrow = findViewById(R.id.ss_titlebar_backArrow);
		
		Typeface tf = ResourcesCompat.getFont(this, R.font.proxima_nova_regular);
		resultsBtn.setTypeface(tf);
		playerName.setTypeface(tf);
		next.setTypeface(tf);
		prev.setTypeface(tf);
		cancelVerifyScores.setTypeface(tf);
		sendScores.setTypeface(tf);
		
		// The touch listeners only tint the pressed view and return false, so the click listeners
		// set below still fire.
		backArrow.setOnTouchListener(getOnTouchListenerEffect(ACTION_EXIT_ACTIVITY));
		      
		resultsBtn.setOnTouchListener(getOnTouchListenerEffect(ACTION_GO_TO_RESULTS));
		
		next.setOnTouchListener(getOnTouchListenerEffect(ACTION_NEXT));
		prev.setOnTouchListener(getOnTouchListenerEffect(ACTION_PREV));
		
		resultsBtn.setText(TranslationsStringsProvider.INSTANCE.getString("results", this));
		prev.setText("< " + TranslationsStringsProvider.INSTANCE.getString("prev", this));
		playerName.setText(TranslationsStringsProvider.INSTANCE.getString("player_name", this));
		next.setText(TranslationsStringsProvider.INSTANCE.getString("next", this) + " >");
		cancelVerifyScores.setText(TranslationsStringsProvider.INSTANCE.getString("cancel", this));
		sendScores.setText(TranslationsStringsProvider.INSTANCE.getString("save_scores", this));
		
		// Both the back arrow and the results button check for unsaved edits before leaving.
		backArrow.setOnClickListener(v -> handleExitClick(v));
		      
		resultsBtn.setOnClickListener(v -> handleResultsClick(v));
		
		InitKeyboard();
		
		mAdapter = new HoleAdapter(this, ssr, holesNo);
		// Without a player index extra, the first player of the intent's foursome in the sorted
		// list is shown; every relaunch from this screen passes the index.
		if (getIntent().getIntExtra(EXTRA_NEXT_PLAYER_NUMBER, -1) == -1) {
			currentPlayerNo = computePlayerNumber(mCurrentFoursomeId, mPlayersArray);
		} else {
			currentPlayerNo = getIntent().getIntExtra(EXTRA_NEXT_PLAYER_NUMBER, -1);
		}
		loadCurrentPlayer(mPlayersArray);

		// Only relaunchForVerify passes both lists, so edits survive cancelling the verify panel;
		// otherwise each list is read fresh from the player's stored scores as a separate list, so
		// edits never touch the original.
		currentPlayerScores = getIntent().getStringArrayListExtra("currentPlayerScores");
		originalPlayerScores = getIntent().getStringArrayListExtra("originalPlayerScores");
		
		if (currentPlayerScores == null || originalPlayerScores == null) {
			currentPlayerScores = getCurrentPlayerScores(currentPlayerNo);
			originalPlayerScores = getCurrentPlayerScores(currentPlayerNo);
		}

		//next & prev buttons listeners
		next.setOnClickListener(getNextPrevListener(ACTION_NEXT));
		      
		prev.setOnClickListener(getNextPrevListener(ACTION_PREV));
		
	}
	
	/**
	 * Wires the keypad: digits, 0, X and C edit the focused score field, while clear_scores and
	 * verify_scores act on the whole player; every button routes through handleKeyboardButton with
	 * its key string.
	 */
	private void InitKeyboard() {
        
        Button b1 = (Button) findViewById(R.id.s1);
        Button b2 = (Button) findViewById(R.id.s2);
        Button b3 = (Button) findViewById(R.id.s3);
        Button b4 = (Button) findViewById(R.id.s4);
        Button b5 = (Button) findViewById(R.id.s5);
        Button b6 = (Button) findViewById(R.id.s6);
        Button b7 = (Button) findViewById(R.id.s7);
        Button b8 = (Button) findViewById(R.id.s8);
        Button b9 = (Button) findViewById(R.id.s9);
        Button bC = (Button) findViewById(R.id.sClear);
        Button bOK = (Button) findViewById(R.id.s0);
        Button bX = (Button) findViewById(R.id.sX);
        btnClearScores = (Button) findViewById(R.id.sclear_scores);
    	btnVerifyScores = (Button) findViewById(R.id.sverify_scores);
    	
    	Typeface tf = ResourcesCompat.getFont(this, R.font.proxima_nova_regular);
    	btnClearScores.setTypeface(tf);
        btnVerifyScores.setTypeface(tf);
        b1.setTypeface(tf);
        b2.setTypeface(tf);
        b3.setTypeface(tf);
        b4.setTypeface(tf);
        b5.setTypeface(tf);
        b6.setTypeface(tf);
        b7.setTypeface(tf);
        b8.setTypeface(tf);
        b9.setTypeface(tf);
        bOK.setTypeface(tf);
        bX.setTypeface(tf);
        bC.setTypeface(tf);
        bC.setText(TranslationsStringsProvider.INSTANCE.getString("clear", this));
        btnClearScores.setText(TranslationsStringsProvider.INSTANCE.getString("clear_scores", this));
        btnVerifyScores.setText(TranslationsStringsProvider.INSTANCE.getString("verify_scores", this));
        bX.setText(TranslationsStringsProvider.INSTANCE.getString("x_text", this));
        
        b1.setOnClickListener(getKeyboardButtonListener("1"));
        b2.setOnClickListener(getKeyboardButtonListener("2"));
        b3.setOnClickListener(getKeyboardButtonListener("3"));
        b4.setOnClickListener(getKeyboardButtonListener("4"));
        b5.setOnClickListener(getKeyboardButtonListener("5"));
        b6.setOnClickListener(getKeyboardButtonListener("6"));
        b7.setOnClickListener(getKeyboardButtonListener("7"));
        b8.setOnClickListener(getKeyboardButtonListener("8"));
        b9.setOnClickListener(getKeyboardButtonListener("9"));
        bC.setOnClickListener(getKeyboardButtonListener("C"));
        // The button with id s0 sends "0", which handleKeyboardButton accepts only after 1 or X1.
        bOK.setOnClickListener(getKeyboardButtonListener("0"));
        bX.setOnClickListener(getKeyboardButtonListener("X"));
        btnClearScores.setOnClickListener(getKeyboardButtonListener("clear_scores"));
        btnVerifyScores.setOnClickListener(getKeyboardButtonListener("verify_scores"));

    }
	
	/**
	 * Reports whether every hole in the station range has a stored score, reading the original
	 * list so unsaved edits do not count; onResume hides the keypad when it does.
	 */
	private boolean allScoresAreSet() {
		
		boolean scoresAreSet = true;
		for (int hole = from; hole <= to; hole ++) {
			if (originalPlayerScores.get(hole - 1).equals("-1")) {
				scoresAreSet = false;
				break;
			}
		}
		return scoresAreSet;
	}
	
	/**
	 * Returns the index of the first player whose foursome id equals the given one, or 0 when the
	 * list is empty or no player matches.
	 */
	private int computePlayerNumber(String foursomeID, List<ContentValues> mPlayersValues) {
        
		if (mPlayersValues.isEmpty()) {
			return 0;
		}
		int p = 0;
		
		for (int i=0; i<mPlayersValues.size(); i++) {
			if (mPlayersValues.get(i).get(PLAYER_FOURSOME_ID_TAG).equals(foursomeID)) {
				p = i;
				break;
			}
		}
		
		return p;
		
    }

    /**
     * Splits the player's stored scores string on commas into a new, independent list, one encoded
     * entry per hole of the round.
     */
    private ArrayList<String> getCurrentPlayerScores(int player_pos) {
    	String[] scoreArray = ((String)mPlayersArray.get(player_pos).get("scores")).split(",");
    	ArrayList<String> temp = new ArrayList<>(Arrays.asList(scoreArray));
    	return temp;
    	
    }
	
	/**
	 * A plain helper rather than a framework adapter: it groups cursor rows into foursomes and
	 * builds one hole row on demand for the activity to add to listLinearLayout, reading the
	 * activity's score lists, range and colors directly.
	 */
	public class HoleAdapter {
  
        private final LayoutInflater  mInflater;
 
        private final int holesNo;
               
        public List<GeniusModel.Foursome> mFoursomes;
        private Context mContext;
        
        public HoleAdapter(Context context, ScoringStationRange ssr, int holesN) {
            mInflater = LayoutInflater.from(context);
            mFoursomes = new ArrayList<>();
            holesNo = holesN;
            mContext = context;
        }
        
        /**
         * Rebuilds mFoursomes from the cursor, which the loader sorts by foursome then position; a
         * null or empty cursor leaves the list empty.
         */
        public void changeCursor(Cursor cursor) {
            
            mFoursomes.clear();
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            do {
                // Lookup the foursome in our list. If we don't find it, create a new one.
                String foursomeId = cursor.getString(0);
                GeniusModel.Foursome foursome = null;
                for (GeniusModel.Foursome f : mFoursomes) {
                    if (f.foursomeId.equals(foursomeId)) {
                        foursome = f;
                        break;
                    }
                }
                
                // Tee and pace data are read only from the first row of each foursome; the column
                // indexes follow the order of ScoreQuery.PROJECTION.
                if (foursome == null) {
                    foursome = new GeniusModel.Foursome();
                    foursome.foursomeId = foursomeId;
                    foursome.canEdit = cursor.getInt(1) == 1;
                    
                    foursome.tee.handicaps = unpackIntegerHash(cursor.getString(10), ",");
                    foursome.tee.pars = unpackIntegerHash(cursor.getString(9), ",");
                    foursome.tee.yardages = unpackIntegerHash(cursor.getString(8), ",");
                    foursome.last_hole_mobile = cursor.getInt(13);
                    foursome.shotgun_hole = cursor.getInt(16);
                    foursome.pace_of_play = unpackIntegerHash(cursor.getString(17), ",");
                    foursome.foursome_position = cursor.getInt(18);
                    // Strips the square brackets and splits on commas, so "[1,2]" yields "1" and
                    // "2".
                    foursome.tee.hole_labels = cursor.getString(15).replace("[","").replace("]","").split(",");
                    mFoursomes.add(foursome);

                }
                
                GeniusModel.Player player = new GeniusModel.Player();
                player.position = cursor.getInt(2);
                player.name = cursor.getString(4);
                player.last_name = cursor.getString(12);
                player.courseHandicap = cursor.getString(6);
                player.scores = unpackIntegerHash(cursor.getString(3), ",");
                player.player_disposition = cursor.getString(22);
                String scoringRegime = cursor.getString(14);
                // Drops the first two and last two characters and splits on the quote-comma-quote
                // sequence, so ["a","b"] yields a and b.
                if (scoringRegime != null) {
                	String sr = "\",\"";
                	player.scoring_regime_array = scoringRegime.substring(2, scoringRegime.length() - 2).split(sr);
                	
                }
                // Only players without a disposition are added to the foursome.
                if (player.player_disposition == null) {
                	foursome.players.add(player);
                }
                
            } while (cursor.moveToNext());
        }

        /**
         * Foursome id at the position, or an empty string when the position is past the list.
         */
        public String getItemId(int position) {
            String id = "";
            if (!mFoursomes.isEmpty() && position < mFoursomes.size()) {
                id = mFoursomes.get(position).foursomeId;
            }
            return id;
        }
        
        /**
         * One row per hole in the station range, the same count as holesNo.
         */
        public int getCount() {
            return  to - from + 1;
        }
        
        /**
         * Builds the row for hole from + position, whose score sits at index from + position - 1;
         * with from = 10, position 2 is hole 12 at index 11. Par and yardage come from the current
         * foursome's tee when that foursome has loaded, otherwise the info line stays empty.
         */
        public View getView(int position) {
            GeniusModel.Foursome foursome =  getFoursome(mCurrentFoursomeId, mFoursomes);
            
            final View view = mInflater.inflate(R.layout.ss_hole_item, null, false);
            
           view.setVisibility(View.VISIBLE);
            TextView title = (TextView) view.findViewById(R.id.ss_hole_no);
            Typeface tf = ResourcesCompat.getFont(mContext, R.font.proxima_nova_regular);
            title.setTypeface(tf);
            title.setText(hole_text + " " + (from + position));
            
            TextView info = (TextView) view.findViewById(R.id.ss_hole_info);
            info.setTypeface(tf);
            if (foursome != null) {
	        	if (position < holesNo) {
	        		info.setText(TranslationsStringsProvider.INSTANCE.getString("par", EnterScoresScoringStationsActivityV2.this) + " " + foursome.tee.pars[from + position - 1] + " / "
	        				+ foursome.tee.yardages[from + position - 1] + mDistanceUnitsAbv);
	        	}
            }
            
            EditText edit = (EditText)view.findViewById(R.id.score_top);
            
        	final LinearLayout parLL = (LinearLayout) view.findViewById(R.id.ll_border3);
	        final LinearLayout sdLl = (LinearLayout) view.findViewById(R.id.ll_border1);
	        final LinearLayout stablefordLl = (LinearLayout) view.findViewById(R.id.ll_border2);
	        // The three borders rest at alpha 80 of the league color and turn fully opaque while
	        // the field has focus.
	        int colorValue = ColorUtils.setAlphaComponent(leagueColor, 80);
	        parLL.setBackgroundColor(colorValue);
			sdLl.setBackgroundColor(colorValue);
			stablefordLl.setBackgroundColor(colorValue);
            
            edit.setOnFocusChangeListener((v, hasFocus) -> {
            	int lightColor = ColorUtils.setAlphaComponent(leagueColor, 80);
            	if(hasFocus)
            	{
            		//change color to league color
            		lightColor = leagueColor;	     
            		
            	}
            	sdLl.setBackgroundColor(lightColor);
            	parLL.setBackgroundColor(lightColor);
            	stablefordLl.setBackgroundColor(lightColor);
            });      
                        
            Drawable drawable = edit.getBackground();
            drawable.setColorFilter(leagueColor, PorterDuff.Mode.SRC_ATOP);
            
           String scoreV = currentPlayerScores.get(from + position - 1);
            
            // Decodes the stored score: -1 shows empty, -2 shows X, and other negatives show X
            // plus the value mod 100, so -107 gives 107 % 100 = 7 and shows X7; non-negative
            // values show as stored.
            switch(scoreV) {
            
            case "-1":  edit.setText("");
            			break;
            case "-2": 	edit.setText("X");
            			break;
            default:	
            			if (scoreV.contains("-")) {
            				int size = -Integer.parseInt(scoreV);
            				int score = size%100;
            				edit.setText("X"+ score);
            				
            			} else {
            				edit.setText(scoreV);
            			}
            			
            }	      
            
            // Without edit rights, a hole whose score still equals its original is locked and its
            // borders hidden; a hole changed in this session stays editable.
            if (!canEdit) {
                if (!InputUtils.isTextEmpty(edit) && currentPlayerScores.get(from + position - 1).equals(originalPlayerScores.get(from + position -1))) {
                    edit.setEnabled(false);
                    stablefordLl.setVisibility(View.INVISIBLE);
                    sdLl.setVisibility(View.INVISIBLE);
                    parLL.setVisibility(View.INVISIBLE);
                }
            }
            
            // show keyboard layout when tap on edittext
    
            edit.setInputType(InputType.TYPE_NULL);

            // With the input type set to null above, tapping the field raises no system keyboard;
            // the touch handler shows the keypad instead.
            edit.setOnTouchListener(this::handleEnterScoreTouch);
            
            // Every text change is written back to currentPlayerScores at this hole's index, and a
            // complete entry moves focus to the next empty hole.
            edit.addTextChangedListener(new TextWatcher() {
    			
    			@Override
    			public void onTextChanged(CharSequence s, int start, int before, int count) {
    				// Encodes the text: X alone is -2, X plus digits is -(n + 100), so X7 becomes
    				// -107, and plain digits are stored as typed.
    				if(!s.toString().equals("X")) {
    					if (s.toString().contains("X")) {
    						int negScore = (Integer.parseInt(s.toString().replace("X", "")) + 100) * -1;
    						currentPlayerScores.set(from + position - 1, String.valueOf(negScore));
    					} else {
    						currentPlayerScores.set(from + position - 1, s.toString());
    					}
    					
    				} else {
    					currentPlayerScores.set(from + position - 1, "-2");
    					
    				}
    				// A change on a different field than the last one discards the partly built
    				// value.
    				if (currentFocus != getCurrentFocus()) {
    					value = "";
    				}
    				currentFocus = getCurrentFocus();
    				// Text counts as complete unless it is empty, X, 1 or X1, the only entries
    				// that can still take a digit, since two-digit entries run only from 10 to 19.
    				if (!s.toString().equals("1") && !s.toString().isEmpty() && !s.toString().equals("X") && !s.toString().equals("X1")) { 
    					value = "";
    					focusOnNextHole = true;
    				}
    			}
    			
    			@Override
    			public void beforeTextChanged(CharSequence s, int start,
    			        int count, int after) {
    				// Any edit marks the scores as no longer matching what was loaded.
    				scoresFromServer = false;
    			}
    			
    			@Override
    			public void afterTextChanged(Editable s) {
    				
    				// An emptied field is stored as -1, replacing the empty string written in
    				// onTextChanged.
    				if (edit.getText().length() == 0) {
    					// player has removed a score from the edittext
    					currentPlayerScores.set(from + position - 1, "-1");
    				}
    				
    				// After C, focus is put back on this hole's field; the index (position + 1) *
    				// 3 - 1 treats each hole row as three leaf views with the score field last, so
    				// position 1 maps to leaf 5.
    				if (!focusOnNextHole || sourceBtnIsC) {
    					if (sourceBtnIsC) {
    						final List<View> children = getAllChildren(listLinearLayout);
    						children.get((position + 1) * 3 - 1).requestFocus();
    					}
    					sourceBtnIsC = false;
    				} else {
    					// Prefixes that can still take a digit keep focus here; anything else
    					// moves on to the next empty hole.
    					if (!TextFieldChecks.textEquals(edit, "1") && !TextFieldChecks.textEquals(edit, "X") && !TextFieldChecks.textEquals(edit, "X1")) {
    						focusOnFirstEmptyHole(position, "other");
    					}
        				
    				}
    			}
    		});
            
			// While the verify panel is open, newly built rows leave the keypad hidden.
			if (verifyScoresView.getVisibility() == View.VISIBLE) {
            	keyboardLayout.setVisibility(View.GONE);
            }
            
            return view;
        }

        /**
         * Shows the keypad unless the verify panel is open, and returns false so the field still
         * handles the touch and takes focus.
         */
        public boolean handleEnterScoreTouch(View v, MotionEvent event) {
        	if (verifyScoresView.getVisibility() == View.GONE) {
		        keyboardLayout.setVisibility(View.VISIBLE);
		    }
			return false;
		}
    }

    /**
     * Splits str on the separator, which String.split reads as a regular expression, into ints; a
     * null or empty string gives null, and an entry that fails to parse stays 0, so "4,x,5" gives
     * 4, 0, 5.
     */
    public static int[] unpackIntegerHash(String str, String separator) {
        int[] result = null;
        if (!TextUtils.isEmpty(str)) {
            String[] array = str.split(separator);
            result = new int[array.length];
            for (int i = 0; i < array.length; i++) {
                try {
                    result[i] = Integer.parseInt(array[i]);
                } catch (NumberFormatException nfe) {
                    // Do nothing, if the format is wrong.
                }
            }
        }
        return result;
    }
	
	/**
	 * Adds the row for hole position index when it lies within the station range; a position past
	 * the range adds nothing.
	 */
	public void loadFoursome(int index) {
        
        if (mAdapter.getCount() > index) {
       
        View fv = mAdapter.getView(index);
        listLinearLayout.addView(fv);
        
        }
    }
	
	@Override
	public String getServiceClientTag() {
		return SERVICE_CLIENT_TAG;
	}
	
	  /**
	   * A back press first closes the keypad or verify panel; only when both are already hidden
	   * does it compare the score lists, showing the unsaved scores dialog on any difference and
	   * leaving otherwise.
	   */
	  @Override
	   public void onBackPressed() {
		 
		    
		    if (keyboardLayout.getVisibility() == View.GONE && verifyScoresView.getVisibility() == View.GONE) {
		    	scoresFromServer = true;
		    	for (int i = 0; i< originalPlayerScores.size(); i++) {
		    		if (!originalPlayerScores.get(i).equals(currentPlayerScores.get(i))) {
		    			scoresFromServer = false;
		    			break;
		    		}
		    	}
		    	
		    	if(!scoresFromServer) {
		        	showUnsavedScoresDialog(ACTION_EXIT_ACTIVITY);
		        } else {
		        	super.onBackPressed();
		        }
		    }
		    	
	    	// Runs after the check as well, so a back press with a panel open only closes it.
	    	keyboardLayout.setVisibility(View.GONE);
	    	
	    	verifyScoresView.setVisibility(View.GONE);
		    
	    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * The home item is consumed without doing anything; leaving goes through the back arrow or the
	 * back key.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * The results action view opens the leaderboard without the scoring station and color extras
	 * that the results button adds.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.enter_scores_v2, menu);
			final TextView actionView = (TextView)menu.findItem(R.id.enter_scores_results).getActionView();
			if (actionView != null) {
				actionView.setText(TranslationsStringsProvider.INSTANCE.getString("view_results", this));
				actionView.setOnClickListener(v -> openLeaderboard(v));
			}
			
			return true;
		}

	@Override
	public void onResume() {
		super.onResume();
			
		// initLoader reuses an existing loader with id 0 rather than starting a new one, so
		// resuming does not duplicate the query.
		getSupportLoaderManager().initLoader(0, null, this);
		setLeagueColor();
        // With every hole already scored there is nothing to type, so the keypad starts hidden.
        if (allScoresAreSet()) {
        	keyboardLayout.setVisibility(View.GONE);
        }
    	// Focus goes to the hidden layout so no score field holds focus until the delayed focus
    	// after loading.
    	hideLinearLayout.requestFocus();
	}

	/**
	 * Handles only result code 4 from the save task: it reads the per-player dispositions JSON,
	 * marks the player dq when the response code is 2 with any message other than Score unchanged,
	 * and then moves on to the next player.
	 */
	@Override
	public void onServiceResult(ServiceTask task, int result, Bundle results) {
		super.onServiceResult(task, result, results);
		
		if (result == 4) {
		
			String dispositions = results.getString("dispositions");
			if (dispositions != null) {
				try {
					JSONObject dispo_mess = new JSONObject(dispositions);
					// The dispositions object is keyed by player id; a missing key or field throws
					// into the catch, which still reports the scores as saved.
					String player_id = mPlayersArray.get(currentPlayerNo).getAsString("player_id");
					JSONObject message = dispo_mess.getJSONObject(player_id);
					String mess = message.getString("message");
					int code = message.getInt("message_code");
					if (code == 2 && !mess.equals("Score unchanged")) {
						// -- handle disqualified player response--- 
						playerIsDisqualified = true;
						updateAsDQ(player_id);
						Toast.makeText(getBaseContext(), mess, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getBaseContext(), TranslationsStringsProvider.INSTANCE.getString("scores_saved", this), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					String e_mess = e.getMessage();
					Objects.requireNonNull(e_mess);
					Log.e("EnterScoresScoringStationsActivityV2", e_mess);
					Toast.makeText(getBaseContext(), TranslationsStringsProvider.INSTANCE.getString("scores_saved", this), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getBaseContext(), TranslationsStringsProvider.INSTANCE.getString("scores_saved", this), Toast.LENGTH_SHORT).show();
			}
			
			// saveScoresStart is raised only around the programmatic click, so handleNextPrevClick
			// skips the unsaved scores dialog and goes straight on.
			saveScoresStart = true;
			next.performClick();
			saveScoresStart = false;
		}
	}

		/**
		 * Opens the round leaderboard in WebActivity with the results title and landscape allowed.
		 */
		private void openLeaderboard(View v) {
        	Intent data = new Intent(this, WebActivity.class);
			data.putExtra("com.alrilio.android.leaguegenius.extra.title", results_text);
			QueryStringBuilder.putFormattedUrl(GeniusApi.URL_ROUND_LEADERBOARD, new Object[] { this.mRoundId }, data, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
			startGeniusActivity(data);
		}

		/**
		 * Reads red, green and blue as decimal strings from the league_colors preferences; only
		 * when all three are present are the action bar, buttons and back arrow recolored,
		 * otherwise leagueColor keeps its current value.
		 */
		public void setLeagueColor() {
			SharedPreferences leagueColorsPreferences = getSharedPreferences(LEAGUE_COLORS_PREFS, 0);
			String mRed = leagueColorsPreferences.getString("red_code", null);
			String mBlue = leagueColorsPreferences.getString("blue_code", null);
			String mGreen = leagueColorsPreferences.getString("green_code", null);
		// load league color
			if(mRed != null && mBlue != null && mGreen != null) {
				leagueColor = Color.rgb(Integer.parseInt(mRed), Integer.parseInt(mGreen), Integer.parseInt(mBlue));
			//Action Bar
				getSupportActionBar().setBackgroundDrawable(new ColorDrawable(leagueColor));
			//Buttons Text & Background Color		
			next.setTextColor(leagueColor);
			prev.setTextColor(leagueColor);
			btnClearScores.setTextColor(leagueColor);
			btnVerifyScores.setBackgroundColor(leagueColor);
			cancelVerifyScores.setTextColor(leagueColor);
			sendScores.setBackgroundColor(leagueColor);
			resultsBtn.setTextColor(leagueColor);
			// Back arrow icon
			final Typeface tf = ResourcesCompat.getFont(this, R.font.fontawesome);
			backArrow.setTypeface(tf);
			backArrow.setText(getString(R.string.ss_back_arrow));
			backArrow.setTextColor(leagueColor);
			
		}
		// The header turns white whether or not league colors were found.
		headerSS.setBackgroundColor(Color.rgb(255,255,255));
    }
	
	/**
	 * No score lists are passed, so the new screen reloads scores from the shared player list and
	 * unsaved edits are dropped; the zero transition makes the swap look in place.
	 */
	public void showSsEnterScoresActivity() {
		// Relaunch this screen for the current player.
		
        Intent data = new Intent(this, EnterScoresScoringStationsActivityV2.class);
		data.putExtra(EXTRA_ROUND_ID, mRoundId);
        data.putExtra("com.golfgenius.android.leaguegenius.extra.foursome_id", mCurrentFoursomeId);
        data.putExtra("com.golfgenius.android.leaguegenius.extra.selected_scorecard", 0);
        data.putExtra("can_edit", String.valueOf(canEdit));
        data.putExtra(EXTRA_NEXT_PLAYER_NUMBER, currentPlayerNo);
        data.putExtra("scoringStation", getIntent().getSerializableExtra("scoringStation"));
		startGeniusActivity(data);
		finish();
		overridePendingTransition(0, 0);
    }
	
	/**
	 * Queries the round's scorecards sorted by foursome id, then player position, which keeps each
	 * foursome's rows together for changeCursor.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new CursorLoader(this, GeniusModel.Round.buildRoundScorecardsUri(mRoundId), FoursomeListScoringStationsActivity.ScoreQuery.PROJECTION, null, null, "foursome._id, position");
	}
	
	/**
	 * Rebuilds the hole rows from scratch on every load, then focuses the first empty hole after
	 * 300 ms; the delay gives the new rows time to be laid out, since the focus code reads a row
	 * height to scroll.
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		mAdapter.changeCursor(data);

		if(mFoursomesValuesArray != null) {
			listLinearLayout.removeAllViews();
            // i runs from 0 to holesNo - 1 alongside the hole number; only i is passed on.
            for (int i=0, index=from; index<=to; index++, i++){
            	loadFoursome(i);
            }
        }
        new Handler().postDelayed(this::focusFirstHoleOnLoad, 300);
	}

	/**
	 * Copies the id, name and foursome id of the player at currentPlayerNo into the screen state;
	 * past the list end it blanks the name and falls back to the intent's foursome id. goToPlayer
	 * calls it before relaunching so the new intent carries the new player's foursome.
	 */
	private void loadCurrentPlayer(List<ContentValues> mPlayersValues) {
    	
    	if (currentPlayerNo < mPlayersValues.size()) {
    		ContentValues cv = mPlayersValues.get(currentPlayerNo);
    		currentPlayerId = cv.getAsString("player_id");
    		playerName.setText(cv.getAsString(PLAYER_NAME_TAG));
        
    		mCurrentFoursomeId = cv.getAsString("player_foursome_id");
          
    	} else {
    		playerName.setText("");
    		mCurrentFoursomeId = getIntent().getStringExtra("com.golfgenius.android.leaguegenius.extra.foursome_id");
    		currentPlayerId = null;
    	}
    }
	
	 /**
	  * Clears the grouped foursomes when the cursor is released.
	  */
	 @Override
	public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.changeCursor(null);
    }
	 
	 public boolean onNavigationItemSelected(int itemPosition, long itemId) {
	        return true;
	 }
	 
	 /**
	  * Relaunches the screen for the same player, passing both score lists so the edits under
	  * review are kept when the verify panel is cancelled.
	  */
	 private void relaunchForVerify(View v) {
		 	
		 	Intent data = new Intent(this, EnterScoresScoringStationsActivityV2.class);
	        data.putExtra(EXTRA_ROUND_ID, mRoundId);
	        data.putExtra("com.golfgenius.android.leaguegenius.extra.foursome_id", mCurrentFoursomeId);
	        data.putExtra("com.golfgenius.android.leaguegenius.extra.selected_scorecard", 0);
	        data.putExtra("can_edit", String.valueOf(canEdit));
	        data.putExtra("originalPlayerScores", originalPlayerScores);
	    	data.putExtra("currentPlayerScores", currentPlayerScores);
	        data.putExtra(EXTRA_NEXT_PLAYER_NUMBER, currentPlayerNo);
	        data.putExtra("scoringStation", getIntent().getSerializableExtra("scoringStation"));
	        startGeniusActivity(data);
	        finish();
			overridePendingTransition(0, 0);
			
	    }

	
	/**
	 * The button is disabled before saving so repeated taps do not send the scores twice.
	 */
	private void onSendScoresClick(View view) {
		
    	sendScores.setEnabled(false);    	
    	saveScores();    	
    }

	
	/**
	 * Order matters: the shared player list is updated from the merged scores first, then
	 * unchanged holes are blanked to -1 so the server string carries only changed holes. With
	 * original 4,-1,5 and current 4,6,-1, the local string is 4,6,5 and the server string -1,6,-1.
	 */
	private void saveScores() {
		updateLocalScores(currentPlayerId);

		for (int holeNo = 0; holeNo< currentPlayerScores.size(); holeNo ++) {
			if (originalPlayerScores.get(holeNo).equals(currentPlayerScores.get(holeNo))) {
				currentPlayerScores.set(holeNo, "-1");
			}
		}
		
		String scoresString = computeScoreString("server");
		final SharedPreferences pref = getSharedPreferences(SCORING_STATIONS_ID_COUNTER, 0);
		// The counter starts at 0, is sent as the request id and is written back plus one with
		// commit, which writes synchronously.
		int ss_id_counter = pref.getInt(SCORING_STATIONS_ID_COUNTER, 0);
		
	    Intent data = new Intent(this, GeniusService.class);
        data.setAction("com.alrilio.android.leaguegenius.action.SEND_SCORES_SS");
        data.putExtra("id", String.valueOf(ss_id_counter));
        // The player_id extra is the entry at currentPlayerNo, while the scores string travels
        // under the PLAYER_ID extra key.
        data.putExtra("player_id", mPlayersArray.get(currentPlayerNo).getAsString("player_id"));
        data.putExtra("com.alrilio.android.leaguegenius.extra.PLAYER_ID", scoresString);
        startGeniusTask(data);
        
		pref.edit().putInt(SCORING_STATIONS_ID_COUNTER, ss_id_counter + 1).commit();
	}

	/**
	 * Joins the scores with commas. With query "local", a hole changed to -1 falls back to its
	 * original value and other changed holes use the current one; any other query joins the
	 * current list as is. The trailing comma is cut off at the end.
	 */
	private String computeScoreString(String query) {

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < currentPlayerScores.size(); i++) {
			if(query.equals("local") && !originalPlayerScores.get(i).equals(currentPlayerScores.get(i))) {
    			if(!currentPlayerScores.get(i).equals("-1")) {
    				sb.append(currentPlayerScores.get(i)).append(",");
    			} else {
    				sb.append(originalPlayerScores.get(i)).append(",");
    			}
			} else {
				sb.append(currentPlayerScores.get(i)).append(",");
			}
			
			}
			
		String scoresString = sb.substring(0, sb.length() - 1);
		return scoresString;
	}

	/**
	 * Switches to verification: navigation and keypad are hidden, every score field is disabled,
	 * and the verify message with its cancel and save buttons is shown.
	 */
	private void showVerifyScoresView() {
		String message = "";
		resultsBtn.setVisibility(View.INVISIBLE);
		next.setVisibility(View.INVISIBLE);
		prev.setVisibility(View.INVISIBLE);
		backArrow.setVisibility(View.INVISIBLE);
		keyboardLayout.setVisibility(View.GONE);
		verifyScoresView.setVisibility(View.VISIBLE);
		
		 final List<View> children = getAllChildren(listLinearLayout);
			for (int i = 0; i < children.size(); ++i) {
				if (children.get(i) instanceof EditText) {
					((EditText)children.get(i)).setEnabled(false);
				}
			}
			
			if (canEdit) {
			 	
				// The color is written as #RRGGBB from the league color's low 24 bits, dropping
				// alpha, so 0xFF1A73E8 gives #1A73E8. The two messages differ only in the
				// once_saved wording chosen by canEdit.
				message = "<b><font color=" + String.format("#%06X", (0xFFFFFF & leagueColor)) + ">" 
			            + TranslationsStringsProvider.INSTANCE.getString("please_verify_the_scores", this) 
			            + "</b> <br/>" 
			            + TranslationsStringsProvider.INSTANCE.getString("once_saved", this)
			            + "<br/>" + TranslationsStringsProvider.INSTANCE.getString("scores_correct_tap_on", this) + " <b><font color=" + String.format("#%06X", (0xFFFFFF & leagueColor)) + ">\""
			            + TranslationsStringsProvider.INSTANCE.getString("save_scores", this) + "\"</b>. <br/>" +
			            TranslationsStringsProvider.INSTANCE.getString("scores_incorrect_tap_on", this) + " <b><font color=" + String.format("#%06X", (0xFFFFFF & leagueColor)) + ">\"" + TranslationsStringsProvider.INSTANCE.getString("cancel", this) + "\"</b> " + TranslationsStringsProvider.INSTANCE.getString("to_adjust", this);
		 	} else {
		 		
		 		message = "<b><font color=" + String.format("#%06X", (0xFFFFFF & leagueColor)) + ">" 
					            + TranslationsStringsProvider.INSTANCE.getString("please_verify_the_scores", this) 
					            + "</b> <br/>" 
					            + TranslationsStringsProvider.INSTANCE.getString("once_saved_no_changes", this)
					            + "<br/>" + TranslationsStringsProvider.INSTANCE.getString("scores_correct_tap_on", this) + " <b><font color=" + String.format("#%06X", (0xFFFFFF & leagueColor)) + ">\""
					            + TranslationsStringsProvider.INSTANCE.getString("save_scores", this) + "\"</b>. <br/>" +
					            TranslationsStringsProvider.INSTANCE.getString("scores_incorrect_tap_on", this) + " <b><font color=" + String.format("#%06X", (0xFFFFFF & leagueColor)) + ">\"" + TranslationsStringsProvider.INSTANCE.getString("cancel", this) + "\"</b> " + TranslationsStringsProvider.INSTANCE.getString("to_adjust", this);
		 		
		 	}
			verifyScoresMsg.setText(Html.fromHtml(message));  
			final Typeface tf = ResourcesCompat.getFont(this, R.font.proxima_nova_regular);
			verifyScoresMsg.setTypeface(tf);
			
			
			// Cancel relaunches with both lists intact, and save sends the scores.
			cancelVerifyScores.setOnClickListener(v -> relaunchForVerify(v));
			
			sendScores.setOnClickListener(v -> onSendScoresClick(v));
			
			cancelVerifyScores.setTypeface(tf);
			sendScores.setTypeface(tf);
			
	}
	
	/**
	 * Yes relaunches the screen without the score lists, which reloads the stored scores and drops
	 * every unsaved edit.
	 */
	private void showClearScoresDialog() {
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(TranslationsStringsProvider.INSTANCE.getString("clear_unsaved_scores_alert", this))
		       .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("yes", this), (dialog, which) -> showSsEnterScoresActivity())
		       .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("no", this), new com.alrilio.android.leaguegenius.ui.ScoreDialogClickListener2(2))
		       .show();
    }

	/**
	 * Continue carries out the pending action without saving, so edits are dropped; cancel leaves
	 * the screen as it is.
	 */
	private void showUnsavedScoresDialog(String action) {
		String unsaved = TranslationsStringsProvider.INSTANCE.getString("unsaved_scores_alert", this);
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(unsaved)
		       .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("continue_text", this), (dialog, which) -> goToPlayer(action))
		       .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel", this), (dialog, which) -> { })
		       .show();
		
    }

	 private void focusFirstHoleOnLoad() {
        // Start from the first hole; "init" falls back to the hidden layout when no hole is empty.
        focusOnFirstEmptyHole(0, "init");
    }

	/**
	 * Focuses an empty, enabled score field in three passes: the current hole or later ones, then
	 * any hole from the top, and, if none is empty, the hidden layout for "init" or the current
	 * hole's field for other sources. Each hit also scrolls the list to k row heights, k being the
	 * number of score fields before it.
	 */
	private void focusOnFirstEmptyHole(int currentIndex, String source) {
		final List<View> allChildren = getAllChildren(listLinearLayout);
		boolean focusOnView = false;
		
		if (currentIndex < mAdapter.getCount()) {
			int k = 0;
			for (int i = 0; i < allChildren.size(); ++i) {
				if (allChildren.get(i) instanceof EditText) {
					
					final EditText et = ((EditText)allChildren.get(i));
					// (i + 1) / 3 is the hole position plus one under three leaves per row, so the
					// score field at leaf 5 is position 1 and gives 2; with currentIndex 1 this
					// accepts that hole and later ones.
					if (InputUtils.isTextEmpty(et) && et.isEnabled() && (i + 1) / 3 > currentIndex) {
						// Height of the first hole_top view found in the window, used as a fixed
						// row height for the scroll offset.
						int height = et.getRootView().findViewById(R.id.hole_top).getHeight();
						int[] xy = new int[] { listScrollView.getScrollY(), k * height };
						ObjectAnimator.ofInt(listScrollView, "scrollY", xy).setDuration(500L).start();
						et.requestFocus();
						focusOnView = true;
						break;
					}
					
					k++;
				}
			}
		}

		if (!focusOnView) {
			int k = 0;
			for (int i = 0; i < allChildren.size(); ++i) {
				if (allChildren.get(i) instanceof EditText) {
					
					final EditText et = ((EditText)allChildren.get(i));
					if (InputUtils.isTextEmpty(et) && et.isEnabled()) {
						int height = et.getRootView().findViewById(R.id.hole_top).getHeight();
						int[] xy = new int[] { listScrollView.getScrollY(), k * height };
						ObjectAnimator.ofInt(listScrollView, "scrollY", xy).setDuration(500L).start();
						et.requestFocus();
						focusOnView = true;
						break;
					}
					
					k++;
				}
			}
		}
		
		if (!focusOnView) {
			if (source.equals("init")) {
				// set focus on hiddenLayout to hide keyboard when activity is loaded with all the scores set
				int[] xy = new int[] { listScrollView.getScrollY(), 0};
				ObjectAnimator.ofInt(listScrollView, "scrollY", xy).setDuration(500L).start();
				hideLinearLayout.requestFocus();
			} else {
				// Falls back to this hole's own field using the same index arithmetic as the text
				// watcher.
				allChildren.get((currentIndex + 1) * 3 - 1).requestFocus();
			}
		}
	}

	
	/**
	 * Linear search by id; null when no foursome matches, in which case getView leaves the par
	 * line empty.
	 */
	private GeniusModel.Foursome getFoursome(String foursomeId, List<GeniusModel.Foursome> foursomes) {
        
        GeniusModel.Foursome fs = null;    
        for (int i=0; i<foursomes.size(); i++){
                if (foursomes.get(i).foursomeId.equals(foursomeId)) {
                        fs = foursomes.get(i);
                        break;
                }   
        }   

        return fs;
    }
	
	/**
	 * Flattens the view tree depth first into its leaf views; view groups themselves, even empty
	 * ones, are not included, and a non-group view returns a list holding just itself. The index
	 * arithmetic used for hole rows depends on this order.
	 */
	private List<View> getAllChildren(View v) {

	    if (!(v instanceof ViewGroup)) {
	        ArrayList<View> viewArrayList = new ArrayList<View>();
	        viewArrayList.add(v);
	        return viewArrayList;
	    }

	    ArrayList<View> result = new ArrayList<View>();
	    ViewGroup vg = (ViewGroup) v;
	    for (int i = 0; i < vg.getChildCount(); i++) {

	        View child = vg.getChildAt(i);
	        ArrayList<View> viewArrayList = new ArrayList<View>();
	        viewArrayList.addAll(getAllChildren(child));
	        result.addAll(viewArrayList);
	    }
	    
		return result;
	}
	
	/**
	 * Verify opens the panel only when at least one hole differs from its original, and clear asks
	 * for confirmation when there are edits or the user may edit stored scores; every other key
	 * edits the focused score field and does nothing when no score field has focus.
	 */
	private void handleKeyboardButton(String button, View view) {

    	switch (button) {
    		case "verify_scores" :
    			for(int j = 0; j < originalPlayerScores.size(); j++) {
    				if (!originalPlayerScores.get(j).equals(currentPlayerScores.get(j))) {
    					// Called once per changed hole; each call sets up the same panel again.
    					showVerifyScoresView();
    				}
    			}
    			break;
    		case "clear_scores" :
    			boolean localScore = false;
    			for(int j = 0; j < originalPlayerScores.size(); j++) {
    				if (!originalPlayerScores.get(j).equals(currentPlayerScores.get(j))) {
    					localScore = true;
    				}
    			}
    			// Without edits, clearing is offered only to users allowed to edit stored scores.
    			if (localScore) {
    				showClearScoresDialog();
    			} else {
    				if (canEdit) {
    					showClearScoresDialog();
    				}
    			}
    			break;
    		default :
    			if (getCurrentFocus() instanceof EditText) {
    			EditText et = (EditText) getCurrentFocus();
				switch (button) {
					 
					case "C" :
						
						value = et.getText().toString();
						if (!value.isEmpty()) {
							// Shortens the text through QueryStringBuilder.dropLast before it is
							// written back.
							value = QueryStringBuilder.dropLast(1, 0, value);
						}
						// Set before setText so the text watcher, which runs inside setText, sees
						// it.
						sourceBtnIsC = true;
						et.setText(value);
						break;

					case "X" :

						// X replaces the text unless the text is exactly 1.
						if (InputUtils.isTextEmpty(et) || !TextFieldChecks.textEquals(et, "1")) {
							et.setText("X");
						}
						break;
						
					case "0" :
						
						// 0 is accepted only after 1 or X1, giving 10 or X10.
						if(TextFieldChecks.textEquals(et, "1") || TextFieldChecks.textEquals(et, "X1")) {
							value = et.getText().toString() + "0";
							et.setText(et.getText().toString() + "0");
						}
						break;

					// A digit is appended after X, 1, X1 or an empty field, giving X5, 15, X15 or
					// 5; otherwise it replaces the text.
					default :

						if(TextFieldChecks.textEquals(et, "X")) {
							value = et.getText().toString() + button;
							et.setText(value);
						} else if (TextFieldChecks.textEquals(et, "1") || InputUtils.isTextEmpty(et) || TextFieldChecks.textEquals(et, "X1")) {
							value = et.getText().toString() + button;
							et.setText(value);
						} else {
							value = button;
							et.setText(value);
						}
						
				}
    			}
    		}
	}
	
	
    /**
     * Each keypad button gets its own listener bound to its key string.
     */
    public View.OnClickListener getKeyboardButtonListener(final String button) {
		return v -> handleKeyboardButton(button, v);
	}

	private View.OnClickListener getNextPrevListener(final String button) {
		return v -> handleNextPrevClick(button, v);
	}

	/**
	 * Static entry points, so the separate listener classes can reach the private handlers.
	 */
	public static void handleKeyboardButton(EnterScoresScoringStationsActivityV2 activity, String button, View view) {
		activity.handleKeyboardButton(button, view);
	}

	public static boolean onViewTouched(EnterScoresScoringStationsActivityV2 activity, String button, View view, MotionEvent motion) {
		return activity.handleEffectTouch(button, view, motion);
	}

	public static void onViewClicked(EnterScoresScoringStationsActivityV2 activity, View view) {
		activity.openLeaderboard(view);
	}

	public static void handleResultsClick(EnterScoresScoringStationsActivityV2 activity, View view) {
		activity.handleResultsClick(view);
	}

	public static void handleExitClick(EnterScoresScoringStationsActivityV2 activity, View view) {
		activity.handleExitClick(view);
	}

	public static void onClearDialogConfirmed(EnterScoresScoringStationsActivityV2 activity, DialogInterface dialog, int which) {
		// The dialog and which arguments are ignored; the screen is simply relaunched for the
		// current player.
		activity.showSsEnterScoresActivity();
	}

	/** The clear-scores dialog's "no" leaves things as they are. */
	public static void onDialogClick(DialogInterface dialog, int which) {
	}

	/** The unsaved-scores dialog's cancel leaves things as they are. */
	public static void onOtherDialogClick(DialogInterface dialog, int which) {
	}

	private View.OnTouchListener getOnTouchListenerEffect(final String button) {
		return (view, event) -> handleEffectTouch(button, view, event);
	}

	/**
	 * The unsaved dialog appears only when a hole holds a new non-empty score, some field has been
	 * edited and no save is in progress; clearing a hole alone does not prompt.
	 */
	private void handleNextPrevClick(String button, View v) {
    	if(currentPlayerHasAtLeastOneScore() && !scoresFromServer && !saveScoresStart) {
			showUnsavedScoresDialog(button);
		} else {
			goToPlayer(button);
		}
		
    }

	/**
	 * Gives press feedback: gray on down, then transparent for next and prev or white for results
	 * and back on up. Returns false so the touch still reaches the click listener.
	 */
	private boolean handleEffectTouch(String button, View view, MotionEvent motion) {
    	switch (motion.getAction()) {
			case MotionEvent.ACTION_DOWN :
			    switch (button) {
                    case ACTION_NEXT :
                        next.setBackgroundColor(Color.rgb(213, 213, 213));
                        break;
                    case ACTION_PREV :
                        prev.setBackgroundColor(Color.rgb(213, 213, 213));
                        break;
                    case ACTION_GO_TO_RESULTS :
                        resultsBtn.setBackgroundColor(Color.rgb(213, 213, 213));
                        break;
                    case ACTION_EXIT_ACTIVITY :
                        backArrow.setBackgroundColor(Color.rgb(213, 213, 213));
                        break;
                }
			    break;
			
			case MotionEvent.ACTION_UP :
			    switch (button) {
                    case ACTION_NEXT :
                        next.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case ACTION_PREV :
                        prev.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case ACTION_GO_TO_RESULTS :
                        resultsBtn.setBackgroundColor(Color.rgb(255, 255, 255));
                        break;
                    case ACTION_EXIT_ACTIVITY :
                        backArrow.setBackgroundColor(Color.rgb(255, 255, 255));
                        break;
                }
			    break;	
		}
		return false;
	}

	/**
	 * True when some hole holds a score other than -1 that differs from the loaded one, e.g.
	 * original -1 and current 5.
	 */
	private boolean currentPlayerHasAtLeastOneScore() {
		for(int i = 0; i < currentPlayerScores.size(); i++) {
			if (!currentPlayerScores.get(i).equals("-1") && !originalPlayerScores.get(i).equals(currentPlayerScores.get(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Recomputes scoresFromServer by comparing the lists; any difference, including a cleared
	 * hole, asks first, otherwise the leaderboard opens with the scoring station flag and league
	 * color.
	 */
	private void handleResultsClick(View v) {
    	scoresFromServer = true;
        for(int j = 0; j < originalPlayerScores.size(); j++) {
            if (!originalPlayerScores.get(j).equals(currentPlayerScores.get(j))) {
                scoresFromServer = false;
                break;
            }
        }
        
        if(!scoresFromServer) {
    		showUnsavedScoresDialog(ACTION_GO_TO_RESULTS);
    	} else {
    		Intent data = new Intent(this, WebActivity.class);
        	data.putExtra("com.alrilio.android.leaguegenius.extra.title", results_text);
		    data.putExtra("scoringStation", "true");
		    data.putExtra("leagueColor", leagueColor);
        	QueryStringBuilder.putFormattedUrl(GeniusApi.URL_ROUND_LEADERBOARD, new Object[] { this.mRoundId }, data, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
        	startGeniusActivity(data);	
        }
    }
    
	/**
	 * Same comparison as the results button; with no differences the screen just finishes.
	 */
	private void handleExitClick(View v) {
    	scoresFromServer = true;
        for(int j = 0; j < originalPlayerScores.size(); j++) {
            if (!originalPlayerScores.get(j).equals(currentPlayerScores.get(j))) {
                scoresFromServer = false;
                break;
            }
        }
        
        if(!scoresFromServer) {
    		showUnsavedScoresDialog(ACTION_EXIT_ACTIVITY);
    	} else {
    		finish();
    	}
    }
	
	/**
	 * Builds a new list of the shared player entries whose disposition is null, keeping their
	 * order; a null or empty shared list gives an empty list.
	 */
	private List<ContentValues> filterPlayerList() {
        
    	List<ContentValues> filteredList = new ArrayList<>();
    	
    	if(mPlayersArray != null && !mPlayersArray.isEmpty()) {
    		for(ContentValues playerValues: mPlayersArray) {
        		if(playerValues.getAsString("disposition") == null) {
        			filteredList.add(playerValues);
        		}
        	}
    	}
    	
        return filteredList;
    }
	
	/**
	 * Carries out a navigation action without saving. Next wraps from the last player to 0 and
	 * otherwise advances unless the player was just marked dq; prev wraps from 0 to the last. Both
	 * reload the player fields and relaunch the screen.
	 */
	private void goToPlayer(String button) {
		switch (button) {
	
			case ACTION_NEXT:
				// go to next player
				if (currentPlayerNo == mPlayersArray.size() - 1) {
					currentPlayerNo = 0;
				} else if (!playerIsDisqualified){
					currentPlayerNo ++;
				}
				loadCurrentPlayer(mPlayersArray);
				showSsEnterScoresActivity();
				break;
			case ACTION_PREV:
				// go to previous player
				if (currentPlayerNo == 0) {
					currentPlayerNo = mPlayersArray.size() - 1;
				} else {
					currentPlayerNo --;
				}
				loadCurrentPlayer(mPlayersArray);
				showSsEnterScoresActivity();
				break;
			case ACTION_GO_TO_RESULTS:
				// open results view
				Intent data = new Intent(this, WebActivity.class);
				data.putExtra("com.alrilio.android.leaguegenius.extra.title", results_text);
				data.putExtra("scoringStation", "true");
				data.putExtra("leagueColor", leagueColor);
				QueryStringBuilder.putFormattedUrl(GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{this.mRoundId}, data, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
				startGeniusActivity(data);

				break;
			case ACTION_EXIT_ACTIVITY:
				finish();
				break;
		}
	}
	
	/**
	 * Writes the merged local score string into the shared entry whose player_id matches, so a
	 * relaunched screen reads the saved values; a null id matches no entry.
	 */
	private void updateLocalScores(String playerId) {
		String scoresString = computeScoreString("local");
		
		for (int j=0; j< FoursomeHandler.mPlayersValues.size(); j++) {
			if (FoursomeHandler.mPlayersValues.get(j).getAsString("player_id").equals(playerId)) {
				FoursomeHandler.mPlayersValues.get(j).remove("scores");
				FoursomeHandler.mPlayersValues.get(j).put("scores", scoresString);
				break;
			}
		}
    }
	
	/**
	 * Marks the matching shared entry with disposition dq, which filterPlayerList then excludes on
	 * the next relaunch.
	 */
	private void updateAsDQ(String playerId) {
		for (int j=0; j< FoursomeHandler.mPlayersValues.size(); j++) {
			if (FoursomeHandler.mPlayersValues.get(j).getAsString("player_id").equals(playerId)) {
				FoursomeHandler.mPlayersValues.get(j).put("disposition", "dq");
				break;
			}
		}
	}
}
