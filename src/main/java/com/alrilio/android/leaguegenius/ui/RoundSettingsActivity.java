/*
 * Shows a list of four round-settings entries, each holding a translated title, a translated
 * subtitle and an Intent that a tap launches. onCreate loads the fonts, fills the static colors
 * palette and stores itself in a static field before it sets the adapter, because the adapter's
 * getView reads those statics. The fourth entry's target depends on how many rows the round
 * content provider returns: exactly one opens LaunchShowsActivity for that round, and any other
 * count opens the round list in a fresh task. Each row gets a letter icon tinted from a cycling
 * palette, and touching a row briefly turns its background grey.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.utils.TextDrawable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

public class RoundSettingsActivity extends GeniusActivity implements AdapterView.OnItemClickListener {

    private RoundSettingsAdapter mAdapter;
    private Typeface proximaNovaFont;
    /**
     * Public and static so the static adapter can use the bold font for row icons; it is set in
     * onCreate.
     */
    public static Typeface proximaNovaFontBold;
    private static final String SERVICE_CLIENT_TAG = "dashboard";
    private TextView title;
    private TextView menuImage;
    /**
     * Ten-entry palette for row icons; getView indexes it with currentColor, which wraps back to 0
     * when it reaches 10.
     */
    public static int[] colors;
    /**
     * Index into colors. Because it is static and onCreate never resets it, it keeps advancing
     * across adapters and activity instances.
     */
    private static int currentColor = 0;

    /**
     * The most recently created instance, set in onCreate; the adapter takes the regular font and
     * resources from it.
     */
    private static RoundSettingsActivity roundSettingsActivity;

    /**
     * Reads the instance field of the given activity, so passing null throws a
     * NullPointerException.
     */
    public static Typeface getProximaNovaFont(RoundSettingsActivity roundSettingsActivity) {

        return roundSettingsActivity.proximaNovaFont;
    }

    public static int getCurrentColor() {
        return currentColor;
    }

    public static RoundSettingsActivity getRoundSettingsActivity() {

        return roundSettingsActivity;
    }

    public static void setCurrentColor(int currentColor) {
        RoundSettingsActivity.currentColor = currentColor;
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.round_settings);

        // The Crashlytics keys are set only for one package name, and any exception thrown while
        // setting them is swallowed so onCreate still finishes.
        try{
            if (this.getPackageName().equals("com.golfgenius.android.leaguegenius")) {
                FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId);
                FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName);
            }
        }
        catch (Exception e)
        {

        }

        // The action bar is hidden; the icon-font back glyph in menu_image serves as navigation
        // instead.
        getSupportActionBar().hide();
        menuImage = (TextView) findViewById(R.id.menu_image);
        Typeface iconEsfReg = ResourcesCompat.getFont(this, R.raw.esf_reg);
        menuImage.setTypeface(iconEsfReg);
        menuImage.setText(getResources().getString(R.string.dashboard_back));
        menuImage.setTextSize(30);
        menuImage.setTextColor(Color.BLACK);

        // Assigned before the adapter is attached at the end of onCreate, since getView calls
        // getRoundSettingsActivity().
        roundSettingsActivity = this;

        proximaNovaFont = ResourcesCompat.getFont(this, R.raw.proximanova_regular);
        proximaNovaFontBold = ResourcesCompat.getFont(this, R.raw.proximanova_bold);

        title = (TextView) findViewById(R.id.title);
        title.setTypeface(proximaNovaFont);
        title.setText(TranslationsStringsProvider.INSTANCE.getString("dashboard_round_settings_title", this));

        // Sized 10 to match the wrap check in getView; a larger index would go out of bounds.
        colors = new int[10];
        colors[0] = Color.rgb(54, 195, 177);
        colors[1] = Color.rgb(234, 200, 0);
        colors[2] = Color.rgb(14, 182, 221);
        colors[3] = Color.rgb(173, 131, 255);
        colors[4] = Color.rgb(255, 123, 145);
        colors[5] = Color.rgb(255, 149, 128);
        colors[6] = Color.rgb(7, 221, 128);
        colors[7] = Color.rgb(154, 229, 124);
        colors[8] = Color.rgb(41, 215, 255);
        colors[9] = Color.rgb(255, 178, 85);

        menuImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing DashboardActivity in the task is
                // brought forward and the activities above it are finished, instead of a second
                // copy being stacked.
                Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId);
                startGeniusActivity(intent);
            }
        });

        // The order in which items are added sets list positions 0 to 3, which onItemClick uses
        // directly.
        ArrayList<RoundSettingsItem> menuItems = new ArrayList<RoundSettingsItem>();

        TranslationsStringsProvider tsp = TranslationsStringsProvider.INSTANCE;

        RoundSettingsItem rowItem = new RoundSettingsItem();
        // titleResId and subtitleResId hold the translated text itself, as returned by getString,
        // and not resource ids.
        rowItem.titleResId = tsp.getString("round_settings_real_time_mode_title",this);
        rowItem.subtitleResId = tsp.getString("round_settings_real_time_mode_subtitle",this);
        rowItem.targetIntent = new Intent(this, EditRoundSettingsActivity.class);
        // The three EditRoundSettingsActivity entries differ only in this round_settings_name
        // extra.
        rowItem.targetIntent.putExtra("round_settings_name", "real_time_mode");
        menuItems.add(rowItem);

        RoundSettingsItem rowItem2 = new RoundSettingsItem();
        rowItem2.titleResId = tsp.getString("round_settings_tournaments_in_progress_title",this);
        rowItem2.subtitleResId = tsp.getString("round_settings_tournaments_in_progress_subtitle",this);
        rowItem2.targetIntent = new Intent(this, EditRoundSettingsActivity.class);
        rowItem2.targetIntent.putExtra("round_settings_name", "tournaments_in_progress");
        menuItems.add(rowItem2);

        RoundSettingsItem rowItem3 = new RoundSettingsItem();
        rowItem3.titleResId = tsp.getString("round_settings_teesheet_released_title",this);
        rowItem3.subtitleResId = tsp.getString("round_settings_teesheet_released_subtitle",this);
        rowItem3.targetIntent = new Intent(this, EditRoundSettingsActivity.class);
        rowItem3.targetIntent.putExtra("round_settings_name", "teesheet_released");
        menuItems.add(rowItem3);

        RoundSettingsItem rowItem4 = new RoundSettingsItem();
        rowItem4.titleResId = tsp.getString("round_launch_shows_title",this);
        rowItem4.subtitleResId = tsp.getString("round_launch_shows_subtitle",this);

        // With no selection, the query returns every row under Round.CONTENT_URI. The row count
        // picks the target: 0 or 3 rows open the round list, and exactly 1 row opens launch shows
        // for that round.
        Cursor cursor = this.getContentResolver().query(GeniusModel.Round.CONTENT_URI, RoundListActivity.RoundQuery.PROJECTION, null, null, null);
        if(cursor.getCount()!=1) {
            rowItem4.targetIntent = new Intent(this, RoundListActivity.class);
            rowItem4.targetIntent.putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID", mLeagueId);
            rowItem4.targetIntent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_MODE", "teesheets");
            rowItem4.targetIntent.putExtra("show_arrow", "true");
            rowItem4.targetIntent.setAction("com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_ROUNDS");
            rowItem4.targetIntent.putExtra("com.alrilio.android.leaguegenius.extra.forward_to_teesheet", true);
            rowItem4.targetIntent.putExtra("com.alrilio.android.leaguegenius.extra.forward_to_launch_shows", true);
            rowItem4.targetIntent.putExtra("click_source", "launch_shows");
            // setFlags replaces any earlier flags, and NEW_TASK is added after it because
            // CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
            rowItem4.targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            rowItem4.targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        else if (cursor.moveToFirst()) {
            rowItem4.targetIntent = new Intent(this, LaunchShowsActivity.class);
            // ROUND_ID and NAME are column indices that line up with RoundQuery.PROJECTION used in
            // the query.
            String roundId = cursor.getString(RoundListActivity.RoundQuery.ROUND_ID);
            String roundTitle = cursor.getString(RoundListActivity.RoundQuery.NAME);
            rowItem4.targetIntent.putExtra("round_id", roundId);
            rowItem4.targetIntent.putExtra("com.alrilio.android.leaguegenius.extra.title", roundTitle);
        }
        menuItems.add(rowItem4);

        mAdapter = new RoundSettingsAdapter(this, menuItems);
        ListView l = (ListView) this.findViewById(android.R.id.list);
        l.setAdapter(mAdapter);
        l.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The position indexes mItems directly, because the adapter has no headers and getItemId
        // returns the position.
        RoundSettingsItem item = (RoundSettingsItem)mAdapter.getItem(position);
        startGeniusActivity(item.targetIntent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here, by closing the activity; every other id goes to
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Backs the list with the given items. A null list is replaced by an empty one, so getCount
     * returns 0 instead of throwing.
     */
    public static class RoundSettingsAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        private List<RoundSettingsItem> mItems;

        public RoundSettingsAdapter(Context context, List<RoundSettingsItem> items) {
            mInflater = LayoutInflater.from(context);

            mItems = items;

            if(mItems == null) {
                mItems = new ArrayList<RoundSettingsItem>();
            }
        }

        /**
         * Cached row views, stored as the inflated view's tag. The logo is looked up again on
         * every getView call.
         */
        public static class ViewHolder {
            TextView title;
            TextView subtitle;
            RelativeLayout layout;
            ImageView logo;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Captured before convertView is reassigned by the inflate below, so the second check
            // still knows the row is new.
            boolean convertNull = (convertView == null);

            ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if(convertNull) {
                convertView = mInflater.inflate(R.layout.menu_item_with_subtext, null, false);

                holder.title = (TextView) convertView.findViewById(R.id.title);

                holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);

                holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout);

                convertView.setTag(holder);
            }

            RoundSettingsItem currentMenuItem = mItems.get(position);
            holder.title.setText(currentMenuItem.titleResId);
            holder.subtitle.setText(currentMenuItem.subtitleResId);

            // Re-found on each bind instead of being cached with the other views.
            holder.logo = (ImageView) convertView.findViewById(R.id.logo);
            String roundsName = holder.title.getText().toString();

            // An empty title would make substring(0, 1) throw StringIndexOutOfBoundsException.
            String firstLetter = roundsName.substring(0, 1);

            // The icon, fonts and next color are applied only when the ImageView has no drawable
            // yet, which is the case for a newly inflated row. A recycled row keeps the drawable
            // it already has. For example, the first four rows take colors 0 to 3 and leave
            // currentColor at 4, so a later activity starts at color 4.
            if (holder.logo.getDrawable() == null) {
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig().textColor(colors[getCurrentColor()]).useFont(proximaNovaFontBold).fontSize(150).toUpperCase().endConfig()
                        .buildRect(firstLetter, Color.TRANSPARENT);
                holder.logo.setImageDrawable(drawable);

                holder.title.setTypeface(getProximaNovaFont(getRoundSettingsActivity()));
                holder.subtitle.setTypeface(getProximaNovaFont(getRoundSettingsActivity()));
                setCurrentColor(getCurrentColor() + 1);

                // Wraps so that the index after 9 is 0, keeping it within colors.
                if (getCurrentColor() == 10) {
                    setCurrentColor(0);
                }
            }

            // On ACTION_DOWN the row turns grey, and 200 ms later the card background is restored.
            // Returning false leaves the event unconsumed, so the ListView still handles the tap
            // through onItemClick.
            View.OnTouchListener onTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            holder.layout.setBackgroundColor(Color.rgb(213, 213, 213));

                            // The Thread is never started; it is used only as a Runnable given to
                            // postDelayed. Its run therefore executes on the UI thread, and
                            // runOnUiThread runs the inner Runnable there at once.
                            Thread thread = new Thread(new Runnable() {

                                @Override
                                public void run() {

                                    getRoundSettingsActivity().runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {

                                            holder.layout.setBackground(getRoundSettingsActivity().getResources().getDrawable(R.drawable.listview_card_white));

                                        }
                                    });

                                }
                            });

                            holder.layout.postDelayed(thread, 200);
                            break;
                        }
                    }
                    return false;
                }
            };

            // A new listener is set on each bind so that it closes over the holder of the row
            // being bound.
            holder.layout.setOnTouchListener(onTouchListener);

            return convertView;
        }
    }

    /**
     * Plain data for one row. The adapter displays the title and subtitle, and onItemClick
     * launches targetIntent.
     */
    public static class RoundSettingsItem {
        String titleResId;
        String subtitleResId;
        Intent targetIntent;
        String itemId;
    }

}
