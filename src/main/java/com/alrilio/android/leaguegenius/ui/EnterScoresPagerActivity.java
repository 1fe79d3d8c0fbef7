/*
 * Runs a two-page swipe screen for entering a foursome's scores. A CursorLoader loads the
 * scorecard rows for the round and foursome ids taken from the intent, and the first load builds
 * the pager, tabs, a wrap-around page callback and an accelerometer listener. The page callback
 * and the sensor listener share blockSensor: it keeps the screen in portrait while the user swipes
 * away from the results page, until the device is tilted. Leaving by back arrow, menu or the back
 * key asks for confirmation when EnterScoresFragment reports edited scores. Service results either
 * advance the score fragment or pass update dispositions to it, then dismiss the shared progress
 * dialog.
 */
package com.alrilio.android.leaguegenius.ui;

import androidx.core.content.res.ResourcesCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.mixpanel.LeaderboardViewedParams;
import com.alrilio.android.leaguegenius.mixpanel.MixpanelHelper;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.json.JSONObject;

public class EnterScoresPagerActivity extends GeniusActivity implements LoaderManager.LoaderCallbacks<Cursor> {



    /**
     * These static fields are copied from the instance in onCreate. Every instance shares one
     * value, and the latest onCreate overwrites it.
     */
    public static String packageName;
    protected static String leagueId;
    protected static String leagueName;
    protected static boolean canManage;
    protected static boolean isTablet;
    protected static boolean extraLeagueGgidLogin;
    /**
     * swipeHintPrefs and swipeHintWritePrefs both open the same "swipe_hint_prefs" file, one to
     * read and one to write.
     */
    private SharedPreferences swipeHintPrefs, mLeagueColors;
    private SharedPreferences.Editor swipeHintWritePrefs;
    private int leagueColor;
    private TextView backArrow, menuImage;
    private EnterScoresFragment enterScoresFragment;

    /**
     * Page 0 is score entry and page 1 is results. handleSetNextItem's wrap and configureTab's tab
     * texts both rely on this two-page layout.
     */
    private static final int NUM_PAGES = 2;
    private ScreenSlidePagerAdapter mPagerAdapter;
    public static ConstraintLayout header;
    public static String mFoursomeId;
    public static String mRoundId;
    /**
     * Holds the cursor from the first load only, because onLoadFinished ignores later deliveries.
     */
    public static Cursor cursorData;
    public  ViewPager2 mPager;
    private TabLayout tabLayout;
    /**
     * Ensures the pager, sensor and click listeners are set up once, on the first onLoadFinished.
     */
    private boolean loaderCreated = false;


    /**
     * Pending callback that onActivityResult answers for request code 1.
     */
    public static ValueCallback<Uri> mUploadMessage;


    /**
     * Created by onPageSelected when the results page is not ready yet. onServiceResult dismisses
     * it on result code 4.
     */
    public static ProgressDialog mProgressDialog;
    /**
     * Makes the "flip your device" toast appear once per activity instance, because this flag is
     * not saved across recreation.
     */
    private boolean dialogSent = false;

