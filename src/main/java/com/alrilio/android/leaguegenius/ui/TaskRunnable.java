package com.alrilio.android.leaguegenius.ui;

import androidx.room.RoomDatabase;

public final class TaskRunnable implements Runnable {
    public final int branch;
    public final Object target;

    public TaskRunnable(int i, Object obj) {
        this.branch = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.branch;
        Object obj = this.target;
        switch (i) {
            case 0:
                AlbumListActivity.AlbumAdapter.resetHolderBackground((AlbumListActivity.AlbumAdapter.ViewHolder) obj);
                return;
            default:
                ((RoomDatabase) obj).clearAllTables();
                return;
        }
    }
}
