/*
 * Runs the home screen for a club member. It rebuilds the logged-in user and the selected club
 * from shared preferences, then shows the member's name, the club logo and the handicap index.
 * Below that it lays out a horizontally scrolling row of today's event cards, plus buttons for
 * general play, upcoming events and a handicap calculator. Data arrives through asynchronous
 * Retrofit calls whose callbacks update the views; a successful handicap refresh also saves the
 * club, reapplies its colour and reloads today's events. Score entry starts a GeniusService login
 * by ggid, and onServiceResult routes the outcome through the serviceAction string. The user and
 * selected club sit in static fields that other screens read, and a club switch swaps entries
 * between selectedClub and clubList before both are written back to preferences.
 */
package com.alrilio.android.leaguegenius.ui.uk;




import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.application.GolfGeniusApplication;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.client.LoginHandler;
import com.alrilio.android.leaguegenius.interfaces.LeagueCheckQuery;
import com.alrilio.android.leaguegenius.model.ButtonModel;
import com.alrilio.android.leaguegenius.model.CheckInData;
import com.alrilio.android.leaguegenius.model.Club;
import com.alrilio.android.leaguegenius.model.Course;
import com.alrilio.android.leaguegenius.model.CourseResponse;
import com.alrilio.android.leaguegenius.model.Hole;
import com.alrilio.android.leaguegenius.model.Holes;
import com.alrilio.android.leaguegenius.model.LocationState;
import com.alrilio.android.leaguegenius.model.Member;
import com.alrilio.android.leaguegenius.model.ScoreData;
import com.alrilio.android.leaguegenius.model.Section;
import com.alrilio.android.leaguegenius.model.UpcomingEventsModel;
import com.alrilio.android.leaguegenius.model.UploadedIcon;
import com.alrilio.android.leaguegenius.model.User;
import com.alrilio.android.leaguegenius.model.WLTEventData;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialRequiredData;
import com.alrilio.android.leaguegenius.model.uk.EnterScoresEvent;
import com.alrilio.android.leaguegenius.model.uk.Event;
import com.alrilio.android.leaguegenius.model.uk.EventsResponse;
import com.alrilio.android.leaguegenius.model.uk.GeneralPlayEvent;
import com.alrilio.android.leaguegenius.network.NetworkInstance;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.ui.CourseSelectionActivity;
import com.alrilio.android.leaguegenius.ui.DashboardActivity;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.GgidActivity;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.WltActivity;
import com.alrilio.android.leaguegenius.ui.score_verification.FoursomeListScoringVerificationActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.TotalScoreActivity;
import com.alrilio.android.leaguegenius.utils.LoadingDialog;
import com.alrilio.android.leaguegenius.utils.LocationPermissionManager;
import com.alrilio.android.leaguegenius.viewmodel.GeolocationViewModel;
import com.alrilio.android.leaguegenius.viewmodel.UserViewModel;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity to display user info and list of upcoming and ongoing events for selected club
 */
public class HomeActivity extends GeniusActivity {

    /**
     * Preference file and key where getData mirrors the session cookie with a synchronous commit,
     * so later readers of that file see the cookie this screen uses.
     */
    private final static String SESSION_COOKIE_PREFS_NAME = "session_cookie";
    private static final String SESSION_COOKIE_KEY_COOKIE = "cookie";
    /**
     * Preference file that setLeagueColor fills with the club's red, green and blue codes and its
     * logo URL. The same code keys are reused in user_prefs, and with an index suffix in
     * CLUBS_PREFS.
     */
    private static final String STATE_PREFS_NAME_FOR_COLORS = "league_colors";
    private static final String LEAGUE_RED_CODE = "red_code";
    private static final String LEAGUE_GREEN_CODE = "green_code";
    private static final String LEAGUE_BLUE_CODE = "blue_code";
    private static final String LEAGUE_BRANDED_LOGO_URL = "branded_logo_url";
    /**
     * Key in user_prefs whose value becomes the cookie for every API call on this screen. When the
     * key is absent, getData falls back to GeniusApi.getRecentSessionCookie.
     */
    public static final String UK_LOGIN_COOKIE = "UK_LOGIN_COOKIE";
    /**
     * Preference file read here only for its HoleType value, when a total-score round is
     * continued.
     */
    public static final String TOTAL_SCORE_PREFS = "total_score_prefs";
    /**
     * Preference file holding every club except the selected one. Each key carries a 1-based
     * suffix, such as club_id1 or club_name2; getClubsData reads this file and overrideClubsData
     * rewrites it.
     */
    private static final String CLUBS_PREFS = "CLUBS_PREFS";
    public static final String HBH_PREFS = "hbh_prefs";
    /**
     * Intent extra keys shared with the activities started from here, such as HoleByHoleActivity,
     * TotalScoreActivity and CourseDetailsActivity, which must read the same strings.
     */
    public static final String USER_TAG = "USER";
    public static final String SELECTED_COURSE_TAG = "SELECTED_COURSE";
    public static final String SELECTED_CLUB_TAG = "SELECTED_CLUB";
    public static final String COURSE_LIST_TAG = "COURSE_LIST";
    public static final String CHECK_IN_TAG = "CHECK_IN";
    /**
     * Used as the log tag throughout and returned as this screen's service client tag.
     */
    public static final String SERVICE_CLIENT_TAG = "home";
    public static final String SCORES_TAG = "SCORES";
    public static final String SELECTED_HOLE_TAG = "SELECTED_HOLE";
    public static final String CONTINUE_ROUND_TAG = "CONTINUE_ROUND";
    /**
     * Static so other screens can read it; getData rebuilds it from user_prefs on every onCreate.
     */
    public static User user;
    /**
     * Static and replaced in three places: getData on create, switchClub when another club is
     * picked, and the handicap callback after a successful parse. Code that keeps a reference to
     * it must read it again after those points.
     */
    public static Club selectedClub;
    /**
     * Set in onCreate from the screen size class; a large or extra-large layout counts as a tablet
     * and gets a taller bottom bar.
     */
    public static boolean isTablet = false;
    /**
     * Static list that initiateBottomActionBarButtons rebuilds. On a failed request, an empty list
     * is what triggers the home-and-more fallback, so buttons from an earlier load survive a later
     * failure.
     */
    public static ArrayList<ButtonModel> actionBarButtons = new ArrayList<>();
    /**
     * Static menu sections. Each getMenuInfo response swaps in a fresh list and then appends the
     * fixed entries.
     */
    public static ArrayList<Section> mSections = new ArrayList<>();
    /**
     * Opened in onCreate before setLeagueColor runs, because that method writes through it.
     */
    private static SharedPreferences colorsMState;
    // A request to start the find user task
    private final int SERVICE_REQUEST_FIND_USER = 1;
    /**
     * The distance from the event location that is allowed to perform a check-in
     */
    private final double maxDistanceInMeters = 3220;
    /**
     * Dialog ids passed to showDialog and removeDialog. Removing a dialog first forces it to be
     * created again instead of reusing a cached one.
     */
    private final int DIALOG_NETWORK_ERROR = 1;
    private final int DIALOG_MARKET_UPDATE = 2;
    private final int DIALOG_LOGIN_ERROR = 3;
    private final int DIALOG_OPEN_GTG = 4;
    private final int DIALOG_NO_LEAGUE = 17;
    /**
     * Same value as SERVICE_REQUEST_FIND_USER. onServiceResult tells the tasks apart by the
     * serviceAction string, not by this request code.
     */
    private final int SERVICE_REQUEST_LOGIN = 1;
    /**
     * Link buttons parsed from the last successful bottom-bar response;
     * initiateBottomActionBarButtons wraps them between a home button and a more button.
     */
    private ArrayList<ButtonModel> webButtons;
    // List of possible events the selected club contains
    private List<Event> eventList = new ArrayList<>();
    // List of possible enter scores events the selected club contains
    private List<EnterScoresEvent> enterScoresEvents;
    // General Play event the selected club contains
    private GeneralPlayEvent generalPlayEvent;
    // A list of clubs linked to the user that's logged in
    private List<Club> clubList = new ArrayList<>();
    // Username of the user that's logged in
    private String username;
    // Password of the user that's logged in
    private String userPassword;
    // Number of clubs registered to the app
    private Integer numberOfClubs;
    // Text view to display the user selected club
    private TextView tvSelectedClub, tvUserName, tvHandicap, lastRefreshDate, tvPoweredBy, tvHandicapIndex, pullToRefreshTv;
    // Button to access upcoming events
    private Button btnUpcomingEvents, btnGeneralPlay, btnHandicapCalculator;
    // ImageViews to display the club emblem and switch clubs
    private ImageView ivClubEmblem, ivChangeClub, poweredByLogo;
    // Horizontal scroll view which contains all the events
    private HorizontalScrollView svTodaysEvents;
    // Main linear layout that lists events
    private LinearLayout llTodaysEvents, llNavigationHome;
    // Main layout that detects refresh gesture
    private SwipeRefreshLayout mPullToRefreshLayout;
    // Network instance used to access the server API
    private NetworkInstance serverAPI;
    // Shared preferences used to read all the club data
    private SharedPreferences spReadLogin, spReadClubs, spReadTotalScore;
    // Shared preferences editors used to write data
    private SharedPreferences.Editor spWrite, isNewClubAppRedesign, geolocationPrefs, spOverride;
    // Fragment that displays the bottom action bar
    private BottomActionBarButtonsFragment mBottomActionBar;
    // Progress dialog to show progress while acquiring data
    private ProgressDialog mProgressDialog;
    // Stores the member's cdh number and uid
    private String cdhNumber, memberUid;
    // Stores the session cookie
    private String cookie;
    // Stores the current service action
    private String serviceAction;
    /**
     * Translated enter-scores label, loaded once in onCreate and reused by several card states in
     * createEventItem.
     */
    private String enter_scores_text;

    /**
     * Clicked event is used to keep a reference to the event that user clicked on
     * It is used to display the WLT activity if the event is match play
     */
    private WLTEventData clickedEvent;

    /**
     * Colour applied to buttons and cards. The value 0 means no colour has been set yet, which
     * lets setLeagueColor tell the first assignment from a later change.
     */
    private int leagueColor;
    /**
     * Set when a later setLeagueColor call produced a different colour;
     * initiateBottomActionBarButtons clears it.
     */
    private boolean leagueColorChanged;

    /**
     * Both view models and the loading dialog are created in getData, so initObservables and
     * onResume rely on getData having run first.
     */
    private GeolocationViewModel geolocationViewModel;
    private UserViewModel userViewModel;
    private LoadingDialog loadingDialog = null;

    /**
     * Indicates whether the event that the user clicked against is a WLT event
     */
    private boolean isWlt = false;

