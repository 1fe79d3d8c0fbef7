/*
 * Routes a view click to one of five static handlers, chosen by the integer type fixed at
 * construction. The target is the object that owns the handler and the argument is the value the
 * handler receives. Both are cast to the types the chosen case expects, so each type code must be
 * paired with matching objects or the click throws ClassCastException.
 */
package com.alrilio.android.leaguegenius.ui;

import android.view.View;

import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome;
import com.alrilio.android.leaguegenius.model.uk.EnterScoresEvent;
import com.alrilio.android.leaguegenius.model.uk.GeneralPlayEvent;
import com.alrilio.android.leaguegenius.ui.rules_official.FoursomeListAdapter;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public ClickDispatcher3(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.type) {
            case 0:
                EnterScoresFragment.handleClick((EnterScoresFragment) obj2, (String) obj, view);
                return;
            case 1:
                FoursomeListAdapter.CustomViewHolder.handleFoursomeClick((FoursomeListAdapter.CustomViewHolder) obj2, (RulesOfficialFoursome) obj, view);
                return;
            case 2:
                EnterScoresMatchPlayExtraHolesActivity.handleClick((EnterScoresMatchPlayExtraHolesActivity) obj2, (String) obj, view);
                return;
            case 3:
                HomeActivity.handleGeneralPlayEventClick((HomeActivity) obj2, (GeneralPlayEvent) obj, view);
                return;
            // Every type other than 0 to 3, negatives included, lands here and treats the target
            // as a HomeActivity and the argument as an EnterScoresEvent.
            default:
                HomeActivity.handleEnterScoresEventClick((HomeActivity) obj2, (EnterScoresEvent) obj, view);
                return;
        }
    }
}
