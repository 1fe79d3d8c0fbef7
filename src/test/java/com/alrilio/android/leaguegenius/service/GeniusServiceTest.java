/*
 * Drives GeniusService actions end to end under Robolectric. Each test starts TestBackend's
 * server, submits a ServiceTask through ServiceManager and runs the service on the intent that was
 * started. It then checks three things: the statuses and Bundle the registered listener received,
 * the rows read back from GeniusProvider through the content resolver, and the request lines the
 * server recorded. The statuses list and the result field are shared by the listener lambda and
 * the assertions, so every check reads what the latest run call left behind. tearDown destroys the
 * ServiceManager singleton and stops the global Koin context after each test.
 */
package com.alrilio.android.leaguegenius.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.client.LoginHandler;
import com.alrilio.android.leaguegenius.client.LoginHandlerUK;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.ui.pace_of_play.PaceOfPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StandInServer;

/**
 * GeniusService's actions as the screens send them: a ServiceTask submitted through ServiceManager,
 * the service run on the intent it started, GeniusApi's handler against the stand-in server, what
 * the handler stored in GeniusProvider, and the statuses the screen's listener receives.
 */
@RunWith(RobolectricTestRunner.class)
public class GeniusServiceTest {
    /**
     * Kept so tests can read its recorded request lines, in the order they arrived, and its base
     * URL.
     */
    private StandInServer server;
    private Application app;
    /**
     * Status codes in the order the listener received them. run clears the list first, so an index
     * such as statuses.get(2) means the third status of the latest action.
     */
    private final List<Integer> statuses = new ArrayList<>();
    /**
     * The data of the most recent callback, overwritten on every status. After run returns, it
     * holds the Bundle that came with the final status.
     */
    private Bundle result;

