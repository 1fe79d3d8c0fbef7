/*
 * Implements the Room database. createOpenHelper wires a RoomOpenHelper whose delegate creates,
 * drops and validates the seven tables and records the schema identity in room_master_table. The
 * TABLES array drives the drop loop, the invalidation tracker and clearAllTables, so a new table
 * must be added there as well as in createAllTables and onValidateSchema. Each DAO getter builds
 * its implementation lazily with double-checked locking and caches it, so all callers share one
 * DAO of each kind for as long as this database object lives.
 */
package com.alrilio.android.leaguegenius.provider.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alrilio.android.leaguegenius.provider.data_access_object.AttesterDao;
import com.alrilio.android.leaguegenius.provider.data_access_object.AttesterDao_Impl;
import com.alrilio.android.leaguegenius.provider.data_access_object.DigitalScorecardScoreDao;
import com.alrilio.android.leaguegenius.provider.data_access_object.DigitalScorecardScoreDao_Impl;
import com.alrilio.android.leaguegenius.provider.data_access_object.HoleByHoleGGIdResultDao;
import com.alrilio.android.leaguegenius.provider.data_access_object.HoleByHoleGGIdResultDao_Impl;
import com.alrilio.android.leaguegenius.provider.data_access_object.HoleByHoleResultDao;
import com.alrilio.android.leaguegenius.provider.data_access_object.HoleByHoleResultDao_Impl;
import com.alrilio.android.leaguegenius.provider.data_access_object.MatchResultDao;
import com.alrilio.android.leaguegenius.provider.data_access_object.MatchResultDao_Impl;
import com.alrilio.android.leaguegenius.provider.data_access_object.MatchResultGGIdDao;
import com.alrilio.android.leaguegenius.provider.data_access_object.MatchResultGGIdDao_Impl;
import com.alrilio.android.leaguegenius.provider.data_access_object.ScoringStationsUpdateScoresDao;
import com.alrilio.android.leaguegenius.provider.data_access_object.ScoringStationsUpdateScoresDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates the seven tables that the DAO classes read and write, and hands out one DAO of each
 * kind. A version change drops every table (no migrations are kept).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each name is pasted raw inside backquoted SQL by the drop and delete loops. No table has a
  // foreign key, so the order of the entries does not matter for those loops.
  private static final String[] TABLES = {"hbh_results", "match_results", "attester", "digital_scorecard_score", "scoring_stations_update_scores", "hbh_ggid_results", "final_match_ggid_results"};

  // This field and the six below are volatile. A DAO published inside the synchronized block is
  // therefore seen fully built by threads that read the field on the unlocked fast path.
  private volatile HoleByHoleResultDao _holeByHoleResultDao;

  private volatile MatchResultDao _matchResultDao;

  private volatile AttesterDao _attesterDao;

  private volatile DigitalScorecardScoreDao _digitalScorecardScoreDao;

  private volatile ScoringStationsUpdateScoresDao _scoringStationsUpdateScoresDao;

  private volatile HoleByHoleGGIdResultDao _holeByHoleGGIdResultDao;

  private volatile MatchResultGGIdDao _matchResultGGIdDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares version 6 with the stored schema version to decide whether to migrate. The
    // first string after the delegate is the identity hash that must equal the value written into
    // room_master_table below, so the two change together. The second string is the legacy hash
    // Room accepts from older databases.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The composite key allows one row per member, event and hole. A second insert for the
        // same triple conflicts instead of adding a row, and the DAO's insert strategy decides
        // what then happens.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hbh_results` (`member_Id` TEXT NOT NULL, `event_Id` TEXT NOT NULL, `hole_position` INTEGER NOT NULL, `hole_result` INTEGER NOT NULL, PRIMARY KEY(`member_Id`, `event_Id`, `hole_position`))");
        // One match result per member and event. The winner and message are plain values outside
        // the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `match_results` (`member_Id` TEXT NOT NULL, `event_Id` TEXT NOT NULL, `match_winner` INTEGER NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`member_Id`, `event_Id`))");
        // AUTOINCREMENT keeps sid values from being reused after deletes. handicap_network_id is
        // the only nullable column in this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attester` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `handicap_network_id` TEXT)");
        // This table has no natural key. Every save gets a new sid, so repeated saves for the same
        // foursome, round and hole become separate rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `digital_scorecard_score` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `foursome_id` TEXT NOT NULL, `round_id` TEXT NOT NULL, `scores` TEXT NOT NULL, `notes` TEXT NOT NULL, `player_ids_scores` TEXT NOT NULL, `player_ids_notes` TEXT NOT NULL, `hole` INTEGER NOT NULL)");
        // cookie is stored with each row but is not part of the key, so two requests that differ
        // only in cookie collide. actual_hole_number is nullable, unlike the other columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scoring_stations_update_scores` (`cookie` TEXT NOT NULL, `foursome_id` TEXT NOT NULL, `hole_number` INTEGER NOT NULL, `player_ids` TEXT NOT NULL, `scores` TEXT NOT NULL, `actual_hole_number` INTEGER, `request_type` TEXT NOT NULL, PRIMARY KEY(`foursome_id`, `hole_number`, `player_ids`, `request_type`))");
        // hole_data itself is in the key. The same foursome and event can therefore hold many rows
        // that differ only in their data text, and only an identical text collides.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hbh_ggid_results` (`foursome_Id` TEXT NOT NULL, `event_Id` TEXT NOT NULL, `hole_data` TEXT NOT NULL, PRIMARY KEY(`foursome_Id`, `event_Id`, `hole_data`))");
        // Keyed the same way as hbh_ggid_results, with match_data as the third key column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `final_match_ggid_results` (`foursome_Id` TEXT NOT NULL, `event_Id` TEXT NOT NULL, `match_data` TEXT NOT NULL, PRIMARY KEY(`foursome_Id`, `event_Id`, `match_data`))");
        // Room reads this table on open to check the identity hash. The fixed id used with INSERT
        // OR REPLACE keeps exactly one row in it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c0a7f0d5a1c64b1e9a3f2b8d6e4c1a07')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops tables by name from TABLES. A table missing from the array would survive the drop
        // and keep its old schema, because createAllTables uses IF NOT EXISTS.
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // Callbacks added on the builder are told after the tables are gone. mCallbacks may be
        // null when none were added, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Only forwards to the builder's callbacks, because the tables themselves are made in
        // createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the opened database and starts change tracking on it before the builder's onOpen
        // callbacks run, so those callbacks already see a tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before a migration. None of these tables is an
        // FTS table, so there is nothing for this call to rebuild.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because no triggers or views need recreating after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // For each table, validation builds the expected TableInfo and compares it with what
        // TableInfo.read finds on disk. The first mismatch stops validation and returns a message
        // with both shapes. In each Column, the boolean means NOT NULL and the int is the column's
        // 1-based place in the primary key, or 0 when it is outside the key.
        final HashMap<String, TableInfo.Column> _columnsHbhResults = new HashMap<String, TableInfo.Column>(4);
        _columnsHbhResults.put("member_Id", new TableInfo.Column("member_Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbhResults.put("event_Id", new TableInfo.Column("event_Id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 3 matches the third column of PRIMARY KEY(member_Id, event_Id,
        // hole_position). Reordering the key in the CREATE statement without changing these
        // numbers makes validation fail.
        _columnsHbhResults.put("hole_position", new TableInfo.Column("hole_position", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbhResults.put("hole_result", new TableInfo.Column("hole_result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoHbhResults = new TableInfo("hbh_results", _columnsHbhResults, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingHbhResults = TableInfo.read(db, "hbh_results");
        if (!_infoHbhResults.equals(_existingHbhResults)) {
          // The message names the entity class so the failing mapping can be found, and Room stops
          // opening the database with it.
          return new RoomOpenHelper.ValidationResult(false, "hbh_results(com.alrilio.android.leaguegenius.model.SaveHoleResultEntity).\n"
                  + " Expected:\n" + _infoHbhResults + "\n"
                  + " Found:\n" + _existingHbhResults);
        }
        final HashMap<String, TableInfo.Column> _columnsMatchResults = new HashMap<String, TableInfo.Column>(4);
        // Positions 1 and 2 mirror the two-column key of match_results, and the other two columns
        // are 0.
        _columnsMatchResults.put("member_Id", new TableInfo.Column("member_Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchResults.put("event_Id", new TableInfo.Column("event_Id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchResults.put("match_winner", new TableInfo.Column("match_winner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchResults.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMatchResults = new TableInfo("match_results", _columnsMatchResults, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMatchResults = TableInfo.read(db, "match_results");
        if (!_infoMatchResults.equals(_existingMatchResults)) {
          return new RoomOpenHelper.ValidationResult(false, "match_results(com.alrilio.android.leaguegenius.model.SaveMatchResultEntity).\n"
                  + " Expected:\n" + _infoMatchResults + "\n"
                  + " Found:\n" + _existingMatchResults);
        }
        final HashMap<String, TableInfo.Column> _columnsAttester = new HashMap<String, TableInfo.Column>(3);
        // sid is key position 1 even with AUTOINCREMENT, because an INTEGER PRIMARY KEY column is
        // still the table's single key column.
        _columnsAttester.put("sid", new TableInfo.Column("sid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttester.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here must match the nullable column in the CREATE statement; making either one NOT
        // NULL alone fails validation.
        _columnsAttester.put("handicap_network_id", new TableInfo.Column("handicap_network_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAttester = new TableInfo("attester", _columnsAttester, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAttester = TableInfo.read(db, "attester");
        if (!_infoAttester.equals(_existingAttester)) {
          return new RoomOpenHelper.ValidationResult(false, "attester(com.alrilio.android.leaguegenius.model.AttesterEntity).\n"
                  + " Expected:\n" + _infoAttester + "\n"
                  + " Found:\n" + _existingAttester);
        }
        final HashMap<String, TableInfo.Column> _columnsDigitalScorecardScore = new HashMap<String, TableInfo.Column>(8);
        // Only sid carries a key position; every other column is 0, matching the single-column
        // key.
        _columnsDigitalScorecardScore.put("sid", new TableInfo.Column("sid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalScorecardScore.put("foursome_id", new TableInfo.Column("foursome_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalScorecardScore.put("round_id", new TableInfo.Column("round_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalScorecardScore.put("scores", new TableInfo.Column("scores", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalScorecardScore.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalScorecardScore.put("player_ids_scores", new TableInfo.Column("player_ids_scores", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalScorecardScore.put("player_ids_notes", new TableInfo.Column("player_ids_notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalScorecardScore.put("hole", new TableInfo.Column("hole", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoDigitalScorecardScore = new TableInfo("digital_scorecard_score", _columnsDigitalScorecardScore, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingDigitalScorecardScore = TableInfo.read(db, "digital_scorecard_score");
        if (!_infoDigitalScorecardScore.equals(_existingDigitalScorecardScore)) {
          return new RoomOpenHelper.ValidationResult(false, "digital_scorecard_score(com.alrilio.android.leaguegenius.model.digital_scorecards.DigitalScorecardScoreRequest).\n"
                  + " Expected:\n" + _infoDigitalScorecardScore + "\n"
                  + " Found:\n" + _existingDigitalScorecardScore);
        }
        final HashMap<String, TableInfo.Column> _columnsScoringStationsUpdateScores = new HashMap<String, TableInfo.Column>(7);
        // cookie is NOT NULL but at key position 0. request_type is at position 4, matching its
        // place as the fourth key column.
        _columnsScoringStationsUpdateScores.put("cookie", new TableInfo.Column("cookie", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoringStationsUpdateScores.put("foursome_id", new TableInfo.Column("foursome_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoringStationsUpdateScores.put("hole_number", new TableInfo.Column("hole_number", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoringStationsUpdateScores.put("player_ids", new TableInfo.Column("player_ids", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoringStationsUpdateScores.put("scores", new TableInfo.Column("scores", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only nullable column in this table, matching the CREATE statement.
        _columnsScoringStationsUpdateScores.put("actual_hole_number", new TableInfo.Column("actual_hole_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScoringStationsUpdateScores.put("request_type", new TableInfo.Column("request_type", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoScoringStationsUpdateScores = new TableInfo("scoring_stations_update_scores", _columnsScoringStationsUpdateScores, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingScoringStationsUpdateScores = TableInfo.read(db, "scoring_stations_update_scores");
        if (!_infoScoringStationsUpdateScores.equals(_existingScoringStationsUpdateScores)) {
          return new RoomOpenHelper.ValidationResult(false, "scoring_stations_update_scores(com.alrilio.android.leaguegenius.model.ScoringStationsUpdateScoresRequest).\n"
                  + " Expected:\n" + _infoScoringStationsUpdateScores + "\n"
                  + " Found:\n" + _existingScoringStationsUpdateScores);
        }
        final HashMap<String, TableInfo.Column> _columnsHbhGgidResults = new HashMap<String, TableInfo.Column>(3);
        // All three columns are in the key, at positions 1 to 3 in the order PRIMARY KEY lists
        // them.
        _columnsHbhGgidResults.put("foursome_Id", new TableInfo.Column("foursome_Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbhGgidResults.put("event_Id", new TableInfo.Column("event_Id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHbhGgidResults.put("hole_data", new TableInfo.Column("hole_data", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoHbhGgidResults = new TableInfo("hbh_ggid_results", _columnsHbhGgidResults, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingHbhGgidResults = TableInfo.read(db, "hbh_ggid_results");
        if (!_infoHbhGgidResults.equals(_existingHbhGgidResults)) {
          return new RoomOpenHelper.ValidationResult(false, "hbh_ggid_results(com.alrilio.android.leaguegenius.model.SaveHoleResultGGIdEntity).\n"
                  + " Expected:\n" + _infoHbhGgidResults + "\n"
                  + " Found:\n" + _existingHbhGgidResults);
        }
        final HashMap<String, TableInfo.Column> _columnsFinalMatchGgidResults = new HashMap<String, TableInfo.Column>(3);
        // Same three-column key shape as hbh_ggid_results, with match_data third.
        _columnsFinalMatchGgidResults.put("foursome_Id", new TableInfo.Column("foursome_Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalMatchGgidResults.put("event_Id", new TableInfo.Column("event_Id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFinalMatchGgidResults.put("match_data", new TableInfo.Column("match_data", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoFinalMatchGgidResults = new TableInfo("final_match_ggid_results", _columnsFinalMatchGgidResults, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingFinalMatchGgidResults = TableInfo.read(db, "final_match_ggid_results");
        if (!_infoFinalMatchGgidResults.equals(_existingFinalMatchGgidResults)) {
          return new RoomOpenHelper.ValidationResult(false, "final_match_ggid_results(com.alrilio.android.leaguegenius.model.SaveMatchResultGGIdEntity).\n"
                  + " Expected:\n" + _infoFinalMatchGgidResults + "\n"
                  + " Found:\n" + _existingFinalMatchGgidResults);
        }
        // Reached only when all seven tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c0a7f0d5a1c64b1e9a3f2b8d6e4c1a07", "5f1e2d3c4b5a69788796a5b4c3d2e1f0");
    // The file name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration builds the actual SQLite helper, and the callback above
    // runs inside it on create, open and upgrade.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so the tracker
    // watches exactly the names in TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE rather than DROP keeps the schema in place. All seven deletes run in one
      // transaction, so they commit together or not at all.
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after endTransaction whether or not the deletes succeeded. The checkpoint writes
      // the log back into the main file. VACUUM is skipped while an outer transaction is still
      // open, because SQLite refuses to run it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO reports the type converters it needs, and Room checks them against those given to
    // the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HoleByHoleResultDao.class, HoleByHoleResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchResultDao.class, MatchResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttesterDao.class, AttesterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DigitalScorecardScoreDao.class, DigitalScorecardScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScoringStationsUpdateScoresDao.class, ScoringStationsUpdateScoresDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HoleByHoleGGIdResultDao.class, HoleByHoleGGIdResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchResultGGIdDao.class, MatchResultGGIdDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are generated, so an upgrade from an older version depends on migrations
    // or a fallback set on the builder.
    return new ArrayList<Migration>();
  }

  @Override
  public HoleByHoleResultDao holeByHoleResultDao() {
    // The fast path reads the volatile field without a lock. Only early callers take the lock, and
    // the second null check inside it stops two threads from both building a DAO.
    if (_holeByHoleResultDao != null) {
      return _holeByHoleResultDao;
    } else {
      // Locks on the database object itself, so all seven getters share one monitor during first
      // creation.
      synchronized(this) {
        if(_holeByHoleResultDao == null) {
          // Each DAO keeps this database as its owner and runs its queries through it.
          _holeByHoleResultDao = new HoleByHoleResultDao_Impl(this);
        }
        return _holeByHoleResultDao;
      }
    }
  }

  @Override
  public MatchResultDao matchResultDao() {
    // Same double-checked creation as holeByHoleResultDao.
    if (_matchResultDao != null) {
      return _matchResultDao;
    } else {
      synchronized(this) {
        if(_matchResultDao == null) {
          _matchResultDao = new MatchResultDao_Impl(this);
        }
        return _matchResultDao;
      }
    }
  }

  @Override
  public AttesterDao attesterDao() {
    // Same double-checked creation as holeByHoleResultDao.
    if (_attesterDao != null) {
      return _attesterDao;
    } else {
      synchronized(this) {
        if(_attesterDao == null) {
          _attesterDao = new AttesterDao_Impl(this);
        }
        return _attesterDao;
      }
    }
  }

  @Override
  public DigitalScorecardScoreDao digitalScorecardScoreDao() {
    // Same double-checked creation as holeByHoleResultDao.
    if (_digitalScorecardScoreDao != null) {
      return _digitalScorecardScoreDao;
    } else {
      synchronized(this) {
        if(_digitalScorecardScoreDao == null) {
          _digitalScorecardScoreDao = new DigitalScorecardScoreDao_Impl(this);
        }
        return _digitalScorecardScoreDao;
      }
    }
  }

  @Override
  public ScoringStationsUpdateScoresDao scoringStationsUpdateScoresDao() {
    // Same double-checked creation as holeByHoleResultDao.
    if (_scoringStationsUpdateScoresDao != null) {
      return _scoringStationsUpdateScoresDao;
    } else {
      synchronized(this) {
        if(_scoringStationsUpdateScoresDao == null) {
          _scoringStationsUpdateScoresDao = new ScoringStationsUpdateScoresDao_Impl(this);
        }
        return _scoringStationsUpdateScoresDao;
      }
    }
  }

  @Override
  public HoleByHoleGGIdResultDao holeByHoleGGIdResultDao() {
    // Same double-checked creation as holeByHoleResultDao.
    if (_holeByHoleGGIdResultDao != null) {
      return _holeByHoleGGIdResultDao;
    } else {
      synchronized(this) {
        if(_holeByHoleGGIdResultDao == null) {
          _holeByHoleGGIdResultDao = new HoleByHoleGGIdResultDao_Impl(this);
        }
        return _holeByHoleGGIdResultDao;
      }
    }
  }

  @Override
  public MatchResultGGIdDao matchResultGGIdDao() {
    // Same double-checked creation as holeByHoleResultDao.
    if (_matchResultGGIdDao != null) {
      return _matchResultGGIdDao;
    } else {
      synchronized(this) {
        if(_matchResultGGIdDao == null) {
          _matchResultGGIdDao = new MatchResultGGIdDao_Impl(this);
        }
        return _matchResultGGIdDao;
      }
    }
  }
}
