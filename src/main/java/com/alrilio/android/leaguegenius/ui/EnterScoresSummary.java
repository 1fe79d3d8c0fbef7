/*
 * Shows a round's scorecard summary as one or more tables, each with hole, distance, par and
 * handicap rows plus one score row per player, and lets the user correct scores with an on-screen
 * keypad instead of the system keyboard. getData reads the round, players and table models from
 * the launching intent, and tableSetup builds the views. The cell views of every score row are
 * kept in editableTableScores, which the watchers, totals, legends, undo and save code all index
 * as [table][row][cell]. Each edit reruns recomputeTotals and recomputeLegends for its table and
 * may move focus to the next editable cell. Saving sends one comma-separated score string per
 * player to the server and to the local content provider; confirming first checks the user's
 * distance from the club when geofencing is on.
 */
package com.alrilio.android.leaguegenius.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.model.EnterScoresSummaryTable;
import com.alrilio.android.leaguegenius.model.LocationState;
import com.alrilio.android.leaguegenius.network.NetworkInstance;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsPopUp;
import com.alrilio.android.leaguegenius.utils.LoadingDialog;
import com.alrilio.android.leaguegenius.utils.LocationPermissionManager;
import com.alrilio.android.leaguegenius.viewmodel.GeolocationViewModel;

