/*
 * Shows one hole of a match-play scoring station and lets the user key in each player's score for
 * one foursome on a keypad. onCreate reads the station range and flags from the intent, sorts the
 * cached player list by pace of play and wires the views. The scorecard cursor then reaches
 * HoleAdapter, which builds Foursome and Player objects, and onLoadFinished picks the hole and
 * adds player rows. Typed scores live as encoded strings in currentHoleScores beside
 * originalHoleScores; saving writes them into FoursomeHandler's cached lists and starts a service
 * task. Service results drive the preloader, the offline queue, the rotating match-status panel
 * and the move to another hole, which restarts this activity with its state in extras.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;


import org.koin.java.KoinJavaComponent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.input.InputUtils;
import app.util2.QueryStringBuilder;



import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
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
import android.view.MenuInflater;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.alrilio.android.leaguegenius.R;
import com.google.gson.Gson;
import com.alrilio.android.leaguegenius.client.FoursomeHandler;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.model.MatchplayStatus;
import com.alrilio.android.leaguegenius.model.RequestType;
import com.alrilio.android.leaguegenius.model.ScoringStationRange;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.GeniusModel.Foursome;
import com.alrilio.android.leaguegenius.provider.GeniusModel.Player;
import com.alrilio.android.leaguegenius.provider.GeniusModel.Round;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.WebActivity;
import com.alrilio.android.leaguegenius.utils.NextHoleHelper;
import com.alrilio.android.leaguegenius.viewmodel.ScoringStationsViewModel;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Implements the loader callbacks so the round's scorecard cursor arrives in onLoadFinished;
 * navigating between holes never reuses an instance, it always finishes this one and starts a
 * fresh one with extras.
 */
