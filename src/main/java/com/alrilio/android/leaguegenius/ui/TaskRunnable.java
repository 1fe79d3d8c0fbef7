/*
 * A Runnable with two unrelated jobs picked by branch: branch 0 resets an
 * AlbumListActivity.AlbumAdapter.ViewHolder background, and any other branch clears every table of
 * the given Room database.
 */
package com.alrilio.android.leaguegenius.ui;

import androidx.room.RoomDatabase;

public final class TaskRunnable implements Runnable {
    public final int branch;
    public final Object target;

    public TaskRunnable(int branch, Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.branch) {
            case 0:
                AlbumListActivity.AlbumAdapter.resetHolderBackground((AlbumListActivity.AlbumAdapter.ViewHolder) obj);
                return;
            // Room rejects clearAllTables on the main thread, so this branch only works when the
            // runnable runs on another thread.
            default:
                ((RoomDatabase) obj).clearAllTables();
                return;
        }
    }
}
