/*
 * Shows the web page given as the Intent data inside a themed header. onCreate reads Intent extras
 * and stored league colours to style the back, results and checkpoint-summary controls, copies the
 * session cookie into the WebView cookie store, and then loads the page. In pace-of-play mode, the
 * two buttons switch between the results URL and a round's checkpoint summary through
 * focusResultButton, and isResultsButtonPressed records which page is shown. Back navigation first
 * walks the WebView history, then either finishes or opens the dashboard when this activity is the
 * task root. Every load goes through loadUrl, which first records an analytics event.
 */
package com.alrilio.android.leaguegenius.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.res.ResourcesCompat;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.databinding.PageWebBinding;
import com.alrilio.android.leaguegenius.mixpanel.LeaderboardViewedParams;
import com.alrilio.android.leaguegenius.mixpanel.MixpanelHelper;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.utils.OnSwipeTouchListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.HttpCookie;
import java.util.List;

/**
 * Activity used to display a webpage.
 */
public class WebActivity extends GeniusActivity {

    /**
     * Holds the WebView file-chooser callback between onShowFileChooser and onActivityResult. It
     * is cleared after delivery, so a result is delivered at most once.
     */
    private ValueCallback<Uri[]>mUploadMessageArr;
    /**
     * A blocking loading dialog, shown in onCreate and again on each button switch. It is
     * dismissed when a page finishes or the activity is destroyed.
     */
    private ProgressDialog mProgressDialog;
    public static final String EXTRA_TITLE = "com.alrilio.android.leaguegenius.extra.title";
    public static final String EXTRA_ALLOW_LANDSCAPE = "com.alrilio.android.leaguegenius.extra.allow_landscape";
    private PageWebBinding binding;
    private final String LEAGUE_COLORS_PREFS = "league_colors";
    private final String SERVICE_CLIENT_TAG = "web";
    /**
     * Set from the is_pace_of_play extra. It enables the navigation bar, the green header and the
     * checkpoint suffix on the title.
     */
    private boolean is_pace_of_play;
    private String roundId;
    /**
     * True while the results page is shown. Both button handlers check it, so tapping the button
     * that is already selected does nothing.
     */
    private boolean isResultsButtonPressed=true;
    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PageWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The default accent colour. It is replaced below only when all three stored league colour
        // components exist.
        int color=getResources().getColor(R.color.app_color_blue, getTheme());
        // Crash report keys are set only for one fixed package name. Any exception in this block
        // is ignored, so it cannot stop the screen from opening.
        try {
            if(getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                FirebaseCrashlytics trackInstance = FirebaseCrashlytics.getInstance();
                trackInstance.setCustomKey("league_id", mLeagueId);
                trackInstance.setCustomKey("league_name", mLeagueName);
                trackInstance.setCustomKey("login", LoginActivity.loginCredentials != null);
            }

        } catch (Exception e) {

        }

