/*
 * Drives the digital scorecard screens end to end under Robolectric against TestBackend's default
 * server. A React-style intent opens the description screen, continue leads to player choice, and
 * from there the tests reach score entry, hole navigation, the review screen and signing. Each
 * test edits the server's JSON seed state before the screens load it, then checks both the UI and
 * the recorded request bodies through Screens.request, await and next. Setup restarts the servers
 * and stores a session cookie; teardown calls Screens.settle and stops Koin so the next test can
 * start the app again.
 */
package com.alrilio.android.leaguegenius.cards;

import static com.alrilio.android.leaguegenius.cards.Screens.await;
import static com.alrilio.android.leaguegenius.cards.Screens.next;
import static com.alrilio.android.leaguegenius.cards.Screens.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsDescriptionActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsEnterScoresActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsPopUp;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.PlayerChoiceActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.ScoreReviewActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

/**
 * With lazy loading the Application is created on first request, so setUp can start the servers
 * before its getApplication call creates it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DigitalScorecardsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // Restarting first gives each test the seed state that its own edits start from.
        server = TestBackend.start();
        // The session find_user hands out; the app keeps it through an OkHttp interceptor built once per
        // process, which in a test JVM still holds the first test's Application.
        RuntimeEnvironment.getApplication().getSharedPreferences("session_cookie", Context.MODE_PRIVATE).edit()
                .putString("cookie", "_golfleaguegenius_session=seed-session-101; domain=127.0.0.1").commit();
    }

    @After
    public void tearDown() {
        Screens.settle(server);
        // Koin is stopped only after Screens.settle, so the next test's Application can start it
        // again.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The intent RNShare.redirectToNative builds for a player GGID. */
    private static Intent fromReact(String ggid) {
        // Only the ggid varies between calls; the league is always "1" and the club id is empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DigitalScorecardsDescriptionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ggid", ggid);
        intent.putExtra("league_id", "1");
        intent.putExtra("selectedClubId", "");
        intent.putExtra("comes_from_react", true);
        return intent;
    }

    private static View rowOf(ListView list, String name) {
        // Only laid-out children are searched, so the row must be on screen. The name is matched
        // as a substring, so "Dev" finds "Dev Dunn".
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.player_name)).getText().toString().contains(name)) {
                return row;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    private PlayerChoiceActivity playerChoice() {
        // Each call builds a new description screen and waits for the leagues request before
        // continuing, so the player list reflects the server state at that moment.
        DigitalScorecardsDescriptionActivity description =
                Robolectric.buildActivity(DigitalScorecardsDescriptionActivity.class, fromReact("PLAYER01")).setup().get();
        request(server, "GET /api/leagues");
        description.findViewById(R.id.mContinueBtn).performClick();
        PlayerChoiceActivity choice = next(description, PlayerChoiceActivity.class);
        ListView list = choice.findViewById(R.id.list);
        // Rows arrive asynchronously after the screen starts, hence the wait.
        await("player rows", () -> list.getChildCount() > 0);
        return choice;
    }

    private static DigitalScorecardsEnterScoresActivity enterScores(PlayerChoiceActivity choice) {
        choice.findViewById(R.id.continue_button).performClick();
        // next gives the activity that the choice screen started; its score rows also load
        // asynchronously.
        DigitalScorecardsEnterScoresActivity enter = next(choice, DigitalScorecardsEnterScoresActivity.class);
        LinearLayout rows = enter.findViewById(R.id.listLinearLayout);
        await("score rows", () -> rows.getChildCount() > 0);
        return enter;
    }

    /** Types a score for the first player Alice marks on the current hole and saves it with the keypad. */
    private static void saveFirstScore(DigitalScorecardsEnterScoresActivity enter, int key) {
        // The first row of the score layout is the player being scored. Focus is set both on the
        // field and on the shadow activity, so the key press has a focused field to type into.
        EditText score = ((LinearLayout) enter.findViewById(R.id.listLinearLayout)).getChildAt(0).findViewById(R.id.edit_score);
        score.requestFocus();
        shadowOf(enter).setCurrentFocus(score);
        enter.findViewById(key).performClick();
        enter.findViewById(R.id.btnSaveScores).performClick();
    }

    private static void awaitHole(DigitalScorecardsEnterScoresActivity enter, int hole) {
        TextView label = enter.findViewById(R.id.hole_number);
        // The label must end with a space and the number, so hole 1 does not match 11 or 18. The
        // message is built when the wait reports, so it shows the label as it stands then.
        await(() -> "hole " + hole + " (shown: " + label.getText() + ")", () -> label.getText().toString().endsWith(" " + hole));
    }

    /** From hole 1, previous goes to the last hole, whose next opens the review. */
    private static ScoreReviewActivity review(DigitalScorecardsEnterScoresActivity enter) {
        enter.findViewById(R.id.prev).performClick();
        awaitHole(enter, 18);
        // The next button must read review before the click, otherwise the click only moves to
        // another hole.
        await("the review label", () -> ((TextView) enter.findViewById(R.id.next_tv)).getText().toString().contains("review"));
        enter.findViewById(R.id.next).performClick();
        return next(enter, ScoreReviewActivity.class);
    }

    @Test
    public void playerMarksEntersAScoreReviewsAndSigns() {
        // Choosing a player whom someone else has marked since the list loaded is refused with the server's message.
        JsonObject markers = server.state().getAsJsonArray("digital_scorecards").get(0).getAsJsonObject().getAsJsonObject("markers");
        // Removing the 1004 entry lets the list show Dev as free to mark. The entry is put back
        // after the list has loaded, so the server refuses the later choice with its own message.
        markers.remove("1004");
        PlayerChoiceActivity choice = playerChoice();
        View dev = rowOf(choice.findViewById(R.id.list), "Dev");
        // A visible radio button shows that Dev can still be chosen in the loaded list.
        assertTrue(dev.findViewById(R.id.player_radio_button).isShown());
        // Dev is marked by 1003, which the refusal names as Cara Cole, only after the list has
        // been drawn.
        markers.addProperty("1004", 1003);
        // Clicking the row, not its radio button, sends save_and_check_player_to_mark with Dev's
        // id.
        dev.performClick();
        assertTrue(request(server, "POST /api/rounds/201/digital_scorecards/3001/save_and_check_player_to_mark").contains("1004"));
        // The refusal is a pop-up activity started from the choice screen.
        DigitalScorecardsPopUp refusal = next(choice, DigitalScorecardsPopUp.class);
        assertEquals("Dev Dunn is already marked by Cara Cole", ((TextView) refusal.findViewById(R.id.message_tv)).getText().toString());

        // After the refusal, the same choice screen still continues to score entry.
        DigitalScorecardsEnterScoresActivity enter = enterScores(choice);
        // The network is reported available from here on, so the save below reaches the server at
        // once, unlike the offline test.
        Screens.networkAvailable();
        saveFirstScore(enter, R.id.btn5Keyboard);
        String saved = request(server, "POST /api/holes");
        // Form fields are URL-encoded, so scores%5B%5D is scores[], and 5 is the keypad key that
        // was pressed.
        assertTrue(saved, saved.contains("digital_scorecard=true") && saved.contains("scores%5B%5D=5"));

        // Saving moves on to hole 2.
        awaitHole(enter, 2);
        // review() starts from hole 1 and steps back to hole 18, so the card is moved back to hole
        // 1 first.
        enter.findViewById(R.id.prev).performClick();
        awaitHole(enter, 1);
        ScoreReviewActivity review = review(enter);
        // Waiting for the aggregates request means the review blocks are built before they are
        // tapped.
        request(server, "POST /api/rounds/201/digital_scorecards/3001/get_aggregates_scores_for_digital_scorecards");

        // The first block is the player Alice marks (Ben): she signs his scores as his marker.
        ViewGroup blocks = review.findViewById(R.id.markersView);
        // The certify image opens a confirmation dialog, and its positive button sends
        // sign_scores.
        blocks.getChildAt(0).findViewById(R.id.players_scores_certify_marker_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String signed = request(server, "POST /api/rounds/201/digital_scorecards/3001/sign_scores");
        // marker_sign with Ben's 1002 is Alice signing as Ben's marker.
        assertTrue(signed, signed.contains("action_type=marker_sign") && signed.contains("1002"));
    }

    @Test
    public void theCardOpensOnTheFirstHoleWithoutAScore() {
        // Ben, whom Alice marks, has scores on holes 1 to 3.
        com.google.gson.JsonArray ben = new com.google.gson.JsonArray();
        ben.add(4);
        ben.add(5);
        ben.add(3);
        com.google.gson.JsonObject scores = new com.google.gson.JsonObject();
        scores.add("1002", ben);
        // Scores keyed by player id go on the first foursome before the screens load, so three
        // scored holes put the card on hole 4 when it opens.
        server.state().getAsJsonArray("foursomes").get(0).getAsJsonObject().add("scores", scores);
        awaitHole(enterScores(playerChoice()), 4);
    }

    @Test
    public void scoresSavedOfflineAreKeptAndSentWhenTheNetworkReturns() {
        // networkAvailable is not called, so the save stays on the device.
        DigitalScorecardsEnterScoresActivity enter = enterScores(playerChoice());
        saveFirstScore(enter, R.id.btn4Keyboard);
        awaitHole(enter, 2);
        // The request log is the failure message; no holes POST may appear before the network
        // returns.
        assertFalse(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("POST /api/holes")));

        // Once the network returns, the kept score is sent: hole 1 with a 4.
        Screens.networkAvailable();
        String sent = request(server, "POST /api/holes");
        assertTrue(sent, sent.contains("hole_number=1") && sent.contains("scores%5B%5D=4"));
    }

    @Test
    public void reviewSendsTheEditedScoresAndNotesFromItsKeypad() {
        ScoreReviewActivity review = review(enterScores(playerChoice()));
        request(server, "POST /api/rounds/201/digital_scorecards/3001/get_aggregates_scores_for_digital_scorecards");
        ViewGroup blocks = review.findViewById(R.id.markersView);
        // Block 1 is Ben's score table after his header at 0, and its first visible editText is
        // his hole 1 cell.
        EditText hole1 = firstVisible(blocks.getChildAt(1), R.id.editText);
        // The touch-down and the shadow focus together make this cell the field that the keySix
        // press writes into.
        hole1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(review).setCurrentFocus(hole1);
        review.findViewById(R.id.keySix).performClick();
        assertEquals("6", hole1.getText().toString());
        // A single save key sends both the scores request and the notes request checked below.
        review.findViewById(R.id.keySaveScoresNotes).performClick();

        String scores = request(server, "POST /api/scores");
        // %2C is a comma: the edited first hole, 6, leads Ben's comma-joined score list.
        assertTrue(scores, scores.contains("player_ids%5B%5D=1002&scores%5B%5D=6%2C"));
        // The notes are saved under Alice's id, 1001.
        assertTrue(request(server, "POST /api/rounds/201/digital_scorecards/3001/save_my_note_scores").contains("1001"));
    }

    private static EditText firstVisible(View root, int id) {
        // Depth-first search that returns the first view with the id that is itself visible. A
        // hidden parent does not stop the search into its children, and the cast assumes the id
        // marks an EditText.
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = firstVisible(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void certifyingForAnotherPlayerNeedsTheirSevenCharacterGgid() {
        // Alice has signed Ben's card as his marker; Ben has not signed it yet.
        server.state().getAsJsonArray("digital_scorecards").get(0).getAsJsonObject().getAsJsonArray("marker_signed").add("1002");
        ScoreReviewActivity review = review(enterScores(playerChoice()));
        ViewGroup certify = review.findViewById(R.id.certifyAsAnotherPlayerLlc);
        // The offer is added asynchronously, so the test waits for the container's first child.
        await("the certify offer", () -> certify.getChildCount() > 0);
        TextView offer = (TextView) certify.getChildAt(0);
        Spanned text = (Spanned) offer.getText();
        // Calling the first clickable span's onClick does what a tap on the link text would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(offer);

        DigitalScorecardsPopUp popUp = next(review, DigitalScorecardsPopUp.class);
        EditText code = popUp.findViewById(R.id.player_name_et);
        View continueButton = popUp.findViewById(R.id.continue_btn);
        assertTrue(code.isShown());
        code.setText("abc");
        // Three characters keep continue disabled; seven enable it.
        assertFalse(continueButton.isEnabled());
        code.setText("zzzzzzz");
        assertTrue(continueButton.isEnabled());
        continueButton.performClick();

        String sent = request(server, "POST /api/rounds/201/digital_scorecards/3001/sign_scores");
        // The lower-case code is sent upper-cased. The server refuses it, so the error text must
        // appear.
        assertTrue(sent, sent.contains("action_type=marker_sign_with_player_ggid") && sent.contains("player_ggid=ZZZZZZZ"));
        TextView error = popUp.findViewById(R.id.error_message_tv);
        await("the refusal", error::isShown);
        assertEquals("The GGID is not valid", error.getText().toString());

        // Ben's own GGID certifies his card.
        code.setText("player2");
        // Once the server accepts this code it adds 1002 to player_signed, and the wait polls that
        // state directly.
        continueButton.performClick();
        await("Ben's signature", () -> server.state().getAsJsonArray("digital_scorecards").get(0).getAsJsonObject()
                .getAsJsonArray("player_signed").toString().contains("1002"));
    }

    @Test
    public void withTwoMarkersEachRowOffersACheckBoxAndNoRadioButton() {
        // Two markers are set before the list loads, so every row is built for that mode.
        server.state().getAsJsonArray("digital_scorecards").get(0).getAsJsonObject().addProperty("number_of_markers", 2);
        ListView list = playerChoice().findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only laid-out rows are checked, and none may show a radio button.
            assertFalse(list.getChildAt(i).findViewById(R.id.player_radio_button).isShown());
        }
        // Cara's row shows a checkbox instead.
        assertTrue(rowOf(list, "Cara").findViewById(R.id.player_checkbox).isShown());
    }

    @Test
    public void leaderboardTabShowsTheRoundsLeaderboardAndTheScoresTabReturns() {
        DigitalScorecardsEnterScoresActivity enter = enterScores(playerChoice());
        TabLayout tabs = enter.findViewById(R.id.tab_layout);
        View leaderboard = enter.findViewById(R.id.lb_web_view_layout);
        // Tab 1 loads the round's leaderboard into the web view at the server's base URL plus
        // lb?round_id=201.
        tabs.getTabAt(1).select();
        WebView page = enter.findViewById(R.id.web_view);
        // The page loads after the tab switch, so the test waits for a last loaded URL.
        await("the leaderboard page", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(server.baseUrl() + "lb?round_id=201", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, leaderboard.getVisibility());

        tabs.getTabAt(0).select();
        // Going back to tab 0 hides the leaderboard layout and shows the included score view
        // again.
        await("the scores", () -> leaderboard.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, enter.findViewById(R.id.include).getVisibility());
    }

    @Test
    public void aPlayerAllowedToChangeMarkersTakesOverAPlayerSomeoneElseMarks() {
        // The dashboard's "override player choice" opens the same screen with the override flag.
        Intent fromDashboard = new Intent(playerChoice().getIntent()).putExtra("override_player_choice", true);
        PlayerChoiceActivity choice = Robolectric.buildActivity(PlayerChoiceActivity.class, fromDashboard).setup().get();
        ListView list = choice.findViewById(R.id.list);
        await("player rows", () -> list.getChildCount() > 0);
        View dev = rowOf(list, "Dev");
        // In override mode the radio button itself is clicked, and that sends change_markers.
        dev.findViewById(R.id.player_radio_button).performClick();

        String sent = request(server, "POST /api/rounds/201/digital_scorecards/3001/change_markers");
        // The request names 1001 as the marker and carries Dev's 1004.
        assertTrue(sent, sent.contains("marker_id=1001") && sent.contains("1004"));
        RadioButton radio = dev.findViewById(R.id.player_radio_button);
        await("Dev chosen", radio::isChecked);
        // The server state now maps 1004 to marker 1001.
        assertEquals("1001", server.state().getAsJsonArray("digital_scorecards").get(0).getAsJsonObject()
                .getAsJsonObject("markers").get("1004").getAsString());
    }

    @Test
    public void playerSignsTheirOwnCard() {
        // Ben marks Alice.
        server.state().getAsJsonArray("digital_scorecards").get(0).getAsJsonObject().getAsJsonObject("markers").addProperty("1001", 1002);
        ScoreReviewActivity review = review(enterScores(playerChoice()));
        request(server, "POST /api/rounds/201/digital_scorecards/3001/get_aggregates_scores_for_digital_scorecards");
        // Block 2 is Alice's own header, after Ben's header and table at 0 and 1.
        ViewGroup blocks = review.findViewById(R.id.markersView);
        // Her own card follows the card of the player she marks (each a header and a table).
        blocks.getChildAt(2).findViewById(R.id.players_scores_certify_marker_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String signed = request(server, "POST /api/rounds/201/digital_scorecards/3001/sign_scores");
        // player_sign with 1001 is Alice signing her own card.
        assertTrue(signed, signed.contains("action_type=player_sign") && signed.contains("1001"));
    }

    /** The texts of a card's score and total cells (none while a refresh rebuilds the cards). */
    private static java.util.List<String> totals(View root, java.util.List<String> out) {
        if (root == null) {
            return out;
        }
        // Only TextViews with either the common score cell id or the score_text id are collected.
        if ((root.getId() == R.id.common_view_score || root.getId() == R.id.score_text) && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                totals(((ViewGroup) root).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void reviewTotalsFollowTheHoleScoresAndATypedScore() {
        // Ben has 4 on every hole but a 5 on the tenth: out 36, in 37, total 73.
        com.google.gson.JsonArray ben = new com.google.gson.JsonArray();
        for (int h = 1; h <= 18; h++) {
            ben.add(h == 10 ? 5 : 4);
        }
        com.google.gson.JsonObject scores = new com.google.gson.JsonObject();
        scores.add("1002", ben);
        server.state().getAsJsonArray("foursomes").get(0).getAsJsonObject().add("scores", scores);
        ScoreReviewActivity review = review(enterScores(playerChoice()));
        ViewGroup blocks = review.findViewById(R.id.markersView);
        // The totals appear only after the review has loaded, so the wait message lists the cells
        // shown so far.
        await(() -> "totals (shown: " + totals(blocks.getChildAt(1), new java.util.ArrayList<>()) + ")",
                () -> totals(blocks.getChildAt(1), new java.util.ArrayList<>()).containsAll(java.util.List.of("36", "37", "73")));

        EditText hole1 = firstVisible(blocks.getChildAt(1), R.id.editText);
        hole1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(review).setCurrentFocus(hole1);
        review.findViewById(R.id.keySix).performClick();
        java.util.List<String> shown = totals(blocks.getChildAt(1), new java.util.ArrayList<>());
        // Typing 6 over hole 1's 4 raises out by 2, from 36 to 38, and the total from 73 to 75; in
        // stays at 37.
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("38", "37", "75")));
    }
}
