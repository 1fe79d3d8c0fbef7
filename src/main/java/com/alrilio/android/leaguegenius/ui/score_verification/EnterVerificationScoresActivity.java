/*
 * Lets a scorer type one player's verification scores on an on-screen keypad and compare them with
 * the player's stored scores. onCreate reads the station range and flags from the intent, sorts
 * the shared player list by pace of play and picks the current player. The loader's cursor then
 * feeds HoleAdapter and loadFoursome, which build the Hole, Par, Score and Verify rows for holes
 * 1–9 and 10–18 and compute totals. Text watchers on the boxes keep the totals current and move
 * focus. Entries travel as an 18-value comma string, with -1 for empty, either saved in
 * SharedPreferences under the player's name or passed in the intent.
 */
package com.alrilio.android.leaguegenius.ui.score_verification;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.FoursomeHandler;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.model.ScoringStationRange;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.WebActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.FoursomeListScoringStationsActivity;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The navigation listener is only a no-op that returns true. The loader callbacks feed the round's
 * scorecard cursor into HoleAdapter and start the grid build.
 */
public class EnterVerificationScoresActivity extends GeniusActivity implements ActionBar.OnNavigationListener,
        LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Keys read from each player's ContentValues in mPlayersArray. PLAYER_VERIFIED holds the text
     * "true" for a verified player and is compared with equals, so it must be present.
     */
    private static final String PLAYER_NAME_TAG = "player_name";
    private static final String PLAYER_VERIFIED = "player_verified";
    private static final String PLAYER_FOURSOME_ID_TAG = "player_foursome_id";
    /**
     * Intent extras carrying the strings "true" or "false". Both are compared with equals on their
     * text, so each must be present when it is read.
     */
    private static final String CAN_ENTER_AFTER_VERIFICATION = "can_enter_after_verification";
    private static final String DISPLAY_EXISTING_SCORES = "display_existing_scores";
    /**
     * Serves as the service client tag and also names the SharedPreferences file that holds saved
     * verification strings keyed by the displayed player name.
     */
    private static final String SERVICE_CLIENT_TAG = "verification_scores";
    /**
     * Action tags passed to the touch-effect listeners, goToPlayer and the confirmation dialog.
     * ACTION_CLEAR_SCORES matches the literal sent by the clear key.
     */
    private static final String ACTION_PREV = "prev";
    private static final String ACTION_NEXT = "next";
    private static final String ACTION_EXIT_ACTIVITY = "exit";
    private static final String ACTION_GO_TO_RESULTS = "go_to_results";
    private static final String ACTION_RESULTS = "results";
    private static final String ACTION_CLEAR_SCORES = "clear_scores";
    /**
     * Static, so it is shared across instances. InitKeyboard and setLeagueColor reload it before
     * reading the red, green and blue codes.
     */
    private static SharedPreferences mLeagueColors;
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    public static final String EXTRA_ROUND_ID = "com.golfgenius.android.leaguegenius.extra.round_id";
    /**
     * Set from the yellowMark extra. When true, the legend is shown and boxes whose entry differs
     * from the stored score are tinted yellow.
     */
    private boolean comes_from_verify = false;


    private MenuItem mMenuLeaderboard;
    private TextView resultsBtn;
    private HoleAdapter mAdapter;
    private RelativeLayout mKeyboard;
    private Button btn1, btn2,btn3,btn4,btn5, btn6,btn7,btn8,btn9,btnC, btn0,btnX,btnClearScores, btnVerifyScores;
    private ImageView btnC_landscape, mCheckedPlayer;
    private Button save_verification_scores;
    /**
     * Scratch buffer in which the keypad listener builds a box's new text before calling setText.
     */
    private String value = "";
    /**
     * Points at the same list object as FoursomeHandler.mPlayersValues, so the pace-of-play sort
     * in onCreate reorders that shared list too. Every player index in this class is a position in
     * it.
     */
    public static List<ContentValues> mPlayersArray = FoursomeHandler.mPlayersValues;
    /**
     * firstPlayerNo is the index of the current foursome's first player. Next, prev and the
     * verified checks treat it and the following playersNumberInFoursome entries as one foursome.
     */
    public int holesNo, firstPlayerNo;
    /**
     * Row containers: list holds hole numbers, par holds pars, score holds stored scores and
     * verify holds the entry boxes, with each second row covering holes 10 to 18. Column 0 is the
     * label, columns 1–9 the holes and column 10 the Out or In total; the second rows add column
     * 11 for the overall figure.
     */
    LinearLayout listLinearLayout, secondListLinearLayout, headerLinearLayout, secondLinearLayout, parLinearLayout, secondParLinearLayout, scoreLinearLayout, secondScoreLinearLayout, verifyLinearLayout, legendLayout, legendLayoutTablet;
    LinearLayout secondVerifyLinearLayout;
    private boolean player_verified = false;
    private LinearLayout KeyboardLayout, headerSS;
    /**
     * Station bounds copied from scoringStationRange. HoleAdapter uses them for its count and to
     * offset stored score indices.
     */
    private int from;
    private int to;
    /**
     * The current player's stored scores as strings, one per hole, split from the player's
     * comma-separated scores field. "-1" means no score; other negative values are X codes decoded
     * by getScore.
     */
    private  ArrayList<String> currentPlayerScores, originalPlayerScores;
    private TextView totalScores;
    private String mTotalScore, mInScore, mOutScore;
    private boolean canEdit;
    private TextView title, playerName, next, prev,backArrow;
    private int orientation, currentFoursomeNo = 0;
    private long mCurrentFoursomeId, mRoundId;
    private ScoringStationRange scoringStationRange;
    /**
     * The par totals grow while par cells are built with count set. The verification totals are
     * adjusted by the text watchers and recomputed from scratch by getVerificationTotalScore.
     */
    private int mTotalParOut, mTotalParIn, mTotalVerificationOut, mTotalVerificationIn, mTotalVerification;
    private String green_code, red_code, blue_code;
    /**
     * Built from the league color prefs by InitKeyboard and setLeagueColor. It stays 0 when any of
     * the three codes is missing.
     */
    int leagueColor;
    private List<ContentValues> mFoursomesValuesArray = FoursomeHandler.mFoursomesValues;
    public int currentPlayerNo;
    /**
     * display_existing_scores may be switched to "true" in onLoadFinished.
     * original_display_existing keeps the value received in the intent, and that is the value
     * relaunches pass on.
     */
    private String can_enter_after_verification, display_existing_scores, original_display_existing;
    public static final String EXTRA_NEXT_PLAYER_NUMBER = "next_player_number";
    /**
     * Per-hole flags parsed from the player's scoring_regime_array text, with index 0 for hole 1.
     * A value of "disabled" greys out the hole and makes focus skip it. The Out and In total cells
     * check entries 1 and 17.
     */
    public String[] scoring_regime_array;

    /**
     * Reads the station range, foursome, round and flags from the intent, sorts the players, wires
     * the header and keypad, then picks the current player. The grid itself is built later, when
     * the loader delivers its cursor to onLoadFinished.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tags crash reports with the league. Any failure here is ignored, so it cannot stop the
        // screen from opening.
        try {
            FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId);
            FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName);
        } catch (Exception e) {
            // Nothing to do here
        }

        // Orientation is read once. The layout chosen here and every size choice in HoleAdapter
        // follow this stored value.
        orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.page_enter_verification_scores_landscape);
        } else {
            setContentView(R.layout.page_enter_verification_scores);
        }

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        // Keeps the system keyboard hidden; values are typed with the on-screen keypad wired in
        // InitKeyboard.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        actionBar.hide();
        // The station range gives the first and last hole numbers this screen covers. It must be
        // present, because later lines dereference it outside any try.
        scoringStationRange = (ScoringStationRange) getIntent().getSerializableExtra("scoringStation");
        comes_from_verify = getIntent().getBooleanExtra("yellowMark", false);

        // Sorting by pace of play
        Map<String, int[]> c = new HashMap<String, int[]>();

        if (mFoursomesValuesArray != null) {
            for (int i=0; i < mFoursomesValuesArray.size();i++){
                // Fixed at 70 slots: holes without a value stay 0, and a pace_of_play list with
                // more than 70 values would throw here.
                int pp[] = new int[70];
                // Players and foursomes are both keyed through String.valueOf, so the id's numeric
                // type does not affect the lookup.
                String[] pace_of_play_array = String.valueOf(mFoursomesValuesArray.get(i).get("pace_of_play")).split(",");
                for (int j=0; j<pace_of_play_array.length; j++){
                    pp[j] = Integer.valueOf(pace_of_play_array[j]) ;
                }
                c.put(String.valueOf(mFoursomesValuesArray.get(i).get("foursome_id")), pp);
            }
        }

        mPlayersArray = FoursomeHandler.mPlayersValues;
        final Map<String, int[]> cFoursomeIdToPP = c;

        // Sorts players in ascending order of their foursome's pace value at index to - 1, which
        // is the station's last hole. For a station ending at hole 9 that is entry 8. Any
        // exception, such as a foursome missing from the map, is swallowed.
        try {
            final int lastHole = scoringStationRange.getTo() - 1;
            Collections.sort(mPlayersArray, new Comparator<ContentValues>() {
                @Override
                public int compare(ContentValues s1, ContentValues s2) {

                    Integer value1 = cFoursomeIdToPP.get(String.valueOf(s1.get("player_foursome_id")))[lastHole];
                    Integer value2 = cFoursomeIdToPP.get(String.valueOf(s2.get("player_foursome_id")))[lastHole];

                    return value1 - value2;
                }
            });
        } catch (Exception e){
        }

        headerLinearLayout = (LinearLayout) findViewById(R.id.header_linear_layout);
        secondLinearLayout = (LinearLayout) findViewById(R.id.second_linear_layout);
        legendLayout = (LinearLayout) findViewById(R.id.legend);
        legendLayoutTablet = (LinearLayout) findViewById(R.id.legend_t);
        listLinearLayout = (LinearLayout) findViewById(R.id.hole_linear_layout);
        secondListLinearLayout = (LinearLayout) findViewById(R.id.hole_linear_layout_second);
        parLinearLayout = (LinearLayout) findViewById(R.id.par_linear_layout);
        secondParLinearLayout = (LinearLayout) findViewById(R.id.par_linear_layout_second);
        scoreLinearLayout = (LinearLayout) findViewById(R.id.score_linear_layout);
        secondScoreLinearLayout = (LinearLayout) findViewById(R.id.score_linear_layout_second);
        verifyLinearLayout = (LinearLayout) findViewById(R.id.verify_linear_layout);
        secondVerifyLinearLayout = (LinearLayout) findViewById(R.id.verify_linear_layout_second);

        // The legend appears only when arriving from the verification screen. Tablet portrait uses
        // legend_t, tablet landscape and phone portrait use legend, and phone landscape (the next
        // block) uses legend_t.
        if (comes_from_verify) {
            if (isTablet(this) || (!isTablet(this) && orientation != Configuration.ORIENTATION_LANDSCAPE)) {
                if(isTablet(this) && orientation == Configuration.ORIENTATION_PORTRAIT){
                    legendLayoutTablet.setVisibility(View.VISIBLE);
                }
                else{
                    legendLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        if (comes_from_verify && !isTablet(this) && orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            legendLayoutTablet.setVisibility(View.VISIBLE);

        }

        // On tablet center the header horizontally
        if (isTablet(this)) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            headerLinearLayout.setLayoutParams(layoutParams);
        }

        totalScores = (TextView) findViewById(R.id.total_score);

        RelativeLayout enterScoresRL = (RelativeLayout) findViewById(R.id.enter_scores_ss);
        enterScoresRL.setBackgroundColor(Color.rgb(243, 243, 243));
        // leagueColor is still 0 at this point, because InitKeyboard loads it further down.
        listLinearLayout.setBackgroundColor(leagueColor);
        secondListLinearLayout.setBackgroundColor(Color.rgb(243, 243, 243));

        // A missing foursome id or round id defaults to 0. can_edit arrives as text and must be
        // present, since equals is called on it.
        mCurrentFoursomeId = getIntent().getLongExtra("com.golfgenius.android.leaguegenius.extra.foursome_id", 0);
        mRoundId = getIntent().getLongExtra(EXTRA_ROUND_ID, 0);
        String can_edit = (String) getIntent().getSerializableExtra("can_edit");
        canEdit = can_edit.equals("true");

        // Number of holes in the station, inclusive of both ends; for example, from 1 to 9 gives
        // 9.
        holesNo = scoringStationRange.getTo()-scoringStationRange.getFrom()+1;
        from = scoringStationRange.getFrom();
        to = scoringStationRange.getTo();
        can_enter_after_verification = getIntent().getStringExtra(CAN_ENTER_AFTER_VERIFICATION);
        display_existing_scores = getIntent().getStringExtra(DISPLAY_EXISTING_SCORES);
        currentFoursomeNo =  getIntent().getIntExtra("current_foursome_number", 0);
        original_display_existing = display_existing_scores;

        title = (TextView) findViewById(R.id.title);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/proxima_nova_bold.otf"));

        playerName  = (TextView) findViewById(R.id.ss_player_name);
        next = (TextView) findViewById(R.id.ss_next);
        prev = (TextView) findViewById(R.id.ss_prev);
        save_verification_scores = (Button) findViewById(R.id.save_verification_score);
        headerSS = (LinearLayout) findViewById(R.id.header_ss);
        resultsBtn = (TextView) findViewById(R.id.view_results_btn);
        backArrow = (TextView) findViewById(R.id.back_image);

        Typeface proxima_regular = Typeface.createFromAsset(getAssets(),"fonts/proxima_nova_regular.otf");

        resultsBtn.setTypeface(proxima_regular);
        playerName.setTypeface(proxima_regular);
        next.setTypeface(proxima_regular);
        prev.setTypeface(proxima_regular);
        save_verification_scores.setTypeface(proxima_regular);

        // The touch listeners only paint the pressed color and return false, so the click
        // listeners set below still receive the tap.
        backArrow.setOnTouchListener(getOnTouchListenerEffect(ACTION_EXIT_ACTIVITY));
        resultsBtn.setOnTouchListener(getOnTouchListenerEffect(ACTION_GO_TO_RESULTS));
        next.setOnTouchListener(getOnTouchListenerEffect(ACTION_NEXT));
        prev.setOnTouchListener(getOnTouchListenerEffect(ACTION_PREV));

        mKeyboard = (RelativeLayout) findViewById(R.id.ss_buttom_relative_layout);

        // Saving asks for confirmation first. On continue, saveVerificationScoresLocally stores
        // the current boxes under the player's name and the screen closes.
        save_verification_scores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String SSField = "";

                SSField = EnterVerificationScoresActivity.this.getString(R.string.ss_save_scores_locally);

                final AlertDialog dialogAuth = new AlertDialog.Builder(EnterVerificationScoresActivity.this)
                        .setMessage(SSField)
                        .setPositiveButton(EnterVerificationScoresActivity.this.getString(R.string.ss_unsaved_scores_dialog_continue), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Save scores locally
                                saveVerificationScoresLocally();
                                finish();
                            }
                        })
                        .setNegativeButton(EnterVerificationScoresActivity.this.getString(R.string.ss_unsaved_scores_dialog_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string of eighteen "-1," entries is what computeVerificationScores returns
                // when every box is empty. Leaving therefore only prompts once something has been
                // typed.
                if(!computeVerificationScores().equals("-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,"))
                {
                    String message = "You are about to leave this score verification page. All scores entered will be lost. Are you sure you want to continue?\n";
                    showUnsavedVerificationScoresDialog(ACTION_EXIT_ACTIVITY, message);
                }
                else{
                    finish();
                }
            }
        });

        // Opening results follows the same rule: it asks for confirmation if any box has text, and
        // otherwise opens WebActivity right away on the round leaderboard URL formatted with
        // mRoundId.
        resultsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!computeVerificationScores().equals("-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,"))
                {
                    String message = "You are about to leave this score verification page. All scores entered will be lost. Are you sure you want to continue?\n";
                    showUnsavedVerificationScoresDialog(ACTION_RESULTS, message);
                }
                else{
                    final Intent leaderboard = new Intent(EnterVerificationScoresActivity.this, WebActivity.class);
                    leaderboard.putExtra("com.alrilio.android.leaguegenius.extra.title", "Results");
                    leaderboard.putExtra("scoringStation", "true");
                    leaderboard.putExtra("leagueColor", leagueColor);
                    leaderboard.setData(Uri.parse(String.format(GeniusApi.URL_ROUND_LEADERBOARD, mRoundId)));
                    leaderboard.putExtra("com.alrilio.android.leaguegenius.extra.allow_landscape", true);
                    startGeniusActivity(leaderboard);
                }
            }
        });

        // InitKeyboard must run before loadCurrentPlayer, because it assigns mCheckedPlayer and
        // leagueColor, which loadCurrentPlayer uses to show the verified check mark.
        InitKeyboard();

        mAdapter = new HoleAdapter(this);

        // This extra is only a starting value: when no next-player number is given,
        // computePlayerNumber overwrites firstPlayerNo with the foursome's first index.
        firstPlayerNo = getIntent().getIntExtra("first_player_no", 0);

        // -1 means a fresh entry, so the foursome's first player is used. Relaunches from this
        // activity pass the player index explicitly.
        if (getIntent().getIntExtra(EXTRA_NEXT_PLAYER_NUMBER, -1) == -1) {
            currentPlayerNo = computePlayerNumber(mCurrentFoursomeId, mPlayersArray);
        } else {
            currentPlayerNo =  getIntent().getIntExtra(EXTRA_NEXT_PLAYER_NUMBER, -1);
        }

        loadCurrentPlayer(mPlayersArray);

        // When either list is absent, both are read from the current player's stored scores, so
        // they start out equal.
        currentPlayerScores  =  getIntent().getStringArrayListExtra("currentPlayerScores");
        originalPlayerScores =  getIntent().getStringArrayListExtra("originalPlayerScores");

        if (currentPlayerScores == null || originalPlayerScores == null) {

            currentPlayerScores = getCurrentPlayerScores(currentPlayerNo);
            originalPlayerScores = getCurrentPlayerScores(currentPlayerNo);
        }

        next.setOnClickListener(getNextPrevListener(ACTION_NEXT));
        prev.setOnClickListener(getNextPrevListener(ACTION_PREV));

        // When go_to_next_player is set, the player passed in is left at once: clickOnNextButton
        // advances, skipping verified players, and then relaunches or closes the screen.
        if (getIntent().getStringExtra("go_to_next_player") != null){
            clickOnNextButton();
        }

        // Next is hidden at the foursome's last index, which is firstPlayerNo plus its size minus
        // 1 (for example 4 + 4 - 1 = 7), or at the end of the list. Prev is hidden at
        // firstPlayerNo. In a one-player foursome both flags are set, the next case wins, and prev
        // stays visible.
        boolean hideNext = false, hidePrev = false;

        if (currentPlayerNo != mPlayersArray.size()-1) {
            if (currentPlayerNo == firstPlayerNo + FoursomeListScoringVerificationActivity.playersNumberInFoursome.get(mCurrentFoursomeId)-1) {
                hideNext = true;
            }
        }
        else{
            hideNext = true;}

        if (currentPlayerNo == firstPlayerNo){
            hidePrev = true;
        }

        if (hideNext){
            prev.setVisibility(View.VISIBLE);
            next.setVisibility(View.INVISIBLE);
        }
        else if (hidePrev){
            prev.setVisibility(View.INVISIBLE);
            next.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Repaints every hole box in both verify rows: white, or gray when that half's flag (entry 1
     * for the front nine, entry 17 for the back) is disabled, and yellow when the box holds a
     * value that differs from the stored score. The same yellow fill also goes on the matching
     * score cell when existing scores are shown.
     */
    private void makeYellow() {
        // Children 1 to 9 are the hole boxes. The front row has 11 children and the back row 12,
        // which is why the two loops subtract different amounts.
        for (int i = 1; i < (verifyLinearLayout.getChildCount() - 1); i++) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(1, getResources().getColor(R.color.match_play_gray));

            int color = -1;
            if(scoring_regime_array[1].equals("disabled")) {
                color = getResources().getColor(R.color.gray_disabled);
            }

            gradientDrawable.setColor(color);
            EditText editText = (EditText) verifyLinearLayout.getChildAt(i);
            TextView new_v = (TextView) scoreLinearLayout.getChildAt(i);
            // This getScore is the activity's version, which takes a 0-based hole index, so box i
            // is compared with entry i - 1 (box 1 with hole 1).
            if (!editText.getText().toString().equals(getScore(i - 1)) && !editText.getText().toString().equals("")) {
                gradientDrawable.setColor(getResources().getColor(R.color.yellow));
                if ( display_existing_scores.equals("true"))
                    new_v.setBackground(gradientDrawable);
            }
            editText.setBackground(gradientDrawable);
        }
        for (int i = 1; i < (secondVerifyLinearLayout.getChildCount() - 2); i++) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(1, getResources().getColor(R.color.match_play_gray));

            int color = -1;
            if(scoring_regime_array[17].equals("disabled")) {
                color = getResources().getColor(R.color.gray_disabled);
            }

            gradientDrawable.setColor(color);

            EditText editText = (EditText) secondVerifyLinearLayout.getChildAt(i);
            TextView new_v2 = (TextView) secondScoreLinearLayout.getChildAt(i);

            // Back box i is hole i + 9, so it is compared with entry i + 8; for example, box 1 is
            // compared with entry 9, which is hole 10.
            if (!editText.getText().toString().equals(getScore(i+9-1)) && !editText.getText().toString().equals("")) {
                gradientDrawable.setColor(getResources().getColor(R.color.yellow));
                if ( display_existing_scores.equals("true"))
                    new_v2.setBackground(gradientDrawable);
            }
            editText.setBackground(gradientDrawable);
        }
    }

    /**
     * Rather than rebuilding in place, the activity relaunches itself with the current entries and
     * the yellow flag in the intent. The layout for the new orientation is then loaded, and the
     * typed values survive.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        showSsEnterScoresActivity(true);
    }

    /**
     * Expects the 18-value string from computeVerificationScores. Entries 1–9 fill front boxes
     * 1–9, entries 10–18 fill back boxes 1–9, and "-1" leaves a box empty. Null does nothing,
     * while a string with fewer than 18 parts throws. Each setText fires that box's text watcher.
     */
    private void populateEditViews(String verificationScores) {
        // Populates edit views with verification scores
        if(verificationScores != null) {
            String[] parts = verificationScores.split(",");
            for (int i = 1; i < 19; i++) {
                if (i > 9) {
                    if (!parts[i - 1].equals("-1")) {
                        EditText editText = (EditText) secondVerifyLinearLayout.getChildAt(i - 9);
                        editText.setText(parts[i - 1]);
                    }
                } else
                if (!parts[i - 1].equals("-1")) {
                    EditText editText = (EditText) verifyLinearLayout.getChildAt(i);
                    editText.setText(parts[i - 1]);
                }
            }
        }
    }

    /**
     * Stores the current 18-value string under the displayed player name, so two players shown
     * with the same name share one entry. apply writes the change in the background.
     */
    private void saveVerificationScoresLocally() {

        //save verification scores locally
        SharedPreferences.Editor editor = getSharedPreferences(SERVICE_CLIENT_TAG, Context.MODE_PRIVATE).edit();
        editor.putString(playerName.getText().toString(), computeVerificationScores());
        editor.apply();
    }

   //compute verification scores delimited by comma
    private String computeVerificationScores() {
        // Walks both rows together but builds each half in its own string, so the result is the
        // front nine followed by the back nine, with a comma after every value. For example, if
        // only hole 1 holds 4, the result is "4," followed by seventeen "-1," entries.
        String verificationScore = "", secondScores = "";
        for(int i = 1; i < 10; i++)
        {
            EditText editText = (EditText) verifyLinearLayout.getChildAt(i);
            EditText secondEditText = (EditText) secondVerifyLinearLayout.getChildAt(i);

            if (editText.getText().toString().equals(""))
                verificationScore = verificationScore + "-1,";
            else verificationScore = verificationScore + editText.getText() + ",";

            if (secondEditText.getText().toString().equals(""))
                secondScores = secondScores + "-1,";
            else secondScores = secondScores + secondEditText.getText() + ",";
        }
        return verificationScore+secondScores;
    }

    /**
     * Returns the first index whose foursome id equals the given one and records it as
     * firstPlayerNo. When nothing matches, it returns 0 and leaves firstPlayerNo unchanged. The
     * stored id must be a boxed Long for the cast to succeed.
     */
    private int computePlayerNumber(long mCurrentFoursomeId, List<ContentValues> mPlayersArray) {
        for (int i = 0; i < mPlayersArray.size(); i++) {
            // look for foursome_id
            if ((long) mPlayersArray.get(i).get("player_foursome_id") == mCurrentFoursomeId) {
                int current_player_no = i;
                firstPlayerNo = current_player_no;
                return i;
            }
        }
        return 0;
    }

    /**
     * Starts loader 0 on every resume; initLoader reuses an existing loader, and each delivered
     * cursor rebuilds the grid in onLoadFinished. The league color is reapplied from prefs each
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSupportLoaderManager().initLoader(0, null, this);
        setLeagueColor();
    }

    /**
     * The system back key closes the screen without the unsaved-entry prompt that the on-screen
     * back arrow shows.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Home is consumed without any action; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean tryDefault = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                break;
            default:
                tryDefault = true;
        }
        return !tryDefault || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        return true;
    }

    /**
     * Queries the round's scorecards, ordered by foursome id and then player position.
     * changeCursor reads columns by fixed index, so those indices must follow the order of
     * ScoreQuery.PROJECTION.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this,
                GeniusModel.Round.buildRoundScorecardsUri(String.valueOf(mRoundId)),
                FoursomeListScoringStationsActivity.ScoreQuery.PROJECTION, null, null,
                "foursome._id, position");
    }

    /**
     * All rows are emptied first, because loadFoursome adds cells at fixed indices and the loader
     * can deliver more than once.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.changeCursor(data);
        if (mFoursomesValuesArray != null) {

            listLinearLayout.removeAllViews();
            secondListLinearLayout.removeAllViews();
            parLinearLayout.removeAllViews();
            secondParLinearLayout.removeAllViews();
            scoreLinearLayout.removeAllViews();
            secondScoreLinearLayout.removeAllViews();
            verifyLinearLayout.removeAllViews();
            secondVerifyLinearLayout.removeAllViews();

            int groupNum = 0;
            int totalFoursomes =  mFoursomesValuesArray.size();


            // For a verified player who may not re-enter scores, existing scores are forced on.
            // getView hides that player's entry rows and keypad, so the stored scores are what
            // remains visible.
            if (can_enter_after_verification.equals("false") && (display_existing_scores.equals("false") && player_verified)) {
                display_existing_scores = "true";
            }

            // Calls loadFoursome once with groupNum 0, which builds every row.
            // mAdapter.getCount() guards the call and equals the station range size.
            loadFoursome(groupNum);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.changeCursor(null);
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    /**
     * The leaderboard item's custom action view opens the results page directly, without the
     * unsaved-entry check or the scoring-station extras that the header button sends.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_edit_score, menu);
        mMenuLeaderboard = menu.findItem(R.id.edit_score_menu_leaderboard);

        final TextView viewResultsMenu = (TextView) mMenuLeaderboard.getActionView();
        viewResultsMenu.setText(R.string.edit_score_menu_leaderboard);
        viewResultsMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent leaderboard = new Intent(EnterVerificationScoresActivity.this, WebActivity.class);
                leaderboard.putExtra("com.alrilio.android.leaguegenius.extra.title", "Results");
                leaderboard.setData(Uri.parse(String.format(GeniusApi.URL_ROUND_LEADERBOARD, mRoundId)));
                leaderboard.putExtra("com.alrilio.android.leaguegenius.extra.allow_landscape", true);
                startGeniusActivity(leaderboard);
            }
        });
        return true;
    }

    /**
     * Both arrows route through goToPlayer, which checks for unsaved entries before moving.
     */
    private View.OnClickListener getNextPrevListener(final String action) {
        View.OnClickListener onClickLinstener;
        onClickLinstener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EnterVerificationScoresActivity.this.goToPlayer(action);
            }
        };
        return onClickLinstener;
    }

    //show the current hover color
    private View.OnTouchListener getOnTouchListenerEffect(final String clickSource) {
        // Maps the source to one of four views. On press the view turns gray (213, 213, 213); on
        // release, next and prev go transparent while results and back return to white. Other
        // touch actions leave the color unchanged.
        return new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        int targetDown = -1;
                        switch (clickSource) {
                            case ACTION_NEXT:
                                targetDown = 0;
                                break;
                            case ACTION_PREV:
                                targetDown = 1;
                                break;
                            case ACTION_GO_TO_RESULTS:
                                targetDown = 2;
                                break;
                            case ACTION_EXIT_ACTIVITY:
                                targetDown = 3;
                                break;
                        }
                        switch (targetDown) {
                            case 0:
                                next.setBackgroundColor(Color.rgb(213, 213, 213));
                                break;
                            case 1:
                                prev.setBackgroundColor(Color.rgb(213, 213, 213));
                                break;
                            case 2:
                                resultsBtn.setBackgroundColor(Color.rgb(213, 213, 213));
                                break;
                            case 3:
                                backArrow.setBackgroundColor(Color.rgb(213, 213, 213));
                                break;
                        }
                        break;
                    case MotionEvent.ACTION_UP:{
                        int targetUp = -1;
                        switch (clickSource) {
                            case ACTION_NEXT:
                                targetUp = 0;
                                break;
                            case ACTION_PREV:
                                targetUp = 1;
                                break;
                            case ACTION_GO_TO_RESULTS:
                                targetUp = 2;
                                break;
                            case ACTION_EXIT_ACTIVITY:
                                targetUp = 3;
                                break;
                        }
                        switch (targetUp) {
                            case 0:
                                next.setBackgroundColor(Color.TRANSPARENT);
                                break;
                            case 1:
                                prev.setBackgroundColor(Color.TRANSPARENT);
                                break;
                            case 2:
                                resultsBtn.setBackgroundColor(Color.WHITE);
                                break;
                            case 3:
                                backArrow.setBackgroundColor(Color.WHITE);
                                break;
                        }
                        break;
                    }
                }
                // Returns false so the view's own click handling still runs after the color
                // change.
                return false;
            }
        };
    }

    /**
     * Shows the player's name, updates mCurrentFoursomeId from the player's foursome id and sets
     * player_verified. A verified player's check mark is shown, tinted with leagueColor. The
     * verified value must be present, since equals is called on it.
     */
    private void loadCurrentPlayer(List<ContentValues>mPlayersArray) {
        playerName.setText(mPlayersArray.get(currentPlayerNo).getAsString(PLAYER_NAME_TAG));
        mCurrentFoursomeId = Long.parseLong(String.valueOf(mPlayersArray.get(currentPlayerNo).get(PLAYER_FOURSOME_ID_TAG)));
        player_verified = mPlayersArray.get(currentPlayerNo).getAsString(PLAYER_VERIFIED).equals("true");
        if (player_verified) {
            mCheckedPlayer.setVisibility(View.VISIBLE);
            mCheckedPlayer.setColorFilter(leagueColor, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Linear search of the loaded foursomes by id, parsing each stored id as a Long; returns null
     * when none matches.
     */
    private GeniusModel.Foursome getFoursome(long group, List<GeniusModel.Foursome> foursomes) {
        for (int i = 0; i < foursomes.size(); i++) {
            if (Long.valueOf(foursomes.get(i).foursomeId) == group) {
                return foursomes.get(i);
            }
        }
        return null;
    }

    /**
     * Reads currentPlayerScores by absolute index, unlike HoleAdapter.getScore, which offsets by
     * the station start.
     */
    public String getScore(final int position) {
        // Takes a 0-based hole offset. Example: position 9 reads entry 9, which is hole 10.
        // Stored codes: "-1" means no score and gives "". "-2" gives
        // "X". Any other negative gives "X" plus the last two digits of its magnitude, so "-107"
        // gives "X7".
        String scoreValue = currentPlayerScores.get(position);

        switch (scoreValue) {
            case "-1":
                scoreValue = "";
                break;
            case "-2":
                scoreValue = "X";
                break;
            default:
                if (scoreValue.contains("-")) {
                    scoreValue = "X" + Integer.toString(-Integer.parseInt(scoreValue) % 100);
                }
                break;
        }

        return scoreValue;
    }

    /**
     * Recounts both half totals from every box instead of trusting the running values kept by the
     * text watchers. A plain "X" counts as 1 and "X" followed by digits counts those digits, so
     * "4", "X" and "X7" give 4 + 1 + 7 = 12. Boxes that do not exist yet are skipped. Returns the
     * overall sum as text.
     */
    public String getVerificationTotalScore() {

        mTotalVerificationIn = 0;
        mTotalVerificationOut = 0;
        int totalScore = 0;

        for(int i=0;i<18;i++) {
            EditText editText;
            if (i >= 9) {
                // Hole index 9 maps to back child 1 and index 0 to front child 1, because child 0
                // of each row is its label.
                editText = (EditText) secondVerifyLinearLayout.getChildAt(i - 8);
            } else {
                editText = (EditText) verifyLinearLayout.getChildAt(i + 1);
            }

            if(editText!=null) {
                String score = editText.getText().toString();
                if (!score.equals("")) {
                    if (score.contains("X")) {
                        if (score.equals("X")) {
                            score = "1";
                        } else {
                            score = score.replace("X", "");
                        }
                    }
                    if (i >= 9) {
                        mTotalVerificationIn += Integer.parseInt(score);
                    } else {
                        mTotalVerificationOut += Integer.parseInt(score);
                    }

                    totalScore += Integer.parseInt(score);
                }
            }
        }
        return String.valueOf(totalScore);
    }


    /**
     * The first flag sums holes 1–9 and the second sums holes 10–18, with the first winning if
     * both are set; only when neither is set are all 18 summed. X codes count as in
     * getVerificationTotalScore, and empty holes add nothing.
     */
    public String getTotalScore(boolean mIn, boolean mOut) {

        int totalScore = 0;

        if (mIn) {
            for(int i=0;i<9;i++) {

                String score = getScore(i);
                if (!score.equals("")) {
                    if (score.contains("X")) {
                        if (score.equals("X")) {
                            score = "1";
                        } else {
                            score = score.replace("X", "");
                        }
                    }
                    totalScore += Integer.parseInt(score);
                }
            }
        } else if (mOut) {
            for(int i=9;i<18;i++) {

                String score = getScore(i);
                if (!score.equals("")) {
                    if (score.contains("X")) {
                        if (score.equals("X")) {
                            score = "1";
                        } else {
                            score = score.replace("X", "");
                        }
                    }
                    totalScore += Integer.parseInt(score);
                }
            }
        } else {
            for(int i=0;i<18;i++) {

                String score = getScore(i);
                if (!score.equals("")) {
                    if (score.contains("X")) {
                        if (score.equals("X")) {
                            score = "1";
                        } else {
                            score = score.replace("X", "");
                        }
                    }
                    totalScore += Integer.parseInt(score);
                }
            }
        }

        return String.valueOf(totalScore);
    }


    /**
     * Builds the grid for the current player: parses the scoring flags, sizes the rows, adds
     * columns 0–10 to each row and column 11 to the back rows. It then refills the boxes, writes
     * the Out, In and overall totals, and sets focus. It must run on emptied rows, because cells
     * are added at fixed indices.
     */
    public void loadFoursome(int group) {
        // getCount is the station size, so with group 0 this holds whenever the range has at least
        // one hole.
        if (mAdapter.getCount() > group) {

            mTotalParIn = 0;
            mTotalParOut = 0;
            String regime_string_array =  FoursomeHandler.mPlayersValues.get(currentPlayerNo).get("scoring_regime_array").toString();

            // Strips the leading [" and trailing "] and splits on the quoted commas, so the text
            // ["a","disabled"] becomes {a, disabled}.
            scoring_regime_array =  regime_string_array.substring(2, regime_string_array.length()-2).split("\",\"");

            // Row height depends on orientation and device: 17sdp for landscape tablets, 20sdp for
            // portrait tablets and 30sdp on phones.
            int height;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (isTablet(this)) {
                    height = getResources().getDimensionPixelSize(R.dimen._17sdp);
                } else {
                    height = getResources().getDimensionPixelSize(R.dimen._30sdp);
                }
            } else {
                if (isTablet(this)) {
                    height = getResources().getDimensionPixelSize(R.dimen._20sdp);
                } else {
                    height = getResources().getDimensionPixelSize(R.dimen._30sdp);
                }
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            listLinearLayout.setLayoutParams(layoutParams);
            secondListLinearLayout.setLayoutParams(layoutParams);
            parLinearLayout.setLayoutParams(layoutParams);
            secondParLinearLayout.setLayoutParams(layoutParams);
            scoreLinearLayout.setLayoutParams(layoutParams);
            secondScoreLinearLayout.setLayoutParams(layoutParams);
            verifyLinearLayout.setLayoutParams(layoutParams);
            secondVerifyLinearLayout.setLayoutParams(layoutParams);

            // Par cells are built with count true, so mTotalParOut and mTotalParIn, reset above,
            // end up holding the two halves' par sums. Score rows are only filled when existing
            // scores are shown.
            for (int i = 0; i < 11; i++) {
                View holes = mAdapter.getView(i, "Hole", true, true, false);
                listLinearLayout.addView(holes, i);
                View pars = mAdapter.getView(i, "Par", true, true, false);
                parLinearLayout.addView(pars, i);

                if (display_existing_scores.equals("true")) {

                    scoreLinearLayout.setVisibility(View.VISIBLE);
                    secondScoreLinearLayout.setVisibility(View.VISIBLE);

                    View scores = mAdapter.getView(i, "Score", true, true, false);
                    scoreLinearLayout.addView(scores, i);
                    scores = mAdapter.getView(i, "Score", false, true, false);
                    secondScoreLinearLayout.addView(scores, i);
                }

                View verify = mAdapter.getView(i, "Verify", true, true, false);
                verifyLinearLayout.addView(verify, i);
                verify = mAdapter.getView(i, "Verify", false, true, false);
                secondVerifyLinearLayout.addView(verify, i);

                holes = mAdapter.getView(i, "Hole", false, true, false);
                secondListLinearLayout.addView(holes, i);
                pars = mAdapter.getView(i, "Par", false, true, false);
                secondParLinearLayout.addView(pars, i);
            }

            // Column 11 of the back rows holds the overall figures. These calls pass count false,
            // so the par cell does not add to the totals again before its text is replaced.
            TextView cell = (TextView) mAdapter.getView(0, "Hole", false, false, false);
            cell.setText("Total");
            secondListLinearLayout.addView(cell, 11);
            cell = (TextView) mAdapter.getView(1, "Par", false, false, false);
            cell.setText(String.valueOf(mTotalParIn + mTotalParOut));
            secondParLinearLayout.addView(cell, 11);
            //verification total
            cell = (TextView) mAdapter.getView(1, "", false, false, false);
            cell.setText("");
            secondVerifyLinearLayout.addView(cell, 11);

            // After a rotation relaunch the entries come from the intent; otherwise they come from
            // the values saved under the player's name, if any. Filling the boxes fires their text
            // watchers.
            String verificationScoreValues = getIntent().getStringExtra("verification_scores");
            if (verificationScoreValues != null) {
                populateEditViews(verificationScoreValues);
            } else {
                SharedPreferences prefs = getSharedPreferences(
                        SERVICE_CLIENT_TAG, Context.MODE_PRIVATE);
                String text = prefs.getString(playerName.getText().toString(), null);
                populateEditViews(text);
            }

            // Tablets stack the two halves vertically. Phones hide column 0 of the back rows,
            // because the front rows already show the labels.
            if (isTablet(this)) {
                headerLinearLayout.setOrientation(LinearLayout.VERTICAL);
                secondLinearLayout.setPadding(0, 20, 0, 0);
            } else {
                secondListLinearLayout.getChildAt(0).setVisibility(View.GONE);
                secondParLinearLayout.getChildAt(0).setVisibility(View.GONE);
                if (display_existing_scores.equals("true"))
                    secondScoreLinearLayout.getChildAt(0).setVisibility(View.GONE);
                secondVerifyLinearLayout.getChildAt(0).setVisibility(View.GONE);
            }

            // mInScore holds holes 1–9 and mOutScore holds holes 10–18, matching the front Out
            // cell and the back In cell they are written to below.
            mTotalScore = getTotalScore(false, false);
            mInScore = getTotalScore(true, false);
            mOutScore = getTotalScore(false, true);
            String verificationTotalScores = getVerificationTotalScore();

            GradientDrawable gd_gray = new GradientDrawable();
            gd_gray.setStroke(1, getResources().getColor(R.color.match_play_gray));
            gd_gray.setColor(getResources().getColor(R.color.gray_disabled));

            // With stored scores hidden, the banner shows only the verification total, and only
            // when it is not 0. Otherwise the stored total also goes into column 11 of the back
            // score row, and the banner shows both totals.
            if (!display_existing_scores.equals("true")){// No total score
                if (!verificationTotalScores.equals("0")) {
                    totalScores.setText(("Total Score: " + verificationTotalScores + " "));
                }
            } else {
                cell = (TextView) mAdapter.getView(1, "Score", false, false, false);
                cell.setText(mTotalScore);
                secondScoreLinearLayout.addView(cell, 11);

                if (verificationTotalScores.equals("0"))
                    totalScores.setText("Total Score: " + mTotalScore);
                else
                    totalScores.setText("Total Score: " + mTotalScore + " | Verification Total Score: " + verificationTotalScores);

                //out score
                cell = ((TextView) scoreLinearLayout.getChildAt(10));
                if (!scoring_regime_array[1].equals("disabled"))
                    cell.setText(mInScore);
                else cell.setBackground(gd_gray);

                //in score
                cell = ((TextView) secondScoreLinearLayout.getChildAt(10));
                if (!scoring_regime_array[17].equals("disabled"))
                    cell.setText(mOutScore);
                else cell.setBackground(gd_gray);

            }

            // Tablets hide the overall column 11, so only the Out and In totals show there.
            if (isTablet(this)) {
                TextView c1 = (TextView) secondListLinearLayout.getChildAt(11);
                c1.setVisibility(View.GONE);
                TextView c2 = (TextView) secondParLinearLayout.getChildAt(11);
                c2.setVisibility(View.GONE);
                TextView c4 = (TextView) secondVerifyLinearLayout.getChildAt(11);
                c4.setVisibility(View.GONE);
                if (display_existing_scores.equals("true")) {
                    TextView c5 = (TextView) secondScoreLinearLayout.getChildAt(11);
                    c5.setVisibility(View.GONE);
                }
            }

            //out par
            cell = ((TextView) parLinearLayout.getChildAt(10));
            if (!scoring_regime_array[1].equals("disabled"))
                cell.setText(mTotalParOut + "");
             else cell.setBackground(gd_gray);

            //in par
            cell = ((TextView) secondParLinearLayout.getChildAt(10));
            if (!scoring_regime_array[17].equals("disabled"))
                cell.setText(mTotalParIn + "");
             else cell.setBackground(gd_gray);

            //out verification
            cell = ((TextView) verifyLinearLayout.getChildAt(10));
            if (!scoring_regime_array[1].equals("disabled"))
                cell.setText(mTotalVerificationOut + "");
             else cell.setBackground(gd_gray);

            //in verification
            cell = ((TextView) secondVerifyLinearLayout.getChildAt(10));
            if (!scoring_regime_array[17].equals("disabled"))
                cell.setText(mTotalVerificationIn + "");
            else cell.setBackground(gd_gray);

            // The overall verification cell is tinted with the league color at alpha 15 out of 255
            // and shows the sum of both halves.
            TextView cell4 = (TextView) secondVerifyLinearLayout.getChildAt(11);
            mTotalVerification = mTotalVerificationIn + mTotalVerificationOut;
            int alpha = 15;
            int newColor = Color.argb(alpha, Color.red(leagueColor), Color.green(leagueColor), Color.blue(leagueColor));
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(newColor);
            gd.setStroke(1, getResources().getColor(R.color.match_play_gray));
            cell4.setBackground(gd);
            cell4.setText("" + mTotalVerification);

            // Focus goes to the first enabled hole unless the player is verified and re-entry is
            // not allowed. Passing 0 and true makes the search start at hole 1.
            if (!player_verified)
            {
                focusOnNextHole(0, true);
            }
            else if (can_enter_after_verification.equals("true"))
            {
                focusOnNextHole(0, true);
            }
            // Yellow marks are applied last, once every box holds its value.
            if (comes_from_verify) {
                makeYellow();
            }
        }


    }

    /**
     * True for the large and extra-large screen size classes, whose masked screenLayout value is
     * at least SCREENLAYOUT_SIZE_LARGE.
     */
    public static boolean isTablet(Context context) {
        return  (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * Restarts this activity for the current player with the round, foursome, flags and station
     * range in the intent, then finishes without a transition. Typed entries and the yellow flag
     * are carried only on a configuration change; a player change loads the new player's saved
     * values instead.
     */
    public void showSsEnterScoresActivity(boolean configurationChanged) {
        Intent enterScoreIntent = new Intent(this, EnterVerificationScoresActivity.class);

        if(configurationChanged) {
            enterScoreIntent.putExtra("verification_scores", computeVerificationScores());
            if (comes_from_verify)
                enterScoreIntent.putExtra("yellowMark", true);
        }

        enterScoreIntent.putExtra(EXTRA_ROUND_ID, mRoundId);
        enterScoreIntent.putExtra("com.golfgenius.android.leaguegenius.extra.foursome_id", mCurrentFoursomeId);
        enterScoreIntent.putExtra("com.golfgenius.android.leaguegenius.extra.selected_scorecard", 0);
        enterScoreIntent.putExtra("can_edit", String.valueOf(canEdit));
        enterScoreIntent.putExtra(EXTRA_NEXT_PLAYER_NUMBER, currentPlayerNo);
        enterScoreIntent.putExtra(DISPLAY_EXISTING_SCORES, original_display_existing);
        enterScoreIntent.putExtra(CAN_ENTER_AFTER_VERIFICATION, can_enter_after_verification);
        enterScoreIntent.putExtra("first_player_no", firstPlayerNo);
        enterScoreIntent.putExtra("scoringStation", getIntent().getSerializableExtra("scoringStation"));
        startGeniusActivity(enterScoreIntent);
        finish();
        overridePendingTransition(0, 0);

        return;
    }

   /**
    * Each keypad key edits the focused box: digits and X build values of up to two digits,
    * optionally prefixed by X; C deletes; and the two command keys clear or verify. Every setText
    * fires the box's text watcher, which updates the totals and may move focus.
    */
   public View.OnClickListener getKeyboardButtonListener(final String sourceBtn)
   {
        View.OnClickListener keyboardButtonListener = new View.OnClickListener(){
       @Override
       public void onClick(View arg0) {
           switch (sourceBtn) {
               case "clear_scores":
                           // Asks to clear only when at least one box has text.
                           if (!computeVerificationScores().equals("-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,")) {

                               String message = "Are you sure you want to clear the verification scores?";
                               showUnsavedVerificationScoresDialog("clear_scores", message);

                           }
                   break;
               case "verify_scores":
                           goToVerificationScreen();
                   break;
               // C removes the last character. On an empty box it first moves back one box via
               // focusPreviews and removes that box's last character. The first front box has no
               // previous box, so it just stays empty.
               case "C":
                   if((getCurrentFocus() instanceof  EditText))
                   {
                       EditText focus = (EditText) getCurrentFocus();
                       value = focus.getText().toString();
                       if (value != null && value.length() > 0)
                       {
                           value = value.substring(0, value.length() - 1);
                       }

                       else   // in case of empty text go to the previous edit text box
                       {
                           focusPreviews();
                           focus = (EditText) getCurrentFocus();
                           value = focus.getText().toString();
                           if (value != null && value.length() > 0)
                           {
                               value = value.substring(0, value.length() - 1);
                           }
                       }
                       focus.setText(value);
                   }
                   break;
               // 0 is accepted only as a second digit after 1, giving 10 or X10; otherwise the key
               // is ignored.
               case "0":
                   if((getCurrentFocus() instanceof  EditText)) {
                       EditText focus = (EditText) getCurrentFocus();

                       if (focus.getText().toString().equals("1")||focus.getText().toString().equals("X1")) {
                           value = focus.getText().toString() + "0";
                           focus.setText(focus.getText().toString() + "0");
                       }
                   }
                   break;
               // X replaces whatever the box holds, except a lone 1, which is kept.
               case "X" :
                   if((getCurrentFocus() instanceof  EditText))
                   {
                       EditText focus = (EditText) getCurrentFocus();
                       if (focus.getText().toString().equals("") || !focus.getText().toString().equals("1")) {
                           focus.setText("X");
                       }
                   }
                   break;
               // Digits 1–9: after X they give X plus the digit; after an empty box, 1 or X1 they
               // are appended (1 then 3 gives 13, X1 then 2 gives X12); any other content is
               // replaced, so 5 then 4 gives 4.
               default:

                   if((getCurrentFocus() instanceof  EditText))
                   {
                       EditText focus = (EditText) getCurrentFocus();
                       if (focus.getText().toString().equals("X") && !sourceBtn.equals("0"))
                       {
                           value = focus.getText().toString() + sourceBtn;
                           focus.setText(value);
                       }
                       else if(focus.getText().toString().equals("1") || focus.getText().toString().equals("")||focus.getText().toString().equals("X1"))
                       {
                           value = focus.getText().toString() + sourceBtn;
                           focus.setText(value);
                       }
                       else
                       {
                           value = "" + sourceBtn;
                           focus.setText(value);
                       }
                   }
                   break;
           }
       }
   };
      return keyboardButtonListener;
  }

    // Moves the focus to the previous verification box
    private void focusPreviews()
    {
        // Front box i moves to front box i - 1, back box i to back box i - 1, and back box 1 to
        // front box 9. Front box 1 has no previous box, so focus stays where it is.
        boolean ok = false;
        for(int i = 1; i < 10 && !ok; i++)
        {
            EditText editText = (EditText) verifyLinearLayout.getChildAt(i);
            EditText second_editText = (EditText) secondVerifyLinearLayout.getChildAt(i);

            if(editText.hasFocus())
            {
                if (i != 1) {
                    EditText aux = (EditText) verifyLinearLayout.getChildAt(i - 1);
                    aux.requestFocus();
                    ok = true;
                }
            }
            if(second_editText.hasFocus())
            {
                if (i != 1) {
                    EditText aux = (EditText) secondVerifyLinearLayout.getChildAt(i - 1);
                    aux.requestFocus();
                }
                else {
                    EditText aux = (EditText) verifyLinearLayout.getChildAt(9);
                    aux.requestFocus();
                }
                ok = true;
            }
        }
    }

    /**
     * Hands off to VerificationScreen with the 18-value entry string, the stored scores, flags,
     * ids and player name, then finishes this activity without a transition.
     */
    private void goToVerificationScreen() {
        TextView verify_out;
        TextView verify_in;
        TextView par_out;
        TextView par_in;
        Intent verify_intent = new Intent(EnterVerificationScoresActivity.this, VerificationScreen.class);

        // Tablets read the Out and In totals from column 10 of the par and verify rows. The totals
        // extras are added only on tablets, so the cells looked up in the phone branch are not
        // sent.
        if(isTablet(this)) {
            par_out = (TextView) parLinearLayout.getChildAt(10);
            verify_out = (TextView) verifyLinearLayout.getChildAt(10);
            par_in = (TextView) secondParLinearLayout.getChildAt(10);
            verify_in = (TextView) secondVerifyLinearLayout.getChildAt(10);
        }
        else { //phone
            par_out = (TextView) parLinearLayout.getChildAt(1);
            par_in = (TextView) parLinearLayout.getChildAt(1);
            verify_out = (TextView) parLinearLayout.getChildAt(0);
            verify_in = (TextView) parLinearLayout.getChildAt(0);
        }

        verify_intent.putExtra("verify_scores", computeVerificationScores());
        verify_intent.putStringArrayListExtra("player_scores", currentPlayerScores);
        verify_intent.putExtra("can_edit", String.valueOf(canEdit));
        verify_intent.putExtra("leagueColor",leagueColor);
        verify_intent.putExtra("roundId",mRoundId);
        verify_intent.putExtra("foursomeId",mCurrentFoursomeId);
        verify_intent.putExtra("currentPlayerNo",currentPlayerNo);
        verify_intent.putExtra("display_existing_scores",original_display_existing);
        verify_intent.putExtra("can_enter_after_verification",can_enter_after_verification);
        verify_intent.putExtra("firstPlayerNo",firstPlayerNo);
        if(isTablet(this)) {
            verify_intent.putExtra("total_verify_out", verify_out.getText().toString()); // out verification
            verify_intent.putExtra("total_verify_in", verify_in.getText().toString()); // in verification
            verify_intent.putExtra("total_par_out", par_out.getText().toString()); //out par
            verify_intent.putExtra("total_par_in", par_in.getText().toString()); //in par
        }
        verify_intent.putExtra("scoringStation", getIntent().getSerializableExtra("scoringStation"));
        verify_intent.putExtra("player_name", playerName.getText().toString());

        startGeniusActivity(verify_intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Fills columns 1–6 of a row from the split entry string, offset by number. An entry of -1
     * shows the stored score; any other entry is shown and turns yellow when it differs from the
     * stored score. For example, with number 0, column 1 compares parts[0] with getScore(0).
     */
    private void populateVerifyBox(LinearLayout layout, String[] parts, int number) {
        for(int i=1; i<7; i++){
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(1, getResources().getColor(R.color.match_play_gray));
            gradientDrawable.setColor(-1);
            TextView textView = (TextView) layout.getChildAt(i);
            if (parts[i+number-1].equals("-1"))
                textView.setText(getScore(i+number-1));
            else
            {
                if(!parts[i+number-1].equals(getScore(i+number-1)))
                    gradientDrawable.setColor(getResources().getColor(R.color.yellow));
                textView.setText(parts[i+number-1]);
            }
            textView.setBackground(gradientDrawable);
        }

    }

    /**
     * Looks up the keypad keys and binds each one to getKeyboardButtonListener. The C key has a
     * single id but is a Button in portrait and an ImageView in landscape. Also loads leagueColor
     * from prefs, which later setup in onCreate depends on.
     */
    private void InitKeyboard() {
        btn1 = (Button) findViewById(R.id.btn_1);
        btn2 = (Button) findViewById(R.id.btn_2);
        btn3 = (Button) findViewById(R.id.btn_3);
        btn4 = (Button) findViewById(R.id.btn_4);
        btn5 = (Button) findViewById(R.id.btn_5);
        btn6 = (Button) findViewById(R.id.btn_6);
        btn7 = (Button) findViewById(R.id.btn_7);
        btn8 = (Button) findViewById(R.id.btn_8);
        btn9 = (Button) findViewById(R.id.btn_9);

        if (orientation != Configuration.ORIENTATION_LANDSCAPE)
            btnC = (Button) findViewById(R.id.btn_c);
        else btnC_landscape = (ImageView) findViewById(R.id.btn_c);

        btn0 = (Button) findViewById(R.id.btn_0);
        btnX = (Button) findViewById(R.id.btn_x);
        mCheckedPlayer = (ImageView) findViewById(R.id.checked_player);
        btnClearScores = (Button) findViewById(R.id.btn_clear_scores);

        btnVerifyScores = (Button) findViewById(R.id.btn_verify_scores);

        mLeagueColors = this.getSharedPreferences(
                LEAGUE_COLORS_PREFS, Context.MODE_PRIVATE);
        red_code = mLeagueColors.getString("red_code", null);
        blue_code = mLeagueColors.getString("blue_code", null);
        green_code = mLeagueColors.getString("green_code", null);
        // The three codes are parsed as decimal integers. If any code is missing, leagueColor
        // keeps its current value.
        if (red_code != null && blue_code != null && green_code != null) {
            leagueColor = Color.rgb(Integer.parseInt(red_code),
                    Integer.parseInt(green_code),
                    Integer.parseInt(blue_code));
        }

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // In landscape, the verify key's background must be a GradientDrawable for this cast,
            // and its fill becomes the league color. In portrait, setLeagueColor colors the key
            // instead.
            GradientDrawable backgroundGradient = (GradientDrawable)btnVerifyScores.getBackground();
            backgroundGradient.setColor(leagueColor);

        }

        Typeface proxima_regular = Typeface.createFromAsset(getAssets(),"fonts/proxima_nova_regular.otf");
        btnVerifyScores.setTypeface(proxima_regular);

        btn1.setOnClickListener(getKeyboardButtonListener("1"));
        btn2.setOnClickListener(getKeyboardButtonListener("2"));
        btn3.setOnClickListener(getKeyboardButtonListener("3"));
        btn4.setOnClickListener(getKeyboardButtonListener("4"));
        btn5.setOnClickListener(getKeyboardButtonListener("5"));
        btn6.setOnClickListener(getKeyboardButtonListener("6"));
        btn7.setOnClickListener(getKeyboardButtonListener("7"));
        btn8.setOnClickListener(getKeyboardButtonListener("8"));
        btn9.setOnClickListener(getKeyboardButtonListener("9"));

            // Only one of the two C fields is set, depending on orientation.
            if (btnC != null)
                btnC.setOnClickListener(getKeyboardButtonListener("C"));
            else if (btnC_landscape != null)
                    btnC_landscape.setOnClickListener(getKeyboardButtonListener("C"));

        btn0.setOnClickListener(getKeyboardButtonListener("0"));
        btnX.setOnClickListener(getKeyboardButtonListener("X"));

        btnClearScores.setOnClickListener(getKeyboardButtonListener("clear_scores"));
        btnVerifyScores.setOnClickListener(getKeyboardButtonListener("verify_scores"));
    }

    /**
     * Reloads the league color and applies it to the action bar, arrows, keys and back arrow; the
     * back arrow shows an icon-font glyph from a string resource. Without all three codes, only
     * the header is changed, to white.
     */
    public void setLeagueColor() {
        mLeagueColors = this.getSharedPreferences(
                LEAGUE_COLORS_PREFS, Context.MODE_PRIVATE);
        red_code = mLeagueColors.getString("red_code", null);
        blue_code = mLeagueColors.getString("blue_code", null);
        green_code = mLeagueColors.getString("green_code", null);
        if (red_code != null && blue_code != null && green_code != null) {
            leagueColor = Color.rgb(Integer.parseInt(red_code),
                    Integer.parseInt(green_code),
                    Integer.parseInt(blue_code));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(leagueColor));
            next.setTextColor(leagueColor);
            prev.setTextColor(leagueColor);
            if(orientation != Configuration.ORIENTATION_LANDSCAPE) {
                btnVerifyScores.setBackgroundColor(leagueColor);
                save_verification_scores.setTextColor(leagueColor);
            }
            btnClearScores.setTextColor(leagueColor);
            resultsBtn.setTextColor(leagueColor);
            Typeface font = Typeface.createFromAsset(getAssets(),"fonts/fontawesome.ttf");
            backArrow.setTypeface(font);
            backArrow.setText(getString(R.string.scoring_stations_back_arrow_unicode));
            backArrow.setTextColor(leagueColor);
        }
        headerSS.setBackgroundColor(Color.rgb(255,255,255));
    }

    /**
     * Empties all 18 boxes, whose text watchers update the totals, and repaints the box and
     * score-cell backgrounds. It then moves focus with focusOnNextHole and reapplies makeYellow.
     */
    private void clearAllScores() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(1, getResources().getColor(R.color.match_play_gray));
        // Score cells get the league color at alpha 7, the same tint getView gives them.
        gradientDrawable.setColor(Color.argb(7, Color.red(leagueColor), Color.green(leagueColor), Color.blue(leagueColor)));

        GradientDrawable gradientDrawable_verify = new GradientDrawable();
        gradientDrawable_verify.setStroke(1, getResources().getColor(R.color.match_play_gray));

       for(int i = 1; i < 10; i++) {
           EditText editText = (EditText) verifyLinearLayout.getChildAt(i);
           editText.setText("");

           if(scoring_regime_array[1].equals("disabled")) {
                gradientDrawable_verify.setColor(-1);
           }
           else {
               gradientDrawable_verify.setColor(getResources().getColor(R.color.gray_disabled));
           }

           editText.setBackground(gradientDrawable_verify);

           EditText second_editText = (EditText) secondVerifyLinearLayout.getChildAt(i);
           second_editText.setText("");

           if(scoring_regime_array[17].equals("disabled")) {
               gradientDrawable_verify.setColor(-1);
           }
           else {
               gradientDrawable_verify.setColor(getResources().getColor(R.color.gray_disabled));
           }

           second_editText.setBackground(gradientDrawable_verify);

           // Score cells exist only when existing scores are shown, hence the null checks.
           TextView textView = (TextView) scoreLinearLayout.getChildAt(i);
           if (textView!=null)
               textView.setBackground(gradientDrawable);
           TextView textView2 = (TextView) secondScoreLinearLayout.getChildAt(i);
           if (textView2!=null)
           textView2.setBackground(gradientDrawable);
       }

        focusOnNextHole(1, true);
        makeYellow();
    }

    /**
     * Shows a confirmation dialog with the given message, or the resource default when the message
     * is null. Continue runs the matching action (next, prev, clear, exit or results), and cancel
     * does nothing.
     */
    private AlertDialog showUnsavedVerificationScoresDialog(final String action, String message) {

        String dialogMessage;

        if(message == null) {
            dialogMessage = getString(R.string.ss_unsaved_scores_dialog_message);
        } else {
            dialogMessage = message;
        }

        final AlertDialog dialogAuth = new AlertDialog.Builder(this)
                .setMessage(dialogMessage)
                .setPositiveButton(getString(R.string.ss_unsaved_scores_dialog_continue), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(action.equals(ACTION_NEXT)){
                        clickOnNextButton();}
                        else
                        if(action.equals(ACTION_PREV)){
                            clickOnPrevButton();
                        }
                        else if(action.equals(ACTION_CLEAR_SCORES)){
                            clearAllScores();
                        }
                        else if(action.equals(ACTION_EXIT_ACTIVITY)){
                            finish();
                        }
                        else if(action.equals(ACTION_RESULTS)){
                            final Intent leaderboard = new Intent(EnterVerificationScoresActivity.this, WebActivity.class);
                            leaderboard.putExtra("com.alrilio.android.leaguegenius.extra.title", "Results");
                            leaderboard.putExtra("scoringStation", "true");
                            leaderboard.putExtra("leagueColor", leagueColor);
                            leaderboard.setData(Uri.parse(String.format(GeniusApi.URL_ROUND_LEADERBOARD, mRoundId)));
                            leaderboard.putExtra("com.alrilio.android.leaguegenius.extra.allow_landscape", true);
                            startGeniusActivity(leaderboard);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.ss_unsaved_scores_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
        return dialogAuth;
    }

    /**
     * Advances within the foursome. At the end of the list, or at the foursome's last index, the
     * screen closes; with go_to_next_player set, it instead wraps to the first player while some
     * players are unverified, and recursion skips verified players. Example: in foursome 4–7 at
     * index 7, with 4 and 5 verified and 6 not, it wraps to 4, skips 4 and 5, then loads 6 and
     * relaunches.
     */
    private void clickOnNextButton() {

        // Set whenever the screen is closing or a recursive call has already relaunched, so this
        // call does not load and relaunch a second time.
        boolean finish = false;

        if (currentPlayerNo == mPlayersArray.size() -1) {
            currentPlayerNo = firstPlayerNo;
            finish = true;
            finish();
        } else {
            if (currentPlayerNo == firstPlayerNo + FoursomeListScoringVerificationActivity.playersNumberInFoursome.get(mCurrentFoursomeId)-1) {
                if(getIntent().getStringExtra("go_to_next_player") != null) {
                    if (!allPlayersChecked())
                    {
                        currentPlayerNo = firstPlayerNo;
                        if (isPlayerChecked(firstPlayerNo))
                        {
                            finish = true;
                            clickOnNextButton();
                            finish();
                        }
                    }
                    else
                        {
                            finish = true;
                            finish();
                        }
                }
                else{
                    finish = true;
                    finish();
                }
            } else {
                if (getIntent().getStringExtra("go_to_next_player") != null) {
                    currentPlayerNo++;
                    if (mPlayersArray.get(currentPlayerNo).get(PLAYER_VERIFIED).equals("true"))
                    {
                        finish = true;
                        clickOnNextButton();
                        finish();
                    }
                } else {
                    currentPlayerNo++;
                }
            }
        }
        if (!finish) {
            loadCurrentPlayer(mPlayersArray);
            showSsEnterScoresActivity(false);
        }
    }

    /**
     * Reads the verified flag at the given index; the value must be present, since equals is
     * called on it.
     */
    private boolean isPlayerChecked(int current_player_no){
        boolean verified = mPlayersArray.get(current_player_no).get(PLAYER_VERIFIED).equals("true");
        if (verified) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when every index from firstPlayerNo up to, but not including, firstPlayerNo plus
     * the foursome's size is verified.
     */
    private boolean allPlayersChecked() {
        for (int p = firstPlayerNo; p < firstPlayerNo + FoursomeListScoringVerificationActivity.playersNumberInFoursome.get(mCurrentFoursomeId); p++) {
            boolean verified = mPlayersArray.get(p).get(PLAYER_VERIFIED).equals("true");
            if (!verified) {
                return false;
            }
        }
        return true;
    }

    /**
     * Index 0 wraps to the foursome's last player, and this check runs before the first-player
     * rule, so a foursome starting at index 0 wraps instead of closing. Otherwise, being on the
     * first player closes the screen, and any other player steps back one.
     */
    private void clickOnPrevButton() {

        boolean finish = false;


        if (currentPlayerNo == 0) { // go to last player

            currentPlayerNo = firstPlayerNo + FoursomeListScoringVerificationActivity.playersNumberInFoursome.get(mCurrentFoursomeId) -1;

        } else {

            if (currentPlayerNo == firstPlayerNo) {
                finish = true;
                finish();
            } else {
                currentPlayerNo--;
            }
        }

        if (!finish) {
            loadCurrentPlayer(mPlayersArray);
            showSsEnterScoresActivity(false);
        }
    }

    /**
     * Next and prev move without asking when nothing is unsaved: either no saved entry exists and
     * every box is empty, or the saved entry equals the boxes. Otherwise a confirmation dialog
     * decides.
     */
    private void goToPlayer(final String action) {

        SharedPreferences prefs = getSharedPreferences(
                SERVICE_CLIENT_TAG, Context.MODE_PRIVATE);
        String saved_verif_scores = prefs.getString(playerName.getText().toString(), null);
        String current_verif_scores = computeVerificationScores();

        switch (action) {
            case ACTION_NEXT:
                if (saved_verif_scores == null && current_verif_scores.equals("-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,")) {
                    clickOnNextButton();
                } else if (saved_verif_scores != null && saved_verif_scores.equals(current_verif_scores)) {
                    clickOnNextButton();
                } else {
                    String message = "You are about to leave the score verification page. All entered scores will be lost. Are you sure you want to continue?\n";
                    showUnsavedVerificationScoresDialog(action, message);
                }
                break;
            case ACTION_PREV:
                if (saved_verif_scores == null && current_verif_scores.equals("-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,")) {
                    clickOnPrevButton();
                } else if (saved_verif_scores != null && saved_verif_scores.equals(current_verif_scores)) {
                    clickOnPrevButton();
                } else {
                    String message = "You are about to leave the score verification page. All entered scores will be lost. Are you sure you want to continue?\n";
                    showUnsavedVerificationScoresDialog(action, message);
                }
                break;
            case ACTION_EXIT_ACTIVITY:
                finish();
                break;
            case ACTION_GO_TO_RESULTS:
                final Intent leaderboard = new Intent(EnterVerificationScoresActivity.this, WebActivity.class);
                leaderboard.putExtra("com.alrilio.android.leaguegenius.extra.title", "Results");
                leaderboard.putExtra("scoringStation", "true");
                leaderboard.putExtra("leagueColor", leagueColor);
                leaderboard.setData(Uri.parse(String.format(GeniusApi.URL_ROUND_LEADERBOARD, mRoundId)));
                leaderboard.putExtra("com.alrilio.android.leaguegenius.extra.allow_landscape", true);
                startGeniusActivity(leaderboard);
                break;
        }
    }


    /**
     * Splits the player's scores text on commas into one string per hole, without changing the
     * values.
     */
    private ArrayList<String> getCurrentPlayerScores(int currentPlayerNo){

        ArrayList<String> currentPlayerScores = new ArrayList<>();
        String[] aux = ((String) mPlayersArray.get(currentPlayerNo).get("scores")).split(",");

        for (String score : aux){
            currentPlayerScores.add(score);
        }

        return currentPlayerScores;
    }

    /**
     * Decides whether a typed value is complete so focus can move on. 1, X and X1 can still grow,
     * so they keep focus; other one- or two-character values, and three-character values such as
     * X10, move on.
     */
    public boolean canRequestFocus(String score) {
        boolean ok = true;

        if(score.length()==3){
            ok = true;
        }
        else if(score.length()==2){ // handles cases like X1 and so on
            if(score.equals("X1")) ok = false;
        }
        else
        {
            if(score.equals("1")||score.equals("X")) ok = false;
        }

        return ok;
    }

    // Moves the focus to the next enabled verification box
    private void focusOnNextHole(int current_position, boolean first) {

        // current_position is the column within its half, and adding 9 for the back half turns it
        // into the hole number; for example, back column 3 is hole 12, and the search starts at
        // the next hole. Hole 18 wraps to 0, so the search restarts at hole 1. The first hole
        // whose flag is not disabled gets focus; if there is none, focus stays where it is.
        int i;
        boolean found = false;
        // Only the list's size, 18, is used, as the search bound.
        ArrayList<String> verify = new ArrayList<String>();
        for(i = 1; i < 10 ; i++) {
            EditText editText = (EditText) verifyLinearLayout.getChildAt(i);
            verify.add(editText.getText().toString());
        }

        for(i = 1; i < 10; i++) {
            EditText editText = (EditText) secondVerifyLinearLayout.getChildAt(i);
            verify.add(editText.getText().toString());
        }

        if(!first)
        {
            current_position = current_position+9;
        }

        if(current_position == 18) {// we are in the last hole
            current_position = 0;
        }

        for(i = current_position + 1; i < verify.size()+1 && !found; i++)
        {
            if(!scoring_regime_array[i-1].equals("disabled"))
            {
                found = true;
                EditText aux;
                if(i>9) {
                    aux = (EditText) secondVerifyLinearLayout.getChildAt(i - 9);
                }
                else{
                    aux = (EditText) verifyLinearLayout.getChildAt(i);
                }
                aux.requestFocus();
            }
        }
    }

    /**
     * Splits on a regular-expression separator and parses each part; parts that fail to parse stay
     * 0, so "4,x,5" gives {4, 0, 5}. Null or empty input returns null.
     */
    public static int[] unpackIntegerHash(String packedHash, String separator) {
        int[] unpackedHash = null;
        if (!TextUtils.isEmpty(packedHash)) {
            String[] unpackedValues = packedHash.split(separator);
            unpackedHash = new int[unpackedValues.length];
            for (int i = 0; i < unpackedValues.length; i++) {
                try {
                    unpackedHash[i] = Integer.parseInt(unpackedValues[i]);
                } catch (NumberFormatException e) {
                }
            }
        }

        return unpackedHash;
    }


    /**
     * Holds the foursomes read from the loader cursor and builds each grid cell. getCount reports
     * the station size, and getView makes one cell per call using the activity's current state.
     */
    private class HoleAdapter {
        public List<GeniusModel.Foursome> mFoursomes = new ArrayList<>();

        public HoleAdapter(Context context) {
        }

        /**
         * Groups cursor rows by the foursome id in column 0: the first row of a foursome sets its
         * tee data, and every row adds one player. A null cursor just empties the list.
         */
        public void changeCursor(Cursor c) {
            mFoursomes.clear();
            if (c != null && c.moveToFirst()) {
                do {
                    final String foursomeId = c.getString(0);
                    GeniusModel.Foursome foursome  = null;
                    for (GeniusModel.Foursome f : mFoursomes) {
                        if (f.foursomeId.equals(foursomeId)) {
                            foursome = f;
                            break;
                        }
                    }

                    if (foursome == null) {
                        foursome = new GeniusModel.Foursome();
                        foursome.foursomeId = foursomeId;
                        foursome.canEdit = c.getInt(1) == 1;
                        foursome.tee.handicaps = unpackIntegerHash(
                                c.getString(10), ",");
                        foursome.tee.pars = unpackIntegerHash(
                                c.getString(9), ",");
                        foursome.tee.yardages = unpackIntegerHash(
                                c.getString(8), ",");
                        foursome.last_hole_mobile = c.getInt(13);
                        foursome.shotgun_hole = c.getInt(16);
                        foursome.pace_of_play = unpackIntegerHash(
                                c.getString(17), ",");
                        foursome.foursome_position = c.getInt(18);
                        // Hole labels arrive as bracketed comma-separated text; the brackets are
                        // removed before splitting.
                        foursome.tee.hole_labels = c.getString(15).replace("[","").replace("]","").split(",");
                        mFoursomes.add(foursome);
                    }
                    GeniusModel.Player player = new GeniusModel.Player();
                    player.position = c.getInt(2);
                    player.name = c.getString(4);
                    player.last_name = c.getString(12);
                    player.courseHandicap = c.getString(6);
                    player.scores = unpackIntegerHash(
                            c.getString(3), ",");
                    player.player_verified = c.getString(5);
                    if (c.getString(14)!=null){
                        String regime_string_array = c.getString(14);
                        player.scoring_regime_array = regime_string_array.substring(2, regime_string_array.length()-2).split("\",\"");
                    }
                    foursome.players.add(player);

                } while (c.moveToNext());
            }
        }

        /**
         * Station size, to - from + 1; loadFoursome only checks whether it exceeds 0.
         */
        public int getCount() {
            return to - from + 1;
        }

        /**
         * Offsets by the station start, reading index from + position - 2. With from 1, position 1
         * reads entry 0 (hole 1) and position 10 reads entry 9. Unqualified getScore calls inside
         * this class, including those in its listeners, reach this version rather than the
         * activity's.
         */
        public String getScore(final int position) {
            String scoreValue = currentPlayerScores.get(from + position - 2);

            switch (scoreValue) {
                case "-1":
                    scoreValue = "";
                    break;
                case "-2":
                    scoreValue = "X";
                    break;
                default:
                    if (scoreValue.contains("-")) {
                        scoreValue = "X" + Integer.toString(-Integer.parseInt(scoreValue) % 100);
                    }
                    break;
            }
            return scoreValue;
        }

        /**
         * Creates a TextView and an EditText on every call and returns one of them; the EditText
         * is returned only for Verify columns 1–9. Cell size follows orientation and device, with
         * a font size of at least 8. Text and colors depend on type, position and first (front or
         * back half).
         */
        @SuppressWarnings("deprecation")
     public View getView(final int position, String type, final boolean first, boolean count, boolean is_verif) {
            TextView textView = new TextView(EnterVerificationScoresActivity.this);
            final EditText editText = new EditText(EnterVerificationScoresActivity.this);

            GradientDrawable gd = new GradientDrawable();
            int w = getResources().getDimensionPixelSize(R.dimen._40sdp);
            int h = getResources().getDimensionPixelSize(R.dimen._30sdp);
            int font_size = getResources().getDimensionPixelSize(R.dimen._3sdp);
            if (font_size < 8) {
                font_size = 8;
            }

            gd.setStroke(1, getResources().getColor(R.color.match_play_gray));
            textView.setBackground(gd);

            if (!isTablet(EnterVerificationScoresActivity.this)) {
                textView.setTextSize(13);
                editText.setTextSize(13);
            }
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (isTablet(EnterVerificationScoresActivity.this)) {
                    w = getResources().getDimensionPixelSize(R.dimen._27sdp);
                    h = getResources().getDimensionPixelSize(R.dimen._17sdp);
                    editText.setTextSize(17);
                    textView.setTextSize(17);
                } else {
                    w = getResources().getDimensionPixelSize(R.dimen._40sdp);
                    h = getResources().getDimensionPixelSize(R.dimen._30sdp);
                    editText.setTextSize(font_size);
                    textView.setTextSize(font_size);
                }
            } else {
                if (isTablet(EnterVerificationScoresActivity.this)) {
                    w = getResources().getDimensionPixelSize(R.dimen._24sdp);
                    h = getResources().getDimensionPixelSize(R.dimen._20sdp);
                    if (font_size < 10) {
                        editText.setTextSize(14);
                        textView.setTextSize(12);
                    } else {
                        editText.setTextSize(font_size + 1);
                        textView.setTextSize(font_size);
                    }
                } else {
                    editText.setTextSize(font_size);
                    textView.setTextSize(font_size);
                }
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    w,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            editText.setLayoutParams(layoutParams);
            textView.setLayoutParams(layoutParams);

            textView.setGravity(Gravity.CENTER);
            editText.setGravity(Gravity.CENTER);

            if(type.equals("Hole")) {
                if (position == 0) {
                    textView.setText(type);
                } else if (position == 10) {
                    if (first)
                        textView.setText("Out");
                    else
                        textView.setText("In");
                } else {
                    if (first) {
                        // Back-half columns are labelled position + 9, so column 1 shows 10.
                        textView.setText("" + position);
                    } else {
                        textView.setText(""+(position+9));
                    }
                }
                gd.setColor(leagueColor);
                textView.setTextColor(Color.WHITE);

            } else if(type.equals("Par")){

                if (position == 0) {
                    textView.setText(type);
                } else if (position == 10) {}
                else {
                    if (first) {
                        // Pars come from the player's comma-separated pars text: front column p
                        // reads entry p - 1 and back column p reads entry p + 8. With count set,
                        // each value is also added to the half's par total.
                        if (count) mTotalParOut += Integer.parseInt(mPlayersArray.get(currentPlayerNo).get("pars").toString().split(",")[position - 1]);
                        textView.setText(mPlayersArray.get(currentPlayerNo).get("pars").toString().split(",")[position - 1]);
                    }
                    else {
                        if (count) mTotalParIn += Integer.parseInt(mPlayersArray.get(currentPlayerNo).get("pars").toString().split(",")[position+9-1]);
                        textView.setText(mPlayersArray.get(currentPlayerNo).get("pars").toString().split(",")[position+9-1]);
                    }
                }

                int alpha = 40;
                int newColor = Color.argb(alpha, Color.red(leagueColor), Color.green(leagueColor), Color.blue(leagueColor));
                gd.setColor(newColor);


            } else if(type.equals("Score")){

                if (position == 0) {
                    textView.setText(type);
                }
                else if (position == 10) {}
                else
                {
                    // These calls resolve to HoleAdapter.getScore; the back half adds 9 to reach
                    // holes 10–18.
                    if (first)
                        textView.setText(getScore(position));
                    else
                        textView.setText(getScore(position + 9));
                }

                int newColor = Color.argb(7, Color.red(leagueColor), Color.green(leagueColor), Color.blue(leagueColor));
                gd.setColor(newColor);
            }

            // The Verify label and total columns return a plain white TextView immediately,
            // skipping the disabled-hole and listener setup below.
            if (type.equals("Verify")) {
                if (position == 0) {
                    textView.setText(type);
                    gd.setColor(-1);
                    return textView;
                } else if (position == 10) {
                    gd.setColor(-1);
                    return textView;
                }
                gd.setColor(-1);
                editText.setBackground(gd);
            }

            // For a verified player without re-entry rights, the entry rows and keypad are hidden
            // and the box is disabled. This runs for every cell that gets this far.
            if (!can_enter_after_verification.equals("true") && player_verified) {
                verifyLinearLayout.setVisibility(View.GONE);
                secondVerifyLinearLayout.setVisibility(View.GONE);
                editText.setEnabled(false);
                mKeyboard.setVisibility(View.GONE);
            }

            // real_position is the cell's hole number; for example, back column 2 is hole 11. A
            // disabled hole gets a gray, locked box and, in rows other than Hole, a blank gray
            // cell.
            int real_position = position;

            if(!first) {
                real_position = real_position + 9;
            }

            if ((real_position!=0) )
            {
              if ( scoring_regime_array[real_position-1].equals("disabled")) {
                  editText.setEnabled(false);
                  GradientDrawable gd_gray = new GradientDrawable();
                  gd_gray.setStroke(1, getResources().getColor(R.color.match_play_gray));
                  gd_gray.setColor(getResources().getColor(R.color.gray_disabled));
                  editText.setBackground(gd_gray);
                  if (!type.equals("Hole")  && !textView.getText().toString().equals("Hole") && !textView.getText().toString().equals("Par") && !textView.getText().toString().equals("Score") && !textView.getText().toString().equals("Verify")){
                      textView.setText("");
                      textView.setBackground(gd_gray);
                  }
              }
            }

            // Touches only request focus and are consumed, so the box's own touch handling does
            // not run; values arrive through the keypad.
            editText.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    editText.requestFocus();
                    return true;
                }
            });


            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    // Pairs the box with its score cell in the same column and picks yellow when
                    // the box differs from the stored score and the screen was opened from
                    // verification.
                    int real_position = position;
                    TextView textView;

                    if(!first) {
                        real_position = real_position + 9;
                        textView = (TextView) secondScoreLinearLayout.getChildAt(position);
                    }
                    else
                    {
                        textView = (TextView) scoreLinearLayout.getChildAt(real_position);
                    }

                    int colorToSet = -1;
                    if (!editText.getText().toString().equals("")) {
                        if (!editText.getText().toString().equals(getScore(real_position))) {
                            if (comes_from_verify)
                            {
                                colorToSet = getResources().getColor(R.color.yellow);
                            }
                        }
                    }

                    GradientDrawable doActionUp = new GradientDrawable();
                    doActionUp.setStroke(1, getResources().getColor(R.color.match_play_gray));
                    doActionUp.setColor(Color.argb(7, Color.red(leagueColor), Color.green(leagueColor), Color.blue(leagueColor)));

                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(colorToSet);

                    // A focused box gets a 4-pixel border. On losing focus, the border returns to
                    // 1 pixel and the score cell takes either the yellow fill or the light league
                    // tint.
                    if (hasFocus) {
                        gradientDrawable.setStroke(4, getResources().getColor(R.color.match_play_gray));
                        editText.setBackground(gradientDrawable);

                    } else {
                        gradientDrawable.setStroke(1, getResources().getColor(R.color.match_play_gray));
                        gradientDrawable.setColor(colorToSet);
                        if (textView != null)
                            if(colorToSet == -1)
                              textView.setBackground(doActionUp);
                            else  textView.setBackground(gradientDrawable);
                    }
                    editText.setBackground(gradientDrawable);
                }
            });

            // Keeps the half totals running: beforeTextChanged subtracts the old value and
            // afterTextChanged adds the new one, with X counting as 1. For example, 1 becoming 13
            // subtracts 1 and then adds 13.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if(!s.toString().equals("")) {
                        String substring;
                        if(s.toString().contains("X"))
                        {
                            if(s.toString().equals("X"))
                                substring = "1";
                            else
                                substring = s.toString().replace("X", "");
                        }
                        else substring = s.toString();

                        if(first) {
                           mTotalVerificationOut-=Integer.parseInt(substring);
                        }
                        else {
                            mTotalVerificationIn-=Integer.parseInt(substring);
                        }
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {

                    // Keeps the cursor at the end of the text after keypad edits and deletions.
                    editText.setSelection(editText.getText().length()); //in case of deleting a number

                    if(!s.toString().equals("")) {
                        String substring;

                        if(s.toString().contains("X"))
                        {
                            if(s.toString().equals("X"))
                                substring = "1";
                            else
                                substring = s.toString().replace("X", "");
                        }
                        else substring = s.toString();

                        if(!substring.equals("")) {
                            if (first) {
                                mTotalVerificationOut+=Integer.parseInt(substring);
                            }
                            else {
                                mTotalVerificationIn+=Integer.parseInt(substring);
                            }
                        }
                    }

                    // Moves on to the next enabled hole once canRequestFocus reports the value as
                    // complete.
                    if (!s.toString().equals("") && canRequestFocus(s.toString())){
                        focusOnNextHole(position, first);
                    }

                    // getVerificationTotalScore recomputes both half totals from all boxes, so the
                    // cells below show full sums. The banner follows the same rules as in
                    // loadFoursome and is cleared when there is nothing to show.
                    String verificationTotalScores = getVerificationTotalScore();
                    if (!display_existing_scores.equals("true")) {

                        if (!verificationTotalScores.equals("0")) {
                            totalScores.setText(("Total Score: " + verificationTotalScores + " "));
                        } else totalScores.setText("");

                    } else {
                        if (verificationTotalScores.equals("0")) {
                            if (!mTotalScore.equals("0"))
                                totalScores.setText("Total Score: " + mTotalScore);
                            else totalScores.setText("");
                        }
                        else
                            totalScores.setText("Total Score: " + mTotalScore + " | Verification Total Score: " + verificationTotalScores);

                    }

                    //out verification
                    TextView cell;

                    // The Out and In cells are left untouched when flag entry 1 or 17 is disabled;
                    // column 11 always gets the overall sum.
                    cell = ((TextView) verifyLinearLayout.getChildAt(10));
                    if (!scoring_regime_array[1].equals("disabled")) {
                        cell.setText("" + mTotalVerificationOut);
                    }

                    //in verification
                    cell = ((TextView) secondVerifyLinearLayout.getChildAt(10));
                    if (!scoring_regime_array[17].equals("disabled")) {
                        cell.setText("" + mTotalVerificationIn);
                    }

                    mTotalVerification = mTotalVerificationIn + mTotalVerificationOut;
                    TextView cell4 = (TextView) secondVerifyLinearLayout.getChildAt(11);
                    cell4.setText(""+mTotalVerification);
                }
            });

            if(type.equals("Verify")) {
                if (position != 0)
                    return editText;
                else return textView;
            }
            return textView;
        }
    }
}
