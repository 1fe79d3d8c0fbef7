/*
 * Shows the current league's sections as a list of rows, each with a colored initial tile, and
 * opens a section's page list when a row is tapped. onCreate builds the views and sets the static
 * palette and instance. When GeniusActivity.mLeagueId is set, it starts a cursor loader over the
 * league's sections and asks GeniusService to fetch league attendances. Loaded rows go to
 * LeagueAdapter, whose static helpers reach back through getInstance for fonts, colors and
 * resources. If exactly one section arrives after mFinishedFirstTask is set, the list is skipped
 * and that section opens directly.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.util.Log;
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
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;
import com.alrilio.android.leaguegenius.utils.TextDrawable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class MemberPortalActivity extends GeniusActivity implements
		LoaderManager.LoaderCallbacks<Cursor>,
		AdapterView.OnItemClickListener {
	static String ACTIVITY_TAG = "MemberPortalActivity";
	private static final String SERVICE_CLIENT_TAG = "section_list";
	/**
	 * Ten-entry tile palette that onCreate fills. It is static, so the adapter reads it without an
	 * activity reference, and each new instance rebuilds it.
	 */
	public static int colors[];
	/**
	 * Palette index used for the next tile, kept in the range 0 to 9 by bindView.
	 */
	private static int currentColor;

	/**
	 * Last created instance, set in onCreate. The adapter's static helpers depend on it for fonts
	 * and resources.
	 */
	private static MemberPortalActivity memberPortalActivity;

	private Typeface proximaNovaFont;
	private Typeface proximaNovaFontBold;

	private TextView title;
	private TextView mEmpty;

	private LeagueAdapter mAdapter;

	private TextView menuImage;

	@Override
	public void onLoadFinished(
			Loader<Cursor> loader,
			Cursor cursor) {
		/* If there is just one section, jump directly into it */
		if (mFinishedFirstTask && cursor != null
				&& cursor.getCount() == 1 && cursor.moveToFirst()) {
			// Reached only when mFinishedFirstTask is true and the cursor has exactly one row.
			// moveToFirst positions the cursor so both columns can be read, and finish ends this
			// list screen once the section is opened.
			launchSection(cursor.getString(SectionQuery.NAME), cursor.getString(SectionQuery.SECTION_ID));
			finish();
		} else {
			// changeCursor also closes the cursor it replaces.
			this.mAdapter.changeCursor(cursor);

			// The empty message is shown only after the first task has finished and the cursor is
			// null or has no rows. Before that it stays hidden, even for an empty cursor.
			if (mFinishedFirstTask && (cursor == null || !cursor.moveToFirst())) {
				mEmpty.setVisibility(View.VISIBLE);
			} else {
				mEmpty.setVisibility(View.GONE);
			}
		}
	}

	// Dashboard link click listener
	private void openDashboardFromMenu(View v) {
		Intent intent = new Intent(this.getApplicationContext(),
				DashboardActivity.class);
		// If a DashboardActivity is already in the task, the activities above it are closed and
		// that instance receives the intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", GeniusActivity.mLeagueId);
		startGeniusActivity(intent);
	}

	/**
	 * Static entry point so click routers that hold only the activity can open the dashboard.
	 */
	public static void openDashboard(MemberPortalActivity memberPortalActivity,
			View v) {
		memberPortalActivity.openDashboardFromMenu(v);
	}

	public static Typeface getProximaNovaFont(
			MemberPortalActivity memberPortalActivity) {
		return memberPortalActivity.proximaNovaFont;
	}

	public static Typeface getProximaNovaFontBold(
			MemberPortalActivity memberPortalActivity) {
		return memberPortalActivity.proximaNovaFontBold;
	}

	public static int getCurrentColor() {
		return currentColor;
	}

	public static MemberPortalActivity getInstance() {
		return memberPortalActivity;
	}

	public static void setCurrentColor(int currentColor) {
		MemberPortalActivity.currentColor = currentColor;
	}

	@Override
	public String getServiceClientTag() {
		return SERVICE_CLIENT_TAG;
	}

	/**
	 * SECTION_ID and NAME are indexes into PROJECTION, so reordering the array requires changing
	 * them. Index 0 is _ID, which CursorAdapter requires.
	 */
	public interface SectionQuery {
		String[] PROJECTION = { BaseColumns._ID,
				"section_id",
				"course_name", };

		int SECTION_ID = 1;
		int NAME = 2;
	}

	/**
	 * Called both from list taps and from the single-section shortcut in onLoadFinished.
	 */
	public void launchSection(String sectionName, String sectionId) {
		Intent intent = new Intent(this, PageListActivity.class);
		intent.putExtra("com.alrilio.android.leaguegenius.extra.section_id", sectionId);
		intent.putExtra("com.alrilio.android.leaguegenius.extra.section_name", sectionName);
		startGeniusActivity(intent);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Default back handling runs first, then the menu icon's listener fires as if tapped.
		menuImage.performClick();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loader id passed to initLoader; only this one loader, id 0, is used.
		int i = 0;
		setContentView(R.layout.member_portal_layout);

		try {
			// Crash-report keys are attached only for this exact package name. Any exception from
			// the crash reporter is swallowed, so it cannot stop onCreate.
			if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
				FirebaseCrashlytics.getInstance()
				.setCustomKey("league_id",
						GeniusActivity.mLeagueId);
				FirebaseCrashlytics.getInstance()
				.setCustomKey("league_name",
						GeniusActivity.mLeagueName);
			}
		} catch (Exception e) {
		}

		getSupportActionBar().hide();
		setStatusBar(R.color.orangeHeader, true);
		// The menu icon is a text glyph: a string resource rendered with the icon font.
		menuImage = (TextView) findViewById(R.id.menuImage_member_portal);
		// Menu icon
		Typeface font = ResourcesCompat
				.getFont(this, R.font.fontawesome);
		menuImage.setTypeface(font);
		menuImage.setText(getResources()
				.getString(R.string.menuIcon));
		menuImage.setTextSize(30);
		menuImage.setTextColor(Color.BLACK);

		// Set before the adapter is created, so getInstance is non-null when rows are bound.
		memberPortalActivity = this;

		getSupportActionBar().hide();
		proximaNovaFont = ResourcesCompat
				.getFont(this, R.font.proximanova_regular);
		proximaNovaFontBold = ResourcesCompat
				.getFont(this, R.font.proximanova_bold);

		title = findViewById(R.id.member_portal_title);
		title.setTypeface(getProximaNovaFont(this));
		title.setText(TranslationsStringsProvider.INSTANCE.getString(
				"dashboard_member_portal_title", this));

		// Dashboard link click listener
		menuImage.setOnClickListener(new ContextMenuClickRouter(this, 1));

		// bindView indexes this array with position % 10, so its length must stay 10.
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

		mEmpty = (TextView) findViewById(android.R.id.empty);
		mEmpty.setText(TranslationsStringsProvider.INSTANCE.getString(
				"member_portal_empty", this));

		ListView listView = (ListView) findViewById(android.R.id.list);
		listView.setOnItemClickListener(this);
		// Starts with no cursor; rows arrive through onLoadFinished.
		this.mAdapter = new LeagueAdapter(this, null);
		listView.setAdapter(mAdapter);

		// Without a league id, nothing is loaded or fetched. The empty message is shown at once,
		// the list is hidden, and the condition goes to the log and the crash log.
		if (GeniusActivity.mLeagueId != null) {
			// initLoader reuses an existing loader with the same id, for example after a
			// configuration change, instead of starting a new query.
			super.getSupportLoaderManager().initLoader(i, null, this);

			Intent intent = new Intent(this, GeniusService.class);
			intent.setAction("com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_ATTENDANCES");
			intent.putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID",
					GeniusActivity.mLeagueId);
			// The attendance fetch runs through startGeniusTask alongside the local section query.
			startGeniusTask(intent);
		} else {
			mEmpty.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			Log.e(ACTIVITY_TAG, "LeagueId is null");
			FirebaseCrashlytics.getInstance()
			.log("LeagueId is null");
		}
	}

	/* the LoaderCallbacks<Cursor> implementation */

	@Override
	public Loader<Cursor> onCreateLoader(int id,
			Bundle arg1) {
		// mLeagueId is non-null here, because initLoader is only called after that check. Rows are
		// sorted by _ID.
		return new CursorLoader(this,
				GeniusModel.League.buildLeagueSectionsUri(GeniusActivity.mLeagueId),
				SectionQuery.PROJECTION, null, null,
				BaseColumns._ID);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView,
			View v, int i, long l) {
		// Name and id are read from the adapter's cursor at position i, so both come from the same
		// row.
		launchSection(mAdapter.getSectionName(i), mAdapter.getSectionId(i));
	}

	@Override
	public void onLoaderReset(
			Loader<Cursor> loader) {
		// Releases the adapter's cursor so it no longer reads data the loader is discarding.
		mAdapter.changeCursor(null);
	}

	/* the OptionsMenu implementation */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/* The cursor adapter */

	public static class LeagueAdapter extends androidx.cursoradapter.widget.CursorAdapter {
		private LayoutInflater mInflater;

		public static void applyRowBackground(ViewHolder viewHolder) {
			setRowBackground(viewHolder);
		}

		public static void scheduleRowUpdate(ViewHolder viewHolder) {
			postRowUpdate(viewHolder);
		}

		public static boolean onRowTouch(ViewHolder viewHolder,
				View view, MotionEvent motionEvent) {
			return handleRowTouch(viewHolder, view, motionEvent);
		}

		/**
		 * Restores the row's normal drawable, loaded through the static activity instance, so
		 * getInstance must be non-null.
		 */
		private static void setRowBackground(ViewHolder viewHolder) {
			viewHolder.relativeLayout
			.setBackground(getInstance().getResources()
					.getDrawable(
							R.drawable.course_list_item_background));
		}

		/**
		 * Posts the restore to the UI thread, where view changes must happen.
		 */
		private static void postRowUpdate(ViewHolder viewHolder) {
			getInstance().runOnUiThread(
					() -> applyRowBackground(viewHolder));
		}

		private static boolean handleRowTouch(ViewHolder viewHolder,
				View view, MotionEvent motionEvent) {
			// On a press, the row is painted light grey; other touch actions leave it unchanged.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				viewHolder.relativeLayout.setBackgroundColor(Color.rgb(213,
						213, 213));

				// Restore the row background shortly after the press highlight
				Thread t = new Thread(() -> scheduleRowUpdate(viewHolder));
				// The Thread is only used as a Runnable: postDelayed calls its run method on the
				// view's thread after 200 ms, and no new thread starts.
				viewHolder.relativeLayout.postDelayed(t, 200);
			}

			// Returning false leaves the touch unconsumed, so the ListView still delivers the
			// click to onItemClick.
			return false;
		}

		public LeagueAdapter(
				androidx.fragment.app.FragmentActivity context,
				Cursor c) {
			// With autoRequery false, the adapter does not requery on data changes; the loader
			// delivers new cursors instead.
			super(context, c, false);

			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			/* Get view holder */
			final ViewHolder viewHolder = (ViewHolder) view.getTag();

			viewHolder.name.setText(cursor
					.getString(SectionQuery.NAME));

			String subTitle = "";
			// The tile letter is the first character of the name. An empty name gives an empty
			// tile instead of a substring error.
			if (!viewHolder.name.getText().equals("")) {
				subTitle = viewHolder.name.getText().toString()
						.substring(0, 1);
			}

			// A tile is built on every bind, so a recycled view shows the tile of its own row. The
			// color is taken from the row position.
			MemberPortalActivity.setCurrentColor(cursor.getPosition() % 10);
				// Builds the uppercase initial in bold at size 90 in the palette color. The
				// rectangle color 0 is fully transparent.
				TextDrawable drawableII = TextDrawable
						.builder()
						.beginConfig()
						.textColor(
								MemberPortalActivity.colors[MemberPortalActivity
										.getCurrentColor()])
										.useFont(
												MemberPortalActivity
												.getProximaNovaFontBold(MemberPortalActivity
														.getInstance()))
														.fontSize(90)
														.toUpperCase()
														.endConfig()
										.buildRect(subTitle,
												0);

				viewHolder.logo.setImageDrawable(drawableII);

				viewHolder.name.setTypeface(MemberPortalActivity
						.getProximaNovaFont(MemberPortalActivity
								.getInstance()));

				// Advance and wrap: 9 + 1 = 10 becomes 0.
				MemberPortalActivity
				.setCurrentColor(MemberPortalActivity
						.getCurrentColor() + 1);
				if (MemberPortalActivity.getCurrentColor() == 10) {
					MemberPortalActivity.setCurrentColor(0);
				}

				viewHolder.logoSet = true;
		}

		@Override
		public long getItemId(int position) {
			Cursor cursor = getCursor();
			if (cursor != null) {
				cursor.moveToPosition(position);
				return cursor.getLong(SectionQuery.SECTION_ID);
			} else {
				return position;
			}
		}

		/**
		 * Moves the shared cursor to the position; returns null when no cursor is set.
		 */
		public String getSectionId(int position) {
			Cursor cursor = getCursor();
			if (cursor != null) {
				cursor.moveToPosition(position);
				return cursor.getString(SectionQuery.SECTION_ID);
			} else {
				return null;
			}
		}

		public String getSectionName(int position) {
			Cursor cursor = getCursor();
			if (cursor != null) {
				cursor.moveToPosition(position);
				return cursor.getString(SectionQuery.NAME);
			} else {
				return null;
			}
		}

		@Override
		public View newView(Context context, Cursor cursor,
				ViewGroup viewGroup) {
			// With a null parent, the root's layout parameters from the XML are not applied.
			View view = this.mInflater.inflate(R.layout.portal_list_item,
					null, false);

			/* cache view fields into the holder */
			final ViewHolder viewHolder = new ViewHolder();
			viewHolder.name = (TextView) view.findViewById(R.id.organizer_name);
			viewHolder.relativeLayout = view
					.findViewById(R.id.portal_home);
			viewHolder.logo = (ImageView) view.findViewById(R.id.logo);

			// Attached once per created view. The listener keeps this holder, which stays paired
			// with the view through recycling.
			viewHolder.relativeLayout
			.setOnTouchListener(new ActivityTouchRouter(1,
					viewHolder));

			/* associate the holder with the view for later lookup */
			view.setTag(viewHolder);

			return view;
		}

		/**
		 * Stored as the row view's tag in newView and read back in bindView.
		 */
		public static class ViewHolder {
			TextView name;
			ImageView logo;
			RelativeLayout relativeLayout;
			boolean logoSet = false;
		}
	}
}
