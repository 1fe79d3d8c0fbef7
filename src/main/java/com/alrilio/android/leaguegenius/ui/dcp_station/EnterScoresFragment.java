/*
 * Shows one skill's score entry for a single player. The constructor keeps the foursome, picks the
 * player by index and records that player's id. Once the view exists, it labels the panel and adds
 * three child item fragments. The skill is found by comparing the passed text to the translated
 * drive, chip and putt names. Each skill owns three consecutive score indexes: 0–2 for drive, 3–5
 * for chip and 6–8 for putt.
 */
package com.alrilio.android.leaguegenius.ui.dcp_station;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.model.FoursomeModel;
import com.alrilio.android.leaguegenius.model.PlayerModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;

import java.util.ArrayList;
import java.util.Arrays;

public class EnterScoresFragment extends Fragment {

    private final FoursomeModel mFoursome;
    private final int mLayout;
    private ArrayList<String> skillList;
    private final String dcp_text, dcp_type;
    /**
     * Holds only this player's id and is handed to every item fragment.
     */
    private final ArrayList<String> player_ids = new ArrayList<>();
    private final PlayerModel mPlayer;
    private final int leagueColor;


    public EnterScoresFragment(int color, int layout, FoursomeModel foursome, int player_index, String type, String skill) {
        super(layout);
        this.mLayout = layout;
        this.mFoursome = foursome;
        this.dcp_text = skill;
        this.dcp_type = type;
        // player_index must be a valid index in the foursome's player list.
        player_ids.add(mFoursome.getPlayers().get(player_index).getId());
        mPlayer = mFoursome.getPlayers().get(player_index);
        leagueColor = color;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(mLayout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView attempts = view.findViewById(R.id.tv_scoreAttempts);

        // dcp_type must be non-null. "single" shows a generic attempts label; any other type shows
        // the skill name.
        if (dcp_type.equals("single")) {
            attempts.setText(TranslationsStringsProvider.INSTANCE.getString("attempts", requireContext()));
        } else {
            attempts.setText(dcp_text);
        }
        createDropdownLists();
    }

    private void createDropdownLists() {
        // Score index of the first of the three items for this skill
        int offset = 0;
        // Matches only if dcp_text equals one of these translated strings; otherwise skillList
        // stays null and offset stays 0.
        if (dcp_text.equals(TranslationsStringsProvider.INSTANCE.getString("drive", requireContext()))) {
            skillList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.scoring_drive)));
        }
        else if (dcp_text.equals(TranslationsStringsProvider.INSTANCE.getString("chip", requireContext()))) {
            skillList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.scoring_chip)));
            offset = 3;
        }
        else if (dcp_text.equals(TranslationsStringsProvider.INSTANCE.getString("putt", requireContext()))) {
            skillList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.scoring_putt)));
            offset = 6;
        }

        // For chip, the three items cover score indexes 3, 4 and 5, each seeded with the player's
        // stored score at that index.
        EnterScoresItemFragment first = new EnterScoresItemFragment(leagueColor, mFoursome.getId(), skillList, offset, mPlayer.getScore(offset), player_ids);
        EnterScoresItemFragment second = new EnterScoresItemFragment(leagueColor, mFoursome.getId(), skillList, offset+1, mPlayer.getScore(offset+1), player_ids);
        EnterScoresItemFragment third = new EnterScoresItemFragment(leagueColor, mFoursome.getId(), skillList, offset+2, mPlayer.getScore(offset+2), player_ids);

        // The child manager places the items inside this fragment's own view.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.item_dcp_distance, first, null);
        ft.replace(R.id.item_dcp_place, second, null);
        ft.replace(R.id.item_dcp_result, third, null);
        ft.commit();
    }
}