        setStatusBar(R.color.non_scoring_color,true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        is_pace_of_play = getIntent().getBooleanExtra("is_pace_of_play", false);
        // Landscape is allowed only when the caller passes EXTRA_ALLOW_LANDSCAPE as true;
        // otherwise the screen is locked to portrait.
        setRequestedOrientation(getIntent().getBooleanExtra(EXTRA_ALLOW_LANDSCAPE, false) ? ActivityInfo.SCREEN_ORIENTATION_USER : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        binding.backImage.setOnClickListener(v -> handleBackEvent());

        // An indeterminate, non-cancelable dialog; onPageFinished dismisses it once the first page
        // has loaded.
        mProgressDialog = ProgressDialog.show(this, null, TranslationsStringsProvider.INSTANCE.getString("loading",this), true, false);
        if(is_pace_of_play) {
            binding.navigationBar.setVisibility(View.VISIBLE);
            binding.leaderboardTitleBlock.setVisibility(View.VISIBLE);
            binding.actionBarLayout.setBackgroundResource(R.color.app_color_green);
            this.roundId= String.valueOf(getIntent().getStringExtra("com.alrilio.android.leaguegenius.extra.round_id"));
            setStatusBar(R.color.app_color_green,true);
        }
        binding.headerSs.setBackgroundColor(0xFFFFFFFF);

        Typeface iconFont = ResourcesCompat.getFont(this, R.font.fontawesome);
        binding.backImage.setTypeface(iconFont);
        binding.backImage.setText(getString(R.string.mdi_chevron_left));
        binding.title.setText(TranslationsStringsProvider.INSTANCE.getString("results",this));
        binding.resultsButton.setText(TranslationsStringsProvider.INSTANCE.getString("results",this));
        binding.checkpointSummaryButton.setText(TranslationsStringsProvider.INSTANCE.getString("checkpoint_summary",this));
        binding.leaderboardTitle.setText(TranslationsStringsProvider.INSTANCE.getString("dashboard_leaderboard_title",this));
        SharedPreferences sharedPreferences = getSharedPreferences(LEAGUE_COLORS_PREFS, 0);
        String redCode = sharedPreferences.getString("red_code", null);
        String blueCode = sharedPreferences.getString("blue_code", null);
        String greenCode = sharedPreferences.getString("green_code", null);
        if (redCode != null &&
            blueCode != null &&
            greenCode != null) {
            // The leagueColor extra is consulted only when all three stored components exist. An
            // extra of 0 counts as absent, so the stored strings are parsed instead: red 0, green
            // 102 and blue 204 give Color.rgb(0, 102, 204). A non-numeric stored string would make
            // parseInt throw NumberFormatException.
            if(getIntent().getIntExtra("leagueColor",0)==0) {
                color = Color.rgb(Integer.parseInt(redCode), Integer.parseInt(greenCode), Integer.parseInt(blueCode));
            }
            else {
                color = getIntent().getIntExtra("leagueColor",0);
            }
        }
        // A colour of 0, which is fully transparent, falls back to opaque black so the back
        // chevron stays visible.
        binding.backImage.setTextColor(color == 0 ? Color.BLACK : color);
        binding.backImage.setOnTouchListener(getOnTouchListenerEffect());
        // Both button backgrounds are cast to GradientDrawable, so the layout must give them shape
        // drawables. Results starts filled with the league colour and the checkpoint summary
        // starts outlined, which matches isResultsButtonPressed starting as true.
        GradientDrawable resultsDrawable = (GradientDrawable) binding.resultsButton.getBackground();
        resultsDrawable.setColor(color);
        resultsDrawable.setStroke(3,color);
        binding.resultsButton.setBackground(resultsDrawable);
        binding.resultsButton.setTextColor(getResources().getColor(R.color.non_scoring_color, getTheme()));
        GradientDrawable summaryDrawable = (GradientDrawable) binding.checkpointSummaryButton.getBackground();
        summaryDrawable.setColor(getResources().getColor(R.color.non_scoring_color, getTheme()));
        summaryDrawable.setStroke(3,color);
        binding.checkpointSummaryButton.setBackground(summaryDrawable);
        binding.checkpointSummaryButton.setTextColor(color);
        binding.leaderboardSeparator.setBackgroundColor(color);
        // Copied into an effectively final local so the click lambdas can capture it.
        int leagueColor = color;
        binding.resultsButton.setOnClickListener((v) -> forwardResultsClick(this, leagueColor, v));
        // Switches to the checkpoint summary only while results are shown, then records the new
        // state.
        binding.checkpointSummaryButton.setOnClickListener((v)->{
            if(isResultsButtonPressed) {
                focusResultButton(false, leagueColor);
                isResultsButtonPressed=false;
            }
        });
        // When the show_menu extra is set, or nothing lies beneath this activity in its task, the
        // back chevron is hidden and the menu icon opens the dashboard instead.
        if (getIntent().getBooleanExtra("show_menu", false) || isTaskRoot()) {
            binding.backImage.setVisibility(View.GONE);
            Typeface iconFont2 = ResourcesCompat.getFont(this, R.font.fontawesome);
            binding.menuImg.setTypeface(iconFont2);
            binding.menuImg.setText(getResources().getString(R.string.mdi_menu));
            binding.menuImg.setTextSize(30);
            binding.menuImg.setTextColor(Color.BLACK);
            binding.menuImg.setOnClickListener(v -> {
                startDashboardActivity();
            });
        }

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String scoringStation=getIntent().getStringExtra("scoringStation");
        String checkpointString=TranslationsStringsProvider.INSTANCE.getString("checkpoint",this);
        // In pace-of-play mode, the title gains the translated checkpoint word and the station
        // number; for example, a title Round 1 at station 3 becomes Round 1 - Checkpoint #3.
        if(is_pace_of_play) {
            title+=" - "+checkpointString+" #"+scoringStation;
        }
        binding.title.setText(title);
        Typeface font = ResourcesCompat.getFont(this, R.font.proxima_nova_regular);
        binding.title.setTypeface(font);
        binding.leaderboardTitle.setTypeface(font);
        // Cookies are copied before any load so the first request already carries the session.
        setCookies();

        // Set up WebView
        WebSettings settings = binding.webWebview.getSettings();
        // Turns on JavaScript, DOM storage and the database API, fits the page to the screen
        // width, and allows pinch zoom.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        binding.webWebview.setWebChromeClient(new WebChromeClient(){
            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is kept until onActivityResult, and request code 1 ties the chooser
                // result back to it. Returning true tells the WebView that a result will be
                // delivered.
                mUploadMessageArr = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, TranslationsStringsProvider.INSTANCE.getString("file_chooser",WebActivity.this)), 1);
                return true;

            }
        });
        binding.webWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Clears both the in-layout progress indicator and the blocking dialog; the
                // isShowing check skips a dialog that is already gone.
                super.onPageFinished(view, url);
                showProgress(false);
                if(mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress(true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // PDF links, except one fixed document, are handed to an external viewer through
                // ACTION_VIEW instead of loading here. Returning false lets the WebView load every
                // other URL itself.
                String url = request.getUrl().toString();
                if(url.endsWith(".pdf")&&!url.contains("https://files.example/docs/privacy_policy.pdf")){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The Intent data is required. One fixed document URL is wrapped in an embedded online
        // viewer so the WebView can render it, and other URLs load as given.
        String LoadUrl = getIntent().getData().toString();
        loadUrl(getIntent().getData().toString().contains("https://files.example/docs/privacy_policy.pdf") ? "https://drive.google.com/viewerng/viewer?embedded=true&url="+getIntent().getData().toString() : LoadUrl);
        // Right swipes act as the back button only when the previous screen was the regular enter
        // scores page.
        if(getIntent().getBooleanExtra("prev_intent_is_regular_enter_scores_page",false)) {
            binding.webWebview.setOnTouchListener(getSwipeListener(this.getApplicationContext()));
        }

    }


    /**
     * Restyles both buttons for the selected page and loads it. With true, results is filled with
     * the league colour and the Intent data URL reloads with the leaderboard title visible. With
     * false, the checkpoint summary is filled and the round's checkpoint summary page loads from
     * GeniusApi.BASE_URL with is_mobile=true. Both buttons keep a 3-pixel stroke in the league
     * colour, and the progress dialog shows again until onPageFinished.
     */
    private void focusResultButton(boolean isResults,int color) {
        GradientDrawable resultsDrawable = (GradientDrawable) binding.resultsButton.getBackground();
        binding.resultsButton.setBackground(resultsDrawable);
        resultsDrawable.setStroke(3,color);
        GradientDrawable summayDrawable = (GradientDrawable) binding.checkpointSummaryButton.getBackground();
        summayDrawable.setStroke(3,color);
        binding.checkpointSummaryButton.setBackground(summayDrawable);
        if (isResults) {
            resultsDrawable.setColor(color);
            binding.resultsButton.setTextColor(getResources().getColor(R.color.non_scoring_color, getTheme()));
            summayDrawable.setColor(getResources().getColor(R.color.non_scoring_color, getTheme()));
            binding.checkpointSummaryButton.setTextColor(color);
            binding.leaderboardTitleBlock.setVisibility(View.VISIBLE);
            loadUrl(getIntent().getData().toString());
        } else {
            resultsDrawable.setColor(getResources().getColor(R.color.non_scoring_color, getTheme()));
            binding.resultsButton.setTextColor(color);
            summayDrawable.setColor(color);
            binding.checkpointSummaryButton.setTextColor(getResources().getColor(R.color.non_scoring_color, getTheme()));
            binding.leaderboardTitleBlock.setVisibility(View.GONE);
            loadUrl(GeniusApi.BASE_URL+"rounds/"+roundId+"/pace_of_plays/checkpoint_summary?is_mobile=true");
        }
        mProgressDialog.show();
    }

    /**
     * The single entry point for loads, so every page shown here is also reported as a leaderboard
     * view.
     */
    private void loadUrl(String url) {
        trackMixpanelEvent(url);
        binding.webWebview.loadUrl(url);
    }

    /**
     * Static adapters let shared listener classes such as ViewClickDispatcher2 reach private
     * behaviour of this activity.
     */
    public static void forwardDashboardClick(WebActivity activity, View view) {
        activity.startDashboardActivity();
    }

    public static void forwardBackClick(WebActivity activity, View view) {
        activity.handleBackEvent();
    }

    /**
     * Delegates to the back-chevron press effect, which always returns false, so the event is
     * never consumed.
     */
    public static boolean forwardTouchEffect(WebActivity activity, View view, MotionEvent event) {
        return activity.getOnTouchListenerEffect().onTouch(view, event);
    }

    /**
     * The results button: shows the results again unless they are already shown.
     */
    public static void forwardResultsClick(WebActivity activity, int leagueColor, View view) {
        if (!activity.isResultsButtonPressed) {
            activity.focusResultButton(true, leagueColor);
            activity.isResultsButtonPressed = true;
        }
    }

    /**
     * The cookie store reports whether any cookie was removed; nothing depends on it.
     */
    public static void ignoreCookieResult(Boolean removed) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1, the file chooser, is handled. The parsed Uri array, which is null
        // when the user cancels, goes to the WebView and the callback is cleared.
        if (requestCode == 1) {
            if (null == mUploadMessageArr) return;
            Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            mUploadMessageArr.onReceiveValue(result);
            mUploadMessageArr = null;
        }
    }

    /**
     * Gives the back chevron a grey background while pressed and clears it on release. It returns
     * false so the click listener still fires.
     */
    private View.OnTouchListener getOnTouchListenerEffect() {
        return (v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    binding.backImage
                            .setBackgroundColor(Color.rgb(213, 213, 213));
                    break;
                case MotionEvent.ACTION_UP:
                    binding.backImage.setBackgroundColor(0x00);
                    break;
            }
            return false;
        };
    }

    @Override
    public void onBackPressed() {
        // Hardware back first steps back through the WebView history; the screen itself closes
        // only when there is no history left.
        if (binding.webWebview.canGoBack()) {
            binding.webWebview.goBack();
        } else {
            handleBackEvent();
        }
    }

    private OnSwipeTouchListener getSwipeListener(Context ctx) {
        return new OnSwipeTouchListener(ctx) {
            @Override
            public void onSwipeRight() {
                // A right swipe replays the back chevron's click, which reaches handleBackEvent.
                binding.backImage.performClick();
            }
        };
    }

    private void handleBackEvent() {
        // As the only activity in its task, leaving would close the app, so the dashboard opens
        // instead; otherwise normal back handling finishes this screen.
        if (isTaskRoot()) {
            startDashboardActivity();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Replaces the WebView cookie store with the app's recent session cookie, parsed with
     * HttpCookie, marked HttpOnly and Secure, and given path / on the API host.
     */
    private void setCookies() {
        String baseUrl = GeniusApi.BASE_URL;
        String domain = Uri.parse(baseUrl).getHost();
            // Any www in the host is removed, and the cookie is set against the remaining host
            // string.
            if(domain.contains("www")){
                domain = domain.replace("www","");
            }
           CookieManager cookieManager = CookieManager.getInstance();

            // Existing cookies are removed asynchronously, and the result flag is ignored.
            cookieManager.removeAllCookies(WebActivity::ignoreCookieResult);
            List<HttpCookie> cookies = HttpCookie.parse(GeniusApi.getRecentSessionCookie(WebActivity.this));
            cookieManager.setAcceptThirdPartyCookies(binding.webWebview,true);
            for (HttpCookie cookie : cookies) {
                cookie.setHttpOnly(true);
                cookie.setSecure(true);
                cookie.setPath("/");
                cookieManager.setCookie(domain, cookie.toString());
            }
    }

    private void startDashboardActivity() {
        final Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
        // CLEAR_TOP returns to an existing dashboard in the back stack. The league id and the
        // log_out_only flag are passed on.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId);
        intent.putExtra("log_out_only", getIntent().getBooleanExtra("log_out_only", false));
        startGeniusActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home arrow just finishes the activity.
        if (id == android.R.id.home) {
           this.finish();
           return true;
          }
          return super.onOptionsItemSelected(item);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed on destroy so the dialog does not outlive its window.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
    private void trackMixpanelEvent(String url) {
        MixpanelHelper.INSTANCE.trackLeaderboardViewed(
                new LeaderboardViewedParams(url));
    }

}
