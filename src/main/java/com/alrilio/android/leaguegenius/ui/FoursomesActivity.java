/*
 * Shows the foursomes of one round as a searchable list and opens a scoring screen for the
 * foursome the user picks. Data arrives through the view model observed in onCreate, and a service
 * fetch of the round detail is started as well. Each new list goes to applyChanges, which hands it
 * to the inner adapter and builds every row once. Building a row fills lastHoles and
 * isFoursomeCompleted, keyed by foursome id, and the navigation methods read those maps. When the
 * round has exactly one editable foursome, the activity opens its scoring screen straight away and
 * finishes.
 */
package com.alrilio.android.leaguegenius.ui;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.model.FoursomeModel;
import com.alrilio.android.leaguegenius.model.HandicapInfo;
import com.alrilio.android.leaguegenius.model.RetrofitFoursome;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.viewmodel.FoursomeViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FoursomesActivity extends GeniusActivity implements SearchView.OnQueryTextListener {

  /**
   * Set the first time applyChanges opens a single editable foursome by itself, so later list
   * updates in this instance never repeat the jump.
   */
  public boolean fastForwarded = false;
  public static final String EXTRA_ROUND_ID = "com.alrilio.android.leaguegenius.extra.round_id";
  public static final String EXTRA_TITLE = "com.alrilio.android.leaguegenius.extra.title";
  public static final String EXTRA_SELECTED_FOURSOME_ID = "com.alrilio.android.leaguegenius.extra.foursome_id";

  /**
   * Sent to SelectScorecardActivity together with EXTRA_SHOTGUN_HOLE, taken from the chosen
   * foursome's model.
   */
  public static final String EXTRA_LAST_HOLE_MOBILE = "com.alrilio.android.leaguegenius.extra.last_hole_mobile";
  public static final String EXTRA_SHOTGUN_HOLE = "com.alrilio.android.leaguegenius.extra.shotgun_hole";
  public static final String EXTRA_HOLE_LABELS = "com.alrilio.android.leaguegenius.extra.hole_labels";
  private static final String SERVICE_CLIENT_TAG = "scorecard";

  private String mRoundId;
  private String mTitle;
  private int leagueColor;
  private FoursomesAdapter mAdapter;
  private TextView emptyText;
  private TextView backArrow;
  private TextView menuImage;
  private TextView title;
  ListView list;
  private SearchView searchView;
  private Typeface proximaNovaFont;
  private LinearLayout searchLiniarLayout;
  private String mSearchQuery;
  private FoursomeViewModel mFoursomeViewModel;
  private Bitmap yellowStatusCircle;
  /**
   * Foursome id to the 1-based hole shown in its row, or 0 when the row was treated as completed;
   * written by getView and read by goToEnterScoresPagerActivity.
   */
  HashMap<String, Integer> lastHoles = new HashMap<>();
  /**
   * Foursome id to whether its row took the completed branch of getView; read by
   * goToEnterScoresPagerActivity.
   */
  HashMap<String, Boolean> isFoursomeCompleted = new HashMap<>();

  /**
   * Restores plain white after the grey pressed highlight set in the row touch listener.
   */
  public static void clearLayoutBackground(RelativeLayout layout) {
    layout.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
  }

  @Override
  public String getServiceClientTag() {
    return SERVICE_CLIENT_TAG;
  }

  /**
   * Builds the row of the foursome at the given position, which records its last hole and
   * completion state.
   */
  public void loadFoursome(int index) {
    // Guards against indexes past the adapter's list. The returned view is thrown away; the call
    // is made only so that getView records the maps.
    if (mAdapter.getCount() > index) {
      mAdapter.getView(index, null, null);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_foursomes);

    mTitle = getIntent().getStringExtra(EXTRA_TITLE);
    ActionBar actionBar = getSupportActionBar();
    // The action bar gets the title but is hidden at once; the visible title is the custom title
    // view set below.
    actionBar.setTitle(mTitle);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.hide();
    setStatusBar(R.color.statusBarColor, true);

    mRoundId = getIntent().getStringExtra(EXTRA_ROUND_ID);
    // Must run after mRoundId is read, because the service intent carries it.
    callFoursomesOldWay();

    String titleText = getIntent().getStringExtra(EXTRA_TITLE);
    // Falls back to the translated "foursomes" text when the caller sent no title.
    if (titleText == null) {
      titleText = TranslationsStringsProvider.INSTANCE.getString("foursomes", this);
    }

    emptyText = findViewById(R.id.empty);

    emptyText.setText(TranslationsStringsProvider.INSTANCE.getString("no_foursomes", this));

    // Created before the list and the view-model observer are wired, since both use mAdapter.
    mAdapter = new FoursomesAdapter(this);

    proximaNovaFont = ResourcesCompat.getFont(this, R.font.proxima_nova_regular);
    title = findViewById(R.id.title);
    title.setTypeface(proximaNovaFont);
    title.setText(titleText);

    menuImage = findViewById(R.id.menu_button);
    Typeface typeFaceObj = ResourcesCompat.getFont(this, R.font.geniusicons);
    menuImage.setTypeface(typeFaceObj);
    String menuTextRaw = getResources().getString(R.string.icon_menu);
    String menuText = menuTextRaw;
    menuImage.setText(menuText);
    menuImage.setTextSize(30);
    menuImage.setTextColor(android.graphics.Color.BLACK);
    menuImage.setOnClickListener(view -> onMenuClick(this, view));

    backArrow = findViewById(R.id.back_arrow);
    backArrow.setTypeface(typeFaceObj);
    backArrow.setText(getResources().getText(R.string.icon_arrow_left));
    backArrow.setOnClickListener(view -> onBackArrowClick(this, view));
    backArrow.setOnTouchListener((view, event) -> onBackArrowTouch(this, view, event));

    // The league colour is stored as three decimal strings. Integer.parseInt throws if any key is
    // missing (null) or is not a number, so these prefs must be written before this screen opens.
    SharedPreferences settingsFile = getSharedPreferences("league_colors", MODE_PRIVATE);

    red_code = settingsFile.getString("red_code", null);
    blue_code = settingsFile.getString("blue_code", null);
    green_code = settingsFile.getString("green_code", null);

    int red = Integer.parseInt(red_code);
    int green = Integer.parseInt(green_code);
    int blue = Integer.parseInt(blue_code);
    leagueColor = android.graphics.Color.rgb(red, green, blue);
    backArrow.setTextColor(leagueColor);

    // Only one of back arrow and menu button is shown; INVISIBLE keeps the hidden one's space in
    // the header.
    boolean showBack = getIntent().getBooleanExtra("show_back_btn", false);
    if (!showBack) {
      backArrow.setVisibility(View.INVISIBLE);
      menuImage.setVisibility(View.VISIBLE);
    } else {
      menuImage.setVisibility(View.INVISIBLE);
      backArrow.setVisibility(View.VISIBLE);
    }

    // Decoded and scaled to 100x100 once here, then shared by every row that shows a partial
    // status.
    Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.half_filled_circle);
    yellowStatusCircle = Bitmap.createScaledBitmap(image, 100, 100, true);

    searchLiniarLayout = (LinearLayout) findViewById(R.id.search);
    searchView = findViewById(R.id.searchView);
    // Looks up the platform's own search button inside the SearchView, so a tap anywhere on the
    // surrounding search layout acts as a tap on that button.
    int magId = getResources().getIdentifier("android:id/search_button", null, null);
    final ImageView magImage = (ImageView) searchView.findViewById(magId);
    searchLiniarLayout.setOnClickListener(
        new android.widget.LinearLayout.OnClickListener() {
          @Override
          public void onClick(View view) {
            magImage.performClick();
          }
        });
    list = (ListView) findViewById(android.R.id.list);
    list.setAdapter(mAdapter);
    list.setDivider(null);

    list.setOnItemClickListener(
        new ItemClickRouter(this, 0));

    mFoursomeViewModel = new ViewModelProvider(this).get(FoursomeViewModel.class);
    mFoursomeViewModel.init(String.valueOf(mRoundId), false);
    // Requests the list, then observes it; every emitted list goes through onFoursomesChanged to
    // applyChanges.
    mFoursomeViewModel.callFoursomes();
    mFoursomeViewModel
        .getFoursomes()
        .observe(
            this,
            foursomes -> onFoursomesChanged(this, foursomes));
  }

  /**
   * Static bridge used by the observer lambda; the list is raw and is expected to hold
   * RetrofitFoursome items.
   */
  public static void onFoursomesChanged(FoursomesActivity activity, List retrofitFoursomesList) {
    activity.applyChanges(retrofitFoursomesList);
  }

  private void applyChanges(List foursomeList) {
    // The adapter keeps this list itself, so later reads of mAdapter.mFoursomes see these same
    // objects.
    mAdapter.changeCursor(foursomeList);

    // The empty message shows only once the first background task has finished and nothing came
    // back; before that it stays hidden even if the list is empty.
    emptyText.setVisibility((mFinishedFirstTask && mAdapter.getCount() == 0) ? View.VISIBLE : View.GONE);
    // Builds every row up front so that lastHoles and isFoursomeCompleted hold an entry for each
    // foursome before any navigation reads them.
    if (mAdapter.getCount() > 0) {
      for (int i = 0; i < foursomeList.size(); i++) {
        loadFoursome(i);
      }
    }
    // Auto-opens only when there is exactly one foursome, it is editable, and no jump has happened
    // yet.
    if (mAdapter.getCount() == 1) {
      if (!fastForwarded) {
        RetrofitFoursome rr = (RetrofitFoursome) foursomeList.get(0);
        if (rr.getFoursome().getCan_edit()) {
          fastForwarded = true;
          String foursomeId = mAdapter.getFoursomeId(0);
          // The route depends on the score count of the first player of the first foursome: more
          // than 21 opens SelectScorecardActivity, and 21 or fewer (18, for example) opens the
          // score-entry pager.
          if (mAdapter.mFoursomes.size() > 0
              && mAdapter.mFoursomes.get(0).getFoursome().getPlayers().size() > 0
              && mAdapter.mFoursomes.get(0).getFoursome().getPlayers().get(0).getScores().size() > 21) {
            // Finds the model whose id matches; with one foursome in the list this is index 0.
            FoursomeModel fourSome = null;
            if (mAdapter.mFoursomes.size() > 0) {
              for (int i = 0; i < mAdapter.mFoursomes.size(); i++) {
                RetrofitFoursome cursorFoursome = mAdapter.mFoursomes.get(i);
                if (cursorFoursome.getFoursome().getId().equals(foursomeId)) {
                  fourSome = cursorFoursome.getFoursome();
                  break;
                }
              }
            }
            cacheHandicapInformation(fourSome);
            goToSelectScorecardActivity(foursomeId, fourSome);
          } else {
            for (int i = 0; i < mAdapter.mFoursomes.size(); i++) {
              RetrofitFoursome cursorFoursome = mAdapter.mFoursomes.get(i);
              if (cursorFoursome.getFoursome().getId().equals(foursomeId)) {
                cacheHandicapInformation(cursorFoursome.getFoursome());
                break;
              }
            }
            goToEnterScoresPagerActivity(foursomeId);
          }
          // Finishing removes this list, so the launched screen takes its place in the back stack.
          finish();
        }
      }
    }
  }

  /**
   * Copies the foursome's handicap map, serializes it with Gson and saves it under "handicap_info"
   * in "handicap_prefs". fs must be non-null. An empty map writes nothing, so any earlier saved
   * value stays; commit writes synchronously, and any exception thrown here is ignored.
   */
  private void cacheHandicapInformation(FoursomeModel fs) {
    Map<String, HandicapInfo> handicapInfo = new HashMap<>();
    for (Map.Entry<String, HandicapInfo> entry : fs.getHandicapInfo().entrySet()) {
      handicapInfo.put(entry.getKey(), entry.getValue());
    }
    SharedPreferences.Editor handicapEditor = getSharedPreferences("handicap_prefs", Context.MODE_PRIVATE).edit();
    com.google.gson.Gson jsonSerializer = new com.google.gson.Gson();
    try {
      String str = jsonSerializer.toJson(handicapInfo);
      if (!handicapInfo.isEmpty()) {
        handicapEditor.putString("handicap_info", str);
        handicapEditor.commit();
      }
    } catch (Exception e) {
    }
  }

  /**
   * Marks foursomes as fetched on GgidActivity's static flag, then starts GeniusService with a
   * round-detail fetch for mRoundId. This runs alongside the view-model request made in onCreate.
   */
  private void callFoursomesOldWay() {
    GgidActivity.foursomesAreFetched = true;
    Intent intent = new Intent(this, GeniusService.class);
    intent.setAction("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL");
    intent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", mRoundId);
    intent.putExtra("fetch_source", "foursomes_activity");
    startGeniusTask(intent);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_foursomes, menu);

    // Get the SearchView and set the searchable configuration
    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    // searchView is the layout view found in onCreate, not a menu action view. The query listener
    // is attached only here, so search filtering works only once the options menu has been
    // created.
    if (searchView != null) {
      searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
      searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    }
    searchView.setOnQueryTextListener(this);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The up button just closes this screen.
    if (id == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    search(query);
    return true;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    search(newText);
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mFoursomeViewModel != null) {
      mFoursomeViewModel.callFoursomes();
    }
  }

  /**
   * Splits on tag, which String.split reads as a regex, and parses each part. A part that fails to
   * parse stays 0, and null or empty input returns null. Example: "3,x,5" with "," gives [3, 0,
   * 5].
   */
  public static int[] unpackIntegerHash(String holeLabels, String tag) {
    if (TextUtils.isEmpty(holeLabels)) {
      return null;
    }
    String[] parts = holeLabels.split(tag);
    int[] yardages = new int[parts.length];
    for (int i = 0; i < parts.length; i++) {
      try {
        yardages[i] = Integer.parseInt(parts[i]);
      } catch (NumberFormatException e) {
      }
    }
    return yardages;
  }

  /**
   * Only stores the query and redraws. getView does the filtering, and the row count never
   * changes: rows that do not match come back as the no-details layout.
   */
  public void search(String newText) {
    mSearchQuery = newText;
    mAdapter.notifyDataSetChanged();
  }

  /**
   * Walks hole indexes from starts up to, but not including, ends. A hole is added when any player
   * whose regime array is not null marks it "editable"; the break adds each hole only once, in
   * ascending order. Every array must be longer than ends - 1. Example: regimes
   * ["editable","x","editable"] and ["x","x","x"] over 0..3 give [0, 2].
   */
  public static List<Integer> computeAvailableHoles(List<GeniusModel.Player> players, int starts, int ends) {
    List<Integer> availableHoles = new ArrayList<>();
    for (int i = starts; i < ends; i++) {
      for (GeniusModel.Player player : players) {
        if (player.scoring_regime_array == null) {
          continue;
        }
        String scoreType = player.scoring_regime_array[i];
        if (scoreType != null && scoreType.equals("editable")) {
          availableHoles.add(Integer.valueOf(i));
          break;
        }
      }
    }
    return availableHoles;
  }

  /**
   * Returns a 1-based hole number as text. With no available holes it returns ins unchanged. When
   * ins is one past the last available hole it wraps to the first available hole + 1. Otherwise it
   * returns the first available hole + 1 that is greater than ins, or ins itself if there is none.
   * Example: available [0,1,2,5,6]: ins=3 tries 1, 2, 3 and returns "6"; ins=7 wraps to "1".
   */
  public static String computeNextHole(List<Integer> availableHoles, int ins) {
    if (availableHoles.size() <= 0) {
      return String.valueOf(ins);
    } else if (ins != availableHoles.get(availableHoles.size() - 1).intValue() + 1) {
      Iterator<Integer> it = availableHoles.iterator();
      do {
        if (!it.hasNext()) {
          return String.valueOf(ins);
        }

        int k = 1 + it.next().intValue();
        if (k > ins) {
          return String.valueOf(k);
        }
      } while (true);
    } else {
      return String.valueOf(availableHoles.get(0).intValue() + 1);
    }
  }

  private void goToEnterScoresPagerActivity(String foursomeId) {
    Intent intent = new Intent(this, EnterScoresPagerActivity.class);
    intent.putExtra("round_id", mRoundId);
    // Both values come from the maps filled by getView, so the foursome's row must have been built
    // first; applyChanges does this for every row.
    intent.putExtra("is_foursome_completed", isFoursomeCompleted.get(foursomeId));
    intent.putExtra("foursome_id", foursomeId);
    intent.putExtra("scorecard_number", 0);
    intent.putExtra("last_hole", lastHoles.get(foursomeId));
    startGeniusActivity(intent);
  }

  /**
   * foursome must be non-null, because its last-hole and shotgun-hole values are read into the
   * intent.
   */
  private void goToSelectScorecardActivity(String foursomeId, FoursomeModel foursome) {
    Intent intent = new Intent(this, SelectScorecardActivity.class);
    intent.putExtra(EXTRA_ROUND_ID, mRoundId);
    intent.putExtra(EXTRA_SELECTED_FOURSOME_ID, foursomeId);
    intent.putExtra("show_back_btn", true);
    intent.putExtra(EXTRA_LAST_HOLE_MOBILE, foursome.getLast_hole_mobile());
    intent.putExtra(EXTRA_SHOTGUN_HOLE, foursome.getShotgun_hole());
    startGeniusActivity(intent);
  }

  /**
   * Compute the status of an individual foursome from the holes its players can score.
   *
   * @param foursome : the foursome whose players are used; when null, playerArray is used
   * @param firstHole : the first hole index to consider
   * @param nextHole : the hole index after the last one to consider
   * @return A list, with the first item: (completed, empty, bluePartial, yellowPartial) the second
   *     item : a foursome-wide status text
   */
  public static List<String> completedHolesStatus(
      Context context, GeniusModel.Foursome foursome, int firstHole, int nextHole, GeniusModel.Player[] playerArray) {
    List players;
    // When no foursome is passed, the status is computed from playerArray.
    if ((foursome != null)) {
      players = foursome.players;
    } else {
      players = Arrays.asList(playerArray);
    }
    // Only holes that at least one player can edit are counted; nExpectedHoles is their number,
    // and nExpectedRegimes is the number of players.
    List<Integer> availableHoles = computeAvailableHoles(players, firstHole, nextHole);
    int nExpectedHoles = availableHoles.size();
    int nExpectedRegimes = players.size();
    Iterator<Integer> availableHole;
    int countProposedHoles = 0;
    int nComplete = 0;
    boolean foundOne = false;
    int hole;
    for (availableHole = availableHoles.iterator(); availableHole.hasNext(); ) {
      hole = availableHole.next();
      int countRegimes = 0;
      for (GeniusModel.Player player : (List<GeniusModel.Player>) players) {
        String aValue = Integer.toString(player.scores[hole]);
        // Scores of -1 and -3 count as no score. A hole is filled for a player when that player
        // has a real score or the regime "x"; a player with both counts twice.
        if (!(aValue.equals("")) && (!aValue.equals("-1")) && (!aValue.equals("-3"))) {
          countRegimes++;
          foundOne = true;
        }
        // Every player's scores and regime arrays must be longer than each available hole index.
        if (player.scoring_regime_array[hole].equals("x")) {
          countRegimes++;
        }
      }
      // Example with 4 players: 4 entries on a hole make it complete and proposed, 2 entries make
      // it proposed only, and 0 entries make it neither.
      if (countRegimes != 0) {
        if (countRegimes == nExpectedRegimes) {
          nComplete++;
          countProposedHoles++;
        } else if (countRegimes >= nExpectedRegimes) {
          // more entries than players: the hole is not counted
        } else {
          countProposedHoles++;
        }
      }
    }
    // the status is completed, empty or one of the partial ones
    String status;
    TranslationsStringsProvider translationsStringsProvider =
        TranslationsStringsProvider.INSTANCE;
    String holeText =
        translationsStringsProvider.getString("hole", context)
            .toLowerCase();
    String holesText =
        translationsStringsProvider.getString(
            "holes", context)
            .toLowerCase();
    String partial = translationsStringsProvider.getString("partial", context);
    String nHolesCompletedText =
        translationsStringsProvider.getString(
            "hole_completed", context)
            .toLowerCase();

    String foursomeStatus;
    // Without a single real score the result is "empty", even if some holes are covered by "x"
    // regimes. With no available holes the loop never runs, so the result is also "empty".
    if (!foundOne) {
      status = "empty";
      foursomeStatus = translationsStringsProvider.getString("no_holes_completed", context);
    } else {
      // Every available hole was complete, so the foursome is "completed".
      if (nComplete == nExpectedHoles) {
        status = "completed";
        foursomeStatus = translationsStringsProvider.getString("all_holes_completed", context);
      } else if (nComplete < nExpectedHoles) {
        // Every hole has some entry but some are not complete. Example: 18 available and 15
        // complete gives "18 holes (3 partial)." with status yellowPartial.
        if ((countProposedHoles == nExpectedHoles)
            && (nExpectedHoles - nComplete > 0)) {
          if (nExpectedHoles == 1) {
            foursomeStatus =
                nExpectedHoles + " " + holeText + " (" + (nExpectedHoles - nComplete) + " " + partial + ").";
          } else {
            foursomeStatus =
                nExpectedHoles + " " + holesText + " (" + (nExpectedHoles - nComplete) + " " + partial + ").";
          }
          status = "yellowPartial";
        } else if ((countProposedHoles < nExpectedHoles)
            && (countProposedHoles > 0)
            && (countProposedHoles - nComplete > 0)) {
          if (countProposedHoles == 1) {
            foursomeStatus =
                countProposedHoles + " " + holeText + " (" + (countProposedHoles - nComplete) + " " + partial + ").";
          } else {
            foursomeStatus =
                countProposedHoles + " " + holesText + " (" + (countProposedHoles - nComplete) + " " + partial + ").";
          }
          status = "bluePartial";
        } else if (nComplete > 0) {
          status = "bluePartial";
          foursomeStatus = nComplete + " " + nHolesCompletedText;
        } else {
          status = "empty";
          foursomeStatus = translationsStringsProvider.getString("no_holes_completed", context);
        }
      } else {
        status = "empty";
        foursomeStatus = translationsStringsProvider.getString("no_holes_completed", context);
      }
    }
    // First item is the status key checked by callers, second is the translated display text.
    ArrayList<String> statusPair = new ArrayList<>();
    statusPair.add(status);
    statusPair.add(foursomeStatus);
    return statusPair;
  }

  /**
   * Builds rows for mFoursomes. Each getView call inflates a fresh view without reusing
   * convertView, and it also writes the activity's lastHoles and isFoursomeCompleted maps.
   */
  public class FoursomesAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;

    public List<RetrofitFoursome> mFoursomes;

    /**
     * Replaces the list by reference and redraws; the raw parameter is assumed to hold
     * RetrofitFoursome items.
     */
    public void changeCursor(List foursomes) {
      mFoursomes = foursomes;
      notifyDataSetChanged();
    }

    public FoursomesAdapter(Context context) {
      mInflater = LayoutInflater.from(context);
      mFoursomes = new ArrayList<RetrofitFoursome>();
      Resources resources = context.getResources();
      DisplayMetrics metrics = resources.getDisplayMetrics();
      float scale = metrics.density;
    }

    public String getFoursomeId(int position) {
      return mFoursomes.get(position).getFoursome().getId();
    }

    /**
     * Posts the background reset to the UI thread, since it is called from a delayed callback.
     */
    public void runLayoutUpdate(RelativeLayout layout) {
      // background changes must run on the UI thread
      runOnUiThread(() -> clearLayoutBackground(layout));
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
      // Every row reports id 0; click handling identifies the foursome by position instead.
      return 0;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View view;
      FoursomeModel foursome = mFoursomes.get(position).getFoursome();
      StringBuilder builder = new StringBuilder();
      // Joins player names with " / " and then cuts the trailing separator, so two players give "A
      // / B". The foursome must have at least one player, or the substring call throws.
      for (int i = 0; i < foursome.getPlayers().size(); i++) {
        builder.append(foursome.getPlayers().get(i).getName());
        builder.append(" / ");
      }
      String truncatedName = builder.substring(0, builder.length() - 3);
      StringBuilder playerName = new StringBuilder(truncatedName);
      if (!TextUtils.isEmpty(mSearchQuery)) {
        if (!TextUtils.isEmpty(mSearchQuery)) {
          // Matches case-insensitively on the joined names, or on the 1-based row number as text,
          // so query "3" matches row 3, row 13 and any name containing "3". A row that does not
          // match returns a placeholder before the maps are written, so its id gets no entry while
          // a search is active.
          boolean matchesQuery =
              (String.valueOf(playerName).toLowerCase().contains(mSearchQuery.toLowerCase()))
                  || String.valueOf(position + 1).contains(mSearchQuery.toLowerCase());
          if (!matchesQuery) {
            return mInflater.inflate(R.layout.cell_foursomes_no_details, parent, false);
          }
        }
      }
      view = mInflater.inflate(R.layout.cell_foursome, null, false);

      TextView playerNameTextView = view.findViewById(R.id.name);
      TextView holeCountTextView = view.findViewById(R.id.hole_count);
      TextView positionTextView = view.findViewById(R.id.position);
      TextView hashSymbolTextView = (TextView) view.findViewById(R.id.hash_sympol);
      hashSymbolTextView.setTypeface(getProximaNovaFont(FoursomesActivity.this));
      positionTextView.setText(String.valueOf(position + 1) + ".");
      playerNameTextView.setText(playerName.toString());
      int totalHoles = foursome.getPlayers().get(0).getScoringRegimeArray().size();
      List<Integer> availableHoles = foursome.computeAvailableHoles(0, totalHoles);
      List<String> completionStatus = foursome.completedHolesStatus(availableHoles, FoursomesActivity.this);
      RelativeLayout cellLayout = (RelativeLayout) view.findViewById(R.id.home_tee);
      // Editable rows turn grey on press, and every press posts a white reset 200 ms later.
      // Returning false lets the list's item click still fire.
      cellLayout.setOnTouchListener(
          (v, event) -> {
            switch (event.getAction()) {
              case MotionEvent.ACTION_DOWN:
                if (FoursomesActivity.getAdapter(FoursomesActivity.this).mFoursomes.get(position).getFoursome().getCan_edit()) {
                  cellLayout.setBackgroundColor(android.graphics.Color.rgb(0xd5, 0xd5, 0xd5));
                }
                // Restore the background shortly after the press.
                cellLayout.postDelayed(new Thread(() -> runLayoutUpdate(cellLayout)), 200L);
                break;
            }

            return false;
          });
        ImageView imgView;
        // The next-hole branch is used only for rows that are not completed and whose first player
        // has at most 21 scores; any other row, whatever its status, shows the complete image and
        // is recorded with hole 0 and completed = true.
        if (!completionStatus.get(0).equals("completed") && foursome.getPlayers().get(0).getScores().size() <= 21) {
          imgView = (ImageView) view.findViewById(R.id.status_circle);
          // recomputeCurrentHole gives an index, and + 1 makes it 1-based; with a tee, that number
          // picks the label at index lastHoleInt - 1 with quotes removed. last_hole_mobile and
          // shotgun_hole must be integer strings.
          int lastHoleInt  =
                 (foursome.recomputeCurrentHole(availableHoles, Integer.parseInt(foursome.getLast_hole_mobile()), Integer.parseInt(foursome.getShotgun_hole())) + 1 );
          String lastHole = String.valueOf(lastHoleInt);
          if (foursome.getTee() != null){
            List<String> holeLabels = foursome.getTee().getHole_labels();
            lastHole = holeLabels.get(lastHoleInt - 1);
            lastHole = lastHole.replace("\"","");
          }

          holeCountTextView.setText(lastHole);
          lastHoles.put(foursome.getId(), lastHoleInt);
          isFoursomeCompleted.put(foursome.getId(), false);
        } else {
          imgView = (ImageView) view.findViewById(R.id.complete_image);
          view.findViewById(R.id.next_to_hole).setVisibility(View.GONE);
          imgView.setVisibility(View.VISIBLE);
          holeCountTextView.setText("");
          lastHoles.put(foursome.getId(), 0);
          isFoursomeCompleted.put(foursome.getId(), true);
        }
      // completed gets the green circle, empty gets the empty circle, and both partial statuses
      // share the scaled yellow bitmap.
      switch (completionStatus.get(0)) {
        case "completed":
          imgView.setBackground(getDrawable(R.drawable.green_status_circle));
          break;
        case "empty":
          imgView.setBackground(getDrawable(R.drawable.empty_status_circle));
          break;
        default:
          imgView.setBackground(new BitmapDrawable(getResources(), FoursomesActivity.getYellowStatusCircle(FoursomesActivity.this)));
          break;
      }
      // Rows the user cannot edit hide the complete and lock images and show a circle tinted with
      // the league colour instead.
      if (!FoursomesActivity.getAdapter(FoursomesActivity.this).mFoursomes.get(position).getFoursome().getCan_edit()) {
        ImageView leagueCircleImgView = (ImageView) view.findViewById(R.id.complete_image);
        view.findViewById(R.id.next_to_hole).setVisibility(View.GONE);
        leagueCircleImgView.setVisibility(View.GONE);
        ImageView isLockedImgView = (ImageView) view.findViewById(R.id.locked);
        isLockedImgView.setVisibility(View.INVISIBLE);
        ImageView leagueCircleImg = (ImageView) view.findViewById(R.id.league_circle_image);
        leagueCircleImg.setBackgroundTintList(ColorStateList.valueOf(FoursomesActivity.getLeagueColor(FoursomesActivity.this)));
        leagueCircleImg.setVisibility(View.VISIBLE);
      }
      positionTextView.setTypeface(FoursomesActivity.getProximaNovaFont(FoursomesActivity.this));
      playerNameTextView.setTypeface(FoursomesActivity.getProximaNovaFont(FoursomesActivity.this));
      view.setVisibility(View.VISIBLE);
      return view;
    }
  }

  /**
   * Static accessors through which the row code reaches the activity's league colour, adapter,
   * font and bitmap.
   */
  public static int getLeagueColor(FoursomesActivity activity) {
    return activity.leagueColor;
  }

  public static FoursomesAdapter getAdapter(FoursomesActivity activity) {
    return activity.mAdapter;
  }

  public static Typeface getProximaNovaFont(FoursomesActivity activity) {
    return activity.proximaNovaFont;
  }

  public static Bitmap getYellowStatusCircle(FoursomesActivity activity) {
    return activity.yellowStatusCircle;
  }

  public static void onBackArrowClick(FoursomesActivity activity, View view) {
    activity.finish();
  }

  /**
   * Grey on press, and white for any other action including move. Returning false keeps the click
   * listener, which finishes the activity, working.
   */
  public static boolean onBackArrowTouch(FoursomesActivity activity, View view,
      MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      activity.backArrow.setBackgroundColor(android.graphics.Color.rgb(0xd5, 0xd5, 0xd5));
    } else {
      activity.backArrow.setBackgroundColor(android.graphics.Color.rgb(0xff, 0xff, 0xff));
    }
    return false;
  }

  /**
   * Routes a tap with the same score-count test as applyChanges but without finishing. In the
   * SelectScorecard branch the handicap cache is written before the edit check, so taps on rows
   * that cannot be edited still cache handicaps but open nothing.
   */
  public static void onFoursomeItemClick(FoursomesActivity activity,
      AdapterView adapterView, View view, int position, long id) {
    String foursomeId = activity.mAdapter.getFoursomeId(position);
    if (activity.mAdapter.mFoursomes.size() > 0
        && activity.mAdapter.mFoursomes.get(0).getFoursome().getPlayers().size() > 0
        && activity.mAdapter.mFoursomes.get(0).getFoursome().getPlayers().get(0).getScores().size() > 21) {
      FoursomeModel fourSome = null;

      if (activity.mAdapter.mFoursomes.size() > 0) {
        for (int i = 0; i < activity.mAdapter.mFoursomes.size(); i++) {
          RetrofitFoursome cursorFoursome = activity.mAdapter.mFoursomes.get(i);
          if (cursorFoursome.getFoursome().getId().equals(foursomeId)) {
            fourSome = cursorFoursome.getFoursome();
            break;
          }
        }
      }

      activity.cacheHandicapInformation(fourSome);
      if (activity.mAdapter.mFoursomes.get(position).getFoursome().getCan_edit()) {
        activity.goToSelectScorecardActivity(foursomeId, fourSome);
      }
    } else {

      if (activity.mAdapter.mFoursomes.get(position).getFoursome().getCan_edit()) {
        for (int i = 0; i < activity.mAdapter.mFoursomes.size(); i++) {
          RetrofitFoursome cursorFoursome = activity.mAdapter.mFoursomes.get(i);
          if (cursorFoursome.getFoursome().getId().equals(foursomeId)) {
            activity.cacheHandicapInformation(cursorFoursome.getFoursome());
            break;
          }
        }
        activity.goToEnterScoresPagerActivity(foursomeId);
      }
    }
  }

  /**
   * Column names for score queries. Each index constant below must equal the position of its
   * column in PROJECTION.
   */
  public interface ScoreQuery {


    String[] PROJECTION = {

      /* 0 */ "foursome_id",
      /* 1 */ "can_edit",
      /* 2 */ "position",
      /* 3 */ "scores",
      /* 4 */ "player_name",
      /* 5 */ "player_verified",
      /* 6 */ "course_handicap",
      /* 7 */ "tee_full_name",
      /* 8 */ "tee_yardages",
      /* 9 */ "tee_pars",
      /* 10 */ "tee_handicaps",
      /* 11 */ "round_name",
      /* 12 */ "last_name",
      /* 13 */ "last_hole_mobile",
      /* 14 */ "scoring_regime_array",
      /* 15 */ "hole_labels",
      /* 16 */ "shotgun_hole"

    };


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

    /**
     * foursome_id is column 0 of PROJECTION.
     */
    int FOURSOME_ID = 0;

    final String[] PROJECTION_F = {
      "foursome_id",
      "can_edit",
      "foursome_tee_id",
      "last_hole_mobile",
      "shotgun_hole",
    };

    final String[] PROJECTION_T = {
      "hole_labels",
    };

    final String[] PROJECTION_P = {
      "scores",
      "player_id"
    };
  }

  /**
   * The menu button leads to the dashboard through the base activity.
   */
  public static void onMenuClick(FoursomesActivity activity, View view) {
    activity.goToDashboard();
  }
}
