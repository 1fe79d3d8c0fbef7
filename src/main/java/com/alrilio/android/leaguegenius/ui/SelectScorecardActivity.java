/*
 * Shows one row per 18-hole block of a foursome's scorecard and opens the score-entry pager for
 * the tapped block. Two cursor loaders started in onResume feed the inner adapter through
 * changeCursor: loader 0 turns per-player score strings into Player objects, and loader 1 scans
 * foursome rows for this foursome's last mobile hole and shotgun hole. Each loader sets its own
 * flag, and the list is bound only once both are set and the adapter reports rows. getView then
 * works out each row's status circle and current hole and stores them in lastHoles and
 * isScorecardCompleted, which openScorecard reads by item id.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectScorecardActivity extends GeniusActivity
			implements LoaderManager.LoaderCallbacks<Cursor>,
				SearchView.OnQueryTextListener {

	/**
	 * Created once in onCreate and shared by both loaders, so player data and hole data meet in
	 * the same instance.
	 */
	SelectScorecardAdapter mAdapter;
	private static final String SERVICE_CLIENT_TAG = "select_scorecard";
	private String mRoundId, mFoursomeId, mTitle;
	ListView list;
	private Typeface proximaNovaFont;
	private TextView title;
	private TextView menuImage;
	private TextView backArrow;
	/**
	 * Starts from an intent extra (default 0) and is overwritten by loader 1 when it finds this
	 * foursome's row.
	 */
	public int lastHoleMobile;
	/**
	 * A 1-based hole number from the intent (default 1), also overwritten by loader 1;
	 * recomputeCurrentHole starts its search at index shotgunHole-1.
	 */
	public int shotgunHole;
	/**
	 * Filled by getView at index pos and read by openScorecard using the clicked item id.
	 */
	List<Integer> lastHoles = new ArrayList<Integer>();
	List<Boolean> isScorecardCompleted = new ArrayList<Boolean>();

	private Bitmap yellowStatusCircle;

	/**
	 * firstLoaded is set when loader 1 matches the foursome and secondLoaded when loader 0 builds
	 * players; both are cleared in onCreate, in onResume and after the list is bound.
	 */
	boolean firstLoaded = false;
	boolean secondLoaded = false;


	/**
	 * The loader id picks which parsing path changeCursor takes; binding waits for both flags
	 * because getView needs the players and the last and shotgun holes together.
	 */
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

		int id = loader.getId();

		mAdapter.changeCursor(data, id);

		//Now when we can reset back to false and load data
		if (firstLoaded && secondLoaded && mAdapter.getCount() > 0) {
			// Clearing both flags means a later rebind needs both loaders to report again.
			firstLoaded = false;
			secondLoaded = false;

			// The adapter is attached only here, after both data sets are in, so the list never
			// shows rows built from half the data.
			list = (ListView) findViewById(android.R.id.list);
			// Set the ListView adapter
			list.setAdapter(mAdapter);
	        //So we can tell them which one they are selecting.
	        list.setOnItemClickListener(new ItemClickRouter(this, 1));
		}
	}

	/**
	 * Inner, non-static class: it reads and writes the activity's flags, fonts, mFoursomeId,
	 * lastHoles and isScorecardCompleted directly.
	 */
	public class SelectScorecardAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        public GeniusModel.Player[] mPlayers;
        GeniusModel.Foursome mFoursome;

        public SelectScorecardAdapter(Context context) {
        	mInflater = LayoutInflater.from(context);
        	mFoursome = new GeniusModel.Foursome();

		}

		public static boolean onRowTouch(SelectScorecardAdapter adapter, View row, View v, MotionEvent event) {
			return adapter.handleRowTouch(row, v, event);
		}

		/**
		 * Id 0 rebuilds the player array from the score cursor; any other id scans the foursome
		 * cursor for this foursome's hole data. A null or empty cursor does nothing in either
		 * branch.
		 */
		public void changeCursor(Cursor data, int id) {

			if (id == 0) {
				if (data!=null && data.moveToFirst()) {
					// Find out how many rows we have
		            // then make the right number of players
		            mPlayers = new GeniusModel.Player[data.getCount()];

		            // a player without scores gets as many slots as the previous one
		            int scoreCount = 18;
		            // do-while because moveToFirst has already placed the cursor on the first row.
		            do {
			            GeniusModel.Player p = new GeniusModel.Player();
		                // Column 5 holds the comma-separated scores, e.g. "4,5,-1" gives three
		                // slots; an empty value keeps the slot count of the previous player (18
		                // for the first).
		                String strScores = data.getString(5);
		                String[] sscores = null;
		                // first make sure this isn't null
		                if (!TextUtils.isEmpty(strScores)) {
			               sscores = strScores.split(",");
			               scoreCount = sscores.length;
		                }
		                p.scores = new int[scoreCount];

						// Every slot starts at -1, the unscored marker, so entries that fail to
						// parse stay unscored: "4,x,5" becomes [4, -1, 5].
						java.util.Arrays.fill(p.scores,-1);

		                // make sure the strScores String is populated
		                if (sscores != null) {
		                	for (int i = 0; i < sscores.length; ++i) {
		                		// if we try to parse something weird
		                		// and don't care
		                		try {
		                			if (p.scores.length > i)
		                				p.scores[i] = Integer.parseInt(sscores[i]);
		                		} catch (NumberFormatException ex) {
		                			// therefore, just leave the score as -1
		                		}
		                	}
		                }

		                if (p.scores == null) {
		                	p.scores = new int[scoreCount];
		                }

		                // Column 3 is the player id and column 6 the display name.
		                p.playerId = data.getString(3);
		                p.name = data.getString(6);

		                // Column 13 is read as a quoted list: two characters are cut from each end
		                // and the rest split on the quote-comma-quote separator, so ["a","b"]
		                // becomes a","b and then [a, b]. Shorter values leave the array unset.
		                if(data.getString(13) != null && data.getString(13).length() >= 4) {
			                String regime_array = data.getString(13);
			                regime_array = regime_array.substring(2,regime_array.length()-2);
			                p.scoring_regime_array = regime_array.split("\",\"");
		                }

		                // Stored by cursor position, so players keep the "position" sort order the
		                // loader asked for.
		                mPlayers[data.getPosition()] = p;
		            } while (data.moveToNext());

					if (mPlayers.length > 0) {
						// start the adapter rocking and rolling
                        mAdapter.mPlayers = mPlayers;
                        // Marks the player half of the data as ready for onLoadFinished.
                        secondLoaded = true;
					}
				}
			} else {
				if (data!=null && data.moveToFirst()) {
					do {

	        			// Column 0 is the foursome id, 13 the last mobile hole and 16 the shotgun
	        			// hole; when several rows match, the last one read wins, and with no match
	        			// firstLoaded stays false so the list is never bound.
	        			if (data.getString(0).equals(mFoursomeId)) {
		        			lastHoleMobile = data.getInt(13);
	        				shotgunHole = data.getInt(16);
	        				firstLoaded = true;
	        			}
					} while (data.moveToNext());
				}
			}
		}

		/**
		 * On ACTION_DOWN the row turns grey and a reset to white is posted 200 ms later; the
		 * Thread is only used as a Runnable, so postDelayed runs it on the view's thread and no
		 * thread is started. Returning false lets the list still see the touch and fire its item
		 * click.
		 */
		private boolean handleRowTouch(View child, View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				child.setBackgroundColor(Color.rgb(213, 213, 213));

				child.postDelayed(new Thread(new Runnable() {
					public void run() {
						runRowAction(child);
						return;
					}
				}), 200);
			}

			return false;
		}
		
		public static boolean handleRowTouch(SelectScorecardAdapter adapter, View child, View v, MotionEvent event) {
			return adapter.handleRowTouch(child, v, event);
		}

		private static void resetBackground(View v) {
			v.setBackgroundColor(Color.WHITE);
		}

		/**
		 * runOnUiThread runs the reset at once when already on the UI thread, which is where the
		 * posted callback lands.
		 */
		private void runRowAction(View child) {
			
			runOnUiThread(new Runnable() {
				public void run() {
					resetBackground(child);
				}
			});
		}
		
		/**
		 * The row count comes only from the first player's slot count: more than 21 slots gives 2
		 * rows, more than 42 gives 3, and 21 or fewer gives 0. E.g. 36 slots gives 2 and 63 gives
		 * 3.
		 */
		@Override
		public int getCount() {

			if (mPlayers != null && mPlayers.length > 0) {
				// let's try and pull on all of them
				int count = 0;

				if (mPlayers[0].scores.length > 21) {
					count = 2;
				}

				if (mPlayers[0].scores.length > 42) {
					count = 3;
				}

				return count;
			}

			// if for some reason we have been called but
			// our data isn't ready; then we have
			// 0 'entries'
			return 0;
		}

		/**
		 * The list click works from the id instead, and getItemId returns the position, so id and
		 * position match.
		 */
		@Override
		public Object getItem(int pos) {
			return null;
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		// inflate a fresh row for each scorecard
		@Override
		public View getView(int pos, View arg1, ViewGroup arg2) {

			// The recycled view is ignored, so each call inflates a new row and attaches its own
			// touch listener.
			View curView = mInflater.inflate(R.layout.select_scorecard_item, null, false);

			// highlight the row briefly when touched
			curView.setOnTouchListener((view, event) -> handleRowTouch(this, curView, view, event));

			if (mPlayers == null || mPlayers.length <= 0) {
				return curView;
			}

			TextView hole_begin = (TextView) curView.findViewById(R.id.hole_begin);
			TextView hole_end = (TextView) curView.findViewById(R.id.hole_end);
			TextView dashes = (TextView) curView.findViewById(R.id.label_dashes);
			TextView lastHoleTextView = (TextView) curView.findViewById(R.id.last_hole_text);
			ImageView status_circle = (ImageView) curView.findViewById(R.id.status_circle);
			TextView current_hole_text = (TextView) curView.findViewById(R.id.current_hole_text);
			TextView scorecard_number = (TextView) curView.findViewById(R.id.number);

			hole_begin.setTypeface(proximaNovaFont);
			hole_end.setTypeface(proximaNovaFont);
			lastHoleTextView.setTypeface(proximaNovaFont);
			scorecard_number.setTypeface(proximaNovaFont);
			current_hole_text.setTypeface(proximaNovaFont);
			dashes.setTypeface(proximaNovaFont);

			// The partial icon uses the bitmap scaled once in onCreate; the other two states use
			// drawables.
			String status_icon = computeStatusCircles(pos);
			switch(status_icon) {
				case "empty": status_circle.setBackground(getDrawable(R.drawable.incomplete));
					break;
				case "partial": status_circle.setBackground(new BitmapDrawable(getResources(), yellowStatusCircle));
					break;
				case "complete":  status_circle.setBackground(getDrawable(R.drawable.complete));
					break;
			}

			List<String> holesStatus = null;
			List<Integer> playableHoles = null;
			int range_begin = 0;
			int range_end = 0;
			// Slots are grouped in blocks of 21: row 0 reads slots 0 to 17, row 1 slots 21 to 38
			// and row 2 slots 42 to 59, labelled holes 1-18, 19-36 and 37-54.
			if (pos == 0) {
				range_begin = 0;
				range_end = range_begin + 18;
				hole_begin.setText(" 1");
				hole_end.setText("18 ");
				// 0 - 17
            	holesStatus = FoursomesActivity.completedHolesStatus(SelectScorecardActivity.this, null, range_begin, range_end,
            			mPlayers);
				playableHoles = FoursomesActivity.computeAvailableHoles(Arrays.asList(mPlayers), range_begin,
	        			range_end);
	        }

	        if (pos == 1) {
            	range_begin = 21;
            	range_end = range_begin + 18;

            	hole_begin.setText("19");
				hole_end.setText("36 ");
				// 21 - 38
            	holesStatus = FoursomesActivity.completedHolesStatus(SelectScorecardActivity.this, null, range_begin,
            			range_end, mPlayers);
            	playableHoles = FoursomesActivity.computeAvailableHoles(Arrays.asList(mPlayers), range_begin, range_end);
            }

	        if (pos == 2) {
	        	range_begin = 42;
            	range_end = range_begin + 18;
				// 42 - 59
				hole_begin.setText("37");
				hole_end.setText("54 ");
            	holesStatus = FoursomesActivity.completedHolesStatus(SelectScorecardActivity.this, null, range_begin,
            			range_end, mPlayers);
				playableHoles = FoursomesActivity.computeAvailableHoles(Arrays.asList(mPlayers), range_begin, range_end);
            }

			// Only the first status entry decides: when it is "completed" no current hole is
			// shown, the separator is hidden and lastHoles gets the fixed value 0, 21 or 43 for
			// rows 0, 1 and 2.
			if (holesStatus.get(0).equals("completed")) {
				lastHoleTextView.setText("");
				if (pos == 0) {
					lastHoles.add(pos,0);
				} else if (pos == 1) {
					lastHoles.add(pos,21);
				} else if (pos == 2) {
					lastHoles.add(pos,43);
				}

				curView.findViewById(R.id.separator).setVisibility(View.INVISIBLE);
			} else {
				// The slot index has 3 slots per earlier block taken off and 1 added to make a
				// hole number, e.g. row 1 with slot 25 gives 25 - 3 + 1 = 23.
				int currentHole = recomputeCurrentHole(playableHoles, lastHoleMobile, shotgunHole, mPlayers);
				currentHole = currentHole - pos * 3 + 1;
				lastHoles.add(pos,currentHole);
				lastHoleTextView.setText(String.valueOf(currentHole));
			}

			// Recorded at the row's index so openScorecard can tell the pager whether this block
			// is complete.
			isScorecardCompleted.add(pos, status_icon.equals("complete") ? true : false);

			curView.setVisibility(View.VISIBLE);

			return curView;
		}

		/**
		 * Counts players whose score at the given slot is neither 0 nor -1; converting to a string
		 * never yields an empty value, and -3 counts as scored. E.g. scores 4, -1 and 0 across
		 * three players give 1.
		 */
		private int checkScores(Integer hole, GeniusModel.Player[] mPlayers) {
			int scoreCount = 0;

			for(GeniusModel.Player player : mPlayers) {
				String value = Integer.toString(player.scores[hole]);
				if(!value.isEmpty() && !value.equals("0") && !value.equals("-1"))
					scoreCount++;
			}
			return scoreCount;
		}

		/**
		 * A non-zero lastHoleMobile that is one of the playable slots is returned as is. Otherwise
		 * the search starts at playable index shotgunHole-1, runs to the end, then wraps from 0,
		 * and returns the first slot that no player has scored. E.g. shotgunHole 10 starts at
		 * index 9. If every slot is scored, it returns playable[shotgunHole] (playable[0] when
		 * shotgunHole equals the list size), or playable[shotgunHole-9] when shotgunHole exceeds
		 * the list size.
		 */
		public int recomputeCurrentHole(List<Integer> playable, int lastHoleMobile, int shotgunHole, GeniusModel.Player[] players) {
			// contains and indexOf compare slot values, so lastHoleMobile must be one of the
			// playable slot numbers, not a position in the list.
			if(!playable.isEmpty() && lastHoleMobile != 0 && playable.contains(lastHoleMobile)) {
				int index = playable.indexOf(lastHoleMobile);
				if(index == playable.size()) return 0;
				else return playable.get(index);
			}
			else {
				for (int i = shotgunHole - 1; i < playable.size(); i++) {
					if(checkScores(playable.get(i), players) == 0) return playable.get(i);
				}
				for (int i = 0; i < (shotgunHole - 1); i++) {
					if(checkScores(playable.get(i), players) == 0) return playable.get(i);
				}
				if(shotgunHole > playable.size()) return playable.get(shotgunHole - 9);
				else return playable.get(shotgunHole % playable.size());
			}
		}

		/**
		 * Covers 17 slots, from start to start+16: 0 to 16 for row 0 and i*21 to i*21+16
		 * otherwise. Any scored slot makes the result "partial", every slot scored for every
		 * player makes it "complete", and none scored leaves "empty".
		 */
		private String computeStatusCircles(int i) {
			int start = 0;
			int stop = 0;

			if (i == 0) {
				start = 0;
				stop = 17;
			} else {
				start = i * 21;
				stop = start + 17;
			}

			// complete only while no score in the range is missing
			boolean complete = true;
			String result = "empty";

			for(int cnt = start; cnt < stop; cnt++) {
				for (GeniusModel.Player pla : mPlayers) {
					// Both -1 and -3 count as missing; e.g. two players, one with all slots scored
					// and one with none, gives "partial".
					if (pla.scores[cnt] != -1 && pla.scores[cnt] != -3) {
						result = "partial";
					} else {
						complete = false;
					}
				}
			}

			return complete ? "complete" : result;
		}


	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.select_scorecard);

		// Crash-report keys are set only for one specific package name, and any exception is
		// swallowed so this step cannot stop the screen from opening.
		try {
			if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
				FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId);
				FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName);
			}
		} catch (Exception ex) {}

		mTitle = getIntent().getStringExtra(EXTRA_TITLE);

		//display title
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(mTitle);
		actionBar.setDisplayHomeAsUpEnabled(true);
		// The action bar is hidden; the title shown on screen is the layout's own TextView set
		// below.
		actionBar.hide();

        setStatusBar(R.color.colorWhiteFull, true);

		mRoundId = getIntent().getStringExtra(EXTRA_ROUND_ID);
		mFoursomeId = getIntent().getStringExtra(EXTRA_FOURSOME_ID);
		lastHoleMobile = getIntent().getIntExtra("com.alrilio.android.leaguegenius.extra.last_hole_mobile", 0);
		shotgunHole = getIntent().getIntExtra("com.alrilio.android.leaguegenius.extra.shotgun_hole", 1);

		// Scaled once to 100x100 here and shared by every partial row in getView.
		yellowStatusCircle = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.partial), 100, 100, true);

		//create the proxima nova Font
		proximaNovaFont = ResourcesCompat.getFont(this, R.font.proximanova_regular);
		title = (TextView) findViewById(R.id.title);
		title.setTypeface(proximaNovaFont);
		title.setText(TranslationsStringsProvider.INSTANCE.getString("select_scorecard", this));

		//hamburger menu button
		menuImage = (TextView) findViewById(R.id.menu_image);
		Typeface proxima2 = ResourcesCompat.getFont(this, R.font.font_awesome);
		menuImage.setTypeface(proxima2);
		menuImage.setText(getResources().getString(R.string.fa_bars));
		menuImage.setTextSize(30);
		menuImage.setTextColor(Color.BLACK);

		TextView nodata = (TextView) findViewById(R.id.nodata);
		nodata.setText(TranslationsStringsProvider.INSTANCE.getString("no_foursomes",this));

		//Listens for clicks on the hamburger menu button; opens up dashboard
		menuImage.setOnClickListener(new ActionClickRouter(this, 2));

		//Back arrow
		backArrow = (TextView) findViewById(R.id.text_back);
		backArrow.setTypeface(proxima2);
		backArrow.setText(getString(R.string.fa_angle_left));
		backArrow.setOnClickListener(view -> handleFinishClick(this, view));
		backArrow.setOnTouchListener((view, event) -> onBackArrowTouch(this, view, event));

		// Each colour part is stored as a string; if any is absent, Integer.parseInt(null) throws
		// and the catch falls back to the action_bar colour.
		SharedPreferences sharedPreferences = getSharedPreferences("league_colors",Context.MODE_PRIVATE);
		red_code = sharedPreferences.getString("red_code",null);
		blue_code = sharedPreferences.getString("blue_code", null);
		green_code = sharedPreferences.getString("green_code", null);


		int custom_color = 0;
		try {
			custom_color = Color.rgb(Integer.parseInt(red_code), Integer.parseInt(green_code),
					Integer.parseInt(blue_code));
		} catch (Exception e) {
			custom_color = getResources().getColor(R.color.action_bar);
		}
		backArrow.setTextColor(custom_color);


		// Without the extra, the back arrow is made invisible, keeping its space, and the menu is
		// shown; with it, the menu is removed from layout.
		if(!getIntent().getBooleanExtra("show_back_btn", false)) {
			backArrow.setVisibility(View.INVISIBLE);
			menuImage.setVisibility(View.VISIBLE);
		} else {
			menuImage.setVisibility(View.GONE);
			backArrow.setVisibility(View.VISIBLE);
		}

		firstLoaded = false;
		secondLoaded = false;
		// Built before onResume starts the loaders, so the callbacks always find an adapter.
		mAdapter = new SelectScorecardAdapter(this);
	}

	public static void onScorecardItemClick(SelectScorecardActivity activity, AdapterView parent, View v, int position, long id) {
		activity.openScorecard(parent, v, position, id);
	}

	public static void onMenuClick(SelectScorecardActivity activity, View v) {
		activity.openDashboard(v);
	}

	public static void onBackArrowClick(SelectScorecardActivity activity, View v) {
		activity.closeScreen(v);
	}

	private void openDashboard(View v) {
		Intent i = new Intent(getApplicationContext(), DashboardActivity.class);
		// CLEAR_TOP brings back an existing dashboard and drops the screens stacked above it.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId);
		startGeniusActivity(i);
	}

	private void closeScreen(View v) {
		finish();
	}

	/**
	 * Grey while pressed and white on any other action; returning false lets the click listener
	 * still fire.
	 */
	private boolean highlightBackArrow(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			backArrow.setBackgroundColor(Color.rgb(213, 213, 213));
		} else {
			backArrow.setBackgroundColor(Color.WHITE);
		}
		return false;
	}

	/**
	 * The id equals the row position, so it indexes the same lists getView filled; it depends on
	 * getView having run for that row.
	 */
	private void openScorecard(AdapterView parent, View v, int position, long id) {
		Intent intent = new Intent(this, EnterScoresPagerActivity.class);
		intent.putExtra("round_id", mRoundId);
		intent.putExtra("foursome_id", mFoursomeId);
		int scorecardIndex = (int) id;
		intent.putExtra("is_scorecard_completed", isScorecardCompleted.get(scorecardIndex));
		intent.putExtra("scorecard_number", scorecardIndex);
		intent.putExtra("last_hole", lastHoles.get(scorecardIndex));
		startGeniusActivity(intent);
	}

	/**
	 * Loader 0 queries this foursome's players sorted by position; any other id queries every
	 * scorecard of the round sorted by foursome id and then position.
	 */
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {

        //players and scores
		if (id == 0) {
			return new CursorLoader(this,
					GeniusModel.Round.buildRoundEditScorecardUri(mRoundId, mFoursomeId),
					EnterScoresActivity.EditScoreQuery.PROJECTION,
					null, null, "position");
		} else {
			//foursome and last hole
			return new CursorLoader(this,
	                               GeniusModel.Round.buildRoundScorecardsUri(mRoundId),
	                               FoursomesActivity.ScoreQuery.PROJECTION,
	                               null, null, "foursome._id, position");
		}
	}

	/**
	 * With a null cursor both branches of changeCursor skip their work, so the adapter keeps its
	 * last players and hole values.
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		int id = loader.getId();
		mAdapter.changeCursor(null, id);
	}

	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			// Need to do this manually since we overrode onOptionsItemSelected
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	//we can leave this blank for now
	@Override
	public boolean onQueryTextChange(String newText) {
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}

	@Override
	public String getServiceClientTag() {
		return SERVICE_CLIENT_TAG;
	}

	/**
	 * Launcher intent constants
	 */
	public static final String
			EXTRA_ROUND_ID = "com.alrilio.android.leaguegenius.extra.round_id",
			EXTRA_FOURSOME_ID = "com.alrilio.android.leaguegenius.extra.foursome_id",
			EXTRA_TITLE = "com.alrilio.android.leaguegenius.extra.title";

	/**
	 * Flags are cleared before initLoader; when loaders already exist, initLoader hands back their
	 * last cursor, so both callbacks run again and set the flags anew.
	 */
	@Override
	public void onResume() {
		super.onResume();

		firstLoaded = false;
		secondLoaded = false;
		getSupportLoaderManager().initLoader(0, null, this);
		getSupportLoaderManager().initLoader(1, null, this);
	}

	public static void handleScorecardClick(SelectScorecardActivity activity, AdapterView parent, View v, int position, long id) {
		activity.openScorecard(parent, v, position, id);
	}

	public static void handleDashboardClick(SelectScorecardActivity activity, View v) {
		activity.openDashboard(v);
	}

	public static void handleFinishClick(SelectScorecardActivity activity, View v) {
		activity.closeScreen(v);
	}

	public static boolean onBackArrowTouch(SelectScorecardActivity activity, View v, MotionEvent event) {
		return activity.highlightBackArrow(v, event);
	}

	/**
	 * Changes the back arrow's background whatever view is passed in.
	 */
	public static boolean onScorecardTouch(SelectScorecardActivity activity, View v, MotionEvent event) {
		return activity.highlightBackArrow(v, event);
	}
}
