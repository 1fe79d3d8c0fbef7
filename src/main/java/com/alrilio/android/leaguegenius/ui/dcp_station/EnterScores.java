/*
 * Runs a scoring screen for one player at a time, with one score panel for each enabled skill.
 * onCreate reads the round, the current foursome and player positions, and the skill flags from
 * the launching intent, then wires the toolbar and the Prev/Next buttons. It then loads the
 * foursomes through a view model. When they arrive, it shows the player's name, builds the skill
 * fragments and works out the neighbouring positions. Prev and Next relaunch this same activity
 * with those positions and the same flags, then finish the current instance. Until the list
 * arrives, both neighbour pairs hold 0, so an early tap opens the first player of the first
 * foursome.
 */
package com.alrilio.android.leaguegenius.ui.dcp_station;

import app.util2.QueryStringBuilder;
import androidx.core.content.res.ResourcesCompat;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.model.PlayerModel;
import com.alrilio.android.leaguegenius.model.RetrofitFoursome;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.WebActivity;
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel;

import java.util.ArrayList;
import java.util.List;

public class EnterScores extends GeniusActivity {
    private final String TAG = "EnterScoresDCP";
    /**
     * Used both to read the current player in onCreate and to write the target player in
     * goToPrevNextPlayer, so the index passed forward becomes the next instance's current player.
     */
    private final String EXTRA_NEXT_PLAYER_NUMBER = "next_player_number";
    /**
     * handleClick has no case for ACTION_BACK; it and any unknown action fall to the default,
     * which finishes the activity.
     */
    private final String ACTION_GO_TO_RESULTS = "go_to_results";
    private final String ACTION_BACK = "go_back";
    private final String ACTION_PREV = "action_prev";
    private final String ACTION_NEXT = "action_next";

    private String mRoundId, drive_text, chip_text, putt_text, dcp_type;
    private int leagueColor;
    private ArrayList<PlayerModel> mPlayers;
    private TextView backArrow;
    private TextView title;
    private TextView playerName;
    private TextView resultsBtn;
    private TextView next;
    private TextView prev;
    /**
     * Indexes into mFoursomes and into a foursome's player list; the prev and next pairs are only
     * filled by computePrevPlayer and computeNextPlayer after the foursomes load.
     */
    private int currentFoursomePosition; private int nextFoursomePosition; private int prevFoursomePosition;
    private int currentPlayerNo; private int nextPlayerPosition; private int prevPlayerPosition;
    private boolean id_dcp, dcp_skill_chip, dcp_skill_drive, dcp_skill_putt;

    private EnterScoresFragment mDriveEnterScoresFragment;
    private EnterScoresFragment mChipEnterScoresFragment;
    private EnterScoresFragment mPuttEnterScoresFragment;
    private List<RetrofitFoursome> mFoursomes;

    @Override
    public String getServiceClientTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();

        setContentView(R.layout.screen_enter_scores_edit_mode);
        setStatusBar(R.color.status_bar, true);

        drive_text = TranslationsStringsProvider.INSTANCE.getString("drive", this);
        chip_text = TranslationsStringsProvider.INSTANCE.getString("chip", this);
        putt_text = TranslationsStringsProvider.INSTANCE.getString("putt", this);

        leagueColor = getIntent().getIntExtra("league_color", R.color.colorPrimary);
        // This key must match the one written in goToPrevNextPlayer, or the relaunched screen gets
        // a null round id.
        mRoundId = getIntent().getStringExtra("com.golfgenius.android.leaguegenius.extra.round_id");
        currentPlayerNo = getIntent().getIntExtra(EXTRA_NEXT_PLAYER_NUMBER, 0);
        currentFoursomePosition = getIntent().getIntExtra("foursome_position", 0);
        id_dcp = getIntent().getBooleanExtra("id_dcp", false);
        dcp_type = getIntent().getStringExtra("dcp_type");
        dcp_skill_chip = getIntent().getBooleanExtra("dcp_skill_chip", false);
        dcp_skill_putt = getIntent().getBooleanExtra("dcp_skill_putt", false);
        dcp_skill_drive = getIntent().getBooleanExtra("dcp_skill_drive", false);

        this.title = (TextView) this.findViewById(R.id.tv_toolbarTitle);
        backArrow = (TextView) this.findViewById(R.id.tv_toolbarIconBack);
        resultsBtn = (TextView) this.findViewById(R.id.tv_toolbarIconResults);
        playerName = (TextView) this.findViewById(R.id.tv_playerName);
        prev = (TextView) this.findViewById(R.id.tv_prevPlayer);
        next = (TextView) this.findViewById(R.id.tv_nextPlayer);

