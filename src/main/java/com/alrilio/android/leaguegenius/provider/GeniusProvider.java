/*
 * Exposes the app's SQLite tables (leagues, rounds, foursomes, tees, players, sections, pages,
 * albums and edit score requests) as content URIs. onCreate builds the shared static UriMatcher
 * and the database helper before any other call. query, update and delete all go through
 * buildSelection, which turns a matched URI into a SelectionBuilder holding a table or join plus
 * the URI's own row filter, and then add the caller's selection. insert accepts only collection
 * URIs and writes straight to one table. applyBatch runs a list of operations against these same
 * methods inside one database transaction.
 */
package com.alrilio.android.leaguegenius.provider;

import app.input.InputUtils;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.alrilio.android.leaguegenius.utils.SelectionBuilder;

import java.util.ArrayList;

public final class GeniusProvider extends ContentProvider {
	protected static final String TAG = "GeniusProvider";

	/**
	 * Content authority for this provider.
	 */
	public static final String CONTENT_AUTHORITY = "com.alrilio.android.leaguegenius.provider.GeniusProvider";

	/**
	 * Base URI. (content://com.alrilio.android.leaguegenius.provider.GeniusProvider)
	 */
	public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	/**
	 * Path component for "league"-type resources.
	 */
	public static final String PATH_LEAGUE = "league";

	/**
	 * Path component for "round"-type resources.
	 */
	public static final String PATH_ROUND = "round";

	/**
	 * Path component for "edit_score_request"-type resources.
	 */
	public static final String PATH_EDIT_SCORE_REQUEST = "edit_score_request";

	/**
	 * Path component for "edit"-type resources.
	 */
	public static final String PATH_EDIT = "edit";
	
	/**
	 * Path component for "scorecard"-type resources.
	 */
	public static final String PATH_SCORECARD = "scorecard";

	/**
	 * Path component for "leaderboard"-type resources.
	 */
	public static final String PATH_LEADERBOARD = "leaderboard";
	
	/**
	 * Path component for "foursome"-type resources.
	 */
	public static final String PATH_FOURSOME = "slot";

	/**
	 * Path component for "tee"-type resources..
	 */
	public static final String PATH_TEE = "tee";

	/**
	 * Path component for "player"-type resources..
	 */
	public static final String PATH_PLAYER = "player";

	/**
	 * Path component for "section"-type resources.
	 */
	public static final String PATH_SECTION = "section";

	/**
	 * Path component for "page"-type resources.
	 */
	public static final String PATH_PAGE = "page";
	
	/**
	 * Path component for "album"-type resources.
	 */
	public static final String PATH_ALBUM = "album";
	
	/**
	 * Matcher used to find a match against {@link #buildUriMatcher}.
	 */
	private static UriMatcher sUriMatcher = null;

	/**
	 * Created lazily in onCreate; every query, insert, update, delete and batch takes its database
	 * from this helper.
	 */
	private GeniusDatabase mDatabaseHelper;
	/**
	 * Resolver that query registers returned cursors with, so they are tied to the URI they were
	 * read from.
	 */
	private ContentResolver mResolver;

	/**
	 * Match codes are grouped by hundreds per resource: 1xx league routes, 2xx round routes, 3xx
	 * foursome, 4xx tee, 5xx player, 6xx section, 7xx page, 8xx album, 900 edit score request.
	 */
	private static final int LEAGUE = 100;
	private static final int LEAGUE_ID = 101;
	private static final int LEAGUE_ID_ROUNDS = 102;
	private static final int LEAGUE_ID_SECTIONS = 103;
	private static final int LEAGUE_ID_ALBUMS = 104;

	private static final int ROUND = 200;
	private static final int ROUND_ID = 201;
	private static final int ROUND_ID_FOURSOMES = 202;
	private static final int ROUND_ID_PLAYERS = 203;
	private static final int ROUND_ID_TEES = 204;
	private static final int ROUND_ID_SCORECARDS = 205;
	private static final int ROUND_ID_EDIT_SCORECARD = 206;
	private static final int ROUND_ID_LEADERBOARD = 207;

	private static final int FOURSOME = 300;
	private static final int FOURSOME_ID = 301;
	private static final int FOURSOME_ID_PLAYERS = 302;

	private static final int TEE = 400;
	private static final int TEE_ID = 401;

	private static final int PLAYER = 500;
	private static final int PLAYER_ID = 501;

	private static final int SECTION = 600;
	private static final int SECTION_ID = 601;
	private static final int SECTION_ID_PAGES = 602;

