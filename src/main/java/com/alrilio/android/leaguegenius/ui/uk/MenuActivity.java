/*
 * Shows a navigation menu with a header (member name, photo and league name), a bottom action bar
 * fragment, and an expandable list built from HomeActivity.mSections. onCreate reads its mode from
 * intent extras and computes the league colour from shared preferences before handing it to the
 * list adapter. It then wires group and child clicks. A page click opens an external link or
 * WebViewActivity through goToWebView, which finishes the menu; sections without pages open fixed
 * destinations, Intercom, another installed app or the login screen. Click positions index
 * HomeActivity.mSections directly, so that static list must keep the adapter's order while the
 * menu is open.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.application.GolfGeniusApplication;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.databinding.MenuActivityBinding;
import com.alrilio.android.leaguegenius.model.Section;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.NavigationClickListener;
import com.alrilio.android.leaguegenius.ui.score_verification.ActivityClickListener;
import com.alrilio.android.leaguegenius.utils.ExpandableListViewAdapter;

import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class MenuActivity
    extends GeniusActivity
    implements IntercomStatusCallback
{

    /**
     * Shared preferences file holding the league colour components as decimal strings under
     * red_code, green_code and blue_code.
     */
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    
    private static final String TAG = "MenuActivity";

    /**
     * Assigned in onCreate before any view is touched; every later view access goes through it.
     */
    private MenuActivityBinding binding = null;

    private static final String SERVICE_CLIENT_TAG = "uk_menu";

    private GolfGeniusApplication golfGeniusApplication;

    /**
     * Opaque ARGB colour from setLeagueColor; it must be set before the list adapter is built,
     * because the adapter receives it at construction.
     */
    private int leagueColor;

    /**
     * Read from the launch intent in onCreate and used only to show or hide the back-to-directory
     * button; goToWebView has a parameter with the same name that shadows it.
     */
    private boolean back_to_directory = false;

    /**
     * Page address taken from the launch intent and reopened by onViewClicked; it is null when the
     * extra is absent.
     */
    private String page_url;

    /**
     * True when the launch intent says the menu was opened from the web view. It decides where the
     * league name comes from, whether groups are pre-expanded, and what closeWebViewOnClick does.
     */
    private boolean comes_from_webview;

    @Override
    public String getServiceClientTag()
    {
        return SERVICE_CLIENT_TAG;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 2 is handled; a null data Intent leaves the menu open and does
        // nothing.
        switch (requestCode)
        {
            case 2:
                if (data != null)
                {
                    Intent webViewIntent = new Intent(MenuActivity.this, WebViewActivity.class);
                    webViewIntent.putExtra("comes_from_menu", true);
                    webViewIntent.putExtra("comes_from_home", false);
                    webViewIntent.putExtra("page_id", data.getStringExtra("page_id"));
                    // REORDER_TO_FRONT brings an existing WebViewActivity forward instead of
                    // stacking a new one, and finish removes the menu so Back does not return
                    // here.
                    webViewIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(webViewIntent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = MenuActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try
        {
            // getSupportActionBar can return null; the resulting exception is caught and logged,
            // and setStatusBar is then skipped too, because it sits in the same try block.
            getSupportActionBar().hide();
            setStatusBar(R.color.alert_title_white, true);
        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage());
        }

        golfGeniusApplication = (GolfGeniusApplication) getApplication();
        // Extras are read once here; onNewIntent later replaces getIntent, but these fields are
        // not read again.
        back_to_directory = getIntent().getBooleanExtra("back_to_directory", false);
        page_url = getIntent().getStringExtra("page_url");
        comes_from_webview = getIntent().getBooleanExtra("comes_from_webview", false);
        String last_url_page = getIntent().getStringExtra("last_url_page");
        String current_league = getIntent().getStringExtra("current_league_name");

        // Without a selected club the header shows empty text instead of failing.
        binding.headerLayout.currentUserName.setText(
            (HomeActivity.selectedClub != null) ? HomeActivity.selectedClub.getMember().getFullName() : "");
        binding.headerLayout.currentLeagueName.setVisibility(View.VISIBLE);

        // The league name sent by the web view is used only when it is present and not equal to
        // ul; otherwise the selected club's name is shown, or empty text if there is none.
        if(comes_from_webview && current_league != null && !current_league.equals("ul")) {
            binding.headerLayout.currentLeagueName.setText(current_league);
        }   else {
            binding.headerLayout.currentLeagueName.setText(
                (HomeActivity.selectedClub != null) ? HomeActivity.selectedClub.getName() : "");
        }


        // Must run before the adapter below is created, since leagueColor is passed to it.
        setLeagueColor();
        loadUserPhoto();

        populateBottomActionBarButtons();

        backToDirectoryHandler();

        // The adapter receives the last web view page only when the menu comes from the web view,
        // and a single space otherwise; last_url_page can still be null if that extra was missing.
        ExpandableListAdapter expandableListAdapter =
            new ExpandableListViewAdapter(this, comes_from_webview ? last_url_page : " ", HomeActivity.mSections,
                leagueColor);

        binding.expandableListView.setAdapter(expandableListAdapter);

        // Expand every group that contains the page last shown in the web view
        if(comes_from_webview && last_url_page != null)
        {
            for(int i = 0; i < expandableListAdapter.getGroupCount(); i++)
            {
                // Only groups with more than one page are considered, because single-page groups
                // act as direct links and never expand.
                if(((Section) expandableListAdapter.getGroup(i)).getPages().size() > 1)
                {
                    for(int j = 0; j < ((Section) expandableListAdapter.getGroup(i)).getPages().size(); j++)
                    {

                        // Ids are matched as substrings of the last URL, so page id 12 also
                        // matches a URL containing 123; every matching page calls expandGroup for
                        // its group.
                        if(last_url_page.contains(((Section) expandableListAdapter.getGroup(i)).getPage(j).getId()))
                        {
                            binding.expandableListView.expandGroup(i);
                        }
                    }
                }
            }
        }

        // Returning false lets ExpandableListView expand or collapse groups with several pages;
        // every other group consumes the click with true and acts as a direct link.
        binding.expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) ->
        {
            if(HomeActivity.mSections.get(groupPosition).getPages().size() > 1)
            {
                return false;
            }
            else
            {
                // A deep-link section without pages launches the other app when it has a launch
                // intent, otherwise opens its store listing, which also finishes the menu.
                if (HomeActivity.mSections.get(groupPosition).getPages().isEmpty() && HomeActivity.mSections.get(groupPosition).isDeepLink())
                {
                    if(isAppInstalled())
                    {
                        startAppWithIntent();
                    }
                    else
                    {
                        goToPlayStore();
                    }
                }
                else if (HomeActivity.mSections.get(groupPosition).getPages().isEmpty())
                {
                    // Sections without pages are identified by comparing their names with
                    // translated strings, so a changed translation changes which branch runs.
                    if(HomeActivity.mSections.get(groupPosition).getName().equals(
                        TranslationsStringsProvider.INSTANCE.getString("england_privacy_policy", this)))
                    {
                        // Opens the handicap privacy notice in an external viewer without
                        // finishing the menu.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://www.governing-body.example/handicap-privacy-notice.pdf")));
                    }
                    else if(HomeActivity.mSections.get(groupPosition).getName().equals(
                        TranslationsStringsProvider.INSTANCE.getString("dashboard_terms_title", this)))
                    {
                        // Terms and privacy pages load from the API base URL with
                        // back_to_directory and isPrivacyOrTerms set; goToWebView then finishes
                        // the menu.
                        goToWebView(null,
                            GeniusApi.BASE_URL + "terms_and_conditions", true, false, true);
                    }
                    else if(HomeActivity.mSections.get(groupPosition).getName().equals(
                        TranslationsStringsProvider.INSTANCE.getString("dashboard_privacy_title", this)))
                    {
                        goToWebView(null,
                            GeniusApi.BASE_URL + "privacy_policy", true, false, true);
                    }
                    else if(HomeActivity.mSections.get(groupPosition).getName().equals(
                        TranslationsStringsProvider.INSTANCE.getString("dashboard_contact_us_title", this)))
                    {
                        // Logs in only when a club is selected; otherwise the failure message is
                        // shown. The login outcome arrives in onSuccess or onFailure.
                        if (HomeActivity.selectedClub != null)
                        {
                            golfGeniusApplication.loginIntercom(HomeActivity.selectedClub.getLeagueId(), null, this);
                        }
                        else
                        {
                            Toast.makeText(this,
                                TranslationsStringsProvider.INSTANCE.getString("intercom_user_attributes_call_failed", this),
                                Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        // Any section without pages whose name matches none of the names above
                        // logs the user out. CLEAR_TOP clears activities above an existing
                        // LoginActivity, was_logged_out is flagged, and the menu finishes.
                        Intent intent = new Intent(MenuActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("was_logged_out", true);
                        startActivity(intent);
                        finish();
                    }
                }
                else
                {
                    // Groups reaching here have exactly one page, so page 0 is the whole section:
                    // an external link opens outside the app, otherwise the page id loads in the
                    // web view.
                    if(HomeActivity.mSections.get(groupPosition).getPage(0).getExternalLink() != null && HomeActivity.mSections.get(groupPosition).getPages().size() == 1)
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            HomeActivity.mSections.get(groupPosition).getPage(0).getExternalLink())));
                    }
                    else
                    {
                        goToWebView(HomeActivity.mSections.get(groupPosition).getPage(0).getId(), null,
                            false, false,
                            false);

                    }

                    return true;
                }

                return true;
            }

        });

        binding.expandableListView.setOnChildClickListener(
            (parent, v, groupPosition, childPosition, id) ->
            {
                // A child page opens its external link when one is set, otherwise its id in the
                // web view; returning false leaves the click unconsumed.
                if(HomeActivity.mSections.get(groupPosition).getPage(childPosition).getExternalLink() != null)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        HomeActivity.mSections.get(groupPosition).getPage(childPosition).getExternalLink())));
                }
                else
                {
                    goToWebView(HomeActivity.mSections.get(groupPosition).getPage(childPosition).getId(),
                        null, false, false, false);
                }

                return false;
            }
        );

        // The numeric arguments select behaviour inside ActivityClickListener and
        // NavigationClickListener; their meaning is defined by those classes.
        binding.backToDirectory.setOnClickListener(new ActivityClickListener(4, this));
        binding.headerLayout.close.setOnClickListener(new NavigationClickListener(this, 5));

        binding.backToDirectoryTV.setText(
            TranslationsStringsProvider.INSTANCE.getString("back_to_directory", this));
    }

    private void backToDirectoryHandler()
    {
        // GONE rather than INVISIBLE removes the button from layout, so it takes no space when
        // hidden.
        if(back_to_directory)
        {
            binding.backToDirectory.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.backToDirectory.setVisibility(View.GONE);
        }
    }

    private void goToPlayStore()
    {
        // Finishes the menu after opening the store listing, unlike startAppWithIntent, which
        // leaves the menu in place.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
            "https://play.google.com/store/apps/details?id=com.randa.android")));
        finish();
    }

    private boolean isAppInstalled()
    {
        // A package counts as installed only if it has a launcher intent; an installed package
        // without one is treated as absent.
        return getPackageManager().getLaunchIntentForPackage("com.randa.android") != null;
    }

    private void startAppWithIntent()
    {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.randa.android");

        startActivity(launchIntent);
    }

    private void loadUserPhoto()
    {
        // A null user and a null photo both fall back to the default drawable; Picasso also shows
        // that drawable while loading and if loading fails.
        String url = (HomeActivity.user != null) ? HomeActivity.user.getPhoto() : null;

        if (url != null)
        {
            RequestCreator request = Picasso.get().load(url);
            request.placeholder(R.drawable.ic_default_profile_picture);
            request.error(R.drawable.ic_default_profile_picture);
            request.into(binding.headerLayout.currentUserPhoto);
        }
        else
        {
            binding.headerLayout.currentUserPhoto
                .setImageResource(R.drawable.ic_default_profile_picture);
        }
    }

    /**
     * Static entry point that receives the activity explicitly and reopens the web view at the
     * page_url from the launch intent, with back_to_directory set.
     */
    public static void onViewClicked(MenuActivity menuActivity, View view)
    {
        menuActivity.goToWebView(null, menuActivity.page_url, true,false, false);
        menuActivity.finish();
    }

    /**
     * All web view navigation passes through here. The extras tell WebViewActivity where the user
     * came from, REORDER_TO_FRONT reuses a running instance, and the menu always finishes. The
     * back_to_directory parameter, not the field, is what gets sent.
     */
    private void goToWebView(String page_id, String page_url, Boolean back_to_directory,
        boolean mark_close_clicked, boolean isPrivacyOrTerms)
    {
        Intent intent = new Intent(MenuActivity.this, WebViewActivity.class);
        intent.putExtra("page_id", page_id);
        intent.putExtra("page_url", page_url);
        intent.putExtra("back_to_directory_pressed", back_to_directory);
        intent.putExtra("comes_from_menu", true);
        intent.putExtra("close_clicked", mark_close_clicked);
        intent.putExtra("isPrivacyOrTerms", isPrivacyOrTerms);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    public static void closeWebViewOnClick(MenuActivity menuActivity, View view)
    {
        // When the menu was opened from the web view, it returns there with close_clicked set;
        // otherwise it only finishes the menu.
        if (menuActivity.comes_from_webview)
        {
            menuActivity.goToWebView(null, null, false, true, false);
        }
        menuActivity.finish();
    }

    private void populateBottomActionBarButtons()
    {
        // Clears the container first, so views added earlier are removed before the fragment is
        // added.
        binding.navigationBottom.removeAllViews();
        if(HomeActivity.isTablet)
        {
            // On tablets the bar is forced to 140, and LayoutParams heights are raw pixels rather
            // than dp.
            binding.navigationBottom.getLayoutParams().height = 140;
        }
        BottomActionBarButtonsFragment bottomActionBarButtonsFragment = new BottomActionBarButtonsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(binding.navigationBottom.getId(),
            bottomActionBarButtonsFragment);
        // commit is asynchronous: the fragment attaches when the transaction runs, not at this
        // line.
        fragmentTransaction.commit();
    }

    private void setLeagueColor()
    {
        try
        {
            SharedPreferences leagueColorPrefs =
                getSharedPreferences(LEAGUE_COLORS_PREFS, Context.MODE_PRIVATE);
            // Missing keys default to 0, so an empty preferences file gives black rather than the
            // fallback; for example red 34, green 139 and blue 34 give rgb(34, 139, 34).
            String code_r = leagueColorPrefs.getString("red_code", "0");
            String code_b = leagueColorPrefs.getString("blue_code", "0");
            String code_g = leagueColorPrefs.getString("green_code", "0");

            leagueColor =
                android.graphics.Color.rgb(Integer.parseInt(code_r), Integer.parseInt(code_g),
                    Integer.parseInt(code_b));
        }
        catch (Exception e)
        {
            // Any failure, such as a non-numeric string, selects a fallback by package name: one
            // specific package gets red_usg and any other gets blue_dark.
            if(getPackageName().equals("com.golfgenius.android.usgatm"))
            {
                leagueColor = getColor(R.color.red_usg);
            }
            else
            {
                leagueColor = getColor(R.color.blue_dark);
            }
        }
    }

    @Override
    public void onSuccess()
    {
        // Callback for the Intercom login started by the contact-us item: it records the logged-in
        // state, then presents Intercom.
        golfGeniusApplication.setLoggedInIntercom(true);
        golfGeniusApplication.intercomPresent();
    }

    @Override
    public void onFailure(IntercomError e)
    {
        // Records the failed login and shows the same message used when no club is selected.
        golfGeniusApplication.setLoggedInIntercom(false);
        Toast.makeText(this,
            TranslationsStringsProvider.INSTANCE.getString("intercom_user_attributes_call_failed", this),
            Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // Replaces getIntent so later reads see the new extras; fields set in onCreate keep their
        // original values.
        setIntent(intent);
    }
}
