/*
 * Sends a row click to one of three static handlers chosen by kind: 0 goes to
 * WltHoleByHoleAdapter, 1 to ClubSelectionPopUp, and any other value to SelectionPopUp. Each
 * handler gets the fixed position and the clicked view.
 */
package com.alrilio.android.leaguegenius.adapter;

import android.view.View;

import com.alrilio.android.leaguegenius.ui.uk.ClubSelectionPopUp;
import com.alrilio.android.leaguegenius.ui.uk.SelectionPopUp;

public final class SelectionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final int position;

    public SelectionClickListener(final int position, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        // The target must be an instance of the class for its kind, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                WltHoleByHoleAdapter.onHoleItemClick((WltHoleByHoleAdapter)this.target, this.position, view);
                return;
            }
            case 1: {
                ClubSelectionPopUp.dispatchClubItemClicked((ClubSelectionPopUp)this.target, this.position, view);
                return;
            }
            default: {
                SelectionPopUp.onItemClick((SelectionPopUp) target, position, view);
            }
        }
    }
}
