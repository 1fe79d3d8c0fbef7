/*
 * Shows league pages full screen in a WebView and can swap to a React Native surface ("GG_RN")
 * that shares the same screen area. onCreate and onResume read intent extras such as page_id,
 * page_url, open_react, comes_from_menu, comes_from_home and cookie to decide whether to load a
 * page in the WebView or start the React surface. Each time a page finishes loading, JavaScript
 * probes of hidden page inputs fill up to two header buttons, the league name and the league id.
 * The activity's Intent acts as shared state: openReact and onActivityResult replace it, and later
 * callbacks read flags back from it. Menu sections are fetched into the static
 * HomeActivity.mSections list, and the session cookie is written into CookieManager again on every
 * resume.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import app.util2.QueryStringBuilder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.react.ReactHost;
import com.facebook.react.interfaces.fabric.ReactSurface;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.application.GolfGeniusApplication;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.mixpanel.MixpanelHelper;
import com.alrilio.android.leaguegenius.model.Section;
import com.alrilio.android.leaguegenius.model.UpcomingEventsModel;
import com.alrilio.android.leaguegenius.network.NetworkInstance;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.react_packages.LeagueInterfaceRegistry;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.LoginActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This activity will act as a full screen webView
 */

public class WebViewActivity extends GeniusActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity, SetLeagueInterface {

    private WebView webView;
    private RelativeLayout mProgressBarView;
    private LinearLayout llNavigationHome;
    private BottomActionBarButtonsFragment mBottomActionBar;
    private LinearLayout react_view;
    private String directoryID;
    private String leagueID;
    private String pageID;
    /**
     * True while the React surface, not the WebView, should be shown; onResume and onPageFinished
     * re-read it from the "open_react" intent extra, so the extra and this field are kept in step.
     */
    private boolean open_react;
    private ImageView backArrow, forwardArrow, refreshButton;
    /**
     * Holds the league colour as three string components under "red_code", "green_code" and
     * "blue_code"; setLeagueColor parses them.
     */
    private static SharedPreferences mLeagueColors;
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    private NetworkInstance serverAPI;
    /**
     * Filled from the intent by buildLaunchOptions; openReact copies these, with buttonType and
     * directoryTitle, into its new intent only when buttonType is non-empty.
     */
    private ArrayList<Bundle> directories;
    private String buttonType;
    /**
     * Page id last requested through the intent; onResume compares it with the intent's "page_id"
     * to decide whether to reload, and openReact sets it to "".
     */
    private String page_id;
    private String page_url;
    /**
     * Set by getCurrentLeagueId when the loaded page belongs to a league other than the selected
     * club's; exposed through displayBackToDirectory.
     */
    private boolean show_back_to_directory = false;
    private boolean back_to_directory_pressed = false;
    /**
     * Computed in each onResume; true only when a new page_id arrived in the intent and should be
     * loaded.
     */
    private boolean reload;
    /**
     * URL of the last page whose league matched the selected club; onResume reloads it when the
     * user comes back from the menu with back_to_directory_pressed set.
     */
    private String last_page_url;
    private String directoryTitle;

    /**
     * Tint for the back and forward arrows when they are usable; resolved once in setLeagueColor.
     */
    private int leagueColor;
    private String red_code, blue_code, green_code;
    private boolean comes_from_menu, comes_from_home;

    private TextView mFirstButton, mSecondButton;
    private String results_text, edit_registration_text, add_to_waitlist_text, register_now_text;
    private String current_league_name;
    /**
     * Server-relative paths taken from the page probes; the two header buttons load BASE_URL
     * followed by these.
     */
    private String first_button_path;
    private String second_button_path;
    private View headerLayout;

    private static final String SERVICE_CLIENT_TAG = "web_view";
    private static final String TAG = WebViewActivity.class.getSimpleName();

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    /**
     * The one pending permission callback; a new request replaces it and
     * onRequestPermissionsResult clears it after one delivery.
     */
    private PermissionListener listener;
    /**
     * Callback the WebView gave to onShowFileChooser; it is answered with null before being
     * replaced, and cleared once onActivityResult delivers a result.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Camera output path with a "file:" prefix, handed back as the chosen file when the camera
     * returns no data intent.
     */
    private String mCameraPhotoPath;
    private static final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * The running React surface, or null; loadReactComponent replaces it and onDestroy stops it.
     */
    private ReactSurface mReactSurface;
    /**
     * Set by loadFromReact so the next onPageFinished skips the header refresh unless the URL
     * contains "league_id="; onPageFinished clears it.
     */
    private boolean startLoadedFronReact = false;

    /**
     * Set by onActivityResult for request code 2 so the following onResume keeps the page_id just
     * loaded instead of taking the intent's; onResume resets it.
     */
    private  boolean activityResult = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the layout is set so that handleReactViews below shows the right container
        // from the first frame.
        open_react = getIntent().getBooleanExtra("open_react", false);

        setContentView(R.layout.activity_web_view);

        react_view = findViewById(R.id.react_view);

