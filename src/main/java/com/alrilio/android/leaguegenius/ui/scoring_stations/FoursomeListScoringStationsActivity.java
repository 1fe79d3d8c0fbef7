/*
 * Shows the foursomes of one round at a scoring station as a searchable list, marks each editable
 * row empty, partial or complete for the selected hole range, and opens a score entry screen when
 * an editable row is tapped. onCreate reads the round id, the scoring ranges JSON and the
 * extra-holes mode from the intent, sets up the segment tabs and asks GeniusService to fetch the
 * round detail. onResume starts the cursor loader, and ScoringStationsFoursomesAdapter groups the
 * loader's rows into Foursome objects. The selected segment (0 to 2 for a range, 3 for extra
 * holes) is shared state read by status computation, sorting, the rules-official data and the
 * launch intent. Statuses come from FoursomeHandler's static player values rather than the cursor,
 * and search filtering happens in getView rather than in the query.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;

import app.util2.QueryStringBuilder;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.FoursomeHandler;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.databinding.PageFoursomeListScoringStationsActivityBinding;
import com.alrilio.android.leaguegenius.model.League;
import com.alrilio.android.leaguegenius.model.ScoringStationRange;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialPlayer;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialRequiredData;
import com.alrilio.android.leaguegenius.provider.GeniusModel.Foursome;
import com.alrilio.android.leaguegenius.provider.GeniusModel.Player;
import com.alrilio.android.leaguegenius.provider.GeniusModel.Round;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.WebActivity;
import com.alrilio.android.leaguegenius.ui.dcp_station.ImageViewClickListener;
import com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialPopup;
import com.alrilio.android.leaguegenius.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own loader callback for the scorecard cursor and its own query listener for the
 * search box, so both feed the same adapter.
 */
