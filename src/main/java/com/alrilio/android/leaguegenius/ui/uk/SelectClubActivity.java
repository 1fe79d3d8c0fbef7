/*
 * Shows the signed-in user's clubs, taken from the launching intent, as a single-choice list
 * tinted with the saved league colour, and acts on the club chosen when Confirm is pressed. The
 * row views kept in `list` are the shared selection state: the click listeners, `noClubSelected`
 * and `selectClub` all read the checkboxes inside them. On confirm, the club's colours go to the
 * colours preferences. The screen then either starts a login task on `GeniusService`, or writes
 * the user and club data to preferences and opens the home or membership-number screen.
 * `onServiceResult` handles that login task's progress, success and error results and routes to
 * the next screen.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.LoginHandler;
import com.alrilio.android.leaguegenius.model.Club;
import com.alrilio.android.leaguegenius.model.User;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.GgidActivity;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsDescriptionActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.ScoringStationsDescriptionActivity;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a screen to select a club
 */
public class SelectClubActivity extends GeniusActivity {

    /**
     * Returned by `getServiceClientTag` to label this screen as a service client.
     */
    private final static String SERVICE_CLIENT_TAG = "select_club";
    /**
     * Holds the clubs that were not chosen, under numbered keys; it is wiped on every `onCreate`.
     */
    private static final String CLUBS_PREFS = "CLUBS_PREFS";
    /**
     * Request code passed with the login task started by `goToOldFlow`.
     */
    private static final int SERVICE_REQUEST_LOGIN = 1;

    /**
     * Filled from intent extras in `getData`; `clubListSetup` and the store methods assume `user`
     * and `clubList` are present.
     */
    private User user;
    private List<Club> clubList;
    private String userName;
    private String userPassword;

    /**
     * Editor for the "user_prefs" file that `storeUserData` fills; it is reused across calls and
     * applied at the end of each.
     */
    private SharedPreferences.Editor spWrite;
    private SharedPreferences.Editor spWriteClubs;

    private LinearLayout llClubs;
    private Button btnConfirm;
    private ImageView ivUpButtonSelectClub;

    private ProgressBar progressBar;

    /**
     * One inflated row per club, in `clubList` order; every selection check walks this list.
     */
    private List<View> list;
    private TextView tvWelcomeUser;
    /**
     * Tint for the Confirm button, resolved once in `getData` and reapplied whenever a club
     * becomes selected.
     */
    private int appColor;

    private ProgressDialog mProgressDialog;

    /**
     * Names the same preferences file as `STATE_PREFS_NAME_FOR_COLORS`, so the colours
     * `selectClub` writes are the ones `getData` reads next time.
     */
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    private static final String LEAGUE_RED_CODE = "red_code";
    private static final String LEAGUE_GREEN_CODE = "green_code";
    private static final String LEAGUE_BLUE_CODE = "blue_code";
    private static final String LEAGUE_BRANDED_LOGO_URL = "branded_logo_url";

    private static final String SS_LEAGUE_NAME = "league_name";
    private static final String SS_COURSE_NAME = "course_name";
    private static final String SS_ROUND_DATE = "round_date";
    private static final String SS_SCORING_STATION_NAME = "scoringStation";
    private static final String SS_TYPE = "type";


    private static final String SS_ROUND_NAME = "round_name";
    private static final String SS_EXTRA_HOLES_TYPE = "extra_holes_type";

    private static final String IS_VERIFICATION_STATION = "is_verification_station";
    private static final String CAN_ENTER_AFTER_VERIFICATION = "can_enter_after_verification";
    private static final String DISPLAY_EXISTING_SCORES = "display_existing_scores";

    private static final String STATE_PREFS_NAME_FOR_COLORS = "league_colors";
    /**
     * Set in `onCreate` before any click can reach `selectClub`, which writes the chosen club's
     * colours through it.
     */
    private static SharedPreferences colorsMState;

