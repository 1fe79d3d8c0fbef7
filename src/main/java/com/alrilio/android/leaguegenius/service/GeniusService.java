/*
 * Turns each incoming intent into one Genius API call and reports its outcome to the caller
 * through the inherited callback bundle. onCreate builds a single GeniusApi around the shared HTTP
 * client from getHttpClient and the content resolver, so mGenius must exist before any intent is
 * handled. onHandleCallbackIntent passes each intent to processRequest, which matches the intent's
 * action against the ACTION_ constants and reads the matching extras. It then copies the result's
 * data into the callback bundle and marks the call as a success, a network failure or a server
 * failure. The public ACTION_ and EXTRA_ strings are the contract senders must use, because
 * matching is by exact string equality.
 */
package com.alrilio.android.leaguegenius.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.provider.GeniusModel;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * A service that executes requests to the Genius API in a background thread, then uses a callback
 * to provide results to UI thread classes.
 */
public class GeniusService extends CallbackService {
    /**
     * Used both as the log tag and as the name handed to the superclass constructor.
     */
    private static final String TAG = "GeniusService";

    /**
     * Set as the User-Agent on every request made by the client that getHttpClient builds.
     */
    private static final String USER_AGENT_STRING = "android/glg";

    /**
     * Public numeric codes for callers to compare against; onHandleCallbackIntent passes
     * result.errorCode on to setFailure unchanged unless it is zero.
     */
    public static final int ERROR_CODE_INVALID_CREDENTIALS = 5;
	public static final int ERROR_CODE_NEED_UPGRADE = 16;
	public static final int ERROR_CODE_NO_LEAGUES = 17;

    /** Intent action for UK login */
    public static final String ACTION_LOGIN_UK =
        "com.alrilio.android.leaguegenius.action.LOGIN_UK";

    /** Intent action for UK login from deep links */
    public static final String ACTION_LOGIN_UK_DEEP_LINKS =
        "com.alrilio.android.leaguegenius.action.LOGIN_UK_DEEP_LINKS";

    /** Intent action for login */
    public static final String ACTION_LOGIN =
        "com.alrilio.android.leaguegenius.action.LOGIN";

    /** Intent action to find a user */
    public static final String ACTION_FIND_USER =
        "com.alrilio.android.leaguegenius.action.FIND_USER";

    /** Intent action to reset a user password */
    public static final String ACTION_RESET_PASSWORD =
    	"com.alrilio.android.leaguegenius.action.RESET_PASSWORD";

    /** Intent action to fetch leagues */
    public static final String ACTION_FETCH_LEAGUES =
        "com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_DETAIL";

    /** Intent action to fetch league attendances */
    public static final String ACTION_FETCH_LEAGUE_SECTIONS =
        "com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_ATTENDANCES";

    /** Intent action to fetch attendance detail */
    public static final String ACTION_FETCH_SECTION_PAGES =
        "com.alrilio.android.leaguegenius.action.FETCH_ATTENDANCE_DETAIL";

    /** Intent action to fetch league rounds */
    public static final String ACTION_FETCH_LEAGUE_ROUNDS =
        "com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_ROUNDS";

    /** Intent action to fetch round players */
    public static final String ACTION_FETCH_ROUND_FOURSOMES =
        "com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL";

    /** Intent action to update round settings */
    public static final String ACTION_UPDATE_ROUND_SETTINGS =
        "com.alrilio.android.leaguegenius.action.UPDATE_ROUND_SETTINGS";

    /** Intent action to upload scores to the server */
    public static final String ACTION_UPDATE_SCORES =
        "com.alrilio.android.leaguegenius.action.UPDATE_SCORES";
    /** Intent action to send scoring stations scores */
    public static final String ACTION_SEND_SCORES_SS =
    		"com.alrilio.android.leaguegenius.action.SEND_SCORES_SS";
    /**
     * Scoring-station extra scores: the sender sets EXTRA_EDIT_SCORE_REQUEST plus the literal keys
     * "hole_position" and "actual_hole_number".
     */
    public static final String ACTION_SEND_EXTRA_SCORES_SS =
    		"com.alrilio.android.leaguegenius.action.SEND_EXTRA_SCORES_SS";
    /**
     * Carries no extras; the API call works only from state GeniusApi already holds.
     */
    public static final String ACTION_SEND_UNDELIVERED_SCORES =
    		"com.alrilio.android.leaguegenius.action.SEND_UNDELIVERED_SCORES";

