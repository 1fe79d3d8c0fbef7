/*
 * Shows a round's scorecards, one foursome at a time, as a grid of rows built in code. On resume
 * the activity asks the service to fetch round details. Result 3 shows a progress dialog and
 * result 4 starts loader 0, whose cursor holds one row per player. ScorecardAdapter.changeCursor
 * groups those rows into foursomes, and onLoadFinished fills the foursome spinner and calls
 * loadFoursome, which puts the table from getView into the frame. createScorecardTableHelper sets
 * the adapter's shared table and availableHoles fields before each buildRow call, and buildRow
 * depends on both. The Enter Scores button opens either a scorecard picker or the score-entry
 * pager, depending on how many cards the scores span.
 */
package com.alrilio.android.leaguegenius.ui;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.alrilio.android.leaguegenius.utils.ComputeStrokeDots;
import com.alrilio.android.leaguegenius.utils.NextHoleHelper;
import com.alrilio.android.leaguegenius.utils.ScorecardLegendAdapter;
import com.alrilio.android.leaguegenius.utils.ScorecardLegendItem;
import com.alrilio.android.leaguegenius.utils.ScorecardsLegendSpinner;

import app.input.InputUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loader callbacks deliver the scorecard cursor. The inner adapter turns each foursome into a full
 * TableLayout rather than into list rows.
 */