    /**
     * Set when the user swipes away from the results page and the screen is locked to portrait.
     * The sensor listener clears it on the next tilt, and selecting page 0 also clears it.
     */
    private boolean blockSensor = false;
    /**
     * Page to reopen, restored from saved state in onCreate and applied when the pager is built.
     */
    private int currentPage = 0;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_scores_pager_layout);

        // The masked size is 1 (small), 2 (normal), 3 (large) or 4 (xlarge). Sizes below 3,
        // including 0 (undefined), lock to portrait; large and xlarge screens set isTablet
        // instead.
        int screenLayout = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if(screenLayout < 3) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            isTablet = true;

        }



        // Crash-report keys are set only under the one package name checked. Any failure is
        // swallowed so it cannot stop the screen from opening.
        try {
            if(getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                FirebaseCrashlytics.getInstance().setCustomKey("league_id", this.mLeagueId);
                FirebaseCrashlytics.getInstance().setCustomKey("league_name", this.mLeagueName);

                FirebaseCrashlytics.getInstance().setCustomKey("round_id", Long.toString(getIntent().getLongExtra("round_id", 0)));
            }

        } catch(Exception e) {

        }

        getSupportActionBar().hide();

        packageName = getPackageName();

        // The framework action bar may be absent; the catch absorbs that failure.
        try {
            getActionBar().hide();
        } catch(Exception e) {

        }


        setStatusBar(R.color.golf_grey, true);


        // Reset so the first load after this creation builds the pager.
        loaderCreated = false;

        swipeHintWritePrefs = getSharedPreferences("swipe_hint_prefs", Context.MODE_PRIVATE).edit();
        swipeHintPrefs = getSharedPreferences("swipe_hint_prefs", Context.MODE_PRIVATE);

        leagueId = this.mLeagueId;
        leagueName = this.mLeagueName;

        canManage = this.mCanManage;
        extraLeagueGgidLogin = this.mExtraLeagueGgidLogin;
        // Both ids are read as strings and feed the loader URI in onCreateLoader and the service
        // request in callFoursomes.
        mFoursomeId = getIntent().getStringExtra("foursome_id");
        mRoundId = getIntent().getStringExtra("round_id");

        backArrow = findViewById(R.id.backArrow);
        menuImage = findViewById(R.id.menuSlashes);
        tabLayout = findViewById(R.id.tab_layout);
        header = findViewById(R.id.round_summary_layout);
        // With the icon font applied, the icon strings draw as glyphs instead of text.
        android.graphics.Typeface geniusFont = ResourcesCompat.getFont(this, R.raw.genius_font);
        backArrow.setTypeface(geniusFont);
        backArrow.setText(getResources().getText(R.string.back_arrow_icon));
        menuImage.setTypeface(geniusFont);
        menuImage.setText(getResources().getString(R.string.menu_slashes_icon));
        menuImage.setTextSize(30);
        menuImage.setTextColor(Color.BLACK);



        // When the intent's is_foursome_ggid extra is true, the menu icon replaces the back arrow.
        // A missing extra defaults to false and shows the back arrow.
        if(getIntent().getBooleanExtra("is_foursome_ggid", false)) {

            backArrow.setVisibility(View.GONE);
            menuImage.setVisibility(View.VISIBLE);
        } else {
            menuImage.setVisibility(View.GONE);
            backArrow.setVisibility(View.VISIBLE);
        }

        // Must run after backArrow and tabLayout are looked up, because it colours both of them.
        setLeagueColor();

        // shouldOpenSwipeHint() returns true if the swipe hint has not been opened
        // or if it has been 30 days since the user has viewed the swipe hint.
        if(shouldOpenSwipeHint()) {
            openSwipeHint();
        }

        // Only starts the loader; the pager is built later, in onLoadFinished.
        loadData();

        // On a fresh launch savedInstanceState is null, so the call throws. The catch logs it and
        // currentPage stays 0.
        try {
            currentPage = savedInstanceState.getInt("currentPage", 0);
        } catch(Exception e) {
            Log.v("enter_scores_pager", e.getMessage());
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }
    private void loadData() {
        // Loader id 0; LoaderManager reuses an existing loader with this id instead of starting a
        // new query.
        getSupportLoaderManager().initLoader(0, null, this);


    }


    public void callFoursomes() {
        Intent intent = new Intent(this, GeniusService.class);
        intent.setAction("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", mRoundId);
        // onServiceResult compares the result's fetch_source with this same string to tell this
        // request apart from a score update.
        intent.putExtra("fetch_source", "foursomes_activity");
        startGeniusTask(intent);
    }

    @Override
    public void onServiceResult(ServiceTask task, int resultCode,
                                Bundle result) {
        super.onServiceResult(task, resultCode, result);
        switch(resultCode) {
            case 4:

                boolean isFromFoursomes;

                try {
                    // A missing fetch_source makes getString return null, so equals throws. That
                    // result is treated as a score update.
                    isFromFoursomes = result.getString("fetch_source").equals("foursomes_activity");
                } catch(Exception e) {
                    isFromFoursomes = false;
                }

                if(isFromFoursomes){

                    // Moves on only when page 0's fragment exists and has no confirmation dialog
                    // open.
                    if(enterScoresFragment != null) {
                        if(enterScoresFragment.confirmationDialog == null) {
                            enterScoresFragment.goToNext();
                        }
                    }

                } else {

                    // Results not from foursomes carry dispositions JSON, which is passed to the
                    // score fragment. A parse error or any failure in the handler is swallowed.
                    String dispositions = result.getString("dispositions");
                    if (dispositions != null) {
                        try {
                            JSONObject dispositionsJson = new JSONObject(dispositions);
                            enterScoresFragment.handleUpdateScoresResponse(dispositionsJson);
                        } catch (Exception e) {

                        }
                    }
                }

                try {
                    // Runs for both branches. If no dialog was ever created, the null reference
                    // throws and the catch ignores it.
                    mProgressDialog.dismiss();
                } catch(Exception e) {
                    //mProgressDialog does not exist
                }



                break;
            // Result code 5 only logs, so an open progress dialog stays on screen.
            case 5:

                Log.v("EnterScoresPagerAct", "request failed!");

                break;
        }
    }
    @Override
    public String getServiceClientTag() {
        return "enter_scores_pager";
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        Uri uri = GeniusModel.Round.buildRoundEditScorecardUri(mRoundId, mFoursomeId);
        // Rows come back ordered by the position column.
        return new CursorLoader(this, uri, EnterScoresActivity.EditScoreQuery.PROJECTION, null, null, "position");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, final Cursor data) {
        // Later deliveries, such as after the data changes, leave the pager and cursorData
        // untouched.
        if(!loaderCreated) {

            cursorData = data;
            mPager = findViewById(R.id.pager);
            // ViewPager2's first child is its internal RecyclerView. Turning off its over-scroll
            // removes the edge glow at both ends.
            View view = mPager.getChildAt(0);
            if(view instanceof RecyclerView) {
                view.setOverScrollMode(View.OVER_SCROLL_NEVER);;
            }
            mPagerAdapter = new ScreenSlidePagerAdapter(this);
            mPager.setAdapter(mPagerAdapter);

            mPager.registerOnPageChangeCallback(new CircularViewPagerHandler(mPager));
            new TabLayoutMediator(tabLayout, mPager, (tab, position) -> configureTab(tab, position)).attach();


            // Restores the page saved in onSaveInstanceState, or page 0.
            mPager.setCurrentItem(currentPage);
            loaderCreated = true;

            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sensorListener = new SensorEventListener() {
                // Remembers the last tilt state (1 tilted, 0 upright, -1 unknown), so the portrait
                // lock is lifted only when the device enters the tilted state.
                int orientation = -1;

                @Override
                public void onAccuracyChanged(  Sensor sensor, int accuracy) {

                }

                @Override
                public void onSensorChanged(SensorEvent event) {
                    // values[1] is acceleration along the device's y axis. Held upright, it reads
                    // about 9.8, which is outside ±6.5, so orientation becomes 0. Turned sideways
                    // or laid flat, it reads near 0, so orientation becomes 1 and any blockSensor
                    // lock is released.
                    double tiltThreshold = 6.5;
                    if (event.values[1] < tiltThreshold && event.values[1] > -tiltThreshold) {
                        if (orientation != 1) {
                            if (blockSensor) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                blockSensor = false;
                            }

                        }
                        orientation = 1;
                    } else {
                        orientation = 0;
                    }
                }
            };
            // Registered only here, after the first load. onDestroy unregisters it.
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);


            // Click and touch handlers are attached only after data loads, so these views do
            // nothing before then.
            backArrow.setOnClickListener(view1 -> handleBackClick(view1));

            backArrow.setOnTouchListener(new TouchListenerRouter(1, this));

            menuImage.setOnClickListener(new MultiViewClickRouter(2, this));
        }



    }

    private void handleBackClick(View view) {
        // Unchanged scores close the screen at once; edited scores ask first.
        if(EnterScoresFragment.areOriginalScores()) {
            finish();
        } else {
            showUnsavedScoresDialog("back");
        }

    }

    private boolean handleBackArrowTouch(View view, MotionEvent motionEvent) {
        // Shades the arrow grey, rgb(213, 213, 213), on ACTION_DOWN. Every other action, including
        // move, up and cancel, turns it white again.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            backArrow.setBackgroundColor(Color.rgb(213, 213, 213));
        } else {
            backArrow.setBackgroundColor(Color.WHITE) ;
        }

        // returns false so the click listener still handles going back
        return false;
    }

    private void handleMenuClick(View view) {
        if(EnterScoresFragment.areOriginalScores()) {

            // Unlike the confirmed path in handleUnsavedDialogChoice, this intent sets no
            // FLAG_ACTIVITY_CLEAR_TOP.
            Intent sendBack = new Intent(getApplicationContext(), DashboardActivity.class);
            sendBack.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId);
            startGeniusActivity(sendBack);
        } else {
            showUnsavedScoresDialog("menu");
        }
    }

    /**
     * Records the selected page and the last scroll state so that a drag ending without a page
     * change wraps to the other end.
     */
    public class CircularViewPagerHandler extends ViewPager2.OnPageChangeCallback {
        private final ViewPager2 mViewPager;
        private int mCurrentPosition;
        private int mScrollState;

        public CircularViewPagerHandler(final ViewPager2 viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // handleScrollState runs before mScrollState is updated, so it compares the new state
            // with the previous one.
            handleScrollState(state);
            mScrollState = state;
        }

        private void handleScrollState(final int state) {

            // Going from DRAGGING straight to IDLE, with no SETTLING in between, means the drag
            // did not change page, for example when the user pulls past an end.
            if (state == ViewPager2.SCROLL_STATE_IDLE && mScrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                setNextItemIfNeeded();

            }
        }



        private void setNextItemIfNeeded() {
            if (!isScrollStateSettling()) {
                handleSetNextItem();
            }
        }

        private boolean isScrollStateSettling() {
            return mScrollState == ViewPager2.SCROLL_STATE_SETTLING;
        }

        // Wraps from the first page to the last and from the last back to the first.
        private void handleSetNextItem() {
            // With two pages lastPosition is 1: a stalled drag on page 0 jumps to page 1, and one
            // on page 1 jumps to page 0.
            final int lastPosition = mViewPager.getAdapter().getItemCount() - 1;
            if (mCurrentPosition == 0) {
                mViewPager.setCurrentItem(lastPosition, true);
            } else if (mCurrentPosition == lastPosition) {
                mViewPager.setCurrentItem(0, true);
            }
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            // On the results page, offset 0 means the page has settled, and a nonzero offset means
            // it is moving.
            if(mPager.getCurrentItem() == 1) {

                if (positionOffset == 0) {
                    Runnable updateScreenOrientationAfterSwipe = () -> {

                        if (!blockSensor) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                        }
                        // onPageSelected also sets this. The delayed write lets the else branch
                        // below treat page 1 as current once it has settled.
                        mCurrentPosition = 1;
                    };
                    mPager.postDelayed(updateScreenOrientationAfterSwipe, 500);

                } else {
                    // Leaving the settled results page locks portrait and sets blockSensor. The
                    // sensor listener lifts the lock on the next tilt.
                    if (mCurrentPosition == 1) {
                        blockSensor = true;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }

                }
            }


            // Once settled on the first page, lock to portrait and refocus score entry after 500 milliseconds.
            if(positionOffset == 0 && mPager.getCurrentItem() == 0) {

                Runnable runnable = new ActionRunnable(0, this);
                mPager.postDelayed(runnable, 500);

            }

        }

        /**
         * Static entry point to the private resetToPortrait for callers that hold only the
         * handler.
         */
        public static void resetToPortrait(CircularViewPagerHandler handler) {
            handler.resetToPortrait();
        }

        private void resetToPortrait() {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mCurrentPosition = 0;
            // EnterScoresFragment.refocus is a static view; performClick runs its click listener.
            EnterScoresFragment.refocus.performClick();
        }

        @Override
        public void onPageSelected(final int position) {
            mCurrentPosition = position;
            // Page 0 lets the user swipe again and clears any tilt lock.
            if(position == 0) {
                blockSensor = false;
                mPager.setUserInputEnabled(true);




            } else {
                // The round id is formatted into the leaderboard URL, and a leaderboard-viewed
                // event is tracked each time page 1 is selected.
                String mixpanelEvent = String.format(GeniusApi.URL_ROUND_LEADERBOARD, mRoundId);
                trackMixpanelEvent(mixpanelEvent);
                // Swiping is off on the results page. The user returns by tab or by the back key,
                // which steps back one page.
                mPager.setUserInputEnabled(false);

                if(!WebViewFragment.isWebViewReady) {
                    // Each selection while the web view is not ready replaces the shared dialog
                    // reference with a new dialog.
                    mProgressDialog = new ProgressDialog(EnterScoresPagerActivity.this);
                    mProgressDialog.setMessage(TranslationsStringsProvider.INSTANCE.getString("loading",EnterScoresPagerActivity.this));
                    mProgressDialog.show();
                }

                if(!dialogSent) {
                    Toast.makeText(getBaseContext(), TranslationsStringsProvider.INSTANCE.getString("flip_your_device",EnterScoresPagerActivity.this), Toast.LENGTH_LONG).show();
                    dialogSent = true;
                }




            }

        }

    }

    private void trackMixpanelEvent(String roundLeaderBoardUrl) {
        MixpanelHelper.INSTANCE.trackLeaderboardViewed(new LeaderboardViewedParams(roundLeaderBoardUrl));
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }





    @Override
    public void onBackPressed(){

        // Before the first load mPager is null, so back closes the screen without the
        // unsaved-scores check.
        if(mPager!=null) {
            if( mPager.getCurrentItem() == 0) {
                // On page 0 the first back press only hides a visible custom keyboard.
                if(EnterScoresFragment.keyboardLayout.getVisibility() == View.VISIBLE) {
                    EnterScoresFragment.keyboardLayout.setVisibility(View.GONE);
                } else {
                    if(EnterScoresFragment.areOriginalScores()) {
                        finish();
                    } else {
                        showUnsavedScoresDialog("back");
                    }

                }

            } else {
                // Otherwise, select the previous step.
                mPager.setCurrentItem(mPager.getCurrentItem() -1, true);
            }
        } else {
            finish();
        }


    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if(requestCode == 1) {
            if(null == mUploadMessage) return;
            // Passes null when the result is cancelled or carries no intent. The callback is then
            // cleared so it is answered only once.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }

    }

    /** Asks the user to confirm leaving the screen while scores are unsaved. */
    private void showUnsavedScoresDialog(String tag) {
        // A tag other than "back" or "menu" leaves the message empty.
        String message = "";

        switch(tag) {
            case "back":
                message = TranslationsStringsProvider.INSTANCE.getString("unsaved_scores_alert",this);
                break;
            case "menu":
                message = TranslationsStringsProvider.INSTANCE.getString("enter_scores_leaving_alert",this);
                break;
        }

        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("continue_text",this), (dialog, which) -> handleUnsavedDialogChoice(this, tag, dialog, which))
                .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel",this), (dialog, which) -> ignoreDialogClick(dialog,which)).show();
    }


    /**
     * Negative-button handler that does nothing; the AlertDialog closes itself after the click.
     */
    static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The page is saved only once the pager exists. If the key is missing, onCreate reads it
        // as 0.
        if (mPager != null) {
            outState.putInt("currentPage", mPager.getCurrentItem());
        }
    }

    @Override
    public void onDestroy() {
        // The listener exists only after the first load, hence the null checks.
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        super.onDestroy();
    }

    private boolean shouldOpenSwipeHint() {
        String swipeHintDateAsString = swipeHintPrefs.getString("swipe_hint_date", "");
        ZonedDateTime now = ZonedDateTime.now();

        // The stored value is a date 30 days after the hint was last shown. If it is empty, or
        // earlier than now, cacheFutureDate stores a new date and returns true; otherwise the
        // result is false. Example: a hint shown on day 0 stores day 30, so on day 31 it opens
        // again and stores day 61.
        return !swipeHintDateAsString.isEmpty() ? ZonedDateTime.parse(swipeHintDateAsString).isBefore(now) ? cacheFutureDate() : false : cacheFutureDate();
    }

    private void openSwipeHint() {
        Intent intent = new Intent(this, SwipeHintPopUp.class);
        startActivity(intent);
    }

    private boolean cacheFutureDate() {
        // A clock fixed 30 days ahead makes now(clock) return that instant in the system zone. Its
        // toString form is the ISO text that ZonedDateTime.parse reads back in
        // shouldOpenSwipeHint.
        final Clock clock = Clock.fixed(Instant.now().plus(Duration.ofDays(30)), ZoneId.systemDefault());
        final ZonedDateTime after30Days = (ZonedDateTime.now(clock));
        swipeHintWritePrefs.putString("swipe_hint_date", after30Days.toString()).apply();

        // Always returns true, so that shouldOpenSwipeHint can use it as the "show" result.
        return true;
    }

    public void setLeagueColor() {
        mLeagueColors = getSharedPreferences("league_colors", Context.MODE_PRIVATE);
        try {
            red_code = mLeagueColors.getString("red_code", null);
            blue_code = mLeagueColors.getString("blue_code", null);
            green_code = mLeagueColors.getString("green_code", null);
            // Red, green and blue codes are parsed as decimal strings, for example "0", "102",
            // "204" gives rgb(0, 102, 204). A missing code is null, so parseInt throws and the
            // fallback colour is used.
            leagueColor = Color.rgb(Integer.parseInt(red_code), Integer.parseInt(green_code), Integer.parseInt(blue_code));
        }catch(Exception e) {
            // The fallback colour is blue for the one package name checked and red for every
            // other.
            if(getPackageName().equals("com.golfgenius.android.usgatm")) {
                leagueColor = getColor(R.color.lg_blue);
            } else {
                leagueColor = getColor(R.color.lg_red);
            }
        }
        backArrow.setTextColor(leagueColor);
        tabLayout.setSelectedTabIndicatorColor(leagueColor);
    }

    public class ScreenSlidePagerAdapter extends FragmentStateAdapter {
        public ScreenSlidePagerAdapter(FragmentActivity fm) {
            super(fm);
        }


        @Override
        public Fragment createFragment(final int position) {
            // Page 0's fragment is kept in enterScoresFragment, which onServiceResult calls. Every
            // other position gets a new WebViewFragment.
            switch (position) {
                case 0:
                    enterScoresFragment = new EnterScoresFragment();
                    return enterScoresFragment;
                default:
                    return new WebViewFragment();
            }

        }

        @Override
        public int getItemCount() {
            return NUM_PAGES;
        }
    }

    private void configureTab(TabLayout.Tab tab, int position){
        // Tab 0 shows the edit-score title; any other position shows "results".
        if (position == 0) tab.setText(TranslationsStringsProvider.INSTANCE.getString("edit_score_title",this));
        else tab.setText(TranslationsStringsProvider.INSTANCE.getString("results",this));
    }

    /** Continue in the unsaved-scores dialog: leave, or go to the dashboard. */
    public static void handleUnsavedDialogChoice(EnterScoresPagerActivity activity, String tag, DialogInterface dialog, int which) {
        // "back" closes the screen. "menu" opens the dashboard for the league, and
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing dashboard in the task.
        switch(tag) {
            case "back" :
                activity.finish();
                break;
            case "menu" :
                Intent intent = new Intent(activity.getApplicationContext(), DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId);
                activity.startGeniusActivity(intent);
                break;
        }
    }

    /**
     * Static entry points that forward to the private instance handlers, for callers holding only
     * the activity reference.
     */
    public static void handleBackClick(EnterScoresPagerActivity activity, View view) {
        activity.handleBackClick(view);
    }

    public static boolean handleBackArrowTouch(EnterScoresPagerActivity activity, View view, MotionEvent motionEvent) {
        return activity.handleBackArrowTouch(view, motionEvent);
    }

    public static void handleMenuClick(EnterScoresPagerActivity activity, View view) {
        activity.handleMenuClick(view);
    }
}
