/*
 * Acts as the app's client for the scoring web service. Each fetch or send builds a RemoteHandler,
 * and applyHandler runs its network request on the shared DefaultHttpClient, applies its
 * ContentProviderOperations as one batch, then notifies its change URIs. The instance registers
 * itself as a request interceptor, so every request carries basic-auth credentials; setCredentials
 * updates these and saves them in the user preferences, while the session cookie lives in its own
 * preference file. Login flows set credentials before sending, save the cookie afterwards and
 * usually go on to fetch leagues. changeBaseUrl rebuilds the static URL templates together when
 * the server changes.
 */
package com.alrilio.android.leaguegenius.client;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;

import com.alrilio.android.leaguegenius.mixpanel.GgidEnteredParams;
import com.alrilio.android.leaguegenius.mixpanel.MixpanelHelper;
import com.alrilio.android.leaguegenius.mixpanel.ValidationResult;
import com.alrilio.android.leaguegenius.network.NetworkRequest;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.utils.DataUtils;
import com.alrilio.android.leaguegenius.utils.ImageRotate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthState;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.protocol.HttpContext;

/**
 * Holds one HTTP client and one resolver for its lifetime; the instance itself is the interceptor
 * whose process method runs on each request.
 */
public final class GeniusApi implements HttpRequestInterceptor {

    public static final String TAG = "GTG";

    /**
     * Sent as both username and password by findUser before the user's email is known, and kept as
     * the password after the switch to that email.
     */
    public static final String GGID_PASSWORD = "YOUR_GGID_PASSWORD";

    /**
     * Passed to the FindUserHandler and LoginHandler constructors.
     */
    public static final int API_VERSION = 12;

    /**
     * Preference file holding a single saved cookie string under the key cookie; each save
     * overwrites the previous value.
     */
    private static final String SESSION_COOKIE_PREFS_NAME = "session_cookie";
    private static final String SESSION_COOKIE_KEY_COOKIE = "cookie";

    /**
     * Preference file where setCredentials writes username, password and ggid; the getStored
     * methods read it back and return null for keys never written.
     */
    private static final String USER_STORE_PREFS_NAME = "user";
    private static final String USER_STORE_KEY_USERNAME = "username";
    private static final String USER_STORE_KEY_PASSWORD = "password";
    private static final String USER_STORE_KEY_GGID = "ggid";

    /**
     * Target of every batch apply, change notification and local query in this class.
     */
    private ContentResolver mResolver;
    /**
     * Read by process on every outgoing request, so a change through setCredentials affects all
     * later requests.
     */
    private String mUsername;
    private String mPassword;

    /**
     * Kept and persisted only; process sends just the username and password.
     */
    private String mGgid;

    /**
     * Shared client whose cookie store carries the session; applyHandler, uploadPicture and the
     * cookie methods all use it.
     */
    private DefaultHttpClient mHttpClient;

    /**
     * Mutable so changeBaseUrl can repoint the derived URLs; PRO_BASE_URL and RETROFIT_BASE_URL
     * are never changed by it.
     */
    public static String HTTPS_BASE_URL = "https://www.scoring.example/";
    public static String BASE_URL = HTTPS_BASE_URL;
    public static String PRO_BASE_URL = "https://hpe.scoring.example/";

    public static String RETROFIT_BASE_URL = "https://www.scoring.example/";

    public static String URL_BASE = HTTPS_BASE_URL + "api/";
    public static String URL_PAGE = BASE_URL + "pages/%s/mobile";
    public static String URL_PAGELET = BASE_URL + "pagelets/%s/mobile";
    public static String URL_LEAGUE_LEADERBOARD = BASE_URL + "lb?league_id=%s";
    public static String URL_ROUND_LEADERBOARD = BASE_URL + "lb?round_id=%s";
    public static String URL_TEESHEET = BASE_URL + "leagues/%1$s/widgets/next_round?round_id=%2$s&teesheet_mobile=true&shared=false";
    public static String URL_UPLOAD_PHOTO = URL_BASE + "albums/%s/photos";
    public static String URL_RESET_PASSWORD = URL_BASE + "reset_password";

    public static String URL_SEND_SS_SCORES = URL_BASE + "scores";

    /**
     * True only while BASE_URL equals this literal, so switching to another host makes it false
     * and switching back makes it true again.
     */
    public static boolean isProduction() {
        return BASE_URL.equals("https://www.scoring.example/");
    }

