/*
 * Shows one player's entered hole scores beside a second set of verification scores, marks the
 * holes where the two differ, and lets the user cancel, go back to editing, or accept. onCreate
 * reads all its data from the launching intent and builds a grid of generated TextViews: three
 * rows of six holes on a phone, or two rows of nine plus Out/In total columns on a tablet.
 * yelloMark then colours mismatched cells. Accepting writes the verification string into the
 * shared static EnterVerificationScoresActivity.mPlayersArray entry, hands converted scores to
 * GeniusService now or once a connection appears, and returns to the entry screen with
 * go_to_next_player set. Scores travel as coded strings: "-1" is empty, "-2" or "X" is a bare X,
 * and -100-n or "X<n>" is an X with count n.
 */
package com.alrilio.android.leaguegenius.ui.score_verification;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.FoursomeHandler;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.FoursomeListScoringStationsActivity;


import java.util.ArrayList;

/**
 * Both score lists must hold at least 18 entries, and the scoring regime array must hold at least
 * 18, because totals, grid cells and disabled checks index up to 17.
 */
public class VerificationScreen extends GeniusActivity {
    /**
     * Returned by getServiceClientTag.
     */
    private static final String SERVICE_CLIENT_TAG= "verification_scores";
    private static final String			DISPLAY_EXISTING_SCORES					= "display_existing_scores";
    private static final String			CAN_ENTER_AFTER_VERIFICATION					= "can_enter_after_verification";

    private LinearLayout holeLinearLayout;
    private LinearLayout parLinearLayout;
    private LinearLayout scoreLinearLayout;
    private LinearLayout verifyLinearLayout;
    private LinearLayout secondHoleLinearLayout;
    private LinearLayout secondParLinearLayout;
    private LinearLayout secondScoreLinearLayout;
    private LinearLayout secondVerifyLinearLayout;
    private LinearLayout thirdHoleLinearLayout;
    private LinearLayout thirdParLinearLayout;
    private LinearLayout thirdScoreLinearLayout;
    private LinearLayout thirdVerifyLinearLayout;
    /**
     * Entered scores per hole in the coded string form, replaced in onCreate by the
     * "player_scores" intent extra.
     */
    private ArrayList<String> player_scores = new ArrayList<String>();
    /**
     * Verification scores per hole, filled in onCreate by splitting intentVerifyScores on commas.
     */
    private ArrayList<String> verify_scores = new ArrayList<String>();
    private Button cancelVerifyScores;
    private Button editScores;
    private Button sendScores;
    private TextView verifyScoresMsg;
    /**
     * Raw comma-separated verification string, kept as-is so it can be passed back for editing,
     * stored on accept and converted for sending.
     */
    private String intentVerifyScores;
    private String player_name;
    private TextView mPlayerName;
    /**
     * Round and foursome ids default to 0 when the extras are absent and are only passed on to
     * EnterVerificationScoresActivity.
     */
    private long mRoundId;
    private long mCurrentFoursomeId;
    private boolean canEdit;
    /**
     * Index of this player in both EnterVerificationScoresActivity.mPlayersArray and
     * FoursomeHandler.mPlayersValues.
     */
    private int currentPlayerNo;
    private int firstPlayerNo;
    private int leagueColor;
    private String display_existing_scores;
    private String can_enter_after_verification;

