/*
 * Lists the foursomes of one round, lets the user filter them by search text, refresh them by
 * swiping, open the round's results page, or pick a foursome to enter scores. onCreate reads the
 * round id, league color, station type and skill flags from the launching Intent, binds and labels
 * the views, then getFoursomes creates the view model and adapter, shows a loading dialog, starts
 * a request and observes the view model's foursome data. Each received list goes through
 * updateFoursomes into the adapter, which is given this activity as its
 * FoursomeRecyclerViewInterface for row taps and for coloring each row's status from the same
 * station flags.
 */
package com.alrilio.android.leaguegenius.ui.dcp_station;

import androidx.core.content.res.ResourcesCompat;
import app.util2.QueryStringBuilder;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.adapter.FoursomeRecyclerViewAdapter;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.interfaces.FoursomeRecyclerViewInterface;
import com.alrilio.android.leaguegenius.model.RetrofitFoursome;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.ActivityDataObserver;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.WebActivity;
import com.alrilio.android.leaguegenius.ui.score_verification.FoursomeListScoringVerificationActivity;
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel;


import java.util.List;

public class FoursomeListDCP extends GeniusActivity implements SearchView.OnQueryTextListener, FoursomeRecyclerViewInterface {
    
    private static final String TAG = "FoursomeListDCP";

    /**
     * Same list the adapter shows; setFoursomeStatus indexes it by row position, and it stays null
     * until the first update arrives.
     */
    private List<RetrofitFoursome> mFoursomes;
    private FoursomeRecyclerViewAdapter mAdapter;
    private FoursomeViewModel mFoursomeViewModel;
    private String mRoundId;
    private int mLeagueColor;
    /**
     * Created in getFoursomes and dismissed in updateFoursomes on every update; dismissing an
     * already closed dialog has no effect.
     */
    private ProgressDialog mProgressDialog;
    private SwipeRefreshLayout swipeToRefresh;
    private SearchView searchView;
    private RecyclerView recyclerView;
    private TextView lastRefreshDate, titleTV, pullDownToRefreshTv, backArrow, resultsBtn;
    private String mRoundName;

    /**
     * Keys shared by setTopButton and onClickListener; as final fields set to literals they are
     * constants, which the switch case labels require.
     */
    private final String ACTION_GO_TO_RESULTS = "go_to_results", ACTION_EXIT_ACTIVITY = "exit";
    private final String SS_ROUND_NAME = "round_name";

