/*
 * Builds a horizontal bar of navigation buttons, one per entry of HomeActivity.actionBarButtons,
 * and decides which button is highlighted and where a tap leads. onCreateView reads the league
 * color, inflates one item per button, and highlights items by the host activity class: the menu,
 * the web view, or anything else. Each item gets a click lambda that opens the menu, home, a link
 * pop-up, an external browser, a React-flagged web view or a plain web view. Taps inside
 * HoleByHoleActivity or TotalScoreActivity first show a leave confirmation, whose positive button
 * reaches the private handlers through static entry points. onResume re-highlights web-view
 * buttons whose links occur in the current URL, pairing child i of the bar with button i of the
 * list.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.model.ButtonModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.uk.legacy.TotalScoreActivity;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class BottomActionBarButtonsFragment extends Fragment {
    /**
     * These names are compared with getActivity().getClass().getName(), an exact class match, so a
     * subclass of one of these activities counts as a different host.
     */
    public static final String WEB_VIEW_ACTIVITY_PATH = WebViewActivity.class.getName();
    public static final String HOME_ACTIVITY_PATH = HomeActivity.class.getName();
    public static final String MENU_ACTIVITY_PATH = MenuActivity.class.getName();
    private static SharedPreferences mLeagueColors;
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    private Context mContext;
    /**
     * The three strings hold the color components read in setLeagueColor, kept only until they are
     * parsed.
     */
    private String red_code, blue_code, green_code;
    private String home_text, resultsText, directoriesText, leave_text, more_text;
    /**
     * textView, imageView and alert are overwritten on every loop pass in onCreateView, so
     * afterwards they hold the last button's views and builder; the click lambdas read alert at
     * click time, so every button shares that last builder.
     */
    private TextView textView;
    private ImageView imageView;
    /**
     * Highlight color for the focused button; setLeagueColor fills it before any focusButton call.
     */
    private int leagueColor;
    private LinearLayout linearLayout;
    private SharedPreferences isNewClubAppRedesignSP;
    private AlertDialog.Builder alert;

    @SuppressLint("UseCompatLoadingForDrawables")
    private void focusButton(TextView textView, ImageView imageView, boolean focus) {
        if (focus) {
            textView.setTextColor(leagueColor);
            imageView.setColorFilter(leagueColor);
        } else {
            textView.setTextColor(getResources().getColor(R.color.bottom_action_bar_color));
            imageView.setColorFilter(getResources().getColor(R.color.bottom_action_bar_color));
        }
    }

    /**
     * Opens WebViewActivity on the button's first link, so the button needs at least one link;
     * REORDER_TO_FRONT brings an existing instance forward and SINGLE_TOP reuses it when it is
     * already on top.
     */
    private void goToWebView(ButtonModel buttonModel) {
        Intent webViewActivityIntent = new Intent(getActivity(), WebViewActivity.class);
        // From the menu only comes_from_menu is set; from any other host comes_from_home is set as
        // well.
        if(getActivity().getClass().getName().equals(MENU_ACTIVITY_PATH)){
            webViewActivityIntent.putExtra("comes_from_menu", true);
        }else{
            webViewActivityIntent.putExtra("comes_from_home", true);
            webViewActivityIntent.putExtra("comes_from_menu", false);
        }
        webViewActivityIntent.putExtra("page_id", buttonModel.getLink().get(0));
        webViewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        webViewActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getActivity().startActivity(webViewActivityIntent);
        // Home and web-view hosts stay on the back stack; any other host, such as the menu, is
        // closed once the web view is started.
        if(!getActivity().getClass().getName().equals(HOME_ACTIVITY_PATH) && !getActivity().getClass().getName().equals(WEB_VIEW_ACTIVITY_PATH))
            getActivity().finish();
    }

    // Entry points for the dialog listener classes (DialogDispatchRouter, ObjectDialogClickListener,
    // ConfirmDialogListener)
    public static void onAlertButtonClick(BottomActionBarButtonsFragment fragment, DialogInterface dialog, int which) {
        fragment.onLeaveMenuConfirmed(dialog, which);
    }

    /**
     * Positive-button target of the Home leave confirmation; the dialog and which values are not
     * used further on.
     */
    public static void onDialogButtonClick(BottomActionBarButtonsFragment fragment, DialogInterface dialog, int which) {
        fragment.onLeaveHomeConfirmed(dialog, which);
    }

    /**
     * Carries the tapped ButtonModel through the dialog so the pop-up opens with that button's
     * links.
     */
    public static void onButtonDialogClick(BottomActionBarButtonsFragment fragment, ButtonModel buttonModel, DialogInterface dialog, int which) {
        fragment.onLeavePopUpConfirmed(buttonModel, dialog, which);
    }

    private void onLeaveMenuConfirmed(DialogInterface dialog, int which) {
        openMenu();
    }

    private void onLeaveHomeConfirmed(DialogInterface dialog, int which) {
        startHomeActivity();
    }

    private void onLeavePopUpConfirmed(ButtonModel buttonModel, DialogInterface dialog, int which) {
        openPopUp(buttonModel);
    }

    /**
     * The extras are filled only when the host is a WebViewActivity; any other host throws
     * ClassCastException at the cast and the menu opens with no extras. An exception from a later
     * getter leaves the extras put before it in place.
     */
    private void openMenu() {
        Intent menuIntent = new Intent(mContext, MenuActivity.class);
        try{
            WebViewActivity currentActivity = (WebViewActivity) getActivity();
            menuIntent.putExtra("page_url", currentActivity.getLastPageUrl());
            menuIntent.putExtra("back_to_directory", currentActivity.displayBackToDirectory());
            menuIntent.putExtra("comes_from_webview", true);
            menuIntent.putExtra("last_url_page", currentActivity.getWebViewUrl());
            menuIntent.putExtra("current_league_name", currentActivity.getLeagueName());
        }catch(Exception ex){
            // Coming from somewhere else
        }
        startActivity(menuIntent);
    }

    /**
     * Launched through the host activity with request code 2, so the result arrives at the host's
     * onActivityResult, not at this fragment.
     */
    private void openPopUp(ButtonModel buttonModel) {
        Intent intent = new Intent(mContext, ActionBarPopUp.class);
        ArrayList<String> links = buttonModel.getLink();
        ArrayList<String> linkName = buttonModel.getLink_name();
        String comesFrom = getActivity().getClass().getName();
        intent.putStringArrayListExtra("links", links);
        intent.putStringArrayListExtra("links_name", linkName);
        intent.putExtra("comes_from", comesFrom);
        intent.putExtra("buttonType", buttonModel.getButtonType());
        // The button type is also written into the host's own intent, where later getIntent()
        // reads will find it.
        getActivity().getIntent().putExtra("buttonType", buttonModel.getButtonType());
        getActivity().startActivityForResult(intent, 2);
    }

    /**
     * A missing component gives a null string and Integer.parseInt throws, as does non-numeric
     * text; either way the catch picks a color resource by package name. The reads go red, blue,
     * green, but Color.rgb takes red, green, blue: stored red "10", blue "20", green "30" gives
     * rgb(10, 30, 20).
     */
    private void setLeagueColor(){
        try{
            mLeagueColors = mContext.getSharedPreferences(LEAGUE_COLORS_PREFS, Context.MODE_PRIVATE);
            red_code = mLeagueColors.getString("red_code", null);
            blue_code = mLeagueColors.getString("blue_code", null);
            green_code = mLeagueColors.getString("green_code", null);

            int red = Integer.parseInt(red_code);
            int blue = Integer.parseInt(blue_code);
            int green = Integer.parseInt(green_code);

            leagueColor = Color.rgb(red, green, blue);
        }catch(Exception e){
            if(mContext.getPackageName().equals("com.golfgenius.android.usgatm"))
                leagueColor = getResources().getColor(R.color.usga_color);
            else
                leagueColor = getResources().getColor(R.color.color_accent);
        }
    }

    /**
     * Needs HomeActivity.selectedClub to be set and to have at least one upcoming event, since
     * directoryID comes from event 0.
     */
    private void startClubRN(String buttonType, String link, String directoryTitle) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("leagueID", HomeActivity.selectedClub.getLeagueId());
        intent.putExtra("directoryID", HomeActivity.selectedClub.getUpcomingEvents().get(0).getCustomerDirectoryId());
        intent.putExtra("pageID", link);
        intent.putExtra("buttonType", buttonType);
        intent.putExtra("directoryTitle", directoryTitle);
        intent.putParcelableArrayListExtra("directories", HomeActivity.selectedClub.getBundleUpcomingEvents());
        intent.putExtra("newClubAppDesign", HomeActivity.selectedClub.isNewClubAppDesign());
        intent.putExtra("open_react", true);
        startActivity(intent);
    }

    /**
     * REORDER_TO_FRONT brings an existing HomeActivity forward; as in goToWebView, only hosts
     * other than home and the web view are finished.
     */
    private void startHomeActivity() {
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        if(!getActivity().getClass().getName().equals(HOME_ACTIVITY_PATH) && !getActivity().getClass().getName().equals(WEB_VIEW_ACTIVITY_PATH))
            getActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mContext is set only here, so openMenu, openPopUp and the other helpers that use it work
        // only after onCreateView has run.
        mContext = getActivity();
        // Must run before the loop, because focusButton reads leagueColor.
        setLeagueColor();

        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        linearLayout.setLayoutParams(linearParams);
        isNewClubAppRedesignSP = requireContext().getSharedPreferences("is_new_club_app_redesign", Context.MODE_PRIVATE);
        // Defaults to false when the flag was never stored; it gates the startClubRN route in the
        // click handler.
        boolean isNewClubAppRedesign = isNewClubAppRedesignSP.getBoolean("is_new_club_app_redesign", false);

        // Shared by all loop passes; once set, the web-view branch skips highlighting for every
        // later button.
        boolean alreadyActive = false;

        home_text = TranslationsStringsProvider.INSTANCE.getString("home", requireContext());
        resultsText = TranslationsStringsProvider.INSTANCE.getString("results", requireContext());
        // A fixed literal, unlike the translated labels, so the directories icon is chosen only
        // for a button named exactly "Directories".
        directoriesText = "Directories";
        more_text = TranslationsStringsProvider.INSTANCE.getString("more", requireContext());
        leave_text = TranslationsStringsProvider.INSTANCE.getString("leave", requireContext());

        // Adds one child per button in list order; onResume depends on child index i matching list
        // index i.
        for (ButtonModel buttonModel : HomeActivity.actionBarButtons) {
            // Inflated with no parent, so layout params are set by hand; a weight of 1 on each
            // item splits the bar's width equally.
            View convertView = inflater.inflate(R.layout.bottom_actionbar_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            convertView.setLayoutParams(params);
            textView = (TextView) convertView.findViewById(R.id.text_view);
            textView.setText(buttonModel.getName());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            if(HomeActivity.isTablet){
                textView.setTextSize(16);
            }
            imageView = (ImageView) convertView.findViewById(R.id.image_view);
            alert = new AlertDialog.Builder(mContext)
                    .setMessage(TranslationsStringsProvider.INSTANCE.getString("leave_confirmation_general_play_alert", requireContext()))
                    .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel", requireContext()), null);
            // A non-empty icon URL is loaded with Picasso, falling back to the "more" drawable on
            // error; with an empty URL the built-in icon is chosen by label, and a label matching
            // none keeps the layout's default image.
            if (!buttonModel.getIcon().isEmpty()) {
                RequestCreator iconRequest = Picasso.get().load(buttonModel.getIcon());
                iconRequest.error(R.drawable.ic_button_more);
                iconRequest.into(imageView);
            } else {
                if (buttonModel.getName().equals(home_text)) {
                    imageView.setImageResource(R.drawable.ic_home_outline_icon);
                } else if (buttonModel.getName().equals(resultsText)) {
                    imageView.setImageResource(R.drawable.ic_results);
                    imageView.setColorFilter(getResources().getColor(R.color.bottom_action_bar_color, mContext.getTheme()));
                }else if (buttonModel.getName().equals(directoriesText)) {
                    imageView.setImageResource(R.drawable.ic_directories);
                    imageView.setColorFilter(getResources().getColor(R.color.bottom_action_bar_color, mContext.getTheme()));
                }
            }
            // Highlight rule by host: the menu highlights More, the web view highlights the first
            // matching button, and any other host highlights Home.
            if(getActivity().getClass().getName().equals(MENU_ACTIVITY_PATH)) {
                if (buttonModel.getName().equals(more_text))
                    focusButton(textView, imageView, true);
            }else if(getActivity().getClass().getName().equals(WEB_VIEW_ACTIVITY_PATH)){
                if(!alreadyActive) { //avoid checking for active buttons after at least one button was already set to active (first match from top to bottom)
                    WebViewActivity currentActivity = (WebViewActivity) getActivity();
                    // A button type match wins first; otherwise any link that is a substring of
                    // the current URL counts. For example, a link "abc" matches a URL containing
                    // "abc" anywhere.
                    if (currentActivity.getButtonType() != null && currentActivity.getButtonType().equals(buttonModel.getButtonType())) {
                        focusButton(textView, imageView, true);
                        alreadyActive = true;
                    } else if(buttonModel.getLink().size() > 0) {
                        ArrayList<String> links = buttonModel.getLink();
                        for (String link : links) {
                            if (currentActivity.getWebViewUrl() != null && currentActivity.getWebViewUrl().contains(link)) {
                                focusButton(textView, imageView, true);
                                alreadyActive = true;
                            }
                        }
                    } else {
                        // Only buttons with no links reach this branch; a button that has links
                        // but no match is left with the layout's default colors.
                        focusButton(textView, imageView, false);
                    }
                    // More is the fallback only when no earlier button matched; once one matches,
                    // later buttons, including More, are not examined.
                    if (!alreadyActive && buttonModel.getName().equals(more_text)) {
                        focusButton(textView, imageView, true);
                    }
                }
            }else{
                if (buttonModel.getName().equals(home_text)) {
                    focusButton(textView, imageView, true);
                }
            }
            // In the web view the host stays on screen, so the bar repaints at once: every item is
            // reset, then the tapped one is highlighted.
            convertView.setOnClickListener((view) -> {
                if(getActivity().getClass().getName().equals(WEB_VIEW_ACTIVITY_PATH)) {
                    for(int i = 0; i < linearLayout.getChildCount(); i++) {
                        LinearLayout lLChild = (LinearLayout) linearLayout.getChildAt(i);
                        ImageView imageView1 = lLChild.findViewById(R.id.image_view);
                        TextView textView1 = lLChild.findViewById(R.id.text_view);

                        //Set inactive color to the button
                        focusButton(textView1, imageView1, false);
                    }

                    //Set active color to the button
                    focusButton(view.findViewById(R.id.text_view), view.findViewById(R.id.image_view), true);
                }
                // Routes are tried in order: More, Home, several links, external link, React club
                // page, web view; a button labelled More or Home takes that route whatever its
                // links.
                if(buttonModel.getName().equals(more_text)){
                    // On the scoring screens leaving needs confirmation; the positive button is
                    // set again on the shared builder at each tap, so it always carries this
                    // button's action.
                    if(mContext instanceof HoleByHoleActivity || mContext instanceof TotalScoreActivity){
                        alert.setPositiveButton(leave_text, (dialog, which) -> onAlertButtonClick(this, dialog, which));
                        alert.create().show();
                    } else if(!(mContext instanceof MenuActivity)){
                        openMenu();
                    }
                } else if(buttonModel.getName().equals(home_text)){
                    if(mContext instanceof HoleByHoleActivity || mContext instanceof TotalScoreActivity){
                        alert.setPositiveButton(leave_text, (dialog, which) -> onDialogButtonClick(this, dialog, which));
                        alert.create().show();
                    } else {
                        startHomeActivity();
                    }
                }else if (buttonModel.getLink().size() > 1) {
                    if(mContext instanceof HoleByHoleActivity || mContext instanceof TotalScoreActivity){
                        alert.setPositiveButton(leave_text, (dialog, which) -> onButtonDialogClick(this, buttonModel, dialog, which));
                        alert.create().show();
                    } else {
                        openPopUp(buttonModel);
                    }
                } else if(buttonModel.isExternalLink()) {
                    // External links go to whichever app handles ACTION_VIEW for the URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(buttonModel.getLink().get(0))));
                }else if(buttonModel.getButtonType() != null && (buttonModel.getButtonType().equals("Directories") || buttonModel.getButtonType().equals("Results")) && isNewClubAppRedesign){
                    startClubRN(buttonModel.getButtonType(), buttonModel.getLink().get(0), buttonModel.getLink_name().get(0));
                } else {
                    goToWebView(buttonModel);
                }
            });
            linearLayout.addView(convertView);
        }
        return linearLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only in the web-view host and skips React components; it only adds highlights and
        // never clears any, so several buttons can end up highlighted.
        if(getActivity().getClass().getName().equals(WEB_VIEW_ACTIVITY_PATH)){
            WebViewActivity currentActivity = (WebViewActivity) getActivity();
            for(int i = 0; i < linearLayout.getChildCount(); i++)
            {
                // Indexes actionBarButtons by child position, so the list must not have changed
                // since onCreateView; buttons with no links are skipped.
                if(HomeActivity.actionBarButtons.get(i).getLink().isEmpty())
                    continue;
                ButtonModel buttonModel = HomeActivity.actionBarButtons.get(i);
                for(int j = 0; j < buttonModel.getLink().size(); j++) {
                    String link = buttonModel.getLink().get(j);
                    if(!currentActivity.isReactComponent()) {
                        if (!link.isEmpty() && currentActivity.getWebViewUrl() != null && currentActivity.getWebViewUrl().contains(link)) {
                            LinearLayout lLChild = (LinearLayout) linearLayout.getChildAt(i);
                            ImageView imageView = lLChild.findViewById(R.id.image_view);
                            TextView textView = lLChild.findViewById(R.id.text_view);

                            //Set active color to the button
                            focusButton(textView, imageView, true);
                        }
                    }
                }
            }
        }
    }
}
