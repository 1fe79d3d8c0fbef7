/*
 * Drives hole-by-hole score entry. onCreateView wires whichever keypad suits the device,
 * onViewCreated reads the intent and the pager's cursor into players, pars and labels, and
 * setCurrentHole rebuilds one row per player for the chosen hole. Keypad clicks write into the
 * focused score field, and a TextWatcher copies each change into the static currentPlayerScores
 * list; comparing that list with originalPlayerScores decides when leaving a hole needs the
 * unsaved-scores dialog. Holes are indexed two ways that must not be mixed: zero-based holes
 * counted 18 per scorecard, and array slots counted 21 per scorecard, converted by slotOf. Saving
 * starts the service, and a worker thread persists scores before posting the dialog choice back to
 * the UI thread.
 */
package com.alrilio.android.leaguegenius.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.FoursomeHandler;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.databinding.FragmentEnterScoresBinding;
import com.alrilio.android.leaguegenius.databinding.FragmentEnterScoresTabletBinding;
import com.alrilio.android.leaguegenius.databinding.ItemEnterScoresV2Binding;
import com.alrilio.android.leaguegenius.databinding.NextPrevHoleLayoutBinding;
import com.alrilio.android.leaguegenius.model.EnterScoresSummaryTable;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.utils.ComputeStrokeDots;
import com.google.gson.JsonArray;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Page 0 of EnterScoresPagerActivity: one hole of the foursome's scorecard at a time, a row per
 * player, scores typed on the in-layout keypad. Saving stores the hole in GeniusProvider, queues
 * an EditScoreRequest and sends it with GeniusService UPDATE_SCORES; the pager then refetches the
 * foursomes and calls goToNext. The rows come from the pager's edit-scorecard cursor, whose
 * columns follow EnterScoresActivity.EditScoreQuery.
 */
public class EnterScoresFragment extends Fragment {

    /**
     * Used when the pars array is too short for the hole; missing yardages and handicaps fall back
     * to 0 instead.
     */
    private static final int DEFAULT_PAR = 4;

    /** These three are read by the pager, the save runnable and the listener classes. */
    public static LinearLayout keyboardLayout;
    /**
     * Hidden focusable view; moving focus onto it takes focus off every score field, so the keypad
     * keys find no EditText to write into.
     */
    public static View refocus;
    /**
     * Set in onViewCreated; the static helpers and the worker thread reach the activity only
     * through this field, so they depend on that having run.
     */
    public static FragmentActivity myActivity;

    /**
     * Per-player score strings of the hole on screen, in cursor order: a number, "-1" for none,
     * "-2" for X, or "x" for a hole the player does not play.
     */
    private static ArrayList<String> currentPlayerScores = new ArrayList<>();
    /**
     * Snapshot taken when a hole is shown and after a save. areOriginalScores compares it index by
     * index with currentPlayerScores, so the two lists are always refilled together and in player
     * order.
     */
    private static ArrayList<String> originalPlayerScores = new ArrayList<>();

    /** Open while the nine-holes confirmation is shown; the pager does not move on meanwhile. */
    public AlertDialog confirmationDialog;

    private String mRoundId;
    private String mFoursomeId;
    /**
     * Scorecard index from the intent, 0 for the first card; it offsets both the 18-per-card hole
     * numbers and the 21-per-card slots.
     */
    private int mSelectedScorecard;
    /**
     * 1-based hole the caller asked to open, or 0 for none; it is only consulted when the intent
     * has no current_hole.
     */
    private int mComputedLastHole;
    private boolean isFoursomeGgid;
    /** Zero-based hole index counted 18 per scorecard, as in EnterScoresActivityV2. */
    private int mCurrentHole;
    private int START_HOLE = 1;
    /**
     * Stay at 1 and 18 when no hole is editable. FINAL_HOLE is the 1-based hole that ends the
     * scorecard in the nine-hole completion check.
     */
    private int FINAL_HOLE = 18;
    /**
     * 1-based holes in ascending order that at least one player may edit; next and previous
     * navigation cycles through these holes only.
     */
    private List<Integer> availableHoles = new ArrayList<>();

    /**
     * Starts empty, so the loops over players do nothing when the cursor had no rows.
     */
    private GeniusModel.Player[] players = new GeniusModel.Player[0];
    /**
     * Per-hole tee data indexed by the hole within the scorecard (0 to 17); readCursor replaces a
     * missing list with 18 zeros.
     */
    private int[] mPars;
    private int[] mYardages;
    private int[] mHandicaps;
    /**
     * Display labels for holes 0 to 17 of the scorecard; an empty entry becomes the hole's own
     * number.
     */
    private String[] mHoleLabels;
    /**
     * From the cursor's CONFIRMATION_AFTER_9 column; when set, a completed front nine also
     * triggers the review confirmation.
     */
    private boolean confirmationAfter9;
    private String mDistanceUnitsAbv;
    private String hole_text;
    private int leagueColor;

    /**
     * Bindings of the rows on screen, in the same order as players and currentPlayerScores;
     * setCurrentHole rebuilds them.
     */
    private List<ItemEnterScoresV2Binding> rows = new ArrayList<>();
    /** True only while the keypad writes into a score field, so the watcher tells it from a row fill. */
    private boolean keypadInput = false;
    /**
     * Set by the C key so that afterTextChanged keeps focus on the row being corrected; cleared
     * after each handled change.
     */
    private boolean sourceBtnIsC = false;

    /**
     * Shown by saveScores and dismissed only by the worker's callback on the UI thread.
     */
    private ProgressDialog progressDialog;

    // views, from the phone or the tablet binding
    private View root;
    private LinearLayout listLinearLayout;
    private ScrollView scrollView;
    private NextPrevHoleLayoutBinding header;
    private Button btnSaveScores;
    private Button btnClearScores;
    private RelativeLayout editScorePageContent;
    private RelativeLayout mobilePageWebviewContent;
    private WebView mobilePageWebview1;
    private WebView mobilePageWebview2;
    private RelativeLayout mobileBannerRelativeLayout;
    private WebView mobileBannerWebView;
    private GifImageView loadingDotsGif;
    private Button continueNextMobilePage;

