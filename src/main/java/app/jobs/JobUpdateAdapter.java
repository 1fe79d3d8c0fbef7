/*
 * Binds a JobRecord into an UPDATE that rewrites every column of the job row with the record's id,
 * for Room's update adapter. Strings bind SQL NULL when null, and integers bind as longs.
 */
package app.jobs;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import app.sqlite.SqlStatement;

public final class JobUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    @Override
    public final void bind(SqlStatement stmt, Object value) {
        // Placeholders 1 to 10 follow the SET list in createQuery, in the same column order as the
        // insert adapter.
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
        // The id is bound a second time as placeholder 11 for the WHERE clause, so SET id = ?
        // writes back the same value. With id "a" the statement sets id to "a" where id is "a". A
        // null id matches no row.
        String stringValue7 = entity.id;
        if (stringValue7 == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, stringValue7);
        }
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `job` SET `id` = ?,`worker_name` = ?,`active` = ?,`payload` = ?,`meta_data` = ?,`attempts` = ?,`created` = ?,`timeout` = ?,`priority` = ?,`failed` = ? WHERE `id` = ?";
    }

    public JobUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
