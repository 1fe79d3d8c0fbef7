/*
 * Shows one hole's score slot with a cycling hole label, a score text and a dropdown of skill
 * options, and posts the chosen option through a FoursomeViewModel scoped to the hosting activity.
 * onViewCreated binds the views and fills the dropdown, then populateScore shows any stored score
 * as a preselected option or as plain text. Later selections reach postScore, which sends the
 * value for the first entry of player_ids and shows a toast.
 */
package com.alrilio.android.leaguegenius.ui.dcp_station;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.adapter.SpinnerAdapter;
import com.alrilio.android.leaguegenius.interfaces.SpinnerFocusChangeInterface;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel;

import java.util.ArrayList;

public class EnterScoresItemFragment extends Fragment implements SpinnerFocusChangeInterface {

    private TextView mUnderlineTv, mScoreTv, mFocusUnderline;
    private Spinner mDropdown;
    private FoursomeViewModel mFoursomeViewModel;
    /**
     * Counts onItemSelected calls and is never reset; the first call, which Spinner fires for its
     * initial selection, is skipped so only later choices are posted.
     */
    private int selectItemCount = 0;
    private final int index, leagueColor;
    private final String score;
    /**
     * Each skillList entry should start with a number and a space, since that leading part is
     * matched against score and parsed by postScore.
     */
    private final ArrayList<String> skillList, player_ids;
    private final String mFoursomeId;

    public EnterScoresItemFragment(int leagueColor, String mFoursomeId, ArrayList<String> skillList, int index, String score, ArrayList<String> player_ids) {
        this.skillList = skillList;
        this.index = index;
        this.score = score;
        this.player_ids = player_ids;
        this.mFoursomeId = mFoursomeId;
        this.leagueColor = leagueColor;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the hosting activity, so every fragment in it gets the same view model
        // instance.
        mFoursomeViewModel = new ViewModelProvider(getActivity()).get(FoursomeViewModel.class);
        return inflater.inflate(R.layout.fragment_enter_hole_score, container, false);
    }

    /**
     * true shows only the spinner; false makes the spinner INVISIBLE, so it keeps its layout
     * space, shows the score text and leaves mUnderlineTv as it is.
     */
    private void handleVisibleViews(boolean showDropdown) {
        if (showDropdown) {
            mDropdown.setVisibility(View.VISIBLE);
            mScoreTv.setVisibility(View.GONE);
            mUnderlineTv.setVisibility(View.GONE);
        } else {
            mDropdown.setVisibility(View.INVISIBLE);
            mScoreTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFocusChange(boolean hasFocus) {
        if(hasFocus) {
            mFocusUnderline.setVisibility(View.VISIBLE);
            mFocusUnderline.setBackgroundColor(leagueColor);
        } else {
            mFocusUnderline.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView holeNumberTv = view.findViewById(R.id.itemNumber_tv);
        mScoreTv = view.findViewById(R.id.score_tv);
        ImageView dropdownArrow = view.findViewById(R.id.dropdown_arrow);
        mDropdown = view.findViewById(R.id.score_dropdown);
        mUnderlineTv = view.findViewById(R.id.underline_text);
        mFocusUnderline = view.findViewById(R.id.focus_underline);

        // Labels cycle 1, 2, 3: index 0 gives 1, index 1 gives 2, index 2 gives 3 % 3 = 0 shown as
        // "3", and index 3 starts again at 1.
        int holeNumber = (index + 1) % 3;
        holeNumberTv.setText(holeNumber == 0 ? "3" : String.valueOf(holeNumber));

        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, skillList);
        mDropdown.setAdapter(spinnerAdapter);
        mDropdown.setOnItemSelectedListener(onItemSelectedListener());

        mScoreTv.setOnClickListener(onClickListener());
        dropdownArrow.setOnClickListener(onClickListener());

        setDropdownMarginLeft();
        populateScore();
    }

    private View.OnClickListener onClickListener() {
        return v -> mDropdown.performClick();
    }

    /**
     * Static form of the text and arrow click, used by DispatchingClickListener kind 0; the view
     * argument is not used.
     */
    public static void performDropdownClick(EnterScoresItemFragment fragment, View view) {
        fragment.mDropdown.performClick();
    }

    private AdapterView.OnItemSelectedListener onItemSelectedListener() {
        return new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectItemCount++;
                if(selectItemCount > 1){
                    handleVisibleViews(true);
                    postScore(position, index);

                    // Position 1 is posted as 0, and the underline text just hidden by
                    // handleVisibleViews is shown again for it.
                    if(position == 1) mUnderlineTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
    }

    private void populateScore(){
        // "-1" means no stored score, so only the underline placeholder is shown.
        if(!score.equals("-1")) {
            mUnderlineTv.setVisibility(View.GONE);

            // Picks the first option whose text before the first space equals score; for score "4"
            // an option starting "4 " is selected and the spinner shown.
            for(int i=0; i<skillList.size(); i++) {
                String parseScore = skillList.get(i).split(" ")[0];
                if(parseScore.equals(score)) {
                    handleVisibleViews(true);
                    mDropdown.setSelection(i);
                    break;
                }
            }

            // Relies on the spinner not being VISIBLE from the layout: with no matching option the
            // raw score is shown as text instead.
            if(mDropdown.getVisibility() != View.VISIBLE) {
                handleVisibleViews(false);
                mScoreTv.setText(score);
            }
        } else {
            mUnderlineTv.setVisibility(View.VISIBLE);
        }
    }

    private void postScore(int spinnerPosition, int hole) {
        ArrayList<String> playerIdArray = new ArrayList<>();
        ArrayList<Integer> scoreArray = new ArrayList<>();

        String playerID = player_ids.get(0);
        playerIdArray.add(0, playerID);
        // The score is added only when hole is between 0 and 20; for a higher hole scoreArray is
        // posted empty.
        for(int i=0; i<21; i++){
            if(i == hole) {
                // Position 1 sends 0; any other position sends the parsed leading number, and
                // Integer.parseInt throws NumberFormatException if that text is not numeric.
                scoreArray.add(0, spinnerPosition != 1 ? Integer.parseInt(skillList.get(spinnerPosition).split(" ")[0]) : 0);
                break;
            }
        }

        // The view model gets a one-based hole: index 4 is posted as hole 5.
        int realHole = hole + 1;
        mFoursomeViewModel.postScore(mFoursomeId, realHole, playerIdArray, scoreArray);
        // Shown right after the view model call returns, without checking any result.
        Toast.makeText(getContext(), TranslationsStringsProvider.INSTANCE.getString("scores_saved", requireContext()), Toast.LENGTH_LONG).show();
    }

    // shift the dropdown left by a third of the screen width
    private void setDropdownMarginLeft() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // Integer division: a 1080-pixel-wide screen gives 1080 / -3 = -360, moving the popup
        // left.
        mDropdown.setDropDownHorizontalOffset(width / -3);
    }
}
