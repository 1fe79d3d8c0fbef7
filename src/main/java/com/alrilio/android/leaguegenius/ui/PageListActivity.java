/*
 * Shows the pages of one section as a list and opens a chosen page in WebActivity. onCreate reads
 * the section id and name from the launching intent and colors the back arrow from saved league
 * colors. It then attaches a PageAdapter, starts a cursor loader over the section's pages and asks
 * GeniusService to fetch attendance detail for the section. The loader callbacks swap cursors into
 * the adapter. When the first task has finished and exactly one page comes back, that page opens
 * at once and this screen closes.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.utils.ImageCache;
import com.alrilio.android.leaguegenius.utils.ImageFetcher;
import com.alrilio.android.leaguegenius.utils.ImageResizer;
import com.alrilio.android.leaguegenius.utils.ImageWorker;
import com.alrilio.android.leaguegenius.utils.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PageListActivity extends GeniusActivity implements LoaderManager.LoaderCallbacks<Cursor>,
        AdapterView.OnItemClickListener {
    /**
     * Intent extras read in onCreate: the id selects which pages the loader queries, and the name
     * becomes the title text.
     */
    public static final String EXTRA_SECTION_ID = "com.alrilio.android.leaguegenius.extra.section_id";
    public static final String EXTRA_SECTION_NAME = "com.alrilio.android.leaguegenius.extra.section_name";

    private static final String SERVICE_CLIENT_TAG = "page_list";
    private String mSectionId;

    private String mSectionName;

    private PageAdapter mAdapter;

    /**
     * Holds the most recently created instance, set in onCreate; the adapter's row touch handler
     * reaches the activity through getInstance to post to the main thread and load a drawable.
     */
    private static PageListActivity pageListActivity;
    private TextView backArrow;

    private Typeface proximaNovaFont;
    private Typeface proximaNovaFontBold;

    private TextView title;
    /**
     * Static, so it keeps its value across instances; onCreate recomputes it from preferences each
     * time.
     */
    private static int leagueColor;

    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    private static SharedPreferences mLeagueColors;

    private String red_code;
    private String blue_code;
    private String green_code;

    /**
     * Each index constant is its column's position in PROJECTION: _id is 0, page_id 1, page_title
     * 2, logo_url 3 and is_pagelet 4, so adding or reordering a column means updating these
     * numbers too.
     */
    public interface PageQuery {
        String[] PROJECTION = {
            "_id",
            "page_id",
            "page_title",
            "logo_url",
            "is_pagelet",};

        int PAGE_ID = 1;
        int TITLE = 2;
        int LOGO_URL = 3;
        int IS_PAGELET = 4;
    }

    private View.OnTouchListener getOnTouchListenerEffect() {
        return new EditTouchRouter(this, 2);
    }

    /**
     * Closing the activity is the whole back action; ClickRouter reaches it with index 4 through
     * dispatchBackClick.
     */
    private void handleBackClick(View v) {
        finish();
    }

    /**
     * Gives press feedback: grey (213, 213, 213) while the finger is down and white once it lifts;
     * other actions, such as a cancel, leave the color as it is.
     */
    private boolean handleBackTouch(View v, MotionEvent m) {
        int action = m.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                backArrow.setBackgroundColor(Color.rgb(213, 213, 213));

                break;
            case MotionEvent.ACTION_UP:
                backArrow.setBackgroundColor(Color.WHITE);
                break;
        }

        // Returning false leaves the event unconsumed, so the view still turns the tap into a
        // click and the back action runs.
        return false;
    }

    /**
     * Static entry points let the router classes call the private handlers with an explicit
     * instance.
     */
    public static void dispatchBackClick(PageListActivity activity, View view) {
        activity.handleBackClick(view);
    }

    public static boolean dispatchBackTouch(PageListActivity activity, View view, MotionEvent event) {
        return activity.handleBackTouch(view, event);
    }

    /**
     * Returns null until some instance has run onCreate.
     */
    public static PageListActivity getInstance() {

        return pageListActivity;
    }


    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_list);

        // Analytics properties, main app only.
        try {
            // Crash-report keys are set only when the package name matches this one, using the
            // inherited league id and name; any exception here is swallowed so screen setup
            // continues.
            if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId);
                FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName);
            }
        }catch (Exception e){

        }

        // The action bar is hidden, leaving the back arrow view as the way back.
        getSupportActionBar().hide();

        mSectionId = getIntent().getStringExtra(EXTRA_SECTION_ID);
        mSectionName = getIntent().getStringExtra(EXTRA_SECTION_NAME);

        backArrow = (TextView) findViewById(R.id.back_arrow);
        Typeface proximaNovaFont4 = ResourcesCompat.getFont(this, R.font.material_font_file);
        backArrow.setTypeface(proximaNovaFont4);
        backArrow.setText(getString(R.string.arrow_back));

        // This uses whatever the static leagueColor already holds, which is 0 (transparent) before
        // any instance has computed it; the call after the color lookup applies the fresh value.
        backArrow.setTextColor(leagueColor);

        pageListActivity = this;

        proximaNovaFont = ResourcesCompat.getFont(this, R.font.proxima_nova_font);
        proximaNovaFontBold = ResourcesCompat.getFont(this, R.font.proxima_nova_bold_font);


        title = (TextView) findViewById(R.id.title);
        title.setTypeface(proximaNovaFont);
        title.setText(mSectionName);

        // A missing key returns null, and Integer.parseInt throws on null or on any non-numeric
        // text, so the catch falls back to a resource color. Example: red "0", green "128", blue
        // "255" gives Color.rgb(0, 128, 255), with arguments in red, green, blue order.
        mLeagueColors = getSharedPreferences(LEAGUE_COLORS_PREFS, Context.MODE_PRIVATE);
        try {
            red_code = mLeagueColors.getString("red_code", null);
            blue_code = mLeagueColors.getString("blue_code", null);
            green_code = mLeagueColors.getString("green_code", null);
            leagueColor = Color.rgb(Integer.parseInt(red_code), Integer.parseInt(green_code),
                    Integer.parseInt(blue_code));

        } catch (Exception e) {

            // The fallback depends on the package name: that one package uses abf_red, every other
            // package uses accent.
            if (getPackageName().equals("com.golfgenius.android.usgatm")) {
                leagueColor = getResources().getColor(R.color.abf_red);
            } else {
                leagueColor = getResources().getColor(R.color.accent);
            }

        }

        backArrow.setTextColor(leagueColor);

        // Index 4 makes ClickRouter call dispatchBackClick, which finishes this activity.
        backArrow.setOnClickListener(new ClickRouter(4, this));

        backArrow.setOnTouchListener(getOnTouchListenerEffect());

        // Create an empty adapter we will use to display the loaded data.
        mAdapter = new PageAdapter(this, null);

        // The activity listens for item clicks so onItemClick can read the tapped row from the
        // adapter's cursor.
        final ListView listView = (ListView)findViewById(android.R.id.list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(mAdapter);

        // Prepare the loader.
        getSupportLoaderManager().initLoader(0, null, this);

        // The section id goes to the service under a different extra key from the one this
        // activity reads.
        Intent intent = new Intent(this, GeniusService.class);
        intent.setAction("com.alrilio.android.leaguegenius.action.FETCH_ATTENDANCE_DETAIL");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.SECTION_ID", mSectionId);
        startGeniusTask(intent);
    }

    /**
     * Cursor-backed adapter whose rows show a page title and a thumbnail. It also serves as the
     * image source for its ImageFetcher, which asks it for each position's logo URL.
     */
    public static class PageAdapter extends CursorAdapter
            implements ImageWorker.ImageWorkerAdapter {

        /**
         * Stored on each row view as its tag, so bindView reuses the looked-up views instead of
         * finding them again.
         */
        public static class ViewHolder {

            RelativeLayout relativeLayout;

            TextView title;

            ImageView thumb;
        }

        private ImageResizer mImageWorker;

        private LayoutInflater mInflater;


        /**
         * autoRequery is false, so new data arrives only through the changeCursor calls made by
         * the loader callbacks.
         */
        public PageAdapter(FragmentActivity context, Cursor c) {
            super(context, c, false);

            mInflater = LayoutInflater.from(context);
            ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("page_thumbs");
            // The memory cache gets a fifth of the app's memory class in bytes: with a class of
            // 64, 1024 * 1024 * 64 / 5 = 13,421,772 bytes.
            cacheParams.memCacheSize = 1024 * 1024 * Utils.getMemoryClass(context) / 5;
            mImageWorker = new ImageFetcher(context, 180);
            mImageWorker.setAdapter(this);
            mImageWorker.setImageCache(ImageCache.findOrCreateCache(context, cacheParams));

        }

        /**
         * The row id is the page_id column, not _id; with no cursor the position itself is
         * returned. Like the getters below, it moves the shared cursor, so the cursor's position
         * is not preserved across calls.
         */
        @Override
        public long getItemId(int position) {
            Cursor cursor = getCursor();
            if (null != cursor) {
                cursor.moveToPosition(position);
                return cursor.getLong(PageQuery.PAGE_ID);
            }
            else
                return position;
        }

        public String getPageId(int position) {
            Cursor cursor = getCursor();
            if (null != cursor) {
                cursor.moveToPosition(position);
                return cursor.getString(PageQuery.PAGE_ID);
            }
            else
                return null;
        }

        public String getPageTitle(int position) {
            Cursor cursor = getCursor();
            if (null != cursor) {
                cursor.moveToPosition(position);
                return cursor.getString(PageQuery.TITLE);
            }
            else
                return null;
        }

        /**
         * True only when is_pagelet is exactly 1; any other value, or no cursor, gives false.
         */
        public boolean isPagelet(int position) {
            boolean isPagelet = false;
            Cursor cursor = getCursor();
            if (null != cursor) {
                cursor.moveToPosition(position);
                if (cursor.getInt(PageQuery.IS_PAGELET) == 1)
                    isPagelet = true;
            }
            return isPagelet;
        }

        /**
         * Supplies the logo_url of a row to the image fetcher, or null when there is no cursor.
         */
        @Override
        public Object getImageUrl(int position) {
            Cursor cursor = getCursor();
            if (null != cursor) {
                cursor.moveToPosition(position);
                return cursor.getString(PageQuery.LOGO_URL);
            }
            else
                return null;
        }

        /**
         * The image count equals the row count, so each row has one image slot.
         */
        @Override
        public int getImageCount() {
            return getCount();
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // The touch handler is attached once here and stays with the view as it is rebound to
            // other rows.
            final View view = mInflater.inflate(R.layout.list_item_sections_child, null, false);

            final ViewHolder holder = new ViewHolder();
            holder.title = (TextView) view.findViewById(R.id.list_item_section_title);

            holder.thumb = (ImageView) view.findViewById(R.id.list_item_section_thumb);

            holder.relativeLayout = (RelativeLayout) view.findViewById(R.id.list_item_section_section);

            // On press the row turns grey, and 200 ms later the posted runnable restores the
            // selector background. postDelayed runs the Thread's run method on the main thread,
            // and it goes through getInstance for the activity and its resources.
            holder.relativeLayout.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        holder.relativeLayout.setBackgroundColor(Color.rgb(213, 213, 213));
                        Thread thread = new Thread(new Runnable() {
                            public void run() {
                                PageListActivity.getInstance().runOnUiThread(new Runnable() {
                                    public void run() {
                                        holder.relativeLayout.setBackground(PageListActivity.getInstance().getResources().getDrawable(R.drawable.list_item_background_selector));
                                    }
                                });
                            }
                        });
                        holder.relativeLayout.postDelayed(thread, 200);
                    }
                    // Returning false lets the list still receive the event and report the item
                    // click.
                    return false;
                }
            });

            view.setTag(holder);

            return view;
        }

        /**
         * The title comes from the current cursor row, and the thumbnail is requested by cursor
         * position, which the fetcher maps back to a URL through getImageUrl.
         */
        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            final ViewHolder holder = (ViewHolder) view.getTag();

            holder.title.setText(cursor.getString(PageQuery.TITLE));

            mImageWorker.loadImage(cursor.getPosition(),holder.thumb);
        }

    }

    /**
     * Rows are sorted by _id ascending, and the URI is built from the section id read in onCreate.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        // No where clause, returns all pages of the section.
        return new CursorLoader(this, GeniusModel.Section.buildSectionPagesUri(mSectionId),
                PageQuery.PROJECTION, null, null, "_id");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The outer if governs only the inner if, so the cursor goes to the adapter unless the
        // first task has finished and the result has exactly one row; in that case the page
        // launches and the activity finishes without the adapter receiving the cursor.
        if (mFinishedFirstTask)
            if (null != data && data.getCount() == 1 && data.moveToFirst()) {
                // Single page in section, load directly
                launchPage(data.getString(PageQuery.TITLE),
                        data.getString(PageQuery.PAGE_ID),
                        data.getInt(PageQuery.IS_PAGELET) == 1);
                finish();
                return;
            }

        mAdapter.changeCursor(data);
    }

    /**
     * Dropping the cursor keeps the adapter from reading a cursor the loader is releasing.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.changeCursor(null);
    }

    /**
     * The position indexes the adapter's cursor directly, so the title, id and pagelet flag all
     * come from the tapped row.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        launchPage(mAdapter.getPageTitle(position),
                mAdapter.getPageId(position),
                mAdapter.isPagelet(position));
    }

    /**
     * Pagelets and full pages use different URL templates, each formatted with the page id; the
     * title and a landscape flag travel as extras.
     */
    public void launchPage(String title, String pageId, boolean isPagelet) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("com.alrilio.android.leaguegenius.extra.title", title);
        intent.putExtra("com.alrilio.android.leaguegenius.extra.allow_landscape", true);
        if (isPagelet)
            intent.setData(Uri.parse(String.format(GeniusApi.URL_PAGELET, pageId)));
        else
            intent.setData(Uri.parse(String.format(GeniusApi.URL_PAGE, pageId)));
        startGeniusActivity(intent);
    }

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The home action closes the activity just as the back arrow does; other items go to
            // GeniusActivity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
	}
}