    /** Intent action to fetch albums for a league */
    public static final String ACTION_FETCH_LEAGUE_ALBUMS =
    		"com.alrilio.android.genius.action.FETCH_LEAGUE_ALBUMS";
    /** Intent action to upload a new gallery picture */
    public static final String ACTION_UPLOAD_PHOTO =
    		"com.alrilio.android.leaguegenius.action.UPLOAD_PHOTO";
    /** Intent action to fetch photos for an album */
    public static final String ACTION_GET_GALLERY_PHOTOS =
    		"com.alrilio.android.leaguegenius.action.GET_GALLERY_PHOTOS";
    /** Intent action to get atomic clock */
    public static final String ACTION_GET_ATOMIC_CLOCK =
    		"com.alrilio.android.leaguegenius.action.GET_ATOMIC_CLOCK";
    /** Intent action to get POP weather delay */
    public static final String ACTION_GET_WEATHER_DELAY =
    		"com.alrilio.android.leaguegenius.action.GET_WEATHER_DELAY";
    /** Intent action to fetch match status */
    public static final String ACTION_FETCH_MATCH_STATUS =
    		"com.alrilio.android.genius.action.FETCH_MATCH_STATUS";

    /**
     * Uses the extras EXTRA_ROUND_ID, "foursome_id", "pace_of_play_checkpoint_id",
     * "observation_id", "method" and "last_synced_time", and the value of "method" is logged ahead
     * of the message.
     */
    public static final String ACTION_FETCH_POP_CURRENTLY_PLAYING =
        "com.alrilio.android.leaguegenius.action.FETCH_POP_CURRENTLY_PLAYING";

    /** Intent extra for login */
    public static final String EXTRA_GGID =
        "com.alrilio.android.leaguegenius.extra.GGID";
    /** Intent extra for login */
    public static final String EXTRA_USERNAME =
        "com.alrilio.android.leaguegenius.extra.USERNAME";
    /** Intent extra for login */
    public static final String EXTRA_PASSWORD =
        "com.alrilio.android.leaguegenius.extra.PASSWORD";
    /** Intent extra for user search */
    public static final String EXTRA_NAME =
        "com.alrilio.android.leaguegenius.extra.NAME";
    /** Intent extra for fetching league attendances and rounds status */
    public static final String EXTRA_LEAGUE_ID =
        "com.alrilio.android.leaguegenius.extra.LEAGUE_ID";
    /** Intent extra for fetching league rounds status */
    public static final String EXTRA_ROUND_MODE =
        "com.alrilio.android.leaguegenius.extra.ROUND_MODE";
    /** Intent extra for attendance details fetch */
    public static final String EXTRA_SECTION_ID =
        "com.alrilio.android.leaguegenius.extra.SECTION_ID";
    /** Intent extra for round players fetch */
    public static final String EXTRA_ROUND_ID =
        "com.alrilio.android.leaguegenius.extra.ROUND_ID";

    /** Intent extra for round settings updates */
    public static final String EXTRA_ROUND_SETTINGS_PARAM_NAME =
        "com.alrilio.android.leaguegenius.extra.ROUND_SETTINGS_PARAM_NAME";

    /** Intent extra for round settings updates */
    public static final String EXTRA_ROUND_SETTINGS_PARAM_VALUE =
		"com.alrilio.android.leaguegenius.extra.ROUND_SETTINGS_PARAM_VALUE";

    /** Intent extra for score updates */
    public static final String EXTRA_EDIT_SCORE_REQUEST =
        "com.alrilio.android.leaguegenius.extra.EDIT_SCORE_REQUEST";
    /** Intent extra for scoring stations scores */
    public static final String EXTRA_SS_SCORES =
    		"com.alrilio.android.leaguegenius.extra.PLAYER_ID";
    /** Intent extra for forgot password */
    public static final String EXTRA_RESET_EMAIL =
            "com.alrilio.android.leaguegenius.extra.EXTRA_RESET_EMAIL";

    /** Intent extra for album id */
    public static final String EXTRA_ALBUM_ID =
    		"com.alrilio.android.leaguegenius.extra.ALBUM_ID";
    /** Intent extra for photo uri */
    public static final String EXTRA_PHOTO_GALLERY_URI =
    		"com.alrilio.android.leaguegenius.extra.PHOTO_GALLERY_URI";

    /** Intent extra for match status */
    public static final String EXTRA_FOURSOME_ID =
    		"com.alrilio.android.leaguegenius.extra.FOURSOME_ID";
    
    /**
     * Assigned in onCreate and reused for every intent, so it is null until the service has been
     * created.
     */
    private GeniusApi mGenius;

    /**
     * Passes TAG up as the service name.
     */
    public GeniusService() {
        super(TAG);
    }

