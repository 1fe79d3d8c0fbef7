/*
 * Shared contract between the content provider and its callers. Per-table column interfaces give
 * the string names that GeniusDatabase's CREATE TABLE statements use. Nested classes combine those
 * names with BaseColumns' _id, MIME types, a CONTENT_URI built from
 * GeniusProvider.BASE_CONTENT_URI, and helpers that append ids and child paths. Foursome, Player
 * and Tee also act as plain in-memory records with public fields. EditScoreRequest and
 * SendSsScoresRequest travel as Parcelables whose write and read orders must stay in step.
 */
package com.alrilio.android.leaguegenius.provider;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only nested types and constants; the private constructor below stops instantiation.
 */
public final class GeniusModel {

    /**
     * LEAGUE_ID and NAME carry the album_ prefix, so they stay distinct from league's own
     * league_id and league_name.
     */
    public interface AlbumColumns {
        public static final String ALBUM_ID = "album_id";
        public static final String COVER_URL = "cover_url";
        public static final String LEAGUE_ID = "album_league_id";
        public static final String NAME = "album_name";
    }

    /**
     * FOURSOME_ID uses the same column name as the foursome table's key, and (FOURSOME_ID,
     * HOLE_NUMBER) is the table's unique pair.
     */
    public interface EditScoreRequestColumns {
        public static final String FOURSOME_ID = "foursome_id";
        public static final String HOLE_NUMBER = "hole_number";
        public static final String PLAYER_IDS = "player_ids";
        public static final String SCORES = "scores";
        public static final String STATUS = "status";
    }

    /**
     * REAL_TIME_MODE is also a column name in round, so queries over the scorecard joins must
     * qualify it.
     */
    public interface FoursomeColumns {
        public static final String CAN_EDIT = "can_edit";
        public static final String CONFIRMATION_AFTER_9 = "confirmation_after_9";
        public static final String COURSE_NAME = "foursome_course_name";
        public static final String EXTRA_HOLES = "extra_holes";
        public static final String FOURSOME_ID = "foursome_id";
        public static final String FOURSOME_POSITION = "foursome_position";
        public static final String HOLE = "foursome_hole";
        public static final String IS_COMPLETED = "is_completed";
        public static final String LAST_HOLE_MOBILE = "last_hole_mobile";
        public static final String MULTI_ROUND_TOURNAMENT_PREVIOUS_SCORE = "previous_score";
        public static final String PACE_OF_PLAY = "pace_of_play";
        public static final String REAL_TIME_MODE = "real_time_mode";
        public static final String ROUND_ID = "foursome_round_id";
        public static final String SHOTGUN_HOLE = "shotgun_hole";
        public static final String TEE_ID = "foursome_tee_id";
        public static final String TEE_TIME = "tee_time";
        public static final String VERIFIED_TIMESTAMP = "verified_timestamp";
    }

    /**
     * LOGO_URL is logo_url, the same name PageColumns uses for page.
     */
    public interface LeagueColumns {
        public static final String BLUE_CODE = "blue_code";
        public static final String BRANDED_LOGO_URL = "branded_logo_url";
        public static final String CAN_MANAGE = "can_manage";
        public static final String GREEN_CODE = "green_code";
        public static final String LEAGUE_ID = "league_id";
        public static final String LOGO_URL = "logo_url";
        public static final String NAME = "league_name";
        public static final String NUMBER_OF_HOLES = "num_holes";
        public static final String RED_CODE = "red_code";
    }

    public interface PageColumns {
        public static final String IS_PAGELET = "is_pagelet";
        public static final String LOGO_URL = "logo_url";
        public static final String PAGE_ID = "page_id";
        public static final String SECTION_ID = "page_section_id";
        public static final String TITLE = "page_title";
    }

