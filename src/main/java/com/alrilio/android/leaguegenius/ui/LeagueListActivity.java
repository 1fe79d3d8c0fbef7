/*
 * Lists leagues read by a cursor loader from the league content URI, filters them by name as
 * search text changes, and opens the dashboard for the chosen league. onCreate builds the views
 * and starts loader 0, and each query change restarts it with a LIKE selection. onLoadFinished
 * swaps the new cursor into LeagueAdapter and, while no search has been entered, tints the header
 * and the list's scrollbar with a league color. Launching a league saves its color codes and
 * branded logo URL in the league_colors preferences, which onResume and later unfiltered loads
 * read back. A static instance lets the adapter's static touch helpers reach the activity.
 */
package com.alrilio.android.leaguegenius.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.utils.ImageCache;
import com.alrilio.android.leaguegenius.utils.ImageFetcher;
import com.alrilio.android.leaguegenius.utils.ImageWorker;
import com.alrilio.android.leaguegenius.utils.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Serves as its own loader callbacks, list item click listener and query listener, so the search
 * text, the loader and the adapter all meet in this one object.
 */
public class LeagueListActivity extends GeniusActivity implements LoaderManager.LoaderCallbacks<Cursor>,
        AdapterView.OnItemClickListener, SearchView.OnQueryTextListener {

    private LeagueAdapter mAdapter;
    private Typeface proximaNovaFontBold;
    private SharedPreferences mState;
    private ListView list;
    private LinearLayout searchLiniarLayout;
    private RelativeLayout alertArea;
    private TextView title, text1, text2, menuImage;
    /**
     * Set in onCreate and read through getInstance by the adapter's static background helpers,
     * which need a created activity to load drawables and post to the UI thread.
     */
    private static LeagueListActivity leagueListActivity;
    private String red_code, green_code, blue_code;
    private static final String LEAGUE_RED_CODE = "red_code";
    private static final String LEAGUE_GREEN_CODE = "green_code";
    private static final String LEAGUE_BLUE_CODE = "blue_code";
    private static final String LEAGUE_BRANDED_LOGO_URL = "branded_logo_url";
    private static SharedPreferences mLeagueColors;
    private static final String STATE_PREFS_NAME = "league_colors";
    /**
     * Starts at 0, which is fully transparent, and changes only after all three color codes parse.
     */
    private static int leagueColor = 0;

    /**
     * Static bridge for a listener that holds the activity. It always launches the league at
     * position 0 of the current cursor.
     */
    public static void launchLeagueOnClick(LeagueListActivity leagueListActivity, View v) {
        leagueListActivity.launchFirstLeague(v);
    }

    private void launchFirstLeague(View v) {
        // Any exception thrown while launching is discarded, so the click then has no visible
        // effect.
        try {
            launchLeague(0);
        } catch (Exception e) {
        }
    }

    /**
     * Forwards to performSearchButtonClick, which clicks the given image view in code and ignores
     * the view argument.
     */
    public static void clickImageView(ImageView imageView, View view) {
        performSearchButtonClick(imageView, view);
    }

    private static void performSearchButtonClick(ImageView imageView, View view) {
        imageView.performClick();
    }

    public static LeagueListActivity getInstance() {
        return leagueListActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_list);
        try {
            // Crashlytics keys are set only under one specific package name, using the league id
            // and name already held in GeniusActivity. Any failure here is ignored so the screen
            // setup continues.
            if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                FirebaseCrashlytics.getInstance().setCustomKey("league_id", GeniusActivity.mLeagueId);
                FirebaseCrashlytics.getInstance().setCustomKey("league_name", GeniusActivity.mLeagueName);
            }
        } catch (Exception e) {
        }
        getSupportActionBar().hide();
        proximaNovaFontBold = ResourcesCompat.getFont(this, R.font.proxima_nova_bold);
        title = (TextView) findViewById(R.id.title);
        title.setTypeface(ResourcesCompat.getFont(this, R.font.proxima_nova_regular));
        title.setText(TranslationsStringsProvider.INSTANCE.getString("leagues_title", this));
        alertArea = (RelativeLayout) findViewById(R.id.alert_area);
        text1 = (TextView) findViewById(R.id.league_genius_mytrips_text);
        text2 = (TextView) findViewById(R.id.league_genius_event_started_text);
        text1.setTypeface(ResourcesCompat.getFont(this, R.font.proxima_nova_regular));
        text2.setTypeface(proximaNovaFontBold);
        text1.setText(TranslationsStringsProvider.INSTANCE.getString("choose_an_event", this));
        text2.setText(TranslationsStringsProvider.INSTANCE.getString("get_started", this));
        menuImage = (TextView) findViewById(R.id.league_genius_menu_image);
        Typeface geniusFont = ResourcesCompat.getFont(this, R.font.fontawesome);
        menuImage.setTypeface(geniusFont);
        // The menu image is a text view drawn with an icon font, so its picture is the ic_logout
        // glyph string.
        menuImage.setText(getResources().getString(R.string.ic_logout));
        menuImage.setTextSize(30);
        menuImage.setTextColor(0xFF000000);
        menuImage.setOnClickListener(new ClickDispatcher(this, 2));
        searchLiniarLayout = (LinearLayout) findViewById(R.id.searchLinearLayout);
        leagueListActivity = this;
        // The SearchView's built-in search button has no app id, so it is found through the
        // framework identifier inside the SearchView. The surrounding layout's click listener is
        // then given that button.
        int searchButtonId = getResources().getIdentifier("android:id/search_button", null, null);
        searchView = (SearchView) findViewById(R.id.search_view);
        ImageView searchButton = (ImageView) searchView.findViewById(searchButtonId);
        searchLiniarLayout.setOnClickListener(new TargetClickRouter(2, searchButton));
        list = (ListView) findViewById(android.R.id.list);
        list.setOnItemClickListener(this);
        // The adapter starts with no cursor, and rows appear only once loader 0 delivers one to
        // onLoadFinished.
        mAdapter = new LeagueAdapter(this, null);
        list.setAdapter(mAdapter);
        getSupportLoaderManager().initLoader(0, null, this);
        mState = getSharedPreferences(STATE_PREFS_NAME, MODE_PRIVATE);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String query;
        // An empty or null query means no selection, so every league row loads. Single quotes are
        // doubled so the text stays inside the SQL string literal: x'y becomes league_name LIKE
        // '%x''y%'.
        if (!TextUtils.isEmpty(mSearchQuery)) {
            query = mSearchQuery.replace("'", "''");
            query = "league_name LIKE '%" + query + "%'";
        } else {
            query = null;
        }
        // Rows are sorted by _id. Their columns come from LeagueQuery.PROJECTION, whose order the
        // adapter's index constants depend on.
        return new CursorLoader(this, GeniusModel.League.CONTENT_URI,
                LeagueQuery.PROJECTION,
                query,
                null,
                "_id");
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Dropping the cursor on reset stops the adapter from reading a cursor the loader is
        // releasing.
        mAdapter.changeCursor(null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.changeCursor(data);
        String searchQuery = mSearchQuery;
        // Colors are applied only while no query has been set. After search runs once,
        // mSearchQuery stays non-null, even as an empty string, so filtered reloads keep the
        // current tint.
        if (searchQuery == null) {
            mLeagueColors = getSharedPreferences(STATE_PREFS_NAME, MODE_PRIVATE);
            red_code = mLeagueColors.getString(LEAGUE_RED_CODE, null);
            blue_code = mLeagueColors.getString(LEAGUE_BLUE_CODE, null);
            green_code = mLeagueColors.getString(LEAGUE_GREEN_CODE, null);
            // If any saved code is missing, all three fall back to the first row of the new
            // cursor, so with nothing saved yet the first league's color is used.
            if ((red_code == null) || (blue_code == null) || (green_code == null)) {
                red_code = mAdapter.getLeagueRedCode(0);
                blue_code = mAdapter.getLeagueBlueCode(0);
                green_code = mAdapter.getLeagueGreenCode(0);
            }
            try {
                // Each code is a decimal string for one channel, so "0", "128" and "255" give
                // opaque 0xFF0080FF. A null or non-numeric code throws NumberFormatException,
                // which skips both the header tint and the scrollbar tint.
                leagueColor = Color.rgb(
                        Integer.parseInt(red_code),
                        Integer.parseInt(green_code),
                        Integer.parseInt(blue_code));
                alertArea.setBackgroundColor(leagueColor);
                // Tint the list's scrollbar thumb through the hidden scroll cache
                Field field = View.class.getDeclaredField("mScrollCache");
                field.setAccessible(true);
                java.lang.Object scrollabilityCache = field.get(list);
                field = scrollabilityCache.getClass().getDeclaredField("scrollBar");
                field.setAccessible(true);
                java.lang.Object scrollBar = field.get(scrollabilityCache);
                // The setter is looked up on the scrollbar's runtime class. If any hidden field or
                // method is absent, the catch below only logs it and the default thumb stays.
                Method method = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable",
                        Drawable.class);
                method.setAccessible(true);
                ColorDrawable drawable = new ColorDrawable(leagueColor);
                method.invoke(scrollBar, drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String mSearchQuery;
    public interface LeagueQuery {
        /**
         * Column 0 must be named _id because CursorAdapter requires it. The remaining columns are
         * read through the index constants below.
         */
        String[] PROJECTION = {
                "_id",
                "league_id",
                "league_name",
                "logo_url",
                "can_manage",
                "red_code",
                "green_code",
                "blue_code",
                "branded_logo_url",
        };

        /**
         * These are indexes into PROJECTION and must change with it.
         */
        int LEAGUE_ID = 1;
        int NAME = 2;
        int LOGO_URL = 3;
        int CAN_MANAGE = 4;
        int RED_CODE = 5;
        int GREEN_CODE = 6;
        int BLUE_CODE = 7;
        int BRANDED_LOGO_URL = 8;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search view comes from the layout, not the menu. Here it only gets the searchable
        // configuration, capitalised-words input and this activity as its query listener.
        getMenuInflater().inflate(R.menu.menu_league_list, menu);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        }
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Every keystroke re-runs the query, so the list filters as the user types, and submit
        // does the same.
        search(query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        search(query);
        return true;
    }

    public void search(String newQuery) {
        // restartLoader discards the current load and calls onCreateLoader again, which reads the
        // new mSearchQuery.
        mSearchQuery = newQuery;
        getSupportLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        launchLeague(position);
    }

    public void launchLeague(int position) {
        // Position is a row in the current, possibly filtered, cursor. A position the cursor
        // cannot reach gives null strings and canManage false.
        String leagueId = mAdapter.getLeagueId(position);
        String leagueName = mAdapter.getLeagueName(position);
        boolean canManage = mAdapter.canManage(position);
        String leagueRedCode = mAdapter.getLeagueRedCode(position);
        String leagueGreenCode = mAdapter.getLeagueGreenCode(position);
        String leagueBlueCode = mAdapter.getLeagueBlueCode(position);
        String brandedLogoUrl = mAdapter.getBrandedLogoUrl(position);

        // apply writes asynchronously. onResume and later unfiltered loads read these codes back
        // to tint this screen.
        mState.edit()
                .putString(LEAGUE_RED_CODE, leagueRedCode)
                .putString(LEAGUE_GREEN_CODE, leagueGreenCode)
                .putString(LEAGUE_BLUE_CODE, leagueBlueCode)
                .putString(LEAGUE_BRANDED_LOGO_URL, brandedLogoUrl)
                .apply();

        Intent i = new Intent(this, DashboardActivity.class);
        // CLEAR_TOP removes any activities above an existing dashboard in the task before it
        // receives this intent.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("com.alrilio.android.leaguegenius.extra.league_id", leagueId);
        i.putExtra("com.alrilio.android.leaguegenius.extra.league_name", leagueName);
        i.putExtra("prev_activity_leagueList", true);
        i.putExtra("com.alrilio.android.leaguegenius.extra.can_manage", canManage);
        // The dashboard gets an up button when there is a list to come back to. Two leagues, or
        // one league matched by non-empty search text, give true; a single league with no search
        // text gives false.
        i.putExtra("display_home_as_up", (mAdapter.getCount() > 1) || !TextUtils.isEmpty(mSearchQuery));
        startActivity(i);
    }

    private SearchView searchView;

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    private static final String SERVICE_CLIENT_TAG = "league_list";

    public static class LeagueAdapter extends CursorAdapter implements ImageWorker.ImageWorkerAdapter {
        private LayoutInflater mInflater;
        private ImageFetcher mImageFetcher;

        public LeagueAdapter(FragmentActivity activity, Cursor c) {
            // autoRequery is false, so fresh data arrives only through changeCursor from the
            // loader callbacks.
            super(activity, c, false);
            mInflater = LayoutInflater.from(activity);
            ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("league_thumbs");
            mImageFetcher = new ImageFetcher(activity, 180);
            // The fetcher receives this adapter as its ImageWorkerAdapter, whose getImageUrl and
            // getImageCount map list positions to logo URLs.
            mImageFetcher.setAdapter(this);
            mImageFetcher.setLoadingImage(R.drawable.ic_contact_picture_180_holo_light);
            // The memory class in megabytes times 1048576 gives bytes, and a fifth of that is the
            // memory cache. For example, a memory class of 64 gives 67108864 / 5 = 13421772 bytes.
            cacheParams.memCacheSize = 1048576 * Utils.getMemoryClass(activity) / 5;
            ImageCache cache = ImageCache.findOrCreateCache(activity, cacheParams);
            mImageFetcher.setImageCache(cache);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are the league_id column, not _id. With no cursor, or a position the cursor
            // cannot reach, the position itself is returned.
            if (getCursor() == null) return position;
            Cursor cursor = getCursor();
            if (!cursor.moveToPosition(position)) return position;
            return cursor.getLong(LeagueQuery.LEAGUE_ID);
        }

        public String getLeagueName(int position) {
            Cursor cursor = getCursor();
            if (cursor != null && cursor.moveToPosition(position)) {
                return cursor.getString(LeagueQuery.NAME);
            }
            return null;
        }

        public String getLeagueId(int position) {
            Cursor cursor = getCursor();
            if (cursor != null && cursor.moveToPosition(position)) {
                return cursor.getString(LeagueQuery.LEAGUE_ID);
            }
            return null;
        }

        public String getBrandedLogoUrl(int position) {
            Cursor cursor = getCursor();
            if (cursor != null && cursor.moveToPosition(position)) {
                return cursor.getString(LeagueQuery.BRANDED_LOGO_URL);
            }
            return null;
        }

        public String getLeagueRedCode(int position) {
            Cursor cursor = getCursor();
            if (cursor != null && cursor.moveToPosition(position)) {
                return cursor.getString(LeagueQuery.RED_CODE);
            }
            return null;
        }

        public String getLeagueGreenCode(int position) {
            Cursor cursor = getCursor();
            if (cursor != null && cursor.moveToPosition(position)) {
                return cursor.getString(LeagueQuery.GREEN_CODE);
            }
            return null;
        }

        public String getLeagueBlueCode(int position) {
            Cursor cursor = getCursor();
            if (cursor != null && cursor.moveToPosition(position)) {
                return cursor.getString(LeagueQuery.BLUE_CODE);
            }
            return null;
        }

        public boolean canManage(int position) {
            Cursor cursor = getCursor();
            if ((cursor != null) && cursor.moveToPosition(position)) {
                // A stored 1 means the league can be managed. Any other value, or no row, gives
                // false.
                return cursor.getInt(LeagueQuery.CAN_MANAGE) == 1;
            }
            return false;
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // The view is inflated without a parent. The holder caches the child views and is
            // stored as the tag so bindView skips repeated lookups, and each row's touch listener
            // is attached once here.
            View view = mInflater.inflate(R.layout.league_list_item, null, false);
            ViewHolder holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.league_name);
            holder.thumb =  (CustomImageView) view.findViewById(R.id.league_thumb);
            holder.relativeLayout = (RelativeLayout) view.findViewById(R.id.touch_layout);
            holder.relativeLayout.setOnTouchListener(new HandicapTouchRouter(1, holder));
            view.setTag(holder);

            return view;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.name.setText(cursor.getString(LeagueQuery.NAME));
            // The image is requested by cursor position, not by URL, and the fetcher resolves the
            // URL through getImageUrl.
            mImageFetcher.loadImage(cursor.getPosition(), holder.thumb);
        }

        public static class ViewHolder {
            TextView name;
            RelativeLayout relativeLayout;
            CustomImageView thumb;
        }

        @Override
        public Object getImageUrl(int position) {
            if (getCursor() == null) return null;
            Cursor cursor = getCursor();
            cursor.moveToPosition(position);
            return cursor.getString(LeagueQuery.LOGO_URL);
        }

        @Override
        public int getImageCount() {
            // There is one logo per row, so the count equals the cursor's row count.
            return getCount();
        }

        public static void resetBackgroundOnUiThread(final ViewHolder holder){
            postResetBackgroundOnUiThread(holder);
        }

        public static void resetBackground(ViewHolder holder){
            resetBackgroundImpl(holder);
        }

        public static boolean onHolderTouch(final ViewHolder holder, View v, MotionEvent event){
            return handleHolderTouch(holder, v, event);
        }

        private static void resetBackgroundImpl(ViewHolder holder){
            // getInstance must be non-null here, meaning onCreate has run; otherwise this throws
            // NullPointerException.
            holder.relativeLayout.setBackgroundDrawable(LeagueListActivity.getInstance()
                    .getResources().getDrawable(R.drawable.drawer_item_clickable_background_white));
        }

        private static void postResetBackgroundOnUiThread(final ViewHolder holder){
            LeagueListActivity.getInstance().runOnUiThread(() -> resetBackground(holder));
        }

        private static boolean handleHolderTouch(final ViewHolder holder, View v, MotionEvent event){
            // Only ACTION_DOWN is handled. The row turns light grey and the white clickable
            // background returns 200 ms later. The Thread is never started: postDelayed runs it as
            // a plain Runnable on the UI thread, which then posts the reset again through
            // runOnUiThread.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Show a pressed highlight, then restore the normal background shortly after
                holder.relativeLayout.setBackgroundColor(Color.rgb(213, 213, 213));
                Thread thread = new Thread(() -> resetBackgroundOnUiThread(holder));
                holder.relativeLayout.postDelayed(thread, 200);
            }
            // Returning false leaves the touch unconsumed, so the list still sees the tap and
            // onItemClick fires.
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // These shared flags are cleared every time this list returns to the front, whatever
        // screen was shown before.
        GgidActivity.roundsAreFetchd = false;
        GgidActivity.foursomesAreFetched = false;

        try {
            // Unlike onLoadFinished, there is no fallback to the first row. With no saved codes,
            // parseInt(null) throws, the header keeps its current color and the same reflective
            // scrollbar tint is skipped.
            mLeagueColors = getSharedPreferences(STATE_PREFS_NAME, MODE_PRIVATE);
            red_code = mLeagueColors.getString(LEAGUE_RED_CODE, null);
            blue_code = mLeagueColors.getString(LEAGUE_BLUE_CODE, null);
            green_code = mLeagueColors.getString(LEAGUE_GREEN_CODE, null);
            leagueColor = Color.rgb(
                    Integer.parseInt(red_code),
                    Integer.parseInt(green_code),
                    Integer.parseInt(blue_code));
            alertArea.setBackgroundColor(leagueColor);
            Field field = View.class.getDeclaredField("mScrollCache");
            field.setAccessible(true);
            java.lang.Object scrollabilityCache = field.get(list);
            field = scrollabilityCache.getClass().getDeclaredField("scrollBar");
            field.setAccessible(true);
            java.lang.Object scrollBar = field.get(scrollabilityCache);
            Method method = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
            method.setAccessible(true);
            ColorDrawable drawable = new ColorDrawable(leagueColor);
            method.invoke(scrollBar, drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Sign out opens the login screen marked as a logout, clears the activities above it
            // and plays the grow and shrink transition, which must follow startGeniusActivity. It
            // then finishes this list.
            case R.id.menu_sign_out:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("was_logged_out", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startGeniusActivity(intent);
                overridePendingTransition(R.anim.grow_from_middle, R.anim.shrink_to_middle);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