    /**
     * The call order in this method matters. getData creates the user, the club, the view models
     * and the loading dialog, and initObservables needs those view models. initViews must find the
     * views before setLeagueColor and updateUI write to them, and crashlyticsLogs reads
     * selectedClub.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen);

        getSupportActionBar().hide();

        setStatusBar(R.color.colorWhiteFull, true);

        // Loaded before any card is built, because the event card states reuse this label.
        enter_scores_text = TranslationsStringsProvider.INSTANCE.getString("dashboard_enter_scores_title", this);

        colorsMState = getSharedPreferences(STATE_PREFS_NAME_FOR_COLORS, MODE_PRIVATE);

        // Determines if it is on a tablet or on a smartphone
        isTablet = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;

        serverAPI = NetworkInstance.getNetworkInstance();

        spReadTotalScore = getSharedPreferences(TOTAL_SCORE_PREFS, MODE_PRIVATE);
        spReadLogin = getSharedPreferences("user_prefs", MODE_PRIVATE);
        spReadClubs = getSharedPreferences(CLUBS_PREFS, MODE_PRIVATE);
        // Clears every stored value in club_selection_prefs each time this screen is created,
        // using a synchronous commit.
        SharedPreferences pinCode = getSharedPreferences("club_selection_prefs", MODE_PRIVATE);
        pinCode.edit().clear().commit();

        // Kept as an open editor; the enter-scores handlers write the geofencing flag through it
        // just before starting a login.
        geolocationPrefs = getSharedPreferences("geolocation_prefs", MODE_PRIVATE).edit();

        spWrite = getSharedPreferences("enter_scores_prefs", MODE_PRIVATE).edit();
        // Reset to false on every create. The enter-scores click handlers set it back to true
        // right before their login task starts.
        spWrite.putBoolean("comes_from_uk", false);
        spWrite.apply();

        SharedPreferences spRead = getSharedPreferences("isWLT", MODE_PRIVATE);
        SharedPreferences.Editor editor = spRead.edit();

        // Marks the current flow as not the North America one; goToWltActivity writes the same
        // false value again along with the WLT data.
        editor.putBoolean("is_north_america_flow", false);
        editor.apply();

        getData();
        initObservables();
        crashlyticsLogs();
        initViews();

        setLeagueColor();
        updateUI();

        // The bottom bar loads asynchronously. Until its response or failure arrives, no bar
        // fragment is shown.
        getBottomActionBarButtons();

        // Location permission is requested only for clubs with geofencing active; the answer comes
        // back through onRequestPermissionsResult.
        if (selectedClub.isGeofencingActive()) {
            LocationPermissionManager.requestPermissions(this);
        }

        ((GolfGeniusApplication) getApplication()).setIntercomCredentials(new kotlin.Pair<>(user.getEmail(), null));
    }

    /**
     * Called after the permission request from onCreate or switchClub. Location updates start only
     * when permission is now granted and the current club still uses geofencing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (LocationPermissionManager.isAllowed(this) && selectedClub.isGeofencingActive()) {
            geolocationViewModel.startUserLocationUpdates();
        }
    }

    /**
     * Receives the choice from the club selection popup that openClubsPopUp starts. The request
     * code is not checked, so any RESULT_OK result carrying a result extra is treated as a club
     * name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String newClubName = data.getStringExtra("result");

            if (newClubName != null) {
                // Choosing the translated cancel label, or the club already selected, does
                // nothing. Any other name is looked up in clubList by switchClub.
                if (!newClubName.equals(TranslationsStringsProvider.INSTANCE.getString("cancel", this))
                        && !selectedClub.getName().equals(newClubName)) {
                    switchClub(newClubName);
                }
            }
        }
    }

    /**
     * Runs after onCreate and every time the screen returns. The handicap request here is also
     * what loads today's events, through its callback that ends in getTodaysEvents.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Scrolls the events row back to its first card whenever the screen comes to the front.
        svTodaysEvents.fullScroll(View.FOCUS_LEFT);

        // Get the handicap index of the logged in user
        updateHandicap(selectedClub.getMember());
        // Get menu navigation info
        getMenuInfo();

        // Replaces the label set in initViews with the translated last-updated prefix plus
        // FoursomeListScoringVerificationActivity.convertDate().
        lastRefreshDate.setText(TranslationsStringsProvider.INSTANCE.getString("last_updated", this) + FoursomeListScoringVerificationActivity.convertDate());

        // The loading dialog shown here is closed by the location observer in initObservables once
        // the first location value arrives.
        if (LocationPermissionManager.isAllowed(this) && selectedClub.isGeofencingActive()) {
            loadingDialog.startLoadingDialog();
            geolocationViewModel.startUserLocationUpdates();
        }
    }

    /**
     * Adds no state of its own; every field is rebuilt from preferences in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Receives GeniusService task progress. Result code 3 means the task started and shows a
     * progress dialog, and 4 means it finished and is routed by serviceAction. Code 5 means it
     * failed and is routed by the task's own error code.
     */
    @Override
    public void onServiceResult(ServiceTask reference, int resultCode, Bundle data) {
        super.onServiceResult(reference, resultCode, data);
        switch (resultCode) {
            // Service requested
            case 3:
                // Show a progress dialog
                mProgressDialog = ProgressDialog.show(this, null,
                        TranslationsStringsProvider.INSTANCE.getString("sign_in_loading", this), true, false);
                break;
            // Service finished
            case 4:
                // serviceAction holds the value last set before the task started: startEnterScores
                // sets LOGIN, goToOldFlow sets GO_TO_OLD_FLOW, the LOGIN branch sets FIND_USER,
                // and the GET_ROUNDS branch sets GET_FOURSOME.
                switch (serviceAction) {
                    case "LOGIN": {
                        try {
                            // The catch also covers a field that is still null because no progress
                            // dialog was ever created, so the result is handled either way.
                            mProgressDialog.dismiss();
                        } catch (Exception e) {

                        }

                        // Handle login event result
                        LoginHandler.GgidResponse result = data.getParcelable("ggid_response");
                        // Check to see if we have a result (login may have been rejected)
                        LoginActivity.ggidResponse = result;
                        // A response whose message equals the translated scoring-stations-disabled
                        // text is only shown as a toast and goes no further.
                        if (LoginActivity.ggidResponse != null && LoginActivity.ggidResponse.message != null
                                && LoginActivity.ggidResponse.message.equals(TranslationsStringsProvider.INSTANCE.getString("scoring_stations_not_enabled_message", this))) {
                            Toast.makeText(this, LoginActivity.ggidResponse.message, Toast.LENGTH_LONG).show();
                        } else if (LoginActivity.ggidResponse != null) {
                            // Test if any of the leagues in (ggidResponse) can see mobile flow
                            if (LoginActivity.ggidResponse.canMobileApps.equals("false")) {
                                // Reached when canMobileApps holds the text "false"; the test
                                // compares strings, not booleans.
                                removeDialog(DIALOG_NO_LEAGUE);
                                showDialog(DIALOG_NO_LEAGUE);
                            } else if (isWlt) {
                                // Find the user before opening the WLT activity
                                serviceAction = "FIND_USER";
                                // For a match event, with isWlt set by the click handlers, the
                                // user is looked up twice. This service task returns as FIND_USER
                                // and opens WltActivity. The view model call feeds the cookie
                                // observer, and onStringChanged skips course selection because
                                // isWlt is true.
                                Intent findUserIntent = new Intent(this, GeniusService.class);
                                findUserIntent.setAction("com.alrilio.android.leaguegenius.action.FIND_USER");
                                findUserIntent.putExtra("com.alrilio.android.leaguegenius.extra.NAME", "guest");
                                findUserIntent.putExtra("com.alrilio.android.leaguegenius.extra.GGID",
                                        LoginActivity.ggidResponse.ggid);
                                startGeniusTask(SERVICE_REQUEST_FIND_USER, findUserIntent);
                                userViewModel.findUser("guest", Objects.requireNonNull(LoginActivity.ggidResponse.ggid));
                            } else if (Boolean.parseBoolean(LoginActivity.ggidResponse.show_no_tee_sheet_screen)) {
                                // When the response asks for no tee sheet screen, only the view
                                // model lookup runs. Its cookie observer then reaches
                                // onStringChanged, which opens course selection because isWlt is
                                // false on this path.
                                userViewModel.findUser("guest", Objects.requireNonNull(LoginActivity.ggidResponse.ggid));
                            } else if (LoginActivity.ggidResponse.ggidType.equals("player")) {
                                // Shows the ggid description fragment
                                LoginActivity.showScoringStationDescriptionActivity(LoginActivity.ggidResponse, this);
                            } else {
                                // Any other ggid type opens GgidActivity with blank league id and
                                // name extras, then finishes this screen so Back does not return
                                // here.
                                Intent ggidIntent = new Intent(this, GgidActivity.class);

                                GeniusActivity.mLeagueId = "";
                                GeniusActivity.mLeagueName = null;
                                ggidIntent.putExtra("ggid_response", LoginActivity.ggidResponse);
                                ggidIntent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", 0);
                                ggidIntent.putExtra("league_id", 0);
                                ggidIntent.putExtra("com.alrilio.android.leaguegenius.extra.league_name", "");
                                ggidIntent.putExtra("league_name", "");
                                // The player name comes from the static user built in getData.
                                ggidIntent.putExtra("player_name", user.getFirstName() + " " + user.getLastName());
                                // Start activity and close this screen
                                startGeniusActivity(ggidIntent);
                                this.finish();
                            }
                        }

                        break;
                    }

                    // Reached after the FIND_USER task started in the LOGIN branch;
                    // goToWltActivity needs clickedEvent from that same click.
                    case "FIND_USER":
                        goToWltActivity();
                        break;

                    // Result of goToOldFlow, which runs when the chosen club has no club product
                    // access. Unlike LOGIN, it shows a toast when no league allows mobile apps and
                    // records the rules-official flag. It falls back to the league list when no
                    // ggid response came back.
                    case "GO_TO_OLD_FLOW": {

                        try {
                            mProgressDialog.dismiss();
                        } catch (Exception e) {

                        }
                        // Handle login event result
                        LoginHandler.GgidResponse result1 = data.getParcelable("ggid_response");

                        // Check to see if we have a result (login may have been rejected)
                        LoginActivity.ggidResponse = result1;
                        if (LoginActivity.ggidResponse != null && LoginActivity.ggidResponse.message != null
                                && LoginActivity.ggidResponse.message.equals(TranslationsStringsProvider.INSTANCE.getString("scoring_stations_not_enabled_message", this))) {
                            Toast.makeText(this, LoginActivity.ggidResponse.message, Toast.LENGTH_LONG).show();
                        } else {
                            if (LoginActivity.ggidResponse != null) {
                                // Test if any of the leagues in (ggidResponse) can see mobile flow
                                if (LoginActivity.ggidResponse.canMobileApps.equals("false")) {
                                    Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("no_leagues_available", this), Toast.LENGTH_LONG).show();
                                } else {
                                    // Stored on the shared rules-official holder before the next
                                    // screen opens, so that screen can read it.
                                    boolean availableForRulesOfficialGtg = LoginActivity.ggidResponse.useRulesOfficial;
                                    RulesOfficialRequiredData.INSTANCE.setUseRulesOfficial(availableForRulesOfficialGtg);
                                    if (LoginActivity.ggidResponse.ggidType.equals("player")) {

                                        // Shows the ggid description fragment
                                        LoginActivity.showScoringStationDescriptionActivity(LoginActivity.ggidResponse, this);

                                    } else {

                                        Intent ggidIntent = new Intent(this, GgidActivity.class);

                                        GeniusActivity.mLeagueId = "";
                                        GeniusActivity.mLeagueName = null;
                                        ggidIntent.putExtra("ggid_response", LoginActivity.ggidResponse);
                                        ggidIntent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", 0);
                                        ggidIntent.putExtra("league_id", 0);
                                        ggidIntent.putExtra("com.alrilio.android.leaguegenius.extra.league_name", "");
                                        ggidIntent.putExtra("league_name", "");
                                        // Start activity and close this screen
                                        startGeniusActivity(ggidIntent);
                                        this.finish();
                                    }
                                }
                            } else {
                                // Show the list of leagues available for the user
                                LoginActivity.showLeagueList(this);
                            }
                        }

                        break;
                    }
                    // Routes the next service result to GET_FOURSOME before anything else is
                    // started.
                    case "GET_ROUNDS": {
                        serviceAction = "GET_FOURSOME";
                        Intent intent = new Intent(this, GeniusService.class);
                        String mostRecentRoundID = data.getString("most_recent_round");
                        // Only an empty, non-null id opens the dashboard. A null id fails this
                        // test and goes to the round detail fetch with a null extra.
                        if (mostRecentRoundID != null && mostRecentRoundID.isEmpty()) {
                            // Create a query into the table league's content provider
                            Cursor cursor = getContentResolver().query(GeniusModel.League.CONTENT_URI, LeagueCheckQuery.Companion.getPROJECTION(), null, null, null);

                            // If query returned one league, open its dashboard
                            if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
                                // Get the league id of the league
                                String league_id = cursor.getString(1);

                                // Get the league name of the league
                                String league_name = cursor.getString(2);
                                // Get the CanManage value
                                boolean canManage = false;
                                // Column 4 of the league projection holds the can-manage flag as
                                // an integer, where 1 means true; columns 1 and 2 hold the league
                                // id and name read above.
                                if (cursor.getInt(4) == 1) {
                                    canManage = true;
                                }

                                Intent dashboardIntent = new Intent(this, DashboardActivity.class);
                                dashboardIntent.putExtra("league_id", league_id);
                                dashboardIntent.putExtra("league_name", league_name);
                                dashboardIntent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", league_id);
                                dashboardIntent.putExtra("com.alrilio.android.leaguegenius.extra.can_manage", canManage);
                                dashboardIntent.putExtra("forward_to_round_id", mostRecentRoundID);
                                // The dashboard opens only when the provider returns exactly one
                                // league; with zero leagues or several, nothing starts.
                                startGeniusActivity(dashboardIntent);
                            }

                        } else {
                            // Fetch the details of the most recent round
                            intent.setAction("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL");
                            intent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", mostRecentRoundID);
                            intent.putExtra("fetch_source", "foursomes_activity");
                            startGeniusTask(intent);
                        }
                        break;
                    }
                    case "GET_FOURSOME": {
                        Cursor cursor = getContentResolver().query(GeniusModel.League.CONTENT_URI, LeagueCheckQuery.Companion.getPROJECTION(), null, null, null);

                        // If query returned one league, fetch its rounds
                        if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
                            // Get the league id of the league
                            String league_id = cursor.getString(1);

                            // Also needs exactly one stored league; that league's id is used to
                            // fetch its rounds in scores mode.
                            Intent foursomeIntent = new Intent(this, GeniusService.class);
                            foursomeIntent.setAction("com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_ROUNDS");
                            foursomeIntent.putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID", league_id);
                            foursomeIntent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_MODE", "scores");
                            startGeniusTask(foursomeIntent);
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            // Service finished with an error
            case 5:
                try {
                    mProgressDialog.dismiss();
                } catch (Exception e) {

                }

                // Get the error
                int error = reference.getMostRecentResult().getErrorCode();

                // Display appropriate error dialog
                switch (error) {
                    // Error code 5 shows the open-GTG dialog or the login error dialog, depending
                    // on the open_gtg flag in the result bundle. Code 16 asks for a market update
                    // and 17 reports that no league is available.
                    case 5:
                        if (data.getBoolean("open_gtg")) {
                            removeDialog(DIALOG_OPEN_GTG);
                            showDialog(DIALOG_OPEN_GTG);
                        } else {
                            removeDialog(DIALOG_LOGIN_ERROR);
                            showDialog(DIALOG_LOGIN_ERROR);
                        }
                        break;
                    case 16:
                        removeDialog(DIALOG_MARKET_UPDATE);
                        showDialog(DIALOG_MARKET_UPDATE);
                        break;
                    case 17:
                        removeDialog(DIALOG_NO_LEAGUE);
                        showDialog(DIALOG_NO_LEAGUE);
                        break;
                    default:
                        // Unlike the other branches, this one does not remove the dialog first, so
                        // a network error dialog created earlier is reused as it was.
                        showDialog(DIALOG_NETWORK_ERROR);
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getServiceClientTag() {
        // Identifies this screen as the client for GeniusService results.
        return SERVICE_CLIENT_TAG;
    }

    /**
     * Must run after getData, because it reads selectedClub to set the upcoming events button and
     * the handicap labels.
     */
    private void initViews() {
        llNavigationHome = findViewById(R.id.ll_navigation_home);
        llTodaysEvents = findViewById(R.id.lyt_events);

        // Text view that displays the user's name
        tvUserName = findViewById(R.id.tv_user_name);

        // Text view that displays the selected club
        tvSelectedClub = findViewById(R.id.tv_selected_club);

        // Text view that displays the handicap info
        tvHandicap = findViewById(R.id.tv_handicap);

        // Text view that displays the handicap index info
        tvHandicapIndex = findViewById(R.id.tv_handicap_index);

        ivClubEmblem = findViewById(R.id.iv_club_emblem);

        ivChangeClub = findViewById(R.id.iv_change_club);

        svTodaysEvents = findViewById(R.id.svTodaysEvents);

        btnUpcomingEvents = findViewById(R.id.btn_upcoming_events);

        btnGeneralPlay = findViewById(R.id.btn_general_play);

        btnHandicapCalculator = findViewById(R.id.btn_handicap_calculator);

        mPullToRefreshLayout = findViewById(R.id.ptr_layout);

        lastRefreshDate = findViewById(R.id.tv_bottom);
        poweredByLogo = findViewById(R.id.iv_powered_by);
        tvPoweredBy = findViewById(R.id.tvPoweredBy);
        pullToRefreshTv = findViewById(R.id.pull_to_refresh);

        // Set the text of bottom update to the last update + curr date/time
        lastRefreshDate.setText(TranslationsStringsProvider.INSTANCE.getString("last_updated", this)
                + FoursomeListScoringVerificationActivity.convertDate());

        // Hides the powered-by logo and text for two specific application package names.
        if(getPackageName().equals("com.golfgenius.android.brs") || getPackageName().equals("com.golfgenius.android.golf_canada")){
            poweredByLogo.setVisibility(View.GONE);
            tvPoweredBy.setVisibility(View.GONE);
        }

        // Refresh the data when the user pulls down the layout
        mPullToRefreshLayout.setOnRefreshListener(() -> onRefreshClick(mPullToRefreshLayout));

        // This only ever makes the button visible. With no upcoming events, the button keeps the
        // visibility the layout gives it.
        if (!selectedClub.getUpcomingEvents().isEmpty()) {
            btnUpcomingEvents.setVisibility(View.VISIBLE);
        }

        // Set upcoming event button on click listener
        btnUpcomingEvents.setOnClickListener(view -> onUpcomingEventsClick(view));

        // Set handicap calculator button on click listener
        btnHandicapCalculator.setOnClickListener(new HomeActivityPrimaryClickListener(this, 1));

        // Each openClubsPopup call builds its own listener, so the three views behave the same
        // without sharing one instance.
        ivChangeClub.setOnClickListener(openClubsPopup());
        tvSelectedClub.setOnClickListener(openClubsPopup());
        ivClubEmblem.setOnClickListener(openClubsPopup());

        // Set texts to the Translation getString
        pullToRefreshTv.setText(TranslationsStringsProvider.INSTANCE.getString("pull_down_to_refresh", this));
        // Replaces the last-updated text set above with the current_date translation; onResume
        // sets the last-updated text again.
        lastRefreshDate.setText(TranslationsStringsProvider.INSTANCE.getString("current_date", this));
        // Placeholder text. updateUI replaces it, and the club label below, with the member's full
        // name and the club name unless they already match.
        tvUserName.setText(TranslationsStringsProvider.INSTANCE.getString("user_name", this));
        // Golf Australia clubs use their own handicap labels; updateUI applies the same choice
        // again after a club switch or a refresh.
        if (selectedClub.isGolfAustralia()) {
            tvHandicap.setText(TranslationsStringsProvider.INSTANCE.getString("handicap_index_au", this));
            btnHandicapCalculator.setText(TranslationsStringsProvider.INSTANCE.getString("course_handicap_calculator_au", this));
        } else {
            tvHandicap.setText(TranslationsStringsProvider.INSTANCE.getString("handicap_index", this));
            btnHandicapCalculator.setText(TranslationsStringsProvider.INSTANCE.getString("course_handicap_calculator", this));
        }
        btnGeneralPlay.setText(TranslationsStringsProvider.INSTANCE.getString("general_play", this));
        btnUpcomingEvents.setText(TranslationsStringsProvider.INSTANCE.getString("upcoming_events", this));
        tvSelectedClub.setText(TranslationsStringsProvider.INSTANCE.getString("selected_club", this));
        tvPoweredBy.setText(TranslationsStringsProvider.INSTANCE.getString("powered_by", this));
    }

    /**
     * Rebuilds the static user and selectedClub from user_prefs. Missing keys fall back to
     * placeholder strings such as no_first_name, to empty strings, to false, or to "0" for each
     * colour code. A club saved without colour codes therefore becomes black, Color.rgb(0, 0, 0),
     * in setLeagueColor rather than the theme colour.
     */
    private void getData() {
        // ------------------Users data--------------------------
        String id = spReadLogin.getString("user_id", "");
        String email = spReadLogin.getString("user_email", "no_email");
        String GGID = spReadLogin.getString("user_ggid", null);
        boolean needsUpgrade = spReadLogin.getBoolean("user_needs_upgrade", false);
        String ggidType = spReadLogin.getString("user_ggid_type", "no_ggid_type");
        boolean canMobileApps = spReadLogin.getBoolean("user_can_mobile_apps", false);
        String firstName = spReadLogin.getString("user_first_name", "no_first_name");
        String lastName = spReadLogin.getString("user_last_name", "no_last_name");
        String photoUrl = spReadLogin.getString("user_photo", "no_photo");
        String customerId = spReadLogin.getString("customerId", null);
        boolean userShowContactUs = spReadLogin.getBoolean("showContactUs", false);
        boolean ableToSetCourseAndTees = spReadLogin.getBoolean("ability_to_set_course_and_tees", false);
        boolean useLiveScoringRn = spReadLogin.getBoolean("use_live_scoring_rn", false);
        // Gathers the account fields read above. The object is passed to course details and
        // supplies the player name for the GGID and WLT screens.
        user = new User(id, email, GGID, needsUpgrade, ggidType, canMobileApps, firstName,
                lastName, photoUrl, customerId, ableToSetCourseAndTees, userShowContactUs, useLiveScoringRn);


        // ------------------First Club data---------------------
        String clubMemberId = spReadLogin.getString("member_id", "");
        String clubMemberFullName = spReadLogin.getString("member_full_name", "no_full_name");
        String clubMemberHandicapNetworkId = spReadLogin.getString("member_handicap_network_id", "");
        String clubMemberHandicapIndex = spReadLogin.getString("member_handicap_index", "");
        String clubMemberFirstName = spReadLogin.getString("member_first_name", "no_first_name");
        String clubMemberLastName = spReadLogin.getString("member_last_name", "no_last_name");
        String clubMemberUid = spReadLogin.getString("member_uid", "");


        // The member record for the first club; updateUI later reads its network id and uid to
        // decide the general play button state.
        Member member = new Member(clubMemberId, clubMemberFullName, clubMemberHandicapNetworkId, clubMemberHandicapIndex,
                clubMemberFirstName, clubMemberLastName, clubMemberUid);

        String clubId = spReadLogin.getString("club_id", "");
        String clubName = spReadLogin.getString("club_name", "no_club_name");
        String clubLogoUrl = spReadLogin.getString("club_logo_url", "no_logo_url");
        Boolean accessToClubProduct = spReadLogin.getBoolean("club_access_to_club_product", false);
        Boolean accessToPostSupplementalScores = spReadLogin.getBoolean("club_access_to_post_supplemental_scores", false);
        String registrationLeagueId = spReadLogin.getString("club_registration_league_id", "no_club_registration_league_id");
        String red_code;
        String green_code;
        String blue_code;
        String country;
        String distanceUnits;
        Boolean displayHandicapIndex;
        Boolean copilotMobileDisplay;
        Boolean useCrMinusPar;
        String customerRegion;
        Boolean isGeofencingActive;
        Boolean clubShowContactUs;
        Boolean isGolfAustralia;
        Boolean isNewClubAppRedesign;

        // Stored as decimal strings; setLeagueColor parses them with Integer.parseInt.
        red_code = spReadLogin.getString(LEAGUE_RED_CODE, "0");
        green_code = spReadLogin.getString(LEAGUE_GREEN_CODE, "0");
        blue_code = spReadLogin.getString(LEAGUE_BLUE_CODE, "0");

        country = spReadLogin.getString("country", "");
        distanceUnits = spReadLogin.getString("distance_units", "Yardage");
        displayHandicapIndex = spReadLogin.getBoolean("display_handicap_index", false);
        copilotMobileDisplay = spReadLogin.getBoolean("display_copilot_mobile", false);
        useCrMinusPar = spReadLogin.getBoolean("use_cr_minus_par", false);
        customerRegion = spReadLogin.getString("customer_region", "");
        isGeofencingActive = spReadLogin.getBoolean("is_geofencing_active", false);
        clubShowContactUs = spReadLogin.getBoolean("show_contact_us", false);
        isGolfAustralia = spReadLogin.getBoolean("is_golf_australia", false);
        isNewClubAppRedesign = spReadLogin.getBoolean("new_club_app_design", false);
        UploadedIcon uploadedIcon = new UploadedIcon();
        cookie = spReadLogin.getString(UK_LOGIN_COOKIE, GeniusApi.getRecentSessionCookie(this));

        SharedPreferences preferences = getSharedPreferences(SESSION_COOKIE_PREFS_NAME, MODE_PRIVATE);
        // commit writes synchronously, so the cookie is on disk before any request from this
        // screen is queued.
        preferences.edit().putString(SESSION_COOKIE_KEY_COOKIE, cookie).commit();

        // Upcoming events are stored as a JSON array of UpcomingEventsModel objects. Gson turns
        // them back into a list, using a TypeToken to carry the generic list type.
        String upcomingEventsPagesString = spReadLogin.getString("upcoming_events_pages", "");

        Type listType = new TypeToken<ArrayList<UpcomingEventsModel>>() {
        }.getType();
        Gson gson = new Gson();
        ArrayList<UpcomingEventsModel> upcomingEventsPages = gson.fromJson(upcomingEventsPagesString, listType);


        // This is the first club. Any other clubs live in CLUBS_PREFS under suffixes starting at
        // 1.
        selectedClub = new Club(clubId, clubName, clubLogoUrl, accessToClubProduct, accessToPostSupplementalScores,
                member, registrationLeagueId, red_code, green_code, blue_code, upcomingEventsPages
                , country, distanceUnits, displayHandicapIndex, useCrMinusPar, customerRegion, isGeofencingActive,
                copilotMobileDisplay, clubShowContactUs, isGolfAustralia, isNewClubAppRedesign, uploadedIcon);

        // ------------------Other Clubs data---------------------
        // numberOfClubs is one based
        numberOfClubs = spReadLogin.getInt("number_of_clubs", -1);
        // Account credentials that goToOldFlow reuses when the member switches to a club without
        // club product access.
        username = spReadLogin.getString("user_name", "");
        userPassword = spReadLogin.getString("user_password", "");

        // Checks if there are any other clubs linked to the user
        if (numberOfClubs > 1) {
            // Retrieve all the clubs and store them in (clubList)
            getClubsData();
        } else {
            // A count of 1, 0 or the -1 default means no other clubs. The null list makes the club
            // popup handler do nothing, and updateUI hides the switch arrow.
            clubList = null;
        }

        // Created here so that initObservables, onResume and the geolocation checks all find them.
        loadingDialog = new LoadingDialog(this, TranslationsStringsProvider.INSTANCE.getString("loading", this));
        geolocationViewModel = new ViewModelProvider(this).get(GeolocationViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    /**
     * Reads clubs 1 to numberOfClubs - 1 from CLUBS_PREFS. For numberOfClubs = 3 it reads the keys
     * ending in 1 and 2 and appends two clubs to clubList, while selectedClub stays club 0.
     */
    private void getClubsData() {
        // Start at 1, the first club is already stored in selectedClub
        String clubMemberId;
        String clubMemberFullName;
        String clubMemberHandicapNetworkId;
        String clubMemberHandicapIndex;
        String clubMemberFirstName;
        String clubMemberLastName;
        String clubMemberUid;
        String clubId;
        String clubName;
        String clubLogoUrl;
        Boolean accessToClubProduct;
        Boolean accessToPostSupplementalScores;
        String registrationLeagueId;
        String red_code;
        String green_code;
        String blue_code;
        String country;
        String distanceUnits;
        Boolean displayHandicapIndex;
        Boolean copilotMobileDisplay;
        Boolean showContactUs;
        Boolean useCrMinusPar;
        String customerRegion;
        Boolean isGeofencingActive;
        Boolean isGolfAustralia;
        Boolean newClubAppDesign;

        for (int i = 1; i < numberOfClubs; i++) {
            // Each key is the base name plus the club index, matching the names overrideClubsData
            // writes.
            clubMemberId = spReadClubs.getString("member_id" + i, "");
            clubMemberFullName = spReadClubs.getString("member_full_name" + i, "no_full_name");
            clubMemberHandicapNetworkId = spReadClubs.getString("member_handicap_network_id" + i, "");
            clubMemberHandicapIndex = spReadClubs.getString("member_handicap_index" + i, "");
            clubMemberFirstName = spReadClubs.getString("member_first_name" + i, "no_first_name");
            clubMemberLastName = spReadClubs.getString("member_last_name" + i, "no_last_name");
            clubMemberUid = spReadClubs.getString("member_uid" + i, "");
            Member member = new Member(clubMemberId, clubMemberFullName, clubMemberHandicapNetworkId,
                    clubMemberHandicapIndex, clubMemberFirstName, clubMemberLastName, clubMemberUid);

            clubId = spReadClubs.getString("club_id" + i, "");
            clubName = spReadClubs.getString("club_name" + i, "no_club_name");
            clubLogoUrl = spReadClubs.getString("club_logo_url" + i, "no_logo_url");
            accessToClubProduct = spReadClubs.getBoolean("club_access_to_club_product" + i, false);
            accessToPostSupplementalScores = spReadClubs.getBoolean("club_access_to_post_supplemental_scores" + i, false);
            registrationLeagueId = spReadClubs.getString("club_registration_league_id" + i, "no_club_registration_league_id");
            red_code = spReadClubs.getString(LEAGUE_RED_CODE + i, "0");
            green_code = spReadClubs.getString(LEAGUE_GREEN_CODE + i, "0");
            blue_code = spReadClubs.getString(LEAGUE_BLUE_CODE + i, "0");
            country = spReadClubs.getString("country" + i, "");
            distanceUnits = spReadClubs.getString("distance_units", "Yardage");
            showContactUs = spReadClubs.getBoolean("show_contact_us" + i, false);
            displayHandicapIndex = spReadClubs.getBoolean("display_handicap_index" + i, false);
            copilotMobileDisplay = spReadClubs.getBoolean("display_copilot_mobile" + i, false);
            useCrMinusPar = spReadClubs.getBoolean("use_cr_minus_par" + i, false);
            customerRegion = spReadClubs.getString("customer_region" + i, "");
            isGeofencingActive = spReadClubs.getBoolean("is_geofencing_active" + i, false);
            isGolfAustralia = spReadClubs.getBoolean("is_golf_australia" + i, false);
            newClubAppDesign = spReadClubs.getBoolean("new_club_app_design" + i, false);

            UploadedIcon uploadedIcon = new UploadedIcon();

            String upcomingEventsPagesString = spReadClubs.getString("upcoming_events_pages" + i, "");

            Type listType = new TypeToken<ArrayList<UpcomingEventsModel>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<UpcomingEventsModel> upcomingEventsPages = gson.fromJson(upcomingEventsPagesString, listType);


            Club club = new Club(clubId, clubName, clubLogoUrl, accessToClubProduct, accessToPostSupplementalScores,
                    member, registrationLeagueId, red_code, green_code, blue_code, upcomingEventsPages
                    , country, distanceUnits, displayHandicapIndex, useCrMinusPar, customerRegion, isGeofencingActive,
                    copilotMobileDisplay, showContactUs, isGolfAustralia, newClubAppDesign, uploadedIcon);

            // Clubs are appended in index order, so clubList position 0 holds club 1.
            clubList.add(club);

        }
    }

    /**
     * Gets the events, the GeneralPlayEvent and the EnterScoresEvents for the given club and assigns them to their fields
     */
    private void getTodaysEvents(Club selectedClub) {
        // Get the club id of the club
        String clubId = selectedClub.getId();

        // Get the member id of the club
        String memberId = selectedClub.getMember().getId();

        // The cookie, club id and member id identify the request. Retrofit delivers the callback
        // on the Android main thread, so the views can be rebuilt directly inside it.
        serverAPI.getServerAPI().getTodaysEvents(cookie, clubId, memberId).enqueue(new Callback<EventsResponse>() {
            @Override
            public void onResponse(Call<EventsResponse> call, Response<EventsResponse> response) {

                // A non-2xx status leaves the previous event lists and cards as they were.
                if (!response.raw().isSuccessful()) {

                    Log.d(SERVICE_CLIENT_TAG, "Today's Events request not successful");
                    if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                        FirebaseCrashlytics.getInstance().log("Today's Events request not successful");
                    }

                    return;
                }

                EventsResponse eventResponse = response.body();

                // The response is dropped when both the events and the general play event are
                // null, even if it carries enter-scores events.
                if (eventResponse == null || (eventResponse.getEvents() == null && eventResponse.getGeneralPlayEvent() == null)) {
                    Log.d(SERVICE_CLIENT_TAG, "Today's Events data is null");
                    if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                        FirebaseCrashlytics.getInstance().log("Today's Events data is null");
                    }
                    return;
                }

                Log.d(SERVICE_CLIENT_TAG, "Today's events request successful");
                if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                    FirebaseCrashlytics.getInstance().log("Today's events request successful");
                }

                // Store the returned events in the eventList and general play event
                eventList = eventResponse.getEvents() != null ? eventResponse.getEvents() : new ArrayList<>();
                // Nulls become empty lists because eventListSetup calls isEmpty on both. The cards
                // are rebuilt first and the general play button afterwards, because the button's
                // state depends on the new generalPlayEvent.
                generalPlayEvent = eventResponse.getGeneralPlayEvent();
                enterScoresEvents = eventResponse.getEnterScoresEvents() != null ? eventResponse.getEnterScoresEvents() : new ArrayList<>();

                // Show the today's events into the app
                eventListSetup();

                // Show the appropriate general play button the app
                setGeneralPlayButtonState();
            }

            // A network failure is only logged; the screen keeps showing the last loaded cards.
            @Override
            public void onFailure(Call<EventsResponse> call, Throwable t) {
                Log.d(SERVICE_CLIENT_TAG, String.valueOf(t.getMessage()));
                if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                    FirebaseCrashlytics.getInstance().log(t.getMessage());
                }
            }
        });
    }

    /**
     * Sets up the list of events to be displayed to the user
     */
    private void eventListSetup() {

        // Builds one horizontal row from three sources: an optional general play card first, then
        // enter-scores cards, then event cards. Only the last card of a row gets a right margin,
        // and a lone event or enter-scores card gets the wider single-card layout.
        ArrayList<View> itemsList = new ArrayList<>();

        boolean hasNoEvents;
        boolean hasNoOtherEvents;

        boolean generalPlay;

        // hasNoEvents, set below, tracks enterScoresEvents, while hasNoOtherEvents tracks
        // eventList.
        generalPlay = generalPlayEvent != null ? true : false;

        hasNoEvents = enterScoresEvents.isEmpty();
        hasNoOtherEvents = eventList.isEmpty();
        // Remove any event views that have already been sorted
        llTodaysEvents.removeAllViews();

        // Center the items
        llTodaysEvents.setGravity(Gravity.CENTER);

        // The branches cover every combination of general play present or absent, enter-scores
        // list empty or not, and event list empty or not. The final else handles all three
        // present.
        if (!generalPlay && hasNoEvents && hasNoOtherEvents) {
            // The empty-day card is added straight to the layout, so itemsList stays empty and the
            // loop at the end adds nothing.
            createNoEventsCard();
        } else if (generalPlay && hasNoEvents && hasNoOtherEvents) {
            // General play on its own uses the wider card, with margins on both sides.
            itemsList.add(createGeneralPlayItem(true));
        } else if (generalPlay && !hasNoEvents && hasNoOtherEvents) {
            // Add the general play event to the item list
            itemsList.add(createGeneralPlayItem(false));

            // Add all of the enter scores events to the item list
            for (int i = 0; i < enterScoresEvents.size() - 1; i++) {
                itemsList.add(createEnterScoresItem(enterScoresEvents.get(i), false, false));

            }
            // Example: general play with enter-scores events A and B and no other events gives the
            // row general play, A, then B as the last card.
            itemsList.add(createEnterScoresItem(enterScoresEvents.get(enterScoresEvents.size() - 1), false, true));
        } else if (generalPlay && hasNoEvents) {
            // Add the general play event to the item list
            itemsList.add(createGeneralPlayItem(false));

            // Add all of the events to the item list
            for (int i = 0; i < eventList.size() - 1; i++) {
                // Reached with general play, no enter-scores events and at least one event, so the
                // last index used below always exists.
                itemsList.add(createEventItem(eventList.get(i), false, false));
            }
            // The last item has the margins on the right side as well
            itemsList.add(createEventItem(eventList.get(eventList.size() - 1), false, true));
        } else if (!generalPlay && !hasNoEvents && hasNoOtherEvents) {
            // No general play and only one event
            if (enterScoresEvents.size() == 1) {
                // A single enter-scores event with nothing else takes the full single-card width.
                itemsList.add(createEnterScoresItem(enterScoresEvents.get(0), true, false));
            } else {
                // No general play and more than one event

                // Add all of the events to the item list
                for (int i = 0; i < enterScoresEvents.size() - 1; i++) {
                    itemsList.add(createEnterScoresItem(enterScoresEvents.get(i), false, false));
                }

                // The last item has the margins on the right side as well
                itemsList.add(createEnterScoresItem(enterScoresEvents.get(enterScoresEvents.size() - 1), false, true));
            }
        } else if (!generalPlay && !hasNoEvents) {
            // Add all of the enter scores events to the item list
            for (EnterScoresEvent enterScoresEvent : enterScoresEvents) {
                // Here every enter-scores card is a middle card, because event cards follow and
                // the last of those closes the row.
                itemsList.add(createEnterScoresItem(enterScoresEvent, false, false));

            }
            // Add all of the events to the item list
            for (int i = 0; i < eventList.size() - 1; i++) {
                itemsList.add(createEventItem(eventList.get(i), false, false));
            }
            // The last item has the margins on the right side as well
            itemsList.add(createEventItem(eventList.get(eventList.size() - 1), false, true));
        } else if (!generalPlay) {
            // No general play and only one event
            if (eventList.size() == 1) {
                // A single event with nothing else takes the full single-card width.
                itemsList.add(createEventItem(eventList.get(0), true, false));
            } else {
                // No general play and more than one event

                // Add all of the events to the item list
                for (int i = 0; i < eventList.size() - 1; i++) {
                    itemsList.add(createEventItem(eventList.get(i), false, false));
                }

                // The last item has the margins on the right side as well
                itemsList.add(createEventItem(eventList.get(eventList.size() - 1), false, true));
            }
        } else {
            // Add the general play event to the item list
            itemsList.add(createGeneralPlayItem(false));

            // Add all of the enter scores events to the item list
            for (EnterScoresEvent enterScoresEvent : enterScoresEvents) {
                // All three kinds present: general play first, then every enter-scores card, then
                // the event cards, with the final one closing the row.
                itemsList.add(createEnterScoresItem(enterScoresEvent, false, false));

            }

            // Add all of the events to the item list
            for (int i = 0; i < eventList.size() - 1; i++) {
                itemsList.add(createEventItem(eventList.get(i), false, false));
            }
            // The last item has the margins on the right side as well
            itemsList.add(createEventItem(eventList.get(eventList.size() - 1), false, true));
        }

        // Add all the items to the linear layout
        for (View view : itemsList) {
            // Views are added in list order, which is their left-to-right order in the scroll
            // view.
            llTodaysEvents.addView(view);
        }
    }

    /**
     * Creates and returns the View for a Event
     *
     * @param event            used to access the correct event data
     * @param isTheOnlyElement indicates if the view being made is the only view
     * @param isTheLastElement indicates if the view being made is last item in the adjacent views
     * @return The View that represents the event
     */
    private View createEventItem(Event event, boolean isTheOnlyElement, boolean isTheLastElement) {

        // Inflate the card_view layout
        View buttonView = getLayoutInflater().inflate(R.layout.event_item, llTodaysEvents, false);

        // Find the EventButton
        Button ivEvent = buttonView.findViewById(R.id.btnEventCard);

        // Get a handle on the TextView in the card_view layout
        TextView tvEventName = buttonView.findViewById(R.id.tv_event_name);
        tvEventName.setText(event.getName());

        // The member's status for the event picks the button text, the style and the action. An
        // unknown status leaves the button as inflated, with no listener.
        switch (event.getMemberStatus()) {
            case "can_enter_scores":
                // The match types match_hbh and match_final get the results label; the same two
                // types set isWlt in onEventEnterScoresClick.
                if (event.getType().equals("match_hbh") || event.getType().equals("match_final")) {
                    ivEvent.setText(TranslationsStringsProvider.INSTANCE.getString("enter_results_title", this));
                } else {
                    ivEvent.setText(enter_scores_text);
                }
                ivEvent.setBackground(getDrawable(R.drawable.enter_scores_card_button));
                ivEvent.setBackgroundTintList(ColorStateList.valueOf(leagueColor));
                ivEvent.setOnClickListener(view -> onEventEnterScoresClick(event, view));
                break;
            case "not_registered":
                ivEvent.setText(TranslationsStringsProvider.INSTANCE.getString("register", this));
                ivEvent.setBackground(getDrawable(R.drawable.enter_scores_card_button));
                // Registration opens a web view, but only when the event has an event id.
                ivEvent.setOnClickListener(view -> onEventWebViewClick(event, view));
                break;
            case "not_checked_in":
                ivEvent.setText(TranslationsStringsProvider.INSTANCE.getString("check_in", this));
                ivEvent.setBackground(getDrawable(R.drawable.enter_scores_card_button));
                // On check-in, the event coordinates are wrapped in a Location. With geofencing
                // off, the check-in is sent at once. Otherwise, missing permission or too great a
                // distance shows an alert, while a valid location or one not loaded yet both check
                // in.
                ivEvent.setOnClickListener(view -> {
                    Location location = new Location("");
                    location.setLatitude(event.getLatitude());
                    location.setLongitude(event.getLongitude());

                    // Computed before the geofencing test, although the result is used only when
                    // geofencing is active.
                    LocationState state = getLocationState(location);

                    if (!selectedClub.isGeofencingActive()) {
                        checkInEvent(event);
                        return;
                    }

                    if (state == LocationState.NOT_AUTHORIZED) {
                        showNoLocationPermissionAlert();
                    } else if (state == LocationState.OUTSIDE_AREA) {
                        showOutsideAreaAlert(location);
                    } else {
                        checkInEvent(event);
                    }
                });
                break;
            case "not_in_tee_sheet":
                ivEvent.setText(enter_scores_text);
                // Disabled style; a tap only shows a toast explaining why scores cannot be
                // entered.
                ivEvent.setBackground(getDrawable(R.drawable.home_card_disabled));
                ivEvent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onNotOnTeeSheetClick(view);
                    }
                });
                break;
            case "mobile_score_entry_disabled":
                ivEvent.setText(enter_scores_text);
                ivEvent.setBackground(getDrawable(R.drawable.home_card_disabled));
                ivEvent.setOnClickListener(view -> onScoreEntryDisabledClick(view));
                break;
            default:
                break;
        }

        // Get the display metrics in order to retrieve several screen related data and formulate an accurate width for the card views relative to the screen width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Same sizing as the other card builders. Example with a 1080 px wide screen where 24dp is
        // 63 px: left margin 1080*5/100 - 63/2 = 54 - 31 = 23. A lone card is 972 - 63 = 909 px
        // wide, and other cards 864 - 63 = 801 px.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // In order to get an accurate result for pixels from dp
        Resources r = getResources();

        int screenWidth = displayMetrics.widthPixels;

        // Convert 24dp to pixels
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, r.getDisplayMetrics()));

        int leftMargin = screenWidth * 5 / 100 - px / 2;
        int rightMargin;
        int widthOfCell;

        // The only item has margins on both ends
        if (isTheOnlyElement && !isTheLastElement) {
            // The single card takes 90 percent of the width where the other cards take 80. It also takes the
            // same margin on the right.
            widthOfCell = screenWidth * 90 / 100 - px;
            // The lone card repeats its left margin on the right, so it sits centred.
            rightMargin = leftMargin;
        }
        // The last item has margins on both ends
        else if (!isTheOnlyElement && isTheLastElement) {
            widthOfCell = screenWidth * 80 / 100 - px;
            rightMargin = leftMargin;
        }
        // Some element in between
        else if (!isTheOnlyElement) {
            widthOfCell = screenWidth * 80 / 100 - px;
            rightMargin = 0;
        } else {
            // Both flags true would give zero width; eventListSetup never passes both as true.
            widthOfCell = 0;
            rightMargin = 0;
        }

        // Set the card view parameter
        LinearLayout.LayoutParams eventItemParameter = new LinearLayout.LayoutParams(widthOfCell, LinearLayout.LayoutParams.MATCH_PARENT);

        // The value for each element in order: Left, Top, Right, Bottom
        eventItemParameter.setMargins(leftMargin, 0, rightMargin, 0);

        // Sets the parameter to the current items view
        buttonView.setLayoutParams(eventItemParameter);

        return buttonView;
    }

    /**
     * Creates and returns the View for a GeneralPlay item
     *
     * @param hasNoCards True if there are only GeneralPlay items
     * @return The element that has been created from the GeneralPlay data
     */
    private View createGeneralPlayItem(boolean hasNoCards) {
        // Inflate the card_view layout
        View cardView = getLayoutInflater().inflate(R.layout.general_play_item, llTodaysEvents, false);

        // Get a handle on the TextViews in the card_view layout
        TextView name = cardView.findViewById(R.id.tv_general_play_name);
        TextView thru = cardView.findViewById(R.id.tv_general_play_thru);
        TextView checkedInAt = cardView.findViewById(R.id.tv_general_play_check_in_time);

        // Button used to delete the round
        Button ivScoreCard = cardView.findViewById(R.id.btnScoreCard);

        // Button used to continue the round
        Button ivSupplemental = cardView.findViewById(R.id.btnSupplemental);
        // The continue button takes the league colour set by setLeagueColor.
        ivSupplemental.setBackgroundTintList(ColorStateList.valueOf(leagueColor));

        // Names longer than 20 characters are cut to the first 19 plus "...", so a 25-character
        // name shows as 22 characters.
        if (generalPlayEvent.getName().length() > 20) {
            name.setText(generalPlayEvent.getName().substring(0, 19) + "...");
        } else {
            name.setText(generalPlayEvent.getName());
        }

        // Make sure to correctly display either "hole" or "holes"
        if (generalPlayEvent.getThru() == 1) {
            // The unit is lowercased here, unlike on the enter-scores card; exactly 1 uses the
            // singular, any other count the plural.
            thru.setText(generalPlayEvent.getThru() + " " + TranslationsStringsProvider.INSTANCE.getString("hole", this).toLowerCase());
        } else {
            thru.setText(generalPlayEvent.getThru() + " " + TranslationsStringsProvider.INSTANCE.getString("holes", this).toLowerCase());
        }
        checkedInAt.setText(generalPlayEvent.getCheckedInAt());

        // Get the display metrics in order to retrieve several screen related data and formulate an accurate width for the card views relative to the screen width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // In order to get an accurate result for pixels from dp
        Resources r = getResources();

        int screenWidth = displayMetrics.widthPixels;

        // Convert 24dp to pixels
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, r.getDisplayMetrics()));

        int leftMargin = screenWidth * 5 / 100 - px / 2;
        int rightMargin;
        int widthOfCell;

        // Check to see if there are more cards
        if (hasNoCards) {
            // Alone in the row, the card uses the wide single-card size with a matching right
            // margin. Otherwise it is a first card at 80 percent width, with a margin only on the
            // left.
            widthOfCell = screenWidth * 90 / 100 - px;
            rightMargin = leftMargin;
        } else {
            widthOfCell = screenWidth * 80 / 100 - px;
            rightMargin = 0;
        }

        // Set the card view parameter
        LinearLayout.LayoutParams generalPlayParameter = new LinearLayout.LayoutParams(widthOfCell, LinearLayout.LayoutParams.MATCH_PARENT);

        // The value for each element in order: Left, Top, Right, Bottom
        generalPlayParameter.setMargins(leftMargin, 1, rightMargin, 0);

        // Sets the parameter to the current items view
        cardView.setLayoutParams(generalPlayParameter);

        // Set delete round button on click listener
        GeneralPlayEvent event = generalPlayEvent;
        // The dispatcher receives this activity, selector 3 and the event captured here, so a tap
        // still refers to this round even after the field changes.
        ivScoreCard.setOnClickListener(new com.alrilio.android.leaguegenius.ui.ClickDispatcher3(this, 3, event));


        // Check if the event is Total score
        if (generalPlayEvent.getType().equals("general_play_total_score")) {
            TextView start, finish;

            ConstraintLayout totalScoreLayout;

            start = cardView.findViewById(R.id.tv_general_play_start);
            finish = cardView.findViewById(R.id.tv_general_play_finished);

            totalScoreLayout = cardView.findViewById(R.id.lyt_total_score);

            // For total-score rounds, the start, finish and holes-played fields are hidden.
            start.setVisibility(View.GONE);
            finish.setVisibility(View.GONE);
            thru.setVisibility(View.GONE);

            androidx.constraintlayout.widget.ConstraintSet set = new androidx.constraintlayout.widget.ConstraintSet();
            set.clone(totalScoreLayout);
            // A horizontal bias of 0 moves the checked-in block to the start edge once its
            // neighbours are gone.
            set.getConstraint(R.id.lyt_checked_in).layout.horizontalBias = 0.0F;
            set.applyTo(totalScoreLayout);
            // Continue the round in the total score flow
            ivSupplemental.setOnClickListener(new HomeActivityTertiaryClickListener(this, 0));

        } else {
            // regular flow
            // Set supplemental button on click listener
            ivSupplemental.setOnClickListener(new HomeActivityFooterClickListener(this, 0));
        }

        return cardView;
    }

    /**
     * Builds the minimal check-in data for continuing a total-score round: the round's
     * supplemental score id and the stored HoleType, or "NoType" when none is stored.
     */
    private CheckInData getCheckInDataTs() {
        CheckInData checkIn = new CheckInData();
        String id = generalPlayEvent.getSupplementalScoreId();
        String type = spReadTotalScore.getString("HoleType", "NoType");
        checkIn.setSupplementalScoreId(id);
        checkIn.setHoleType(type);
        return checkIn;
    }

    /**
     * Shows a card if there are no enter scores events or events for the currently selected club today
     */
    private void createNoEventsCard() {
        // Inflate the no_events_card layout and add it to the view
        View cardView = getLayoutInflater().inflate(R.layout.no_event_card, llTodaysEvents, false);
        TextView noEvents = cardView.findViewById(R.id.no_events_text);
        noEvents.setText(TranslationsStringsProvider.INSTANCE.getString("no_events_today", this));

        // Get the display metrics in order to retrieve several screen related data and formulate an accurate width for the card views relative to the screen width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // In order to get an accurate result for pixels from dp
        Resources r = getResources();

        int screenWidth = displayMetrics.widthPixels;

        // Same 90 percent width as a lone card. On a 1080 px screen with 63 px for 24dp that is
        // 909 px, and the centring margin computed next is (1080 - 909) / 2 = 85 px on each side.
        int widthOfCell = screenWidth * 90 / 100 - Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, r.getDisplayMetrics()));
        // The card is centered on the screen
        int leftAndRightMargin = (screenWidth - widthOfCell) / 2;

        // Set the params for the given view
        LinearLayout.LayoutParams noCardParameter = (LinearLayout.LayoutParams) cardView.getLayoutParams();

        // The cast relies on inflate having llTodaysEvents as its root, which gives the view
        // LinearLayout params even though it is not attached.
        noCardParameter.width = widthOfCell;
        noCardParameter.leftMargin = leftAndRightMargin;
        noCardParameter.rightMargin = leftAndRightMargin;

        // Sets the parameter for the current no cards view
        cardView.setLayoutParams(noCardParameter);

        llTodaysEvents.addView(cardView);
    }

    /**
     * Creates and returns the View for an EnterScores item
     *
     * @param eventEnterScores used to access the correct event data
     * @param isTheOnlyElement indicates if the view being made is the only view
     * @param isTheLastElement indicates if the view being made is last item in the adjacent views
     * @return The View that represents the eventEnterScores
     */
    private View createEnterScoresItem(EnterScoresEvent eventEnterScores, boolean isTheOnlyElement, boolean isTheLastElement) {
        // Inflate the card_view layout
        View cardView = getLayoutInflater().inflate(R.layout.card_view_template, llTodaysEvents, false);


        // Get a handle on the TextViews in the card_view layout
        TextView name = cardView.findViewById(R.id.tv_event_card_name);
        TextView thru = cardView.findViewById(R.id.tv_event_card_holes);
        TextView checked_in_at = cardView.findViewById(R.id.tv_event_card_check_in_time);

        // The Enter Scores button
        Button enterScores = cardView.findViewById(R.id.btn_enter_scores);
        // The enter-scores button is tinted with the league colour, so setLeagueColor must have
        // run before any card is built.
        enterScores.setBackgroundTintList(ColorStateList.valueOf(leagueColor));

        if (eventEnterScores.getName().length() > 20) {
            name.setText(eventEnterScores.getName().substring(0, 19) + "...");
        } else {
            name.setText(eventEnterScores.getName());
        }

        // Make sure to correctly display either "hole" or "holes"
        if (eventEnterScores.getThru() == 1) {
            // The unit is not lowercased here, unlike on the general play card.
            thru.setText(eventEnterScores.getThru() + " " + TranslationsStringsProvider.INSTANCE.getString("hole", this));
        } else {
            thru.setText(eventEnterScores.getThru() + " " + TranslationsStringsProvider.INSTANCE.getString("holes", this));
        }
        checked_in_at.setText(eventEnterScores.getCheckedInAt());

        // Get the display metrics in order to retrieve several screen related data and formulate an accurate width for the card views relative to the screen width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // In order to get an accurate result for pixels from dp
        Resources r = getResources();

        int screenWidth = displayMetrics.widthPixels;

        // Convert 24dp to pixels
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, r.getDisplayMetrics()));

        int leftMargin = screenWidth * 5 / 100 - px / 2;
        int rightMargin;
        int widthOfCell;

        // The only item has margins on both ends
        if (isTheOnlyElement && !isTheLastElement) {
            widthOfCell = screenWidth * 90 / 100 - px;
            rightMargin = leftMargin;
        }
        // The last item has margins on both ends
        else if (!isTheOnlyElement && isTheLastElement) {
            widthOfCell = screenWidth * 80 / 100 - px;
            rightMargin = leftMargin;
        }
        // Some element in between
        else if (!isTheOnlyElement) {
            widthOfCell = screenWidth * 80 / 100 - px;
            rightMargin = 0;
        } else {
            widthOfCell = 0;
            rightMargin = 0;
        }

        // French gets the 90 percent width on every enter-scores card and keeps the margins chosen
        // above. On a 1080 px screen the lone, middle and last cards are then all 909 px wide.
        if (GeniusActivity.getLanguage().equals("fr")) {
            widthOfCell = screenWidth * 90 / 100 - px;
        }

        // Set the card view parameter
        LinearLayout.LayoutParams eventCardParameter = new LinearLayout.LayoutParams(widthOfCell, LinearLayout.LayoutParams.MATCH_PARENT);

        // The value for each element in order: Left, Top, Right, Bottom
        eventCardParameter.setMargins(leftMargin, 0, rightMargin, 0);

        // Sets the parameter to the current items view
        cardView.setLayoutParams(eventCardParameter);

        // Set enter scores button on click listener
        enterScores.setOnClickListener(new com.alrilio.android.leaguegenius.ui.ClickDispatcher3(this, 4, eventEnterScores));

        // The dispatcher receives this activity, selector 4 and this event.
        return cardView;
    }

    /**
     * Saves the selected club's colour codes and logo URL to league_colors, turns the codes into a
     * colour and applies it to buttons found in initViews, so initViews must have run first.
     */
    private void setLeagueColor() {
        // Get the new league's color
        String redCode = selectedClub.getRedCode();
        String greenCode = selectedClub.getGreenCode();
        String blueCode = selectedClub.getBlueCode();

        // Save the new league's color to the shared preferences
        colorsMState.edit().putString(LEAGUE_RED_CODE, redCode)
                .putString(LEAGUE_GREEN_CODE, greenCode).putString(LEAGUE_BLUE_CODE, blueCode)
                .putString(LEAGUE_BRANDED_LOGO_URL, selectedClub.getLogoUrl()).commit();

        // Convert strings to int
        int newColor;
        // Only a null code falls back to the theme's primary colour. Otherwise the strings must
        // parse as integers; for example "0", "102" and "51" give Color.rgb(0, 102, 51).
        if (redCode == null || greenCode == null || blueCode == null) {
            newColor = getResources().getColor(R.color.colorPrimary, getTheme());
        } else {
            newColor = Color.rgb(Integer.parseInt(redCode), Integer.parseInt(greenCode), Integer.parseInt(blueCode));
        }

        // Remember whether a previously set color has changed
        if (newColor != leagueColor) {
            // Leaving 0 for the first time is not counted as a change, so only a later switch or
            // refresh with a different colour sets the flag.
            if (leagueColor != 0) {
                leagueColorChanged = true;
            }
            leagueColor = newColor;
        }

        btnGeneralPlay.setBackgroundTintList(ColorStateList.valueOf(leagueColor));
        btnHandicapCalculator.setBackgroundTintList(ColorStateList.valueOf(leagueColor));

        Drawable upcomingEventsButton = btnUpcomingEvents.getBackground();

        // Expects the upcoming events background to be a StateListDrawable whose first two
        // children are GradientDrawables. Both get a 2dp stroke in the league colour.
        StateListDrawable stateListDrawableUpcomingEvents = (StateListDrawable) upcomingEventsButton;
        DrawableContainer.DrawableContainerState dcsUpcomingEvents = (DrawableContainer.DrawableContainerState) stateListDrawableUpcomingEvents.getConstantState();
        Drawable[] drawableItemsUpcomingEvents = dcsUpcomingEvents.getChildren();
        GradientDrawable gradientDrawableItemNormalUpcomingEvents = (GradientDrawable) drawableItemsUpcomingEvents[0];
        GradientDrawable gradientDrawableItemPressedUpcomingEvents = (GradientDrawable) drawableItemsUpcomingEvents[1];
        gradientDrawableItemNormalUpcomingEvents.setStroke(convertDpToPixel(), leagueColor);
        gradientDrawableItemPressedUpcomingEvents.setStroke(convertDpToPixel(), leagueColor);

        btnUpcomingEvents.setTextColor(leagueColor);

    }

    private void getBottomActionBarButtons() {
        // A successful response rebuilds the button list and ends any pull-to-refresh. A failure
        // also ends it, and fills a fallback only when no buttons were ever loaded.
        serverAPI.getServerAPI().getActionBarButtons(cookie, String.valueOf(selectedClub.getId()),
                selectedClub.getLeagueId()).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {

                // An unsuccessful status or a null body ends the refresh, but unlike onFailure it
                // never adds the fallback buttons.
                if (!response.raw().isSuccessful() || response.body() == null) {
                    mPullToRefreshLayout.setRefreshing(false);
                    try {
                        mProgressDialog.dismiss();
                    } catch (Exception e) {
                        //
                    }
                    return;
                }

                webButtons = new ArrayList<>();

                for (int i = 0; i < response.body().size(); i++) {
                    ButtonModel buttonObject;
                    // Each element of the top-level array is itself an array of fields, handed
                    // whole to the ButtonModel constructor.
                    JsonArray fieldsObject = response.body().get(i).getAsJsonArray();
                    buttonObject = new ButtonModel(fieldsObject);

                    // With the new club app design, Results and Directories buttons get translated
                    // names and are kept whatever their link is. The last argument keeps the
                    // original name as the button's type.
                    if (buttonObject.getName().equals("Results") && selectedClub.isNewClubAppDesign()) {
                        buttonObject = new ButtonModel(TranslationsStringsProvider.INSTANCE.getString("results", HomeActivity.this), buttonObject.getLink(), buttonObject.getLink_name(), buttonObject.getIcon(), "Results");
                        webButtons.add(buttonObject);
                    } else if (buttonObject.getName().equals("Directories") && selectedClub.isNewClubAppDesign()) {
                        buttonObject = new ButtonModel(TranslationsStringsProvider.INSTANCE.getString("directories", HomeActivity.this), buttonObject.getLink(), buttonObject.getLink_name(), buttonObject.getIcon(), "Directories");
                        webButtons.add(buttonObject);
                    } else {
                        // Any other button is kept only when it carries a link.
                        if (buttonObject.getLink() != null) {
                            webButtons.add(buttonObject);
                        }
                    }
                }
                initiateBottomActionBarButtons();

                // Stop the refresh indicator and dismiss the progress dialog shown by
                // getRefreshData.
                SwipeRefreshLayout pullToRefreshLayout = mPullToRefreshLayout;
                pullToRefreshLayout.setRefreshing(false);

                try {
                    mProgressDialog.dismiss();
                } catch (Exception e) {
                    //
                }
            }


            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                Log.d(SERVICE_CLIENT_TAG, String.valueOf(t.getMessage()));

                if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                    FirebaseCrashlytics.getInstance().log(t.getMessage());
                }

                mPullToRefreshLayout.setRefreshing(false);
                try {
                    mProgressDialog.dismiss();
                } catch (Exception e) {
                    //
                }

                // The two-button fallback is used only when nothing was ever loaded into the
                // static list, so earlier buttons stay in place after a failure.
                if (actionBarButtons.isEmpty()) {
                    actionBarButtons = new ArrayList<>();
                    ArrayList<String> linkNamesList = new ArrayList<>();
                    ButtonModel homeButton = new ButtonModel(TranslationsStringsProvider.INSTANCE.getString("home", HomeActivity.this), linkNamesList,
                            linkNamesList,
                            "",
                            "");
                    actionBarButtons.add(homeButton);

                    ButtonModel moreButton = new ButtonModel(TranslationsStringsProvider.INSTANCE.getString("more", HomeActivity.this), linkNamesList,
                            linkNamesList,
                            "",
                            "");
                    actionBarButtons.add(moreButton);

                    populateBottomActionBarButtons();
                }
            }
        });
    }

    /**
     * Builds the list home, then the web buttons, then more, from the newest webButtons. Every
     * branch below stores this list and redraws the bar; the middle branch also clears
     * leagueColorChanged.
     */
    private void initiateBottomActionBarButtons() {
        ArrayList<ButtonModel> buttons = new ArrayList<>();
        ArrayList<String> linkNamesList = new ArrayList<>();
        // The home and more buttons share one empty list for both list arguments and use empty
        // strings for the rest.
        ButtonModel homeButton = new ButtonModel(TranslationsStringsProvider.INSTANCE.getString("home", this), linkNamesList,
                linkNamesList,
                "",
                "");
        buttons.add(homeButton);
        buttons.addAll(webButtons);

        ButtonModel moreButton = new ButtonModel(TranslationsStringsProvider.INSTANCE.getString("more", this), linkNamesList,
                linkNamesList,
                "",
                "");
        buttons.add(moreButton);

        if (actionBarButtons.isEmpty()) {
            actionBarButtons = new ArrayList<>(buttons);
            populateBottomActionBarButtons();
        } else if (leagueColorChanged) {
            leagueColorChanged = false;
            actionBarButtons = new ArrayList<>(buttons);
            populateBottomActionBarButtons();
        } else {
            actionBarButtons = new ArrayList<>(buttons);
            populateBottomActionBarButtons();
        }
    }

    /**
     * Clears the bar container, then posts the fragment swap to the main looper, so it runs after
     * the current callback returns.
     */
    private void populateBottomActionBarButtons() {
        llNavigationHome.removeAllViews();

        if (isTablet) {
            // Sets a raw height of 140 pixels, not dp, on tablets.
            llNavigationHome.getLayoutParams().height = 140;
        }

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                showBottomActionBar();
            }
        });
    }

    /**
     * Sets the state of the general play button:
     * - hidden if the club does not have access to post supplemental scores or a general play event already exists
     * - disabled if the member does not have a cdh number or does not have a memberUid
     * - enabled with the league color otherwise
     */
    private void setGeneralPlayButtonState() {
        // If the club does not have access to the post supplemental scores feature, hide the general play button
        if (!selectedClub.hasAccessToPostSupplementalScores()) {
            btnGeneralPlay.setVisibility(View.GONE);
        } else if (generalPlayEvent != null) {
            // While a general play round exists, the start button is hidden; the round's own card
            // offers continuing it instead.
            btnGeneralPlay.setVisibility(View.GONE);
        }
        // If the club does have feature, but doesn't have the cdh number, the general play button is disabled
        else if (cdhNumber == null || cdhNumber.isEmpty()) {
            // cdhNumber and memberUid are copied by updateUI from the selected member, so updateUI
            // must run before this method.
            btnGeneralPlay.setVisibility(View.VISIBLE);
            btnGeneralPlay.setBackground(getDrawable(R.drawable.home_card_disabled));
            btnGeneralPlay.setBackgroundTintList(null);
            // Disabled buttons stay clickable, but through their own listeners rather than by
            // loading courses.
            btnGeneralPlay.setOnClickListener(new HomeActivityTertiaryClickListener(this, 1));
        }
        // If the club does have the feature, the cdh number, and no memberUid, the general play button is disabled
        else if (memberUid.isEmpty()) {
            btnGeneralPlay.setVisibility(View.VISIBLE);
            btnGeneralPlay.setBackground(getDrawable(R.drawable.home_card_disabled));
            btnGeneralPlay.setBackgroundTintList(null);
            btnGeneralPlay.setOnClickListener(new HomeActivityFooterClickListener(this, 1));
        }
        // If the user has the memberUid, the general play button has the league color
        else {
            btnGeneralPlay.setVisibility(View.VISIBLE);
            btnGeneralPlay.setBackground(getDrawable(R.drawable.home_card_enabled));
            btnGeneralPlay.setBackgroundTintList(ColorStateList.valueOf(leagueColor));
            // The enabled state loads courses for the selected club when tapped.
            btnGeneralPlay.setOnClickListener(view -> onGetCoursesClick(view));
        }
    }

    /**
     * Returns NOT_AUTHORIZED before any distance test. No user fix yet, or an event at latitude or
     * longitude 0, counts as NOT_LOADED, which the check-in handler treats like a valid location.
     * Example: 4 km away exceeds 3220 m and gives OUTSIDE_AREA; 1.5 km gives VALID_LOCATION.
     */
    private LocationState getLocationState(Location eventLocation) {
        // The latest value published by the geolocation view model; it is null until a first
        // update arrives.
        android.location.Location userLocation = geolocationViewModel.getUserLocation().getValue();

        if (!LocationPermissionManager.isAllowed(this)) return LocationState.NOT_AUTHORIZED;

        if (userLocation == null || eventLocation == null || eventLocation.getLatitude() == 0 || eventLocation.getLongitude() == 0) {
            return LocationState.NOT_LOADED;
        }
        if (userLocation.distanceTo(eventLocation) > maxDistanceInMeters) return LocationState.OUTSIDE_AREA;

        if (userLocation.distanceTo(eventLocation) <= maxDistanceInMeters) return LocationState.VALID_LOCATION;

        return LocationState.NOT_LOADED;
    }

    /**
     * Attaches custom keys to crash reports for one package name only. Any exception raised while
     * doing so is swallowed, so it cannot interrupt onCreate.
     */
    private void crashlyticsLogs() {

        try {
            if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId);
                FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName);
                FirebaseCrashlytics.getInstance().setCustomKey("login", LoginActivity.loginCredentials != null);
                FirebaseCrashlytics.getInstance().setCustomKey("selected_club_id", selectedClub.getId());
                FirebaseCrashlytics.getInstance().setCustomKey("member_full_name", selectedClub.getMember().getFirstName());
                FirebaseCrashlytics.getInstance().setCustomKey("member_id", selectedClub.getMember().getId());
            }
        } catch (Exception e) {

        }

    }

    /**
     * Sends the check-in with the event member id, the event id and the current UTC time. On
     * status ok it reloads today's events, so the card reflects the new state.
     */
    private void checkInEvent(Event event) {

        String eventMemberId = event.getEventMemberId();
        String eventId = event.getId();
        // Formatted by getUtcDateAndTime as yyyy-MM-dd HH:mm:ss in UTC.
        String utcDateTime = getUtcDateAndTime();

        serverAPI.getServerAPI().checkInEvent(cookie, eventMemberId, eventId, utcDateTime).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (!response.raw().isSuccessful()) {
                    Log.d(SERVICE_CLIENT_TAG, "Check-In request not successful");
                    if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                        FirebaseCrashlytics.getInstance().log("Check-In request not successful");
                    }
                    // The toast shows a fixed English text rather than a translation.
                    Toast.makeText(HomeActivity.this, "Check-In request not successful", Toast.LENGTH_LONG).show();

                    return;
                }

                JsonObject responseBody = response.body();

                String status = responseBody.get("status").getAsString();

                // A status other than ok only logs the server message, with no toast and no
                // reload.
                if (!status.equals("ok")) {
                    Log.d(SERVICE_CLIENT_TAG, responseBody.get("message").getAsString());
                    return;
                }

                Log.d(SERVICE_CLIENT_TAG, "Check In request successful");
                if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                    FirebaseCrashlytics.getInstance().log("Check In request successful");
                }

                getTodaysEvents(selectedClub);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(SERVICE_CLIENT_TAG, String.valueOf(t.getMessage()));
                if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                    FirebaseCrashlytics.getInstance().log(t.getMessage());
                }
                Toast.makeText(HomeActivity.this, "Check-In request not successful", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows a loading dialog, fetches the saved hole scores for the general play round, and opens
     * HoleByHoleActivity at the first hole without a score. Both callbacks close the dialog first.
     */
    private void getSupplementalScores(GeneralPlayEvent generalPlayEvent) {

        String memberId = selectedClub.getMember().getId();
        String supplementalScoreId = generalPlayEvent.getSupplementalScoreId();

        mProgressDialog = ProgressDialog.show(this, null,
                TranslationsStringsProvider.INSTANCE.getString("loading", this), true, false);

        serverAPI.getServerAPI().getSupplementalScore(cookie, memberId, supplementalScoreId).enqueue(new Callback<ScoreData>() {
            @Override
            public void onResponse(Call<ScoreData> call, Response<ScoreData> response) {

                mProgressDialog.dismiss();

                if (!response.raw().isSuccessful()) {

                    Log.d(SERVICE_CLIENT_TAG, "Supplemental scores request not successful");
                    if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                        FirebaseCrashlytics.getInstance().log("Supplemental scores request not successful");
                    }

                    return;
                }

                ScoreData scores = response.body();


                // A body without holes stops here, because the check-in data needs them.
                if (scores == null || scores.getHoles() == null) {
                    Log.d(SERVICE_CLIENT_TAG, "Supplemental scores data is null");
                    if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                        FirebaseCrashlytics.getInstance().log("Supplemental scores data is null");
                    }
                    return;
                }

                Log.d(SERVICE_CLIENT_TAG, "Supplemental scores request successful");
                if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                    FirebaseCrashlytics.getInstance().log("Supplemental scores request successful");
                }

                CheckInData checkInData = new CheckInData();
                // Reads the id from the field rather than from the parameter;
                // onGeneralPlaySupplementalClick passes that same field in.
                String id = HomeActivity.this.generalPlayEvent.getSupplementalScoreId();
                Holes holes = scores.getHoles();
                String holeType = scores.getHoleType();
                List<Hole> scoreList = scores.getScores();

                checkInData.setSupplementalScoreId(id);
                checkInData.setHoles(holes);
                checkInData.setHoleType(holeType);

                // The score array and the starting hole use the same holeType, so their column
                // indexing matches.
                String[] scoreArray = getScoreArray(scoreList, holeType);
                Integer firstHole = getStartingHole(scoreList, holeType);

                startHoleByHoleActivity(checkInData, firstHole, scoreArray);
            }

            @Override
            public void onFailure(Call<ScoreData> call, Throwable t) {
                mProgressDialog.dismiss();
                Log.d(SERVICE_CLIENT_TAG, String.valueOf(t.getMessage()));
                if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                    FirebaseCrashlytics.getInstance().log(t.getMessage());
                }
            }
        });
    }

    /**
     * Turns 0-based hole scores into card columns. A score of -2 is written as X and other scores
     * as their number, while holes without a score stay empty. An unknown type returns a
     * one-element array holding null.
     */
    private String[] getScoreArray(List<Hole> holeList, String output) {
        String[] scoreArray = new String[1];

        switch (output) {
            case "front_9":
                // Ten slots for nine holes: holes 0 to 8 fill indexes 0 to 8, and index 9 stays
                // empty. Example: 4 on hole 0 and -2 on hole 1 give "4", "X", then empty slots.
                scoreArray = new String[10];
                Arrays.fill(scoreArray, "");
                for (Hole hole : holeList) {
                    if (hole.getScore() != null && hole.getHole() < 9) {
                        if (hole.getScore() == -2) {
                            scoreArray[hole.getHole()] = "X";
                        } else {
                            scoreArray[hole.getHole()] = hole.getScore().toString();
                        }
                    }
                }
                break;
            case "back_9":
                // Holes 9 to 17 move down by 9, so hole 12 lands at index 3.
                scoreArray = new String[10];
                Arrays.fill(scoreArray, "");
                for (Hole hole : holeList) {
                    if (hole.getScore() != null && hole.getHole() >= 9 && hole.getHole() < 18) {
                        if (hole.getScore() == -2) {
                            scoreArray[hole.getHole() - 9] = "X";
                        } else {
                            scoreArray[hole.getHole() - 9] = hole.getScore().toString();
                        }
                    }
                }
                break;
            case "all_18":
                // Walk the list once: first through the front 9 holes, then through the back 9 holes,
                // which are stored one position further
                scoreArray = new String[21];
                // Twenty-one slots: holes 0 to 8 at indexes 0 to 8, index 9 left empty, holes 9 to
                // 17 at indexes 10 to 18, and indexes 19 and 20 empty.
                Arrays.fill(scoreArray, "");
                int i = 0;
                // Relies on the holes arriving in ascending order. The first loop stops at the
                // first hole numbered 9 or more, and the second loop continues from that same
                // position.
                while (i < holeList.size() && holeList.get(i).getHole() < 9) {
                    if (holeList.get(i).getScore() != null) {
                        if (holeList.get(i).getScore() == -2) {
                            scoreArray[holeList.get(i).getHole()] = "X";
                        } else {
                            scoreArray[holeList.get(i).getHole()] = holeList.get(i).getScore().toString();
                        }
                    }
                    i++;
                }
                while (i < holeList.size() && holeList.get(i).getHole() < 18) {
                    if (holeList.get(i).getScore() != null) {
                        if (holeList.get(i).getScore() == -2) {
                            // For example, hole 9 goes to index 10 and hole 17 to index 18.
                            scoreArray[holeList.get(i).getHole() + 1] = "X";
                        } else {
                            scoreArray[holeList.get(i).getHole() + 1] = holeList.get(i).getScore().toString();
                        }
                    }
                    i++;
                }
                break;
            default:
                break;
        }

        return scoreArray;
    }

    /**
     * Returns the 1-based number of the first hole without a score in the chosen range, or the
     * range's last hole when every hole is scored. An unknown type gives -1.
     */
    private Integer getStartingHole(List<Hole> holeList, String output) {
        switch (output) {
            case "front_9":
                // Example: scores on holes 0, 1 and 2 leave index 3 empty, so the result is 4;
                // with all nine scored, the result is 9.
                boolean[] holes = new boolean[9];
                for (Hole hole : holeList) {
                    if (hole.getScore() != null && hole.getHole() < 9) {
                        holes[hole.getHole()] = true;
                    }
                }
                for (int h = 0; h < 9; h++) {
                    if (!holes[h]) {
                        return h + 1;
                    }
                }
                return 9;
            case "back_9":
                // The back nine answers 10 to 18. With holes 9 and 10 scored, index 2 is the first
                // gap and the result is 12.
                holes = new boolean[9];
                for (Hole hole : holeList) {
                    if (hole.getScore() != null && hole.getHole() >= 9 && hole.getHole() < 18) {
                        holes[hole.getHole() - 9] = true;
                    }
                }
                for (int h = 0; h < 9; h++) {
                    if (!holes[h]) {
                        return h + 10;
                    }
                }
                return 18;
            case "all_18":
                // Nineteen flags are used, indexed by card column: the 0-based holes 0 to 8 keep
                // their index and holes 9 to 17 move up one, as in getScoreArray, so index 9 (Out)
                // is never set and the second loop skips it by starting at 10. A gap below 9
                // returns h + 1, while a gap from 10 to 18 returns h itself, so an empty slot at
                // index 12 (hole 12) returns 12.
                holes = new boolean[19];
                for (Hole hole : holeList) {
                    if (hole.getScore() != null && hole.getHole() < 18) {
                        holes[hole.getHole() < 9 ? hole.getHole() : hole.getHole() + 1] = true;
                    }
                }
                for (int h = 0; h < 9; h++) {
                    if (!holes[h]) {
                        return h + 1;
                    }
                }
                for (int h = 10; h <= 18; h++) {
                    if (!holes[h]) {
                        return h;
                    }
                }
                // Reached only when all eighteen holes have scores.
                return 18;
            default:
                break;
        }

        return -1;
    }

    /**
     * Returns the current instant as yyyy-MM-dd HH:mm:ss. The formatter's time zone, not the
     * device's, decides the printed fields.
     */
    private String getUtcDateAndTime() {
        // Get the current local time
        Date localTime = new Date();

        Calendar localCal = Calendar.getInstance();
        localCal.setTime(localTime);

        // Required format
        String pattern = "yyyy-MM-dd HH:mm:ss";

        // Create the formatter
        DateFormat formatter = new SimpleDateFormat(pattern);

        // Without this line, the same pattern would print the device's local time.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Format the local time as UTC time
        return formatter.format(localTime);
    }

    /**
     * Shown by the check-in handler when the club uses geofencing and location permission is
     * missing.
     */
    private void showNoLocationPermissionAlert() {
        new AlertDialog.Builder(this)
                .setTitle(TranslationsStringsProvider.INSTANCE.getString("allow_location_permissions", this))
                .setMessage(TranslationsStringsProvider.INSTANCE.getString("allow_location_permissions_expanded", this))
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("open_settings", this),
                        new com.alrilio.android.leaguegenius.ui.ScoreDialogClickListener(4, this))
                .setNeutralButton(TranslationsStringsProvider.INSTANCE.getString("cancel", this),
                        new com.alrilio.android.leaguegenius.ui.ScreenDialogClickListener(4))
                .show();
    }

    /**
     * Opens this app's system details page, where the user can grant location permission; the
     * dialog arguments are not used.
     */
    private void openAppSettingsClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Offers directions to the event location passed in; cancel closes the dialog and does nothing
     * else.
     */
    private void showOutsideAreaAlert(Location clubLocation) {
        new AlertDialog.Builder(this)
                .setTitle(TranslationsStringsProvider.INSTANCE.getString("user_too_far", this))
                .setMessage(TranslationsStringsProvider.INSTANCE.getString("user_too_far_expanded", this))
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("see_location", this),
                        (dialog, which) -> openMapsDirections(clubLocation, dialog, which))
                .setNeutralButton(TranslationsStringsProvider.INSTANCE.getString("cancel", this),
                        (dialog, which) -> ignoreOutsideAreaClick(dialog, which))
                .show();
    }

    /**
     * Builds a directions URL from the coordinates, for example daddr=51.5,-0.12, and limits the
     * intent to the Google Maps app package.
     */
    private void openMapsDirections(Location clubLocation, DialogInterface dialog, int which) {
        if (clubLocation != null) {
            Uri uri = Uri.parse("http://maps.google.com/maps?daddr=" + clubLocation.getLatitude() + "," + clubLocation.getLongitude());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        }
    }

    /**
     * An empty handler; closing the dialog is left to the builder's default behaviour.
     */
    public static void ignoreNoLocationDialogClick(DialogInterface dialog, int which) {

    }

    public static void ignoreOutsideAreaClick(DialogInterface dialog, int which) {

    }

    private void initObservables() {
        // This observer only closes the loading dialog opened in onResume. getLocationState reads
        // the location value itself on demand, and the observer lives with this activity's
        // lifecycle.
        geolocationViewModel.getUserLocation().observe(this, location -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });

        // Once the user has been found, continue to the course selection unless it is a WLT event
        userViewModel.getCookie().observe(this, new com.alrilio.android.leaguegenius.ui.ActivityResponseObserver(this, 1));
    }

    /**
     * Ignores the cookie value. Unless the last enter-scores tap was on a match event, it opens
     * course selection using the ggid response stored by the LOGIN result.
     */
    public static void onStringChanged(HomeActivity activity, String sessionCookie) {
        if (!activity.isWlt) {
            activity.goToCourseSelection();
        }
    }

    // Entry points for the listener classes (DispatchingClickListener, ViewClickDispatcher,
    // ClickDispatcher3, NavigationClickListener, ActionClickListener, the dialog routers)
    public static void onHomeClick(HomeActivity activity, View view) {
        // Forwards to the handicap calculator, not to any home action.
        activity.onHandicapCalculatorClick(view);
    }

    public static void onMenuClick(HomeActivity activity, View view) {
        // Forwards to the clubs popup handler, which does nothing for a single-club account.
        activity.onClubsPopupClick(view);
    }

    public static void onUpcomingEventsClick(HomeActivity activity, View view) {
        activity.onUpcomingEventsClick(view);
    }

    public static void onEventWebViewClick(HomeActivity activity, Event event, View view) {
        activity.onEventWebViewClick(event, view);
    }

    public static void handleGeneralPlayEventClick(HomeActivity activity, GeneralPlayEvent event, View view) {
        // Forwards to the delete-round confirmation dialog for the given round.
        activity.onDeleteRoundClick(event, view);
    }

    public static void handleEnterScoresEventClick(HomeActivity activity, EnterScoresEvent event, View view) {
        // Forwards to the enter-scores handler, which ends in a login task for the event's ggid.
        activity.onEnterScoresItemClick(event, view);
    }

    public static void onLocationDialogClick(HomeActivity activity, Location clubLocation, DialogInterface dialog, int which) {
        activity.openMapsDirections(clubLocation, dialog, which);
    }

    public static void onDeleteRoundConfirmed(HomeActivity activity, GeneralPlayEvent event, DialogInterface dialog, int which) {
        // Forwards the confirmed deletion, which clears the round locally and sends the delete
        // request.
        activity.onGeneralPlayDeleteConfirmed(event, dialog, which);
    }

    public static void openAppSettingsClick(HomeActivity activity, DialogInterface dialog, int which) {
        activity.openAppSettingsClick(dialog, which);
    }

    /**
     * Loads courses, passing the club id as the league id argument. A 500 status is read as the
     * club having no courses and shown to the user; other failures are only logged.
     */
    private void getCourses(Club club) {
        String leagueId = club.getId();
        mProgressDialog = ProgressDialog.show(this, null,
                TranslationsStringsProvider.INSTANCE.getString("loading_courses", this), true, false);
        serverAPI.getServerAPI().getCourses(cookie, leagueId, "", false).enqueue(new Callback<CourseResponse>() {
            @Override
            public void onResponse(Call<CourseResponse> call, Response<CourseResponse> response) {
                mProgressDialog.dismiss();

                if (!response.raw().isSuccessful()) {

                    if (response.raw().code() == 500) {
                        Toast.makeText(HomeActivity.this, TranslationsStringsProvider.INSTANCE.getString("no_courses", HomeActivity.this),
                                Toast.LENGTH_LONG).show();
                        Log.d(SERVICE_CLIENT_TAG, "The club does not have any courses available");
                        if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                            FirebaseCrashlytics.getInstance().log("The club does not have any courses available");
                        }
                    } else {
                        Log.d(SERVICE_CLIENT_TAG, "Courses request not successful");
                        if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                            FirebaseCrashlytics.getInstance().log("Courses request not successful");
                        }
                    }

                    return;
                }

                CourseResponse courseResponse = response.body();


                if (courseResponse == null) {
                    Log.d(SERVICE_CLIENT_TAG, "Course data is null");
                    if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                        FirebaseCrashlytics.getInstance().log("Course data is null");
                    }
                    return;
                }


                Log.d(SERVICE_CLIENT_TAG, "Course request successful");
                if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                    FirebaseCrashlytics.getInstance().log("Course request successful");
                }

                List<Course> courseList = courseResponse.getCourses();

                // An empty list shows a toast instead of opening course details.
                startSelectCourseActivityHoleByHole(courseList);
            }

            @Override
            public void onFailure(Call<CourseResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                Log.d(SERVICE_CLIENT_TAG, String.valueOf(t.getMessage()));
                if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                    FirebaseCrashlytics.getInstance().log(t.getMessage());
                }
            }
        });
    }

    /**
     * The course id comes from the current generalPlayEvent field, so the field must still be set
     * when the scores arrive.
     */
    private void startHoleByHoleActivity(CheckInData checkInData, Integer hole, String[] scoreArray) {

        Intent courseDetailsIntent = new Intent(this, HoleByHoleActivity.class);
        courseDetailsIntent.putExtra(SELECTED_CLUB_TAG, selectedClub);
        courseDetailsIntent.putExtra(CHECK_IN_TAG, checkInData);
        courseDetailsIntent.putExtra(SELECTED_HOLE_TAG, hole);
        courseDetailsIntent.putExtra(CONTINUE_ROUND_TAG, true);
        courseDetailsIntent.putExtra("course_id", generalPlayEvent.getCourseId());
        courseDetailsIntent.putExtra(SCORES_TAG, scoreArray);
        startActivity(courseDetailsIntent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Passes the selected club's ids, the member's handicap index, and the club's display, rating
     * and region settings.
     */
    private void startHandicapCalculatorActivity() {
        Intent otherIntent = new Intent(this, HandicapCalculatorActivity.class);
        otherIntent.putExtra("selected_club_id", selectedClub.getId());
        otherIntent.putExtra("selected_club_league_id", selectedClub.getLeagueId());
        otherIntent.putExtra("user_handicap_index", selectedClub.getMember().getHandicapIndex());
        otherIntent.putExtra("autocomplete_handicap_index", selectedClub.getDisplayHandicapIndex());
        otherIntent.putExtra("use_cr_minus_par", selectedClub.getUseCrMinusPar());
        otherIntent.putExtra("customer_region", selectedClub.getCustomerRegion());
        otherIntent.putExtra("is_golf_australia", selectedClub.isGolfAustralia());
        startActivity(otherIntent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    private void onUpcomingEventsClick(View v) {
        // An empty list does nothing. A single entry opens directly, and two or more open the
        // chooser.
        if (selectedClub.getUpcomingEvents().size() > 1) {
            openPopUp(selectedClub.getUpcomingEvents());
        } else if (!selectedClub.getUpcomingEvents().isEmpty()) {
            openReactApp(selectedClub.getUpcomingEvents().get(0).getCustomerDirectoryId(), selectedClub.getUpcomingEvents().get(0).getId());
        }
    }

    /**
     * Runs from onResume and from a refresh. After a successful status, it parses club_data into a
     * new Club, syncs the contact-us flag, shows or hides the handicap views and replaces
     * selectedClub. The finally block then saves and redraws.
     */
    private void updateHandicap(Member member) {
        serverAPI.getServerAPI().getHandicapIndex(cookie, member.getId()).enqueue(new Callback<Club>() {
            @Override
            public void onResponse(Call<Club> call, Response<Club> response) {

                if (!response.raw().isSuccessful()) {

                    Log.d(SERVICE_CLIENT_TAG, "Handicap request not successful");
                    if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                        FirebaseCrashlytics.getInstance().log("Handicap request not successful");
                    }

                    return;
                }

                try {
                    // Parse the refreshed club data
                    Club memberClub = new Club(JsonParser.parseString(response.body().club_data.toString()).getAsJsonObject());

                    // The application-wide contact-us flag also decides whether getMenuInfo adds a
                    // contact entry; a false flag also logs the application out of its contact
                    // service.
                    GolfGeniusApplication application = (GolfGeniusApplication) getApplication();
                    application.setShowContactUs(memberClub.showContactUs());
                    if (!memberClub.showContactUs()) {
                        application.logoutIntercom();
                    }

                    // INVISIBLE keeps the space the handicap views occupy, so the header layout
                    // does not shift.
                    if (!memberClub.getDisplayHandicapIndex()) {
                        tvHandicap.setVisibility(View.INVISIBLE);
                        tvHandicapIndex.setVisibility(View.INVISIBLE);
                    } else {
                        tvHandicap.setVisibility(View.VISIBLE);
                        tvHandicapIndex.setVisibility(View.VISIBLE);
                    }

                    selectedClub = memberClub;
                } catch (Exception e) {
                    Log.e(SERVICE_CLIENT_TAG, e.getMessage());
                    if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                        FirebaseCrashlytics.getInstance().log("Error parsing refresh data: " + e.getMessage());
                    }
                } finally {
                    // Runs whether parsing succeeded or not, so a parse failure still saves and
                    // redraws the previous selectedClub and reloads today's events.
                    overrideSelectedClub();
                    overrideClubsData();
                    setLeagueColor();
                    getTodaysEvents(selectedClub);
                    updateUI();
                }

                if (selectedClub.getMember() == null) {
                    Log.d(SERVICE_CLIENT_TAG, "Handicap data is null");
                } else {
                    Log.d(SERVICE_CLIENT_TAG, "Handicap index request is successful");

                    String handicapIndex = selectedClub.getMember().getHandicapIndex();
                    // An empty index is shown as NH.
                    if (handicapIndex.isEmpty()) {
                        tvHandicapIndex.setText("NH");
                    } else {
                        tvHandicapIndex.setText(handicapIndex);
                    }
                }
            }

            @Override
            public void onFailure(Call<Club> call, Throwable t) {
                Log.d(SERVICE_CLIENT_TAG, String.valueOf(t.getMessage()));
                if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                    FirebaseCrashlytics.getInstance().log(t.getMessage());
                }
            }
        });
    }

    /**
     * Writes selectedClub and its member back to user_prefs under the keys getData reads, so the
     * next onCreate starts from this club. apply writes in the background.
     */
    private void overrideSelectedClub() {
        spOverride = getSharedPreferences("user_prefs", MODE_PRIVATE).edit();
        spOverride.putString("club_id", selectedClub.getId());
        spOverride.putString("club_name", selectedClub.getName());
        spOverride.putString("club_logo_url", selectedClub.getLogoUrl());
        spOverride.putBoolean("club_access_to_club_product", selectedClub.hasAccessToClubProduct());
        spOverride.putBoolean("club_access_to_post_supplemental_scores", selectedClub.hasAccessToPostSupplementalScores());
        spOverride.putString("club_registration_league_id", selectedClub.getRegistration_league_id());
        spOverride.putString(LEAGUE_RED_CODE, selectedClub.getRedCode());
        spOverride.putString(LEAGUE_GREEN_CODE, selectedClub.getGreenCode());
        spOverride.putString(LEAGUE_BLUE_CODE, selectedClub.getBlueCode());
        spOverride.putBoolean("use_cr_minus_par", selectedClub.getUseCrMinusPar());
        spOverride.putString("customer_region", selectedClub.getCustomerRegion());
        spOverride.putBoolean("display_handicap_index", selectedClub.getDisplayHandicapIndex());
        spOverride.putBoolean("display_copilot_mobile", selectedClub.getDisplayCopilotMobile());
        spOverride.putBoolean("show_contact_us", selectedClub.showContactUs());
        spOverride.putBoolean("new_club_app_design", selectedClub.isNewClubAppDesign());
        spOverride.putBoolean("is_golf_australia", selectedClub.isGolfAustralia());
        spOverride.putString("member_id", selectedClub.getMember().getId());
        spOverride.putString("member_full_name", selectedClub.getMember().getFullName());
        // A null network id is saved as an empty string, which getData reads back as empty.
        if (selectedClub.getMember().getHandicapNetworkId() == null) {
            spOverride.putString("member_handicap_network_id", "");
        } else {
            spOverride.putString("member_handicap_network_id", selectedClub.getMember().getHandicapNetworkId());
        }
        spOverride.putString("member_handicap_index", selectedClub.getMember().getHandicapIndex());
        spOverride.putString("member_first_name", selectedClub.getMember().getFirstName());
        spOverride.putString("member_last_name", selectedClub.getMember().getLastName());
        spOverride.putString("member_uid", selectedClub.getMember().getMemberUid());

        spOverride.putBoolean("is_geofencing_active", selectedClub.isGeofencingActive());

        Gson gson = new Gson();
        // Upcoming events are serialised again with Gson, in the same JSON list format getData
        // parses.
        String upcomingEvents = gson.toJson(selectedClub.getUpcomingEvents());

        spOverride.putString("upcoming_events_pages", upcomingEvents);

        spOverride.apply();
    }

    /**
     * Copies the selected club's name, member name and logo into the header. It also caches the
     * member's network id and uid for setGeneralPlayButtonState and picks the handicap labels.
     */
    private void updateUI() {
        String clubName = selectedClub.getName();
        String clubMember = selectedClub.getMember().getFullName();

        // Update the text of the text view to the current selected club name
        if (!tvSelectedClub.getText().toString().equals(clubName))
            tvSelectedClub.setText(clubName);

        // Update the text of the text view to the club member
        if (!tvUserName.getText().toString().equals(clubMember))
            tvUserName.setText(clubMember);

        // Update the club logo
        if (!selectedClub.getLogoUrl().isEmpty()) {
            // Picasso loads the logo asynchronously. An empty URL clears the image with resource
            // 0.
            Picasso.get().load(selectedClub.getLogoUrl()).into(ivClubEmblem);
        } else {
            ivClubEmblem.setImageResource(0);
        }

        cdhNumber = selectedClub.getMember().getHandicapNetworkId();
        memberUid = selectedClub.getMember().getMemberUid();

        // Hide switch club button if there is only 1 club
        if (numberOfClubs <= 1) {
            // This only hides the arrow, so an account with a single club never shows the switch
            // option.
            ivChangeClub.setVisibility(View.GONE);
        }

        if (selectedClub.isGolfAustralia()) {
            tvHandicap.setText(TranslationsStringsProvider.INSTANCE.getString("handicap_index_au", this));
            btnHandicapCalculator.setText(TranslationsStringsProvider.INSTANCE.getString("course_handicap_calculator_au", this));
        } else {
            tvHandicap.setText(TranslationsStringsProvider.INSTANCE.getString("handicap_index", this));
            btnHandicapCalculator.setText(TranslationsStringsProvider.INSTANCE.getString("course_handicap_calculator", this));
        }
    }

    /**
     * Swaps the chosen club with the current one. Example: with selectedClub A and clubList B, C,
     * choosing C at index 1 appends A to give B, C, A. C then becomes selected and index 1 is
     * removed, leaving B, A. Appending before removing keeps index i pointing at the chosen club.
     */
    private void switchClub(String newClubName) {
        for (int i = 0; i < clubList.size(); i++) {
            if (clubList.get(i).getName().equals(newClubName)) {
                clubList.add(selectedClub);

                selectedClub = clubList.get(i);

                clubList.remove(i);

                // Both preference files are rewritten so the swap survives a restart: the new club
                // goes to user_prefs, and the rest, reindexed from 1, to CLUBS_PREFS.
                overrideSelectedClub();

                overrideClubsData();

                boolean showContactUs = selectedClub.showContactUs();
                GolfGeniusApplication application = ((GolfGeniusApplication) getApplication());
                application.setShowContactUs(showContactUs);
                if (!showContactUs) {
                    application.logoutIntercom();
                }

                // Clubs with club product access refresh this screen in place; any other club goes
                // through goToOldFlow's login task.
                if (selectedClub.hasAccessToClubProduct()) {
                    // Update league color
                    setLeagueColor();

                    updateUI();

                    getBottomActionBarButtons();

                    svTodaysEvents.fullScroll(View.FOCUS_LEFT);

                    // Update the user's today events
                    getTodaysEvents(selectedClub);

                    if (selectedClub.isGeofencingActive()) {
                        LocationPermissionManager.requestPermissions(this);
                    }
                } else {
                    // Go to old flow
                    goToOldFlow();
                }

                // Stops at the first name match, so with duplicate names the earlier club wins and
                // the appended club is never looked at again.
                break;
            }
        }
    }

    /**
     * Converts 2dp to pixels with the system density: densityDpi 420 gives 2 * 2.625 = 5.25,
     * rounded to 5.
     */
    private int convertDpToPixel() {
        return Math.round(2 * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
    }

    private View.OnClickListener openClubsPopup() {
        // Each call returns a fresh listener with selector 0.
        return new HomeActivityPrimaryClickListener(this, 0);
    }

    /**
     * Does nothing when clubList is null, which is the case for an account with one club.
     */
    private void onClubsPopupClick(View v) {
        if (clubList != null) {
            openClubsPopUp();
        }
    }

    /**
     * Passes parallel name and logo lists, with the current club first. The popup's chosen name
     * comes back to onActivityResult under request code 1.
     */
    private void openClubsPopUp() {
        ArrayList<String> clubNames = new ArrayList<>();
        ArrayList<String> clubLogos = new ArrayList<>();

        // Insert the selectedClub (current club) on top of the list
        clubNames.add(selectedClub.getName());
        clubLogos.add(selectedClub.getLogoUrl());

        // Go through each user club and add the club name and logo name
        for (Club club : clubList) {
            clubNames.add(club.getName());
            clubLogos.add(club.getLogoUrl());
        }

        // Create the intent used for opening the pop up
        Intent ClubsPopUp = new Intent(HomeActivity.this, ClubSelectionPopUp.class);

        // Insert the ArrayLists into the intent so it can be retrieved in the pop up
        ClubsPopUp.putStringArrayListExtra("club_names", clubNames);
        ClubsPopUp.putStringArrayListExtra("club_logos", clubLogos);

        // Start the popup activity
        startActivityForResult(ClubsPopUp, 1);
        overridePendingTransition(R.anim.slide_in_up, 0);
    }

    /**
     * The last-updated text is reset as soon as the pull happens, before any of the refresh
     * requests finish.
     */
    private void onRefreshClick(View view) {
        getRefreshData();
        lastRefreshDate.setText(TranslationsStringsProvider.INSTANCE.getString("last_updated", this) + FoursomeListScoringVerificationActivity.convertDate());

    }

    private void getRefreshData() {

        // The dialog shown here is closed by the bottom-bar callbacks, which also stop the refresh
        // spinner; the handicap and menu requests leave it open.
        mProgressDialog = ProgressDialog.show(HomeActivity.this, null, TranslationsStringsProvider.INSTANCE.getString("loading", HomeActivity.this), true, false);


        svTodaysEvents.fullScroll(View.FOCUS_LEFT);
        // Get the handicap index of the logged in user
        updateHandicap(selectedClub.getMember());
        // Get menu navigation info
        getMenuInfo();
        // Get bottom action bar buttons
        getBottomActionBarButtons();
    }

    private void getMenuInfo() {
        // Rebuilds the static menu. onResponse also runs for non-2xx statuses, where the body is
        // null, so the fixed entries are still added. The order is: server sections, rules of golf
        // for ie, wa and en, a privacy policy for en, then terms, privacy, contact us when
        // enabled, and sign out.
        serverAPI.getServerAPI().getSections(cookie, selectedClub.getLeagueId()).enqueue(new Callback<List<Section>>() {
            @Override
            public void onResponse(Call<List<Section>> call, Response<List<Section>> response) {

                mSections = new ArrayList<>();

                List<Section> serverList = response.body();

                if (serverList != null) {
                    for (Section section : serverList) {
                        // Each server entry is replaced by the section its getSection returns.
                        mSections.add(section.getSection());
                    }
                }

                Log.d(SERVICE_CLIENT_TAG, "Sections request successful");
                if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                    FirebaseCrashlytics.getInstance().log("Sections request successful");
                }


                List<String> supportedCountries = new ArrayList<>();

                supportedCountries.add("ie");
                supportedCountries.add("wa");
                supportedCountries.add("en");
                if (supportedCountries.contains(selectedClub.getCountry())) {
                    Section section = new Section("", TranslationsStringsProvider.INSTANCE.getString("rules_of_golf", HomeActivity.this), true);
                    mSections.add(section);

                }

                if (selectedClub.getCountry().equals("en")) {
                    Section section = new Section("", TranslationsStringsProvider.INSTANCE.getString("england_privacy_policy", HomeActivity.this), false);
                    mSections.add(section);
                }

                Section section = new Section("", TranslationsStringsProvider.INSTANCE.getString("dashboard_terms_title", HomeActivity.this), false);
                mSections.add(section);

                section = new Section("", TranslationsStringsProvider.INSTANCE.getString("dashboard_privacy_title", HomeActivity.this), false);
                mSections.add(section);


                if (((GolfGeniusApplication) getApplication()).getShowContactUs()) {
                    section = new Section("", TranslationsStringsProvider.INSTANCE.getString("dashboard_contact_us_title", HomeActivity.this), false);
                    mSections.add(section);
                }

                section = new Section("", TranslationsStringsProvider.INSTANCE.getString("sign_out", HomeActivity.this), false);
                mSections.add(section);
            }

            @Override
            public void onFailure(Call<List<Section>> call, Throwable t) {
                Log.d(SERVICE_CLIENT_TAG, String.valueOf(t.getMessage()));
                if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                    FirebaseCrashlytics.getInstance().log(t.getMessage());
                }
            }
        });
    }

    /**
     * Rewrites CLUBS_PREFS from clubList with suffixes from 1, matching getClubsData. With a null
     * list, nothing is written but apply still runs.
     */
    private void overrideClubsData() {
        spOverride = getSharedPreferences(CLUBS_PREFS, MODE_PRIVATE).edit();
        if (clubList != null) {
            // Example: after a switch leaves clubList as B, A, club B is written under suffix 1
            // and club A under suffix 2.
            int index = 1;
            for (Club c : clubList) {
                spOverride.putString("club_id" + index, c.getId());
                spOverride.putString("club_name" + index, c.getName());
                spOverride.putString("club_logo_url" + index, c.getLogoUrl());
                spOverride.putBoolean("club_access_to_club_product" + index, c.hasAccessToClubProduct());
                spOverride.putBoolean("club_access_to_post_supplemental_scores" + index, c.hasAccessToPostSupplementalScores());
                spOverride.putString("club_registration_league_id" + index, c.getRegistration_league_id());
                spOverride.putString(LEAGUE_RED_CODE + index, c.getRedCode());
                spOverride.putString(LEAGUE_GREEN_CODE + index, c.getGreenCode());
                spOverride.putString(LEAGUE_BLUE_CODE + index, c.getBlueCode());
                spOverride.putString("country" + index, c.getCountry());
                spOverride.putBoolean("display_handicap_index" + index, c.getDisplayHandicapIndex());
                spOverride.putBoolean("display_copilot_mobile" + index, c.getDisplayCopilotMobile());
                spOverride.putBoolean("use_cr_minus_par" + index, c.getUseCrMinusPar());
                spOverride.putString("customer_region" + index, c.getCustomerRegion());
                spOverride.putString("member_id" + index, c.getMember().getId());
                spOverride.putString("member_full_name" + index, c.getMember().getFullName());
                if (c.getMember().getHandicapNetworkId() == null) {
                    spOverride.putString("member_handicap_network_id" + index, "");
                } else {
                    spOverride.putString("member_handicap_network_id" + index, c.getMember().getHandicapNetworkId());
                }
                spOverride.putString("member_handicap_index" + index, c.getMember().getHandicapIndex());
                spOverride.putString("member_first_name" + index, c.getMember().getFirstName());
                spOverride.putString("member_last_name" + index, c.getMember().getLastName());
                spOverride.putString("member_uid" + index, c.getMember().getMemberUid());
                spOverride.putBoolean("is_geofencing_active" + index, c.isGeofencingActive());
                spOverride.putBoolean("show_contact_us" + index, c.showContactUs());
                spOverride.putBoolean("new_club_app_design" + index, c.isNewClubAppDesign());
                spOverride.putBoolean("is_golf_australia" + index, c.isGolfAustralia());

                Gson gson = new Gson();
                String upcomingEvents = gson.toJson(c.getUpcomingEvents());

                spOverride.putString("upcoming_events_pages" + index, upcomingEvents);
                index++;
            }
        }
        spOverride.apply();
    }

    private void onGeneralPlayScoreClick(View view) {
        // Continues a total-score round with only the id and HoleType from getCheckInDataTs.
        startTotalScoreActivity(getCheckInDataTs());
    }

    private void onGeneralPlaySupplementalClick(View view) {
        // Continues a regular general play round by fetching its saved scores first.
        getSupplementalScores(generalPlayEvent);
    }

    /**
     * Asks for confirmation. The positive router receives this activity, the event and selector 2,
     * while cancel only closes the dialog.
     */
    private void onDeleteRoundClick(GeneralPlayEvent event, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(TranslationsStringsProvider.INSTANCE.getString("delete_round_confirmation_alert", this))
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("yes", this),
                        new com.alrilio.android.leaguegenius.ui.DialogClickWithExtraRouter(this, event, 2))
                .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel", this), null)
                .show();
    }

    private void onMissingMembershipClick(View view) {
        Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("missing_whs_membership_number", this), Toast.LENGTH_SHORT).show();
    }

    private void onMissingWhsUidClick(View view) {
        Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("missing_whs_uid", this), Toast.LENGTH_SHORT).show();
    }

    private void onGetCoursesClick(View view) {
        getCourses(selectedClub);
    }

    private void startTotalScoreActivity(CheckInData cd) {

        // Opens the total score screen in continue mode with the selected club and the minimal
        // check-in data.
        Intent courseDetailsIntent = new Intent(HomeActivity.this, TotalScoreActivity.class);
        courseDetailsIntent.putExtra(SELECTED_CLUB_TAG, selectedClub);
        courseDetailsIntent.putExtra(CHECK_IN_TAG, cd);
        courseDetailsIntent.putExtra(CONTINUE_ROUND_TAG, true);
        startActivity(courseDetailsIntent);
        overridePendingTransition(R.anim.slide_in_left, 0);
    }

    /**
     * Logs in again with the stored username and password and an empty ggid. The result returns to
     * onServiceResult under GO_TO_OLD_FLOW.
     */
    private void goToOldFlow() {
        // Must be set before the task starts, because onServiceResult reads it when the task
        // finishes.
        serviceAction = "GO_TO_OLD_FLOW";

        // launch a login event intent
        Intent loginIntent = new Intent(this, GeniusService.class);
        loginIntent.setAction("com.alrilio.android.leaguegenius.action.LOGIN");
        loginIntent.putExtra("com.alrilio.android.leaguegenius.extra.USERNAME", username);
        loginIntent.putExtra("com.alrilio.android.leaguegenius.extra.PASSWORD", userPassword);

        // Set the login credentials
        LoginActivity.loginCredentials = username;

        loginIntent.putExtra("com.alrilio.android.leaguegenius.extra.GGID", "");

        // Start the task
        startGeniusTask(SERVICE_REQUEST_LOGIN, loginIntent);
    }

    /**
     * Every extra comes from the static ggidResponse stored by the LOGIN result, so this must run
     * only after that result has arrived.
     */
    private void goToCourseSelection() {
        Intent courseSelectionIntent = new Intent(this, CourseSelectionActivity.class);
        courseSelectionIntent.putExtra("league_name", LoginActivity.ggidResponse.leagueName);
        courseSelectionIntent.putExtra("league_id", LoginActivity.ggidResponse.league_id);
        courseSelectionIntent.putExtra("full_name", LoginActivity.ggidResponse.player1);
        courseSelectionIntent.putExtra("is_international_flow", true);
        courseSelectionIntent.putExtra("round_id", LoginActivity.ggidResponse.roundId);
        courseSelectionIntent.putExtra("foursome_id", LoginActivity.ggidResponse.foursome_id);
        courseSelectionIntent.putExtra("customer_id", LoginActivity.ggidResponse.customer_id);
        courseSelectionIntent.putExtra("member_id", LoginActivity.ggidResponse.member_id);
        courseSelectionIntent.putExtra("ggid", LoginActivity.ggidResponse.ggid);
        courseSelectionIntent.putExtra("course_id", LoginActivity.ggidResponse.selected_course_id);
        courseSelectionIntent.putExtra("tee_id", LoginActivity.ggidResponse.selected_tee_id);
        courseSelectionIntent.putExtra("number_of_holes", LoginActivity.ggidResponse.number_of_holes_selected);
        // The attester flag arrives as text, and only the exact string "true" counts.
        courseSelectionIntent.putExtra("is_attester_required", LoginActivity.ggidResponse.is_attester_required.equals("true"));
        courseSelectionIntent.putExtra("attester_name", LoginActivity.ggidResponse.selected_attester_name);
        courseSelectionIntent.putExtra("handicap_network_id", LoginActivity.ggidResponse.selected_attester_handicap_network_id);
        startGeniusActivity(courseSelectionIntent);
    }

    /**
     * Saves the clicked match event in the isWLT preferences and opens WltActivity with the same
     * values. clickedEvent was set by the enter-scores click that started this chain.
     */
    private void goToWltActivity() {
        // Store the WLT event data
        SharedPreferences.Editor editor = getSharedPreferences("isWLT", MODE_PRIVATE).edit();
        editor.putBoolean("isWLT", true);
        editor.putString("event_type", clickedEvent.getType());
        editor.putString("event_id", clickedEvent.getId());
        editor.putString("member_id", clickedEvent.getEventMemberId());
        editor.putBoolean("is_north_america_flow", false);
        editor.apply();

        Intent wltIntent = new Intent(this, WltActivity.class);
        wltIntent.putExtra("event_type", clickedEvent.getType());
        wltIntent.putExtra("event_id", clickedEvent.getId());
        wltIntent.putExtra("member_id", clickedEvent.getEventMemberId());
        wltIntent.putExtra("ggid_response", LoginActivity.ggidResponse);
        // The league_id extra carries the event's getEventId value.
        wltIntent.putExtra("league_id", clickedEvent.getEventId());
        wltIntent.putExtra("com.alrilio.android.leaguegenius.extra.league_name", "");
        wltIntent.putExtra("player_name", user.getFirstName() + " " + user.getLastName());
        startGeniusActivity(wltIntent);
    }

    /**
     * Opens registration for the given league. For example, league id 42 gives BASE_URL plus
     * register?autoregister=true&league_id=42&gcat_mobile_app=true. The flags bring an existing
     * web view to the front instead of stacking another copy.
     */
    private void goToWebView(String leagueId) {
        Intent webViewIntent = new Intent(this, WebViewActivity.class);
        webViewIntent.putExtra("comes_from_home", true);
        webViewIntent.putExtra("comes_from_menu", false);
        webViewIntent.putExtra("page_id", (String) null);
        String url = GeniusApi.BASE_URL + "register?" + "autoregister=true&league_id=" +
                leagueId + "&gcat_mobile_app=true";
        webViewIntent.putExtra("page_url", url);
        webViewIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        webViewIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(webViewIntent);
    }

    private void onHandicapCalculatorClick(View view) {
        startHandicapCalculatorActivity();
    }

    /**
     * Sends the ids and titles as parallel lists to ActionBarPopUp, marked as upcoming events of
     * the Directories type.
     */
    private void openPopUp(ArrayList<UpcomingEventsModel> linksObject) {
        ArrayList<String> eventLinks = new ArrayList<>();
        ArrayList<String> eventLinkName = new ArrayList<>();

        for (UpcomingEventsModel singleLink : linksObject) {
            eventLinks.add(singleLink.getId());
            eventLinkName.add(singleLink.getTitle());
        }
        final Intent upcomingEventsPopUp = new Intent(HomeActivity.this, ActionBarPopUp.class);

        // Insert the ArrayLists into the intent so it can be retrieved in the pop up
        upcomingEventsPopUp.putStringArrayListExtra("links", eventLinks);
        upcomingEventsPopUp.putStringArrayListExtra("links_name", eventLinkName);
        upcomingEventsPopUp.putExtra("comes_from", getLocalClassName());
        upcomingEventsPopUp.putExtra("is_upcoming_event", true);
        upcomingEventsPopUp.putExtra("buttonType", "Directories");

        startActivity(upcomingEventsPopUp);
    }

    /**
     * Opens the web view for one upcoming event. The directory title comes from the first upcoming
     * event, matching the only caller, which passes entry 0.
     */
    private void openReactApp(String reactDirectoryId, String reactPageID) {
        ArrayList<Bundle> upcomingEventsWithId = selectedClub.getBundleUpcomingEvents();
        final Intent upcomingEventsPopUp = new Intent(HomeActivity.this, WebViewActivity.class);
        upcomingEventsPopUp.putExtra("directoryID", reactDirectoryId);
        upcomingEventsPopUp.putExtra("leagueID", selectedClub.getLeagueId());
        upcomingEventsPopUp.putExtra("pageID", reactPageID);
        upcomingEventsPopUp.putExtra("open_react", true);
        upcomingEventsPopUp.putExtra("newClubAppDesign", selectedClub.isNewClubAppDesign());

        upcomingEventsPopUp.putExtra("buttonType", "Directories");
        upcomingEventsPopUp.putExtra("directoryTitle", selectedClub.getUpcomingEvents().get(0).getTitle());
        upcomingEventsPopUp.putExtra("directories", upcomingEventsWithId);

        startActivity(upcomingEventsPopUp);
    }

    /**
     * Runs from the posted runnable, so the activity may have finished in the meantime; the guard
     * skips the transaction in that case.
     */
    private void showBottomActionBar() {
        if (isFinishing() || isDestroyed()) {
            Log.e(SERVICE_CLIENT_TAG, "Cannot perform fragment transaction: Activity is finishing or destroyed");
            return;
        }

        // Saves the redesign flag before the fragment is created, so the new bar can read it.
        isNewClubAppRedesign = getSharedPreferences("is_new_club_app_redesign", MODE_PRIVATE).edit();
        isNewClubAppRedesign.putBoolean("is_new_club_app_redesign", selectedClub.isNewClubAppDesign());
        isNewClubAppRedesign.apply();

        mBottomActionBar = new BottomActionBarButtonsFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction tr = fragmentManager.beginTransaction();

        // Once state has been saved, a plain commit would throw, so the same replacement is
        // committed allowing state loss.
        if (!getSupportFragmentManager().isStateSaved()) {
            // Safe to commit
            tr.replace(llNavigationHome.getId(), mBottomActionBar);
            tr.commit();
        } else {
            // State has already been saved, commit with state loss
            Log.v(SERVICE_CLIENT_TAG, "State already saved, committing with state loss");
            tr.replace(llNavigationHome.getId(), mBottomActionBar);

            tr.commitAllowingStateLoss();
        }
    }

    private void startSelectCourseActivityHoleByHole(List<Course> courseList) {
        // An empty course list shows a toast; otherwise the user, the selected club and the
        // courses are passed to course details.
        if (courseList.size() == 0) {
            Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("no_courses", this), Toast.LENGTH_SHORT).show();
        } else {
            Intent courseDetailsIntent = new Intent(HomeActivity.this, CourseDetailsActivity.class);
            courseDetailsIntent.putExtra(USER_TAG, user);
            courseDetailsIntent.putExtra(SELECTED_CLUB_TAG, selectedClub);
            courseDetailsIntent.putExtra(COURSE_LIST_TAG, (Serializable) courseList);
            startActivity(courseDetailsIntent);
            overridePendingTransition(R.anim.slide_in_up, R.anim.no_move);
        }
    }

    /**
     * Records that score entry started here and whether geofencing is active, and marks match
     * types as WLT. For a match it keeps the event for goToWltActivity and sets mLeagueId, then
     * starts a login by ggid.
     */
    private void onEnterScoresItemClick(EnterScoresEvent event, View view) {
        spWrite.putBoolean("comes_from_uk", true);
        spWrite.apply();

        geolocationPrefs.putBoolean("is_geofencing_active", selectedClub.isGeofencingActive());
        geolocationPrefs.apply();

        if (event.getType().equals("match_hbh") || event.getType().equals("match_final")) {
            isWlt = true;
        } else {
            // isWlt is reset for other types, so an earlier match click does not carry over into
            // this one.
            isWlt = false;
        }

        if (isWlt) {
            clickedEvent = new WLTEventData(event.getId(), event.getEventMemberId(), event.getType(), event.getEventId());
            // Unlike onEventEnterScoresClick, this handler also sets mLeagueId to the event's id.
            mLeagueId = event.getEventId();
        }

        startEnterScores(event);
    }

    /**
     * Same flags and WLT handling as onEnterScoresItemClick, for event cards whose status allows
     * score entry, but mLeagueId is left unchanged.
     */
    private void onEventEnterScoresClick(Event event, View view) {
        spWrite.putBoolean("comes_from_uk", true);
        spWrite.apply();

        geolocationPrefs.putBoolean("is_geofencing_active", selectedClub.isGeofencingActive());
        geolocationPrefs.apply();

        if (event.getType().equals("match_hbh") || event.getType().equals("match_final")) {
            isWlt = true;
        } else {
            isWlt = false;
        }

        if (isWlt) {
            clickedEvent = new WLTEventData(event.getId(), event.getEventMemberId(), event.getType(), event.getEventId());
        }

        startEnterScores(event);
    }

    private void onEventWebViewClick(Event event, View view) {
        // An event without an event id does nothing on tap.
        if (event.getEventId() != null) {
            goToWebView(event.getEventId());
        }
    }

    private void onNotOnTeeSheetClick(View view) {
        Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("not_on_tee_sheet", this), Toast.LENGTH_SHORT).show();
    }

    private void onScoreEntryDisabledClick(View view) {
        Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("mobile_score_entry_disabled", this), Toast.LENGTH_SHORT).show();
    }

    /**
     * The delete request runs in the background while the screen updates at once. The first state
     * call still sees the round and hides the button. After the field is cleared, the second call
     * shows it, and the row is rebuilt without the general play card.
     */
    private void onGeneralPlayDeleteConfirmed(GeneralPlayEvent generalPlayEvent, DialogInterface dialog, int which) {
        deleteRound(generalPlayEvent);
        setGeneralPlayButtonState();
        this.generalPlayEvent = null;
        setGeneralPlayButtonState();
        eventListSetup();
        svTodaysEvents.fullScroll(View.FOCUS_LEFT);
    }

    /**
     * Soft-deletes the round by member id and supplemental score id. Outcomes are only logged, and
     * a failure does not bring back the card the caller already removed.
     */
    private void deleteRound(GeneralPlayEvent generalPlayEvent) {

        String memberId = selectedClub.getMember().getId();
        String supplementalScoreId = generalPlayEvent.getSupplementalScoreId();

        serverAPI.getServerAPI().softDeleteCheckIn(cookie, memberId, supplementalScoreId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (!response.raw().isSuccessful()) {
                    Log.d(SERVICE_CLIENT_TAG, "Delete supplemental score request not successful");
                    if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                        FirebaseCrashlytics.getInstance().log("Delete supplemental score request not successful");
                    }

                    return;
                }

                JsonObject responseBody = response.body();

                if (responseBody == null) {
                    Log.d(SERVICE_CLIENT_TAG, "Delete Supplemental score response is null");
                    if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                        FirebaseCrashlytics.getInstance().log("Delete Supplemental score response is null");
                    }
                    return;
                }

                String status = responseBody.get("status").getAsString();

                if (!status.equals("ok")) {
                    Log.d(SERVICE_CLIENT_TAG, "Delete Supplemental score status error");
                    if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                        FirebaseCrashlytics.getInstance().log("Delete Supplemental score status error");
                    }
                    return;
                }

                Log.d(SERVICE_CLIENT_TAG, "Delete round request successful");
                if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                    FirebaseCrashlytics.getInstance().log("Delete round request successful");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(SERVICE_CLIENT_TAG, String.valueOf(t.getMessage()));
                if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                    FirebaseCrashlytics.getInstance().log(t.getMessage());
                }

            }
        });
    }

    /**
     * Starts a GeniusService login with empty credentials and the event's ggid, which is also
     * stored in LoginActivity.loginCredentials. The result is handled in onServiceResult under
     * LOGIN.
     */
    private void startEnterScores(Event event) {

        serviceAction = "LOGIN";

        // Launch a login event intent with the event's ggid
        Intent loginIntent = new Intent(this, GeniusService.class);
        loginIntent.setAction("com.alrilio.android.leaguegenius.action.LOGIN");
        String username = "";
        String password = "";
        loginIntent.putExtra("com.alrilio.android.leaguegenius.extra.USERNAME", username);
        loginIntent.putExtra("com.alrilio.android.leaguegenius.extra.PASSWORD", password);
        loginIntent.putExtra("league_name", "Monza Championship");
        loginIntent.putExtra("first_name", "Sam");

        LoginActivity.loginCredentials = event.getGgid();

        loginIntent.putExtra("com.alrilio.android.leaguegenius.extra.GGID", event.getGgid());

        // Start the task
        startGeniusTask(SERVICE_REQUEST_LOGIN, loginIntent);
    }

    /**
     * The same login as for an event card, started for an enter-scores item's ggid.
     */
    private void startEnterScores(EnterScoresEvent event) {

        serviceAction = "LOGIN";

        // Launch a login event intent with the event's ggid
        Intent loginIntent = new Intent(this, GeniusService.class);
        loginIntent.setAction("com.alrilio.android.leaguegenius.action.LOGIN");
        loginIntent.putExtra("com.alrilio.android.leaguegenius.extra.USERNAME", "");
        loginIntent.putExtra("com.alrilio.android.leaguegenius.extra.PASSWORD", "");

        LoginActivity.loginCredentials = event.getGgid();

        loginIntent.putExtra("com.alrilio.android.leaguegenius.extra.GGID", event.getGgid());

        // Start the task
        startGeniusTask(SERVICE_REQUEST_LOGIN, loginIntent);
    }

    // Entry points for the listener classes (HomeActivity*ClickListener), each forwarding to the screen's own handler
    public static void onClubsPopupClick(HomeActivity activity, View v) {
        // Static entry points that forward to private handlers, so the separate listener classes
        // can reach them.
        activity.onClubsPopupClick(v);
    }

    public static void onGeneralPlayScoreClick(HomeActivity activity, View view) {
        activity.onGeneralPlayScoreClick(view);
    }

    public static void onGeneralPlaySupplementalClick(HomeActivity activity, View view) {
        activity.onGeneralPlaySupplementalClick(view);
    }

    public static void onHandicapCalculatorClick(HomeActivity activity, View view) {
        activity.onHandicapCalculatorClick(view);
    }

    public static void onMissingMembershipClick(HomeActivity activity, View view) {
        activity.onMissingMembershipClick(view);
    }

    public static void onMissingWhsUidClick(HomeActivity activity, View view) {
        activity.onMissingWhsUidClick(view);
    }
}