    /**
     * The player table's key is PLAYER_ID together with FOURSOME_ID, so one player id can have a
     * separate row in each foursome it appears in.
     */
    public interface PlayerColumns {
        public static final String COMBINED_DOTS_BY_HOLE = "combined_dots_by_hole";
        public static final String COURSE_HANDICAP = "course_handicap";
        public static final String DOTS_BY_HOLE = "dots_by_hole";
        public static final String EXTRA_SCORES = "extra_scores";
        public static final String FOURSOME_ID = "player_foursome_id";
        public static final String HALF_HANDICAP_BY_HOLE = "half_handicap_by_hole";
        public static final String LAST_NAME = "last_name";
        public static final String MARKER_SIGNED_SCORE = "marker_signed_score";
        public static final String MULTI_ROUND_TOURNAMENT_PREVIOUS_SCORE = "previous_score";
        public static final String NAME = "player_name";
        public static final String PARS = "pars";
        public static final String PLAYER_DISPOSITION = "disposition";
        public static final String PLAYER_ID = "player_id";
        public static final String PLAYER_SIGNED_SCORES = "player_signed_score";
        public static final String PLAYER_VERIFIED = "player_verified";
        public static final String POSITION = "position";
        public static final String SCORES = "scores";
        public static final String SCORING_REGIME_ARRAY = "scoring_regime_array";
        public static final String STROKES = "strokes";
        public static final String TEAM_COLOR = "team_color";
        public static final String TEAM_NAME = "team_name";
        public static final String USGA_INDEX = "usga_index";
        public static final String YOUR_MARKER_SIGNED_AS_MARKER = "your_marker_signed_as_marker";
    }

    /**
     * REAL_TIME_MODE and ROUND_REAL_TIME_MODE are separate columns; only the first clashes with
     * foursome's column in a join.
     */
    public interface RoundColumns {
        public static final String LAUNCH_SHOWS = "launch_shows";
        public static final String LEAGUE_ID = "round_league_id";
        public static final String MOST_RECENT = "most_recent";
        public static final String NAME = "round_name";
        public static final String PIN = "pin";
        public static final String PRETTY_DATE = "pretty_date";
        public static final String REAL_TIME_MODE = "real_time_mode";
        public static final String ROUND_ID = "round_id";
        public static final String ROUND_REAL_TIME_MODE = "round_real_time_mode";
        public static final String STATISTICS = "statistics";
        public static final String TEESHEET_RELEASED = "teesheet_released";
        public static final String TOURNAMENTS_IN_PROGRESS = "tournaments_in_progress";
    }

    /**
     * NAME maps to course_name, which is also the column Section.DEFAULT_SORT orders by.
     */
    public interface SectionColumns {
        public static final String LEAGUE_ID = "section_league_id";
        public static final String NAME = "course_name";
        public static final String SECTION_ID = "section_id";
    }

    /**
     * Each of these is a single TEXT column, while Tee keeps the matching values in int or String
     * array fields.
     */
    public interface TeeColumns {
        public static final String FULL_NAME = "tee_full_name";
        public static final String HANDICAPS = "tee_handicaps";
        public static final String HOLE_LABELS = "hole_labels";
        public static final String NAME = "tee_name";
        public static final String PARS = "tee_pars";
        public static final String TEE_ID = "tee_id";
        public static final String YARDAGES = "tee_yardages";
    }

    /**
     * Private so the holder class cannot be instantiated.
     */
    private GeniusModel() {
    }

    /**
     * BaseColumns adds _ID, which names the _id autoincrement column every table has. CONTENT_URI
     * is the base URI plus the segment league.
     */
    public static class League implements LeagueColumns, BaseColumns {
        /**
         * The item/dir MIME prefixes follow the Android convention: item for one row, dir for a
         * set of rows.
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.golfleaguegenius.league";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.golfleaguegenius.league";
        public static final Uri CONTENT_URI = GeniusProvider.BASE_CONTENT_URI.buildUpon().appendPath(GeniusDatabase.Tables.LEAGUE).build();

        /**
         * buildLeagueRoundsUri("L7") gives base/league/L7/round. appendPath encodes each segment,
         * so an id containing '/' stays one segment as %2F.
         */
        public static Uri buildLeagueRoundsUri(String leagueId) {
            return CONTENT_URI.buildUpon().appendPath(leagueId).appendPath(GeniusDatabase.Tables.ROUND).build();
        }