    // mobile pages of the hole on screen
    private int number_of_pages = 0;
    /**
     * Index of the mobile page on screen, or -1 while the score rows are shown.
     */
    private int current_mobile_page = -1;
    /**
     * Set to true when page i finishes loading; only the first ten pages of a hole are tracked.
     */
    private boolean[] next_page_exist = new boolean[10];
    /**
     * True while a mobile page covers the rows; a banner that finishes loading meanwhile stays
     * hidden.
     */
    private boolean activeMobilePage = false;
    /**
     * Page names for the hole on screen; loadMobilePage builds each page URL from one entry here.
     */
    private JsonArray mobilePageNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both bindings expose the same fourteen buttons. Their order must match keyNames below,
        // because keys[12] and keys[13] become the clear and save buttons.
        Button[] keys;
        Button[] keysT;
        LinearLayout keyboardT;
        // Each binding holds a phone set and a tablet set of banner views; the set not in use is
        // hidden here.
        if (EnterScoresPagerActivity.isTablet) {
            FragmentEnterScoresTabletBinding b = FragmentEnterScoresTabletBinding.inflate(inflater, container, false);
            root = b.getRoot();
            keys = new Button[]{b.btn0, b.btn1, b.btn2, b.btn3, b.btn4, b.btn5, b.btn6, b.btn7, b.btn8, b.btn9, b.btnC, b.btnX, b.btnClearScores, b.editScoreBtnSave};
            keysT = new Button[]{b.btn0T, b.btn1T, b.btn2T, b.btn3T, b.btn4T, b.btn5T, b.btn6T, b.btn7T, b.btn8T, b.btn9T, b.btnCT, b.btnXT, b.btnClearScoresT, b.editScoreBtnSaveT};
            keyboardLayout = b.keyboardLayout;
            keyboardT = b.keyboardLayoutT;
            listLinearLayout = b.listLinearLayout;
            scrollView = b.scrollView;
            header = b.navigationHeaderLiveScoringEnterScores;
            refocus = b.linearLayoutFocus;
            editScorePageContent = b.editScorePageContent;
            mobilePageWebviewContent = b.mobilePageWebviewContent;
            mobilePageWebview1 = b.mobilePageWebview1;
            mobilePageWebview2 = b.mobilePageWebview2;
            continueNextMobilePage = b.continueNextMobilePage;
            mobileBannerRelativeLayout = b.mobileBannerRelativeLayoutT;
            mobileBannerWebView = b.mobileBannerWebViewT;
            loadingDotsGif = b.loadingDotsGifT;
            b.mobileBannerRelativeLayout.setVisibility(View.GONE);
        } else {
            FragmentEnterScoresBinding b = FragmentEnterScoresBinding.inflate(inflater, container, false);
            root = b.getRoot();
            keys = new Button[]{b.btn0, b.btn1, b.btn2, b.btn3, b.btn4, b.btn5, b.btn6, b.btn7, b.btn8, b.btn9, b.btnC, b.btnX, b.btnClearScores, b.editScoreBtnSave};
            keysT = new Button[]{b.btn0T, b.btn1T, b.btn2T, b.btn3T, b.btn4T, b.btn5T, b.btn6T, b.btn7T, b.btn8T, b.btn9T, b.btnCT, b.btnXT, b.btnClearScoresT, b.editScoreBtnSaveT};
            keyboardLayout = b.keyboardLayout;
            keyboardT = b.keyboardLayoutT;
            listLinearLayout = b.listLinearLayout;
            scrollView = b.scrollView;
            header = b.navigationHeaderLiveScoringEnterScores;
            refocus = b.linearLayoutFocus;
            editScorePageContent = b.editScorePageContent;
            mobilePageWebviewContent = b.mobilePageWebviewContent;
            mobilePageWebview1 = b.mobilePageWebview1;
            mobilePageWebview2 = b.mobilePageWebview2;
            continueNextMobilePage = b.continueNextMobilePage;
            mobileBannerRelativeLayout = b.mobileBannerRelativeLayout;
            mobileBannerWebView = b.mobileBannerWebView;
            loadingDotsGif = b.loadingDotsGif;
            b.mobileBannerRelativeLayoutT.setVisibility(View.GONE);
        }
        // The tablet keypad (the T views) is used on tablets; each layout holds both, so the other is hidden.
        if (EnterScoresPagerActivity.isTablet) {
            // The static keyboardLayout ends up pointing at the keypad in use, which
            // updateKeyboardVisibility and the row touch listener show and hide.
            keyboardLayout.setVisibility(View.GONE);
            keyboardLayout = keyboardT;
            keys = keysT;
        } else {
            keyboardT.setVisibility(View.GONE);
        }
        String[] keyNames = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "C", "X", "clear_scores", "save_scores"};
        // Only the keypad in use gets listeners; each click passes its key name to handleClick.
        for (int i = 0; i < keys.length; i++) {
            final String key = keyNames[i];
            keys[i].setOnClickListener(view -> handleClick(this, key, view));
        }
        btnClearScores = keys[12];
        btnSaveScores = keys[13];
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set first: setLeagueColor, the text lookups and every dialog read the static
        // activity.
        myActivity = requireActivity();
        Intent intent = myActivity.getIntent();
        mRoundId = intent.getStringExtra("round_id");
        mFoursomeId = intent.getStringExtra("foursome_id");
        mSelectedScorecard = intent.getIntExtra("scorecard_number", 0);
        mComputedLastHole = intent.getIntExtra("last_hole", 0);
        isFoursomeGgid = intent.getBooleanExtra("is_foursome_ggid", false);
        hole_text = TranslationsStringsProvider.INSTANCE.getString("hole", myActivity);
        mDistanceUnitsAbv = LoginActivity.getDistanceUnits(myActivity, true);

        // Needs the buttons bound in onCreateView, and must run before setCurrentHole, whose rows
        // take their line colours from leagueColor.
        setLeagueColor();

        Typeface font = androidx.core.content.res.ResourcesCompat.getFont(myActivity, R.font.open_sans);
        btnSaveScores.setTypeface(font);
        btnSaveScores.setText(TranslationsStringsProvider.INSTANCE.getString("save_scores", myActivity));
        btnClearScores.setText(TranslationsStringsProvider.INSTANCE.getString("clear_scores", myActivity));
        continueNextMobilePage.setText(TranslationsStringsProvider.INSTANCE.getString("continue_text", myActivity));
        continueNextMobilePage.setOnClickListener(new MultiViewClickRouter(1, this));

        header.nextButton.setOnClickListener(v -> onNextButtonClick(this, v));
        header.editScoreBtnNextHole.setOnClickListener(v -> onNextButtonClick(this, v));
        header.prevButton.setOnClickListener(v -> onPrevClick(this, v));
        header.editScoreBtnPrevHole.setOnClickListener(v -> onPrevClick(this, v));
        refocus.setOnClickListener(v -> onViewClicked(this, v));
        keyboardLayout.setOnTouchListener(new EnterScoresTouchListener());

        // The cursor belongs to the pager; readCursor only reads it and never closes it.
        readCursor(EnterScoresPagerActivity.cursorData);

        int hole;
        // An explicit current_hole is already the zero-based hole. Without it, last_hole_mobile
        // holds the 1-based slot of the last saved hole, so taking off 3 spare slots per card
        // gives the hole after it: on scorecard 1 with slot 26 saved, 26 - 3 = 23, which is hole
        // 24, the sixth hole of that card.
        if (intent.hasExtra("current_hole")) {
            hole = intent.getIntExtra("current_hole", 0);
        } else {
            // The callers pass the 1-based hole to open; 0 resumes at last_hole_mobile.
            hole = (mComputedLastHole > 0) ? (mComputedLastHole - 1) : lastHoleMobile - (mSelectedScorecard * 3);
        }
        // A hole nobody may edit falls back to the first editable one. For example, with
        // availableHoles 10 to 18 and a requested index of 2, this gives 10 - 1 = 9, the tenth
        // hole.
        if (!availableHoles.isEmpty() && !availableHoles.contains(hole + 1)) {
            hole = availableHoles.get(0) - 1;
        }
        setCurrentHole(hole);
    }

    /**
     * 1-based slot of the last hole saved for this foursome, read from the cursor's first row; it
     * stays 0 when the cursor has no rows.
     */
    private int lastHoleMobile;

    /** Reads players, tee data and hole labels from the pager's cursor (EnterScoresActivity.EditScoreQuery). */
    private void readCursor(Cursor cursor) {
        // moveToFirst also positions the cursor for the do-while loop below, which reads one
        // player per row.
        if (cursor == null || cursor.isClosed() || !cursor.moveToFirst()) {
            return;
        }
        // Foursome-level columns are read only once, from the first row.
        lastHoleMobile = cursor.getInt(EnterScoresActivity.EditScoreQuery.LAST_HOLE_MOBILE);
        mPars = EnterScoresActivityV2.unpackIntegerHash(cursor.getString(EnterScoresActivity.EditScoreQuery.PARS), ",");
        if (mPars == null) mPars = new int[18];
        mYardages = EnterScoresActivityV2.unpackIntegerHash(cursor.getString(EnterScoresActivity.EditScoreQuery.YARDAGES), ",");
        if (mYardages == null) mYardages = new int[18];
        mHandicaps = EnterScoresActivityV2.unpackIntegerHash(cursor.getString(EnterScoresActivity.EditScoreQuery.HANDICAPS), ",");
        if (mHandicaps == null) mHandicaps = new int[18];
        confirmationAfter9 = cursor.getInt(EnterScoresActivity.EditScoreQuery.CONFIRMATION_AFTER_9) == 1;

        String labels = cursor.getString(EnterScoresActivity.EditScoreQuery.HOLE_LABELS);
        mHoleLabels = new String[18];
        // For example, ["1","A"] loses its brackets and is split on commas, and each part loses
        // its quotes and spaces, giving labels 1 and A; holes 3 to 18 then get their own numbers.
        String[] parsed = labels == null ? new String[0] : labels.replace("[", "").replace("]", "").split(",");
        for (int i = 0; i < 18; i++) {
            String label = i < parsed.length ? parsed[i].replace("\"", "").trim() : "";
            // A missing label, or one equal to its own number, shows the plain hole number.
            mHoleLabels[i] = label.isEmpty() ? String.valueOf(i + 1) : label;
        }

        // Each player is stored at its row's position, so players keeps cursor order, which the
        // rows and the score lists rely on.
        players = new GeniusModel.Player[cursor.getCount()];
        do {
            GeniusModel.Player player = new GeniusModel.Player();
            String packedScores = cursor.getString(EnterScoresActivity.EditScoreQuery.SCORES);
            String[] scores = TextUtils.isEmpty(packedScores) ? new String[0] : packedScores.split(",");
            // Sized to reach at least the last slot of the selected card at 21 slots per card, so
            // scorecard 1 gets at least 42 entries even if fewer scores were stored. Entries left
            // unfilled or unparsable stay -1, meaning no score.
            player.scores = new int[Math.max(scores.length, 21 * (mSelectedScorecard + 1))];
            Arrays.fill(player.scores, -1);
            for (int i = 0; i < scores.length; i++) {
                try {
                    player.scores[i] = Integer.parseInt(scores[i].trim());
                } catch (NumberFormatException ignore) {
                }
            }
            player.playerId = cursor.getString(EnterScoresActivity.EditScoreQuery.PLAYER_ID);
            player.name = cursor.getString(EnterScoresActivity.EditScoreQuery.PLAYER_NAME);
            player.position = cursor.getInt(EnterScoresActivity.EditScoreQuery.POSITION);
            String regimes = cursor.getString(EnterScoresActivity.EditScoreQuery.SCORING_REGIME_ARRAY);
            // A string shorter than four characters cannot hold an entry, so it gives an empty
            // array and every slot counts as not editable.
            if (regimes != null && regimes.length() >= 4) {
                // ["editable","x"] gives editable and x.
                player.scoring_regime_array = regimes.substring(2, regimes.length() - 2).split("\",\"");
            } else {
                player.scoring_regime_array = new String[0];
            }
            String dots = cursor.getString(EnterScoresActivity.EditScoreQuery.DOTS_BY_HOLE);
            // Missing columns leave the per-hole dot arrays null, and they are passed on as they
            // are.
            if (dots != null) player.dots_by_hole = dots.split(",");
            String halfDots = cursor.getString(EnterScoresActivity.EditScoreQuery.HALF_HANDICAP_BY_HOLE);
            if (halfDots != null) player.half_handicap_by_hole = halfDots.split(",");
            String combinedDots = cursor.getString(EnterScoresActivity.EditScoreQuery.COMBINED_DOTS_BY_HOLE);
            if (combinedDots != null) player.combined_dots_by_hole = combinedDots.split(",");
            players[cursor.getPosition()] = player;
        } while (cursor.moveToNext());

        // Needs every player's regime array, so it runs after the loop.
        availableHoles = computeAvailableHoles(players, mSelectedScorecard);
        if (!availableHoles.isEmpty()) {
            START_HOLE = availableHoles.get(0);
            FINAL_HOLE = availableHoles.get(availableHoles.size() - 1);
        }
    }

    /** 1-based holes, counted 18 per scorecard, that at least one player may edit. */
    private static List<Integer> computeAvailableHoles(GeniusModel.Player[] players, int selectedScorecard) {
        List<Integer> holes = new ArrayList<>();
        // Walks the 18 hole slots of the card and skips its 3 spare slots; slot i maps back to a
        // 1-based hole by removing 3 for each earlier card. For example, on card 1, slot 21 gives
        // 21 - 3 + 1 = 19, the first hole of the second card.
        int initial = selectedScorecard * 21;
        for (int i = initial; i < initial + 18; i++) {
            for (GeniusModel.Player player : players) {
                if (player.scoring_regime_array.length > i && "editable".equals(player.scoring_regime_array[i])) {
                    holes.add(i - (selectedScorecard * 3) + 1);
                    // One editable player is enough; the break keeps each hole listed once, and
                    // the list stays in ascending order.
                    break;
                }
            }
        }
        return holes;
    }

    /** The array slot of a zero-based hole: scorecards take 21 slots, of which 18 are holes. */
    private int slotOf(int hole) {
        // For example, on scorecard 1, hole 20 (the third hole of that card) gives slot 23, which
        // is 21 + 2.
        return hole + (mSelectedScorecard * 3);
    }

    /** Shows hole (zero-based, 18 per scorecard): header, one row per player, keypad, banner and pages. */
    private void setCurrentHole(int hole) {
        // Stored before the labels are built, because getNextHole and getPrevHole read
        // mCurrentHole to name this hole's neighbours.
        mCurrentHole = hole;
        int slot = slotOf(hole);
        // Position 0 to 17 inside the scorecard, used for pars, labels and dots; slot is used for
        // scores and regimes.
        int holeInCard = hole - (mSelectedScorecard * 18);

        // Both lists are rebuilt from the players' stored scores, which discards any unsaved
        // keypad entries from the hole shown before.
        originalPlayerScores.clear();
        currentPlayerScores.clear();
        for (GeniusModel.Player player : players) {
            String score;
            // An x regime takes precedence over any stored score, and the row then shows its fixed
            // text instead of the score field.
            if (player.scoring_regime_array.length > slot && "x".equals(player.scoring_regime_array[slot])) {
                score = "x";
            } else {
                int stored = player.scores.length > slot ? player.scores[slot] : -1;
                // A stored 0 is a blank, the same as no score.
                score = String.valueOf(stored == 0 ? -1 : stored);
            }
            originalPlayerScores.add(score);
            currentPlayerScores.add(score);
        }

        header.currentHoleNumber.setText(hole_text + " " + holeLabel(hole));
        int par = holeInCard < mPars.length ? mPars[holeInCard] : DEFAULT_PAR;
        int yardage = holeInCard < mYardages.length ? mYardages[holeInCard] : 0;
        header.currentParYds.setText(TranslationsStringsProvider.INSTANCE.getString("par", myActivity) + " " + par + " • " + yardage + mDistanceUnitsAbv);
        header.editScoreBtnNextHole.setText(hole_text + " " + holeLabel(getNextHole() - 1) + " >");
        header.editScoreBtnPrevHole.setText("< " + hole_text + " " + holeLabel(getPrevHole() - 1));

        // Rows are recreated on every hole change, so each new EditText gets a watcher bound to
        // its own position.
        listLinearLayout.removeAllViews();
        rows.clear();
        LayoutInflater inflater = LayoutInflater.from(myActivity);
        for (int i = 0; i < players.length; i++) {
            ItemEnterScoresV2Binding row = ItemEnterScoresV2Binding.inflate(inflater, listLinearLayout, false);
            bindRow(row, i, holeInCard);
            listLinearLayout.addView(row.getRoot());
            rows.add(row);
        }

        // Hides the keypad when every score for the hole is already in.
        updateKeyboardVisibility(this);
        // Each hole opens on its score rows; the banner and pages are then reloaded for the new
        // hole.
        current_mobile_page = -1;
        showScoresContent();
        loadMobileBanners();
        loadMobilePages();
        // Rows get their height on the next layout pass, so focus waits for it.
        root.postDelayed(() -> handlePostedUpdate(this), 300);
    }

    /**
     * Takes a zero-based hole counted 18 per card and falls back to the absolute 1-based number.
     * For example, on card 1 with hole 19, a label of 2 gives 20, while a label of A gives A.
     */
    private String holeLabel(int hole) {
        int holeInCard = hole - (mSelectedScorecard * 18);
        if (mHoleLabels != null && holeInCard >= 0 && holeInCard < mHoleLabels.length
                && !mHoleLabels[holeInCard].equals(String.valueOf(holeInCard + 1))) {
            return mHoleLabels[holeInCard];
        }
        return String.valueOf(hole + 1);
    }

    /**
     * Fills one row from currentPlayerScores and wires its field; position ties the watcher to
     * this player's entry in the list.
     */
    private void bindRow(ItemEnterScoresV2Binding row, final int position, int holeInCard) {
        GeniusModel.Player player = players[position];
        row.editScoreItemPlayer.setText(player.name);
        // TYPE_NULL keeps the system keyboard away, so only the in-layout keypad edits the field.
        row.editScorePlayerScore.setInputType(InputType.TYPE_NULL);
        String score = currentPlayerScores.get(position);
        if (score.equals("x")) {
            row.editScoreDots.setText("");
            row.editScorePlayerScoreText.setVisibility(View.VISIBLE);
            row.editScorePlayerScore.setVisibility(View.GONE);
        } else {
            // Stroke dots for this hole; each bullet character in them is drawn 1.5 times larger.
            String dots = new ComputeStrokeDots().getDotAtHole(player.dots_by_hole, player.half_handicap_by_hole, player.combined_dots_by_hole, holeInCard);
            SpannableStringBuilder spanTxt = new SpannableStringBuilder(dots);
            for (int j = 0; j < dots.length(); j++) {
                if (dots.charAt(j) == '•') {
                    spanTxt.setSpan(new RelativeSizeSpan(1.5f), j, j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            row.editScoreDots.setText(spanTxt);
            row.editScorePlayerScoreText.setVisibility(View.GONE);
            row.editScorePlayerScore.setVisibility(View.VISIBLE);
            // This setText runs the watcher while keypadInput is false, so filling the row changes
            // no score.
            row.editScorePlayerScore.setText(scoreText(score));
        }
        focusScoreView(row, false);
        row.editScorePlayerScore.setOnFocusChangeListener((v, hasFocus) -> focusScoreView(row, hasFocus));
        // Returning false lets the touch go on to focus the field once the keypad is shown.
        row.editScorePlayerScore.setOnTouchListener((v, event) -> {
            keyboardLayout.setVisibility(View.VISIBLE);
            return false;
        });
        row.editScorePlayerScore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!keypadInput) {
                    return;
                }
                // Reset before any other work, so a later programmatic setText is not mistaken for
                // keypad input.
                keypadInput = false;
                String text = s.toString();
                // Stores the field's text in the score encoding; for example, 5X becomes -105.
                currentPlayerScores.set(position, toScoreString(text));
                // A lone "1" may still become 10-19, and C stays on the row it edited.
                if (!sourceBtnIsC && !text.equals("1") && !text.isEmpty()) {
                    focusOnFirstEmptyHole(position + 1);
                }
                sourceBtnIsC = false;
            }
        });
    }

    /** "X" is -2, "nX" is -(n + 100), an empty field is -1 (none). */
    private static String toScoreString(String text) {
        // For example, 12 stays 12, X becomes -2, and 5X becomes -(5 + 100) = -105.
        if (text.isEmpty()) {
            return "-1";
        } else if (text.equals("X")) {
            return "-2";
        } else if (text.contains("X")) {
            return String.valueOf(-(Integer.parseInt(text.replace("X", "")) + 100));
        }
        return text;
    }

    /**
     * Reverses toScoreString for display: -105 shows as 5X, -2 as X, and both -1 and 0 as an empty
     * field. parseInt throws on a non-number, so callers pass only encoded scores, never x.
     */
    private static String scoreText(String score) {
        int value = Integer.parseInt(score);
        if (value == -1 || value == 0) {
            return "";
        } else if (value == -2) {
            return "X";
        } else if (value <= -100) {
            return (-value - 100) + "X";
        }
        return score;
    }

    private void focusScoreView(ItemEnterScoresV2Binding row, boolean isFocus) {
        // Unfocused rows use the league colour at alpha 80 out of 255, so the lines of the focused
        // row stand out.
        int color = isFocus ? leagueColor : ColorUtils.setAlphaComponent(leagueColor, 80);
        row.centerLine.setBackgroundColor(color);
        row.leftLine.setBackgroundColor(color);
        row.rightLine.setBackgroundColor(color);
    }

    /** Focuses the first empty, visible score field from row position on, then from the top. */
    private void focusOnFirstEmptyHole(int position) {
        // The first pass scans from position to the end and the second from the top, so entry
        // wraps round. For example, with rows 0 to 3, row 1 empty and position 3, the first pass
        // finds nothing and the second focuses row 1.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = (pass == 0 ? position : 0); i < rows.size(); i++) {
                EditText edit = rows.get(i).editScorePlayerScore;
                if (edit.getVisibility() == View.VISIBLE && edit.isEnabled() && edit.getText().length() == 0) {
                    // Scrolls to the row's top so the row that takes focus comes into view.
                    scrollView.smoothScrollTo(0, rows.get(i).getRoot().getTop());
                    edit.requestFocus();
                    return;
                }
            }
        }
        // Every field holds a score: focus is parked so the keypad writes nowhere.
        refocus.requestFocus();
    }

    private void setLeagueColor() {
        SharedPreferences colors = myActivity.getSharedPreferences("league_colors", Context.MODE_PRIVATE);
        // A missing colour key reaches parseInt as null and throws, as does any non-number, so
        // both cases fall back to lg_red.
        try {
            leagueColor = Color.rgb(Integer.parseInt(colors.getString("red_code", null)),
                    Integer.parseInt(colors.getString("green_code", null)),
                    Integer.parseInt(colors.getString("blue_code", null)));
        } catch (Exception e) {
            leagueColor = myActivity.getColor(R.color.lg_red);
        }
        btnSaveScores.setBackgroundColor(leagueColor);
        btnClearScores.setTextColor(leagueColor);
        continueNextMobilePage.setBackgroundColor(leagueColor);
    }

    // --- holes ---

    /** The next available 1-based hole, wrapping from the last to the first. */
    private int getNextHole() {
        // With no editable hole this returns the current hole, so next and previous redisplay the
        // same hole.
        if (availableHoles.isEmpty()) {
            return mCurrentHole + 1;
        }
        // For example, with availableHoles 1 to 9 and hole index 8 on screen, position 8 is the
        // last, so this wraps to 1. A hole that is not in the list also gives the first hole.
        int pos = availableHoles.indexOf(mCurrentHole + 1);
        return (pos >= 0 && pos < availableHoles.size() - 1) ? availableHoles.get(pos + 1) : availableHoles.get(0);
    }

    /** The previous available 1-based hole, wrapping from the first to the last. */
    private int getPrevHole() {
        if (availableHoles.isEmpty()) {
            return mCurrentHole + 1;
        }
        // A position of 0 or -1 wraps to the last hole.
        int pos = availableHoles.indexOf(mCurrentHole + 1);
        return pos > 0 ? availableHoles.get(pos - 1) : availableHoles.get(availableHoles.size() - 1);
    }

    /** Moves to the next available hole; called by the pager once the foursomes are fetched again. */
    public void goToNext() {
        // The pager may call this after the fragment is detached, when its views are gone.
        if (!isAdded()) {
            return;
        }
        // getNextHole returns a 1-based hole, so 1 is taken off for setCurrentHole.
        setCurrentHole(getNextHole() - 1);
    }

    private void goToPrev() {
        setCurrentHole(getPrevHole() - 1);
    }

    // --- saving ---

    private void saveScores() {
        // holeNumber is the 1-based slot, not the hole, so the first hole of card 1 is sent as 22
        // rather than 19.
        GeniusModel.EditScoreRequest request = new GeniusModel.EditScoreRequest();
        request.foursomeId = mFoursomeId;
        request.holeNumber = slotOf(mCurrentHole) + 1;
        request.playerIds = new String[players.length];
        request.scores = new int[players.length];
        for (int i = 0; i < players.length; i++) {
            request.playerIds[i] = players[i].playerId;
            // A hole the player does not play is sent as -1, like no score.
            request.scores[i] = currentPlayerScores.get(i).equals("x") ? -1 : Integer.parseInt(currentPlayerScores.get(i));
        }

        // A copy of the request is kept in the EditScoreRequest table with status 1; player ids
        // and scores are stored as comma-joined lists in the same order, for example 4,5,-1,-105.
        ContentValues values = new ContentValues();
        values.put("foursome_id", request.foursomeId);
        values.put("hole_number", request.holeNumber);
        values.put("player_ids", TextUtils.join(",", request.playerIds));
        StringBuilder scores = new StringBuilder();
        for (int score : request.scores) {
            scores.append(scores.length() > 0 ? "," : "").append(score);
        }
        values.put("scores", scores.toString());
        values.put("status", 1);
        myActivity.getContentResolver().insert(GeniusModel.EditScoreRequest.CONTENT_URI, values);

        // The service receives the request object as an extra; myActivity is cast to
        // GeniusActivity, so the fragment must be hosted by one.
        Intent intent = new Intent(myActivity, GeniusService.class);
        intent.setAction("com.alrilio.android.leaguegenius.action.UPDATE_SCORES");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.EDIT_SCORE_REQUEST", request);
        ((GeniusActivity) myActivity).startGeniusTask(intent);

        // The hole now holds what was sent, so leaving it asks nothing.
        originalPlayerScores.clear();
        originalPlayerScores.addAll(currentPlayerScores);
        Toast.makeText(myActivity, TranslationsStringsProvider.INSTANCE.getString("scores_saved", myActivity), Toast.LENGTH_SHORT).show();

        // Not cancelable, so only the worker's callback closes it.
        progressDialog = ProgressDialog.show(myActivity, null, TranslationsStringsProvider.INSTANCE.getString("loading", myActivity), true, false);
        // Local writes run on a separate thread; the dialog choice comes back later through a post
        // to the save button.
        new Thread(new UpdateScoresRunnable(this, request)).start();
        // With every score of the hole in, the pager refetches the foursomes and then calls goToNext.
        if (isAllHoleScoresEntered(this)) {
            ((EnterScoresPagerActivity) myActivity).callFoursomes();
        }
    }

    /**
     * Saves a hole's scores locally off the UI thread, then shows on the UI thread the dialog that
     * fits: the confirmation when a nine is complete, or the missing-scores dialog.
     */
    static class UpdateScoresRunnable implements Runnable {
        final EnterScoresFragment fragment;
        final GeniusModel.EditScoreRequest request;
        /**
         * Tells the callback whether a nine is complete; it stays false until run computes it.
         */
        private boolean hasFinished;

        public UpdateScoresRunnable(final EnterScoresFragment f, final GeniusModel.EditScoreRequest r) {
            fragment = f;
            request = r;
            hasFinished = false;
        }

        /**
         * The progress dialog is always dismissed. The confirmation is shown only when a front or back
         * nine is complete. Otherwise the missing-scores dialog is shown only when some hole still
         * lacks a score.
         */
        public static void runFinishedCallback(final UpdateScoresRunnable subRunner) {
            EnterScoresFragment.getProgressDialog(subRunner.fragment).dismiss();
            // Recomputes keypad visibility from the saved hole before the confirmation opens.
            if (subRunner.hasFinished) {
                EnterScoresFragment.updateKeyboardVisibility(subRunner.fragment);
                EnterScoresFragment.showConfirmationDialogOf(subRunner.fragment);
            }
            else if (!EnterScoresFragment.isAllHoleScoresEntered(subRunner.fragment)) {
                EnterScoresFragment.showNotAllScoresDialog(subRunner.fragment);
            }
        }

        public void run() {
            // Persist the changes locally
            for (int i = 0; i < request.playerIds.length; i++) {
                // Each player's score goes into memory and into the Player table, with one query
                // per player.
                EnterScoresFragment.updateLocalScoreOf(fragment, request.playerIds[i], request.scores[i], request.holeNumber);
            }
            ContentResolver resolver = EnterScoresFragment.myActivity.getContentResolver();
            ContentValues values = new ContentValues();
            // The foursome records the 1-based slot just saved, which onViewCreated uses to reopen
            // on the following hole when no hole is passed.
            values.put("last_hole_mobile", request.holeNumber);
            String[] params = new String[] { EnterScoresFragment.getFoursomeId(fragment), EnterScoresFragment.getRoundId(fragment) };
            // Matches the foursome by both its own id and the round id from the intent.
            resolver.update(GeniusModel.Foursome.CONTENT_URI, values, "foursome_id=? AND foursome_round_id=?", params);
            // Notify both scorecard URIs so lists and the open editor reload the saved scores.
            resolver.notifyChange(GeniusModel.Round.buildRoundScorecardsUri(EnterScoresFragment.getRoundId(fragment)), null);
            resolver.notifyChange(GeniusModel.Round.buildRoundEditScorecardUri(EnterScoresFragment.getRoundId(fragment), EnterScoresFragment.getFoursomeId(fragment)), null);
            // Computed here, before the post, so the UI-thread callback reads a finished value.
            hasFinished = EnterScoresFragment.isAllScoresEnteredBackOrFront9(fragment);
            // Posted to the button's queue so the dialogs run on the UI thread.
            EnterScoresFragment.getBtnSaveScores(fragment).post(() -> runFinishedCallback(this));
        }
    }

    /**
     * Writes one score into the player's scores, in memory and in the player row, at the 1-based
     * holeNumber (a slot of the 21-per-scorecard layout). A shorter list is padded with zeros.
     */
    public static void updateLocalScoreOf(EnterScoresFragment fragment, String playerId, int score, int holeNumber) {
        // An in-memory array too short for the slot is left unchanged; readCursor sizes the arrays
        // to cover the selected card.
        for (GeniusModel.Player player : fragment.players) {
            if (player.playerId.equals(playerId) && player.scores.length >= holeNumber) {
                player.scores[holeNumber - 1] = score;
            }
        }
        String[] selectionArgs = new String[]{fragment.mFoursomeId, playerId};
        ContentResolver resolver = myActivity.getContentResolver();
        // Reads this player's stored comma list for this foursome; when no row matches, the
        // database write is skipped.
        Cursor playerCursor = resolver.query(GeniusModel.Player.CONTENT_URI, new String[]{"scores"}, "player_foursome_id=? AND player_id=?", selectionArgs, null);
        if (playerCursor != null) {
            if (playerCursor.moveToFirst()) {
                int[] scores = EnterScoresActivityV2.unpackIntegerHash(playerCursor.getString(0), ",");
                if (scores == null) {
                    scores = new int[holeNumber];
                } else if (scores.length < holeNumber) {
                    // For example, a stored list that unpacks to 4 and 5 with holeNumber 4 is
                    // padded to 4,5,0,0, and a score of 6 then gives 4,5,0,6.
                    scores = Arrays.copyOf(scores, holeNumber);
                }
                scores[holeNumber - 1] = score;
                StringBuilder newScores = new StringBuilder();
                for (int s : scores) {
                    newScores.append(newScores.length() > 0 ? "," : "").append(s);
                }
                ContentValues values = new ContentValues();
                values.put("scores", newScores.toString());
                resolver.update(GeniusModel.Player.CONTENT_URI, values, "player_foursome_id=? AND player_id=?", selectionArgs);
            }
            // Closed on both paths, whether or not a row matched.
            playerCursor.close();
        }
    }

    /**
     * Both -1 and 0 mean no score, matching how setCurrentHole treats a stored 0.
     */
    private static boolean hasScore(GeniusModel.Player player, int slot) {
        return player.scores.length > slot && player.scores[slot] != -1 && player.scores[slot] != 0;
    }

    /**
     * Slots past the end of the regime array count as not editable.
     */
    private static boolean isEditable(GeniusModel.Player player, int slot) {
        return player.scoring_regime_array.length > slot && "editable".equals(player.scoring_regime_array[slot]);
    }

    /** True when every player who plays the hole on screen has a score for it. */
    public static boolean isAllHoleScoresEntered(EnterScoresFragment fragment) {
        // Reads the shared static list, so it reflects unsaved keypad entries. Rows marked x and X
        // scores count as entered; only -1 counts as missing.
        for (String score : currentPlayerScores) {
            if (score.equals("-1")) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the nine of the hole on screen (holes 1-9 or 10-18 of the scorecard) has every
     * editable score entered, and that nine ends the scorecard or the foursome asks for a
     * confirmation after nine holes.
     */
    public static boolean isAllScoresEnteredBackOrFront9(EnterScoresFragment fragment) {
        // For example, on scorecard 0 with hole index 12 on screen, 12 is past the first nine, so
        // holes 9 to 17 are checked, and with FINAL_HOLE 18, hole 17 sets endsCard.
        int cardStart = fragment.mSelectedScorecard * 18;
        int nineStart = cardStart + ((fragment.mCurrentHole - cardStart) < 9 ? 0 : 9);
        boolean endsCard = false;
        for (int hole = nineStart; hole < nineStart + 9; hole++) {
            if (hole + 1 == fragment.FINAL_HOLE) {
                endsCard = true;
            }
            int slot = fragment.slotOf(hole);
            for (GeniusModel.Player player : fragment.players) {
                // Checks the in-memory stored scores, which run has just updated, rather than the
                // keypad list; slots that are not editable are skipped.
                if (isEditable(player, slot) && !hasScore(player, slot)) {
                    return false;
                }
            }
        }
        return endsCard || fragment.confirmationAfter9;
    }

    /** The keypad shows only while some player of the hole has no score. */
    public static void updateKeyboardVisibility(EnterScoresFragment fragment) {
        // Acts on the static keyboardLayout, which is the keypad of the most recently created
        // view.
        keyboardLayout.setVisibility(isAllHoleScoresEntered(fragment) ? View.GONE : View.VISIBLE);
    }

    public static ProgressDialog getProgressDialog(EnterScoresFragment fragment) {
        return fragment.progressDialog;
    }

    public static Button getBtnSaveScores(EnterScoresFragment fragment) {
        return fragment.btnSaveScores;
    }

    public static String getFoursomeId(EnterScoresFragment fragment) {
        return fragment.mFoursomeId;
    }

    public static String getRoundId(EnterScoresFragment fragment) {
        return fragment.mRoundId;
    }

    /** True when no score of the hole on screen was changed since it was shown or saved. */
    public static boolean areOriginalScores() {
        // Iterates over the length of originalPlayerScores; both lists are always filled to the
        // same size together, so get never runs past the end of currentPlayerScores.
        for (int i = 0; i < originalPlayerScores.size(); i++) {
            if (!originalPlayerScores.get(i).equals(currentPlayerScores.get(i))) {
                return false;
            }
        }
        return true;
    }

    /** Shows the disqualification messages of the players the server answered with. */
    public void handleUpdateScoresResponse(JSONObject dispositions) {
        // Each key's value is one player's disposition object, and entries that are not objects
        // are skipped. optString never returns null, so the equals call is always safe to make.
        Iterator<String> keys = dispositions.keys();
        while (keys.hasNext()) {
            JSONObject disposition = dispositions.optJSONObject(keys.next());
            if (disposition == null) {
                continue;
            }
            String message = disposition.optString("message");
            if (disposition.optInt("message_code") == 2 && !message.equals("Score unchanged")) {
                Toast.makeText(myActivity, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    // --- dialogs ---

    public static void showConfirmationDialogOf(EnterScoresFragment fragment) {
        // Stored so that callers can tell the dialog is open; the dismiss listener clears the
        // field however the dialog closes.
        fragment.confirmationDialog = new AlertDialog.Builder(myActivity)
                .setMessage(TranslationsStringsProvider.INSTANCE.getString("review_scores_alert", myActivity))
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("yes", myActivity), new EnterScoresDialogClickRouter(fragment, 0))
                .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("no", myActivity), new DialogButtonRouter(0))
                .setOnDismissListener(dialog -> fragment.confirmationDialog = null)
                .show();
    }

    /** Opens the scorecard summary of the foursome. */
    public static void onConfirmationPositive(EnterScoresFragment fragment, DialogInterface dialog, int which) {
        fragment.openSummary();
    }

    public static void onConfirmationNegative(DialogInterface dialog, int which) {
    }

    public static void showNotAllScoresDialog(EnterScoresFragment fragment) {
        new AlertDialog.Builder(myActivity)
                .setMessage(TranslationsStringsProvider.INSTANCE.getString("not_all_scores_entered", myActivity))
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("next", myActivity), new EnterScoresDialogClickRouter(fragment, 1))
                .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel", myActivity), new DialogButtonRouter(1))
                .show();
    }

    public static void onNotAllScoresNext(EnterScoresFragment fragment, DialogInterface dialog, int which) {
        // Moves on even though the hole still lacks scores; whatever was saved stays saved.
        fragment.goToNext();
    }

    public static void onNotAllScoresCancel(DialogInterface dialog, int which) {
    }

    /**
     * action names what Continue does: next, prev or clear_scores, as handled by
     * onUnsavedDialogAction.
     */
    private void showUnsavedScoresDialog(String action) {
        new AlertDialog.Builder(myActivity)
                .setMessage(TranslationsStringsProvider.INSTANCE.getString("unsaved_scores_alert", myActivity))
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("continue_text", myActivity), new FieldDialogClickListener(this, 0, action))
                .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel", myActivity), new IndexedDialogClickListener(0))
                .show();
    }

    /** Continue drops the unsaved entries and does what the user asked for. */
    public static void onUnsavedDialogAction(EnterScoresFragment fragment, String action, DialogInterface dialog, int which) {
        // Any other action string does nothing.
        switch (action) {
            case "next":
                fragment.goToNext();
                break;
            case "prev":
                fragment.goToPrev();
                break;
            case "clear_scores":
                // Redisplaying the same hole reloads the stored scores and drops the keypad
                // entries.
                fragment.setCurrentHole(fragment.mCurrentHole);
                break;
        }
    }

    public static void onUnsavedDialogCancel(DialogInterface dialog, int which) {
    }

    // --- clicks ---

    /** Keypad keys: digits, C, X, clear scores and save scores. */
    public static void handleClick(EnterScoresFragment fragment, String key, View view) {
        // The field to edit is whichever EditText in this fragment's view holds focus; when none
        // does, the digit, C and X keys do nothing.
        View focus = fragment.root.findFocus();
        EditText current = focus instanceof EditText ? (EditText) focus : null;
        String text = current == null ? "" : current.getText().toString();
        switch (key) {
            case "save_scores":
                fragment.saveScores();
                return;
            case "clear_scores":
                if (areOriginalScores()) {
                    // With nothing changed, clearing just redisplays the hole's stored scores.
                    fragment.setCurrentHole(fragment.mCurrentHole);
                } else {
                    fragment.showUnsavedScoresDialog("clear_scores");
                }
                return;
            case "C":
                if (current != null) {
                    fragment.sourceBtnIsC = true;
                    fragment.keypadInput = true;
                    // Removes the last character; for example, 12 becomes 1 and 5X becomes 5.
                    current.setText(text.isEmpty() ? "" : text.substring(0, text.length() - 1));
                }
                return;
            case "X":
                // X is refused while the field holds "1", which waits for a second digit.
                if (current != null && !text.equals("1")) {
                    fragment.keypadInput = true;
                    current.setText("X");
                }
                return;
            case "0":
                // Zero only counts as the second digit of 10.
                if (current != null && text.equals("1")) {
                    fragment.keypadInput = true;
                    current.setText("10");
                }
                return;
            default:
                if (current != null) {
                    fragment.keypadInput = true;
                    // A lone 1 takes a second digit, so 1 then 4 gives 14; otherwise the key
                    // replaces the field, so 4 then 5 gives 5.
                    current.setText(text.equals("1") ? text + key : key);
                }
        }
    }

    public static boolean hasUnsavedScores() {
        // True when at least one keypad entry differs from the snapshot.
        return !areOriginalScores();
    }

    public static void onNextButtonClick(EnterScoresFragment fragment, View view) {
        // Unchanged scores move on at once; otherwise the dialog asks before the entries are
        // dropped.
        if (areOriginalScores()) {
            fragment.goToNext();
        } else {
            fragment.showUnsavedScoresDialog("next");
        }
    }

    public static void onPrevClick(EnterScoresFragment fragment, View view) {
        if (areOriginalScores()) {
            fragment.goToPrev();
        } else {
            fragment.showUnsavedScoresDialog("prev");
        }
    }

    public static void onEnterScoresClick(EnterScoresFragment fragment, View view) {
        fragment.saveScores();
    }

    /** The hidden focus holder: clicked by the pager when page 0 settles, it refocuses the first empty score. */
    public static void onViewClicked(EnterScoresFragment fragment, View view) {
        fragment.focusOnFirstEmptyHole(0);
    }

    public static void handlePostedUpdate(EnterScoresFragment fragment) {
        // Runs 300 ms after setCurrentHole, by which time the fragment may have been removed.
        if (fragment.isAdded()) {
            fragment.focusOnFirstEmptyHole(0);
        }
    }

    /** Continue on a mobile page: the next loaded page, or back to the scores. */
    public static void onNextClicked(EnterScoresFragment fragment, View view) {
        // For example, with three pages of which only pages 0 and 1 have loaded, moving on from
        // page 1 makes the index 2, whose flag is false, so the rows return and the index resets
        // to -1.
        fragment.current_mobile_page++;
        if (fragment.current_mobile_page < fragment.number_of_pages && fragment.current_mobile_page < fragment.next_page_exist.length
                && fragment.next_page_exist[fragment.current_mobile_page]) {
            fragment.showMobilePageContent();
        } else {
            fragment.current_mobile_page = -1;
            fragment.showScoresContent();
        }
    }

    /** The loading dots stop after their first loop. */
    public static void startRedHotAnimation(GifDrawable gif, int loopNumber) {
        gif.stop();
    }

    /** Keypad touches stay on the keypad, so the score list under it does not take them. */
    public static class EnterScoresAdapter {
        public static boolean onKeyboardTouch(View view, MotionEvent motionEvent) {
            return true;
        }
    }

    // --- summary ---

    private void openSummary() {
        // Picks the tee type from which nines hold editable holes: card 0 with holes 1 to 9 only
        // gives front_9, holes in both nines give all_18, and no holes at all give front_9.
        int cardStart = mSelectedScorecard * 18;
        boolean hasFront = false;
        boolean hasBack = false;
        for (int hole : availableHoles) {
            // availableHoles is 1-based, so hole 9 of the card still counts as front and hole 10
            // as back.
            if (hole - cardStart <= 9) hasFront = true; else hasBack = true;
        }
        String teeType = hasFront && hasBack ? "all_18" : (hasBack ? "back_9" : "front_9");
        boolean isNineHole = !teeType.equals("all_18");

        // Cells: holes 1-9, out, holes 10-18, in, total; a nine-hole table has its nine holes and a total.
        List<Integer> cellHoles = new ArrayList<>();
        // In the cell list, -1 is out, -2 is in and -3 is total. For example, all_18 on card 0
        // gives holes 0 to 8, -1, holes 9 to 17, -2 and -3, 21 cells in all, while back_9 gives
        // holes 9 to 17 and then -3.
        int firstHole = teeType.equals("back_9") ? 9 : 0;
        int holesShown = isNineHole ? 9 : 18;
        for (int i = 0; i < holesShown; i++) {
            cellHoles.add(cardStart + firstHole + i);
            if (!isNineHole && i == 8) cellHoles.add(-1);
        }
        if (!isNineHole) cellHoles.add(-2);
        cellHoles.add(-3);

        List<String> labels = new ArrayList<>();
        List<String> pars = new ArrayList<>();
        List<String> distances = new ArrayList<>();
        List<String> handicaps = new ArrayList<>();
        // parSum and yardSum add up the current nine; each subtotal cell adds them into the totals
        // and resets them. For example, out 36 and in 35 give a total of 71, while a nine-hole
        // table's total is simply the running sum.
        int parSum = 0, parTotal = 0, yardSum = 0, yardTotal = 0;
        for (int hole : cellHoles) {
            if (hole >= 0) {
                int inCard = hole - cardStart;
                int par = inCard < mPars.length ? mPars[inCard] : DEFAULT_PAR;
                int yardage = inCard < mYardages.length ? mYardages[inCard] : 0;
                labels.add(holeLabel(hole));
                pars.add(String.valueOf(par));
                distances.add(String.valueOf(yardage));
                handicaps.add(String.valueOf(inCard < mHandicaps.length ? mHandicaps[inCard] : 0));
                parSum += par;
                yardSum += yardage;
            } else {
                labels.add(TranslationsStringsProvider.INSTANCE.getString(hole == -1 ? "out" : hole == -2 ? "in" : "total", myActivity));
                parTotal += hole == -3 ? 0 : parSum;
                yardTotal += hole == -3 ? 0 : yardSum;
                pars.add(String.valueOf(hole == -3 ? (isNineHole ? parSum : parTotal) : parSum));
                distances.add(String.valueOf(hole == -3 ? (isNineHole ? yardSum : yardTotal) : yardSum));
                handicaps.add("");
                if (hole != -3) {
                    parSum = 0;
                    yardSum = 0;
                }
            }
        }

        List<String> fixedColumn = new ArrayList<>(Arrays.asList(
                TranslationsStringsProvider.INSTANCE.getString("hole", myActivity),
                TranslationsStringsProvider.INSTANCE.getString("yardage", myActivity),
                TranslationsStringsProvider.INSTANCE.getString("par", myActivity),
                TranslationsStringsProvider.INSTANCE.getString("handicap", myActivity)));
        List<List<Integer>> scores = new ArrayList<>();
        List<List<String>> regimes = new ArrayList<>();
        List<List<Integer>> bullets = new ArrayList<>();
        for (GeniusModel.Player player : players) {
            fixedColumn.add(player.name);
            List<Integer> playerScores = new ArrayList<>();
            List<String> playerRegimes = new ArrayList<>();
            List<Integer> playerBullets = new ArrayList<>();
            for (int hole : cellHoles) {
                // Subtotal cells get a score of 0, the total regime and no bullets, which keeps
                // every player's lists aligned with the labels.
                if (hole < 0) {
                    playerScores.add(0);
                    playerRegimes.add("total");
                    playerBullets.add(0);
                    continue;
                }
                int slot = slotOf(hole);
                // A slot beyond the regime array is treated as x.
                String regime = player.scoring_regime_array.length > slot ? player.scoring_regime_array[slot] : "x";
                int score = player.scores.length > slot ? player.scores[slot] : -1;
                // The summary keeps 0 for a blank cell and -1 for an "x" cell.
                playerScores.add(regime.equals("x") ? -1 : (score == -1 ? 0 : score));
                playerRegimes.add(regime);
                int inCard = hole - cardStart;
                int dots = 0;
                try {
                    // A dot count may be fractional text and is truncated, so 1.5 gives 1; a
                    // missing array or entry leaves 0.
                    dots = (int) Double.parseDouble(player.dots_by_hole[inCard]);
                } catch (Exception ignore) {
                }
                playerBullets.add(dots);
            }
            scores.add(playerScores);
            regimes.add(playerRegimes);
            bullets.add(playerBullets);
        }

        EnterScoresSummaryTable table = new EnterScoresSummaryTable();
        table.setNineHole(isNineHole);
        table.setHoleLabels(labels);
        table.setPars(pars);
        table.setDistances(distances);
        table.setHandicaps(handicaps);
        table.setFixedColumn(fixedColumn);
        table.setScores(scores);
        table.setScoringRegimes(regimes);
        table.setHandicapBullets(bullets);
        ArrayList<EnterScoresSummaryTable> tables = new ArrayList<>();
        tables.add(table);

        // The summary offers its confirmation button when any of the three login sources enables
        // it, and each source is checked for null first.
        boolean showConfirmationButton = (LoginActivity.ggidResponse != null && LoginActivity.ggidResponse.show_summary_confirmation_button)
                || (LoginActivity.ggid != null && LoginActivity.ggid.getSummary_confirmation_button())
                || (LoginActivity.currentUser != null && LoginActivity.currentUser.getSummary_confirmation_button());

        // Passes the foursome, scorecard, round and zero-based current hole along with the built
        // table and the players.
        Intent intent = new Intent(myActivity, EnterScoresSummary.class);
        intent.putExtra("is_foursome_ggid", isFoursomeGgid);
        intent.putExtra("foursome_id", mFoursomeId);
        intent.putExtra("scorecard_number", mSelectedScorecard);
        intent.putExtra("last_hole", mComputedLastHole);
        intent.putExtra("ROUND_ID", mRoundId);
        intent.putExtra("CURRENT_HOLE", mCurrentHole);
        intent.putExtra("LEAGUE_NAME", EnterScoresPagerActivity.leagueName);
        intent.putExtra("LEAGUE_COLOR", leagueColor);
        intent.putExtra("SHOW_CONFIRMATION_BUTTON", showConfirmationButton);
        intent.putExtra("TABLES", tables);
        intent.putExtra("PLAYERS_LIST", new ArrayList<>(Arrays.asList(players)));
        intent.putExtra("TEE_TYPE", teeType);
        ((GeniusActivity) myActivity).startGeniusActivity(intent);
    }

    // --- mobile pages and banners ---

    private void showScoresContent() {
        mobilePageWebviewContent.setVisibility(View.GONE);
        editScorePageContent.setVisibility(View.VISIBLE);
        activeMobilePage = false;
        // Re-evaluates the keypad, which showMobilePageContent hid.
        updateKeyboardVisibility(this);
    }

    private void showMobilePageContent() {
        mobilePageWebviewContent.setVisibility(View.VISIBLE);
        editScorePageContent.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.GONE);
        // Even pages are loaded into the first web view and odd pages into the second.
        boolean even = current_mobile_page % 2 == 0;
        mobilePageWebview1.setVisibility(even ? View.VISIBLE : View.GONE);
        mobilePageWebview2.setVisibility(even ? View.GONE : View.VISIBLE);
        // The web view of the page before this one is free again, so it takes the following page.
        int following = current_mobile_page + 1;
        // For example, with four pages where 0 and 1 are preloaded, showing page 1 loads page 2
        // into the first web view, and showing page 2 loads page 3 into the second; page 0 loads
        // nothing, because page 1 is already loaded.
        if (current_mobile_page >= 1 && following < number_of_pages && following < next_page_exist.length) {
            loadMobilePage(following);
        }
        // With two or more pages a counter is added, for example 2 / 4 while the second of four
        // pages is shown.
        continueNextMobilePage.setText(TranslationsStringsProvider.INSTANCE.getString("continue_text", myActivity)
                + (number_of_pages >= 2 ? " " + (current_mobile_page + 1) + " / " + number_of_pages : ""));
        // The banner is hidden while a page covers the rows, and activeMobilePage keeps it hidden
        // if it finishes loading later.
        mobileBannerWebView.setVisibility(View.GONE);
        activeMobilePage = true;
    }

    private void prepareWebView(WebView webView, String url) {
        // The session cookie is set for the page's host before loading, so the web view requests
        // the page with the app's login session.
        CookieManager.getInstance().setCookie(Uri.parse(url).getHost(), GeniusApi.getRecentSessionCookie(myActivity));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport fits the page to the view's width; zoom is
        // turned off.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient());
    }

    /** Pages are keyed by the 1-based hole within the scorecard. */
    private void loadMobilePages() {
        // Counts and flags are reset first, so a hole without pages leaves Continue nothing to
        // show.
        number_of_pages = 0;
        Arrays.fill(next_page_exist, false);
        HashMap pages = FoursomeHandler.hole_pages_hash.get(mFoursomeId);
        if (pages == null) {
            return;
        }
        // For example, card 1 with hole index 20 looks up key 3; the key is boxed to an Integer,
        // so the map must use Integer keys.
        Object holePages = pages.get(mCurrentHole + 1 - (mSelectedScorecard * 18));
        // Anything other than a JSON array, including a missing entry, means the hole has no
        // pages.
        if (!(holePages instanceof JsonArray)) {
            return;
        }
        JsonArray names = (JsonArray) holePages;
        mobilePageNames = names;
        number_of_pages = names.size();
        // The two web views take pages in turn, so only the first two are loaded ahead.
        for (int i = 0; i < number_of_pages && i < next_page_exist.length && i < 2; i++) {
            loadMobilePage(i);
        }
    }

    private void loadMobilePage(final int page) {
        // page indexes mobilePageNames; even pages load into the first web view and odd pages into
        // the second.
        String url = GeniusApi.BASE_URL + "mobile_pages/" + mobilePageNames.get(page).getAsString();
        WebView webView = page % 2 == 0 ? mobilePageWebview1 : mobilePageWebview2;
        prepareWebView(webView, url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Marks the page ready for onNextClicked once it has finished loading; a page
                // still loading counts as absent.
                next_page_exist[page] = true;
            }
        });
        webView.loadUrl(url);
    }

    /** The banner of the hole is shown once it has loaded, unless a mobile page covers the scores. */
    private void loadMobileBanners() {
        // Reset first, so a hole without a banner shows none.
        mobileBannerWebView.setVisibility(View.GONE);
        loadingDotsGif.setVisibility(View.GONE);
        HashMap banners = FoursomeHandler.hole_mobile_banners_hash.get(mFoursomeId);
        if (banners == null) {
            return;
        }
        // Keyed the same way as the pages, by the 1-based hole within the scorecard.
        Object banner = banners.get(mCurrentHole + 1 - (mSelectedScorecard * 18));
        if (!(banner instanceof String) || ((String) banner).isEmpty()) {
            return;
        }
        mobileBannerRelativeLayout.setVisibility(View.VISIBLE);
        // The loading dots show until the banner's page has finished loading.
        loadingDotsGif.setVisibility(View.VISIBLE);
        try {
            final GifDrawable gif = new GifDrawable(getResources(), R.drawable.loading_dots);
            gif.addAnimationListener(loopNumber -> startRedHotAnimation(gif, loopNumber));
            loadingDotsGif.setImageDrawable(gif);
        } catch (Exception ignore) {
        }
        String url = GeniusApi.BASE_URL + "mobile_banners/" + banner;
        prepareWebView(mobileBannerWebView, url);
        mobileBannerWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only while the rows are shown does the finished banner replace the loading dots.
                if (!activeMobilePage) {
                    mobileBannerWebView.setVisibility(View.VISIBLE);
                    loadingDotsGif.setVisibility(View.GONE);
                }
            }
        });
        mobileBannerWebView.loadUrl(url);
    }
}
