/*
 * Shows a bottom-anchored pop-up activity that lists the clubs passed in the "club_names" and
 * "club_logos" extras and returns the chosen name. onCreate sizes the window, builds one row per
 * name with only the first row checked, sends row taps to SelectionClickListener and the cancel
 * label to ClickDispatcher. Picking a club and cancelling both end in sendData, which returns a
 * string under "result" with RESULT_OK and finishes. Cancel returns the translated "cancel" text
 * rather than RESULT_CANCELED, so the caller tells the two apart by the string alone.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.adapter.SelectionClickListener;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.ClickDispatcher;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;

import java.util.List;

import com.squareup.picasso.Picasso;

public class ClubSelectionPopUp extends GeniusActivity {

    private static SharedPreferences mLeagueColors;
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    public static final String CLUB_SELECTION_PREFS = "club_selection_prefs";

    private List<String> clubNames;
    private List<String> clubLogos;
    private LinearLayout llList;
    private TextView tvCancel;
    private String red_code, blue_code, green_code;
    private int leagueColor;

    private static final String SERVICE_CLIENT_TAG = "club_selection_pop_up";

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_selection_pop_up);

        getSupportActionBar().hide();

        llList = findViewById(R.id.ll_list);
        tvCancel = findViewById(R.id.tv_cancel);
        // Clears any children declared in the layout so only the generated rows remain.
        llList.removeAllViews();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // The window takes 90% of the screen width: a 1080 px wide display gives a 972 px window,
        // with the height wrapping the rows.
        getWindow().setLayout((int)(width*0.9), WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // With bottom gravity, y lifts the window above the bottom edge: 150 px on tablets, 200 px
        // on phones.
        params.gravity = Gravity.BOTTOM;

        if(HomeActivity.isTablet){
            params.y = 150;
        }else{
            params.y = 200;
        }

        // Must follow the tvCancel lookup, because setLeagueColor colors that view.
        setLeagueColor();
        // clubLogos is read by the same index as clubNames, so it must be at least as long.
        this.getData();

        for(int i = 0; i < clubNames.size(); i++){
            View convertView = getLayoutInflater().inflate(R.layout.item_club_selection_pop_up, llList, false);
            TextView tvClubName = convertView.findViewById(R.id.tv_club_name);
            ImageView imageView = convertView.findViewById(R.id.image);
            CardView cardView = convertView.findViewById(R.id.card_view);
            CheckBox checkBox = convertView.findViewById(R.id.checkbox);


            LinearLayout.LayoutParams params1;
            if(HomeActivity.isTablet){
                // On tablets each row has a fixed height of 100 px; on phones it wraps its
                // content.
                params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100, 1f);
            }else{
                params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            }
            convertView.setLayoutParams(params1);


            tvClubName.setText(clubNames.get(i));
            tvClubName.setTextColor(leagueColor);

            // An empty logo URL clears the image with resource 0 instead of loading anything.
            if(!clubLogos.get(i).isEmpty())
                Picasso.get().load(clubLogos.get(i)).into(imageView);
            else
                imageView.setImageResource(0);


            cardView.setCardElevation(0);
            cardView.setMaxCardElevation(0);

            // Only the first row shows its checkbox, checked; every other row hides it entirely.
            if(i == 0){
                checkBox.setChecked(true);
            }else{
                checkBox.setVisibility(View.GONE);
            }

            if(!HomeActivity.isTablet){
                tvClubName.setTextSize(18);
                tvClubName.setPadding(0, 35, 0, 35);
            }else{
                tvClubName.setTextSize(22);
            }

            // The row index i is handed to the listener so the click can be tied back to the name
            // at that position.
            convertView.setOnClickListener(new SelectionClickListener(i, 1, this));
            llList.addView(convertView);
        }

        if(HomeActivity.isTablet){
            LinearLayout.LayoutParams params1= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100, 1f);
            params1.setMargins(0,10,0,0);
            tvCancel.setLayoutParams(params1);
            tvCancel.setTextSize(22);
        }

        tvCancel.setOnClickListener(new ClickDispatcher(this, 12));
    }

    private void getData(){
        clubNames = getIntent().getStringArrayListExtra("club_names");
        clubLogos = getIntent().getStringArrayListExtra("club_logos");
    }

    /**
     * Returns the club name at the tapped index through sendData.
     */
    private void onClubItemClicked(int i, View view){
        this.sendData(clubNames.get(i));
    }

    private void onCancelClicked(View view){
        // A club whose name equals this translated text could not be told apart from a cancel.
        this.sendData(TranslationsStringsProvider.INSTANCE.getString("cancel", this));
    }

    // Entry points for the click listener classes
    public static void dispatchClubItemClicked(ClubSelectionPopUp popUp, int i, View view){
        popUp.onClubItemClicked(i, view);
    }

    public static void onButtonClick(ClubSelectionPopUp popUp, View view){
        popUp.onCancelClicked(view);
    }

    /**
     * Always reports RESULT_OK, with the chosen name or the cancel text under "result".
     */
    private void sendData(String clubSelectedName){
        Intent intent = new Intent();
        intent.putExtra("result", clubSelectedName);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * The annotation matches getColor(int, Theme), the overload used here.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setLeagueColor(){
        try{
            mLeagueColors = getSharedPreferences(LEAGUE_COLORS_PREFS, Context.MODE_PRIVATE);
            red_code = mLeagueColors.getString("red_code", null);
            blue_code = mLeagueColors.getString("blue_code", null);
            green_code = mLeagueColors.getString("green_code", null);

            int red = Integer.parseInt(red_code);
            int blue = Integer.parseInt(blue_code);
            int green = Integer.parseInt(green_code);

            // As in the bar fragment, the reads go red, blue, green while Color.rgb takes red,
            // green, blue; any missing or non-numeric component falls to the package-based
            // resource.
            leagueColor = Color.rgb(red, green, blue);
        }catch(Exception e){
            if(getPackageName().equals("com.golfgenius.android.usgatm"))
                leagueColor = getResources().getColor(R.color.usga_color, getTheme());
            else
                leagueColor = getResources().getColor(R.color.color_accent, getTheme());
        }
        // Outside the try, so the cancel label gets the league color or the fallback color.
        tvCancel.setTextColor(leagueColor);
    }
}