import app.util2.QueryStringBuilder;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import com.google.gson.JsonPrimitive;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.TextFieldChecks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnterScoresSummary extends com.alrilio.android.leaguegenius.ui.GeniusActivity {

    /**
     * Shared network singleton; its getServerAPI() gives the Retrofit service used by saveScores
     * and confirmScores.
     */
    private NetworkInstance serverAPI;

    /**
     * Sent with the round id on the confirm call, paired with each player id to pick the local
     * rows that updateLocalScores changes, and passed back to the enter-scores screen.
     */
    private String foursomeId;
    /**
     * This value, computedLastHole and currentHole are only carried: read from the intent, kept
     * across instance state and handed back by goToEnterScores.
     */
    private int selectedScorecard;
    private int computedLastHole;
    /**
     * Identifies the round on the confirm call and is formatted into the leaderboard URL by
     * goToLeaderboard.
     */
    private String roundId;
    private int currentHole;
    private String leagueName;
    /**
     * Colour int from the intent, applied to the save and undo buttons by setLeagueColor and
     * passed on to the dashboard.
     */
    private int leagueColor;
    /**
     * One model per displayed table; index i matches child i of llTables and entry i of
     * editableTableScores, which createTable fills in the same order.
     */
    private List<EnterScoresSummaryTable> tables;
    /**
     * Player i is taken to own score row i of every table: getScoreString(i) reads row i and
     * updateLocalScores pairs that string with players.get(i).playerId.
     */
    private List<GeniusModel.Player> players;
    /**
     * Outer index is the table, inner index the score row; each LinearLayout holds that row's
     * cells, whose R.id.et_hole_score EditText is the live copy of the score. Only score rows are
     * stored here, never the hole, distance, par or handicap rows.
     */
    private List<List<LinearLayout>> editableTableScores;
    /**
     * Per table row, the watchers created by addTextWatchers, looked up again by
     * removeTextWatchers in onDestroy.
     */
    private List<List<TextWatcher>> tableTextWatchers;
    /**
     * getScoreString handles "all_18", "front_9" and "back_9"; the value decides how many -1
     * placeholders pad each player's score string.
     */
    private String teeType;
    /**
     * When true the bottom button confirms final scores; otherwise it opens the leaderboard.
     */
    private boolean showConfirmationButton;
    /**
     * Holds the table views in table order; moveToNext and setFixedColumnWidth look tables up by
     * child index.
     */
    private LinearLayout llTables;
    /**
     * Portrait and landscape keypad containers; toggleOrientationLayout and onRestoreInstanceState
     * show one and hide the other, and dispatchTouchEvent treats touches inside either as keypad
     * touches.
     */
    private LinearLayout keyboardLayout;
    private LinearLayout keyboardLayoutLandscape;
    private ConstraintLayout layout;
    private ImageView ivRotate;
    private ImageView ivLegend;
    /**
     * Loaded in initViews and applied by initKeyboard and the row and column builders.
     */
    private Typeface proximaNovaFont;

    /**
     * Tag returned by getServiceClientTag and also the log tag of the network callbacks.
     */
    private final String SUMMARY_TAG = "SUMMARY_TAG";

    /**
     * Row types for createRow and getBackground. createFixedColumn passes its own row index to
     * getBackground, so fixed cell 0 gets the hole-row colour, cells 1 to 3 the gold of the info
     * rows and cells from 4 on the white default.
     */
    private final int HOLE_ROW = 0;
    private final int DISTANCE_ROW = 1;
    private final int PAR_ROW = 2;
    private final int HANDICAP_ROW = 3;
    private final int SCORE_ROW = 4;

    /**
     * Read from the intent, kept across instance state and handed back by goToEnterScores; nothing
     * else here reads it.
     */
    private boolean isFoursomeGgid = false;
    private Button viewLeaderboardButton;
    private Button btnUndoChanges;
    private Button btnSaveScores;
    private View summaryHeader;
    private View utilitiesHeader;

    /**
     * Activity-scoped view model whose user location LiveData is observed from initObservables and
     * read by getLocationState.
     */
    private GeolocationViewModel geolocationViewModel;

    /**
     * Stores the club latitude and longitude as strings, defaulting to "-1", plus the geofencing
     * flag; getData and getLocationState both parse the coordinates from it.
     */
    private SharedPreferences geolocationPrefs;
    /**
     * Built once in getData and used as the destination handed to the outside-area alert;
     * getLocationState builds its own club location from the preferences.
     */
    private Location clubLocation;
    /**
     * Compared with Location.distanceTo, which returns metres; only a distance strictly greater
     * than this is outside the area.
     */
    private final double maxDistanceInMeters = 3220; // 2 miles
    /**
     * Location updates and the location check run only when this flag and comesFromUk are both
     * true.
     */
    private boolean isGeofencingActive;
    private boolean comesFromUk;
    /**
     * Picks the keypad set and header heights; flipped by toggleOrientationLayout and kept across
     * instance state.
     */
    private boolean isLandscape = false;
    /**
     * True only while undoChanges rewrites cells, so the watchers it triggers do not move focus.
     */
    private boolean undoChangesActive = false;

    //Keeps track if and how the user touched the screen
    private Point startPoint;
    private Point endPoint;
    private long startClickTime = 0;

    //Dialogs
    private ProgressDialog progressDialog;
    /**
     * Started in onResume when location updates begin and dismissed by onLocationUpdated.
     */
    private LoadingDialog loadingDialog;

    /**
     * Last text the keypad handler read or wrote; only handleKeyboardButton uses it.
     */
    private String value = "";

    /**
     * Returns SUMMARY_TAG as this screen's tag for the base activity.
     */
    @Override
    public String getServiceClientTag() {
        return SUMMARY_TAG;
    }

    /**
     * Setup order matters: getData creates the lists and view model that initObservables and
     * tableSetup use, initViews loads the font that initKeyboard and the row builders apply,
     * initKeyboard binds the buttons that setLeagueColor colours, and watchers are attached only
     * after tableSetup so filling the cells does not fire them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);

        // Keeps the system soft keyboard down; score cells also turn off soft input when they gain
        // focus, so the keypad in the layout is the only input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        getSupportActionBar().hide();

        // Any exception from hiding the platform action bar, for example when there is none, is
        // swallowed.
        try {
            getActionBar().hide();
        } catch (Exception e) {

        }

        setStatusBar(R.color.colorWhite, true);

        getData();
        initObservables();
        initViews();
        initKeyboard(1);
        setLeagueColor();
        tableSetup();

        // Table i and its rows in editableTableScores share an index, so each watcher is bound to
        // the table it belongs to.
        for (int i = 0; i < tables.size(); i++) {
            EnterScoresSummaryTable table = tables.get(i);
            List<LinearLayout> rows = editableTableScores.get(i);
            addTextWatchers(rows, table.getScoringRegimes(), tableTextWatchers, i);
        }
    }

    /**
     * Resets the header info icon, which handleLegendClick set to its active image before opening
     * the legend popup.
     */
    @Override
    public void onResume() {
        super.onResume();
        ivLegend.setImageResource(R.drawable.ic_info);

        // Updates start only with location permission and both geofencing flags set; the loading
        // dialog stays up until onLocationUpdated dismisses it.
        if (LocationPermissionManager.isAllowed(this) && comesFromUk && isGeofencingActive) {
            loadingDialog.startLoadingDialog();
            geolocationViewModel.startUserLocationUpdates();
        }
    }

    /**
     * Detaches the score watchers from every table's cells, using the same table and row indexing
     * as onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        for (int i = 0; i < tables.size(); i++) {
            EnterScoresSummaryTable table = tables.get(i);
            List<LinearLayout> rows = editableTableScores.get(i);
            removeTextWatchers(rows, table.getScoringRegimes(), tableTextWatchers);
        }
    }

    /**
     * Rebuilds the screen from the bundle written by onSaveInstanceState: the table views and
     * models are cleared, every field is reloaded, labels are re-translated, header and keypad are
     * set for the saved orientation, and the tables are rebuilt before views and watchers are
     * recreated.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        llTables.removeAllViews();
        tables.clear();
        editableTableScores.clear();

        //Restore orientation

        int totalHoles = savedInstanceState.getInt("number_of_holes");
        boolean isNineHole = savedInstanceState.getBoolean("is_nine_hole");
        isLandscape = savedInstanceState.getBoolean("is_landscape");

        //SCORES
        List<String> holeLabels = (List<String>) savedInstanceState.getSerializable("table_hole_labels");
        List<String> pars = (List<String>) savedInstanceState.getSerializable("table_pars");
        List<String> distances = (List<String>) savedInstanceState.getSerializable("table_distances");
        List<String> handicaps = (List<String>) savedInstanceState.getSerializable("table_handicaps");
        List<String> fixedColumn = (List<String>) savedInstanceState.getSerializable("table_fixed_column");
        List<List<String>> scoringRegimes = (List<List<String>>) savedInstanceState.getSerializable("table_scoring_regimes");
        List<List<Integer>> handicapBullets = (List<List<Integer>>) savedInstanceState.getSerializable("table_handicap_bullets");

        serverAPI = NetworkInstance.getNetworkInstance();

        isFoursomeGgid = savedInstanceState.getBoolean("is_foursome_ggid");
        foursomeId = savedInstanceState.getString("foursome_id");
        selectedScorecard = savedInstanceState.getInt("selected_scorecard");
        computedLastHole = savedInstanceState.getInt("computed_last_hole");
        roundId = savedInstanceState.getString("round_id");
        currentHole = savedInstanceState.getInt("current_hole");
        leagueName = savedInstanceState.getString("league_name");
        leagueColor = savedInstanceState.getInt("league_color");
        showConfirmationButton = savedInstanceState.getBoolean("show_confirmation_button");
        teeType = savedInstanceState.getString("tee_type");
        players = (List<GeniusModel.Player>) savedInstanceState.getSerializable("players");

        // Saved hole labels are in the language active when they were saved. In and out labels
        // from another language are swapped for the current translation, because getScoreString
        // skips columns by comparing labels with the current "in", "out" and "total" strings; with
        // language "en", a saved "Aller" becomes the current translation of "out".
        for (int i = 0; i < holeLabels.size(); i++) {
            if (getLanguage().equals("en")) {
                switch (holeLabels.get(i)) {
                    case "Retour":
                        holeLabels.set(i, TranslationsStringsProvider.INSTANCE.getString("in", this));
                        break;
                    case "Aller":
                        holeLabels.set(i, TranslationsStringsProvider.INSTANCE.getString("out", this));
                        break;
                }
            } else if (getLanguage().equals("fr")) {
                switch (holeLabels.get(i)) {
                    case "In":
                        holeLabels.set(i, TranslationsStringsProvider.INSTANCE.getString("in", this));
                        break;
                    case "Out":
                        holeLabels.set(i, TranslationsStringsProvider.INSTANCE.getString("out", this));
                        break;
                }
            } else if (getLanguage().equals("it")) {
                switch (holeLabels.get(i)) {
                    case "Fuori":
                        holeLabels.set(i, TranslationsStringsProvider.INSTANCE.getString("out", this));
                        break;
                    case "Dentro":
                        holeLabels.set(i, TranslationsStringsProvider.INSTANCE.getString("in", this));
                        break;
                }
            } else if (getLanguage().equals("nl")) {
                switch (holeLabels.get(i)) {
                    case "Uit":
                        holeLabels.set(i, TranslationsStringsProvider.INSTANCE.getString("out", this));
                        break;
                    case "In":
                        holeLabels.set(i, TranslationsStringsProvider.INSTANCE.getString("in", this));
                        break;
                }
            }
        }

        // Entries 1 to 3 are the distance, par and handicap headers and are re-translated; entry 0
        // and the player entries from 4 on keep their saved text.
        fixedColumn.set(1, TranslationsStringsProvider.INSTANCE.getString("yardage", this));
        fixedColumn.set(2, TranslationsStringsProvider.INSTANCE.getString("par", this));
        fixedColumn.set(3, TranslationsStringsProvider.INSTANCE.getString("handicap", this));

        //Orientation setup

        if (isLandscape) {
            // The saved orientation picks keypad buttons, header heights, rotate icon and visible
            // keypad, the same settings toggleOrientationLayout applies.
            initKeyboard(2);
            landscapeHeaderConfiguration();
            ivRotate.setImageDrawable(getDrawable(R.drawable.refresh_icon_2));
            keyboardLayout.setVisibility(View.GONE);
            keyboardLayoutLandscape.setVisibility(View.VISIBLE);
        } else {
            initKeyboard(1);
            portraitHeaderConfiguration();
            ivRotate.setImageDrawable(getDrawable(R.drawable.refresh_icon));
            keyboardLayout.setVisibility(View.VISIBLE);
            keyboardLayoutLandscape.setVisibility(View.GONE);
        }

        // "number_of_holes" holds tables.size(), so this loop rebuilds that many tables. Every
        // rebuilt table shares table 0's labels, pars, distances, handicaps, fixed column, regimes
        // and bullets; only the scores under "table_scores" + i differ between them.
        for (int i = 0; i < totalHoles; i++) {
            List<List<Integer>> scores = (List<List<Integer>>) savedInstanceState.getSerializable("table_scores" + i);
            EnterScoresSummaryTable table = new EnterScoresSummaryTable();
            table.setPars(pars);
            table.setNineHole(isNineHole);
            table.setHoleLabels(holeLabels);
            table.setDistances(distances);
            table.setHandicaps(handicaps);
            table.setFixedColumn(fixedColumn);
            table.setScoringRegimes(scoringRegimes);
            table.setScores(scores);
            table.setHandicapBullets(handicapBullets);

            tables.add(table);
        }

        // Views are re-bound before tableSetup, which appends the rebuilt tables to the cleared
        // llTables and fills editableTableScores again.
        initViews();
        setLeagueColor();
        tableSetup();


        for (int i = 0; i < tables.size(); i++) {
            EnterScoresSummaryTable table = tables.get(i);
            List<LinearLayout> rows = editableTableScores.get(i);
            addTextWatchers(rows, table.getScoringRegimes(), tableTextWatchers, i);
        }
    }

    /**
     * Writes the layout data of table 0 only, so at least one table must exist, plus each table's
     * scores read back from the cells through getUpdatedScores, so edits not yet saved survive
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("number_of_holes", tables.size());
        savedInstanceState.putBoolean("is_nine_hole", tables.get(0).isNineHole());
        savedInstanceState.putBoolean("is_landscape", isLandscape);

        //SCORES
        savedInstanceState.putSerializable("table_pars", (Serializable) tables.get(0).getPars());
        savedInstanceState.putSerializable("table_hole_labels", (Serializable) tables.get(0).getHoleLabels());
        savedInstanceState.putSerializable("table_distances", (Serializable) tables.get(0).getDistances());
        savedInstanceState.putSerializable("table_handicaps", (Serializable) tables.get(0).getHandicaps());
        savedInstanceState.putSerializable("table_fixed_column", (Serializable) tables.get(0).getFixedColumn());
        savedInstanceState.putSerializable("table_handicap_bullets", (Serializable) tables.get(0).getHandicapBullets());
        savedInstanceState.putSerializable("table_scoring_regimes", (Serializable) tables.get(0).getScoringRegimes());

        for (int i = 0; i < tables.size(); i++) {
            savedInstanceState.putSerializable("table_scores" + i, (Serializable) getUpdatedScores(i));
        }

        savedInstanceState.putBoolean("is_foursome_ggid", isFoursomeGgid);
        savedInstanceState.putString("foursome_id", foursomeId);
        savedInstanceState.putInt("selected_scorecard", selectedScorecard);
        savedInstanceState.putInt("computed_last_hole", computedLastHole);
        savedInstanceState.putString("round_id", roundId);
        savedInstanceState.putInt("current_hole", currentHole);
        savedInstanceState.putString("league_name", leagueName);
        savedInstanceState.putInt("league_color", leagueColor);
        savedInstanceState.putBoolean("show_confirmation_button", showConfirmationButton);
        savedInstanceState.putString("tee_type", teeType);
        savedInstanceState.putSerializable("players", (Serializable) players);
    }

    /**
     * Reads the launch intent and preferences into fields and creates the collections the table
     * builders append to; it has to run before every other setup step in onCreate.
     */
    private void getData() {
        editableTableScores = new ArrayList<>();
        tableTextWatchers = new ArrayList<>();

        loadingDialog = new LoadingDialog(this, TranslationsStringsProvider.INSTANCE.getString("cancel", this));

        geolocationViewModel = new ViewModelProvider(this).get(GeolocationViewModel.class);

        serverAPI = NetworkInstance.getNetworkInstance();

        isFoursomeGgid = getIntent().getBooleanExtra("is_foursome_ggid", false);
        foursomeId = getIntent().getStringExtra("foursome_id");
        selectedScorecard = getIntent().getIntExtra("scorecard_number", 0);
        computedLastHole = getIntent().getIntExtra("last_hole", 0);
        roundId = getIntent().getStringExtra("ROUND_ID");
        currentHole = getIntent().getIntExtra("CURRENT_HOLE", 0);
        leagueName = getIntent().getStringExtra("LEAGUE_NAME");
        leagueColor = getIntent().getIntExtra("LEAGUE_COLOR", 0);
        showConfirmationButton = getIntent().getBooleanExtra("SHOW_CONFIRMATION_BUTTON", false);
        // Unchecked casts of serializable extras; tables and players must be present, since
        // onCreate and the score string code iterate them without null checks.
        tables = (List<EnterScoresSummaryTable>) getIntent().getSerializableExtra("TABLES");
        players = (List<GeniusModel.Player>) getIntent().getSerializableExtra("PLAYERS_LIST");
        teeType = getIntent().getStringExtra("TEE_TYPE");

        geolocationPrefs = getSharedPreferences("geolocation_prefs", MODE_PRIVATE);

        // With no stored value the "-1" default gives latitude and longitude -1;
        // Double.parseDouble throws if the stored text is not a number.
        clubLocation = new Location("");
        clubLocation.setLatitude(Double.parseDouble(geolocationPrefs.getString("latitude", "-1")));
        clubLocation.setLongitude(Double.parseDouble(geolocationPrefs.getString("longitude", "-1")));
        isGeofencingActive = geolocationPrefs.getBoolean("is_geofencing_active", false);

        // Read from a separate preferences file from the geofencing values.
        comesFromUk = getSharedPreferences("enter_scores_prefs", MODE_PRIVATE)
                .getBoolean("comes_from_uk", false);
    }


    /**
     * Creates table views and adds them to the llTables
     */
    private void tableSetup() {
        for (EnterScoresSummaryTable table : tables) {
            llTables.addView(createTable(table));
        }

        // Totals and legends run only after every table is built, because both read the score rows
        // that createTable registers; totals go first because the yellow check in recomputeLegends
        // also reads the total cells.
        for (int i = 0; i < tables.size(); i++) {
            recomputeTotals(i);
            recomputeLegends(i);
        }
    }


    /**
     * Instantiates the table view and sets up its rows
     *
     * @param table model representing a table
     * @return the table's view
     */
    private View createTable(EnterScoresSummaryTable table) {
        // Inflating with attachToRoot false returns the table root without adding it; tableSetup
        // adds it to llTables.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View tableView = inflater.inflate(R.layout.scorecard_summary_table, llTables ,false); //Inflate table empty
        List<LinearLayout> rows = new ArrayList<>();

        // Get references to the 3 separate regions of our table
        LinearLayout scoresArea = tableView.findViewById(R.id.ll_table);
        LinearLayout fixedColumnArea = tableView.findViewById(R.id.ll_fixed_column);
        HorizontalScrollView horizontalScrollView = tableView.findViewById(R.id.horizontal_scroll_view);

        horizontalScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Add rows to the fixed column and the scores area
        fixedColumnArea.addView(createFixedColumn(table.getFixedColumn()));
        // Both areas stack rows in the same order so the headers line up: hole, distance, white
        // line, par, white line, handicap, gray line, then score rows with medium-gray lines only
        // between them. createFixedColumn inserts its lines at the same points.
        scoresArea.addView(createRow(table.getHoleLabels(), HOLE_ROW, table.isNineHole()));
        scoresArea.addView(createRow(table.getDistances(), DISTANCE_ROW, table.isNineHole()));
        scoresArea.addView(getDelimiterLine(R.color.colorWhite, 2));
        scoresArea.addView(createRow(table.getPars(), PAR_ROW, table.isNineHole()));
        scoresArea.addView(getDelimiterLine(R.color.colorWhite, 2));
        scoresArea.addView(createRow(table.getHandicaps(), HANDICAP_ROW, table.isNineHole()));
        scoresArea.addView(getDelimiterLine(R.color.colorGray, 2));

        // Scores are integer codes; they become strings here, and createRow maps each code to its
        // display text through getStringFromScoreValue.
        for (int i = 0; i < table.getScores().size(); i++) {

            List<Integer> scores = table.getScores().get(i);
            List<String> scoringRegimes = table.getScoringRegimes().get(i);
            List<String> formattedScores = new ArrayList<>();

            for (Integer score : scores) {
                formattedScores.add(String.valueOf(score));
            }

            LinearLayout newRow = createRow(formattedScores, SCORE_ROW, table.isNineHole());
            // Bullets are drawn before applyRegimes, so an "x" or "empty" regime can clear a
            // cell's bullet text afterwards.
            addHandicapBullets(newRow, table.getHandicapBullets().get(i));

            applyRegimes(newRow, scoringRegimes);

            scoresArea.addView(newRow);
            rows.add(newRow);

            if (i != table.getScores().size()-1)
                scoresArea.addView(getDelimiterLine(R.color.colorMediumGray, 2));
        }

        // Only score rows are registered, at the next table index, which is why tables must be
        // built in the order of the tables list.
        editableTableScores.add(rows);

        return tableView;
    }

    /**
     * Each cell gets a FocusChangeRouter holding this activity and the cell; onCellFocusChange is
     * the static entry that reaches changeCellFocus.
     */
    private View.OnFocusChangeListener getFocusChangeListener(View cell) {
        return new FocusChangeRouter(this, 0, cell);
    }

    public static void onCellFocusChange(EnterScoresSummary summary, View cell, View v1, boolean hasFocus) {
        summary.changeCellFocus(cell, v1, hasFocus);
    }

    /**
     * On focus gain: moves the tables holder through showKeyboard, hides the bottom button, keeps
     * the system keyboard from opening on focus and puts the cursor after the existing text. A tap
     * outside the keypad or the save key undoes the first two.
     */
    private void changeCellFocus(View cell, View v1, boolean hasFocus) {
        if (hasFocus) {
            showKeyboard();
            viewLeaderboardButton.setVisibility(View.GONE);
            ((EditText) cell.findViewById(R.id.et_hole_score)).setShowSoftInputOnFocus(false);
            ((EditText) cell.findViewById(R.id.et_hole_score)).setSelection(((EditText) cell.findViewById(R.id.et_hole_score)).getText().length());
        } else if (hasFocus) {
            showKeyboard();
            viewLeaderboardButton.setVisibility(View.GONE);
            GradientDrawable cellBackground = new GradientDrawable();
            cellBackground.setShape(GradientDrawable.RECTANGLE);
            cellBackground.setColor(Color.WHITE);
            cellBackground.setStroke(4, getColor(R.color.colorPrimary));
            cell.setBackground(cellBackground);
        }
    }

    /**
     * Both header heights are set as a share of the parent, 8% in portrait and 12% in landscape,
     * through a cloned ConstraintSet.
     */
    private void portraitHeaderConfiguration() {
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);
        set.getConstraint(summaryHeader.getId()).layout.heightPercent = 0.08f;
        set.getConstraint(utilitiesHeader.getId()).layout.heightPercent = 0.08f;
        set.applyTo(layout);
    }

    private void landscapeHeaderConfiguration() {
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);
        set.getConstraint(summaryHeader.getId()).layout.heightPercent = 0.12f;
        set.getConstraint(utilitiesHeader.getId()).layout.heightPercent = 0.12f;
        set.applyTo(layout);
    }

    /**
     * Draws each cell's handicap marker from the row's stroke counts, one count per cell, so
     * bullets needs at least as many entries as the row has cells. A count of 2 gives two bold
     * dots, a count of -1 gives one "+" in 10sp text, and 0 takes the else branch and leaves the
     * text empty at 10sp.
     */
    private void addHandicapBullets(LinearLayout row, List<Integer> bullets) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View cell = row.getChildAt(i);
            TextView tvHandicapBullet = cell.findViewById(R.id.tv_handicap_bullet);
            StringBuilder bullet = new StringBuilder();

            if (bullets.get(i) > 0) {
                tvHandicapBullet.setTypeface(proximaNovaFont, Typeface.BOLD);
                for (int j = 0; j < bullets.get(i); j++) {
                    bullet.append("\u2022");
                }
            } else {
                tvHandicapBullet.setTextSize(10);
                for (int j = 0; j < -bullets.get(i); j++) {
                    bullet.append("+");
                }
            }

            tvHandicapBullet.setText(bullet);
        }
    }

    private void applyRegimes(LinearLayout row, List<String> regimes) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View cell = row.getChildAt(i);
            EditText et_scoreTableCell = cell.findViewById(R.id.et_hole_score);
            ImageView ivLegend = cell.findViewById(R.id.iv_legend);
            TextView tvHandicapBullet = cell.findViewById(R.id.tv_handicap_bullet);
            TextView tvHandicapIcon = cell.findViewById(R.id.tv_handicap_icon);
            String state = getCellState(i, regimes);

            // Cell 9, and cells 19 and 20 of an eighteen-hole row, are total columns and never
            // show the handicap icon.
            if (i == 9 || i > 18) {
                tvHandicapIcon.setVisibility(View.INVISIBLE);
            }

            // Other states leave the cell as createRow drew it. "x" clears text and bullet and
            // shows a 15dp cancel icon centred in the cell; "empty" clears text, bullet and result
            // icon.
            switch (state) {
                case "x":
                    et_scoreTableCell.setText("");
                    tvHandicapBullet.setText("");
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(convertDpToPixel(15), convertDpToPixel(15));
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    tvHandicapIcon.setVisibility(View.INVISIBLE);
                    ivLegend.setLayoutParams(layoutParams);
                    ivLegend.setImageDrawable(getDrawable(R.drawable.ic_cancel));
                    break;
                case "empty":
                    et_scoreTableCell.setText("");
                    tvHandicapBullet.setText("");
                    ivLegend.setImageDrawable(null);
                    break;
            }
        }
    }

    /**
     * Hole columns return their own regime. Total columns 9, 19 and 20 are "visible" when any
     * front hole (0 to 8) or back hole (10 to 18) is not "x", otherwise "x". A nine-hole row has
     * ten regimes, so when all nine front holes are "x" the back loop reads index 10, throws, and
     * the catch returns "x".
     */
    private String getCellState(int pos, List<String> regimes) {
        if (pos == 9 || pos == 19 || pos == 20) {

            for (int i = 0; i < 9; i++) {
                if (!regimes.get(i).equals("x")) {
                    return "visible";
                }
            }

            try {
                for (int i = 10; i < 19; i++) {
                    if (!regimes.get(i).equals("x")) {
                        return "visible";
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                return "x";
            }

            return "x";
        }

        return regimes.get(pos);
    }

    /**
     * Creates a horizontal row
     *
     * @param rowData list of String to display in each cell of the row
     * @param rowType index of the row to determine background (01234)
     * @return a horizontal row with all the needed cells
     */
    private LinearLayout createRow(List<String> rowData, int rowType, boolean isNineHole) {
        // Nine-hole rows have 10 cells (nine holes and a total); eighteen-hole rows have 21 (out
        // holes, out total, in holes, in total, grand total). rowData needs at least that many
        // entries or get(i) throws.
        int cellNumber = isNineHole ? 10 : 21;

        LayoutInflater inflater = getLayoutInflater();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout rowView = new LinearLayout(this);

        rowView.setLayoutParams(layoutParams);
        rowView.setOrientation(LinearLayout.HORIZONTAL);

        for (int i = 0; i < cellNumber; i++) { //Add a cell for each data field
            final String cellText = rowData.get(i);
            View cell = inflater.inflate(R.layout.table_cell, rowView, false);
            // Every cell is 45 by 35 dp, the same 35 dp height the fixed column cells use, so rows
            // line up across both areas.
            cell.setLayoutParams(new RelativeLayout.LayoutParams(convertDpToPixel(45), convertDpToPixel(35)));
            EditText et_scoreTableCell = cell.findViewById(R.id.et_hole_score);
            LinearLayout rl_cell = cell.findViewById(R.id.rl_background_container);

            et_scoreTableCell.setTypeface(proximaNovaFont);
            // All row types pass through getStringFromScoreValue, so any cell whose text is 0, -1
            // or -3 shows empty, not only in score rows.
            et_scoreTableCell.setText(getStringFromScoreValue(cellText));
            et_scoreTableCell.setGravity(Gravity.CENTER);

            // Focuses the cell and puts the cursor at the end of its text on touch
            et_scoreTableCell.setOnTouchListener((v, motionEvent) -> onCellTouch(et_scoreTableCell, v, motionEvent));

            switch (rowType) {
                case HOLE_ROW:
                    et_scoreTableCell.setTextColor(getColor(R.color.colorWhite));
                    et_scoreTableCell.setTypeface(proximaNovaFont, Typeface.BOLD);
                    break;
                case SCORE_ROW:
                    et_scoreTableCell.setTypeface(proximaNovaFont, Typeface.BOLD);
                    break;
            }

            // Info rows can never be edited and hide their background container; score rows stay
            // enabled here, and addTextWatchers later disables cells whose regime lacks
            // "editable".
            if (rowType != SCORE_ROW) {
                et_scoreTableCell.setEnabled(false);
                rl_cell.setVisibility(View.GONE);
            }

            cell.setBackground(getBackground(rowType));
            rowView.addView(cell);
        }

        return rowView;
    }

    /**
     * Resolves the background colour based on the row type
     *
     * @param componentType index of the component
     * @return the background colour for this component (row, cell)
     */
    private GradientDrawable getBackground(int componentType) {
        // A new drawable on each call, so recolouring one cell's background never affects another
        // cell.
        GradientDrawable shape = new GradientDrawable();
        switch (componentType) { // Get background colour based on the row
            case HOLE_ROW:
                shape.setColor(getColor(R.color.colorPrimary));
                break;
            case DISTANCE_ROW:
            case PAR_ROW:
            case HANDICAP_ROW:
                shape.setColor(getColor(R.color.colorGoldAlpha));
                break;
            case SCORE_ROW:
            default:
                shape.setColor(getColor(R.color.colorWhite));
                break;
        }
        return shape;
    }

    /**
     * Creates the fixed column (to the left) on the table view
     *
     * @param fixedColumnData list of String to display as row headers
     * @return the column view
     */
    private LinearLayout createFixedColumn(List<String> fixedColumnData) {
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout columnView = new LinearLayout(this);

        columnView.setLayoutParams(layoutParams);
        columnView.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < fixedColumnData.size(); i++) { //Add the rows
            final String cellText = fixedColumnData.get(i);
            View cell = inflater.inflate(R.layout.table_fixed_cell, columnView, false);
            LinearLayout llCellContainer = cell.findViewById(R.id.rl_cell_container);

            // Cells 1 to 3 (distance, par, handicap) get a white right border and player cells
            // from 4 on a medium-gray one; the hole header at 0 gets none.
            if (i >= 1 && i <= 3) {
                llCellContainer.addView(getRightBorder(R.color.colorWhite));
            } else if (i >= 4){
                llCellContainer.addView(getRightBorder(R.color.colorMediumGray));
            }

            cell.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, convertDpToPixel(35)));
            // Text margins are raw pixels, 25 on the left and 5 on the right; setFixedColumnWidth
            // later subtracts these 30 pixels from the widest cell width.
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, convertDpToPixel(35));
            layoutParams.setMargins(25,0, 5, 0);

            EditText et_scoreTableCell = cell.findViewById(R.id.et_hole_score);
            et_scoreTableCell.setLayoutParams(layoutParams);
            et_scoreTableCell.setTypeface(proximaNovaFont);
            et_scoreTableCell.setText(cellText);
            et_scoreTableCell.setEnabled(false); //Disable edit
            cell.setBackground(getBackground(i));

            // These lines match createTable: a gray line before the first player, white lines
            // after distance and par, and medium-gray lines between players but not after the
            // last.
            if (i == 4) {
                columnView.addView(getDelimiterLine(R.color.colorGray, 2));
            }

            columnView.addView(cell);

            if (i >= 1 && i <= 2) {
                columnView.addView(getDelimiterLine(R.color.colorWhite, 2));
            } else if (i >= 4 && i != fixedColumnData.size() - 1){
                columnView.addView(getDelimiterLine(R.color.colorMediumGray, 2));
            }
        }

        return columnView;
    }

    /**
     * A 2-pixel-wide, full-height strip; setBackgroundResource takes the colour resource id.
     */
    private View getRightBorder(int color) {
        View border = new View(this);
        border.setLayoutParams(new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT));
        border.setBackgroundResource(color);

        return border;
    }

    /**
     * A full-width separator whose height is in pixels, not dp, coloured from a colour resource.
     */
    private LinearLayout getDelimiterLine(int color, int height) {
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        LinearLayout delimiter = new LinearLayout(this);
        delimiter.setLayoutParams(params1);
        delimiter.setBackgroundColor(getColor(color));

        return delimiter;
    }

    /**
     * Scales by densityDpi / 160 from the system display metrics and rounds; at 420 dpi, 45 dp is
     * 45 × 2.625 = 118.125, so 118 pixels.
     */
    private int convertDpToPixel(float dp){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return Math.round(px);
    }

    /**
     * Binds the keypad for orientation 1 (portrait ids) or any other value (landscape ids), and
     * rebinds btnUndoChanges and btnSaveScores to that layout's buttons, so setLeagueColor must
     * run after every call. Each key's listener carries the string given to
     * getKeyboardButtonListener, which handleKeyboardButton switches on.
     */
    private void initKeyboard(int orientation) {
        Button digit0;
        Button digit1;
        Button digit2;
        Button digit3;
        Button digit4;
        Button digit5;
        Button digit6;
        Button digit7;
        Button digit8;
        Button digit9;
        Button x;
        keyboardLayout = findViewById(R.id.layout_keyboard);
        keyboardLayoutLandscape = findViewById(R.id.layout_keyboard_landscape);
        if (orientation == 1) {
            digit0 = findViewById(R.id.button_portrait_0);
            digit1 = findViewById(R.id.button_portrait_1);
            digit2 = findViewById(R.id.button_portrait_2);
            digit3 = findViewById(R.id.button_portrait_3);
            digit4 = findViewById(R.id.button_portrait_4);
            digit5 = findViewById(R.id.button_portrait_5);
            digit6 = findViewById(R.id.button_portrait_6);
            digit7 = findViewById(R.id.button_portrait_7);
            digit8 = findViewById(R.id.button_portrait_8);
            Button cancel = findViewById(R.id.button_portrait_cancel);
            digit9 = findViewById(R.id.button_portrait_9);
            x = findViewById(R.id.button_portrait_x);
            btnUndoChanges = findViewById(R.id.tv_cancel_button_portrait);
            btnSaveScores = findViewById(R.id.cvSaveScoresPortrait);
            cancel.setTypeface(proximaNovaFont);
            cancel.setOnClickListener(getKeyboardButtonListener("C"));
        } else {
            digit0 = findViewById(R.id.button_landscape_0);
            digit1 = findViewById(R.id.button_landscape_1);
            digit2 = findViewById(R.id.button_landscape_2);
            digit3 = findViewById(R.id.button_landscape_3);
            digit4 = findViewById(R.id.button_landscape_4);
            digit5 = findViewById(R.id.button_landscape_5);
            digit6 = findViewById(R.id.button_landscape_6);
            digit7 = findViewById(R.id.button_landscape_7);
            digit8 = findViewById(R.id.button_landscape_8);
            digit9 = findViewById(R.id.button_landscape_9);
            x = findViewById(R.id.button_landscape_x);
            btnUndoChanges = findViewById(R.id.tvCancelButtonLandscape);
            btnSaveScores = findViewById(R.id.cvSaveScoresLandscape);
            findViewById(R.id.button_landscape_cancel).setOnClickListener(getKeyboardButtonListener("C"));
        }

        // The portrait save button gets a primary-colour background here, which setLeagueColor
        // then replaces with the league colour.
        if (orientation == 1) {
            btnSaveScores.setBackgroundColor(getColor(R.color.colorPrimary));
        }

        digit0.setTypeface(proximaNovaFont);
        digit1.setTypeface(proximaNovaFont);
        digit2.setTypeface(proximaNovaFont);
        digit3.setTypeface(proximaNovaFont);
        digit4.setTypeface(proximaNovaFont);
        digit5.setTypeface(proximaNovaFont);
        digit6.setTypeface(proximaNovaFont);
        digit7.setTypeface(proximaNovaFont);
        digit8.setTypeface(proximaNovaFont);
        x.setTypeface(proximaNovaFont);
        digit9.setTypeface(proximaNovaFont);
        btnUndoChanges.setTypeface(proximaNovaFont);
        btnSaveScores.setTypeface(proximaNovaFont);

        btnUndoChanges.setText(TranslationsStringsProvider.INSTANCE.getString("cancel", this));
        x.setText(TranslationsStringsProvider.INSTANCE.getString("x_text", this));

        digit0.setOnClickListener(getKeyboardButtonListener("1"));
        digit1.setOnClickListener(getKeyboardButtonListener("2"));
        digit2.setOnClickListener(getKeyboardButtonListener("3"));
        digit3.setOnClickListener(getKeyboardButtonListener("4"));
        digit4.setOnClickListener(getKeyboardButtonListener("5"));
        digit5.setOnClickListener(getKeyboardButtonListener("6"));
        digit6.setOnClickListener(getKeyboardButtonListener("7"));
        digit7.setOnClickListener(getKeyboardButtonListener("8"));
        digit8.setOnClickListener(getKeyboardButtonListener("9"));
        digit9.setOnClickListener(getKeyboardButtonListener("0"));
        x.setOnClickListener(getKeyboardButtonListener("X"));
        btnUndoChanges.setOnClickListener(getKeyboardButtonListener("undo_changes"));
        btnSaveScores.setOnClickListener(getKeyboardButtonListener("save_scores"));
    }

    /**
     * Observes with this activity as lifecycle owner, so LiveData removes the observer when the
     * activity is destroyed.
     */
    private void initObservables() {
        geolocationViewModel.getUserLocation().observe(this, new LiveDataObserver(this, 0));
    }

    /**
     * Picks the result icon from the net score, score - par - strokes. Score 3 on a par 4 with no
     * strokes gives -1, a birdie; score 7 on a par 4 with one stroke gives 2, which like any value
     * of 2 or more is a double bogey; -2 or less is an eagle, +1 a bogey, and 0 or a score of -1
     * gives no icon.
     */
    private Drawable getLegendDrawable(int playerScore, int holePar, int handicapStrokesAmount) {
        int legendResourceId;
        int scoreSubPar = playerScore - holePar - handicapStrokesAmount;

        if (playerScore == -1) {
            return null;
        }

        if (scoreSubPar == 0) {
            return null;
        } else {
            if (scoreSubPar <= -2) {
                legendResourceId = R.drawable.eagle_2;
            } else if (scoreSubPar == -1) {
                legendResourceId = R.drawable.birdie;
            } else if (scoreSubPar == 1) {
                legendResourceId = R.drawable.bogey;
            } else {
                legendResourceId = R.drawable.double_bogey_2;
            }
        }
        return getDrawable(legendResourceId);
    }

    /**
     * For each score row, gives every cell a focus listener and a text watcher bound to this table
     * index. Cells whose regime does not contain "editable" are disabled, grayed, have the watcher
     * taken off again and hide their background container. rows needs at least as many entries as
     * scoringRegimes.
     */
    private void addTextWatchers(List<LinearLayout> rows, List<List<String>> scoringRegimes, List<List<TextWatcher>> tableTextWatchers, int table) {
        for (int i = 0; i < scoringRegimes.size(); i++) {
            LinearLayout row = rows.get(i);
            List<String> rowRegimes = scoringRegimes.get(i);
            List<TextWatcher> rowTextWatchers = new ArrayList<>();

            for (int j = 0; j < row.getChildCount(); j++) {
                View cell = row.getChildAt(j);
                EditText et_scoreTableCell = cell.findViewById(R.id.et_hole_score);
                LinearLayout rl_cell = cell.findViewById(R.id.rl_background_container);
                TextWatcher textWatcher = getTextWatcher(table, et_scoreTableCell);
                et_scoreTableCell.setOnFocusChangeListener(getFocusChangeListener(cell));
                et_scoreTableCell.addTextChangedListener(textWatcher);
                rowTextWatchers.add(textWatcher);

                if (!rowRegimes.get(j).contains("editable")) {
                    et_scoreTableCell.setEnabled(false);
                    et_scoreTableCell.removeTextChangedListener(textWatcher);
                    et_scoreTableCell.setTextColor(getColor(R.color.colorGray));
                    rl_cell.setVisibility(View.GONE);
                    rowTextWatchers.add(null);
                }
            }

            tableTextWatchers.add(rowTextWatchers);
        }
    }

    /**
     * Only cells whose regime contains "editable" still carry a watcher, so only those are
     * detached.
     */
    private void removeTextWatchers(List<LinearLayout> rows, List<List<String>> scoringRegimes, List<List<TextWatcher>> tableTextWatchers) {
        for (int i = 0; i < rows.size(); i++) {
            LinearLayout row = rows.get(i);
            List<String> rowRegimes = scoringRegimes.get(i);
            List<TextWatcher> rowTextWatchers = tableTextWatchers.get(i);

            for (int j = 0; j < row.getChildCount(); j++) {
                View cell = row.getChildAt(j);
                EditText et_scoreTableCell = cell.findViewById(R.id.et_hole_score);

                if (rowRegimes.get(j).contains("editable")) {
                    et_scoreTableCell.removeTextChangedListener(rowTextWatchers.get(j));
                }
            }
        }
    }

    /**
     * Triggered every time a character is added or deleted in one of the EditTexts used for storing scores
     *
     */
    private TextWatcher getTextWatcher(int tableNumber, EditText etCell) {
        // Each watcher is bound to one table index, so an edit recomputes only its own table.
        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor after the text, then refreshes this table's totals and legends
                // before deciding whether to advance.
                etCell.setSelection(etCell.getText().length());
                recomputeTotals(tableNumber);
                recomputeLegends(tableNumber);

                // No advance while undoChanges rewrites cells, so restoring many cells does not
                // move focus around.
                if (shouldMoveToNext(s.toString())) { //Moves to the next editable cell when editing scores
                    if (!undoChangesActive) {
                        moveToNext(tableNumber);
                    }
                }
            }
        };
    }

    /**
     * Whether the focus should move on to the next cell after the given text was entered
     *
     */
    private boolean shouldMoveToNext(String text) {
        // Focus stays while more input could still follow: empty, "1" (could become 10 to 19), "X"
        // or "X1". For example "1" stays, "14" advances, "X" stays, "X3" advances and "5"
        // advances.
        boolean shouldMove;

        if (text.contains("X")) {
            shouldMove = !(text.replace("X", "").equals("1") || text.replace("X", "").isEmpty());
        } else {
            shouldMove = (text.equals("1") || text.isEmpty()) == false;
        }

        return shouldMove;
    }

    /**
     * True for an empty cell or a score two or more under par. getScoreValue counts a lone "X" as
     * 1 and "X12" as 12, so on a par 3 "X" gives 1 - 3 = -2 and is yellow; text that is neither a
     * number nor X-prefixed makes it throw.
     */
    private boolean shouldBeYellow(String score, int holePar) {
        if (score.isEmpty() || getScoreValue(score) - holePar <= -2) {
            return true;
        }
        return false;
    }

    /**
     * Updates each score cell's handicap icon and result icon for one table. The first pass sets
     * shouldBeAllYellow when any cell, total columns included, is empty or two under par; while
     * that flag is set the second pass shows no result icon anywhere in the table.
     */
    private void recomputeLegends(int table) {
        int scoreValue;
        EnterScoresSummaryTable tableObject = tables.get(table);
        boolean shouldBeAllYellow = false;

        for (int i = 0; i < editableTableScores.get(table).size(); i++) {
            LinearLayout row = editableTableScores.get(table).get(i);

            for (int j = 0; j < row.getChildCount(); j++) {
                View cell = row.getChildAt(j);
                EditText et_scoreTableCell = cell.findViewById(R.id.et_hole_score);
                String score = et_scoreTableCell.getText().toString();
                // Par is parsed for every column, so each entry of getPars() up to the row's cell
                // count must be numeric.
                int holePar = Integer.parseInt(tableObject.getPars().get(j));

                if (shouldBeYellow(score, holePar)) {
                    shouldBeAllYellow = true;
                }
            }
        }

        for (int j = 0; j < editableTableScores.get(table).size(); j++) {
            List<Integer> rowBullets = tableObject.getHandicapBullets().get(j);
            List<String> rowRegimes = tableObject.getScoringRegimes().get(j);
            LinearLayout row = editableTableScores.get(table).get(j);

            for (int i = 0; i < row.getChildCount(); i++) {
                View cell = row.getChildAt(i);

                EditText et_scoreTableCell = cell.findViewById(R.id.et_hole_score);
                ImageView ivLegend = cell.findViewById(R.id.iv_legend);
                TextView tvHandicapIcon = cell.findViewById(R.id.tv_handicap_icon);

                // Skips "x" holes and the total columns: 9 in a nine-hole table, and 9, 19 and 20
                // in an eighteen-hole one.
                if (rowRegimes.get(i).equals("x") || tableObject.isNineHole() && i == 9 || !tableObject.isNineHole() && (i == 9 || i == 19 || i == 20)) {
                    continue;
                }

                String score = et_scoreTableCell.getText().toString();
                int actualHolePar = Integer.parseInt(tableObject.getPars().get(i));

                // A yellow cell shows the handicap icon and no result icon; every other cell hides
                // the handicap icon.
                if (shouldBeYellow(score, actualHolePar)) {
                    tvHandicapIcon.setVisibility(View.VISIBLE);
                    ivLegend.setImageDrawable(null);
                } else {
                    tvHandicapIcon.setVisibility(View.INVISIBLE);
                    if (shouldBeAllYellow == false) {
                        //TextField invalid will be always failing (try) to convert the score for the Drawable
                        try {
                            scoreValue = Integer.parseInt(score);
                            Drawable legend = getLegendDrawable(scoreValue, actualHolePar, rowBullets.get(i));
                            ivLegend.setImageDrawable(legend);
                        } catch (NumberFormatException e) {
                            ivLegend.setImageDrawable(getDrawable(R.drawable.ic_no_legend));
                        }
                    } else {
                        ivLegend.setImageDrawable(null);
                    }
                }
            }
        }
    }

    /**
     * Sums each score row into its total cells, relying on cell order so each sum is complete
     * before its total cell comes up. Nine-hole rows put holes 0 to 8 into cell 9; eighteen-hole
     * rows put 0 to 8 into cell 9, 10 to 18 into cell 19 and in + out into cell 20, and a zero sum
     * shows empty.
     */
    private void recomputeTotals(int table) {
        boolean isNineHole = tables.get(table).isNineHole();

        for (int j = 0; j < editableTableScores.get(table).size(); j++) {
            int front, out, in, last;
            boolean hasXOut, hasXIn;
            front = out = in = last = 0;
            hasXIn = hasXOut = false;

            LinearLayout row = editableTableScores.get(table).get(j);
            for (int i = 0; i < row.getChildCount(); i++) {
                View cell = row.getChildAt(i);
                EditText et_scoreTableCell = cell.findViewById(R.id.et_hole_score);

                // Text that is not a plain number, such as "X" or "X5", adds nothing to the sum.
                if (isNineHole && i < 9) {
                    try {
                        front += Integer.parseInt(et_scoreTableCell.getText().toString());
                    } catch (NumberFormatException e) {

                    }
                } else if (isNineHole && i == 9) {

                    if (front == 0) {
                        et_scoreTableCell.setText("");
                    } else {
                        et_scoreTableCell.setText(String.valueOf(front));
                    }

                } else if (!isNineHole && i < 9) {
                    try {
                        out += Integer.parseInt(et_scoreTableCell.getText().toString());
                    } catch (NumberFormatException e) {
                        // In an eighteen-hole row an X entry also marks its half, which leaves
                        // that half's total cell empty.
                        if (et_scoreTableCell.getText().toString().contains("X")) {
                            hasXOut = true;
                        }
                    }
                } else if (!isNineHole && i > 9 && i < 19) {
                    try {
                        in += Integer.parseInt(et_scoreTableCell.getText().toString());
                    } catch (NumberFormatException e) {
                        if (et_scoreTableCell.getText().toString().contains("X")) {
                            hasXIn = true;
                        }
                    }
                } else if (!isNineHole && i == 9) {
                    // Example: out holes 4,5,4,3,4,5,4,3,4 give 36 here; if one of them were "X2",
                    // hasXOut would leave this cell empty.
                    if (hasXOut || out == 0) {
                        et_scoreTableCell.setText("");
                    } else {
                        et_scoreTableCell.setText(String.valueOf(out));
                    }
                } else if (!isNineHole && i == 19) {
                    if (hasXIn || in == 0) {
                        et_scoreTableCell.setText("");
                    } else {
                        et_scoreTableCell.setText(String.valueOf(in));
                    }
                } else if (!isNineHole && i == 20) {
                    // The grand total adds in and out as summed, without looking at the X flags.
                    last = in + out;
                    if (last == 0) {
                        et_scoreTableCell.setText("");
                    } else {
                        et_scoreTableCell.setText(String.valueOf(last));
                    }
                }
            }
        }
    }

    /**
     * Chooses between the permission alert, the outside-area alert and the confirmation dialog.
     * With either geofencing flag off the location counts as valid, and NOT_LOADED also reaches
     * the confirmation dialog, since only NOT_AUTHORIZED and OUTSIDE_AREA are stopped.
     */
    private void handleConfirmClick(View view) {
        LocationState locationState;
        if (comesFromUk && isGeofencingActive) {
            locationState = getLocationState();
        } else {
            locationState = LocationState.VALID_LOCATION;
        }

        if (locationState == LocationState.NOT_AUTHORIZED) {
            showNoLocationPermissionAlert();
        } else if (locationState == LocationState.OUTSIDE_AREA) {
            showOutsideAreaAlert(clubLocation);
        } else {
            showConfirmationDialog();
        }
    }

    /**
     * The positive button goes through onConfirmDialogClick to confirmScores, so nothing is sent
     * until the user agrees.
     */
    private void showConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(TranslationsStringsProvider.INSTANCE.getString("confirm_final_scores_alert", this))
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("continue_text", this), (dialog, which) -> onConfirmDialogClick(this, dialog, which))
                .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel", this), new IndexedDialogClickListener(1)).show();
    }

    /**
     * Shown when location permission is not granted; openAppSettingsFromDialog opens this app's
     * details page in system settings.
     */
    private void showNoLocationPermissionAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(TranslationsStringsProvider.INSTANCE.getString("allow_location_permissions", this))
                .setMessage(TranslationsStringsProvider.INSTANCE.getString("allow_location_permissions_expanded", this))
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("open_settings", this), new GeniusDialogClickListener(this, 0))
                .setNeutralButton(TranslationsStringsProvider.INSTANCE.getString("cancel", this), new ScoreDialogClickListener2(1)).show();
    }

    /**
     * The club location is handed to the positive button's listener; openMapsToClub forwards it to
     * startMapsNavigation.
     */
    private void showOutsideAreaAlert(Location dialogLocation) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(TranslationsStringsProvider.INSTANCE.getString("user_too_far", this))
                .setMessage(TranslationsStringsProvider.INSTANCE.getString("user_too_far_expanded", this))
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("see_location", this), new DialogClickWithExtraRouter(this, dialogLocation, 0))
                .setNeutralButton(TranslationsStringsProvider.INSTANCE.getString("cancel", this), new SimpleDialogClickRouter(0)).show();
    }

    /**
     * Calls service to confirm the scores
     */
    private void confirmScores() {
        // Asynchronous; Retrofit runs these callbacks on the main thread on Android, so
        // goToLeaderboard can start an activity from them. Only an HTTP success opens the
        // leaderboard; a rejected or failed request is only logged and the user stays on this
        // screen.
        String cookie = GeniusApi.getRecentSessionCookie(this);

        serverAPI.getServerAPI().confirmFoursomeScores(cookie, roundId, foursomeId).enqueue(new Callback<JsonPrimitive>() {
            @Override
            public void onResponse(Call<JsonPrimitive> call, Response<JsonPrimitive> response) {
                if (!response.raw().isSuccessful()) {
                    Log.d(SUMMARY_TAG, "Confirm scores request not successful");
                    return;
                }

                Log.d(SUMMARY_TAG, "Confirm scores request successful");

                goToLeaderboard();
            }

            @Override
            public void onFailure(Call<JsonPrimitive> call, Throwable t) {
                Log.d(SUMMARY_TAG, "Confirm scores request failed");
            }
        });
    }

    /**
     * Numeric value used for the par comparison: a lone "X" counts as 1, "X7" as 7, an empty
     * string as 0 and digits as their number; any other text throws NumberFormatException.
     */
    private int getScoreValue(String score) {
        int scoreValue;

        if (score.contains("X")) {
            if (score.replace("X", "").equals("")) {
                scoreValue = 1;
            } else {
                int parsedScoreValue = Integer.parseInt(score.replace("X", ""));
                scoreValue = parsedScoreValue;
            }
        } else {
            if (score.equals("")) {
                scoreValue = 0;
            } else {
                int parsedScoreValue = Integer.parseInt(score);
                scoreValue = parsedScoreValue;
            }
        }

        return scoreValue;
    }

    /**
     * Turns a stored score code into cell text. 0, -1 and -3 show empty, -2 shows "X", -100 to
     * -109 show "X" with the last digit and -110 or less "X" with the last two digits, so "-105"
     * gives "X5" and "-112" gives "X12". Non-numeric text such as a hole label passes through
     * unchanged.
     */
    private String getStringFromScoreValue(String score) {
        int parsedIntScore;

        try {
            parsedIntScore = Integer.parseInt(score);
        } catch (NumberFormatException e) {
            return score;
        }

        if (parsedIntScore == 0 || parsedIntScore == -1 || parsedIntScore == -3) {
            return "";
        } else if (parsedIntScore == -2) {
            return "X";
        } else if (parsedIntScore <= -100 && parsedIntScore > -110) {
            return "X" + score.substring(score.length() - 1);
        } else if (parsedIntScore <= -110) {
            return "X" + score.substring(score.length() - 2);
        }

        return score;
    }

    /**
     * Cell text back to a score code: "X" gives -2, "X12" gives -(12 + 100) = -112, and digits
     * parse directly. The X must be the first character, as the keypad writes it.
     */
    private int getScoreValueFromString(String score) {
        if (score.equals("X")) {
            return -2;
        } else if (score.contains("X")) {
            return -(Integer.parseInt(score.substring(1)) + 100);
        } else {
            return Integer.parseInt(score);
        }
    }

    /**
     * Builds one score string per player from the cells, hands each table's row views to its
     * model's updateOriginalScores, posts the strings to the server, then writes them to the
     * content provider on a background thread behind a progress dialog.
     */
    private void saveScores() {
        String cookie = GeniusApi.getRecentSessionCookie(this);

        List<String> scores = new ArrayList<>();
        List<String> playerIds = new ArrayList<>();

        for (int i = 0; i < players.size(); i++) {
            playerIds.add(players.get(i).playerId);
            scores.add(getScoreString(i));
        }

        for (int i = 0; i < tables.size(); i++) {
            tables.get(i).updateOriginalScores(editableTableScores.get(i));
        }

        //persist remotely
        serverAPI.getServerAPI().postFoursomeScores(cookie, 0, scores, playerIds).enqueue(new Callback<JsonPrimitive>() {
            @Override
            public void onResponse(Call<JsonPrimitive> call, Response<JsonPrimitive> response) {

                // The upload result is only logged; the progress dialog and toast follow the local
                // write, not this response.
                if(response.raw().isSuccessful()) {
                    Log.d(SUMMARY_TAG, "Save scores request successful");
                } else {
                    Log.d(SUMMARY_TAG, "Save scores request not successful");
                }
            }

            @Override
            public void onFailure(Call<JsonPrimitive> call, Throwable t) {
                Log.d(SUMMARY_TAG, "Save scores request failed");
            }
        });

        // Not cancelable (last argument false); showScoresSavedToast dismisses it once the local
        // update finishes.
        progressDialog = ProgressDialog.show(this, null, TranslationsStringsProvider.INSTANCE.getString("loading", this), true, false);

        // Persists locally off the main thread, then reports back on the UI thread
        new Thread(() -> {
            // Runs off the main thread; posting to a view sends the toast back to the UI thread,
            // where the dialog can be dismissed.
            updateLocalScores();
            viewLeaderboardButton.post(this::showScoresSavedToast);
        }).start();
    }

    /**
     * Updates local DB with new scores
     */
    private void updateLocalScores() {
        // One content-resolver update per player, matching rows by foursome id and player id and
        // replacing their scores column with the same string sent to the server.
        String selection = "player_foursome_id=? AND player_id=?";
        for (int i = 0; i < players.size(); i++) {
            String[] selectionArgs = new String[]{foursomeId, players.get(i).playerId};
            String scores = getScoreString(i);

            ContentValues values = new ContentValues();
            values.put("scores", scores);

            getContentResolver().update(GeniusModel.Player.CONTENT_URI, values, selection, selectionArgs);
        }
    }

    /**
     * The returned listener captures item, so each key reports its own label to
     * handleKeyboardButton.
     */
    public View.OnClickListener getKeyboardButtonListener(String item){
        return view -> handleKeyboardButton(item, view);
    }

    /**
     * Joins one player's scores over every table as comma-separated codes. Columns whose hole
     * label equals the current "in", "out" or "total" translation are skipped, so only real holes
     * are written: an "x" regime gives -1, an empty cell 0 and anything else its code from
     * getScoreValueFromString.
     */
    private String getScoreString(int player) {
        StringBuilder holesScore = new StringBuilder();

        String inText = TranslationsStringsProvider.INSTANCE.getString("in", this);
        String outText = TranslationsStringsProvider.INSTANCE.getString("out", this);
        String totalText = TranslationsStringsProvider.INSTANCE.getString("total", this);

        for (int i = 0; i < tables.size(); i++) {
            EnterScoresSummaryTable table = tables.get(i);
            List<String> regimes = table.getScoringRegimes().get(player);

            for (int j = 0; j < editableTableScores.get(i).get(player).getChildCount(); j++) {
                View cell = editableTableScores.get(i).get(player).getChildAt(j);
                EditText score = cell.findViewById(R.id.et_hole_score);
                String hole = tables.get(i).getHoleLabels().get(j);
                if (!hole.equals(inText) && !hole.equals(outText) && !hole.equals(totalText)) {
                    if (regimes.get(j).equals("x")) {
                        holesScore.append("-1");
                    } else if (TextUtils.isEmpty(score.getText().toString())) {
                        holesScore.append("0");
                    } else {
                        holesScore.append(getScoreValueFromString(score.getText().toString()));
                    }
                    holesScore.append(",");
                }
            }

            // Pads with -1 entries after each table by tee type: "all_18" appends three, "front_9"
            // eleven, and "back_9" inserts nine at the very start of the string and appends three.
            // Any other value adds nothing.
            switch (teeType) {
                case "all_18":
                    holesScore.append("-1,-1,-1,");
                    break;
                case "front_9":
                    holesScore.append("-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,");
                    break;
                case "back_9":
                    holesScore.insert(0, "-1,-1,-1,-1,-1,-1,-1,-1,-1,");
                    holesScore.append("-1,-1,-1,");
                    break;
            }
        }

        // Drops the trailing comma that every hole and padding entry leaves, so "4,5," becomes
        // "4,5".
        if (holesScore.charAt(holesScore.length() - 1) == ',') {
            holesScore.deleteCharAt(holesScore.length() - 1);
        }

        return holesScore.toString();
    }

    /**
     * Reads the current score codes of one table's rows, cell by cell including the total columns;
     * an empty cell gives 0. onSaveInstanceState stores the result.
     */
    private List<List<Integer>> getUpdatedScores(int table) {
        List<List<Integer>> updatedScores = new ArrayList<>();

        for (int i = 0; i < editableTableScores.get(table).size(); i++) {
            List<Integer> teamScore = new ArrayList<>();
            for (int j = 0; j < editableTableScores.get(table).get(i).getChildCount(); j++) {
                View cell = editableTableScores.get(table).get(i).getChildAt(j);
                EditText scoreET = cell.findViewById(R.id.et_hole_score);
                String scoreElement = scoreET.getText().toString();
                if (TextUtils.isEmpty(scoreET.getText().toString())) {
                    teamScore.add(0);
                } else {
                    teamScore.add(getScoreValueFromString(scoreElement));
                }
            }
            updatedScores.add(teamScore);
        }

        return updatedScores;
    }

    /**
     * Permission is checked first. A distance result needs a user location from the view model and
     * stored club coordinates other than the -1 default; otherwise NOT_LOADED. With the limit of
     * 3220 metres, a user 4000 m away is OUTSIDE_AREA and one 3000 m away is VALID_LOCATION.
     */
    private LocationState getLocationState() {
        double clubLatitude, clubLongitude;

        clubLatitude = Double.parseDouble(geolocationPrefs.getString("latitude", "-1"));
        clubLongitude = Double.parseDouble(geolocationPrefs.getString("longitude", "-1"));

        Location userLocation = geolocationViewModel.getUserLocation().getValue();

        Location club = new Location("");
        club.setLatitude(clubLatitude);
        club.setLongitude(clubLongitude);

        if (!LocationPermissionManager.isAllowed(this)) {
            return LocationState.NOT_AUTHORIZED;
        } else if (userLocation != null && clubLatitude != -1 && clubLongitude != -1) {
            if (userLocation.distanceTo(club) > maxDistanceInMeters) {
                return LocationState.OUTSIDE_AREA;
            } else if (userLocation.distanceTo(club) <= maxDistanceInMeters) {
                return LocationState.VALID_LOCATION;
            } else {
                return LocationState.NOT_LOADED;
            }
        }

        return LocationState.NOT_LOADED;
    }

    /**
     * Opens a maps URL with the club as destination (daddr=latitude,longitude), restricted to the
     * maps app package; a null location does nothing.
     */
    private void startMapsNavigation(Location dialogLocation, DialogInterface dialog, int which) {
        if (dialogLocation != null) {
            Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=" + dialogLocation.getLatitude() + "," + dialogLocation.getLongitude());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        }
    }

    /**
     * Portrait buttons take a flat background colour; landscape buttons keep their drawable and
     * have it recoloured, which needs those backgrounds to be GradientDrawables. The undo text
     * takes the league colour in both orientations.
     */
    private void setLeagueColor(){
        if(!isLandscape) {
            btnSaveScores.setBackgroundColor(leagueColor);
        } else {
            ((GradientDrawable) btnSaveScores.getBackground()).setColor(leagueColor);
            btnSaveScores.setTextColor(getColor(R.color.colorWhite));
            ((GradientDrawable) btnUndoChanges.getBackground()).setColor(getColor(R.color.colorWhite));
        }
        btnUndoChanges.setTextColor(leagueColor);
    }

    /**
     * Gives every table's fixed column the same width. It reads measured widths, so it only works
     * after layout, which is why onWindowFocusChanged calls it. Blank " " cells get widest + 2
     * pixels; other cells get widest - 30 plus their 25 and 5 pixel margins, so with a widest cell
     * of 200 a 170-pixel cell still spans 200.
     */
    private void setFixedColumnWidth(){
        int widestCellWidth = 0;

        for (int i = 0; i < llTables.getChildCount(); i++) {
            View table = llTables.getChildAt(i);
            LinearLayout fixedColumnArea = table.findViewById(R.id.ll_fixed_column);
            LinearLayout fixedColumn = (LinearLayout) fixedColumnArea.getChildAt(0);

            for (int j = 0; j < fixedColumn.getChildCount(); j++) {
                View cellLayout = fixedColumn.getChildAt(j);
                if(cellLayout.getWidth() > widestCellWidth) {
                    widestCellWidth = cellLayout.getWidth();
                }
            }
        }


        for (int i = 0; i < llTables.getChildCount(); i++) {
            View table = llTables.getChildAt(i);
            LinearLayout fixedColumnArea = table.findViewById(R.id.ll_fixed_column);
            LinearLayout fixedColumn = (LinearLayout) fixedColumnArea.getChildAt(0);

            LinearLayout.LayoutParams layoutParams;

            for (int j = 0; j < fixedColumn.getChildCount(); j++) {

                View cellLinearLayout = fixedColumn.getChildAt(j);
                EditText cell = cellLinearLayout.findViewById(R.id.et_hole_score);

                if(cell != null && TextFieldChecks.textEquals(cell," ")) {
                    cell.setLayoutParams(new LinearLayout.LayoutParams(widestCellWidth + 2, convertDpToPixel(35)));
                } else if (cell != null) {
                    if(cell.getText() != null) {
                        layoutParams = new LinearLayout.LayoutParams(widestCellWidth - 30, convertDpToPixel(35));
                        layoutParams.setMargins(25,0,5,0);
                        cell.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    /**
     * Runs each time the window gains focus, which comes after the first layout pass, so cell
     * widths are measured by then.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            setFixedColumnWidth();
        }
    }

    /**
     * Must run on the UI thread; saveScores posts it there after the local write.
     */
    private void showScoresSavedToast() {
        progressDialog.dismiss();
        Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("scores_saved", this), Toast.LENGTH_SHORT).show();
    }

    /**
     * Restores every score cell from the table models' stored score codes and redraws the result
     * icons. undoChangesActive stays set for the whole pass, so the watchers fired by setText
     * recompute totals and legends without moving focus.
     */
    private void undoChanges() {
        undoChangesActive = true;
        boolean shouldBeAllYellow = false;

        for (int i = 0; i < editableTableScores.size(); i++) {
            EnterScoresSummaryTable tableObject = tables.get(i);
            for (int j = 0; j < editableTableScores.get(i).size(); j++) {
                LinearLayout row = editableTableScores.get(i).get(j);
                List<String> rowRegimes = tableObject.getScoringRegimes().get(j);

                for (int k = 0; k < row.getChildCount(); k++) {
                    View cell = row.getChildAt(k);
                    EditText et_scoreTableCell = cell.findViewById(R.id.et_hole_score);
                    ImageView ivLegend = cell.findViewById(R.id.iv_legend);

                    int score = tables.get(i).getScores().get(j).get(k);
                    int actualHolePar = Integer.parseInt(tables.get(i).getPars().get(k));

                    // Skips "x" holes and the total columns; recomputeTotals fills the totals when
                    // a restored cell's watcher fires.
                    if (rowRegimes.get(k).equals("x") || tableObject.isNineHole() && k == 9 || !tableObject.isNineHole() && (k == 9 || k >= 19)) {
                        continue;
                    }

                    // Codes map as in getStringFromScoreValue: -105 becomes "X5" and -2 "X", while
                    // 0, -1 and -3 give an empty cell that skips the yellow check; other values
                    // show as numbers.
                    if (score < -100) {
                        et_scoreTableCell.setText("X" + (-score - 100));
                    } else if (score == -2) {
                        et_scoreTableCell.setText("X");
                    } else if (score == 0 || score == -1 || score == -3) {
                        et_scoreTableCell.setText("");
                        continue;
                    } else {
                        et_scoreTableCell.setText(String.valueOf(score));
                    }

                    if (shouldBeYellow(et_scoreTableCell.getText().toString(), actualHolePar)) {
                        shouldBeAllYellow = true;
                        ivLegend.setImageDrawable(null);
                    }
                }
            }
        }

        // Second pass: when the first pass found no yellow cell in any table, every cell of every
        // row, totals and "x" cells included, gets its result icon from the net score; otherwise
        // all icons are cleared.
        for (int i = 0; i < editableTableScores.size(); i++) {
            EnterScoresSummaryTable tableObject = tables.get(i);
            for (int j = 0; j < editableTableScores.get(i).size(); j++) {
                LinearLayout row = editableTableScores.get(i).get(j);

                for (int k = 0; k < row.getChildCount(); k++) {
                    View cell = row.getChildAt(k);
                    EditText et_scoreTableCell = cell.findViewById(R.id.et_hole_score);
                    ImageView ivLegend = cell.findViewById(R.id.iv_legend);
                    int handicapStroke = tables.get(i).getHandicapBullets().get(j).get(k);
                    String score = et_scoreTableCell.getText().toString();
                    int actualHolePar = Integer.parseInt(tableObject.getPars().get(k));


                    if (!shouldBeAllYellow) {
                        //TextField invalid will be always failing (try) to convert the score for the Drawable
                        try {
                            int scoreValue = Integer.parseInt(score);
                            Drawable legend = getLegendDrawable(scoreValue, actualHolePar, handicapStroke);
                            ivLegend.setImageDrawable(legend);
                        } catch (NumberFormatException e) {
                            ivLegend.setImageDrawable(getDrawable(R.drawable.ic_no_legend));
                        }
                    } else {
                        ivLegend.setImageDrawable(null);
                    }
                }
            }
        }

        undoChangesActive = false;
    }

    /**
     * Binds header views and the bottom button and wires their click handlers; it also loads both
     * fonts, so it must run before initKeyboard and the row builders apply proximaNovaFont. Called
     * again on restore, where it re-binds and re-wires everything.
     */
    private void initViews() {
        layout = findViewById(R.id.main_activity);
        summaryHeader = findViewById(R.id.summary_header);
        utilitiesHeader = findViewById(R.id.utilities_header);
        TextView tvSummaryTitle = findViewById(R.id.tv_summary_title);
        TextView tvBack = findViewById(R.id.tv_back);
        ivRotate = findViewById(R.id.iv_rotate);
        // This field holds the header info icon (iv_change_screen), not the per-cell result icons
        // that other methods look up under the same local name.
        ivLegend = findViewById(R.id.iv_change_screen);
        llTables = findViewById(R.id.ll_tables);
        viewLeaderboardButton = findViewById(R.id.view_leaderboard_button);
        viewLeaderboardButton.setText(TranslationsStringsProvider.INSTANCE.getString("view_leaderboard", this));

        Typeface montserratFont = ResourcesCompat.getFont(this, R.font.montserrat);
        proximaNovaFont = ResourcesCompat.getFont(this, R.font.proximanova_regular);

        tvSummaryTitle.setText(getResources().getString(R.string.summary_title));
        tvSummaryTitle.setTypeface(montserratFont);
        tvSummaryTitle.setTextSize(30);
        tvSummaryTitle.setTextColor(Color.BLACK);
        tvBack.setTypeface(proximaNovaFont, Typeface.BOLD);
        tvBack.setText("< " + TranslationsStringsProvider.INSTANCE.getString("back", this));

        viewLeaderboardButton.setTypeface(proximaNovaFont, Typeface.BOLD);

        // The label and the click target depend on this flag: the confirm flow through
        // SummaryClickListener, or the leaderboard through onViewClicked.
        if (showConfirmationButton) {
            viewLeaderboardButton.setText(TranslationsStringsProvider.INSTANCE.getString("confirm_final_scores", this));
            viewLeaderboardButton.setOnClickListener(new SummaryClickListener(this, 1));
        } else {
            viewLeaderboardButton.setText(TranslationsStringsProvider.INSTANCE.getString("view_leaderboard", this));
            viewLeaderboardButton.setOnClickListener((listener) -> {
                onViewClicked(this, listener);
            });
        }

        tvSummaryTitle.setOnClickListener((listener) -> {
            onSummaryClick(this, listener);
        });

        tvBack.setOnClickListener((listener) -> {
            onEnterScoresClick(this, listener);
        });

        ivLegend.setOnClickListener((listener) -> {
            onLegendClick(this, listener);
        });

        ivRotate.setOnClickListener(new SummaryClickListener(this, 0));
    }

    /**
     * Waits 300 ms on a Handler bound to the current thread's looper, here the main thread, before
     * switching.
     */
    private void handleOrientationToggle(View view) {
        new Handler().postDelayed(this::toggleOrientationLayout, 300);
    }

    /**
     * Requests landscape (0) or portrait (1) orientation, swaps keypad, header heights and rotate
     * icon to match, then flips isLandscape; setLeagueColor runs last because initKeyboard has
     * rebound the buttons. If the request recreates the activity, the flag travels through
     * onSaveInstanceState.
     */
    private void toggleOrientationLayout() {
        if (!isLandscape) {
            setRequestedOrientation(0);
            initKeyboard(2);
            landscapeHeaderConfiguration();
            ivRotate.setImageDrawable(getDrawable(R.drawable.refresh_icon_2));
            keyboardLayout.setVisibility(View.GONE);
            keyboardLayoutLandscape.setVisibility(View.VISIBLE);
            isLandscape = true;
        } else {
            setRequestedOrientation(1);
            initKeyboard(1);
            portraitHeaderConfiguration();
            ivRotate.setImageDrawable(getDrawable(R.drawable.refresh_icon));
            keyboardLayout.setVisibility(View.VISIBLE);
            keyboardLayoutLandscape.setVisibility(View.GONE);
            isLandscape = false;
        }
        setLeagueColor();
    }

    private void handleDashboardClick(View view) {
        openDashboard();
    }

    /**
     * Opens the dashboard for this league through startGeniusActivity, passing league id, name and
     * colour.
     */
    private void openDashboard() {
        Intent dashboardIntent = new Intent(this, DashboardActivity.class);
        dashboardIntent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId);
        dashboardIntent.putExtra("league_name", leagueName);
        dashboardIntent.putExtra("league_color", leagueColor);
        startGeniusActivity(dashboardIntent);
    }

    private void handleEnterScoresClick(View view) {
        goToEnterScores();
    }

    /**
     * Returns to the score entry pager with the round, foursome and scorecard position this screen
     * received. FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing pager in the task; the
     * management and login values are read from the pager's static fields.
     */
    private void goToEnterScores() {
        Intent returnIntent = new Intent(this, EnterScoresPagerActivity.class);
        returnIntent.putExtra("round_id", roundId);
        returnIntent.putExtra("foursome_id", foursomeId);
        returnIntent.putExtra("is_foursome_ggid", isFoursomeGgid);
        returnIntent.putExtra("scorecard_number", selectedScorecard);
        returnIntent.putExtra("last_hole", computedLastHole);
        returnIntent.putExtra("current_hole", currentHole);
        returnIntent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId);
        returnIntent.putExtra("com.alrilio.android.leaguegenius.extra.league_name", leagueName);
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        returnIntent.putExtra("com.alrilio.android.leaguegenius.extra.can_manage", EnterScoresPagerActivity.canManage);
        returnIntent.putExtra("com.alrilio.android.leaguegenius.extra.extra_league_ggid_login", EnterScoresPagerActivity.extraLeagueGgidLogin);
        startActivity(returnIntent);
    }

    private void handleLeaderboardClick(View view) {
        goToLeaderboard();
    }

    /**
     * "&is_mobile=true" is appended to the template before String.format runs, so the template's
     * placeholder still receives the round id.
     */
    private void goToLeaderboard() {
        Intent leaderboardIntent = new Intent(this, WebActivity.class);
        leaderboardIntent.putExtra("com.alrilio.android.leaguegenius.extra.title", TranslationsStringsProvider.INSTANCE.getString("dashboard_leaderboard_title", this));
        leaderboardIntent.putExtra("com.alrilio.android.leaguegenius.extra.allow_landscape", true);
        leaderboardIntent.putExtra("show_menu", true);
        leaderboardIntent.setData(Uri.parse(String.format(GeniusApi.URL_ROUND_LEADERBOARD + "&is_mobile=true", roundId)));
        leaderboardIntent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId);
        startActivity(leaderboardIntent);
    }

    /**
     * Shows the active info icon while the legend popup opens; onResume switches it back.
     */
    private void handleLegendClick(View view) {
        ivLegend.setImageResource(R.drawable.ic_info_active);
        Intent scorecardIntent = new Intent(this, DigitalScorecardsPopUp.class);
        scorecardIntent.putExtra("show_legend", true);
        scorecardIntent.putExtra("comes_from_summary", true);
        startGeniusActivity(scorecardIntent);
    }

    /**
     * Returning true consumes the touch, so the EditText's own touch handling does not run; focus
     * is requested here and the cursor set after the text.
     */
    private static boolean requestCellFocus(EditText et_scoreTableCell, View v, MotionEvent motionEvent) {
        et_scoreTableCell.requestFocus();
        et_scoreTableCell.setSelection(et_scoreTableCell.getText().length());
        return true;
    }

    /**
     * Moves focus to the first enabled cell after the focused one, scanning the table's rows in
     * order, so after a player's last editable hole focus passes to the next player's row. When
     * nothing enabled follows, focus stays.
     */
    private void moveToNext(int table) {
        HorizontalScrollView sv = llTables.getChildAt(table).findViewById(R.id.horizontal_scroll_view);
        boolean canMove = false;
        EditText focusedCell = ((EditText) getCurrentFocus());

        for (LinearLayout row : editableTableScores.get(table)) {
            for (int i = 0; i < row.getChildCount(); i++) {
                EditText editText = row.getChildAt(i).findViewById(R.id.et_hole_score);
                if (canMove && editText.isEnabled()) {
                    editText.requestFocus();
                    sv.smoothScrollTo(editText.getRight() * (i - 1), 0);
                    return;
                }

                if (editText.equals(focusedCell)) {
                    canMove = true;
                }
            }
        }
    }

    /**
     * Applies one keypad key to the focused cell; keys do nothing unless an EditText has focus.
     * Every setText fires that cell's watcher, which recomputes the table and may advance focus.
     */
    private void handleKeyboardButton(String item,View view) {
        switch (item) {
            // Non-empty text is replaced by QueryStringBuilder.format(1, 0, text); an empty cell
            // is set back to empty.
            case "C":
                EditText currentEditText;

                if (getCurrentFocus() instanceof EditText) {
                    currentEditText = (EditText) getCurrentFocus();
                    value = currentEditText.getText().toString();
                    if (value.length() <= 0) {
                        currentEditText = (EditText) getCurrentFocus();
                        value = currentEditText.getText().toString();

                        if (value.length() > 0) {
                            value = QueryStringBuilder.format(1, 0, value);
                        }
                    } else {
                        value = QueryStringBuilder.format(1, 0, value);
                    }
                    currentEditText.setText(value);
                }
                break;
            // Saves, then clears focus, moves the tables holder back and shows the bottom button,
            // as a tap outside the keypad does.
            case "save_scores":
                saveScores();
                layout.clearFocus();
                hideKeyboard();
                viewLeaderboardButton.setVisibility(View.VISIBLE);
                break;
            case "undo_changes":
                undoChanges();
                break;
            // Zero is taken only after "1" or "X1", giving "10" or "X10"; in every other case it
            // is ignored.
            case "0":
                if (getCurrentFocus() instanceof EditText) {
                    currentEditText = (EditText) getCurrentFocus();
                    if (TextFieldChecks.textEquals(currentEditText,"1") || (TextFieldChecks.textEquals(currentEditText,"X1"))) {
                        value = currentEditText.getText().toString() + "0";
                        currentEditText.setText(currentEditText.getText().toString() + "0");
                    }
                }
                break;
            // Sets the cell to "X" unless its text matches "1".
            case "X":
                if (getCurrentFocus() instanceof EditText) {
                    currentEditText = (EditText) getCurrentFocus();
                    if (TextFieldChecks.textEquals(currentEditText,"") || !TextFieldChecks.textEquals(currentEditText,"1")) {
                        currentEditText.setText("X");
                    }
                }
                break;
            // Digits 1 to 9 append after "X", "1", "X1" or an empty cell ("X" + "5" gives "X5",
            // "1" + "4" gives "14") and otherwise replace the text, so a cell holding "5" becomes
            // "6" when 6 is pressed.
            default:
                if (getCurrentFocus() instanceof EditText) {
                    currentEditText = (EditText) getCurrentFocus();
                    if (TextFieldChecks.textEquals(currentEditText,"X")) {
                        value = currentEditText.getText().toString() + item;
                        currentEditText.setText(currentEditText.getText().toString() + item);
                    } else if (TextFieldChecks.textEquals(currentEditText,"1") || (TextFieldChecks.textEquals(currentEditText,"")) || TextFieldChecks.textEquals(currentEditText,"X1")) {
                        value = currentEditText.getText().toString() + item;
                        currentEditText.setText(currentEditText.getText().toString() + item);
                    } else {
                        value = item;
                        currentEditText.setText(item);
                    }
                }
                break;
        }
    }


    /**
     * Anchors the tables holder's bottom to the parent's bottom and drops its top constraint,
     * animated by a delayed transition; hideKeyboard reverses this.
     */
    private void showKeyboard() {
        ConstraintLayout layout = findViewById(R.id.main_activity);
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);
        // 3 = top side, 4 = bottom side
        set.connect(R.id.ll_tables_holder, 4, R.id.main_activity, 4, 0);
        set.clear(R.id.ll_tables_holder, 3);
        TransitionManager.beginDelayedTransition(layout);
        set.applyTo(layout);
    }

    /**
     * Hangs the tables holder's top from the parent's bottom and drops its bottom constraint, with
     * the same animated transition.
     */
    private void hideKeyboard() {
        ConstraintLayout layout = findViewById(R.id.main_activity);
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);
        // 3 = top side, 4 = bottom side
        set.connect(R.id.ll_tables_holder, 3, R.id.main_activity, 4, 0);
        set.clear(R.id.ll_tables_holder, 4);
        TransitionManager.beginDelayedTransition(layout);
        set.applyTo(layout);
    }

    /**
     * Watches every touch for a tap outside both keypads: release within the tap timeout and less
     * than 25 pixels of movement on each axis, for example down at (100, 200) and up at (110,
     * 215). Such a tap clears focus, moves the tables holder and shows the bottom button; the
     * event is always passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int displayWidth;
        Rect rectKeyboard = new Rect();
        Rect rectKeyboardLandscape = new Rect();
        keyboardLayout.getGlobalVisibleRect(rectKeyboard);
        keyboardLayoutLandscape.getGlobalVisibleRect(rectKeyboardLandscape);

        Point displaySize = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(displaySize);
        displayWidth = displaySize.x;
        // The landscape keypad's hit area is stretched to the full display width, so touches right
        // of its visible bounds still count as keypad touches.
        rectKeyboardLandscape.right = displayWidth;

        boolean keyboardVisibleFromPortrait = rectKeyboard.contains((int) event.getRawX(), (int) event.getRawY());
        boolean keyboardVisibleFromLandscape = rectKeyboardLandscape.contains((int) event.getRawX(), (int) event.getRawY());

        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                startClickTime = System.currentTimeMillis();
                startPoint = new Point((int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_UP:
                endPoint = new Point((int) event.getX(), (int) event.getY());
                long clickDuration = System.currentTimeMillis() - startClickTime;
                boolean isClick = clickDuration < ViewConfiguration.getTapTimeout();
                int maxClickDistance = 25;
                int xDiff = Math.abs(endPoint.x - startPoint.x);
                int yDiff = Math.abs(endPoint.y - startPoint.y);
                boolean clickDistanceWithinLimits = (xDiff < maxClickDistance) && (yDiff < maxClickDistance);
                if(isClick && clickDistanceWithinLimits && !keyboardVisibleFromPortrait && !keyboardVisibleFromLandscape) {
                    layout.clearFocus();
                    hideKeyboard();
                    viewLeaderboardButton.setVisibility(View.VISIBLE);
                }
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Every finish() call on this activity, from this class or the framework, does nothing, so
     * leaving the screen depends on starting another activity.
     */
    @Override
    public void finish() { } // Intentionally left empty

    // Static forms of the screen's click, touch and dialog handlers, as its listener classes call them.

    public static void onConfirmClick(EnterScoresSummary summary, View view) {
        summary.handleConfirmClick(view);
    }

    public static void onViewClicked(EnterScoresSummary summary, View view) {
        summary.handleLeaderboardClick(view);
    }

    public static void onSummaryClick(EnterScoresSummary summary, View view) {
        summary.handleDashboardClick(view);
    }

    public static void onEnterScoresClick(EnterScoresSummary summary, View view) {
        summary.handleEnterScoresClick(view);
    }

    public static void onLegendClick(EnterScoresSummary summary, View view) {
        summary.handleLegendClick(view);
    }

    /**
     * Forwards to handleOrientationToggle, the delayed orientation switch.
     */
    public static void scheduleHeaderUpdate(EnterScoresSummary summary, View view) {
        summary.handleOrientationToggle(view);
    }

    public static boolean onCellTouch(EditText cell, View view, MotionEvent motionEvent) {
        return requestCellFocus(cell, view, motionEvent);
    }

    public static void onConfirmDialogClick(EnterScoresSummary summary, DialogInterface dialog, int which) {
        summary.confirmScores();
    }

    public static void openAppSettingsFromDialog(EnterScoresSummary summary, DialogInterface dialog, int which) {
        Intent goToSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        goToSettings.setData(Uri.fromParts("package", summary.getPackageName(), null));
        summary.startActivity(goToSettings);
    }

    public static void openMapsToClub(EnterScoresSummary summary, Location location, DialogInterface dialog, int which) {
        summary.startMapsNavigation(location, dialog, which);
    }

    /**
     * Only dismisses the loading dialog started in onResume; getLocationState reads the location
     * later from the view model.
     */
    public static void onLocationUpdated(EnterScoresSummary summary, Location location) {
        summary.loadingDialog.dismiss();
    }

    /** Buttons that only close their dialog. */
    public static void dismissConfirmationDialog(DialogInterface dialog, int which) {
    }

    /**
     * Empty like dismissConfirmationDialog; an AlertDialog button closes its dialog after its
     * listener returns.
     */
    public static void dismissOutsideAreaAlert(DialogInterface dialog, int which) {
    }

    public static void onSummaryDialogClick(DialogInterface dialog, int which) {
    }
}