    /**
     * Copied from the launching Intent, forwarded unchanged to EnterScores and passed to
     * computeStatusDCP for each row's status.
     */
    private boolean id_dcp, dcp_skill_chip, dcp_skill_putt, dcp_skill_drive;
    private String dcp_type;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foursome_list_dcp);
        getSupportActionBar().hide();
        setStatusBar(R.color.status_bar_dcp, true);

        // onItemClickListener forwards the round id under this same key.
        mRoundId = getIntent().getStringExtra("com.golfgenius.android.leaguegenius.extra.round_id");
        // 0 if the extra is missing; the value tints the back arrow and results button and is
        // forwarded to the next screens.
        mLeagueColor = getIntent().getIntExtra("league_color", 0);

        id_dcp = getIntent().getBooleanExtra("id_dcp", false);
        dcp_type = getIntent().getStringExtra("dcp_type");

        dcp_skill_chip = getIntent().getBooleanExtra("dcp_skill_chip", false);
        dcp_skill_putt = getIntent().getBooleanExtra("dcp_skill_putt", false);
        dcp_skill_drive = getIntent().getBooleanExtra("dcp_skill_drive", false);

        mRoundName = getIntent().getStringExtra(SS_ROUND_NAME);

        // Views must be bound first, because the lines below set listeners or text on them.
        assignViewsWithIDs();
        swipeToRefresh.setOnRefreshListener(this::refreshFromSwipe);

        setTopButton(backArrow, ACTION_EXIT_ACTIVITY);
        setTopButton(resultsBtn, ACTION_GO_TO_RESULTS);
        pullDownToRefreshTv.setText(TranslationsStringsProvider.INSTANCE.getString("pull_down_to_refresh", this));
        // Placeholder only: callFoursomes, run from getFoursomes at the end of onCreate, replaces
        // it with the last-updated time.
        lastRefreshDate.setText(TranslationsStringsProvider.INSTANCE.getString("current_date", this));

        titleTV.setText(mRoundName);
        setSearchView();
        getFoursomes();
    }

    @Override
    public String getServiceClientTag() {
        return TAG;
    }

    private void assignViewsWithIDs() {
        // The icon font lets backArrow draw the glyph text that setTopButton gives it from
        // R.string.icon_back.
        Typeface boldFontAwesome = ResourcesCompat.getFont(this, R.font.fontawesome);

        backArrow = findViewById(R.id.back_arrow);
        searchView = findViewById(R.id.fdl_search_view);
        recyclerView = findViewById(R.id.fsl_recyclerview);
        swipeToRefresh = findViewById(R.id.swipe_to_refresh);
        resultsBtn = findViewById(R.id.results_btn);

        backArrow.setTypeface(boldFontAwesome);
        backArrow.setTextColor(mLeagueColor); // color for back arrow
        resultsBtn.setTextColor(mLeagueColor);

        lastRefreshDate = findViewById(R.id.last_refresh_date);
        titleTV = findViewById(R.id.titleTV);
        pullDownToRefreshTv = findViewById(R.id.pull_down_to_refresh);
    }

    /**
     * Any other action string leaves the view without a listener or text.
     */
    private void setTopButton(TextView textView, String action) {
        switch (action) {
            case ACTION_EXIT_ACTIVITY:
                textView.setOnClickListener(onClickListener(action));
                textView.setText(getString(R.string.icon_back));
                break;
            case ACTION_GO_TO_RESULTS:
                textView.setOnClickListener(onClickListener(action));
                textView.setText(TranslationsStringsProvider.INSTANCE.getString("results", this));
                break;
        }
    }

    private View.OnClickListener onClickListener(String action) {
        return view -> {
            Intent intent;
            switch(action) {
                case ACTION_GO_TO_RESULTS:
                    intent = new Intent(FoursomeListDCP.this, WebActivity.class);
                    intent.putExtra("com.alrilio.android.leaguegenius.extra.title", TranslationsStringsProvider.INSTANCE.getString("results", this));
                    // Passed as the string "true", not a boolean, so the receiving screen must
                    // read it as a string extra.
                    intent.putExtra("scoringStation", "true");
                    intent.putExtra("leagueColor", mLeagueColor);
                    QueryStringBuilder.putUrlExtra(GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{mRoundId}, intent,
                            "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
                    startActivity(intent);
                    break;

                case ACTION_EXIT_ACTIVITY:
                    finish();
                    break;
            }
        };
    }

    private void setSearchView() {
        // The framework's search button id is looked up by name at runtime; getIdentifier returns
        // 0 when no such id exists.
        int searchBtnId = getResources().getIdentifier( "android:id/search_button", null, null );
        ImageView searchIcon = searchView.findViewById( searchBtnId );
        // A click anywhere on the SearchView is forwarded as a click on its search icon, through
        // ImageViewClickListener kind 0 and clickSearchButton.
        searchView.setOnClickListener(new ImageViewClickListener(searchIcon, 0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_foursome_list, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (null != searchView) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        }
        searchView.setOnQueryTextListener(this);
        return true;
    }


    /**
     * Callback when the user submits a query to the search action.
     */
    @Override
    public boolean onQueryTextSubmit(String search) {
        search(search);
        // true marks the submitted query as handled, so SearchView does not run its default search
        // action.
        return true;
    }

    /**
     * Callback when the text is changed, can be used execute a query live.
     */
    @Override
    public boolean onQueryTextChange(String search) {
        search(search);
        // false lets SearchView keep its default behavior, such as suggestions, while the list is
        // filtered on every keystroke.
        return false;
    }

    public void search(String query) {
        // Filtering happens inside the adapter; notifyDataSetChanged then redraws every row.
        mAdapter.setSearchQuery(query);
        mAdapter.notifyDataSetChanged();
    }


    private void getFoursomes() {
        // The last two arguments make it indeterminate and not cancelable, so the user cannot
        // close it and only updateFoursomes dismisses it.
        mProgressDialog = ProgressDialog.show(this, null, TranslationsStringsProvider.INSTANCE.getString("loading_foursomes", this), true, false);
        mFoursomeViewModel = new ViewModelProvider(this).get(FoursomeViewModel.class);
        // Initialized with the round before the adapter is set and the first request is made.
        mFoursomeViewModel.init(mRoundId, false);
        mAdapter = new FoursomeRecyclerViewAdapter(this, mLeagueColor);
        recyclerView.setAdapter(mAdapter);

        callFoursomes();

        mFoursomeViewModel.getFoursomes().observe(this, new ActivityDataObserver(this, 1));
    }


    /**
     * Static entry point, so the separate observer class can reach the private handler.
     */
    public static void onFoursomesChanged(FoursomeListDCP activity, List foursomes) {
        activity.updateFoursomes(foursomes);
    }

    /**
     * The casts are unchecked, so a list of another element type fails only later, where rows read
     * elements as RetrofitFoursome.
     */
    private void updateFoursomes(List foursomes) {
        mFoursomes = (List<RetrofitFoursome>)foursomes;
        mAdapter.setFoursomes((List<RetrofitFoursome>)foursomes);
        mAdapter.notifyDataSetChanged();
        mProgressDialog.dismiss();
        // Both the loading dialog and the swipe spinner end here, so the initial load and every
        // swipe refresh finish on the next update.
        swipeToRefresh.setRefreshing(false);
    }


    private void callFoursomes() {
        // The time is stamped when the request is sent, not when the data arrives.
        lastRefreshDate.setText(TranslationsStringsProvider.INSTANCE.getString("last_updated", this) + " " + FoursomeListScoringVerificationActivity.convertDate());
        mFoursomeViewModel.callFoursomes();
    }

    // Simulate pressing the search button
    public static void clickSearchButton(ImageView searchIcon, View v) {
        // The SearchView passed in as v is not used.
        searchIcon.performClick();
    }

    private void refreshFromSwipe() {
        callFoursomes();
    }


    @Override
    public void onItemClickListener(int itemPosition) {
        // The next screen gets the tapped row's position, not an id, together with the same round
        // and station extras this screen received.
        Intent intent = new Intent(this, EnterScores.class);
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.round_id", mRoundId);
        intent.putExtra("foursome_position", itemPosition);
        intent.putExtra("league_color", mLeagueColor);
        intent.putExtra("id_dcp", id_dcp);
        intent.putExtra("dcp_type", dcp_type);
        intent.putExtra("dcp_skill_chip", dcp_skill_chip);
        intent.putExtra("dcp_skill_putt", dcp_skill_putt);
        intent.putExtra("dcp_skill_drive", dcp_skill_drive);
        startActivity(intent);

        // Passing 0 for both animations makes the switch to EnterScores instant.
        overridePendingTransition(0,0);
    }

    @Override
    public void setFoursomeStatus(ImageView statusImage, int position) {
        String status = mFoursomes.get(position).getFoursome().computeStatusDCP(dcp_type, dcp_skill_drive, dcp_skill_chip, dcp_skill_putt);

        // Green for "C", red for "E", orange for "P"; any other status leaves the background as it
        // was.
        switch(status) {
            case "C":
                statusImage.setBackground(getResources().getDrawable(R.drawable.icon_circle_green));
                break;
            case "E":
                statusImage.setBackground(getResources().getDrawable(R.drawable.icon_circle_red));
                break;
            case "P":
                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle_orange);
                // Only the orange icon is decoded and scaled to 100 by 100 pixels before use; the
                // green and red drawables are set as they are.
                Bitmap bitmapOrgEx = Bitmap.createScaledBitmap(bm, 100, 100, true);
                Drawable badgeOrgEx = new BitmapDrawable(getResources(), bitmapOrgEx);
                statusImage.setBackground(badgeOrgEx);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate as well as on every return to this screen, so getSavedFoursomes is
        // called both times.
        mFoursomeViewModel.getSavedFoursomes();
    }
}