        getSupportActionBar().hide();
        setStatusBar(R.color.white, true);

        serverAPI = NetworkInstance.getNetworkInstance();
        page_id = getIntent().getStringExtra("page_id");
        page_url = getIntent().getStringExtra("page_url");
        back_to_directory_pressed = getIntent().getBooleanExtra("back_to_directory_pressed", false);

        webView = findViewById(R.id.web_view_control);

        mProgressBarView = findViewById(R.id.progress_loader_layout);

        llNavigationHome = findViewById(R.id.ll_navigation_home);

        refreshButton = findViewById(R.id.iv_refresh);
        backArrow = findViewById(R.id.iv_back);
        forwardArrow = findViewById(R.id.iv_forward);

        mFirstButton = findViewById(R.id.first_button);
        mSecondButton = findViewById(R.id.second_button);

        headerLayout = findViewById(R.id.include);

        // Sets the initial visibility of the WebView, header and React container before any page
        // load starts.
        handleReactViews();

        // page_id wins over page_url; when the intent carries neither, nothing is loaded here and
        // onResume decides.
        if (page_id != null) {
            loadPage(page_id);
        } else {
            if (page_url != null) {
                webView.loadUrl(page_url);
            }
        }

        // The colour is resolved here so it is ready before any page finishes and
        // handleHeaderAction tints the arrows with it.
        setLeagueColor();

        // Any exception, including a null HomeActivity.selectedClub, is caught and shown as a
        // generic error toast instead of ending onCreate.
        try {
            getMenuInfo(HomeActivity.selectedClub.getLeagueId());

        } catch (Exception e) {
            showErrorToast(e.getMessage());
        }

