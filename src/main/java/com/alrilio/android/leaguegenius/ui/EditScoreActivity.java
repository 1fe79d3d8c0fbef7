/*
 * Lets a scorer enter per-hole scores for one foursome in a round, one hole at a time, and saves
 * them both to the server and to local rows. A CursorLoader reads one row per player.
 * onLoadFinished turns the rows into per-hole lists of EditScoreEntry and hands them to adapters
 * behind the pages of a ViewFlipper. setCurrentHole flips to a page and fills the par, yardage and
 * handicap header. Plus, minus and clear edits set a shared unsaved flag that blocks hole changes
 * until save or undo. Between holes, web pages and a banner listed for the hole in FoursomeHandler
 * maps can be shown in WebViews before the hole advances.
 */
package com.alrilio.android.leaguegenius.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.DialogFragment;

import app.input.InputUtils;
import app.util2.QueryStringBuilder;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import com.google.gson.JsonArray;
import app.ui.layout.TextViewUtils;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.FoursomeHandler;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.utils.ComputeStrokeDots;
import com.alrilio.android.leaguegenius.utils.SpinnerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as loader callback for the scorecard cursor, as click listener for the navigation and
 * edit buttons, and as spinner listener for hole selection. Much of its state is static so the
 * static dialog fragments and accessors can reach it; each onCreate replaces that state, so it
 * belongs to the most recent instance.
 */
