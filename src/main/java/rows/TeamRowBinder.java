/*
 * Sets the TextView to name and returns team.getPlayers().get(index) typed as Object, so the
 * caller must cast it before filling the next view.
 */
package rows;

import android.widget.TextView;

import com.alrilio.android.leaguegenius.walking_scorer.TeamModel;

/**
 * The compiler-made helper that fills one name of a team row: it shows name in
 * textView and hands back the team's player at index, whose name goes into the next view.
 */
public final class TeamRowBinder {

    private TeamRowBinder() {
    }

    public static Object bindName(TextView textView, String name, TeamModel team, int index) {
        textView.setText(name);
        return team.getPlayers().get(index);
    }
}
