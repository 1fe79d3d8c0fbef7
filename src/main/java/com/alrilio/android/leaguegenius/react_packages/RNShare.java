/*
 * Provides a React Native module named RNShare whose synchronous methods let the JavaScript side
 * pass data to the Android app or move it to a native screen. League colours and the logo URL go
 * to the "league_colors" preferences, translations go to TranslationsStringsProvider, and league
 * selection goes to whatever SetLeagueInterface is registered in LeagueInterfaceRegistry. The
 * navigation methods start activities from the current React activity. openContactUs logs into
 * Intercom with this module as the status callback, so onSuccess and onFailure depend on the
 * application reference that openContactUs stored.
 */
package com.alrilio.android.leaguegenius.react_packages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.application.GolfGeniusApplication;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.SplashScreenLauncherActivity;
import com.alrilio.android.leaguegenius.ui.WltActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsDescriptionActivity;
import com.alrilio.android.leaguegenius.ui.uk.SetLeagueInterface;
import com.alrilio.android.leaguegenius.ui.uk.WebViewActivity;

import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;

import java.util.Objects;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public class RNShare extends ReactContextBaseJavaModule implements IntercomStatusCallback {

    private final String TAG = "RNShare";
    private SetLeagueInterface setLeagueInterface;
    /**
     * Set by logout and openContactUs from the current activity. The Intercom callbacks read it
     * without a null check, so they rely on openContactUs having run first.
     */
    private GolfGeniusApplication golfGeniusApplication;

    /**
     * Kept as a plain Context for SharedPreferences and saving translations, neither of which
     * needs an activity.
     */
    private final Context context;

    public RNShare(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    /**
     * Static entry point that forwards to the private loadWebView, so code outside the module can
     * drive the web view through a given instance.
     */
    public static void loadFromReact2(RNShare rnShare, String url) {
        rnShare.loadWebView(url);
    }

    private void loadWebView(String url) {
        // The cast throws ClassCastException when the front activity is not a WebViewActivity, and
        // requireNonNull throws when no activity is attached. Both are caught and only logged, so
        // the URL is dropped in those cases.
        try {
            WebViewActivity wa = (WebViewActivity) getCurrentActivity();
            Objects.requireNonNull(wa);
            wa.loadFromReact(url);
        } catch (Exception e){
            Log.v(TAG, "react_app load error: "+e.getMessage());
        }
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void getLeagueInfo(String leagueInfo) {
        // Stores the three colour channels as decimal strings plus the logo URL; for example
        // {"red_code":12,...} saves "12" under red_code.
        SharedPreferences preferences = RNShare.this.context.getSharedPreferences("league_colors", Context.MODE_PRIVATE);
        Log.v(TAG, "leagueInfo: " + leagueInfo);
        try {
            JSONObject jsonObject = new JSONObject(leagueInfo);

            // getInt and getString throw JSONException when a key is missing or has the wrong
            // type, and the catch turns that into a RuntimeException. Because the edit runs only
            // after all four reads succeed, nothing is saved in that case.
            int r = jsonObject.getInt("red_code");
            int g = jsonObject.getInt("green_code");
            int b = jsonObject.getInt("blue_code");
            String url = jsonObject.getString("branded_logo_url");

            // apply writes to disk in the background, so this method returns without waiting for
            // the write to finish.
            preferences
                    .edit()
                    .putString("red_code", String.valueOf(r))
                    .putString("green_code", String.valueOf(g))
                    .putString("blue_code", String.valueOf(b))
                    .putString("branded_logo_url", url)
                    .apply();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * The JavaScript side looks this module up by this name, so it has to match the name used
     * there.
     */
    @Override
    public String getName() {
        return "RNShare";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void getTranslations(ReadableMap translations) {
        // The translations are set in memory first and then persisted, so saveLocally stores the
        // values just received.
        TranslationsStringsProvider.INSTANCE.setTranslationsStrings(translations);
        TranslationsStringsProvider.INSTANCE.saveLocally(context);

    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void logout() {
        Activity activity = getCurrentActivity();
        // With no activity attached there is nothing to start the login screen from, and during
        // maintenance the app stays where it is. Both cases return before any cookie is cleared.
        if (activity == null) return;
        golfGeniusApplication = (GolfGeniusApplication) activity.getApplication();
        if (golfGeniusApplication.isMaintenance()) return;
        // Removing all WebView cookies ends any web session before the login screen opens; the
        // null callback means completion is not awaited.
        CookieManager.getInstance().removeAllCookies(null);
        Intent intent = new Intent(activity, LoginActivity.class);
        if (!(activity instanceof SplashScreenLauncherActivity)) {
            intent.putExtra("was_logged_out", true);
        }
        // CLEAR_TOP removes the activities above an existing LoginActivity in the task. Any deep
        // link that opened the current activity is copied onto the intent so it carries over to
        // the login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Uri deepLink = activity.getIntent().getData();
        if (deepLink != null) {
            intent.setData(deepLink);
        }
        activity.startActivity(intent);
    }

    /**
     * used for intercom
     */
    @Override
    public void onFailure(IntercomError intercomError) {
        // Called when loginIntercom fails; it marks Intercom as not logged in and shows a network
        // error toast on the current activity.
        golfGeniusApplication.setLoggedInIntercom(false);
        Toast.makeText(getCurrentActivity(), R.string.cannot_connect_to_the_network_please_try_again_later, Toast.LENGTH_SHORT).show();
    }

    /**
     * used for intercom
     */
    @Override
    public void onSuccess() {
        // On a successful login the flag is set before intercomPresent is called.
        golfGeniusApplication.setLoggedInIntercom(true);
        golfGeniusApplication.intercomPresent();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void openContactUs(ReadableMap contactUsParams) {
        Log.v(TAG, "react_app " + contactUsParams);

        // loginType is needed on both paths, and equals is called on it, so the map must contain
        // it.
        String leagueID = contactUsParams.getString("leagueID");
        String loginType = contactUsParams.getString("loginType");

        golfGeniusApplication = (GolfGeniusApplication) getCurrentActivity().getApplication();
        // Any earlier Intercom session is logged out before the new credentials are set, so the
        // login below does not carry the previous identity.
        golfGeniusApplication.logoutIntercom();

        // A GGID login puts a formatted golfer name-and-GGID string in the pair's second slot and
        // passes the round ID. Any other login type puts the email in the first slot and passes no
        // round ID.
        if (loginType.equals("GGID")) {
            String roundID = contactUsParams.getString("roundID");
            String roundName = contactUsParams.getString("roundName");
            String ggid = contactUsParams.getString("ggid");
            String playerName = contactUsParams.getString("username");
            Pair<String, String> intercomCredentials = new Pair<>(null, getCurrentActivity().getString(R.string.golfer_with_name_and_ggid, playerName, ggid));
            golfGeniusApplication.setIntercomCredentials(intercomCredentials);
            golfGeniusApplication.loginIntercom(leagueID, roundID, this);
        } else {
            String leagueName = contactUsParams.getString("leagueName");
            String email = contactUsParams.getString("email");
            Pair<String, String> intercomCredentials = new Pair<>(email, null);
            golfGeniusApplication.setIntercomCredentials(intercomCredentials);
            golfGeniusApplication.loginIntercom(leagueID, null, this);
        }
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void openWebView(ReadableMap webViewParams) {
        Log.v(TAG, "react_app " + webViewParams);

        String url = webViewParams.getString("url");

        // Appends gcat_mobile_app=true once, choosing the separator by whether a query already
        // exists: "/scores" becomes "/scores?gcat_mobile_app=true" and "/scores?r=5" becomes
        // "/scores?r=5&gcat_mobile_app=true". A null URL, or one that already contains the marker,
        // is passed on unchanged.
        if (url != null && !url.contains("gcat_mobile_app")) {
            url = url + (url.contains("?") ? "&" : "?");
            url = url + "gcat_mobile_app=true";
        }
        // The load is posted to the UI thread because web view work has to happen there.
        UiThreadUtil.runOnUiThread(new WebViewLoader(this, 1, url));

    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void redirectToNative(ReadableMap redirectParams) {
        Log.v(TAG, "react_app " + redirectParams);

        String roundID = redirectParams.getString("round_id");
        String memberID = redirectParams.getString("member_id");
        String eventType = redirectParams.getString("event_type");
        String leagueID = redirectParams.getString("league_id");
        String selectedClubID = redirectParams.getString("selectedClubId");
        String ggid = redirectParams.getString("ggid");

        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null) {
            // is_north_america_flow is reset to false in the isWLT preferences before either
            // screen opens. With no current activity, nothing is written or started.
            SharedPreferences.Editor edit = currentActivity.getSharedPreferences("isWLT", Context.MODE_PRIVATE).edit();
            edit.putBoolean("is_north_america_flow", false);
            edit.apply();

            // Only match_final and match_hbh open WltActivity, with round_id passed as event_id.
            // Every other event type, null included, opens DigitalScorecardsDescriptionActivity
            // with only the GGID, league ID and club ID.
            if (Objects.equals(eventType, "match_final") || Objects.equals(eventType, "match_hbh")) {

                Intent intent = new Intent(getCurrentActivity(), WltActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("event_id", roundID);
                intent.putExtra("member_id", memberID);
                intent.putExtra("event_type", eventType);
                intent.putExtra("league_id", leagueID);
                intent.putExtra("selectedClubId", selectedClubID);
                intent.putExtra("ggid", ggid);
                intent.putExtra("comes_from_react", true);
                getCurrentActivity().startActivity(intent);

            } else {

                Intent intent = new Intent(getCurrentActivity(), DigitalScorecardsDescriptionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ggid", ggid);
                intent.putExtra("league_id", leagueID);
                intent.putExtra("selectedClubId", selectedClubID);
                intent.putExtra("comes_from_react", true);
                getCurrentActivity().startActivity(intent);

            }
        }

    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void setLeagueID(ReadableMap leagueData) {
        String leagueId = leagueData.getString("leagueID");
        String leagueLogo = leagueData.getString("leagueLogo");
        String leagueName = leagueData.getString("leagueName");

        // Reads the listener from LeagueInterfaceRegistry; when none is registered the league data
        // is dropped. The call passes the name before the logo, which is not the order the values
        // were read in.
        final SetLeagueInterface sli = LeagueInterfaceRegistry.get();
        if (sli != null) sli.setLeague(leagueId, leagueName, leagueLogo);
    }

    /**
     * Stores the listener on this instance only; setLeagueID reads from LeagueInterfaceRegistry
     * instead.
     */
    public void setLeagueInterface(SetLeagueInterface setLeagueInterface) {
        this.setLeagueInterface = setLeagueInterface;

    }
}