        public static Uri buildLeagueSectionsUri(String leagueId) {
            return CONTENT_URI.buildUpon().appendPath(leagueId).appendPath(GeniusDatabase.Tables.SECTION).build();
        }

        public static Uri buildLeagueAlbumsUri(String leagueId) {
            return CONTENT_URI.buildUpon().appendPath(leagueId).appendPath(GeniusDatabase.Tables.ALBUM).build();
        }
    }

    /**
     * DEFAULT_SORT orders rounds by round_name.
     */
    public static class Round implements RoundColumns, BaseColumns {
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.golfleaguegenius.round";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.golfleaguegenius.round";
        public static final String DEFAULT_SORT = "round_name";
        public static final Uri CONTENT_URI = GeniusProvider.BASE_CONTENT_URI.buildUpon().appendPath(GeniusDatabase.Tables.ROUND).build();

        /**
         * For roundId "R1" this gives base/round/R1/leaderboard.
         */
        public static Uri buildRoundLeaderboardUri(String roundId) {
            return CONTENT_URI.buildUpon().appendPath(roundId).appendPath("leaderboard").build();
        }

        public static Uri buildRoundScorecardsUri(String roundId) {
            return CONTENT_URI.buildUpon().appendPath(roundId).appendPath("scorecard").build();
        }

        /**
         * The last segment is "slot", not the table name, matching the path of
         * Foursome.CONTENT_URI.
         */
        public static Uri buildRoundFoursomesUri(String roundId) {
            return CONTENT_URI.buildUpon().appendPath(roundId).appendPath("slot").build();
        }

        public static Uri buildRoundTeesUri(String roundId) {
            return CONTENT_URI.buildUpon().appendPath(roundId).appendPath(GeniusDatabase.Tables.TEE).build();
        }

        public static Uri buildRoundPlayersUri(String roundId) {
            return CONTENT_URI.buildUpon().appendPath(roundId).appendPath(GeniusDatabase.Tables.PLAYER).build();
        }

        /**
         * buildRoundEditScorecardUri("R1", "F2") gives base/round/R1/edit/F2, with the foursome id
         * last.
         */
        public static Uri buildRoundEditScorecardUri(String roundId, String foursomeId) {
            return CONTENT_URI.buildUpon().appendPath(roundId).appendPath("edit").appendPath(foursomeId).build();
        }
    }

    /**
     * CONTENT_URI uses the path segment slot, while the table itself is named foursome.
     */
    public static class Foursome implements FoursomeColumns, BaseColumns {
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.golfleaguegenius.foursome";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.golfleaguegenius.foursome";
        public static final String DEFAULT_SORT = "_id";
        public static final Uri CONTENT_URI = GeniusProvider.BASE_CONTENT_URI.buildUpon().appendPath("slot").build();
        public boolean canEdit;
        public String course_name;
        public String extra_holes;
        public String foursomeId;
        public int foursome_position;
        public boolean is_completed;
        public int last_hole_mobile;
        public List<Player> players;
        public int[] pace_of_play;
        public int shotgun_hole;
        public String starting_hole;
        public Tee tee;
        public String tee_time;
        public String verifiedTimestamp;

        /**
         * Sets only the two hole numbers; tee and players stay null, unlike with the no-argument
         * constructor.
         */
        public Foursome(int last_hole_mobile, int shotgun_hole) {
            this.last_hole_mobile = last_hole_mobile;
            this.shotgun_hole = shotgun_hole;
        }

        /**
         * Starts with an empty Tee and an empty, growable player list, so callers can fill them
         * without null checks.
         */
        public Foursome() {
            this.tee = new Tee();
            this.players = new ArrayList<>();
        }
    }

