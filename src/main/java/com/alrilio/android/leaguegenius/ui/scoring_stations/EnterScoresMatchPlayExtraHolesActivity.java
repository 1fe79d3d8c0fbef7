package com.alrilio.android.leaguegenius.ui.scoring_stations;

import androidx.loader.content.Loader;
import androidx.loader.content.CursorLoader;
import androidx.loader.app.LoaderManager;
import androidx.appcompat.app.ActionBar;
import org.koin.java.KoinJavaComponent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.core.graphics.ColorUtils;
import androidx.core.content.res.ResourcesCompat;

import util.TextFieldChecks;

import app.util2.QueryStringBuilder;

import app.input.InputUtils;

import rows.TeamRowBinder;



import pl.droidsonroids.gif.GifDrawable;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.FoursomeHandler;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.model.MatchplayStatus;
import com.alrilio.android.leaguegenius.model.RequestType;
import com.alrilio.android.leaguegenius.model.ScoringStationRange;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.WebActivity;
import com.alrilio.android.leaguegenius.utils.NDSpinner;
import com.alrilio.android.leaguegenius.viewmodel.ScoringStationsViewModel;
import com.alrilio.android.leaguegenius.walking_scorer.TeamModel;
import com.ncorti.slidetoact.SlideToActView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class EnterScoresMatchPlayExtraHolesActivity
    extends GeniusActivity
    implements LoaderManager.LoaderCallbacks<Cursor>
{

    /**
     * Action keys passed to goToHole, onButtonTouch, getOnTouchListenerEffect, getNextPrevListener
     * and showSsEnterScoresActivity; they are only matched against each other with equals or
     * switch, so their text is never shown to the user.
     */
    private static final String ACTION_RESTART_ACTIVITY = "restart";
    private static final String ACTION_GO_TO_RESULTS = "go_to_results";
    private static final String ACTION_EXIT_ACTIVITY = "exit";
    private static final String ACTION_NEXT = "next";
    private static final String ACTION_PREV = "prev";
    private static final int EXTRA_HOLE = 18;
    /**
     * Holds the same text as the literal key that onCreate reads and that every relaunch writes,
     * so either spelling reaches the same extra.
     */
    public static final String EXTRA_NEXT_PLAYER_NUMBER = "next_player_number";
    /**
     * Same text as the round id key that onCreate reads and that relaunches write by literal.
     */
    public static final String EXTRA_ROUND_ID = "com.golfgenius.android.leaguegenius.extra.round_id";
    private static final String PLAYER_FOURSOME_ID_TAG = "player_foursome_id";
    /**
     * Returned by getServiceClientTag to identify this screen to the service layer.
     */
    private static final String SERVICE_CLIENT_TAG = "scorecard";
    private HoleAdapter mAdapter;
    /**
     * Bound once, when the activity object is built, to the list then held by
     * FoursomeHandler.mFoursomesValues; writes through either name reach the same ContentValues
     * objects as long as that static field keeps pointing at this list.
     */
    private List<ContentValues> mFoursomesValuesArray = FoursomeHandler.mFoursomesValues;
    private String mCurrentFoursomeId;
    /**
     * Same aliasing for the shared player values, whose extra_scores strings hold one
     * comma-separated entry per extra-hole position and whose player_foursome_id ties each row to
     * a foursome.
     */
    private List<ContentValues> mPlayersArray = FoursomeHandler.mPlayersValues;
    /**
     * Set in onLoadFinished after the rows are added, with an empty extra_holes forced to "1";
     * createUpdateScoresRequest, saveScores and saveFailedRequest index its extra_holes by
     * currentHole - 1.
     */
    private GeniusModel.Foursome currentFoursome;
    private boolean canEnterScores;
    private boolean canEdit;
    /**
     * Players of the current foursome in cursor order, the very list held by the adapter's
     * foursome; its size bounds the scans of the shared player values in allScoresAreSet, loadHole
     * and goToHole.
     */
    private List<GeniusModel.Player> playersList;
    private  NDSpinner mHoleSpinner;
    private String mRoundId;
    /**
     * One-based position among the extra holes; labels add 18, so position 1 reads as hole 19 and
     * position 3 as hole 21.
     */
    private int currentHole;
    /**
     * Index into the shared player values used by loadCurrentHole to re-derive mCurrentFoursomeId;
     * it comes from the next_player_number extra or, when that is -1, from the first row of the
     * foursome, and every relaunch passes it on.
     */
    public int currentPlayerNo;
    private TextView backArrow;
    /**
     * Allows the last position's next caption to become the add-extra-hole action; it also decides
     * whether the course-hole arrow may stay visible.
     */
    private boolean canAddExtraHoles;
    private String results_text;
    private TextView resultsBtn;
    private LinearLayout verifyScoresView;
    private View currentFocus;
    /**
     * Static and read by class name from goToHole and HoleAdapter.getView; each onCreate points it
     * at the new layout's label, whose text "<hole_text> <position+18> • #<course hole>" is parsed
     * back to find the course hole.
     */
    public static TextView currentHoleTextView;
    private TextView currentParYds;
    private LinearLayout keyboardLayout;
    private LinearLayout listLinearLayout;
    private Button btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn0,btnC, btnX;
    private Button btnClearScores;
    private Button btnVerifyScores;
    private ScrollView listScrollView;
    /**
     * Text typed into the focused score field so far; cleared when focus moves to another field or
     * a finished score is entered.
     */
    private String value = "";
    /**
     * Opaque league color from the stored channels, used for buttons, slider, row tints and the
     * verify message; it stays 0 when the channels are missing.
     */
    int leagueColor;
    private String red_code, blue_code, green_code;
    private TextView prev, next, next2,prev2,title;
    /**
     * True while the shown scores match the loaded ones; any edit clears it in beforeTextChanged,
     * and the back and exit paths recompute it by comparing the two score lists.
     */
    private boolean scoresFromServer=true;
    private TextView verifyScoresMsg;
    private Button cancelVerifyScores;
    /**
     * Index into matchplayStatuses of the status on the strip; starting at -1 makes the first
     * increment or first flip land on 0, and relaunches carry it on.
     */
    int currentMatchStatusDisplayed=-1;
    private String mDistanceUnitsAbv;
    private SlideToActView slideSendScores;
    /**
     * Teams built by createTeams, one row each, in player order.
     */
    private ArrayList<TeamModel> teams;
    /**
     * Alpha for rows without a team color; getTeamColor steps it on every such call, so it carries
     * over from one row to the next.
     */
    private int colorAlphaForTeams;
    private LinearLayout headerSS;
    /**
     * Copies of the station range bounds in hole positions; to is raised by one each time an extra
     * hole is added.
     */
    private int from;
    private int to;

    private TextView leftName;
    private TextView rightName;
    private TextView score;
    private TextView hiddenScore;
    private TextView thru;
    private TextView hiddenThru;
    private LinearLayout scoreBox;
    private LinearLayout hiddenScoreBox;
    private LinearLayout loadingDotsLayout;
    public static ImageView dropdownArrow;
    private LinearLayout rotatingLeaderboard;
    /**
     * JSON array text with one object per match, taken from the intent or from a service result
     * and parsed by computeMatchPlayStatuses.
     */
    private String matchStatusesResponse;
    private MenuItem mMenuLeaderboard;
    /**
     * Range of extra-hole positions this station covers; computeHoles hides next and prev at its
     * ends and goToHole extends its end when an extra hole is added.
     */
    private ScoringStationRange scoringStationRange;
    private String hole_text;
    private String add_extra_hole_text;
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    private static SharedPreferences mLeagueColors;
    /**
     * Filled by computeMatchPlayStatuses, which only appends; onServiceResult swaps in a new empty
     * list before the next parse.
     */
    private List<MatchplayStatus> matchplayStatuses = new ArrayList<>();
    private boolean focusOnNextHole;
    /**
     * True only while saveScores relaunches the activity; it makes showSsEnterScoresActivity leave
     * out make_match_status_request, so the new instance fetches fresh statuses. onNextPrevClick
     * and goToHole also test it.
     */
    private boolean saveScoresStart = false;
    private LinearLayout hideLinearLayout;
    /**
     * Set by the C key so afterTextChanged puts focus back on the same field instead of moving to
     * the next empty one.
     */
    private boolean sourceBtnIsC=false;
    /**
     * One entry per player of playersList, read and written at team.getPlayerNumber(): "-1" for no
     * score, "-2" for X alone and -(100+n) for X followed by n, so "X5" is stored as "-105".
     */
    private ArrayList<String> currentHoleScores;
    /**
     * Scores as loaded for the position, in the same layout; comparing it with currentHoleScores
     * tells whether anything is unsaved.
     */
    private ArrayList<String> originalHoleScores;
    private ScoringStationsViewModel scoringStationsViewModel;
    private GifImageView gifImageView;
    private LinearLayout hiddenLoadingDotsLayout;
    private GifImageView hiddenGifImageView;
    /**
     * Whether the end-of-match prompt may show; it becomes false once the user dismisses it, and
     * it starts false when the intent carries showEndOfMatchPopUp.
     */
    private boolean showEndOfMatchPopUp;
    /**
     * Milliseconds between a tap on the dropdown arrow and the hole spinner opening.
     */
    private final int delay = 5000;
    private Handler rotationHandler;
    private Runnable rotationRunnable;
    /**
     * Runs the match-status rotation loop on the main thread; onDestroy clears it.
     */
    private final Handler statusRotationHandler = new Handler(Looper.getMainLooper());
    /**
     * Parity counter the spinner listener uses to tell its own programmatic selections from user
     * picks; firstClick marks the very first callback.
     */
    int spinnerCounter = 1;
    private boolean firstClick =true;
    /**
     * True when at least one entry is neither empty nor "-1": ["-1","4"] gives true, while
     * ["-1","-1"] and an empty list give false.
     */
    private boolean allowNavigationThroughHoles(ArrayList<String> arrayList){
        boolean allowNavigation = false;
        for(String score: arrayList){
            if(!score.isEmpty()&&!score.equals("-1")){
                allowNavigation=true;
            }
        }
        return allowNavigation;
    }
    /**
     * Builds the header label and the next and prev captions for a position. The course hole is
     * the foursome's extra_holes entry at currentHole - 1 (the field, not the argument); with
     * hole_text "Hole", extra_holes "7,3" and currentHole 2 the label reads "Hole 20 • #3". If the
     * foursome is not found, "1" is kept.
     */
    private void computeHoles(int holePosition) {
        next.setVisibility(View.VISIBLE);
        prev.setVisibility(View.VISIBLE);
        String currentHoleNumber = "1";
        for (int i = 0; i <FoursomeHandler.mFoursomesValues.size(); i++) {
            if (FoursomeHandler.mFoursomesValues.get(i).get("foursome_id").equals(mCurrentFoursomeId)) {
               currentHoleNumber = FoursomeHandler.mFoursomesValues.get(i).get("extra_holes").toString().split(",")[currentHole-1];
                break;
            }
        }
        // An empty entry falls back to the position number itself.
        if(currentHoleNumber.isEmpty()) {
            currentHoleTextView.setText(hole_text + " " + (currentHole + 18) + " \u2022 #" + (currentHole));
        }else{
            currentHoleTextView.setText(hole_text + " " + (currentHole + 18) + " \u2022 #" + currentHoleNumber);
        }
        currentHoleTextView.setTypeface(null, Typeface.BOLD);
        // At or past the range end there is no next position; otherwise next names the following
        // one, for position 2 "Hole 21 >".
        if (holePosition >= scoringStationRange.getTo()) {
            next.setVisibility(View.INVISIBLE);
            }else{
            next.setText(new StringBuilder().append(hole_text + " " + (holePosition+19)).append(" >"));
        }
        // At the range start prev is hidden; otherwise it names the previous position, for
        // position 2 "< Hole 19".
        if (holePosition == scoringStationRange.getFrom()) {
            prev.setVisibility(View.INVISIBLE);
        }else{
            prev.setText("< " + (hole_text + " " + (holePosition + 17)));
        }
    }
    /**
     * Appends one MatchplayStatus per array object. Any exception, such as a missing key or
     * unparsable text, is swallowed and leaves the statuses added before it in place.
     */
    private void  computeMatchPlayStatuses(){
        try {
            JSONArray matchStatusesResponseArray = new JSONArray(matchStatusesResponse);
            for (int i = 0; i < matchStatusesResponseArray.length(); i++) {
                JSONObject objInside = matchStatusesResponseArray.getJSONObject(i);
                String nameLeft = objInside.getString("name_left");
                String nameRight = objInside.getString("name_right");
                String winning = objInside.getString("winning");
                String score = objInside.getString("score");
                String thru = objInside.getString("thru");
                boolean isComplete = objInside.getBoolean("complete");
                MatchplayStatus matchplayStatus = new MatchplayStatus(nameLeft, nameRight, winning, score, thru, isComplete);
                matchplayStatuses.add(matchplayStatus);
            }
        }catch(Exception e){}
    }

    /**
     * Index of the first player row whose player_foursome_id equals the argument, or 0 when none
     * does.
     */
    private int computePlayerNumber(String playerFoursomeId, List<ContentValues> mPlayersArrayList){
        for(int i =0; i<mPlayersArrayList.size();i++){
            if(mPlayersArrayList.get(i).get("player_foursome_id").equals(playerFoursomeId)){
                return i;
            }
        }
        return 0;
    }

    /**
     * Copies each player's extra_scores string from the shared player values, matched on player_id
     * text; a player with no match keeps its earlier extraScores.
     */
    private void computeScoresForPlayers(List<GeniusModel.Player> playersList) {
        for (int i = 0; i < playersList.size(); i++) {
            for (int j = 0; j < mPlayersArray.size(); j++) {
                if(String.valueOf(playersList.get(i).playerId).equals(mPlayersArray.get(j).get("player_id").toString())){
                    playersList.get(i).extraScores =mPlayersArray.get(j).get("extra_scores").toString();
                    break;
                }
            }
        }
    }

    /**
     * Groups players in list order. A player whose scoring regime contains "editable" opens a new
     * team, and each following player without it joins the latest team. Regimes editable, view,
     * editable, view give two teams of two, created with player indices 0 and 2; players before
     * the first editable one join no team, and a missing team name or color becomes an empty
     * string.
     */
    private ArrayList<TeamModel> createTeams(List<GeniusModel.Player> players){
        ArrayList<TeamModel> playerTeams = new ArrayList<>();
        for(int i =0;i<players.size();i++){
            GeniusModel.Player currentPlayer = players.get(i);
            if(Arrays.asList(currentPlayer.scoring_regime_array).contains("editable")){
                ArrayList<GeniusModel.Player> teamList = new ArrayList<>();
                teamList.add(currentPlayer);
                String teamName = currentPlayer.team_name==null?"":currentPlayer.team_name;
                String teamColor = currentPlayer.team_color==null?"":currentPlayer.team_color;
                playerTeams.add(new TeamModel(teamName,teamColor,i,teamList));
            }else{
                if(!playerTeams.isEmpty()){
                    // Takes the latest team, adds the player and puts it back at the end, so team
                    // order is unchanged.
                    TeamModel lastPlayerTeamModel = (TeamModel) InputUtils.getFromEnd(1, playerTeams);
                    ArrayList<GeniusModel.Player> teamListToBeEdited = lastPlayerTeamModel.getPlayers();
                    teamListToBeEdited.add(currentPlayer);
                    lastPlayerTeamModel.setPlayers(teamListToBeEdited);
                    playerTeams.remove(playerTeams.size()-1);
                    playerTeams.add(lastPlayerTeamModel);
                }
            }
        }
        return playerTeams;
    }

    /**
     * Writes the position into the shared lists and returns the request to send. Each team's first
     * player gets the team's current score in its extra_scores entry at currentHole - 1, and the
     * course hole number is copied from the header label into extra_holes. The request then lists
     * each team's first player id with that team's score.
     */
    private GeniusModel.EditScoreRequest createUpdateScoresRequest() {
        GeniusModel.EditScoreRequest editScoreRequest = new GeniusModel.EditScoreRequest();
        int teamIndex = 0;
        int y =0;
        // for each team, find the stored values of its first player and write the current hole score into them
        while(teamIndex<teams.size()){
            TeamModel currentTeam = teams.get(teamIndex);
            // y scans the shared player values from the start for the team's first player and
            // resets to 0 after each match, so teams may appear there in any order.
            if(String.valueOf(mPlayersArray.get(y).get("player_id")).equals(String.valueOf(currentTeam.getPlayers().get(0).playerId))){
                String[] currentTeamHolesBeforeEditing = mPlayersArray.get(y).get("extra_scores").toString().split(",");
                // With extra_scores "4,-1", currentHole 2 and the team's current score "6", the
                // array becomes [4, 6] and the rebuilt string is "4,6".
                currentTeamHolesBeforeEditing[currentHole-1]=currentHoleScores.get(currentTeam.getPlayerNumber());
                String scoreAfterEditing = "";
                int hole = currentTeam.getPlayerNumber();
                for(int j =0;j<currentTeamHolesBeforeEditing.length;j++){
                    // A score cleared back to "-1" keeps its loaded value: with original "5" and
                    // current "-1", the entry is written as "5" again.
                    if(j==currentHole-1 && !currentTeamHolesBeforeEditing[j].equals(originalHoleScores.get(hole))&&currentTeamHolesBeforeEditing[j].equals("-1")){
                        scoreAfterEditing = InputUtils.newBuilder(scoreAfterEditing).append(originalHoleScores.get(hole)).append(",").toString();
                    }else{
                        scoreAfterEditing = InputUtils.newBuilder(scoreAfterEditing).append(currentTeamHolesBeforeEditing[j]).append(",").toString();
                    }
                }
                scoreAfterEditing = QueryStringBuilder.trimEnd(1, 0, scoreAfterEditing);
                //update players
                FoursomeHandler.mPlayersValues.get(y).remove("extra_scores");
                FoursomeHandler.mPlayersValues.get(y).put("extra_scores",scoreAfterEditing);
                teamIndex++;
                y=0;
            }else{
                y++;
            }
        }
        // Only the current foursome's extra_holes is rewritten, both in currentFoursome and in the
        // shared values, so saving also records the course hole picked for this position.
        for(int k =0; k< FoursomeHandler.mFoursomesValues.size();k++){
            if(FoursomeHandler.mFoursomesValues.get(k).get("foursome_id").equals(mCurrentFoursomeId)){
                String extraHolesBefore = "";
                String[] extraHoles=  mFoursomesValuesArray.get(k).get("extra_holes").toString().split(",");
                try {
                    // The course hole number starts right after the "#". In "Hole 19 • #7" this
                    // gives "7", whatever the length of hole_text or of the display number.
                    extraHoles[currentHole - 1] = currentHoleTextView.getText().toString().substring(currentHoleTextView.getText().toString().indexOf('#') + 1, currentHoleTextView.length());
                }
                catch (Exception e){
                    // Fallback when the substring call fails: the text after the first "#".
                    String[] holeNumber = currentHoleTextView.getText().toString().split("#");
                    extraHoles[currentHole - 1] = holeNumber[1];
                }
                for(int t =0;t<extraHoles.length;t++){
                    extraHolesBefore = InputUtils.newBuilder(extraHolesBefore).append(extraHoles[t]).append(",").toString();
                }
                extraHolesBefore = QueryStringBuilder.trimEnd(1, 0, extraHolesBefore);
                currentFoursome.extra_holes= extraHolesBefore;
                FoursomeHandler.mFoursomesValues.get(k).remove("extra_holes");
                FoursomeHandler.mFoursomesValues.get(k).put("extra_holes",extraHolesBefore);
                break;
            }
        }

        // holeNumber is the position within the extra holes, not the course hole.
        editScoreRequest.foursomeId = mCurrentFoursomeId;
        editScoreRequest.holeNumber = currentHole;
        StringBuilder playerIdsBuilder = new StringBuilder();
        StringBuilder scoresBuilder = new StringBuilder();
        // One id and one score per team, taken from the team's first player and its player number,
        // in team order.
        for (int i = 0; i < teams.size(); i++) {
            List<GeniusModel.Player> players =teams.get(i).getPlayers();
            playerIdsBuilder.append(players.get(0).playerId);
            playerIdsBuilder.append(',');
            scoresBuilder.append(currentHoleScores.get(teams.get(i).getPlayerNumber()));
            scoresBuilder.append(',');
        }
        if (playerIdsBuilder.length() > 0) {
            playerIdsBuilder.deleteCharAt(playerIdsBuilder.length() - 1);
            scoresBuilder.deleteCharAt(scoresBuilder.length() - 1);
        }
        // playerIds has one slot per team, while scores is sized to the player count and only the
        // first team-count slots are filled, so four players in two teams give [s1, s2, 0, 0].
        String[] stringPlayerIds = playerIdsBuilder.toString().split(",");
        String[] playerIds = new String[teams.size()];
        System.arraycopy(stringPlayerIds, 0, playerIds, 0, stringPlayerIds.length);
        String[] stringScores = scoresBuilder.toString().split(",");
        int[] scores = new int[playersList.size()];
        // Entries parse as signed integers, so "-2" and "-105" for X scores pass through
        // unchanged.
        for(int i = 0; i < stringScores.length; ++i) {
            scores[i] = Integer.parseInt(stringScores[i]);
        }
        editScoreRequest.playerIds = playerIds;
        editScoreRequest.scores = scores;
        return editScoreRequest;
    }
    /**
     * True when some player has a set score that differs from the loaded one. Original ["4","-1"]
     * against current ["4","5"] gives true, but against ["-1","-1"] gives false, since a cleared
     * score counts as nothing entered.
     */
    private boolean currentHoleHasAtLeastOneScore() {
        boolean currentHoleHasScore = false;
        for(int i =0; i< currentHoleScores.size();i++){
            if(!currentHoleScores.get(i).equals("-1")&&!originalHoleScores.get(i).equals(currentHoleScores.get(i))){
                currentHoleHasScore = true;
            }
        }
        return currentHoleHasScore;
    }

    /**
     * Binds the twelve keypad buttons and the clear and verify buttons; each one routes its key
     * string to handleKeyboardInput through getKeyboardButtonListener.
     */
    private void initKeyboard(){
        this.btn1 = (Button)this.findViewById(R.id.btn_1);
        this.btn2 = (Button)this.findViewById(R.id.btn_2);
        this.btn3 = (Button)this.findViewById(R.id.btn_3);
        this.btn4 = (Button)this.findViewById(R.id.btn_4);
        this.btn5 = (Button)this.findViewById(R.id.btn_5);
        this.btn6 = (Button)this.findViewById(R.id.btn_6);
        this.btn7 = (Button)this.findViewById(R.id.btn_7);
        this.btn8 = (Button)this.findViewById(R.id.btn_8);
        this.btn9 = (Button)this.findViewById(R.id.btn_9);
        this.btnC = (Button)this.findViewById(R.id.btn_clear);
        this.btn0 = (Button)this.findViewById(R.id.btn_0);
        this.btnX = (Button)this.findViewById(R.id.btn_x);
        this.btnClearScores = (Button)this.findViewById(R.id.btnClearScores);
        this.btnVerifyScores = (Button)this.findViewById(R.id.btnVerifyScores);
        Typeface fontRajdhaniMedium = ResourcesCompat.getFont(this,R.font.rajdhani_medium);
        this.btnClearScores.setTypeface(fontRajdhaniMedium);
        this.btnVerifyScores.setTypeface(fontRajdhaniMedium);
        this.btn1.setTypeface(fontRajdhaniMedium);
        this.btn2.setTypeface(fontRajdhaniMedium);
        this.btn3.setTypeface(fontRajdhaniMedium);
        this.btn4.setTypeface(fontRajdhaniMedium);
        this.btn5.setTypeface(fontRajdhaniMedium);
        this.btn6.setTypeface(fontRajdhaniMedium);
        this.btn7.setTypeface(fontRajdhaniMedium);
        this.btn8.setTypeface(fontRajdhaniMedium);
        this.btn9.setTypeface(fontRajdhaniMedium);
        this.btn0.setTypeface(fontRajdhaniMedium);
        this.btnC.setTypeface(fontRajdhaniMedium);

        this.btnC.setText(TranslationsStringsProvider.INSTANCE.getString("clear",this));
        this.btnClearScores.setText(TranslationsStringsProvider.INSTANCE.getString("clear_scores",this));
        this.btnVerifyScores.setText(TranslationsStringsProvider.INSTANCE.getString("verify_scores",this));
        this.btnX.setText(TranslationsStringsProvider.INSTANCE.getString("x_text",this));
        this.btn1.setOnClickListener(this.getKeyboardButtonListener("1"));
        this.btn2.setOnClickListener(this.getKeyboardButtonListener("2"));
        this.btn3.setOnClickListener(this.getKeyboardButtonListener("3"));
        this.btn4.setOnClickListener(this.getKeyboardButtonListener("4"));
        this.btn5.setOnClickListener(this.getKeyboardButtonListener("5"));
        this.btn6.setOnClickListener(this.getKeyboardButtonListener("6"));
        this.btn7.setOnClickListener(this.getKeyboardButtonListener("7"));
        this.btn8.setOnClickListener(this.getKeyboardButtonListener("8"));
        this.btn9.setOnClickListener(this.getKeyboardButtonListener("9"));
        this.btnC.setOnClickListener(this.getKeyboardButtonListener("C"));
        this.btn0.setOnClickListener(this.getKeyboardButtonListener("0"));
        this.btnX.setOnClickListener(this.getKeyboardButtonListener("X"));
        this.btnClearScores.setOnClickListener(this.getKeyboardButtonListener("clear_scores"));
        this.btnVerifyScores.setOnClickListener(this.getKeyboardButtonListener("verify_scores"));
    }
    /**
     * The accessors below give the spinner listener, the animator listeners and HoleAdapter read
     * access to the activity's state.
     */
    private boolean isEnterScoresAllowed() {
        return this.canEnterScores;
    }
    private boolean canEdit() {
        return this.canEdit;
    }
    private View getCurrentFocusView() {
        return currentFocus;
    }
    private GeniusModel.Foursome getCurrentFoursome() {
        return this.currentFoursome;
    }
    private int getCurrentHole(){
        return this.currentHole;
    }
    private ArrayList getCurrentHoleScoreList() {
        return this.currentHoleScores;
    }
    private TextView getCurrentParYds() {
        return this.currentParYds;
    }
    private boolean isFirstClick() {
        return this.firstClick;
    }
    private boolean isFocusOnNextHole() {
        return this.focusOnNextHole;
    }
    private TextView getHiddenThru() {
        return this.hiddenThru;
    }
    private LinearLayout getKeyboardLayout() {
        return  this.keyboardLayout;
    }
    private LinearLayout getListLinearLayout() {
        return this.listLinearLayout;
    }
    private String getCurrentFoursomeId() {
        return this.mCurrentFoursomeId;
    }
    private String getDistanceUnitsAbv() {
        return this.mDistanceUnitsAbv;
    }
    private NDSpinner getHoleSpinner() {
        return this.mHoleSpinner;
    }
    private List getMatchplayStatuses(){
        return this.matchplayStatuses;
    }
    private ArrayList getOriginalHoleScores() {
        return this.originalHoleScores;
    }
    private List getPlayersList() {
        return this.playersList;
    }
    private LinearLayout getRotatingLeaderboard() {
        return this.rotatingLeaderboard;
    }
    /**
     * Checks the current position for each player of the foursome in the shared values, stopping
     * after as many matches as playersList holds. An empty or "-1" entry returns false, so
     * extra_scores "4,-1" at position 2 fails.
     */
    private boolean allScoresAreSet(){
        List<ContentValues> mPlayersValues = FoursomeHandler.mPlayersValues;
        int y =0;
        for (int i = 0; i < mPlayersValues.size(); i++) {
            if(y==playersList.size()){
                break;
            }
            ContentValues currentPlayer = mPlayersValues.get(i);
            if(currentPlayer.get("player_foursome_id").equals(mCurrentFoursomeId)){
                y++;
                if(currentPlayer.get("extra_scores").toString().split(",")[currentHole-1].isEmpty()||currentPlayer.get("extra_scores").toString().split(",")[currentHole-1].equals("-1")){
                    return false;
                }
            }
        }
        return true;
    }
    private boolean isSourceBtnC(){
        return this.sourceBtnIsC;
    }
    private ArrayList getTeams(){
        return this.teams;
    }
    private TextView getThru3(){
        return this.thru;
    }
    private LinearLayout getVerifyScoresView(){
        return this.verifyScoresView;
    }
    private void setCurrentFocusView(View focus){
        currentFocus = focus;
    }
    /**
     * Moves focus and scrolls to an empty, enabled score field. The first pass considers only
     * fields whose row, computed as (i+1)/2 for leaf i (the same arithmetic as the
     * 2*(position+1)-1 index in afterTextChanged), is at least holePos. The second pass takes the
     * first such field from the top.
     */
    private void focusOnFirstEmptyHole(int holePos,String src)
    {
        List<View> allChilds =getAllChildren(this.listLinearLayout);
        boolean canScroll =false;
        boolean foundEmptyCell = false;
        if(holePos<mAdapter.getCount()) {
            int positionRep=0;
            for (int i = 0; i < allChilds.size(); i++) { //find the first empty hole cell after the given row
                View child = allChilds.get(i);
                if (child instanceof EditText) {
                    EditText innerEditText = (EditText) child;
                    if (InputUtils.isTextEmpty(innerEditText) && innerEditText.isEnabled() && (i+1)/2 > holePos) {
                        // The scroll target is the summary view's height times the number of score
                        // fields before this one, so the third field with a 120-pixel summary
                        // scrolls to 240.
                        ObjectAnimator.ofInt(this.listScrollView, "scrollY", new int[]{this.listScrollView.getScrollY(), innerEditText.getRootView().findViewById(R.id.summary).getHeight() * positionRep}).setDuration(500L).start();
                        innerEditText.requestFocus();
                        canScroll = true;
                        foundEmptyCell = true;
                        break;
                    }
                    positionRep++;
                }
            }
        }

        if (!canScroll) {
            int positionRep=0;
            for (int i = 0; i < allChilds.size(); i++) {
                View child = allChilds.get(i);
                if (child instanceof EditText) {
                    EditText innerEditText = (EditText) child;
                    if (TextFieldChecks.textEquals(innerEditText, "") && innerEditText.isEnabled()) {
                        ObjectAnimator.ofInt(this.listScrollView, "scrollY", new int[]{this.listScrollView.getScrollY(), innerEditText.getRootView().findViewById(R.id.summary).getHeight() * positionRep}).setDuration(500L).start();
                        innerEditText.requestFocus();
                        foundEmptyCell = true;
                        break;
                    }
                    positionRep++;
                }
            }
        }
        // Only the initial call falls back to the top; calls made while typing leave scroll and
        // focus as they are when every field is filled.
        if (foundEmptyCell == false&&src.equals("init")) {
            // no empty cell found: scroll back to the top
            ObjectAnimator.ofInt(this.listScrollView, "scrollY", new int[]{this.listScrollView.getScrollY(), 0}).setDuration(500L).start();
            // move the focus away from the score fields
            hideLinearLayout.requestFocus();
        }
    }
    private void clearFirstClick(){
        this.firstClick=false;
    }
    /**
     * Each keypad button gets a lambda bound to its own key string.
     */
    public View.OnClickListener getKeyboardButtonListener(String key) {
        return view -> handleKeyboardInput(key, view);
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    /**
     * Adds the row built for the team at this index; the guard compares with the player count,
     * which is never below the team count because every team holds at least one player.
     */
    public void loadFoursome(int position){
        if(mAdapter.getCount()>position){
            View view = mAdapter.getView(position);
            listLinearLayout.addView(view);
        }
    }

    /**
     * While the keypad or the verify panel is showing, back does nothing but hide the keypad.
     * Otherwise it leaves at once, or asks through the unsaved-scores dialog first when any score
     * differs from the loaded one.
     */
    @Override
    public void onBackPressed() {
        if(this.keyboardLayout.getVisibility()==View.GONE&&this.verifyScoresView.getVisibility()==View.GONE) {
            scoresFromServer = true;
            for (int i = 0; i < originalHoleScores.size(); i++) {
                if (!originalHoleScores.get(i).equals(currentHoleScores.get(i))) {
                    scoresFromServer = false;
                    break;
                }
            }
            if (scoresFromServer == false) {
                showUnsavedScoresDialog(ACTION_EXIT_ACTIVITY);
            }
            else{
                finish();
            }
        }
        this.keyboardLayout.setVisibility(View.GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);

    }
    @Override
    public void onDestroy() {
        // Stops the rotation loop so its runnable no longer runs against this screen's views after
        // destruction.
        statusRotationHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Screen size classes below 3 (small and normal) are locked to portrait before the layout
        // is set.
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

       if(screenSize<3) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       }
       super.onCreate(savedInstanceState);
        try{
            // Failures to set the crash-report keys are ignored so they cannot stop the screen
            // from opening.
            FirebaseCrashlytics.getInstance().setCustomKey("league_id",this.mLeagueId);
            FirebaseCrashlytics.getInstance().setCustomKey("league_name",this.mLeagueName);

        }catch (Exception e){

        }
        // The view model comes from the Koin container and is used here to queue sends that
        // failed.
        this.scoringStationsViewModel = (ScoringStationsViewModel) KoinJavaComponent.get(ScoringStationsViewModel.class);
        this.setStatusBar(R.color.white, true);
        results_text = TranslationsStringsProvider.INSTANCE.getString("results",this);
        hole_text = TranslationsStringsProvider.INSTANCE.getString("hole",this);
        add_extra_hole_text = TranslationsStringsProvider.INSTANCE.getString("add_extra_hole",this);
        mDistanceUnitsAbv = LoginActivity.getDistanceUnits(this, true);
        int[] yardagesHoles;
        String holesMap;
        String[] extraHoles;
        // Maps each foursome id to its pace_of_play list parsed into a 70-slot int array, with
        // slots past the list left 0.
        HashMap holesPerFoursomeMap = new HashMap();
        for(int i =0; i< mFoursomesValuesArray.size();i++){
            yardagesHoles = new int[70] ;
            holesMap = String.valueOf(mFoursomesValuesArray.get(i).get("pace_of_play"));
            if (holesMap.isEmpty()) continue; // no pace of play (optional): left out of the map, as in the match-play screens
            extraHoles = holesMap.split(",");
            for(int k =0; k< extraHoles.length;k++){
                yardagesHoles[k] = Integer.valueOf(extraHoles[k]);
            }
            holesPerFoursomeMap.put(String.valueOf(mFoursomesValuesArray.get(i).get("foursome_id")),yardagesHoles);
        }
        this.setContentView(R.layout.activity_enter_scores_ss);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Mode 3 keeps the system soft keyboard hidden; together with TYPE_NULL on the score
        // fields, the on-screen keypad is the only input.
        getWindow().setSoftInputMode(3);
        actionBar.hide();
        this.hideLinearLayout = (LinearLayout)findViewById(R.id.hideLinearLayout);
        this.listLinearLayout = (LinearLayout)findViewById(R.id.myListLayout);
        this.listScrollView = (ScrollView)findViewById(R.id.myListLayoutHolder);
        RelativeLayout layout = (RelativeLayout)this.findViewById(R.id.scorecard_mobile_layout);
        layout.setBackgroundColor(Color.rgb(243, 243, 243));
        this.listLinearLayout.setBackgroundColor(Color.rgb(243, 243, 243));
        this.mCurrentFoursomeId = this.getIntent().getStringExtra("com.golfgenius.android.leaguegenius.extra.foursome_id");
        this.mRoundId = this.getIntent().getStringExtra("com.golfgenius.android.leaguegenius.extra.round_id");
        // can_edit arrives as the string "true" or "false", the form every relaunch writes with
        // String.valueOf.
        this.canEdit = ((String)getIntent().getSerializableExtra("can_edit")).equals("true");
        this.scoresFromServer = getIntent().getBooleanExtra("scoresFromServer",true);
        // The station range must be present, since from and to are read from it straight away.
        this.scoringStationRange = (ScoringStationRange)getIntent().getSerializableExtra("scoringStationExtraHoles");
        this.from = this.scoringStationRange.getFrom();
        this.to = this.scoringStationRange.getTo();
        this.mHoleSpinner = (NDSpinner)findViewById(R.id.hole_spinner);
        // The spinner offers course holes 1 to 18; the picked position plus one becomes the course
        // hole for the current extra-hole position.
        String[] items = new String[]{hole_text + " 1", hole_text + " 2", hole_text + " 3", hole_text + " 4", hole_text + " 5",hole_text + " 6", hole_text + " 7", hole_text + " 8", hole_text + " 9", hole_text + " 10",hole_text + " 11",hole_text + " 12", hole_text + " 13", hole_text + " 14", hole_text + " 15",hole_text + " 16", hole_text + " 17", hole_text + " 18" };
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_centered, items);
        this.mHoleSpinner.setAdapter(adapter);
        this.mHoleSpinner.setOnItemSelectedListener((new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentAdapter, View view, int position, long id) {
                // Callbacks alternate by spinnerCounter parity: odd values are handled as a user
                // pick, even ones are only counted. On the first callback away from position 1,
                // the listener selects the stored position and steps the counter back; with
                // currentHole 3 the counter goes 1, then 0, then back to 1 if that selection fires
                // a callback, ready for the user's pick.
                if(isFirstClick()||spinnerCounter%2!=1) {
                    if(!isFirstClick()){
                        spinnerCounter++;
                    }
                    if (isFirstClick()&&getCurrentHole()!=1) {
                       // Past the 18th position the last item is chosen, since the spinner holds
                       // only 18.
                       if (getCurrentHole() < getHoleSpinner().getAdapter().getCount()) {
                            getHoleSpinner().setSelection(getCurrentHole() - 1);
                        } else {
                            getHoleSpinner().setSelection(getHoleSpinner().getAdapter().getCount() - 1);
                        }
                        spinnerCounter--;
                    }
                    clearFirstClick();
                }else{
                    spinnerCounter++;
                    getHoleSpinner().setVisibility(View.GONE);
                    // The first seven characters of the label are kept as the position text, so
                    // "Hole 19 • #7" becomes "Hole 19 • #" plus the picked hole.
                    currentHoleTextView.setText(currentHoleTextView.getText().toString().substring(0, 7) + " \u2022 #" + (getHoleSpinner().getSelectedItemPosition() + 1));
                    currentHoleTextView.setVisibility(View.VISIBLE);
                    dropdownArrow.setVisibility(View.VISIBLE);
                    Animation anim = new RotateAnimation(180.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                    anim.setDuration(500);
                    // Par and distance come from the tee arrays at the picked index.
                    getCurrentParYds().setText(TranslationsStringsProvider.INSTANCE.getString("par",EnterScoresMatchPlayExtraHolesActivity.this) + " "
                            + getCurrentFoursome().tee.pars[getHoleSpinner().getSelectedItemPosition()] + " \u2022 " +
                            getCurrentFoursome().tee.yardages[getHoleSpinner().getSelectedItemPosition()] +
                            getDistanceUnitsAbv());
                    // Writes the pick into the shared extra_holes at the current position: "7,1"
                    // at position 2 with item 4 picked becomes "7,5".
                    List<ContentValues> mFoursomesValues = FoursomeHandler.mFoursomesValues;
                    for (int i = 0; i < mFoursomesValues.size(); i++) {
                        ContentValues loadFoursomes = mFoursomesValues.get(i);
                        if (loadFoursomes.get("foursome_id").equals(getCurrentFoursomeId())) {
                            String extraHolesBefore = "";
                            String[] extraHoles = loadFoursomes.getAsString("extra_holes").split(",");
                            extraHoles[getCurrentHole() - 1] = String.valueOf(getHoleSpinner().getSelectedItemPosition() + 1);
                            for (int t = 0; t < extraHoles.length; t++) {
                                extraHolesBefore = InputUtils.newBuilder(extraHolesBefore).append(extraHoles[t]).append(",").toString();
                            }
                            extraHolesBefore = QueryStringBuilder.trimEnd(1, 0, extraHolesBefore);
                            FoursomeHandler.mFoursomesValues.get(i).remove("extra_holes");
                            FoursomeHandler.mFoursomesValues.get(i).put("extra_holes", extraHolesBefore);
                            break;
                        }
                    }
                    dropdownArrow.startAnimation(anim);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        }));
        // Flags passed in by the caller; both default to false.
        this.canAddExtraHoles =getIntent().getBooleanExtra("can_add_extra_holes",false);
        this.canEnterScores =getIntent().getBooleanExtra("can_enter_scores",false);
        this.dropdownArrow = (ImageView)findViewById(R.id.dropdownArrow);
        this.currentHoleTextView = (TextView)findViewById(R.id.holeTextView);
        // Tapping the arrow opens the hole spinner after a delay.
        this.dropdownArrow.setOnClickListener(this::animateDropdownArrow);
        this.currentParYds = (TextView)findViewById(R.id.parYdsTextView);
        this.next=(TextView)findViewById(R.id.next);
        this.prev =(TextView)findViewById(R.id.prev);
        this.next2=(TextView)findViewById(R.id.next_2);
        this.prev2=(TextView)findViewById(R.id.prev_2);
        this.keyboardLayout =(LinearLayout)findViewById(R.id.keyboard_view);
        this.verifyScoresView = (LinearLayout)findViewById(R.id.verifyScoresLayout);
        this.verifyScoresMsg = (TextView)findViewById(R.id.verifyScoresMsg);
        this.cancelVerifyScores =(Button)findViewById(R.id.cancelVerifyScores);
        this.slideSendScores = (SlideToActView)findViewById(R.id.saveSlideFinishAct);
        this.leftName=(TextView)findViewById(R.id.leftName);
        this.rightName= (TextView)findViewById(R.id.rightName);
        this.score =(TextView)findViewById(R.id.score);
        this.hiddenScore =(TextView)findViewById(R.id.hiddenScore);
        this.thru=(TextView)findViewById(R.id.hole);
        this.hiddenThru=(TextView)findViewById(R.id.hiddenHole);
        // The thru labels stay hidden until onLoadFinished.
        this.thru.setVisibility(View.INVISIBLE);
        this.hiddenThru.setVisibility(View.INVISIBLE);
        this.scoreBox= (LinearLayout)findViewById(R.id.scoreBoard);
        this.hiddenScoreBox=(LinearLayout)findViewById(R.id.hiddenScoreBoard);
        this.rotatingLeaderboard=(LinearLayout)findViewById(R.id.rotating_leaderboard);
        this.rotatingLeaderboard.setSoundEffectsEnabled(false);
        this.headerSS=(LinearLayout)findViewById(R.id.enter_scores_header);
        this.resultsBtn = (TextView)findViewById(R.id.results);
        this.backArrow=(TextView)findViewById(R.id.back_btn);
        this.loadingDotsLayout =(LinearLayout)findViewById(R.id.loadingDotsLayout);
        this.loadingDotsLayout.setVisibility(View.INVISIBLE);
        this.hiddenLoadingDotsLayout =(LinearLayout)findViewById(R.id.hiddenLoadingDotsLayout);
        this.hiddenLoadingDotsLayout.setVisibility(View.INVISIBLE);
        // The loading GIF goes on the visible loading view for small and normal screens and on the
        // hidden-board one for larger screens; a failure to load it is ignored.
        try {
            GifDrawable gif =new GifDrawable(getResources(), R.drawable.loading_dots_gif);
            gif.addAnimationListener(new MatchPlayIndexCallback(gif, 0));

            this.gifImageView = (GifImageView) findViewById(R.id.GifImageViewLoading);
            this.hiddenGifImageView = (GifImageView) findViewById(R.id.hiddenGifImageViewLoading);
            int screenSiz = getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK;

            if(screenSiz<3) {
                this.gifImageView.setImageDrawable(gif);
            } else {
                this.hiddenGifImageView.setImageDrawable(gif);
            }
        }catch (Exception e){

        }
        this.slideSendScores.setText(TranslationsStringsProvider.INSTANCE.getString("save_scores",this));
        this.slideSendScores.setEnabled(true);
        this.slideSendScores.setTypeFace(R.font.rajdhani_semibold);
        // Completing the slide saves the position.
        this.slideSendScores.setOnSlideCompleteListener(this::onSlideSaveScores);

        Typeface fontRajdhaniMedium = ResourcesCompat.getFont(this, R.font.rajdhani_medium);
        this.resultsBtn.setTypeface(fontRajdhaniMedium);
        this.currentHoleTextView.setTypeface(fontRajdhaniMedium);
        this.currentParYds.setTypeface(fontRajdhaniMedium);
        this.next.setTypeface(fontRajdhaniMedium);
        this.prev.setTypeface(fontRajdhaniMedium);
        this.cancelVerifyScores.setTypeface(fontRajdhaniMedium);

        Typeface fontRajdhaniSemibold = ResourcesCompat.getFont(this, R.font.rajdhani_semibold);
        this.leftName.setTypeface(fontRajdhaniSemibold);
        this.rightName.setTypeface(fontRajdhaniSemibold);
        this.title = (TextView) this.findViewById(R.id.title);
        this.title.setTypeface(fontRajdhaniMedium);
        //change locale messages
        this.title.setText(TranslationsStringsProvider.INSTANCE.getString("edit_score_title",this));
        this.resultsBtn.setText(TranslationsStringsProvider.INSTANCE.getString("results",this));
        this.cancelVerifyScores.setText(TranslationsStringsProvider.INSTANCE.getString("cancel",this));
        // The touch listeners only shade the control on press and restore it on release; they
        // return false, so the click listeners still fire.
        backArrow.setOnTouchListener(this.getOnTouchListenerEffect(ACTION_EXIT_ACTIVITY));
        this.prev.setOnTouchListener(this.getOnTouchListenerEffect(ACTION_PREV));
        this.next.setOnTouchListener(this.getOnTouchListenerEffect(ACTION_NEXT));
        this.resultsBtn.setOnTouchListener(this.getOnTouchListenerEffect(ACTION_GO_TO_RESULTS));
        this.backArrow.setOnClickListener(this::onExitButtonClick);
        this.rotatingLeaderboard.setOnClickListener(this::onRotatingLeaderboardClick);
        this.resultsBtn.setOnClickListener(this::onResultsButtonClick);
        this.initKeyboard();
        // The adapter starts empty; onLoadFinished fills it from the cursor.
        mAdapter = new HoleAdapter(this,scoringStationRange);
        // -1 means no player number was passed, so the first player row of this foursome is looked
        // up.
        if(this.getIntent().getIntExtra("next_player_number", -1)==-1) {
            this.currentPlayerNo = computePlayerNumber(mCurrentFoursomeId,mPlayersArray);
        }else{
            this.currentPlayerNo = this.getIntent().getIntExtra("next_player_number",-1);
        }
        screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        // Larger screens swap the compact score box for the hidden one used by the status strip.
        if(screenSize>=3){
            this.scoreBox.setVisibility(View.GONE);
            this.hiddenScoreBox.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loads every scorecard of the round, sorted by foursome and then position; changeCursor
        // turns each row into a player of its foursome.
        Uri foursomesUri = GeniusModel.Round.buildRoundScorecardsUri(this.mRoundId);
        return new CursorLoader(this, foursomesUri, FoursomeListScoringStationsActivity.ScoreQuery.PROJECTION, null, null, "foursome._id, position");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.status_board, menu);
        mMenuLeaderboard = menu.findItem(R.id.menu_leaderboard);
        TextView resultsView = (TextView)mMenuLeaderboard.getActionView();
        if(resultsView != null) {
            resultsView.setText(TranslationsStringsProvider.INSTANCE.getString("view_results",this));
            resultsView.setOnClickListener(this::openLeaderboardFromMenu);
        }
        return true;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Clears the parsed foursomes when the cursor goes away.
        this.mAdapter.changeCursor((Cursor)null);
    }
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The order below matters: players must exist before loadCurrentHole and loadHole use
        // their count, extra scores must be copied before the position's scores are read, and
        // teams and scores must be ready before any row is built.
        this.mAdapter.changeCursor(data);

        if (mFoursomesValuesArray != null) {
            this.listLinearLayout.removeAllViews();
            playersList = getPlayers(mAdapter.mFoursomes);
            loadCurrentHole();
            computeScoresForPlayers(playersList);
            teams = createTeams(playersList);
            // Scores carried by a relaunch win over stored ones, so verify-cancel and clear keep
            // the lists they passed.
            this.currentHoleScores = this.getIntent().getStringArrayListExtra("currentHoleScores");
            this.originalHoleScores = this.getIntent().getStringArrayListExtra("originalHoleScores");
            if(this.currentHoleScores==null|| this.originalHoleScores==null ) {
                this.currentHoleScores=getCurrentHoleScores(this.currentHole);
                this.originalHoleScores = getCurrentHoleScores(this.currentHole);
            }
            // Once any score was loaded, the course hole is fixed and the arrow hides; at the last
            // position with adding allowed, next turns into the white add-extra-hole caption.
            for(int i =0; i<this.originalHoleScores.size();i++) {
                if (!this.originalHoleScores.get(i).equals("-1")) {
                    dropdownArrow.setVisibility(View.GONE);
                    if (this.currentHole == this.to && this.canAddExtraHoles) {
                        this.next.setVisibility(View.VISIBLE);
                        this.next.setText(add_extra_hole_text);
                        this.next.setTextColor(Color.WHITE);
                    }
                }
            }
            // This check runs after the one above and decides next's visibility from the edited
            // scores: with none set, next is hidden even when it carries the add caption.
            if(allowNavigationThroughHoles(currentHoleScores)){
                this.next.setVisibility(View.VISIBLE);
            }else{
                this.next.setVisibility(View.INVISIBLE);
            }
            if (!this.canAddExtraHoles){
                dropdownArrow.setVisibility(View.GONE);
            }
            this.hideLinearLayout.requestFocus();
            this.next.setOnClickListener(this.getNextPrevListener(ACTION_NEXT));
            this.prev.setOnClickListener(this.getNextPrevListener(ACTION_PREV));
            this.setLeagueColor();
            // When every player already has a score here, the keypad starts hidden.
            if(allScoresAreSet()) {
                this.keyboardLayout.setVisibility(View.GONE);
            }
            int v=0;
            // One row per team, in team order.
            for (int i = 0; i < teams.size(); i++) {
                this.loadFoursome(v);
                v++;
            }
            for (int i = 0; i < mAdapter.mFoursomes.size(); i++) {
                if (this.mAdapter.mFoursomes.get(i).foursomeId.equals(this.mCurrentFoursomeId)) {
                    this.currentFoursome = this.mAdapter.mFoursomes.get(i);
                    // An empty extra_holes becomes "1" so later splits at currentHole - 1 find an
                    // entry at position 1.
                    if(this.currentFoursome.extra_holes.isEmpty()){
                        this.currentFoursome.extra_holes="1";
                    }
                    break;
                }
            }
        }
        // Delayed so the rows have been laid out before focusOnFirstEmptyHole measures the summary
        // height for scrolling.
        new Handler().postDelayed(this::focusInitialHole, 300L);
        this.thru.setVisibility(View.VISIBLE);
        this.hiddenThru.setVisibility(View.VISIBLE);
        matchStatusesResponse = this.getIntent().getStringExtra("match_statuses");
        setUpRotatingLeaderboard();

        // Relaunches from navigation set make_match_status_request so they reuse the statuses they
        // carry; otherwise a fresh fetch starts, and its result arrives in onServiceResult.
        if (!this.getIntent().getBooleanExtra("make_match_status_request", false)) {
            Intent intent = new Intent(this,  GeniusService.class);
            intent.setAction("com.alrilio.android.genius.action.FETCH_MATCH_STATUS");
            intent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", this.mRoundId);
            intent.putExtra("com.alrilio.android.leaguegenius.extra.FOURSOME_ID", this.mCurrentFoursomeId);
            this.startGeniusTask(intent);
        }
    }

    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home button is consumed and does nothing.
        if(itemId == android.R.id.home) {
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initLoader reuses an existing loader on later resumes, so onLoadFinished can receive the
        // same cursor again.
        this.getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onServiceResult(ServiceTask task, int stage, Bundle result) {
        super.onServiceResult(task, stage, result);
        // Stage 3 brings the loading dots and GIFs to the front.
        if (stage == 3) {
            this.loadingDotsLayout.setVisibility(View.VISIBLE);
            this.hiddenLoadingDotsLayout.setVisibility(View.VISIBLE);
            this.loadingDotsLayout.bringToFront();
            this.hiddenLoadingDotsLayout.bringToFront();
            this.gifImageView.bringToFront();
            this.hiddenGifImageView.bringToFront();
        }
        // a send that cannot reach the server ends with 5, not 4: it is queued as below
        if (stage == 5 && Objects.equals(task.getAction(), "com.alrilio.android.leaguegenius.action.SEND_EXTRA_SCORES_SS")) {
            saveFailedRequest();
            showFailedRequestDialog();
        }
        // For a send request, a status of 0 is treated as no network and queued as in stage 5.
        // Anything else, including the status fetch, which carries no request, hides the dots and
        // replaces the statuses with the returned JSON before the strip is rebuilt.
        if (stage == 4) {
            GeniusModel.EditScoreRequest editScoreRequest = (GeniusModel.EditScoreRequest) result.get("com.alrilio.android.leaguegenius.extra.EDIT_SCORE_REQUEST");
            if(editScoreRequest!=null && editScoreRequest.status == 0
                    && Objects.equals(task.getAction(),"com.alrilio.android.leaguegenius.action.SEND_EXTRA_SCORES_SS")) {
                Log.e("EnterScoresMatchPlayExtraHolesActivity", "No network");
                saveFailedRequest();
                showFailedRequestDialog();
            }else{
                this.loadingDotsLayout.setVisibility(View.INVISIBLE);
                this.hiddenLoadingDotsLayout.setVisibility(View.INVISIBLE);
                matchplayStatuses = new ArrayList<>();
                matchStatusesResponse = result.getString("match_statuses");
            }
            setUpRotatingLeaderboard();
        }
    }
    public void setLeagueColor(){
        // The three channels are stored as decimal strings, and all three must be present: "0",
        // "102" and "204" give Color.rgb(0, 102, 204). Otherwise leagueColor keeps its earlier
        // value, 0 on a fresh instance.
        mLeagueColors =getSharedPreferences(LEAGUE_COLORS_PREFS, 0);
        red_code = mLeagueColors.getString("red_code", null);
        blue_code= mLeagueColors.getString("blue_code", null);
        green_code= mLeagueColors.getString("green_code", null);
        if(red_code!=null&&blue_code!=null&&green_code!=null){
            int red = Integer.parseInt(red_code);
            int green = Integer.parseInt(green_code);
            int blue = Integer.parseInt(blue_code);
            leagueColor =Color.rgb(red,green,blue);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(leagueColor));
            this.btnClearScores.setTextColor(leagueColor);
            this.btnVerifyScores.setBackgroundColor(leagueColor);
            this.cancelVerifyScores.setTextColor(leagueColor);
            this.resultsBtn.setTextColor(leagueColor);
            Typeface fontRajdhaniRegular = ResourcesCompat.getFont(this, R.font.rajdhani_regular);
            this.backArrow.setTypeface(fontRajdhaniRegular);
            this.backArrow.setText(this.getString(R.string.fa_angle_left));
            this.backArrow.setTextColor(leagueColor);
            slideSendScores.setOuterColor(leagueColor);
            slideSendScores.setIconColor(leagueColor);
        }
        this.headerSS.setBackgroundColor(Color.rgb(255,255,255));
    }
    /**
     * Starts a fresh copy of this activity for the next state and finishes this one without a
     * transition. Next and prev move currentHole by one. "" reloads the same position with the
     * original scores as both lists, dropping edits. Restart moves forward unless already at to,
     * and at to flags showAddExtraHole when adding is allowed; with currentHole 2 and to 3,
     * restart passes lastHole 3.
     */
    public void showSsEnterScoresActivity(String action) {
        Intent intent = new Intent(this, getClass());
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.round_id",this.mRoundId);
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.foursome_id",this.mCurrentFoursomeId);
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.selected_scorecard", 0);
        intent.putExtra("match_statuses", this.matchStatusesResponse);
        intent.putExtra("current_match_status_displayed", currentMatchStatusDisplayed);
        // Left out while saving, so the new instance fetches fresh statuses; otherwise it reuses
        // the ones passed along.
        if(saveScoresStart==false) {
            intent.putExtra("make_match_status_request", true);
        }
        // Keeps a dismissed end-of-match prompt dismissed in the next instance.
        if(showEndOfMatchPopUp==false) {
            intent.putExtra("showEndOfMatchPopUp", "do_not_show");
        }
        intent.putExtra("can_edit",String.valueOf(this.canEdit));
        if(action.equals(ACTION_NEXT)) {
            this.currentHole++;
            intent.putExtra("lastHole",this.currentHole);
        }
        if(action.equals(ACTION_PREV)) {
            this.currentHole--;
            intent.putExtra("lastHole",this.currentHole);
        }
        if(action.equals("")){
            intent.putExtra("lastHole",this.currentHole);
            intent.putExtra("originalHoleScores", originalHoleScores);
            intent.putExtra("currentHoleScores", originalHoleScores);
        }
        if(action.equals(ACTION_RESTART_ACTIVITY)) {
            if(this.currentHole != this.to) {
                this.currentHole++;
                intent.putExtra("lastHole",this.currentHole);
            }else{
                intent.putExtra("lastHole",this.currentHole);
            }
            if (this.currentHole == this.to&&canAddExtraHoles) {
                  intent.putExtra("showAddExtraHole",true);
            }
        }
        // The range is forwarded as read from this activity's own intent.
        intent.putExtra("scoringStationExtraHoles",getIntent().getSerializableExtra("scoringStationExtraHoles"));
        intent.putExtra("next_player_number",this.currentPlayerNo);
        intent.putExtra("can_add_extra_holes", this.canAddExtraHoles);
        intent.putExtra("can_enter_scores", this.canEnterScores);
        this.startGeniusActivity(intent);
        this.finish();
        overridePendingTransition(0, 0);
    }
    private void loadCurrentHole(){
        // A relaunch names the position; a first open uses loadHole, which needs playersList
        // already set.
        this.currentHole = getIntent().getIntExtra("lastHole",-1);
        if(this.currentHole==-1){
            this.currentHole=loadHole();
        }
        computeHoles(this.currentHole);
        // Re-derives the foursome id from the player row at currentPlayerNo, but only when an id
        // was passed in.
        if(this.mCurrentFoursomeId!=null&&!this.mCurrentFoursomeId.isEmpty()){
            this.mCurrentFoursomeId=((String)this.mPlayersArray.get(this.currentPlayerNo).get("player_foursome_id"));
        }
    }
    /**
     * Splits a delimited number list. Null or empty input gives null, and entries that do not
     * parse stay 0, so "4,x,5" gives [4, 0, 5].
     */
    public static int[] unpackIntegerHash(String hash, String del) {
        if (TextUtils.isEmpty(hash)) {
            return null;
        } else {
            String[] values = hash.split(del);
            int[] ret = new int[values.length];

            for(int i = 0; i < values.length; ++i) {
                try {
                    ret[i] = Integer.parseInt(values[i]);
                } catch (NumberFormatException e) {
                    ;
                }
            }

            return ret;
        }
    }

    /**
     * Flattens a view tree to its leaves, depth-first in child order; a non-group returns a
     * one-element list and an empty group contributes nothing.
     */
    private List<View> getAllChildren(View v) {
        if (!(v instanceof ViewGroup)) {
            ArrayList viewArrayList = new ArrayList();
            viewArrayList.add(v);
            return viewArrayList;
        }
        ArrayList result = new ArrayList();
        ViewGroup viewGroup = (ViewGroup) v;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            List viewArrayList = getAllChildren(viewGroup.getChildAt(i));
            result.addAll(viewArrayList);
        }
        return result;
    }
    /**
     * One entry per player, taken at hole - 1 of extraScores, with "-1" when the entry is empty or
     * missing. Because split drops trailing empty strings, "4,,5" gives "-1" at hole 2 and "4,5,"
     * gives "-1" at hole 3.
     */
    private ArrayList<String> getCurrentHoleScores(int currentHole){
        ArrayList<String> currentHoleScores = new ArrayList<>();
        for(int i =0; i<playersList.size();i++){
            GeniusModel.Player currentPlayer = playersList.get(i);
            String score = "";
            if(currentPlayer.extraScores.split(",").length>=currentHole) {
                score = currentPlayer.extraScores.split(",")[currentHole - 1];
            }
            if(score.isEmpty()){
                currentHoleScores.add("-1");
            }else {
                currentHoleScores.add(score);
            }
        }
        return currentHoleScores;
    }

    /**
     * The foursome with the given id, or null.
     */
    private GeniusModel.Foursome getFoursome(String foursomeId,List<GeniusModel.Foursome> foursomes) {
        for (int z = 0; z < foursomes.size(); z++) {
            if ((foursomes.get(z)).foursomeId.equals(foursomeId)) {
                return  foursomes.get(z);
            }
        }
        return null;
    }
    private View.OnClickListener getNextPrevListener(String action) {
        return view -> onNextPrevClick(action, view);
    }
    /**
     * Touch listener for the press shading of one control, keyed by its action.
     */
    private View.OnTouchListener getOnTouchListenerEffect(String action) {
            return (view, event) -> onButtonTouch(action, view, event);
    }

    /**
     * Returns the matching foursome's own players list, or null when the id is absent.
     */
    private List<GeniusModel.Player> getPlayers(List<GeniusModel.Foursome> foursomes) {
        for(int i = 0; i < foursomes.size(); ++i) {
            GeniusModel.Foursome foursome = foursomes.get(i);
            if (foursome.foursomeId.equals(this.mCurrentFoursomeId)) {
                return foursome.players;
            }
        }

        return null;
    }

    /**
     * Colors a team row. With no color ("null" or empty), it uses the league RGB with an alpha
     * cycling 178, 76, 26, 178 over successive calls, so uncolored rows get different shades in
     * build order. A four-character "#rgb" doubles each digit, so "#0af" becomes "#00aaff"; other
     * strings are parsed directly and fall back to leagueColor when that fails.
     */
    private int getTeamColor(String color) {
        int teamColor;
        if(color.equals("null")||color.isEmpty()) {
            if (this.colorAlphaForTeams != 0) {
                if (this.colorAlphaForTeams != 76) {
                    if (this.colorAlphaForTeams != 178) {
                        this.colorAlphaForTeams = 178;
                    } else {
                        this.colorAlphaForTeams = 76;
                    }
                } else {
                    this.colorAlphaForTeams = 26;
                }
            } else {
                this.colorAlphaForTeams = 178;
            }
            // Needs the league channels loaded by setLeagueColor.
            int red = Integer.valueOf(this.red_code).intValue();
            int green = Integer.valueOf(this.green_code).intValue();
            int blue = Integer.valueOf(this.blue_code).intValue();
            teamColor = Color.argb(this.colorAlphaForTeams, red, green, blue);
        }else {
            if(color.length()==4){
                //short #rgb code: double every digit
                String hexColor = color.substring(1);
                String builedHexColor ="";
                for (int i = 0; i < hexColor.length(); i++) {
                       char c = hexColor.charAt(i);
                    builedHexColor+=c;
                    builedHexColor+=c;
                }
                teamColor=  Color.parseColor("#"+builedHexColor);
            }else{
                //full color string
                try{
                    teamColor=  Color.parseColor(color);
                }catch(Exception e){
                    teamColor= this.leagueColor;
                }
            }
        }
        return teamColor;
    }

    /**
     * Carries out an action once any unsaved-scores question has been answered. Exit finishes,
     * results opens the round leaderboard, and next and prev, unless a save is running, slide the
     * header captions into place before relaunching on the new position.
     */
    void goToHole(String src) {
        this.dropdownArrow.setVisibility(View.GONE);
        switch (src) {
            case ACTION_EXIT_ACTIVITY:
                finish();
                break;
            case ACTION_GO_TO_RESULTS:
                Intent intent = new Intent(this,  WebActivity.class);
                intent.putExtra("com.alrilio.android.leaguegenius.extra.title", this.results_text);
                intent.putExtra("scoringStation", "true");
                intent.putExtra("leagueColor", this.leagueColor);
                QueryStringBuilder.putUrlExtras(GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{mRoundId}, intent, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
                this.startGeniusActivity(intent);
                break;
            case ACTION_NEXT:
                if (saveScoresStart == false) {
                    this.mHoleSpinner.setVisibility(View.GONE);
                    currentHoleTextView.setVisibility(View.VISIBLE);
                    prev.setVisibility(View.GONE);
                    currentParYds.setVisibility(View.GONE);
                    currentHoleTextView.setTypeface(null, Typeface.NORMAL);
                    // Keeps the first seven characters, the position part of the label, as the
                    // caption that slides to the side.
                    String holeText = EnterScoresMatchPlayExtraHolesActivity.currentHoleTextView.getText().toString().substring(0, 7);
                    currentHoleTextView.setText("< "+holeText);
                    currentHoleTextView.setTextColor(Color.rgb(211, 221, 221));
                    currentHoleTextView.setTextSize(2, 15);
                    String nextButtonText = next.getText().toString();
                    // Next carrying the add caption extends the station range and the foursome by
                    // one position: extra_holes "7" becomes "7,2" at position 1, and each player's
                    // extra_scores gains ",-1", so "4" becomes "4,-1".
                    if (nextButtonText.equals(add_extra_hole_text)) {
                        next.setTextColor(Color.rgb(211, 221, 221));
                        scoringStationRange.setTo(++to);
                        for (int i = 0; i < FoursomeHandler.mFoursomesValues.size(); i++) {
                            String update = "";
                            if (FoursomeHandler.mFoursomesValues.get(i).get("foursome_id").toString().equals(String.valueOf(this.mCurrentFoursomeId))) {
                                update = InputUtils.newBuilder((String) FoursomeHandler.mFoursomesValues.get(i).get("extra_holes")).append(",").append(currentHole + 1).toString();
                                FoursomeHandler.mFoursomesValues.get(i).remove("extra_holes");
                                FoursomeHandler.mFoursomesValues.get(i).put("extra_holes", update);
                            }
                        }
                        int y = 0;
                        for (int i = 0; i < FoursomeHandler.mPlayersValues.size(); i++) {
                            // Stops after as many foursome players as playersList holds.
                            if (y == playersList.size()) {
                                break;
                            }
                            ContentValues currentPlayer = FoursomeHandler.mPlayersValues.get(i);
                            if (currentPlayer.get("player_foursome_id").toString().equals(String.valueOf(this.mCurrentFoursomeId))) {
                                y++;
                                String holePlayer = "";
                                holePlayer = InputUtils.newBuilder((String) currentPlayer.get("extra_scores")).append(",-1").toString() ;
                                FoursomeHandler.mPlayersValues.get(i).remove("extra_scores");
                                FoursomeHandler.mPlayersValues.get(i).put("extra_scores", holePlayer);
                            }
                        }
                    }
                    // next2 names the position after the new one and is hidden when the new
                    // position is the last.
                    if (currentHole != to - 1) {
                        this.next2.setVisibility(View.VISIBLE);
                    } else {
                        this.next2.setVisibility(View.INVISIBLE);
                    }
                    this.next2.setText(hole_text +  " " + (currentHole + 20) + " >");


                    // Drops the trailing " >" from the caption before it slides to the centre.
                    if (!nextButtonText.equals(add_extra_hole_text)) {
                        nextButtonText = next.getText().toString().substring(0, next.getText().length() - 2);
                        this.next.setText(nextButtonText);
                    }
                    // The current label slides left toward prev's spot, next slides into the
                    // centre and next2 comes in from the right; all five animations run for 300
                    // ms.
                    ObjectAnimator o1 = ObjectAnimator.ofFloat(currentHoleTextView, "translationX", new float[]{0.0F, (float) ((int) (0.995D * (double) (EnterScoresMatchPlayExtraHolesActivity.currentHoleTextView.getX() + 20.0F - this.prev.getX())) * -1)});
                    ObjectAnimator o2 = ObjectAnimator.ofFloat(currentHoleTextView, "translationY", new float[]{(float) -1 * (this.prev.getY() - EnterScoresMatchPlayExtraHolesActivity.currentHoleTextView.getY()) / 2.0F, 0.0F});
                    ObjectAnimator o3 = ObjectAnimator.ofFloat(next, "translationX", new float[]{0.0F, (float) -1 * (EnterScoresMatchPlayExtraHolesActivity.currentHoleTextView.getX() - this.prev.getX())});
                    ObjectAnimator o5 = ObjectAnimator.ofFloat(next, "translationY", new float[]{0.0F, (float) -1 * (this.prev.getY() - EnterScoresMatchPlayExtraHolesActivity.currentHoleTextView.getY()) / 2.0F});
                    ObjectAnimator o4 = ObjectAnimator.ofFloat(next2, "translationX", new float[]{EnterScoresMatchPlayExtraHolesActivity.currentHoleTextView.getX() - this.prev.getX(), 0.0F});
                    o1.setDuration(300);
                    o2.setDuration(300);
                    o3.setDuration(300);
                    o4.setDuration(300);
                    o5.setDuration(300);
                    o1.start();
                    o2.start();
                    o5.start();
                    o3.start();
                    o4.start();
                    // The relaunch waits for the end of next's slide, so the animation is seen
                    // before the screen is replaced.
                    o3.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            showSsEnterScoresActivity(ACTION_NEXT);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }else{
                    // During a save, the relaunch happens without animation.
                    this.showSsEnterScoresActivity(ACTION_NEXT);
                }
                break;
            case ACTION_PREV:
                if (saveScoresStart == false) {
                    this.mHoleSpinner.setVisibility(View.GONE);
                    currentHoleTextView.setVisibility(View.VISIBLE);
                    next.setVisibility(View.GONE);
                    currentParYds.setVisibility(View.GONE);
                    currentHoleTextView.setTypeface(null, Typeface.NORMAL);
                    String holeText = EnterScoresMatchPlayExtraHolesActivity.currentHoleTextView.getText().toString().substring(0, 7);
                    currentHoleTextView.setText(holeText + " >");
                    currentHoleTextView.setTextColor(Color.rgb(211, 221, 221));
                    currentHoleTextView.setTextSize(2, 15);
                    // prev2 names the position before the new one and is hidden when the new
                    // position is the first.
                    if (currentHole != from + 1) {
                        this.prev2.setVisibility(View.VISIBLE);
                    } else {
                        this.prev2.setVisibility(View.INVISIBLE);
                    }

                    // Position p is shown as p+18, so currentHole + 16 is two positions back.
                    this.prev2.setText("< "+ hole_text +  " " + (currentHole + 16));



                    this.prev.setText(hole_text + (currentHole + 17));

                    // Mirror of the next animation: the label slides right, prev slides into the
                    // centre and prev2 comes in from the left.
                    ObjectAnimator o1 = ObjectAnimator.ofFloat(currentHoleTextView, "translationX", new float[]{0.0F, (float) ((int) (0.995D * (double) (EnterScoresMatchPlayExtraHolesActivity.currentHoleTextView.getX() - this.prev.getX())))});
                    ObjectAnimator o2 = ObjectAnimator.ofFloat(currentHoleTextView, "translationY", new float[]{(float) -1 * (this.prev.getY() - EnterScoresMatchPlayExtraHolesActivity.currentHoleTextView.getY()) / 2.0F, 0.0F});
                    ObjectAnimator o3 = ObjectAnimator.ofFloat(prev, "translationX", new float[]{0.0F, EnterScoresMatchPlayExtraHolesActivity.currentHoleTextView.getX() - this.prev.getX()});
                    ObjectAnimator o5 = ObjectAnimator.ofFloat(prev, "translationY", new float[]{0.0F, (float) -1 * (this.prev.getY() - EnterScoresMatchPlayExtraHolesActivity.currentHoleTextView.getY()) / 2.0F});
                    ObjectAnimator o4 = ObjectAnimator.ofFloat(prev2, "translationX", new float[]{(float) -1 * (EnterScoresMatchPlayExtraHolesActivity.currentHoleTextView.getX() - this.prev.getX()), 0.0F});
                    o1.setDuration(300);
                    o2.setDuration(300);
                    o3.setDuration(300);
                    o4.setDuration(300);
                    o5.setDuration(300);
                    o1.start();
                    o2.start();
                    o5.start();
                    o3.start();
                    o4.start();
                    o3.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            showSsEnterScoresActivity(ACTION_PREV);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                }else{
                        this.showSsEnterScoresActivity(ACTION_PREV);
                }
                break;
        }
    }
    public void enableFocusOnNextHole(){
        this.focusOnNextHole = true;
    }


    /**
     * Applies a keypad key to whichever field has window focus; the view argument is the pressed
     * button and is not read. Typing allows one digit, 10 to 19, X alone, or X with one digit or
     * 10 to 19.
     */
    void handleKeyboardInput(String keyboardValue,View currentFocus) {
        switch (keyboardValue) {
            case "clear_scores":
                boolean scoresChanged= false;
                for(int i =0; i<originalHoleScores.size();i++){
                    if(!originalHoleScores.get(i).equals(currentHoleScores.get(i))){
                        scoresChanged = true;
                    }
                }
                // Clearing is offered when scores were changed, or, with nothing changed, only to
                // users who may edit.
                if(scoresChanged){
                    showClearScoresDialog();
                }else{
                    if(canEdit){
                        showClearScoresDialog();
                    }
                }
                break;
            case "verify_scores":
                // The verify panel opens when at least one score differs; with none changed, the
                // key does nothing.
                for(int i =0; i<originalHoleScores.size();i++){
                    if(!originalHoleScores.get(i).equals(currentHoleScores.get(i))){
                        showVerifyScoresView();
                    }
                }
                break;
            case "C":
                if (getCurrentFocus() instanceof EditText) {
                    EditText current = (EditText) getCurrentFocus();
                    value = current.getText().toString();
                    // C edits the text with trimEnd and flags sourceBtnIsC so focus stays on this
                    // field.
                    if (value != null && value.length() > 0) {
                        value = QueryStringBuilder.trimEnd(1, 0, value);
                    }
                    sourceBtnIsC = true;
                    current.setText(value);
                }
                break;
            case "X":
                if (getCurrentFocus() instanceof EditText) {
                    EditText current = (EditText) getCurrentFocus();
                    // X replaces the text unless it is exactly "1": "4" becomes "X", and "1"
                    // stays.
                    if (TextFieldChecks.textEquals(current, "") || !TextFieldChecks.textEquals(current, "1")) {
                        current.setText("X");
                    }
                }
                break;
            case "0":
                if (getCurrentFocus() instanceof EditText) {
                    EditText current = (EditText) getCurrentFocus();
                    // 0 only completes 10 or X10: it is appended after "1" or "X1" and ignored
                    // otherwise.
                    if (TextFieldChecks.textEquals(current, "1") || TextFieldChecks.textEquals(current, "X1")) {
                        value = current.getText().toString()+"0";
                        current.setText(current.getText().toString() + "0");
                    }
                }
                break;
            default:
                if (getCurrentFocus() instanceof EditText) {
                        EditText current = (EditText) getCurrentFocus();
                        // After "X" a digit is appended ("X5"); after "", "1" or "X1" it is also
                        // appended ("5", "12", "X13"); any other text is replaced, so "5" then 6
                        // gives "6".
                        if (TextFieldChecks.textEquals(current, "X") && !keyboardValue.equals("0")) {
                            value = current.getText().toString() + keyboardValue;
                            current.setText(value);
                        } else if (TextFieldChecks.textEquals(current, "1") || TextFieldChecks.textEquals(current, "") || TextFieldChecks.textEquals(current, "X1")) {
                            value = current.getText().toString() + keyboardValue;
                            current.setText(value);
                        } else {
                            value = keyboardValue;
                            current.setText(value);
                        }
                    }
                }
    }
    void onNextPrevClick(String src, View view) {
        // Asks first only when a changed score exists, the screen is not showing server scores,
        // and no save is running.
        if(currentHoleHasAtLeastOneScore()&& scoresFromServer== false&&saveScoresStart==false) {
            showUnsavedScoresDialog(src);
        }else{
           goToHole(src);
        }
    }
    boolean onButtonTouch(String src, View view, MotionEvent event) {
        int action = event.getAction();
        // 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP; other actions leave the shading
        // alone.
        if (action == 0) {
            switch (src) {
                case ACTION_GO_TO_RESULTS:
                    this.resultsBtn.setBackgroundColor(Color.rgb(213,213,213));
                    break;
                case ACTION_NEXT:
                    this.next.setBackgroundColor(Color.rgb(213,213,213));
                    this.next.setTextColor(Color.rgb(113,116,116));
                    break;
                case ACTION_PREV:
                    this.prev.setBackgroundColor(Color.rgb(213,213,213));
                    this.prev.setTextColor(Color.rgb(113,116,116));
                    break;
                case ACTION_EXIT_ACTIVITY:
                    this.backArrow.setBackgroundColor(Color.rgb(213,213,213));
                    break;
            }
        } else if (action == 1) {
            switch (src) {
                case ACTION_GO_TO_RESULTS:
                    // -1 is opaque white; next and prev return to a transparent background.
                    this.resultsBtn.setBackgroundColor(-1);
                    break;
                case ACTION_NEXT:

                    this.next.setBackgroundColor(0);
                    this.next.setTextColor(Color.rgb(211, 221, 221));
                    break;
                case ACTION_PREV:
                    this.prev.setBackgroundColor(0);
                    this.prev.setTextColor(Color.rgb(211, 221, 221));
                    break;
                case ACTION_EXIT_ACTIVITY:
                    this.backArrow.setBackgroundColor(-1);
                    break;
            }
        }
        // Returning false lets the click listener run after the touch.
        return false;
    }
    /**
     * Opens the hole spinner in place of the label. When the count of extra_holes entries differs
     * from currentHole, currentFoursome's copy is first refreshed from the shared values.
     */
    private void restoreHoleSpinner(){
        if(this.currentFoursome.extra_holes.split(",").length!=currentHole) {
            for (int i = 0; i < FoursomeHandler.mFoursomesValues.size(); i++) {
                if (FoursomeHandler.mFoursomesValues.get(i).get("foursome_id").equals(mCurrentFoursomeId)) {
                    this.currentFoursome.extra_holes = (String) FoursomeHandler.mFoursomesValues.get(i).get("extra_holes");
                    break;
                }
            }
        }
        this.mHoleSpinner.setSelection(this.mHoleSpinner.getSelectedItemPosition(),firstClick);
        this.mHoleSpinner.setVisibility(View.VISIBLE);
        currentHoleTextView.setVisibility(View.GONE);
        dropdownArrow.setVisibility(View.GONE);
        // performClick opens the spinner's list at once.
        this.mHoleSpinner.performClick();
    }

    /**
     * Turns the arrow over and opens the spinner after delay milliseconds; the runnable is kept so
     * that an empty status strip can cancel it.
     */
    void animateDropdownArrow(View view) {
        Animation anim = new RotateAnimation(360.0f, 180.0f, 1, 0.5f, 1, 0.5f);
        anim.setDuration(500);
        this.dropdownArrow.startAnimation(anim);
        this.rotationHandler = new Handler();
        this.rotationRunnable = this::restoreHoleSpinner;
        rotationHandler.postDelayed(rotationRunnable, delay);
    }

    /**
     * The toast follows the hand-off to the service, not a server answer.
     */
    private void onSlideSaveScores(SlideToActView slideToActView) {
        this.saveScores();
        Toast.makeText(this.getBaseContext(), TranslationsStringsProvider.INSTANCE.getString("scores_saved",this), Toast.LENGTH_SHORT).show();
    }

    /**
     * Same unsaved check as back, without the keypad step.
     */
    void onExitButtonClick(View view) {
        scoresFromServer = true;
        for(int i =0; i<originalHoleScores.size();i++){
            if(!originalHoleScores.get(i).equals(currentHoleScores.get(i))){
                scoresFromServer = false;
                break;
            }
        }
        if(scoresFromServer==false){
            showUnsavedScoresDialog(ACTION_EXIT_ACTIVITY);
        }
        else{
            finish();
        }
    }
    /**
     * Flips the strip to the next match: the first half turns it away, the next status is loaded
     * at the end, and the second half turns it back. Indices wrap, so with three statuses index 2
     * goes to 0. An empty list hides the strip and cancels any pending spinner opening.
     */
    void onRotatingLeaderboardClick(View view) {
        if(!matchplayStatuses.isEmpty()) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rotatingLeaderboard, "rotationX", new float[]{360.0F, 270.0F});
            objectAnimator.setDuration(150);
            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            objectAnimator.start();
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Errors from loading a status are ignored so the strip still turns back.
                    try {
                        if (currentMatchStatusDisplayed == getMatchplayStatuses().size() - 1) {
                            currentMatchStatusDisplayed = 0;
                            loadMatchStatus(currentMatchStatusDisplayed);
                        } else {
                            loadMatchStatus(++currentMatchStatusDisplayed);
                        }
                    }catch (Exception e){

                    }
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getRotatingLeaderboard(), "rotationX", new float[]{90.0F, 0.0F});
                    objectAnimator.setDuration(150);
                    objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    objectAnimator.start();
                    getThru3().setVisibility(View.VISIBLE);
                    getHiddenThru().setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }else{
            rotatingLeaderboard.setVisibility(View.GONE);
            rotationHandler.removeCallbacks(rotationRunnable);
        }
    }
    void onResultsButtonClick(View view) {
        // Opens the round leaderboard in the web screen with the station flag and the league
        // color.
        Intent intent = new Intent(this,  WebActivity.class);
        intent.putExtra("com.alrilio.android.leaguegenius.extra.title", this.results_text);
        intent.putExtra("scoringStation", "true");
        intent.putExtra("leagueColor", this.leagueColor);
        QueryStringBuilder.putUrlExtras(GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{mRoundId}, intent, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
        this.startGeniusActivity(intent);
    }
    /**
     * Same leaderboard, opened from the menu without the station flag or color.
     */
    void openLeaderboardFromMenu(View v) {
        Intent intent = new Intent(this,  WebActivity.class);
        intent.putExtra("com.alrilio.android.leaguegenius.extra.title", this.results_text);
        QueryStringBuilder.putUrlExtras(GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{mRoundId}, intent, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
        this.startGeniusActivity(intent);
    }
    /**
     * Cancel on the verify panel reopens the same position with the edited scores kept and
     * scoresFromServer false, so fields and buttons return to normal while the edits stay unsaved.
     */
    void openVerifyScoresActivity(View v){
        Intent intent = new Intent(this, getClass());
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.round_id",this.mRoundId);
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.foursome_id",this.mCurrentFoursomeId);
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.selected_scorecard", 0);
        intent.putExtra("can_edit",String.valueOf(canEdit));
        intent.putExtra("originalHoleScores", originalHoleScores);
        intent.putExtra("currentHoleScores", currentHoleScores);
        intent.putExtra("lastHole",this.currentHole);
        intent.putExtra("scoresFromServer",false);
        intent.putExtra("next_player_number",this.currentPlayerNo);
        intent.putExtra("can_add_extra_holes", this.canAddExtraHoles);
        intent.putExtra("can_enter_scores", this.canEnterScores);
        if(showEndOfMatchPopUp==false) {
            intent.putExtra("showEndOfMatchPopUp", "do_not_show");
        }
        intent.putExtra("scoringStationExtraHoles",getIntent().getSerializableExtra("scoringStationExtraHoles"));
        this.startGeniusActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }
    void finishOnDialogClick(DialogInterface dialogInterface, int i) {
        finish();
    }
    /**
     * Initial focus searches from row 0 and may scroll back to the top.
     */
    void focusInitialHole() {
        focusOnFirstEmptyHole(0,"init");
    }
    // the first hole (column) in which any player of the foursome has no score yet
    private int loadHole() {
        // Joins the foursome players' extra_scores in order and reads them as a grid whose stride
        // is the per-player length. With "4,-1" and "5,6" the joined list is [4,-1,5,6]: column 0
        // is full and column 1 holds -1, giving 2. With no -1 anywhere the last column is
        // returned, and with no scores the result is 1. A player with an empty string ends the
        // joining.
        int currentHole = 1;
        List<ContentValues> mPlayersArray =FoursomeHandler.mPlayersValues;
        String foursomePlayerScores = "";
        int y =0;
        for (int j = 0; j < mPlayersArray.size(); j++) {
            if(y==playersList.size()){
                break;
            }
            ContentValues currentPlayer =mPlayersArray.get(j);
            if(currentPlayer.get("player_foursome_id").equals(mCurrentFoursomeId)){
                y++;
                String currentPlayerHoleScore = "";
                currentPlayerHoleScore += currentPlayer.get("extra_scores").toString();
                if(currentPlayer.get("extra_scores").toString().equals("")){
                    break;
                }else{
                    foursomePlayerScores = InputUtils.newBuilder(foursomePlayerScores).append(currentPlayerHoleScore).append(",").toString();
                }
            }
        }
        if(!foursomePlayerScores.isEmpty()){
            foursomePlayerScores= QueryStringBuilder.trimEnd(1,0,foursomePlayerScores);
        }
        int scoresPerPlayer = foursomePlayerScores.split(",").length/playersList.size();
        String[]allToatlScores =foursomePlayerScores.split(",");
        boolean found =false;
        for(int i =0; i<scoresPerPlayer&&!found;i++){
            for(int j =i; j<allToatlScores.length; j+=allToatlScores.length/playersList.size()) {
                if (allToatlScores[j].equals("-1")) {
                    currentHole = i + 1;
                    found = true;
                    break;
                } else if (i == scoresPerPlayer - 1) {
                    currentHole = i + 1;
                }
            }
        }
        return currentHole;
    }
    /**
     * Shows one status on the strip. Each name splits at its first space onto two lines, and a
     * name with no space throws an exception, which the callers catch. Thru text over ten
     * characters and scores over seven characters get smaller text.
     */
    private void loadMatchStatus(int currentMatchStatusDisplayed){
        if(matchplayStatuses.isEmpty()){
            rotatingLeaderboard.setVisibility(View.GONE);
        }else {
            rotatingLeaderboard.setVisibility(View.VISIBLE);
            this.thru.setTextColor(Color.rgb(211, 221, 221));
            String[] leftNamePre = matchplayStatuses.get(currentMatchStatusDisplayed).getLeftName().split(" ", 2);
            String[] rigthNamePre = matchplayStatuses.get(currentMatchStatusDisplayed).getRightName().split(" ", 2);
            leftName.setText(new StringBuilder().append(leftNamePre[0] + "\n").append(leftNamePre[1]));
            rightName.setText(new StringBuilder().append(rigthNamePre[0] + "\n").append(rigthNamePre[1]));
            if (matchplayStatuses.get(currentMatchStatusDisplayed).getThru().length() > 10) {
                this.thru.setTextSize(10);
                this.hiddenThru.setTextSize(10);
            }
            // The translated all-square text goes to the compact box; other scores go to the
            // hidden box, with won-by-default shown as the translated won.
            if (matchplayStatuses.get(currentMatchStatusDisplayed).getScore().equals(TranslationsStringsProvider.INSTANCE.getString("as", this))) {
                this.score.setText(TranslationsStringsProvider.INSTANCE.getString("as", this));
                this.thru.setText(matchplayStatuses.get(currentMatchStatusDisplayed).getThru());
            } else {
                if (matchplayStatuses.get(currentMatchStatusDisplayed).getScore().equals(TranslationsStringsProvider.INSTANCE.getString("won_by_default", this))) {
                            this.hiddenScore.setText(TranslationsStringsProvider.INSTANCE.getString("won", this));
                            this.hiddenThru.setText(matchplayStatuses.get(currentMatchStatusDisplayed).getThru());

                } else {
                    this.hiddenScore.setText(matchplayStatuses.get(currentMatchStatusDisplayed).getScore());
                    if (matchplayStatuses.get(currentMatchStatusDisplayed).getScore().length() > 7) {
                        this.hiddenScore.setTextSize(20);
                    }
                    this.hiddenThru.setText(matchplayStatuses.get(currentMatchStatusDisplayed).getThru());

                }
            }
            // The winning side sets the colors: tie and draw use white boxes with blue and gray
            // names, left highlights the left name in blue, and right highlights the right name in
            // gray.
            switch (matchplayStatuses.get(currentMatchStatusDisplayed).getWinning()) {
                case "tie": {
                    int screenSize = getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK;
                    if (screenSize >= 3) {
                        this.scoreBox.setVisibility(View.GONE);
                        this.hiddenScoreBox.setVisibility(View.VISIBLE);
                        this.hiddenScore.setText(matchplayStatuses.get(currentMatchStatusDisplayed).getScore());
                        this.hiddenThru.setText(matchplayStatuses.get(currentMatchStatusDisplayed).getThru());
                        this.hiddenScoreBox.setBackgroundColor(getResources().getColor(R.color.scoresWhiteBg));
                        this.leftName.setBackgroundColor(Color.WHITE);
                        this.rightName.setBackgroundColor(Color.WHITE);
                        this.leftName.setTextColor(getResources().getColor(R.color.scoresBlueText));
                        this.rightName.setTextColor(getResources().getColor(R.color.scoresGrayText));
                    } else {
                        this.scoreBox.setVisibility(View.VISIBLE);
                        this.hiddenScoreBox.setVisibility(View.GONE);
                        this.leftName.setBackgroundColor(Color.WHITE);
                        this.leftName.setTextColor(getResources().getColor(R.color.scoresBlueText));
                        this.rightName.setBackgroundColor(Color.WHITE);
                        this.rightName.setTextColor(getResources().getColor(R.color.scoresGrayText));
                    }
                    break;
                }
                case "draw": {
                    int screenSize = getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK;
                    if (screenSize >= 3) {
                        this.scoreBox.setVisibility(View.GONE);
                        this.hiddenScoreBox.setVisibility(View.VISIBLE);
                        this.hiddenScore.setText(matchplayStatuses.get(currentMatchStatusDisplayed).getScore());
                        this.hiddenThru.setText(matchplayStatuses.get(currentMatchStatusDisplayed).getThru());
                        this.hiddenScoreBox.setBackgroundColor(getResources().getColor(R.color.scoresWhiteBg));
                        this.leftName.setBackgroundColor(Color.WHITE);
                        this.rightName.setBackgroundColor(Color.WHITE);
                        this.leftName.setTextColor(getResources().getColor(R.color.scoresBlueText));
                        this.rightName.setTextColor(getResources().getColor(R.color.scoresGrayText));
                    } else {
                        this.scoreBox.setVisibility(View.VISIBLE);
                        this.hiddenScoreBox.setVisibility(View.GONE);
                        this.scoreBox.setBackgroundColor(getResources().getColor(R.color.scoresWhiteBg));
                        this.leftName.setBackgroundColor(Color.WHITE);
                        this.rightName.setBackgroundColor(Color.WHITE);
                        this.leftName.setTextColor(getResources().getColor(R.color.scoresBlueText));
                        this.rightName.setTextColor(getResources().getColor(R.color.scoresGrayText));
                    }
                    break;
                }
                case "left":
                    this.scoreBox.setVisibility(View.GONE);
                    this.hiddenScoreBox.setVisibility(View.VISIBLE);
                    this.hiddenScoreBox.setBackground(getResources().getDrawable(R.drawable.rectangle_blue));
                    this.leftName.setBackgroundColor(getResources().getColor(R.color.scoresBlueText));
                    this.leftName.setTextColor(Color.WHITE);
                    this.rightName.setBackgroundColor(Color.WHITE);
                    this.rightName.setTextColor(getResources().getColor(R.color.scoresGrayText));
                    break;
                case "right":
                    this.scoreBox.setVisibility(View.GONE);
                    this.hiddenScoreBox.setVisibility(View.VISIBLE);
                    this.hiddenScoreBox.setBackground(getResources().getDrawable(R.drawable.rectangle_gray));
                    this.rightName.setBackgroundColor(getResources().getColor(R.color.scoresGrayText));
                    this.rightName.setTextColor(Color.WHITE);
                    this.leftName.setBackgroundColor(Color.WHITE);
                    this.leftName.setTextColor(getResources().getColor(R.color.scoresBlueText));
                    break;
            }
        }
    }
    /**
     * Keeps the screen open and stops the prompt from coming back in this instance or its
     * relaunches.
     */
    void disableEndOfMatchPopUp(DialogInterface dialog,int i) {
        showEndOfMatchPopUp= false;
    }

    private void showFailedRequestAlert(){
        String title = TranslationsStringsProvider.INSTANCE.getString("network_message",this);
        String msg = TranslationsStringsProvider.INSTANCE.getString("network_scores_message",this);
        String close = TranslationsStringsProvider.INSTANCE.getString("ok",this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
                .setMessage(msg)
                .setCancelable(true)
                .setPositiveButton(close.toUpperCase(Locale.ROOT), new MatchPlayDialogClickListener(this, 1))
                .create()
                .show();
    }

    /**
     * Closes the dialog and hides the loading dots shown while sending.
     */
    void dismissFailedRequestDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
        this.loadingDotsLayout.setVisibility(View.INVISIBLE);
        this.hiddenLoadingDotsLayout.setVisibility(View.INVISIBLE);
    }

    private void disableEndOfMatchPopUpCancel(DialogInterface dialog,int i){
        this.showEndOfMatchPopUp=false;
    }
    /**
     * Queues the position for a later send. The request is built again, which also rewrites the
     * shared lists, and stored with the recent session cookie, the extra-hole type and the course
     * hole from extra_holes; with "7,3" at position 2, course hole 3 is stored.
     */
    private void saveFailedRequest(){
        GeniusModel.EditScoreRequest request = createUpdateScoresRequest();
        String session =GeniusApi.getRecentSessionCookie(this);
        int holeActual= this.currentHole;
        request.holeNumber = holeActual;
        int holePosition = this.currentHole;
        scoringStationsViewModel.insertScoreToDb(session,request, RequestType.EXTRA_HOLE,Integer.valueOf(currentFoursome.extra_holes.split(",")[holePosition-1]));
        scoringStationsViewModel.scheduleSendToServer();
    }
    private void saveScores(){
        FoursomeListScoringStationsActivity.resyncFoursomes=true;
        // The request is built before the relaunch, because the relaunch finishes this activity
        // and the request reads its state.
        GeniusModel.EditScoreRequest request = createUpdateScoresRequest();
        this.saveScoresStart=true;
        Intent intent = new Intent(this,  GeniusService.class);
        intent.setAction("com.alrilio.android.leaguegenius.action.SEND_EXTRA_SCORES_SS");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.EDIT_SCORE_REQUEST", request);
        // The service receives both the position and the course hole at that position.
        intent.putExtra("hole_position",String.valueOf(this.currentHole));
        intent.putExtra("actual_hole_number",String.valueOf(currentFoursome.extra_holes.split(",")[this.currentHole-1]));
        this.startGeniusTask(intent);
        this.showSsEnterScoresActivity(ACTION_RESTART_ACTIVITY);
        // originalHoleScores then shares the current list, so this finishing instance sees no
        // unsaved change.
        this.saveScoresStart=false;
        this.originalHoleScores = this.currentHoleScores;
    }
    /**
     * Turns every score field in the rows on or off.
     */
    private void setScoreEnablement(boolean enabled) {
        List allChilds =this.getAllChildren(this.listLinearLayout);

        for (int i = 0; i < allChilds.size(); i++) {
            View child = (View)allChilds.get(i);
            if (child instanceof EditText) {
                EditText innerEditText = (EditText)child;
                innerEditText.setEnabled(enabled);
            }
        }

    }
    /**
     * Parses the statuses, shows one, starts rotation, then handles a finished match. On a first
     * open, with no statuses in the intent, a programmatic click flips to index 0; on a relaunch
     * the carried index is shown. A match counts as over when the list is not empty and every
     * status is complete.
     */
    private void setUpRotatingLeaderboard(){
        try {
            computeMatchPlayStatuses();
            if(this.getIntent().getStringExtra("match_statuses")==null) {
                rotatingLeaderboard.performClick();
            }else{
                // -1 becomes 0 unless the intent carries an index.
                currentMatchStatusDisplayed++;
                if(this.getIntent().getIntExtra("current_match_status_displayed",-1)!=-1){
                    currentMatchStatusDisplayed=this.getIntent().getIntExtra("current_match_status_displayed",0);
                }
                try{
                    loadMatchStatus(currentMatchStatusDisplayed);
                }catch(Exception e){

                }

            }
            if(matchplayStatuses.size()>1) {
                final Handler h = statusRotationHandler;
                // Clears any earlier loop so only one runs.
                h.removeCallbacksAndMessages(null);
                int delay = 5000;
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rotatingLeaderboard.performClick();
                        } catch (Exception e) {
                            Log.e("EnterScoresMatchPlayExtraHolesActivity", e.getMessage().toString());
                        }
                        // With more than one status, the runnable reposts itself every 5 s until
                        // the screen is destroyed. Each call to this method replaces the loop.
                        h.postDelayed(this, delay);
                    }
                }, delay);
            }
            // The prompt may show unless the intent carries showEndOfMatchPopUp.
            showEndOfMatchPopUp = (this.getIntent().getStringExtra("showEndOfMatchPopUp") == null)? true: false;
            boolean isMatchOver =true;
            for(int i=0; i<matchplayStatuses.size();i++){
                if(matchplayStatuses.get(i).isComplete()==false){
                    isMatchOver= false;
                    break;
                }
            }
            if(matchplayStatuses.isEmpty()){
                isMatchOver= false;
            }
            // The prompt's done answer finishes the screen, and yes keeps it open without further
            // prompts.
            if(isMatchOver&&showEndOfMatchPopUp&&this.canEdit) {
                AlertDialog.Builder build = new AlertDialog.Builder(this).setMessage(TranslationsStringsProvider.INSTANCE.getString("end_of_match_alert",this));
                if(canEdit) {
                    build.setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("no_i_am_done", this), this::finishOnDialogClick)
                            .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("yes", this),
                            this::disableEndOfMatchPopUp).show();
                }else{
                    build.setMessage(TranslationsStringsProvider.INSTANCE.getString("match_complete_walking_scorer",this)).setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("ok",this), this::disableEndOfMatchPopUpCancel).show();
                }
            }
            
            // For a finished match, next shows only when the following position already has a
            // score, and a position with no scores at all is locked: fields disabled and keypad
            // hidden.
            if(isMatchOver){
                    if(allowNavigationThroughHoles(getCurrentHoleScores(currentHole+1))){
                        this.next.setVisibility(View.VISIBLE);
                    }else{
                        this.next.setVisibility(View.INVISIBLE);
                    }
                    if(allowNavigationThroughHoles(currentHoleScores)==false){
                        setScoreEnablement(false);
                        keyboardLayout.setVisibility(View.GONE);
                    }
                }
        }catch(Exception e){
            Log.d("MatchPlay","Something went wrong when parsing match statuses");
            Log.d("MatchPlay",e.toString());
        }
    }
    /**
     * Shown by the clear-scores key; its buttons use separate listener classes.
     */
    private AlertDialog showClearScoresDialog() {
        return (new AlertDialog.Builder(this))
                .setMessage(TranslationsStringsProvider.INSTANCE.getString("clear_scores_alert",this))
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("continue_text",this), new ActivityDialogClickListener(this, 1))
                .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel",this), new com.alrilio.android.leaguegenius.ui.IndexedDialogClickListener(5))
                .show();
    }

    private void showFailedRequestDialog(){
      // Builds the alert on the UI thread, whichever thread the caller is on.
      runOnUiThread(this::showFailedRequestAlert);
    }

    /**
     * Continue runs the deferred action through goToHole; cancel goes to a separate router class.
     */
    private AlertDialog showUnsavedScoresDialog(String action) {
        String  msg = TranslationsStringsProvider.INSTANCE.getString("unsaved_scores_alert",this);
        return (new AlertDialog.Builder(this))
                .setMessage(msg)
                .setPositiveButton(TranslationsStringsProvider.INSTANCE.getString("continue_text",this), (di, i) -> goToHole(action))
                .setNegativeButton(TranslationsStringsProvider.INSTANCE.getString("cancel",this), new com.alrilio.android.leaguegenius.ui.SimpleDialogRouter(3))
                .show();
    }

    /**
     * Locks the screen for verification: navigation, keypad and score fields are hidden or
     * disabled, and the message explains the save slider and cancel. The league color is written
     * as #RRGGBB by masking off alpha, so 0xFF0066CC gives "#0066CC". Users who can edit and users
     * who cannot get a different middle sentence.
     */
    private void showVerifyScoresView() {
        this.resultsBtn.setVisibility(View.INVISIBLE);
        this.next.setVisibility(View.INVISIBLE);
        this.prev.setVisibility(View.INVISIBLE);
        this.backArrow.setVisibility(View.INVISIBLE);
        this.keyboardLayout.setVisibility(View.GONE);
        this.verifyScoresView.setVisibility(View.VISIBLE);
        this.setScoreEnablement(false);
        String msg ="";
        if(canEdit) {
            StringBuilder builder = new StringBuilder("<b><font color=");
            builder.append(String.format("#%06X", this.leagueColor & 0x00ffffff)).append(">");
            builder.append(TranslationsStringsProvider.INSTANCE.getString("please_verify_the_scores", this));
            builder.append("</b> <br/>");
            builder.append(TranslationsStringsProvider.INSTANCE.getString("match_play_once_the_scores_are_saved_slider", this));
            builder.append(" <b><font color=");
            builder.append(String.format("#%06X", this.leagueColor & 0x00ffffff)).append(">\"");
            builder.append(TranslationsStringsProvider.INSTANCE.getString("save_scores", this));
            builder.append("\"</b>. <br/>");
            builder.append(TranslationsStringsProvider.INSTANCE.getString("scores_incorrect_tap_on", this));
            builder.append(" <b><font color=");
            builder.append(String.format("#%06X", this.leagueColor & 0x00ffffff)).append(">\"");
            msg = builder.append(TranslationsStringsProvider.INSTANCE.getString("cancel", this)).append("\"</b> ")
                    .append(TranslationsStringsProvider.INSTANCE.getString("to_adjust", this)).toString();
        }else{
            StringBuilder builder = new StringBuilder("<b><font color=");
            builder.append(String.format("#%06X", this.leagueColor & 0x00ffffff)).append(">");
            builder.append(TranslationsStringsProvider.INSTANCE.getString("please_verify_the_scores", this));
            builder.append("</b> <br/>");
            builder.append(TranslationsStringsProvider.INSTANCE.getString("match_play_once_the_scores_are_saved_no_more_changes_slider", this));
            builder.append(" <b><font color=");
            builder.append(String.format("#%06X", this.leagueColor & 0x00ffffff)).append(">\"");
            builder.append(TranslationsStringsProvider.INSTANCE.getString("save_scores", this));
            builder.append("\"</b>. <br/>");
            builder.append(TranslationsStringsProvider.INSTANCE.getString("scores_incorrect_tap_on", this));
            builder.append(" <b><font color=");
            builder.append(String.format("#%06X", this.leagueColor & 0x00ffffff)).append(">\"");
            msg = builder.append(TranslationsStringsProvider.INSTANCE.getString("cancel", this)).append("\"</b> ")
                    .append(TranslationsStringsProvider.INSTANCE.getString("to_adjust", this)).toString();
        }
        this.verifyScoresMsg.setText(Html.fromHtml(msg));
        Typeface fontRajdhaniMedium = ResourcesCompat.getFont(this, R.font.rajdhani_medium);
        this.verifyScoresMsg.setTypeface(fontRajdhaniMedium);
        // Cancel reopens the screen through openVerifyScoresActivity.
        this.cancelVerifyScores.setOnClickListener(this::openVerifyScoresActivity);
        this.cancelVerifyScores.setTypeface(fontRajdhaniMedium);
    }

    // Static entry points, so the separate listener classes can reach the screen.
    /** A loading GIF stops after its first loop. */
    public static void onIndexSelected(GifDrawable gif, int loopNumber) {
        gif.stop();
    }

    /**
     * Hands a keypad key from outside code to handleKeyboardInput.
     */
    public static void handleClick(EnterScoresMatchPlayExtraHolesActivity activity, String key, View view) {
        activity.handleKeyboardInput(key, view);
    }

    public static void onNextPrevClick(EnterScoresMatchPlayExtraHolesActivity activity, String action, View view) {
        activity.onNextPrevClick(action, view);
    }

    public static boolean onButtonTouch(EnterScoresMatchPlayExtraHolesActivity activity, String action, View view, MotionEvent event) {
        return activity.onButtonTouch(action, view, event);
    }

    public static void animateDropdownArrow(EnterScoresMatchPlayExtraHolesActivity activity, View view) {
        activity.animateDropdownArrow(view);
    }

    public static void openLeaderboardFromMenu(EnterScoresMatchPlayExtraHolesActivity activity, View view) {
        activity.openLeaderboardFromMenu(view);
    }

    /**
     * Forwards to the status-strip flip.
     */
    public static void onViewClicked(EnterScoresMatchPlayExtraHolesActivity activity, View view) {
        activity.onRotatingLeaderboardClick(view);
    }

    /**
     * Forwards to the results button action.
     */
    public static void onExtraHolesClick(EnterScoresMatchPlayExtraHolesActivity activity, View view) {
        activity.onResultsButtonClick(view);
    }

    /** The clear-scores dialog's continue: the hole again with the original scores. */
    public static void confirmClearScores(EnterScoresMatchPlayExtraHolesActivity activity, DialogInterface dialog, int which) {
        activity.showSsEnterScoresActivity("");
    }

    /** The unsaved-scores dialog's continue when leaving the screen. */
    public static void onExitDialogClick(EnterScoresMatchPlayExtraHolesActivity activity, DialogInterface dialog, int which) {
        activity.goToHole(ACTION_EXIT_ACTIVITY);
    }

    /** The failed-send dialog's OK. */
    public static void onSaveDialogClick(EnterScoresMatchPlayExtraHolesActivity activity, DialogInterface dialog, int which) {
        activity.dismissFailedRequestDialog(dialog, which);
    }

    public static void disableEndOfMatchPopUp(EnterScoresMatchPlayExtraHolesActivity activity, DialogInterface dialog, int which) {
        activity.disableEndOfMatchPopUp(dialog, which);
    }

    public static void finishOnDialogClick(EnterScoresMatchPlayExtraHolesActivity activity, DialogInterface dialog, int which) {
        activity.finishOnDialogClick(dialog, which);
    }

    /** The clear-scores dialog's cancel leaves things as they are. */
    public static void ignoreClearDialogClick(DialogInterface dialog, int which) {
    }

    /** The unsaved-scores dialog's cancel leaves things as they are. */
    public static void ignoreUnsavedDialogClick(DialogInterface dialog, int which) {
    }

    /**
     * Parses the cursor into foursomes with their players and builds one row view per team; it is
     * not an Android adapter, and its count is the player count.
     */
    public class HoleAdapter {

        private LayoutInflater mInflater;
        public List<GeniusModel.Foursome> mFoursomes;

        public HoleAdapter(Context context,ScoringStationRange scoringStationRange) {

            this.mInflater = LayoutInflater.from(context);
            this.mFoursomes = new ArrayList();

        }
        /**
         * Each cursor row is one player. The first row for a foursome id also fills the foursome
         * and tee fields, and later rows only add players. The lookup searches every foursome seen
         * so far, so rows of one foursome need not be adjacent.
         */
        public void changeCursor(Cursor cursor) {
            this.mFoursomes.clear();
            if (cursor != null && cursor.moveToFirst()) {
                int cursorIndex = 0;
                do {
                    String foursomeId = cursor.getString(cursorIndex);
                    GeniusModel.Foursome foursome=null;
                    for(GeniusModel.Foursome currentFoursome: this.mFoursomes) {
                        if (currentFoursome.foursomeId.equals(foursomeId)) {
                        foursome =currentFoursome;
                        break;
                        }
                    }
                    if (foursome == null) {
                        foursome = new GeniusModel.Foursome();
                        foursome.foursomeId = foursomeId;
                        foursome.canEdit = cursor.getInt(1) == 1;
                        // Tee lists are comma-separated, and unpackIntegerHash turns an empty one
                        // into null.
                        foursome.tee.handicaps = unpackIntegerHash(cursor.getString(10), ",");
                        foursome.tee.pars = unpackIntegerHash(cursor.getString(9), ",");
                        foursome.tee.yardages = unpackIntegerHash(cursor.getString(8), ",");
                        foursome.last_hole_mobile = cursor.getInt(13);
                        foursome.shotgun_hole = cursor.getInt(16);
                        foursome.pace_of_play = unpackIntegerHash(cursor.getString(17), ",");
                        foursome.extra_holes = cursor.getString(20);
                        foursome.foursome_position = cursor.getInt(18);
                        // Hole labels arrive bracketed, so "[1,2,3]" becomes ["1","2","3"].
                        String holeLabels = cursor.getString(15);
                        holeLabels = holeLabels.replace("[","").replace("]","");
                        foursome.tee.hole_labels = holeLabels.split(",");
                        this.mFoursomes.add(foursome);
                    }

                    GeniusModel.Player player = new GeniusModel.Player();
                    player.position = cursor.getInt(2);
                    player.name = cursor.getString(4);
                    player.last_name=cursor.getString(12);
                    player.playerId=cursor.getString(19);
                    player.courseHandicap = cursor.getString(6);
                    player.scores = unpackIntegerHash(cursor.getString(3), ",");
                    player.team_name = cursor.getString(24);
                    player.team_color = cursor.getString(23);

                    // The regime column holds a quoted string array: cutting two characters from
                    // each end and splitting on the quote-comma-quote separator turns
                    // ["editable","view"] into editable and view. A null column leaves the
                    // player's array untouched.
                    if(cursor.getString(14)!=null){
                        String scoring_regime_array =cursor.getString(14);
                        scoring_regime_array=scoring_regime_array.substring(2,scoring_regime_array.length()-2);
                        player.scoring_regime_array = scoring_regime_array.split("\",\"");
                    }
                    foursome.players.add(player);

                } while (cursor.moveToNext());

            }
        }

        /**
         * Counts the players of the current foursome, not foursomes or teams.
         */
        public int getCount() {
            return EnterScoresMatchPlayExtraHolesActivity.this.getPlayersList().size();
        }

        public Object getItem(int position) {
            return Integer.valueOf(1);
        }


        /**
         * Foursome id at a position, or "" when the position is out of range.
         */
        public String getItemId(int position) {
             if(this.mFoursomes.size()>0 && position < this.mFoursomes.size()) {
                 GeniusModel.Foursome foursome = this.mFoursomes.get(position);
                 return foursome.foursomeId;
             }else return "";
        }
        /**
         * Builds the row for the team at position: a layout matching the team size (one to five,
         * with the six-player layout for anything larger), the names, team name and color, the par
         * and distance header, and a score field wired to the keypad and to currentHoleScores.
         */
        public View getView(int position) {
            GeniusModel.Foursome fs = EnterScoresMatchPlayExtraHolesActivity.this.getFoursome(EnterScoresMatchPlayExtraHolesActivity.this.getCurrentFoursomeId(), this.mFoursomes);
            View v = null;
            TeamModel team = (TeamModel) (EnterScoresMatchPlayExtraHolesActivity.this.getTeams().get(position));
            Typeface fontRajdhaniMedium = ResourcesCompat.getFont(getApplicationContext(), R.font.rajdhani_medium);
            // A single-player team uses the playerTeam2Name view; the other branches hide that
            // view and chain TeamRowBinder.bindName over their name views.
            if(team.getPlayers().size()==1){
                v = this.mInflater.inflate(R.layout.ss_enter_scores_player_row1, (ViewGroup)null, false);
                TextView player1 = (TextView)v.findViewById(R.id.playerTeam2Name);
                player1.setTypeface(fontRajdhaniMedium);
                player1.setText(team.getPlayers().get(0).name);
                TextView player2 = (TextView)v.findViewById(R.id.playerTeam2Name2);
                player2.setVisibility(View.INVISIBLE);
            } else if(team.getPlayers().size()==2) {
                v = this.mInflater.inflate(R.layout.ss_enter_scores_player_row2, (ViewGroup) null, false);
                TextView player1 = (TextView)v.findViewById(R.id.playerName1);
                TextView player2 = (TextView)v.findViewById(R.id.playerName2);
                player2.setText(((GeniusModel.Player) TeamRowBinder.bindName(player1, team.getPlayers().get(0).name, team, 1)).name);
                TextView player3 = (TextView)v.findViewById(R.id.playerTeam2Name2);
                player3.setVisibility(View.INVISIBLE);
            } else if(team.getPlayers().size()==3) {
                v = this.mInflater.inflate(R.layout.ss_enter_scores_player_row3, (ViewGroup) null, false);
                TextView player1 = (TextView) v.findViewById(R.id.playerName1);
                TextView player2 = (TextView) v.findViewById(R.id.playerName2);
                TextView player3 = (TextView) v.findViewById(R.id.playerName3);
                player3.setText(((GeniusModel.Player) TeamRowBinder.bindName(player2,
                        ((GeniusModel.Player) TeamRowBinder.bindName(player1, team.getPlayers().get(0).name, team, 1)).name,
                        team, 2)).name);
                TextView player4 = (TextView) v.findViewById(R.id.playerTeam2Name2);
                player4.setVisibility(View.INVISIBLE);
            } else if(team.getPlayers().size()==4) {
                v = this.mInflater.inflate(R.layout.ss_enter_scores_player_row4, (ViewGroup) null, false);
                TextView player1 = (TextView) v.findViewById(R.id.playerName1);
                TextView player2 = (TextView) v.findViewById(R.id.playerName2);
                TextView player3 = (TextView) v.findViewById(R.id.playerName3);
                TextView player4 = (TextView) v.findViewById(R.id.playerName4);
                player4.setText(((GeniusModel.Player) TeamRowBinder.bindName(player3,
                        ((GeniusModel.Player) TeamRowBinder.bindName(player2,
                        ((GeniusModel.Player) TeamRowBinder.bindName(player1, team.getPlayers().get(0).name, team, 1)).name,
                        team, 2)).name, team, 3)).name);
                TextView player5 = (TextView) v.findViewById(R.id.playerTeam2Name2);
                player5.setVisibility(View.INVISIBLE);
            } else if(team.getPlayers().size()==5) {
                v = this.mInflater.inflate(R.layout.ss_enter_scores_player_row5, (ViewGroup) null, false);
                TextView player1 = (TextView) v.findViewById(R.id.playerName1);
                TextView player2 = (TextView) v.findViewById(R.id.playerName2);
                TextView player3 = (TextView) v.findViewById(R.id.playerName3);
                TextView player4 = (TextView) v.findViewById(R.id.playerName4);
                TextView player5 = (TextView) v.findViewById(R.id.playerName5);
                player5.setText(((GeniusModel.Player) TeamRowBinder.bindName(player4,
                        ((GeniusModel.Player) TeamRowBinder.bindName(player3,
                        ((GeniusModel.Player) TeamRowBinder.bindName(player2,
                        ((GeniusModel.Player) TeamRowBinder.bindName(player1, team.getPlayers().get(0).name, team, 1)).name,
                        team, 2)).name, team, 3)).name, team, 4)).name);
                TextView player6 = (TextView) v.findViewById(R.id.playerTeam2Name2);
                player6.setVisibility(View.INVISIBLE);
            }else {
                v = this.mInflater.inflate(R.layout.ss_enter_scores_player_row6, (ViewGroup) null, false);

                TextView player1 = (TextView) v.findViewById(R.id.playerName1);
                TextView player2 = (TextView) v.findViewById(R.id.playerName2);
                TextView player3 = (TextView) v.findViewById(R.id.playerName3);
                TextView player4 = (TextView) v.findViewById(R.id.playerName4);
                TextView player5 = (TextView) v.findViewById(R.id.playerName5);
                TextView player6 = (TextView) v.findViewById(R.id.playerName6);
                player6.setText(((GeniusModel.Player) TeamRowBinder.bindName(player5,
                        ((GeniusModel.Player) TeamRowBinder.bindName(player4,
                        ((GeniusModel.Player) TeamRowBinder.bindName(player3,
                        ((GeniusModel.Player) TeamRowBinder.bindName(player2,
                        ((GeniusModel.Player) TeamRowBinder.bindName(player1, team.getPlayers().get(0).name, team, 1)).name,
                        team, 2)).name, team, 3)).name, team, 4)).name, team, 5)).name);
                TextView player7 = (TextView) v.findViewById(R.id.playerTeam2Name2);
                player7.setVisibility(View.INVISIBLE);
            }
            // The team name is set only when present.
            if(!team.getName().isEmpty()) {
                TextView teamName = (TextView) v.findViewById(R.id.teamName);
                teamName.setTypeface(fontRajdhaniMedium);
                teamName.setText(team.getName());
            }
            LinearLayout teamColor = (LinearLayout)v.findViewById(R.id.playerName_container);
            // Rows without a color advance the alpha cycle in getTeamColor.
            int teamInt =EnterScoresMatchPlayExtraHolesActivity.this.getTeamColor(team.getColor());
            teamColor.setBackgroundColor(teamInt);
            int currentHoleNumber = -1;
            v.setVisibility(View.VISIBLE);
            try{
                // This parses the header label at offset 11. The course hole is made zero-based
                // here so it can
                // index tee.pars and tee.yardages; for example, "#7" gives index 6.
                currentHoleNumber =  Integer.parseInt(EnterScoresMatchPlayExtraHolesActivity.currentHoleTextView.getText().toString().substring(11, EnterScoresMatchPlayExtraHolesActivity.currentHoleTextView.getText().length()));
                currentHoleNumber= currentHoleNumber-1;
            }catch (Exception e1){
                currentHoleNumber=  Integer.parseInt(EnterScoresMatchPlayExtraHolesActivity.currentHoleTextView.getText().toString().split("#")[1]);
            }
            // Missing tee lists or an index outside them leave the par line empty.
            try {
                getCurrentParYds().setText(TranslationsStringsProvider.INSTANCE.getString("par",EnterScoresMatchPlayExtraHolesActivity.this) + " "
                        + fs.tee.pars[currentHoleNumber] + " \u2022 " +
                        fs.tee.yardages[currentHoleNumber] +
                        getDistanceUnitsAbv());
            }catch (Exception e2){
                getCurrentParYds().setText("");
            }
            final EditText editText = (EditText) v.findViewById(R.id.scoreInput);
            final LinearLayout hole1Local =(LinearLayout) v.findViewById(R.id.hole1Local);
            final LinearLayout hole2Local =(LinearLayout) v.findViewById(R.id.hole2Local);
            final LinearLayout totalLocal =(LinearLayout) v.findViewById(R.id.totalLocal);
            // Alpha 80 of 255 tints the hole boxes; a focused field switches them to the full
            // league color.
            int color = ColorUtils.setAlphaComponent(leagueColor, 80);
            hole1Local.setBackgroundColor(color);
            hole2Local.setBackgroundColor(color);
            totalLocal.setBackgroundColor(color);
            editText.setOnFocusChangeListener((v1, hasFocus) -> {
                int color1 = ColorUtils.setAlphaComponent(leagueColor, 80);
                if(hasFocus) {
                    color1 = leagueColor;
                }
                hole1Local.setBackgroundColor(color1);
                hole2Local.setBackgroundColor(color1);
                totalLocal.setBackgroundColor(color1);
            });

            Drawable drawable = editText.getBackground();
            drawable.setColorFilter(leagueColor, PorterDuff.Mode.SRC_ATOP);
            int teamNumber=team.getPlayerNumber();
            String holeScore = String.valueOf(getCurrentHoleScoreList().get(teamNumber));
            // Decodes the stored score: "-2" is X, other negatives are X plus -value % 100, so
            // "-105" shows as "X5"; "-1" shows empty.
            if (!holeScore.equals("-1")) {
                if (holeScore.equals("-2")) {
                    editText.setText("X");
                } else if (holeScore.contains("-")) {
                    int xScore = -Integer.parseInt(holeScore) % 100;
                    editText.setText("X" + xScore);
                } else {
                    editText.setText(holeScore);
                }
            } else {
                editText.setText("");
            }

            // Fields are locked when entering is not allowed, or when the user cannot edit and the
            // field still shows its loaded, non-empty score.
            if (!EnterScoresMatchPlayExtraHolesActivity.this.isEnterScoresAllowed()) {
                editText.setEnabled(false);
                hole1Local.setVisibility(View.INVISIBLE);
                hole2Local.setVisibility(View.INVISIBLE);
                totalLocal.setVisibility(View.INVISIBLE);
            } else if (!EnterScoresMatchPlayExtraHolesActivity.this.canEdit() && !TextFieldChecks.textEquals(editText, "") && getCurrentHoleScoreList().get(teamNumber).equals(getOriginalHoleScores().get(teamNumber))) {
                editText.setEnabled(false);
                hole1Local.setVisibility(View.INVISIBLE);
                hole2Local.setVisibility(View.INVISIBLE);
                totalLocal.setVisibility(View.INVISIBLE);
            }


            // TYPE_NULL keeps the system keyboard away; touching the field shows the keypad unless
            // the verify panel is open, and returns false so the field still takes focus.
            editText.setInputType(InputType.TYPE_NULL);
            editText.setOnTouchListener((v1, event) -> {
                if (EnterScoresMatchPlayExtraHolesActivity.this.getVerifyScoresView().getVisibility() == View.GONE) {
                    EnterScoresMatchPlayExtraHolesActivity.this.getKeyboardLayout().setVisibility(View.VISIBLE);
                }

                return false;
            });
            // Attached after the initial setText, so filling the field from stored scores does not
            // mark it changed.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // Any edit marks the screen as holding unsaved scores.
                        scoresFromServer = false;

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // onTextChanged indexes by the team's player number, the same index the
                    // display above reads.
                    if (!s.toString().equals("X")) {
                        // Encodes X scores as -(n + 100), so "X13" is stored as "-113"; "X" alone
                        // is "-2".
                        if (s.toString().contains("X")) {
                            getCurrentHoleScoreList().set(teamNumber, String.valueOf((Integer.parseInt(String.valueOf(s.toString().replace("X", ""))) + 100) * -1));
                        } else {
                            getCurrentHoleScoreList().set(teamNumber, s.toString());
                        }
                    }else{
                        getCurrentHoleScoreList().set(teamNumber, "-2");
                    }
                    // A newly focused field starts with empty typed text.
                    if(getCurrentFocusView()!= getCurrentFocus()) {
                        EnterScoresMatchPlayExtraHolesActivity.this.value = "";
                    }
                    setCurrentFocusView(getCurrentFocus());
                    // Any text other than "", "1", "X" and "X1" is a finished score, because only
                    // those four can still take a digit or 0; focus then advances.
                    if(!s.toString().equals("1") && !s.toString().equals("") && !s.toString().equals("X") &&!s.toString().equals("X1")){
                        EnterScoresMatchPlayExtraHolesActivity.this.value = "";
                       enableFocusOnNextHole();
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied field is stored as "-1".
                    if(editText.getText().length()==0){
                        getCurrentHoleScoreList().set(teamNumber, "-1");
                    }

                    // Advances to the next empty field from this row on, unless C caused the
                    // change; after C, focus returns to this row's field at leaf index
                    // 2*(position+1)-1.
                    if (isFocusOnNextHole() && !isSourceBtnC()) {
                        if (!TextFieldChecks.textEquals(editText, "1") && !TextFieldChecks.textEquals(editText, "X") && !TextFieldChecks.textEquals(editText, "X1")) {
                            focusOnFirstEmptyHole(position, "other");
                        }
                    } else {
                        if(isSourceBtnC()) {
                            List<View> allChilds = getAllChildren(getListLinearLayout());
                          ((EditText) allChilds.get((2 * (position + 1)) - 1)).requestFocus();
                        }
                        sourceBtnIsC =false;
                    }
                }
            });

            // While verifying, rows are built without the keypad.
            if(EnterScoresMatchPlayExtraHolesActivity.this.getVerifyScoresView().getVisibility() == View.VISIBLE) {
                getKeyboardLayout().setVisibility(View.GONE);
            }
            return v;
        }
    }
}