    public static void changeBaseUrl(String baseUrl) {
	    HTTPS_BASE_URL = baseUrl;
	    BASE_URL = baseUrl;
	    recreateOtherUsefulLinks();
    }

    /**
     * Must repeat every derived URL with the same suffix as its initializer above; any URL left
     * out keeps pointing at the previous host after a switch.
     */
    private static void recreateOtherUsefulLinks() {
		URL_BASE = HTTPS_BASE_URL + "api/";
		URL_PAGE = BASE_URL + "pages/%s/mobile";
		URL_PAGELET = BASE_URL + "pagelets/%s/mobile";
		URL_LEAGUE_LEADERBOARD = BASE_URL + "lb?league_id=%s";
		URL_ROUND_LEADERBOARD = BASE_URL + "lb?round_id=%s";
		URL_TEESHEET = BASE_URL + "leagues/%1$s/widgets/next_round?round_id=%2$s&teesheet_mobile=true&shared=false";
		URL_UPLOAD_PHOTO = URL_BASE + "albums/%s/photos";
		URL_RESET_PASSWORD = URL_BASE + "reset_password";

		URL_SEND_SS_SCORES = URL_BASE + "scores";
    }

	/**
	 * Clears both the persisted cookie and the live client store, so neither a later launch nor
	 * the current session reuses the session.
	 */
	public void clearCookies(Context context) {
		SharedPreferences cookie = context.getSharedPreferences(SESSION_COOKIE_PREFS_NAME, 0);
        cookie.edit().clear().commit();

		mHttpClient.getCookieStore().clear();
	}

	/**
     * A request meant to be executed by {@link com.alrilio.android.leaguegenius.client.GeniusApi}.
     * Subclasses contain instructions for building {@link ContentProviderOperation}s
     * from the response.
     */
    public static abstract class RemoteHandler {

        /**
         * Return an instance of {@link com.alrilio.android.leaguegenius.network.NetworkRequest} that
         * executes the request which this class parses.
         */
        public abstract NetworkRequest getNetworkRequest();

        /**
         * Return a {@link ArrayList} of {@link ContentProviderOperation}s
         * to be applied as a batch, or null if there are none.
         */
        public abstract ArrayList<ContentProviderOperation> buildContentProviderOperations();

        /**
         * Return a {@link List} of {@link Uri}s that should be notified
         * about changed data after the operations from buildContentProviderOperations
         * are applied.
         */
        public abstract List<Uri> getChangeNotificationUris();
    }

    /**
     * Checked exception type for this client; the methods here report failure through GeniusResult
     * instead of throwing it.
     */
    public static class GeniusException extends Exception {
        private static final long serialVersionUID = -8216759711552327580L;

        public GeniusException() {
        }

        public GeniusException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public GeniusException(String detailMessage) {
            super(detailMessage);
        }

