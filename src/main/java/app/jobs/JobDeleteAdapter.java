/*
 * Binds a JobRecord's id into a DELETE on the job table that removes the row with that id. A null
 * id binds SQL NULL, which matches no row.
 */
package app.jobs;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import app.sqlite.SqlStatement;

public final class JobDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    @Override
    public final void bind(SqlStatement stmt, Object value) {
        // The cast means a value that isn't a JobRecord throws ClassCastException.
        String stringValue = ((JobRecord) value).id;
        if (stringValue == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, stringValue);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `job` WHERE `id` = ?";
    }

    public JobDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
