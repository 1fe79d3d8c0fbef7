/*
 * Shows a round's leaderboard. On creation it starts a CursorLoader on the round's leaderboard URI
 * and asks GeniusService to fetch the round's details. While the service works, the refresh action
 * is replaced by a progress view. Each cursor row's comma-separated scores, strokes and pars
 * become a LeaderboardEntry with gross and net totals. calculatePositions ranks those totals, ties
 * included, before the list reaches LeaderboardAdapter. Two mode selectors switch the adapter
 * between position and name order and between gross and net scores, and each change re-sorts and
 * redraws the list.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.ui.view.ModeSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.input.InputUtils;

/**
 * Displays the leaderboard with player scores and ranking
 */
public class LeaderboardActivity extends GeniusActivity implements LoaderManager.LoaderCallbacks<Cursor>, ModeSelector.OnModeSelectedListener {

    //-- Constants --//

    public static final String EXTRA_ROUND_ID = "com.alrilio.android.leaguegenius.extra.round_id";
    /**
     * Hole count that always shows as finished ("F") in the thru column, in addition to the hole
     * count taken from the pars.
     */
    private static final int FINAL_HOLE = 18;
    private static final String SERVICE_CLIENT_TAG = "leaderboard";


    //-- Members --//

    private String mRoundId;
    /**
     * Built in onCreate before the loader starts, since onLoadFinished passes the parsed entries
     * to it.
     */
    private LeaderboardAdapter mAdapter;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why showRefreshAction checks it first.
     */
    private MenuItem mRefreshMenuItem;
    /**
     * Swapped in as the refresh item's action view while the service is busy; inflated without a
     * parent view.
     */
    private View mRefreshProgress;
    /**
     * onModeSelected tells the two selectors apart by reference, not by their modes.
     */
    private ModeSelector mSortSelector, mScoreSelector;
    private TextView mScoreLabel;


    //-- Overrides --//

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.leaderboard_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Feeds both the loader URI and the fetch request; getStringExtra returns null when the
        // extra is absent.
        mRoundId = getIntent().getStringExtra(EXTRA_ROUND_ID);

        mRefreshProgress = LayoutInflater.from(this).inflate(R.layout.action_bar_indeterminate_progress, null);

        ListView list = (ListView) findViewById(android.R.id.list);
        mAdapter = new LeaderboardAdapter(this);
        list.setAdapter(mAdapter);

        mSortSelector = (ModeSelector) findViewById(R.id.leaderboard_sort_selector);
        mSortSelector.setDefaultAppearance(R.style.Widget_ModeSelector, R.drawable.mode_selector_default_background);
        mSortSelector.setSelectedAppearance(R.style.Widget_ModeSelector_Selected, R.drawable.mode_selector_selected_background);
        // Initial sort mode matches the adapter's default of SORT_BY_POSITION.
        mSortSelector.setSelectedMode(TranslationsStringsProvider.INSTANCE.getString("position", this));
        mSortSelector.setOnModeSelectedListener(this);

        mScoreSelector = (ModeSelector) findViewById(R.id.leaderboard_score_selector);
        mScoreSelector.setDefaultAppearance(R.style.Widget_ModeSelector, R.drawable.mode_selector_default_background);
        mScoreSelector.setSelectedAppearance(R.style.Widget_ModeSelector_Selected, R.drawable.mode_selector_selected_background);
        // Initial score mode matches the adapter's default of showing gross scores.
        mScoreSelector.setSelectedMode(TranslationsStringsProvider.INSTANCE.getString("gross", this));
        mScoreSelector.setOnModeSelectedListener(this);
        mScoreLabel = (TextView) findViewById(R.id.leaderboard_score_header);

        // start loading data
        getSupportLoaderManager().initLoader(0, null, this);

        // populate views
        populateViews();

        // load data from server
        fetchLeaderboard();

