/*
 * Implements JobDao over the job table of a JobDatabase_Impl, using Room's query, adapter and
 * shared-statement types. Each read builds a query, opens a cursor and resolves each column
 * position by name once, then copies rows into new JobRecord objects; the cursor is closed and the
 * query released in finally on every path. Each write runs inside a transaction that is marked
 * successful only after the adapter or statement returns, so a throw makes endTransaction roll it
 * back. Each method first calls assertNotSuspendingTransaction on the database.
 */
package app.jobs;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.core.CommonUtils;
import app.sqlite.SqlStatement;

import com.github.ixverio.JobDatabase_Impl;

import java.util.ArrayList;

public final class JobDaoImpl implements JobDao {
    /**
     * The database that queries and transactions run against; it is also handed to each adapter
     * and to the shared statement in the constructor.
     */
    public final JobDatabase_Impl database;
    /**
     * Each of the three adapters carries one fixed SQL statement (insert, delete by id, full
     * update by id) and binds a JobRecord into it. They are created once and reused on every call.
     */
    public final JobInsertAdapter insertAdapter;
    public final JobDeleteAdapter deleteAdapter;
    public final JobUpdateAdapter updateAdapter;
    /**
     * Built with kind 0, which makes JobDeleteStatement produce the DELETE by worker_name query;
     * any other kind would target the workspec table instead.
     */
    public final JobDeleteStatement deleteByWorkerNameStatement;

    public JobDaoImpl(JobDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new JobInsertAdapter(database);
        this.deleteAdapter = new JobDeleteAdapter(database);
        this.updateAdapter = new JobUpdateAdapter(database);
        this.deleteByWorkerNameStatement = new JobDeleteStatement(database, 0);
    }

