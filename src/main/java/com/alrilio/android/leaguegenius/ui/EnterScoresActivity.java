package com.alrilio.android.leaguegenius.ui;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import com.google.gson.JsonArray;
import util.TextFieldChecks;
import pl.droidsonroids.gif.GifDrawable;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import app.input.InputUtils;
import app.ui.layout.AnimatorUtils;
import app.ui.layout.TextViewUtils;
import app.util2.QueryStringBuilder;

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
import java.util.Iterator;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class EnterScoresActivity extends GeniusActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener, SpinnerManager.OnSpinnerChangedListener {
    /**
     * Intent extra keys read in onCreate. The selected scorecard and computed last hole extras
     * default to 0 when absent, and a computed last hole of 0 makes the first load start from the
     * cursor's last_hole_mobile column instead.
     */
    public static final String EXTRA_ROUND_ID = "com.golfgenius.android.leaguegenius.extra.round_id";
    public static final String EXTRA_FOURSOME_ID = "com.golfgenius.android.leaguegenius.extra.foursome_id";
    public static final String EXTRA_SELECTED_SCORECARD = "com.golfgenius.android.leaguegenius.extra.selected_scorecard";
    public static final String EXTRA_COMPUTED_LAST_HOLE = "com.golfgenius.android.leaguegenius.extra.computed_last_hole";

    private static final String DIALOG_HELP = "help";
    /**
     * Par handed to an adapter for a hole whose tee par parsed as 0.
     */
    private static final int DEFAULT_PAR = 4;
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    /**
     * Keyed by the hole's 0-based index within the selected scorecard; true when at least one
     * player has a stored score other than -1 on that hole. Filled for every hole from START_HOLE
     * to FINAL_HOLE in onLoadFinished, and unboxed by onScoresReset and getView, so a hole must be
     * loaded before either reads it.
     */
    public static HashMap<Integer, Boolean> mHasScores = new HashMap<>();
    /**
     * Hole number on screen, 1-based and in the numbering of availableHoles, so on scorecard 1 it
     * runs from 19. The adapter index is this value minus scorecard * 18 minus 1, and the index
     * into a player's score and regime arrays is this value minus 1 plus scorecard * 3.
     */
    private static int mCurrentHole;
    /**
     * Set from the first and last entries of availableHoles on the first load; setCurrentHole
     * wraps hole numbers between them. Before that, FINAL_HOLE sizes the adapter pool and the
     * zero-filled fallback arrays.
     */
    private static int START_HOLE = 1;
    private static int FINAL_HOLE = 18;
    private WebView mWebView;
    /**
     * Raised by onScoresChanged, markUnsavedChanges and the clear-scores dialog, lowered by
     * onScoresReset and a save. While it is true, setCurrentHole returns before switching the
     * flipper.
     */
    private static boolean mHasUnsavedChanges;
    private String hole_text;
    private MenuItem mMenuLeaderboard;
    private Spinner mHoleSpinner;
    private TextView mHandicap;
    private TextView mYardage;
    private TextView mPar;
    private static Button mBtnHelp;
    private static Button mBtnUndo;
    private RelativeLayout parent_relative_layout;
    private RelativeLayout edit_score_page_content;
    private GifImageView gifImageView;
    private RelativeLayout mobile_banner_relative_layout;
    private WebView mobile_banner_web_view;
    private RelativeLayout mobile_page_webview_content;
    private TextView continue_next_mobile_page;
    private SpinnerManager mHoleManager;
    private LinearLayout keyboardLayout;
    private ViewFlipper mFlipper;
    private boolean mFirstLoad = true;
    private String mRoundId;
    private String mFoursomeId;
    public int mSelectedScorecard;
    private SharedPreferences mLeagueColors;
    private String mDistanceUnitsAbv;
    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button btn4;
    private Button btn5;
    private Button btn6;
    private Button btn7;
    private Button btn8;
    private Button btn9;
    private Button btnX;
    private Button btnC;
    private Button btn0;
    private Button btnClearScores;
    private Button btnSaveScores;
    private TextView resultsBtn;
    private TextView prevbutton;
    private TextView nextbutton;
    private TextView currentParYds;
    private TextView backArrow;
    public static TextView currentHoleTextView;
    private int leagueColor;
    private View currentFocus;
    /**
     * Text the keypad is about to write. The score TextWatcher records a change into
     * currentPlayerScores only while this is non-empty, and afterTextChanged resets it, so only
     * digit and C presses, which set it first, reach the score list.
     */
    private String value = "";
    private String[] mDotsByHole;
    private String[] mHalfHandicapByHole;
    private boolean focusOnNextHole;
    /**
     * Points to whichever entry list the most recent setEntries call stored; focusOnFirstEmptyHole
     * uses its size as the row count.
     */
    private List<EditScoreEntry> mEntries2;
    /**
     * Raised by the C key just before it rewrites the field, so afterTextChanged records an
     * emptied field as -1 and refocuses the same row instead of advancing.
     */
    private boolean sourceBtnIsC = false;
    /**
     * One string per player for the current hole, in cursor order. Loaded values are the stored
     * score, -1 for none, or x when the regime is x; keypad edits write the typed number, -2 for a
     * lone X, or -(n + 100) for text such as 3X, which gives -103.
     */
    private ArrayList<String> currentPlayerScores = new ArrayList<>();
    /**
     * Snapshot taken together with currentPlayerScores by reloadScores and onLoadFinished.
     * unsavedScores compares the two index by index, and the clear-scores dialog copies this one
     * back.
     */
    private ArrayList<String> originalPlayerScores = new ArrayList<>();
    /**
     * Index of the next mobile page to show for the current hole, or -1 while the score screen
     * shows. viewCurrentPage increments it after each page, and loadMobilePages turns -1 into 0.
     */
    private int current_mobile_page = -1;
    private ScrollView scrollView;
    /**
     * Per-hole page ids and banner ids for this foursome, taken from FoursomeHandler's static maps
     * and keyed by the hole number within the scorecard (1 to 18).
     */
    private HashMap<Long, JsonArray> foursome_pages_hash = new HashMap<>();
    private HashMap<Long, String> foursome_mobile_bannners_hash = new HashMap<>();
    private JsonArray current_hole_pages;
    private String current_hole_banners;
    /**
     * One flag per page slot, set when that page's WebView finishes loading and cleared by every
     * loadMobilePages call; ten slots are allocated.
     */
    private boolean[] next_page_exist = new boolean[10];
    /**
     * Which control last started navigation through mobile pages: btn_next, btn_save or
     * btn_continue. onContinueClick reads it to choose between moving straight to the next hole
     * and goToNextAfterSave.
     */
    private String clicked_action = "";
    /**
     * True while a mobile page covers the scores; banner page-finished callbacks check it before
     * making the banner visible.
     */
    private boolean activeMobilePage = false;
    private int number_of_pages = 0;
    /**
     * When above 0, the first load sets mCurrentHole to this value minus 1 and then takes
     * getNextHole. For 5 with 4 available, hole 5 opens; if 4 is not in availableHoles, the first
     * available hole opens.
     */
    private int mComputedLastHole;
    private int normalizedLastHole;
    /**
     * Incremented by every setCurrentHole call, including ones that return early. onLoadFinished
     * rebuilds availableHoles and the hole spinner only while it is 0, so cursor reloads after a
     * save keep them.
     */
    private int viewed_holes_counter = 0;
    /**
     * Cleared by any score text change through beforeTextChanged and set again by reloadScores.
     */
    private boolean scoresFromServer = true;
    /**
     * Parsed players in cursor order, which the loader sorts by position; index i matches row i of
     * every hole's adapter and of the two score lists.
     */
    private GeniusModel.Player[] players;
    /**
     * Tee pars, yardages and handicaps indexed by the hole's 0-based position within the
     * scorecard; when a column is empty each becomes a zero-filled array of FINAL_HOLE entries.
     */
    private int[] mPars;
    private int[] mYardages;
    private int[] mHandicaps;
    private String[] mHoleLabels;
    /**
     * Hole numbers, ascending, that at least one player may edit; spinner positions and
     * getNextHole or getPrevHole index into it.
     */
    public List<Integer> availableHoles;
    /**
     * One adapter per ListView child of mFlipper and in the same order, so index i names both the
     * adapter and the flipper child for hole index i. Static, so it belongs to the most recently
     * created instance.
     */
    private static ArrayList<EditScoreAdapter> mAdapters;
    private static final String SERVICE_CLIENT_TAG = "edit_scores";

    /**
     * Binds and styles the views, reads the round, foursome, scorecard and last-hole extras,
     * builds the adapter pool, then starts loader 0, whose onLoadFinished finishes the set-up once
     * data arrives.
     */
    @Override
    public void onCreate(Bundle data) {
        super.onCreate(data);
        setContentView(R.layout.activity_enter_scores);
        // Crash-report keys are set only under one package name; any exception raised here is
        // swallowed so reporting cannot stop the screen from opening.
        try {
            if (this.getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                FirebaseCrashlytics.getInstance().setCustomKey("league_id", GeniusActivity.mLeagueId);
                FirebaseCrashlytics.getInstance().setCustomKey("league_name", GeniusActivity.mLeagueName);
            }
        } catch (Exception e) {
        }

        // Clears the WebView caches and all cookies before any page or banner loads, so those
        // loads run with only the session cookie set later.
        clearWebViewsCache();
        // The system keyboard stays hidden because scores are typed on the built-in keypad;
        // getView also sets each score field's input type to TYPE_NULL.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getSupportActionBar().hide();
        hole_text = TranslationsStringsProvider.INSTANCE.getString("hole", this);
        mRoundId = getIntent().getStringExtra(EXTRA_ROUND_ID);
        mFoursomeId = getIntent().getStringExtra(EXTRA_FOURSOME_ID);
        mSelectedScorecard = getIntent().getIntExtra(EXTRA_SELECTED_SCORECARD, 0);
        mComputedLastHole = getIntent().getIntExtra(EXTRA_COMPUTED_LAST_HOLE, 0);
        normalizedLastHole = mComputedLastHole;

        if (mComputedLastHole > 36) {
            normalizedLastHole = mComputedLastHole - 36;
        }
        if (mComputedLastHole > 18) {
            normalizedLastHole = mComputedLastHole - 18;
        }

        mDistanceUnitsAbv = LoginActivity.getDistanceUnits(this, true);
        mobile_banner_web_view = (WebView) findViewById(R.id.mobile_banner_web_view);
        mPar = (TextView) findViewById(R.id.textview_hole_par);
        scrollView = (ScrollView) findViewById(R.id.fragment_howtolevel_scroll);
        gifImageView = (GifImageView) findViewById(R.id.gif_image_view_banner);
        mYardage = (TextView) findViewById(R.id.textview_hole_yardage);
        mHandicap = (TextView) findViewById(R.id.textview_hole_handicap);
        backArrow = (TextView) findViewById(R.id.back_arrow);
        resultsBtn = (TextView) findViewById(R.id.results_button);
        currentParYds = (TextView) findViewById(R.id.currentParYds);
        btnSaveScores = (Button) findViewById(R.id.btnSaveScores);
        keyboardLayout = (LinearLayout) findViewById(R.id.keyboard_layout);
        parent_relative_layout = (RelativeLayout) findViewById(R.id.enter_scores_content);
        mobile_banner_relative_layout = (RelativeLayout) findViewById(R.id.mobile_banner_relative_layout);

        Typeface roboto = ResourcesCompat.getFont(this, R.font.soehne_bold);
        backArrow.setTypeface(roboto);
        backArrow.setText(getResources().getText(R.string.fa_chevron_left));
        backArrow.setOnClickListener(this);

        Typeface font = ResourcesCompat.getFont(this, R.font.soehne_buch);
        resultsBtn.setTypeface(font);
        btnSaveScores.setTypeface(font);
        currentParYds.setTypeface(font);
        currentHoleTextView = findViewById(R.id.current_hole_text);
        currentHoleTextView.setTypeface(font);
        currentHoleTextView.setTypeface(null, Typeface.BOLD);

        // League colour channels are stored as decimal strings; all three must be present, since
        // Integer.parseInt throws NumberFormatException on null.
        mLeagueColors = getSharedPreferences(LEAGUE_COLORS_PREFS, MODE_PRIVATE);
        String red_code = mLeagueColors.getString("red_code", null);
        String blue_code = mLeagueColors.getString("blue_code", null);
        String green_code = mLeagueColors.getString("green_code", null);
        leagueColor = Color.rgb(Integer.parseInt(red_code), Integer.parseInt(green_code), Integer.parseInt(blue_code));

        backArrow.setTextColor(leagueColor);
        resultsBtn.setTextColor(leagueColor);
        resultsBtn.setText(TranslationsStringsProvider.INSTANCE.getString("results", this));

        resultsBtn.setOnClickListener(this);

        View prevHole = findViewById(R.id.prev_hole);
        prevHole.setOnClickListener(this);

        View nextHole = findViewById(R.id.next_hole);
        nextHole.setOnClickListener(this);

        mBtnHelp = (Button) findViewById(R.id.show_help);
        mBtnHelp.setOnClickListener(this);
        mBtnHelp.setText(TranslationsStringsProvider.INSTANCE.getString("help", this));

        mBtnUndo = (Button) findViewById(R.id.undo_scores);
        mBtnUndo.setText(TranslationsStringsProvider.INSTANCE.getString("undo", this));

        nextbutton = (TextView) findViewById(R.id.next_hole);
        prevbutton = (TextView) findViewById(R.id.prev_hole);

        mBtnUndo.setOnClickListener(this);
        // These touch listeners only tint the control while it is pressed and return false, so the
        // click listeners set above still run.
        backArrow.setOnTouchListener(getOnTouchListenerEffect("exit"));
        prevbutton.setOnTouchListener(getOnTouchListenerEffect("prev"));
        nextbutton.setOnTouchListener(getOnTouchListenerEffect("next"));
        resultsBtn.setOnTouchListener(getOnTouchListenerEffect("go_to_results"));

        // Builds FINAL_HOLE + 9 = 27 ListViews and adapters before the loader starts, so
        // onLoadFinished can fill any adapter index from 0 up to 26.
        FINAL_HOLE = 18;
        mAdapters = new ArrayList<EditScoreAdapter>(FINAL_HOLE + 9);
        mFlipper = (ViewFlipper) findViewById(R.id.hole_flipper);

        for (int i = 0; i < FINAL_HOLE + 9; i++) {
            EditScoreAdapter adapter = new EditScoreAdapter(this);
            ListView v = new ListView(this);
            // A transparent cache colour hint and zero divider height let the grey background show
            // behind the rows.
            v.setCacheColorHint(0);
            v.setDividerHeight(0);
            v.setAdapter(adapter);
            mFlipper.addView(v);

            mAdapters.add(adapter);
        }

        // Loader 0 queries the edit-scorecard URI built in onCreateLoader; onClick for undo
        // restarts it to discard edits.
        getSupportLoaderManager().initLoader(0, null, this);

        continue_next_mobile_page = (TextView) findViewById(R.id.continue_next_web_page);
        continue_next_mobile_page.setText(TranslationsStringsProvider.INSTANCE.getString("continue_text", this));

        continue_next_mobile_page.setOnClickListener(v -> onContinueClick(v));

        mobile_page_webview_content = (RelativeLayout) findViewById(R.id.mobile_page_webview_content);
        edit_score_page_content = (RelativeLayout) findViewById(R.id.edit_score_page_content);

        TextView edit_score_screen_title = (TextView) findViewById(R.id.edit_score_screen_title);
        edit_score_screen_title.setText(TranslationsStringsProvider.INSTANCE.getString("edit_score_title", this));

        TextView clear_scores_title = (TextView) findViewById(R.id.clear_scores_title);
        clear_scores_title.setText(TranslationsStringsProvider.INSTANCE.getString("clear_scores", this));

        // Runs after leagueColor has been computed, because the save button takes that colour as
        // its background.
        initKeyboard();
    }

    /**
     * Clears the caches of the two page WebViews and the banner WebView, including disk files
     * because of the true argument, and removes every cookie.
     */
    private void clearWebViewsCache() {
        WebView view1 = (WebView) findViewById(R.id.pages_web_view_one);
        WebView view2 = (WebView) findViewById(R.id.pages_web_view_two);
        WebView webView = (WebView) findViewById(R.id.mobile_banner_web_view);

        view1.clearCache(true);
        view2.clearCache(true);
        webView.clearCache(true);

        CookieSyncManager.createInstance(this);

        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * Binds the keypad. Each key gets a KeyboardButtonClickListener carrying its key string, which
     * routes to handleKeyboardButton; the save button goes through onClick instead.
     */
    private void initKeyboard() {
        btn1 = (Button) findViewById(R.id.btn1);
        btn2 = (Button) findViewById(R.id.btn2);
        btn3 = (Button) findViewById(R.id.btn3);
        btn4 = (Button) findViewById(R.id.btn4);
        btn5 = (Button) findViewById(R.id.btn5);
        btn6 = (Button) findViewById(R.id.btn6);
        btn7 = (Button) findViewById(R.id.btn7);
        btn8 = (Button) findViewById(R.id.btn8);
        btn9 = (Button) findViewById(R.id.btn9);
        btnC = (Button) findViewById(R.id.btnC);
        btn0 = (Button) findViewById(R.id.btn0);
        btnX = (Button) findViewById(R.id.btnX);
        btnClearScores = (Button) findViewById(R.id.clear_scores);
        btnClearScores.setText(TranslationsStringsProvider.INSTANCE.getString("clear_scores", this));
        btnSaveScores = (Button) findViewById(R.id.btnSaveScores);
        btnSaveScores.setText(TranslationsStringsProvider.INSTANCE.getString("save_scores", this));
        btnX.setText(TranslationsStringsProvider.INSTANCE.getString("x_text", this));
        btnC.setText(TranslationsStringsProvider.INSTANCE.getString("clear", this));

        Typeface typeface = ResourcesCompat.getFont(this, R.font.soehne_buch);
        btn1.setTypeface(typeface);
        btn2.setTypeface(typeface);
        btn3.setTypeface(typeface);
        btn4.setTypeface(typeface);
        btn5.setTypeface(typeface);
        btn6.setTypeface(typeface);
        btn7.setTypeface(typeface);
        btn8.setTypeface(typeface);
        btn9.setTypeface(typeface);
        btnX.setTypeface(typeface);
        btnC.setTypeface(typeface);
        btn0.setTypeface(typeface);
        btnClearScores.setTypeface(typeface);
        btnSaveScores.setTypeface(typeface);

        btnSaveScores.setBackgroundColor(leagueColor);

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
        btnSaveScores.setOnClickListener(this);
        btnClearScores.setOnClickListener(getKeyboardButtonListener("clear_scores"));
    }

    /**
     * True when an active network exists and reports connected; getActiveNetworkInfo returns null
     * with no network, which yields false.
     */
    private boolean isConnectedToInternet() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public View.OnClickListener getKeyboardButtonListener(String key) {
        return new KeyboardButtonClickListener(key);
    }

    /**
     * The returned listener greys the named control on ACTION_DOWN and restores its resting
     * colours on every other action, including move, up and cancel; an unknown type string changes
     * nothing. It returns false so the click still fires.
     */
    private View.OnTouchListener getOnTouchListenerEffect(String type) {
        return (v, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                switch (type) {
                    case "exit":
                        backArrow.setBackgroundColor(Color.rgb(213, 213, 213));
                        break;
                    case "prev":
                        prevbutton.setBackgroundColor(Color.rgb(213, 213, 213));
                        prevbutton.setTextColor(Color.rgb(113, 116, 116));
                        break;
                    case "next":
                        nextbutton.setBackgroundColor(Color.rgb(213, 213, 213));
                        nextbutton.setTextColor(Color.rgb(113, 116, 116));
                        break;
                    case "go_to_results":
                        resultsBtn.setBackgroundColor(Color.rgb(213, 213, 213));
                        break;

                }
            } else {
                switch (type) {
                    case "exit":
                        backArrow.setBackgroundColor(Color.WHITE);
                        break;
                    case "prev":
                        prevbutton.setBackgroundColor(Color.TRANSPARENT);
                        prevbutton.setTextColor(Color.rgb(211, 221, 221));
                        break;
                    case "next":
                        nextbutton.setBackgroundColor(Color.TRANSPARENT);
                        nextbutton.setTextColor(Color.rgb(211, 221, 221));
                        break;
                    case "go_to_results":
                        resultsBtn.setBackgroundColor(Color.WHITE);
                        break;

                }
            }
            return false;
        };
    }

    /**
     * Holds the key string a keypad button stands for and hands it, with the clicked view, to
     * handleKeyboardButton.
     */
    private class KeyboardButtonClickListener implements View.OnClickListener {
        String key;

        KeyboardButtonClickListener(String k) {
            key = k;
        }

        public void onClick(View v) {
            handleKeyboardButton(key, v);
        }
    }

    /**
     * Edits only the EditText holding focus and does nothing when focus is elsewhere. A digit is
     * appended when the field is empty or holds 1 and replaces the text otherwise, so 1 then 2
     * gives 12 while 5 then 2 gives 2; two-digit scores therefore run from 10 to 19.
     */
    private void handleKeyboardButton(String key, View v) {
        switch (key) {
            case "verify_scores":
                break;
            // The clear-scores dialog opens only when some player's current score differs from the
            // snapshot.
            case "clear_scores":
                if (unsavedScores()) {
                    showClearScoresDialog();
                }
                break;
            // C passes the current text through QueryStringBuilder.format and writes the result
            // back. sourceBtnIsC is raised before setText because the row's TextWatcher reads it
            // during the change.
            case "C":
                if (getCurrentFocus() instanceof EditText) {
                    EditText currentEditText = (EditText) getCurrentFocus();
                    value = currentEditText.getText().toString();

                    if (value != null && value.length() > 0) {
                        value = QueryStringBuilder.format(1, 0, value);
                    }
                    sourceBtnIsC = true;
                    currentEditText.setText(value);
                }
                break;

            // X replaces any text except a lone 1, which it leaves unchanged; an empty field also
            // becomes X.
            case "X":
                if (getCurrentFocus() instanceof EditText) {
                    EditText currentEditText = (EditText) getCurrentFocus();
                    if (!TextFieldChecks.textEquals(currentEditText, "")) {
                        if (TextFieldChecks.textEquals(currentEditText, "1")) {

                        } else {
                            currentEditText.setText("X");
                        }
                    } else {
                        currentEditText.setText("X");
                    }
                }
                break;

            // 0 is accepted only after a lone 1, giving 10; otherwise it is ignored, so no score
            // starts with 0.
            case "0":
                if (getCurrentFocus() instanceof EditText) {
                    EditText currentEditText = (EditText) getCurrentFocus();
                    if (TextFieldChecks.textEquals(currentEditText, "1"))
                        currentEditText.setText(currentEditText.getText().toString() + "0");
                }
                break;

            default:
                if (getCurrentFocus() instanceof EditText) {
                    EditText currentEditText = (EditText) getCurrentFocus();

                    if (TextFieldChecks.textEquals(currentEditText, "1") || TextFieldChecks.textEquals(currentEditText, "")) {
                        value = currentEditText.getText().toString();
                        value += key;
                        currentEditText.setText(value);
                    } else {
                        value = key;
                        currentEditText.setText(value);
                    }
                }

                break;
        }

    }

    /**
     * The leaderboard item uses a TextView action view, whose click opens the leaderboard
     * directly. The item is kept in mMenuLeaderboard so pending edits can disable it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_enter_scores, menu);
        mMenuLeaderboard = menu.findItem(R.id.menu_leaderboard);
        TextView tv = (TextView) mMenuLeaderboard.getActionView();
        if (tv != null) {
            tv.setText(TranslationsStringsProvider.INSTANCE.getString("view_results", this));
            tv.setOnClickListener(this::onLeaderboardClick);
        }

        return true;
    }

    /**
     * Home finishes the screen; the leaderboard item opens WebActivity on the round leaderboard
     * URL with landscape allowed; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId != R.id.menu_leaderboard) {
                return super.onOptionsItemSelected(item);
            }
            Intent leaderboardIntent = new Intent(this, WebActivity.class);
            leaderboardIntent.putExtra("com.alrilio.android.leaguegenius.extra.title", TranslationsStringsProvider.INSTANCE.getString("dashboard_leaderboard_title", this));
            QueryStringBuilder.setUrlOnIntent(GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{mRoundId}, leaderboardIntent, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
            startGeniusActivity(leaderboardIntent);
            return true;
        }
        finish();
        return true;
    }

    /**
     * Same leaderboard intent as the menu item, for clicks on its action view.
     */
    private void onLeaderboardClick(View v) {
        Intent leaderboardIntent = new Intent(this, WebActivity.class);
        leaderboardIntent.putExtra("com.alrilio.android.leaguegenius.extra.title", TranslationsStringsProvider.INSTANCE.getString("dashboard_leaderboard_title", this));
        QueryStringBuilder.setUrlOnIntent(GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{mRoundId}, leaderboardIntent, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
        startGeniusActivity(leaderboardIntent);
    }

    /**
     * Suppose two pages, both loaded. After page 0 shows, current_mobile_page is 1, so the first
     * test fails and viewCurrentPage shows page 1 with label 2 / 2, leaving the index at 2. The
     * next press finds 2 <= 2, moves to 3, finds no loaded page there, resets to -1 and returns to
     * the scores. When the first test passes because the page at the index has not loaded, that
     * page is skipped.
     */
    private void onContinueClick(View v) {
        // Show the next loaded mobile page if there is one, otherwise return to the scores.
        if ((current_mobile_page < 0) |
                (current_mobile_page >= 0 && !next_page_exist[current_mobile_page])
                ||
                number_of_pages <= current_mobile_page
        ) {
            current_mobile_page++;

            if (current_mobile_page < 0 || !next_page_exist[current_mobile_page] || number_of_pages <= current_mobile_page) {
                current_mobile_page = -1;
                showScoresContent();
                // Next and continue move straight to the following available hole; a save, the
                // only other value, goes through goToNextAfterSave, which first re-enables the
                // leaderboard item.
                if (clicked_action == "btn_next" || clicked_action == "btn_continue") {
                    setCurrentHole(getNextHole());
                    reloadScores();
                } else {
                    goToNextAfterSave();
                }
            } else {
                viewCurrentPage();
            }
        } else {
            viewCurrentPage();
        }

        // Set last, so the choice above still sees the control that started the run of pages.
        clicked_action = "btn_continue";
    }

    /**
     * Swaps the score area and keypad for the page area. The WebView is picked by the parity of
     * current_mobile_page, matching loadMobilePages, which loads even-indexed pages into the first
     * view and odd-indexed pages into the second.
     */
    private void showMobilePageContent() {
        mobile_page_webview_content.setVisibility(View.VISIBLE);
        parent_relative_layout.setBackgroundColor(Color.WHITE);
        edit_score_page_content.setVisibility(View.GONE);
        gifImageView.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);

        if (current_mobile_page % 2 == 0) {
            ((WebView) (findViewById(R.id.pages_web_view_two))).setVisibility(View.GONE);
            mWebView = (WebView) (findViewById(R.id.pages_web_view_one));
        } else {
            ((WebView) (findViewById(R.id.pages_web_view_one))).setVisibility(View.GONE);
            mWebView = (WebView) (findViewById(R.id.pages_web_view_two));
        }
        mWebView.setVisibility(View.VISIBLE);
        mobile_banner_web_view.setVisibility(View.GONE);
        activeMobilePage = true;
    }

    /**
     * Restores the score area and hides the banner and loader image. The keypad is made visible
     * only if some player's current score is -1, meaning empty; otherwise its visibility is left
     * unchanged.
     */
    private void showScoresContent() {
        mobile_page_webview_content.setVisibility(View.GONE);
        parent_relative_layout.setBackgroundColor(getResources().getColor(R.color.background_grey));
        edit_score_page_content.setVisibility(View.VISIBLE);
        gifImageView.setVisibility(View.GONE);
        mobile_banner_web_view.setVisibility(View.GONE);
        boolean keyboard_is_visible = false;
        for (int k = 0; k < currentPlayerScores.size(); k++) {
            if (currentPlayerScores.get(k).equals("-1")) {
                keyboard_is_visible = true;
                break;
            }
        }
        if (keyboard_is_visible) {
            keyboardLayout.setVisibility(View.VISIBLE);
        }
        activeMobilePage = false;
    }

    public void clearMobileBannerWebView() {
        mobile_banner_web_view.setVisibility(View.GONE);
        gifImageView.setVisibility(View.GONE);
    }

    /**
     * Rows come sorted by position, so cursor positions, the players array and adapter rows line
     * up.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri uri = GeniusModel.Round.buildRoundEditScorecardUri(mRoundId, mFoursomeId);
        return new CursorLoader(this, uri, EditScoreQuery.PROJECTION, null, null, "position");
    }

    /**
     * Parses every player row, rebuilds each hole's adapter, takes fresh score snapshots for the
     * current hole and reloads its pages and banner. It runs again after each save, because
     * asyncUpdateLocalScores notifies this loader's URI.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> arg0, Cursor cursor) {
        // A null or empty cursor leaves all state as it was.
        if (cursor == null || !cursor.moveToFirst()) {

        } else {
            // Read from the first row; used as the starting point only when the intent gave no
            // computed last hole.
            int position = cursor.getInt(EditScoreQuery.LAST_HOLE_MOBILE);

            // Comma-separated tee values. unpackIntegerHash returns null for an empty column,
            // which gets a zero-filled FINAL_HOLE array, and entries that fail to parse stay 0.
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

            String hole_labels = cursor.getString(EditScoreQuery.HOLE_LABELS);
            // Square brackets are stripped before splitting on commas; each label keeps its double
            // quotes until the spinner labels are built.
            hole_labels = hole_labels.replace("[", "").replace("]", "");
            mHoleLabels = hole_labels.split(",");
            if (mHoleLabels == null) {
                mHoleLabels = new String[FINAL_HOLE];
            }

            // One Player per row, stored at the cursor's position.
            players = new GeniusModel.Player[cursor.getCount()];
            do {
                GeniusModel.Player player = new GeniusModel.Player();
                String scores = cursor.getString(EditScoreQuery.SCORES);

                // The score array has one slot per comma-separated value, or FINAL_HOLE slots for
                // an empty column. It is filled with -1 first, so empty or unparsable entries read
                // as no score: "4,,5" gives 4, -1, 5.
                if (!TextUtils.isEmpty(scores)) {
                    String[] scoresStr = scores.split(",");
                    player.scores = new int[scoresStr.length];
                } else {
                    player.scores = new int[FINAL_HOLE];
                }

                for (int i = 0; i < player.scores.length; i++) {
                    player.scores[i] = -1;
                }

                if (!TextUtils.isEmpty(scores)) {
                    String[] scoresStr = scores.split(",");
                    for (int i = 0; i < scoresStr.length; i++) {
                        try {
                            if (player.scores.length > i) {
                                player.scores[i] = Integer.parseInt(scoresStr[i]);
                            }
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }

                if (player.scores == null) {
                    player.scores = new int[FINAL_HOLE];
                }

                player.playerId = cursor.getString(EditScoreQuery.PLAYER_ID);
                player.name = cursor.getString(EditScoreQuery.PLAYER_NAME);

                // The regime column holds a bracketed, quoted list. substring(2, length - 2) drops
                // the two characters at each end and the split on "," separates the items, so
                // ["editable","x"] yields editable and x.
                if (cursor.getString(EditScoreQuery.SCORING_REGIME_ARRAY) != null) {
                    String tmp = cursor.getString(EditScoreQuery.SCORING_REGIME_ARRAY);
                    tmp = tmp.substring(2, tmp.length() - 2);
                    player.scoring_regime_array = tmp.split("\",\"");
                }

                // Stroke-dot columns are kept as strings split on commas; ComputeStrokeDots reads
                // them per hole in getView.
                if (cursor.getString(EditScoreQuery.DOTS_BY_HOLE) != null) {
                    String tmp2 = cursor.getString(EditScoreQuery.DOTS_BY_HOLE);
                    player.dots_by_hole = tmp2.split(",");
                }

                if (cursor.getString(EditScoreQuery.HALF_HANDICAP_BY_HOLE) != null) {
                    String tmp2 = cursor.getString(EditScoreQuery.HALF_HANDICAP_BY_HOLE);
                    player.half_handicap_by_hole = tmp2.split(",");
                }

                if (cursor.getString(EditScoreQuery.COMBINED_DOTS_BY_HOLE) != null) {
                    String tmp2 = cursor.getString(EditScoreQuery.COMBINED_DOTS_BY_HOLE);
                    player.combined_dots_by_hole = tmp2.split(",");
                }

                players[cursor.getPosition()] = player;
            } while (cursor.moveToNext());

            // Available holes, hole bounds and the spinner are built only before any hole has been
            // shown, so a reload after saving keeps them.
            if (viewed_holes_counter == 0) {
                availableHoles = computeAvailableHoles(players, mSelectedScorecard);
                START_HOLE = availableHoles.get(0);
                FINAL_HOLE = (Integer) InputUtils.getFromEnd(1, availableHoles);

                String[] availableHoleLabels = new String[availableHoles.size()];
                String[] availableHoleValues = new String[availableHoles.size()];

                String ahl;

                for (int ahi = 0; ahi < availableHoles.size(); ahi++) {
                    // Labels are indexed by the hole's position within the scorecard, e.g. hole 19
                    // on scorecard 1 reads label 0, with quotes removed.
                    ahl = (mHoleLabels[availableHoles.get(ahi) - (mSelectedScorecard * 18) - 1]).replace("\"", "");

                    // Applies when a player's score array has more than 21 entries. A label that
                    // matches the hole's number within the card is replaced by the full number, so
                    // label 1 on hole 19 shows 19; any other label gains the full number in
                    // brackets, such as A (19).
                    if (players[0].scores.length > 21) {
                        if (!String.valueOf(availableHoles.get(ahi) - (mSelectedScorecard * 18)).equals(ahl)) {
                            ahl = new StringBuilder(ahl).append(" (").append(availableHoles.get(ahi)).append(")").toString();
                        } else {
                            ahl = String.valueOf(availableHoles.get(ahi));
                        }
                    }

                    availableHoleLabels[ahi] = TranslationsStringsProvider.INSTANCE.getString("hole", this) + " " + ahl;
                    availableHoleValues[ahi] = Integer.toString(availableHoles.get(ahi));
                }

                mHoleSpinner = findViewById(R.id.current_hole);
                // Spinner positions follow availableHoles order, which onSpinnerChanged relies on
                // to map a position back to a hole.
                mHoleManager = new SpinnerManager(mHoleSpinner, R.layout.spinner_text, availableHoleLabels, availableHoleValues, null);
                mHoleManager.setOnSpinnerChangedListener(this);
            }

            // Walks every 0-based hole index from START_HOLE - 1 up to FINAL_HOLE - 1, including
            // holes between them that are not editable. On scorecard 1 with START_HOLE 19, index
            // 18 reads score slot 21 and fills adapter 0.
            for (int hole = (START_HOLE - 1); hole < FINAL_HOLE; hole++) {
                int actual_hole = hole + (mSelectedScorecard * 3);
                int hole_for_reports_and_parsing = hole - (mSelectedScorecard * 18);
                List<EditScoreEntry> entries = new ArrayList<>();
                boolean hole_score_available = false;

                for (GeniusModel.Player player : players) {
                    EditScoreEntry entry = new EditScoreEntry();
                    entry.name = player.name;
                    entry.playerId = player.playerId;

                    // A player whose score array does not reach this slot keeps oldScore at -1,
                    // which counts as no score.
                    if (player.scores.length > actual_hole) {
                        entry.oldScore = player.scores[actual_hole];
                        if (entry.oldScore != -1) {
                            hole_score_available = true;
                        }
                    }

                    if (player.scoring_regime_array.length > actual_hole) {
                        entry.scoringRegime = player.scoring_regime_array[actual_hole];
                    }

                    entry.dots_by_hole = player.dots_by_hole;
                    entry.half_handicap_by_hole = player.half_handicap_by_hole;
                    entry.combined_dots_by_hole = player.combined_dots_by_hole;

                    entries.add(entry);
                }

                // Recorded per hole so the help button can be hidden for holes that already have
                // scores.
                mHasScores.put(hole_for_reports_and_parsing, hole_score_available);

                EditScoreAdapter adapter = mAdapters.get(hole_for_reports_and_parsing);
                int par = mPars[hole_for_reports_and_parsing];
                // A par of 0 from the tee data is shown to the adapter as DEFAULT_PAR.
                adapter.setEntries(entries, par == 0 ? DEFAULT_PAR : par);
            }

            // Positioning happens once; saveScoresWithoutRedirect also clears mFirstLoad, so the
            // reload a save triggers keeps the hole the user chose.
            if (mFirstLoad) {
                mFirstLoad = false;
                if (mComputedLastHole > 0) {
                    mCurrentHole = mComputedLastHole - 1;
                    setCurrentHole(getNextHole());
                } else {
                    // Starts from last_hole_mobile and moves to the available hole after it: with
                    // 7 stored and 7 available, hole 8 opens.
                    mCurrentHole = position;
                    setCurrentHole(getNextHole());
                }
            }

            // Snapshot of the current hole in the same form reloadScores builds: x for an x
            // regime, otherwise the stored score as text.
            originalPlayerScores.clear();
            currentPlayerScores.clear();
            for (int i = 0; i < players.length; i++) {
                GeniusModel.Player fPlayer = players[i];
                String score = fPlayer.scoring_regime_array[mCurrentHole - 1 + (mSelectedScorecard * 3)];
                if (!score.equals("x")) {
                    score = String.valueOf(fPlayer.scores[mCurrentHole - 1 + (mSelectedScorecard * 3)]);
                }
                originalPlayerScores.add(score);
                currentPlayerScores.add(score);
            }

            boolean keyboard_is_visible = false;

            for (int k = 0; k < originalPlayerScores.size(); k++) {
                if (originalPlayerScores.get(k).equals("-1")) {
                    keyboard_is_visible = true;
                    break;
                }
            }
            // The keypad is hidden when no player's loaded score is -1, i.e. every player already
            // has a value.
            if (!keyboard_is_visible) {
                keyboardLayout.setVisibility(View.INVISIBLE);
            }

            loadMobilePages(mFoursomeId, mCurrentHole);
            loadMobileBanners();

            // The 300 ms delay lets the ListView rows be laid out before their score fields are
            // searched.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    focusOnFirstEmptyHole(0, "init");
                }
            }, 300);
        }
    }

    // Holes of the selected scorecard that at least one player is allowed to edit.
    private static List<Integer> computeAvailableHoles(GeniusModel.Player[] players, int scorecard) {
        // Scorecard 1 reads regime slots 21 to 38 and scorecard 2 reads 42 to 59; anything else
        // reads 0 to 17. Slot i becomes hole i - scorecard * 3 + 1, so slot 21 on scorecard 1 is
        // hole 19 and slot 42 on scorecard 2 is hole 37. A hole is kept when any player's regime
        // there is editable; onLoadFinished reads the first entry, so the result must not be
        // empty.
        List<Integer> holes = new ArrayList<>();
        int start;
        int end;
        if (scorecard == 1) {
            start = 21;
            end = 39;
        } else {
            end = 18;
            start = 0;
        }
        if (scorecard == 2) {
            start = 42;
            end = 60;
        }
        for (int i = start; i < end; i++) {
            boolean editable = false;
            for (GeniusModel.Player player : players) {
                if (player.scoring_regime_array != null) {
                    String regime = player.scoring_regime_array[i];
                    if (regime != null && regime.equals("editable")) {
                        editable = true;
                    }
                }
            }
            if (editable) {
                holes.add(i - scorecard * 3 + 1);
            }
        }
        return holes;
    }

    /**
     * Searches the leaf views of the scroll view in order. The first pass takes the first empty,
     * enabled score field whose leaf index i gives (i + 1) / 2 above starting_position; the second
     * pass takes any empty, enabled field. The match gets focus, and the scroll view animates over
     * 500 ms to the row height times e, the number of score fields passed before it.
     */
    public void focusOnFirstEmptyHole(int starting_position, String action_from) {
        int e = 0;
        boolean input_found = false;

        List<View> viewsInScrollView = getAllChildren(scrollView);

        if (starting_position < mEntries2.size()) {
            for (int i = 0; i < viewsInScrollView.size(); i++) {
                if (viewsInScrollView.get(i) instanceof EditText) {
                    EditText text = (EditText) viewsInScrollView.get(i);
                    if (TextFieldChecks.textEquals(text, "") && (text.isEnabled()) && ((i + 1) / 2) > starting_position) {
                        AnimatorUtils.animate(scrollView, "scrollY", new int[]{scrollView.getScrollY(), text.getRootView().findViewById(R.id.rowLinearLayout).getHeight() * e}, 500L);
                        text.requestFocus();
                        input_found = true;
                        break;
                    }
                    e++;
                }
            }
        }

        if (!input_found) {
            e = 0;
            for (int i = 0; i < viewsInScrollView.size(); i++) {
                if (viewsInScrollView.get(i) instanceof EditText) {
                    EditText text = (EditText) viewsInScrollView.get(i);
                    if (TextFieldChecks.textEquals(text, "") && (text.isEnabled())) {
                        AnimatorUtils.animate(scrollView, "scrollY", new int[]{scrollView.getScrollY(), text.getRootView().findViewById(R.id.rowLinearLayout).getHeight() * e}, 500L);
                        text.requestFocus();
                        input_found = true;
                        break;
                    }
                    e++;
                }
            }
        }

        // With no empty field, the initial call scrolls to the top and focuses the flipper. Other
        // callers refocus the field at leaf index (starting_position + 1) * 2 - 1, which is 3 for
        // row 1, and ignore any failure such as an index out of range.
        if (!input_found) {
            if (action_from.equals("init")) {
                AnimatorUtils.animate(scrollView, "scrollY", new int[]{scrollView.getScrollY(), 0}, 500L);
                mFlipper.requestFocus();
            } else {
                try {  //if the starting input not empty , there is no other empty so go to the starting hole input
                    EditText text = (EditText) viewsInScrollView.get((starting_position + 1) * 2 - 1);
                    text.requestFocus();
                } catch (Exception e1) {
                }
            }
        }
    }

    /**
     * Depth-first list of leaf views. ViewGroups themselves are left out, so an empty group
     * contributes nothing, and a non-group argument returns a list holding just itself.
     */
    private List<View> getAllChildren(View parent) {
        if (!(parent instanceof ViewGroup)) {
            List<View> singleItem = new ArrayList<View>();
            singleItem.add(parent);
            return singleItem;
        }
        List<View> result = new ArrayList<View>();
        ViewGroup vg = (ViewGroup) parent;
        for (int i = 0; i < vg.getChildCount(); i++) {
            List<View> viewArrayList = getAllChildren(vg.getChildAt(i));
            result.addAll(viewArrayList);
        }
        return result;
    }

    /**
     * Empties every adapter when the loader's data goes away; setEntries turns null into an empty
     * list.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> arg0) {
        for (EditScoreAdapter adapter : mAdapters) {
            adapter.setEntries(null, 0);
        }
    }

    /**
     * Static accessors for adapter and dialog code; they return the views and hole of the most
     * recently created instance.
     */
    public static Button getHelpButton() {
        return mBtnHelp;
    }

    public static Button getUndoButton() {
        return mBtnUndo;
    }

    public static int getCurrentHole() {
        return mCurrentHole;
    }

    /**
     * Moves the flipper to the adapter for holeNumber minus scorecard * 18 minus 1, and slides
     * left or right depending on whether the hole number falls. Hole numbers outside
     * START_HOLE..FINAL_HOLE wrap to the other end, then the labels, par, yardage and handicap
     * lines are refreshed, and onScoresReset clears the unsaved state.
     */
    private void setCurrentHole(int holeNumber) {
        int oldHoleNumber = mCurrentHole;
        int newHoleAdapter = holeNumber - (mSelectedScorecard * 18);
        newHoleAdapter--;
        viewed_holes_counter++;

        // Nothing changes while edits are pending, although the view counter above has already
        // moved.
        if (mHasUnsavedChanges) {
            return;
        }

        if (holeNumber < oldHoleNumber) {
            mFlipper.setInAnimation(this, R.anim.slide_in_left);
            mFlipper.setOutAnimation(this, R.anim.slide_out_right);
        } else {
            mFlipper.setInAnimation(this, R.anim.slide_in_right);
            mFlipper.setOutAnimation(this, R.anim.slide_out_left);
        }

        if (holeNumber < START_HOLE) {
            holeNumber = FINAL_HOLE;
        } else if (holeNumber > FINAL_HOLE) {
            holeNumber = START_HOLE;
        }

        mFlipper.setDisplayedChild(newHoleAdapter);
        mCurrentHole = holeNumber;
        // The spinner listener is detached while the selection is set, so selecting the hole
        // programmatically does not call onSpinnerChanged and re-enter this method.
        mHoleManager.setOnSpinnerChangedListener(null);
        mHoleManager.setSelectionFromValue(Integer.toString(holeNumber));

        // The previous and next labels show the neighbouring hole numbers by arithmetic (hole 7
        // shows 6 and 8), not the neighbouring available holes; they are hidden at START_HOLE and
        // FINAL_HOLE.
        if (holeNumber == START_HOLE) {
            prevbutton.setVisibility(View.INVISIBLE);
        } else {
            prevbutton.setVisibility(View.VISIBLE);
            prevbutton.setText("< " + hole_text + " " + Integer.toString(holeNumber - 1));
        }

        if (holeNumber == FINAL_HOLE) {
            nextbutton.setVisibility(View.INVISIBLE);
        } else {
            nextbutton.setVisibility(View.VISIBLE);
            TextViewUtils.setText(new StringBuilder().append(hole_text).append(" ").append(Integer.toString(holeNumber + 1)), " >", nextbutton);
        }

        currentHoleTextView.setText(hole_text + " " + Integer.toString(holeNumber));
        mHoleManager.setOnSpinnerChangedListener(this);
        int par = mPars[newHoleAdapter];
        int yardage = mYardages[newHoleAdapter];
        int handicap = mHandicaps[newHoleAdapter];

        TextViewUtils.setText(new StringBuilder().append(TranslationsStringsProvider.INSTANCE.getString("par", this)).append(" ").append(par).append(" • ").append(yardage), mDistanceUnitsAbv, currentParYds);

        // Par, yardage and handicap each show ? for 0 and are blanked when negative.
        if (par >= 0) {
            String parStr = Integer.toString(par);
            if (par == 0) {
                parStr = "?";
            }
            TextViewUtils.setText(new StringBuilder().append(TranslationsStringsProvider.INSTANCE.getString("par", this)).append(" "), parStr, mPar);
        } else {
            mPar.setText("");
        }

        if (yardage >= 0) {
            String yardageStr = Integer.toString(yardage);
            if (yardage == 0) {
                yardageStr = "?";
            }

            mYardage.setText(mDistanceUnitsAbv + " " + yardageStr);
        } else {
            mYardage.setText("");
        }

        if (handicap >= 0) {
            String handicapStr = Integer.toString(handicap);
            if (handicap == 0) {
                handicapStr = "?";
            }
            TextViewUtils.setText(new StringBuilder().append(TranslationsStringsProvider.INSTANCE.getString("handicap", this)).append(" "), handicapStr, mHandicap);
        } else {
            mHandicap.setText("");
        }

        onScoresReset();
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    public static void markUnsavedChanges() {
        mHasUnsavedChanges = true;
    }

    /**
     * Back, previous and next each ask before discarding edits. Next and save step through loaded
     * mobile pages before the hole changes, following the same rules as onContinueClick. Undo
     * restarts the loader to rebuild the entries from stored data.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_arrow:
                if (unsavedScores()) {
                    showUnsavedScoresDialog("back_pressed");
                } else {
                    finish();
                }
                break;
            case R.id.results_button:
                Intent leaderboardIntent = new Intent(this, WebActivity.class);
                leaderboardIntent.putExtra("com.alrilio.android.leaguegenius.extra.title", TranslationsStringsProvider.INSTANCE.getString("dashboard_leaderboard_title", this));
                // Unlike the menu route, the leaderboard URL is formatted directly with the round
                // id and the league colour is passed along.
                String url = String.format(GeniusApi.URL_ROUND_LEADERBOARD, mRoundId);
                leaderboardIntent.setData(Uri.parse(url));
                leaderboardIntent.putExtra("leagueColor", leagueColor);
                leaderboardIntent.putExtra("com.alrilio.android.leaguegenius.extra.allow_landscape", true);
                startGeniusActivity(leaderboardIntent);
                break;
            case R.id.show_help:
                new HelpDialogFragment().show(getSupportFragmentManager(), DIALOG_HELP);
                break;
            case R.id.clear_scores_title:
                new ClearScoresDialogFragment().show(getSupportFragmentManager(), DIALOG_HELP);
                break;
            case R.id.prev_hole:
                if (unsavedScores()) {
                    showUnsavedScoresDialog("prev");
                } else {
                    clearMobileBannerWebView();
                    setCurrentHole((getPrevHole()));
                    reloadScores();
                }
                break;
            case R.id.next_hole:
                if (unsavedScores()) {
                    showUnsavedScoresDialog("next");
                } else {
                    clicked_action = "btn_next";
                    clearMobileBannerWebView();


                    // Shows a loaded page if one is ready, as in onContinueClick. When none
                    // remains, the screen returns to the scores and moves to the next available
                    // hole; reloadScores then runs in either branch to snapshot the hole now
                    // current.
                    if ((current_mobile_page < 0) |
                            (current_mobile_page >= 0 && !next_page_exist[current_mobile_page])
                            ||
                            number_of_pages <= current_mobile_page) {
                        current_mobile_page++;

                        if (current_mobile_page < 0 || !next_page_exist[current_mobile_page] || number_of_pages <= current_mobile_page) {
                            current_mobile_page = -1;
                            showScoresContent();
                            setCurrentHole(getNextHole());
                        } else {
                            viewCurrentPage();
                        }
                    } else {
                        viewCurrentPage();
                    }

                    reloadScores();
                }
                break;
            case R.id.undo_scores:
                // The restarted loader rebuilds every adapter's entries from the provider, which
                // discards newScore edits; onScoresReset re-enables navigation at once without
                // waiting for the data.
                getSupportLoaderManager().restartLoader(0, null, this);
                onScoresReset();
                break;

            case R.id.btnSaveScores:
                clicked_action = "btn_save";
                clearMobileBannerWebView();

                // With no loaded page left, the scores are saved and goToNextAfterSave moves on
                // after 300 ms. When the page at current_mobile_page has loaded, the scores are
                // saved at once and the page shown, and onContinueClick later decides how to leave
                // the pages.
                if ((current_mobile_page < 0) |
                        (current_mobile_page >= 0 && !next_page_exist[current_mobile_page])
                        ||
                        number_of_pages <= current_mobile_page) {

                    current_mobile_page++;
                    if (current_mobile_page < 0 || !next_page_exist[current_mobile_page] || number_of_pages <= current_mobile_page) {
                        current_mobile_page = -1;
                        showScoresContent();
                        saveScores();
                    } else {
                        viewCurrentPage();
                    }
                } else {
                    saveScoresWithoutRedirect();
                    viewCurrentPage();
                }
                break;
        }
    }

    /**
     * Returns the available hole after the current one, wrapping to the first: with holes 1 to 9,
     * hole 9 leads to 1. A current hole missing from the list has index -1, which also yields the
     * first hole.
     */
    private int getNextHole() {
        int currentPos = availableHoles.indexOf(mCurrentHole);
        int holeToMoveTo;

        if (currentPos < availableHoles.indexOf(availableHoles.get(availableHoles.size() - 1))) {
            holeToMoveTo = availableHoles.get(currentPos + 1);
        } else {
            holeToMoveTo = availableHoles.get(0);
        }

        return holeToMoveTo;
    }

    /**
     * Returns the available hole before the current one; index 0, or -1 for a hole missing from
     * the list, wraps to the last.
     */
    private int getPrevHole() {
        int currentPos = availableHoles.indexOf(mCurrentHole);
        int holeToMoveTo;

        if (currentPos > 0) {
            holeToMoveTo = availableHoles.get(currentPos - 1);
        } else {
            holeToMoveTo = (Integer) InputUtils.getFromEnd(1, availableHoles);
        }

        return holeToMoveTo;
    }

    @Override
    public void onSpinnerChanged(Spinner spinner, int position, String val) {
        // Spinner positions index the list of available holes.
        setCurrentHole(availableHoles.get(position));
        // The snapshot is retaken for the new hole before its pages and banner load.
        reloadScores();

        loadMobilePages(mFoursomeId, mCurrentHole);
        loadMobileBanners();
    }

    /**
     * Looks up the banner id for the hole's number within the scorecard and shows an animated
     * loader image while the banner loads, unless a mobile page is showing. The WebView reloads
     * only when its current URL differs from the banner URL; otherwise the banner is shown at
     * once. The page-finished callback reveals the banner unless a mobile page has come up
     * meanwhile.
     */
    private void loadMobileBanners() {
        String current_hole_banners_url = "null";
        foursome_mobile_bannners_hash = FoursomeHandler.hole_mobile_banners_hash.get(mFoursomeId);
        mobile_banner_web_view.setVisibility(View.GONE);

        if (!((foursome_mobile_bannners_hash == null) || (foursome_mobile_bannners_hash.isEmpty()))) {
            current_hole_banners = foursome_mobile_bannners_hash.get(mCurrentHole - (mSelectedScorecard * 18));

            if (!((current_hole_banners == null) || (current_hole_banners.isEmpty()))) {

                if(mobile_page_webview_content.getVisibility() != View.VISIBLE){
                    gifImageView.setVisibility(View.VISIBLE);
                }

                try {
                    GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.loader);
                    // The loader animation stops after its first loop.
                    gifDrawable.addAnimationListener(loopNumber -> gifDrawable.stop());
                    gifImageView.setImageDrawable(gifDrawable);
                } catch (Exception e) {

                }
                current_hole_banners_url = GeniusApi.BASE_URL + "mobile_banners/" + current_hole_banners;

                if (current_hole_banners_url != null) {

                    String current_hole_banner_url = mobile_banner_web_view.getUrl();

                    if ((current_hole_banner_url == null) || !(current_hole_banner_url.equals(current_hole_banners_url))) {
                        CookieSyncManager.createInstance(this);
                        Uri uri = Uri.parse(current_hole_banners_url);
                        // The session cookie is set on the banner host before loading, since
                        // clearWebViewsCache removed every cookie.
                        CookieManager.getInstance().setCookie(uri.getHost(), GeniusApi.getRecentSessionCookie(EnterScoresActivity.this));
                        WebSettings webSettings = mobile_banner_web_view.getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setLoadWithOverviewMode(true);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setSupportZoom(false);
                        webSettings.setBuiltInZoomControls(false);
                        mobile_banner_web_view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        mobile_banner_web_view.setWebChromeClient(new WebChromeClient());
                        mobile_banner_web_view.loadUrl(current_hole_banners_url);

                        mobile_banner_web_view.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                if (!(activeMobilePage)) {
                                    mobile_banner_web_view.setVisibility(View.VISIBLE);
                                    gifImageView.setVisibility(View.GONE);
                                }
                            }
                        });
                    }else{
                        if (!(activeMobilePage)) {
                            mobile_banner_web_view.setVisibility(View.VISIBLE);
                            gifImageView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    clearMobileBannerWebView();
                    mobile_banner_web_view.loadUrl("about:blank");
                }
            }
        }

        if(current_hole_banners_url == null){
            clearMobileBannerWebView();
            mobile_banner_web_view.loadUrl("about:blank");
        }
    }

    /**
     * Re-enables the leaderboard item, then after 300 ms moves to the next available hole and
     * snapshots its scores.
     */
    private void goToNextAfterSave() {
        if (mMenuLeaderboard != null) {
            mMenuLeaderboard.setEnabled(true);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setCurrentHole(getNextHole());
                reloadScores();
            }
        }, 300);
    }

    /**
     * Locks hole changes through the spinner and next button while edits are pending; back and
     * previous still go through the unsaved-scores dialog.
     */
    private void onScoresChanged() {
        mHasUnsavedChanges = true;
        mBtnHelp.setVisibility(View.GONE);
        mBtnUndo.setVisibility(View.VISIBLE);
        mHoleSpinner.setEnabled(false);
        nextbutton.setEnabled(false);

        if (mMenuLeaderboard != null) {
            mMenuLeaderboard.setEnabled(false);
        }
    }

    /**
     * Clears the unsaved flag and shows undo hidden. The mHasScores lookup unboxes a Boolean, so
     * the current hole's index must already have been recorded by onLoadFinished.
     */
    private void onScoresReset() {
        mHasUnsavedChanges = false;
        mBtnUndo.setVisibility(View.GONE);

        if (mHasScores.get(mCurrentHole - (mSelectedScorecard * 18) - 1)) {
            mBtnHelp.setVisibility(View.GONE);
        }

        mHoleSpinner.setEnabled(true);
        nextbutton.setEnabled(true);

        if (mMenuLeaderboard != null) {
            mMenuLeaderboard.setEnabled(true);
        }
    }

    /**
     * Inner class, so each row reads the activity's current hole, league colour, keypad layout,
     * value field and score lists. Each row shows a player's name, stroke dots and score field, or
     * an x label where the regime is x.
     */
    public class EditScoreAdapter extends BaseAdapter {
        private static final int MAX_SCORE = 19;
        private EnterScoresActivity mActivity;
        private LayoutInflater mInflater;
        private List<EditScoreEntry> mEntries;
        private int mPar;
        private int mColorChange;

        public EditScoreAdapter(EnterScoresActivity activity) {
            mActivity = activity;
            mInflater = LayoutInflater.from(activity);
            // Loaded once per adapter from the colour resources.
            mColorChange = mActivity.getResources().getColor(R.color.oxide_red);
            setEntries(null, 0);
        }

        public static boolean onScoreTouch(EditScoreAdapter adapter, View v, MotionEvent event) {
            return adapter.onScoreTouch(v, event);
        }

        /**
         * Shows the keypad when a score field is touched; returning false lets the field still
         * take focus.
         */
        private boolean onScoreTouch(View v, MotionEvent event) {
            keyboardLayout.setVisibility(View.VISIBLE);
            return false;
        }

        public List<EditScoreEntry> getEntries() {
            return mEntries;
        }

        /**
         * Underlines use the league colour at alpha 80 out of 255 when unfocused and at full
         * opacity when focused.
         */
        private void focusScoreView(ViewHolder viewHolder, boolean focused) {
            int color = ColorUtils.setAlphaComponent(leagueColor, 80);

            if (focused) {
                color = leagueColor;
            }

            viewHolder.centerUnderline.setBackgroundColor(color);
            viewHolder.leftUnderline.setBackgroundColor(color);
            viewHolder.rightUnderline.setBackgroundColor(color);
        }

        /**
         * Sets the row's new score, redraws the list and puts the activity into the unsaved state.
         */
        public void changeScore(int position, int score) {
            EditScoreEntry entry = mEntries.get(position);
            entry.newScore = score;
            notifyDataSetChanged();
            mActivity.onScoresChanged();
        }

        public int getCount() {
            return mEntries.size();
        }

        /**
         * Returns an empty string unless both arrays reach the hole index. A half dot of 1 adds ½
         * and any other non-zero value adds +½. A positive dot count appends that many &#729;
         * marks when there is no half dot and that many bullet marks otherwise, while a negative
         * count appends that many + signs: half 1 with dot 2 gives ½ followed by two bullets.
         */
        public String getDotAtHole(String[] dots, String[] halfDots, int hole) {
            String outputDots = "";
            if (dots.length > hole && halfDots.length > hole) {
                int half_dot = Integer.parseInt(halfDots[hole]);
                int dot = (dots[hole].equals("")) ? 0 : Integer.parseInt(dots[hole]);
                if (half_dot != 0) {
                    if (half_dot == 1) {
                        outputDots += Html.fromHtml("&frac12;");
                    } else {
                        outputDots += Html.fromHtml("&#43;").toString() + Html.fromHtml("&frac12;");
                    }
                }

                if (dot != 0) {
                    if (dot > 0) {
                        for (int i = 0; i < dot; i++) {
                            if (half_dot == 0) {
                                outputDots = InputUtils.newBuilder(outputDots).append(Html.fromHtml("&#729;")).toString();
                            } else {
                                outputDots = InputUtils.newBuilder(outputDots).append("•").toString();
                            }
                        }
                    } else {
                        int dot_negative = dot * -1;
                        for (int i = 0; i < dot_negative; i++) {
                            outputDots = InputUtils.newBuilder(outputDots).append(Html.fromHtml("&#43;")).toString();
                        }
                    }
                }
            }
            return outputDots;
        }

        public Object getItem(int position) {
            return mEntries.get(position);
        }

        /**
         * Every row reports id 0.
         */
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Player ids in row order, which is also the order of currentPlayerScores that
         * saveScoresWithoutRedirect pairs them with.
         */
        public String[] getPlayerIds() {
            int count = mEntries.size();
            String[] playerIds = new String[count];
            for (int i = 0; i < count; i++) {
                playerIds[i] = mEntries.get(i).playerId;
            }
            return playerIds;
        }

        /**
         * New scores per row; a row reads -1 until getView has seeded it.
         */
        public int[] getPlayerScores() {
            int count = mEntries.size();
            int[] scores = new int[count];
            for (int i = 0; i < count; i++) {
                scores[i] = mEntries.get(i).newScore;
            }
            return scores;
        }

        /**
         * Rows are recycled through a ViewHolder tag. On first display newScore is seeded from
         * oldScore, or 0 when there is none, and 0 shows as an empty field, so empty fields are
         * the ones focusOnFirstEmptyHole looks for.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.edit_scores_row, null, false);
                holder = new ViewHolder();
                holder.player = (TextView) convertView.findViewById(R.id.player);
                holder.score = (EditText) convertView.findViewById(R.id.score);
                // TYPE_NULL keeps the system keyboard closed on focus; the field still takes text
                // from the built-in keypad through setText.
                holder.score.setInputType(InputType.TYPE_NULL);
                holder.centerUnderline = convertView.findViewById(R.id.centerUnderline);
                holder.leftUnderline = convertView.findViewById(R.id.leftUnderline);
                holder.rightUnderline = convertView.findViewById(R.id.rightUnderline);
                holder.score_dots = (TextView) convertView.findViewById(R.id.score_dots);
                holder.scoreX = (TextView) convertView.findViewById(R.id.scoreX);
                focusScoreView(holder, false);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            EditScoreEntry entry = mEntries.get(position);
            holder.player.setText(entry.name);

            String scoreDots;
            if (entry.scoringRegime != null && entry.scoringRegime.equals("x")) {
                holder.score_dots.setText("");
            } else {
                ComputeStrokeDots computeStrokeDots = new ComputeStrokeDots();
                // Stroke dots are read at the hole's 0-based position within the scorecard, and
                // each bullet in the result is drawn 1.5 times larger.
                scoreDots = computeStrokeDots.getDotAtHole(entry.dots_by_hole, entry.half_handicap_by_hole, entry.combined_dots_by_hole, (mCurrentHole - (mSelectedScorecard * 18)) - 1);
                SpannableStringBuilder spany = new SpannableStringBuilder(scoreDots);

                for (int i = 0; i < scoreDots.length(); i++) {
                    if (scoreDots.substring(i, i + 1).equals("•")) {
                        spany.setSpan(new RelativeSizeSpan(1.5f), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                holder.score_dots.setText(spany);
            }

            if (entry.scoringRegime != null && entry.scoringRegime.equals("x")) {
                holder.scoreX.setVisibility(View.VISIBLE);
                holder.score.setVisibility(View.GONE);
                holder.scoreX.setText("x");
                holder.scoreX.setTextColor(getResources().getColor(R.color.black_shade));
            } else {
                holder.score.setVisibility(View.VISIBLE);
                holder.scoreX.setVisibility(View.GONE);

                if (entry.newScore == -1) {
                    entry.newScore = (entry.oldScore != -1) ? entry.oldScore : 0;
                }

                if (entry.newScore == 0) {
                    holder.score.setText("");
                } else {
                    holder.score.setText(Integer.toString(entry.newScore));
                }
                holder.score.setTextColor(Color.BLACK);
            }

            holder.score.setOnFocusChangeListener((v, hasFocus) -> focusScoreView(holder, hasFocus));
            holder.score.setOnTouchListener((v, event) -> onScoreTouch(v, event));

            // onTextChanged records a keypad edit into currentPlayerScores at this row and raises
            // focusOnNextHole unless the text is 1 or empty, since a 1 can still become 10 to 19.
            // afterTextChanged then jumps to the next empty row, or, after C, records an emptied
            // field as -1 and refocuses the same row.
            holder.score.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!value.equals("")) {
                        if (!s.toString().equals("X")) {
                            if (s.toString().contains("X")) {
                                String string = s.toString();
                                string = string.replace("X", "");
                                int num_dots_int = Integer.parseInt(string);
                                num_dots_int += 100;
                                num_dots_int *= -1;
                                String num_dots = String.valueOf(num_dots_int);
                                currentPlayerScores.set(position, num_dots);
                            } else {
                                currentPlayerScores.set(position, s.toString());
                            }
                        } else {
                            currentPlayerScores.set(position, "-2");
                        }
                        getCurrentFocus();
                        currentFocus = getCurrentFocus();
                        if (!(s.toString().equals("1")) && !(s.toString().equals(""))) {
                            focusOnNextHole = true;
                        }
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    markScoresFromServerFalse();
                }

                public void afterTextChanged(Editable s) {
                    value = "";
                    if (holder.score.getText().length() == 0 && sourceBtnIsC) {
                        currentPlayerScores.set(position, "-1");//empty
                    }

                    value = "";
                    if (focusOnNextHole && !sourceBtnIsC) {
                        if (!(TextFieldChecks.textEquals(holder.score, "1"))) {
                            focusOnFirstEmptyHole(position, "other");
                        }
                    } else if (sourceBtnIsC) {
                        // Leaf index (position + 1) * 2 - 1 is taken as this row's score field,
                        // e.g. 3 for row 1.
                        EditText text = (EditText) getAllChildren(mFlipper).get((position + 1) * 2 - 1);
                        text.requestFocus();
                        sourceBtnIsC = false;
                    }
                }
            });

            // With no pending edits, undo is hidden, and help is hidden too on a hole that already
            // has stored scores.
            if (!hasUnsavedChanges()) {
                if (mHasScores.get(getCurrentHole() - (mSelectedScorecard * 18) - 1)) {
                    getHelpButton().setVisibility(View.GONE);
                    getUndoButton().setVisibility(View.GONE);
                } else {
                    getUndoButton().setVisibility(View.GONE);
                }
            }

            return convertView;
        }

        /**
         * True when any row has a stored score above 0; -1 for no score and 0 both count as none.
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
         * A null list becomes an empty one, and the list is also published to mEntries2 for
         * focusOnFirstEmptyHole.
         */
        public void setEntries(List<EditScoreEntry> entries, int par) {
            mPar = par;
            mEntries = entries;

            if (mEntries == null) {
                mEntries = new ArrayList<EditScoreEntry>();
            }
            notifyDataSetChanged();

            mEntries2 = mEntries;
        }

        /**
         * Sets its row's new score to 0 through changeScore, whatever the increment flag holds.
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

            public void onClick(View v) {
                mAdapter.changeScore(mPosition, 0);
            }
        }

        public class ViewHolder {
            TextView player;
            EditText score;
            TextView scoreX;
            LinearLayout centerUnderline;
            LinearLayout rightUnderline;
            LinearLayout leftUnderline;
            public TextView score_dots;
        }
    }

    /**
     * oldScore is the stored score, or -1 for none; newScore stays -1 until getView seeds it from
     * oldScore and is then changed by clearing.
     */
    public static class EditScoreEntry {
        String playerId;
        String name;
        int oldScore = -1;
        int newScore = -1;
        String scoringRegime;
        public String[] dots_by_hole;
        public String[] half_handicap_by_hole;
        public String[] combined_dots_by_hole;
    }

    /**
     * Column list for the edit-scorecard query. Each constant below is a position in PROJECTION
     * and must be kept in step with it; position 0 is the row id and 7 the verified flag.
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
                "team_name",
                "team_color",
                "tee_pars",
                "tee_yardages",
                "tee_handicaps",
                "scoring_regime_array",
                "hole_labels",
                "dots_by_hole",
                "half_handicap_by_hole",
                "combined_dots_by_hole",
                "confirmation_after_9",
                "tee_name",
                "disposition",
                "foursome_course_name"
        };

        int FOURSOME_ID = 1;
        int LAST_HOLE_MOBILE = 2;
        int PLAYER_ID = 3;
        int POSITION = 4;
        int SCORES = 5;
        int PLAYER_NAME = 6;

        int TEAM_NAME = 8;
        int TEAM_COLOR = 9;
        int PARS = 10;
        int YARDAGES = 11;
        int HANDICAPS = 12;
        int SCORING_REGIME_ARRAY = 13;
        int HOLE_LABELS = 14;
        int DOTS_BY_HOLE = 15;
        int HALF_HANDICAP_BY_HOLE = 16;
        int COMBINED_DOTS_BY_HOLE = 17;
        int CONFIRMATION_AFTER_9 = 18;
        int COURSE_NAME = 21;
        int TEE_NAME = 19;
        int PLAYER_DISPOSITION = 20;
    }

    /**
     * Static nested fragment, so the framework can recreate it; it shows a translated quick-tip
     * message with an OK button that only closes it.
     */
    public static class HelpDialogFragment extends androidx.fragment.app.DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            EnterScoresActivity activity = (EnterScoresActivity) getActivity();
            return new AlertDialog.Builder(getActivity())
                    .setTitle(TranslationsStringsProvider.INSTANCE.getString("quick_tip", activity))
                    .setMessage(TranslationsStringsProvider.INSTANCE.getString("edit_score_help", activity))
                    .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("ok", activity), null)
                    .create();
        }
    }

    /**
     * On yes, every row of the current hole's adapter gets a new score of 0, the unsaved flag is
     * raised, and undo replaces help.
     */
    public class ClearScoresDialogFragment extends androidx.fragment.app.DialogFragment {
        /** A button that only closes the dialog. */
        public static void confirmClearScores(DialogInterface dialog, int which) {
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new android.app.AlertDialog.Builder(getActivity())
                    .setTitle(TranslationsStringsProvider.INSTANCE.getString("are_you_sure", EnterScoresActivity.this))
                    .setMessage(TranslationsStringsProvider.INSTANCE.getString("clear_scores_alert_alternative", EnterScoresActivity.this))
                    .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("yes", EnterScoresActivity.this),
                            (dialog, which) -> {
                                markUnsavedChanges();
                                EditScoreAdapter adapter = mAdapters.get(getCurrentHole() - (mSelectedScorecard * 18) - 1);
                                Iterator<EditScoreEntry> iterator = adapter.getEntries().iterator();
                                while (iterator.hasNext()) {
                                    iterator.next().newScore = 0;
                                    adapter.notifyDataSetChanged();
                                }
                                getHelpButton().setVisibility(View.GONE);
                                getUndoButton().setVisibility(View.VISIBLE);
                            }
                    )
                    .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel", EnterScoresActivity.this), null)
                    .create();
        }
    }

    /**
     * Continue performs an undo, restarting the loader and clearing the unsaved state, and copies
     * the snapshot back into currentPlayerScores so unsavedScores reports no change.
     */
    private AlertDialog showClearScoresDialog() {
        AlertDialog alert = new AlertDialog.Builder(this)
                .setMessage(TranslationsStringsProvider.INSTANCE.getString("clear_scores_alert", this))
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("continue_text", this), (d, w) -> {
                    mBtnUndo.performClick();
                    currentPlayerScores.clear();
                    for (int i = 0; i < originalPlayerScores.size(); i++) {
                        currentPlayerScores.add(originalPlayerScores.get(i));
                    }
                })
                .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel", this), new SimpleDialogRouter(1))
                .show();

        return alert;
    }

    /**
     * Continue hands the origin string (back_pressed, prev or next) to a
     * SerializableDialogClickListener built with this activity; cancel only closes the dialog.
     */
    private AlertDialog showUnsavedScoresDialog(String from) {
        String unsaved_scores_alert = TranslationsStringsProvider.INSTANCE.getString("unsaved_scores_alert", this);

        AlertDialog alert = new AlertDialog.Builder(this)
                .setMessage(unsaved_scores_alert)
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("continue_text", this), new SerializableDialogClickListener(this, from, 0))
                .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel", this), EnterScoresActivity::ignoreUnsavedScoresClick)
                .show();

        return alert;
    }

    /**
     * AlertDialog closes itself on a button press, so these handlers need no body.
     */
    public static void ignoreUnsavedScoresClick(DialogInterface dialog, int which) {
    }

    public static void ignoreClearScoresClick(DialogInterface dialog, int which) {
    }

    /**
     * Returns null for a null or empty string. Otherwise each piece separated by the delimiter is
     * parsed, and pieces that fail to parse stay 0: "4,x,5" gives 4, 0, 5.
     */
    private static int[] unpackIntegerHash(String hash, String delimeter) {
        int[] values = null;
        if (!TextUtils.isEmpty(hash)) {
            String[] valueStrs = hash.split(delimeter);
            values = new int[valueStrs.length];
            for (int i = 0; i < valueStrs.length; i++) {
                try {
                    values[i] = Integer.parseInt(valueStrs[i]);
                } catch (NumberFormatException e) {
                }
            }
        }
        return values;
    }

    /**
     * Back first hides a visible keypad, then asks about unsaved scores, and only then finishes.
     */
    @Override
    public void onBackPressed() {
        if (keyboardLayout.getVisibility() == View.VISIBLE) {
            keyboardLayout.setVisibility(View.INVISIBLE);
        } else if (unsavedScores()) {
            showUnsavedScoresDialog("back_pressed");
        } else {
            EnterScoresActivity.this.finish();
        }
    }

    /**
     * Compares the two lists index by index; empty snapshots report nothing unsaved.
     */
    private boolean unsavedScores() {
        for (int i = 0; i < originalPlayerScores.size(); i++) {
            if (!(originalPlayerScores.get(i).equals(currentPlayerScores.get(i)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each choice first discards the hole's edits and then carries out the navigation that was
     * held back: back finishes, previous moves back a hole, and next steps through loaded pages as
     * onClick does.
     */
    private void handleUnsavedChoice(String from, DialogInterface dialog, int whichButton) {
        switch (from) {
            case "back_pressed":
                EnterScoresActivity.this.finish();
                break;
            case "prev":
                mBtnUndo.performClick();
                clearMobileBannerWebView();
                setCurrentHole(getPrevHole());
                reloadScores();
                break;
            case "next":
                mBtnUndo.performClick();
                clicked_action = "btn_next";
                clearMobileBannerWebView();
                if ((current_mobile_page < 0) |
                        (current_mobile_page >= 0 && !next_page_exist[current_mobile_page])
                        ||
                        number_of_pages <= current_mobile_page) {
                    current_mobile_page++;

                    if (current_mobile_page < 0 || !next_page_exist[current_mobile_page] || number_of_pages <= current_mobile_page) {
                        current_mobile_page = -1;
                        showScoresContent();
                        setCurrentHole(getNextHole());
                    } else {
                        viewCurrentPage();
                    }
                } else {
                    viewCurrentPage();
                }
                reloadScores();
                break;
        }
    }

    /**
     * With two or more pages the continue label shows progress: index 0 of 3 reads 1 / 3. The page
     * at the current index is shown and the index then advances to the next page.
     */
    private void viewCurrentPage() {

        if (number_of_pages >= 2) {
            String fraction = String.valueOf(current_mobile_page + 1) + " / " + String.valueOf(number_of_pages);
            continue_next_mobile_page.setText(TranslationsStringsProvider.INSTANCE.getString("continue_text", this) + " " + fraction);
        }else{
            continue_next_mobile_page.setText(TranslationsStringsProvider.INSTANCE.getString("continue_text", this));
        }

        showMobilePageContent();

        current_mobile_page++;
    }

    /**
     * Rebuilds both snapshots for the current hole from the parsed players; hole 19 on scorecard 1
     * reads slot 19 - 1 + 3 = 21. A player whose regime there is x gets the string x, any other
     * the stored score as text.
     */
    private void reloadScores() {
        originalPlayerScores.clear();
        currentPlayerScores.clear();
        for (int i = 0; i < players.length; i++) {
            GeniusModel.Player fPlayer = players[i];
            String score = fPlayer.scoring_regime_array[mCurrentHole - 1 + (mSelectedScorecard * 3)];
            if (!score.equals("x")) {
                score = String.valueOf(fPlayer.scores[mCurrentHole - 1 + (mSelectedScorecard * 3)]);
            }
            originalPlayerScores.add(score);
            currentPlayerScores.add(score);
        }
        for (int i = 0; i < originalPlayerScores.size(); i++) {
            Log.d("original " + i, originalPlayerScores.get(i));
            Log.d("current " + i, currentPlayerScores.get(i));
        }
        scoresFromServer = true;
    }

    /**
     * Saves and then moves on to the next available hole after a short delay.
     */
    private void saveScores() {
        saveScoresWithoutRedirect();
        goToNextAfterSave();
    }

    /**
     * The request hole is mCurrentHole + scorecard * 3, one past the score slot, so hole 19 on
     * scorecard 1 is saved as 22. An x becomes -1 and every other string is parsed, so -1, -2 and
     * values like -103 pass through. Ids and scores are comma-joined for a request row inserted
     * with status 1; the service task gets the same request object and local scores are rewritten
     * in the background.
     */
    private void saveScoresWithoutRedirect() {
        GeniusModel.EditScoreRequest request = new GeniusModel.EditScoreRequest();
        request.foursomeId = mFoursomeId;
        request.holeNumber = mCurrentHole + (mSelectedScorecard * 3);
        request.playerIds = mAdapters.get(mCurrentHole - (mSelectedScorecard * 18) - 1).getPlayerIds();
        int[] imp_array = new int[currentPlayerScores.size()];
        for (int i = 0; i < currentPlayerScores.size(); i++) {
            if ((currentPlayerScores.get(i)).equals("x")) {
                imp_array[i] = -1;
            } else {
                imp_array[i] = Integer.parseInt(currentPlayerScores.get(i));
            }
        }
        request.scores = imp_array;
        StringBuilder players = new StringBuilder();
        for (String playerId : request.playerIds) {
            players.append(playerId).append(',');
        }
        if (players.length() > 0) {
            // Trim trailing ',' character.
            players.deleteCharAt(players.length() - 1);
        }
        StringBuilder scores = new StringBuilder();
        for (int score : request.scores) {
            scores.append(score).append(',');
        }
        if (scores.length() > 0) {
            // Trim trailing ',' character.
            scores.deleteCharAt(scores.length() - 1);
        }

        ContentValues cv = new ContentValues();
        cv.put("foursome_id", request.foursomeId);
        cv.put("hole_number", request.holeNumber);
        cv.put("player_ids", players.toString());
        cv.put("scores", scores.toString());
        cv.put("status", 1);
        getContentResolver().insert(GeniusModel.EditScoreRequest.CONTENT_URI, cv);
        Intent intent = new Intent(this, GeniusService.class);
        intent.setAction("com.alrilio.android.leaguegenius.action.UPDATE_SCORES");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.EDIT_SCORE_REQUEST", request);
        startGeniusTask(intent);
        asyncUpdateLocalScores(request);
        Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("scores_saved", this), Toast.LENGTH_SHORT).show();
        mHasUnsavedChanges = false;
        // Clearing mFirstLoad keeps the reload that follows this save from repositioning the
        // screen.
        mFirstLoad = false;
    }

    /**
     * Writes each player's score into the local player rows, records the hole as the foursome's
     * last_hole_mobile, and notifies the scorecard and edit-scorecard URIs. The second
     * notification makes this screen's CursorLoader reload.
     */
    private void asyncUpdateLocalScores(final GeniusModel.EditScoreRequest request) {
        new AsyncTask<GeniusModel.EditScoreRequest, Void, Void>() {
            @Override
            protected Void doInBackground(GeniusModel.EditScoreRequest... requests) {
                GeniusModel.EditScoreRequest request = requests[0];
                for (int i = 0; i < request.playerIds.length; i++) {
                    updateLocalScore(request.playerIds[i], request.scores[i], request.holeNumber);
                }

                ContentResolver contentResolver = EnterScoresActivity.this.getContentResolver();
                ContentValues cv = new ContentValues();
                cv.put("last_hole_mobile", request.holeNumber);
                String[] whereArgs = new String[]{mFoursomeId, mRoundId};
                contentResolver.update(GeniusModel.Foursome.CONTENT_URI, cv, "foursome_id=? AND foursome_round_id=?", whereArgs);
                contentResolver.notifyChange(GeniusModel.Round.buildRoundScorecardsUri(mRoundId), null);
                contentResolver.notifyChange(GeniusModel.Round.buildRoundEditScorecardUri(mRoundId, mFoursomeId), null);
                return null;
            }
        }.execute(request);
    }

    /**
     * The stored scores are extended when they do not reach the hole, and the new slots hold 0:
     * five stored scores and hole 8 give an array of eight whose last slot takes the new score. An
     * empty column becomes holeNumber zeros.
     */
    private void updateLocalScore(String playerId, int score, int holeNumber) {
        String[] whereArgs = new String[]{mFoursomeId, playerId};
        Cursor cursor = getContentResolver().query(GeniusModel.Player.CONTENT_URI, new String[]{"scores"}, "player_foursome_id=? AND player_id=?", whereArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int[] scores = unpackIntegerHash(cursor.getString(0), ",");
                // Extend the stored scores if they do not reach this hole yet.
                if (scores == null) {
                    scores = new int[holeNumber];
                } else if (scores.length <= holeNumber - 1) {
                    scores = Arrays.copyOf(scores, holeNumber);
                }
                scores[holeNumber - 1] = score;
                StringBuilder sqName = new StringBuilder();
                for (int newScore : scores) {
                    sqName.append(newScore).append(',');
                }
                if (sqName.length() > 0) {
                    // Trim trailing ',' character.
                    sqName.deleteCharAt(sqName.length() - 1);
                }
                ContentValues cv = new ContentValues();
                cv.put("scores", sqName.toString());
                getContentResolver().update(GeniusModel.Player.CONTENT_URI, cv, "player_foursome_id=? AND player_id=?", whereArgs);
            }
            cursor.close();
        }
    }

    public static boolean hasUnsavedChanges() {
        return mHasUnsavedChanges;
    }

    /**
     * Called by each row's beforeTextChanged.
     */
    public void markScoresFromServerFalse(){
        scoresFromServer = false;
    }

    /**
     * Blanks both page WebViews, clears the page count and load flags, then loads each page id
     * listed for the hole's number within the scorecard. Even-indexed pages go to the first view
     * and odd-indexed ones to the second, each with the session cookie, and each finished load
     * sets its flag. A failure on one page is printed and the loop continues with the next.
     */
    public void loadMobilePages(String foursomeId, Integer current_hole) {
        WebView view1 = (WebView) findViewById(R.id.pages_web_view_one);
        WebView view2 = (WebView) findViewById(R.id.pages_web_view_two);
        String blankPage = "about:blank";
        view1.loadUrl(blankPage);
        view2.loadUrl(blankPage);

        number_of_pages = 0;
        foursome_pages_hash = FoursomeHandler.hole_pages_hash.get(foursomeId);

        // Leaving -1 would make the first next or save press skip straight past page 0.
        if (current_mobile_page == -1) {
            current_mobile_page = 0;
        }

        for (int i = 0; i < next_page_exist.length; i++) {
            next_page_exist[i] = false;
        }

        if (!((foursome_pages_hash == null || foursome_pages_hash.isEmpty()))) {
            current_hole_pages = foursome_pages_hash.get(current_hole - (mSelectedScorecard * 18));
            if (current_hole_pages != null) {
                number_of_pages = current_hole_pages.size();

                for (int i = 0; i < number_of_pages; i++) {
                    try {
                        String pageNumber = current_hole_pages.get(i).toString();
                        final int iterator = i;
                        // Page ids come out of the JSON array quoted, so the quotes are stripped
                        // before building the URL.
                        pageNumber = pageNumber.replace("\"", "");
                        String urlToCall = GeniusApi.BASE_URL + "mobile_pages/" + pageNumber;

                        if (i % 2 == 0) {
                            mWebView = (WebView) findViewById(R.id.pages_web_view_one);
                        } else {
                            mWebView = (WebView) findViewById(R.id.pages_web_view_two);
                        }

                        CookieSyncManager.createInstance(this);
                        Uri uri = Uri.parse(urlToCall);
                        CookieManager.getInstance().setCookie(uri.getHost(), GeniusApi.getRecentSessionCookie(EnterScoresActivity.this));

                        WebSettings webSettings = mWebView.getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setLoadWithOverviewMode(true);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setSupportZoom(false);
                        webSettings.setBuiltInZoomControls(false);
                        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        mWebView.setWebChromeClient(new WebChromeClient());
                        mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                        mWebView.loadUrl(urlToCall);

                        mWebView.setWebViewClient(new android.webkit.WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                next_page_exist[iterator] = true;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /** A button that only closes the dialog. */
    public static void onDialogClick(DialogInterface dialog, int which) {
    }

    /**
     * Static entry point that passes an unsaved-scores dialog choice to handleUnsavedChoice.
     */
    public static void onStringDialogClick(EnterScoresActivity activity, String from, DialogInterface dialog, int which) {
        activity.handleUnsavedChoice(from, dialog, which);
    }

    /**
     * Static entry point that passes a keypad key to handleKeyboardButton.
     */
    public static void onStringViewClick(EnterScoresActivity activity, String key, View view) {
        activity.handleKeyboardButton(key, view);
    }
}