public class FoursomeListScoringStationsActivity extends GeniusActivity implements LoaderManager.LoaderCallbacks<Cursor>,
        SearchView.OnQueryTextListener {

    /**
     * Tags passed to onTouchEffect to choose which view gets the pressed highlight.
     */
    private static final String ACTION_EXIT_ACTIVITY = "exit", ACTION_GO_TO_RESULTS = "go_to_results";

    private static final String SERVICE_CLIENT_TAG = "scorecard";
    private static final String SS_TYPE = "type";
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    /**
     * The incoming extra counts only as "1" or anything else, and it is forwarded to the next
     * screen as the string "true" or "false".
     */
    private static final String SS_CAN_EDIT = "can_edit";
    public static final String SS_CAN_ENTER_SCORES = "can_enter_scores";
    public static final String EXTRA_ROUND_ID = "com.alrilio.android.leaguegenius.extra.round_id";
    public static final String EXTRA_TITLE = "com.alrilio.android.leaguegenius.extra.title";
    public static final String SS_CAN_ADD_EXTRA_HOLES = "can_add_extra_holes";
    private PageFoursomeListScoringStationsActivityBinding binding;
    private String mRoundId;
    private String mRoundName;
    private ScoringStationsFoursomesAdapter mAdapter;
    private String mSearchQuery;
    private ProgressDialog mProgressDialog;
    private String canEdit;
    /**
     * Score entry screen chosen in onCreate from the station type. It is used for range tabs only,
     * since a tap on the extra holes tab picks its own screen.
     */
    private Class nextActivity;
    /**
     * Hole ranges parsed from the "scoringStation" extra. Segments 0, 1 and 2 index into this
     * list, so its size decides how many range tabs are labelled and shown.
     */
    ArrayList<ScoringStationRange> scoringRangesArray;
    /**
     * A single drawable instance, rebuilt by setLeagueColor, that serves as the outlined
     * background of every unselected tab.
     */
    private GradientDrawable gradientDrawable;
    /**
     * Set from the extra_holes_type extra. It also keeps the extra holes tab visible and lets that
     * tab list foursomes that have no extra holes yet.
     */
    private boolean canAddExtraHoles;
    private boolean canEnterScores;
    /**
     * Forwarded to score entry, and it shows the extra holes tab on each load.
     */
    private boolean displayExtraHoles;
    private boolean isWalkingScorer;
    /**
     * 0, 1 or 2 selects a range in scoringRangesArray, and 3 selects the extra holes tab. The
     * value survives onResume, which re-clicks the tab to restore its look and sort.
     */
    int selectedSegment = 0;
    private final HashMap<String, Integer> lastHoles = new HashMap<>();
    /**
     * Adapter position of the last tapped editable row, or -1 before any tap. It is read for the
     * status extra and for the resync in onResume.
     */
    int currentPosition = -1;
    /**
     * Decoded and scaled to 100 by 100 once in onCreate, then wrapped in a drawable for each row
     * whose status is "P".
     */
    private Bitmap yellowStatusCircle;
    /**
     * Maps an adapter position to a status letter. getView fills it for editable rows only, so
     * positions that never rendered or are locked have no entry.
     */
    private final HashMap<Integer, String> statuses = new HashMap<>();
    /**
     * Set by the first completed fetch, so later fetch results neither show nor dismiss the
     * loading dialog again.
     */
    private boolean isFoursomeRequestFinished = false;
    /**
     * Stays 0 until setLeagueColor finds all three color components in preferences.
     */
    int leagueColor;
    private String red_code, blue_code, green_code;
    /**
     * Static so that another screen can set it. onResume clears it after re-rendering the current
     * row, and a finished fetch clears it as well.
     */
    public static boolean resyncFoursomes;
    /**
     * 0 until the first onLoadFinished and 1 afterwards, so the tab hiding there runs only on
     * later loads.
     */
    int counter = 0;


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle data) {
        // Rows are sorted by foursome id, then position, so each foursome's players arrive in
        // position order. No selection is passed because the search text filters rows in getView.
        final Uri uri = Round.buildRoundScorecardsUri(mRoundId);
        return new CursorLoader(this, uri, ScoreQuery.PROJECTION, null, null, "foursome._id, position");
    }

    // From the second load on, the extra holes segment is hidden when no foursome has extra holes
    // and none can be added
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Rebuilds the grouped foursome list before anything below reads mAdapter.mFoursomes.
        mAdapter.changeCursor(data);
        // Runs after changeCursor so that the rules-official list reflects the new foursomes.
        storeRulesOfficialData();
        if (mAdapter.getCount() > 0) {
            // Renders each row once off-screen so that getView computes and stores its status.
            // loadFoursome skips indexes at or past the adapter count, so extra entries in
            // FoursomeHandler's list are ignored.
            if (FoursomeHandler.mFoursomesValues != null) {
                for (int position = 0, size = FoursomeHandler.mFoursomesValues.size(); position < size; position++) {
                    loadFoursome(position);
                }
            }
        }
        // Shown on every load when extra holes are displayed or can be added. The check below can
        // hide it again on later loads.
        if (displayExtraHoles || canAddExtraHoles) {
            binding.segmentExtraHoles.setVisibility(View.VISIBLE);
        }
        if (counter == 1) {
            if (!isAtLeastOneExtraHole(mAdapter.mFoursomes) && !canAddExtraHoles) {
                // With two ranges only the extra holes tab is removed. With a single range the
                // whole tab bar goes, since range 0 leaves nothing to choose.
                if (scoringRangesArray.size() == 2) {
                    binding.segmentExtraHoles.setVisibility(View.GONE);
                } else if (scoringRangesArray.size() == 1) {
                    binding.segmentLayout.setVisibility(View.GONE);
                }
            }
        } else {
            counter = 1;
        }
    }

    /**
     * Returns "E" when no counted hole has a score, "C" when every counted hole has one, and "P"
     * otherwise; a score of "-1" marks an unplayed hole. Only player values whose
     * player_foursome_id matches this foursome and that have no disposition are counted. Example:
     * range 1 to 3 with scores "4,-1,5" has both a score and a gap, so "P"; "4,3,5" gives "C".
     */
    private String computeStatus(List<ContentValues> playersValues, Foursome f) {
        int hstart = 0, hend = 0;
        boolean full = true;
        boolean empty = true;
        String status = "E";
        // The extra holes segment has no range, so every entry of extra_scores is counted instead.
        if (selectedSegment != 3) {
            hstart = scoringRangesArray.get(selectedSegment).getFrom();
            hend = scoringRangesArray.get(selectedSegment).getTo();

        }
        // The loop runs only when the foursome does not hold exactly one player, so a one-player
        // foursome always reports "E".
        for (int iPlayer = 0; (iPlayer < playersValues.size() && f.players.size() - 1 != 0); iPlayer++) {
            ContentValues vplayer = playersValues.get(iPlayer);
            if (vplayer.get("player_foursome_id").equals(f.foursomeId)) {
                String[] scores;
                if (vplayer.get("disposition") != null) {
                    continue;
                } else if (selectedSegment != 3) {
                    scores = vplayer.get("scores").toString().split(",");
                    // From and to are 1-based and inclusive, so range 10 to 18 reads array indexes
                    // 9 through 17.
                    for (int i = hstart - 1; i < hend; i++) {
                        if (!scores[i].equals("-1")) {
                            empty = false;
                            status = "P";
                        } else {
                            full = false;
                        }
                    }
                } else {
                    String extra_scores = vplayer.get("extra_scores").toString();
                    // An empty extra_scores means no extra hole has a score yet, so the foursome
                    // cannot be complete.
                    if (!extra_scores.isEmpty()) {
                        scores = extra_scores.split(",");
                        for (String hole : scores) {
                            if (!hole.equals("-1")) {
                                empty = false;
                                status = "P";
                            } else {
                                full = false;
                            }
                        }
                    } else {
                        full = false;
                    }
                }
            }
        }
        // Empty takes precedence over full, so a foursome with no counted holes at all reports
        // "E", not "C".
        if (empty) {
            status = "E";
        } else if (full) {
            status = "C";
        }
        return status;
    }

    /**
     * Wraps onTouchEffect in a listener bound to one action tag.
     */
    private View.OnTouchListener getOnTouchListenerEffect(String action) {
        return (view, event) -> onTouchEffect(action, view, event);
    }

    /**
     * Parses a JSON array of objects with "from" and "to" into ranges, e.g.
     * [{"from":"1","to":"9"},{"from":10,"to":"18"}] gives 1-9 and 10-18. A JSONException is
     * logged, and the ranges parsed before it are returned.
     */
    private ArrayList<ScoringStationRange> getScoringRanges(String serializableExtra) {
        ArrayList<ScoringStationRange> arrayScoringRanges = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(serializableExtra);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int from;
                try {
                    // optString also renders a numeric "from" as text. If parsing still fails, as
                    // when a missing key gives "", optInt supplies the value, which is 0 for a
                    // missing key.
                    from = Integer.parseInt(jsonObject.optString("from"));
                } catch (Exception exception) {
                    from = jsonObject.optInt("from");
                }
                arrayScoringRanges.add(new ScoringStationRange(from, Integer.valueOf(jsonObject.optString("to"))));
            }
        } catch (JSONException jsonException2) {
            Log.e("FoursomeListScoringStationsActivity", Objects.requireNonNull(jsonException2.getMessage()));
        }
        return arrayScoringRanges;
    }

    /**
     * Hides each tab as well as the bar that holds them.
     */
    private void hideSegment() {
        for (int i = 0; i < binding.segmentLayout.getChildCount(); i++) {
            binding.segmentLayout.getChildAt(i).setVisibility(View.GONE);
        }
        binding.segmentLayout.setVisibility(View.GONE);

    }

    /**
     * Square-cornered fill with a 3 pixel outline in leagueColor, so leagueColor must be set
     * before this runs.
     */
    private void initGradientDrawable(int color) {
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(0);
        gradientDrawable.setColor(color);
        gradientDrawable.setStroke(3, leagueColor);
    }


    /**
     * Returns true as soon as one foursome has a non-empty extra_holes string.
     */
    private boolean isAtLeastOneExtraHole(List<Foursome> foursomesArray) {
        boolean atLeastOneExtraHole = false;
        for (int i = 0; i < foursomesArray.size(); i++) {
            if (!foursomesArray.get(i).extra_holes.isEmpty()) {
                atLeastOneExtraHole = true;
                break;
            }
        }
        return atLeastOneExtraHole;
    }

    /**
     * Grey while pressed and transparent on release. It returns false so the view's click listener
     * still receives the gesture.
     */
    private boolean onTouchEffect(String action, View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (action) {
                    case ACTION_EXIT_ACTIVITY:
                        binding.backImage.setBackgroundColor(Color.rgb(213, 213, 213));
                        break;
                    case ACTION_GO_TO_RESULTS:
                        binding.viewResultsBtn.setBackgroundColor(Color.rgb(213, 213, 213));
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                switch (action) {
                    case ACTION_EXIT_ACTIVITY:
                        binding.backImage.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    case ACTION_GO_TO_RESULTS:
                        binding.viewResultsBtn.setBackgroundColor(Color.TRANSPARENT);
                        break;
                }
                break;
        }
        return false;
    }


    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    /**
     * The built view is discarded, and what remains is getView's side effect of storing the row's
     * status in statuses. Indexes at or past the adapter count do nothing.
     */
    public void loadFoursome(int flightNumber) {
        if (mAdapter.getCount() > flightNumber) {
            mAdapter.getView(flightNumber, null, null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Screens below the large size class are locked to portrait, and this is set before
        // super.onCreate.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        binding = PageFoursomeListScoringStationsActivityBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        String label = getIntent().getStringExtra(EXTRA_TITLE);
        isWalkingScorer = getIntent().getBooleanExtra("is_walking_scorer", false);
        // Starts the league fetch and registers ScoringStationsListObserver to receive the league
        // list.
        final UserViewModel model = new ViewModelProvider(this).get(UserViewModel.class);
        model.fetchLeagues();
        model.getLeagues().observe(this, new ScoringStationsListObserver());

        String hole = TranslationsStringsProvider.INSTANCE.getString("hole", this);
        yellowStatusCircle = BitmapFactory.decodeResource(this.getResources(), R.drawable.status_yellow);
        yellowStatusCircle = Bitmap.createScaledBitmap(yellowStatusCircle, 100, 100, true);
        // Color components saved under league_colors. setLeagueColor uses them only if all three
        // are present.
        SharedPreferences prefs = getSharedPreferences(LEAGUE_COLORS_PREFS, Context.MODE_PRIVATE);
        red_code = prefs.getString("red_code", null);
        blue_code = prefs.getString("blue_code", null);
        green_code = prefs.getString("green_code", null);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(label);
        // The action bar is configured but hidden, and the layout's own title and back arrow stand
        // in for it.
        actionBar.hide();
        setStatusBar(R.color.status_bar, true);
        mRoundId = getIntent().getStringExtra(EXTRA_ROUND_ID);
        mRoundName = getIntent().getStringExtra("round_name");
        // Only the string "1" grants editing, so a missing extra gives "false".
        canEdit = "1".equals(getIntent().getStringExtra(SS_CAN_EDIT)) ?
                "true" : "false";
        //For choosing segments
        binding.segment0.setOnClickListener(selectSegment(0));
        binding.segment1.setOnClickListener(selectSegment(1));
        binding.segment2.setOnClickListener(selectSegment(2));
        binding.segmentExtraHoles.setOnClickListener(selectSegment(3));

        // Placeholder labels, replaced below when at least two ranges are known.
        binding.segment0.setText(TranslationsStringsProvider.INSTANCE.getString("hole", this) + " 1");
        binding.segment1.setText(TranslationsStringsProvider.INSTANCE.getString("hole", this) + " 2");
        // Station type "hole" picks a match play screen, the walking-scorer variant when
        // is_walking_scorer is set. Any other type picks the V2 scoring stations screen. The type
        // extra must be present.
        nextActivity = getIntent().getStringExtra(SS_TYPE).equals("hole") ? isWalkingScorer ? EnterScoresMatchPlayActivity.class : EnterScoresMatchPlayScoringStationActivity.class : EnterScoresScoringStationsActivityV2.class;
        // The extra must be present, and its string form is parsed as JSON.
        scoringRangesArray = getScoringRanges(Objects.requireNonNull(getIntent().getSerializableExtra("scoringStation")).toString());
        String extra_holes_type = getIntent().getStringExtra("extra_holes_type");
        // "add" enables adding, entering and showing extra holes. "edit" enables all but adding,
        // and "none" or any other value enables none of them.
        switch (extra_holes_type) {
            case "add":
                canAddExtraHoles = true;
                canEnterScores = true;
                displayExtraHoles = true;
                break;
            case "edit":
                canAddExtraHoles = false;
                canEnterScores = true;
                displayExtraHoles = true;
                break;
            case "none":
            default:
                canAddExtraHoles = false;
                canEnterScores = false;
                displayExtraHoles = false;
                break;
        }
        // Labels the tabs as "<hole> from - to". The default case covers zero ranges and more than
        // three. With zero, get(0) throws and the exception is only logged; with more than three,
        // only the first two tabs are labelled.
        switch (scoringRangesArray.size()) {
            default:
                try {
                    binding.segment0.setText(hole + " " + scoringRangesArray.get(0).getFrom() +
                            " - " + scoringRangesArray.get(0).getTo());
                    binding.segment1.setText(hole + " " + scoringRangesArray.get(1).getFrom() +
                            " - " + scoringRangesArray.get(1).getTo());
                } catch (Exception exception2) {
                    Log.v("FoursomeListScoringStationsActivity", exception2.toString());
                }
                break;
            case 2:
                binding.segment0.setText(hole + " " + scoringRangesArray.get(0).getFrom() +
                        " - " + scoringRangesArray.get(0).getTo());
                binding.segment1.setText(hole + " " + scoringRangesArray.get(1).getFrom() +
                        " - " + scoringRangesArray.get(1).getTo());
                break;
            case 3:
                binding.segment0.setText(hole + " " + scoringRangesArray.get(0).getFrom() +
                        " - " + scoringRangesArray.get(0).getTo());
                binding.segment1.setText(hole + " " + scoringRangesArray.get(1).getFrom() +
                        " - " + scoringRangesArray.get(1).getTo());
                binding.segment2.setText(hole + " " + scoringRangesArray.get(2).getFrom() +
                        " - " + scoringRangesArray.get(2).getTo());
                // The third tab is made visible only when exactly three ranges exist.
                binding.segment2.setVisibility(View.VISIBLE);
                break;
            case 1:
                // A single range keeps the bar only when extra holes are shown, so the bar then
                // holds the range tab and the extra holes tab.
                if (displayExtraHoles) {
                    binding.segment0.setText(hole + " " + scoringRangesArray.get(0).getFrom() + " - " +
                            scoringRangesArray.get(0).getTo());
                    binding.segment1.setVisibility(View.GONE);
                } else {
                    hideSegment();
                }
                break;
        }

        // The adapter must exist before onResume starts the loader, whose callbacks fill it.
        mAdapter = new ScoringStationsFoursomesAdapter(this);
        // Starts the round detail fetch. onServiceResult shows and dismisses the loading dialog
        // for this action.
        Intent intent = new Intent(this, GeniusService.class);
        intent.setAction("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL");
        intent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", mRoundId);
        intent.putExtra("fetch_source", "ss_foursomes_activity");
        startGeniusTask(intent);
        binding.listView.setAdapter(mAdapter);
        // Locked rows ignore taps. currentPosition is stored first because
        // showSsEnterScoresActivity reads the row's status by it. On the extra holes tab, a tap
        // opens an extra holes screen, in its walking-scorer or scoring-station variant.
        binding.listView.setOnItemClickListener((parent, itemView, position, id) -> {
            if (mAdapter.mFoursomes.get(position).canEdit) {
                String foursomeId = mAdapter.mFoursomes.get(position).foursomeId;
                currentPosition = position;
                if (selectedSegment != 3) {
                    showSsEnterScoresActivity(foursomeId, nextActivity);
                } else {
                    if (isWalkingScorer) {
                        showSsEnterScoresActivity(foursomeId, EnterScoresMatchPlayExtraHolesActivity.class);
                    } else {
                        showSsEnterScoresActivity(foursomeId, EnterScoresMatchPlayExtraHolesScoringStationActivity.class);
                    }
                }
            }
        });
        binding.viewResultsBtn.setText(TranslationsStringsProvider.INSTANCE.getString("results", this));
        Typeface font = ResourcesCompat.getFont(this, R.font.fontawesome);
        binding.backImage.setTypeface(font);
        binding.backImage.setText(getString(R.string.fontawesome_back_arrow));
        binding.backImage.setOnClickListener(v1 -> onBackClick(v1));
        binding.viewResultsBtn.setOnClickListener(v1 -> onResultsClick(v1));
        // holdTouch effect
        binding.viewResultsBtn.setOnTouchListener(getOnTouchListenerEffect(ACTION_GO_TO_RESULTS));
        binding.backImage.setOnTouchListener(getOnTouchListenerEffect(ACTION_EXIT_ACTIVITY));
        binding.searchFoursome.setQueryHint(TranslationsStringsProvider.INSTANCE.getString("enter_pairing_group_number_of_last_name", this));

        font = ResourcesCompat.getFont(this, R.font.proxima_nova_regular);
        binding.viewResultsBtn.setTypeface(font);
        binding.segment0.setTypeface(font);
        binding.segment1.setTypeface(font);
        binding.segment2.setTypeface(font);
        binding.segmentExtraHoles.setTypeface(font);
        binding.segmentExtraHoles.setText(TranslationsStringsProvider.INSTANCE.getString("extra_holes", this));
        binding.title.setTypeface(font);
        binding.title.setText(mRoundName);

        // The SearchView's inner text field and search icon have no binding, so they are looked up
        // by their framework id names.
        int searchTextId = binding.searchFoursome.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        TextView textView = binding.searchFoursome.findViewById(searchTextId);
        textView.setTypeface(font);
        textView.setTextSize(15);

        int searchImgId = getResources().getIdentifier("android:id/search_button", null, null);
        ImageView v = binding.searchFoursome.findViewById(searchImgId);
        // Taps anywhere on the search row go to an ImageViewClickListener built around the search
        // icon view.
        binding.searchLinearLayoutSS.setOnClickListener(new ImageViewClickListener(v, 2));
        binding.tvRulesOfficial.setOnClickListener(v1 -> onRulesClick(v1));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The query listener is attached here, so filtering works only after the options menu has
        // been created.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.page_foursome_list_scoring_stations_activity_actions, menu);
        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        binding.searchFoursome.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        binding.searchFoursome.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        binding.searchFoursome.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Clears both foursome lists and refreshes the list.
        mAdapter.changeCursor(null);
    }

    public boolean onNavigationItemSelected(int position, long id) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Home finishes the screen, and other items go to the superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        search(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        search(query);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates loader 0 on the first resume and reconnects to the existing loader afterwards.
        // New data arrives through onLoadFinished.
        getSupportLoaderManager().initLoader(0, null, this);
        // When colors are stored, setLeagueColor styles tab 0 as selected. The clicks below
        // therefore restore the look and sort of any other selected tab, and tab 0 needs no click.
        setLeagueColor();
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.rgb(255, 255, 255)));
        binding.viewResultsBtn.setTextColor(leagueColor);
        if (selectedSegment == 1) {
            binding.segment1.performClick();
        }
        if (selectedSegment == 2) {
            binding.segment2.performClick();
        }
        if (selectedSegment == 3) {
            binding.segmentExtraHoles.performClick();
        }
        // Re-renders the last tapped row so that its status is recomputed when another screen has
        // set the flag. This depends on currentPosition being a valid row, which holds after a
        // tap.
        if (resyncFoursomes) {
            View currentView = mAdapter.getView(currentPosition, null, null);
            currentView.setVisibility(View.VISIBLE);
            resyncFoursomes = false;
        }
    }

    /**
     * Only round detail results are handled. Result kind 3 opens a non-cancelable loading dialog
     * and kind 4 closes it, each only until the first kind 4 has been seen.
     */
    @Override
    public void onServiceResult(ServiceTask task, int resultKind, Bundle resultObject) {
        super.onServiceResult(task, resultKind, resultObject);
        if (task.getAction().equals("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL")) {
            switch (resultKind) {
                case 3:
                    if (!isFoursomeRequestFinished) {
                        mProgressDialog = ProgressDialog.show(this, null,
                                TranslationsStringsProvider.INSTANCE.getString("loading_foursomes", this), true, false);
                    }
                    break;
                case 4:
                    resyncFoursomes = false;
                    if (!isFoursomeRequestFinished) {
                        try {
                            // A failed dismiss is logged rather than thrown.
                            mProgressDialog.dismiss();
                        } catch (Exception exception) {
                            Log.e("FoursomeListScoringStationsActivity", Objects.requireNonNull(exception.getMessage()));
                        }
                    }
                    isFoursomeRequestFinished = true;

                    break;
            }
        }
    }

    public void search(String queryString) {
        // The query is stored before the restart because getView reads mSearchQuery when the
        // reloaded rows render.
        mSearchQuery = queryString;
        getSupportLoaderManager().restartLoader(0, null, this);
    }

    /**
     * Does nothing unless all three components are stored, and each one is parsed as an integer.
     * Tab 0 is drawn filled with the league color, and the other tabs white with the
     * league-colored outline.
     */
    public void setLeagueColor() {

        if (red_code != null && blue_code != null && green_code != null) {
            leagueColor = Color.rgb(Integer.parseInt(red_code), Integer.parseInt(green_code), Integer.parseInt(blue_code));
            int whiteColor = Color.rgb(255, 255, 255);
            initGradientDrawable(whiteColor);
            binding.segment0.setBackgroundColor(leagueColor);
            binding.segment0.setTextColor(whiteColor);
            // The setBackground call after each setBackgroundColor replaces the plain white with
            // the shared outlined drawable.
            binding.segment1.setBackgroundColor(whiteColor);
            binding.segment1.setTextColor(leagueColor);
            binding.segment1.setBackground(gradientDrawable);
            binding.segment2.setBackgroundColor(whiteColor);
            binding.segment2.setTextColor(leagueColor);
            binding.segment2.setBackground(gradientDrawable);
            binding.segmentExtraHoles.setBackgroundColor(whiteColor);
            binding.segmentExtraHoles.setTextColor(leagueColor);
            binding.segmentExtraHoles.setBackground(gradientDrawable);
            binding.backImage.setTextColor(leagueColor);
        }
    }

    /**
     * Passes the round, foursome, league color, the tapped row's status and the permission flags
     * to the score entry screen. It must be called after currentPosition is set, since the status
     * extra is looked up by it.
     */
    public void showSsEnterScoresActivity(String foursomeId, Class nextActivity) {
        Intent intent = new Intent(this, nextActivity);
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.round_id", mRoundId);
        intent.putExtra("league_color", leagueColor);
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.foursome_id", foursomeId);
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.selected_scorecard", 0);
        intent.putExtra("round_name", mRoundName);
        intent.putExtra("status", statuses.get(currentPosition));
        intent.putExtra("com.golfgenius.android.leaguegenius.extra.computed_last_hole", lastHoles.get(foursomeId));
        intent.putExtra(SS_CAN_EDIT, canEdit);
        intent.putExtra(SS_CAN_ADD_EXTRA_HOLES, canAddExtraHoles);
        intent.putExtra("display_extra_holes", displayExtraHoles);
        intent.putExtra(SS_CAN_ENTER_SCORES, canEnterScores);
        // The extra holes range runs from 1 to the count of comma-separated entries in the
        // foursome's extra_holes, e.g. "19,20,21" gives 1-3, and an empty string gives 1-1. When
        // no foursome matches, the extra is left out.
        for (int index = 0; index < FoursomeHandler.mFoursomesValues.size(); index++) {
            ContentValues foursome = FoursomeHandler.mFoursomesValues.get(index);

            if (foursome.get("foursome_id").equals(foursomeId)) {
                String extraHolesContainer = foursome.getAsString("extra_holes");

                if (extraHolesContainer.isEmpty()) {
                    intent.putExtra("scoringStationExtraHoles", new ScoringStationRange(1, 1));
                } else {
                    String[] extra_holes_Array = extraHolesContainer.split(",");
                    intent.putExtra("scoringStationExtraHoles", new ScoringStationRange(1, extra_holes_Array.length));
                }

                break;
            }
        }
        // When selectedSegment has no matching range, as on the extra holes tab with fewer than
        // four ranges, get throws and only this extra is left out.
        try {
            intent.putExtra("scoringStation", scoringRangesArray.get(selectedSegment));
        } catch (Exception exception) {
        }
        try {
            // Each range is sent in its toString form, so the next screen receives every range,
            // not just the selected one.
            ArrayList<String> arrayScoringRangesStrings = new ArrayList<>();
            for (int index = 0; index < scoringRangesArray.size(); index++) {
                arrayScoringRangesStrings.add(scoringRangesArray.get(index).toString());
            }

            intent.putStringArrayListExtra("scoring_ranges_array", arrayScoringRangesStrings);
        } catch (Exception exception) {
        }
        startGeniusActivity(intent);
    }


    /**
     * Column list for the scorecard loader, and each index constant must match its column's place
     * in PROJECTION. EXTRA_HOLES_SEGMENT is not a column index but the selectedSegment value of
     * the extra holes tab.
     */
    public interface ScoreQuery {
        String[] PROJECTION = {
                "foursome_id",
                "can_edit",
                "position",
                "scores",
                "player_name",
                "player_verified",
                "course_handicap",
                "tee_full_name",
                "tee_yardages",
                "tee_pars",
                "tee_handicaps",
                "round_name",
                "last_name",
                "last_hole_mobile",
                "scoring_regime_array",
                "hole_labels",
                "shotgun_hole",
                "pace_of_play",
                "foursome_position",
                "player_id",
                "extra_holes",
                "previous_score",
                "disposition",
                "team_color",
                "team_name",
                "tee_time",
                "foursome_hole",
        };
        int FOURSOME_ID = 0;
        int CAN_EDIT = 1;
        int PLAYER_POSITION = 2;
        int PLAYER_SCORES = 3;
        int PLAYER_NAME = 4;
        int PLAYER_VERIFIED = 5;
        int COURSE_HANDICAP = 6;
        int TEE_NAME = 7;
        int YARDAGES = 8;
        int PARS = 9;
        int HANDICAPS = 10;
        int ROUND_NAME = 11;
        int PLAYER_LAST_NAME = 12;
        int LAST_HOLE_MOBILE = 13;
        int SCORING_REGIME_ARRAY = 14;
        int HOLE_LABELS = 15;
        int SHOTGUN_HOLE = 16;
        int PACE_OF_PLAY = 17;
        int FOURSOME_POSITION = 18;
        int PLAYER_ID = 19;
        int EXTRA_HOLES = 20;
        int EXTRA_HOLES_SEGMENT = 3;
        int MULTI_ROUND_TOURNAMENT_PREVIOUS_SCORE = 21;
        int PLAYER_DISPOSITION = 22;
        int TEAM_COLOR = 23;
        int TEAM_NAME = 24;
        int TEE_TIME = 25;
        int HOLE = 26;
    }

    /**
     * Holds one Foursome per foursome id, with its players, and renders one row per foursome.
     * Hidden rows are returned as filler views, so list positions always equal indexes into
     * mFoursomes.
     */
    public class ScoringStationsFoursomesAdapter extends BaseAdapter {

        /**
         * After each load, mExtraHoles refers to the same list object as mFoursomes.
         */
        public List<Foursome> mFoursomes, mExtraHoles;
        private final LayoutInflater mInflater;

        public ScoringStationsFoursomesAdapter(Context context) {
            super();
            mInflater = LayoutInflater.from(context);
            mFoursomes = new ArrayList<>();
            mExtraHoles = new ArrayList<>();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        }

        private void setLayoutWhite(LinearLayout linearLayout) {
            linearLayout.setBackgroundColor(Color.WHITE);
        }

        /**
         * Posted from the touch handler to restore the white row background after the pressed
         * highlight.
         */
        private void runLayoutOnUiThread(LinearLayout linearLayout) {
            runOnUiThread(() -> setLayoutWhite(linearLayout));
        }

        /**
         * Groups cursor rows, one per player, into Foursome objects. The foursome-level columns
         * are read from the first row seen for each id, and every row adds a Player. The list is
         * then sorted by pace of play and the view refreshed.
         */
        public void changeCursor(Cursor cursor) {
            mFoursomes.clear();
            mExtraHoles.clear();
            Foursome foursome = null;
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String foursomeId = cursor.getString(ScoreQuery.FOURSOME_ID);
                    // Linear search for a foursome already built for this id, so foursome ends up
                    // as the match or null.
                    for (Foursome cachedFoursome : mFoursomes) {
                        if (cachedFoursome.foursomeId.equals(foursomeId)) {
                            foursome = cachedFoursome;
                            break;
                        } else {
                            foursome = null;
                        }
                    }

                    // On the first row the list is empty and the loop above never runs, so
                    // foursome is still null here.
                    if (foursome == null) {
                        foursome = new Foursome();
                        foursome.foursomeId = foursomeId;
                        foursome.canEdit = cursor.getInt(ScoreQuery.CAN_EDIT) == 1;
                        foursome.tee.handicaps = unpackIntegerHash(cursor.getString(ScoreQuery.HANDICAPS), ",");
                        foursome.tee.pars = unpackIntegerHash(cursor.getString(ScoreQuery.PARS), ",");
                        foursome.tee.yardages = unpackIntegerHash(cursor.getString(ScoreQuery.YARDAGES), ",");
                        foursome.last_hole_mobile = cursor.getInt(ScoreQuery.LAST_HOLE_MOBILE);
                        foursome.extra_holes = cursor.getString(ScoreQuery.EXTRA_HOLES);
                        foursome.shotgun_hole = cursor.getInt(ScoreQuery.SHOTGUN_HOLE);
                        foursome.pace_of_play = unpackIntegerHash(cursor.getString(ScoreQuery.PACE_OF_PLAY), ",");
                        foursome.foursome_position = cursor.getInt(ScoreQuery.FOURSOME_POSITION);
                        // Strips the brackets and splits on commas, so "[1,2,3]" becomes "1", "2"
                        // and "3".
                        foursome.tee.hole_labels = cursor.getString(ScoreQuery.HOLE_LABELS).replace("[", "").replace("]", "").split(",");
                        foursome.tee_time = cursor.getString(ScoreQuery.TEE_TIME);
                        foursome.starting_hole = cursor.getString(ScoreQuery.HOLE);
                        mFoursomes.add(foursome);
                    }
                    Player player = new Player();
                    player.playerId = cursor.getString(ScoreQuery.PLAYER_ID);
                    player.position = cursor.getInt(ScoreQuery.PLAYER_POSITION);
                    player.name = cursor.getString(ScoreQuery.PLAYER_NAME);
                    player.last_name = cursor.getString(ScoreQuery.PLAYER_LAST_NAME);
                    player.courseHandicap = cursor.getString(ScoreQuery.COURSE_HANDICAP);
                    player.scores = unpackIntegerHash(cursor.getString(ScoreQuery.PLAYER_SCORES), ",");
                    player.player_disposition = cursor.getString(ScoreQuery.PLAYER_DISPOSITION);
                    if (cursor.getString(ScoreQuery.SCORING_REGIME_ARRAY) != null) {
                        String scoring_regime_raw = cursor.getString(ScoreQuery.SCORING_REGIME_ARRAY);
                        // Drops the two outer characters at each end and splits on the
                        // quote-comma-quote separator, so ["a","b"] becomes "a" and "b".
                        String scoring_regime_array_raw = scoring_regime_raw.substring(2, scoring_regime_raw.length() - 2);
                        player.scoring_regime_array = scoring_regime_array_raw.split("\",\"");
                    }
                    foursome.players.add(player);
                } while (cursor.moveToNext());
            }
            // Assigns the same list rather than a copy, so sorting mFoursomes also reorders
            // mExtraHoles.
            mExtraHoles = mFoursomes;
            try {
                // Sorts ascending by the pace-of-play entry at the first range's last hole, e.g.
                // range 1 to 9 uses index 8. Any exception, such as no ranges or a missing pace
                // array, leaves the cursor order.
                int sortIndex = scoringRangesArray.get(0).getTo() - 1;
                mFoursomes.sort((f1, f2) -> {
                    return f1.pace_of_play[sortIndex] - f2.pace_of_play[sortIndex];
                });
            } catch (Exception exception) {
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mFoursomes.size();
        }

        @Override
        public Object getItem(int position) {
            return mFoursomes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            binding.listView.setDivider(null);
            final Foursome foursome = mFoursomes.get(position);
            String lastName;
            StringBuilder name = new StringBuilder();
            int index = 0;
            // Builds "position. Last / Last" from players without a disposition, e.g. position 3
            // with Smith and Lee gives "3. Smith / Lee". If every player has a disposition, the
            // name is empty.
            for (Player player : foursome.players) {
                if (player.player_disposition != null) {
                    continue;
                } else {
                    lastName = player.last_name;
                }
                if (index == 0) {
                    name = new StringBuilder(foursome.foursome_position + ". " + lastName);
                } else {
                    name.append(" / ");
                    name.append(lastName);
                }
                index++;
            }
            // A non-empty query hides rows whose name does not contain it, ignoring case, by
            // returning a filler layout.
            if (!TextUtils.isEmpty(mSearchQuery)) {
                if (TextUtils.isEmpty(mSearchQuery) ||
                        !name.toString().toLowerCase().contains(mSearchQuery.toLowerCase())) {
                    return mInflater.inflate(R.layout.filler, parent, false);
                }
            }
            // The extra holes tab lists only foursomes that have extra holes, unless new ones may
            // be added.
            if ((selectedSegment == 3) && (!canAddExtraHoles) && foursome.extra_holes.isEmpty()) {
                return mInflater.inflate(R.layout.filler, parent, false);
            }

            // A fresh row is inflated on every call, and convertView is never reused.
            convertView = mInflater.inflate(R.layout.item_adapter_foursome_list_scoring_stations_activity, null, false);

            //symbol
            ImageView imageView = convertView.findViewById(R.id.next_icon_row);
            final LinearLayout linearLayout = convertView.findViewById(R.id.item_layout);

            // Editable rows turn grey on press. 200 ms later the row is set back to white whether
            // or not it turned grey, and returning false lets the list handle the click.
            linearLayout.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (mAdapter.mFoursomes.get(position).canEdit) {
                            linearLayout.setBackgroundColor(Color.rgb(213, 213, 213));
                        }
                        // The Thread object serves only as a Runnable posted to the view's queue;
                        // it is never started.
                        linearLayout.postDelayed(new Thread(() -> runLayoutOnUiThread(linearLayout)), 200);
                        break;
                }
                return false;
            });


            imageView.setColorFilter(Color.rgb(204, 204, 204), PorterDuff.Mode.SRC_ATOP);
            Typeface fontawesome_3 = ResourcesCompat.getFont(getApplicationContext(), R.font.proxima_nova_regular);
            //foursome names
            TextView textView = convertView.findViewById(R.id.tv_foursome_list_ss_activity_names);
            textView.setTypeface(fontawesome_3);
            textView.setText(name.toString());
            ImageView statusIcon = convertView.findViewById(R.id.status_img);
            statusIcon.setAdjustViewBounds(true);
            statusIcon.setScaleType(ImageView.ScaleType.FIT_XY);
            // Locked rows show the lock tinted in the league color, hide the status and arrow, and
            // store no status.
            if (!mAdapter.mFoursomes.get(position).canEdit) {
                ImageView lockIcon = convertView.findViewById(R.id.lock_img);
                lockIcon.setBackgroundTintList(ColorStateList.valueOf(leagueColor));
                lockIcon.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.GONE);
                imageView.setVisibility(View.INVISIBLE);
            } else {
                String status;
                // With no ranges parsed there is no hole span to check, so the row reports "E".
                if (!scoringRangesArray.isEmpty()) {
                    status = computeStatus(FoursomeHandler.mPlayersValues, foursome);
                } else {
                    status = "E";
                }
                // "E" draws the void icon, "P" the scaled yellow circle and "C" the complete icon.
                switch (status) {

                    case "E":
                        statusIcon.setBackground(getResources().getDrawable(R.drawable.status_void));
                        break;
                    case "P":
                        statusIcon.setBackground(new BitmapDrawable(getResources(), yellowStatusCircle));
                        break;
                    case "C":
                        statusIcon.setBackground(getResources().getDrawable(R.drawable.status_complete));
                        break;
                    default:
                        break;
                }
                statuses.put(position, status);
            }
            convertView.setVisibility(View.VISIBLE);
            // On range tabs 1 and 2, each render re-sorts by the selected range's last hole and
            // notifies the list.
            if (selectedSegment == 1 || selectedSegment == 2) {
                int sortIndex = scoringRangesArray.get(selectedSegment).getTo() - 1;
                try {
                    mAdapter.mFoursomes.sort((f1, f2) -> {
                        return f1.pace_of_play[sortIndex] - f2.pace_of_play[sortIndex];
                    });
                } catch (Exception exception) {
                }
                mAdapter.notifyDataSetChanged();
            }
            return convertView;
        }
    }

    /**
     * Splits a delimited string into ints, e.g. "4,x,5" gives [4, 0, 5] because unparsable entries
     * stay 0. Null or empty input gives null, not an empty array. The delimiter is a regular
     * expression, as in String.split.
     */
    public static int[] unpackIntegerHash(String scores, String delimiter) {
        if (TextUtils.isEmpty(scores))
            return null;
        final String[] holeScores = scores.split(delimiter);
        final int[] values = new int[holeScores.length];
        for (int i = 0; i < holeScores.length; i++) {
            try {
                values[i] = Integer.parseInt(holeScores[i]);
            } catch (NumberFormatException ignored) {
            }
        }
        return values;
    }

    /**
     * Stores the first league's id as the shared league id, so the list must be non-empty.
     */
    public static void onListChanged(List<League> leaguesResult) {
        GeniusActivity.mLeagueId = leaguesResult.get(0).getId();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Opens the round leaderboard in WebActivity. It passes the league color, marks the request as
     * coming from a scoring station and allows landscape.
     */
    private void onResultsClick(View view) {
        final Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, TranslationsStringsProvider.INSTANCE.getString("results", this));
        intent.putExtra("scoringStation", "true");
        intent.putExtra("leagueColor", leagueColor);
        QueryStringBuilder.putQueryUrl(GeniusApi.URL_ROUND_LEADERBOARD, new Object[]{mRoundId},
                intent, "com.alrilio.android.leaguegenius.extra.allow_landscape", true);
        startGeniusActivity(intent);
    }

    /**
     * Performs a click on the given image.
     */
    public static void performImageClick(ImageView imageView, View view) {
        imageView.performClick();
    }

    /**
     * Opens the rules official popup with the shared league id, the league color and the most
     * recent session cookie.
     */
    private void onRulesClick(View view) {
        String token = GeniusApi.getRecentSessionCookie(this);

        RulesOfficialPopup rulesOfficialPopup = new RulesOfficialPopup(GeniusActivity.mLeagueId, leagueColor, token);
        FragmentManager fm = getSupportFragmentManager();
        rulesOfficialPopup.show(fm, "dialog_fragment_tag");

    }

    /**
     * Selects a tab by drawing it filled in the league color and the others white with the shared
     * outline. Range tabs re-sort by pace at the range's last hole; e.g. with ranges 1-9 and
     * 10-18, tab 1 sorts by index 17. The extra holes tab only refreshes, and getView then filters
     * the rows.
     */
    private void onSegmentClick(int segmentIndex, View view) {
        int white = Color.rgb(255, 255, 255);
        selectedSegment = segmentIndex;
        // Called after selectedSegment changes because the rules-official data uses its range.
        storeRulesOfficialData();
        if (segmentIndex == 1) {
            binding.segment0.setBackgroundColor(white);
            binding.segment0.setBackground(gradientDrawable);
            binding.segment0.setTextColor(leagueColor);
            binding.segmentExtraHoles.setBackgroundColor(white);
            binding.segmentExtraHoles.setBackground(gradientDrawable);
            binding.segmentExtraHoles.setTextColor(leagueColor);
            binding.segment1.setBackgroundColor(leagueColor);
            binding.segment1.setTextColor(white);
            binding.segment2.setTextColor(leagueColor);
            binding.segment2.setBackgroundColor(white);
            binding.segment2.setBackground(gradientDrawable);
            int sortIndex = scoringRangesArray.get(segmentIndex).getTo() - 1;
            try {
                mAdapter.mFoursomes.sort((f1, f2) -> {
                    return f1.pace_of_play[sortIndex] - f2.pace_of_play[sortIndex];
                });
            } catch (Exception exception) {
            }
            mAdapter.notifyDataSetChanged();
        } else if (segmentIndex == 0) {
            binding.segment1.setBackgroundColor(white);
            binding.segment1.setBackground(gradientDrawable);
            binding.segment1.setTextColor(leagueColor);
            binding.segment0.setBackgroundColor(leagueColor);
            binding.segment0.setTextColor(white);
            binding.segment2.setTextColor(leagueColor);
            binding.segment2.setBackgroundColor(white);
            binding.segment2.setBackground(gradientDrawable);
            binding.segmentExtraHoles.setTextColor(leagueColor);
            binding.segmentExtraHoles.setBackgroundColor(white);
            binding.segmentExtraHoles.setBackground(gradientDrawable);

            int sortIndex = scoringRangesArray.get(segmentIndex).getTo() - 1;
            try {
                mAdapter.mFoursomes.sort((f1, f2) -> {
                    return f1.pace_of_play[sortIndex] - f2.pace_of_play[sortIndex];
                });
            } catch (Exception exception) {
            }
            mAdapter.notifyDataSetChanged();
        } else if (segmentIndex == 2) {
            binding.segment0.setBackgroundColor(white);
            binding.segment0.setBackground(gradientDrawable);
            binding.segment0.setTextColor(leagueColor);
            binding.segment1.setBackgroundColor(white);
            binding.segment1.setBackground(gradientDrawable);
            binding.segment1.setTextColor(leagueColor);
            binding.segment2.setBackgroundColor(leagueColor);
            binding.segment2.setTextColor(white);
            int sortIndex = scoringRangesArray.get(segmentIndex).getTo() - 1;
            try {
                mAdapter.mFoursomes.sort((f1, f2) -> {
                    return f1.pace_of_play[sortIndex] - f2.pace_of_play[sortIndex];
                });
            } catch (Exception exception) {
            }
            mAdapter.notifyDataSetChanged();

        } else if (segmentIndex == 3) {
            binding.segment0.setBackgroundColor(white);
            binding.segment0.setBackground(gradientDrawable);
            binding.segment0.setTextColor(leagueColor);
            binding.segment1.setBackgroundColor(white);
            binding.segment1.setBackground(gradientDrawable);
            binding.segment1.setTextColor(leagueColor);
            binding.segment2.setTextColor(leagueColor);
            binding.segment2.setBackgroundColor(white);
            binding.segment2.setBackground(gradientDrawable);
            binding.segmentExtraHoles.setBackgroundColor(leagueColor);
            binding.segmentExtraHoles.setTextColor(white);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Static entry points, so the separate listener classes can reach the private handlers.
     */
    public static boolean onTouchEffect(FoursomeListScoringStationsActivity activity, String action, View view, MotionEvent event) {
        return activity.onTouchEffect(action, view, event);
    }

    public static void onBackClick(FoursomeListScoringStationsActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void onResultsClick(FoursomeListScoringStationsActivity activity, View view) {
        activity.onResultsClick(view);
    }

    public static void onSegmentClick(FoursomeListScoringStationsActivity activity, int segmentIndex, View view) {
        activity.onSegmentClick(segmentIndex, view);
    }

    /**
     * Binds a tab index into a click listener.
     */
    private View.OnClickListener selectSegment(int segmentIndex) {
        return view -> onSegmentClick(segmentIndex, view);
    }

    /**
     * Rebuilds the rules-official list in the shared RulesOfficialRequiredData for the selected
     * tab. Each foursome gets one entry with its names, its players without a disposition, its
     * start, its tee time and its hole range. The shared list is cleared on every call. An empty
     * result hides the button. Otherwise the list is refilled and the button shown only when rules
     * officials are in use, and the button's visibility is left as it was when they are not.
     */
    private void storeRulesOfficialData() {
        List<RulesOfficialFoursome> foursomesRulesOfficial = new ArrayList<>();
        for(Foursome foursomes: mAdapter.mFoursomes) {
            ArrayList<RulesOfficialPlayer> rulesOfficialPlayers = new ArrayList<>();
            int newIndex = 0;
            String lastName;
            StringBuilder name = new StringBuilder();
            for (Player player : foursomes.players) {
                if (player.player_disposition != null) {
                    continue;
                } else {
                    lastName = player.last_name;
                }

                if (newIndex == 0) {
                    // Unlike the row title, this name has no position prefix; the position is
                    // passed separately with a trailing dot.
                    name = new StringBuilder(lastName);

                } else {
                    name.append(" / ");
                    name.append(lastName);
                }
                newIndex++;
                rulesOfficialPlayers.add(new RulesOfficialPlayer(player.playerId, player.name));
            }
            int from, to;
            if (selectedSegment != 3) {
                from = scoringRangesArray.get(selectedSegment).getFrom();
                to = scoringRangesArray.get(selectedSegment).getTo();

            } else {
                // For extra holes the range is 1 to the number of entries, and an empty string
                // still counts as one entry, giving 1 to 1.
                String[] extra_holes_Array = foursomes.extra_holes.split(",");
                from = 1;
                to = extra_holes_Array.length;
            }
            // Clamps the last hole into the range, e.g. last hole 12 with range 1 to 9 gives 9,
            // and 0 gives 1.
            int last_hole_blue_header = foursomes.last_hole_mobile;
            if (last_hole_blue_header < from) {
                last_hole_blue_header = from;
            }
            if (last_hole_blue_header > to) {
                last_hole_blue_header = to;
            }
            RulesOfficialFoursome rulesOfficialFoursome = new RulesOfficialFoursome(foursomes.foursomeId,
                    name.toString(), foursomes.foursome_position + ".", getTeeTime(foursomes.tee_time),
                    foursomes.starting_hole, last_hole_blue_header, rulesOfficialPlayers, from, to);
            foursomesRulesOfficial.add(rulesOfficialFoursome);
        }

        RulesOfficialRequiredData rulesOfficialRequiredData = RulesOfficialRequiredData.INSTANCE;
        rulesOfficialRequiredData.getFoursomes().clear();
        if (foursomesRulesOfficial.isEmpty()) {
            binding.tvRulesOfficial.setVisibility(View.GONE);
        } else {
            if (rulesOfficialRequiredData.getUseRulesOfficial()) {
                binding.tvRulesOfficial.setVisibility(View.VISIBLE);
                rulesOfficialRequiredData.getFoursomes().addAll(foursomesRulesOfficial);
            }
        }

    }
}