public class EditScoreActivity extends GeniusActivity implements
        LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener, SpinnerManager.OnSpinnerChangedListener {
    /**
     * Intent extras read in onCreate. The round and foursome ids choose the rows to load. The
     * scorecard index (default 0) selects a block of holes. The computed last hole (default 0,
     * meaning none) picks the opening hole.
     */
    public static final String EXTRA_ROUND_ID =
            "com.golfgenius.android.leaguegenius.extra.round_id";

    public static final String EXTRA_FOURSOME_ID =
            "com.golfgenius.android.leaguegenius.extra.foursome_id";

    public static final String EXTRA_COMPUTED_LAST_HOLE =
            "com.golfgenius.android.leaguegenius.extra.computed_last_hole";

    public static final String EXTRA_SELECTED_SCORECARD =
            "com.golfgenius.android.leaguegenius.extra.selected_scorecard";

    private static final String DIALOG_HELP = "help";

    private static final String CLEAR_SCORES = "clear_scores";

    /**
     * Each index constant below is a position in PROJECTION. Positions 0 and 7 have no constant
     * and are never read by index here. The round-level columns (pars, yardages, labels, last
     * hole) are read from the first row only.
     */
    public interface EditScoreQuery {
        String[] PROJECTION = {
                "player._id",
                "foursome_id",
                "last_hole_mobile",
                "player_id",
                "position",
                "scores",
                "player_name",
                "player_verified",
                "tee_pars",
                "tee_yardages",
                "tee_handicaps",
                "scoring_regime_array",
                "hole_labels",
                "dots_by_hole",
                "half_handicap_by_hole",
                "combined_dots_by_hole"
        };

        int FOURSOME_ID = 1;
        int LAST_HOLE_MOBILE = 2;
        int PLAYER_ID = 3;
        int POSITION = 4;
        int SCORES = 5;
        int PLAYER_NAME = 6;
        int PARS = 8;
        int YARDAGES = 9;
        int HANDICAPS = 10;
        int SCORING_REGIME_ARRAY = 11;
        int HOLE_LABELS = 12;
        int DOTS_BY_HOLE = 13;
        int HALF_HANDICAP_BY_HOLE = 14;
        int COMBINED_DOTS_BY_HOLE = 15;
    }

    /**
     * Used as a hole's par when the stored par is 0. Pressing plus or minus on a cleared score
     * jumps to this value.
     */
    private static final int DEFAULT_PAR = 4;

    /**
     * Static so the dialog fragments and static helpers can reach them. onCreate reassigns them,
     * so after a recreate they point at the newest instance's views.
     */
    private static ArrayList<EditScoreAdapter> mAdapters;
    private static Button mBtnHelp;
    private static Button mBtnClear;
    private static Button mBtnUndo;
    /**
     * Absolute hole number across scorecards: scorecard 1 starts at hole 19 and scorecard 2 at
     * hole 37. The adapters read it through getCurrentHole.
     */
    private static int mCurrentHole;
    /**
     * Set by a score change or a clear, and cleared by save, undo or onScoresReset. While true,
     * setCurrentHole returns without moving.
     */
    private static boolean mHasUnsavedChanges;
    private ViewFlipper mFlipper;
    private int mComputedLastHole;
    private Spinner mHoleSpinner;
    private SpinnerManager mHoleManager;
    private String mFoursomeId;
    private String mRoundId;
    private int[] mPars;
    private int[] mYardages;
    private int[] mHandicaps;
    private String[] mHoleLabels;
    private TextView mPar;
    private TextView mYardage;
    private TextView mHandicap;
    private String mDistanceUnits;
    /**
     * Adapter, par, yardage and handicap arrays use index hole - 18*card - 1. Score and
     * scoring-regime arrays hold 21 slots per card, so their index is hole - 1 + 3*card. For
     * example, hole 19 on card 1 is adapter 0 and score slot 21.
     */
    public int mSelectedScorecard;
    /**
     * Absolute hole numbers that at least one player may edit, in ascending order. Next and
     * previous walk this list and wrap at both ends.
     */
    public List<Integer> availableHoles;
    private String[] mDotsByHole;
    private String[] mHalfHandicapByHole;
    private MenuItem mMenuLeaderboard;
    /**
     * True until the first cursor arrives. Only that first load chooses the opening hole, so later
     * reloads after undo or save keep the user on their hole.
     */
    private boolean mFirstLoad = true;
    private ImageButton nextbutton;
    /**
     * Keyed by adapter index. The value is true when any player has a stored score for that hole,
     * and it decides whether help or clear is offered.
     */
    public static HashMap<Integer, Boolean> mHasScores = new HashMap<Integer, Boolean>();
    private static final String SERVICE_CLIENT_TAG = "edit_scores";
    /**
     * Defaults cover one 18-hole card. The first load replaces them with the first and last
     * available holes, and setCurrentHole wraps holes outside this range.
     */
    private static int START_HOLE = 1;
    private static int FINAL_HOLE = 18;
    private int normalizedLastHole;
    private WebView mWebView;
    private TextView continue_next_mobile_page;
    private RelativeLayout mobile_page_webview_content;
    private RelativeLayout edit_score_page_content;
    private WebView mobile_banner_web_view;
    /**
     * -1 means no page sequence is running. Otherwise it is the index of the next page to
     * consider, which viewCurrentPage advances after each shown page.
     */
    private int current_mobile_page = -1;
    private JsonArray current_hole_pages;
    private HashMap<Long, JsonArray> foursome_pages_hash = new HashMap<Long, JsonArray>();
    private String current_hole_banners;
    private HashMap<Long, String> foursome_mobile_bannners_hash = new HashMap<Long, String>();
    /**
     * Ready flag per page index, set when that page finishes loading in its WebView. The next,
     * save and continue paths show only flagged pages.
     */
    private boolean[] next_page_exist = new boolean[10];
    /**
     * Records which button started the current page sequence, so the continue button knows whether
     * to only advance the hole or to finish the save path.
     */
    private String clicked_action = "";
    /**
     * True while a page fills the screen. The banner's load callback reads it and keeps the banner
     * hidden while it is set.
     */
    private boolean activeMobilePage=false;
    private int number_of_pages=0;
    /**
     * Incremented by every setCurrentHole call. It is zero only before the first hole opens, and
     * that is the only time onLoadFinished builds the hole list and spinner.
     */
    private int viewed_holes_counter = 0;

    /**
     * Only hides the banner and keeps its loaded URL, so loadMobileBanners can show it again
     * without reloading when the URL matches.
     */
    public void clearMobileBannerWebView() {
        mobile_banner_web_view.setVisibility(View.GONE);
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    /**
     * Blanks both page views and resets the page count and the ready flags, then starts loading
     * every page listed for the hole. The lookup key is the hole number relative to the scorecard,
     * e.g. hole 21 on card 1 looks up 3. current_mobile_page is moved to 0 only when no sequence
     * is running.
     */
    public void loadMobilePages(String foursomeId, Integer currentHole) {
        final WebView mWebView1 = (WebView) findViewById(R.id.mobile_page_webview_content_1);
        final WebView mWebView2 = (WebView) findViewById(R.id.mobile_page_webview_content_2);
        String blankUrl = "about:blank";
        mWebView1.loadUrl(blankUrl);
        mWebView2.loadUrl(blankUrl);
        number_of_pages=0;


        // Replaces the instance map with the foursome's entry from the shared handler map. It can
        // be null, and the check below covers that case.
        foursome_pages_hash = FoursomeHandler.hole_pages_hash.get(foursomeId);


        if (current_mobile_page==-1){
            current_mobile_page = 0;
        }

        for (int i = 0; i < next_page_exist.length; i++) {
            next_page_exist[i]=false;
        }
        if (foursome_pages_hash != null && (!foursome_pages_hash.isEmpty())) {
            int holeValue = currentHole - (mSelectedScorecard * 18);
            current_hole_pages = foursome_pages_hash.get(holeValue);
            if (current_hole_pages != null) {
                number_of_pages = current_hole_pages.size();
                for (int page_to_load = 0; page_to_load < number_of_pages; page_to_load++) {
                    try {
                        // Page names arrive as JSON string elements, so their quotes are stripped
                        // before the name is appended to the pages URL.
                        String page_name = current_hole_pages.get(page_to_load).toString().replace("\"", "");
                        String page_url = GeniusApi.BASE_URL+"mobile_pages/" + page_name;
                        // Even page indices go to the first view and odd ones to the second.
                        // showMobilePageContent uses the same parity to choose which view to show.
                        if (page_to_load % 2 == 0) {
                            mWebView = (WebView) findViewById(R.id.mobile_page_webview_content_1);
                        } else {
                            mWebView = (WebView) findViewById(R.id.mobile_page_webview_content_2);
                        }
                        CookieSyncManager.createInstance(this);
                        CookieManager cookieManager = CookieManager.getInstance();

                        String domain = Uri.parse(page_url).getHost();
                        // Attaches the recent session cookie for the page's host before loading,
                        // so the page request carries the app's session.
                        cookieManager.setCookie(domain, GeniusApi.getRecentSessionCookie(this));
                        WebSettings webSettings = mWebView.getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setLoadWithOverviewMode(true);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setSupportZoom(false);
                        webSettings.setBuiltInZoomControls(false);
                        // Serves from cache when it can. clearWebViewsCache in onCreate empties
                        // that cache, so a new activity instance fetches fresh pages.
                        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        mWebView.setWebChromeClient(new WebChromeClient());
                        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        mWebView.loadUrl(page_url);

                        // Final copy of the loop index for the callback, which runs after the loop
                        // has moved on.
                        final int capturedIndex = page_to_load;
                        mWebView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                // Marks this page index as ready. Until this runs, the click
                                // handlers treat the page as missing and skip it.
                                next_page_exist[capturedIndex] = true;
                            }
                        });
                    } catch (Exception e) {
                        // A page that fails to set up is logged and skipped. Its ready flag stays
                        // false, so it is never shown.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Called in onCreate before any page or banner loads. It empties all three WebView caches and
     * removes every stored cookie, so cache-first loading cannot reuse earlier content.
     */
    private void clearWebViewsCache(){
        final WebView mWebView1 = (WebView) findViewById(R.id.mobile_page_webview_content_1);
        final WebView mWebView2 = (WebView) findViewById(R.id.mobile_page_webview_content_2);
        final WebView mWebView3 = (WebView) findViewById(R.id.mobile_banner_web_view);

        mWebView1.clearCache(true);
        mWebView2.clearCache(true);
        mWebView3.clearCache(true);


        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    /**
     * Prev and next move between holes. Next and save first step through any ready pages for the
     * hole. Help and clear open dialogs, and undo reloads the stored scores.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_prev: {
                clearMobileBannerWebView();
                // setCurrentHole ignores the request while there are unsaved changes.
                setCurrentHole(getPrevHole());
            }
            break;
            case R.id.btn_next: {
                clicked_action = "btn_next";
                clearMobileBannerWebView();

                // If the page at the current index is ready, show it. Otherwise try the following
                // index. For example, with two ready pages and index -1, the first click shows
                // page 0 and leaves the index at 1; if index 1 is not ready, the next click tries
                // 2.
                int index = current_mobile_page;
                if (index!=-1 && next_page_exist[index] && number_of_pages>index){
                    viewCurrentPage();
                }else {
                    current_mobile_page++;
                    if (current_mobile_page!=-1 && next_page_exist[current_mobile_page] && number_of_pages>current_mobile_page){
                        viewCurrentPage();
                    }else {
                        // No ready page remains, so the sequence ends, the score list returns and
                        // the next available hole opens.
                        current_mobile_page = -1;
                        showScoresContent();
                        setCurrentHole(getNextHole());
                    }
                }
            }
            break;
            case R.id.btn_help: {
                final DialogFragment dialog = new HelpDialogFragment();
                dialog.show(getSupportFragmentManager(), DIALOG_HELP);
            }
            break;
            case R.id.btn_clear: {
                final DialogFragment dialog = new ClearScoresDialogFragment();
                dialog.show(getSupportFragmentManager(), DIALOG_HELP);
            }
            break;
            case R.id.btn_undo: {
                // Reloading from the provider builds fresh entries from the stored scores, which
                // drops the pending edits. onScoresReset then clears the flag right away, without
                // waiting for the reload.
                getSupportLoaderManager().restartLoader(0, null, this);
                onScoresReset();
            }
            break;
            case R.id.btn_save: {
                clicked_action = "btn_save";
                clearMobileBannerWebView();
                int index = current_mobile_page;
                if (index!=-1 && next_page_exist[index] && number_of_pages>index){
                    // A ready page is pending, so the scores are stored first and then the page is
                    // shown. The hole change waits for the continue button, which calls
                    // goToNextAfterSave.
                    saveScoresWithoutRedirect();
                    viewCurrentPage();
                }else {
                    current_mobile_page++;
                    if (current_mobile_page!=-1 && next_page_exist[current_mobile_page] && number_of_pages>current_mobile_page){
                        viewCurrentPage();
                    }else {
                        // No pages remain, so the scores view returns and saveScores stores the
                        // scores and schedules the move to the next hole.
                        current_mobile_page = -1;
                        showScoresContent();
                        saveScores();
                    }
                }
            }
            break;
        }
    }

    /**
     * One player's row on one hole. oldScore is the stored score, or -1 when there is none.
     * newScore stays -1 until getView first copies oldScore into it (as 0 when there is none). A
     * newScore of 0 is shown as x and saved as 0.
     */
    public static class EditScoreEntry {
        public String[] combined_dots_by_hole;
        public String[] dots_by_hole;
        public String[] half_handicap_by_hole;

        String name;

        String playerId;

        String scoringRegime;

        int oldScore = -1;
        int newScore = -1;
    }

    /**
     * Static entry points used by anonymous listeners and callbacks to read and drive this
     * instance's page, hole and score state.
     */
    public static void showScoresPage(final EditScoreActivity activity) {
        activity.showScoresContent();
    }

    public static boolean isActiveMobilePage(final EditScoreActivity activity) {
        return activity.activeMobilePage;
    }

    public static int getCurrentMobilePage(final EditScoreActivity activity) {
        return activity.current_mobile_page;

    }

    public static String getClickedAction(final EditScoreActivity activity) {
        return activity.clicked_action;
    }

    public static boolean[] getNextPageExist(final EditScoreActivity activity) {
        return activity.next_page_exist;
    }

    public static int getNumberOfPages(final EditScoreActivity activity) {
        return activity.number_of_pages;
    }

    public static String getFoursomeId(final EditScoreActivity activity) {
        return activity.mFoursomeId;
    }

    public static String getRoundId(final EditScoreActivity activity) {
        return activity.mRoundId;
    }

    public static WebView getMobileBannerWebView(final EditScoreActivity activity) {
        return activity.mobile_banner_web_view;
    }


    public static int getNextHoleOf(final EditScoreActivity activity) {
        return activity.getNextHole();
    }

    public static void goToNextAfterSaveFor(final EditScoreActivity activity) {
        activity.goToNextAfterSave();
    }

    public static void onScoresChangedFor(final EditScoreActivity activity) {
        activity.onScoresChanged();
    }

    public static void showNextMobilePage(final EditScoreActivity activity) {
        activity.viewCurrentPage();
    }

    public static void setCurrentMobilePage(final EditScoreActivity activity, int number) {
        activity.current_mobile_page=number;
    }

    public static void markContinueAction(final EditScoreActivity activity) {
        activity.clicked_action="btn_continue";
    }

    public static void jumpToHole(final EditScoreActivity activity, int hole) {
        activity.setCurrentHole(hole);
    }

    public static void applyLocalScore(final EditScoreActivity activity, String playerId, int score, int holeNumber) {
        activity.updateLocalScore(playerId, score, holeNumber);
    }

    /**
     * Splits a delimited string into ints. It returns null for null or empty input, and any part
     * that does not parse stays 0. For example, "4,,5" gives [4, 0, 5]; trailing empty parts are
     * dropped by split, so "4,5," gives [4, 5].
     */
    private static int[] unpackIntegerHash(String packedString, String delimiter) {
        int[] hash = null;
        String[] numbers;
        if (!TextUtils.isEmpty(packedString)) {
            numbers = packedString.split(delimiter);
            hash = new int[numbers.length];
            for (int i = 0; i < numbers.length; i++) {
                try {
                    hash[i] = Integer.parseInt(numbers[i]);
                } catch (NumberFormatException nfe) {
                    // Just leave the 0 value in this case.
                }
            }
        }
        return hash;
    }

    /**
     * Opens the round leaderboard in WebActivity with the round id as a URL parameter and
     * landscape allowed. It builds the same intent as the menu item in onOptionsItemSelected.
     */
    private void openLeaderboard(View v){
        final Intent intent = new Intent(EditScoreActivity.this, WebActivity.class);
        intent.putExtra("com.alrilio.android.leaguegenius.extra.title",
            TranslationsStringsProvider.INSTANCE.getString("dashboard_leaderboard_title",
                    EditScoreActivity.this));
        QueryStringBuilder.appendParams(GeniusApi.URL_ROUND_LEADERBOARD, new Object[] {
            mRoundId
        }, intent, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
        startGeniusActivity(intent);
    }

    /**
     * Rewrites one player's comma-separated score string in the local player table. holeNumber is
     * the 1-based slot including the 3-per-card offset. It runs on the background thread started
     * by asyncUpdateLocalScores, and a missing row leaves the table unchanged.
     */
    private void updateLocalScore(String playerId, int score, int holeNumber) {
        String[] params = new String[] {
                mFoursomeId, playerId
        };
        Cursor cursor =
                getContentResolver().query(GeniusModel.Player.CONTENT_URI, new String[] {
                    "scores"
                }, "player_foursome_id=? AND player_id=?",
                        params, null);
        int[] hash;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                hash = unpackIntegerHash(cursor.getString(0), ",");
                if (hash == null) {
                    // No stored scores, so start with holeNumber zeros and the target slot exists.
                    hash = new int[holeNumber];
                } else if (hash.length <= holeNumber - 1) {
                    // The stored array is too short, so it is extended with zeros up to the target
                    // slot. For example, [4,5] with hole 4 and score 3 becomes [4,5,0,3] and is
                    // stored as "4,5,0,3".
                    hash = Arrays.copyOf(hash, holeNumber);
                }
                hash[holeNumber - 1] = score;
                StringBuilder sb = new StringBuilder();
                for (int i : hash) {
                    sb.append(i);
                    sb.append(',');
                }
                // Drops the trailing comma left by the join loop.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                ContentValues values = new ContentValues();
                values.put("scores", sb.toString());
                getContentResolver().update(GeniusModel.Player.CONTENT_URI, values,
                        "player_foursome_id=? AND player_id=?",
                        params);
            }
            cursor.close();
        }
    }

    /**
     * Reads the round, foursome, scorecard and last-hole extras, wires the buttons, builds one
     * flipper page and adapter per hole index, and starts the loader. The hole list and spinner
     * are built later, when the first cursor arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_scores);
        // Must run before any WebView loads, because the page and banner views use cache-first
        // loading.
        clearWebViewsCache();

        final Intent intent = getIntent();
        mRoundId = intent.getStringExtra(EXTRA_ROUND_ID);
        mFoursomeId = intent.getStringExtra(EXTRA_FOURSOME_ID);
        mSelectedScorecard = intent.getIntExtra(EXTRA_SELECTED_SCORECARD, 0);
        mComputedLastHole = intent.getIntExtra(EXTRA_COMPUTED_LAST_HOLE, 0);
        normalizedLastHole = mComputedLastHole;
        mHasUnsavedChanges = false;

        if (mComputedLastHole > 36) {
            normalizedLastHole = mComputedLastHole - 36;
        }

        if (mComputedLastHole > 18) {
            normalizedLastHole = mComputedLastHole - 18;
        }

        mobile_banner_web_view = (WebView)findViewById(R.id.mobile_banner_web_view);
        mPar = (TextView) findViewById(R.id.hole_par);
        mYardage = (TextView) findViewById(R.id.hole_yardage);
        mHandicap = (TextView) findViewById(R.id.hole_handicap);

        findViewById(R.id.btn_prev).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);

        mBtnHelp = ((Button) findViewById(R.id.btn_help));
        mBtnHelp.setOnClickListener(this);
        final TranslationsStringsProvider provider =TranslationsStringsProvider.INSTANCE;
        mBtnHelp.setText(provider.getString("help", this));
        mBtnUndo = ((Button) findViewById(R.id.btn_undo));
        nextbutton = (ImageButton) findViewById(R.id.btn_next);
        mBtnUndo.setOnClickListener(this);
        mBtnUndo.setText(provider.getString("undo", this));

        mBtnClear = ((Button) findViewById(R.id.btn_clear));
        mBtnClear.setOnClickListener(this);
        mBtnClear.setText(CLEAR_SCORES);

        final Button saveButton = ((Button) findViewById(R.id.btn_save));
        saveButton.setOnClickListener(this);
        saveButton.setText(provider.getString("save", this));

        // One page and one adapter per hole index; FINAL_HOLE is reset to 18 first, so this makes
        // 27.
        FINAL_HOLE = 18;
        mAdapters = new ArrayList<EditScoreAdapter>(FINAL_HOLE + 9);
        mDistanceUnits = LoginActivity.getDistanceUnits(this, false);
        mFlipper = (ViewFlipper) findViewById(R.id.edit_score_pages);
        // Each ListView is a flipper child whose index equals its adapter's index in mAdapters.
        // setCurrentHole relies on this when it calls setDisplayedChild.
        for (int i = 0; i < FINAL_HOLE + 9; i++) {
            EditScoreAdapter adapter = new EditScoreAdapter(this);
            ListView listView = new ListView(this);
            listView.setCacheColorHint(0);
            listView.setDividerHeight(0);
            listView.setAdapter(adapter);
            mFlipper.addView(listView);
            mAdapters.add(adapter);
        }

        // Loader id 0 is the only loader here. Undo restarts this same id to reload the stored
        // scores.
        getSupportLoaderManager().initLoader(0, null, this);

        continue_next_mobile_page = (TextView)  findViewById(R.id.btn_continer_next_mobile_page);

        // Continue on a page shows the next ready page. Once none remains, it returns to the
        // scores and finishes whichever action opened the pages. It then always sets
        // clicked_action to btn_continue.
        continue_next_mobile_page.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                if (getCurrentMobilePage(EditScoreActivity.this)!=-1 && getNextPageExist(EditScoreActivity.this)[getCurrentMobilePage(EditScoreActivity.this)] && getNumberOfPages(EditScoreActivity.this)>getCurrentMobilePage(EditScoreActivity.this)){
                    showNextMobilePage(EditScoreActivity.this);
                }else {
                    setCurrentMobilePage(EditScoreActivity.this, getCurrentMobilePage(EditScoreActivity.this) + 1);
                    if (getCurrentMobilePage(EditScoreActivity.this)!=-1 && getNextPageExist(EditScoreActivity.this)[getCurrentMobilePage(EditScoreActivity.this)] && getNumberOfPages(EditScoreActivity.this)>getCurrentMobilePage(EditScoreActivity.this)){
                        showNextMobilePage(EditScoreActivity.this);
                    }else {
                        setCurrentMobilePage(EditScoreActivity.this, -1);
                        showScoresPage(EditScoreActivity.this);
                        // Next, or an earlier continue, only advances the hole. A sequence started
                        // by save goes through goToNextAfterSave, whose delayed hop runs after the
                        // save cleared the unsaved flag.
                        if (getClickedAction(EditScoreActivity.this) == "btn_next" || getClickedAction(EditScoreActivity.this) == "btn_continue") {
                            jumpToHole(EditScoreActivity.this, getNextHoleOf(EditScoreActivity.this));
                        } else {
                            goToNextAfterSaveFor(EditScoreActivity.this);
                        }
                    }

                }

                markContinueAction(EditScoreActivity.this);
            }
        });

        mobile_page_webview_content = (RelativeLayout)findViewById(R.id.mobile_page_webview_content);
        edit_score_page_content = (RelativeLayout)findViewById(R.id.edit_score_page_content);

    }

    /**
     * Backs one hole's ListView, with one entry per player in the loader's position order. mPar is
     * the hole's par, with DEFAULT_PAR standing in when it is unknown, and it seeds a cleared
     * score.
     */
    public class EditScoreAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        private EditScoreActivity mActivity;
        private List<EditScoreEntry> mEntries;
        private int mPar;
        private int mColorChange;

        public EditScoreAdapter(EditScoreActivity activity) {
            mActivity = activity;
            mInflater = LayoutInflater.from(activity);
            mColorChange = activity.getResources().getColor(R.color.color_change);
            setEntries(null, 0);
        }

        /**
         * Binds a row position and a direction. getView creates new listeners on every bind, so a
         * recycled row always acts on its current position.
         */
        public class EditButtonClickListener implements View.OnClickListener {
            private EditScoreAdapter mAdapter;
            private int mPosition;
            private boolean mIncrement;

            public EditButtonClickListener(EditScoreAdapter adapter, int position, boolean increment) {
                mAdapter = adapter;
                mPosition = position;
                mIncrement = increment;
            }

            @Override
            public void onClick(View v) {
                mAdapter.changeScore(mPosition, mIncrement);
            }
        }

        public class ViewHolder {
            TextView player;

            Button plus;

            Button minus;

            TextView score;

            public TextView score_dots;
        }

        /**
         * Steps one player's pending score and flags unsaved changes through the activity. A score
         * of 0 (x) jumps to par with either button. Plus stops at 19, and minus goes from 1 to 0.
         * For example, par 4 and x with minus gives 4; then minus four times gives 3, 2, 1, 0.
         */
        public void changeScore(int position, boolean increase) {
            EditScoreEntry entry = mEntries.get(position);
            final int maxScore = 19;
            if (entry.newScore == 0) {
                entry.newScore = mPar;
            } else {
                if (increase) {
                    if (entry.newScore < maxScore) {
                        ++entry.newScore;
                    }
                } else {
                    if (entry.newScore > 1) {
                        --entry.newScore;
                    } else if (entry.newScore == 1) {
                        entry.newScore = 0;
                    }
                }
            }
            notifyDataSetChanged();
            onScoresChangedFor(mActivity);
        }

        @Override
        public int getCount() {
            return mEntries.size();
        }

        @Override
        public Object getItem(int position) {
            return mEntries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        /**
         * Builds a stroke marker for a 0-based hole index. A half sign is added for half level 1,
         * and a plus sign followed by a half sign for any other nonzero level. Then one mark is
         * added per dot: a bullet when a half is present, or plus signs for negative dots. For
         * example, level 1 with dots "2" gives half and two bullets.
         */
        public String getDotAtHole(String[] dots, String[] half_handicaps, int hole){
            String return_value = "";

            int total_dots_taken = 0;
            int handicap_level = 0;

            // Both arrays must reach the hole index; otherwise the result is empty.
            if (!(dots.length > hole && half_handicaps.length > hole)){
                return return_value;
            }

            // The half-handicap value must be numeric, because a non-number makes parseInt throw.
            // An empty dot value counts as zero.
            handicap_level = Integer.parseInt(half_handicaps[hole]);


            if (!(dots[hole].equals(""))) {
                total_dots_taken = Integer.parseInt(dots[hole]);
            }
            if (handicap_level == 0){

            } else if (handicap_level == 1){
                return_value += Html.fromHtml("&frac12;");
            } else {
                return_value = return_value + Html.fromHtml("&#43;") + Html.fromHtml("&frac12;");
            }

            // Positive counts add dots and negative counts add one plus sign per stroke, e.g. -2
            // gives two plus signs.
            if (total_dots_taken != 0){
                if (total_dots_taken > 0) {
                    for (int i = 0; i < total_dots_taken; i++) {
                        if (handicap_level == 0) {
                            return_value = InputUtils.newBuilder(return_value).append(Html.fromHtml("&#729;")).toString();
                        }else {
                            return_value += "\u2022";
                        }
                    }
                } else {
                    int if_reverse = total_dots_taken * (-1);
                    for (int i = 0; i < if_reverse; i++) {
                        return_value = InputUtils.newBuilder(return_value).append(Html.fromHtml("&#43;")).toString();
                    }
                }
            }

            return return_value;
        }

        /**
         * Fills a reused or new row for one player. Holes with regime x show a grey x, no dots and
         * hidden buttons. Other holes show the pending score, colored black when unchanged and
         * nonzero and in the change color otherwise. Each bind also updates the shared help, clear
         * and undo buttons.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;

            EditScoreEntry entry;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.activity_edit_scores_entry, null, false);
                holder = new ViewHolder();
                holder.player = (TextView) convertView.findViewById(R.id.player_name);
                holder.plus = (Button) convertView.findViewById(R.id.btn_plus);
                holder.minus = (Button) convertView.findViewById(R.id.btn_minus);
                holder.score = (TextView) convertView.findViewById(R.id.score);
                holder.score_dots = (TextView) convertView.findViewById(R.id.score_holes);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            entry = mEntries.get(position);
            holder.player.setText(entry.name);


            if (entry.scoringRegime != null && entry.scoringRegime.equals("x")) {
                holder.score_dots.setText("");
            } else {
                // Handicaps
                ComputeStrokeDots csd = new ComputeStrokeDots();
                // The index passed here is the adapter index, meaning the 0-based hole within the
                // selected scorecard.
                final String dots_string = csd.getDotAtHole(entry.dots_by_hole, entry.half_handicap_by_hole, entry.combined_dots_by_hole, mActivity.getCurrentHole() - (mActivity.mSelectedScorecard*18) - 1);

                final SpannableStringBuilder spannable = new SpannableStringBuilder(dots_string);

                // Bullet characters are shown at 1.5 times the text size. All other marker
                // characters keep the normal size.
                for (int i = 0; i < dots_string.length(); ++i) {
                    if (dots_string.substring(i, i+1).equals("\u2022")) {
                        spannable.setSpan(new RelativeSizeSpan(1.5f), i, i+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                holder.score_dots.setText(spannable);
            }

            if (entry.scoringRegime != null && entry.scoringRegime.equals("x")) {
                holder.score.setText("x");
                holder.score.setTextColor(EditScoreActivity.this.getResources().getColor(
                        R.color.ggdarkgrey));
            } else {
                // The first bind copies the stored score into the pending one, turning "no score"
                // (-1) into 0, which is shown as x.
                if (entry.newScore == -1) {
                    entry.newScore = entry.oldScore == -1 ? 0 : entry.oldScore;
                }
                if (entry.newScore == 0) {
                    holder.score.setText("x");
                } else {
                    holder.score.setText(Integer.toString(entry.newScore));
                }
                // Unchanged, nonzero scores are black. Edits, cleared scores and holes with no
                // stored score use the change color.
                if (entry.newScore == entry.oldScore && entry.newScore != 0) {
                    holder.score.setTextColor(Color.BLACK);
                } else {
                    holder.score.setTextColor(mColorChange);
                }
            }

            // A par above zero attaches fresh listeners for this position. Visibility is then
            // settled by the regime check that follows.
            if (mPar > 0) {
                holder.plus.setVisibility(View.VISIBLE);
                holder.plus.setOnClickListener(new EditButtonClickListener(this, position, true));
                holder.minus.setVisibility(View.VISIBLE);
                holder.minus.setOnClickListener(new EditButtonClickListener(this, position, false));
            }
            if (entry.scoringRegime != null && entry.scoringRegime.equals("x")) {
                holder.plus.setVisibility(View.INVISIBLE);
                holder.minus.setVisibility(View.INVISIBLE);
            } else {
                holder.plus.setVisibility(View.VISIBLE);
                holder.minus.setVisibility(View.VISIBLE);
            }

            // Button choice is skipped while edits are pending, so the undo button stays up. The
            // unboxing here needs an mHasScores entry for the current hole, which onLoadFinished
            // puts there.
            if (!hasUnsavedChanges()) {
                if (mHasScores.get(getCurrentHole() - (mActivity.mSelectedScorecard * 18) - 1)) {
                    getBtnHelp().setVisibility(View.GONE);
                    getBtnUndo().setVisibility(View.GONE);
                    getBtnClear().setVisibility(View.VISIBLE);
                } else {
                    getBtnHelp().setVisibility(View.VISIBLE);
                    getBtnUndo().setVisibility(View.GONE);
                    getBtnClear().setVisibility(View.GONE);
                }
            }

            return convertView;
        }

        /**
         * True when any player has a positive stored score. Unlike mHasScores, a stored 0 does not
         * count.
         */
        public boolean hasScores() {
            for (EditScoreEntry entry : mEntries) {
                if (entry.oldScore > 0) {
                    return true;
                }
            }
            return false;
        }

        /**
         * A null list becomes an empty one, so getCount and the loops never see null.
         * onLoaderReset and the constructor rely on this.
         */
        public void setEntries(List<EditScoreEntry> entries, int par) {
            mPar = par;
            mEntries = entries;
            if (entries == null) {
                mEntries = new ArrayList<EditScoreEntry>();
            }
            notifyDataSetChanged();
        }

        /**
         * Player ids in list order. getPlayerScores returns scores in the same order, and the save
         * request pairs the two arrays by index.
         */
        public String[] getPlayerIds() {
            String[] result = new String[mEntries.size()];
            for (int i = 0; i < mEntries.size(); ++i) {
                result[i] = mEntries.get(i).playerId;
            }
            return result;
        }

        public int[] getPlayerScores() {
            int[] result = new int[mEntries.size()];
            for (int i = 0; i < mEntries.size(); ++i) {
                result[i] = mEntries.get(i).newScore;
            }
            return result;
        }
    }

    /**
     * Queries the editable scorecard for this round and foursome, one row per player, sorted by
     * position so the players keep a stable order on every hole.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this,
                GeniusModel.Round.buildRoundEditScorecardUri(mRoundId, mFoursomeId),
                EditScoreQuery.PROJECTION, null, null, "position");
    }

    /**
     * Rebuilds every hole's entries from the cursor. The first time, it also computes the
     * available holes, sets the hole range and builds the spinner labels. On the very first load
     * it opens the starting hole. An empty cursor leaves everything as it is.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (cursor != null && cursor.moveToFirst()) {
            // Read from the first row. It is used only on the first load, and only when no
            // computed last hole came with the intent.
            final int lastHole = cursor.getInt(EditScoreQuery.LAST_HOLE_MOBILE);
            mPars = unpackIntegerHash(cursor.getString(EditScoreQuery.PARS), ",");
            if (mPars == null) {
                mPars = new int[FINAL_HOLE];
            }
            mYardages = unpackIntegerHash(cursor.getString(EditScoreQuery.YARDAGES), ",");
            if (mYardages == null) {
                mYardages = new int[FINAL_HOLE];
            }
            mHandicaps = unpackIntegerHash(cursor.getString(EditScoreQuery.HANDICAPS), ",");
            if (mHandicaps == null) {
                mHandicaps = new int[FINAL_HOLE];
            }
            // Labels arrive as a JSON-like list. Brackets are removed here and quotes per label
            // later, e.g. ["1","2"] gives "1" and "2".
            mHoleLabels = cursor.getString(EditScoreQuery.HOLE_LABELS)
                    .replace("[", "").replace("]", "").split(",");
            if (mHoleLabels == null) {
                mHoleLabels = new String[FINAL_HOLE];
            }
            GeniusModel.Player[] players = new GeniusModel.Player[cursor.getCount()];

            // Each pass parses one player's row into a Player object.
            do {
                GeniusModel.Player player = new GeniusModel.Player();
                String packedScores = cursor.getString(EditScoreQuery.SCORES);
                if (!TextUtils.isEmpty(packedScores)) {
                    // The score array is sized to the number of packed entries, or 18 when there
                    // are none. It is prefilled with -1, so slots that are missing or do not parse
                    // read as no score.
                    String[] numbers = packedScores.split(",");
                    player.scores = new int[numbers.length];
                } else {
                    player.scores = new int[FINAL_HOLE];
                }

                for (int i = 0; i < player.scores.length; ++i) {
                    player.scores[i] = -1;
                }

                if (!TextUtils.isEmpty(packedScores)) {
                    String[] numbers = packedScores.split(",");
                    for (int i = 0; i < numbers.length; ++i) {
                        try {
                            if (player.scores.length > i) {
                                player.scores[i] = Integer.parseInt(numbers[i]);
                            }
                        } catch (NumberFormatException nfe) {
                            // Just leave the -1 value in this case.
                        }
                    }
                }
                if (player.scores == null) {
                    player.scores = new int[FINAL_HOLE];
                }
                player.playerId = cursor.getString(EditScoreQuery.PLAYER_ID);
                player.name = cursor.getString(EditScoreQuery.PLAYER_NAME);
                if (cursor.getString(EditScoreQuery.SCORING_REGIME_ARRAY) != null) {
                    String jsonEncoded = cursor.getString(EditScoreQuery.SCORING_REGIME_ARRAY);
                    // Strips the leading [" and trailing "] and splits on ",". For example,
                    // ["editable","x"] gives editable and x.
                    player.scoring_regime_array = jsonEncoded.substring(2, jsonEncoded.length() - 2).split("\",\"");
                }

                if (cursor.getString(EditScoreQuery.DOTS_BY_HOLE) != null) {
                    player.dots_by_hole = cursor.getString(EditScoreQuery.DOTS_BY_HOLE).split(",");
                }

                if (cursor.getString(EditScoreQuery.HALF_HANDICAP_BY_HOLE) != null) {
                    player.half_handicap_by_hole = cursor.getString(EditScoreQuery.HALF_HANDICAP_BY_HOLE).split(",");
                }

                if (cursor.getString(EditScoreQuery.COMBINED_DOTS_BY_HOLE) != null) {
                    player.combined_dots_by_hole = cursor.getString(EditScoreQuery.COMBINED_DOTS_BY_HOLE).split(",");
                }

                // Stored by cursor position, so index 0 is the first player in position order.
                players[cursor.getPosition()] = player;

            } while (cursor.moveToNext());

            // Runs only before any hole has been opened. Later reloads reuse the hole list, range
            // and spinner.
            if (viewed_holes_counter==0) {
                availableHoles = computeAvailableHoles(players, mSelectedScorecard);
                // An empty hole list makes get(0) throw, so at least one hole must be editable.
                // START_HOLE and FINAL_HOLE are static, so the range set here also gives the
                // default array lengths; onCreate resets FINAL_HOLE before sizing the adapters.
                START_HOLE = availableHoles.get(0);
                FINAL_HOLE = (Integer) InputUtils.getFromEnd(1, availableHoles);

                final String[] holeLabels = new String[availableHoles.size()];
                final String[] values = new String[availableHoles.size()];

                for (int i = 0; i < availableHoles.size(); ++i) {
                    // Label index is the 0-based hole within the selected scorecard, e.g. hole 19
                    // on card 1 reads label 0.
                    String snipit = mHoleLabels[availableHoles.get(i) - (mSelectedScorecard * 18) - 1].replace("\"", "");
                    // More than 21 score slots means more than one scorecard, so labels show the
                    // absolute hole number. For hole 19 on card 1, label "1" becomes "19", while
                    // label "10" becomes "10 (19)".
                    if (players[0].scores.length > 21) {
                        if (!String.valueOf(availableHoles.get(i) - (mSelectedScorecard * 18)).equals(snipit)) {
                            snipit = snipit + ' ' + '(' + availableHoles.get(i) + ')';
                        } else {
                            snipit = String.valueOf(availableHoles.get(i));
                        }
                    }
                    holeLabels[i] = TranslationsStringsProvider.INSTANCE.getString("hole", this) + ' ' + snipit;
                    values[i] = Integer.toString(availableHoles.get(i));
                }

                mHoleSpinner = (Spinner) findViewById(R.id.select_hole);
                mHoleManager = new SpinnerManager(mHoleSpinner, R.layout.spinner_dropdown,
                        holeLabels, values, null);
                mHoleManager.setOnSpinnerChangedListener(this);
            }

            // Walks 0-based absolute holes in the editable range. For card 1 with holes 19 to 36,
            // holeNum runs 18 to 35, the score slot is holeNum + 3 (21 to 38) and the adapter
            // index is holeNum - 18 (0 to 17).
            for (int holeNum = START_HOLE - 1; holeNum < FINAL_HOLE; ++holeNum) {
                int holeIndex = (mSelectedScorecard*3) + holeNum;
                int holeIndexOffset = holeNum - (mSelectedScorecard*18);
                ArrayList<EditScoreEntry> entries = new ArrayList<EditScoreEntry>();
                boolean hasScores = false;

                for (int playerNum = 0; playerNum < players.length; ++playerNum) {
                    GeniusModel.Player player = players[playerNum];
                    EditScoreEntry entry = new EditScoreEntry();

                    entry.name = player.name;
                    entry.playerId = player.playerId;
                    // Players whose score array is too short keep oldScore at -1, meaning no
                    // score.
                    if (player.scores.length > holeIndex) {
                        entry.oldScore = player.scores[holeIndex];
                        if (entry.oldScore != -1) {
                            hasScores = true;
                        }
                    }
                    if (player.scoring_regime_array != null && player.scoring_regime_array.length > holeIndex) {
                        entry.scoringRegime = player.scoring_regime_array[holeIndex];
                    }
                    entry.dots_by_hole = player.dots_by_hole;
                    entry.half_handicap_by_hole = player.half_handicap_by_hole;
                    entry.combined_dots_by_hole = player.combined_dots_by_hole;

                    entries.add(entry);
                }
                // True when any player has a stored value other than -1, including 0.
                mHasScores.put(holeIndexOffset, hasScores);
                final EditScoreAdapter adapter = mAdapters.get(holeIndexOffset);
                // Par 0 means unknown, so DEFAULT_PAR is used instead, and the plus and minus
                // buttons still appear.
                final int holePar = mPars[holeIndexOffset] == 0 ? DEFAULT_PAR : mPars[holeIndexOffset];
                adapter.setEntries(entries, holePar);
            }

            // Opens the hole after the one before the computed last hole, or after the stored last
            // hole. For example, with holes 1 to 18 and a computed hole of 5, mCurrentHole becomes
            // 4 and hole 5 opens; with stored last hole 5 instead, hole 6 opens.
            if (mFirstLoad) {
                mFirstLoad = false;
                if (mComputedLastHole > 0) {
                    mCurrentHole = mComputedLastHole - 1;
                    setCurrentHole(getNextHole());
                }
                else {
                    mCurrentHole = lastHole;
                    setCurrentHole(getNextHole());
                }
            }
        }
    }

    /**
     * Lists the absolute hole numbers on which at least one player's regime is editable. It scans
     * slots 0 to 17, 21 to 38 or 42 to 59 for cards 0, 1 and 2, which map to holes 1 to 18, 19 to
     * 36 and 37 to 54.
     */
    private static List<Integer> computeAvailableHoles(GeniusModel.Player[] players, int scorecard) {
        final List<Integer> allowedHoles = new ArrayList<Integer>();

        int startHole = 0;
        int endHole = 18;

        if(scorecard==1) {
            startHole = 21;
            endHole = 39;
        }

        if(scorecard==2) {
            startHole = 42;
            endHole = 60;
        }

        for (int i = startHole; i < endHole; ++i) {
            Boolean locked = false;
            for (GeniusModel.Player player : players) {
                // Every non-null regime array must reach endHole, because a shorter one throws
                // here.
                if (player.scoring_regime_array != null && player.scoring_regime_array[i] != null && player.scoring_regime_array[i].equals("editable")) {
                    locked = true;
                }
            }
            if (locked){
                // Converts a slot to a hole number by removing the 3-per-card gap, e.g. slot 42 on
                // card 2 gives 42 - 6 + 1 = 37.
                allowedHoles.add((i-(scorecard*3))+1);
            }
        }
        return allowedHoles;
    }

    /**
     * Returns the available hole after the current one, wrapping to the first. A current hole not
     * in the list (indexOf gives -1) also yields the first. The list must not be empty.
     */
    private int getNextHole() {
        int currentHoleIndex = availableHoles.indexOf(mCurrentHole);
        int nextHole;
        if (currentHoleIndex < availableHoles.indexOf(availableHoles.get(availableHoles.size()-1))) {
            nextHole = availableHoles.get(currentHoleIndex + 1);
        } else {
            nextHole = availableHoles.get(0);
        }

        return nextHole;
    }

    /**
     * Returns the available hole before the current one, wrapping to the last. A current hole not
     * in the list also yields the last.
     */
    private int getPrevHole() {
        int currentHoleIndex = availableHoles.indexOf(mCurrentHole);
        int prevHole;
        if (currentHoleIndex > 0) {
            prevHole = availableHoles.get(currentHoleIndex - 1);
        } else {
            prevHole = (Integer) InputUtils.getFromEnd(1, availableHoles);
        }

        return prevHole;
    }

    /**
     * Empties every page so no row keeps using the released cursor's data.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        for (EditScoreAdapter adapter : mAdapters) {
            adapter.setEntries(null, 0);
        }
    }

    /**
     * Keeps the leaderboard item so onScoresChanged and onScoresReset can toggle it. When the item
     * has an action view, the view's own click opens the leaderboard.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_edit_scores, menu);
        mMenuLeaderboard = menu.findItem(R.id.view_leaderboard);
        TextView leaderboardAction = (TextView) mMenuLeaderboard.getActionView();
        if (leaderboardAction != null) {
            leaderboardAction.setText(TranslationsStringsProvider.INSTANCE.getString("view_results", this));
            leaderboardAction.setOnClickListener(v -> openLeaderboard(v));
        }
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.view_leaderboard: {
                final Intent intent = new Intent(EditScoreActivity.this, WebActivity.class);
                intent.putExtra("com.alrilio.android.leaguegenius.extra.title",
                    TranslationsStringsProvider.INSTANCE.getString("dashboard_leaderboard_title",
                                EditScoreActivity.this));
                QueryStringBuilder.appendParams(GeniusApi.URL_ROUND_LEADERBOARD, new Object[] {
                    mRoundId
                }, intent, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
                startGeniusActivity(intent);
            }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static so the clear dialog can block hole changes without holding the activity.
     */
    public static final void markUnsavedChanges() {
        mHasUnsavedChanges = true;
    }

    public static final boolean hasUnsavedChanges() {
        return mHasUnsavedChanges;
    }

    /**
     * Restores navigation after a save, undo or hole change, and chooses between help and clear
     * for the current hole. The Boolean here is unboxed, so the loader must already have stored
     * this adapter index in mHasScores.
     */
    private void onScoresReset() {
        mHasUnsavedChanges = false;
        mBtnUndo.setVisibility(View.GONE);
        Boolean hasScoresOnThisPage = mHasScores.get(mCurrentHole - (mSelectedScorecard * 18) - 1);
        if (hasScoresOnThisPage) {
            mBtnHelp.setVisibility(View.GONE);
            mBtnClear.setVisibility(View.VISIBLE);
        } else {
            mBtnHelp.setVisibility(View.VISIBLE);
            mBtnClear.setVisibility(View.GONE);
        }
        mHoleSpinner.setEnabled(true);
        nextbutton.setEnabled(true);
        if (mMenuLeaderboard != null) {
            mMenuLeaderboard.setEnabled(true);
        }
    }

    /**
     * Locks the spinner, the next button and the leaderboard while edits are pending. The previous
     * button stays enabled, but setCurrentHole returns early while the flag is set.
     */
    private void onScoresChanged() {
        mHasUnsavedChanges = true;
        mBtnHelp.setVisibility(View.GONE);
        mBtnClear.setVisibility(View.GONE);
        mBtnUndo.setVisibility(View.VISIBLE);
        mHoleSpinner.setEnabled(false);
        nextbutton.setEnabled(false);
        if (mMenuLeaderboard != null) {
            mMenuLeaderboard.setEnabled(false);
        }
    }

    public static int getCurrentHole() {
        return mCurrentHole;
    }

    /**
     * Stores the current hole's scores, then schedules the move to the next hole.
     */
    private void saveScores() {
        saveScoresWithoutRedirect();

        goToNextAfterSave();
    }

    /**
     * The hop waits 300 ms and goes through jumpToHole. By then the save has cleared the unsaved
     * flag, so setCurrentHole moves.
     */
    private void goToNextAfterSave() {
        if (mMenuLeaderboard != null) {
            mMenuLeaderboard.setEnabled(true);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                jumpToHole(EditScoreActivity.this, getNextHoleOf(EditScoreActivity.this));
            }
        }, 300);
    }

    /**
     * Saves the current hole in three ways: a local request row, a service task carrying the
     * request, and a background rewrite of the players' local score strings. Cleared scores go out
     * as 0. The unsaved flag is cleared right away, before the background work finishes.
     */
    private void saveScoresWithoutRedirect() {
        GeniusModel.EditScoreRequest editScoreRequest = new GeniusModel.EditScoreRequest();
        editScoreRequest.foursomeId = mFoursomeId;
        // The hole number sent includes the 3-per-card offset, e.g. hole 19 on card 1 is sent as
        // 22 and written to score slot 21.
        editScoreRequest.holeNumber = mCurrentHole + (mSelectedScorecard*3);
        EditScoreAdapter adapter = mAdapters.get(mCurrentHole - (mSelectedScorecard*18) - 1);
        editScoreRequest.playerIds = adapter.getPlayerIds();
        editScoreRequest.scores = adapter.getPlayerScores();


        StringBuilder playerIds = new StringBuilder();
        for (String id : editScoreRequest.playerIds) {
            playerIds.append(id);
            playerIds.append(',');
        }
        if (playerIds.length() > 0) {
            playerIds.deleteCharAt(playerIds.length() - 1);
        }

        StringBuilder scores = new StringBuilder();
        for (int playerScore : editScoreRequest.scores) {
            scores.append(playerScore);
            scores.append(',');
        }
        if (scores.length() > 0) {
            scores.deleteCharAt(scores.length() - 1);
        }

        // The request row pairs the comma-joined ids and scores by position and starts with status
        // 1.
        ContentValues cv = new ContentValues();
        cv.put("foursome_id", editScoreRequest.foursomeId);
        cv.put("hole_number", editScoreRequest.holeNumber);
        cv.put("player_ids", playerIds.toString());
        cv.put("scores", scores.toString());
        cv.put("status", 1);
        getContentResolver().insert(GeniusModel.EditScoreRequest.CONTENT_URI, cv);

        final Intent intent = new Intent(this, GeniusService.class);
        intent.setAction("com.alrilio.android.leaguegenius.action.UPDATE_SCORES");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.EDIT_SCORE_REQUEST", editScoreRequest);
        startGeniusTask(intent);

        asyncUpdateLocalScores(editScoreRequest);

        Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("scores_saved", this), Toast.LENGTH_SHORT).show();

        // Clearing mFirstLoad here keeps a later reload from reopening the starting hole.
        mHasUnsavedChanges = false;
        mFirstLoad = false;
    }

    /**
     * True only when an active network exists and reports that it is connected.
     */
    private boolean isConnectedToInternet(){
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Runs off the main thread. It writes each player's new score into the local table, sets the
     * foursome's last hole, then notifies the scorecard URIs. The second URI is the one
     * onCreateLoader queries.
     */
    private void asyncUpdateLocalScores(final GeniusModel.EditScoreRequest request) {
        new AsyncTask<GeniusModel.EditScoreRequest, Void, Void>() {
            @Override
            public Void doInBackground(GeniusModel.EditScoreRequest... params) {
                GeniusModel.EditScoreRequest request = params[0];
                for (int i = 0; i < request.playerIds.length; ++i) {
                    applyLocalScore(EditScoreActivity.this, request.playerIds[i], request.scores[i], request.holeNumber);
                }

                final ContentResolver cr = getContentResolver();
                ContentValues cv = new ContentValues();
                // Stored with the per-card offset, matching the hole number in the request.
                cv.put("last_hole_mobile", request.holeNumber);
                cr.update(GeniusModel.Foursome.CONTENT_URI, cv,
                        "foursome_id=? AND foursome_round_id=?",
                        new String[] { getFoursomeId(EditScoreActivity.this), getRoundId(EditScoreActivity.this)});
                // Trigger the scorecard observers to update the UI.
                cr.notifyChange(GeniusModel.Round.buildRoundScorecardsUri(getRoundId(EditScoreActivity.this)), null);
                cr.notifyChange(GeniusModel.Round.buildRoundEditScorecardUri(EditScoreActivity.getRoundId(EditScoreActivity.this),
                        getFoursomeId(EditScoreActivity.this)), null);
                return null;
            }
        }.execute(request);
    }

    /**
     * Shows the page at current_mobile_page and then advances the index, so the next continue
     * checks the following page. With two or more pages, the label shows the position, e.g. index
     * 0 of 3 reads "1 / 3".
     */
    private void viewCurrentPage()
    {
        if (number_of_pages>=2) {
            String btn_text = TranslationsStringsProvider.INSTANCE.getString("continue_text", this) + " " + String.valueOf(current_mobile_page + 1) + " / " + String.valueOf(number_of_pages);
            continue_next_mobile_page.setText(btn_text);
        }else {
            String btn_text = TranslationsStringsProvider.INSTANCE.getString("continue_text", this);
            continue_next_mobile_page.setText(btn_text);
        }
        showMobilePageContent();

        current_mobile_page++;
    }

    /**
     * Opens a hole by its absolute number: it flips to its page, syncs the spinner, fills the
     * header and resets the button state. It does nothing while edits are pending. The flipper
     * index and header values come from the hole as passed in.
     */
    private void setCurrentHole(int hole) {
        final int adapterIndex = (hole - (mSelectedScorecard*18) - 1);

        // Counted even when the move is refused, so onLoadFinished never rebuilds the hole list
        // after the first attempt.
        viewed_holes_counter++;

        if (mHasUnsavedChanges) {
            // Prevent the user hole from changing.
            return;
        } else if (hole < mCurrentHole) {
            // shift views.
            mFlipper.setInAnimation(this, R.anim.in_from_left);
            mFlipper.setOutAnimation(this, R.anim.out_to_right);
        } else {
            // shift views.
            mFlipper.setInAnimation(this, R.anim.in_from_right);
            mFlipper.setOutAnimation(this, R.anim.out_to_left);
        }

        // Holes before the range wrap to the last one and holes past it wrap to the first.
        if (hole < START_HOLE) {
            hole = FINAL_HOLE;
        }
        if (hole > FINAL_HOLE) {
            hole = START_HOLE;
        }

        mFlipper.setDisplayedChild(adapterIndex);
        mCurrentHole = hole;
        // The listener is detached while the selection is set, so onSpinnerChanged does not run
        // again and reload pages for this programmatic change.
        mHoleManager.setOnSpinnerChangedListener(null);
        mHoleManager.setSelectionFromValue(Integer.toString(mCurrentHole));
        mHoleManager.setOnSpinnerChangedListener(this);

        final int par = mPars[adapterIndex];
        final int yardage = mYardages[adapterIndex];
        final int handicap = mHandicaps[adapterIndex];
        // A negative header value blanks the field, 0 shows "?", and any other value is shown as
        // it is.
        if (par >= 0) {
            String parString = par != 0 ? Integer.toString(par) : "?";
            TextViewUtils.setLabelText(new StringBuilder().append(TranslationsStringsProvider.INSTANCE.getString("par", this))
                    .append(" "), parString, mPar);
        } else {
            mPar.setText("");
        }
        if (yardage >= 0) {
            String yardageString = yardage != 0 ? Integer.toString(yardage) : "?";
            mYardage.setText(mDistanceUnits + " " + yardageString);
        } else {
            mYardage.setText("");
        }
        if (handicap >= 0) {
            String handicapString = handicap != 0 ? Integer.toString(handicap) : "?";
            TextViewUtils.setLabelText(new StringBuilder().append(TranslationsStringsProvider.INSTANCE.getString("handicap", this))
                    .append(" "), handicapString, mHandicap);
        } else {
            mHandicap.setText("");
        }
        onScoresReset();
    }

    /**
     * Shows the banner listed for the current hole, keyed by the hole relative to the scorecard.
     * It is hidden first. If the same URL is already loaded it is shown again right away;
     * otherwise it reloads with the session cookie and appears when loading finishes. It stays
     * hidden whenever a page is on screen.
     */
    private void loadMobileBanners() {
        foursome_mobile_bannners_hash = FoursomeHandler.hole_mobile_banners_hash.get(mFoursomeId);
        String banner = "null";
        mobile_banner_web_view.setVisibility(View.GONE);

        if (foursome_mobile_bannners_hash != null && (!foursome_mobile_bannners_hash.isEmpty())) {
            int holeValue = mCurrentHole - (mSelectedScorecard * 18);
            current_hole_banners = foursome_mobile_bannners_hash.get(holeValue);
            if (current_hole_banners != null && !current_hole_banners.isEmpty()) {
                banner = GeniusApi.BASE_URL+"mobile_banners/" + current_hole_banners;

                if (banner != null) {
                    String currentUrl = mobile_banner_web_view.getUrl();
                    if (currentUrl != null && currentUrl.equals(banner)) {
                        if (!activeMobilePage) {
                            mobile_banner_web_view.setVisibility(View.VISIBLE);
                        }
                    } else {

                        CookieSyncManager.createInstance(this);
                        CookieManager cookieManager = CookieManager.getInstance();
                        String domain = Uri.parse(banner).getHost();
                        cookieManager.setCookie(domain, GeniusApi.getRecentSessionCookie(this));

                        WebSettings webSettings = mobile_banner_web_view.getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setLoadWithOverviewMode(true);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setSupportZoom(false);
                        webSettings.setBuiltInZoomControls(false);
                        mobile_banner_web_view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        mobile_banner_web_view.setWebChromeClient(new WebChromeClient());

                        mobile_banner_web_view.loadUrl(banner);

                        mobile_banner_web_view.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                if (!isActiveMobilePage(EditScoreActivity.this)) {
                                    getMobileBannerWebView(EditScoreActivity.this).setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                } else {
                    clearMobileBannerWebView();
                    mobile_banner_web_view.loadUrl("about:blank");
                }
            }
        }

        if (banner==null) {
            clearMobileBannerWebView();
            mobile_banner_web_view.loadUrl("about:blank");
        }

    }

    /**
     * Returns to the score list and hides the banner. activeMobilePage is cleared so later banner
     * loads may appear.
     */
    private void showScoresContent(){
        mobile_page_webview_content.setVisibility(View.GONE);
        edit_score_page_content.setVisibility(View.VISIBLE);
        mobile_banner_web_view.setVisibility(View.GONE);
        activeMobilePage = false;
    }

    /**
     * Shows the page container and the view for the current index by parity (even uses view 1, odd
     * uses view 2), hiding the other view and the banner.
     */
    private void showMobilePageContent(){
        mobile_page_webview_content.setVisibility(View.VISIBLE);
        edit_score_page_content.setVisibility(View.GONE);


        if (current_mobile_page % 2 == 0) {
            WebView mWebView2 = (WebView) findViewById(R.id.mobile_page_webview_content_2);
            mWebView2.setVisibility(View.GONE);
            mWebView = (WebView) findViewById(R.id.mobile_page_webview_content_1);
        } else {
            WebView mWebView1 = (WebView) findViewById(R.id.mobile_page_webview_content_1);
            mWebView1.setVisibility(View.GONE);
            mWebView = (WebView) findViewById(R.id.mobile_page_webview_content_2);
        }
        mWebView.setVisibility(View.VISIBLE);
        mobile_banner_web_view.setVisibility(View.GONE);
        activeMobilePage = true;
    }

    /**
     * Asks for confirmation before clearing the current hole. Cancel only closes the dialog.
     */
    public static class ClearScoresDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(TranslationsStringsProvider.INSTANCE.getString("are_you_sure",
                            getActivity()))
                    .setMessage(
                            TranslationsStringsProvider.INSTANCE.getString(
                                    "clear_scores_alert_alternative", getActivity()))
                    .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("yes",
                            getActivity()), (dialog, which) -> clearScores(dialog, which))
                    .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel",
                            getActivity()), null)
                    .create();
        }

        /** A button that only closes the dialog. */
        public static void onClearScoresDialogClick(DialogInterface dialog, int which) {
        }

        /**
         * Marks edits as pending and sets every player's pending score on the current hole to 0
         * (shown as x), then shows undo in place of help and clear. Nothing is saved until the
         * user presses save.
         */
        private void clearScores(DialogInterface dialog, int which) {
            markUnsavedChanges();

            int adapterIndex = getCurrentHole() - (((EditScoreActivity) getActivity()).mSelectedScorecard * 18) - 1;

            EditScoreAdapter adapter = (EditScoreAdapter) getAdapters().get(adapterIndex);
            List<EditScoreEntry> entries = adapter.mEntries;

            for (EditScoreEntry entry : entries) {
                entry.newScore = 0;
                adapter.notifyDataSetChanged();
            }
            getBtnHelp().setVisibility(View.GONE);
            getBtnClear().setVisibility(View.GONE);
            getBtnUndo().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Raw list shared with the static dialog, which casts each element back to EditScoreAdapter.
     */
    public static ArrayList getAdapters() {
        return mAdapters;
    }

    public static Button getBtnHelp() {
        return mBtnHelp;
    }

    public static Button getBtnClear() {
        return mBtnClear;
    }

    public static Button getBtnUndo() {
        return mBtnUndo;
    }

    /**
     * Shows a translated tip with a single OK button that only closes the dialog.
     */
    public static class HelpDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(TranslationsStringsProvider.INSTANCE.getString("quick_tip", getActivity()))
                    .setMessage(TranslationsStringsProvider.INSTANCE.getString("edit_score_help", getActivity()))
                    .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("ok", getActivity()), null)
                    .create();
        }
    }

    /**
     * Opens the hole whose number is the selected spinner value.
     */
    @Override
    public void onSpinnerChanged(Spinner spinner, int pos, String value) {
        setCurrentHole(Integer.parseInt(value));

        // Loads the pages and banner for mCurrentHole. If setCurrentHole refused the move, that is
        // still the earlier hole.
        loadMobilePages(mFoursomeId, mCurrentHole);
        loadMobileBanners();
    }

    /**
     * Routes a view click through the same switch as the activity's own buttons.
     */
    public static void onEditScoreClick(EditScoreActivity activity, View view) {
        activity.onClick(view);
    }
}
