/*
 * Supplies one of two fixed DELETE statements to Room's shared statement, chosen by kind: 0
 * deletes job rows by worker_name, and any other value deletes a workspec row by id.
 */
package app.jobs;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class JobDeleteStatement extends SharedSQLiteStatement {

    public final int kind;

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM job WHERE worker_name == ?";
            default:
                return "DELETE FROM workspec WHERE id=?";
        }
    }

    public JobDeleteStatement(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }
}