    @Override
    public final ArrayList getActiveJobs() {
        // The query has no placeholders, and rows with active equal to 1 come back in whatever
        // order SQLite yields, since there is no ORDER BY.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.g(0, "SELECT * FROM job WHERE active == 1");
        RoomDatabase db = this.database;
        // Room's check that this blocking call isn't made from inside a suspending transaction; it
        // runs before the query is issued.
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(sqlQuery, null);
        try {
            // Column positions are resolved by name once, before the loop, so the row loop reads
            // by index and the mapping doesn't depend on the order in which SELECT * returns
            // columns.
            int idIndex = CommonUtils.getColumnIndexOrThrow(cursor, "id");
            int workerNameIndex = CommonUtils.getColumnIndexOrThrow(cursor, "worker_name");
            int activeIndex = CommonUtils.getColumnIndexOrThrow(cursor, "active");
            int payloadIndex = CommonUtils.getColumnIndexOrThrow(cursor, "payload");
            int metaDataIndex = CommonUtils.getColumnIndexOrThrow(cursor, "meta_data");
            int attemptsIndex = CommonUtils.getColumnIndexOrThrow(cursor, "attempts");
            int createdIndex = CommonUtils.getColumnIndexOrThrow(cursor, "created");
            int timeoutIndex = CommonUtils.getColumnIndexOrThrow(cursor, "timeout");
            int priorityIndex = CommonUtils.getColumnIndexOrThrow(cursor, "priority");
            int failedIndex = CommonUtils.getColumnIndexOrThrow(cursor, "failed");

            // The capacity comes from the row count, so the list doesn't regrow. An empty table
            // gives an empty list, never null.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                JobRecord item = new JobRecord();
                // String columns map SQL NULL to Java null through isNull. The four integer
                // columns (active, attempts, timeout, priority) are read with getInt without a
                // null check.
                item.id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                item.workerName = cursor.isNull(workerNameIndex) ? null : cursor.getString(workerNameIndex);
                item.active = cursor.getInt(activeIndex);
                item.payload = cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex);
                item.metaData = cursor.isNull(metaDataIndex) ? null : cursor.getString(metaDataIndex);
                item.attempts = cursor.getInt(attemptsIndex);
                item.created = cursor.isNull(createdIndex) ? null : cursor.getString(createdIndex);
                item.timeout = cursor.getInt(timeoutIndex);
                item.priority = cursor.getInt(priorityIndex);
                item.failed = cursor.isNull(failedIndex) ? null : cursor.getString(failedIndex);
                result.add(item);
            }
            return result;
        } finally {
            // Closing the cursor and releasing the query sit in finally, so both happen even when
            // a column lookup or a row read throws.
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public final void update(JobRecord job) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        // The adapter's UPDATE runs inside a transaction, and setTransactionSuccessful is reached
        // only if handle returns. A throw therefore leaves the change to be rolled back.
        db.beginTransaction();
        try {
            this.updateAdapter.handle(job);
            db.setTransactionSuccessful();
        } finally {
            // endTransaction in finally commits when the transaction was marked successful and
            // rolls back otherwise. It must run on every path, or the transaction stays open on
            // the connection.
            db.endTransaction();
        }
    }

    @Override
    public final void delete(JobRecord job) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Deletes the row whose id equals job.id. A null id binds NULL, which matches no row.
            this.deleteAdapter.handle(job);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insert(JobRecord jobRecord) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // INSERT OR ABORT: a constraint conflict aborts the statement, and the exception skips
            // setTransactionSuccessful, so nothing is committed.
            this.insertAdapter.insert(jobRecord);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final ArrayList getPendingJobs() {
        // There is no WHERE clause, so every row is returned whatever its active or failed value.
        // Rows are sorted by priority descending, then by datetime(created) ascending, so rows at
        // priorities 3 and 7 come back with the 7 first. A created value that datetime can't parse
        // yields NULL, which SQLite sorts first in ascending order.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.g(0, "SELECT * FROM job ORDER BY priority DESC,datetime(created)");
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(sqlQuery, null);
        try {
            int idIndex = CommonUtils.getColumnIndexOrThrow(cursor, "id");
            int workerNameIndex = CommonUtils.getColumnIndexOrThrow(cursor, "worker_name");
            int activeIndex = CommonUtils.getColumnIndexOrThrow(cursor, "active");
            int payloadIndex = CommonUtils.getColumnIndexOrThrow(cursor, "payload");
            int metaDataIndex = CommonUtils.getColumnIndexOrThrow(cursor, "meta_data");
            int attemptsIndex = CommonUtils.getColumnIndexOrThrow(cursor, "attempts");
            int createdIndex = CommonUtils.getColumnIndexOrThrow(cursor, "created");
            int timeoutIndex = CommonUtils.getColumnIndexOrThrow(cursor, "timeout");
            int priorityIndex = CommonUtils.getColumnIndexOrThrow(cursor, "priority");
            int failedIndex = CommonUtils.getColumnIndexOrThrow(cursor, "failed");

            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                JobRecord item = new JobRecord();
                item.id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                item.workerName = cursor.isNull(workerNameIndex) ? null : cursor.getString(workerNameIndex);
                item.active = cursor.getInt(activeIndex);
                item.payload = cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex);
                item.metaData = cursor.isNull(metaDataIndex) ? null : cursor.getString(metaDataIndex);
                item.attempts = cursor.getInt(attemptsIndex);
                item.created = cursor.isNull(createdIndex) ? null : cursor.getString(createdIndex);
                item.timeout = cursor.getInt(timeoutIndex);
                item.priority = cursor.getInt(priorityIndex);
                item.failed = cursor.isNull(failedIndex) ? null : cursor.getString(failedIndex);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public final void deleteByWorkerName(String name) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        JobDeleteStatement statement = this.deleteByWorkerNameStatement;
        // Borrows the shared prepared statement. It must be handed back through release, done in
        // the finally below, so later calls can reuse it.
        SqlStatement stmt = statement.acquire();
        // Parameter 1 is the worker name. A null name binds SQL NULL, and since worker_name ==
        // NULL is never true, nothing is deleted.
        if (name == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, name);
        }
        // Binding happens before the transaction starts. Only executeUpdateDelete runs inside it,
        // removing every row for that worker in one statement.
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The statement is released after endTransaction, whether or not the delete threw.
            statement.release(stmt);
        }
    }

    @Override
    public final JobRecord getNextJob() {
        // Selects one row with active 0 and failed equal to the empty string, highest priority
        // first, then earliest created. Rows whose failed is NULL don't match, because NULL == ''
        // is never true in SQLite.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.g(0, "SELECT * FROM job WHERE active == 0 AND failed == '' ORDER BY priority DESC,datetime(created) LIMIT 1");
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        // Stays null when no row matches, and that null is what the method returns.
        JobRecord result = null;
        Cursor cursor = db.query(sqlQuery, null);
        try {
            int idIndex = CommonUtils.getColumnIndexOrThrow(cursor, "id");
            int workerNameIndex = CommonUtils.getColumnIndexOrThrow(cursor, "worker_name");
            int activeIndex = CommonUtils.getColumnIndexOrThrow(cursor, "active");
            int payloadIndex = CommonUtils.getColumnIndexOrThrow(cursor, "payload");
            int metaDataIndex = CommonUtils.getColumnIndexOrThrow(cursor, "meta_data");
            int attemptsIndex = CommonUtils.getColumnIndexOrThrow(cursor, "attempts");
            int createdIndex = CommonUtils.getColumnIndexOrThrow(cursor, "created");
            int timeoutIndex = CommonUtils.getColumnIndexOrThrow(cursor, "timeout");
            int priorityIndex = CommonUtils.getColumnIndexOrThrow(cursor, "priority");
            int failedIndex = CommonUtils.getColumnIndexOrThrow(cursor, "failed");

            // moveToFirst reads only the first row, and LIMIT 1 already caps the result at one.
            if (cursor.moveToFirst()) {
                JobRecord item = new JobRecord();
                item.id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                item.workerName = cursor.isNull(workerNameIndex) ? null : cursor.getString(workerNameIndex);
                item.active = cursor.getInt(activeIndex);
                item.payload = cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex);
                item.metaData = cursor.isNull(metaDataIndex) ? null : cursor.getString(metaDataIndex);
                item.attempts = cursor.getInt(attemptsIndex);
                item.created = cursor.isNull(createdIndex) ? null : cursor.getString(createdIndex);
                item.timeout = cursor.getInt(timeoutIndex);
                item.priority = cursor.getInt(priorityIndex);
                item.failed = cursor.isNull(failedIndex) ? null : cursor.getString(failedIndex);
                result = item;
            }
            return result;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public final JobRecord getJobById(String id) {
        // The id is compared with LIKE rather than =, so SQLite's LIKE rules apply to the bound
        // value. Only the first row the cursor returns is mapped.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.g(1, "SELECT * FROM job where id LIKE  ?");
        // A null id binds SQL NULL, for which LIKE is never true, so the method returns null.
        if (id == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, id);
        }
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        JobRecord result = null;
        Cursor cursor = db.query(sqlQuery, null);
        try {
            int idIndex = CommonUtils.getColumnIndexOrThrow(cursor, "id");
            int workerNameIndex = CommonUtils.getColumnIndexOrThrow(cursor, "worker_name");
            int activeIndex = CommonUtils.getColumnIndexOrThrow(cursor, "active");
            int payloadIndex = CommonUtils.getColumnIndexOrThrow(cursor, "payload");
            int metaDataIndex = CommonUtils.getColumnIndexOrThrow(cursor, "meta_data");
            int attemptsIndex = CommonUtils.getColumnIndexOrThrow(cursor, "attempts");
            int createdIndex = CommonUtils.getColumnIndexOrThrow(cursor, "created");
            int timeoutIndex = CommonUtils.getColumnIndexOrThrow(cursor, "timeout");
            int priorityIndex = CommonUtils.getColumnIndexOrThrow(cursor, "priority");
            int failedIndex = CommonUtils.getColumnIndexOrThrow(cursor, "failed");

            if (cursor.moveToFirst()) {
                JobRecord item = new JobRecord();
                item.id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                item.workerName = cursor.isNull(workerNameIndex) ? null : cursor.getString(workerNameIndex);
                item.active = cursor.getInt(activeIndex);
                item.payload = cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex);
                item.metaData = cursor.isNull(metaDataIndex) ? null : cursor.getString(metaDataIndex);
                item.attempts = cursor.getInt(attemptsIndex);
                item.created = cursor.isNull(createdIndex) ? null : cursor.getString(createdIndex);
                item.timeout = cursor.getInt(timeoutIndex);
                item.priority = cursor.getInt(priorityIndex);
                item.failed = cursor.isNull(failedIndex) ? null : cursor.getString(failedIndex);
                result = item;
            }
            return result;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public final ArrayList getJobsByWorkerName(int amount, String name) {
        // Placeholder 1 is the worker name and placeholder 2 the row limit. Rows are filtered as
        // in getNextJob but restricted to one worker, and up to amount rows come back in the same
        // priority and created order.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.g(2, "SELECT * FROM job WHERE active == 0 AND failed == '' AND worker_name == ? ORDER BY priority DESC,datetime(created) LIMIT ?");
        if (name == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, name);
        }
        // amount feeds LIMIT: 0 returns an empty list, and SQLite treats a negative limit as no
        // limit, so -1 returns every matching row.
        sqlQuery.bindLong(2, amount);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(sqlQuery, null);
        try {
            int idIndex = CommonUtils.getColumnIndexOrThrow(cursor, "id");
            int workerNameIndex = CommonUtils.getColumnIndexOrThrow(cursor, "worker_name");
            int activeIndex = CommonUtils.getColumnIndexOrThrow(cursor, "active");
            int payloadIndex = CommonUtils.getColumnIndexOrThrow(cursor, "payload");
            int metaDataIndex = CommonUtils.getColumnIndexOrThrow(cursor, "meta_data");
            int attemptsIndex = CommonUtils.getColumnIndexOrThrow(cursor, "attempts");
            int createdIndex = CommonUtils.getColumnIndexOrThrow(cursor, "created");
            int timeoutIndex = CommonUtils.getColumnIndexOrThrow(cursor, "timeout");
            int priorityIndex = CommonUtils.getColumnIndexOrThrow(cursor, "priority");
            int failedIndex = CommonUtils.getColumnIndexOrThrow(cursor, "failed");

            // For example, amount 2 with three waiting rows for the worker at priorities 1, 4 and
            // 4 returns the two priority-4 rows, the older first.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                JobRecord item = new JobRecord();
                item.id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                item.workerName = cursor.isNull(workerNameIndex) ? null : cursor.getString(workerNameIndex);
                item.active = cursor.getInt(activeIndex);
                item.payload = cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex);
                item.metaData = cursor.isNull(metaDataIndex) ? null : cursor.getString(metaDataIndex);
                item.attempts = cursor.getInt(attemptsIndex);
                item.created = cursor.isNull(createdIndex) ? null : cursor.getString(createdIndex);
                item.timeout = cursor.getInt(timeoutIndex);
                item.priority = cursor.getInt(priorityIndex);
                item.failed = cursor.isNull(failedIndex) ? null : cursor.getString(failedIndex);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }
}