public class ScorecardActivity extends GeniusActivity 
implements LoaderManager.LoaderCallbacks<Cursor> {
	
	/**
	 * Read once in onCreate. The round id is used both for the service fetch in onResume and for
	 * the scorecards URI in onCreateLoader.
	 */
	public static final String EXTRA_ROUND_ID =
			"com.alrilio.android.leaguegenius.extra.round_id";
	/**
	 * Read only when the round has no foursomes, so that the round name can replace the hidden
	 * foursome spinner.
	 */
	public static final String EXTRA_ROUND_NAME =
	        "com.alrilio.android.leaguegenius.extra.round_name";
	/**
	 * Returned by getServiceClientTag.
	 */
	private static final String SERVICE_CLIENT_TAG = "scorecard";
	/**
	 * When true and no foursome has been chosen yet, onLoadFinished opens the first foursome whose
	 * canEdit flag is set.
	 */
	public static final String EXTRA_AUTO_SELECT_FIRST_EDITABLE =
	        "com.alrilio.android.leaguegenius.extra.auto_select_first_editable";
	private ScorecardAdapter mAdapter;
	/**
	 * Holds one label per foursome. onLoadFinished clears and refills it each time the loader
	 * delivers.
	 */
	private ArrayAdapter<String> mFoursomeAdapter;
	private TextView mEmpty;
	private FrameLayout mScorecardFrame;
	private String mRoundId;
	private TextView mRoundName;
	/**
	 * Set by loadFoursome. It keeps the same foursome selected across reloads and lets
	 * onEnterScoresClick find the foursome shown.
	 */
	private String mCurrentFoursomeId;
	/**
	 * Pixel width of hole and header cells: 170 on phones and 100 on tablets. Half of it is also
	 * the left offset for stroke dots drawn over blank cells.
	 */
	int width;
	/**
	 * Width of the legend label in the header row. It stays 700 except on phones at 320 dpi or
	 * less, where it is 350.
	 */
	int labelWidth=700;
	private String mDistanceUnits;
	/**
	 * Assigned in onCreateOptionsMenu. loadFoursome changes the edit item and the Enter Scores
	 * button only after this is non-null.
	 */
	private MenuItem mMenuEdit;
	private String mHoleLabels[];
	private boolean isTablet;
	private ProgressDialog mProgressDialog;
	/**
	 * Set in onCreate. buildRow and the legend adapter use it as the context for the views they
	 * create.
	 */
	private static Activity scorecardActivity;
	private Typeface proximaNovaFont;
	private Typeface proximaNovaFontBold;
	private TextView menuImage;
	private TextView backArrow;
	private TextView editScores;
	/**
	 * Defaults to "0" when the intent has no value. The Enter Scores button appears only when this
	 * is "1" and the foursome can be edited.
	 */
	private String mRealTimeMode;
	private boolean mAutoSelectFirstEditable;
	private Spinner foursomeSpinner;
	/**
	 * Per-screen layout numbers for the stroke-dot overlays. dotSize and fractSize are text sizes,
	 * toptv2 and toptv3 are top margins of the dot and fraction views, and tvMargin is subtracted
	 * from a cell's measured width.
	 */
	int dotSize, fractSize, toptv2, toptv3, tvMargin;

	/**
	 * Each constant is the cursor column index of the PROJECTION entry at the same position.
	 * Adding or reordering a column means changing both.
	 */
	public interface ScoreQuery {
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
		int SCORING_REGIME_ARRAY = 12;
		int HOLE_LABELS = 13;
		int DOTS_BY_HOLE = 14;
		int HALF_HANDICAP_BY_HOLE = 15;
		int COMBINED_DOTS_BY_HOLE = 16;
		int SHOTGUN_HOLE = 17;
		int LAST_HOLE_MOBILE = 18;
                
        /**
         * Column order must match ScoreQuery. For example, index 3 "scores" is read as
         * PLAYER_SCORES and index 17 "shotgun_hole" as SHOTGUN_HOLE.
         */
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
                "scoring_regime_array",
                "hole_labels",
                "dots_by_hole",
                "half_handicap_by_hole",
                "combined_dots_by_hole",
                "shotgun_hole",
                "last_hole_mobile"
        };
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_scorecard);
		
		// Crash-report keys are set only for one particular package name. Any exception is
		// swallowed, so reporting cannot stop the screen from opening.
		try {
			if(getPackageName().equals("com.golfgenius.android.leaguegenius")){
				FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId);
				FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName);
			}
		} catch (Exception e) {
		}
		
		// The support action bar is hidden, and the layout's own header views act as the toolbar.
		// Its themed context is still used below for the spinner adapter.
		ActionBar ab = getSupportActionBar();
		ab.hide();

		
		// Phones (screen layouts below LARGE) get wider cells and offsets chosen by density
		// bucket. For example, a 440 dpi phone gets tvMargin 5, toptv2 -20, toptv3 -7 and keeps
		// labelWidth 700, while a 320 dpi phone gets tvMargin -50 and labelWidth 350.
		float dens = getResources().getDisplayMetrics().densityDpi;
		int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE) {			
			isTablet=false;
			width=170;
			toptv2=-20;
			toptv3=-7;
			fractSize=10;
			dotSize=13;
			if(dens <=320){
				tvMargin=-50;
				toptv2=-10;
				toptv3=-6;
				labelWidth=350;
			}
			if(dens>320 && dens<=480){
				tvMargin=5;
			}
			if(dens>480 && dens<=560){
				tvMargin=15;
			}
			if(dens>560){
				tvMargin=25;
				toptv2=-23;
				toptv3=-10;
			}
		}else{
			// Tablets use one fixed set of offsets whatever their density, and labelWidth stays at
			// 700.
			isTablet=true;
			width=100;
			tvMargin=0;
			toptv2=-11;
			toptv3=-8;
			fractSize=13;
			dotSize=14;
		}

		// Adapter for the foursome dropdown
		mFoursomeAdapter = new ArrayAdapter<String>(
				ab.getThemedContext(),
				android.R.layout.simple_list_item_1, android.R.id.text1,
				new ArrayList<String>());
		// The closed spinner uses simple_list_item_1, while the open drop-down rows use the custom
		// scorecard spinner layout.
		mFoursomeAdapter
		.setDropDownViewResource(R.layout.view_scorecard_spinner);
		
		// Serves as the label of the yardage row. buildRow also compares row labels with it to
		// give yardage cells the full cell width.
		mDistanceUnits = LoginActivity.getDistanceUnits(this, false);
		
		// Must be assigned before any scorecard view is built, because buildRow creates its
		// RelativeLayouts from this static reference.
		scorecardActivity=this;
		
		// Получаем шрифты
		proximaNovaFont = ResourcesCompat.getFont(this, R.font.proximanova_regular);
		proximaNovaFontBold = ResourcesCompat.getFont(this, R.font.proximanova_bold);
		
		// Получаем меню
		menuImage = (TextView) findViewById(R.id.menu_toolbar);
		// The header icons are glyphs of the entypo font set as text, not images.
		Typeface entypoFont = ResourcesCompat.getFont(this, R.font.entypo);
        menuImage.setTypeface(entypoFont);
        menuImage.setText(getResources().getString(R.string.home_icon));
        menuImage.setTextSize(30.0f);
        menuImage.setTextColor(Color.BLACK);
        menuImage.setOnClickListener(v -> openDashboard(v));
        
		
		// Получаем стрелку назад
		backArrow = (TextView) findViewById(R.id.scorecard_header_back);
		backArrow.setTypeface(entypoFont);
		backArrow.setText(getString(R.string.scorecard_back_button));
		

		//get round name
		mRoundName = (TextView) findViewById(R.id.round_name);


		// Обработчик нажатия на стрелку
		backArrow.setOnClickListener(v -> onCloseClick(v));
		// Touch events on the back arrow go to a router object built with code 2 and this
		// activity.
		backArrow.setOnTouchListener(new TouchListenerRouter(2, this));
		
		// Without the show_back_btn extra, the home icon is shown and the back arrow is made
		// INVISIBLE, so it still takes up space. With the extra, the home icon is GONE.
		// onBackPressed checks exactly these visibility pairs.
		if(!getIntent().getBooleanExtra("show_back_btn", false)){
			backArrow.setVisibility(View.INVISIBLE);
			menuImage.setVisibility(View.VISIBLE);
		}else{
			menuImage.setVisibility(View.GONE);
			backArrow.setVisibility(View.VISIBLE);
		}
		
		// Делаем кнопку Enter Score
		editScores =  (TextView) findViewById(R.id.scorecard_enter_score_btn);
		editScores.setTypeface(proximaNovaFont);
		editScores.setText(TranslationsStringsProvider.INSTANCE.getString("dashboard_enter_scores_title", this));
		
		
		//set hex color to text and arrow
		SharedPreferences preferencesX = getSharedPreferences("league_colors", 0);
		red_code = preferencesX.getString("red_code", null);
		blue_code = preferencesX.getString("blue_code", null);
		green_code = preferencesX.getString("green_code", null);
		
		int color;
		
		try {
			color = Color.rgb(Integer.parseInt(red_code), Integer.parseInt(green_code), Integer.parseInt(blue_code));
		} catch (Exception e) {
			if(getPackageName().equals("com.golfgenius.android.usgatm"))
	        	color = getResources().getColor(R.color.usga_torch_btn_bg_pressed);
	        else
	        	color = getResources().getColor(R.color.torch_btn_bg_pressed);
		}
        
        editScores.setTextColor(color);
        backArrow.setTextColor(color);
		
		// Clicks on Enter Scores go to a router object built with code 3 and this activity.
		editScores.setOnClickListener(new MultiViewClickRouter(3, this));
		

		mRoundId = getIntent().getStringExtra(EXTRA_ROUND_ID);
		
		try {
			FirebaseCrashlytics.getInstance().setCustomKey("round_id", mRoundId);
		} catch (Exception e1) {
		}
		
		// Giving it a default keeps the mRealTimeMode.equals call in loadFoursome from running on
		// null.
		mRealTimeMode = getIntent().getStringExtra("real_time_mode");

		if (mRealTimeMode==null){
			mRealTimeMode = "0";
		}
		mAutoSelectFirstEditable = getIntent().getBooleanExtra(
				EXTRA_AUTO_SELECT_FIRST_EDITABLE, false);
		mScorecardFrame = (FrameLayout) findViewById(R.id.scorecard_frame);
		
		// Stays hidden until onLoadFinished or loadFoursome decides that the round has no
		// foursomes.
		mEmpty = (TextView) findViewById(android.R.id.empty);
		mEmpty.setText(TranslationsStringsProvider.INSTANCE.getString("no_pairings", this));

		// Starts with no foursomes. changeCursor fills it once the loader delivers a cursor.
		mAdapter = new ScorecardAdapter(this);
		
		// Its adapter and selection listener are attached in onLoadFinished, not here.
		foursomeSpinner=(Spinner) findViewById(R.id.spinner_foursome);
	}

	@Override
	public String getServiceClientTag() {
		return SERVICE_CLIENT_TAG;
	}

	// Обработчик нажатия на плашку Enter score
	private void onEnterScoresClick(View v) {
		// The number of cards is judged from the first player of the first foursome, not from the
		// foursome now shown.
		int computeScorecardsCount = computeScorecardsCount(mAdapter.mFoursomes);
		
		// Finds the shown foursome by matching mCurrentFoursomeId against the adapter's list.
		GeniusModel.Foursome foursome = null;
		if (mAdapter.mFoursomes.size()>0){
			for (GeniusModel.Foursome find : mAdapter.mFoursomes) {
				if ((find.foursomeId).equals(mCurrentFoursomeId)) {
					foursome = find;
					break;
				}
			}
		}
		// NextHoleHelper takes the players as an array, so the list is copied into one.
		GeniusModel.Player[] players = new GeniusModel.Player[foursome.players.size()];
		for (int i = 0; i < foursome.players.size(); i++) {
			players[i] = foursome.players.get(i);
		}
		// Scores that span more than one card need a picker first. The picker gets the round, the
		// foursome, the last hole, the shotgun hole and the tee's hole labels.
		if (computeScorecardsCount > 1){
			Intent selectIntent = new Intent(this,
					SelectScorecardActivity.class);
			selectIntent.putExtra("com.alrilio.android.leaguegenius.extra.round_id", mRoundId);
			selectIntent.putExtra("com.alrilio.android.leaguegenius.extra.foursome_id", mCurrentFoursomeId);
			selectIntent.putExtra("com.alrilio.android.leaguegenius.extra.last_hole_mobile", foursome.last_hole_mobile);
			selectIntent.putExtra("com.alrilio.android.leaguegenius.extra.shotgun_hole", foursome.shotgun_hole);
			selectIntent.putExtra("com.alrilio.android.leaguegenius.extra.hole_labels", foursome.tee.hole_labels);
			startGeniusActivity(selectIntent);
		}else { // single scorecard
			// For one card, the start hole is NextHoleHelper's current hole plus one, computed
			// from the holes that FoursomesActivity reports as available in the range 0 to 18.
			int currentHole = NextHoleHelper.recomputeCurrentHole(
					FoursomesActivity.computeAvailableHoles(foursome.players, 0, 18),
					foursome.last_hole_mobile, foursome.shotgun_hole, players) + 1;

			// a completed scorecard starts at hole 0
			String completedStatus = FoursomesActivity.completedHolesStatus(this,
					foursome, 0, foursome.players.get(0).scores.length, null)
					.get(0);
			// A completed card opens at 0. Otherwise the pager opens at the computed hole.
			int last_hole_mobile = completedStatus.equals("completed") ? 0 : currentHole;

			Intent intent = new Intent(this, EnterScoresPagerActivity.class);
			intent.putExtra("round_id", mRoundId);
			intent.putExtra("foursome_id", mCurrentFoursomeId);
			intent.putExtra("scorecard_number",0);
			intent.putExtra("last_hole", last_hole_mobile);
			startGeniusActivity(intent);
		}
	}

	/**
	 * Picks the card count from the length of the first player's scores array: up to 21 entries
	 * gives 1, 22 to 42 gives 2, and more than 42 gives 3. For example, 40 scores give 2 cards. An
	 * empty foursome list gives 1.
	 */
	public int computeScorecardsCount(final List<GeniusModel.Foursome> foursomes) {
		int scorecardsCount = 1;

		if (foursomes.size() > 0) {
			int playerScoresLength = foursomes.get(0).players.get(0).scores.length;
			if (playerScoresLength > 21) {
				if (playerScoresLength > 42) {
					scorecardsCount = 3;
				} else {
					scorecardsCount = 2;
				}
			}
		}
		return scorecardsCount;
	}


	/**
	 * A valid position replaces the frame's content with a newly built table for that foursome.
	 * Any other position, including any position when the list is empty, switches to the empty
	 * state.
	 */
	public void loadFoursome(int position) {
		if (mAdapter.getCount() > position) {
			int i = position;
			mCurrentFoursomeId = mAdapter.mFoursomes.get(i).foursomeId;
			mScorecardFrame.removeAllViews();
			mScorecardFrame.addView(mAdapter.getView(i, null, null));

			// The edit menu item and the Enter Scores button follow the foursome's canEdit flag,
			// and the button also needs real-time mode "1".
			boolean canEdit = ((GeniusModel.Foursome) mAdapter.getItem(position)).canEdit;
			if (mMenuEdit != null) {
				mMenuEdit.setEnabled(canEdit);
				if (canEdit && mRealTimeMode.equals("1")){
					editScores.setVisibility(View.VISIBLE);
				}else{
					editScores.setVisibility(View.GONE);
				}
			}
		} else {
			// no foursomes in this round
			String roundName = getIntent().getStringExtra(EXTRA_ROUND_NAME);
			mRoundName.setVisibility(View.VISIBLE);
			foursomeSpinner.setVisibility(View.GONE);
			mRoundName.setText(roundName);
			editScores.setVisibility(View.GONE);
			mFoursomeAdapter.clear();
			try {
				mProgressDialog.dismiss();
			} catch (Exception e) {
			}
			mScorecardFrame.setVisibility(View.GONE);
			mEmpty.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Keeps the foursomes parsed from the cursor and builds one whole scorecard table per getView
	 * call. The table and availableHoles fields are set by createScorecardTableHelper, so buildRow
	 * only works while that helper runs.
	 */
	public class ScorecardAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutInflater mInflater;
		private List<GeniusModel.Foursome> mFoursomes;
		/**
		 * Recomputed for each card before its rows are built. buildRow reads it to decide which
		 * columns to collapse.
		 */
		List<Integer> availableHoles;


		private int mRowPaddingHoriz;
		private int mRowPaddingVert;
		private int mScorecardBlue;
		/**
		 * The TableLayout of the table being built. buildRow adds separator lines to it and
		 * collapses its columns.
		 */
		TableLayout table;
		public static final int ROW_PADDING_HORIZONTAL_DIP = 10;
		public static final int ROW_PADDING_VERTICAL_DIP = 6;

		public ScorecardAdapter(Context c) {
			mContext = c;
			mInflater = LayoutInflater.from(mContext);

			mFoursomes = new ArrayList<GeniusModel.Foursome>();
			mScorecardBlue = mContext.getResources().getColor(R.color.scorecard_blue);

			// Row padding is given in dip and converted to pixels. For example, 6 dip at density
			// 2.0 gives 12 px.
			DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
			mRowPaddingVert = (int) (ROW_PADDING_VERTICAL_DIP * metrics.density);
			mRowPaddingHoriz = (int) (ROW_PADDING_HORIZONTAL_DIP * metrics.density);
		}

    	/**
    	 * Builds a cell with the scorecard style. Text may be null. The text "x" is coloured
    	 * orange.
    	 */
    	private TextView createTextView(String text  ) {
    		TextView textView = new TextView(mContext);
            textView.setTextAppearance(mContext, R.style.Scorecard_Cell);
            textView.setText(text);
            textView.setTypeface(proximaNovaFont);

            if (text!=null) {
                if (text.equals("x")) {
                    textView.setTextColor(getResources().getColor(R.color.soft_orange_text_color));
                }
            }
            return textView;
    	}

		private TextView createTextView(String text,int text_align) {
			TextView textView = createTextView(text);
			textView.setGravity(text_align);
			return textView;
		}
		
		
		
		/**
		 * Ignores startHole and endHole and always scans indexes 0 to 17. An index is included
		 * when any player's regime array has "editable" there. For example, if regimes are
		 * editable only at 9 to 17, the result is [9, ..., 17]. Each non-null regime array needs
		 * at least 18 entries.
		 */
		private List<Integer> computeAvailableHoles(final GeniusModel.Foursome foursome, final int startHole, final int endHole ){
			List<Integer> availableHoles = new ArrayList<Integer>();
			
			for (int i = 0; i < 18; i++) {
				Boolean editable = false;
				for(final GeniusModel.Player player : foursome.players){
					if (player.scoring_regime_array!=null) {
						String scoring_regime = player.scoring_regime_array[i];
						if (scoring_regime != null){
							if( scoring_regime.equals("editable")) {
								editable = true;
							}
						}
					}
				}
				if (editable) {
					availableHoles.add(i);
				}
			}
			return availableHoles;
		}
		

		/**
		 * Builds one table row. When hole_labels is non-null or legend is true it builds the
		 * header: legend picker, hole numbers, OUT, IN and TOTAL. Otherwise it builds a data row:
		 * label, front-nine cells, front total, back-nine cells, back total and grand total.
		 * firstHole and endHole are 1-based positions into the values array. The separator lines
		 * added at the end go into the table before the caller adds this row, so they appear above
		 * it.
		 */
		private TableRow buildRow(String label, int yardages[],
				boolean addFrontBack, boolean addTotal, String scoring_regime[],
				String hole_labels[], String half_handicap_by_hole[],
				String dots_by_hole[], boolean get_dots, 
				String combined_dots_by_hole[], 
				int firstHole, int endHole, int numberCard, int layColorRes, boolean isPlayer,
				int[] pars, String course_handicap, boolean legend) {
			// front and back collect the sums of positive values and of penalty amounts for each
			// nine.
			int front, back, totalScores;
			front = back = 0;

			TableRow row = new TableRow(mContext);
			row.setPadding(mRowPaddingHoriz , mRowPaddingVert ,
					mRowPaddingHoriz , mRowPaddingVert );

			if (hole_labels == null && !legend) {
				// Label cell; a player with stroke dots also shows the course handicap
				TextView cell = null;
				if (isPlayer) {
					// Checks the 18 slots of this card starting at firstHole. For example, card 2
					// starts at 22, so indexes 21 to 38 are checked. Without a regime array no
					// hole counts as crossed.
					for (int j = firstHole; j < firstHole + 18; j++) {
						// The course handicap is appended only when some non-crossed hole in this
						// card's 18-slot range carries a stroke dot. Without a regime array no hole
						// counts as crossed.
						if ((scoring_regime == null || !scoring_regime[j - 1].equals("x"))
								&& new ComputeStrokeDots().getDotAtHole(dots_by_hole,
										half_handicap_by_hole, combined_dots_by_hole, j - 1).length() > 0) {
							cell = createTextView(label + " (" + course_handicap + ")");
							break;
						}
					}
				}
				if (cell == null) {
					cell = createTextView(label);
				}
				cell.setTypeface(proximaNovaFont);
				cell.setTextSize(15);
				if (!isPlayer) {
					cell.setTextColor(getResources().getColor(R.color.dark_gray_text_color));
				}
				row.addView(cell);

				// Precompute the front & back nine yardages, if required
				boolean no_yardages = yardages == null;

				// A row with an empty label ends after its label cell.
				if (TextUtils.isEmpty(label)) {
					return row;
				}
				if (!addFrontBack) {
					return row;
				}

				// Cards are spaced 21 slots apart, so holeIndex maps a slot to 0 to 17 within its
				// card. For example, j=22 gives 22/21=1, subtracts 18+3, and gives 22-21-1=0. j=43
				// subtracts 36+6 and gives 0. j=5 gives 4.
				for (int j = firstHole; j < (firstHole + 9); j++) {
					//six two holes							
					int checkHoleFirst = j/21;
					int checkHoleSecond = 0;
					if(checkHoleFirst>0){
						checkHoleSecond = checkHoleFirst*3;
						checkHoleFirst = checkHoleFirst*18;
					}
					int holeIndex = j-checkHoleFirst-checkHoleSecond-1;
					ComputeStrokeDots c = new ComputeStrokeDots();
					c.getDotAtHole(dots_by_hole,
							half_handicap_by_hole, combined_dots_by_hole, holeIndex);
					// dots[0] holds the stroke-dot markup and dots[1] the fraction markup. Both
					// are shown through Html.fromHtml below.
					String dots[] = c.getDotAtHoleV2(dots_by_hole,
							half_handicap_by_hole, combined_dots_by_hole, holeIndex);

					cell = createTextView(null,Gravity.CENTER);

					int net_score;
					String display_string;
					boolean crossed = false;
					// A missing values array, or a slot past its end, shows a blank cell.
					if (no_yardages) {
						display_string=" ";
					} else if (yardages.length < j) {
						display_string=" ";
					} else {
						int score = yardages[j-1];
						// A hole whose regime is "x" gets only a cross icon (40 px on phones, 20
						// px on tablets) inside its own RelativeLayout. Setting crossed skips the
						// normal cell and dot views below, so the column still gets exactly one
						// view.
						if (scoring_regime!=null && scoring_regime[j-1].equals("x")) {

							ImageView imageCircle = new ImageView(mContext);
							imageCircle.setImageResource(R.drawable.crossicon);

							ViewGroup viewGroup = new RelativeLayout(mContext);
							RelativeLayout.LayoutParams params;
							if(!isTablet){
								params = new RelativeLayout.LayoutParams(40,40);
							}
							else{
								params = new RelativeLayout.LayoutParams(20,20);
							}
							params.addRule(RelativeLayout.ALIGN_BOTTOM);
							params.addRule(RelativeLayout.CENTER_HORIZONTAL);
							params.addRule(RelativeLayout.CENTER_VERTICAL);
							params.setMargins(0,20,0,20);
							viewGroup.addView(imageCircle, params);
							row.addView(viewGroup);
							
							display_string = " ";
							crossed = true;
						} else if (score==0){
							cell.setBackground(getResources().getDrawable(R.drawable.scorecard_x_back));
							display_string = "X";
						} else if (score<-100){	// Penalties are stored as a large negative value
							front += -score%100;
							display_string = "X"+Integer.toString(-score%100);
							cell.setBackground(getResources().getDrawable(R.drawable.scorecard_x_back));
						} else if (score>0){
							front += score;
							if (isPlayer) {
								// The net score uses the slot j to index the combined dots, while
								// the par is looked up with holeIndex within the card. The
								// background colour follows how far the net score is from par.
								net_score = computeNetScoreAtHole(j, score, combined_dots_by_hole);
								if (pars != null) {
									cell.setBackground(getColorOfBackground(net_score, pars[holeIndex]));
								}
							}
							cell.setWidth(75);
							display_string = Integer.toString(score);
						} else {
							display_string = " ";
						}
					}
					// Cells of the yardage row are given the full cell width so that long
					// distances fit.
					if (label.equals(mDistanceUnits)){
						cell.setWidth(width);
					}
					cell.setText(display_string);
					cell.setMaxLines(1);
					
					
					
					//Створюємо позначки
					////////////////////////
					TextView cellTemp = new TextView(mContext);
					cellTemp.setTypeface(proximaNovaFont);
					cellTemp.setText(Html.fromHtml(dots[0]));
					cellTemp.setTextSize(dotSize);
					
					TextView cellTemp2 = new TextView(mContext);
					cellTemp2.setTypeface(proximaNovaFont);
					cellTemp2.setText(Html.fromHtml(dots[1]));
					cellTemp2.setTextSize(fractSize);
					////////////////////////
					
					ViewGroup viewGroup = new RelativeLayout(ScorecardActivity.getScorecardActivity());
					
					if (!isPlayer) {
						cell.setTextColor(getResources().getColor(R.color.dark_gray_text_color));
					} 
					
					if (!crossed) {
						// The cell is centred in the stack and measured with unspecified specs to
						// get its natural width before the dots are placed.
						cell.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)cell.getLayoutParams();
						layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						cell.setLayoutParams(layoutParams);
						cell.measure(0, 0);
						cellTemp.measure(0, 0);
						
						// Example: a measured cell width of 40 with tvMargin 15 puts the dot at
						// left 25 and the fraction at 25 plus the dot's measured width.
						int untilLeft = cell.getMeasuredWidth() - (tvMargin);
						int cellWidth = cellTemp.getMeasuredWidth();
						
						// Dots over a blank cell start at half the cell width, and dots over "X"
						// start 30 px further right. For example, with a phone width of 170, the
						// offsets are 85 and 115. Penalty strings such as "X5" use the
						// measured-width case.
						if (display_string.equals(" ")) {
							RelativeLayout.LayoutParams marg = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							marg.setMargins(width/2, toptv2, 0, 0);
							cellTemp.setLayoutParams(marg);
							
							RelativeLayout.LayoutParams marg2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							marg2.setMargins((width/2)+cellWidth, toptv3, 0, 0);
							cellTemp2.setLayoutParams(marg2);
							
						} else if (display_string.equals("X")) {
							RelativeLayout.LayoutParams marg = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							marg.setMargins((width/2)+30, toptv2, 0, 0);
							cellTemp.setLayoutParams(marg);

							RelativeLayout.LayoutParams marg2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							marg2.setMargins(((width/2)+30)+cellWidth, toptv3, 0, 0);
							cellTemp2.setLayoutParams(marg2);
							
						} else{
							RelativeLayout.LayoutParams marg = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							marg.setMargins(untilLeft, toptv2, 0, 0);
							cellTemp.setLayoutParams(marg);

							RelativeLayout.LayoutParams marg2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							marg2.setMargins(untilLeft+cellWidth, toptv3, 0, 0);
							cellTemp2.setLayoutParams(marg2);
						}
						
						viewGroup.addView(cell);
						viewGroup.addView(cellTemp);
						viewGroup.addView(cellTemp2);
						
						row.addView(viewGroup);
					}
				}




				// The front total shows the sum when it is non-zero and addTotal is set. It is
				// null when addTotal is false, as in the handicap row, and "" when the sum is 0.
				String total_string;
				if (front != 0) {
					if (addTotal) {
						total_string = Integer.toString(front);
					} else {
						total_string = null;
					}
				} else {
					total_string = "";
				}
				cell = createTextView(total_string,Gravity.CENTER);
				if (!isPlayer) {
					cell.setTextColor(getResources().getColor(R.color.dark_gray_text_color));
				}
				row.addView(cell);
				// Prepare the BACK 9 cells
				for (int j = firstHole+9; j < (endHole+1); j++) {
					//six two holes							
					int checkHoleFirst = j/21;
					int checkHoleSecond = 0;
					if(checkHoleFirst>0){
						checkHoleSecond = checkHoleFirst*3;
						checkHoleFirst = checkHoleFirst*18;
					}
					int holeIndex = j-checkHoleFirst-checkHoleSecond-1;
					ComputeStrokeDots c = new ComputeStrokeDots();
					c.getDotAtHole(dots_by_hole,
							half_handicap_by_hole, combined_dots_by_hole, holeIndex);
					String dots[] = c.getDotAtHoleV2(dots_by_hole,
							half_handicap_by_hole, combined_dots_by_hole, holeIndex);

					cell = createTextView(null,Gravity.CENTER);

					int net_score;
					String display_string;
					boolean crossed = false;
					if (no_yardages) {
						display_string=" ";
					} else if (yardages.length < j) {
						display_string=" ";
					} else {
						int score = yardages[j-1];
						if (scoring_regime!=null && scoring_regime[j-1].equals("x")) {

							ImageView imageCircle = new ImageView(mContext);
							imageCircle.setImageResource(R.drawable.crossicon);

							ViewGroup viewGroup = new RelativeLayout(mContext);
							RelativeLayout.LayoutParams params;
							if(!isTablet){
								params = new RelativeLayout.LayoutParams(40,40);
							}
							else{
								params = new RelativeLayout.LayoutParams(20,20);
							}
							params.addRule(RelativeLayout.ALIGN_BOTTOM);
							params.addRule(RelativeLayout.CENTER_HORIZONTAL);
							params.addRule(RelativeLayout.CENTER_VERTICAL);
							params.setMargins(0,20,0,20);
							viewGroup.addView(imageCircle, params);
							row.addView(viewGroup);
							
							display_string = " ";
							crossed = true;
						} else if (score==0){
							cell.setBackground(getResources().getDrawable(R.drawable.scorecard_x_back));
							display_string = "X";
						} else if (score<-100){	// Penalties are stored as a large negative value
							back += -score%100;
							display_string = "X"+Integer.toString(-score%100);
							cell.setBackground(getResources().getDrawable(R.drawable.scorecard_x_back));
						} else if (score>0){
							back += score;
							if (isPlayer) {
								net_score = computeNetScoreAtHole(j, score, combined_dots_by_hole);
								if (pars != null) {
									cell.setBackground(getColorOfBackground(net_score, pars[holeIndex]));
								}
							}
							display_string = Integer.toString(score);
						} else {
							display_string = " ";
						}
					}
					cell.setText(display_string);
					if (label.equals(mDistanceUnits)){
						cell.setWidth(width);
					}
					cell.setMaxLines(1);

					
					
					//Створюємо позначки
					////////////////////////
					TextView cellTemp = new TextView(mContext);
					cellTemp.setTypeface(proximaNovaFont);
					cellTemp.setText(Html.fromHtml(dots[0]));
					cellTemp.setTextSize(dotSize);
					
					TextView cellTemp2 = new TextView(mContext);
					cellTemp2.setTypeface(proximaNovaFont);
					cellTemp2.setText(Html.fromHtml(dots[1]));
					cellTemp2.setTextSize(fractSize);
					////////////////////////
					
					ViewGroup viewGroup = new RelativeLayout(ScorecardActivity.getScorecardActivity());
					
					if (!isPlayer) {
						cell.setTextColor(getResources().getColor(R.color.dark_gray_text_color));
					} 
					
					if (!crossed) {
						cell.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
						RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)cell.getLayoutParams();
						layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						cell.setLayoutParams(layoutParams);
						cell.measure(0, 0);
						cellTemp.measure(0, 0);
						
						int untilLeft = cell.getMeasuredWidth() - (tvMargin);
						int cellWidth = cellTemp.getMeasuredWidth();
						
						if (display_string.equals(" ")) {
							RelativeLayout.LayoutParams marg = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							marg.setMargins(width/2, toptv2, 0, 0);
							cellTemp.setLayoutParams(marg);
							
							RelativeLayout.LayoutParams marg2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							marg2.setMargins((width/2)+cellWidth, toptv3, 0, 0);
							cellTemp2.setLayoutParams(marg2);
							
						} else if (display_string.equals("X")) {
							RelativeLayout.LayoutParams marg = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							marg.setMargins((width/2)+30, toptv2, 0, 0);
							cellTemp.setLayoutParams(marg);

							RelativeLayout.LayoutParams marg2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							marg2.setMargins(((width/2)+30)+cellWidth, toptv3, 0, 0);
							cellTemp2.setLayoutParams(marg2);
							
						} else{
							RelativeLayout.LayoutParams marg = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							marg.setMargins(untilLeft, toptv2, 0, 0);
							cellTemp.setLayoutParams(marg);

							RelativeLayout.LayoutParams marg2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							marg2.setMargins(untilLeft+cellWidth, toptv3, 0, 0);
							cellTemp2.setLayoutParams(marg2);
						}
						
						viewGroup.addView(cell);
						viewGroup.addView(cellTemp);
						viewGroup.addView(cellTemp2);
						
						row.addView(viewGroup);
					}
				}




				// Unlike the front total, the back total also requires a values array.
				if (back != 0) {
					if (addTotal && !no_yardages) {
						total_string = Integer.toString(back);
					} else {
						total_string = null;
					}
				} else {
					total_string = "";
				}

				cell = createTextView(total_string,Gravity.CENTER);
				if (!isPlayer) {
					cell.setTextColor(getResources().getColor(R.color.dark_gray_text_color));
				}
				row.addView(cell);
				// Grand total. If any entry of the whole values array is a penalty (below -100),
				// the total cell is left blank even when a sum exists.
				totalScores = front + back;
				if ((totalScores)>0) {
					boolean show_total = false;
					for (int i = 0; i < yardages.length; i++) {
						if (yardages[i]<-100) {
							show_total=true;
						}
					}
					
					if (addTotal==true && no_yardages==false) {
						total_string = Integer.toString(totalScores);
					} else {
						total_string = null;
					}
					cell = createTextView((show_total ? null:total_string),Gravity.CENTER);

					if (!isPlayer) {
						cell.setTextColor(getResources().getColor(R.color.dark_gray_text_color));
					}
					row.addView(cell);
				} else if (totalScores==0) {
					cell = createTextView(null,Gravity.CENTER);
					row.addView(cell);
				} else {
					cell = createTextView("x",Gravity.CENTER);
					row.addView(cell);
				}
				
				// Show only the nines that contain editable holes
				if (!availableHoles.isEmpty()) {
				if (availableHoles.get(0) ==0 ) {
					for (int i = 1; i <= 10; i++) {
						table.setColumnCollapsed(i, false);
					}
				} else {
					for (int i = 1; i <= 10; i++) {
						table.setColumnCollapsed(i, true);
					}
				}
				
				// The back nine shows when the first editable hole is 9, or when it is 0 and the
				// value from InputUtils.getFromEnd(1, ...) is 17.
				if (availableHoles.get(0) == 9 || (availableHoles.get(0) ==0 && ((Integer) InputUtils.getFromEnd(1, availableHoles)).intValue() == 17)) {
					for (int i = 11; i <= 20; i++) {
						table.setColumnCollapsed(i, false);
					}
				} else {
					for (int i = 11; i <= 20; i++) {
						table.setColumnCollapsed(i, true);
					}
				}
				
				// A back-nine-only round hides IN, and a front-nine-only round hides OUT in the
				// check below.
				if (availableHoles.get(0) == 9) {
					table.setColumnCollapsed(20, true);
				}
				
				if (availableHoles.get(0) == 0 && ((Integer) InputUtils.getFromEnd(1, availableHoles)).intValue() == 8) {
					table.setColumnCollapsed(10, true);
				}
				}
			} else {
				// Header row: legend spinner and hole numbers
				LinearLayout linearLayout = new LinearLayout(mContext);
				RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, labelWidth);
				layout.addRule(RelativeLayout.LEFT_OF);
				TextView tView = new TextView(mContext);
				tView.setTextAppearance(mContext, R.style.Scorecard_Cell);
				String leyed[] = new String[6];
				tView.setText(TranslationsStringsProvider.INSTANCE.getString("legend", ScorecardActivity.this));
				tView.setTextColor(Color.BLACK);
				tView.setBackgroundColor(Color.WHITE);
				tView.setTypeface(proximaNovaFontBold);

				// A tappable "Legend:" label stands in for the spinner. A tap makes the spinner
				// visible and opens it, and opening the spinner hides the label.
				final LinearLayout ll = (LinearLayout) View.inflate(mContext, R.layout.item_scorecard_spinner, null);
				((TextView) ll.findViewById(R.id.textview_scorecard)).setText(TranslationsStringsProvider.INSTANCE.getString("legend", ScorecardActivity.this)+":");
				tView.setWidth(labelWidth);
				final ScorecardsLegendSpinner  spinner = new ScorecardsLegendSpinner (mContext,ll);
				spinner.setSpinnerEventsListener(new ScorecardsLegendSpinner.OnSpinnerEventsListener() {

					@Override
					public void onSpinnerOpened(Spinner spin) {
						ll.setVisibility(View.GONE);
					}

					@Override
					public void onSpinnerClosed(Spinner spin) {
					}
				});
				spinner.setDropDownWidth(700);
				spinner.setBackgroundColor(getResources().getColor(R.color.almost_white));
				leyed[0] = TranslationsStringsProvider.INSTANCE.getString("eagle_or_better", ScorecardActivity.this);
				leyed[1] = TranslationsStringsProvider.INSTANCE.getString("birdie", ScorecardActivity.this);
				leyed[2] = TranslationsStringsProvider.INSTANCE.getString("par", ScorecardActivity.this);
				leyed[3] = TranslationsStringsProvider.INSTANCE.getString("bogey", ScorecardActivity.this);
				leyed[4] = TranslationsStringsProvider.INSTANCE.getString("double_bogey_or_worse", ScorecardActivity.this);
				leyed[5] = TranslationsStringsProvider.INSTANCE.getString("cannot_add_scores", ScorecardActivity.this);
				
				// Drawables pair with the texts above by index: eagle or better with legend_3,
				// birdie with legend_2, par with legend_0, bogey with legend_1, double bogey or
				// worse with legend_4, and cannot add scores with legend_6.
				Integer arrcoll[] = new Integer[6];
				arrcoll[0] = R.drawable.legend_3;
				arrcoll[1] = R.drawable.legend_2;
				arrcoll[2] = R.drawable.legend_0;
				arrcoll[3] = R.drawable.legend_1;
				arrcoll[4] = R.drawable.legend_4;
				arrcoll[5] = R.drawable.legend_6;
				
				List<ScorecardLegendItem> list = new ArrayList<ScorecardLegendItem>();
				for (int i = 0; i < 6; i++) {
					list.add(new ScorecardLegendItem(leyed[i], arrcoll[i].intValue()));
				}
				spinner.setAdapter(new ScorecardLegendAdapter(ScorecardActivity.getScorecardActivity(), R.layout.legend_item_scorecard_spinner, R.id.textview_scorecard, list));
				spinner.setVisibility(View.GONE);
				ll.setOnClickListener(v -> {
					spinner.setVisibility(View.VISIBLE);
					spinner.performClick();
				});
				linearLayout.addView(ll, new RelativeLayout.LayoutParams(labelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
				// The spinner gets a height of 10 and stays GONE until the label is tapped.
				linearLayout.addView(spinner , new RelativeLayout.LayoutParams(labelWidth, 10));
				row.addView(linearLayout);

				// Cards after the first start at slot 21 or 42. card = j/21 rebases holeNumber to
				// 1, and numeric labels are then renumbered as j - card*3 + 1. For example, j=21
				// gives 19 and j=42 gives 37, so card 2 reads 19 to 36 and card 3 reads 37 to 54.
				// Quotes left from the cursor's label string are stripped here.
				for (int j = firstHole; j <= firstHole + 8; j++) {
					int card = j/21;
					int holeNumber;
					if (card > 0) {
						holeNumber = j - card*21 + 1;
					} else {
						holeNumber = j;
					}
					String hole_label;
					if (hole_labels != null) {
						holeNumber--;
						hole_label = hole_labels[holeNumber].replace("\"", "");
					} else {
						hole_label = String.valueOf(holeNumber);
					}
					if (card > 0 && TextUtils.isDigitsOnly(hole_label)) {
						hole_label = String.valueOf(j - card*3 + 1);
					}
					TextView cell = createTextView(hole_label, Gravity.CENTER);
					cell.setTypeface(proximaNovaFontBold);
					cell.setWidth(width);
					cell.setTextColor(Color.WHITE);
					row.addView(cell);
				}
				// Closes the front nine with a translated OUT heading, styled like the hole
				// numbers.
				TextView outCell = createTextView(TranslationsStringsProvider.INSTANCE.getString("out", ScorecardActivity.this), Gravity.CENTER);
				outCell.setTypeface(proximaNovaFontBold);
				outCell.setTextColor(Color.WHITE);
				outCell.setWidth(width);
				row.addView(outCell);
				// Same numbering for the back nine. For example, slots 30 to 38 on card 2 give
				// labels 28 to 36.
				for (int j = firstHole + 9; j <= endHole; j++) {
					int card = j/21;
					int holeNumber;
					if (card > 0) {
						holeNumber = j - card*21 + 1;
					} else {
						holeNumber = j;
					}
					String hole_label;
					if (hole_labels != null) {
						holeNumber--;
						hole_label = hole_labels[holeNumber].replace("\"", "");
					} else {
						hole_label = String.valueOf(holeNumber);
					}
					if (card > 0 && TextUtils.isDigitsOnly(hole_label)) {
						hole_label = String.valueOf(j - card*3 + 1);
					}
					TextView cell = createTextView(hole_label, Gravity.CENTER);
					cell.setTypeface(proximaNovaFontBold);
					cell.setWidth(width);
					cell.setTextColor(Color.WHITE);
					row.addView(cell);
				}
				TextView inCell = createTextView(TranslationsStringsProvider.INSTANCE.getString("in", ScorecardActivity.this), Gravity.CENTER);
				inCell.setTypeface(proximaNovaFontBold);
				inCell.setTextColor(Color.WHITE);
				inCell.setWidth(width);
				row.addView(inCell);
				TextView totalCell = createTextView(TranslationsStringsProvider.INSTANCE.getString("total", ScorecardActivity.this), Gravity.CENTER);
				totalCell.setTypeface(proximaNovaFontBold);
				totalCell.setWidth(width);
				totalCell.setTextColor(Color.WHITE);
				totalCell.setMaxLines(1);
				row.addView(totalCell);
			}

			// Header rows get an almost-white background. A non-zero layColorRes is used as a
			// colour value, not a resource id, overrides the background and also adds a white
			// line. Player rows add a light gray line. Both lines go into the table ahead of this
			// row.
			row.setBackgroundResource(R.drawable.scorecard_border_even);
			if (hole_labels != null || legend) {
				row.setBackgroundColor(getResources().getColor(R.color.almost_white));
			}
			if (layColorRes != 0) {
				row.setBackgroundColor(layColorRes);
				table.addView(createBottomLine(Color.WHITE, 5));
			}
			if (isPlayer) {
				table.addView(createBottomLine(getResources().getColor(R.color.LIGHT_GRAY), 5));
			}
			return row;
		}

		/**
		 * Takes the integer part of the combined-dots entry at slot holeNumber-1, so "1.5" counts
		 * as 1. A slot past the array's end counts as 0, and the array itself must be non-null.
		 * Any positive score has that handicap subtracted, with a floor of 1. For example, 4 with
		 * "1" gives 3, and 2 with "2.0" gives 0, which becomes 1.
		 */
		private int computeNetScoreAtHole(int holeNumber, int score, String combinedDots[]) {
			int handicap = 0;
			int net_score;
			if (combinedDots.length >= holeNumber) {
			handicap = (int) Double.parseDouble(combinedDots[holeNumber-1]);
			}
			if (handicap > 0 && score > 0 || score > 0) {
				net_score = score - handicap;
			} else {
				net_score = score;
			}
			if (score > 0 && net_score <= 0) {
				net_score = 1;
			}
			return net_score;
		}

		/**
		 * Returns a full-width strip 5 px tall in the given colour, used as a row separator.
		 */
		private LinearLayout createBottomLine(int color, int width) {
			LinearLayout ll = new LinearLayout(mContext);
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					5);
			ll.setLayoutParams(llp);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setBackgroundColor(color);
			return ll;
		}

		/**
		 * Each cursor row is one player. Players are grouped into foursomes by id through a linear
		 * search. Edit, tee, hole-label and hole data come from the first row of each foursome. A
		 * null or empty cursor leaves the list empty. Player order follows the cursor's sort.
		 */
		public void changeCursor(Cursor cursor) {
			GeniusModel.Foursome foursome;

			mFoursomes.clear();

			if (cursor != null && cursor.moveToFirst()) {
				String currentFoursomeId = null;

				do {
					currentFoursomeId = cursor.getString(ScoreQuery.FOURSOME_ID);

					foursome = null;
					for (GeniusModel.Foursome find : mFoursomes) {
						if (find.foursomeId.equals(currentFoursomeId)) {
							foursome = find;
							break;
						}
					}

					if (foursome == null) {
						foursome = new GeniusModel.Foursome();
						foursome.foursomeId = currentFoursomeId;
						foursome.canEdit = cursor.getInt(ScoreQuery.CAN_EDIT) == 1;

						// These are comma-separated integer strings. unpackIntegers gives null for
						// empty text and 0 for any part that does not parse.
						foursome.tee.handicaps = unpackIntegers(cursor.getString(ScoreQuery.HANDICAPS));
						foursome.tee.pars = unpackIntegers(cursor.getString(ScoreQuery.PARS));
						foursome.tee.yardages = unpackIntegers(cursor.getString(ScoreQuery.YARDAGES));

                        // Hole labels drop their brackets and are split on commas. Each keeps its
                        // quotes, which the header row removes later.
                        if (cursor.getString(ScoreQuery.HOLE_LABELS) != null){
                             foursome.tee.hole_labels = cursor.getString(ScoreQuery.HOLE_LABELS).replace("[","").replace("]","").split(",");      
                        }

						foursome.last_hole_mobile = cursor.getInt(ScoreQuery.LAST_HOLE_MOBILE);
						foursome.shotgun_hole = cursor.getInt(ScoreQuery.SHOTGUN_HOLE);

						mFoursomes.add(foursome);
					}

					GeniusModel.Player player = new GeniusModel.Player();
					player.position = cursor.getInt(ScoreQuery.PLAYER_POSITION);
					player.name = cursor.getString(ScoreQuery.PLAYER_NAME);
					player.courseHandicap = cursor
							.getString(ScoreQuery.COURSE_HANDICAP);
					player.scores = unpackIntegers(cursor
							.getString(ScoreQuery.PLAYER_SCORES));
					if (cursor.getString(ScoreQuery.SCORING_REGIME_ARRAY) != null){
					String scoring_regime_string = cursor.getString(ScoreQuery.SCORING_REGIME_ARRAY);
					// Two characters are dropped from each end and the rest is split on
					// quote-comma-quote. For example, ["editable","x"] becomes editable and x.
					player.scoring_regime_array = scoring_regime_string.substring(2,scoring_regime_string.length()-2).split("\",\"");
					}
					if (cursor.getString(ScoreQuery.DOTS_BY_HOLE) != null){	
					// Dot and handicap strings are split on plain commas, with no bracket removal.
					player.dots_by_hole = cursor.getString(ScoreQuery.DOTS_BY_HOLE).split(",");
					}
					if (cursor.getString(ScoreQuery.HALF_HANDICAP_BY_HOLE) != null){
					player.half_handicap_by_hole = cursor.getString(ScoreQuery.HALF_HANDICAP_BY_HOLE).split(",");
					}
					if (cursor.getString(ScoreQuery.COMBINED_DOTS_BY_HOLE) != null){
					player.combined_dots_by_hole  = cursor.getString(ScoreQuery.COMBINED_DOTS_BY_HOLE).split(",");
					}
					foursome.players.add(player);
				} while (cursor.moveToNext());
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
			// Always 0, so ids cannot tell foursomes apart.
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is ignored, and a new table layout is inflated on every call.
			View rootView = mInflater.inflate(R.layout.activity_scorecard_table, null, false);
			return createScorecardTableHelper(position, convertView, parent, rootView);
		}

		/**
		 * For each card, the same TableLayout gets a header, yardage, par and handicap rows, a
		 * blank spacer and one row per player. Non-player rows always use slots 1 to 18. Header
		 * rows use 21 to 38 and 42 to 59, and player rows use 22 to 39 and 43 to 60, for cards 2
		 * and 3.
		 */
		private View createScorecardTableHelper(int position, View convertView,
				ViewGroup parent, View rootView) {
			int numberCard = computeScorecardsCount(mFoursomes);
			for (int j = 1; j <=numberCard;j++) {

				GeniusModel.Foursome foursome = null;

				foursome = mFoursomes.get(position);
				if (j==1){
					// Because computeAvailableHoles ignores its range, every card gets the same
					// list.
					availableHoles = computeAvailableHoles(foursome, 0, 18);
				}
				if (j==2){
					availableHoles = computeAvailableHoles(foursome, 21, 38);
				}
				if (j==3){
					availableHoles = computeAvailableHoles(foursome, 42, 59);
				}


				table = (TableLayout) rootView
						.findViewById(R.id.scorecard_table);
				//FIRST HEADER = front,back,total
				TableRow row = null;
				if (j == 1) {
					row = buildRow(mDistanceUnits, foursome.tee.yardages,
							true, true, null, foursome.tee.hole_labels, null, null, false, 
							null, 1, 18, j ,0, false, null, null, true);
				}
				if (j == 2) {
					row = buildRow(mDistanceUnits, foursome.tee.yardages,
							true, true, null, foursome.tee.hole_labels, null, null, false, 
							null, 21, 38, j ,0, false, null, null, true);
				}
				if (j == 3) {
					row = buildRow(mDistanceUnits, foursome.tee.yardages,
							true, true, null, foursome.tee.hole_labels, null, null, false, 
							null, 42, 59, j ,0, false, null, null, true);
				}
				table.addView(row);
		 
				//YARDAGES
				row = buildRow(mDistanceUnits, foursome.tee.yardages,
						true, true, null, null, null, null, true, 
						null, 1, 18, j, getResources().getColor(R.color.LIGHT_GRAY), false, null, null, false);
				table.addView(row);

				//PARS
				row = buildRow(TranslationsStringsProvider.INSTANCE.getString("par", ScorecardActivity.this), foursome.tee.pars, true,
						true, null, null, null, null, false, 
						null, 1, 18,j, getResources().getColor(R.color.LIGHT_GRAY), false, null, null, false);
				table.addView(row);
		 		 
				//Handicap
				row = buildRow(TranslationsStringsProvider.INSTANCE.getString("handicap", ScorecardActivity.this), foursome.tee.handicaps,
						true, false, null, null, null, null, true, 
						null, 1, 18, j ,getResources().getColor(R.color.LIGHT_GRAY), false, null, null, false);
				table.addView(row);
				row = new TableRow(mContext);
				row.setBackgroundColor(Color.WHITE);
				TextView textView= new TextView(mContext);
				textView.setText(" ");
				row.addView(textView);
				row.setPadding(mRowPaddingHoriz , mRowPaddingVert ,
						mRowPaddingHoriz , mRowPaddingVert );
				table.addView(row);

				//PLAYERS ROWS
				int count = 0;
				for (final GeniusModel.Player player : foursome.players) {
					count += 1;
					String display_name = player.name;
					if (j==1){
						row = buildRow(display_name, player.scores,
								true, true, player.scoring_regime_array, null, player.half_handicap_by_hole, player.dots_by_hole, count % 2 == 1, 
								player.combined_dots_by_hole,
								1, 18, j,  0, true, foursome.tee.pars, player.courseHandicap, false);
					}
					if (j==2){
						row = buildRow(display_name, player.scores,
								true, true, player.scoring_regime_array, null, player.half_handicap_by_hole, player.dots_by_hole, count % 2 == 1, 
								player.combined_dots_by_hole,
								22, 39, j, 0, true, foursome.tee.pars, player.courseHandicap, false);
					}
					if (j==3){
						row = buildRow(display_name, player.scores,
								true, true, player.scoring_regime_array, null, player.half_handicap_by_hole, player.dots_by_hole, count % 2 == 1, 
								player.combined_dots_by_hole,
								43, 60, j ,0, true, foursome.tee.pars, player.courseHandicap, false);
					}
					// Odd-numbered players (first, third) get the odd border drawable. buildRow's
					// own background is replaced here.
					if (count % 2 == 1) {
						row.setBackgroundResource(R.drawable.scorecard_border_odd);
					}
					table.addView(row);
				}
				// With more than one card, a blank row separates each card from the next.
				if (numberCard>1){
					row = new TableRow(mContext);
					textView= new TextView(mContext);
					textView.setText(" ");
					row.addView(textView);
					row.setPadding(mRowPaddingHoriz , mRowPaddingVert ,
							mRowPaddingHoriz , mRowPaddingVert );
					table.addView(row);	
				}

			}

			LinearLayout bLine = createBottomLine(getResources().getColor(R.color.LIGHT_GRAY), 5);
			table.addView(bLine);	

			// A single card gets a trailing white spacer row after the final line.
			if (numberCard==1){
				TableRow row = new TableRow(mContext);
				row.setBackgroundColor(Color.WHITE);
				TextView textView= new TextView(mContext);
				textView.setText(" ");
				row.addView(textView);
				row.setPadding(mRowPaddingHoriz , mRowPaddingVert ,
						mRowPaddingHoriz , mRowPaddingVert );
				table.addView(row);
			}

			// The table is complete, so the loading dialog is dismissed. An exception, such as one
			// from a dialog that was never shown, is ignored.
			try {
				mProgressDialog.dismiss();
			} catch (Exception e) {

			}
			return rootView;		
		}
		
		//Завантаження кольору поля

		private Drawable getColorOfBackground(int net_score, int par){
			
			if ((net_score) >= (par + 2)){

				return getResources().getDrawable(R.drawable.legend_4);

			} else if ((net_score) == (par + 1)){

				return getResources().getDrawable(R.drawable.legend_1);

			} else if ((net_score) == (par - 1)){

				return getResources().getDrawable(R.drawable.legend_2);

			} else if (net_score > 0 && net_score <= (par - 2)){

				return getResources().getDrawable(R.drawable.legend_3);

			} else if (net_score == par){

				return getResources().getDrawable(R.drawable.legend_par);

			} else {

				return getResources().getDrawable(R.drawable.legend_par);
			}
		}
	}

	

	@Override
	public void onResume() {
		super.onResume();

		// The fetch is queued only when this process is reported as foreground. Its result arrives
		// through onServiceResult.
		if (isAppInForeground()) {
			Intent intent = new Intent(this, GeniusService.class);
			intent.setAction("com.alrilio.android.leaguegenius.action.FETCH_ROUND_DETAIL");
			intent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", mRoundId);
			intent.putExtra("fetch_source", "scorecard_activity");
			startGeniusTask(intent);
		}
	}
	
	/**
	 * Looks for a running process named after this package with IMPORTANCE_FOREGROUND. A null
	 * process list gives false.
	 */
	private boolean isAppInForeground() {
		ActivityManager activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

		if (appProcesses == null) {
			return false;
		}

		final String packageName = getPackageName();
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					&& appProcess.processName.equals(packageName)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onServiceResult(ServiceTask task, int result, Bundle data) {
		// Result 3 shows an indeterminate, non-cancelable dialog. Result 4 calls initLoader for id
		// 0, which reuses loader 0 if it already exists. Other results are ignored.
		if (result == 3) {
			mProgressDialog = ProgressDialog.show(this, null, TranslationsStringsProvider.INSTANCE.getString("loading_scorecard", this), true, false);
		} else if (result == 4) {
			getSupportLoaderManager().initLoader(0, null, this);
		}
	}

	
	/**
	 * Splits value on regex and parses each part. Empty or null text gives null. A part that fails
	 * to parse stays 0, so "4,,5" gives [4, 0, 5]. String.split drops trailing empty parts, so
	 * "4,5," gives [4, 5].
	 */
	private static int[] unpackIntegerHash(String value, String regex) {
		int[] integerArray = null;
		if (!TextUtils.isEmpty(value)) {
			String stringArray[] = value.split(regex);
			integerArray = new int[stringArray.length];
			for (int i = 0; i < stringArray.length; i++) {
				try {
					integerArray[i] = Integer.parseInt(stringArray[i]);
				} catch (NumberFormatException e) {
				}
			}
		}
		return integerArray;
	}
	
	public static Activity getScorecardActivity(){
		return scorecardActivity;
	}
	
	public static int[] unpackIntegers(String value) {
		return unpackIntegerHash(value, ",");
	}
	
	// Обработчик нажатия на стрелку (иконка)
	private void onCloseClick(View v) {
		finish();
	}
	
	//При нажатии на кнопку возвращение на главную страницу
	private void openDashboard(View v){
		// CLEAR_TOP with the league id returns to the dashboard rather than stacking a new one on
		// top.
		Intent dashboardActivity = new Intent(getApplicationContext(),DashboardActivity.class);
		dashboardActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		dashboardActivity.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId);
		startGeniusActivity(dashboardActivity);
	}
	
	// Обработчик нажатия на стрелку
		private boolean onBackArrowTouch(View v, MotionEvent event) {

			// The arrow turns gray while pressed and white on any other action. Returning false
			// lets the click listener still fire.
			if(event.getAction() != MotionEvent.ACTION_DOWN)	{
				backArrow.setBackgroundColor(Color.WHITE);
			} else {
				backArrow.setBackgroundColor(Color.rgb(213, 213, 213));
			}

			return false;
		}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_scorecard, menu);
		// The edit item starts disabled. loadFoursome enables it for editable foursomes.
		mMenuEdit=menu.findItem(R.id.action_edit_scores);
		mMenuEdit.setEnabled(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}

	/*
	 * Back press.
	 */
	@Override
	public void onBackPressed()
	{
	    // After the default back handling, replays a click on whichever header control onCreate
	    // made visible: the back arrow finishes, and the home icon opens the dashboard.
	    super.onBackPressed();
		if(backArrow.getVisibility()==View.VISIBLE && menuImage.getVisibility()==View.INVISIBLE){
			backArrow.performClick();
		}else if(backArrow.getVisibility()==View.INVISIBLE && menuImage.getVisibility()==View.VISIBLE){
			menuImage.performClick();
		}
	}

	/**
	 * Maps a navigation selection directly to loadFoursome with the same position.
	 */
	public boolean onNavigationItemSelected(int position, long id) {
		loadFoursome(position);
		return true;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Sorting by foursome id and then position gives changeCursor the players of each foursome
		// in seat order.
		Uri uri = GeniusModel.Round.buildRoundScorecardsUri(mRoundId);
		return new CursorLoader(this, uri,
				ScoreQuery.PROJECTION, null, null, "foursome._id, position");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		mAdapter.changeCursor(cursor);
		// The empty view is shown only after the first service task has finished and no foursomes
		// were found.
		mEmpty.setVisibility(mFinishedFirstTask && mAdapter.getCount() == 0 ? View.VISIBLE
				: View.GONE);
		
		// The round name comes from the first row. With no rows it stays the empty string.
		String roundName = new String();
		if(cursor.moveToFirst()){
			roundName = cursor.getString(ScoreQuery.ROUND_NAME);
		}

		mFoursomeAdapter.clear();
		// Picks the first foursome whose id matches the current one. When auto-select is requested
		// and there is no current id, it picks the first editable foursome instead, and it falls
		// back to 0. For example, for A, B and C with canEdit false, true and true, no current id
		// and auto-select on, the index is 1.
		int selectIndex = -1;
		for (int index = 0; index < mAdapter.getCount(); index++) {
			ArrayList<String> foursomeArgs = new ArrayList<String>(
					Arrays.asList(roundName, String.valueOf(index + 1)));
			mFoursomeAdapter.add(TranslationsStringsProvider.INSTANCE.getString("scorecard_foursome", foursomeArgs, this));

			GeniusModel.Foursome foursome = mAdapter.mFoursomes.get(index);
			// Keep the current foursome, or pick the first editable one when requested
			if (foursome.foursomeId.equals(mCurrentFoursomeId)
					|| (mAutoSelectFirstEditable && (mCurrentFoursomeId == null || mCurrentFoursomeId.isEmpty())
							&& foursome.canEdit)) {
				if (selectIndex == -1) {
					selectIndex = index;
				}
			}
		}

		if (selectIndex==-1){
			selectIndex=0;
		}
		// The adapter and listener are reattached on every load. loadFoursome is also called
		// directly below, so the table is built even if setSelection does not fire the listener.
		foursomeSpinner.setAdapter(mFoursomeAdapter);
		foursomeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent,
									   View view, int position, long id) {
				// Styles the closed spinner's view with black, centred text. A foursome is loaded
				// only when that view exists.
				TextView tv = (TextView) parent.getChildAt(0);
				if (tv != null){
					tv.setTextColor(Color.BLACK);
					tv.setGravity(Gravity.CENTER);
					loadFoursome(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		foursomeSpinner.setSelection(selectIndex);

		loadFoursome(selectIndex);
		// Loader 0 stays: destroying it here reset it at once (onLoaderReset emptied the adapter
		// and the frame); result 4 in onServiceResult passes the same id to the loader manager again.
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// With the cursor gone, the adapter is emptied and the shown table is removed.
		mAdapter.changeCursor(null);
		mScorecardFrame.removeAllViews();
	}

	/**
	 * These static bridges take the activity as an argument, so code that holds only the instance
	 * can reach the private handlers.
	 */
	public static boolean onBackArrowTouch(ScorecardActivity activity, View v, MotionEvent event) {
		return activity.onBackArrowTouch(v, event);
	}

	public static void onCloseClick(ScorecardActivity activity, View v) {
		activity.onCloseClick(v);
	}

	public static void onEnterScoresClick(ScorecardActivity activity, View v) {
		activity.onEnterScoresClick(v);
	}

	public static void openDashboard(ScorecardActivity activity, View v) {
		activity.openDashboard(v);
	}
}
