/*
 * Shows the current league's photo albums in a list, loaded through a CursorLoader and ordered by
 * album_id descending, and opens UploadPhotoActivity for the album the user taps. If a load
 * finishes after the inherited mFinishedFirstTask flag is set and holds exactly one album, the
 * list is skipped: the upload screen opens for that album and this activity finishes. The static
 * activity, font and current album ID are set here and read by the static AlbumAdapter. The tapped
 * album's ID reaches onItemClick only through the side effect in AlbumAdapter.getItemId.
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
import com.alrilio.android.leaguegenius.utils.ImageCache;
import com.alrilio.android.leaguegenius.utils.ImageFetcher;
import com.alrilio.android.leaguegenius.utils.ImageResizer;
import com.alrilio.android.leaguegenius.utils.ImageWorker;
import com.alrilio.android.leaguegenius.utils.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AlbumListActivity extends GeniusActivity implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {

	private static AlbumListActivity albumListActivity;
	/**
	 * Written by onLoadFinished in the single-album case and by AlbumAdapter.getItemId, and read
	 * when the upload screen is launched.
	 */
	private static String currentAlbumId;
	private static Typeface proximaNovaFont;

	private static final String SERVICE_CLIENT_TAG = "album_list";
	private AlbumAdapter mAdapter;
	private TextView mEmpty;
	private TextView menuImage;
	private TextView title;

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// a single album opens the upload screen directly
		if (mFinishedFirstTask && (data != null) && (data.getCount() == 1) && data.moveToFirst()) {
			// Column 2 of AlbumQuery.PROJECTION is album_id.
			currentAlbumId = data.getString(AlbumQuery.ALBUM_ID);
			launchUpload(currentAlbumId);
			finish();
		} else {
			mAdapter.changeCursor(data);
			// The empty label appears only once the first task has finished and the cursor is null
			// or has no rows; with zero rows while the flag is still false, it stays hidden.
			if (mFinishedFirstTask && (data == null || data != null && !data.moveToFirst())) {
				mEmpty.setVisibility(View.VISIBLE);
			} else {
				mEmpty.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The close button: back to the dashboard of the current league.
	 */
	public static void openDashboard(AlbumListActivity activity, View view) {
		Intent intent = new Intent(activity.getApplicationContext(), DashboardActivity.class);
		// CLEAR_TOP brings an existing dashboard in this task forward and finishes the activities
		// above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", mLeagueId);
		activity.startGeniusActivity(intent);
	}

	public static AlbumListActivity getAlbumListActivity() {
		return albumListActivity;
	}

	public static Typeface getProximaNovaFont() {
		return proximaNovaFont;
	}

	public static void setCurrentAlbumId(String albumId) {
		currentAlbumId = albumId;
	}

	@Override
	public String getServiceClientTag() {
		return SERVICE_CLIENT_TAG;
	}

	public void launchUpload(String albumId) {
		Intent intent = new Intent(this, UploadPhotoActivity.class);
		intent.putExtra("show_back_btn", true);
		intent.putExtra("album_id", albumId);
		startGeniusActivity(intent);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		menuImage.performClick();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_list);
		try {
			// Crash report keys are set only under one package name, and any exception here is
			// swallowed so it cannot abort onCreate.
			if (getPackageName().equals("com.golfgenius.android.leaguegenius")) {
				FirebaseCrashlytics.getInstance().setCustomKey("league_id", mLeagueId);
				FirebaseCrashlytics.getInstance().setCustomKey("league_name", mLeagueName);
			}
		} catch (Exception ignored) {
		}
		setStatusBar(R.color.white, true);
		getSupportActionBar().hide();
		// Set before the adapter is created, because the adapter's static touch handling reaches
		// resources through getAlbumListActivity.
		albumListActivity = this;
		mEmpty = findViewById(android.R.id.empty);
		mEmpty.setText(TranslationsStringsProvider.INSTANCE.getString("albums_empty", this));
		// Loaded before the adapter exists, because newView reads it through getProximaNovaFont.
		proximaNovaFont = ResourcesCompat.getFont(this, R.font.proxima_nova_regular);
		title = findViewById(R.id.title);
		title.setTypeface(proximaNovaFont);
		title.setText(TranslationsStringsProvider.INSTANCE.getString("album_list", this));
		menuImage = findViewById(R.id.menuImage);
		Typeface font = ResourcesCompat.getFont(this, R.font.material_icons_regular);
		menuImage.setTypeface(font);
		menuImage.setText(getResources().getString(R.string.menu_close));
		menuImage.setTextSize(30F);
		menuImage.setTextColor(Color.BLACK);
		menuImage.setOnClickListener(view -> openDashboard(this, view));
		ListView listView = findViewById(android.R.id.list);
		listView.setOnItemClickListener(this);
		// Starts with no cursor; onLoadFinished supplies one.
		listView.setAdapter(mAdapter = new AlbumAdapter(this, null));
		getSupportLoaderManager().initLoader(0, null, this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// The loader ID is ignored, and the URI is built from the inherited mLeagueId.
		return new CursorLoader(this, GeniusModel.League.buildLeagueAlbumsUri(mLeagueId), AlbumQuery.PROJECTION, null, null, "album_id DESC");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// currentAlbumId was set by AlbumAdapter.getItemId for the clicked row
		launchUpload(currentAlbumId);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		mAdapter.changeCursor(null);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		switch (itemId) {
			case android.R.id.home: {
				finish();
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Binds album names and cover thumbnails, and as the ImageWorkerAdapter lets the image fetcher
	 * look up cover URLs by row position.
	 */
	public static class AlbumAdapter extends androidx.cursoradapter.widget.CursorAdapter implements ImageWorker.ImageWorkerAdapter {

		private LayoutInflater mInflater;
		private ImageResizer mImageWorker;

		public class ViewHolder {
			TextView name;
			RelativeLayout relativeLayout;
			ImageView thumb;
		}

		public AlbumAdapter(androidx.fragment.app.FragmentActivity context, Cursor c) {
			super(context, c, false);
			mInflater = LayoutInflater.from(context);
			ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("page_thumbs");
			// The returned memory class times 1048576, divided by 5; for a memory class of 64 that
			// is 67108864 / 5 = 13421772.
			cacheParams.memCacheSize = 1048576 * Utils.getMemoryClass(context) / 5;
			mImageWorker = new ImageFetcher(context, 180);
			mImageWorker.setAdapter(this);
			mImageWorker.setLoadingImage(R.drawable.ic_photo);
			mImageWorker.setImageCache(ImageCache.findOrCreateCache(context, cacheParams));
		}

		static void resetHolderBackground(ViewHolder holder) {
			holder.relativeLayout.setBackgroundDrawable(getAlbumListActivity().getResources().getDrawable(R.drawable.divider_bottom));
		}

		// highlights the touched row and restores its background after a short delay
		static boolean handleHolderTouch(ViewHolder holder, View view, MotionEvent motionEvent) {
			// Only ACTION_DOWN changes the background, and false is returned in every case, so the
			// touch is not consumed and the row still receives its click.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				holder.relativeLayout.setBackgroundColor(Color.rgb(213, 213, 213));
				// The Thread is never started; postDelayed runs it as a plain Runnable on the
				// view's UI thread after 200 ms.
				Thread r = new Thread(() -> getAlbumListActivity().runOnUiThread(() -> resetHolderBackground(holder)));
				holder.relativeLayout.postDelayed(r, 200);
				return false;
			}
			return false;
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			ViewHolder holder = (ViewHolder) view.getTag();
			holder.name.setText(cursor.getString(AlbumQuery.NAME));
			mImageWorker.loadImage(cursor.getPosition(), holder.thumb);
		}

		@Override
		public int getImageCount() {
			return getCount();
		}

		@Override
		public Object getImageUrl(int position) {
			Cursor c = getCursor();
			if (c != null) {
				// Moves the adapter's shared cursor, so anything that reads it afterward sees this
				// row.
				c.moveToPosition(position);
				return c.getString(AlbumQuery.COVER_URL);
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			Cursor cursor = getCursor();
			if (cursor != null) {
				cursor.moveToPosition(position);
				setCurrentAlbumId(cursor.getString(AlbumQuery.ALBUM_ID));
				// album_id is read as a long here but as a string for the current album ID.
				return cursor.getLong(AlbumQuery.ALBUM_ID);
			} else {
				return position;
			}
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			View view = mInflater.inflate(R.layout.list_item_album, null, false);
			ViewHolder holder = new ViewHolder();
			holder.name = view.findViewById(R.id.album_name);
			holder.name.setTypeface(getProximaNovaFont());
			holder.thumb = view.findViewById(R.id.img_cover);
			holder.relativeLayout = view.findViewById(R.id.relative_layout);
			view.setTag(holder);
			holder.relativeLayout.setOnTouchListener(new TouchListenerRouter(0, holder));
			return view;
		}
	}

	/**
	 * Each index is the column's place in PROJECTION (_id 0, album_name 1, album_id 2, cover_url
	 * 3), so reordering PROJECTION means changing these numbers.
	 */
	public interface AlbumQuery {

		int ALBUM_ID = 2;
		int COVER_URL = 3;
		int NAME = 1;
		String[] PROJECTION = {"_id", "album_name", "album_id", "cover_url"};
	}
}
