/*
 * Routes clicks to one of six static handlers picked by handlerId, casting the stored target to
 * the type that handler needs and passing the clicked view along.
 */
package com.alrilio.android.leaguegenius.ui;

import android.view.View;
import android.widget.ImageView;

public final class TargetClickRouter implements View.OnClickListener {
    public final int handlerId;
    public final Object target;

    public TargetClickRouter(int handlerId, Object target) {
        this.handlerId = handlerId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.handlerId) {
            case 0:
                EnterScoresFragment.onPrevClick((EnterScoresFragment) target, view);
                break;
            case 1:
                GalleryActivity.forwardBackArrowClick((GalleryActivity) target, view);
                break;
            case 2:
                // Here the target is the ImageView itself rather than the activity whose handler
                // runs.
                LeagueListActivity.clickImageView((ImageView) target, view);
                break;
            case 3:
                LoginActivity.onTogglePasswordClicked((LoginActivity) target, view);
                break;
            case 4:
                WebActivity.forwardBackClick((WebActivity) target, view);
                break;
            default:
                // Every id above 4, and any negative id, lands here, so the target must then be a
                // WltMatchFragment or the cast throws.
                WltMatchFragment.onSaveButtonClicked((WltMatchFragment) target, view);
                break;
        }
    }
}
