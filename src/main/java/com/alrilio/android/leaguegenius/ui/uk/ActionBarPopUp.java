/*
 * Shows a bottom-anchored pop-up with one row per link passed in the launching intent, tinted with
 * a league color from shared preferences. A tapped row opens the matching upcoming event of
 * HomeActivity.selectedClub with the react flag; if no event matches, it opens the link as a page
 * id. Depending on comes_from, either a WebViewActivity is started or the choice is sent back as
 * an OK result. Every tap, on a row or on Cancel, finishes the pop-up.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.model.UpcomingEventsModel;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.ViewClickDispatcher;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Iterator;

public class ActionBarPopUp extends GeniusActivity {
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    private static final String SERVICE_CLIENT_TAG = "uk_action_bar_popup";
    private static SharedPreferences mLeagueColors;
    private String blue_code;
    /**
     * When this is null, every row opens a plain page. Otherwise, rows whose link matches an
     * upcoming event id open that event.
     */
    private String buttonType;
    private String comes_from;
    private String green_code;
    private int leagueColor;
    private TextView mCancel;
    private LinearLayout mLinearLayout;
    private String red_code;
    /**
     * Parallel to links_name: entry i of each list describes the same row, so links_name needs at
     * least as many entries as links.
     */
    private ArrayList<String> links = new ArrayList<>();
    private ArrayList<String> links_name = new ArrayList<>();

    /**
     * Static entry point used by ViewClickDispatcher id 2, which this screen installs on its
     * Cancel view.
     */
    public static void onCancelClicked(ActionBarPopUp actionBarPopUp, View view) {
        actionBarPopUp.onCancel(view);
    }

    private void onLinkClick(int i, View view) {
        // Event matching only happens when a button type was given and the selected club has
        // upcoming events.
        if (this.buttonType == null || HomeActivity.selectedClub.getUpcomingEvents().isEmpty()) {
            goToWebView(this.links.get(i));
            finish();
            return;
        }
        // Counts positions while scanning so openReact can re-read the matched event by index.
        // With events [A, B, C] and a link equal to B's id, eventIndex is 1.
        Iterator<UpcomingEventsModel> it2 = HomeActivity.selectedClub.getUpcomingEvents().iterator();
        int eventIndex = 0;
        while (it2.hasNext()) {
            if (it2.next().getId().equals(this.links.get(i))) {
                openReact(eventIndex, this.links.get(i), this.links_name.get(i), this.buttonType);
                finish();
                return;
            }
            eventIndex++;
        }
        // No event id matched, so the link is treated as a page id.
        goToWebView(this.links.get(i));
        finish();
    }

    private void onCancel(View view) {
        finish();
    }

    /**
     * Reads the upcoming event at position eventIndex in the club's upcoming events list, which is the
     * event whose id matched the tapped link.
     */
    private void openReact(int eventIndex, String pageId, String directoryTitle, String buttonType) {
        JsonObject jsonObject = new JsonObject();
        JsonArray filterList = new JsonArray();
        filterList.add(new JsonPrimitive("upcoming_events"));
        filterList.add(new JsonPrimitive("my_registrations"));
        jsonObject.add("status", filterList);
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.add(HomeActivity.selectedClub.getUpcomingEvents().get(eventIndex).getCustomerDirectoryId(), jsonObject);
        // When coming from the web view screen, an empty Intent only carries result extras back;
        // otherwise the intent targets WebViewActivity.
        Intent intent = this.comes_from.equals(BottomActionBarButtonsFragment.WEB_VIEW_ACTIVITY_PATH) ? new Intent() : new Intent(this, WebViewActivity.class);
        intent.putExtra("directoryID", HomeActivity.selectedClub.getUpcomingEvents().get(eventIndex).getCustomerDirectoryId());
        intent.putExtra("leagueID", HomeActivity.selectedClub.getLeagueId());
        intent.putExtra("pageID", pageId);
        intent.putExtra("open_react", true);
        intent.putExtra("buttonType", buttonType);
        intent.putExtra("directoryTitle", directoryTitle);
        intent.putParcelableArrayListExtra("directories", HomeActivity.selectedClub.getBundleUpcomingEvents());
        if (this.comes_from.equals(BottomActionBarButtonsFragment.WEB_VIEW_ACTIVITY_PATH)) {
            // -1 is RESULT_OK. The method returns without starting anything, and onLinkClick then
            // finishes, which delivers the result.
            setResult(-1, intent);
            return;
        }
        // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing WebViewActivity is brought
        // forward instead of another being stacked.
        intent.addFlags(131072);
        startActivity(intent);
    }

    private void setLeagueColor() {
        // A missing key yields null, and Integer.parseInt throws on null or non-numeric text, so
        // any absent or bad component lands in the fallback.
        try {
            SharedPreferences sharedPreferences = getSharedPreferences(LEAGUE_COLORS_PREFS, 0);
            mLeagueColors = sharedPreferences;
            this.red_code = sharedPreferences.getString("red_code", (String) null);
            this.blue_code = mLeagueColors.getString("blue_code", (String) null);
            this.green_code = mLeagueColors.getString("green_code", (String) null);
            this.leagueColor = Color.rgb(Integer.parseInt(this.red_code), Integer.parseInt(this.green_code), Integer.parseInt(this.blue_code));
        } catch (Exception unused) {
            if (getPackageName().equals("com.golfgenius.android.usgatm")) {
                this.leagueColor = getResources().getColor(R.color.android_usa_theme_color);
            } else {
                this.leagueColor = getResources().getColor(R.color.dark_blue);
            }
        }
        // Needs mCancel to be assigned first, which is why onCreate looks it up before calling
        // this method.
        this.mCancel.setTextColor(this.leagueColor);
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    private void goToWebView(String pageId) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // Only from the home screen does this start WebViewActivity; any other caller gets page_id
        // back as an OK result.
        if (!this.comes_from.equals(BottomActionBarButtonsFragment.HOME_ACTIVITY_PATH)) {
            Intent intent2 = new Intent();
            intent2.putExtra("page_id", pageId);
            setResult(-1, intent2);
            return;
        }
        intent.putExtra("comes_from_home", true);
        intent.putExtra("comes_from_menu", false);
        intent.putExtra("page_id", pageId);
        intent.addFlags(131072);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.actionbar_pop_up_newratingfragment);
        getSupportActionBar().hide();
        this.mLinearLayout = (LinearLayout) findViewById(R.id.actionbar_parent_linear_layout);
        TextView textView = (TextView) findViewById(R.id.actionbar_cancel);
        this.mCancel = textView;
        // Clears whatever the layout placed in the container, so only the generated link rows
        // appear.
        this.mLinearLayout.removeAllViews();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.widthPixels;
        // The window is 90% of the screen width with wrap-content height; a 1080-pixel-wide
        // display gives 972.
        getWindow().setLayout((int) (((double) i) * 0.9d), -2);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 80 is Gravity.BOTTOM, so y lifts the pop-up that many pixels above the bottom edge.
        attributes.gravity = 80;
        if (HomeActivity.isTablet) {
            attributes.y = 150;
        } else {
            attributes.y = 200;
        }
        // Both lists must be present: links drives the loop, and links_name is indexed with the
        // same position.
        this.links = getIntent().getStringArrayListExtra("links");
        this.links_name = getIntent().getStringArrayListExtra("links_name");
        this.comes_from = getIntent().getStringExtra("comes_from");
        this.buttonType = getIntent().getStringExtra("buttonType");
        // Runs before the rows are built because each row copies leagueColor.
        setLeagueColor();
        for (int i2 = 0; i2 < this.links.size(); i2++) {
            TextView textView2 = new TextView(this);
            if (!HomeActivity.isTablet) {
                textView2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
            } else {
                textView2.setLayoutParams(new LinearLayout.LayoutParams(-1, 100, 1.0f));
            }
            textView2.setText(this.links_name.get(i2));
            textView2.setTextColor(this.leagueColor);
            textView2.setGravity(17);
            if (!HomeActivity.isTablet) {
                textView2.setTextSize(18.0f);
                textView2.setPadding(0, 35, 0, 35);
            } else {
                textView2.setTextSize(22.0f);
            }
            // An effectively final copy for the lambda, which needs this row's own index at tap
            // time.
            int i3 = i2;
            textView2.setOnClickListener(view -> onLinkClick(i3, view));
            this.mLinearLayout.addView(textView2);
        }
        if (HomeActivity.isTablet) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 100, 1.0f);
            layoutParams.setMargins(0, 10, 0, 0);
            this.mCancel.setLayoutParams(layoutParams);
            this.mCancel.setTextSize(22.0f);
        }
        this.mCancel.setOnClickListener(new ViewClickDispatcher(2, this));
    }
}