	private static final int PAGE = 700;
	private static final int PAGE_ID = 701;

	private static final int ALBUM = 800;
	private static final int ALBUM_ID = 801;
	
	private static final int EDIT_SCORE_REQUEST = 900;

	/**
	 * Build and return a {@link UriMatcher} that catches all {@link Uri}
	 * variations supported by this {@link ContentProvider}.
	 */
	private static UriMatcher buildUriMatcher(Context context) {
		// Any URI not registered below makes match() return NO_MATCH, which falls to the default
		// branch of every switch and throws.
		final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
		final String authority = CONTENT_AUTHORITY;

		matcher.addURI(authority, PATH_LEAGUE, LEAGUE);
		matcher.addURI(authority, PATH_LEAGUE + "/#", LEAGUE_ID);
		matcher.addURI(authority, PATH_LEAGUE + "/#/" + PATH_ROUND,	LEAGUE_ID_ROUNDS);
		matcher.addURI(authority, PATH_LEAGUE + "/#/" + PATH_SECTION, LEAGUE_ID_SECTIONS);
		matcher.addURI(authority, PATH_LEAGUE + "/#/" + PATH_ALBUM, LEAGUE_ID_ALBUMS);

		matcher.addURI(authority, PATH_ROUND, ROUND);
		matcher.addURI(authority, PATH_ROUND + "/#", ROUND_ID);
		// PATH_FOURSOME is "slot", so a round's foursomes are read from round/<id>/slot and single
		// foursomes from slot/<id>.
		matcher.addURI(authority, PATH_ROUND + "/#/" + PATH_FOURSOME, ROUND_ID_FOURSOMES);
		matcher.addURI(authority, PATH_ROUND + "/#/" + PATH_PLAYER, ROUND_ID_PLAYERS);
		matcher.addURI(authority, PATH_ROUND + "/#/" + PATH_TEE, ROUND_ID_TEES);
		matcher.addURI(authority, PATH_ROUND + "/#/" + PATH_SCORECARD, ROUND_ID_SCORECARDS);
		// Two numeric segments: round/12/edit/3 matches with the round id at segment 1 and the
		// foursome id at segment 3.
		matcher.addURI(authority, PATH_ROUND + "/#/" + PATH_EDIT + "/#", ROUND_ID_EDIT_SCORECARD);
		matcher.addURI(authority, PATH_ROUND + "/#/" + PATH_LEADERBOARD, ROUND_ID_LEADERBOARD);

		matcher.addURI(authority, PATH_FOURSOME, FOURSOME);
		matcher.addURI(authority, PATH_FOURSOME + "/#", FOURSOME_ID);
		matcher.addURI(authority, PATH_FOURSOME + "/#/" + PATH_PLAYER, FOURSOME_ID_PLAYERS);

		matcher.addURI(authority, PATH_TEE, TEE);
		matcher.addURI(authority, PATH_TEE + "/#", TEE_ID);

		matcher.addURI(authority, PATH_PLAYER, PLAYER);
		matcher.addURI(authority, PATH_PLAYER + "/#", PLAYER_ID);
		
		matcher.addURI(authority, PATH_SECTION, SECTION);
		matcher.addURI(authority, PATH_SECTION + "/#", SECTION_ID);
		matcher.addURI(authority, PATH_SECTION + "/#/" + PATH_PAGE, SECTION_ID_PAGES);
		
		matcher.addURI(authority, PATH_PAGE, PAGE);
		matcher.addURI(authority, PATH_PAGE + "/#", PAGE_ID);
		
		matcher.addURI(authority, PATH_ALBUM, ALBUM);
		matcher.addURI(authority, PATH_ALBUM + "/#", ALBUM_ID);

		matcher.addURI(authority, GeniusProvider.PATH_EDIT_SCORE_REQUEST, EDIT_SCORE_REQUEST);

		return matcher;
	}

