/*
 * Lets a scorer stamp the time a foursome reaches a pace-of-play checkpoint. onCreate reads the
 * round, checkpoint and foursome ids from the intent and the foursome's header data from
 * FoursomeListScoringVerificationActivity.foursomesListPOP, then starts a "get" fetch through
 * GeniusService. When that task finishes, onServiceResult either jumps to another screen (a next
 * or previous foursome, or one already completed) or fills the body from the static fields the
 * fetch left behind. A main-looper handler redraws the clock and countdown every second between
 * onResume and onPause. A completed slide passes the current time to CompletedHolePOP.
 */
package com.alrilio.android.leaguegenius.ui.pace_of_play;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.databinding.PaceOfPlayHeaderBinding;
import com.alrilio.android.leaguegenius.databinding.PaceOfPlayLayoutBinding;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.WebActivity;
import com.alrilio.android.leaguegenius.ui.score_verification.FoursomeListScoringVerificationActivity;

import app.util2.QueryStringBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The pace-of-play checkpoint of one foursome that has not reached it yet. It shows the clock, the
 * expected and interval times and the earlier observations the server reports
 * (PaceOfPlayCurrentlyPlayingHandler fills the statics below); sliding the button records the
 * checkpoint time, which CompletedHolePOP posts and then shows.
 */
public class PaceOfPlayActivity extends GeniusActivity {
    private static final String SERVICE_CLIENT_TAG = "pace_of_play";
    private static final String EXTRA_ROUND_ID = "com.alrilio.android.leaguegenius.extra.round_id";
    /**
     * Same key as CompletedHolePOP's, so the foursome id survives a hand-off between the two
     * screens in either direction.
     */
    private static final String EXTRA_FOURSOME_ID = CompletedHolePOP.EXTRA_FOURSOME_ID;
    private static final String EXTRA_COMPLETED_TIME = "completed_hour";
    private static final String SS_CAN_EDIT = "can_edit";
    /**
     * These action strings are given to each ViewClickListener in onCreate, and handleClick
     * switches on exactly these values.
     */
    private static final String ACTION_EXIT_ACTIVITY = "exit";
    private static final String ACTION_GO_TO_RESULTS = "go_to_results";
    private static final String ACTION_NEXT = "next";
    private static final String ACTION_PREV = "prev";
    private static final String LEAGUE_COLORS_PREFS = "league_colors";

    /** The state of the checkpoint for the foursome last fetched, as the server reported it. */
    public static boolean completed;
    public static boolean is_editable;
    public static boolean is_miss;
    public static String observation_id;
    public static String recorded_time;
    public static String status;
    /**
     * expected_time and interval_time start as the text "null". populateViews hides a block for
     * that value as well as for "X", and parseTimeToday finds no AM or PM in either, so no
     * countdown appears until a fetch supplies a time.
     */
    public static String expected_time = "null";
    public static String interval_time = "null";
    public static int miss_count;
    public static int group_margin;
    /**
     * Final, so the list object itself is never replaced; populateViews redraws one row per entry
     * on each call.
     */
    public static final List<PreviousObservation> previousObservations = new ArrayList<>();

    private PaceOfPlayHeaderBinding header;
    private PaceOfPlayLayoutBinding body;
    private ProgressDialog mProgressDialog;
    /**
     * Bound to the main looper, so clockTick runs on the UI thread and can write to the views
     * directly.
     */
    private final Handler clockHandler = new Handler(Looper.getMainLooper());
    private String mFoursomeId;
    private String roundId;
    private String scoringRanges;
    private String pace_of_play_checkpoint_id;
    private String next_foursome_id;
    private String prev_foursome_id;
    private String loading_text;
    private String results_text;
    private boolean canEdit;
    /**
     * Set only by the next and previous taps. A new instance starts with both false, so
     * onServiceResult redirects to a neighbour only after such a tap.
     */
    private boolean nextFoursomeClicked;
    private boolean previousFoursomeClicked;
    /**
     * Stays 0 when no league color is stored, and is passed on unchanged to the results screen.
     */
    private int leagueColor;

    /** One earlier checkpoint of the foursome: its hole, the times shown and whether it was missed. */
    public static class PreviousObservation {
        private final String hole;
        private final String times;
        private final boolean miss;

        public PreviousObservation(String hole, String times, boolean miss) {
            this.hole = hole;
            this.times = times;
            this.miss = miss;
        }

        public String getHole() {
            return hole;
        }

        public String getTimes() {
            return times;
        }

        public boolean isMiss() {
            return miss;
        }
    }