        populateBottomActionBarButtons();

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);

        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebChromeClient(new ChromeClient());

        // Downloads are not handled in the WebView; the URL is handed to whatever app answers
        // ACTION_VIEW.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

            webView.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());
            webView.setWebViewClient(new WebViewClient() {

                // Hides the progress overlay, and while React is showing returns early so the
                // intent extras stay untouched. Otherwise handleVisibility(true) briefly shows the
                // React container, the header probes run, page_id and page_url are removed from
                // the intent so a later onResume does not load them again, and handleReactViews
                // sets the final visibility from the "open_react" extra.
                @Override
                public void onPageFinished(WebView view, String url) {
                    // page finished loading
                    mProgressBarView.setVisibility(View.GONE);
                    if (open_react) {
                        return;
                    }
                    handleVisibility(true);
                    // The header is refreshed for ordinary loads; a load started by loadFromReact
                    // refreshes it only when its URL carries "league_id=".
                    if (!startLoadedFronReact || url.contains("league_id=")) {
                        handleHeaderAction();
                        getTopBarButtons();
                        getCurrentLeagueName();
                        getCurrentLeagueId();
                    }
                    startLoadedFronReact = false;
                    getIntent().removeExtra("page_id");
                    getIntent().removeExtra("page_url");
                    open_react = getIntent().getBooleanExtra("open_react", false);
                    handleReactViews();
                }

                // While React is showing, page loads stay hidden; otherwise the progress overlay
                // appears and the WebView and header are made visible.
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    if (open_react) {
                        return;
                    }
                    // page started loading
                    mProgressBarView.setVisibility(View.VISIBLE);
                    handleVisibility(false);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return super.shouldInterceptRequest(view, request);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    // Any URL containing "pages" that lacks the "gcat_mobile_app" marker is
                    // cancelled by returning true and reloaded with "?gcat_mobile_app=true"
                    // appended ("&gcat_mobile_app=true" when it already has a query string).
                    // For example, ".../pages/42" becomes
                    // ".../pages/42?gcat_mobile_app=true". The reloaded URL then carries the
                    // marker and passes through, so the rewrite happens only once per navigation.
                    if (url.contains("pages") && !url.contains("gcat_mobile_app=")) {
                        view.loadUrl(url.concat(url.contains("?") ? "&gcat_mobile_app=true" : "?gcat_mobile_app=true"));
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                }
            });
        // The listeners pass through the static entry points below, which take the activity
        // explicitly.
        backArrow.setOnClickListener(v -> invokeBackArrowClick(this, v));
        forwardArrow.setOnClickListener(v -> invokeForwardClick(this, v));

        refreshButton.setOnClickListener(v -> invokeReloadClick(this, v));

        mFirstButton.setOnClickListener(v -> onViewClicked(this, v));
        mSecondButton.setOnClickListener(v -> onWebViewClick(this, v));
    }

    // Entry points for the click listener classes (ClickDispatcher, ClickDispatcher2,
    // DispatchingClickListener, NavigationClickListener, NavigationClickRouter)
    public static void invokeBackArrowClick(WebViewActivity activity, View v) {
        // Goes back through WebView history first; with no history left and a running React
        // surface, it switches back to React by setting both the extra and the field, so later
        // re-reads of "open_react" agree.
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else if (activity.mReactSurface != null && activity.mReactSurface.isRunning()) {
            activity.getIntent().putExtra("open_react", true);
            activity.open_react = true;
            activity.handleReactViews();
        }
    }

    public static void invokeForwardClick(WebViewActivity activity, View v) {
        if (activity.webView.canGoForward()) {
            activity.webView.goForward();
        }
    }

    public static void invokeReloadClick(WebViewActivity activity, View v) {
        activity.webView.reload();
    }

    /**
     * first_button_path was set by whichever probe claimed the first header button on the last
     * finished page.
     */
    public static void onViewClicked(WebViewActivity activity, View v) {
        activity.webView.loadUrl(GeniusApi.BASE_URL + activity.first_button_path);
    }

    /**
     * second_button_path is set only when a probe found the first button already visible.
     */
    public static void onWebViewClick(WebViewActivity activity, View v) {
        activity.webView.loadUrl(GeniusApi.BASE_URL + activity.second_button_path);
    }

    /**
     * Undoes onResume: removes this activity from LeagueInterfaceRegistry and pauses the React
     * host.
     */
    @Override
    public void onPause() {
        super.onPause();
        LeagueInterfaceRegistry.clear();
        ReactHost reactHost = ((GolfGeniusApplication) getApplication()).getReactHost();
        if (reactHost != null) {
            reactHost.onHostPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered only while in the foreground; onPause clears it.
        LeagueInterfaceRegistry.set(this);
        ReactHost reactHost = ((GolfGeniusApplication) getApplication()).getReactHost();
        if (reactHost != null) {
            reactHost.onHostResume(this, (DefaultHardwareBackBtnHandler) this);
        }
        // Cookies are cleared and the session cookie set again on every resume; a "cookie" extra,
        // when present, is then written over it for the BASE_URL host.
        resetCookies();
        String cookie = getIntent().getStringExtra("cookie");
        if (cookie != null) {
            CookieManager.getInstance().setCookie(Uri.parse(GeniusApi.BASE_URL).getHost(), cookie);
        }

        // With "close_clicked" set, the cookie and registration work above still runs, but page
        // loading, React handling and the progress overlay are skipped.
        if (getIntent().getBooleanExtra("close_clicked", false)) {
            return;
        }

        mProgressBarView.setVisibility(View.VISIBLE);

        // Translated labels are fetched on every resume; the button probes in getTopBarButtons use
        // them.
        results_text = TranslationsStringsProvider.INSTANCE.getString("results", this);
        edit_registration_text = TranslationsStringsProvider.INSTANCE.getString("edit_registration", this);
        add_to_waitlist_text = TranslationsStringsProvider.INSTANCE.getString("add_to_waitlist", this);
        register_now_text = TranslationsStringsProvider.INSTANCE.getString("register_now", this);

        populateBottomActionBarButtons();

        // Decides whether the intent brings a new page. Example: page_id "10", intent page_id "12"
        // and activityResult false gives page_id "12" and reload true; right after
        // onActivityResult, activityResult is true and page_id stays. A first page_id with none
        // held also reloads; every other case sets reload false.
        if (page_id != null && !page_id.equals(getIntent().getStringExtra("page_id")) && getIntent().getStringExtra("page_id") != null && !activityResult) {
            page_id = getIntent().getStringExtra("page_id");
            reload = true;
        } else if (page_id == null && getIntent().getStringExtra("page_id") != null) {
            page_id = getIntent().getStringExtra("page_id");
            reload = true;
        } else {
            reload = false;
        }
        activityResult = false;
        page_url = getIntent().getStringExtra("page_url");
        back_to_directory_pressed = getIntent().getBooleanExtra("back_to_directory_pressed", false);
        comes_from_menu = getIntent().getBooleanExtra("comes_from_menu", false);
        comes_from_home = getIntent().getBooleanExtra("comes_from_home", false);
        // Coming back from the menu: after a "back to directory" press the flags are cleared, the
        // selected club's menu is fetched again, and last_page_url is reloaded; without one, the
        // React view is requested through the intent, unless the page is privacy or terms.
        if (comes_from_menu) {
            if (back_to_directory_pressed) {
                back_to_directory_pressed = false;
                show_back_to_directory = false;
                try {
                    getMenuInfo(HomeActivity.selectedClub.getLeagueId());

                } catch (Exception e) {
                    showErrorToast(e.getMessage());
                }
                if (last_page_url != null) {
                    webView.loadUrl(last_page_url);
                } else {
                    if (getIntent().getBooleanExtra("isPrivacyOrTerms", false)) {
                        // do nothing to load the last page url
                    } else {
                        getIntent().putExtra("open_react", true);
                    }
                }
            }
            // page_id is loaded only when reload is set and the WebView's URL does not already
            // contain it; for example a URL ending "pages/12?gcat_mobile_app=true" counts as
            // already showing page "12". Otherwise a different page_url is loaded, and if neither
            // applies the overlay is hidden.
            if (page_id != null && (webView.getUrl() == null || !webView.getUrl().contains(page_id)) && !back_to_directory_pressed && reload) {
                loadPage(page_id);
            } else if (page_url != null && !page_url.equals(webView.getUrl()) && !back_to_directory_pressed) {
                webView.loadUrl(page_url);
            } else {
                mProgressBarView.setVisibility(View.GONE);
            }
        } else if (comes_from_home) {
            comes_from_home = false;
            if (getIntent().getStringExtra("page_id") != null && page_id != null) {
                if (webView.getUrl() == null || !webView.getUrl().contains(page_id)) {
                    loadPage(page_id);
                } else {
                    mProgressBarView.setVisibility(View.GONE);
                }
            } else if (getIntent().getStringExtra("page_id") == null) {
                if (page_url != null) {
                    webView.loadUrl(page_url);
                } else
                    mProgressBarView.setVisibility(View.GONE);
            } else {
                mProgressBarView.setVisibility(View.GONE);
            }
        } else {
            mProgressBarView.setVisibility(View.GONE);
        }

        // Read again because the menu branch above may have set it; the React surface is created
        // only when none exists yet, and an existing one is left as it is.
        open_react = getIntent().getBooleanExtra("open_react", false);

        if (open_react && mReactSurface == null) {
            loadReactComponent();
            react_view.removeAllViews();
            react_view.addView(mReactSurface.getView());
        }
        handleReactViews();
    }

    /**
     * removeAllCookies runs with a null callback, so removal is not awaited before the session
     * cookie for the BASE_URL host is set.
     */
    private void resetCookies() {
        CookieManager.getInstance().removeAllCookies(null);
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        String host = Uri.parse(GeniusApi.BASE_URL).getHost();
        cookieManager.setCookie(host, GeniusApi.getRecentSessionCookie(WebViewActivity.this));
    }

    /**
     * A page id that matches one of the selected club's upcoming events opens that event's
     * directory in React instead of the WebView. Otherwise the URL is built as BASE_URL + "pages/"
     * + id + "?gcat_mobile_app=true", which already carries the marker shouldOverrideUrlLoading
     * looks for. If the WebView is on exactly that URL, nothing is reloaded and only
     * handleVisibility(true) runs. An exception, such as a null selected club, shows a toast and
     * falls through to the web load.
     */
    private void loadPage(String pageId) {
        boolean isPageFromApi = false;
        try {
            if(!HomeActivity.selectedClub.getUpcomingEvents().isEmpty()) {
                for (UpcomingEventsModel upcomingEvent : HomeActivity.selectedClub.getUpcomingEvents()) {
                    if (upcomingEvent.getId().equals(pageId)) {
                        isPageFromApi = true;
                        openReact(upcomingEvent.getCustomerDirectoryId(), upcomingEvent.getId());
                        break;
                    }
                }
            }
        }catch(Exception e){
            showErrorToast(e.getMessage());
        }
        if(!isPageFromApi) {
            String url = GeniusApi.BASE_URL + "pages/" + pageId + "?gcat_mobile_app=true";
            if (webView.getUrl() != null){
                if (!webView.getUrl().equals(url)) {
                    webView.loadUrl(url);
                }else {
                    handleVisibility(true);
                }
            } else {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Example: stored "0", "128", "255" give Color.rgb(0, 128, 255); note the argument order red,
     * green, blue. Any missing component makes parseInt throw, and a resource colour chosen by the
     * package name is used instead.
     */
    private void setLeagueColor() {
        try{
        mLeagueColors = getSharedPreferences(LEAGUE_COLORS_PREFS, 0);
        red_code = mLeagueColors.getString("red_code", null);
        blue_code = mLeagueColors.getString("blue_code", null);
        green_code = mLeagueColors.getString("green_code", null);

            leagueColor = Color.rgb(Integer.parseInt(red_code), Integer.parseInt(green_code), Integer.parseInt(blue_code));
        }catch(Exception e){
            if (getPackageName().equals("com.golfgenius.android.usgatm")) {
            leagueColor = getResources().getColor(R.color.new_dark_blue, getTheme());
        } else {
            leagueColor = getResources().getColor(R.color.app_green, getTheme());
            }
        }
    }

    public String getLeagueName() {
        return current_league_name;
    }

    /**
     * Both header buttons are hidden first so only the probes of the new page can show them again.
     * The back arrow gets the league colour when invokeBackArrowClick can act, that is with
     * WebView history or a running React surface, and dark gray otherwise; the forward arrow gets
     * the league colour only when there is forward history.
     */
    private void handleHeaderAction() {
        mFirstButton.setVisibility(View.GONE);
        mSecondButton.setVisibility(View.GONE);
        if (!webView.canGoBack()) {
            if (mReactSurface != null && mReactSurface.isRunning()) {
                backArrow.setColorFilter(leagueColor);
            } else {
                    backArrow.setColorFilter(getResources().getColor(R.color.dark_gray, getTheme()));
            }
        } else {
                backArrow.setColorFilter(leagueColor);
        }
        if (webView.canGoForward()) {
                forwardArrow.setColorFilter(leagueColor);
        } else {
            forwardArrow.setColorFilter(getResources().getColor(R.color.dark_gray, getTheme()));
        }
    }

    /**
     * Reads the page's hidden "current_league_id" input. A non-empty value other than "ul" that
     * differs from the selected club's league id turns on "back to directory" and loads that
     * league's menu. Any other value turns it off and records the current URL in last_page_url.
     */
    public void getCurrentLeagueId() {
        String script = "document.getElementById('current_league_id').value;";

        webView.evaluateJavascript(script, value -> {
            if(HomeActivity.selectedClub != null) {
                String currentLeagueId = QueryStringBuilder.strip(1, 1, value);
                if (!currentLeagueId.isEmpty() && !currentLeagueId.equals("ul")
                        && !HomeActivity.selectedClub.getLeagueId().equals(currentLeagueId)) {
                    show_back_to_directory = true;
                    getMenuInfo(currentLeagueId);
                } else {
                    show_back_to_directory = false;
                    last_page_url = webView.getUrl();
                }
            }else{
                showErrorToast("selectedClub is null");
            }
        });
    }

    /**
     * Reads the hidden "current_league_name" input asynchronously; getLeagueName returns the value
     * once the callback has run.
     */
    public void getCurrentLeagueName() {
        String script = "document.getElementById('current_league_name').value";

        webView.evaluateJavascript(script, value -> current_league_name = QueryStringBuilder.strip(1, 1, value));
    }

    /**
     * Each probe takes the first button when it is hidden and the second otherwise, so with more
     * than two matches the later ones overwrite the second button. The tee sheet probe always
     * writes the first button without checking, so its label and path win there whenever its
     * callback runs.
     */
    private void getTopBarButtons() {
        getTeeSheetButton();
        getResultsButton();
        getEditRegistration();
        getAddToWaitlist();
        getRegister();
    }

    /**
     * A value other than empty or "ul" shows the first button with the translated tee sheet label
     * and keeps the value as its path.
     */
    public void getTeeSheetButton() {
        String script = "document.getElementById('tee_sheet_button').value;";

        webView.evaluateJavascript(script, value -> {
            String teeSheet = QueryStringBuilder.strip(1, 1, value);
            if (!teeSheet.isEmpty() && !teeSheet.equals("ul")) {
                mFirstButton.setVisibility(View.VISIBLE);
                mFirstButton.setText(TranslationsStringsProvider.INSTANCE.getString("tee_sheet", WebViewActivity.this));
                first_button_path = teeSheet;
            }
        });
    }

    /**
     * Example: a page with a tee sheet and results, with callbacks in call order, ends with the
     * first button on the tee sheet path and the second on the results path.
     */
    public void getResultsButton() {
        String script = "document.getElementById('results_button').value;";

        webView.evaluateJavascript(script, value -> {
            String result = QueryStringBuilder.strip(1, 1, value);
            if (!result.isEmpty() && !result.equals("ul")) {
                if (mFirstButton.getVisibility() == (View.VISIBLE)) {
                    mSecondButton.setVisibility(View.VISIBLE);
                    mSecondButton.setText(results_text);
                    second_button_path = result;

                } else {
                    mFirstButton.setVisibility(View.VISIBLE);
                    mFirstButton.setText(results_text);
                    first_button_path = result;
                }
            }
        });
    }

    /**
     * Same placement rule as getResultsButton, reading the "edit_registration" input.
     */
    private void getEditRegistration() {
        String script = "document.getElementById('edit_registration').value;";

        webView.evaluateJavascript(script, value -> {
            String editReg = QueryStringBuilder.strip(1, 1, value);
            if (!editReg.isEmpty() && !editReg.equals("ul")) {
                if (mFirstButton.getVisibility() == (View.VISIBLE)) {
                    mSecondButton.setVisibility(View.VISIBLE);
                    mSecondButton.setText(edit_registration_text);
                    second_button_path = editReg;
                } else {
                    mFirstButton.setVisibility(View.VISIBLE);
                    mFirstButton.setText(edit_registration_text);
                    first_button_path = editReg;
                }
            }
        });
    }

    /**
     * Same placement rule, reading the "add_to_waitlist" input.
     */
    public void getAddToWaitlist() {
        String script = "document.getElementById('add_to_waitlist').value;";

        webView.evaluateJavascript(script, value -> {
            String addWaitlist = QueryStringBuilder.strip(1, 1, value);
            if (!addWaitlist.isEmpty() && !addWaitlist.equals("ul")) {
                if (mFirstButton.getVisibility() == (View.VISIBLE)) {
                    mSecondButton.setVisibility(View.VISIBLE);
                    mSecondButton.setText(add_to_waitlist_text);
                    second_button_path = addWaitlist;
                } else {
                    mFirstButton.setVisibility(View.VISIBLE);
                    mFirstButton.setText(add_to_waitlist_text);
                    first_button_path = addWaitlist;
                }
            }
        });
    }

    /**
     * Same placement rule, reading the "register" input and using the "register now" label.
     */
    public void getRegister() {
        String script = "document.getElementById('register').value;";

        webView.evaluateJavascript(script, value -> {
            String editReg = QueryStringBuilder.strip(1, 1, value);
            if (!editReg.isEmpty() && !editReg.equals("ul")) {
                if (mFirstButton.getVisibility() == (View.VISIBLE)) {
                    mSecondButton.setVisibility(View.VISIBLE);
                    mSecondButton.setText(register_now_text);
                    second_button_path = editReg;
                } else {
                    mFirstButton.setVisibility(View.VISIBLE);
                    mFirstButton.setText(register_now_text);
                    first_button_path = editReg;
                }
            }
        });
    }

    public boolean displayBackToDirectory() {
        return show_back_to_directory;
    }

    public String getLastPageUrl() {
        return last_page_url;
    }

    /**
     * Fetches the league's menu sections asynchronously with the current session cookie; the
     * result replaces HomeActivity.mSections only when onResponse runs.
     */
    private void getMenuInfo(String leagueId) {

        String recentSessionCookie = GeniusApi.getRecentSessionCookie(WebViewActivity.this);

        Call<List<Section>> sectionsCall = serverAPI.getServerAPI().getSections(recentSessionCookie, leagueId);

        sectionsCall.enqueue(new Callback<List<Section>>() {
            @Override
            public void onResponse(Call<List<Section>> call, Response<List<Section>> response) {
                // A null body yields no server sections, yet the fixed entries below are still
                // added. Example: country "en" with three server sections gives three, rules of
                // golf, England privacy, terms, privacy, contact us if enabled, and sign out:
                // eight or nine entries.
                List<Section> sections = response.body();
                HomeActivity.mSections = new ArrayList<>();
                if (sections != null) {
                    for (Section section : sections) {
                        HomeActivity.mSections.add(section.getSection());
                    }
                }

                // Add Rules of golf for the listed country codes.
                if (HomeActivity.selectedClub != null) {
                    List<String> supportedCountries = new ArrayList<>();
                    supportedCountries.add("ie");
                    supportedCountries.add("wa");
                    supportedCountries.add("en");

                    String selectedClubCountry = HomeActivity.selectedClub.getCountry();
                    // Rules of golf is added only for the country codes "ie", "wa" and "en".
                    if (supportedCountries.contains(selectedClubCountry)) {
                        Section rulesOfGolfSection = new Section("",
                                TranslationsStringsProvider.INSTANCE.getString("rules_of_golf", WebViewActivity.this),
                                true);
                        HomeActivity.mSections.add(rulesOfGolfSection);
                    }

                    if (HomeActivity.selectedClub.getCountry().equals("en")) {
                        Section englandPrivacySection = new Section("",
                                TranslationsStringsProvider.INSTANCE.getString("england_privacy_policy", WebViewActivity.this),
                                false);
                        HomeActivity.mSections.add(englandPrivacySection);
                    }
                }

                //Add Terms and Privacy.
                Section termsSection = new Section("",
                        TranslationsStringsProvider.INSTANCE.getString("dashboard_terms_title", WebViewActivity.this),
                        false);
                HomeActivity.mSections.add(termsSection);

                Section privacySection = new Section("",
                        TranslationsStringsProvider.INSTANCE.getString("dashboard_privacy_title", WebViewActivity.this),
                        false);
                HomeActivity.mSections.add(privacySection);

                // Contact Us section, only when enabled
                GolfGeniusApplication app = (GolfGeniusApplication) getApplication();
                if (app.getShowContactUs()) {
                    Section contactUsSection = new Section("",
                            TranslationsStringsProvider.INSTANCE.getString("dashboard_contact_us_title", WebViewActivity.this),
                            false);
                    HomeActivity.mSections.add(contactUsSection);
                }

                //Add "Sign Out" button last
                Section signOutSection = new Section("",
                        TranslationsStringsProvider.INSTANCE.getString("sign_out", WebViewActivity.this),
                        false);
                HomeActivity.mSections.add(signOutSection);
            }

            @Override
            public void onFailure(Call<List<Section>> call, Throwable t) {
                // The failure message is the translated prefix followed directly by the
                // throwable's message; mSections is left as it was.
                Toast.makeText(WebViewActivity.this, TranslationsStringsProvider.INSTANCE.getString("get_menu_sections", WebViewActivity.this) + t.getMessage(), Toast.LENGTH_LONG).show();
                Log.d("error UK Get Sections", String.valueOf(t.getMessage()));
            }
        });

    }

    public String getWebViewUrl() {
        return webView.getUrl();
    }

    public String getButtonType() {
        return buttonType;
    }

    /**
     * Called by the React host when the JavaScript side does not handle back; it calls the
     * superclass directly, so the onBackPressed override below is not entered again.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    public boolean isReactComponent() {
        return open_react;
    }

    /**
     * Switches from React to the WebView: the extra and the field are cleared together, the flag
     * makes the next onPageFinished skip the header refresh, and url is taken relative to
     * BASE_URL, so "pages/42" loads BASE_URL + "pages/42".
     */
    public void loadFromReact(String url) {
        getIntent().removeExtra("open_react");
        open_react = false;
        startLoadedFronReact = true;

        String url_final = GeniusApi.BASE_URL + url;
        webView.loadUrl(url_final);
        handleReactViews();
    }

    private void handleReactViews() {
        handleVisibility(open_react);
        mProgressBarView.setVisibility(View.GONE);
    }

    /**
     * The hidden side is set INVISIBLE rather than GONE for the WebView and React container, so
     * both stay laid out; only the header is removed from layout.
     */
    private void handleVisibility(Boolean visible) {
        if (visible) {
            react_view.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
            webView.setVisibility(View.INVISIBLE);
        } else {
            react_view.setVisibility(View.INVISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the activity's intent with one carrying directoryID, leagueID, pageID and
     * open_react, dropping the earlier extras. setIntent has to come before loadReactComponent
     * because buildLaunchOptions reads these props from getIntent(). The league id comes from the
     * selected club, else from the old intent's "leagueID", and is "" if that lookup throws.
     */
    public void openReact(String directoryId, String pageIdValue) {
        page_id = "";
        Intent intent = new Intent();
        intent.putExtra("directoryID", directoryId);
        try {
            String leagueID = HomeActivity.selectedClub != null ? HomeActivity.selectedClub.getLeagueId() : getIntent().getStringExtra("leagueID");
            intent.putExtra("leagueID", leagueID);
        } catch (Exception e) {
            intent.putExtra("leagueID", "");
        }
        intent.putExtra("pageID", pageIdValue);
        intent.putExtra("open_react", true);
        if (buttonType != null && !buttonType.isEmpty()) {
            intent.putExtra("buttonType", buttonType);
            intent.putExtra("directoryTitle", directoryTitle);
            intent.putParcelableArrayListExtra("directories", directories);
        }
        setIntent(intent);
        open_react = true;
        loadReactComponent();
        if (mReactSurface != null) {
            react_view.removeAllViews();
            react_view.addView(mReactSurface.getView());
        }
        handleReactViews();
    }

    public class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
        }

        /**
         * Any earlier pending callback is answered with null before the new one is stored. The
         * chooser offers image content plus a camera option that saves into a new file under the
         * public Pictures directory; if the file cannot be created, the camera option is dropped.
         * Returning true tells the WebView the callback will be answered later, in
         * onActivityResult with INPUT_FILE_REQUEST_CODE.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                } catch (IOException ex) {
                    Log.e(TAG, "Unable to create Image File", ex);
                }

                if (photoFile != null) {
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                } else {
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, TranslationsStringsProvider.INSTANCE.getString("image_chooser", WebViewActivity.this));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

            return true;
        }
    }

    /**
     * The name is "JPEG_", a timestamp in the pattern yyyyMMdd_HHmmss and "_", then createTempFile
     * adds a unique suffix and ".jpg".
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 with "open_react" in the result adopts the returned intent and starts a
        // fresh React surface from its extras.
        if (requestCode == 2 && data != null && data.getBooleanExtra("open_react", false)) {
            open_react = data.getBooleanExtra("open_react", false);
            setIntent(data);
            loadReactComponent();
            if (mReactSurface != null) {
                react_view.removeAllViews();
                react_view.addView(mReactSurface.getView());
            }
            return;
        }
        // For any other result of request code 2, cookies are reset and the "cookie" extra dropped
        // so onResume does not overwrite them, activityResult keeps onResume from replacing
        // page_id, and the returned page is loaded. Any exception, such as a null data intent,
        // ends the method silently.
        if (requestCode == 2) {
            try {
                resetCookies();
                getIntent().removeExtra("cookie");
                activityResult = true;
                page_id = data.getStringExtra("page_id");
                loadPage(page_id);
            } catch (Exception e) {
                return;
            }
            return;
        }
        // Only the file chooser request with a pending callback gets past this point.
        if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        Uri[] results = null;

        // On RESULT_OK, a null data intent means the camera was used and the saved photo path is
        // returned; otherwise the chosen content URI is. Cancelling yields null, and the callback
        // is always answered and then cleared.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                if (mCameraPhotoPath != null) {
                    results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                }
            } else {
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }

    /**
     * With a React host, back goes to the JavaScript side, which falls back to
     * invokeDefaultOnBackPressed; WebView history is not consulted here, only by the back arrow.
     */
    @Override
    public void onBackPressed() {
        ReactHost reactHost = ((GolfGeniusApplication) getApplication()).getReactHost();
        if (reactHost != null) {
            reactHost.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The new intent is stored so that the onResume that follows reads its extras.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Any previous surface is stopped and dropped first, so each call starts a new "GG_RN" surface
     * whose props reflect the current intent.
     */
    private void loadReactComponent() {
        if (mReactSurface != null) {
            if (mReactSurface.isRunning()) {
                mReactSurface.stop();
            }
            mReactSurface = null;
        }
        mReactSurface = ((GolfGeniusApplication) getApplication()).getReactHost().createSurface(WebViewActivity.this, "GG_RN", buildLaunchOptions());
        mReactSurface.start();
    }

    /**
     * Only the first "name=value" pair before ';' of the cookie is passed on; for "sid=abc;
     * Path=/" the name is "sid" and the value "abc". directoryID, leagueID and pageID keep their
     * previous values when the intent lacks them, while buttonType, directoryTitle and directories
     * are overwritten every time, with null when absent. The props are nested under "flowProps"
     * beside flowType "ClubApp".
     */
    private Bundle buildLaunchOptions() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_prefs", 0);
        String cookie = sharedPreferences.getString("UK_LOGIN_COOKIE", GeniusApi.getRecentSessionCookie(this));
        // A missing cookie or a pair without a value gives empty strings.
        String[] split = (cookie == null ? "" : cookie).split(";");
        String[] pair = split.length > 0 ? split[0].split("=") : new String[0];
        String cookieName = pair.length > 0 ? pair[0] : "";
        String cookieValue = pair.length > 1 ? pair[1] : "";
        boolean newClubAppDesign = sharedPreferences.getBoolean("new_club_app_design", false);
        Bundle cookies = new Bundle();
        cookies.putString("name", cookieName);
        cookies.putString("value", cookieValue);
        ArrayList<Bundle> cookiesArray = new ArrayList<>();
        cookiesArray.add(cookies);
        if (getIntent().getStringExtra("directoryID") != null) {
            directoryID = getIntent().getStringExtra("directoryID");
        }
        if (getIntent().getStringExtra("leagueID") != null) {
            leagueID = getIntent().getStringExtra("leagueID");
        }
        if (getIntent().getStringExtra("pageID") != null) {
            pageID = getIntent().getStringExtra("pageID");
        }
        buttonType = getIntent().getStringExtra("buttonType");
        directoryTitle = getIntent().getStringExtra("directoryTitle");
        directories = getIntent().getParcelableArrayListExtra("directories");
        Bundle props = new Bundle();
        props.putString("directoryID", directoryID);
        props.putString("leagueID", leagueID);
        props.putString("pageID", pageID);
        props.putParcelableArrayList("cookies", cookiesArray);
        props.putBoolean("newClubAppDesign", newClubAppDesign);
        if (buttonType != null) {
            props.putString("buttonType", buttonType);
            props.putParcelableArrayList("directories", directories);
            props.putString("directoryTitle", directoryTitle);
        }
        // The server URL sent to React follows the LoginActivity.isProGolf value; a null value
        // counts as false.
        String server_url = Boolean.TRUE.equals(LoginActivity.isProGolf.getValue()) ? GeniusApi.PRO_BASE_URL : GeniusApi.RETROFIT_BASE_URL;
        props.putString("server_URL", server_url);
        String mixpanelUserId = MixpanelHelper.INSTANCE.getUserId();
        props.putString("mixpanelUserId", mixpanelUserId);
        props.putString("mixpanelToken", getString(R.string.mixpanel_token));
        Bundle initialProps = new Bundle();
        initialProps.putBundle("flowProps", props);
        initialProps.putString("flowType", "ClubApp");
        return initialProps;
    }

    /**
     * The surface is stopped before the host is told the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (mReactSurface != null) {
            if (mReactSurface.isRunning()) {
                mReactSurface.stop();
            }
            mReactSurface = null;
        }
        ReactHost reactHost = ((GolfGeniusApplication) getApplication()).getReactHost();
        if (reactHost != null) {
            reactHost.onHostDestroy(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens the React developer options dialog and is consumed even when no host
        // exists.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            ReactHost reactHost = ((GolfGeniusApplication) getApplication()).getReactHost();
            if (reactHost != null) {
                reactHost.getDevSupportManager().showDevOptionsDialog();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Called through SetLeagueInterface; refreshes the menu for the given league and updates the
     * name getLeagueName returns.
     */
    @Override
    public void setLeague(String leagueId, String leagueName, String directoryId) {
        getMenuInfo(leagueId);
        current_league_name = leagueName;
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        this.listener = listener;
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * The stored listener gets the result once and is then dropped, before the superclass
     * handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (listener != null) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
            listener = null;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called from onCreate and onResume; each call clears the container and commits a new fragment
     * instance. The tablet height of 140 is set through layout params, so it is in pixels.
     */
    private void populateBottomActionBarButtons() {
        llNavigationHome.removeAllViews();
        if (HomeActivity.isTablet) {
            llNavigationHome.getLayoutParams().height = 140;
        }
        mBottomActionBar = new BottomActionBarButtonsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(llNavigationHome.getId(), mBottomActionBar);
        transaction.commit();
    }

    /**
     * The raw message goes only to the log; the user sees a generic translated error.
     */
    private void showErrorToast(String message) {
        Log.e("web_view", message);
        Toast.makeText(this, TranslationsStringsProvider.INSTANCE.getString("error_has_occurred", this), Toast.LENGTH_SHORT).show();
    }
}