    /**
     * Every instance field is an int, a String or an array of either, so default Java
     * serialization covers them all. The static constants are not serialized.
     */
    public static class Player implements PlayerColumns, BaseColumns, Serializable {
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.golfleaguegenius.player";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.golfleaguegenius.player";
        public static final Uri CONTENT_URI = GeniusProvider.BASE_CONTENT_URI.buildUpon().appendPath(GeniusDatabase.Tables.PLAYER).build();
        public static final String DEFAULT_SORT = "player_name";
        public static final int SCORE_SKIP = 0;
        public static final int SCORE_UNSET = -1;
        public String[] combined_dots_by_hole;
        public String courseHandicap;
        public String[] dots_by_hole;
        public String extraScores;
        public String[] half_handicap_by_hole;
        public String last_name;
        public String name;
        public String playerId;
        public String player_disposition;
        public String player_verified;
        public int position;
        public int[] scores;
        public String[] scoring_regime_array;
        public String team_color;
        public String team_name;
    }

    /**
     * buildTeePlayersUri("T1") gives base/tee/T1/player.
     */
    public static class Tee implements TeeColumns, BaseColumns {
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.golfleaguegenius.tee";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.golfleaguegenius.tee";
        public static final String DEFAULT_SORT = "_id";
        public static final Uri CONTENT_URI = GeniusProvider.BASE_CONTENT_URI.buildUpon().appendPath(GeniusDatabase.Tables.TEE).build();
        public String full_name;
        public int[] handicaps;
        public String[] hole_labels;
        public String name;
        public int[] pars;
        public int[] yardages;

        public static Uri buildTeePlayersUri(String teeId) {
            return CONTENT_URI.buildUpon().appendPath(teeId).appendPath(GeniusDatabase.Tables.PLAYER).build();
        }
    }

    public static class Section implements SectionColumns, BaseColumns {
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.golfleaguegenius.section";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.golfleaguegenius.section";
        public static final String DEFAULT_SORT = "course_name";
        public static final Uri CONTENT_URI = GeniusProvider.BASE_CONTENT_URI.buildUpon().appendPath(GeniusDatabase.Tables.SECTION).build();

        /**
         * The literal "page" equals Tables.PAGE, so buildSectionPagesUri("S1") gives
         * base/section/S1/page.
         */
        public static Uri buildSectionPagesUri(String sectionId) {
            return CONTENT_URI.buildUpon().appendPath(sectionId).appendPath("page").build();
        }
    }

    public static class Page implements PageColumns, BaseColumns {
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.golfleaguegenius.page";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.golfleaguegenius.page";
        public static final String DEFAULT_SORT = "page_title";
        public static final Uri CONTENT_URI = GeniusProvider.BASE_CONTENT_URI.buildUpon().appendPath(GeniusDatabase.Tables.PAGE).build();
    }

    public static class Album implements AlbumColumns, BaseColumns {
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.golfleaguegenius.album";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.golfleaguegenius.album";
        public static final Uri CONTENT_URI = GeniusProvider.BASE_CONTENT_URI.buildUpon().appendPath(GeniusDatabase.Tables.ALBUM).build();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild an instance from a Parcel, through
     * the Parcel constructor.
     */
    public static class EditScoreRequest implements EditScoreRequestColumns, BaseColumns, Parcelable {
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.golfleaguegenius.edit_score_request";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.golfleaguegenius.edit_score_request";
        public static final Uri CONTENT_URI = GeniusProvider.BASE_CONTENT_URI.buildUpon().appendPath(GeniusDatabase.Tables.EDIT_SCORE_REQUEST).build();
        public static final Parcelable.Creator<EditScoreRequest> CREATOR = new Parcelable.Creator<EditScoreRequest>() {
            @Override // android.os.Parcelable.Creator
            public EditScoreRequest createFromParcel(Parcel in) {
                return new EditScoreRequest(in);
            }

            @Override // android.os.Parcelable.Creator
            public EditScoreRequest[] newArray(int size) {
                return new EditScoreRequest[size];
            }
        };
        /**
         * The two values stored in the status column.
         */
        public static final int STATUS_DELIVERED = 2;
        public static final int STATUS_UNDELIVERED = 1;
        public String foursomeId;
        /**
         * Defaults are 1 and empty arrays, so a request built with the no-argument constructor
         * round-trips through a Parcel with empty arrays rather than nulls.
         */
        public int holeNumber = 1;
        public long[] noteIds = new long[0];
        public String[] playerIds = new String[0];
        public int[] scores = new int[0];
        public int[] notes = new int[0];
        public boolean digital_scorecard = false;
        public int status;

