/*
 * Base activity for the app's screens: it carries league context from screen to screen and
 * connects each screen to the background service. onCreate reads the league id, name and
 * permission flags from the launching intent, and startGeniusActivity copies them into the next
 * intent. Work goes out through startGeniusTask under the subclass's client tag, and results come
 * back in onServiceResult, which subclasses extend. The listener is registered in onResume, where
 * each task's latest result is replayed. It is removed in onPause, which also stops the repeating
 * undelivered-scores timer that onResume starts.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceManager;
import com.alrilio.android.leaguegenius.service.ServiceTask;

import java.util.Locale;

public abstract class GeniusActivity extends AppCompatActivity implements ServiceManager.ServiceResultListener {

    public static final String EXTRA_LEAGUE_ID = "com.alrilio.android.leaguegenius.extra.league_id";
    public static final String EXTRA_LEAGUE_NAME = "com.alrilio.android.leaguegenius.extra.league_name";

    public static final String EXTRA_CAN_MANAGE = "com.alrilio.android.leaguegenius.extra.can_manage";
    public static final String EXTRA_LEAGUE_GGID_LOGIN = "com.alrilio.android.leaguegenius.extra.extra_league_ggid_login";
    private static final int TIMER_TICK_MS = 10000;
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    /**
     * Static, so the league id and name are shared by all screens and the last writer wins;
     * startGeniusActivity can overwrite the name.
     */
    protected static String mLeagueId;
    protected static String mLeagueName;
    protected boolean mCanManage;
    protected boolean mExtraLeagueGgidLogin;

    /**
     * Set once any result with status 4 or 5 arrives; nothing here resets it.
     */
    protected boolean mFinishedFirstTask;

    private ServiceManager mServiceManager;

    private Handler mHandler;

    String red_code;
    String blue_code;
    String green_code;

    public void startGeniusTask(Intent intent) {
        startGeniusTask(0, intent);
    }

    /**
     * Copies only the intent's action and extras into a ServiceTask with the given token. It
     * submits the task under this screen's client tag, so results are routed by that tag. The
     * one-argument form uses token 0.
     */
    public void startGeniusTask(final int token, Intent intent) {
        final ServiceTask task = new ServiceTask(GeniusService.class);
        task.setAction(intent.getAction());
        task.setExtras(intent.getExtras());
        task.setToken(token);
        mServiceManager.submitTask(this, getServiceClientTag(), task);
    }

    /**
     * Maps the default locale to a language code. Japanese gives "jp" rather than the locale's own
     * code, and a locale whose display language reads "Nederlands" gives "nl". Any other locale
     * returns Locale.getLanguage unchanged.
     */
    public static String getLanguage() {
        if (java.util.Locale.getDefault().getLanguage().equals(java.util.Locale.JAPANESE.toString())) {
            return "jp";
        } else if (java.util.Locale.getDefault().getDisplayLanguage().equals("Nederlands")) {
            return "nl";
        } else {
            return java.util.Locale.getDefault().getLanguage();
        }
    }

    /**
     * True for large and extra-large screen layouts, because the masked size values are ordered
     * and LARGE is the threshold.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

    }


    // Periodically asks the service to resend scores that were not delivered yet
    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Intent i = new Intent(GeniusActivity.this, GeniusService.class);
                i.setAction("com.alrilio.android.leaguegenius.action.SEND_UNDELIVERED_SCORES");
                startService(i);
                if (mHandler != null && !isFinishing()) {
                    mHandler.postDelayed(mTimerRunnable, TIMER_TICK_MS);
                }
            } catch (Exception exc) {
            }
        }
    };

    static public void setLanguage() {
        String language = getLanguage();
        // Both cookies are set on the host of the API base URL, so web content loaded from that
        // host receives the language and mobile mode.
        Uri uri_dev = Uri.parse(GeniusApi.BASE_URL);
        CookieManager.getInstance().setCookie(uri_dev.getHost(), "language=" + language);
        CookieManager.getInstance().setCookie(uri_dev.getHost(), "mode=mobile_phone");
    }

    private void startTimer() {
        mHandler.post(mTimerRunnable);
    }

    /**
     * Removing the pending callback ends the self-rescheduling loop; onPause calls this so the
     * timer does not run while the screen is hidden.
     */
    private void stopTimer() {
        mHandler.removeCallbacks(mTimerRunnable);
    }

    public abstract String getServiceClientTag();

    /**
     * Turns a space-separated value whose second token begins with HH:MM into 12-hour time. For
     * example, a first token followed by "14:30:00" becomes "14:30"; hour 14 is over 12, so the
     * result is "2:30 PM". Hour 12 gives PM, hour 0 becomes "12" with AM, and hour 9 keeps its
     * leading zero as "09:15 AM". Fewer than two tokens, including empty input, gives an empty
     * string. The second token needs at least five characters or substring throws.
     */
    public String getTeeTime(String tee_time) {
        String[] tee_time_arr = tee_time.split(" ");
        if (tee_time_arr.length >= 2 && !tee_time.isEmpty()) {
            tee_time_arr[1] = tee_time_arr[1].substring(0, 5);
            String[] time_elements = tee_time_arr[1].split(":");
            tee_time = "";
            if (Integer.parseInt(time_elements[0]) > 12) {
                tee_time = (Integer.parseInt(time_elements[0]) - 12) + ":" + time_elements[1] + " PM";
            } else if (Integer.parseInt(time_elements[0]) == 12) {
                time_elements[0] = "12";
                tee_time = time_elements[0] + ":" + time_elements[1] + " PM";
            } else if (Integer.parseInt(time_elements[0]) == 0) {
                time_elements[0] = "12";
                tee_time = time_elements[0] + ":" + time_elements[1] + " AM";
            } else {
                tee_time = time_elements[0] + ":" + time_elements[1] + " AM";
            }
            return tee_time;
        } else {
            return "";
        }
    }

    /**
     * CLEAR_TOP closes any activities above an existing dashboard, and the dashboard slides in
     * from the left. League extras are added by startGeniusActivity.
     */
    public void goToDashboard() {
        Intent dashboard = new Intent(GeniusActivity.this, DashboardActivity.class);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startGeniusActivity(dashboard);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // Passing null means the framework restores no saved state when the activity is recreated.
        super.onCreate(null);
        mHandler = new Handler();
        try {
            mLeagueId = getIntent().getStringExtra(EXTRA_LEAGUE_ID);
        } catch (Exception exc) {
            mLeagueId = "";
        }


        // Falls back to the plain "league_id" extra when the namespaced one is missing, or when it
        // is empty and the plain one exists. The name falls back to "league_name" in the same way.
        if (mLeagueId == null || (mLeagueId.isEmpty() && getIntent().getStringExtra("league_id") != null)) {
            mLeagueId = getIntent().getStringExtra("league_id");
        }
        mLeagueName = getIntent().getStringExtra(EXTRA_LEAGUE_NAME);
        if (mLeagueName == null || mLeagueName.isEmpty()) {
            mLeagueName = getIntent().getStringExtra("league_name");
        }
        mCanManage = getIntent().getBooleanExtra(EXTRA_CAN_MANAGE, false);
        mExtraLeagueGgidLogin = getIntent().getBooleanExtra(EXTRA_LEAGUE_GGID_LOGIN, false);
        mServiceManager = ServiceManager.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The listener is removed on pause; onResume re-registers it and replays each task's
        // latest result.
        mServiceManager.unregisterListener(getServiceClientTag());
        stopTimer();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress is cleared before the replay, and each task's latest result then sets it again.
        showProgress(false);
        // Registers for this screen's tag, then passes each task's most recent status and data to
        // onServiceResult, so a subclass sees outcomes reported while it was paused.
        mServiceManager.registerListener(getServiceClientTag(), this);
        for (ServiceTask task : mServiceManager.getTasks(getServiceClientTag())) {
            ServiceTask.ServiceResult mostRecentResult = task.getMostRecentResult();
            onServiceResult(task, mostRecentResult.getStatus(), mostRecentResult.getResultData());
        }
        setLanguage();
        startTimer();

        setActionbarColor();

    }

    @Override
    public void onServiceResult(ServiceTask task, int status, Bundle resultData) {
        // Status 2 and 3 turn the indeterminate progress indicator on, while 4 and 5 turn it off
        // and mark that a task has finished. Any other value changes nothing.
        switch (status) {
            case 2:
            case 3:
                showProgress(true);
                break;
            case 4:
            case 5:
                showProgress(false);
                mFinishedFirstTask = true;
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    public void setActionbarColor() {

        // Reads the same "league_colors" preferences the gallery uses. With all three codes
        // present the bar takes that RGB color; otherwise it uses a default color resource. Parse
        // errors are swallowed, which leaves the bar unchanged.
        SharedPreferences sharedPref = getSharedPreferences(LEAGUE_COLORS_PREFS, 0);
        red_code = sharedPref.getString("red_code", null);
        blue_code = sharedPref.getString("blue_code", null);
        green_code = sharedPref.getString("green_code", null);

        try {
            if (red_code != null && blue_code != null && green_code != null) {
                int leagueColor = Color.rgb(Integer.parseInt(red_code), Integer.parseInt(green_code), Integer.parseInt(blue_code));
                ColorDrawable actionBarColor = new ColorDrawable(leagueColor);
                getSupportActionBar().setBackgroundDrawable(actionBarColor);
            } else {
                Drawable actionBarColor = getResources().getDrawable(R.color.genius_actionbar_holo_dark);
                getSupportActionBar().setBackgroundDrawable(actionBarColor);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Meant to be called from touch listeners: the view turns grey while pressed and white on
     * release, and the release calls performClick so the view's click handler runs.
     */
    public void setOnTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(Color.rgb(213, 213, 213));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            view.setBackgroundColor(Color.WHITE);
            view.performClick();
        }
    }

    /**
     * color is a color resource id that getColor resolves. With dark true, the light-status-bar
     * flag is added to the current flags so the status bar icons draw dark.
     */
    public void setStatusBar(int color, boolean dark) {
        Window window = getWindow();
        View decor = window.getDecorView();

        int options = decor.getSystemUiVisibility();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (dark) {
            options = options | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            decor.setSystemUiVisibility(0);
        }
        decor.setSystemUiVisibility(options);
        window.setStatusBarColor(getColor(color));
    }

    public void showProgress(boolean show) {
        setProgressBarIndeterminateVisibility(show);
    }

    public void startGeniusActivity(Intent intent) {
        // Carries league context forward. The id is copied only when non-empty. The name is copied
        // from this screen unless the intent already has one, in which case that name becomes the
        // shared current name. CLEAR_TOP closes the activities above an existing instance of the
        // target.
        if (mLeagueId != null && !mLeagueId.isEmpty()) {
            intent.putExtra(EXTRA_LEAGUE_ID, mLeagueId);
        }

        if (intent.getStringExtra(EXTRA_LEAGUE_NAME) == null) {
            intent.putExtra(EXTRA_LEAGUE_NAME, mLeagueName);
        } else {
            mLeagueName = intent.getStringExtra(EXTRA_LEAGUE_NAME);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_LEAGUE_GGID_LOGIN, mExtraLeagueGgidLogin);
        intent.putExtra(EXTRA_CAN_MANAGE, mCanManage);
        startActivity(intent);


    }
}
