/*
 * Creates and versions the local SQLite store. onCreate builds nine tables, each with an
 * autoincrement _id plus a natural key declared UNIQUE ... ON CONFLICT REPLACE. onUpgrade discards
 * every table and rebuilds the current schema. Tables holds the plain table names and the join
 * expressions that queries pass as their table argument.
 */
package com.alrilio.android.leaguegenius.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class GeniusDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "genius.sqlite";
    /**
     * Any change to this number makes SQLiteOpenHelper call onUpgrade on the next open, and
     * onUpgrade wipes all stored rows. The constructor passes the same value as a literal 64, so
     * both must change together.
     */
    public static final int DATABASE_VERSION = 64;
    private static final String TAG = "GG DB";

    /**
     * The joined entries are whole FROM expressions rather than single table names, so column
     * names from every joined table share one namespace.
     */
    public interface Tables {
        public static final String ALBUM = "album";
        /**
         * Inner joins from round down to player drop rounds without foursomes and foursomes
         * without players. The left outer join keeps players whose foursome_tee_id matches no tee,
         * with null tee columns. Both round and foursome have real_time_mode, so that column needs
         * a table prefix here.
         */
        public static final String EDIT_SCORECARD = "round INNER JOIN foursome ON foursome_round_id=round_id INNER JOIN player ON player_foursome_id=foursome_id LEFT OUTER JOIN tee ON foursome_tee_id=tee_id";
        public static final String EDIT_SCORE_REQUEST = "edit_score_request";
        public static final String FOURSOME = "foursome";
        /**
         * Every link here is an inner join, including league, so rounds whose league row is absent
         * drop out entirely; no tee columns are reachable through this join.
         */
        public static final String LEADERBOARD = "round INNER JOIN foursome ON foursome_round_id=round_id INNER JOIN player ON player_foursome_id=foursome_id INNER JOIN league ON round_league_id=league_id";
        public static final String LEAGUE = "league";
        public static final String PAGE = "page";
        public static final String PLAYER = "player";
        public static final String ROUND = "round";
        /**
         * Identical join text to EDIT_SCORECARD.
         */
        public static final String SCORECARDS = "round INNER JOIN foursome ON foursome_round_id=round_id INNER JOIN player ON player_foursome_id=foursome_id LEFT OUTER JOIN tee ON foursome_tee_id=tee_id";
        public static final String SECTION = "section";
        public static final String TEE = "tee";
    }

    public GeniusDatabase(Context context) {
        // A null cursor factory makes SQLite use its default cursor.
        super(context, DATABASE_NAME, (SQLiteDatabase.CursorFactory) null, 64);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        // Inserting a league_id that already exists deletes the old row and inserts the new one,
        // so a re-sync needs no separate update path, but the row gets a fresh _id.
        db.execSQL("CREATE TABLE league (_id INTEGER PRIMARY KEY AUTOINCREMENT, league_id TEXT, league_name TEXT, num_holes INTEGER, can_manage INTEGER, red_code TEXT, green_code TEXT, blue_code TEXT, branded_logo_url TEXT, logo_url TEXT, UNIQUE (league_id) ON CONFLICT REPLACE);");
        // The key is the pair, so the same round_id stored under two league ids gives two separate
        // rows.
        db.execSQL("CREATE TABLE round (_id INTEGER PRIMARY KEY AUTOINCREMENT, round_id TEXT, round_league_id TEXT, round_name TEXT, pretty_date TEXT, pin TEXT, real_time_mode INTEGER, round_real_time_mode INTEGER, tournaments_in_progress INTEGER, teesheet_released INTEGER, most_recent INTEGER, statistics INTEGER, UNIQUE (round_id,round_league_id) ON CONFLICT REPLACE);");
        db.execSQL("CREATE TABLE foursome (_id INTEGER PRIMARY KEY AUTOINCREMENT, foursome_id TEXT, foursome_round_id TEXT, foursome_tee_id TEXT, can_edit INTEGER, foursome_course_name TEXT, foursome_hole TEXT, tee_time TEXT, pace_of_play TEXT, extra_holes TEXT, foursome_position INTEGER, last_hole_mobile INTEGER, is_completed BOOLEAN, shotgun_hole INTEGER, real_time_mode INTEGER, confirmation_after_9 BOOLEAN, verified_timestamp TEXT, UNIQUE (foursome_id,foursome_round_id) ON CONFLICT REPLACE);");
        db.execSQL("CREATE TABLE tee (_id INTEGER PRIMARY KEY AUTOINCREMENT, tee_id TEXT, tee_full_name TEXT, tee_name TEXT, tee_pars TEXT, tee_handicaps TEXT, tee_yardages TEXT, hole_labels TEXT, UNIQUE (tee_id) ON CONFLICT REPLACE);");
        db.execSQL("CREATE TABLE player (_id INTEGER PRIMARY KEY AUTOINCREMENT, player_id TEXT, player_foursome_id TEXT, player_name TEXT, player_verified TEXT, last_name TEXT, position INTEGER, usga_index TEXT, course_handicap TEXT, team_name TEXT, team_color TEXT, extra_scores TEXT, scores TEXT, scoring_regime_array TEXT, dots_by_hole TEXT, half_handicap_by_hole TEXT, combined_dots_by_hole TEXT, pars TEXT, strokes TEXT, marker_signed_score TEXT, player_signed_score TEXT, your_marker_signed_as_marker TEXT, previous_score TEXT, disposition TEXT, UNIQUE (player_id,player_foursome_id) ON CONFLICT REPLACE);");
        db.execSQL("CREATE TABLE section (_id INTEGER PRIMARY KEY AUTOINCREMENT, section_id TEXT, section_league_id TEXT, course_name TEXT, UNIQUE (section_id, section_league_id) ON CONFLICT REPLACE);");
        db.execSQL("CREATE TABLE page (_id INTEGER PRIMARY KEY AUTOINCREMENT, page_id TEXT, page_section_id TEXT, page_title TEXT, logo_url TEXT, is_pagelet INTEGER, UNIQUE (page_id,page_section_id) ON CONFLICT REPLACE);");
        db.execSQL("CREATE TABLE album (_id INTEGER PRIMARY KEY AUTOINCREMENT, album_id TEXT, album_league_id TEXT, album_name TEXT, cover_url TEXT, UNIQUE (album_id,album_league_id) ON CONFLICT REPLACE);");
        // Keeps at most one request per foursome and hole: saving hole 3 of the same foursome
        // twice leaves only the second set of scores and status.
        db.execSQL("CREATE TABLE edit_score_request (_id INTEGER PRIMARY KEY AUTOINCREMENT, foursome_id TEXT, hole_number INTEGER, player_ids TEXT, scores TEXT, status INTEGER, UNIQUE (foursome_id,hole_number) ON CONFLICT REPLACE);");
        Log.i(TAG, "Database created");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are ignored. Every upgrade drops all nine tables, undelivered
        // edit_score_request rows included, and then onCreate rebuilds them empty.
        db.execSQL("DROP TABLE IF EXISTS league");
        db.execSQL("DROP TABLE IF EXISTS round");
        db.execSQL("DROP TABLE IF EXISTS foursome");
        db.execSQL("DROP TABLE IF EXISTS tee");
        db.execSQL("DROP TABLE IF EXISTS player");
        db.execSQL("DROP TABLE IF EXISTS section");
        db.execSQL("DROP TABLE IF EXISTS page");
        db.execSQL("DROP TABLE IF EXISTS album");
        db.execSQL("DROP TABLE IF EXISTS edit_score_request");
        Log.i(TAG, "Database destroyed");
        onCreate(db);
    }
}
