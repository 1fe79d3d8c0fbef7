/*
 * Lets the user turn one per-round setting, picked by the round_settings_name intent extra, on or
 * off for each round of the current league. onCreate titles a custom toolbar after that setting,
 * colors the back arrow from stored league colors, shows a blocking progress dialog and asks
 * GeniusService to fetch the league's rounds. When onServiceResult gets result 4 with no action
 * extra, it builds a fresh RoundSettingsAdapter and starts a CursorLoader over the league rounds
 * URI; result 5 shows the empty text instead. Each row's checkbox mirrors the chosen setting's
 * column, and a tap toggles it and sends the new value to GeniusService.
 */
package com.alrilio.android.leaguegenius.ui;

import android.app.ProgressDialog;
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
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.service.ServiceTask;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class EditRoundSettingsActivity extends GeniusActivity implements LoaderManager.LoaderCallbacks<Cursor> {
	
	private static final String SERVICE_CLIENT_TAG = "round_settings";
    /**
     * Intent extra key, followed by the three setting names it may carry; the chosen name picks
     * the title, the cursor column shown as checked, and the parameter name sent on update.
     */
    public static final String EXTRA_ROUND_SETTINGS_NAME = "round_settings_name";
    public static final String ROUND_SETTINGS_REAL_TIME_MODE = "real_time_mode";
    public static final String ROUND_SETTINGS_TOURNAMENTS_IN_PROGRESS = "tournaments_in_progress";
    public static final String ROUND_SETTINGS_TEESHEET_RELEASED = "teesheet_released";
    
    
    private RoundSettingsAdapter mAdapter;
	private TextView mEmpty;
	private String mSettingsName;
	private ProgressDialog mProgressDialog;
	private TextView backArrow;

	/**
	 * Static so the static adapter's newView can reach the font loaded in onCreate.
	 */
	private static Typeface proximaNovaFont;
	private TextView title;
	
	//Toolbar
	private static SharedPreferences mLeagueColors;
	private String red_code;
	private String blue_code;
	private String green_code;
	private static int leagueColor;
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
	

	//Toolbar
	private static EditRoundSettingsActivity editRoundSettingsActivity;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_edit_round_settings);
        
        // Crashlytics keys are set only under this package name, and any exception from them is
        // swallowed so setup continues.
        if(getPackageName().equals("com.golfgenius.android.leaguegenius")){
	      	try{
	      		FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId);
	      		FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName);
	      	}catch(Exception e)
	      	{
	      		
	      	}
        }
        
        mSettingsName = getIntent().getStringExtra(EXTRA_ROUND_SETTINGS_NAME);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A settings name matching none of the three constants leaves the action bar title
        // unchanged.
        if(ROUND_SETTINGS_REAL_TIME_MODE.equals(mSettingsName)){
            getSupportActionBar().setTitle(TranslationsStringsProvider.INSTANCE.getString("edit_round_settings_title_real_time_mode",this));
        }else if(ROUND_SETTINGS_TOURNAMENTS_IN_PROGRESS.equals(mSettingsName)){
            getSupportActionBar().setTitle(TranslationsStringsProvider.INSTANCE.getString("round_settings_tournaments_in_progress_title",this));
        }else if(ROUND_SETTINGS_TEESHEET_RELEASED.equals(mSettingsName)){
            getSupportActionBar().setTitle(TranslationsStringsProvider.INSTANCE.getString("edit_round_settings_title_teesheet_released",this));
        }
        getSupportActionBar().hide();

        //give objects to Toolbar
        backArrow = (TextView)findViewById(R.id.btBackHeader);
        Typeface font = ResourcesCompat.getFont(this, R.font.icon_font);
        backArrow.setTypeface(font);
        backArrow.setText(getResources().getText(R.string.fa_arrow_left));
        
        editRoundSettingsActivity = this;
        mLeagueColors = getSharedPreferences(LEAGUE_COLORS_PREFS, Context.MODE_PRIVATE);
        proximaNovaFont = ResourcesCompat.getFont(this, R.font.font_proxima_nova);
		title = (TextView)findViewById(R.id.toolbarTitle);
		title.setTypeface(proximaNovaFont);
		title.setText(getSupportActionBar().getTitle().toString());
        
        red_code = mLeagueColors.getString("red_code", null);
        blue_code=mLeagueColors.getString("blue_code", null);
        green_code=mLeagueColors.getString("green_code", null);
        // Each stored code must parse as a decimal integer; Color.rgb takes red, green, blue, so
        // green_code is passed second.
        leagueColor = Color.rgb(Integer.parseInt(red_code), Integer.parseInt(green_code),Integer.parseInt(blue_code));
        
        backArrow.setTextColor(leagueColor);
        backArrow.setOnClickListener(new ClickRouter(2, this));
    	backArrow.setOnTouchListener(getOnTouchListenerEffect());

        // Show the progress dialog
        TranslationsStringsProvider locProvider = TranslationsStringsProvider.INSTANCE;
        // This dialog is indeterminate and cannot be cancelled. It is dismissed when result 4
        // arrives with no action extra, or when result 5 arrives.
        mProgressDialog = ProgressDialog.show(this, null, locProvider.getString("loading",this), true, false);
        // The empty text stays hidden until a service result or load shows there is nothing to
        // list.
        mEmpty = (TextView)findViewById(android.R.id.empty);
        mEmpty.setText(locProvider.getString("rounds_empty",this));
        mEmpty.setVisibility(View.GONE);

        // The list stays without an adapter until this fetch reports back through onServiceResult.
        getRounds();
    }

    //region onTouch Listener
	private View.OnTouchListener getOnTouchListenerEffect() {
		// Gives the back arrow gray feedback while pressed and white on release; returning false
		// leaves the event unconsumed so the click listener still fires.
		return new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					backArrow.setBackgroundColor(Color.rgb(213, 213, 213));
					break;
				case MotionEvent.ACTION_UP:
					backArrow.setBackgroundColor(Color.WHITE);
				}
				return false;
			}
		};
	}
	//endregion
	
	//region onClick events
	public static void onBackArrowClick(EditRoundSettingsActivity pActivity, View v){
		pActivity.finish();
	}
	//endregion
    
	//region getRounds
    private void getRounds() {
        Intent scoresIntent = new Intent(this, GeniusService.class);
        scoresIntent.setAction("com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_ROUNDS");
        scoresIntent.putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID", GeniusActivity.mLeagueId);
        // The "settings" round mode is sent with the league id so the service knows what kind of
        // round fetch this is.
        scoresIntent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_MODE", "settings");
        startGeniusTask(scoresIntent);
    }
	//endregion

	//region getServiceClientTag
    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }
    //endregion

	//region onOptionsItemSelected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                EditRoundSettingsActivity.this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

	//region Loader Manager - onCreateLoader
    @Override
    public Loader<Cursor> onCreateLoader(int j1loader, Bundle bundle) {
        // The loader id and bundle are ignored; rows come back sorted by _id ascending, with
        // columns in RoundSettingsQuery.PROJECTION order.
        Uri leagueRoundsUri = GeniusModel.League.buildLeagueRoundsUri(GeniusActivity.mLeagueId);
        return new CursorLoader(this, leagueRoundsUri, RoundSettingsQuery.PROJECTION, null, null, "_id");
    }
    //endregion

	//region Loader Manager - onLoadFinished
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        mAdapter.changeCursor(cursor);
        // The empty text appears only when mFinishedFirstTask is set and the cursor is null or has
        // no first row.
        if (mFinishedFirstTask && (cursor == null || !cursor.moveToFirst())) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
    }
    //endregion

	//region Loader Manager - onLoaderReset
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.changeCursor(null);
    }
    //endregion
	
	//region onServiceResult
    @Override
    public void onServiceResult(ServiceTask task, int serviceResult, Bundle resultData) {
        super.onServiceResult(task, serviceResult, resultData);
        switch (serviceResult) {
            // A result 4 that carries an action extra does nothing here and leaves the progress
            // dialog showing.
            case 4:
                String action = resultData.getString("action");
                if (action == null) {
                    ListView listView = (ListView) findViewById(android.R.id.list);
                    // The scroll spot is saved as the first visible position plus its top offset
                    // inside the padding, e.g. position 3 with top 40 and padding 8 gives y = 32,
                    // restored as setSelectionFromTop(3, 32).
                    int firstVis = listView.getFirstVisiblePosition();
                    View firstChild = listView.getChildAt(0);
                    int y = (firstChild == null) ? 0 : (firstChild.getTop() - listView.getPaddingTop());
                    // The new adapter starts with no cursor, so rows appear only once the loader
                    // delivers data.
                    listView.setAdapter(mAdapter = new RoundSettingsAdapter(this));
                    listView.setSelectionFromTop(firstVis, y);
                    // initLoader reuses loader 0 if it already exists, so repeated results don't
                    // create a second query.
                    getSupportLoaderManager().initLoader(0, null, this);
                    try{
                		mProgressDialog.dismiss();
                	}catch(Exception e)
                	{
                		
                	}
                }
                break;
            case 5:
                // Result 5 shows the empty text at once, without waiting for any load.
                mEmpty.setVisibility(View.VISIBLE);
                try{
                	mProgressDialog.dismiss();
                }catch(Exception e)
                {
                	
                }
                break;
        }
    }
    //endregion

	//region Interface RoundSettingsQuery
    public interface RoundSettingsQuery {
        /**
         * CursorAdapter needs the _id column; the int constants below are indexes into this array,
         * so they must move with it.
         */
        public static final String[] PROJECTION = new String[]{
                "_id",
                "round_id",
                "round_name",
                "pretty_date",
                "real_time_mode",
                "tournaments_in_progress",
                "teesheet_released"
        };
        int ROUND_ID = 1;
        int NAME = 2;
        int PRETTY_DATE = 3;
        int REAL_TIME_MODE = 4;
        int TOURNAMENTS_IN_PROGRESS = 5;
        int TEESHEET_RELEASED = 6;
    }
    //endregion

	//region Adapter - RoundSettingsAdapter
    public static class RoundSettingsAdapter extends CursorAdapter {

        public static class ViewHolder {
            TextView name;
            TextView prettyDate;
            CheckedTextView check;
        }

        private LayoutInflater mInflater;
        private EditRoundSettingsActivity mActivity;

        /**
         * Built with no cursor and no auto-requery; the loader supplies cursors through
         * changeCursor.
         */
        public RoundSettingsAdapter(EditRoundSettingsActivity activity) {
            super(activity, null, false);
            mActivity = activity;
            mInflater = LayoutInflater.from(activity);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // The holder caches the row's views so bindView avoids repeated findViewById calls.
            View view = mInflater.inflate(R.layout.item_round_option, null, false);
            ViewHolder holder = new ViewHolder();
            holder.name = (TextView)view.findViewById(R.id.round_name);
            holder.prettyDate = (TextView)view.findViewById(R.id.round_date);
            holder.name.setTypeface(proximaNovaFont);
            holder.prettyDate.setTypeface(proximaNovaFont);
            holder.check = (CheckedTextView)view.findViewById(R.id.round_check);
            holder.check.setOnTouchListener(new DispatchingTouchListener(0, holder));
            view.setTag(holder);
            return view;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ViewHolder holder = (ViewHolder)view.getTag();
            holder.name.setText(cursor.getString(RoundSettingsQuery.NAME));
            holder.prettyDate.setText(cursor.getString(RoundSettingsQuery.PRETTY_DATE));
            // With a settings name matching none of the three, the check state stays as the
            // recycled view left it.
            if (ROUND_SETTINGS_REAL_TIME_MODE.equals(mActivity.mSettingsName)) {
                holder.check.setChecked(cursor.getInt(RoundSettingsQuery.REAL_TIME_MODE) == 1);
            } else if (ROUND_SETTINGS_TOURNAMENTS_IN_PROGRESS.equals(mActivity.mSettingsName)) {
                holder.check.setChecked(cursor.getInt(RoundSettingsQuery.TOURNAMENTS_IN_PROGRESS) == 1);
            } else if (ROUND_SETTINGS_TEESHEET_RELEASED.equals(mActivity.mSettingsName)) {
                holder.check.setChecked(cursor.getInt(RoundSettingsQuery.TEESHEET_RELEASED) == 1);
            }
            String roundId = cursor.getString(RoundSettingsQuery.ROUND_ID);
            // A new listener is set on every bind so a recycled row sends the round id of the row
            // it now shows.
            holder.check.setOnClickListener(new CheckClickListener(mActivity, roundId, mActivity.mSettingsName));
        }

        public String getRoundId(int position) {
            Cursor cursor = getCursor();
            if (cursor != null) {
                // Moves the adapter's shared cursor; returns an empty string when no cursor is set
                // yet.
                cursor.moveToPosition(position);
                return cursor.getString(RoundSettingsQuery.ROUND_ID);
            }
            return "";
        }

        @Override
        public long getItemId(int position) {
            // Item ids are row positions, not the _id column.
            return position;
        }

        //region OnTouch Listener Methods
        public static boolean onCheckTouch(ViewHolder pViewHolder, View view, MotionEvent event ){

            // Action 0 is ACTION_DOWN: the checkbox turns gray, and a DispatchRunnable is posted
            // 200 ms later.
            if(event.getAction() == 0){
                pViewHolder.check.setBackgroundColor(Color.rgb(213, 213, 213));
                // The Thread is never started; postDelayed runs its run() on the UI thread, which
                // calls the wrapped runnable.
                Thread mTask = new Thread(new DispatchRunnable(1, pViewHolder));
                pViewHolder.check.postDelayed(mTask, 200);
            }
            // Returning false lets the tap still reach the click listener.
            return false;
        }

        public static void applyCheckBackground(ViewHolder viewHolder){
            // Puts back the checkbox_bg drawable, using the static activity for resources, so it
            // needs onCreate to have run.
            viewHolder.check.setBackground(editRoundSettingsActivity.getResources().getDrawable(R.drawable.checkbox_bg));
        }

        public static void postCheckReset(final ViewHolder pViewHolder) {
            // Can be called from any thread; the background reset itself always runs on the UI
            // thread.
            editRoundSettingsActivity.runOnUiThread(new Runnable() {
                public void run() {
                    applyCheckBackground(pViewHolder);
                }
            });
        }
        //endregion
    }
    //endregion

	//region Interface OnClickListener - CheckClickListener
    public static class CheckClickListener implements View.OnClickListener {
        private EditRoundSettingsActivity mActivity;
        private String mRoundId;

        public CheckClickListener(EditRoundSettingsActivity activity, String roundId, String settingsName) {
            mActivity = activity;
            // The settingsName argument is not stored; onClick reads the activity's current
            // mSettingsName.
            mRoundId = roundId;
        }

        @Override
        public void onClick(View v) {
            CheckedTextView check = (CheckedTextView)v;
            // The box is toggled before the value is read, so the new state is sent: an unchecked
            // box sends true.
            check.setChecked(!check.isChecked());
            Intent roundIntent = new Intent(mActivity, GeniusService.class);
            roundIntent.setAction("com.alrilio.android.leaguegenius.action.UPDATE_ROUND_SETTINGS");
            roundIntent.putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID", GeniusActivity.mLeagueId);
            roundIntent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_ID", mRoundId);
            roundIntent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_SETTINGS_PARAM_NAME", mActivity.mSettingsName);
            roundIntent.putExtra("com.alrilio.android.leaguegenius.extra.ROUND_SETTINGS_PARAM_VALUE", check.isChecked());
            mActivity.startGeniusTask(roundIntent);
        }
    }
    //endregion
}
