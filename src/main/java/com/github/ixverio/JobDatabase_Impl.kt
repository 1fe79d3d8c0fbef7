/*
 * Implements JobDatabase over a single `job` table. createOpenHelper attaches an open callback
 * that creates, drops, validates and opens the schema, then asks the configuration's factory for
 * the helper. The invalidation tracker watches only `job`, clearAllTables empties it, and b()
 * hands out one JobDaoImpl per instance, created on first use.
 */
package com.github.ixverio

import android.content.Context

import androidx.room.c_2
import androidx.room.j_2
import androidx.room.l_2
import androidx.room.m_2

import app.jobs.JobDao
import app.jobs.JobDaoImpl

import dbutil.DbUtils

import migration.SchemaMigration

import schema.TableSchema

import sqlite.SqlDatabase
import sqlite.SqlOpenHelper

import java.util.Arrays
import java.util.Collections

@Suppress("UNCHECKED_CAST")
public class JobDatabase_Impl : JobDatabase() {
    @Volatile
    @JvmField
    public var c: JobDaoImpl? = null

    override fun createOpenHelper(configuration: c_2): SqlOpenHelper {
        // The callback base is built with schema version 1. The first string after the callback is
        // the same identity hash that createAllTables writes into room_master_table.
        val _openCallback: m_2 = m_2(
            configuration,
            object : m_2.a_2(1) {
                override fun createAllTables(db: SqlDatabase) {
                    // id is the primary key. worker_name, payload, meta_data, created and failed
                    // may be null, while active, attempts, timeout and priority must hold a value.
                    db.execSql("CREATE TABLE IF NOT EXISTS `job` (`id` TEXT NOT NULL, `worker_name` TEXT, `active` INTEGER NOT NULL, `payload` TEXT, `meta_data` TEXT, `attempts` INTEGER NOT NULL, `created` TEXT, `timeout` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `failed` TEXT, PRIMARY KEY(`id`))")
                    db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // The fixed id with INSERT OR REPLACE keeps at most one identity row, however
                    // often this runs.
                    db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '70f22ea7faf912442d10587dbd697b33')")
                }

                override fun dropAllTables(db: SqlDatabase) {
                    db.execSql("DROP TABLE IF EXISTS `job`")
                    val _callbacks: List<l_2.b_2>? = mCallbacks
                    if (_callbacks != null) {
                        for (_callback: l_2.b_2 in _callbacks) {
                            _callback.javaClass
                        }
                    }
                }

                public override fun onCreate(db: SqlDatabase) {
                    val _callbacks: List<l_2.b_2>? = mCallbacks
                    if (_callbacks != null) {
                        for (_callback: l_2.b_2 in _callbacks) {
                            _callback.javaClass
                        }
                    }
                }

                override fun onOpen(db: SqlDatabase) {
                    // db is stored before invalidation tracking starts and before the callbacks
                    // receive it, so both run with mDatabase already pointing at this connection.
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                    val _callbacks: List<l_2.b_2>? = mCallbacks
                    if (_callbacks != null) {
                        for (_callback: l_2.b_2 in _callbacks) {
                            _callback.a(db)
                        }
                    }
                }

                override fun onPreMigrate(db: SqlDatabase) {
                    DbUtils.prepareForMigration(db)
                }

                public override fun onPostMigrate(db: SqlDatabase) {
                }

                // Builds the expected columns of `job` and compares them with what
                // TableSchema.read finds in the live table. Any difference gives a failed result
                // whose message shows both versions.
                override fun onValidateSchema(db: SqlDatabase): m_2.b_2 {
                    val _columnsJob: HashMap<String, TableSchema.ColumnSpec> = HashMap<String, TableSchema.ColumnSpec>(10)
                    // The third argument mirrors NOT NULL in the CREATE TABLE statement. Only id
                    // has a nonzero fourth argument, matching its PRIMARY KEY.
                    _columnsJob.put("id", TableSchema.ColumnSpec("id", "TEXT", true, 1, null, 1))
                    _columnsJob.put("worker_name", TableSchema.ColumnSpec("worker_name", "TEXT", false, 0, null, 1))
                    _columnsJob.put("active", TableSchema.ColumnSpec("active", "INTEGER", true, 0, null, 1))
                    _columnsJob.put("payload", TableSchema.ColumnSpec("payload", "TEXT", false, 0, null, 1))
                    _columnsJob.put("meta_data", TableSchema.ColumnSpec("meta_data", "TEXT", false, 0, null, 1))
                    _columnsJob.put("attempts", TableSchema.ColumnSpec("attempts", "INTEGER", true, 0, null, 1))
                    _columnsJob.put("created", TableSchema.ColumnSpec("created", "TEXT", false, 0, null, 1))
                    _columnsJob.put("timeout", TableSchema.ColumnSpec("timeout", "INTEGER", true, 0, null, 1))
                    _columnsJob.put("priority", TableSchema.ColumnSpec("priority", "INTEGER", true, 0, null, 1))
                    _columnsJob.put("failed", TableSchema.ColumnSpec("failed", "TEXT", false, 0, null, 1))
                    val _infoJob: TableSchema = TableSchema("job", _columnsJob, HashSet(0), HashSet(0))
                    val _existingJob: TableSchema = TableSchema.read(db, "job")
                    if (!_infoJob.equals(_existingJob)) {
                        return m_2.b_2(false, "job(com.github.ixverio.Job).\n"
                                + " Expected:\n" + _infoJob + "\n"
                                + " Found:\n" + _existingJob)
                    }
                    return m_2.b_2(true, null)
                }
            },
            "70f22ea7faf912442d10587dbd697b33",
            "4d373432a870079c96e877eb25633b32"
        )
        // configuration.a serves as the Context, and configuration.b goes into the helper
        // configuration together with the callback above. configuration.c then creates the helper
        // from it.
        val context: Context = configuration.a
        val _sqliteConfig: SqlOpenHelper.Configuration =
            SqlOpenHelper.Configuration(context, configuration.b, _openCallback, false)
        return configuration.c.create(_sqliteConfig)
    }

    /**
     * No shadow tables and no views are registered; `job` is the only table tracked.
     */
    override fun createInvalidationTracker(): j_2 {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return j_2(this, _shadowTablesMap, _viewTables, "job")
    }

    override fun clearAllTables() {
        // The delete, checkpoint and VACUUM all block, so the main thread is refused before any
        // work starts.
        super.assertNotMainThread()
        val _db: SqlDatabase = super.getOpenHelper().getWritableDatabase()
        try {
            super.beginTransaction()
            _db.execSql("DELETE FROM `job`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSql("VACUUM")
            }
        }
    }

    /**
     * The fast path returns the cached DAO without locking. The second null check under the lock
     * stops two first callers from each creating a JobDaoImpl.
     */
    public override fun b(): JobDao {
        if (c != null) {
            return c!!
        } else {
            synchronized(this) {
                if(c == null) {
                    c = JobDaoImpl(this)
                }
                return c!!
            }
        }
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<Any>, Any>): List<SchemaMigration> {
        // No automatic migrations are declared, so the list is empty whatever specs are passed in.
        return Arrays.asList<SchemaMigration>()
    }

    public override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
        val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> =
            HashMap<Class<out Any>, List<Class<out Any>>>()
        // JobDao is listed with an empty converter list, meaning it requires no type converters.
        _typeConvertersMap.put(JobDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
        val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet<Class<Any>>()
        return _autoMigrationSpecsSet
    }
}