        this.backArrow.setTextColor(leagueColor);
        this.title.setText(computeTitle());
        resultsBtn.setTextColor(leagueColor);
        prev.setTextColor(leagueColor);
        next.setTextColor(leagueColor);

        // The touch listeners return false, so the event still reaches the click listeners set
        // below; touching only recolours the button.
        next.setOnTouchListener(getOnTouchListenerEffect(ACTION_NEXT));
        prev.setOnTouchListener(getOnTouchListenerEffect(ACTION_PREV));
        resultsBtn.setOnClickListener(clickHandler(ACTION_GO_TO_RESULTS));
        backArrow.setOnClickListener(clickHandler(ACTION_BACK));
        prev.setOnClickListener(clickHandler(ACTION_PREV));
        next.setOnClickListener(clickHandler(ACTION_NEXT));

        backArrow.setText(getString(R.string.fa_arrow_left));
        title.setText(TranslationsStringsProvider.INSTANCE.getString("edit_score_title", this));
        resultsBtn.setText(TranslationsStringsProvider.INSTANCE.getString("results", this));
        prev.setText("< " + TranslationsStringsProvider.INSTANCE.getString("prev", this));
        next.setText(TranslationsStringsProvider.INSTANCE.getString("next", this) + " >");
        playerName.setText(TranslationsStringsProvider.INSTANCE.getString("player_name", this));