    @Before
    public void setUp() {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // ServiceManager.getInstance hands back a shared instance that run registers a listener
        // on. It is destroyed here together with the Koin context once each test ends.
        ServiceManager.getInstance().destroy();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Submits the task as GeniusActivity does, runs the service on the intent it started, delivers the results. */
    private Bundle run(String action, Bundle extras) {
        // Cleared before the task is submitted so that assertSucceeded and the indexed reads see
        // only this action's statuses.
        statuses.clear();
        ServiceTask task = new ServiceTask(GeniusService.class);
        task.setAction(action);
        task.setExtras(extras);
        ServiceManager manager = ServiceManager.getInstance();
        // Registered again on every call under the same "test" key that submitTask is given, so
        // the statuses of this task reach these fields.
        manager.registerListener("test", (t, code, data) -> {
            statuses.add(code);
            result = data;
        });
        // Under Robolectric, starting a service only records the intent; nothing is handled until
        // onHandleIntent is called below.
        manager.submitTask(app, "test", task, true);
        // the intent that submitTask started (the Application starts services of its own too)
        Intent intent = shadowOf(app).getNextStartedService();
        // Skips the intents whose action differs from the one submitted. If the submitted action
        // never appears, the queue runs out and the null intent ends the test with a
        // NullPointerException.
        while (!action.equals(intent.getAction())) {
            intent = shadowOf(app).getNextStartedService();
        }
        // create() runs the service's onCreate. onHandleIntent is then called directly on the test
        // thread rather than through the service's own queue.
        GeniusService service = Robolectric.buildService(GeniusService.class, intent).create().get();
        service.onHandleIntent(intent);
        // Runs what was posted to the main thread, so that callbacks delivered there reach the
        // listener before result is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /**
     * Takes key, value pairs and stores them as strings. For example, extras("id", "0",
     * "player_id", "1005") gives two entries, and an odd-length call throws
     * ArrayIndexOutOfBoundsException. Booleans and parcelables are put on the returned Bundle
     * afterwards, as the settings and score tests do.
     */
    private static Bundle extras(String... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) b.putString(keysAndValues[i], keysAndValues[i + 1]);
        return b;
    }

    /**
     * An empty email and password with a non-empty ggid makes this a GGID login, as
     * ggidAndClubLogins does with ("", "", "ROUND201").
     */
    private Bundle login(String email, String password, String ggid) {
        return run(GeniusService.ACTION_LOGIN, extras(GeniusService.EXTRA_USERNAME, email,
                GeniusService.EXTRA_PASSWORD, password, GeniusService.EXTRA_GGID, ggid));
    }

    /**
     * Projects one column and sorts by that same column, so the values come back in sort order.
     * That is why the expected lists are alphabetical, for example "Drive, Chip and Putt" before
     * "Week 1 - Stroke Play".
     */
    private List<String> column(Uri uri, String column) {
        List<String> values = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(uri, new String[]{column}, null, null, column)) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    /**
     * A successful action must report exactly these three statuses in this order; any extra,
     * missing or reordered status fails.
     */
    private void assertSucceeded() {
        assertEquals(Arrays.asList(ServiceManager.STATUS_PENDING, ServiceManager.STATUS_RUNNING, ServiceManager.STATUS_SUCCESS), statuses);
    }

    /** The score screens store a request as status 1 (undelivered) before they send it. */
    private void queue(int hole, String scores) {
        // Every queued request targets foursome 2001 with players 1001 and 1002. The
        // comma-separated scores pair with those ids in order: queue(1, "4,5") gives 1001 a 4 and
        // 1002 a 5, as the POST body in scoresAreSentAndTheUndeliveredQueueIsEmptied shows.
        ContentValues cv = new ContentValues();
        cv.put("foursome_id", "2001");
        cv.put("hole_number", hole);
        cv.put("player_ids", "1001,1002");
        cv.put("scores", scores);
        cv.put("status", 1);
        app.getContentResolver().insert(GeniusModel.EditScoreRequest.CONTENT_URI, cv);
    }

    @Test
    public void emailLoginStoresTheUsersLeagues() {
        // The empty ggid keeps this an email and password login.
        login("player@example.com", "golf123", "");

        assertSucceeded();
        assertEquals("yards", result.getString("distance_units"));
        // The League rows the login stored, in name order.
        assertEquals(Arrays.asList("Nine Hole Social", "Tuesday Night League"),
                column(GeniusModel.League.CONTENT_URI, GeniusModel.League.NAME));
        // Index 1 is the second request of the test, sent after the login request itself.
        assertTrue(server.requests().get(1).startsWith("GET /api/leagues?sorted_list=true"));
    }

    @Test
    public void failedLoginsReachTheListenerWithTheirCode() {
        login("player@example.com", "wrong", "");
        // The third status, after pending and running, is the failure; the error code and message
        // travel in the same result Bundle.
        assertEquals(ServiceManager.STATUS_FAILURE, (int) statuses.get(2));
        assertEquals(GeniusService.ERROR_CODE_INVALID_CREDENTIALS, result.getInt(ServiceManager.EXTRA_ERROR_CODE));
        assertEquals("Invalid email or password.", result.getString(ServiceManager.EXTRA_MESSAGE));

        // Here the credentials are accepted but the user has no leagues, which arrives on the same
        // failure path with a different code.
        login("noleague@example.com", "golf123", "");
        assertEquals(GeniusService.ERROR_CODE_NO_LEAGUES, result.getInt(ServiceManager.EXTRA_ERROR_CODE));
    }

    @Test
    public void ggidAndClubLogins() {
        // The GGID's type comes back as the parcelable "ggid_response" in the result Bundle.
        LoginHandler.GgidResponse ggid = login("", "", "ROUND201").getParcelable("ggid_response");
        assertSucceeded();
        assertEquals("round", ggid.ggidType);

        // Finds a user by name and league GGID. Afterwards the result carries the most recent
        // round id, and the League table holds the single league the GGID names.
        run(GeniusService.ACTION_FIND_USER, extras(GeniusService.EXTRA_NAME, "guest", GeniusService.EXTRA_GGID, "LEAGUE01"));
        assertSucceeded();
        assertEquals("201", result.getString("most_recent_round"));
        assertEquals(Arrays.asList("Tuesday Night League"), column(GeniusModel.League.CONTENT_URI, GeniusModel.League.NAME));

        // The UK login's clubs are read from LoginHandlerUK's static response rather than from the
        // result Bundle.
        run(GeniusService.ACTION_LOGIN_UK, extras(GeniusService.EXTRA_USERNAME, "member@example.com", GeniusService.EXTRA_PASSWORD, "golf123"));
        assertSucceeded();
        assertEquals("Riverside Golf Club", LoginHandlerUK.getUkResponse().ukClubs.get(0).getName());

        // The customer key and member id extras end up in the club_product/user query, which is
        // the last request the server recorded.
        ggid = run(GeniusService.ACTION_LOGIN_UK_DEEP_LINKS, extras("customer", "RIVERSIDEKEY", "member", "601",
                GeniusService.EXTRA_GGID, "EVENT701")).getParcelable("ggid_response");
        assertEquals("player", ggid.ggidType);
        assertTrue(server.requests().get(server.requests().size() - 1)
                .startsWith("GET /api/club_product/user?source=android&api_version=2&customer_api_key=RIVERSIDEKEY&member_id=601"));
    }

    @Test
    public void leagueContentIsStoredInTheProvider() {
        // Every fetch below runs after this manager login.
        login("manager@example.com", "golf123", "");

        // In "scores" mode the league's three rounds are stored, read back here in name order.
        run(GeniusService.ACTION_FETCH_LEAGUE_ROUNDS, extras(GeniusService.EXTRA_LEAGUE_ID, "1", GeniusService.EXTRA_ROUND_MODE, "scores"));
        assertEquals(Arrays.asList("Drive, Chip and Putt", "Week 1 - Stroke Play", "Week 2 - Match Play"),
                column(GeniusModel.Round.CONTENT_URI, GeniusModel.Round.NAME));
        // Stores the players of round 201's foursomes; eight rows are expected.
        run(GeniusService.ACTION_FETCH_ROUND_FOURSOMES, extras(GeniusService.EXTRA_ROUND_ID, "201", "fetch_source", "foursomes_activity"));
        assertEquals(8, column(GeniusModel.Player.CONTENT_URI, GeniusModel.Player.NAME).size());
        run(GeniusService.ACTION_FETCH_LEAGUE_SECTIONS, extras(GeniusService.EXTRA_LEAGUE_ID, "1"));
        assertEquals(Arrays.asList("League info", "Results"), column(GeniusModel.Section.CONTENT_URI, GeniusModel.Section.NAME));
        run(GeniusService.ACTION_FETCH_SECTION_PAGES, extras(GeniusService.EXTRA_SECTION_ID, "801"));
        assertEquals(Arrays.asList("Rules", "Schedule", "Sponsors"), column(GeniusModel.Page.CONTENT_URI, GeniusModel.Page.TITLE));
        run(GeniusService.ACTION_FETCH_LEAGUE_ALBUMS, extras(GeniusService.EXTRA_LEAGUE_ID, "1"));
        assertEquals(Arrays.asList("Opening night", "Trophies"), column(GeniusModel.Album.CONTENT_URI, GeniusModel.Album.NAME));
        run(GeniusService.ACTION_GET_GALLERY_PHOTOS, extras(GeniusService.EXTRA_ALBUM_ID, "901"));
        // Photo URLs come back absolute: the server's base URL followed by the photo path.
        assertEquals(Arrays.asList(server.baseUrl() + "photos/951.jpg"), result.getStringArrayList("photos"));

        // The setting's name travels as a string and its value as a boolean, which is why the
        // value is put separately from extras.
        Bundle settings = extras(GeniusService.EXTRA_LEAGUE_ID, "1", GeniusService.EXTRA_ROUND_ID, "201",
                GeniusService.EXTRA_ROUND_SETTINGS_PARAM_NAME, "teesheet_released");
        settings.putBoolean(GeniusService.EXTRA_ROUND_SETTINGS_PARAM_VALUE, false);
        run(GeniusService.ACTION_UPDATE_ROUND_SETTINGS, settings);
        assertSucceeded();
        List<String> requests = server.requests();
        // The PUT carries the round id and the setting, and a rounds fetch in settings mode
        // follows it. That is why the PUT is second to last and the fetch is last.
        assertEquals("PUT /api/rounds/201 body=id=201&teesheet_released=false", requests.get(requests.size() - 2));
        assertTrue(requests.get(requests.size() - 1).startsWith("GET /api/leagues/1/rounds?mode=settings"));
    }

    @Test
    public void scoresAreSentAndTheUndeliveredQueueIsEmptied() {
        login("manager@example.com", "golf123", "");
        // Queued as hole 2 then hole 1. The sends below arrive with hole 1 first (index 2) and
        // hole 2 next (index 3), indexes 0 and 1 being the login's requests.
        queue(2, "3,4");
        queue(1, "4,5");

        run(GeniusService.ACTION_SEND_UNDELIVERED_SCORES, new Bundle());
        List<String> requests = server.requests();
        // Each player contributes a player_ids[] and scores[] pair, in player order, with the
        // brackets percent-encoded as %5B%5D.
        assertEquals("POST /api/holes?disabled_for_dispositions=true body=hole_number=1&foursome_id=2001"
                + "&player_ids%5B%5D=1001&scores%5B%5D=4&player_ids%5B%5D=1002&scores%5B%5D=5", requests.get(2));
        assertTrue(requests.get(3).contains("body=hole_number=2&"));
        // Once both queued requests are delivered, no EditScoreRequest rows remain.
        assertTrue(column(GeniusModel.EditScoreRequest.CONTENT_URI, "status").isEmpty());

        // The same hole 3 scores are both queued with status 1 and sent as a parcelable. After the
        // update, the only row left has status "2", and the result's dispositions JSON is keyed by
        // player id.
        GeniusModel.EditScoreRequest request = new GeniusModel.EditScoreRequest();
        request.foursomeId = "2001";
        request.holeNumber = 3;
        request.playerIds = new String[]{"1001", "1002"};
        request.scores = new int[]{5, 6};
        queue(3, "5,6");
        Bundle update = new Bundle();
        update.putParcelable(GeniusService.EXTRA_EDIT_SCORE_REQUEST, request);
        run(GeniusService.ACTION_UPDATE_SCORES, update);
        assertSucceeded();
        assertEquals(Arrays.asList("2"), column(GeniusModel.EditScoreRequest.CONTENT_URI, "status"));
        assertTrue(result.getString("dispositions").contains("\"1001\":{\"message\":\"Score saved\""));

        // The whole comma string "4,-1,-1,5" goes out as a single scores[] value with its commas
        // encoded as %2C; the -1 entries are sent unchanged.
        run(GeniusService.ACTION_SEND_SCORES_SS, extras("id", "0", "player_id", "1005", GeniusService.EXTRA_SS_SCORES, "4,-1,-1,5"));
        assertSucceeded();
        requests = server.requests();
        assertEquals("POST /api/scores?disabled_for_dispositions=true body=id=0&player_ids%5B%5D=1005&scores%5B%5D=4%2C-1%2C-1%2C5",
                requests.get(requests.size() - 1));

        // Reuses the hole 3 request, so the playoff post starts with foursome 2001. The
        // hole_position and actual_hole_number extras end the body.
        Bundle extra = extras("hole_position", "19", "actual_hole_number", "1");
        extra.putParcelable(GeniusService.EXTRA_EDIT_SCORE_REQUEST, request);
        run(GeniusService.ACTION_SEND_EXTRA_SCORES_SS, extra);
        assertSucceeded();
        requests = server.requests();
        assertTrue(requests.get(requests.size() - 1).startsWith("POST /api/playoff_holes body=foursome_id=2001&"));
        assertTrue(requests.get(requests.size() - 1).endsWith("&hole_position=19&actual_hole_number=1"));
    }

    @Test
    public void stationFetchesAndPhotoUpload() throws Exception {
        login("manager@example.com", "golf123", "");
        // The first call posts an observation at 10:15. The second patches that same observation
        // to 10:20, and recorded_time shows each time with " AM" appended.
        Bundle pace = extras(GeniusService.EXTRA_ROUND_ID, "201", "foursome_id", "2001", "pace_of_play_checkpoint_id", "6001",
                "method", "post", "last_synced_time", "10:15");
        run(GeniusService.ACTION_FETCH_POP_CURRENTLY_PLAYING, pace);
        assertSucceeded();
        assertEquals("10:15 AM", PaceOfPlayActivity.recorded_time);
        pace.putString("method", "patch");
        pace.putString("last_synced_time", "10:20");
        // The observation id is read back from the static field on PaceOfPlayActivity that the
        // first call filled; the PATCH URL needs it.
        pace.putString("observation_id", PaceOfPlayActivity.observation_id);
        run(GeniusService.ACTION_FETCH_POP_CURRENTLY_PLAYING, pace);
        assertEquals("10:20 AM", PaceOfPlayActivity.recorded_time);
        assertTrue(server.requests().get(server.requests().size() - 1).startsWith("PATCH /api/rounds/201/foursomes/2001/"
                + "pace_of_play_checkpoints/6001/pace_of_play_observations/" + PaceOfPlayActivity.observation_id + "/update?time=10:20"));

        // The match statuses arrive as a JSON string in the result, checked here for the team
        // names.
        run(GeniusService.ACTION_FETCH_MATCH_STATUS, extras(GeniusService.EXTRA_ROUND_ID, "202", GeniusService.EXTRA_FOURSOME_ID, "2003"));
        assertTrue(result.getString("match_statuses").contains("\"name_left\":\"Eagles\""));
        run(GeniusService.ACTION_GET_WEATHER_DELAY, extras(GeniusService.EXTRA_ROUND_ID, "201"));
        assertSucceeded();

        // A real 8 by 8 PNG is written to the cache directory so that the upload has a file to
        // read from the file URI passed as a string.
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        run(GeniusService.ACTION_UPLOAD_PHOTO, extras(GeniusService.EXTRA_ALBUM_ID, "901",
                GeniusService.EXTRA_PHOTO_GALLERY_URI, Uri.fromFile(photo).toString()));
        assertSucceeded();
        // The recorded line stands in "[photo]" for the multipart file body.
        assertEquals("POST /api/albums/901/photos body=[photo]", server.requests().get(server.requests().size() - 1));
    }
}