        // hide refresh progress until the service starts
        showRefreshAction(true);
    }


    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.leaderboard_activity, menu);
        // Kept so showRefreshAction can swap the item's action view later.
        mRefreshMenuItem = menu.findItem(R.id.menu_view_leaderboard_refresh);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Refresh only re-sends the fetch request; the list itself changes only when the
            // loader delivers a cursor to onLoadFinished.
            case R.id.menu_view_leaderboard_refresh:
                fetchLeaderboard();
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only one loader is started, so the id is not checked. With no selection or sort order,
        // rows come in provider order and all ordering happens in Java.
        return new CursorLoader(this, GeniusModel.Round.buildRoundLeaderboardUri(mRoundId), LeaderboardQuery.PROJECTION, null, null, null);
    }


    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or empty cursor leaves the adapter's current entries on screen.
        if (data != null && data.moveToFirst()) {
            ArrayList<LeaderboardEntry> leaderBoard = new ArrayList<LeaderboardEntry>();
            data.getInt(LeaderboardQuery.NUMBER_OF_HOLES);
            int holes;

            do {
                // parse scores, handicaps, and pars
                LeaderboardEntry entry = new LeaderboardEntry();
                entry.playerName = data.getString(LeaderboardQuery.NAME);
                // Each list holds one value per hole. For example, scores "5,4,0" mean two holes
                // played and a third not yet scored.
                int[] scores = unpackIntegerHash(data.getString(LeaderboardQuery.SCORES), ",");
                int[] strokes = unpackIntegerHash(data.getString(LeaderboardQuery.STROKES), ",");
                int[] pars = unpackIntegerHash(data.getString(LeaderboardQuery.PARS), ",");

                // find how many hole contain actual pars
                holes = 0;
                // Negative pars are zeroed and the last index with a non-negative par is
                // remembered. For example, pars [4,3,5,-1] give holes 2, and the increment below
                // turns that into 3.
                for (int i = 0; i < pars.length; i++) {
                    if (pars[i] < 0) pars[i] = 0;
                    else {
                        holes = i;
                    }
                }
                holes++; // entries are 0 indexed

                // calculate results
                final int length = Math.min(scores.length, Math.min(strokes.length, pars.length));
                for (int i = 0; i < length; i++) {
                    int score = scores[i];
                    // A score of 0 or less counts as not played. For example, score 5, par 4 and
                    // stroke 1 add 1 to thru, +1 to gross toPar, 0 to net toPar, 5 to the gross
                    // score and 4 to the net score.
                    if (score > 0) {
                        entry.thru++;
                        entry.gross.toPar += score - pars[i];
                        entry.net.toPar += score - pars[i] - strokes[i];
                        entry.gross.score += score;
                        entry.net.score += score - strokes[i];
                    }
                }

                leaderBoard.add(entry);
            } while (data.moveToNext());

            // build scoreboard
            calculatePositions(leaderBoard, true);
            // Both passes sort the same list, but each writes only the position and tied flag of
            // its own score, so gross and net rankings exist side by side. The list is left in net
            // order until the adapter re-sorts it.
            calculatePositions(leaderBoard, false);

            // the hole count comes from the last entry's pars
            mAdapter.setLeaderboardEntries(leaderBoard, holes);
        }
    }


    /**
     * The adapter holds parsed entries, not the cursor, so there is nothing to release.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }


    @Override
    public void onModeSelected(ModeSelector selector, int position, String mode) {
        // Modes are compared with the translated labels, so a mode that matches neither sort label
        // leaves the sort unchanged.
        if (selector == mSortSelector) {
            if (mode.equals(TranslationsStringsProvider.INSTANCE.getString("position", this))) {
                mAdapter.setSortOption(LeaderboardAdapter.SORT_BY_POSITION);
            } else if (mode.equals(TranslationsStringsProvider.INSTANCE.getString("name", this))) {
                mAdapter.setSortOption(LeaderboardAdapter.SORT_BY_NAME);
            }
        } else if (selector == mScoreSelector) {
            // update adapter
            boolean isGross = mode.equals(TranslationsStringsProvider.INSTANCE.getString("gross", this));
            mAdapter.setShowGross(isGross);

            // update score header
            if (isGross) {
                mScoreLabel.setText(TranslationsStringsProvider.INSTANCE.getString("gross", this));
            } else {
                mScoreLabel.setText(TranslationsStringsProvider.INSTANCE.getString("net", this));
            }
        }
    }


    @Override
    public void onServiceResult(ServiceTask task, int resultCode, Bundle resultData) {
        // Codes 2 and 3 swap in the progress view, and 4 and 5 restore the refresh action. Any
        // other code leaves the action bar as it is.
        switch (resultCode) {
            case 2:
            case 3:
                showRefreshAction(false);
                break;
            case 4:
                showRefreshAction(true);
                break;
            case 5:
                showRefreshAction(true);
                break;
        }
    }


    //-- Methods --//

    public static void calculatePositions(List<LeaderboardEntry> leaderBoard, boolean showGross) {
        // Sorts with ScoreComparator, then gives each entry the 1-based index of the first entry
        // in its run of equal toPar values. For example, toPar -2, -2 and +1 give positions 1
        // (tied), 1 (tied) and 3. Only toPar is compared, so thru and name order inside a run
        // never change the rank.
        Collections.sort(leaderBoard, new LeaderboardEntry.ScoreComparator(showGross));

        // fill in scoreboard positions
        int lastScore = -9999;
        int position = 0;
        for (int part  = 0; part < leaderBoard.size(); part++) {
            LeaderboardEntry.LeaderboardScore score = leaderBoard.get(part).getScore(showGross);
            if (score.toPar != lastScore) {
                position = part + 1;
                score.position = position;
                lastScore = score.toPar;
            } else {
                // tie
                score.tied = true;
                // A tie also flags the previous entry, which is how the first entry of a run gets
                // marked.
                leaderBoard.get(part - 1).getScore(showGross).tied = true;
                score.position = position;
            }
        }
    }


    /**
     * Populates views with their respective text
     */
    private void populateViews() {
        // Sets every header and selector label through the translation provider. The score header
        // starts as gross to match the adapter's default.
        TextView textView;

        // populate headers
        textView = (TextView) findViewById(R.id.leaderboard_headers_pos);
        textView.setText(TranslationsStringsProvider.INSTANCE.getString("pos", this));

        textView = (TextView) findViewById(R.id.leaderboard_headers_name);
        textView.setText(TranslationsStringsProvider.INSTANCE.getString("name", this));

        textView = (TextView) findViewById(R.id.leaderboard_headers_thru);
        textView.setText(TranslationsStringsProvider.INSTANCE.getString("thru", this));

        textView = (TextView) findViewById(R.id.leaderboard_headers_to_par);
        textView.setText(TranslationsStringsProvider.INSTANCE.getString("to_par", this));

        textView = (TextView) findViewById(R.id.leaderboard_score_header);
        textView.setText(TranslationsStringsProvider.INSTANCE.getString("gross", this));

        // populate mode selectors
        Button button;
        button = (Button) findViewById(R.id.leaderboard_sort_position);
        button.setText(TranslationsStringsProvider.INSTANCE.getString("position", this));

        button = (Button) findViewById(R.id.leaderboard_sort_name);
        button.setText(TranslationsStringsProvider.INSTANCE.getString("name", this));

        button = (Button) findViewById(R.id.leaderboard_score_gross);
        button.setText(TranslationsStringsProvider.INSTANCE.getString("gross", this));

        button = (Button) findViewById(R.id.leaderboard_score_net);
        button.setText(TranslationsStringsProvider.INSTANCE.getString("net", this));
    }


    /**
     * Null or empty text gives an empty array. The tokenizer is a regex for String.split, which
     * drops trailing empty tokens, and any token that is not an integer stays 0. For example,
     * "4,,x,5" gives [4, 0, 0, 5].
     */
    private static int[] unpackIntegerHash(String value, String tokenizer) {
        int[] intValues;
        if (TextUtils.isEmpty(value)) {
            intValues = new int[0];
        } else {
            String[] values = value.split(tokenizer);
            intValues = new int[values.length];
            for (int i = 0; i < values.length; i++) {
                try {
                    intValues[i] = Integer.parseInt(values[i]);
                } catch (NumberFormatException e) {
                }
            }
        }
        return intValues;
    }


    /**
     * Download leaderboard data
     */
    public void fetchLeaderboard() {
        // Sends the round id and a fixed "statistics" mode through startGeniusTask. A null
        // mRoundId is passed on unchanged.
        Intent i = new Intent(this, GeniusService.class);
        i.setAction("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL");
        i.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", mRoundId);
        i.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_MODE", "statistics");
        startGeniusTask(i);
    }


    /**
     * Shows or hides the progress indicator in the action bar
     *
     * @param showRefresh if true, show refresh action; otherwise show progress indicator
     */
    public void showRefreshAction(boolean showRefresh) {
        // Calls made before the menu exists, such as the one at the end of onCreate, do nothing.
        if (mRefreshMenuItem == null) {
            return;
        }

        if (showRefresh) {
            // Clearing the action view makes the item show as its normal menu action again.
            mRefreshMenuItem.setActionView(null);
        } else {
            mRefreshMenuItem.setActionView(mRefreshProgress);
        }
    }


    //-- Adapters --//

    /**
     * Adapter to display entries in a list view
     */
    public static class LeaderboardAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        /**
         * Background for odd-numbered rows; even rows are white.
         */
        private int mColorBlue;

        public static final int SORT_BY_POSITION = 1;
        public static final int SORT_BY_NAME = 2;

        // Data
        private List<LeaderboardEntry> mEntries;
        /**
         * Set from the pars of the last parsed row; a thru equal to it shows as finished.
         */
        private int mNumberOfHoles;
        private int mSortOption;
        private boolean mShowGross;


        public LeaderboardAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            mColorBlue = context.getResources().getColor(R.color.color_row_alternate);
            mSortOption = SORT_BY_POSITION;
            mShowGross = true;
            // Starts with an empty list so getCount and getView never see a null list.
            setLeaderboardEntries(null, 0);
        }


        @Override
        public int getCount() {
            return mEntries.size();
        }


        @Override
        public Object getItem(int position) {
            return mEntries.get(position);
        }


        @Override
        public long getItemId(int position) {
            // The row index doubles as the id, so ids change whenever the list is re-sorted.
            return position;
        }


        @Override
        public View getView(int position, View v, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in their tag instead of looking up the
            // five text views again.
            if (v == null) {
                v = mInflater.inflate(R.layout.leaderboard_entry, null, false);
                holder = new ViewHolder();
                holder.position = (TextView) v.findViewById(R.id.leaderboard_entry_position);
                holder.name = (TextView) v.findViewById(R.id.leaderboard_entry_name);
                holder.thru = (TextView) v.findViewById(R.id.leaderboard_entry_thru);
                holder.toPar = (TextView) v.findViewById(R.id.leaderboard_entry_to_par);
                holder.score = (TextView) v.findViewById(R.id.leaderboard_entry_score);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }

            // bind data
            LeaderboardEntry entry = mEntries.get(position);
            // Position, tie flag, toPar and total come from whichever score is shown; thru is
            // shared by both.
            LeaderboardEntry.LeaderboardScore score = entry.getScore(mShowGross);

            // position
            if (entry.noCarded) {
                holder.position.setText("-");
                holder.toPar.setText("NC");
            } else if (entry.thru == 0) {
                holder.position.setText("-");
                holder.toPar.setText("");
            } else {
                String pos = Integer.toString(score.position);
                if (score.tied) pos = InputUtils.newBuilder("T").append(pos).toString();
                holder.position.setText(pos);

                // to par
                String toPar;
                // For example, 0 shows as "E", 3 as "+3", and -2 keeps the sign from
                // Integer.toString as "-2".
                if (score.toPar == 0) {
                    toPar = "E";
                } else {
                    toPar = Integer.toString(score.toPar);
                    if (score.toPar > 0) {
                        toPar = InputUtils.newBuilder("+").append(toPar).toString();
                    }
                }
                holder.toPar.setText(toPar);
            }

            // name
            holder.name.setText(entry.playerName);

            // thru and total
            if (entry.thru == mNumberOfHoles || entry.thru == FINAL_HOLE) {
                // For example, in a 9-hole round, thru 9 shows "F" and the total; thru 18 shows
                // "F" whatever the hole count.
                holder.thru.setText("F");
                if (!entry.noCarded) {
                    holder.score.setText(Integer.toString(score.score));
                }
            } else if (entry.thru == 0) {
                holder.thru.setText("-");
                holder.score.setText("");
            } else {
                holder.thru.setText(Integer.toString(entry.thru));
                holder.score.setText("");
            }

            // row shading
            if (position % 2 == 0) v.setBackgroundColor(Color.WHITE);
            else v.setBackgroundColor(mColorBlue);

            // entry selection not supported
            v.setOnClickListener(null);

            return v;
        }


        public void setLeaderboardEntries(List<LeaderboardEntry> leaderboardEntries, int numberOfHoles) {
            mNumberOfHoles = numberOfHoles;
            // Null is replaced by an empty list, the same case the constructor relies on.
            mEntries = leaderboardEntries != null ? leaderboardEntries : new ArrayList<LeaderboardEntry>(0);
            // Position order reads the positions that calculatePositions wrote, so entries must be
            // ranked before they arrive here.
            sortEntries();
            notifyDataSetChanged();
        }


        public void setShowGross(boolean showGross) {
            mShowGross = showGross;
            // Needed because position order depends on whether gross or net positions are read.
            sortEntries();
            notifyDataSetChanged();
        }


        public void setSortOption(int sortOption) {
            mSortOption = sortOption;
            sortEntries();
            notifyDataSetChanged();
        }


        private void sortEntries() {
            // An unknown option leaves the list in its current order.
            switch (mSortOption) {
                case SORT_BY_POSITION:
                    Collections.sort(mEntries, new LeaderboardEntry.PositionComparator(mShowGross));
                    break;
                case SORT_BY_NAME:
                    Collections.sort(mEntries, new LeaderboardEntry.NameComparator());
                    break;
            }
        }


        //-- Internal Classes --//

        public static class ViewHolder {
            TextView position, name, thru, toPar, score;
        }

    }


    //-- Queries --//

    public interface LeaderboardQuery {
        /**
         * The index constants below are positions in this array, so the two must change together.
         */
        String[] PROJECTION = {
            "num_holes",
            "player_name",
            "scores",
            "strokes",
            "pars",
        };

        int NUMBER_OF_HOLES = 0;
        int NAME = 1;
        int SCORES = 2;
        int STROKES = 3;
        int PARS = 4;
    }


    //-- Internal Classes --//

    /**
     * A leaderboard entry for a player's round
     */
    public static class LeaderboardEntry {
        /**
         * Gross and net each keep their own total, toPar, position and tie flag. thru counts the
         * holes with a score above 0.
         */
        LeaderboardScore gross, net;
        String playerName;
        int thru;
        /**
         * When set, the entry sorts to the bottom and its row shows "NC" instead of a to-par
         * value.
         */
        boolean noCarded;

        public LeaderboardEntry() {
            gross = new LeaderboardScore();
            net = new LeaderboardScore();
        }

        public LeaderboardScore getScore(boolean gross) {
            return gross ? this.gross : this.net;
        }

        public static class LeaderboardScore {
            /**
             * score is the summed strokes, toPar is the sum of per-hole differences from par, and
             * position is a 1-based rank.
             */
            int score, toPar;
            int position;
            boolean tied;
        }


        public static class ScoreComparator implements Comparator<LeaderboardEntry> {
            private boolean mGross;

            public ScoreComparator(boolean gross) {
                mGross = gross;
            }

            @Override
            public int compare(LeaderboardEntry o1, LeaderboardEntry o2) {
                // Order: entries without noCarded first, started players before thru 0, lower
                // toPar, more holes played, then name. For example, two players at -1 through 12
                // and through 9 come out in that order.
                int compare = 0;

                // put players with no carded rounds at the bottom
                if (o1.noCarded && !o2.noCarded) compare = 1;
                else if (o2.noCarded && !o1.noCarded) compare = -1;

                // put players at thru 0 after players who have started
                if (compare == 0) {
                    if (o1.thru == 0 && o2.thru > 0) compare = 1;
                    else if (o2.thru == 0 && o1.thru > 0) compare = -1;
                }

                // sort by score
                if (compare == 0) {
                    if (mGross) {
                        compare = Integer.valueOf(o1.gross.toPar).compareTo(Integer.valueOf(o2.gross.toPar));
                    } else {
                        compare = Integer.valueOf(o1.net.toPar).compareTo(Integer.valueOf(o2.net.toPar));
                    }
                }

                // then by thru
                if (compare == 0) compare = Integer.valueOf(o1.thru).compareTo(o2.thru) * (-1);

                // finally by name
                if (compare == 0) compare = o1.playerName.compareTo(o2.playerName);

                return compare;
            }
        }


        public static class PositionComparator implements Comparator<LeaderboardEntry> {
            private boolean mGross;

            public PositionComparator(boolean gross) {
                mGross = gross;
            }

            @Override
            public int compare(LeaderboardEntry o1, LeaderboardEntry o2) {
                // Reads the positions calculatePositions stored for the chosen gross or net score.
                // Equal positions fall back to more holes played, then name.
                int compare = 0;

                // sort by position
                if (mGross) {
                    compare = Integer.valueOf(o1.gross.position).compareTo(o2.gross.position);
                } else {
                    compare = Integer.valueOf(o1.net.position).compareTo(o2.net.position);
                }

                // then by thru
                if (compare == 0) compare = Integer.valueOf(o1.thru).compareTo(o2.thru) * (-1);

                // then by name
                if (compare == 0) compare = o1.playerName.compareTo(o2.playerName);

                return compare;
            }
        }


        public static class NameComparator implements Comparator<LeaderboardEntry> {
            @Override
            public int compare(LeaderboardEntry o1, LeaderboardEntry o2) {
                // Keeps the same bottom groups as ScoreComparator and orders by name only within
                // each group. String.compareTo is case-sensitive, so uppercase names come before
                // lowercase ones.
                int compare = 0;

                // put players with no carded rounds at the bottom
                if (o1.noCarded && !o2.noCarded) compare = 1;
                else if (o2.noCarded && !o1.noCarded) compare = -1;

                // put players at thru 0 after players who have started
                if (compare == 0) {
                    if (o1.thru == 0 && o2.thru > 0) compare = 1;
                    else if (o2.thru == 0 && o1.thru > 0) compare = -1;
                }

                // then by name
                if (compare == 0) compare = o1.playerName.compareTo(o2.playerName);

                return compare;
            }
        }

    }

}
