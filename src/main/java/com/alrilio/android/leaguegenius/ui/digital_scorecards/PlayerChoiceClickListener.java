/*
 * Captures the state of one row: the activity, the player, the row's view holder, the item list
 * and the row position. On click, it hands all of these with the clicked view to
 * PlayerChoiceActivity.onRadioButtonClick.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.view.View;

import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer;

import java.util.ArrayList;

public final class PlayerChoiceClickListener implements View.OnClickListener {
    public final PlayerChoiceActivity activity;
    public final DigitalScorecardPlayer player;
    public final PlayerChoiceActivity.ViewHolder holder;
    public final ArrayList items;
    public final int position;

    public PlayerChoiceClickListener(PlayerChoiceActivity playerChoiceActivity, DigitalScorecardPlayer digitalScorecardPlayer, PlayerChoiceActivity.ViewHolder viewHolder, ArrayList arrayList, int position) {
        this.activity = playerChoiceActivity;
        this.player = digitalScorecardPlayer;
        this.holder = viewHolder;
        this.items = arrayList;
        // The position is fixed here, so if the list changes after this listener is created, a
        // click still reports this original position.
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerChoiceActivity.onRadioButtonClick(this.activity, this.player, this.holder, this.items, this.position, view);
    }
}
