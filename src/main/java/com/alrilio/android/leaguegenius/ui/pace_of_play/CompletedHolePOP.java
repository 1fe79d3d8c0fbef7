/*
 * Shows the pace-of-play result for one group at one checkpoint, and lets the user move to
 * neighbouring groups, correct the recorded time or open the leaderboard. onCreate reads the group
 * from the static foursomesListPOP map and starts a "get" task on GeniusService. onServiceResult
 * then does one of three things: it opens the neighbour that was tapped, it posts the completed
 * hole when PaceOfPlayActivity.completed is false, or it fills the screen from static fields on
 * PaceOfPlayActivity. Edit mode replaces the result blocks with a TimePicker and sends a "patch"
 * task. Without connectivity, the completion is appended to a JSON list in shared preferences
 * instead of being sent.
 */
package com.alrilio.android.leaguegenius.ui.pace_of_play;


import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.input.InputUtils;
import androidx.core.content.res.ResourcesCompat;
import app.util2.QueryStringBuilder;



import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.WebActivity;
import com.alrilio.android.leaguegenius.ui.RelativeTouchRouter;
import com.alrilio.android.leaguegenius.ui.DashboardClickRouter;
import com.alrilio.android.leaguegenius.ui.score_verification.FoursomeListScoringVerificationActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompletedHolePOP extends GeniusActivity {
    /**
     * Returned by getServiceClientTag for the GeniusActivity base class.
     */
    private static final String SERVICE_CLIENT_TAG = "pace_of_play_completed_hole";
    private static final String EXTRA_ROUND_ID =
            "com.alrilio.android.leaguegenius.extra.round_id";
    static final String EXTRA_FOURSOME_ID =
            "com.golfgenius.android.leaguegenius.extra.foursome_id";
    /**
     * Extra key for the edit flag; onCreate reads it and goToNextPrev passes the same value on to
     * the next screen.
     */
    private static final String SS_CAN_EDIT = "can_edit";
    private static final String EXTRA_FOURSOME_POSITION = "foursome_position";
    private static final String EXTRA_FOURSOME_PLAYERS_NAMES = "foursome_player_names";
    private static final String EXTRA_TEE_TIME = "tee_time";
    private static final String EXTRA_FOURSOME_HOLE = "foursome_hole";
    /**
     * Extra key for the completion time string that postCompletedHole either sends as
     * last_synced_time or saves offline.
     */
    private static final String EXTRA_COMPLETED_TIME = "completed_hour";
    private static final String EXTRA_NEXT_FOURSOME_ID = "next_foursome_id";
    private static final String EXTRA_PREV_FOURSOME_ID = "prev_foursome_id";
    /**
     * Action keys handed to the touch and click routers; handleNextPrevClick and handleTouchEffect
     * switch on these exact strings.
     */
    private static final String ACTION_EXIT_ACTIVITY = "exit";
    private static final String ACTION_EDIT = "edit";
    private static final String ACTION_GO_TO_RESULTS = "go_to_results";
    private static final String ACTION_NEXT = "next";
    private static final String ACTION_PREV = "prev";
    private static final String ACTION_UPDATE = "update";
    /**
     * Preferences file whose red_code, green_code and blue_code entries hold colour channels as
     * decimal strings.
     */
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    /**
     * Offline observations live in this preferences file as one JSON string under
     * OBSERVATION_CONTENT.
     */
    private static final String OBSERVATION_PREFS = "observation_prefs";
    private static final String OBSERVATION_CONTENT = "observation_content";

    private ProgressDialog mProgressDialog;
    private SharedPreferences mLeagueColors;
    private String mFoursomeId;
    /**
     * Checkpoint id from the launching intent; it is sent with every get, post and patch task and
     * carried to neighbouring groups.
     */
    private String pace_of_play_checkpoint_id;
    private String blue_code;
    private String green_code;
    private String red_code;
    private int foursome_position;
    private String foursomePlayersLastNames;
    private String tee_time;
    private String loading_text;
    private String group_text;
    private String checkpoint_text;
    private String results_text;
    private String roundId;
    /**
     * Value of the "scoringStation" extra; it is shown after "#" in the title and forwarded to
     * neighbours and to the results screen.
     */
    private String scoringRanges;
    /**
     * Neighbour ids read from foursomeInfo; each is null when the entry has none, or "" when
     * reading it threw.
     */
    private String next_foursome_id;
    private String prev_foursome_id;
    private int foursomeHole;
    /**
     * Packed colour built by setLeagueColor; it stays 0, which is fully transparent, when any
     * channel preference is missing.
     */
    private int leagueColor;
    private boolean canEdit;
    /**
     * These flags are set by a next or prev tap before the fetch starts; at task finish
     * onServiceResult reads them to decide whether to navigate instead of posting or populating.
     */
    private boolean previousFoursomeClicked;
    private boolean nextFoursomeClicked;
    private TextView resultsBtn;
    private TextView playerName;
    private TextView backArrow;
    private TextView next;
    private TextView prev;
    private TextView title;
    private TextView foursomePosition;
    private TextView foursomeHoleView;
    private TextView teeTimeView;
    private TextView recordedTimeView;
    private TextView statusView;
    private TextView missCountView;
    private LinearLayout missedCheckpointsListView;
    private TextView messageView;
    private TextView messageLineView;
    private LinearLayout messageBlockView;
    private TextView editView;
    private TextView tvExpectedTime;
    private TextView tvIntervalTime;
    private TextView holeCompletedTv;
    private LinearLayout intervalTimeBlock;
    private LinearLayout observationBlockView;
    private LinearLayout buttonBlock;
    private TextView updateButton;
    private TextView recordedTimeTV;
    private TextView observationTitleTv;
    private ConstraintLayout bottom_next_button;
    private TimePicker timePicker;
    private TextView expectedTitleTv;
    private TextView intervalTitleTv;
    private TextView intervalTimeTv;

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_completed_hole_pop_detail_scoring);

		// Crash-report keys are set only for one package name, and any exception is swallowed so
		// reporting cannot stop the screen from opening.
		try {
			if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
				FirebaseCrashlytics.getInstance().setCustomKey("league_id", GeniusActivity.mLeagueId);
				FirebaseCrashlytics.getInstance().setCustomKey("league_name", GeniusActivity.mLeagueName);
			}
		} catch (Exception e) {
 	    }

        getSupportActionBar().hide();

        setStatusBar(R.color.dark_gray, true);

        // The channels are read here but applied later in setLeagueColor, which needs all three to
        // be present.
        mLeagueColors = getSharedPreferences(LEAGUE_COLORS_PREFS, 0);
        red_code = mLeagueColors.getString("red_code", null);
        blue_code = mLeagueColors.getString("blue_code", null);
        green_code = mLeagueColors.getString("green_code", null);

        // Each label below is looked up by key in TranslationsStringsProvider, with this activity
        // passed as the context.
        TranslationsStringsProvider provider = TranslationsStringsProvider.INSTANCE;

        group_text = provider.getString("group", this);
        checkpoint_text = provider.getString("checkpoint", this);
        results_text = provider.getString("results", this);
        loading_text = provider.getString("loading", this);
        title = findViewById(R.id.title);
        resultsBtn = findViewById(R.id.btn_results);
        backArrow = findViewById(R.id.back);
        playerName = findViewById(R.id.tv_tournament_foursome_player_name);
        teeTimeView = findViewById(R.id.tv_tournament_foursome_player_tee_time);
        next = findViewById(R.id.next);
        prev = findViewById(R.id.btn_prev);
        foursomePosition = findViewById(R.id.tournament_foursome_position);
        foursomeHoleView = findViewById(R.id.foursome_hole);
        bottom_next_button = findViewById(R.id.bottom_next_button);
        recordedTimeView = findViewById(R.id.pop_recorded_time);
        statusView = findViewById(R.id.pop_status);
        missCountView = findViewById(R.id.pop_miss_count);
        missedCheckpointsListView = findViewById(R.id.pop_observations_list);
        observationBlockView = findViewById(R.id.pop_observation_block);
        messageView = findViewById(R.id.pop_message);
        messageLineView = findViewById(R.id.message_line);
        editView = findViewById(R.id.pop_edit_btn);
        messageBlockView = findViewById(R.id.message_block);
        updateButton = findViewById(R.id.btn_update);
        tvExpectedTime = findViewById(R.id.pop_expected_time);
        intervalTimeBlock = findViewById(R.id.pop_interval_timer_block);
        buttonBlock = findViewById(R.id.btn_block);
        recordedTimeTV = findViewById(R.id.pop_recorded_time_tv);
        observationTitleTv = findViewById(R.id.pop_observation_tv);
        tvIntervalTime = findViewById(R.id.pop_interval_timer);
        timePicker = findViewById(R.id.timePicker);
        expectedTitleTv = findViewById(R.id.pop_expected_tv);
        intervalTitleTv = findViewById(R.id.pop_interval_timer_tv);
        holeCompletedTv = findViewById(R.id.pop_hole_completed_tv);
        intervalTimeTv = findViewById(R.id.pop_interval_time_tv);

        recordedTimeTV.setText(provider.getString("recorded_time", this));
        messageView.setText(provider.getString("group_message", this));
        statusView.setText(provider.getString("your_group_is_on_time", this));
        observationTitleTv.setText(provider.getString("observations", this));
        tvIntervalTime.setText(provider.getString("missed_checkpoints", this));
        expectedTitleTv.setText(provider.getString("expected", this));
        intervalTitleTv.setText(provider.getString("interval", this));
        editView.setText(provider.getString("edit", this));
        holeCompletedTv.setText(provider.getString("next_group", this));
        updateButton.setText(provider.getString("update", this));
        intervalTimeTv.setText(provider.getString("missed_checkpoints", this));

        // The picker shows a 12-hour wheel, but showEditView still feeds it a 0–23 hour converted
        // from the AM/PM string.
        timePicker.setIs24HourView(false);

        // Both flags start false, so the first task finish after opening is handled as this
        // group's own result, not as navigation.
        previousFoursomeClicked = false;
        nextFoursomeClicked = false;

        Intent intent = getIntent();

        mFoursomeId = intent.getStringExtra(EXTRA_FOURSOME_ID);
        scoringRanges = intent.getStringExtra("scoringStation");
        canEdit = intent.getBooleanExtra(SS_CAN_EDIT, false);
        pace_of_play_checkpoint_id =
                intent.getStringExtra("pace_of_play_checkpoint_id");

        // The group must be in the static map under its id. The getAsInteger results below are
        // unboxed into int fields, so a missing foursome_position or foursome_hole throws.
        ContentValues foursomeInfo = FoursomeListScoringVerificationActivity.foursomesListPOP.get(mFoursomeId);

        // A null next id hides the top arrow, the bottom next button and its block. showEditView
        // later shows the bottom button again only for a non-empty id, so both null and "" keep it
        // hidden.
        try {
            next_foursome_id = foursomeInfo.getAsString("next_foursome_id");
            if (next_foursome_id == null) {
                next.setVisibility(View.INVISIBLE);
                bottom_next_button.setVisibility(View.GONE);
                buttonBlock.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            next_foursome_id = "";
            next.setVisibility(View.INVISIBLE);
            bottom_next_button.setVisibility(View.GONE);
            buttonBlock.setVisibility(View.GONE);
        }

        try {
            prev_foursome_id = foursomeInfo.getAsString("prev_foursome_id");
            if (prev_foursome_id == null) {
                prev.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            prev_foursome_id = "";
            prev.setVisibility(View.INVISIBLE);
        }


        roundId = intent.getStringExtra(EXTRA_ROUND_ID);
        foursome_position = foursomeInfo.getAsInteger("foursome_position");
        tee_time = foursomeInfo.getAsString("tee_time");
        foursomeHole = foursomeInfo.getAsInteger("foursome_hole");
        foursomePlayersLastNames = foursomeInfo.getAsString("foursome_player_names");

        // The fetch starts before colours and text are applied; its result arrives later in
        // onServiceResult, which then posts or populates.
        getPaceOfPlayInfo(mFoursomeId);
        setLeagueColor();
        setFonts();
        title.setText(checkpoint_text + " #" + scoringRanges);

        backArrow.setText(getString(R.string.icon_back_arrow));

        foursomePosition.setText(group_text + " #" + foursome_position);
        playerName.setText(foursomePlayersLastNames);

        teeTimeView.setText(tee_time);
        foursomeHoleView.setText(String.valueOf(foursomeHole));

        // Each control gets a touch listener for pressed feedback and a click listener for its
        // action; bottom_next_button has no touch effect but shares the ACTION_NEXT click.
        next.setOnTouchListener(getOnTouchListenerEffect(ACTION_NEXT));
        prev.setOnTouchListener(getOnTouchListenerEffect(ACTION_PREV));
        resultsBtn.setOnTouchListener(getOnTouchListenerEffect(ACTION_GO_TO_RESULTS));
        backArrow.setOnTouchListener(getOnTouchListenerEffect(ACTION_EXIT_ACTIVITY));
        next.setOnClickListener(getNextPrevListener(ACTION_NEXT));
        prev.setOnClickListener(getNextPrevListener(ACTION_PREV));
        backArrow.setOnClickListener(getNextPrevListener(ACTION_EXIT_ACTIVITY));
        resultsBtn.setOnClickListener(getNextPrevListener(ACTION_GO_TO_RESULTS));
        bottom_next_button.setOnClickListener(getNextPrevListener(ACTION_NEXT));
        editView.setOnClickListener(getNextPrevListener(ACTION_EDIT));
        updateButton.setOnClickListener(getNextPrevListener(ACTION_UPDATE));

    }

    @Override
    public void onDestroy() {

        // goToNextPrev finishes the activity while the dialog shown at task start may still be
        // open, so the dialog is dismissed here before the window goes away.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void onServiceResult(ServiceTask task, int resultCode, Bundle resultData) {
        super.onServiceResult(task, resultCode, resultData);
        // Code 3 marks a task start and code 4 its end; any other code reaches only the super
        // call.
        switch (resultCode) {
            // task started
            case 3:
                // Each task start shows a new non-cancelable spinner and replaces the earlier
                // mProgressDialog reference.
                mProgressDialog = ProgressDialog.show(this, null, loading_text, true, false);
                break;
            // task finished
            case 4:
                // The finished task's "method" extra must be present; a finished "patch" first
                // leaves edit mode, then falls through to the same branching as any other result.
                String action = resultData.get("method").toString();

                if (action.equals("patch")) {
                    showEditView(false);
                }

                // After a neighbour tap, the target depends on PaceOfPlayActivity.completed:
                // CompletedHolePOP if true, PaceOfPlayActivity if false. Next is checked before
                // prev.
                if (nextFoursomeClicked && PaceOfPlayActivity.completed) {
                    goToNextPrev(CompletedHolePOP.class, next_foursome_id);
                } else if (nextFoursomeClicked && !PaceOfPlayActivity.completed) {
                    goToNextPrev(PaceOfPlayActivity.class, next_foursome_id);
                } else {
                    if (previousFoursomeClicked && PaceOfPlayActivity.completed) {
                        goToNextPrev(CompletedHolePOP.class, prev_foursome_id);
                    } else if (previousFoursomeClicked && !PaceOfPlayActivity.completed) {
                        goToNextPrev(PaceOfPlayActivity.class, prev_foursome_id);
                    } else {

                        // With no navigation pending and completed still false, the flag is set
                        // before posting, so the finish of the post task takes the populate branch
                        // instead of posting again. For example, get finishes with completed
                        // false, a post starts, the post finishes with completed true, and
                        // populateViews runs.
                        if (!PaceOfPlayActivity.completed) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            PaceOfPlayActivity.completed = true;
                            postCompletedHole();
                        } else {

                            // The edit button follows the static PaceOfPlayActivity.is_editable
                            // each time a result is shown.
                            if (PaceOfPlayActivity.is_editable) {
                                editView.setVisibility(View.VISIBLE);
                            } else {
                                editView.setVisibility(View.GONE);

                            }

                            populateViews();
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                        }
                    }
                }
                break;
        }
    }

    private void getPaceOfPlayInfo(String foursome_id) {
        // Builds a "get" request for the given group in this round and checkpoint; the result
        // comes back through onServiceResult, not as a return value.
        Intent intentGetPace = new Intent(this, GeniusService.class);
        intentGetPace.setAction("com.alrilio.android.leaguegenius.action.FETCH_POP_CURRENTLY_PLAYING");
        intentGetPace.putExtra("method", "get");
        intentGetPace.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", roundId);
        intentGetPace.putExtra("foursome_id", foursome_id);
        intentGetPace.putExtra("pace_of_play_checkpoint_id", getIntent().getStringExtra("pace_of_play_checkpoint_id"));

        startGeniusTask(intentGetPace);
    }

    /**
     * Opens `who` with the same extras onCreate reads, so the new screen rebuilds itself for
     * foursome_id. The zero transition removes the animation, and finish stops the back stack from
     * growing with each step.
     */
    private void goToNextPrev(Class who, String foursome_id) {
        Intent intent = new Intent(this, who);
        intent.putExtra("method", "get");
        intent.putExtra(SS_CAN_EDIT, canEdit);
        intent.putExtra("scoringStation", scoringRanges);
        intent.putExtra("pace_of_play_checkpoint_id", pace_of_play_checkpoint_id);
        intent.putExtra(EXTRA_FOURSOME_ID, foursome_id);
        intent.putExtra(EXTRA_ROUND_ID, roundId);
        startGeniusActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Each click goes through a DashboardClickRouter built with this action; onNextPrevClick is
     * the public static entry that forwards to the private handler.
     */
    private View.OnClickListener getNextPrevListener(String action) {
        return new DashboardClickRouter(this, action, 1);
    }

    public static void onNextPrevClick(CompletedHolePOP activity, String action, View view) {
        activity.handleNextPrevClick(action, view);
    }


    /**
     * Next and prev only raise a flag and fetch the neighbour's data; the screen switch waits for
     * that task to finish in onServiceResult.
     */
    private void handleNextPrevClick(String action, View view) {
        Intent intent;
        switch (action) {
            case ACTION_NEXT:
                nextFoursomeClicked = true;
                getPaceOfPlayInfo(next_foursome_id);
                break;
            case ACTION_PREV:
                previousFoursomeClicked = true;
                getPaceOfPlayInfo(prev_foursome_id);
                break;

            case ACTION_EXIT_ACTIVITY:
                // The update button is visible only in edit mode, so back first leaves edit mode
                // and closes the screen only on a second press.
                if (updateButton.getVisibility() == View.VISIBLE) {
                    showEditView(false);
                } else {
                    finish();
                }
                break;
            case ACTION_EDIT:
                showEditView(true);
                // The picker's background must be a GradientDrawable or this cast throws; its
                // corners are rounded to a radius of 20.
                GradientDrawable shape = (GradientDrawable) timePicker.getBackground();
                shape.setCornerRadius(20);
                timePicker.setBackground(shape);
                break;
            case ACTION_UPDATE:
                Intent editIntent = new Intent(this, GeniusService.class);
                editIntent.setAction("com.alrilio.android.leaguegenius.action.FETCH_POP_CURRENTLY_PLAYING");
                editIntent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", roundId);
                editIntent.putExtra("method", "patch");
                editIntent.putExtra("foursome_id", mFoursomeId);
                editIntent.putExtra("pace_of_play_checkpoint_id", pace_of_play_checkpoint_id);
                // The time is sent as the picker's 24-hour hour and unpadded minute joined by a
                // colon, so 7:05 PM gives "19:5". The observation id comes from the static on
                // PaceOfPlayActivity.
                editIntent.putExtra("last_synced_time", timePicker.getHour() + ":" + timePicker.getMinute());
                editIntent.putExtra("observation_id", PaceOfPlayActivity.observation_id);
                startGeniusTask(editIntent);
                break;

            case ACTION_GO_TO_RESULTS:
                // The leaderboard opens in WebActivity with the league colour, and roundId is
                // passed as the argument for the leaderboard URL.
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("com.alrilio.android.leaguegenius.extra.title", results_text);
                intent.putExtra("scoringStation", "true");
                intent.putExtra("scoringStation", scoringRanges);
                intent.putExtra("is_pace_of_play", true);
                intent.putExtra("leagueColor", leagueColor);
                intent.putExtra(EXTRA_ROUND_ID, roundId);
                QueryStringBuilder.putFormattedUrl(GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{roundId}, intent,
                        "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
                startGeniusActivity(intent);
                break;
        }

    }

    private View.OnTouchListener getOnTouchListenerEffect(String action) {
        return new RelativeTouchRouter(this, action, 1);
    }

    public static boolean onTouchEffect(CompletedHolePOP activity, String action, View view, MotionEvent event) {
        return activity.handleTouchEffect(action, view, event);
    }

    /**
     * A press greys the control to rgb 213, and release clears it to transparent; other motion
     * events leave the background alone. It returns false, so when this becomes the touch
     * listener's result the event is not consumed and the click listener still fires.
     */
    private boolean handleTouchEffect(String action, View view, MotionEvent event) {
        int eAction = event.getAction();
        switch (eAction) {
            case MotionEvent.ACTION_DOWN:
                switch (action) {
                    case ACTION_NEXT:
                        next.setBackgroundColor(Color.rgb(213, 213, 213));
                        break;

                    case ACTION_PREV:
                        prev.setBackgroundColor(Color.rgb(213, 213, 213));
                        break;

                    case ACTION_GO_TO_RESULTS:
                        resultsBtn.setBackgroundColor(Color.rgb(213, 213, 213));
                        break;

                    case ACTION_EXIT_ACTIVITY:
                        backArrow.setBackgroundColor(Color.rgb(213, 213, 213));
                        break;
                }
                break;

            case MotionEvent.ACTION_UP:
                switch (action) {
                    case ACTION_NEXT:
                        next.setBackgroundColor(Color.TRANSPARENT);
                        break;

                    case ACTION_PREV:
                        prev.setBackgroundColor(Color.TRANSPARENT);
                        break;

                    case ACTION_GO_TO_RESULTS:
                        resultsBtn.setBackgroundColor(Color.TRANSPARENT);
                        break;

                    case ACTION_EXIT_ACTIVITY:
                        backArrow.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                break;
        }
        return false;
    }

    /**
     * Passing true hides the result blocks and shows the update button in the league colour, with
     * the TimePicker preset from recorded_time. Passing false restores the blocks, but shows the
     * message only for a real status and the bottom next button only for a non-empty neighbour id.
     */
    private void showEditView(boolean show) {
        if (show) {
            observationBlockView.setVisibility(View.GONE);
            messageBlockView.setVisibility(View.GONE);
            editView.setVisibility(View.GONE);
            bottom_next_button.setVisibility(View.GONE);
            updateButton.setVisibility(View.VISIBLE);

            updateButton.setBackgroundColor(leagueColor);

            timePicker.setVisibility(View.VISIBLE);

            // recorded_time must have the form "hh:mm AM" with a two-digit hour: characters 0–1
            // are the hour, 3–4 the minute and 6–7 the meridiem. For example, "07:05 PM" gives
            // hour 19 and minute 5, and "12:30 AM" gives hour 0.
            int hour = Integer.parseInt(PaceOfPlayActivity.recorded_time.substring(0, 2));
            int minutes = Integer.parseInt(PaceOfPlayActivity.recorded_time.substring(3, 5));
            String m = PaceOfPlayActivity.recorded_time.substring(6, 8);

            if (m.equals("AM") && hour == 12) {
                hour = 0;
            }

            if (m.equals("PM") && hour != 12) {
                hour += 12;
            }

            timePicker.setHour(hour);
            timePicker.setMinute(minutes);
        } else {
            // The string "null" counts the same as a null status.
            if (PaceOfPlayActivity.status != null && !PaceOfPlayActivity.status.equals("null")) {
                messageBlockView.setVisibility(View.VISIBLE);

            }

            if (next_foursome_id != null && !next_foursome_id.isEmpty()) {
                bottom_next_button.setVisibility(View.VISIBLE);
            }

            observationBlockView.setVisibility(View.VISIBLE);
            editView.setVisibility(View.VISIBLE);
            updateButton.setVisibility(View.GONE);
            timePicker.setVisibility(View.GONE);
        }
    }

    /**
     * Every value shown here comes from PaceOfPlayActivity statics, which must already be filled
     * when a task finishes.
     */
    private void populateViews() {
        recordedTimeView.setText(PaceOfPlayActivity.recorded_time);
        missCountView.setText(String.valueOf(PaceOfPlayActivity.miss_count));

        // No status hides the message block and clears the text. With a status, colour follows
        // whether the observation that InputUtils.getFromEnd(1, ...) returns is a miss: red if so,
        // green if not.
        if (PaceOfPlayActivity.status == null || PaceOfPlayActivity.status.equals("null")) {
            messageBlockView.setVisibility(View.GONE);
            statusView.setText("");
        } else {
            messageBlockView.setVisibility(View.VISIBLE);
            statusView.setText(PaceOfPlayActivity.status);
            if (((PaceOfPlayActivity.PreviousObservation) InputUtils.getFromEnd(1, PaceOfPlayActivity.previousObservations)).isMiss()) {
                statusView.setTextColor(getResources().getColor(R.color.red));
                messageView.setTextColor(getResources().getColor(R.color.red));
                messageLineView.setBackgroundColor(getResources().getColor(R.color.red));
            } else {
                statusView.setTextColor(getResources().getColor(R.color.green));
                messageView.setTextColor(getResources().getColor(R.color.green));
                messageLineView.setBackgroundColor(getResources().getColor(R.color.green));
            }
        }

        // The miss-count badge is recoloured orange, with rounded corners, on every populate.
        setGradientBackground(missCountView, R.color.orange_dark);

        // The observation grid is rebuilt only when there is at least one observation; with none,
        // the block keeps its earlier visibility.
        if (PaceOfPlayActivity.previousObservations.size() > 0) {
            populateMissedCheckpointsView();
        }


        // expected_time is shown as-is when it contains AM or PM; otherwise it is a minute count
        // that computeTime applies to recorded_time. An interval of "X" or "null" leaves the
        // interval block as it was.
        if (PaceOfPlayActivity.expected_time.contains("PM") || PaceOfPlayActivity.expected_time.contains("AM")) {
            tvExpectedTime.setText(PaceOfPlayActivity.expected_time);
            if (!PaceOfPlayActivity.interval_time.equals("X") && !PaceOfPlayActivity.interval_time.equals("null")) {
                tvIntervalTime.setText(PaceOfPlayActivity.interval_time);

                intervalTimeBlock.setVisibility(View.VISIBLE);
            }
        } else {
            tvExpectedTime.setText(computeTime(PaceOfPlayActivity.recorded_time, PaceOfPlayActivity.expected_time));
            if (!PaceOfPlayActivity.interval_time.equals("X") && !PaceOfPlayActivity.interval_time.equals("null")) {
                tvIntervalTime.setText(computeTime(PaceOfPlayActivity.recorded_time, PaceOfPlayActivity.interval_time));

                intervalTimeBlock.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Subtracts a whole number of minutes from a "hh:mm AM" time and returns the same format with
     * a zero-padded hour; timeInterval must parse as an int. For example, "03:10 PM" with "25"
     * gives minute -15, so hour 2, minute 45 and "02:45 PM". "12:10 PM" with "20" gives hour 11
     * and a switch to AM, so "11:50 AM". "01:10 PM" with "20" gives hour 0, which becomes 12 and
     * stays PM.
     */
    private String computeTime(String time, String timeInterval) {
        int add = Integer.parseInt(timeInterval);
        int min = add;
        int hour = Integer.parseInt(time.substring(0, 2));

        int minute = Integer.parseInt(time.substring(3, 5));
        String meridiem = time.substring(6, 8);

        minute = minute - min;

        // This loop runs only for a negative interval, which adds time. Stepping from 11 to 12
        // flips the meridiem, and 13 wraps to 1.
        while (minute >= 60) {
            hour++;
            minute = minute - 60;
            if ((hour > 12 && meridiem.equals("AM")) || (hour > 12 && meridiem.equals("PM"))) {
                hour = 1;
            } else if (hour > 11 && meridiem.equals("AM")) {
                meridiem = "PM";
                hour = 12;
            } else if (hour > 11 && meridiem.equals("PM")) {
                meridiem = "AM";
                hour = 12;
            }
        }

        // Each pass borrows one hour for 60 minutes; hour 0 becomes 12, and stepping down to 11
        // flips the meridiem.
        while (minute < 0) {
            hour--;
            minute = minute + 60;
            if ((hour == 0 && meridiem.equals("AM")) || (hour == 0 && meridiem.equals("PM"))) {
                hour = 12;
            } else if (hour == 11 && meridiem.equals("AM")) {
                meridiem = "PM";
                hour = 11;
            } else if (hour == 11 && meridiem.equals("PM")) {
                meridiem = "AM";
                hour = 11;
            }
        }

        return (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":"
                + (minute < 10 ? "0" + minute : String.valueOf(minute)) + " " + meridiem;
    }

    /**
     * The completion time comes from the launching intent. Offline, the code shows a toast and
     * saves the completion locally; no task starts, so no further finish callback follows. Online,
     * a "post" task runs, and its finish leads to populateViews.
     */
    private void postCompletedHole() {
        String completedHour = getIntent().getStringExtra(EXTRA_COMPLETED_TIME);

        if (!PaceOfPlayActivity.isConnectedToInternet(this)) {
            Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("posting_no_connectivity", this), Toast.LENGTH_LONG).show();
            saveObservationLocally(roundId, mFoursomeId, pace_of_play_checkpoint_id, completedHour);
        } else {
            Intent intent = new Intent(this, GeniusService.class);
            intent.setAction("com.alrilio.android.leaguegenius.action.FETCH_POP_CURRENTLY_PLAYING");
            intent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", roundId);
            intent.putExtra("method", "post");
            intent.putExtra("foursome_id", mFoursomeId);
            intent.putExtra("pace_of_play_checkpoint_id", pace_of_play_checkpoint_id);
            intent.putExtra("last_synced_time", completedHour);

            startGeniusTask(intent);

        }
    }

    /**
     * Reads, appends and writes back: the saved list is loaded, the new observation is added, and
     * the whole {"observations": [...]} object is stored with apply, which writes to disk
     * asynchronously.
     */
    private void saveObservationLocally(String roundId, String mFoursomeId, String pace_of_play_checkpoint_id, String completedHour) {
        SharedPreferences.Editor editor = getSharedPreferences(OBSERVATION_PREFS, Context.MODE_PRIVATE).edit();

        JSONArray observationsArray = getLocallySavedObservations();

        JSONObject parent = new JSONObject();
        JSONObject observation = new JSONObject();

        try {
            observation.put("round_id", roundId);
            observation.put("foursome_id", mFoursomeId);
            observation.put("checkpoint_id", pace_of_play_checkpoint_id);
            observation.put("completed_time", completedHour);
            observationsArray.put(observation);
            parent.put("observations", observationsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        editor.putString(OBSERVATION_CONTENT, parent.toString());
        editor.apply();
    }

    /**
     * Empty or unparsable content raises a JSONException, which is caught here and yields an empty
     * array, so the first offline save starts a new list.
     */
    private JSONArray getLocallySavedObservations() {
        SharedPreferences preferences = getSharedPreferences(OBSERVATION_PREFS, Context.MODE_PRIVATE);
        String rawObservations = preferences.getString(OBSERVATION_CONTENT, "");

        JSONObject parent = new JSONObject();
        JSONArray observations = new JSONArray();

        try {
            parent = new JSONObject(rawObservations);
            observations = parent.getJSONArray("observations");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observations;
    }

    /**
     * Builds a grid of at most six observation cells in rows of three, clearing the old cells
     * first, so repeated populates do not stack.
     */
    private void populateMissedCheckpointsView() {
        observationBlockView.setVisibility(View.VISIBLE);
        missedCheckpointsListView.removeAllViews();

        LinearLayout linearLayout1 = new LinearLayout(this);
        LinearLayout linearLayout2 = new LinearLayout(this);

        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        ll.gravity = Gravity.CENTER;
        ll.bottomMargin = 16;

        linearLayout1.setLayoutParams(ll);
        ll.bottomMargin = 0;
        linearLayout2.setLayoutParams(ll);

        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);


        // For 1 to 3 observations there is one row. With exactly 2, blank spacers of weight 1 sit
        // on each side of the weight-2 cells to centre them.
        if (PaceOfPlayActivity.previousObservations.size() <= 3) {
            //only create the first list

            LinearLayout blank1 = new LinearLayout(this);
            LinearLayout blank2 = new LinearLayout(this);

            LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            blank1.setLayoutParams(ll2);
            blank2.setLayoutParams(ll2);

            if (PaceOfPlayActivity.previousObservations.size() == 2) {
                linearLayout1.addView(blank1);
            }
            for (int i = 0; i < PaceOfPlayActivity.previousObservations.size(); i++) {
                View viewToAdd = createObservationView(i);
                linearLayout1.addView(viewToAdd);
            }

            if (PaceOfPlayActivity.previousObservations.size() == 2) {
                linearLayout1.addView(blank2);
            }

            missedCheckpointsListView.addView(linearLayout1);
        } else if (PaceOfPlayActivity.previousObservations.size() <= 6) {
            LinearLayout blank1 = new LinearLayout(this);
            LinearLayout blank2 = new LinearLayout(this);

            LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            blank1.setLayoutParams(ll2);
            blank2.setLayoutParams(ll2);

            for (int i = 0; i < 3; i++) {
                View viewToAdd = createObservationView(i);
                linearLayout1.addView(viewToAdd);
            }

            if (PaceOfPlayActivity.previousObservations.size() == 5) {
                linearLayout2.addView(blank1);
            }

            for (int i = 3; i < PaceOfPlayActivity.previousObservations.size(); i++) {
                View viewToAdd = createObservationView(i);
                linearLayout2.addView(viewToAdd);
            }

            if (PaceOfPlayActivity.previousObservations.size() == 5) {
                linearLayout2.addView(blank2);
            }


            missedCheckpointsListView.addView(linearLayout1);
            missedCheckpointsListView.addView(linearLayout2);
        } else {

            //add the last six observations
            for (int i = PaceOfPlayActivity.previousObservations.size() - 6; i < PaceOfPlayActivity.previousObservations.size() - 3; i++) {
                View viewToAdd = createObservationView(i);
                linearLayout1.addView(viewToAdd);
            }

            for (int i = PaceOfPlayActivity.previousObservations.size() - 3; i < PaceOfPlayActivity.previousObservations.size(); i++) {
                View viewToAdd = createObservationView(i);
                linearLayout2.addView(viewToAdd);
            }

            missedCheckpointsListView.addView(linearLayout1);
            missedCheckpointsListView.addView(linearLayout2);
        }


    }

    /**
     * Each cell is a weight-2 column with the hole number after "#", above a rounded badge that
     * shows the times in white on red for a miss or green otherwise.
     */
    private View createObservationView(int position) {
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2);

        LinearLayout observationsView = new LinearLayout(this);

        observationsView.setLayoutParams(ll);
        observationsView.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams r_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        r_layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        TextView observationsNumberTv = new TextView(this);
        observationsNumberTv.setLayoutParams(r_layoutParams);
        observationsNumberTv.setText("#" + PaceOfPlayActivity.previousObservations.get(position).getHole());
        observationsNumberTv.setTypeface(null, Typeface.BOLD);
        observationsNumberTv.setTextSize(16);
        observationsNumberTv.setMaxLines(1);

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setLayoutParams(linearLayoutParams);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        // The shape drawable must be a GradientDrawable, because setGradientBackground casts the
        // background.
        mainLayout.setBackground(getResources().getDrawable(R.drawable.shape));
        mainLayout.setPadding(32, 16, 32, 16);
        if (PaceOfPlayActivity.previousObservations.get(position).isMiss()) {
            setGradientBackground(mainLayout, R.color.red);
        } else {
            setGradientBackground(mainLayout, R.color.green);
        }

        LinearLayout.LayoutParams timesLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        timesLayoutParams.gravity = Gravity.CENTER;

        TextView timesView = new TextView(this);
        timesView.setLayoutParams(timesLayoutParams);
        timesView.setText(PaceOfPlayActivity.previousObservations.get(position).getTimes());
        timesView.setTextColor(getResources().getColor(R.color.armour_white));
        timesView.setTypeface(timesView.getTypeface(), Typeface.BOLD);
        timesView.setTextSize(14);
        timesView.setMaxLines(1);


        mainLayout.addView(timesView);

        observationsView.addView(observationsNumberTv);
        observationsView.addView(mainLayout);

        return observationsView;
    }

    /**
     * All three channels are required and parsed as decimal ints, so a non-numeric value throws
     * NumberFormatException. For example, "0", "102" and "51" give rgb(0, 102, 51).
     */
    private void setLeagueColor() {

        if (red_code != null && blue_code != null && green_code != null) {
            leagueColor = Color.rgb(Integer.parseInt(red_code), Integer.parseInt(green_code), Integer.parseInt(blue_code));
            backArrow.setTextColor(leagueColor);
            resultsBtn.setTextColor(leagueColor);
            bottom_next_button.setBackgroundColor(leagueColor);

        }
    }

    /**
     * Changes the view's existing GradientDrawable in place: fill colour, a zero-width stroke and
     * a radius of 20. It throws ClassCastException for any other background type.
     */
    private void setGradientBackground(View view, int color) {
        GradientDrawable shape = (GradientDrawable) view.getBackground();
        shape.setCornerRadius(20);
        shape.setColor(getResources().getColor(color));
        shape.setStroke(0, getResources().getColor(color));
        view.setBackground(shape);
    }

    /**
     * Icon fonts are loaded from raw resources so that glyph strings such as icon_back_arrow
     * render as symbols on these controls.
     */
    private void setFonts() {
        Typeface fontello = ResourcesCompat.getFont(this, R.raw.fontello);
        resultsBtn.setTypeface(fontello);
        prev.setTypeface(fontello);
        next.setTypeface(fontello);

        Typeface fontello2 = ResourcesCompat.getFont(this, R.raw.fontelloicon2);
        backArrow.setTypeface(fontello2);
    }

}
