/*
 * Tests three older score editors. Each test signs in with a round GGID so GeniusProvider holds
 * the round's foursomes, then builds the editor directly with that editor's own extra keys. It
 * enters hole 1 for four players and checks both the server record and the local player row. The
 * h1100dp qualifier keeps all four rows on screen, because shown() waits for exactly four visible
 * views with an id. sent() must follow a save, since it polls for the hole-1 request.
 */
package com.alrilio.android.leaguegenius.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.EditScoreActivity;
import com.alrilio.android.leaguegenius.ui.EnterScoresActivity;
import com.alrilio.android.leaguegenius.ui.EnterScoresActivityV2;
import com.alrilio.android.leaguegenius.ui.FoursomesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * C4: the older editors, each started with the extras it reads (round 201, foursome 2001), enter hole 1's
 * scores and send them (UPDATE_SCORES); a tall screen shows all four rows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1100dp")
public class OlderEditorsTest extends ScoringTestBase {

    /** A round GGID's sign-in, which fetches the round's foursomes into GeniusProvider; then the editor. */
    private <T extends Activity> T editor(Class<T> cls, String roundExtra, String foursomeExtra) {
        // Order matters: the GGID sign-in and the started foursome list come first, so round 201's
        // foursomes are in GeniusProvider before the editor is built and queries them.
        openGgid("ROUND201");
        startedActivity(FoursomesActivity.class);
        leagueColors(30, 110, 60);
        Intent intent = new Intent(app, cls).putExtra(roundExtra, "201").putExtra(foursomeExtra, "2001");
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The shown views with this id, once there are four (a row a player). */
    private List<View> shown(Activity activity, int id) {
        List<View> out = new ArrayList<>();
        runUntil(() -> {
            out.clear();
            collect(activity.getWindow().getDecorView(), id, out);
            // The list is rebuilt on every poll because rows appear as loading finishes; any count
            // other than four keeps waiting until runUntil times out.
            return out.size() == 4;
        });
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        // Only shown views count, so hidden views with the same id are skipped; the walk is
        // depth-first, so the list follows layout order with row 0 first.
        if (view.getId() == id && view.isShown()) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** Each row's score field in turn takes the focus and one key of the keypad, then the save key. */
    private void keypad(Activity editor, int scoreId, int save, int... digits) {
        for (int i = 0; i < digits.length; i++) {
            // Rows are looked up afresh for each digit, so digit i always goes to the current view
            // of row i.
            View score = shown(editor, scoreId).get(i);
            score.requestFocus();
            shadowOf(editor).setCurrentFocus(score); // Robolectric's activity reports only the focus set here
            keys(editor, digits[i]);
        }
        keys(editor, save);
    }

    /** Waits for hole 1 of foursome 2001 on the server, checks it there and in GeniusProvider. */
    private void sent(int... scores) {
        // The hole-1 request for foursome 2001 marks the send; only then are the four players'
        // first slots read, in the order the rows were filled.
        runUntil(() -> serverGot("hole_number=1&foursome_id=2001"));
        String[] players = {"1001", "1002", "1003", "1004"};
        for (int i = 0; i < 4; i++) {
            assertEquals(scores[i], record("foursomes", "id", "2001").getAsJsonObject("scores").getAsJsonArray(players[i]).get(0).getAsInt());
        }
        // A one-element array lets the lambda hand the cursor value out; an empty result becomes
        // an empty string, so the poll keeps going.
        String[] local = new String[1];
        runUntil(() -> {
            try (Cursor c = app.getContentResolver().query(GeniusModel.Player.CONTENT_URI, new String[]{"scores"},
                    "player_foursome_id=? AND player_id=?", new String[]{"2001", "1004"}, null)) {
                local[0] = c.moveToFirst() ? c.getString(0) : "";
            }
            // The local scores column is comma-separated text, so for sent(5, 4, 3, 6) player
            // 1004's row must begin with "6,".
            return local[0] != null && local[0].startsWith(scores[3] + ",");
        });
    }

    @Test
    public void theFirstEditorSendsAHole() {
        EnterScoresActivity editor = editor(EnterScoresActivity.class, EnterScoresActivity.EXTRA_ROUND_ID, EnterScoresActivity.EXTRA_FOURSOME_ID);
        keypad(editor, R.id.score, R.id.btnSaveScores, R.id.btn5, R.id.btn4, R.id.btn3, R.id.btn6);
        sent(5, 4, 3, 6);
    }

    @Test
    public void theFirstEditorSendsAScoreClearedWithCAsBlank() {
        EnterScoresActivity editor = editor(EnterScoresActivity.class, EnterScoresActivity.EXTRA_ROUND_ID, EnterScoresActivity.EXTRA_FOURSOME_ID);
        // the first row takes a 5, and C takes it back
        keypad(editor, R.id.score, R.id.btnC, R.id.btn5);
        // keypad() pressed C where a save key would go, so the save is pressed separately here.
        keys(editor, R.id.btnSaveScores);
        runUntil(() -> serverGot("hole_number=1&foursome_id=2001"));
        // The cleared row reaches the server as JSON null in player 1001's hole-1 slot, not as 0.
        assertTrue(record("foursomes", "id", "2001").getAsJsonObject("scores").getAsJsonArray("1001").get(0).isJsonNull());
    }

    @Test
    public void theSecondEditorSendsAHole() {
        EnterScoresActivityV2 editor = editor(EnterScoresActivityV2.class, EnterScoresActivityV2.EXTRA_ROUND_ID, EnterScoresActivityV2.EXTRA_FOURSOME_ID);
        keypad(editor, R.id.edit_score_player_score, R.id.edit_score_btn_save, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_3);
        sent(4, 5, 6, 3);
    }

    @Test
    public void thePlusMinusEditorSendsAHole() {
        EditScoreActivity editor = editor(EditScoreActivity.class, EditScoreActivity.EXTRA_ROUND_ID, EditScoreActivity.EXTRA_FOURSOME_ID);
        // the first press gives the par (4), each further press one more or less
        for (int i = 0; i < 4; i++) {
            // Row i's button is pressed i+1 times: plus on rows 0 to 2 gives 4, 5, 6, and minus
            // four times on row 3 gives 4, 3, 2, 1, matching sent(4, 5, 6, 1).
            for (int n = 0; n <= i; n++) shown(editor, i == 3 ? R.id.btn_minus : R.id.btn_plus).get(i).performClick();
        }
        keys(editor, R.id.btn_save);
        sent(4, 5, 6, 1);
    }

    @Test
    public void thePlusMinusEditorShowsItsHelp() {
        EditScoreActivity editor = editor(EditScoreActivity.class, EditScoreActivity.EXTRA_ROUND_ID, EditScoreActivity.EXTRA_FOURSOME_ID);
        // Waiting for the four plus buttons makes sure the rows are laid out before help is
        // pressed.
        shown(editor, R.id.btn_plus);
        keys(editor, R.id.btn_help);
        // Idling the main looper lets the help dialog show before ShadowDialog is asked for it;
        // its message must match the translated edit_score_help text.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals(TranslationsStringsProvider.INSTANCE.getString("edit_score_help", app),
                ((TextView) help.findViewById(android.R.id.message)).getText().toString());
    }
}