    /**
     * Per-hole regime strings; a hole whose entry is "disabled" gets blank gray par, score and
     * verify cells.
     */
    private String[] scoring_regime_array;
    private LinearLayout mTotalScoreLayout;
    private TextView totalScores;
    private int orientation;
    /**
     * Out/In totals for verification and par arrive as ready-made strings and are shown unchanged
     * in the tablet total columns.
     */
    private String total_verify_out;
    private String total_verify_in;
    private String total_par_out;
    private String total_par_in;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Any exception from the crash-reporting setup is swallowed so it can never stop the
        // screen from opening.
        try{
            FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId);
            FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName);
        }catch (Exception e){
        }

        // isTablet picks the layout here and also decides the grid shape and cell sizes further
        // down; only phones are locked to portrait.
        if (!EnterVerificationScoresActivity.isTablet(this))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.verification_page);
        }
        else
            setContentView(R.layout.verification_page_t);

        // The transparent window background and hidden action bar leave only the layout's own
        // views visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        actionBar.hide();

        player_name = getIntent().getStringExtra("player_name");
        canEdit = getIntent().getBooleanExtra("can_edit",false);
        // Falls back to the genius_orange colour resource when no league colour is passed.
        leagueColor = getIntent().getIntExtra("leagueColor", getResources().getColor(R.color.genius_orange));
        // Must be non-null with at least 18 entries: computeTotalScore below reads indices 0 to
        // 17.
        player_scores = getIntent().getStringArrayListExtra("player_scores");
        mRoundId = getIntent().getLongExtra("roundId",0);
        mCurrentFoursomeId = getIntent().getLongExtra("foursomeId",0);
        currentPlayerNo = getIntent().getIntExtra("currentPlayerNo",0);
        firstPlayerNo = getIntent().getIntExtra("firstPlayerNo",0);
        display_existing_scores = getIntent().getStringExtra("display_existing_scores");
        can_enter_after_verification = getIntent().getStringExtra("can_enter_after_verification");
        total_verify_out = getIntent().getStringExtra("total_verify_out");
        total_verify_in = getIntent().getStringExtra("total_verify_in");
        total_par_out = getIntent().getStringExtra("total_par_out");
        total_par_in = getIntent().getStringExtra("total_par_in");
        intentVerifyScores = getIntent().getStringExtra("verify_scores");

        // The extra must be present, otherwise split throws. Example: "4,5,X3" gives the entries
        // "4", "5" and "X3"; trailing empty fields are dropped by split.
        String[] scores=intentVerifyScores.split(",");
        for (int i = 0; i < scores.length; i++)
            verify_scores.add(scores[i]);

        mPlayerName = (TextView) findViewById(R.id.ss_player_name);
        verifyScoresMsg = (TextView) findViewById(R.id.ss_text_verify_scores);
        cancelVerifyScores = (Button) findViewById(R.id.btn_cancel_verify_scores);
        editScores = (Button) findViewById(R.id.btn_edit_verify_scores);
        sendScores = (Button) findViewById(R.id.btn_send_scores);
        holeLinearLayout = (LinearLayout) findViewById(R.id.hole_linear_layout);
        parLinearLayout = (LinearLayout) findViewById(R.id.par_linear_layout);
        scoreLinearLayout = (LinearLayout) findViewById(R.id.score_linear_layout);
        verifyLinearLayout = (LinearLayout) findViewById(R.id.verify_linear_layout);
        secondHoleLinearLayout = (LinearLayout) findViewById(R.id.second_hole_linear_layout);
        secondParLinearLayout = (LinearLayout) findViewById(R.id.second_par_linear_layout);
        secondScoreLinearLayout = (LinearLayout) findViewById(R.id.second_score_linear_layout);
        secondVerifyLinearLayout = (LinearLayout) findViewById(R.id.second_verify_linear_layout);
        thirdHoleLinearLayout = (LinearLayout) findViewById(R.id.third_hole_linear_layout);
        thirdParLinearLayout = (LinearLayout) findViewById(R.id.third_par_linear_layout);
        thirdScoreLinearLayout = (LinearLayout) findViewById(R.id.third_score_linear_layout);
        thirdVerifyLinearLayout = (LinearLayout) findViewById(R.id.third_verify_linear_layout);
        mTotalScoreLayout = (LinearLayout) findViewById(R.id.score);
        totalScores = (TextView) findViewById(R.id.total_score);

        // Runs before the grid is built, because it needs only the two score lists and the
        // total-score views.
        computeTotalScore();

        mPlayerName.setText(player_name);
        sendScores.setBackgroundColor(leagueColor);

        orientation = getResources().getConfiguration().orientation;

        // On a phone only this sentence is shown; a tablet prefixes a bold heading.
        String onceScores = "Once the scores are verified, you will be transitioned to the next player.";
        if (EnterVerificationScoresActivity.isTablet(this))
            onceScores = "<b><font color=" + String.format("#%06X", (0xFFFFFF & leagueColor)) + ">Please verify the scores.</b> <br/>" + onceScores;
        verifyScoresMsg.setText(Html.fromHtml(onceScores));
        Typeface proximaNovaFont = Typeface.createFromAsset(getAssets(), "fonts/proxima_nova_regular.otf");
        verifyScoresMsg.setTypeface(proximaNovaFont);

        cancelVerifyScores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnsavedVerificationScoresDialog();
            }
        });
        editScores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the raw verification string back with yellowMark set so the entry screen
                // can reopen with these values, then finishes this screen so it does not stay on
                // the back stack; the zero transition suppresses the switch animation.
                final Intent enterScoreIntent = new Intent(VerificationScreen.this,EnterVerificationScoresActivity.class);
                enterScoreIntent.putExtra("verification_scores", intentVerifyScores);
                enterScoreIntent.putExtra("yellowMark", true);
                enterScoreIntent.putExtra("com.golfgenius.android.leaguegenius.extra.round_id", mRoundId);
                enterScoreIntent.putExtra("com.golfgenius.android.leaguegenius.extra.foursome_id", mCurrentFoursomeId);
                enterScoreIntent.putExtra("com.golfgenius.android.leaguegenius.extra.selected_scorecard",0);
                // can_edit travels as the string "true" or "false", not as a boolean extra.
                enterScoreIntent.putExtra("can_edit", String.valueOf(canEdit));
                enterScoreIntent.putExtra("next_player_number",currentPlayerNo);
                enterScoreIntent.putExtra("display_existing_scores", display_existing_scores);
                enterScoreIntent.putExtra("can_enter_after_verification", can_enter_after_verification);
                enterScoreIntent.putExtra("first_player_no",firstPlayerNo);
                enterScoreIntent.putExtra("scoringStation", getIntent().getSerializableExtra("scoringStation"));
                enterScoreIntent.putStringArrayListExtra("currentPlayerScores", player_scores);

                startGeniusActivity(enterScoreIntent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
        sendScores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending is the only path that stores the verification as accepted; cancelling
                // discards it.
                saveScores();
            }
        });

        cancelVerifyScores.setTypeface(proximaNovaFont);
        editScores.setTypeface(proximaNovaFont);
        sendScores.setTypeface(proximaNovaFont);

        // Reads the regime for this player from FoursomeHandler's static player values, so that
        // data must already be loaded for currentPlayerNo.
        String regime_string_array = FoursomeHandler.mPlayersValues.get(currentPlayerNo).get("scoring_regime_array").toString();
        // Strips the two leading and two trailing characters and splits on the quoted separator,
        // for example ["normal","disabled"] becomes normal and disabled.
        scoring_regime_array = regime_string_array.substring(2,regime_string_array.length()-2).split("\",\"");
        // One gray drawable is shared by every disabled cell in the loops below.
        GradientDrawable gd_gray=new GradientDrawable();
        gd_gray.setStroke(1, getResources().getColor(R.color.match_play_gray));
        gd_gray.setColor(getResources().getColor(R.color.gray_disabled));

        if (!EnterVerificationScoresActivity.isTablet(this)) {
            // i = -1 adds the header cell that opens each row, and 0 to 5 add six holes; the
            // offsets 0, 6 and 12 make the three rows cover holes 1–6, 7–12 and 13–18.
            for(int i=-1;i<6;i++)
            {
                holeLinearLayout.addView(getView(i,"Hole",0,false));
                parLinearLayout.addView(getView(i,"Par",0,false));
                scoreLinearLayout.addView(getView(i,"Score",0,false));
                verifyLinearLayout.addView(getView(i,"Verify",0,false));
                secondHoleLinearLayout.addView(getView(i, "Hole", 6,false));
                secondParLinearLayout.addView(getView(i, "Par", 6,false));
                secondScoreLinearLayout.addView(getView(i, "Score", 6,false));
                secondVerifyLinearLayout.addView(getView(i, "Verify", 6,false));
                thirdHoleLinearLayout.addView(getView(i,"Hole",12,false));
                thirdParLinearLayout.addView(getView(i,"Par",12,false));
                thirdScoreLinearLayout.addView(getView(i,"Score",12,false));
                thirdVerifyLinearLayout.addView(getView(i,"Verify",12,false));

                // The header cell has no regime entry. For holes, the cell just added is the last
                // child, so getChildCount()-1 selects it; the hole-number row keeps its number.
                if (i!=-1) {
                    if (scoring_regime_array[i].equals("disabled")) {
                        TextView par = (TextView) parLinearLayout.getChildAt(parLinearLayout.getChildCount()-1);
                        par.setText("");
                        par.setBackground(gd_gray);
                        TextView score = (TextView) scoreLinearLayout.getChildAt(scoreLinearLayout.getChildCount()-1);
                        score.setText("");
                        score.setBackground(gd_gray);
                        TextView verify = (TextView) verifyLinearLayout.getChildAt(verifyLinearLayout.getChildCount()-1);
                        verify.setText("");
                        verify.setBackground(gd_gray);
                    }
                    if (scoring_regime_array[i+6].equals("disabled")) {
                        TextView par = (TextView) secondParLinearLayout.getChildAt(secondParLinearLayout.getChildCount()-1);
                        par.setText("");
                        par.setBackground(gd_gray);
                        TextView score = (TextView) secondScoreLinearLayout.getChildAt(secondScoreLinearLayout.getChildCount()-1);
                        score.setText("");
                        score.setBackground(gd_gray);
                        TextView verify = (TextView) secondVerifyLinearLayout.getChildAt(secondVerifyLinearLayout.getChildCount()-1);
                        verify.setText("");
                        verify.setBackground(gd_gray);
                    }
                    if (scoring_regime_array[i+12].equals("disabled")) {
                        TextView par = (TextView) thirdParLinearLayout.getChildAt(thirdParLinearLayout.getChildCount()-1);
                        par.setText("");
                        par.setBackground(gd_gray);
                        TextView score = (TextView) thirdScoreLinearLayout.getChildAt(thirdScoreLinearLayout.getChildCount()-1);
                        score.setText("");
                        score.setBackground(gd_gray);
                        TextView verify = (TextView) thirdVerifyLinearLayout.getChildAt(thirdVerifyLinearLayout.getChildCount()-1);
                        verify.setText("");
                        verify.setBackground(gd_gray);
                    }
                }
            }

        }else{
            // Tablet variant: two rows of nine holes each, offsets 0 and 9, so the regime checks
            // below use i and i+9.
            for(int i=-1;i<9;i++)
            {
                holeLinearLayout.addView(getView(i,"Hole",0,false));
                parLinearLayout.addView(getView(i,"Par",0,false));
                scoreLinearLayout.addView(getView(i,"Score",0,false));
                verifyLinearLayout.addView(getView(i,"Verify",0,false));
                secondHoleLinearLayout.addView(getView(i, "Hole", 9,false));
                secondParLinearLayout.addView(getView(i, "Par", 9,false));
                secondScoreLinearLayout.addView(getView(i, "Score", 9,false));
                secondVerifyLinearLayout.addView(getView(i, "Verify", 9,false));

                if (i!=-1) {
                    if (scoring_regime_array[i].equals("disabled")) {
                        TextView par = (TextView) parLinearLayout.getChildAt(parLinearLayout.getChildCount()-1);
                        par.setText("");
                        par.setBackground(gd_gray);
                        TextView score = (TextView) scoreLinearLayout.getChildAt(scoreLinearLayout.getChildCount()-1);
                        score.setText("");
                        score.setBackground(gd_gray);
                        TextView verify = (TextView) verifyLinearLayout.getChildAt(verifyLinearLayout.getChildCount()-1);
                        verify.setText("");
                        verify.setBackground(gd_gray);
                    }
                    if (scoring_regime_array[i+9].equals("disabled")) {
                        TextView par = (TextView) secondParLinearLayout.getChildAt(secondParLinearLayout.getChildCount()-1);
                        par.setText("");
                        par.setBackground(gd_gray);
                        TextView score = (TextView) secondScoreLinearLayout.getChildAt(secondScoreLinearLayout.getChildCount()-1);
                        score.setText("");
                        score.setBackground(gd_gray);
                        TextView verify = (TextView) secondVerifyLinearLayout.getChildAt(secondVerifyLinearLayout.getChildCount()-1);
                        verify.setText("");
                        verify.setBackground(gd_gray);
                    }
                }
            }
        }
        // Must run after the hole loops so each total cell lands at the end of its row; on a phone
        // it adds nothing.
        totalInAndOutView();

        holeLinearLayout.setPadding(0, 10, 0, 0);
        secondHoleLinearLayout.setPadding(0,20,0,0);
        if (!EnterVerificationScoresActivity.isTablet(this))
            thirdHoleLinearLayout.setPadding(0,20,0,0);

        // Must run after the grid exists, since it reads cells by child index.
        yelloMark();

    }
    /**
     * Sums holes 1–9 through scoreValue, so "-1" adds nothing and X codes add their X count.
     * Each of the first 9 entries must parse, otherwise parseInt throws NumberFormatException.
     */
    private int computeTotalScoreOut ()
    {
        int totalScoreOut=0;
        for(int i=0;i<9;i++)
        {
            totalScoreOut+=scoreValue(player_scores.get(i));
        }
        return totalScoreOut;
    }
    /**
     * Same summing as computeTotalScoreOut over indices 9 to 17, holes 10–18.
     */
    private int computeTotalScoreIn ()
    {
        int totalScoreIn=0;
        for(int i=9;i<18;i++)
        {
            totalScoreIn+=scoreValue(player_scores.get(i));
        }
        return totalScoreIn;
    }

    /**
     * Value of one score for totals: "-1" counts 0, "X" or "-2" counts 1, and "X<n>" or -100 - n
     * counts n. Other values count as they are.
     */
    private int scoreValue(String score)
    {
        if (score.contains("X")) {
            String[] parts = score.split("X");
            return parts.length == 0 ? 1 : Integer.parseInt(parts[1]);
        }
        int value = Integer.parseInt(score);
        if (value == -1)
            return 0;
        if (value == -2)
            return 1;
        if (value < -100)
            return -100 - value;
        return value;
    }

    /**
     * Tablet only: appends an "Out" column to each first-row line and an "In" column to each
     * second-row line, holding par, entered and verification totals.
     */
    private void totalInAndOutView ()
    {
        if (EnterVerificationScoresActivity.isTablet(this)) {
            int total_score_out = computeTotalScoreOut();
            int total_score_in = computeTotalScoreIn();
            GradientDrawable gd_gray = new GradientDrawable();
            gd_gray.setStroke(1, getResources().getColor(R.color.match_play_gray));
            gd_gray.setColor(getResources().getColor(R.color.gray_disabled));
            // A header-styled cell is built with pos -1 and its text is then replaced, so it keeps
            // the colours of that row type.
            TextView view = getView(-1, "Hole", 0, false);
            view.setText("Out");
            holeLinearLayout.addView(view);
            view = getView(-1, "Par", 0, false);
            view.setText(total_par_out);
            // The Out column is grayed and blanked when regime entry 1 is disabled; the In column
            // below uses entry 17 the same way.
            if (scoring_regime_array[1].equals("disabled")) {
                view.setBackground(gd_gray);
                view.setText("");
            }
            parLinearLayout.addView(view);
            view = getView(-1, "Score", 0, false);
            // A sum below 1 shows as "0". For example, nine "-1" entries sum to 0 and are
            // displayed as 0.
            if (total_score_out < 1)
                view.setText("0");
            else
                view.setText(String.valueOf(total_score_out));
            if (scoring_regime_array[1].equals("disabled")) {
                view.setBackground(gd_gray);
                view.setText("");
            }
            scoreLinearLayout.addView(view);
            view = getView(-1, "Verify", 0, false);
            view.setText(total_verify_out);
            if (scoring_regime_array[1].equals("disabled")) {
                view.setBackground(gd_gray);
                view.setText("");
            }
            verifyLinearLayout.addView(view);
            // The offset 9 only matters for hole-numbered cells; with pos -1 the cell shows the
            // header text before being overwritten.
            view = getView(-1, "Hole", 9, false);
            view.setText("In");
            secondHoleLinearLayout.addView(view);
            view = getView(-1, "Par", 9, false);
            view.setText(total_par_in);
            if (scoring_regime_array[17].equals("disabled")) {
                view.setBackground(gd_gray);
                view.setText("");
            }
            secondParLinearLayout.addView(view);
            view = getView(-1, "Score", 9, false);
            if (total_score_in < 1)
                view.setText("0");
            else
                view.setText(String.valueOf(total_score_in));
            if (scoring_regime_array[17].equals("disabled")) {
                view.setBackground(gd_gray);
                view.setText("");
            }
            secondScoreLinearLayout.addView(view);
            view = getView(-1, "Verify", 9, false);
            view.setText(total_verify_in);
            if (scoring_regime_array[17].equals("disabled")) {
                view.setBackground(gd_gray);
                view.setText("");
            }
            secondVerifyLinearLayout.addView(view);
        }
    }
    /**
     * Sums all 18 entered and all 18 verification scores and fills the total line, or hides the
     * total layout when both sums are zero.
     */
    private void computeTotalScore ()
    {
        int totalScore = 0;
        int total = 0;

        for(int i=0;i<18;i++)
        {
            // Entered X entries are summed inline in the same way as scoreValue: a bare "X" counts
            // 1 and "X<n>" counts n; entries other than "-1" go through scoreValue.
            if (player_scores.get(i).contains("X")) {
                String[] scoreX = player_scores.get(i).split("X");
                if (scoreX.length == 0)
                    totalScore = totalScore + 1;
                else
                totalScore = totalScore + Integer.parseInt(scoreX[1]);
            }
            else if (!player_scores.get(i).equals("-1"))
                totalScore+=scoreValue(player_scores.get(i));

            // Verification X entries are handled the same way; other entries except "-1" are added
            // as their plain integer value, without scoreValue's mapping of negative codes.
            if (verify_scores.get(i).contains("X")) {
                String[] verifyX = verify_scores.get(i).split("X");
                if (verifyX.length == 0)
                    total = total + 1;
                else
                total = total + Integer.parseInt(verifyX[1]);
            }
            else if (!verify_scores.get(i).equals("-1"))
            total += Integer.parseInt(verify_scores.get(i));
        }

        // Example: entered holes summing to 72 with all verification entries "-1" give total 0, so
        // the second branch shows "Total Score: 72 ".
        if (totalScore != 0 && total != 0)
            totalScores.setText("Total Score: " + totalScore + " | Verification Total Score: " + total);
        else if (totalScore != 0)
            totalScores.setText("Total Score: " + totalScore + " ");
        else if (total != 0)
            totalScores.setText("Total Score: " + total + " ");
        else
            mTotalScoreLayout.setVisibility(View.GONE);
    }
    /**
     * Updates the shared player record first, so the next screen sees this player as verified
     * whether or not the upload has gone out yet.
     */
    private void saveScores()
    {
        FoursomeListScoringStationsActivity.resyncFoursomes = true;
        // Overwrites this player's "scores" with the verification string, and sendScores below
        // reads "player_id" from the same entry.
        EnterVerificationScoresActivity.mPlayersArray.get(currentPlayerNo).put("scores", intentVerifyScores);
        EnterVerificationScoresActivity.mPlayersArray.get(currentPlayerNo).put("player_verified", "true");

        // Without a connection, retry every 10 seconds until the scores can be sent
        if (isConnectedToInternet())
            sendScores(0);
        else {
            // The Handler is bound to the thread calling saveScores, here the UI thread. Nothing
            // removes the posted runnable, so the polling keeps running after finish() below until
            // a connection is seen.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isConnectedToInternet())
                        sendScores(0);
                    else
                        handler.postDelayed(this, 10000);
                }
            }, 10000);
        }

        // Navigation happens at once and does not wait for the upload; go_to_next_player tells the
        // entry screen to move past this player.
        final Intent enterScoreIntent = new Intent(VerificationScreen.this,EnterVerificationScoresActivity.class);
        enterScoreIntent.putExtra("com.golfgenius.android.leaguegenius.extra.round_id", mRoundId);
        enterScoreIntent.putExtra("com.golfgenius.android.leaguegenius.extra.foursome_id", mCurrentFoursomeId);
        enterScoreIntent.putExtra("com.golfgenius.android.leaguegenius.extra.selected_scorecard",0);
        enterScoreIntent.putExtra("can_edit", String.valueOf(canEdit));
        enterScoreIntent.putExtra("next_player_number",currentPlayerNo);
        enterScoreIntent.putExtra("display_existing_scores", display_existing_scores);
        enterScoreIntent.putExtra("can_enter_after_verification", can_enter_after_verification);
        enterScoreIntent.putExtra("first_player_no", firstPlayerNo);
        enterScoreIntent.putExtra("scoringStation", getIntent().getSerializableExtra("scoringStation"));
        enterScoreIntent.putExtra("go_to_next_player", "true");
        enterScoreIntent.putStringArrayListExtra("currentPlayerScores", player_scores);

        startGeniusActivity(enterScoreIntent);
        finish();
        overridePendingTransition(0, 0);
    }
    /**
     * Starts GeniusService with the SEND_VERIFICATION_SCORES action. pos is sent as the "id"
     * string, and the only caller passes 0.
     */
    private void sendScores(int pos)
    {
        Intent sendScoresSS = new Intent(this, GeniusService.class);
        sendScoresSS.setAction("com.alrilio.android.leaguegenius.action.SEND_VERIFICATION_SCORES");
        sendScoresSS.putExtra("id", String.valueOf(pos));
        sendScoresSS.putExtra("player_id",EnterVerificationScoresActivity.mPlayersArray.get(currentPlayerNo).getAsString("player_id"));
        // The value under this PLAYER_ID key is the converted score list, not a player id; the
        // player id travels under "player_id".
        sendScoresSS.putExtra("com.alrilio.android.leaguegenius.extra.PLAYER_ID",convertScores());
        sendScoresSS.putExtra("checked_from_mobile", "true");
        startGeniusTask(sendScoresSS);
    }

    /**
     * True only when an active network exists and reports itself connected; a null active network
     * counts as offline.
     */
    private boolean isConnectedToInternet()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /**
     * Rewrites each X entry of the verification string into its numeric code and rejoins with
     * commas, no trailing comma. Example: "4,X,X3,5" becomes "4,-2,-103,5".
     */
    private String convertScores() {
        String[] scoreCards = intentVerifyScores.split(",");
        String finalScores = "";

        for (int i = 0; i < scoreCards.length; i++)
            if(scoreCards[i].contains("X")) {
                if(i != scoreCards.length-1)
                    finalScores += getValueOfXScore(scoreCards[i]) + ",";
                else
                    finalScores += getValueOfXScore(scoreCards[i]);
            }
            else {
                if(i != scoreCards.length-1)
                    finalScores += scoreCards[i] + ",";
                else
                    finalScores += scoreCards[i];
            }

        return finalScores;
    }

    // "X" is sent as -2, "X<n>" as -100 - n
    private String getValueOfXScore(String score) {
        String value;

        if(score.equals("X"))
            value = "-2";
        else {
            // "X12" splits into "" and "12", so the result is -100 - 12 = -112.
            String[] parts = score.split("X");
            int number = Integer.parseInt(parts[1]);
            number = -100 - number;
            value = String.valueOf(number);
        }
        return value;
    }

    /**
     * Paints both the score and verify cell of a hole yellow when their displayed texts differ,
     * for example "4" beside "5". Disabled holes were blanked in both rows, so they compare equal
     * and stay gray.
     */
    private void yelloMark() {
        GradientDrawable gd = new GradientDrawable();
        gd.setStroke(1, getResources().getColor(R.color.match_play_gray));
        gd.setColor(getResources().getColor(R.color.yellow));

        if (!EnterVerificationScoresActivity.isTablet(this)) {

            // Starts at 1 to skip the header cell at child index 0; on a phone children 1 to 6 of
            // each of the three rows are checked.
            for (int i = 1; i < 7; i++) {
                TextView firstScoreView = (TextView) scoreLinearLayout.getChildAt(i);
                TextView firstVerifyView = (TextView) verifyLinearLayout.getChildAt(i);
                if (!firstScoreView.getText().toString().equals(firstVerifyView.getText().toString())) {
                    firstScoreView.setBackground(gd);
                    firstVerifyView.setBackground(gd);
                }

                TextView secondScoreView = (TextView) secondScoreLinearLayout.getChildAt(i);
                TextView secondVerifyView = (TextView) secondVerifyLinearLayout.getChildAt(i);
                if (!secondScoreView.getText().toString().equals(secondVerifyView.getText().toString())) {
                    secondScoreView.setBackground(gd);
                    secondVerifyView.setBackground(gd);
                }
                TextView thirdScoreView = (TextView) thirdScoreLinearLayout.getChildAt(i);
                TextView thirdVerifyView = (TextView) thirdVerifyLinearLayout.getChildAt(i);
                if (!thirdScoreView.getText().toString().equals(thirdVerifyView.getText().toString())) {
                    thirdScoreView.setBackground(gd);
                    thirdVerifyView.setBackground(gd);
                }
            }
        }
        else {
            // On a tablet children 1 to 9 are checked; the total column appended at index 10 is
            // never compared.
            for (int i = 1; i < 10; i++) {
                TextView firstScoreView = (TextView) scoreLinearLayout.getChildAt(i);
                TextView firstVerifyView = (TextView) verifyLinearLayout.getChildAt(i);
                if (!firstScoreView.getText().toString().equals(firstVerifyView.getText().toString())) {
                    firstScoreView.setBackground(gd);
                    firstVerifyView.setBackground(gd);
                }

                TextView secondScoreView = (TextView) secondScoreLinearLayout.getChildAt(i);
                TextView secondVerifyView = (TextView) secondVerifyLinearLayout.getChildAt(i);
                if (!secondScoreView.getText().toString().equals(secondVerifyView.getText().toString())) {
                    secondScoreView.setBackground(gd);
                    secondVerifyView.setBackground(gd);
                }
            }
        }
    }
    /**
     * Builds one bordered grid cell. pos -1 yields the row header showing type, otherwise the hole
     * at index pos + getTextNo is shown. Every caller shown passes false for totalInAndOut.
     */
    private TextView getView(int pos, String type,int getTextNo,boolean totalInAndOut) {
        TextView view = new TextView(this);

        GradientDrawable gd=new GradientDrawable();
        gd.setStroke(1, getResources().getColor(R.color.match_play_gray));
        LinearLayout.LayoutParams param;
        // Base size is _40sdp by _23sdp; the text size comes from _3sdp in pixels with a floor of
        // 8.
        int width  = getResources().getDimensionPixelSize(R.dimen._40sdp);
        int height = getResources().getDimensionPixelSize(R.dimen._23sdp);
        int textSize = getResources().getDimensionPixelSize(R.dimen._3sdp);
        if (textSize<8)
            textSize=8;

        if (EnterVerificationScoresActivity.isTablet(this))
            view.setTextSize(15);
        else
            view.setTextSize(13);

        param=new LinearLayout.LayoutParams(width,height);
        if(totalInAndOut) {
            if (EnterVerificationScoresActivity.isTablet(this)) {
                width = getResources().getDimensionPixelSize(R.dimen._27sdp);
                height = getResources().getDimensionPixelSize(R.dimen._1sdp);
                param = new LinearLayout.LayoutParams(width, height);
            }
        }
       else{
            // Tablet cells are resized to _24sdp by _17sdp; phone cells keep the base size.
            if (EnterVerificationScoresActivity.isTablet(this)) {
                width = getResources().getDimensionPixelSize(R.dimen._24sdp);
                height = getResources().getDimensionPixelSize(R.dimen._17sdp);
                param = new LinearLayout.LayoutParams(width, height);
            } else {
                param=new LinearLayout.LayoutParams(width,height);
                view.setTextSize(textSize);
            }
        }

        if(type.equals("Hole"))
        {
            if (pos == -1)
                view.setText(type);
            else
            view.setText(String.valueOf(pos + getTextNo + 1));
            gd.setColor(leagueColor);
            view.setTextColor(Color.WHITE);
        }
        else if(type.equals("Par"))
        {
            if (pos == -1)
                view.setText(type);
            else
            view.setText(EnterVerificationScoresActivity.mPlayersArray.get(currentPlayerNo).get("pars").toString().split(",")[pos+getTextNo]);
            // The league colour at alpha 40 of 255 gives the par row a light tint; the score row
            // below uses alpha 7, an even fainter one.
            int a = 40;
            int red = Color.red(leagueColor);
            int green = Color.green(leagueColor);
            int blue = Color.blue(leagueColor);
            int argb = Color.argb(a, red, green, blue);
            gd.setColor(argb);
        }
        else if(type.equals("Score"))
        {
            int a = 7;
            int red = Color.red(leagueColor);
            int green = Color.green(leagueColor);
            int blue = Color.blue(leagueColor);
            int argb = Color.argb(a, red, green, blue);
            gd.setColor(argb);

            if (pos == -1)
                view.setText(type);
            else {
                // Decodes the entered code: "-1" shows empty and "-2" shows "X"; values below -100
                // show X with a count and anything else shows unchanged.
                if (player_scores.get(pos + getTextNo).equals("-1"))
                    view.setText("");
                else if (player_scores.get(pos + getTextNo).equals("-2"))
                    view.setText("X");
                else if (Integer.parseInt(player_scores.get(pos + getTextNo)) < -100) {
                    // Below -109 the count is the last two digits, for example -112 gives 112 %
                    // 100 = 12, shown as "X12".
                    if (Integer.parseInt(player_scores.get(pos + getTextNo)) < -109) {
                        int number = -Integer.parseInt(player_scores.get(pos + getTextNo));
                        number = number % 100;
                        view.setText("X" + String.valueOf(number));
                    }
                    else {
                        // Between -109 and -101 the count is the last digit, for example -103
                        // gives 3, shown as "X3", which matches a verification entry typed as
                        // "X3".
                        int number = -Integer.parseInt(player_scores.get(pos + getTextNo));
                        number = number % 10;
                        view.setText("X" + String.valueOf(number));
                    }
                }
                else
                    view.setText(player_scores.get(pos + getTextNo));
            }
        }
        else if(type.equals("Verify"))
        {
            gd.setColor(Color.WHITE);

            if (pos == -1)
                view.setText(type);
            else{
            // Verification entries are shown as stored, so X entries appear as typed; only "-1" is
            // blanked.
            if (verify_scores.get(pos+ getTextNo).equals("-1"))
                view.setText("");
            else
            view.setText(verify_scores.get(pos+ getTextNo));
            }
        }
        view.setBackground(gd);
        view.setLayoutParams(param);
        // This last call sets the size the cell keeps, overriding the earlier setTextSize calls in
        // this method.
        view.setTextSize(textSize);
        view.setGravity(Gravity.CENTER);
        return view;
    }
    /**
     * Confirmation shown on cancel. Continue finishes the screen without storing or sending
     * anything, and the negative button only dismisses the dialog.
     */
    private AlertDialog showUnsavedVerificationScoresDialog(){
        String message = "You are about to leave this score verification page. All scores entered will be lost. Are you sure you want to continue?";
        return new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ss_unsaved_scores_dialog_continue),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                finish();
                            }
                        }
                )
                .setNegativeButton(getString(R.string.ss_unsaved_scores_dialog_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }
                )
                .show();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // Only the orientation and the yellow marks are refreshed here; the grid cells are not
        // rebuilt.
        orientation = newConfig.orientation;
        yelloMark();
    }
    /**
     * Tag this activity reports through the GeniusActivity override, set to "verification_scores".
     */
    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }
}
