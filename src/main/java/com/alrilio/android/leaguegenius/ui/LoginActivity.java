/*
 * Runs the sign-in screen, which accepts either a GGID code or an email and password, chooses a
 * server, sends the request and then routes the user to the matching next screen. The email path
 * first asks LoginViewModel for HPE servers, and hpeUserValidated then either applies the single
 * server and calls submitForm, or shows SelectServerFragment so the user can pick one. The GGID
 * path changes the API base URL from the code's prefix, starts a FIND_USER service task and a
 * view-model login, and loginResponseReceived dispatches on the returned GGID type. GeniusService
 * replies arrive in onServiceResult, which branches on the clicked_action string set just before
 * each request, so that string chains multi-step fetches such as leagues, then rounds, then
 * foursomes. Static fields such as ggid, currentUser, mDistanceUnits and colorsMState carry state
 * that other screens read, and onCreate wipes caches, tables and preferences before any of this
 * runs.
 */
package com.alrilio.android.leaguegenius.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.input.InputUtils;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.application.GolfGeniusApplication;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.client.LoginHandler;
import com.alrilio.android.leaguegenius.client.LoginHandlerUK;
import com.alrilio.android.leaguegenius.databinding.PageLoginBinding;
import com.alrilio.android.leaguegenius.interfaces.LeagueCheckQuery;
import com.alrilio.android.leaguegenius.live_scoring_rn.LiveScoringRN;
import com.alrilio.android.leaguegenius.live_scoring_rn.NewClubApp;
import com.alrilio.android.leaguegenius.model.Club;
import com.alrilio.android.leaguegenius.model.HpeCustomer;
import com.alrilio.android.leaguegenius.model.HpeUserValidate;
import com.alrilio.android.leaguegenius.model.LoginDialogModel;
import com.alrilio.android.leaguegenius.model.ResetPasswordResponse;
import com.alrilio.android.leaguegenius.model.login.Ggid;
import com.alrilio.android.leaguegenius.model.login.LoginResponse;
import com.alrilio.android.leaguegenius.model.login.User;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialCourse;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialPlayer;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialRequiredData;
import com.alrilio.android.leaguegenius.provider.GeniusDatabase;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.provider.database.AppDatabase;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsDescriptionActivity;
import com.alrilio.android.leaguegenius.ui.record_driving_distance.RecordDrivingDistance;
import com.alrilio.android.leaguegenius.ui.scoring_stations.ScoringStationsDescriptionActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;
import com.alrilio.android.leaguegenius.utils.ImageFetcher;
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel;
import com.alrilio.android.leaguegenius.viewmodel.LoginViewModel;
import com.alrilio.android.leaguegenius.viewmodel.UserViewModel;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class LoginActivity extends GeniusActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate to the "league_colors" preferences. The static showLeagueList and
     * several reply branches write league colours through it, so they rely on a LoginActivity
     * having run onCreate in this process.
     */
    private static SharedPreferences colorsMState;
    /**
     * Holds the same value as SERVICE_REQUEST_FIND_USER. onServiceResult tells replies apart by
     * clicked_action, not by request code.
     */
    private static final int SERVICE_REQUEST_LOGIN = 1;
    /**
     * Reset to "" in onCreate and onResume. signInUK sets it to the typed email, or to the GGID
     * text when the email field is empty.
     */
    public static String loginCredentials = "";
    /**
     * The GGID login result, kept in a static field so other screens can read it.
     * loginResponseReceived sets it to null on the error, disabled and no-access branches, so a
     * non-null value means the login went on to routing.
     */
    public static Ggid ggid;
    /**
     * Filled from the "ggid_response" parcelable of a service reply in the "login" branch of
     * onServiceResult.
     */
    public static LoginHandler.GgidResponse ggidResponse;
    /**
     * Set when a LoginResponse carries a user instead of a GGID. It is cleared again when that
     * user has no mobile-app access.
     */
    public static User currentUser;
    /**
     * Only ever assigned here, to true, each time a LoginResponse arrives through the view model.
     */
    public static boolean isNewFlow;
    /**
     * Read by getDistanceUnits. "Meters" selects metric labels, while null or any other value
     * falls back to yards.
     */
    public static String mDistanceUnits;
    /**
     * Filled from the query parameters of the launching URI by handleDeepLinks. Each field stays
     * null when its parameter is absent.
     */
    public String deep_link_customer;
    public String deep_link_member;
    public String deep_link_ggid;
    public String deep_link_first_name;
    public String deep_link_last_name;
    public String deep_link_cdh_number;
    public String deep_link_tee_time;
    /**
     * A small state machine that tells onServiceResult what the pending request was. The values
     * used are "login", "login_uk", "find_user", "get_leagues", "fetch_leagues", "fetch_rounds"
     * and "fetch_foursomes", and each must be set before the request whose reply it describes.
     */
    public String clicked_action;
    /**
     * The "state_login" preferences. onPause writes the three input fields here and onCreate reads
     * them back into the fields.
     */
    private SharedPreferences mState;
    /**
     * The "ggid_type_prefs" preferences. onCreate empties "ggid_type", and a successful login
     * stores the returned type under that key.
     */
    private SharedPreferences mGgidTypePrefs;
    /**
     * Editor for "user_prefs", filled by storeUserData for the club login path.
     */
    private SharedPreferences.Editor spWrite;
    private PageLoginBinding binding;
    // ui state elements
    private boolean isNoTeeSheet = false;
    /**
     * Starts true to match the masked password field. togglePasswordClick flips it together with
     * the transformation method.
     */
    private Boolean passwordHidden = true;
    /**
     * 0 means the GGID tab is active and 1 means the email tab is active. onClick uses it to
     * choose which empty-field message to show. It defaults to 0 until a tab click or onResume
     * changes it.
     */
    private int currentRegion;
    /**
     * View id of the last input field that gained focus, recorded by focusListener. The
     * global-layout listener in onCreate refocuses it when the keyboard appears.
     */
    private int widgetToFocus;
    /**
     * leagueId, leagueName, roundId and roundName are filled step by step by the fetch_leagues and
     * fetch_rounds branches of onServiceResult. goToFoursomeList reads them afterwards.
     */
    private String leagueId;
    private String roundId;
    private String leagueName;
    private String roundName;
    /**
     * Created lazily by resetAppCache the first time it clears tables.
     */
    private GeniusDatabase mDatabaseHelper;
    /**
     * Message shown by createDialogOpenGtg. It is set from the failing task's message in the error
     * branch, and from LoginHandlerUK.errorMessage when the club login reply is empty.
     */
    private String mErrorMsg;
    /**
     * Accent colour for tabs and the active sign-in button, computed by getLeagueColor from the
     * stored RGB codes or from a fallback colour resource.
     */
    private int appColor;
    /**
     * Read from the colour preferences in onCreate. A GGID login writes it back unchanged
     * alongside the new colour codes.
     */
    private String branded_logo_url;
    private SharedPreferences mLeagueBrandedLogo;
    private final String SERVICE_CLIENT_TAG = "login";
    private final int SERVICE_REQUEST_FIND_USER = 1;
    private final int DIALOG_NETWORK_ERROR = 1;
    private final int DIALOG_MARKET_UPDATE = 2;
    private final int DIALOG_LOGIN_ERROR = 3;
    private final int DIALOG_OPEN_GTG = 4;
    /**
     * showDialog switches on these DIALOG_ values to choose the buttons for each dialog.
     */
    private final int DIALOG_NO_LEAGUE = 17;
    /**
     * The only dialog that showDialog keeps. A new dialog dismisses the previous one, so at most
     * one of these is on screen.
     */
    private AlertDialog alertDialog;
    /**
     * Non-cancelable spinner shown when a request starts. Almost every reply branch dismisses it,
     * and onDestroy dismisses it too.
     */
    private ProgressDialog mProgressDialog;
    private LoginViewModel loginViewModel;
    private UserViewModel userViewModel;
    private FoursomeViewModel foursomeViewModel;
    /**
     * Built from the club login reply in onServiceResult. startHomeActivity and storeUserData read
     * it afterwards.
     */
    private com.alrilio.android.leaguegenius.model.User user;
    /**
     * The club list and the raw JSON for clubs and user all come from the same club login reply.
     * The JSON forms are forwarded unchanged to NewClubApp.
     */
    private List<Club> clubList;
    private JsonArray jsonClubList;
    private JsonObject jsonUser;
    /**
     * Mirrors whether the API base URL is PRO_BASE_URL. Only changeBaseURL updates it, and the
     * live-scoring and new-club-app launches read it to pick the server URL extra.
     */
    public static MutableLiveData<Boolean> isProGolf = new MutableLiveData<>(false);
    /**
     * Customer chosen from the HPE server lookup. When the club login returns several clubs, only
     * the one whose id matches this customer is opened.
     */
    private HpeCustomer currentHpeCustomer;
    /**
     * These two editors are created only so resetAppCache can clear their preference files.
     */
    private SharedPreferences.Editor geolocationPrefs;
    private SharedPreferences.Editor reactSharedPreferences;
    private GolfGeniusApplication golfGeniusApplication;
    /**
     * Editor for "CLUBS_PREFS". resetAppCache creates it and clears the file, and storeClubsData
     * later writes through it, so resetAppCache must run first.
     */
    private SharedPreferences.Editor spWriteClubs;
    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity starts. A denied POST_NOTIFICATIONS request only shows a
     * toast.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (!isGranted) {
                    Toast.makeText(this, "Notifications are disabled.", Toast.LENGTH_SHORT).show();
                }
            });
    /**
     * Shared by all three input fields. It records the id of whichever field gains focus so the
     * keyboard layout listener can restore it.
     */
    private final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View view, boolean haveFocus) {
            if (haveFocus) {
                widgetToFocus = view.getId();
            }
        }
    };
    /**
     * Attached to both the username and the password field, so s is whichever of the two changed.
     * Typing into either field clears the GGID field, which keeps only one sign-in mode filled.
     * The button takes appColor only when both fields hold text, and goes back to the default
     * colour when the edited field becomes empty.
     */
    private final TextWatcher mAccountWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                // Clearing the GGID re-enters mGgidWatcher with empty text, which resets the
                // button colour and hides the GGID clear icon. The check below then restores
                // appColor when both account fields are filled. Because the clear only happens for
                // non-empty input, the two watchers never clear each other in a loop.
                binding.loginEditGgid.setText("");
                if (!InputUtils.isTextEmpty(binding.loginEditUsername) && !InputUtils.isTextEmpty(binding.loginEditPassword)) {
                    binding.loginBtnLogin.setBackgroundColor(appColor);
                }
            } else {
                binding.loginBtnLogin.setBackgroundColor(getResources().getColor(R.color.color_login_button_default_bg, getTheme()));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every account-field edit. The GGID clear icon is always hidden here, and
            // the username clear icon and password eye follow whether their own field holds text.
            binding.clearGgid.setVisibility(View.GONE);
            if (InputUtils.isTextEmpty(binding.loginEditUsername)) {
                binding.clearUsername.setVisibility(View.GONE);
            } else {
                binding.clearUsername.setVisibility(View.VISIBLE);
            }

            if (InputUtils.isTextEmpty(binding.loginEditPassword)) {
                binding.toggleVisibilityPassword.setVisibility(View.GONE);
            } else {
                binding.toggleVisibilityPassword.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Attached to the GGID field. Any GGID text wipes both account fields, and each wipe fires
     * mAccountWatcher with empty text, which sets the default button colour. That is why appColor
     * is applied after the wipes, so the button ends up highlighted.
     */
    private final TextWatcher mGgidWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            if (s.length() > 0) {
                binding.loginEditUsername.setText("");
                binding.loginEditPassword.setText("");
                binding.loginBtnLogin.setBackgroundColor(appColor);
                binding.clearGgid.setVisibility(View.VISIBLE);
                binding.toggleVisibilityPassword.setVisibility(View.GONE);
                binding.clearUsername.setVisibility(View.GONE);
            } else {
                binding.loginBtnLogin.setBackgroundColor(getResources().getColor(R.color.color_login_button_default_bg, getTheme()));
                binding.clearGgid.setVisibility(View.GONE);
            }
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Opens the league screen with no round to forward to and no GGID-login flag.
     */
    public static void showLeagueList(GeniusActivity activity) {
        showLeagueList(activity, "", null);
    }

    /**
     * Used after a league GGID login. Any non-null leagueGgidLogin only adds the boolean
     * GGID-login extra; its text is never read.
     */
    public static void showLeagueList(GgidActivity activity, String leagueGgidLogin) {
        showLeagueList(activity, "", leagueGgidLogin);
    }

    /**
     * Chooses the screen that follows league loading. Exactly one stored league opens
     * DashboardActivity directly with that league's colours. Zero leagues, several leagues or a
     * null cursor open LeagueListActivity. For example, with three leagues stored, noLeagues stays
     * true and the list screen opens. The calling activity is always finished.
     */
    public static void showLeagueList(GeniusActivity activity, String forward_to_round_id, String league_ggid_login) {
        Cursor c = activity.getContentResolver().query(
                GeniusModel.League.CONTENT_URI, LeagueCheckQuery.Companion.getPROJECTION(), null, null, null);
        boolean noLeagues = true;
        if (c != null) {
            // Columns are read by position from LeagueCheckQuery's projection: 1 id, 2 name, 4
            // can-manage flag, 5 to 7 the RGB codes and 8 the logo URL.
            if (c.getCount() == 1 && c.moveToFirst()) {
                String leagueId = c.getString(1);
                String leagueName = c.getString(2);
                noLeagues = false;
                boolean canManage = (c.getInt(4) == 1);
                String red_code = c.getString(5);
                String green_code = c.getString(6);
                String blue_code = c.getString(7);
                String branded_logo_url = c.getString(8);
                colorsMState
                        .edit()
                        .putString("red_code", red_code)
                        .putString("green_code", green_code)
                        .putString("blue_code", blue_code)
                        .putString("branded_logo_url", branded_logo_url)
                        .apply();

                // The stored codes must be decimal integer strings. For example, "0", "85" and
                // "164" give Color.rgb(0, 85, 164), which travels as the "league_colors" int
                // extra.
                int leagueColor = Color.rgb(Integer.parseInt(red_code),
                        Integer.parseInt(green_code), Integer.parseInt(blue_code));

                Intent i = new Intent(activity, DashboardActivity.class);
                // CLEAR_TOP removes any activities above an existing DashboardActivity instead of
                // stacking a second one.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("com.alrilio.android.leaguegenius.extra.league_id", leagueId);
                i.putExtra("com.alrilio.android.leaguegenius.extra.league_name", leagueName);
                i.putExtra("com.alrilio.android.leaguegenius.extra.can_manage", canManage);
                i.putExtra("league_colors", leagueColor);
                i.putExtra("onlyOneLeague", true);
                if (league_ggid_login != null) {
                    i.putExtra("com.alrilio.android.leaguegenius.extra.extra_league_ggid_login", true);
                }

                // Only a non-empty round id is forwarded. The one-argument overloads pass "", so
                // they never add it.
                if (forward_to_round_id != null && !forward_to_round_id.isEmpty()) {
                    i.putExtra("forward_to_round_id", forward_to_round_id);
                }
                activity.startActivity(i);
            }
            c.close();
        }

        if (noLeagues) {
            activity.startGeniusActivity(new Intent(activity, LeagueListActivity.class));
        }

        activity.finish();
    }

    /**
     * Builds the description screen from a service-parsed GgidResponse. A "player" type opens the
     * digital scorecard description with marker and pairing extras. Every other type opens the
     * scoring-station description. Both share the round, course and permission extras added below,
     * and the calling activity is finished.
     */
    public static void showScoringStationDescriptionActivity(LoginHandler.GgidResponse ggidResponse, GeniusActivity activity) {
        Intent intent;
        if (ggidResponse.ggidType.equals("player")) {
            intent = new Intent(activity, DigitalScorecardsDescriptionActivity.class);
            intent.putExtra("marker_for_message", ggidResponse.marker_for_message);
            intent.putExtra("player_marker_message", ggidResponse.player_marker_message);
            intent.putExtra("number_of_markers", ggidResponse.number_of_markers);
            intent.putExtra("is_manager_choice", ggidResponse.is_manager_choice);
            intent.putExtra("digital_scorecard_id", ggidResponse.digital_scorecard_id);
            intent.putExtra("player_name", ggidResponse.player_name);
            intent.putExtra("player_id", ggidResponse.player_id);
            intent.putExtra("foursome_id", ggidResponse.foursome_id);
            intent.putExtra("show_players_in_pairs", ggidResponse.show_players_in_pairs);
            intent.putExtra("number_of_players_in_pairs", ggidResponse.number_of_players_in_pairs);
            intent.putExtra("real_time_mode", ggidResponse.real_time_mode);
            intent.putExtra("round_id", ggidResponse.roundId);
            intent.putExtra("ggid", ggidResponse.ggid);
        } else {
            intent = new Intent(activity, ScoringStationsDescriptionActivity.class);
            intent.putExtra("station_name", ggidResponse.station_name);
            intent.putExtra("type_of_tournament", ggidResponse.type_of_tournament);
            intent.putExtra("is_walking_scorer", ggidResponse.isWalkingScorer);
            // The dcp extras are only added when id_dcp is true, so the receiving screen sees no
            // dcp_type at all otherwise.
            if (ggidResponse.id_dcp) {
                intent.putExtra("id_dcp", true);
                intent.putExtra("dcp_type", ggidResponse.dcp_type);
                intent.putExtra("dcp_skill_chip", ggidResponse.dcp_skill_chip);
                intent.putExtra("dcp_skill_putt", ggidResponse.dcp_skill_putt);
                intent.putExtra("dcp_skill_drive", ggidResponse.dcp_skill_drive);
            }
        }

        intent.putExtra("ggid_response", ggidResponse);
        intent.putExtra("league_name", ggidResponse.leagueName);
        intent.putExtra("course_name", ggidResponse.courseName);
        intent.putExtra("round_date", ggidResponse.roundDate);
        intent.putExtra("scoringStation", ggidResponse.scoringRange);
        intent.putExtra("roundId", ggidResponse.roundId);
        intent.putExtra("can_edit", ggidResponse.canEdit);
        intent.putExtra("type", ggidResponse.scoringType);
        intent.putExtra("extra_holes_type", ggidResponse.extraHolesType);
        intent.putExtra("round_name", ggidResponse.roundName);
        intent.putExtra("is_verification_station", ggidResponse.is_verification_station);
        intent.putExtra("can_enter_after_verification", ggidResponse.can_enter_after_verification);
        intent.putExtra("display_existing_scores", ggidResponse.display_existing_scores);
        intent.putExtra("is_pace_of_play", ggidResponse.is_pace_of_play);
        intent.putExtra("pace_of_play_checkpoint_id", ggidResponse.pace_of_play_checkpoint_id);

        activity.startGeniusActivity(intent);
        activity.finish();
    }

    /**
     * Same routing as the static overload, but it reads a Ggid from the view-model login. A null
     * real_time_mode counts as true. The "ggid" extra is taken from the GGID field text rather
     * than from the object.
     */
    public void showScoringStationDescriptionActivity(Ggid ggid) {
        Intent intent;
        if (ggid.getGgid_type().equals("player")) {
            intent = new Intent(this, DigitalScorecardsDescriptionActivity.class);
            intent.putExtra("marker_for_message", ggid.getMarkers_messages().getMarkers_for());
            intent.putExtra("player_marker_message", ggid.getMarkers_messages().getPlayer_marker());
            intent.putExtra("number_of_markers", ggid.getNumber_of_markers());
            intent.putExtra("is_manager_choice", ggid.is_manager_choice());
            intent.putExtra("digital_scorecard_id", ggid.getDigital_scorecard_id());
            intent.putExtra("player_name", ggid.getPlayer_name());
            intent.putExtra("player_id", ggid.getPlayer_id());
            intent.putExtra("foursome_id", ggid.getFoursome_id());
            intent.putExtra("show_players_in_pairs", ggid.getShow_players_in_pairs());
            intent.putExtra("number_of_players_in_pairs", ggid.getNumber_of_players_in_pairs());
            intent.putExtra("real_time_mode", ggid.getReal_time_mode() == null || ggid.getReal_time_mode());
            intent.putExtra("round_id", ggid.getRound_id());
            intent.putExtra("ggid", binding.loginEditGgid.getText().toString());
        } else {
            intent = new Intent(this, ScoringStationsDescriptionActivity.class);
            intent.putExtra("station_name", ggid.getStation_name());
            intent.putStringArrayListExtra("type_of_tournament", ggid.getType_of_tournament());
            intent.putExtra("is_walking_scorer", ggid.isWalkingScorer());
            if (ggid.getId_dcp()) {
                intent.putExtra("id_dcp", true);
                intent.putExtra("dcp_type", ggid.getDcp_type());
                intent.putExtra("dcp_skill_chip", ggid.getDcp_skill_chip());
                intent.putExtra("dcp_skill_putt", ggid.getDcp_skill_putt());
                intent.putExtra("dcp_skill_drive", ggid.getDcp_skill_drive());
            }
        }

        intent.putExtra("ggid_response", ggid);
        intent.putExtra("league_name", ggid.getLeague_name());
        intent.putExtra("course_name", ggid.getCourse_name());
        intent.putExtra("round_date", ggid.getRound_date());
        // the scoring range is either a single number or a list of holes
        if (ggid.getScoringRange() instanceof Double) {
            // A numeric range arrives as a Double. For example, 7.0 becomes the string "7", a list
            // is forwarded as an ArrayList extra, and anything else, including null, becomes "".
            intent.putExtra("scoringStation", String.valueOf(((Double) ggid.getScoringRange()).intValue()));
        } else if (ggid.getScoringRange() instanceof ArrayList) {
            intent.putExtra("scoringStation", (ArrayList<?>) ggid.getScoringRange());
        } else {
            intent.putExtra("scoringStation", "");
        }
        intent.putExtra("roundId", ggid.getRound_id());
        intent.putExtra("can_edit", ggid.getCan_edit());
        intent.putExtra("type", ggid.getScoring_type());
        intent.putExtra("extra_holes_type", ggid.getExtra_holes());
        intent.putExtra("round_name", ggid.getRound_name());
        intent.putExtra("is_verification_station", ggid.is_verification_station());
        intent.putExtra("can_enter_after_verification", ggid.getEdit_after_verification());
        // A null display_existing_scores is replaced with "" so the extra is always present.
        Serializable displayExistingScores = ggid.getDisplay_existing_scores() != null ? ggid.getDisplay_existing_scores() : "";
        intent.putExtra("display_existing_scores", displayExistingScores);
        intent.putExtra("is_pace_of_play", ggid.is_pace_of_play());
        intent.putExtra("pace_of_play_checkpoint_id", ggid.getPace_of_play_checkpoint_id());

        startGeniusActivity(intent);
        finish();
    }

    // Entry points of the app's listener classes (ClickRouter, DialogClickRouter, LiveDataRouter...):
    // each runs the handler this screen wires inline.
    public static void onForgotPasswordClicked(LoginActivity activity, View view) {
        activity.forgotPasswordClick(view);
    }

    public static void onGgidTabClicked(LoginActivity activity, View view) {
        activity.ggidTabClick(view);
    }

    /**
     * Despite its name, this switches to the email tab.
     */
    public static void onViewClicked(LoginActivity activity, View view) {
        activity.emailTabClick(view);
    }

    public static void onClearUsernameClicked(LoginActivity activity, View view) {
        activity.clearUsernameClick(view);
    }

    public static void onTogglePasswordClicked(LoginActivity activity, View view) {
        activity.togglePasswordClick(view);
    }

    /**
     * Routes through onClick, which only acts when the view is the sign-in button.
     */
    public static void onLoginClick(LoginActivity activity, View view) {
        activity.onClick(view);
    }

    public static void onUserValidateChanged(LoginActivity activity, HpeUserValidate hpeUserValidate) {
        activity.hpeUserValidated(hpeUserValidate);
    }

    public static void onLoginResponse(LoginActivity activity, LoginResponse loginResponse) {
        activity.loginResponseReceived(loginResponse);
    }

    public static void onResetPasswordResponse(LoginActivity activity, ResetPasswordResponse resetPasswordResponse) {
        activity.resetPasswordResponseReceived(resetPasswordResponse);
    }

    public static void onFoursomesLoaded(LoginActivity activity, List<?> foursomes) {
        activity.foursomesLoaded(foursomes);
    }

    public static void onLeagueListClick(LoginActivity activity, DialogInterface dialog, int which) {
        activity.leagueListClick(dialog, which);
    }

    public static void onFinishDialogClick(LoginActivity activity, DialogInterface dialog, int which) {
        activity.finishDialogClick(dialog, which);
    }

    public static void onOpenMarketClick(LoginActivity activity, DialogInterface dialog, int which) {
        activity.openMarketClick(dialog, which);
    }

    public static void onGeniusMarketClick(LoginActivity activity, DialogInterface dialog, int which) {
        activity.marketDetailsClick(dialog, which);
    }

    // The dialogs' buttons that only close the dialog.
    public static void ignoreShowDialogClick(DialogInterface dialog, int which) {
    }

    public static void ignoreLoginDialogClick(DialogInterface dialog, int which) {
    }

    public static void ignoreLoginErrorClick(DialogInterface dialog, int which) {
    }

    public static void ignoreDisplayDialogClick(DialogInterface dialog, int which) {
    }

    /**
     * Converts density-independent pixels with the display metrics. For example, 200 dp on a
     * screen of density 2.0 gives 400 px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Chooses the API server from a GGID code. For example, "HPE12345" has the HPE prefix and
     * length 8, so it selects PRO_BASE_URL, while "HPE123" is too short and selects
     * RETROFIT_BASE_URL. The prefix test is case-sensitive, and typed input is upper-cased by the
     * AllCaps filter set in onCreate.
     */
    private String getServer(String ggid) {
        return ggid.startsWith("HPE") && ggid.length() >= 8 ? GeniusApi.PRO_BASE_URL : GeniusApi.RETROFIT_BASE_URL;
    }

    /**
     * The first disjunction reduces to "password field is not empty". Auto sign-in therefore needs
     * saved password text, no launching URI (so it never competes with a deep link) and no
     * "was_logged_out" extra.
     */
    private boolean autologinCondition() {
        return ((!isEmpty(binding.loginEditUsername) && !isEmpty(binding.loginEditPassword)) ||
                !isEmpty(binding.loginEditPassword)) &&
                getIntent().getData() == null &&
                !getIntent().getBooleanExtra("was_logged_out", false);
    }

    /**
     * Maps the isProGolf flag back to the matching base URL.
     */
    private String getServer(boolean isProGolf) {
        return isProGolf ? GeniusApi.PRO_BASE_URL : GeniusApi.RETROFIT_BASE_URL;
    }

    /**
     * Validates before sending. A filled GGID always passes. Otherwise, all three empty shows
     * login_empty_all, an empty password shows the password message, and an empty email shows the
     * email message. For example, email "a@b" with empty password and GGID fails with the password
     * message.
     */
    private boolean checkForm() {
        String emptyCreds = TranslationsStringsProvider.INSTANCE.getString("login_empty_all", this);

        String emptyEmail = TranslationsStringsProvider.INSTANCE.getString("login_empty_email_ggid", this);

        String emptyPassword = TranslationsStringsProvider.INSTANCE.getString("login_empty_password_ggid", this);

        if (isEmpty(binding.loginEditUsername) && isEmpty(binding.loginEditPassword) && isEmpty(binding.loginEditGgid)) {
            Toast.makeText(this, emptyCreds, Toast.LENGTH_SHORT).show();
            return false;
        } else if (isEmpty(binding.loginEditPassword) && isEmpty(binding.loginEditGgid)) {
            Toast.makeText(this, emptyPassword, Toast.LENGTH_SHORT).show();
            return false;
        } else if (isEmpty(binding.loginEditUsername) && isEmpty(binding.loginEditGgid)) {
            Toast.makeText(this, emptyEmail, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only a failed "login_uk" request gets the "no user" text. Every other action gets the
     * generic error text.
     */
    private void createDialogLoginError() {
        String msg = null;
        if (clicked_action != null && clicked_action.equals("login_uk")) {
            msg = TranslationsStringsProvider.INSTANCE.getString("login_no_user", this);
        } else {
            msg = TranslationsStringsProvider.INSTANCE.getString("error_has_occurred", this);
        }
        showDialog(new LoginDialogModel(
                TranslationsStringsProvider.INSTANCE.getString("login_error_title", this),
                msg,
                DIALOG_LOGIN_ERROR
        ));
    }

    /**
     * The market-update dialog gets an update button and a later button in showDialog.
     */
    private void createDialogMarketUpdate() {
        showDialog(new LoginDialogModel(
                TranslationsStringsProvider.INSTANCE.getString("update_title", this),
                TranslationsStringsProvider.INSTANCE.getString("update_message", this),
                DIALOG_MARKET_UPDATE
        ));
    }

    /**
     * showDialog gives the network-error dialog retry and quit buttons.
     */
    private void createDialogNetworkError() {
        showDialog(new LoginDialogModel(
                TranslationsStringsProvider.INSTANCE.getString("timeout_title", this),
                TranslationsStringsProvider.INSTANCE.getString("timeout_message", this),
                DIALOG_NETWORK_ERROR
        ));
    }

    private void createDialogNoLeague() {
        showDialog(new LoginDialogModel(
                TranslationsStringsProvider.INSTANCE.getString("login_error_title", this),
                TranslationsStringsProvider.INSTANCE.getString("no_mobile_apps_access", this),
                DIALOG_NO_LEAGUE
        ));
    }

    /**
     * Shows whatever mErrorMsg currently holds, so callers set that field first.
     */
    private void createDialogOpenGtg() {
        showDialog(new LoginDialogModel(
                TranslationsStringsProvider.INSTANCE.getString("login_error_title", this),
                mErrorMsg,
                DIALOG_OPEN_GTG
        ));
    }

    /**
     * Empties the app's cache directory. Any exception is swallowed, so a failed delete never
     * stops onCreate.
     */
    public static void deleteCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes depth-first, so children go before their directory, and it stops at the first child
     * that fails, leaving the rest in place. A null path or one that is neither file nor directory
     * returns false. When called from deleteCache, the cache directory itself is removed as well.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Plain one-button dialog used for error messages that need no follow-up choice.
     */
    private void displayDialog(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("ok", this), new ScreenDialogClickListener(1)).create().show();
    }

    /**
     * While the application's force-update or maintenance popup is showing, the club login reply
     * is ignored.
     */
    private boolean forceUpdatePopupDisplayed() {
        return golfGeniusApplication.forceUpdatePopup != null && golfGeniusApplication.forceUpdatePopup.isShowing();
    }

    private boolean maintenancePopupDisplayed() {
        return golfGeniusApplication.maintenancePopup != null && golfGeniusApplication.maintenancePopup.isShowing();
    }

    /**
     * Label for distances. For example, mDistanceUnits "Meters" with withWhiteSpace true returns
     * the meters abbreviation with no leading space. null with true returns " " plus the yards
     * abbreviation. Any non-"Meters" value with false returns the full yardage word.
     */
    public static String getDistanceUnits(Context context, boolean withWhiteSpace) {
        String leadingSpace = withWhiteSpace ? " " : "";

        if (mDistanceUnits == null) {
            if (withWhiteSpace) {
                return leadingSpace + TranslationsStringsProvider.INSTANCE.getString("yds", context);
            } else {
                return TranslationsStringsProvider.INSTANCE.getString("yardage", context);
            }
        } else {

            if (mDistanceUnits.equals("Meters")) {

                if (withWhiteSpace) {
                    return TranslationsStringsProvider.INSTANCE.getString("meters_abbreviation", context);
                } else {
                    return TranslationsStringsProvider.INSTANCE.getString("meters", context);
                }
            } else {
                if (withWhiteSpace) {
                    return leadingSpace + TranslationsStringsProvider.INSTANCE.getString("yds", context);
                } else {
                    return TranslationsStringsProvider.INSTANCE.getString("yardage", context);
                }
            }
        }
    }

    /**
     * Sends the typed email and password to look up HPE servers. The answer arrives through the
     * observer on loginViewModel.getServers() registered in setObservables.
     */
    private void getHpeServers() {
        loginViewModel.getHpeServers(binding.loginEditUsername.getText().toString(), binding.loginEditPassword.getText().toString());
    }

    /**
     * Maps positions 0 to 5 to player1 through player6, so setRulesOfficialFoursomePlayers can
     * pair players with handicap keys by order.
     */
    private HashMap<Integer, String> getIntegerStringHashMap(Ggid ggid) {
        String player1 = ggid.getPlayer1();
        String player2 = ggid.getPlayer2();
        String player3 = ggid.getPlayer3();
        String player4 = ggid.getPlayer4();
        String player5 = ggid.getPlayer5();
        String player6 = ggid.getPlayer6();
        HashMap<Integer, String> integerStringHashMap = new HashMap<>();
        integerStringHashMap.put(0, player1);
        integerStringHashMap.put(1, player2);
        integerStringHashMap.put(2, player3);
        integerStringHashMap.put(3, player4);
        integerStringHashMap.put(4, player5);
        integerStringHashMap.put(5, player6);
        return integerStringHashMap;
    }

    /**
     * Builds appColor from the stored league RGB codes. A missing code makes
     * Integer.parseInt(null) throw, so the fallback runs. One package id gets a red resource and
     * all others get the default blue.
     */
    private void getLeagueColor() {
        try {

            appColor = Color.rgb(Integer.parseInt(mLeagueBrandedLogo.getString("red_code", null)),
                    Integer.parseInt(mLeagueBrandedLogo.getString("green_code", null)),
                    Integer.parseInt(mLeagueBrandedLogo.getString("blue_code", null)));
        } catch (Exception e) {

            if (getPackageName().equals("com.golfgenius.android.usgatm")) {
                appColor = this.getResources().getColor(R.color.usgatm_red, getTheme());
            } else {
                appColor = this.getResources().getColor(R.color.golf_genius_blue2, getTheme());
            }
        }
    }

    /**
     * Starts the league-detail fetch. Callers set clicked_action to "get_leagues" or
     * "fetch_leagues" first, which decides how onServiceResult treats the reply.
     */
    private void getLeagues() {
        Intent intent = new Intent(this, GeniusService.class);
        intent.setAction("com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_DETAIL");
        startGeniusTask(SERVICE_REQUEST_FIND_USER, intent);

    }

    /**
     * Opened from the cookie observer after a no-tee-sheet GGID login, using the static ggid. The
     * attester name and network id are only sent when an attester was selected.
     */
    private void goToCourseSelection() {
        Intent intent = new Intent(this, CourseSelectionActivity.class);
        intent.putExtra("league_id", ggid.getLeague_id());
        intent.putExtra("league_name", ggid.getLeague_name());
        intent.putExtra("full_name", ggid.getPlayer1());
        intent.putExtra("is_international_flow", false);
        intent.putExtra("round_id", ggid.getRound_id());
        intent.putExtra("foursome_id", ggid.getFoursome_id());
        intent.putExtra("customer_id", ggid.getCustomer_id());
        intent.putExtra("member_id", ggid.getMember_id());
        intent.putExtra("ggid", ggid.getGgid());
        intent.putExtra("course_id", ggid.getSelected_course_id());
        intent.putExtra("tee_id", ggid.getSelected_tee_id());
        intent.putExtra("number_of_holes", ggid.getNumber_of_holes_selected());
        intent.putExtra("is_attester_required", ggid.getAttester_required());
        if (ggid.getSelected_attester() != null) {
            intent.putExtra("attester_name", ggid.getSelected_attester().getName());
            intent.putExtra("handicap_network_id", ggid.getSelected_attester().getHandicapNetworkId());
        }
        startGeniusActivity(intent);
    }

    /**
     * Relies on roundId, roundName, leagueId and leagueName having been filled by the
     * fetch_leagues and fetch_rounds service branches.
     */
    private void goToFoursomeList() {
        Intent i = new Intent(this, FoursomesActivity.class);
        i.putExtra("com.alrilio.android.leaguegenius.extra.round_id", roundId);
        i.putExtra("com.alrilio.android.leaguegenius.extra.title", roundName);
        i.putExtra("league_id", leagueId);
        i.putExtra("com.alrilio.android.leaguegenius.extra.league_name", leagueName);
        startGeniusActivity(i);
    }

    /**
     * Clears the inherited league id and name so GgidActivity starts without a league context. It
     * passes league id 0, an empty league name and the whole static ggid, then finishes.
     */
    private void goToGgidActivity(Boolean real_time_mode) {
        Intent intent = new Intent(this, GgidActivity.class);
        mLeagueId = "";
        mLeagueName = null;
        intent.putExtra("ggid_response", ggid);
        intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", 0);
        intent.putExtra("league_id", 0);
        intent.putExtra("real_time_mode", real_time_mode);
        intent.putExtra("com.alrilio.android.leaguegenius.extra.league_name", "");
        intent.putExtra("league_name", "");
        startGeniusActivity(intent);
        finish();
    }

    /**
     * getLeagueColor runs first so appColor reflects the colour codes that the "login" branch may
     * just have stored.
     */
    private void startDrivingDistanceActivity(LoginHandler.GgidResponse ggidResponse) {
        getLeagueColor();
        Intent i = new Intent(this, RecordDrivingDistance.class);
        i.putExtra("league_name", ggidResponse.leagueName);
        i.putExtra("scoringStation", ggidResponse.station_name);
        i.putExtra("round_date", ggidResponse.roundDate);
        i.putExtra("course_name", ggidResponse.courseName);
        i.putExtra("round_name", ggidResponse.roundName);
        i.putExtra("roundId", ggidResponse.roundId);
        i.putExtra("scoringRANGE", ggidResponse.scoringRange);
        i.putExtra("league_color", appColor);
        startGeniusActivity(i);
        finish();
    }

    /**
     * Colours written with apply() are visible in memory at once, and colorsMState and
     * mLeagueBrandedLogo both open "league_colors", so getLeagueColor sees the codes just saved by
     * loginResponseReceived. Unlike the description screen, a list-valued range becomes "" here.
     */
    private void startDrivingDistanceActivity(Ggid ggid) {
        getLeagueColor();
        Intent i = new Intent(this, RecordDrivingDistance.class);
        i.putExtra("league_name", ggid.getLeague_name());
        i.putExtra("scoringStation", ggid.getStation_name());
        i.putExtra("round_date", ggid.getRound_date());
        i.putExtra("course_name", ggid.getCourse_name());
        i.putExtra("round_name", ggid.getRound_name());
        i.putExtra("roundId", ggid.getRound_id());
        String scoringRange = ggid.getScoringRange() instanceof Double
                ? String.valueOf(((Double) ggid.getScoringRange()).intValue()) : "";
        i.putExtra("scoringRANGE", ggid.getScoringRange() != null ? scoringRange : "");
        i.putExtra("league_color", appColor);
        startGeniusActivity(i);
        finish();
    }

    /**
     * Opens a chosen club. It stores the club's units, colours and logo first. A club without
     * club-product access falls back to the league fetch under "get_leagues". A club with the new
     * design opens NewClubApp with {"user": ..., "clubs": ...} JSON, and any other club opens
     * HomeActivity.
     */
    private void handleClubRedirect(Club club) {
        mDistanceUnits = club.getDistanceUnits();
        String brandLogoUrl = club.getLogoUrl();
        String red_code = club.getRedCode();
        String blue_code = club.getBlueCode();
        String green_code = club.getGreenCode();

        colorsMState
                .edit()
                .putString("red_code", red_code)
                .putString("green_code", green_code)
                .putString("blue_code", blue_code)
                .putString("branded_logo_url", brandLogoUrl)
                .apply();

        if (!club.hasAccessToClubProduct()) {
            golfGeniusApplication.setShowContactUs(club.showContactUs());
            clicked_action = "get_leagues";
            getLeagues();
        } else {
            if (club.isNewClubAppDesign()) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.add("user", jsonUser);
                jsonObject.add("clubs", jsonClubList);
                startNewClubApp(club.getId(), jsonObject.toString());
            } else {
                startHomeActivity(club);
            }
        }

    }

    /**
     * Returns true whenever the intent carries a URI, even when neither branch starts a login. Any
     * exception returns false. A GGID without a member fills the GGID field; its watcher then
     * clears the restored email and password, so submitForm takes the GGID path. A customer or
     * member id starts the deep-link service login instead.
     */
    private Boolean handleDeepLinks() {
        try {
            Uri data = getIntent().getData();

            if (data != null) {
                deep_link_customer = data.getQueryParameter("customer");
                deep_link_member = data.getQueryParameter("member");
                deep_link_ggid = data.getQueryParameter("ggid");
                deep_link_first_name = data.getQueryParameter("firstname");
                deep_link_last_name = data.getQueryParameter("lastname");
                deep_link_cdh_number = data.getQueryParameter("CDH");
                deep_link_tee_time = data.getQueryParameter("teetime");

                if (deep_link_ggid != null && deep_link_member == null) {
                    binding.loginEditGgid.setText(deep_link_ggid);
                    submitForm();
                } else if (deep_link_customer != null || deep_link_member != null) {
                    signInDeepLinks(deep_link_customer, deep_link_member, deep_link_ggid, deep_link_first_name, deep_link_last_name, deep_link_cdh_number, deep_link_tee_time);
                }
                return true;
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    private void initForgotYourPassword() {
        binding.forgotYourPassword.setOnClickListener(this::forgotPasswordClick);
    }

    /**
     * Sets translated labels and requests the two fonts. The typefaces arrive through the
     * observers that setObservables registered earlier in onCreate.
     */
    private void initStaticTexts() {
        binding.signInText.setText(TranslationsStringsProvider.INSTANCE.getString("sign_in_using", this));
        binding.orText.setText(TranslationsStringsProvider.INSTANCE.getString("or", this));
        binding.ggidText.setText(TranslationsStringsProvider.INSTANCE.getString("ggid", this));
        binding.emailText.setText(TranslationsStringsProvider.INSTANCE.getString("email_and_password", this));
        binding.forgotYourPassword.setText(TranslationsStringsProvider.INSTANCE.getString("forgot_password", this));
        binding.loginBtnLogin.setText(TranslationsStringsProvider.INSTANCE.getString("sign_in", this));

        if (InputUtils.isTextEmpty(binding.loginEditUsername) && InputUtils.isTextEmpty(binding.loginEditGgid)) {
            binding.loginBtnLogin.setBackgroundColor(getResources().getColor(R.color.color_login_button_default_bg, getTheme()));
        }

        loginViewModel.getFont(this, 2);
        loginViewModel.getFont(this, 1);
    }

    private boolean isEmpty(EditText login_edit_username) {
        return TextUtils.isEmpty(login_edit_username.getText().toString());
    }

    /**
     * The reset request uses the email field as typed. The server's answer comes back through the
     * reset-password observer and is shown as a toast.
     */
    private void forgotPasswordClick(View view) {

        String email = binding.loginEditUsername.getText().toString();

        if (email.isEmpty()) {
            Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("forgot_password_empty_email", this), Toast.LENGTH_SHORT).show();
        } else {
            loginViewModel.sendResetPasswordRequest(email);
        }
    }

    /**
     * Switches to GGID mode (region 0). The password row becomes INVISIBLE, which keeps its space,
     * while the email field becomes GONE. The keyboard listener in onCreate checks that GONE state
     * to tell which mode is active.
     */
    private void ggidTabClick(View v) {

        binding.ggidText.setTextColor(appColor);
        binding.ggidUnderline.setBackgroundColor(appColor);
        binding.emailText.setTextColor(Color.BLACK);
        binding.emailUnderline.setBackgroundColor(Color.BLACK);
        currentRegion = 0;

        if (InputUtils.isTextEmpty(binding.loginEditGgid)) {
            binding.loginBtnLogin.setBackgroundColor(getResources().getColor(R.color.color_login_button_default_bg, getTheme()));
        } else {
            binding.loginBtnLogin.setBackgroundColor(appColor);
        }

        binding.passwordLayout.setVisibility(View.INVISIBLE);

        binding.loginEditGgid.setVisibility(View.VISIBLE);
        if (binding.loginEditGgid.getText().length() > 0) {
            binding.clearGgid.setVisibility(View.VISIBLE);
        } else {
            binding.clearGgid.setVisibility(View.GONE);
        }

        binding.loginEditUsername.setVisibility(View.GONE);
        binding.clearUsername.setVisibility(View.GONE);
        binding.forgotYourPassword.setVisibility(View.INVISIBLE);

    }

    private void clearUsernameClick(View v) {
        binding.loginEditUsername.setText("");
    }

    /**
     * A null transformation shows the password as typed. Moving the selection to the end keeps the
     * cursor after the last character once the transformation changes.
     */
    private void togglePasswordClick(View v) {
        if (passwordHidden) {
            binding.toggleVisibilityPassword.setImageResource(R.drawable.ic_eye_open);
            binding.loginEditPassword.setTransformationMethod(null);
            passwordHidden = false;
        } else {
            binding.toggleVisibilityPassword.setImageResource(R.drawable.ic_eye_closed);
            binding.loginEditPassword.setTransformationMethod(new PasswordTransformationMethod());
            passwordHidden = true;
        }
        binding.loginEditPassword.setSelection(binding.loginEditPassword.length());
    }

    private void clearGgidClick(View v) {
        binding.loginEditGgid.setText("");
    }

    /**
     * Switches to email mode (region 1) and clears focus from the current field. getCurrentFocus()
     * may return null, and that NullPointerException is caught and logged.
     */
    private void emailTabClick(View v) {

        binding.emailText.setTextColor(appColor);
        binding.emailUnderline.setBackgroundColor(appColor);
        binding.ggidText.setTextColor(Color.BLACK);
        binding.ggidUnderline.setBackgroundColor(Color.BLACK);
        currentRegion = 1;

        if (InputUtils.isTextEmpty(binding.loginEditUsername) && InputUtils.isTextEmpty(binding.loginEditPassword)) {
            binding.loginBtnLogin.setBackgroundColor(getResources().getColor(R.color.color_login_button_default_bg, getTheme()));
        } else {
            binding.loginBtnLogin.setBackgroundColor(appColor);
        }
        binding.passwordLayout.setVisibility(View.VISIBLE);

        binding.loginEditGgid.setVisibility(View.GONE);

        binding.loginEditUsername.setVisibility(View.VISIBLE);
        if (binding.loginEditUsername.getText().length() > 0) {
            binding.clearUsername.setVisibility(View.VISIBLE);
        } else {
            binding.clearUsername.setVisibility(View.GONE);
        }

        binding.clearGgid.setVisibility(View.GONE);
        binding.forgotYourPassword.setVisibility(View.VISIBLE);


        try {
            getCurrentFocus().clearFocus();
        } catch (NullPointerException exception) {
            Log.e("LoginActivity", Objects.requireNonNull(exception.getMessage()));
        }
    }

    /**
     * Handles the HPE server lookup. No customers shows "not found". Exactly one customer applies
     * its server (PRO when it matches PRO_BASE_URL, otherwise the regular URL) and continues with
     * submitForm. Several customers show SelectServerFragment over the form with the list and
     * appColor, hiding the sign-in button until handleServerFragmentBack restores it.
     */
    private void hpeUserValidated(HpeUserValidate hpeUserValidate) {
        mProgressDialog.dismiss();
        if (hpeUserValidate.getCustomers().isEmpty()) {
            Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("user_password_not_found", this), Toast.LENGTH_LONG).show();
        } else if (hpeUserValidate.getCustomers().size() == 1) {
            setHpeCustomer(hpeUserValidate.getCustomers().get(0));
            if (hpeUserValidate.getCustomers().get(0).getServer().equals(GeniusApi.PRO_BASE_URL)) {
                changeBaseURL(GeniusApi.PRO_BASE_URL);
            } else {
                changeBaseURL(GeniusApi.RETROFIT_BASE_URL);
            }
            submitForm();
        } else {
            binding.fragmentContainerView.setVisibility(View.VISIBLE);
            binding.fragmentContainerView.bringToFront();
            binding.loginBtnLogin.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putParcelable("servers", hpeUserValidate);
            bundle.putInt("leagueColor", appColor);
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), SelectServerFragment.class.getName());
            fragment.setArguments(bundle);
            fragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fragment_container_view, fragment, null)
                    .commit();

        }
    }

    /**
     * Dispatches a view-model login reply. A null reply shows the generic error. A GGID reply is
     * checked for error type, disabled scoring stations and app access, then routed by flags and
     * type. A user reply is stored and may start the league fetch.
     */
    private void loginResponseReceived(LoginResponse loginResponse) {
        isNewFlow = true;
        if (loginResponse != null) {
            if (loginResponse.getGgid() != null) {
                ggid = loginResponse.getGgid();
                // The stored code is replaced with the text in the GGID field, which later extras
                // and the live-scoring launch read.
                ggid.setGgid(binding.loginEditGgid.getText().toString());
                if (ggid.getGgid_type().equals("error")) {
                    try {
                        mProgressDialog.dismiss();
                    } catch (Exception ignored) {
                    }

                    displayDialog(TranslationsStringsProvider.INSTANCE.getString("login_error_title", this), ggid.getMessage());
                    ggid = null;
                } else if (ggid.getMessage().equals(TranslationsStringsProvider.INSTANCE.getString("scoring_stations_not_enabled_message", this))) {
                    try {
                        mProgressDialog.dismiss();
                    } catch (Exception ignored) {
                    }

                    Toast.makeText(this, ggid.getMessage(), Toast.LENGTH_LONG).show();
                    ggid = null;
                } else {
                    // A null can_mobile_apps is treated as allowed. Only an explicit false blocks
                    // the login.
                    if (ggid.getCan_mobile_apps() != null && !ggid.getCan_mobile_apps()) {
                        createDialogNoLeague();
                        ggid = null;
                        try {
                            mProgressDialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    } else {
                        try {
                            mGgidTypePrefs.edit().putString("ggid_type", ggid.getGgid_type()).apply();
                        } catch (Exception ignored) {
                        }

                        mDistanceUnits = ggid.getDistance_units();

                        try {
                            // Colour codes are stored as strings. If converting them fails, the
                            // error is only logged and routing continues with the old colours.
                            colorsMState
                                    .edit()
                                    .putString("red_code", ggid.getRed_code().toString())
                                    .putString("green_code", ggid.getGreen_code().toString())
                                    .putString("blue_code", ggid.getBlue_code().toString())
                                    .putString("branded_logo_url", branded_logo_url)
                                    .apply();
                        } catch (Exception e) {
                            Log.v("login", "Error parsing colors: " + e.getMessage());
                        }

                        // Driving distance is checked before the type, so a driving-distance GGID
                        // of any type goes to RecordDrivingDistance.
                        if (ggid.is_driving_distance()) {
                            startDrivingDistanceActivity(ggid);
                        } else if (ggid.getShow_no_tee_sheet_screen()) {
                            // The isNoTeeSheet flag is read by the cookie observer in
                            // setObservables, which clears it and opens course selection once
                            // findUser delivers a cookie.
                            userViewModel.findUser("guest", Objects.requireNonNull(ggid.getGgid()));
                            isNoTeeSheet = true;
                        } else if (ggid.getGgid_type().equals("league")) {
                            // "fetch_leagues" must be set before getLeagues, because that service
                            // branch opens the league list for a "league" GGID.
                            clicked_action = "fetch_leagues";
                            userViewModel.findUser("guest", Objects.requireNonNull(ggid.getGgid()));
                            getLeagues();
                        } else if (ggid.getGgid_type().equals("player")) {
                            boolean show_contact_us = ggid.getShow_contact_us();
                            golfGeniusApplication.setShowContactUs(show_contact_us);
                            String player_name = ggid.getPlayer_name();
                            // A player GGID gets a one-player rules-official foursome. The
                            // credentials pair carries no email, only a translated line built from
                            // the player name and the code.
                            storeRulesOfficialData();
                            Pair<String, String> intercomCredentials = new Pair<>(null, TranslationsStringsProvider.INSTANCE.getString("intercom_ggid_login", new ArrayList<>(Arrays.asList(player_name, ggid.getGgid())), this));
                            golfGeniusApplication.setIntercomCredentials(intercomCredentials);
                            userViewModel.findUser("guest", Objects.requireNonNull(ggid.getGgid()));
                            showScoringStationDescriptionActivity(ggid);
                        } else if (ggid.getGgid_type().equals("foursome")) {
                            golfGeniusApplication.setShowContactUs(ggid.getShow_contact_us());
                            boolean rulesOfficial = ggid.getUseRulesOfficial();
                            RulesOfficialRequiredData.INSTANCE.setUseRulesOfficial(rulesOfficial);
                            // A foursome GGID opens LiveScoringRN only when live scoring is
                            // enabled, the tee-sheet screen is not requested, and the round type
                            // is neither "match_hbh" nor "match_final". This screen is not
                            // finished on that path.
                            if (ggid.getUseLiveScoringRN() && !ggid.getShow_no_tee_sheet_screen()
                                    && !Objects.equals(ggid.getRoundType(), "match_hbh") && !Objects.equals(ggid.getRoundType(), "match_final")) {
                                // Clears the cookie stored for the API host before live scoring
                                // starts. The screen receives the GGID JSON as "result" and the
                                // server chosen from the code's prefix.
                                CookieManager.getInstance().setCookie(Uri.parse(GeniusApi.URL_BASE).getHost(), null);
                                String result = ggid.toJson().toString();
                                String liveScoringGgid = ggid.getGgid();
                                Intent liveScoringIntent = new Intent(this, LiveScoringRN.class);
                                liveScoringIntent.putExtra("result", result);
                                liveScoringIntent.putExtra("ggid", liveScoringGgid);
                                if (liveScoringGgid != null) {
                                    liveScoringIntent.putExtra("server_URL", getServer(liveScoringGgid));
                                }
                                startActivity(liveScoringIntent);
                            } else {
                                // Other foursome GGIDs fill the rules-official players, round and
                                // course, with "" for missing ids. GgidActivity then opens in
                                // real-time mode unless the flag is explicitly false.
                                String gameRoundId = ggid.getRound_id();
                                String courseId = ggid.getSelected_course_id();
                                setRulesOfficialFoursomePlayers(ggid);
                                RulesOfficialRequiredData.INSTANCE.setRoundId(gameRoundId == null ? "" : gameRoundId);
                                RulesOfficialRequiredData.INSTANCE.setCourse(new RulesOfficialCourse(courseId == null ? "" : courseId, ""));
                                goToGgidActivity(ggid.getReal_time_mode() == null || ggid.getReal_time_mode());
                            }
                        } else {
                            // Any other type records rules-official course and round data. Only
                            // scoring and verification stations move on to the description screen.
                            userViewModel.findUser("guest", Objects.requireNonNull(ggid.getGgid()));
                            RulesOfficialCourse rulesOfficialCourse = new RulesOfficialCourse(ggid.getCourseId() == null ? "" : ggid.getCourseId(), ggid.getCourse_name() == null ? "" : ggid.getCourse_name());
                            RulesOfficialRequiredData.INSTANCE.setCourse(rulesOfficialCourse);
                            RulesOfficialRequiredData.INSTANCE.setRoundId(ggid.getRound_id() == null ? "" : ggid.getRound_id());
                            RulesOfficialRequiredData.INSTANCE.setUseRulesOfficial(ggid.getUseRulesOfficial());
                            if (ggid.getGgid_type().equals("scoring_station") || ggid.getGgid_type().equals("verification_station")) {
                                showScoringStationDescriptionActivity(ggid);
                            }
                        }
                    }
                }
            } else if (loginResponse.getUser() != null) {
                // A user reply takes its distance units before the access check, so they are set
                // even when access is refused.
                currentUser = loginResponse.getUser();
                mDistanceUnits = currentUser.getDistance_units();
                if (currentUser.getCan_mobile_apps() != null && !currentUser.getCan_mobile_apps()) {
                    createDialogNoLeague();
                    currentUser = null;
                    try {
                        mProgressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                } else {
                    try {
                        mGgidTypePrefs.edit().putString("ggid_type", currentUser.getGgid_type()).apply();
                    } catch (Exception ignored) {
                    }
                    // After looking up the user, both "round" and "league" types start the league
                    // fetch. Which screen follows is decided in the fetch_leagues service branch.
                    userViewModel.findUser("guest", Objects.requireNonNull(currentUser.getGgid()));
                    if (Objects.equals(currentUser.getGgid_type(), "round")) {
                        clicked_action = "fetch_leagues";
                        getLeagues();
                    } else if (Objects.requireNonNull(currentUser.getGgid_type()).equals("league")) {
                        clicked_action = "fetch_leagues";
                        getLeagues();
                    }
                }
            }
        } else {
            mProgressDialog.dismiss();
            displayDialog(TranslationsStringsProvider.INSTANCE.getString("login_error_title", this), TranslationsStringsProvider.INSTANCE.getString("error_has_occurred", this));
        }
    }

    /**
     * A null reply or an empty message shows the generic request error. Otherwise the server's
     * message is shown.
     */
    private void resetPasswordResponseReceived(ResetPasswordResponse resetPasswordResponse) {
        String resetMessage = resetPasswordResponse == null || resetPasswordResponse.getReset().getMessage().isEmpty() ? TranslationsStringsProvider.INSTANCE.getString("request_error_message", this) : resetPasswordResponse.getReset().getMessage();
        Toast.makeText(this, resetMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * The loaded list itself is not used. Only the round and league fields gathered earlier drive
     * the next screen.
     */
    private void foursomesLoaded(List<?> foursomes) {
        goToFoursomeList();
    }

    private void finishDialogClick(DialogInterface dialog, int which) {
        LoginActivity.this.finish();
    }

    private void openMarketClick(DialogInterface dialog, int which) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        finish();
    }

    private void leagueListClick(DialogInterface dialog, int which) {
        showLeagueList(this);
    }

    /**
     * Unlike openMarketClick, this opens a fixed package id in the market.
     */
    private void marketDetailsClick(DialogInterface dialog, int which) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alrilio.android.genius")));
        finish();
    }

    private void logoutIntercom() {
        golfGeniusApplication.logoutIntercom();
    }

    /**
     * Asks only on API 33 and later, only when the permission is missing, and only when no
     * rationale is due. When a rationale should be shown, nothing is requested.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
    }

    /**
     * Keeps the API base URL and isProGolf in step. setValue must run on the main thread, as
     * LiveData requires.
     */
    public void changeBaseURL(String URL) {
        GeniusApi.changeBaseUrl(URL);
        isProGolf.setValue(URL.equals(GeniusApi.PRO_BASE_URL));
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    /**
     * Hides the server picker and shows the sign-in button again, undoing what hpeUserValidated
     * did.
     */
    public void handleServerFragmentBack() {
        binding.fragmentContainerView.setVisibility(View.GONE);
        binding.loginBtnLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Back first closes the server picker. Only when it is hidden does back leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.fragmentContainerView.getVisibility() == View.VISIBLE) {
            handleServerFragmentBack();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Only the sign-in button is handled. An active tab with its field empty shows a message. Any
     * email text starts the HPE server lookup, even on the GGID tab and even with an empty
     * password; submitForm validates later. Otherwise submitForm runs the GGID path directly.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_btn_login) {
            if (currentRegion == 1 && InputUtils.isTextEmpty(binding.loginEditUsername)) {
                Toast.makeText(getBaseContext(), TranslationsStringsProvider.INSTANCE.getString("login_empty_email_and_password", this), Toast.LENGTH_SHORT).show();
            } else if (currentRegion == 0 && InputUtils.isTextEmpty(binding.loginEditGgid)) {
                Toast.makeText(getBaseContext(), TranslationsStringsProvider.INSTANCE.getString("login_empty_ggid", this), Toast.LENGTH_SHORT).show();
            } else if (!InputUtils.isTextEmpty(binding.loginEditUsername)) {
                Pair<String, String> intercomCredentials = new Pair<>(binding.loginEditUsername.getText().toString(), null);
                golfGeniusApplication.setIntercomCredentials(intercomCredentials);
                mProgressDialog.show();
                getHpeServers();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.loginEditPassword.getWindowToken(), 0);
            } else {
                submitForm();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        // The theme must be set before super.onCreate so it applies to the views inflated below.
        setTheme(R.style.Theme_GolfGenius_NoActionBar);

        super.onCreate(savedInstanceState);
        golfGeniusApplication = (GolfGeniusApplication) getApplication();

        // Runs before any layout or login, so data left by a previous session is gone before this
        // one starts.
        resetAppCache();

        setStatusBar(R.color.color_splash_root_bg, true);
        binding = PageLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.root);


        mLeagueId = null;

        if (this.getPackageName().equals("com.golfgenius.android.leaguegenius")) {
            // enable crash report collection and persist the choice
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(TranslationsStringsProvider.INSTANCE.getString("sign_in_loading", this));
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);


        // Resets static login state and GgidActivity's flags, so nothing from an earlier sign-in
        // leaks into this one.
        loginCredentials = "";
        ggid = null;
        currentUser = null;
        GgidActivity.isFoursomeGGID = false;
        GgidActivity.isRoundGGID = false;
        GgidActivity.hole_labels = "nil";
        mCanManage = false;

        mGgidTypePrefs = this.getSharedPreferences("ggid_type_prefs", MODE_PRIVATE);
        mGgidTypePrefs.edit().putString("ggid_type", "").apply();


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getSupportActionBar().hide();

        // Must be assigned before getLeagueColor, which reads the colour codes from it.
        mLeagueBrandedLogo = this.getSharedPreferences("league_colors", MODE_PRIVATE);

        getLeagueColor();


        binding.loginBtnLogin.setOnClickListener(this);
        binding.loginEditGgid.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        binding.loginEditGgid.setHint(TranslationsStringsProvider.INSTANCE.getString("ggid", this));

        mState = getSharedPreferences("state_login", MODE_PRIVATE);

        // The saved fields are restored before the text watchers are attached further down.
        // Otherwise restoring the GGID would wipe the restored email and password.
        binding.loginEditUsername.setText(mState.getString("username", null));
        binding.loginEditUsername.setHint(TranslationsStringsProvider.INSTANCE.getString("email_address", this));

        if (binding.loginEditUsername.getText().length() == 0) {
            binding.clearUsername.setVisibility(View.GONE);
        } else {
            binding.clearUsername.setVisibility(View.VISIBLE);
        }

        binding.loginEditPassword.setText(mState.getString("password", null));
        binding.loginEditPassword.setHint(TranslationsStringsProvider.INSTANCE.getString("password", this));

        if (binding.loginEditPassword.getText().length() == 0) {
            binding.toggleVisibilityPassword.setVisibility(View.GONE);
        } else {
            binding.toggleVisibilityPassword.setVisibility(View.VISIBLE);
        }

        binding.loginEditGgid.setText(mState.getString("ggid", null));

        if (binding.loginEditGgid.getText().length() == 0) {
            binding.clearGgid.setVisibility(View.GONE);
        } else {
            binding.clearGgid.setVisibility(View.VISIBLE);
        }


        spWrite = getSharedPreferences("user_prefs", MODE_PRIVATE).edit();

        // Each new sign-in screen resets "comes_from_uk" to false.
        SharedPreferences.Editor mComesFromUKState = this.getSharedPreferences("enter_scores_prefs", MODE_PRIVATE).edit();
        mComesFromUKState.putBoolean("comes_from_uk", false);
        mComesFromUKState.apply();

        colorsMState = this.getSharedPreferences("league_colors", MODE_PRIVATE);

        binding.loginEditUsername.setOnFocusChangeListener(focusListener);
        binding.loginEditPassword.setOnFocusChangeListener(focusListener);
        binding.loginEditGgid.setOnFocusChangeListener(focusListener);

        binding.loginEditUsername.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        binding.loginEditPassword.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        binding.loginEditGgid.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);

        binding.ggidLayout.setOnClickListener(this::ggidTabClick);

        binding.clearUsername.setOnClickListener(this::clearUsernameClick);

        binding.toggleVisibilityPassword.setOnClickListener(this::togglePasswordClick);

        binding.clearGgid.setOnClickListener(this::clearGgidClick);

        binding.emailLayout.setOnClickListener(this::emailTabClick);


        binding.loginEditUsername.addTextChangedListener(mAccountWatcher);
        binding.loginEditPassword.addTextChangedListener(mAccountWatcher);
        binding.loginEditGgid.addTextChangedListener(mGgidWatcher);


        binding.loginEditGgid.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        branded_logo_url = mLeagueBrandedLogo.getString("branded_logo_url", null);

        if (branded_logo_url != null && !branded_logo_url.isEmpty()) {
            ImageFetcher imageFetcher = new ImageFetcher(this, 1000);
            imageFetcher.loadImage(branded_logo_url, binding.glgLogoOnLogin);
        }

        // Treats the keyboard as open when the window is more than 200 dp taller than the content.
        // It then scrolls so the sign-in button below the active field is visible, shows the
        // forgot-password link only in email mode, and gives focus back to the last field
        // focusListener recorded.
        binding.root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int heightDiff = binding.root.getRootView().getHeight() - binding.root.getHeight();
            float contentViewTop = dpToPx(getApplicationContext(), 200);

            if (heightDiff > contentViewTop) { // Keyboard on the screen
                if (binding.loginEditGgid.getVisibility() == View.GONE) { // User didn't click on GGID selection
                    binding.forgotYourPassword.setVisibility(View.VISIBLE);
                    binding.scrollView.scrollTo(0, binding.loginEditPassword.getBottom() + binding.loginBtnLogin.getHeight());
                } else {
                    binding.forgotYourPassword.setVisibility(View.GONE);
                    binding.scrollView.scrollTo(0, binding.loginEditGgid.getBottom() + binding.loginBtnLogin.getHeight());
                }
                if (findViewById(widgetToFocus) != null) {
                    findViewById(widgetToFocus).requestFocus();
                }


            }
        });

        // Enter or the Done action submits from either field. Returning false leaves the event
        // unconsumed, so the default handling still runs.
        binding.loginEditGgid.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                submitForm();
            }
            return false;
        });


        binding.loginEditPassword.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                submitForm();
            }
            return false;
        });

        initForgotYourPassword();

        // The view models are scoped to this activity, and setObservables must run after they
        // exist.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        foursomeViewModel = new ViewModelProvider(this).get(FoursomeViewModel.class);

        setObservables();

        if (getIntent().getBooleanExtra("was_logged_out", false)) {
            loginViewModel.trackMixpanelSignOutEvent();
        }

        // Deep links are handled before the auto sign-in check. autologinCondition rejects any
        // launching URI, so both can never start a login.
        Boolean isDeepLink = handleDeepLinks();
        loginViewModel.trackMixpanelSignInScreenViewEvent(isDeepLink);


        initStaticTexts();

        // Auto sign-in skips onClick, so the progress dialog is not shown for this request.
        if (autologinCondition()) {
            getHpeServers();
        }
        requestNotificationPermission();

    }

    /**
     * The dialog is dismissed so its window does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Saves the current field text. onCreate restores it, and onResume uses it to pick the tab.
     */
    @Override
    public void onPause() {
        mState.edit()
                .putString("username", binding.loginEditUsername.getText().toString())
                .putString("password", binding.loginEditPassword.getText().toString())
                .putString("ggid", binding.loginEditGgid.getText().toString())
                .apply();

        super.onPause();
    }

    /**
     * When both fields hold text, the email tab is clicked last and wins. performClick runs the
     * tab handlers, which also set currentRegion.
     */
    @Override
    public void onResume() {
        super.onResume();
        loginCredentials = "";
        if (!InputUtils.isTextEmpty(binding.loginEditGgid)) {
            currentRegion = 0;
            binding.ggidLayout.performClick();
        }
        if (!InputUtils.isTextEmpty(binding.loginEditUsername)) {
            currentRegion = 1;
            binding.emailLayout.performClick();
        }
        try {
            mProgressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles GeniusService replies. For result code 4, the branch is chosen by clicked_action.
     * For result code 5, the progress dialog is dismissed and a login failure is mapped to a
     * dialog by the task's error code.
     */
    @Override
    public void onServiceResult(ServiceTask task,
                                int resultCode, Bundle resultData) {

        super.onServiceResult(task, resultCode, resultData);

        switch (resultCode) {
            case 4:
                // The type comes from the static ggid, or from currentUser when no GGID result
                // exists. A "round" type continues to the rounds fetch, while a "league" type
                // opens the league list with the GGID-login flag.
                if (clicked_action != null && clicked_action.equals("fetch_leagues")) {
                    String type = "";
                    if (ggid != null) {
                        type = ggid.getGgid_type();
                    } else if (currentUser != null) {
                        type = currentUser.getGgid_type();
                    }

                    if (type != null && type.equals("round")) {
                        // Takes the first stored league and saves its colours. The rounds fetch
                        // starts only when that league id is non-empty.
                        Cursor c = getContentResolver().query(
                                GeniusModel.League.CONTENT_URI, LeagueCheckQuery.Companion.getPROJECTION(), null, null, null);
                        if (c != null) {
                            if (c.moveToFirst()) {
                                leagueId = c.getString(1);
                                leagueName = c.getString(2);
                                red_code = c.getString(5);
                                green_code = c.getString(6);
                                blue_code = c.getString(7);
                                colorsMState.edit()
                                        .putString("red_code", red_code)
                                        .putString("green_code", green_code)
                                        .putString("blue_code", blue_code)
                                        .apply();
                            }
                            c.close();
                        }
                        if (leagueId != null && !leagueId.isEmpty()) {
                            // Set before the rounds request so its reply lands in the fetch_rounds
                            // branch.
                            clicked_action = "fetch_rounds";
                            Intent mIntent = new Intent(getApplicationContext(), GeniusService.class);
                            GgidActivity.foursomesAreFetched = true;
                            mIntent.putExtra("mobile", "on");
                            mIntent.setAction("com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_ROUNDS");
                            mIntent.putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID", leagueId);
                            mIntent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_MODE", "scores");
                            startGeniusTask(mIntent);

                        }
                    } else if (ggid != null && ggid.getGgid_type().equals("league")) {
                        showLeagueList(this, "", "league_ggid_login");
                    } else if (currentUser != null && currentUser.getGgid_type().equals("league")) {
                        showLeagueList(this, "", "league_ggid_login");
                    }


                } else if (clicked_action != null && clicked_action.equals("get_leagues")) {
                    // Any stored league opens showLeagueList. An empty result only shows a toast
                    // and stops the spinner.
                    Cursor c = getContentResolver().query(
                            GeniusModel.League.CONTENT_URI, LeagueCheckQuery.Companion.getPROJECTION(), null, null, null);

                    if (c != null && c.moveToFirst()) {
                        showLeagueList(this);
                    } else {
                        Toast.makeText(this, "No leagues found.", Toast.LENGTH_SHORT).show();
                        mProgressDialog.dismiss();

                    }
                } else if (clicked_action != null && clicked_action.equals("fetch_rounds")) {

                    // roundId is the league's round flagged most_recent. roundName is read
                    // separately from the first real-time round ordered by _id.
                    Cursor c = getContentResolver().query(
                            GeniusModel.Round.CONTENT_URI,
                            new String[]{"round_id"},
                            "most_recent=1 AND round_league_id=?",
                            new String[]{leagueId}, null);
                    if (c != null) {
                        if (c.moveToFirst()) {
                            roundId = c.getString(0);
                        }
                        c.close();
                    }
                    Cursor mCursor = getContentResolver().query(GeniusModel.League.buildLeagueRoundsUri(leagueId), RoundListActivity.RoundQuery.PROJECTION_R, "real_time_mode=1", null, "_id");
                    if (mCursor != null) {
                        if (mCursor.moveToFirst()) {
                            roundName = mCursor.getString(0);
                        }
                    }
                    // Set before the foursome and round-detail requests. The round-detail reply is
                    // then skipped by the final else-if below, and the loaded foursomes lead to
                    // foursomesLoaded.
                    clicked_action = "fetch_foursomes";
                    if (roundId != null) {
                        foursomeViewModel.init(roundId, false);
                        foursomeViewModel.setCookie(getApplication());
                        foursomeViewModel.callFoursomes();

                        Intent mIntent = new Intent(this, GeniusService.class);

                        mIntent.setAction("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL");
                        mIntent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", roundId);
                        mIntent.putExtra("fetch_source", "foursomes_activity");
                        startGeniusTask(mIntent);
                    } else {
                        try {
                            mProgressDialog.dismiss();
                        } catch (Exception ignored) {
                        }

                        // Without a most-recent round, the user goes to the league list instead.
                        showLeagueList(this);
                    }
                } else if (clicked_action != null && clicked_action.equals("login_uk")) {
                    // While a force-update or maintenance popup is showing, the reply is dropped
                    // and the spinner stays.
                    if (forceUpdatePopupDisplayed() || maintenancePopupDisplayed()) {
                        return;
                    }
                    LoginHandlerUK.ResponseUK responseUK = LoginHandlerUK.getUkResponse();
                    if (responseUK != null) {
                        LoginHandlerUK.UkUser ukUser = responseUK.ukUser;

                        try {
                            // A failure while building the user is swallowed, so user keeps its
                            // previous value.
                            user = new com.alrilio.android.leaguegenius.model.User(ukUser.id, ukUser.email, ukUser.ggid, ukUser.need_upgrade, ukUser.ggid_type, ukUser.can_mobile_apps, ukUser.first_name, ukUser.last_name, ukUser.photo, ukUser.customerId, ukUser.abilityToSetCourseAndTees, ukUser.show_contact_us, ukUser.useLiveScoringRN);
                        } catch (Exception ignored) {
                        }
                        clubList = responseUK.ukClubs;
                        jsonClubList = responseUK.jsonClubs;
                        jsonUser = responseUK.jsonUser;
                        // One club opens directly. Several clubs open only the one matching the
                        // chosen HPE customer id, or show "Customer not found!". No clubs falls
                        // back to live scoring or to the league list.
                        if (clubList.size() == 1) {
                            boolean show_contact_us = responseUK.ukClubs.get(0).showContactUs();
                            golfGeniusApplication.setShowContactUs(show_contact_us);
                            if (!show_contact_us) {
                                logoutIntercom();
                            }
                            handleClubRedirect(clubList.get(0));
                        } else if (!clubList.isEmpty()) {
                            Club clubWithId = null;
                            for (Club club : clubList
                            ) {
                                if (currentHpeCustomer != null && club.getId().equals(currentHpeCustomer.getId())) {
                                    clubWithId = club;
                                    break;
                                }
                            }
                            if (clubWithId != null) {
                                handleClubRedirect(clubWithId);
                            } else {
                                Toast.makeText(this, "Customer not found!", Toast.LENGTH_SHORT).show();
                                mProgressDialog.dismiss();
                            }

                        } else {
                            boolean show_contact_us = responseUK.ukUser.show_contact_us;
                            golfGeniusApplication.setShowContactUs(show_contact_us);
                            if (!show_contact_us) {
                                logoutIntercom();
                            }
                            // Live scoring here sets the API host cookie to the most recent
                            // session cookie and sends an empty "ggid". The server comes from
                            // isProGolf.
                            if (user.useLiveScoringRN()) {
                                CookieManager.getInstance().setCookie(Uri.parse(GeniusApi.URL_BASE).getHost(), GeniusApi.getRecentSessionCookie(this));
                                String result = user.toJson().toString();
                                Intent liveScoringIntent = new Intent(LoginActivity.this, LiveScoringRN.class);
                                liveScoringIntent.putExtra("result", result);
                                liveScoringIntent.putExtra("ggid", "");
                                if (isProGolf.getValue() != null) {
                                    liveScoringIntent.putExtra("server_URL", getServer(isProGolf.getValue()));
                                }
                                startActivity(liveScoringIntent);
                            } else {
                                clicked_action = "get_leagues";
                                getLeagues();
                            }
                        }
                    } else {
                        try {
                            mProgressDialog.dismiss();
                        } catch (Exception ignored) {
                        }
                        mErrorMsg = LoginHandlerUK.errorMessage();
                        createDialogLoginError();
                    }
                } else if (clicked_action != null && clicked_action.equals("login")) {
                    // A disabled-scoring-stations message shows a toast and returns without
                    // dismissing the progress dialog.
                    ggidResponse = resultData.getParcelable("ggid_response");
                    if (ggidResponse != null && ggidResponse.message != null &&
                            ggidResponse.message.equals(TranslationsStringsProvider.INSTANCE.getString("scoring_stations_not_enabled_message", this))) {

                        Toast.makeText(this, ggidResponse.message, Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (ggidResponse != null) {
                        // Access is given as the string "false" here, not as a boolean.
                        if (ggidResponse.canMobileApps.equals("false")) {
                            createDialogNoLeague();
                            try {
                                mProgressDialog.dismiss();
                            } catch (Exception ignored) {
                            }

                        } else {
                            mDistanceUnits = ggidResponse.distance_units;
                            if (ggidResponse.ggidType.equals("player")) {
                                // The field is upper-cased so it shows the code as the AllCaps
                                // filter would.
                                binding.loginEditGgid.setText(ggidResponse.ggid.toUpperCase());
                                showScoringStationDescriptionActivity(ggidResponse, this);
                            } else if (ggidResponse.is_driving_distance) {
                                // Colours are stored only when a green code exists. The red and
                                // blue codes are written along with it.
                                if (ggidResponse.green_code != null) {
                                    colorsMState.edit().
                                            putString("red_code", ggidResponse.red_code).
                                            putString("green_code", ggidResponse.green_code).
                                            putString("blue_code", ggidResponse.blue_code).
                                            apply();
                                }
                                startDrivingDistanceActivity(ggidResponse);
                            } else {
                                Intent intent = new Intent(this, GgidActivity.class);
                                mLeagueId = "";
                                mLeagueName = null;
                                intent.putExtra("ggid_response", ggidResponse);
                                intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", "");
                                intent.putExtra("league_id", 0);
                                intent.putExtra("com.alrilio.android.leaguegenius.extra.league_name", "");
                                intent.putExtra("league_name", "");
                                startGeniusActivity(intent);
                                finish();
                            }
                        }
                    } else {
                        // Without a GGID response, distance units and the contact-us flag are read
                        // from the reply bundle. Failures keep the default null units and a false
                        // flag before the league list opens.
                        try {
                            mDistanceUnits = resultData.getString("distance_units");
                        } catch (Exception ignored) {
                        }

                        boolean show_contact_us = false;
                        try {
                            show_contact_us = resultData.getBoolean("show_contact_us");
                        } catch (Exception ignored) {
                        }
                        golfGeniusApplication.setShowContactUs(show_contact_us);
                        if (!show_contact_us) {
                            logoutIntercom();
                        }
                        showLeagueList(this);
                    }
                } else if (clicked_action != null && !clicked_action.equals("fetch_foursomes") && !clicked_action.equals("find_user")) {
                    Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("request_error_message", this), Toast.LENGTH_LONG).show();
                }

                break;
            case 5:
                try {
                    mProgressDialog.dismiss();
                } catch (Exception ignored) {
                }
                // Only "login" and "login_uk" failures get dialogs. Error 5 with "open_gtg" shows
                // the GGID message dialog, and error 5 without it shows the login error. 16 asks
                // for a market update, 17 shows the no-access dialog, and anything else shows the
                // network dialog.
                if (clicked_action != null && (clicked_action.equals("login") || clicked_action.equals("login_uk"))) {
                    switch (task.getMostRecentResult().getErrorCode()) {
                        case 5:
                            mErrorMsg = task.getMostRecentResult().getMessage();
                            if (resultData.getBoolean("open_gtg")) {
                                createDialogOpenGtg();
                            } else {
                                createDialogLoginError();
                            }
                            break;
                        case 16:
                            createDialogMarketUpdate();
                            break;
                        case 17:
                            createDialogNoLeague();
                            break;
                        default:
                            createDialogNetworkError();
                            break;
                    }
                } else {
                    Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("request_error_message", this), Toast.LENGTH_SHORT).show();
                }
                break;

        }

    }

    public void setHpeCustomer(HpeCustomer hpeCustomer) {
        this.currentHpeCustomer = hpeCustomer;
    }

    /**
     * Sends email, password and GGID to the club login task. loginCredentials keeps the email, or
     * the GGID when the email field is empty.
     */
    private void signInUK() {
        Intent intent = new Intent(this, GeniusService.class);
        intent.setAction("com.alrilio.android.leaguegenius.action.LOGIN_UK");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.USERNAME", binding.loginEditUsername.getText().toString());
        intent.putExtra("com.alrilio.android.leaguegenius.extra.PASSWORD", binding.loginEditPassword.getText().toString());
        loginCredentials = (InputUtils.isTextEmpty(binding.loginEditUsername) ? binding.loginEditGgid : binding.loginEditUsername).getText().toString();
        intent.putExtra("com.alrilio.android.leaguegenius.extra.GGID", binding.loginEditGgid.getText().toString());
        this.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        startGeniusTask(SERVICE_REQUEST_LOGIN, intent);
    }

    /**
     * A GGID makes the reply go to the "login" branch, and no GGID makes it go to "login_uk".
     * handleDeepLinks only calls this with a customer or member id present.
     */
    private void signInDeepLinks(String customer, String member, String ggid, String firstName, String lastName, String deepLinkCdhNumber, String deepLinkTeeTime) {
        clicked_action = "login_uk";
        if (ggid != null) {
            clicked_action = "login";
        }

        Intent intent = new Intent(this, GeniusService.class);
        intent.setAction("com.alrilio.android.leaguegenius.action.LOGIN_UK_DEEP_LINKS");
        intent.putExtra("customer", customer);
        intent.putExtra("member", member);
        intent.putExtra("firstname", firstName);
        intent.putExtra("lastname", lastName);
        intent.putExtra("cdh_number", deepLinkCdhNumber);
        intent.putExtra("tee_time", deepLinkTeeTime);
        intent.putExtra("com.alrilio.android.leaguegenius.extra.GGID", ggid);
        this.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        startGeniusTask(SERVICE_REQUEST_LOGIN, intent);
    }

    /**
     * User and club data are written before HomeActivity starts. This screen is not finished here.
     */
    private void startHomeActivity(Club club) {
        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
        intent.putExtra("USER", user);
        intent.putExtra("SELECTED_CLUB", club);
        storeUserData(club);
        storeClubsData(club);
        startActivity(intent);
        this.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Numbers the other clubs from 1 and skips the selected one. For example, clubs A, B and C
     * with B selected store A as index 1 and C as index 2. Upcoming events are stored as Gson
     * JSON, and a null handicap network id becomes "".
     */
    private void storeClubsData(Club selectedClub) {
        int i = 1;
        for (Club club : clubList) {
            if (!club.getId().equals(selectedClub.getId())) {
                spWriteClubs.putString("club_id" + i, club.getId());
                spWriteClubs.putString("club_name" + i, club.getName());
                spWriteClubs.putString("club_logo_url" + i, club.getLogoUrl());
                spWriteClubs.putBoolean("club_access_to_club_product" + i, club.hasAccessToClubProduct());
                spWriteClubs.putBoolean("club_access_to_post_supplemental_scores" + i, club.hasAccessToPostSupplementalScores());
                spWriteClubs.putString("club_registration_league_id" + i, club.getRegistration_league_id());
                spWriteClubs.putString("red_code" + i, club.getRedCode());
                spWriteClubs.putString("green_code" + i, club.getGreenCode());
                spWriteClubs.putString("blue_code" + i, club.getBlueCode());
                spWriteClubs.putString("country" + i, club.getCountry());
                spWriteClubs.putBoolean("display_handicap_index" + i, club.getDisplayHandicapIndex());
                spWriteClubs.putBoolean("display_copilot_mobile" + i, club.getDisplayCopilotMobile());
                spWriteClubs.putBoolean("use_cr_minus_par" + i, club.getUseCrMinusPar());
                spWriteClubs.putString("customer_region" + i, club.getCustomerRegion());
                spWriteClubs.putBoolean("is_golf_australia" + i, club.isGolfAustralia());
                spWriteClubs.putString("member_id" + i, club.getMember().getId());
                spWriteClubs.putString("member_full_name" + i, club.getMember().getFullName());
                if (club.getMember().getHandicapNetworkId() == null) {
                    spWriteClubs.putString("member_handicap_network_id" + i, "");
                } else {
                    spWriteClubs.putString("member_handicap_network_id" + i, club.getMember().getHandicapNetworkId());
                }
                spWriteClubs.putString("member_handicap_index" + i, club.getMember().getHandicapIndex());
                spWriteClubs.putString("member_first_name" + i, club.getMember().getFirstName());
                spWriteClubs.putString("member_last_name" + i, club.getMember().getLastName());
                spWriteClubs.putString("member_uid" + i, club.getMember().getMemberUid());
                spWriteClubs.putString("photo" + i, club.getMember().getPhoto());
                spWriteClubs.putBoolean("new_club_app_design" + i, club.isNewClubAppDesign());

                String upcomingEvents = new Gson().toJson(club.getUpcomingEvents());
                spWriteClubs.putString("upcoming_events_pages" + i, upcomingEvents);
                i += 1;
            }

        }
        spWriteClubs.apply();
    }

    /**
     * Replaces any rules-official foursomes with a single one holding only the GGID's player.
     * Missing ids and names become "".
     */
    private void storeRulesOfficialData() {
        String playerName = ggid.getPlayer_name();
        String playerId = ggid.getPlayer_id();
        String courseName = ggid.getCourse_name();
        String courseId = ggid.getCourseId();
        boolean useRulesOfficial = ggid.getUseRulesOfficial();
        RulesOfficialRequiredData.INSTANCE.getFoursomes().clear();

        RulesOfficialPlayer player = new RulesOfficialPlayer(playerId == null ? "" : playerId, playerName == null ? "" : playerName);
        ArrayList<RulesOfficialPlayer> players = new ArrayList<>();
        players.add(player);

        RulesOfficialFoursome foursome = new RulesOfficialFoursome("", "", "", "", "", 1, players, 1, 18);
        RulesOfficialRequiredData.INSTANCE.getFoursomes().add(foursome);
        RulesOfficialRequiredData.INSTANCE.setUseRulesOfficial(useRulesOfficial);
        RulesOfficialRequiredData.INSTANCE.setCourse(new RulesOfficialCourse(courseId == null ? "" : courseId, courseName == null ? "" : courseName));
    }

    /**
     * Clears API cookies for both the full base URL and its host. It saves the launch data to
     * preferences, then passes the same values plus the recent session cookie to NewClubApp.
     */
    private void startNewClubApp(String clubId, String loginResponseResultJson) {
        CookieManager.getInstance().setCookie(GeniusApi.URL_BASE, null);
        CookieManager.getInstance().setCookie(Uri.parse(GeniusApi.URL_BASE).getHost(), null);
        String server = getServer(isProGolf.getValue() != null && isProGolf.getValue());
        saveNewClubAppData(clubId, loginResponseResultJson, server);
        Intent intent = new Intent(LoginActivity.this, NewClubApp.class);
        intent.putExtra("loginResp", loginResponseResultJson);
        intent.putExtra("server_URL", server);
        intent.putExtra("selectedClubId", clubId);
        intent.putExtra("gg_staging_session", GeniusApi.getRecentSessionCookie(this).toString());
        startActivity(intent);
    }

    /**
     * Written under "react_club_app_data", which resetAppCache clears the next time this screen is
     * created.
     */
    private void saveNewClubAppData(String clubId, String loginResponseResultJson, String server) {
        SharedPreferences.Editor reactClubAppData = getSharedPreferences("react_club_app_data", MODE_PRIVATE).edit();
        reactClubAppData.putString("loginResp", loginResponseResultJson);
        reactClubAppData.putString("server_URL", server);
        reactClubAppData.putString("selectedClubId", clubId);
        reactClubAppData.apply();
    }

    /**
     * number_of_clubs counts every club, including the selected one. For example, three clubs give
     * 3 here, while storeClubsData fills indexes 1 and 2 with the others.
     */
    private void storeUserData(Club selectedClub) {
        spWrite.putString("user_id", user.getId());
        spWrite.putString("user_email", user.getEmail());
        spWrite.putString("user_ggid", user.getGgId());
        spWrite.putBoolean("user_needs_upgrade", user.needsUpgrade());
        spWrite.putString("user_ggid_type", user.getGgIdType());
        spWrite.putBoolean("user_can_mobile_apps", user.getCanMobileApps());
        spWrite.putString("user_first_name", user.getFirstName());
        spWrite.putString("user_last_name", user.getLastName());
        spWrite.putString("user_photo", user.getPhoto());
        spWrite.putString("customerId", user.getCustomerId());
        spWrite.putBoolean("ability_to_set_course_and_tees", user.getAbilityToSetCourseAndTees());
        spWrite.putBoolean("use_live_scoring_rn", user.useLiveScoringRN());
        spWrite.putString("club_id", selectedClub.getId());
        spWrite.putString("club_name", selectedClub.getName());
        spWrite.putString("club_logo_url", selectedClub.getLogoUrl());
        spWrite.putBoolean("club_access_to_club_product", selectedClub.hasAccessToClubProduct());
        spWrite.putBoolean("club_access_to_post_supplemental_scores", selectedClub.hasAccessToPostSupplementalScores());
        spWrite.putString("club_registration_league_id", selectedClub.getRegistration_league_id());
        spWrite.putString("red_code", selectedClub.getRedCode());
        spWrite.putString("green_code", selectedClub.getGreenCode());
        spWrite.putString("blue_code", selectedClub.getBlueCode());
        spWrite.putString("country", selectedClub.getCountry());
        spWrite.putBoolean("display_handicap_index", selectedClub.getDisplayHandicapIndex());
        spWrite.putBoolean("display_copilot_mobile", selectedClub.getDisplayCopilotMobile());
        spWrite.putBoolean("use_cr_minus_par", selectedClub.getUseCrMinusPar());
        spWrite.putBoolean("show_contact_us", selectedClub.showContactUs());
        spWrite.putBoolean("is_golf_australia", selectedClub.isGolfAustralia());
        spWrite.putString("customer_region", selectedClub.getCustomerRegion());
        spWrite.putString("member_id", selectedClub.getMember().getId());
        spWrite.putString("member_full_name", selectedClub.getMember().getFullName());
        if (selectedClub.getMember().getHandicapNetworkId() == null) {
            spWrite.putString("member_handicap_network_id", "");
        } else {
            spWrite.putString("member_handicap_network_id", selectedClub.getMember().getHandicapNetworkId());
        }
        spWrite.putString("member_handicap_index", selectedClub.getMember().getHandicapIndex());
        spWrite.putString("member_first_name", selectedClub.getMember().getFirstName());
        spWrite.putString("member_last_name", selectedClub.getMember().getLastName());
        spWrite.putString("member_uid", selectedClub.getMember().getMemberUid());
        spWrite.putBoolean("is_geofencing_active", selectedClub.isGeofencingActive());
        spWrite.putBoolean("new_club_app_design", selectedClub.isNewClubAppDesign());

        spWrite.putString("photo", selectedClub.getMember().getPhoto());
        String upcomingEvents = new Gson().toJson(selectedClub.getUpcomingEvents());
        spWrite.putString("upcoming_events_pages", upcomingEvents);

        spWrite.putString("UK_LOGIN_COOKIE", GeniusApi.getRecentSessionCookie(this));
        spWrite.putInt("number_of_clubs", clubList.size());
        spWrite.putString("user_name", binding.loginEditUsername.getText().toString());
        spWrite.putString("user_password", binding.loginEditPassword.getText().toString());
        spWrite.apply();

    }

    /**
     * Marks the pending action as "find_user", so the service reply is silently accepted in
     * onServiceResult.
     */
    private void submitFindUserForm(String ggid) {
        clicked_action = "find_user";
        Intent intent = new Intent(this, GeniusService.class);
        intent.setAction("com.alrilio.android.leaguegenius.action.FIND_USER");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.NAME", "guest");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.GGID", ggid);

        startGeniusTask(SERVICE_REQUEST_FIND_USER, intent);
    }

    /**
     * Clears cookies, rules-official data and the cache directory. It deletes rows from the
     * foursome, tee and player tables, then empties several preference files; "isWLT" is cleared
     * before "is_north_america_flow" is set true, so the flag survives. Finally it hands a Room
     * database handle to TaskRunnable on a new thread.
     */
    private void resetAppCache() {

        CookieManager.getInstance().removeAllCookies(null);
        RulesOfficialRequiredData.INSTANCE.resetData();
        deleteCache(this);

        if (mDatabaseHelper == null) {
            mDatabaseHelper = new GeniusDatabase(this);
        }
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        db.execSQL("DELETE FROM foursome");
        db.execSQL("DELETE FROM tee");
        db.execSQL("DELETE FROM player");

        spWriteClubs = getSharedPreferences("CLUBS_PREFS", MODE_PRIVATE).edit();
        spWriteClubs.clear().apply();

        SharedPreferences.Editor prefsWriter = getSharedPreferences("isWLT", MODE_PRIVATE).edit();
        prefsWriter.clear().apply();
        prefsWriter.putBoolean("is_north_america_flow", true);
        prefsWriter.apply();

        SharedPreferences.Editor prefsHandicapWriter = getSharedPreferences("handicap_prefs", MODE_PRIVATE).edit();
        prefsHandicapWriter.clear().apply();


        SharedPreferences.Editor prefsDigitalScorecardsWriter = getSharedPreferences("digital_scorecard_prefs", MODE_PRIVATE).edit();
        prefsDigitalScorecardsWriter.clear().apply();

        geolocationPrefs = getSharedPreferences("geolocation_prefs", MODE_PRIVATE).edit();
        geolocationPrefs.clear().apply();

        reactSharedPreferences = getSharedPreferences("react_club_app_data", MODE_PRIVATE).edit();
        reactSharedPreferences.clear().apply();


        //RoomDatabase
        RoomDatabase mDatabase = Room.databaseBuilder(this.getApplicationContext(), AppDatabase.class, "golf_genius_database")
                .fallbackToDestructiveMigration()
                .build();
        Thread taskResult = new Thread(new TaskRunnable(
                1, mDatabase));
        taskResult.start();

    }

    /**
     * Registers the LiveData observers for this activity's lifecycle. The cookie observer passes
     * the session cookie to the foursome view model and saves it. When a no-tee-sheet login is
     * pending, it clears the flag and opens course selection. The typeface observers style the
     * button and labels.
     */
    private void setObservables() {
        loginViewModel.getServers().observe(this, new ActivityDataObserver(this, 0));
        loginViewModel.getLoginResponse().observe(this, new ActivityResponseObserver(this, 0));

        loginViewModel.getResetPasswordResponse().observe(this, new LiveDataRouter(this, 1));

        userViewModel.getCookie().observe(this, cookie -> {
            foursomeViewModel.setCookie(cookie);
            GeniusApi.saveSessionCookie(this, cookie);
            if (isNoTeeSheet) {
                isNoTeeSheet = false;
                goToCourseSelection();
            }
        });

        foursomeViewModel.getFoursomes().observe(this, new LiveDataObserver(this, 1));

        loginViewModel.getOpenSansBold().observe(this, typeface -> binding.loginBtnLogin.setTypeface(typeface));

        loginViewModel.getOpenSansDefault().observe(this, typeface -> {
            binding.signInText.setTypeface(typeface);
            binding.ggidText.setTypeface(typeface);
            binding.emailText.setTypeface(typeface);
            binding.forgotYourPassword.setTypeface(typeface);
            binding.orText.setTypeface(typeface);
        });

    }

    /**
     * Pairs the n-th handicap key with playerN+1 by iteration order. For example, keys "a" and "b"
     * give (a, player1) and (b, player2), and keys after the sixth get null names. An exception is
     * logged and the players gathered so far are kept.
     */
    private void setRulesOfficialFoursomePlayers(Ggid ggIdResponse) {
        RulesOfficialRequiredData.INSTANCE.getFoursomes().clear();

        ArrayList<RulesOfficialPlayer> players = new ArrayList<>();
        HashMap<Integer, String> integerStringHashMap = getIntegerStringHashMap(ggIdResponse);
        try {
            int count = 0;
            for (Object playerKey : ggIdResponse.getHandicap_information().keySet()) {
                players.add(new RulesOfficialPlayer((String) playerKey, integerStringHashMap.get(count)));
                count++;
            }
        } catch (Exception ex) {
            Log.e("", "setRulesOfficialFoursomePlayers: " + ex.getMessage());
        }

        RulesOfficialFoursome foursome = new RulesOfficialFoursome("", "", "", "", "", 1, players, 1, 18);

        RulesOfficialRequiredData.INSTANCE.getFoursomes().add(foursome);

    }

    /**
     * Dismisses the spinner and any earlier dialog. Cancelling the new dialog closes the sign-in
     * screen. A type missing from the switch shows a dialog without buttons.
     */
    private void showDialog(LoginDialogModel model) {
        try {
            mProgressDialog.dismiss();
        } catch (Exception ignored) {
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this)
                .setTitle(model.getTitle())
                .setMessage(model.getMessage())
                .setOnCancelListener(dialog -> LoginActivity.this.finish());

        switch (model.getType()) {
            case DIALOG_MARKET_UPDATE:
                alertDialogBuilder.setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("update", this), new GeniusActivityDialogClickListener(this, 0)).setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("later", this), new DialogClickRouter(this, 1)).create();
                break;
            case DIALOG_LOGIN_ERROR:
            case DIALOG_NO_LEAGUE: {
                alertDialogBuilder.setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("ok", this), new DialogButtonRouter(2)).create();
                break;
            }
            case DIALOG_NETWORK_ERROR: {
                alertDialogBuilder.setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("retry", this), new IndexedDialogClickListener(2)).setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("quit", this), new GeniusDialogClickRouter(this, 1)).create();
                break;
            }
            case DIALOG_OPEN_GTG: {
                alertDialogBuilder.setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("yes", this), new ObjectDialogClickListener(0, this)).setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("no", this), new StaticDialogClickListener(0)).create();
                break;
            }
        }
        alertDialog = alertDialogBuilder.show();
    }

    /**
     * Hides the keyboard and validates. If either account field is empty, the GGID path sets the
     * server from the code before starting the FIND_USER task and the view-model login. For
     * example, email "a@b" with an empty password and GGID "X1" takes this path. Both account
     * fields filled start the club login instead.
     */
    public void submitForm() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.loginEditPassword.getWindowToken(), 0);
        String username = binding.loginEditUsername.getText().toString();
        String password = binding.loginEditPassword.getText().toString();
        if (checkForm()) {
            mProgressDialog.show();
            if (username.isEmpty() || password.isEmpty()) {
                String ggid = binding.loginEditGgid.getText().toString();
                changeBaseURL(getServer(ggid));
                submitFindUserForm(ggid);
                loginViewModel.login(ggid, binding.loginEditUsername.getText().toString(), binding.loginEditPassword.getText().toString());
            } else {
                clicked_action = "login_uk";
                signInUK();
            }
        }
    }
}