public class EnterScoresMatchPlayScoringStationActivity extends GeniusActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Returned from getServiceClientTag to the base activity, which uses it when service task
     * results are handed back to onServiceResult.
     */
    private static final String SERVICE_CLIENT_TAG = "scorecard";
    public static final String EXTRA_ROUND_ID = "com.golfgenius.android.leaguegenius.extra.round_id";
    /**
     * Index into mPlayersArray carried from hole to hole; when the extra is absent (read as -1)
     * onCreate computes it instead.
     */
    public static final String EXTRA_NEXT_PLAYER_NUMBER =
            "next_player_number";
    private String mRoundId;
    private String mCurrentFoursomeId;
    /**
     * The field holds the same list object as FoursomeHandler.mFoursomesValues, so reads here see
     * the shared cache and the later last_hole_mobile update in saveScores is visible to every
     * other screen using that list.
     */
    private final List<ContentValues> mFoursomesValuesArray =
            FoursomeHandler.mFoursomesValues;
    /**
     * Same shared object as FoursomeHandler.mPlayersValues; the pace-of-play sort in onCreate
     * reorders the shared list itself, and saveScores and updateAsDQ write into its entries.
     */
    private final List<ContentValues> mPlayersArray =
            FoursomeHandler.mPlayersValues;
    private static final String PLAYER_FOURSOME_ID_TAG =
            "player_foursome_id";
    /**
     * Players of the current foursome as built by HoleAdapter, without those that carry a
     * disposition; row position i, currentHoleScores index i and originalHoleScores index i all
     * refer to the same player.
     */
    private List<Player> playersList;
    public int shotgunHole;
    public int holesNo;
    private int from;
    private int to;
    /**
     * Index of the first cached player whose foursome id is the current foursome; it is also used
     * to re-read the foursome id at the end of loadCurrentHole.
     */
    public int currentPlayerNo;
    /**
     * Text buffer built by the keypad listener; the text watcher empties it whenever focus has
     * moved to another field or a score is complete.
     */
    private String value = "";
    private TextView next;
    private TextView prev;
    private TextView next2;
    private TextView prev2;
    private TextView backArrow;
    /**
     * One-based hole number shown on screen, kept inside the station range by loadCurrentHole.
     */
    private int currentHole;
    private TextView currentParYds;
    private TextView currentHoleTextView;
    private TextView leftName;
    private TextView rightName;
    private TextView score;
    private TextView hiddenScore;
    private TextView thru;
    private TextView hiddenThru;
    private LinearLayout scoreBox;
    private LinearLayout hiddenScoreBox;
    private LinearLayout loadingDotsLayout;
    private LinearLayout hiddenLoadingDotsLayout;
    private GifImageView gifImageView;
    private GifImageView hiddenGifImageView;
    private LinearLayout keyboardLayout;
    private LinearLayout hideLinearLayout;
    private LinearLayout listLinearLayout;
    private ScrollView listScrollView;
    private LinearLayout verifyScoresView;
    private LinearLayout rotatingLeaderboard;
    private Button cancelVerifyScores;
    private Button sendScores;
    private Button btnClearScores;
    private Button btnVerifyScores;
    private HoleAdapter mAdapter;
    /**
     * True while every current score equals its original; onBackPressed, onBackClick and
     * openResultsOrWarn recompute it, and any keystroke in a score field sets it false.
     */
    private boolean scoresFromServer = true;
    /**
     * Index of the match status on the rotating panel; -1 means none yet, and the flip handler
     * increments before loading, so the first flip shows index 0.
     */
    int currentMatchStatusDisplayed = -1;
    /**
     * Raw JSON array text of match statuses, from the intent at first and later from the service
     * reply; it is forwarded to the next hole so the panel can show at once.
     */
    private String matchStatusesResponse;
    /**
     * Whether the end-of-match dialog may appear; once it is false it is passed on as a
     * "do_not_show" extra so later holes stay quiet.
     */
    private boolean showEndOfMatchPopUp;
    private LinearLayout headerSS;
    private TextView resultsBtn;
    private String results_text;
    private String hole_text;
    private String mDistanceUnitsAbv;
    /**
     * Stays 0 until setLeagueColor finds all three stored colour parts; row backgrounds and tints
     * are derived from it.
     */
    int leagueColor;
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    /**
     * Becomes true when saveScores sends the hole; navigation then skips the slide animation and
     * the unsaved-scores warning, and no match-status request flag is passed on.
     */
    private boolean saveScoresStart = false;
    /**
     * One string per player in playersList order: "-1" means empty, "-2" means a bare X, a value
     * below -2 encodes X followed by a number (X5 is stored as "-105"), and anything else is the
     * typed number.
     */
    private ArrayList<String> currentHoleScores;
    private ArrayList<String> originalHoleScores;
    private ScoringStationRange scoringStationRange;
    /**
     * JSON strings describing station ranges, handed on unchanged between holes;
     * shouldMoveToExtraHoles parses one of them with Gson.
     */
    private ArrayList<String> scoring_ranges_array;
    private boolean displayExtraHoles;
    /**
     * Focused view seen by the previous text change; comparing it with the current focus tells the
     * watcher that the user moved to another field.
     */
    private View currentFocus;
    /**
     * Set by the keypad's C key so the following text change keeps focus on the same row instead
     * of jumping to the next empty one.
     */
    private boolean sourceBtnIsC = false;
    private boolean canEdit;
    /**
     * Created at most once, when more than one match status exists; it clicks the panel every 5
     * seconds until onDestroy removes its callbacks.
     */
    private Handler rotationHandler;
    /**
     * Set after a save reply so that the following match-status reply either offers extra holes or
     * moves to the next hole.
     */
    private boolean handleMatchStatus;
    /**
     * Per-player score strings split out by createUpdateScoresRequest; saveScores calls that
     * method first and then reads this array.
     */
    private String[] scoresString;
    private List<MatchplayStatus> matchplayStatuses = new ArrayList<>();
    /**
     * Set by the text watcher once a complete score was typed; afterTextChanged then moves focus
     * to the next empty field.
     */
    private boolean focusOnNextHole;
    /**
     * Player id to disposition, taken from the cached player values; HoleAdapter lets these
     * override the cursor so those players are left out.
     */
    private final HashMap<String, String> disqualifiedMap = new HashMap<>();

    public static final String ACTION_GO_TO_RESULTS = "go_to_results";
    public static final String ACTION_NEXT = "next";
    public static final String ACTION_PREV = "prev";
    public static final String ACTION_EXIT_ACTIVITY = "exit";
    private ScoringStationsViewModel scoringStationsViewModel;
    /**
     * Guards onLoadFinished so only the first cursor is processed; later reloads would otherwise
     * rebuild the rows and drop what the user typed.
     */
    private boolean hasLoadData = false;

    /**
     * Only non-null dispositions are recorded, so a player with no disposition in the cache keeps
     * whatever the cursor says.
     */
    private void composeDisqualifiedList() {
        for (ContentValues values : mPlayersArray) {
            String dis = values.getAsString("disposition");
            if (dis != null) {
                disqualifiedMap.put(
                        values.getAsString("player_id"), dis);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The masked screen-size bits compare as ordered constants, so large and extra-large
        // screens both count as tablets; phones are locked to portrait before super.onCreate so
        // the window starts in that orientation.
        boolean isTablet = (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (!isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);

        try {
            // Crash reports get the league id and name only under one specific package name; any
            // exception from the crash library is swallowed so it cannot stop the screen from
            // opening.
            if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                FirebaseCrashlytics.getInstance().setCustomKey("league_id", GeniusActivity.mLeagueId);
                FirebaseCrashlytics.getInstance().setCustomKey("league_name", GeniusActivity.mLeagueName);
            }
        } catch (Exception e){}

        // The view model comes from the Koin container; it is used only to queue scores that could
        // not be sent.
        scoringStationsViewModel = (ScoringStationsViewModel) KoinJavaComponent.get(ScoringStationsViewModel.class);

        //UI setup
        setStatusBar(R.color.status_bar, true);

        //compose list of disqualified players
        composeDisqualifiedList();
        results_text = TranslationsStringsProvider.INSTANCE.getString("results", this);
        hole_text = TranslationsStringsProvider.INSTANCE.getString("hole", this);
        mDistanceUnitsAbv = LoginActivity.getDistanceUnits(this, true);

        // The station range is required: every later step reads getFrom and getTo from it,
        // starting with holesNo below.
        scoringStationRange = (ScoringStationRange) getIntent().getSerializableExtra("scoringStation");

        // A failure reading this extra is logged and the field stays null; shouldMoveToExtraHoles
        // is the only reader.
        try {
            scoring_ranges_array = getIntent().getStringArrayListExtra("scoring_ranges_array");
        } catch (Exception e) {
            e.printStackTrace();
        }
        displayExtraHoles = getIntent().getBooleanExtra("display_extra_holes", false);

        // Maps each foursome id to its pace-of-play numbers, one per hole index, for the sort
        // below.
        final HashMap<String, int[]> poperPlay = new HashMap<>();

        //parse pace of play per foursome
        for (int i = 0; i < mFoursomesValuesArray.size(); i++) {
            int[] popArray = null;
            // Foursomes with an empty pace string get no entry. Each comma part is parsed into a
            // 70-slot array and unfilled slots stay 0, so "5,12,19" yields 5, 12, 19 and then
            // zeros.
            if (!mFoursomesValuesArray.get(i).get("pace_of_play").toString().isEmpty()) {
                popArray = new int[70];
                String[] din = String.valueOf(mFoursomesValuesArray.get(i).get("pace_of_play")).split(",");
                for (int j=0; j<din.length; j++) {
                    popArray[j] = Integer.parseInt(din[j]);
                }
                poperPlay.put(String.valueOf(mFoursomesValuesArray.get(i).get("foursome_id")), popArray);
            }
        }

        //sort players by the pace of play of their foursome at the station's last hole
        if(!poperPlay.isEmpty()) {
            // Orders the shared player list by the foursome's pace value at index to − 1, the
            // station's last hole; for a station ending at hole 9 that is index 8. A player whose
            // foursome has no pace entry compares as 0, so such players come first when the others
            // are positive.
            mPlayersArray.sort((o1, o2) -> {
                int a1 = scoringStationRange.getTo() - 1;
                int[] p1 = poperPlay.get(String.valueOf(o1.get(PLAYER_FOURSOME_ID_TAG)));
                int[] p2 = poperPlay.get(String.valueOf(o2.get(PLAYER_FOURSOME_ID_TAG)));
                return (p1 == null ? 0 : p1[a1]) - (p2 == null ? 0 : p2[a1]);
            });
        }
        //setup UI
        setContentView(R.layout.fragment_enter_scores_match_play_scoring_station);
        // The transparent window background lets the layout's own colours show, and the soft
        // keyboard is kept hidden because scores come only from the on-screen keypad.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );
        // The action bar is set up and then hidden; the title shown is the TextView inside the
        // layout.
        actionBar.hide();
        TextView actionBarTitle = findViewById(R.id.action_bar_title);
        Typeface billyBold = ResourcesCompat.getFont(this, R.font.billy_font_bold );
        actionBarTitle.setTypeface(billyBold);
        actionBarTitle.setText( TranslationsStringsProvider.INSTANCE.getString("edit_score_title", this) );

        hideLinearLayout = findViewById(R.id.linearLayoutHide);
        listLinearLayout = findViewById(R.id.list);

        listScrollView = findViewById(R.id.scrollView);

        ((RelativeLayout)findViewById(R.id.contentContainer)).setBackgroundColor(Color.rgb(243, 243, 243));
        listLinearLayout.setBackgroundColor(Color.rgb(243, 243, 243));

        mCurrentFoursomeId = getIntent().getStringExtra("com.golfgenius.android.leaguegenius.extra.foursome_id");
        mRoundId = getIntent().getStringExtra(EXTRA_ROUND_ID);
        // The extra is compared as a string, matching showSsEnterScoresActivity and
        // restartWithScores, which pass String.valueOf(canEdit); it must be present when the
        // screen starts.
        canEdit = getIntent().getSerializableExtra("can_edit").equals("true");
        // Inclusive hole count, so a station from hole 10 to hole 18 gives 9.
        holesNo = scoringStationRange.getTo() - scoringStationRange.getFrom() + 1;
        from = scoringStationRange.getFrom();
        to = scoringStationRange.getTo();
        // Defaults to true; restartWithScores passes false because it brings back edited scores.
        scoresFromServer = getIntent().getBooleanExtra("scoresFromServer", true);
        currentHoleTextView = findViewById(R.id.currentHole);
        currentParYds = findViewById(R.id.currentParYds);

        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        next2 = findViewById(R.id.next2);
        prev2 = findViewById(R.id.prev2);

        //keyboard
        keyboardLayout = findViewById(R.id.keyboard);

        //verifyScoresView
        verifyScoresView = findViewById(R.id.verifyScoresView);
        verifyScoresMsg = findViewById(R.id.verifyScoresMsg);
        cancelVerifyScores = findViewById(R.id.cancelVerifyScores);
        sendScores = findViewById(R.id.sendScores);

        //setTexts
        leftName = findViewById(R.id.leftName);
        rightName = findViewById(R.id.rightName);

        score = findViewById(R.id.score);
        hiddenScore = findViewById(R.id.hiddenScore);

        thru = findViewById(R.id.thru);
        // Both thru labels stay invisible until onLoadFinished or the first flip has something to
        // show.
        thru.setVisibility(View.INVISIBLE);

        hiddenThru = findViewById(R.id.hiddenThru);
        hiddenThru.setVisibility(View.INVISIBLE);

        scoreBox = findViewById(R.id.scoreBox);

        hiddenScoreBox = findViewById(R.id.hiddenScoreBox);

        rotatingLeaderboard = findViewById(R.id.rotatingLeaderboard);
        // The panel is also clicked from code by the rotation timer, and performClick would
        // otherwise play a click sound on each rotation.
        rotatingLeaderboard.setSoundEffectsEnabled(false);

        //header
        headerSS = findViewById(R.id.headerSS);
        //footer
        resultsBtn = findViewById(R.id.resultsBtn);
        backArrow = findViewById(R.id.backArrow);

        //preloader
        loadingDotsLayout = findViewById(R.id.loadingDotsLayout);
        // Both preloaders start hidden; service result code 3 shows them and the status reply or
        // the failed-send dialog hides them again.
        loadingDotsLayout.setVisibility(View.INVISIBLE);

        hiddenLoadingDotsLayout = findViewById(R.id.hiddenLoadingDotsLayout);
        hiddenLoadingDotsLayout.setVisibility(View.INVISIBLE);

        try {
            GifDrawable gifAnimationDrawable =
                    new GifDrawable(getResources(), R.drawable.preloader);

            gifAnimationDrawable.addAnimationListener(new MatchPlayIndexCallback(gifAnimationDrawable, 2));

            gifImageView = findViewById(R.id.loadingDots);
            hiddenGifImageView = findViewById(R.id.hiddenLoadingDots);

            // Phones put the GIF in the visible score box's loader and large screens in the hidden
            // box's loader, the same split that decides which score box is shown later; any
            // failure creating the drawable leaves both image views empty.
            if ((getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
                gifImageView.setImageDrawable(gifAnimationDrawable);
            } else {
                hiddenGifImageView.setImageDrawable(gifAnimationDrawable);
            }
        } catch (Exception e) {}

        //fonts
        Typeface fontRegular = ResourcesCompat.getFont(this, R.font.lato_font);
        resultsBtn.setTypeface(fontRegular);
        currentHoleTextView.setTypeface(fontRegular);
        currentParYds.setTypeface(fontRegular);
        next.setTypeface(fontRegular);
        prev.setTypeface(fontRegular);
        cancelVerifyScores.setTypeface(fontRegular);
        sendScores.setTypeface(fontRegular);

        leftName.setTypeface(billyBold);
        rightName.setTypeface(billyBold);

        //actions
        //on touch events
        backArrow.setOnTouchListener(getOnTouchListenerEffect(ACTION_EXIT_ACTIVITY));
        // These touch listeners only recolour the pressed control and return false, so the click
        // listeners set elsewhere still fire.
        prev.setOnTouchListener(getOnTouchListenerEffect(ACTION_PREV));
        next.setOnTouchListener(getOnTouchListenerEffect(ACTION_NEXT));

        resultsBtn.setOnTouchListener(getOnTouchListenerEffect(ACTION_GO_TO_RESULTS));

        resultsBtn.setText(TranslationsStringsProvider.INSTANCE.getString( "results", this ));
        cancelVerifyScores.setText(TranslationsStringsProvider.INSTANCE.getString( "cancel", this ));
        sendScores.setText(TranslationsStringsProvider.INSTANCE.getString( "save_scores", this ));
        // The back arrow asks about unsaved scores before leaving, the same check onBackPressed
        // makes when the keypad and verify panel are closed.
        backArrow.setOnClickListener(v -> onBackClick(this, v));

        // flip to the next match status
        rotatingLeaderboard.setOnClickListener(v -> {
            // With no statuses the click does nothing. Otherwise the panel turns from 360 to 270
            // degrees in 150 ms, the index advances and wraps, the new status is drawn, and the
            // panel turns back from 90 to 0 degrees.
            if (matchplayStatuses.size() > 0) {
                ObjectAnimator flipOut = ObjectAnimator.ofFloat(rotatingLeaderboard, "rotationX", 360f, 270f);
                flipOut.setDuration(150);
                flipOut.setInterpolator(new AccelerateDecelerateInterpolator());
                flipOut.start();
                flipOut.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Wrap-around: with three statuses and index 2 shown, the index is reset
                        // to -1 so the increment below loads index 0.
                        if (currentMatchStatusDisplayed == matchplayStatuses.size() - 1) {
                            currentMatchStatusDisplayed = -1;
                        }
                        loadMatchStatus(++currentMatchStatusDisplayed);
                        ObjectAnimator flipIn = ObjectAnimator.ofFloat(rotatingLeaderboard, "rotationX", 90f, 0f);
                        flipIn.setDuration(150);
                        flipIn.setInterpolator(new AccelerateDecelerateInterpolator());
                        flipIn.start();
                        // Both thru labels become visible after any flip, which covers the case
                        // where onCreate hid them.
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
            }
        });

        resultsBtn.setOnClickListener(v -> openResultsOrWarn(this, v));

        // Must run before setLeagueColor in onLoadFinished, which colours btnClearScores and
        // btnVerifyScores, fields assigned only here.
        InitKeyboard();

        // The adapter has to exist before the loader starts, because onLoadFinished hands the
        // cursor straight to it.
        mAdapter = new HoleAdapter(this);

        // -1 marks a missing extra, which happens on the first entry; the computed number is the
        // first cached player of this foursome, and later holes receive it as an extra.
        if (getIntent().getIntExtra(EXTRA_NEXT_PLAYER_NUMBER, -1) == -1) {
            //compute player number
            currentPlayerNo = computePlayerNumber(mCurrentFoursomeId, mPlayersArray);
        } else {
            currentPlayerNo = getIntent().getIntExtra(EXTRA_NEXT_PLAYER_NUMBER, -1);
        }

        // Large screens show the hidden score box from the start; loadMatchStatus may switch boxes
        // again for each status.
        if ((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            scoreBox.setVisibility(View.GONE);
            hiddenScoreBox.setVisibility(View.VISIBLE);
        }

        // Loader id 0 with no arguments; the cursor comes back in onLoadFinished on the main
        // thread.
        LoaderManager.getInstance(this).initLoader(0, null, this);

    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loads every scorecard row of the round with the projection defined by
        // FoursomeListScoringStationsActivity, ordered by foursome row id and then position so
        // each foursome's players arrive in position order.
        return new CursorLoader(this, Round.buildRoundScorecardsUri(mRoundId),
                FoursomeListScoringStationsActivity.ScoreQuery.PROJECTION, null, null,
                "foursome._id, position");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // Later cursors are ignored so a reload cannot rebuild the rows and lose scores being
        // typed.
        if (hasLoadData) return;
        mAdapter.changeCursor(data);
        hasLoadData = true;
        // Order matters inside this block: the adapter fills mFoursomes, playersList is taken from
        // it, loadCurrentHole writes cached scores into those players, and computeScoresForPlayers
        // then replaces each matched player's score array with the cached one.
        if (mFoursomesValuesArray != null) {
            //remove all views
            listLinearLayout.removeAllViews();
            //load foursomes
            List<Foursome> foursomes = mAdapter.mFoursomes;

            //get current foursome
            playersList = getPlayers(foursomes);

            //load current hole
            loadCurrentHole(foursomes);
            //compute player scores
            computeScoresForPlayers(playersList);

            // Both lists come back only when this screen was restarted by verify-cancel or clear;
            // on a normal entry they are absent and built below.
            currentHoleScores = getIntent().getStringArrayListExtra("currentHoleScores");
            originalHoleScores = getIntent().getStringArrayListExtra("originalHoleScores");

            // Built from the players' score arrays after shifting the hole number: holes 19 to 36
            // add 3 and higher holes add 6, so hole 20 reads index 22. createUpdateScoresRequest
            // and saveScores apply the same shift.
            if ((currentHoleScores == null) || (originalHoleScores == null)) {
                //if first time entering load scores from current hole
                //compute current hole scores
                if (currentHole>18 && currentHole<37) {
                    currentHoleScores = getCurrentHoleScores(currentHole+3);
                    originalHoleScores = getCurrentHoleScores(currentHole+3);
                } else if (currentHole>36) {
                    currentHoleScores = getCurrentHoleScores(currentHole+6);
                    originalHoleScores = getCurrentHoleScores(currentHole+6);
                } else {
                    currentHoleScores = getCurrentHoleScores(currentHole);
                    originalHoleScores = getCurrentHoleScores(currentHole);
                }
            }

            // Parks focus on a non-input layout so no score field is focused until
            // focusOnFirstEmptyHole runs.
            hideLinearLayout.requestFocus();

            // The click listeners are attached only here, after the hole is known, so the
            // navigation buttons do nothing before the first cursor.
            next.setOnClickListener(new MatchPlayViewClickListener(this, 1));
            prev.setOnClickListener(new MatchPlayViewClickListener(this, 0));

            // Called before any row is built, since getView reads leagueColor for row backgrounds
            // and tints.
            setLeagueColor();

            // When every listed player already has a score on this hole the keypad starts hidden;
            // touching a score field shows it again.
            if (allScoresAreSet()) {
                keyboardLayout.setVisibility(View.GONE);
            }

            int showPosition = 0;
            //one call more than there are players; loadFoursome skips positions past the count
            for (int i = 0; i <= playersList.size(); i++) {
                loadFoursome(showPosition);
                showPosition++;
            }

        }

        // The 300 ms delay gives the new rows time to lay out before measuring them and scrolling;
        // "init" makes a screen with no empty field scroll back to the top.
        new Handler().postDelayed(() -> {
            //each new textView
            focusOnFirstEmptyHole(0, "init");
        }, 300);

        // Shown here even before statuses arrive, so the thru labels appear with whatever text
        // they hold.
        thru.setVisibility(View.VISIBLE);
        hiddenThru.setVisibility(View.VISIBLE);

        // Present when arriving from another hole; setUpRotatingLeaderboard then shows the cached
        // statuses at once while getMatchStatus asks the service for fresh ones.
        matchStatusesResponse = getIntent().getStringExtra("match_statuses");

        //matchplay start
        setUpRotatingLeaderboard();
        // The reply comes back through onServiceResult with result code 4 and a "match_statuses"
        // string.
        getMatchStatus();
    }

    /**
     * The argument is a row index into playersList; positions at or past the player count are
     * skipped, which is why the caller's extra iteration adds nothing.
     */
    public void loadFoursome(int foursomePosition) {
        if (mAdapter.getCount() > foursomePosition) {
            View foursomeHole = mAdapter.getView(foursomePosition);
            listLinearLayout.addView(foursomeHole);
        }
    }

    /**
     * Looks only at index currentHole − 1 of each player's scores, where -1 means no score yet.
     */
    private boolean allScoresAreSet() {
        for (int i=0; i< playersList.size(); i++) {
            if (playersList.get(i).scores[currentHole-1] ==-1 ) return false;
        }
        return true;
    }

    /**
     * Returns zero-based hole indices i with from ≤ i < to at which at least one player's scoring
     * regime says "editable". Players without a regime array are skipped; with from 0 and to 18
     * the result holds at most 18 indices.
     */
    public static List<Integer> computeAvailableHoles(List<Player> players, int from, int to) {
        ArrayList<Integer> availableHoles = new ArrayList<Integer>();
        int i;
        boolean hasEditable;
        for (i = from; i < to; i++) {
            hasEditable = false;
            for (Player player : players) {
                if (player.scoring_regime_array != null) {
                    String editable = player.scoring_regime_array[i];
                    if (editable != null) {
                        if (editable.equals("editable")) {
                            hasEditable = true;
                        }
                    }
                }
            }
            // A hole is added once however many players can edit it, so the result has no
            // duplicates and stays in ascending order.
            if (hasEditable)
                availableHoles.add(i);
        }
        return availableHoles;
    }

    /**
     * Returns the index of the first entry whose foursome id equals foursomeId, or 0 when none
     * matches, so an unknown foursome falls back to the first cached player.
     */
    private int computePlayerNumber(String foursomeId, List<ContentValues> source) {
        for (int i = 0; i < source.size(); i++) {
            ContentValues foursomeValue = source.get(i);
            if (foursomeValue.get(PLAYER_FOURSOME_ID_TAG).equals(foursomeId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * For each listed player, finds the cached row with the same player id and replaces that
     * player's whole score array with the parsed comma list from the cache; players with no cached
     * row keep their cursor scores.
     */
    private void computeScoresForPlayers(List<Player> players) {
        for (int i = 0; i < players.size(); i++) {
            for (int j = 0; j < mPlayersArray.size(); j++) {
                if (String.valueOf(players.get(i).playerId).equals(mPlayersArray.get(j).get("player_id").toString())) {
                    // Every part must be an integer; a non-numeric part throws
                    // NumberFormatException here, unlike unpackIntegerHash, which leaves such
                    // parts at 0.
                    String[] scoreParts = mPlayersArray.get(j).get("scores").toString().split(",");
                    int[] scores = new int[scoreParts.length];
                    for (int k = 0; k < scoreParts.length; k++) {
                        scores[k] = Integer.parseInt(scoreParts[k]);
                    }
                    players.get(i).scores = scores;
                    break;
                }
            }
        }
    }

    /**
     * Returns the player list of the foursome whose id equals mCurrentFoursomeId, or null when the
     * cursor held no such foursome.
     */
    private List<Player> getPlayers(List<Foursome> foursomes) {
        for (int i = 0; i<foursomes.size(); i++) {
            Foursome foursome = foursomes.get(i);
            if (foursome.foursomeId.equals(mCurrentFoursomeId)) {
                return foursome.players;
            }
        }
        return null;
    }

    /**
     * Linear search by id; returns null when no foursome matches.
     */
    private Foursome getFoursome(String foursomeId, List<Foursome> foursomes) {
        for (int i = 0; i<foursomes.size(); i++) {
            if (foursomes.get(i).foursomeId.equals(foursomeId)) {
                return foursomes.get(i);
            }
        }
        return null;
    }

    /**
     * The parameter is a one-based index into each player's scores and hides the field of the same
     * name; callers pass the already shifted hole number.
     */
    private ArrayList<String> getCurrentHoleScores(int currentHole){
        ArrayList<String> scores = new ArrayList<>();
        for (int i = 0; i< playersList.size(); i++) {
            scores.add(String.valueOf(playersList.get(i).scores[currentHole-1]));
        }
        return scores;
    }

    /**
     * Chooses the hole to show: the "lastHole" extra when present, otherwise a recomputed next
     * hole, clamped to the station range. It also refreshes playersList scores from the cache and
     * updates the hole labels through computeHoles.
     */
    private void loadCurrentHole(List<Foursome> foursomes) {
        Foursome currentFoursome = null;
        for (int i = 0; i < foursomes.size(); i++) {
            if (foursomes.get(i).foursomeId.equals(mCurrentFoursomeId)) {
                // The shotgun hole stored here is what shouldMoveToExtraHoles later compares
                // against.
                shotgunHole = foursomes.get(i).shotgun_hole;
                currentFoursome = foursomes.get(i);
                break;
            }
        }

        // Builds a Foursome from the cached values holding last_hole_mobile and shotgun_hole;
        // saveScores rewrites last_hole_mobile so the next recompute starts from the last saved
        // hole.
        Foursome storedFoursome = null;
        List<ContentValues> foursomes2 = FoursomeHandler.mFoursomesValues;
        for (int i=0; i<foursomes2.size(); i++) {
            ContentValues foursomeValues = foursomes2.get(i);
            if (foursomeValues.get("foursome_id").equals(mCurrentFoursomeId)) {
                storedFoursome = new Foursome((Integer) foursomeValues.get("last_hole_mobile"),
                        (Integer) foursomeValues.get("shotgun_hole"));
                break;
            }
        }

        // NextHoleHelper takes the players as an array, so the list is copied element by element.
        Player[] playerss = new Player[currentFoursome.players.size()];
        for (int i = 0; i < currentFoursome.players.size(); i++) {
            playerss[i] = currentFoursome.players.get(i);
        }

        // -1 means no "lastHole" extra, which is the case on a first entry from the foursome list.
        currentHole = this.getIntent().getIntExtra("lastHole", -1);

        boolean fromExtra = false;
        // The helper gets the editable hole indices of holes 0 to 17 plus the cached last hole and
        // shotgun hole; one is added to its result to get the hole number.
        if (currentHole == -1) {
            currentHole = NextHoleHelper.recomputeCurrentHole(computeAvailableHoles(currentFoursome.players, 0, 18), storedFoursome.last_hole_mobile, storedFoursome.shotgun_hole, playerss) + 1;

        }

        // A hole past the station end wraps to its first hole and sets fromExtra, so the scan
        // below can jump to the first hole that still lacks a score; with a range of 10 to 18,
        // hole 19 becomes 10.
        if (currentHole > scoringStationRange.getTo()) {
            currentHole = scoringStationRange.getFrom();
            fromExtra = true;
        }
        // A hole before the station start is raised to the first hole, without the jump that
        // fromExtra allows.
        if (currentHole < scoringStationRange.getFrom()) {
            currentHole = scoringStationRange.getFrom();
        }

        //refresh the players' scores from the cached player values of this foursome
        List<ContentValues> playerValuesList = FoursomeHandler.mPlayersValues;
        // Counts cached rows of this foursome, so the search stops once as many rows as listed
        // players have been seen.
        int foundPlayers = 0;
        for (int i = 0; i < playerValuesList.size() && foundPlayers != playersList.size(); i++) {
            ContentValues playerValues = playerValuesList.get(i);
            if (playerValues.get(PLAYER_FOURSOME_ID_TAG).equals(mCurrentFoursomeId)) {
                foundPlayers++;
                for (int p = 0; p < playersList.size(); p++) {
                    if (playersList.get(p).playerId.equals(playerValues.getAsString("player_id"))) {
                        String[] storedScores = playerValues.get("scores").toString().split(",");
                        for (int s = 0; s < storedScores.length; s++) {
                            playersList.get(p).scores[s] = Integer.parseInt(storedScores[s]);
                        }
                        break;
                    }
                }
            }
        }

        // Scans holes from the first up to, not including, the last, and stops at the first hole
        // where any player has -1; with a range of 10 to 18 and hole 12 empty for one player, the
        // scan ends there.
        boolean allScoresAreSet = true;
        boolean go = true;
        int holeNo = from;
        while ((holeNo < to) && (go)) {
            for (int u = 0; u < playersList.size(); u++) {
                if (playersList.get(u).scores[holeNo - 1] == -1) {
                    allScoresAreSet = false;
                    go = false;
                    // Only a wrapped hole jumps to the first incomplete one; a hole chosen from
                    // the extra or the helper stays as it was.
                    if (fromExtra) {
                        currentHole = holeNo;
                    }
                    break;
                }
            }
            holeNo++;
        }

        //if all scores are set
        if (allScoresAreSet) {
            //if this is not an init
            if (this.getIntent().getIntExtra("lastHole", -1) == -1) {
                // Only on a first entry (no "lastHole" extra) is a fully scored station opened at
                // its last hole; explicit navigation keeps the requested hole.
                currentHole = to; // set to last hole if all scores are set
            }
        }

        // Rewrites the centre, previous and next labels for the chosen hole.
        computeHoles(currentHole);

        // Re-reads the foursome id from the cached player at currentPlayerNo, the row found by
        // computePlayerNumber or passed in as an extra.
        mCurrentFoursomeId = (String) mPlayersArray.get(currentPlayerNo).get(PLAYER_FOURSOME_ID_TAG);

    }

    /**
     * Draws one match status: the two names, the score box text and the colours that show who
     * leads. The index must be valid for matchplayStatuses; an empty list returns after only the
     * thru colour is set.
     */
    private void loadMatchStatus(int matchStatusNumberInArray) {
        int rotatingOption = 1;

        thru.setTextColor(Color.rgb(211, 221, 221));

        // An empty list means no statuses were parsed yet; the names and boxes keep their previous
        // text.
        if (matchplayStatuses.size() == 0) return;

        String leftNameString = matchplayStatuses.get(matchStatusNumberInArray).getLeftName();
        String rightNameString = matchplayStatuses.get(matchStatusNumberInArray).getRightName();

        // Names are split at the first space only, so "Ann Lee Smith" shows "Ann" on one line and
        // "Lee Smith" on the next, while a single word stays on one line.
        String[] leftNames = leftNameString.split(" ", 2);
        String[] rightNames = rightNameString.split(" ", 2);

        if (leftNames.length == 1) { leftName.setText(leftNames[0]);
        } else {
            leftName.setText(leftNames[0] + "\n" + leftNames[1]);
        }

        if (rightNames.length == 1) { rightName.setText(rightNames[0]);
        } else {
            rightName.setText(rightNames[0] + "\n" + rightNames[1]);
        }


        // A thru text longer than 10 characters shrinks both thru labels to size 10, and a score
        // longer than 7 characters shrinks the hidden score to 20; the sizes are never set back
        // within this screen.
        if (matchplayStatuses.get(matchStatusNumberInArray).getThru().length() > 10) {
            thru.setTextSize(10);
            hiddenThru.setTextSize(10);
        }

        //set boxes
        if (matchplayStatuses.get(matchStatusNumberInArray).getScore().equals(TranslationsStringsProvider.INSTANCE.getString("as", this))) {
            // The score is compared with translated strings: the "as" text goes to the visible
            // box, the "won by default" text is shown as the shorter "won" in the hidden box, and
            // any other score goes to the hidden box unchanged.
            score.setText(TranslationsStringsProvider.INSTANCE.getString("as", this));
            thru.setText(matchplayStatuses.get(matchStatusNumberInArray).getThru());
        } else if (matchplayStatuses.get(matchStatusNumberInArray).getScore().equals(TranslationsStringsProvider.INSTANCE.getString("won_by_default", this))) {
            hiddenScore.setText(TranslationsStringsProvider.INSTANCE.getString("won", this));
            hiddenThru.setText(matchplayStatuses.get(matchStatusNumberInArray).getThru());
        } else {
            hiddenScore.setText(matchplayStatuses.get(matchStatusNumberInArray).getScore());
            if (matchplayStatuses.get(matchStatusNumberInArray).getScore().length() > 7) {
                hiddenScore.setTextSize(20);
            }
            hiddenThru.setText(matchplayStatuses.get(matchStatusNumberInArray).getThru());
        }

        // Maps the winning field to a display case: "tie" 0, "draw" 1, "left" 2, "right" 3, and
        // any other value -1, which leaves the styling as it was.
        switch (matchplayStatuses.get(matchStatusNumberInArray).getWinning()) {
            case "tie":
                rotatingOption = 0;
                break;
            case "left":
                rotatingOption = 2;
                break;
            case "right":
                rotatingOption = 3;
                break;
            case "draw":
                rotatingOption = 1;
                break;
            default:
                rotatingOption = -1;
                break;
        }


        // Cases 0 and 1 keep the score in the centre box, which is the hidden box on large screens
        // and the visible one on phones, and they rewrite its text with the raw score. Cases 2 and
        // 3 always use the hidden box with a rounded background on the leading side and fill that
        // side's name with colour.
        switch (rotatingOption) {
            case 0:
                if ((getResources().getConfiguration().screenLayout
                        & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    scoreBox.setVisibility(View.GONE);
                    hiddenScoreBox.setVisibility(View.VISIBLE);
                    hiddenScore.setText(matchplayStatuses.get(matchStatusNumberInArray).getScore());
                    hiddenThru.setText(matchplayStatuses.get(matchStatusNumberInArray).getThru());

                    hiddenScoreBox.setBackgroundColor(getResources().getColor(R.color.match_play_status_left, getTheme()));
                    leftName.setBackgroundColor(Color.WHITE);
                    rightName.setBackgroundColor(Color.WHITE);

                    leftName.setTextColor(getResources().getColor(R.color.match_play_status_right, getTheme()));
                } else {
                    scoreBox.setVisibility(View.VISIBLE);
                    hiddenScoreBox.setVisibility(View.GONE);
                    score.setText(matchplayStatuses.get(matchStatusNumberInArray).getScore());
                    thru.setText(matchplayStatuses.get(matchStatusNumberInArray).getThru());

                    leftName.setBackgroundColor(Color.WHITE);
                    leftName.setTextColor(getResources().getColor(R.color.match_play_status_right, getTheme()));
                    rightName.setBackgroundColor(Color.WHITE);
                }

                rightName.setTextColor(getResources().getColor(R.color.match_play_status_default, getTheme()));

                break;
            case 1:
                if ((getResources().getConfiguration().screenLayout
                        & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    scoreBox.setVisibility(View.GONE);
                    hiddenScoreBox.setVisibility(View.VISIBLE);
                    hiddenScore.setText(matchplayStatuses.get(matchStatusNumberInArray).getScore());
                    hiddenThru.setText(matchplayStatuses.get(matchStatusNumberInArray).getThru());

                    hiddenScoreBox.setBackgroundColor(getResources().getColor(R.color.match_play_status_left, getTheme()));
                } else {
                    scoreBox.setVisibility(View.VISIBLE);
                    hiddenScoreBox.setVisibility(View.GONE);
                    score.setText(matchplayStatuses.get(matchStatusNumberInArray).getScore());
                    scoreBox.setBackgroundColor(getResources().getColor(R.color.match_play_status_left, getTheme()));
                }

                leftName.setBackgroundColor(Color.WHITE);
                rightName.setBackgroundColor(Color.WHITE);

                leftName.setTextColor(getResources().getColor(R.color.match_play_status_right, getTheme()));
                rightName.setTextColor(getResources().getColor(R.color.match_play_status_default, getTheme()));
                break;
            case 2:
                // A leading side always uses the hidden box, also on phones, so the rounded
                // drawable can mark the winning side.
                scoreBox.setVisibility(View.GONE);
                hiddenScoreBox.setVisibility(View.VISIBLE);
                hiddenScoreBox.setBackground(getResources().getDrawable(R.drawable.rounded_match_play_left, getTheme()));

                leftName.setBackgroundColor(getResources().getColor(R.color.match_play_status_right, getTheme()));
                leftName.setTextColor(Color.WHITE);
                rightName.setBackgroundColor(Color.WHITE);
                rightName.setTextColor(getResources().getColor(R.color.match_play_status_default, getTheme()));
                break;
            case 3:
                scoreBox.setVisibility(View.GONE);
                hiddenScoreBox.setVisibility(View.VISIBLE);
                hiddenScoreBox.setBackground(getResources().getDrawable(R.drawable.rounded_match_play_right, getTheme()));

                rightName.setBackgroundColor(getResources().getColor(R.color.match_play_status_default, getTheme()));
                rightName.setTextColor(Color.WHITE);
                leftName.setBackgroundColor(Color.WHITE);
                leftName.setTextColor(getResources().getColor(R.color.match_play_status_right, getTheme()));
                break;
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Empties the adapter's foursome list; playersList keeps the players already taken from
        // it.
        mAdapter.changeCursor(null);
    }

    @Override
    public void onBackPressed() {
        // Only when neither the keypad nor the verify panel is open does back compare scores and
        // leave or warn; in every case the keypad is hidden, so a back press with the keypad open
        // just closes it.
        if ((keyboardLayout.getVisibility() == View.GONE) && (verifyScoresView.getVisibility() == View.GONE)) {
            scoresFromServer = true;
            for (int j = 0; j < originalHoleScores.size(); j++) {
                if (!originalHoleScores.get(j).equals(currentHoleScores.get(j))) {
                    scoresFromServer = false;
                    break;
                }
            }
            if (!scoresFromServer) {
                showUnsavedScoresDialog("exit");
            }
            else {
                EnterScoresMatchPlayScoringStationActivity.this.finish();
            }
        }
        // Runs after finish as well, which only hides a view of a closing screen.
        keyboardLayout.setVisibility(View.GONE);
    }

    /**
     * Not an Android adapter: it keeps the foursomes decoded from the cursor and inflates one
     * score row for a given playersList index.
     */
    public class HoleAdapter {
        public List<Foursome> mFoursomes;
        private final LayoutInflater mInflater;
        public HoleAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            mFoursomes = new ArrayList<>();
        }

        /**
         * Rebuilds mFoursomes from scratch. A null or empty cursor leaves the list empty. Each row
         * is one player; the first row with a new foursome id creates that Foursome, and later
         * rows with the same id add players to it.
         */
        public void changeCursor(Cursor cursor) {
            mFoursomes.clear();
            // moveToFirst also positions the cursor, which the do-while below relies on.
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            do {
                Foursome foursome = null;
                // Column 0 is the foursome id; an existing foursome is found by linear search, so
                // the ordering of rows does not affect grouping.
                String id = cursor.getString(0);
                for (Foursome value : mFoursomes) {
                    if (value.foursomeId.equals(id)) {
                        foursome = value;
                        break;
                    }
                }
                // Foursome fields come only from the first row of each foursome; later rows of the
                // same foursome contribute only their player.
                if (foursome == null) {
                    foursome = new Foursome();
                    foursome.foursomeId = id;
                    foursome.canEdit = cursor.getInt(1) == 1;
                    // Columns 10, 9 and 8 hold comma lists of handicaps, pars and yardages; an
                    // empty column yields null through unpackIntegerHash.
                    foursome.tee.handicaps =
                            unpackIntegerHash(cursor.getString(10), ",");
                    foursome.tee.pars =
                            unpackIntegerHash(cursor.getString(9), ",");
                    foursome.tee.yardages =
                            unpackIntegerHash(cursor.getString(8), ",");
                    foursome.last_hole_mobile = cursor.getInt(13);
                    foursome.shotgun_hole = cursor.getInt(16);
                    foursome.pace_of_play = unpackIntegerHash(cursor.getString(17),
                            ",");
                    foursome.foursome_position = cursor.getInt(18);
                    foursome.extra_holes = cursor.getString(20);
                    // Brackets are stripped before splitting, so "[1,2,3]" gives "1", "2" and "3";
                    // the column must not be null.
                    foursome.tee.hole_labels = cursor.getString(15).replace("[", "").replace("]", "").split(",");
                    mFoursomes.add(foursome);
                }
                // Player fields come from fixed column positions of the scorecard projection; the
                // score column is unpacked like the tee lists, so an empty column leaves scores
                // null.
                Player player = new Player();
                player.position = cursor.getInt(2);
                player.name = cursor.getString(4);
                player.last_name = cursor.getString(12);
                player.playerId = cursor.getString(19);
                player.courseHandicap = cursor.getString(6);
                player.scores = unpackIntegerHash(cursor.getString(3), ",");

                // The cursor's disposition is kept unless the cached player values hold one, which
                // then wins.
                String disp = cursor.getString(22);
                player.player_disposition = disp;

                // updateAsDQ writes "dq" into the cache and composeDisqualifiedList reads it when
                // the screen is created, so a player marked after a save is dropped on the next
                // hole.
                if (disqualifiedMap.containsKey(player.playerId)) {
                    player.player_disposition = disqualifiedMap.get(player.playerId);
                }

                // The regime text is a quoted JSON-style list; two characters are cut from each
                // end and the rest is split on "," between quotes, so ["editable","editable"]
                // gives two "editable" strings.
                if (cursor.getString(14) != null) {
                    String input = cursor.getString(14);
                    player.scoring_regime_array = input.substring(2, input.length() - 2).split("\",\"");
                }

                //players with a disposition are not listed
                if (player.player_disposition == null) foursome.players.add(player);
            } while(cursor.moveToNext());
        }

        /**
         * The count is the number of listed players, not foursomes, and needs playersList to be
         * set.
         */
        public int getCount() {
            return playersList.size();
        }

        /**
         * Always returns 1 and ignores its argument.
         */
        public Object getItem() {
            return 1;
        }

        /**
         * Returns the foursome id at that index, or an empty string for an empty list or an index
         * past the end.
         */
        public String getItemId(int position) {
            if (!mFoursomes.isEmpty() && position < mFoursomes.size()) {
                return mFoursomes.get(position).foursomeId;
            } else {
                return "";
            }
        }

        /**
         * Builds the score row for playersList[position]: name, colours, the decoded current
         * score, the lock for saved scores, the keypad touch handling and the text watcher that
         * writes back into currentHoleScores.
         */
        public View getView(int position) {
            // Every row reads the current foursome, which must exist in mFoursomes since its tee
            // lists are indexed below.
            Foursome foursome = getFoursome(mCurrentFoursomeId, mFoursomes);
            View view = mInflater.inflate(R.layout.list_item_match_play_enter_scores, null, false);
            view.setVisibility(View.VISIBLE);

            TextView playerName = view.findViewById(R.id.playerName);
            Typeface lato = ResourcesCompat.getFont(getApplicationContext(), R.font.lato_font);
            playerName.setTypeface(lato);
            // The name comes from playersList at the same index as the score. The shared par and
            // yardage header is then rewritten on every row built, using index (currentHole − 1) %
            // 18, so hole 20 reads the second tee entry.
            playerName.setText(playersList.get(position).name);

            //set hole data
            currentParYds.setText(
                    TranslationsStringsProvider.INSTANCE.getString("par", EnterScoresMatchPlayScoringStationActivity.this) + " " +
                            foursome.tee.pars[(currentHole - 1) % 18] +
                            " • " + foursome.tee.yardages[(currentHole - 1) % 18] +
                            mDistanceUnitsAbv);

            LinearLayout leftLayout = view.findViewById(R.id.bottomBorder);
            LinearLayout middleLayout = view.findViewById(R.id.leftNameLayout);
            LinearLayout rightLayout = view.findViewById(R.id.rightNameLayout);

            EditText holeScore = view.findViewById(R.id.holeScore);
            int backgroundColor = leagueColor;
            // Unfocused rows use the league colour at alpha 80 of 255; the focus listener switches
            // to the full colour while the field is focused.
            backgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 80);

            leftLayout.setBackgroundColor(backgroundColor);
            middleLayout.setBackgroundColor(backgroundColor);
            rightLayout.setBackgroundColor(backgroundColor);

            // The three border layouts belong to this row only, so only the focused row is
            // highlighted.
            holeScore.setOnFocusChangeListener((v, hasFocus) -> {
                int backgroundColor1 = ColorUtils.setAlphaComponent(leagueColor, 80);
                if (hasFocus) backgroundColor1 = leagueColor;
                leftLayout.setBackgroundColor(backgroundColor1);
                middleLayout.setBackgroundColor(backgroundColor1);
                rightLayout.setBackgroundColor(backgroundColor1);
            });

            // Tints the field's own background drawable with the league colour.
            holeScore.getBackground().setColorFilter(leagueColor, PorterDuff.Mode.SRC_ATOP);

            // Decodes the stored string for display: "-1" becomes empty, "-2" becomes "X", and
            // other negatives become X plus the value mod 100, so "-105" shows "X5"; non-negative
            // values are shown as they are.
            String foursomeScore = String.valueOf(currentHoleScores.get(position));

            if (!foursomeScore.equals("-1")) {
                if (foursomeScore.equals("-2")) {
                    holeScore.setText("X");
                } else if (foursomeScore.contains("-")) {
                    // Unary minus binds before %, so "-112" gives 112 % 100 = 12 and shows "X12".
                    int numberAfterX = -Integer.parseInt(foursomeScore) % 100;
                    holeScore.setText("X" + numberAfterX);
                } else {
                    holeScore.setText(foursomeScore);
                }
            } else {
                holeScore.setText("");
            }

            // Without edit rights a score that is present and unchanged since loading is locked
            // and its borders hidden; newly entered scores stay editable until the hole is saved.
            if (!canEdit && !holeScore.getText().toString().equals("") && currentHoleScores.get(position).equals(originalHoleScores.get(position))) {
                holeScore.setEnabled(false);
                leftLayout.setVisibility(View.INVISIBLE);
                middleLayout.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
            }

            // TYPE_NULL keeps the system keyboard from opening, so digits reach the field only
            // through the keypad listener.
            holeScore.setInputType(InputType.TYPE_NULL);
            // Returning false lets the touch go on to focus the field; the keypad appears only
            // while the verify panel is closed.
            holeScore.setOnTouchListener((v, event) -> {
                if (verifyScoresView.getVisibility() == View.GONE) {
                    keyboardLayout.setVisibility(View.VISIBLE);
                }
                return false;
            });

            // Create a custom text watcher to adjust player scores
            TextWatcher updatePlayerScores = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                    // Any change to a field, including the text set while the row is built, marks
                    // the hole as differing from the server.
                    scoresFromServer = false;
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    // Encodes the field text back into currentHoleScores: "X" becomes "-2", X
                    // followed by n becomes −(n + 100) so "X5" is "-105", and plain digits are
                    // stored as typed; an empty field is turned into "-1" in afterTextChanged.
                    if (!s.toString().equals("X")) {
                        if (s.toString().contains("X")) {
                            int encodedScore = Integer.parseInt(s.toString().replace("X", ""));
                            encodedScore += 100;
                            encodedScore = encodedScore*-1;
                            currentHoleScores.set(position, String.valueOf(encodedScore));
                        } else {
                            currentHoleScores.set(position, s.toString());
                        }
                    } else {
                        currentHoleScores.set(position, "-2");
                    }
                    // A change in the focused view means a different field is being typed into, so
                    // the digit buffer starts over.
                    if (currentFocus != getCurrentFocus()) {
                        value = "";
                    }

                    currentFocus = getCurrentFocus();

                    // "", "1", "X" and "X1" may still grow into a longer score such as 12 or X10;
                    // any other text is complete and asks for focus to move on.
                    if (!s.toString().equals("1") && !s.toString().equals("") && !s.toString().equals("X") && !s.toString().equals("X1")) {
                        value = "";
                        focusOnNextHole = true;
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied field is stored as "-1", the marker for no score that the decode
                    // step and the checks for unsaved scores rely on.
                    if (holeScore.getText().length()==0){
                        currentHoleScores.set(position, "-1");
                    }

                    // A complete score moves focus to the next empty field from this row on; a
                    // change made by C keeps focus on this row instead, and the flag is cleared.
                    if ( (focusOnNextHole) && (!sourceBtnIsC) ) {

                        if ( (!holeScore.getText().toString().equals("1"))  && (!holeScore.getText().toString().equals("X")) && (!holeScore.getText().toString().equals("X1")) ) {
                            focusOnFirstEmptyHole(position, "other");
                        }
                    } else if ( (sourceBtnIsC) ) {

                        // Leaf (position + 1) × 2 − 1 of the flattened row views is focused, index
                        // 1 for row 0 and 5 for row 2, the same numbering focusOnFirstEmptyHole
                        // uses.
                        List<View> allEds = getAllChildren(listLinearLayout);
                        allEds.get( ((position+1)*2)-1 ).requestFocus();
                        sourceBtnIsC = false;
                    }

                }
            };

            // Now add our custom text watcher
            holeScore.addTextChangedListener(updatePlayerScores);

            // Rows built while the verify panel is open must not bring the keypad back.
            if (verifyScoresView.getVisibility() == View.VISIBLE) {
                keyboardLayout.setVisibility(View.GONE);
            }

            return view;
        }
    }

    /**
     * Depth-first list of leaf views: a non-group view returns itself, a group returns the leaves
     * of its children in child order, and an empty group adds nothing.
     */
    private List<View> getAllChildren(View v) {

        // Group views themselves never appear in the result, which keeps the leaf indexing used
        // for score fields stable.
        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            return viewArrayList;
        }

        // Children are visited in index order, so rows appear in the order loadFoursome added
        // them.
        ArrayList<View> result = new ArrayList<View>();

        ViewGroup vg = (ViewGroup) v;
        for (int i = 0; i < vg.getChildCount(); i++) {

            View child = vg.getChildAt(i);

            result.addAll(getAllChildren(child));
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The results item's action view opens the round leaderboard in a web view with the
        // results title and landscape allowed.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_foursomes, menu);
        // The action view may be absent, in which case the item gets no text or click listener.
        TextView rightNavBar = (TextView) menu.findItem(R.id.action_view).getActionView();
        if (rightNavBar != null) {
            rightNavBar.setText(TranslationsStringsProvider.INSTANCE.getString("view_results", this));
            rightNavBar.setOnClickListener(v -> {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("com.alrilio.android.leaguegenius.extra.title", results_text);
                QueryStringBuilder.putUrlExtra(
                        GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{mRoundId},
                        intent, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
                startGeniusActivity(intent);
            });
        }
        return true;
    }

   @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button is consumed without navigating; other items go to the base class.
        if (id == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Accepts every selection without acting on it.
     */
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        return true;
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    @Override
    public void onServiceResult(ServiceTask task, int resultCode, Bundle data) {
        // The base class sees every result first; the codes below then drive this screen's
        // preloader, messages and navigation.
        super.onServiceResult(task, resultCode, data);
        // Codes handled: 3 while a request runs, 4 when it finished, 5 when a score send failed;
        // other codes are ignored.
        switch (resultCode) {
            // Loader layouts and GIF views are raised above the rows, so the preloader is drawn on
            // top of the score fields.
            case 3: {
                //request running: show the preloader
                loadingDotsLayout.setVisibility(View.VISIBLE);
                hiddenLoadingDotsLayout.setVisibility(View.VISIBLE);
                loadingDotsLayout.bringToFront();
                hiddenLoadingDotsLayout.bringToFront();
                gifImageView.bringToFront();
                hiddenGifImageView.bringToFront();
                break;
            }
            case 4: {
                // A "dispositions" string marks the reply to a score save; its absence means some
                // other reply, such as match statuses.
                String dispositions = data.getString("dispositions");
                if (dispositions != null) {
                    boolean statusOkay = true;
                    try {
                        // The reply is a JSON object keyed by player id; players missing from it
                        // or lacking a field are skipped by the inner catch, and a reply that is
                        // not JSON skips all players.
                        JSONObject jo = new JSONObject(dispositions);

                        for (ContentValues mPlayersArrayValues : mPlayersArray) {
                            String playerId = mPlayersArrayValues.getAsString("player_id");
                            JSONObject playerInfo;
                            try {
                                playerInfo = jo.getJSONObject(playerId);
                                String playerMessage = playerInfo.getString("message");
                                int playerMessageCode = playerInfo.getInt("message_code");
                                // Message code 2 flags the player unless the message reads "Score
                                // unchanged": the player is marked "dq" in the cache, the server's
                                // message is toasted, and the general success toast is suppressed.
                                if (playerMessageCode == 2 && !playerMessage.equals("Score unchanged")) {
                                    updateAsDQ(playerId);
                                    Toast.makeText(getBaseContext(), playerMessage, Toast.LENGTH_SHORT).show();
                                    statusOkay = false;
                                }
                            } catch (Exception e) {}
                        }
                    } catch (Exception e) {
                    }
                    // The translated "scores saved" toast appears only when no player was flagged.
                    if (statusOkay) {
                        String message = TranslationsStringsProvider.INSTANCE.getString("scores_saved", this);
                        Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
                    }

                    // The next match-status reply should decide between extra holes and the next
                    // hole, so the flag is set before the request goes out.
                    handleMatchStatus = true;
                    getMatchStatus();

                } else if (data.get("com.alrilio.android.leaguegenius.extra.EDIT_SCORE_REQUEST") != null && data.getString("match_statuses") == null) {
                    // An edit reply with neither dispositions nor statuses is handled as a failed
                    // send: the request is stored for a later retry and the network dialog is
                    // shown.
                    Log.e("EnterScoresMatchPlayScoringStationActivity", "No internet connection");
                    //save scores failed request in db
                    saveFailedRequest();
                    showFailedRequestDialog();
                } else {
                    // Status reply: the preloader is hidden and the list is replaced before
                    // parsing, since setUpRotatingLeaderboard only appends.
                    loadingDotsLayout.setVisibility(View.INVISIBLE);
                    hiddenLoadingDotsLayout.setVisibility(View.INVISIBLE);
                    matchplayStatuses = new ArrayList<>();
                    matchStatusesResponse = data.getString("match_statuses");
                    setUpRotatingLeaderboard();
                    // Only the status reply that follows a save acts on navigation; the reply to
                    // the request made on entry just refreshes the panel.
                    if (handleMatchStatus) {
                        handleMatchStatus = false;
                        // A tied match on the station's last hole, with extra holes allowed, asks
                        // the user first; otherwise next's click listener runs at once while
                        // saveScoresStart is still true, and the flag is reset afterwards.
                        if (shouldMoveToExtraHoles(currentHole, shotgunHole)) {
                            displayDialog();
                        } else {
                            next.performClick();
                            saveScoresStart = false;
                        }
                    }
                }
                break;
            }
            // A send that could not reach the server ends with 5, not 4: it is queued as above.
            case 5: {
                // Only a failed score send is queued; other failed tasks are ignored here.
                if (data.get("com.alrilio.android.leaguegenius.extra.EDIT_SCORE_REQUEST") != null) {
                    saveFailedRequest();
                    showFailedRequestDialog();
                }
                break;
            }
            default: {
                break;
            }
        }


    }

    /**
     * Rebuilds the request from the current scores and stores it with the current session cookie
     * as a normal request, then asks the view model to schedule sending.
     */
    private void saveFailedRequest() {
        GeniusModel.EditScoreRequest request = createUpdateScoresRequest();
        String cookie = GeniusApi.getRecentSessionCookie(this);
        // The last argument is null for a normal score request.
        scoringStationsViewModel.insertScoreToDb(cookie, request, RequestType.NORMAL, null);
        scoringStationsViewModel.scheduleSendToServer();
    }

    private void showFailedRequestDialog() {
        // runOnUiThread runs the builder on the main thread whichever thread delivers the result,
        // since a dialog must be created there.
        runOnUiThread(() -> {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(TranslationsStringsProvider.INSTANCE.getString("network_message", this))
                    .setMessage(TranslationsStringsProvider.INSTANCE.getString("network_scores_message", this))
                    .setCancelable(true)
                    .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("ok", this).toUpperCase(Locale.ROOT),
                            // moves on as if the save had gone through; the scores are already in the local cache
                            new MatchPlayDialogListener(this, 0))
                    .create()
                    .show();
        });
    }

    /**
     * Builds the save request for the current foursome and hole: player ids and score strings in
     * playersList order, with the scores parsed to ints. As a side effect it fills scoresString,
     * which saveScores reads afterwards.
     */
    private GeniusModel.EditScoreRequest createUpdateScoresRequest() {
        GeniusModel.EditScoreRequest request = new GeniusModel.EditScoreRequest();

        request.foursomeId = mCurrentFoursomeId;
        // The hole number is shifted like the score index: 19 to 36 add 3 and higher holes add 6,
        // so hole 20 is sent as 23.
        if (currentHole>18 && currentHole<37) {
            request.holeNumber = currentHole + 3;
        } else if (currentHole > 36) {
            request.holeNumber = currentHole + 6;
        } else {
            request.holeNumber = currentHole;
        }

        // Ids and scores are joined with commas and the trailing comma is dropped, so three
        // players give "11,12,13" and "4,-1,-105".
        StringBuilder playerIds = new StringBuilder();
        StringBuilder scores = new StringBuilder();

        for (int i = 0; i < playersList.size(); i++) {
            playerIds.append(playersList.get(i).playerId).append(',');
            scores.append(currentHoleScores.get(i)).append(',');
        }

        if (playerIds.length() > 0) {
            playerIds.deleteCharAt(playerIds.length() - 1);
            scores.deleteCharAt(scores.length() - 1);
        }


        // The joined strings are split again into fixed-size arrays of length playersList.size().
        String[] playerIdCopy = playerIds.toString().split(",");
        String[] playerIdsString = new String[playersList.size()];
        System.arraycopy(playerIdCopy, 0, playerIdsString, 0, playerIdCopy.length);
        // Encoded values such as "-1", "-2" and "-105" parse as plain negative ints, so the
        // request carries the same encoding as currentHoleScores.
        scoresString = scores.toString().split(",");

        // A score string that is not an integer throws NumberFormatException here and aborts the
        // save.
        int[] scoresInt = new int[playersList.size()];
        for (int i = 0; i < scoresString.length; i++) {
            scoresInt[i] = Integer.parseInt(scoresString[i]);
        }

        request.playerIds = playerIdsString;
        request.scores = scoresInt;

        return request;
    }

    private void saveScores() {
        // Tells the foursome list screen to resync its foursomes when it is shown again.
        FoursomeListScoringStationsActivity.resyncFoursomes = true;

        GeniusModel.EditScoreRequest request = createUpdateScoresRequest();

        // The cached last_hole_mobile of this foursome becomes the current hole, which
        // loadCurrentHole's recompute reads on a later entry.
        List<ContentValues> players = FoursomeHandler.mFoursomesValues;
        for (int j = 0; j < players.size(); j++) {
            if (players.get(j).get("foursome_id").equals(mCurrentFoursomeId)) {
                FoursomeHandler.mFoursomesValues.get(j).remove("last_hole_mobile");
                FoursomeHandler.mFoursomesValues.get(j).put("last_hole_mobile", currentHole);
                break;
            }
        }

        // position scans the cached player list from 0 for each listed player; i only advances
        // once its row is found and updated, then the scan restarts at 0.
        int position = 0;
        // Each listed player is expected to have a cached row; otherwise position would run past
        // the end of the list.
        for (int i = 0; i < playersList.size();) {
            if (String.valueOf(mPlayersArray.get(position).get("player_id")).equals( String.valueOf(playersList.get(i).playerId))) {
                String[] array = mPlayersArray.get(position).get("scores").toString().split(",");

                // Zero-based index with the same shift as getCurrentHoleScores: hole 5 writes
                // index 4, hole 20 writes index 22, hole 40 writes index 45.
                int idx;
                if (currentHole-1 < 18) {
                    idx = currentHole-1;
                } else if (currentHole-1 < 36) {
                    idx = currentHole+2;
                } else {
                    idx = currentHole+5;
                }
                array[idx] = scoresString[i];

                // The array is joined back to a comma string one element at a time.
                String arrayToStr = "";
                for (int j = 0; j < array.length; j++) {
                    // At the index just written, a cleared entry ("-1") that had an original value
                    // is written back as the original. Clearing a field therefore does not erase a
                    // score already in the cache.
                    if (j == idx && !array[j].equals(originalHoleScores.get(i)) && array[j].equals("-1")) {
                        arrayToStr = arrayToStr + originalHoleScores.get(i) + ",";
                        continue;
                    }
                    arrayToStr = arrayToStr + array[j] + ",";
                }

                // Drops the trailing comma added after the last element.
                if (arrayToStr.length() > 0) {
                    arrayToStr = arrayToStr.substring(0, arrayToStr.length() - 1);
                }

                // The joined string replaces the cached "scores" value, which
                // computeScoresForPlayers and loadCurrentHole read when the next hole opens.
                FoursomeHandler.mPlayersValues.get(position).remove("scores");
                FoursomeHandler.mPlayersValues.get(position).put("scores", arrayToStr);
                i++; position = 0;
             }else {
                position++;
            }
        }

        // Set before the task starts, so the navigation that follows the reply skips the animation
        // and the unsaved warning.
        saveScoresStart = true;

        Intent intent = new Intent( this, GeniusService.class);
        // The request object travels to the service as an extra under the same key that
        // onServiceResult and saveFailedRequest look for.
        intent.setAction("com.alrilio.android.leaguegenius.action.UPDATE_SCORES");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.EDIT_SCORE_REQUEST", request);
        startGeniusTask(intent);
    }

    /**
     * Parses a separated list of ints. Null or empty input returns null, and parts that are not
     * integers stay 0, so "4,x,5" gives 4, 0, 5.
     */
    public static int[] unpackIntegerHash(String packed, String separator) {
        // TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(packed)) {
            return null;
        }
        String[] parts = packed.split(separator);
        int[] a = new int[parts.length];
        // Each part is parsed on its own, so one bad part does not stop the rest.
        for (int i = 0; i < parts.length; i++) {
            try {
                a[i] = Integer.parseInt(parts[i]);

            } catch (NumberFormatException e) {}
        }

        return a;
    }

    /**
     * Reads the league colour from the "league_colors" preferences and applies it to the action
     * bar, keypad buttons, verify buttons, results button and back arrow; the header is set to
     * white either way.
     */
    public void setLeagueColor() {
        SharedPreferences sp = getSharedPreferences(LEAGUE_COLORS_PREFS,
                Activity.MODE_PRIVATE);

        String redString = sp.getString("red_code", null);
        String blueString = sp.getString("blue_code", null);
        String greenString = sp.getString("green_code", null);

        // All three parts must be stored; otherwise nothing is coloured and leagueColor stays 0.
        if (redString !=null && blueString!=null && greenString!=null) {
            // Red, green and blue are passed to Color.rgb in that order even though blue is read
            // before green; each part must be an integer string from 0 to 255.
            leagueColor  = Color.rgb(Integer.parseInt(redString), Integer.parseInt(greenString), Integer.parseInt(blueString));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(leagueColor));

            btnClearScores.setTextColor(leagueColor);
            btnVerifyScores.setBackgroundColor(leagueColor);

            cancelVerifyScores.setTextColor(leagueColor);
            sendScores.setBackgroundColor(leagueColor);
            resultsBtn.setTextColor(leagueColor);

            Typeface billyRegular = ResourcesCompat.getFont(this, R.font.billy_font );
            backArrow.setTypeface(billyRegular );

            backArrow.setText(getString(R.string.arrow_left));
            backArrow.setTextColor(leagueColor);
        }

        // Runs whether or not a league colour was found.
        headerSS.setBackgroundColor(Color.rgb(255, 255, 255));
    }

    // highlights the pressed navigation button while it is held down
    private View.OnTouchListener getOnTouchListenerEffect(String type) {
        return (v, event) -> handleButtonTouch(this, type, v, event);
    }

    /**
     * Static entry point that forwards to the instance method.
     */
    public static boolean handleButtonTouch(EnterScoresMatchPlayScoringStationActivity activity, String type, View view, MotionEvent event) {
        return activity.handleButtonTouch(type, view, event);
    }

    /**
     * ACTION_DOWN greys the control named by type and ACTION_UP restores its normal colours; other
     * actions change nothing. It always returns false so the touch is not consumed.
     */
    private boolean handleButtonTouch(String type, View v, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                switch (type) {
                    case ACTION_EXIT_ACTIVITY:
                        backArrow.setBackgroundColor(Color.rgb(213, 213, 213));
                        break;
                    case ACTION_NEXT:
                        next.setBackgroundColor(Color.rgb(213, 213, 213));
                        next.setTextColor(Color.rgb(113, 116, 116));
                        break;
                    case ACTION_PREV:
                        prev.setBackgroundColor(Color.rgb(213, 213, 213));
                        prev.setTextColor(Color.rgb(113, 116, 116));
                        break;
                    case ACTION_GO_TO_RESULTS:
                        resultsBtn.setBackgroundColor(Color.rgb(213, 213, 213));
                        break;
                    default:
                        break;
                }
            } else if (action == MotionEvent.ACTION_UP) {
                // next and prev return to a transparent background with light text, while the back
                // arrow and results button return to white.
                switch (type) {
                    case ACTION_EXIT_ACTIVITY:
                        backArrow.setBackgroundColor(Color.WHITE);
                        break;
                    case ACTION_NEXT:
                        next.setBackgroundColor(Color.TRANSPARENT);
                        next.setTextColor(Color.rgb(211, 221, 221));
                        break;
                    case ACTION_PREV:
                        prev.setBackgroundColor(Color.TRANSPARENT);
                        prev.setTextColor(Color.rgb(211, 221, 221));
                        break;
                    case ACTION_GO_TO_RESULTS:
                        resultsBtn.setBackgroundColor(Color.WHITE);
                        break;
                    default:
                        break;
                }
            }
            // Returning false lets the view's click listener still receive the tap.
            return false;
    }

    /**
     * Each keypad button acts on the currently focused view only when it is an EditText; value
     * names the key and is distinct from the activity's buffer field of the same name.
     */
    public View.OnClickListener getKeyboardButtonListener(final String value) {
        return view -> {
            // Keys: "0" appends only after a leading 1, "C" deletes the last character, "X" starts
            // an X entry, the two action keys open dialogs or the verify panel, and digits 1 to 9
            // append or replace.
            switch (value) {
                case "0":
                    // Setting the text runs the row's text watcher, which stores the new value in
                    // currentHoleScores.
                    if (getCurrentFocus() instanceof EditText) {
                        EditText editText = (EditText) getCurrentFocus();
                        // a zero is only accepted after a leading 1 (10 or X10)
                        if (editText.getText().toString().equals("1") || editText.getText().toString().equals("X1")) {
                            this.value = editText.getText().toString() + "0";
                            editText.setText(editText.getText().toString() + "0");
                        }
                    }
                    break;
                case "C":
                    // C removes one character, so "X12" becomes "X1" and "7" becomes "", which the
                    // watcher stores as "-1".
                    if (getCurrentFocus() instanceof EditText) {
                        EditText editText = (EditText) getCurrentFocus();
                        this.value = editText.getText().toString();
                        if (this.value.length()>0) {
                            this.value = this.value.substring(0, this.value.length() - 1);
                        }
                        // Set before setText so the watcher keeps focus on this row rather than
                        // jumping to the next empty field.
                        sourceBtnIsC = true;
                        editText.setText(this.value);
                    }
                    break;
                case "X":
                    // The condition holds for every text except "1", so X replaces any entry such
                    // as "5" or "X3" but not a pending "1".
                    if (getCurrentFocus() instanceof EditText) {
                        EditText editText = (EditText) getCurrentFocus();
                        if ((editText.getText().toString().equals("")) || (!editText.getText().toString().equals("1"))) {
                            editText.setText("X");
                        }
                    }
                    break;
                case "clear_scores": {
                    // The clear dialog appears when any score differs from its original or when
                    // edits are allowed; with no changes and no edit rights the button does
                    // nothing.
                    boolean hasChangedScores = false;
                    for (int j = 0; j < originalHoleScores.size(); j++) {

                        if (!originalHoleScores.get(j).equals(currentHoleScores.get(j))) {
                            hasChangedScores = true;
                        }
                    }

                    if (hasChangedScores) {
                        showClearScoresDialog();
                    } else if (canEdit) {
                        showClearScoresDialog();
                    }
                    break;
                }
                case "verify_scores": {
                    // The panel is opened once per changed score, and repeated calls set the same
                    // state; with no changes the button does nothing.
                    for (int j = 0; j < originalHoleScores.size(); j++) {

                        if (!originalHoleScores.get(j).equals(currentHoleScores.get(j))) {
                            showVerifyScoresView();
                        }
                    }

                    break;
                }
                default:
                    // Digits 1 to 9: after "X", "", "1" or "X1" the digit is appended, so "1" then
                    // "3" gives "13" and "X1" then "2" gives "X12"; any other text is replaced, so
                    // "4" then "6" gives "6".
                    if (getCurrentFocus() instanceof EditText) {
                        EditText editText = (EditText) getCurrentFocus();

                        // "X" followed by a digit gives "X5", which the watcher stores as "-105".
                        if (editText.getText().toString().equals("X")) {
                            this.value = editText.getText().toString()+value;
                            editText.setText(this.value);
                        } else if ( (editText.getText().toString().equals("1")) || (editText.getText().toString().equals("")) || (editText.getText().toString().equals("X1")) ) {
                            this.value = editText.getText().toString()+value;
                            editText.setText(this.value);
                        } else {
                            // A complete score is overwritten by the new digit rather than
                            // extended.
                            this.value = value;
                            editText.setText(value);
                        }

                    }
                    break;
            }
        };
    }

    /**
     * Binds the keypad buttons; btn10 is the C key with the translated "clear" label, btn0 is zero
     * and btn_x is X.
     */
    private void InitKeyboard() {
        Button btn_1 = findViewById(R.id.btn1);
        Button btn_2 = findViewById(R.id.btn2);
        Button btn_3 = findViewById(R.id.btn3);
        Button btn_4 = findViewById(R.id.btn4);
        Button btn_5 = findViewById(R.id.btn5);
        Button btn_6 = findViewById(R.id.btn6);
        Button btn_7 = findViewById(R.id.btn7);
        Button btn_8 = findViewById(R.id.btn8);
        Button btn_9 = findViewById(R.id.btn9);
        Button btn_10 = findViewById(R.id.btn10);
        // The zero and X buttons are found by their own ids even though the local names are
        // numbered.
        Button btn_14 = findViewById(R.id.btn0);
        Button btn_15 = findViewById(R.id.btn_x);
        // The clear-scores and verify buttons are kept in fields because setLeagueColor colours
        // them later.
        btnClearScores = findViewById(R.id.btn11);
        btnVerifyScores = findViewById(R.id.btn12);

        Typeface font = ResourcesCompat.getFont(this, R.font.lato_font);
        btnClearScores.setTypeface(font);
        btnVerifyScores.setTypeface(font);

        btn_1.setTypeface(font); btn_2.setTypeface(font); btn_3.setTypeface(font); btn_4.setTypeface(font);
        btn_5.setTypeface(font); btn_6.setTypeface(font); btn_7.setTypeface(font); btn_8.setTypeface(font); btn_9.setTypeface(font); btn_14.setTypeface(font); btn_10.setTypeface(font);
        btn_1.setOnClickListener(getKeyboardButtonListener("1"));
        btn_2.setOnClickListener(getKeyboardButtonListener("2"));
        btn_3.setOnClickListener(getKeyboardButtonListener("3"));
        btn_4.setOnClickListener(getKeyboardButtonListener("4"));
        btn_5.setOnClickListener(getKeyboardButtonListener("5"));
        btn_6.setOnClickListener(getKeyboardButtonListener("6"));
        btn_7.setOnClickListener(getKeyboardButtonListener("7"));
        btn_8.setOnClickListener(getKeyboardButtonListener("8"));
        btn_9.setOnClickListener(getKeyboardButtonListener("9"));
        btn_10.setOnClickListener(getKeyboardButtonListener("C"));
        btn_14.setOnClickListener(getKeyboardButtonListener("0"));
        btn_15.setOnClickListener(getKeyboardButtonListener("X"));

        btnClearScores.setOnClickListener(getKeyboardButtonListener("clear_scores"));
        btnVerifyScores.setOnClickListener(getKeyboardButtonListener("verify_scores"));

        btn_10.setText(TranslationsStringsProvider.INSTANCE.getString("clear", this));
        btnClearScores.setText(TranslationsStringsProvider.INSTANCE.getString("clear_scores", this));
        btnVerifyScores.setText(TranslationsStringsProvider.INSTANCE.getString("verify_scores", this));
    }

    /**
     * Confirms discarding the hole's edits; continue reopens the same hole with the original
     * scores in both lists.
     */
    private void showClearScoresDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(TranslationsStringsProvider.INSTANCE.getString("clear_scores_alert", this));
        alertDialogBuilder.setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("continue_text", this),
                (dialog, id) -> {
                    // An empty button name makes showSsEnterScoresActivity pass originalHoleScores
                    // as both the original and the current list.
                    showSsEnterScoresActivity("", false);

                } );

        // The cancel button's listener leaves the screen unchanged.
        alertDialogBuilder.setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel", this),
                new com.alrilio.android.leaguegenius.ui.MultiDialogClickRouter(2));
        alertDialogBuilder.show();
    }

    /**
     * Updates the centre hole label and the previous and next labels; both side labels become
     * visible first and are then hidden at the station's edges.
     */
    private void computeHoles(int holeNr) {
        next.setVisibility(View.VISIBLE);
        prev.setVisibility(View.VISIBLE);

        currentHoleTextView.setText(hole_text + " " + (holeNr) );
        currentHoleTextView.setTypeface(null, Typeface.BOLD);


        // At the last hole the next label is hidden; otherwise it reads the next hole, so hole 9
        // of a 1 to 18 station shows "Hole 10 >".
        if (holeNr == (scoringStationRange.getTo())) {
            next.setVisibility(View.INVISIBLE);
        } else {
            next.setText(hole_text + " " + (holeNr + 1) + " >");
        }

        // At the first hole the previous label is hidden, so a station from 10 to 18 shows no
        // previous label on hole 10.
        if (holeNr == (scoringStationRange.getFrom())) {
            prev.setVisibility(View.INVISIBLE);
        } else {
            prev.setText( "< "+
                    hole_text + " " + (holeNr-1));
        }

    }

    /**
     * Asks the service for the match statuses of this round and foursome; the reply arrives in
     * onServiceResult with result code 4.
     */
    private void getMatchStatus(){
        Intent intent = new Intent(this, GeniusService.class);
        intent.setAction("com.alrilio.android.genius.action.FETCH_MATCH_STATUS");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", mRoundId);
        intent.putExtra("com.alrilio.android.leaguegenius.extra.FOURSOME_ID", mCurrentFoursomeId);
        startGeniusTask(intent);
    }

    /**
     * Parses matchStatusesResponse and appends to matchplayStatuses, shows a status, starts the
     * rotation timer when there are several, and offers the end-of-match dialog when every match
     * is complete. Callers clear the list first when they want it replaced.
     */
    private void setUpRotatingLeaderboard() {
        try {
            // Null or invalid text throws inside this try and is caught at its end, leaving the
            // list unchanged.
            JSONArray array = new JSONArray(matchStatusesResponse);

            // Every entry needs all six fields; a missing one throws JSONException and the
            // remaining entries are not read.
            for (int i = 0; i < array.length(); i++) {
                JSONObject statusEntry = array.getJSONObject(i);
                String leftName = statusEntry.getString("name_left");
                String rightName = statusEntry.getString("name_right");
                String winning =  statusEntry.getString("winning");
                String score = statusEntry.getString("score");
                String thru = statusEntry.getString("thru");
                boolean complete = statusEntry.getBoolean("complete");


                MatchplayStatus matchplayStatus = new MatchplayStatus(leftName, rightName, winning, score, thru, complete);

                matchplayStatuses.add(matchplayStatus);
            }

            // On the first entry the panel is clicked, which flips to index 0; arriving from
            // another hole, the index moves from -1 to 0 and is then replaced by the forwarded
            // index when one was passed.
            if (getIntent().getStringExtra("match_statuses") == null) {
                rotatingLeaderboard.performClick();
            } else {
                // The increment turns the initial -1 into 0, the default when no index was
                // forwarded.
                currentMatchStatusDisplayed++;
                if (getIntent().getIntExtra("current_match_status_displayed", -1) != -1) {
                    currentMatchStatusDisplayed = getIntent().getIntExtra("current_match_status_displayed", 0);
                }
                loadMatchStatus(currentMatchStatusDisplayed);
            }

            // Started at most once per screen; each run clicks the panel and schedules itself
            // again 5000 ms later until onDestroy removes the callbacks.
            if ((matchplayStatuses.size() > 1) && (rotationHandler == null)) {
                rotationHandler = new Handler();
                rotationHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotatingLeaderboard.performClick();
                        rotationHandler.postDelayed(this, 5000);
                    }
                }, 5000);
            }

            // Any value in the "showEndOfMatchPopUp" extra suppresses the dialog; only its absence
            // allows it.
            if (getIntent().getStringExtra("showEndOfMatchPopUp") == null) {
                showEndOfMatchPopUp = true;
            } else {
                showEndOfMatchPopUp = false;
            }

            // Starts true only for a non-empty list, then any incomplete match makes it false.
            boolean allCompleteMatchplayStatuses = matchplayStatuses.size()!=0;
            for (int k=0; k<matchplayStatuses.size(); k++) {
                if (!matchplayStatuses.get(k).isComplete()) {
                    allCompleteMatchplayStatuses = false;
                    break;
                }
            }


            // The question appears after each status parse while every match is complete and the
            // flag allows it.
            if ( (!matchplayStatuses.isEmpty()) && (allCompleteMatchplayStatuses) && (showEndOfMatchPopUp) ) {
                //init dialog
                android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(this);

                adb.setMessage( TranslationsStringsProvider.INSTANCE.getString( "end_of_match_alert", this) )
                        .setPositiveButton( TranslationsStringsProvider.INSTANCE.getString( "no_i_am_done", this),
                                new ScoringDialogClickListener(this, 2)
                        )
                        .setNegativeButton( TranslationsStringsProvider.INSTANCE.getString( "yes", this),
                                new MatchPlayDialogClickListener(this, 2));

                adb.show();
            }
        } catch (JSONException jsonException) {
            Log.d("MatchPlay", "Something went wrong when parsing match statuses");
            Log.d("MatchPlay", jsonException.toString());
        } catch (Exception e) {}
    }


    /**
     * Moves to another hole by starting a new instance, or the extra-holes activity, with the
     * state carried as extras, then finishes this one without a transition animation.
     */
    public void showSsEnterScoresActivity(String btnClicked, boolean fromExtraHoles) {
        final Intent intent = new Intent(this,
                fromExtraHoles ?
                        EnterScoresMatchPlayExtraHolesScoringStationActivity.class :
                        EnterScoresMatchPlayScoringStationActivity.class);
        intent.putExtra(EXTRA_ROUND_ID, mRoundId);
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.foursome_id", mCurrentFoursomeId);
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.selected_scorecard", 0);
        // The flag is added only when this screen did not start a save.
        if (!saveScoresStart) {
            intent.putExtra("make_match_status_request", true);
        }
        intent.putExtra("match_statuses", matchStatusesResponse);
        intent.putExtra("current_match_status_displayed", currentMatchStatusDisplayed);
        if (!showEndOfMatchPopUp) {
            intent.putExtra("showEndOfMatchPopUp", "do_not_show");
        }


        // "next" opens hole currentHole + 1, or hole 1 of the extra-holes screen, so hole 5 leads
        // to hole 6.
        if (btnClicked.equals("next")) {
            int newHoleNumber;
            // currentHole changes only on the normal path; the extra-holes path starts its own
            // count at 1.
            if (fromExtraHoles) {
                newHoleNumber = 1;
            } else {
                newHoleNumber = currentHole+1;
                currentHole = newHoleNumber;
            }
            intent.putExtra("lastHole", newHoleNumber);
        }

        // "prev" opens currentHole − 1 and updates the field as well.
        if (btnClicked.equals("prev")) {
            intent.putExtra("lastHole", currentHole-1);
            currentHole = currentHole-1;
        }
        // An empty name reopens the same hole with the original scores in both lists, which
        // discards the edits.
        if (btnClicked.equals("")) {
            intent.putExtra("lastHole", currentHole);
            intent.putExtra("originalHoleScores", originalHoleScores);
            intent.putExtra("currentHoleScores", originalHoleScores);
        }

        // Range, permission and station extras are copied unchanged so every hole sees the same
        // settings.
        intent.putStringArrayListExtra("scoring_ranges_array", getIntent().getStringArrayListExtra("scoring_ranges_array"));
        intent.putExtra("can_add_extra_holes", getIntent().getBooleanExtra("can_add_extra_holes", false));
        intent.putExtra("display_extra_holes", displayExtraHoles);
        intent.putExtra("can_enter_scores", getIntent().getBooleanExtra("can_enter_scores", false));
        intent.putExtra("can_edit", String.valueOf(canEdit));

        intent.putExtra("next_player_number", currentPlayerNo);

        intent.putExtra("scoringStation", getIntent().getSerializableExtra("scoringStation"));
        intent.putExtra("scoringStationExtraHoles", getIntent().getSerializableExtra("scoringStationExtraHoles"));
        // The new screen starts before this one finishes.
        startGeniusActivity(intent);
        EnterScoresMatchPlayScoringStationActivity.this.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Removes every pending rotation run so the timer stops clicking a destroyed screen.
     */
    @Override
    public void onDestroy() {
        if (rotationHandler != null) {
            rotationHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Carries out a navigation action: exit finishes, previous and next animate the hole labels
     * and then restart on the new hole, and results opens the leaderboard.
     */
    private void goToHole(String action) {
        switch (action) {
            case ACTION_EXIT_ACTIVITY:
                finish();
                break;
            case ACTION_PREV:
                // Before a save the labels slide; after a save the next hole opens at once.
                if (!saveScoresStart) {
                    next.setVisibility(View.GONE);
                    currentParYds.setVisibility(View.GONE);
                    currentHoleTextView.setTypeface(null, Typeface.NORMAL);

                    String test = currentHoleTextView.getText().toString();
                    currentHoleTextView.setText(test + " >");
                    currentHoleTextView.setTextColor(Color.rgb(211, 221, 221));
                    currentHoleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    // The second previous label would show the hole before the new one; it is
                    // hidden when the new hole is the first, so moving from 11 to 10 in a 10 to 18
                    // station hides it.
                    if (currentHole == (from+1)) {
                        prev2.setVisibility(View.INVISIBLE);
                    } else {
                        prev2.setVisibility(View.VISIBLE);
                    }

                    prev2.setText("< " +
                            hole_text + " " + (currentHole-2));

                    prev.setText(hole_text + " " + (currentHole-1));

                    // The centre label slides toward prev's slot, prev slides into the centre and
                    // rises, and prev2 slides in from the left, all over 300 ms.
                    ObjectAnimator currentOforiginalHoleScores = ObjectAnimator.ofFloat(currentHoleTextView, "translationX", 0, (int)( (currentHoleTextView.getX() - prev.getX()) * 0.995) );
                    ObjectAnimator currentOnewtHoleOY = ObjectAnimator.ofFloat(currentHoleTextView, "translationY",  (prev.getY() - currentHoleTextView.getY()) / 2f * -1f, 0f);

                    ObjectAnimator nextOf = ObjectAnimator.ofFloat(prev, "translationX", 0, (currentHoleTextView.getX() - prev.getX() ) * 1f);
                    ObjectAnimator nextOy = ObjectAnimator.ofFloat(prev, "translationY", 0, (prev.getY() - currentHoleTextView.getY()) / 2f * -1f);

                    ObjectAnimator nnnextOf = ObjectAnimator.ofFloat(prev2, "translationX", (currentHoleTextView.getX() - prev.getX()) * -1f, 0 );

                    currentOforiginalHoleScores.setDuration(300);
                    currentOnewtHoleOY.setDuration(300);

                    nextOf.setDuration(300);
                    nextOy.setDuration(300);

                    nnnextOf.setDuration(300);

                    currentOforiginalHoleScores.start();
                    currentOnewtHoleOY.start();
                    nextOy.start();
                    nextOf.start();
                    nnnextOf.start();
                    // The listener is added after start, but the 300 ms animation has not ended
                    // yet, so the restart still follows the slide.
                    nextOf.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            showSsEnterScoresActivity("prev", false);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                } else {
                    // After a save the hole changes without animation.
                    showSsEnterScoresActivity("prev", false);
                }
                break;
            case ACTION_NEXT:
                // Mirror of the previous case: the labels slide left and next2 comes in from the
                // right.
                if (!saveScoresStart) {

                    prev.setVisibility(View.GONE);
                    currentParYds.setVisibility(View.GONE);
                    currentHoleTextView.setTypeface(null, Typeface.NORMAL);

                    String test = currentHoleTextView.getText().toString();
                    currentHoleTextView.setText("< " + test);
                    currentHoleTextView.setTextColor(Color.rgb(211, 221, 221));
                    currentHoleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    // next2 would show two holes ahead; it is hidden when the new hole is the
                    // last, so moving from 17 to 18 hides it.
                    if (currentHole == (to-1)) {
                        next2.setVisibility(View.INVISIBLE);
                    } else {
                        next2.setVisibility(View.VISIBLE);
                    }

                    next2.setText(hole_text + " " + (currentHole+2) + " >");

                    // The last two characters, " >", are cut so the label reads "Hole 6" while it
                    // slides into the centre.
                    String test2 = next.getText().toString();
                    next.setText(test2.substring(0, test2.length()-2));

                    // The distance is measured between the centre and prev positions even for this
                    // direction, with the sign flipped to slide left.
                    ObjectAnimator currentOforiginalHoleScores = ObjectAnimator.ofFloat(currentHoleTextView, "translationX", 0, (int)( (currentHoleTextView.getX() - prev.getX()) * 0.995) * -1);
                    ObjectAnimator currentOnewtHoleOY = ObjectAnimator.ofFloat(currentHoleTextView, "translationY", (prev.getY() - currentHoleTextView.getY()) / 2f * -1f,  0f);

                    ObjectAnimator nextOf = ObjectAnimator.ofFloat(next, "translationX", 0, (currentHoleTextView.getX() - prev.getX() ) * -1f);
                    ObjectAnimator nextOy = ObjectAnimator.ofFloat(next, "translationY", 0, (prev.getY() - currentHoleTextView.getY())  / 2f * -1f);

                    ObjectAnimator nnnextOf = ObjectAnimator.ofFloat(next2, "translationX", currentHoleTextView.getX() - prev.getX(), 0 );

                    currentOforiginalHoleScores.setDuration(300);
                    currentOnewtHoleOY.setDuration(300);

                    nextOf.setDuration(300);
                    nextOy.setDuration(300);

                    nnnextOf.setDuration(300);

                    currentOforiginalHoleScores.start();
                    currentOnewtHoleOY.start();
                    nextOy.start();
                    nextOf.start();
                    nnnextOf.start();
                    nextOf.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            showSsEnterScoresActivity("next", false);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                } else {
                    showSsEnterScoresActivity("next", false);
                }
                break;
            // Opens the round leaderboard in a web view marked as coming from a scoring station
            // and tinted with the league colour.
            case ACTION_GO_TO_RESULTS: {
                String pk = mRoundId;
                Intent intent = new Intent( this, WebActivity.class);
                intent.putExtra( "com.alrilio.android.leaguegenius.extra.title", results_text);
                intent.putExtra( "scoringStation", "true");
                intent.putExtra( "leagueColor", leagueColor);

                QueryStringBuilder.putUrlExtra(
                        GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{pk},
                        intent, "com.alrilio.android.leaguegenius.extra.allow_landscape", true );

                startGeniusActivity( intent );
                break;
            }
        }
    }

    //True when the last hole of the station is reached, extra holes are allowed and at least one match is tied
    private boolean shouldMoveToExtraHoles(int currentHole, int shotgunHole) {
        // Stays -1 unless the shotgun hole is 1, where it is the hole the current hole must match.
        int lastHoleOfGroup = -1;

        // Shotgun 1: the last hole comes from the range chosen by InputUtils.getFromEnd among the
        // stored ranges, parsed with Gson, or from this station when none are stored.
        if (shotgunHole == 1) {
            if (scoring_ranges_array.size() > 0) {
                ScoringStationRange range = new Gson().fromJson(
                        (String) InputUtils.getFromEnd(1, scoring_ranges_array), ScoringStationRange.class);
                lastHoleOfGroup = range.getTo();
            } else {
                lastHoleOfGroup = scoringStationRange.getTo();
            }
            if (currentHole != lastHoleOfGroup) {
                return false;
            }
        } else {
            // Other shotgun starts end on the hole before the start, so a shotgun at 10 finishes
            // on hole 9.
            if (currentHole != shotgunHole - 1) return false;
        }

        // Extra holes need either the display flag or the "can_add_extra_holes" extra.
        if (!displayExtraHoles && !getIntent().getBooleanExtra("can_add_extra_holes", false) ) {
            return false;
        }
        // Any single "tie" status is enough.
        boolean hasTie = false;
        for (int i = 0; i < matchplayStatuses.size(); i++) {
            if (matchplayStatuses.get(i).getWinning().equals("tie")) hasTie = true;
        }
        return hasTie;
    }

    /**
     * Asks whether to continue into extra holes; yes opens the extra-holes screen, and closing the
     * dialog without a button advances to the next hole instead.
     */
    private void displayDialog() {
        // Set by Yes. The cancel listener runs only when the dialog is closed without a button,
        // so it does not advance after a button was pressed.
        final AtomicBoolean yesPressed = new AtomicBoolean(false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(TranslationsStringsProvider.INSTANCE.getString("go_to_extra_holes", this))
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("yes", this),
                        new ScoringStationConfirmListener(this, yesPressed, 0))
                .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("no", this),
                        new MatchPlayDialogListener(this, 1))
                .setOnCancelListener(dialog -> {
                    if (!yesPressed.get()) {
                        next.performClick();
                        saveScoresStart = false;
                    }
                });
        alertDialogBuilder.show();
    }

    /**
     * Focuses an empty, enabled score field and scrolls it into view. The first parameter is a row
     * index, not a hole. It tries rows from that row down, then from the top; when none is empty,
     * "init" scrolls to the top and parks focus, and any other action refocuses the row.
     */
    private void focusOnFirstEmptyHole(int currentHole, String action){
        List<View> allEds = getAllChildren(listLinearLayout);
        boolean hasFocused = false;
        // The first pass runs only for a valid row index.
        if (currentHole<mAdapter.getCount()) {
            for (int i = 0, ed = 0; i < allEds.size(); i++) {
                if (allEds.get(i) instanceof EditText) {
                    ed++;
                    EditText editText = (EditText) allEds.get(i);
                    if (editText.getText().toString().equals("") && editText.isEnabled()) {
                        // Leaf index i maps to (i + 1) / 2, so the field at leaf 5 gives 3,
                        // greater than row 2; from row 1, an empty field in row 2 is chosen before
                        // one in row 0.
                        if ( ((i+1)/2)>currentHole) {
                            int translationY = listScrollView.getScrollY();

                            // The scroll target is the height of the first hole row in the window
                            // times the number of score fields passed before this one, so the
                            // third field scrolls to two row heights.
                            int locationY = editText.getRootView().findViewById(R.id.holeRow).getHeight();
                            ObjectAnimator.ofInt(listScrollView, "scrollY",
                                    translationY, locationY * (ed-1)).setDuration(500).start();
                            editText.requestFocus();
                            hasFocused = true;
                            break;
                        }
                    }
                }
            }
        }
        // Second pass from the top; after typing in row 3 with rows 2 and 3 filled and row 0
        // empty, row 0 gets focus.
        if (!hasFocused) {
            for (int i = 0, ed = 0; i < allEds.size(); i++) {
                if (allEds.get(i) instanceof EditText) {
                    ed++;
                    EditText editText = (EditText) allEds.get(i);
                    if (editText.getText().toString().equals("") && editText.isEnabled()) {
                        //centre screen
                        int translationY = listScrollView.getScrollY();
                        int locationY = editText.getRootView().findViewById(R.id.holeRow).getHeight();
                        ObjectAnimator.ofInt(listScrollView, "scrollY",
                                translationY, locationY * (ed-1)).setDuration(500).start();
                        editText.requestFocus();
                        hasFocused = true;
                        break;
                    }
                }
            }
        }
        // No empty enabled field anywhere: the first screen scrolls to the top and parks focus
        // away from the fields.
        if (!hasFocused) {
            if (action.equals("init")) {
                int translationY = listScrollView.getScrollY();
                ObjectAnimator.ofInt(listScrollView, "scrollY",
                        translationY, 0).setDuration(500).start();
                hideLinearLayout.requestFocus();
            } else {
                try {
                    // Refocuses this row's field by the same leaf index the text watcher uses; an
                    // out-of-range index leaves focus unchanged.
                    allEds.get(((currentHole + 1) * 2) -1).requestFocus();
                } catch (IndexOutOfBoundsException e) {

                }
            }


        }
    }

    /**
     * Marks the first cached player with this id as "dq"; composeDisqualifiedList reads the mark
     * when the next screen is created and leaves the player out.
     */
    private void updateAsDQ(String playerId) {
        for (int i = 0; i<FoursomeHandler.mPlayersValues.size(); i++) {
            if (FoursomeHandler.mPlayersValues.get(i).getAsString("player_id").equals(playerId)) {
                FoursomeHandler.mPlayersValues.get(i).put("disposition", "dq");
                break;
            }
        }
    }

    /**
     * Warns only when a score was entered or changed, the hole is not marked as matching the
     * server, and no save was started; otherwise it navigates directly.
     */
    private void doNavigateHoleOrWarn(String action, View view) {
        if (currentHoleHasAtLeastOneScore() && !scoresFromServer && !saveScoresStart) {
            showUnsavedScoresDialog(action);
        } else {
            goToHole(action);
        }
    }

    /**
     * True when some player has a non-empty score that differs from the original; clearing a field
     * back to "-1" does not count.
     */
    private boolean currentHoleHasAtLeastOneScore() {
        for (int i = 0; i < currentHoleScores.size(); i++) {
            // An unchanged non-empty score does not count either, so reopening a fully scored hole
            // moves freely.
            if ((!currentHoleScores.get(i).equals("-1")) && !originalHoleScores.get(i).equals(currentHoleScores.get(i))) return true;
        }
        return false;
    }

    /**
     * Switches to the confirmation state: navigation and keypad hidden, every score field
     * disabled, the verify message built in HTML with the league colour, and the cancel and send
     * buttons wired.
     */
    private void showVerifyScoresView() {
        resultsBtn.setVisibility(View.INVISIBLE);
        next.setVisibility(View.INVISIBLE);
        prev.setVisibility(View.INVISIBLE);
        backArrow.setVisibility(View.INVISIBLE);
        keyboardLayout.setVisibility(View.GONE);
        verifyScoresView.setVisibility(View.VISIBLE);

        // Disables every EditText among the row leaves so nothing changes while the user confirms.
        List<View> allEds = getAllChildren(listLinearLayout);
        for (int i = 0; i < allEds.size(); i++) {
            if (allEds.get(i) instanceof EditText) {
                EditText editText = (EditText) allEds.get(i);
                editText.setEnabled(false);
            }
        }

        // Colours are written as six hex digits of the league colour with alpha dropped, so
        // 0xFF1E88E5 becomes #1E88E5; canEdit chooses the message saying whether scores can still
        // change after saving.
        String verifyScoresMsgString = "";
        if (canEdit) {
            verifyScoresMsgString = "<b><font color=" +
                    String.format("#%06X", (0xFFFFFF & leagueColor)) +
                    ">" +
                    TranslationsStringsProvider.INSTANCE.getString("please_verify_the_scores", this) +
                    "</b> <br/>" +
                    TranslationsStringsProvider.INSTANCE.getString("match_play_once_the_scores_are_saved", this) +
                    " <b><font color=" +
                    String.format("#%06X", (0xFFFFFF & leagueColor)) +
                    ">\"" +
                    TranslationsStringsProvider.INSTANCE.getString("save_scores", this) +
                    "\"</b>. <br/>" +
                    TranslationsStringsProvider.INSTANCE.getString("scores_incorrect_tap_on", this) +
                    " <b><font color=" +
                    String.format("#%06X", (0xFFFFFF & leagueColor)) +
                    ">\"" +
                    TranslationsStringsProvider.INSTANCE.getString("cancel", this) +
                    "\"</b> " +
                    TranslationsStringsProvider.INSTANCE.getString("to_adjust", this);
        } else {
            verifyScoresMsgString = "<b><font color=" +
                    String.format("#%06X", (0xFFFFFF & leagueColor)) +
                    ">" +
                    TranslationsStringsProvider.INSTANCE.getString("please_verify_the_scores", this) +
                    "</b> <br/>" +
                    TranslationsStringsProvider.INSTANCE.getString("match_play_once_the_scores_are_saved_no_more_changes", this) +
                    " <b><font color=" +
                    String.format("#%06X", (0xFFFFFF & leagueColor)) +
                    ">\"" +
                    TranslationsStringsProvider.INSTANCE.getString("save_scores", this) +
                    "\"</b>. <br/>" +
                    TranslationsStringsProvider.INSTANCE.getString("scores_incorrect_tap_on", this) +
                    " <b><font color=" +
                    String.format("#%06X", (0xFFFFFF & leagueColor)) +
                    ">\"" +
                    TranslationsStringsProvider.INSTANCE.getString("cancel", this) +
                    "\"</b> " +
                    TranslationsStringsProvider.INSTANCE.getString("to_adjust", this);
        }

        // Html.fromHtml turns the bold and font tags into styled text.
        verifyScoresMsg.setText(Html.fromHtml(verifyScoresMsgString));
        Typeface fontRegular = ResourcesCompat.getFont(this, R.font.lato_font);
        verifyScoresMsg.setTypeface(fontRegular);

        // reopen the same hole keeping the entered scores
        cancelVerifyScores.setOnClickListener(v -> restartWithScores(this, v));

        // Send runs saveScores, which updates the cache and starts the service task.
        sendScores.setOnClickListener(v -> saveScores());

        cancelVerifyScores.setTypeface(fontRegular);
        sendScores.setTypeface(fontRegular);
    }

    /**
     * The verify message view, assigned in onCreate and filled by showVerifyScoresView.
     */
    private TextView verifyScoresMsg;

    /**
     * Asks before dropping unsaved scores; continue carries on with the given action and cancel
     * does nothing.
     */
    private void showUnsavedScoresDialog(final String action) {
        String unsavedScoresAlertMessage = TranslationsStringsProvider.INSTANCE.getString("unsaved_scores_alert", this);

        // The continue router receives this screen and the action name to carry out.
        new AlertDialog.Builder(this)
                .setMessage(unsavedScoresAlertMessage)
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("continue_text", this),
                        new com.alrilio.android.leaguegenius.ui.DialogClickWithExtraRouter(this, action, 1))
                .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel", this), (dialog, id) -> {})
                .show();
    }

    /**
     * Same comparison as onBackPressed, without its check for an open keypad or verify panel.
     */
    private void onBackClick(View v) {
        scoresFromServer = true;
        for (int j = 0; j < originalHoleScores.size(); j++) {
            if (!originalHoleScores.get(j).equals(currentHoleScores.get(j))) {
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

    // Static entry points, so the separate listener classes can reach the screen.
    public static void onBackClick(EnterScoresMatchPlayScoringStationActivity activity, View view) {
        activity.onBackClick(view);
    }

    /**
     * Opens the leaderboard directly when every score equals its original, otherwise asks first
     * with the results action.
     */
    private void openResultsOrWarn(View v) {
        scoresFromServer = true;
        for (int j = 0; j < originalHoleScores.size(); j++) {
            if (!originalHoleScores.get(j).equals(currentHoleScores.get(j))) {
                scoresFromServer = false;
                break;
            }
        }
        if (!scoresFromServer) {
            showUnsavedScoresDialog(ACTION_GO_TO_RESULTS);
        } else {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("com.alrilio.android.leaguegenius.extra.title", results_text);
            intent.putExtra("scoringStation", "true");
            intent.putExtra("leagueColor", leagueColor);
            QueryStringBuilder.putUrlExtra(
                    GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{mRoundId},
                    intent, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
            startGeniusActivity(intent);
        }
    }

    /**
     * Static entry point that forwards to the instance method.
     */
    public static void openResultsOrWarn(EnterScoresMatchPlayScoringStationActivity activity, View view) {
        activity.openResultsOrWarn(view);
    }

    /**
     * Reopens the same hole with the scores as edited: both lists, the hole number and the
     * settings go along as extras, and the new screen rebuilds its rows from them.
     */
    private void restartWithScores(View v) {
        Intent intent = new Intent(this, EnterScoresMatchPlayScoringStationActivity.class);
        intent.putExtra(EXTRA_ROUND_ID, mRoundId);
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.foursome_id", mCurrentFoursomeId);
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.selected_scorecard", 0);
        intent.putExtra("can_edit", String.valueOf(canEdit));
        intent.putExtra("originalHoleScores", originalHoleScores);
        intent.putExtra("currentHoleScores", currentHoleScores);
        intent.putExtra("lastHole", currentHole);
        // Passing false keeps the new screen from treating the restored edits as matching the
        // server.
        intent.putExtra("scoresFromServer", false);
        intent.putExtra("next_player_number", currentPlayerNo);
        intent.putExtra("scoringStation", getIntent().getSerializableExtra("scoringStation"));
        intent.putExtra("scoringStationExtraHoles", getIntent().getSerializableExtra("scoringStationExtraHoles"));
        intent.putExtra("display_extra_holes", displayExtraHoles);
        intent.putExtra("can_add_extra_holes", getIntent().getBooleanExtra("can_add_extra_holes", false));
        intent.putExtra("can_enter_scores", getIntent().getBooleanExtra("can_enter_scores", false));
        if (!showEndOfMatchPopUp) {
            intent.putExtra("showEndOfMatchPopUp", "do_not_show");
        }
        intent.putStringArrayListExtra("scoring_ranges_array", getIntent().getStringArrayListExtra("scoring_ranges_array"));
        startGeniusActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    public static void restartWithScores(EnterScoresMatchPlayScoringStationActivity activity, View view) {
        activity.restartWithScores(view);
    }

    /**
     * Static entry points for next and previous; both go through the unsaved-scores check.
     */
    public static void onNextClick(EnterScoresMatchPlayScoringStationActivity activity, View view) {
        activity.doNavigateHoleOrWarn(ACTION_NEXT, view);
    }

    public static void onPreviousClick(EnterScoresMatchPlayScoringStationActivity activity, View view) {
        activity.doNavigateHoleOrWarn(ACTION_PREV, view);
    }

    /**
     * Stops the preloader GIF; the loop number is not used.
     */
    public static void onIndexSelected(GifDrawable gif, int loopNumber) {
        gif.stop();
    }

    /** The failed-send dialog's OK: moves on as if the save had gone through. */
    public static void onSaveDialogClick(EnterScoresMatchPlayScoringStationActivity activity, DialogInterface dialog, int which) {
        // The preloader shown for the failed request is hidden before moving on.
        dialog.dismiss();
        activity.loadingDotsLayout.setVisibility(View.INVISIBLE);
        activity.hiddenLoadingDotsLayout.setVisibility(View.INVISIBLE);
        activity.next.performClick();
    }

    /** The extra-holes question's "no": on to the next hole. */
    public static void onDiscardDialogClick(EnterScoresMatchPlayScoringStationActivity activity, DialogInterface dialog, int which) {
        // next's click runs while saveScoresStart is still true, so the hole changes without
        // animation; the flag is reset afterwards.
        activity.next.performClick();
        activity.saveScoresStart = false;
    }

    /** The extra-holes question's "yes". */
    public static void onConfirmDialogClick(EnterScoresMatchPlayScoringStationActivity activity, AtomicBoolean yesPressed, DialogInterface dialog, int which) {
        yesPressed.set(true);
        activity.showSsEnterScoresActivity("next", true);
    }

    /** The end-of-match question's "no, I am done". */
    public static void finishActivity(EnterScoresMatchPlayScoringStationActivity activity, DialogInterface dialog, int which) {
        activity.finish();
    }

    /** The end-of-match question's "yes": stay, and ask no more. */
    public static void onExitDialogClick(EnterScoresMatchPlayScoringStationActivity activity, DialogInterface dialog, int which) {
        activity.showEndOfMatchPopUp = false;
    }

    /** The clear-scores dialog's continue: the hole again with the original scores. */
    public static void reloadScoresAfterClear(EnterScoresMatchPlayScoringStationActivity activity, DialogInterface dialog, int which) {
        activity.showSsEnterScoresActivity("", false);
    }

    /** The unsaved-scores dialog's continue: the move the user asked for. */
    public static void continueToHole(EnterScoresMatchPlayScoringStationActivity activity, String action, DialogInterface dialog, int which) {
        activity.goToHole(action);
    }

    /** The clear-scores dialog's cancel leaves things as they are. */
    public static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    /** The unsaved-scores dialog's cancel leaves things as they are. */
    public static void ignoreUnsavedDialog(DialogInterface dialog, int which) {
    }

}
