/*
 * Routes a view tap on the hole-by-hole screen to its save handler when the id is 0, and to its
 * edit handler for any other id.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

public final class HoleByHoleSecondaryClickListener implements View.OnClickListener {
    public final int id;
    public final HoleByHoleActivity activity;

    public HoleByHoleSecondaryClickListener(final HoleByHoleActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.id) {
            default: {
                HoleByHoleActivity.onEditClick(this.activity, view);
                return;
            }
            case 0: {
                HoleByHoleActivity.onSaveClick(this.activity, view);
            }
        }
    }
}
