package com.alrilio.android.leaguegenius.stations;

import static org.junit.Assert.assertTrue;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.score_verification.FoursomeListScoringVerificationActivity;
import com.alrilio.android.leaguegenius.ui.score_verification.VerificationScoresActivity;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** D2: a verification station, from the GGID login through its foursome list to the verified scores it posts. */
public class VerificationStationTest extends Screens {
    /** Signs in at the verification desk, opens the first foursome and types a 4 on every hole of its first team. */
    private static VerificationScoresActivity verifyFirstTeam() {
        VerificationScoresActivity scores = firstRow(station("VERIFY01", FoursomeListScoringVerificationActivity.class), VerificationScoresActivity.class);
        tap(scores.findViewById(R.id.etScore));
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
        String sent = sent("POST /api/scores");
        assertTrue(sent, sent.contains("scores%5B%5D=4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C4%2C-1%2C-1%2C-1&player_ids%5B%5D=1001"));
        String saved = TranslationsStringsProvider.INSTANCE.getString("score_saved", scores);
        waitFor("the server's answer", 10000, () -> saved.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void disqualificationIsShownAsTheServerReportsIt() {
        VerificationScoresActivity scores = verifyFirstTeam();
        // the committee disqualifies the first player while the card is at the desk
        for (JsonElement p : server.state().getAsJsonArray("players")) {
            if (p.getAsJsonObject().get("id").getAsInt() == 1001) p.getAsJsonObject().addProperty("disposition", "dq");
        }
        scores.findViewById(R.id.btnSendScores).performClick();
        waitFor("the disqualification", 10000, () -> "Player DQ".equals(ShadowToast.getTextOfLatestToast()));
    }
}