	private SelectionBuilder buildSelection(Uri uri) {
		final SelectionBuilder builder = new SelectionBuilder();
		// Relies on onCreate having set sUriMatcher; the same code picks the table and filter for
		// query, update and delete alike.
		final int match = sUriMatcher.match(uri);
		
		switch (match) {
		case LEAGUE:
			return builder.table("league");
		case LEAGUE_ID: {
			// parseId reads the last path segment as a long, so league/7 gives "7"; the "#"
			// pattern guarantees that segment is numeric.
			final String leagueId = Long.toString(ContentUris.parseId(uri));
			return builder.table("league")
					.where("league_id=?", leagueId);
		}
		case LEAGUE_ID_ROUNDS: {
			// Nested routes take the parent id from path segment 1 instead, since the last segment
			// is the child path; league/7/round gives "7".
			final String leagueId = uri.getPathSegments().get(1);
			return builder.table("round")
					.where("round_league_id=?", leagueId);
		}
		case LEAGUE_ID_SECTIONS: {
			final String leagueId = uri.getPathSegments().get(1);
			return builder.table("section")
					.where("section_league_id=?", leagueId);
		}
		case LEAGUE_ID_ALBUMS: {
			final String leagueId = uri.getPathSegments().get(1);
			return builder.table("album")
					.where("album_league_id=?", leagueId);
		}

		case ROUND:
			return builder.table("round");
		case ROUND_ID: {
			final String roundId = uri.getPathSegments().get(1);
			return builder.table("round")
					.where("round_id=?", roundId);
		}
		case ROUND_ID_FOURSOMES: {
			final String roundId = uri.getPathSegments().get(1);
			return builder.table("foursome")
					.where("foursome_round_id=?", roundId);
		}
		case ROUND_ID_PLAYERS: {
			final String roundId = uri.getPathSegments().get(1);
			// Players belong to foursomes, not rounds, so the subquery first finds the round's
			// foursome ids and then keeps players in any of them.
			return builder.table("player")
					.where("player_foursome_id IN ("
							+ "SELECT foursome_id FROM foursome"
							+ " WHERE foursome_round_id=?)", roundId);
		}
		case ROUND_ID_TEES: {
			final String roundId = uri.getPathSegments().get(1);
			// Tees are reached the other way round: only tees that some foursome of this round
			// points to are returned.
			return builder.table("tee")
					.where("tee_id IN ("
							+ "SELECT foursome_tee_id FROM foursome"
							+ " WHERE foursome_round_id=?)", roundId);
		}

		case ROUND_ID_SCORECARDS: {
			final String roundId = uri.getPathSegments().get(1);
			// Inner joins keep only foursomes of this round that have at least one player; the
			// left outer join keeps a player row even when the foursome has no matching tee,
			// leaving the tee columns null.
			return builder.table("round INNER JOIN "
						+ "foursome ON "
						+ "foursome_round_id=round_id"
						+ " INNER JOIN player ON "
						+ "player_foursome_id=foursome_id"
						+ " LEFT OUTER JOIN tee ON "
						+ "foursome_tee_id=tee_id"
					)
				.mapToTable("_id", "round")
				.mapToTable("_id", "foursome")
				.mapToTable("_id", "player")
				.mapToTable("_id", "tee")
				.where("round_id=?", roundId);
		}
		case ROUND_ID_EDIT_SCORECARD: {
			final String roundId = uri.getPathSegments().get(1);
			// Although read into a variable called foursomeNum, the value is compared with
			// foursome_id, so callers must pass the foursome's id; round/12/edit/3 selects players
			// of foursome 3 in round 12.
			final String foursomeNum = uri.getPathSegments().get(3);
			return builder.table("round INNER JOIN "
						+ "foursome ON "
						+ "foursome_round_id=round_id"
						+ " INNER JOIN player ON "
						+ "player_foursome_id=foursome_id"
						+ " LEFT OUTER JOIN tee ON "
						+ "foursome_tee_id=tee_id"
					)
				.mapToTable("_id", "round")
				.mapToTable("_id", "foursome")
				.mapToTable("_id", "player")
				.mapToTable("_id", "tee")
				.where("round_id=?", roundId)
				.where("foursome_id=?", foursomeNum);
		}
		case ROUND_ID_LEADERBOARD: {
			final String roundId = uri.getPathSegments().get(1);
			// Unlike the scorecard join, this one has no tee table and inner joins the league, so
			// a round whose league row is missing returns no rows.
			return builder.table("round INNER JOIN "
						+ "foursome ON "
						+ "foursome_round_id=round_id"
						+ " INNER JOIN player ON "
						+ "player_foursome_id=foursome_id"
						+ " INNER JOIN league ON "
						+ "round_league_id="
							+ "league_id"
				)
				.mapToTable("_id", "league")
				.mapToTable("_id", "round")
				.mapToTable("_id", "foursome")
				.mapToTable("_id", "player")
				.where("round_id=?", roundId);
		}

		case FOURSOME:
			return builder.table("foursome");
		case FOURSOME_ID: {
			final String foursomeId = Long.toString(ContentUris.parseId(uri));
			return builder.table("foursome")
					.where("foursome_id=?", foursomeId);
		}
		case FOURSOME_ID_PLAYERS: {
			// Segment 1 of slot/<id>/player is the foursome id that filters players.
			final String foursomeId = uri.getPathSegments().get(1);
			return builder.table("player")
					.where("player_foursome_id=?", foursomeId);
		}

		case TEE:
			return builder.table("tee");
		case TEE_ID: {
			final String teeId = Long.toString(ContentUris.parseId(uri));
			return builder.table("tee")
					.where("tee_id=?", teeId);
		}

		case PLAYER:
			return builder.table("player");
		case PLAYER_ID: {
			final String playerId = Long.toString(ContentUris.parseId(uri));
			return builder.table("player")
					.where("player_id=?", playerId);
		}
		
		case SECTION:
			return builder.table("section");
		case SECTION_ID: {
			final String sectionId = Long.toString(ContentUris.parseId(uri));
			return builder.table("section")
					.where("section_id=?", sectionId);
		}
		case SECTION_ID_PAGES: {
			// Pages are filtered by their section id taken from section/<id>/page.
			final String sectionId = uri.getPathSegments().get(1);
			return builder.table("page")
					.where("page_section_id=?", sectionId);
		}

		case PAGE:
			return builder.table("page");
		case PAGE_ID: {
			final String pageId = Long.toString(ContentUris.parseId(uri));
			return builder.table("page")
					.where("page_id=?", pageId);
		}
		
		case ALBUM:
			return builder.table("album");
		case ALBUM_ID: {
			final String albumId = Long.toString(ContentUris.parseId(uri));
			return builder.table("album")
					.where("album_id=?", albumId);
		}

		case EDIT_SCORE_REQUEST:
			// This route has no id form, so queries, updates and deletes cover the whole table
			// unless the caller passes a selection.
			return builder.table("edit_score_request");
		
		default:
			// Any unregistered URI ends here, so query, update and delete throw rather than
			// touching a default table.
			throw new UnsupportedOperationException(InputUtils.appendUri(uri,
					"Unknown uri: "));
		}
	}

