package com.alrilio.android.leaguegenius.scoring;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alrilio.android.leaguegenius.ui.EnterScoresPagerActivity;
import com.alrilio.android.leaguegenius.ui.WltActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C1: a foursome GGID: the player taps their name and reaches score entry for their foursome. */
@RunWith(RobolectricTestRunner.class)
public class GgidTest extends ScoringTestBase {

    @Test
    public void tappingYourNameOpensScoreEntryForYourFoursome() {
        tapName(openGgid("FOURSOM1"), 0);

        Intent scoring = startedActivity(EnterScoresPagerActivity.class);
        assertEquals("2001", scoring.getStringExtra("foursome_id"));
        assertEquals("201", scoring.getStringExtra("round_id"));
    }

    @Test
    public void aMatchRoundGoesToTheMatchResults() {
        tapName(openGgid("MATCHFS1"), 0);

        Intent match = startedActivity(WltActivity.class);
        assertEquals("match_hbh", match.getStringExtra("event_type"));
        assertEquals("2003", match.getStringExtra("foursome_id"));
    }
}
