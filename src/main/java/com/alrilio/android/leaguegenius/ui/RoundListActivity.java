/*
 * Shows a league's rounds in a list fed by a CursorLoader over the league-rounds content URI, and
 * sends the user on to a round screen chosen from intent extras and a click source. onCreate reads
 * the forward flags and click source, builds the toolbar and adapter, starts the loader, and asks
 * GeniusService to fetch the league's rounds for a round mode. When a load yields exactly one
 * round after the first task has finished, the activity forwards to that round by itself and
 * finishes. For score entry, picking a round starts a round-detail fetch, and onServiceResult then
 * reads the stored foursome, player and tee rows to choose the scoring screen. Static fields hold
 * the current instance, click source and league color so the nested adapter and runnable can reach
 * them.
 */
package com.alrilio.android.leaguegenius.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class RoundListActivity extends GeniusActivity implements
        LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {
    /**
     * Tag returned by getServiceClientTag so GeniusActivity can tell this screen's service tasks
     * apart.
     */
    private static final String SERVICE_CLIENT_TAG = "round_list";
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    /**
     * Static and reassigned on every onCreate; it is only read there to build leagueColor.
     */
    private static SharedPreferences mLeagueColors;
    private RoundAdapter mAdapter;
    private TextView mEmpty;
    public static final String EXTRA_FORWARD_TO_ROUND_ID =
            "com.alrilio.android.leaguegenius.extra.forward_to_round_id";
    public static final String EXTRA_FORWARD_TO_LEADERBOARD =
            "com.alrilio.android.leaguegenius.extra.forward_to_leaderboard";
    public static final String EXTRA_FORWARD_TO_TEESHEET =
            "com.alrilio.android.leaguegenius.extra.forward_to_teesheet";
    public static final String EXTRA_FORWARD_TO_LAUNCH_SHOWS =
            "com.alrilio.android.leaguegenius.extra.forward_to_launch_shows";
    private boolean mForwardToLeaderboard;
    private boolean mForwardToTeesheet;
    private boolean mForwardToLaunchShows;
    private String mForwardToRoundId;
    /**
     * Set only when clickSource is "enter_scores". It routes launchRound to a round-detail fetch
     * instead of opening a screen directly.
     */
    private boolean mForwardToFoursomesActivity = false;
    /**
     * Stays empty until launchRound takes the foursomes branch. onServiceResult checks that it is
     * non-empty, so the initial rounds fetch never shows or dismisses the loading dialog.
     */
    private String mRoundId = "";
    private String mRoundName = "";
    private String mRealTimeMode = "";
    /**
     * Set in onCreate and returned by getInstance. The static adapter and
     * SetWhiteBackgroundRunnable use it to reach an Activity for fonts and runOnUiThread.
     */
    private static RoundListActivity roundListActivity;
    /**
     * Static so RoundAdapter.bindView can read it. onCreate replaces null with "", so later equals
     * calls have a non-null receiver.
     */
    public static String clickSource;
    private TextView menuImage;
    /**
     * Holds the raw "show_arrow" extra. Only the exact string "true" switches the screen into
     * round-selection mode with a back arrow.
     */
    private String show_arrow;
    private Typeface proximaNovaFont;
    private String red_code;
    private String blue_code;
    private String green_code;
    /**
     * Opaque color from the stored RGB prefs, or the fallback resource. It is public static so
     * RoundAdapter.newView can tint each row's calendar icon with it.
     */
    public static int leagueColor;
    private TextView title;

    /**
     * Static entry point used by the click lambda set up in onCreate; it only forwards to the
     * instance method.
     */
    public static void onMenuImageClick(RoundListActivity mActivity, View view) {
        mActivity.handleMenuImageClick(view);
    }

    private void handleMenuImageClick(View view) {
        // Opens the round settings when the back arrow is shown, otherwise the dashboard
        if (show_arrow != null && show_arrow.equals("true")) {
            Intent intent = new Intent(getApplicationContext(), RoundSettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Both branches pass the league id from GeniusActivity's static field and use
            // CLEAR_TOP, so an existing instance of the target screen is reused with the
            // activities above it removed.
            intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", GeniusActivity.mLeagueId);
            startGeniusActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", GeniusActivity.mLeagueId);
            startGeniusActivity(intent);
        }
    }

    public static RoundListActivity getInstance() {
        return roundListActivity;
    }

    /**
     * Column layout shared by the loader, adapter and onLoadFinished. The int constants are
     * indexes into PROJECTION: index 0 is "_id", and ROUND_ID through ROUND_REAL_TIME_MODE are 1
     * to 6 in order. Reordering PROJECTION means updating these indexes.
     */
    public interface RoundQuery {
        String[] PROJECTION = {
                "_id",
                "round_id",
                "round_name",
                "pretty_date",
                "pin",
                "real_time_mode",
                "round_real_time_mode",
        };
        /**
         * Single-column projections with the round name and round id respectively.
         */
        String[] PROJECTION_R = {
                "round_name",
        };
        String[] PROJECTION_R2 = {
                "round_id",
        };

        int ROUND_ID = 1;
        int NAME = 2;
        int PRETTY_DATE = 3;
        int PIN = 4;
        int REAL_TIME_MODE = 5;
        int ROUND_REAL_TIME_MODE = 6;
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_round_list);

        // Record league details as Crashlytics custom keys.
        try {
            // Crashlytics keys are written only when the running package matches this one name.
            // Any exception from the Crashlytics calls is swallowed so onCreate goes on.
            if(getPackageName().equals("com.golfgenius.android.leaguegenius")) {
            FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId);
            FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName);
            }
        } catch(Exception e) {
        }

        getSupportActionBar().hide();

        // The three boolean forward flags default to false when the extra is absent. If several
        // are set, launchRound gives launch shows priority, then leaderboard, then teesheet.
        mForwardToLeaderboard =
                getIntent().getBooleanExtra(EXTRA_FORWARD_TO_LEADERBOARD, false);
        mForwardToTeesheet =
                getIntent().getBooleanExtra(EXTRA_FORWARD_TO_TEESHEET, false);
        mForwardToLaunchShows =
                getIntent().getBooleanExtra(EXTRA_FORWARD_TO_LAUNCH_SHOWS, false);

        clickSource = getIntent().getStringExtra("click_source");
        if(clickSource == null) clickSource = "";

        // Published before the adapter exists, so getInstance already returns this activity by the
        // time newView runs.
        roundListActivity = this;

        mEmpty = findViewById(android.R.id.empty);
        mEmpty.setText(TranslationsStringsProvider.INSTANCE.getString("rounds_empty", this));

        ListView listView = findViewById(android.R.id.list);
        listView.setOnItemClickListener(this);
        // Starts with no cursor. The loader started on the next lines supplies it through
        // onLoadFinished and changeCursor.
        mAdapter = new RoundAdapter(this, null);
        listView.setAdapter(mAdapter);
        // Loader id 0 is the only loader here. The args are null because onCreateLoader builds its
        // selection from the forward flags instead.
        getSupportLoaderManager().initLoader(0, null, this);

        // Mode sent with the rounds fetch, following the same flag order as onCreateLoader. For
        // example, the teesheet flag gives "teesheets". A show_arrow of "true" further down
        // overrides any of these with "settings".
        String round_mode;
        if (mForwardToTeesheet) {
            round_mode = "teesheets";
        } else if (mForwardToLeaderboard) {
            round_mode = "statistics";
        } else {
            round_mode = "scores";
        }

        proximaNovaFont = ResourcesCompat.getFont(this, R.font.proxima_nova_regular);
        title = findViewById(R.id.toolbar_title);
        title.setTypeface(proximaNovaFont);
        title.setText(TranslationsStringsProvider.INSTANCE.getString("rounds", this));
        menuImage = findViewById(R.id.menuImage);
        Typeface fontAwesomeFont = ResourcesCompat.getFont(this, R.font.fa_solid);
        menuImage.setTypeface(fontAwesomeFont);

        // Becomes true only when the back arrow is shown; it decides below whether the icon takes
        // the league color.
        Boolean enabled = false;
        try {
            Intent intent = getIntent();
            show_arrow = intent.getStringExtra("show_arrow");
            // When the extra is absent, show_arrow is null and this equals call throws. The catch
            // branch then draws the bars icon in black at 30 sp. Any other value, such as "false",
            // leaves the icon text unset here.
            if(show_arrow.equals("true")) {
                title.setText(TranslationsStringsProvider.INSTANCE.getString("select_round", this));
                round_mode = "settings";
            }
            if(show_arrow.equals("true")) {
                menuImage.setText(getString(R.string.back_arrow));
                enabled = true;
            }
        } catch (Exception e) {
            menuImage.setText(getResources().getString(R.string.bars));
            menuImage.setTextColor(Color.BLACK);
            menuImage.setTextSize(30); // Set the font size in sp
        }
        menuImage.setOnClickListener(view -> onMenuImageClick(this, view));

        mLeagueColors = getSharedPreferences(
                LEAGUE_COLORS_PREFS,
                Context.MODE_PRIVATE);

        red_code = mLeagueColors.getString("red_code", null);
        blue_code = mLeagueColors.getString("blue_code", null);
        green_code = mLeagueColors.getString("green_code", null);

        // All three stored codes must be present. Each is parsed as a decimal int and passed as
        // red, green, blue in that order. For example, red "255", green "0", blue "128" gives
        // opaque 0xFFFF0080. A non-numeric code would make parseInt throw.
        if(red_code != null && blue_code != null && green_code != null) {
            leagueColor = Color.rgb(Integer.parseInt(red_code), Integer.parseInt(green_code), Integer.parseInt(blue_code));
        } else {
            // Fallback color used when any of the three codes is missing.
            leagueColor = getResources().getColor(R.color.leaderboard_includes_handicap);
        }
        if (enabled) {
            menuImage.setTextColor(leagueColor);
        }

        // The forwarded round id extra is read but not used.
        getIntent().getStringExtra(EXTRA_FORWARD_TO_ROUND_ID);
        mForwardToRoundId = null;

        // For "enter_scores", both the single-round auto-forward in onLoadFinished and list clicks
        // go through the round-detail fetch in launchRound.
        if (clickSource.equals("enter_scores")) {
            mForwardToFoursomesActivity = true;
        }


        // The "mobile" extra is "off" for scorecards and "on" for enter_scores, and it is left out
        // for any other click source. The league id and round mode travel with the fetch action.
        Intent serviceIntent = new Intent(this, GeniusService.class);
        if(clickSource.equals("scorecards")) {
            serviceIntent.putExtra("mobile", "off");
        } else if(clickSource.equals("enter_scores")) {
            serviceIntent.putExtra("mobile", "on");
        }
        serviceIntent.setAction("com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_ROUNDS");
        serviceIntent.putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID", mLeagueId);
        serviceIntent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_MODE", round_mode);
        // Queued through GeniusActivity. Its progress and results come back through
        // onServiceResult, whose case 4 acts only after a round has been chosen.
        startGeniusTask(serviceIntent);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        // Rows are filtered on one provider flag column. Teesheet mode keeps released teesheets,
        // leaderboard mode keeps rounds with statistics, and every other mode, including settings
        // and launch shows, keeps rounds with real_time_mode=1. The rows are ordered by _id.
        String selection;

        if (mForwardToTeesheet) {
            selection = "teesheet_released=1";
        } else if (mForwardToLeaderboard) {
            selection = "statistics=1";
        } else {
            selection = "real_time_mode=1";
        }

        return new CursorLoader(this,
                GeniusModel.League.buildLeagueRoundsUri(mLeagueId),
                RoundQuery.PROJECTION,
                selection,
                null, "_id");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The mode is stored before launching because the scorecard branch of launchRound reads
        // mRealTimeMode instead of taking it as a parameter.
        mRealTimeMode = mAdapter.getItemRealTimeMode(position);
        launchRound(mAdapter.getRoundId(position), mAdapter.getItemName(position), false);
    }

    /**
     * Branch order sets precedence when several flags are set: launch shows, then leaderboard,
     * teesheet, foursomes, and finally the scorecard.
     */
    public void launchRound(String roundId, String roundName, boolean forwarded) {
        // Only the foursomes branch defers navigation: it saves the round id and name and starts a
        // FETCH_ROUND_DETAIL task, and onServiceResult chooses the screen once the data is stored.
        Intent intent;
        if (mForwardToLaunchShows) {
            intent = new Intent(RoundListActivity.this, LaunchShowsActivity.class);
            intent.putExtra("round_id", roundId);
            intent.putExtra("com.alrilio.android.leaguegenius.extra.title", roundName);
            startGeniusActivity(intent);
        } else if (mForwardToLeaderboard) {
            intent = new Intent(RoundListActivity.this, LeaderboardActivity.class);
            intent.putExtra("com.alrilio.android.leaguegenius.extra.round_id", roundId);
            startGeniusActivity(intent);
        } else if (mForwardToTeesheet) {
            intent = new Intent(RoundListActivity.this, WebActivity.class);
            intent.putExtra("com.alrilio.android.leaguegenius.extra.title", roundName);
            intent.putExtra("com.alrilio.android.leaguegenius.extra.allow_landscape", true);

            // URL_TEESHEET is formatted with the league id first and the round id second, matching
            // the order of its placeholders.
            Object[] args = {mLeagueId ,roundId};
            String formattedUrl = String.format(GeniusApi.URL_TEESHEET, args);
            intent.setData(Uri.parse(formattedUrl));
            startGeniusActivity(intent);
        } else if (mForwardToFoursomesActivity) {
            mRoundId = roundId;
            mRoundName = roundName;
            Intent serviceIntent = new Intent(this, GeniusService.class);
            serviceIntent.setAction("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL");
            serviceIntent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", roundId);
            serviceIntent.putExtra("fetch_source", "foursomes_activity");
            startGeniusTask(serviceIntent);
        } else {
            intent = new Intent(RoundListActivity.this, ScorecardActivity.class);

            intent.putExtra("com.alrilio.android.leaguegenius.extra.round_id", roundId);
            intent.putExtra("com.alrilio.android.leaguegenius.extra.auto_select_first_editable", true);
            intent.putExtra("real_time_mode", mRealTimeMode);

            intent.putExtra("show_back_btn", true);
            intent.putExtra("com.alrilio.android.leaguegenius.extra.round_name", roundName);
            startGeniusActivity(intent);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        // Auto-forward runs only after the first service task has finished, and only when the
        // filtered query returns exactly one row. In that case the adapter never receives this
        // cursor, because the method finishes the activity and returns before changeCursor.
        if (mFinishedFirstTask && cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {

            // This call starts the round-detail fetch. The clickSource chain below cannot launch
            // again for "enter_scores": it matches none of the three named sources, and the last
            // branch requires mForwardToFoursomesActivity to be false.
            if (mForwardToFoursomesActivity) {
                launchRound(
                        cursor.getString(RoundQuery.ROUND_ID),
                        cursor.getString(RoundQuery.NAME),
                        true);
            }

            // clickSource is never null after onCreate, so this only guards a direct call to
            // onLoadFinished before onCreate runs.
            if(clickSource != null) {
                if (clickSource.equals("scorecards")) {
                    String roundId = cursor.getString(RoundQuery.ROUND_ID);
                    String roundName = cursor.getString(RoundQuery.NAME);
                    Intent intent = new Intent(this, ScorecardActivity.class);
                    intent.putExtra("com.alrilio.android.leaguegenius.extra.round_id", roundId);
                    intent.putExtra("com.alrilio.android.leaguegenius.extra.round_name", roundName);
                    intent.putExtra("com.alrilio.android.leaguegenius.extra.auto_select_first_editable", true);
                    // Read from the cursor's round_real_time_mode column, unlike a list click,
                    // which uses the same column through the adapter.
                    mRealTimeMode = cursor.getString(RoundQuery.ROUND_REAL_TIME_MODE);
                    intent.putExtra("real_time_mode", mRealTimeMode);
                    startGeniusActivity(intent);
                } else if (clickSource.equals("teesheets")) {
                    String roundId = cursor.getString(RoundQuery.ROUND_ID);
                    String roundName = cursor.getString(RoundQuery.NAME);
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("com.alrilio.android.leaguegenius.extra.title", roundName);

                    Object[] args = {mLeagueId, roundId};
                    String formattedUrl = String.format(GeniusApi.URL_TEESHEET, args);
                    intent.setData(Uri.parse(formattedUrl));
                    startGeniusActivity(intent);
                } else if (clickSource.equals("launch_shows")) {
                    String roundId = cursor.getString(RoundQuery.ROUND_ID);
                    String roundName = cursor.getString(RoundQuery.NAME);
                    Intent intent = new Intent(this, LaunchShowsActivity.class);
                    intent.putExtra("round_id", roundId);
                    intent.putExtra("com.alrilio.android.leaguegenius.extra.title", roundName);
                    startGeniusActivity(intent);
                } else if (!mForwardToFoursomesActivity) {
                    mRealTimeMode = cursor.getString(RoundQuery.ROUND_REAL_TIME_MODE);
                    launchRound(
                            cursor.getString(RoundQuery.ROUND_ID),
                            cursor.getString(RoundQuery.NAME),
                            true);
                }
            }

            // Runs after any of the branches above, even when none of them started a screen.
            finish();
            return;
        }
        // changeCursor closes the previous cursor, as CursorAdapter does, and swaps in the new
        // one.
        mAdapter.changeCursor(cursor);

        // moveToFirst returning false means the cursor is empty. Before the first task finishes,
        // an empty result keeps the empty view hidden, because rounds may still be on their way.
        if (mFinishedFirstTask && (cursor == null || !cursor.moveToFirst())) {
            mEmpty.setVisibility(View.VISIBLE);
            // With nothing to enter scores for, the dashboard is opened with an "empty_rounds"
            // marker plus the league id, name and manage flag. This activity stays open.
            if (mForwardToFoursomesActivity) {
                Intent intent = new Intent(this,DashboardActivity.class);
                intent.putExtra("empty_rounds","true");
                intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId);
                intent.putExtra("com.alrilio.android.leaguegenius.extra.league_name", mLeagueName);
                intent.putExtra("com.alrilio.android.leaguegenius.extra.can_manage", mCanManage);
                startActivity(intent);
            }

        } else {
            mEmpty.setVisibility(View.GONE);
        }


    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
        // Drops the cursor when the loader resets so the adapter holds no reference to it.
        mAdapter.changeCursor(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                finish();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static nested adapter over the rounds cursor. It reads the outer class's static clickSource
     * and leagueColor, and uses getInstance for fonts and UI-thread posts.
     */
    public static class RoundAdapter extends CursorAdapter {
        private LayoutInflater mInflater;

        public RoundAdapter(Context context, Cursor cursor) {
            // The false flag turns off CursorAdapter's automatic requery. The loader supplies
            // fresh cursors instead.
            super(context, cursor, false);
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public long getItemId(int position) {
            // Returns the list position instead of the row's _id. The id passed to onItemClick is
            // therefore the position, and the row getters below look rows up by position.
            return position;
        }

        /**
         * These three getters move the shared cursor to the given position before reading, and
         * each returns null when no cursor is set yet. Because the cursor is shared, its position
         * changes as a side effect.
         */
        public String getRoundId(int position) {
            final Cursor cursor = getCursor();
            String roundId = null;
            if (cursor != null) {
                cursor.moveToPosition(position);
                roundId = cursor.getString(RoundQuery.ROUND_ID);
            }
            return roundId;
        }

        public String getItemName(int position) {
            final Cursor cursor = getCursor();
            String roundName = null;
            if (cursor != null) {
                cursor.moveToPosition(position);
                roundName = cursor.getString(RoundQuery.NAME);
            }
            return roundName;
        }

        public String getItemRealTimeMode(int position) {
            final Cursor cursor = getCursor();
            String mode = null;
            if (cursor != null) {
                cursor.moveToPosition(position);
                mode = cursor.getString(RoundQuery.ROUND_REAL_TIME_MODE);
            }
            return mode;
        }

        public static class ViewHolder {
            TextView pin;
            TextView title;
            TextView date;
            RelativeLayout relativeLayout;
            TextView calendar;
        }

        /**
         * Must be called on the UI thread. setWhiteBackgroundOnUiThread posts the same change
         * through the activity for use from other threads.
         */
        public static void setWhiteBackground(ViewHolder holder) {
            holder.relativeLayout.setBackgroundColor(android.graphics.Color.WHITE);
        }

        public static void setWhiteBackgroundOnUiThread(ViewHolder holder) {
            // Depends on getInstance returning a live activity; it is set in onCreate.
            RoundListActivity.getInstance().runOnUiThread(() -> {
                holder.relativeLayout.setBackgroundColor(android.graphics.Color.WHITE);
            });
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            final ViewHolder holder = (ViewHolder) view.getTag();

            holder.title.setText(cursor.getString(RoundQuery.NAME));
            holder.date.setText(cursor.getString(RoundQuery.PRETTY_DATE));

            // The PIN is shown only when it is non-empty and the list was opened from
            // "launch_shows". For example, "ab12" is shown as "GGID: AB12". A null PIN column
            // would make the equals call throw.
            if (!(cursor.getString(RoundQuery.PIN).equals("")) && clickSource.equals("launch_shows")) {
                holder.pin.setVisibility(View.VISIBLE);
                holder.pin.setText("GGID: " + cursor.getString(RoundQuery.PIN).toUpperCase());
            } else {
                holder.pin.setVisibility(View.GONE);
            }

            // Loads the font on every bind and applies it to the title and date.
            final Typeface proximaNovaFont = ResourcesCompat.getFont(context, R.font.proxima_nova_regular);
            holder.title.setTypeface(proximaNovaFont);
            holder.date.setTypeface(proximaNovaFont);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // Inflated with no parent, so layout params come from the list when the row is added.
            View view = mInflater.inflate(R.layout.row_event, null, false);
            ViewHolder holder = new ViewHolder();
            holder.title = view.findViewById(R.id.row_event_name);
            holder.calendar = view.findViewById(R.id.calendar);
            holder.date = view.findViewById(R.id.hole);
            holder.relativeLayout = view.findViewById(R.id.rowScoreEntryForm);
            holder.pin = view.findViewById(R.id.row_event_pin);
            view.setTag(holder);

            // Views are looked up once here and cached in the tag, so bindView only casts the tag
            // back and sets text.
            ViewHolder finalHolder = holder;
            // Highlights the row on touch and restores the white background after a short delay
            holder.relativeLayout.setOnTouchListener((view1, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    finalHolder.relativeLayout.setBackgroundColor(Color.rgb(213, 213, 213));

                    Thread thread = new Thread(new SetWhiteBackgroundRunnable(finalHolder));
                    finalHolder.relativeLayout.postDelayed(thread, 200);
                }
                return false;
            });

            // The activity instance is used as the Context for the icon font, while the calendar
            // glyph text is read from the row's own context.
            Typeface calendarFont = ResourcesCompat.getFont(RoundListActivity.getInstance(), R.font.fa_solid);
            holder.calendar.setTypeface(calendarFont);
            holder.calendar.setText(context.getText(R.string.calendar));
            holder.calendar.setTextSize(20);
            // Reads the static color set in onCreate, so rows take the color current when they are
            // created; recycled rows keep theirs.
            holder.calendar.setTextColor(leagueColor);

            return view;
        }
    }

    // Runnable that restores the row background on the UI thread
    static class SetWhiteBackgroundRunnable implements Runnable {
        RoundAdapter.ViewHolder holder;
        SetWhiteBackgroundRunnable(RoundAdapter.ViewHolder holder) {
            this.holder = holder;
        }

        public void run() {
            RoundAdapter.setWhiteBackgroundOnUiThread(holder);
        }
    }

    /**
     * Created on result code 3 and dismissed on result code 4, both only when a round has been
     * chosen.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void onServiceResult(ServiceTask serviceTask, int resultCode, Bundle data) {
        // The base class handles the result first, and then this screen reacts to codes 3, 4 and
        // 5.
        super.onServiceResult(serviceTask, resultCode, data);
        switch (resultCode) {
            case 3:
                if(!(mRoundId == null || mRoundId.isEmpty())) {
                    mProgressDialog = ProgressDialog.show(this, null,
                            TranslationsStringsProvider.INSTANCE.getString("loading", this), true, false);
                }
                break;
            case 4:
                if(!(mRoundId == null || mRoundId.isEmpty())) {
                    try {
                        // When code 3 did not create a dialog, the field may be null or already
                        // dismissed. The exception is swallowed so the foursome handling below
                        // still runs.
                        mProgressDialog.dismiss();
                    } catch(Exception e) {

                    }

                    // Reads every stored foursome row. By the reads below, column 0 is the id, 1
                    // the practice-round flag, 2 the tee id, 3 the last mobile hole and 4 the
                    // shotgun hole.
                    Cursor foursome = this.getContentResolver().query(GeniusModel.Foursome.CONTENT_URI, FoursomesActivity.ScoreQuery.PROJECTION_F, null, null, null);

                    if (foursome != null) {
                        // Exactly one foursome skips the foursome list. Zero shows a toast, and
                        // more than one opens FoursomesActivity for a choice.
                        if (foursome.moveToFirst() && foursome.getCount() == 1) {
                            String foursomeId = foursome.getString(0);
                            int lastHoleMobile = foursome.getInt(3);
                            int shotgunHole = foursome.getInt(4);
                            String teeId = foursome.getString(2);
                            String practiceRound = foursome.getString(1);
                            String holeLabels;

                            // The practice-round flag is compared as the string "1". Any other
                            // value, including "0", takes the FoursomesActivity branch below.
                            if (practiceRound.equals("1")) {
                                Cursor player = this.getContentResolver().query(GeniusModel.Player.CONTENT_URI, FoursomesActivity.ScoreQuery.PROJECTION_P, null, null, null);
                                if(player != null) {
                                    if (player.moveToFirst()) {
                                        String playerNames = player.getString(0);
                                        // Column 0 of the first player row holds comma-separated
                                        // names. More than 21 pieces, for example 22 names, leads
                                        // to SelectScorecardActivity with the tee's hole labels.
                                        // Up to 21 opens EnterScoresPagerActivity directly at
                                        // scorecard 0, starting from the shotgun hole.
                                        String[] splitPlayerNames = playerNames.split(",");

                                        if (splitPlayerNames.length > 21) {
                                            // The tee id is concatenated into the selection. If no
                                            // tee row matches, no screen is started.
                                            Cursor tee = this.getContentResolver().query(GeniusModel.Tee.CONTENT_URI, FoursomesActivity.ScoreQuery.PROJECTION_T, "tee_id=" + teeId, null, null);
                                            if(tee != null) {
                                                if (tee.moveToFirst()) {
                                                    holeLabels = tee.getString(0);
                                                    Intent intent = new Intent(this, SelectScorecardActivity.class);
                                                    intent.putExtra("com.alrilio.android.leaguegenius.extra.round_id", mRoundId);
                                                    intent.putExtra("com.alrilio.android.leaguegenius.extra.foursome_id", foursomeId);
                                                    intent.putExtra("com.alrilio.android.leaguegenius.extra.last_hole_mobile", lastHoleMobile);
                                                    intent.putExtra("com.alrilio.android.leaguegenius.extra.shotgun_hole", shotgunHole);
                                                    intent.putExtra("com.alrilio.android.leaguegenius.extra.hole_labels", holeLabels);
                                                    // CLEAR_TASK together with NEW_TASK empties the
                                                    // current task before the scoring screen starts, so
                                                    // back does not return to this list. The other
                                                    // branch does the same.
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startGeniusActivity(intent);
                                                }
                                            }
                                        } else {
                                            Intent intent = new Intent(this, EnterScoresPagerActivity.class);
                                            intent.putExtra("round_id", mRoundId);
                                            intent.putExtra("foursome_id", foursomeId);
                                            intent.putExtra("scorecard_number", 0);
                                            intent.putExtra("is_foursome_ggid", true);
                                            intent.putExtra("last_hole", shotgunHole);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startGeniusActivity(intent);
                                        }
                                    }
                                }
                            } else {
                                // Sets the static flag on GgidActivity before FoursomesActivity
                                // starts. The multi-foursome branch below does the same.
                                GgidActivity.foursomesAreFetched = true;
                                Intent intent = new Intent(this, FoursomesActivity.class);
                                intent.putExtra("com.alrilio.android.leaguegenius.extra.round_id", mRoundId);
                                intent.putExtra("show_back_btn", true);
                                intent.putExtra("com.alrilio.android.leaguegenius.extra.title", mRoundName);
                                startGeniusActivity(intent);
                            }

                        } else if(foursome.getCount() == 0) {
                            Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("no_foursomes", this), Toast.LENGTH_SHORT).show();
                        } else {
                            GgidActivity.foursomesAreFetched = true;
                            Intent intent = new Intent(this, FoursomesActivity.class);
                            intent.putExtra("com.alrilio.android.leaguegenius.extra.round_id", mRoundId);
                            intent.putExtra("show_back_btn", true);
                            intent.putExtra("com.alrilio.android.leaguegenius.extra.title", mRoundName);
                            startGeniusActivity(intent);
                        }
                    }
                }
                break;
            case 5:
                // Failures are only logged. The loading dialog from code 3 is not dismissed on
                // this path.
                Log.v("RoundListActivity", "request: STATUS_FAILURE");
                break;
        }
    }
}
