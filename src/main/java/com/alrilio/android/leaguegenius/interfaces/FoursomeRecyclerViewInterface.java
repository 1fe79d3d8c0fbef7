/*
 * Callbacks for tapping a foursome list row and setting its status image.
 */
package com.alrilio.android.leaguegenius.interfaces;

import android.widget.ImageView;

public interface FoursomeRecyclerViewInterface {
    void onItemClickListener(int position);

    void setFoursomeStatus(ImageView imgTextBelowItem, int position);
}
