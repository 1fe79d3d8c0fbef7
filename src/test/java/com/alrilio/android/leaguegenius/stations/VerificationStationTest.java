package com.alrilio.android.leaguegenius.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.score_verification.FoursomeListScoringVerificationActivity;
import com.alrilio.android.leaguegenius.ui.score_verification.VerificationScoresActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.ScoringStationsDescriptionActivity;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** D2: a verification station, from the GGID login through its foursome list to the verified scores it posts. */
@RunWith(RobolectricTestRunner.class)
public class VerificationStationTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        Screens.forgetEarlierTests();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Signs in at the verification desk, opens the first foursome and types a 4 on every hole of its first team. */
    private VerificationScoresActivity verifyFirstTeam() {
        Intent description = Screens.loginWithGgid("VERIFY01");
        assertEquals(ScoringStationsDescriptionActivity.class.getName(), description.getComponent().getClassName());
        ScoringStationsDescriptionActivity desc = Screens.open(description);
        desc.findViewById(R.id.continue_btn).performClick();
        Intent list = Screens.nextScreen(desc, 10000);
        assertEquals(FoursomeListScoringVerificationActivity.class.getName(), list.getComponent().getClassName());
        FoursomeListScoringVerificationActivity foursomes = Screens.open(list);
        ListView rows = foursomes.findViewById(R.id.listView);
        Screens.waitFor("the round's foursomes", 10000, () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent verify = Screens.nextScreen(foursomes, 10000);
        assertEquals(VerificationScoresActivity.class.getName(), verify.getComponent().getClassName());
        VerificationScoresActivity scores = Screens.open(verify);
        Screens.tap(scores.findViewById(R.id.etScore));
        for (int hole = 0; hole < 18; hole++) {
            scores.findViewById(R.id.btn4).performClick();
        }
        scores.findViewById(R.id.btnVerifyScores).performClick();
        return scores;
    }

    @Test
    public void verifiedFoursomeIsPosted() {
        VerificationScoresActivity scores = verifyFirstTeam();
        scores.findViewById(R.id.btnSendScores).performClick();
        Screens.waitFor("the verified scores", 10000, () -> server.requests().stream().anyMatch(r -> r.startsWith("POST /api/scores")));
        String sent = server.requests().stream().filter(r -> r.startsWith("POST /api/scores")).findFirst().get();
        assertTrue(sent, sent.contains("scores%5B%5D=4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C-1%2C-1%2C-1&player_ids%5B%5D=1001"));
        String saved = TranslationsStringsProvider.INSTANCE.getString("score_saved", scores);
        Screens.waitFor("the server's answer", 10000, () -> saved.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void disqualificationIsShownAsTheServerReportsIt() {
        VerificationScoresActivity scores = verifyFirstTeam();
        // the committee disqualifies the first player while the card is at the desk
        for (JsonElement p : server.state().getAsJsonArray("players")) {
            if (p.getAsJsonObject().get("id").getAsInt() == 1001) p.getAsJsonObject().addProperty("disposition", "dq");
        }
        scores.findViewById(R.id.btnSendScores).performClick();
        Screens.waitFor("the disqualification", 10000, () -> "Player DQ".equals(ShadowToast.getTextOfLatestToast()));
    }
}