	@Override
	public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
		// Operations call back into this provider's insert, update and delete, which fetch their
		// database from the same helper and so run inside the transaction opened here.
		final SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
		db.beginTransaction();
		try {
			final int size = operations.size();
			final ContentProviderResult[] results = new ContentProviderResult[size];
			for (int i = 0; i < size; i++) {
				// Passing the results array and index lets an operation use back-references to
				// results of earlier operations in the same batch.
				results[i] = operations.get(i).apply(this, results, i);
			}
			// Reached only if every operation succeeded; if any throws, endTransaction in the
			// finally block rolls back every change made by the batch.
			db.setTransactionSuccessful();
			return results;
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		final SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
		// The route's own table and filter come first, then the caller's selection and arguments
		// are added through where before the delete runs.
		return buildSelection(uri).where(selection, selectionArgs)
				.delete(db);
	}

	@Override
	public String getType(Uri uri) {
		// Collection routes report a "dir" type and single-row routes an "item" type; the joined
		// scorecard, edit and leaderboard routes are reported as player lists because they return
		// one row per player.
		final int match = sUriMatcher.match(uri);
		switch (match) {
		case LEAGUE:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.league";
		case LEAGUE_ID:
			return "vnd.android.cursor.item/vnd.golfleaguegenius.league";

		case ROUND:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.round";
		case ROUND_ID:
			return "vnd.android.cursor.item/vnd.golfleaguegenius.round";
		case ROUND_ID_FOURSOMES:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.foursome";
		case ROUND_ID_PLAYERS:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.player";
		case ROUND_ID_TEES:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.tee";
		case ROUND_ID_SCORECARDS:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.player";
		case ROUND_ID_EDIT_SCORECARD:
				return "vnd.android.cursor.dir/vnd.golfleaguegenius.player";
		case ROUND_ID_LEADERBOARD:
				return "vnd.android.cursor.dir/vnd.golfleaguegenius.player";

		case LEAGUE_ID_ROUNDS:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.round";
		case LEAGUE_ID_SECTIONS:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.section";
		case LEAGUE_ID_ALBUMS:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.album";

		case FOURSOME:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.foursome";
		case FOURSOME_ID:
			return "vnd.android.cursor.item/vnd.golfleaguegenius.foursome";
		case FOURSOME_ID_PLAYERS:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.player";

		case TEE:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.tee";
		case TEE_ID:
			return "vnd.android.cursor.item/vnd.golfleaguegenius.tee";

		case PLAYER:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.player";
		case PLAYER_ID:
			return "vnd.android.cursor.item/vnd.golfleaguegenius.player";
		
		case SECTION:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.section";
		case SECTION_ID:
			return "vnd.android.cursor.item/vnd.golfleaguegenius.section";
		case SECTION_ID_PAGES:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.page";
		
		case PAGE:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.page";
		case PAGE_ID:
			return "vnd.android.cursor.item/vnd.golfleaguegenius.page";
		
		case ALBUM:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.album";
		case ALBUM_ID:
			return "vnd.android.cursor.item/vnd.golfleaguegenius.album";
		
		case EDIT_SCORE_REQUEST:
			return "vnd.android.cursor.dir/vnd.golfleaguegenius.edit_score_request";

		default:
			throw new IllegalArgumentException(InputUtils.appendUri(uri, "Unknown URI "));
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		final SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
		// Only collection routes are accepted; id and nested routes such as league/7 or
		// round/12/slot fall to the default branch and throw.
		final int match = sUriMatcher.match(uri);
		switch (match) {
		case LEAGUE:
			// insertOrThrow raises an SQLException on a constraint failure instead of returning
			// -1. The returned URI ends in the row's server id, the key the *_ID routes select on.
			db.insertOrThrow("league", null, values);
			return GeniusModel.League.CONTENT_URI.buildUpon().appendPath(values.getAsString("league_id")).build();
		case ROUND:
			db.insertOrThrow("round", null, values);
			return GeniusModel.Round.CONTENT_URI.buildUpon().appendPath(values.getAsString("round_id")).build();
		case FOURSOME:
			db.insertOrThrow("foursome", null, values);
			return GeniusModel.Foursome.CONTENT_URI.buildUpon().appendPath(values.getAsString("foursome_id")).build();
		case TEE:
			db.insertOrThrow("tee", null, values);
			return GeniusModel.Tee.CONTENT_URI.buildUpon().appendPath(values.getAsString("tee_id")).build();
		case PLAYER:
			db.insertOrThrow("player", null, values);
			return GeniusModel.Player.CONTENT_URI.buildUpon().appendPath(values.getAsString("player_id")).build();
		case SECTION:
			db.insertOrThrow("section", null, values);
			return GeniusModel.Section.CONTENT_URI.buildUpon().appendPath(values.getAsString("section_id")).build();
		case PAGE:
			db.insertOrThrow("page", null, values);
			return GeniusModel.Page.CONTENT_URI.buildUpon().appendPath(values.getAsString("page_id")).build();
		case ALBUM:
			db.insertOrThrow("album", null, values);
			return GeniusModel.Album.CONTENT_URI.buildUpon().appendPath(values.getAsString("album_id")).build();
		case EDIT_SCORE_REQUEST:
			db.insertOrThrow("edit_score_request", null, values);
			// No id is appended for edit score requests; the caller gets back the same URI it
			// inserted through.
			return uri;
		default:
			throw new UnsupportedOperationException(InputUtils.appendUri(uri,
					"Insert not supported for uri: "));
		}
	}

	@Override
	public boolean onCreate() {
		// Lock guards the lazy setup; sUriMatcher is static, so it is built once and shared by
		// every instance of this provider.
		synchronized (this) {
			if (mDatabaseHelper == null) {
				mDatabaseHelper = new GeniusDatabase(getContext());
			}
			if (mResolver == null) {
				mResolver = getContext().getContentResolver();
			}
			if (sUriMatcher == null) {
				sUriMatcher = buildUriMatcher(getContext());
			}
		}
		// Returning true reports a successful start; the database itself is opened only when a
		// method first asks the helper for it.
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// A readable database is enough here since query never writes.
		final SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
		final Cursor c = buildSelection(uri).where(selection, selectionArgs)
				.query(db, projection, sortOrder);
		if (c != null) {
			// Registering the request URI lets the cursor be refreshed when a change is notified
			// for that URI.
			c.setNotificationUri(mResolver, uri);
		}
		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		final SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
		// Same route filtering as delete, so an update through league/7 can change only the row
		// whose league_id is 7, further narrowed by the caller's selection.
		return buildSelection(uri).where(selection, selectionArgs)
				.update(db, values);
	}
}
