/*
 * Shows the round, course, date and station a scorer is about to work on, then sends them to the
 * matching foursome list. onCreate reads the launch intent into fields, fills and translates the
 * views, and adjusts the layout for verification, pace-of-play or DCP rounds; onResume applies
 * league colors from shared preferences. The continue button either opens the DCP or
 * scoring-station list directly, or first asks GeniusService for round detail. In that case
 * onServiceResult shows a progress dialog, checks the foursomes held in FoursomeHandler for tee
 * times and starting holes, and opens the verification list. Log-out returns to the login screen
 * and finishes this activity.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.FoursomeHandler;
import com.alrilio.android.leaguegenius.model.ScoringStationRange;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.dcp_station.FoursomeListDCP;
import com.alrilio.android.leaguegenius.ui.score_verification.FoursomeListScoringVerificationActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the inherited helpers setStatusBar, startGeniusTask and startGeniusActivity, and
 * receives task progress through onServiceResult.
 */
public class ScoringStationsDescriptionActivity extends GeniusActivity {

    /**
     * Key under which the round id is forwarded to both foursome list screens.
     */
    public static final String EXTRA_ROUND_ID = "com.alrilio.android.leaguegenius.extra.round_id";

    public static final String SS_SCORING_STATION_NAME_EXTRA_HOLES = "scoringStationExtraHoles";

    /**
     * On the incoming intent this holds the scoring ranges as a JSON array string, or a hole
     * number for pace of play; the same key is reused when forwarding them.
     */
    public static final String SS_SCORING_STATION_NAME = "scoringStation";
    /**
     * Copied from the incoming intent to the next screen as is, so it is null there when absent
     * here.
     */
    public static final String SS_EXTRA_HOLES_TYPE = "extra_holes_type";
    private String mRoundName;
    private TextView mScoringStationLabel;
    private TextView mScoringStation;
    private TextView mCourseNameLabel;
    private TextView mCourseName;
    private TextView mRoundDateLabel;
    private TextView mRoundDate;
    private TextView mLeagueName;

    private TextView mLogOut;
    private TextView mLogOutArrow;

    private Button mContinueBtn;
    /**
     * Intent values are kept in fields so onServiceResult can forward them after the asynchronous
     * fetch completes.
     */
    private String roundId;
    private String scoringRanges;
    /**
     * Sent as is as the league id extra on the fetch request and on both list intents.
     */
    private String leagueId = "";

    /* Color values for the league */
    private String red_code;
    private String blue_code;
    private String green_code;
    /**
     * Packed color built in setLeagueColor; it stays 0 until all three stored components exist,
     * and it is forwarded to the DCP list.
     */
    private int leagueColor;
    private LinearLayout logOutElements;
    private SharedPreferences mLeagueColors;
    private String canEdit;
    private boolean isWalkingScorer;
    private boolean id_dcp;
    private String dcp_type;
    private boolean dcp_skill_chip;
    private boolean dcp_skill_putt;
    private boolean dcp_skill_drive;

    /**
     * Intent keys shared with the verification list, so pace-of-play state and the checkpoint id
     * pass through under the same names.
     */
    private final String IS_PACE_OF_PLAY = "is_pace_of_play";
    private final String PACE_OF_PLAY_CHECKPOINT_ID = "pace_of_play_checkpoint_id";
    private boolean is_pace_of_play;
    /**
     * Flags such as this one are kept as strings and compared with equals, so only the exact text
     * "true" enables the verification layout and fetch path.
     */
    private String is_verification_station;
    private String station_name, checkpoint_text, hole_text, loading_foursomes_message, cancel_text;
    private String can_enter_after_verification;
    private String display_existing_scores;
    private LinearLayout mScoringStationView;
    private TextView mTitle;
    /**
     * Created when the fetch reports it has started and dismissed when it finishes; it is null
     * before the first start.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Value this activity reports from getServiceClientTag.
     */
    private final String SERVICE_CLIENT_TAG = "scorecard";
    private final String SS_LEAGUE_NAME = "league_name";
    private String SS_COURSE_NAME = "course_name";
    private final String SS_ROUND_DATE = "round_date";
    private final String SS_ROUND_ID = "roundId";

