/*
 * Binds a JobRecord into a ten-column INSERT OR ABORT on the job table for Room's insertion
 * adapter. Each string field binds SQL NULL when null and its text otherwise; integer fields bind
 * as longs.
 */
package app.jobs;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.sqlite.SqlStatement;

public final class JobInsertAdapter extends EntityInsertionAdapter {

    @Override
    public final void bind(SqlStatement stmt, Object value) {
        // Placeholder numbers follow the column list in createQuery: 1 id, 2 worker_name, 3
        // active, 4 payload, 5 meta_data, 6 attempts, 7 created, 8 timeout, 9 priority, 10 failed.
        // Reordering one side without the other puts values into the wrong columns.
        JobRecord entity = (JobRecord) value;
        String stringValue = entity.id;
        if (stringValue == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, stringValue);
        }
        String stringValue2 = entity.workerName;
        if (stringValue2 == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, stringValue2);
        }
        stmt.bindLong(3, entity.active);
        String stringValue3 = entity.payload;
        if (stringValue3 == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, stringValue3);
        }
        String stringValue4 = entity.metaData;
        if (stringValue4 == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, stringValue4);
        }
        stmt.bindLong(6, entity.attempts);
        String stringValue5 = entity.created;
        if (stringValue5 == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, stringValue5);
        }
        stmt.bindLong(8, entity.timeout);
        stmt.bindLong(9, entity.priority);
        String stringValue6 = entity.failed;
        if (stringValue6 == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, stringValue6);
        }
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict back out this statement's changes and raise an
        // error.
        return "INSERT OR ABORT INTO `job` (`id`,`worker_name`,`active`,`payload`,`meta_data`,`attempts`,`created`,`timeout`,`priority`,`failed`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    public JobInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
