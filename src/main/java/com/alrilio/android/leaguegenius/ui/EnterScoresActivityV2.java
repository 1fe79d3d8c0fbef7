package com.alrilio.android.leaguegenius.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import com.google.gson.JsonArray;
import util.TextFieldChecks;
import pl.droidsonroids.gif.GifDrawable;
import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.FoursomeHandler;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.utils.ComputeStrokeDots;
import com.alrilio.android.leaguegenius.utils.OnSwipeTouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Receives the loader's cursor through LoaderCallbacks; JavaScript is switched on in the banner,
 * mobile-page and leaderboard WebViews, which is why the JavaScript lint check is suppressed for
 * the whole class.
 */
@SuppressWarnings("deprecation")
@SuppressLint("SetJavaScriptEnabled")
public class EnterScoresActivityV2 extends GeniusActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Returned by getServiceClientTag so the GeniusActivity base can tell this screen apart from
     * other service clients.
     */
    private static final String SERVICE_CLIENT_TAG = "edit_scores";

    /**
     * Extras read in onCreate and written again every time the activity relaunches itself for
     * another hole; EXTRA_CURRENT_HOLE carries a zero-based hole index, and its absence (-1) makes
     * changeCursor derive the hole from the last hole played.
     */
    public static final String EXTRA_FOURSOME_ID = "com.golfgenius.android.leaguegenius.extra.foursome_id";
    public static final String EXTRA_ROUND_ID = "com.golfgenius.android.leaguegenius.extra.round_id";
    public static final String EXTRA_SELECTED_SCORECARD = "com.golfgenius.android.leaguegenius.extra.selected_scorecard";
    public static final String EXTRA_COMPUTED_LAST_HOLE = "com.golfgenius.android.leaguegenius.extra.computed_last_hole";
    public static final String EXTRA_CURRENT_HOLE = "com.golfgenius.android.leaguegenius.extra.current_hole";

    /**
     * Action keys shared by getOnTouchListenerEffect, which picks the view to highlight, and
     * showUnsavedScoresDialog, which picks what to do once the user confirms leaving without
     * saving.
     */
    public static final String ACTION_NEXT = "next";
    public static final String ACTION_PREV = "prev";
    public static final String ACTION_BACK_PRESSED = "back_pressed";
    public static final String ACTION_CLEAR_SCORES = "clear_scores";
    public static final String ACTION_GO_TO_RESULTS = "go_to_results";
    public static final String ACTION_EXIT_ACTIVITY = "exit";


    /**
     * Par used when the pars array has no usable entry for the current hole.
     */
    private static final int DEFAULT_PAR = 4;

    private EnterScoresAdapter mAdapter;

    /**
     * One entry per player in cursor order, so the position passed to getView indexes this list,
     * players and both score lists alike.
     */
    private List<EditScoreEntry> mEntries;
    /**
     * Display labels per hole of the selected scorecard; changeCursor blanks any label equal to
     * its own hole number, so an empty string means "show the number".
     */
    private String[] mHoleLabels;

    private int mPar;
    /**
     * Per-hole values parsed from comma-separated columns; when a column is empty each array falls
     * back to FINAL_HOLE zeros.
     */
    private int[] mPars;
    private int[] mYardages;
    private int[] mHandicaps;
    private String[] mDotsByHole;
    private String[] mHalfHandicapByHole;
    private String mDistanceUnitsAbv;

    /**
     * Built by changeCursor with one slot per cursor row, filled at the row's cursor position.
     */
    private GeniusModel.Player[] players;

    /**
     * Holds the inflated player rows; getAllChildren flattens it for the focus and scroll logic.
     */
    private LinearLayout listLinearLayout;
    private ScrollView listScrollView;
    private LinearLayout hideLinearLayout;
    private TextView currentHoleNumber;
    private TextView currentParYds;

    private View currentFocus;

    private LinearLayout segment0;
    private LinearLayout segment1;

    /**
     * League colour is kept as three separate decimal strings in this preferences file;
     * setLeagueColor combines them.
     */
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    private static SharedPreferences mLeagueColors;
    private String blue_code;
    private String green_code;
    private String red_code;
    /**
     * Set by setLeagueColor and used for underlines, the save button, the clear button text and
     * the active segment background.
     */
    int leagueColor;


    // first and last editable holes, computed from the players' scoring regimes
    private static int START_HOLE = 1;
    /**
     * Both bounds are one-based hole numbers across all scorecards, replaced in changeCursor with
     * the first and last entry of availableHoles; being static, they keep those values for the
     * next instance that the hole navigation starts.
     */
    private static int FINAL_HOLE = 18;
    /**
     * Ascending one-based hole numbers that at least one player may edit on the selected
     * scorecard.
     */
    public List<Integer> availableHoles;

    /**
     * Hole index from the launching intent, -1 when none was given; static like mCurrentHole, so
     * it is overwritten on each relaunch.
     */
    private static int intentCurrentHole = -1;

    /**
     * Scorecard 0, 1 or 2; hole numbers advance by 18 per scorecard while per-player arrays
     * advance by 21, which is why both offsets appear throughout.
     */
    public int mSelectedScorecard;
    private String mFoursomeId;
    /**
     * Last hole played as read from the cursor, used as the current hole when neither the intent
     * nor mComputedLastHole names one.
     */
    int lastHoleMobile;

    private TextView backArrow;
    private TextView title;
    private TextView menuImage;
    private ImageView circle;

    private TextView resultsBtn;

    private TextView prev;
    private TextView next;
    private TextView next2;
    private TextView prev2;

    /**
     * One-based last hole passed in by the caller; when positive it decides the starting hole as
     * mComputedLastHole - 1.
     */
    private int mComputedLastHole;
    /**
     * Zero-based absolute hole index being edited, for example 19 for hole 20 on scorecard 1.
     */
    private static int mCurrentHole;
    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button btn4;
    private Button btn5;
    private Button btn6;
    private Button btn7;
    private Button btn8;
    private Button btn9;
    private Button btnC;
    private Button btn0;
    private Button btnX;
    private Button btnClearScores;
    private Button btnSaveScores;
    private LinearLayout keyboardLayout;

    private WebView mobile_banner_web_view;
    private RelativeLayout mobile_banner_relative_layout;
    private RelativeLayout mobile_page_webview_content;
    private RelativeLayout edit_score_page_content;

    /**
     * Text the keypad is about to put into the focused field; the TextWatcher only records a score
     * while this is non-empty, and afterTextChanged resets it so later text changes are ignored
     * until the next key press.
     */
    private String value = "";

    private boolean scoresFromServer = true;

    /**
     * Raised once a field holds a complete score, telling afterTextChanged to jump to the next
     * empty field.
     */
    private boolean focusOnNextHole;

    private boolean isOsVersionLollipopOrHigher;

    /**
     * Set by the C key just before it changes the field, so the watcher treats the change as a
     * deletion rather than a new score.
     */
    private boolean sourceBtnIsC = false;

    private boolean isTablet = false;

    private static int realPosition;
    /**
     * Index of the current hole within the selected scorecard's 18 holes, used for the pars and
     * yardages lookup.
     */
    private static int normalizedPosition;
    private int normalizedLastHole;


    private WebView mWebView;
    private RelativeLayout enterScoresPartial;
    private RelativeLayout parent_relative_layout;
    private WebView lbWebView;
    private String mRoundId;
    private LinearLayout lbWebViewLayout;
    /**
     * Banner names per hole for this group, taken from FoursomeHandler in loadMobileBanners.
     */
    private HashMap<Long, String> foursome_mobile_bannners_hash = new HashMap<>();
    private boolean activeMobilePage = false;
    private String current_hole_banners;
    /**
     * Count of web pages configured for the current hole, and the index of the page shown next; -1
     * means the score view is showing.
     */
    private int number_of_pages = 0;
    private HashMap<Long, JsonArray> foursome_pages_hash = new HashMap<>();
    private JsonArray current_hole_pages;
    private Button continue_next_mobile_page;
    private int current_mobile_page = -1;
    /**
     * Marks, per page index, whether that page's WebView has finished loading; pages that have not
     * loaded are skipped by the Next and Continue logic.
     */
    private boolean[] next_page_exist = new boolean[10];
    /**
     * Last navigation button used; the Continue handler animates to the next hole only after
     * "btn_next" or "btn_continue".
     */
    private String clicked_action = "";
    /**
     * Pending WebView upload callback, completed in onActivityResult for request code 1.
     */
    private ValueCallback<Uri> mUploadMessage;
    private GifImageView gifImageView;

    private ProgressDialog mProgressDialog;
    private String hole_text;

    private boolean isFoursomeGgid = false;
    /**
     * Set after a save so getView stops rebuilding rows and the Next click skips the
     * unsaved-scores dialog.
     */
    private boolean scoresSent = false;

    /**
     * Lets onResume skip the colour reset on its first call.
     */
    private boolean freshActivity = true;
    /**
     * Becomes true after the leaderboard first finishes loading, so later visits do not reload it
     * or show the progress dialog and toast again.
     */
    private boolean isLbSet = false;

    /**
     * Builds the listener for one keypad key. Digits append when the field holds "1" or is empty
     * and otherwise replace, so 1 then 2 gives "12" while 5 then 3 gives "3"; this is how scores
     * of 10 to 19 are typed. Each branch sets value before setText so the TextWatcher records the
     * change.
     */
    @SuppressWarnings("ConstantConditions")
    public View.OnClickListener getKeyboardButtonListener(final String sourceBtn) {

        //set onClick
        return new View.OnClickListener() {
            @Override
            //listener onClick event
            public void onClick(View view) {


                switch (sourceBtn) {
                    // Zero only completes a two-digit score: "1" becomes "10", and any other
                    // content is left alone, so a lone 0 is never entered.
                    case "0":

                        if (EnterScoresActivityV2.this.getCurrentFocus() instanceof EditText) {
                            EditText currentFocus = (EditText) EnterScoresActivityV2.this.getCurrentFocus();
                            if (TextFieldChecks.textEquals(currentFocus, "1")) {
                                value = currentFocus.getText().toString() + "0";
                                currentFocus.setText(value);
                            }
                        }
                        break;

                    // X replaces the field unless it holds exactly "1"; the empty-field test is
                    // already covered by the second test. The watcher stores X as "-2".
                    case "X":
                        value = "X";
                        if (EnterScoresActivityV2.this.getCurrentFocus() instanceof EditText) {
                            EditText currentFocus = (EditText) EnterScoresActivityV2.this.getCurrentFocus();

                            if (TextFieldChecks.textEquals(currentFocus, "") || !TextFieldChecks.textEquals(currentFocus, "1")) {
                                currentFocus.setText(value);
                            }
                        }
                        break;

                    // C removes the last character; when that empties the field, value is empty
                    // too, so onTextChanged does nothing and afterTextChanged stores "-1" because
                    // of the flag set here.
                    case "C":
                        if (EnterScoresActivityV2.this.getCurrentFocus() instanceof EditText) {
                            EditText currentFocus = (EditText) EnterScoresActivityV2.this.getCurrentFocus();
                            value = currentFocus.getText().toString();

                            if (value != null && value.length() > 0) {
                                value = value.substring(0, value.length() - 1);
                            }
                            // Must be set before setText because the watcher callbacks run
                            // synchronously inside setText.
                            sourceBtnIsC = true;
                            currentFocus.setText(value);
                        }
                        break;

                    case "save_scores":
                        saveScores();
                        break;


                    // With no edits the screen restarts on the same hole straight away; otherwise
                    // the user confirms first. Restarting reloads scores from the provider, which
                    // throws away anything typed.
                    case "clear_scores":
                        if (areOriginalScores()) {
                            Intent i = new Intent(EnterScoresActivityV2.this, EnterScoresActivityV2.class);
                            i.putExtra(EXTRA_ROUND_ID, mRoundId);
                            i.putExtra(EXTRA_FOURSOME_ID, mFoursomeId);
                            i.putExtra(EXTRA_SELECTED_SCORECARD, mSelectedScorecard);
                            i.putExtra(EXTRA_COMPUTED_LAST_HOLE, mComputedLastHole);
                            i.putExtra(EXTRA_CURRENT_HOLE, mCurrentHole);
                            i.putExtra("is_foursome_ggid", isFoursomeGgid);
                            startGeniusActivity(i);
                            finish();
                            overridePendingTransition(0, 0);
                            break;
                        }

                        showUnsavedScoresDialog(ACTION_CLEAR_SCORES);
                        break;

                    // Digits 1 to 9, following the append-or-replace rule described for the
                    // listener.
                    default:
                        if (EnterScoresActivityV2.this.getCurrentFocus() instanceof EditText) {
                            EditText currentFocus = (EditText) EnterScoresActivityV2.this.getCurrentFocus();

                            if (TextFieldChecks.textEquals(currentFocus, "1") || TextFieldChecks.textEquals(currentFocus, ""))
                                value = currentFocus.getText().toString() + sourceBtn;
                            else
                                value = "" + sourceBtn;

                            currentFocus.setText(value);
                        }
                }
            }
        };
    }

    /**
     * True when every player's current score string still equals the one recorded at load time;
     * both lists are filled in the same loop in onLoadFinished, so they have the same length and
     * order.
     */
    private boolean areOriginalScores() {
        for (int i = 0; i < originalPlayerScores.size(); i++)
            if (!originalPlayerScores.get(i).equals(currentPlayerScores.get(i)))
                return false;

        return true;
    }

    int currentMatchStatusDisplayed = -1;
    /**
     * While zero, changeCursor recomputes availableHoles and the hole bounds.
     */
    private int viewed_holes_counter = 0;

    /**
     * Per-player score strings in cursor order: typed digits, "-2" for X or a stored zero, "-1"
     * for no score, and "x" when the player's regime for the hole is "x". originalPlayerScores
     * keeps the values from load time.
     */
    private ArrayList<String> currentPlayerScores = new ArrayList<>();
    private ArrayList<String> originalPlayerScores = new ArrayList<>();

    /**
     * Column names with index constants. The loader queries EnterScoresActivity's projection, and
     * changeCursor reads some columns through these constants and others through literal indices,
     * so any change here must be checked against both.
     */
    public interface EditScoreQuery {
        String[] PROJECTION = {
                "player._id",               //0
                "foursome_id",              //1
                "last_hole_mobile",         //2
                "player_id",                //3
                "position",                 //4
                "scores",                   //5
                "player_name",              //6
                "player_verified",          //7
                "tee_pars",                 //8
                "tee_yardages",             //9
                "tee_handicaps",            //10
                "scoring_regime_array",     //11
                "hole_labels",              //12
                "dots_by_hole",             //13
                "half_handicap_by_hole",    //14
                "combined_dots_by_hole"     //15
        };
        int PLAYER_ID = 3;
        int FOURSOME_ID = 1;
        int LAST_HOLE_MOBILE = 2;
        int POSITION = 4;
        int SCORES = 5;
        int PLAYER_NAME = 6;
        int SCORING_REGIME_ARRAY = 10;
        int HOLE_LABELS = 11;
        int DOTS_BY_HOLE = 12;
        int HALF_HANDICAP_BY_HOLE = 13;
        int COMBINED_DOTS_BY_HOLE = 14;
        int PARS = 7;
        int YARDAGES = 8;
        int HANDICAPS = 9;
    }

    /**
     * Depth-first list of the leaf views under v in layout order; ViewGroups themselves are left
     * out and a non-group view yields just itself. The index arithmetic in focusOnFirstEmptyHole
     * and in the C-key branch of the watcher treats these leaves as pairs per row.
     */
    private List<View> getAllChildren(View v) {
        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(v);
            return viewArrayList;
        }

        ArrayList<View> result = new ArrayList<>();

        ViewGroup viewGroup = (ViewGroup) v;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {

            View child = viewGroup.getChildAt(i);

            List<View> viewArrayList = getAllChildren(child);

            result.addAll(viewArrayList);
        }
        return result;
    }

    /**
     * Moves focus to an empty, enabled, visible score field and scrolls to it. The first pass
     * looks only at fields after the given row, the second pass restarts from the top, and the
     * last step handles the case where every field is filled.
     */
    public void focusOnFirstEmptyHole(int position, String source) {
        boolean holeFound = false;
        int editTextIndex = 0;

        List<View> view = getAllChildren(listLinearLayout);

        if (position < mEntries.size()) {

            for (int j = 0; j < view.size(); j++) {
                View v = view.get(j);

                if (v instanceof EditText) {
                    editTextIndex++;

                    EditText edit = (EditText) view.get(j);
                    int j2 = j + 1;
                    // Integer division pairs the leaves: for position 1, leaf 3 gives 4 / 2 = 2 >
                    // 1 and counts, while leaf 1 gives 1 > 1 and is skipped, so only fields in
                    // later rows qualify.
                    boolean isEven = (j2 / 2) > position;

                    if (TextFieldChecks.textEquals(edit, "") && edit.isEnabled() && isEven && edit.getVisibility() == View.VISIBLE) {
                        // The scroll target is the height of the first hole_container found from
                        // the root times the number of score fields before this one, so it assumes
                        // rows of equal height; for example the third field with 120-pixel rows
                        // scrolls to 240.
                        ObjectAnimator animation = ObjectAnimator.ofInt(listScrollView, "scrollY", listScrollView.getScrollY(), (edit.getRootView().findViewById(R.id.hole_container).getHeight() * (editTextIndex - 1)));
                        animation.setDuration(500);
                        animation.start();
                        edit.requestFocus();
                        holeFound = true;
                        break;
                    }
                }
            }
        }

        // Nothing empty after the edited row, so search again from the top, wrapping around to
        // earlier players.
        if (!holeFound) {

            editTextIndex = 0;

            int j = 0;
            while (j < view.size()) {

                View v = view.get(j);
                if (v instanceof EditText) {
                    editTextIndex++;

                    EditText edit = (EditText) view.get(j);

                    if (TextFieldChecks.textEquals(edit, "") && edit.isEnabled() && edit.getVisibility() == View.VISIBLE) {
                        ObjectAnimator animation = ObjectAnimator.ofInt(listScrollView, "scrollY", listScrollView.getScrollY(), (edit.getRootView().findViewById(R.id.hole_container).getHeight() * (editTextIndex - 1)));
                        animation.setDuration(500);
                        animation.start();
                        edit.requestFocus();
                        holeFound = true;
                        break;
                    }
                }
                j++;
            }
        }

        // On first display with every field filled, scroll to the top and give focus to the hidden
        // layout so no score field is active; after an edit, focus moves to leaf (position + 1) *
        // 2 - 1 instead, and any failure (index out of range or a non-EditText) is swallowed.
        if (!holeFound) {
            if (source.equals("init")) {
                ObjectAnimator animation = ObjectAnimator.ofInt(listScrollView, "scrollY", listScrollView.getScrollY(), 0);
                animation.setDuration(500);
                animation.start();
                hideLinearLayout.requestFocus();
            } else {
                try {
                    ((EditText) view.get(((position + 1) * 2) - 1)).requestFocus();
                } catch (Exception localException) {
                }
            }
        }
    }

    /**
     * Rewrites one player's stored comma-separated score string with the score for a one-based
     * hole. For example, "4,5" with hole 4 and score 6 grows to [4, 5, 0, 6] and is written back
     * as "4,5,0,6"; a missing string starts from zeros. Nothing is written if no player row
     * matches.
     */
    private void updateLocalScore(String playerId, int score, int holeNumber) {
        String[] selectionArgs = new String[]{mFoursomeId, playerId};
        Cursor playerCursor = getContentResolver().query(GeniusModel.Player.CONTENT_URI, new String[]{"scores"}, "player_foursome_id=? AND player_id=?", selectionArgs, null);

        if (playerCursor != null) {
            if (playerCursor.moveToFirst()) {
                int[] scores = unpackIntegerHash(playerCursor.getString(0), ",");
                // A null unpack result means an empty stored string; an array shorter than the
                // hole gets zero-padded up to holeNumber entries so the slot exists.
                if (scores == null) {
                    scores = new int[holeNumber];
                } else if (scores.length <= holeNumber - 1) {
                    scores = Arrays.copyOf(scores, holeNumber);
                }

                scores[holeNumber - 1] = score;

                StringBuilder newScores = new StringBuilder();
                for (int s : scores) {
                    newScores.append(s);
                    newScores.append(',');
                }

                // Drops the trailing comma added by the join loop; the check avoids deleting from
                // an empty builder.
                if (newScores.length() > 0) {
                    newScores.deleteCharAt(newScores.length() - 1);
                }

                ContentValues values = new ContentValues();
                values.put("scores", newScores.toString());
                getContentResolver().update(GeniusModel.Player.CONTENT_URI, values, "player_foursome_id=? AND player_id=?", selectionArgs);
            }
            playerCursor.close();
        }
    }

    /**
     * Applies a saved request to local data on a background AsyncTask: each player's score, then
     * the group's last_hole_mobile, then change notifications for the round's scorecard and
     * edit-scorecard URIs so observers and loaders reload.
     */
    private void asyncUpdateLocalScores(final GeniusModel.EditScoreRequest request) {
        new AsyncTask<GeniusModel.EditScoreRequest, Void, Void>() {
            @SafeVarargs
            @Override
            protected final Void doInBackground(GeniusModel.EditScoreRequest... params) {
                GeniusModel.EditScoreRequest request = params[0];
                // playerIds and scores are parallel arrays built in saveScores from players and
                // currentPlayerScores, both in cursor order.
                for (int i = 0; i < request.playerIds.length; i++) {
                    updateLocalScore(request.playerIds[i], request.scores[i], request.holeNumber);
                }

                ContentResolver resolver = getContentResolver();
                ContentValues values = new ContentValues();
                values.put("last_hole_mobile", request.holeNumber);
                resolver.update(GeniusModel.Foursome.CONTENT_URI, values, "foursome_id=? AND foursome_round_id=?",
                        new String[]{mFoursomeId, mRoundId});

                // Update foursome card lists

                resolver.notifyChange(GeniusModel.Round.buildRoundScorecardsUri(mRoundId), null);
                resolver.notifyChange(GeniusModel.Round.buildRoundEditScorecardUri(mRoundId, mFoursomeId), null);

                return null;
            }
        }.execute(request);
    }

    /**
     * Persists the current hole's scores and moves on. The request is stored as a pending row with
     * status 1, sent to GeniusService as an intent extra, and applied locally in the background;
     * then scoresSent is raised and the Next button is clicked for the user.
     */
    private void saveScores() {

        GeniusModel.EditScoreRequest request = new GeniusModel.EditScoreRequest();
        request.foursomeId = mFoursomeId;
        request.holeNumber = mCurrentHole + 1;
        // Converts to the one-based slot in the per-player arrays, which hold 21 slots per
        // scorecard: for scorecard 1 and mCurrentHole 19 this gives 20 + 3 = 23, matching the
        // index mCurrentHole + 3 read in onLoadFinished.
        request.holeNumber = mSelectedScorecard * 3 + request.holeNumber;

        request.playerIds = new String[players.length];
        for (int i = 0; i < players.length; i++) {
            request.playerIds[i] = players[i].playerId;
        }

        // "x" (a hole the player does not play) is sent as -1 and X keeps its stored code -2;
        // every other entry must parse as an integer.
        request.scores = new int[currentPlayerScores.size()];
        for (int i = 0; i < currentPlayerScores.size(); i++) {
            if (currentPlayerScores.get(i).equals("x"))
                request.scores[i] = -1;
            else
                request.scores[i] = Integer.parseInt(currentPlayerScores.get(i));
        }
        // The player ids and scores are joined into comma strings in the same order, so position i
        // of each string belongs to the same player.
        StringBuilder newPlayerIds = new StringBuilder();
        for (String id : request.playerIds) {
            newPlayerIds.append(id);
            newPlayerIds.append(',');
        }

        if (newPlayerIds.length() > 0) {
            newPlayerIds.deleteCharAt(newPlayerIds.length() - 1);
        }

        StringBuilder newScores = new StringBuilder();
        for (int i : request.scores) {
            newScores.append(i);
            newScores.append(',');
        }

        if (newScores.length() > 0) {
            newScores.deleteCharAt(newScores.length() - 1);
        }

        ContentValues values = new ContentValues();
        values.put("foursome_id", request.foursomeId);
        values.put("hole_number", request.holeNumber);
        values.put("player_ids", newPlayerIds.toString());
        values.put("scores", newScores.toString());
        values.put("status", 1);

        // Inserts the request row before starting the service; the service receives the same
        // request object through the intent extra.
        getContentResolver().insert(GeniusModel.EditScoreRequest.CONTENT_URI, values);

        Intent intent = new Intent(EnterScoresActivityV2.this, GeniusService.class);
        intent.setAction("com.alrilio.android.leaguegenius.action.UPDATE_SCORES");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.EDIT_SCORE_REQUEST", request);

        startGeniusTask(intent);

        asyncUpdateLocalScores(request);

        TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;
        String string = translationsStringsProvider.getString("scores_saved", this);
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();

        scoresSent = true;
        // Clicking Next runs its click listener, which sees scoresSent and calls goNext without
        // the unsaved-scores dialog.
        next.performClick();
    }


    /**
     * Loads the group's rows for the edit scorecard ordered by position; that order fixes the
     * index of every player in players, mEntries and the score lists.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> loader = new CursorLoader(this, GeniusModel.Round.buildRoundEditScorecardUri(mRoundId, mFoursomeId),
                EnterScoresActivity.EditScoreQuery.PROJECTION, null, null, "position");

        return loader;
    }

    /**
     * Lists the one-based hole numbers editable by at least one player on the given scorecard.
     * Array slots 0-17, 21-38 and 42-59 are scanned for scorecards 0, 1 and 2, and slot i maps to
     * hole i - 3 * scorecard + 1, so slot 21 gives hole 19 and slot 42 gives hole 37.
     */
    @SuppressWarnings("Convert2Diamond")
    private static List<Integer> computeAvailableHoles(GeniusModel.Player[] players, int selectedScorecard) {

        int initial;
        int last;
        List<Integer> availableHoles = new ArrayList<>();

        initial = 0;
        last = 18;

        if (selectedScorecard == 1) {
            initial = 21;
            last = 39;
        }

        if (selectedScorecard == 2) {
            initial = 42;
            last = 60;
        }

        for (int i = initial; i < last; i++) {

            boolean found = false;
            //validate this hole should be or not present
            for (GeniusModel.Player player : players) {
                // A player with no regime array, or a null entry for the slot, does not make the
                // hole available.
                if (player.scoring_regime_array != null && player.scoring_regime_array[i] != null)
                    if (player.scoring_regime_array[i].equals("editable"))
                        found = true;

            }

            if (found)
                availableHoles.add(i - (selectedScorecard * 3) + 1);
        }

        return availableHoles;
    }


    /**
     * Runs once the cursor arrives: parse it, record each player's starting score, inflate the
     * rows, schedule the initial focus, decide keypad visibility, load banners and pages, and wire
     * the Continue button used to step through mobile pages.
     */
    @SuppressWarnings("StringEquality")
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.changeCursor(data);

        try {
            //save original values here
            for (int i = 0; i < players.length; i++) {
                String scoreString = "";
                // The player-array slot is the absolute hole index plus 3 per scorecard, the same
                // slot saveScores writes to.
                if (players[i].scoring_regime_array[mCurrentHole + (mSelectedScorecard * 3)].equals("x")) {
                    scoreString = "x";
                } else scoreString = String.valueOf(players[i].scores[mCurrentHole + (mSelectedScorecard * 3)]);

                // A stored zero is recorded as "-2", the code used for X, so getView shows it as X
                // and it compares equal to an X typed later.
                if (scoreString.equals("0")) {
                    scoreString = "-2";
                }

                originalPlayerScores.add(scoreString);
                currentPlayerScores.add(scoreString);
            }

            // Adds one row per player; getCount equals players.length, so the guard stops the
            // extra pass of the <= loop.
            for (int i = 0; i <= players.length; i++) {

                if (mAdapter.getCount() > i) {
                    View item = mAdapter.getView(i, null, null);
                    listLinearLayout.addView(item);
                }
            }


            // The 300 ms delay lets the new rows be laid out before focusOnFirstEmptyHole reads
            // hole_container's height for its scroll target.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    focusOnFirstEmptyHole(0, "init");
                }
            }, 300L);

            // hide the keyboard when no score is missing
            computeKeyboardVisibility();

            // The banner and pages are looked up by hole; loadMobilePages receives the one-based
            // hole and subtracts the scorecard offset itself.
            loadMobileBanners();
            loadMobilePages(mFoursomeId, mCurrentHole + 1);

            continue_next_mobile_page = (Button) findViewById(R.id.continue_next_mobile_page);
            Typeface typeface = ResourcesCompat.getFont(this, R.font.open_sans);
            continue_next_mobile_page.setTypeface(typeface);
            continue_next_mobile_page.setBackgroundColor(leagueColor);
            continue_next_mobile_page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Continue either shows the next loaded page or, when none is left, returns to
                    // the scores and goes on to the next hole. With two loaded pages, Next shows
                    // page 0 ("1 / 2"), Continue shows page 1 ("2 / 2"), and the next Continue
                    // finds index 2 unloaded, resets to -1 and relaunches at the next hole.
                    if (current_mobile_page == -1 || next_page_exist[current_mobile_page] == false || number_of_pages <= current_mobile_page) {
                        current_mobile_page++;
                        // Re-checked after the increment so a page that is loaded at the following
                        // index is shown instead of leaving.
                        if (current_mobile_page == -1 || next_page_exist[current_mobile_page] == false || number_of_pages <= current_mobile_page) {
                            current_mobile_page = -1;
                            showScoresContent();
                            // Compares references; both values are string literals assigned in
                            // this class and Java interns literals, so the comparison matches
                            // them.
                            if (clicked_action == "btn_next" || clicked_action == "btn_continue") {
                                if (isOsVersionLollipopOrHigher) {
                                    prev.setVisibility(View.GONE);
                                    currentParYds.setVisibility(View.GONE);
                                    currentHoleNumber.setTypeface(null, 0);
                                    String mDotsByHole = currentHoleNumber.getText().toString();
                                    currentHoleNumber.setText("< " + mDotsByHole);
                                    currentHoleNumber.setTextColor(Color.rgb(211, 221, 221));
                                    currentHoleNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                                    next2.setVisibility(View.VISIBLE);
                                    // mCurrentHole is zero-based, so + 3 is the one-based hole
                                    // after the next one. Past FINAL_HOLE it wraps: with holes
                                    // 1-18 and mCurrentHole 16 the label becomes 18 - 18 + 1 =
                                    // hole 1.
                                    String nextMobileText = hole_text + " " + (mCurrentHole + 3) + " >";
                                    if ((mCurrentHole + 3) > FINAL_HOLE)
                                        nextMobileText = hole_text + " " + ((mCurrentHole + 2) - FINAL_HOLE + START_HOLE) + " >";
                                    next2.setText(nextMobileText);

                                    try {
                                        // Cuts the hole number out of the label by fixed offsets,
                                        // skipping a four-character hole word with its space and
                                        // the trailing " >", then looks up a custom label for that
                                        // hole within the scorecard; on any parse or index failure
                                        // the numeric label stays.
                                        int mHoleLabelsInt = Integer.parseInt(next2.getText().toString().substring(5, next2.length() - 2)) - 1;
                                        if (!mHoleLabels[mHoleLabelsInt - (mSelectedScorecard * 18)].equals("")) {
                                            next2.setText(hole_text + " " + mHoleLabels[mHoleLabelsInt - (mSelectedScorecard * 18)] + " >");
                                        }
                                    } catch (Exception ignore) {
                                    }

                                    // Removes the " >" suffix because the next label slides into
                                    // the centre position.
                                    String nextText = next.getText().toString().substring(0, next.getText().length() - 2);
                                    next.setText(nextText);
                                    // The current label slides left towards the previous-hole
                                    // position, the next label takes the centre, and next2 slides
                                    // in from the right, all over 300 ms; only the next-label
                                    // animation's end triggers the relaunch.
                                    ObjectAnimator multiAnimation = ObjectAnimator.ofFloat(currentHoleNumber, "translationX", new float[]{0, (int) (((currentHoleNumber.getX() - prev.getX()) * 0.995) * -1)});
                                    ObjectAnimator multiAnimationCurrentHoleV = ObjectAnimator.ofFloat(currentHoleNumber, "translationY", new float[]{(prev.getY() - currentHoleNumber.getY()) / 2 * -1, 0});
                                    ObjectAnimator multiAnimationNextHoleH = ObjectAnimator.ofFloat(next, "translationX", new float[]{0, ((currentHoleNumber.getX() - prev.getX()) * -1)});
                                    ObjectAnimator multiAnimationNextHoleV = ObjectAnimator.ofFloat(next, "translationY", new float[]{0, (prev.getY() - currentHoleNumber.getY()) / 2 * -1});
                                    ObjectAnimator multiAnimationNextHoleH2 = ObjectAnimator.ofFloat(next2, "translationX", new float[]{currentHoleNumber.getX() - prev.getX(), 0});
                                    multiAnimation.setDuration(300);
                                    multiAnimationCurrentHoleV.setDuration(300);
                                    multiAnimationNextHoleH.setDuration(300);
                                    multiAnimationNextHoleV.setDuration(300);
                                    multiAnimationNextHoleH2.setDuration(300);

                                    multiAnimation.start();
                                    multiAnimationCurrentHoleV.start();
                                    multiAnimationNextHoleV.start();
                                    multiAnimationNextHoleH.start();
                                    multiAnimationNextHoleH2.start();

                                    multiAnimationNextHoleH.addListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                            // Wraps from the last available hole to the first:
                                            // with START_HOLE 1 and FINAL_HOLE 18, index 17 goes
                                            // to 0, any other index goes up by one.
                                            int newPosition = (mCurrentHole == (FINAL_HOLE - 1)) ? (START_HOLE - 1) : (mCurrentHole + 1);
                                            Intent editScoresActivityIntent = new Intent(EnterScoresActivityV2.this, EnterScoresActivityV2.class);
                                            editScoresActivityIntent.putExtra(EXTRA_ROUND_ID, mRoundId);
                                            editScoresActivityIntent.putExtra(EXTRA_FOURSOME_ID, mFoursomeId);
                                            editScoresActivityIntent.putExtra(EXTRA_SELECTED_SCORECARD, mSelectedScorecard);
                                            editScoresActivityIntent.putExtra(EXTRA_COMPUTED_LAST_HOLE, mComputedLastHole);
                                            editScoresActivityIntent.putExtra("is_foursome_ggid", isFoursomeGgid);
                                            editScoresActivityIntent.putExtra(EXTRA_CURRENT_HOLE, newPosition);
                                            // Starting a new instance with the new hole and
                                            // finishing this one is how the screen changes holes;
                                            // the zero transition makes the swap look like an
                                            // in-place update after the slide animation.
                                            startGeniusActivity(editScoresActivityIntent);
                                            finish();
                                            overridePendingTransition(0, 0);
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    });
                                } else {
                                    int newPosition = (mCurrentHole == (FINAL_HOLE - 1)) ? (START_HOLE - 1) : (mCurrentHole + 1);
                                    Intent editScoresActivityIntent = new Intent(EnterScoresActivityV2.this, EnterScoresActivityV2.class);
                                    editScoresActivityIntent.putExtra(EXTRA_ROUND_ID, mRoundId);
                                    editScoresActivityIntent.putExtra(EXTRA_FOURSOME_ID, mFoursomeId);
                                    editScoresActivityIntent.putExtra("is_foursome_ggid", isFoursomeGgid);
                                    editScoresActivityIntent.putExtra(EXTRA_SELECTED_SCORECARD, mSelectedScorecard);
                                    editScoresActivityIntent.putExtra(EXTRA_COMPUTED_LAST_HOLE, mComputedLastHole);
                                    editScoresActivityIntent.putExtra(EXTRA_CURRENT_HOLE, newPosition);
                                    startGeniusActivity(editScoresActivityIntent);
                                    finish();
                                    overridePendingTransition(0, 0);
                                }
                            }

                        } else viewCurrentPage();

                    } else viewCurrentPage();

                    clicked_action = "btn_continue";
                }

            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.changeCursor(null);
    }

    /**
     * Plain helper rather than an Android adapter: onLoadFinished calls getView directly, and
     * changeCursor writes its parse results straight into the activity's fields.
     */
    public class EnterScoresAdapter {

        private Context mContext;
        private LayoutInflater mInflater;
        public List<GeniusModel.Foursome> mFoursomes;

        public EnterScoresAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        public Object getItem(int position) {
            return 1;
        }

        /**
         * Views of one player row, stored as the row's tag.
         */
        public class ViewHolder {
            TextView player;
            EditText score;
            LinearLayout centerUnderline;
            LinearLayout leftUnderline;
            LinearLayout rightUnderline;
            LinearLayout scoreX;

            public TextView score_dots;
        }

        /**
         * Full league colour for the focused field's underline, otherwise the same colour at alpha
         * 80 of 255.
         */
        private void focusScoreView(ViewHolder holder, boolean isFocus) {
            int color;
            if (isFocus) {
                color = leagueColor;
            } else {
                color = ColorUtils.setAlphaComponent(leagueColor, 80);
            }

            holder.centerUnderline.setBackgroundColor(color);
            holder.leftUnderline.setBackgroundColor(color);
            holder.rightUnderline.setBackgroundColor(color);

        }

        /**
         * Sets the previous and next labels around a one-based hole key, wrapping at the available
         * bounds: with START_HOLE 1 and FINAL_HOLE 18, key 1 gives "< 18" and "2 >". changeCursor
         * calls it before START_HOLE and FINAL_HOLE are recomputed, so it sees the values left by
         * the previous instance, or 1 and 18.
         */
        private void fixNextPrevTexts(int key) {
            String nextMobileText = "";
            if (key == FINAL_HOLE) {
                nextMobileText = hole_text + " " + START_HOLE;
            } else {
                nextMobileText = hole_text + " " + (key + 1);
            }

            next.setText(nextMobileText + " >");

            if (key == START_HOLE) {
                prev.setText("< " + hole_text + " " + FINAL_HOLE);
            } else {
                prev.setText("< " + hole_text + " " + (key - 1));
            }

            //set hole labels
            try {
                // Same fixed-offset parse as for next2; a non-empty custom label replaces the
                // number.
                int mHoleLabelsInt = Integer.parseInt(next.getText().toString().substring(5, next.length() - 2)) - 1;
                if (!mHoleLabels[mHoleLabelsInt - (mSelectedScorecard * 18)].equals("")) {
                    next.setText(hole_text + " " + mHoleLabels[mHoleLabelsInt - (mSelectedScorecard * 18)] + " >");
                }
            } catch (Exception ignore) {
            }

            try {
                // Offset 7 skips "< ", a four-character hole word and its space.
                int mHoleLabelInt = Integer.parseInt(prev.getText().toString().substring(7, prev.length())) - 1;
                if (!mHoleLabels[mHoleLabelInt - (mSelectedScorecard * 18)].equals("")) {
                    prev.setText("< " + hole_text + " " + mHoleLabels[mHoleLabelInt - (mSelectedScorecard * 18)]);
                }
            } catch (Exception ignore) {
            }

            //ad hoc fixes for different scorecards
            switch (mSelectedScorecard) {

                // For the first hole of scorecards 0, 1 and 2, a previous label reading 0, 18 or
                // 36 is turned into that scorecard's last hole, 18, 36 or 54.
                case 0: {
                    if (prev.getText().toString().equals("< " + hole_text + " 0") && currentHoleNumber.getText().toString().equals(hole_text + " 1"))
                        prev.setText("< " + hole_text + " 18");
                    break;
                }
                case 1: {
                    if (prev.getText().toString().equals("< " + hole_text + " 18") && currentHoleNumber.getText().toString().equals(hole_text + " 19"))
                        prev.setText("< " + hole_text + " 36");
                    break;
                }
                case 2: {
                    if (prev.getText().toString().equals("< " + hole_text + " 36") && currentHoleNumber.getText().toString().equals(hole_text + " 37"))
                        prev.setText("< " + hole_text + " 54");
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * Stores the rows and par on the activity; a null list becomes empty so getView and
         * focusOnFirstEmptyHole can index and size it.
         */
        public void setEntries(List<EditScoreEntry> entries, int par) {

            mPar = par;
            mEntries = entries;
            if (mEntries == null) {
                mEntries = new ArrayList<EditScoreEntry>();
            }
        }

        /**
         * Player id at a position, or an empty string past the end.
         */
        public String getItemId(int position) {

            if (players.length > 0 && position < players.length) {
                String id = players[position].playerId;
                return id;
            } else {
                return "";
            }
        }

        public int getCount() {
            return players.length;
        }

        /**
         * Builds one player row and wires its score field. Rows for an "x" regime show the X
         * placeholder instead of a field; others show the score, focus underline and the
         * keypad-driven TextWatcher that keeps currentPlayerScores in step.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            // After a save the rows are not rebuilt; the passed-in view is returned as is.
            if (scoresSent) //avoid repaint of scores when scores already sent
                return convertView;

            final ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_enter_scores_v2, null, false);
                holder = new ViewHolder();
                holder.player = (TextView) convertView.findViewById(R.id.edit_score_item_player);
                holder.score = (EditText) convertView.findViewById(R.id.edit_score_player_score);
                holder.centerUnderline = convertView.findViewById(R.id.center_line);
                holder.leftUnderline = convertView.findViewById(R.id.left_line);
                holder.rightUnderline = convertView.findViewById(R.id.right_line);
                holder.scoreX = convertView.findViewById(R.id.edit_score_player_score_text);
                // TYPE_NULL keeps the system keyboard from opening, since input comes from the
                // on-screen keypad.
                holder.score.setInputType(InputType.TYPE_NULL);
                holder.score_dots = (TextView) convertView.findViewById(R.id.edit_score_dots);

                focusScoreView(holder, false);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final EditScoreEntry entry = mEntries.get(position);
            holder.player.setText(entry.name);
            // Tints the field's background with the league colour.
            holder.score.getBackground().setColorFilter(leagueColor, PorterDuff.Mode.SRC_ATOP);

            if (entry.scoringRegime != null && entry.scoringRegime.equals("x")) {
                holder.score_dots.setText("");
            } else {

                // The dots lookup takes the hole index within the selected scorecard, mCurrentHole
                // minus 18 per scorecard.
                String stringDotAtHole = new ComputeStrokeDots().getDotAtHole(entry.dots_by_hole, entry.half_handicap_by_hole, entry.combined_dots_by_hole, mCurrentHole - (mSelectedScorecard * 18));

                SpannableStringBuilder spanTxt = new SpannableStringBuilder(stringDotAtHole);
                // Each bullet character in the dots string is drawn 1.5 times larger.
                for (int j = 0; j < stringDotAtHole.length(); j++) {
                    if (stringDotAtHole.substring(j, j + 1).equals("•"))
                        spanTxt.setSpan(new RelativeSizeSpan(1.5f), j, j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                holder.score_dots.setText(spanTxt);
            }

            if (entry.scoringRegime != null && entry.scoringRegime.equals("x")) {
                holder.scoreX.setVisibility(View.VISIBLE);
                holder.score.setVisibility(View.GONE);
            } else {
                holder.score.setVisibility(View.VISIBLE);
                holder.scoreX.setVisibility(View.GONE);

                // An untouched entry takes the stored score, or 0 when there is none. A stored
                // zero therefore gives newScore 0 with a current score of "-2", which the next
                // branch shows as X.
                if (entry.newScore == -1) {
                    entry.newScore = entry.oldScore != -1 ? entry.oldScore : 0;

                }

                // Zero with no X code shows an empty field; otherwise "-2" shows X and anything
                // else shows the number.
                if (entry.newScore == 0 && !currentPlayerScores.get(position).equals("-2")) {
                    holder.score.setText("");
                } else {
                    if (currentPlayerScores.get(position).equals("-2")) {
                        holder.score.setText("X");
                    } else {
                        holder.score.setText(Integer.toString(entry.newScore));
                    }
                }


                holder.score.setTextColor(0xFF000000);

            }

            // Switches the underline between full and faded colour as focus moves.
            holder.score.setOnFocusChangeListener(new View.OnFocusChangeListener() {


                public void onFocusChange(View v, boolean hasFocus) {
                    focusScoreView(holder, hasFocus);
                }
            });

            // Touching a field reopens the keypad; returning false lets the field still receive
            // the touch and take focus.
            holder.score.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    keyboardLayout.setVisibility(View.VISIBLE);
                    return false;
                }
            });


            // Added after the initial setText above, so binding the row does not count as an edit.
            holder.score.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    scoresFromServer = false;

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only records when the change came from a keypad key, since value holds that
                    // key's text; "X" is translated to "-2".
                    if (!value.equals("")) {
                        // "X" is stored as -2
                        if (!s.toString().equals("X"))
                            currentPlayerScores.set(position, s.toString());
                        else
                            currentPlayerScores.set(position, "-2");

                        currentFocus = getCurrentFocus();
                        currentFocus = getCurrentFocus();

                        // Anything other than "1" or empty is a complete score; "1" may still get
                        // a second digit.
                        if (!s.toString().equals("1") && !s.toString().equals("")) {
                            focusOnNextHole = true;
                        }


                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing value here means later programmatic text changes are not taken as
                    // key presses.
                    value = "";

                    // A C that empties the field marks the player as having no score.
                    if (holder.score.getText().length() == 0 && sourceBtnIsC) {
                        currentPlayerScores.set(position, "-1");
                    }

                    value = "";

                    // After a complete score, focus jumps to the next empty field; a C press
                    // instead moves focus to leaf (position + 1) * 2 of the flattened rows and
                    // clears the C flag.
                    if ((focusOnNextHole && !sourceBtnIsC)) {
                        if (!TextFieldChecks.textEquals(holder.score, "1")) {
                            focusOnFirstEmptyHole(position, "other");
                        }
                    } else {
                        if (sourceBtnIsC) {

                            List<View> view = getAllChildren(listLinearLayout);
                            view.get(((position + 1) * 2)).requestFocus();
                        }
                        sourceBtnIsC = false;
                    }
                }
            });


            return convertView;
        }

        /**
         * Parses the cursor into the activity's state: hole data from the first row, one
         * GeniusModel.Player per row, then the current hole, header texts, available holes and the
         * per-player entries for that hole. An empty or null cursor changes nothing.
         */
        public void changeCursor(Cursor cursor) {

            if (cursor != null && cursor.moveToFirst()) {
                // column indices follow EnterScoresActivity.EditScoreQuery.PROJECTION, which the loader queries
                lastHoleMobile = cursor.getInt(EditScoreQuery.LAST_HOLE_MOBILE);

                // Columns 10, 11 and 12 are parsed into pars, yardages and handicaps.
                mPars = unpackIntegerHash(cursor.getString(10), ",");
                if (mPars == null) mPars = new int[FINAL_HOLE];

                mYardages = unpackIntegerHash(cursor.getString(11), ",");
                if (mYardages == null) mYardages = new int[FINAL_HOLE];

                mHandicaps = unpackIntegerHash(cursor.getString(12), ",");
                if (mHandicaps == null) mHandicaps = new int[FINAL_HOLE];

                // Without labels the defaults are "1" to "18". Otherwise brackets are stripped and
                // the text split on commas; the next loop removes quotes, so ["1","2A"] gives "1"
                // and "2A", and "1" is then blanked because it equals its own number.
                if (cursor.getString(14) == null) {
                    mHoleLabels = new String[18];
                    for (int i = 1; i <= 18; i++) {
                        mHoleLabels[i - 1] = "" + i;
                    }
                } else {

                    String mHoleLabelsString = cursor.getString(14);

                    mHoleLabelsString = mHoleLabelsString.replace("[", "");
                    mHoleLabelsString = mHoleLabelsString.replace("]", "");
                    mHoleLabels = mHoleLabelsString.split(",");
                }

                for (int i = 0; i < mHoleLabels.length; i++) {
                    mHoleLabels[i] = mHoleLabels[i].replace("\"", "");
                    if (mHoleLabels[i].equals(String.valueOf(i + 1))) {
                        mHoleLabels[i] = "";
                    }
                }

                // Sized to the row count and filled at each row's cursor position, so players
                // follows the loader's position order.
                players = new GeniusModel.Player[cursor.getCount()];

                do {

                    GeniusModel.Player player = new GeniusModel.Player();

                    // The array is sized to the number of comma-separated values, or FINAL_HOLE
                    // when there are none, and pre-filled with -1 so missing or unparseable values
                    // read as "no score". "4,,5" becomes [4, -1, 5]; String.split drops trailing
                    // empty strings, so "4,5," has two entries.
                    String packedScores = cursor.getString(EditScoreQuery.SCORES);
                    if (!TextUtils.isEmpty(packedScores)) {
                        String[] scores = packedScores.split(",");
                        player.scores = new int[scores.length];
                    } else {
                        player.scores = new int[FINAL_HOLE];
                    }

                    for (int i = 0; i < player.scores.length; i++) {
                        player.scores[i] = -1;
                    }


                    if (!TextUtils.isEmpty(packedScores)) {
                        String[] scoreArray = packedScores.split(",");
                        for (int i = 0; i < scoreArray.length; i++) {
                            try {
                                if (player.scores.length > i)

                                    if (player.scores[i] == 0)
                                        player.scores[i] = -2;
                                    else
                                        player.scores[i] = Integer.parseInt(scoreArray[i]);
                            } catch (NumberFormatException ignore) {
                            }
                        }
                    }

                    if (player.scores == null) {
                        player.scores = new int[FINAL_HOLE];
                    }

                    player.playerId = cursor.getString(EditScoreQuery.PLAYER_ID);
                    player.name = cursor.getString(EditScoreQuery.PLAYER_NAME);

                    // Strips the outer [" and "] and splits on "," so ["editable","x"] becomes
                    // editable and x.
                    if (cursor.getString(13) != null) {
                        String scoringRegimeArray = cursor.getString(13);
                        scoringRegimeArray = scoringRegimeArray.substring(2, scoringRegimeArray.length() - 2);
                        player.scoring_regime_array = scoringRegimeArray.split("\",\"");
                    }

                    // Dots, half-handicap and combined-dots columns are split on commas and handed
                    // to each entry for ComputeStrokeDots.
                    if (cursor.getString(15) != null) {
                        String dotsByHole = cursor.getString(15);
                        player.dots_by_hole = dotsByHole.split(",");
                    }

                    if (cursor.getString(16) != null) {
                        String dotsByHole = cursor.getString(16);
                        player.half_handicap_by_hole = dotsByHole.split(",");
                    }

                    if (cursor.getString(17) != null) {
                        String combinedDotsByHole = cursor.getString(17);
                        player.combined_dots_by_hole = combinedDotsByHole.split(",");
                    }


                    players[cursor.getPosition()] = player;
                } while (cursor.moveToNext());

                // compute current position
                if (intentCurrentHole != -1)
                    mCurrentHole = intentCurrentHole;
                else {
                    // Precedence: the intent's hole, then mComputedLastHole - 1 when positive,
                    // then lastHoleMobile; for example a computed last hole of 7 starts at index
                    // 6.
                    mCurrentHole =
                            (mComputedLastHole > 0) ? (mComputedLastHole - 1) : lastHoleMobile;
                }

                // Scorecard 1 with mCurrentHole 20 gives normalizedPosition 20 + 1 - 18 - 1 = 2,
                // the third hole of that scorecard.
                realPosition = mCurrentHole;
                normalizedPosition = (mCurrentHole + 1) - (mSelectedScorecard * 18) - 1;


                // The header shows the one-based number first and is then swapped for a custom
                // label when one exists.
                currentHoleNumber.setText(hole_text + " " + String.valueOf(realPosition + 1));

                try {
                    int mHoleLabelsInt = Integer.parseInt(currentHoleNumber.getText().toString().substring(5, currentHoleNumber.length())) - 1;
                    if (!mHoleLabels[mHoleLabelsInt - (mSelectedScorecard * 18)].equals("")) {
                        currentHoleNumber.setText(hole_text + " " + mHoleLabels[mHoleLabelsInt - (mSelectedScorecard * 18)]);
                    }
                } catch (Exception ignore) {

                }


                // Par and distance for the hole within the scorecard; any failure, such as an
                // index past the arrays, leaves the text unchanged.
                try {
                    TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;
                    String string = translationsStringsProvider.getString("string.par", EnterScoresActivityV2.this);
                    currentParYds.setText(string + " " + mPars[normalizedPosition] + " • " + mYardages[normalizedPosition] + mDistanceUnitsAbv);
                } catch (Exception ignored) {

                }
                fixNextPrevTexts(realPosition + 1);

                // START_HOLE and FINAL_HOLE become the first and last editable holes, so
                // navigation wraps within the editable range.
                if (viewed_holes_counter == 0) {
                    availableHoles = computeAvailableHoles(players, mSelectedScorecard);
                    START_HOLE = availableHoles.get(0);
                    FINAL_HOLE = availableHoles.get(availableHoles.size() - 1);

                    String[] items = new String[availableHoles.size()];
                    String[] values = new String[availableHoles.size()];

                    for (int i = 0; i < availableHoles.size(); i++) {
                        String holeNumber = "";
                        holeNumber = mHoleLabels[availableHoles.get(i) - (mSelectedScorecard * 18) - 1];
                        holeNumber = holeNumber.replace("\"", "");

                        if (players[0].scores.length > 21) {
                            if (!String.valueOf(availableHoles.get(i) - (mSelectedScorecard * 18)).equals(holeNumber)) {
                                holeNumber += " (" + availableHoles.get(i) + ")";
                            } else {
                                holeNumber = String.valueOf(availableHoles.get(i));
                            }
                        }

                        TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;
                        String holeString = translationsStringsProvider.getString("hole", EnterScoresActivityV2.this);
                        items[i] = holeString + " " + holeNumber;
                        values[i] = Integer.toString(availableHoles.get(i));

                    }
                }

                List<EditScoreEntry> entries = new ArrayList<>();

                // currentHole is the per-player array slot (3 extra per scorecard), holeNumber the
                // zero-based hole within the scorecard (18 per scorecard): scorecard 2 with
                // mCurrentHole 40 gives slot 46 and hole index 4.
                int currentHole = mCurrentHole + (mSelectedScorecard * 3);
                int holeNumber = mCurrentHole - (mSelectedScorecard * 18);

                boolean hasScores = false;
                for (GeniusModel.Player player : players) {
                    EditScoreEntry entry = new EditScoreEntry();
                    entry.name = player.name;
                    entry.playerId = player.playerId;
                    // A scores array that is too short leaves oldScore at -1; any other value,
                    // including -2, counts as the hole having scores.
                    if (player.scores.length > currentHole) {
                        entry.oldScore = player.scores[currentHole];
                        if (entry.oldScore != -1) {
                            hasScores = true;
                        }
                    }

                    if (player.scoring_regime_array != null && player.scoring_regime_array.length > currentHole) {
                        entry.scoringRegime = player.scoring_regime_array[currentHole];
                    }

                    entry.dots_by_hole = player.dots_by_hole;
                    entry.half_handicap_by_hole = player.half_handicap_by_hole;
                    entry.combined_dots_by_hole = player.combined_dots_by_hole;

                    entries.add(entry);
                }


                // Records in EnterScoresActivity's static map, keyed by the hole index within the
                // scorecard, whether any player has a score here.
                EnterScoresActivity.mHasScores.put(holeNumber, hasScores);

                // A zero par becomes 4; an index past the pars array falls back to the last par.
                int par = DEFAULT_PAR;
                try {
                    if (mPars[holeNumber] == 0)
                        par = 4;
                    else
                        par = mPars[holeNumber];
                } catch (Exception e) {
                    par = mPars[mPars.length - 1];
                }
                mAdapter.setEntries(entries, par);

            }
        }

    }


    /**
     * Splits a delimited string into ints; separator is a regular expression as String.split uses
     * it. Empty or null input returns null, and entries that do not parse stay 0, so "4,x,5" gives
     * [4, 0, 5].
     */
    public static int[] unpackIntegerHash(String rawHash, String separator) {
        int[] hash = null;
        if (!TextUtils.isEmpty(rawHash)) {
            String[] scores = rawHash.split(separator);
            hash = new int[scores.length];
            for (int i = 0; i < scores.length; i++) {
                try {
                    hash[i] = Integer.parseInt(scores[i]);
                } catch (NumberFormatException ignored) {

                }
            }
        }

        return hash;
    }

    /**
     * Per-player data for the current hole; oldScore and newScore start at -1 meaning "not set".
     */
    public static class EditScoreEntry {
        String name;
        String playerId;

        String scoringRegime;
        int oldScore = -1;
        int newScore = -1;

        public String[] dots_by_hole;

        public String[] half_handicap_by_hole;

        public String[] combined_dots_by_hole;
    }

    /**
     * Static entry point the menu button's listener calls to reach the private openDashboard.
     */
    public static void h(EnterScoresActivityV2 activity, View v1) {
        activity.openDashboard(v1);
    }

    /**
     * Opens the dashboard for the current league; FLAG_ACTIVITY_CLEAR_TOP brings an existing
     * dashboard forward and closes activities above it.
     */
    private void openDashboard(View v1) {
        Intent launcherIntent = new Intent(getApplicationContext(), DashboardActivity.class);
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launcherIntent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId);
        startGeniusActivity(launcherIntent);
    }

    /**
     * Gives touch feedback: grey on ACTION_DOWN, the normal colours on any other action. Returning
     * false leaves the touch to the view's click listener.
     */
    private View.OnTouchListener getOnTouchListenerEffect(final String source) {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    switch (source) {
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
                    }

                } else {

                    switch (source) {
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
                    }
                }


                return false;
            }
        };
    }


    /**
     * Loads the web pages configured for the current hole. Both page WebViews are cleared, the
     * count and loaded flags are reset, and each page then loads into the first WebView for even
     * indexes and the second for odd, the same parity showMobilePageContent uses to pick the view
     * to show.
     */
    public void loadMobilePages(String foursomeId, Integer mCurrentHole) {
        final WebView mobile_page_webview_1 = (WebView) findViewById(R.id.mobile_page_webview_1);
        final WebView mobile_page_webview_2 = (WebView) findViewById(R.id.mobile_page_webview_2);

        mobile_page_webview_1.loadUrl("about:blank");
        mobile_page_webview_2.loadUrl("about:blank");
        number_of_pages = 0;
        foursome_pages_hash = FoursomeHandler.hole_pages_hash.get(foursomeId);

        // A fresh screen starts at page 0, which the Next and Continue logic checks against the
        // loaded flags.
        if (current_mobile_page == -1)
            current_mobile_page = 0;

        for (int i = 0; i < next_page_exist.length; i++)
            next_page_exist[i] = false;

        if (foursome_pages_hash != null && !foursome_pages_hash.isEmpty()) {
            // Pages are keyed by the one-based hole within the scorecard.
            current_hole_pages = foursome_pages_hash.get(mCurrentHole - (mSelectedScorecard * 18));
            if (current_hole_pages != null) {
                number_of_pages = current_hole_pages.size();
                for (int i = 0; i < number_of_pages; i++) {

                    String page_name = "";

                    try {
                        // Each JSON element's string form includes quotes, which are stripped
                        // before building the page URL.
                        page_name = current_hole_pages.get(i).toString();
                        page_name = page_name.replace("\"", "");
                        String page_url = GeniusApi.BASE_URL + "mobile_pages/" + page_name;

                        if (i % 2 == 0)
                            mWebView = (WebView) findViewById(R.id.mobile_page_webview_1);
                        else
                            mWebView = (WebView) findViewById(R.id.mobile_page_webview_2);

                        // Puts the app's session cookie on the page's host so the request carries
                        // the user's session.
                        CookieSyncManager.createInstance(this);
                        CookieManager.getInstance().setCookie(Uri.parse(page_url).getHost(), GeniusApi.getRecentSessionCookie(this));
                        WebSettings webSettings = mWebView.getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setLoadWithOverviewMode(true);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setSupportZoom(false);
                        webSettings.setBuiltInZoomControls(false);
                        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        mWebView.setWebChromeClient(new WebChromeClient());
                        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                        // Copied to a final local so the WebViewClient can mark this page's index
                        // as loaded.
                        final int iterator = i;

                        mWebView.loadUrl(page_url);
                        mWebView.setWebViewClient(new WebViewClient() {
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

    /**
     * Hides the banner and its loading animation without unloading the banner page.
     */
    public void clearMobileBannerWebView() {
        mobile_banner_web_view.setVisibility(View.GONE);
        gifImageView.setVisibility(View.GONE);
    }

    /**
     * Shows the page at current_mobile_page, labels the button "continue n / total" when there are
     * two or more pages, and advances the index so the next Continue targets the following page.
     */
    private void viewCurrentPage() {
        if (number_of_pages >= 2) {
            TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;
            String string = translationsStringsProvider.getString("continue_text", this);
            String buttonText = string + " " + String.valueOf(current_mobile_page + 1) + " / " + String.valueOf(number_of_pages);
            continue_next_mobile_page.setText(buttonText);
        } else {
            TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;
            String string = translationsStringsProvider.getString("continue_text", this);
            continue_next_mobile_page.setText(string);
        }
        showMobilePageContent();
        current_mobile_page++;
    }

    /**
     * Returns from a web page to the scores; the keypad reappears when any player still has no
     * score ("-1").
     */
    private void showScoresContent() {
        mobile_page_webview_content.setVisibility(View.GONE);
        int color = getResources().getColor(R.color.light_gray_ios);
        parent_relative_layout.setBackgroundColor(color);
        edit_score_page_content.setVisibility(View.VISIBLE);
        gifImageView.setVisibility(View.GONE);
        mobile_banner_web_view.setVisibility(View.GONE);

        for (int i = 0; i < currentPlayerScores.size(); i++) {
            if (currentPlayerScores.get(i).equals("-1")) {
                keyboardLayout.setVisibility(View.VISIBLE);
                break;
            }
        }

        activeMobilePage = false;
    }

    /**
     * Shows the page WebView chosen by the parity of current_mobile_page and hides the other one,
     * the scores and the keypad; activeMobilePage keeps a banner that finishes loading from
     * appearing over the page.
     */
    private void showMobilePageContent() {
        mobile_page_webview_content.setVisibility(View.VISIBLE);
        parent_relative_layout.setBackgroundColor(Color.WHITE);
        edit_score_page_content.setVisibility(View.GONE);
        gifImageView.setVisibility(View.GONE);

        keyboardLayout.setVisibility(View.GONE);

        if (current_mobile_page % 2 == 0) {
            WebView mobile_page_webview_2 = (WebView) findViewById(R.id.mobile_page_webview_2);
            mobile_page_webview_2.setVisibility(View.GONE);
            mWebView = (WebView) findViewById(R.id.mobile_page_webview_1);

        } else {
            WebView mobile_page_webview_1 = (WebView) findViewById(R.id.mobile_page_webview_1);
            mobile_page_webview_1.setVisibility(View.GONE);
            mWebView = (WebView) findViewById(R.id.mobile_page_webview_2);

        }

        mWebView.setVisibility(View.VISIBLE);
        mobile_banner_web_view.setVisibility(View.GONE);
        activeMobilePage = true;
    }

    /**
     * Shows the banner for the current hole with a looping GIF until it loads. If the WebView
     * already shows the same URL it is revealed at once; otherwise cookie and settings are applied
     * and the URL loaded, and onPageFinished reveals it unless a mobile page is on screen.
     */
    private void loadMobileBanners() {

        //retrieve banners
        foursome_mobile_bannners_hash = FoursomeHandler.hole_mobile_banners_hash.get(mFoursomeId);

        String bannerUrl = "null";
        mobile_banner_web_view.setVisibility(View.GONE);

        if (foursome_mobile_bannners_hash != null && !foursome_mobile_bannners_hash.isEmpty()) {
            // Banners are looked up by the one-based hole within the scorecard.
            current_hole_banners = foursome_mobile_bannners_hash.get(mCurrentHole + 1 - (mSelectedScorecard * 18));
            if (current_hole_banners != null && !current_hole_banners.isEmpty()) {
                //show loading page
                mobile_banner_relative_layout.setVisibility(View.VISIBLE);
                gifImageView.setVisibility(View.VISIBLE);
                try {
                    // The loading GIF stops after its first completed loop.
                    final GifDrawable gifFromResource = new GifDrawable(this.getResources(), R.drawable.loading_dots);
                    gifFromResource.addAnimationListener(new pl.droidsonroids.gif.AnimationListener() {
                        @Override
                        public void onAnimationCompleted(int loopNumber) {
                            gifFromResource.stop();
                        }
                    });
                    gifImageView.setImageDrawable(gifFromResource);
                } catch (Exception ignore) {
                }
                bannerUrl = GeniusApi.BASE_URL + "mobile_banners/" + current_hole_banners;

                if (bannerUrl != null) {
                    if (mobile_banner_web_view.getUrl() != null && mobile_banner_web_view.getUrl().equals(bannerUrl)) {
                        if (!activeMobilePage) {
                            mobile_banner_web_view.setVisibility(View.VISIBLE);
                            gifImageView.setVisibility(View.GONE);
                        }
                    } else {
                        CookieSyncManager.createInstance(this);
                        CookieManager.getInstance().setCookie(Uri.parse(bannerUrl).getHost(), GeniusApi.getRecentSessionCookie(this));

                        WebSettings webSettings_b = mobile_banner_web_view.getSettings();
                        webSettings_b.setJavaScriptEnabled(true);
                        webSettings_b.setDomStorageEnabled(true);
                        webSettings_b.setDatabaseEnabled(true);
                        webSettings_b.setLoadWithOverviewMode(true);
                        webSettings_b.setUseWideViewPort(true);
                        webSettings_b.setSupportZoom(false);
                        webSettings_b.setBuiltInZoomControls(false);
                        mobile_banner_web_view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        mobile_banner_web_view.setWebChromeClient(new WebChromeClient());

                        mobile_banner_web_view.loadUrl(bannerUrl);
                        mobile_banner_web_view.setWebViewClient(new WebViewClient() {
                            public void onPageFinished(WebView view, String url) {
                                if (!activeMobilePage) {
                                    mobile_banner_web_view.setVisibility(View.VISIBLE);
                                    mobile_banner_relative_layout.setBackgroundColor(getResources().getColor(R.color.light_gray_ios));
                                    gifImageView.setVisibility(View.GONE);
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

        if (bannerUrl == null) {
            clearMobileBannerWebView();
            mobile_banner_web_view.loadUrl("about:blank");
        }
    }

    /**
     * Asks whether to continue without saving. Continue performs the pending action, which
     * discards unsaved input because every action either leaves or restarts the screen; Cancel
     * only closes the dialog.
     */
    private AlertDialog showUnsavedScoresDialog(final String clicked_button) {

        TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;
        String string = translationsStringsProvider.getString("unsaved_scores_alert", this);
        String string1 = translationsStringsProvider.getString("continue_text", this);
        return new AlertDialog.Builder(this)
                .setMessage(string)
                .setPositiveButton(string1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Restarts on the same hole, reloading stored scores.
                        switch (clicked_button) {
                            case ACTION_CLEAR_SCORES:
                                Intent i = new Intent(EnterScoresActivityV2.this, EnterScoresActivityV2.class);
                                i.putExtra(EXTRA_ROUND_ID, mRoundId);
                                i.putExtra(EXTRA_FOURSOME_ID, mFoursomeId);
                                i.putExtra("is_foursome_ggid", isFoursomeGgid);
                                i.putExtra(EXTRA_SELECTED_SCORECARD, mSelectedScorecard);
                                i.putExtra(EXTRA_COMPUTED_LAST_HOLE, mComputedLastHole);
                                i.putExtra(EXTRA_CURRENT_HOLE, mCurrentHole);
                                startGeniusActivity(i);
                                finish();
                                overridePendingTransition(0, 0);
                                break;

                            case ACTION_BACK_PRESSED:

                                finish();
                                break;

                            case ACTION_NEXT:

                                goNext();
                                break;

                            case ACTION_PREV:

                                goPrev();
                                break;

                            // Shows the leaderboard at once without the slide animation, loading
                            // it only if it has not loaded before, and moves the active segment
                            // colour to the results side.
                            case ACTION_GO_TO_RESULTS:

                                enterScoresPartial.setVisibility(View.GONE);
                                lbWebViewLayout.setVisibility(View.VISIBLE);
                                if (!isLbSet) {
                                    lbWebView.loadUrl(String.format(GeniusApi.URL_ROUND_LEADERBOARD, mRoundId));
                                }
                                title.setTextColor(getResources().getColor(R.color.dark_gray_ios));
                                resultsBtn.setTextColor(Color.BLACK);

                                GradientDrawable shape0 = new GradientDrawable();
                                GradientDrawable shape1 = new GradientDrawable();

                                shape0.setColor(leagueColor);
                                shape0.setCornerRadius(30);
                                segment1.setBackground(shape0);

                                shape1.setColor(getResources().getColor(R.color.dark_gray_ios));
                                shape1.setCornerRadius(30);
                                segment0.setBackground(shape1);
                                break;

                            default:
                                break;
                        }
                    }
                })
                .setNegativeButton(translationsStringsProvider.getString("cancel", this), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Leaves the current hole forward. With mobile pages loaded for this hole it shows them first;
     * otherwise it animates the labels and relaunches at the next available hole, wrapping from
     * FINAL_HOLE to START_HOLE.
     */
    private void goNext() {

        final boolean isOsVersionLollipopOrHigher1 = isOsVersionLollipopOrHigher;

        // Read by the Continue handler so that leaving the last page still completes the move to
        // the next hole.
        clicked_action = "btn_next";

        clearMobileBannerWebView();
        if (isOsVersionLollipopOrHigher1) {
            // Same page check as the Continue handler: with no pages, index 0 is unloaded, the
            // increment to 1 finds nothing either, and the screen goes straight to the next hole.
            if (current_mobile_page == -1 || next_page_exist[current_mobile_page] == false || number_of_pages <= current_mobile_page) {
                current_mobile_page++;
                if (current_mobile_page == -1 || next_page_exist[current_mobile_page] == false || number_of_pages <= current_mobile_page) {
                    current_mobile_page = -1;
                    showScoresContent();
                    prev.setVisibility(View.GONE);
                    currentParYds.setVisibility(View.GONE);
                    currentHoleNumber.setTypeface(null, 0);
                    String mDotsByHole = currentHoleNumber.getText().toString();
                    currentHoleNumber.setText("< " + mDotsByHole);
                    currentHoleNumber.setTextColor(Color.rgb(211, 221, 221));
                    currentHoleNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                    next2.setVisibility(View.VISIBLE);
                    // Same label arithmetic as the Continue handler: one-based hole after next,
                    // wrapping past FINAL_HOLE.
                    String nextMobileText = hole_text + " " + (mCurrentHole + 3) + " >";
                    if ((mCurrentHole + 3) > FINAL_HOLE)
                        nextMobileText = hole_text + " " + ((mCurrentHole + 2) - FINAL_HOLE + START_HOLE) + " >";
                    next2.setText(nextMobileText);
                    try {
                        int mHoleLabelsInt = Integer.parseInt(next2.getText().toString().substring(5, next2.length() - 2)) - 1;
                        if (!mHoleLabels[mHoleLabelsInt - (mSelectedScorecard * 18)].equals("")) {
                            next2.setText(hole_text + " " + mHoleLabels[mHoleLabelsInt - (mSelectedScorecard * 18)] + " >");
                        }
                    } catch (Exception ignore) {
                    }
                    String nextText = next.getText().toString().substring(0, next.getText().length() - 2);
                    next.setText(nextText);
                    ObjectAnimator multAnimation = ObjectAnimator.ofFloat(currentHoleNumber, "translationX", new float[]{0, (int) (((currentHoleNumber.getX() - prev.getX()) * 0.995) * -1)});
                    ObjectAnimator multAnimationCurrentHoleV = ObjectAnimator.ofFloat(currentHoleNumber, "translationY", new float[]{(prev.getY() - currentHoleNumber.getY()) / 2 * -1, 0});
                    ObjectAnimator multAnimationNextHoleH = ObjectAnimator.ofFloat(next, "translationX", new float[]{0, ((currentHoleNumber.getX() - prev.getX()) * -1)});
                    ObjectAnimator multAnimationNextHoleV = ObjectAnimator.ofFloat(next, "translationY", new float[]{0, (prev.getY() - currentHoleNumber.getY()) / 2 * -1});
                    ObjectAnimator multAnimationNextHoleH2 = ObjectAnimator.ofFloat(next2, "translationX", new float[]{currentHoleNumber.getX() - prev.getX(), 0});
                    multAnimation.setDuration(300);
                    multAnimationCurrentHoleV.setDuration(300);
                    multAnimationNextHoleH.setDuration(300);
                    multAnimationNextHoleV.setDuration(300);
                    multAnimationNextHoleH2.setDuration(300);
                    multAnimation.start();
                    multAnimationCurrentHoleV.start();
                    multAnimationNextHoleV.start();
                    multAnimationNextHoleH.start();
                    multAnimationNextHoleH2.start();
                    multAnimationNextHoleH.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            int newPosition = (mCurrentHole == (FINAL_HOLE - 1)) ? (START_HOLE - 1) : (mCurrentHole + 1);
                            Intent editScoresActivityIntent = new Intent(EnterScoresActivityV2.this, EnterScoresActivityV2.class);
                            editScoresActivityIntent.putExtra(EXTRA_ROUND_ID, mRoundId);
                            editScoresActivityIntent.putExtra(EXTRA_FOURSOME_ID, mFoursomeId);
                            editScoresActivityIntent.putExtra("is_foursome_ggid", isFoursomeGgid);
                            editScoresActivityIntent.putExtra(EXTRA_SELECTED_SCORECARD, mSelectedScorecard);
                            editScoresActivityIntent.putExtra(EXTRA_COMPUTED_LAST_HOLE, mComputedLastHole);
                            editScoresActivityIntent.putExtra(EXTRA_CURRENT_HOLE, newPosition);
                            startGeniusActivity(editScoresActivityIntent);
                            finish();
                            overridePendingTransition(0, 0);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                } else {
                    viewCurrentPage();
                }

            } else {
                viewCurrentPage();
            }

        } else {
            if (current_mobile_page == -1 || next_page_exist[current_mobile_page] == false || number_of_pages <= current_mobile_page) {

                int newPosition = (mCurrentHole == (FINAL_HOLE - 1)) ? (START_HOLE - 1) : (mCurrentHole + 1);

                Intent editScoresActivityIntent = new Intent(EnterScoresActivityV2.this, EnterScoresActivityV2.class);
                editScoresActivityIntent.putExtra(EXTRA_ROUND_ID, mRoundId);
                editScoresActivityIntent.putExtra(EXTRA_FOURSOME_ID, mFoursomeId);
                editScoresActivityIntent.putExtra(EXTRA_SELECTED_SCORECARD, mSelectedScorecard);
                editScoresActivityIntent.putExtra(EXTRA_COMPUTED_LAST_HOLE, mComputedLastHole);
                editScoresActivityIntent.putExtra("is_foursome_ggid", isFoursomeGgid);
                editScoresActivityIntent.putExtra(EXTRA_CURRENT_HOLE, newPosition);
                startGeniusActivity(editScoresActivityIntent);
                finish();
                overridePendingTransition(0, 0);

            } else viewCurrentPage();
        }
    }

    /**
     * Leaves the current hole backwards with the mirror image of the goNext animation: the current
     * label slides right, prev takes the centre and prev2 slides in from the left.
     */
    private void goPrev() {
        if (isOsVersionLollipopOrHigher) {
            next.setVisibility(View.GONE);
            currentParYds.setVisibility(View.GONE);
            currentHoleNumber.setTypeface(null, 0);
            String mDotsByHole = currentHoleNumber.getText().toString();
            currentHoleNumber.setText(mDotsByHole + " >");
            currentHoleNumber.setTextColor(Color.rgb(211, 221, 221));
            currentHoleNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
            // prev2 shows the hole before the previous one: mCurrentHole 5 (hole 6) gives hole 4.
            // At or before START_HOLE it wraps; with holes 1-18, mCurrentHole 1 gives 18 and
            // mCurrentHole 0 gives 17.
            String prevMobileText = "< " + hole_text + " " + (mCurrentHole - 1);
            if (mCurrentHole <= START_HOLE)
                prevMobileText = "< " + hole_text + " " + (FINAL_HOLE - (START_HOLE - mCurrentHole));
            prev2.setVisibility(View.VISIBLE);
            prev2.setText(prevMobileText);

            try {
                int mHoleLabelsInt = Integer.parseInt(prev2.getText().toString().substring(7, prev2.length())) - 1;
                if (!mHoleLabels[mHoleLabelsInt - (mSelectedScorecard * 18)].equals("")) {
                    prev2.setText("< " + hole_text + " " + mHoleLabels[mHoleLabelsInt - (mSelectedScorecard * 18)]);
                }
            } catch (Exception ignore) {
            }
            // prev becomes the centre label: at the first hole it shows FINAL_HOLE, otherwise the
            // one-based previous hole, which equals mCurrentHole.
            if (mCurrentHole == (START_HOLE - 1))
                prev.setText(hole_text + " " + FINAL_HOLE);
            else
                prev.setText(hole_text + " " + mCurrentHole);
            try {

                int mHoleLabelsInt = Integer.parseInt(prev.getText().toString().substring(5, prev.length())) - 1;

                if (!mHoleLabels[mHoleLabelsInt - (mSelectedScorecard * 18)].equals("")) {
                    prev.setText(hole_text + " " + mHoleLabels[mHoleLabelsInt - (mSelectedScorecard * 18)]);
                }

            } catch (Exception ignore) {
            }


            ObjectAnimator multAnimation = ObjectAnimator.ofFloat(currentHoleNumber, "translationX", new float[]{0, (int) (((currentHoleNumber.getX() - prev.getX()) * 0.995))});
            ObjectAnimator multAnimationCurrentHoleV = ObjectAnimator.ofFloat(currentHoleNumber, "translationY", new float[]{(prev.getY() - currentHoleNumber.getY()) / 2 * -1, 0});
            ObjectAnimator multAnimationNextHoleH = ObjectAnimator.ofFloat(prev, "translationX", new float[]{0, (currentHoleNumber.getX() - prev.getX())});
            ObjectAnimator multAnimationNextHoleV = ObjectAnimator.ofFloat(prev, "translationY", new float[]{0, (prev.getY() - currentHoleNumber.getY()) / 2 * -1});
            ObjectAnimator multAnimationNextHoleH2 = ObjectAnimator.ofFloat(prev2, "translationX", new float[]{(currentHoleNumber.getX() - prev.getX()) * -1, 0});
            multAnimation.setDuration(300);
            multAnimationCurrentHoleV.setDuration(300);
            multAnimationNextHoleH.setDuration(300);
            multAnimationNextHoleV.setDuration(300);
            multAnimationNextHoleH2.setDuration(300);
            multAnimation.start();
            multAnimationCurrentHoleV.start();
            multAnimationNextHoleV.start();
            multAnimationNextHoleH.start();
            multAnimationNextHoleH2.start();

            multAnimationNextHoleH.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Wraps backwards: with START_HOLE 1 and FINAL_HOLE 18, index 0 becomes 18 - 1
                    // = 17; any other index drops by one.
                    int oldPosition = (mCurrentHole == (START_HOLE - 1)) ? FINAL_HOLE : mCurrentHole;

                    oldPosition--;

                    Intent editScoresActivityIntent = new Intent(EnterScoresActivityV2.this, EnterScoresActivityV2.class);
                    editScoresActivityIntent.putExtra(EXTRA_ROUND_ID, mRoundId);
                    editScoresActivityIntent.putExtra(EXTRA_FOURSOME_ID, mFoursomeId);
                    editScoresActivityIntent.putExtra(EXTRA_SELECTED_SCORECARD, mSelectedScorecard);
                    editScoresActivityIntent.putExtra(EXTRA_COMPUTED_LAST_HOLE, mComputedLastHole);
                    editScoresActivityIntent.putExtra("is_foursome_ggid", isFoursomeGgid);
                    editScoresActivityIntent.putExtra(EXTRA_CURRENT_HOLE, oldPosition);
                    startGeniusActivity(editScoresActivityIntent);
                    finish();
                    overridePendingTransition(0, 0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            int oldPosition = (mCurrentHole == (START_HOLE - 1)) ? FINAL_HOLE : mCurrentHole;
            oldPosition--;
            Intent editScoresActivityIntent = new Intent(EnterScoresActivityV2.this, EnterScoresActivityV2.class);
            editScoresActivityIntent.putExtra(EXTRA_ROUND_ID, mRoundId);
            editScoresActivityIntent.putExtra(EXTRA_FOURSOME_ID, mFoursomeId);
            editScoresActivityIntent.putExtra(EXTRA_SELECTED_SCORECARD, mSelectedScorecard);
            editScoresActivityIntent.putExtra(EXTRA_COMPUTED_LAST_HOLE, mComputedLastHole);
            editScoresActivityIntent.putExtra("is_foursome_ggid", isFoursomeGgid);
            editScoresActivityIntent.putExtra(EXTRA_CURRENT_HOLE, oldPosition);
            startGeniusActivity(editScoresActivityIntent);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Sets up the screen: orientation and layout by screen size, extras, the loader, view lookups
     * for the phone or tablet variant, fonts and translated texts, listeners, league colours, the
     * leaderboard WebView and the swipe handlers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Orientation is requested before super.onCreate; screens smaller than the large size
        // class are fixed in portrait.
        final Configuration config = getResources().getConfiguration();
        if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // phones stay in portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            isTablet = true;
        }

        // Always true here, so goNext, goPrev and the Continue handler take their animated
        // branches.
        isOsVersionLollipopOrHigher = true;

        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();

        int layout = R.layout.page_enter_scores_v2;
        if (isTablet)
            layout = R.layout.page_enter_scores_v2_tablet;
        setContentView(layout);

        TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;
        String string = translationsStringsProvider.getString("hole", EnterScoresActivityV2.this);
        // The translated hole word is used in every hole label; the fixed substring offsets used
        // to read numbers back out of those labels assume it is four characters long.
        hole_text = string;

        mRoundId = getIntent().getStringExtra(EXTRA_ROUND_ID);
        mSelectedScorecard = getIntent().getIntExtra(EXTRA_SELECTED_SCORECARD, 0);
        mComputedLastHole = getIntent().getIntExtra(EXTRA_COMPUTED_LAST_HOLE, 0);
        // Stored in a static field; -1 when the caller gave no hole.
        intentCurrentHole = getIntent().getIntExtra(EXTRA_CURRENT_HOLE, -1);
        normalizedLastHole = mComputedLastHole;
        if (mComputedLastHole > 36) normalizedLastHole = mComputedLastHole - 36;
        if (mComputedLastHole > 18) normalizedLastHole = mComputedLastHole - 18;
        mFoursomeId = getIntent().getStringExtra(EXTRA_FOURSOME_ID);
        // The loader delivers the cursor to onLoadFinished, which uses mAdapter, players and the
        // views looked up below.
        getSupportLoaderManager().initLoader(0, null, this);
        mAdapter = new EnterScoresAdapter(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mDistanceUnitsAbv = LoginActivity.getDistanceUnits(this, true);

        title = (TextView) findViewById(R.id.title);
        backArrow = (TextView) findViewById(R.id.back_image);
        menuImage = (TextView) findViewById(R.id.menu_img);
        resultsBtn = (TextView) findViewById(R.id.view_results_btn);
        currentHoleNumber = (TextView) findViewById(R.id.currentHoleNumber);
        currentParYds = (TextView) findViewById(R.id.current_par_yds);
        next = (TextView) findViewById(R.id.edit_score_btn_next_hole);
        prev = (TextView) findViewById(R.id.edit_score_btn_prev_hole);


        hideLinearLayout = (LinearLayout) findViewById(R.id.linearLayout_focus);
        listLinearLayout = (LinearLayout) findViewById(R.id.list_linear_layout);
        listScrollView = (ScrollView) findViewById(R.id.scrollView);

        // Tablet and phone layouts have separate keypad and banner ids; the unused variant's
        // container is hidden.
        if (isTablet) {
            btn1 = (Button) findViewById(R.id.btn_1_t);
            btn2 = (Button) findViewById(R.id.btn_2_t);
            btn3 = (Button) findViewById(R.id.btn_3_t);
            btn4 = (Button) findViewById(R.id.btn_4_t);
            btn5 = (Button) findViewById(R.id.btn_5_t);
            btn6 = (Button) findViewById(R.id.btn_6_t);
            btn7 = (Button) findViewById(R.id.btn_7_t);
            btn8 = (Button) findViewById(R.id.btn_8_t);
            btn9 = (Button) findViewById(R.id.btn_9_t);
            btnC = (Button) findViewById(R.id.btn_c_t);
            btn0 = (Button) findViewById(R.id.btn_0_t);
            btnX = (Button) findViewById(R.id.btn_x_t);
            btnClearScores = (Button) findViewById(R.id.btn_clear_scores_t);
            btnSaveScores = (Button) findViewById(R.id.edit_score_btn_save_t);
            keyboardLayout = (LinearLayout) findViewById(R.id.keyboardLayout_t);
            findViewById(R.id.keyboardLayout).setVisibility(View.GONE);
        } else {
            btn1 = (Button) findViewById(R.id.btn_1);
            btn2 = (Button) findViewById(R.id.btn_2);
            btn3 = (Button) findViewById(R.id.btn_3);
            btn4 = (Button) findViewById(R.id.btn_4);
            btn5 = (Button) findViewById(R.id.btn_5);
            btn6 = (Button) findViewById(R.id.btn_6);
            btn7 = (Button) findViewById(R.id.btn_7);
            btn8 = (Button) findViewById(R.id.btn_8);
            btn9 = (Button) findViewById(R.id.btn_9);
            btnC = (Button) findViewById(R.id.btn_c);
            btn0 = (Button) findViewById(R.id.btn_0);
            btnX = (Button) findViewById(R.id.btn_x);
            btnClearScores = (Button) findViewById(R.id.btn_clear_scores);
            btnSaveScores = (Button) findViewById(R.id.edit_score_btn_save);
            keyboardLayout = (LinearLayout) findViewById(R.id.keyboardLayout);
            findViewById(R.id.keyboardLayout_t).setVisibility(View.GONE);
        }

        // The keypad starts visible; computeKeyboardVisibility hides it after loading when every
        // player already has a score.
        keyboardLayout.setVisibility(View.VISIBLE);

        next2 = (TextView) findViewById(R.id.next2);
        prev2 = (TextView) findViewById(R.id.prev2);


        if (isTablet) {
            mobile_banner_web_view = (WebView) findViewById(R.id.mobile_banner_web_view_t);
            mobile_banner_relative_layout = (RelativeLayout) findViewById(R.id.mobile_banner_relative_layout_t);
            findViewById(R.id.mobile_banner_relative_layout).setVisibility(View.GONE);
            gifImageView = (GifImageView) findViewById(R.id.loading_dots_gif_t);
        } else {
            mobile_banner_web_view = (WebView) findViewById(R.id.mobile_banner_web_view);
            mobile_banner_relative_layout = (RelativeLayout) findViewById(R.id.mobile_banner_relative_layout);
            findViewById(R.id.mobile_banner_relative_layout_t).setVisibility(View.GONE);
            gifImageView = (GifImageView) findViewById(R.id.loading_dots_gif);
        }


        mobile_page_webview_content = (RelativeLayout) findViewById(R.id.mobile_page_webview_content);
        edit_score_page_content = (RelativeLayout) findViewById(R.id.edit_score_page_content);
        parent_relative_layout = (RelativeLayout) findViewById(R.id.parent_relative_layout);


        Typeface tf = ResourcesCompat.getFont(this, R.font.font_awesome);
        backArrow.setTypeface(tf);
        Resources resources = getResources();
        CharSequence text = resources.getText(R.string.scoring_stations_back_arrow_unicode);
        backArrow.setText(text);

        segment0 = (LinearLayout) findViewById(R.id.segment0);
        segment1 = (LinearLayout) findViewById(R.id.segment1);

        circle = (ImageView) findViewById(R.id.circle);

        Drawable circleBackground = resources.getDrawable(R.drawable.black_circle);
        circle.setBackground(circleBackground);
        menuImage = (TextView) findViewById(R.id.menu_img);

        Typeface tfMenu = ResourcesCompat.getFont(this, R.font.font_awesome);
        menuImage.setTypeface(tfMenu);
        Resources resourcesMenu = getResources();
        String textMenu = resourcesMenu.getString(R.string.hamburger_icon);
        menuImage.setText(textMenu);
        menuImage.setTextSize(30f);
        menuImage.setTextColor(Color.BLACK);

        // Chooses between the menu button (opens the dashboard) and the back arrow; the flag is
        // passed to every relaunch so the choice persists across holes.
        isFoursomeGgid = getIntent().getBooleanExtra("is_foursome_ggid", false);

        if (isFoursomeGgid) {

            isFoursomeGgid = true;

            backArrow.setVisibility(View.GONE);
            menuImage.setVisibility(View.VISIBLE);

        } else {

            isFoursomeGgid = false;

            menuImage.setVisibility(View.GONE);
            backArrow.setVisibility(View.VISIBLE);

        }

        menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h(EnterScoresActivityV2.this, view);
            }
        });


        Typeface fontOpenSans = ResourcesCompat.getFont(this, R.font.open_sans);
        resultsBtn.setTypeface(fontOpenSans);
        TranslationsStringsProvider translationsStringsProvider1 = TranslationsStringsProvider.INSTANCE;
        String string1 = translationsStringsProvider1.getString("dashboard_leaderboard_title", this);
        resultsBtn.setText(string1);

        currentParYds.setTypeface(fontOpenSans);
        title.setTypeface(fontOpenSans);
        TranslationsStringsProvider translationsStringsProvider2 = TranslationsStringsProvider.INSTANCE;
        String string2 = translationsStringsProvider2.getString("edit_score_title", this);
        title.setText(string2);

        // leagueColor is still 0 at this point; setLeagueColor later in onCreate sets this text
        // colour again once the colour is known.
        btnClearScores.setTextColor(leagueColor);

        next.setTypeface(fontOpenSans);
        prev.setTypeface(fontOpenSans);
        btnClearScores.setTypeface(fontOpenSans);
        btnSaveScores.setTypeface(fontOpenSans);

        btn1.setTypeface(fontOpenSans);
        btn2.setTypeface(fontOpenSans);
        btn3.setTypeface(fontOpenSans);
        btn4.setTypeface(fontOpenSans);
        btn5.setTypeface(fontOpenSans);
        btn6.setTypeface(fontOpenSans);
        btn7.setTypeface(fontOpenSans);
        btn8.setTypeface(fontOpenSans);
        btn9.setTypeface(fontOpenSans);
        btnX.setTypeface(fontOpenSans);
        btnC.setTypeface(fontOpenSans);
        btn0.setTypeface(fontOpenSans);
        btnClearScores.setTypeface(fontOpenSans);
        btnSaveScores.setTypeface(fontOpenSans);

        TranslationsStringsProvider translationsStringsProvider3 = TranslationsStringsProvider.INSTANCE;
        String string3 = translationsStringsProvider3.getString("clear", this);
        btnC.setText(string3);

        TranslationsStringsProvider translationsStringsProvider4 = TranslationsStringsProvider.INSTANCE;
        String string4 = translationsStringsProvider4.getString("clear_scores", this);
        btnClearScores.setText(string4);

        TranslationsStringsProvider translationsStringsProvider5 = TranslationsStringsProvider.INSTANCE;
        String string5 = translationsStringsProvider5.getString("save_scores", this);
        btnSaveScores.setText(string5);

        TranslationsStringsProvider translationsStringsProvider6 = TranslationsStringsProvider.INSTANCE;
        String string6 = translationsStringsProvider6.getString("x_text", this);
        btnX.setText(string6);

        backArrow.setOnTouchListener(
                getOnTouchListenerEffect(ACTION_EXIT_ACTIVITY)
        );
        // Leaves at once when nothing changed, otherwise asks first.
        backArrow.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (areOriginalScores())
                            finish();
                        else showUnsavedScoresDialog(ACTION_BACK_PRESSED);
                    }
                }
        );


        resultsBtn.setOnTouchListener(
                getOnTouchListenerEffect(ACTION_GO_TO_RESULTS)
        );
        // Slides the leaderboard in, the same as a left swipe on the scores.
        resultsBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //results btn
                        goToWebView("scores");
                    }
                }
        );


        // Slides the scores back in, the same as a right swipe on the leaderboard.
        title.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        goToScoresView("web");
                    }
                }
        );


        next.setOnTouchListener(
                getOnTouchListenerEffect(ACTION_NEXT)

        );

        next.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // After a save the scores differ from the originals, so scoresSent is what
                        // lets saveScores' performClick continue without a dialog.
                        if (areOriginalScores() || scoresSent)
                            goNext();
                        else showUnsavedScoresDialog(ACTION_NEXT);
                    }
                }
        );

        prev.setOnTouchListener(
                getOnTouchListenerEffect(ACTION_PREV)

        );

        prev.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (areOriginalScores())
                            goPrev();
                        else showUnsavedScoresDialog(ACTION_PREV);
                    }
                }
        );


        // Must run after the buttons and segments are looked up, since it colours them.
        setLeagueColor();

        // Each listener closes over its key string; the clear and save buttons use the same
        // factory with their action keys.
        btn1.setOnClickListener(this.getKeyboardButtonListener("1"));
        btn2.setOnClickListener(this.getKeyboardButtonListener("2"));
        btn3.setOnClickListener(this.getKeyboardButtonListener("3"));
        btn4.setOnClickListener(this.getKeyboardButtonListener("4"));
        btn5.setOnClickListener(this.getKeyboardButtonListener("5"));
        btn6.setOnClickListener(this.getKeyboardButtonListener("6"));
        btn7.setOnClickListener(this.getKeyboardButtonListener("7"));
        btn8.setOnClickListener(this.getKeyboardButtonListener("8"));
        btn9.setOnClickListener(this.getKeyboardButtonListener("9"));
        btnC.setOnClickListener(this.getKeyboardButtonListener("C"));
        btn0.setOnClickListener(this.getKeyboardButtonListener("0"));
        btnX.setOnClickListener(this.getKeyboardButtonListener("X"));
        btnClearScores.setOnClickListener(this.getKeyboardButtonListener(ACTION_CLEAR_SCORES));

        btnSaveScores.setOnClickListener(this.getKeyboardButtonListener("save_scores"));

        // A left swipe over the scores opens the leaderboard.
        listScrollView.setOnTouchListener(
                getSwipeListener(getApplicationContext(), "scores")
        );

        lbWebView = (WebView) findViewById(R.id.lb_webview);
        lbWebViewLayout = (LinearLayout) findViewById(R.id.lb_webview_layout);

        // The tag holds the last seen visibility so the global-layout callback can react only to
        // real visibility changes.
        lbWebViewLayout.setTag(lbWebViewLayout.getVisibility());
        lbWebViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int newVis = lbWebViewLayout.getVisibility();

                        // When the leaderboard appears the device may rotate, and a progress
                        // dialog shows until the first load finishes; when it hides the screen
                        // goes back to portrait.
                        if ((Integer) lbWebViewLayout.getTag() == newVis)
                            return; // Visibility did not change. Exit.
                        lbWebViewLayout.setTag(lbWebViewLayout.getVisibility());
                        if (newVis == View.VISIBLE) {
                            // The view has just become visible.
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            if (!isLbSet)
                                mProgressDialog = ProgressDialog.show(EnterScoresActivityV2.this, null, TranslationsStringsProvider.INSTANCE.getString("loading_leaderboard", EnterScoresActivityV2.this), true, false);
                        } else {
                            // The view is not visible.
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                }
        );

        // The leaderboard host gets the session cookie, and the page may be zoomed, starting
        // zoomed out.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setCookie(Uri.parse(GeniusApi.URL_BASE).getHost(), GeniusApi.getRecentSessionCookie(this));
        WebSettings webSettings = lbWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        lbWebView.setWebChromeClient(new WebChromeClient() {
            // hidden WebChromeClient file chooser callbacks
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                // Keeps the callback until onActivityResult delivers the chosen file; request code
                // 1 marks chooser results.
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;
                String string = translationsStringsProvider.getString("file_chooser", EnterScoresActivityV2.this);
                startActivityForResult(Intent.createChooser(i, string), 1);

            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;
                String string = translationsStringsProvider.getString("file_browser", EnterScoresActivityV2.this);
                startActivityForResult(Intent.createChooser(i, string), 1);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                TranslationsStringsProvider translationsStringsProvider = TranslationsStringsProvider.INSTANCE;
                String string = translationsStringsProvider.getString("file_chooser", EnterScoresActivityV2.this);
                startActivityForResult(Intent.createChooser(i, string), 1);
            }
        });
        // The first completed load shows a hint toast, marks the leaderboard as loaded and
        // dismisses the progress dialog; any exception while dismissing is swallowed.
        lbWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showProgress(false);
                if (mProgressDialog != null) {

                    try {
                        if (!isLbSet) {
                            Toast.makeText(EnterScoresActivityV2.this, TranslationsStringsProvider.INSTANCE.getString("flip_your_device", EnterScoresActivityV2.this), Toast.LENGTH_LONG).show();

                            isLbSet = true;
                        }
                        mProgressDialog.dismiss();

                    } catch (Exception e) {

                    }
                }
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress(true);
            }

        });

        enterScoresPartial = (RelativeLayout) findViewById(R.id.enter_scores_partial);


        lbWebViewLayout.setOnTouchListener(
                getSwipeListener(getApplicationContext(), "web")
        );

    }

    /**
     * Right swipe returns to the scores and left swipe opens the leaderboard, each only from the
     * matching source view.
     */
    private OnSwipeTouchListener getSwipeListener(Context context, final String source) {
        return new OnSwipeTouchListener(context) {
            public void onSwipeRight() {

                goToScoresView(source);

            }

            public void onSwipeLeft() {


                goToWebView(source);
            }

        };
    }

    /**
     * Only acts when coming from the scores view. The leaderboard slides in from one screen width
     * to the right over 500 ms; at the end it loads once, the title fades to grey while the
     * results text turns black, the segment colours swap and the scores are hidden.
     */
    private void goToWebView(String source) {
        if (source.equals("scores")) {
            //WebView and layout move
            lbWebViewLayout.setVisibility(View.VISIBLE);
            lbWebViewLayout.bringToFront();

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x; //this gives you the width.

            // Starts one screen width to the right of the layout's current x and ends at
            // translation 0.
            ObjectAnimator animation = ObjectAnimator.ofFloat(lbWebViewLayout, "translationX",
                    new float[]{(lbWebViewLayout.getX()) + width, 0});
            animation.setDuration(500);
            animation.start();
            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {


                    if (!isLbSet) {
                        lbWebView.loadUrl(String.format(GeniusApi.URL_ROUND_LEADERBOARD, mRoundId));
                    }

                    performTextColorAnimation(title, false, 1, title.getText().toString().length(), false);
                    performTextColorAnimation(resultsBtn, true, 1, resultsBtn.getText().toString().length(), false);

                    GradientDrawable shape0 = new GradientDrawable();
                    GradientDrawable shape1 = new GradientDrawable();

                    shape0.setColor(leagueColor);
                    shape0.setCornerRadius(30);
                    segment1.setBackground(shape0);


                    shape1.setColor(getResources().getColor(R.color.dark_gray_ios));
                    shape1.setCornerRadius(30);
                    segment0.setBackground(shape1);

                    enterScoresPartial.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }


    /**
     * Mirror of goToWebView: the scores slide in from one screen width to the left, then the text
     * colours reverse, the segments swap back and the leaderboard is hidden.
     */
    private void goToScoresView(String source) {

        if (source.equals("web")) {

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x; //this gives you the width.
            enterScoresPartial.setVisibility(View.VISIBLE);
            enterScoresPartial.bringToFront();
            ObjectAnimator animation = ObjectAnimator.ofFloat(enterScoresPartial, "translationX",
                    new float[]{(enterScoresPartial.getX()) - width, lbWebViewLayout.getX()});
            animation.setDuration(500);

            animation.start();

            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    performTextColorAnimation(title, false, title.getText().toString().length() - 1, title.getText().toString().length(), true);
                    performTextColorAnimation(resultsBtn, true, resultsBtn.getText().toString().length() - 1, resultsBtn.getText().toString().length(), true);
                    GradientDrawable shape0 = new GradientDrawable();
                    GradientDrawable shape1 = new GradientDrawable();


                    shape0.setColor(leagueColor);
                    shape0.setCornerRadius(30);
                    segment0.setBackground(shape0);

                    shape1.setColor(getResources().getColor(R.color.dark_gray_ios));
                    shape1.setCornerRadius(30);
                    segment1.setBackground(shape1);

                    lbWebViewLayout.setVisibility(View.GONE);


                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }


    /**
     * After returning from another screen, the title is set back to black and the results text to
     * grey, the scores-side colours.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (freshActivity) {
            freshActivity = false;

        } else {
            SpannableString s = new SpannableString(title.getText().toString());
            s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, title.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString s2 = new SpannableString(resultsBtn.getText().toString());
            s2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_gray_ios)), 0, resultsBtn.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            title.setText(s);
            resultsBtn.setText(s2);
        }

    }


    /**
     * Recolours a label one character every 20 ms by reposting itself. Forward runs colour
     * characters 0 to start and grow start until it passes length: a five-letter title gets spans
     * over 0-1, 0-2 and so on up to 0-5. Backward runs colour the last character and shrink length
     * down to 1. secondToFirst picks black forward and grey backward; otherwise grey forward and
     * black backward.
     */
    private void performTextColorAnimation(final TextView mTextView, final boolean secondToFirst, final int start, final int length, final boolean backwards) {
        if (backwards) {
            final Spannable spannableString = new SpannableString(mTextView.getText());
            if (secondToFirst) {
                spannableString.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.dark_gray_ios)),
                        length - 1, length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.BLACK),
                        length - 1, length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mTextView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTextView.setText(spannableString);
                    // Recursion stops after the first character has been coloured.
                    if ((length - 1) > 0)
                        performTextColorAnimation(mTextView, secondToFirst, 0, length - 1, true);
                }
            }, 20);
        } else {
            final Spannable spannableString = new SpannableString(mTextView.getText());

            if (secondToFirst) {
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.BLACK),
                        0, start,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.dark_gray_ios)),
                        0, start,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mTextView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTextView.setText(spannableString);
                    // Stops once the span has covered the whole text.
                    if ((start + 1) <= length)
                        performTextColorAnimation(mTextView, secondToFirst, start + 1, length, false);
                }
            }, 20);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * The first Back hides the keypad while keeping its space; only when it is hidden does Back
     * leave, asking first if scores changed.
     */
    @Override
    public void onBackPressed() {
        if (keyboardLayout.getVisibility() == View.VISIBLE) {
            keyboardLayout.setVisibility(View.INVISIBLE);
        } else if (areOriginalScores()) {
            finish();
        } else
            showUnsavedScoresDialog(ACTION_BACK_PRESSED);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            // Cancelled or failed picks deliver null so the WebView's pending upload completes
            // either way.
            if (null == mUploadMessage) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        }

    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    /**
     * Builds the league colour from three preference strings. A missing or non-numeric part makes
     * parseInt throw, which selects a fallback colour resource based on
     * EnterScoresPagerActivity.packageName.
     */
    public void setLeagueColor() {

        try {
            mLeagueColors = getSharedPreferences(LEAGUE_COLORS_PREFS, 0);
            red_code = mLeagueColors.getString("red_code", null);
            blue_code = mLeagueColors.getString("blue_code", null);
            green_code = mLeagueColors.getString("green_code", null);

            leagueColor = Color.rgb(Integer.parseInt(red_code), Integer.parseInt(green_code), Integer.parseInt(blue_code));

        } catch (Exception e) {
            if (EnterScoresPagerActivity.packageName.equals("com.golfgenius.android.usgatm"))
                leagueColor = getResources().getColor(R.color.genius_red);
            else
                leagueColor = getResources().getColor(R.color.genius_orange);
        }


        backArrow.setTextColor(leagueColor);
        btnSaveScores.setBackgroundColor(leagueColor);
        btnClearScores.setTextColor(leagueColor);

        //segment controller


        GradientDrawable shape0 = new GradientDrawable();
        // Starts with the scores segment in the league colour and the results segment in grey,
        // matching the scores view being shown.
        GradientDrawable shape1 = new GradientDrawable();


        shape0.setColor(leagueColor);
        shape0.setCornerRadius(30);
        segment0.setBackground(shape0);


        shape1.setColor(getResources().getColor(R.color.dark_gray_ios));
        shape1.setCornerRadius(30);
        segment1.setBackground(shape1);

    }

    /**
     * Uses the scores recorded at load time, so it reflects stored data, not typing; "x" and "-2"
     * count as entered, only "-1" keeps the keypad open.
     */
    private void computeKeyboardVisibility() {
        // hide the keyboard when every player already has a score
        boolean allScoresEntered = true;

        for (int i = 0; i < originalPlayerScores.size(); i++) {
            String playerScore = originalPlayerScores.get(i);
            if (playerScore.equals("-1")) {
                allScoresEntered = false;
                break;
            }
        }
        if (allScoresEntered) {
            keyboardLayout.setVisibility(View.GONE);
        }
    }
}