    /**
     * Replaced with the response's players whenever `showScoringStationDescriptionActivity`
     * handles a "player" response.
     */
    public static ArrayList<ContentValues> player_choice_list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_club);
        getSupportActionBar().hide();

        // Status bar styling is applied only on Android M and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStatusBar(R.color.white, true);
        }

        llClubs = findViewById(R.id.llClubs);
        progressBar = findViewById(R.id.progressBarSelectClub);
        btnConfirm = findViewById(R.id.btnConfirm);
        tvWelcomeUser = findViewById(R.id.tvWelcomeUser);
        ivUpButtonSelectClub = findViewById(R.id.ivUpButtonSelectClub);

        // Editors are created once here so the store methods can batch many puts into a single
        // `apply`.
        spWrite = getSharedPreferences("user_prefs", MODE_PRIVATE).edit();
        spWriteClubs = getSharedPreferences(CLUBS_PREFS, MODE_PRIVATE).edit();

        colorsMState = getSharedPreferences(STATE_PREFS_NAME_FOR_COLORS, MODE_PRIVATE);

        // `storeClubsData` writes keys only for the current club list, so clearing first stops
        // numbered keys from an earlier, longer list from lingering.
        spWriteClubs.clear().apply();

        progressBar.setProgress(50);

        list = new ArrayList<>();

        // Must run before `setLeagueColor` and `clubListSetup`, which read `appColor`, `user` and
        // `clubList`.
        getData();

        setLeagueColor();
        clubListSetup();

        btnConfirm.setOnClickListener(v -> selectClub());

        ivUpButtonSelectClub.setOnClickListener(v -> onBackPressed());

        // No box starts checked, so Confirm begins untinted and disabled until a row is chosen.
        if (noClubSelected()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                btnConfirm.setBackgroundTintList(null);
            }
            btnConfirm.setEnabled(false);
        }
    }

    /**
     * Reads the intent extras and builds `appColor` from three saved strings. For example, "12",
     * "34" and "56" give `Color.rgb(12, 34, 56)`. A missing key yields null, and
     * `Integer.parseInt` then throws. That exception, or any non-numeric value, drops to the
     * catch, which picks a red fallback for one particular package name and orange for all others.
     */
    private void getData() {
        user = (User) getIntent().getSerializableExtra("USER");
        clubList = (List<Club>) getIntent().getSerializableExtra("CLUB_LIST");
        userName = getIntent().getStringExtra("USER_NAME");
        userPassword = getIntent().getStringExtra("USER_PASSWORD");

        SharedPreferences state = getSharedPreferences(LEAGUE_COLORS_PREFS, MODE_PRIVATE);
        try {
            appColor = Color.rgb(Integer.parseInt(state.getString(LEAGUE_RED_CODE, null)),
                    Integer.parseInt(state.getString(LEAGUE_GREEN_CODE, null)),
                    Integer.parseInt(state.getString(LEAGUE_BLUE_CODE, null)));
        } catch (Exception e) {
            if (getPackageName().equals("com.golfgenius.android.usgatm")) {
                appColor = ContextCompat.getColor(this, R.color.genius_red);
            } else {
                appColor = ContextCompat.getColor(this, R.color.genius_orange);
            }
        }
    }

    /**
     * Handles results of the login task from `goToOldFlow`. Code 3 opens a blocking progress
     * dialog, code 4 routes on the returned response and code 5 shows an error toast.
     */
    @Override
    public void onServiceResult(ServiceTask task, int resultCode, Bundle resultData) {
        super.onServiceResult(task, resultCode, resultData);

        switch (resultCode) {
            case 3:
                // Indeterminate and not cancelable, so the user waits until result 4 or 5
                // dismisses it.
                mProgressDialog = ProgressDialog.show(this, null, getString(R.string.sign_in_loading), true, false);
                break;

            case 4:
                // The dialog may never have been shown on this instance, making this call throw;
                // the empty catch lets routing continue anyway.
                try {
                    mProgressDialog.dismiss();
                } catch (Exception e) {

                }
                LoginHandler.GgidResponse ggidResponse = resultData.getParcelable("ggid_response");
                // Kept in a static field on `LoginActivity` so other screens can read the latest
                // response.
                LoginActivity.ggidResponse = ggidResponse;
                // A message equal to the scoring-stations-disabled string is only shown as a
                // toast, and the user stays on this screen.
                if (LoginActivity.ggidResponse != null && LoginActivity.ggidResponse.message != null && LoginActivity.ggidResponse.message.equals(getString(R.string.scoring_stations_not_enabled_message))) {
                    Toast.makeText(this, LoginActivity.ggidResponse.message, Toast.LENGTH_LONG).show();
                } else {

                    if (LoginActivity.ggidResponse != null) {
                        // `canMobileApps` is compared as the text "false", not as a boolean.
                        if (LoginActivity.ggidResponse.canMobileApps.equals("false")) {
                            Toast.makeText(this, getString(R.string.no_leagues_available), Toast.LENGTH_LONG).show();
                        } else if (LoginActivity.ggidResponse.ggidType.equals("player")) {
                            showScoringStationDescriptionActivity(ggidResponse, this);
                        } else {
                            // Any non-player type goes to `GgidActivity` with the inherited league
                            // fields reset. League id 0 and an empty name are sent under both the
                            // long and the short key forms.
                            Intent intent = new Intent(this, GgidActivity.class);

                            mLeagueId = "";
                            mLeagueName = null;
                            intent.putExtra("ggid_response", ggidResponse);
                            intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", 0);
                            intent.putExtra("league_id", 0);
                            intent.putExtra("com.alrilio.android.leaguegenius.extra.league_name", "");
                            intent.putExtra("league_name", "");

                            startGeniusActivity(intent);
                            finish();
                        }
                    }else {
                        // With no response at all, control is handed to `LoginActivity`'s league
                        // list.
                        LoginActivity.showLeagueList(this);
                    }
                }
                break;

            case 5:
                try {
                    mProgressDialog.dismiss();
                } catch (Exception e) {

                }
                // The error code comes from the task's most recent result. 17 shows the no-leagues
                // message, 16 the upgrade message, and any other code the timeout title.
                int errorCode = task.getMostRecentResult().getErrorCode();
                switch (errorCode) {
                    case 17:
                        Toast.makeText(this, getString(R.string.no_leagues_available), Toast.LENGTH_LONG).show();
                        break;

                    case 16:
                        Toast.makeText(this, getString(R.string.application_upgrade), Toast.LENGTH_LONG).show();
                        break;

                    default:
                        Toast.makeText(this, getString(R.string.timeout_title), Toast.LENGTH_LONG).show();
                        break;
                }
                break;
        }
    }

    /**
     * Static so any `GeniusActivity` can use it. A "player" response goes to
     * `DigitalScorecardsDescriptionActivity` with marker and player extras, and it also replaces
     * `player_choice_list`. Any other type goes to `ScoringStationsDescriptionActivity`. Both
     * receive the whole response plus the shared round extras, and the calling activity is then
     * finished.
     */
    public static void showScoringStationDescriptionActivity(LoginHandler.GgidResponse ggidResponse, GeniusActivity activity) {
        Intent scoringStationsActivity;
        if (ggidResponse.ggidType.equals("player")) {
            scoringStationsActivity = new Intent(activity, DigitalScorecardsDescriptionActivity.class);
            player_choice_list = ggidResponse.players;
            scoringStationsActivity.putExtra("marker_for_message", ggidResponse.marker_for_message);
            scoringStationsActivity.putExtra("player_marker_message", ggidResponse.player_marker_message);
            scoringStationsActivity.putExtra("number_of_markers", ggidResponse.number_of_markers);
            scoringStationsActivity.putExtra("is_manager_choice", ggidResponse.is_manager_choice);
            scoringStationsActivity.putExtra("digital_scorecard_id", ggidResponse.digital_scorecard_id);
            scoringStationsActivity.putExtra("player_name", ggidResponse.player_name);
            scoringStationsActivity.putExtra("player_id", ggidResponse.player_id);
            scoringStationsActivity.putExtra("foursome_id", ggidResponse.foursome_id);
            scoringStationsActivity.putExtra("show_players_in_pairs", ggidResponse.show_players_in_pairs);
            scoringStationsActivity.putExtra("number_of_players_in_pairs", ggidResponse.number_of_players_in_pairs);
        } else {
            scoringStationsActivity = new Intent(activity, ScoringStationsDescriptionActivity.class);
        }
        scoringStationsActivity.putExtra("ggid_response", ggidResponse);

        scoringStationsActivity.putExtra(SS_LEAGUE_NAME, ggidResponse.leagueName);
        scoringStationsActivity.putExtra(SS_COURSE_NAME, ggidResponse.courseName);
        scoringStationsActivity.putExtra(SS_ROUND_DATE, ggidResponse.roundDate);
        // The `scoringStation` key carries the response's `scoringRange` value.
        scoringStationsActivity.putExtra(SS_SCORING_STATION_NAME, ggidResponse.scoringRange);
        scoringStationsActivity.putExtra("roundId", ggidResponse.roundId);
        scoringStationsActivity.putExtra("can_edit", ggidResponse.canEdit);
        scoringStationsActivity.putExtra(SS_TYPE, ggidResponse.scoringType);
        scoringStationsActivity.putExtra(SS_EXTRA_HOLES_TYPE, ggidResponse.extraHolesType);
        scoringStationsActivity.putExtra(SS_ROUND_NAME, ggidResponse.roundName);
        scoringStationsActivity.putExtra(IS_VERIFICATION_STATION, ggidResponse.is_verification_station);
        scoringStationsActivity.putExtra(CAN_ENTER_AFTER_VERIFICATION, ggidResponse.can_enter_after_verification);
        scoringStationsActivity.putExtra(DISPLAY_EXISTING_SCORES, ggidResponse.display_existing_scores);

        activity.startGeniusActivity(scoringStationsActivity);
        activity.finish();
    }

    /**
     * Tinting uses `setBackgroundTintList`, which exists only from Lollipop on; older devices keep
     * the default button background.
     */
    private void setLeagueColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            btnConfirm.setBackgroundTintList(ColorStateList.valueOf(appColor));
        }
    }

    /**
     * Builds every row into `list` before adding any to the layout, so `list` is complete before a
     * click can walk it. An empty club list adds nothing, and Confirm stays disabled.
     */
    private void clubListSetup() {
        String welcome = getString(R.string.welcome) + " " + user.getFirstName() + "!";
        tvWelcomeUser.setText(welcome);
        for (Club club : clubList) {
            list.add(createListItem(club));
        }

        for (View view : list) {
            llClubs.addView(view);
        }
    }

    /**
     * Inflates one club row and wires its three selection paths: the checkbox click, the row click
     * and the checkbox state change. It then sizes the row from the screen dimensions.
     */
    private View createListItem(final Club club) {
        final View view = getLayoutInflater().inflate(R.layout.club_item, llClubs, false);
        final TextView tvClubName = view.findViewById(R.id.tvClubName);
        final ImageView logoImage = view.findViewById(R.id.ivClubLogo);
        final CheckBox cbClubSelected = view.findViewById(R.id.cbClubSelected);
        final ConstraintLayout clClubBackground = view.findViewById(R.id.clClub);
        tvClubName.setText(club.getName());
        // `CheckBox` has already flipped itself before this listener runs. Flipping it back and
        // then clicking the row lets the row listener apply one selection change with its own
        // single-choice logic.
        cbClubSelected.setOnClickListener(v -> {
            if (cbClubSelected.isChecked()) {
                cbClubSelected.setChecked(false);
            } else {
                cbClubSelected.setChecked(true);
            }
            view.performClick();
        });
        // An empty URL clears the image with resource 0, so a recycled or stale logo is not shown.
        if (!club.getLogoUrl().isEmpty()){
            Picasso.get().load(club.getLogoUrl()).into(logoImage);
        }else {
            logoImage.setImageResource(0);
        }

        // A checked row is simply deselected. An unchecked row first clears every row's border and
        // box, then marks only itself, so at most one club is ever selected. Confirm is then
        // enabled and tinted, or disabled and untinted, to match.
        view.setOnClickListener(v -> {
            if (cbClubSelected.isChecked()) {
                clClubBackground.setBackgroundResource(0);
                cbClubSelected.setChecked(false);
            } else {
                for (View tempView : list) {
                    final ConstraintLayout background = tempView.findViewById(R.id.clClub);
                    final CheckBox cbClub = tempView.findViewById(R.id.cbClubSelected);
                    background.setBackgroundResource(0);
                    cbClub.setChecked(false);
                }
                clClubBackground.setBackgroundResource(R.drawable.cardview_border_uk_club);
                cbClubSelected.setChecked(true);
            }

            if (noClubSelected()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnConfirm.setBackgroundTintList(null);
                }
                btnConfirm.setEnabled(false);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnConfirm.setBackgroundTintList(ColorStateList.valueOf(appColor));
                }
                btnConfirm.setEnabled(true);
            }
        });

        // Applies the same single-choice rule when a box changes state by any route. While this
        // box's listener is running, `CompoundButton` does not call it again for this same box, so
        // these `setChecked` calls on it do not recurse. Unchecking the other boxes does fire
        // their own listeners, which clear their borders.
        cbClubSelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                for (View tempView : list) {
                    final ConstraintLayout background = tempView.findViewById(R.id.clClub);
                    final CheckBox cbClub = tempView.findViewById(R.id.cbClubSelected);
                    background.setBackgroundResource(0);
                    cbClub.setChecked(false);
                }
                clClubBackground.setBackgroundResource(R.drawable.cardview_border_uk_club);
                cbClubSelected.setChecked(true);
            } else {
                clClubBackground.setBackgroundResource(0);
                cbClubSelected.setChecked(false);
            }
            if (noClubSelected()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnConfirm.setBackgroundTintList(null);
                }
                btnConfirm.setEnabled(false);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnConfirm.setBackgroundTintList(ColorStateList.valueOf(appColor));
                }
                btnConfirm.setEnabled(true);
            }
        });

        // Sizes the row from the real screen metrics. The variable `dpi` is 16dp converted to
        // pixels. Example: a 1080×2000 screen at density 3 gives `dpi` 48, height 300+48=348,
        // width 972+48=1020 and side margins 54−24=30. Width plus both margins then equals the
        // screen width, apart from integer truncation.
        DisplayMetrics dMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dMetrics);


        Resources r = getResources();

        int dpi = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, r.getDisplayMetrics()));
        int height = 15 * dMetrics.heightPixels / 100 + dpi;
        int width = 90 * dMetrics.widthPixels / 100 + dpi;
        int right = (5 * dMetrics.widthPixels / 100 ) - (dpi/ 2);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(right, 0, right, 0);
        view.setLayoutParams(layoutParams);

        return view;
    }

    /**
     * Acts on the checked row, which the single-choice listeners keep to at most one. The club is
     * found by matching its displayed name. On duplicate names the last match wins, and with no
     * match a fresh `Club` is used. Its colours and logo URL are saved, and its distance units go
     * into the static field on `LoginActivity`. Without club-product access the login task starts.
     * Otherwise it opens home if a membership number exists, or the membership-number screen if
     * not.
     */
    private void selectClub() {
        for (View view : list) {
            final CheckBox cbClubSelected = view.findViewById(R.id.cbClubSelected);
            if (cbClubSelected.isChecked()) {
                final TextView tvName = view.findViewById(R.id.tvClubName);
                String selectedName = tvName.getText().toString();
                Club selectedClub = new Club();
                for (Club club : clubList) {
                    if (club.getName().equals(selectedName)) {
                        selectedClub = club;
                    }
                }
                String distanceUnit = selectedClub.getDistanceUnits();
                LoginActivity.mDistanceUnits = distanceUnit;
                String logoUrl = selectedClub.getLogoUrl();
                String redCode = selectedClub.getRedCode();
                String blueCode = selectedClub.getBlueCode();
                String greenCode = selectedClub.getGreenCode();

                SharedPreferences.Editor editor = colorsMState.edit();
                editor.putString(LEAGUE_RED_CODE, redCode)
                        .putString(LEAGUE_GREEN_CODE, greenCode)
                        .putString(LEAGUE_BLUE_CODE, blueCode)
                        .putString(LEAGUE_BRANDED_LOGO_URL, logoUrl)
                        .apply();


                if (!selectedClub.hasAccessToClubProduct()) {
                    goToOldFlow();
                } else if (hasMembershipNumber(selectedClub)) {
                    startHomeActivity(selectedClub);
                } else {
                    startMembershipNumberActivity(selectedClub);
                }
            }
        }
    }

    /**
     * Starts the login task with the credentials passed in the intent and an empty GGID. Its
     * outcome comes back through `onServiceResult`.
     */
    private void goToOldFlow() {
        Intent intent = new Intent(this, GeniusService.class);
        intent.setAction("com.alrilio.android.leaguegenius.action.LOGIN");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.USERNAME", userName);
        intent.putExtra("com.alrilio.android.leaguegenius.extra.PASSWORD", userPassword);
        LoginActivity.loginCredentials = userName;
        intent.putExtra("com.alrilio.android.leaguegenius.extra.GGID", "");
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        startGeniusTask(SERVICE_REQUEST_LOGIN, intent);
    }

    /**
     * "-1" marks a member without a network id. A null id is not equal to "-1", so it counts as
     * having one and leads to the home screen.
     */
    private boolean hasMembershipNumber(Club club) {
        return !"-1".equals(club.getMember().getHandicapNetworkId());
    }

    /**
     * User and club data are stored before the next screen starts, so it can read them. This
     * activity is not finished, so going back returns here.
     */
    private void startMembershipNumberActivity(Club selectedClub) {
        Intent membershipNumberActivityIntent = new Intent(SelectClubActivity.this, MembershipNumberActivity.class);
        membershipNumberActivityIntent.putExtra("SELECTED_CLUB", selectedClub);
        storeUserData(selectedClub);
        storeClubsData(selectedClub);
        startActivity(membershipNumberActivityIntent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Stores the same data as `startMembershipNumberActivity` before opening home, and also leaves
     * this screen on the back stack.
     */
    private void startHomeActivity(Club selectedClub) {
        Intent homeActivity = new Intent(SelectClubActivity.this, HomeActivity.class);
        storeUserData(selectedClub);
        storeClubsData(selectedClub);
        startActivity(homeActivity);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Writes the user profile and the selected club's fields to "user_prefs" in one batch.
     * Upcoming events are serialized to JSON with Gson.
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

        spWrite.putString("club_id", selectedClub.getId());
        spWrite.putString("club_name", selectedClub.getName());
        spWrite.putString("club_logo_url", selectedClub.getLogoUrl());
        spWrite.putBoolean("club_access_to_club_product", selectedClub.hasAccessToClubProduct());
        spWrite.putBoolean("club_access_to_post_supplemental_scores", selectedClub.hasAccessToPostSupplementalScores());
        spWrite.putString("club_registration_league_id", selectedClub.getRegistration_league_id());
        spWrite.putString("red_code", selectedClub.getRedCode());
        spWrite.putString("green_code", selectedClub.getGreenCode());
        spWrite.putString("blue_code", selectedClub.getBlueCode());
        spWrite.putBoolean("display_handicap_index", selectedClub.getDisplayHandicapIndex());
        spWrite.putBoolean("use_cr_minus_par",selectedClub.getUseCrMinusPar());
        spWrite.putString("customer_region",selectedClub.getCustomerRegion());
        spWrite.putString("member_id", selectedClub.getMember().getId());
        spWrite.putString("member_full_name", selectedClub.getMember().getFullName());
        // A null network id is stored as an empty string.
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

        /** Stores the upcoming events of the selected club as JSON in "upcoming_events_pages". */
        Gson gson = new Gson();

        String upcomingEvents = gson.toJson(selectedClub.getUpcomingEvents());
        spWrite.putString("upcoming_events_pages", upcomingEvents);

        // Counts every club, including the selected one, while `CLUBS_PREFS` holds entries for the
        // other clubs only.
        spWrite.putInt("number_of_clubs", clubList.size());
        spWrite.apply();

    }

    /**
     * Stores every club except the selected one (matched by id) under keys numbered from 1 with no
     * gaps. Example: clubs A, B and C with B selected store A as 1 and C as 2. Unlike
     * `storeUserData`, it also saves each club's country.
     */
    private void storeClubsData(Club club) {
        int i = 1;
        for (Club currentClub : clubList) {
            if (currentClub.getId().equals(club.getId())) {
                continue;
            }
            spWriteClubs.putString("club_id" + i, currentClub.getId());
            spWriteClubs.putString("club_name" + i, currentClub.getName());
            spWriteClubs.putString("club_logo_url" + i, currentClub.getLogoUrl());
            spWriteClubs.putBoolean("club_access_to_club_product" + i, currentClub.hasAccessToClubProduct());
            spWriteClubs.putBoolean("club_access_to_post_supplemental_scores" + i, currentClub.hasAccessToPostSupplementalScores());
            spWriteClubs.putString("club_registration_league_id" + i, currentClub.getRegistration_league_id());
            spWriteClubs.putString("red_code" + i, currentClub.getRedCode());
            spWriteClubs.putString("green_code" + i, currentClub.getGreenCode());
            spWriteClubs.putString("blue_code" + i, currentClub.getBlueCode());
            spWriteClubs.putString("country" + i, currentClub.getCountry());
            spWriteClubs.putBoolean("display_handicap_index" + i, currentClub.getDisplayHandicapIndex());
            spWriteClubs.putBoolean("use_cr_minus_par"+i,currentClub.getUseCrMinusPar());
            spWriteClubs.putString("customer_region" + i, currentClub.getCustomerRegion());
            spWriteClubs.putString("member_id" + i, currentClub.getMember().getId());
            spWriteClubs.putString("member_full_name" + i, currentClub.getMember().getFullName());
            if (currentClub.getMember().getHandicapNetworkId() == null) {
                spWriteClubs.putString("member_handicap_network_id" + i, "");
            } else {
                spWriteClubs.putString("member_handicap_network_id" + i, currentClub.getMember().getHandicapNetworkId());
            }
            spWriteClubs.putString("member_handicap_index" + i, currentClub.getMember().getHandicapIndex());
            spWriteClubs.putString("member_first_name" + i, currentClub.getMember().getFirstName());
            spWriteClubs.putString("member_last_name" + i, currentClub.getMember().getLastName());
            spWriteClubs.putString("member_uid" + i, currentClub.getMember().getMemberUid());

            /** Saves a string that holds the parameter for the upcoming events page. */
            Gson gson = new Gson();

            String upcomingEvents = gson.toJson(currentClub.getUpcomingEvents());
            spWriteClubs.putString("upcoming_events_pages" + i, upcomingEvents);
            i++;
        }
        spWriteClubs.apply();
    }

    /**
     * Returns true when no row's box is checked, including when `list` is empty.
     */
    private boolean noClubSelected() {
        for (View view : list) {
            final CheckBox cbClubSelected = view.findViewById(R.id.cbClubSelected);
            if (cbClubSelected.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Back simply finishes, and the `finish` override supplies the reverse slide.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }
}