        /**
         * Leaves foursomeId null and status 0, which matches neither STATUS constant.
         */
        public EditScoreRequest() {
        }

        /**
         * Field initializers run first, then each read overwrites them, in exactly writeToParcel's
         * order. A new field must sit at the same position in both methods, or every later value
         * is read from the wrong slot.
         */
        public EditScoreRequest(Parcel in) {
            this.foursomeId = in.readString();
            this.holeNumber = in.readInt();
            this.playerIds = in.createStringArray();
            this.noteIds = in.createLongArray();
            this.scores = in.createIntArray();
            this.status = in.readInt();
            // Any non-zero int reads back as true.
            this.digital_scorecard = in.readInt() != 0;
            this.notes = in.createIntArray();
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            // 0 signals that no file descriptors are written.
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.foursomeId);
            dest.writeInt(this.holeNumber);
            dest.writeStringArray(this.playerIds);
            dest.writeLongArray(this.noteIds);
            dest.writeIntArray(this.scores);
            dest.writeInt(this.status);
            // The boolean travels as an int, 1 or 0, since Parcel writing here uses writeInt.
            dest.writeInt(this.digital_scorecard ? 1 : 0);
            dest.writeIntArray(this.notes);
        }
    }

    /**
     * Shares the edit_score_request CONTENT_URI and both STATUS values with EditScoreRequest. It
     * carries either one player's scores as strings or parallel lists for several players.
     */
    public static class SendSsScoresRequest implements EditScoreRequestColumns, BaseColumns, Parcelable {
        public static final Uri CONTENT_URI = GeniusProvider.BASE_CONTENT_URI.buildUpon().appendPath(GeniusDatabase.Tables.EDIT_SCORE_REQUEST).build();
        public static final Parcelable.Creator<SendSsScoresRequest> CREATOR = new Parcelable.Creator<SendSsScoresRequest>() {
            @Override // android.os.Parcelable.Creator
            public SendSsScoresRequest createFromParcel(Parcel in) {
                return new SendSsScoresRequest(in);
            }

            @Override // android.os.Parcelable.Creator
            public SendSsScoresRequest[] newArray(int size) {
                return new SendSsScoresRequest[size];
            }
        };
        public static final int STATUS_DELIVERED = 2;
        public static final int STATUS_UNDELIVERED = 1;
        public String checked_from_mobile;
        public String id;
        public String playerId;
        public String scores;
        public ArrayList<String> scoresArray = new ArrayList<>();
        public ArrayList<String> player_ids = new ArrayList<>();

        public SendSsScoresRequest(String _id, String _playerId, String _scores) {
            this.id = _id;
            this.playerId = _playerId;
            this.scores = _scores;
        }

        public SendSsScoresRequest(String _id, String _playerId, String _scores, String checked) {
            this.id = _id;
            this.playerId = _playerId;
            this.scores = _scores;
            this.checked_from_mobile = checked;
        }

        /**
         * Stores the given lists as passed; player_ids and scoresArray are meant to line up by
         * index.
         */
        public SendSsScoresRequest(String _id, ArrayList<String> _playerIds, ArrayList<String> _scores, String checked) {
            this.id = _id;
            this.player_ids = _playerIds;
            this.scoresArray = _scores;
            this.checked_from_mobile = checked;
        }

        /**
         * Only id, playerId and scores cross a Parcel. After a round trip, checked_from_mobile is
         * null and both lists are the empty ones from their initializers, even for an object built
         * with the list constructor.
         */
        public SendSsScoresRequest(Parcel in) {
            this.id = in.readString();
            this.playerId = in.readString();
            this.scores = in.readString();
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor's read order: id, playerId, scores.
            dest.writeString(this.id);
            dest.writeString(this.playerId);
            dest.writeString(this.scores);
        }
    }
}