        public GeniusException(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Outcome returned by the request methods. networkSuccess separates a transport failure from a
     * later local failure, errorCode stays 0 unless a login path sets it, and data carries extra
     * string-keyed values such as dispositions or photos.
     */
    public static class GeniusResult {
        public boolean success;
        public boolean networkSuccess;
        public Bundle data = new Bundle();
        public int errorCode;
        public String errorMessage;
    }

    /**
     * Restores credentials saved by an earlier session and installs the auth interceptor; with
     * nothing stored, username and password are null until setCredentials runs again.
     */
    public GeniusApi(Context context, DefaultHttpClient httpClient, ContentResolver resolver) {
        mHttpClient = httpClient;
        mResolver = resolver;

        String username = getStoredUsername(context);
        String password = getStoredPassword(context);
        String ggid = getStoredGgid(context);

        setCredentials(context, username, password, ggid);
    }

    /**
     * Returns null when no login has been stored yet; the password and ggid getters below behave
     * the same.
     */
    public static String getStoredUsername(Context context) {
        SharedPreferences user = context.getSharedPreferences(USER_STORE_PREFS_NAME, 0);
        return user.getString(USER_STORE_KEY_USERNAME, null);
    }

    public static String getStoredPassword(Context context) {
        SharedPreferences user = context.getSharedPreferences(USER_STORE_PREFS_NAME, 0);
        return user.getString(USER_STORE_KEY_PASSWORD, null);
    }

    public static String getStoredGgid(Context context) {
        SharedPreferences user = context.getSharedPreferences(USER_STORE_PREFS_NAME, 0);
        return user.getString(USER_STORE_KEY_GGID, null);
    }

    /**
     * Overwrites the single stored cookie string; getRecentSessionCookie returns it and
     * getCookieStore can turn it back into cookies.
     */
    public static void saveSessionCookie(Context context, String cookieString) {
        SharedPreferences cookie = context.getSharedPreferences(SESSION_COOKIE_PREFS_NAME, 0);
        cookie.edit().putString(SESSION_COOKIE_KEY_COOKIE, cookieString).commit();
    }
    /**
     * Writes once per cookie in the client store, but always under the same key, so only the last
     * cookie iterated stays saved; an empty store leaves the earlier value unchanged. Each value
     * has the form name=value; domain=host, with the host taken from URL_BASE.
     */
    public void saveSessionCookie(Context context) {
        List<Cookie> cookieStore = mHttpClient.getCookieStore().getCookies();
        String cookieString;
        if (cookieStore != null) {
            for (Cookie cookie : cookieStore) {
                cookieString = cookie.getName() + "=" + cookie.getValue() + "; domain=" + Uri.parse(URL_BASE).getHost();

                SharedPreferences sessionCookie = context.getSharedPreferences(SESSION_COOKIE_PREFS_NAME, 0);
                sessionCookie.edit().putString(SESSION_COOKIE_KEY_COOKIE, cookieString).commit();
            }
        }
    }
    /**
     * Returns null when nothing has been saved or after clearCookies.
     */
    public static String getRecentSessionCookie(Context context) {
        SharedPreferences cookie = context.getSharedPreferences(SESSION_COOKIE_PREFS_NAME, 0);
        return cookie.getString(SESSION_COOKIE_KEY_COOKIE, null);
    }
    /**
     * Splits on ';' and then on '='. For example, 'a=1;b' gives cookie a with value 1 and cookie b
     * with a null value, and 'x=y=z' also keeps only the name x with a null value. Parts are not
     * trimmed, and every cookie gets the given domain.
     */
    public static BasicCookieStore getCookieStore(String cookieString, String domain) {

        String[] cookieArray = cookieString.split(";");
        BasicCookieStore cookieStore = new BasicCookieStore();
        for (int i=0; i<cookieArray.length; i++) {
            BasicClientCookie cookie;
            String[] cookieData = cookieArray[i].split("=");
            if (cookieData.length == 2) {
                cookie = new BasicClientCookie(cookieData[0], cookieData[1]);
            }
            else {
                cookie = new BasicClientCookie(cookieData[0], null);
            }
            cookie.setDomain(domain);
            cookieStore.addCookie(cookie);
        }
        return cookieStore;
    }

    /**
     * Runs a handler in fixed order: network request, then the batch apply, then notifications, so
     * observers hear of a change only after the data is written. networkSuccess is set right after
     * the request, so a provider failure gives networkSuccess true with success false. Exceptions
     * other than the three caught here reach the caller.
     */
    private GeniusResult applyHandler(RemoteHandler handler) {
        GeniusResult result = new GeniusResult();
        try {
            NetworkRequest networkRequest = handler.getNetworkRequest();
            networkRequest.execute(mHttpClient);
            result.networkSuccess = true;

            ArrayList<ContentProviderOperation> operations = handler.buildContentProviderOperations();
            // A null list means the handler has nothing to store, which still counts as success.
            if (operations != null) {
                mResolver.applyBatch("com.alrilio.android.leaguegenius.provider.GeniusProvider", operations);
            }

            List<Uri> notifications = handler.getChangeNotificationUris();
            if (notifications != null) {
                for (Uri changedUri : notifications) {
                    mResolver.notifyChange(changedUri, null);
                }
            }
            result.success = true;

        } catch (NetworkRequest.NetworkException e) {
            Log.e(TAG, "Network error", e);
            result.networkSuccess = false;
            result.success = false;
        } catch (RemoteException e) {
            Log.e(TAG, "Remote error while applying operations to content provider", e);
            result.success = false;
        } catch (OperationApplicationException e) {
            Log.e(TAG, "Error while applying operations to content provider", e);
            result.success = false;
        }
        return result;
    }

    /**
     * Replaces the in-memory credentials that process sends and persists them to the user
     * preferences with a synchronous commit.
     */
    public void setCredentials(Context context, String username, String password, String ggid) {
        mUsername = username;
        mPassword = password;
        mGgid = ggid;

        // Remove any previously added interceptors
        mHttpClient.removeRequestInterceptorByClass(GeniusApi.class);
        // Add our request interceptor to inject authentication
        mHttpClient.addRequestInterceptor(this, 0);

        SharedPreferences user = context.getSharedPreferences(USER_STORE_PREFS_NAME, 0);
        user.edit()
                .putString(USER_STORE_KEY_USERNAME, mUsername)
                .putString(USER_STORE_KEY_PASSWORD, mPassword)
                .putString(USER_STORE_KEY_GGID, mGgid)
                .commit();
    }

    /**
     * Runs before every request because setCredentials inserts this instance at index 0. It reads
     * the target auth state from the context and forces basic auth with the current mUsername and
     * mPassword, so credentials go out without waiting for a challenge.
     */
    @Override
    public void process(HttpRequest request, HttpContext context) throws HttpException, IOException {
        AuthState authState = (AuthState) context.getAttribute("http.auth.target-scope");

        // Preemptively use basic auth with the stored credentials
        authState.setAuthScheme(new BasicScheme());
        authState.setCredentials(new UsernamePasswordCredentials(mUsername, mPassword));
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into LeaguePhotos on external storage, named
     * league-photo-0.jpg up to league-photo-9999.jpg by a random number, replacing any file with
     * that name. It then asks the media scanner to index the file. Failures are printed and
     * swallowed, so the caller never learns of them.
     */
    public void saveImage(Bitmap bmp, Context context) {
        String selectedImagePath = Environment.getExternalStorageDirectory().toString();

        FileOutputStream fOutputStream = null;
        File file = new File(selectedImagePath + "/LeaguePhotos");
        file.mkdirs();
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        String fname = "league-photo-" + n + ".jpg";
        file = new File(file, fname);
        if (file.exists()) {
            file.delete();
        }
        try {
            fOutputStream = new FileOutputStream(file);

            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fOutputStream);

            fOutputStream.flush();
            fOutputStream.close();

            MediaScannerConnection.scanFile(context, new String[] { file.getPath() }, new String[] { "image/jpeg" }, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Use URL to fetch the user's leagues, and save them locally.
     */
    public GeniusResult fetchLeagues() {
        LeagueHandler handler = new LeagueHandler();
        return applyHandler(handler);
    }

    /**
     * Use URL to fetch specific league's rounds, and save locally.
     */
    public GeniusResult fetchLeagueRounds(String leagueId, String roundLabel, String roundFilter) {
        // roundLabel and roundFilter go straight to RoundHandler; findUser passes the label scores
        // and updateRoundSettings passes settings, both with an empty filter.
        RoundHandler handler = new RoundHandler(leagueId, roundLabel, roundFilter);
        return applyHandler(handler);
    }

    /**
     * Use URL to fetch specific league's sections, and save locally.
     */
    public GeniusResult fetchLeagueSections(String leagueId) {
        SectionHandler handler = new SectionHandler(leagueId);
        return applyHandler(handler);
    }

    /**
     * Result reports only success flags; the page rows themselves are written through
     * applyHandler's batch.
     */
    public GeniusResult fetchSectionPages(String sectionId) {
        PageHandler handler = new PageHandler(sectionId);
        return applyHandler(handler);
    }

    public GeniusResult fetchLeagueAlbums(String leagueId) {
        AlbumHandler handler = new AlbumHandler(leagueId);
        return applyHandler(handler);
    }

    public GeniusResult fetchRoundFoursomes(String roundId, String foursomeId, String detailLevel, boolean loadAll) {
        FoursomeHandler handler = new FoursomeHandler(roundId, foursomeId, detailLevel, loadAll);
        return applyHandler(handler);
    }

    public GeniusResult fetchPaceOfPlayCurrentlyPlaying(String round_id, String user_ids, String published, String multi_team, String start_date, String end_date) {
        PaceOfPlayCurrentlyPlayingHandler handler = new PaceOfPlayCurrentlyPlayingHandler(round_id, user_ids, published, multi_team, start_date, end_date);
        return applyHandler(handler);
    }

    /**
     * Adds the handler's raw response under match_statuses even when the request failed, so
     * readers should check success first.
     */
    public GeniusResult fetchMatchStatus(Context context, String foursomeId, String roundId) {
        MatchStatusHandler handler = new MatchStatusHandler(foursomeId, roundId);
        GeniusResult result = applyHandler(handler);

        result.data.putString("match_statuses", handler.getResponse());

        return result;
    }

    /**
     * Prepares and sends a photo in three stages, each returning early with success false: decode
     * and orient the image, wrap it as a multipart part named photo, then POST it to the album
     * URL. Only the last stage sets networkSuccess, so an early return leaves it false without the
     * server ever being contacted.
     */
    public GeniusResult uploadPicture(Context context, String albumId, Uri pictureUri) {
        GeniusResult result = new GeniusResult();

        ByteArrayOutputStream byteStream;
        try {
            // resize:
            byteStream = new ByteArrayOutputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 halves each dimension while decoding; for example, a 4000x3000
            // image arrives as 2000x1500, a quarter of the pixels.
            options.inSampleSize = 2;
            ContentResolver cr = context.getContentResolver();
            InputStream inputStream = cr.openInputStream(pictureUri);

            Bitmap decodeStream = BitmapFactory.decodeStream(inputStream, null, options);

            ImageRotate imageRotate = new ImageRotate();
            try {
                // If orientation throws, the unrotated bitmap from decodeStream is kept and
                // uploaded.
                decodeStream = imageRotate.getCorrectlyOrientedImage(context, decodeStream, pictureUri);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // Null here means the stream could not be decoded or the orientation step returned
            // null.
            if (decodeStream == null) {
                Log.e(TAG, "Image could not be decoded for upload photo");
                result.success = false;
                return result;
            }
            decodeStream.compress(Bitmap.CompressFormat.JPEG, 90, byteStream);

        } catch (FileNotFoundException e) {
            Log.e(TAG, "Image file not found for upload photo", e);
            result.success = false;
            return result;
        } catch (OutOfMemoryError e) {
            // Garbage collection is requested before failing so the large bitmap can be reclaimed
            // sooner.
            Log.e(TAG, "OutOfMemory while decoding image to upload", e);
            System.gc();
            result.success = false;
            return result;
        }
        // convert image to correct form for upload
        MultipartEntity entity;
        try {
            entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            entity.addPart("photo", new ByteArrayBody(byteStream.toByteArray(), "image/jpeg", "photo.jpg"));
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "OutOfMemory while converting image to bytes", e);
            System.gc();
            result.success = false;
            return result;
        } catch (Exception e) {
            Log.e(TAG, "Could not encode multipart form data for image upload", e);
            result.success = false;
            return result;
        }

        // send image to server
        String uri = String.format(GeniusApi.URL_UPLOAD_PHOTO, albumId);
        HttpPost post = new HttpPost(uri);
        post.setEntity(entity);
        try {
            // Any response the client returns counts as success, whatever its status code; only an
            // exception marks failure. The body is read for the log and then consumed so the
            // connection can be reused.
            HttpResponse response = mHttpClient.execute(post);
            String data = DataUtils.toString(response.getEntity().getContent());
            response.getEntity().consumeContent();
            Log.v(TAG, "Server response for image upload: " + data);
            result.success = true;
            result.networkSuccess = true;
        } catch (ClientProtocolException e) {
            Log.e(TAG, "CPE on image upload", e);
            result.success = false;
            result.networkSuccess = false;
        } catch (SocketException e) {
            Log.e(TAG, "Socket failure on image upload", e);
            result.success = false;
            result.networkSuccess = false;
        } catch (IOException e) {
            Log.e(TAG, "IOE on image upload", e);
            result.success = false;
            result.networkSuccess = false;
        } catch (Exception e) {
            Log.e(TAG, "Exception on image upload", e);
            result.success = false;
            result.networkSuccess = false;
        }
        return result;
    }

    /**
     * The handler's photo list is read after the request and placed under photos in data, even if
     * the request failed.
     */
    public GeniusResult getGalleryPhotos(String albumId) {
        GalleryHandler handler = new GalleryHandler(albumId);
        GeniusResult result = applyHandler(handler);
        result.data.putStringArrayList("photos", handler.getmPhotos());
        return result;
    }

    /**
     * Signs in by GGID. It first authenticates with GGID_PASSWORD as both username and password,
     * then switches the username to the email the server returned. It then loads leagues, the
     * first league's rounds and that league's most recent round id. The returned result is from
     * the last step that ran, so success false can come from any stage.
     */
    public GeniusResult findUser(Context context, String email, String ggid) {
        setCredentials(context, GGID_PASSWORD, GGID_PASSWORD, ggid);

        GeniusResult result;

        FindUserHandler findUserHandler = new FindUserHandler(API_VERSION, email, ggid);

        result = applyHandler(findUserHandler);
        result = applyHandler(findUserHandler);

        // Saving the cookie after the lookup lets later sessions read it through
        // getRecentSessionCookie.
        saveSessionCookie(context);

        if (result.success) {
            // have to set the user and password so the authenticator knows what to respond with
            setCredentials(context, findUserHandler.getUserEmail(), GGID_PASSWORD, ggid);
            result = fetchLeagues();

            if (result.success) {
                String leagueId = "";
                String roundId = "";
                // No selection or sort order is given, so whichever league row comes first is
                // used.
                Cursor cursor = mResolver.query(GeniusModel.League.CONTENT_URI,
                                                new String[] {"league_id"},
                                                null, null, null);
                if (cursor != null){
                    if (cursor.moveToFirst()) {
                        leagueId = cursor.getString(0);
                    }
                    cursor.close();
                }
                // When no league was stored, rounds are skipped and the league fetch result is
                // returned as is.
                if (leagueId != null && !leagueId.isEmpty()){
                    result = fetchLeagueRounds(leagueId, "scores", "");
                    if (result.success) {
                        cursor = mResolver.query(GeniusModel.Round.CONTENT_URI,
                                new String[] {"round_id"},
                                "most_recent=1 AND round_league_id=?",
                                new String[] {leagueId},
                                null);
                        if (cursor != null){
                            if (cursor.moveToFirst()) {
                                roundId = cursor.getString(0);
                            }
                            cursor.close();
                        }
                        // Stored as an empty string when no round of that league has
                        // most_recent=1.
                        result.data.putString("most_recent_round", roundId);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Password login. A usable ggid response, one with a non-empty type other than error, ends
     * early and is returned with the login result for the caller. Otherwise needUpgrade gives
     * error 16 and an empty user id gives error 5. A valid user triggers a league fetch whose
     * result replaces the login result.
     */
    public GeniusResult loginUser(Context context, String email, String password, String ggid) {
        setCredentials(context, email, password, ggid);

        LoginHandler loginHandler = new LoginHandler(API_VERSION, email, password, ggid);

        GeniusResult result = applyHandler(loginHandler);

        // Saved before any branching, so the cookie is kept even when the login is then reported
        // as failed.
        saveSessionCookie(context);

        LoginHandler.GgidResponse ggidResponse = loginHandler.getGgidResponse();

        if (ggidResponse != null && !ggidResponse.ggidType.equals("") && !"error".equals(ggidResponse.ggidType)) {
            result.data.putParcelable("ggid_response", ggidResponse);
        }
        else {
           if(loginHandler.needUpgrade()) {
               result.success = false;
               result.errorCode = 16;
           }
           else if (loginHandler.getUserId() == null || loginHandler.getUserId().isEmpty()) {
                result.success = false;
                result.errorCode = 5; // invalid login
                result.errorMessage = loginHandler.getErrorMessage();

                // open_gtg passes the handler's shouldOpenAlriLio flag on to the caller.
                result.data.putBoolean("open_gtg", loginHandler.shouldOpenAlriLio());
            }
            else {
                // fetch the user's leagues
                LeagueHandler leagueHandler = new LeagueHandler();
                // From here result is the league fetch, so the login request's own success flag is
                // no longer visible.
                result = applyHandler(leagueHandler);
                // An empty league list is reported as error 17 with a translated message even when
                // the request itself succeeded; distance_units and show_contact_us are still
                // added.
                if (leagueHandler.mLeaguesValues.size() == 0){
                    result.success = false;
                    result.errorCode = 17;
                    result.errorMessage = TranslationsStringsProvider.INSTANCE.getString("no_mobile_apps_access", context);
                }
                result.data.putString("distance_units", loginHandler.getDistanceUnits());
                result.data.putBoolean("show_contact_us", loginHandler.showContactUs());
            }
        }
        return result;
    }

    /**
     * Same flow as loginUser, with deep-link fields passed to the handler. It differs in keeping
     * the login result until an analytics event has been sent, and in not adding distance_units or
     * show_contact_us.
     */
    public GeniusResult loginUserDeepLink(Context context, String email, String password, String ggid,
                                          String deepLinkTarget, String deepLinkLeagueId, String deepLinkRoundId, String deepLinkDetail) {
        setCredentials(context, email, password, ggid);

        LoginHandler loginHandler = new LoginHandler(API_VERSION, email, password, ggid, deepLinkTarget, deepLinkLeagueId, deepLinkRoundId, deepLinkDetail);

        GeniusResult result = applyHandler(loginHandler);

        saveSessionCookie(context);

        LoginHandler.GgidResponse ggidResponse = loginHandler.getGgidResponse();

        if (ggidResponse != null && !ggidResponse.ggidType.isEmpty() && !"error".equals(ggidResponse.ggidType)) {
            result.data.putParcelable("ggid_response", ggidResponse);
        }
        else {
            if(loginHandler.needUpgrade()) {
                result.success = false;
                result.errorCode = 16;
            }
            else if (loginHandler.getUserId() == null || loginHandler.getUserId().isEmpty()) {
                result.success = false;
                result.errorCode = 5; // invalid login
                result.errorMessage = loginHandler.getErrorMessage();

                result.data.putBoolean("open_gtg", loginHandler.shouldOpenAlriLio());
            }
            else {
                // fetch the user's leagues
                LeagueHandler leagueHandler = new LeagueHandler();
                GeniusResult leagueResult = applyHandler(leagueHandler);
                if (leagueHandler.mLeaguesValues.isEmpty()){
                    leagueResult.success = false;
                    leagueResult.errorCode = 17;
                    leagueResult.errorMessage = TranslationsStringsProvider.INSTANCE.getString("no_mobile_apps_access", context);
                }

                // Reaching this branch means ggidResponse is null or its type is empty or error,
                // so ggidType is either empty or error here.
                String ggidType = ggidResponse != null ? ggidResponse.ggidType : "";

                // the tracked outcome is that of the login request itself
                trackMixpanelEvent(ggid, ggidType,
                        ggidType.equals("error") || !result.success
                                ? ValidationResult.Failure
                                : ValidationResult.Success);
                // The league result is returned, not the login result that decided the event
                // outcome.
                result = leagueResult;
            }
        }
        return result;
    }

    /**
     * Sends one sign-in event carrying the ggid, its type, the fixed source deeplink and the enum
     * name, such as Success or Failure.
     */
    private void trackMixpanelEvent(String ggid, String ggidType, ValidationResult validationResult) {
        String deeplink = "deeplink";
        GgidEnteredParams params = new GgidEnteredParams(ggid, ggidType, deeplink, validationResult.name());
        MixpanelHelper.INSTANCE.trackSignedInWithGgidEvent(params);
    }

    /**
     * UK variant with no ggid response, upgrade or league checks; the result is the login
     * handler's alone. The ggid is persisted by setCredentials but not given to LoginHandlerUK.
     */
    public GeniusResult loginUserUK(Context context, String email, String password, String ggid) {
        setCredentials(context, email, password, ggid);

        LoginHandlerUK loginHandler = new LoginHandlerUK(email, password);

        GeniusResult result = applyHandler(loginHandler);

        saveSessionCookie(context);

        return result;
    }

    /**
     * Deep-link form of loginUserUK, with the same lack of follow-up checks.
     */
    public GeniusResult loginUserUkDeepLink(Context context, String email, String password, String ggid,
                                            String deepLinkTarget, String deepLinkLeagueId, String deepLinkRoundId, String deepLinkDetail) {
        setCredentials(context, email, password, ggid);

        LoginHandlerUK loginHandler = new LoginHandlerUK(email, password, deepLinkTarget, deepLinkLeagueId, deepLinkRoundId, deepLinkDetail);

        GeniusResult result = applyHandler(loginHandler);

        saveSessionCookie(context);

        return result;
    }

    /**
     * Unlike sendSsScores, adds no dispositions to the result.
     */
    public GeniusResult sendExtraScores(GeniusModel.EditScoreRequest sr, String ss_round_id, String foursome_id) {
        SendExtraScoresHandler handler = new SendExtraScoresHandler(sr, ss_round_id, foursome_id);
        return applyHandler(handler);
    }

    /**
     * Wraps the three values in a SendSsScoresRequest and delegates, so the result carries
     * dispositions.
     */
    public GeniusResult sendSsScores(String foursome_id, String gg_round_id, String hole_scores) {
        GeniusModel.SendSsScoresRequest sr = new GeniusModel.SendSsScoresRequest(foursome_id, gg_round_id, hole_scores);
        return updateSsScores(sr);
    }

    /**
     * Sends stored score edits with status 1 one at a time, lowest hole_number first via the LIMIT
     * 1 appended to the sort clause, and recurses after each success. It stops at the first
     * failure or when no status-1 row remains, and only in the second case deletes rows with
     * status 2. The returned GeniusResult is always a fresh default, so it never reflects the
     * sends.
     */
    public GeniusResult sendUndeliveredScores() {
        // check for undelivered scores
        GeniusModel.EditScoreRequest sr = null;
        Cursor cursor = mResolver.query(GeniusModel.EditScoreRequest.CONTENT_URI,
                null,
                "status=?",
                new String[] { Integer.toString(1) },
                "hole_number LIMIT 1");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                sr = new GeniusModel.EditScoreRequest();
                sr.foursomeId = cursor.getString(cursor.getColumnIndex("foursome_id"));
                sr.holeNumber = cursor.getInt(cursor.getColumnIndex("hole_number"));
                // player_ids and scores are stored as comma-joined strings, such as 7,9 and 4,5,
                // and are split back into arrays here.
                sr.playerIds = DataUtils.safeStringSplit(cursor.getString(cursor.getColumnIndex("player_ids")), ",");
                sr.scores = DataUtils.safeIntSplit(cursor.getString(cursor.getColumnIndex("scores")), ",");
                Log.v(TAG, "found undelivered: " + sr.foursomeId + " : " + sr.holeNumber);
            }
            cursor.close();
        }
        if (sr != null) {
            // send scores
            GeniusResult result = updateScores(sr);
            if (result.networkSuccess && result.success) {
                // Progresses only if a successful send takes its row out of the status-1 set;
                // otherwise the same row is picked again. Each delivered row adds one level of
                // recursion.
                return sendUndeliveredScores();
            }
        }
        else {
            Log.v(TAG, "no undelivered scores found");
            mResolver.delete(GeniusModel.EditScoreRequest.CONTENT_URI, "status=?", new String[] { Integer.toString(2) });
        }
        return new GeniusResult();
    }

    /**
     * dispositions is copied from the handler whether or not the request succeeded.
     */
    public GeniusResult updateScores(GeniusModel.EditScoreRequest sr) {
        EditScoresHandler handler = new EditScoresHandler(sr);
        GeniusResult result = applyHandler(handler);

        result.data.putString("dispositions", handler.getDispositions());

        return result;
    }

    public GeniusResult updateSsScores(GeniusModel.SendSsScoresRequest sr) {
        SendSsScoresHandler handler = new SendSsScoresHandler(sr);
        GeniusResult result = applyHandler(handler);

        result.data.putString("dispositions", handler.getDispositions());

        return result;
    }

    /**
     * Applies the setting, then always refetches the league's rounds with the label settings so
     * the stored rounds reflect the change. The refetch outcome is ignored, and the returned
     * result is the setting request's, tagged with action update.
     */
    public GeniusResult updateRoundSettings(String league_id, String round_id, String settingId, boolean settingValue) {
        GeniusResult result;
        RoundSettingsHandler roundSettingsHandler = new RoundSettingsHandler(league_id, round_id, settingId, settingValue);
        result = applyHandler(roundSettingsHandler);
        RoundHandler roundHandler = new RoundHandler(league_id, "settings", "");
        applyHandler(roundHandler);
        result.data.putString("action", "update");
        return result;
    }

    public GeniusResult getWeatherDelay(String roundId) {
        WeatherDelayHandler weatherDelayHandler = new WeatherDelayHandler(roundId);
        return applyHandler(weatherDelayHandler);
    }

    /**
     * Same pattern as getWeatherDelay; result.data stays empty here.
     */
    public GeniusResult getAtomicClock(String timeZone) {
        AtomicClockHandler atomicClockHandler = new AtomicClockHandler(timeZone);
        return applyHandler(atomicClockHandler);
    }

}