        setTypeface();
        // Must run after the views are found, because the observer writes to playerName and
        // creates fragments in containers of this layout.
        getFoursomes();
    }

    /**
     * Static entry points, so the separate listener classes can reach the private handlers.
     */
    public static void handleClickEffect(EnterScores activity, String action, View view) {
        activity.handleClick(action, view);
    }

    /**
     * Returns handleTouch's result, which is always false, so callers never consume the event.
     */
    public static boolean handleTouchEffect(EnterScores activity, String action, View view, MotionEvent motionEvent) {
        return activity.handleTouch(action, view, motionEvent);
    }

    private View.OnTouchListener getOnTouchListenerEffect(String action) {
        return (view, motionEvent) -> handleTouch(action, view, motionEvent);
    }

    private View.OnClickListener clickHandler(String action) {
        return view -> handleClick(action, view);
    }

    /**
     * ACTION_DOWN greys the pressed button; any other event, including ACTION_MOVE and ACTION_UP,
     * clears the background. After the first touch, the text stays this fixed light grey rather
     * than leagueColor.
     */
    private boolean handleTouch(String action, View view, MotionEvent motionEvent) {
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            switch (action){
                case ACTION_PREV:
                    prev.setBackgroundColor(Color.rgb(213, 213, 213));
                    prev.setTextColor(Color.rgb(113, 116, 116));
                    break;
                case ACTION_NEXT:
                    next.setBackgroundColor(Color.rgb(213, 213, 213));
                    next.setTextColor(Color.rgb(113, 116, 116));
                    break;
            }
        }
        else{
            switch (action) {
                case ACTION_PREV:
                    prev.setBackgroundColor(Color.TRANSPARENT);
                    prev.setTextColor(Color.rgb(211, 221, 221));
                    break;
                case ACTION_NEXT:
                    next.setBackgroundColor(Color.TRANSPARENT);
                    next.setTextColor(Color.rgb(211, 221, 221));
                    break;
            }
        }
        return false;
    }

    /**
     * Switch matching ignores case order, so the leading default only catches actions without a
     * case.
     */
    private void handleClick(String action, View view) {
        switch (action) {
            default:
                finish();
                break;
            case ACTION_GO_TO_RESULTS:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("com.alrilio.android.leaguegenius.extra.title", TranslationsStringsProvider.INSTANCE.getString("results", this));
                intent.putExtra("scoringStation", "true");
                intent.putExtra("leagueColor", leagueColor);
                // The round id is the single format argument for the leaderboard URL.
                QueryStringBuilder.putFormattedUrl(GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{mRoundId}, intent, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
                startActivity(intent);
                break;
            case ACTION_PREV:
                goToPrevNextPlayer(prevFoursomePosition, prevPlayerPosition);
                break;
            case ACTION_NEXT:
                goToPrevNextPlayer(nextFoursomePosition, nextPlayerPosition);
                break;
        }
    }

    /**
     * Copies every extra onCreate reads, so the new instance rebuilds the same skill panels for
     * the target player. finish() followed by overridePendingTransition(0, 0) removes the
     * animation, so the swap looks like an in-place update.
     */
    private void goToPrevNextPlayer(int foursome_index, int player_number) {
        Intent intent = new Intent(this, EnterScores.class);
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.round_id", mRoundId);
        intent.putExtra(EXTRA_NEXT_PLAYER_NUMBER, player_number);
        intent.putExtra("foursome_position", foursome_index);
        intent.putExtra("league_color", leagueColor);
        intent.putExtra("id_dcp", id_dcp);
        intent.putExtra("dcp_type", dcp_type);
        intent.putExtra("dcp_skill_chip", dcp_skill_chip);
        intent.putExtra("dcp_skill_putt", dcp_skill_putt);
        intent.putExtra("dcp_skill_drive", dcp_skill_drive);
        startActivity(intent);
        finish();
        this.overridePendingTransition(0, 0);
    }

    /**
     * Joins the enabled skill names. With all three enabled, the result is "Drive, Chip and Putt".
     * With chip and putt only, it is "Chip, Putt". With none enabled, the result is empty.
     */
    private String computeTitle() {
        String len = "";
        if (dcp_skill_drive) {
            len += drive_text;
        }

        if (dcp_skill_chip) {
            if(len.length() != 0)
                len += ", ";
            len += chip_text;
        }

        if (dcp_skill_putt) {
            if(dcp_skill_drive && dcp_skill_chip)
                len += " and ";
            else if (len.length() != 0)
                len += ", ";
            len += putt_text;
        }
        return len;
    }

    /**
     * All three fragments are built even when a skill is off, but only enabled ones are attached.
     * Each fragment receives the translated skill text that EnterScoresFragment compares to pick
     * its scoring list. currentPlayerNo must be a valid index in the current foursome, or the
     * fragment constructors throw.
     */
    private void createEnterScoresFragment() {
        mDriveEnterScoresFragment = new EnterScoresFragment(this.leagueColor, R.layout.fragment_enter_scores_dcp, mFoursomes.get(currentFoursomePosition).getFoursome(), currentPlayerNo, dcp_type, drive_text);
        mChipEnterScoresFragment = new EnterScoresFragment(this.leagueColor, R.layout.fragment_enter_scores_dcp, mFoursomes.get(currentFoursomePosition).getFoursome(), currentPlayerNo, dcp_type, chip_text);
        mPuttEnterScoresFragment = new EnterScoresFragment(this.leagueColor, R.layout.fragment_enter_scores_dcp, mFoursomes.get(currentFoursomePosition).getFoursome(), currentPlayerNo, dcp_type, putt_text);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (dcp_skill_drive) {
            findViewById(R.id.layout_EnterScoresContainerDrive).setVisibility(View.VISIBLE);
            ft.replace(R.id.layout_EnterScoresContainerDrive, mDriveEnterScoresFragment, null);
        }

        if (dcp_skill_chip) {
            findViewById(R.id.layout_EnterScoresContainerChip).setVisibility(View.VISIBLE);
            ft.replace(R.id.layout_EnterScoresContainerChip, mChipEnterScoresFragment, null);
        }

        if (dcp_skill_putt) {
            findViewById(R.id.layout_EnterScoresContainerPutt).setVisibility(View.VISIBLE);
            ft.replace(R.id.layout_EnterScoresContainerPutt, mPuttEnterScoresFragment, null);
        }
        // commit schedules the transaction rather than running it immediately.
        ft.commit();
    }

    /**
     * A missing round id reaches init as the string "null" through String.valueOf. The observer
     * runs whenever the view model publishes a list, and each run rebuilds the fragments and both
     * neighbour positions.
     */
    private void getFoursomes() {
        FoursomeViewModel viewModel = new ViewModelProvider(this).get(FoursomeViewModel.class);
        viewModel.init(String.valueOf(mRoundId), false);
        viewModel.getSavedFoursomes();

        viewModel.getFoursomes().observe(this, foursomeModels -> {
            mFoursomes = foursomeModels;
            // currentFoursomePosition and currentPlayerNo must be in range for the loaded list;
            // get throws otherwise.
            mPlayers = mFoursomes.get(currentFoursomePosition).getFoursome().getPlayers();
            playerName.setText(mPlayers.get(currentPlayerNo).getName());
            createEnterScoresFragment();
            // Must come after mPlayers is set, since computeNextPlayer compares against the
            // current foursome's size.
            computeNextPlayer();
            computePrevPlayer();
        });
    }

    // Finds the previous player, stepping back into earlier editable foursomes and wrapping around to the end.
    private void computePrevPlayer() {
        // Starting from the current position lets later steps detect "nothing found". If no
        // foursome is editable, Prev reopens the same player.
        prevFoursomePosition = currentFoursomePosition;
        prevPlayerPosition = currentPlayerNo;
        // At the very first player, this scans from the last foursome down, including foursome 0
        // itself, and takes the last player of the first editable one.
        if (currentFoursomePosition == 0 && currentPlayerNo == 0) {
            for (int i = mFoursomes.size() - 1; i >= 0; --i) {
                if (mFoursomes.get(i).getFoursome().getCan_edit()) {
                    prevFoursomePosition = i;
                    prevPlayerPosition = mFoursomes.get(i).getFoursome().getPlayers().size() - 1;
                    return;
                }
            }
        } else if (currentPlayerNo == 0) {
            for (int i = currentFoursomePosition - 1; i >= 0; --i) {
                if (mFoursomes.get(i).getFoursome().getCan_edit()) {
                    prevFoursomePosition = i;
                    prevPlayerPosition = mFoursomes.get(i).getFoursome().getPlayers().size() - 1;
                    break;
                }
            }
            // An unchanged position means no earlier foursome was editable, so the search wraps
            // from the end down to the current foursome. If only the current foursome (four
            // players) is editable, the result is its last player, (1,3).
            if (prevFoursomePosition == currentFoursomePosition && prevPlayerPosition == currentPlayerNo) {
                for (int i = mFoursomes.size() - 1; i >= currentFoursomePosition; --i) {
                    if (mFoursomes.get(i).getFoursome().getCan_edit()) {
                        prevFoursomePosition = i;
                        prevPlayerPosition = mFoursomes.get(i).getFoursome().getPlayers().size() - 1;
                        return;
                    }
                }
            }

        } else {
            // Within a foursome, this steps back one player without checking can_edit.
            prevPlayerPosition--;
        }
    }

    // Finds the next player, moving on to later editable foursomes and wrapping around to the start.
    private void computeNextPlayer() {
        nextFoursomePosition = currentFoursomePosition;
        nextPlayerPosition = currentPlayerNo;
        // At the last player of the last foursome, this wraps to player 0 of the first editable
        // foursome, scanning up to the current one.
        if (currentFoursomePosition == mFoursomes.size() - 1 && currentPlayerNo == mPlayers.size() - 1) {
            for (int i = 0; i <= currentFoursomePosition; ++i) {
                if (mFoursomes.get(i).getFoursome().getCan_edit()) {
                    nextFoursomePosition = i;
                    nextPlayerPosition = 0;
                    return;
                }
            }
        } else if (currentPlayerNo == mPlayers.size() - 1) {
            for (int i = currentFoursomePosition + 1; i < mFoursomes.size(); ++i) {
                if (mFoursomes.get(i).getFoursome().getCan_edit()) {
                    nextFoursomePosition = i;
                    nextPlayerPosition = 0;
                    break;
                }
            }
            // Nothing later was editable, so the search wraps from the start. For example, with
            // two foursomes, current (0,3), foursome 1 locked and foursome 0 editable, the result
            // is (0,0).
            if (nextFoursomePosition == currentFoursomePosition && nextPlayerPosition == currentPlayerNo) {
                for (int i = 0; i <= currentFoursomePosition; ++i) {
                    if (mFoursomes.get(i).getFoursome().getCan_edit()) {
                        nextFoursomePosition = i;
                        nextPlayerPosition = 0;
                        return;
                    }
                }
            }
        } else {
            // Within a foursome, this steps forward one player without checking can_edit.
            nextPlayerPosition++;
        }
    }

    private void setTypeface() {
        // The back arrow text is an icon glyph from fa_arrow_left, so it needs this icon font; the
        // other labels share it.
        Typeface typeFont = ResourcesCompat.getFont(this, R.font.fontawesome);
        backArrow.setTypeface(typeFont);
        prev.setTypeface(typeFont);
        next.setTypeface(typeFont);
        playerName.setTypeface(typeFont);
        title.setTypeface(typeFont);
    }
}