    /**
     * Builds an HTTP client with 35-second connect and read timeouts, an 8 KB socket buffer and
     * the app user agent, registering plain sockets on port 80 and SSL sockets on port 443. It is
     * static, so other classes can build a client with the same settings.
     */
    public static DefaultHttpClient getHttpClient(Context context) {
        final HttpParams params = new BasicHttpParams();

        // 35 * 1000 = 35000 ms to open a connection; the next line sets the same limit for waiting
        // on data from an open socket.
        HttpConnectionParams.setConnectionTimeout(params, 35 * 1000);
        HttpConnectionParams.setSoTimeout(params, 35 * 1000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);

        HttpProtocolParams.setUserAgent(params, USER_AGENT_STRING);

        final SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http",
                PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https",
        		SSLSocketFactory.getSocketFactory(), 443));

        // A thread-safe connection manager lets the returned client be shared by several threads
        // without them clobbering one another's connections.
        final ThreadSafeClientConnManager manager =
                new ThreadSafeClientConnManager(params, schemeRegistry);
        return new DefaultHttpClient(manager, params);
    }

    /**
     * Process a request to perform an Genius API call and return the results.
     */
    private GeniusApi.GeniusResult processRequest(Intent intent) {
        // Each branch calls constant.equals(action), so a null action matches no branch and falls
        // through to the default result at the end.
        final String action = intent.getAction();

        if (ACTION_LOGIN.equals(action)) {
            final String username =
                intent.getStringExtra(EXTRA_USERNAME);
            final String password =
                intent.getStringExtra(EXTRA_PASSWORD);
			// The ggid is passed through as-is, and getStringExtra gives null when the extra is
			// absent.
			final String ggid =
				intent.getStringExtra(EXTRA_GGID);

            Log.v(TAG, "log in");
            return mGenius.loginUser(this, username, password, ggid);
        }
        

        else if (ACTION_LOGIN_UK.equals(action)) {
            final String username =
                    intent.getStringExtra(EXTRA_USERNAME);
                final String password =
                    intent.getStringExtra(EXTRA_PASSWORD);
    			final String ggid =
    				intent.getStringExtra(EXTRA_GGID);

                Log.v(TAG, "log in uk");
                return mGenius.loginUserUK(this, username, password, ggid);
        }


        else if (ACTION_LOGIN_UK_DEEP_LINKS.equals(action)) {
            // Deep-link values are read under literal keys ("customer", "member", "firstname" and
            // the rest), so senders must use these exact names and not the EXTRA_ constants.
            final String customer =
                    intent.getStringExtra("customer");
                final String member =
                    intent.getStringExtra("member");
                final String ggid =
    				intent.getStringExtra(EXTRA_GGID);
                final String fName =
                        intent.getStringExtra("firstname");
                final String lName =
                        intent.getStringExtra("lastname");
                final String cdhNum =
                        intent.getStringExtra("cdh_number");
                final String teeTime =
                        intent.getStringExtra("tee_time");
    			// A non-null ggid goes to loginUserDeepLink, while a null one goes to
    			// loginUserUkDeepLink, which still receives that null ggid as its argument.
    			if (ggid != null) {

    				Log.v(TAG, "log in uk with deep links, with ggid");
    				return mGenius.loginUserDeepLink(this, customer, member, ggid, fName, lName, cdhNum, teeTime);
    			} else {
    				Log.v(TAG, "log in uk with deep links, without ggid");
    				return mGenius.loginUserUkDeepLink(this, customer, member, ggid, fName, lName, cdhNum, teeTime);
    			}

            }

        else if (ACTION_FIND_USER.equals(action)) {
            final String name =
                intent.getStringExtra(EXTRA_NAME);
			final String ggid =
				intent.getStringExtra(EXTRA_GGID);

            Log.v(TAG, "find user");
            return mGenius.findUser(this, name, ggid);
        }



        else if (ACTION_FETCH_LEAGUES.equals(action)) {

            Log.v(TAG, "fetch leagues");
            // Needs no extras; the API call takes no arguments.
            return mGenius.fetchLeagues();
        }

        else if (ACTION_FETCH_LEAGUE_SECTIONS.equals(action)) {
            final String leagueId =
                intent.getStringExtra(EXTRA_LEAGUE_ID);

            Log.v(TAG, "fetch league sections " + leagueId);
            return mGenius.fetchLeagueSections(leagueId);
        }

        else if (ACTION_FETCH_SECTION_PAGES.equals(action)) {
            final String sectionId =
                intent.getStringExtra(EXTRA_SECTION_ID);

            Log.v(TAG, "fetch section pages " + sectionId);
            return mGenius.fetchSectionPages(sectionId);
        }

        else if (ACTION_FETCH_LEAGUE_ROUNDS.equals(action)) {
            final String leagueId =
                intent.getStringExtra(EXTRA_LEAGUE_ID);
            final String roundMode =
                intent.getStringExtra(EXTRA_ROUND_MODE);
            // Read under the literal key "mobile" and passed on even when null.
            final String mobile =
            		intent.getStringExtra("mobile");

            Log.v(TAG, "fetch league rounds " + leagueId + " " + roundMode);
            return mGenius.fetchLeagueRounds(leagueId, roundMode, mobile);
        }

        else if (ACTION_FETCH_ROUND_FOURSOMES.equals(action)) {
            // Read under literal keys, so any extra that is absent reaches fetchRoundFoursomes as
            // null.
            String paceOfPlayCheckpointId =
                intent.getStringExtra("pace_of_play_checkpoint_id");
            final String roundId =
                intent.getStringExtra(EXTRA_ROUND_ID);
            final String fetchSource =
                intent.getStringExtra("fetch_source");
            // Defaults to false when the sender leaves this extra out.
            final boolean timestampVerificationStations =
                    intent.getBooleanExtra(
                        "timestamp_verification_stations", false);

            Log.v(TAG, "fetch round foursomes " + roundId);
            return mGenius.fetchRoundFoursomes(
                    roundId, fetchSource, paceOfPlayCheckpointId, timestampVerificationStations);
        }

        else if (ACTION_FETCH_POP_CURRENTLY_PLAYING.equals(action)) {
            String roundId = intent.getStringExtra(EXTRA_ROUND_ID);
            final String foursomeId =
                intent.getStringExtra("foursome_id");
            final String paceOfPlayCheckpointId =
                intent.getStringExtra("pace_of_play_checkpoint_id");
            final String observationId =
                    intent.getStringExtra("observation_id");
            final String method =
                    intent.getStringExtra("method");
            final String lastSyncedTime =
                    intent.getStringExtra("last_synced_time");

            Log.v(TAG, method + " pace of play currently playing values " + roundId);
            return mGenius.fetchPaceOfPlayCurrentlyPlaying(
                    roundId, foursomeId, paceOfPlayCheckpointId, method, lastSyncedTime, observationId);
        }

        else if (ACTION_UPDATE_ROUND_SETTINGS.equals(action)) {
            final String leagueId =
                intent.getStringExtra(EXTRA_LEAGUE_ID);
            final String roundId =
                intent.getStringExtra(EXTRA_ROUND_ID);
            final String paramName =
                intent.getStringExtra(EXTRA_ROUND_SETTINGS_PARAM_NAME);
            // Defaults to false when absent, and is logged as "t" or "f", e.g. "update round
            // settings 12 locked f".
            final boolean paramValue =
                intent.getBooleanExtra(EXTRA_ROUND_SETTINGS_PARAM_VALUE,
                    false);

            Log.v(TAG, "update round settings " + roundId + " " + paramName
                + " " + (paramValue ? "t" : "f"));
            return mGenius.updateRoundSettings(leagueId,
                roundId, paramName, paramValue);
        }

        else if (ACTION_UPDATE_SCORES.equals(action)) {
            // The sender must supply this parcelable, since the log line below dereferences esr
            // before the API call is made.
            final GeniusModel.EditScoreRequest esr =
                intent.getParcelableExtra(EXTRA_EDIT_SCORE_REQUEST);

            Log.v(TAG, "Request: Update scores " + esr.foursomeId
                + " : " + esr.holeNumber);
            return mGenius.updateScores(esr);

        }
        
        else if (ACTION_SEND_EXTRA_SCORES_SS.equals(action)) {
        	// Same precondition as the plain score update: esr is dereferenced in the log before
        	// sendExtraScores runs.
        	final GeniusModel.EditScoreRequest esr =
        			intent.getParcelableExtra(EXTRA_EDIT_SCORE_REQUEST);
        	final String holePosition = intent.getStringExtra("hole_position");
        	final String actualHoleNumber = intent.getStringExtra("actual_hole_number");
        	
        	Log.v(TAG, "Request: Update extra scores " + esr.foursomeId
        			+ " : " + esr.holeNumber);
        	return mGenius.sendExtraScores(esr, holePosition, actualHoleNumber);
        }
        
        else if (ACTION_SEND_UNDELIVERED_SCORES.equals(action)) {
        	Log.v(TAG, "checking undelivered scores");
        	return mGenius.sendUndeliveredScores();
        	
        }
        
        else if (ACTION_SEND_SCORES_SS.equals(action)) {
        	Log.v(TAG, "sending scoring stations scores");
        	// The three values come from the keys "id", "player_id" and EXTRA_SS_SCORES and are
        	// passed to sendSsScores in that order.
        	final String scores = intent.getStringExtra("id");
        	final String parsed = intent.getStringExtra("player_id");
        	final String memo = intent.getStringExtra(EXTRA_SS_SCORES);
        	
        	return mGenius.sendSsScores(scores, parsed, memo);
        }
        
        else if (ACTION_FETCH_LEAGUE_ALBUMS.equals(action)) {
            final String leagueId =
                	intent.getStringExtra(EXTRA_LEAGUE_ID);

            Log.v(TAG, "Request: Fetch league albums " + leagueId);
            return mGenius.fetchLeagueAlbums(leagueId);
        }
        
        else if (ACTION_UPLOAD_PHOTO.equals(action)) {
            final String albumId =
            		intent.getStringExtra(EXTRA_ALBUM_ID);
            final String uri =
            		intent.getStringExtra(EXTRA_PHOTO_GALLERY_URI);

            Log.v(TAG, "Request: Upload gallery photo " + uri);
            // EXTRA_PHOTO_GALLERY_URI must be set, because the raw string goes straight into
            // Uri.parse, and the service itself is passed as the context used to read the photo.
            return mGenius.uploadPicture(this, albumId, Uri.parse(uri));
        }
        
        else if (ACTION_GET_GALLERY_PHOTOS.equals(action)) {
        	final String albumId =
        			intent.getStringExtra(EXTRA_ALBUM_ID);
        	
        	// The only dispatched branch that writes no log line.
        	return mGenius.getGalleryPhotos(albumId);
        }

		else if (ACTION_GET_ATOMIC_CLOCK.equals(action)) {
		Log.v(TAG, "get atomic clock");
		// Read under the literal key "league_id", not EXTRA_LEAGUE_ID, so senders of this action
		// must use that key.
		final String leagueId =
				intent.getStringExtra("league_id");
		return mGenius.getAtomicClock(leagueId);
		}
		else if (ACTION_GET_WEATHER_DELAY.equals(action)) {
        	final String roundId = intent.getStringExtra(EXTRA_ROUND_ID);
        	Log.v(TAG, "get pop weather delay");
        	return mGenius.getWeatherDelay(roundId);
        }
        
        else if (ACTION_FETCH_MATCH_STATUS.equals(action)) {
    		final String roundId = intent.getStringExtra(EXTRA_ROUND_ID);
    		final String foursomeId = intent.getStringExtra(EXTRA_FOURSOME_ID);
            Log.v(TAG, "Fetch match status");
            // Passes the service as context, as the login, find-user and upload calls do.
            return mGenius.fetchMatchStatus(this, roundId, foursomeId);
        }

        // Fallback for unmatched or null actions; onHandleCallbackIntent then reports whatever
        // success and error fields a default GeniusResult carries.
        return new GeniusApi.GeniusResult();
    }

    @Override
    public void onCreate() {
        // The superclass is set up first, and only then is the API client built with this service
        // as its context.
        super.onCreate();

        // One HTTP client and API instance serve every intent for the life of this service object.
        mGenius = new GeniusApi(this, getHttpClient(this),
        		getContentResolver());
        Log.v(TAG, "Service created");
    }

    @Override
    public void onDestroy() {
        Log.v(TAG, "Service destroyed");
        super.onDestroy();
    }

    @Override
    public void onHandleCallbackIntent(Intent intent) {
        // processRequest blocks until the API call returns, so the result is complete before the
        // callback bundle is filled.
        final GeniusApi.GeniusResult result = processRequest(intent);

        // We use the intent bundle to pass data back to the callback method.
        getCallbackBundle().putAll(result.data);

        // Three outcomes: success; no network, reported as code 512; or a server failure, reported
        // with the server's code and message. The callback data copied above travels with every
        // outcome.
        if (result.success) {
            setSuccessful();
        } else if (!result.networkSuccess) {
            setFailure(512,
                new GeniusApi.GeniusException("Unable to connect to network"));
        } else {
        	// A zero code is replaced with 256 so a failure never carries code zero, e.g.
        	// errorCode 0 becomes 256 while errorCode 5 stays 5.
        	if (result.errorCode == 0) {
        		result.errorCode = 256;
        	}
        	// Written after putAll, so this message replaces any "sm_message" entry that came with
        	// result.data.
        	getCallbackBundle().putString("sm_message", result.errorMessage);
            setFailure(result.errorCode,
                new GeniusApi.GeniusException("Service failure: "
                    + result.errorMessage));
        }
    }
}
