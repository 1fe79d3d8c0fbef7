/*
 * Routes a view tap on the hole-by-hole screen to its previous-hole handler when the id is 0, and
 * to its next-hole handler for any other id.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

public final class HoleByHoleClickListener implements View.OnClickListener {
    public final int id;
    public final HoleByHoleActivity activity;

    public HoleByHoleClickListener(final HoleByHoleActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.id) {
            default: {
                HoleByHoleActivity.onNextHoleClick(this.activity, view);
                return;
            }
            case 0: {
                HoleByHoleActivity.onPreviousHoleClick(this.activity, view);
            }
        }
    }
}