    /**
     * Shared preferences file read on each resume for the league's red, green and blue components.
     */
    private final String LEAGUE_COLORS_PREFS = "league_colors";

    private final String SS_CAN_EDIT = "can_edit";

    @SuppressWarnings("SpellCheckingInspection")
    private final String SS_ROUND_NAME = "round_name";

    private final String IS_VERIFICATION_STATION = "is_verification_station";
    @SuppressWarnings("SpellCheckingInspection")
    private final String CAN_ENTER_AFTER_VERIFICATION = "can_enter_after_verification";
    private final String DISPLAY_EXISTING_SCORES = "display_existing_scores";

    private final String SS_TYPE = "type";

    /**
     * The intent must carry the round id, scoring station, round name, display-existing-scores,
     * round date and course name extras, because their reads call toString with no fallback. The
     * league name must be present too, or it fails when it is set on its view.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Locks the orientation to portrait on screens smaller than large.
        if ((this.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring_stations_description);

        //region "Analytics"
        try {
            // Crash-reporting keys are best effort: any exception, including a missing league name
            // extra, is swallowed so screen setup continues.
            FirebaseCrashlytics analytics = FirebaseCrashlytics.getInstance();
            analytics.setCustomKey("league_id", mLeagueId);
            analytics.setCustomKey("league_name", getIntent().getSerializableExtra(SS_LEAGUE_NAME).toString());
        } catch (Exception ignored) {
        }
        //endregion

        getSupportActionBar().hide();
        setStatusBar(R.color.geniusActionBar, true);

        //region "Pace of Play"
        is_pace_of_play = getIntent().getBooleanExtra(IS_PACE_OF_PLAY, false);
        //endregion

        isWalkingScorer = getIntent().getBooleanExtra("is_walking_scorer", false);
        // May be null; it is shown only in verification mode and only when it is non-empty.
        station_name = getIntent().getStringExtra("station_name");

        // Translated strings are fetched once here and reused later by the labels, the progress
        // dialog and the alert button.
        checkpoint_text = TranslationsStringsProvider.INSTANCE.getString("checkpoint", this);
        hole_text = TranslationsStringsProvider.INSTANCE.getString("hole", this);
        loading_foursomes_message = TranslationsStringsProvider.INSTANCE.getString("loading_foursomes", this);
        cancel_text = TranslationsStringsProvider.INSTANCE.getString("cancel", this);

        //region "Field Id setting and assigning to their views"
        mLogOut = findViewById(R.id.logOut);
        mLogOutArrow = findViewById(R.id.logOutArrow);
        mLeagueName = findViewById(R.id.league_name);
        mRoundDate = findViewById(R.id.round_date);
        mCourseName = findViewById(R.id.course_name);
        mScoringStation = findViewById(R.id.scoring_station);
        mContinueBtn = findViewById(R.id.continue_btn);
        mScoringStationLabel = findViewById(R.id.scoring_station_label);
        mRoundDateLabel = findViewById(R.id.round_date_label);
        mCourseNameLabel = findViewById(R.id.course_name_label);
        logOutElements = findViewById(R.id.logout_elements);
        mScoringStationView = findViewById(R.id.scoring_station_view);
        // The station name row, its label and its value are locals because only the verification
        // branch below uses them.
        LinearLayout mStationName = findViewById(R.id.station_name);
        TextView mStationNameVal = findViewById(R.id.station_name_val);
        TextView mStationNameLbl = findViewById(R.id.station_name_label);
        mTitle = findViewById(R.id.title);
        //endregion

        //region "Getting the data from the intent"
        Intent startingIntent = getIntent();
        // Required extra: if it is absent, toString throws and onCreate fails.
        roundId = startingIntent.getSerializableExtra(SS_ROUND_ID).toString();

        scoringRanges = startingIntent.getSerializableExtra(SS_SCORING_STATION_NAME).toString();

        // Optional flags fall back to the string "false" when the extra is absent, because the
        // toString call on null throws into the catch.
        try {
            canEdit = startingIntent.getSerializableExtra(SS_CAN_EDIT).toString();
        } catch (Exception exception) {
            canEdit = "false";
        }
        mRoundName = startingIntent.getSerializableExtra(SS_ROUND_NAME).toString();
        try {
            is_verification_station = startingIntent.getSerializableExtra(IS_VERIFICATION_STATION).toString();
        } catch (Exception exception) {
            is_verification_station = "false";
        }
        try {
            can_enter_after_verification = startingIntent.getSerializableExtra(CAN_ENTER_AFTER_VERIFICATION).toString();
        } catch (Exception exception) {
            can_enter_after_verification = "false";
        }
        display_existing_scores = startingIntent.getSerializableExtra(DISPLAY_EXISTING_SCORES).toString();

        // DCP settings default to false or null when absent and are forwarded unchanged to
        // FoursomeListDCP.
        id_dcp = getIntent().getBooleanExtra("id_dcp", false);
        dcp_type = getIntent().getStringExtra("dcp_type");
        dcp_skill_chip = getIntent().getBooleanExtra("dcp_skill_chip", false);
        dcp_skill_putt = getIntent().getBooleanExtra("dcp_skill_putt", false);
        dcp_skill_drive = getIntent().getBooleanExtra("dcp_skill_drive", false);

        mLeagueName.setText(startingIntent.getSerializableExtra(SS_LEAGUE_NAME).toString());
        mRoundDate.setText(startingIntent.getSerializableExtra(SS_ROUND_DATE).toString());
        mCourseName.setText(startingIntent.getSerializableExtra(SS_COURSE_NAME).toString());
        // Pace of play shows the raw station value after the hole word, for example hole_text + "
        // #7" for a value of 7. Otherwise the JSON ranges are formatted by computeScoringStation.
        mScoringStation.setText(is_pace_of_play ? hole_text + " #" + scoringRanges :
                computeScoringStation(startingIntent.getSerializableExtra(SS_SCORING_STATION_NAME).toString()));
        //endregion

        //region "Setting logout text & arrow"
        mLogOut.setOnClickListener(getLogOutListener(getBaseContext()));
        mLogOut.setOnTouchListener(getOnTouchListenerEffect());
        mLogOutArrow.setOnClickListener(getLogOutListener(getBaseContext()));
        mLogOutArrow.setOnTouchListener(getOnTouchListenerEffect());
        //endregion

        //region "Setting onClick and passing required parameters to continue button"
        mContinueBtn.setOnClickListener(this.getContinueListener(getBaseContext(), roundId,
                scoringRanges, canEdit, mRoundName));
        //endregion

        //region "Setting the Fonts"
        Typeface robotoLight = ResourcesCompat.getFont(this, R.raw.roboto_light);
        Typeface geniusFont = ResourcesCompat.getFont(this, R.raw.genius);
        mLogOutArrow.setTypeface(geniusFont);
        // The arrow text is a glyph, so it is shown with the genius icon font set just above.
        mLogOutArrow.setText(getResources().getText(R.string.genius_arrow_left));
        mRoundDateLabel.setTypeface(robotoLight);
        mScoringStationLabel.setTypeface(robotoLight);
        mCourseNameLabel.setTypeface(robotoLight);
        mRoundDate.setTypeface(robotoLight);
        mScoringStation.setTypeface(robotoLight);
        mCourseName.setTypeface(robotoLight);
        mLeagueName.setTypeface(robotoLight);
        mContinueBtn.setTypeface(robotoLight);
        mLogOut.setTypeface(robotoLight);
        //endregion

        //region "Setting translations"
        mLogOut.setText(TranslationsStringsProvider.INSTANCE.getString("dashboard_logout_title", this));
        // The title is made visible only in the verification branch below, though its text is set
        // for every round type.
        mTitle.setText(TranslationsStringsProvider.INSTANCE.getString("score_verification_title", this));
        mStationNameLbl.setText(TranslationsStringsProvider.INSTANCE.getString("station_name", this));
        mRoundDateLabel.setText(TranslationsStringsProvider.INSTANCE.getString("round_date", this));
        mCourseNameLabel.setText(TranslationsStringsProvider.INSTANCE.getString("course_name", this));
        mScoringStationLabel.setText(TranslationsStringsProvider.INSTANCE.getString("scoring_station", this));
        mContinueBtn.setText(TranslationsStringsProvider.INSTANCE.getString("continue_text", this));
        //endregion


        //region "Changing UI for different type of round"
        if (is_verification_station.equals("true")) {
            mScoringStationView.setVisibility(View.GONE);
            mTitle.setVisibility(View.VISIBLE);
            // The station range row is hidden and the league name enlarged to 20sp.
            mLeagueName.setTextSize(20);

            if (station_name != null && !station_name.equals("")) {
                mStationName.setVisibility(View.VISIBLE);
                mStationNameVal.setText(station_name);
            }

        } else if (is_pace_of_play) {
            mScoringStationLabel.setText(checkpoint_text);
            setStatusBar(R.color.geniusActionBar, true);
        } else if (id_dcp) {
            mScoringStationLabel.setText(TranslationsStringsProvider.INSTANCE.getString("skill", this));
            // Each enabled skill adds a leading space and a trailing comma, in drive, chip, putt
            // order.
            String skill = "";
            if (dcp_skill_drive) {
                skill += " " + TranslationsStringsProvider.INSTANCE.getString("drive", this) + ",";
            }
            if (dcp_skill_chip) {
                skill += " " + TranslationsStringsProvider.INSTANCE.getString("chip", this) + ",";
            }

            if (dcp_skill_putt) {
                skill += " " + TranslationsStringsProvider.INSTANCE.getString("putt", this) + ",";
            }

            // Dropping the first and last character turns " Drive, Putt," into "Drive, Putt". With
            // no skills the empty string is shown as is, which avoids a substring with an end
            // index before its start.
            mScoringStation.setText(skill.isEmpty() ? skill : skill.substring(1, skill.length() - 1));
        }
        //endregion
    }

    /**
     * Shows a message with one button labeled with the translated cancel text; the null listener
     * means the button only closes the dialog.
     */
    private void showAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ScoringStationsDescriptionActivity.this);
        builder.setMessage(message).setPositiveButton(cancel_text, null);
        builder.show();
        return;
    }

    /**
     * Verification and pace-of-play rounds fetch round detail first and continue in
     * onServiceResult. DCP rounds go straight to FoursomeListDCP, and all others open the
     * scoring-station foursome list.
     */
    private View.OnClickListener getContinueListener(final Context context,
                                                     final String roundId,
                                                     final String scoringRanges,
                                                     final String canEdit,
                                                     final String mRoundName) {
        return view -> {
            if (is_verification_station.equals("true") || is_pace_of_play) {
                // The checkpoint id is read from the intent at click time and can be null outside
                // pace of play.
                fetchFoursomes(roundId, getIntent().getStringExtra(PACE_OF_PLAY_CHECKPOINT_ID));
            } else {
                if (id_dcp) {
                    startFoursomeDCPActivity(roundId);
                } else {
                    startFoursomeListScoringStationsActivityIntent(context,
                            roundId, scoringRanges, canEdit, mRoundName);
                }
            }
        };
    }

    /**
     * Passes the round, round name, league color and DCP skill flags. leagueColor is 0 if
     * setLeagueColor found no complete stored color.
     */
    private void startFoursomeDCPActivity(String roundId) {
        Intent startScoringStation = new Intent(this, FoursomeListDCP.class);
        startScoringStation.putExtra("com.golfgenius.android.leaguegenius.extra.round_id", roundId);
        startScoringStation.putExtra(SS_ROUND_NAME, mRoundName);
        startScoringStation.putExtra("league_color", leagueColor);
        startScoringStation.putExtra("id_dcp", id_dcp);
        startScoringStation.putExtra("dcp_type", dcp_type);
        startScoringStation.putExtra("dcp_skill_chip", dcp_skill_chip);
        startScoringStation.putExtra("dcp_skill_putt", dcp_skill_putt);
        startScoringStation.putExtra("dcp_skill_drive", dcp_skill_drive);
        startActivity(startScoringStation);
    }

    /**
     * Communicates to the API for foursome data for the specific tournament.
     *
     * @param roundId The id of the tournament/round to pull from
     */
    private void fetchFoursomes(String roundId, String checkpointId) {
        // Queues a FETCH_ROUND_DETAIL task through the inherited startGeniusTask; onServiceResult
        // reacts to results carrying that same action string.
        Intent intent = new Intent(this, GeniusService.class);
        intent.setAction("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", roundId);
        intent.putExtra(PACE_OF_PLAY_CHECKPOINT_ID, checkpointId);
        intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", leagueId);
        intent.putExtra("fetch_source", "ss_foursomes_activity");

        startGeniusTask(intent);
    }

    private View.OnClickListener getLogOutListener(final Context context) {
        return view -> onLogOutClickStatic(this, context, view);
    }

    /**
     * Static entry point, so the separate click-listener class can reach the log-out.
     */
    public static void onLogOutClickStatic(ScoringStationsDescriptionActivity activity, Context context, View view) {
        // CLEAR_TOP clears activities above an existing login instance; finishing this activity
        // completes the return to login.
        Intent startLogin = new Intent(context, LoginActivity.class);
        startLogin.putExtra("was_logged_out", true);
        startLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startGeniusActivity(startLogin);

        // The fade animation is requested right after the launch, so it applies to that
        // transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }

    /**
     * Checks to see if starting holes have been set for each of the foursomes.
     * Uses static variables from FoursomeHandler.
     *
     * @return Returns true if starting holes have been set for all foursomes. False otherwise.
     */
    private boolean foursomesHaveStartingHoles() {
        // Starts true, so an empty foursome list passes. The loop stops at the first blank or
        // whitespace-only value.
        boolean foursomesHaveStartingHoles = true;

        for (ContentValues foursome : FoursomeHandler.mFoursomesValues) {
            // Each foursome stores its starting hole as a String under foursome_hole; a value of "
            // " counts as missing.
            String foursomeStartingHole = (String) foursome.get("foursome_hole");
            if (foursomeStartingHole.trim().equals("")) {
                foursomesHaveStartingHoles = false;
                break;
            }
        }

        return foursomesHaveStartingHoles;
    }

    /**
     * Takes the list of scoring ranges from the tournament and formats them into a list more easily
     * read by a user.
     *
     * @param scoringRanges The list of scoring ranges to process as a string.
     * @return Returns the formatted list of available holes as a string.
     */
    private String computeScoringStation(String scoringRanges) {
        // The result starts with the translated holes word and a space, and ranges are joined with
        // " & ". A single range gets a spaced dash, so [{"from":"1","to":9}] gives "<holes> 1 -
        // 9", while two ranges give "<holes> 1-9 & 10-18".
        String ranges = TranslationsStringsProvider.INSTANCE.getString("holes", this) + " ";

        try {
            JSONArray arr = new JSONArray(scoringRanges);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject range = arr.getJSONObject(i);

                int from;
                // optString turns either a text or a numeric value into text for parsing. If that
                // parse fails, getInt is tried, and it throws JSONException when from cannot be
                // read as an int.
                try {
                    from = Integer.valueOf(range.optString("from"));
                } catch (Exception e) {
                    from = range.getInt("from");
                }

                // The to value has no second attempt, so it must parse as an integer from its text
                // form.
                ScoringStationRange ssRange = new ScoringStationRange(
                        from, Integer.valueOf(range.optString("to")));

                if (arr.length() == 1) {
                    ranges += ssRange.getFrom() + " - " + ssRange.getTo();
                } else {
                    ranges += ssRange.getFrom() + "-" + ssRange.getTo();
                }

                if (i < arr.length() - 1) {
                    ranges += " & ";
                }
            }
        } catch (JSONException e) {
            // A JSONException stops formatting and returns the text built so far, which is at
            // least the holes prefix.
            e.printStackTrace();
        }

        return ranges;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Colors are reapplied on every resume, so a color stored while another screen was showing
        // appears on return.
        setLeagueColor();
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    @Override
    public void onServiceResult(ServiceTask task, int resultCode, Bundle resultBundle) {
        super.onServiceResult(task, resultCode, resultBundle);
        // Every result goes to the superclass first; only round-detail results are acted on here.
        if (task.getAction().equals("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL")) {
            switch (resultCode) {
                // task started
                case 3:
                    // Indeterminate, non-cancelable dialog. Code 4 dismisses it, so the started
                    // result must arrive before the finished one.
                    mProgressDialog = ProgressDialog.show(this, null,
                            loading_foursomes_message, true, false);
                    break;
                // task finished
                case 4:
                    mProgressDialog.dismiss();
                    // A DCP round that reaches this point goes to the scoring-station list and
                    // skips the tee-time and starting-hole checks.
                    if (id_dcp) {
                        startFoursomeListScoringStationsActivityIntent(getBaseContext(),
                                roundId, scoringRanges, canEdit, mRoundName);
                    } else {
                        // Both checks scan FoursomeHandler.mFoursomesValues, the shared foursome
                        // data.
                        if (foursomesHaveTeeTimes() && foursomesHaveStartingHoles()) {
                            startFoursomeListScoringVerificationActivityIntent(getBaseContext(),
                                    roundId, scoringRanges, canEdit, mRoundName, is_pace_of_play);
                        } else {
                            // Only one alert is shown, and a missing tee time takes precedence
                            // over a missing starting hole.
                            if (!foursomesHaveTeeTimes()) {
                                showAlertDialog(TranslationsStringsProvider.INSTANCE.getString("no_tee_time_alert", this));
                            } else if (!foursomesHaveStartingHoles()) {
                                showAlertDialog(TranslationsStringsProvider.INSTANCE.getString("no_starting_hole_alert", this));
                            }

                        }
                    }
                    break;
            }
        }

    }

    /**
     * Forwards the round, ranges, edit flag and round name, plus the extra-holes type and round
     * type copied from the incoming intent (null when absent). CLEAR_TOP clears any activities
     * above an existing list instance.
     */
    private void startFoursomeListScoringStationsActivityIntent(Context context,
                                                                String roundId,
                                                                String scoringRanges,
                                                                String canEdit,
                                                                String mRoundName) {
        Intent startScoringStation = new Intent(context, FoursomeListScoringStationsActivity.class);
        startScoringStation.putExtra(SS_SCORING_STATION_NAME, scoringRanges);
        startScoringStation.putExtra(EXTRA_ROUND_ID, roundId);
        startScoringStation.putExtra(SS_CAN_EDIT, canEdit);
        startScoringStation.putExtra(SS_ROUND_NAME, mRoundName);
        startScoringStation.putExtra(SS_EXTRA_HOLES_TYPE, getIntent().getStringExtra(SS_EXTRA_HOLES_TYPE));

        startScoringStation.putExtra(SS_TYPE, getIntent().getStringExtra(SS_TYPE));

        startScoringStation.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startScoringStation.putExtra("is_walking_scorer", isWalkingScorer);
        startScoringStation.putExtra("com.alrilio.android.leaguegenius.extra.league_id", leagueId);
        startGeniusActivity(startScoringStation);
    }

    private void startFoursomeListScoringVerificationActivityIntent(Context context,
                                                                    String roundId,
                                                                    String scoringRanges,
                                                                    String canEdit,
                                                                    String mRoundName,
                                                                    boolean is_pace_of_play) {

        // Carries the same extras as the scoring-station list, plus the verification flags, the
        // pace-of-play checkpoint and flag, and the tournament type list, so the verification
        // screen sees the same round setup.
        Intent startScoringStation = new Intent(context, FoursomeListScoringVerificationActivity.class);
        startScoringStation.putExtra(SS_SCORING_STATION_NAME, scoringRanges);
        startScoringStation.putExtra(EXTRA_ROUND_ID, roundId);
        startScoringStation.putExtra(SS_CAN_EDIT, canEdit);
        startScoringStation.putExtra(SS_ROUND_NAME, mRoundName);
        startScoringStation.putExtra(SS_EXTRA_HOLES_TYPE, getIntent().getStringExtra(SS_EXTRA_HOLES_TYPE));

        startScoringStation.putExtra(SS_TYPE, getIntent().getStringExtra(SS_TYPE));

        startScoringStation.putExtra(CAN_ENTER_AFTER_VERIFICATION, can_enter_after_verification);
        startScoringStation.putExtra(DISPLAY_EXISTING_SCORES, display_existing_scores);
        startScoringStation.putExtra(PACE_OF_PLAY_CHECKPOINT_ID, getIntent().getStringExtra(PACE_OF_PLAY_CHECKPOINT_ID));
        startScoringStation.putExtra(IS_PACE_OF_PLAY, is_pace_of_play);

        startScoringStation.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startScoringStation.putExtra("type_of_tournament", getIntent().getStringArrayListExtra("type_of_tournament"));
        startScoringStation.putExtra("com.alrilio.android.leaguegenius.extra.league_id", leagueId);
        startGeniusActivity(startScoringStation);
    }

    private View.OnTouchListener getOnTouchListenerEffect() {
        // A new listener bound to this activity with mode 0 is created on each call.
        return new ScoringStationsTouchListener(this, 0);
    }

    /**
     * Greys the log-out row container while it is pressed and clears it on release. Returning
     * false leaves the event unconsumed, so the view's click listener still fires.
     */
    private boolean handleTouchEffect(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                logOutElements.setBackgroundColor(Color.rgb(213, 213, 213));
                break;
            case MotionEvent.ACTION_UP:
                logOutElements.setBackgroundColor(0x00000000);
                break;
        }
        return false;
    }

    /**
     * Static bridge that lets a separate touch listener class reach the private handleTouchEffect.
     */
    public static boolean onViewTouched(ScoringStationsDescriptionActivity activity, View view, MotionEvent event) {
        return activity.handleTouchEffect(view, event);
    }

    /**
     * Checks to see whether tee times have been added for each of the loaded foursomes.
     *
     * @return Returns true if tee times have been set for all foursome. False otherwise.
     */
    private boolean foursomesHaveTeeTimes() {
        // Starts true, so an empty foursome list passes. The loop stops at the first blank or
        // whitespace-only tee_time string.
        boolean foursomesHaveTeeTimes = true;

        for (ContentValues foursome : FoursomeHandler.mFoursomesValues) {
            String foursomeTeeTime = (String) foursome.get("tee_time");
            if (foursomeTeeTime.trim().equals("")) {
                foursomesHaveTeeTimes = false;
                break;
            }
        }

        return foursomesHaveTeeTimes;
    }

    //region "Color Settings"
    public void setLeagueColor() {
        // Stored components are decimal strings applied only when all three exist. For example,
        // red "0", green "128" and blue "255" give Color.rgb(0, 128, 255) for the log-out text,
        // the arrow and the continue button. Otherwise the views keep their look and leagueColor
        // keeps its previous value.
        mLeagueColors = getSharedPreferences(LEAGUE_COLORS_PREFS, Context.MODE_PRIVATE);
        red_code = mLeagueColors.getString("red_code", null);
        blue_code = mLeagueColors.getString("blue_code", null);
        green_code = mLeagueColors.getString("green_code", null);

        if (red_code != null && blue_code != null && green_code != null) {
            leagueColor = Color.rgb(Integer.parseInt(red_code),
                    Integer.parseInt(green_code),
                    Integer.parseInt(blue_code));

            mLogOut.setTextColor(leagueColor);
            mLogOutArrow.setTextColor(leagueColor);
            mContinueBtn.setBackgroundColor(leagueColor);
        }
    }
    //endregion
}