    /**
     * True only when an active network exists and reports itself connected. With no active
     * network, info is null and the answer is false.
     */
    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Static entry point, so the click routers can reach the private handler.
     */
    public static void onStringViewClick(PaceOfPlayActivity activity, String action, View view) {
        activity.handleClick(action, view);
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pace_of_play);
        header = PaceOfPlayHeaderBinding.bind(findViewById(R.id.pace_of_play_header));
        body = PaceOfPlayLayoutBinding.bind(findViewById(R.id.pace_of_play_body));
        getSupportActionBar().hide();
        setStatusBar(R.color.dark_gray, true);

        TranslationsStringsProvider provider = TranslationsStringsProvider.INSTANCE;
        loading_text = provider.getString("loading", this);
        results_text = provider.getString("results", this);

        Intent intent = getIntent();
        mFoursomeId = intent.getStringExtra(EXTRA_FOURSOME_ID);
        roundId = intent.getStringExtra(EXTRA_ROUND_ID);
        scoringRanges = intent.getStringExtra("scoringStation");
        canEdit = intent.getBooleanExtra(SS_CAN_EDIT, false);
        pace_of_play_checkpoint_id = intent.getStringExtra("pace_of_play_checkpoint_id");

        // Foursome details come from the map the verification list built for pace of play.
        ContentValues foursomeInfo = FoursomeListScoringVerificationActivity.foursomesListPOP.get(mFoursomeId);
        next_foursome_id = foursomeInfo.getAsString("next_foursome_id");
        prev_foursome_id = foursomeInfo.getAsString("prev_foursome_id");
        // INVISIBLE rather than GONE keeps the arrow's space, so the header does not shift between
        // the first, middle and last foursome. An invisible arrow also takes no taps, which keeps
        // a null id away from handleClick.
        header.ssNext.setVisibility(next_foursome_id == null ? View.INVISIBLE : View.VISIBLE);
        header.ssPrev.setVisibility(prev_foursome_id == null ? View.INVISIBLE : View.VISIBLE);

        header.title.setText(provider.getString("checkpoint", this) + " #" + scoringRanges);
        header.foursomePosition.setText(provider.getString("group", this) + " #" + foursomeInfo.getAsInteger("foursome_position"));
        header.ssPlayerName.setText(foursomeInfo.getAsString("foursome_player_names"));
        header.foursomeItemTeeTime.setText(foursomeInfo.getAsString("tee_time"));
        header.foursomeItemHole.setText(String.valueOf(foursomeInfo.getAsInteger("foursome_hole")));
        header.backImage.setText(getString(R.string.icon_back_arrow));
        header.viewResultsBtn.setText(results_text);
        header.ssNext.setText(">");
        header.ssPrev.setText("<");
        String weatherDelay = FoursomeListScoringVerificationActivity.weatherDelayMessage;
        // An empty message removes the banner entirely; any text shows it.
        header.weatherDelay.setVisibility(weatherDelay.isEmpty() ? View.GONE : View.VISIBLE);
        header.weatherDelay.setText(weatherDelay);

        body.expectedTv.setText(provider.getString("expected", this));
        body.intervalTv.setText(provider.getString("interval", this));
        body.deadlineTv.setText(provider.getString("deadline", this));
        body.clockTv.setText(provider.getString("clock", this));
        body.holeCompletedSlideButton.setText(provider.getString("hole_completed", this));

        header.backImage.setOnClickListener(new com.alrilio.android.leaguegenius.ui.ViewClickListener(this, 4, ACTION_EXIT_ACTIVITY));
        header.viewResultsBtn.setOnClickListener(new com.alrilio.android.leaguegenius.ui.ViewClickListener(this, 4, ACTION_GO_TO_RESULTS));
        header.ssNext.setOnClickListener(new com.alrilio.android.leaguegenius.ui.ViewClickListener(this, 4, ACTION_NEXT));
        header.ssPrev.setOnClickListener(new com.alrilio.android.leaguegenius.ui.ViewClickListener(this, 4, ACTION_PREV));
        // Completing the slide, not a tap, is what triggers recordCheckpoint.
        body.holeCompletedSlideButton.setOnSlideCompleteListener(view -> recordCheckpoint());

        setLeagueColor();
        getPaceOfPlayInfo(mFoursomeId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so the offline icon reflects the network state after
        // returning from another screen.
        body.cloudInternetConnectionImage.setVisibility(isConnectedToInternet(this) ? View.GONE : View.VISIBLE);
        // Posted here and removed in onPause, so the clock ticks only while the screen is in
        // front. The first tick runs at once instead of after a second.
        clockHandler.post(clockTick);
    }

    @Override
    public void onPause() {
        clockHandler.removeCallbacks(clockTick);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // closed first.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    private final Runnable clockTick = new Runnable() {
        @Override
        public void run() {
            updateClock();
            // Each tick schedules the next one a second later, so removing the callback in onPause
            // stops the whole chain.
            clockHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onServiceResult(ServiceTask task, int resultCode, Bundle resultData) {
        super.onServiceResult(task, resultCode, resultData);
        switch (resultCode) {
            // task started
            case 3:
                // A second start result reuses the visible dialog instead of stacking another one.
                if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                    mProgressDialog = ProgressDialog.show(this, null, loading_text, true, false);
                }
                break;
            // task finished
            case 4:
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // A next or previous tap fetched that foursome: a recorded checkpoint opens the
                // completed-hole screen, an open one this screen.
                if (nextFoursomeClicked || previousFoursomeClicked) {
                    // Example: a tap on > sets nextFoursomeClicked and fetches next_foursome_id.
                    // If the server then reports completed as true, CompletedHolePOP opens for
                    // that next id; otherwise a fresh PaceOfPlayActivity does.
                    goToNextPrev(completed ? CompletedHolePOP.class : PaceOfPlayActivity.class,
                            nextFoursomeClicked ? next_foursome_id : prev_foursome_id);
                } else if ("get".equals(resultData.getString("method")) && completed) {
                    goToNextPrev(CompletedHolePOP.class, mFoursomeId);
                } else {
                    populateViews();
                }
                break;
        }
    }

    private void getPaceOfPlayInfo(String foursomeId) {
        Intent intent = new Intent(this, GeniusService.class);
        // Asynchronous: the outcome arrives later in onServiceResult.
        intent.setAction("com.alrilio.android.leaguegenius.action.FETCH_POP_CURRENTLY_PLAYING");
        intent.putExtra("method", "get");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", roundId);
        intent.putExtra("foursome_id", foursomeId);
        intent.putExtra("pace_of_play_checkpoint_id", pace_of_play_checkpoint_id);
        startGeniusTask(intent);
    }

    /**
     * The checkpoint time is the device's current time, in the server's 24-hour HH:mm form.
     * CompletedHolePOP posts it (or keeps it locally when offline) and shows the result.
     */
    private void recordCheckpoint() {
        // The shared completed flag is cleared before this screen hands over to CompletedHolePOP.
        completed = false;
        Intent intent = new Intent(this, CompletedHolePOP.class);
        intent.putExtra("method", "get");
        intent.putExtra(SS_CAN_EDIT, canEdit);
        intent.putExtra("scoringStation", scoringRanges);
        intent.putExtra("pace_of_play_checkpoint_id", pace_of_play_checkpoint_id);
        intent.putExtra(EXTRA_FOURSOME_ID, mFoursomeId);
        intent.putExtra(EXTRA_ROUND_ID, roundId);
        // Example: a slide at 2:05 PM sends "14:05". Locale.US keeps the digits ASCII whatever the
        // device language is.
        intent.putExtra(EXTRA_COMPLETED_TIME, new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
        startGeniusActivity(intent);
        // Finishing means Back from the completed screen does not return to this already recorded
        // checkpoint.
        finish();
    }

    private void goToNextPrev(Class<?> who, String foursomeId) {
        Intent intent = new Intent(this, who);
        intent.putExtra("method", "get");
        intent.putExtra(SS_CAN_EDIT, canEdit);
        intent.putExtra("scoringStation", scoringRanges);
        intent.putExtra("pace_of_play_checkpoint_id", pace_of_play_checkpoint_id);
        intent.putExtra(EXTRA_FOURSOME_ID, foursomeId);
        intent.putExtra(EXTRA_ROUND_ID, roundId);
        startGeniusActivity(intent);
        // Zero animations make the swap to the neighbouring foursome look like an in-place
        // refresh.
        overridePendingTransition(0, 0);
        // Finishing keeps one pace-of-play screen on the stack however far the user pages.
        finish();
    }

    private void handleClick(String action, View view) {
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
                finish();
                break;
            case ACTION_GO_TO_RESULTS:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("com.alrilio.android.leaguegenius.extra.title", results_text);
                intent.putExtra("scoringStation", scoringRanges);
                intent.putExtra("is_pace_of_play", true);
                intent.putExtra("leagueColor", leagueColor);
                intent.putExtra(EXTRA_ROUND_ID, roundId);
                QueryStringBuilder.putFormattedUrl(GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{roundId}, intent,
                        "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
                // Unlike the other actions, this one leaves the screen open underneath the
                // results.
                startGeniusActivity(intent);
                break;
        }
    }

    /**
     * Expected and interval times are shown as the server sends them; "X" or "null" hides their
     * block. An expected time in "hh:mm AM" form also drives the countdown.
     */
    private void populateViews() {
        // Example: "10:20 AM" shows the block with that text, while "X" or "null" hides it and
        // blanks the text.
        boolean hasExpected = !expected_time.equals("X") && !expected_time.equals("null");
        body.expectedTimeBlock.setVisibility(hasExpected ? View.VISIBLE : View.GONE);
        body.expectedTime.setText(hasExpected ? expected_time : "");
        boolean hasInterval = !interval_time.equals("X") && !interval_time.equals("null");
        body.intervalTimeBlock.setVisibility(hasInterval ? View.VISIBLE : View.GONE);
        body.intervalTime.setText(hasInterval ? interval_time : "");

        // Old rows are removed first so repeated fetches do not pile up duplicates.
        body.previousObservation.removeAllViews();
        for (PreviousObservation observation : previousObservations) {
            TextView cell = new TextView(this);
            cell.setText("#" + observation.getHole() + "  " + observation.getTimes());
            // Missed checkpoints are shown in red, met ones in green.
            cell.setTextColor(getResources().getColor(observation.isMiss() ? R.color.red : R.color.green));
            cell.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            body.previousObservation.addView(cell);
        }
        // Redrawn at once so the countdown reflects the new expected time without waiting for the
        // next tick.
        updateClock();
    }

    /**
     * The clock shows the device time; the deadline counts down to the expected time and shows
     * zeros once it has passed.
     */
    private void updateClock() {
        Calendar now = Calendar.getInstance();
        // Twelve-hour clock with seconds, for example "02:05:09 PM".
        body.atomicClockView.setText(new SimpleDateFormat("hh:mm:ss a", Locale.US).format(now.getTime()));
        Calendar deadline = parseTimeToday(expected_time, now);
        body.deadlineView.setVisibility(deadline == null ? View.GONE : View.VISIBLE);
        if (deadline == null) {
            return;
        }
        // Example: at 10:15:30 with "10:20 AM", the deadline is 10:20:00 and 270 seconds remain,
        // shown as 00 04 30. Once the time has passed, the negative difference is clamped to 0 and
        // shows 00 00 00.
        long seconds = Math.max(0, (deadline.getTimeInMillis() - now.getTimeInMillis()) / 1000);
        body.timerHours.setText(String.format(Locale.US, "%02d", seconds / 3600));
        body.timerMinutes.setText(String.format(Locale.US, "%02d", (seconds / 60) % 60));
        body.timerSeconds.setText(String.format(Locale.US, "%02d", seconds % 60));
    }

    /**
     * Puts a "hh:mm AM"-style time on today's date. Anything without an AM or PM marker, and any
     * text the pattern cannot parse, gives null, which hides the deadline. Only hour and minute
     * are copied from the parse, whose date part is the epoch day. Seconds are zeroed but
     * milliseconds stay those of now, so the difference in updateClock is always a whole number of
     * seconds. Example: "02:30 PM" gives 14:30:00 today.
     */
    private static Calendar parseTimeToday(String time, Calendar now) {
        if (time == null || !(time.contains("AM") || time.contains("PM"))) {
            return null;
        }
        try {
            Calendar parsed = Calendar.getInstance();
            parsed.setTime(new SimpleDateFormat("hh:mm a", Locale.US).parse(time.trim()));
            Calendar result = (Calendar) now.clone();
            result.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
            result.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
            result.set(Calendar.SECOND, 0);
            return result;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Reads the three color components, stored as decimal strings. Only when all three exist is
     * the league color built and applied to the back arrow, results button and slide button;
     * otherwise the defaults remain. Example: "0", "128", "255" gives an opaque blue, since
     * Color.rgb sets full alpha.
     */
    private void setLeagueColor() {
        SharedPreferences colors = getSharedPreferences(LEAGUE_COLORS_PREFS, Context.MODE_PRIVATE);
        String red_code = colors.getString("red_code", null);
        String green_code = colors.getString("green_code", null);
        String blue_code = colors.getString("blue_code", null);
        if (red_code != null && green_code != null && blue_code != null) {
            leagueColor = Color.rgb(Integer.parseInt(red_code), Integer.parseInt(green_code), Integer.parseInt(blue_code));
            header.backImage.setTextColor(leagueColor);
            header.viewResultsBtn.setTextColor(leagueColor);
            body.holeCompletedSlideButton.setOuterColor(leagueColor);
        }
    }
}
